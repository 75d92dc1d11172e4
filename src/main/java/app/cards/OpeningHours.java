/*
 * Turns a service station's weekly opening hours into styled text for a card: one row per day, a
 * status pair for today, and a phrase naming the next opening. Every "now" comes from the server
 * calendar through currentCalendar. Days are matched by lowercase English names: dayNamesByNumber
 * maps Calendar.DAY_OF_WEEK numbers to those names, and the names map on to string resources.
 * buildTodayStatus finds today's entry and decides whether the station is open from its from/to
 * times. If open, it builds an open label with a closing countdown; if closed, a closed label with
 * describeNextOpening. Sunday counts as open only while isScheduleActive holds.
 */
package app.cards;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.util.Pair;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.charging.model.DayOpeningHours;
import app.charging.model.ServiceStation;
import app.device.Clock2;
import app.device.TextHelper;

import pl.lorletix.libraries.actions.utils.fonts.FontsTypefaceSpan;
import pl.lorletix.libraries.poicards.R;

public class OpeningHours {

  /**
   * Keys follow Calendar.DAY_OF_WEEK numbering, so 1 is Sunday and 7 is Saturday. The names must
   * equal DayOpeningHours.getDayOfWeek values exactly, because every lookup uses equals.
   */
  public static Map<Integer, String> dayNamesByNumber = new HashMap<>();
  /**
   * Every day name in the data must be one of these seven keys, because the looked-up value is
   * unboxed into an int resource id.
   */
  public static Map<String, Integer> dayTitleResIds = new HashMap<>();
  /**
   * A day name missing here surfaces as a NullPointerException in describeNextOpening, which
   * catches it and falls back to no_data_available.
   */
  public static Map<String, Integer> openInResIds = new HashMap<>();

  static {
    dayNamesByNumber.put(1, "sunday");
    dayNamesByNumber.put(2, "monday");
    dayNamesByNumber.put(3, "tuesday");
    dayNamesByNumber.put(4, "wednesday");
    dayNamesByNumber.put(5, "thursday");
    dayNamesByNumber.put(6, "friday");
    dayNamesByNumber.put(7, "saturday");

    dayTitleResIds.put("sunday", R.string.sunday);
    dayTitleResIds.put("monday", R.string.monday);
    dayTitleResIds.put("tuesday", R.string.tuesday);
    dayTitleResIds.put("wednesday", R.string.wednesday);
    dayTitleResIds.put("thursday", R.string.thursday);
    dayTitleResIds.put("friday", R.string.friday);
    dayTitleResIds.put("saturday", R.string.saturday);

    openInResIds.put("sunday", R.string.open_in_sunday);
    openInResIds.put("monday", R.string.open_in_monday);
    openInResIds.put("tuesday", R.string.open_in_tuesday);
    openInResIds.put("wednesday", R.string.open_in_wednesday);
    openInResIds.put("thursday", R.string.open_in_thursday);
    openInResIds.put("friday", R.string.open_in_friday);
    openInResIds.put("saturday", R.string.open_in_saturday);
  }

  /**
   * The whole close_day_text string is spanned with medium sans-serif at popup_text_open_close
   * size in the lipstick color.
   */
  private static CharSequence buildClosedDayLabel(Context context) {
    Typeface openCloseTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    int openTextSize = (int) context.getResources().getDimension(R.dimen.popup_text_open_close);

    int closingColor = context.getResources().getColor(R.color.lipstick);
    return TextHelper.spanBuilder(context.getString(R.string.close_day_text))
        .addTypeface(new FontsTypefaceSpan("", openCloseTypeface, openTextSize, closingColor),
            context.getString(R.string.close_day_text))
        .build();
  }

