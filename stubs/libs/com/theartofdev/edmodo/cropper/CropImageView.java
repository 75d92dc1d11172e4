// Stand-in for Android Image Cropper (com.theartofdev.edmodo.cropper, served by no registry): shows
// an image, turned by the set rotation, under a crop window that is dragged to move it or by a
// corner to resize it; saving writes the part under the window as JPEG to the given URI.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageView extends View {

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Uri mUri;
        private final Exception mError;

        CropResult(Uri uri, Exception error) {
            mUri = uri;
            mError = error;
        }

        /** Where the cropped image was written. */
        public Uri getUri() {
            return mUri;
        }

        public Exception getError() {
            return mError;
        }

        public boolean isSuccessful() {
            return mError == null;
        }
    }

    private static final int MAX_SIZE = 2048;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mShadePaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mWindow = new RectF();
    private final Matrix mMatrix = new Matrix();
    private Bitmap mBitmap;
    private int mRotation;
    private OnCropImageCompleteListener mListener;
    private float mLastX;
    private float mLastY;
    private int mCorner = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadePaint.setColor(Color.argb(119, 0, 0, 0));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        mListener = listener;
    }

    /** Loads the image off the main thread, scaled down to at most 2048 pixels a side. */
    public void setImageUriAsync(final Uri uri) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIZE) {
                    options.inSampleSize = Math.max(1, options.inSampleSize) * 2;
                }
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception e) {
                bitmap = null;
            }
            final Bitmap loaded = bitmap;
            mMainHandler.post(() -> {
                mBitmap = loaded;
                resetWindow();
            });
        }).start();
    }

    /** Turns the image clockwise by the given degrees. */
    public void setRotatedDegrees(int degrees) {
        mRotation = ((degrees % 360) + 360) % 360;
        resetWindow();
    }

    /** Crops and writes the image off the main thread, then reports to the listener on it. */
    public void saveCroppedImageAsync(final Uri saveUri) {
        final Bitmap source = mBitmap;
        final RectF window = new RectF(mWindow);
        final Matrix toBitmap = new Matrix();
        mMatrix.invert(toBitmap);
        final int rotation = mRotation;
        new Thread(() -> {
            Exception error = null;
            try {
                if (source == null) {
                    throw new IllegalStateException("No image to crop");
                }
                toBitmap.mapRect(window);
                Matrix rotate = new Matrix();
                rotate.postRotate(rotation);
                Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotate, true);
                int left = clamp(Math.round(window.left), rotated.getWidth() - 1);
                int top = clamp(Math.round(window.top), rotated.getHeight() - 1);
                int width = Math.max(1, clamp(Math.round(window.right), rotated.getWidth()) - left);
                int height = Math.max(1, clamp(Math.round(window.bottom), rotated.getHeight()) - top);
                Bitmap cropped = Bitmap.createBitmap(rotated, left, top, width, height);
                try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } catch (Exception e) {
                error = e;
            }
            final CropResult result = new CropResult(saveUri, error);
            mMainHandler.post(() -> {
                if (mListener != null) {
                    mListener.onCropImageComplete(this, result);
                }
            });
        }).start();
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    /** Fits the turned image into the view, and puts the window over its middle 80 %. */
    private void resetWindow() {
        mMatrix.reset();
        if (mBitmap != null && getWidth() > 0 && getHeight() > 0) {
            RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            Matrix rotate = new Matrix();
            rotate.postRotate(mRotation);
            rotate.mapRect(image);
            mMatrix.setRectToRect(new RectF(0, 0, image.width(), image.height()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            RectF shown = new RectF(0, 0, image.width(), image.height());
            mMatrix.mapRect(shown);
            mWindow.set(shown);
            mWindow.inset(shown.width() * 0.1f, shown.height() * 0.1f);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        Matrix draw = new Matrix();
        draw.postRotate(mRotation);
        RectF turned = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        draw.mapRect(turned);
        draw.postTranslate(-turned.left, -turned.top);
        draw.postConcat(mMatrix);
        canvas.drawBitmap(mBitmap, draw, mBitmapPaint);
        canvas.drawRect(0, 0, getWidth(), mWindow.top, mShadePaint);
        canvas.drawRect(0, mWindow.bottom, getWidth(), getHeight(), mShadePaint);
        canvas.drawRect(0, mWindow.top, mWindow.left, mWindow.bottom, mShadePaint);
        canvas.drawRect(mWindow.right, mWindow.top, getWidth(), mWindow.bottom, mShadePaint);
        canvas.drawRect(mWindow, mBorderPaint);
    }

    /** A touch near a corner resizes from it; one inside the window moves it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float reach = 24 * getResources().getDisplayMetrics().density;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[][] corners = {{mWindow.left, mWindow.top}, {mWindow.right, mWindow.top},
                        {mWindow.right, mWindow.bottom}, {mWindow.left, mWindow.bottom}};
                mCorner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) < reach) {
                        mCorner = i;
                    }
                }
                if (mCorner < 0 && !mWindow.contains(x, y)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX;
                float dy = y - mLastY;
                float min = reach * 2;
                if (mCorner < 0) {
                    dx = Math.max(-mWindow.left, Math.min(dx, getWidth() - mWindow.right));
                    dy = Math.max(-mWindow.top, Math.min(dy, getHeight() - mWindow.bottom));
                    mWindow.offset(dx, dy);
                } else {
                    if (mCorner == 0 || mCorner == 3) {
                        mWindow.left = Math.max(0, Math.min(mWindow.left + dx, mWindow.right - min));
                    } else {
                        mWindow.right = Math.min(getWidth(), Math.max(mWindow.right + dx, mWindow.left + min));
                    }
                    if (mCorner < 2) {
                        mWindow.top = Math.max(0, Math.min(mWindow.top + dy, mWindow.bottom - min));
                    } else {
                        mWindow.bottom = Math.min(getHeight(), Math.max(mWindow.bottom + dy, mWindow.top + min));
                    }
                }
                invalidate();
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        return true;
    }
}
