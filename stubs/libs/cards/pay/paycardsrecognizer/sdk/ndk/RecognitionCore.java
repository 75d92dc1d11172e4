// Stand-in for PayCards recognizer (cards.pay.paycardsrecognizer, served by no registry): the native
// recognizer, which no device here supports.
package cards.pay.paycardsrecognizer.sdk.ndk;

import android.content.Context;

public class RecognitionCore {
    private static final RecognitionCore INSTANCE = new RecognitionCore();

    public static RecognitionCore getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isDeviceSupported() {
        return false;
    }
}
