/*
 * Outcomes of a text-to-speech check; TtsErrorDialog builds dialogs for three.
 */
package app.sound.engine.tts;

public enum TtsResult {
    OK,
    LANGUAGE_NOT_AVAILABLE,
    TTS_NOT_CHOSEN,
    TTS_NOT_INSTALLED,
    UNKNOWN
}
