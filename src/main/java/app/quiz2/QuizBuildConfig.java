/*
 * Compile-time build constants for the quiz module: a release build with debugging off.
 */
package app.quiz2;

public final class QuizBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.example.features.quiz";
  public static final String BUILD_TYPE = "release";
}
