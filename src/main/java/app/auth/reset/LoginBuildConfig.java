/*
 * Compile-time build flags for the login library: release build, debug off.
 */
package app.auth.reset;

public final class LoginBuildConfig {
	public static final boolean DEBUG = false;
	public static final String PACKAGE_NAME = "pl.lorletix.libraries.login.common";
	public static final String BUILD_TYPE = "release";
}
