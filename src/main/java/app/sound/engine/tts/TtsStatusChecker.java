/*
 * Classifies text-to-speech readiness for a locale, returning only TTS_NOT_INSTALLED, OK or
 * LANGUAGE_NOT_AVAILABLE.
 */
package app.sound.engine.tts;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class TtsStatusChecker {
    private TtsStatusChecker() {
    }

    public static TtsResult checkTtsStatus(TextToSpeech textToSpeech, Locale locale) {
        if (textToSpeech == null) {
            return TtsResult.TTS_NOT_INSTALLED;
        }
        if (textToSpeech.getDefaultEngine() != null) {
            // isLanguageAvailable returns zero or more when the language is usable, and negative
            // values for missing data or no support.
            if (textToSpeech.isLanguageAvailable(locale) >= 0) {
                return TtsResult.OK;
            }
            return TtsResult.LANGUAGE_NOT_AVAILABLE;
        }
        return TtsResult.TTS_NOT_INSTALLED;
    }
}
