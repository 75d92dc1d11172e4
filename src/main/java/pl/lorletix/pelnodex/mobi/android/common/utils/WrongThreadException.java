/*
 * Checked exception carrying only a message, for code run on the wrong thread.
 */
package pl.lorletix.pelnodex.mobi.android.common.utils;

public class WrongThreadException extends Exception {

    public WrongThreadException(String msg) {
        super(msg);
    }
}
