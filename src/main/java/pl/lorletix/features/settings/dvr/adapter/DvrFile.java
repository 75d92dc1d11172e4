/*
 * Holds a file together with a selection flag so that the pair can travel through a Parcel.
 * writeToParcel and the Parcel constructor must stay in step: first the file as a Serializable,
 * then one byte for the flag.
 */
package pl.lorletix.features.settings.dvr.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class DvrFile implements Parcelable {

    private File file;
    private boolean selected;

    public DvrFile(File file, boolean selected){
        this.file = file;
        this.selected =selected;
    }

    public File getFile() {
        return file;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.file);
        // The flag is stored as a byte, 1 for true and 0 for false. The reading side treats any
        // non-zero byte as selected.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    public DvrFile(Parcel in) {
        this.file = (File) in.readSerializable();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DvrFile> CREATOR = new Parcelable.Creator<DvrFile>() {
        @Override
        public DvrFile createFromParcel(Parcel source) {
            return new DvrFile(source);
        }

        @Override
        public DvrFile[] newArray(int size) {
            return new DvrFile[size];
        }
    };
}
