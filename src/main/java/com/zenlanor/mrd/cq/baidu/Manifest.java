package com.zenlanor.mrd.cq.baidu;

/* Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * This is the full permission name, prefixed with the application package.
         */
        public static final String C2D_MESSAGE="com.zenlanor.mrd.cq.baidu.permission.C2D_MESSAGE";
    }
}
