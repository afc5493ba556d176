package com.valneZa.h24.epaper;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ch.tdg.ePaper";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tdg";
  public static final int VERSION_CODE = 4400;
  public static final String VERSION_NAME = "6.1.14";
  public static final String APP_NAME = "TDG";
  public static final String PAYWALL_LOGIN = "";
  public static final String PAYWALL_PASSWORD = "";
  public static final boolean USE_STAGING = false;
  public static final boolean USE_DEV_PARAMETERS = false;
  public static final boolean IS_SAMPLE_PURCHASE = false;
}
