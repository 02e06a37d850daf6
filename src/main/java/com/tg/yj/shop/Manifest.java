package com.tg.yj.shop;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * Holds the custom permission name used for JPush messages.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.tg.yj.shop.permission.JPUSH_MESSAGE";
    }
}
