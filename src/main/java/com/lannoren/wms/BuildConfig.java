package com.lannoren.wms;

import com.lannoren.wms.data.environment.Environment;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.maketraveleasier.wms3";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 719;
  public static final String VERSION_NAME = "1.3.2";
  public static final boolean QA_FEATURES = false;
  public static final boolean REMOTE_LOGS = false;
  public static final String ApiVersion = "1.1.0";
  public static final Environment Environment = com.lannoren.wms.data.environment.Environment.ENVIRONMENT_PROD;
}
