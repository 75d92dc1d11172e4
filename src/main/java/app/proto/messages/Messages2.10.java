package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import lib.proto.nano.core.CodedInput;
import lib.proto.nano.core.NanoMessage;
import lib.proto.nano.core.ProtoLocks;
import lib.proto.nano.core.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface Messages2 {
  public interface ScaleCodes {
    int SCALE_0 = 0;
    int SCALE_1 = 1;
    int SCALE_2 = 2;
    int SCALE_3 = 3;
    int SCALE_4 = 4;
  }

  public interface SourceCodes {
    int SOURCE_0 = 0;
    int SOURCE_1 = 1;
    int SOURCE_2 = 2;
    int SOURCE_3 = 3;
    int SOURCE_4 = 4;
    int SOURCE_5 = 5;
    int SOURCE_6 = 6;
    int SOURCE_7 = 7;
    int SOURCE_8 = 8;
  }

  public interface ShapeCodes {
    int SHAPE_0 = 0;
    int SHAPE_1 = 1;
    int SHAPE_2 = 2;
    int SHAPE_3 = 3;
    int SHAPE_4 = 4;
    int SHAPE_5 = 5;
  }

  public interface KindCodes {
    int KIND_0 = 0;
    int KIND_1 = 1;
    int KIND_2 = 2;
    int KIND_3 = 3;
    int KIND_4 = 4;
    int KIND_5 = 5;
    int KIND_6 = 6;
    int KIND_7 = 7;
    int KIND_8 = 8;
    int KIND_9 = 9;
    int KIND_10 = 10;
  }

  public interface SwitchCodes {
    int SWITCH_0 = 0;
    int SWITCH_1 = 1;
  }

  public interface LevelCodes {
    int LEVEL_0 = 0;
    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
    int LEVEL_4 = 4;
  }

  public interface ModeCodes {
    int MODE_0 = 0;
    int MODE_1 = 1;
    int MODE_2 = 2;
    int MODE_3 = 3;
    int MODE_4 = 4;
    int MODE_5 = 5;
    int MODE_6 = 6;
  }

  public interface ToggleCodes {
    int TOGGLE_0 = 0;
    int TOGGLE_1 = 1;
  }

  public interface UnitCodes {
    int UNIT_0 = 0;
    int UNIT_1 = 1;
    int UNIT_2 = 2;
    int UNIT_3 = 3;
    int UNIT_4 = 4;
    int UNIT_5 = 5;
    int UNIT_6 = 6;
  }

  public interface StatusCodes {
    int STATUS_0 = 0;
    int STATUS_1 = 1;
    int STATUS_2 = 2;
  }

  public interface ParamCodes {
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
    int CODE_14 = 14;
    int CODE_15 = 15;
  }

  public static final class Header extends NanoMessage {
    private static volatile Header[] cachedInstances;

    private String title_;

    private String description_;

    /**
     * Field number n is tracked by bit 1 << (n - 1): timestamp is bit 1, count 2, duration 4,
     * title 8, description 16, offset 32, kind 64, enabled 128. The serializer, parser and
     * has/clear methods must all use the same bit.
     */
    private int bitField;

    private long timestamp_;

    private long duration_;

    private int count_;

    private boolean enabled_;

    private long offset_;

    private int kind_;

    public Header() {
      reset();
    }

    /**
     * Clearing also drops the has-bit, so the field is left out of the output and not written as
     * an empty string.
     */
    public Header clearTitle() {
      title_ = "";
      bitField &= ~8;
      return this;
    }

    public Header clearDescription() {
      description_ = "";
      bitField &= ~16;
      return this;
    }

    public boolean hasDescription() {
      return (bitField & 16) != 0;
    }

    public Header setTitle(String value) {
      // A null value throws here, before the has-bit is set, so a failed call leaves the message
      // unchanged.
      title_ = Objects.requireNonNull(value);
      bitField |= 8;
      return this;
    }

    public Header clearOffset() {
      offset_ = 0L;
      bitField &= ~32;
      return this;
    }

    public String getTitle() {
      return title_;
    }

    public boolean hasTitle() {
      return (bitField & 8) != 0;
    }

    public Header setOffset(long value) {
      offset_ = value;
      bitField |= 32;
      return this;
    }

    public long getOffset() {
      return offset_;
    }

    public Header clearTimestamp() {
      timestamp_ = 0L;
      bitField &= ~1;
      return this;
    }

    public String getDescription() {
      return description_;
    }

    public Header setKind(int value) {
      kind_ = value;
      bitField |= 64;
      return this;
    }

    public long getTimestamp() {
      return timestamp_;
    }

    public Header setDuration(long value) {
      duration_ = value;
      bitField |= 4;
      return this;
    }

    public Header clearDuration() {
      duration_ = 0L;
      bitField &= ~4;
      return this;
    }

    public Header setDescription(String value) {
      description_ = Objects.requireNonNull(value);
      bitField |= 16;
      return this;
    }

    public boolean hasKind() {
      return (bitField & 64) != 0;
    }

    public Header setCount(int value) {
      count_ = value;
      bitField |= 2;
      return this;
    }

    public boolean hasDuration() {
      return (bitField & 4) != 0;
    }

    public Header clearKind() {
      kind_ = 0;
      bitField &= ~64;
      return this;
    }

    public long getDuration() {
      return duration_;
    }

    public Header setTimestamp(long value) {
      timestamp_ = value;
      bitField |= 1;
      return this;
    }

    public int getKind() {
      return kind_;
    }

    public boolean hasCount() {
      return (bitField & 2) != 0;
    }

    public Header clearCount() {
      count_ = 0;
      bitField &= ~2;
      return this;
    }

    public Header clearEnabled() {
      enabled_ = false;
      bitField &= ~128;
      return this;
    }

    public int getCount() {
      return count_;
    }

    public Header setEnabled(boolean value) {
      enabled_ = value;
      bitField |= 128;
      return this;
    }

    public boolean hasEnabled() {
      return (bitField & 128) != 0;
    }

    public boolean hasTimestamp() {
      return (bitField & 1) != 0;
    }

    public boolean getEnabled() {
      return enabled_;
    }

    public boolean hasOffset() {
      return (bitField & 32) != 0;
    }

    /**
     * Must cover exactly the fields writeTo emits under the same conditions, or the computed size
     * will not match the bytes written.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField & 1) != 0) {
        size += CodedOutputByteBufferNano.u(1, timestamp_);
      }
      if ((bitField & 2) != 0) {
        size += CodedOutputByteBufferNano.L(2, count_);
      }
      if ((bitField & 4) != 0) {
        size += CodedOutputByteBufferNano.u(3, duration_);
      }
      if ((bitField & 8) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, title_);
      }
      if ((bitField & 16) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(5, description_);
      }
      if ((bitField & 32) != 0) {
        size += CodedOutputByteBufferNano.u(6, offset_);
      }
      if ((bitField & 64) != 0) {
        size += CodedOutputByteBufferNano.s(7, kind_);
      }
      if ((bitField & 128) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, enabled_);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in field-number order, and unknown fields kept by the base class come
      // last.
      if ((bitField & 1) != 0) {
        output.u0(1, timestamp_);
      }
      if ((bitField & 2) != 0) {
        output.R0(2, count_);
      }
      if ((bitField & 4) != 0) {
        output.u0(3, duration_);
      }
      if ((bitField & 8) != 0) {
        output.writeString(4, title_);
      }
      if ((bitField & 16) != 0) {
        output.writeString(5, description_);
      }
      if ((bitField & 32) != 0) {
        output.u0(6, offset_);
      }
      if ((bitField & 64) != 0) {
        output.s0(7, kind_);
      }
      if ((bitField & 128) != 0) {
        output.writeBool(8, enabled_);
      }
      super.writeTo(output);
    }

    /**
     * Strings go back to "" rather than null, so the getters never return null, even for a field
     * that is unset.
     */
    public Header reset() {
      timestamp_ = 0L;
      count_ = 0;
      duration_ = 0L;
      title_ = "";
      description_ = "";
      offset_ = 0L;
      kind_ = 0;
      enabled_ = false;
      bitField = 0;
      // Marks any cached serialized size as stale so it is computed again after the fields change.
      cachedSize = -1;
      return this;
    }

    @Override
    public Header mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input has no more fields.
          case 0: {
            return this;
          }
          default: {
            // A false result ends this message without reading further, for example at the end of
            // an enclosing group.
            if (!WireFormat.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint, 34 is
          // field 4 length-delimited (4 * 8 + 2). A field seen twice keeps the last value.
          case 8: {
            timestamp_ = input.readInt64();
            bitField |= 1;
            break;
          }
          case 16: {
            count_ = input.readUInt32();
            bitField |= 2;
            break;
          }
          case 24: {
            duration_ = input.readInt64();
            bitField |= 4;
            break;
          }
          case 34: {
            title_ = input.readString();
            bitField |= 8;
            break;
          }
          case 42: {
            description_ = input.readString();
            bitField |= 16;
            break;
          }
          case 48: {
            offset_ = input.readInt64();
            bitField |= 32;
            break;
          }
          case 56: {
            int value = input.readInt32();
            // Unknown kind values are ignored.
            if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
              kind_ = value;
              bitField |= 64;
            }
            break;
          }
          case 64: {
            enabled_ = input.readBool();
            bitField |= 128;
            break;
          }
        }
      }
    }

    public static Header parseFrom(CodedInput input) throws IOException {
      return new Header().mergeFrom(input);
    }

    /**
     * Parses a complete byte array into a new instance. Malformed input is reported as
     * InvalidProtocolBufferNanoException rather than a general IOException.
     */
    public static Header parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Header(), data);
    }

    /**
     * Returns one shared zero-length array. The volatile field plus the second check under the
     * lock mean at most one array is published even when first calls race.
     */
    public static Header[] emptyArray() {
      if (cachedInstances == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedInstances == null) {
            cachedInstances = new Header[0];
          }
        }
      }
      return cachedInstances;
    }
  }

  public static final class Coordinate extends NanoMessage {
    private static volatile Coordinate[] cachedInstances;

    private float y_;

    private int bitField;

    private float x_;

    public Coordinate() {
      reset();
    }

    public Coordinate clearY() {
      y_ = 0.0F;
      bitField &= ~2;
      return this;
    }

    public boolean hasY() {
      return (bitField & 2) != 0;
    }

    public float getY() {
      return y_;
    }

    public Coordinate clearX() {
      x_ = 0.0F;
      bitField &= ~1;
      return this;
    }

    public Coordinate setY(float value) {
      y_ = value;
      bitField |= 2;
      return this;
    }

    public float getX() {
      return x_;
    }

    public boolean hasX() {
      return (bitField & 1) != 0;
    }

    public Coordinate setX(float value) {
      x_ = value;
      bitField |= 1;
      return this;
    }

    public static Coordinate[] emptyArray() {
      if (cachedInstances == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedInstances == null) {
            cachedInstances = new Coordinate[0];
          }
        }
      }
      return cachedInstances;
    }

    public static Coordinate parseFrom(CodedInput input) throws IOException {
      return new Coordinate().mergeFrom(input);
    }

    public static Coordinate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Coordinate(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField & 1) != 0) {
        size += CodedOutputByteBufferNano.computeFloatSize(1, x_);
      }
      if ((bitField & 2) != 0) {
        size += CodedOutputByteBufferNano.computeFloatSize(2, y_);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField & 1) != 0) {
        output.writeFloat(1, x_);
      }
      if ((bitField & 2) != 0) {
        output.writeFloat(2, y_);
      }
      super.writeTo(output);
    }

    public Coordinate reset() {
      x_ = 0.0F;
      y_ = 0.0F;
      bitField = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Coordinate mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Wire type 5 is a fixed 32-bit value: 13 is field 1 (1 * 8 + 5) and 21 is field 2.
          case 13: {
            x_ = input.readFloat();
            bitField |= 1;
            break;
          }
          case 21: {
            y_ = input.readFloat();
            bitField |= 2;
            break;
          }
        }
      }
    }
  }

  public static final class PointList extends NanoMessage {
    private static volatile PointList[] cachedInstances;

    public app.proto.messages.Messages2.Coordinate[] points;

    public PointList() {
      reset();
    }

    public static PointList[] emptyArray() {
      if (cachedInstances == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedInstances == null) {
            cachedInstances = new PointList[0];
          }
        }
      }
      return cachedInstances;
    }

    @Override
    public PointList mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Counts how many field-1 records sit back to back in the input, starting with the one
            // whose tag was just read, so the array grows once per run rather than once per
            // element. A run of 3 arriving when 2 points are already held gives newSize 5.
            int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 10);
            int i;
            // The field is public and can be set to null from outside, even though reset never
            // leaves it null.
            if (points == null) {
              i = 0;
            } else {
              i = points.length;
            }
            int newSize = i + arrayLength;
            Coordinate[] newArray = new Coordinate[newSize];
            // Points from earlier runs or earlier merges are kept ahead of the new ones, so
            // repeated data appends rather than replaces.
            if (i != 0) {
              System.arraycopy(points, 0, newArray, 0, i);
            }
            // Every element but the last consumes the following tag itself, because that tag is
            // known to be 10 again. The last one leaves the next tag to the outer readTag, so the
            // loop must stop at newSize - 1.
            for (; i < newSize - 1; i++) {
              newArray[i] = new Coordinate();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new Coordinate();
            input.readMessage(newArray[i]);
            points = newArray;
          }
        }
      }
    }

    public static PointList parseFrom(CodedInput input) throws IOException {
      return new PointList().mergeFrom(input);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (points != null && points.length > 0) {
        // Null entries are skipped here and in writeTo alike, so the size and the output stay
        // consistent.
        for (int i = 0; i < points.length; i++) {
          Coordinate element = points[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (points != null && points.length > 0) {
        for (int i = 0; i < points.length; i++) {
          Coordinate element = points[i];
          if (element != null) {
            output.w0(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    public PointList reset() {
      // Starts from the shared empty array, so an unset list serializes to nothing and never needs
      // a null check from callers.
      points = Coordinate.emptyArray();
      cachedSize = -1;
      return this;
    }

    public static PointList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new PointList(), data);
    }
  }

  public static final class Label2 extends NanoMessage {
    private static volatile Label2[] cachedInstances;

    private String value_;

    private int bitField;

    public Label2() {
      reset();
    }

    public static Label2[] emptyArray() {
      if (cachedInstances == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedInstances == null) {
            cachedInstances = new Label2[0];
          }
        }
      }
      return cachedInstances;
    }

    public static Label2 parseFrom(CodedInput input) throws IOException {
      return new Label2().mergeFrom(input);
    }

    public static Label2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Label2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField & 1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, value_);
      }
      return size;
    }

    public Label2 clearValue() {
      value_ = "";
      bitField &= ~1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField & 1) != 0) {
        output.writeString(1, value_);
      }
      super.writeTo(output);
    }

    public Label2 reset() {
      value_ = "";
      bitField = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Label2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            value_ = input.readString();
            bitField |= 1;
            break;
          }
        }
      }
    }

    public boolean hasValue() {
      return (bitField & 1) != 0;
    }

    public String getValue() {
      return value_;
    }

    public Label2 setValue(String value) {
      value_ = Objects.requireNonNull(value);
      bitField |= 1;
      return this;
    }
  }

  public static final class Placemark extends NanoMessage {
    private static volatile Placemark[] cachedInstances;

    public app.proto.messages.Messages2.Label2 label;

    private boolean flag_;

    public app.proto.messages.Messages2.Coordinate point;

    private int bitField;

    public Placemark() {
      reset();
    }

    public static Placemark[] emptyArray() {
      if (cachedInstances == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedInstances == null) {
            cachedInstances = new Placemark[0];
          }
        }
      }
      return cachedInstances;
    }

    public Placemark clearFlag() {
      flag_ = false;
      bitField &= ~1;
      return this;
    }

    public static Placemark parseFrom(CodedInput input) throws IOException {
      return new Placemark().mergeFrom(input);
    }

    public static Placemark parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Placemark(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Presence of the sub-messages is tracked by null, not by bitField; only the flag has a
      // has-bit.
      if (point != null) {
        size += CodedOutputByteBufferNano.w(1, point);
      }
      if (label != null) {
        size += CodedOutputByteBufferNano.w(2, label);
      }
      if ((bitField & 1) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, flag_);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (point != null) {
        output.w0(1, point);
      }
      if (label != null) {
        output.w0(2, label);
      }
      if ((bitField & 1) != 0) {
        output.writeBool(4, flag_);
      }
      super.writeTo(output);
    }

    public Placemark reset() {
      point = null;
      label = null;
      flag_ = false;
      bitField = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Placemark mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A second occurrence merges into the existing point instead of replacing it, so fields
          // it lacks keep their earlier values.
          case 10: {
            if (point == null) {
              point = new Coordinate();
            }
            input.readMessage(point);
            break;
          }
          case 18: {
            if (label == null) {
              label = new Label2();
            }
            input.readMessage(label);
            break;
          }
          // Field 3 is not read here, so it ends up in the unknown-field path. 32 is field 4 as a
          // varint.
          case 32: {
            flag_ = input.readBool();
            bitField |= 1;
            break;
          }
        }
      }
    }

    public boolean hasFlag() {
      return (bitField & 1) != 0;
    }

    public boolean getFlag() {
      return flag_;
    }

    public Placemark setFlag(boolean value) {
      flag_ = value;
      bitField |= 1;
      return this;
    }
  }
}
