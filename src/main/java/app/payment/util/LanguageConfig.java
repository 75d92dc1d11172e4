/*
 * Process-wide language setting held in a static field; getLanguage falls back to "pl" whenever
 * the stored value is null or empty.
 */
package app.payment.util;

import android.text.TextUtils;

public final class LanguageConfig {

    public static final String DEFAULT_LANGUAGE = "pl";
    public static String language = DEFAULT_LANGUAGE;

    public static String getLanguage() {
        return !TextUtils.isEmpty(language) ? language : DEFAULT_LANGUAGE;
    }

    public static void setLanguage(String lang) {
        language = lang;
    }
}
