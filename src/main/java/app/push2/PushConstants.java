/*
 * Fixed constants for the push library: debug off, its package name and the release build type.
 */
package app.push2;

public final class PushConstants {

    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE = "pl.lorletix.libraries.push";

    public static final String BUILD_TYPE = "release";

}
