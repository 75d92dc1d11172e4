package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import support.proto.io.codec.CodedInput;
import support.proto.io.codec.NanoMessage;
import support.proto.io.codec.WireFormat;

import java.io.IOException;

import static support.proto.io.codec.NanoSupport.LOCK;

public interface Messages3 {

  final class Span extends NanoMessage {
    private static volatile Span[] cache;

    /**
     * Returns a shared empty array.
     */
    public static Span[] emptyArray() {
      // Double-checked locking. The cache field is volatile, so a thread that sees it non-null
      // also sees the fully built array. The zero-length array is shared by every caller.
      if (cache == null) {
        synchronized (LOCK) {
          if (cache == null) {
            cache = new Span[0];
          }
        }
      }
      return cache;
    }

    /**
     * Presence bits: 1 startOffset, 2 endOffset, 4 title, 8 description, 16 limit. detail has no
     * bit, and a non-null reference counts as present.
     */
    public CarAttributes detail;
    private String title;
    private String description;
    private long startOffset;
    private long endOffset;
    private long limit;
    // Bit set of the optional fields that have been set.
    private int presenceBits;
    public Span() {
      reset();
    }

    public Span setStartOffset(long value) {
      startOffset = value;
      presenceBits |= 1;
      return this;
    }

    public Span setEndOffset(long value) {
      endOffset = value;
      presenceBits |= 2;
      return this;
    }

    public Span setTitle(String value) {
      // Null is rejected so the string fields keep holding a non-null value once set.
      if (value == null) {
        throw new NullPointerException();
      }
      title = value;
      presenceBits |= 4;
      return this;
    }

    public Span setDescription(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      description = value;
      presenceBits |= 8;
      return this;
    }

    public Span setLimit(long value) {
      limit = value;
      presenceBits |= 16;
      return this;
    }

    public boolean hasTitle() {
      return (presenceBits & 4) != 0;
    }

    public boolean hasDescription() {
      return (presenceBits & 8) != 0;
    }

    public static Span parseFrom(CodedInput input) throws IOException {
      return new Span().mergeFrom(input);
    }

