package com.dalsavan.daldero;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
