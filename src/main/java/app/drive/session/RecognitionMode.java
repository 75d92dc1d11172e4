/*
 * Two recognition modes: triggered by a hot word, or normal.
 */
package app.drive.session;

public enum RecognitionMode {
    HOT_WORD,
    NORMAL
}
