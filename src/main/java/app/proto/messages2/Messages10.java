package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

public interface Messages10 {
  /**
   * Unlike the other messages here, name and count track presence, so a field set to its default
   * can be told apart from one never set.
   */
  final class NameCount extends NanoMessage {
    /**
     * volatile lets the double-checked lazy init publish the array to other threads. A zero-length
     * array has no elements to change, so one instance serves every caller.
     */
    private static volatile NameCount[] emptyArrayCache;
    // Bit 0: name is set, bit 1: count is set.
    private int presenceBits;
    private String name;
    private int count;

    public static NameCount[] emptyArray() {
      // The first check skips the lock once the array exists; the second, under the lock, keeps
      // two racing threads from each storing their own array.
      if (NameCount.emptyArrayCache == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (NameCount.emptyArrayCache == null) NameCount.emptyArrayCache = new NameCount[0];
        }
      return NameCount.emptyArrayCache;
    }

    public NameCount() {
      clear();
    }

    public NameCount clear() {
      // All presence bits drop together, so hasName and hasCount both return false afterwards.
      this.presenceBits = 0;
      this.name = "";
      this.count = 0;
      // Reset along with the fields so a size worked out for the old contents isn't taken as
      // current.
      this.cachedSize = -1;
      return this;
    }

    public boolean hasName() {
      return (this.presenceBits & 0x1) != 0;
    }

    public NameCount clearName() {
      this.name = "";
      // Clears bit 0 only; the count bit is kept.
      this.presenceBits &= 0xFFFFFFFE;
      return this;
    }

    public String getName() {
      return this.name;
    }

    public NameCount setName(String value) {
      // Null is rejected with NullPointerException before the bit is set, so name is never null.
      this.name = Objects.requireNonNull(value);
      this.presenceBits |= 0x1;
      return this;
    }

    public boolean hasCount() {
      return (this.presenceBits & 0x2) != 0;
    }

    public NameCount clearCount() {
      this.count = 0;
      // Clears bit 1 only; the name bit is kept.
      this.presenceBits &= 0xFFFFFFFD;
      return this;
    }

    public int getCount() {
      return this.count;
    }

    public NameCount setCount(int value) {
      this.count = value;
      this.presenceBits |= 0x2;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only fields whose presence bit is set are written. An empty name set through setName is
      // still written; one reset by clearName is not.
      if ((this.presenceBits & 0x1) != 0) {
        output.O0(1, this.name);
      }
      if ((this.presenceBits & 0x2) != 0) {
        output.s0(2, this.count);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Must test the same bits as writeTo, or the size reported will not match the bytes written.
      if ((this.presenceBits & 0x1) != 0) {
        size += CodedOutputByteBufferNano.I(1, this.name);
      }
      if ((this.presenceBits & 0x2) != 0) {
        size += CodedOutputByteBufferNano.s(2, this.count);
      }
      return size;
    }

    @Override
    public NameCount mergeFrom(CodedInput input) throws IOException {
      int tag;
      // readTag returning 0 ends the loop; that is how the end of input is seen here.
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          // A tag is the field number shifted left 3 bits, or'ed with the wire type: 10 = (1 << 3)
          // | 2 is field 1 length-delimited, 16 = (2 << 3) | 0 is field 2 varint.
          case 10: {
            this.name = input.readString();
            // A field read from input counts as set even when it holds the default value, so
            // writeTo passes it back on.
            this.presenceBits |= 0x1;
            break;
          }
          case 16: {
            this.count = input.readInt32();
            this.presenceBits |= 0x2;
            break;
          }
          default: {
            // Unknown tags are skipped. When skipField reports false, reading stops and the
            // message is returned with whatever was merged so far.
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    /**
     * Parses a whole byte array into a new message; readFrom instead reads from the stream's
     * current position until readTag returns 0.
     */
    public static NameCount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new NameCount(), data);
    }

    public static NameCount readFrom(CodedInput input) throws IOException {
      return new NameCount().mergeFrom(input);
    }
  }

  final class IntValue extends NanoMessage {
    private static volatile IntValue[] emptyArrayCache;
    public int value;

    public static IntValue[] emptyArray() {
      if (IntValue.emptyArrayCache == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (IntValue.emptyArrayCache == null) IntValue.emptyArrayCache = new IntValue[0];
        }
      return IntValue.emptyArrayCache;
    }

    public IntValue() {
      clear();
    }

    public IntValue clear() {
      this.value = 0;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Field 1 is passed on with no presence check, so a value of 0 cannot be told apart from one
      // never set.
      output.s0(1, this.value);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // The fields counted and their conditions must match writeTo exactly.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, this.value);
      return size;
    }

    @Override
    public IntValue mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 8: {
            this.value = input.readInt32();
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static IntValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new IntValue(), data);
    }

