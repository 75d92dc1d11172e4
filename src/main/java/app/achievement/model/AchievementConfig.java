/*
 * Fixed build constants for the achievement module: debug flag off, its application id and a
 * release build type.
 */
package app.achievement.model;

public final class AchievementConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.libraries.achievement";
    public static final String BUILD_TYPE = "release";
}
