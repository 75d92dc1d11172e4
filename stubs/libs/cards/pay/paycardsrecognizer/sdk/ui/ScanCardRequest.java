// Stand-in for PayCards recognizer (cards.pay.paycardsrecognizer, served by no registry): what a scan
// should read.
package cards.pay.paycardsrecognizer.sdk.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanCardRequest implements Parcelable {
    private final boolean mSoundEnabled;
    private final boolean mScanExpirationDate;
    private final boolean mScanCardHolder;
    private final boolean mGrabCardImage;

    public ScanCardRequest(boolean soundEnabled, boolean scanExpirationDate, boolean scanCardHolder, boolean grabCardImage) {
        mSoundEnabled = soundEnabled;
        mScanExpirationDate = scanExpirationDate;
        mScanCardHolder = scanCardHolder;
        mGrabCardImage = grabCardImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{mSoundEnabled, mScanExpirationDate, mScanCardHolder, mGrabCardImage});
    }

    public static final Creator<ScanCardRequest> CREATOR = new Creator<ScanCardRequest>() {
        @Override
        public ScanCardRequest createFromParcel(Parcel in) {
            boolean[] flags = new boolean[4];
            in.readBooleanArray(flags);
            return new ScanCardRequest(flags[0], flags[1], flags[2], flags[3]);
        }

        @Override
        public ScanCardRequest[] newArray(int size) {
            return new ScanCardRequest[size];
        }
    };
}
