/*
 * Fills YuWebActivity's web view, title text and progress bar from a root view, and routes taps on
 * the right action image and the back arrow to onPhoneClicked and onBackClicked through debounced
 * listeners. Those two views are kept only so unbind() can remove their listeners. unbind() then
 * nulls the fields and refuses to run twice.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuWebActivity_ViewBinding implements Unbinder {
    private YuWebActivity target;

    private View yuRightActionImageView;

    private View yuBackArrowView;

    @UiThread
    public YuWebActivity_ViewBinding(YuWebActivity target) {
        // The decor view is the lookup root, so the activity's layout has to be in place before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YuWebActivity_ViewBinding(final YuWebActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        // The title field comes from the topBarTitle id, the same id the buy screen binds as its
        // top bar title.
        target.webViewTitle = Utils.findRequiredViewAsType(source, R.id.topBarTitle, "field 'webViewTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.yuRightActionImage, "method 'onPhoneClicked'");
        yuRightActionImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.yuBackArrow, "method 'onBackClicked'");
        yuBackArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YuWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the rest makes a repeated unbind() throw at the check above.
        this.target = null;

        target.webView = null;
        target.webViewTitle = null;
        target.progressBar = null;

        // Removing the listeners drops the references to the activity that the anonymous listeners
        // hold.
        yuRightActionImageView.setOnClickListener(null);
        yuRightActionImageView = null;
        yuBackArrowView.setOnClickListener(null);
        yuBackArrowView = null;
    }
}
