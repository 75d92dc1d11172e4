package app.proto.messages2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of group -1: the old main and Kafka servers, one-byte message types.
 */
public interface Messages12 {

  /**
   * Header of message group -1 (app.gps.model.Header): device id, version code, time, locale,
   * language, connection type and the beta and enabled flags.
   */
  public static final class Metadata extends MessageNano {

    private static volatile Metadata[] _emptyArray;

    public static Metadata[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Metadata[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public long timestampMillis;
    public int priority;
    private long offset;

    public long getOffset() {
      return offset;
    }

    public Metadata setOffset(long value) {
      offset = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasOffset() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Metadata clearOffset() {
      offset = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private String languageCode;

    public String getLanguageCode() {
      return languageCode;
    }

    public Metadata setLanguageCode(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      languageCode = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasLanguageCode() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Metadata clearLanguageCode() {
      languageCode = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    private String language;

    public String getLanguage() {
      return language;
    }

    public Metadata setLanguage(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      language = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasLanguage() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public Metadata clearLanguage() {
      language = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    private int retryCount;

    public int getRetryCount() {
      return retryCount;
    }

    public Metadata setRetryCount(int value) {
      retryCount = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasRetryCount() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public Metadata clearRetryCount() {
      retryCount = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    private boolean verbose;

    public boolean getVerbose() {
      return verbose;
    }

    public Metadata setVerbose(boolean value) {
      verbose = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasVerbose() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    public Metadata clearVerbose() {
      verbose = false;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }
    private boolean enabled;

    public boolean getEnabled() {
      return enabled;
    }

    public Metadata setEnabled(boolean value) {
      enabled = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public boolean hasEnabled() {
      return ((bitField0_ & 0x00000020) != 0);
    }

    public Metadata clearEnabled() {
      enabled = false;
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    public Metadata() {
      clear();
    }

    public Metadata clear() {
      bitField0_ = 0;
      this.timestampMillis = 0L;
      this.priority = 0;
      this.offset = 0L;
      this.languageCode = "";
      this.language = "";
      this.retryCount = 0;
      this.verbose = false;
      this.enabled = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.timestampMillis != 0L) {
        output.writeInt64(1, this.timestampMillis);
      }
      if (this.priority != 0) {
        output.writeInt32(2, this.priority);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt64(3, this.offset);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(4, this.languageCode);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(5, this.language);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt32(6, this.retryCount);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeBool(7, this.verbose);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeBool(8, this.enabled);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.timestampMillis != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.timestampMillis);
      }
      if (this.priority != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.priority);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(3, this.offset);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.languageCode);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(5, this.language);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.retryCount);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(7, this.verbose);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(8, this.enabled);
      }
      return size;
    }

    @Override
    public Metadata mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.timestampMillis = input.readInt64();
            break;
          }
          case 16: {
            this.priority = input.readInt32();
            break;
          }
          case 24: {
            this.offset = input.readInt64();
            bitField0_ |= 0x00000001;
            break;
          }
          case 34: {
            this.languageCode = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 42: {
            this.language = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 48: {
            this.retryCount = input.readInt32();
            bitField0_ |= 0x00000008;
            break;
          }
          case 56: {
            this.verbose = input.readBool();
            bitField0_ |= 0x00000010;
            break;
          }
          case 64: {
            this.enabled = input.readBool();
            bitField0_ |= 0x00000020;
            break;
          }
        }
      }
    }
  }

  /**
   * A position: latitude in scaleX, longitude in scaleY, elevation in angle.
   */
  public static final class Detail extends MessageNano {

    private static volatile Detail[] _emptyArray;

    public static Detail[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Detail[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public float scaleX;
    public float scaleY;
    private int angle;

    public int getAngle() {
      return angle;
    }

    public Detail setAngle(int value) {
      angle = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasAngle() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Detail clearAngle() {
      angle = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public Detail() {
      clear();
    }

    public Detail clear() {
      bitField0_ = 0;
      this.scaleX = 0F;
      this.scaleY = 0F;
      this.angle = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (java.lang.Float.floatToIntBits(this.scaleX) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(1, this.scaleX);
      }
      if (java.lang.Float.floatToIntBits(this.scaleY) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.scaleY);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(3, this.angle);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (java.lang.Float.floatToIntBits(this.scaleX) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(1, this.scaleX);
      }
      if (java.lang.Float.floatToIntBits(this.scaleY) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(2, this.scaleY);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.angle);
      }
      return size;
    }

    @Override
    public Detail mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 13: {
            this.scaleX = input.readFloat();
            break;
          }
          case 21: {
            this.scaleY = input.readFloat();
            break;
          }
          case 24: {
            this.angle = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }
  }

  /**
   * A cell: cell id, location area code and signal strength.
   */
  public static final class IntTriple extends MessageNano {

    private static volatile IntTriple[] _emptyArray;

    public static IntTriple[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IntTriple[0];
          }
        }
      }
      return _emptyArray;
    }

    public int width;
    public int height;
    public int depth;

    public IntTriple() {
      clear();
    }

    public IntTriple clear() {
      this.width = 0;
      this.height = 0;
      this.depth = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.width != 0) {
        output.writeInt32(1, this.width);
      }
      if (this.height != 0) {
        output.writeInt32(2, this.height);
      }
      if (this.depth != 0) {
        output.writeInt32(3, this.depth);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.width != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.width);
      }
      if (this.height != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.height);
      }
      if (this.depth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.depth);
      }
      return size;
    }

    @Override
    public IntTriple mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.width = input.readInt32();
            break;
          }
          case 16: {
            this.height = input.readInt32();
            break;
          }
          case 24: {
            this.depth = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * A GPS position: time, speed in rangeStart, course in rangeEnd, position and cell.
   */
  public static final class Details extends MessageNano {

    private static volatile Details[] _emptyArray;

    public static Details[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Details[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public long timestamp;
    private int rangeStart;

    public int getRangeStart() {
      return rangeStart;
    }

    public Details setRangeStart(int value) {
      rangeStart = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasRangeStart() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Details clearRangeStart() {
      rangeStart = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private int rangeEnd;

    public int getRangeEnd() {
      return rangeEnd;
    }

    public Details setRangeEnd(int value) {
      rangeEnd = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasRangeEnd() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Details clearRangeEnd() {
      rangeEnd = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    public Detail position;
    public IntTriple size;

    public Details() {
      clear();
    }

    public Details clear() {
      bitField0_ = 0;
      this.timestamp = 0L;
      this.rangeStart = 0;
      this.rangeEnd = 0;
      this.position = null;
      this.size = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.timestamp != 0L) {
        output.writeInt64(1, this.timestamp);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(2, this.rangeStart);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(3, this.rangeEnd);
      }
      if (this.position != null) {
        output.writeMessage(4, this.position);
      }
      if (this.size != null) {
        output.writeMessage(5, this.size);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.timestamp != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.timestamp);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.rangeStart);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.rangeEnd);
      }
      if (this.position != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(4, this.position);
      }
      if (this.size != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(5, this.size);
      }
      return size;
    }

    @Override
    public Details mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.timestamp = input.readInt64();
            break;
          }
          case 16: {
            this.rangeStart = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 24: {
            this.rangeEnd = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 34: {
            if (this.position == null) {
              this.position = new Detail();
            }
            input.readMessage(this.position);
            break;
          }
          case 42: {
            if (this.size == null) {
              this.size = new IntTriple();
            }
            input.readMessage(this.size);
            break;
          }
        }
      }
    }
  }

  public static final class Details2 extends MessageNano {

    private static volatile Details2[] _emptyArray;

    public static Details2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Details2[0];
          }
        }
      }
      return _emptyArray;
    }

    public Detail[] coordinates;

    public Details2() {
      clear();
    }

    public Details2 clear() {
      this.coordinates = Detail.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.coordinates != null && this.coordinates.length > 0) {
        for (int i = 0; i < this.coordinates.length; i++) {
          Detail element = this.coordinates[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.coordinates != null && this.coordinates.length > 0) {
        for (int i = 0; i < this.coordinates.length; i++) {
          Detail element = this.coordinates[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public Details2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 10);
            int i = this.coordinates == null ? 0 : this.coordinates.length;
            Detail[] newArray = new Detail[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.coordinates, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Detail();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Detail();
            input.readMessage(newArray[i]);
            this.coordinates = newArray;
            break;
          }
        }
      }
    }
  }

  public static final class SampleRecord extends MessageNano {

    private static volatile SampleRecord[] _emptyArray;

