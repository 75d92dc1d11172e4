package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import lib.nano.proto.core.CodedInput;
import lib.nano.proto.core.NanoMessage;
import lib.nano.proto.core.ProtoLocks;
import lib.nano.proto.core.WireFormat;

import java.io.IOException;

public interface Messages8 {

  /**
   * Metrics wire layout: field 1 label, 2 timestamp, 3 elapsedNanos (optional), 4 bytesSent, 5
   * errorCode, 6 statusCode, 7 sampleCount (optional). These numbers differ from Link, where
   * errorCode is field 4 and bytesSent is field 5.
   */
  final class Metrics extends NanoMessage {
    private static volatile Metrics[] cachedEmpty;
    public long timestamp;
    private long elapsedNanos;
    private long sampleCount;
    public long bytesSent;
    public int statusCode;
    public int errorCode;
    public Label4 label;
    // Bit 0x1: elapsedNanos set, bit 0x2: sampleCount set
    private int presenceBits;

    public Metrics() {
      clear();
    }

    public static Metrics[] emptyArray() {
      // Double-checked locking. cachedEmpty is volatile, so a thread that sees it non-null also
      // sees the finished array. The lock object is shared with the other message classes.
      if (cachedEmpty == null)  synchronized (ProtoLocks.LAZY_INIT_LOCK) {
        if (cachedEmpty == null)
          cachedEmpty = new Metrics[0];
      }
      return cachedEmpty;
    }

    public static Metrics parseFrom(CodedInput input) throws IOException {
      return new Metrics().mergeFrom(input);
    }

