package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import d.b.j_2;
import d.b.m0;
import d.b.o0;
import d.b.s0;
import d.b.u_2;

import i.b.a.l_2;
import i.b.a.q.q.h.c_2;
import i.b.a.r.k_2;
import i.b.a.r.p_2;
import i.b.a.u.h_2;
import i.b.a.u.i_2;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out typed {@link ImageRequest} builders and wraps
 * foreign default options in {@link ImageOptions}.
 */
public class ImageRequestManager extends l_2 {

    public ImageRequestManager(@m0 i.b.a.c_2 glide, @m0 k_2 lifecycle, @m0 p_2 treeNode, @m0 Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void X(@m0 i_2 toSet) {
        // The base class always receives an ImageOptions: an ImageOptions instance passes through
        // as is, and any other i_2 is wrapped in a fresh ImageOptions through c first.
        if(toSet instanceof ImageOptions) {
            super.X(toSet);
        } else {
            super.X(new ImageOptions().c(toSet));
        }
    }

    @m0
    @Override
    public ImageRequestManager r(h_2<Object> listener) {
        // Narrowed so chained calls keep the ImageRequestManager type; this throws
        // ClassCastException if the base call returns some other manager type.
        return (ImageRequestManager) super.r(listener);
    }

    @m0
    @Override
    public synchronized ImageRequestManager s(@m0 i_2 options) {
        return (ImageRequestManager) super.s(options);
    }

    @j_2
    @m0
    @Override
    public <ResourceType> ImageRequest<ResourceType> t(@m0 Class<ResourceType> resourceClass) {
        // Every typed builder should come from here, because the narrowing casts below hold only
        // if the base calls build their requests through this override.
        return new ImageRequest<>(d, this, resourceClass, e);
    }


    @j_2
    @m0
    @Override
    public ImageRequest<Bitmap> u() {
        // The cast checks the class only, not the type argument, so a wrong resource type would
        // show up where the result is used, not here.
        return (ImageRequest<Bitmap>) super.u();
    }

    @j_2
    @m0
    @Override
    public ImageRequest<Drawable> v() {
        return (ImageRequest<Drawable>) super.v();
    }

    @j_2
    @m0
    @Override
    public ImageRequest<File> w() {
        return (ImageRequest<File>) super.w();
    }

    @j_2
    @m0
    @Override
    public ImageRequest<c_2> x() {
        return (ImageRequest<c_2>) super.x();
    }

    @j_2
    @m0
    @Override
    public ImageRequest<File> A(@o0 Object model) {
        return (ImageRequest<File>) super.A(model);
    }

    @j_2
    @m0
    @Override
    public ImageRequest<File> B() {
        return (ImageRequest<File>) super.B();
    }

    @j_2
    @m0
    @Override
    public ImageRequest<Drawable> l(@o0 Bitmap bitmap) {
        return (ImageRequest<Drawable>) super.l(bitmap);
    }

    @j_2
    @m0
    @Override
    public ImageRequest<Drawable> e(@o0 Drawable drawable) {
        return (ImageRequest<Drawable>) super.e(drawable);
    }

    @j_2
    @m0
    @Override
    public ImageRequest<Drawable> i(@o0 Uri uri) {
        return (ImageRequest<Drawable>) super.i(uri);
    }

    @j_2
    @m0
    @Override
    public ImageRequest<Drawable> b(@o0 File file) {
        return (ImageRequest<Drawable>) super.b(file);
    }

    @j_2
    @m0
    @Override
    public ImageRequest<Drawable> o(@o0 @s0 @u_2 Integer resourceId) {
        return (ImageRequest<Drawable>) super.o(resourceId);
    }

    @j_2
    @m0
    @Override
    public ImageRequest<Drawable> h(@o0 Object model) {
        return (ImageRequest<Drawable>) super.h(model);
    }

    @j_2
    @m0
    @Override
    public ImageRequest<Drawable> q(@o0 String string) {
        return (ImageRequest<Drawable>) super.q(string);
    }

    @Override
    @Deprecated
    @j_2
    public ImageRequest<Drawable> a(@o0 URL url) {
        return (ImageRequest<Drawable>) super.a(url);
    }

    @j_2
    @m0
    @Override
    public ImageRequest<Drawable> j(@o0 byte[] model) {
        return (ImageRequest<Drawable>) super.j(model);
    }

    @m0
    @Override
    public synchronized ImageRequestManager V(@m0 i_2 options) {
        return (ImageRequestManager) super.V(options);
    }
}
