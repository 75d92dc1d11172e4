/*
 * Turns ride results received as RideResult events into GamificationPoi items in analyzedById. The
 * inherited tick and refresh cycle later closes and removes them. The subscription is made in
 * onCreate and dropped in onDestroy, on a receiver built with the default coroutine dispatcher.
 */
package app.poi.analyzer2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.coroutines.Dispatchers;

import app.events2.EventReceiver;
import app.log2.CompositeLogger;
import app.poi.measure.RideResult;
import app.poi.model2.GamificationPoi;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.SoundPrompt;
import inform.status.InformStatusFactory;

public class ResultPoiAnalyzer extends AbstractPoiAnalyzer<GamificationPoi> {

    public  static final int RESULT_KIND = 0;

    public static final String TAG = "ResultFromPoiAnalyzer";
    private final EventReceiver eventSubscriber = new EventReceiver(null, Dispatchers.getDefault());

    public ResultPoiAnalyzer(int analyzerId, CompositeLogger logger) {
        super(analyzerId, logger);
    }

    @Override
    public void onCreate() {
        eventSubscriber.subscribeTo(RideResult.class, rideResult -> onResultEvent(rideResult));
    }

    @Override
    public void onDestroy() {
        eventSubscriber.unsubscribeAll();
    }

    private void onResultEvent(RideResult rideResult) {
        GamificationPoi foundPoi = (GamificationPoi) InformStatusFactory.createResult(rideResult.getRideResultType(), rideResult.getId(), rideResult.isSuccess());
        foundPoi.setAnalyzerId(this.getVisibleCount());
        // A result whose id is already present is ignored, so the first item kept for an id wins.
        // The analyzer id is still stamped on the discarded object.
        if (!analyzedById.containsKey(foundPoi.getId())) {
            analyzedById.put(foundPoi.getId(), foundPoi);
            logger.write("onNewResult: " + foundPoi);
        }
    }

    @Override
    public void onRemoved(GamificationPoi status) {
        GamificationPoi gam = findById(status.getId());
        // Works like the base onRemoved, plus a beep. The beep plays only when the countdown
        // actually starts, not for an unknown item or one already closing.
        if (gam != null && gam.getCloseInformState() < 0) {
            gam.setCloseInformState(status.getDuration());
            SoundPlayer2.playSounds(SoundPrompt.BEEP_START_INFORM);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultSourceTag { }
}
