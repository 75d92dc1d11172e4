/*
 * Shows a list of tracks inside a dialog by placing a TrackListFragment in its content frame, and
 * passes the chosen index up to the parent fragment. newInstance packs the tracks and the last
 * selected index into arguments. onCreate either copies them into the arguments of a new child or,
 * after recreation, reuses the child found by its tag, and onViewCreated puts that child into the
 * frame. onAttach takes the listener only from a parent fragment that implements
 * TrackSelectionListener. onTrackSelected calls that listener directly, so the dialog has to be
 * shown from such a parent.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.statistics.tracks.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.Track;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;
import app.obd.tracklist.TrackListFragment;
import tracklist.dialog.TrackListHost;
import tracklist.dialog.TrackSelectionListener;

public class TrackListDialogView extends DialogFragment implements TrackListHost, TrackSelectionListener {

    public static final String TAG = "TRACK_LIST_DIALOG_FRAGMENT";

    private int selectedPosition;
    private TrackListFragment trackListFragment;
    private TrackSelectionListener selectionListener;
    private List<Track> tracks;

    @BindView(R.id.content_frame)
    FrameLayout contentFrame;

    /**
     * The cast needs the caller to pass an ArrayList, or it throws ClassCastException. The two
     * keys are the ones onCreate reads back.
     */
    public static TrackListDialogView newInstance(List<Track> tracks, int lastTrackPositionSelected) {
        TrackListDialogView fragment = new TrackListDialogView();
        Bundle args = new Bundle();
        args.putParcelableArrayList(Track.class.getName(), (ArrayList) tracks);
        args.putInt("lastTrackPositionSelected", lastTrackPositionSelected);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature is requested here before any content is set, because Android does not
        // allow requestFeature after that.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideUpDown_Window;
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the parent fragment is checked, not the host activity. When there is no such
        // parent, selectionListener stays null.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof TrackSelectionListener) {
            selectionListener = (TrackSelectionListener) parentFragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, tracks stays null and selectedPosition stays 0. Both are still passed
        // on to the child below.
        if (getArguments() != null) {
            tracks = getArguments().getParcelableArrayList(Track.class.getName());
            selectedPosition = getArguments().getInt("lastTrackPositionSelected");
        }

        // After recreation the child fragment manager has already restored the child under this
        // tag. Reusing it prevents a second copy from being created.
        if (savedInstanceState != null) {
            trackListFragment = (TrackListFragment) getChildFragmentManager()
                    .findFragmentByTag("TRACK_LIST_FRAGMENT_TAG");
        }

        if (trackListFragment == null) {
            trackListFragment = new TrackListFragment();
            // This local Bundle hides the tracks field, so the list is read through this.tracks.
            Bundle tracks = new Bundle();
            tracks.putParcelableArrayList(Track.class.getName(), (ArrayList) this.tracks);
            tracks.putInt("lastTrackPositionSelected", selectedPosition);
            trackListFragment.setArguments(tracks);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_track_list_dialog, container);
        // Binding happens here so that contentFrame is set before onViewCreated reads its id.
        ButterKnife.bind(this, v);

        Toolbar mToolbar = (Toolbar) v.findViewById(R.id.track_toolbar);
        mToolbar.setTitle(getResources()
                .getString(R.string.obd_statistics_tracks_title));
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // replace puts the child into the frame under the tag that onCreate searches for. It does
        // not stack a duplicate when the view is created again.
        getChildFragmentManager().beginTransaction()
                .replace(contentFrame.getId(), trackListFragment, "TRACK_LIST_FRAGMENT_TAG")
                .commit();
    }

    @Override
    public void onTrackSelected(int position) {
        // Stores the index, passes it to the parent, closes the dialog, and drops the child
        // reference.
        this.selectedPosition = position;
        selectionListener.onTrackSelected(position);
        dismiss();
        trackListFragment = null;
    }
}
