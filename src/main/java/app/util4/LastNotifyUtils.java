/*
 * Fills two labels with how long ago a notification happened, measured against the server clock in
 * milliseconds.
 */
package app.util4;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.device.Clock2;
import pl.lorletix.pelnodex.mobi.android.core.R;

public final class LastNotifyUtils {

  public static final String COORDS_EXTRA_KEY = "ex_coords";

  public static void updateLastNotifyLabel(Context context, long lastNotify, TextView lastNotifyViewValue, TextView lastNotifyViewText) {
    long lastNotifyTime = (Clock2.getServerTime() - lastNotify) / 1000L;

    // Only ages from 0 to 240 minutes are shown; outside that range, including a time in the
    // future, both views are left unchanged.
    if (lastNotifyTime >= 0 && lastNotifyTime <= 240 * 60) {
      lastNotifyViewValue.setVisibility(View.GONE);

      int time = (int) (lastNotifyTime / 60L);
      // Minutes round down and are raised to at least 1; example: 30 s gives 1, and 61 min 40 s
      // gives 61, which takes the hour text.
      time = time < 1 ? 1 : time;

      String resultString = "";

      // Above 60 minutes only the hour text shows and the number view stays gone.
      if (time > 60) {
        resultString = context.getString(R.string.alert_hour_ago);
      } else {
        lastNotifyViewValue.setText(String.valueOf(time));
        resultString = context.getString(R.string.alert_minutes_ago);

        lastNotifyViewValue.setVisibility(View.VISIBLE);
      }

      lastNotifyViewText.setText(resultString);
      lastNotifyViewText.setVisibility(View.VISIBLE);
    }
  }

}
