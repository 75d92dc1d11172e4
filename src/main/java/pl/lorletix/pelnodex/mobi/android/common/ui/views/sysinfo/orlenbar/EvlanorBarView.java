/*
 * Inflates a bar layout with gift, droplet and coffee sections, routes their clicks to activity
 * launches or the presenter, and exposes setters the presenter calls to update counts and
 * visibility. Every constructor runs initView, which creates the presenter and picks the starting
 * sections from UserAccountStore.isUserEvlanor and the DROPLET_ACTION_USER preference. The
 * presenter is initialized when the view is attached to a window and uninitialized when it is
 * detached. Each setter posts its change to a view's message queue, and a visible coffee section
 * keeps the gift and droplet sections hidden.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.sysinfo.orlenbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import java.io.Serializable;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.actions.ActionLauncher;
import pl.lorletix.libraries.network.model.dashboard.EvlanorCoupon;
import app.config.build.UserAccountStore;
import app.dashboard.nav.DashboardLaunchConfig;
import app.prefs.PreferenceKey2;

public class EvlanorBarView extends RelativeLayout implements EvlanorBarContract {
    private RelativeLayout giftLayout;
    private TextView giftText;
    private RelativeLayout dropletLayout;
    private TextView dropletText;
    private RelativeLayout coffeeLayout;
    private EvlanorBarPresenter presenter;

    private Activity activity;

    private View.OnClickListener giftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ActionLauncher.getInstance().launch(18, activity);
        }
    };
    private View.OnClickListener dropletClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Non-Evlanor users get no navigation from the droplet section.
            if (!UserAccountStore.isUserEvlanor()) return;
            Intent i = new Intent(activity, DashboardLaunchConfig.getActivityClass());
            // Action type 0 is passed here, while showCoupon passes 1 together with the coupon
            // data.
            i.putExtra(DashboardLaunchConfig.getActionType(), 0);
            activity.startActivity(i);
        }
    };
    private View.OnClickListener coffeeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.onCoffeeClicked();
        }
    };

    public EvlanorBarView(Context context) {
        super(context);
        initView(context);
    }

    public EvlanorBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EvlanorBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EvlanorBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In the layout editor initView returns before creating the presenter, so calling it here
        // would throw a NullPointerException.
        if (!isInEditMode())
            presenter.initialize();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode())
            presenter.uninitialize();
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.evlanor_action_bar_layout, this);
        // In edit mode initView stops after inflation, so previews show the raw layout and every
        // view and presenter field stays null.
        if (isInEditMode()) return;
        giftLayout = view.findViewById(R.id.sysInfo_gift);
        giftText = view.findViewById(R.id.sysInfo_giftText);

        dropletLayout = view.findViewById(R.id.sysInfo_droplet);
        dropletText = view.findViewById(R.id.sysInfo_dropletText);

        coffeeLayout = view.findViewById(R.id.sysInfo_coffee);
        presenter = new EvlanorBarPresenterImpl(this);

        // The context must be an Activity, or this cast throws ClassCastException; click handlers
        // and showCoupon start activities from it.
        activity = (Activity) context;

        giftLayout.setOnClickListener(giftClickListener);

        dropletLayout.setOnClickListener(dropletClickListener);
        coffeeLayout.setOnClickListener(coffeeClickListener);

        // Evlanor users start with the gift section hidden and other users with the droplet
        // section hidden; both setters post, so the change lands after the current message.
        if (!UserAccountStore.isUserEvlanor()) {
            setDropletViewVisibility(false);
        } else {
            setGiftLayoutViewVisibility(false);
        }

        // The droplet count text is shown only while the DROPLET_ACTION_USER preference is
        // enabled.
        if (!PreferencesProvider.getInstance().isEnabled(PreferenceKey2.DROPLET_ACTION_USER)) {
            setEvlanorDropletCountVisibility(false);
        } else {
            setEvlanorDropletCountVisibility(true);
        }
    }

    @Override
    public void setGiftLayoutViewVisibility(final boolean visibility) {
        // Posted runnables run in order, so the coffee visibility read inside reflects earlier
        // posts; if setEvlanorCoffeeVisibility(true) was posted first, gift stays GONE even when
        // true is passed.
        coffeeLayout.post(new Runnable() {
            @Override
            public void run() {
                if (coffeeLayout.getVisibility() == View.VISIBLE) {
                    giftLayout.setVisibility(View.GONE);
                    return;
                }
                if (giftLayout != null) {
                    giftLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void setDropletViewVisibility(final boolean visibility) {
        coffeeLayout.post(new Runnable() {
            @Override
            public void run() {
                if (coffeeLayout.getVisibility() == View.VISIBLE) {
                    dropletLayout.setVisibility(View.GONE);
                    return;
                }
                if (dropletLayout != null) {
                    dropletLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void setEvlanorCoffeeVisibility(final boolean visibility) {
        coffeeLayout.post(new Runnable() {
            @Override
            public void run() {
                if (coffeeLayout != null) {
                    coffeeLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
                    // Showing coffee hides both other sections. Hiding it brings back droplet for
                    // Evlanor users; other users get gift back only when giftText holds a count,
                    // since setEvlanorGiftVisibility clears it to an empty string.
                    if (visibility) {
                        dropletLayout.setVisibility(View.GONE);
                        giftLayout.setVisibility(View.GONE);
                    } else if (UserAccountStore.isUserEvlanor()) {
                        dropletLayout.setVisibility(View.VISIBLE);
                    } else if (!giftText.getText().toString().isEmpty()) {
                        giftLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void setEvlanorDropletCount(final int count) {
        dropletLayout.post(new Runnable() {
            @Override
            public void run() {
                if (dropletLayout != null) {
                    dropletText.setText(String.valueOf(count));
                }
            }
        });
    }

    @Override
    public void setEvlanorDropletCountVisibility(final boolean visibility) {
        dropletLayout.post(new Runnable() {
            @Override
            public void run() {
                if (dropletLayout != null) {
                    dropletText.setVisibility(visibility ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void setEvlanorGiftVisibility(final int count) {
        giftLayout.post(new Runnable() {
            @Override
            public void run() {
                if (giftLayout != null) {
                    // Example: a count of 3 for a non-Evlanor user sets the text to "3" and shows
                    // gift unless coffee is visible. A count of 0, or any Evlanor user, hides gift
                    // and empties the text that setEvlanorCoffeeVisibility checks.
                    if (count > 0 && !UserAccountStore.isUserEvlanor()) {
                        if (coffeeLayout.getVisibility() != View.VISIBLE)
                            giftLayout.setVisibility(View.VISIBLE);
                        giftText.setText(String.valueOf(count));
                    } else {
                        giftLayout.setVisibility(View.GONE);
                        giftText.setText("");
                    }
                }
            }
        });
    }

    @Override
    public void showCoupon(EvlanorCoupon evlanorCoupon) {
        // Opens the dashboard activity with action type 1, the coupon's event type value and the
        // coupon itself; the Serializable cast throws ClassCastException if the coupon class
        // doesn't implement it.
        Intent i = new Intent(activity, DashboardLaunchConfig.getActivityClass());
        i.putExtra(DashboardLaunchConfig.getActionType(), 1);
        i.putExtra(DashboardLaunchConfig.getCouponType(), evlanorCoupon.getEvlanorEventType().getValue());
        i.putExtra(DashboardLaunchConfig.getCouponModel(), (Serializable) evlanorCoupon);
        activity.startActivity(i);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }
}
