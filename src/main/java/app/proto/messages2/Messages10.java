/*
 * Maps a family of small records onto the protobuf nano wire format, where each tag on the wire is
 * the field number times 8 plus the wire type. Classes that declare fields share one cycle: the
 * constructor calls clear() to reset defaults and set cachedSize to -1, mergeFrom reads tags until
 * readTag returns 0 and dispatches on them, writeTo emits fields in field-number order, and
 * computeSerializedSize must add up exactly the bytes writeTo produces. Messages nest in one
 * another (Location2, EventHeader, Metrics, Configuration2 and field-less types such as Origin and
 * Photo), and nested instances are created on first read and merged into afterwards. Some scalars
 * carry presence bits so an explicit zero is still written, while others go out unconditionally.
 * Every empty-array cache is filled lazily under the shared InternalNano.LAZY_INIT_LOCK.
 */
package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import app.proto.messages2.Group.ClientInfo;
import app.proto.messages2.Group.Detail2;
import app.proto.messages2.Messages5.Token;

/**
 * Acts only as a namespace: classes declared inside an interface are implicitly public and static,
 * so each one is used as Messages10.Name and needs no enclosing instance.
 */
public interface Messages10 {
  /**
   * Holds an optional string in field 1 and an optional int32 in field 2, each tracked by a
   * presence bit rather than by comparison with the default. So setCount(0) still puts 2 bytes on
   * the wire (tag 16, value 0), while a fresh instance writes nothing of its own; readers use
   * hasName and hasCount to tell a value sent as empty or zero from one never sent.
   */
  final class NameCount extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray; volatile so the unlocked first read in
     * emptyArray sees an array fully published by whichever thread created it.
     */
    private static volatile NameCount[] emptyArrayCache;
    // Bit 0: name is set, bit 1: count is set.
    private int presenceBits;
    /**
     * Kept non-null by the class itself: clear and clearName reset it to "", setName rejects null
     * and mergeFrom stores what readString returns, so writeTo passes it to writeString without a
     * check.
     */
    private String name;
    private int count;

    /**
     * Checks the cache outside the lock for the common case and again inside
     * InternalNano.LAZY_INIT_LOCK, so racing first callers create at most one array and every
     * caller gets the same instance. A zero-length array has no slots, so sharing it cannot carry
     * state from one user to another.
     */
    public static NameCount[] emptyArray() {
      if (NameCount.emptyArrayCache == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (NameCount.emptyArrayCache == null) NameCount.emptyArrayCache = new NameCount[0];
        }
      return NameCount.emptyArrayCache;
    }

    /**
     * Delegates to clear so a new instance and a cleared one are in the same state, including a
     * cachedSize of -1.
     */
    public NameCount() {
      clear();
    }

    /**
     * Restores every field to its default and drops both presence bits. Setting cachedSize to -1
     * marks the serialized size as unknown, so a size query after clearing recomputes instead of
     * returning a stale figure. Returns this so calls can be chained.
     */
    public NameCount clear() {
      this.presenceBits = 0;
      this.name = "";
      this.count = 0;
      this.cachedSize = -1;
      return this;
    }

    /**
     * Tests bit 0 only. The bit is set by setName or by reading tag 10 and cleared by clearName or
     * clear, so an explicitly sent empty string reports true even though getName returns "" in
     * both cases.
     */
    public boolean hasName() {
      return (this.presenceBits & 0x1) != 0;
    }

    /**
     * The mask 0xFFFFFFFE equals ~0x1, so only bit 0 drops and the count bit survives; the name
     * goes back to "" so getName after clearing matches a fresh instance.
     */
    public NameCount clearName() {
      this.name = "";
      this.presenceBits &= 0xFFFFFFFE;
      return this;
    }

    public String getName() {
      return this.name;
    }

    /**
     * requireNonNull throws NullPointerException before any assignment, so a rejected call leaves
     * both the stored name and its presence bit as they were.
     */
    public NameCount setName(String value) {
      this.name = Objects.requireNonNull(value);
      this.presenceBits |= 0x1;
      return this;
    }

    /**
     * Tests bit 1, set by setCount or by reading tag 16; getCount alone cannot tell an explicit 0
     * from an absent field.
     */
    public boolean hasCount() {
      return (this.presenceBits & 0x2) != 0;
    }

    /**
     * 0xFFFFFFFD equals ~0x2, clearing bit 1 while keeping bit 0 for the name.
     */
    public NameCount clearCount() {
      this.count = 0;
      this.presenceBits &= 0xFFFFFFFD;
      return this;
    }

    public int getCount() {
      return this.count;
    }

    /**
     * Any int marks the field present, 0 included. Negative values are accepted but cost a 10-byte
     * varint when written, because int32 values are sign-extended to 64 bits on the wire.
     */
    public NameCount setCount(int value) {
      this.count = value;
      this.presenceBits |= 0x2;
      return this;
    }

