package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface MessageTypes2 {

  interface Constants {
      static final int FIRST = 1;
      static final int SECOND = 2;
      static final int THIRD = 3;
    }

  final class Attribute extends NanoMessage {

    /**
     * volatile, so the unlocked first check in emptyArray() sees a fully built array once another
     * thread has stored it.
     */
    private static volatile Attribute[] emptyCache;
    /**
     * Returns one shared zero-length array. It holds no elements to change, so every call can get
     * the same instance; the lock makes creation happen once.
     */
    public static Attribute[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Attribute[0];
          }
        }
      }
      return emptyCache;
    }

        private int type;    private String label;    private String detail;    public static Attribute parseFrom(CodedInput input) throws IOException {
      return new Attribute().mergeFrom(input);
    }

    public static Attribute parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Attribute(), data);
    }

    public Attribute() {
      // Sets every field to its default, so a new instance and a cleared one start from the same
      // state.
      clear();
    }

    public Attribute setType(int value) {
      type = value;
      // Bit 0x1 tracks type, 0x2 label and 0x4 detail. Setters, clear methods, has methods, size
      // and write must all use the same bit per field.
      presence |= 0x1;
      return this;
    }    public Attribute setLabel(String value) {
      // Null is rejected with NullPointerException. An unset string is held as "" with its bit
      // cleared instead.
      label = Objects.requireNonNull(value);
      presence |= 0x2;
      return this;
    }    public Attribute setDetail(String value) {
      detail = Objects.requireNonNull(value);
      presence |= 0x4;
      return this;
    }
    @Override
    public int computeSerializedSize() {
      // The super share is added first here but written last in writeTo. Both methods must test
      // the same presence bits for the same fields, or the size won't match the bytes written.
      int size = super.computeSerializedSize();
            if ((presence & 0x1) != 0) {
        size += CodedOutputByteBufferNano.s(1, type);
      }      if ((presence & 0x2) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, label);
      }      if ((presence & 0x4) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, detail);
      }      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only fields whose presence bit is set are written. A field given its default value
            // through its setter is still sent, and a cleared one is not.
            if ((presence & 0x1) != 0) {
        output.s0(1, type);
      }      if ((presence & 0x2) != 0) {
        output.writeString(2, label);
      }      if ((presence & 0x4) != 0) {
        output.writeString(3, detail);
      }      super.writeTo(output);
    }

    public Attribute clear() {
      // Presence is zeroed first, so after clear() every hasX() returns false and no optional
      // field is written.
      presence = 0;
      type = 0;
      label = "";
      detail = "";
      // -1 drops any size worked out for the old contents.
      cachedSize = -1;
      return this;
    }

    public Attribute clearDetail() {
      detail = "";
      // Clearing resets the value and drops the bit, so the field is no longer written and
      // hasDetail() returns false.
      presence &= ~0x4;
      return this;
    }    public Attribute clearType() {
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

    public boolean hasDetail() {
      return (presence & 0x4) != 0;
    }    public boolean hasType() {
      return (presence & 0x1) != 0;
    }    public boolean hasLabel() {
      return (presence & 0x2) != 0;
    }    @Override
    public Attribute mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          // A tag of 0 ends the message and returns what has been read.
          case 0:
            return this;
          default: {
            // Unknown tags are skipped so fields this class does not declare don't stop parsing.
            // When skipField returns false, parsing ends and the fields read so far are kept.
            if (!WireFormat.skipField(input, lastTag)) {
              return this;
            }
            break;
          }
                    // A tag is field number << 3 | wire type. 8 is field 1 as a varint; 18 and 26
                    // are fields 2 and 3 as length-delimited strings.
                    case 8: {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              // Only 0 to 7 are taken. Any other number is read and dropped, leaving type and its
              // presence bit as they were.
              case 7: {
                type = value;
                presence |= 0x1;
                break;
              }
            }
            break;
          }          case 18: {
            label = input.readString();
            presence |= 0x2;
            break;
          }          case 26: {
            detail = input.readString();
            presence |= 0x4;
            break;
          }
        }
      }
    }

  }
  final class IntValue extends NanoMessage {

    private static volatile IntValue[] emptyCache;
    public static IntValue[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new IntValue[0];
          }
        }
      }
      return emptyCache;
    }

        public int value;    public static IntValue parseFrom(CodedInput input) throws IOException {
      return new IntValue().mergeFrom(input);
    }

    public static IntValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new IntValue(), data);
    }

    public IntValue() {
      clear();
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            // value is written even when 0, so this message always carries field 1; there is no
            // presence tracking.
            size += CodedOutputByteBufferNano.s(1, value);      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, value);      super.writeTo(output);
    }

    public IntValue clear() {
      value = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public IntValue mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, lastTag)) {
              return this;
            }
            break;
          }
                    case 8: {
            value = input.readInt32();
            break;
          }
        }
      }
    }

  }
  final class Wrapper2 extends NanoMessage {

    private static volatile Wrapper2[] emptyCache;
    public static Wrapper2[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Wrapper2[0];
          }
        }
      }
      return emptyCache;
    }

    public Metadata payload;    public static Wrapper2 parseFrom(CodedInput input) throws IOException {
      return new Wrapper2().mergeFrom(input);
    }

    public static Wrapper2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Wrapper2(), data);
    }

    public Wrapper2() {
      clear();
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            // payload has no presence bit; null alone means absent and nothing is written.
            if (payload != null) {
        size += CodedOutputByteBufferNano.w(1, payload);
      }      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (payload != null) {
        output.w0(1, payload);
      }      super.writeTo(output);
    }

    public Wrapper2 clear() {
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Wrapper2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, lastTag)) {
              return this;
            }
            break;
          }
                    case 10: {
            // An existing payload is merged into rather than replaced, so a second field-1 entry
            // in the input adds to the first.
            if (payload == null) {
              payload = new Metadata();
            }
            input.readMessage(payload);
            break;
          }
        }
      }
    }

  }
  final class EmptyMessage extends NanoMessage {

    private static volatile EmptyMessage[] emptyCache;
    public static EmptyMessage[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new EmptyMessage[0];
          }
        }
      }
      return emptyCache;
    }

    public static EmptyMessage parseFrom(CodedInput input) throws IOException {
      return new EmptyMessage().mergeFrom(input);
    }

    public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new EmptyMessage(), data);
    }

    public EmptyMessage() {
      clear();
    }

    public EmptyMessage clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            // No fields are declared, so every tag is skipped and parsing only consumes the input.
            if (!WireFormat.skipField(input, lastTag)) {
              return this;
            }
            break;
          }
        }
      }
    }

  }
  final class ItemList2 extends NanoMessage {

    private static volatile ItemList2[] emptyCache;
    public static ItemList2[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new ItemList2[0];
          }
        }
      }
      return emptyCache;
    }

    public Metadata head;

    public Token[] items;    public static ItemList2 parseFrom(CodedInput input) throws IOException {
      return new ItemList2().mergeFrom(input);
    }

    public static ItemList2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new ItemList2(), data);
    }

    public ItemList2() {
      clear();
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            if (head != null) {
        size += CodedOutputByteBufferNano.w(1, head);
      }      if (items != null && items.length > 0) {
        // Null slots are skipped both here and in writeTo, so the size matches the bytes written.
        for (int i = 0; i < items.length; i++) {
          Token value = items[i];
          if (value != null) {
            size += CodedOutputByteBufferNano.w(2, value);
          }
        }
      }      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (head != null) {
        output.w0(1, head);
      }      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Token value = items[i];
          if (value != null) {
            output.w0(2, value);
          }
        }
      }      super.writeTo(output);
    }

    public ItemList2 clear() {
      head = null;
      // items is never left null after clear(); the shared empty array stands for no entries.
      items = Token.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public ItemList2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, lastTag)) {
              return this;
            }
            break;
          }
                    case 10: {
            // Repeated field-1 entries merge into the same head instance.
            if (head == null) {
              head = new Metadata();
            }
            input.readMessage(head);
            break;
          }          case 18: {
            // arrayLength field-2 entries are read back to back below, including the one whose tag
            // was just read. The array therefore grows once for the whole run rather than once per
            // entry.
            int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 18);
            // New entries are appended after any already held, so items from an earlier merge are
            // kept. Example: 2 existing items and a run of 3 give a 5-slot array; slots 2 and 3
            // are read in the loop, and slot 4 after it.
            int i = items == null ? 0 : items.length;
            Token[] newArray = new Token[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            // Each entry but the last is followed by a field-2 tag already counted in arrayLength,
            // so that tag is consumed here. The tag after the last entry is left for the outer
            // loop, which must see it to dispatch the next field.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Token();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Token();
            input.readMessage(newArray[i]);
            items = newArray;
            break;
          }
        }
      }
    }

  }
  final class Code extends NanoMessage {

    private static volatile Code[] emptyCache;
    public static Code[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Code[0];
          }
        }
      }
      return emptyCache;
    }

        public int code;    public static Code parseFrom(CodedInput input) throws IOException {
      return new Code().mergeFrom(input);
    }

    public static Code parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Code(), data);
    }

    public Code() {
      clear();
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            // code is always written, 0 included; there is no presence bit to leave it out.
            size += CodedOutputByteBufferNano.s(1, code);      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, code);      super.writeTo(output);
    }

    public Code clear() {
      code = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Code mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, lastTag)) {
              return this;
            }
            break;
          }
                    case 8: {
            code = input.readInt32();
            break;
          }
        }
      }
    }

  }
  final class Event extends NanoMessage {

    private static volatile Event[] emptyCache;
    public static Event[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Event[0];
          }
        }
      }
      return emptyCache;
    }

    public Metadata meta;

        private String id;    private String name;    private String source;    private String target;    private String tag;
    private int kind;

    private long timestamp;    public static Event parseFrom(CodedInput input) throws IOException {
      return new Event().mergeFrom(input);
    }

    public static Event parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Event(), data);
    }

    public Event() {
      clear();
    }

    /**
     * Event bits: 0x1 id, 0x2 name, 0x4 source, 0x8 target, 0x10 tag, 0x20 kind, 0x40 timestamp.
     * meta has no bit and is sent only when non-null.
     */
    public Event setTimestamp(long value) {
      timestamp = value;
      presence |= 0x40;
      return this;
    }    public Event setSource(String value) {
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
      id = Objects.requireNonNull(value);
      presence |= 0x1;
      return this;
    }    public Event setTag(String value) {
      tag = Objects.requireNonNull(value);
      presence |= 0x10;
      return this;
    }    public Event setKind(int value) {
      kind = value;
      presence |= 0x20;
      return this;
    }
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            if (meta != null) {
        size += CodedOutputByteBufferNano.w(1, meta);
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
        size += CodedOutputByteBufferNano.s(7, kind);
      }      if ((presence & 0x40) != 0) {
        size += CodedOutputByteBufferNano.u(8, timestamp);
      }      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (meta != null) {
        output.w0(1, meta);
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
        output.s0(7, kind);
      }      if ((presence & 0x40) != 0) {
        output.u0(8, timestamp);
      }      super.writeTo(output);
    }

    public Event clear() {
      presence = 0;
      meta = null;
      id = "";
      name = "";
      source = "";
      target = "";
      tag = "";
      // The unset value of kind is 1, the lowest accepted value. clearKind() restores the same 1,
      // so clear() and clearKind() agree.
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
    public Event mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, lastTag)) {
              return this;
            }
            break;
          }
                    // 10 is field 1 as a message, and 18 to 50 are fields 2 to 6 as strings, in
                    // steps of 8. 56 is field 7 and 64 is field 8, both varints.
                    case 10: {
            if (meta == null) {
              meta = new Metadata();
            }
            input.readMessage(meta);
            break;
          }          case 18: {
            // If a string field appears more than once in the input, each read overwrites the
            // last; the final one wins.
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
            int value = input.readInt32();
            // Only 1 to 3 are accepted. Any other value is consumed and ignored, so kind keeps its
            // previous value and hasKind() does not change.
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
            // Field 8 is read as a 64-bit value, so timestamps beyond the int range are kept
            // whole.
            timestamp = input.readInt64();
            presence |= 0x40;
            break;
          }
        }
      }
    }

  }
  final class Ping extends NanoMessage {

    private static volatile Ping[] emptyCache;
    public static Ping[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Ping[0];
          }
        }
      }
      return emptyCache;
    }

    public static Ping parseFrom(CodedInput input) throws IOException {
      return new Ping().mergeFrom(input);
    }

    public static Ping parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Ping(), data);
    }

    public Ping() {
      clear();
    }

    public Ping clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public Ping mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, lastTag)) {
              return this;
            }
            break;
          }
        }
      }
    }

  }
  final class Flagged extends NanoMessage {

    private static volatile Flagged[] emptyCache;
    public static Flagged[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Flagged[0];
          }
        }
      }
      return emptyCache;
    }

    public Metadata child;

        public boolean enabled;    public String title;    public static Flagged parseFrom(CodedInput input) throws IOException {
      return new Flagged().mergeFrom(input);
    }

    public static Flagged parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Flagged(), data);
    }

    public Flagged() {
      clear();
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            // child is sent only when non-null, but enabled and title are always written, even as
            // false and "".
            if (child != null) {
        size += CodedOutputByteBufferNano.w(1, child);
      }      size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);      size += CodedOutputByteBufferNano.computeStringSize(3, title);      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (child != null) {
        output.w0(1, child);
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
    public Flagged mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, lastTag)) {
              return this;
            }
            break;
          }
                    case 10: {
            if (child == null) {
              child = new Metadata();
            }
            input.readMessage(child);
            break;
          }          case 16: {
            enabled = input.readBool();
            break;
          }          case 26: {
            // title has no presence bit; reading it just replaces the field, and it is written
            // back on every writeTo.
            title = input.readString();
            break;
          }
        }
      }
    }

  }
  final class Rating extends NanoMessage {

    private static volatile Rating[] emptyCache;
    public static Rating[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Rating[0];
          }
        }
      }
      return emptyCache;
    }

        public int first;    public int second;    private String note;    public static Rating parseFrom(CodedInput input) throws IOException {
      return new Rating().mergeFrom(input);
    }

    public static Rating parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Rating(), data);
    }

    public Rating() {
      clear();
    }

    public Rating setNote(String value) {
      note = Objects.requireNonNull(value);
      presence |= 0x1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
            // first and second are always written, even at their defaults. Only note depends on
            // its presence bit.
            size += CodedOutputByteBufferNano.s(1, first);      size += CodedOutputByteBufferNano.s(2, second);      if ((presence & 0x1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, note);
      }      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, first);      output.s0(2, second);      if ((presence & 0x1) != 0) {
        output.writeString(3, note);
      }      super.writeTo(output);
    }

    public Rating clear() {
      presence = 0;
      // first starts at 1, not 0, which is the lowest value mergeFrom will store into it. The
      // constructor lands here too.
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
    public Rating mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int lastTag = input.readTag();
        switch (lastTag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, lastTag)) {
              return this;
            }
            break;
          }
                    case 8: {
            int value = input.readInt32();
            // Only 1 to 4 are stored. Anything else is consumed and discarded, leaving first
            // unchanged; this field has no presence bit.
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
            second = input.readInt32();
            break;
          }          case 26: {
            note = input.readString();
            presence |= 0x1;
            break;
          }
        }
      }
    }

  }
}
