/*
 * Keeps the list of turn directions for a set of lanes. It converts between TurnLaneType values
 * and the int codes used in TurnLanesMessage and in Android Parcels. Every int that comes in
 * through the protobuf, varargs or Parcel constructor passes through TurnLaneType.fromInt, so
 * unrecognised codes become UNKNOWN and are written back out as -1.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.api.messages.ProtocolMessages;

/**
 * Model class for possible turn lanes.
 */
public class TurnLanes implements Parcelable, Serializable {

    private static final long serialVersionUID = -4583641400658263288L;
    /**
     * Keeps the codes in input order, including duplicates.
     */
    private List<TurnLaneType> possibleTurns;

    /**
     * Creates model object from {@link ProtocolMessages.TurnLanesMessage}.
     */
    public TurnLanes(ProtocolMessages.TurnLanesMessage protocolTurnLanesMessage) {
        this.possibleTurns = new ArrayList<TurnLanes.TurnLaneType>();
        // An empty turnTypes array gives an empty list; a code such as 0 or 9 is stored as
        // UNKNOWN.
        for (int i : protocolTurnLanesMessage.turnTypes) {
            possibleTurns.add(TurnLaneType.fromInt(i));
        }
    }

    /**
     * Creates object of messagetype {@link ProtocolMessages.TurnLanesMessage}
     */
    public MessageNano createProtobufObject() {
        final ProtocolMessages.TurnLanesMessage protocolTurnLanesMessage = new ProtocolMessages.TurnLanesMessage();

        // Copies each entry's code into a new array in list order, so [STRAIGHT, LEFT] becomes {1,
        // 7}.
        int[] pt = new int[possibleTurns.size()];
        for (int x = 0; x < possibleTurns.size(); x++) {
            pt[x] = possibleTurns.get(x).toInt();
        }
        protocolTurnLanesMessage.turnTypes = pt;

        return protocolTurnLanesMessage;
    }

    private TurnLanes(Parcel in) {
        // Reads the count that writeToParcel writes first, then that many codes.
        int turnsCount = in.readInt();
        possibleTurns = new ArrayList<>(turnsCount);
        for (int i = 0; i < turnsCount; i++) {
            this.possibleTurns.add(TurnLaneType.fromInt(in.readInt()));
        }
    }

    public List<TurnLaneType> getPossibleTurns() {
        // Returns the internal list itself, so changes the caller makes also change this object.
        return possibleTurns;
    }

    /**
     * With no arguments the list is empty; TurnLanes(1, 3) holds STRAIGHT and RIGHT.
     */
    public TurnLanes(int... turnsTypes) {
        this.possibleTurns = new ArrayList<TurnLanes.TurnLaneType>();
        for (int i : turnsTypes) {
            possibleTurns.add(TurnLaneType.fromInt(i));
        }
    }

    @Override
    public String toString() {
        return String.valueOf(possibleTurns);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is the size, then one int code per entry; the private Parcel constructor
        // reads them back in that order.
        dest.writeInt(this.possibleTurns.size());
        for (TurnLaneType turn : this.possibleTurns) {
            dest.writeInt(turn.toInt());
        }
    }

    public static final Parcelable.Creator<TurnLanes> CREATOR = new Parcelable.Creator<TurnLanes>() {
        @Override
        public TurnLanes createFromParcel(Parcel in) {
            return new TurnLanes(in);
        }

        @Override
        public TurnLanes[] newArray(int size) {
            return new TurnLanes[size];
        }
    };

    /**
     * Enum representing diffrent types of turn lanes.
     */
    public static enum TurnLaneType {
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

        public static TurnLaneType fromInt(int value) {
            // Scans the constants one by one; no two share a code, so at most one matches. Any
            // value other than -1 or 1 to 8 returns UNKNOWN.
            for (TurnLaneType type : TurnLaneType.values()) {
                if (type.value == value) {
                    return type;
                }
            }

            return UNKNOWN;
        }

        public int toInt() {
            return value;
        }

        TurnLaneType(int value) {
            this.value = value;
        }
    }
}
