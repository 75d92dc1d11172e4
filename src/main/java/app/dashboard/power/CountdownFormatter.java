/*
 * Static helpers that turn numbers and times into dashboard text: thousands-grouped integers, a
 * ranking label with scaled spans, and day/hour/minute or hour/minute countdowns styled with a
 * Lato font. The week countdown feeds millisUntilWeekEnd into the same split that formatDuration
 * uses, while formatCountdown measures against Clock2 server time. Unit labels come from the
 * application context, but fonts and sizes come from the passed context. Two non-formatting
 * helpers sit here too: four-character chunking and switching the dashboard ViewPager to a tab by
 * tag.
 */
package app.dashboard.power;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import pl.lorletix.libraries.actions.utils.fonts.FontsTypefaceSpan;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.device.Clock2;
import app.device.TextHelper;
import app.coupon.base.TabbedFragment;

public final class CountdownFormatter {

    private CountdownFormatter() {
    }

    public static long millisUntilWeekEnd() {
        Calendar dateNow = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        // Setting DAY_OF_WEEK stays within the current week, whose start follows the locale's
        // first day of week; adding one day then reaches the next Monday, at midnight after the
        // fields below are cleared.
        endTime.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        endTime.add(Calendar.DATE, 1);
        endTime.set(Calendar.HOUR_OF_DAY, 0);
        endTime.set(Calendar.MINUTE, 0);
        endTime.set(Calendar.SECOND, 0);
        endTime.set(Calendar.MILLISECOND, 0);
        long timeDiff = endTime.getTimeInMillis() - dateNow.getTimeInMillis();
        // In a Sunday-first week that Sunday is at or before now, so the Monday can be in the past
        // and one week (604,800,000 ms, within int range) is added. Example: Wednesday 10:00 in a
        // Monday-first week gives Monday 00:00, 4 days 14 hours ahead.
        if (timeDiff < 0) {
            timeDiff += 1000 * 60 * 60 * 24 * 7;
        }
        return timeDiff;
    }

    // Splits the text into groups of four characters separated by spaces
    public static String shortenText(String text) {
        // Limit -1 joins every chunk, so the output is never truncated: "abcdefghij" becomes "abcd
        // efgh ij".
        return CollectionsKt.joinToString(StringsKt.chunked(text, 4), " ", "", "", -1, "...", null);
    }

    public static void selectTab(Activity context, TabbedFragment viewPagerDashboardFragment, String TAG) {
        // The tab position is the index of TAG in the key order of getTabClasses(), so that order
        // must match the pager's page order; an unknown tag gives -1.
        List<String> tags = new ArrayList<>(viewPagerDashboardFragment.getTabClasses().keySet());
        int pos = tags.indexOf(TAG);
        ViewPager viewPager = (ViewPager) context.findViewById(R.id.fragment_viewpager);
        viewPager.setCurrentItem(pos);
    }

    public static String formatNumber(int scoreCARD) {
        String number = "";
        String after = "";
        // Grouping works on the decimal string, splitting off up to two three-digit blocks from
        // the right; the single-pass loop holds all the steps.
        String out = "" + scoreCARD;

        for (int i = 0; i < 1; i++) {
            String a = "";
            if (out.length() <= 3) {
                a = out;
            }
            // Example 1234567: this step takes " 567" and leaves "1234", the next takes " 234" and
            // leaves "1", giving "1 234 567"; 12345 gives "12 345" and 999 stays "999".
            if (out.length() > 3) {
                after = " " + out.substring(out.length() - 3);
                a = out.substring(0, out.length() - 3);
            }
            // Only two blocks are split off, so ten or more digits keep the leading digits
            // together: 1234567890 gives "1234 567 890".
            if (out.length() > 6) {
                after = " " + a.substring(a.length() - 3) + after;
                a = a.substring(0, a.length() - 3);
            }
            number = a + after;
        }
        return number;
    }

    public static SpannableString rankingText(Context context, int userPos, int maxList) {
        SpannableString spannableString = null;

        String before = context.getString(pl.lorletix.pelnodex.mobi.android.dashboard.R.string.above_) + " ";
        String after = " " + context.getString(pl.lorletix.pelnodex.mobi.android.dashboard.R.string._place_) + " ";
        String rankingPlace = " " + context.getString(R.string.dashboard_ranking_place) + " ";

        String rankingPosStr = formatNumber(maxList);
        String userScoreStr = formatNumber(userPos);

        // Past the listed range the label shows the list size, not the user's position: userPos
        // 250 with maxList 100 shows the "above" text, "100", then the place text.
        if (userPos > maxList) {
            spannableString = new SpannableString(before + rankingPosStr + after);
            // Span ranges follow the concatenated pieces end to end, each starting where the
            // previous ended: words at 0.9x, the number at 1.1x. The labels carry their own spaces
            // so plain lengths give the offsets.
            spannableString.setSpan(new RelativeSizeSpan(0.9f),
                    0, before.length(), 0);
            spannableString.setSpan(new RelativeSizeSpan(1.1f),
                    before.length(), before.length() + rankingPosStr.length(), 0);
            spannableString.setSpan(new RelativeSizeSpan(0.9f),
                    before.length() + rankingPosStr.length(), before.length() + rankingPosStr.length() + after.length(), 0);
        } else if (userPos <= maxList) {
            spannableString = new SpannableString(userScoreStr + rankingPlace);
            spannableString.setSpan(new RelativeSizeSpan(1.1f),
                    0, userScoreStr.length(), 0);
            spannableString.setSpan(new RelativeSizeSpan(0.9f),
                    userScoreStr.length(), userScoreStr.length() + rankingPlace.length(), 0);
        }
        return spannableString;
    }

