package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

public interface Messages8 {

  final class CountMessage2 extends NanoMessage {

    private static volatile CountMessage2[] _emptyArray;

    public int value;

    public CountMessage2() {
      reset();
    }

    /**
     * Double-checked lazy creation: the field is volatile so the unlocked first read sees a fully
     * published array. One zero-length array holds no state, so a single shared instance serves
     * every caller.
     */
    public static CountMessage2[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CountMessage2[0];
          }
        }
      }
      return _emptyArray;
    }

    public static CountMessage2 parseFrom(CodedInput input) throws IOException {
      return new CountMessage2().mergeFrom(input);
    }

    public static CountMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new CountMessage2(), data);
    }

    @Override
    public int computeSerializedSize() {
      return super.computeSerializedSize() + CodedOutputByteBufferNano.s(1, this.value);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Must write exactly what computeSerializedSize counts, under the same conditions.
      output.s0(1, this.value);
      super.writeTo(output);
    }

    public CountMessage2 reset() {
      this.value = 0;
      // Any size cached before the reset no longer applies.
      this.cachedSize = -1;
      return this;
    }

    @Override
    public CountMessage2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          // Tag 8 is field 1 as a varint; every other tag goes to parseUnknownField.
          if (tag != 8) {
            // A false return stops parsing; fields already read are kept and the instance is still
            // returned.
            if (!WireFormat.parseUnknownField(input, tag)) {
              break;
            }
          } else {
            this.value = input.readInt32();
          }
        } else {
          // A zero tag means the input, or the current limit, has ended.
          break;
        }
      }
      return this;
    }
  }

  /**
   * Same six fields, types and tags as RecordBundle, so the bytes of one parse as the other.
   */
  final class RecordEnvelope extends NanoMessage {

    private static volatile RecordEnvelope[] _emptyArray;

    public Messages2.Session2 ref;
    public Attributes meta;
    public Group stats;
    public Location3 location;
    public Messages attributes;
    public Payload payload;

    public RecordEnvelope() {
      reset();
    }

    public static RecordEnvelope[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RecordEnvelope[0];
          }
        }
      }
      return _emptyArray;
    }

    public static RecordEnvelope parseFrom(CodedInput input) throws IOException {
      return new RecordEnvelope().mergeFrom(input);
    }

    public static RecordEnvelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new RecordEnvelope(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        size += CodedOutputByteBufferNano.w(1, session2);
      }
      Attributes attributes = this.meta;
      if (attributes != null) {
        size += CodedOutputByteBufferNano.w(2, attributes);
      }
      Group group = this.stats;
      if (group != null) {
        size += CodedOutputByteBufferNano.w(3, group);
      }
      Location3 location3 = this.location;
      if (location3 != null) {
        size += CodedOutputByteBufferNano.w(4, location3);
      }
      Messages attributes2 = this.attributes;
      if (attributes2 != null) {
        size += CodedOutputByteBufferNano.w(5, attributes2);
      }
      Payload payload = this.payload;
      return payload != null ? size + CodedOutputByteBufferNano.w(6, payload) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Each nested message is written only when non-null, the same conditions
      // computeSerializedSize uses; the two must stay in step or the size will not match the
      // bytes.
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        output.w0(1, session2);
      }
      Attributes attributes = this.meta;
      if (attributes != null) {
        output.w0(2, attributes);
      }
      Group group = this.stats;
      if (group != null) {
        output.w0(3, group);
      }
      Location3 location3 = this.location;
      if (location3 != null) {
        output.w0(4, location3);
      }
      Messages attributes2 = this.attributes;
      if (attributes2 != null) {
        output.w0(5, attributes2);
      }
      Payload payload = this.payload;
      if (payload != null) {
        output.w0(6, payload);
      }
      super.writeTo(output);
    }

    public RecordEnvelope reset() {
      this.ref = null;
      this.meta = null;
      this.stats = null;
      this.location = null;
      this.attributes = null;
      this.payload = null;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public RecordEnvelope mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          // A tag is (field number << 3) | wire type, so 10, 18, 26, 34, 42 and 50 are fields 1 to
          // 6 in the length-delimited form used for nested messages.
          if (tag != 10) {
            if (tag != 18) {
              if (tag != 26) {
                if (tag != 34) {
                  if (tag != 42) {
                    if (tag != 50) {
                      if (!WireFormat.parseUnknownField(input, tag)) {
                        break;
                      }
                    } else {
                      if (this.payload == null) {
                        this.payload = new Payload();
                      }
                      input.readMessage(this.payload);
                    }
                  } else {
                    if (this.attributes == null) {
                      this.attributes = new Messages();
                    }
                    input.readMessage(this.attributes);
                  }
                } else {
                  if (this.location == null) {
                    this.location = new Location3();
                  }
                  input.readMessage(this.location);
                }
              } else {
                if (this.stats == null) {
                  this.stats = new Group();
                }
                input.readMessage(this.stats);
              }
            } else {
              if (this.meta == null) {
                this.meta = new Attributes();
              }
              input.readMessage(this.meta);
            }
          } else {
            // A repeated occurrence merges into the existing nested message instead of replacing
            // it; the instance is created only the first time the field appears.
            if (this.ref == null) {
              this.ref = new Messages2.Session2();
            }
            input.readMessage(this.ref);
          }
        } else {
          break;
        }
      }
      return this;
    }
  }

  final class IndexMessage extends NanoMessage {

    private static volatile IndexMessage[] _emptyArray;

    public int index;

    public IndexMessage() {
      reset();
    }

    public static IndexMessage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IndexMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public static IndexMessage parseFrom(CodedInput input) throws IOException {
      return new IndexMessage().mergeFrom(input);
    }

    public static IndexMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new IndexMessage(), data);
    }

    @Override
    public int computeSerializedSize() {
      return super.computeSerializedSize() + CodedOutputByteBufferNano.s(1, this.index);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.s0(1, this.index);
      super.writeTo(output);
    }

    public IndexMessage reset() {
      this.index = 0;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public IndexMessage mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          if (tag != 8) {
            if (!WireFormat.parseUnknownField(input, tag)) {
              break;
            }
          } else {
            this.index = input.readInt32();
          }
        } else {
          break;
        }
      }
      return this;
    }
  }

  /**
   * Field layout identical to RecordEnvelope; both classes must be changed together to stay
   * wire-compatible.
   */
  final class RecordBundle extends NanoMessage {

    private static volatile RecordBundle[] _emptyArray;

    public Messages2.Session2 ref;
    public Attributes meta;
    public Group stats;
    public Location3 location;
    public Messages attributes;
    public Payload payload;

    public RecordBundle() {
      reset();
    }

    public static RecordBundle[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RecordBundle[0];
          }
        }
      }
      return _emptyArray;
    }

    public static RecordBundle parseFrom(CodedInput input) throws IOException {
      return new RecordBundle().mergeFrom(input);
    }

    public static RecordBundle parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new RecordBundle(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        size += CodedOutputByteBufferNano.w(1, session2);
      }
      Attributes attributes = this.meta;
      if (attributes != null) {
        size += CodedOutputByteBufferNano.w(2, attributes);
      }
      Group group = this.stats;
      if (group != null) {
        size += CodedOutputByteBufferNano.w(3, group);
      }
      Location3 location3 = this.location;
      if (location3 != null) {
        size += CodedOutputByteBufferNano.w(4, location3);
      }
      Messages attributes2 = this.attributes;
      if (attributes2 != null) {
        size += CodedOutputByteBufferNano.w(5, attributes2);
      }
      Payload payload = this.payload;
      return payload != null ? size + CodedOutputByteBufferNano.w(6, payload) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        output.w0(1, session2);
      }
      Attributes attributes = this.meta;
      if (attributes != null) {
        output.w0(2, attributes);
      }
      Group group = this.stats;
      if (group != null) {
        output.w0(3, group);
      }
      Location3 location3 = this.location;
      if (location3 != null) {
        output.w0(4, location3);
      }
      Messages attributes2 = this.attributes;
      if (attributes2 != null) {
        output.w0(5, attributes2);
      }
      Payload payload = this.payload;
      if (payload != null) {
        output.w0(6, payload);
      }
      super.writeTo(output);
    }

    public RecordBundle reset() {
      this.ref = null;
      this.meta = null;
      this.stats = null;
      this.location = null;
      this.attributes = null;
      this.payload = null;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public RecordBundle mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          if (tag != 10) {
            if (tag != 18) {
              if (tag != 26) {
                if (tag != 34) {
                  if (tag != 42) {
                    if (tag != 50) {
                      if (!WireFormat.parseUnknownField(input, tag)) {
                        break;
                      }
                    } else {
                      if (this.payload == null) {
                        this.payload = new Payload();
                      }
                      input.readMessage(this.payload);
                    }
                  } else {
                    if (this.attributes == null) {
                      this.attributes = new Messages();
                    }
                    input.readMessage(this.attributes);
                  }
                } else {
                  if (this.location == null) {
                    this.location = new Location3();
                  }
                  input.readMessage(this.location);
                }
              } else {
                if (this.stats == null) {
                  this.stats = new Group();
                }
                input.readMessage(this.stats);
              }
            } else {
              if (this.meta == null) {
                this.meta = new Attributes();
              }
              input.readMessage(this.meta);
            }
          } else {
            if (this.ref == null) {
              this.ref = new Messages2.Session2();
            }
            input.readMessage(this.ref);
          }
        } else {
          break;
        }
      }
      return this;
    }
  }

  final class TimedValue extends NanoMessage {

    private static volatile TimedValue[] _emptyArray;

    public Messages2.Session2 ref;
    public long value;

    public TimedValue() {
      reset();
    }

    public static TimedValue[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TimedValue[0];
          }
        }
      }
      return _emptyArray;
    }

    public static TimedValue parseFrom(CodedInput input) throws IOException {
      return new TimedValue().mergeFrom(input);
    }

    public static TimedValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new TimedValue(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        size += CodedOutputByteBufferNano.w(1, session2);
      }
      // value is counted with no presence check, matching the unconditional write in writeTo.
      return size + CodedOutputByteBufferNano.u(2, this.value);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        output.w0(1, session2);
      }
      output.u0(2, this.value);
      super.writeTo(output);
    }

    public TimedValue reset() {
      this.ref = null;
      this.value = 0L;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public TimedValue mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          if (tag != 10) {
            // Tag 10 is field 1 length-delimited (the nested ref) and tag 16 is field 2 as a
            // varint.
            if (tag != 16) {
              if (!WireFormat.parseUnknownField(input, tag)) {
                break;
              }
            } else {
              this.value = input.readInt64();
            }
          } else {
            if (this.ref == null) {
              this.ref = new Messages2.Session2();
            }
            input.readMessage(this.ref);
          }
        } else {
          break;
        }
      }
      return this;
    }
  }

  final class SampleSeries extends NanoMessage {

    private static volatile SampleSeries[] _emptyArray;

    public long timestamp;
    public long[] samples;

    /**
     * Bit 1 marks duration as set and bit 2 marks label as set; the getters return the stored
     * value whether or not the bit is set.
     */
    private int bitField0;

    private String label;

    private long duration;

    public SampleSeries() {
      reset();
    }

    public static SampleSeries[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SampleSeries[0];
          }
        }
      }
      return _emptyArray;
    }

    public static SampleSeries parseFrom(CodedInput input) throws IOException {
      return new SampleSeries().mergeFrom(input);
    }

    public static SampleSeries parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new SampleSeries(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.u(1, this.timestamp);
      long[] values = this.samples;
      if (values != null && values.length > 0) {
        int dataSize = 0;
        int i = 0;
        long[] current;
        while (true) {
          current = this.samples;
          if (i >= current.length) {
            break;
          }
          dataSize += CodedOutputByteBufferNano.v(current[i]);
          i++;
        }
        // Each sample is written with its own field-2 tag, and tag 16 fits in one byte, so one
        // byte per element is added on top of the value bytes. For example, 3 samples whose values
        // take 1, 1 and 2 bytes give 4 + 3 = 7.
        size = size + dataSize + (current.length * 1);
      }
      // Duration and label go out only when their presence bits are set, so an explicitly set zero
      // or empty string is written, while an unset one is not.
      if ((this.bitField0 & 1) != 0) {
        size += CodedOutputByteBufferNano.u(3, this.duration);
      }
      return (this.bitField0 & 2) != 0 ? size + CodedOutputByteBufferNano.I(4, this.label) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.u0(1, this.timestamp);
      long[] values = this.samples;
      if (values != null && values.length > 0) {
        int i = 0;
        while (true) {
          long[] current = this.samples;
          if (i >= current.length) {
            break;
          }
          // One tag per value, not a packed block; this must match the per-element tag byte
          // counted in computeSerializedSize. mergeFrom accepts both forms.
          output.u0(2, current[i]);
          i++;
        }
      }
      if ((this.bitField0 & 1) != 0) {
        output.u0(3, this.duration);
      }
      if ((this.bitField0 & 2) != 0) {
        output.O0(4, this.label);
      }
      super.writeTo(output);
    }

    /**
     * Also clears the presence bits, so hasDuration and hasLabel report false; samples start as
     * the shared empty array rather than null.
     */
    public SampleSeries reset() {
      this.bitField0 = 0;
      this.timestamp = 0L;
      this.samples = WireFormat.EMPTY_LONGS;
      this.duration = 0L;
      this.label = "";
      this.cachedSize = -1;
      return this;
    }

    public SampleSeries clearDuration() {
      this.duration = 0L;
      // -2 is ~1, which clears only the duration bit and leaves the label bit.
      this.bitField0 &= -2;
      return this;
    }

    public SampleSeries clearLabel() {
      this.label = "";
      // -3 is ~2, which clears only the label bit.
      this.bitField0 &= -3;
      return this;
    }

    public long getDuration() {
      return this.duration;
    }

    public String getLabel() {
      return this.label;
    }

    public boolean hasDuration() {
      return (this.bitField0 & 1) != 0;
    }

    public boolean hasLabel() {
      return (this.bitField0 & 2) != 0;
    }

    @Override
    public SampleSeries mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          // Field 2 arrives either as tag 16 (one varint per tag) or as tag 18 (a length-prefixed
          // packed run); both are accepted. Tags 8, 24 and 34 are fields 1, 3 and 4.
          if (tag != 8) {
            if (tag != 16) {
              if (tag != 18) {
                if (tag != 24) {
                  if (tag != 34) {
                    if (!WireFormat.parseUnknownField(input, tag)) {
                      break;
                    }
                  } else {
                    this.label = input.readString();
                    // The presence bit is set even for an empty string, so the label is written
                    // back on output.
                    this.bitField0 |= 2;
                  }
                } else {
                  this.duration = input.readInt64();
                  this.bitField0 |= 1;
                }
              } else {
                // packed samples: count the values first, then read them
                int limit = input.pushLimit(input.readRawVarint32());
                int arrayLength = 0;
                int startPos = input.getPosition();
                // Counting only; these values are read again after the seek.
                while (input.getBytesUntilLimit() > 0) {
                  input.readInt64();
                  arrayLength++;
                }
                // The counting pass consumed the whole packed block, so the position goes back to
                // the first value before the real read; without this the second loop would start
                // past the block.
                input.seek(startPos);
                long[] oldArray = this.samples;
                int i = oldArray == null ? 0 : oldArray.length;
                // Packed values are appended after any samples already present, so several packed
                // blocks, or a mix of packed and unpacked entries, merge in arrival order. For
                // example, 2 existing samples and a block of 3 give an array of 5.
                long[] newArray = new long[i + arrayLength];
                if (i != 0) {
                  System.arraycopy(oldArray, 0, newArray, 0, i);
                }
                while (i < newArray.length) {
                  newArray[i] = input.readInt64();
                  i++;
                }
                this.samples = newArray;
                // Restores the enclosing limit, and must come only after every value of this block
                // has been read.
                input.popLimit(limit);
              }
            } else {
              // unpacked samples: the tag between values is skipped
              int arrayLength2 = WireFormat.countRepeatedField(input, 16);
              // The tag 16 of the current value was already read by the outer loop, so the count
              // must cover that value plus the consecutive field-2 entries after it. The new
              // values go after any existing samples.
              long[] oldArray2 = this.samples;
              int oldLength = oldArray2 == null ? 0 : oldArray2.length;
              long[] newArray2 = new long[oldLength + arrayLength2];
              if (oldLength != 0) {
                System.arraycopy(oldArray2, 0, newArray2, 0, oldLength);
              }
              int i = oldLength;
              // Stops one short because a tag is consumed only between values; after the last
              // value the next tag is left for the outer loop's readTag.
              while (i < newArray2.length - 1) {
                newArray2[i] = input.readInt64();
                input.readTag();
                i++;
              }
              // The final value is read with no tag after it, which needs arrayLength2 to be at
              // least 1.
              newArray2[i] = input.readInt64();
              this.samples = newArray2;
            }
          } else {
            this.timestamp = input.readInt64();
          }
        } else {
          break;
        }
      }
      return this;
    }

    public SampleSeries setDuration(long value) {
      this.duration = value;
      this.bitField0 |= 1;
      return this;
    }

    public SampleSeries setLabel(String value) {
      // Null is rejected with NullPointerException, leaving label and its presence bit unchanged.
      if (value != null) {
        this.label = value;
        this.bitField0 |= 2;
        return this;
      }
      throw new NullPointerException();
    }
  }

  final class RangeMessage extends NanoMessage {

    private static volatile RangeMessage[] _emptyArray;

    public int kind;
    /**
     * Bit 1 marks startTime as set and bit 2 marks endTime as set.
     */
    private int bitField0;
    private long startTime;
    private long endTime;

    public RangeMessage() {
      reset();
    }

    public static RangeMessage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RangeMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public static RangeMessage parseFrom(CodedInput input) throws IOException {
      return new RangeMessage().mergeFrom(input);
    }

    public static RangeMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new RangeMessage(), data);
    }

    @Override
    public int computeSerializedSize() {
      // kind is counted with no presence check; the two times only when their bits are set,
      // matching writeTo.
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.s(1, this.kind);
      if ((this.bitField0 & 1) != 0) {
        size += CodedOutputByteBufferNano.u(2, this.startTime);
      }
      return (this.bitField0 & 2) != 0 ? size + CodedOutputByteBufferNano.u(3, this.endTime) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.s0(1, this.kind);
      if ((this.bitField0 & 1) != 0) {
        output.u0(2, this.startTime);
      }
      if ((this.bitField0 & 2) != 0) {
        output.u0(3, this.endTime);
      }
      super.writeTo(output);
    }

    public RangeMessage reset() {
      this.bitField0 = 0;
      this.kind = 0;
      this.startTime = 0L;
      this.endTime = 0L;
      this.cachedSize = -1;
      return this;
    }

    public RangeMessage clearStartTime() {
      this.startTime = 0L;
      // -2 is ~1, so the endTime bit is untouched.
      this.bitField0 &= -2;
      return this;
    }

    public RangeMessage clearEndTime() {
      this.endTime = 0L;
      // -3 is ~2, so the startTime bit is untouched.
      this.bitField0 &= -3;
      return this;
    }

    public long getStartTime() {
      return this.startTime;
    }

    public long getEndTime() {
      return this.endTime;
    }

    public boolean hasStartTime() {
      return (this.bitField0 & 1) != 0;
    }

    public boolean hasEndTime() {
      return (this.bitField0 & 2) != 0;
    }

    @Override
    public RangeMessage mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          // Tags 8, 16 and 24 are fields 1 to 3, all varints; endTime and startTime set their
          // presence bits as they are read.
          if (tag != 8) {
            if (tag != 16) {
              if (tag != 24) {
                if (!WireFormat.parseUnknownField(input, tag)) {
                  break;
                }
              } else {
                this.endTime = input.readInt64();
                this.bitField0 |= 2;
              }
            } else {
              this.startTime = input.readInt64();
              this.bitField0 |= 1;
            }
          } else {
            this.kind = input.readInt32();
          }
        } else {
          break;
        }
      }
      return this;
    }

    public RangeMessage setStartTime(long value) {
      this.startTime = value;
      this.bitField0 |= 1;
      return this;
    }

    public RangeMessage setEndTime(long value) {
      this.endTime = value;
      this.bitField0 |= 2;
      return this;
    }
  }

  final class BlobMessage extends NanoMessage {

    private static volatile BlobMessage[] _emptyArray;

    public Messages2.Session2 ref;
    public byte[] data;

    public BlobMessage() {
      reset();
    }

    public static BlobMessage[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new BlobMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public static BlobMessage parseFrom(CodedInput input) throws IOException {
      return new BlobMessage().mergeFrom(input);
    }

    public static BlobMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new BlobMessage(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        size += CodedOutputByteBufferNano.w(1, session2);
      }
      return size + CodedOutputByteBufferNano.d(2, this.data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Messages2.Session2 session2 = this.ref;
      if (session2 != null) {
        output.w0(1, session2);
      }
      output.d0(2, this.data);
      super.writeTo(output);
    }

    public BlobMessage reset() {
      this.ref = null;
      // data starts as the shared empty array rather than null.
      this.data = WireFormat.EMPTY_BYTES;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public BlobMessage mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag != 0) {
          // Tag 10 is field 1, the nested ref; tag 18 is field 2, whose bytes replace data rather
          // than append to it.
          if (tag != 10) {
            if (tag != 18) {
              if (!WireFormat.parseUnknownField(input, tag)) {
                break;
              }
            } else {
              this.data = input.readBytes();
            }
          } else {
            if (this.ref == null) {
              this.ref = new Messages2.Session2();
            }
            input.readMessage(this.ref);
          }
        } else {
          break;
        }
      }
      return this;
    }
  }
}
