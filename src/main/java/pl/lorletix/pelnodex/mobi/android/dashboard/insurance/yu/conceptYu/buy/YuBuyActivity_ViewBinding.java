/*
 * Fills YuBuyActivity's view fields from a root view and attaches debounced click listeners that
 * forward to the activity's handler methods. The constructor looks up each required id under the
 * root, casts where the activity's field has a narrower type, and keeps each clickable view in a
 * private field of its own. unbind() then uses those saved views to remove the listeners and nulls
 * the activity's fields, so it must follow the constructor and may run only once per instance.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuBuyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind(); a null value marks the binding as already cleared.
     */
    private YuBuyActivity target;

    /**
     * These View fields keep each clicked view so unbind() can detach its listener, including
     * views such as the back arrow that have no matching field on the activity.
     */
    private View otherCorrespondenceButtonView;

    private View lefButtonView;

    private View nextButtonView;

    private View contactUsBottomBarView;

    private View yuBackArrowView;

    private View yuRightActionImageView;

    private View tryAgainButtonView;

    @UiThread
    public YuBuyActivity_ViewBinding(YuBuyActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YuBuyActivity_ViewBinding(final YuBuyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing under the root or the view is not
        // of the given class, and the quoted description names the field in that error.
        target.otherCorrespondenceCheckbox = Utils.findRequiredViewAsType(source, R.id.otherCorrespondenceCheckbox, "field 'otherCorrespondenceCheckbox'", CheckBox.class);
        // This view feeds both a field and a click method, so it is fetched once as a plain View,
        // cast for the field, and kept uncast for the listener.
        view = Utils.findRequiredView(source, R.id.otherCorrespondenceButton, "field 'otherCorrespondenceButton' and method 'onOtherCorrespondenceButtonClicked'");
        target.otherCorrespondenceButton = Utils.castView(view, R.id.otherCorrespondenceButton, "field 'otherCorrespondenceButton'", RelativeLayout.class);
        otherCorrespondenceButtonView = view;
        // Butter Knife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOtherCorrespondenceButtonClicked();
            }
        });
        target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.yu_nested_scroll, "field 'nestedScroll'", NestedScrollView.class);
        target.progressTitle = Utils.findRequiredViewAsType(source, R.id.progressTitle, "field 'progressTitle'", TextView.class);
        target.progressDescription = Utils.findRequiredViewAsType(source, R.id.progressDescription, "field 'progressDescription'", TextView.class);
        target.topBarTitle = Utils.findRequiredViewAsType(source, R.id.topBarTitle, "field 'topBarTitle'", TextView.class);
        target.stepText = Utils.findRequiredViewAsType(source, R.id.stepText, "field 'stepText'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        target.loadingProgressView = Utils.findRequiredViewAsType(source, R.id.loading_progress_view, "field 'loadingProgressView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.lefButton, "field 'lefButton' and method 'onLeftButtonClicked'");
        target.lefButton = Utils.castView(view, R.id.lefButton, "field 'lefButton'", TextView.class);
        lefButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'onNextButtonClicked'");
        target.nextButton = Utils.castView(view, R.id.nextButton, "field 'nextButton'", TextView.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextButtonClicked();
            }
        });
        // bottomBar is typed as a plain View on the activity, so no cast is needed;
        // contactUsBottomBar below is assigned the same way.
        target.bottomBar = Utils.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
        target.stepBar = Utils.findRequiredViewAsType(source, R.id.stepBar, "field 'stepBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.contactUsBottomBar, "field 'contactUsBottomBar' and method 'onContactUsBottomBarClicked'");
        target.contactUsBottomBar = view;
        contactUsBottomBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContactUsBottomBarClicked();
            }
        });
        // Bound only for its click: the activity has no field for this view, so the private field
        // is the only reference unbind() can use.
        view = Utils.findRequiredView(source, R.id.yuBackArrow, "method 'onYuBackArrowClicked'");
        yuBackArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYuBackArrowClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.yuRightActionImage, "method 'onYuRightActionImageClicked'");
        yuRightActionImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYuRightActionImageClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tryAgainButton, "method 'onTryAgainButtonClicked'");
        tryAgainButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgainButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        YuBuyActivity target = this.target;
        // Checking and nulling target first makes a second unbind() throw instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.otherCorrespondenceCheckbox = null;
        target.otherCorrespondenceButton = null;
        target.nestedScroll = null;
        target.progressTitle = null;
        target.progressDescription = null;
        target.topBarTitle = null;
        target.stepText = null;
        target.errorLayout = null;
        target.loadingProgressView = null;
        target.lefButton = null;
        target.nextButton = null;
        target.bottomBar = null;
        target.fragmentContainer = null;
        target.stepBar = null;
        target.contactUsBottomBar = null;

        // The anonymous listeners capture the activity, so removing them stops any view that
        // outlives this binding from keeping the activity reachable.
        otherCorrespondenceButtonView.setOnClickListener(null);
        otherCorrespondenceButtonView = null;
        lefButtonView.setOnClickListener(null);
        lefButtonView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        contactUsBottomBarView.setOnClickListener(null);
        contactUsBottomBarView = null;
        yuBackArrowView.setOnClickListener(null);
        yuBackArrowView = null;
        yuRightActionImageView.setOnClickListener(null);
        yuRightActionImageView = null;
        tryAgainButtonView.setOnClickListener(null);
        tryAgainButtonView = null;
    }
}
