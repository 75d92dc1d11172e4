package app.poi.measure;

import pl.lorletix.libraries.events.model.ILocation;

/**
 * SectionAchievementTracker resets its state in startMeasure, adds one sample per onNewLocation
 * and judges the whole ride in endMeasure.
 */
public interface MeasureListener {

    /**
     * Metoda która jest wywolana w momencie gdy użytkownik rozpoczyna pomiar.
     *
     * @param pid        - id poi
     * @param speedLimit - dozwolona sladbkosc
     * @param measureType - jaki to typ miary
     */
    void startMeasure(long pid, int speedLimit, int measureType);

    /**
     * Metoda która jest wywolana w momencie gdy użytkownik zakończy pomiar.
     */
    void endMeasure();

    /**
     * Metoda która jest wywolana w momencie gdy aplikacja otrzyma nowa lokacje.
     */
    public void onNewLocation(ILocation ILocation);
}