  /**
   * @param to może być null, co oznacza otwarte 24/7
   */
  private static Pair<CharSequence, CharSequence> buildOpenStatusText(final Calendar now,
      final Calendar to, final Context context) {
    // The first element is the open_day_text label, colored by how soon the station closes; the
    // second is the plain status text.
    String statusText;
    int color;
    final Typeface openCloseTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    final int openTextSize = (int) context.getResources().getDimension(R.dimen.popup_text_open_close);
    if (to != null) {
      // Minutes to closing are computed from whole-second timestamps and then truncated by integer
      // division; for example, 08:00 to 09:47 gives 107.
      int resultToShow = (int) ((to.getTimeInMillis() / 1000 - now.getTimeInMillis() / 1000) / 60);
      // Anything under ten minutes, including zero or a negative gap, is shown in yellow as
      // close_in_moment.
      if (resultToShow < 10) {
        color = context.getResources().getColor(R.color.yellow_open);
        statusText = context.getString(R.string.close_in_moment);
      } else {
        color = context.getResources().getColor(R.color.green_open);
        if ((resultToShow >= 60) && (resultToShow < 120)) {
        statusText = context.getString(R.string.close_in) + " " + resultToShow / 60 + " " +
              context.getString(R.string.hour_text);
        } else if ((resultToShow >= 120) && (resultToShow < 300)) {
          statusText = context.getString(R.string.close_in) + " " + resultToShow / 60 + " " +
              context.getString(R.string.hours_text);

        } else if (resultToShow >= 300) {

          statusText = context.getString(R.string.close_in) + " " + resultToShow / 60 + " " +
              context.getString(R.string.hours_text2);

        } else {
          statusText =
              context.getString(R.string.close_in) + " " + resultToShow / 10 * 10 + " " +
                  context
                      .getString(R.string.minutes_text);
        }
        // At 120 minutes or more the text becomes open_to plus the closing time in HH:mm for the
        // default locale, so a 22:00 close reads as open_to 22:00.
        if (resultToShow >= 120) {
          final SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
          Date date = new Date(to.getTimeInMillis());
          statusText = context.getString(R.string.open_to) + " " + formatter.format((date));
        } else {
          // From 61 to 119 minutes the text shows hours and leftover minutes, so 107 gives "1h
          // 47min". Exactly 60, and 10 to 59, are rounded down to tens instead: 47 gives "40min"
          // and 60 gives "60min".
          if ((resultToShow > 60) && (resultToShow < 120)) {
            statusText = context.getString(R.string.close_in) + " " + resultToShow / 60 + "h " +
                resultToShow
                    % 60 + "min";
          } else {
            statusText = context.getString(R.string.close_in) + " " + resultToShow / 10 * 10
                + "min";
          }
        }
      }
    } else {
      // A null end time means the station is open all day, shown in green with all_day_text.
      color = context.getResources().getColor(R.color.green_open);
      statusText = context.getString(R.string.all_day_text);
    }

    // Only this label carries a span; the status text is returned unstyled.
    Spannable openCloseSpan =
        TextHelper.spanBuilder(context.getString(R.string.open_day_text))
            .addTypeface(new FontsTypefaceSpan("", openCloseTypeface, openTextSize, color),
                context.getString(R.string.open_day_text))
            .build();

    return new Pair<>(openCloseSpan, statusText);
  }


  /**
   * An empty list gives false. Otherwise the result is true as soon as one day is all-day or has a
   * non-empty from time.
   */
  public static boolean hasOpeningHours(final ServiceStation model) {
    List<DayOpeningHours> openingHours = model.getOpeningHours();
    if (openingHours.isEmpty()) {
      return false;
    }
    for (DayOpeningHours day : openingHours) {
      if (day.isAllDay() || (!day.isAllDay() && day.getFrom() != null && !day.getFrom()
          .isEmpty())) {
        return true;
      }

    }

    return false;
  }

  /**
   * A null type means the schedule is inactive and ALWAYS means it is active. Otherwise it is
   * active only when the nearest future shopping Sunday is less than seven days away.
   */
  public static boolean isScheduleActive(final ServiceStation serviceStation) {
    if (serviceStation.getShoppingSundayOpenType() == null) {
      return false;
    }
    if (serviceStation.getShoppingSundayOpenType().equals("ALWAYS")) {
      return true;
    }

    Calendar now = currentCalendar();

    // With no future shopping Sunday this difference is Long.MAX_VALUE minus now, which is far
    // above the limit, so the result is false.
    long toNextDay = nearestFutureTime(serviceStation) - now.getTimeInMillis();

    // The last factor is a long, so the product, 604,800,000 ms, is computed in long arithmetic.
    return toNextDay < 7 * 24 * 3600 * 1000L;
  }

  /**
   * Every time comparison in this class reads the current time through here.
   */
  public static Calendar currentCalendar() {
    return Clock2.getServerCalendar();
  }

