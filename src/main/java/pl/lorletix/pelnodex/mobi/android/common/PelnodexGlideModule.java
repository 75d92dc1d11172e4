package pl.lorletix.pelnodex.mobi.android.common;

/**
 * Module connected with app-wide Glide handling.
 */
@com.bumptech.glide.annotation.GlideModule
public final class PelnodexGlideModule extends com.bumptech.glide.module.AppGlideModule {
}
