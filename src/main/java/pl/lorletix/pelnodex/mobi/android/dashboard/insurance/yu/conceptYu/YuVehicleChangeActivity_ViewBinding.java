/*
 * Binds a YuVehicleChangeActivity to its screen. It stores the back arrow, top-bar title, retry
 * button, error layout and loading view in the activity's fields. Clicks on the back arrow, retry
 * button and error layout go to the three matching handlers. Each clickable view is held twice,
 * once in the activity field and once in a private field here, so unbind can still detach its
 * listener after the activity fields are nulled.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuVehicleChangeActivity_ViewBinding implements Unbinder {

    private YuVehicleChangeActivity target;

    private View backArrowView;

    private View tryAgainButtonView;

    private View errorLayoutView;

    @UiThread
    public YuVehicleChangeActivity_ViewBinding(YuVehicleChangeActivity target) {

        // Looks up every view from the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YuVehicleChangeActivity_ViewBinding(final YuVehicleChangeActivity target, View source) {

        this.target = target;

        View view;
        // findRequiredView and castView split the lookup from the type check, because the same
        // view serves both the field and the click handler; the description string covers both
        // uses in any error.
        view = Utils.findRequiredView(source, R.id.yuBackArrow, "field 'yuBackArrow' and method 'onBackArrowClicked'");
        target.yuBackArrow = Utils.castView(view, R.id.yuBackArrow, "field 'yuBackArrow'", ImageView.class);
        backArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onBackArrowClicked();
            }
        });
        target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.topBarTitle, "field 'topBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tryAgainButton, "field 'tryAgainButton' and method 'onTryAgainButtonClicked'");
        target.tryAgainButton = Utils.castView(view, R.id.tryAgainButton, "field 'tryAgainButton'", Button.class);
        tryAgainButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onTryAgainButtonClicked();
            }
        });
        // Clicks on the error layout itself go to onErrorLayoutClicked, a handler distinct from
        // the retry button's.
        view = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout' and method 'onErrorLayoutClicked'");
        target.errorLayout = Utils.castView(view, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        errorLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {

                target.onErrorLayoutClicked();
            }
        });
        target.loadingProgressView = Utils.findRequiredViewAsType(source, R.id.loading_progress_view, "field 'loadingProgressView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        YuVehicleChangeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yuBackArrow = null;
        target.topBarTitle = null;
        target.tryAgainButton = null;
        target.errorLayout = null;
        target.loadingProgressView = null;

        // Listeners are removed after target is set to null, which still works because each call
        // here uses the views held by this binding, not the activity's fields.
        backArrowView.setOnClickListener(null);
        backArrowView = null;
        tryAgainButtonView.setOnClickListener(null);
        tryAgainButtonView = null;
        errorLayoutView.setOnClickListener(null);
        errorLayoutView = null;
    }
}
