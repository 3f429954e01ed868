package com.valbelix.ordermgmt;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.valbelix.ordermgmt.re";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Royal_Enfield";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "2.4";
  public static final boolean isTablet = false;
  public static final String ptuid = "re";
  public static final String tuid = "";
  public static final String imageUrl = "http://images.ordersvc.example/aw20/";
  public static final String apiEndpointUrl = "https://api.ordersvc.example/api/";
  public static final long timeStamp = 1753375139929L;
}
