/*
 * Holds optional icon styling values, each stored boxed so that null means not set. Instances come
 * from newBuilder(), whose with-methods fill the fields, and readers pair each hasX check with the
 * matching getter before using a value.
 */
package x.c.h.b.a.l.c.mapstyle;

import androidx.annotation.ColorInt;

public class IconStyle {
    @ColorInt
    private Integer altColorRes;
    private Integer alpha;
    private Float threshold;
    private Integer foregroundDrawableResId;
    private Boolean enabled;
    private Boolean inactive;
    @ColorInt
    private Integer colorRes;

    /**
     * The int and float getters unbox their field, so calling one while the matching hasX returns
     * false throws NullPointerException.
     */
    public int getAlpha() {
        return this.alpha;
    }

    public float getThreshold() {
        return this.threshold;
    }

    public int getForegroundDrawableResId() {
        return this.foregroundDrawableResId;
    }

    public int getAltColorRes() {
        return this.altColorRes;
    }

    public boolean hasAlpha() {
        return null != this.alpha;
    }

    public boolean hasAlphaValue() {
        return null != this.alpha;
    }

    public boolean hasThreshold() {
        return null != this.threshold;
    }

    /**
     * Returns the boxed value, which is null when withEnabled was never called; hasEnabled tells
     * the two apart.
     */
    public Boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Unlike getAltColorRes, this returns the boxed field, so it yields null instead of throwing
     * when no color was set.
     */
    public Integer getColorRes() {
        return this.colorRes;
    }

    public boolean hasForegroundDrawableResId() {
        return null != this.foregroundDrawableResId;
    }

    public boolean hasEnabled() {
        return null != this.enabled;
    }

    public boolean hasInactive() {
        return null != this.inactive;
    }

    public boolean hasColorRes() {
        return null != this.colorRes;
    }


    /**
     * Like getEnabled, null here means withInactive was never called.
     */
    public Boolean getInactive() {
        return this.inactive;
    }

    public static IconStyle.Builder newBuilder() {
        return new IconStyle.Builder();
    }

    public static class Builder {
        /**
         * The builder fills this one instance in place; build() returns it without copying, so
         * with-calls made after build() still change the returned object.
         */
        private IconStyle options = new IconStyle();

        public IconStyle.Builder withAlpha(int alpha) {
            this.options.alpha = alpha;
            return this;
        }

        public IconStyle.Builder withThreshold(float threshold) {
            this.options.threshold = threshold;
            return this;
        }

        /**
         * Takes a boxed Integer, so passing null leaves the field unset and
         * hasForegroundDrawableResId false.
         */
        public IconStyle.Builder withForegroundDrawableResId(Integer foregroundDrawableResId) {
            this.options.foregroundDrawableResId = foregroundDrawableResId;
            return this;
        }

        public IconStyle.Builder withEnabled(boolean enabled) {
            this.options.enabled = enabled;
            return this;
        }

        public IconStyle.Builder withColorRes(@ColorInt int color) {
            this.options.colorRes = color;
            return this;
        }

        public IconStyle.Builder withAltColorRes(@ColorInt int color) {
            this.options.altColorRes = color;
            return this;
        }

        public IconStyle.Builder withInactive(boolean isInactive) {
            this.options.inactive = isInactive;
            return this;
        }

        public IconStyle build() {
            return this.options;
        }
    }
}
