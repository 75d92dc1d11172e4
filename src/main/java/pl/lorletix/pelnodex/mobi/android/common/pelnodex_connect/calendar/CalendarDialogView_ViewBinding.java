/*
 * Wires a CalendarDialogView's two bound fields to views looked up in a source view, and sets them
 * back to null on unbind.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.calendar;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;

public class CalendarDialogView_ViewBinding implements Unbinder {
    private CalendarDialogView target;

    @UiThread
    public CalendarDialogView_ViewBinding(CalendarDialogView target, View source) {
        this.target = target;

        // Throws when the id is absent or the view is not of the given type; the quoted text names
        // the field in that error.
        target.calendarProgressBar = Utils.findRequiredViewAsType(source, R.id.calendarProgressBar, "field 'calendarProgressBar'", RelativeLayout.class);
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CalendarDialogView target = this.target;
        // target is set to null just below, so a second unbind fails here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.calendarProgressBar = null;
        target.contentFrame = null;
    }
}
