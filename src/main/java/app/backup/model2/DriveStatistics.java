/*
 * Keeps driving counters for one timestamped record, stored through Gson under the shown JSON
 * names and through Java serialization. All counters start at zero. The add methods increment a
 * counter and return its new value, and the setters overwrite it. updateSmallDrivesStreak keeps a
 * signed streak in smallDrivesCount: positive for consecutive correct drives, negative for
 * incorrect ones. It reports when the streak would pass MAX_SMALL_DRIVES in either direction, but
 * it never changes the big-drive counters itself.
 */
package app.backup.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class DriveStatistics implements Serializable {

    /**
     * Must stay unchanged, or instances serialized earlier will fail to deserialize.
     */
    private static final long serialVersionUID = -121343165616487359L;

    @Expose
    @SerializedName("timeStamp")
    private long timeStamp;
    @Expose
    @SerializedName("smallDrivesCount")
    private int smallDrivesCount;
    @Expose
    @SerializedName("correctBigDrivesCount")
    private int correctBigDrivesCount;
    @Expose
    @SerializedName("incorrectBigDrivesCount")
    private int incorrectBigDrivesCount;
    @Expose
    @SerializedName("stylesSum")
    private int stylesSum;
    @Expose
    @SerializedName("stylesCount")
    private int stylesCount;

    /**
     * Only the timestamp comes from the caller; the streak starts neutral at zero.
     */
    public DriveStatistics(long timeStamp) {
        this.timeStamp = timeStamp;
        smallDrivesCount = 0;
        correctBigDrivesCount = 0;
        incorrectBigDrivesCount = 0;
        stylesSum = 0;
        stylesCount = 0;
    }

    /**
     * Bound on the streak in both directions, so smallDrivesCount stays within -5 to 5.
     */
    private static final int MAX_SMALL_DRIVES = 5;

    public static long getSerialVersionUid() {
        return serialVersionUID;
    }

    public int addCorrectBigDrive() {
        return ++correctBigDrivesCount;
    }

    public int getCorrectBigDrivesCount() {
        return correctBigDrivesCount;
    }

    public int getIncorrectBigDrivesCount() {
        return incorrectBigDrivesCount;
    }

    public int getSmallDrivesCount() {
        return smallDrivesCount;
    }

    public int getStylesCount() {
        return stylesCount;
    }

    public int getStylesSum() {
        return stylesSum;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public int addIncorrectBigDrive() {
        return ++incorrectBigDrivesCount;
    }

    public int addStyle() {
        return ++stylesCount;
    }

    public void setCorrectBigDrivesCount(int correctBigDrivesCount) {
        this.correctBigDrivesCount = correctBigDrivesCount;
    }

    public void setIncorrectBigDrivesCount(int incorrectBigDrivesCount) {
        this.incorrectBigDrivesCount = incorrectBigDrivesCount;
    }

    public void setStylesCount(int stylesCount) {
        this.stylesCount = stylesCount;
    }

    public void setStylesSum(int stylesSum) {
        this.stylesSum = stylesSum;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * The argument is added as is, so a negative value lowers the sum; the new total is returned.
     */
    public int addStylesSum(int stylesSynces) {
        stylesSum = stylesSum + stylesSynces;
        return stylesSum;
    }

    /***
     * Updates "small drives streak" with the result of the next small drive
     * @return 1 if after smallDriveCorrect we have big correct drive, -1 if we have incorrect big drive, otherwise 0
     */
    @Nullable
    public int updateSmallDrivesStreak(boolean isDriveCorrect) {
        // Stays 0 unless the streak is already at its bound. Example: at 5, a correct drive
        // returns 1 and the count stays 5, so every further correct drive also returns 1 until an
        // incorrect one resets it.
        int result = 0;
        if (isDriveCorrect) {
            if ((smallDrivesCount + 1) > MAX_SMALL_DRIVES) {
                result = 1; //bigDriveCorrect
            } else {
                // From a negative streak a correct drive only moves the count up by one, for
                // example -3 to -2, rather than resetting it.
                smallDrivesCount++;
            }
        } else {
            if ((smallDrivesCount - 1) < -MAX_SMALL_DRIVES) {
                result = -1; //bigDriveIncorrect
            } else {
                // An incorrect drive after a positive streak drops the count to 0, not -1, so a
                // second incorrect drive is needed to start the negative run. Once at -5, further
                // incorrect drives return -1 and leave it at -5.
                if (smallDrivesCount > 0) {
                    smallDrivesCount = 0;
                } else {
                    smallDrivesCount--;
                }
            }
        }

        return result;
    }
}
