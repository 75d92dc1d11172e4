package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

/**
 * Nano-style message classes. Each tag is (fieldNumber << 3) | wireType, so 10 is field 1
 * length-delimited and 8 is field 1 varint.
 */
public interface Messages3 {

  interface Code {
    int ZERO = 0;
    int ONE = 1;
    int TEN = 10;
  }

  final class HeaderWrapper extends app.proto.nano.NanoMessage {
    /**
     * Volatile so the double-checked init in emptyArray publishes the shared array safely to other
     * threads; the same pattern repeats in every class here.
     */
    private static volatile HeaderWrapper[] emptyCache;
    public Messages2.Header header;

    public HeaderWrapper() {
      clear();
    }

    /**
     * Returns one shared zero-length array. It is created once under the shared lock, then read
     * without locking.
     */
    public static HeaderWrapper[] emptyArray() {
      if (emptyCache == null) {
        synchronized (app.proto.nano.ProtoLocks.LAZY_INIT) {
          if (emptyCache == null) {
            emptyCache = new HeaderWrapper[0];
          }
        }
      }
      return emptyCache;
    }

    public static HeaderWrapper parseFrom(app.proto.nano.CodedInput input) throws IOException {
      return new HeaderWrapper().mergeFrom(input);
    }

    public static HeaderWrapper parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return app.proto.nano.NanoMessage.mergeFrom(new HeaderWrapper(), data);
    }

    @Override
    public int computeSerializedSize() {
      // Must stay in step with writeTo: same fields under the same conditions, plus the base class
      // part.
      int size = super.computeSerializedSize();
      // Read once into a local so the null check and the size call see the same reference.
      Messages2.Header header = this.header;
      return header != null ? size + CodedOutputByteBufferNano.w(1, header) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Messages2.Header header = this.header;
      if (header != null) {
        output.w0(1, header);
      }
      super.writeTo(output);
    }

    public HeaderWrapper clear() {
      header = null;
      // -1 marks the cached size as not yet computed, so a size from before the clear is not
      // reused.
      cachedSize = -1;
      return this;
    }

