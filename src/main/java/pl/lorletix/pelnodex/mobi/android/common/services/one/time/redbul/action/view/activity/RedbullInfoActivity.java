/*
 * Guides one code check at a gas station through fragments in a single container: scan,
 * processing, then eligible or error. A barcode returned by the scan activity becomes a
 * RedbullCode for the gas station passed in the intent, and ProcessingFragment is shown. The
 * request is posted from onResume, after the activity registers on the event bus, so the
 * CanGetEvent answer reaches onAllowUserToGetCanEvent, which picks the final fragment.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.concurrent.TimeUnit;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.network.EventDispatcher;
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.event.CanGetEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.model.GasStation;
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.request.RedbullCode;
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.view.fragment.EligibleFragment;
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.view.fragment.ErrorFragment;
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.view.fragment.ProcessingFragment;
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.view.fragment.ScanFragment;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class RedbullInfoActivity extends AbstractActivity {

	private Bus eventBus;
	private GasStation gasStation;
	private RedbullCode redbullCode;

	private boolean pendingRequest = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps the window out of screenshots and non-secure displays.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

		setContentView(R.layout.activity_redbull_info);
		// After recreation the fragment manager restores the shown fragment, so the scan fragment
		// is added only on a fresh start.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().replace(R.id.redbull_framelayout, new ScanFragment()).commit();
		}

		gasStation = (GasStation) getIntent().getSerializableExtra("gas-station-extra");
		eventBus = AppContext.getEventDispatcher();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Bus errors are logged rather than thrown, so registration problems do not crash the
			// screen.
			eventBus.register(this);
		} catch (IllegalArgumentException e) {
			AppLog.log(e);
		}

		// onActivityResult runs before onResume while the activity is unregistered, so the request
		// waits until here, then goes out after 5,000 ms.
		if (pendingRequest) {
			EventDispatcher.postDelayed(redbullCode, 3, 0, TimeUnit.SECONDS.toMillis(5));
			pendingRequest = false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			eventBus.unregister(this);
		} catch (IllegalArgumentException e) {
			AppLog.log(e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// Other request codes are ignored; an OK result with a missing or empty barcode leaves the
		// screen unchanged.
		if (requestCode == 715) {
			if (resultCode == Activity.RESULT_OK) {
				String barcode = intent.getStringExtra("barcode-extra");
				if (barcode != null && barcode.length() > 0) {

					getFragmentManager().beginTransaction().replace(R.id.redbull_framelayout, new ProcessingFragment()).commit();

					redbullCode = new RedbullCode(gasStation, barcode);

					pendingRequest = true;
				}
			} else {

				// Any result other than OK, such as backing out of the scanner, returns to the
				// scan step.
				getFragmentManager().beginTransaction().replace(R.id.redbull_framelayout, new ScanFragment()).commit();
			}
		}
	}

	@Subscribe
	public void onAllowUserToGetCanEvent(CanGetEvent event) {
		if (event.isAllowed()) {
			getFragmentManager().beginTransaction().replace(R.id.redbull_framelayout, new EligibleFragment())
					.commit();
		} else {
			getFragmentManager().beginTransaction().replace(R.id.redbull_framelayout, new ErrorFragment()).commit();
		}
	}
}
