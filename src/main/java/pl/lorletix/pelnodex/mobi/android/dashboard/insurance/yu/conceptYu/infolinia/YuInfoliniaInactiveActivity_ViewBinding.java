/*
 * Binds YuInfoliniaInactiveActivity the same way as the active variant, but with three buttons
 * (close, send number and try again) and no dial button. The phone input is looked up as a
 * TextInputEditText, so the layout must put that Material widget, or a subclass, under
 * phoneInputText. unbind nulls the three view fields, clears the three listeners and throws if it
 * is called a second time.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.infolinia;

import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuInfoliniaInactiveActivity_ViewBinding implements Unbinder {
    private YuInfoliniaInactiveActivity target;

    private View closeButtonView;

    private View sendNumberButtonView;

    private View tryAgainButtonView;

    @UiThread
    public YuInfoliniaInactiveActivity_ViewBinding(YuInfoliniaInactiveActivity target) {
        // The decor view only holds the activity's views after setContentView has run; before
        // that, the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YuInfoliniaInactiveActivity_ViewBinding(final YuInfoliniaInactiveActivity target, View source) {
        this.target = target;

        View view;
        // Uses the same ids as the active variant (phoneInputText, errorLayout,
        // loading_progress_view), but the expected type here is TextInputEditText rather than
        // EditText.
        target.phoneInput = Utils.findRequiredViewAsType(source, R.id.phoneInputText, "field 'phoneInput'", TextInputEditText.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        target.loadingProgressView = Utils.findRequiredViewAsType(source, R.id.loading_progress_view, "field 'loadingProgressView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
        closeButtonView = view;
        // Each listener forwards to the activity method of the same name and, as a
        // DebouncingOnClickListener, ignores clicks that follow one another in quick succession.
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
        YuInfoliniaInactiveActivity target = this.target;
        // A second unbind throws here, before it can reach the listener views that the first call
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneInput = null;
        target.errorLayout = null;
        target.loadingProgressView = null;

        // Removing the listeners drops each button's reference to the activity captured by the
        // anonymous classes.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        sendNumberButtonView.setOnClickListener(null);
        sendNumberButtonView = null;
        tryAgainButtonView.setOnClickListener(null);
        tryAgainButtonView = null;
    }
}
