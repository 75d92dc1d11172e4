package pl.lorletix.pelnodex.mobi.android.common.ads.skin;

import android.graphics.Bitmap;

/**
 * One image of a skin: its slot, file format and the size it is shown at. The bitmap is set once
 * the skin has loaded it.
 */
public class AdImage {

    private final AdSlot slot;
    private final String format;
    private final int width;
    private final int height;
    private Bitmap bitmap;

    public AdImage(AdSlot slot, String format, int width, int height) {
        this.slot = slot;
        this.format = format;
        this.width = width;
        this.height = height;
    }

    public AdSlot getSlot() {
        return slot;
    }

    public String getFormat() {
        return format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
