package cloud.priravo.sdk.internal.interfaces;

/**
 * The host application as the SDK sees it; ForegroundStateListener hears when it goes to the
 * background or comes back.
 */
public interface Platform {

    interface ForegroundStateListener {

        void hostApplicationInBackground();

        void hostApplicationInForeground();
    }
}
