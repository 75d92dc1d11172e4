/*
 * Shows a full-width dialog at the top of the screen announcing a maintenance break between two
 * timestamps from the arguments. onViewCreated formats the start date, the start hour and an end
 * time into one string. The acknowledge button stores the start timestamp in preferences and
 * dismisses the dialog.
 */
package insurance.yu.maintenance2;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class TechnicalBreakDialog extends DialogFragment {
    public static final String TAG = "YuTechnicalBreakDialogF";

    public static final String START_DATE_ARG = "start_date";
    public static final String END_DATE_ARG = "end_date";


    public TextView breakTextView;

    /**
     * Kept as a field because acknowledgeAndDismiss writes it after onViewCreated has read it.
     */
    private long startDate;


    public static TechnicalBreakDialog newInstance(long startDate, long endDate) {
        Bundle args = new Bundle();

        args.putLong(END_DATE_ARG, endDate);
        args.putLong(START_DATE_ARG, startDate);

        TechnicalBreakDialog fragment = new TechnicalBreakDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yu_maintenance_dialog_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Applied on every resume: full screen width, height fitted to the content, pinned to the
        // top.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setGravity(Gravity.TOP);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        breakTextView = view.findViewById(R.id.breakText);


        view.findViewById(R.id.understandButton).setOnClickListener(view1 -> onUnderstandClick(view1));

        startDate = getArguments().getLong(START_DATE_ARG);
        long endDate = getArguments().getLong(END_DATE_ARG);


        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startDate);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(endDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
        SimpleDateFormat hourFormat = new SimpleDateFormat("HH.mm");

        Date mStartDate = new Date(startDate);
        Date mEndDate = new Date(endDate);

        String endTime = "";
        // When start and end fall on different days, the end is shown as 23.59 rather than the end
        // hour. For example, a break from 22.00 to 02.00 the next day shows an end of 23.59, while
        // 22.00 to 23.30 on the same day shows 23.30.
        if (startCalendar.get(Calendar.DAY_OF_YEAR) != endCalendar.get(Calendar.DAY_OF_YEAR)) {
            endTime += "23.59";
        } else {
            endTime += hourFormat.format(mEndDate);
        }
        // Only the start date appears in the text, and the end date itself is never shown.
        String text = getString(R.string.yu_service_work_range_time, dateFormat.format(mStartDate), hourFormat.format(mStartDate), endTime);
        breakTextView.setText(text);

    }

    private void onUnderstandClick(View v) {
        acknowledgeAndDismiss();
    }

    /**
     * Back presses and outside taps dismiss through DialogFragment's default cancel path and skip
     * this write.
     */
    public void acknowledgeAndDismiss() {
        AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.YU_MAINTENANCE_DIALOG_TIME, startDate);
        dismiss();
    }

}
