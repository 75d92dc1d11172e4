package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import lib.proto.nano.core.CodedInput;
import lib.proto.nano.core.NanoMessage;
import lib.proto.nano.core.ProtoLocks;
import lib.proto.nano.core.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface Messages13 {
  final class TimeValue extends NanoMessage {
    private static volatile TimeValue[] _emptyArray;

    public long micros;

    public TimeValue() {
      clear();
    }

    public static TimeValue[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TimeValue[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Starts from a freshly cleared instance, so the result holds only what the input carries.
     */
    public static TimeValue parseFrom(CodedInput input) throws IOException {
      return new TimeValue().mergeFrom(input);
    }

    public static TimeValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new TimeValue(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.u(1, micros);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // micros is field 1, and mergeFrom reads it back from tag 8. Changing one number means
      // changing the other.
      output.u0(1, micros);
      super.writeTo(output);
    }

    public TimeValue clear() {
      micros = 0L;
      // -1 marks the serialized size as not yet computed, so the next size query recomputes it
      // after the reset.
      cachedSize = -1;
      return this;
    }

    @Override
    public TimeValue mergeFrom(CodedInput input) throws IOException {
      while (true) {
        // A tag is the field number shifted left by three, with the wire type in the low three
        // bits. 8 is field 1 as a varint, and 0 marks the end of input.
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 8: {
            micros = input.readInt64();
            break;
          } default: {
            // Tags this class does not know are skipped. When skipField reports false, parsing
            // stops and returns what has been read so far.
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class Window2 extends NanoMessage {
    private static volatile Window2[] _emptyArray;

    /**
     * Stays null until set or parsed, and both computeSerializedSize and writeTo check for null
     * before using it.
     */
    public Detail detail;
    private long startTime;
    private long endTime;
    /**
     * Bit 1 marks startTime as present and bit 2 marks endTime. Each setter only adds its own bit,
     * so both can be set at once, and then both are written.
     */
    private int _oneofCase;

    public Window2() {
      clear();
    }

    public static Window2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Window2[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Window2 parseFrom(CodedInput input) throws IOException {
      return new Window2().mergeFrom(input);
    }

    public static Window2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Window2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      if (detail != null) {
        size += CodedOutputByteBufferNano.w(1, detail);
      }
      // Presence comes from the bit, not the value. A start time explicitly set to 0 is still
      // written, while an unset one is left out.
      if ((_oneofCase & 1) != 0) {
        size += CodedOutputByteBufferNano.u(2, startTime);
      }
      if ((_oneofCase & 2) != 0) {
        size += CodedOutputByteBufferNano.u(3, endTime);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A null detail is left out entirely rather than written as an empty message.
      if (detail != null) {
        output.w0(1, detail);
      }
      if ((_oneofCase & 1) != 0) {
        output.u0(2, startTime);
      }
      if ((_oneofCase & 2) != 0) {
        output.u0(3, endTime);
      }
      super.writeTo(output);
    }

    public Window2 clear() {
      _oneofCase = 0;
      detail = null;
      startTime = 0L;
      endTime = 0L;
      cachedSize = -1;
      return this;
    }

    public Window2 clearEndTime() {
      endTime = 0L;
      // Only bit 2 is cleared. Bit 1 and startTime keep their state.
      _oneofCase = (_oneofCase & ~2);
      return this;
    }

    public Window2 clearStartTime() {
      startTime = 0L;
      _oneofCase = (_oneofCase & ~1);
      return this;
    }

    public long getEndTime() {
      return endTime;
    }

    public long getStartTime() {
      return startTime;
    }

    public boolean hasEndTime() {
      return (_oneofCase & 2) != 0;
    }

    public boolean hasStartTime() {
      return (_oneofCase & 1) != 0;
    }

    @Override
    public Window2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 10: {
            // An existing detail is reused, so a second field-1 entry is read into the same object
            // instead of replacing it.
            if (detail == null) {
              detail = new Detail();
            }
            input.readMessage(detail);
            break;
          } case 16: {
            startTime = input.readInt64();
            // Setting the bit on read keeps a parsed zero distinct from an absent field, so
            // writeTo after a parse emits field 2 again.
            _oneofCase |= 1;
            break;
          } case 24: {
            endTime = input.readInt64();
            _oneofCase |= 2;
            break;
          } default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
          }
        }
      }
    }

    public Window2 setEndTime(long value) {
      endTime = value;
      _oneofCase |= 2;
      return this;
    }

    public Window2 setStartTime(long value) {
      startTime = value;
      _oneofCase |= 1;
      return this;
    }
  }

  final class Offset extends NanoMessage {
    private static volatile Offset[] _emptyArray;

    public long size;

    public Offset() {
      clear();
    }

    public static Offset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Offset[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Offset parseFrom(CodedInput input) throws IOException {
      return new Offset().mergeFrom(input);
    }

    public static Offset parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Offset(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      // The local variable size shadows the field here, so this.size is required. Writing plain
      // size would encode the running total instead of the field.
      size += CodedOutputByteBufferNano.u(1, this.size);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.u0(1, size);
      super.writeTo(output);
    }

    public Offset clear() {
      size = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public Offset mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 8: {
            size = input.readInt64();
            break;
          } default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  /**
   * Has no fields of its own. Parsing skips every tag until the end, so any input that skipField
   * accepts yields an empty instance.
   */
  final class EmptyMessage4 extends NanoMessage {
    private static volatile EmptyMessage4[] _emptyArray;

    public EmptyMessage4() {
      clear();
    }

    public static EmptyMessage4[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage4[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyMessage4 parseFrom(CodedInput input) throws IOException {
      return new EmptyMessage4().mergeFrom(input);
    }

    public static EmptyMessage4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new EmptyMessage4(), data);
    }

    public EmptyMessage4 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage4 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class Range extends NanoMessage {
    private static volatile Range[] _emptyArray;

    public String label;
    public long startMillis;
    public long endMillis;

    public Range() {
      clear();
    }

    public static Range[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Range[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Range parseFrom(CodedInput input) throws IOException {
      return new Range().mergeFrom(input);
    }

    public static Range parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Range(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.u(1, startMillis);
      size += CodedOutputByteBufferNano.u(2, endMillis);
      size += CodedOutputByteBufferNano.computeStringSize(5, label);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.u0(1, startMillis);
      output.u0(2, endMillis);
      output.writeString(5, label);
      super.writeTo(output);
    }

    public Range clear() {
      startMillis = 0L;
      endMillis = 0L;
      // label starts as "" rather than null, so writeString and computeStringSize get a string
      // even when no label was parsed.
      label = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public Range mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 8: {
            startMillis = input.readInt64();
            break;
          } case 16: {
            endMillis = input.readInt64();
            break;
          } case 42: {
            label = input.readString();
            break;
          } default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class EmptyRequest extends NanoMessage {
    private static volatile EmptyRequest[] _emptyArray;

    public EmptyRequest() {
      clear();
    }

    public static EmptyRequest[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyRequest[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyRequest parseFrom(CodedInput input) throws IOException {
      return new EmptyRequest().mergeFrom(input);
    }

    public static EmptyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new EmptyRequest(), data);
    }

    public EmptyRequest clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyRequest mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class Quota extends NanoMessage {
    private static volatile Quota[] _emptyArray;

    /**
     * Private, with presence tracked in bit 1 of _oneofCase, unlike total, which is a public field
     * with no presence bit.
     */
    private long count;
    public long total;
    private int _oneofCase;

    public Quota() {
      clear();
    }

    public static Quota[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Quota[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Quota parseFrom(CodedInput input) throws IOException {
      return new Quota().mergeFrom(input);
    }

    public static Quota parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Quota(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      // count is written only when its bit is set, while total is passed on every call with no
      // presence check.
      if ((_oneofCase & 1) != 0) {
        size += CodedOutputByteBufferNano.u(1, count);
      }
      size += CodedOutputByteBufferNano.u(2, total);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((_oneofCase & 1) != 0) {
        output.u0(1, count);
      }
      output.u0(2, total);
      super.writeTo(output);
    }

    public Quota clear() {
      _oneofCase = 0;
      count = 0L;
      total = 0L;
      cachedSize = -1;
      return this;
    }

    public Quota clearCount() {
      count = 0L;
      // Clears bit 1 only. total is not affected.
      _oneofCase = (_oneofCase & ~1);
      return this;
    }

    public long getCount() {
      return count;
    }

    public boolean hasCount() {
      return (_oneofCase & 1) != 0;
    }

    @Override
    public Quota mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 8: {
            count = input.readInt64();
            _oneofCase |= 1;
            break;
          } case 16: {
            total = input.readInt64();
            break;
          } default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
          }
        }
      }
    }

    public Quota setCount(long value) {
      count = value;
      _oneofCase |= 1;
      return this;
    }
  }

  final class EmptyReply extends NanoMessage {
    private static volatile EmptyReply[] _emptyArray;

    public EmptyReply() {
      clear();
    }

    public static EmptyReply[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyReply[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyReply parseFrom(CodedInput input) throws IOException {
      return new EmptyReply().mergeFrom(input);
    }

    public static EmptyReply parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new EmptyReply(), data);
    }

    public EmptyReply clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyReply mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class Record extends NanoMessage {
    private static volatile Record[] _emptyArray;

    public String path;
    public boolean enabled;
    public long createdAt;
    public long updatedAt;
    public String name;
    public String mimeType;

    public Record() {
      clear();
    }

    public static Record[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Record[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Record parseFrom(CodedInput input) throws IOException {
      return new Record().mergeFrom(input);
    }

    public static Record parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Record(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.u(1, createdAt);
      size += CodedOutputByteBufferNano.u(2, updatedAt);
      size += CodedOutputByteBufferNano.computeStringSize(3, name);
      size += CodedOutputByteBufferNano.computeStringSize(4, path);
      size += CodedOutputByteBufferNano.computeStringSize(5, mimeType);
      size += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written in field-number order 1 to 6, the same order computeSerializedSize counts them.
      output.u0(1, createdAt);
      output.u0(2, updatedAt);
      output.writeString(3, name);
      output.writeString(4, path);
      output.writeString(5, mimeType);
      output.writeBool(6, enabled);
      super.writeTo(output);
    }

    public Record clear() {
      createdAt = 0L;
      updatedAt = 0L;
      name = "";
      path = "";
      mimeType = "";
      enabled = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public Record mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 8: {
            createdAt = input.readInt64();
            break;
          } case 16: {
            updatedAt = input.readInt64();
            break;
          } case 26: {
            name = input.readString();
            break;
          } case 34: {
            // Field 4 carries path even though the members are declared in another order. Tags
            // follow field numbers, not declaration order.
            path = input.readString();
            break;
          } case 42: {
            mimeType = input.readString();
            break;
          } case 48: {
            // 48 is field 6 as a varint (6 << 3 | 0).
            enabled = input.readBool();
            break;
          } default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class Label2 extends NanoMessage {
    private static volatile Label2[] _emptyArray;

    public int type;
    /**
     * Private so every change goes through setName or clearName, which keep bit 1 in step with the
     * value.
     */
    private String name;
    private int _oneofCase;

    public Label2() {
      clear();
    }

    public static Label2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Label2[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Label2 parseFrom(CodedInput input) throws IOException {
      return new Label2().mergeFrom(input);
    }

    public static Label2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Label2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, type);
      if ((_oneofCase & 1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, name);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.s0(1, type);
      if ((_oneofCase & 1) != 0) {
        output.writeString(2, name);
      }
      super.writeTo(output);
    }

    public Label2 clear() {
      _oneofCase = 0;
      // The default is 1, not 0, because mergeFrom only ever stores 1 or 2.
      type = 1;
      name = "";
      cachedSize = -1;
      return this;
    }

    public Label2 clearName() {
      // Resets name to the empty string, so getName() returns "" instead of a stale value once the
      // bit is off.
      name = "";
      _oneofCase = (_oneofCase & ~1);
      return this;
    }

    public String getName() {
      return name;
    }

    public boolean hasName() {
      return (_oneofCase & 1) != 0;
    }

    @Override
    public Label2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 8: {
            // Read as a 32-bit value even though type is written with the same field number 1 in
            // writeTo.
            int value = input.readInt32();
            // Only 1 and 2 are accepted. Any other number is dropped and type keeps its prior
            // value, which is 1 after clear(), so the parser never stores anything else.
            switch (value) {
              case 1:
              case 2: {
                type = value;
                break;
              }
            }
            break;
          } case 18: {
            name = input.readString();
            _oneofCase |= 1;
            break;
          } default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
          }
        }
      }
    }

    public Label2 setName(String value) {
      // requireNonNull throws before the presence bit is set, so a null argument never leaves
      // hasName() true.
      name = Objects.requireNonNull(value);
      _oneofCase |= 1;
      return this;
    }
  }

  final class Wrapper extends NanoMessage {
    private static volatile Wrapper[] _emptyArray;

    /**
     * May be null. Only a non-null source is counted and written, while index is passed
     * unconditionally.
     */
    public ClientInfo source;
    public long index;

    public Wrapper() {
      clear();
    }

    public static Wrapper[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Wrapper[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Wrapper parseFrom(CodedInput input) throws IOException {
      return new Wrapper().mergeFrom(input);
    }

    public static Wrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Wrapper(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      if (source != null) {
        size += CodedOutputByteBufferNano.w(1, source);
      }
      size += CodedOutputByteBufferNano.u(2, index);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (source != null) {
        output.w0(1, source);
      }
      output.u0(2, index);
      super.writeTo(output);
    }

    public Wrapper clear() {
      source = null;
      index = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public Wrapper mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 10: {
            // Created on the first occurrence only. Later field-1 entries are merged into the same
            // source.
            if (source == null) {
              source = new ClientInfo();
            }
            input.readMessage(source);
            break;
          } case 16: {
            index = input.readInt64();
            break;
          } default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class EmptyAck extends NanoMessage {
    private static volatile EmptyAck[] _emptyArray;

    public EmptyAck() {
      clear();
    }

    public static EmptyAck[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyAck[0];
          }
        }
      }
      return _emptyArray;
    }

    public static EmptyAck parseFrom(CodedInput input) throws IOException {
      return new EmptyAck().mergeFrom(input);
    }

    public static EmptyAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new EmptyAck(), data);
    }

    public EmptyAck clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyAck mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }

  final class Envelope3 extends NanoMessage {
    private static volatile Envelope3[] _emptyArray;

    /**
     * A null header is skipped on output. subject and body are never null after clear(), which
     * sets them to "".
     */
    public ClientInfo header;
    public String subject;
    public String body;

    public Envelope3() {
      clear();
    }

    public static Envelope3[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Envelope3[0];
          }
        }
      }
      return _emptyArray;
    }

    public static Envelope3 parseFrom(CodedInput input) throws IOException {
      return new Envelope3().mergeFrom(input);
    }

    public static Envelope3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Envelope3(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size;
      size = super.computeSerializedSize();
      if (header != null) {
        size += CodedOutputByteBufferNano.w(1, header);
      }
      size += CodedOutputByteBufferNano.computeStringSize(2, subject);
      size += CodedOutputByteBufferNano.computeStringSize(3, body);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (header != null) {
        output.w0(1, header);
      }
      output.writeString(2, subject);
      output.writeString(3, body);
      super.writeTo(output);
    }

    public Envelope3 clear() {
      header = null;
      subject = "";
      body = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public Envelope3 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          } case 10: {
            // As with source in Wrapper, a repeated header is read into the existing object.
            if (header == null) {
              header = new ClientInfo();
            }
            input.readMessage(header);
            break;
          } case 18: {
            subject = input.readString();
            break;
          } case 26: {
            body = input.readString();
            break;
          } default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
          }
        }
      }
    }
  }
}
