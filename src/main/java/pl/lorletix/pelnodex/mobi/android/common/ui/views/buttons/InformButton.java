/*
 * A RelativeLayout used as a compound button: when it is inflated from XML it inflates its own
 * child layout into itself and keeps references to that layout's root, image and text views, and
 * the setters pass values on to those children. Each setter does nothing while its child is null,
 * which is the case before onFinishInflate runs, for instances built in code (onFinishInflate is
 * only called by a layout inflater), and when inflation threw.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.buttons;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class InformButton extends RelativeLayout {

    /**
     * Each child reference stays null until onFinishInflate finds it.
     */
    private ImageView image;
    private TextView text;
    private RelativeLayout root;
    private boolean enabled = true;


    public InformButton(Context context) {
        super(context);
    }

    public InformButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The cast needs the view's context to be an Activity; any failure here is only logged, so
        // the children stay null and the setters do nothing.
        try {
            ((Activity) getContext()).getLayoutInflater().inflate(R.layout.inform_button, this);
            root = (RelativeLayout) findViewById(R.id.informButton_root);
            image = (ImageView) findViewById(R.id.informButton_image);
            text = (TextView) findViewById(R.id.informButton_text);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }


    public void setImageResource(int id) {
        if (image != null)
            image.setImageResource(id);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only this field is set; the value is not passed on to the base view.
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    public void setText(String text) {
        if (this.text != null)
            this.text.setText(text);
    }

    public void setTextColor(int color) {
        if (text != null)
            text.setTextColor(color);
    }


    public void setButtonBackground(Drawable bagckground) {
        if (root != null)
            root.setBackgroundDrawable(bagckground);
    }

}
