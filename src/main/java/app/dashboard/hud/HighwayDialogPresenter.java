/*
 * Listens for inform-status events and shows a highway info dialog for each new status, updating
 * the dialog already on screen when there is one. initialize subscribes with the main coroutine
 * dispatcher and uninitialize drops every subscription. lastStatus is set only after a dialog is
 * shown or updated, so an equal status arriving again is skipped.
 */
package app.dashboard.hud;

import android.app.Activity;
import android.app.FragmentTransaction;

import kotlinx.coroutines.Dispatchers;

import app.device.Initializable;
import app.events2.EventReceiver;
import app.map.identity.InformStatusHolder;
import app.poi.model.types.HighwayJamPoi;
import app.ui.dialog.HighwayInfoDialog;

/**
 * Shows or updates the highway dialog on {@link InformStatusHolder} events.
 */
public class HighwayDialogPresenter implements Initializable {
    private final Activity activity;
    private final EventReceiver subscriber = new EventReceiver(this);
    private HighwayJamPoi lastStatus;

    public HighwayDialogPresenter(Activity activity) {
        this.activity = activity;
    }

    private void showDialog(HighwayJamPoi highwayInformStatus) {
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        // The fixed tag links the two branches: a dialog added below is found here on the next
        // status and updated in place rather than stacked.
        HighwayInfoDialog highwayInfoDialog = (HighwayInfoDialog) activity.getFragmentManager().findFragmentByTag("HIGHWAY_DIALOG");
        if(highwayInfoDialog != null){
            highwayInfoDialog.updateStatus(highwayInformStatus);
        } else {
            HighwayInfoDialog dialog = HighwayInfoDialog.newInstance(highwayInformStatus);
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state.
            ft.add(dialog, "HIGHWAY_DIALOG").commitAllowingStateLoss();
        }
    }

    public void onInformEvent(InformStatusHolder information) {
        HighwayJamPoi status = information.getInformStatus();
        // a status in state 3 gets no dialog
        if (status != null && (!status.equals(lastStatus)) && status.getState() != 3) {
            showDialog(status);
            lastStatus = status;
        }
    }

    @Override
    public void initialize() {
        subscriber.withDispatcher(Dispatchers.getMain()).subscribeTo(
            InformStatusHolder.class, this::onInformEvent);
    }

    @Override
    public void uninitialize() {
        subscriber.unsubscribeAll();
    }
}
