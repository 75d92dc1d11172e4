package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop;

/**
 * The autostop form screens: their fragments end them with a result code for the caller.
 */
public interface AutostopResultListener {

    void finishWithResult(int resultCode);
}
