/*
 * Shows a two-button alert whose message and button labels come from string resource ids; button
 * handling is left to the caller's listeners, while cancelling the dialog posts a RouteStub event.
 * Background dimming is cleared once the dialog is shown.
 */
package route.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import app.events2.EventBus;
import app.navigation.progress.RouteStub;

public class RouteConfirmDialog {

	public Context context;

	public RouteConfirmDialog(Context context) {
		this.context = context;
	}

	public void showConfirmDialog(int resTitleId, int resButton1Id,
			DialogInterface.OnClickListener button1Listener, int resButton2Id,
			DialogInterface.OnClickListener button2Listener) {

		// Each id must name a string resource, or getString throws before the dialog appears.
		new AlertDialog.Builder(context)
				.setMessage(context.getString(resTitleId))
				.setPositiveButton(context.getString(resButton1Id), button1Listener)
				.setNegativeButton(context.getString(resButton2Id), button2Listener)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
						// Runs on back press or outside touch, not when either button is pressed.
						EventBus.postEvent(new RouteStub(), false);
                    }
                })
				.show().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

}
