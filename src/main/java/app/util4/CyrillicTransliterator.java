/*
 * Transliterates Cyrillic text into Latin letters, including Polish accented letters such as ż and
 * ś, one character at a time through CYRILLIC_MAP, and leaves unmapped characters as they are.
 * transliterate then resolves the soft-sign markers the map emits, using DIACRITIC_MAP to give a
 * preceding c, n, s or z its accented form. isCyrillicText tells Cyrillic input from Latin by
 * testing two whitelist patterns, and isUkrainianLocale checks the default locale's language.
 */
package app.util4;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class CyrillicTransliterator {

    /**
     * Both patterns accept Latin letters, digits, a fixed set of accented letters, space and a few
     * punctuation marks, and only the extended one also accepts the block U+0400 to U+04FF.
     */
    private final static String EXTENDED_CHARS_PATTERN="^[\\u0400-\\u04FFA-Za-z0-9\u0104\u0106\u0118\u0141\u0143\u00D3\u015A\u0179\u017B\u0105\u0107\u0119\u0142\u0144\u00F3\u015B\u017A\u017C \"'?!,./-]+$";
    private final static String LATIN_CHARS_PATTERN="^[A-Za-z0-9\u0104\u0106\u0118\u0141\u0143\u00D3\u015A\u0179\u017B\u0105\u0107\u0119\u0142\u0144\u00F3\u015B\u017A\u017C \"'?!,./-]+$";

    /**
     * Both maps are built once when the class loads and are only read afterwards.
     */
    private final static HashMap<String,String> CYRILLIC_MAP = buildCyrillicMap();
    private final static HashMap<String,String> DIACRITIC_MAP = buildDiacriticMap();

    /**
     * The key code is cast to a char and looked up as a one-character string, so a character with
     * no entry comes back unchanged.
     */
    public static CharSequence transliterateChar(int keyCode) {
        char letter = (char) keyCode;
        if (CYRILLIC_MAP.get(letter+"")==null) {
            return letter+"";
        } else {
            return CYRILLIC_MAP.get(letter+"");
        }
    }

    public static CharSequence transliterateLetter(String letter) {
        if (CYRILLIC_MAP.get(letter)==null) {
            return letter;
        } else {
            return CYRILLIC_MAP.get(letter);
        }
    }

    // function for cyrillic text transliteration
    public static String transliterate(String text) {
        // Each char is looked up on its own, and multi-letter outputs such as "szcz" for щ are
        // appended whole.
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < text.length(); i++) {
            sb.append(transliterateLetter(text.charAt(i)+""));
        }

        String result = sb.toString();

        // ь maps to the marker `",` and Ь to `"",`. Here a marker is merged into the letter before
        // it through DIACRITIC_MAP, e.g. "сь" becomes `s",` and then "ś". A marker after any other
        // letter is removed. Ь's marker ends with ь's, so it is resolved first.
        if(result.contains("\",") || result.contains("\"\",")) {
            int upperIndex = result.indexOf("\"\",");

            // Only the first upper-case marker picks the letter, but replace then rewrites every
            // occurrence of that same letter-plus-marker pair; for example "СЬ" becomes `S"",` and
            // then "Ś". All other upper-case markers are dropped next.
            if(upperIndex > 0 && DIACRITIC_MAP.get(result.charAt(upperIndex-1)+"") != null) {
                result = result.replace(result.charAt(upperIndex-1) + "\"\",", DIACRITIC_MAP.get(result.charAt(upperIndex-1)+""));
            }
            result = result.replace("\"\",", "");

            // The lower-case pass works the same way: "сьнь" becomes `s",n",`, the first marker
            // follows s so `s",` turns into "ś", and the marker left after n is removed, giving
            // "śn". index > 0 means a marker at the very start has no letter to merge with and is
            // simply removed.
            int index = result.indexOf("\",");
            String replaced;

            if(index > 0 && DIACRITIC_MAP.get(result.charAt(index-1)+"") != null) {
                replaced = result.replace(result.charAt(index-1) + "\",", DIACRITIC_MAP.get(result.charAt(index-1)+""));
            } else {
                replaced = result.replace("\",", "");
            }
            result = replaced.replace("\",", "");
        }

        return result;
    }

    /**
     * Returns true only when the text matches the extended pattern but not the Latin one, so it
     * uses only allowed characters and at least one from the Cyrillic block. Empty text matches
     * neither pattern because of the + quantifier and gives false.
     */
    public static boolean isCyrillicText(String text) {
        Pattern pExtended = Pattern.compile(EXTENDED_CHARS_PATTERN);
        Pattern pLatin = Pattern.compile(LATIN_CHARS_PATTERN);
        Matcher mExtended = pExtended.matcher(text);
        Matcher mLatin = pLatin.matcher(text);
        if (mExtended.matches() == true && mLatin.matches() == false) return true;
        if (mExtended.matches() == true && mLatin.matches() == true) return false;
        if (mExtended.matches() == false && mLatin.matches() == true) return false;
        return false;
    }

    public static boolean isUkrainianLocale() {
        Locale l = Locale.getDefault();
        // Only the language code counts, so any country variant of "uk" matches.
        return  ("" + l.getLanguage()).equals("uk");
    }

    /**
     * Upper- and lower-case letters are listed separately. ь and Ь map to markers that
     * transliterate resolves rather than to letters, and letters with no entry, such as є, pass
     * through unchanged.
     */
    private static HashMap<String,String> buildCyrillicMap() {
        HashMap<String,String> map = new HashMap<>();
        map.put("а", "a");
        map.put("б", "b");
        map.put("в", "w");
        map.put("г", "g");
        map.put("д", "d");
        map.put("е", "e");
        map.put("ё", "jo");
        map.put("ж", "ż");
        map.put("з", "z");
        map.put("и", "y");
        map.put("й", "j");
        map.put("к", "k");
        map.put("л", "l");
        map.put("м", "m");
        map.put("н", "n");
        map.put("о", "o");
        map.put("і", "i");
        map.put("ї", "ji");
        map.put("п", "p");
        map.put("р", "r");
        map.put("с", "s");
        map.put("т", "t");
        map.put("у", "u");
        map.put("ф", "f");
        map.put("х", "h");
        map.put("ц", "c");
        map.put("ч", "cz");
        map.put("ш", "sz");
        map.put("щ", "szcz");
        map.put("ы", "y");
        map.put("ь", "\",");
        map.put("э", "je");
        map.put("ю", "ju");
        map.put("я", "ja");
        map.put("А", "A");
        map.put("Б", "B");
        map.put("В", "W");
        map.put("Г", "G");
        map.put("Д", "D");
        map.put("Е", "E");
        map.put("Ё", "Jo");
        map.put("Ж", "Ż");
        map.put("З", "Z");
        map.put("И", "Y");
        map.put("Й", "J");
        map.put("К", "K");
        map.put("Л", "L");
        map.put("М", "M");
        map.put("Н", "N");
        map.put("О", "O");
        map.put("І", "I");
        map.put("Ї", "Ji");
        map.put("П", "P");
        map.put("Р", "R");
        map.put("С", "S");
        map.put("Т", "T");
        map.put("У", "U");
        map.put("Ф", "F");
        map.put("Х", "H");
        map.put("Ц", "C");
        map.put("Ч", "Cz");
        map.put("Ш", "Sz");
        map.put("Щ", "Szcz");
        map.put("Ы", "Y");
        map.put("Ь", "\"\",");
        map.put("Э", "Je");
        map.put("Ю", "Ju");
        map.put("Я", "Ja");
        return map;
    }

    /**
     * Keys are single Latin letters and are compared with the one char just before a soft-sign
     * marker.
     */
    private static HashMap<String,String> buildDiacriticMap() {
        HashMap<String,String> map = new HashMap<>();
        map.put("c", "ć");
        map.put("n", "ń");
        map.put("s", "ś");
        map.put("z", "ź");
        map.put("C", "Ć");
        map.put("N", "Ń");
        map.put("S", "Ś");
        map.put("Z", "Ź");
        return map;
    }

}