    public static Metrics parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Metrics(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.label != null)
        size += CodedOutputByteBufferNano.w(1, this.label);
      size += CodedOutputByteBufferNano.u(2, this.timestamp);
      // elapsedNanos and sampleCount are written only when their presence bit is set, even if the
      // value is 0. The other scalars are always written. These conditions must match writeTo so
      // the computed size equals the bytes written.
      if ((this.presenceBits & 0x1) != 0)
        size += CodedOutputByteBufferNano.u(3, this.elapsedNanos);
      size += CodedOutputByteBufferNano.u(4, this.bytesSent);
      size += CodedOutputByteBufferNano.s(5, this.errorCode);
      size += CodedOutputByteBufferNano.s(6, this.statusCode);
      if ((this.presenceBits & 0x2) != 0)
        size += CodedOutputByteBufferNano.u(7, this.sampleCount);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.label != null)
        output.w0(1, this.label);
      output.u0(2, this.timestamp);
      if ((this.presenceBits & 0x1) != 0)
        output.u0(3, this.elapsedNanos);
      output.u0(4, this.bytesSent);
      output.s0(5, this.errorCode);
      output.s0(6, this.statusCode);
      if ((this.presenceBits & 0x2) != 0)
        output.u0(7, this.sampleCount);
      super.writeTo(output);
    }

    public long getSampleCount() {
      return this.sampleCount;
    }

    public Metrics setSampleCount(long value) {
      this.sampleCount = value;
      this.presenceBits |= 0x2;
      return this;
    }

    public boolean hasSampleCount() {
      return (this.presenceBits & 0x2) != 0;
    }

    public Metrics clearSampleCount() {
      this.sampleCount = 0L;
      // -3 is ~0x2, so only the sampleCount bit is cleared. For example, bits 0x3 become 0x1.
      this.presenceBits &= -3;
      return this;
    }

    /**
     * This returns 0 when unset, so hasElapsedNanos is needed to tell an unset value from an
     * explicit 0.
     */
    public long getElapsedNanos() {
      return this.elapsedNanos;
    }

    public Metrics setElapsedNanos(long value) {
      this.elapsedNanos = value;
      this.presenceBits |= 0x1;
      return this;
    }

    public boolean hasElapsedNanos() {
      return (this.presenceBits & 0x1) != 0;
    }

    public Metrics clearElapsedNanos() {
      this.elapsedNanos = 0L;
      // -2 is ~0x1, so only the elapsedNanos bit is cleared and 0x2 stays.
      this.presenceBits &= -2;
      return this;
    }

    @Override
    public Metrics mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int t = input.readTag();
        // A tag is the field number times 8 plus the wire type. 10 is field 1 length-delimited,
        // and 16 to 56 are fields 2 to 7 as varints. A tag of 0 ends the loop.
        switch (t) {
          case 0:
            return this;

          case 10:
            // A repeated field 1 merges into the existing label instead of replacing it.
            if (this.label == null)
              this.label = new Label4();
            input.readMessage(this.label);
            break;

          case 16:
            this.timestamp = input.readInt64();
            break;

          case 24:
            this.elapsedNanos = input.readInt64();
            this.presenceBits |= 0x1;
            break;

          case 32:
            this.bytesSent = input.readInt64();
            break;

          case 40:
            // errorCode is stored here without a range check, unlike statusCode in this class and
            // errorCode in Link.
            this.errorCode = input.readInt32();
            break;

          case 48:
            int value = input.readInt32();
            // Only status codes 0..7 are kept. Any other value is discarded, and statusCode keeps
            // its previous value.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                this.statusCode = value;
                break;
            }
            break;

          case 56:
            this.sampleCount = input.readInt64();
            this.presenceBits |= 0x2;
            break;

          default:
            // When parseUnknownField returns false, parsing stops and the message is returned as
            // read so far.
            if (!WireFormat.parseUnknownField(input, t))
              return this;
            break;
        }
      }
    }

    public Metrics clear() {
      this.label = null;
      this.timestamp = 0L;
      this.elapsedNanos = 0L;
      this.bytesSent = 0L;
      this.errorCode = 0;
      this.statusCode = 0;
      this.sampleCount = 0L;
      this.presenceBits = 0;
      // -1 marks the serialized size as not yet computed, so a size from before the reset is not
      // reused.
      this.cachedSize = -1;
      return this;
    }
  }

  /**
   * Link differs from Metrics in two ways. errorCode is field 4 and bytesSent is field 5, and
   * field 6 is a repeated list of status codes limited to 0..4.
   */
  final class Link extends NanoMessage {
    private static volatile Link[] cachedEmpty;
    public long timestamp;
    private long elapsedNanos;
    public int errorCode;
    public long bytesSent;
    public Label4 label;
    public int[] statusCodes;
    private long sampleCount;
    // Bit 0x1: elapsedNanos set, bit 0x2: sampleCount set
    private int presenceBits;

    public Link() {
      clear();
    }

    public static Link[] emptyArray() {
      if (cachedEmpty == null)  synchronized (ProtoLocks.LAZY_INIT_LOCK) {
        if (cachedEmpty == null)
          cachedEmpty = new Link[0];
      }
      return cachedEmpty;
    }

    public static Link parseFrom(CodedInput input) throws IOException {
      return new Link().mergeFrom(input);
    }

    public static Link parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Link(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.label != null)
        size += CodedOutputByteBufferNano.w(1, this.label);
      size += CodedOutputByteBufferNano.u(2, this.timestamp);
      if ((this.presenceBits & 0x1) != 0)
        size += CodedOutputByteBufferNano.u(3, this.elapsedNanos);
      size += CodedOutputByteBufferNano.s(4, this.errorCode);
      size += CodedOutputByteBufferNano.u(5, this.bytesSent);
      if (this.statusCodes != null && this.statusCodes.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.statusCodes.length; i++)
          dataSize += CodedOutputByteBufferNano.t(this.statusCodes[i]);
        // Each element is written with its own tag, so the size adds one tag byte per element,
        // since tag 48 fits in one byte. For example, {1, 3} gives 2 value bytes plus 2 tag bytes,
        // 4 bytes in all. Field 6 is never written packed, though mergeFrom accepts both forms.
        size += dataSize;
        size += 1 * this.statusCodes.length;
      }
      if ((this.presenceBits & 0x2) != 0)
        size += CodedOutputByteBufferNano.u(7, this.sampleCount);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.label != null)
        output.w0(1, this.label);
      output.u0(2, this.timestamp);
      if ((this.presenceBits & 0x1) != 0)
        output.u0(3, this.elapsedNanos);
      output.s0(4, this.errorCode);
      output.u0(5, this.bytesSent);
      if (this.statusCodes != null && this.statusCodes.length > 0) {
        // These writes must stay in step with the size sum in computeSerializedSize, element for
        // element.
        for (int i = 0; i < this.statusCodes.length; i++)
          output.s0(6, this.statusCodes[i]);
      }
      if ((this.presenceBits & 0x2) != 0)
        output.u0(7, this.sampleCount);
      super.writeTo(output);
    }

    public long getSampleCount() {
      return this.sampleCount;
    }

    public Link setSampleCount(long value) {
      this.sampleCount = value;
      this.presenceBits |= 0x2;
      return this;
    }

    public boolean hasSampleCount() {
      return (this.presenceBits & 0x2) != 0;
    }

    public Link clearSampleCount() {
      this.sampleCount = 0L;
      this.presenceBits &= -3;
      return this;
    }

    public long getElapsedNanos() {
      return this.elapsedNanos;
    }

    public Link setElapsedNanos(long value) {
      this.elapsedNanos = value;
      this.presenceBits |= 0x1;
      return this;
    }

    public boolean hasElapsedNanos() {
      return (this.presenceBits & 0x1) != 0;
    }

    public Link clearElapsedNanos() {
      this.elapsedNanos = 0L;
      this.presenceBits &= -2;
      return this;
    }

    @Override
    public Link mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int t = input.readTag();
        switch (t) {
          case 0:
            return this;

          case 10:
            if (this.label == null)
              this.label = new Label4();
            input.readMessage(this.label);
            break;

          case 16:
            this.timestamp = input.readInt64();
            break;

          case 24:
            this.elapsedNanos = input.readInt64();
            this.presenceBits |= 0x1;
            break;

          case 32:
            int value = input.readInt32();
            // Only error codes 0..22 are accepted. Other values leave errorCode unchanged.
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
              case 19:
              case 20:
              case 21:
              case 22:
                this.errorCode = value;
                break;
            }
            break;

          case 40:
            this.bytesSent = input.readInt64();
            break;

          // Packed encoding of field 6: count the valid values first, then read them
          case 50:
            // The limit bounds the packed run to its declared byte length. It must be popped on
            // every path, including when no value is valid, or later fields would be read against
            // the wrong limit.
            int limit = input.pushLimit(input.readRawVarint32());
            int arrayLength = 0;
            int startPos = input.getPosition();
            while (input.getBytesUntilLimit() > 0) {
              switch (input.readInt32()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                  arrayLength++;
                  break;
              }
            }
            // When no value falls in 0..4, the first pass has already consumed the run. No rewind
            // is needed, and the current array is left untouched. Out-of-range values are dropped,
            // not kept.
            if (arrayLength != 0) {
              input.rewindToPosition(startPos);
              // Valid values are appended after any existing codes, so repeated runs accumulate.
              // For example, existing {1} plus a run of 2, 9, 3 gives {1, 2, 3}.
              int i = (this.statusCodes == null) ? 0 : this.statusCodes.length;
              int[] newArray = new int[i + arrayLength];
              if (i != 0)
                System.arraycopy(this.statusCodes, 0, newArray, 0, i);
              while (input.getBytesUntilLimit() > 0) {
                switch (value = input.readInt32()) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                    newArray[i++] = value;
                    break;
                }
              }
              this.statusCodes = newArray;
            }
            input.popLimit(limit);
            break;

          case 48:
            // arrayLength and value share scope with earlier cases of this switch, so arrayLength
            // must be reset here. It counts only accepted values, while repeatedFieldArrayLength
            // counts every consecutive entry.
            arrayLength = 0;
            int repeatedFieldArrayLength = WireFormat.getRepeatedFieldArrayLength(input, 48);
            int[] newArray = new int[repeatedFieldArrayLength];
            int i;
            for (i = 0; i < repeatedFieldArrayLength; i++) {
              // The first tag was already consumed by readTag at the top of the loop. Each further
              // element carries its own tag 48, which must be read before its value.
              if (i != 0)
                input.readTag();
              switch (value = input.readInt32()) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                  newArray[arrayLength++] = value;
                  break;
              }
            }
            if (arrayLength != 0) {
              i = (this.statusCodes == null) ? 0 : this.statusCodes.length;
              // The parsed array is adopted only when nothing precedes it and no value was
              // dropped. Otherwise it is copied into an exact-size array, so rejected entries
              // leave no zero padding.
              if (i == 0 && arrayLength == repeatedFieldArrayLength) {
                this.statusCodes = newArray;
              } else {
                int[] combined = new int[i + arrayLength];
                if (i != 0)
                  System.arraycopy(this.statusCodes, 0, combined, 0, i);
                System.arraycopy(newArray, 0, combined, i, arrayLength);
                this.statusCodes = combined;
              }
            }
            break;

          case 56:
            this.sampleCount = input.readInt64();
            this.presenceBits |= 0x2;
            break;

          default:
            if (!WireFormat.parseUnknownField(input, t))
              return this;
            break;
        }
      }
    }

    public Link clear() {
      this.label = null;
      this.timestamp = 0L;
      this.elapsedNanos = 0L;
      this.errorCode = 0;
      this.bytesSent = 0L;
      // This resets to the shared empty array rather than null. The size and write code still
      // accept null.
      this.statusCodes = WireFormat.EMPTY_INT_ARRAY;
      this.sampleCount = 0L;
      this.presenceBits = 0;
      this.cachedSize = -1;
      return this;
    }
  }

  /**
   * Label4 always writes count as field 1. name, field 2, is written only when its presence bit is
   * set.
   */
  final class Label4 extends NanoMessage {
    private static volatile Label4[] cachedEmpty;
    public long count;
    private String name;
    // Bit 0x1: name set
    private int presenceBits;

    public Label4() {
      clear();
    }

    public static Label4[] emptyArray() {
      if (cachedEmpty == null)  synchronized (ProtoLocks.LAZY_INIT_LOCK) {
        if (cachedEmpty == null)
          cachedEmpty = new Label4[0];
      }
      return cachedEmpty;
    }

    public static Label4 parseFrom(CodedInput input) throws IOException {
      return new Label4().mergeFrom(input);
    }

    public static Label4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Label4(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.u(1, this.count);
      if ((this.presenceBits & 0x1) != 0)
        size += CodedOutputByteBufferNano.I(2, this.name);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.u0(1, this.count);
      if ((this.presenceBits & 0x1) != 0)
        output.O0(2, this.name);
      super.writeTo(output);
    }

    public String getName() {
      return this.name;
    }

    public Label4 setName(String value) {
      // Null is rejected, so a set name is never null.
      if (value == null)
        throw new NullPointerException();
      this.name = value;
      this.presenceBits |= 0x1;
      return this;
    }

    public boolean hasName() {
      return (this.presenceBits & 0x1) != 0;
    }

    public Label4 clearName() {
      this.name = "";
      this.presenceBits &= -2;
      return this;
    }

    @Override
    public Label4 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int t = input.readTag();
        switch (t) {
          case 0:
            return this;

          case 8:
            this.count = input.readInt64();
            break;

          case 18:
            this.name = input.readString();
            this.presenceBits |= 0x1;
            break;

          default:
            if (!WireFormat.parseUnknownField(input, t))
              return this;
            break;
        }
      }
    }

    public Label4 clear() {
      this.count = 0L;
      this.name = "";
      this.presenceBits = 0;
      this.cachedSize = -1;
      return this;
    }
  }

  final class Settings2 extends NanoMessage {
    private static volatile Settings2[] cachedEmpty;
    public String description;
    public String name;
    public String version;
    public int level;

    public Settings2() {
      clear();
    }

    public static Settings2[] emptyArray() {
      if (cachedEmpty == null)  synchronized (ProtoLocks.LAZY_INIT_LOCK) {
        if (cachedEmpty == null)
          cachedEmpty = new Settings2[0];
      }
      return cachedEmpty;
    }

    public static Settings2 parseFrom(CodedInput input) throws IOException {
      return new Settings2().mergeFrom(input);
    }

    public static Settings2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Settings2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // All four fields are always written, including empty strings and the default level.
      size += CodedOutputByteBufferNano.I(1, this.name);
      size += CodedOutputByteBufferNano.I(2, this.version);
      size += CodedOutputByteBufferNano.s(3, this.level);
      size += CodedOutputByteBufferNano.I(4, this.description);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.O0(1, this.name);
      output.O0(2, this.version);
      output.s0(3, this.level);
      output.O0(4, this.description);
      super.writeTo(output);
    }

    @Override
    public Settings2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int t = input.readTag();
        switch (t) {
          case 0:
            return this;

          case 10:
            this.name = input.readString();
            break;

          case 18:
            this.version = input.readString();
            break;

          case 24:
            int value = input.readInt32();
            // Only levels 1..3 are accepted, and 0 is dropped like any other out-of-range value.
            // Because clear sets level to 1, an unparsed level stays 1.
            switch (value) {
              case 1:
              case 2:
              case 3:
                this.level = value;
                break;
            }
            break;

          case 34:
            this.description = input.readString();
            break;

          default:
            if (!WireFormat.parseUnknownField(input, t))
              return this;
            break;
        }
      }
    }

    public Settings2 clear() {
      this.name = "";
      this.version = "";
      this.level = 1;
      this.description = "";
      this.cachedSize = -1;
      return this;
    }
  }

  /**
   * key is always written. value is written only after setValue or a parsed field 2, even when it
   * is empty.
   */
  final class Metadata extends NanoMessage {
    private static volatile Metadata[] cachedEmpty;
    public String key;
    private String value;
    // Bit 0x1: value set
    private int presenceBits;

    public Metadata() {
      clear();
    }

    public static Metadata[] emptyArray() {
      if (cachedEmpty == null)  synchronized (ProtoLocks.LAZY_INIT_LOCK) {
        if (cachedEmpty == null)
          cachedEmpty = new Metadata[0];
      }
      return cachedEmpty;
    }

    public static Metadata parseFrom(CodedInput input) throws IOException {
      return new Metadata().mergeFrom(input);
    }

    public static Metadata parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Metadata(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.I(1, this.key);
      if ((this.presenceBits & 0x1) != 0)
        size += CodedOutputByteBufferNano.I(2, this.value);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.O0(1, this.key);
      if ((this.presenceBits & 0x1) != 0)
        output.O0(2, this.value);
      super.writeTo(output);
    }

    public String getValue() {
      return this.value;
    }

    public Metadata setValue(String value) {
      // Null is rejected, so a set value is never null.
      if (value == null)
        throw new NullPointerException();
      this.value = value;
      this.presenceBits |= 0x1;
      return this;
    }

    public boolean hasValue() {
      return (this.presenceBits & 0x1) != 0;
    }

    public Metadata clearValue() {
      this.value = "";
      this.presenceBits &= -2;
      return this;
    }

    @Override
    public Metadata mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int t = input.readTag();
        switch (t) {
          case 0:
            return this;

          case 10:
            this.key = input.readString();
            break;

          case 18:
            this.value = input.readString();
            this.presenceBits |= 0x1;
            break;

          default:
            if (!WireFormat.parseUnknownField(input, t))
              return this;
            break;
        }
      }
    }

    public Metadata clear() {
      this.key = "";
      this.value = "";
      this.presenceBits = 0;
      this.cachedSize = -1;
      return this;
    }
  }
}
