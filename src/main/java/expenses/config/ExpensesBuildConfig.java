/*
 * Build-time constants for the expenses release build: debug off, application id, build type.
 */
package expenses.config;

public final class ExpensesBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.lorletix.features.expenses";
  public static final String BUILD_TYPE = "release";
}