  /**
   * Builds one title/hours pair per opening-hours entry, in list order. The cases are tried in a
   * fixed order: Sunday while the schedule is inactive, then all-day, then a non-empty from time,
   * then closed. Today's row is highlighted with medium sans-serif in textColor, except in the
   * inactive-Sunday case.
   */
  public static List<Pair<CharSequence, CharSequence>> buildDayRows(final ServiceStation model,
      final @ColorInt int textColor, Context context) {
    Typeface dayTitleTypeface;
    Spannable dayTitleSpan;
    Typeface dayHoursTypeface;
    int dayTextSize;
    Spannable dayHoursSpan;

    int closingColor;
    List<Pair<CharSequence, CharSequence>> result = new ArrayList<>();


    for (DayOpeningHours day : model.getOpeningHours()) {
      // This test comes before isAllDay, so a Sunday with stored hours, or even all-day, still
      // shows closed in lipstick unless the schedule is active.
      if (day.getDayOfWeek().equals("sunday") && !isScheduleActive(model)) {
        String dayTitle = context.getString(dayTitleResIds.get(day.getDayOfWeek()));
        dayTitleTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
        int dayTextColor = context.getResources().getColor(R.color.lipstick);
        int dayTitleTextSize =
            (int) context.getResources().getDimension(R.dimen.popup_text_open_close);
        dayTitleSpan = TextHelper.spanBuilder(dayTitle).build();
        dayHoursSpan = TextHelper.spanBuilder(context.getString(R.string.close_day_text))
            .addTypeface(new FontsTypefaceSpan("", dayTitleTypeface, dayTitleTextSize, dayTextColor)
                , context.getString(R.string.close_day_text))
            .build();
      } else if (day.isAllDay()) {
        String dayTitle = context.getString(dayTitleResIds.get(day.getDayOfWeek()));
        dayHoursTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        int openTextSize =
            (int) context.getResources().getDimension(R.dimen.popup_text_open_close);
        TextHelper.SpanBuilder dayTitleSpanBuilder = TextHelper.spanBuilder(dayTitle);
        TextHelper.SpanBuilder dayHoursSpanBuilder =
            TextHelper.spanBuilder(context.getString(R.string.all_day_text));

        // Only today's row gets typeface spans; other all-day rows keep the default styling.
        if (isToday(day)) {
          dayHoursSpanBuilder = dayHoursSpanBuilder.addTypeface(
              new FontsTypefaceSpan("", dayHoursTypeface, openTextSize, textColor),
              context.getString(R.string.all_day_text));
          dayTitleSpanBuilder = dayTitleSpanBuilder
              .addTypeface(new FontsTypefaceSpan("", dayHoursTypeface, openTextSize, textColor),
                  dayTitle
              );
        }
        dayTitleSpan = dayTitleSpanBuilder.build();
        dayHoursSpan = dayHoursSpanBuilder.build();
      } else if (day.getFrom() != null && !day.getFrom().isEmpty()) {
        String dayTitle = context.getString(dayTitleResIds.get(day.getDayOfWeek()));
        dayTitleTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        dayTextSize = (int) context.getResources().getDimension(R.dimen.popup_text_open_close);
        TextHelper.SpanBuilder dayTitleSpanBuilder;
        dayTitleSpanBuilder = TextHelper.spanBuilder(dayTitle);
        TextHelper.SpanBuilder dayHoursSpanBuilder =
            TextHelper.spanBuilder(day.getFrom() + " - " + day.getTo());
        // Both title and hours are emphasised only for today; the hours text is the raw from and
        // to strings joined by " - ".
        if (isToday(day)) {
          dayTitleSpanBuilder = dayTitleSpanBuilder
              .addTypeface(new FontsTypefaceSpan("", dayTitleTypeface, dayTextSize, textColor),
                  dayTitle);
          dayHoursSpanBuilder = dayHoursSpanBuilder
              .addTypeface(new FontsTypefaceSpan("", dayTitleTypeface, dayTextSize, textColor),
                  day.getFrom() + " - "
                      + day.getTo());
        }

        dayTitleSpan = dayTitleSpanBuilder.build();
        dayHoursSpan = dayHoursSpanBuilder.build();
      } else {
        String dayTitle = context.getString(dayTitleResIds.get(day.getDayOfWeek()));
        closingColor = context.getResources().getColor(R.color.lipstick);
        // The closed text is always lipstick, but it switches to the medium weight only on today's
        // row.
        if (isToday(day)) {
          dayTitleTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        } else {
          dayTitleTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
        }
        dayTextSize = (int) context.getResources().getDimension(R.dimen.popup_text_open_close);
        TextHelper.SpanBuilder dayTitleSpanBuilder = TextHelper.spanBuilder(dayTitle);
        TextHelper.SpanBuilder dayHoursSpanBuilder =
            TextHelper.spanBuilder(context.getString(R.string.close_day_text))
                .addTypeface(
                    new FontsTypefaceSpan("", dayTitleTypeface, dayTextSize,
                        closingColor),
                    context.getString(R.string.close_day_text));
        // The title takes textColor only for today, while the hours span keeps the lipstick color.
        if (isToday(day)) {
          dayTitleSpanBuilder = dayTitleSpanBuilder
              .addTypeface(new FontsTypefaceSpan("", dayTitleTypeface, dayTextSize,
                      textColor),
                  dayTitle
              );

        }
        dayTitleSpan = dayTitleSpanBuilder.build();
        dayHoursSpan = dayHoursSpanBuilder.build();
      }
      result.add(new Pair<CharSequence, CharSequence>(dayTitleSpan, dayHoursSpan));
    }

    return result;
  }

