/*
 * Shows a confirmation dialog for one date. Its body is an inflated layout with a caller-chosen
 * message and the date written as day, short month name and year. The constructor only stores its
 * arguments. Each call to show() builds a new dialog, displays it and then colours its buttons.
 */
package app.fenriza;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Calendar;
import java.util.Locale;

import pl.lorletix.features.fenriza.R;

public class DateConfirmDialog {
    private static final long MILLIS_PER_DAY = 86400000L;
    private Activity activity;
    private DialogInterface.OnClickListener listener;
    private int messageResId;
    private long timeMillis;

    /**
     * messageResId goes to TextView.setText, so it must be a string resource ID. timeMillis is
     * read in the default time zone.
     */
    public DateConfirmDialog(Activity activity, DialogInterface.OnClickListener listener, int messageResId, long timeMillis) {
        this.activity = activity;
        this.listener = listener;
        this.messageResId = messageResId;
        this.timeMillis = timeMillis;
    }

    /**
     * Produces, for example, "- 5 Mar 2024" in an English locale. The day has no leading zero, and
     * the month name follows Locale.getDefault().
     */
    private String formatSelectedDate() {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timeMillis);

        String monthFragments = date.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
        return new StringBuilder()
                .append("- ")
                .append(date
                        .get(Calendar.DAY_OF_MONTH))
                .append(" ")
                .append(monthFragments)
                .append(" ")
                .append(date.get(Calendar.YEAR))
                .toString();
    }

    private View createMessageView() {
        View dialogContent = activity.getLayoutInflater().inflate(R.layout.confirm_date_message, null, false);

        TextView title = dialogContent.findViewById(R.id.confirm_date_message_title);
        TextView date = dialogContent.findViewById(R.id.confirm_date_message_date);
        title.setText(messageResId);
        date.setText(formatSelectedDate());

        return dialogContent;
    }

    private static long startOfToday() {
        long totalNow = System.currentTimeMillis();
        long daysElapsed = totalNow / MILLIS_PER_DAY;
        return daysElapsed * MILLIS_PER_DAY;
    }

    /**
     * True only when the picker shows 1 January of the year before the current one; with the clock
     * in 2025, only 1 January 2024 matches. DatePicker months are zero-based, like Calendar's.
     */
    public static boolean isNewYearDate(DatePicker date) {
        Calendar selectedDate = Calendar.getInstance();
        return selectedDate.get(Calendar.YEAR) - 1 == date.getYear() &&
                date.getMonth() == Calendar.JANUARY &&
                date.getDayOfMonth() == 1;
    }

    public void show() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(R.string.logged_in_warning);
        builder.setView(createMessageView());
        // Both buttons share one listener, which tells them apart by its which argument,
        // BUTTON_POSITIVE or BUTTON_NEGATIVE.
        builder.setPositiveButton(R.string.logged_in_confirm, listener);
        builder.setNegativeButton(R.string.logged_in_correct, listener);

        AlertDialog dialog = builder.create();
        dialog.show();

        // The buttons are fetched only after show(), because the dialog creates them when it is
        // shown. If either is null, the colouring is skipped.
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button correct = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (ok == null || correct == null) {
            return;
        }

        int buttonColor = ContextCompat.getColor(activity.getApplicationContext(), R.color.lipstick);
        ok.setTextColor(buttonColor);
        correct.setTextColor(buttonColor);
    }
}
