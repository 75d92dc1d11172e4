/*
 * Single-method hook that receives a non-null DayView to alter.
 */
package calendarview.decorator;

import com.samsistemas.calendarview.widget.DayView;

import androidx.annotation.NonNull;

public interface DayViewDecorator {
    void decorate(@NonNull DayView dayView);
}