  /**
   * Returns the smallest shopping-Sunday timestamp strictly after now, or Long.MAX_VALUE when
   * there is none. For example, [a past time, now+3d, now+10d] gives now+3d.
   */
  private static long nearestFutureTime(ServiceStation serviceStation) {
    Calendar now = currentCalendar();
    long result = Long.MAX_VALUE;
    for (Long ts : serviceStation.getShoppingSundays()) {
      if (now.getTimeInMillis() < ts && ts < result) {
        result = ts;
      }
    }
    return result;
  }

  /**
   * currentResolvingDay is a Calendar.DAY_OF_WEEK number. The forward search relies on list order,
   * with Sunday expected last and Saturday second to last.
   */
  public static String describeNextOpening(final int currentResolvingDay,
      final ServiceStation serviceStation, final Context context) {
    boolean foundToday = false;
    boolean afterTodayOpening = false;
    DayOpeningHours nearest = null;
    List<DayOpeningHours> openingHours = serviceStation.getOpeningHours();
    int position = 0;
    // Finds today's index and whether today's opening is still ahead, comparing hours only. At
    // 08:30 with from "08:00", 8 <= 8 gives true.
    for (DayOpeningHours day : openingHours) {
      String dayOfWeek = day.getDayOfWeek();
      if (dayNamesByNumber.get(currentResolvingDay).equals(dayOfWeek)) {
        position = openingHours.indexOf(day);
        foundToday = true;
        int currentHour = currentCalendar().get(Calendar.HOUR_OF_DAY);
        String from = day.getFrom();
        // a closed day has no opening hour, so the search starts from the following day
        if (from != null && !from.isEmpty()) {
          int requestedHour = Integer.parseInt(from.split(":")[0]);
          afterTodayOpening = currentHour <= requestedHour;
        }
        break;
      }

    }

    // The forward scan starts at today if its opening is still ahead, otherwise at the next entry.
    // It skips closed entries, and Sunday while the schedule is inactive. When today is Saturday
    // and its opening has passed, the scan is skipped.
    if ((!openingHours.isEmpty() && foundToday)) {
      if (afterTodayOpening || !openingHours.get(position).getDayOfWeek().equals("saturday")) {
        int startCheckPosition = afterTodayOpening ? position : position + 1;
        for (int i = startCheckPosition; i <= openingHours.size() - 1; i++) {
          if ((openingHours.get(i).isAllDay() || (openingHours.get(i).getFrom() != null && !openingHours.get(i).getFrom().isEmpty()))
              && !(openingHours.get(i).getDayOfWeek().equals("sunday") && !isScheduleActive(serviceStation))) {
            nearest = openingHours.get(i);
            break;
          }

        }
      }
      // When today is second to last and the last entry is an active Sunday, the result is today
      // if its opening is still ahead, otherwise Sunday, overriding the scan.
      if (position == openingHours.size() - 2) {
        DayOpeningHours sunday = openingHours.get(openingHours.size() - 1);
        if (sunday.getDayOfWeek().equals("sunday") && isScheduleActive(serviceStation)) {
          nearest = afterTodayOpening ? openingHours.get(position)
              : openingHours.get(openingHours.size() - 1);
        }
      }
    } else if (!foundToday) {
      // With no entry for today, day numbers are scanned from currentResolvingDay up to 7
      // (Saturday). Sunday is reached only when the scan starts at 1, and the Sunday schedule is
      // not consulted here.
      for (int i = currentResolvingDay; i <= 7 && nearest == null; i++) {
        for (int ii = 0; ii < openingHours.size(); ii++) {
          String dayOfWeek = openingHours.get(ii).getDayOfWeek();
          if (dayNamesByNumber.get(i).equals(dayOfWeek) && (openingHours.get(ii).isAllDay()
              || (openingHours.get(ii).getFrom() != null && !openingHours.get(ii).getFrom().isEmpty()))) {
            nearest =  openingHours.get(ii);
            break;
          }
        }
      }
    }

    // This fallback takes the first open entry in list order, which effectively wraps into the
    // following week; it also ignores the Sunday schedule.
    if (nearest == null) {
      for (DayOpeningHours day : openingHours) {
        if (day.isAllDay() || (day.getFrom() != null && !day.getFrom().isEmpty())){
          nearest = day;
          break;
        }

      }
    }

    if (nearest == null) {
      return context.getResources().getString(R.string.no_data_available);
    }
    // An all-day entry with a null from time yields only the day phrase, without in_hour.
    String hoursToShow = nearest.getFrom();
    try {
      String nextDay = context.getResources().getString(openInResIds.get(nearest.getDayOfWeek()));
      if (hoursToShow != null) {
        nextDay = nextDay + " " + context.getString(R.string.in_hour) + " " + hoursToShow;
      }
      return nextDay;
    } catch (NullPointerException e) {
      return context.getResources().getString(R.string.no_data_available);
    }
  }

