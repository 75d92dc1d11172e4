/*
 * Defers the real Toast.show into a Runnable passed to UiThread.runOnUiThread. Inside it,
 * DeferredToast.super.show calls Toast's own show, not this override, so show doesn't recurse.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;

public class DeferredToast extends Toast {

	public DeferredToast(Context context) {
		super(context);
	}

	@Override
	public void show() {
		UiThread.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DeferredToast.super.show();
			}
		});
	}

}
