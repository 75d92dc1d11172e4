package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

import lib.proto.nano.core.CodedInput;
import lib.proto.nano.core.NanoMessage;
import lib.proto.nano.core.ProtoLocks;
import lib.proto.nano.core.WireFormat;

// Nano protobuf message types; optional fields track their presence in a bit mask.
public interface Messages3 {
  interface Constants {
    int ZERO = 0;
    int ONE = 1;
    int TEN = 10;
  }

  /**
   * IntPair message with no presence tracking. Both fields are always written, even when 0.
   */
  final class IntPair extends NanoMessage {
    private static volatile IntPair[] emptyCache;

    public int first;
    public int second;

    public IntPair() {
      reset();
    }

    /**
     * Double-checked lazy init. The volatile field ensures other threads see the finished array,
     * and every caller shares the same zero-length instance.
     */
    public static IntPair[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new IntPair[0];
          }
        }
      }
      return emptyCache;
    }

    public static IntPair parseFrom(CodedInput input) throws IOException {
      return new IntPair().mergeFrom(input);
    }

    public static IntPair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new IntPair(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, this.first);
      size += CodedOutputByteBufferNano.s(2, this.second);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.s0(1, this.first);
      output.s0(2, this.second);
      super.writeTo(output);
    }

    public IntPair reset() {
      this.first = 0;
      this.second = 0;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public IntPair mergeFrom(CodedInput input) throws IOException {
      int tag;
      // A tag of 0 means the input is exhausted and ends parsing.
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          default: {
            // When skipField returns false, parsing stops and the fields read so far are kept.
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag = field number << 3 | wire type. Here 8 is field 1 as a varint and 16 is field 2.
          case 8: {
            this.first = input.readInt32();
            break;
          }
          case 16: {
            this.second = input.readInt32();
            break;
          }
        }
      }
      return this;
    }
  }
  /**
   * Envelope message. Status, label and timestamp are optional and tracked in bits. Weight, items
   * and detail have no presence bit: weight is always written, and items and detail are written
   * only when non-empty or non-null.
   */
  final class Envelope extends NanoMessage {
    private static volatile Envelope[] emptyCache;

    public int weight;
    public Badge[] items;
    public Header detail;
    private int status;
    private String label;
    private long timestamp;

    /**
     * Presence bits: 0x1 status (field 1), 0x2 label (field 4), 0x4 timestamp (field 6). Each
     * setter sets its bit and each clear method drops it.
     */
    private int bits;

    public Envelope() {
      reset();
    }

    public static Envelope[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new Envelope[0];
          }
        }
      }
      return emptyCache;
    }

    public static Envelope parseFrom(CodedInput input) throws IOException {
      return new Envelope().mergeFrom(input);
    }

    public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Envelope(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // computeSerializedSize and writeTo must test exactly the same conditions in the same field
      // order, or the computed size will not match the bytes written.
      if ((bits & 0x1) != 0) {
        size += CodedOutputByteBufferNano.s(1, this.status);
      }
      // Weight has no presence bit and is counted even when 0.
      size += CodedOutputByteBufferNano.s(2, this.weight);
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Badge element = this.items[i];
          // Null slots in items are skipped both here and in writeTo, so they never reach the
          // output.
          if (element != null) {
            size += CodedOutputByteBufferNano.w(3, element);
          }
        }
      }
      if ((bits & 0x2) != 0) {
        size += CodedOutputByteBufferNano.I(4, this.label);
      }
      if (this.detail != null) {
        size += CodedOutputByteBufferNano.w(5, this.detail);
      }
      if ((bits & 0x4) != 0) {
        size += CodedOutputByteBufferNano.u(6, this.timestamp);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bits & 0x1) != 0) {
        output.s0(1, this.status);
      }
      output.s0(2, this.weight);
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Badge element = this.items[i];
          if (element != null) {
            output.w0(3, element);
          }
        }
      }
      if ((bits & 0x2) != 0) {
        output.O0(4, this.label);
      }
      if (this.detail != null) {
        output.w0(5, this.detail);
      }
      if ((bits & 0x4) != 0) {
        output.u0(6, this.timestamp);
      }
      super.writeTo(output);
    }

    public Envelope reset() {
      this.bits = 0;
      // Status defaults to -1 while its presence bit stays clear, so getStatus() returns -1 when
      // hasStatus() is false.
      this.status = -1;
      this.weight = 0;
      // Reset leaves items as the shared zero-length array, not null. The field is public, though,
      // so the null check below is still needed.
      this.items = Badge.emptyArray();
      this.label = "";
      this.detail = null;
      this.timestamp = 0L;
      // -1 marks the cached serialized size as stale after the fields change.
      this.cachedSize = -1;
      return this;
    }

    public Envelope clearLabel() {
      this.label = "";
      this.bits &= ~0x2;
      return this;
    }

    public Envelope clearTimestamp() {
      this.timestamp = 0L;
      this.bits &= ~0x4;
      return this;
    }

    public Envelope clearStatus() {
      // Clearing restores the -1 default, not 0, matching reset.
      this.status = -1;
      this.bits &= ~0x1;
      return this;
    }

    public String getLabel() {
      return this.label;
    }

    public long getTimestamp() {
      return this.timestamp;
    }

    public int getStatus() {
      return this.status;
    }

    public boolean hasLabel() {
      return (this.bits & 0x2) != 0;
    }

    public boolean hasTimestamp() {
      return (this.bits & 0x4) != 0;
    }

    public boolean hasStatus() {
      return (this.bits & 0x1) != 0;
    }

    @Override
    public Envelope mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            int value = input.readInt32();
            // Only -1..4 are accepted. Any other value is read and discarded, leaving status and
            // its presence bit unchanged.
            switch (value) {
              case -1:
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                this.status = value;
                this.bits |= 0x1;
                break;
              default:
                break;
            }
            break;
          }
          case 16: {
            this.weight = input.readInt32();
            break;
          }
          case 26: {
            // Field 3 is a repeated message (tag 26 = 3 << 3 | 2). Length is the number of field-3
            // records counted from here. They are appended after any items already held, so
            // merging twice accumulates. For example, 2 existing items plus 3 records gives an
            // array of 5 with slots 2..4 newly filled.
            int length = WireFormat.countRepeated(input, 26);
            int i = this.items == null ? 0 : this.items.length;
            Badge[] array = new Badge[i + length];
            if (i != 0) {
              System.arraycopy(this.items, 0, array, 0, i);
            }
            // Every record except the last is followed by a readTag that consumes the next field-3
            // tag, so the next readMessage starts on its payload.
            for (; i < array.length - 1; i++) {
              array[i] = new Badge();
              input.readMessage(array[i]);
              input.readTag();
            }
            // The last record is read without consuming the tag after it, so the outer loop's
            // readTag sees the following field.
            array[i] = new Badge();
            input.readMessage(array[i]);
            this.items = array;
            break;
          }
          case 34: {
            this.label = input.readString();
            this.bits |= 0x2;
            break;
          }
          case 42: {
            // An existing detail is reused, so repeated field-5 records merge into one Header
            // instead of replacing it.
            if (this.detail == null) {
              this.detail = new Header();
            }
            input.readMessage(this.detail);
            break;
          }
          case 48: {
            this.timestamp = input.readInt64();
            this.bits |= 0x4;
            break;
          }
        }
      }
      return this;
    }

    public Envelope setLabel(String label) {
      // A null label throws NullPointerException before the field or its presence bit changes.
      this.label = Objects.requireNonNull(label);
      this.bits |= 0x2;
      return this;
    }

    public Envelope setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      this.bits |= 0x4;
      return this;
    }

    public Envelope setStatus(int status) {
      this.status = status;
      this.bits |= 0x1;
      return this;
    }
  }
  /**
   * MetaData message. Every field is optional and gated by its own presence bit.
   */
  final class MetaData extends NanoMessage {
    private static volatile MetaData[] emptyCache;

    private int level;
    private long timestamp;
    private int kind;
    private int priority;
    private int flags;
    private int code;

    /**
     * Presence bits follow the field numbers: 0x1 kind (1), 0x2 priority (2), 0x4 level (3), 0x8
     * code (4), 0x10 flags (5), 0x20 timestamp (6).
     */
    private int bits;

    public MetaData() {
      reset();
    }

    public static MetaData parseFrom(CodedInput input) throws IOException {
      return new MetaData().mergeFrom(input);
    }

    public static MetaData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new MetaData(), data);
    }

    public static MetaData[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new MetaData[0];
          }
        }
      }
      return emptyCache;
    }

    public boolean hasFlags() {
      return (this.bits & 0x10) != 0;
    }

    public boolean hasTimestamp() {
      return (this.bits & 0x20) != 0;
    }

    public boolean hasKind() {
      return (this.bits & 0x1) != 0;
    }

    public boolean hasPriority() {
      return (this.bits & 0x2) != 0;
    }

    public boolean hasLevel() {
      return (this.bits & 0x4) != 0;
    }

    @Override
    public MetaData mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            int value = input.readInt32();
            // Only kind values 0..18 are stored. Others are read and dropped without setting 0x1,
            // so the earlier kind stays. setKind performs no such range check.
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
                this.kind = value;
                this.bits |= 0x1;
                break;
              default:
                break;
            }
            break;
          }
          case 16: {
            this.priority = input.readInt32();
            this.bits |= 0x2;
            break;
          }
          case 24: {
            this.level = input.readInt32();
            this.bits |= 0x4;
            break;
          }
          case 32: {
            this.code = input.readInt32();
            this.bits |= 0x8;
            break;
          }
          case 40: {
            this.flags = input.readInt32();
            this.bits |= 0x10;
            break;
          }
          case 48: {
            // Field 6 is a 64-bit varint (tag 48 = 6 << 3 | 0).
            this.timestamp = input.readInt64();
            this.bits |= 0x20;
            break;
          }
        }
      }
      return this;
    }

    public MetaData setCode(int code) {
      this.code = code;
      this.bits |= 0x8;
      return this;
    }

    public MetaData setFlags(int flags) {
      this.flags = flags;
      this.bits |= 0x10;
      return this;
    }

    public MetaData setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      this.bits |= 0x20;
      return this;
    }

    public MetaData setKind(int kind) {
      this.kind = kind;
      this.bits |= 0x1;
      return this;
    }

    public MetaData setPriority(int priority) {
      this.priority = priority;
      this.bits |= 0x2;
      return this;
    }

    public MetaData setLevel(int level) {
      this.level = level;
      this.bits |= 0x4;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bits & 0x1) != 0) {
        size += CodedOutputByteBufferNano.s(1, this.kind);
      }
      if ((bits & 0x2) != 0) {
        size += CodedOutputByteBufferNano.s(2, this.priority);
      }
      if ((bits & 0x4) != 0) {
        size += CodedOutputByteBufferNano.s(3, this.level);
      }
      if ((bits & 0x8) != 0) {
        size += CodedOutputByteBufferNano.s(4, this.code);
      }
      if ((bits & 0x10) != 0) {
        size += CodedOutputByteBufferNano.s(5, this.flags);
      }
      if ((bits & 0x20) != 0) {
        size += CodedOutputByteBufferNano.u(6, this.timestamp);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bits & 0x1) != 0) {
        output.s0(1, this.kind);
      }
      if ((bits & 0x2) != 0) {
        output.s0(2, this.priority);
      }
      if ((bits & 0x4) != 0) {
        output.s0(3, this.level);
      }
      if ((bits & 0x8) != 0) {
        output.s0(4, this.code);
      }
      if ((bits & 0x10) != 0) {
        output.s0(5, this.flags);
      }
      if ((bits & 0x20) != 0) {
        output.u0(6, this.timestamp);
      }
      super.writeTo(output);
    }

    public MetaData reset() {
      this.bits = 0;
      this.kind = 0;
      this.priority = 0;
      this.level = 0;
      this.code = 0;
      this.flags = 0;
      this.timestamp = 0L;
      this.cachedSize = -1;
      return this;
    }

    public MetaData clearCode() {
      this.code = 0;
      this.bits &= ~0x8;
      return this;
    }

    public MetaData clearFlags() {
      this.flags = 0;
      this.bits &= ~0x10;
      return this;
    }

    public MetaData clearTimestamp() {
      this.timestamp = 0L;
      this.bits &= ~0x20;
      return this;
    }

    public MetaData clearKind() {
      this.kind = 0;
      this.bits &= ~0x1;
      return this;
    }

    public MetaData clearPriority() {
      this.priority = 0;
      this.bits &= ~0x2;
      return this;
    }

    public MetaData clearLevel() {
      this.level = 0;
      this.bits &= ~0x4;
      return this;
    }

    public int getCode() {
      return this.code;
    }

    public int getFlags() {
      return this.flags;
    }

    public long getTimestamp() {
      return this.timestamp;
    }

    public int getKind() {
      return this.kind;
    }

    public int getPriority() {
      return this.priority;
    }

    public int getLevel() {
      return this.level;
    }

    public boolean hasCode() {
      return (this.bits & 0x8) != 0;
    }
  }
  /**
   * FooterBlock message with four optional 64-bit fields. Presence bits 0x1..0x8 match fields
   * 1..4.
   */
  final class FooterBlock extends NanoMessage {
    private static volatile FooterBlock[] emptyCache;

    private long first;
    private long second;
    private long third;
    private long fourth;

    private int bits;

    public FooterBlock() {
      reset();
    }

    public static FooterBlock parseFrom(CodedInput input) throws IOException {
      return new FooterBlock().mergeFrom(input);
    }

    public static FooterBlock parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new FooterBlock(), data);
    }

    public static FooterBlock[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new FooterBlock[0];
          }
        }
      }
      return emptyCache;
    }

    public FooterBlock setThird(long third) {
      this.third = third;
      this.bits |= 0x4;
      return this;
    }

    public FooterBlock setSecond(long second) {
      this.second = second;
      this.bits |= 0x2;
      return this;
    }

    public FooterBlock setFirst(long first) {
      this.first = first;
      this.bits |= 0x1;
      return this;
    }

    public FooterBlock setFourth(long fourth) {
      this.fourth = fourth;
      this.bits |= 0x8;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Only fields whose presence bit is set are counted. A field explicitly set to 0 is still
      // written, while a cleared one is not.
      if ((bits & 0x1) != 0) {
        size += CodedOutputByteBufferNano.u(1, this.first);
      }
      if ((bits & 0x2) != 0) {
        size += CodedOutputByteBufferNano.u(2, this.second);
      }
      if ((bits & 0x4) != 0) {
        size += CodedOutputByteBufferNano.u(3, this.third);
      }
      if ((bits & 0x8) != 0) {
        size += CodedOutputByteBufferNano.u(4, this.fourth);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bits & 0x1) != 0) {
        output.u0(1, this.first);
      }
      if ((bits & 0x2) != 0) {
        output.u0(2, this.second);
      }
      if ((bits & 0x4) != 0) {
        output.u0(3, this.third);
      }
      if ((bits & 0x8) != 0) {
        output.u0(4, this.fourth);
      }
      super.writeTo(output);
    }

    public FooterBlock reset() {
      this.bits = 0;
      this.first = 0L;
      this.second = 0L;
      this.third = 0L;
      this.fourth = 0L;
      this.cachedSize = -1;
      return this;
    }

    public FooterBlock clearThird() {
      this.third = 0L;
      this.bits &= ~0x4;
      return this;
    }

    public FooterBlock clearSecond() {
      this.second = 0L;
      this.bits &= ~0x2;
      return this;
    }

    public FooterBlock clearFirst() {
      this.first = 0L;
      this.bits &= ~0x1;
      return this;
    }

    public FooterBlock clearFourth() {
      this.fourth = 0L;
      this.bits &= ~0x8;
      return this;
    }

    public long getThird() {
      return this.third;
    }

    public long getSecond() {
      return this.second;
    }

    public long getFirst() {
      return this.first;
    }

    public long getFourth() {
      return this.fourth;
    }

    public boolean hasThird() {
      return (this.bits & 0x4) != 0;
    }

    public boolean hasSecond() {
      return (this.bits & 0x2) != 0;
    }

    public boolean hasFirst() {
      return (this.bits & 0x1) != 0;
    }

    public boolean hasFourth() {
      return (this.bits & 0x8) != 0;
    }

    @Override
    public FooterBlock mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.first = input.readInt64();
            this.bits |= 0x1;
            break;
          }
          case 16: {
            this.second = input.readInt64();
            this.bits |= 0x2;
            break;
          }
          case 24: {
            this.third = input.readInt64();
            this.bits |= 0x4;
            break;
          }
          case 32: {
            this.fourth = input.readInt64();
            this.bits |= 0x8;
            break;
          }
        }
      }
      return this;
    }
  }
  /**
   * LongValue message wrapping a single 64-bit value, always written even when 0.
   */
  final class LongValue extends NanoMessage {
    private static volatile LongValue[] emptyCache;

    public long value;

    public LongValue() {
      reset();
    }

    public static LongValue[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new LongValue[0];
          }
        }
      }
      return emptyCache;
    }

    public static LongValue parseFrom(CodedInput input) throws IOException {
      return new LongValue().mergeFrom(input);
    }

    public static LongValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new LongValue(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.u(1, this.value);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.u0(1, this.value);
      super.writeTo(output);
    }

    public LongValue reset() {
      this.value = 0L;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public LongValue mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.value = input.readInt64();
            break;
          }
        }
      }
      return this;
    }
  }
  /**
   * Labeled message. Id, name and kind have no presence bit and are always written, while hint is
   * gated by bit 0x1.
   */
  final class Labeled extends NanoMessage {
    private static volatile Labeled[] emptyCache;

    public long id;
    public String name;
    public int kind;
    private String hint;

    private int bits;

    public Labeled() {
      reset();
    }

    public static Labeled[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new Labeled[0];
          }
        }
      }
      return emptyCache;
    }

    public static Labeled parseFrom(CodedInput input) throws IOException {
      return new Labeled().mergeFrom(input);
    }

    public static Labeled parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Labeled(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.u(1, this.id);
      // Name is public and always serialized, so it must not be null at this point. Reset sets it
      // to the empty string.
      size += CodedOutputByteBufferNano.I(2, this.name);
      size += CodedOutputByteBufferNano.s(3, this.kind);
      if ((bits & 0x1) != 0) {
        size += CodedOutputByteBufferNano.I(4, this.hint);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.u0(1, this.id);
      output.O0(2, this.name);
      output.s0(3, this.kind);
      if ((bits & 0x1) != 0) {
        output.O0(4, this.hint);
      }
      super.writeTo(output);
    }

    public Labeled reset() {
      this.bits = 0;
      this.id = 0L;
      this.name = "";
      // Kind defaults to -1 and, with no presence bit, is written as -1 when never set or parsed.
      this.kind = -1;
      this.hint = "";
      this.cachedSize = -1;
      return this;
    }

    /**
     * Clearing restores the empty-string default and drops bit 0x1, so hint is no longer written.
     */
    public Labeled clearHint() {
      this.hint = "";
      this.bits &= ~0x1;
      return this;
    }

    public String getHint() {
      return this.hint;
    }

    public boolean hasHint() {
      return (this.bits & 0x1) != 0;
    }

    @Override
    public Labeled mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            this.id = input.readInt64();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 24: {
            int value = input.readInt32();
            // Only kind values -1..8 are kept. Other values are consumed and ignored, leaving the
            // previous kind.
            switch (value) {
              case -1:
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
              case 8:
                this.kind = value;
                break;
              default:
                break;
            }
            break;
          }
          case 34: {
            this.hint = input.readString();
            this.bits |= 0x1;
            break;
          }
        }
      }
      return this;
    }

    public Labeled setHint(String hint) {
      // A null hint throws NullPointerException before hint or bit 0x1 changes.
      this.hint = Objects.requireNonNull(hint);
      this.bits |= 0x1;
      return this;
    }
  }
}
