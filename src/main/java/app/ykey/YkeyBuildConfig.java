package app.ykey;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class YkeyBuildConfig {
  /**
   * Boolean.parseBoolean(null) is false, so DEBUG is always false.
   */
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "pl.lorletix.features.ykey";
  public static final String BUILD_TYPE = "release";
}
