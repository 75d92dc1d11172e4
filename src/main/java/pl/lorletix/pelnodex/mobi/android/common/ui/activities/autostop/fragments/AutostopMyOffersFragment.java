package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.MyTrack;

/**
 * The user's autostop tracks, one row each ("start - end"). An offer id handed in at creation, or
 * later through loadOffer, selects the row of that track once the tracks are there.
 */
public class AutostopMyOffersFragment extends Fragment {

    private static final String ARG_OFFER_ID = "offerId";

    private final List<MyTrack> tracks = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView listView;
    private TextView emptyView;
    /**
     * The offer still to select, or -1.
     */
    private long pendingOfferId = -1;

    public static AutostopMyOffersFragment newInstance(long offerId) {
        AutostopMyOffersFragment fragment = new AutostopMyOffersFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_OFFER_ID, offerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pendingOfferId = getArguments().getLong(ARG_OFFER_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_autostop_my_offers, container, false);
        listView = (ListView) view.findViewById(R.id.autostop_my_offers_list);
        emptyView = (TextView) view.findViewById(R.id.autostop_my_offers_empty);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_activated_1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        listView.setEmptyView(emptyView);
        return view;
    }

    /**
     * A failed load keeps the rows shown before; with none, the list says the network failed. An
     * empty answer says there are no offers yet.
     */
    public void setTracks(List<MyTrack> tracks, boolean success) {
        if (!success) {
            emptyView.setText(R.string.autostop_network_fail);
            return;
        }
        this.tracks.clear();
        this.tracks.addAll(tracks);
        adapter.clear();
        for (MyTrack track : tracks) {
            adapter.add(track.getStartTrack().getCityName() + " - " + track.getEndTrack().getCityName());
        }
        emptyView.setText(R.string.autostop_my_offers_tls_empty_2);
        if (pendingOfferId != -1) {
            loadOffer(pendingOfferId);
        }
    }

    public void loadOffer(long offerId) {
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getTrackId() == offerId) {
                listView.setItemChecked(i, true);
                listView.setSelection(i);
                pendingOfferId = -1;
                return;
            }
        }
        pendingOfferId = offerId;
    }
}
