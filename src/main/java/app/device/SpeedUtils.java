package app.device;

public class SpeedUtils {

    /**
     * Konwertuje prędkość z jednostek kilometrów na godzinę na metry na sekundę.
     *
     * @param speedInKmh prędkość w km/h
     * @return prędkość w m/s, zaokrąglona do liczby całkowitej
     */
    public static int kmhToMs(float speedInKmh) {
        // For example, 50 km/h is 13.9 m/s, which rounds to 14.
        return Math.round(speedInKmh / 3.6f);
    }

    public static int msToKmh(float speedInMs) {
        return Math.round(speedInMs * 3.6f);
    }

    public static int msToMph(float speedInMs) {
        return Math.round(speedInMs * 2.2369363f);
    }

    public static int getSpeedCategory(float speedInMs) {

        int res = msToKmh(speedInMs);
        // Bounds are exclusive: exactly 90 km/h (25 m/s) is category 5, and 10 km/h or less is 0.
        if (res > 90) return 6;
        if (res > 70) return 5;
        if (res > 55) return 4;
        if (res > 30) return 3;
        if (res > 20) return 2;
        if (res > 10) return 1;

        return 0;

    }

    public static float computeSpeed(long lastTime, long currentTime, int distance) {
        // Times are in ms and distance in m, giving m/s: 100 m over 5,000 ms is 20. Equal times
        // give Infinity, or NaN if distance is 0.
        return 1000f * distance / (currentTime - lastTime);
    }

    public static double kmhToMsPrecise(double speedInKmh) {
        return speedInKmh / 3.6f;
    }

    public static double metersToMiles(float distanceInMeters) {
        return distanceInMeters / 1609.3440057765;
    }
}
