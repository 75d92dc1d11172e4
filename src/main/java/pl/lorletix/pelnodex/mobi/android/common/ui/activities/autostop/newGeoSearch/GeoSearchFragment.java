package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.newGeoSearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.geocode2.GeocodeProvider;
import app.geocode2.GeocodeProviderImpl;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.base.R;

/**
 * The place search of the autostop forms: each query goes to the app's geocoder (one character
 * to the local places only), the results are listed by name, and a tapped one goes to the host's
 * {@link GeoSearchCallbacks.ResultListener}.
 */
public class GeoSearchFragment extends Fragment implements GeocodeProvider.GeocodeProviderListener {

    private final GeocodeProvider geocodeProvider = new GeocodeProviderImpl(this);
    private final List<GeocodeDescription> results = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                ((GeoSearchCallbacks.ResultListener) requireActivity()).onResultSelected(results.get(position)));
        return listView;
    }

    @Override
    public void onStart() {
        super.onStart();
        geocodeProvider.initialize();
    }

    @Override
    public void onStop() {
        geocodeProvider.uninitialize();
        super.onStop();
    }

    public void search(String query) {
        if (query == null || query.trim().isEmpty()) {
            showResults(new ArrayList<>());
        } else if (query.trim().length() > 1) {
            geocodeProvider.searchRequest(query);
        } else {
            geocodeProvider.searchLocal(query);
        }
    }

    @Override
    public void onLocalResult(@NonNull List<? extends GeocodeDescription> result) {
        showResults(result);
    }

    @Override
    public void onRemoteResult(@NonNull List<? extends GeocodeDescription> result) {
        showResults(result);
    }

    @Override
    public void onNetworkError() {
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.network_error_try_again_later, Toast.LENGTH_SHORT).show();
        }
    }

    private void showResults(List<? extends GeocodeDescription> found) {
        results.clear();
        results.addAll(found);
        if (adapter == null) {
            return;
        }
        adapter.clear();
        for (GeocodeDescription description : found) {
            adapter.add(description.getTitle().isEmpty() ? description.getName() : description.getTitle());
        }
    }
}
