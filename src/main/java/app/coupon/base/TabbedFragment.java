/*
 * Hosts a ViewPager of child fragments built from a subclass-supplied ordered map of tab keys to
 * fragment classes, and links it to a TabLayout taken from appBarListener. Tabs are not built when
 * the view is inflated: onStart subscribes to ViewModeHolder events on the main dispatcher, and
 * the first event calls setupTabs while later ones call openRequestedSubfragment. The adapter's
 * instantiation callback sets tabsInstantiated, links the TabLayout, and jumps to the tab named by
 * the activity intent's "GO_TO_SUBFRAGMENT" extra. Tab selection, permission results, pager scroll
 * state and screen analytics are passed to the cached TabFragment at the selected position.
 */
package app.coupon.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

import app.analytics.screen.ActivityAnalyticsId;
import app.analytics.screen.ScreenAnalytics;
import app.events2.EventBus;
import app.events2.EventReceiver;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.dashboard.insurance.ocac.ViewModeHolder;
import app.dashboard.view.panel.PanelState;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public abstract class TabbedFragment extends BaseTabFragment {

  /**
   * Set as a boolean extra on the activity intent in onCreate whenever a GO_TO_SUBFRAGMENT extra
   * is present.
   */
  public static final String GOING_TO_SUBFRAGMENT = "going_to_subfragment";

  public TabLayout tabLayout;
  public ViewPager viewPager;
  public TabsPagerAdapter adapter;
  public View progressLayout;

  /**
   * Filled lazily by getTabClasses; the map's insertion order fixes tab positions, so a key's
   * index in keySet is its pager position.
   */
  private LinkedHashMap<String, Class<? extends Fragment>> tabClasses;
  private TabLayout.OnTabSelectedListener tabSelectedListener;
  private EventReceiver eventReceiver = new EventReceiver(this);
  /**
   * When true, the instantiation callback does not mark the first tab as selected.
   */
  private boolean restored = false;
  public boolean tabsInstantiated = false;
  /**
   * Set in onStart; openRequestedSubfragment and the instantiation callback check it before moving
   * the pager or adding the tab listener.
   */
  private boolean started = false;

  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    restored = savedInstanceState != null;
  }

  private void openRequestedSubfragment() {
    ViewModeHolder viewModeHolder = EventBus.getRetainedOfType(ViewModeHolder.class);
    // Needs onStart, instantiated tabs and a retained ViewModeHolder; otherwise it returns with
    // the progress bar still showing and relies on a later event or the instantiation callback to
    // call it again.
    if (!started || !tabsInstantiated || viewModeHolder == null) {
      return;
    }
    // stop showing progress bar
    progressLayout.setVisibility(View.GONE);
    final Intent intent = getActivity().getIntent();
    if (intent.hasExtra("GO_TO_SUBFRAGMENT")) {
      String subFragmentKey = intent.getStringExtra("GO_TO_SUBFRAGMENT");
      final String tabToOpen = subFragmentKey;
      // Example: keys "a", "b", "c" and extra "b" give index 1; a key not in the map gives -1.
      int index = new ArrayList<>(getTabClasses().keySet()).indexOf(tabToOpen);
      if (started) {
        // Removing the extra makes the jump happen once, and lets onStart report the visible tab
        // again on later starts.
        intent.removeExtra("GO_TO_SUBFRAGMENT");
        viewPager.setCurrentItem(index);
      }
    }
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Intent intent = getActivity().getIntent();
    if (intent.hasExtra("GO_TO_SUBFRAGMENT")) {
      intent.putExtra(GOING_TO_SUBFRAGMENT, true);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_tab, container, false);
    viewPager = root.findViewById(R.id.fragment_viewpager);
    progressLayout = root.findViewById(R.id.progressLayout);

    return root;
  }

  /**
   * createTabs runs once per instance unless it returns null.
   */
  public LinkedHashMap<String, Class<? extends Fragment>> getTabClasses() {
    if (tabClasses == null) {
      tabClasses = createTabs();
    }
    return tabClasses;
  }

  public abstract LinkedHashMap<String, Class<? extends Fragment>> createTabs();

  public void selectTab(int position) {
    viewPager.setCurrentItem(position);
  }

  @Nullable
  private TabFragment getFragmentAt(int position) {
    return (TabFragment) adapter.getCachedFragment(position);
  }

  /**
   * False for a null or single-entry map; gates forwarding permission results and removing the tab
   * listener.
   */
  private boolean hasMultipleTabs() {
    Map<String, Class<? extends Fragment>> fragmentMap = getTabClasses();
    return fragmentMap != null && fragmentMap.size() > 1;
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode,
                                         @NonNull final String[] permissions,
                                         @NonNull final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the selected child receives the result, and only if the adapter has already cached it.
    if (hasMultipleTabs() && tabLayout != null) {
      int selectedIndex = tabLayout.getSelectedTabPosition();
      Fragment fragment = getFragmentAt(selectedIndex);
      if (fragment != null) {
        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    started = true;

    eventReceiver.withDispatcher(Dispatchers.getMain())
            .subscribeSuspendTo(ViewModeHolder.class, (viewModeHolder, continuation) -> onViewModeHolderEvent(viewModeHolder, continuation));

    // Before instantiation the TabLayout is not linked; the instantiation callback adds the
    // listener itself when started is already true.
    if (!tabsInstantiated) {
      return;
    }

    tabLayout.addOnTabSelectedListener(tabSelectedListener);
    // While a sub-fragment jump is pending, reporting is left to the tab-selected listener that
    // fires when the pager moves.
    if (!getActivity().getIntent().hasExtra("GO_TO_SUBFRAGMENT")) {
      reportFragmentVisible(getFragmentAt(tabLayout.getSelectedTabPosition()));
    }

  }

  @Override
  public void onStop() {
    super.onStop();
    // Drops the ViewModeHolder subscription made in onStart; each start subscribes again.
    eventReceiver.unsubscribeAll();
    if (hasMultipleTabs() && tabLayout != null) {
      tabLayout.removeOnTabSelectedListener(tabSelectedListener);
    }
  }

  @Override
  public void onPanelStateChanged(PanelState expandState) {
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final TabLayout tabs = appBarListener.getTabLayout();
    // The tab strip fades in over 200 ms only when visible; the page itself fades in over 500 ms.
    if (tabs.getVisibility() == View.VISIBLE) {
      tabs.setAlpha(0);
      tabs.animate().alpha(1).setDuration(200).start();
    }
    view.setAlpha(0);
    view.animate().alpha(1).setDuration(500).start();
    if (viewPager != null) {
      // Besides keeping the tab indicator in step with the pager, this enables pull-to-refresh in
      // the selected fragment only when the pager is idle, so dragging or settling turns it off.
      viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs) {
        private void updateRefreshState(TabLayout tabLayout, int state) {
          TabFragment fragment = getFragmentAt(tabLayout.getSelectedTabPosition());
          if (fragment != null) {
            fragment.setRefreshEnabled(state == ViewPager.SCROLL_STATE_IDLE);
          }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
          handler.post(() -> {
            updateRefreshState(tabs, state);
          });
        }
      });
    }

  }

  @SuppressWarnings("unused")
  public void onTabsReady() {
    //do nothing
  }

  private void setupTabs() {
    tabLayout = appBarListener.getTabLayout();
    // The adapter is built once; setupTabs can run again on further events before instantiation,
    // reusing it while replacing the tab listener.
    if (adapter == null) {
      adapter = new TabsPagerAdapter(getChildFragmentManager(), getTabClasses(), new TabsInstantiatedListener() {
        @Override
        public void onTabsInstantiated() {
          // The flag is set first so the guard in openRequestedSubfragment passes, and the
          // TabLayout is linked before the listener is added.
          tabsInstantiated = true;
          tabLayout.setupWithViewPager(viewPager);
          if (started) {
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
          }
          openRequestedSubfragment();
          onTabsReady();
          // On a fresh start the first tab is marked selected directly; after a restore this is
          // skipped.
          if (!restored) {
            TabFragment fragment = getFragmentAt(0);
            if (fragment == null) {
              return;
            }
            fragment.setTabSelected(true);
          }
        }
      });
    }

    tabSelectedListener = new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabReselected(final TabLayout.Tab tab) {

      }

      private void handleTabSelected(TabLayout.Tab tab) {
        TabFragment fragment = getFragmentAt(tab.getPosition());
        if (fragment != null) {
          reportFragmentVisible(fragment);
          // Each tab selection resets this preference to false.
          AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.ANALYTICS_YU_VISITED_EVENT_DISPATCHED, false);
          fragment.setTabSelected(true);
        }
      }

      @Override
      public void onTabSelected(final TabLayout.Tab tab) {
        handler.post(() -> handleTabSelected(tab));
      }

      private void handleTabUnselected(TabLayout.Tab tab) {
        TabFragment fragment = getFragmentAt(tab.getPosition());
        if (fragment != null) {
          if (fragment.refreshLayout != null) {
            // A spinner left running in the tab being left is stopped before it is marked
            // unselected.
            fragment.refreshLayout.setRefreshing(false);
          }
          fragment.setTabSelected(false);
        }
      }

      @Override
      public void onTabUnselected(final TabLayout.Tab tab) {
        handler.post(() -> handleTabUnselected(tab));
      }
    };

    viewPager.setAdapter(adapter);
    // Keeps up to four pages on each side of the current one alive, so getCachedFragment can
    // return them.
    viewPager.setOffscreenPageLimit(4);

    appBarListener.setPanelVisible(true);
    appBarListener.setToolbarScrollable(false);
  }

  private void reportFragmentVisible(TabFragment fragment) {
    // Only host activities implementing ActivityAnalyticsId get the fragment reported.
    if (getActivity() instanceof ActivityAnalyticsId) {
      ScreenAnalytics.INSTANCE.trackFragment(fragment, (ActivityAnalyticsId) getActivity());
    }
  }

  /**
   * Body of the suspend subscriber; the continuation is unused and Unit.INSTANCE is returned as
   * the result.
   */
  private Object onViewModeHolderEvent(ViewModeHolder viewModeHolder, Continuation continuation) {
    if (tabsInstantiated) {
      openRequestedSubfragment();
    } else {
      setupTabs();
    }
    return Unit.INSTANCE;
  }
}
