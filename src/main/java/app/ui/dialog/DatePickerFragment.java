/*
 * Shows a date picker that starts on a preset date or on today, and forwards the chosen date to a
 * single optional listener. setDate stores year, month and day before the dialog is created, and
 * onCreateDialog falls back to the current date when none was set. The dialog is built on a
 * context whose Resources retry getString when the format arguments do not match the string's
 * conversions.
 */
package app.ui.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.IllegalFormatConversionException;

import app.log2.CrashReporter;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public static final String DIALOG_TAG = "DatePickerDialog";

    private DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Month is zero-based as in Calendar, so January is 0; all three fields at zero mean no date
     * has been set.
     */
    private int year;
    private int month;
    private int day;

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // setDate never yields day 0, so all zeros occur only before any setDate call.
        if (year == 0 && month == 0 && day == 0) {
            final Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        ContextWrapper contextWrapper = new ContextWrapper(getActivity()) {
            private Resources customResources;

            @Override
            public Resources getResources() {
                Resources superResources = super.getResources();
                // Built once per wrapper and reused on later calls.
                if (customResources == null) {
                    customResources = new Resources(superResources.getAssets(), superResources.getDisplayMetrics(), superResources.getConfiguration()) {
                        @NonNull
                        @Override
                        public String getString(int id, Object... formatArgs)
                                throws NotFoundException {

                            try {
                                return super.getString(id, formatArgs);
                            } catch (IllegalFormatConversionException e) {
                                // Reports the mismatch without rethrowing, so the dialog still
                                // gets a formatted string.
                                CrashReporter.INSTANCE.logException(new IllegalStateException("Trying to fix!"));
                                String template = super.getString(id).replaceAll("%" + e.getConversion(), "%s");
                                return String.format(getConfiguration().locale, template, formatArgs);
                            }
                        }
                    };
                }
                return customResources;
            }
        };
        return new DatePickerDialog(contextWrapper, this, year, month, day);
    }

    /**
     * The dialog's own callback; it passes the picked date on unchanged, with the month still
     * zero-based.
     */
    public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
        if (dateSetListener != null) {
            dateSetListener.onDateSet(view, year, monthOfYear, dayOfMonth);
        }
    }

    public void setDate(long currentTime) {
        final Date date = new Date(currentTime);
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public void setOnDateSetListener(final DatePickerDialog.OnDateSetListener dateSetListener) {
        this.dateSetListener = dateSetListener;
    }

}
