/*
 * Callback interface receiving the selected date, never null.
 */
package calendarview.dates;

import androidx.annotation.NonNull;

import java.util.Date;

public interface DateSelectionListener {
    void onDateSelected(@NonNull Date selectedDate);
}
