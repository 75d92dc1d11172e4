/*
 * Shows a list of tracks in a dialog that slides up and down and reports the chosen position to
 * its parent fragment. The track list and last selected position travel in the arguments; onCreate
 * reads them, reuses or creates the child TrackListFragment and hands it the same values, and
 * onViewCreated places it in the content frame. A selection stores the position, forwards it to
 * the listener found in onAttach and dismisses the dialog.
 */
package tracklist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.obd.tracklist.TrackListFragment;
import pl.lorletix.features.connectui.R;
import pl.lorletix.libraries.network.model.Track;

public class TrackListDialogFragment extends DialogFragment implements TrackListHost, TrackSelectionListener {

    public static final String TAG = "TRACK_LIST_DIALOG_FRAGMENT";
    private static final String ARGUMENT_TRACK_LIST = "pl.lorletix.pelnodex.mobi.android.common.services.network.model.Track";
    private static final String ARGUMENT_LAST_TRACK_POSITION_SELECTED = "lastTrackPositionSelected";
    private static final String TRACK_LIST_FRAGMENT_TAG = "TRACK_LIST_FRAGMENT_TAG";

    private TrackSelectionListener listener;
    public FrameLayout contentFrame;
    private List<Track> tracks;
    private int selectedPosition;

    private TrackListFragment trackListFragment;

    public static TrackListDialogFragment newInstance(final List<Track> tracks, final int lastTrackPositionListened) {
        final TrackListDialogFragment fragment = new TrackListDialogFragment();
        final Bundle bundle = new Bundle();
        // The cast requires tracks to be an ArrayList; another List implementation throws
        // ClassCastException here.
        bundle.putParcelableArrayList(ARGUMENT_TRACK_LIST, (ArrayList<? extends Parcelable>) tracks);
        bundle.putInt(ARGUMENT_LAST_TRACK_POSITION_SELECTED, lastTrackPositionListened);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onTrackSelected(final int lastTrackPositionSelected) {
        selectedPosition = lastTrackPositionSelected;
        // Requires a parent fragment that implements TrackSelectionListener, since onAttach is the
        // only place listener is set.
        listener.onTrackSelected(lastTrackPositionSelected);
        dismiss();
        // Dropping the reference means a later onCreate on this instance looks up or creates the
        // child fragment again.
        trackListFragment = null;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        final Fragment hostFragment = getParentFragment();
        if (hostFragment instanceof TrackSelectionListener) {
            listener = (TrackSelectionListener) hostFragment;
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, tracks stays null and selectedPosition 0, and those defaults are
            // forwarded to the child.
            tracks = getArguments().getParcelableArrayList(ARGUMENT_TRACK_LIST);
            selectedPosition = getArguments().getInt(ARGUMENT_LAST_TRACK_POSITION_SELECTED);
        }
        if (savedInstanceState != null) {
            // After a restore the child fragment manager has already recreated the list fragment
            // under its tag, so it is reused instead of adding a duplicate.
            trackListFragment = (TrackListFragment) getChildFragmentManager().findFragmentByTag(TRACK_LIST_FRAGMENT_TAG);
        }
        if (trackListFragment == null) {
            trackListFragment = new TrackListFragment();
        }
        // Arguments are set again on every create, so the child receives the current track list
        // and position.
        final Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARGUMENT_TRACK_LIST, (ArrayList<? extends Parcelable>) tracks);
        bundle.putInt(ARGUMENT_LAST_TRACK_POSITION_SELECTED, selectedPosition);
        trackListFragment.setArguments(bundle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Both window changes are made before any content is set; requestFeature must come before
        // that or the window throws.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogSlideUpDown_Window;
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View root = inflater.inflate(R.layout.fragment_track_list_dialog, container);
        contentFrame = root.findViewById(R.id.content_frame);
        final Toolbar toolbar = root.findViewById(R.id.track_toolbar);

        // The toolbar supplies the title because the dialog window has its title feature removed.
        toolbar.setTitle(getResources().getString(R.string.obd_statistics_tracks_title));

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // replace uses the same tag that onCreate searches for, so this child can be found again
        // after recreation.
        getChildFragmentManager().beginTransaction().replace(contentFrame.getId(), trackListFragment ,TRACK_LIST_FRAGMENT_TAG).commit();
    }
}
