/*
 * Case-insensitive membership test over a string list.
 */
package app.util5;

import java.util.List;

public class TextMatcher {

    /**
     * An empty list gives false; a null str matches nothing, and a null list item throws
     * NullPointerException.
     */
    public static boolean containsIgnoreCase(String str, List<String> searchList) {
        for (String item : searchList) {
            if (item.equalsIgnoreCase(str)) {
                return true;
            }
        }
        return false;
    }

}
