package pl.lorletix.pelnodex.mobi.android.common.ui.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * A place row of the geocode lists: the place's name and city, the typed text it completes (its
 * own part of the row, hidden when there is none) and a divider under the row.
 */
public final class DescriptionView {

    private DescriptionView() {
    }

    public static View inflate(Context context, GeocodeDescription description, String autocompleteText, boolean showDivider) {
        final View view = LayoutInflater.from(context).inflate(R.layout.geocode_description_item, null, false);
        ((TextView) view.findViewById(R.id.geocodeList_name)).setText(description.getName());
        ((TextView) view.findViewById(R.id.geocodeList_city)).setText(description.getCityName());
        ((TextView) view.findViewById(R.id.geocodeList_autocompleteText)).setText(autocompleteText);
        view.findViewById(R.id.geocodeList_autocompleteLayout).setVisibility(autocompleteText.isEmpty() ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.item_divider).setVisibility(showDivider ? View.VISIBLE : View.GONE);
        return view;
    }
}
