package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

// Nested nano protocol buffer messages with their parsing, sizing and serialising code.
public interface Messages10 {
  /**
   * Message with a nested field 1 and string fields 2 and 3. Strings default to "" and the nested
   * message defaults to null.
   */
  final class Detail extends NanoMessage  {
	
    public String label;
    public Location2 nested;
    public String value;
  
	public Detail() {
      clear();
    }

	/**
	 * Restores every field to its default. It also resets cachedSize to -1, since a size cached
	 * for the old contents no longer applies.
	 */
	public Detail clear() {
      label = "";
      nested = null;
      value = "";
      this.cachedSize = -1;
      return this;
    }

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.nested != null) {
        output.w0(1, this.nested);
      }
      output.writeString(2, this.label);
      output.writeString(3, this.value);
      super.writeTo(output);
    }

	@Override
    public int computeSerializedSize() {
      // This must mirror writeTo: every field written under a condition is sized under the same
      // condition.
      int size = super.computeSerializedSize();
      if (this.nested != null) {
        size += CodedOutputByteBufferNano.w(1, this.nested);
      }
      size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
      return size + CodedOutputByteBufferNano.computeStringSize(3, this.value);
    }

	@Override
    public Detail mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // A tag of 0 ends parsing and returns this message.
        if (tag == 0) {
          return this;
        }
        // A tag is the field number shifted left by 3, plus the wire type. So 10, 18 and 26 are
        // fields 1, 2 and 3, all length-delimited.
        if (tag == 10) {
          // A repeated occurrence of field 1 merges into the existing nested message instead of
          // replacing it.
          if (this.nested == null) {
            this.nested = new Location2();
          }
          input.readMessage(this.nested);
        } else if (tag == 18) {
          this.label = input.readString();
        } else if (tag == 26) {
          this.value = input.readString();
        } else if (!WireFormat.skipField(input, tag)) {
          return this;
        }
      }
    }

	public static Detail parseFrom(CodedInput input) throws IOException {
      return new Detail().mergeFrom(input);
    }

	public static Detail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Detail(), data);
    }

	/**
	 * volatile makes the array stored by one thread visible to others that read it without taking
	 * the lock.
	 */
	private static volatile Detail[] emptyCache;

	public static Detail[] getEmptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.lock) {
          // Checked again under the lock so that two threads that both saw null do not each create
          // an array.
          if (emptyCache == null) {
            emptyCache = new Detail[0];
          }
        }
      }
      // All callers share one zero-length array, which has no elements that could be changed.
      return emptyCache;
    }
  }

	/**
	 * Message with an int32 count, an optional int64 timestamp tracked by presenceBits, and a
	 * repeated string field tags.
	 */
	final class Metrics2 extends NanoMessage  {
	
    public int count;
    private int presenceBits;

	public String[] tags;
	
	private long timestamp;
	
  
	public Metrics2() {
      clear();
    }

	public Metrics2 clear() {
      this.count = 0;
      this.timestamp = 0L;
      this.presenceBits = 0;
      // Starts from an empty array rather than null, although writeTo, computeSerializedSize and
      // mergeFrom all accept a null tags.
      this.tags = WireFormat.EMPTY_STRING_ARRAY;
      this.cachedSize = -1;
      return this;
    }

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // count is written even when it is 0, whereas timestamp is written only once it has been set
      // or parsed.
      output.s0(1, this.count);
      if ((this.presenceBits & 1) != 0) {
        output.u0(2, this.timestamp);
      }
      if (this.tags != null && this.tags.length > 0) {
        int i = 0;
        while (true) {
          String[] strArr = this.tags;
          if (i >= strArr.length) {
            break;
          }
          String element = strArr[i];
          // Null entries are not written, and computeSerializedSize skips them too.
          if (element != null) {
            output.writeString(3, element);
          }
          i++;
        }
      }
      super.writeTo(output);
    }

	@Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize() + CodedOutputByteBufferNano.s(1, this.count);
      if ((this.presenceBits & 1) != 0) {
        size += CodedOutputByteBufferNano.u(2, this.timestamp);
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
          // Null entries are skipped here exactly as in writeTo; otherwise the computed size and
          // the written bytes would disagree.
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
          i++;
        }
        // Each counted entry costs one tag byte, because tag 26 (field 3, length-delimited) is
        // below 128 and fits in a single varint byte. For example, tags {"ab", null} adds 3 bytes
        // for "ab" (1 length byte plus 2) and 1 tag byte, so 4 in total.
        size = size + dataSize + (dataCount * 1);
      }
      return size;
    }

	@Override
    public Metrics2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        // Tags 8 and 16 are fields 1 and 2 as varints; tag 26 is field 3, length-delimited.
        if (tag == 8) {
          this.count = input.readInt32();
        } else if (tag == 16) {
          this.timestamp = input.readInt64();
          this.presenceBits |= 1;
        } else if (tag == 26) {
          int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 26);
          String[] strArr = this.tags;
          int i = strArr == null ? 0 : strArr.length;
          // Entries already held are kept and the new run is appended after them, so a repeated
          // field split across the input accumulates. For example, 2 held plus a run of 3 gives
          // newSize 5.
          int newSize = arrayLength + i;
          String[] newArray = new String[newSize];
          if (i != 0) {
            System.arraycopy(this.tags, 0, newArray, 0, i);
          }
          // Each pass reads one entry and then consumes the tag in front of the next one. So
          // arrayLength must count exactly the run of consecutive tag-26 entries that starts at
          // the current one.
          while (i < newSize - 1) {
            newArray[i] = input.readString();
            input.readTag();
            i++;
          }
          // The last entry of the run is read without a following readTag, which leaves the next
          // field's tag for the outer loop.
          newArray[i] = input.readString();
          this.tags = newArray;
        } else if (!WireFormat.skipField(input, tag)) {
          return this;
        }
      }
    }

	public static Metrics2 parseFrom(CodedInput input) throws IOException {
      return new Metrics2().mergeFrom(input);
    }

	public static Metrics2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Metrics2(), data);
    }

	public boolean hasTimestamp() {
      return (this.presenceBits & 1) != 0;
    }

	public Metrics2 clearTimestamp() {
      this.timestamp = 0L;
      // -2 is ~1 in two's complement, so this clears bit 0 only and leaves every other bit as it
      // is.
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
        synchronized (ProtoLocks.lock) {
          if (emptyCache == null) {
            emptyCache = new Metrics2[0];
          }
        }
      }
      return emptyCache;
    }
  }

	/**
	 * Message with fields 1 to 16 and 18. Only title and subtitle track presence; the other
	 * scalars are always written.
	 */
	final class Details extends NanoMessage  {
	
    public String userAgent;
    public boolean verbose;
    private int presenceBits;

	public long startTime;
	
	private String title;
	
	public String version;
	
	public String path;
	
	public boolean enabled;
	
	public String tagLine;
	
	private String subtitle;
	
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

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.w0(1, this.info);
      }
      output.writeString(2, this.hostName);
      output.writeString(3, this.userAgent);
      output.writeString(4, this.region);
      output.writeBool(5, this.enabled);
      output.writeBool(6, this.verbose);
      output.u0(7, this.startTime);
      output.writeString(8, this.path);
      output.s0(9, this.code);
      output.s0(10, this.retries);
      output.writeString(11, this.version);
      output.writeString(12, this.owner);
      output.writeString(13, this.tagLine);
      output.writeBool(14, this.active);
      // title and subtitle are written only when their presence bit is set. An explicitly set
      // empty string is therefore written, while one that was never set is not.
      if ((this.presenceBits & 1) != 0) {
        output.writeString(15, this.title);
      }
      if ((this.presenceBits & 2) != 0) {
        output.writeString(16, this.subtitle);
      }
      if (this.meta != null) {
        output.w0(18, this.meta);
      }
      super.writeTo(output);
    }

	@Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano.w(1, this.info);
      }
      size += CodedOutputByteBufferNano.computeStringSize(2, this.hostName);
      size += CodedOutputByteBufferNano.computeStringSize(3, this.userAgent);
          size += CodedOutputByteBufferNano.computeStringSize(4, this.region);
          size += CodedOutputByteBufferNano.computeBoolSize(5, this.enabled);
          size += CodedOutputByteBufferNano.computeBoolSize(6, this.verbose);
          size += CodedOutputByteBufferNano.u(7, this.startTime);
          size += CodedOutputByteBufferNano.computeStringSize(8, this.path);
      size += CodedOutputByteBufferNano.s(9, this.code);
      size += CodedOutputByteBufferNano.s(10, this.retries);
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
      return this.meta != null ? size + CodedOutputByteBufferNano.w(18, this.meta) : size;
    }

	@Override
    public Details mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Each case value is field << 3 | wire type. For example, 122 = 15 << 3 | 2 for title, 130
        // for subtitle and 146 = 18 << 3 | 2 for meta. No case exists for field 17, so that field
        // goes to default.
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
          default:
            if (WireFormat.skipField(input, tag)) {
              break;
            } else {
              return this;
            }
        }
      }
    }

	public static Details parseFrom(CodedInput input) throws IOException {
      return new Details().mergeFrom(input);
    }

	public static Details parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Details(), data);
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

	public Details setTitle(String value) {
      // Rejects null before anything changes, so a title marked present is never null.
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
      // -3 is ~2, so only the subtitle bit is cleared.
      this.presenceBits &= -3;
      return this;
    }

	public String getSubtitle() {
      return this.subtitle;
    }

	public Details setSubtitle(String value) {
      // Rejects null before anything changes, so a subtitle marked present is never null.
      Objects.requireNonNull(value);
      this.subtitle = value;
      this.presenceBits |= 2;
      return this;
    }

	private static volatile Details[] emptyCache;

	public static Details[] getEmptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.lock) {
          if (emptyCache == null) {
            emptyCache = new Details[0];
          }
        }
      }
      return emptyCache;
    }
  }

	/**
	 * Message in which most scalars are optional and tracked by presenceBits. The nested messages
	 * count as present when non-null, and samples is repeated.
	 */
	final class Report extends NanoMessage  {
	
	private boolean flagged;
	
	private long sequence;
	
    public Label3[] samples;
    public Messages5 extra;
    public Messages13 end;
    public Messages13 start;
	private long duration;
	
	private int width;
	
	private int height;
	
	private int depth;
	
    private int priority;
    /**
     * Presence bits: 1 sequence, 2 duration, 4 width, 8 height, 16 depth, 32 flagged, 64 priority.
     * writeTo, computeSerializedSize, mergeFrom and the accessors must all use the same mapping.
     */
    private int presenceBits;
  
	public Report() {
      clear();
    }

	public Report clear() {
      this.presenceBits = 0;
      this.sequence = 0L;
      this.start = null;
      this.end = null;
      this.duration = 0L;
      this.width = 0;
      this.height = 0;
      this.depth = 0;
      // Starts with the shared empty array from Label3, so a cleared Report never holds null
      // samples.
      this.samples = Label3.getEmptyArray();
      this.extra = null;
      this.flagged = false;
      this.priority = 0;
      this.cachedSize = -1;
      return this;
    }

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Optional scalars are written only when their presence bit is set, so a field set to 0 or
      // false still goes out, while an unset one does not.
      if ((this.presenceBits & 1) != 0) {
        output.u0(1, this.sequence);
      }
      if (this.start != null) {
        output.w0(2, this.start);
      }
      if (this.end != null) {
        output.w0(3, this.end);
      }
      if ((this.presenceBits & 2) != 0) {
        output.u0(4, this.duration);
      }
      if ((this.presenceBits & 4) != 0) {
        output.s0(5, this.width);
      }
      if ((this.presenceBits & 8) != 0) {
        output.s0(6, this.height);
      }
      if ((this.presenceBits & 16) != 0) {
        output.s0(7, this.depth);
      }
      // Null entries in samples are skipped here and in computeSerializedSize alike.
      if (this.samples != null && this.samples.length > 0) {
        int i = 0;
        while (true) {
          Label3[] label3Arr = this.samples;
          if (i >= label3Arr.length) {
            break;
          }
          Label3 element = label3Arr[i];
          if (element != null) {
            output.w0(8, element);
          }
          i++;
        }
      }
      if (this.extra != null) {
        output.w0(9, this.extra);
      }
      if ((this.presenceBits & 32) != 0) {
        output.writeBool(10, this.flagged);
      }
      if ((this.presenceBits & 64) != 0) {
        output.s0(11, this.priority);
      }
      super.writeTo(output);
    }

	@Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((this.presenceBits & 1) != 0) {
        size += CodedOutputByteBufferNano.u(1, this.sequence);
      }
      if (this.start != null) {
        size += CodedOutputByteBufferNano.w(2, this.start);
      }
      if (this.end != null) {
        size += CodedOutputByteBufferNano.w(3, this.end);
      }
      if ((this.presenceBits & 2) != 0) {
        size += CodedOutputByteBufferNano.u(4, this.duration);
      }
      if ((this.presenceBits & 4) != 0) {
        size += CodedOutputByteBufferNano.s(5, this.width);
      }
      if ((this.presenceBits & 8) != 0) {
        size += CodedOutputByteBufferNano.s(6, this.height);
      }
      if ((this.presenceBits & 16) != 0) {
        size += CodedOutputByteBufferNano.s(7, this.depth);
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
            size += CodedOutputByteBufferNano.w(8, element);
          }
          i++;
        }
      }
      if (this.extra != null) {
        size += CodedOutputByteBufferNano.w(9, this.extra);
      }
      if ((this.presenceBits & 32) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(10, this.flagged);
      }
      return (this.presenceBits & 64) != 0 ? size + CodedOutputByteBufferNano.s(11, this.priority) : size;
    }

	@Override
    public Report mergeFrom(CodedInput input) throws IOException {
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
          case 66:
            int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 66);
            Label3[] label3Arr = this.samples;
            int i = label3Arr == null ? 0 : label3Arr.length;
            int newSize = arrayLength + i;
            Label3[] newArray = new Label3[newSize];
            if (i != 0) {
              System.arraycopy(this.samples, 0, newArray, 0, i);
            }
            // Same run rule as the tags field of Metrics2: every pass but the last consumes the
            // tag of the following sample.
            while (i < newSize - 1) {
              // Every parsed sample is a new Label3, so parsed entries never share instances with
              // the samples that were already held.
              newArray[i] = new Label3();
              input.readMessage(newArray[i]);
              input.readTag();
              i++;
            }
            // The final sample is read without consuming a tag, so the outer switch reads the next
            // field's tag.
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
            if (WireFormat.skipField(input, tag)) {
              break;
            } else {
              return this;
            }
        }
      }
    }

	public static Report parseFrom(CodedInput input) throws IOException {
      return new Report().mergeFrom(input);
    }

	public static Report parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Report(), data);
    }

	public boolean hasSequence() {
      return (this.presenceBits & 1) != 0;
    }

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
      // -65 is ~64, so only the priority bit is cleared.
      this.presenceBits &= -65;
      return this;
    }

	public int getPriority() {
      return this.priority;
    }

	public Report setPriority(int value) {
      this.priority = value;
      this.presenceBits |= 64;
      return this;
    }

	private static volatile Report[] emptyCache;

	public static Report[] getEmptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.lock) {
          if (emptyCache == null) {
            emptyCache = new Report[0];
          }
        }
      }
      return emptyCache;
    }
  }

	/**
	 * Message holding timestampNanos, level, an optional nested origin, and an optional elapsed
	 * tracked by bit 1 of presenceBits.
	 */
	final class Label3 extends NanoMessage  {
	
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
      // timestampNanos and level are always written, even at 0. elapsed goes out only when its
      // presence bit is set.
      output.u0(1, this.timestampNanos);
      output.s0(2, this.level);
      if (this.origin != null) {
        output.w0(3, this.origin);
      }
      if ((this.presenceBits & 1) != 0) {
        output.u0(4, this.elapsed);
      }
      super.writeTo(output);
    }

	@Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize()
              + CodedOutputByteBufferNano.u(1, this.timestampNanos)
              + CodedOutputByteBufferNano.s(2, this.level);
      if (this.origin != null) {
        size += CodedOutputByteBufferNano.w(3, this.origin);
      }
      return (this.presenceBits & 1) != 0 ? size + CodedOutputByteBufferNano.u(4, this.elapsed) : size;
    }

	@Override
    public Label3 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        if (tag == 0) {
          return this;
        }
        // Tags 8, 16 and 32 are fields 1, 2 and 4 as varints; tag 26 is field 3, length-delimited.
        if (tag == 8) {
          this.timestampNanos = input.readInt64();
        } else if (tag == 16) {
          this.level = input.readInt32();
        } else if (tag == 26) {
          // A repeated origin field merges into the existing origin instead of replacing it.
          if (this.origin == null) {
            this.origin = new Origin();
          }
          input.readMessage(this.origin);
        } else if (tag == 32) {
          this.elapsed = input.readInt64();
          this.presenceBits |= 1;
        } else if (!WireFormat.skipField(input, tag)) {
          return this;
        }
      }
    }

	public static Label3 parseFrom(CodedInput input) throws IOException {
      return new Label3().mergeFrom(input);
    }

	public static Label3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Label3(), data);
    }

	public boolean hasElapsed() {
      return (this.presenceBits & 1) != 0;
    }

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
        synchronized (ProtoLocks.lock) {
          if (emptyCache == null) {
            emptyCache = new Label3[0];
          }
        }
      }
      return emptyCache;
    }
  }
}
