/*
 * Holds one recorded trip: an identifier, start and end place names, and start and end times as
 * longs. A Track can be built from plain values, from a ProtoMessages2.Entry2 or from a Parcel.
 * writeToParcel writes the fields in the same order the Parcel constructor reads them.
 */
package pl.lorletix.libraries.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.proto.messages2.ProtoMessages2;

public class Track implements Parcelable {

	public static final String CLASS_NAME = "pl.lorletix.pelnodex.mobi.android.common.services.network.model.Track";
	private String trackId;
	private String startPlace;
	private String endPlace;
	private long startDate;
	private long endDate;

	public Track(String trackId, String startPlace, String endPlace, long startDate,
	             long endDate) {
		this.trackId = trackId;
		this.startPlace = startPlace;
		this.endPlace = endPlace;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	/**
	 * Copies the entry's key, value and label into the id, start place and end place. Its lower
	 * and upper bounds become the start and end date.
	 */
	public Track(ProtoMessages2.Entry2 model) {
		this.trackId = model.key;
		this.startPlace = model.value;
		this.endPlace = model.label;
		this.startDate = model.lowerBound;
		this.endDate = model.upperBound;
	}

	public long getStartDate() {
		return startDate;
	}

	public long getEndDate() {
		return endDate;
	}

	public String getEndPlace() {
		return endPlace;
	}

	public String getStartPlace() {
		return startPlace;
	}

	public String getTrackId() {
		return trackId;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public void setEndPlace(String endPlace) {
		this.endPlace = endPlace;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public void setStartPlace(String startPlace) {
		this.startPlace = startPlace;
	}

	public void setTrackId(String trackId) {
		this.trackId = trackId;
	}

	@Override
	public String toString() {
		return "Track{" +
				"trackId='" + trackId + '\'' +
				", startPlace='" + startPlace + '\'' +
				", endPlace='" + endPlace + '\'' +
				", startDate=" + startDate +
				", endDate=" + endDate +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The three strings go first, then the two longs. The Parcel constructor must keep this
		// exact order, because Parcel reads are positional.
		dest.writeString(trackId);
		dest.writeString(startPlace);
		dest.writeString(endPlace);
		dest.writeLong(startDate);
		dest.writeLong(endDate);
	}

	/**
	 * Mirror of writeToParcel. It is public so that the CREATOR below can rebuild a Track from a
	 * Parcel.
	 */
	public Track(Parcel in) {
		this.trackId = in.readString();
		this.startPlace = in.readString();
		this.endPlace = in.readString();
		this.startDate = in.readLong();
		this.endDate = in.readLong();
	}

	public static final Parcelable.Creator<Track> CREATOR = new Parcelable.Creator<Track>() {
		@Override
		public Track createFromParcel(Parcel source) {
			return new Track(source);
		}

		@Override
		public Track[] newArray(int size) {
			return new Track[size];
		}
	};
}
