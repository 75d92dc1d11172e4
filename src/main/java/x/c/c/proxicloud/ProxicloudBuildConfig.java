/*
 * Compile-time constants for the proxicloud module: a release build with debugging off.
 */
package x.c.c.proxicloud;

public final class ProxicloudBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "pl.lorletix.features.proxicloud";
    public static final String BUILD_TYPE = "release";
}
