/*
 * Compile-time build constants for the sounds library: debug flag, package name and build type.
 */
package sounds.config;

public final class SoundsConfig {

    public static final boolean debugEnabled = false;

    public static final String packageName = "com.example.libraries.sounds";

    public static final String buildType = "release";

}
