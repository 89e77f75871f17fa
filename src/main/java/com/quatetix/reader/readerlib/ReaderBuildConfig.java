/*
 * Fixed build constants for the reader library: a release build with debug and logging switched
 * off.
 */
package com.quatetix.reader.readerlib;

public final class ReaderBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.quatetix.reader.readerlib";
    public static final String BUILD_TYPE = "release";
    public static final boolean LOG_ENABLED = false;
}