  @Nullable
  public static Pair<CharSequence, CharSequence> buildTodayStatus(
      final ServiceStation serviceStation, final Context context) {

    if (serviceStation == null) {
      return null;
    }
    Calendar currentTime = currentCalendar();
    // DAY_OF_WEEK is 1 to 7 and is turned into a day name through dayNamesByNumber.
    int currentDay = currentTime.get(Calendar.DAY_OF_WEEK);
    Pair<CharSequence, CharSequence> row = null;
    String from;
    String to;
    for (DayOpeningHours day : serviceStation.getOpeningHours()) {
      String dayOfWeek = day.getDayOfWeek();
      if ((dayNamesByNumber.get(currentDay).equals(dayOfWeek))) {
        if (day.isAllDay()) {
          row = buildOpenStatusText(currentTime, null, context);
        } else {
          from = day.getFrom();
          to = day.getTo();

          // A missing from or to time returns at once as closed, paired with the next opening.
          if (from == null || to == null) {
            return new Pair<CharSequence, CharSequence>(buildClosedDayLabel(context),
                describeNextOpening(currentDay, serviceStation, context));
          }

          int fromHour, toHour, fromMinute, toMinute;
          // The times must contain a colon with numeric parts on both sides. Any other format
          // throws NumberFormatException, which is not caught here.
          fromHour = Integer.parseInt(from.split(":")[0]);
          toHour = Integer.parseInt(to.split(":")[0]);
          fromMinute = Integer.parseInt(from.split(":")[1]);
          toMinute = Integer.parseInt(to.split(":")[1]);

          // Start and end are set on today's date at the given hour and minute, with the remaining
          // fields taken from the calendar returned.
          Calendar start = currentCalendar();
          start.set(Calendar.MINUTE, fromMinute);
          start.set(Calendar.HOUR_OF_DAY, fromHour);
          Calendar end = currentCalendar();
          end.set(Calendar.MINUTE, toMinute);
          end.set(Calendar.HOUR_OF_DAY, toHour);

          // An end at or before the start is moved to the next day. So 22:00-06:00 ends at 06:00
          // tomorrow, and 00:00-00:00 becomes a full 24-hour window.
          if (start.getTimeInMillis() >= end.getTimeInMillis()) {
            end.add(Calendar.DAY_OF_MONTH, 1);
          }


          // The station counts as open only strictly between start and end; otherwise the row
          // falls back to closed with the next opening.
          if (start.getTimeInMillis() < currentTime.getTimeInMillis()
              && currentTime.getTimeInMillis() < end.getTimeInMillis()) {
            row = buildOpenStatusText(currentTime, end, context);
          } else {
            row = new Pair<CharSequence, CharSequence>(buildClosedDayLabel(context),
                describeNextOpening(currentDay, serviceStation, context));
          }
        }
      }
    }

    // Having no entry for today also gives the closed label plus the next opening.
    if (row == null) {
      row = new Pair<CharSequence, CharSequence>(buildClosedDayLabel(context),
          describeNextOpening(currentDay, serviceStation, context));
    }
    return row;
  }

  /**
   * Compares the entry's day name with today's name, taken from the server calendar.
   */
  public static boolean isToday(DayOpeningHours day) {
    Calendar currentTime = currentCalendar();
    int currentDay = currentTime.get(Calendar.DAY_OF_WEEK);
    return day.getDayOfWeek().equals(dayNamesByNumber.get(currentDay));
  }
}
