/*
 * Tracks whether the device screen is on or off and publishes each change on the event bus. A
 * broadcast receiver registered in onCreateAsync hears screen-on and screen-off intents and routes
 * them through dispatchScreenChange to applyScreenState. That method compares the new state with
 * the last stored one and posts only when they differ. The receiver is unregistered in
 * onDestroyAsync, so creation must come before destruction.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.events2.EventBus;
import app.service2.BaseService;
import screenstate.ScreenStateEvent2;

public class ScreenStateController extends BaseService {

    /**
     * Starts as UNKNOWN so the first ON or OFF broadcast always differs from it and gets posted.
     */
    private ScreenStateEvent2 state = new ScreenStateEvent2(ScreenStateEvent2.ScreenState.UNKNOWN);

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions other than screen on and screen off match no case and are ignored.
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_OFF:
                    dispatchScreenChange(ScreenStateController.this, false);
                    break;
                case Intent.ACTION_SCREEN_ON:
                    dispatchScreenChange(ScreenStateController.this, true);
                    break;
            }
        }
    };

    public ScreenStateController(Context context) {
        super(context);
    }

    public static void dispatchScreenChange(ScreenStateController controller, boolean screenState) {
        controller.applyScreenState(screenState);
    }

    private void applyScreenState(final boolean screenState) {
        // True maps to ON and false to OFF, so two OFF broadcasts in a row post only the first.
        ScreenStateEvent2 newState = new ScreenStateEvent2(screenState ? ScreenStateEvent2.ScreenState.ON : ScreenStateEvent2.ScreenState.OFF);

        // screen state didn't change -> ignore event
        if (newState.getState() == state.getState()) {
            return;
        }

        state = newState;
        EventBus.postEvent(state, true);
    }

    @Override
    public void onCreateAsync() {
        super.onCreateAsync();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        getContext().registerReceiver(screenReceiver, filter);
    }

    @Override
    public void onDestroyAsync() {
        super.onDestroyAsync();
        // Android throws IllegalArgumentException here if the receiver was never registered.
        getContext().unregisterReceiver(screenReceiver);
    }

    @Override
    public String provideUniqueServiceTag() {
        return "ScreenStateController";
    }
}
