package com.netflix.NGP.VineyardValley;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.netflix.NGP.VineyardValley";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.3.22";
  public static final int VERSION_CODE = 2003741;
}
