/*
 * Lists six traffic counters (current, previous and total bytes received and sent) taken from
 * TrafficStatsService. Binding gives a first snapshot through the service's getters, and only then
 * is the adapter attached. After that, each local broadcast with the service's update action
 * replaces all six values from its extras. The values are kept in one fixed order matching the
 * label array, and the adapter shows each as a size in binary units. onDestroy unbinds the service
 * when bound and unregisters the receiver.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;
import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.network.stats.TrafficStatsService;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

/**
 * Activity implements view to display network traffic statistics.
 */
public class TrafficStatisticsActivity extends AbstractActivity {
	private LocalBroadcastManager	broadcastManager;
	private ListView				statsList;
	private TrafficStatsAdapter		statsAdapter;
	boolean							serviceBound;
	private ServiceConnection		serviceConnection	= new ServiceConnection() {

															@Override
															public void onServiceConnected(ComponentName name,
																	IBinder iBinder) {
																TrafficStatsService.LocalBinder localBinder = (TrafficStatsService.LocalBinder) iBinder;
																TrafficStatsService mService = localBinder.getService();

																// Array order must match the labels built in
																// onCreate: current rx, current tx, previous rx,
																// previous tx, total rx, total tx.
																long[] currentValues = new long[6];

																currentValues[0] = mService.getCurrentRxBytes();
																currentValues[1] = mService.getCurrentTxBytes();
																currentValues[2] = mService.getPrevRxBytes();
																currentValues[3] = mService.getPrevTxBytes();
																currentValues[4] = mService.getTotalRxBytes();
																currentValues[5] = mService.getTotalTxBytes();

																statsAdapter.updateValues(currentValues);
																// The adapter is attached only here, after real
																// values are in place, because getCount reports one
																// row per label while its values start as an empty
																// array; until then the list shows its empty view.
																statsList.setAdapter(statsAdapter);
															}

															@Override
															public void onServiceDisconnected(ComponentName componentName) {
															}
														};

	private BroadcastReceiver		statsReceiver		= new BroadcastReceiver() {

															@Override
															public void onReceive(Context context, Intent intent) {
																String action = intent.getAction();
																// Other actions are ignored; an extra that is absent
																// reads as 0 from getLong.
																if (TrafficStatsService.UPDATE_ACTION.equals(action)) {
																	AppLog.debug("TrafficStatisticsActivity - Update traffic list");

																	long[] currentValues = new long[6];
																	Bundle bundle = intent.getExtras();

																	currentValues[0] = bundle.getLong("tss-data-rx-bytes");
																	currentValues[1] = bundle.getLong("tss-data-tx-bytes");
																	currentValues[2] = bundle.getLong("tss-data-rx-previous");
																	currentValues[3] = bundle.getLong("tss-data-tx-previous");
																	currentValues[4] = bundle.getLong("tss-data-rx-total");
																	currentValues[5] = bundle.getLong("tss-data-tx-total");

																	// Replaces all six values at once, in the same order
																	// as the snapshot taken on binding.
																	statsAdapter.updateValues(currentValues);
																}
															}
														};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_traffic_stats);

		Toolbar mToolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		TextView title = ((TextView) findViewById(R.id.actionbar_title));
		title.setText(R.string.menu_traffic_stats);

		statsList = (ListView) findViewById(R.id.stats_listView);
		statsList.setEmptyView(findViewById(R.id.emptyList));

		broadcastManager = LocalBroadcastManager.getInstance(this);
		broadcastManager.registerReceiver(statsReceiver, new IntentFilter(TrafficStatsService.UPDATE_ACTION));
		String[] labels = { getString(R.string.stats_current_rx), getString(R.string.stats_current_tx),
				getString(R.string.stats_prev_rx), getString(R.string.stats_prev_tx), getString(R.string.stats_total_rx),
				getString(R.string.stats_total_tx) };
		// Built with no values; it is attached to the list in onServiceConnected.
		statsAdapter = new TrafficStatsAdapter(AppContext.getContext(), labels, null);

		serviceBound = bindService(new Intent(this, TrafficStatsService.class), serviceConnection, BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (serviceBound) {
			unbindService(serviceConnection);
		}

		broadcastManager.unregisterReceiver(statsReceiver);
	}

	public void onBackClick(View view) {
		ActivityNavigator.onClosed(this);
		finish();
	}

	private static String formatBytes(long bytes, boolean si) {
		// Scales by 1024, or by 1000 when si is true: 1536 with si false gives exp 1, prefix "Ki"
		// and "1.5 KiB", while anything below one unit prints as plain bytes, such as "900 B".
		int unit = si ? 1000 : 1024;
		if (bytes < unit) {
			return String.format(Locale.getDefault(), "%d B", bytes);
		}
		// exp is the largest power of unit not above bytes; the prefix strings cover exponents 1
		// to 6, which is enough for any long.
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
		return String.format(Locale.getDefault(), "%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow acts like the back key; the call still falls through to super.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	private class TrafficStatsAdapter extends BaseAdapter {
		private Context		context;
		private long[]		values;
		private String[]	labels;

		/**
		 * Null arrays become empty ones, so the adapter never holds null.
		 */
		public TrafficStatsAdapter(Context context, String[] labels, long[] values) {
			if (labels == null)
				this.labels = new String[] {};
			else
				this.labels = labels;
			if (values == null)
				this.values = new long[] {};
			else
				this.values = values;
			this.context = context;
		}

		public void updateValues(long[] newValues) {
			// New values must have one entry per label; the array is stored as given, not copied,
			// and the list is then redrawn.
			if (labels.length != newValues.length)
				throw new IllegalArgumentException("Arrays are diffrent length: old.values.length != new.values.length");
			this.values = newValues;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return labels.length;
		}

		@Override
		public Object getItem(int position) {
			// Builds a fresh entry on each call, so changing it does not change the adapter.
			return new StatsEntry(labels[position], values[position]);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			StatsViewHolder holder;
			// Inflates the row and finds its two text views only for a new row; recycled rows
			// reuse the holder stored in their tag.
			if (convertView == null) {
				holder = new StatsViewHolder();
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.list_simple_item_2, parent, false);
				holder.label = (TextView) convertView.findViewById(android.R.id.text1);
				holder.value = (TextView) convertView.findViewById(android.R.id.text2);
				holder.value.setTextColor(getResources().getColor(android.R.color.darker_gray));
				convertView.setTag(holder);
			} else {
				holder = (StatsViewHolder) convertView.getTag();
			}

			holder.label.setText(labels[position]);
			holder.value.setText(formatBytes(values[position], false));

			return convertView;
		}

		/**
		 * A label and byte count pair exposed through the raw Map.Entry interface.
		 */
		public class StatsEntry implements Map.Entry {
			private String	label;
			private long	amount;

			@Override
			public Object getKey() {
				return getLabel();
			}

			@Override
			public Object getValue() {
				return getAmount();
			}

			@Override
			public Object setValue(Object object) {
				// Expects a Long, and the cast throws for any other type; null sets the amount to
				// 0.
				return replaceAmount((Long) object);
			}

			public StatsEntry(String label, long amount) {
				this.label = label;
				this.amount = amount;
			}

			public String getLabel() {
				return label;
			}

			public Long getAmount() {
				return amount;
			}

			/**
			 * Returns the previous amount.
			 */
			public Long replaceAmount(Long replacement) {
				long tmp = this.amount;
				this.amount = replacement != null ? replacement.longValue() : 0;
				return tmp;
			}
		}

		private class StatsViewHolder {
			TextView	label;
			TextView	value;
		}

	}
}