    @Override
    public HeaderWrapper mergeFrom(app.proto.nano.CodedInput input) throws IOException {
      // Reads until tag 0 (end of input). Unknown tags are skipped; a false from skipField ends
      // parsing and keeps the fields read so far.
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 10) {
          if (!app.proto.nano.WireFormat.skipField(input, tag)) {
            return this;
          }
          continue;
        }
        // A repeated field 1 merges into the existing header instead of replacing it.
        if (header == null) {
          header = new Messages2.Header();
        }
        input.readMessage(header);
      }
    }
  }

  /**
   * Fields 1 to 3 have no presence bit and are always written, even when zero. Name, count, index,
   * flags, label and version use bitField0 bits 1, 2, 4, 8, 0x10 and 0x20. Payload counts as
   * present when non-null.
   */
  final class Entry extends app.proto.nano.NanoMessage {
    private static volatile Entry[] emptyCache;
    private int bitField0;
    public long id;
    public long timestamp;
    public int type;
    private String name;
    private int count;
    private int index;
    private int flags;
    private String label;
    public Messages2.Payload payload;
    private int version;

    public Entry() {
      clear();
    }

    public static Entry parseFrom(app.proto.nano.CodedInput input) throws IOException {
      return new Entry().mergeFrom(input);
    }

    public static Entry parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return app.proto.nano.NanoMessage.mergeFrom(new Entry(), data);
    }

    public static Entry[] emptyArray() {
      if (emptyCache == null) {
        synchronized (app.proto.nano.ProtoLocks.LAZY_INIT) {
          if (emptyCache == null) {
            emptyCache = new Entry[0];
          }
        }
      }
      return emptyCache;
    }

    public boolean hasLabel() {
      return (bitField0 & 0x10) != 0;
    }

    public boolean hasVersion() {
      return (bitField0 & 0x20) != 0;
    }

    public boolean hasFlags() {
      return (bitField0 & 8) != 0;
    }

    public boolean hasIndex() {
      return (bitField0 & 4) != 0;
    }

    public boolean hasCount() {
      return (bitField0 & 2) != 0;
    }

    @Override
    public Entry mergeFrom(app.proto.nano.CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Varint fields 1 to 3 (tags 8, 16, 24) set no presence bit.
          case 8:
            id = input.readInt64();
            continue;
          case 16:
            timestamp = input.readInt64();
            continue;
          case 24:
            type = input.readInt32();
            continue;
          // 34 = (4 << 3) | 2: field 4 as a string. Setting the bit makes it written back even
          // when empty.
          case 34:
            name = input.readString();
            bitField0 |= 1;
            continue;
          case 40:
            count = input.readInt32();
            bitField0 |= 2;
            continue;
          case 48:
            index = input.readInt32();
            bitField0 |= 4;
            continue;
          case 56:
            flags = input.readInt32();
            bitField0 |= 8;
            continue;
          case 66:
            label = input.readString();
            bitField0 |= 0x10;
            continue;
          // Merges into any existing payload, so two field-9 records combine rather than the last
          // one winning.
          case 74:
            if (payload == null) {
              payload = new Messages2.Payload();
            }
            input.readMessage(payload);
            continue;
          // 80 = (10 << 3) | 0: field 10 as a varint.
          case 80:
            version = input.readInt32();
            bitField0 |= 0x20;
            continue;
          default:
            if (!app.proto.nano.WireFormat.skipField(input, tag)) {
              return this;
            }
            continue;
        }
      }
    }

    public Entry setName(String val) {
      // Null is rejected. clearName unsets the field by restoring "" and dropping the presence
      // bit.
      Objects.requireNonNull(val);
      name = val;
      bitField0 |= 1;
      return this;
    }

    public Entry setLabel(String val) {
      Objects.requireNonNull(val);
      label = val;
      bitField0 |= 0x10;
      return this;
    }

    public Entry setVersion(int val) {
      version = val;
      bitField0 |= 0x20;
      return this;
    }

    public Entry setFlags(int val) {
      flags = val;
      bitField0 |= 8;
      return this;
    }

    public Entry setIndex(int val) {
      index = val;
      bitField0 |= 4;
      return this;
    }

    public Entry setCount(int val) {
      count = val;
      bitField0 |= 2;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // id, timestamp and type are counted unconditionally. The rest are counted only when their
      // bit is set or payload is non-null, matching writeTo.
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.u(1, id) + CodedOutputByteBufferNano.u(2, timestamp)
          + CodedOutputByteBufferNano.s(3, type);
      if ((bitField0 & 1) != 0) {
        size += CodedOutputByteBufferNano.I(4, name);
      }
      if ((bitField0 & 2) != 0) {
        size += CodedOutputByteBufferNano.s(5, count);
      }
      if ((bitField0 & 4) != 0) {
        size += CodedOutputByteBufferNano.s(6, index);
      }
      if ((bitField0 & 8) != 0) {
        size += CodedOutputByteBufferNano.s(7, flags);
      }
      if ((bitField0 & 0x10) != 0) {
        size += CodedOutputByteBufferNano.I(8, label);
      }
      Messages2.Payload payload = this.payload;
      if (payload != null) {
        size += CodedOutputByteBufferNano.w(9, payload);
      }
      return (bitField0 & 0x20) != 0 ? size + CodedOutputByteBufferNano.s(10, version) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Written even when zero; callers have no has-method to tell an unset id from 0.
      output.u0(1, id);
      output.u0(2, timestamp);
      output.s0(3, type);
      if ((bitField0 & 1) != 0) {
        output.O0(4, name);
      }
      if ((bitField0 & 2) != 0) {
        output.s0(5, count);
      }
      if ((bitField0 & 4) != 0) {
        output.s0(6, index);
      }
      if ((bitField0 & 8) != 0) {
        output.s0(7, flags);
      }
      if ((bitField0 & 0x10) != 0) {
        output.O0(8, label);
      }
      Messages2.Payload payload = this.payload;
      if (payload != null) {
        output.w0(9, payload);
      }
      if ((bitField0 & 0x20) != 0) {
        output.s0(10, version);
      }
      super.writeTo(output);
    }

    public Entry clear() {
      bitField0 = 0;
      id = 0L;
      timestamp = 0L;
      type = 0;
      // Strings reset to "" rather than null, so the getters return "" after clear.
      name = "";
      count = 0;
      index = 0;
      flags = 0;
      label = "";
      payload = null;
      version = 0;
      cachedSize = -1;
      return this;
    }

    public Entry clearName() {
      name = "";
      bitField0 &= ~1;
      return this;
    }

    public Entry clearLabel() {
      label = "";
      bitField0 &= ~0x10;
      return this;
    }

    public Entry clearVersion() {
      version = 0;
      bitField0 &= ~0x20;
      return this;
    }

    public Entry clearFlags() {
      flags = 0;
      bitField0 &= ~8;
      return this;
    }

    public Entry clearIndex() {
      index = 0;
      bitField0 &= ~4;
      return this;
    }

    public Entry clearCount() {
      count = 0;
      bitField0 &= ~2;
      return this;
    }

    public String getName() {
      return name;
    }

    public String getLabel() {
      return label;
    }

    public int getVersion() {
      return version;
    }

    public int getFlags() {
      return flags;
    }

    public int getIndex() {
      return index;
    }

    public int getCount() {
      return count;
    }

    public boolean hasName() {
      return (bitField0 & 1) != 0;
    }
  }

  /**
   * Header in field 1 and Payload in field 2, tags 10 and 18, each written only when non-null.
   */
  final class HeaderWithPayload extends app.proto.nano.NanoMessage {
    private static volatile HeaderWithPayload[] emptyCache;
    public Messages2.Header header;
    public Messages2.Payload payload;

    public HeaderWithPayload() {
      clear();
    }

    public static HeaderWithPayload[] emptyArray() {
      if (emptyCache == null) {
        synchronized (app.proto.nano.ProtoLocks.LAZY_INIT) {
          if (emptyCache == null) {
            emptyCache = new HeaderWithPayload[0];
          }
        }
      }
      return emptyCache;
    }

    public static HeaderWithPayload parseFrom(app.proto.nano.CodedInput input) throws IOException {
      return new HeaderWithPayload().mergeFrom(input);
    }

    public static HeaderWithPayload parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return app.proto.nano.NanoMessage.mergeFrom(new HeaderWithPayload(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Messages2.Header header = this.header;
      if (header != null) {
        size += CodedOutputByteBufferNano.w(1, header);
      }
      Messages2.Payload payload = this.payload;
      return payload != null ? size + CodedOutputByteBufferNano.w(2, payload) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Messages2.Header header = this.header;
      if (header != null) {
        output.w0(1, header);
      }
      Messages2.Payload payload = this.payload;
      if (payload != null) {
        output.w0(2, payload);
      }
      super.writeTo(output);
    }

    public HeaderWithPayload clear() {
      header = null;
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public HeaderWithPayload mergeFrom(app.proto.nano.CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // break leaves the switch, not the loop. The default case also falls through to the next
        // tag.
        switch (tag) {
          case 0:
            return this;
          case 10:
            if (header == null) {
              header = new Messages2.Header();
            }
            input.readMessage(header);
            break;
          case 18:
            if (payload == null) {
              payload = new Messages2.Payload();
            }
            input.readMessage(payload);
            break;
          default:
            if (!app.proto.nano.WireFormat.skipField(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  /**
   * Presence bits: 1 startTime, 2 endTime, 4 state, 8 code, 0x10 elapsed, 0x20 attempts. Origin
   * and extension are present when non-null. Unlike Entry, every scalar here is written only when
   * its bit is set.
   */
  final class Session extends app.proto.nano.NanoMessage {
    private static volatile Session[] emptyCache;
    private int bitField0;
    public Origin origin;
    private long startTime;
    private long endTime;
    private int state;
    private int code;
    private long elapsed;
    private int attempts;
    public Extension extension;

    public Session() {
      clear();
    }

    public static Session parseFrom(app.proto.nano.CodedInput input) throws IOException {
      return new Session().mergeFrom(input);
    }

    public static Session parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return app.proto.nano.NanoMessage.mergeFrom(new Session(), data);
    }

    public static Session[] emptyArray() {
      if (emptyCache == null) {
        synchronized (app.proto.nano.ProtoLocks.LAZY_INIT) {
          if (emptyCache == null) {
            emptyCache = new Session[0];
          }
        }
      }
      return emptyCache;
    }

    public boolean hasStartTime() {
      return (bitField0 & 1) != 0;
    }

    public boolean hasElapsed() {
      return (bitField0 & 0x10) != 0;
    }

    public boolean hasCode() {
      return (bitField0 & 8) != 0;
    }

    public boolean hasState() {
      return (bitField0 & 4) != 0;
    }

    public boolean hasEndTime() {
      return (bitField0 & 2) != 0;
    }

    @Override
    public Session mergeFrom(app.proto.nano.CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            if (origin == null) {
              origin = new Origin();
            }
            input.readMessage(origin);
            break;
          case 16:
            startTime = input.readInt64();
            bitField0 |= 1;
            break;
          case 24:
            endTime = input.readInt64();
            bitField0 |= 2;
            break;
          // 32 = (4 << 3) | 0: field 4 as a varint.
          case 32:
            // only states 0 to 3 are accepted; other values are dropped
            int stateVal = input.readInt32();
            // A rejected value is consumed from the input but leaves state and its bit unchanged,
            // so an earlier valid value survives.
            if (stateVal != 0 && stateVal != 1 && stateVal != 2 && stateVal != 3) {
              break;
            }
            state = stateVal;
            bitField0 |= 4;
            break;
          case 40:
            code = input.readInt32();
            bitField0 |= 8;
            break;
          case 48:
            elapsed = input.readInt64();
            bitField0 |= 0x10;
            break;
          case 56:
            attempts = input.readInt32();
            bitField0 |= 0x20;
            break;
          case 66:
            if (extension == null) {
              extension = new Extension();
            }
            input.readMessage(extension);
            break;
          default:
            if (!app.proto.nano.WireFormat.skipField(input, tag)) {
              return this;
            }
        }
      }
    }

    public Session setAttempts(int val) {
      attempts = val;
      bitField0 |= 0x20;
      return this;
    }

    public Session setStartTime(long val) {
      startTime = val;
      bitField0 |= 1;
      return this;
    }

    public Session setElapsed(long val) {
      elapsed = val;
      bitField0 |= 0x10;
      return this;
    }

    public Session setCode(int val) {
      code = val;
      bitField0 |= 8;
      return this;
    }

    /**
     * Stores any int; the 0 to 3 range is enforced only when parsing.
     */
    public Session setState(int val) {
      state = val;
      bitField0 |= 4;
      return this;
    }

    public Session setEndTime(long val) {
      endTime = val;
      bitField0 |= 2;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // Order and conditions must match writeTo, so the size reported for this message equals the
      // bytes written.
      int size = super.computeSerializedSize();
      Origin origin = this.origin;
      if (origin != null) {
        size += CodedOutputByteBufferNano.w(1, origin);
      }
      if ((bitField0 & 1) != 0) {
        size += CodedOutputByteBufferNano.u(2, startTime);
      }
      if ((bitField0 & 2) != 0) {
        size += CodedOutputByteBufferNano.u(3, endTime);
      }
      if ((bitField0 & 4) != 0) {
        size += CodedOutputByteBufferNano.s(4, state);
      }
      if ((bitField0 & 8) != 0) {
        size += CodedOutputByteBufferNano.s(5, code);
      }
      if ((bitField0 & 0x10) != 0) {
        size += CodedOutputByteBufferNano.u(6, elapsed);
      }
      if ((bitField0 & 0x20) != 0) {
        size += CodedOutputByteBufferNano.s(7, attempts);
      }
      Extension extension = this.extension;
      return extension != null ? size + CodedOutputByteBufferNano.w(8, extension) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Origin origin = this.origin;
      if (origin != null) {
        output.w0(1, origin);
      }
      if ((bitField0 & 1) != 0) {
        output.u0(2, startTime);
      }
      if ((bitField0 & 2) != 0) {
        output.u0(3, endTime);
      }
      if ((bitField0 & 4) != 0) {
        output.s0(4, state);
      }
      if ((bitField0 & 8) != 0) {
        output.s0(5, code);
      }
      if ((bitField0 & 0x10) != 0) {
        output.u0(6, elapsed);
      }
      if ((bitField0 & 0x20) != 0) {
        output.s0(7, attempts);
      }
      Extension extension = this.extension;
      if (extension != null) {
        output.w0(8, extension);
      }
      super.writeTo(output);
    }

    public Session clear() {
      bitField0 = 0;
      origin = null;
      startTime = 0L;
      endTime = 0L;
      state = 0;
      code = 0;
      elapsed = 0L;
      attempts = 0;
      extension = null;
      cachedSize = -1;
      return this;
    }

    public Session clearAttempts() {
      attempts = 0;
      bitField0 &= ~0x20;
      return this;
    }

    public Session clearStartTime() {
      startTime = 0L;
      bitField0 &= ~1;
      return this;
    }

    public Session clearElapsed() {
      elapsed = 0L;
      bitField0 &= ~0x10;
      return this;
    }

    public Session clearCode() {
      code = 0;
      bitField0 &= ~8;
      return this;
    }

    public Session clearState() {
      state = 0;
      bitField0 &= ~4;
      return this;
    }

    public Session clearEndTime() {
      endTime = 0L;
      bitField0 &= ~2;
      return this;
    }

    public int getAttempts() {
      return attempts;
    }

    public long getStartTime() {
      return startTime;
    }

    public long getElapsed() {
      return elapsed;
    }

    public int getCode() {
      return code;
    }

    public int getState() {
      return state;
    }

    public long getEndTime() {
      return endTime;
    }

    public boolean hasAttempts() {
      return (bitField0 & 0x20) != 0;
    }
  }

  /**
   * Same layout as HeaderWrapper: one optional Header in field 1.
   */
  final class HeaderHolder extends app.proto.nano.NanoMessage {
    private static volatile HeaderHolder[] emptyCache;
    public Messages2.Header header;

    public HeaderHolder() {
      clear();
    }

    public static HeaderHolder[] emptyArray() {
      if (emptyCache == null) {
        synchronized (app.proto.nano.ProtoLocks.LAZY_INIT) {
          if (emptyCache == null) {
            emptyCache = new HeaderHolder[0];
          }
        }
      }
      return emptyCache;
    }

    public static HeaderHolder parseFrom(app.proto.nano.CodedInput input) throws IOException {
      return new HeaderHolder().mergeFrom(input);
    }

    public static HeaderHolder parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return app.proto.nano.NanoMessage.mergeFrom(new HeaderHolder(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Messages2.Header header = this.header;
      return header != null ? size + CodedOutputByteBufferNano.w(1, header) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Messages2.Header header = this.header;
      if (header != null) {
        output.w0(1, header);
      }
      super.writeTo(output);
    }

    public HeaderHolder clear() {
      header = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public HeaderHolder mergeFrom(app.proto.nano.CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 10) {
          if (!app.proto.nano.WireFormat.skipField(input, tag)) {
            return this;
          }
          continue;
        }
        if (header == null) {
          header = new Messages2.Header();
        }
        input.readMessage(header);
      }
    }
  }

  /**
   * Repeated Item in field 1. Parsing appends to items. Serialising skips null entries, so a null
   * slot does not survive a round trip.
   */
  final class ItemList extends app.proto.nano.NanoMessage {
    private static volatile ItemList[] emptyCache;
    public Item[] items;

    public ItemList() {
      clear();
    }

    public static ItemList[] emptyArray() {
      if (emptyCache == null) {
        synchronized (app.proto.nano.ProtoLocks.LAZY_INIT) {
          if (emptyCache == null) {
            emptyCache = new ItemList[0];
          }
        }
      }
      return emptyCache;
    }

    public static ItemList parseFrom(app.proto.nano.CodedInput input) throws IOException {
      return new ItemList().mergeFrom(input);
    }

    public static ItemList parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return app.proto.nano.NanoMessage.mergeFrom(new ItemList(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Item[] items = this.items;
      // An empty array adds nothing, the same as null.
      if (items != null && items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Item item = this.items[i];
          if (item != null) {
            size += CodedOutputByteBufferNano.w(1, item);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Item[] items = this.items;
      if (items != null && items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Item item = this.items[i];
          if (item != null) {
            output.w0(1, item);
          }
        }
      }
      super.writeTo(output);
    }

    public ItemList clear() {
      // Shared empty array rather than null. mergeFrom always copies into a new array, so the
      // shared one is never written to.
      items = Item.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public ItemList mergeFrom(app.proto.nano.CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 10) {
          if (!app.proto.nano.WireFormat.skipField(input, tag)) {
            return this;
          }
          continue;
        }
        // Counts the consecutive field-1 records starting here. The reads below assume the input
        // is still positioned at the first of them.
        int arrayLen = app.proto.nano.WireFormat.countRepeatedField(input, 10);
        Item[] current = items;
        int i;
        if (current == null) {
          i = 0;
        } else {
          i = current.length;
        }
        // Appends after the existing items. For example, with 2 items held and 3 records counted,
        // total is 5: slots 0 to 1 are copied and 2 to 4 are read.
        int total = arrayLen + i;
        Item[] val = new Item[total];
        if (i != 0) {
          System.arraycopy(current, 0, val, 0, i);
        }
        // Every element but the last is followed by its repeated tag 10, consumed here so the next
        // readMessage starts at the element body.
        for (; i < total - 1; i++) {
          val[i] = new Item();
          input.readMessage(val[i]);
          input.readTag();
        }
        // the last element is read without consuming the following tag
        val[i] = new Item();
        input.readMessage(val[i]);
        // Replaced only after all reads succeed; an exception partway leaves the previous array in
        // place.
        items = val;
      }
    }
  }

  /**
   * Same layout as HeaderWrapper: one optional Header in field 1.
   */
  final class HeaderEnvelope extends app.proto.nano.NanoMessage {
    private static volatile HeaderEnvelope[] emptyCache;
    public Messages2.Header header;

    public HeaderEnvelope() {
      clear();
    }

    public static HeaderEnvelope[] emptyArray() {
      if (emptyCache == null) {
        synchronized (app.proto.nano.ProtoLocks.LAZY_INIT) {
          if (emptyCache == null) {
            emptyCache = new HeaderEnvelope[0];
          }
        }
      }
      return emptyCache;
    }

    public static HeaderEnvelope parseFrom(app.proto.nano.CodedInput input) throws IOException {
      return new HeaderEnvelope().mergeFrom(input);
    }

    public static HeaderEnvelope parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return app.proto.nano.NanoMessage.mergeFrom(new HeaderEnvelope(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      Messages2.Header header = this.header;
      return header != null ? size + CodedOutputByteBufferNano.w(1, header) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Messages2.Header header = this.header;
      if (header != null) {
        output.w0(1, header);
      }
      super.writeTo(output);
    }

    public HeaderEnvelope clear() {
      header = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public HeaderEnvelope mergeFrom(app.proto.nano.CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        if (tag != 10) {
          if (!app.proto.nano.WireFormat.skipField(input, tag)) {
            return this;
          }
          continue;
        }
        if (header == null) {
          header = new Messages2.Header();
        }
        input.readMessage(header);
      }
    }
  }
}
