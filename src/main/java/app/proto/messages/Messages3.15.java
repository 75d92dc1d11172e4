package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import vendor.proto.nano.runtime.CodedInput;
import vendor.proto.nano.runtime.NanoMessage;
import vendor.proto.nano.runtime.ProtoLocks;
import vendor.proto.nano.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface Messages3 {

  /**
   * Holds a list of Sample (field 1) and an optional kind (field 2). Bit 0x01 of bits records
   * whether kind is set.
   */
  final class Item2 extends NanoMessage {
    private int kind;
    public Sample[] samples;
    private int bits;
    private static volatile Item2[] emptyCache;
    public Item2() {
      clear();
    }

    /**
     * Lazily creates one shared zero-length array. volatile lets later callers read it without
     * taking the lock. The second null check stops two threads that both saw null from each
     * storing a new array. A zero-length array has no slots, so sharing it carries no state
     * between callers.
     */
    public static Item2[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new Item2[0];
          }
        }
      }
      return emptyCache;
    }

    /**
     * Reads until a tag of 0 or until parseUnknownField returns false.
     */
    public static Item2 parseFrom(CodedInput input) throws IOException {
      return new Item2().mergeFrom(input);
    }

    public static Item2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Item2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null entries are skipped here and in writeTo under the same test, so the computed size
      // matches the bytes written.
      if (samples != null && samples.length > 0) {
        for (int i = 0; i < samples.length; i++) {
          Sample element = samples[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(1, element);
          }
        }
      }
      // kind is counted only when its has-bit is set. So setKind(0) writes an explicit zero, while
      // a cleared or never-set kind writes nothing.
      if ((bits & 1) != 0) {
        size += CodedOutputByteBufferNano.s(2, kind);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (samples != null && samples.length > 0) {
        for (int i = 0; i < samples.length; i++) {
          Sample element = samples[i];
          if (element != null) {
            output.w0(1, element);
          }
        }
      }
      if ((bits & 1) != 0) {
        output.s0(2, kind);
      }
      super.writeTo(output);
    }

    /**
     * Resets every field and has-bit. samples gets the shared empty array, so it is non-null after
     * clear. Because the field is public, a caller may still set it to null, and size and write
     * both allow for that.
     */
    public Item2 clear() {
      bits = 0;
      samples = Sample.emptyArray();
      kind = 0;
      // Set to -1 whenever contents are reset, so no size cached for the old contents is reused.
      cachedSize = -1;
      return this;
    }

    public Item2 clearKind() {
      kind = 0;
      bits &= ~0x00000001;
      return this;
    }

    public int getKind() {
      return kind;
    }

    public boolean hasKind() {
      return (bits & 0x00000001) != 0;
    }

    @Override
    public Item2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), one length-delimited Sample.
          case 10:
            // Repeated message field: grow the array and read every element that follows.
            int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 10);
            // New elements are appended after those already held, so merging two encodings
            // concatenates the sample lists. For example, 2 held samples plus a run of 3 gives an
            // array of 5, with the old two first.
            int i = samples == null ? 0 : samples.length;
            Sample[] newArray = new Sample[i + arrayLength];
            if (i != 0) {
              System.arraycopy(samples, 0, newArray, 0, i);
            }
            // Every element but the last is followed by readTag, which consumes the next tag-10
            // header so the next readMessage starts at an element body. This holds only if
            // arrayLength counts back-to-back tag-10 entries starting here.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Sample();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element is read with no trailing readTag, so the outer loop's readTag sees
            // whatever tag follows the run. This step assumes arrayLength is at least 1.
            newArray[i] = new Sample();
            input.readMessage(newArray[i]);
            samples = newArray;
            break;
          // Tag 16 is field 2 as a varint (2 << 3 | 0).
          case 16:
            // Only known enum values are stored; others are skipped.
            int kind = input.readInt32();
            // A value outside this list leaves kind and its has-bit as they were. The number
            // already read is not kept anywhere by this code.
            switch (kind) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
              case 10:
              case 11:
              case 12:
              case 13:
              case 1000:
              case 1001:
              case 1002:
              case 1201:
              case 1202:
              case 1203:
              case 1204:
              case 1205:
              case 1206:
              case 1207:
              case 1208:
              case 1209:
              case 1210:
              case 1211:
              case 1212:
              case 1213:
              case 1214:
              case 1215:
              case 1216:
              case 1217:
              case 1301:
              case 1302:
              case 1303:
              case 1304:
              case 1305:
              case 1306:
              case 1307:
              case 1308:
              case 1401:
              case 1402:
              case 1403:
              case 1404:
              case 1405:
              case 1500:
              case 1501:
              case 1601:
              case 1602:
              case 1603:
              case 1604:
              case 1605:
              case 1606:
              case 1607:
              case 1608:
              case 1609:
              case 1610:
              case 1611:
              case 1612:
              case 1613:
              case 1614:
              case 1700:
              case 1701:
              case 1702:
              case 1703:
              case 1704:
              case 1705:
              case 1706:
              case 1707:
              case 1708:
              case 1709:
                // A later known value overwrites an earlier one, so the last known value in the
                // input wins.
                this.kind = kind;
                bits |= 0x00000001;
                break;
            }
            break;
          default:
            // When this returns false, parsing stops and the message is returned with what was
            // read so far.
            if (!WireFormat.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    /**
     * Accepts any int, including values mergeFrom would skip. Once set, the value is written as
     * given.
     */
    public Item2 setKind(final int value) {
      kind = value;
      bits |= 0x00000001;
      return this;
    }
  }

  /**
   * Six fields. The has-bits are 0x01 index, 0x02 name, 0x04 unit, 0x08 flags (field 5) and 0x10
   * priority (field 6). Bit order therefore skips field 4, which uses null instead of a bit.
   */
  final class Sample extends NanoMessage {
    private int index;
    private int flags;
    private String name;
    private String unit;
    private int priority;
    /**
     * This field has no has-bit. Presence is value != null, which is what size and write test.
     */
    public TypedValue2 value;
    private int bits;
    private static volatile Sample[] emptyCache;
    public Sample() {
      clear();
    }

    public static Sample parseFrom(CodedInput input) throws IOException {
      return new Sample().mergeFrom(input);
    }

    public static Sample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Sample(), data);
    }

    public static Sample[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new Sample[0];
          }
        }
      }
      return emptyCache;
    }

    public boolean hasFlags() {
      return (bits & 0x00000008) != 0;
    }

    public boolean hasName() {
      return (bits & 0x00000002) != 0;
    }

    @Override
    public Sample mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8, 40 and 48 are fields 1, 5 and 6 as varints. Tags 18, 26 and 34 are fields 2, 3
          // and 4 as length-delimited values (for example 2 << 3 | 2 = 18).
          case 8:
            index = input.readInt32();
            bits |= 0x00000001;
            break;
          case 18:
            name = input.readString();
            bits |= 0x00000002;
            break;
          case 26:
            unit = input.readString();
            bits |= 0x00000004;
            break;
          case 34:
            // Repeated occurrences of field 4 merge into the same TypedValue2 instead of replacing
            // it. Fields set by an earlier occurrence survive unless a later one overwrites them.
            if (value == null) {
              value = new TypedValue2();
            }
            input.readMessage(value);
            break;
          case 40:
            flags = input.readInt32();
            bits |= 0x00000008;
            break;
          case 48:
            priority = input.readInt32();
            bits |= 0x00000010;
            break;
          default:
            if (!WireFormat.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public Sample setPriority(final int value) {
      priority = value;
      bits |= 0x00000010;
      return this;
    }

    public Sample setIndex(final int value) {
      index = value;
      bits |= 0x00000001;
      return this;
    }

    /**
     * requireNonNull throws before any assignment, so a null argument leaves unit and its bit
     * unchanged.
     */
    public Sample setUnit(final String value) {
      unit = Objects.requireNonNull(value);
      bits |= 0x00000004;
      return this;
    }

    public Sample setFlags(final int value) {
      flags = value;
      bits |= 0x00000008;
      return this;
    }

    public Sample setName(final String value) {
      name = Objects.requireNonNull(value);
      bits |= 0x00000002;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bits & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.s(1, index);
      }
      if ((bits & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.I(2, name);
      }
      if ((bits & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.I(3, unit);
      }
      if (value != null) {
        size += CodedOutputByteBufferNano.w(4, value);
      }
      if ((bits & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.s(5, flags);
      }
      if ((bits & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.s(6, priority);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bits & 0x00000001) != 0) {
        output.s0(1, index);
      }
      if ((bits & 0x00000002) != 0) {
        output.O0(2, name);
      }
      if ((bits & 0x00000004) != 0) {
        output.O0(3, unit);
      }
      if (value != null) {
        output.w0(4, value);
      }
      if ((bits & 0x00000008) != 0) {
        output.s0(5, flags);
      }
      if ((bits & 0x00000010) != 0) {
        output.s0(6, priority);
      }
      super.writeTo(output);
    }

    public Sample clear() {
      bits = 0;
      index = 0;
      // Strings start as "" here and setters reject null, so these getters return null only if
      // parsing stores one.
      name = "";
      unit = "";
      value = null;
      flags = 0;
      priority = 0;
      cachedSize = -1;
      return this;
    }

    public Sample clearPriority() {
      priority = 0;
      bits &= ~0x00000010;
      return this;
    }

    public Sample clearIndex() {
      index = 0;
      bits &= ~0x00000001;
      return this;
    }

    public Sample clearUnit() {
      unit = "";
      bits &= ~0x00000004;
      return this;
    }

    public Sample clearFlags() {
      flags = 0;
      bits &= ~0x00000008;
      return this;
    }

    public Sample clearName() {
      name = "";
      bits &= ~0x00000002;
      return this;
    }

    public int getPriority() {
      return priority;
    }

    public int getIndex() {
      return index;
    }

    public String getUnit() {
      return unit;
    }

    public int getFlags() {
      return flags;
    }

    public String getName() {
      return name;
    }

    public boolean hasPriority() {
      return (bits & 0x00000010) != 0;
    }

    public boolean hasIndex() {
      return (bits & 0x00000001) != 0;
    }

    public boolean hasUnit() {
      return (bits & 0x00000004) != 0;
    }
  }

  /**
   * Fields 1 to 5 are kind, text, flag, number and decimal. Has-bits 0x01 to 0x10 follow the same
   * order.
   */
  final class TypedValue2 extends NanoMessage {
    private int kind;
    private String text;
    private boolean flag;
    private double decimal;
    private long number;
    private int bits;
    private static volatile TypedValue2[] emptyCache;
    public TypedValue2() {
      clear();
    }

    public static TypedValue2 parseFrom(CodedInput input) throws IOException {
      return new TypedValue2().mergeFrom(input);
    }

    public static TypedValue2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new TypedValue2(), data);
    }

    public static TypedValue2[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new TypedValue2[0];
          }
        }
      }
      return emptyCache;
    }

    public boolean hasText() {
      return (bits & 0x00000002) != 0;
    }

    public boolean hasKind() {
      return (bits & 0x00000001) != 0;
    }

    @Override
    public TypedValue2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            // Only known enum values are stored; others are skipped.
            int kind = input.readInt32();
            // Only kind values 0 to 5 are stored.
            switch (kind) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
                this.kind = kind;
                bits |= 0x00000001;
                break;
            }
            break;
          case 18:
            text = input.readString();
            bits |= 0x00000002;
            break;
          case 24:
            flag = input.readBool();
            bits |= 0x00000004;
            break;
          case 32:
            number = input.readInt64();
            bits |= 0x00000008;
            break;
          // Tag 41 is field 5 with wire type 1 (5 << 3 | 1), a fixed 8-byte double. A varint
          // encoding of field 5 (tag 40) falls to the default branch.
          case 41:
            decimal = input.readDouble();
            bits |= 0x00000010;
            break;
          default:
            if (!WireFormat.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public TypedValue2 setFlag(final boolean value) {
      flag = value;
      bits |= 0x00000004;
      return this;
    }

    public TypedValue2 setDecimal(final double value) {
      decimal = value;
      bits |= 0x00000010;
      return this;
    }

    public TypedValue2 setNumber(final long value) {
      number = value;
      bits |= 0x00000008;
      return this;
    }

    public TypedValue2 setText(final String value) {
      text = Objects.requireNonNull(value);
      bits |= 0x00000002;
      return this;
    }

    public TypedValue2 setKind(final int value) {
      kind = value;
      bits |= 0x00000001;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bits & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.s(1, kind);
      }
      if ((bits & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.I(2, text);
      }
      if ((bits & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.b(3, flag);
      }
      if ((bits & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.u(4, number);
      }
      if ((bits & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.f(5, decimal);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bits & 0x00000001) != 0) {
        output.s0(1, kind);
      }
      if ((bits & 0x00000002) != 0) {
        output.O0(2, text);
      }
      if ((bits & 0x00000004) != 0) {
        output.b0(3, flag);
      }
      if ((bits & 0x00000008) != 0) {
        output.u0(4, number);
      }
      if ((bits & 0x00000010) != 0) {
        output.f0(5, decimal);
      }
      super.writeTo(output);
    }

    public TypedValue2 clear() {
      bits = 0;
      kind = 0;
      text = "";
      flag = false;
      number = 0L;
      // The long literal widens to 0.0 for the double field.
      decimal = 0L;
      cachedSize = -1;
      return this;
    }

    public TypedValue2 clearFlag() {
      flag = false;
      bits &= ~0x00000004;
      return this;
    }

    public TypedValue2 clearDecimal() {
      decimal = 0L;
      bits &= ~0x00000010;
      return this;
    }

    public TypedValue2 clearNumber() {
      number = 0L;
      bits &= ~0x00000008;
      return this;
    }

    public TypedValue2 clearText() {
      text = "";
      bits &= ~0x00000002;
      return this;
    }

    public TypedValue2 clearKind() {
      kind = 0;
      bits &= ~0x00000001;
      return this;
    }

    public boolean getFlag() {
      return flag;
    }

    public double getDecimal() {
      return decimal;
    }

    public long getNumber() {
      return number;
    }

    public String getText() {
      return text;
    }

    public int getKind() {
      return kind;
    }

    public boolean hasFlag() {
      return (bits & 0x00000004) != 0;
    }

    public boolean hasDecimal() {
      return (bits & 0x00000010) != 0;
    }

    public boolean hasNumber() {
      return (bits & 0x00000008) != 0;
    }
  }

  /**
   * Field 1 is code (known values 0 to 9), field 2 is key and field 3 is value. Has-bits are 0x01,
   * 0x02 and 0x04 in the same order.
   */
  final class Annotation2 extends NanoMessage {
    private int code;
    private String key;
    private int bits;
    private static volatile Annotation2[] emptyCache;
    private String value;
    public Annotation2() {
      clear();
    }

    public static Annotation2[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new Annotation2[0];
          }
        }
      }
      return emptyCache;
    }

    public static Annotation2 parseFrom(CodedInput input) throws IOException {
      return new Annotation2().mergeFrom(input);
    }

    public static Annotation2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Annotation2(), data);
    }

    public Annotation2 setValue(final String value) {
      // The parameter shadows the field, so the assignment needs this.value.
      this.value = Objects.requireNonNull(value);
      bits |= 0x00000004;
      return this;
    }

    public Annotation2 setKey(final String value) {
      key = Objects.requireNonNull(value);
      bits |= 0x00000002;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bits & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.s(1, code);
      }
      if ((bits & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.I(2, key);
      }
      if ((bits & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.I(3, value);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bits & 0x00000001) != 0) {
        output.s0(1, code);
      }
      if ((bits & 0x00000002) != 0) {
        output.O0(2, key);
      }
      if ((bits & 0x00000004) != 0) {
        output.O0(3, value);
      }
      super.writeTo(output);
    }

    public Annotation2 clear() {
      bits = 0;
      code = 0;
      key = "";
      value = "";
      cachedSize = -1;
      return this;
    }

    public Annotation2 clearCode() {
      code = 0;
      bits &= ~0x00000001;
      return this;
    }

    public Annotation2 clearValue() {
      value = "";
      bits &= ~0x00000004;
      return this;
    }

    public Annotation2 clearKey() {
      key = "";
      bits &= ~0x00000002;
      return this;
    }

    public int getCode() {
      return code;
    }

    public String getValue() {
      return value;
    }

    public String getKey() {
      return key;
    }

    public boolean hasCode() {
      return (bits & 0x00000001) != 0;
    }

    public boolean hasValue() {
      return (bits & 0x00000004) != 0;
    }

    public boolean hasKey() {
      return (bits & 0x00000002) != 0;
    }

    @Override
    public Annotation2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            // Only known enum values are stored; others are skipped.
            int code = input.readInt32();
            switch (code) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
              case 9:
                this.code = code;
                bits |= 0x00000001;
                break;
            }
            break;
          case 18:
            key = input.readString();
            bits |= 0x00000002;
            break;
          case 26:
            value = input.readString();
            bits |= 0x00000004;
            break;
          default:
            if (!WireFormat.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public Annotation2 setCode(final int value) {
      code = value;
      bits |= 0x00000001;
      return this;
    }
  }

  /**
   * A single optional string, field 1. Its tag 10 is 1 << 3 | 2.
   */
  final class Note extends NanoMessage {
    private String text;
    private int bits;
    private static volatile Note[] emptyCache;
    public Note() {
      clear();
    }

    public static Note[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new Note[0];
          }
        }
      }
      return emptyCache;
    }

    public static Note parseFrom(CodedInput input) throws IOException {
      return new Note().mergeFrom(input);
    }

    public static Note parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Note(), data);
    }

    public Note clearText() {
      text = "";
      bits &= ~0x00000001;
      return this;
    }

    public String getText() {
      return text;
    }

    public boolean hasText() {
      return (bits & 0x00000001) != 0;
    }

    @Override
    public Note mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            text = input.readString();
            bits |= 0x00000001;
            break;
          default:
            if (!WireFormat.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public Note setText(final String value) {
      text = Objects.requireNonNull(value);
      bits |= 0x00000001;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bits & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.I(1, text);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bits & 0x00000001) != 0) {
        output.O0(1, text);
      }
      super.writeTo(output);
    }

    public Note clear() {
      bits = 0;
      text = "";
      cachedSize = -1;
      return this;
    }
  }
}
