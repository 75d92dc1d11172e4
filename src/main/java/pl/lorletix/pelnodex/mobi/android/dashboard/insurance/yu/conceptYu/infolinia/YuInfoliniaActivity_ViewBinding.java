/*
 * Connects YuInfoliniaActivity to its views. It fills the phone input, error layout and loading
 * view fields, and routes clicks from the close, send-number, dial and try-again buttons to the
 * matching activity methods. The one-argument constructor binds against the window's decor view,
 * so it only finds the views once the activity's content has been set. unbind clears the
 * activity's fields, removes each listener and can run only once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.infolinia;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuInfoliniaActivity_ViewBinding implements Unbinder {
    private YuInfoliniaActivity target;

    private View closeButtonView;

    private View sendNumberButtonView;

    private View dialButtonView;

    private View tryAgainButtonView;

    @UiThread
    public YuInfoliniaActivity_ViewBinding(YuInfoliniaActivity target) {
        // The decor view is the root of the whole window, so views inflated by setContentView are
        // found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YuInfoliniaActivity_ViewBinding(final YuInfoliniaActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // or the view has another type, so the layout and these field types must change together.
        target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phoneInputText, "field 'phoneInput'", EditText.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        target.loadingProgressView = Utils.findRequiredViewAsType(source, R.id.loading_progress_view, "field 'loadingProgressView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sendNumberButton, "method 'onSendNumberButtonClicked'");
        sendNumberButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendNumberButtonClicked();
            }
        });
        // Unlike the other buttons here, the dial button has no counterpart in
        // YuInfoliniaInactiveActivity_ViewBinding, and its handler is onViewClicked.
        view = Utils.findRequiredView(source, R.id.dialButton, "method 'onViewClicked'");
        dialButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tryAgainButton, "method 'onTryAgainClicked'");
        tryAgainButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgainClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YuInfoliniaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means a second call throws here rather than failing
        // on listener views that are already null.
        this.target = null;

        target.phoneInput = null;
        target.errorLayout = null;
        target.loadingProgressView = null;

        // Each anonymous listener captures the activity, so removing them drops the buttons'
        // references back to it before the fields are nulled.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        sendNumberButtonView.setOnClickListener(null);
        sendNumberButtonView = null;
        dialButtonView.setOnClickListener(null);
        dialButtonView = null;
        tryAgainButtonView.setOnClickListener(null);
        tryAgainButtonView = null;
    }
}
