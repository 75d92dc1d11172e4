/*
 * Inflates a layout holding two images and starts two remote image loads as soon as any
 * constructor runs. Each load callback either shows the downloaded bitmap or removes its image
 * view from the layout.
 */
package pl.teldator.autopay.sdk.views.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import pl.teldator.autopay.sdk.R;

import app.image.ImageLoader;

public final class APOperatorsAndCertsView extends LinearLayout {

    /**
     * Both fields are assigned by init from the inflated layout, and the load callbacks write to
     * them.
     */
    public AppCompatImageView operatorsImage;
    public AppCompatImageView certificatesImage;

    public APOperatorsAndCertsView(final Context context) {
        super(context);
        init(context);
    }

    public APOperatorsAndCertsView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public APOperatorsAndCertsView(final Context context, @Nullable final AttributeSet attrs, final int style) {
        super(context, attrs, style);
        init(context);
    }

    public APOperatorsAndCertsView(
        final Context context, @Nullable final AttributeSet attrs, final int style, final int res
    ) {
        super(context, attrs, style, res);
        init(context);
    }

    /**
     * Every constructor calls this once after super, so each instance inflates its children and
     * issues both loads. Calling it again would inflate a second copy of the layout into this
     * view.
     */
    public final void init(final Context context) {
        inflate(context, R.layout.ap_layout_operators_and_certs, this);
        operatorsImage = findViewById(R.id.ap_operators_image);
        certificatesImage = findViewById(R.id.ap_certificates_image);

        new ImageLoader().load(
            this::showOperatorsImage, "https://images.example/sdk/operators_footer.png"
        );
        new ImageLoader().load(
            this::showCertificatesImage, "https://images.example/sdk/certificates.png"
        );
    }

    /**
     * On a null bitmap the view is set to GONE, so it takes no layout space instead of showing as
     * an empty area.
     */
    private void showOperatorsImage(final Bitmap image) {
        if(image != null) {
            operatorsImage.setImageBitmap(image);
        } else {
            operatorsImage.setVisibility(GONE);
        }
    }

    /**
     * The certificates image follows the same rule.
     */
    private void showCertificatesImage(final Bitmap image) {
        if(image != null) {
            certificatesImage.setImageBitmap(image);
        } else {
            certificatesImage.setVisibility(GONE);
        }
    }
}
