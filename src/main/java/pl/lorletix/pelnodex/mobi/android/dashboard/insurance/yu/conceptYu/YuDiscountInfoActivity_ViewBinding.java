/*
 * Binds a YuDiscountInfoActivity to its views: it fills the activity's discountInfoLink text field
 * and sends close-button clicks to onCloseButtonClicked, while unbind clears that field and
 * removes the listener.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuDiscountInfoActivity_ViewBinding implements Unbinder {

    private YuDiscountInfoActivity target;

    private View closeButtonView;

    @UiThread
    public YuDiscountInfoActivity_ViewBinding(YuDiscountInfoActivity target) {

        // The one-argument form searches the activity's window decor view, so the required views
        // must already be in the activity's content when it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YuDiscountInfoActivity_ViewBinding(final YuDiscountInfoActivity target, View source) {

        this.target = target;

        View view;
        target.discountInfoLink = Utils.findRequiredViewAsType(source, R.id.tv_discount_info_link, "field 'discountInfoLink'", TextView.class);
        // The close button is kept only in closeButtonView, since the activity has no field for
        // it; unbind needs this reference to detach the listener.
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onCloseButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        YuDiscountInfoActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.discountInfoLink = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
