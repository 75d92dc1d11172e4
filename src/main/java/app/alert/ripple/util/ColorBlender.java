package app.alert.ripple.util;

/**
 * Mixes two ARGB colours channel by channel: ratio 0 gives from, 1 gives to (clamped between).
 */
public class ColorBlender {

    public static int blend(float ratio, int from, int to) {
        float r = Math.max(0f, Math.min(1f, ratio));
        int a = mix(from >>> 24, to >>> 24, r);
        int red = mix((from >> 16) & 0xFF, (to >> 16) & 0xFF, r);
        int green = mix((from >> 8) & 0xFF, (to >> 8) & 0xFF, r);
        int blue = mix(from & 0xFF, to & 0xFF, r);
        return (a << 24) | (red << 16) | (green << 8) | blue;
    }

    private static int mix(int from, int to, float ratio) {
        return Math.round(from + (to - from) * ratio);
    }
}
