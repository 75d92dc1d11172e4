/*
 * Concrete chart fragment that adds a calendar dialog and a track list dialog, both hosted in the
 * child fragment manager. It is built through newInstance with an ObdChartParam, which onCreate
 * reads back, and it registers itself as the listener of a parent ObdStatisticFragment when
 * attached. Across recreation it saves the header dates, the track list, the selected track, the
 * button visibility and the last chart data, and onViewCreated redraws that data without waiting
 * for the presenter. Calendar requests from the base class become showing, closing or checking the
 * calendar dialog.
 */
package app.obd.details;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.obd.model.ObdParamType;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.connectui.calendar.CalendarDialogFragment;
import app.connectui.calendar.DialogView;
import tracklist.dialog.TrackListDialogFragment;
import tracklist.dialog.TrackListHost;
import tracklist.dialog.TrackSelectionListener;
import pl.lorletix.libraries.network.model.Track;
import pl.lorletix.libraries.network.model.TrackData;

/**
 * This class encapsulates view used to show details statistic
 */
public class ObdStatisticDetailsFragment extends BaseChartFragment implements TrackSelectionListener {

    public static final String TAG = "ObdStatisticDetailsFragment";
    public static final String ARG_PARAM_OBD = "arg_param_obd";
    /**
     * Keys for saved instance state; the dialog tags used with the child fragment manager are
     * separate string literals.
     */
    private final String OBD_PARAM_TAG = "OBD_PARAM_TAG";
    private final String PROGRESS = "PROGRESS";
    private final String CALENDAR_DAY = "CALENDAR_DAY";
    private final String CALENDAR_YEAR = "CALENDAR_YEAR";
    private final String TRACK_LIST = "TRACK_LIST";
    private final String POSITION_CLICKED = "POSITION_CLICKED";
    private final String BUTTON_VISIBILITY = "BUTTON_VISIBILITY";
    private final String TRACK_DATA_LIST = "TRACK_DATA_LIST";
    private final String CHART_DATE = "CHART_DATE";
    private final String OBD_PARAM_TYPE = "OBD_PARAM_TYPE";

    private float chartProgress;
    private String calendarDay = "";
    private String calendarYear = "";
    private int selectedTrackPosition;
    private int buttonVisibility = View.INVISIBLE;
    /**
     * Parameter this fragment charts. getObdParamType reads it, so it must come from arguments,
     * saved state or setObdParamTag before onViewCreated.
     */
    private ObdChartParam obdParamTag;
    private TrackListHost trackListDialog;
    private DialogView calendarDialog;
    private List<Track> trackList = Collections.emptyList();
    /**
     * Restored copies of the chart data, filled only in onCreate from saved state and passed to
     * showObdData in onViewCreated.
     */
    public List<TrackData> savedTrackDataList = Collections.emptyList();
    public long savedChartDate;
    public ObdParamType savedObdParamType = ObdParamType.COOLANT_TEMP;


    public static ObdStatisticDetailsFragment newInstance(ObdChartParam obdParamTag) {
        ObdStatisticDetailsFragment fragment = new ObdStatisticDetailsFragment();
        Bundle args = new Bundle();
        // The enum is stored in the arguments as a Serializable, so onCreate can read it again
        // after the fragment is recreated.
        args.putSerializable(ARG_PARAM_OBD, obdParamTag);
        fragment.setArguments(args);
        return fragment;
    }

    private void showCalendarDialog() {
        // The dialog is created on first use and then reused. The isAdded check stops show from
        // running while the dialog is already attached.
        if (calendarDialog == null) {
            calendarDialog = CalendarDialogFragment.newInstance();
        }
        if (!((CalendarDialogFragment) calendarDialog).isAdded()) {
            ((CalendarDialogFragment) calendarDialog).show(getChildFragmentManager(), "CALENDAR_DIALOG_VIEW");
        }
    }

    private void showTrackListDialog() {
        if (trackListDialog == null) {
            // The first use builds the dialog with selection 0. Later uses replace its arguments
            // with the current list and selectedTrackPosition.
            trackListDialog = TrackListDialogFragment.newInstance(
                    trackList, 0);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("pl.lorletix.pelnodex.mobi.android.common.services.network.model.Track", (ArrayList<? extends Parcelable>) trackList);
            bundle.putInt("lastTrackPositionSelected", selectedTrackPosition);
            ((TrackListDialogFragment) trackListDialog).setArguments(bundle);
        }
        Fragment fragment = getChildFragmentManager().findFragmentByTag("TRACK_LIST_DIALOG_FRAGMENT");
        // The dialog is shown only when no fragment with this tag is currently added.
        if (fragment == null || !fragment.isAdded()) {
            ((TrackListDialogFragment) trackListDialog).show(getChildFragmentManager(), "TRACK_LIST_DIALOG_FRAGMENT");
        }
    }

