// Stand-in for PayCards recognizer (cards.pay.paycardsrecognizer, served by no registry): whether card
// recognition can run here; it cannot, as no recognition core is bundled.
package cards.pay.paycardsrecognizer.sdk.camera;

import android.content.Context;

public class RecognitionAvailabilityChecker {

    public static final class Result {
        public boolean isFailed() {
            return true;
        }

        public boolean isFailedOnCameraPermission() {
            return false;
        }
    }

    public static Result doCheck(Context context) {
        return new Result();
    }
}
