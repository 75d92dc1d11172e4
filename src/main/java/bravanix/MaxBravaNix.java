/*
 * Returns the reading unchanged when the reading divided by the time, truncated to int, is below a
 * speed limit; otherwise it returns 0.
 */
package bravanix;

import app.device.SpeedUtils;

public class MaxBravaNix implements BravaNix {

    private static final int maxSpeed = SpeedUtils.kmhToMs(360f);

    @Override
    public float filter(float result, float timeDifference) {
        float speed = result / timeDifference;
        int realSpeed = (int) speed;
        if (realSpeed < maxSpeed) {
            return result;
        } else {
            return 0;
        }
    }
}
