/*
 * Defines protobuf nano message classes that turn their fields into protobuf wire bytes and back,
 * plus a few groups of int constants. Each message's constructor calls clear or reset to set
 * defaults. computeSerializedSize must count exactly the bytes that writeTo emits, field for field
 * and under the same conditions. mergeFrom reads tags until readTag returns 0, routes each known
 * tag to its field and skips unknown ones through WireFormatNano. Optional scalars keep their
 * presence in a private int bit mask that setters and mergeFrom set and clear methods reset;
 * nested messages are created on first read and merged into on later reads; repeated fields grow
 * by copying into a new array sized for each run of equal tags.
 */
package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;
import app.proto.messages2.Messages8.Address2;
import app.proto.messages2.Messages13.Detail4;
import app.proto.messages2.Records.Setting;
import app.proto.messages2.Messages5.Token;

/**
 * Acts as a namespace. Classes nested in an interface are implicitly public and static, so callers
 * name them as MessageTypes2.Attribute and so on without an enclosing instance. Field declarations
 * in an interface are implicitly public static final.
 */
public interface MessageTypes2 {

  /**
   * Fields in an interface are public static final whatever modifiers are written, so the explicit
   * static on each line changes nothing.
   */
  interface Constants {
      static final int FIRST = 1;
      static final int SECOND = 2;
      static final int THIRD = 3;
    }

  /**
   * Three optional fields, each with its own bit in presence: type 0x1 (field 1), label 0x2 (field
   * 2), detail 0x4 (field 3). A field is serialized only when its bit is set, so setType(0) still
   * puts field 1 on the wire, while a freshly cleared Attribute contributes no bytes of its own.
   */
  final class Attribute extends MessageNano {

