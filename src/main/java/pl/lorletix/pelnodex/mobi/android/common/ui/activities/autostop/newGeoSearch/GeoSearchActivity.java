/*
 * Shows a place search screen whose results list lives in a GeoSearchFragment, while this activity
 * owns the toolbar SearchView. Text typed or submitted in the SearchView, plus an optional initial
 * query from the launching intent, is forwarded to the fragment's search. When the fragment
 * reports a chosen GeocodeDescription, the activity returns it to its caller and finishes.
 * Collapsing the search view closes the screen without a result.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.newGeoSearch;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.view.MenuItemCompat;
import androidx.appcompat.widget.SearchView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.base.R;
import app.util2.KeyboardUtil;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;

public class GeoSearchActivity extends AbstractActivity implements SearchView.OnQueryTextListener, GeoSearchCallbacks.ResultListener {

    private String searchQuery = "";
    /**
     * Collapsing the search action view is treated as leaving the screen, so the keyboard is
     * hidden before finish().
     */
    private MenuItemCompat.OnActionExpandListener collapseListener = new MenuItemCompat.OnActionExpandListener() {
        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
            return false;
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            KeyboardUtil.hideKeyboard(GeoSearchActivity.this);
            finish();
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_geo_search);

        // commit() runs asynchronously, so the fragment is not yet attached when onCreate returns.
        // The tag is what search() uses to find it later.
        getSupportFragmentManager().beginTransaction().replace(R.id.rootLayout, new GeoSearchFragment(), "geo-search-fragment").commit();

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // When the extras lack "geosearch_input", getString falls back to the "" default.
            this.searchQuery = b.getString("geosearch_input", "");
            // Runs only when the intent carries extras.
            runInitialSearch();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.geo_search_menu, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        // The view is expanded before the expand listener is attached, so that listener's false
        // return from onMenuItemActionExpand cannot suppress this first expansion.
        item.expandActionView();
        MenuItemCompat.setOnActionExpandListener(item, collapseListener);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) item.getActionView();
        if (searchView != null) {
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getComponentName()));
            searchView.setOnQueryTextListener(this);
            // The hint is wrapped in a font tag so it renders in white.
            searchView.setQueryHint(Html.fromHtml("<font color = #ffffff>" + getResources().getString(R.string.tls_geo_search_hint) + "</font>"));
            // Puts the initial query into the SearchView's text field. The resulting text change
            // also reaches onQueryTextChange and triggers a search.
            appendQueryToViews(searchView);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Walks the view tree depth-first and appends searchQuery to every TextView it reaches. A null
     * view or a leaf that is not a TextView is skipped.
     */
    private void appendQueryToViews(View v) {
        if (v != null) {
            if (v instanceof TextView) {
                ((TextView) v).append(searchQuery);
            } else if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    appendQueryToViews(vg.getChildAt(i));
                }
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        search(query);
        // Returning true marks the submit as handled, so the SearchView does not launch its
        // default search intent.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        search(newText);
        // Every text change, including deletions down to "", triggers a new search in the
        // fragment.
        return false;
    }

    @Override
    public void onResultSelected(GeocodeDescription result) {
        KeyboardUtil.hideKeyboard(this);
        // The caller reads the chosen place from the "geosearch_result" extra when the result code
        // is RESULT_OK.
        Intent data = new Intent();
        Bundle b = new Bundle();
        b.putSerializable("geosearch_result", result);
        data.putExtras(b);
        setResult(RESULT_OK, data);
        finish();
    }

    public void runInitialSearch() {
        // The 500 ms delay gives the asynchronously committed fragment time to attach and become
        // visible. If it is still not visible by then, search() drops this initial query.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                search(searchQuery);
            }
        }, 500);
    }

    private void search(String query) {
        GeoSearchFragment geoSearchFragment = (GeoSearchFragment) getSupportFragmentManager().findFragmentByTag("geo-search-fragment");
        // Queries are silently ignored while the fragment is missing or not visible.
        if (geoSearchFragment != null && geoSearchFragment.isVisible()) {
            geoSearchFragment.search(query);
        }
    }
}
