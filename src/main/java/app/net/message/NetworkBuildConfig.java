/*
 * Compile-time build flags for the network library: release build, debug off.
 */
package app.net.message;

public final class NetworkBuildConfig {
	public static final boolean DEBUG = false;
	public static final String PACKAGE_NAME = "pl.lorletix.libraries.network";
	public static final String BUILD_TYPE = "release";
}
