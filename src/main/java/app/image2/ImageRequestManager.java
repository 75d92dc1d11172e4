/*
 * A Glide request manager that hands out the project's ImageRequest builder instead of the plain
 * one and keeps its default options as ImageOptions. The as(Class) override is the single place
 * where a builder is made. The base class's asBitmap, asDrawable, asFile, asGif, download,
 * downloadOnly and load methods all build through it, so each override here only narrows the
 * return type with a cast. The chaining methods likewise cast the base result, which is this same
 * manager, so callers keep the subclass type.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out typed {@link ImageRequest} builders and wraps
 * foreign default options in {@link ImageOptions}.
 */
public class ImageRequestManager extends RequestManager {

    /**
     * Takes the same four collaborators as the base; glide and context become the base fields that
     * as() passes to each new ImageRequest.
     */
    public ImageRequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        // The base class always receives an ImageOptions: an ImageOptions instance passes through
        // as is, and any other RequestOptions is wrapped in a fresh ImageOptions through apply first.
        if(toSet instanceof ImageOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new ImageOptions().apply(toSet));
        }
    }

    /**
     * The base returns this manager itself, so the cast cannot fail and chained calls keep the
     * subclass type.
     */
    @NonNull
    @Override
    public ImageRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        return (ImageRequestManager) super.addDefaultRequestListener(listener);
    }

    /**
     * Synchronized on this manager like the base; the base merges the given options into the
     * current defaults.
     */
    @NonNull
    @Override
    public synchronized ImageRequestManager applyDefaultRequestOptions(@NonNull RequestOptions options) {
        return (ImageRequestManager) super.applyDefaultRequestOptions(options);
    }

    /**
     * Every typed builder is created here with this manager and the resource class, e.g.
     * as(Bitmap.class) gives an ImageRequest<Bitmap>.
     */
    @CheckResult
    @NonNull
    @Override
    public <ResourceType> ImageRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new ImageRequest<>(glide, this, resourceClass, context);
    }


    /**
     * The base builds this through as(Bitmap.class) and then applies decode options that return
     * the same builder, so the cast holds.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Bitmap> asBitmap() {
        return (ImageRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> asDrawable() {
        return (ImageRequest<Drawable>) super.asDrawable();
    }

    /**
     * asFile, like download and downloadOnly, gets its File request from as(File.class) in the
     * base.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequest<File> asFile() {
        return (ImageRequest<File>) super.asFile();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<GifDrawable> asGif() {
        return (ImageRequest<GifDrawable>) super.asGif();
    }

    /**
     * In the base, download(model) is downloadOnly() followed by load(model), so the result is the
     * File ImageRequest with the model set.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequest<File> download(@Nullable Object model) {
        return (ImageRequest<File>) super.download(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<File> downloadOnly() {
        return (ImageRequest<File>) super.downloadOnly();
    }

    /**
     * Every load overload goes through the base's asDrawable(), which calls as(Drawable.class),
     * then sets the model on that same builder.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (ImageRequest<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> load(@Nullable Drawable drawable) {
        return (ImageRequest<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> load(@Nullable Uri uri) {
        return (ImageRequest<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> load(@Nullable File file) {
        return (ImageRequest<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> load(@Nullable @RawRes @DrawableRes Integer resourceId) {
        return (ImageRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> load(@Nullable Object model) {
        return (ImageRequest<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> load(@Nullable String string) {
        return (ImageRequest<Drawable>) super.load(string);
    }

    /**
     * Deprecated in the base as well; overridden so URL models still return the subclass type.
     */
    @Override
    @Deprecated
    @CheckResult
    public ImageRequest<Drawable> load(@Nullable URL url) {
        return (ImageRequest<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> load(@Nullable byte[] model) {
        return (ImageRequest<Drawable>) super.load(model);
    }

    /**
     * The base hands the options to setRequestOptions, which this class overrides to keep them as
     * ImageOptions.
     */
    @NonNull
    @Override
    public synchronized ImageRequestManager setDefaultRequestOptions(@NonNull RequestOptions options) {
        return (ImageRequestManager) super.setDefaultRequestOptions(options);
    }
}
