package app.taltador;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class TaltaDorBuildConfig {
  /**
   * Boolean.parseBoolean(null) is false, so DEBUG is always false.
   */
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "pl.lorletix.features.taltador";
  public static final String BUILD_TYPE = "release";
}