    public static IntValue readFrom(CodedInput input) throws IOException {
      return new IntValue().mergeFrom(input);
    }
  }

  final class EventRecord extends NanoMessage {
    private static volatile EventRecord[] emptyArrayCache;
    public Location2 header;

    public static EventRecord[] emptyArray() {
      if (EventRecord.emptyArrayCache == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (EventRecord.emptyArrayCache == null) EventRecord.emptyArrayCache = new EventRecord[0];
        }
      return EventRecord.emptyArrayCache;
    }

    public long timestamp;
    public MessageTypes payload;

    public EventRecord() {
      clear();
    }

    public EventRecord clear() {
      // Nested messages are dropped to null, not cleared in place, so a reference a caller still
      // holds to the old header keeps its contents.
      this.header = null;
      this.timestamp = 0L;
      this.payload = null;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.w0(1, this.header);
      }
      // timestamp is passed with no check, even when 0; header and payload are skipped when null.
      output.u0(2, this.timestamp);
      if (this.payload != null) {
        output.w0(3, this.payload);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.w(1, this.header);
      }
      size += CodedOutputByteBufferNano.u(2, this.timestamp);
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.w(3, this.payload);
      }
      return size;
    }

    @Override
    public EventRecord mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 10: {
            // A header already present is merged into rather than replaced, so a second field 1 in
            // the input adds to the first.
            if (this.header == null) this.header = new Location2();
            input.readMessage(this.header);
            break;
          }
          case 16: {
            this.timestamp = input.readInt64();
            break;
          }
          case 26: {
            // Tag 26 = (3 << 3) | 2, field 3 length-delimited; merged into an existing payload the
            // same way as header.
            if (this.payload == null) this.payload = new MessageTypes();
            input.readMessage(this.payload);
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static EventRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new EventRecord(), data);
    }

    public static EventRecord readFrom(CodedInput input) throws IOException {
      return new EventRecord().mergeFrom(input);
    }
  }

  final class TypedRef extends NanoMessage {
    private static volatile TypedRef[] emptyArrayCache;
    public int kind;

    public static TypedRef[] emptyArray() {
      if (TypedRef.emptyArrayCache == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (TypedRef.emptyArrayCache == null) TypedRef.emptyArrayCache = new TypedRef[0];
        }
      return TypedRef.emptyArrayCache;
    }

    public Photo ref;

    public TypedRef() {
      clear();
    }

    public TypedRef clear() {
      this.kind = 0;
      this.ref = null;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // kind is passed with no check, even when 0; ref only when not null.
      output.s0(1, this.kind);
      if (this.ref != null) {
        output.w0(2, this.ref);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, this.kind);
      if (this.ref != null) {
        size += CodedOutputByteBufferNano.w(2, this.ref);
      }
      return size;
    }

    @Override
    public TypedRef mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 8: {
            this.kind = input.readInt32();
            break;
          }
          case 18: {
            // Tag 18 = (2 << 3) | 2, field 2 length-delimited; an existing ref is merged into.
            if (this.ref == null) this.ref = new Photo();
            input.readMessage(this.ref);
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static TypedRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new TypedRef(), data);
    }

    public static TypedRef readFrom(CodedInput input) throws IOException {
      return new TypedRef().mergeFrom(input);
    }
  }

  final class Stamp2 extends NanoMessage {
    private static volatile Stamp2[] emptyArrayCache;
    public Location2 header;

    public static Stamp2[] emptyArray() {
      if (Stamp2.emptyArrayCache == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (Stamp2.emptyArrayCache == null) Stamp2.emptyArrayCache = new Stamp2[0];
        }
      return Stamp2.emptyArrayCache;
    }

    public long timestamp;

    public Stamp2() {
      clear();
    }

    public Stamp2 clear() {
      this.header = null;
      this.timestamp = 0L;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.w0(1, this.header);
      }
      // timestamp is passed even when 0; header only when not null.
      output.u0(2, this.timestamp);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.w(1, this.header);
      }
      size += CodedOutputByteBufferNano.u(2, this.timestamp);
      return size;
    }

    @Override
    public Stamp2 mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 10: {
            if (this.header == null) this.header = new Location2();
            input.readMessage(this.header);
            break;
          }
          case 16: {
            this.timestamp = input.readInt64();
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static Stamp2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new Stamp2(), data);
    }

    public static Stamp2 readFrom(CodedInput input) throws IOException {
      return new Stamp2().mergeFrom(input);
    }
  }

  final class CodeValue extends NanoMessage {
    private static volatile CodeValue[] emptyArrayCache;
    public int code;

    public static CodeValue[] emptyArray() {
      if (CodeValue.emptyArrayCache == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (CodeValue.emptyArrayCache == null) CodeValue.emptyArrayCache = new CodeValue[0];
        }
      return CodeValue.emptyArrayCache;
    }

    public CodeValue() {
      clear();
    }

    public CodeValue clear() {
      this.code = 0;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // code is passed with no check, so 0 and never set look the same after a parse.
      output.s0(1, this.code);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, this.code);
      return size;
    }

    @Override
    public CodeValue mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 8: {
            this.code = input.readInt32();
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static CodeValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new CodeValue(), data);
    }

    public static CodeValue readFrom(CodedInput input) throws IOException {
      return new CodeValue().mergeFrom(input);
    }
  }

  final class NamedRef extends NanoMessage {
    private static volatile NamedRef[] emptyArrayCache;
    public Location2 header;
    public String label;

    public static NamedRef[] emptyArray() {
      if (NamedRef.emptyArrayCache == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (NamedRef.emptyArrayCache == null) NamedRef.emptyArrayCache = new NamedRef[0];
        }
      return NamedRef.emptyArrayCache;
    }

    public NamedRef() {
      clear();
    }

    public NamedRef clear() {
      this.header = null;
      // Empty string rather than null, since writeTo and computeSerializedSize use label with no
      // null check.
      this.label = "";
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.w0(1, this.header);
      }
      // label is passed with no null check; keep the public field non-null.
      output.O0(2, this.label);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.w(1, this.header);
      }
      size += CodedOutputByteBufferNano.I(2, this.label);
      return size;
    }

    @Override
    public NamedRef mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 10: {
            if (this.header == null) this.header = new Location2();
            input.readMessage(this.header);
            break;
          }
          case 18: {
            // Tag 18 = (2 << 3) | 2; a later label replaces an earlier one, unlike header, which
            // is merged into.
            this.label = input.readString();
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static NamedRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new NamedRef(), data);
    }

    public static NamedRef readFrom(CodedInput input) throws IOException {
      return new NamedRef().mergeFrom(input);
    }
  }

  /**
   * mode sits at field 1; items at field 2 grows with every merge and is emptied only by clear().
   */
  final class Batch5 extends NanoMessage {
    private static volatile Batch5[] emptyArrayCache;
    public int mode;
    public Item[] items;

    public static Batch5[] emptyArray() {
      if (Batch5.emptyArrayCache == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (Batch5.emptyArrayCache == null) Batch5.emptyArrayCache = new Batch5[0];
        }
      return Batch5.emptyArrayCache;
    }

    public Batch5() {
      clear();
    }

    public Batch5 clear() {
      this.mode = 0;
      // Shared empty array rather than null. mergeFrom always builds a new array before adding
      // entries, so the shared instance is never written to.
      this.items = Item.emptyArray();
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.s0(1, this.mode);
      // Null elements are skipped, so fewer entries may be written than items.length;
      // computeSerializedSize skips the same ones.
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Item element = this.items[i];
          if (element != null) {
            output.w0(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, this.mode);
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Item element = this.items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public Batch5 mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 8: {
            this.mode = input.readInt32();
            break;
          }
          case 18: {
            // Append all consecutive entries with this tag to the existing array.
            int count = WireFormat.repeatedFieldLength(input, 18);
            // A null array counts as empty, so merging works whether items came from clear() or a
            // caller set it to null.
            int oldLen = this.items == null ? 0 : this.items.length;
            int newLen = oldLen + count;
            Item[] temp = new Item[newLen];
            // Entries already held stay in front and new ones are appended after them, so parsing
            // into a message that already has items adds to them.
            if (oldLen != 0) System.arraycopy(this.items, 0, temp, 0, oldLen);
            int j = oldLen;
            // Each entry but the last is followed by its own tag, which readTag consumes so the
            // next readMessage starts at the entry's body. Example: 2 items already held and count
            // 3 give newLen 5; slots 2 and 3 are read here and slot 4 below.
            for (; j < newLen - 1; ++j) {
              temp[j] = new Item();
              input.readMessage(temp[j]);
              input.readTag();
            }
            // The last entry is read without consuming the tag after it, so the while loop above
            // sees that tag next. count must be at least 1, the entry whose tag was just read, so
            // that index newLen - 1 exists.
            temp[j] = new Item();
            input.readMessage(temp[j]);
            // The new array is stored only after every entry is read; if readMessage throws, items
            // keeps its earlier contents.
            this.items = temp;
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static Batch5 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new Batch5(), data);
    }

    public static Batch5 readFrom(CodedInput input) throws IOException {
      return new Batch5().mergeFrom(input);
    }
  }

  final class Sample2 extends NanoMessage {
    private static volatile Sample2[] emptyArrayCache;
    public Location2 header;

    public static Sample2[] emptyArray() {
      if (Sample2.emptyArrayCache == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (Sample2.emptyArrayCache == null) Sample2.emptyArrayCache = new Sample2[0];
        }
      return Sample2.emptyArrayCache;
    }

    public long timestamp;

    public Sample2() {
      clear();
    }

    public Sample2 clear() {
      this.header = null;
      this.timestamp = 0L;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.w0(1, this.header);
      }
      // timestamp is passed even when 0; header only when not null.
      output.u0(2, this.timestamp);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.w(1, this.header);
      }
      size += CodedOutputByteBufferNano.u(2, this.timestamp);
      return size;
    }

    @Override
    public Sample2 mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 10: {
            if (this.header == null) this.header = new Location2();
            input.readMessage(this.header);
            break;
          }
          case 16: {
            this.timestamp = input.readInt64();
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static Sample2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new Sample2(), data);
    }

    public static Sample2 readFrom(CodedInput input) throws IOException {
      return new Sample2().mergeFrom(input);
    }
  }

  final class Item extends NanoMessage {
    private static volatile Item[] emptyArrayCache;
    public long sequence;
    public int kind;
    public long offset;
    public Photo detail;

    public static Item[] emptyArray() {
      if (Item.emptyArrayCache == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (Item.emptyArrayCache == null) Item.emptyArrayCache = new Item[0];
        }
      return Item.emptyArrayCache;
    }

    public Item() {
      clear();
    }

    public Item clear() {
      this.sequence = 0L;
      this.kind = 0;
      this.offset = 0L;
      this.detail = null;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // sequence and offset are 64-bit and read back with readInt64; kind is 32-bit.
      output.u0(1, this.sequence);
      output.s0(2, this.kind);
      output.u0(3, this.offset);
      // detail is the only field skipped, and only when null.
      if (this.detail != null) {
        output.w0(4, this.detail);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.u(1, this.sequence);
      size += CodedOutputByteBufferNano.s(2, this.kind);
      size += CodedOutputByteBufferNano.u(3, this.offset);
      if (this.detail != null) {
        size += CodedOutputByteBufferNano.w(4, this.detail);
      }
      return size;
    }

    @Override
    public Item mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 8: {
            this.sequence = input.readInt64();
            break;
          }
          case 16: {
            this.kind = input.readInt32();
            break;
          }
          case 24: {
            this.offset = input.readInt64();
            break;
          }
          // Tag 34 = (4 << 3) | 2, field 4 length-delimited; 24 = (3 << 3) | 0 is offset as a
          // varint.
          case 34: {
            if (this.detail == null) this.detail = new Photo();
            input.readMessage(this.detail);
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new Item(), data);
    }

    public static Item readFrom(CodedInput input) throws IOException {
      return new Item().mergeFrom(input);
    }
  }

  final class Level2 extends NanoMessage {
    private static volatile Level2[] emptyArrayCache;
    public int level;

    public static Level2[] emptyArray() {
      if (Level2.emptyArrayCache == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (Level2.emptyArrayCache == null) Level2.emptyArrayCache = new Level2[0];
        }
      return Level2.emptyArrayCache;
    }

    public Level2() {
      clear();
    }

    public Level2 clear() {
      this.level = 0;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // level is passed with no check, so 0 and never set look the same after a parse.
      output.s0(1, this.level);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, this.level);
      return size;
    }

    @Override
    public Level2 mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 8: {
            this.level = input.readInt32();
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static Level2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new Level2(), data);
    }

    public static Level2 readFrom(CodedInput input) throws IOException {
      return new Level2().mergeFrom(input);
    }
  }

  final class Flagged extends NanoMessage {
    private static volatile Flagged[] emptyArrayCache;
    public Location2 header;
    public long timestamp;
    public boolean enabled;

    public static Flagged[] emptyArray() {
      if (Flagged.emptyArrayCache == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (Flagged.emptyArrayCache == null) Flagged.emptyArrayCache = new Flagged[0];
        }
      return Flagged.emptyArrayCache;
    }

    public Flagged() {
      clear();
    }

    public Flagged clear() {
      this.header = null;
      this.timestamp = 0L;
      this.enabled = false;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.w0(1, this.header);
      }
      output.u0(2, this.timestamp);
      // enabled is passed even when false; mergeFrom reads it back from tag 24 = (3 << 3) | 0.
      output.b0(3, this.enabled);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.w(1, this.header);
      }
      size += CodedOutputByteBufferNano.u(2, this.timestamp);
      size += CodedOutputByteBufferNano.b(3, this.enabled);
      return size;
    }

    @Override
    public Flagged mergeFrom(CodedInput input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 10: {
            if (this.header == null) this.header = new Location2();
            input.readMessage(this.header);
            break;
          }
          case 16: {
            this.timestamp = input.readInt64();
            break;
          }
          // Field 3 as a varint; a later value replaces an earlier one.
          case 24: {
            this.enabled = input.readBool();
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static Flagged parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new Flagged(), data);
    }

    public static Flagged readFrom(CodedInput input) throws IOException {
      return new Flagged().mergeFrom(input);
    }
  }
}
