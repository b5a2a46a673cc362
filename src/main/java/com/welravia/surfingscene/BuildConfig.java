package com.welravia.surfingscene;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
