package app.proto.messages2;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

/**
 * Holds nested message/enum definitions for MessageTypes2.
 */
public interface MessageTypes2 {
  interface Constants {
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
  }

  /**
   * Message with a plain count (field 1), optional start and end nanosecond values (fields 2 and
   * 3) tracked by presence bits, and repeated labels (field 4).
   */
  final class TimeWindow extends NanoMessage {
    /**
     * Zero-length array created once under the shared lazy-init lock. Volatile lets the unlocked
     * first check see a fully published array.
     */
    private static volatile TimeWindow[] _emptyArray;
    /**
     * Presence bits: 0x1 is startNanos, 0x2 is endNanos. Each clear method resets both the value
     * and its bit.
     */
    private int bitField;
    public int count;
    private long startNanos;
    private long endNanos;
    public String[] labels;

    public static TimeWindow[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if ((_emptyArray == null)) {
            _emptyArray = new TimeWindow[0];
          }
        }
      }
      return _emptyArray;
    }

    public TimeWindow() {
      // Constructor delegates to clear() so the defaults live in one place.
      clear();
    }

    public TimeWindow clear() {
      bitField = 0;
      count = 0;
      this.startNanos = 0L;
      this.endNanos = 0L;
      labels = WireFormat.EMPTY_STRING_ARRAY;
      // -1 marks the cached serialized size as stale once fields are reset.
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
      // count is written even when 0. Only the nanos fields have presence bits, so setting either
      // to 0 through its setter still emits it.
      output.s0(1, this.count);
      if (((bitField & 0x00000001) != 0)) {
        output.u0(2, this.startNanos);
      }
      if (((bitField & 0x00000002) != 0)) {
        output.u0(3, this.endNanos);
      }
      if (this.labels != null && this.labels.length > 0) {
        for (int i = 0; i < this.labels.length; i++) {
          String element = this.labels[i];
          // Null elements are skipped here and in computeSerializedSize. Both loops must skip the
          // same entries or the computed size will not match the bytes written.
          if (element != null) {
            output.O0(4, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      // Must apply the same conditions as writeTo: count always, the two nanos fields only when
      // their bits are set.
      size += CodedOutputByteBufferNano.s(1, this.count);
      if (((bitField & 0x00000001) != 0)) {
        size += CodedOutputByteBufferNano.u(2, this.startNanos);
      }
      if (((bitField & 0x00000002) != 0)) {
        size += CodedOutputByteBufferNano.u(3, this.endNanos);
      }
      if (this.labels != null && this.labels.length > 0) {
        int elementCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.labels.length; i++) {
          String element = this.labels[i];
          if (element != null) {
            elementCount++;
            dataSize += CodedOutputByteBufferNano.J(element);
          }
        }
        size += dataSize;
        // Each non-null label also costs one key byte, since tag 34 (field 4, length-delimited) is
        // below 128. Example: two non-null labels add dataSize plus 2.
        size += 1 * elementCount;
      }
      return size;
    }

    @Override
    public TimeWindow mergeFrom(CodedInput input) throws IOException {
      while (true) {
        // A tag is (field number << 3) | wire type, so 8 is field 1 as a varint, 16 field 2, 24
        // field 3, and 34 (4 << 3 | 2) field 4 length-delimited. A tag of 0 ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unrecognized tags go to parseUnknownField. When it reports false, parsing stops and
            // returns the fields read so far.
            if (WireFormat.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            this.count = input.readInt32();
            break;
          }
          case 16: {
            // Reading a value sets its presence bit even when the value on the wire is 0.
            this.startNanos = input.readInt64();
            bitField |= 0x00000001;
            break;
          }
          case 24: {
            this.endNanos = input.readInt64();
            bitField |= 0x00000002;
            break;
          }
          case 34: {
            // Counts this entry and the tag-34 entries right after it, so the array grows once per
            // run. Example: with 2 labels already present and a run of 3, the new array has length
            // 5, the old 2 go to slots 0–1 and the new strings to slots 2–4.
            final int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 34);
            // Merging appends: labels kept from an earlier run or an earlier mergeFrom stay ahead
            // of the new ones.
            final int count = (this.labels == null) ? 0 : this.labels.length;
            final String[] values = new String[arrayLength + count];
            if (count != 0) {
              System.arraycopy(this.labels, 0, values, 0, count);
            }
            // Each string but the last is followed by readTag, which takes the next tag 34 of the
            // run. The last string is read after the loop, so the outer readTag sees the tag that
            // follows the run.
            for (int index = count; index < values.length - 1; index++) {
              values[index] = input.readString();
              input.readTag();
            }
            values[values.length - 1] = input.readString();
            this.labels = values;
          }
        }
      }
    }

    public static TimeWindow readFrom(CodedInput input) throws IOException {
      // Reads into a fresh instance; parseFrom does the same for a byte array through
      // mergeFromBytes.
      return new TimeWindow().mergeFrom(input);
    }

    public static TimeWindow parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new TimeWindow(), data);
    }
  }

  /**
   * Message with a nested header, an optional status, four plain strings, repeated events, and
   * optional detail and note strings. Only status, detail and note carry presence bits (0x1, 0x2,
   * 0x4).
   */
  final class RequestRecord extends NanoMessage {
    private static volatile RequestRecord[] _emptyArray;
    private int bitField;
    public Metadata header;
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
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
      // events starts as the shared zero-length ListItem array rather than null.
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
      // A null value throws NullPointerException before the field or its bit is touched.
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
        output.w0(1, this.header);
      }
      if (((bitField & 0x00000001) != 0)) {
        output.s0(2, this.status);
      }
      // The four plain strings are always written, empty or not, because they have no presence
      // bits.
      output.O0(3, this.name);
      output.O0(4, this.host);
      output.O0(5, this.path);
      output.O0(6, this.agent);
      if (this.events != null && this.events.length > 0) {
        for (int i = 0; i < this.events.length; i++) {
          ListItem element = this.events[i];
          if (element != null) {
            output.w0(7, element);
          }
        }
      }
      if (((bitField & 0x00000002) != 0)) {
        output.O0(8, this.detail);
      }
      if (((bitField & 0x00000004) != 0)) {
        output.O0(9, this.note);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.w(1, this.header);
      }
      if (((bitField & 0x00000001) != 0)) {
        size += CodedOutputByteBufferNano.s(2, this.status);
      }
      size += CodedOutputByteBufferNano.I(3, this.name);
      size += CodedOutputByteBufferNano.I(4, this.host);
      size += CodedOutputByteBufferNano.I(5, this.path);
      size += CodedOutputByteBufferNano.I(6, this.agent);
      if (this.events != null && this.events.length > 0) {
        for (int i = 0; i < this.events.length; i++) {
          ListItem element = this.events[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(7, element);
          }
        }
      }
      if (((bitField & 0x00000002) != 0)) {
        size += CodedOutputByteBufferNano.I(8, this.detail);
      }
      if (((bitField & 0x00000004) != 0)) {
        size += CodedOutputByteBufferNano.I(9, this.note);
      }
      return size;
    }

    @Override
    public RequestRecord mergeFrom(CodedInput input) throws IOException {
      while (true) {
        // Tags 10, 26–50, 58, 66 and 74 are fields 1, 3–6, 7, 8 and 9 with wire type 2. Tag 16 is
        // field 2 as a varint. Example: 58 = 7 << 3 | 2.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormat.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 10: {
            // A repeated header field merges into the existing Metadata instead of replacing it.
            if (this.header == null) {
              this.header = new Metadata();
            }
            input.readMessage(this.header);
            break;
          }
          case 16: {
            int value = input.readInt32();
            // Only status values 0 to 6 are kept. Any other number is read and dropped, so status
            // and its bit stay as they were.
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
            // Same append scheme as labels. A run of consecutive tag-58 entries is counted up
            // front, existing events are copied first, and each new ListItem is read in place,
            // with readTag between items taking the next tag 58.
            final int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 58);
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
            items[items.length - 1] = new ListItem();
            input.readMessage(items[items.length - 1]);
            this.events = items;
            break;
          }
          case 66: {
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

    public static RequestRecord readFrom(CodedInput input) throws IOException {
      return new RequestRecord().mergeFrom(input);
    }

    public static RequestRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new RequestRecord(), data);
    }
  }

  /**
   * Message with one optional mode field. Its default after construction or clear() is 1, not 0.
   */
  final class ModeSetting extends NanoMessage {
    private static volatile ModeSetting[] _emptyArray;
    private int bitField;
    private int mode;

    public static ModeSetting[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
      this.mode = 1;
      cachedSize = -1;
      return this;
    }

    public ModeSetting clearMode() {
      // Resets to the default 1, matching clear(), and drops the presence bit so writeTo omits the
      // field.
      this.mode = 1;
      bitField = (bitField & ~0x00000001);
      return this;
    }

    public int getMode() {
      return this.mode;
    }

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
      // mode is written only when its bit is set. An unset message emits nothing for it, even
      // though getMode() returns 1.
      if (((bitField & 0x00000001) != 0)) {
        output.s0(1, this.mode);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      if (((bitField & 0x00000001) != 0)) {
        size += CodedOutputByteBufferNano.s(1, this.mode);
      }
      return size;
    }

    @Override
    public ModeSetting mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormat.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            final int value = input.readInt32();
            // Only 1 and 2 are accepted. Other values are consumed from the input and ignored, so
            // mode and hasMode() stay as they were.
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

    public static ModeSetting readFrom(CodedInput input) throws IOException {
      return new ModeSetting().mergeFrom(input);
    }

    public static ModeSetting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new ModeSetting(), data);
    }
  }

  /**
   * Message carrying only an optional header in field 1. A null header is left out of the output.
   */
  final class HeaderOnly extends NanoMessage {
    private static volatile HeaderOnly[] _emptyArray;
    public Metadata header;

    public static HeaderOnly[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
        output.w0(1, this.header);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.w(1, this.header);
      }
      return size;
    }

    @Override
    public HeaderOnly mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormat.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 10: {
            // A repeated header field merges into the existing Metadata.
            if (this.header == null) {
              this.header = new Metadata();
            }
            input.readMessage(this.header);
            break;
          }
        }
      }
    }

    public static HeaderOnly readFrom(CodedInput input) throws IOException {
      return new HeaderOnly().mergeFrom(input);
    }

    public static HeaderOnly parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new HeaderOnly(), data);
    }
  }

  /**
   * kind (field 1) is always written, target (field 2) only when non-null, and label (field 3)
   * only when its presence bit is set.
   */
  final class LinkEntry extends NanoMessage {
    private static volatile LinkEntry[] _emptyArray;
    private int bitField;
    public int kind;
    public Detail4 target;
    private String label;

    public static LinkEntry[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
      output.s0(1, this.kind);
      if (this.target != null) {
        output.w0(2, this.target);
      }
      if (((bitField & 0x00000001) != 0)) {
        output.O0(3, this.label);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, this.kind);
      if (this.target != null) {
        size += CodedOutputByteBufferNano.w(2, this.target);
      }
      if (((bitField & 0x00000001) != 0)) {
        size += CodedOutputByteBufferNano.I(3, this.label);
      }
      return size;
    }

    @Override
    public LinkEntry mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormat.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            this.kind = input.readInt32();
            break;
          }
          case 18: {
            // A repeated target field merges into the existing Detail4 instead of replacing it.
            if (this.target == null) {
              this.target = new Detail4();
            }
            input.readMessage(this.target);
            break;
          }
          case 26: {
            this.label = input.readString();
            bitField |= 0x00000001;
            break;
          }
        }
      }
    }

    public static LinkEntry readFrom(CodedInput input) throws IOException {
      return new LinkEntry().mergeFrom(input);
    }

    public static LinkEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new LinkEntry(), data);
    }
  }

  /**
   * Message with an optional header and three plain fields. None of them has a presence bit.
   */
  final class Notice extends NanoMessage {
    private static volatile Notice[] _emptyArray;
    public Metadata header;
    public int level;
    public String title;
    public String body;

    public static Notice[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
        output.w0(1, this.header);
      }
      // level, title and body are always written, even when 0 or empty.
      output.s0(2, this.level);
      output.O0(3, this.title);
      output.O0(4, this.body);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.w(1, this.header);
      }
      size += CodedOutputByteBufferNano.s(2, this.level);
      size += CodedOutputByteBufferNano.I(3, this.title);
      size += CodedOutputByteBufferNano.I(4, this.body);
      return size;
    }

    @Override
    public Notice mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormat.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 10: {
            if (this.header == null) {
              this.header = new Metadata();
            }
            input.readMessage(this.header);
            break;
          }
          case 16: {
            int value = input.readInt32();
            // level accepts 0 to 6, like status in RequestRecord, but has no presence bit. An
            // out-of-range value leaves the previous level in place.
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

    public static Notice readFrom(CodedInput input) throws IOException {
      return new Notice().mergeFrom(input);
    }

    public static Notice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new Notice(), data);
    }
  }

  /**
   * Single int32 code in field 1, written on every serialization, including 0.
   */
  final class StatusCode extends NanoMessage {
    private static volatile StatusCode[] _emptyArray;
    public int code;

    public static StatusCode[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
      output.s0(1, this.code);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, this.code);
      return size;
    }

    @Override
    public StatusCode mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormat.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 8: {
            this.code = input.readInt32();
            break;
          }
        }
      }
    }

    public static StatusCode readFrom(CodedInput input) throws IOException {
      return new StatusCode().mergeFrom(input);
    }

    public static StatusCode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new StatusCode(), data);
    }
  }

  /**
   * Message with an optional payload, a plain summary and an optional tag. Only tag has a presence
   * bit (0x1).
   */
  final class Annotation extends NanoMessage {
    private static volatile Annotation[] _emptyArray;
    private int bitField;
    public Metadata payload;
    public String summary;
    private String tag;

    public static Annotation[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
        output.w0(1, this.payload);
      }
      // summary is written even when empty.
      output.O0(2, this.summary);
      if (((bitField & 0x00000001) != 0)) {
        output.O0(3, this.tag);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.w(1, this.payload);
      }
      size += CodedOutputByteBufferNano.I(2, this.summary);
      if (((bitField & 0x00000001) != 0)) {
        size += CodedOutputByteBufferNano.I(3, this.tag);
      }
      return size;
    }

    @Override
    public Annotation mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormat.parseUnknownField(input, tag)) {
              break;
            }
            return this;
          }
          case 10: {
            if (this.payload == null) {
              this.payload = new Metadata();
            }
            input.readMessage(this.payload);
            break;
          }
          case 18: {
            this.summary = input.readString();
            break;
          }
          case 26: {
            // this.tag is the string field. The bare tag in this method is the local wire tag read
            // at the top of the loop.
            this.tag = input.readString();
            bitField |= 0x00000001;
            break;
          }
        }
      }
    }

    public static Annotation readFrom(CodedInput input) throws IOException {
      return new Annotation().mergeFrom(input);
    }

    public static Annotation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new Annotation(), data);
    }
  }

  /**
   * Single int32 value in field 1, written on every serialization, including 0.
   */
  final class Priority extends NanoMessage {
    private static volatile Priority[] _emptyArray;
    public int value;

    public static Priority[] lazyArray() {
      if ((_emptyArray == null)) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
      output.s0(1, this.value);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = 0;
      size += super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, this.value);
      return size;
    }

    @Override
    public Priority mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (WireFormat.parseUnknownField(input, tag)) {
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

    public static Priority readFrom(CodedInput input) throws IOException {
      return new Priority().mergeFrom(input);
    }

    public static Priority parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return mergeFromBytes(new Priority(), data);
    }
  }

}
