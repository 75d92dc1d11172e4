package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;

import java.io.IOException;

/**
 * Messages
 */
public interface Messages3 {
  /**
   * Optional Session2 at field 1 and an offset at field 2 with no presence tracking.
   */
  final class Checkpoint extends NanoMessage {
    private static volatile Checkpoint[] cachedArray;

    /**
     * Returns one shared zero-length array per class. A zero-length array cannot be changed, so
     * every caller can hold the same instance. The field is volatile so the double-checked lock
     * publishes a fully built array. The lock is shared by all message classes.
     */
    public static Checkpoint[] emptyArray() {
      if (cachedArray == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Checkpoint[0];
          }
        }
      }
      return cachedArray;
    }

    public Messages2.Session2 marker;
    public long offset;
    public Checkpoint() {
      // Starts every field at its default and leaves the cached size unset.
      clear();
    }

    public static Checkpoint parseFrom(CodedInput input) throws IOException {
      return new Checkpoint().mergeFrom(input);
    }

    public static Checkpoint parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Checkpoint(), data);
    }

    @Override
    public int computeSerializedSize() {
      // Every field written in writeTo must be counted here under the same condition. Otherwise a
      // size taken from this method will not match the bytes written.
      int size = super.computeSerializedSize();
      if (marker != null) {
        size += CodedOutputByteBufferNano.w(1, marker);
      }
      size += CodedOutputByteBufferNano.u(2, offset);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (marker != null) {
        output.w0(1, marker);
      }
      output.u0(2, offset);
      super.writeTo(output);
    }

    public Checkpoint clear() {
      marker = null;
      offset = 0L;
      // -1 marks the cached size as not computed, so it is reset along with the fields.
      cachedSize = -1;
      return this;
    }

    @Override
    public Checkpoint mergeFrom(final CodedInput input) throws IOException {
      // Tags are (field number << 3) | wire type, so 10 is field 1 length-delimited and 16 is
      // field 2 varint. Scalar fields take the last value seen.
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          // A tag of 0 ends the message; field number 0 is not valid in protobuf.
          case 0:
            return this;
          // Unknown tags are skipped, not kept. A false from skipField stops parsing and returns
          // what has been read so far. Where default sits among the cases does not affect
          // matching.
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // An existing marker is reused, so a repeated field 1 reads into the same object
            // instead of replacing it.
            if (marker == null) marker = new Messages2.Session2();
            input.readMessage(marker);
            break;
          }
          case 16: {
            offset = input.readInt64();
            break;
          }
        }
      }
    }
  }

  /**
   * Single boolean at field 1; tag 8 is (1 << 3) | 0, a varint.
   */
  final class Flag2 extends NanoMessage {
    private static volatile Flag2[] cachedArray;

    public static Flag2[] emptyArray() {
      if (cachedArray == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Flag2[0];
          }
        }
      }
      return cachedArray;
    }

    public boolean enabled;

    public Flag2() {
      clear();
    }

    public static Flag2 parseFrom(CodedInput input) throws IOException {
      return new Flag2().mergeFrom(input);
    }

    public static Flag2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Flag2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.b(1, enabled);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.b0(1, enabled);
      super.writeTo(output);
    }

    public Flag2 clear() {
      enabled = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public Flag2 mergeFrom(final CodedInput input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            enabled = input.readBool();
            break;
          }
        }
      }
    }
  }

  /**
   * Wraps one optional Session2 at field 1; nothing is written for it while position is null.
   */
  final class Marker extends NanoMessage {
    private static volatile Marker[] cachedArray;

    public static Marker[] emptyArray() {
      if (cachedArray == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Marker[0];
          }
        }
      }
      return cachedArray;
    }

    public Messages2.Session2 position;
    public Marker() {
      clear();
    }

    public static Marker parseFrom(CodedInput input) throws IOException {
      return new Marker().mergeFrom(input);
    }

    public static Marker parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Marker(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (position != null) {
        size += CodedOutputByteBufferNano.w(1, position);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (position != null) {
        output.w0(1, position);
      }
      super.writeTo(output);
    }

    public Marker clear() {
      position = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Marker mergeFrom(final CodedInput input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (position == null) position = new Messages2.Session2();
            input.readMessage(position);
            break;
          }
        }
      }
    }
  }

  /**
   * Single int at field 1 with tag 8.
   */
  final class Count extends NanoMessage {
    private static volatile Count[] cachedArray;

    public static Count[] emptyArray() {
      if (cachedArray == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Count[0];
          }
        }
      }
      return cachedArray;
    }

    public int value;

    public Count() {
      clear();
    }

    public static Count parseFrom(CodedInput input) throws IOException {
      return new Count().mergeFrom(input);
    }

    public static Count parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Count(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, value);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.s0(1, value);
      super.writeTo(output);
    }

    public Count clear() {
      value = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Count mergeFrom(final CodedInput input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, tag)) {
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

  /**
   * Fields 1 to 5 with tags 10, 16, 24, 32 and 40. Each tag is the field number times 8 plus the
   * wire type, so count at field 3 gets 3 << 3 = 24.
   */
  final class Record2 extends NanoMessage {
    private static volatile Record2[] cachedArray;

    public static Record2[] emptyArray() {
      if (cachedArray == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Record2[0];
          }
        }
      }
      return cachedArray;
    }

    public Messages2.Session2 marker;
    public long timestamp;
    public int count;
    public long sequence;
    public boolean active;
    public Record2() {
      clear();
    }

    public static Record2 parseFrom(CodedInput input) throws IOException {
      return new Record2().mergeFrom(input);
    }

    public static Record2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Record2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (marker != null) {
        size += CodedOutputByteBufferNano.w(1, marker);
      }
      // Scalars are counted with no condition, matching writeTo.
      size += CodedOutputByteBufferNano.u(2, timestamp);
      size += CodedOutputByteBufferNano.s(3, count);
      size += CodedOutputByteBufferNano.u(4, sequence);
      size += CodedOutputByteBufferNano.b(5, active);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (marker != null) {
        output.w0(1, marker);
      }
      // Fields go out in field-number order, the same order the size sum above uses, with
      // super.writeTo last.
      output.u0(2, timestamp);
      output.s0(3, count);
      output.u0(4, sequence);
      output.b0(5, active);
      super.writeTo(output);
    }

    public Record2 clear() {
      marker = null;
      timestamp = 0L;
      count = 0;
      sequence = 0L;
      active = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public Record2 mergeFrom(final CodedInput input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (marker == null) marker = new Messages2.Session2();
            input.readMessage(marker);
            break;
          }
          case 16: {
            timestamp = input.readInt64();
            break;
          }
          case 24: {
            count = input.readInt32();
            break;
          }
          case 32: {
            sequence = input.readInt64();
            break;
          }
          case 40: {
            active = input.readBool();
            break;
          }
        }
      }
    }
  }

  /**
   * Single Payload2 at field 1.
   */
  final class Wrapper extends NanoMessage {
    private static volatile Wrapper[] cachedArray;

    public static Wrapper[] emptyArray() {
      if (cachedArray == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Wrapper[0];
          }
        }
      }
      return cachedArray;
    }

    public Payload2 payload;
    public Wrapper() {
      clear();
    }

    public static Wrapper parseFrom(CodedInput input) throws IOException {
      return new Wrapper().mergeFrom(input);
    }

    public static Wrapper parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Wrapper(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (payload != null) {
        size += CodedOutputByteBufferNano.w(1, payload);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (payload != null) {
        output.w0(1, payload);
      }
      super.writeTo(output);
    }

    public Wrapper clear() {
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Wrapper mergeFrom(final CodedInput input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (payload == null) payload = new Payload2();
            input.readMessage(payload);
            break;
          }
        }
      }
    }
  }

  /**
   * Session2 at field 1 and text at field 2, tag 18, length-delimited.
   */
  final class Label2 extends NanoMessage {
    private static volatile Label2[] cachedArray;

    public static Label2[] emptyArray() {
      if (cachedArray == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Label2[0];
          }
        }
      }
      return cachedArray;
    }

    public Messages2.Session2 marker;
    public String text;
    public Label2() {
      clear();
    }

    public static Label2 parseFrom(CodedInput input) throws IOException {
      return new Label2().mergeFrom(input);
    }

    public static Label2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Label2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (marker != null) {
        size += CodedOutputByteBufferNano.w(1, marker);
      }
      size += CodedOutputByteBufferNano.I(2, text);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (marker != null) {
        output.w0(1, marker);
      }
      output.O0(2, text);
      super.writeTo(output);
    }

    public Label2 clear() {
      marker = null;
      // clear leaves text non-null; the size sum and writeTo both pass it with no null check.
      text = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public Label2 mergeFrom(final CodedInput input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (marker == null) marker = new Messages2.Session2();
            input.readMessage(marker);
            break;
          }
          case 18: {
            text = input.readString();
            break;
          }
        }
      }
    }
  }

  /**
   * Repeated Item2 at field 1; each element is its own field-1 entry on the wire.
   */
  final class Entries extends NanoMessage {
    private static volatile Entries[] cachedArray;

    public static Entries[] emptyArray() {
      if (cachedArray == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Entries[0];
          }
        }
      }
      return cachedArray;
    }

    public Item2[] items;
    public Entries() {
      clear();
    }

    public static Entries parseFrom(CodedInput input) throws IOException {
      return new Entries().mergeFrom(input);
    }

    public static Entries parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Entries(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null slots are skipped here and in writeTo alike, so the size stays consistent with the
      // bytes. Parsing never produces null slots.
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          final Item2 element = items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          final Item2 element = items[i];
          if (element != null) {
            output.w0(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    public Entries clear() {
      // The shared empty array, so a cleared message has no items rather than a null array, and
      // the next merge starts at index 0.
      items = Item2.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public Entries mergeFrom(final CodedInput input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Grows the array by the run of consecutive field-1 tags that starts with the tag just
            // read. For example, 2 existing items followed by a run of 3 give a 5-slot array, with
            // the old items copied to slots 0 and 1 and the new ones read into slots 2 to 4.
            final int length = WireFormat.getRepeatedFieldArrayLength(input, 10);
            // A null array, as a caller may assign, is treated like an empty one.
            final int index = (items == null ? 0 : items.length);
            final Item2[] target = new Item2[index + length];
            // Items from earlier runs are kept, so field-1 entries separated by other fields still
            // pile up in input order instead of replacing the array.
            if (index != 0) {
              System.arraycopy(items, 0, target, 0, index);
            }
            // Each element but the last is followed by the tag of the next one.
            for (int i = index; i < target.length - 1; i++) {
              target[i] = new Item2();
              input.readMessage(target[i]);
              input.readTag();
            }
            // The last element is read without consuming a following tag, so the outer loop's
            // readTag sees whatever comes after the run. This relies on length counting the tag
            // just read, so that this last slot exists.
            target[target.length - 1] = new Item2();
            input.readMessage(target[target.length - 1]);
            this.items = target;
            break;
          }
        }
      }
    }
  }

  /**
   * Single optional Session2 at field 1.
   */
  final class Reference extends NanoMessage {
    private static volatile Reference[] cachedArray;

    public static Reference[] emptyArray() {
      if (cachedArray == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Reference[0];
          }
        }
      }
      return cachedArray;
    }

    public Messages2.Session2 marker;
    public Reference() {
      clear();
    }

    public static Reference parseFrom(CodedInput input) throws IOException {
      return new Reference().mergeFrom(input);
    }

    public static Reference parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Reference(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (marker != null) {
        size += CodedOutputByteBufferNano.w(1, marker);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (marker != null) {
        output.w0(1, marker);
      }
      super.writeTo(output);
    }

    public Reference clear() {
      marker = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Reference mergeFrom(final CodedInput input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (marker == null) marker = new Messages2.Session2();
            input.readMessage(marker);
            break;
          }
        }
      }
    }
  }

  /**
   * Optional Attribute header at field 1 and repeated Child at field 2.
   */
  final class Group extends NanoMessage {
    private static volatile Group[] cachedArray;

    public static Group[] emptyArray() {
      if (cachedArray == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Group[0];
          }
        }
      }
      return cachedArray;
    }

    public Attribute header;
    public Child[] children;
    public Group() {
      clear();
    }

    public static Group parseFrom(CodedInput input) throws IOException {
      return new Group().mergeFrom(input);
    }

    public static Group parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Group(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (header != null) {
        size += CodedOutputByteBufferNano.w(1, header);
      }
      if (children != null && children.length > 0) {
        for (int i = 0; i < children.length; i++) {
          final Child element = children[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (header != null) {
        output.w0(1, header);
      }
      if (children != null && children.length > 0) {
        for (int i = 0; i < children.length; i++) {
          final Child element = children[i];
          if (element != null) {
            output.w0(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    public Group clear() {
      header = null;
      // The shared empty array, so merging children after clear copies nothing.
      children = Child.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public Group mergeFrom(final CodedInput input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (header == null) header = new Attribute();
            input.readMessage(header);
            break;
          }
          case 18: {
            // This uses the same run-and-append scheme as Entries, keyed on tag 18, which is field
            // 2 with wire type 2: (2 << 3) | 2 = 18.
            final int length = WireFormat.getRepeatedFieldArrayLength(input, 18);
            final int index = (children == null ? 0 : children.length);
            final Child[] target = new Child[index + length];
            if (index != 0) {
              System.arraycopy(children, 0, target, 0, index);
            }
            // Each element but the last is followed by the tag of the next one.
            for (int i = index; i < target.length - 1; i++) {
              target[i] = new Child();
              input.readMessage(target[i]);
              input.readTag();
            }
            // Read without consuming a following tag; the outer loop reads the next one.
            target[target.length - 1] = new Child();
            input.readMessage(target[target.length - 1]);
            this.children = target;
            break;
          }
        }
      }
    }
  }

  /**
   * Session2 at field 1 and an offset at field 2 with explicit presence, kept private behind
   * accessors so the bit and the value change together.
   */
  final class Timed extends NanoMessage {
    private static volatile Timed[] cachedArray;

    public static Timed[] emptyArray() {
      if (cachedArray == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedArray == null) {
            cachedArray = new Timed[0];
          }
        }
      }
      return cachedArray;
    }

    /**
     * Bit 1 records whether offset was set, so an explicit 0 can be told apart from unset. After
     * setOffset(0), hasOffset is true and field 2 is written; after clearOffset, it is neither.
     */
    private int presence;
    public Messages2.Session2 marker;
    private long offset;

    public Timed() {
      clear();
    }

    public static Timed parseFrom(CodedInput input) throws IOException {
      return new Timed().mergeFrom(input);
    }

    public static Timed parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Timed(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // The marker's presence is tracked by null, not by a bit.
      if (marker != null) {
        size += CodedOutputByteBufferNano.w(1, marker);
      }
      // Field 2 is counted only when its presence bit is set, unlike Checkpoint, which passes
      // offset on every write. writeTo must test the same bit.
      if ((presence & 1) != 0) {
        size += CodedOutputByteBufferNano.u(2, offset);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (marker != null) {
        output.w0(1, marker);
      }
      if ((presence & 1) != 0) {
        output.u0(2, offset);
      }
      super.writeTo(output);
    }

    public Timed clear() {
      presence = 0;
      marker = null;
      offset = 0L;
      cachedSize = -1;
      return this;
    }

    public Timed clearOffset() {
      this.offset = 0L;
      // Only bit 1 is cleared; other bits of presence are left as they were.
      presence &= ~1;
      return this;
    }

    public long getOffset() {
      return offset;
    }

    public boolean hasOffset() {
      return (presence & 1) != 0;
    }

    @Override
    public Timed mergeFrom(final CodedInput input) throws IOException {
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (marker == null) marker = new Messages2.Session2();
            input.readMessage(marker);
            break;
          }
          case 16: {
            offset = input.readInt64();
            // The bit is set only after the read returns, so a failed read leaves hasOffset
            // unchanged.
            presence |= 1;
            break;
          }
        }
      }
    }

    public Timed setOffset(final long value) {
      this.offset = value;
      this.presence |= 1;
      return this;
    }

  }

}
