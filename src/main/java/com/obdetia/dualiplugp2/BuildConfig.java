package com.obdetia.dualiplugp2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obdetia.dualiplugp2";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dual";
  public static final int VERSION_CODE = 69;
  public static final String VERSION_NAME = "1.5.3";
  public static final boolean isLogEnable = true;
  public static final boolean isRelease = true;
  public static final int buildNumber = 1;
  public static final String[] bleModel = {"Dual iPlug"};
}
