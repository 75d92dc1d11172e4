/*
 * Smooths speed readings with a six-slot moving average after a plausibility test that rejects a
 * time gap over 600, or a reading divided by its gap above a speed limit. At most five accepted
 * readings are kept between calls. Before the window fills, a rejected reading yields 0. Every
 * result is scaled by 1.003.
 */
package bravanix;

import java.util.ArrayList;
import java.util.List;

import app.device.SpeedUtils;

public class AveragingBravaNix implements BravaNix {
    private static final int windowSize = 6;
    private static final int maxSpeed = SpeedUtils.kmhToMs(380f);
    private final List<Float> samples = new ArrayList<>();

    private boolean isPlausible(float result, float timeDifference) {
        if (timeDifference > 600) {
            return false;
        } else if (result / timeDifference > maxSpeed) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public float filter(float lastSpeed, float timeDifference) {
        float resultSpeed = 0f;

        // Gaps under 0.5 become 0.01, so the test compares a hundred times the reading; for
        // example, 5 becomes 500.
        if (timeDifference < 0.5f) {
            timeDifference = 0.01f;
        }

        // Full-window path: the five stored readings plus the new one are averaged. For example,
        // five 10s and a 16 give 66 / 6 = 11, returned as 11.033.
        if (samples.size() == windowSize - 1) {

            float avgSpeed = 0;
            for (Float i : samples) {
                avgSpeed += i;
            }

            if (isPlausible(lastSpeed, timeDifference)) {
                avgSpeed += lastSpeed;
            } else {
                // implausible value is replaced by the newest stored sample
                lastSpeed = samples.get(samples.size() - 1);
                avgSpeed += lastSpeed;
            }

            resultSpeed = avgSpeed / windowSize;
            samples.remove(0);
            samples.add(lastSpeed);
        } else {
            if (isPlausible(lastSpeed, timeDifference)) {
                samples.add(lastSpeed);
                resultSpeed = lastSpeed;
            }
        }

        return resultSpeed * 1.003f;
    }
}
