package app.proto.messages2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of group 2: telemetry and statistics sent to the Kafka server.
 */
public interface Messages11 {

  /**
   * Header of message group 2 (app.gps.model.Header): device id, version code, time, locale,
   * language, user, connection type and the beta and enabled flags.
   */
  public static final class Header extends MessageNano {

    private static volatile Header[] _emptyArray;

    public static Header[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Header[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public long sequence;
    public int priority;
    private long timestamp;

    public long getTimestamp() {
      return timestamp;
    }

    public Header setTimestamp(long value) {
      timestamp = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasTimestamp() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Header clearTimestamp() {
      timestamp = 0L;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private String locale;

    public String getLocale() {
      return locale;
    }

    public Header setLocale(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      locale = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasLocale() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Header clearLocale() {
      locale = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    private String language;

    public String getLanguage() {
      return language;
    }

    public Header setLanguage(String value) {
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

    public Header clearLanguage() {
      language = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    private long userId;

    public long getUserId() {
      return userId;
    }

    public Header setUserId(long value) {
      userId = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasUserId() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public Header clearUserId() {
      userId = 0L;
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    private int connectionType;

    public int getConnectionType() {
      return connectionType;
    }

    public Header setConnectionType(int value) {
      connectionType = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasConnectionType() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    public Header clearConnectionType() {
      connectionType = 0;
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }
    private boolean beta;

    public boolean getBeta() {
      return beta;
    }

    public Header setBeta(boolean value) {
      beta = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public boolean hasBeta() {
      return ((bitField0_ & 0x00000020) != 0);
    }

    public Header clearBeta() {
      beta = false;
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }
    private boolean enabled;

    public boolean getEnabled() {
      return enabled;
    }

    public Header setEnabled(boolean value) {
      enabled = value;
      bitField0_ |= 0x00000040;
      return this;
    }

    public boolean hasEnabled() {
      return ((bitField0_ & 0x00000040) != 0);
    }

    public Header clearEnabled() {
      enabled = false;
      bitField0_ = (bitField0_ & ~0x00000040);
      return this;
    }

    public Header() {
      clear();
    }

    public Header clear() {
      bitField0_ = 0;
      this.sequence = 0L;
      this.priority = 0;
      this.timestamp = 0L;
      this.locale = "";
      this.language = "";
      this.userId = 0L;
      this.connectionType = 0;
      this.beta = false;
      this.enabled = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.sequence != 0L) {
        output.writeInt64(1, this.sequence);
      }
      if (this.priority != 0) {
        output.writeInt32(2, this.priority);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt64(3, this.timestamp);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(4, this.locale);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(5, this.language);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeInt64(6, this.userId);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeInt32(7, this.connectionType);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeBool(8, this.beta);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        output.writeBool(9, this.enabled);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.sequence != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.sequence);
      }
      if (this.priority != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.priority);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(3, this.timestamp);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.locale);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(5, this.language);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(6, this.userId);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(7, this.connectionType);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(8, this.beta);
      }
      if ((bitField0_ & 0x00000040) != 0) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(9, this.enabled);
      }
      return size;
    }

    @Override
    public Header mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.sequence = input.readInt64();
            break;
          }
          case 16: {
            this.priority = input.readInt32();
            break;
          }
          case 24: {
            this.timestamp = input.readInt64();
            bitField0_ |= 0x00000001;
            break;
          }
          case 34: {
            this.locale = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 42: {
            this.language = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 48: {
            this.userId = input.readInt64();
            bitField0_ |= 0x00000008;
            break;
          }
          case 56: {
            this.connectionType = input.readInt32();
            bitField0_ |= 0x00000010;
            break;
          }
          case 64: {
            this.beta = input.readBool();
            bitField0_ |= 0x00000020;
            break;
          }
          case 72: {
            this.enabled = input.readBool();
            bitField0_ |= 0x00000040;
            break;
          }
        }
      }
    }
  }

  /**
   * A position: latitude in vertical, longitude in horizontal.
   */
  public static final class Detail3 extends MessageNano {

    private static volatile Detail3[] _emptyArray;

    public static Detail3[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Detail3[0];
          }
        }
      }
      return _emptyArray;
    }

    public float vertical;
    public float horizontal;

    public Detail3() {
      clear();
    }

    public Detail3 clear() {
      this.vertical = 0F;
      this.horizontal = 0F;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (java.lang.Float.floatToIntBits(this.vertical) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(1, this.vertical);
      }
      if (java.lang.Float.floatToIntBits(this.horizontal) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.horizontal);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (java.lang.Float.floatToIntBits(this.vertical) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(1, this.vertical);
      }
      if (java.lang.Float.floatToIntBits(this.horizontal) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(2, this.horizontal);
      }
      return size;
    }

    @Override
    public Detail3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.vertical = input.readFloat();
            break;
          }
          case 21: {
            this.horizontal = input.readFloat();
            break;
          }
        }
      }
    }
  }

  public static final class Annotation extends MessageNano {

    private static volatile Annotation[] _emptyArray;

    public static Annotation[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Annotation[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public int rank;
    public String key;
    public int index;
    public String title;
    public String subtitle;
    public int level;
    public Detail3 detail;
    private String tag;

    public String getTag() {
      return tag;
    }

    public Annotation setTag(String value) {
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

    public Annotation clearTag() {
      tag = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private String author;

    public String getAuthor() {
      return author;
    }

    public Annotation setAuthor(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      author = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasAuthor() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Annotation clearAuthor() {
      author = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    private String source;

    public String getSource() {
      return source;
    }

    public Annotation setSource(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      source = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasSource() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public Annotation clearSource() {
      source = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    private String version;

    public String getVersion() {
      return version;
    }

    public Annotation setVersion(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      version = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasVersion() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public Annotation clearVersion() {
      version = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    private String category;

    public String getCategory() {
      return category;
    }

    public Annotation setCategory(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      category = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasCategory() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    public Annotation clearCategory() {
      category = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }
    private String code;

    public String getCode() {
      return code;
    }

    public Annotation setCode(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      code = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public boolean hasCode() {
      return ((bitField0_ & 0x00000020) != 0);
    }

    public Annotation clearCode() {
      code = "";
      bitField0_ = (bitField0_ & ~0x00000020);
      return this;
    }

    public Annotation() {
      clear();
    }

    public Annotation clear() {
      bitField0_ = 0;
      this.rank = 0;
      this.key = "";
      this.index = 0;
      this.title = "";
      this.subtitle = "";
      this.level = 0;
      this.detail = null;
      this.tag = "";
      this.author = "";
      this.source = "";
      this.version = "";
      this.category = "";
      this.code = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.rank != 0) {
        output.writeInt32(1, this.rank);
      }
      if (!this.key.equals("")) {
        output.writeString(2, this.key);
      }
      if (this.index != 0) {
        output.writeInt32(3, this.index);
      }
      if (!this.title.equals("")) {
        output.writeString(4, this.title);
      }
      if (!this.subtitle.equals("")) {
        output.writeString(5, this.subtitle);
      }
      if (this.level != 0) {
        output.writeInt32(6, this.level);
      }
      if (this.detail != null) {
        output.writeMessage(7, this.detail);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(8, this.tag);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(9, this.author);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(10, this.source);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(11, this.version);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(12, this.category);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        output.writeString(13, this.code);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.rank);
      }
      if (!this.key.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.key);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.index);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.title);
      }
      if (!this.subtitle.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(5, this.subtitle);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.level);
      }
      if (this.detail != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(7, this.detail);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(8, this.tag);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(9, this.author);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(10, this.source);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(11, this.version);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(12, this.category);
      }
      if ((bitField0_ & 0x00000020) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(13, this.code);
      }
      return size;
    }

    @Override
    public Annotation mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.rank = input.readInt32();
            break;
          }
          case 18: {
            this.key = input.readString();
            break;
          }
          case 24: {
            this.index = input.readInt32();
            break;
          }
          case 34: {
            this.title = input.readString();
            break;
          }
          case 42: {
            this.subtitle = input.readString();
            break;
          }
          case 48: {
            this.level = input.readInt32();
            break;
          }
          case 58: {
            if (this.detail == null) {
              this.detail = new Detail3();
            }
            input.readMessage(this.detail);
            break;
          }
          case 66: {
            this.tag = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 74: {
            this.author = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 82: {
            this.source = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 90: {
            this.version = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
          case 98: {
            this.category = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
          case 106: {
            this.code = input.readString();
            bitField0_ |= 0x00000020;
            break;
          }
        }
      }
    }
  }

  public static final class Stats2 extends MessageNano {

    private static volatile Stats2[] _emptyArray;

    public static Stats2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Stats2[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public int code;
    public long start;
    public long end;
    public long total;
    private int depth;

    public int getDepth() {
      return depth;
    }

    public Stats2 setDepth(int value) {
      depth = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasDepth() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Stats2 clearDepth() {
      depth = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private int offset;

    public int getOffset() {
      return offset;
    }

    public Stats2 setOffset(int value) {
      offset = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasOffset() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Stats2 clearOffset() {
      offset = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public Stats2() {
      clear();
    }

    public Stats2 clear() {
      bitField0_ = 0;
      this.code = 0;
      this.start = 0L;
      this.end = 0L;
      this.total = 0L;
      this.depth = 0;
      this.offset = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (this.start != 0L) {
        output.writeInt64(2, this.start);
      }
      if (this.end != 0L) {
        output.writeInt64(3, this.end);
      }
      if (this.total != 0L) {
        output.writeInt64(4, this.total);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(5, this.depth);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(6, this.offset);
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
      if (this.start != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(2, this.start);
      }
      if (this.end != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(3, this.end);
      }
      if (this.total != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(4, this.total);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.depth);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.offset);
      }
      return size;
    }

    @Override
    public Stats2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 16: {
            this.start = input.readInt64();
            break;
          }
          case 24: {
            this.end = input.readInt64();
            break;
          }
          case 32: {
            this.total = input.readInt64();
            break;
          }
          case 40: {
            this.depth = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 48: {
            this.offset = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
        }
      }
    }
  }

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

    public int code;
    public boolean enabled;
    private String text;

    public String getText() {
      return text;
    }

    public Detail2 setText(String value) {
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

    public Detail2 clearText() {
      text = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public Detail2() {
      clear();
    }

    public Detail2 clear() {
      bitField0_ = 0;
      this.code = 0;
      this.enabled = false;
      this.text = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.code != 0) {
        output.writeInt32(1, this.code);
      }
      if (this.enabled) {
        output.writeBool(2, this.enabled);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(3, this.text);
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
      if (this.enabled) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(2, this.enabled);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.text);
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
            break;
          }
          case 16: {
            this.enabled = input.readBool();
            break;
          }
          case 26: {
            this.text = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }
  }

  public static final class Response2 extends MessageNano {

    private static volatile Response2[] _emptyArray;

    public static Response2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Response2[0];
          }
        }
      }
      return _emptyArray;
    }

    public Header meta;
    public Detail2[] details;

    public Response2() {
      clear();
    }

    public Response2 clear() {
      this.meta = null;
      this.details = Detail2.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.meta != null) {
        output.writeMessage(1, this.meta);
      }
      if (this.details != null && this.details.length > 0) {
        for (int i = 0; i < this.details.length; i++) {
          Detail2 element = this.details[i];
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
      if (this.meta != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.meta);
      }
      if (this.details != null && this.details.length > 0) {
        for (int i = 0; i < this.details.length; i++) {
          Detail2 element = this.details[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public Response2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
              this.meta = new Header();
            }
            input.readMessage(this.meta);
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
            int i = this.details == null ? 0 : this.details.length;
            Detail2[] newArray = new Detail2[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.details, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Detail2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Detail2();
            input.readMessage(newArray[i]);
            this.details = newArray;
            break;
          }
        }
      }
    }
  }

  public static final class Keyframe extends MessageNano {

    private static volatile Keyframe[] _emptyArray;

    public static Keyframe[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Keyframe[0];
          }
        }
      }
      return _emptyArray;
    }

    public Detail3 anchor;
    public float weight;

    public Keyframe() {
      clear();
    }

    public Keyframe clear() {
      this.anchor = null;
      this.weight = 0F;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.anchor != null) {
        output.writeMessage(1, this.anchor);
      }
      if (java.lang.Float.floatToIntBits(this.weight) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.weight);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.anchor != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.anchor);
      }
      if (java.lang.Float.floatToIntBits(this.weight) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(2, this.weight);
      }
      return size;
    }

    @Override
    public Keyframe mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.anchor == null) {
              this.anchor = new Detail3();
            }
            input.readMessage(this.anchor);
            break;
          }
          case 21: {
            this.weight = input.readFloat();
            break;
          }
        }
      }
    }
  }

  public static final class Track2 extends MessageNano {

    private static volatile Track2[] _emptyArray;

    public static Track2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Track2[0];
          }
        }
      }
      return _emptyArray;
    }

    public Detail3 position;
    public Detail3 velocity;
    public long timestampMillis;
    public long durationMillis;
    public float coefficient01;
    public float coefficient02;
    public float coefficient03;
    public float coefficient04;
    public float coefficient05;
    public float coefficient06;
    public float coefficient07;
    public float coefficient08;
    public float coefficient09;
    public float coefficient10;
    public float coefficient11;
    public float coefficient12;
    public float coefficient13;
    public float coefficient14;
    public float coefficient15;
    public float coefficient16;
    public float coefficient17;
    public float coefficient18;
    public float coefficient19;
    public float coefficient20;
    public float coefficient21;
    public float coefficient22;
    public float coefficient23;
    public float coefficient24;
    public float coefficient25;
    public float coefficient26;
    public float[] fluxes;
    public float[] offsets;
    public float[] residuals;
    public Keyframe[] keyframes;
    public Detail3[] landmarks;

    public Track2() {
      clear();
    }

    public Track2 clear() {
      this.position = null;
      this.velocity = null;
      this.timestampMillis = 0L;
      this.durationMillis = 0L;
      this.coefficient01 = 0F;
      this.coefficient02 = 0F;
      this.coefficient03 = 0F;
      this.coefficient04 = 0F;
      this.coefficient05 = 0F;
      this.coefficient06 = 0F;
      this.coefficient07 = 0F;
      this.coefficient08 = 0F;
      this.coefficient09 = 0F;
      this.coefficient10 = 0F;
      this.coefficient11 = 0F;
      this.coefficient12 = 0F;
      this.coefficient13 = 0F;
      this.coefficient14 = 0F;
      this.coefficient15 = 0F;
      this.coefficient16 = 0F;
      this.coefficient17 = 0F;
      this.coefficient18 = 0F;
      this.coefficient19 = 0F;
      this.coefficient20 = 0F;
      this.coefficient21 = 0F;
      this.coefficient22 = 0F;
      this.coefficient23 = 0F;
      this.coefficient24 = 0F;
      this.coefficient25 = 0F;
      this.coefficient26 = 0F;
      this.fluxes = WireFormatNano.EMPTY_FLOAT_ARRAY;
      this.offsets = WireFormatNano.EMPTY_FLOAT_ARRAY;
      this.residuals = WireFormatNano.EMPTY_FLOAT_ARRAY;
      this.keyframes = Keyframe.emptyArray();
      this.landmarks = Detail3.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.position != null) {
        output.writeMessage(1, this.position);
      }
      if (this.velocity != null) {
        output.writeMessage(2, this.velocity);
      }
      if (this.timestampMillis != 0L) {
        output.writeInt64(3, this.timestampMillis);
      }
      if (this.durationMillis != 0L) {
        output.writeInt64(4, this.durationMillis);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient01) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(5, this.coefficient01);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient02) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(6, this.coefficient02);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient03) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(7, this.coefficient03);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient04) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(8, this.coefficient04);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient05) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(9, this.coefficient05);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient06) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(10, this.coefficient06);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient07) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(11, this.coefficient07);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient08) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(12, this.coefficient08);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient09) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(13, this.coefficient09);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient10) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(14, this.coefficient10);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient11) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(15, this.coefficient11);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient12) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(16, this.coefficient12);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient13) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(17, this.coefficient13);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient14) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(18, this.coefficient14);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient15) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(19, this.coefficient15);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient16) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(20, this.coefficient16);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient17) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(21, this.coefficient17);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient18) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(22, this.coefficient18);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient19) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(23, this.coefficient19);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient20) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(24, this.coefficient20);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient21) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(25, this.coefficient21);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient22) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(26, this.coefficient22);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient23) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(27, this.coefficient23);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient24) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(28, this.coefficient24);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient25) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(29, this.coefficient25);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient26) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(30, this.coefficient26);
      }
      if (this.fluxes != null && this.fluxes.length > 0) {
        for (int i = 0; i < this.fluxes.length; i++) {
          float element = this.fluxes[i];
          output.writeFloat(31, element);
        }
      }
      if (this.offsets != null && this.offsets.length > 0) {
        for (int i = 0; i < this.offsets.length; i++) {
          float element = this.offsets[i];
          output.writeFloat(32, element);
        }
      }
      if (this.residuals != null && this.residuals.length > 0) {
        for (int i = 0; i < this.residuals.length; i++) {
          float element = this.residuals[i];
          output.writeFloat(33, element);
        }
      }
      if (this.keyframes != null && this.keyframes.length > 0) {
        for (int i = 0; i < this.keyframes.length; i++) {
          Keyframe element = this.keyframes[i];
          if (element != null) {
            output.writeMessage(34, element);
          }
        }
      }
      if (this.landmarks != null && this.landmarks.length > 0) {
        for (int i = 0; i < this.landmarks.length; i++) {
          Detail3 element = this.landmarks[i];
          if (element != null) {
            output.writeMessage(35, element);
          }
        }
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
      if (this.velocity != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(2, this.velocity);
      }
      if (this.timestampMillis != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(3, this.timestampMillis);
      }
      if (this.durationMillis != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(4, this.durationMillis);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient01) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(5, this.coefficient01);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient02) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(6, this.coefficient02);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient03) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(7, this.coefficient03);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient04) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(8, this.coefficient04);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient05) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(9, this.coefficient05);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient06) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(10, this.coefficient06);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient07) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(11, this.coefficient07);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient08) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(12, this.coefficient08);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient09) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(13, this.coefficient09);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient10) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(14, this.coefficient10);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient11) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(15, this.coefficient11);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient12) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(16, this.coefficient12);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient13) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(17, this.coefficient13);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient14) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(18, this.coefficient14);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient15) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(19, this.coefficient15);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient16) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(20, this.coefficient16);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient17) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(21, this.coefficient17);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient18) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(22, this.coefficient18);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient19) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(23, this.coefficient19);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient20) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(24, this.coefficient20);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient21) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(25, this.coefficient21);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient22) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(26, this.coefficient22);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient23) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(27, this.coefficient23);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient24) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(28, this.coefficient24);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient25) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(29, this.coefficient25);
      }
      if (java.lang.Float.floatToIntBits(this.coefficient26) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(30, this.coefficient26);
      }
      if (this.fluxes != null && this.fluxes.length > 0) {
        int dataSize = 4 * this.fluxes.length;
        size += dataSize;
        size += 2 * this.fluxes.length;
      }
      if (this.offsets != null && this.offsets.length > 0) {
        int dataSize = 4 * this.offsets.length;
        size += dataSize;
        size += 2 * this.offsets.length;
      }
      if (this.residuals != null && this.residuals.length > 0) {
        int dataSize = 4 * this.residuals.length;
        size += dataSize;
        size += 2 * this.residuals.length;
      }
      if (this.keyframes != null && this.keyframes.length > 0) {
        for (int i = 0; i < this.keyframes.length; i++) {
          Keyframe element = this.keyframes[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(34, element);
          }
        }
      }
      if (this.landmarks != null && this.landmarks.length > 0) {
        for (int i = 0; i < this.landmarks.length; i++) {
          Detail3 element = this.landmarks[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(35, element);
          }
        }
      }
      return size;
    }

    @Override
    public Track2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
              this.position = new Detail3();
            }
            input.readMessage(this.position);
            break;
          }
          case 18: {
            if (this.velocity == null) {
              this.velocity = new Detail3();
            }
            input.readMessage(this.velocity);
            break;
          }
          case 24: {
            this.timestampMillis = input.readInt64();
            break;
          }
          case 32: {
            this.durationMillis = input.readInt64();
            break;
          }
          case 45: {
            this.coefficient01 = input.readFloat();
            break;
          }
          case 53: {
            this.coefficient02 = input.readFloat();
            break;
          }
          case 61: {
            this.coefficient03 = input.readFloat();
            break;
          }
          case 69: {
            this.coefficient04 = input.readFloat();
            break;
          }
          case 77: {
            this.coefficient05 = input.readFloat();
            break;
          }
          case 85: {
            this.coefficient06 = input.readFloat();
            break;
          }
          case 93: {
            this.coefficient07 = input.readFloat();
            break;
          }
          case 101: {
            this.coefficient08 = input.readFloat();
            break;
          }
          case 109: {
            this.coefficient09 = input.readFloat();
            break;
          }
          case 117: {
            this.coefficient10 = input.readFloat();
            break;
          }
          case 125: {
            this.coefficient11 = input.readFloat();
            break;
          }
          case 133: {
            this.coefficient12 = input.readFloat();
            break;
          }
          case 141: {
            this.coefficient13 = input.readFloat();
            break;
          }
          case 149: {
            this.coefficient14 = input.readFloat();
            break;
          }
          case 157: {
            this.coefficient15 = input.readFloat();
            break;
          }
          case 165: {
            this.coefficient16 = input.readFloat();
            break;
          }
          case 173: {
            this.coefficient17 = input.readFloat();
            break;
          }
          case 181: {
            this.coefficient18 = input.readFloat();
            break;
          }
          case 189: {
            this.coefficient19 = input.readFloat();
            break;
          }
          case 197: {
            this.coefficient20 = input.readFloat();
            break;
          }
          case 205: {
            this.coefficient21 = input.readFloat();
            break;
          }
          case 213: {
            this.coefficient22 = input.readFloat();
            break;
          }
          case 221: {
            this.coefficient23 = input.readFloat();
            break;
          }
          case 229: {
            this.coefficient24 = input.readFloat();
            break;
          }
          case 237: {
            this.coefficient25 = input.readFloat();
            break;
          }
          case 245: {
            this.coefficient26 = input.readFloat();
            break;
          }
          case 253: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 253);
            int i = this.fluxes == null ? 0 : this.fluxes.length;
            float[] newArray = new float[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.fluxes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readFloat();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readFloat();
            this.fluxes = newArray;
            break;
          }
          case 261: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 261);
            int i = this.offsets == null ? 0 : this.offsets.length;
            float[] newArray = new float[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.offsets, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readFloat();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readFloat();
            this.offsets = newArray;
            break;
          }
          case 269: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 269);
            int i = this.residuals == null ? 0 : this.residuals.length;
            float[] newArray = new float[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.residuals, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = input.readFloat();
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = input.readFloat();
            this.residuals = newArray;
            break;
          }
          case 274: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 274);
            int i = this.keyframes == null ? 0 : this.keyframes.length;
            Keyframe[] newArray = new Keyframe[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.keyframes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Keyframe();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Keyframe();
            input.readMessage(newArray[i]);
            this.keyframes = newArray;
            break;
          }
          case 282: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 282);
            int i = this.landmarks == null ? 0 : this.landmarks.length;
            Detail3[] newArray = new Detail3[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.landmarks, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Detail3();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Detail3();
            input.readMessage(newArray[i]);
            this.landmarks = newArray;
            break;
          }
        }
      }
    }
  }

  public static final class ContainerMessage extends MessageNano {

    private static volatile ContainerMessage[] _emptyArray;

    public static ContainerMessage[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ContainerMessage[0];
          }
        }
      }
      return _emptyArray;
    }

    public Header info;
    public Track2 detail;

    public ContainerMessage() {
      clear();
    }

    public ContainerMessage clear() {
      this.info = null;
      this.detail = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      if (this.detail != null) {
        output.writeMessage(2, this.detail);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.info != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.info);
      }
      if (this.detail != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(2, this.detail);
      }
      return size;
    }

    @Override
    public ContainerMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.info == null) {
              this.info = new Header();
            }
            input.readMessage(this.info);
            break;
          }
          case 18: {
            if (this.detail == null) {
              this.detail = new Track2();
            }
            input.readMessage(this.detail);
            break;
          }
        }
      }
    }
  }

  public static final class Sample2 extends MessageNano {

    private static volatile Sample2[] _emptyArray;

    public static Sample2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Sample2[0];
          }
        }
      }
      return _emptyArray;
    }

    public float valueA;
    public float valueB;
    public float valueC;
    public float valueD;
    public float valueE;
    public int kindA;
    public int kindB;
    public long timestamp;

    public Sample2() {
      clear();
    }

    public Sample2 clear() {
      this.valueA = 0F;
      this.valueB = 0F;
      this.valueC = 0F;
      this.valueD = 0F;
      this.valueE = 0F;
      this.kindA = 0;
      this.kindB = 0;
      this.timestamp = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (java.lang.Float.floatToIntBits(this.valueA) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(1, this.valueA);
      }
      if (java.lang.Float.floatToIntBits(this.valueB) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.valueB);
      }
      if (java.lang.Float.floatToIntBits(this.valueC) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(3, this.valueC);
      }
      if (java.lang.Float.floatToIntBits(this.valueD) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(4, this.valueD);
      }
      if (java.lang.Float.floatToIntBits(this.valueE) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(5, this.valueE);
      }
      if (this.kindA != 0) {
        output.writeInt32(6, this.kindA);
      }
      if (this.kindB != 0) {
        output.writeInt32(7, this.kindB);
      }
      if (this.timestamp != 0L) {
        output.writeInt64(8, this.timestamp);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (java.lang.Float.floatToIntBits(this.valueA) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(1, this.valueA);
      }
      if (java.lang.Float.floatToIntBits(this.valueB) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(2, this.valueB);
      }
      if (java.lang.Float.floatToIntBits(this.valueC) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(3, this.valueC);
      }
      if (java.lang.Float.floatToIntBits(this.valueD) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(4, this.valueD);
      }
      if (java.lang.Float.floatToIntBits(this.valueE) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(5, this.valueE);
      }
      if (this.kindA != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.kindA);
      }
      if (this.kindB != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(7, this.kindB);
      }
      if (this.timestamp != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(8, this.timestamp);
      }
      return size;
    }

    @Override
    public Sample2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.valueA = input.readFloat();
            break;
          }
          case 21: {
            this.valueB = input.readFloat();
            break;
          }
          case 29: {
            this.valueC = input.readFloat();
            break;
          }
          case 37: {
            this.valueD = input.readFloat();
            break;
          }
          case 45: {
            this.valueE = input.readFloat();
            break;
          }
          case 48: {
            this.kindA = input.readInt32();
            break;
          }
          case 56: {
            this.kindB = input.readInt32();
            break;
          }
          case 64: {
            this.timestamp = input.readInt64();
            break;
          }
        }
      }
    }
  }

  public static final class Scene extends MessageNano {

    private static volatile Scene[] _emptyArray;

    public static Scene[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Scene[0];
          }
        }
      }
      return _emptyArray;
    }

    public Header metadata;
    public Sample2[] strokes;

    public Scene() {
      clear();
    }

    public Scene clear() {
      this.metadata = null;
      this.strokes = Sample2.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.metadata != null) {
        output.writeMessage(1, this.metadata);
      }
      if (this.strokes != null && this.strokes.length > 0) {
        for (int i = 0; i < this.strokes.length; i++) {
          Sample2 element = this.strokes[i];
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
      if (this.metadata != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.metadata);
      }
      if (this.strokes != null && this.strokes.length > 0) {
        for (int i = 0; i < this.strokes.length; i++) {
          Sample2 element = this.strokes[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public Scene mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
              this.metadata = new Header();
            }
            input.readMessage(this.metadata);
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
            int i = this.strokes == null ? 0 : this.strokes.length;
            Sample2[] newArray = new Sample2[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.strokes, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Sample2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Sample2();
            input.readMessage(newArray[i]);
            this.strokes = newArray;
            break;
          }
        }
      }
    }
  }

  public static final class TimingContext extends MessageNano {

    private static volatile TimingContext[] _emptyArray;

    public static TimingContext[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TimingContext[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public Detail3 location;
    public long offset;
    private int unit;

    public int getUnit() {
      return unit;
    }

    public TimingContext setUnit(int value) {
      unit = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasUnit() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public TimingContext clearUnit() {
      unit = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private int mode;

    public int getMode() {
      return mode;
    }

    public TimingContext setMode(int value) {
      mode = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasMode() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public TimingContext clearMode() {
      mode = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    public TimingContext() {
      clear();
    }

    public TimingContext clear() {
      bitField0_ = 0;
      this.location = null;
      this.offset = 0L;
      this.unit = 0;
      this.mode = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.location != null) {
        output.writeMessage(1, this.location);
      }
      if (this.offset != 0L) {
        output.writeInt64(2, this.offset);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(3, this.unit);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(4, this.mode);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.location != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.location);
      }
      if (this.offset != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(2, this.offset);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.unit);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.mode);
      }
      return size;
    }

    @Override
    public TimingContext mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.location == null) {
              this.location = new Detail3();
            }
            input.readMessage(this.location);
            break;
          }
          case 16: {
            this.offset = input.readInt64();
            break;
          }
          case 24: {
            this.unit = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 32: {
            this.mode = input.readInt32();
            bitField0_ |= 0x00000002;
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

    public int level;
    public TimingContext source;
    public String[] tags;

    public Marker() {
      clear();
    }

    public Marker clear() {
      this.level = 0;
      this.source = null;
      this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.level != 0) {
        output.writeInt32(1, this.level);
      }
      if (this.source != null) {
        output.writeMessage(2, this.source);
      }
      if (this.tags != null && this.tags.length > 0) {
        for (int i = 0; i < this.tags.length; i++) {
          String element = this.tags[i];
          if (element != null) {
            output.writeString(3, element);
          }
        }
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
      if (this.source != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(2, this.source);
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
          case 8: {
            this.level = input.readInt32();
            break;
          }
          case 18: {
            if (this.source == null) {
              this.source = new TimingContext();
            }
            input.readMessage(this.source);
            break;
          }
          case 26: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 26);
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

    public static Marker parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Marker(), data);
    }

    public static Marker parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new Marker().mergeFrom(input);
    }
  }

  public static final class Event extends MessageNano {

    private static volatile Event[] _emptyArray;

    public static Event[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Event[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public Header root;
    public Marker[] markers;
    private String label;

    public String getLabel() {
      return label;
    }

    public Event setLabel(String value) {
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

    public Event clearLabel() {
      label = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public Event() {
      clear();
    }

    public Event clear() {
      bitField0_ = 0;
      this.root = null;
      this.markers = Marker.emptyArray();
      this.label = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.root != null) {
        output.writeMessage(1, this.root);
      }
      if (this.markers != null && this.markers.length > 0) {
        for (int i = 0; i < this.markers.length; i++) {
          Marker element = this.markers[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(3, this.label);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.root != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.root);
      }
      if (this.markers != null && this.markers.length > 0) {
        for (int i = 0; i < this.markers.length; i++) {
          Marker element = this.markers[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.label);
      }
      return size;
    }

    @Override
    public Event mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.root == null) {
              this.root = new Header();
            }
            input.readMessage(this.root);
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
            int i = this.markers == null ? 0 : this.markers.length;
            Marker[] newArray = new Marker[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.markers, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Marker();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Marker();
            input.readMessage(newArray[i]);
            this.markers = newArray;
            break;
          }
          case 26: {
            this.label = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
        }
      }
    }

    public static Event parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Event(), data);
    }

    public static Event parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new Event().mergeFrom(input);
    }
  }

  public static final class Marker2 extends MessageNano {

    private static volatile Marker2[] _emptyArray;

    public static Marker2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Marker2[0];
          }
        }
      }
      return _emptyArray;
    }

    public Detail3 location;
    public int severity;
    public int code;
    public String label;

    public Marker2() {
      clear();
    }

    public Marker2 clear() {
      this.location = null;
      this.severity = 0;
      this.code = 0;
      this.label = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.location != null) {
        output.writeMessage(1, this.location);
      }
      if (this.severity != 0) {
        output.writeInt32(2, this.severity);
      }
      if (this.code != 0) {
        output.writeInt32(3, this.code);
      }
      if (!this.label.equals("")) {
        output.writeString(4, this.label);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.location != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.location);
      }
      if (this.severity != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.severity);
      }
      if (this.code != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.code);
      }
      if (!this.label.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.label);
      }
      return size;
    }

    @Override
    public Marker2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.location == null) {
              this.location = new Detail3();
            }
            input.readMessage(this.location);
            break;
          }
          case 16: {
            this.severity = input.readInt32();
            break;
          }
          case 24: {
            this.code = input.readInt32();
            break;
          }
          case 34: {
            this.label = input.readString();
            break;
          }
        }
      }
    }
  }

  public static final class Interval2 extends MessageNano {

    private static volatile Interval2[] _emptyArray;

    public static Interval2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Interval2[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public long startTime;
    public long endTime;
    private int priority;

    public int getPriority() {
      return priority;
    }

    public Interval2 setPriority(int value) {
      priority = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasPriority() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Interval2 clearPriority() {
      priority = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public int count;
    private int depth;

    public int getDepth() {
      return depth;
    }

    public Interval2 setDepth(int value) {
      depth = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasDepth() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Interval2 clearDepth() {
      depth = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    public Marker2 marker;

    public Interval2() {
      clear();
    }

    public Interval2 clear() {
      bitField0_ = 0;
      this.startTime = 0L;
      this.endTime = 0L;
      this.priority = 0;
      this.count = 0;
      this.depth = 0;
      this.marker = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.startTime != 0L) {
        output.writeInt64(1, this.startTime);
      }
      if (this.endTime != 0L) {
        output.writeInt64(2, this.endTime);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(3, this.priority);
      }
      if (this.count != 0) {
        output.writeInt32(4, this.count);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(5, this.depth);
      }
      if (this.marker != null) {
        output.writeMessage(6, this.marker);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.startTime != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.startTime);
      }
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(2, this.endTime);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.priority);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.count);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.depth);
      }
      if (this.marker != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(6, this.marker);
      }
      return size;
    }

    @Override
    public Interval2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.startTime = input.readInt64();
            break;
          }
          case 16: {
            this.endTime = input.readInt64();
            break;
          }
          case 24: {
            this.priority = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 32: {
            this.count = input.readInt32();
            break;
          }
          case 40: {
            this.depth = input.readInt32();
            bitField0_ |= 0x00000002;
            break;
          }
          case 50: {
            if (this.marker == null) {
              this.marker = new Marker2();
            }
            input.readMessage(this.marker);
            break;
          }
        }
      }
    }

    public static Interval2 parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Interval2(), data);
    }

    public static Interval2 parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new Interval2().mergeFrom(input);
    }
  }

  public static final class Sample6 extends MessageNano {

    private static volatile Sample6[] _emptyArray;

    public static Sample6[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Sample6[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public long startTime;
    public long endTime;
    private int mode;

    public int getMode() {
      return mode;
    }

    public Sample6 setMode(int value) {
      mode = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasMode() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Sample6 clearMode() {
      mode = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public int count;
    private long value;

    public long getValue() {
      return value;
    }

    public Sample6 setValue(long value) {
      this.value = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasValue() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Sample6 clearValue() {
      value = 0L;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    public Marker2 timing;

    public Sample6() {
      clear();
    }

    public Sample6 clear() {
      bitField0_ = 0;
      this.startTime = 0L;
      this.endTime = 0L;
      this.mode = 0;
      this.count = 0;
      this.value = 0L;
      this.timing = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.startTime != 0L) {
        output.writeInt64(1, this.startTime);
      }
      if (this.endTime != 0L) {
        output.writeInt64(2, this.endTime);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(3, this.mode);
      }
      if (this.count != 0) {
        output.writeInt32(4, this.count);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt64(5, this.value);
      }
      if (this.timing != null) {
        output.writeMessage(6, this.timing);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.startTime != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.startTime);
      }
      if (this.endTime != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(2, this.endTime);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.mode);
      }
      if (this.count != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.count);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(5, this.value);
      }
      if (this.timing != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(6, this.timing);
      }
      return size;
    }

    @Override
    public Sample6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.startTime = input.readInt64();
            break;
          }
          case 16: {
            this.endTime = input.readInt64();
            break;
          }
          case 24: {
            this.mode = input.readInt32();
            bitField0_ |= 0x00000001;
            break;
          }
          case 32: {
            this.count = input.readInt32();
            break;
          }
          case 40: {
            this.value = input.readInt64();
            bitField0_ |= 0x00000002;
            break;
          }
          case 50: {
            if (this.timing == null) {
              this.timing = new Marker2();
            }
            input.readMessage(this.timing);
            break;
          }
        }
      }
    }

    public static Sample6 parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Sample6(), data);
    }

    public static Sample6 parseFrom(CodedInputByteBufferNano input)
      throws IOException {
      return new Sample6().mergeFrom(input);
    }
  }

  public static final class Identifiers extends MessageNano {

    private static volatile Identifiers[] _emptyArray;

    public static Identifiers[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Identifiers[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    private String id;

    public String getId() {
      return id;
    }

    public Identifiers setId(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      id = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasId() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Identifiers clearId() {
      id = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    private String host;

    public String getHost() {
      return host;
    }

    public Identifiers setHost(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      host = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasHost() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public Identifiers clearHost() {
      host = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    private String owner;

    public String getOwner() {
      return owner;
    }

    public Identifiers setOwner(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      owner = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public boolean hasOwner() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public Identifiers clearOwner() {
      owner = "";
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }
    private String region;

    public String getRegion() {
      return region;
    }

    public Identifiers setRegion(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      region = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public boolean hasRegion() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    public Identifiers clearRegion() {
      region = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      return this;
    }
    private String kind;

    public String getKind() {
      return kind;
    }

    public Identifiers setKind(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      kind = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public boolean hasKind() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    public Identifiers clearKind() {
      kind = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    public Identifiers() {
      clear();
    }

    public Identifiers clear() {
      bitField0_ = 0;
      this.id = "";
      this.host = "";
      this.owner = "";
      this.region = "";
      this.kind = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(1, this.id);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, this.host);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        output.writeString(3, this.owner);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        output.writeString(4, this.region);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        output.writeString(5, this.kind);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(1, this.id);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.host);
      }
      if ((bitField0_ & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.owner);
      }
      if ((bitField0_ & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.region);
      }
      if ((bitField0_ & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(5, this.kind);
      }
      return size;
    }

    @Override
    public Identifiers mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.id = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 18: {
            this.host = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 26: {
            this.owner = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            this.region = input.readString();
            bitField0_ |= 0x00000008;
            break;
          }
          case 42: {
            this.kind = input.readString();
            bitField0_ |= 0x00000010;
            break;
          }
        }
      }
    }
  }

  public static final class SamplePoint extends MessageNano {

    private static volatile SamplePoint[] _emptyArray;

    public static SamplePoint[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SamplePoint[0];
          }
        }
      }
      return _emptyArray;
    }

    public float scaleX;
    public float scaleY;
    public float scaleZ;
    public int index;

    public SamplePoint() {
      clear();
    }

    public SamplePoint clear() {
      this.scaleX = 0F;
      this.scaleY = 0F;
      this.scaleZ = 0F;
      this.index = 0;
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
      if (java.lang.Float.floatToIntBits(this.scaleZ) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(3, this.scaleZ);
      }
      if (this.index != 0) {
        output.writeInt32(4, this.index);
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
      if (java.lang.Float.floatToIntBits(this.scaleZ) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(3, this.scaleZ);
      }
      if (this.index != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.index);
      }
      return size;
    }

    @Override
    public SamplePoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 29: {
            this.scaleZ = input.readFloat();
            break;
          }
          case 32: {
            this.index = input.readInt32();
            break;
          }
        }
      }
    }
  }

  public static final class Record extends MessageNano {

    private static volatile Record[] _emptyArray;

    public static Record[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Record[0];
          }
        }
      }
      return _emptyArray;
    }

    public int zone;
    public float scoreA;
    public float scoreB;
    public int rank;
    public long timestamp;
    public SamplePoint[] samples;

    public Record() {
      clear();
    }

    public Record clear() {
      this.zone = 0;
      this.scoreA = 0F;
      this.scoreB = 0F;
      this.rank = 0;
      this.timestamp = 0L;
      this.samples = SamplePoint.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.zone != 0) {
        output.writeInt32(1, this.zone);
      }
      if (java.lang.Float.floatToIntBits(this.scoreA) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(2, this.scoreA);
      }
      if (java.lang.Float.floatToIntBits(this.scoreB) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(3, this.scoreB);
      }
      if (this.rank != 0) {
        output.writeInt32(4, this.rank);
      }
      if (this.timestamp != 0L) {
        output.writeInt64(5, this.timestamp);
      }
      if (this.samples != null && this.samples.length > 0) {
        for (int i = 0; i < this.samples.length; i++) {
          SamplePoint element = this.samples[i];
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
      if (this.zone != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.zone);
      }
      if (java.lang.Float.floatToIntBits(this.scoreA) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(2, this.scoreA);
      }
      if (java.lang.Float.floatToIntBits(this.scoreB) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(3, this.scoreB);
      }
      if (this.rank != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.rank);
      }
      if (this.timestamp != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(5, this.timestamp);
      }
      if (this.samples != null && this.samples.length > 0) {
        for (int i = 0; i < this.samples.length; i++) {
          SamplePoint element = this.samples[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(6, element);
          }
        }
      }
      return size;
    }

    @Override
    public Record mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.zone = input.readInt32();
            break;
          }
          case 21: {
            this.scoreA = input.readFloat();
            break;
          }
          case 29: {
            this.scoreB = input.readFloat();
            break;
          }
          case 32: {
            this.rank = input.readInt32();
            break;
          }
          case 40: {
            this.timestamp = input.readInt64();
            break;
          }
          case 50: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 50);
            int i = this.samples == null ? 0 : this.samples.length;
            SamplePoint[] newArray = new SamplePoint[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.samples, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new SamplePoint();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new SamplePoint();
            input.readMessage(newArray[i]);
            this.samples = newArray;
            break;
          }
        }
      }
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

    public Header info;
    public Record[] records;

    public Batch6() {
      clear();
    }

    public Batch6 clear() {
      this.info = null;
      this.records = Record.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.info != null) {
        output.writeMessage(1, this.info);
      }
      if (this.records != null && this.records.length > 0) {
        for (int i = 0; i < this.records.length; i++) {
          Record element = this.records[i];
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
      if (this.info != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.info);
      }
      if (this.records != null && this.records.length > 0) {
        for (int i = 0; i < this.records.length; i++) {
          Record element = this.records[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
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
            if (this.info == null) {
              this.info = new Header();
            }
            input.readMessage(this.info);
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
            int i = this.records == null ? 0 : this.records.length;
            Record[] newArray = new Record[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.records, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Record();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Record();
            input.readMessage(newArray[i]);
            this.records = newArray;
            break;
          }
        }
      }
    }
  }

  public static final class Layout2 extends MessageNano {

    private static volatile Layout2[] _emptyArray;

    public static Layout2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Layout2[0];
          }
        }
      }
      return _emptyArray;
    }

    public Header metadata;
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int maxHeight;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int depth;
    public int layer;
    public int priority;
    public int weight;
    public String title;
    public String subtitle;
    public String description;

    public Layout2() {
      clear();
    }

    public Layout2 clear() {
      this.metadata = null;
      this.minWidth = 0;
      this.maxWidth = 0;
      this.minHeight = 0;
      this.maxHeight = 0;
      this.left = 0;
      this.top = 0;
      this.right = 0;
      this.bottom = 0;
      this.depth = 0;
      this.layer = 0;
      this.priority = 0;
      this.weight = 0;
      this.title = "";
      this.subtitle = "";
      this.description = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.metadata != null) {
        output.writeMessage(1, this.metadata);
      }
      if (this.minWidth != 0) {
        output.writeInt32(2, this.minWidth);
      }
      if (this.maxWidth != 0) {
        output.writeInt32(3, this.maxWidth);
      }
      if (this.minHeight != 0) {
        output.writeInt32(4, this.minHeight);
      }
      if (this.maxHeight != 0) {
        output.writeInt32(5, this.maxHeight);
      }
      if (this.left != 0) {
        output.writeInt32(6, this.left);
      }
      if (this.top != 0) {
        output.writeInt32(7, this.top);
      }
      if (this.right != 0) {
        output.writeInt32(8, this.right);
      }
      if (this.bottom != 0) {
        output.writeInt32(9, this.bottom);
      }
      if (this.depth != 0) {
        output.writeInt32(10, this.depth);
      }
      if (this.layer != 0) {
        output.writeInt32(11, this.layer);
      }
      if (this.priority != 0) {
        output.writeInt32(12, this.priority);
      }
      if (this.weight != 0) {
        output.writeInt32(13, this.weight);
      }
      if (!this.title.equals("")) {
        output.writeString(14, this.title);
      }
      if (!this.subtitle.equals("")) {
        output.writeString(15, this.subtitle);
      }
      if (!this.description.equals("")) {
        output.writeString(16, this.description);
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
      if (this.minWidth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.minWidth);
      }
      if (this.maxWidth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.maxWidth);
      }
      if (this.minHeight != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.minHeight);
      }
      if (this.maxHeight != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.maxHeight);
      }
      if (this.left != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.left);
      }
      if (this.top != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(7, this.top);
      }
      if (this.right != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(8, this.right);
      }
      if (this.bottom != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(9, this.bottom);
      }
      if (this.depth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(10, this.depth);
      }
      if (this.layer != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(11, this.layer);
      }
      if (this.priority != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(12, this.priority);
      }
      if (this.weight != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(13, this.weight);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(14, this.title);
      }
      if (!this.subtitle.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(15, this.subtitle);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(16, this.description);
      }
      return size;
    }

    @Override
    public Layout2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
              this.metadata = new Header();
            }
            input.readMessage(this.metadata);
            break;
          }
          case 16: {
            this.minWidth = input.readInt32();
            break;
          }
          case 24: {
            this.maxWidth = input.readInt32();
            break;
          }
          case 32: {
            this.minHeight = input.readInt32();
            break;
          }
          case 40: {
            this.maxHeight = input.readInt32();
            break;
          }
          case 48: {
            this.left = input.readInt32();
            break;
          }
          case 56: {
            this.top = input.readInt32();
            break;
          }
          case 64: {
            this.right = input.readInt32();
            break;
          }
          case 72: {
            this.bottom = input.readInt32();
            break;
          }
          case 80: {
            this.depth = input.readInt32();
            break;
          }
          case 88: {
            this.layer = input.readInt32();
            break;
          }
          case 96: {
            this.priority = input.readInt32();
            break;
          }
          case 104: {
            this.weight = input.readInt32();
            break;
          }
          case 114: {
            this.title = input.readString();
            break;
          }
          case 122: {
            this.subtitle = input.readString();
            break;
          }
          case 130: {
            this.description = input.readString();
            break;
          }
        }
      }
    }
  }

  public static final class Entry2 extends MessageNano {

    private static volatile Entry2[] _emptyArray;

    public static Entry2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Entry2[0];
          }
        }
      }
      return _emptyArray;
    }

    public String name;
    public long offset;
    public int length;

    public Entry2() {
      clear();
    }

    public Entry2 clear() {
      this.name = "";
      this.offset = 0L;
      this.length = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (this.offset != 0L) {
        output.writeInt64(2, this.offset);
      }
      if (this.length != 0) {
        output.writeInt32(3, this.length);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(1, this.name);
      }
      if (this.offset != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(2, this.offset);
      }
      if (this.length != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.length);
      }
      return size;
    }

    @Override
    public Entry2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            break;
          }
          case 16: {
            this.offset = input.readInt64();
            break;
          }
          case 24: {
            this.length = input.readInt32();
            break;
          }
        }
      }
    }
  }

  public static final class Sample3 extends MessageNano {

    private static volatile Sample3[] _emptyArray;

    public static Sample3[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Sample3[0];
          }
        }
      }
      return _emptyArray;
    }

    public Header header;
    public long timestamp;
    public int flags;
    public Entry2[] entries;

    public Sample3() {
      clear();
    }

    public Sample3 clear() {
      this.header = null;
      this.timestamp = 0L;
      this.flags = 0;
      this.entries = Entry2.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.writeMessage(1, this.header);
      }
      if (this.timestamp != 0L) {
        output.writeInt64(2, this.timestamp);
      }
      if (this.flags != 0) {
        output.writeInt32(3, this.flags);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Entry2 element = this.entries[i];
          if (element != null) {
            output.writeMessage(4, element);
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
      if (this.timestamp != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(2, this.timestamp);
      }
      if (this.flags != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.flags);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Entry2 element = this.entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(4, element);
          }
        }
      }
      return size;
    }

    @Override
    public Sample3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
              this.header = new Header();
            }
            input.readMessage(this.header);
            break;
          }
          case 16: {
            this.timestamp = input.readInt64();
            break;
          }
          case 24: {
            this.flags = input.readInt32();
            break;
          }
          case 34: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 34);
            int i = this.entries == null ? 0 : this.entries.length;
            Entry2[] newArray = new Entry2[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.entries, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Entry2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Entry2();
            input.readMessage(newArray[i]);
            this.entries = newArray;
            break;
          }
        }
      }
    }
  }

  public static final class Settings2 extends MessageNano {

    private static volatile Settings2[] _emptyArray;

    public static Settings2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Settings2[0];
          }
        }
      }
      return _emptyArray;
    }

    public int width;
    public int height;
    public int depth;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int margin;
    public int value;

    public Settings2() {
      clear();
    }

    public Settings2 clear() {
      this.width = 0;
      this.height = 0;
      this.depth = 0;
      this.left = 0;
      this.top = 0;
      this.right = 0;
      this.bottom = 0;
      this.margin = 0;
      this.value = 0;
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
      if (this.left != 0) {
        output.writeInt32(4, this.left);
      }
      if (this.top != 0) {
        output.writeInt32(5, this.top);
      }
      if (this.right != 0) {
        output.writeInt32(6, this.right);
      }
      if (this.bottom != 0) {
        output.writeInt32(7, this.bottom);
      }
      if (this.margin != 0) {
        output.writeInt32(8, this.margin);
      }
      if (this.value != 0) {
        output.writeInt32(9, this.value);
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
      if (this.left != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.left);
      }
      if (this.top != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.top);
      }
      if (this.right != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.right);
      }
      if (this.bottom != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(7, this.bottom);
      }
      if (this.margin != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(8, this.margin);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(9, this.value);
      }
      return size;
    }

    @Override
    public Settings2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 32: {
            this.left = input.readInt32();
            break;
          }
          case 40: {
            this.top = input.readInt32();
            break;
          }
          case 48: {
            this.right = input.readInt32();
            break;
          }
          case 56: {
            this.bottom = input.readInt32();
            break;
          }
          case 64: {
            this.margin = input.readInt32();
            break;
          }
          case 72: {
            this.value = input.readInt32();
            break;
          }
        }
      }
    }
  }

  public static final class Bundle2 extends MessageNano {

    private static volatile Bundle2[] _emptyArray;

    public static Bundle2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Bundle2[0];
          }
        }
      }
      return _emptyArray;
    }

    public Header header;
    public Settings2 first;
    public Settings2 second;
    public Settings2 third;
    public Settings2 fourth;
    public Settings2 fifth;

    public Bundle2() {
      clear();
    }

    public Bundle2 clear() {
      this.header = null;
      this.first = null;
      this.second = null;
      this.third = null;
      this.fourth = null;
      this.fifth = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.writeMessage(1, this.header);
      }
      if (this.first != null) {
        output.writeMessage(2, this.first);
      }
      if (this.second != null) {
        output.writeMessage(3, this.second);
      }
      if (this.third != null) {
        output.writeMessage(4, this.third);
      }
      if (this.fourth != null) {
        output.writeMessage(5, this.fourth);
      }
      if (this.fifth != null) {
        output.writeMessage(6, this.fifth);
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
      if (this.first != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(2, this.first);
      }
      if (this.second != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(3, this.second);
      }
      if (this.third != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(4, this.third);
      }
      if (this.fourth != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(5, this.fourth);
      }
      if (this.fifth != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(6, this.fifth);
      }
      return size;
    }

    @Override
    public Bundle2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
              this.header = new Header();
            }
            input.readMessage(this.header);
            break;
          }
          case 18: {
            if (this.first == null) {
              this.first = new Settings2();
            }
            input.readMessage(this.first);
            break;
          }
          case 26: {
            if (this.second == null) {
              this.second = new Settings2();
            }
            input.readMessage(this.second);
            break;
          }
          case 34: {
            if (this.third == null) {
              this.third = new Settings2();
            }
            input.readMessage(this.third);
            break;
          }
          case 42: {
            if (this.fourth == null) {
              this.fourth = new Settings2();
            }
            input.readMessage(this.fourth);
            break;
          }
          case 50: {
            if (this.fifth == null) {
              this.fifth = new Settings2();
            }
            input.readMessage(this.fifth);
            break;
          }
        }
      }
    }
  }

  public static final class TimedMarker extends MessageNano {

    private static volatile TimedMarker[] _emptyArray;

    public static TimedMarker[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TimedMarker[0];
          }
        }
      }
      return _emptyArray;
    }

    public Header header;
    public long offset;
    public int kind;
    public boolean flag;

    public TimedMarker() {
      clear();
    }

    public TimedMarker clear() {
      this.header = null;
      this.offset = 0L;
      this.kind = 0;
      this.flag = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.writeMessage(1, this.header);
      }
      if (this.offset != 0L) {
        output.writeInt64(2, this.offset);
      }
      if (this.kind != 0) {
        output.writeInt32(3, this.kind);
      }
      if (this.flag) {
        output.writeBool(4, this.flag);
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
      if (this.offset != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(2, this.offset);
      }
      if (this.kind != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.kind);
      }
      if (this.flag) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(4, this.flag);
      }
      return size;
    }

    @Override
    public TimedMarker mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
              this.header = new Header();
            }
            input.readMessage(this.header);
            break;
          }
          case 16: {
            this.offset = input.readInt64();
            break;
          }
          case 24: {
            this.kind = input.readInt32();
            break;
          }
          case 32: {
            this.flag = input.readBool();
            break;
          }
        }
      }
    }
  }

  /**
   * CDMA cell.
   */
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

    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public int seventh;
    public int eighth;
    public int ninth;
    public int tenth;
    public int eleventh;
    public int twelfth;
    public int thirteenth;

    public Label2() {
      clear();
    }

    public Label2 clear() {
      this.first = 0;
      this.second = 0;
      this.third = 0;
      this.fourth = 0;
      this.fifth = 0;
      this.sixth = 0;
      this.seventh = 0;
      this.eighth = 0;
      this.ninth = 0;
      this.tenth = 0;
      this.eleventh = 0;
      this.twelfth = 0;
      this.thirteenth = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.first != 0) {
        output.writeInt32(1, this.first);
      }
      if (this.second != 0) {
        output.writeInt32(2, this.second);
      }
      if (this.third != 0) {
        output.writeInt32(3, this.third);
      }
      if (this.fourth != 0) {
        output.writeInt32(4, this.fourth);
      }
      if (this.fifth != 0) {
        output.writeInt32(5, this.fifth);
      }
      if (this.sixth != 0) {
        output.writeInt32(6, this.sixth);
      }
      if (this.seventh != 0) {
        output.writeInt32(7, this.seventh);
      }
      if (this.eighth != 0) {
        output.writeInt32(8, this.eighth);
      }
      if (this.ninth != 0) {
        output.writeInt32(9, this.ninth);
      }
      if (this.tenth != 0) {
        output.writeInt32(10, this.tenth);
      }
      if (this.eleventh != 0) {
        output.writeInt32(11, this.eleventh);
      }
      if (this.twelfth != 0) {
        output.writeInt32(12, this.twelfth);
      }
      if (this.thirteenth != 0) {
        output.writeInt32(13, this.thirteenth);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.first != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.first);
      }
      if (this.second != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.second);
      }
      if (this.third != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.third);
      }
      if (this.fourth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.fourth);
      }
      if (this.fifth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.fifth);
      }
      if (this.sixth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.sixth);
      }
      if (this.seventh != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(7, this.seventh);
      }
      if (this.eighth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(8, this.eighth);
      }
      if (this.ninth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(9, this.ninth);
      }
      if (this.tenth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(10, this.tenth);
      }
      if (this.eleventh != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(11, this.eleventh);
      }
      if (this.twelfth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(12, this.twelfth);
      }
      if (this.thirteenth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(13, this.thirteenth);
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
            this.first = input.readInt32();
            break;
          }
          case 16: {
            this.second = input.readInt32();
            break;
          }
          case 24: {
            this.third = input.readInt32();
            break;
          }
          case 32: {
            this.fourth = input.readInt32();
            break;
          }
          case 40: {
            this.fifth = input.readInt32();
            break;
          }
          case 48: {
            this.sixth = input.readInt32();
            break;
          }
          case 56: {
            this.seventh = input.readInt32();
            break;
          }
          case 64: {
            this.eighth = input.readInt32();
            break;
          }
          case 72: {
            this.ninth = input.readInt32();
            break;
          }
          case 80: {
            this.tenth = input.readInt32();
            break;
          }
          case 88: {
            this.eleventh = input.readInt32();
            break;
          }
          case 96: {
            this.twelfth = input.readInt32();
            break;
          }
          case 104: {
            this.thirteenth = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * GSM cell.
   */
  public static final class Region2 extends MessageNano {

    private static volatile Region2[] _emptyArray;

    public static Region2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Region2[0];
          }
        }
      }
      return _emptyArray;
    }

    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public int seventh;
    public int eighth;
    public int ninth;
    public int tenth;

    public Region2() {
      clear();
    }

    public Region2 clear() {
      this.first = 0;
      this.second = 0;
      this.third = 0;
      this.fourth = 0;
      this.fifth = 0;
      this.sixth = 0;
      this.seventh = 0;
      this.eighth = 0;
      this.ninth = 0;
      this.tenth = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.first != 0) {
        output.writeInt32(1, this.first);
      }
      if (this.second != 0) {
        output.writeInt32(2, this.second);
      }
      if (this.third != 0) {
        output.writeInt32(3, this.third);
      }
      if (this.fourth != 0) {
        output.writeInt32(4, this.fourth);
      }
      if (this.fifth != 0) {
        output.writeInt32(5, this.fifth);
      }
      if (this.sixth != 0) {
        output.writeInt32(6, this.sixth);
      }
      if (this.seventh != 0) {
        output.writeInt32(7, this.seventh);
      }
      if (this.eighth != 0) {
        output.writeInt32(8, this.eighth);
      }
      if (this.ninth != 0) {
        output.writeInt32(9, this.ninth);
      }
      if (this.tenth != 0) {
        output.writeInt32(10, this.tenth);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.first != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.first);
      }
      if (this.second != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.second);
      }
      if (this.third != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.third);
      }
      if (this.fourth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.fourth);
      }
      if (this.fifth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.fifth);
      }
      if (this.sixth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.sixth);
      }
      if (this.seventh != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(7, this.seventh);
      }
      if (this.eighth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(8, this.eighth);
      }
      if (this.ninth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(9, this.ninth);
      }
      if (this.tenth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(10, this.tenth);
      }
      return size;
    }

    @Override
    public Region2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.first = input.readInt32();
            break;
          }
          case 16: {
            this.second = input.readInt32();
            break;
          }
          case 24: {
            this.third = input.readInt32();
            break;
          }
          case 32: {
            this.fourth = input.readInt32();
            break;
          }
          case 40: {
            this.fifth = input.readInt32();
            break;
          }
          case 48: {
            this.sixth = input.readInt32();
            break;
          }
          case 56: {
            this.seventh = input.readInt32();
            break;
          }
          case 64: {
            this.eighth = input.readInt32();
            break;
          }
          case 72: {
            this.ninth = input.readInt32();
            break;
          }
          case 80: {
            this.tenth = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * LTE cell.
   */
  public static final class Metric2 extends MessageNano {

    private static volatile Metric2[] _emptyArray;

    public static Metric2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Metric2[0];
          }
        }
      }
      return _emptyArray;
    }

    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public int seventh;
    public int eighth;
    public int ninth;
    public int tenth;
    public int eleventh;
    public int twelfth;
    public int thirteenth;
    public int fourteenth;

    public Metric2() {
      clear();
    }

    public Metric2 clear() {
      this.first = 0;
      this.second = 0;
      this.third = 0;
      this.fourth = 0;
      this.fifth = 0;
      this.sixth = 0;
      this.seventh = 0;
      this.eighth = 0;
      this.ninth = 0;
      this.tenth = 0;
      this.eleventh = 0;
      this.twelfth = 0;
      this.thirteenth = 0;
      this.fourteenth = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.first != 0) {
        output.writeInt32(1, this.first);
      }
      if (this.second != 0) {
        output.writeInt32(2, this.second);
      }
      if (this.third != 0) {
        output.writeInt32(3, this.third);
      }
      if (this.fourth != 0) {
        output.writeInt32(4, this.fourth);
      }
      if (this.fifth != 0) {
        output.writeInt32(5, this.fifth);
      }
      if (this.sixth != 0) {
        output.writeInt32(6, this.sixth);
      }
      if (this.seventh != 0) {
        output.writeInt32(7, this.seventh);
      }
      if (this.eighth != 0) {
        output.writeInt32(8, this.eighth);
      }
      if (this.ninth != 0) {
        output.writeInt32(9, this.ninth);
      }
      if (this.tenth != 0) {
        output.writeInt32(10, this.tenth);
      }
      if (this.eleventh != 0) {
        output.writeInt32(11, this.eleventh);
      }
      if (this.twelfth != 0) {
        output.writeInt32(12, this.twelfth);
      }
      if (this.thirteenth != 0) {
        output.writeInt32(13, this.thirteenth);
      }
      if (this.fourteenth != 0) {
        output.writeInt32(14, this.fourteenth);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.first != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.first);
      }
      if (this.second != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.second);
      }
      if (this.third != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.third);
      }
      if (this.fourth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.fourth);
      }
      if (this.fifth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.fifth);
      }
      if (this.sixth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.sixth);
      }
      if (this.seventh != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(7, this.seventh);
      }
      if (this.eighth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(8, this.eighth);
      }
      if (this.ninth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(9, this.ninth);
      }
      if (this.tenth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(10, this.tenth);
      }
      if (this.eleventh != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(11, this.eleventh);
      }
      if (this.twelfth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(12, this.twelfth);
      }
      if (this.thirteenth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(13, this.thirteenth);
      }
      if (this.fourteenth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(14, this.fourteenth);
      }
      return size;
    }

    @Override
    public Metric2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.first = input.readInt32();
            break;
          }
          case 16: {
            this.second = input.readInt32();
            break;
          }
          case 24: {
            this.third = input.readInt32();
            break;
          }
          case 32: {
            this.fourth = input.readInt32();
            break;
          }
          case 40: {
            this.fifth = input.readInt32();
            break;
          }
          case 48: {
            this.sixth = input.readInt32();
            break;
          }
          case 56: {
            this.seventh = input.readInt32();
            break;
          }
          case 64: {
            this.eighth = input.readInt32();
            break;
          }
          case 72: {
            this.ninth = input.readInt32();
            break;
          }
          case 80: {
            this.tenth = input.readInt32();
            break;
          }
          case 88: {
            this.eleventh = input.readInt32();
            break;
          }
          case 96: {
            this.twelfth = input.readInt32();
            break;
          }
          case 104: {
            this.thirteenth = input.readInt32();
            break;
          }
          case 112: {
            this.fourteenth = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * WCDMA cell.
   */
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

    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public int seventh;
    public int eighth;
    public int ninth;

    public Counters() {
      clear();
    }

    public Counters clear() {
      this.first = 0;
      this.second = 0;
      this.third = 0;
      this.fourth = 0;
      this.fifth = 0;
      this.sixth = 0;
      this.seventh = 0;
      this.eighth = 0;
      this.ninth = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.first != 0) {
        output.writeInt32(1, this.first);
      }
      if (this.second != 0) {
        output.writeInt32(2, this.second);
      }
      if (this.third != 0) {
        output.writeInt32(3, this.third);
      }
      if (this.fourth != 0) {
        output.writeInt32(4, this.fourth);
      }
      if (this.fifth != 0) {
        output.writeInt32(5, this.fifth);
      }
      if (this.sixth != 0) {
        output.writeInt32(6, this.sixth);
      }
      if (this.seventh != 0) {
        output.writeInt32(7, this.seventh);
      }
      if (this.eighth != 0) {
        output.writeInt32(8, this.eighth);
      }
      if (this.ninth != 0) {
        output.writeInt32(9, this.ninth);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.first != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.first);
      }
      if (this.second != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.second);
      }
      if (this.third != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.third);
      }
      if (this.fourth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.fourth);
      }
      if (this.fifth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.fifth);
      }
      if (this.sixth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.sixth);
      }
      if (this.seventh != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(7, this.seventh);
      }
      if (this.eighth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(8, this.eighth);
      }
      if (this.ninth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(9, this.ninth);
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
            this.first = input.readInt32();
            break;
          }
          case 16: {
            this.second = input.readInt32();
            break;
          }
          case 24: {
            this.third = input.readInt32();
            break;
          }
          case 32: {
            this.fourth = input.readInt32();
            break;
          }
          case 40: {
            this.fifth = input.readInt32();
            break;
          }
          case 48: {
            this.sixth = input.readInt32();
            break;
          }
          case 56: {
            this.seventh = input.readInt32();
            break;
          }
          case 64: {
            this.eighth = input.readInt32();
            break;
          }
          case 72: {
            this.ninth = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * NR cell.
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

    public long timestamp;
    public String name;
    public String label;
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public int seventh;
    public int eighth;
    public int ninth;
    public int tenth;
    public int eleventh;

    public Bounds() {
      clear();
    }

    public Bounds clear() {
      this.timestamp = 0L;
      this.name = "";
      this.label = "";
      this.first = 0;
      this.second = 0;
      this.third = 0;
      this.fourth = 0;
      this.fifth = 0;
      this.sixth = 0;
      this.seventh = 0;
      this.eighth = 0;
      this.ninth = 0;
      this.tenth = 0;
      this.eleventh = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.timestamp != 0L) {
        output.writeInt64(1, this.timestamp);
      }
      if (!this.name.equals("")) {
        output.writeString(2, this.name);
      }
      if (!this.label.equals("")) {
        output.writeString(3, this.label);
      }
      if (this.first != 0) {
        output.writeInt32(4, this.first);
      }
      if (this.second != 0) {
        output.writeInt32(5, this.second);
      }
      if (this.third != 0) {
        output.writeInt32(6, this.third);
      }
      if (this.fourth != 0) {
        output.writeInt32(7, this.fourth);
      }
      if (this.fifth != 0) {
        output.writeInt32(8, this.fifth);
      }
      if (this.sixth != 0) {
        output.writeInt32(9, this.sixth);
      }
      if (this.seventh != 0) {
        output.writeInt32(10, this.seventh);
      }
      if (this.eighth != 0) {
        output.writeInt32(11, this.eighth);
      }
      if (this.ninth != 0) {
        output.writeInt32(12, this.ninth);
      }
      if (this.tenth != 0) {
        output.writeInt32(13, this.tenth);
      }
      if (this.eleventh != 0) {
        output.writeInt32(14, this.eleventh);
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
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.name);
      }
      if (!this.label.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.label);
      }
      if (this.first != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.first);
      }
      if (this.second != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.second);
      }
      if (this.third != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.third);
      }
      if (this.fourth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(7, this.fourth);
      }
      if (this.fifth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(8, this.fifth);
      }
      if (this.sixth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(9, this.sixth);
      }
      if (this.seventh != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(10, this.seventh);
      }
      if (this.eighth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(11, this.eighth);
      }
      if (this.ninth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(12, this.ninth);
      }
      if (this.tenth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(13, this.tenth);
      }
      if (this.eleventh != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(14, this.eleventh);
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
          case 8: {
            this.timestamp = input.readInt64();
            break;
          }
          case 18: {
            this.name = input.readString();
            break;
          }
          case 26: {
            this.label = input.readString();
            break;
          }
          case 32: {
            this.first = input.readInt32();
            break;
          }
          case 40: {
            this.second = input.readInt32();
            break;
          }
          case 48: {
            this.third = input.readInt32();
            break;
          }
          case 56: {
            this.fourth = input.readInt32();
            break;
          }
          case 64: {
            this.fifth = input.readInt32();
            break;
          }
          case 72: {
            this.sixth = input.readInt32();
            break;
          }
          case 80: {
            this.seventh = input.readInt32();
            break;
          }
          case 88: {
            this.eighth = input.readInt32();
            break;
          }
          case 96: {
            this.ninth = input.readInt32();
            break;
          }
          case 104: {
            this.tenth = input.readInt32();
            break;
          }
          case 112: {
            this.eleventh = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * Neighbour cell.
   */
  public static final class Dimensions extends MessageNano {

    private static volatile Dimensions[] _emptyArray;

    public static Dimensions[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Dimensions[0];
          }
        }
      }
      return _emptyArray;
    }

    public int width;
    public int height;
    public int depth;
    public int channels;
    public int bitDepth;

    public Dimensions() {
      clear();
    }

    public Dimensions clear() {
      this.width = 0;
      this.height = 0;
      this.depth = 0;
      this.channels = 0;
      this.bitDepth = 0;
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
      if (this.channels != 0) {
        output.writeInt32(4, this.channels);
      }
      if (this.bitDepth != 0) {
        output.writeInt32(5, this.bitDepth);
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
      if (this.channels != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.channels);
      }
      if (this.bitDepth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.bitDepth);
      }
      return size;
    }

    @Override
    public Dimensions mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 32: {
            this.channels = input.readInt32();
            break;
          }
          case 40: {
            this.bitDepth = input.readInt32();
            break;
          }
        }
      }
    }
  }

  /**
   * Cell data of one reading (app.telemetry.cell.BtsDataModel).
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

    public float ratio;
    public int height;
    public boolean enabled;
    public int kind;
    public long timestamp;
    public double latitude;
    public double longitude;
    public String title;
    public int width;
    public String subtitle;
    public String author;
    public String source;
    public String url;
    public String imageUrl;
    public int level;
    public boolean visible;
    public int depth;
    public String note;
    public Label2 label;
    public Region2 region;
    public Metric2 metric;
    public Counters signal;
    public Bounds bounds;
    public Dimensions[] slots;
    public Label2[] labels;
    public Region2[] regions;
    public Metric2[] metrics;
    public Counters[] signals;

    public Detail() {
      clear();
    }

    public Detail clear() {
      this.ratio = 0F;
      this.height = 0;
      this.enabled = false;
      this.kind = 0;
      this.timestamp = 0L;
      this.latitude = 0D;
      this.longitude = 0D;
      this.title = "";
      this.width = 0;
      this.subtitle = "";
      this.author = "";
      this.source = "";
      this.url = "";
      this.imageUrl = "";
      this.level = 0;
      this.visible = false;
      this.depth = 0;
      this.note = "";
      this.label = null;
      this.region = null;
      this.metric = null;
      this.signal = null;
      this.bounds = null;
      this.slots = Dimensions.emptyArray();
      this.labels = Label2.emptyArray();
      this.regions = Region2.emptyArray();
      this.metrics = Metric2.emptyArray();
      this.signals = Counters.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (java.lang.Float.floatToIntBits(this.ratio) != java.lang.Float.floatToIntBits(0F)) {
        output.writeFloat(1, this.ratio);
      }
      if (this.height != 0) {
        output.writeInt32(2, this.height);
      }
      if (this.enabled) {
        output.writeBool(3, this.enabled);
      }
      if (this.kind != 0) {
        output.writeInt32(4, this.kind);
      }
      if (this.timestamp != 0L) {
        output.writeInt64(5, this.timestamp);
      }
      if (java.lang.Double.doubleToLongBits(this.latitude) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(6, this.latitude);
      }
      if (java.lang.Double.doubleToLongBits(this.longitude) != java.lang.Double.doubleToLongBits(0D)) {
        output.writeDouble(7, this.longitude);
      }
      if (!this.title.equals("")) {
        output.writeString(8, this.title);
      }
      if (this.width != 0) {
        output.writeInt32(9, this.width);
      }
      if (!this.subtitle.equals("")) {
        output.writeString(10, this.subtitle);
      }
      if (!this.author.equals("")) {
        output.writeString(11, this.author);
      }
      if (!this.source.equals("")) {
        output.writeString(12, this.source);
      }
      if (!this.url.equals("")) {
        output.writeString(13, this.url);
      }
      if (!this.imageUrl.equals("")) {
        output.writeString(14, this.imageUrl);
      }
      if (this.level != 0) {
        output.writeInt32(15, this.level);
      }
      if (this.visible) {
        output.writeBool(16, this.visible);
      }
      if (this.depth != 0) {
        output.writeInt32(17, this.depth);
      }
      if (!this.note.equals("")) {
        output.writeString(18, this.note);
      }
      if (this.label != null) {
        output.writeMessage(19, this.label);
      }
      if (this.region != null) {
        output.writeMessage(20, this.region);
      }
      if (this.metric != null) {
        output.writeMessage(21, this.metric);
      }
      if (this.signal != null) {
        output.writeMessage(22, this.signal);
      }
      if (this.bounds != null) {
        output.writeMessage(23, this.bounds);
      }
      if (this.slots != null && this.slots.length > 0) {
        for (int i = 0; i < this.slots.length; i++) {
          Dimensions element = this.slots[i];
          if (element != null) {
            output.writeMessage(24, element);
          }
        }
      }
      if (this.labels != null && this.labels.length > 0) {
        for (int i = 0; i < this.labels.length; i++) {
          Label2 element = this.labels[i];
          if (element != null) {
            output.writeMessage(25, element);
          }
        }
      }
      if (this.regions != null && this.regions.length > 0) {
        for (int i = 0; i < this.regions.length; i++) {
          Region2 element = this.regions[i];
          if (element != null) {
            output.writeMessage(26, element);
          }
        }
      }
      if (this.metrics != null && this.metrics.length > 0) {
        for (int i = 0; i < this.metrics.length; i++) {
          Metric2 element = this.metrics[i];
          if (element != null) {
            output.writeMessage(27, element);
          }
        }
      }
      if (this.signals != null && this.signals.length > 0) {
        for (int i = 0; i < this.signals.length; i++) {
          Counters element = this.signals[i];
          if (element != null) {
            output.writeMessage(28, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (java.lang.Float.floatToIntBits(this.ratio) != java.lang.Float.floatToIntBits(0F)) {
        size += CodedOutputByteBufferNano
          .computeFloatSize(1, this.ratio);
      }
      if (this.height != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.height);
      }
      if (this.enabled) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(3, this.enabled);
      }
      if (this.kind != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.kind);
      }
      if (this.timestamp != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(5, this.timestamp);
      }
      if (java.lang.Double.doubleToLongBits(this.latitude) != java.lang.Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano
          .computeDoubleSize(6, this.latitude);
      }
      if (java.lang.Double.doubleToLongBits(this.longitude) != java.lang.Double.doubleToLongBits(0D)) {
        size += CodedOutputByteBufferNano
          .computeDoubleSize(7, this.longitude);
      }
      if (!this.title.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(8, this.title);
      }
      if (this.width != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(9, this.width);
      }
      if (!this.subtitle.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(10, this.subtitle);
      }
      if (!this.author.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(11, this.author);
      }
      if (!this.source.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(12, this.source);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(13, this.url);
      }
      if (!this.imageUrl.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(14, this.imageUrl);
      }
      if (this.level != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(15, this.level);
      }
      if (this.visible) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(16, this.visible);
      }
      if (this.depth != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(17, this.depth);
      }
      if (!this.note.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(18, this.note);
      }
      if (this.label != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(19, this.label);
      }
      if (this.region != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(20, this.region);
      }
      if (this.metric != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(21, this.metric);
      }
      if (this.signal != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(22, this.signal);
      }
      if (this.bounds != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(23, this.bounds);
      }
      if (this.slots != null && this.slots.length > 0) {
        for (int i = 0; i < this.slots.length; i++) {
          Dimensions element = this.slots[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(24, element);
          }
        }
      }
      if (this.labels != null && this.labels.length > 0) {
        for (int i = 0; i < this.labels.length; i++) {
          Label2 element = this.labels[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(25, element);
          }
        }
      }
      if (this.regions != null && this.regions.length > 0) {
        for (int i = 0; i < this.regions.length; i++) {
          Region2 element = this.regions[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(26, element);
          }
        }
      }
      if (this.metrics != null && this.metrics.length > 0) {
        for (int i = 0; i < this.metrics.length; i++) {
          Metric2 element = this.metrics[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(27, element);
          }
        }
      }
      if (this.signals != null && this.signals.length > 0) {
        for (int i = 0; i < this.signals.length; i++) {
          Counters element = this.signals[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(28, element);
          }
        }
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
            this.ratio = input.readFloat();
            break;
          }
          case 16: {
            this.height = input.readInt32();
            break;
          }
          case 24: {
            this.enabled = input.readBool();
            break;
          }
          case 32: {
            this.kind = input.readInt32();
            break;
          }
          case 40: {
            this.timestamp = input.readInt64();
            break;
          }
          case 49: {
            this.latitude = input.readDouble();
            break;
          }
          case 57: {
            this.longitude = input.readDouble();
            break;
          }
          case 66: {
            this.title = input.readString();
            break;
          }
          case 72: {
            this.width = input.readInt32();
            break;
          }
          case 82: {
            this.subtitle = input.readString();
            break;
          }
          case 90: {
            this.author = input.readString();
            break;
          }
          case 98: {
            this.source = input.readString();
            break;
          }
          case 106: {
            this.url = input.readString();
            break;
          }
          case 114: {
            this.imageUrl = input.readString();
            break;
          }
          case 120: {
            this.level = input.readInt32();
            break;
          }
          case 128: {
            this.visible = input.readBool();
            break;
          }
          case 136: {
            this.depth = input.readInt32();
            break;
          }
          case 146: {
            this.note = input.readString();
            break;
          }
          case 154: {
            if (this.label == null) {
              this.label = new Label2();
            }
            input.readMessage(this.label);
            break;
          }
          case 162: {
            if (this.region == null) {
              this.region = new Region2();
            }
            input.readMessage(this.region);
            break;
          }
          case 170: {
            if (this.metric == null) {
              this.metric = new Metric2();
            }
            input.readMessage(this.metric);
            break;
          }
          case 178: {
            if (this.signal == null) {
              this.signal = new Counters();
            }
            input.readMessage(this.signal);
            break;
          }
          case 186: {
            if (this.bounds == null) {
              this.bounds = new Bounds();
            }
            input.readMessage(this.bounds);
            break;
          }
          case 194: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 194);
            int i = this.slots == null ? 0 : this.slots.length;
            Dimensions[] newArray = new Dimensions[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.slots, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Dimensions();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Dimensions();
            input.readMessage(newArray[i]);
            this.slots = newArray;
            break;
          }
          case 202: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 202);
            int i = this.labels == null ? 0 : this.labels.length;
            Label2[] newArray = new Label2[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.labels, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Label2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Label2();
            input.readMessage(newArray[i]);
            this.labels = newArray;
            break;
          }
          case 210: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 210);
            int i = this.regions == null ? 0 : this.regions.length;
            Region2[] newArray = new Region2[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.regions, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Region2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Region2();
            input.readMessage(newArray[i]);
            this.regions = newArray;
            break;
          }
          case 218: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 218);
            int i = this.metrics == null ? 0 : this.metrics.length;
            Metric2[] newArray = new Metric2[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.metrics, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Metric2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Metric2();
            input.readMessage(newArray[i]);
            this.metrics = newArray;
            break;
          }
          case 226: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 226);
            int i = this.signals == null ? 0 : this.signals.length;
            Counters[] newArray = new Counters[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.signals, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Counters();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Counters();
            input.readMessage(newArray[i]);
            this.signals = newArray;
            break;
          }
        }
      }
    }
  }

  /**
   * Advert statistics (app.message.AdvertsRequest): POI and banner adverts, platform and device.
   */
  public static final class Report extends MessageNano {

    private static volatile Report[] _emptyArray;

    public static Report[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Report[0];
          }
        }
      }
      return _emptyArray;
    }

    public Header summary;
    public Interval2[] intervals;
    public Sample6[] tags;
    public int status;
    public Identifiers identity;

    public Report() {
      clear();
    }

    public Report clear() {
      this.summary = null;
      this.intervals = Interval2.emptyArray();
      this.tags = Sample6.emptyArray();
      this.status = 0;
      this.identity = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.summary != null) {
        output.writeMessage(1, this.summary);
      }
      if (this.intervals != null && this.intervals.length > 0) {
        for (int i = 0; i < this.intervals.length; i++) {
          Interval2 element = this.intervals[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      if (this.tags != null && this.tags.length > 0) {
        for (int i = 0; i < this.tags.length; i++) {
          Sample6 element = this.tags[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (this.status != 0) {
        output.writeInt32(4, this.status);
      }
      if (this.identity != null) {
        output.writeMessage(5, this.identity);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.summary != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.summary);
      }
      if (this.intervals != null && this.intervals.length > 0) {
        for (int i = 0; i < this.intervals.length; i++) {
          Interval2 element = this.intervals[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(2, element);
          }
        }
      }
      if (this.tags != null && this.tags.length > 0) {
        for (int i = 0; i < this.tags.length; i++) {
          Sample6 element = this.tags[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(3, element);
          }
        }
      }
      if (this.status != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.status);
      }
      if (this.identity != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(5, this.identity);
      }
      return size;
    }

    @Override
    public Report mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            if (this.summary == null) {
              this.summary = new Header();
            }
            input.readMessage(this.summary);
            break;
          }
          case 18: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 18);
            int i = this.intervals == null ? 0 : this.intervals.length;
            Interval2[] newArray = new Interval2[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.intervals, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Interval2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Interval2();
            input.readMessage(newArray[i]);
            this.intervals = newArray;
            break;
          }
          case 26: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 26);
            int i = this.tags == null ? 0 : this.tags.length;
            Sample6[] newArray = new Sample6[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.tags, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Sample6();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Sample6();
            input.readMessage(newArray[i]);
            this.tags = newArray;
            break;
          }
          case 32: {
            this.status = input.readInt32();
            break;
          }
          case 42: {
            if (this.identity == null) {
              this.identity = new Identifiers();
            }
            input.readMessage(this.identity);
            break;
          }
        }
      }
    }
  }

  /**
   * App state at a server time (app.message.StateRequest).
   */
  public static final class Offset extends MessageNano {

    private static volatile Offset[] _emptyArray;

    public static Offset[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Offset[0];
          }
        }
      }
      return _emptyArray;
    }

    public Header metadata;
    public int flags;
    public long offset;

    public Offset() {
      clear();
    }

    public Offset clear() {
      this.metadata = null;
      this.flags = 0;
      this.offset = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.metadata != null) {
        output.writeMessage(1, this.metadata);
      }
      if (this.flags != 0) {
        output.writeInt32(2, this.flags);
      }
      if (this.offset != 0L) {
        output.writeInt64(3, this.offset);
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
      if (this.flags != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.flags);
      }
      if (this.offset != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(3, this.offset);
      }
      return size;
    }

    @Override
    public Offset mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
              this.metadata = new Header();
            }
            input.readMessage(this.metadata);
            break;
          }
          case 16: {
            this.flags = input.readInt32();
            break;
          }
          case 24: {
            this.offset = input.readInt64();
            break;
          }
        }
      }
    }
  }

  public static final class Summary extends MessageNano {

    private static volatile Summary[] _emptyArray;

    public static Summary[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Summary[0];
          }
        }
      }
      return _emptyArray;
    }

    public Header header;
    public String type;
    public String name;
    public String value;
    public String description;
    public Detail[] items;

    public Summary() {
      clear();
    }

    public Summary clear() {
      this.header = null;
      this.type = "";
      this.name = "";
      this.value = "";
      this.description = "";
      this.items = Detail.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.header != null) {
        output.writeMessage(1, this.header);
      }
      if (!this.type.equals("")) {
        output.writeString(2, this.type);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (!this.value.equals("")) {
        output.writeString(4, this.value);
      }
      if (!this.description.equals("")) {
        output.writeString(5, this.description);
      }
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Detail element = this.items[i];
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
      if (this.header != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(1, this.header);
      }
      if (!this.type.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.type);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.name);
      }
      if (!this.value.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.value);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(5, this.description);
      }
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          Detail element = this.items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(6, element);
          }
        }
      }
      return size;
    }

    @Override
    public Summary mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
              this.header = new Header();
            }
            input.readMessage(this.header);
            break;
          }
          case 18: {
            this.type = input.readString();
            break;
          }
          case 26: {
            this.name = input.readString();
            break;
          }
          case 34: {
            this.value = input.readString();
            break;
          }
          case 42: {
            this.description = input.readString();
            break;
          }
          case 50: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 50);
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
}
