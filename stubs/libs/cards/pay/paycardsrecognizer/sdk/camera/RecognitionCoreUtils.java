// Stand-in for PayCards recognizer (cards.pay.paycardsrecognizer, served by no registry): installs the
// native recognition core, of which there is none to install.
package cards.pay.paycardsrecognizer.sdk.camera;

import android.content.Context;

public class RecognitionCoreUtils {

    public static boolean isRecognitionCoreDeployRequired(Context context) {
        return false;
    }

    public static void deployRecognitionCoreSync(Context context) {
    }
}
