/*
 * Measures how long the user spends in each ActivityType and sends the totals, plus queued feature
 * clicks, to the server as report events. All state is static, so it outlives each receiver
 * instance. resetStats builds one timer per type. Each "activity_type" broadcast closes the
 * running interval and switches the current timer, and "activity_send" closes the interval and
 * sends. After clearStats the timers are null, and only feature clicks are still recorded until
 * resetStats runs again.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.activitystats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Queue;

import pl.lorletix.pelnodex.mobi.android.common.services.activitystats.data.StatsInitializer;
import app.gps.model.CheckWorkTimeEvent;
import app.gps.model.ClickStatistics;
import app.gps.model.FeatureClickEvent;
import app.message.DelayedMsgTypeMessage;
import app.message.ReportEventRequestMessage;
import app.network.downloader.RequestSender2;
import app.roadservice.model.FeatureId;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

/**
 * Statystyki aktywnosci uzytkownika w aplikacji. Pozwalaja
 * na tworzenie obiektow przekazywanych serwerowi.
 */

public class ActivityStatsAlarmReceiver extends BroadcastReceiver {

    /**
     * The timer that gets the elapsed seconds at the next switch or send. While it is null, that
     * time is dropped.
     */
    private static ActivityTimer currentTimer = null;
    private static LinkedHashMap<ActivityType, ActivityTimer> activityTimers;
    private static Queue<FeatureClickEvent> featureClickEvents;
    /**
     * Wall-clock seconds at which the running interval began.
     */
    private static long lastSwitchTime = currentTimeSeconds();

    /**
     * This method tries to create statistics
     * timers.
     */
    public static void resetStats() {
        // The map is replaced with fresh timers for every type. An existing click queue is kept,
        // so clicks queued before a reset are still sent.
        activityTimers = new LinkedHashMap<>();
        if (featureClickEvents == null) {
            featureClickEvents = new LinkedList<>();
        }
        new StatsInitializer().initialize();
        for (ActivityType entry : ActivityType.values()) {
            AppLog.debug("ActivityStatsAlarmReceiver " + entry);
            activityTimers.put(entry, new ActivityTimer());
        }
        // Starts the first interval now, so time before the reset is not counted.
        lastSwitchTime = currentTimeSeconds();
    }

