package com.ZalneRix.Wb203;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mdsy.hzyr.wb";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2100;
  public static final String VERSION_NAME = "2.1.0";
}
