package com.brarilia.brarilia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brarilia.brarilia";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 242;
  public static final String VERSION_NAME = "2.26";
  public static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";
  public static final String PUSHER_APP_KEY = "YOUR_PUSHER_APP_KEY";
  public static final String PUSHER_CLUSTER = "us3";
  public static final String AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY";
}
