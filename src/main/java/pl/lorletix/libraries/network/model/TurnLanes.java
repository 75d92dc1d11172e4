/*
 * Holds one turn direction per lane, in lane order, and converts that list to and from a
 * Messages12.IntList and an Android Parcel. Every incoming int goes through TurnDirection.fromInt,
 * which maps any unmatched value to UNKNOWN. Converting back therefore writes -1 in its place, and
 * the original number is lost.
 */
package pl.lorletix.libraries.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.proto.messages2.Messages12;

public class TurnLanes implements Parcelable, Serializable {

	private static final long serialVersionUID = -4583641400658263288L;

	public enum TurnDirection {
		UNKNOWN(-1),
		STRAIGHT(1),
		SLIGHT_RIGHT(2),
		RIGHT(3),
		SHARP_RIGHT(4),
		TURN_AROUND(5),
		SHARP_LEFT(6),
		LEFT(7),
		SLIGHT_LEFT(8);

		private int value;

		TurnDirection(int value) {
			this.value = value;
		}

		/**
		 * Example: 3 gives RIGHT, while 0 or 9 give UNKNOWN. UNKNOWN's own value is -1, so -1 also
		 * maps to UNKNOWN.
		 */
		public static TurnDirection fromInt(int value) {
			for (TurnDirection direction : TurnDirection.values()) {
				if (direction.value == value) {
					return direction;
				}
			}
			return TurnDirection.UNKNOWN;
		}

		public int toInt() {
			return value;
		}
	}

	private List<TurnDirection> turns;

	public TurnLanes(Messages12.IntList turnLanes) {
		this.turns = new ArrayList<>();

		for (int turn : turnLanes.values) {
			this.turns.add(TurnDirection.fromInt(turn));
		}
	}

	/**
	 * Calling with no arguments yields an empty list.
	 */
	public TurnLanes(int... turns) {
		this.turns = new ArrayList<>();

		for (int turn : turns) {

			this.turns.add(TurnDirection.fromInt(turn));
		}
	}

	/**
	 * Builds a fresh int array sized to the list, with one entry per lane in list order.
	 */
	public MessageNano toProto() {

		Messages12.IntList turnsLanes = new Messages12.IntList();
		int[] values = new int[this.turns.size()];

		for (int i = 0; i < this.turns.size(); i++) {
			values[i] = this.turns.get(i).toInt();
		}

		turnsLanes.values = values;

		return turnsLanes;
	}

	/**
	 * Returns the internal list itself, so a caller's changes also alter this object's parcel and
	 * proto output.
	 */
	public List<TurnDirection> getTurns() {
		return this.turns;
	}

	@Override
	public String toString() {
		return String.valueOf(this.turns);
	}

	private TurnLanes(Parcel target) {

		// Reads the size prefix written by writeToParcel first, then that many direction ints.
		int size = target.readInt();

		this.turns = new ArrayList<>(size);

		for (int i = 0; i < size; i++) {
			this.turns.add(TurnDirection.fromInt(target.readInt()));
		}
	}

	public static final Parcelable.Creator<TurnLanes> CREATOR = new Parcelable.Creator<TurnLanes>() {
		@Override
		public TurnLanes createFromParcel(Parcel source) {
			return new TurnLanes(source);
		}

		@Override
		public TurnLanes[] newArray(int size) {
			return new TurnLanes[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {


		// Layout is the count, then each direction's int in list order. The private Parcel
		// constructor reads it back in the same order.
		dest.writeInt(this.turns.size());

		for (TurnDirection turn : this.turns) {
			dest.writeInt(turn.toInt());
		}
	}
}
