/*
 * Holds display-ready text for one statistics period: a title, a formatted distance and a
 * formatted duration. It is built either from finished Spanned values or from a
 * PeriodStatisticsModel. In the second case the distance goes through the locale's NumberFormat
 * and the duration through formatTime. updateKilometers and updateTime repeat that formatting for
 * new raw values, and time inputs are in seconds.
 */
package app.obd.model;

import android.content.res.Resources;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;

import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

import pl.lorletix.libraries.connect.R;

public class StatisticsSummary {

    /**
     * These constants are 86400, 3600 and 60 seconds. formatTime uses them to split a duration
     * step by step.
     */
    public static final long secondsPerDay = TimeUnit.DAYS.toSeconds(1);
    public static final long secondsPerHour = TimeUnit.HOURS.toSeconds(1);
    public static final long secondsPerMinute = TimeUnit.MINUTES.toSeconds(1);

    private StatisticsPeriod period;
    private Spanned title;
    private Spanned kilometers;
    private Spanned time;

    public StatisticsSummary(StatisticsPeriod period, Spanned title, Spanned kilometers, Spanned time) {
        this.period = period;
        this.title = title;
        this.kilometers = kilometers;
        this.time = time;
    }

    /**
     * Divides by 1000 and then picks one of four format strings. Below 1000 the raw number is
     * used, so 750 passes 750, and negative input also takes this branch. An exact thousand passes
     * a long, so 3000 passes 3. Any other value passes the double to the precise or non-precise
     * format, depending on gtPrecise, so 2500 passes 2.5.
     */
    private String formatKilometers(int kilometers, boolean gtPrecise, Resources resources) {
        String result;
        double value = kilometers / 1000.0;
        if (value < 1) {
            result = String.format(resources.getString(R.string.statistics_thousand_format), kilometers);
        } else {
            // The cast comparison is true only when value has no fractional part, so exact
            // thousands reach a format that is given a long instead of a double.
            if (value == (long) value) {
                result = String.format(resources.getString(R.string.gamification_progress_level_thousand), (long) value);
            } else if (gtPrecise) {
                result = String.format(resources.getString(R.string.gamification_progress_level_thousand_precise), value);
            } else {
                result = String.format(resources.getString(R.string.statistics_thousand_no_precise), value);
            }
        }
        return result;
    }

    /**
     * Формат время в строку
     *
     * @param time      - время
     * @param resources - структура ресурсов
     * @return - строковое представление времени
     */
    public static Spanned formatTime(long time, Resources resources) {
        // Splits the seconds from the largest unit down. For example, 93780 gives 1 day and leaves
        // 7380, then 2 hours leaving 180, then 3 minutes. Each count is cast to short, so a day
        // count above 32767 wraps.
        short days = (short) (time / secondsPerDay);
        time -= days * secondsPerDay;
        short hours = (short) (time / secondsPerHour);
        time -= hours * secondsPerHour;
        short minutes = (short) (time / secondsPerMinute);
        String result;
        // Shows at most the two largest units. Days and hours appear when days > 0, with minutes
        // dropped. Hours and minutes appear when hours > 0. Otherwise only minutes appear, so 59
        // seconds shows as 0 minutes. The example 93780 yields days 1 and hours 2.
        if (days > 0) {
            result = resources.getString(R.string.statistics_time_format, days, "d ") + resources.getString(R.string.statistics_time_format, hours, "h");
            return Html.fromHtml(result);
        } else if (hours > 0) {
            result = resources.getString(R.string.statistics_time_format, hours, "h ") + resources.getString(R.string.statistics_time_format, minutes, "m");
            return Html.fromHtml(result);
        } else {
            return Html.fromHtml(resources.getString(R.string.statistics_time_format, minutes, "m"));
        }
    }

    public Spanned getKilometers() {
        return kilometers;
    }

    public Spanned getTime() {
        return time;
    }

    public Spanned getTitle() {
        return title;
    }

    public StatisticsPeriod getPeriod() {
        return period;
    }

    /**
     * Groups the raw count with the locale's NumberFormat before it goes into the format string;
     * for example, 12345 becomes "12,345" in an English locale. Unlike formatKilometers, it does
     * not divide by 1000.
     */
    public void updateKilometers(final int kilometers, final Resources resources) {
        this.kilometers = Html.fromHtml(String.format(resources.getString(R.string.statistics_thousand_format), NumberFormat.getInstance().format(kilometers)));
    }

    public void updateTime(final long time, final Resources resources) {
        this.time = formatTime(time, resources);
    }

    public void setTitle(Spanned title) {
        this.title = title;
    }

    public void setPeriod(final StatisticsPeriod period) {
        this.period = period;
    }

    /**
     * Formats the same way as updateKilometers and updateTime. The title is the period's string
     * resource wrapped in a SpannableString, with no HTML parsing. A model with a null period
     * throws NullPointerException at the title step.
     */
    public StatisticsSummary(PeriodStatisticsModel model, Resources resources) {
        this.period = model.getPeriod();
        this.kilometers = Html.fromHtml(String.format(resources.getString(R.string.statistics_thousand_format), NumberFormat.getInstance().format(model.getKilometers())));
        this.time = formatTime(model.getTime(), resources);
        this.title = new SpannableString(resources.getString(this.period.getTitleStringId()));
    }
}