    public static SampleRecord[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SampleRecord[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public Metadata first;
    public Details second;
    private int index;

    public int getIndex() {
      return index;
    }

    public SampleRecord setIndex(int value) {
      index = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasIndex() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public SampleRecord clearIndex() {
      index = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public SampleRecord() {
      clear();
    }

    public SampleRecord clear() {
      bitField0_ = 0;
      this.first = null;
      this.second = null;
      this.index = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.first != null) {
        output.writeMessage(1, this.first);
      }
      if (this.second != null) {
        output.writeMessage(2, this.second);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(3, this.index);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.first != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.first);
      }
      if (this.second != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(2, this.second);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.index);
      }
      return size;
    }

    @Override
    public SampleRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.first == null) {
              this.first = new Metadata();
            }
            input.readMessage(this.first);
            break;
          }
          case 18: {
            if (this.second == null) {
              this.second = new Details();
            }
            input.readMessage(this.second);
            break;
          }
          case 24: {
            this.index = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }
  }

  public static final class Envelope extends MessageNano {

    private static volatile Envelope[] _emptyArray;

    public static Envelope[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Envelope[0];
          }
        }
      }
      return _emptyArray;
    }

    public Details payload;
    public int code;

    public Envelope() {
      clear();
    }

    public Envelope clear() {
      this.payload = null;
      this.code = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payload != null) {
        output.writeMessage(1, this.payload);
      }
      if (this.code != 0) {
        output.writeInt32(2, this.code);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.payload);
      }
      if (this.code != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.code);
      }
      return size;
    }

    @Override
    public Envelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.payload == null) {
              this.payload = new Details();
            }
            input.readMessage(this.payload);
            break;
          }
          case 16: {
            this.code = input.readInt32();
            break;
          }
        }
      }
    }
  }

  public static final class Span extends MessageNano {

    private static volatile Span[] _emptyArray;

    public static Span[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Span[0];
          }
        }
      }
      return _emptyArray;
    }

    public int start;
    public int end;

    public Span() {
      clear();
    }

    public Span clear() {
      this.start = 0;
      this.end = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.start != 0) {
        output.writeInt32(1, this.start);
      }
      if (this.end != 0) {
        output.writeInt32(2, this.end);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.start != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.start);
      }
      if (this.end != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.end);
      }
      return size;
    }

    @Override
    public Span mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.start = input.readInt32();
            break;
          }
          case 16: {
            this.end = input.readInt32();
            break;
          }
        }
      }
    }
  }

  public static final class Counters extends MessageNano {

    private static volatile Counters[] _emptyArray;

    public static Counters[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Counters[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    private long totalCount;

    public long getTotalCount() {
      return totalCount;
    }

    public Counters setTotalCount(long value) {
      totalCount = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasTotalCount() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Counters clearTotalCount() {
      totalCount = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private long bytesIn;

    public long getBytesIn() {
      return bytesIn;
    }

    public Counters setBytesIn(long value) {
      bytesIn = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasBytesIn() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Counters clearBytesIn() {
      bytesIn = 0L;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    private long bytesOut;

    public long getBytesOut() {
      return bytesOut;
    }

    public Counters setBytesOut(long value) {
      bytesOut = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasBytesOut() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public Counters clearBytesOut() {
      bytesOut = 0L;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    private long droppedCount;

    public long getDroppedCount() {
      return droppedCount;
    }

    public Counters setDroppedCount(long value) {
      droppedCount = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasDroppedCount() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public Counters clearDroppedCount() {
      droppedCount = 0L;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    private long retryCount;

    public long getRetryCount() {
      return retryCount;
    }

    public Counters setRetryCount(long value) {
      retryCount = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasRetryCount() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    public Counters clearRetryCount() {
      retryCount = 0L;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }
    public Span[] entries;

    public Counters() {
      clear();
    }

    public Counters clear() {
      bitField0_ = 0;
      this.totalCount = 0L;
      this.bytesIn = 0L;
      this.bytesOut = 0L;
      this.droppedCount = 0L;
      this.retryCount = 0L;
      this.entries = Span.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt64(1, this.totalCount);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt64(2, this.bytesIn);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeInt64(3, this.bytesOut);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt64(4, this.droppedCount);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt64(5, this.retryCount);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Span element = this.entries[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.totalCount);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(2, this.bytesIn);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(3, this.bytesOut);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(4, this.droppedCount);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(5, this.retryCount);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Span element = this.entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(6, element);
          }
        }
      }
      return size;
    }

    @Override
    public Counters mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.totalCount = input.readInt64();
            bitField0_ |= 0x00000001;
            break;
          }
          case 16: {
            this.bytesIn = input.readInt64();
            bitField0_ |= 0x00000002;
            break;
          }
          case 24: {
            this.bytesOut = input.readInt64();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            this.droppedCount = input.readInt64();
            bitField0_ |= 0x00000008;
            break;
          }
          case 40: {
            this.retryCount = input.readInt64();
            bitField0_ |= 0x00000010;
            break;
          }
          case 50: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 50);
            int i = this.entries == null ? 0 : this.entries.length;
            Span[] newArray = new Span[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.entries, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Span();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Span();
            input.readMessage(newArray[i]);
            this.entries = newArray;
            break;
          }
        }
      }
    }
  }

  public static final class Slot extends MessageNano {

    private static volatile Slot[] _emptyArray;

    public static Slot[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Slot[0];
          }
        }
      }
      return _emptyArray;
    }

    public long seconds;
    public int nanos;

    public Slot() {
      clear();
    }

    public Slot clear() {
      this.seconds = 0L;
      this.nanos = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.seconds != 0L) {
        output.writeInt64(1, this.seconds);
      }
      if (this.nanos != 0) {
        output.writeInt32(2, this.nanos);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.seconds != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.seconds);
      }
      if (this.nanos != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.nanos);
      }
      return size;
    }

    @Override
    public Slot mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.seconds = input.readInt64();
            break;
          }
          case 16: {
            this.nanos = input.readInt32();
            break;
          }
        }
      }
    }
  }

  public static final class Tag2 extends MessageNano {

    private static volatile Tag2[] _emptyArray;

    public static Tag2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Tag2[0];
          }
        }
      }
      return _emptyArray;
    }

    public int number;
    public String text;

    public Tag2() {
      clear();
    }

    public Tag2 clear() {
      this.number = 0;
      this.text = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.number != 0) {
        output.writeInt32(1, this.number);
      }
      if (!this.text.equals("")) {
        output.writeString(2, this.text);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.number != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.number);
      }
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.text);
      }
      return size;
    }

    @Override
    public Tag2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.number = input.readInt32();
            break;
          }
          case 18: {
            this.text = input.readString();
            break;
          }
        }
      }
    }
  }

  public static final class Title extends MessageNano {

    private static volatile Title[] _emptyArray;

    public static Title[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Title[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    private String text;

    public String getText() {
      return text;
    }

    public Title setText(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      text = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasText() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Title clearText() {
      text = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public Title() {
      clear();
    }

    public Title clear() {
      bitField0_ = 0;
      this.text = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, this.text);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(1, this.text);
      }
      return size;
    }

    @Override
    public Title mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.text = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }
  }

  public static final class Label2 extends MessageNano {

    private static volatile Label2[] _emptyArray;

    public static Label2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Label2[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public int priority;
    private String description;

    public String getDescription() {
      return description;
    }

    public Label2 setDescription(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      description = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasDescription() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Label2 clearDescription() {
      description = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public Label2() {
      clear();
    }

    public Label2 clear() {
      bitField0_ = 0;
      this.priority = 0;
      this.description = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.priority != 0) {
        output.writeInt32(1, this.priority);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(2, this.description);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.priority != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.priority);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.description);
      }
      return size;
    }

    @Override
    public Label2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.priority = input.readInt32();
            break;
          }
          case 18: {
            this.description = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }
  }

  public static final class Frame extends MessageNano {

    private static volatile Frame[] _emptyArray;

    public static Frame[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Frame[0];
          }
        }
      }
      return _emptyArray;
    }

    public Metadata metadata;
    public int type;
    public Title languageChange;
    public Counters checkWorkTime;
    public Label2 userAction;
    public Tag2 featureClick;
    public Envelope speedLimit;

    public Frame() {
      clear();
    }

    public Frame clear() {
      this.metadata = null;
      this.type = 0;
      this.languageChange = null;
      this.checkWorkTime = null;
      this.userAction = null;
      this.featureClick = null;
      this.speedLimit = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.metadata != null) {
        output.writeMessage(1, this.metadata);
      }
      if (this.type != 0) {
        output.writeInt32(2, this.type);
      }
      if (this.languageChange != null) {
        output.writeMessage(3, this.languageChange);
      }
      if (this.checkWorkTime != null) {
        output.writeMessage(4, this.checkWorkTime);
      }
      if (this.userAction != null) {
        output.writeMessage(5, this.userAction);
      }
      if (this.featureClick != null) {
        output.writeMessage(6, this.featureClick);
      }
      if (this.speedLimit != null) {
        output.writeMessage(7, this.speedLimit);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.metadata != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.metadata);
      }
      if (this.type != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.type);
      }
      if (this.languageChange != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(3, this.languageChange);
      }
      if (this.checkWorkTime != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(4, this.checkWorkTime);
      }
      if (this.userAction != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(5, this.userAction);
      }
      if (this.featureClick != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(6, this.featureClick);
      }
      if (this.speedLimit != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(7, this.speedLimit);
      }
      return size;
    }

    @Override
    public Frame mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.metadata == null) {
              this.metadata = new Metadata();
            }
            input.readMessage(this.metadata);
            break;
          }
          case 16: {
            this.type = input.readInt32();
            break;
          }
          case 26: {
            if (this.languageChange == null) {
              this.languageChange = new Title();
            }
            input.readMessage(this.languageChange);
            break;
          }
          case 34: {
            if (this.checkWorkTime == null) {
              this.checkWorkTime = new Counters();
            }
            input.readMessage(this.checkWorkTime);
            break;
          }
          case 42: {
            if (this.userAction == null) {
              this.userAction = new Label2();
            }
            input.readMessage(this.userAction);
            break;
          }
          case 50: {
            if (this.featureClick == null) {
              this.featureClick = new Tag2();
            }
            input.readMessage(this.featureClick);
            break;
          }
          case 58: {
            if (this.speedLimit == null) {
              this.speedLimit = new Envelope();
            }
            input.readMessage(this.speedLimit);
            break;
          }
        }
      }
    }
  }

  public static final class KeyValue extends MessageNano {

    private static volatile KeyValue[] _emptyArray;

    public static KeyValue[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new KeyValue[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    private String key;

    public String getKey() {
      return key;
    }

    public KeyValue setKey(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      key = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasKey() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public KeyValue clearKey() {
      key = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private String value;

    public String getValue() {
      return value;
    }

    public KeyValue setValue(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.value = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasValue() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public KeyValue clearValue() {
      value = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public KeyValue() {
      clear();
    }

    public KeyValue clear() {
      bitField0_ = 0;
      this.key = "";
      this.value = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, this.key);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, this.value);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(1, this.key);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.value);
      }
      return size;
    }

    @Override
    public KeyValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.key = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            this.value = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }
  }

  public static final class Attribute extends MessageNano {

    private static volatile Attribute[] _emptyArray;

    public static Attribute[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Attribute[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public int index;
    private String label;

    public String getLabel() {
      return label;
    }

    public Attribute setLabel(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      label = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasLabel() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Attribute clearLabel() {
      label = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private boolean selected;

    public boolean getSelected() {
      return selected;
    }

    public Attribute setSelected(boolean value) {
      selected = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasSelected() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Attribute clearSelected() {
      selected = false;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public Attribute() {
      clear();
    }

    public Attribute clear() {
      bitField0_ = 0;
      this.index = 0;
      this.label = "";
      this.selected = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.index != 0) {
        output.writeInt32(1, this.index);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(2, this.label);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeBool(3, this.selected);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.index != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.index);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.label);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(3, this.selected);
      }
      return size;
    }

    @Override
    public Attribute mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.index = input.readInt32();
            break;
          }
          case 18: {
            this.label = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 24: {
            this.selected = input.readBool();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }
  }

  /**
   * Navigation info of a checkpoint: city, exit number, label, turn degree and direction code.
   */
  public static final class Attribute2 extends MessageNano {

    private static volatile Attribute2[] _emptyArray;

    public static Attribute2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Attribute2[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    private String name;

    public String getName() {
      return name;
    }

    public Attribute2 setName(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      name = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasName() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Attribute2 clearName() {
      name = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private int index;

    public int getIndex() {
      return index;
    }

    public Attribute2 setIndex(int value) {
      index = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasIndex() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Attribute2 clearIndex() {
      index = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    private String label;

    public String getLabel() {
      return label;
    }

    public Attribute2 setLabel(String value) {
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

    public Attribute2 clearLabel() {
      label = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    private int size;

    public int getSize() {
      return size;
    }

    public Attribute2 setSize(int value) {
      size = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasSize() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public Attribute2 clearSize() {
      size = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    private int offset;

    public int getOffset() {
      return offset;
    }

    public Attribute2 setOffset(int value) {
      offset = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasOffset() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    public Attribute2 clearOffset() {
      offset = 0;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    public Attribute2() {
      clear();
    }

    public Attribute2 clear() {
      bitField0_ = 0;
      this.name = "";
      this.index = 0;
      this.label = "";
      this.size = 0;
      this.offset = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, this.name);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(2, this.index);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, this.label);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt32(4, this.size);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt32(5, this.offset);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(1, this.name);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.index);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.label);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.size);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.offset);
      }
      return size;
    }

    @Override
    public Attribute2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.name = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 16: {
            this.index = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            this.label = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            this.size = input.readInt32();
            bitField0_ |= 0x00000008;
            break;
          }
          case 40: {
            this.offset = input.readInt32();
            bitField0_ |= 0x00000010;
            break;
          }
        }
      }
    }
  }

  public static final class IntList extends MessageNano {

    private static volatile IntList[] _emptyArray;

    public static IntList[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IntList[0];
          }
        }
      }
      return _emptyArray;
    }

    public int[] values;

    public IntList() {
      clear();
    }

    public IntList clear() {
      this.values = WireFormatNano.EMPTY_INT_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.values != null && this.values.length > 0) {
        for (int i = 0; i < this.values.length; i++) {
          int element = this.values[i];
          output.writeInt32(1, element);
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.values != null && this.values.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.values.length; i++) {
          int element = this.values[i];
          dataSize += CodedOutputByteBufferNano
            .computeInt32SizeNoTag(element);
        }
        size += dataSize;
        size += 1 * this.values.length;
      }
      return size;
    }

    @Override
    public IntList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 8);
            int i = this.values == null ? 0 : this.values.length;
            int[] newArray = new int[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.values, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readInt32();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readInt32();
            this.values = newArray;
            break;
          }
        }
      }
    }
  }

  /**
   * A route checkpoint: position, time, distance, id, turn flag, colour, distance to next, speed,
   * turn lanes and navigation info.
   */
  public static final class Config extends MessageNano {

    private static volatile Config[] _emptyArray;

    public static Config[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Config[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public Detail header;
    private int minValue;

    public int getMinValue() {
      return minValue;
    }

    public Config setMinValue(int value) {
      minValue = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasMinValue() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Config clearMinValue() {
      minValue = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private int maxValue;

    public int getMaxValue() {
      return maxValue;
    }

    public Config setMaxValue(int value) {
      maxValue = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasMaxValue() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Config clearMaxValue() {
      maxValue = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    private int step;

    public int getStep() {
      return step;
    }

    public Config setStep(int value) {
      step = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasStep() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public Config clearStep() {
      step = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    private boolean enabled;

    public boolean getEnabled() {
      return enabled;
    }

    public Config setEnabled(boolean value) {
      enabled = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasEnabled() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public Config clearEnabled() {
      enabled = false;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    private int level;

    public int getLevel() {
      return level;
    }

    public Config setLevel(int value) {
      level = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasLevel() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    public Config clearLevel() {
      level = 0;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }
    private int offset;

    public int getOffset() {
      return offset;
    }

    public Config setOffset(int value) {
      offset = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public boolean hasOffset() {
      return ((bitField0_ & 0x00000020) != 0);
    }

    public Config clearOffset() {
      offset = 0;
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }
    private int scale;

    public int getScale() {
      return scale;
    }

    public Config setScale(int value) {
      scale = value;
      bitField0_ |= 0x00000040;
      return this;
    }

    public boolean hasScale() {
      return ((bitField0_ & 0x00000040) != 0);
    }

    public Config clearScale() {
      scale = 0;
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }
    public IntList[] lists;
    public Attribute2 extras;

    public Config() {
      clear();
    }

    public Config clear() {
      bitField0_ = 0;
      this.header = null;
      this.minValue = 0;
      this.maxValue = 0;
      this.step = 0;
      this.enabled = false;
      this.level = 0;
      this.offset = 0;
      this.scale = 0;
      this.lists = IntList.emptyArray();
      this.extras = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.writeMessage(1, this.header);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(2, this.minValue);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(3, this.maxValue);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeInt32(4, this.step);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeBool(5, this.enabled);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt32(6, this.level);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeInt32(7, this.offset);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeInt32(8, this.scale);
      }
      if (this.lists != null && this.lists.length > 0) {
        for (int i = 0; i < this.lists.length; i++) {
          IntList element = this.lists[i];
          if (element != null) {
            output.writeMessage(9, element);
          }
        }
      }
      if (this.extras != null) {
        output.writeMessage(10, this.extras);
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
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.minValue);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.maxValue);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.step);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(5, this.enabled);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.level);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(7, this.offset);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(8, this.scale);
      }
      if (this.lists != null && this.lists.length > 0) {
        for (int i = 0; i < this.lists.length; i++) {
          IntList element = this.lists[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(9, element);
          }
        }
      }
      if (this.extras != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(10, this.extras);
      }
      return size;
    }

    @Override
    public Config mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
              this.header = new Detail();
            }
            input.readMessage(this.header);
            break;
          }
          case 16: {
            this.minValue = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 24: {
            this.maxValue = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 32: {
            this.step = input.readInt32();
            bitField0_ |= 0x00000004;
            break;
          }
          case 40: {
            this.enabled = input.readBool();
            bitField0_ |= 0x00000008;
            break;
          }
          case 48: {
            this.level = input.readInt32();
            bitField0_ |= 0x00000010;
            break;
          }
          case 56: {
            this.offset = input.readInt32();
            bitField0_ |= 0x00000020;
            break;
          }
          case 64: {
            this.scale = input.readInt32();
            bitField0_ |= 0x00000040;
            break;
          }
          case 74: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 74);
            int i = this.lists == null ? 0 : this.lists.length;
            IntList[] newArray = new IntList[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.lists, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new IntList();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new IntList();
            input.readMessage(newArray[i]);
            this.lists = newArray;
            break;
          }
          case 82: {
            if (this.extras == null) {
              this.extras = new Attribute2();
            }
            input.readMessage(this.extras);
            break;
          }
        }
      }
    }
  }

  public static final class IntervalList extends MessageNano {

    private static volatile IntervalList[] _emptyArray;

    public static IntervalList[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new IntervalList[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    private int startTime;

    public int getStartTime() {
      return startTime;
    }

    public IntervalList setStartTime(int value) {
      startTime = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasStartTime() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public IntervalList clearStartTime() {
      startTime = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private int endTime;

    public int getEndTime() {
      return endTime;
    }

    public IntervalList setEndTime(int value) {
      endTime = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasEndTime() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public IntervalList clearEndTime() {
      endTime = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    public Detail[] items;

    public IntervalList() {
      clear();
    }

    public IntervalList clear() {
      bitField0_ = 0;
      this.startTime = 0;
      this.endTime = 0;
      this.items = Detail.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, this.startTime);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(2, this.endTime);
      }
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Detail element = this.items[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.startTime);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.endTime);
      }
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Detail element = this.items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public IntervalList mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.startTime = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 16: {
            this.endTime = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 26);
            int i = this.items == null ? 0 : this.items.length;
            Detail[] newArray = new Detail[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Detail();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Detail();
            input.readMessage(newArray[i]);
            this.items = newArray;
            break;
          }
        }
      }
    }
  }

  public static final class Record11 extends MessageNano {

    private static volatile Record11[] _emptyArray;

    public static Record11[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Record11[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    private String label;

    public String getLabel() {
      return label;
    }

    public Record11 setLabel(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      label = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasLabel() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Record11 clearLabel() {
      label = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private long duration;

    public long getDuration() {
      return duration;
    }

    public Record11 setDuration(long value) {
      duration = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasDuration() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Record11 clearDuration() {
      duration = 0L;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    private int count;

    public int getCount() {
      return count;
    }

    public Record11 setCount(int value) {
      count = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasCount() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public Record11 clearCount() {
      count = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    private String source;

    public String getSource() {
      return source;
    }

    public Record11 setSource(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      source = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasSource() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public Record11 clearSource() {
      source = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    private String target;

    public String getTarget() {
      return target;
    }

    public Record11 setTarget(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      target = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasTarget() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    public Record11 clearTarget() {
      target = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }
    private String detail;

    public String getDetail() {
      return detail;
    }

    public Record11 setDetail(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      detail = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public boolean hasDetail() {
      return ((bitField0_ & 0x00000020) != 0);
    }

    public Record11 clearDetail() {
      detail = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }
    private String owner;

    public String getOwner() {
      return owner;
    }

    public Record11 setOwner(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      owner = value;
      bitField0_ |= 0x00000040;
      return this;
    }

    public boolean hasOwner() {
      return ((bitField0_ & 0x00000040) != 0);
    }

    public Record11 clearOwner() {
      owner = "";
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }
    private String tag;

    public String getTag() {
      return tag;
    }

    public Record11 setTag(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      tag = value;
      bitField0_ |= 0x00000080;
      return this;
    }

    public boolean hasTag() {
      return ((bitField0_ & 0x00000080) != 0);
    }

    public Record11 clearTag() {
      tag = "";
      bitField0_ = (bitField0_ & ~0x00000080);
      return this;
    }
    private String region;

    public String getRegion() {
      return region;
    }

    public Record11 setRegion(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      region = value;
      bitField0_ |= 0x00000100;
      return this;
    }

    public boolean hasRegion() {
      return ((bitField0_ & 0x00000100) != 0);
    }

    public Record11 clearRegion() {
      region = "";
      bitField0_ = (bitField0_ & ~0x00000100);
      return this;
    }
    public KeyValue[] items;

    public Record11() {
      clear();
    }

    public Record11 clear() {
      bitField0_ = 0;
      this.label = "";
      this.duration = 0L;
      this.count = 0;
      this.source = "";
      this.target = "";
      this.detail = "";
      this.owner = "";
      this.tag = "";
      this.region = "";
      this.items = KeyValue.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, this.label);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt64(2, this.duration);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeInt32(3, this.count);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(4, this.source);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(5, this.target);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeString(6, this.detail);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeString(7, this.owner);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        output.writeString(8, this.tag);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        output.writeString(9, this.region);
      }
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          KeyValue element = this.items[i];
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
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(1, this.label);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(2, this.duration);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.count);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.source);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(5, this.target);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(6, this.detail);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(7, this.owner);
      }
      if ((bitField0_ & 0x00000080) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(8, this.tag);
      }
      if ((bitField0_ & 0x00000100) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(9, this.region);
      }
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          KeyValue element = this.items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(10, element);
          }
        }
      }
      return size;
    }

    @Override
    public Record11 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.label = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 16: {
            this.duration = input.readInt64();
            bitField0_ |= 0x00000002;
            break;
          }
          case 24: {
            this.count = input.readInt32();
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            this.source = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            this.target = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
          case 50: {
            this.detail = input.readString();
            bitField0_ |= 0x00000020;
            break;
          }
          case 58: {
            this.owner = input.readString();
            bitField0_ |= 0x00000040;
            break;
          }
          case 66: {
            this.tag = input.readString();
            bitField0_ |= 0x00000080;
            break;
          }
          case 74: {
            this.region = input.readString();
            bitField0_ |= 0x00000100;
            break;
          }
          case 82: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 82);
            int i = this.items == null ? 0 : this.items.length;
            KeyValue[] newArray = new KeyValue[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new KeyValue();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new KeyValue();
            input.readMessage(newArray[i]);
            this.items = newArray;
            break;
          }
        }
      }
    }
  }

  public static final class Record8 extends MessageNano {

    private static volatile Record8[] _emptyArray;

    public static Record8[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Record8[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public long offset;
    public int index;
    public Detail origin;
    public String tag;
    private int flags;

    public int getFlags() {
      return flags;
    }

    public Record8 setFlags(int value) {
      flags = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasFlags() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Record8 clearFlags() {
      flags = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public Record11 detail;
    private boolean active;

    public boolean getActive() {
      return active;
    }

    public Record8 setActive(boolean value) {
      active = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasActive() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Record8 clearActive() {
      active = false;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    private int mode;

    public int getMode() {
      return mode;
    }

    public Record8 setMode(int value) {
      mode = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasMode() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public Record8 clearMode() {
      mode = 0;
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    private int level;

    public int getLevel() {
      return level;
    }

    public Record8 setLevel(int value) {
      level = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasLevel() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public Record8 clearLevel() {
      level = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    private boolean ready;

    public boolean getReady() {
      return ready;
    }

    public Record8 setReady(boolean value) {
      ready = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasReady() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    public Record8 clearReady() {
      ready = false;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    public Record8() {
      clear();
    }

    public Record8 clear() {
      bitField0_ = 0;
      this.offset = 0L;
      this.index = 0;
      this.origin = null;
      this.tag = "";
      this.flags = 0;
      this.detail = null;
      this.active = false;
      this.mode = 0;
      this.level = 0;
      this.ready = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.offset != 0L) {
        output.writeInt64(1, this.offset);
      }
      if (this.index != 0) {
        output.writeInt32(2, this.index);
      }
      if (this.origin != null) {
        output.writeMessage(3, this.origin);
      }
      if (!this.tag.equals("")) {
        output.writeString(4, this.tag);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(5, this.flags);
      }
      if (this.detail != null) {
        output.writeMessage(6, this.detail);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeBool(7, this.active);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeInt32(8, this.mode);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt32(9, this.level);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeBool(10, this.ready);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.offset != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.offset);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.index);
      }
      if (this.origin != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(3, this.origin);
      }
      if (!this.tag.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.tag);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.flags);
      }
      if (this.detail != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(6, this.detail);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(7, this.active);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(8, this.mode);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(9, this.level);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(10, this.ready);
      }
      return size;
    }

    @Override
    public Record8 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.offset = input.readInt64();
            break;
          }
          case 16: {
            this.index = input.readInt32();
            break;
          }
          case 26: {
            if (this.origin == null) {
              this.origin = new Detail();
            }
            input.readMessage(this.origin);
            break;
          }
          case 34: {
            this.tag = input.readString();
            break;
          }
          case 40: {
            this.flags = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 50: {
            if (this.detail == null) {
              this.detail = new Record11();
            }
            input.readMessage(this.detail);
            break;
          }
          case 56: {
            this.active = input.readBool();
            bitField0_ |= 0x00000002;
            break;
          }
          case 64: {
            this.mode = input.readInt32();
            bitField0_ |= 0x00000004;
            break;
          }
          case 72: {
            this.level = input.readInt32();
            bitField0_ |= 0x00000008;
            break;
          }
          case 80: {
            this.ready = input.readBool();
            bitField0_ |= 0x00000010;
            break;
          }
        }
      }
    }
  }

  /**
   * A geocoding result (GeocodeDescription).
   */
  public static final class Bounds extends MessageNano {

    private static volatile Bounds[] _emptyArray;

    public static Bounds[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Bounds[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public Detail header;
    public String title;
    public String subtitle;
    public String author;
    public String summary;
    public String description;
    public String label;
    public int rank;
    public int version;
    public String path;
    public String token;
    public long timestamp;
    public int mode;
    private String placeTypeName;
    public boolean hasPlaceType;

    public String getPlaceTypeName() {
      return placeTypeName;
    }

    public Bounds setPlaceTypeName(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      placeTypeName = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasPlaceTypeName() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Bounds clearPlaceTypeName() {
      placeTypeName = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public String poiName;
    public float height;
    public int poiTypeValue;
    public boolean hasGeocodePoiType;

    public Bounds() {
      clear();
    }

    public Bounds clear() {
      bitField0_ = 0;
      this.header = null;
      this.title = "";
      this.subtitle = "";
      this.author = "";
      this.summary = "";
      this.description = "";
      this.label = "";
      this.rank = 0;
      this.version = 0;
      this.path = "";
      this.token = "";
      this.timestamp = 0L;
      this.mode = 0;
      this.placeTypeName = "";
      this.hasPlaceType = false;
      this.poiName = "";
      this.height = 0F;
      this.poiTypeValue = 0;
      this.hasGeocodePoiType = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.writeMessage(1, this.header);
      }
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      if (!this.subtitle.equals("")) {
        output.writeString(3, this.subtitle);
      }
      if (!this.author.equals("")) {
        output.writeString(4, this.author);
      }
      if (!this.summary.equals("")) {
        output.writeString(5, this.summary);
      }
      if (!this.description.equals("")) {
        output.writeString(6, this.description);
      }
      if (!this.label.equals("")) {
        output.writeString(7, this.label);
      }
      if (this.rank != 0) {
        output.writeInt32(8, this.rank);
      }
      if (this.version != 0) {
        output.writeInt32(9, this.version);
      }
      if (!this.path.equals("")) {
        output.writeString(10, this.path);
      }
      if (!this.token.equals("")) {
        output.writeString(11, this.token);
      }
      if (this.timestamp != 0L) {
        output.writeInt64(12, this.timestamp);
      }
      if (this.mode != 0) {
        output.writeInt32(13, this.mode);
      }
      if (this.hasPlaceType || (bitField0_ & 0x00000001) != 0) {
        output.writeString(14, this.placeTypeName);
      }
      if (!this.poiName.equals("")) {
        output.writeString(15, this.poiName);
      }
      if (java.lang.Float.floatToIntBits(this.height) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(16, this.height);
      }
      if (this.hasGeocodePoiType || this.poiTypeValue != 0) {
        output.writeInt32(17, this.poiTypeValue);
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
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.title);
      }
      if (!this.subtitle.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.subtitle);
      }
      if (!this.author.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.author);
      }
      if (!this.summary.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(5, this.summary);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(6, this.description);
      }
      if (!this.label.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(7, this.label);
      }
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(8, this.rank);
      }
      if (this.version != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(9, this.version);
      }
      if (!this.path.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(10, this.path);
      }
      if (!this.token.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(11, this.token);
      }
      if (this.timestamp != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(12, this.timestamp);
      }
      if (this.mode != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(13, this.mode);
      }
      if (this.hasPlaceType || (bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(14, this.placeTypeName);
      }
      if (!this.poiName.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(15, this.poiName);
      }
      if (java.lang.Float.floatToIntBits(this.height) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(16, this.height);
      }
      if (this.hasGeocodePoiType || this.poiTypeValue != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(17, this.poiTypeValue);
      }
      return size;
    }

    @Override
    public Bounds mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
              this.header = new Detail();
            }
            input.readMessage(this.header);
            break;
          }
          case 18: {
            this.title = input.readString();
            break;
          }
          case 26: {
            this.subtitle = input.readString();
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
          case 50: {
            this.description = input.readString();
            break;
          }
          case 58: {
            this.label = input.readString();
            break;
          }
          case 64: {
            this.rank = input.readInt32();
            break;
          }
          case 72: {
            this.version = input.readInt32();
            break;
          }
          case 82: {
            this.path = input.readString();
            break;
          }
          case 90: {
            this.token = input.readString();
            break;
          }
          case 96: {
            this.timestamp = input.readInt64();
            break;
          }
          case 104: {
            this.mode = input.readInt32();
            break;
          }
          case 114: {
            this.placeTypeName = input.readString();
            bitField0_ |= 0x00000001;
            this.hasPlaceType = true;
            break;
          }
          case 122: {
            this.poiName = input.readString();
            break;
          }
          case 133: {
            this.height = input.readFloat();
            break;
          }
          case 136: {
            this.poiTypeValue = input.readInt32();
            this.hasGeocodePoiType = true;
            break;
          }
        }
      }
    }
  }

  /**
   * A place (SearchedPlace): customer id, name, address, city, position, description, zip code, nip, tags.
   */
  public static final class Event3 extends MessageNano {

    private static volatile Event3[] _emptyArray;

    public static Event3[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Event3[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    private long timestamp;

    public long getTimestamp() {
      return timestamp;
    }

    public Event3 setTimestamp(long value) {
      timestamp = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Event3 clearTimestamp() {
      timestamp = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public String title;
    private String category;

    public String getCategory() {
      return category;
    }

    public Event3 setCategory(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      category = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasCategory() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Event3 clearCategory() {
      category = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    private String url;

    public String getUrl() {
      return url;
    }

    public Event3 setUrl(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      url = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasUrl() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public Event3 clearUrl() {
      url = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    public Detail detail;
    private String description;

    public String getDescription() {
      return description;
    }

    public Event3 setDescription(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      description = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasDescription() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public Event3 clearDescription() {
      description = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    private String source;

    public String getSource() {
      return source;
    }

    public Event3 setSource(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      source = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasSource() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    public Event3 clearSource() {
      source = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }
    private String summary;

    public String getSummary() {
      return summary;
    }

    public Event3 setSummary(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      summary = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public boolean hasSummary() {
      return ((bitField0_ & 0x00000020) != 0);
    }

    public Event3 clearSummary() {
      summary = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }
    public String[] tags;

    public Event3() {
      clear();
    }

    public Event3 clear() {
      bitField0_ = 0;
      this.timestamp = 0L;
      this.title = "";
      this.category = "";
      this.url = "";
      this.detail = null;
      this.description = "";
      this.source = "";
      this.summary = "";
      this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt64(1, this.timestamp);
      }
      if (!this.title.equals("")) {
        output.writeString(2, this.title);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(3, this.category);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(4, this.url);
      }
      if (this.detail != null) {
        output.writeMessage(5, this.detail);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(6, this.description);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(7, this.source);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeString(8, this.summary);
      }
      if (this.tags != null && this.tags.length > 0) {
        for (int i = 0; i < this.tags.length; i++) {
          String element = this.tags[i];
          if (element != null) {
            output.writeString(9, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.timestamp);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.title);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.category);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.url);
      }
      if (this.detail != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(5, this.detail);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(6, this.description);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(7, this.source);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(8, this.summary);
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
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public Event3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.timestamp = input.readInt64();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            this.title = input.readString();
            break;
          }
          case 26: {
            this.category = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 34: {
            this.url = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 42: {
            if (this.detail == null) {
              this.detail = new Detail();
            }
            input.readMessage(this.detail);
            break;
          }
          case 50: {
            this.description = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
          case 58: {
            this.source = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
          case 66: {
            this.summary = input.readString();
            bitField0_ |= 0x00000020;
            break;
          }
          case 74: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 74);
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
  }

  public static final class Bundle3 extends MessageNano {

    private static volatile Bundle3[] _emptyArray;

    public static Bundle3[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Bundle3[0];
          }
        }
      }
      return _emptyArray;
    }

    public Event3[] nodes;
    public String[] labels;

    public Bundle3() {
      clear();
    }

    public Bundle3 clear() {
      this.nodes = Event3.emptyArray();
      this.labels = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.nodes != null && this.nodes.length > 0) {
        for (int i = 0; i < this.nodes.length; i++) {
          Event3 element = this.nodes[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.labels != null && this.labels.length > 0) {
        for (int i = 0; i < this.labels.length; i++) {
          String element = this.labels[i];
          if (element != null) {
            output.writeString(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.nodes != null && this.nodes.length > 0) {
        for (int i = 0; i < this.nodes.length; i++) {
          Event3 element = this.nodes[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(1, element);
          }
        }
      }
      if (this.labels != null && this.labels.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.labels.length; i++) {
          String element = this.labels[i];
          if (element != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano
              .computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += 1 * dataCount;
      }
      return size;
    }

    @Override
    public Bundle3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 10);
            int i = this.nodes == null ? 0 : this.nodes.length;
            Event3[] newArray = new Event3[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.nodes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Event3();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Event3();
            input.readMessage(newArray[i]);
            this.nodes = newArray;
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
            int i = this.labels == null ? 0 : this.labels.length;
            String[] newArray = new String[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.labels, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readString();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readString();
            this.labels = newArray;
            break;
          }
        }
      }
    }

    public static Bundle3 parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Bundle3(), data);
    }

    public static Bundle3 parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new Bundle3().mergeFrom(input);
    }
  }

  /**
   * A road message (HwMessage): category, title, text, image and time.
   */
  public static final class Detail2 extends MessageNano {

    private static volatile Detail2[] _emptyArray;

    public static Detail2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Detail2[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    private int code;

    public int getCode() {
      return code;
    }

    public Detail2 setCode(int value) {
      code = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Detail2 clearCode() {
      code = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private String name;

    public String getName() {
      return name;
    }

    public Detail2 setName(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      name = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasName() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Detail2 clearName() {
      name = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    private String label;

    public String getLabel() {
      return label;
    }

    public Detail2 setLabel(String value) {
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

    public Detail2 clearLabel() {
      label = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    private int level;

    public int getLevel() {
      return level;
    }

    public Detail2 setLevel(int value) {
      level = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasLevel() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public Detail2 clearLevel() {
      level = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    private String note;

    public String getNote() {
      return note;
    }

    public Detail2 setNote(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      note = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasNote() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    public Detail2 clearNote() {
      note = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    public Detail2() {
      clear();
    }

    public Detail2 clear() {
      bitField0_ = 0;
      this.code = 0;
      this.name = "";
      this.label = "";
      this.level = 0;
      this.note = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, this.code);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, this.name);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, this.label);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt32(4, this.level);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(5, this.note);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.name);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.label);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.level);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(5, this.note);
      }
      return size;
    }

    @Override
    public Detail2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.code = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            this.name = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            this.label = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            this.level = input.readInt32();
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            this.note = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
        }
      }
    }
  }

  public static final class Bundle4 extends MessageNano {

    private static volatile Bundle4[] _emptyArray;

    public static Bundle4[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Bundle4[0];
          }
        }
      }
      return _emptyArray;
    }

    public int version;
    public Detail2[] entries;

    public Bundle4() {
      clear();
    }

    public Bundle4 clear() {
      this.version = 0;
      this.entries = Detail2.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.version != 0) {
        output.writeInt32(1, this.version);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Detail2 element = this.entries[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.version != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.version);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Detail2 element = this.entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public Bundle4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.version = input.readInt32();
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
            int i = this.entries == null ? 0 : this.entries.length;
            Detail2[] newArray = new Detail2[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.entries, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Detail2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Detail2();
            input.readMessage(newArray[i]);
            this.entries = newArray;
            break;
          }
        }
      }
    }

    public static Bundle4 parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Bundle4(), data);
    }

    public static Bundle4 parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new Bundle4().mergeFrom(input);
    }
  }

  public static final class Envelope6 extends MessageNano {

    private static volatile Envelope6[] _emptyArray;

    public static Envelope6[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Envelope6[0];
          }
        }
      }
      return _emptyArray;
    }

    public Metadata payload;
    public int status;

    public Envelope6() {
      clear();
    }

    public Envelope6 clear() {
      this.payload = null;
      this.status = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payload != null) {
        output.writeMessage(1, this.payload);
      }
      if (this.status != 0) {
        output.writeInt32(2, this.status);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.payload);
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.status);
      }
      return size;
    }

    @Override
    public Envelope6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.payload == null) {
              this.payload = new Metadata();
            }
            input.readMessage(this.payload);
            break;
          }
          case 16: {
            this.status = input.readInt32();
            break;
          }
        }
      }
    }
  }

  public static final class LabeledValue extends MessageNano {

    private static volatile LabeledValue[] _emptyArray;

    public static LabeledValue[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LabeledValue[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    private String label;

    public String getLabel() {
      return label;
    }

    public LabeledValue setLabel(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      label = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasLabel() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public LabeledValue clearLabel() {
      label = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private String name;

    public String getName() {
      return name;
    }

    public LabeledValue setName(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      name = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasName() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public LabeledValue clearName() {
      name = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    private String kind;

    public String getKind() {
      return kind;
    }

    public LabeledValue setKind(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      kind = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasKind() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public LabeledValue clearKind() {
      kind = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    private int code;

    public int getCode() {
      return code;
    }

    public LabeledValue setCode(int value) {
      code = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasCode() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public LabeledValue clearCode() {
      code = 0;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }

    public LabeledValue() {
      clear();
    }

    public LabeledValue clear() {
      bitField0_ = 0;
      this.label = "";
      this.name = "";
      this.kind = "";
      this.code = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, this.label);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, this.name);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, this.kind);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt32(4, this.code);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(1, this.label);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.name);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.kind);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.code);
      }
      return size;
    }

    @Override
    public LabeledValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.label = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            this.name = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            this.kind = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 32: {
            this.code = input.readInt32();
            bitField0_ |= 0x00000008;
            break;
          }
        }
      }
    }
  }

  /**
   * Owner details: names, surname, pesel, city, postal code, house number, street, prefix, apartment.
   */
  public static final class PageMetadata extends MessageNano {

    private static volatile PageMetadata[] _emptyArray;

    public static PageMetadata[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PageMetadata[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public String locale;
    public String author;
    public String publisher;
    public String edition;
    public String isbn;
    public String subject;
    private String summary;

    public String getSummary() {
      return summary;
    }

    public PageMetadata setSummary(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      summary = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasSummary() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public PageMetadata clearSummary() {
      summary = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private String description;

    public String getDescription() {
      return description;
    }

    public PageMetadata setDescription(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      description = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasDescription() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public PageMetadata clearDescription() {
      description = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    private String notes;

    public String getNotes() {
      return notes;
    }

    public PageMetadata setNotes(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      notes = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasNotes() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public PageMetadata clearNotes() {
      notes = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    public PageMetadata() {
      clear();
    }

    public PageMetadata clear() {
      bitField0_ = 0;
      this.locale = "";
      this.author = "";
      this.publisher = "";
      this.edition = "";
      this.isbn = "";
      this.subject = "";
      this.summary = "";
      this.description = "";
      this.notes = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.locale.equals("")) {
        output.writeString(1, this.locale);
      }
      if (!this.author.equals("")) {
        output.writeString(2, this.author);
      }
      if (!this.publisher.equals("")) {
        output.writeString(3, this.publisher);
      }
      if (!this.edition.equals("")) {
        output.writeString(4, this.edition);
      }
      if (!this.isbn.equals("")) {
        output.writeString(5, this.isbn);
      }
      if (!this.subject.equals("")) {
        output.writeString(6, this.subject);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(7, this.summary);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(8, this.description);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(9, this.notes);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.locale.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(1, this.locale);
      }
      if (!this.author.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.author);
      }
      if (!this.publisher.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.publisher);
      }
      if (!this.edition.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.edition);
      }
      if (!this.isbn.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(5, this.isbn);
      }
      if (!this.subject.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(6, this.subject);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(7, this.summary);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(8, this.description);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(9, this.notes);
      }
      return size;
    }

    @Override
    public PageMetadata mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.locale = input.readString();
            break;
          }
          case 18: {
            this.author = input.readString();
            break;
          }
          case 26: {
            this.publisher = input.readString();
            break;
          }
          case 34: {
            this.edition = input.readString();
            break;
          }
          case 42: {
            this.isbn = input.readString();
            break;
          }
          case 50: {
            this.subject = input.readString();
            break;
          }
          case 58: {
            this.summary = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 66: {
            this.description = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 74: {
            this.notes = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
        }
      }
    }
  }

  /**
   * An advert (AdResponseMessage): campaign, banner, skin, message, urls, AdMob mode and type.
   */
  public static final class EventRecord2 extends MessageNano {

    private static volatile EventRecord2[] _emptyArray;

    public static EventRecord2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EventRecord2[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public long timestampMicros;
    private long startMicros;

    public long getStartMicros() {
      return startMicros;
    }

    public EventRecord2 setStartMicros(long value) {
      startMicros = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasStartMicros() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public EventRecord2 clearStartMicros() {
      startMicros = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private long endMicros;

    public long getEndMicros() {
      return endMicros;
    }

    public EventRecord2 setEndMicros(long value) {
      endMicros = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasEndMicros() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public EventRecord2 clearEndMicros() {
      endMicros = 0L;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    private String threadName;

    public String getThreadName() {
      return threadName;
    }

    public EventRecord2 setThreadName(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      threadName = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasThreadName() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public EventRecord2 clearThreadName() {
      threadName = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    private String category;

    public String getCategory() {
      return category;
    }

    public EventRecord2 setCategory(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      category = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasCategory() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public EventRecord2 clearCategory() {
      category = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    private String name;

    public String getName() {
      return name;
    }

    public EventRecord2 setName(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      name = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasName() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    public EventRecord2 clearName() {
      name = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }
    private int priority;

    public int getPriority() {
      return priority;
    }

    public EventRecord2 setPriority(int value) {
      priority = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public boolean hasPriority() {
      return ((bitField0_ & 0x00000020) != 0);
    }

    public EventRecord2 clearPriority() {
      priority = 0;
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }
    private String description;

    public String getDescription() {
      return description;
    }

    public EventRecord2 setDescription(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      description = value;
      bitField0_ |= 0x00000040;
      return this;
    }

    public boolean hasDescription() {
      return ((bitField0_ & 0x00000040) != 0);
    }

    public EventRecord2 clearDescription() {
      description = "";
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }

    public EventRecord2() {
      clear();
    }

    public EventRecord2 clear() {
      bitField0_ = 0;
      this.timestampMicros = 0L;
      this.startMicros = 0L;
      this.endMicros = 0L;
      this.threadName = "";
      this.category = "";
      this.name = "";
      this.priority = 0;
      this.description = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.timestampMicros != 0L) {
        output.writeInt64(1, this.timestampMicros);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt64(2, this.startMicros);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt64(3, this.endMicros);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(4, this.threadName);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(5, this.category);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(6, this.name);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeInt32(7, this.priority);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeString(8, this.description);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.timestampMicros != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.timestampMicros);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(2, this.startMicros);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(3, this.endMicros);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.threadName);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(5, this.category);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(6, this.name);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(7, this.priority);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(8, this.description);
      }
      return size;
    }

    @Override
    public EventRecord2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.timestampMicros = input.readInt64();
            break;
          }
          case 16: {
            this.startMicros = input.readInt64();
            bitField0_ |= 0x00000001;
            break;
          }
          case 24: {
            this.endMicros = input.readInt64();
            bitField0_ |= 0x00000002;
            break;
          }
          case 34: {
            this.threadName = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 42: {
            this.category = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
          case 50: {
            this.name = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
          case 56: {
            this.priority = input.readInt32();
            bitField0_ |= 0x00000020;
            break;
          }
          case 66: {
            this.description = input.readString();
            bitField0_ |= 0x00000040;
            break;
          }
        }
      }
    }

    public static EventRecord2 parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EventRecord2(), data);
    }

    public static EventRecord2 parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new EventRecord2().mergeFrom(input);
    }
  }

  public static final class Description extends MessageNano {

    private static volatile Description[] _emptyArray;

    public static Description[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Description[0];
          }
        }
      }
      return _emptyArray;
    }

    public Metadata meta;
    public String summary;
    public String title;
    public String note;

    public Description() {
      clear();
    }

    public Description clear() {
      this.meta = null;
      this.summary = "";
      this.title = "";
      this.note = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.meta != null) {
        output.writeMessage(1, this.meta);
      }
      if (!this.summary.equals("")) {
        output.writeString(2, this.summary);
      }
      if (!this.title.equals("")) {
        output.writeString(3, this.title);
      }
      if (!this.note.equals("")) {
        output.writeString(4, this.note);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.meta != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.meta);
      }
      if (!this.summary.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.summary);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.title);
      }
      if (!this.note.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.note);
      }
      return size;
    }

    @Override
    public Description mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.meta == null) {
              this.meta = new Metadata();
            }
            input.readMessage(this.meta);
            break;
          }
          case 18: {
            this.summary = input.readString();
            break;
          }
          case 26: {
            this.title = input.readString();
            break;
          }
          case 34: {
            this.note = input.readString();
            break;
          }
        }
      }
    }
  }

  public static final class NestedPayload extends MessageNano {

    private static volatile NestedPayload[] _emptyArray;

    public static NestedPayload[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new NestedPayload[0];
          }
        }
      }
      return _emptyArray;
    }

    public Metadata payload;

    public NestedPayload() {
      clear();
    }

    public NestedPayload clear() {
      this.payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payload != null) {
        output.writeMessage(1, this.payload);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.payload);
      }
      return size;
    }

    @Override
    public NestedPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.payload == null) {
              this.payload = new Metadata();
            }
            input.readMessage(this.payload);
            break;
          }
        }
      }
    }
  }

  public static final class SinglePayload extends MessageNano {

    private static volatile SinglePayload[] _emptyArray;

    public static SinglePayload[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SinglePayload[0];
          }
        }
      }
      return _emptyArray;
    }

    public Metadata payload;

    public SinglePayload() {
      clear();
    }

    public SinglePayload clear() {
      this.payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payload != null) {
        output.writeMessage(1, this.payload);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.payload);
      }
      return size;
    }

    @Override
    public SinglePayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.payload == null) {
              this.payload = new Metadata();
            }
            input.readMessage(this.payload);
            break;
          }
        }
      }
    }
  }

  public static final class Holder extends MessageNano {

    private static volatile Holder[] _emptyArray;

    public static Holder[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Holder[0];
          }
        }
      }
      return _emptyArray;
    }

    public Metadata item;

    public Holder() {
      clear();
    }

    public Holder clear() {
      this.item = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.item != null) {
        output.writeMessage(1, this.item);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.item != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.item);
      }
      return size;
    }

    @Override
    public Holder mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.item == null) {
              this.item = new Metadata();
            }
            input.readMessage(this.item);
            break;
          }
        }
      }
    }
  }

  public static final class CacheSyncReadSpec extends MessageNano {

    private static volatile CacheSyncReadSpec[] _emptyArray;

    public static CacheSyncReadSpec[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CacheSyncReadSpec[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public Metadata size;
    public int pageNumber;
    private String title;

    public String getTitle() {
      return title;
    }

    public CacheSyncReadSpec setTitle(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      title = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasTitle() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public CacheSyncReadSpec clearTitle() {
      title = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public CacheSyncReadSpec() {
      clear();
    }

    public CacheSyncReadSpec clear() {
      bitField0_ = 0;
      this.size = null;
      this.pageNumber = 0;
      this.title = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.size != null) {
        output.writeMessage(1, this.size);
      }
      if (this.pageNumber != 0) {
        output.writeInt32(2, this.pageNumber);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(3, this.title);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.size != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.size);
      }
      if (this.pageNumber != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.pageNumber);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.title);
      }
      return size;
    }

    @Override
    public CacheSyncReadSpec mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.size == null) {
              this.size = new Metadata();
            }
            input.readMessage(this.size);
            break;
          }
          case 16: {
            this.pageNumber = input.readInt32();
            break;
          }
          case 26: {
            this.title = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }
  }

  public static final class CacheSyncWriteSpec extends MessageNano {

    private static volatile CacheSyncWriteSpec[] _emptyArray;

    public static CacheSyncWriteSpec[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CacheSyncWriteSpec[0];
          }
        }
      }
      return _emptyArray;
    }

    public Metadata size;
    public int pageNumber;

    public CacheSyncWriteSpec() {
      clear();
    }

    public CacheSyncWriteSpec clear() {
      this.size = null;
      this.pageNumber = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.size != null) {
        output.writeMessage(1, this.size);
      }
      if (this.pageNumber != 0) {
        output.writeInt32(2, this.pageNumber);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.size != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.size);
      }
      if (this.pageNumber != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.pageNumber);
      }
      return size;
    }

    @Override
    public CacheSyncWriteSpec mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.size == null) {
              this.size = new Metadata();
            }
            input.readMessage(this.size);
            break;
          }
          case 16: {
            this.pageNumber = input.readInt32();
            break;
          }
        }
      }
    }
  }

  public static final class CacheSyncTrimSpec extends MessageNano {

    private static volatile CacheSyncTrimSpec[] _emptyArray;

    public static CacheSyncTrimSpec[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CacheSyncTrimSpec[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public Metadata size;
    public int pageNumber;
    private String title;

    public String getTitle() {
      return title;
    }

    public CacheSyncTrimSpec setTitle(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      title = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasTitle() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public CacheSyncTrimSpec clearTitle() {
      title = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private int count;

    public int getCount() {
      return count;
    }

    public CacheSyncTrimSpec setCount(int value) {
      count = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasCount() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public CacheSyncTrimSpec clearCount() {
      count = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public CacheSyncTrimSpec() {
      clear();
    }

    public CacheSyncTrimSpec clear() {
      bitField0_ = 0;
      this.size = null;
      this.pageNumber = 0;
      this.title = "";
      this.count = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.size != null) {
        output.writeMessage(1, this.size);
      }
      if (this.pageNumber != 0) {
        output.writeInt32(2, this.pageNumber);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(3, this.title);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(4, this.count);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.size != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.size);
      }
      if (this.pageNumber != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.pageNumber);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.title);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.count);
      }
      return size;
    }

    @Override
    public CacheSyncTrimSpec mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.size == null) {
              this.size = new Metadata();
            }
            input.readMessage(this.size);
            break;
          }
          case 16: {
            this.pageNumber = input.readInt32();
            break;
          }
          case 26: {
            this.title = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 32: {
            this.count = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }
  }

  public static final class CacheIndex extends MessageNano {

    private static volatile CacheIndex[] _emptyArray;

    public static CacheIndex[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CacheIndex[0];
          }
        }
      }
      return _emptyArray;
    }

    public CacheSyncReadSpec syncReadSpec;
    public CacheSyncWriteSpec syncWriteSpec;
    public CacheSyncTrimSpec syncTrimSpec;

    public CacheIndex() {
      clear();
    }

    public CacheIndex clear() {
      this.syncReadSpec = null;
      this.syncWriteSpec = null;
      this.syncTrimSpec = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.syncReadSpec != null) {
        output.writeMessage(1, this.syncReadSpec);
      }
      if (this.syncWriteSpec != null) {
        output.writeMessage(2, this.syncWriteSpec);
      }
      if (this.syncTrimSpec != null) {
        output.writeMessage(3, this.syncTrimSpec);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.syncReadSpec != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.syncReadSpec);
      }
      if (this.syncWriteSpec != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(2, this.syncWriteSpec);
      }
      if (this.syncTrimSpec != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(3, this.syncTrimSpec);
      }
      return size;
    }

    @Override
    public CacheIndex mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.syncReadSpec == null) {
              this.syncReadSpec = new CacheSyncReadSpec();
            }
            input.readMessage(this.syncReadSpec);
            break;
          }
          case 18: {
            if (this.syncWriteSpec == null) {
              this.syncWriteSpec = new CacheSyncWriteSpec();
            }
            input.readMessage(this.syncWriteSpec);
            break;
          }
          case 26: {
            if (this.syncTrimSpec == null) {
              this.syncTrimSpec = new CacheSyncTrimSpec();
            }
            input.readMessage(this.syncTrimSpec);
            break;
          }
        }
      }
    }
  }

  public static final class CacheReadSpec extends MessageNano {

    private static volatile CacheReadSpec[] _emptyArray;

    public static CacheReadSpec[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CacheReadSpec[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public int pageSize;
    public int pageNumber;
    private String title;

    public String getTitle() {
      return title;
    }

    public CacheReadSpec setTitle(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      title = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasTitle() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public CacheReadSpec clearTitle() {
      title = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public CacheReadSpec() {
      clear();
    }

    public CacheReadSpec clear() {
      bitField0_ = 0;
      this.pageSize = 0;
      this.pageNumber = 0;
      this.title = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.pageSize != 0) {
        output.writeInt32(1, this.pageSize);
      }
      if (this.pageNumber != 0) {
        output.writeInt32(2, this.pageNumber);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(3, this.title);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.pageSize != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.pageSize);
      }
      if (this.pageNumber != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.pageNumber);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.title);
      }
      return size;
    }

    @Override
    public CacheReadSpec mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.pageSize = input.readInt32();
            break;
          }
          case 16: {
            this.pageNumber = input.readInt32();
            break;
          }
          case 26: {
            this.title = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }

    public static CacheReadSpec parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CacheReadSpec(), data);
    }

    public static CacheReadSpec parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new CacheReadSpec().mergeFrom(input);
    }
  }

  public static final class CacheWriteSpec extends MessageNano {

    private static volatile CacheWriteSpec[] _emptyArray;

    public static CacheWriteSpec[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CacheWriteSpec[0];
          }
        }
      }
      return _emptyArray;
    }

    public int pageNumber;

    public CacheWriteSpec() {
      clear();
    }

    public CacheWriteSpec clear() {
      this.pageNumber = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.pageNumber != 0) {
        output.writeInt32(1, this.pageNumber);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.pageNumber != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.pageNumber);
      }
      return size;
    }

    @Override
    public CacheWriteSpec mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.pageNumber = input.readInt32();
            break;
          }
        }
      }
    }

    public static CacheWriteSpec parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CacheWriteSpec(), data);
    }

    public static CacheWriteSpec parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new CacheWriteSpec().mergeFrom(input);
    }
  }

  public static final class CacheTrimSpec extends MessageNano {

    private static volatile CacheTrimSpec[] _emptyArray;

    public static CacheTrimSpec[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CacheTrimSpec[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public int pageSize;
    public int pageNumber;
    private String title;

    public String getTitle() {
      return title;
    }

    public CacheTrimSpec setTitle(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      title = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasTitle() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public CacheTrimSpec clearTitle() {
      title = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public CacheTrimSpec() {
      clear();
    }

    public CacheTrimSpec clear() {
      bitField0_ = 0;
      this.pageSize = 0;
      this.pageNumber = 0;
      this.title = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.pageSize != 0) {
        output.writeInt32(1, this.pageSize);
      }
      if (this.pageNumber != 0) {
        output.writeInt32(2, this.pageNumber);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(3, this.title);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.pageSize != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.pageSize);
      }
      if (this.pageNumber != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.pageNumber);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.title);
      }
      return size;
    }

    @Override
    public CacheTrimSpec mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.pageSize = input.readInt32();
            break;
          }
          case 16: {
            this.pageNumber = input.readInt32();
            break;
          }
          case 26: {
            this.title = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }

    public static CacheTrimSpec parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CacheTrimSpec(), data);
    }

    public static CacheTrimSpec parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new CacheTrimSpec().mergeFrom(input);
    }
  }

  public static final class CacheBundle extends MessageNano {

    private static volatile CacheBundle[] _emptyArray;

    public static CacheBundle[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new CacheBundle[0];
          }
        }
      }
      return _emptyArray;
    }

    public CacheReadSpec readSpec;
    public CacheWriteSpec writeSpec;
    public CacheTrimSpec trimSpec;

    public CacheBundle() {
      clear();
    }

    public CacheBundle clear() {
      this.readSpec = null;
      this.writeSpec = null;
      this.trimSpec = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.readSpec != null) {
        output.writeMessage(1, this.readSpec);
      }
      if (this.writeSpec != null) {
        output.writeMessage(2, this.writeSpec);
      }
      if (this.trimSpec != null) {
        output.writeMessage(3, this.trimSpec);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.readSpec != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.readSpec);
      }
      if (this.writeSpec != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(2, this.writeSpec);
      }
      if (this.trimSpec != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(3, this.trimSpec);
      }
      return size;
    }

    @Override
    public CacheBundle mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.readSpec == null) {
              this.readSpec = new CacheReadSpec();
            }
            input.readMessage(this.readSpec);
            break;
          }
          case 18: {
            if (this.writeSpec == null) {
              this.writeSpec = new CacheWriteSpec();
            }
            input.readMessage(this.writeSpec);
            break;
          }
          case 26: {
            if (this.trimSpec == null) {
              this.trimSpec = new CacheTrimSpec();
            }
            input.readMessage(this.trimSpec);
            break;
          }
        }
      }
    }

    public static CacheBundle parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new CacheBundle(), data);
    }

    public static CacheBundle parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new CacheBundle().mergeFrom(input);
    }
  }

  public static final class ErrorInfo extends MessageNano {

    private static volatile ErrorInfo[] _emptyArray;

    public static ErrorInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ErrorInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public int code;
    public String name;
    private String tag;

    public String getTag() {
      return tag;
    }

    public ErrorInfo setTag(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      tag = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasTag() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public ErrorInfo clearTag() {
      tag = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public ErrorInfo() {
      clear();
    }

    public ErrorInfo clear() {
      bitField0_ = 0;
      this.code = 0;
      this.name = "";
      this.tag = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(3, this.tag);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.name);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.tag);
      }
      return size;
    }

    @Override
    public ErrorInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.code = input.readInt32();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 26: {
            this.tag = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }

    public static ErrorInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ErrorInfo(), data);
    }

    public static ErrorInfo parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new ErrorInfo().mergeFrom(input);
    }
  }

  public static final class StatusMessage extends MessageNano {

    private static volatile StatusMessage[] _emptyArray;

    public static StatusMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new StatusMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public boolean enabled;
    public String message;
    public long count;

    public StatusMessage() {
      clear();
    }

    public StatusMessage clear() {
      this.enabled = false;
      this.message = "";
      this.count = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.enabled) {
        output.writeBool(1, this.enabled);
      }
      if (!this.message.equals("")) {
        output.writeString(2, this.message);
      }
      if (this.count != 0L) {
        output.writeInt64(3, this.count);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.enabled) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(1, this.enabled);
      }
      if (!this.message.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.message);
      }
      if (this.count != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(3, this.count);
      }
      return size;
    }

    @Override
    public StatusMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.enabled = input.readBool();
            break;
          }
          case 18: {
            this.message = input.readString();
            break;
          }
          case 24: {
            this.count = input.readInt64();
            break;
          }
        }
      }
    }

    public static StatusMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new StatusMessage(), data);
    }

    public static StatusMessage parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new StatusMessage().mergeFrom(input);
    }
  }

  public static final class SurveyStatus extends MessageNano {

    private static volatile SurveyStatus[] _emptyArray;

    public static SurveyStatus[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SurveyStatus[0];
          }
        }
      }
      return _emptyArray;
    }

    public int code;

    public SurveyStatus() {
      clear();
    }

    public SurveyStatus clear() {
      this.code = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.code != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.code);
      }
      return size;
    }

    @Override
    public SurveyStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.code = input.readInt32();
            break;
          }
        }
      }
    }

    public static SurveyStatus parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new SurveyStatus(), data);
    }

    public static SurveyStatus parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new SurveyStatus().mergeFrom(input);
    }
  }

  public static final class Toggle extends MessageNano {

    private static volatile Toggle[] _emptyArray;

    public static Toggle[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Toggle[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public boolean enabled;
    private String value;

    public String getValue() {
      return value;
    }

    public Toggle setValue(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      this.value = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasValue() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Toggle clearValue() {
      value = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public Toggle() {
      clear();
    }

    public Toggle clear() {
      bitField0_ = 0;
      this.enabled = false;
      this.value = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.enabled) {
        output.writeBool(1, this.enabled);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(2, this.value);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.enabled) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(1, this.enabled);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.value);
      }
      return size;
    }

    @Override
    public Toggle mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.enabled = input.readBool();
            break;
          }
          case 18: {
            this.value = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }

    public static Toggle parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Toggle(), data);
    }

    public static Toggle parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new Toggle().mergeFrom(input);
    }
  }

  public static final class LevelMessage extends MessageNano {

    private static volatile LevelMessage[] _emptyArray;

    public static LevelMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new LevelMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public int level;

    public LevelMessage() {
      clear();
    }

    public LevelMessage clear() {
      this.level = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.level != 0) {
        output.writeInt32(1, this.level);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.level != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.level);
      }
      return size;
    }

    @Override
    public LevelMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.level = input.readInt32();
            break;
          }
        }
      }
    }

    public static LevelMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new LevelMessage(), data);
    }

    public static LevelMessage parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new LevelMessage().mergeFrom(input);
    }
  }

  public static final class TypedValue2 extends MessageNano {

    private static volatile TypedValue2[] _emptyArray;

    public static TypedValue2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TypedValue2[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    private int kind;

    public int getKind() {
      return kind;
    }

    public TypedValue2 setKind(int value) {
      kind = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasKind() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public TypedValue2 clearKind() {
      kind = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private String name;

    public String getName() {
      return name;
    }

    public TypedValue2 setName(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      name = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasName() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public TypedValue2 clearName() {
      name = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public TypedValue2() {
      clear();
    }

    public TypedValue2 clear() {
      bitField0_ = 0;
      this.kind = 0;
      this.name = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, this.kind);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, this.name);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.kind);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.name);
      }
      return size;
    }

    @Override
    public TypedValue2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.kind = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            this.name = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }

    public static TypedValue2 parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TypedValue2(), data);
    }

    public static TypedValue2 parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new TypedValue2().mergeFrom(input);
    }
  }

  public static final class Batch6 extends MessageNano {

    private static volatile Batch6[] _emptyArray;

    public static Batch6[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Batch6[0];
          }
        }
      }
      return _emptyArray;
    }

    public Metadata header;
    public long firstId;
    public long lastId;
    public Detail[] items;
    public int priority;
    public int count;

    public Batch6() {
      clear();
    }

    public Batch6 clear() {
      this.header = null;
      this.firstId = 0L;
      this.lastId = 0L;
      this.items = Detail.emptyArray();
      this.priority = 0;
      this.count = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.writeMessage(1, this.header);
      }
      if (this.firstId != 0L) {
        output.writeInt64(2, this.firstId);
      }
      if (this.lastId != 0L) {
        output.writeInt64(3, this.lastId);
      }
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Detail element = this.items[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (this.priority != 0) {
        output.writeInt32(5, this.priority);
      }
      if (this.count != 0) {
        output.writeInt32(6, this.count);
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
      if (this.firstId != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(2, this.firstId);
      }
      if (this.lastId != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(3, this.lastId);
      }
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Detail element = this.items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      if (this.priority != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.priority);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.count);
      }
      return size;
    }

    @Override
    public Batch6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
              this.header = new Metadata();
            }
            input.readMessage(this.header);
            break;
          }
          case 16: {
            this.firstId = input.readInt64();
            break;
          }
          case 24: {
            this.lastId = input.readInt64();
            break;
          }
          case 34: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 34);
            int i = this.items == null ? 0 : this.items.length;
            Detail[] newArray = new Detail[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Detail();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Detail();
            input.readMessage(newArray[i]);
            this.items = newArray;
            break;
          }
          case 40: {
            this.priority = input.readInt32();
            break;
          }
          case 48: {
            this.count = input.readInt32();
            break;
          }
        }
      }
    }
  }

  public static final class Marker extends MessageNano {

    private static volatile Marker[] _emptyArray;

    public static Marker[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Marker[0];
          }
        }
      }
      return _emptyArray;
    }

    public Metadata position;
    public long timestamp;
    public int level;
    public String text;
    public String label;

    public Marker() {
      clear();
    }

    public Marker clear() {
      this.position = null;
      this.timestamp = 0L;
      this.level = 0;
      this.text = "";
      this.label = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.position != null) {
        output.writeMessage(1, this.position);
      }
      if (this.timestamp != 0L) {
        output.writeInt64(2, this.timestamp);
      }
      if (this.level != 0) {
        output.writeInt32(3, this.level);
      }
      if (!this.text.equals("")) {
        output.writeString(4, this.text);
      }
      if (!this.label.equals("")) {
        output.writeString(5, this.label);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.position != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.position);
      }
      if (this.timestamp != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(2, this.timestamp);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.level);
      }
      if (!this.text.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.text);
      }
      if (!this.label.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(5, this.label);
      }
      return size;
    }

    @Override
    public Marker mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.position == null) {
              this.position = new Metadata();
            }
            input.readMessage(this.position);
            break;
          }
          case 16: {
            this.timestamp = input.readInt64();
            break;
          }
          case 24: {
            this.level = input.readInt32();
            break;
          }
          case 34: {
            this.text = input.readString();
            break;
          }
          case 42: {
            this.label = input.readString();
            break;
          }
        }
      }
    }
  }
}