    /**
     * Emits field 1 then field 2, each only when its presence bit is set, so field-number order
     * holds whichever setter ran first; the inherited writeTo runs last. Any change here must be
     * mirrored in computeSerializedSize, or the size reported before writing will not match the
     * bytes written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((this.presenceBits & 0x1) != 0) {
        output.writeString(1, this.name);
      }
      if ((this.presenceBits & 0x2) != 0) {
        output.writeInt32(2, this.count);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // Starts from the inherited size and adds each present field. Example: with name "ab" and
      // count 5 both set, field 1 costs 1 tag byte + 1 length byte + 2 characters = 4 and field 2
      // costs 1 tag byte + 1 varint byte = 2, so 6 bytes are added.
      int size = super.computeSerializedSize();
      if ((this.presenceBits & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
      }
      if ((this.presenceBits & 0x2) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
      }
      return size;
    }

    /**
     * Reads tags until readTag returns 0, which happens at the end of the input or at the limit
     * pushed around an embedded message. Tag 10 is field 1 length-delimited and 16 is field 2
     * varint. Each read sets the same presence bit its setter would, and a field seen twice keeps
     * its later value.
     */
    @Override
    public NameCount mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 10: {
            this.name = input.readString();
            this.presenceBits |= 0x1;
            break;
          }
          case 16: {
            this.count = input.readInt32();
            this.presenceBits |= 0x2;
            break;
          }
          // Tags for other field numbers are skipped and not stored. When parseUnknownField
          // returns false, as it does for an end-group tag, parsing stops and the message filled
          // so far is returned.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    /**
     * The two-argument mergeFrom here resolves to the static MessageNano.mergeFrom, since the
     * instance method takes one argument. It parses the whole array into the fresh instance and
     * throws InvalidProtocolBufferNanoException when the bytes are malformed or the parse did not
     * end on tag 0.
     */
    public static NameCount parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new NameCount(), data);
    }

    /**
     * Reads from the stream's current position up to tag 0 or the current limit. Unlike parseFrom
     * it makes no final tag check, so an early stop returns a partly filled message.
     */
    public static NameCount readFrom(CodedInputByteBufferNano input) throws IOException {
      return new NameCount().mergeFrom(input);
    }
  }

  /**
   * Holds one int32 in field 1 with no presence tracking: writeTo always emits it, so a default
   * instance costs 2 bytes (tag 8, value 0) and a value of -1 costs 11 bytes, one tag byte plus a
   * 10-byte sign-extended varint.
   */
  final class IntValue extends MessageNano {
    private static volatile IntValue[] emptyArrayCache;
    /**
     * With no has-method, a 0 read from the wire and a missing field both leave this at 0 after
     * parsing.
     */
    public int value;

    /**
     * Same double-checked lazy cache as the other message types, sharing the single
     * InternalNano.LAZY_INIT_LOCK.
     */
    public static IntValue[] emptyArray() {
      if (IntValue.emptyArrayCache == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (IntValue.emptyArrayCache == null) IntValue.emptyArrayCache = new IntValue[0];
        }
      return IntValue.emptyArrayCache;
    }

    public IntValue() {
      clear();
    }

    /**
     * Zeroes the value and marks the cached size unknown so the next size query recomputes it.
     */
    public IntValue clear() {
      this.value = 0;
      this.cachedSize = -1;
      return this;
    }

    /**
     * Writes field 1 unconditionally; computeSerializedSize counts the same field with the same
     * lack of checks, which keeps the two in step.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, this.value);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.value);
      return size;
    }

    /**
     * Tag 8 is field 1 with varint wire type; if several appear the last one wins, and any other
     * tag is skipped.
     */
    @Override
    public IntValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 8: {
            this.value = input.readInt32();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static IntValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new IntValue(), data);
    }

    public static IntValue readFrom(CodedInputByteBufferNano input) throws IOException {
      return new IntValue().mergeFrom(input);
    }
  }

  /**
   * Carries an optional Location2 header in field 1, an int64 timestamp in field 2 that is always
   * written, and an optional MessageTypes payload in field 3. Message fields are null until set or
   * read and are omitted while null, so a default instance writes only the 2-byte timestamp field.
   */
  final class EventRecord extends MessageNano {
    private static volatile EventRecord[] emptyArrayCache;
    /**
     * Created on the first read of tag 10 and reused afterwards, so a second field-1 occurrence
     * merges into the same Location2 instead of replacing it.
     */
    public Location2 header;

    public static EventRecord[] emptyArray() {
      if (EventRecord.emptyArrayCache == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (EventRecord.emptyArrayCache == null) EventRecord.emptyArrayCache = new EventRecord[0];
        }
      return EventRecord.emptyArrayCache;
    }

    /**
     * Written even when 0; it is declared after emptyArray in the source, but writeTo places it by
     * field number, between header and payload.
     */
    public long timestamp;
    /**
     * MessageTypes declares no fields and skips everything it reads, so this field records only
     * that field 3 was present, and writing it back emits an empty embedded message.
     */
    public MessageTypes payload;

    public EventRecord() {
      clear();
    }

    /**
     * Drops both nested messages to null instead of clearing them in place, so an instance a
     * caller still holds keeps its contents.
     */
    public EventRecord clear() {
      this.header = null;
      this.timestamp = 0L;
      this.payload = null;
      this.cachedSize = -1;
      return this;
    }

    /**
     * The order header, timestamp, payload follows field numbers 1, 2, 3; the null checks here are
     * the same ones computeSerializedSize applies.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.writeMessage(1, this.header);
      }
      output.writeInt64(2, this.timestamp);
      if (this.payload != null) {
        output.writeMessage(3, this.payload);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // Example: a header holding default Location2 values contributes 12 bytes (1 tag byte + 1
      // length byte + two 5-byte float fields), timestamp 0 adds 2, and a null payload adds
      // nothing, 14 bytes on top of the inherited size.
      int size = super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
      }
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.payload);
      }
      return size;
    }

    @Override
    public EventRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Tag 10 is field 1 length-delimited, 16 is field 2 varint and 26 is field 3
      // length-delimited. readMessage reads the length prefix, confines reading to that many bytes
      // and merges them into the target, so an embedded message cannot consume bytes belonging to
      // the outer one.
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
          case 26: {
            if (this.payload == null) this.payload = new MessageTypes();
            input.readMessage(this.payload);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    /**
     * Parses a whole byte array through the static MessageNano.mergeFrom, which also requires the
     * parse to finish on tag 0.
     */
    public static EventRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new EventRecord(), data);
    }

    public static EventRecord readFrom(CodedInputByteBufferNano input) throws IOException {
      return new EventRecord().mergeFrom(input);
    }
  }

  /**
   * Pairs an int32 kind in field 1, always written, with an optional Photo in field 2. Photo
   * declares no fields, so ref carries only whether field 2 was present; a default TypedRef is 2
   * bytes.
   */
  final class TypedRef extends MessageNano {
    private static volatile TypedRef[] emptyArrayCache;
    public int kind;

    public static TypedRef[] emptyArray() {
      if (TypedRef.emptyArrayCache == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (TypedRef.emptyArrayCache == null) TypedRef.emptyArrayCache = new TypedRef[0];
        }
      return TypedRef.emptyArrayCache;
    }

    /**
     * Declared after emptyArray but serialized second, by field number; null means field 2 is left
     * out.
     */
    public Photo ref;

    public TypedRef() {
      clear();
    }

    /**
     * Resets kind to 0 and drops ref to null, so writeTo then omits field 2 entirely.
     */
    public TypedRef clear() {
      this.kind = 0;
      this.ref = null;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, this.kind);
      if (this.ref != null) {
        output.writeMessage(2, this.ref);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
      if (this.ref != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.ref);
      }
      return size;
    }

    /**
     * Tag 8 reads kind as a varint; tag 18 (field 2, length-delimited) creates ref on first sight
     * and merges later occurrences into the same Photo.
     */
    @Override
    public TypedRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 8: {
            this.kind = input.readInt32();
            break;
          }
          case 18: {
            if (this.ref == null) this.ref = new Photo();
            input.readMessage(this.ref);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static TypedRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new TypedRef(), data);
    }

    public static TypedRef readFrom(CodedInputByteBufferNano input) throws IOException {
      return new TypedRef().mergeFrom(input);
    }
  }

  /**
   * Holds an optional Location2 header in field 1 and an int64 timestamp in field 2 that is
   * written even when 0. Sample2, Stamp and Event share this wire layout, so bytes written by one
   * parse field for field into another.
   */
  final class Stamp2 extends MessageNano {
    private static volatile Stamp2[] emptyArrayCache;
    public Location2 header;

    public static Stamp2[] emptyArray() {
      if (Stamp2.emptyArrayCache == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (Stamp2.emptyArrayCache == null) Stamp2.emptyArrayCache = new Stamp2[0];
        }
      return Stamp2.emptyArrayCache;
    }

    /**
     * Declared after emptyArray; written second by field number and without a zero check.
     */
    public long timestamp;

    public Stamp2() {
      clear();
    }

    /**
     * Drops the header to null and zeroes the timestamp, leaving a 2-byte encoding.
     */
    public Stamp2 clear() {
      this.header = null;
      this.timestamp = 0L;
      this.cachedSize = -1;
      return this;
    }

    /**
     * Writes the header only when non-null, then the timestamp; a Stamp2 holding only a timestamp
     * of 1 writes 2 bytes, tag 16 and the value 1.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.writeMessage(1, this.header);
      }
      output.writeInt64(2, this.timestamp);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
      }
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
      return size;
    }

    /**
     * A header read twice is merged into the instance created the first time, while a repeated
     * timestamp simply keeps the last value.
     */
    @Override
    public Stamp2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static Stamp2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Stamp2(), data);
    }

    public static Stamp2 readFrom(CodedInputByteBufferNano input) throws IOException {
      return new Stamp2().mergeFrom(input);
    }
  }

  /**
   * Holds one int32 code in field 1, always written. IntValue, Level2, Tally, Priority and Rank
   * have the identical layout, so their encodings parse into one another.
   */
  final class CodeValue extends MessageNano {
    private static volatile CodeValue[] emptyArrayCache;
    public int code;

    public static CodeValue[] emptyArray() {
      if (CodeValue.emptyArrayCache == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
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

    /**
     * Costs 2 bytes for a code from 0 to 127, 3 bytes from 128 to 16383, and 11 bytes for any
     * negative code, since negative int32 values are written as 10-byte varints.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, this.code);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      return size;
    }

    /**
     * Tag 8 is field 1 as a varint; other tags are skipped and a later field-1 value overrides an
     * earlier one.
     */
    @Override
    public CodeValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 8: {
            this.code = input.readInt32();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static CodeValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new CodeValue(), data);
    }

    public static CodeValue readFrom(CodedInputByteBufferNano input) throws IOException {
      return new CodeValue().mergeFrom(input);
    }
  }

  /**
   * Holds an optional Location2 header in field 1 and a label string in field 2 that is always
   * written. Tag2 and Marker use the same wire layout with the message field named reference.
   */
  final class NamedRef extends MessageNano {
    private static volatile NamedRef[] emptyArrayCache;
    public Location2 header;
    /**
     * clear sets it to "" and mergeFrom replaces it with the string read; an empty label still
     * costs 2 bytes on the wire, tag 18 and a zero length.
     */
    public String label;

    public static NamedRef[] emptyArray() {
      if (NamedRef.emptyArrayCache == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (NamedRef.emptyArrayCache == null) NamedRef.emptyArrayCache = new NamedRef[0];
        }
      return NamedRef.emptyArrayCache;
    }

    public NamedRef() {
      clear();
    }

    public NamedRef clear() {
      this.header = null;
      this.label = "";
      this.cachedSize = -1;
      return this;
    }

    /**
     * Header first when present, then the label unconditionally, matching field numbers 1 and 2.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.writeMessage(1, this.header);
      }
      output.writeString(2, this.label);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
      }
      size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
      return size;
    }

    /**
     * Tag 18 replaces the label wholesale; unlike the nested header, strings are not merged.
     */
    @Override
    public NamedRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 10: {
            if (this.header == null) this.header = new Location2();
            input.readMessage(this.header);
            break;
          }
          case 18: {
            this.label = input.readString();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static NamedRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new NamedRef(), data);
    }

    public static NamedRef readFrom(CodedInputByteBufferNano input) throws IOException {
      return new NamedRef().mergeFrom(input);
    }
  }

  /**
   * Holds an int32 mode in field 1 and a repeated Item list in field 2. The list is rebuilt by
   * copying on each run of field-2 entries, so the shared empty array that clear installs is never
   * written into.
   */
  final class Batch5 extends MessageNano {
    private static volatile Batch5[] emptyArrayCache;
    public int mode;
    /**
     * Null elements are tolerated: writeTo and computeSerializedSize skip them, so an array {a,
     * null, b} writes two entries and parses back with length 2.
     */
    public Item[] items;

    public static Batch5[] emptyArray() {
      if (Batch5.emptyArrayCache == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (Batch5.emptyArrayCache == null) Batch5.emptyArrayCache = new Batch5[0];
        }
      return Batch5.emptyArrayCache;
    }

    public Batch5() {
      clear();
    }

    /**
     * Points items at Item's shared zero-length array instead of allocating one; mergeFrom never
     * writes into it because it always copies into a fresh array before adding entries.
     */
    public Batch5 clear() {
      this.mode = 0;
      this.items = Item.emptyArray();
      this.cachedSize = -1;
      return this;
    }

    /**
     * Each non-null Item goes out as its own tag-18 length-delimited record in array order, which
     * is the order mergeFrom restores them in.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, this.mode);
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Item element = this.items[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    /**
     * Counts mode unconditionally and each non-null Item with its tag and length prefix, using the
     * same skips as writeTo.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Item element = this.items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    /**
     * Tag 8 reads mode; tag 18 starts a run of Item entries handled below; any other tag is
     * skipped.
     */
    @Override
    public Batch5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 8: {
            this.mode = input.readInt32();
            break;
          }
          case 18: {
            // Append all consecutive entries with this tag to the existing array.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            // A null items array counts as length 0, so appending works whether the field was
            // cleared or set to null by a caller.
            int oldLen = this.items == null ? 0 : this.items.length;
            // getRepeatedFieldArrayLength counts the entry whose tag was just read plus every
            // directly following tag-18 entry, then rewinds, so count is at least 1. Example: 2
            // items already held and 3 consecutive entries ahead give newLen 5.
            int newLen = oldLen + count;
            Item[] temp = new Item[newLen];
            if (oldLen != 0) System.arraycopy(this.items, 0, temp, 0, oldLen);
            int j = oldLen;
            // Fills every new slot but the last; after each message, readTag consumes the next
            // tag, which the earlier count guarantees is 18. Continuing the example, slots 2 and 3
            // are read here and slot 4 below.
            for (; j < newLen - 1; ++j) {
              temp[j] = new Item();
              input.readMessage(temp[j]);
              input.readTag();
            }
            // The final entry is read without a trailing readTag, leaving whatever tag follows the
            // run for the outer loop to dispatch.
            temp[j] = new Item();
            input.readMessage(temp[j]);
            // Swapped in only after every entry of the run has been read, so an IOException midway
            // leaves items at its earlier contents.
            this.items = temp;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static Batch5 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Batch5(), data);
    }

    public static Batch5 readFrom(CodedInputByteBufferNano input) throws IOException {
      return new Batch5().mergeFrom(input);
    }
  }

  /**
   * Same layout as Stamp2: an optional Location2 header in field 1 and an always-written int64
   * timestamp in field 2.
   */
  final class Sample2 extends MessageNano {
    private static volatile Sample2[] emptyArrayCache;
    public Location2 header;

    public static Sample2[] emptyArray() {
      if (Sample2.emptyArrayCache == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (Sample2.emptyArrayCache == null) Sample2.emptyArrayCache = new Sample2[0];
        }
      return Sample2.emptyArrayCache;
    }

    /**
     * Written with no zero check, so every Sample2 costs at least 2 bytes.
     */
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
        output.writeMessage(1, this.header);
      }
      output.writeInt64(2, this.timestamp);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
      }
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
      return size;
    }

    /**
     * Tag 10 merges into the existing header or a new one; tag 16 overwrites the timestamp; other
     * tags are skipped.
     */
    @Override
    public Sample2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static Sample2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Sample2(), data);
    }

    public static Sample2 readFrom(CodedInputByteBufferNano input) throws IOException {
      return new Sample2().mergeFrom(input);
    }
  }

  /**
   * Element type of Batch5.items: int64 sequence, int32 kind and int64 offset in fields 1 to 3,
   * all written even when 0, plus an optional Photo detail in field 4. A default Item is 6 bytes,
   * three fields of one tag byte and one value byte each.
   */
  final class Item extends MessageNano {
    private static volatile Item[] emptyArrayCache;
    public long sequence;
    public int kind;
    public long offset;
    /**
     * Photo declares no fields, so this records only whether field 4 was present.
     */
    public Photo detail;

    public static Item[] emptyArray() {
      if (Item.emptyArrayCache == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (Item.emptyArrayCache == null) Item.emptyArrayCache = new Item[0];
        }
      return Item.emptyArrayCache;
    }

    public Item() {
      clear();
    }

    /**
     * Zeroes the three scalars and drops detail, leaving the 6-byte default encoding.
     */
    public Item clear() {
      this.sequence = 0L;
      this.kind = 0;
      this.offset = 0L;
      this.detail = null;
      this.cachedSize = -1;
      return this;
    }

    /**
     * Writes fields 1 to 3 with no zero checks and field 4 only when detail is non-null;
     * computeSerializedSize follows the same rules.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt64(1, this.sequence);
      output.writeInt32(2, this.kind);
      output.writeInt64(3, this.offset);
      if (this.detail != null) {
        output.writeMessage(4, this.detail);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.sequence);
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
      size += CodedOutputByteBufferNano.computeInt64Size(3, this.offset);
      if (this.detail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.detail);
      }
      return size;
    }

    /**
     * Tags 8, 16 and 24 are fields 1 to 3 as varints and 34 is field 4 length-delimited; sequence
     * and offset are read as signed 64-bit values, so negatives round-trip.
     */
    @Override
    public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 34: {
            if (this.detail == null) this.detail = new Photo();
            input.readMessage(this.detail);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Item(), data);
    }

    public static Item readFrom(CodedInputByteBufferNano input) throws IOException {
      return new Item().mergeFrom(input);
    }
  }

  /**
   * Holds one int32 level in field 1, always written; a default Level2 is 2 bytes.
   */
  final class Level2 extends MessageNano {
    private static volatile Level2[] emptyArrayCache;
    public int level;

    public static Level2[] emptyArray() {
      if (Level2.emptyArrayCache == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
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
      output.writeInt32(1, this.level);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
      return size;
    }

    /**
     * Tag 8 sets level, last occurrence winning; everything else is skipped.
     */
    @Override
    public Level2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      while ((tag = input.readTag()) != 0) {
        switch (tag) {
          case 8: {
            this.level = input.readInt32();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static Level2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Level2(), data);
    }

    public static Level2 readFrom(CodedInputByteBufferNano input) throws IOException {
      return new Level2().mergeFrom(input);
    }
  }

  /**
   * Holds an optional Location2 header in field 1, an int64 timestamp in field 2 and a bool
   * enabled in field 3. Both scalars are always written, so a default instance is 4 bytes;
   * TimedRef has the same layout.
   */
  final class Flagged extends MessageNano {
    private static volatile Flagged[] emptyArrayCache;
    public Location2 header;
    public long timestamp;
    /**
     * Written as a one-byte varint 0 or 1; on reading, readBool treats any nonzero varint as true.
     */
    public boolean enabled;

    public static Flagged[] emptyArray() {
      if (Flagged.emptyArrayCache == null)
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (Flagged.emptyArrayCache == null) Flagged.emptyArrayCache = new Flagged[0];
        }
      return Flagged.emptyArrayCache;
    }

    public Flagged() {
      clear();
    }

    /**
     * Resets to a null header, timestamp 0 and enabled false, the 4-byte default.
     */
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
        output.writeMessage(1, this.header);
      }
      output.writeInt64(2, this.timestamp);
      output.writeBool(3, this.enabled);
      super.writeTo(output);
    }

    /**
     * Example: with no header, a timestamp of 1000 takes 1 tag byte + 2 varint bytes = 3 and
     * enabled adds 2, giving 5 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
      }
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.enabled);
      return size;
    }

    /**
     * Tag 24 is field 3 as a varint; tags 10 and 16 handle the header and timestamp as in Stamp2.
     */
    @Override
    public Flagged mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 24: {
            this.enabled = input.readBool();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
      return this;
    }

    public static Flagged parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Flagged(), data);
    }

    public static Flagged readFrom(CodedInputByteBufferNano input) throws IOException {
      return new Flagged().mergeFrom(input);
    }
  }
    
    /**
     * Groups an int64 timestamp in field 1, repeated Metrics records in field 2, and int32
     * sequence and flags in fields 3 and 4. Envelope embeds one as its field 2, and each nested
     * Metrics is parsed under its own presence-bit rules.
     */
    final class Batch2 extends MessageNano {
        public long timestamp;
        /**
         * Elements go out in array order and null elements are skipped; after clear this is
         * Metrics' shared empty array.
         */
        public Metrics[] records;
        /**
         * Both sequence and flags are written with no zero check, so a default Batch2 is 6 bytes:
         * fields 1, 3 and 4 at 2 bytes each, with records empty.
         */
        public int sequence;
        public int flags;
        /**
         * Volatile so the double null check in emptyArray sees a fully published array from
         * whichever thread created it under the InternalNano.LAZY_INIT_LOCK lock.
         */
        private static volatile Batch2[] emptyCache;

        /**
         * Routes through clear so records starts as the shared empty array rather than null.
         */
        public Batch2() {
            this.clear();
        }

        /**
         * Returns the single zero-length Batch2 array; the lock is taken only while the cache is
         * still null.
         */
        public static Batch2[] emptyArray() {
            if (Batch2.emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Batch2.emptyCache == null) {
                        Batch2.emptyCache = new Batch2[0];
                    }
                }
            }
            return Batch2.emptyCache;
        }

        /**
         * Fields go out in field-number order. Scalars are passed with no zero check, while
         * message and array fields are skipped when null. computeSerializedSize() must total exactly what this method
         * emits, so keep the two in step.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.timestamp);
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; ++i) {
                    final Metrics element = this.records[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            output.writeInt32(3, this.sequence);
            output.writeInt32(4, this.flags);
            super.writeTo(output);
        }

        /**
         * Starts from the inherited total, then adds each field under the same null checks as writeTo().
         * A field added to one method needs the same change in the other, or the totals will
         * disagree.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; ++i) {
                    final Metrics element = this.records[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.sequence);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.flags);
            return size;
        }

        /**
         * Tags 8, 24 and 32 are varint fields 1, 3 and 4; tag 18 is field 2 length-delimited. The
         * switch lists default before the numbered cases, which has no effect on which case a tag
         * selects.
         */
        @Override
        public Batch2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            // Loops until tag 0, or until WireFormatNano.parseUnknownField returns false for an unrecognised tag. Either way
            // the object is returned as filled so far. A scalar field seen twice keeps its last
            // value.
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 8: {
                        this.timestamp = input.readInt64();
                        continue;
                    }
                    case 18: {
                        // Appends the incoming repeated messages to those already read
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // i is both the number of records already held and the next write index,
                        // so new entries land directly after the old ones. Example: 1 record held
                        // and 2 entries ahead give an array of 3, with index 1 filled in the loop
                        // and index 2 after it.
                        int i = (this.records == null) ? 0 : this.records.length;
                        final Metrics[] newArray = new Metrics[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.records, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by readTag() to consume the tag
                        // separating it from the next one. The last element is read outside the
                        // loop, so the tag after the run is left for the outer loop's readTag().
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Metrics();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Metrics();
                        input.readMessage(newArray[i]);
                        // Assigned only once the whole run has been read, so a failure partway
                        // leaves the previous records in place.
                        this.records = newArray;
                        continue;
                    }
                    case 24: {
                        this.sequence = input.readInt32();
                        continue;
                    }
                    case 32: {
                        this.flags = input.readInt32();
                        continue;
                    }
                }
            }
        }

        /**
         * Resets all four fields; records goes to Metrics' shared empty array, which mergeFrom
         * never writes into because it allocates a fresh array before copying.
         */
        public Batch2 clear() {
            this.timestamp = 0L;
            this.records = Metrics.emptyArray();
            this.sequence = 0;
            this.flags = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Reads from the stream's current position until tag 0 or the current limit, with no end
         * check, unlike the byte-array overload.
         */
        public static Batch2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Batch2().mergeFrom(input);
        }

        /**
         * Parses a complete array via the static MessageNano.mergeFrom, which throws
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static Batch2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Batch2(), data);
        }
    }

    /**
     * Field 1 is an EventHeader and field 2 is repeated Metrics. header stays null, and is left
     * out of writeTo and computeSerializedSize, until it is set or read.
     */
    final class Group2 extends MessageNano {
        public EventHeader header;
        /**
         * Appended to, never replaced, when mergeFrom sees further tag-18 entries, so merging two
         * encodings concatenates their records.
         */
        public Metrics[] records;
        private static volatile Group2[] emptyCache;

        public Group2() {
            this.clear();
        }

        public static Group2[] emptyArray() {
            if (Group2.emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Group2.emptyCache == null) {
                        Group2.emptyCache = new Group2[0];
                    }
                }
            }
            return Group2.emptyCache;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; ++i) {
                    final Metrics element = this.records[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; ++i) {
                    final Metrics element = this.records[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tag 10 creates the header on first occurrence and merges later ones into it; tag 18
         * appends a run of Metrics with the same count, copy and read steps as Batch2.
         */
        @Override
        public Group2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 10: {
                        if (this.header == null) {
                            this.header = new EventHeader();
                        }
                        input.readMessage(this.header);
                        continue;
                    }
                    case 18: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Example: with 3 records held and a run of 1, the new array has length 4,
                        // the loop body does not run, and the single entry is read into index 3
                        // after it.
                        int i = (this.records == null) ? 0 : this.records.length;
                        final Metrics[] newArray = new Metrics[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.records, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Metrics();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Metrics();
                        input.readMessage(newArray[i]);
                        this.records = newArray;
                        continue;
                    }
                }
            }
        }

        /**
         * Drops the header and points records at the shared empty Metrics array.
         */
        public Group2 clear() {
            this.header = null;
            this.records = Metrics.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public static Group2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Group2().mergeFrom(input);
        }

        public static Group2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Group2(), data);
        }
    }

    /**
     * Field 1 is an EventHeader and field 2 is a nested Batch2. Both are null after clear() and
     * are omitted from writeTo and computeSerializedSize while null.
     */
    final class Envelope extends MessageNano {
        public EventHeader header;
        /**
         * Because mergeFrom reuses an existing Batch2, two field-2 occurrences combine: timestamp,
         * sequence and flags take the later values while the records arrays are concatenated.
         */
        public Batch2 batch;
        private static volatile Envelope[] emptyCache;

        public Envelope() {
            this.clear();
        }

        public static Envelope[] emptyArray() {
            if (Envelope.emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Envelope.emptyCache == null) {
                        Envelope.emptyCache = new Envelope[0];
                    }
                }
            }
            return Envelope.emptyCache;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.batch != null) {
                output.writeMessage(2, this.batch);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.batch != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.batch);
            }
            return size;
        }

        /**
         * Tag 10 is the EventHeader in field 1 and tag 18 the Batch2 in field 2; each is created
         * on first sight and merged into on later ones.
         */
        @Override
        public Envelope mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 10: {
                        if (this.header == null) {
                            this.header = new EventHeader();
                        }
                        input.readMessage(this.header);
                        continue;
                    }
                    case 18: {
                        if (this.batch == null) {
                            this.batch = new Batch2();
                        }
                        input.readMessage(this.batch);
                        continue;
                    }
                }
            }
        }

        /**
         * Sets both nested messages to null instead of clearing them, so writeTo then emits
         * nothing of its own.
         */
        public Envelope clear() {
            this.header = null;
            this.batch = null;
            this.cachedSize = -1;
            return this;
        }

        public static Envelope parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Envelope().mergeFrom(input);
        }

        public static Envelope parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Envelope(), data);
        }
    }

    /**
     * Holds an optional EventHeader in field 1 and a single optional Metrics in field 2; with both
     * null the instance writes nothing of its own. A header set to a fresh EventHeader is not
     * empty on the wire, since EventHeader always writes its eight unconditional fields.
     */
    final class Pair3 extends MessageNano {
        public EventHeader header;
        /**
         * A single Metrics rather than an array; repeated field-2 occurrences merge into this one
         * instance, later scalar values overriding earlier ones.
         */
        public Metrics metrics;
        private static volatile Pair3[] emptyCache;

        public Pair3() {
            this.clear();
        }

        public static Pair3[] emptyArray() {
            if (Pair3.emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Pair3.emptyCache == null) {
                        Pair3.emptyCache = new Pair3[0];
                    }
                }
            }
            return Pair3.emptyCache;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.metrics != null) {
                output.writeMessage(2, this.metrics);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.metrics != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.metrics);
            }
            return size;
        }

        /**
         * Same shape as Envelope.mergeFrom, with field 2 read into a Metrics instead of a Batch2.
         */
        @Override
        public Pair3 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 10: {
                        if (this.header == null) {
                            this.header = new EventHeader();
                        }
                        input.readMessage(this.header);
                        continue;
                    }
                    case 18: {
                        if (this.metrics == null) {
                            this.metrics = new Metrics();
                        }
                        input.readMessage(this.metrics);
                        continue;
                    }
                }
            }
        }

        /**
         * Drops both references to null.
         */
        public Pair3 clear() {
            this.header = null;
            this.metrics = null;
            this.cachedSize = -1;
            return this;
        }

        public static Pair3 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Pair3().mergeFrom(input);
        }

        public static Pair3 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Pair3(), data);
        }
    }

    /**
     * Holds an optional Configuration2 in field 1 and an int32 index in field 2; Index keeps an
     * array of these. Configuration2 gates each of its own fields on a presence bit or null check,
     * so an attached but untouched one contributes little more than its tag and length prefix.
     */
    final class Slot extends MessageNano {
        public Configuration2 metadata;
        /**
         * Read from tag 16; a default Slot writes only this field, 2 bytes.
         */
        public int index;
        private static volatile Slot[] emptyCache;

        public Slot() {
            this.clear();
        }

        public static Slot[] emptyArray() {
            if (Slot.emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Slot.emptyCache == null) {
                        Slot.emptyCache = new Slot[0];
                    }
                }
            }
            return Slot.emptyCache;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.metadata != null) {
                output.writeMessage(1, this.metadata);
            }
            // index is passed with no zero check, so 0 reaches writeInt32 like any other value; only
            // metadata is skipped when null.
            output.writeInt32(2, this.index);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.metadata != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.metadata);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.index);
            return size;
        }

        /**
         * Tag 10 fills metadata, creating it on first sight; tag 16 overwrites index; others are
         * skipped.
         */
        @Override
        public Slot mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 10: {
                        if (this.metadata == null) {
                            this.metadata = new Configuration2();
                        }
                        input.readMessage(this.metadata);
                        continue;
                    }
                    case 16: {
                        this.index = input.readInt32();
                        continue;
                    }
                }
            }
        }

        /**
         * Drops metadata and zeroes index.
         */
        public Slot clear() {
            this.metadata = null;
            this.index = 0;
            this.cachedSize = -1;
            return this;
        }

        public static Slot parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Slot().mergeFrom(input);
        }

        public static Slot parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Slot(), data);
        }
    }

    /**
     * Holds an int32 total in field 1 and repeated Slot entries in field 2. Nothing here ties
     * total to slots.length; the two are stored and written independently.
     */
    final class Index extends MessageNano {
        public int total;
        /**
         * Slot elements written in order with nulls skipped; replaced by a longer copy each time a
         * run of field-2 entries is read.
         */
        public Slot[] slots;
        private static volatile Index[] emptyCache;

        public Index() {
            this.clear();
        }

        public static Index[] emptyArray() {
            if (Index.emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Index.emptyCache == null) {
                        Index.emptyCache = new Index[0];
                    }
                }
            }
            return Index.emptyCache;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.total);
            if (this.slots != null && this.slots.length > 0) {
                for (int i = 0; i < this.slots.length; ++i) {
                    final Slot element = this.slots[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
            if (this.slots != null && this.slots.length > 0) {
                for (int i = 0; i < this.slots.length; ++i) {
                    final Slot element = this.slots[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tag 8 sets total; tag 18 starts a run of Slot entries appended after any already held.
         */
        @Override
        public Index mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 8: {
                        this.total = input.readInt32();
                        continue;
                    }
                    case 18: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Example: with 1 slot held and a run of 2, the new array has length 3;
                        // index 1 is read in the loop followed by readTag, and index 2 is read
                        // after it.
                        int i = (this.slots == null) ? 0 : this.slots.length;
                        final Slot[] newArray = new Slot[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.slots, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Slot();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Slot();
                        input.readMessage(newArray[i]);
                        this.slots = newArray;
                        continue;
                    }
                }
            }
        }

        public Index clear() {
            this.total = 0;
            // slots becomes the shared empty Slot array, so writeTo and computeSerializedSize see a zero-length array rather
            // than null after a reset.
            this.slots = Slot.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public static Index parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Index().mergeFrom(input);
        }

        public static Index parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Index(), data);
        }
    }

    /**
     * Holds only an EventHeader in field 1. With no header set, computeSerializedSize() returns just the inherited
     * total and writeTo emits nothing of its own.
     */
    final class Wrapper extends MessageNano {
        /**
         * Created by mergeFrom on the first tag 10 and merged into on later ones; null otherwise.
         */
        public EventHeader header;
        private static volatile Wrapper[] emptyCache;

        public Wrapper() {
            this.clear();
        }

        public static Wrapper[] emptyArray() {
            if (Wrapper.emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Wrapper.emptyCache == null) {
                        Wrapper.emptyCache = new Wrapper[0];
                    }
                }
            }
            return Wrapper.emptyCache;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            return size;
        }

        /**
         * Only tag 10 is recognised; every other field is skipped, so this type reads any encoding
         * and keeps just its field-1 message.
         */
        @Override
        public Wrapper mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 10: {
                        if (this.header == null) {
                            this.header = new EventHeader();
                        }
                        input.readMessage(this.header);
                        continue;
                    }
                }
            }
        }

        /**
         * Drops the header so the instance writes nothing of its own.
         */
        public Wrapper clear() {
            this.header = null;
            this.cachedSize = -1;
            return this;
        }

        public static Wrapper parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Wrapper().mergeFrom(input);
        }

        public static Wrapper parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Wrapper(), data);
        }
    }

    /**
     * Holds an int32 total in field 1 and repeated Detail2 entries in field 2, with the same
     * append-on-read handling of the repeated field as Index and ItemList2.
     */
    final class Table extends MessageNano {
        public int total;
        /**
         * Starts as Detail2's shared empty array after clear; null elements are skipped on write.
         */
        public Detail2[] details;
        private static volatile Table[] emptyCache;

        public Table() {
            this.clear();
        }

        public static Table[] emptyArray() {
            if (Table.emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Table.emptyCache == null) {
                        Table.emptyCache = new Table[0];
                    }
                }
            }
            return Table.emptyCache;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.total);
            if (this.details != null && this.details.length > 0) {
                for (int i = 0; i < this.details.length; ++i) {
                    final Detail2 element = this.details[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
            if (this.details != null && this.details.length > 0) {
                for (int i = 0; i < this.details.length; ++i) {
                    final Detail2 element = this.details[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tag 8 sets total; tag 18 appends a run of Detail2 entries, each read by readMessage
         * within its length prefix.
         */
        @Override
        public Table mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 8: {
                        this.total = input.readInt32();
                        continue;
                    }
                    case 18: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Example: a null or empty details array with a run of 4 gives a new array
                        // of 4; indices 0 to 2 are read in the loop and index 3 after it.
                        int i = (this.details == null) ? 0 : this.details.length;
                        final Detail2[] newArray = new Detail2[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.details, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Detail2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Detail2();
                        input.readMessage(newArray[i]);
                        this.details = newArray;
                        continue;
                    }
                }
            }
        }

        /**
         * Resets total and shares Detail2's empty array; it is never written into because
         * mergeFrom copies into a new array.
         */
        public Table clear() {
            this.total = 0;
            this.details = Detail2.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public static Table parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Table().mergeFrom(input);
        }

        public static Table parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Table(), data);
        }
    }

    /**
     * Holds an int32 total in field 1 and repeated Metrics records in field 2, the same wire
     * layout as Index but with Metrics elements instead of Slot.
     */
    final class ItemList2 extends MessageNano {
        public int total;
        public Metrics[] records;
        private static volatile ItemList2[] emptyCache;

        public ItemList2() {
            this.clear();
        }

        public static ItemList2[] emptyArray() {
            if (ItemList2.emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ItemList2.emptyCache == null) {
                        ItemList2.emptyCache = new ItemList2[0];
                    }
                }
            }
            return ItemList2.emptyCache;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.total);
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; ++i) {
                    final Metrics element = this.records[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.total);
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; ++i) {
                    final Metrics element = this.records[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tag 8 sets total; tag 18 appends a run of Metrics after any already held.
         */
        @Override
        public ItemList2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 8: {
                        this.total = input.readInt32();
                        continue;
                    }
                    case 18: {
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Example: 2 records held and a run of 2 give length 4; indices 2 and 3
                        // are filled, the first inside the loop and the second after it.
                        int i = (this.records == null) ? 0 : this.records.length;
                        final Metrics[] newArray = new Metrics[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.records, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Metrics();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Metrics();
                        input.readMessage(newArray[i]);
                        this.records = newArray;
                        continue;
                    }
                }
            }
        }

        /**
         * Resets total and points records at Metrics' shared empty array.
         */
        public ItemList2 clear() {
            this.total = 0;
            this.records = Metrics.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public static ItemList2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new ItemList2().mergeFrom(input);
        }

        public static ItemList2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new ItemList2(), data);
        }
    }
    /**
     * Holds two optional Messages13 in fields 1 and 2 and five optional scalars in fields 3 to 7
     * whose presence sits in presenceBits: timestamp 1, low 2, high 4, mode 8, limit 16. A fresh
     * instance writes nothing of its own and setLow(0) adds exactly 2 bytes. Serves as the element
     * type of Batch2, Group2 and ItemList2 and as Pair3's field 2.
     */
    final class Metrics extends MessageNano {
        /**
         * Messages13 declares no fields, so primary and secondary only mark that fields 1 and 2
         * were present.
         */
        public Messages13 primary;
        public Messages13 secondary;
        /**
         * Private and read through getTimestamp; hasTimestamp tells a 0 that was sent from one
         * that was not.
         */
        private long timestamp;
        private int low;
        private int high;
        private int mode;
        private int limit;
        // Bit flags marking which optional fields have been set.
        private int presenceBits;

        public Metrics() {this.clear();}

        /**
         * Clears every presence bit along with the values, so writeTo afterwards emits nothing of
         * its own.
         */
        public Metrics clear() {
            this.presenceBits = 0;
            this.primary = null;
            this.secondary = null;
            this.timestamp = 0L;
            this.low = 0;
            this.high = 0;
            this.mode = 0;
            this.limit = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tags 24, 32, 40, 48 and 56 are fields 3 to 7 as varints, and each sets the same bit its
         * setter would; tags 10 and 18 create or merge into primary and secondary.
         */
        @Override
        public Metrics mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 10:
                        if (this.primary == null) {
                            this.primary = new Messages13();
                        }

                        input.readMessage(this.primary);
                        break;
                    case 18:
                        if (this.secondary == null) {
                            this.secondary = new Messages13();
                        }

                        input.readMessage(this.secondary);
                        break;
                    case 24:
                        this.timestamp = input.readInt64();
                        this.presenceBits |= 1;
                        break;
                    case 32:
                        this.low = input.readInt32();
                        this.presenceBits |= 2;
                        break;
                    case 40:
                        this.high = input.readInt32();
                        this.presenceBits |= 4;
                        break;
                    case 48:
                        this.mode = input.readInt32();
                        this.presenceBits |= 8;
                        break;
                    case 56:
                        this.limit = input.readInt32();
                        this.presenceBits |= 16;
                        break;
                    // This branch has no break, but it is the last one, so control leaves the
                    // switch and the loop reads the next tag.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Reads from the stream's position until tag 0 or the current limit.
         */
        public static Metrics parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Metrics().mergeFrom(input);
        }

        /**
         * Named differently from the byte-array parseFrom of other classes but does the same: the
         * static MessageNano.mergeFrom into a fresh instance.
         */
        public static Metrics parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Metrics(), data);
        }

        private static volatile Metrics[] emptyArrayCache;

        public static Metrics[] emptyArray() {
            if (emptyArrayCache == null) {
                // Every emptyArray in this file locks InternalNano.LAZY_INIT_LOCK, so first calls from
                // different message types wait on each other.
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Metrics[0];
                    }
                }
            }

            return emptyArrayCache;
        }

        /**
         * Marks field 3 present even for 0, so the value is written.
         */
        public Metrics setTimestamp(long value) {
            this.timestamp = value;
            this.presenceBits |= 1;
            return this;
        }

        public Metrics clearTimestamp() {
            this.timestamp = 0L;
            // -2 is ~1 in two's complement, so only bit 0 clears; the other clear methods use -3,
            // -5, -9 and -17, the complements of 2, 4, 8 and 16.
            this.presenceBits &= -2;
            return this;
        }

        public Metrics setLow(int value) {
            this.low = value;
            this.presenceBits |= 2;
            return this;
        }

        public Metrics clearLow() {
            this.low = 0;
            this.presenceBits &= -3;
            return this;
        }

        public Metrics setHigh(int value) {
            this.high = value;
            this.presenceBits |= 4;
            return this;
        }

        public Metrics clearHigh() {
            this.high = 0;
            this.presenceBits &= -5;
            return this;
        }

        public Metrics setMode(int value) {
            this.mode = value;
            this.presenceBits |= 8;
            return this;
        }

        public Metrics clearMode() {
            this.mode = 0;
            this.presenceBits &= -9;
            return this;
        }

        public Metrics setLimit(int value) {
            this.limit = value;
            this.presenceBits |= 16;
            return this;
        }

        public Metrics clearLimit() {
            this.limit = 0;
            this.presenceBits &= -17;
            return this;
        }

        /**
         * True only after setLow or a read of tag 32, and false again after clearLow or clear.
         */
        public boolean hasLow() {
            return (this.presenceBits & 2) != 0;
        }

        public int getLow() {
            return this.low;
        }

        public boolean hasHigh() {
            return (this.presenceBits & 4) != 0;
        }

        public int getHigh() {
            return this.high;
        }

        public boolean hasLimit() {
            return (this.presenceBits & 16) != 0;
        }

        public int getLimit() {
            return this.limit;
        }

        public boolean hasMode() {
            return (this.presenceBits & 8) != 0;
        }

        public int getMode() {
            return this.mode;
        }

        public boolean hasTimestamp() {
            return (this.presenceBits & 1) != 0;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * Example: with only timestamp 1 and limit 300 set, field 3 costs 1 tag byte + 1 value
         * byte = 2 and field 7 costs 1 + 2 = 3, so 5 bytes are added to the inherited size.
         */
        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();

            if (this.primary != null) {
                value += CodedOutputByteBufferNano.computeMessageSize(1, this.primary);
            }

            if (this.secondary != null) {
                value += CodedOutputByteBufferNano.computeMessageSize(2, this.secondary);
            }

            if ((this.presenceBits & 1) != 0) {
                value += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
            }

            if ((this.presenceBits & 2) != 0) {
                value += CodedOutputByteBufferNano.computeInt32Size(4, this.low);
            }

            if ((this.presenceBits & 4) != 0) {
                value += CodedOutputByteBufferNano.computeInt32Size(5, this.high);
            }

            if ((this.presenceBits & 8) != 0) {
                value += CodedOutputByteBufferNano.computeInt32Size(6, this.mode);
            }

            if ((this.presenceBits & 16) != 0) {
                value += CodedOutputByteBufferNano.computeInt32Size(7, this.limit);
            }

            return value;
        }

        /**
         * Same order and the same null and bit checks as computeSerializedSize, fields 1 to 7 then
         * the inherited writeTo.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.primary != null) {
                output.writeMessage(1, this.primary);
            }

            if (this.secondary != null) {
                output.writeMessage(2, this.secondary);
            }

            if ((this.presenceBits & 1) != 0) {
                output.writeInt64(3, this.timestamp);
            }

            if ((this.presenceBits & 2) != 0) {
                output.writeInt32(4, this.low);
            }

            if ((this.presenceBits & 4) != 0) {
                output.writeInt32(5, this.high);
            }

            if ((this.presenceBits & 8) != 0) {
                output.writeInt32(6, this.mode);
            }

            if ((this.presenceBits & 16) != 0) {
                output.writeInt32(7, this.limit);
            }

            super.writeTo(output);
        }
    }

    /**
     * Holds one int32 value in field 1, written whether or not it is 0, so a default Tally is 2
     * bytes.
     */
    final class Tally extends MessageNano {
        public int value;

        public Tally() {this.clear();}

        public Tally clear() {
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 8 sets value; any other tag is skipped, and a false return from parseUnknownField
         * ends the read.
         */
        @Override
        public Tally mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 8:
                        this.value = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Tally parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Tally().mergeFrom(input);
        }

        /**
         * Parses a whole array through the static MessageNano.mergeFrom into a fresh Tally.
         */
        public static Tally parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tally(), data);
        }

        private static volatile Tally[] cache;

        public static Tally[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Tally[0];
                    }
                }
            }

            return cache;
        }

        /**
         * Always one tag byte plus the varint size of value, for instance 2 bytes for 0 and 11 for
         * -1.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.value);
            super.writeTo(output);
        }
    }

    /**
     * Holds an optional Location2 reference in field 1 and a label in field 2 that is always
     * written; Marker is identical and NamedRef matches it on the wire.
     */
    final class Tag2 extends MessageNano {
        public Location2 reference;
        /**
         * Never left null by clear or mergeFrom; writeTo passes it straight to writeString.
         */
        public String label;

        public Tag2() {
            this.clear();
        }

        public Tag2 clear() {
            this.reference = null;
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 creates or merges into reference; tag 18 replaces label.
         */
        @Override
        public Tag2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 10:
                        if (this.reference == null) {
                            this.reference = new Location2();
                        }

                        input.readMessage(this.reference);
                        break;
                    case 18:
                        this.label = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Tag2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Tag2().mergeFrom(input);
        }

        public static Tag2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tag2(), data);
        }

        private static volatile Tag2[] cache;

        public static Tag2[] emptyArray() {
            if (cache == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Tag2[0];
                    }
                }
            }

            return cache;
        }

        /**
         * Example: with no reference and label "abc", field 2 costs 1 tag byte + 1 length byte + 3
         * characters = 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (this.reference != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.reference);
            }

            size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.reference != null) {
                output.writeMessage(1, this.reference);
            }

            output.writeString(2, this.label);
            super.writeTo(output);
        }
    }

    /**
     * Holds one int32 priority in field 1, always written. It is a message of its own, apart from
     * the optional priority kept inside EventHeader and Report.
     */
    final class Priority extends MessageNano {
        public int priority;
        public Priority() {this.clear();}

        public Priority clear() {
            this.priority = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 8 sets priority; others are skipped.
         */
        @Override
        public Priority mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 8:
                        this.priority = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Priority parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Priority().mergeFrom(input);
        }

        public static Priority parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Priority(), data);
        }

        private static volatile Priority[] cache;

        public static Priority[] emptyArray() {
            if (cache == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Priority[0];
                    }
                }
            }

            return cache;
        }

        /**
         * One tag byte plus the varint size of priority; no presence check, so 0 still counts 2
         * bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.priority);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.priority);
            super.writeTo(output);
        }
    }

    /**
     * Same fields and wire layout as Tag2: an optional Location2 reference in field 1 and an
     * always-written label in field 2.
     */
    final class Marker extends MessageNano {
        public Location2 reference;
        public String label;

        public Marker() {
            this.clear();
        }

        public Marker clear() {
            this.reference = null;
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 fills reference, creating it on first sight; tag 18 replaces label.
         */
        @Override
        public Marker mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 10:
                        if (this.reference == null) {
                            this.reference = new Location2();
                        }

                        input.readMessage(this.reference);
                        break;
                    case 18:
                        this.label = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Marker parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Marker().mergeFrom(input);
        }

        public static Marker parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Marker(), data);
        }

        private static volatile Marker[] cache;

        public static Marker[] emptyArray() {
            if (cache == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Marker[0];
                    }
                }
            }

            return cache;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (this.reference != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.reference);
            }

            size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
            return size;
        }

        /**
         * Reference first if set, then label unconditionally, then the inherited writeTo.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.reference != null) {
                output.writeMessage(1, this.reference);
            }

            output.writeString(2, this.label);
            super.writeTo(output);
        }
    }

    /**
     * Holds an int32 level in field 1, always written, and an optional Origin bounds in field 2.
     * Origin declares no fields, so bounds only records that field 2 was present.
     */
    final class Span extends MessageNano {

        public int level;
        public Origin bounds;

        public Span() {this.clear();}

        public Span clear() {
            this.level = 0;
            this.bounds = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 8 sets level and tag 18 creates or merges into bounds; Origin's own mergeFrom skips
         * whatever the embedded message holds.
         */
        @Override
        public Span mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 8:
                        this.level = input.readInt32();
                        break;
                    case 18:
                        if (this.bounds == null) {
                            this.bounds = new Origin();
                        }

                        input.readMessage(this.bounds);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Span parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Span().mergeFrom(input);
        }

        public static Span parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Span(), data);
        }

        private static volatile Span[] cache;

        public static Span[] emptyArray() {
            if (cache == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Span[0];
                    }
                }
            }

            return cache;
        }

        /**
         * level always counts; bounds counts only when non-null, with its tag and length prefix.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
            if (this.bounds != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.bounds);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.level);
            if (this.bounds != null) {
                output.writeMessage(2, this.bounds);
            }

            super.writeTo(output);
        }
    }

    /**
     * Holds an optional Location2 origin in field 1 and an int64 offset in field 2 that is always
     * written; the same wire layout as Stamp and Stamp2.
     */
    final class Event extends MessageNano {
        public Location2 origin;
        public long offset;

        public Event() {
            this.clear();
        }

        public Event clear() {
            this.origin = null;
            this.offset = 0L;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 merges into origin; tag 16 overwrites offset.
         */
        @Override
        public Event mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 10:
                        if (this.origin == null) {
                            this.origin = new Location2();
                        }

                        input.readMessage(this.origin);
                        break;
                    case 16:
                        this.offset = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Event parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Event().mergeFrom(input);
        }

        public static Event parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Event(), data);
        }

        private static volatile Event[] cache;

        public static Event[] emptyArray() {
            if (cache == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Event[0];
                    }
                }
            }

            return cache;
        }

        /**
         * Example: with origin null and offset 0 the total is the inherited size plus 2.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (this.origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.origin);
            }

            size += CodedOutputByteBufferNano.computeInt64Size(2, this.offset);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.origin != null) {
                output.writeMessage(1, this.origin);
            }

            output.writeInt64(2, this.offset);
            super.writeTo(output);
        }
    }

    /**
     * Holds an int32 version in field 1 and repeated Token entries in field 2. The repeated field
     * follows the same append-on-read steps as the other list messages, written here as a while
     * loop.
     */
    final class Batch3 extends MessageNano {
        public int version;
        public Token[] entries;

        public Batch3() {
            this.clear();
        }

        public Batch3 clear() {
            this.version = 0;
            // Token's shared empty array; mergeFrom copies into a new one before adding entries,
            // so it is not modified.
            this.entries = Token.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 8 sets version; tag 18 starts a run of Token entries.
         */
        @Override
        public Batch3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 8:
                        this.version = input.readInt32();
                        break;
                    case 18:
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int index = this.entries == null ? 0 : this.entries.length;
                        // Size after appending: the existing length plus the run counted by
                        // getRepeatedFieldArrayLength, which is at least 1. Example: no entries
                        // held and a run of 4 give 4.
                        int _length = length + index;
                        Token[] merged = new Token[_length];
                        if (index != 0) {
                            System.arraycopy(this.entries, 0, merged, 0, index);
                        }

                        // Slots below _length - 1 are read and followed by readTag, which consumes
                        // the next tag-18; the last slot is read without it, the new array
                        // replaces entries, and the inner break ends this loop.
                        while(true) {
                            if (index < _length - 1) {
                                merged[index] = new Token();
                                input.readMessage(merged[index]);
                                input.readTag();
                                ++index;
                                continue;
                            }

                            merged[index] = new Token();
                            input.readMessage(merged[index]);
                            this.entries = merged;
                            break;
                        }
                        // This break leaves the switch; the one inside the while loop only ended
                        // that loop.
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Batch3 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Batch3().mergeFrom(input);
        }

        public static Batch3 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Batch3(), data);
        }

        private static volatile Batch3[] cache;

        public static Batch3[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Batch3[0];
                    }
                }
            }

            return cache;
        }

        /**
         * Counts version unconditionally and each non-null Token with its tag and length, matching
         * writeTo.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.version);
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    Token element = this.entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.version);
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    Token element = this.entries[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }

            super.writeTo(output);
        }
    }

    /**
     * Same layout as Event: an optional Location2 origin in field 1 and an always-written int64
     * offset in field 2.
     */
    final class Stamp extends MessageNano {
        public Location2 origin;
        public long offset;

        public Stamp() {
            this.clear();
        }

        public Stamp clear() {
            this.origin = null;
            this.offset = 0L;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 creates or merges into origin; tag 16 overwrites offset; others are skipped.
         */
        @Override
        public Stamp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 10:
                        if (this.origin == null) {
                            this.origin = new Location2();
                        }

                        input.readMessage(this.origin);
                        break;
                    case 16:
                        this.offset = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Stamp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Stamp().mergeFrom(input);
        }

        public static Stamp parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Stamp(), data);
        }

        private static volatile Stamp[] cache;

        public static Stamp[] emptyArray() {
            if (cache == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Stamp[0];
                    }
                }
            }

            return cache;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (this.origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.origin);
            }

            size += CodedOutputByteBufferNano.computeInt64Size(2, this.offset);
            return size;
        }

        /**
         * Origin first when present, then offset, then the inherited writeTo.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.origin != null) {
                output.writeMessage(1, this.origin);
            }

            output.writeInt64(2, this.offset);
            super.writeTo(output);
        }
    }

    /**
     * Holds one int32 rank in field 1, always written.
     */
    final class Rank extends MessageNano {
        public int rank;

        public Rank() {
            this.clear();
        }

        public Rank clear() {
            this.rank = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 8 sets rank; other tags are skipped.
         */
        @Override
        public Rank mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch(tag) {
                    case 8:
                        this.rank = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        public static Rank parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Rank().mergeFrom(input);
        }

        public static Rank parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Rank(), data);
        }

        private static volatile Rank[] cache;

        public static Rank[] emptyArray() {
            if (cache == null) {
                synchronized(InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Rank[0];
                    }
                }
            }

            return cache;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.rank);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.rank);
            super.writeTo(output);
        }
    }

    /**
     * Holds two optional messages: head, a Location2, in field 1 and tail, an Origin, in field 2.
     * The fields are declared tail first, but writeTo and computeSerializedSize go by field
     * number, so head is written before tail.
     */
    final class Entry extends MessageNano {
        public Origin tail;
        public Location2 head;

        public Entry() {
            clear();
        }

        /**
         * Drops both messages to null, leaving nothing of its own to write.
         */
        public Entry clear() {
            head = null;
            tail = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (head != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, head);
            }
            if (tail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, tail);
            }
            return size;
        }

        /**
         * The if-else chain works like the switch elsewhere: 10 is head, 18 is tail, and anything
         * else goes to parseUnknownField.
         */
        @Override
        public Entry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (head == null) {
                        head = new Location2();
                    }
                    input.readMessage(head);
                } else if (tag == 18) {
                    if (tail == null) {
                        tail = new Origin();
                    }
                    input.readMessage(tail);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Head then tail, each only when non-null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (head != null) {
                output.writeMessage(1, head);
            }
            if (tail != null) {
                output.writeMessage(2, tail);
            }
            super.writeTo(output);
        }

        /**
         * Zero-length Entry array shared by every caller of emptyArray.
         */
        private static volatile Entry[] emptyArrayCache;
        public static Entry[] emptyArray() {
            if (emptyArrayCache == null) {
                // InternalNano.LAZY_INIT_LOCK is the one lock used by every empty-array cache in this file.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Entry[0];
                }
            }
            return emptyArrayCache;
        }
        public static Entry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Entry().mergeFrom(input);
        }
        /**
         * Parses a complete array into a fresh Entry through the static MessageNano.mergeFrom.
         */
        public static Entry parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Entry(), bytes);
        }
    }

    /**
     * Holds an int32 kind in field 1 and repeated Chunk2 entries in field 2. Chunk2 declares no
     * fields, so after parsing entries.length is the number of field-2 occurrences and each
     * element is empty.
     */
    final class Batch extends MessageNano {
        public int kind;
        public Chunk2[] entries;

        public Batch() {
            clear();
        }

        public Batch clear() {
            kind = 0;
            // Chunk2's shared empty array; mergeFrom never writes into it because it copies into a
            // new array first.
            entries = Chunk2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Chunk2 element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tag 8 sets kind and tag 18 appends a run of Chunk2 entries; other tags are skipped.
         */
        @Override
        public Batch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    kind = input.readInt32();
                } else if (tag == 18) {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // old is the number of entries already held and then the write index. Example:
                    // 1 entry held and a run of 3 give an array of 4, indices 1 and 2 read in the
                    // loop and index 3 after it.
                    int old = entries == null ? 0 : entries.length;
                    Chunk2[] data = new Chunk2[old + length];
                    if (old != 0) {
                        System.arraycopy(entries, 0, data, 0, old);
                    }
                    // readTag after each entry consumes the tag-18 that introduces the next one;
                    // the last entry is read below without it so the following tag stays for the
                    // outer loop.
                    for (; old < data.length - 1; ++old) {
                        data[old] = new Chunk2();
                        input.readMessage(data[old]);
                        input.readTag();
                    }
                    data[old] = new Chunk2();
                    input.readMessage(data[old]);
                    // Replaces entries only after the run has been read in full.
                    entries = data;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, kind);
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Chunk2 element = entries[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        private static volatile Batch[] emptyArrayCache;
        public static Batch[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Batch[0];
                }
            }
            return emptyArrayCache;
        }
        public static Batch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Batch().mergeFrom(input);
        }
        public static Batch parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Batch(), bytes);
        }
    }

    /**
     * Holds an int32 kind in field 1 and repeated Origin items in field 2. Origin declares no
     * fields, so items.length ends up as the count of field-2 occurrences.
     */
    final class Collection extends MessageNano {
        public int kind;
        public Origin[] items;

        public Collection() {
            clear();
        }

        public Collection clear() {
            kind = 0;
            items = Origin.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Origin element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tag 8 sets kind and tag 18 appends a run of Origin entries after any already held.
         */
        @Override
        public Collection mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    kind = input.readInt32();
                } else if (tag == 18) {
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Example: a null items array counts as 0, so a run of 2 gives a new array of
                    // 2, index 0 read in the loop and index 1 after it.
                    int old = items == null ? 0 : items.length;
                    Origin[] data = new Origin[old + length];
                    if (old != 0) {
                        System.arraycopy(items, 0, data, 0, old);
                    }
                    for (; old < data.length - 1; ++old) {
                        data[old] = new Origin();
                        input.readMessage(data[old]);
                        input.readTag();
                    }
                    data[old] = new Origin();
                    input.readMessage(data[old]);
                    items = data;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, kind);
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Origin element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        private static volatile Collection[] emptyArrayCache;
        public static Collection[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Collection[0];
                }
            }
            return emptyArrayCache;
        }
        public static Collection parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Collection().mergeFrom(input);
        }
        public static Collection parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Collection(), bytes);
        }
    }

    /**
     * Holds an optional Location2 item in field 1, an int32 kind in field 2 that is always
     * written, an optional Origin in field 3, and an int64 duration in field 4 gated by bit 0. A
     * default Sample writes only kind, 2 bytes.
     */
    final class Sample extends MessageNano {
        // Bit 0 marks whether duration has been set.
        private int presenceBits;
        public Location2 item;
        public int kind;
        public Origin origin;
        /**
         * Private and reached through getDuration, setDuration, clearDuration and hasDuration,
         * which keep the value and bit 0 together.
         */
        private long duration;

        public Sample() {
            clear();
        }

        /**
         * Clears the presence bit with the values, so duration is not written until set or read
         * again.
         */
        public Sample clear() {
            presenceBits = 0;
            item = null;
            kind = 0;
            origin = null;
            duration = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: with only kind 3 and duration 60 set, field 2 costs 2 bytes and field 4 costs 1
         * tag byte + 1 value byte = 2, 4 bytes in all.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            if (origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, origin);
            }
            if ((presenceBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, duration);
            }
            return size;
        }

        /**
         * ~0x1 clears bit 0, the only bit this class uses.
         */
        public Sample clearDuration() {
            duration = 0L;
            presenceBits &= ~0x1;
            return this;
        }

        public long getDuration() {
            return duration;
        }

        public boolean hasDuration() {
            return (presenceBits & 0x1) != 0;
        }

        /**
         * Tags 10, 16, 26 and 32 are fields 1 to 4; reading field 4 sets bit 0 just as setDuration
         * does.
         */
        @Override
        public Sample mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (item == null) {
                        item = new Location2();
                    }
                    input.readMessage(item);
                } else if (tag == 16) {
                    kind = input.readInt32();
                } else if (tag == 26) {
                    if (origin == null) {
                        origin = new Origin();
                    }
                    input.readMessage(origin);
                } else if (tag == 32) {
                    duration = input.readInt64();
                    presenceBits |= 0x1;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Marks duration present even when the value is 0.
         */
        public Sample setDuration(long value) {
            duration = value;
            presenceBits |= 0x1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) {
                output.writeMessage(1, item);
            }
            output.writeInt32(2, kind);
            if (origin != null) {
                output.writeMessage(3, origin);
            }
            if ((presenceBits & 0x1) != 0) {
                output.writeInt64(4, duration);
            }
            super.writeTo(output);
        }

        private static volatile Sample[] emptyArrayCache;
        public static Sample[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Sample[0];
                }
            }
            return emptyArrayCache;
        }
        public static Sample parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Sample().mergeFrom(input);
        }
        public static Sample parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Sample(), bytes);
        }
    }

    /**
     * Holds an optional Location2 origin in field 1, an int64 offset in field 2 that is always
     * written, repeated int32 indices in field 3, and an optional int32 level in field 4 gated by
     * bit 0. Field 3 is read in both unpacked and packed form but always written unpacked, one tag
     * per value.
     */
    final class Path extends MessageNano {
        // Bit 0 marks whether level has been set.
        private int presenceBits;
        public Location2 origin;
        public long offset;
        /**
         * Set to WireFormatNano.EMPTY_INT_ARRAY by clear and replaced by a fresh array whenever
         * values are read, so the shared empty array is never written into.
         */
        public int[] indices;
        /**
         * Private and reached through getLevel, setLevel, clearLevel and hasLevel.
         */
        private int level;

        public Path() {
            clear();
        }

        /**
         * Resets all four fields and the presence bit.
         */
        public Path clear() {
            presenceBits = 0;
            origin = null;
            offset = 0L;
            indices = WireFormatNano.EMPTY_INT_ARRAY;
            level = 0;
            cachedSize = -1;
            return this;
        }

        public Path clearLevel() {
            level = 0;
            presenceBits &= ~0x1;
            return this;
        }

        /**
         * Example: with origin null, offset 0 and indices {1, 300}, offset costs 2, the values
         * cost 1 + 2 = 3 varint bytes plus 2 tag bytes, giving 7 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, origin);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, offset);
            if (indices != null && indices.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < indices.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(indices[i]);
                }
                size += dataSize;
                // One tag byte per element because writeTo emits each value as its own field-3
                // varint and tag 24 fits in one byte; this counts the unpacked form that writeTo
                // produces.
                size += 1 * indices.length;
            }
            if ((presenceBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, level);
            }
            return size;
        }

        public int getLevel() {
            return level;
        }

        public boolean hasLevel() {
            return (presenceBits & 0x1) != 0;
        }

        /**
         * Tag 24 is field 3 sent one value per tag; tag 26 is field 3 with wire type 2, meaning
         * the values are packed into one length-delimited block. Both forms append to indices, so
         * a mix of them concatenates.
         */
        @Override
        public Path mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (origin == null) {
                        origin = new Location2();
                    }
                    input.readMessage(origin);
                } else if (tag == 16) {
                    offset = input.readInt64();
                } else if (tag == 24) {
                    // Same counting and copy steps as the message lists:
                    // getRepeatedFieldArrayLength counts this tag-24 value plus the directly
                    // following ones. Example: 2 values held and a run of 3 give an array of 5.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                    int old = indices == null ? 0 : indices.length;
                    int[] data = new int[old + length];
                    if (old != 0) {
                        System.arraycopy(indices, 0, data, 0, old);
                    }
                    for (; old < data.length - 1; ++old) {
                        data[old] = input.readInt32();
                        input.readTag();
                    }
                    data[old] = input.readInt32();
                    indices = data;
                } else if (tag == 26) {
                    // Packed form: count the values first, then rewind and read them.
                    int length = input.pushLimit(input.readRawVarint32());
                    // The start of the packed payload, remembered so rewindToPosition can come
                    // back after counting; pushLimit returned the outer limit, kept in length and
                    // restored by popLimit at the end.
                    int position = input.getPosition();
                    int count = 0;
                    // Each readInt32 steps over one varint until getBytesUntilLimit reaches 0 at
                    // the end of the payload. Example: payload bytes 0x01 0xAC 0x02 hold 1 and
                    // 300, so count is 2.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt32();
                        ++count;
                    }
                    input.rewindToPosition(position);
                    // The packed values are appended after those already held, as in the unpacked
                    // case.
                    int old = indices == null ? 0 : indices.length;
                    int[] data = new int[old + count];
                    if (old != 0) {
                        System.arraycopy(indices, 0, data, 0, old);
                    }
                    // Reads exactly count values; a zero-length payload gives count 0, so nothing
                    // is read and indices becomes an equal copy.
                    for (; old < data.length; ++old) {
                        data[old] = input.readInt32();
                    }
                    indices = data;
                    // Restores the outer limit so the remaining fields of this message can be
                    // read.
                    input.popLimit(length);
                } else if (tag == 32) {
                    level = input.readInt32();
                    presenceBits |= 0x1;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Marks level present even for 0.
         */
        public Path setLevel(int value) {
            level = value;
            presenceBits |= 0x1;
            return this;
        }

        /**
         * Each index goes out as a separate field-3 varint, never packed, which is the size
         * computeSerializedSize counts.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (origin != null) {
                output.writeMessage(1, origin);
            }
            output.writeInt64(2, offset);
            if (indices != null && indices.length > 0) {
                for (int i = 0; i < indices.length; i++) {
                    output.writeInt32(3, indices[i]);
                }
            }
            if ((presenceBits & 0x1) != 0) {
                output.writeInt32(4, level);
            }
            super.writeTo(output);
        }

        private static volatile Path[] emptyArrayCache;
        public static Path[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Path[0];
                }
            }
            return emptyArrayCache;
        }
        public static Path parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Path().mergeFrom(input);
        }
        public static Path parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Path(), bytes);
        }
    }

    /**
     * Holds an int32 count in field 1, always written, and an int64 timestamp in field 2 gated by
     * bit 0; a default Counter is 2 bytes.
     */
    final class Counter extends MessageNano {
        // Bit 0 marks whether timestamp has been set.
        private int presenceBits;
        public int count;
        private long timestamp;

        public Counter() {
            clear();
        }

        public Counter clear() {
            presenceBits = 0;
            count = 0;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: count 1 and timestamp 1 set give 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, count);
            if ((presenceBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            }
            return size;
        }

        public Counter clearTimestamp() {
            timestamp = 0L;
            presenceBits &= ~0x1;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean hasTimestamp() {
            return (presenceBits & 0x1) != 0;
        }

        /**
         * Tag 8 sets count; tag 16 sets timestamp and bit 0 together.
         */
        @Override
        public Counter mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    count = input.readInt32();
                } else if (tag == 16) {
                    timestamp = input.readInt64();
                    presenceBits |= 0x1;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public Counter setTimestamp(long value) {
            timestamp = value;
            presenceBits |= 0x1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, count);
            if ((presenceBits & 0x1) != 0) {
                output.writeInt64(2, timestamp);
            }
            super.writeTo(output);
        }

        private static volatile Counter[] emptyArrayCache;
        public static Counter[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Counter[0];
                }
            }
            return emptyArrayCache;
        }
        public static Counter parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Counter().mergeFrom(input);
        }
        public static Counter parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Counter(), bytes);
        }
    }

    /**
     * Holds two int32 values, first and second, in fields 1 and 2, both always written; a default
     * Pair is 4 bytes.
     */
    final class Pair extends MessageNano {
        public int first;
        public int second;

        public Pair() {
            clear();
        }

        public Pair clear() {
            first = 0;
            second = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, first);
            size += CodedOutputByteBufferNano.computeInt32Size(2, second);
            return size;
        }

        /**
         * Tag 8 sets first, tag 16 sets second; others are skipped.
         */
        @Override
        public Pair mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    first = input.readInt32();
                } else if (tag == 16) {
                    second = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, first);
            output.writeInt32(2, second);
            super.writeTo(output);
        }

        private static volatile Pair[] emptyArrayCache;
        public static Pair[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new Pair[0];
                }
            }
            return emptyArrayCache;
        }
        public static Pair parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Pair().mergeFrom(input);
        }
        public static Pair parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Pair(), bytes);
        }
    }

    /**
     * Same wire layout as Flagged: an optional Location2 in field 1, an int64 timestamp in field 2
     * and a bool active in field 3, the two scalars always written.
     */
    final class TimedRef extends MessageNano {
        public Location2 location;
        public long timestamp;
        public boolean active;

        public TimedRef() {
            clear();
        }

        public TimedRef clear() {
            location = null;
            timestamp = 0L;
            active = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Example: a default Location2 adds 12 bytes (tag, length, two 5-byte floats), timestamp 0
         * adds 2 and active false adds 2, 16 bytes in all.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, location);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            size += CodedOutputByteBufferNano.computeBoolSize(3, active);
            return size;
        }

        /**
         * Tag 24 is field 3 read as a bool; tags 10 and 16 fill location and timestamp.
         */
        @Override
        public TimedRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (location == null) {
                        location = new Location2();
                    }
                    input.readMessage(location);
                } else if (tag == 16) {
                    timestamp = input.readInt64();
                } else if (tag == 24) {
                    active = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (location != null) {
                output.writeMessage(1, location);
            }
            output.writeInt64(2, timestamp);
            output.writeBool(3, active);
            super.writeTo(output);
        }

        private static volatile TimedRef[] emptyArrayCache;
        public static TimedRef[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) emptyArrayCache = new TimedRef[0];
                }
            }
            return emptyArrayCache;
        }
        public static TimedRef parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimedRef().mergeFrom(input);
        }
        public static TimedRef parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimedRef(), bytes);
        }
    }
    /**
     * Holds an int32 index in field 1, always written, and an optional GeoInfo detail in field 2;
     * the explicit public static modifiers match what an interface member class gets anyway.
     */
    public static final class ValueRef extends MessageNano {
        private static volatile ValueRef[] cachedEmpty;
        public int index;
        public GeoInfo detail;

        public ValueRef() {
            clear();
        }

        public static ValueRef[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new ValueRef[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static ValueRef parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ValueRef()).mergeFrom(input);
        }

        public static ValueRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ValueRef(), data);
        }

        /**
         * Reads detail once into a local for both the null check and the size. Example: a detail
         * with label "x" and amount 0 measures 3 + 2 = 5, so field 2 costs 1 + 1 + 5 = 7; index 0
         * adds 2, giving 9.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.index);
            GeoInfo detailValue = this.detail;
            int total = size;
            if (detailValue != null) {
                total = size + CodedOutputByteBufferNano.computeMessageSize(2, detailValue);
            }
            return total;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.index);
            GeoInfo detailValue = this.detail;
            if (detailValue != null) {
                output.writeMessage(2, detailValue);
            }
            super.writeTo(output);
        }

        /**
         * Zeroes index and drops detail.
         */
        public ValueRef clear() {
            this.index = 0;
            this.detail = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * The nested ifs dispatch as a switch would: tag 8 sets index, tag 18 creates or merges
         * into detail, anything else is skipped.
         */
        @Override
        public ValueRef mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        if (this.detail == null) {
                            this.detail = new GeoInfo();
                        }
                        input.readMessage(this.detail);
                    }
                } else {
                    this.index = input.readInt32();
                }
            }
        }
    }

    /**
     * Holds an optional EventHeader in field 1, seven always-written fields 2 to 8 (int64
     * timestamp, name, int32 count and level, code, kind, bool enabled), and four optional fields
     * 9 to 12 whose presence sits in presence: payload bytes (bit 1), label (2), tag (4) and
     * caption (8). A default instance writes 14 bytes, seven fields of one tag byte and one value
     * or zero-length byte.
     */
    public static final class DocumentInfo extends MessageNano {
        private static volatile DocumentInfo[] cachedEmpty;
        public EventHeader header;
        public long timestamp;
        public String name;
        public int count;
        public int level;
        public String code;
        public String kind;
        public boolean enabled;
        /**
         * Field 9; clear sets the shared WireFormatNano.EMPTY_BYTES. setPayload stores the
         * caller's array itself, so later changes to that array show up in what writeTo emits.
         */
        private byte[] payload;
        private String label;
        private String tag;
        private String caption;
        /**
         * Bits 1, 2, 4 and 8 stand for payload, label, tag and caption; tag (field 11) has bit 4
         * and caption (field 12) bit 8.
         */
        private int presence;

        public DocumentInfo() {
            clear();
        }

        public static DocumentInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new DocumentInfo()).mergeFrom(input);
        }

        public static DocumentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DocumentInfo(), data);
        }

        public static DocumentInfo[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new DocumentInfo[0];
                    }
                }
            }
            return cachedEmpty;
        }

        /**
         * Rejects null before touching any state, then sets bit 1 so field 9 is written even for
         * an empty array.
         */
        public DocumentInfo setPayload(byte[] value) {
            Objects.requireNonNull(value);
            this.payload = value;
            this.presence |= 1;
            return this;
        }

        public DocumentInfo setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.presence |= 2;
            return this;
        }

        /**
         * Caption is field 12 but uses bit 8, not the next bit after label.
         */
        public DocumentInfo setCaption(String value) {
            Objects.requireNonNull(value);
            this.caption = value;
            this.presence |= 8;
            return this;
        }

        public DocumentInfo setTag(String value) {
            Objects.requireNonNull(value);
            this.tag = value;
            this.presence |= 4;
            return this;
        }

        /**
         * Header is optional; fields 2 to 8 are always counted; 9 to 12 only with their bits.
         * Example: a default instance counts 7 × 2 = 14 bytes, and setLabel("ab") adds 1 + 1 + 2 =
         * 4.
         */
        @Override
        public int computeSerializedSize() {
            int base = super.computeSerializedSize();
            EventHeader headerValue = this.header;
            int size = base;
            if (headerValue != null) {
                size = base + CodedOutputByteBufferNano.computeMessageSize(1, headerValue);
            }
            size = size + CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp) + CodedOutputByteBufferNano.computeStringSize(3, this.name) + CodedOutputByteBufferNano.computeInt32Size(4, this.count) + CodedOutputByteBufferNano.computeInt32Size(5, this.level) + CodedOutputByteBufferNano.computeStringSize(6, this.code) + CodedOutputByteBufferNano.computeStringSize(7, this.kind) + CodedOutputByteBufferNano.computeBoolSize(8, this.enabled);
            // Reads presence into a local; nothing between the reads changes it, so later re-reads
            // of this.presence see the same bits.
            int bits = this.presence;
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeBytesSize(9, this.payload);
            }

            if ((bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.label);
            }

            if ((this.presence & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.tag);
            }

            bits = this.presence;
            int total = size;
            if ((bits & 8) != 0) {
                total = size + CodedOutputByteBufferNano.computeStringSize(12, this.caption);
            }

            return total;
        }

        /**
         * Field order 1 to 12 with the same gates as computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            EventHeader headerValue = this.header;
            if (headerValue != null) {
                output.writeMessage(1, headerValue);
            }

            output.writeInt64(2, this.timestamp);
            output.writeString(3, this.name);
            output.writeInt32(4, this.count);
            output.writeInt32(5, this.level);
            output.writeString(6, this.code);
            output.writeString(7, this.kind);
            output.writeBool(8, this.enabled);
            int bits = this.presence;
            if ((bits & 1) != 0) {
                output.writeBytes(9, this.payload);
            }

            if ((bits & 2) != 0) {
                output.writeString(10, this.label);
            }

            if ((this.presence & 4) != 0) {
                output.writeString(11, this.tag);
            }

            if ((this.presence & 8) != 0) {
                output.writeString(12, this.caption);
            }

            super.writeTo(output);
        }

        /**
         * Resets every field and clears all four presence bits, so none of the optional fields 9
         * to 12 is written.
         */
        public DocumentInfo clear() {
            this.presence = 0;
            this.header = null;
            this.timestamp = 0L;
            this.name = "";
            this.count = 0;
            this.level = 0;
            this.code = "";
            this.kind = "";
            this.enabled = false;
            this.payload = WireFormatNano.EMPTY_BYTES;
            this.label = "";
            this.tag = "";
            this.caption = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * -2 is ~1, so only the payload bit clears; clearLabel, clearCaption and clearTag use -3,
         * -9 and -5 for bits 2, 8 and 4.
         */
        public DocumentInfo clearPayload() {
            this.payload = WireFormatNano.EMPTY_BYTES;
            this.presence &= -2;
            return this;
        }

        public DocumentInfo clearLabel() {
            this.label = "";
            this.presence &= -3;
            return this;
        }

        public DocumentInfo clearCaption() {
            this.caption = "";
            this.presence &= -9;
            return this;
        }

        public DocumentInfo clearTag() {
            this.tag = "";
            this.presence &= -5;
            return this;
        }

        public byte[] getPayload() {
            return this.payload;
        }

        public String getLabel() {
            return this.label;
        }

        public String getCaption() {
            return this.caption;
        }

        public String getTag() {
            return this.tag;
        }

        /**
         * True exactly when bit 1 is set, by setPayload or a read of tag 74.
         */
        public boolean hasPayload() {
            boolean result;
            if ((this.presence & 1) != 0) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        public boolean hasLabel() {
            boolean result;
            if ((this.presence & 2) != 0) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        public boolean hasCaption() {
            boolean result;
            if ((this.presence & 8) != 0) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        public boolean hasTag() {
            boolean result;
            if ((this.presence & 4) != 0) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Cases appear out of field order, which has no effect on dispatch. Tag values are field ×
         * 8 + wire type: 74 is field 9 bytes, 82 field 10, 90 field 11, 98 field 12, all
         * length-delimited; reads of these four set their presence bits.
         */
        @Override
        public DocumentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int fieldTag = input.readTag();
                switch (fieldTag) {
                    case 0:
                        return this;
                    case 74:
                        this.payload = input.readBytes();
                        this.presence |= 1;
                        break;
                    case 64:
                        this.enabled = input.readBool();
                        break;
                    case 58:
                        this.kind = input.readString();
                        break;
                    case 50:
                        this.code = input.readString();
                        break;
                    case 40:
                        this.level = input.readInt32();
                        break;
                    case 82:
                        this.label = input.readString();
                        this.presence |= 2;
                        break;
                    case 32:
                        this.count = input.readInt32();
                        break;
                    case 98:
                        this.caption = input.readString();
                        this.presence |= 8;
                        break;
                    case 26:
                        this.name = input.readString();
                        break;
                    case 16:
                        this.timestamp = input.readInt64();
                        break;
                    case 10:
                        if (this.header == null) {
                            this.header = new EventHeader();
                        }

                        input.readMessage(this.header);
                        break;
                    case 90:
                        this.tag = input.readString();
                        this.presence |= 4;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, fieldTag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Holds an int32 mode in field 1, always written, and an optional ClientInfo config in field
     * 2; Option has the identical layout.
     */
    public final static class Setting extends MessageNano {
        private static volatile Setting[] cachedEmpty;
        public int mode;
        public ClientInfo config;

        public Setting() {
            clear();
        }

        public static Setting[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Setting[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static Setting parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new Setting()).mergeFrom(input);
        }

        public static Setting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Setting(), data);
        }

        /**
         * mode always counts; config counts with its tag and length only when non-null.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
            ClientInfo configValue = this.config;
            int total = size;
            if (configValue != null) {
                total = size + CodedOutputByteBufferNano.computeMessageSize(2, configValue);
            }
            return total;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.mode);
            ClientInfo configValue = this.config;
            if (configValue != null) {
                output.writeMessage(2, configValue);
            }
            super.writeTo(output);
        }

        public Setting clear() {
            this.mode = 0;
            this.config = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 8 sets mode; tag 18 creates config on first sight and merges into it afterwards.
         */
        @Override
        public Setting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        if (this.config == null) {
                            this.config = new ClientInfo();
                        }
                        input.readMessage(this.config);
                    }
                } else {
                    this.mode = input.readInt32();
                }
            }
        }
    }

    /**
     * Holds an optional EventHeader owner in field 1 and two strings, key and value, in fields 2
     * and 3 that are always written; a default NamedEntry is 4 bytes.
     */
    final class NamedEntry extends MessageNano {
        private static volatile NamedEntry[] cachedEmpty;
        public EventHeader owner;
        public String key;
        public String value;

        public NamedEntry() {
            clear();
        }

        public static NamedEntry[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new NamedEntry[0];
                    }
                }
            }

            return cachedEmpty;
        }

        public static NamedEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new NamedEntry()).mergeFrom(input);
        }

        public static NamedEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NamedEntry(), data);
        }

        /**
         * Example: an owner set to a fresh EventHeader, whose own fields come to 18 bytes, costs 1
         * + 1 + 18 = 20; empty key and value add 4, 24 in all.
         */
        @Override
        public int computeSerializedSize() {
            int base = super.computeSerializedSize();
            EventHeader ownerValue = this.owner;
            int size = base;
            if (ownerValue != null) {
                size = base + CodedOutputByteBufferNano.computeMessageSize(1, ownerValue);
            }

            return size + CodedOutputByteBufferNano.computeStringSize(2, this.key) + CodedOutputByteBufferNano.computeStringSize(3, this.value);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            EventHeader ownerValue = this.owner;
            if (ownerValue != null) {
                output.writeMessage(1, ownerValue);
            }

            output.writeString(2, this.key);
            output.writeString(3, this.value);
            super.writeTo(output);
        }

        public NamedEntry clear() {
            this.owner = null;
            this.key = "";
            this.value = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 fills owner, 18 sets key, 26 sets value; anything else is skipped.
         */
        @Override
        public NamedEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.value = input.readString();
                        }
                    } else {
                        this.key = input.readString();
                    }
                } else {
                    if (this.owner == null) {
                        this.owner = new EventHeader();
                    }

                    input.readMessage(this.owner);
                }
            }
        }
    }

    /**
     * Holds an int32 count in field 1, always written, an int64 stamp in field 2 gated by bit 0 of
     * bits, and repeated strings items in field 3. Metrics2 has the same wire layout.
     */
    final static class TagSet extends MessageNano {
        private static volatile TagSet[] cachedEmpty;
        public int count;
        /**
         * Null entries are skipped on write, so they do not survive a round trip; clear sets the
         * shared WireFormatNano.EMPTY_STRING_ARRAY.
         */
        public String[] items;
        private long stamp;
        private int bits;

        public TagSet() {
            clear();
        }

        public static TagSet[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new TagSet[0];
                    }
                }
            }

            return cachedEmpty;
        }

        public static TagSet parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new TagSet()).mergeFrom(input);
        }

        public static TagSet parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TagSet(), input);
        }

        /**
         * count always counts, stamp only with bit 0, and items count each non-null string with
         * its tag.
         */
        @Override
        public int computeSerializedSize() {
            int baseSize = super.computeSerializedSize();
            int size = baseSize + CodedOutputByteBufferNano.computeInt32Size(1, count);

            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, stamp);
            }

            if (items != null && items.length > 0) {
                int dataSize = 0;
                int nonNullCount = 0;

                for (int i = 0; i < items.length; ++i) {
                    String item = items[i];
                    if (item != null) {
                        ++nonNullCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(item);
                    }
                }

                // Each non-null string costs its length-prefixed size plus one tag byte, since tag
                // 26 fits in one byte. Example: items {"a", null, "bc"} give 2 + 3 data bytes and
                // 2 tag bytes, 7 in all.
                size += dataSize + nonNullCount * 1;
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, count);

            if ((bits & 1) != 0) {
                output.writeInt64(2, stamp);
            }

            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    String item = items[i];
                    if (item != null) {
                        output.writeString(3, item);
                    }
                }
            }

            super.writeTo(output);
        }

        /**
         * Resets the bit, both scalars and the array, so stamp is no longer written.
         */
        public TagSet clear() {
            bits = 0;
            count = 0;
            stamp = 0;
            items = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        public TagSet clearStamp() {
            stamp = 0;
            bits &= ~1;
            return this;
        }

        public long getStamp() {
            return stamp;
        }

        public boolean hasStamp() {
            return (bits & 1) != 0;
        }

        /**
         * Tag 8 sets count, tag 16 sets stamp with bit 0, tag 26 appends a run of strings; other
         * tags are skipped.
         */
        @Override
        public TagSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                if (tag != 8) {
                    if (tag != 16) {
                        if (tag == 26) {
                            int repeated = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            int newLength;
                            if (items == null) {
                                newLength = 0;
                            } else {
                                newLength = items.length;
                            }

                            // Existing length plus the run. Example: 1 string held and a run of 2
                            // give 3, index 1 read in the loop and index 2 after it.
                            int totalLength = newLength + repeated;
                            String[] merged = new String[totalLength];
                            if (newLength != 0) {
                                System.arraycopy(items, 0, merged, 0, newLength);
                            }

                            int index = newLength;
                            // readTag after each string consumes the next tag-26; the last string
                            // is read without it so the next tag goes to the outer loop.
                            for (; index < totalLength - 1; ++index) {
                                merged[index] = input.readString();
                                input.readTag();
                            }

                            merged[index] = input.readString();
                            items = merged;
                        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        stamp = input.readInt64();
                        bits |= 1;
                    }
                } else {
                    count = input.readInt32();
                }
            }
        }

        /**
         * Marks stamp present even for 0.
         */
        public TagSet setStamp(long stamp) {
            this.stamp = stamp;
            bits |= 1;
            return this;
        }
    }

    /**
     * Holds an optional EventHeader meta in field 1, thirteen always-written fields 2 to 14, and
     * two optional strings, summary in field 15 (bit 1) and description in field 16 (bit 2). A
     * default instance counts 13 × 2 = 26 bytes.
     */
    public static final class ExtendedInfo extends MessageNano {
        private static volatile ExtendedInfo[] cachedEmpty;
        public EventHeader meta;
        public String title;
        public String author;
        public String source;
        public boolean hidden;
        public boolean locked;
        public long size;
        public String mime;
        public int width;
        public int height;
        public String region;
        public String locale;
        public String zone;
        public boolean flagged;
        private String summary;
        private String description;
        /**
         * Bit 1 marks summary and bit 2 marks description; no other bits are used.
         */
        private int presence;

        public ExtendedInfo() {
            clear();
        }

        public static ExtendedInfo[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new ExtendedInfo[0];
                    }
                }
            }

            return cachedEmpty;
        }

        public static ExtendedInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new ExtendedInfo()).mergeFrom(input);
        }

        public static ExtendedInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtendedInfo(), data);
        }

        /**
         * meta is optional, fields 2 to 14 always count, 15 and 16 only with their bits.
         */
        @Override
        public int computeSerializedSize() {
            int base = super.computeSerializedSize();
            EventHeader metaValue = this.meta;
            int total = base;
            if (metaValue != null) {
                total = base + CodedOutputByteBufferNano.computeMessageSize(1, metaValue);
            }

            total = total + CodedOutputByteBufferNano.computeStringSize(2, this.title) + CodedOutputByteBufferNano.computeStringSize(3, this.author) + CodedOutputByteBufferNano.computeStringSize(4, this.source) + CodedOutputByteBufferNano.computeBoolSize(5, this.hidden) + CodedOutputByteBufferNano.computeBoolSize(6, this.locked) + CodedOutputByteBufferNano.computeInt64Size(7, this.size) + CodedOutputByteBufferNano.computeStringSize(8, this.mime) + CodedOutputByteBufferNano.computeInt32Size(9, this.width) + CodedOutputByteBufferNano.computeInt32Size(10, this.height) + CodedOutputByteBufferNano.computeStringSize(11, this.region) + CodedOutputByteBufferNano.computeStringSize(12, this.locale) + CodedOutputByteBufferNano.computeStringSize(13, this.zone) + CodedOutputByteBufferNano.computeBoolSize(14, this.flagged);
            int bits = this.presence;
            if ((bits & 1) != 0) {
                total += CodedOutputByteBufferNano.computeStringSize(15, this.summary);
            }

            bits = this.presence;
            int result = total;
            // Field 16 needs a two-byte tag, since 16 × 8 + 2 = 130 exceeds 127. Example:
            // description "ab" costs 2 + 1 + 2 = 5.
            if ((bits & 2) != 0) {
                result = total + CodedOutputByteBufferNano.computeStringSize(16, this.description);
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            EventHeader metaValue = this.meta;
            if (metaValue != null) {
                output.writeMessage(1, metaValue);
            }

            output.writeString(2, this.title);
            output.writeString(3, this.author);
            output.writeString(4, this.source);
            output.writeBool(5, this.hidden);
            output.writeBool(6, this.locked);
            output.writeInt64(7, this.size);
            output.writeString(8, this.mime);
            output.writeInt32(9, this.width);
            output.writeInt32(10, this.height);
            output.writeString(11, this.region);
            output.writeString(12, this.locale);
            output.writeString(13, this.zone);
            output.writeBool(14, this.flagged);
            if ((this.presence & 1) != 0) {
                output.writeString(15, this.summary);
            }

            if ((this.presence & 2) != 0) {
                output.writeString(16, this.description);
            }

            super.writeTo(output);
        }

        public ExtendedInfo clear() {
            this.presence = 0;
            this.meta = null;
            this.title = "";
            this.author = "";
            this.source = "";
            this.hidden = false;
            this.locked = false;
            this.size = 0L;
            this.mime = "";
            this.width = 0;
            this.height = 0;
            this.region = "";
            this.locale = "";
            this.zone = "";
            this.flagged = false;
            this.summary = "";
            this.description = "";
            this.cachedSize = -1;
            return this;
        }

        public ExtendedInfo clearDescription() {
            this.description = "";
            this.presence &= -3;
            return this;
        }

        public ExtendedInfo clearSummary() {
            this.summary = "";
            this.presence &= -2;
            return this;
        }

        public String getDescription() {
            return this.description;
        }

        public String getSummary() {
            return this.summary;
        }

        public boolean hasDescription() {
            boolean result;
            if ((this.presence & 2) != 0) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        public boolean hasSummary() {
            boolean result;
            if ((this.presence & 1) != 0) {
                result = true;
            } else {
                result = false;
            }

            return result;
        }

        /**
         * Tags run from 10 (field 1) to 112 (field 14 bool); 122 is field 15 and 130 is field 16,
         * both strings that set bits 1 and 2.
         */
        @Override
        public ExtendedInfo mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.meta == null) {
                            this.meta = new EventHeader();
                        }

                        in.readMessage(this.meta);
                        break;
                    case 18:
                        this.title = in.readString();
                        break;
                    case 26:
                        this.author = in.readString();
                        break;
                    case 34:
                        this.source = in.readString();
                        break;
                    case 40:
                        this.hidden = in.readBool();
                        break;
                    case 48:
                        this.locked = in.readBool();
                        break;
                    case 56:
                        this.size = in.readInt64();
                        break;
                    case 66:
                        this.mime = in.readString();
                        break;
                    case 72:
                        this.width = in.readInt32();
                        break;
                    case 80:
                        this.height = in.readInt32();
                        break;
                    case 90:
                        this.region = in.readString();
                        break;
                    case 98:
                        this.locale = in.readString();
                        break;
                    case 106:
                        this.zone = in.readString();
                        break;
                    case 112:
                        this.flagged = in.readBool();
                        break;
                    case 122:
                        this.summary = in.readString();
                        this.presence |= 1;
                        break;
                    case 130:
                        this.description = in.readString();
                        this.presence |= 2;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Rejects null before any change, then stores the string and sets bit 2.
         */
        public ExtendedInfo setDescription(String description) {
            Objects.requireNonNull(description);
            this.description = description;
            this.presence |= 2;
            return this;
        }

        public ExtendedInfo setSummary(String summary) {
            Objects.requireNonNull(summary);
            this.summary = summary;
            this.presence |= 1;
            return this;
        }
    }

    /**
     * Same layout as Setting: an int32 mode in field 1 and an optional ClientInfo config in field
     * 2.
     */
    final class Option extends MessageNano {
        private static volatile Option[] cachedEmpty;
        public int mode;
        public ClientInfo config;

        public Option() {
            clear();
        }

        public static Option[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Option[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static Option parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new Option()).mergeFrom(input);
        }

        public static Option parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Option(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
            ClientInfo configValue = this.config;
            int total = size;
            if (configValue != null) {
                total = size + CodedOutputByteBufferNano.computeMessageSize(2, configValue);
            }

            return total;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.mode);
            ClientInfo configValue = this.config;
            if (configValue != null) {
                output.writeMessage(2, configValue);
            }

            super.writeTo(output);
        }

        public Option clear() {
            this.mode = 0;
            this.config = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 8 sets mode; tag 18 creates or merges into config.
         */
        @Override
        public Option mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                if (tag != 8) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        if (this.config == null) {
                            this.config = new ClientInfo();
                        }

                        input.readMessage(this.config);
                    }
                } else {
                    this.mode = input.readInt32();
                }
            }
        }
    }
  /**
   * Holds an optional Location2 nested in field 1 and two strings, label and value, in fields 2
   * and 3 that are always written. label is declared first, but nested is written first by field
   * number.
   */
  final class Detail extends MessageNano  {
	
    public String label;
    public Location2 nested;
    public String value;
  
	public Detail() {
      clear();
    }

	public Detail clear() {
      label = "";
      nested = null;
      value = "";
      this.cachedSize = -1;
      return this;
    }

	/**
	 * Writes nested if set, then label and value unconditionally.
	 */
	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.nested != null) {
        output.writeMessage(1, this.nested);
      }
      output.writeString(2, this.label);
      output.writeString(3, this.value);
      super.writeTo(output);
    }

	/**
	 * Example: with nested null and both strings empty, the total is 4 bytes.
	 */
	@Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.nested != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.nested);
      }
      size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
      return size + CodedOutputByteBufferNano.computeStringSize(3, this.value);
    }

	/**
	 * Tag 10 fills nested; 18 and 26 replace label and value.
	 */
	@Override
    public Detail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag == 10) {
          if (this.nested == null) {
            this.nested = new Location2();
          }
          input.readMessage(this.nested);
        } else if (tag == 18) {
          this.label = input.readString();
        } else if (tag == 26) {
          this.value = input.readString();
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }

	public static Detail parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Detail().mergeFrom(input);
    }

	public static Detail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Detail(), data);
    }

	private static volatile Detail[] emptyCache;

	/**
	 * Named getEmptyArray rather than emptyArray; returns the shared zero-length Detail array.
	 */
	public static Detail[] getEmptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Detail[0];
          }
        }
      }
      return emptyCache;
    }
  }

	/**
	 * Holds an int32 count in field 1, always written, an int64 timestamp in field 2 gated by bit
	 * 0, and repeated strings tags in field 3; the same wire layout as TagSet.
	 */
	final class Metrics2 extends MessageNano  {
	
    public int count;
    private int presenceBits;

	/**
	 * Null entries are skipped on write; clear sets WireFormatNano.EMPTY_STRING_ARRAY.
	 */
	public String[] tags;
	
	private long timestamp;
	
  
	public Metrics2() {
      clear();
    }

	public Metrics2 clear() {
      this.count = 0;
      this.timestamp = 0L;
      this.presenceBits = 0;
      this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
      this.cachedSize = -1;
      return this;
    }

	/**
	 * Reloads this.tags on each pass; each non-null string goes out as its own field-3 record.
	 */
	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, this.count);
      if ((this.presenceBits & 1) != 0) {
        output.writeInt64(2, this.timestamp);
      }
      if (this.tags != null && this.tags.length > 0) {
        int i = 0;
        while (true) {
          String[] strArr = this.tags;
          if (i >= strArr.length) {
            break;
          }
          String element = strArr[i];
          if (element != null) {
            output.writeString(3, element);
          }
          i++;
        }
      }
      super.writeTo(output);
    }

	/**
	 * Example: count 0, no timestamp and tags {"a", "bc"} give 2 + (2 + 3) + 2 = 9 bytes.
	 */
	@Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.count);
      if ((this.presenceBits & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
      }
      if (this.tags != null && this.tags.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        int i = 0;
        while (true) {
          String[] strArr = this.tags;
          if (i >= strArr.length) {
            break;
          }
          String element = strArr[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
          i++;
        }
        size = size + dataSize + (dataCount * 1);
      }
      return size;
    }

	/**
	 * Tag 8 sets count, tag 16 sets timestamp with bit 0, tag 26 appends a run of strings.
	 */
	@Override
    public Metrics2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag == 8) {
          this.count = input.readInt32();
        } else if (tag == 16) {
          this.timestamp = input.readInt64();
          this.presenceBits |= 1;
        } else if (tag == 26) {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          String[] strArr = this.tags;
          // Existing length, 0 for null, also used as write index. Example: 2 held and a run of 1
          // give 3, with the single string read into index 2 after the loop.
          int i = strArr == null ? 0 : strArr.length;
          int newSize = arrayLength + i;
          String[] newArray = new String[newSize];
          if (i != 0) {
            System.arraycopy(this.tags, 0, newArray, 0, i);
          }
          while (i < newSize - 1) {
            newArray[i] = input.readString();
            input.readTag();
            i++;
          }
          newArray[i] = input.readString();
          this.tags = newArray;
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }

	public static Metrics2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Metrics2().mergeFrom(input);
    }

	public static Metrics2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Metrics2(), data);
    }

	/**
	 * Bit 0 is set by setTimestamp or a read of tag 16.
	 */
	public boolean hasTimestamp() {
      return (this.presenceBits & 1) != 0;
    }

	public Metrics2 clearTimestamp() {
      this.timestamp = 0L;
      this.presenceBits &= -2;
      return this;
    }

	public long getTimestamp() {
      return this.timestamp;
    }

	public Metrics2 setTimestamp(long value) {
      this.timestamp = value;
      this.presenceBits |= 1;
      return this;
    }

	private static volatile Metrics2[] emptyCache;

	public static Metrics2[] getEmptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Metrics2[0];
          }
        }
      }
      return emptyCache;
    }
  }

	/**
	 * Holds an optional Location2 info in field 1, thirteen always-written fields 2 to 14, two
	 * optional strings title (field 15, bit 1) and subtitle (field 16, bit 2), and an optional
	 * Meta2 in field 18; no field 17 is used. A default instance counts 13 × 2 = 26 bytes.
	 */
	final class Details extends MessageNano  {
	
    public String userAgent;
    public boolean verbose;
    /**
     * Bit 1 marks title and bit 2 marks subtitle.
     */
    private int presenceBits;

	public long startTime;
	
	private String title;
	
	public String version;
	
	public String path;
	
	public boolean enabled;
	
	public String tagLine;
	
	private String subtitle;
	
	/**
	 * Field 18; Meta2 declares no fields, so this records only that the field was present.
	 */
	public Meta2 meta;
	
	public boolean active;
	
    public int retries;
	public Location2 info;
	public String hostName;
	public String region;
    public int code;
	public String owner;
  
	public Details() {
      clear();
    }

	/**
	 * Resets every field and both presence bits.
	 */
	public Details clear() {
      this.info = null;
      this.hostName = "";
      this.userAgent = "";
      this.region = "";
      this.enabled = false;
      this.verbose = false;
      this.startTime = 0L;
      this.path = "";
      this.code = 0;
      this.retries = 0;
      this.version = "";
      this.owner = "";
      this.tagLine = "";
      this.active = false;
      this.title = "";
      this.subtitle = "";
      this.presenceBits = 0;
      this.meta = null;
      this.cachedSize = -1;
      return this;
    }

	/**
	 * Fields 1 to 14, then 15 and 16 when their bits are set, then 18 when meta is non-null.
	 */
	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      output.writeString(2, this.hostName);
      output.writeString(3, this.userAgent);
      output.writeString(4, this.region);
      output.writeBool(5, this.enabled);
      output.writeBool(6, this.verbose);
      output.writeInt64(7, this.startTime);
      output.writeString(8, this.path);
      output.writeInt32(9, this.code);
      output.writeInt32(10, this.retries);
      output.writeString(11, this.version);
      output.writeString(12, this.owner);
      output.writeString(13, this.tagLine);
      output.writeBool(14, this.active);
      if ((this.presenceBits & 1) != 0) {
        output.writeString(15, this.title);
      }
      if ((this.presenceBits & 2) != 0) {
        output.writeString(16, this.subtitle);
      }
      if (this.meta != null) {
        output.writeMessage(18, this.meta);
      }
      super.writeTo(output);
    }

	/**
	 * Counts the same fields under the same conditions as writeTo.
	 */
	@Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
      }
      size += CodedOutputByteBufferNano.computeStringSize(2, this.hostName);
      size += CodedOutputByteBufferNano.computeStringSize(3, this.userAgent);
          size += CodedOutputByteBufferNano.computeStringSize(4, this.region);
          size += CodedOutputByteBufferNano.computeBoolSize(5, this.enabled);
          size += CodedOutputByteBufferNano.computeBoolSize(6, this.verbose);
          size += CodedOutputByteBufferNano.computeInt64Size(7, this.startTime);
          size += CodedOutputByteBufferNano.computeStringSize(8, this.path);
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.code);
      size += CodedOutputByteBufferNano.computeInt32Size(10, this.retries);
      size += CodedOutputByteBufferNano.computeStringSize(11, this.version);
      size += CodedOutputByteBufferNano.computeStringSize(12, this.owner);
      size += CodedOutputByteBufferNano.computeStringSize(13, this.tagLine);
      size += CodedOutputByteBufferNano.computeBoolSize(14, this.active);
      if ((this.presenceBits & 1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(15, this.title);
      }
      if ((this.presenceBits & 2) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(16, this.subtitle);
      }
      // Field 18 has tag 146, 18 × 8 + 2, which needs two bytes.
      return this.meta != null ? size + CodedOutputByteBufferNano.computeMessageSize(18, this.meta) : size;
    }

	/**
	 * Tags 10 to 112 map to fields 1 to 14; 122 and 130 set title and subtitle with their bits;
	 * 146 fills meta.
	 */
	@Override
    public Details mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            if (this.info == null) {
              this.info = new Location2();
            }
            input.readMessage(this.info);
            break;
          case 18:
            this.hostName = input.readString();
            break;
          case 26:
            this.userAgent = input.readString();
            break;
          case 34:
            this.region = input.readString();
            break;
          case 40:
            this.enabled = input.readBool();
            break;
          case 48:
            this.verbose = input.readBool();
            break;
          case 56:
            this.startTime = input.readInt64();
            break;
          case 66:
            this.path = input.readString();
            break;
          case 72:
            this.code = input.readInt32();
            break;
          case 80:
            this.retries = input.readInt32();
            break;
          case 90:
            this.version = input.readString();
            break;
          case 98:
            this.owner = input.readString();
            break;
          case 106:
            this.tagLine = input.readString();
            break;
          case 112:
            this.active = input.readBool();
            break;
          case 122:
            this.title = input.readString();
            this.presenceBits |= 1;
            break;
          case 130:
            this.subtitle = input.readString();
            this.presenceBits |= 2;
            break;
          case 146:
            if (this.meta == null) {
              this.meta = new Meta2();
            }
            input.readMessage(this.meta);
            break;
          // Inverted form of the skip used elsewhere: continue when the field could be skipped,
          // return when it could not.
          default:
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            } else {
              return this;
            }
        }
      }
    }

	public static Details parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Details().mergeFrom(input);
    }

	public static Details parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Details(), data);
    }

	public boolean hasTitle() {
      return (this.presenceBits & 1) != 0;
    }

	public Details clearTitle() {
      this.title = "";
      this.presenceBits &= -2;
      return this;
    }

	public String getTitle() {
      return this.title;
    }

	/**
	 * Rejects null, then stores the title and sets bit 1.
	 */
	public Details setTitle(String value) {
      Objects.requireNonNull(value);
      this.title = value;
      this.presenceBits |= 1;
      return this;
    }

	public boolean hasSubtitle() {
      return (this.presenceBits & 2) != 0;
    }

	public Details clearSubtitle() {
      this.subtitle = "";
      this.presenceBits &= -3;
      return this;
    }

	public String getSubtitle() {
      return this.subtitle;
    }

	public Details setSubtitle(String value) {
      Objects.requireNonNull(value);
      this.subtitle = value;
      this.presenceBits |= 2;
      return this;
    }

	private static volatile Details[] emptyCache;

	public static Details[] getEmptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Details[0];
          }
        }
      }
      return emptyCache;
    }
  }

	/**
	 * Holds seven optional scalars tracked in presenceBits (sequence 1, duration 2, width 4,
	 * height 8, depth 16, flagged 32, priority 64), optional Messages13 start and end in fields 2
	 * and 3, repeated Label3 samples in field 8, and an optional Messages5 extra in field 9. A
	 * fresh Report writes nothing of its own.
	 */
	final class Report extends MessageNano  {
	
	private boolean flagged;
	
	private long sequence;
	
    /**
     * clear sets Label3's shared empty array; null entries are skipped on write.
     */
    public Label3[] samples;
    public Messages5 extra;
    public Messages13 end;
    public Messages13 start;
	private long duration;
	
	private int width;
	
	private int height;
	
	private int depth;
	
    private int priority;
    private int presenceBits;
  
	public Report() {
      clear();
    }

	/**
	 * Clears every bit, so all scalars are omitted until set or read again.
	 */
	public Report clear() {
      this.presenceBits = 0;
      this.sequence = 0L;
      this.start = null;
      this.end = null;
      this.duration = 0L;
      this.width = 0;
      this.height = 0;
      this.depth = 0;
      this.samples = Label3.getEmptyArray();
      this.extra = null;
      this.flagged = false;
      this.priority = 0;
      this.cachedSize = -1;
      return this;
    }

	/**
	 * Fields 1 to 11 in order, each scalar gated by its bit and each message by a null check.
	 */
	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((this.presenceBits & 1) != 0) {
        output.writeInt64(1, this.sequence);
      }
      if (this.start != null) {
        output.writeMessage(2, this.start);
      }
      if (this.end != null) {
        output.writeMessage(3, this.end);
      }
      if ((this.presenceBits & 2) != 0) {
        output.writeInt64(4, this.duration);
      }
      if ((this.presenceBits & 4) != 0) {
        output.writeInt32(5, this.width);
      }
      if ((this.presenceBits & 8) != 0) {
        output.writeInt32(6, this.height);
      }
      if ((this.presenceBits & 16) != 0) {
        output.writeInt32(7, this.depth);
      }
      // Rereads this.samples each pass and writes each non-null Label3 as field 8.
      if (this.samples != null && this.samples.length > 0) {
        int i = 0;
        while (true) {
          Label3[] label3Arr = this.samples;
          if (i >= label3Arr.length) {
            break;
          }
          Label3 element = label3Arr[i];
          if (element != null) {
            output.writeMessage(8, element);
          }
          i++;
        }
      }
      if (this.extra != null) {
        output.writeMessage(9, this.extra);
      }
      if ((this.presenceBits & 32) != 0) {
        output.writeBool(10, this.flagged);
      }
      if ((this.presenceBits & 64) != 0) {
        output.writeInt32(11, this.priority);
      }
      super.writeTo(output);
    }

	/**
	 * Counts the same fields as writeTo under the same conditions.
	 */
	@Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((this.presenceBits & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.sequence);
      }
      if (this.start != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.start);
      }
      if (this.end != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.end);
      }
      if ((this.presenceBits & 2) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, this.duration);
      }
      if ((this.presenceBits & 4) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.width);
      }
      if ((this.presenceBits & 8) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.height);
      }
      if ((this.presenceBits & 16) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.depth);
      }
      if (this.samples != null && this.samples.length > 0) {
        int i = 0;
        while (true) {
          Label3[] label3Arr = this.samples;
          if (i >= label3Arr.length) {
            break;
          }
          Label3 element = label3Arr[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, element);
          }
          i++;
        }
      }
      if (this.extra != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.extra);
      }
      if ((this.presenceBits & 32) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(10, this.flagged);
      }
      // Field 11 adds its tag and value only when bit 64 is set. Example: setPriority(1) alone
      // gives 2 bytes.
      return (this.presenceBits & 64) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(11, this.priority) : size;
    }

	/**
	 * Tags 8, 32, 40, 48, 56, 80 and 88 set scalars with their bits; 18, 26 and 74 fill messages;
	 * 66 appends samples.
	 */
	@Override
    public Report mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            this.sequence = input.readInt64();
            this.presenceBits |= 1;
            break;
          case 18:
            if (this.start == null) {
              this.start = new Messages13();
            }
            input.readMessage(this.start);
            break;
          case 26:
            if (this.end == null) {
              this.end = new Messages13();
            }
            input.readMessage(this.end);
            break;
          case 32:
            this.duration = input.readInt64();
            this.presenceBits |= 2;
            break;
          case 40:
            this.width = input.readInt32();
            this.presenceBits |= 4;
            break;
          case 48:
            this.height = input.readInt32();
            this.presenceBits |= 8;
            break;
          case 56:
            this.depth = input.readInt32();
            this.presenceBits |= 16;
            break;
          // Tag 66 is field 8 length-delimited. Example: 1 sample held and a run of 2 give 3.
          case 66:
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
            Label3[] label3Arr = this.samples;
            int i = label3Arr == null ? 0 : label3Arr.length;
            int newSize = arrayLength + i;
            Label3[] newArray = new Label3[newSize];
            if (i != 0) {
              System.arraycopy(this.samples, 0, newArray, 0, i);
            }
            while (i < newSize - 1) {
              newArray[i] = new Label3();
              input.readMessage(newArray[i]);
              input.readTag();
              i++;
            }
            newArray[i] = new Label3();
            input.readMessage(newArray[i]);
            this.samples = newArray;
            break;
          case 74:
            if (this.extra == null) {
              this.extra = new Messages5();
            }
            input.readMessage(this.extra);
            break;
          case 80:
            this.flagged = input.readBool();
            this.presenceBits |= 32;
            break;
          case 88:
            this.priority = input.readInt32();
            this.presenceBits |= 64;
            break;
          default:
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            } else {
              return this;
            }
        }
      }
    }

	public static Report parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Report().mergeFrom(input);
    }

	public static Report parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Report(), data);
    }

	public boolean hasSequence() {
      return (this.presenceBits & 1) != 0;
    }

	/**
	 * -2 is ~1; clearDuration, clearWidth, clearHeight, clearDepth, clearFlagged and clearPriority
	 * use -3, -5, -9, -17, -33 and -65.
	 */
	public Report clearSequence() {
      this.sequence = 0L;
      this.presenceBits &= -2;
      return this;
    }

	public long getSequence() {
      return this.sequence;
    }

	public Report setSequence(long value) {
      this.sequence = value;
      this.presenceBits |= 1;
      return this;
    }

	public boolean hasDuration() {
      return (this.presenceBits & 2) != 0;
    }

	public Report clearDuration() {
      this.duration = 0L;
      this.presenceBits &= -3;
      return this;
    }

	public long getDuration() {
      return this.duration;
    }

	public Report setDuration(long value) {
      this.duration = value;
      this.presenceBits |= 2;
      return this;
    }

	public boolean hasWidth() {
      return (this.presenceBits & 4) != 0;
    }

	public Report clearWidth() {
      this.width = 0;
      this.presenceBits &= -5;
      return this;
    }

	public int getWidth() {
      return this.width;
    }

	public Report setWidth(int value) {
      this.width = value;
      this.presenceBits |= 4;
      return this;
    }

	public boolean hasHeight() {
      return (this.presenceBits & 8) != 0;
    }

	public Report clearHeight() {
      this.height = 0;
      this.presenceBits &= -9;
      return this;
    }

	public int getHeight() {
      return this.height;
    }

	public Report setHeight(int value) {
      this.height = value;
      this.presenceBits |= 8;
      return this;
    }

	public boolean hasDepth() {
      return (this.presenceBits & 16) != 0;
    }

	public Report clearDepth() {
      this.depth = 0;
      this.presenceBits &= -17;
      return this;
    }

	public int getDepth() {
      return this.depth;
    }

	public Report setDepth(int value) {
      this.depth = value;
      this.presenceBits |= 16;
      return this;
    }

	public boolean hasFlagged() {
      return (this.presenceBits & 32) != 0;
    }

	public Report clearFlagged() {
      this.flagged = false;
      this.presenceBits &= -33;
      return this;
    }

	public boolean getFlagged() {
      return this.flagged;
    }

	public Report setFlagged(boolean value) {
      this.flagged = value;
      this.presenceBits |= 32;
      return this;
    }

	public boolean hasPriority() {
      return (this.presenceBits & 64) != 0;
    }

	public Report clearPriority() {
      this.priority = 0;
      this.presenceBits &= -65;
      return this;
    }

	public int getPriority() {
      return this.priority;
    }

	/**
	 * Marks priority present even for 0.
	 */
	public Report setPriority(int value) {
      this.priority = value;
      this.presenceBits |= 64;
      return this;
    }

	private static volatile Report[] emptyCache;

	public static Report[] getEmptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Report[0];
          }
        }
      }
      return emptyCache;
    }
  }

	/**
	 * Holds an int64 timestampNanos in field 1 and an int32 level in field 2, both always written,
	 * an optional Origin in field 3, and an int64 elapsed in field 4 gated by bit 0. A default
	 * Label3 is 4 bytes.
	 */
	final class Label3 extends MessageNano  {
	
	/**
	 * Private and reached through getElapsed, setElapsed, clearElapsed and hasElapsed.
	 */
	private long elapsed;
	
    public Origin origin;
    public int level;
    public long timestampNanos;
    private int presenceBits;
  
	public Label3() {
      clear();
    }

	public Label3 clear() {
      this.timestampNanos = 0L;
      this.level = 0;
      this.origin = null;
      this.elapsed = 0L;
      this.presenceBits = 0;
      this.cachedSize = -1;
      return this;
    }

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt64(1, this.timestampNanos);
      output.writeInt32(2, this.level);
      if (this.origin != null) {
        output.writeMessage(3, this.origin);
      }
      if ((this.presenceBits & 1) != 0) {
        output.writeInt64(4, this.elapsed);
      }
      super.writeTo(output);
    }

	/**
	 * Example: default values give 2 + 2 = 4 bytes; setElapsed(1) adds 2 more.
	 */
	@Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize()
              + CodedOutputByteBufferNano.computeInt64Size(1, this.timestampNanos)
              + CodedOutputByteBufferNano.computeInt32Size(2, this.level);
      if (this.origin != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.origin);
      }
      return (this.presenceBits & 1) != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(4, this.elapsed) : size;
    }

	/**
	 * Tags 8, 16, 26 and 32 map to fields 1 to 4; reading field 4 sets bit 0.
	 */
	@Override
    public Label3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag == 8) {
          this.timestampNanos = input.readInt64();
        } else if (tag == 16) {
          this.level = input.readInt32();
        } else if (tag == 26) {
          if (this.origin == null) {
            this.origin = new Origin();
          }
          input.readMessage(this.origin);
        } else if (tag == 32) {
          this.elapsed = input.readInt64();
          this.presenceBits |= 1;
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }

	public static Label3 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Label3().mergeFrom(input);
    }

	public static Label3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Label3(), data);
    }

	public boolean hasElapsed() {
      return (this.presenceBits & 1) != 0;
    }

	/**
	 * -2 is ~1, clearing bit 0.
	 */
	public Label3 clearElapsed() {
      this.elapsed = 0L;
      this.presenceBits &= -2;
      return this;
    }

	public long getElapsed() {
      return this.elapsed;
    }

	public Label3 setElapsed(long value) {
      this.elapsed = value;
      this.presenceBits |= 1;
      return this;
    }

	private static volatile Label3[] emptyCache;

	public static Label3[] getEmptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Label3[0];
          }
        }
      }
      return emptyCache;
    }
  }
    /**
     * Holds a label string in field 1 and an int64 amount in field 2, both always written;
     * ValueRef uses it as field 2. A default GeoInfo is 4 bytes.
     */
    public static final class GeoInfo extends MessageNano {
        private static volatile GeoInfo[] cache;

        /**
         * Returns the cached zero-length array, creating it under the lock only when still null;
         * both checks return from inside their branch.
         */
        public static GeoInfo[] getCache() {
            if (cache != null) {
                return cache;
            } else {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache != null) {
                        return cache;
                    } else {
                        cache = new GeoInfo[0];
                        return cache;
                    }

                }
            }
        }

        public String label;
        public long amount;

        public GeoInfo() {
            clear();
        }

        /**
         * Label then amount, then the inherited writeTo.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, label);
            output.writeInt64(2, amount);

            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, label);
            size += CodedOutputByteBufferNano.computeInt64Size(2, amount);

            return size;
        }

        /**
         * Tag 10 replaces label and 16 replaces amount; other tags are skipped.
         */
        @Override
        public GeoInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        label = input.readString();
                        break;
                    }
                    case 16: {
                        amount = input.readInt64();
                        break;
                    }

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;

                        break;
                    }

                }
            }
        }

        /**
         * Resets both fields and the cached size.
         */
        public GeoInfo clear() {
            label = "";
            amount = 0L;
            cachedSize = -1;
            return this;
        }

        public static GeoInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new GeoInfo(), data);
        }

        public static GeoInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            return new GeoInfo().mergeFrom(input);
        }

    }

    /**
     * Holds an optional Location2 detail in field 1 and ten optional scalars in fields 2 to 11,
     * each gated by a bit: title 0x1, summary 0x2, owner 0x4, region 0x8, locale 0x10, width 0x20,
     * height 0x40, color 0x80, depth 0x100, tag 0x200. A fresh instance writes nothing of its own.
     */
    public static final class Configuration2 extends MessageNano {
        private static volatile Configuration2[] cache;

        public static Configuration2[] getCache() {
            if (cache != null) {
                return cache;
            } else {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache != null) {
                        return cache;
                    } else {
                        cache = new Configuration2[0];
                        return cache;
                    }

                }
            }
        }

        public Location2 detail;
        // One bit per optional field that has been set
        private int presenceBits;
        /**
         * Fields are declared in a different order from their field numbers; writeTo and
         * computeSerializedSize use field numbers.
         */
        private String title;
        private String summary;
        private int height;
        private String owner;
        private int depth;
        private String region;
        private String color;
        private String tag;
        private String locale;
        private int width;

        public Configuration2() {
            clear();
        }

        /**
         * Fields 1 to 11 in order; each scalar is written only when its bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (detail != null) {
                output.writeMessage(1, detail);
            }
            if ((1 & presenceBits) != 0) {
                output.writeString(2, title);
            }
            if ((2 & presenceBits) != 0) {
                output.writeString(3, summary);
            }
            if ((4 & presenceBits) != 0) {
                output.writeString(4, owner);
            }
            if ((8 & presenceBits) != 0) {
                output.writeString(5, region);
            }
            if ((16 & presenceBits) != 0) {
                output.writeString(6, locale);
            }
            if ((32 & presenceBits) != 0) {
                output.writeInt32(7, width);
            }
            if ((64 & presenceBits) != 0) {
                output.writeInt32(8, height);
            }
            if ((128 & presenceBits) != 0) {
                output.writeString(9, color);
            }
            if ((256 & presenceBits) != 0) {
                output.writeInt32(10, depth);
            }
            if ((512 & presenceBits) != 0) {
                output.writeString(11, tag);
            }

            super.writeTo(output);
        }

        /**
         * Example: setTitle("ab") and setWidth(640) add 1 + 1 + 2 = 4 and 1 + 2 = 3, 7 bytes in
         * all.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
            }

            if ((1 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if ((2 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, summary);
            }
            if ((4 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, owner);
            }
            if ((8 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, region);
            }
            if ((16 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, locale);
            }
            if ((32 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, width);
            }
            if ((64 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, height);
            }
            if ((128 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, color);
            }
            if ((256 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, depth);
            }
            if ((512 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, tag);
            }

            return size;
        }

        /**
         * Tags 18 to 90 map to fields 2 to 11, each read setting the bit its setter would; tag 10
         * fills detail.
         */
        @Override
        public Configuration2 mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (detail == null) {
                            detail = new Location2();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        presenceBits |= 0x1;
                        break;
                    }
                    case 26: {
                        summary = input.readString();
                        presenceBits |= 0x2;
                        break;
                    }
                    case 34: {
                        owner = input.readString();
                        presenceBits |= 0x4;
                        break;
                    }
                    case 42: {
                        region = input.readString();
                        presenceBits |= 0x8;
                        break;
                    }
                    case 50: {
                        locale = input.readString();
                        presenceBits |= 0x10;
                        break;
                    }
                    case 56: {
                        width = input.readInt32();
                        presenceBits |= 0x20;
                        break;
                    }
                    case 64: {
                        height = input.readInt32();
                        presenceBits |= 0x40;
                        break;
                    }
                    case 74: {
                        color = input.readString();
                        presenceBits |= 0x80;
                        break;
                    }
                    case 80: {
                        depth = input.readInt32();
                        presenceBits |= 0x100;
                        break;
                    }
                    // The local int tag hides the String field of the same name, so the field must
                    // be written as this.tag here.
                    case 90: {
                        this.tag = input.readString();
                        presenceBits |= 0x200;
                        break;
                    }

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;

                        break;
                    }

                }
            }
        }

        /**
         * Clears every bit and resets each field.
         */
        public Configuration2 clear() {
            presenceBits = 0;
            detail = null;
            title = "";
            summary = "";
            owner = "";
            region = "";
            locale = "";
            width = 0;
            height = 0;
            color = "";
            depth = 0;
            tag = "";
            cachedSize = -1;
            return this;
        }

        public static Configuration2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Configuration2(), data);
        }

        public static Configuration2 readFrom(CodedInputByteBufferNano input) throws IOException {
            return new Configuration2().mergeFrom(input);
        }

        /**
         * Clears bit 0x1 only; the other clear methods clear their own bits.
         */
        public Configuration2 clearTitle() {
            title = "";
            presenceBits = presenceBits & ~0x1;
            return this;
        }

        public Configuration2 clearSummary() {
            summary = "";
            presenceBits = presenceBits & ~0x2;
            return this;
        }

        public Configuration2 clearHeight() {
            height = 0;
            presenceBits = presenceBits & ~0x40;
            return this;
        }

        public Configuration2 clearOwner() {
            owner = "";
            presenceBits = presenceBits & ~0x4;
            return this;
        }

        public Configuration2 clearDepth() {
            depth = 0;
            presenceBits = presenceBits & ~0x100;
            return this;
        }

        public Configuration2 clearRegion() {
            region = "";
            presenceBits = presenceBits & ~0x8;
            return this;
        }

        public Configuration2 clearColor() {
            color = "";
            presenceBits = presenceBits & ~0x80;
            return this;
        }

        public Configuration2 clearTag() {
            tag = "";
            presenceBits = presenceBits & ~0x200;
            return this;
        }

        public Configuration2 clearLocale() {
            locale = "";
            presenceBits = presenceBits & ~0x10;
            return this;
        }

        public Configuration2 clearWidth() {
            width = 0;
            presenceBits = presenceBits & ~0x20;
            return this;
        }

        /**
         * Throws NullPointerException before any change, like requireNonNull.
         */
        public Configuration2 setTitle(String title) {
            if (title == null) {
                throw new NullPointerException();
            }
            this.title = title;
            presenceBits |= 1;
            return this;
        }

        public Configuration2 setSummary(String summary) {
            if (summary == null) {
                throw new NullPointerException();
            }
            this.summary = summary;
            presenceBits |= 0x2;
            return this;
        }

        /**
         * Marks height present even for 0.
         */
        public Configuration2 setHeight(int height) {
            this.height = height;
            presenceBits |= 0x40;
            return this;
        }

        public Configuration2 setOwner(String owner) {
            if (owner == null) {
                throw new NullPointerException();
            }
            this.owner = owner;
            presenceBits |= 0x4;
            return this;
        }

        public Configuration2 setDepth(int depth) {
            this.depth = depth;
            presenceBits |= 0x100;
            return this;
        }

        public Configuration2 setRegion(String region) {
            if (region == null) {
                throw new NullPointerException();
            }
            this.region = region;
            presenceBits |= 0x8;
            return this;
        }

        public Configuration2 setColor(String color) {
            if (color == null) {
                throw new NullPointerException();
            }
            this.color = color;
            presenceBits |= 0x80;
            return this;
        }

        public Configuration2 setTag(String tag) {
            if (tag == null) {
                throw new NullPointerException();
            }
            this.tag = tag;
            presenceBits |= 0x200;
            return this;
        }

        public Configuration2 setLocale(String locale) {
            if (locale == null) {
                throw new NullPointerException();
            }
            this.locale = locale;
            presenceBits |= 0x10;
            return this;
        }

        public Configuration2 setWidth(int width) {
            this.width = width;
            presenceBits |= 0x20;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public int getHeight() {
            return height;
        }

        public String getOwner() {
            return owner;
        }

        public int getDepth() {
            return depth;
        }

        public String getRegion() {
            return region;
        }

        public String getColor() {
            return color;
        }

        public String getTag() {
            return tag;
        }

        public String getLocale() {
            return locale;
        }

        public int getWidth() {
            return width;
        }

        /**
         * True after setTitle or a read of tag 18.
         */
        public boolean hasTitle() {
            return (presenceBits & 0x1) != 0;
        }

        public boolean hasSummary() {
            return (presenceBits & 0x2) != 0;
        }

        public boolean hasHeight() {
            return (presenceBits & 0x40) != 0;
        }

        public boolean hasOwner() {
            return (presenceBits & 0x4) != 0;
        }

        public boolean hasDepth() {
            return (presenceBits & 0x100) != 0;
        }

        public boolean hasRegion() {
            return (presenceBits & 0x8) != 0;
        }

        public boolean hasColor() {
            return (presenceBits & 0x80) != 0;
        }

        public boolean hasTag() {
            return (presenceBits & 0x200) != 0;
        }

        public boolean hasLocale() {
            return (presenceBits & 0x10) != 0;
        }

        public boolean hasWidth() {
            return (presenceBits & 0x20) != 0;
        }

    }

    /**
     * Holds float latitude and longitude in fields 1 and 2, always written as 4-byte fixed values,
     * and an optional int32 accuracy in field 3 gated by bit 0. A default Location2 is 10 bytes.
     */
    public static final class Location2 extends MessageNano {
        private static volatile Location2[] cache;

        public static Location2[] getCache() {
            if (cache != null) {
                return cache;
            } else {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache != null) {
                        return cache;
                    } else {
                        cache = new Location2[0];
                        return cache;
                    }

                }
            }
        }

        /**
         * Written as a 4-byte fixed value with a one-byte tag, 5 bytes whatever the value.
         */
        public float latitude;
        public float longitude;
        /**
         * Private and reached through getAccuracy, setAccuracy, clearAccuracy and hasAccuracy.
         */
        private int accuracy;
        // One bit per optional field that has been set
        private int presenceBits;

        public Location2() {
            clear();
        }

        /**
         * Both floats always, accuracy only with bit 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeFloat(1, latitude);
            output.writeFloat(2, longitude);
            if ((1 & presenceBits) != 0) {
                output.writeInt32(3, accuracy);
            }

            super.writeTo(output);
        }

        /**
         * Example: default values give 10 bytes; setAccuracy(50) adds 2, 12 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano.computeFloatSize(1, latitude);
            size += CodedOutputByteBufferNano.computeFloatSize(2, longitude);
            if ((1 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, accuracy);
            }

            return size;
        }

        /**
         * Tags 13 and 21 are fields 1 and 2 with wire type 5, a 32-bit fixed value.
         */
        @Override
        public Location2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 13: {
                        latitude = input.readFloat();
                        break;
                    }
                    case 21: {
                        longitude = input.readFloat();
                        break;
                    }
                    // Tag 24 is field 3 as a varint and sets bit 0.
                    case 24: {
                        accuracy = input.readInt32();
                        presenceBits |= 0x1;
                        break;
                    }

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;

                        break;
                    }

                }
            }
        }

        /**
         * Clears bit 0 and resets both floats.
         */
        public Location2 clear() {
            presenceBits = 0;
            latitude = 0.0F;
            longitude = 0.0F;
            accuracy = 0;
            cachedSize = -1;
            return this;
        }

        public static Location2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Location2(), data);
        }

        public static Location2 readFrom(CodedInputByteBufferNano input) throws IOException {
            return new Location2().mergeFrom(input);
        }

        /**
         * Clears bit 0 only.
         */
        public Location2 clearAccuracy() {
            accuracy = 0;
            presenceBits = presenceBits & ~0x1;
            return this;
        }

        public Location2 setAccuracy(int accuracy) {
            this.accuracy = accuracy;
            presenceBits |= 0x1;
            return this;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public boolean hasAccuracy() {
            return (presenceBits & 0x1) != 0;
        }

    }

    /**
     * Holds eight always-written fields (int64 timestamp, uint32 kind, int64 duration, platform,
     * message, int64 sequence, int32 level, bool enabled) in fields 1 to 8 and an optional int32
     * priority in field 9 gated by bit 0. A default EventHeader is 18 bytes.
     */
    public static final class EventHeader extends MessageNano {
        private static volatile EventHeader[] cache;
        /**
         * Written as uint32, so a negative int costs a 5-byte varint, not 10.
         */
        public int kind;
        public long duration;
        public long timestamp;
        /**
         * clear sets it to a two-character default rather than "", so a fresh header writes 4
         * bytes for this field.
         */
        public String platform;
        public String message;
        public int level;
        public long sequence;
        public boolean enabled;
        /**
         * Private and reached through getPriority, setPriority, clearPriority and hasPriority.
         */
        private int priority;
        // One bit per optional field that has been set
        private int presenceBits;

        public EventHeader() {
            clear();
        }

        public static EventHeader[] getCache() {
            if (cache != null) {
                return cache;
            } else {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache != null) {
                        return cache;
                    } else {
                        cache = new EventHeader[0];
                        return cache;
                    }

                }
            }
        }

        /**
         * timestamp is field 1 though kind is declared first; writeTo goes by field number.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, timestamp);
            output.writeUInt32(2, kind);
            output.writeInt64(3, duration);
            output.writeString(4, platform);
            output.writeString(5, message);
            output.writeInt64(6, sequence);
            output.writeInt32(7, level);
            output.writeBool(8, enabled);
            if ((1 & presenceBits) != 0) {
                output.writeInt32(9, priority);
            }

            super.writeTo(output);
        }

        /**
         * Example: a default header gives 2 + 2 + 2 + 4 + 2 + 2 + 2 + 2 = 18 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            // For -1 this is one tag byte plus 5 varint bytes.
            size += CodedOutputByteBufferNano.computeUInt32Size(2, kind);
            size += CodedOutputByteBufferNano.computeInt64Size(3, duration);
            size += CodedOutputByteBufferNano.computeStringSize(4, platform);
            size += CodedOutputByteBufferNano.computeStringSize(5, message);
            size += CodedOutputByteBufferNano.computeInt64Size(6, sequence);
            size += CodedOutputByteBufferNano.computeInt32Size(7, level);
            size += CodedOutputByteBufferNano.computeBoolSize(8, enabled);
            if ((1 & presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, priority);
            }

            return size;
        }

        /**
         * Tags 8 to 64 map to fields 1 to 8; tag 72 is field 9 and sets bit 0.
         */
        @Override
        public EventHeader mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        timestamp = input.readInt64();
                        break;
                    }
                    // readUInt32 reads the varint as an unsigned 32-bit value, matching
                    // writeUInt32.
                    case 16: {
                        kind = input.readUInt32();
                        break;
                    }
                    case 24: {
                        duration = input.readInt64();
                        break;
                    }
                    case 34: {
                        platform = input.readString();
                        break;
                    }
                    case 42: {
                        message = input.readString();
                        break;
                    }
                    case 48: {
                        sequence = input.readInt64();
                        break;
                    }
                    case 56: {
                        level = input.readInt32();
                        break;
                    }
                    case 64: {
                        enabled = input.readBool();
                        break;
                    }
                    case 72: {
                        priority = input.readInt32();
                        presenceBits |= 0x1;
                        break;
                    }

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;

                        break;
                    }

                }
            }
        }

        /**
         * Resets every field and bit 0; platform gets a non-empty default.
         */
        public EventHeader clear() {
            presenceBits = 0;
            timestamp = 0L;
            kind = 0;
            duration = 0L;
            platform = "pl";
            message = "";
            sequence = 0L;
            level = 0;
            enabled = false;
            priority = 0;
            cachedSize = -1;
            return this;
        }

        public static EventHeader parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new EventHeader(), data);
        }

        public static EventHeader readFrom(CodedInputByteBufferNano input) throws IOException {
            return new EventHeader().mergeFrom(input);
        }

        /**
         * Clears bit 0 only.
         */
        public EventHeader clearPriority() {
            priority = 0;
            presenceBits = presenceBits & ~0x1;
            return this;
        }

        public int getPriority() {
            return priority;
        }

        public EventHeader setPriority(int priority) {
            this.priority = priority;
            presenceBits |= 0x1;
            return this;
        }

        public boolean hasPriority() {
            return (presenceBits & 0x1) != 0;
        }

    }

  /**
   * Has no fields; clear only resets cachedSize, mergeFrom skips every field it reads, and writeTo
   * and computeSerializedSize are inherited. Batch uses it as its repeated field 2.
   */
  public static final class Chunk2 extends MessageNano {

      private static volatile Chunk2[] _emptyArray;

      public static Chunk2[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new Chunk2[0];
                  }
              }
          }
          return _emptyArray;
      }


      public Chunk2() {
          clear();
      }

      public Chunk2 clear() {
          cachedSize = -1;
          return this;
      }

      /**
       * Each tag goes to parseUnknownField, so only the bytes are consumed and nothing is kept.
       */
      @Override
      public Chunk2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!WireFormatNano.parseUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
              }
          }
      }
  }

  /**
   * Has no fields; mergeFrom skips whatever it reads. EventRecord uses it as field 3.
   */
  public static final class MessageTypes extends MessageNano {

      private static volatile MessageTypes[] _emptyArray;

      public static MessageTypes[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new MessageTypes[0];
                  }
              }
          }
          return _emptyArray;
      }


      public MessageTypes() {
          clear();
      }

      public MessageTypes clear() {
          cachedSize = -1;
          return this;
      }

      /**
       * Each tag is skipped, so re-writing a parsed instance emits an empty message.
       */
      @Override
      public MessageTypes mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!WireFormatNano.parseUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
              }
          }
      }
  }

  /**
   * Has no fields; mergeFrom skips whatever it reads. Metrics and Report use it for start, end,
   * primary and secondary.
   */
  public static final class Messages13 extends MessageNano {

      private static volatile Messages13[] _emptyArray;

      public static Messages13[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new Messages13[0];
                  }
              }
          }
          return _emptyArray;
      }


      public Messages13() {
          clear();
      }

      public Messages13 clear() {
          cachedSize = -1;
          return this;
      }

      /**
       * Each tag is skipped until tag 0 or an end-group tag.
       */
      @Override
      public Messages13 mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!WireFormatNano.parseUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
              }
          }
      }
  }

  /**
   * Has no fields; mergeFrom skips whatever it reads. Report uses it as field 9.
   */
  public static final class Messages5 extends MessageNano {

      private static volatile Messages5[] _emptyArray;

      public static Messages5[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new Messages5[0];
                  }
              }
          }
          return _emptyArray;
      }


      public Messages5() {
          clear();
      }

      public Messages5 clear() {
          cachedSize = -1;
          return this;
      }

      /**
       * Each tag is skipped; nothing is stored.
       */
      @Override
      public Messages5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!WireFormatNano.parseUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
              }
          }
      }
  }

  /**
   * Has no fields; mergeFrom skips whatever it reads. Details uses it as field 18.
   */
  public static final class Meta2 extends MessageNano {

      private static volatile Meta2[] _emptyArray;

      public static Meta2[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new Meta2[0];
                  }
              }
          }
          return _emptyArray;
      }


      public Meta2() {
          clear();
      }

      public Meta2 clear() {
          cachedSize = -1;
          return this;
      }

      /**
       * Each tag is skipped; nothing is stored.
       */
      @Override
      public Meta2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!WireFormatNano.parseUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
              }
          }
      }
  }

  /**
   * Has no fields; mergeFrom skips whatever it reads. Span, Entry, Collection, Sample and Label3
   * use it.
   */
  public static final class Origin extends MessageNano {

      private static volatile Origin[] _emptyArray;

      public static Origin[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new Origin[0];
                  }
              }
          }
          return _emptyArray;
      }


      public Origin() {
          clear();
      }

      public Origin clear() {
          cachedSize = -1;
          return this;
      }

      /**
       * Each tag is skipped; nothing is stored.
       */
      @Override
      public Origin mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!WireFormatNano.parseUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
              }
          }
      }
  }

  /**
   * Has no fields; mergeFrom skips whatever it reads. TypedRef and Item use it.
   */
  public static final class Photo extends MessageNano {

      private static volatile Photo[] _emptyArray;

      public static Photo[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new Photo[0];
                  }
              }
          }
          return _emptyArray;
      }


      public Photo() {
          clear();
      }

      public Photo clear() {
          cachedSize = -1;
          return this;
      }

      /**
       * Each tag is skipped; nothing is stored.
       */
      @Override
      public Photo mergeFrom(CodedInputByteBufferNano input) throws IOException {
          while (true) {
              int tag = input.readTag();
              switch (tag) {
                  case 0:
                      return this;
                  default: {
                      if (!WireFormatNano.parseUnknownField(input, tag)) {
                          return this;
                      }
                      break;
                  }
              }
          }
      }
  }
}
