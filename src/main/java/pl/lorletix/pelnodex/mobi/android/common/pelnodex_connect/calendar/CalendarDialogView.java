/*
 * Dialog whose lifecycle methods split the work: onCreate reuses or creates the calendar child
 * fragment, onCreateView inflates the layout and binds its views, and onViewCreated places the
 * child into the bound content frame.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.connectui.calendar.CalendarFragment;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;
import app.connectui.calendar.DialogView;

/**
 * Dialog that hosts CalendarFragment inside content_frame and exposes visibility and close to
 * the calendar contract.
 */
public class CalendarDialogView extends DialogFragment implements DialogView {

    public static final String TAG = "CALENDAR_DIALOG_VIEW";

    @BindView(R.id.calendarProgressBar)
    RelativeLayout calendarProgressBar;
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;

    private CalendarFragment calendarObdFragment;

    public static CalendarDialogView newInstance() {
        return new CalendarDialogView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation the child manager already holds the fragment under this tag, so it
            // is reused instead of being created twice; the tag must match the one used in
            // onViewCreated.
            calendarObdFragment = (CalendarFragment) getChildFragmentManager().findFragmentByTag("CalendarObdFragment");
        }
        if (calendarObdFragment == null) {
            calendarObdFragment = new CalendarFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_calendar_dialog, container);
        ButterKnife.bind(this, view);
        // Window features must be requested before the window gets content, so this call has to
        // run here rather than after the dialog is shown.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // replace rather than add removes any fragment already in the frame before the calendar
        // goes in.
        getChildFragmentManager().beginTransaction().replace(contentFrame.getId(), calendarObdFragment, "CalendarObdFragment").commit();
    }

    @Override
    public boolean isShowing() {
        // isVisible is true only while the fragment is added, not hidden, and its view is attached
        // and visible.
        return isVisible();
    }

    @Override
    public void close() {
        dismiss();
    }
}
