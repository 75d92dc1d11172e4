/*
 * Maps a retry attempt number to a wait in milliseconds: 30 seconds after the first try, then 120
 * seconds, then 300.
 */
package app.poi.analysis;

import java.util.concurrent.TimeUnit;

public class RetryDelayCalculator {

    public long getRetryDelay(int tryCount) {
        switch (tryCount) {
            case 1:
                return TimeUnit.SECONDS.toMillis(30);

            case 2:
                return TimeUnit.SECONDS.toMillis(120);

            // Zero, negative numbers and anything above two all get 300000 ms.
            default:
                return TimeUnit.SECONDS.toMillis(300);
        }
    }

}
