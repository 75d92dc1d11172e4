package app.poi.measure;

/**
 * Wrapper do przechowywania średniej prędkości na odcinku
 */
public class SpeedHolder {
    /**
     * Średnia zmierzona prędkość
     */
    public int speed = 0;

    /**
     * @param speed - średnia zmierzona prędkość
     */
    public SpeedHolder(int speed) {
        // Holds the average section speed as a whole number; SectionAchievementTracker posts it
        // truncated, in the unit chosen by measureType.
        this.speed = speed;
    }

    /**
     * @return średnia zmierzona prędkość
     */
    public int getSpeed() {
        return speed;
    }

    /**
     * @param speed - średnia zmierzona prędkość
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
