/*
 * Pairs a File with a selection flag so the pair can pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same two values in the same
 * order: the file first, then the flag.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.dvr.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class DvrFile implements Parcelable {

    private File file;
    private boolean selected;

    public DvrFile(File file, boolean selected) {
        this.file = file;
        this.selected = selected;
    }

    protected DvrFile(Parcel in) {
        // Reads in the order writeToParcel writes. The File comes first as a Serializable, then
        // one byte in which any nonzero value means selected.
        file = (File) in.readSerializable();
        selected = in.readByte() != 0;
    }

    public static final Creator<DvrFile> CREATOR = new Creator<DvrFile>() {
        @Override
        public DvrFile createFromParcel(Parcel in) {
            return new DvrFile(in);
        }

        @Override
        public DvrFile[] newArray(int size) {
            return new DvrFile[size];
        }
    };

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isSelected() {
        return selected;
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
        dest.writeSerializable(file);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
