/*
 * Compile-time constants marking the analytics library build as release and non-debug, with its
 * package name.
 */
package app.analytics2;

public final class FirebaseAnalyticsConfig {
  public static final boolean isDebug = false;
  public static final String libraryPackage = "pl.lorletix.libraries.firebaseanalytics";
  public static final String buildType = "release";
}
