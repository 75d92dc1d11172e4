package pl.lorletix.pelnodex.mobi.android.common;

/**
 * Module connected with app-wide Glide handling.
 */
@com.bumptech.glide.a.c_2
public final class PelnodexGlideModule extends com.bumptech.glide.e.a_2 {
}