    public ActivityStatsAlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras;
        if ((intent != null && (extras = intent.getExtras()) != null)) {
            if (extras.containsKey("activity_type") || extras.containsKey("activity_send")) {
                AppLog.debug("ActivityStatsAlarmReceiver ActivityStats");
                ActivityType type = ActivityType.fromValue(extras.getInt("activity_type", 0));
                boolean send = extras.getBoolean("activity_send", false);
                // An UNKNOWN type is skipped, but a send flag in the same broadcast is still
                // handled. When both keys are present, the switch happens first, so its interval
                // is closed before the totals are sent.
                if (type != ActivityType.UNKNOWN) {
                    registerActivity(type);
                }
                if (send) {
                    accumulateWorkTime();
                    sendStatistics();
                }
            } else if (extras.containsKey("feat_clk_actv_data")) {
                String data = extras.getString("feat_clk_actv_data");
                FeatureId type = FeatureId.valueOf(extras.getInt("feat_tpe", -1));
                FeatureClickEvent event = new FeatureClickEvent(type, data);
                AppLog.debug("ActivityStatsAlarmReceiver ActivityFeaturerClick " + type.toString() + " " + data);
                // Clicks are queued even while the timers are null. Events whose type has the int
                // value -1 are dropped.
                if (type.toInt() != -1) {
                    if (featureClickEvents == null) {
                        featureClickEvents = new LinkedList<>();
                    }
                    featureClickEvents.add(event);
                }
            }
        }
    }

    /**
     * Adds the seconds since lastSwitchTime to the current timer and starts a new interval.
     * Example: lastSwitchTime 1000 and a current time of 1090 add 90 s, while a negative gap adds
     * 0. Does nothing while the timers are null.
     */
    private void accumulateWorkTime() {
        if (activityTimers != null) {
            long diff = currentTimeSeconds() - lastSwitchTime;
            // gaps longer than 300060 s are not counted
            if (diff > 300060L) diff = 0L;
            if (diff < 0) diff = 0;
            if (currentTimer != null) {
                currentTimer.addTime(diff);
            }
            lastSwitchTime = currentTimeSeconds();
        }
    }

    /**
     * Czysci liczniki statystyk.
     */
    public static void clearStats() {
        // With the timers null, registerActivity, accumulateWorkTime and sendStatistics do nothing
        // until resetStats runs.
        currentTimer = null;
        lastSwitchTime = 0;
        if (activityTimers != null) {
            activityTimers.clear();
        }
        activityTimers = null;
    }

    /**
     * Wysyla ActivityStats uzupelniony
     * statystykami.
     */
    private void sendStatistics() {
        // Only five types are reported, and the user statistics list is sent empty. Nothing here
        // resets the timers, so each report carries totals since the last resetStats. If a timer
        // were missing from the map, getTime would throw, and the catch would log it with nothing
        // sent.
        if (activityTimers != null) {
            ArrayList<ClickStatistics> group = new ArrayList<>();
            try {
                long mainv = activityTimers.get(ActivityType.MAIN_ACTIVITY).getTime();
                long vmapv = activityTimers.get(ActivityType.VECTOR_MAP_ACTIVITY).getTime();
                long rmapv = activityTimers.get(ActivityType.CLASSIC_MAP_ACTIVITY).getTime();
                long mainn = activityTimers.get(ActivityType.MAIN_NAVI_ACTIVITY).getTime();
                long vmapn = activityTimers.get(ActivityType.VECTOR_MAP_NAVI_ACTIVITY).getTime();

                CheckWorkTimeEvent event = new CheckWorkTimeEvent();
                event.setMainViewWorkTime(mainv);
                event.setVectorMapViewWorkTime(vmapv);
                event.setResterMapViewWorkTime(rmapv);
                event.setMainViewWithNaviTime(mainn);
                event.setVectorMapViewWithNaviTime(vmapn);
                event.setUserListStatistics(group);

                AppLog.debug(" " + event.toString());
                ReportEventRequestMessage eventTracker = new ReportEventRequestMessage();
                eventTracker.setCheckWorkTimeEvent(event);
                new RequestSender2<ReportEventRequestMessage, DelayedMsgTypeMessage>().send(eventTracker);
                // The queue is non-null here, because activityTimers is only set by resetStats,
                // which creates the queue first. Only one click event goes out per send, in a report
                // of its own (a report carries one event); the rest wait.
                final FeatureClickEvent clickEvent = featureClickEvents.poll();
                if (clickEvent != null) {
                    ReportEventRequestMessage clickTracker = new ReportEventRequestMessage();
                    clickTracker.setFeatureClickEvent(clickEvent);
                    new RequestSender2<ReportEventRequestMessage, DelayedMsgTypeMessage>().send(clickTracker);
                }
            } catch (Exception e) {
                AppLog.error(e);
            }
        }
    }

    /**
     * The time so far goes to the old current timer before the switch, so each interval counts
     * toward the activity that was showing during it. A type absent from the map leaves
     * currentTimer null until the next switch.
     */
    private void registerActivity(ActivityType registeredType) {

        try {
            if (activityTimers != null) {
                AppLog.info("ActivityStatsAlarmReceiver - registerActivity: " + registeredType);
                accumulateWorkTime();
                currentTimer = activityTimers.get(registeredType);

            }
        } catch (Exception e) {
            AppLog.error(e);
        }
    }

    private static long currentTimeSeconds() {
        // Whole seconds, with the milliseconds truncated.
        return System.currentTimeMillis() / 1000;
    }
}
