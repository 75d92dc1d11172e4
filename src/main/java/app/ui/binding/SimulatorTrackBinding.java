/*
 * Binds activity_simulator_track, whose root is a DrawerLayout, to fifteen view fields. These
 * include a SlidingPaneLayout, a SwipeRefreshLayout, a ListView, an EditText, and several buttons
 * and text views. The inflate overloads create the tree and pass it to bind, and bind can also
 * wrap a tree inflated by other means. Each field is resolved once by ID and held for the life of
 * the holder. If any ID is absent, binding fails as a whole with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import pl.lorletix.pelnodex.mobi.android.core.R;

public final class SimulatorTrackBinding implements ViewBinding {
  /**
   * Private root typed as DrawerLayout; getRoot returns it with that type, so callers can use
   * drawer methods without a cast.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * pane, pane1 and pane2 are looked up independently by ID. bind does not check that pane1 and
   * pane2 sit inside pane, only that each ID exists somewhere under the root.
   */
  @NonNull
  public final SlidingPaneLayout pane;

  @NonNull
  public final FrameLayout pane1;

  @NonNull
  public final RelativeLayout pane2;

  @NonNull
  public final LinearLayout simulatorButtons;

  @NonNull
  public final TextView simulatorDate;

  @NonNull
  public final TextView simulatorDistance;

  @NonNull
  public final RelativeLayout simulatorInfo;

  @NonNull
  public final Button simulatorLaunchBtn;

  @NonNull
  public final TextView simulatorName;

  @NonNull
  public final ProgressBar simulatorProgress;

  @NonNull
  public final Button simulatorRefreshBtn;

  @NonNull
  public final Button simulatorReverseOrder;

  /**
   * bind attaches no adapter or listener to this list or to the search field, so the holder only
   * exposes the views and all wiring happens elsewhere.
   */
  @NonNull
  public final ListView simulatorTrackList;

  @NonNull
  public final EditText simulatorTrackSearch;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private SimulatorTrackBinding(@NonNull DrawerLayout rootView, @NonNull SlidingPaneLayout pane,
      @NonNull FrameLayout pane1, @NonNull RelativeLayout pane2,
      @NonNull LinearLayout simulatorButtons, @NonNull TextView simulatorDate,
      @NonNull TextView simulatorDistance, @NonNull RelativeLayout simulatorInfo,
      @NonNull Button simulatorLaunchBtn, @NonNull TextView simulatorName,
      @NonNull ProgressBar simulatorProgress, @NonNull Button simulatorRefreshBtn,
      @NonNull Button simulatorReverseOrder, @NonNull ListView simulatorTrackList,
      @NonNull EditText simulatorTrackSearch, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.pane = pane;
    this.pane1 = pane1;
    this.pane2 = pane2;
    this.simulatorButtons = simulatorButtons;
    this.simulatorDate = simulatorDate;
    this.simulatorDistance = simulatorDistance;
    this.simulatorInfo = simulatorInfo;
    this.simulatorLaunchBtn = simulatorLaunchBtn;
    this.simulatorName = simulatorName;
    this.simulatorProgress = simulatorProgress;
    this.simulatorRefreshBtn = simulatorRefreshBtn;
    this.simulatorReverseOrder = simulatorReverseOrder;
    this.simulatorTrackList = simulatorTrackList;
    this.simulatorTrackSearch = simulatorTrackSearch;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimulatorTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), returning an unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimulatorTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false still lets the DrawerLayout root take layout
    // parameters from that parent. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_simulator_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimulatorTrackBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // Fifteen lookups run in field order, each setting id first. A null result jumps past the
    // return to the exception code with id still holding the failed ID. For example, a missing
    // swipe_container is reported only when the other fourteen were all found.
    missingId: {
      id = R.id.pane;
      SlidingPaneLayout pane = rootView.findViewById(id);
      if (pane == null) {
        break missingId;
      }

      id = R.id.pane1;
      FrameLayout pane1 = rootView.findViewById(id);
      if (pane1 == null) {
        break missingId;
      }

      id = R.id.pane2;
      RelativeLayout pane2 = rootView.findViewById(id);
      if (pane2 == null) {
        break missingId;
      }

      id = R.id.simulator_buttons;
      LinearLayout simulatorButtons = rootView.findViewById(id);
      if (simulatorButtons == null) {
        break missingId;
      }

      id = R.id.simulator_date;
      TextView simulatorDate = rootView.findViewById(id);
      if (simulatorDate == null) {
        break missingId;
      }

      id = R.id.simulator_distance;
      TextView simulatorDistance = rootView.findViewById(id);
      if (simulatorDistance == null) {
        break missingId;
      }

      id = R.id.simulator_info;
      RelativeLayout simulatorInfo = rootView.findViewById(id);
      if (simulatorInfo == null) {
        break missingId;
      }

      id = R.id.simulator_launchBtn;
      Button simulatorLaunchBtn = rootView.findViewById(id);
      if (simulatorLaunchBtn == null) {
        break missingId;
      }

      id = R.id.simulator_name;
      TextView simulatorName = rootView.findViewById(id);
      if (simulatorName == null) {
        break missingId;
      }

      id = R.id.simulator_progress;
      ProgressBar simulatorProgress = rootView.findViewById(id);
      if (simulatorProgress == null) {
        break missingId;
      }

      id = R.id.simulator_refreshBtn;
      Button simulatorRefreshBtn = rootView.findViewById(id);
      if (simulatorRefreshBtn == null) {
        break missingId;
      }

      id = R.id.simulator_reverseOrder;
      Button simulatorReverseOrder = rootView.findViewById(id);
      if (simulatorReverseOrder == null) {
        break missingId;
      }

      id = R.id.simulator_trackList;
      ListView simulatorTrackList = rootView.findViewById(id);
      if (simulatorTrackList == null) {
        break missingId;
      }

      id = R.id.simulator_trackSearch;
      EditText simulatorTrackSearch = rootView.findViewById(id);
      if (simulatorTrackSearch == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a DrawerLayout, even though every child
      // lookup succeeded.
      return new SimulatorTrackBinding((DrawerLayout) rootView, pane, pane1, pane2, simulatorButtons,
          simulatorDate, simulatorDistance, simulatorInfo, simulatorLaunchBtn, simulatorName,
          simulatorProgress, simulatorRefreshBtn, simulatorReverseOrder, simulatorTrackList,
          simulatorTrackSearch, swipeContainer);
    }
    // Only reached through a break, so id is always the ID whose lookup returned null, and
    // getResourceName yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
