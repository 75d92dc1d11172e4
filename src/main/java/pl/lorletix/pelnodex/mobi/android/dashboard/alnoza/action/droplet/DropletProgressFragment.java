/*
 * A fragment that shows progress toward collecting drops. On start it subscribes to DropEvent, and
 * each event is posted through a Handler. The posted update scales the drop count to a 0–100
 * percentage for DropletProgressView, shows the raw count, and shows a points figure chosen by
 * thresholds. Click handlers open info web pages, jump to the coupon screens in DashboardActivity,
 * or show a resign dialog. That dialog is built in onCreate, or recovered from the fragment
 * manager after the fragment is recreated. onStop unsubscribes and drops pending posts, so no
 * queued update reaches the views after the fragment stops.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.droplet;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.events2.EventReceiver;
import pl.lorletix.libraries.network.model.bigdata.StatementType;
import pl.lorletix.pelnodex.mobi.android.common.services.poi.events.DropEvent;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import app.util2.OrientationUtil;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.activity.DashboardActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;
import app.dashboard.power.CountdownFormatter;
import app.dashboard.resign.ResignDialogFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.DropletRefreshLayout;

public class DropletProgressFragment extends BaseFragment {
   public static final String TAG = "DropletProgressFragment";
   @BindView(R.id.more_info_button)
   Button moreInfoButton;
   @BindView(R.id.statement_text_underlined)
   TextView statementTextUnderlined;
   @BindView(R.id.dropletProgressView)
   DropletProgressView dropletProgressView;
   @BindView(R.id.drops_value)
   TextView dropsValue;
   @BindView(R.id.coupons_button)
   Button couponsButton;
   @BindView(R.id.resign_text)
   TextView resignText;
   @BindView(R.id.date_value)
   TextView dateValue;
   @BindView(R.id.earned_alnoza_points_text)
   TextView earned_alnoza_points_text;

   /**
    * Bound to this fragment, with subscriptions alive only between onStart and onStop.
    */
   private final EventReceiver eventsReceiver = new EventReceiver(this);
   private ResignDialogFragment resignDialog;
   /**
    * Created in onCreate on the main thread, so posted runnables run on the UI thread. onStop
    * clears its queue.
    */
   private Handler handler;
   private DropletActionListener dropletListener;
   /**
    * Supplied from outside through setRefreshHost. showError dereferences it, so it must be set
    * before an error is posted.
    */
   private DropletRefreshLayout refreshHost;

   public static DropletProgressFragment newInstance() {
      Bundle args = new Bundle();
      DropletProgressFragment fragment = new DropletProgressFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Only in landscape does the fragment add menu_evlanor items, which onOptionsItemSelected
      // handles.
      if (getResources().getConfiguration().orientation == OrientationUtil.Orientation.LANDSCAPE.getValue()) {
         setHasOptionsMenu(true);
      }
      handler = new Handler();
      // After recreation, the fragment manager may still hold the dialog under this tag, so it is
      // reused instead of creating a second one. The tag must match the one used in
      // onResignClicked.
      if (savedInstanceState != null) {
         resignDialog = (ResignDialogFragment) getFragmentManager().findFragmentByTag("ActionResignDialogFragm");
         if (resignDialog == null) {
            createResignDialog();
         }
      } else {
         createResignDialog();
      }
   }

   @Override
   protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_droplet_progress, container, false);
   }

   @Override
   public void onStart() {
      super.onStart();
      // Every DropEvent delivered while started goes to updateProgress.
      eventsReceiver.subscribeTo(DropEvent.class, this::updateProgress);
   }

   @Override
   public void onStop() {
      super.onStop();
      eventsReceiver.unsubscribeAll();
      // A null token removes every pending runnable, so a progress update queued just before
      // stopping never touches the views.
      handler.removeCallbacksAndMessages(null);
   }

   @Override
   public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      dropletProgressView.setReachedColor(R.color.yellow_droplet);
      dropletProgressView.setUnreachedColor(R.color.grey_droplet);
      statementTextUnderlined.setPaintFlags(statementTextUnderlined.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      resignText.setPaintFlags(resignText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      // The countdown text is computed once, when the view is created, and is not refreshed by
      // events.
      dateValue.setText(CountdownFormatter.formatWeekLeft(getActivity()));
   }

   @OnClick(R.id.more_info_button)
   public void onMoreInfoViewClicked(View v) {
      Intent intent = new Intent(getActivity(), WebViewActivity.class);
      intent.putExtra(WebViewActivity.EXTRA_URL, "http://app.example/info/kropelki/?utm_medium=in-app&utm_source=app&utm_campaign=in-app");
      getActivity().startActivity(intent);
   }

   @OnClick(R.id.coupons_button)
   public void onCouponClicked(View v) {
      Intent intent = new Intent(getActivity(), DashboardActivity.class);
      intent.putExtra("GO_TO_FRAGMENT", "CouponViewPagerFragment");
      intent.putExtra("GO_TO_SUBFRAGMENT", "EvlanorCouponFragment");
      getActivity().startActivity(intent);
      // The host activity is closed, so the dashboard opened with these fragment and subfragment
      // extras replaces it.
      getActivity().finish();
   }

   @OnClick(R.id.resign_text)
   public void onResignClicked(View v) {
      // The same tag used for the lookup in onCreate, so a recreated fragment can find this dialog
      // again.
      resignDialog.show(getFragmentManager(), "ActionResignDialogFragm");
   }

   @OnClick(R.id.statement_text_underlined)
   public void onStatementClicked(View v) {
      Intent intent = new Intent(getActivity(), WebViewActivity.class);
      intent.putExtra(WebViewActivity.EXTRA_URL, "http://app.example/info/regulamin-kropelki/?utm_medium=in-app&utm_source=app&utm_campaign=in-app");
      getActivity().startActivity(intent);
   }

   public void setDropletListener(DropletActionListener dropletListener) {
      this.dropletListener = dropletListener;
   }

   private void createResignDialog() {
      resignDialog = ResignDialogFragment.FACTORY.newInstance(StatementType.ACTION_DROPLET);
   }

   private void showError(String message) {
      handler.post(new Runnable() {
         @Override
         public void run() {
            refreshHost.setRefreshing(false);
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
            resignText.setClickable(true);
         }
      });
   }

   private void updateProgress(final DropEvent e) {
      handler.post(new Runnable() {
         @Override
         public void run() {
            // Integer math maps 500 drops to 100. For example, 230 drops gives 23000 / 500 = 46.
            // Counts above 500 give more than 100, which setProgress caps.
            dropletProgressView.setProgress(e.getDropletCount() * 100 / 500);
            dropsValue.setText(String.valueOf(e.getDropletCount()));
            // For example, 230 drops falls in the 201–300 band and gives 150 points.
            int points = pointsForDrops(e.getDropletCount());
            earned_alnoza_points_text.setText(getString(R.string.droplets_for_points_text) + " " + points + " " + getString(R.string.droplets_points_refill_text));
         }
      });
   }

   public void setRefreshHost(DropletRefreshLayout refreshHost) {
      this.refreshHost = refreshHost;
   }

   @Override
   public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
      inflater.inflate(R.menu.menu_evlanor, menu);
      super.onCreateOptionsMenu(menu, inflater);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == R.id.more_info_button) {
         // Menu items reuse the click handlers with a null view, which those handlers never read.
         onMoreInfoViewClicked(null);
      } else if (item.getItemId() == R.id.statement_text_underlined) {
         onStatementClicked(null);
      } else if (item.getItemId() == android.R.id.home) {
         getActivity().finish();
      }
      // Reports every item as handled, including ids none of the branches match.
      return true;
   }

   // Points awarded for the collected drops, by threshold.
   private int pointsForDrops(int drops) {
      // The checks run from the top. Above 400 gives 250, 301–400 gives 200, 201–300 gives 150,
      // 101–200 gives 100, and 100 or less (including zero) gives 50. Because the comparisons are
      // strict, exactly 300 gives 150.
      return drops > 400 ? 250 : drops > 300 ? 200 : drops > 200 ? 150 : drops <= 100 ? 50 : 100;
   }
}
