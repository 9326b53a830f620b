package com.espressif.provisioning;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String LIBRARY_PACKAGE_NAME = "com.espressif.provisioning";
    public static final String BUILD_TYPE = "debug";
}
