package app.poi.measure;

import pl.lorletix.libraries.events.model.ILocation;

import app.achievement.model.AchievementType;
import app.achievement.storage.AchievementMessageHolder;
import app.device.SpeedUnits;
import app.events2.EventBus;
import app.log2.AppLogger;
import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.message.AchievementCompletedRequestMessage;
import app.dashboard.profile.TaskType;

/**
 * Klasa odpowiedzialna za poprawne obliczenie celu dla zadań SECTION_FINISH.
 */
public class SectionAchievementTracker implements MeasureListener {

    public static final String TAG = "SectionAchievement";

    /**
     * Ilosc pobranych lokacji
     */
    private int locationCount = 0;

    /**
     * Srednia pomiaru
     */
    private float averageSpeed = 0;

    /**
     * Suma pomiarów w czasie
     */
    private float speedSum = 0;

    /**
     * Id odcinka
     */
    private long pid = 0;

    /**
     * Dozwolona predkosc na odcincku
     */
    private int speedLimit;

    /**
     * measureType - jaki to typ miary
     */
    private int measureType;

    /**
     * Najwyzsza predkosc na odcincku
     */
    private int maxSpeed = 0;

    /**
     * Czy przejazd przez odcinek został zaliczony
     */
    private boolean measuring = false;

    private final CompositeLogger log = new ConsoleFileTagLogger(TAG, "app-log.txt");

    /**
     * Metoda która jest wywolana w momencie gdy użytkownik rozpoczyna pomiar.
     *
     * @param pid        - id poi
     * @param speedLimit - dozwolona sladbkosc
     * @param measureType - jaki to typ miary
     */
    @Override
    public void startMeasure(long pid, int speedLimit, int measureType) {
        // Every accumulator is reset so a new section never averages in samples from the previous
        // one. measuring stays false until endMeasure accepts the ride.
        log.write("onMeasureStart: poid - " + pid + " speedLimit -  " + speedLimit + "measureType - " + measureType);
        this.pid = pid;
        this.speedLimit = speedLimit;
        this.measureType = measureType;
        locationCount = 0;
        averageSpeed = 0;
        speedSum = 0;
        maxSpeed = 0;
        measuring = false;
    }

    /**
     * Metoda która jest wywolana w momencie gdy użytkownik zakończy pomiar.
     */
    @Override
    public void endMeasure() {

        //powinien zostac wywolany conajmniej jeden raz
        if (locationCount == 0) {
            // With no location samples there is nothing to judge, so the ride is reported as
            // failed and no achievement is sent.
            EventBus.postEvent(new RideResult(0, pid, false), false);
            log.write("onMeasureEnd: poid - " + pid + "rideResultFail");
            return;
        }

        //przekroczyl dopuszczalna predkosc
        //srednia predkosc moze przekroczyc limit najwyzej o 1
        if (averageSpeed > (speedLimit + 1)) {
            // The check is strictly greater than limit + 1. With a limit of 50, an average of 51.0
            // passes and 51.5 fails.
            EventBus.postEvent(new RideResult(0, pid, false), false);
            log.write("onMeasureEnd: poid - " + pid + "rideResultFail");
            return;
        }

        // Set only on a passed ride and cleared again by the next startMeasure.
        measuring = true;
        EventBus.postEvent(new RideResult(0, pid, true), false);

        log.write("onMeasureEnd: poid - " + pid + " rideResultOK - send " +
                "AchievementCompletedRequestMessage");
        AchievementCompletedRequestMessage message = new AchievementCompletedRequestMessage();
        message.setAdd(true);
        // The achievement request follows the successful RideResult, and only for a ride within
        // the limit.
        message.setType(TaskType.valueOf(AchievementType.SECTION_FINISH.id()));
        EventBus.postTransient(new AchievementMessageHolder(message));
    }

    /**
     * Metoda która jest wywolana w momencie gdy aplikacja otrzyma nowa lokacje.
     */
    @Override
    public void onNewLocation(ILocation ILocation) {
        // A null location is neither counted nor averaged.
        if (ILocation == null) {
            return;
        }

        AppLogger.logDebug("SectionAchievementonNewLocation: ");

        // Samples are converted to the measureType unit before max, sum and average. speedLimit is
        // compared against that converted average.
        int speed = SpeedUnits.INSTANCE.convertSpeed(ILocation.getSpeed(), measureType);
        if (speed > maxSpeed) {
            maxSpeed = speed;
        }

        locationCount++;
        speedSum += speed;
        // Running mean over all samples so far. For samples 40, 50 and 60, the sum is 150, the
        // count is 3 and the average is 50.0.
        averageSpeed = speedSum / locationCount;

        float srednia = speedSum / locationCount;

        // The cast truncates, so an average of 50.9 is posted as 50.
        EventBus.postEvent(new SpeedHolder((int) srednia), false);
    }
}
