package com.yq.chain;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.yq.chain";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "1.0.27";
  public static final String BASE_URL = System.getProperty("yq.base.url", "http://appapi.example");
  public static final String BAOBIAO_URL = System.getProperty("yq.report.url", "http://appreport.example");
  // Fields from the variant
  public static final boolean IS_SHOW_DEBUG = false;
}
