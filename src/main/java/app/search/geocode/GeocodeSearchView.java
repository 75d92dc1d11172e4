/*
 * Declares the search screen's side: a context, closing, showing results or details, setting the
 * text, opening an item, and a tap listener.
 */
package app.search.geocode;

import android.content.Context;
import android.view.View;

import java.util.List;

import androidx.annotation.NonNull;
import pl.lorletix.libraries.network.model.GeocodeDescription;

public interface GeocodeSearchView {

    /**
     * The controller sends this query, in any letter case, to a full search even though it has
     * fewer than three characters.
     */
    String BP_QUERY = "bp";

    interface TapListener{
        void onItemTapped(int adapterPosition, View tappedView);

        void onHeaderTapped(View view);
    }

    Context getContext();

    void close();

    void showResults(@NonNull List<GeocodeDescription> items,
                     boolean published);

    void setSearchText(@NonNull String searchText);

    void showDetails(GeocodeDescription geocodeDescription);

    void openItem(Object item);
}