    @Override
    public void setTracks(List<Track> trackList) {
        // New tracks close the calendar and reset the selection to the first track; then the track
        // button is made visible on the UI thread.
        this.trackList = trackList;
        dismissCalendar();
        selectedTrackPosition = 0;
        UiThread.run(new Runnable() {
            @Override
            public void run() {
                trackButton.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setObdParamTag(ObdChartParam obdParamTag) {
        this.obdParamTag = obdParamTag;
        // savedObdParamType follows the tag, so the type written under OBD_PARAM_TYPE on save
        // matches it.
        savedObdParamType = obdParamTag.getObdParam();
    }


    @Override
    public void onTrackSelected(int which) {
        // Picking a track rewinds both the seek bar and the chart to X 0. The chart is moved
        // directly because setProgress(0) fires no listener when the progress is already 0 or no
        // listener is attached yet.
        selectedTrackPosition = which;
        seekBar.setProgress(0);
        onSeekProgressChanged(0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final Fragment fragment = getParentFragment();
        // Only a parent of type ObdStatisticFragment gets this fragment as its listener; with any
        // other parent nothing is registered.
        if (fragment instanceof ObdStatisticFragment) {
            ((ObdStatisticFragment) fragment).setListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation the dialogs already live in the child fragment manager, so they are
            // looked up by tag instead of being rebuilt; either one is null if no fragment has
            // that tag.
            calendarDialog = (DialogView) getChildFragmentManager().findFragmentByTag("CALENDAR_DIALOG_VIEW");
            trackListDialog = (TrackListHost) getChildFragmentManager().findFragmentByTag("TRACK_LIST_DIALOG_FRAGMENT");
        }
        if (savedInstanceState != null) {
            // onSaveInstanceState writes every one of these keys except PROGRESS, which needs a
            // chart; a missing key reads as 0 for the number getters and null for the others.
            chartProgress = savedInstanceState.getFloat(PROGRESS);
            calendarDay = savedInstanceState.getString(CALENDAR_DAY);
            calendarYear = savedInstanceState.getString(CALENDAR_YEAR);
            trackList = savedInstanceState.getParcelableArrayList(TRACK_LIST);
            selectedTrackPosition = savedInstanceState.getInt(POSITION_CLICKED);
            savedChartDate = savedInstanceState.getLong(CHART_DATE);
            savedTrackDataList = savedInstanceState.getParcelableArrayList(TRACK_DATA_LIST);
            savedObdParamType = (ObdParamType) savedInstanceState.getSerializable(OBD_PARAM_TYPE);
            buttonVisibility = savedInstanceState.getInt(BUTTON_VISIBILITY);
        }
        // Saved state wins over the arguments, so a tag changed through setObdParamTag survives
        // recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey(OBD_PARAM_TAG)) {
            obdParamTag = (ObdChartParam) savedInstanceState.getSerializable(OBD_PARAM_TAG);
        } else {
            if (getArguments() != null) {
                obdParamTag = (ObdChartParam) getArguments().getSerializable(ARG_PARAM_OBD);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(OBD_PARAM_TAG, obdParamTag);
        if (lineChart != null) {
            // The lowest visible X is stored with a floor of 1, so 0.4 is saved as 1.
            outState.putFloat(PROGRESS, Math.max(lineChart.getLowestVisibleX(), 1));
        }
        outState.putString(CALENDAR_DAY, date);
        outState.putString(CALENDAR_YEAR, year);
        // The lists are copied into ArrayList because putParcelableArrayList accepts only that
        // type.
        outState.putParcelableArrayList(TRACK_LIST, new ArrayList<>(trackList));
        outState.putInt(POSITION_CLICKED, selectedTrackPosition);
        // The button's current visibility is saved so that onViewCreated can restore it together
        // with the data.
        outState.putInt(BUTTON_VISIBILITY, trackButton.getVisibility());
        outState.putLong(CHART_DATE, chartDate);
        outState.putParcelableArrayList(TRACK_DATA_LIST, new ArrayList<>(trackDataList));
        // A null saved type falls back to the type of the last shown data.
        if (savedObdParamType == null) {
            savedObdParamType = obdParamType;
        }
        outState.putSerializable(OBD_PARAM_TYPE, savedObdParamType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataView.setOnClickListener(calendarClickListener);
        trackButton.setOnClickListener(trackListClickListener);
        // Restored data is redrawn only when the saved list is non-empty. Otherwise the chart
        // waits for the presenter, whose data request super.onViewCreated has already sent.
        if (savedInstanceState != null && savedTrackDataList.size() > 0) {
            trackButton.setVisibility(buttonVisibility);
            day(calendarDay, calendarYear);
            showObdData(savedTrackDataList, savedObdParamType,  savedChartDate);
        }

    }

    private final View.OnClickListener calendarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showCalendarDialog();

        }
    };

    private final View.OnClickListener trackListClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTrackListDialog();
        }
    };

    @Override
    public ObdParamType getObdParamType() {
        return obdParamTag.getObdParam();
    }

    @Override
    public void dismissCalendar() {
        // dismissCalendar closes the dialog only while it is showing, whereas hideCalendarDialog
        // closes it whenever it exists and ignores its visible argument.
        if (calendarDialog != null && calendarDialog.isShowing()) {
            calendarDialog.close();
        }
    }

    @Override
    public boolean isCalendarShowing() {
        return calendarDialog != null && calendarDialog.isShowing();
    }

    @Override
    public void hideCalendarDialog(boolean visible) {
        if (calendarDialog != null) {
            calendarDialog.close();
        }
    }

    @Override
    public void openCalendar() {
        showCalendarDialog();
    }

    @Override
    public void setProgressVisible(final boolean visible) {
        // Before onCreateView the overlay view is null, and the request is dropped.
        if (chartProgressView != null) {
            UiThread.run(new Runnable() {
                @Override
                public void run() {
                    // isShown is false when the view or any ancestor is not visible. A hide
                    // request leaves an INVISIBLE view INVISIBLE rather than making it
                    // GONE.
                    if (visible) {
                        if (!chartProgressView.isShown()) {
                            chartProgressView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (chartProgressView.getVisibility() == View.VISIBLE) {
                            chartProgressView.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }
}
