package com.ixvilix.docv.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ixvilix.docv.app";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.14.0";
  public static final int VERSION_CODE = 1551755015;
  public static final Boolean IS_WEB_VIEW_MODE = false;
  public static final String IMPROV_LICENSE = "null";
}
