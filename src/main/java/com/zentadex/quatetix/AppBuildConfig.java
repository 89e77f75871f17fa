/*
 * Compile-time constants describing this build: a release build of the dpx flavor, with its
 * version code and name, and debug and logging turned off.
 */
package com.zentadex.quatetix;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zentadex.quatetix";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dpx";
  public static final int VERSION_CODE = 178;
  public static final String VERSION_NAME = "3.9.69";
  public static final boolean LOG_ENABLED = false;
}
