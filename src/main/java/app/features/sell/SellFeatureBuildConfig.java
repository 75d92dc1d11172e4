/*
 * Build constants for this feature module: debugging off, release build type and a fixed
 * application identifier.
 */
package app.features.sell;

public final class SellFeatureBuildConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String APPLICATION_ID = "com.example.features.sell";
    public static final String BUILD_TYPE = "release";
}
