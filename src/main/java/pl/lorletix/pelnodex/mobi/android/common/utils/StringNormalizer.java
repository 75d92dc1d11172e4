package pl.lorletix.pelnodex.mobi.android.common.utils;

import java.text.Normalizer;

/**
 * Strips diacritics so that a typed query matches place names written with or without Polish
 * letters: "Łódź" becomes "Lodz". Case is kept.
 */
public class StringNormalizer {

    public String normalize(String text) {
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        // ł and Ł have no decomposition, so they are mapped by hand.
        return decomposed.replaceAll("\\p{M}", "").replace('ł', 'l').replace('Ł', 'L');
    }
}
