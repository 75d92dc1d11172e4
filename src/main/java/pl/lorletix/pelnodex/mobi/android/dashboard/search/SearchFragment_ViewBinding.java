/*
 * Generated ButterKnife binder: the constructor looks up the result list as a RecyclerView and its
 * container as a plain View and assigns them to SearchFragment's fields; unbind clears them and
 * its target, and a second call throws IllegalStateException.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.search;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class SearchFragment_ViewBinding implements Unbinder {

    private SearchFragment target;

    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;
        target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.searchList, "field 'searchRecycler'", RecyclerView.class);
        // findRequiredView does no type check, since decorView is declared as a plain View.
        target.decorView = Utils.findRequiredView(source, R.id.searchListLayout, "field 'decorView'");
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.searchRecycler = null;
        target.decorView = null;
    }
}
