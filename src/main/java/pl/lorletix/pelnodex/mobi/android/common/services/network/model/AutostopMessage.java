/*
 * Parcelable model of an autostop message about a track offer, built empty with a given item type,
 * copied from another message, or read from an AutostopMessageProto. The copy and proto
 * constructors derive the display item type from the message type: ACCEPT gives ACCEPTED, OFFER
 * gives OFFERED and anything else UNKNOWN. Equality and hashing cover all five fields.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import pl.lorletix.protocol.messages.AutostopMessages;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.AutostopMessageType;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.items.AutostopItemType;

public class AutostopMessage implements Parcelable {

	public static final String EXTRA_BUNDLE = "pl.lorletix.pelnodex.mobi.android.common.services.network.model.AutoStopUser";

	private long trackOfferId;
	private AutostopMessageType messageType;
	private AutostopTrack track;
	private long messageDate;
	private AutostopItemType itemType;

	/**
	 * Starts with zero id and date, an UNKNOWN message type and an empty AutostopTrack, with the
	 * item type taken from the caller rather than derived.
	 */
	public AutostopMessage(AutostopItemType itemType) {
		this.trackOfferId = 0;
		this.messageType = AutostopMessageType.UNKNOWN;
		this.track = new AutostopTrack();
		this.messageDate = 0;
		this.itemType = itemType;
	}

	/**
	 * Shares the source's AutostopTrack object instead of copying it, so changes to the track show
	 * in both messages. The source's item type is ignored and recomputed, and a null message type
	 * makes the switch throw NullPointerException.
	 */
	public AutostopMessage(AutostopMessage source) {
		this.trackOfferId = source.getTrackOfferId();
		this.messageType = source.getMessageType();
		this.track = source.getTrack();
		this.messageDate = source.getMessageDate();
		switch (this.messageType) {
		case ACCEPT: {
			this.itemType = AutostopItemType.ACCEPTED;
			break;
		}
		case OFFER: {
			this.itemType = AutostopItemType.OFFERED;
			break;
		}
		default: {
			this.itemType = AutostopItemType.UNKNOWN;
			break;
		}
		}
	}

	public AutostopMessage(AutostopMessages.AutostopMessageProto autostopMessage) {
		trackOfferId = autostopMessage.trackOfferId;
		// The switch below needs a non-null result here; switching on a null enum throws
		// NullPointerException.
		messageType = AutostopMessageType.fromValue(autostopMessage.messageType);
		track = new AutostopTrack(autostopMessage.track);
		messageDate = autostopMessage.messageDate;
		switch (this.messageType) {
		case ACCEPT: {
			this.itemType = AutostopItemType.ACCEPTED;
			break;
		}
		case OFFER: {
			this.itemType = AutostopItemType.OFFERED;
			break;
		}
		default: {
			this.itemType = AutostopItemType.UNKNOWN;
			break;
		}
		}

	}

	/**
	 * @return the trackOfferId
	 */
	public long getTrackOfferId() {
		return trackOfferId;
	}

	/**
	 * @param trackOfferId
	 *            the trackOfferId to set
	 */
	public void setTrackOfferId(long trackOfferId) {
		this.trackOfferId = trackOfferId;
	}

	/**
	 * @return the messageType
	 */
	public AutostopMessageType getMessageType() {
		return messageType;
	}

	/**
	 * @param messageType
	 *            the messageType to set
	 */
	public void setMessageType(AutostopMessageType messageType) {
		this.messageType = messageType;
	}

	/**
	 * @return the track
	 */
	public AutostopTrack getTrack() {
		return track;
	}

	/**
	 * @param track
	 *            the track to set
	 */
	public void setTrack(AutostopTrack track) {
		this.track = track;
	}

	/**
	 * @return the messageDate
	 */
	public long getMessageDate() {
		return messageDate;
	}

	/**
	 * @param messageDate
	 *            the messageDate to set
	 */
	public void setMessageDate(long messageDate) {
		this.messageDate = messageDate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.trackOfferId);
		// Message type travels as its ordinal with -1 for null, while track and item type go
		// through Java serialization; the Parcel constructor reads them in the same order and
		// form.
		dest.writeInt(this.messageType == null ? -1 : this.messageType.ordinal());
		dest.writeSerializable(this.track);
		dest.writeLong(this.messageDate);
		dest.writeSerializable(this.itemType);
	}

	protected AutostopMessage(Parcel in) {
		this.trackOfferId = in.readLong();
		int tmpMessageType = in.readInt();
		// -1 restores null; other values index values() by declaration order.
		this.messageType = tmpMessageType == -1 ? null : AutostopMessageType.values()[tmpMessageType];
		this.track = (AutostopTrack) in.readSerializable();
		this.messageDate = in.readLong();
		this.itemType = (AutostopItemType) in.readSerializable();
	}

	/**
	 * Required by Parcelable; Android calls it to rebuild messages and arrays from a Parcel.
	 */
	public static final Creator<AutostopMessage> CREATOR = new Creator<AutostopMessage>() {
		public AutostopMessage createFromParcel(Parcel source) {
			return new AutostopMessage(source);
		}

		public AutostopMessage[] newArray(int size) {
			return new AutostopMessage[size];
		}
	};

	public AutostopItemType getItemType() {
		return itemType;
	}

	public void setItemType(AutostopItemType itemType) {
		this.itemType = itemType;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof AutostopMessage)) return false;

		AutostopMessage that = (AutostopMessage) o;

		if(trackOfferId!=that.trackOfferId||messageDate!=that.messageDate||messageType!=that.messageType||!track.equals(that.track)||itemType!=that.itemType) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = (int) (trackOfferId ^ (trackOfferId >>> 32));
		result = 31 * result + messageType.hashCode();
		result = 31 * result + track.hashCode();
		result = 31 * result + (int) (messageDate ^ (messageDate >>> 32));
		result = 31 * result + itemType.hashCode();
		return result;
	}
}
