/*
 * Place search screen on the dashboard: typed or spoken text goes through search() to the adapter
 * and the presenter, which calls back through the SearchView methods to show suggestions or
 * geocode results, fill the input or open the main activity. A recognizer picked in onCreate by a
 * preference handles speech; onActivityResult forwards to it and its results arrive in
 * onSpeechResults. onAttach stores the context and builds the adapter, onCreate builds the
 * presenter, and onStart starts it, restores the query and registers a layout listener that
 * resizes the list around the soft keyboard; onStop undoes these.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import app.roadservice.model.PlaceType;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.common.services.sound.SoundPlayer;
import pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.recognizer.FallbackSpeechRecognizer;
import pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.recognizer.GoogleSpeechRecognizer;
import pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition.recognizer.SpeechRecognizer;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.search.SearchItem;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.search.SearchItemImpl;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.search.SearchItemImpl.SearchItemType;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.DashboardFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.search.list.adapter.SearchAdapter;
import pl.lorletix.pelnodex.mobi.android.dashboard.search.list.adapter.SearchAdapterImpl;

public class SearchFragment extends DashboardFragment implements SpeechRecognizer.SpeechListener, SearchAdapter.SearchAdapterListener, SearchView {

    @BindView(R.id.searchList)
    RecyclerView searchRecycler;

    @BindView(R.id.searchListLayout)
    View decorView;

    /**
     * Minimum growth in visible height, in the pixels returned by Rect.height(), that counts as
     * the keyboard hiding; smaller changes only re-apply the tab offset.
     */
    private final int keyboardHideThreshold = 150;

    private Activity activity;

    private Context context;

    private SearchAdapter adapter;

    private SearchPresenter presenter;

    private String query;

    private LinearLayoutManager layoutManager;

    private SpeechRecognizer speechRecognizer;

    /**
     * Passed together with the advert POIs to buildItems in showGeocodeResults.
     */
    private List<SearchItem> results = new ArrayList<>();

    private List<GeocodeDescription> geocodeResults = new ArrayList<>();

    /**
     * The arguments bundle is empty; the query is set afterwards through setQuery.
     */
    public static SearchFragment newInstance() {
        Bundle arguments = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast requires the host context to be an Activity; onAttach runs before onCreate, so
        // activity is set when onCreate uses its window.
        this.activity = (Activity) context;
        adapter = new SearchAdapterImpl(context, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // presenter is created in onCreate, which always precedes onStart.
        presenter.start();
        if (decorView != null) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
        // A null query leaves the input untouched; an empty one goes through the two-argument
        // setText with false, and any other text through the one-argument form.
        if (query != null) {
            if (query.length() == 0) {
                searchInput.setText("", false);
            } else {
                searchInput.setText(query);
            }
        }
        searchInput.setActive(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SearchPresenterImpl(this);
        // With adjust-resize the window shrinks when the keyboard opens, which is the height
        // change the layout listener reacts to.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The Google recognizer is used when the hot-word preference is on, the fallback one
        // otherwise; either way this fragment becomes its listener.
        if (AppPreferences.getBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED)) {
            speechRecognizer = new GoogleSpeechRecognizer();
        } else {
            speechRecognizer = new FallbackSpeechRecognizer();
        }
        speechRecognizer.setListener(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerLayout.setScrollable(false);
        headerLayout.setFocusable(false);
        layoutManager = new LinearLayoutManager(context);
        searchRecycler.setLayoutManager(layoutManager);
        searchRecycler.setHasFixedSize(true);
        searchRecycler.setNestedScrollingEnabled(false);
        searchRecycler.setAdapter(adapter);

    }

    /**
     * Only stored here; it reaches the search input at the next onStart.
     */
    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public String getTagName() {
        return "SEARCH_FRAGMENT";
    }

    @Override
    public void showResults(List<SearchItem> results) {
        // Replaces the adapter's items and jumps back to the first row.
        adapter.setItems(results);
        searchRecycler.scrollToPosition(0);
    }

    @Override
    public void showGeocodeResults(List<GeocodeDescription> results) {
        // Only ADVERT_POI results are kept, in their original order; other place types are dropped
        // here.
        List<SearchItemImpl> geocodePoiToShow = new ArrayList<>();
        for (GeocodeDescription result : results) {
            if (result.getPlaceType() == PlaceType.ADVERT_POI) {
                SearchItemImpl searchItem = new SearchItemImpl();
                searchItem.setAdvertType(result.getAdvertType());
                searchItem.setGeocodeDescription(result);
                geocodePoiToShow.add(searchItem);
            }
        }

        // Marks each advert POI as header, item or footer of its advert-type group
        boolean hasHeader = true;
        // Groups are runs of equal advert type, in list order. A, A, A gives HEADER, ITEM, FOOTER.
        // A, A, B gives HEADER, FOOTER, COMBINED: a group of one is COMBINED. A single POI overall
        // is COMBINED.
        for (SearchItemImpl geocodePoi : geocodePoiToShow) {
            // A row ends its group when it is the last one or the next row has another type.
            int index = geocodePoiToShow.indexOf(geocodePoi);
            boolean endsGroup = index >= geocodePoiToShow.size() - 1
                    || geocodePoi.getAdvertType() != geocodePoiToShow.get(index + 1).getAdvertType();
            if (hasHeader) {
                geocodePoi.setType(endsGroup ? SearchItemType.COMBINED : SearchItemType.HEADER);
            } else {
                geocodePoi.setType(endsGroup ? SearchItemType.FOOTER : SearchItemType.ITEM);
            }
            hasHeader = endsGroup;
            results.remove(geocodePoi.getGeocodeDescription());
        }

        // Keeps the first 20 rows through a subList view and forces the 20th to FOOTER so the
        // shortened list still closes its last group, e.g. 25 POIs of one type: row 1 stays
        // HEADER, rows 2 to 19 stay ITEM and row 20 turns from ITEM to FOOTER.
        if (geocodePoiToShow.size() > 20) { //No more than 20
            geocodePoiToShow = geocodePoiToShow.subList(0, 20);
            geocodePoiToShow.get(19).setType(SearchItemType.FOOTER);
        }

        // The adapter is cleared, then filled with the rows buildItems makes from the POIs and the
        // results list, and the list scrolled to the top.
        adapter.clear();
        adapter.setItems(adapter.buildItems(geocodePoiToShow, results));
        searchRecycler.scrollToPosition(0);
    }

    @Override
    public void openMainActivity() {
        // CLEAR_TOP brings an existing main activity forward and finishes the activities above it
        // in its task.
        Intent mainActivity = new Intent(activity, AppConfig.getMainActivityClass());
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(mainActivity);
        // Removes the ADDRESS extra from the current activity's intent so later reads of that
        // intent no longer find it.
        activity.getIntent().removeExtra("ADDRESS");
        ActivityNavigator.navigateToDashboard(activity);
    }

    @Override
    public void setSearchText(String selectedText) {
        searchInput.setText(selectedText, false);
    }

    /**
     * Returns the context stored in onAttach; it is null until the fragment is attached.
     */
    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
        // removeOnGlobalLayoutListener exists from API 16 on; older releases only offer
        // removeGlobalOnLayoutListener. Removing the listener stops resizing while the fragment is
        // stopped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        } else {
            decorView.getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        }
        searchInput.setActive(false);
    }

    /**
     * Sets the view's height to h less the app_tab_bottom dimension, e.g. h of 1200 and a
     * dimension of 150 give 1050. Any exception, such as missing layout params, is printed and the
     * height left as it was.
     */
    public void setHeightWithTabOffset(int h, View view) {
        try {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = h - (int) getResources().getDimension(R.dimen.app_tab_bottom);
            view.setLayoutParams(params);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores MATCH_PARENT height; failures are printed, as in setHeightWithTabOffset.
     */
    public void setFullHeight(View view) {
        try {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(params);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Resizes the list when the soft keyboard shows or hides
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        private int previousHeight;
        private final Rect visibleFrame = new Rect();

        @Override
        public void onGlobalLayout() {
            // The visible display frame leaves out the area the soft keyboard covers, so its
            // height drops while the keyboard is open.
            decorView.getWindowVisibleDisplayFrame(visibleFrame);
            int currentVisibleHeight = visibleFrame.height();
            Log.d("SEARCH_FRAGMENT", " current visible height: " + currentVisibleHeight);

            // previousHeight starts at 0, so the first layout only records a baseline. Example:
            // 1200 then 700 differs without growing, so the height becomes 700 less the tab
            // offset; 700 then 1200 grows by more than 150, so the view returns to full height.
            if (previousHeight != 0) {
                if ((previousHeight + keyboardHideThreshold) < currentVisibleHeight) {
                    Log.d("SEARCH_FRAGMENT", "keyboard should hide");
                    setFullHeight(decorView);
                } else if (previousHeight != currentVisibleHeight) {
                    setHeightWithTabOffset(currentVisibleHeight, decorView);
                    Log.d("SEARCH_FRAGMENT", "keyboard up");
                }
            }

            previousHeight = currentVisibleHeight;
        }
    };

    @Override
    public void onItemClick(View view, int position) {
        // The clicked row is read from the adapter by position after the keyboard is hidden and
        // the back action run, then passed unchanged to the presenter.
        searchInput.hideKeyboard();
        getActivity().onBackPressed();
        Object item = adapter.getItem(position);
        presenter.selectSuggestion(item);
    }

    @Override
    public void onSuggestionSelected(Object item) {
        presenter.applySuggestion(item);
    }

    @Override
    public void startVoiceSearch() {
        // Results of any activity started for this fragment reach the recognizer through
        // onActivityResult, along with their request code.
        speechRecognizer.startRecognition(this, 8456, getString(R.string.dashboard_location_search_hint));
    }

    @Override
    public void onSpeechResults(List<String> results) {
        // Only the first entry of the result list is used; a null or empty list leaves the text
        // empty, which plays the not-recognized sound.
        String searchText = "";
        if (results != null && results.size() > 0) {
            searchText = results.get(0);
        }
        // A trimmed result of 3 characters or fewer, such as "abc", counts as not recognized.
        // "abcd" is searched. The input, adapter and presenter all get the trimmed text.
        if (searchText.trim().equals("") || searchText.trim().length() <= 3) {
            SoundPlayer.play(new int[]{R.raw.speech_action_not_recognized});
        } else {
            searchInput.setText(searchText.trim(), false);
            search(searchText.trim());
        }
    }

    @Override
    public void onSpeechError() {
        // An error plays the same not-recognized sound as a too-short result and leaves the input
        // and results as they are.
        SoundPlayer.play(new int[]{R.raw.speech_action_not_recognized});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        speechRecognizer.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The adapter gets the query before the presenter searches, so it already holds the text when
     * results come back.
     */
    public void search(String searchText) {
        adapter.setQuery(searchText);
        presenter.search(searchText);
    }

}
