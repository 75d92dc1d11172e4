/*
 * Shows tracks in a RecyclerView and keeps the selected position across recreation. onCreate takes
 * the track list and selection from saved state or, failing that, from arguments, then builds the
 * presenter and adapter. onCreateView attaches the adapter and restores the highlight. A row click
 * goes to the presenter, which posts it on the bus, and to the parent fragment's
 * TrackSelectionListener. The presenter is initialized in onStart and released in onStop.
 */
package app.obd.tracklist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.features.connectui.R;
import pl.lorletix.libraries.network.model.Track;

import tracklist.dialog.TrackSelectionListener;

public class TrackListFragment extends Fragment implements TrackListView, TrackListAdapter.TrackSelectListener {

    public static final String TRACK_LIST_FRAGMENT_TAG = "TRACK_LIST_FRAGMENT_TAG";

    public static final String LAST_POSITION_KEY = "lastTrackPositionSelected";

    private RecyclerView recyclerView;

    private TrackListAdapter adapter;

    private TrackListPresenter presenter;

    private List<Track> tracks;

    /**
     * Kept here as well as in the adapter so it can be saved and restored.
     */
    private int selectedPosition;

    private TrackSelectionListener listener;

    private void selectPosition(int position) {

        // Before onCreate there is no adapter and the selection is not recorded.
        if (adapter != null) {
            adapter.highlightPosition(position);
            selectedPosition = position;
        }
    }

    @Override
    public void onTrackSelected(Track track, int position) {

        presenter.selectTrack(position, track);
        selectPosition(position);
        listener.onTrackSelected(position);
        final Bundle outState = new Bundle();
        outState.putInt(LAST_POSITION_KEY, selectedPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // The listener comes from the parent fragment, not the activity; if the parent does not
        // implement it, the field stays null.
        final Fragment fragment = getParentFragment();
        if (fragment instanceof TrackSelectionListener) {
            listener = (TrackSelectionListener) fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Saved state takes priority over arguments, and both use the same keys that
        // onSaveInstanceState writes.
        if (savedInstanceState != null) {
            tracks = savedInstanceState.getParcelableArrayList("pl.lorletix.pelnodex.mobi.android.common.services.network.model.Track");
            selectedPosition = savedInstanceState.getInt(LAST_POSITION_KEY);
        } else if (getArguments() != null) {
            tracks = getArguments().getParcelableArrayList("pl.lorletix.pelnodex.mobi.android.common.services.network.model.Track");
            selectedPosition = getArguments().getInt(LAST_POSITION_KEY);
        }
        presenter = new TrackListPresenterImpl(this);
        // The adapter is created once per fragment and reattached by each onCreateView, so it
        // outlives view recreation.
        adapter = new TrackListAdapter(getContext(), tracks, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_obd_track_list, container, false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_obd_track_list);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        // The highlight is applied only after the adapter is attached, so the restored row is
        // framed on first layout.
        selectPosition(selectedPosition);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putInt(LAST_POSITION_KEY, selectedPosition);
        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        outState.putParcelableArrayList("pl.lorletix.pelnodex.mobi.android.common.services.network.model.Track", new ArrayList<>(tracks));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {

        super.onStart();
        presenter.initialize();
    }

    @Override
    public void onStop() {

        super.onStop();
        presenter.uninitialize();
    }
}
