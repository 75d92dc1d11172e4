package app.poi.measure;

/**
 * Wrapper do przechowywania informacji o uzyskanym rezultacie przejazdu przez odcinek
 */
public class RideResult {

    /**
     * Typ wyniku przejazdu
     */
    private int rideResultType;

    /**
     * Czy przejazd zakończył się powodzeniem
     */
    private boolean success;

    /**
     * Id odcinka
     */
    private long id;

    /**
     * @param rideResultType - typ wyniku przejazdu
     * @param id             - id odcinka
     * @param success        - czy przejazd zakończył się powodzeniem
     */
    public RideResult(int rideResultType, long id, boolean success) {
        // The constructor takes id before success, which differs from the field order.
        // SectionAchievementTracker always passes type 0, so only success tells a pass from a
        // failure.
        this.rideResultType = rideResultType;
        this.success = success;
        this.id = id;
    }

    public long getId() {
        return id;
    }


    public int getRideResultType() {
        return rideResultType;
    }

    public boolean isSuccess() {
        return success;
    }
}
