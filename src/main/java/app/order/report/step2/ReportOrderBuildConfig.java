/*
 * Fixed build values for the order-report feature module: release, not debug.
 */
package app.order.report.step2;

public final class ReportOrderBuildConfig {
  public static final boolean debug = false;
  public static final String packageName = "pl.lorletix.features.raport_order";
  public static final String buildType = "release";
}
