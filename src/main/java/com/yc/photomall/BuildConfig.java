package com.yc.photomall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  /******************** 是否是DEBUG */
  public static final boolean DEBUG =false;
  /******************** 是否能输出日志 */
  public static final boolean APP_DEBUG = false;
  /******************** 应用ID */
  public static final String APPLICATION_ID = "com.yc.photomall";
  /******************** 编译类型 */
  public static final String BUILD_TYPE = "release";
  /******************** 编译产品 */
  public static final String FLAVOR = "Online";
  /******************** 版本号 */
  public static final int VERSION_CODE = 1;
  /******************** 版本 */
  public static final String VERSION_NAME = "1.0";
  /******************** 版本模式 */
  public static final boolean DEV_MODE = false;
}
