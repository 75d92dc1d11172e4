package app.image2;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that {@link ImageRequestManager} keeps as its defaults.
 */
public final class ImageOptions extends RequestOptions {
}