    /**
     * Static, so one array serves every Attribute. volatile, so a thread that reads a non-null
     * value also sees the finished array.
     */
    private static volatile Attribute[] emptyCache;
    /**
     * Hands out the single shared zero-length Attribute array. Container messages in this file
     * fill repeated fields with arrays of this kind from clear (ItemList2 with Token, Record with
     * Setting, StatusItemsMessage with ListItem), so a repeated field starts empty rather than
     * null.
     */
    public static Attribute[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Attribute[0];
          }
        }
      }
      return emptyCache;
    }

        /**
         * The values are private so that every change goes through a setter, a clear method or
         * mergeFrom, all of which keep the presence bits in step with the values. The stream
         * parseFrom merges into a fresh instance, so nothing from an earlier parse leaks in.
         */
        private int type;    private String label;    private String detail;    public static Attribute parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Attribute().mergeFrom(input);
    }

    /**
     * Parses the whole byte array into a new Attribute through MessageNano's static helper;
     * malformed input surfaces as InvalidProtocolBufferNanoException rather than a plain
     * IOException.
     */
    public static Attribute parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Attribute(), data);
    }

    /**
     * Defaults come from clear, so the constructor and a later clear leave the object in exactly
     * the same state.
     */
    public Attribute() {
      clear();
    }

    /**
     * Stores any int without a range check, while mergeFrom keeps only 0 to 7 for field 1.
     * setType(9) is therefore written out as 9, but another Attribute reading those bytes drops
     * the value and leaves its own type at 0 with bit 0x1 clear.
     */
    public Attribute setType(int value) {
      type = value;
      presence |= 0x1;
      return this;
    }    public Attribute setLabel(String value) {
      // requireNonNull throws NullPointerException for null before the field or the bit changes,
      // so a failed call leaves the message as it was.
      label = Objects.requireNonNull(value);
      presence |= 0x2;
      return this;
    }    public Attribute setDetail(String value) {
      // Same rule as setLabel: null is rejected first, and only a non-null value sets bit 0x4.
      detail = Objects.requireNonNull(value);
      presence |= 0x4;
      return this;
    }
    /**
     * Adds one entry per set bit in the order writeTo uses. With type 3 and label "ab" set, field
     * 1 costs 2 bytes (tag 8 and a one-byte varint) and field 2 costs 4 (tag, length byte and two
     * bytes), 6 in all.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            // A negative type would cost 11 bytes here, because an int32 varint sign-extends to
            // ten bytes; the values mergeFrom accepts are all single-byte.
            if ((presence & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, type);
      }      if ((presence & 0x2) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, label);
      }      if ((presence & 0x4) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, detail);
      }      return size;
    }

    /**
     * Writes fields in ascending number after the same bit checks computeSerializedSize makes. If
     * either side changes without the other, the length prefix written for this message when it is
     * nested in another no longer matches its bytes.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presence & 0x1) != 0) {
        output.writeInt32(1, type);
      }      if ((presence & 0x2) != 0) {
        output.writeString(2, label);
      }      if ((presence & 0x4) != 0) {
        output.writeString(3, detail);
      }      super.writeTo(output);
    }

    /**
     * presence is reset before the values, so every has method reports false afterwards, and
     * cachedSize -1 marks the serialized size as not yet computed.
     */
    public Attribute clear() {
      presence = 0;
      type = 0;
      label = "";
      detail = "";
      cachedSize = -1;
      return this;
    }

    /**
     * Restores the empty string and clears only bit 0x4; the other fields and their bits are
     * untouched.
     */
    public Attribute clearDetail() {
      detail = "";
      presence &= ~0x4;
      return this;
    }    public Attribute clearType() {
      // type returns to 0, the same value an unset field reads as, so only hasType can tell a
      // cleared type from setType(0).
      type = 0;
      presence &= ~0x1;
      return this;
    }    public Attribute clearLabel() {
      label = "";
      presence &= ~0x2;
      return this;
    }    public String getDetail() {
      return detail;
    }    public int getType() {
      return type;
    }    public String getLabel() {
      return label;
    }    private int presence;

    /**
     * Reads bit 0x4. The bit, not the string, tells whether detail was set, since an explicit
     * empty string and an unset field both hold "".
     */
    public boolean hasDetail() {
      return (presence & 0x4) != 0;
    }    public boolean hasType() {
      return (presence & 0x1) != 0;
    }    public boolean hasLabel() {
      return (presence & 0x2) != 0;
    }    @Override
    public Attribute mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Reads tags until readTag returns 0 at the end of input or of the enclosing message.
      // Unknown tags go to default, and a false result from parseUnknownField ends the loop,
      // returning the fields read so far.
      while (true) {
        int lastTag = input.readTag();
        // The default label stands before the case labels, which Java allows; a tag reaches
        // default only when no case matches, so its position changes nothing.
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, lastTag)) {
              return this;
            }
            break;
          }
                    // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
                    case 8: {
            int value = input.readInt32();
            // Only values 0 to 7 are stored. Any other value, say 12, is read and discarded,
            // leaving type and bit 0x1 exactly as they were before this tag.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7: {
                type = value;
                presence |= 0x1;
                break;
              }
            }
            break;
          }          case 18: {
            // Tag 18 is field 2, length-delimited (2 << 3 | 2). A later occurrence replaces the
            // earlier one, so the last label in the input wins.
            label = input.readString();
            presence |= 0x2;
            break;
          }          case 26: {
            // Tag 26 is field 3; readString decodes the given number of bytes as UTF-8 and bit 0x4
            // is set even for an empty string.
            detail = input.readString();
            presence |= 0x4;
            break;
          }
        }
      }
    }

  }
  /**
   * A single int32 at field 1 with no presence tracking. It is written on every call, even when 0,
   * and a parsed IntValue cannot tell a sent 0 from an absent field.
   */
  final class IntValue extends MessageNano {

    private static volatile IntValue[] emptyCache;
    public static IntValue[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new IntValue[0];
          }
        }
      }
      return emptyCache;
    }

        /**
         * Public and unchecked; any int is serialized, and a negative one takes ten varint bytes
         * plus the tag.
         */
        public int value;    public static IntValue parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new IntValue().mergeFrom(input);
    }

    public static IntValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new IntValue(), data);
    }

    public IntValue() {
      clear();
    }

    /**
     * Always counts field 1: value 0 costs 2 bytes (tag 8 and a zero varint), value 300 costs 3
     * (tag plus two varint bytes, since 300 exceeds 127).
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, value);      super.writeTo(output);
    }

    public IntValue clear() {
      value = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Each tag 8 overwrites value, so the last occurrence in the input wins; every other tag is
     * skipped.
     */
    @Override
    public IntValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, lastTag)) {
              return this;
            }
            break;
          }
                    // Tag 8 is field 1 as a varint; unlike Attribute's field 1, any int32 is
                    // taken.
                    case 8: {
            value = input.readInt32();
            break;
          }
        }
      }
    }

  }
  /**
   * Holds one optional ConfigMessage at field 1; a null payload means the field is absent and
   * nothing is written for it.
   */
  final class Wrapper2 extends MessageNano {

    private static volatile Wrapper2[] emptyCache;
    public static Wrapper2[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Wrapper2[0];
          }
        }
      }
      return emptyCache;
    }

    /**
     * Callers may assign null or any ConfigMessage; computeSerializedSize and writeTo both test
     * for null, so they agree on whether field 1 appears.
     */
    public ConfigMessage payload;    public static Wrapper2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Wrapper2().mergeFrom(input);
    }

    public static Wrapper2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Wrapper2(), data);
    }

    public Wrapper2() {
      clear();
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            // computeMessageSize adds the tag, the length varint and the nested message's own
            // size, so the sum depends on ConfigMessage's fields as well.
            if (payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
      }      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (payload != null) {
        output.writeMessage(1, payload);
      }      super.writeTo(output);
    }

    /**
     * Drops the reference rather than clearing the nested object, so a ConfigMessage held
     * elsewhere keeps its contents.
     */
    public Wrapper2 clear() {
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Wrapper2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, lastTag)) {
              return this;
            }
            break;
          }
                    // Tag 10 is field 1, length-delimited. The ConfigMessage is created on the
                    // first occurrence only; readMessage merges each later occurrence into the
                    // same object, so fields present again take the new value and fields absent
                    // from it keep the earlier one.
                    case 10: {
            if (payload == null) {
              payload = new ConfigMessage();
            }
            input.readMessage(payload);
            break;
          }
        }
      }
    }

  }
  /**
   * Has no fields. Parsing consumes and skips every field in the input, and since writeTo and
   * computeSerializedSize are not overridden, serializing adds nothing of its own.
   */
  final class EmptyMessage extends MessageNano {

    private static volatile EmptyMessage[] emptyCache;
    public static EmptyMessage[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new EmptyMessage[0];
          }
        }
      }
      return emptyCache;
    }

    public static EmptyMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage().mergeFrom(input);
    }

    public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage(), data);
    }

    public EmptyMessage() {
      clear();
    }

    /**
     * There is no field state, so resetting cachedSize is all clear has to do.
     */
    public EmptyMessage clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          // Every nonzero tag lands here; parseUnknownField skips that field's bytes so the loop
          // can go on to the next tag.
          default: {
            if (!WireFormatNano.parseUnknownField(input, lastTag)) {
              return this;
            }
            break;
          }
        }
      }
    }

  }
  /**
   * A ConfigMessage head at field 1 and any number of Token messages at field 2. Token is declared
   * elsewhere; this class only creates, reads and writes Token instances through MessageNano
   * calls.
   */
  final class ItemList2 extends MessageNano {

    private static volatile ItemList2[] emptyCache;
    public static ItemList2[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new ItemList2[0];
          }
        }
      }
      return emptyCache;
    }

    /**
     * Null means field 1 is absent.
     */
    public ConfigMessage head;

    /**
     * After clear this holds Token's shared empty array rather than null. A caller may still
     * assign null, which the serializers tolerate through their items != null tests.
     */
    public Token[] items;    public static ItemList2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new ItemList2().mergeFrom(input);
    }

    public static ItemList2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ItemList2(), data);
    }

    public ItemList2() {
      clear();
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            if (head != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, head);
      }      if (items != null && items.length > 0) {
        // Null entries are skipped in both size and write, so an array {a, null, b} yields two
        // field-2 entries, in array order.
        for (int i = 0; i < items.length; i++) {
          Token value = items[i];
          if (value != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, value);
          }
        }
      }      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (head != null) {
        output.writeMessage(1, head);
      }      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Token value = items[i];
          if (value != null) {
            output.writeMessage(2, value);
          }
        }
      }      super.writeTo(output);
    }

    public ItemList2 clear() {
      // Clearing replaces the array instead of emptying it, so an array a caller still holds keeps
      // its elements.
      head = null;
      items = Token.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public ItemList2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, lastTag)) {
              return this;
            }
            break;
          }
                    // Tag 10 is field 1; repeated occurrences merge into one lazily created
                    // ConfigMessage rather than replacing it.
                    case 10: {
            if (head == null) {
              head = new ConfigMessage();
            }
            input.readMessage(head);
            break;
          }          case 18: {
            // getRepeatedFieldArrayLength counts how many consecutive tags equal 18 start here,
            // including the one just read, and leaves the input at the first element. With items
            // already holding 2 and a run of 3, newArray gets length 5.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = items == null ? 0 : items.length;
            // A new array is built each time, so elements parsed earlier are copied over first and
            // an array handed in by a caller is only read, never written into.
            Token[] newArray = new Token[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            // Every element but the last is followed by readTag, which consumes the next tag 18
            // that was already counted. With length 5 and i starting at 2, indexes 2 and 3 go
            // through this loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Token();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Token();
            // In that example this is index 4. The tag after it may belong to a different field,
            // so it is left for the outer loop's readTag.
            input.readMessage(newArray[i]);
            // items changes only after every element of the run was read; if readMessage throws
            // midway, items still refers to the old array.
            items = newArray;
            break;
          }
        }
      }
    }

  }
  /**
   * A single int32 code at field 1, written unconditionally; 0 is both the cleared value and what
   * a missing field parses to.
   */
  final class Code extends MessageNano {

    private static volatile Code[] emptyCache;
    public static Code[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Code[0];
          }
        }
      }
      return emptyCache;
    }

        /**
         * Public with no checks; any int is accepted and serialized.
         */
        public int code;    public static Code parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Code().mergeFrom(input);
    }

    public static Code parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Code(), data);
    }

    public Code() {
      clear();
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            // Always counted, so even a cleared Code is 2 bytes: tag 8 and a zero varint.
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, code);      super.writeTo(output);
    }

    public Code clear() {
      code = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Code mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, lastTag)) {
              return this;
            }
            break;
          }
                    // Tag 8 is field 1; the last occurrence wins and other tags are skipped.
                    case 8: {
            code = input.readInt32();
            break;
          }
        }
      }
    }

  }
  /**
   * An optional ConfigMessage meta at field 1 and seven optional scalars at fields 2 to 8, each
   * with one presence bit from 0x1 (id) to 0x40 (timestamp). kind defaults to 1 rather than 0, and
   * mergeFrom keeps only 1 to 3 for it.
   */
  final class Event extends MessageNano {

    private static volatile Event[] emptyCache;
    public static Event[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Event[0];
          }
        }
      }
      return emptyCache;
    }

    /**
     * Presence of meta is its non-null state, not a bit in presence.
     */
    public ConfigMessage meta;

        /**
         * Each string starts as "" and is replaced, never appended; id, name, source, target and
         * tag map to bits 0x1, 0x2, 0x4, 0x8 and 0x10.
         */
        private String id;    private String name;    private String source;    private String target;    private String tag;
    /**
     * Cleared to 1, not 0; bit 0x20 tracks whether it was set or read.
     */
    private int kind;

    /**
     * timestamp is int64 at field 8 with bit 0x40, the highest bit used, so presence holds 0x7F
     * when every scalar is set.
     */
    private long timestamp;    public static Event parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Event().mergeFrom(input);
    }

    public static Event parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Event(), data);
    }

    public Event() {
      clear();
    }

    /**
     * Any long is taken; bit 0x40 makes field 8 appear even for 0.
     */
    public Event setTimestamp(long value) {
      timestamp = value;
      presence |= 0x40;
      return this;
    }    public Event setSource(String value) {
      // NullPointerException for null comes before the assignment, so the old source and bit 0x4
      // survive a rejected call.
      source = Objects.requireNonNull(value);
      presence |= 0x4;
      return this;
    }    public Event setTarget(String value) {
      target = Objects.requireNonNull(value);
      presence |= 0x8;
      return this;
    }    public Event setName(String value) {
      name = Objects.requireNonNull(value);
      presence |= 0x2;
      return this;
    }    public Event setId(String value) {
      // Bit 0x1 belongs to id at field 2; field 1 is meta, which uses no bit.
      id = Objects.requireNonNull(value);
      presence |= 0x1;
      return this;
    }    public Event setTag(String value) {
      tag = Objects.requireNonNull(value);
      presence |= 0x10;
      return this;
    }    public Event setKind(int value) {
      // No range check here: setKind(5) writes field 7 with value 5, while mergeFrom of those
      // bytes ignores 5 and keeps kind at 1.
      kind = value;
      presence |= 0x20;
      return this;
    }
    /**
     * Walks the fields in the same order and under the same checks as writeTo. meta adds its tag,
     * length varint and nested size; each set string adds tag, length and UTF-8 bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            if (meta != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
      }      if ((presence & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, id);
      }      if ((presence & 0x2) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, name);
      }      if ((presence & 0x4) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, source);
      }      if ((presence & 0x8) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(5, target);
      }      if ((presence & 0x10) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(6, tag);
      }      if ((presence & 0x20) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, kind);
      }      if ((presence & 0x40) != 0) {
        // A timestamp of 1000 costs 3 bytes here: 1 for tag 64 and 2 for the varint, since 1000
        // exceeds 127.
        size += CodedOutputByteBufferNano.computeInt64Size(8, timestamp);
      }      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field order on the wire is 1 to 8; meta goes first and only when non-null.
            if (meta != null) {
        output.writeMessage(1, meta);
      }      if ((presence & 0x1) != 0) {
        output.writeString(2, id);
      }      if ((presence & 0x2) != 0) {
        output.writeString(3, name);
      }      if ((presence & 0x4) != 0) {
        output.writeString(4, source);
      }      if ((presence & 0x8) != 0) {
        output.writeString(5, target);
      }      if ((presence & 0x10) != 0) {
        output.writeString(6, tag);
      }      if ((presence & 0x20) != 0) {
        output.writeInt32(7, kind);
      }      if ((presence & 0x40) != 0) {
        output.writeInt64(8, timestamp);
      }      super.writeTo(output);
    }

    /**
     * presence goes to 0 before the values, so every has method reports false, and kind comes back
     * as 1.
     */
    public Event clear() {
      presence = 0;
      meta = null;
      id = "";
      name = "";
      source = "";
      target = "";
      tag = "";
      // getKind on a fresh Event returns 1 while hasKind returns false.
      kind = 1;
      timestamp = 0L;
      cachedSize = -1;
      return this;
    }

    public Event clearTimestamp() {
      timestamp = 0L;
      presence &= ~0x40;
      return this;
    }    public Event clearSource() {
      source = "";
      presence &= ~0x4;
      return this;
    }    public Event clearTarget() {
      target = "";
      presence &= ~0x8;
      return this;
    }    public Event clearName() {
      name = "";
      presence &= ~0x2;
      return this;
    }    public Event clearId() {
      id = "";
      presence &= ~0x1;
      return this;
    }    public Event clearTag() {
      tag = "";
      presence &= ~0x10;
      return this;
    }    public Event clearKind() {
      // Same default as clear; only hasKind tells a cleared kind from an explicit setKind(1).
      kind = 1;
      presence &= ~0x20;
      return this;
    }    public long getTimestamp() {
      return timestamp;
    }    public String getSource() {
      return source;
    }    public String getTarget() {
      return target;
    }    public String getName() {
      return name;
    }    public String getId() {
      return id;
    }    public String getTag() {
      return tag;
    }    public int getKind() {
      return kind;
    }    private int presence;

    /**
     * Bit 0x40 is timestamp; the bits follow field order from 0x1 for field 2 upward.
     */
    public boolean hasTimestamp() {
      return (presence & 0x40) != 0;
    }    public boolean hasSource() {
      return (presence & 0x4) != 0;
    }    public boolean hasTarget() {
      return (presence & 0x8) != 0;
    }    public boolean hasName() {
      return (presence & 0x2) != 0;
    }    public boolean hasId() {
      return (presence & 0x1) != 0;
    }    public boolean hasTag() {
      return (presence & 0x10) != 0;
    }    public boolean hasKind() {
      return (presence & 0x20) != 0;
    }    @Override
    public Event mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Ends at tag 0 or when parseUnknownField declines. Tags 10 through 64 are fields 1 through
      // 8, each tag being field number times 8 plus the wire type.
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, lastTag)) {
              return this;
            }
            break;
          }
                    // Repeated occurrences merge into the one meta object.
                    case 10: {
            if (meta == null) {
              meta = new ConfigMessage();
            }
            input.readMessage(meta);
            break;
          }          case 18: {
            // Tag 18 is field 2; reading it sets bit 0x1 even when the string is empty.
            id = input.readString();
            presence |= 0x1;
            break;
          }          case 26: {
            name = input.readString();
            presence |= 0x2;
            break;
          }          case 34: {
            source = input.readString();
            presence |= 0x4;
            break;
          }          case 42: {
            target = input.readString();
            presence |= 0x8;
            break;
          }          case 50: {
            tag = input.readString();
            presence |= 0x10;
            break;
          }          case 56: {
            // Tag 56 is field 7 as a varint (7 << 3).
            int value = input.readInt32();
            // Values outside 1 to 3, such as 0, are read and dropped; neither kind nor bit 0x20
            // changes.
            switch (value) {
              case 1:
              case 2:
              case 3: {
                kind = value;
                presence |= 0x20;
                break;
              }
            }
            break;
          }          case 64: {
            // Tag 64 is field 8; readInt64 takes the full signed 64-bit range.
            timestamp = input.readInt64();
            presence |= 0x40;
            break;
          }
        }
      }
    }

  }
  /**
   * No fields; every field in the input is skipped and nothing of its own is written.
   */
  final class Ping extends MessageNano {

    private static volatile Ping[] emptyCache;
    public static Ping[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Ping[0];
          }
        }
      }
      return emptyCache;
    }

    public static Ping parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Ping().mergeFrom(input);
    }

    public static Ping parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Ping(), data);
    }

    public Ping() {
      clear();
    }

    /**
     * Only cachedSize needs resetting because there is no field state.
     */
    public Ping clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public Ping mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          // Each nonzero tag is unknown here and is skipped by parseUnknownField.
          default: {
            if (!WireFormatNano.parseUnknownField(input, lastTag)) {
              return this;
            }
            break;
          }
        }
      }
    }

  }
  /**
   * child at field 1 is optional by null test, while enabled (field 2) and title (field 3) have no
   * presence and are written every time. Even a cleared Flagged is 4 bytes: 2 for false and 2 for
   * an empty string.
   */
  final class Flagged extends MessageNano {

    private static volatile Flagged[] emptyCache;
    public static Flagged[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Flagged[0];
          }
        }
      }
      return emptyCache;
    }

    public ConfigMessage child;

        /**
         * title must be non-null whenever the message is sized or written, since both calls read
         * it without a null test; clear sets it to "".
         */
        public boolean enabled;    public String title;    public static Flagged parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Flagged().mergeFrom(input);
    }

    public static Flagged parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Flagged(), data);
    }

    public Flagged() {
      clear();
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            // child adds nothing when null; the bool and string after it are always counted.
            if (child != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, child);
      }      size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);      size += CodedOutputByteBufferNano.computeStringSize(3, title);      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field order 1, 2, 3, matching computeSerializedSize.
            if (child != null) {
        output.writeMessage(1, child);
      }      output.writeBool(2, enabled);      output.writeString(3, title);      super.writeTo(output);
    }

    public Flagged clear() {
      child = null;
      enabled = false;
      title = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public Flagged mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, lastTag)) {
              return this;
            }
            break;
          }
                    // Tag 10 merges into one lazily created child.
                    case 10: {
            if (child == null) {
              child = new ConfigMessage();
            }
            input.readMessage(child);
            break;
          }          case 16: {
            // Tag 16 is field 2 varint; readBool turns any nonzero varint into true.
            enabled = input.readBool();
            break;
          }          case 26: {
            // Tag 26 is field 3; the last occurrence wins.
            title = input.readString();
            break;
          }
        }
      }
    }

  }
  /**
   * first (field 1) and second (field 2) are always written; note (field 3) has presence bit 0x1.
   * first defaults to 1, and mergeFrom keeps it only for values 1 to 4.
   */
  final class Rating extends MessageNano {

    private static volatile Rating[] emptyCache;
    public static Rating[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Rating[0];
          }
        }
      }
      return emptyCache;
    }

        /**
         * first and second are public with no checks; note is private so its bit stays in step.
         */
        public int first;    public int second;    private String note;    public static Rating parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Rating().mergeFrom(input);
    }

    public static Rating parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Rating(), data);
    }

    public Rating() {
      clear();
    }

    /**
     * Null is rejected before note or bit 0x1 changes.
     */
    public Rating setNote(String value) {
      note = Objects.requireNonNull(value);
      presence |= 0x1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            // With first 1, second 0 and no note, the size is 2 + 2 = 4 bytes; setting note to
            // "hi" adds a tag, a length byte and two bytes, 8 in all.
            size += CodedOutputByteBufferNano.computeInt32Size(1, first);      size += CodedOutputByteBufferNano.computeInt32Size(2, second);      if ((presence & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, note);
      }      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, first);      output.writeInt32(2, second);      if ((presence & 0x1) != 0) {
        output.writeString(3, note);
      }      super.writeTo(output);
    }

    public Rating clear() {
      presence = 0;
      // Default 1, not 0, so a cleared Rating writes field 1 with value 1.
      first = 1;
      second = 0;
      note = "";
      cachedSize = -1;
      return this;
    }

    public Rating clearNote() {
      note = "";
      presence &= ~0x1;
      return this;
    }    public String getNote() {
      return note;
    }    private int presence;

    public boolean hasNote() {
      return (presence & 0x1) != 0;
    }    @Override
    public Rating mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, lastTag)) {
              return this;
            }
            break;
          }
                    case 8: {
            // A value outside 1 to 4 leaves first at its current value; there is no presence bit
            // to record that something was dropped.
            int value = input.readInt32();
            switch (value) {
              case 1:
              case 2:
              case 3:
              case 4: {
                first = value;
                break;
              }
            }
            break;
          }          case 16: {
            // Tag 16 is field 2; any int32 is taken.
            second = input.readInt32();
            break;
          }          case 26: {
            // Tag 26 is field 3; reading it sets bit 0x1 so note is written back out.
            note = input.readString();
            presence |= 0x1;
            break;
          }
        }
      }
    }

  }

    /**
     * An optional ConfigMessage detail at field 1, a title at field 2 written every time, and a
     * suffix at field 3 guarded by bit 0x0001 of __bitField.
     */
    public static final class Label2 extends MessageNano {
        private static volatile Label2[] cachedEmptyArray;

        /**
         * Returns one shared zero-length array, created on first use. The second null check inside
         * the lock stops two threads that both saw null from each creating an array. The volatile
         * field makes the assigned array visible to threads that never take the lock. Sharing is
         * harmless because a zero-length array holds nothing to change. Every type in this file
         * locks on the same InternalNano object.
         */
        public static Label2[] emptyArray() {
            if (Label2.cachedEmptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Label2.cachedEmptyArray != null) {

                    } else {
                        Label2.cachedEmptyArray = new Label2[0];
                    }
                }
            return Label2.cachedEmptyArray;
        }

        // presence bits of the optional fields
        private int __bitField;
        /**
         * Private so setSuffix, clearSuffix and mergeFrom are its only writers and keep bit 0x0001
         * in step.
         */
        private String suffix;

        public Label2()
        {
            clear();
        }

        /**
         * Null means field 1 is absent; both serializers test it.
         */
        public ConfigMessage detail;
        /**
         * Written even when empty, costing 2 bytes (tag 18 and a zero length).
         */
        public String title;

        public static Label2 parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Label2().mergeFrom(input);
        }

        public static Label2 parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label2 (), bytes);
        }

        @Override
        public int computeSerializedSize() {
            // The local named cachedSize shadows the inherited MessageNano field of the same name;
            // the sum lives only in this local and is returned, leaving the field to the base
            // class.
            int cachedSize = super.computeSerializedSize();

            if(this.detail != null)
                cachedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
            cachedSize += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            // Only suffix depends on the bit; title above is counted unconditionally.
            if((this.__bitField & 0x0001) != 0)
                cachedSize += CodedOutputByteBufferNano.computeStringSize(3, this.suffix);

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.detail != null)
                output.writeMessage(1, this.detail);
            output.writeString(2, this.title);
            if((this.__bitField & 0x0001) != 0)
                output.writeString(3, this.suffix);
            super.writeTo(output);
        }

        public Label2 clear() {
            // The bit field goes to 0 first, so hasSuffix is false after clear even though suffix
            // holds "" either way.
            this.__bitField = 0;
            this.detail = null;
            this.title = "";
            this.suffix = "";

            this.cachedSize = -1;
            return this;
        }

        public Label2 clearSuffix() {
            this.suffix = "";
            // Clears only bit 0x0001; detail and title are untouched.
            this.__bitField = this.__bitField & ~0x0001;
            return this;
        }

        public String getSuffix() {
            return this.suffix;
        }

        public boolean hasSuffix() {
            return (this.__bitField & 0x0001) != 0;
        }

        @Override
        public Label2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // The for header reads each tag and stops at 0; the default case also returns when
            // parseUnknownField reports false, so both end paths return this.
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    // Tag 10 is field 1; later occurrences merge into the same ConfigMessage.
                    case 10: {
                        if (this.detail == null)
                        {
                            this.detail = new ConfigMessage();
                        }

                        input.readMessage(this.detail);
                        break;
                    }
                    case 18: {
                        // Tag 18 replaces title with no presence tracking.
                        this.title = input.readString();
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3; reading it sets bit 0x0001, so a received empty
                        // suffix is still written back out.
                        this.suffix = input.readString();
                        this.__bitField |= 0x0001;
                        break;
                    }
                    // The last label needs no break; after it control returns to the for header
                    // for the next tag.
                    default:
                        if(! WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }

        /**
         * Throws NullPointerException before touching state, the same effect as requireNonNull in
         * other classes here.
         */
        public Label2 setSuffix(String suffix) {
            if(null == suffix)
                throw new NullPointerException();
            this.suffix = suffix;
            this.__bitField = this.__bitField | 0x0001;
            return this;
        }
    }

    /**
     * Label2's layout without the suffix: an optional ConfigMessage detail at field 1 and a title
     * at field 2 that is always written.
     */
    public static final class Reference extends MessageNano {
        private static volatile Reference[] cachedEmptyArray;

        public static Reference[] emptyArray() {
            if (Reference.cachedEmptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Reference.cachedEmptyArray != null) {

                    } else {
                        Reference.cachedEmptyArray = new Reference[0];
                    }
                }
            return Reference.cachedEmptyArray;
        }

        public Reference()
        {
            clear();
        }

        public ConfigMessage detail;
        public String title;

        public static Reference parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Reference().mergeFrom(input);
        }

        public static Reference parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Reference (), bytes);
        }

        @Override
        public int computeSerializedSize() {
            // Again a local cachedSize shadows the inherited field; only the local is summed.
            int cachedSize = super.computeSerializedSize();

            if(this.detail != null)
                cachedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
            cachedSize += CodedOutputByteBufferNano.computeStringSize(2, this.title);

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.detail != null)
                output.writeMessage(1, this.detail);
            output.writeString(2, this.title);
            super.writeTo(output);
        }

        public Reference clear() {
            this.detail = null;
            this.title = "";

            this.cachedSize = -1;
            return this;
        }

        @Override
        public Reference mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Ends at tag 0 or when an unknown field cannot be skipped; tag 10 merges detail and
            // tag 18 replaces title.
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    case 10: {
                        if (this.detail == null)
                        {
                            this.detail = new ConfigMessage();
                        }

                        input.readMessage(this.detail);
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    default:
                        if(! WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * Field for field the same as Reference, but a distinct type, so a Link is not accepted where
     * a Reference is expected.
     */
    public static final class Link extends MessageNano {
        private static volatile Link[] cachedEmptyArray;

        public static Link[] emptyArray() {
            if (Link.cachedEmptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Link.cachedEmptyArray != null) {

                    } else {
                        Link.cachedEmptyArray = new Link[0];
                    }
                }
            return Link.cachedEmptyArray;
        }

        public Link()
        {
            clear();
        }

        public ConfigMessage detail;
        public String title;

        public static Link parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Link().mergeFrom(input);
        }

        public static Link parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Link (), bytes);
        }

        @Override
        public int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();

            if(this.detail != null)
                cachedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
            // title is counted unconditionally; a cleared Link is 2 bytes.
            cachedSize += CodedOutputByteBufferNano.computeStringSize(2, this.title);

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.detail != null)
                output.writeMessage(1, this.detail);
            output.writeString(2, this.title);
            super.writeTo(output);
        }

        public Link clear() {
            this.detail = null;
            this.title = "";

            this.cachedSize = -1;
            return this;
        }

        @Override
        public Link mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // The for header stops at tag 0; tags 10 and 18 are fields 1 and 2, anything else is
            // skipped.
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    case 10: {
                        if (this.detail == null)
                        {
                            this.detail = new ConfigMessage();
                        }

                        input.readMessage(this.detail);
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    default:
                        if(! WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * A single int32 at field 1 with no presence bit: writeInt32 is called on every write, including when
     * value is 0.
     */
    public static final class Count extends MessageNano {
        private static volatile Count[] cachedEmptyArray;

        public static Count[] emptyArray() {
            if (Count.cachedEmptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Count.cachedEmptyArray != null) {

                    } else {
                        Count.cachedEmptyArray = new Count[0];
                    }
                }
            return Count.cachedEmptyArray;
        }

        public Count()
        {
            clear();
        }

        public int value;

        public static Count parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Count().mergeFrom(input);
        }

        public static Count parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Count (), bytes);
        }

        @Override
        public int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();

            // Always counted; a negative value costs 11 bytes (tag plus a ten-byte sign-extended
            // varint).
            cachedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.value);

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeInt32(1, this.value);
            super.writeTo(output);
        }

        public Count clear() {
            this.value = 0;

            this.cachedSize = -1;
            return this;
        }

        @Override
        public Count mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    case 8: {
                        // Each tag 8 overwrites value, so input carrying field 1 twice, first 1
                        // then 2, leaves value at 2.
                        this.value = input.readInt32();
                        break;
                    }
                    default:
                        if(! WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * Only an optional ConfigMessage at field 1; null means absent.
     */
    public static final class Wrapper extends MessageNano {
        private static volatile Wrapper[] cachedEmptyArray;

        public static Wrapper[] emptyArray() {
            if (Wrapper.cachedEmptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Wrapper.cachedEmptyArray != null) {

                    } else {
                        Wrapper.cachedEmptyArray = new Wrapper[0];
                    }
                }
            return Wrapper.cachedEmptyArray;
        }

        public Wrapper()
        {
            clear();
        }

        public ConfigMessage detail;

        public static Wrapper parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Wrapper().mergeFrom(input);
        }

        public static Wrapper parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Wrapper (), bytes);
        }

        @Override
        public int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();

            if(this.detail != null)
                cachedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.detail != null)
                output.writeMessage(1, this.detail);
            super.writeTo(output);
        }

        public Wrapper clear() {
            this.detail = null;

            this.cachedSize = -1;
            return this;
        }

        @Override
        public Wrapper mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Tag 10 creates detail once and merges every occurrence into it; other tags are
            // skipped.
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    case 10: {
                        if (this.detail == null)
                        {
                            this.detail = new ConfigMessage();
                        }

                        input.readMessage(this.detail);
                        break;
                    }
                    default:
                        if(! WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * Four optional fields, each with a bit in __bitField: timestamp 0x0001 (field 1, int64), host
     * 0x0002, name 0x0004 and tag 0x0008 (fields 2 to 4, strings). Nothing is written for a field
     * whose bit is clear, so a cleared Stats serializes to no bytes of its own.
     */
    public static final class Stats extends MessageNano {
        private static volatile Stats[] cachedEmptyArray;

        public static Stats[] emptyArray() {
            if (Stats.cachedEmptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Stats.cachedEmptyArray != null) {

                    } else {
                        Stats.cachedEmptyArray = new Stats[0];
                    }
                }
            return Stats.cachedEmptyArray;
        }

        // presence bits of the optional fields
        private int __bitField;
        /**
         * Private, with setters that set the bits and clear methods that reset them.
         */
        private long timestamp;
        private String host;
        private String name;
        private String tag;

        public Stats()
        {
            clear();
        }

        public static Stats parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Stats().mergeFrom(input);
        }

        public static Stats parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Stats (), bytes);
        }

        @Override
        public int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();

            // With timestamp 5 and host "h" set, the sum is 2 (tag 8, one varint byte) plus 3 (tag
            // 18, length, one byte), 5 in all.
            if((this.__bitField & 0x0001) != 0)
                cachedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            if((this.__bitField & 0x0002) != 0)
                cachedSize += CodedOutputByteBufferNano.computeStringSize(2, this.host);
            if((this.__bitField & 0x0004) != 0)
                cachedSize += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            if((this.__bitField & 0x0008) != 0)
                cachedSize += CodedOutputByteBufferNano.computeStringSize(4, this.tag);

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if((this.__bitField & 0x0001) != 0)
                output.writeInt64(1, this.timestamp);
            if((this.__bitField & 0x0002) != 0)
                output.writeString(2, this.host);
            if((this.__bitField & 0x0004) != 0)
                output.writeString(3, this.name);
            if((this.__bitField & 0x0008) != 0)
                output.writeString(4, this.tag);
            super.writeTo(output);
        }

        public Stats clear() {
            // The bits go to 0 before the values, so every has method is false after clear.
            this.__bitField = 0;
            this.timestamp = 0L;
            this.host = "";
            this.name = "";
            this.tag = "";

            this.cachedSize = -1;
            return this;
        }

        public Stats clearTimestamp() {
            this.timestamp = 0L;
            this.__bitField = this.__bitField & ~0x0001;
            return this;
        }

        public Stats clearHost() {
            this.host = "";
            this.__bitField = this.__bitField & ~0x0002;
            return this;
        }

        public Stats clearName() {
            this.name = "";
            this.__bitField = this.__bitField & ~0x0004;
            return this;
        }

        public Stats clearTag() {
            this.tag = "";
            this.__bitField = this.__bitField & ~0x0008;
            return this;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public String getHost() {
            return this.host;
        }

        public String getName() {
            return this.name;
        }

        public String getTag() {
            return this.tag;
        }

        public boolean hasTimestamp() {
            return (this.__bitField & 0x0001) != 0;
        }

        public boolean hasHost() {
            return (this.__bitField & 0x0002) != 0;
        }

        public boolean hasName() {
            return (this.__bitField & 0x0004) != 0;
        }

        public boolean hasTag() {
            return (this.__bitField & 0x0008) != 0;
        }

        @Override
        public Stats mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // The loop variable tag shadows the field tag within mergeFrom only; case 34 therefore
            // assigns this.tag explicitly.
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    case 8: {
                        // Tag 8 is field 1 as a varint; the bit is set even for 0.
                        this.timestamp = input.readInt64();
                        this.__bitField |= 0x0001;
                        break;
                    }
                    case 18: {
                        this.host = input.readString();
                        this.__bitField |= 0x0002;
                        break;
                    }
                    case 26: {
                        this.name = input.readString();
                        this.__bitField |= 0x0004;
                        break;
                    }
                    case 34: {
                        // this.tag is the field; the bare name tag here would be the loop's int.
                        this.tag = input.readString();
                        this.__bitField |= 0x0008;
                        break;
                    }
                    default:
                        if(! WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }

        /**
         * Any long is taken; bit 0x0001 makes field 1 appear even for 0.
         */
        public Stats setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            this.__bitField = this.__bitField | 0x0001;
            return this;
        }

        public Stats setHost(String host) {
            // Null is rejected before the field or bit 0x0002 changes.
            if(null == host)
                throw new NullPointerException();
            this.host = host;
            this.__bitField = this.__bitField | 0x0002;
            return this;
        }

        public Stats setName(String name) {
            if(null == name)
                throw new NullPointerException();
            this.name = name;
            this.__bitField = this.__bitField | 0x0004;
            return this;
        }

        public Stats setTag(String tag) {
            if(null == tag)
                throw new NullPointerException();
            this.tag = tag;
            this.__bitField = this.__bitField | 0x0008;
            return this;
        }
    }

    /**
     * Uses fields 1 and 4 to 9; tags for fields 2 and 3 fall to default and are skipped. detail is
     * optional by null, title is always written, label, tag and enabled have bits 0x0001 to
     * 0x0004, and links (field 8) and entries (field 9) are repeated messages of types declared
     * elsewhere.
     */
    public static final class Record extends MessageNano {
        private static volatile Record[] cachedEmptyArray;

        public static Record[] emptyArray() {
            if (Record.cachedEmptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Record.cachedEmptyArray != null) {

                    } else {
                        Record.cachedEmptyArray = new Record[0];
                    }
                }
            return Record.cachedEmptyArray;
        }

        // presence bits of the optional fields
        private int __bitField;
        private String label;
        private String tag;
        private boolean enabled;

        public Record()
        {
            clear();
        }

        /**
         * Null is rejected before tag or bit 0x0002 changes.
         */
        public Record setTag(String tag) {
            if(null == tag)
                throw new NullPointerException();
            this.tag = tag;
            this.__bitField = this.__bitField | 0x0002;
            return this;
        }

        public Record setEnabled(boolean enabled) {
            this.enabled = enabled;
            this.__bitField = this.__bitField | 0x0004;
            return this;
        }

        public ConfigMessage detail;
        public String title;
        /**
         * ProtoMessages.Priority is named through its outer class; it is not the Priority nested
         * in this interface.
         */
        public ProtoMessages.Priority[] links;
        /**
         * After clear this is Setting's shared empty array, so the loops in the serializers see
         * length 0.
         */
        public Setting[] entries;

        public static Record parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Record().mergeFrom(input);
        }

        public static Record parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record (), bytes);
        }

        @Override
        public int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();

            if(this.detail != null)
                cachedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.detail);
            // Field numbers are counted in ascending order 1, 4, 5, 6, 7, 8, 9, matching writeTo.
            cachedSize += CodedOutputByteBufferNano.computeStringSize(4, this.title);
            if((this.__bitField & 0x0001) != 0)
                cachedSize += CodedOutputByteBufferNano.computeStringSize(5, this.label);
            if((this.__bitField & 0x0002) != 0)
                cachedSize += CodedOutputByteBufferNano.computeStringSize(6, this.tag);
            // enabled costs 2 bytes when its bit is set, whether true or false.
            if((this.__bitField & 0x0004) != 0)
                cachedSize += CodedOutputByteBufferNano.computeBoolSize(7, this.enabled);

            // Null elements are skipped, so links {p, null} adds only one field-8 entry.
            if(this.links != null && this.links.length > 0) {
                for(int i8 = 0; i8 < this.links.length; ++ i8) {
                    final ProtoMessages.Priority element = this.links[i8];
                    if(element != null)
                        cachedSize += CodedOutputByteBufferNano.computeMessageSize(8, element);
                }
            }

            if(this.entries != null && this.entries.length > 0) {
                for(int i9 = 0; i9 < this.entries.length; ++ i9) {
                    final Setting element = this.entries[i9];
                    if(element != null)
                        cachedSize += CodedOutputByteBufferNano.computeMessageSize(9, element);
                }
            }

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.detail != null)
                output.writeMessage(1, this.detail);
            output.writeString(4, this.title);
            if((this.__bitField & 0x0001) != 0)
                output.writeString(5, this.label);
            if((this.__bitField & 0x0002) != 0)
                output.writeString(6, this.tag);
            if((this.__bitField & 0x0004) != 0)
                output.writeBool(7, this.enabled);
            if(this.links != null && this.links.length > 0) {
                for(int i8 = 0; i8 < this.links.length; ++ i8) {
                    final ProtoMessages.Priority element = this.links[i8];
                    if(element != null)
                        output.writeMessage(8, element);
                }
            }

            if(this.entries != null && this.entries.length > 0) {
                for(int i9 = 0; i9 < this.entries.length; ++ i9) {
                    final Setting element = this.entries[i9];
                    if(element != null)
                        output.writeMessage(9, element);
                }
            }

            super.writeTo(output);
        }

        public Record clear() {
            // All bits go to 0 and both repeated fields get shared empty arrays rather than null.
            this.__bitField = 0;
            this.detail = null;
            this.title = "";
            this.label = "";
            this.tag = "";
            this.enabled = false;
            this.links = ProtoMessages.Priority.emptyArray();
            this.entries = Setting.emptyArray();

            this.cachedSize = -1;
            return this;
        }

        public Record clearLabel() {
            this.label = "";
            this.__bitField = this.__bitField & ~0x0001;
            return this;
        }

        public Record clearTag() {
            this.tag = "";
            this.__bitField = this.__bitField & ~0x0002;
            return this;
        }

        public Record clearEnabled() {
            this.enabled = false;
            this.__bitField = this.__bitField & ~0x0004;
            return this;
        }

        public String getLabel() {
            return this.label;
        }

        public String getTag() {
            return this.tag;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public boolean hasLabel() {
            return (this.__bitField & 0x0001) != 0;
        }

        public boolean hasTag() {
            return (this.__bitField & 0x0002) != 0;
        }

        public boolean hasEnabled() {
            return (this.__bitField & 0x0004) != 0;
        }

        @Override
        public Record mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            // Local tag shadows the field tag inside mergeFrom, which is why case 50 writes
            // this.tag.
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    case 10: {
                        if (this.detail == null)
                        {
                            this.detail = new ConfigMessage();
                        }

                        input.readMessage(this.detail);
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4; title has no bit and the last occurrence wins.
                        this.title = input.readString();
                        break;
                    }
                    case 42: {
                        this.label = input.readString();
                        this.__bitField |= 0x0001;
                        break;
                    }
                    case 50: {
                        this.tag = input.readString();
                        this.__bitField |= 0x0002;
                        break;
                    }
                    case 56: {
                        // Tag 56 is field 7 varint; readBool maps any nonzero value to true and
                        // the bit is set either way.
                        this.enabled = input.readBool();
                        this.__bitField |= 0x0004;
                        break;
                    }
                    case 66: {
                        // appends the run of consecutive entries with this tag
                        final int arrayLength8 = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        // With links holding 1 element and a run of 2, newArray8 has length 3: the
                        // old element is copied to index 0, index 1 is read and followed by
                        // readTag, index 2 is read last.
                        int i8 = this.links == null ? 0 : this.links.length;
                        final ProtoMessages.Priority[] newArray8 = new ProtoMessages.Priority[arrayLength8 + i8];
                        if(i8 != 0)
                            System.arraycopy(this.links, 0, newArray8, 0, i8);
                        for(; i8 < newArray8.length - 1; ++ i8) {
                            newArray8[i8] = new ProtoMessages.Priority();
                            input.readMessage(newArray8[i8]);
                            input.readTag();
                        }

                        newArray8[i8] = new ProtoMessages.Priority();
                        input.readMessage(newArray8[i8]);
                        this.links = newArray8;
                        break;
                    }

                    case 74: {
                        // Tag 74 is field 9, length-delimited; entries grows by the same
                        // copy-and-append scheme as links.
                        final int arrayLength9 = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i9 = this.entries == null ? 0 : this.entries.length;
                        final Setting[] newArray9 = new Setting[arrayLength9 + i9];
                        if(i9 != 0)
                            System.arraycopy(this.entries, 0, newArray9, 0, i9);
                        for(; i9 < newArray9.length - 1; ++ i9) {
                            newArray9[i9] = new Setting();
                            input.readMessage(newArray9[i9]);
                            input.readTag();
                        }

                        // The last element of the run skips readTag; the outer loop reads whatever
                        // tag follows.
                        newArray9[i9] = new Setting();
                        input.readMessage(newArray9[i9]);
                        this.entries = newArray9;
                        break;
                    }

                    default:
                        if(! WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }

        /**
         * Null is rejected first; only a non-null label sets bit 0x0001.
         */
        public Record setLabel(String label) {
            if(null == label)
                throw new NullPointerException();
            this.label = label;
            this.__bitField = this.__bitField | 0x0001;
            return this;
        }
    }

    /**
     * Has no fields and overrides neither getSerializedSize nor writeTo, so both come from
     * MessageNano unchanged.
     */
    public static final class EmptyMessage2 extends MessageNano {
        private static volatile EmptyMessage2[] cachedEmptyArray;

        public static EmptyMessage2[] emptyArray() {
            if (EmptyMessage2.cachedEmptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EmptyMessage2.cachedEmptyArray != null) {

                    } else {
                        EmptyMessage2.cachedEmptyArray = new EmptyMessage2[0];
                    }
                }
            return EmptyMessage2.cachedEmptyArray;
        }

        public EmptyMessage2()
        {
            clear();
        }

        public static EmptyMessage2 parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new EmptyMessage2().mergeFrom(input);
        }

        public static EmptyMessage2 parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage2 (), bytes);
        }

        public EmptyMessage2 clear() {
            this.cachedSize = -1;
            return this;
        }

        // has no fields of its own: every field read is skipped
        @Override
        public EmptyMessage2 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    default:
                        if(! WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * name (field 1) and count (field 2) are always written; items (field 3) holds any number of
     * Address2 messages, a type declared elsewhere.
     */
    public static final class Group extends MessageNano {
        private static volatile Group[] cachedEmptyArray;

        public static Group[] emptyArray() {
            if (Group.cachedEmptyArray == null)
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Group.cachedEmptyArray != null) {

                    } else {
                        Group.cachedEmptyArray = new Group[0];
                    }
                }
            return Group.cachedEmptyArray;
        }

        public Group()
        {
            clear();
        }

        public String name;
        public int count;
        public Address2[] items;

        public static Group parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Group().mergeFrom(input);
        }

        public static Group parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Group (), bytes);
        }

        @Override
        public int computeSerializedSize() {
            int cachedSize = super.computeSerializedSize();

            // name must be non-null at size and write time; a cleared Group costs 2 + 2 = 4 bytes
            // before items.
            cachedSize += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            cachedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.count);

            if(this.items != null && this.items.length > 0) {
                // Each non-null Address2 adds its tag, length varint and own size; null slots add
                // nothing.
                for(int i3 = 0; i3 < this.items.length; ++ i3) {
                    final Address2 element = this.items[i3];
                    if(element != null)
                        cachedSize += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, this.name);
            output.writeInt32(2, this.count);
            if(this.items != null && this.items.length > 0) {
                for(int i3 = 0; i3 < this.items.length; ++ i3) {
                    final Address2 element = this.items[i3];
                    if(element != null)
                        output.writeMessage(3, element);
                }
            }

            super.writeTo(output);
        }

        public Group clear() {
            this.name = "";
            this.count = 0;
            this.items = Address2.emptyArray();

            this.cachedSize = -1;
            return this;
        }

        @Override
        public Group mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 16: {
                        this.count = input.readInt32();
                        break;
                    }
                    case 26: {
                        // appends the run of consecutive entries with this tag
                        final int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // With items empty and a run of 2, newArray3 has length 2; index 0 is read
                        // and followed by readTag, index 1 is read last.
                        int i3 = this.items == null ? 0 : this.items.length;
                        final Address2[] newArray3 = new Address2[arrayLength3 + i3];
                        if(i3 != 0)
                            System.arraycopy(this.items, 0, newArray3, 0, i3);
                        for(; i3 < newArray3.length - 1; ++ i3) {
                            newArray3[i3] = new Address2();
                            input.readMessage(newArray3[i3]);
                            input.readTag();
                        }

                        newArray3[i3] = new Address2();
                        input.readMessage(newArray3[i3]);
                        this.items = newArray3;
                        break;
                    }

                    default:
                        if(! WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }	 
	/**
	 * An int code at field 1, always written, and repeated strings at field 2.
	 */
	final class StringListMessage extends MessageNano {

		private static volatile StringListMessage[] _emptyArray;


		/**
		 * Builds the shared zero-length array once with double-checked locking. Every message type
		 * here locks the same InternalNano.LAZY_INIT_LOCK.
		 */
		public static StringListMessage[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new StringListMessage[0];
					}
				}
			}
			return _emptyArray;
		}

			/**
			 * Public and unchecked; 0 is both the default and what an absent field parses to.
			 */
			public int code;
			/**
			 * Null elements are skipped when sizing and writing, so {"a", null} is sent as one
			 * string.
			 */
			public String[] values;

		  public static StringListMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
			    return new StringListMessage().mergeFrom(input);
			  }
			   public static StringListMessage parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return MessageNano.mergeFrom(new StringListMessage(), data);
			  }

		public StringListMessage() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				// code is always counted; a cleared message is 2 bytes.
				size += CodedOutputByteBufferNano.computeInt32Size(
							1, this.code);
				if (this.values != null && this.values.length > 0) {
					// compute the size of the non-null elements
					int dataCount = 0;
					int dataSize = 0;
					for (int i = 0; i < this.values.length; i ++) {
						String element = this.values[i];
						if (null != element) {
							dataCount ++;
							dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
						}
					}
					size += dataSize;
					// One tag byte per string, because tag 18 fits in a single varint byte. With
					// values {"ab", "c"}, dataSize is 3 + 2 = 5 and field 2 adds 7 bytes in all.
					size += 1 * dataCount;
				}
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
	      // Strings go out in array order, one tag 18 entry each.
	      output.writeInt32(1, this.code);
				if (this.values != null && this.values.length > 0) {
					for (int i = 0; i < this.values.length; i ++) {
						String element = this.values[i];
						if (null != element) {
							output.writeString(2, element);
						}
					}
				}
				super.writeTo(output);
	    }

		public StringListMessage clear() {
			this.code = 0;
			// EMPTY_STRING_ARRAY is a library constant of length zero; mergeFrom never writes into
			// it, since appending always builds a new array.
			this.values = WireFormatNano.EMPTY_STRING_ARRAY;
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public StringListMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					// Tag 0 is handled before the switch, so no case 0 label is needed.
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						// Unknown tags are skipped; a false result returns with what was read so
						// far.
						if (!WireFormatNano.parseUnknownField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					case 8 :
						// Tag 8 is field 1 varint; the last occurrence wins.
						this.code = input.readInt32();
					break;
					
					case 18: { // string
						// With values empty and a run of 1, newArray has length 1 and the loop
						// body does not run; only the final readString executes.
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
						int i = this.values == null ? 0 : this.values.length;
						String[] newArray = new String[i + arrayLength];
						if (i != 0) {
							System.arraycopy(this.values, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; i++) {
							// readTag consumes the next tag 18 of the counted run, placing the
							// input at the following string.
							newArray[i] = input.readString();
							input.readTag();
						}
						// The tag after the last element is read by the main loop.
						newArray[i] = input.readString();
						this.values = newArray;
						break;
					}
					}
				}		
	    }  

	}

	/**
	 * Message with an optional ConfigMessage (field 1) and two strings, name (2) and description (3).
	 */
	final class NamedInfoMessage extends MessageNano {

		private static volatile NamedInfoMessage[] _emptyArray;


		public static NamedInfoMessage[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new NamedInfoMessage[0];
					}
				}
			}
			return _emptyArray;
		}

			/**
			 * Null means field 1 is absent; both serializers test it.
			 */
			public ConfigMessage metadata;
			public String name;
			public String description;

		  public static NamedInfoMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
			    return new NamedInfoMessage().mergeFrom(input);
			  }
			   public static NamedInfoMessage parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return MessageNano.mergeFrom(new NamedInfoMessage(), data);
			  }

		public NamedInfoMessage() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				if (null != this.metadata) {
					size += CodedOutputByteBufferNano.computeMessageSize(
							1, this.metadata);
				}
				// name and description are always counted, 2 bytes each when empty, so a cleared
				// message is 4 bytes.
				size += CodedOutputByteBufferNano.computeStringSize(
							2, this.name);
				size += CodedOutputByteBufferNano.computeStringSize(
							3, this.description);
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
				if (null != this.metadata) {
					output.writeMessage(1, this.metadata);
				}
	      // Field order on the wire is 1, 2, 3, matching the size computation.
	      output.writeString(2, this.name);
	      output.writeString(3, this.description);
				super.writeTo(output);
	    }

		public NamedInfoMessage clear() {
			this.metadata = null;
			this.name = "";
			this.description = "";
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public NamedInfoMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						if (!WireFormatNano.parseUnknownField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					// A repeated field 1 merges into the existing ConfigMessage rather than replacing
					// it.
					case 10 :
						if (this.metadata == null) {
							this.metadata = new ConfigMessage();
						}
						input.readMessage(this.metadata);
					break;
					
					case 18 :
						// Tag 18 replaces name and tag 26 below replaces description; the last
						// occurrence of each wins.
						this.name = input.readString();
					break;
					
					case 26 :
						this.description = input.readString();
					break;
					}
				}		
	    }  

	}

	/**
	 * A single int32 count at field 1, always written.
	 */
	final class CountMessage2 extends MessageNano {

		private static volatile CountMessage2[] _emptyArray;


		public static CountMessage2[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new CountMessage2[0];
					}
				}
			}
			return _emptyArray;
		}

			public int count;

		  public static CountMessage2 parseFrom(CodedInputByteBufferNano input) throws IOException {
			    return new CountMessage2().mergeFrom(input);
			  }
			   public static CountMessage2 parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return MessageNano.mergeFrom(new CountMessage2(), data);
			  }

		public CountMessage2() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				// Always counted; count 0 costs 2 bytes.
				size += CodedOutputByteBufferNano.computeInt32Size(
							1, this.count);
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
	      output.writeInt32(1, this.count);
				super.writeTo(output);
	    }

		public CountMessage2 clear() {
			this.count = 0;
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public CountMessage2 mergeFrom(CodedInputByteBufferNano input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						if (!WireFormatNano.parseUnknownField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					case 8 :
						// Tag 8 overwrites count; any int32 is taken.
						this.count = input.readInt32();
					break;
					}
				}		
	    }  

	}

	/**
	 * An optional ConfigMessage metadata at field 1 and a name at field 2 written every time.
	 */
	final class NamedMetadataMessage extends MessageNano {

		private static volatile NamedMetadataMessage[] _emptyArray;


		public static NamedMetadataMessage[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new NamedMetadataMessage[0];
					}
				}
			}
			return _emptyArray;
		}

			public ConfigMessage metadata;
			public String name;

		  public static NamedMetadataMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
			    return new NamedMetadataMessage().mergeFrom(input);
			  }
			   public static NamedMetadataMessage parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return MessageNano.mergeFrom(new NamedMetadataMessage(), data);
			  }

		public NamedMetadataMessage() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				if (null != this.metadata) {
					size += CodedOutputByteBufferNano.computeMessageSize(
							1, this.metadata);
				}
				// name is counted unconditionally, so it must be non-null; clear sets it to "".
				size += CodedOutputByteBufferNano.computeStringSize(
							2, this.name);
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
				if (null != this.metadata) {
					output.writeMessage(1, this.metadata);
				}
	      output.writeString(2, this.name);
				super.writeTo(output);
	    }

		public NamedMetadataMessage clear() {
			this.metadata = null;
			this.name = "";
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public NamedMetadataMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						if (!WireFormatNano.parseUnknownField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					case 10 :
						// Tag 10 creates metadata once and merges each occurrence into it.
						if (this.metadata == null) {
							this.metadata = new ConfigMessage();
						}
						input.readMessage(this.metadata);
					break;
					
					case 18 :
						// Tag 18 is field 2; the last name in the input wins.
						this.name = input.readString();
					break;
					}
				}		
	    }  

	}

	/**
	 * level at field 1 is always written; timestamp at field 2 is written only when bit 1 of
	 * presenceBits is set.
	 */
	final class TimestampedMessage extends MessageNano {

		private static volatile TimestampedMessage[] _emptyArray;


		public static TimestampedMessage[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new TimestampedMessage[0];
					}
				}
			}
			return _emptyArray;
		}

			/**
			 * Public with no presence tracking; 0 is sent as 2 bytes.
			 */
			public int level;
			private long timestamp;
			 
			/**
			 * Only bit 1 is used, for timestamp.
			 */
			private int presenceBits ;

		  public static TimestampedMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
			    return new TimestampedMessage().mergeFrom(input);
			  }
			   public static TimestampedMessage parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return MessageNano.mergeFrom(new TimestampedMessage(), data);
			  }
			public TimestampedMessage clearTimestamp() {
				this.timestamp = 0L;
				// presenceBits & ~1 clears bit 1 only and keeps any other bits.
				presenceBits  = presenceBits & ~1;
				return this;
			}
			public long getTimestamp() {
				return this.timestamp ;
			}
			public boolean hasTimestamp() {
				return (presenceBits  & 1) != 0;
			}
			/**
			 * Any long is taken; the bit makes field 2 appear even for 0.
			 */
			public TimestampedMessage setTimestamp(long value) {
				this.timestamp = value;
				this.presenceBits  |= 1;
				return this;
			}

		public TimestampedMessage() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				size += CodedOutputByteBufferNano.computeInt32Size(
							1, this.level);
				// With level 0 and timestamp 1000 set, the sum is 2 + 3 = 5 bytes.
				if ((this.presenceBits  & 1) != 0) {
					size += CodedOutputByteBufferNano.computeInt64Size(
								2, this.timestamp);
				}
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
	      output.writeInt32(1, this.level);
				if ((this.presenceBits  & 1) != 0) {
					output.writeInt64(2, this.timestamp);
				}
				super.writeTo(output);
	    }

		public TimestampedMessage clear() {
			this.presenceBits  = 0;
			this.level = 0;
			this.timestamp = 0L;
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public TimestampedMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						if (!WireFormatNano.parseUnknownField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					case 8 :
						this.level = input.readInt32();
					break;
					
					case 16 :
						// Tag 16 is field 2 varint; reading it sets bit 1 so a received 0 is
						// written back out.
						this.timestamp = input.readInt64();
						this.presenceBits  |= 1;
					break;
					}
				}		
	    }  

	}

	/**
	 * Message with an optional ConfigMessage header (1), a status with explicit presence (2), a label
	 * (3) and repeated ListItem entries (4).
	 */
	final class StatusItemsMessage extends MessageNano {

		private static volatile StatusItemsMessage[] _emptyArray;


		public static StatusItemsMessage[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new StatusItemsMessage[0];
					}
				}
			}
			return _emptyArray;
		}

			public ConfigMessage header;
			public ListItem[] items;
			public String label;
			/**
			 * Private with bit 1 in presenceBits. mergeFrom keeps only 0 to 6, while setStatus
			 * takes any int.
			 */
			private int status;
			 
			private int presenceBits ;

		  public static StatusItemsMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
			    return new StatusItemsMessage().mergeFrom(input);
			  }
			   public static StatusItemsMessage parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return MessageNano.mergeFrom(new StatusItemsMessage(), data);
			  }
			public StatusItemsMessage clearStatus() {
				this.status = 0;
				presenceBits  = presenceBits & ~1;
				return this;
			}
			public int getStatus() {
				return this.status ;
			}
			public boolean hasStatus() {
				return (presenceBits  & 1) != 0;
			}
			/**
			 * No range check: setStatus(9) writes 9, which a reading StatusItemsMessage would
			 * drop.
			 */
			public StatusItemsMessage setStatus(int value) {
				this.status = value;
				this.presenceBits  |= 1;
				return this;
			}

		public StatusItemsMessage() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				// The header adds tag, length varint and nested size; null adds nothing.
				if (null != this.header) {
					size += CodedOutputByteBufferNano.computeMessageSize(
							1, this.header);
				}
				if ((this.presenceBits  & 1) != 0) {
					size += CodedOutputByteBufferNano.computeInt32Size(
								2, this.status);
				}
				// label is counted unconditionally and must be non-null.
				size += CodedOutputByteBufferNano.computeStringSize(
							3, this.label);
				if (this.items != null && this.items.length > 0) {
					// compute the size of the non-null elements
					for (int i = 0; i < this.items.length; i ++) {
						ListItem element = this.items[i];
						if (null != element) {
							size += CodedOutputByteBufferNano.computeMessageSize(4, element);
						}
					}
				}
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
				if (null != this.header) {
					output.writeMessage(1, this.header);
				}
				if ((this.presenceBits  & 1) != 0) {
					output.writeInt32(2, this.status);
				}
	      output.writeString(3, this.label);
				if (this.items != null && this.items.length > 0) {
					for (int i = 0; i < this.items.length; i ++) {
						ListItem element = this.items[i];
						if (null != element) {
							output.writeMessage(4, element);
						}
					}
				}
				super.writeTo(output);
	    }

		public StatusItemsMessage clear() {
			this.presenceBits  = 0;
			// items gets ListItem's shared empty array, never null, after clear.
			this.header = null;
			this.status = 0;
			this.label = "";
			this.items = ListItem.emptyArray();
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public StatusItemsMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						if (!WireFormatNano.parseUnknownField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					case 10 :
						if (this.header == null) {
							this.header = new ConfigMessage();
						}
						input.readMessage(this.header);
					break;
					
					case 16 :
						// Tag 16 is field 2 varint.
						int presenceStatus = input.readInt32();
						// Values 7 or -1 are read and dropped, leaving status and its bit
						// unchanged.
						switch (presenceStatus) {
							case  0 :
							case  1 :
							case  2 :
							case  3 :
							case  4 :
							case  5 :
							case  6 :
								this.status = presenceStatus;
								this.presenceBits  |= 1;
								break;
						}
					break;
					
					case 26 :
						this.label = input.readString();
					break;
					
					case 34: { // message
						// With items holding 1 element and a run of 2, newArray has length 3;
						// index 1 is read and followed by readTag, index 2 is read last.
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
						int i = this.items == null ? 0 : this.items.length;
						ListItem[] newArray = new ListItem[i + arrayLength];
						if (i != 0) {
							System.arraycopy(this.items, 0, newArray, 0, i);
						}
						for (; i < newArray.length - 1; i++) {
							newArray[i] = new ListItem();
							input.readMessage(newArray[i]);
							input.readTag(); // tag
						}
						// The tag after the last element is read by the main loop.
						newArray[i] = new ListItem();
						input.readMessage(newArray[i]);
						this.items = newArray;
						break;
					}
					}
				}		
	    }  

	}

	/**
	 * Message with an int count (1) and an optional Envelope (2). A repeated field 2 merges into
	 * the existing Envelope.
	 */
	final class CountDetailMessage extends MessageNano {

		private static volatile CountDetailMessage[] _emptyArray;


		public static CountDetailMessage[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new CountDetailMessage[0];
					}
				}
			}
			return _emptyArray;
		}

			public int count;
			/**
			 * An Envelope, whose own fields are a DetailedMessage and a CounterMessage; null means
			 * field 2 is absent.
			 */
			public Envelope detail;

		  public static CountDetailMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
			    return new CountDetailMessage().mergeFrom(input);
			  }
			   public static CountDetailMessage parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return MessageNano.mergeFrom(new CountDetailMessage(), data);
			  }

		public CountDetailMessage() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				// count is always counted, 2 bytes when 0; detail adds tag, length and nested size
				// when non-null.
				size += CodedOutputByteBufferNano.computeInt32Size(
							1, this.count);
				if (null != this.detail) {
					size += CodedOutputByteBufferNano.computeMessageSize(
							2, this.detail);
				}
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
	      output.writeInt32(1, this.count);
				if (null != this.detail) {
					output.writeMessage(2, this.detail);
				}
				super.writeTo(output);
	    }

		public CountDetailMessage clear() {
			this.count = 0;
			this.detail = null;
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public CountDetailMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						if (!WireFormatNano.parseUnknownField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					case 8 :
						// Tag 8 is field 1; the last occurrence wins.
						this.count = input.readInt32();
					break;
					
					case 18 :
						// Tag 18 is field 2; the Envelope is created once and merged into after
						// that.
						if (this.detail == null) {
							this.detail = new Envelope();
						}
						input.readMessage(this.detail);
					break;
					}
				}		
	    }  

	}

	/**
	 * header (field 1) is optional by null; status (2), region (7) and locale (8) are optional by
	 * bits 1, 2 and 4 of presenceBits; title, author, summary (3 to 5) and published (6) are
	 * always written.
	 */
	final class DetailedRecordMessage extends MessageNano {

		private static volatile DetailedRecordMessage[] _emptyArray;


		public static DetailedRecordMessage[] emptyArray() {

			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new DetailedRecordMessage[0];
					}
				}
			}
			return _emptyArray;
		}

			public ConfigMessage header;
			public String author;
			public boolean published;
			public String summary;
			public String title;
			private String locale;
			private String region;
			/**
			 * Private so its bit 1 cannot drift from the value; mergeFrom keeps only 0 to 6.
			 */
			private int status;
			 
			private int presenceBits ;

		  public static DetailedRecordMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
			    return new DetailedRecordMessage().mergeFrom(input);
			  }
			   public static DetailedRecordMessage parseFrom(byte[] data)
			      throws InvalidProtocolBufferNanoException {
			    return MessageNano.mergeFrom(new DetailedRecordMessage(), data);
			  }
			public DetailedRecordMessage clearLocale() {
				this.locale = "";
				// Bit 4 is locale, bit 2 is region and bit 1 is status; the bit values do not
				// follow field order.
				presenceBits  = presenceBits & ~4;
				return this;
			}
			public String getLocale() {
				return this.locale ;
			}
			public boolean hasLocale() {
				return (presenceBits  & 4) != 0;
			}
			public DetailedRecordMessage setLocale(String value) {
				// Null is rejected before locale or bit 4 changes.
				this.locale = Objects.requireNonNull(value);
				this.presenceBits  |= 4;
				return this;
			}
			public DetailedRecordMessage clearRegion() {
				this.region = "";
				presenceBits  = presenceBits & ~2;
				return this;
			}
			public String getRegion() {
				return this.region ;
			}
			public boolean hasRegion() {
				return (presenceBits  & 2) != 0;
			}
			public DetailedRecordMessage setRegion(String value) {
				this.region = Objects.requireNonNull(value);
				this.presenceBits  |= 2;
				return this;
			}
			public DetailedRecordMessage clearStatus() {
				this.status = 0;
				presenceBits  = presenceBits & ~1;
				return this;
			}
			public int getStatus() {
				return this.status ;
			}
			public boolean hasStatus() {
				return (presenceBits  & 1) != 0;
			}
			public DetailedRecordMessage setStatus(int value) {
				this.status = value;
				this.presenceBits  |= 1;
				return this;
			}

		public DetailedRecordMessage() {
			clear();			
		}			
		@Override
		public int computeSerializedSize() {
				int size = super.computeSerializedSize();
				if (null != this.header) {
					size += CodedOutputByteBufferNano.computeMessageSize(
							1, this.header);
				}
				// For a cleared message only the four unconditional fields count, 2 bytes each: 8
				// in all.
				if ((this.presenceBits  & 1) != 0) {
					size += CodedOutputByteBufferNano.computeInt32Size(
								2, this.status);
				}
				size += CodedOutputByteBufferNano.computeStringSize(
							3, this.title);
				size += CodedOutputByteBufferNano.computeStringSize(
							4, this.author);
				size += CodedOutputByteBufferNano.computeStringSize(
							5, this.summary);
				size += CodedOutputByteBufferNano.computeBoolSize(
							6, this.published);
				if ((this.presenceBits  & 2) != 0) {
					size += CodedOutputByteBufferNano.computeStringSize(
								7, this.region);
				}
				if ((this.presenceBits  & 4) != 0) {
					size += CodedOutputByteBufferNano.computeStringSize(
								8, this.locale);
				}
				return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {	
				if (null != this.header) {
					output.writeMessage(1, this.header);
				}
				if ((this.presenceBits  & 1) != 0) {
					output.writeInt32(2, this.status);
				}
	      // The four fields without presence must all hold non-null strings, which clear supplies
	      // as "".
	      output.writeString(3, this.title);
	      output.writeString(4, this.author);
	      output.writeString(5, this.summary);
	      output.writeBool(6, this.published);
				if ((this.presenceBits  & 2) != 0) {
	      output.writeString(7, this.region);
				}
				if ((this.presenceBits  & 4) != 0) {
	      output.writeString(8, this.locale);
				}
				super.writeTo(output);
	    }

		public DetailedRecordMessage clear() {
			// presenceBits goes to 0 first, so hasStatus, hasRegion and hasLocale are all false
			// after clear.
			this.presenceBits  = 0;
			this.header = null;
			this.status = 0;
			this.title = "";
			this.author = "";
			this.summary = "";
			this.published = false;
			this.region = "";
			this.locale = "";
			this.cachedSize = -1;
			return this;
	    }

		@Override
		public DetailedRecordMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {		  
				while(true) {
					int tag = input.readTag();
					
					if (tag == 0) {
						return this;
					}

					switch (tag) {
						 
					  default: { 
						if (!WireFormatNano.parseUnknownField(input,tag)) {
							return this;
						}
						break;
					  }
					  
					case 10 :
						if (this.header == null) {
							this.header = new ConfigMessage();
						}
						input.readMessage(this.header);
					break;
					
					case 16 :
						int presenceStatus = input.readInt32();
						// Same 0 to 6 filter as StatusItemsMessage; other values are dropped
						// silently.
						switch (presenceStatus) {
							case  0 :
							case  1 :
							case  2 :
							case  3 :
							case  4 :
							case  5 :
							case  6 :
								this.status = presenceStatus;
								this.presenceBits  |= 1;
								break;
						}
					break;
					
					case 26 :
						this.title = input.readString();
					break;
					
					case 34 :
						this.author = input.readString();
					break;
					
					case 42 :
						this.summary = input.readString();
					break;
					
					case 48 :
						// Tag 48 is field 6 varint; any nonzero value reads as true.
						this.published = input.readBool();
					break;
					
					case 58 :
						// Tag 58 is field 7, region, with bit 2; tag 66 below is field 8, locale,
						// with bit 4.
						this.region = input.readString();
						this.presenceBits  |= 2;
					break;
					
					case 66 :
						this.locale = input.readString();
						this.presenceBits  |= 4;
					break;
					}
				}		
	    }  

	}

  /**
   * count at field 1 is always written, startNanos and endNanos at fields 2 and 3 have bits 0x1
   * and 0x2, and labels at field 4 is a repeated string. Its static array getter is named
   * lazyArray and its stream parser readFrom.
   */
  final class TimeWindow extends MessageNano {
    private static volatile TimeWindow[] _emptyArray;
    private int bitField;
    public int count;
    private long startNanos;
    private long endNanos;
    public String[] labels;

    /**
     * Returns the one zero-length TimeWindow array, created on first call under the shared
     * InternalNano lock.
     */
    public static TimeWindow[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if ((_emptyArray == null)) {
            _emptyArray = new TimeWindow[0];
          }
        }
      }
      return _emptyArray;
    }

    public TimeWindow() {
      clear();
    }

    public TimeWindow clear() {
      // bitField goes to 0 and labels to the library's empty string array, so the serializers see
      // no optional fields.
      bitField = 0;
      count = 0;
      this.startNanos = 0L;
      this.endNanos = 0L;
      labels = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    public TimeWindow clearStartNanos() {
      this.startNanos = 0L;
      bitField = (bitField & ~0x00000001);
      return this;
    }

    public TimeWindow clearEndNanos() {
      this.endNanos = 0L;
      bitField = (bitField & ~0x00000002);
      return this;
    }

    public long getStartNanos() {
      return this.startNanos;
    }

    public TimeWindow setStartNanos(long value) {
      this.startNanos = value;
      bitField |= 0x00000001;
      return this;
    }

    public long getEndNanos() {
      return this.endNanos;
    }

    /**
     * Any long is taken; bit 0x2 makes field 3 appear even for 0.
     */
    public TimeWindow setEndNanos(long value) {
      this.endNanos = value;
      bitField |= 0x00000002;
      return this;
    }

    public boolean hasStartNanos() {
      return ((bitField & 0x00000001) != 0);
    }

    public boolean hasEndNanos() {
      return ((bitField & 0x00000002) != 0);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written 1 to 4; each label becomes its own tag 34 entry.
      output.writeInt32(1, this.count);
      if (((bitField & 0x00000001) != 0)) {
        output.writeInt64(2, this.startNanos);
      }
      if (((bitField & 0x00000002) != 0)) {
        output.writeInt64(3, this.endNanos);
      }
      if (this.labels != null && this.labels.length > 0) {
        for (int i = 0; i < this.labels.length; i++) {
          String element = this.labels[i];
          if (element != null) {
            output.writeString(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // Starts at 0 and adds the base size, the same total as starting from the base size.
      int size = 0;
      size += super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
      if (((bitField & 0x00000001) != 0)) {
        size += CodedOutputByteBufferNano.computeInt64Size(2, this.startNanos);
      }
      if (((bitField & 0x00000002) != 0)) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, this.endNanos);
      }
      if (this.labels != null && this.labels.length > 0) {
        int elementCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.labels.length; i++) {
          String element = this.labels[i];
          if (element != null) {
            elementCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        // Tag 34 fits in one byte, hence one byte per string; with labels {"x"} this field adds 2
        // + 1 = 3 bytes.
        size += 1 * elementCount;
      }
      return size;
    }

    @Override
    public TimeWindow mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // The test is written the other way round from most classes here: true breaks out to
            // read the next tag, false returns.
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            this.count = input.readInt32();
            break;
          }
          case 16: {
            this.startNanos = input.readInt64();
            // Reading field 2 sets bit 0x1, so a received 0 is written back out.
            bitField |= 0x00000001;
            break;
          }
          case 24: {
            this.endNanos = input.readInt64();
            bitField |= 0x00000002;
            break;
          }
          // No break follows this block; as the last case, control falls out of the switch and the
          // while loop reads the next tag.
          case 34: {
            final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            // This local count shadows the public field count inside the block; the field is not
            // touched here.
            final int count = (this.labels == null) ? 0 : this.labels.length;
            final String[] values = new String[arrayLength + count];
            if (count != 0) {
              System.arraycopy(this.labels, 0, values, 0, count);
            }
            for (int index = count; index < values.length - 1; index++) {
              values[index] = input.readString();
              input.readTag();
            }
            // values.length - 1 is where the loop stopped, so the last string of the run fills the
            // last slot.
            values[values.length - 1] = input.readString();
            this.labels = values;
          }
        }
      }
    }

    /**
     * Same as parseFrom on a stream in the other classes, under a different name.
     */
    public static TimeWindow readFrom(CodedInputByteBufferNano input) throws IOException {
      return new TimeWindow().mergeFrom(input);
    }

    public static TimeWindow parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      // Resolves to MessageNano's static two-argument mergeFrom, since the instance mergeFrom
      // takes one argument.
      return mergeFrom(new TimeWindow(), data);
    }
  }

  /**
   * header (1) optional by null, status (2) with bit 0x1, name, host, path and agent (3 to 6)
   * always written, events (7) repeated ListItem, detail (8) with bit 0x2, note (9) with bit 0x4.
   */
  final class RequestRecord extends MessageNano {
    private static volatile RequestRecord[] _emptyArray;
    private int bitField;
    public ConfigMessage header;
    private int status;
    public String name;
    public String host;
    public String path;
    public String agent;
    public ListItem[] events;
    private String detail;
    private String note;

    public static RequestRecord[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if ((_emptyArray == null)) {
            _emptyArray = new RequestRecord[0];
          }
        }
      }
      return _emptyArray;
    }

    public RequestRecord() {
      clear();
    }

    public RequestRecord clear() {
      bitField = 0;
      this.header = null;
      this.status = 0;
      this.name = "";
      this.host = "";
      this.path = "";
      this.agent = "";
      // ListItem.lazyArray forwards to ListItem.emptyArray, so events starts as that shared empty
      // array.
      this.events = ListItem.lazyArray();
      this.detail = "";
      this.note = "";
      cachedSize = -1;
      return this;
    }

    public RequestRecord clearStatus() {
      this.status = 0;
      bitField = (bitField & ~0x00000001);
      return this;
    }

    public RequestRecord clearDetail() {
      this.detail = "";
      bitField = (bitField & ~0x00000002);
      return this;
    }

    public RequestRecord clearNote() {
      this.note = "";
      bitField = (bitField & ~0x00000004);
      return this;
    }

    public int getStatus() {
      return this.status;
    }

    public RequestRecord setStatus(int value) {
      this.status = value;
      bitField |= 0x00000001;
      return this;
    }

    public String getDetail() {
      return this.detail;
    }

    public RequestRecord setDetail(String value) {
      // requireNonNull's return value is not used; the call only throws for null before detail is
      // assigned.
      Objects.requireNonNull(value);
      this.detail = value;
      bitField |= 0x00000002;
      return this;
    }

    public String getNote() {
      return this.note;
    }

    public boolean hasStatus() {
      return ((bitField & 0x00000001) != 0);
    }

    public boolean hasDetail() {
      return ((bitField & 0x00000002) != 0);
    }

    public boolean hasNote() {
      return ((bitField & 0x00000004) != 0);
    }

    public RequestRecord setNote(String value) {
      Objects.requireNonNull(value);
      this.note = value;
      bitField |= 0x00000004;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.writeMessage(1, this.header);
      }
      // status is written only with its bit set, even when its value is 0.
      if (((bitField & 0x00000001) != 0)) {
        output.writeInt32(2, this.status);
      }
      // The four strings are written unconditionally and must all be non-null.
      output.writeString(3, this.name);
      output.writeString(4, this.host);
      output.writeString(5, this.path);
      output.writeString(6, this.agent);
      // Null events are skipped, so the wire may hold fewer entries than the array has slots.
      if (this.events != null && this.events.length > 0) {
        for (int i = 0; i < this.events.length; i++) {
          ListItem element = this.events[i];
          if (element != null) {
            output.writeMessage(7, element);
          }
        }
      }
      if (((bitField & 0x00000002) != 0)) {
        output.writeString(8, this.detail);
      }
      if (((bitField & 0x00000004) != 0)) {
        output.writeString(9, this.note);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
      }
      // Mirrors writeTo exactly: the bit-guarded and null-guarded fields are counted under the
      // same tests.
      if (((bitField & 0x00000001) != 0)) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.status);
      }
      size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      size += CodedOutputByteBufferNano.computeStringSize(4, this.host);
      size += CodedOutputByteBufferNano.computeStringSize(5, this.path);
      size += CodedOutputByteBufferNano.computeStringSize(6, this.agent);
      if (this.events != null && this.events.length > 0) {
        for (int i = 0; i < this.events.length; i++) {
          ListItem element = this.events[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, element);
          }
        }
      }
      if (((bitField & 0x00000002) != 0)) {
        size += CodedOutputByteBufferNano.computeStringSize(8, this.detail);
      }
      if (((bitField & 0x00000004) != 0)) {
        size += CodedOutputByteBufferNano.computeStringSize(9, this.note);
      }
      return size;
    }

    @Override
    public RequestRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 10: {
            // A repeated header field merges into the existing ConfigMessage instead of replacing it.
            if (this.header == null) {
              // Created once; later tag-10 occurrences merge into this object.
              this.header = new ConfigMessage();
            }
            input.readMessage(this.header);
            break;
          }
          case 16: {
            int value = input.readInt32();
            // Accepts 0 to 6; the empty default drops anything else without touching status or its
            // bit.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6: {
                this.status = value;
                bitField |= 0x00000001;
                break;
              }
              default: {
              }
            }
            break;
          }
          case 26: {
            this.name = input.readString();
            break;
          }
          case 34: {
            this.host = input.readString();
            break;
          }
          case 42: {
            this.path = input.readString();
            break;
          }
          case 50: {
            this.agent = input.readString();
            break;
          }
          case 58: {
            // With events holding 2 and a run of 1, items has length 3; the loop does not run and
            // only index 2 is read.
            final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
            final int count = (this.events == null) ? 0 : this.events.length;
            final ListItem[] items = new ListItem[arrayLength + count];
            if (count != 0) {
              System.arraycopy(this.events, 0, items, 0, count);
            }
            for (int index = count; index < items.length - 1; index++) {
              items[index] = new ListItem();
              input.readMessage(items[index]);
              input.readTag();
            }
            // items.length - 1 is the index where the loop stopped, so the last element lands at
            // the end.
            items[items.length - 1] = new ListItem();
            input.readMessage(items[items.length - 1]);
            this.events = items;
            break;
          }
          case 66: {
            // Tag 66 is field 8; reading sets bit 0x2 so the value is written back even if empty.
            this.detail = input.readString();
            bitField |= 0x00000002;
            break;
          }
          case 74: {
            this.note = input.readString();
            bitField |= 0x00000004;
            break;
          }
        }
      }
    }

    public static RequestRecord readFrom(CodedInputByteBufferNano input) throws IOException {
      return new RequestRecord().mergeFrom(input);
    }

    public static RequestRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new RequestRecord(), data);
    }
  }

  /**
   * One optional int at field 1 with bit 0x1. mode defaults to 1, and mergeFrom keeps only 1 or 2.
   */
  final class ModeSetting extends MessageNano {
    private static volatile ModeSetting[] _emptyArray;
    private int bitField;
    private int mode;

    public static ModeSetting[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if ((_emptyArray == null)) {
            _emptyArray = new ModeSetting[0];
          }
        }
      }
      return _emptyArray;
    }

    public ModeSetting() {
      clear();
    }

    public ModeSetting clear() {
      bitField = 0;
      // Default 1, yet nothing is written until the bit is set.
      this.mode = 1;
      cachedSize = -1;
      return this;
    }

    public ModeSetting clearMode() {
      this.mode = 1;
      bitField = (bitField & ~0x00000001);
      return this;
    }

    public int getMode() {
      return this.mode;
    }

    /**
     * No range check; setMode(5) is written but a reading ModeSetting would drop it.
     */
    public ModeSetting setMode(int value) {
      this.mode = value;
      bitField |= 0x00000001;
      return this;
    }

    public boolean hasMode() {
      return ((bitField & 0x00000001) != 0);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only the bit decides whether field 1 is written; a cleared ModeSetting contributes no
      // bytes of its own.
      if (((bitField & 0x00000001) != 0)) {
        output.writeInt32(1, this.mode);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      if (((bitField & 0x00000001) != 0)) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
      }
      return size;
    }

    @Override
    public ModeSetting mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            // Tag 8 is field 1 varint. A value of 3 is read and ignored; as the last case needs no
            // break, control leaves both switches and the loop continues.
            final int value = input.readInt32();
            switch (value) {
              case 1:
              case 2: {
                this.mode = value;
                bitField |= 0x00000001;
                break;
              }
            }
          }
        }
      }
    }

    public static ModeSetting readFrom(CodedInputByteBufferNano input) throws IOException {
      return new ModeSetting().mergeFrom(input);
    }

    public static ModeSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new ModeSetting(), data);
    }
  }

  /**
   * Only an optional ConfigMessage header at field 1; null means absent.
   */
  final class HeaderOnly extends MessageNano {
    private static volatile HeaderOnly[] _emptyArray;
    public ConfigMessage header;

    public static HeaderOnly[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if ((_emptyArray == null)) {
            _emptyArray = new HeaderOnly[0];
          }
        }
      }
      return _emptyArray;
    }

    public HeaderOnly() {
      clear();
    }

    public HeaderOnly clear() {
      this.header = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.writeMessage(1, this.header);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      // Adds tag, length varint and the nested ConfigMessage size when header is present.
      if (this.header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
      }
      return size;
    }

    @Override
    public HeaderOnly mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 10: {
            // A repeated header field merges into the existing ConfigMessage.
            if (this.header == null) {
              this.header = new ConfigMessage();
            }
            input.readMessage(this.header);
            break;
          }
        }
      }
    }

    public static HeaderOnly readFrom(CodedInputByteBufferNano input) throws IOException {
      return new HeaderOnly().mergeFrom(input);
    }

    public static HeaderOnly parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new HeaderOnly(), data);
    }
  }

  /**
   * kind (1) is always written, target (2) is a Detail4 message declared elsewhere and optional by
   * null, and label (3) has bit 0x1.
   */
  final class LinkEntry extends MessageNano {
    private static volatile LinkEntry[] _emptyArray;
    private int bitField;
    public int kind;
    public Detail4 target;
    private String label;

    public static LinkEntry[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if ((_emptyArray == null)) {
            _emptyArray = new LinkEntry[0];
          }
        }
      }
      return _emptyArray;
    }

    public LinkEntry() {
      clear();
    }

    public LinkEntry clear() {
      bitField = 0;
      this.kind = 0;
      this.target = null;
      this.label = "";
      cachedSize = -1;
      return this;
    }

    public LinkEntry clearLabel() {
      this.label = "";
      bitField = (bitField & ~0x00000001);
      return this;
    }

    public String getLabel() {
      return this.label;
    }

    public LinkEntry setLabel(String value) {
      // Null is rejected before label or the bit changes.
      Objects.requireNonNull(value);
      this.label = value;
      bitField |= 0x00000001;
      return this;
    }

    public boolean hasLabel() {
      return ((bitField & 0x00000001) != 0);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // kind is written unconditionally; kind 0 costs 2 bytes.
      output.writeInt32(1, this.kind);
      if (this.target != null) {
        output.writeMessage(2, this.target);
      }
      if (((bitField & 0x00000001) != 0)) {
        output.writeString(3, this.label);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
      if (this.target != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.target);
      }
      if (((bitField & 0x00000001) != 0)) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
      }
      return size;
    }

    @Override
    public LinkEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            this.kind = input.readInt32();
            break;
          }
          case 18: {
            if (this.target == null) {
              // Detail4 is constructed once and merged with readMessage, like the ConfigMessage
              // fields elsewhere.
              this.target = new Detail4();
            }
            input.readMessage(this.target);
            break;
          }
          case 26: {
            // Tag 26 is field 3; reading it sets bit 0x1.
            this.label = input.readString();
            bitField |= 0x00000001;
            break;
          }
        }
      }
    }

    public static LinkEntry readFrom(CodedInputByteBufferNano input) throws IOException {
      return new LinkEntry().mergeFrom(input);
    }

    public static LinkEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new LinkEntry(), data);
    }
  }

  /**
   * header (1) is optional by null; level (2), title (3) and body (4) are always written.
   * mergeFrom keeps level only for 0 to 6, while the public field takes anything.
   */
  final class Notice extends MessageNano {
    private static volatile Notice[] _emptyArray;
    public ConfigMessage header;
    public int level;
    public String title;
    public String body;

    public static Notice[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if ((_emptyArray == null)) {
            _emptyArray = new Notice[0];
          }
        }
      }
      return _emptyArray;
    }

    public Notice() {
      clear();
    }

    public Notice clear() {
      this.header = null;
      this.level = 0;
      this.title = "";
      this.body = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.writeMessage(1, this.header);
      }
      // level goes out unconditionally; a cleared Notice costs 2 + 2 + 2 = 6 bytes for fields 2 to
      // 4.
      output.writeInt32(2, this.level);
      output.writeString(3, this.title);
      output.writeString(4, this.body);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
      }
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.level);
      size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
      size += CodedOutputByteBufferNano.computeStringSize(4, this.body);
      return size;
    }

    @Override
    public Notice mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 10: {
            if (this.header == null) {
              this.header = new ConfigMessage();
            }
            input.readMessage(this.header);
            break;
          }
          case 16: {
            int value = input.readInt32();
            // Values outside 0 to 6 are dropped and level keeps its previous value.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6: {
                this.level = value;
                break;
              }
              default: {
              }
            }
            break;
          }
          case 26: {
            this.title = input.readString();
            break;
          }
          case 34: {
            this.body = input.readString();
            break;
          }
        }
      }
    }

    public static Notice readFrom(CodedInputByteBufferNano input) throws IOException {
      return new Notice().mergeFrom(input);
    }

    public static Notice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Notice(), data);
    }
  }

  /**
   * A single int32 code at field 1, always written.
   */
  final class StatusCode extends MessageNano {
    private static volatile StatusCode[] _emptyArray;
    public int code;

    public static StatusCode[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if ((_emptyArray == null)) {
            _emptyArray = new StatusCode[0];
          }
        }
      }
      return _emptyArray;
    }

    public StatusCode() {
      clear();
    }

    public StatusCode clear() {
      this.code = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, this.code);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
      return size;
    }

    @Override
    public StatusCode mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            // Tag 8 overwrites code; the last occurrence wins.
            this.code = input.readInt32();
            break;
          }
        }
      }
    }

    public static StatusCode readFrom(CodedInputByteBufferNano input) throws IOException {
      return new StatusCode().mergeFrom(input);
    }

    public static StatusCode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new StatusCode(), data);
    }
  }

  /**
   * payload (1) is optional by null, summary (2) is always written, and tag (3) has bit 0x1.
   */
  final class Annotation extends MessageNano {
    private static volatile Annotation[] _emptyArray;
    private int bitField;
    public ConfigMessage payload;
    public String summary;
    private String tag;

    public static Annotation[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if ((_emptyArray == null)) {
            _emptyArray = new Annotation[0];
          }
        }
      }
      return _emptyArray;
    }

    public Annotation() {
      clear();
    }

    public Annotation clear() {
      bitField = 0;
      this.payload = null;
      this.summary = "";
      this.tag = "";
      cachedSize = -1;
      return this;
    }

    public Annotation clearTag() {
      this.tag = "";
      bitField = (bitField & ~0x00000001);
      return this;
    }

    public String getTag() {
      return this.tag;
    }

    public Annotation setTag(String value) {
      Objects.requireNonNull(value);
      this.tag = value;
      bitField |= 0x00000001;
      return this;
    }

    public boolean hasTag() {
      return ((bitField & 0x00000001) != 0);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payload != null) {
        output.writeMessage(1, this.payload);
      }
      // summary is unconditional and must be non-null; clear sets "".
      output.writeString(2, this.summary);
      if (((bitField & 0x00000001) != 0)) {
        output.writeString(3, this.tag);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
      }
      size += CodedOutputByteBufferNano.computeStringSize(2, this.summary);
      if (((bitField & 0x00000001) != 0)) {
        size += CodedOutputByteBufferNano.computeStringSize(3, this.tag);
      }
      return size;
    }

    @Override
    public Annotation mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // The local tag shadows the field tag inside mergeFrom, which is why case 26 writes
        // this.tag.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 10: {
            if (this.payload == null) {
              this.payload = new ConfigMessage();
            }
            input.readMessage(this.payload);
            break;
          }
          case 18: {
            this.summary = input.readString();
            break;
          }
          case 26: {
            // this.tag is the string field; reading it sets bit 0x1.
            this.tag = input.readString();
            bitField |= 0x00000001;
            break;
          }
        }
      }
    }

    public static Annotation readFrom(CodedInputByteBufferNano input) throws IOException {
      return new Annotation().mergeFrom(input);
    }

    public static Annotation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Annotation(), data);
    }
  }

  /**
   * A single int32 value at field 1; this is the Priority nested here, not the
   * ProtoMessages.Priority used by Record.
   */
  final class Priority extends MessageNano {
    private static volatile Priority[] _emptyArray;
    public int value;

    public static Priority[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if ((_emptyArray == null)) {
            _emptyArray = new Priority[0];
          }
        }
      }
      return _emptyArray;
    }

    public Priority() {
      clear();
    }

    public Priority clear() {
      this.value = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, this.value);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      // Always counted; value 0 costs 2 bytes.
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.value);
      return size;
    }

    @Override
    public Priority mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormatNano.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            this.value = input.readInt32();
            break;
          }
        }
      }
    }

    public static Priority readFrom(CodedInputByteBufferNano input) throws IOException {
      return new Priority().mergeFrom(input);
    }

    public static Priority parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Priority(), data);
    }
  }

    /** Message with a single nested {@link ConfigMessage} field. */
    final class ObjectHolder extends MessageNano {
        private static volatile ObjectHolder[] cachedEmpty;

        public ConfigMessage child;

        public ObjectHolder() {
            // Defaults come from reset, which does what clear does in the other classes.
            reset();
        }

        /**
         * Double-checked so the lock is taken only until the array exists. Every message type here
         * locks on the same InternalNano.LAZY_INIT_LOCK.
         */
        public static ObjectHolder[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new ObjectHolder[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static ObjectHolder parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ObjectHolder().mergeFrom(input);
        }

        /**
         * Named parseFromBytes rather than being an overload of parseFrom.
         */
        public static ObjectHolder parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ObjectHolder(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.child != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.child);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.child != null) {
                output.writeMessage(1, this.child);
            }
            super.writeTo(output);
        }

        /**
         * Drops the child reference and marks the size as not computed.
         */
        public ObjectHolder reset() {
            this.child = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ObjectHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Any tag other than 0 or 10 is skipped; continue returns to the top to read the
                // next tag.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                if (this.child == null) {
                    this.child = new ConfigMessage();
                }
                // Tag 10 reaches here: child is created once and each occurrence is merged into
                // it.
                input.readMessage(this.child);
            }
        }
    }

    /** Nested {@link ConfigMessage} plus a string label. */
    final class ItemWithChild extends MessageNano {
        private static volatile ItemWithChild[] cachedEmpty;

        public ConfigMessage child;
        public String label;

        public ItemWithChild() {
            reset();
        }

        public static ItemWithChild[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new ItemWithChild[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static ItemWithChild parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItemWithChild().mergeFrom(input);
        }

        public static ItemWithChild parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemWithChild(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.child != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.child);
            }
            // label is always counted: for "abc" that is 1 tag byte, 1 length byte and 3 bytes, 5
            // in all.
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.child != null) {
                output.writeMessage(1, this.child);
            }
            output.writeString(2, this.label);
            super.writeTo(output);
        }

        public ItemWithChild reset() {
            this.child = null;
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ItemWithChild mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 drops to the merge below, tag 18 reads label, and anything else is
                // skipped.
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    this.label = input.readString();
                    continue;
                }
                if (this.child == null) {
                    this.child = new ConfigMessage();
                }
                input.readMessage(this.child);
            }
        }
    }

    /** Nested {@link ConfigMessage}, two strings, two flags and a repeated list of {@link ListItem}. */
    final class NamedItemList extends MessageNano {
        private static volatile NamedItemList[] cachedEmpty;

        public String name;
        public String title;
        public ConfigMessage child;
        public boolean enabled;
        public boolean visible;
        public ListItem[] items;

        public NamedItemList() {
            reset();
        }

        public static NamedItemList[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new NamedItemList[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static NamedItemList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NamedItemList().mergeFrom(input);
        }

        public static NamedItemList parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NamedItemList(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.child != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.child);
            }
            // For a cleared message these four unconditional fields cost 2 bytes each: 8 in all.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name)
                    + CodedOutputByteBufferNano.computeStringSize(3, this.title)
                    + CodedOutputByteBufferNano.computeBoolSize(4, this.enabled)
                    + CodedOutputByteBufferNano.computeBoolSize(5, this.visible);
            // Each non-null ListItem adds its tag, length varint and own size under field 6.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    ListItem item = this.items[i];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, item);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.child != null) {
                output.writeMessage(1, this.child);
            }
            output.writeString(2, this.name);
            output.writeString(3, this.title);
            output.writeBool(4, this.enabled);
            output.writeBool(5, this.visible);
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    ListItem item = this.items[i];
                    if (item != null) {
                        output.writeMessage(6, item);
                    }
                }
            }
            super.writeTo(output);
        }

        public NamedItemList reset() {
            this.child = null;
            this.name = "";
            this.title = "";
            this.enabled = false;
            this.visible = false;
            // items gets ListItem's shared empty array, never null.
            this.items = ListItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public NamedItemList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // The nested ifs test tags 10, 18, 26, 32, 40 and 50 in turn, fields 1 to 6 with
                // wire types 2, 2, 2, 0, 0 and 2; each else branch holds that field's read.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 32) {
                                if (tag != 40) {
                                    if (tag != 50) {
                                        // When this returns true, control falls to the end of the
                                        // if chain and the loop reads the next tag.
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        // With items holding 1 and a run of 3, newLen is 4;
                                        // indexes 1 and 2 are read with a following readTag, index
                                        // 3 is read last.
                                        int fieldLen = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                                        int curLen = this.items == null ? 0 : this.items.length;
                                        int newLen = curLen + fieldLen;
                                        ListItem[] newArr = new ListItem[newLen];
                                        if (curLen != 0) {
                                            System.arraycopy(this.items, 0, newArr, 0, curLen);
                                        }
                                        int i = curLen;
                                        for (; i < newLen - 1; i++) {
                                            newArr[i] = new ListItem();
                                            input.readMessage(newArr[i]);
                                            input.readTag();
                                        }
                                        newArr[i] = new ListItem();
                                        input.readMessage(newArr[i]);
                                        this.items = newArr;
                                    }
                                } else {
                                    // Tag 40 is field 5 varint; any nonzero value reads as true.
                                    this.visible = input.readBool();
                                }
                            } else {
                                this.enabled = input.readBool();
                            }
                        } else {
                            this.title = input.readString();
                        }
                    } else {
                        this.name = input.readString();
                    }
                } else {
                    if (this.child == null) {
                        this.child = new ConfigMessage();
                    }
                    input.readMessage(this.child);
                }
            }
        }
    }

    /** Single int field. */
    final class CountMessage extends MessageNano {
        private static volatile CountMessage[] cachedEmpty;

        public int count;

        public CountMessage() {
            reset();
        }

        public static CountMessage[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new CountMessage[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static CountMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CountMessage().mergeFrom(input);
        }

        public static CountMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CountMessage(), data);
        }

        @Override
        public int computeSerializedSize() {
            // count goes through computeInt32Size and writeInt32 with no check for 0, unlike child, so it is present on
            // every write.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.count);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // count goes out even when 0, as 2 bytes.
            output.writeInt32(1, this.count);
            super.writeTo(output);
        }

        public CountMessage reset() {
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public CountMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                // Tag 8 reaches here and overwrites count.
                this.count = input.readInt32();
            }
        }
    }

    /** Nested {@link ConfigMessage} plus a string label. */
    final class TaggedItem extends MessageNano {
        private static volatile TaggedItem[] cachedEmpty;

        public ConfigMessage child;
        public String label;

        public TaggedItem() {
            reset();
        }

        public static TaggedItem[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new TaggedItem[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static TaggedItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TaggedItem().mergeFrom(input);
        }

        public static TaggedItem parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TaggedItem(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.child != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.child);
            }
            // label is counted unconditionally; an empty label costs 2 bytes.
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.child != null) {
                output.writeMessage(1, this.child);
            }
            output.writeString(2, this.label);
            super.writeTo(output);
        }

        public TaggedItem reset() {
            this.child = null;
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public TaggedItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 merges child, tag 18 reads label, others are skipped.
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    this.label = input.readString();
                    continue;
                }
                if (this.child == null) {
                    this.child = new ConfigMessage();
                }
                input.readMessage(this.child);
            }
        }
    }

    /** Single int field. */
    final class IndexMessage extends MessageNano {
        private static volatile IndexMessage[] cachedEmpty;

        public int index;

        public IndexMessage() {
            reset();
        }

        public static IndexMessage[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new IndexMessage[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static IndexMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new IndexMessage().mergeFrom(input);
        }

        public static IndexMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IndexMessage(), data);
        }

        @Override
        public int computeSerializedSize() {
            // Always counted; index 0 costs 2 bytes.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.index);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.index);
            super.writeTo(output);
        }

        public IndexMessage reset() {
            this.index = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public IndexMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                // Tag 8 overwrites index; the last occurrence wins.
                this.index = input.readInt32();
            }
        }
    }

    /** Single int field. */
    final class SizeMessage extends MessageNano {
        private static volatile SizeMessage[] cachedEmpty;

        public int size;

        public SizeMessage() {
            reset();
        }

        public static SizeMessage[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new SizeMessage[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static SizeMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SizeMessage().mergeFrom(input);
        }

        public static SizeMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SizeMessage(), data);
        }

        @Override
        public int computeSerializedSize() {
            // this.size is the public int field; there is no local of that name in this method.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.size);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.size);
            super.writeTo(output);
        }

        public SizeMessage reset() {
            this.size = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public SizeMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                // Tag 8 overwrites size.
                this.size = input.readInt32();
            }
        }
    }

    /** Nested {@link ConfigMessage} plus a string label. */
    final class NamedChildItem extends MessageNano {
        private static volatile NamedChildItem[] cachedEmpty;

        public ConfigMessage child;
        public String label;

        public NamedChildItem() {
            reset();
        }

        public static NamedChildItem[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new NamedChildItem[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static NamedChildItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NamedChildItem().mergeFrom(input);
        }

        public static NamedChildItem parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NamedChildItem(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.child != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.child);
            }
            // label is counted unconditionally and must be non-null.
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.child != null) {
                output.writeMessage(1, this.child);
            }
            output.writeString(2, this.label);
            super.writeTo(output);
        }

        public NamedChildItem reset() {
            this.child = null;
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public NamedChildItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 merges child, tag 18 reads label, others are skipped.
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    this.label = input.readString();
                    continue;
                }
                if (this.child == null) {
                    this.child = new ConfigMessage();
                }
                input.readMessage(this.child);
            }
        }
    }

    /** Int count plus an optional long duration whose presence is tracked in a bit field. */
    final class OffsetMessage extends MessageNano {
        private static volatile OffsetMessage[] cachedEmpty;

        private int presenceBits;
        private long duration;
        public int count;

        public OffsetMessage() {
            reset();
        }

        public static OffsetMessage[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new OffsetMessage[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static OffsetMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new OffsetMessage().mergeFrom(input);
        }

        public static OffsetMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new OffsetMessage(), data);
        }

        @Override
        public int computeSerializedSize() {
            // count is always counted; duration only when bit 1 is set. With count 0 and duration
            // 5 set, 2 + 2 = 4 bytes.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.count);
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.duration);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.count);
            if ((this.presenceBits & 1) != 0) {
                output.writeInt64(2, this.duration);
            }
            super.writeTo(output);
        }

        public OffsetMessage reset() {
            // presenceBits goes to 0 first, so hasDuration is false after reset.
            this.presenceBits = 0;
            this.count = 0;
            this.duration = 0L;
            this.cachedSize = -1;
            return this;
        }

        public OffsetMessage clearDuration() {
            this.duration = 0L;
            // -2 is ~1 in two's complement, every bit set except bit 0, so this clears only bit 1.
            this.presenceBits &= -2;
            return this;
        }

        public long getDuration() {
            return this.duration;
        }

        public boolean hasDuration() {
            return (this.presenceBits & 1) != 0;
        }

        /**
         * Any long is taken; the bit makes field 2 appear even for 0.
         */
        public OffsetMessage setDuration(long value) {
            this.duration = value;
            this.presenceBits |= 1;
            return this;
        }

        @Override
        public OffsetMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 reads count at the bottom, tag 16 reads duration and sets its bit, others
                // are skipped.
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    this.duration = input.readInt64();
                    this.presenceBits |= 1;
                    continue;
                }
                this.count = input.readInt32();
            }
        }
    }

    /** Int count plus an optional long duration whose presence is tracked in a bit field. */
    final class DurationMessage extends MessageNano {
        private static volatile DurationMessage[] cachedEmpty;

        private int presenceBits;
        private long duration;
        public int count;

        public DurationMessage() {
            reset();
        }

        public static DurationMessage[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new DurationMessage[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static DurationMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DurationMessage().mergeFrom(input);
        }

        public static DurationMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DurationMessage(), data);
        }

        @Override
        public int computeSerializedSize() {
            // Same sizing as OffsetMessage: count unconditional, duration behind bit 1.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.count);
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.duration);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.count);
            if ((this.presenceBits & 1) != 0) {
                output.writeInt64(2, this.duration);
            }
            super.writeTo(output);
        }

        public DurationMessage reset() {
            this.presenceBits = 0;
            this.count = 0;
            this.duration = 0L;
            this.cachedSize = -1;
            return this;
        }

        public DurationMessage clearDuration() {
            this.duration = 0L;
            // -2 masks off only the lowest bit, the one for duration.
            this.presenceBits &= -2;
            return this;
        }

        public long getDuration() {
            return this.duration;
        }

        public boolean hasDuration() {
            return (this.presenceBits & 1) != 0;
        }

        public DurationMessage setDuration(long value) {
            this.duration = value;
            this.presenceBits |= 1;
            return this;
        }

        @Override
        public DurationMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    // Tag 16 is field 2 varint; reading it sets bit 1 so a received 0 is written
                    // back.
                    this.duration = input.readInt64();
                    this.presenceBits |= 1;
                    continue;
                }
                this.count = input.readInt32();
            }
        }
    }

    /** Same field layout as {@link NamedItemList}. */
    final class NamedItemListV2 extends MessageNano {
        private static volatile NamedItemListV2[] cachedEmpty;

        public String name;
        public String title;
        public ConfigMessage child;
        public boolean enabled;
        public boolean visible;
        public ListItem[] items;

        public NamedItemListV2() {
            reset();
        }

        public static NamedItemListV2[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new NamedItemListV2[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static NamedItemListV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NamedItemListV2().mergeFrom(input);
        }

        public static NamedItemListV2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NamedItemListV2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.child != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.child);
            }
            // A cleared message adds 8 bytes here, 2 for each of the two strings and two bools.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name)
                    + CodedOutputByteBufferNano.computeStringSize(3, this.title)
                    + CodedOutputByteBufferNano.computeBoolSize(4, this.enabled)
                    + CodedOutputByteBufferNano.computeBoolSize(5, this.visible);
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    ListItem item = this.items[i];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, item);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.child != null) {
                output.writeMessage(1, this.child);
            }
            output.writeString(2, this.name);
            output.writeString(3, this.title);
            output.writeBool(4, this.enabled);
            output.writeBool(5, this.visible);
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    ListItem item = this.items[i];
                    if (item != null) {
                        output.writeMessage(6, item);
                    }
                }
            }
            super.writeTo(output);
        }

        public NamedItemListV2 reset() {
            this.child = null;
            this.name = "";
            this.title = "";
            this.enabled = false;
            this.visible = false;
            this.items = ListItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public NamedItemListV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 32) {
                                if (tag != 40) {
                                    if (tag != 50) {
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        // Tag 50 is field 6. With items empty and a run of 1,
                                        // newLen is 1 and only the final read runs.
                                        int fieldLen = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                                        int curLen = this.items == null ? 0 : this.items.length;
                                        int newLen = curLen + fieldLen;
                                        ListItem[] newArr = new ListItem[newLen];
                                        if (curLen != 0) {
                                            System.arraycopy(this.items, 0, newArr, 0, curLen);
                                        }
                                        int i = curLen;
                                        for (; i < newLen - 1; i++) {
                                            newArr[i] = new ListItem();
                                            input.readMessage(newArr[i]);
                                            input.readTag();
                                        }
                                        newArr[i] = new ListItem();
                                        input.readMessage(newArr[i]);
                                        this.items = newArr;
                                    }
                                } else {
                                    // Tag 40 is field 5; tag 32 below is field 4.
                                    this.visible = input.readBool();
                                }
                            } else {
                                this.enabled = input.readBool();
                            }
                        } else {
                            this.title = input.readString();
                        }
                    } else {
                        this.name = input.readString();
                    }
                } else {
                    if (this.child == null) {
                        this.child = new ConfigMessage();
                    }
                    input.readMessage(this.child);
                }
            }
        }
    }
    /**
     * Nano message with one optional nested ConfigMessage (field 1), five strings (2 to 6), two bools
     * (7, 8) and a repeated ListItem (field 9); writeTo and getSerializedSize must list the same
     * fields under the same conditions.
     */
    final class ServiceInfo2 extends MessageNano {
        private static volatile ServiceInfo2[] cachedEmpty;
        public ConfigMessage origin;
        public ListItem[] items;

        public String name;

        public String version;

        public String host;

        public String region;

        public String zone;

        public boolean secure;

        public boolean cached;

        public ServiceInfo2() {
                
                clear();
            }

        public static ServiceInfo2[] emptyArray() {
                    if (cachedEmpty == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (cachedEmpty == null) {
                                cachedEmpty = new ServiceInfo2[0];
                            }
                        }
                    }
                    return cachedEmpty;
                }

        public static ServiceInfo2 parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new ServiceInfo2().mergeFrom(input);
        }

        public static ServiceInfo2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException{
            return MessageNano.mergeFrom(new ServiceInfo2(), data);
        }

        public ServiceInfo2 clear() {
            
            // Every field returns to its default and items to the shared empty ListItem array.
            origin = null;
            name = "";
            version = "";
            host = "";
            region = "";
            zone = "";
            secure = false;
            cached = false;
            items = ListItem.emptyArray();
            
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
            if (origin != null) {
                output.writeMessage(1, origin);
            }
            // The five strings are written unconditionally and must be non-null.
            output.writeString(2, name);
            output.writeString(3, version);
            output.writeString(4, host);
            output.writeString(5, region);
            output.writeString(6, zone);
            output.writeBool(7, secure);
            output.writeBool(8, cached);
            // Null ListItem slots are skipped.
            if (items != null && items.length > 0) {
                for (int j = 0; j < items.length; ++j) {
                    ListItem item = items[j];
                    if (item != null) {
                        output.writeMessage(9, item);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, origin);
            }
            // With origin null and items empty, a cleared ServiceInfo2 is 5 × 2 + 2 × 2 = 14
            // bytes.
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
            size += CodedOutputByteBufferNano.computeStringSize(3, version);
            size += CodedOutputByteBufferNano.computeStringSize(4, host);
            size += CodedOutputByteBufferNano.computeStringSize(5, region);
            size += CodedOutputByteBufferNano.computeStringSize(6, zone);
            
            size += CodedOutputByteBufferNano.computeBoolSize(7, secure);
            size += CodedOutputByteBufferNano.computeBoolSize(8, cached);
            
            if (items != null && items.length > 0) {
                for (int j = 0; j < items.length; ++j) {
                    ListItem item = items[j];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, item);
                    }
                }
            }
            return size;
        }

        @Override
        public ServiceInfo2 mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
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
                    // A repeated field 1 merges into the existing ConfigMessage instead of replacing
                    // it, so later values overlay earlier ones.
                    case 10: {
                        if (origin == null) {
                            origin = new ConfigMessage();
                        }
                        input.readMessage(origin);
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        version = input.readString();
                        break;
                    }
                    case 34: {
                        host = input.readString();
                        break;
                    }
                    case 42: {
                        region = input.readString();
                        break;
                    }
                    case 50: {
                        zone = input.readString();
                        break;
                    }
                    case 56: {
                        // Tag 56 is field 7 varint; tag 64 below is field 8.
                        secure = input.readBool();
                        break;
                    }
                    case 64: {
                        cached = input.readBool();
                        break;
                    }
                    case 74: {
                        // Tag 74 is field 9. With items holding 2 and a run of 2, the new array
                        // has length 4; index 2 is read with a following readTag and index 3 last.
                        int arrayLength
                                = WireFormatNano.getRepeatedFieldArrayLength(input,74);
                        int i = items == null ? 0 : items.length;
                        ListItem[] newArray
                                = new ListItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new ListItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new ListItem();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * kind (1) is always written; size (2) and timestamp (3) are int64 with bits 0x1 and 0x2 in
     * has_bit0; tags (4) are repeated strings. The private fields are declared at the end of the
     * class, which Java allows.
     */
    final class RecordStats extends MessageNano {
        private static volatile RecordStats[] cachedEmpty;
        public int kind;

        public String[] tags;

        public RecordStats() {
                
                clear();
            }

        public static RecordStats[] emptyArray() {
                    if (cachedEmpty == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (cachedEmpty == null) {
                                cachedEmpty = new RecordStats[0];
                            }
                        }
                    }
                    return cachedEmpty;
                }

        public static RecordStats parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new RecordStats().mergeFrom(input);
        }

        public static RecordStats parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException{
            return MessageNano.mergeFrom(new RecordStats(), data);
        }

        public RecordStats clear() {
            
            // has_bit0 goes to 0 first, so hasSize and hasTimestamp are false after clear.
            has_bit0 = 0;
            kind = 0;
            size = 0L;
            timestamp = 0L;
            tags = WireFormatNano.EMPTY_STRING_ARRAY;
            
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
            output.writeInt32(1, kind);
            if ((has_bit0 & 0x00000001) != 0) {
                // Here size is the long field; the loop below declares its own size.
                output.writeInt64(2, size);
            }
            if ((has_bit0 & 0x00000002) != 0) {
                output.writeInt64(3, timestamp);
            }
            if (tags != null && tags.length > 0) {
                // The loop counter is named size and shadows the long field inside the loop only;
                // the field was already written above.
                for (int size = 0; size < tags.length; ++size) {
                    String tag = tags[size];
                    if (tag != null) {
                        output.writeString(4, tag);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if ((has_bit0 & 0x00000001) != 0) {
                // this.size is needed because the local int size shadows the long field here.
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.size);
            }
            if ((has_bit0 & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
            }
            if (tags != null && tags.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                // The counter is named size2 because size is already the running total.
                for (int size2 = 0; size2 < tags.length; ++size2) {
                    String tag = tags[size2];
                    if (tag != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(tag);
                    }
                }
                size += dataSize;
                // Tag 34 fits in one byte, so each non-null string adds one tag byte.
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public RecordStats mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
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
                    case 8: {
                        kind = input.readInt32();
                        break;
                    }
                    case 16: {
                        // mergeFrom declares no local named size, so this assigns the long field.
                        size = input.readInt64();
                        has_bit0 |= 1;
                        break;
                    }
                    case 24: {
                        timestamp = input.readInt64();
                        has_bit0 |= 2;
                        break;
                    }
                    case 34: {
                        int arrayLength
                                = WireFormatNano.getRepeatedFieldArrayLength(input,34);
                        int i = tags == null ? 0 : tags.length;
                        String[] newArray
                                = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            // readTag consumes the next tag 34 of the counted run.
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        tags = newArray;
                        break;
                    }
                }
            }
        }

        public RecordStats clearSize() {
            // Clears the bit and resets the value; both are plain assignments, so their order does
            // not matter.
            has_bit0 = (has_bit0 & ~0x00000001);
            size = 0L;
            return this;
        }

        public long getSize() {
            return this.size;
        }

        public boolean hasSize() {
            return (this.has_bit0 & 0x00000001) != 0;
        }

        /**
         * Any long is taken; bit 0x1 makes field 2 appear even for 0.
         */
        public RecordStats setSize(long size) {
            this.size = size;
            has_bit0 |= 1;
            return this;
        }

        public RecordStats clearTimestamp() {
            has_bit0 = (has_bit0 & ~0x00000002);
            timestamp = 0L;
            return this;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasTimestamp() {
            return (this.has_bit0 & 0x00000002) != 0;
        }

        public RecordStats setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            has_bit0 |= 2;
            return this;
        }

        private long size;

        private long timestamp;

        private int has_bit0;
    }

    /**
     * Message with an optional ConfigMessage (field 1), four strings (2 to 5) and an enabled flag
     * (field 6) whose presence is tracked separately from its value.
     */
    final class Endpoint extends MessageNano {
        private static volatile Endpoint[] cachedEmpty;
        public ConfigMessage location;

        public String scheme;

        public String host;

        public String path;

        public String query;

        public Endpoint() {
                
                clear();
            }

        public static Endpoint[] emptyArray() {
                    if (cachedEmpty == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (cachedEmpty == null) {
                                cachedEmpty = new Endpoint[0];
                            }
                        }
                    }
                    return cachedEmpty;
                }

        public static Endpoint parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new Endpoint().mergeFrom(input);
        }

        public static Endpoint parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException{
            return MessageNano.mergeFrom(new Endpoint(), data);
        }

        public Endpoint clear() {
            
            location = null;
            scheme = "";
            host = "";
            path = "";
            query = "";
            // enabled and its bit are reset together, so isEnabled and hasEnabled are both false
            // after clear.
            enabled = false;
            has_bit0 = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
            if (location != null) {
                output.writeMessage(1, location);
            }
            // The four strings go out unconditionally; a cleared Endpoint costs 8 bytes for them.
            output.writeString(2, scheme);
            output.writeString(3, host);
            output.writeString(4, path);
            output.writeString(5, query);
            // enabled is written only with its bit set, so false can be sent explicitly.
            if ((has_bit0 & 0x00000001) != 0) {
                output.writeBool(6, enabled);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, location);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, scheme);
            size += CodedOutputByteBufferNano.computeStringSize(3, host);
            size += CodedOutputByteBufferNano.computeStringSize(4, path);
            size += CodedOutputByteBufferNano.computeStringSize(5, query);
            if ((has_bit0 & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
            }
            return size;
        }

        @Override
        public Endpoint mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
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
                    case 10: {
                        if (location == null) {
                            location = new ConfigMessage();
                        }
                        input.readMessage(location);
                        break;
                    }
                    case 18: {
                        scheme = input.readString();
                        break;
                    }
                    case 26: {
                        host = input.readString();
                        break;
                    }
                    case 34: {
                        path = input.readString();
                        break;
                    }
                    case 42: {
                        query = input.readString();
                        break;
                    }
                    case 48: {
                        // Tag 48 is field 6 varint; reading it sets bit 1 so a received false is
                        // written back.
                        enabled = input.readBool();
                        has_bit0 |= 1;
                        break;
                    }
                }
            }
        }

        public Endpoint clearEnabled() {
            has_bit0 = (has_bit0 & ~0x00000001);
            enabled = false;
            return this;
        }

        /**
         * Returns the value only; hasEnabled tells whether it was set.
         */
        public boolean isEnabled() {
            return this.enabled;
        }

        public boolean hasEnabled() {
            return (this.has_bit0 & 0x00000001) != 0;
        }

        public Endpoint setEnabled(boolean enabled) {
            this.enabled = enabled;
            has_bit0 |= 1;
            return this;
        }

        private boolean enabled;

        private int has_bit0;
    }

    /**
     * Message with an optional ConfigMessage (field 1) and three strings (2 to 4) that are always
     * written, even when empty.
     */
    final class Reference2 extends MessageNano {
        private static volatile Reference2[] cachedEmpty;
        public ConfigMessage source;

        public String title;

        public String url;

        public String summary;

        public Reference2() {
                
                clear();
            }

        public static Reference2[] emptyArray() {
                    if (cachedEmpty == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (cachedEmpty == null) {
                                cachedEmpty = new Reference2[0];
                            }
                        }
                    }
                    return cachedEmpty;
                }

        public static Reference2 parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new Reference2().mergeFrom(input);
        }

        public static Reference2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException{
            return MessageNano.mergeFrom(new Reference2(), data);
        }

        public Reference2 clear() {
            
            source = null;
            title = "";
            url = "";
            summary = "";
            
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
            if (source != null) {
                output.writeMessage(1, source);
            }
            // All three strings go out even when empty; a cleared Reference2 is 6 bytes.
            output.writeString(2, title);
            output.writeString(3, url);
            output.writeString(4, summary);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (source != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, source);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
            size += CodedOutputByteBufferNano.computeStringSize(3, url);
            size += CodedOutputByteBufferNano.computeStringSize(4, summary);
            return size;
        }

        @Override
        public Reference2 mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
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
                    case 10: {
                        // Tag 10 creates source once and merges each occurrence into it.
                        if (source == null) {
                            source = new ConfigMessage();
                        }
                        input.readMessage(source);
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        break;
                    }
                    case 26: {
                        url = input.readString();
                        break;
                    }
                    case 34: {
                        summary = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same layout as RecordStats: kind (1) always, size (2) and timestamp (3) behind bits 0x1 and
     * 0x2 of has_bit0, tags (4) repeated strings.
     */
    final class CacheStats extends MessageNano {
        private static volatile CacheStats[] cachedEmpty;
        public int kind;

        public String[] tags;

        public CacheStats() {
                
                clear();
            }

        public static CacheStats[] emptyArray() {
                    if (cachedEmpty == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (cachedEmpty == null) {
                                cachedEmpty = new CacheStats[0];
                            }
                        }
                    }
                    return cachedEmpty;
                }

        public static CacheStats parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new CacheStats().mergeFrom(input);
        }

        public static CacheStats parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException{
            return MessageNano.mergeFrom(new CacheStats(), data);
        }

        public CacheStats clear() {
            
            has_bit0 = 0;
            kind = 0;
            size = 0L;
            timestamp = 0L;
            tags = WireFormatNano.EMPTY_STRING_ARRAY;
            
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
            output.writeInt32(1, kind);
            // size here is the long field; the loop below shadows it only inside its own scope.
            if ((has_bit0 & 0x00000001) != 0) {
                output.writeInt64(2, size);
            }
            if ((has_bit0 & 0x00000002) != 0) {
                output.writeInt64(3, timestamp);
            }
            if (tags != null && tags.length > 0) {
                // The loop counter size shadows the field within the loop, so each tags element is
                // read by position.
                for (int size = 0; size < tags.length; ++size) {
                    String tag = tags[size];
                    if (tag != null) {
                        output.writeString(4, tag);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if ((has_bit0 & 0x00000001) != 0) {
                // this.size picks the long field over the local int total.
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.size);
            }
            if ((has_bit0 & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
            }
            if (tags != null && tags.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int size2 = 0; size2 < tags.length; ++size2) {
                    String tag = tags[size2];
                    if (tag != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(tag);
                    }
                }
                size += dataSize;
                size += 1 * dataCount;
            }
            return size;
        }

        @Override
        public CacheStats mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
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
                    case 8: {
                        kind = input.readInt32();
                        break;
                    }
                    case 16: {
                        size = input.readInt64();
                        has_bit0 |= 1;
                        break;
                    }
                    case 24: {
                        timestamp = input.readInt64();
                        has_bit0 |= 2;
                        break;
                    }
                    case 34: {
                        int arrayLength
                                = WireFormatNano.getRepeatedFieldArrayLength(input,34);
                        // With tags holding 1 and a run of 2, newArray has length 3; index 1 is
                        // read with a following readTag and index 2 last.
                        int i = tags == null ? 0 : tags.length;
                        String[] newArray
                                = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        tags = newArray;
                        break;
                    }
                }
            }
        }

        public CacheStats clearSize() {
            // Clears bit 0x1 and zeroes size.
            has_bit0 = (has_bit0 & ~0x00000001);
            size = 0L;
            return this;
        }

        public long getSize() {
            return this.size;
        }

        public boolean hasSize() {
            return (this.has_bit0 & 0x00000001) != 0;
        }

        public CacheStats setSize(long size) {
            this.size = size;
            has_bit0 |= 1;
            return this;
        }

        public CacheStats clearTimestamp() {
            has_bit0 = (has_bit0 & ~0x00000002);
            timestamp = 0L;
            return this;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasTimestamp() {
            return (this.has_bit0 & 0x00000002) != 0;
        }

        public CacheStats setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            has_bit0 |= 2;
            return this;
        }

        private long size;

        private long timestamp;

        private int has_bit0;
    }

    /**
     * Message with an int index (field 1) and an optional Envelope page (field 2).
     */
    final class PageRequest extends MessageNano {
        private static volatile PageRequest[] cachedEmpty;
        public Envelope page;

        public PageRequest() {
                
                clear();
            }

        public static PageRequest[] emptyArray() {
                    if (cachedEmpty == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (cachedEmpty == null) {
                                cachedEmpty = new PageRequest[0];
                            }
                        }
                    }
                    return cachedEmpty;
                }

        public static PageRequest parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new PageRequest().mergeFrom(input);
        }

        public static PageRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException{
            return MessageNano.mergeFrom(new PageRequest(), data);
        }

        public PageRequest clear() {
            
            // index is declared at the end of the class; source order of fields does not affect
            // the wire order, which writeTo fixes.
            index = 0;
            page = null;
            
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
            // index goes out even when 0; page only when non-null.
            output.writeInt32(1, index);
            if (page != null) {
                output.writeMessage(2, page);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, index);
            if (page != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, page);
            }
            return size;
        }

        @Override
        public PageRequest mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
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
                    case 8: {
                        index = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2; a repeated page merges into the existing
                    // Envelope.
                    case 18: {
                        if (page == null) {
                            // Created once; later occurrences merge into the same Envelope.
                            page = new Envelope();
                        }
                        input.readMessage(page);
                        break;
                    }
                }
            }
        }

        public int index;
    }

    final class PageResponse extends MessageNano {
        private static volatile PageResponse[] cachedEmpty;
        public Envelope page;

        public PageResponse() {
                
                clear();
            }

        public static PageResponse[] emptyArray() {
                    if (cachedEmpty == null) {
                        synchronized (InternalNano.LAZY_INIT_LOCK) {
                            if (cachedEmpty == null) {
                                cachedEmpty = new PageResponse[0];
                            }
                        }
                    }
                    return cachedEmpty;
                }

        public static PageResponse parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new PageResponse().mergeFrom(input);
        }

        public static PageResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException{
            return MessageNano.mergeFrom(new PageResponse(), data);
        }

        public PageResponse clear() {
            
            // Resets index and drops page; the Envelope object itself is not cleared.
            index = 0;
            page = null;
            
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                            throws IOException {
            // Field order 1 then 2, matching computeSerializedSize.
            output.writeInt32(1, index);
            if (page != null) {
                output.writeMessage(2, page);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, index);
            if (page != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, page);
            }
            return size;
        }

        @Override
        public PageResponse mergeFrom(CodedInputByteBufferNano input)
                    throws IOException {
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
                    case 8: {
                        index = input.readInt32();
                        break;
                    }
                    case 18: {
                        // Tag 18 merges into one lazily created Envelope.
                        if (page == null) {
                            page = new Envelope();
                        }
                        input.readMessage(page);
                        break;
                    }
                }
            }
        }

        public int index;
    }

    /**
     * Plain int constants; as interface members they are implicitly public static final.
     */
    interface TagNumbers {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
    }

    interface PriorityLevels {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface ScaleModes {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
    }

    interface ErrorKinds {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
    }

    interface StateValues {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
    }

    interface SeverityLevels {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
    }

    /**
     * key (field 1, string) and amount (field 2, int64), both always written.
     */
    final class NamedValue extends MessageNano {
        private static volatile NamedValue[] cache;
        public long amount;
        public String key;

        public NamedValue() {
            clear();
        }

        public static NamedValue[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new NamedValue[0];
                    }
                }
            }
            return cache;
        }

        public static NamedValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NamedValue().mergeFrom(input);
        }

        public static NamedValue parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NamedValue(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A cleared NamedValue is 2 + 2 = 4 bytes.
            return size + CodedOutputByteBufferNano.computeStringSize(1, key) + CodedOutputByteBufferNano.computeInt64Size(2, amount);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, key);
            output.writeInt64(2, amount);
            super.writeTo(output);
        }

        public NamedValue clear() {
            key = "";
            amount = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public NamedValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 reads key, tag 16 reads amount, others are skipped; continue restarts the
                // loop after a skip.
                if (tag != 10) {
                    if (tag != 16) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    } else {
                        this.amount = input.readInt64();
                    }
                } else {
                    key = input.readString();
                }
            }
        }
    }

    /**
     * offset (1), kind (2, unsigned 32), size (3), region (4), owner (5), limit (6), priority (7)
     * and active (8) are always written; alias (9) only with bit 1 set. region defaults to "pl",
     * so even a cleared ConfigMessage carries a non-empty string in field 4.
     */
    final class ConfigMessage extends MessageNano {
        private static volatile ConfigMessage[] cache;
        public boolean active;
        public long limit;
        public String owner;
        public int priority;
        public long size;
        /**
         * Only bit 1 is used, for alias.
         */
        private int bitField;
        private String alias;
        public int kind;
        public String region;
        public long offset;

        public ConfigMessage() {
            clear();
        }

        public static ConfigMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new ConfigMessage[0];
                    }
                }
            }
            return cache;
        }

        public static ConfigMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ConfigMessage().mergeFrom(input);
        }

        public static ConfigMessage parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConfigMessage(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, offset);
            // kind is sized as uint32: a negative int counts as its unsigned 32-bit value, 5
            // varint bytes, rather than the 10 a signed int32 would take.
            size += CodedOutputByteBufferNano.computeUInt32Size(2, kind);
            // this.size is the long field; the local int size shadows it here.
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.size);
            size += CodedOutputByteBufferNano.computeStringSize(4, region);
            size += CodedOutputByteBufferNano.computeStringSize(5, owner);
            size += CodedOutputByteBufferNano.computeInt64Size(6, limit);
            size += CodedOutputByteBufferNano.computeInt32Size(7, priority);
            size += CodedOutputByteBufferNano.computeBoolSize(8, active);
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, alias);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, offset);
            output.writeUInt32(2, kind);
            // writeTo declares no local named size, so this writes the long field.
            output.writeInt64(3, size);
            output.writeString(4, region);
            output.writeString(5, owner);
            output.writeInt64(6, limit);
            output.writeInt32(7, priority);
            output.writeBool(8, active);
            if ((bitField & 1) != 0) {
                output.writeString(9, alias);
            }
            super.writeTo(output);
        }

        public ConfigMessage clear() {
            bitField = 0;
            offset = 0L;
            kind = 0;
            size = 0L;
            // The default is "pl", so field 4 costs 4 bytes on a cleared message: tag, length and
            // two bytes.
            region = "pl";
            owner = "";
            limit = 0L;
            priority = 0;
            active = false;
            alias = "";
            cachedSize = -1;
            return this;
        }

        public ConfigMessage clearAlias() {
            alias = "";
            bitField = (bitField & ~1);
            return this;
        }

        public String getAlias() {
            return alias;
        }

        public boolean hasAlias() {
            return (bitField & 1) != 0;
        }

        @Override
        public ConfigMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // default stands first, then case 0; a true result continues the loop at once,
                    // while known cases break out of the switch and loop again.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    case 0:
                        return this;
                    case 8:
                        offset = input.readInt64();
                        break;
                    case 16:
                        // readUInt32 pairs with writeUInt32 for field 2.
                        kind = input.readUInt32();
                        break;
                    case 24:
                        size = input.readInt64();
                        break;
                    case 34:
                        region = input.readString();
                        break;
                    case 42:
                        owner = input.readString();
                        break;
                    case 48:
                        limit = input.readInt64();
                        break;
                    case 56:
                        priority = input.readInt32();
                        break;
                    case 64:
                        active = input.readBool();
                        break;
                    // The last case needs no break; control leaves the switch and the while loop
                    // continues.
                    case 74:
                        alias = input.readString();
                        bitField = (bitField | 1);
                }
            }
        }

        /**
         * Null is rejected before alias or bit 1 changes.
         */
        public ConfigMessage setAlias(String value) {
            java.util.Objects.requireNonNull(value);
            alias = value;
            bitField = (bitField | 1);
            return this;
        }
    }

    /**
     * Twelve optional fields at numbers 1 to 12, each with one bit in bitField: the bit for field
     * n is 1 << (n - 1), from 1 for timestamp to 0x800 for mode. Nothing is written for a clear
     * bit, so a cleared DetailedMessage adds no bytes of its own.
     */
    final class DetailedMessage extends MessageNano {
        private static volatile DetailedMessage[] cache;
        private int bitField;
        private String note;
        private int mode;
        private String title;
        private String source;
        private boolean enabled;
        private String description;
        private String name;
        private String author;
        private int level;
        private long duration;
        private String summary;
        private long timestamp;

        public DetailedMessage() {
            clear();
        }

        public static DetailedMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DetailedMessage().mergeFrom(input);
        }

        public static DetailedMessage parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DetailedMessage(), data);
        }

        public static DetailedMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new DetailedMessage[0];
                    }
                }
            }
            return cache;
        }

        public int getMode() {
            return mode;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public int getLevel() {
            return level;
        }

        public long getDuration() {
            return duration;
        }

        public String getSummary() {
            return summary;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Decimal masks in the has methods equal the hex ones in mergeFrom: 1024 is 0x400 and 2048
         * is 0x800.
         */
        public boolean hasNote() {
            return (bitField & 1024) != 0;
        }

        public boolean hasMode() {
            return (bitField & 2048) != 0;
        }

        public boolean hasTitle() {
            return (bitField & 4) != 0;
        }

        public boolean hasSource() {
            return (bitField & 128) != 0;
        }

        public boolean hasEnabled() {
            return (bitField & 512) != 0;
        }

        public boolean hasDescription() {
            return (bitField & 32) != 0;
        }

        public boolean hasName() {
            return (bitField & 2) != 0;
        }

        public boolean hasAuthor() {
            return (bitField & 64) != 0;
        }

        public boolean hasLevel() {
            return (bitField & 16) != 0;
        }

        public boolean hasDuration() {
            return (bitField & 256) != 0;
        }

        public boolean hasSummary() {
            return (bitField & 8) != 0;
        }

        public boolean hasTimestamp() {
            return (bitField & 1) != 0;
        }

        @Override
        public DetailedMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    case 0:
                        return this;
                    case 8:
                        // Tag 8 is field 1 varint; the bit is set even for 0.
                        timestamp = input.readInt64();
                        bitField |= 1;
                        break;
                    case 18:
                        name = input.readString();
                        bitField |= 2;
                        break;
                    case 26:
                        title = input.readString();
                        bitField |= 4;
                        break;
                    case 34:
                        summary = input.readString();
                        bitField |= 8;
                        break;
                    case 40:
                        level = input.readInt32();
                        bitField |= 0x10;
                        break;
                    case 50:
                        description = input.readString();
                        bitField |= 0x20;
                        break;
                    case 58:
                        author = input.readString();
                        bitField |= 0x40;
                        break;
                    case 66:
                        source = input.readString();
                        bitField |= 0x80;
                        break;
                    case 72:
                        duration = input.readInt64();
                        bitField |= 0x100;
                        break;
                    case 80:
                        enabled = input.readBool();
                        bitField |= 0x200;
                        break;
                    case 90:
                        note = input.readString();
                        bitField |= 0x400;
                        break;
                    case 96:
                        // Only mode values 0..6 are taken; any other value is ignored.
                        int modeValue = input.readInt32();
                        // Values such as 7 or -1 are read and dropped, leaving mode and bit 0x800
                        // unchanged.
                        switch (modeValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                mode = modeValue;
                                bitField |= 0x800;
                                break;
                            // An empty default ends the inner switch; the outer case needs no
                            // break, being the last.
                            default:
                        }
                }
            }
        }

        public DetailedMessage setNote(String value) {
            java.util.Objects.requireNonNull(value);
            note = value;
            bitField |= 1024;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // With only name "a" and enabled set, the total is 3 (tag, length, one byte) plus 2, 5
            // bytes.
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if ((bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, summary);
            }
            if ((bitField & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, level);
            }
            if ((bitField & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, description);
            }
            if ((bitField & 0x40) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, author);
            }
            if ((bitField & 0x80) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, source);
            }
            if ((bitField & 0x100) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, duration);
            }
            if ((bitField & 0x200) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, enabled);
            }
            if ((bitField & 0x400) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, note);
            }
            if ((bitField & 0x800) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, mode);
            }
            return size;
        }

        /**
         * No range check; setMode(9) is written, while a reading DetailedMessage drops it.
         */
        public DetailedMessage setMode(int value) {
            mode = value;
            bitField |= 2048;
            return this;
        }

        public DetailedMessage setTitle(String value) {
            java.util.Objects.requireNonNull(value);
            title = value;
            bitField |= 4;
            return this;
        }

        public DetailedMessage setSource(String value) {
            java.util.Objects.requireNonNull(value);
            source = value;
            bitField |= 128;
            return this;
        }

        public DetailedMessage setEnabled(boolean value) {
            enabled = value;
            bitField |= 512;
            return this;
        }

        public DetailedMessage setDescription(String value) {
            java.util.Objects.requireNonNull(value);
            description = value;
            bitField |= 32;
            return this;
        }

        public DetailedMessage setName(String value) {
            java.util.Objects.requireNonNull(value);
            name = value;
            bitField |= 2;
            return this;
        }

        public DetailedMessage setAuthor(String value) {
            java.util.Objects.requireNonNull(value);
            author = value;
            bitField |= 64;
            return this;
        }

        public DetailedMessage setLevel(int value) {
            level = value;
            bitField |= 16;
            return this;
        }

        public DetailedMessage setDuration(long value) {
            duration = value;
            bitField |= 256;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in number order 1 to 12, each behind the same bit
            // computeSerializedSize tests.
            if ((bitField & 1) != 0) {
                output.writeInt64(1, timestamp);
            }
            if ((bitField & 2) != 0) {
                output.writeString(2, name);
            }
            if ((bitField & 4) != 0) {
                output.writeString(3, title);
            }
            if ((bitField & 8) != 0) {
                output.writeString(4, summary);
            }
            if ((bitField & 0x10) != 0) {
                output.writeInt32(5, level);
            }
            if ((bitField & 0x20) != 0) {
                output.writeString(6, description);
            }
            if ((bitField & 0x40) != 0) {
                output.writeString(7, author);
            }
            if ((bitField & 0x80) != 0) {
                output.writeString(8, source);
            }
            if ((bitField & 0x100) != 0) {
                output.writeInt64(9, duration);
            }
            if ((bitField & 0x200) != 0) {
                output.writeBool(10, enabled);
            }
            if ((bitField & 0x400) != 0) {
                output.writeString(11, note);
            }
            if ((bitField & 0x800) != 0) {
                output.writeInt32(12, mode);
            }
            super.writeTo(output);
        }

        public DetailedMessage setSummary(String value) {
            java.util.Objects.requireNonNull(value);
            summary = value;
            bitField |= 8;
            return this;
        }

        public DetailedMessage clear() {
            // bitField goes to 0 first, so every has method is false after clear.
            bitField = 0;
            timestamp = 0L;
            name = "";
            title = "";
            summary = "";
            level = 0;
            description = "";
            author = "";
            source = "";
            duration = 0L;
            enabled = false;
            note = "";
            mode = 0;
            cachedSize = -1;
            return this;
        }

        public DetailedMessage setTimestamp(long value) {
            timestamp = value;
            bitField |= 1;
            return this;
        }

        public DetailedMessage clearNote() {
            note = "";
            bitField = (bitField & ~1024);
            return this;
        }

        public DetailedMessage clearMode() {
            mode = 0;
            bitField = (bitField & ~2048);
            return this;
        }

        public DetailedMessage clearTitle() {
            title = "";
            bitField = (bitField & ~4);
            return this;
        }

        public DetailedMessage clearSource() {
            source = "";
            bitField = (bitField & ~128);
            return this;
        }

        public DetailedMessage clearEnabled() {
            enabled = false;
            bitField = (bitField & ~512);
            return this;
        }

        public DetailedMessage clearDescription() {
            description = "";
            bitField = (bitField & ~32);
            return this;
        }

        public DetailedMessage clearName() {
            name = "";
            bitField = (bitField & ~2);
            return this;
        }

        public DetailedMessage clearAuthor() {
            author = "";
            bitField = (bitField & ~64);
            return this;
        }

        public DetailedMessage clearLevel() {
            level = 0;
            bitField = (bitField & ~16);
            return this;
        }

        public DetailedMessage clearDuration() {
            duration = 0L;
            bitField = (bitField & ~256);
            return this;
        }

        public DetailedMessage clearSummary() {
            summary = "";
            bitField = (bitField & ~8);
            return this;
        }

        public DetailedMessage clearTimestamp() {
            timestamp = 0L;
            bitField = (bitField & ~1);
            return this;
        }

        public String getNote() {
            return note;
        }
    }

    /**
     * One optional int64 at field 2 with bit 1; no field 1 exists, so a tag 8 in the input is
     * skipped as unknown.
     */
    final class CounterMessage extends MessageNano {
        private static volatile CounterMessage[] cache;
        private int bitField;
        private long value;

        public CounterMessage() {
            clear();
        }

        public static CounterMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new CounterMessage[0];
                    }
                }
            }
            return cache;
        }

        public static CounterMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CounterMessage().mergeFrom(input);
        }

        public static CounterMessage parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CounterMessage(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // With value 1000 set, the size is 1 tag byte plus 2 varint bytes.
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField & 1) != 0) {
                output.writeInt64(2, value);
            }
            super.writeTo(output);
        }

        public CounterMessage clear() {
            bitField = 0;
            value = 0L;
            cachedSize = -1;
            return this;
        }

        public CounterMessage clearValue() {
            value = 0L;
            bitField = (bitField & ~1);
            return this;
        }

        public long getValue() {
            return value;
        }

        public boolean hasValue() {
            return (bitField & 1) != 0;
        }

        @Override
        public CounterMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Any tag other than 16 is skipped; tag 16 reads value and sets its bit.
                if (tag != 16) {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    } else {
                        return this;
                    }
                } else {
                    value = input.readInt64();
                    bitField |= 1;
                }
            }
        }

        public CounterMessage setValue(long value) {
            this.value = value;
            bitField |= 1;
            return this;
        }
    }

    /**
     * The signed-in user as the login answer carries it (PageResponse.page): the profile (request,
     * field 1) and the activation id (response, field 2).
     */
    final class Envelope extends MessageNano {
        private static volatile Envelope[] cache;
        public DetailedMessage request;
        public CounterMessage response;

        public Envelope() {
            clear();
        }

        public static Envelope[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Envelope[0];
                    }
                }
            }
            return cache;
        }

        public Envelope clear() {
            request = null;
            response = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (request != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, request);
            }
            if (response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, response);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (request != null) {
                output.writeMessage(1, request);
            }
            if (response != null) {
                output.writeMessage(2, response);
            }
            super.writeTo(output);
        }

        /**
         * An if chain rather than a switch: tag 10 merges into request, tag 18 into response, and
         * any other nonzero tag is skipped.
         */
        @Override
        public Envelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else if (tag == 10) {
                    if (request == null) {
                        request = new DetailedMessage();
                    }
                    input.readMessage(request);
                } else if (tag == 18) {
                    if (response == null) {
                        response = new CounterMessage();
                    }
                    input.readMessage(response);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Nine optional fields 1 to 9, with bits in field order, the bit for field n being 1 << (n -
     * 1) up to 0x100 for code; nothing is written for a clear bit.
     */
    final class RecordMessage extends MessageNano {
        private static volatile RecordMessage[] cache;
        private int bitField;
        private String code;
        private int count;
        private String description;
        private boolean enabled;
        private String label;
        private int level;
        private String name;
        private String tag;
        private long timestamp;

        public RecordMessage() {
            clear();
        }

        public static RecordMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RecordMessage().mergeFrom(input);
        }

        public static RecordMessage parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecordMessage(), data);
        }

        public static RecordMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new RecordMessage[0];
                    }
                }
            }
            return cache;
        }

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * Bit 8 is level at field 4; bits follow field numbers, not declaration order.
         */
        public boolean hasLevel() {
            return (bitField & 8) != 0;
        }

        public boolean hasTimestamp() {
            return (bitField & 1) != 0;
        }

        public boolean hasTag() {
            return (bitField & 128) != 0;
        }

        public boolean hasCount() {
            return (bitField & 4) != 0;
        }

        public boolean hasName() {
            return (bitField & 2) != 0;
        }

        public boolean hasLabel() {
            return (bitField & 16) != 0;
        }

        public boolean hasCode() {
            return (bitField & 256) != 0;
        }

        public boolean hasDescription() {
            return (bitField & 32) != 0;
        }

        public boolean hasEnabled() {
            return (bitField & 64) != 0;
        }

        @Override
        public RecordMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // The local tag shadows the string field inside mergeFrom, which is why case 66
                // writes this.tag.
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    case 0:
                        return this;
                    case 8:
                        timestamp = input.readInt64();
                        bitField |= 1;
                        break;
                    case 18:
                        name = input.readString();
                        bitField |= 2;
                        break;
                    case 24:
                        count = input.readInt32();
                        bitField |= 4;
                        break;
                    case 32:
                        level = input.readInt32();
                        bitField |= 8;
                        break;
                    case 42:
                        label = input.readString();
                        bitField |= 0x10;
                        break;
                    case 50:
                        description = input.readString();
                        bitField |= 0x20;
                        break;
                    case 56:
                        enabled = input.readBool();
                        bitField |= 0x40;
                        break;
                    case 66:
                        // this.tag is the field; the bare name would be the int just read.
                        this.tag = input.readString();
                        bitField |= 0x80;
                        break;
                    case 74:
                        code = input.readString();
                        bitField |= 0x100;
                        break;
                }
            }
        }

        public RecordMessage setLevel(int value) {
            level = value;
            bitField |= 8;
            return this;
        }

        public RecordMessage setTimestamp(long value) {
            timestamp = value;
            bitField |= 1;
            return this;
        }

        /**
         * Null is rejected before tag or bit 128 changes.
         */
        public RecordMessage setTag(String value) {
            java.util.Objects.requireNonNull(value);
            tag = value;
            bitField |= 128;
            return this;
        }

        public RecordMessage setCount(int value) {
            count = value;
            bitField |= 4;
            return this;
        }

        public RecordMessage setName(String value) {
            java.util.Objects.requireNonNull(value);
            name = value;
            bitField |= 2;
            return this;
        }

        public RecordMessage setLabel(String value) {
            java.util.Objects.requireNonNull(value);
            label = value;
            bitField |= 16;
            return this;
        }

        public RecordMessage setCode(String value) {
            java.util.Objects.requireNonNull(value);
            code = value;
            bitField |= 256;
            return this;
        }

        public RecordMessage setDescription(String value) {
            java.util.Objects.requireNonNull(value);
            description = value;
            bitField |= 32;
            return this;
        }

        public RecordMessage setEnabled(boolean value) {
            enabled = value;
            bitField |= 64;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, count);
            }
            if ((bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, level);
            }
            if ((bitField & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, label);
            }
            if ((bitField & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, description);
            }
            if ((bitField & 0x40) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, enabled);
            }
            if ((bitField & 0x80) != 0) {
                // No local named tag exists in this method, so tag here is the string field.
                size += CodedOutputByteBufferNano.computeStringSize(8, tag);
            }
            if ((bitField & 0x100) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, code);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField & 1) != 0) {
                output.writeInt64(1, timestamp);
            }
            if ((bitField & 2) != 0) {
                output.writeString(2, name);
            }
            if ((bitField & 4) != 0) {
                output.writeInt32(3, count);
            }
            if ((bitField & 8) != 0) {
                output.writeInt32(4, level);
            }
            if ((bitField & 0x10) != 0) {
                output.writeString(5, label);
            }
            if ((bitField & 0x20) != 0) {
                output.writeString(6, description);
            }
            if ((bitField & 0x40) != 0) {
                output.writeBool(7, enabled);
            }
            if ((bitField & 0x80) != 0) {
                output.writeString(8, tag);
            }
            if ((bitField & 0x100) != 0) {
                output.writeString(9, code);
            }
            super.writeTo(output);
        }

        public RecordMessage clear() {
            // bitField goes to 0 first, so all nine has methods report false.
            bitField = 0;
            timestamp = 0L;
            name = "";
            count = 0;
            level = 0;
            label = "";
            description = "";
            enabled = false;
            tag = "";
            code = "";
            cachedSize = -1;
            return this;
        }

        public RecordMessage clearLevel() {
            level = 0;
            bitField = (bitField & ~8);
            return this;
        }

        public RecordMessage clearTimestamp() {
            timestamp = 0L;
            bitField = (bitField & ~1);
            return this;
        }

        public RecordMessage clearTag() {
            tag = "";
            bitField = (bitField & ~128);
            return this;
        }

        public RecordMessage clearCount() {
            count = 0;
            bitField = (bitField & ~4);
            return this;
        }

        public RecordMessage clearName() {
            name = "";
            bitField = (bitField & ~2);
            return this;
        }

        public RecordMessage clearLabel() {
            label = "";
            bitField = (bitField & ~16);
            return this;
        }

        public RecordMessage clearCode() {
            code = "";
            bitField = (bitField & ~256);
            return this;
        }

        public RecordMessage clearDescription() {
            description = "";
            bitField = (bitField & ~32);
            return this;
        }

        public RecordMessage clearEnabled() {
            enabled = false;
            bitField = (bitField & ~64);
            return this;
        }

        public int getLevel() {
            return level;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getTag() {
            return tag;
        }

        public int getCount() {
            return count;
        }
    }


  /**
   * No fields; all input is skipped and nothing of its own is written.
   */
  public static final class Priority2 extends MessageNano {

      private static volatile Priority2[] _emptyArray;

      public static Priority2[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new Priority2[0];
                  }
              }
          }
          return _emptyArray;
      }


      public Priority2() {
          clear();
      }

      public Priority2 clear() {
          cachedSize = -1;
          return this;
      }

      @Override
      public Priority2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

  public static final class ListItem extends MessageNano {

      private static volatile ListItem[] _emptyArray;

      /**
       * Other classes fill their ListItem arrays from this after clear, so those fields start
       * empty rather than null.
       */
      public static ListItem[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new ListItem[0];
                  }
              }
          }
          return _emptyArray;
      }

      /**
       * Forwards to emptyArray, so both names return the same array; RequestRecord calls this
       * name.
       */
      public static ListItem[] lazyArray() {
          return emptyArray();
      }

      /**
       * timestamp is written only when nonzero, so 0 never reaches the wire and a parsed 0 cannot
       * be told from absence.
       */
      public int timestamp;

      public ListItem() {
          clear();
      }

      public ListItem clear() {
          this.timestamp = 0;
          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.timestamp != 0) {
              output.writeInt32(1, this.timestamp);
          }
          super.writeTo(output);
      }

      /**
       * Declared protected; callers reach the size through MessageNano's getSerializedSize.
       */
      @Override
      protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.timestamp != 0) {
              size += CodedOutputByteBufferNano
                  .computeInt32Size(1, this.timestamp);
          }
          return size;
      }

      @Override
      public ListItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                  case 8: {
                      // Tag 8 overwrites timestamp; the last occurrence wins.
                      this.timestamp = input.readInt32();
                      break;
                  }
              }
          }
      }
  }

  /**
   * Every field skips its default: header when null, strings when "", bools when false, items when
   * empty. A cleared Article therefore adds no bytes of its own.
   */
  public static final class Article extends MessageNano {

      private static volatile Article[] _emptyArray;

      public static Article[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new Article[0];
                  }
              }
          }
          return _emptyArray;
      }

      public ConfigMessage header;
      public String name;
      public String type;
      public String description;
      public boolean flagged;
      public boolean hidden;
      public String region;
      public String locale;
      public String note;
      public ListItem[] items;

      public Article() {
          clear();
      }

      public Article clear() {
          this.header = null;
          this.name = "";
          this.type = "";
          this.description = "";
          this.flagged = false;
          this.hidden = false;
          this.region = "";
          this.locale = "";
          this.note = "";
          this.items = ListItem.emptyArray();
          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.header != null) {
              output.writeMessage(1, this.header);
          }
          // equals is called on name itself, so every string field must be non-null at write time.
          if (!this.name.equals("")) {
              output.writeString(2, this.name);
          }
          if (!this.type.equals("")) {
              output.writeString(3, this.type);
          }
          if (!this.description.equals("")) {
              output.writeString(4, this.description);
          }
          // flagged is written only when true; false and absent read back the same.
          if (this.flagged) {
              output.writeBool(5, this.flagged);
          }
          if (this.hidden) {
              output.writeBool(6, this.hidden);
          }
          if (!this.region.equals("")) {
              output.writeString(7, this.region);
          }
          if (!this.locale.equals("")) {
              output.writeString(8, this.locale);
          }
          if (!this.note.equals("")) {
              output.writeString(9, this.note);
          }
          if (this.items != null && this.items.length > 0) {
              for (int i = 0; i < this.items.length; i++) {
                  ListItem element = this.items[i];
                  if (element != null) {
                      output.writeMessage(10, element);
                  }
              }
          }
          super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.header != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(1, this.header);
          }
          // Each string test here matches the one in writeTo, so both agree on which fields
          // appear.
          if (!this.name.equals("")) {
              size += CodedOutputByteBufferNano
                  .computeStringSize(2, this.name);
          }
          if (!this.type.equals("")) {
              size += CodedOutputByteBufferNano
                  .computeStringSize(3, this.type);
          }
          if (!this.description.equals("")) {
              size += CodedOutputByteBufferNano
                  .computeStringSize(4, this.description);
          }
          if (this.flagged) {
              size += CodedOutputByteBufferNano
                  .computeBoolSize(5, this.flagged);
          }
          if (this.hidden) {
              size += CodedOutputByteBufferNano
                  .computeBoolSize(6, this.hidden);
          }
          if (!this.region.equals("")) {
              size += CodedOutputByteBufferNano
                  .computeStringSize(7, this.region);
          }
          if (!this.locale.equals("")) {
              size += CodedOutputByteBufferNano
                  .computeStringSize(8, this.locale);
          }
          if (!this.note.equals("")) {
              size += CodedOutputByteBufferNano
                  .computeStringSize(9, this.note);
          }
          if (this.items != null && this.items.length > 0) {
              for (int i = 0; i < this.items.length; i++) {
                  ListItem element = this.items[i];
                  if (element != null) {
                      size += CodedOutputByteBufferNano
                          .computeMessageSize(10, element);
                  }
              }
          }
          return size;
      }

      @Override
      public Article mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                  case 10: {
                      if (this.header == null) {
                          this.header = new ConfigMessage();
                      }
                      input.readMessage(this.header);
                      break;
                  }
                  case 18: {
                      this.name = input.readString();
                      break;
                  }
                  case 26: {
                      this.type = input.readString();
                      break;
                  }
                  case 34: {
                      this.description = input.readString();
                      break;
                  }
                  case 40: {
                      this.flagged = input.readBool();
                      break;
                  }
                  case 48: {
                      this.hidden = input.readBool();
                      break;
                  }
                  case 58: {
                      this.region = input.readString();
                      break;
                  }
                  case 66: {
                      this.locale = input.readString();
                      break;
                  }
                  case 74: {
                      this.note = input.readString();
                      break;
                  }
                  case 82: {
                      // Tag 82 is field 10. With items holding 1 and a run of 1, newArray has
                      // length 2; only the final read runs, filling index 1.
                      int arrayLength = WireFormatNano
                          .getRepeatedFieldArrayLength(input, 82);
                      int i = this.items == null ? 0 : this.items.length;
                      ListItem[] newArray = new ListItem[i + arrayLength];
                      if (i != 0) {
                          java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = new ListItem();
                          input.readMessage(newArray[i]);
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = new ListItem();
                      input.readMessage(newArray[i]);
                      this.items = newArray;
                      break;
                  }
              }
          }
      }
  }

  /**
   * count (1) is written only when nonzero; startTime, endTime and label (2 to 4) use bits 0x1 to
   * 0x4 in bitField0_; tags (5) are repeated strings.
   */
  public static final class Metrics extends MessageNano {

      private static volatile Metrics[] _emptyArray;

      public static Metrics[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new Metrics[0];
                  }
              }
          }
          return _emptyArray;
      }

      private int bitField0_;

      public int count;
      private long startTime;

      public long getStartTime() {
          return startTime;
      }

      /**
       * Any long is taken; bit 0x1 makes field 2 appear even for 0.
       */
      public Metrics setStartTime(long value) {
          startTime = value;
          bitField0_ |= 0x00000001;
          return this;
      }

      public boolean hasStartTime() {
          return ((bitField0_ & 0x00000001) != 0);
      }

      public Metrics clearStartTime() {
          startTime = 0L;
          bitField0_ = (bitField0_ & ~0x00000001);
          return this;
      }
      private long endTime;

      public long getEndTime() {
          return endTime;
      }

      public Metrics setEndTime(long value) {
          endTime = value;
          bitField0_ |= 0x00000002;
          return this;
      }

      public boolean hasEndTime() {
          return ((bitField0_ & 0x00000002) != 0);
      }

      public Metrics clearEndTime() {
          endTime = 0L;
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
      }
      private String label;

      public String getLabel() {
          return label;
      }

      public Metrics setLabel(String value) {
          // Null throws before label or bit 0x4 changes.
          if (value == null) {
              throw new java.lang.NullPointerException();
          }
          label = value;
          bitField0_ |= 0x00000004;
          return this;
      }

      public boolean hasLabel() {
          return ((bitField0_ & 0x00000004) != 0);
      }

      public Metrics clearLabel() {
          label = "";
          bitField0_ = (bitField0_ & ~0x00000004);
          return this;
      }
      public String[] tags;

      public Metrics() {
          clear();
      }

      public Metrics clear() {
          // bitField0_ goes to 0 first, so every has method reports false.
          bitField0_ = 0;
          this.count = 0;
          this.startTime = 0L;
          this.endTime = 0L;
          this.label = "";
          this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          // count 0 is not written, so only a nonzero count takes bytes.
          if (this.count != 0) {
              output.writeInt32(1, this.count);
          }
          if ((bitField0_ & 0x00000001) != 0) {
              output.writeInt64(2, this.startTime);
          }
          if ((bitField0_ & 0x00000002) != 0) {
              output.writeInt64(3, this.endTime);
          }
          if ((bitField0_ & 0x00000004) != 0) {
              output.writeString(4, this.label);
          }
          if (this.tags != null && this.tags.length > 0) {
              for (int i = 0; i < this.tags.length; i++) {
                  String element = this.tags[i];
                  if (element != null) {
                      output.writeString(5, element);
                  }
              }
          }
          super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.count != 0) {
              size += CodedOutputByteBufferNano
                  .computeInt32Size(1, this.count);
          }
          if ((bitField0_ & 0x00000001) != 0) {
              size += CodedOutputByteBufferNano
                  .computeInt64Size(2, this.startTime);
          }
          if ((bitField0_ & 0x00000002) != 0) {
              size += CodedOutputByteBufferNano
                  .computeInt64Size(3, this.endTime);
          }
          if ((bitField0_ & 0x00000004) != 0) {
              size += CodedOutputByteBufferNano
                  .computeStringSize(4, this.label);
          }
          if (this.tags != null && this.tags.length > 0) {
              int dataCount = 0;
              int dataSize = 0;
              for (int i = 0; i < this.tags.length; i++) {
                  String element = this.tags[i];
                  if (element != null) {
                      dataCount++;
                      dataSize += CodedOutputByteBufferNano
                          .computeStringSizeNoTag(element);
                  }
              }
              size += dataSize;
              // Tag 42 fits in one byte, hence one tag byte per string; {"ab"} adds 3 + 1 = 4
              // bytes.
              size += 1 * dataCount;
          }
          return size;
      }

      @Override
      public Metrics mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                  case 8: {
                      this.count = input.readInt32();
                      break;
                  }
                  case 16: {
                      this.startTime = input.readInt64();
                      bitField0_ |= 0x00000001;
                      break;
                  }
                  case 24: {
                      this.endTime = input.readInt64();
                      bitField0_ |= 0x00000002;
                      break;
                  }
                  case 34: {
                      // Tag 34 is field 4; reading it sets bit 0x4 even for an empty label.
                      this.label = input.readString();
                      bitField0_ |= 0x00000004;
                      break;
                  }
                  case 42: {
                      // Tag 42 is field 5. With tags empty and a run of 2, index 0 is read with a
                      // following readTag and index 1 last.
                      int arrayLength = WireFormatNano
                          .getRepeatedFieldArrayLength(input, 42);
                      int i = this.tags == null ? 0 : this.tags.length;
                      String[] newArray = new String[i + arrayLength];
                      if (i != 0) {
                          java.lang.System.arraycopy(this.tags, 0, newArray, 0, i);
                      }
                      for (; i < newArray.length - 1; i++) {
                          newArray[i] = input.readString();
                          input.readTag();
                      }
                      // Last one without readTag.
                      newArray[i] = input.readString();
                      this.tags = newArray;
                      break;
                  }
              }
          }
      }

      public static Metrics parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
          return MessageNano.mergeFrom(new Metrics(), data);
      }

      public static Metrics parseFrom(CodedInputByteBufferNano input)
          throws IOException {
          return new Metrics().mergeFrom(input);
      }
  }

  /**
   * Each field skips its default: header when null, strings when "", enabled when false. A cleared
   * Profile adds no bytes of its own.
   */
  public static final class Profile extends MessageNano {

      private static volatile Profile[] _emptyArray;

      public static Profile[] emptyArray() {
          // Lazily initializes the empty array
          if (_emptyArray == null) {
              synchronized (InternalNano.LAZY_INIT_LOCK) {
                  if (_emptyArray == null) {
                      _emptyArray = new Profile[0];
                  }
              }
          }
          return _emptyArray;
      }

      public ConfigMessage header;
      public String url;
      public String title;
      public String author;
      public String summary;
      public boolean enabled;

      public Profile() {
          clear();
      }

      public Profile clear() {
          this.header = null;
          this.url = "";
          this.title = "";
          this.author = "";
          this.summary = "";
          this.enabled = false;
          cachedSize = -1;
          return this;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
          if (this.header != null) {
              output.writeMessage(1, this.header);
          }
          // equals is called on url itself, so every string field must be non-null when writing.
          if (!this.url.equals("")) {
              output.writeString(2, this.url);
          }
          if (!this.title.equals("")) {
              output.writeString(3, this.title);
          }
          if (!this.author.equals("")) {
              output.writeString(4, this.author);
          }
          if (!this.summary.equals("")) {
              output.writeString(5, this.summary);
          }
          // enabled is written only when true; a received false and an absent field read back the
          // same.
          if (this.enabled) {
              output.writeBool(6, this.enabled);
          }
          super.writeTo(output);
      }

      @Override
      protected int computeSerializedSize() {
          int size = super.computeSerializedSize();
          if (this.header != null) {
              size += CodedOutputByteBufferNano
                  .computeMessageSize(1, this.header);
          }
          if (!this.url.equals("")) {
              size += CodedOutputByteBufferNano
                  .computeStringSize(2, this.url);
          }
          if (!this.title.equals("")) {
              size += CodedOutputByteBufferNano
                  .computeStringSize(3, this.title);
          }
          if (!this.author.equals("")) {
              size += CodedOutputByteBufferNano
                  .computeStringSize(4, this.author);
          }
          if (!this.summary.equals("")) {
              size += CodedOutputByteBufferNano
                  .computeStringSize(5, this.summary);
          }
          if (this.enabled) {
              size += CodedOutputByteBufferNano
                  .computeBoolSize(6, this.enabled);
          }
          return size;
      }

      @Override
      public Profile mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                  case 10: {
                      if (this.header == null) {
                          this.header = new ConfigMessage();
                      }
                      input.readMessage(this.header);
                      break;
                  }
                  case 18: {
                      this.url = input.readString();
                      break;
                  }
                  case 26: {
                      this.title = input.readString();
                      break;
                  }
                  case 34: {
                      this.author = input.readString();
                      break;
                  }
                  case 42: {
                      this.summary = input.readString();
                      break;
                  }
                  case 48: {
                      // Tag 48 is field 6 varint; any nonzero value reads as true.
                      this.enabled = input.readBool();
                      break;
                  }
              }
          }
      }
  }
}
