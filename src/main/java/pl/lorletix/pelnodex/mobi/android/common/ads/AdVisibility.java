package pl.lorletix.pelnodex.mobi.android.common.ads;

/**
 * Whether the campaign shows its own main banner. When it is GONE the skin brings the main banner
 * image.
 */
public enum AdVisibility {
    VISIBLE, GONE
}
