package pl.lorletix.pelnodex.mobi.android.common.utils;

import android.content.res.Resources;
import android.text.Html;
import android.widget.TextView;

/**
 * Text setters for views that are refreshed often: a text equal to the shown one is not set
 * again, so the view is not laid out for nothing.
 */
public class TextViewUtils {

    public static void setText(TextView view, CharSequence text) {
        if (view != null && !android.text.TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }

    public static void setText(TextView view, int resId, Resources resources) {
        setText(view, resources.getString(resId));
    }

    /**
     * For string resources that hold HTML markup.
     */
    public static void setFormattedText(TextView view, int resId, Resources resources) {
        setText(view, Html.fromHtml(resources.getString(resId), Html.FROM_HTML_MODE_LEGACY));
    }
}