    public static Span parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Span(), bytes);
    }

    @Override
    public Span mergeFrom(CodedInput input) throws IOException {
      while (true) {
        // Each tag is (field number << 3) | wire type. Example: 10 = 1 << 3 | 2 is field 1 as a
        // length-delimited message, and 16 = 2 << 3 | 0 is field 2 as a varint.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input has no more fields, so parsing stops with whatever was merged so
          // far.
          case 0:
              return this;
          default:
            // Unrecognised tags are skipped so input with other fields still parses. When
            // skipField returns false, parsing stops at that point.
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          case 10: {
            // A repeated field 1 merges into the existing detail instance instead of replacing it,
            // so later occurrences only overwrite the sub-fields they carry.
            if (detail == null) {
              detail = new CarAttributes();
            }
            input.readMessage(detail);
            break;
          }
          case 16: {
            startOffset = input.readInt64();
            presenceBits |= 1;
            break;
          }
          case 24: {
            endOffset = input.readInt64();
            presenceBits |= 2;
            break;
          }
          case 34: {
            title = input.readString();
            presenceBits |= 4;
            break;
          }
          case 42: {
            description = input.readString();
            presenceBits |= 8;
            break;
          }
          case 48: {
            limit = input.readInt64();
            presenceBits |= 16;
            break;
          }
        }
      }
    }

    @Override
    public int computeSerializedSize() {
      // The size must count exactly the fields writeTo emits, under the same conditions and in the
      // same order. Otherwise a buffer sized from this value would not match the bytes written.
      int r = super.computeSerializedSize();
      if (detail != null) {
        r += CodedOutputByteBufferNano.w(1, detail);
      }
      if ((presenceBits & 1) != 0) {
        r += CodedOutputByteBufferNano.N(2, startOffset);
      }
      if ((presenceBits & 2) != 0) {
        r += CodedOutputByteBufferNano.N(3, endOffset);
      }
      if ((presenceBits & 4) != 0) {
        r += CodedOutputByteBufferNano.I(4, title);
      }
      if ((presenceBits & 8) != 0) {
        r += CodedOutputByteBufferNano.I(5, description);
      }
      if ((presenceBits & 16) != 0) {
        r += CodedOutputByteBufferNano.N(6, limit);
      }
      return r;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in field-number order, and super.writeTo goes last, after all declared
      // fields.
      if (detail != null) {
        output.w0(1, detail);
      }
      if ((presenceBits & 1) != 0) {
        output.T0(2, startOffset);
      }
      if ((presenceBits & 2) != 0) {
        output.T0(3, endOffset);
      }
      if ((presenceBits & 4) != 0) {
        output.O0(4, title);
      }
      if ((presenceBits & 8) != 0) {
        output.O0(5, description);
      }
      if ((presenceBits & 16) != 0) {
        output.T0(6, limit);
      }
      // Called after the declared fields, so whatever the superclass writes follows them.
      super.writeTo(output);
    }

    public Span clearLimit() {
      limit = 0L;
      presenceBits &= ~16;
      return this;
    }

    public Span clearEndOffset() {
      endOffset = 0L;
      presenceBits &= ~2;
      return this;
    }

    public Span clearStartOffset() {
      startOffset = 0L;
      presenceBits &= ~1;
      return this;
    }

    public long getLimit() {
      return limit;
    }

    public long getEndOffset() {
      return endOffset;
    }

    public Span clearDescription() {
      // Clearing sets an empty string rather than null, so getDescription returns "" after a
      // clear.
      description = "";
      presenceBits &= ~8;
      return this;
    }

    public String getDescription() {
      return description;
    }

    public Span clearTitle() {
      title = "";
      presenceBits &= ~4;
      return this;
    }

    public long getStartOffset() {
      return startOffset;
    }

    public String getTitle() {
      return title;
    }

    public boolean hasLimit() {
      return (presenceBits & 16) != 0;
    }

    public boolean hasEndOffset() {
      return (presenceBits & 2) != 0;
    }

    public boolean hasStartOffset() {
      return (presenceBits & 1) != 0;
    }

    /**
     * Clears every field and its presence bit, and detail drops back to absent.
     */
    public Span reset() {
      detail = null;
      startOffset = 0L;
      presenceBits &= ~1;
      endOffset = 0L;
      presenceBits &= ~2;
      title = "";
      presenceBits &= ~4;
      description = "";
      presenceBits &= ~8;
      limit = 0L;
      presenceBits &= ~16;
      // -1 marks the cached serialized size as not yet computed, so it is worked out again after a
      // reset.
      cachedSize = -1;
      return this;
    }
  }

  final class Section extends NanoMessage {
    private static volatile Section[] cache;

    /**
     * Returns a shared empty array.
     */
    public static Section[] emptyArray() {
      if (cache == null) {
        synchronized (LOCK) {
          if (cache == null) {
            cache = new Section[0];
          }
        }
      }
      return cache;
    }

    /**
     * Presence bits: 1 startTime, 2 duration, 4 level, 8 name, 16 summary, 32 count. items has no
     * bit, and an empty array means no entries.
     */
    private long startTime;
    private long duration;
    private String name;
    private String summary;
    private int level;
    private int count;
    // Bit set of the optional fields that have been set.
    private int presenceBits;
    public Label3[] items;
    public Section() {
      reset();
    }

    /**
     * count is a plain int, so unlike level it is stored from the input without any range check.
     */
    public Section setCount(int value) {
      count = value;
      presenceBits |= 32;
      return this;
    }

    public Section setLevel(int value) {
      level = value;
      presenceBits |= 4;
      return this;
    }

    public Section setDuration(long value) {
      duration = value;
      presenceBits |= 2;
      return this;
    }

    public Section setStartTime(long value) {
      startTime = value;
      presenceBits |= 1;
      return this;
    }

    public Section setName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      name = value;
      presenceBits |= 8;
      return this;
    }

    public Section setSummary(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      summary = value;
      presenceBits |= 16;
      return this;
    }

    public boolean hasLevel() {
      return (presenceBits & 4) != 0;
    }

    public boolean hasDuration() {
      return (presenceBits & 2) != 0;
    }

    public boolean hasStartTime() {
      return (presenceBits & 1) != 0;
    }

    public boolean hasName() {
      return (presenceBits & 8) != 0;
    }

    public boolean hasSummary() {
      return (presenceBits & 16) != 0;
    }

    public static Section parseFrom(CodedInput input) throws IOException {
      return new Section().mergeFrom(input);
    }

    public static Section parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Section(), bytes);
    }

    @Override
    public Section mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
              return this;
          default:
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          case 8: {
            startTime = input.readInt64();
            presenceBits |= 1;
            break;
          }
          case 16: {
            duration = input.readInt64();
            presenceBits |= 2;
            break;
          }
          case 24: {
            int value = input.readInt32();
            // Unknown enum values are ignored.
            switch (value) {
              case -3:
              case -1:
              case 0:
              case 1:
              case 2:
              case 3:
                // Only the listed values reach this assignment. Any other value leaves level and
                // its presence bit as they were, so a value set earlier survives.
                level = value;
                presenceBits |= 4;
                break;
              default:
                break;
            }
            break;
          }
          case 34: {
            // Field 4 is repeated. repeatedFieldArrayLength gives the number of consecutive
            // field-4 entries starting at the current one, so the array can grow once for the
            // whole run instead of once per element.
            int arrayLength = WireFormat.repeatedFieldArrayLength(input, 34);
            // New elements are appended after any items kept from earlier input, so repeated runs
            // of field 4 add to the array instead of replacing it. Example: 2 existing items and a
            // run of 3 give an array of 5, with indices 2 to 4 filled here.
            int index = (items == null) ? 0 : items.length;
            // The sum index + arrayLength is always at least 1 here, because this case is only
            // entered on a field-4 tag, so newArray[index] below is in range.
            Label3[] newArray = new Label3[index + arrayLength];
            Label3[] contents = items;
            if (index != 0) {
              System.arraycopy(contents, 0, newArray, 0, index);
            }
            // Every element except the last is followed by a readTag that consumes the next
            // field-4 tag of the run. In the example above, tags are consumed after indices 2 and
            // 3 only.
            for (; index < newArray.length - 1; ++index) {
              newArray[index] = new Label3();
              input.readMessage(newArray[index]);
              input.readTag();
            }
            // The last element is read without consuming a tag afterwards, so the outer loop's
            // readTag sees whatever field follows the run.
            newArray[index] = new Label3();
            input.readMessage(newArray[index]);
            items = newArray;
            break;
          }
          case 42: {
            name = input.readString();
            presenceBits |= 8;
            break;
          }
          case 50: {
            summary = input.readString();
            presenceBits |= 16;
            break;
          }
          case 56: {
            count = input.readInt32();
            presenceBits |= 32;
            break;
          }
        }
      }
    }

    @Override
    public int computeSerializedSize() {
      int r = super.computeSerializedSize();
      if ((presenceBits & 1) != 0) {
        r += CodedOutputByteBufferNano.N(1, startTime);
      }
      if ((presenceBits & 2) != 0) {
        r += CodedOutputByteBufferNano.N(2, duration);
      }
      if ((presenceBits & 4) != 0) {
        // level is written as field 3 whenever bit 4 is set. setLevel does not limit the value to
        // the list accepted when parsing.
        r += CodedOutputByteBufferNano.s(3, level);
      }
      // Null slots in items are skipped, both here and in writeTo, so the size and the written
      // bytes agree.
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Label3 element = items[i];
          if (element != null) {
            r += CodedOutputByteBufferNano.w(4, element);
          }
        }
      }
      if ((presenceBits & 8) != 0) {
        r += CodedOutputByteBufferNano.I(5, name);
      }
      if ((presenceBits & 16) != 0) {
        r += CodedOutputByteBufferNano.I(6, summary);
      }
      if ((presenceBits & 32) != 0) {
        r += CodedOutputByteBufferNano.s(7, count);
      }
      return r;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((presenceBits & 1) != 0) {
        output.T0(1, startTime);
      }
      if ((presenceBits & 2) != 0) {
        output.T0(2, duration);
      }
      if ((presenceBits & 4) != 0) {
        output.s0(3, level);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Label3 element = items[i];
          if (element != null) {
            output.w0(4, element);
          }
        }
      }
      if ((presenceBits & 8) != 0) {
        output.O0(5, name);
      }
      if ((presenceBits & 16) != 0) {
        output.O0(6, summary);
      }
      if ((presenceBits & 32) != 0) {
        output.s0(7, count);
      }
      super.writeTo(output);
    }

    public Section clearCount() {
      count = 0;
      presenceBits &= ~32;
      return this;
    }

    public Section clearLevel() {
      level = 0;
      presenceBits &= ~4;
      return this;
    }

    public Section clearDuration() {
      duration = 0L;
      presenceBits &= ~2;
      return this;
    }

    public Section clearStartTime() {
      startTime = 0L;
      presenceBits &= ~1;
      return this;
    }

    public int getCount() {
      return count;
    }

    public int getLevel() {
      return level;
    }

    public long getDuration() {
      return duration;
    }

    public long getStartTime() {
      return startTime;
    }

    public Section clearSummary() {
      summary = "";
      presenceBits &= ~16;
      return this;
    }

    public String getSummary() {
      return summary;
    }

    public Section clearName() {
      name = "";
      presenceBits &= ~8;
      return this;
    }

    public String getName() {
      return name;
    }

    public boolean hasCount() {
      return (presenceBits & 32) != 0;
    }

    public Section reset() {
      startTime = 0L;
      presenceBits &= ~1;
      duration = 0L;
      presenceBits &= ~2;
      level = 0;
      presenceBits &= ~4;
      // Reset uses the shared empty array rather than null, so code appending in mergeFrom and
      // code reading items.length can rely on a non-null array.
      items = Label3.emptyArray();
      name = "";
      presenceBits &= ~8;
      summary = "";
      presenceBits &= ~16;
      count = 0;
      presenceBits &= ~32;
      cachedSize = -1;
      return this;
    }
  }

  final class Bounds extends NanoMessage {
    /**
     * Presence bits: 1 startValue, 2 endValue. A value of 0 with its bit clear is not serialized,
     * while 0 with its bit set is.
     */
    private long startValue;
    private long endValue;
    // Bit set of the optional fields that have been set.
    private int presenceBits;
    private static volatile Bounds[] cache;

    /**
     * Returns a shared empty array.
     */
    public static Bounds[] emptyArray() {
      if (cache == null) {
        synchronized (LOCK) {
          if (cache == null) {
            cache = new Bounds[0];
          }
        }
      }
      return cache;
    }

    public Bounds() {
      reset();
    }

    public static Bounds parseFrom(CodedInput input) throws IOException {
      return new Bounds().mergeFrom(input);
    }

    public static Bounds parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Bounds(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int r = super.computeSerializedSize();
      if ((presenceBits & 1) != 0) {
        r += CodedOutputByteBufferNano.N(1, startValue);
      }
      if ((presenceBits & 2) != 0) {
        r += CodedOutputByteBufferNano.N(2, endValue);
      }
      return r;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((presenceBits & 1) != 0) {
        output.T0(1, startValue);
      }
      if ((presenceBits & 2) != 0) {
        output.T0(2, endValue);
      }
      super.writeTo(output);
    }

    public Bounds reset() {
      startValue = 0L;
      presenceBits &= ~1;
      endValue = 0L;
      presenceBits &= ~2;
      cachedSize = -1;
      return this;
    }

    public Bounds clearEndValue() {
      endValue = 0L;
      presenceBits &= ~2;
      return this;
    }

    public Bounds clearStartValue() {
      startValue = 0L;
      presenceBits &= ~1;
      return this;
    }

    public long getEndValue() {
      return endValue;
    }

    public long getStartValue() {
      return startValue;
    }

    public boolean hasEndValue() {
      return (presenceBits & 2) != 0;
    }

    public boolean hasStartValue() {
      return (presenceBits & 1) != 0;
    }

    @Override
    public Bounds mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
              return this;
          default:
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          case 8: {
            startValue = input.readInt64();
            presenceBits |= 1;
            break;
          }
          case 16: {
            endValue = input.readInt64();
            presenceBits |= 2;
            break;
          }
        }
      }
    }

    public Bounds setEndValue(long value) {
      endValue = value;
      presenceBits |= 2;
      return this;
    }

    public Bounds setStartValue(long value) {
      startValue = value;
      presenceBits |= 1;
      return this;
    }
  }

  final class Label4 extends NanoMessage {
    private static volatile Label4[] cache;
    // Bit set of the optional fields that have been set.
    private int presenceBits;
    private int kind;
    private String label;

    /**
     * Returns a shared empty array.
     */
    public static Label4[] emptyArray() {
      if (cache == null) {
        synchronized (LOCK) {
          if (cache == null) {
            cache = new Label4[0];
          }
        }
      }
      return cache;
    }

    public Label4() {
      reset();
    }

    public static Label4 parseFrom(CodedInput input) throws IOException {
      return new Label4().mergeFrom(input);
    }

    public static Label4 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Label4(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int r = super.computeSerializedSize();
      if ((presenceBits & 1) != 0) {
        r += CodedOutputByteBufferNano.s(1, kind);
      }
      if ((presenceBits & 2) != 0) {
        r += CodedOutputByteBufferNano.I(2, label);
      }
      return r;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((presenceBits & 1) != 0) {
        output.s0(1, kind);
      }
      if ((presenceBits & 2) != 0) {
        output.O0(2, label);
      }
      super.writeTo(output);
    }

    public Label4 reset() {
      kind = 0;
      presenceBits &= ~1;
      label = "";
      presenceBits &= ~2;
      cachedSize = -1;
      return this;
    }

    public Label4 clearKind() {
      kind = 0;
      presenceBits &= ~1;
      return this;
    }

    public Label4 clearLabel() {
      label = "";
      presenceBits &= ~2;
      return this;
    }

    public int getKind() {
      return kind;
    }

    public String getLabel() {
      return label;
    }

    public boolean hasKind() {
      return (presenceBits & 1) != 0;
    }

    public boolean hasLabel() {
      return (presenceBits & 2) != 0;
    }

    @Override
    public Label4 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
              return this;
          default:
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          case 8: {
            int value = input.readInt32();
            // Unknown enum values are ignored.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
                // Only 0 to 5 are taken from the input. Any other value leaves kind and bit 1
                // unchanged.
                kind = value;
                presenceBits |= 1;
                break;
              default:
                break;
            }
            break;
          }
          case 18: {
            label = input.readString();
            presenceBits |= 2;
            break;
          }
        }
      }
    }

    /**
     * Any int is stored. Only parsing restricts kind to 0 to 5.
     */
    public Label4 setKind(int value) {
      kind = value;
      presenceBits |= 1;
      return this;
    }

    public Label4 setLabel(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      label = value;
      presenceBits |= 2;
      return this;
    }
  }

  final class Record2 extends NanoMessage {
    /**
     * Presence bits: 1 code, 2 firstOffset, 4 lastOffset, 8 totalBytes. metadata, extra and
     * payload have no bits, and each is present when non-null.
     */
    private int code;
    private long lastOffset;
    // Bit set of the optional fields that have been set.
    private int presenceBits;
    private long firstOffset;
    private long totalBytes;
    public Attachment extra;
    public Header3 payload;
    private static volatile Record2[] cache;

    /**
     * Returns a shared empty array.
     */
    public static Record2[] emptyArray() {
      if (cache == null) {
        synchronized (LOCK) {
          if (cache == null) {
            cache = new Record2[0];
          }
        }
      }
      return cache;
    }

    public Label2 metadata;
    public Record2() {
      reset();
    }

    public Record2 setLastOffset(long value) {
      lastOffset = value;
      presenceBits |= 4;
      return this;
    }

    public Record2 setFirstOffset(long value) {
      firstOffset = value;
      presenceBits |= 2;
      return this;
    }

    /**
     * Any int is stored. Only parsing restricts code to 0 to 6.
     */
    public Record2 setCode(int value) {
      code = value;
      presenceBits |= 1;
      return this;
    }

    public Record2 setTotalBytes(long value) {
      totalBytes = value;
      presenceBits |= 8;
      return this;
    }

    public static Record2 parseFrom(CodedInput input) throws IOException {
      return new Record2().mergeFrom(input);
    }

    public static Record2 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Record2(), bytes);
    }

    @Override
    public Record2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
              return this;
          default:
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          case 8: {
            int value = input.readInt32();
            // Unknown enum values are ignored.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
                // Only 0 to 6 are taken from the input. Any other value leaves code and bit 1
                // unchanged.
                code = value;
                presenceBits |= 1;
                break;
              default:
                break;
            }
            break;
          }
          case 18: {
            // Repeated occurrences of field 2 merge into the same Label2 instance. The same
            // applies to extra at field 6 and payload at field 7.
            if (metadata == null) {
              metadata = new Label2();
            }
            input.readMessage(metadata);
            break;
          }
          case 24: {
            firstOffset = input.readInt64();
            presenceBits |= 2;
            break;
          }
          case 32: {
            lastOffset = input.readInt64();
            presenceBits |= 4;
            break;
          }
          case 40: {
            totalBytes = input.readInt64();
            presenceBits |= 8;
            break;
          }
          case 50: {
            if (extra == null) {
              extra = new Attachment();
            }
            input.readMessage(extra);
            break;
          }
          case 58: {
            if (payload == null) {
              payload = new Header3();
            }
            input.readMessage(payload);
            break;
          }
        }
      }
    }

    @Override
    public int computeSerializedSize() {
      int r = super.computeSerializedSize();
      if ((presenceBits & 1) != 0) {
        r += CodedOutputByteBufferNano.s(1, code);
      }
      // Message fields are emitted whenever their reference is non-null, even if the nested
      // message has no fields set.
      if (metadata != null) {
        r += CodedOutputByteBufferNano.w(2, metadata);
      }
      if ((presenceBits & 2) != 0) {
        r += CodedOutputByteBufferNano.N(3, firstOffset);
      }
      if ((presenceBits & 4) != 0) {
        r += CodedOutputByteBufferNano.N(4, lastOffset);
      }
      if ((presenceBits & 8) != 0) {
        r += CodedOutputByteBufferNano.N(5, totalBytes);
      }
      if (extra != null) {
        r += CodedOutputByteBufferNano.w(6, extra);
      }
      if (payload != null) {
        r += CodedOutputByteBufferNano.w(7, payload);
      }
      return r;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((presenceBits & 1) != 0) {
        output.s0(1, code);
      }
      if (metadata != null) {
        output.w0(2, metadata);
      }
      if ((presenceBits & 2) != 0) {
        output.T0(3, firstOffset);
      }
      if ((presenceBits & 4) != 0) {
        output.T0(4, lastOffset);
      }
      if ((presenceBits & 8) != 0) {
        output.T0(5, totalBytes);
      }
      if (extra != null) {
        output.w0(6, extra);
      }
      if (payload != null) {
        output.w0(7, payload);
      }
      super.writeTo(output);
    }

    public Record2 clearLastOffset() {
      lastOffset = 0L;
      presenceBits &= ~4;
      return this;
    }

    public Record2 clearFirstOffset() {
      firstOffset = 0L;
      presenceBits &= ~2;
      return this;
    }

    public Record2 clearCode() {
      code = 0;
      presenceBits &= ~1;
      return this;
    }

    public Record2 clearTotalBytes() {
      totalBytes = 0L;
      presenceBits &= ~8;
      return this;
    }

    public long getLastOffset() {
      return lastOffset;
    }

    public long getFirstOffset() {
      return firstOffset;
    }

    public int getCode() {
      return code;
    }

    public long getTotalBytes() {
      return totalBytes;
    }

    public boolean hasLastOffset() {
      return (presenceBits & 4) != 0;
    }

    public boolean hasFirstOffset() {
      return (presenceBits & 2) != 0;
    }

    public boolean hasCode() {
      return (presenceBits & 1) != 0;
    }

    public boolean hasTotalBytes() {
      return (presenceBits & 8) != 0;
    }

    /**
     * Nested messages are dropped to null rather than cleared in place, so a caller that kept a
     * reference to the old instance still sees its contents.
     */
    public Record2 reset() {
      code = 0;
      presenceBits &= ~1;
      metadata = null;
      firstOffset = 0L;
      presenceBits &= ~2;
      lastOffset = 0L;
      presenceBits &= ~4;
      totalBytes = 0L;
      presenceBits &= ~8;
      extra = null;
      payload = null;
      cachedSize = -1;
      return this;
    }
  }
}
