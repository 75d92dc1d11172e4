/*
 * Holds timeout and location limits with built-in defaults. Gson keeps these defaults for any key
 * missing from the JSON, since the class has an implicit no-arg constructor. getTimeout maps a
 * ScanTimeout to one of three timeout fields and widens the int to long.
 */
package app.scanner.timeouts;

import app.location.ScanTimeout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScanTimeouts {

    @Expose @SerializedName("location_max_accuracy") public int locationMaxAccuracy = 100;
    @Expose @SerializedName("location_max_old") public int locationMaxOld = 30000;
    @Expose @SerializedName("long_listening_timeout") public int longListeningTimeout = 300000;

    @Expose @SerializedName("coarse_short_timeout") public int coarseShortTimeout = 5000;
    @Expose @SerializedName("fine_long_timeout") public int fineLongTimeout = 50000;
    @Expose @SerializedName("fine_short_timeout") public int fineShortTimeout = 15000;
    @Expose @SerializedName("fine_continue_listening_timeout") public int fineContinueListeningTimeout = 5000;

    public long getTimeout(ScanTimeout workMode) {
        int timeout;
        switch (workMode) {
            case COARSE_SHORT_TIMEOUT:
                timeout = coarseShortTimeout;
                break;
            case FINE_LONG_TIMEOUT:
                timeout = fineLongTimeout;
                break;
            case FINE_SHORT_TIMEOUT:
                timeout = fineShortTimeout;
                break;
            // Any other ScanTimeout value falls back to coarseShortTimeout (5000 by default)
            // instead of failing, unlike the throwing switch in ScannerModePeriods.
            default:
                timeout = coarseShortTimeout;
        }
        return timeout;
    }
}