    public static Spannable formatDuration(Context context, long millis) {
        String dayUnit = App.getContext().getResources().getString(R.string.day_unit);
        String hourUnit = App.getContext().getResources().getString(R.string.hour_unit);
        String minUnit = App.getContext().getResources().getString(R.string.min_unit);

        // Hours and minutes are remainders: 93,780,000 ms gives toDays 1; toHours 26, so hour 2;
        // toMinutes 1563 minus 26*60, so minute 3.
        int day = (int) TimeUnit.MILLISECONDS.toDays(millis);
        long hour = TimeUnit.MILLISECONDS.toHours(millis) - (day * 24);
        long minute = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.MILLISECONDS.toHours(millis) * 60;
        String textAll = day + dayUnit + " " + hour + hourUnit + " " + minute + minUnit;

        Typeface lato_font = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Light.ttf");
        float date_text_size = context.getResources().getDimension(R.dimen.evlanor_school_date_text_size);

        return TextHelper.spanBuilder(textAll)
                .addTypeface(new FontsTypefaceSpan("", lato_font, date_text_size, 0), dayUnit)
                .addTypeface(new FontsTypefaceSpan("", lato_font, date_text_size, 0), hourUnit)
                .addTypeface(new FontsTypefaceSpan("", lato_font, date_text_size, 0), minUnit)
                .build();
    }

    public static Spannable formatWeekLeft(Context context) {
        String dayUnit = App.getContext().getResources().getString(R.string.day_unit);
        String hourUnit = App.getContext().getResources().getString(R.string.hour_unit);
        String minUnit = App.getContext().getResources().getString(R.string.min_unit);

        // Same split as formatDuration, fed by the device clock through millisUntilWeekEnd.
        long millis = millisUntilWeekEnd();
        int day = (int) TimeUnit.MILLISECONDS.toDays(millis);
        long hour = TimeUnit.MILLISECONDS.toHours(millis) - (day * 24);
        long minute = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.MILLISECONDS.toHours(millis) * 60;
        String textAll = day + dayUnit + " " + hour + hourUnit + " " + minute + minUnit;

        Typeface lato_font = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Light.ttf");
        float date_text_size = context.getResources().getDimension(R.dimen.evlanor_school_date_text_size);

        return TextHelper.spanBuilder(textAll)
                .addTypeface(new FontsTypefaceSpan("", lato_font, date_text_size, 0), dayUnit)
                .addTypeface(new FontsTypefaceSpan("", lato_font, date_text_size, 0), hourUnit)
                .addTypeface(new FontsTypefaceSpan("", lato_font, date_text_size, 0), minUnit)
                .build();
    }

    public static Spannable formatCountdown(Context context, long dateEnd) {
        String hourUnit = App.getContext().getResources().getString(R.string.hour_unit);
        String minUnit = App.getContext().getResources().getString(R.string.min_unit);

        // Clamped at zero so an end time already passed on the server clock shows zeros instead of
        // negatives.
        long millis = Math.max(0L, dateEnd - Clock2.getServerTime());
        // Hours are not folded into days, so 30 hours shows as 30; both values are padded to at
        // least two digits, e.g. 3,900,000 ms gives "01" and "05".
        long hour = TimeUnit.MILLISECONDS.toHours(millis);
        long minute = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.MILLISECONDS.toHours(millis) * 60;
        String hourText = hour < 10 ? "0" + hour : "" + hour;
        String minuteText = minute < 10 ? "0" + minute : "" + minute;
        String textAll = hourText + hourUnit + " " + minuteText + minUnit;

        Typeface lato_font = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
        float date_text_size = context.getResources().getDimension(R.dimen.evlanor_coupon_date_text_size);

        return TextHelper.spanBuilder(textAll)
                .addTypeface(new FontsTypefaceSpan("", lato_font, date_text_size, 0), hourUnit)
                .addTypeface(new FontsTypefaceSpan("", lato_font, date_text_size, 0), minUnit)
                .build();
    }
}
