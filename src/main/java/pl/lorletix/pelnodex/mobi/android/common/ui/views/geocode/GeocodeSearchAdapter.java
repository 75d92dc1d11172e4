package pl.lorletix.pelnodex.mobi.android.common.ui.views.geocode;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.geocode.GeocodeService;
import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * Suggestions of the destination search box: the user's favourites and history that match the
 * text, then the geocode server's answer (filtering runs off the main thread). A row's arrow
 * copies the place into the search text.
 */
public class GeocodeSearchAdapter extends BaseAdapter implements Filterable {

    public interface Listener {
        void fillSearchText(GeocodeDescription description);
    }

    private final Context context;
    private final Listener listener;
    private GeocodeService service;
    private List<GeocodeDescription> descriptions = new ArrayList<>();
    private int selectedItem = -1;

    public GeocodeSearchAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setService(GeocodeService service) {
        this.service = service;
    }

    public GeocodeDescription getDescription(int position) {
        return descriptions.get(position);
    }

    public int getResultCount() {
        return descriptions.size();
    }

    public GeocodeDescription getFirst() {
        return descriptions.get(0);
    }

    /**
     * Marks the row shown as selected in the list.
     */
    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public int getCount() {
        return descriptions.size();
    }

    @Override
    public Object getItem(int position) {
        return descriptions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.geocode_search_item, parent, false);
        final GeocodeDescription description = descriptions.get(position);
        ((TextView) view.findViewById(R.id.geocodeSearch_name)).setText(description.getName());
        ((TextView) view.findViewById(R.id.geocodeSearch_city)).setText(description.getCityName());
        view.setActivated(position == selectedItem);
        view.findViewById(R.id.geocodeSearch_fill).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.fillSearchText(description);
            }
        });
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                final FilterResults results = new FilterResults();
                final List<GeocodeDescription> found = new ArrayList<>();
                if (constraint != null && service != null) {
                    final String query = constraint.toString();
                    found.addAll(service.search(query));
                    if (query.trim().length() > 0) {
                        found.addAll(service.requestGeocode(query));
                    }
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                descriptions = (List<GeocodeDescription>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((GeocodeDescription) resultValue).getName();
            }
        };
    }
}
