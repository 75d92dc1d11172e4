package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

import lib.nano.wire.runtime.CodedInput;
import lib.nano.wire.runtime.NanoMessage;
import lib.nano.wire.runtime.ProtoLocks;
import lib.nano.wire.runtime.WireFormat;

public interface Messages3 {
  /**
   * Presence bits follow field numbers, not declaration order: label 0x1, timestamp 0x2, count
   * 0x4, source 0x8, enabled 0x10, duration 0x20. Every has, set, clear, merge, size and write
   * method must use the same bit for a given field.
   */
  final class Event extends NanoMessage {
    // One bit per optional field, set once the field has been assigned.
    private int presenceBits;
    private String label;
    private long timestamp;
    private int count;
    private boolean enabled;
    private String source;
    private long duration;
    public Event() {
      clear();
    }
    public static Event parseFromStream(CodedInput input) throws IOException {
      return new Event().mergeFrom(input);
    }
    public static Event parseFromBytes(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Event(), data);
    }
    private static volatile Event[] emptyCache;
    /**
     * Double-checked locking on a volatile field, so every caller gets the same shared zero-length
     * array.
     */
    public static Event[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Event[0];
          }
        }
      }
      return emptyCache;
    }
    /**
     * This is the only way to tell an unset field from one set to its default, since the getter
     * returns the default either way.
     */
    public boolean hasLabel() {
      return (presenceBits & 0x1) != 0;
    }
    public String getLabel() {
      return label;
    }
    public boolean hasTimestamp() {
      return (presenceBits & 0x2) != 0;
    }
    public long getTimestamp() {
      return timestamp;
    }
    public boolean hasCount() {
      return (presenceBits & 0x4) != 0;
    }
    public int getCount() {
      return count;
    }
    public boolean hasEnabled() {
      return (presenceBits & 0x10) != 0;
    }
    public boolean getEnabled() {
      return enabled;
    }
    public boolean hasSource() {
      return (presenceBits & 0x8) != 0;
    }
    public String getSource() {
      return source;
    }
    public boolean hasDuration() {
      return (presenceBits & 0x20) != 0;
    }
    public long getDuration() {
      return duration;
    }
    @Override
    public Event mergeFrom(CodedInput input) throws IOException {
      // Fields absent from the input keep their current values. A field that appears more than
      // once keeps the last value read.
      while (true) {
        int tag = input.readTag();
        // Each tag is (field number << 3) | wire type. For example, 34 = 4 << 3 | 2 is the
        // length-delimited source, and 40 = 5 << 3 | 0 is the varint enabled. A tag of 0 ends the
        // input.
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags are skipped, and merging stops as soon as skipField returns false.
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            label = input.readString();
            presenceBits |= 0x1;
            break;
          }
          case 16: {
            timestamp = input.readInt64();
            presenceBits |= 0x2;
            break;
          }
          case 24: {
            count = input.readInt32();
            presenceBits |= 0x4;
            break;
          }
          case 34: {
            source = input.readString();
            presenceBits |= 0x8;
            break;
          }
          case 40: {
            enabled = input.readBool();
            presenceBits |= 0x10;
            break;
          }
          case 48: {
            // This is read as unsigned 64-bit into a signed long, so values above Long.MAX_VALUE
            // come back negative.
            duration = input.readUInt64();
            presenceBits |= 0x20;
            break;
          }
        }
      }
    }
    public Event setLabel(String value) {
      // Null is rejected with a NullPointerException. The bit is set even for the empty string, so
      // an explicitly set default is still serialized.
      label = Objects.requireNonNull(value);
      presenceBits |= 0x1;
      return this;
    }
    public Event setTimestamp(long value) {
      // The bit is set even when the value is 0, so the field is written out anyway.
      timestamp = value;
      presenceBits |= 0x2;
      return this;
    }
    public Event setCount(int value) {
      count = value;
      presenceBits |= 0x4;
      return this;
    }
    public Event setEnabled(boolean value) {
      enabled = value;
      presenceBits |= 0x10;
      return this;
    }
    public Event setSource(String value) {
      source = Objects.requireNonNull(value);
      presenceBits |= 0x8;
      return this;
    }
    public Event setDuration(long value) {
      duration = value;
      presenceBits |= 0x20;
      return this;
    }
    @Override
    public int computeSerializedSize() {
      // This must test the same bits as writeTo, so that the computed size matches the bytes
      // actually written.
      int total = super.computeSerializedSize();
      if ((presenceBits & 0x1) != 0) {
        total += CodedOutputByteBufferNano.computeStringSize(1, label);
      }
      if ((presenceBits & 0x2) != 0) {
        total += CodedOutputByteBufferNano.N(2, timestamp);
      }
      if ((presenceBits & 0x4) != 0) {
        total += CodedOutputByteBufferNano.L(3, count);
      }
      if ((presenceBits & 0x8) != 0) {
        total += CodedOutputByteBufferNano.computeStringSize(4, source);
      }
      if ((presenceBits & 0x10) != 0) {
        total += CodedOutputByteBufferNano.computeBoolSize(5, enabled);
      }
      if ((presenceBits & 0x20) != 0) {
        total += CodedOutputByteBufferNano.u(6, duration);
      }
      return total;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((presenceBits & 0x1) != 0) {
        output.writeString(1, label);
      }
      if ((presenceBits & 0x2) != 0) {
        output.T0(2, timestamp);
      }
      if ((presenceBits & 0x4) != 0) {
        output.R0(3, count);
      }
      if ((presenceBits & 0x8) != 0) {
        output.writeString(4, source);
      }
      if ((presenceBits & 0x10) != 0) {
        output.writeBool(5, enabled);
      }
      if ((presenceBits & 0x20) != 0) {
        output.u0(6, duration);
      }
      // Base-class output comes after all six fields.
      super.writeTo(output);
    }
    public Event clear() {
      presenceBits = 0;
      // Strings go back to "" rather than null, matching the non-null values the setters require.
      label = "";
      timestamp = 0;
      count = 0;
      enabled = false;
      source = "";
      duration = 0;
      // cachedSize goes back to -1 because the field values it was measured from have just
      // changed.
      cachedSize = -1;
      return this;
    }
    public Event clearLabel() {
      label = "";
      // Each mask is the complement of that field's bit, e.g. 0xFFFFFFFE = ~0x1, so only label's
      // bit is cleared.
      presenceBits &= 0xFFFFFFFE;
      return this;
    }
    public Event clearTimestamp() {
      timestamp = 0;
      presenceBits &= 0xFFFFFFFD;
      return this;
    }
    public Event clearCount() {
      count = 0;
      presenceBits &= 0xFFFFFFFB;
      return this;
    }
    public Event clearEnabled() {
      enabled = false;
      presenceBits &= 0xFFFFFFEF;
      return this;
    }
    public Event clearSource() {
      source = "";
      presenceBits &= 0xFFFFFFF7;
      return this;
    }
    public Event clearDuration() {
      duration = 0;
      presenceBits &= 0xFFFFFFDF;
      return this;
    }
  }
  interface FieldConstants {
    int FIELD_0 = 0;
    int FIELD_1 = 1;
    int FIELD_2 = 2;
    int FIELD_3 = 3;
    int FIELD_4 = 4;
    int FIELD_5 = 5;
    int FIELD_6 = 6;
    int FIELD_7 = 7;
  }
  interface TypeConstants {
    int TYPE_0 = 0;
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_4 = 4;
    int TYPE_5 = 5;
    int TYPE_6 = 6;
  }
  interface StateConstants {
    int STATE_0 = 0;
    int STATE_1 = 1;
    int STATE_2 = 2;
    int STATE_3 = 3;
    int STATE_4 = 4;
    int STATE_5 = 5;
  }
  interface UnitConstants {
    int UNIT_0 = 0;
    int UNIT_1 = 1;
    int UNIT_2 = 2;
    int UNIT_3 = 3;
    int UNIT_4 = 4;
    int UNIT_5 = 5;
    int UNIT_6 = 6;
    int UNIT_7 = 7;
    int UNIT_8 = 8;
    int UNIT_9 = 9;
  }
  interface PhaseConstants {
    int PHASE_0 = 0;
    int PHASE_1 = 1;
    int PHASE_2 = 2;
    int PHASE_3 = 3;
    int PHASE_4 = 4;
    int PHASE_5 = 5;
    int PHASE_6 = 6;
  }
  interface SizeConstants {
    int SIZE_0 = 0;
    int SIZE_1 = 1;
    int SIZE_2 = 2;
    int SIZE_3 = 3;
    int SIZE_4 = 4;
    int SIZE_5 = 5;
  }
  interface KindConstants {
    int KIND_0 = 0;
    int KIND_1 = 1;
    int KIND_2 = 2;
    int KIND_3 = 3;
  }
  interface OptionConstants {
    int OPTION_0 = 0;
    int OPTION_1 = 1;
    int OPTION_2 = 2;
  }
  interface StatusConstants {
    int STATUS_0 = 0;
    int STATUS_1 = 1;
    int STATUS_2 = 2;
    int STATUS_3 = 3;
    int STATUS_NEG3 = -3;
    int STATUS_NEG1 = -1;
  }
  interface Codes {
    int TAG_0 = 0;
    int TAG_1 = 1;
    int TAG_2 = 2;
    int TAG_3 = 3;
    int TAG_4 = 4;
  }
  interface CodeConstants {
    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_6 = 6;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_10 = 10;
    int CODE_11 = 11;
    int CODE_12 = 12;
    int CODE_13 = 13;
    int CODE_1000 = 1000;
    int CODE_1001 = 1001;
    int CODE_1002 = 1002;
    int CODE_1201 = 1201;
    int CODE_1202 = 1202;
    int CODE_1203 = 1203;
    int CODE_1204 = 1204;
    int CODE_1205 = 1205;
    int CODE_1206 = 1206;
    int CODE_1207 = 1207;
    int CODE_1208 = 1208;
    int CODE_1209 = 1209;
    int CODE_1210 = 1210;
    int CODE_1211 = 1211;
    int CODE_1212 = 1212;
    int CODE_1213 = 1213;
    int CODE_1214 = 1214;
    int CODE_1215 = 1215;
    int CODE_1216 = 1216;
    int CODE_1217 = 1217;
    int CODE_1301 = 1301;
    int CODE_1302 = 1302;
    int CODE_1303 = 1303;
    int CODE_1304 = 1304;
    int CODE_1305 = 1305;
    int CODE_1306 = 1306;
    int CODE_1307 = 1307;
    int CODE_1308 = 1308;
    int CODE_1401 = 1401;
    int CODE_1402 = 1402;
    int CODE_1403 = 1403;
    int CODE_1404 = 1404;
    int CODE_1405 = 1405;
    int CODE_1500 = 1500;
    int CODE_1501 = 1501;
    int CODE_1601 = 1601;
    int CODE_1602 = 1602;
    int CODE_1603 = 1603;
    int CODE_1604 = 1604;
    int CODE_1605 = 1605;
    int CODE_1606 = 1606;
    int CODE_1607 = 1607;
    int CODE_1608 = 1608;
    int CODE_1609 = 1609;
    int CODE_1610 = 1610;
    int CODE_1611 = 1611;
    int CODE_1612 = 1612;
    int CODE_1613 = 1613;
    int CODE_1614 = 1614;
    int CODE_1700 = 1700;
    int CODE_1701 = 1701;
    int CODE_1702 = 1702;
    int CODE_1703 = 1703;
    int CODE_1704 = 1704;
    int CODE_1705 = 1705;
    int CODE_1706 = 1706;
    int CODE_1707 = 1707;
    int CODE_1708 = 1708;
    int CODE_1709 = 1709;
  }
  interface WireConstants {
    int WIRE_0 = 0;
    int WIRE_1 = 1;
    int WIRE_2 = 2;
    int WIRE_3 = 3;
    int WIRE_4 = 4;
    int WIRE_5 = 5;
    int WIRE_6 = 6;
    int WIRE_7 = 7;
  }
  interface FlagConstants {
    int FLAG_0 = 0;
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_3 = 3;
    int FLAG_4 = 4;
  }
}
