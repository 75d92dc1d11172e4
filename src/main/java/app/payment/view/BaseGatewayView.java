/*
 * Abstract LinearLayout base for gateway views. Every constructor runs the same three subclass
 * hooks in a fixed order: setLayout, then initViews, then initAttributes. It also offers helpers
 * that find the hosting Activity and pick colors and a language from the current context.
 */
package app.payment.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.tlv.util.TlvUtils;

import java.util.Locale;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;

public abstract class BaseGatewayView extends LinearLayout {

    public APConfig config;

    /**
     * The hooks run inside the superclass constructor, before any subclass field initializers have
     * run. Subclass fields assigned in a hook can later be overwritten by their initializers.
     */
    public BaseGatewayView(Context context) {
        super(context);
        setLayout(context);
        initViews();
        // With no AttributeSet available, initAttributes receives null and has to accept it.
        initAttributes(context, null);
    }

    public BaseGatewayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayout(context);
        initViews();
        initAttributes(context, attrs);
    }

    public BaseGatewayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayout(context);
        initViews();
        initAttributes(context, attrs);
    }

    public BaseGatewayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayout(context);
        initViews();
        initAttributes(context, attrs);
    }

    public abstract void setLayout(Context context);

    public abstract void initViews();

    public abstract void initAttributes(Context context, AttributeSet attrs);

    /**
     * Unwraps ContextWrapper layers until an Activity appears. Returns null when the chain reaches
     * a context that is not a wrapper without meeting an Activity.
     */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Chooses the dark or light gray resource by the current dark-mode check and resolves it to a
     * color int for this context's theme.
     */
    public int getDefaultGrayColor() {
        return ContextCompat.getColor(getContext(),
                TlvUtils.isDarkMode(getContext()) ? R.color.ap_gray_dark : R.color.ap_gray);
    }

    public int getDefaultTextColor() {
        return ContextCompat.getColor(getContext(),
                TlvUtils.isDarkMode(getContext()) ? android.R.color.white : android.R.color.black);
    }

    /**
     * On API 24 and later, uses the first locale of the view's resource configuration; older
     * versions fall back to the JVM default locale. Only the language code, such as "pl", is
     * returned.
     */
    public String getLanguage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getResources().getConfiguration().getLocales().get(0).getLanguage() : Locale.getDefault().getLanguage();
    }
}
