/*
 * Holds the custom JPUSH_MESSAGE permission name as a string constant.
 */
package com.dalsavan.daldero;

public final class Manifest {

    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.dalsavan.daldero.permission.JPUSH_MESSAGE";
    }
}
