package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;

import java.io.IOException;

public interface Messages6 {

  public static final class SensorReading extends
      NanoMessage {
    /**
     * volatile is what lets the unlocked first null check work under double-checked locking. The
     * lock is the one shared by every message type's emptyArray.
     */
    private static volatile SensorReading[] _emptyArray;
    public static SensorReading[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            ProtoLocks.
              lock) {
          if (_emptyArray == null) {
            _emptyArray = new SensorReading[0];
          }
        }
      }
      // Every caller gets the same zero-length array.
      return _emptyArray;
    }

    // Presence bits: 1 for firstCode, 2 for secondCode.
    private int bitField0_;

    private int firstCode;

    private int secondCode;

    public long timestamp;

    /**
     * Tells an explicit 0 apart from an unset field; getFirstCode returns 0 in both cases.
     */
    public boolean hasFirstCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Header2 header;

    public long duration;

    public int channel;

    public int quality;

    public int level;

    public int getFirstCode() {
      return firstCode;
    }

    /**
     * After this the field is no longer written by writeTo.
     */
    public SensorReading clearFirstCode() {
      firstCode = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public int getSecondCode() {
      return secondCode;
    }

    /**
     * Any value, 0 included, marks the field present, so writeTo emits field 7.
     */
    public SensorReading setFirstCode(int value) {
      firstCode = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public Detail3 metadata;

    public boolean hasSecondCode() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public SensorReading setSecondCode(int value) {
      secondCode = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public SensorReading clearSecondCode() {
      secondCode = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    /**
     * Every constructor goes through clear(), so defaults and cachedSize start from one known
     * state.
     */
    public SensorReading() {
      clear();
    }

    public SensorReading clear() {
      timestamp = 0L;
      header = null;
      duration = 0L;
      channel = 0;
      quality = 0;
      level = 0;
      // Clearing both presence bits makes hasFirstCode and hasSecondCode false after clear(),
      // matching the zeros stored next to them.
      bitField0_ = (bitField0_ & ~0x00000001);
      firstCode = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      secondCode = 0;
      metadata = null;
      // Set to -1 on every clear() so a size measured from the old field values is not reused.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Fields are written in ascending field number, 1 to 9. computeSerializedSize must cover the
      // same fields under the same conditions, or the size will not match the bytes written.
      output.u0(1, this.timestamp);
      if (this.header != null) {
        output.w0(2, this.header);
      }
      output.u0(3, this.duration);
      output.s0(4, this.channel);
      output.s0(5, this.quality);
      output.s0(6, this.level);
      // firstCode and secondCode are written only while their presence bit is set, so an
      // explicitly set 0 is sent and a cleared field is not. The other scalars are written even
      // when zero.
      if ((bitField0_ & 0x00000001) != 0) {
        output.s0(7, this.firstCode);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.s0(8, this.secondCode);
      }
      if (this.metadata != null) {
        output.w0(9, this.metadata);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // Must stay in step with writeTo field for field, including the null and presence-bit
      // checks.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano
        .u(1, this.timestamp);
      if (this.header != null) {
        size += CodedOutputByteBufferNano.w(2, this.header);
      }
      size += CodedOutputByteBufferNano
        .u(3, this.duration);
      size += CodedOutputByteBufferNano.s(4, this.channel);
      size += CodedOutputByteBufferNano.s(5, this.quality);
      size += CodedOutputByteBufferNano.s(6, this.level);
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.s(7, this.firstCode);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.s(8, this.secondCode);
      }
      if (this.metadata != null) {
        size += CodedOutputByteBufferNano.w(9, this.metadata);
      }
      return size;
    }

    @Override
    public SensorReading mergeFrom(CodedInput input)
        throws IOException {
      while (true) {
        // Each tag is (field << 3) | wire type. 8 is field 1 as a varint, 18 is field 2
        // length-delimited, and 74 is field 9 length-delimited.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 ends the loop, and the message is returned with everything merged so far.
          case 0: {
            return this;
          }
          default: {
            // Unlisted tags go here. A false result stops parsing and keeps the fields already
            // read. Java picks default only when no case matches, so its place above the cases
            // changes nothing.
            if (!WireFormat.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          case 8: {
            timestamp = input.readInt64();
            break;
          }
          case 18: {
            // A repeated tag 18 is read into the existing header object rather than a fresh one.
            if (this.header == null) {
              this.header = new Header2();
            }
            input.readMessage(this.header);
            break;
          }
          case 24: {
            duration = input.readInt64();
            break;
          }
          case 32: {
            channel = input.readInt32();
            break;
          }
          case 40: {
            quality = input.readInt32();
            break;
          }
          case 48: {
            // Values outside the known range are ignored.
            int value = input.readInt32();
            // Accepts 0 to 15. An out-of-range level keeps its earlier value rather than becoming
            // 0.
            switch (value) {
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
              case 14:
              case 15:
                  level = value;
                break;
            }
            break;
          }
          case 56: {
            // Values outside the known range are ignored.
            int value = input.readInt32();
            // Accepts 0 to 7. Any other value leaves both the stored firstCode and presence bit 1
            // untouched, so hasFirstCode keeps reporting what it did before this tag.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                  firstCode = value;
                bitField0_ |= 0x00000001;
                break;
            }
            break;
          }
          case 64: {
            // Values outside the known range are ignored.
            int value = input.readInt32();
            // Accepts 0 to 19. Any other value leaves secondCode and presence bit 2 as they were.
            switch (value) {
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
              case 14:
              case 15:
              case 16:
              case 17:
              case 18:
              case 19:
                  secondCode = value;
                bitField0_ |= 0x00000002;
                break;
            }
            break;
          }
          case 74: {
            if (this.metadata == null) {
              this.metadata = new Detail3();
            }
            input.readMessage(this.metadata);
            break;
          }
        }
      }
    }

    /**
     * The signature narrows failures from byte-array input to InvalidProtocolBufferNanoException.
     */
    public static SensorReading parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage
        .mergeFrom(new SensorReading(), data);
    }

    public static SensorReading parseFrom(
        CodedInput input) throws IOException {
      // A new instance means nothing merges with earlier state. Calling mergeFrom on an existing
      // object adds to its fields instead.
      return new SensorReading().mergeFrom(input);
    }
  }

  public static final class ModeSetting extends
      NanoMessage {
    private static volatile ModeSetting[] _emptyArray;
    public static ModeSetting[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            ProtoLocks.
              lock) {
          if (_emptyArray == null) {
            _emptyArray = new ModeSetting[0];
          }
        }
      }
      return _emptyArray;
    }
    public int mode;

    public ModeSetting() {
      clear();
    }

    public ModeSetting clear() {
      mode = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      output.s0(1, this.mode);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, this.mode);
      return size;
    }

    @Override
    public ModeSetting mergeFrom(CodedInput input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          case 8: {
            mode = input.readInt32();
            break;
          }
        }
      }
    }

    public static ModeSetting parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage
        .mergeFrom(new ModeSetting(), data);
    }

    public static ModeSetting parseFrom(
        CodedInput input) throws IOException {
      return new ModeSetting().mergeFrom(input);
    }
  }

  public static final class EmptyMessage2 extends
      NanoMessage {
    private static volatile EmptyMessage2[] _emptyArray;
    public static EmptyMessage2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            ProtoLocks.
              lock) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage2[0];
          }
        }
      }
      return _emptyArray;
    }
    public EmptyMessage2() {
      clear();
    }

    public EmptyMessage2 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage2 mergeFrom(CodedInput input)
        throws IOException {
      // EmptyMessage2 has no known fields, so every tag other than 0 takes the unknown-field path.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static EmptyMessage2 parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage
        .mergeFrom(new EmptyMessage2(), data);
    }

    public static EmptyMessage2 parseFrom(
        CodedInput input) throws IOException {
      return new EmptyMessage2().mergeFrom(input);
    }
  }

  public static final class RouteList extends
      NanoMessage {
    private static volatile RouteList[] _emptyArray;
    public static RouteList[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            ProtoLocks.
              lock) {
          if (_emptyArray == null) {
            _emptyArray = new RouteList[0];
          }
        }
      }
      return _emptyArray;
    }
    public RouteEntry[] routes;

    public RouteList() {
      clear();
    }

    public RouteList clear() {
      // Starts from the shared zero-length array, not null. mergeFrom builds a new array instead
      // of writing into this one.
      routes = RouteEntry.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // routes is public and may be set to null, in which case nothing is written for field 1.
      if (this.routes != null) {
        for (int i = 0; i < this.routes.length; i++) {
          RouteEntry element = this.routes[i];
          // Null slots are skipped, so fewer entries than routes.length can be written.
          if (element != null) {
            output.w0(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.routes != null) {
        for (int i = 0; i < this.routes.length; i++) {
          RouteEntry element = this.routes[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public RouteList mergeFrom(CodedInput input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          case 10: {
            int arrayLength = WireFormat
              .repeatedFieldArrayLength(input, 10);
            // Repeated entries are appended after whatever earlier mergeFrom calls or earlier runs
            // of tag 10 left; they never replace them.
            int i = routes == null ? 0 : routes.length;
            // The read after the loop is unconditional, so arrayLength must be at least 1. With 0
            // and an empty routes array, newArray has length 0 and newArray[0] throws
            // ArrayIndexOutOfBoundsException.
            RouteEntry[] newArray = new RouteEntry[i + arrayLength];
            if (i != 0) {
              System.arraycopy(routes, 0, newArray, 0, i);
            }
            // Reads every element but the last, consuming the repeated tag that separates each
            // element from the next. The last element's following tag is left for the outer
            // readTag. Example: with 2 routes already held and arrayLength 3, newArray has 5
            // slots, this loop fills slots 2 and 3, and slot 4 is read below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new RouteEntry();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new RouteEntry();
            input.readMessage(newArray[i]);
            routes = newArray;
            break;
          }
        }
      }
    }

    public static RouteList parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage
        .mergeFrom(new RouteList(), data);
    }

    public static RouteList parseFrom(
        CodedInput input) throws IOException {
      return new RouteList().mergeFrom(input);
    }
  }

  public static final class PayloadWrapper extends
      NanoMessage {
    private static volatile PayloadWrapper[] _emptyArray;
    public static PayloadWrapper[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            ProtoLocks.
              lock) {
          if (_emptyArray == null) {
            _emptyArray = new PayloadWrapper[0];
          }
        }
      }
      return _emptyArray;
    }
    public Body payload;

    public PayloadWrapper() {
      clear();
    }

    public PayloadWrapper clear() {
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.payload != null) {
        output.w0(1, this.payload);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.w(1, this.payload);
      }
      return size;
    }

    @Override
    public PayloadWrapper mergeFrom(CodedInput input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Repeats of tag 10 are read into the same payload object.
            if (this.payload == null) {
              this.payload = new Body();
            }
            input.readMessage(this.payload);
            break;
          }
        }
      }
    }

    public static PayloadWrapper parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage
        .mergeFrom(new PayloadWrapper(), data);
    }

    public static PayloadWrapper parseFrom(
        CodedInput input) throws IOException {
      return new PayloadWrapper().mergeFrom(input);
    }
  }

  public static final class Envelope extends
      NanoMessage {
    private static volatile Envelope[] _emptyArray;
    public static Envelope[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            ProtoLocks.
              lock) {
          if (_emptyArray == null) {
            _emptyArray = new Envelope[0];
          }
        }
      }
      return _emptyArray;
    }
    public Location4 header;

    public Detail body;

    public Summary footer;

    public Extra trailer;

    public Messages10 status;

    public Messages extras;

    public Envelope() {
      clear();
    }

    public Envelope clear() {
      header = null;
      body = null;
      footer = null;
      trailer = null;
      status = null;
      extras = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.header != null) {
        output.w0(1, this.header);
      }
      if (this.body != null) {
        output.w0(2, this.body);
      }
      if (this.footer != null) {
        output.w0(3, this.footer);
      }
      if (this.trailer != null) {
        output.w0(4, this.trailer);
      }
      if (this.status != null) {
        output.w0(5, this.status);
      }
      if (this.extras != null) {
        output.w0(6, this.extras);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.w(1, this.header);
      }
      if (this.body != null) {
        size += CodedOutputByteBufferNano.w(2, this.body);
      }
      if (this.footer != null) {
        size += CodedOutputByteBufferNano.w(3, this.footer);
      }
      if (this.trailer != null) {
        size += CodedOutputByteBufferNano.w(4, this.trailer);
      }
      if (this.status != null) {
        size += CodedOutputByteBufferNano.w(5, this.status);
      }
      if (this.extras != null) {
        size += CodedOutputByteBufferNano.w(6, this.extras);
      }
      return size;
    }

    @Override
    public Envelope mergeFrom(CodedInput input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Each of the six nested messages is created on first sight and read into again on
            // repeats, so a second occurrence lands in the same object.
            if (this.header == null) {
              this.header = new Location4();
            }
            input.readMessage(this.header);
            break;
          }
          case 18: {
            if (this.body == null) {
              this.body = new Detail();
            }
            input.readMessage(this.body);
            break;
          }
          case 26: {
            if (this.footer == null) {
              this.footer = new Summary();
            }
            input.readMessage(this.footer);
            break;
          }
          case 34: {
            if (this.trailer == null) {
              this.trailer = new Extra();
            }
            input.readMessage(this.trailer);
            break;
          }
          case 42: {
            if (this.status == null) {
              this.status = new Messages10();
            }
            input.readMessage(this.status);
            break;
          }
          case 50: {
            if (this.extras == null) {
              this.extras = new Messages();
            }
            input.readMessage(this.extras);
            break;
          }
        }
      }
    }

    public static Envelope parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage
        .mergeFrom(new Envelope(), data);
    }

    public static Envelope parseFrom(
        CodedInput input) throws IOException {
      return new Envelope().mergeFrom(input);
    }
  }

  public static final class TimedValue2 extends
      NanoMessage {
    private static volatile TimedValue2[] _emptyArray;
    public static TimedValue2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            ProtoLocks.
              lock) {
          if (_emptyArray == null) {
            _emptyArray = new TimedValue2[0];
          }
        }
      }
      return _emptyArray;
    }
    public int kind;

    public long value;

    public TimedValue2() {
      clear();
    }

    public TimedValue2 clear() {
      kind = 0;
      value = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      output.s0(1, this.kind);
      output.T0(2, this.value);
      super.writeTo(output);
    }

    /**
     * Must use the size calls that match the write calls in writeTo for fields 1 and 2.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, this.kind);
      size += CodedOutputByteBufferNano
        .N(2, this.value);
      return size;
    }

    @Override
    public TimedValue2 mergeFrom(CodedInput input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // Values outside the known range are ignored.
            int value = input.readInt32();
            // Accepts 0 to 15. Any other value leaves kind unchanged.
            switch (value) {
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
              case 14:
              case 15:
                  kind = value;
                break;
            }
            break;
          }
          case 16: {
            // Unsigned 64-bit values at or above 2^63 land in the long as negatives.
            value = input.readUInt64();
            break;
          }
        }
      }
    }

    public static TimedValue2 parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage
        .mergeFrom(new TimedValue2(), data);
    }

    public static TimedValue2 parseFrom(
        CodedInput input) throws IOException {
      return new TimedValue2().mergeFrom(input);
    }
  }

  public static final class Statistics extends
      NanoMessage {
    private static volatile Statistics[] _emptyArray;
    public static Statistics[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            ProtoLocks.
              lock) {
          if (_emptyArray == null) {
            _emptyArray = new Statistics[0];
          }
        }
      }
      return _emptyArray;
    }
    public int count;

    public int minimum;

    public int maximum;

    public int total;

    public int average;

    public Location4[] samples;

    public Statistics() {
      clear();
    }

    public Statistics clear() {
      count = 0;
      minimum = 0;
      maximum = 0;
      total = 0;
      average = 0;
      samples = Location4.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // All five counters are written even when zero, and they come before the repeated samples.
      output.R0(1, this.count);
      output.R0(2, this.minimum);
      output.R0(3, this.maximum);
      output.R0(4, this.total);
      output.R0(5, this.average);
      if (this.samples != null) {
        for (int i = 0; i < this.samples.length; i++) {
          Location4 element = this.samples[i];
          if (element != null) {
            output.w0(6, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.L(1, this.count);
      size += CodedOutputByteBufferNano.L(2, this.minimum);
      size += CodedOutputByteBufferNano.L(3, this.maximum);
      size += CodedOutputByteBufferNano.L(4, this.total);
      size += CodedOutputByteBufferNano.L(5, this.average);
      if (this.samples != null) {
        for (int i = 0; i < this.samples.length; i++) {
          Location4 element = this.samples[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(6, element);
          }
        }
      }
      return size;
    }

    @Override
    public Statistics mergeFrom(CodedInput input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // Unsigned 32-bit values above 2147483647 land in the int as negatives, so 3000000000
            // reads as -1294967296. The same holds for the four counters below.
            count = input.readUInt32();
            break;
          }
          case 16: {
            minimum = input.readUInt32();
            break;
          }
          case 24: {
            maximum = input.readUInt32();
            break;
          }
          case 32: {
            total = input.readUInt32();
            break;
          }
          case 40: {
            average = input.readUInt32();
            break;
          }
          // 50 is field 6 with the length-delimited wire type.
          case 50: {
            int arrayLength = WireFormat
              .repeatedFieldArrayLength(input, 50);
            // Samples are appended to existing ones. arrayLength must be at least 1, since the
            // element after the loop is read unconditionally.
            int i = samples == null ? 0 : samples.length;
            Location4[] newArray = new Location4[i + arrayLength];
            if (i != 0) {
              System.arraycopy(samples, 0, newArray, 0, i);
            }
            // Same scheme as in RouteList: every sample but the last consumes the next tag 50
            // here, and the last leaves the following tag to the outer loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Location4();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Location4();
            input.readMessage(newArray[i]);
            samples = newArray;
            break;
          }
        }
      }
    }

    public static Statistics parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage
        .mergeFrom(new Statistics(), data);
    }

    public static Statistics parseFrom(
        CodedInput input) throws IOException {
      return new Statistics().mergeFrom(input);
    }
  }

  public static final class MetadataHolder extends
      NanoMessage {
    private static volatile MetadataHolder[] _emptyArray;
    public static MetadataHolder[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            ProtoLocks.
              lock) {
          if (_emptyArray == null) {
            _emptyArray = new MetadataHolder[0];
          }
        }
      }
      return _emptyArray;
    }
    public Detail3 metadata;

    public MetadataHolder() {
      clear();
    }

    public MetadataHolder clear() {
      metadata = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.metadata != null) {
        output.w0(1, this.metadata);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.metadata != null) {
        size += CodedOutputByteBufferNano.w(1, this.metadata);
      }
      return size;
    }

    @Override
    public MetadataHolder mergeFrom(CodedInput input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1, length-delimited. Repeats are read into one metadata object.
          case 10: {
            if (this.metadata == null) {
              this.metadata = new Detail3();
            }
            input.readMessage(this.metadata);
            break;
          }
        }
      }
    }

    public static MetadataHolder parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage
        .mergeFrom(new MetadataHolder(), data);
    }

    public static MetadataHolder parseFrom(
        CodedInput input) throws IOException {
      return new MetadataHolder().mergeFrom(input);
    }
  }
}
