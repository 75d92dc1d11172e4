/*
 * Dialog that hosts the calendar as a child fragment in its content frame and offers closing and a
 * visibility check through DialogView. onCreate either recovers the child fragment that the child
 * manager restored after recreation, found by its tag, or makes a new one. onViewCreated then puts
 * that fragment into the frame under the same tag. The progress bar and content frame are looked
 * up once the layout is inflated, and both stay public for callers.
 */
package app.connectui.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import pl.lorletix.features.connectui.R;

public class CalendarDialogFragment extends DialogFragment implements DialogView {
    public static final String TAG = "CALENDAR_DIALOG_VIEW";
    private CalendarFragment calendarFragment;

    public RelativeLayout progressBar;
    public FrameLayout contentFrame;

    public static CalendarDialogFragment newInstance() {
        return new CalendarDialogFragment();
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the child manager has already restored the calendar fragment, and
        // reusing it avoids a second instance under the same tag.
        if (savedInstanceState != null) {
            this.calendarFragment =
                    (CalendarFragment) getChildFragmentManager().findFragmentByTag(CalendarFragment.TAG);
        }
        if (calendarFragment == null) {
            calendarFragment = new CalendarFragment();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_calendar_dialog, container);
        progressBar = (RelativeLayout) rootView.findViewById(R.id.calendarProgressBar);
        contentFrame = (FrameLayout) rootView.findViewById(R.id.content_frame);
        // Window features must be requested before the dialog's content is set, so the request
        // happens here during view creation.
        getDialog().getWindow().requestFeature(1);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // replace leaves only this fragment in the frame. Allowing state loss lets the commit go
        // through even if it runs after the host's state was saved.
        getChildFragmentManager().beginTransaction().replace(contentFrame.getId(), this.calendarFragment, CalendarFragment.TAG).commitAllowingStateLoss();
    }

    @Override
    public boolean isShowing() {
        // True only while the fragment is added, not hidden, and its view is attached and visible.
        return isVisible();
    }
}
