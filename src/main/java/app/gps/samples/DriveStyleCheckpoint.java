/*
 * Plain mutable pair of a speed limit and the user's speed, set by its constructor and changed
 * through setters, with no logic of its own.
 */
package app.gps.samples;

public class DriveStyleCheckpoint {
    private int speedLimit;
    private int userSpeed;

    public DriveStyleCheckpoint(int ilimit, int iuserSpeed) {
        speedLimit = ilimit;
        userSpeed = iuserSpeed;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public int getUserSpeed() {
        return userSpeed;
    }

    public void setSpeedLimit(int i) {
        speedLimit = i;
    }

    public void setUserSpeed(int i) {
        userSpeed = i;
    }
}
