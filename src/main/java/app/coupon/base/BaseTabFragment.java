/*
 * Base for dashboard tab fragments that binds to the host activity and reports lifecycle events to
 * it. onAttach stores the activity as both PanelCallbacks and NotificationNavigator, and the
 * start, stop, view-created and destroy callbacks then call that controller, so each of them
 * relies on onAttach having run first. A Handler shared with subclasses carries posted view work
 * and is emptied on destroy. The DashboardStateListener callbacks and onBackPressed are inert
 * defaults for subclasses to override.
 */
package app.coupon.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.dashboard.view.panel.PanelCallbacks;
import app.dashboard.view.panel.PanelState;
import app.dashboard.channels.DashboardStateListener;
import app.dashboard.mvp.NotificationNavigator;

public abstract class BaseTabFragment extends BaseCouponFragment implements DashboardStateListener {

    public PanelCallbacks appBarListener;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; TabFragment queues its view updates here.
     */
    public Handler handler = new Handler();
    public NotificationNavigator controller;

    @Override
    public Context getContext() {
        return super.getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.controller.replaceFragment(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A context that is not an Activity fails this cast with ClassCastException before either
        // interface check runs.
        Activity activity = (Activity) context;
        if (!(activity instanceof PanelCallbacks)) {
            throw new IllegalStateException("Activity must implements AppBarInteractionlistener");
        }

        appBarListener = (PanelCallbacks) context;

        if (!(activity instanceof NotificationNavigator)) {
            throw new IllegalStateException("Activity must implements DashboardFragmentController");
        }

        controller = (NotificationNavigator) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending runnable so queued view updates do not run after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        controller.showFragment(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        appBarListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        controller.showDetailsView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        controller.showDetails(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the controller has no fragment classes, the subtitle is left unchanged.
        if (controller.getFragmentClasses() == null) {
            return;
        }

        if (shouldSelectOnCreate()) {
            controller.setSubtitle(getTabTag());
        }
    }

    public abstract String getTabTag();

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Returning false stops onViewCreated from setting the subtitle to this tab's tag.
     */
    public boolean shouldSelectOnCreate() {
        return true;
    }

    @Override
    public void onPanelStateChanged(PanelState panelState) {

    }

    @Override
    public void onStateReset() {

    }

    @Override
    public void onTouch(MotionEvent event) {

    }
}
