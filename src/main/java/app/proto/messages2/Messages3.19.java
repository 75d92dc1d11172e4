package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import lib.proto.nano.core.CodedInput;
import lib.proto.nano.core.NanoMessage;
import lib.proto.nano.core.ProtoLocks;
import lib.proto.nano.core.WireFormat;

/**
 * Each nested class maps one protobuf message to a plain Java object. A field is keyed by a tag,
 * which is the field number shifted left by three bits, ORed with the wire type.
 */
public interface Messages3 {
  
  public interface Constants  {
    
    
    public  final static int ZERO = 0;
    
    public  final static int ONE = 1;
    
    public  final static int TEN = 10;  }
  
  
  /**
   * Fields 1 through 8 have no presence bit, so they are always written, even when empty or zero.
   * Fields 3 and 9 through 15 carry a bit in bitField0 and are written only when that bit is set.
   */
  public static  final class Block  extends NanoMessage   {
    
    /**
     * The field is volatile so that a thread seeing it non-null in the unlocked check also sees
     * the finished array.
     */
    private static volatile Block[] _emptyArray;

    private int bitField0;

    public static Block[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {    
        // Every message class shares ProtoLocks.LOCK, so only one of them can build its empty
        // array at a time.
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {    
            _emptyArray = new Block[0];
          }
        }
      }
      return _emptyArray;
    }
  
    public Block() {
      super();
      // Calling clear here makes every string start as "" and not null. The write path passes
      // fields 1 to 8 to writeString without any check.
      clear();
    }
    
    /**
     *
     * Parses a new {@code Block} from the provided input.
     *
     * @param input
     *        coded input
     * @return A new parsed {@code Block}
     */
    public static Block parseFrom(final CodedInput input)
        throws IOException {
      // Parsing starts from a freshly cleared instance, so any field absent from the input keeps
      // its default value.
      return new Block().mergeFrom(input);
    }
    
    
    public static Block parseFrom(final byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Block(), data);
    }
  
    public String key;
    public boolean enabled;
    private int kind;
    
    /**
     * Presence bits run 0x1 (kind) through 0x80 (message) in declaration order. The has method,
     * the parser, the setters and the clear methods must all use the same mask.
     */
    public boolean hasKind() { return (bitField0 & 1) != 0; }
  
    public String label;
    public long timestamp;
    public String source;
    public String host;
    public String region;
    private long duration;
    
    public boolean hasDuration() { return (bitField0 & 2) != 0; }
  
    private int level;
    
    public boolean hasLevel() { return (bitField0 & 4) != 0; }
  
    private String category;
    
    public boolean hasCategory() { return (bitField0 & 8) != 0; }
  
    private String stage;
    
    public boolean hasStage() { return (bitField0 & 16) != 0; }
  
    private String detail;
    
    public boolean hasDetail() { return (bitField0 & 32) != 0; }
  
    private String reason;
    
    public boolean hasReason() { return (bitField0 & 64) != 0; }
  
    private String message;
    
    public boolean hasMessage() { return (bitField0 & 128) != 0; }
  

  
    /**
     * This is a merge, not a replace. A field that does not appear in the input keeps its current
     * value. When a tag repeats, the last occurrence wins.
     */
    @Override
    public Block mergeFrom(final CodedInput input)
               throws IOException {
  
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
        
          // A tag of 0 means the input has ended, so parsing returns here.
          case 0: {
            return this;
          }
          // Tag 10 is 1 << 3 | 2, meaning field 1 with the length-delimited wire type.
          case 10: {
            key = input.readString();
            continue;
          } 
          case 16: {
            enabled = input.readBool();
            continue;
          } 
          // Tag 24 is 3 << 3 | 0, meaning field 3 as a varint. Only the values 0 through 8 are
          // kept.
          case 24: {
            final int value = input.readInt32();
            switch (value) {
              
              case 0: 
              case 1: 
              case 2: 
              case 3: 
              case 4: 
              case 5: 
              case 6: 
              case 7: 
              case 8: {
                kind = value;
                bitField0 |= 0x1;
                break;
              }
              // For a value outside the accepted set, the value is dropped. Both kind and its
              // presence bit keep whatever they held before.
              default: {
                // nothing
        }
            }
            continue;
          } 
          case 34: {
            label = input.readString();
            continue;
          } 
          case 40: {
            timestamp = input.readInt64();
            continue;
          } 
          case 50: {
            source = input.readString();
            continue;
          } 
          case 58: {
            host = input.readString();
            continue;
          } 
          case 66: {
            region = input.readString();
            continue;
          } 
          // Tag 72 is 9 << 3 | 0. Reading any int64 sets the presence bit, even when the value is
          // 0.
          case 72: {
            duration = input.readInt64();
            bitField0 |= 0x2;;
            continue;
          } 
          // Tag 80 is 10 << 3 | 0. Only 0, 1 and 2 are kept; any other value leaves level and bit
          // 0x4 unchanged.
          case 80: {
            final int value = input.readInt32();
            switch (value) {
              
              case 0: {
                level = value;
                bitField0 |= 0x4;
                break;
              }
              case 1: {
                level = value;
                bitField0 |= 0x4;
                break;
              }
              case 2: {
                level = value;
                bitField0 |= 0x4;
                break;
              }
              default: {
                // nothing
        }
            }
            continue;
          } 
          // Tag 90 is 11 << 3 | 2. An empty string read from the input still sets bit 0x8, so the
          // field is written back out.
          case 90: {
            category = input.readString();
            bitField0 |= 0x8;
            continue;
          } 
          case 98: {
            stage = input.readString();
            bitField0 |= 0x10;
            continue;
          } 
          case 106: {
            detail = input.readString();
            bitField0 |= 0x20;
            continue;
          } 
          case 114: {
            reason = input.readString();
            bitField0 |= 0x40;
            continue;
          } 
          case 122: {
            message = input.readString();
            bitField0 |= 0x80;
            continue;
          }
          // An unrecognised tag has its field skipped. If skipField returns false, parsing stops
          // and returns the fields read so far.
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            continue;
          }
        }
      }
    }
    
    
    /**
     * This must count exactly the fields that writeTo writes, under the same presence checks. Any
     * mismatch breaks buffers that are sized from this value.
     */
    @Override
    public int getSerializedSize() {
  
      int size = super.getSerializedSize();
      
      //  string key = 1;
      size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
      
      //  bool enabled = 2;
      size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
      // Presence-gated fields are counted only when their bit is set. This includes a set value of
      // 0 or "", which still counts.
      if ((bitField0 & 0x1) != 0) {
      
      //  int32 kind = 3;
      size += CodedOutputByteBufferNano.s(3, this.kind);
      }
  
      
      //  string label = 4;
      size += CodedOutputByteBufferNano.computeStringSize(4, this.label);
      
      //  int64 timestamp = 5;
      size += CodedOutputByteBufferNano.u(5, this.timestamp);
      
      //  string source = 6;
      size += CodedOutputByteBufferNano.computeStringSize(6, this.source);
      
      //  string host = 7;
      size += CodedOutputByteBufferNano.computeStringSize(7, this.host);
      
      //  string region = 8;
      size += CodedOutputByteBufferNano.computeStringSize(8, this.region);
      if ((bitField0 & 0x2) != 0) {
      
      //  int64 duration = 9;
      size += CodedOutputByteBufferNano.u(9, this.duration);
      }
      if ((bitField0 & 0x4) != 0) {
      
      //  int32 level = 10;
      size += CodedOutputByteBufferNano.s(10, this.level);
      }
      if ((bitField0 & 0x8) != 0) {
      
      //  string category = 11;
      size += CodedOutputByteBufferNano.computeStringSize(11, this.category);
      }
      if ((bitField0 & 0x10) != 0) {
      
      //  string stage = 12;
      size += CodedOutputByteBufferNano.computeStringSize(12, this.stage);
      }
      if ((bitField0 & 0x20) != 0) {
      
      //  string detail = 13;
      size += CodedOutputByteBufferNano.computeStringSize(13, this.detail);
      }
      if ((bitField0 & 0x40) != 0) {
      
      //  string reason = 14;
      size += CodedOutputByteBufferNano.computeStringSize(14, this.reason);
      }
      if ((bitField0 & 0x80) != 0) {
      
      //  string message = 15;
      size += CodedOutputByteBufferNano.computeStringSize(15, this.message);
      }
  
        return size;
    }
    
    /**
     * Fields are written in field-number order. Each field keeps the same presence check as in
     * getSerializedSize.
     */
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
  
      //  string key = 1;
      output.writeString(1, this.key);
  
      //  bool enabled = 2;
      output.writeBool(2, this.enabled);
      if ((bitField0 & 0x1) != 0) {
      
      //  int32 kind = 3;
      output.s0(3, this.kind);
      }
  
      
      //  string label = 4;
      output.writeString(4, this.label);
  
      //  int64 timestamp = 5;
      output.u0(5, this.timestamp);
  
      //  string source = 6;
      output.writeString(6, this.source);
  
      //  string host = 7;
      output.writeString(7, this.host);
  
      //  string region = 8;
      output.writeString(8, this.region);
      if ((bitField0 & 0x2) != 0) {
      
      //  int64 duration = 9;
      output.u0(9, this.duration);
      }
      if ((bitField0 & 0x4) != 0) {
      
      //  int32 level = 10;
      output.s0(10, this.level);
      }
      if ((bitField0 & 0x8) != 0) {
      
      //  string category = 11;
      output.writeString(11, this.category);
      }
      if ((bitField0 & 0x10) != 0) {
      
      //  string stage = 12;
      output.writeString(12, this.stage);
      }
      if ((bitField0 & 0x20) != 0) {
      
      //  string detail = 13;
      output.writeString(13, this.detail);
      }
      if ((bitField0 & 0x40) != 0) {
      
      //  string reason = 14;
      output.writeString(14, this.reason);
      }
      if ((bitField0 & 0x80) != 0) {
      
      //  string message = 15;
      output.writeString(15, this.message);
      }
                            // The part owned by NanoMessage is written after this class's fields.
                            // It is also included in the size through super.getSerializedSize.
                            super.writeTo(output);
    }
  
    /**
     * @return this
     */
    public Block clear() {
      // Zeroing the bits first means that, after clear, no optional field is written until it is
      // set again.
      this.bitField0 = 0;
      
  
       key = "";
       enabled = false;
       kind = 0;
       label = "";
       timestamp = 0L;
       source = "";
       host = "";
       region = "";
       duration = 0L;
       level = 0;
       category = "";
       stage = "";
       detail = "";
       reason = "";
       message = "";
    
      // This is reset to -1 because every field has just changed.
      this.cachedSize = -1;
      return this;
    }
    
  
    /**
     * Clear <code>message</code>
     */
    public Block clearMessage() {
      this.message = "";
      // Clearing the bit drops the field from the output. Clearing the value alone would not,
      // since a set bit is written even for "".
      this.bitField0 = (this.bitField0 & ~(0x80));
      return this;
    }
  
    /**
     * <code>message</code>
     */
    public String getMessage() {
      return this.message;
    }
        /**
     * Sets <code>message</code>
     */
    public Block setMessage(String value) {
      // Null is rejected, so a field with its presence bit set never holds null when writeString
      // is called.
      if (value == null) { throw new NullPointerException(); }
      this.message = value;
        this.bitField0 |= 0x80;
      return this;
    }
  
    /**
     * Clear <code>detail</code>
     */
    public Block clearDetail() {
      this.detail = "";
      this.bitField0 = (this.bitField0 & ~(0x20));
      return this;
    }
  
    /**
     * <code>detail</code>
     */
    public String getDetail() {
      return this.detail;
    }
        /**
     * Sets <code>detail</code>
     */
    public Block setDetail(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.detail = value;
        this.bitField0 |= 0x20;
      return this;
    }
  
    /**
     * Clear <code>level</code>
     */
    public Block clearLevel() {
      this.level = 0;
      this.bitField0 = (this.bitField0 & ~(0x4));
      return this;
    }
  
    /**
     * <code>level</code>
     */
    public int getLevel() {
      return this.level;
    }
        /**
     * Sets <code>level</code>
     */
    public Block setLevel(int value) {
      // Any int is accepted and written as given. mergeFrom only keeps 0, 1 or 2, so any other
      // value is dropped when read back.
      this.level = value;
        this.bitField0 |= 0x4;
      return this;
    }
  
    /**
     * Clear <code>duration</code>
     */
    public Block clearDuration() {
      this.duration = 0L;
      this.bitField0 = (this.bitField0 & ~(0x2));
      return this;
    }
  
    /**
     * <code>duration</code>
     */
    public long getDuration() {
      return this.duration;
    }
        /**
     * Sets <code>duration</code>
     */
    public Block setDuration(long value) {
      this.duration = value;
        this.bitField0 |= 0x2;
      return this;
    }
  
    /**
     * Clear <code>reason</code>
     */
    public Block clearReason() {
      this.reason = "";
      this.bitField0 = (this.bitField0 & ~(0x40));
      return this;
    }
  
    /**
     * <code>reason</code>
     */
    public String getReason() {
      return this.reason;
    }
        /**
     * Sets <code>reason</code>
     */
    public Block setReason(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.reason = value;
        this.bitField0 |= 0x40;
      return this;
    }
  
    /**
     * Clear <code>stage</code>
     */
    public Block clearStage() {
      this.stage = "";
      this.bitField0 = (this.bitField0 & ~(0x10));
      return this;
    }
  
    /**
     * <code>stage</code>
     */
    public String getStage() {
      return this.stage;
    }
        /**
     * Sets <code>stage</code>
     */
    public Block setStage(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.stage = value;
        this.bitField0 |= 0x10;
      return this;
    }
  
    /**
     * Clear <code>category</code>
     */
    public Block clearCategory() {
      this.category = "";
      this.bitField0 = (this.bitField0 & ~(0x8));
      return this;
    }
  
    /**
     * <code>category</code>
     */
    public String getCategory() {
      return this.category;
    }
        /**
     * Sets <code>category</code>
     */
    public Block setCategory(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.category = value;
        this.bitField0 |= 0x8;
      return this;
    }
  
    /**
     * Clear <code>kind</code>
     */
    public Block clearKind() {
      this.kind = 0;
      this.bitField0 = (this.bitField0 & ~(0x1));
      return this;
    }
  
    /**
     * <code>kind</code>
     */
    public int getKind() {
      return this.kind;
    }
        /**
     * Sets <code>kind</code>
     */
    public Block setKind(int value) {
      // Any int is accepted here, but mergeFrom keeps only 0 through 8. A value outside that range
      // is written but not kept on a later parse.
      this.kind = value;
        this.bitField0 |= 0x1;
      return this;
    }
  
  }
  
  /**
   * Fields 1 through 9 are always written. Fields 10 through 15 are written only when their bit,
   * 0x1 through 0x20 in declaration order, is set.
   */
  public static  final class DetailItem  extends NanoMessage   {
    
    private static volatile DetailItem[] _emptyArray;

    private int bitField0;

    public static DetailItem[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {    
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {    
            _emptyArray = new DetailItem[0];
          }
        }
      }
      return _emptyArray;
    }
  
    public DetailItem() {
      super();
      clear();
    }
    
    /**
     *
     * Parses a new {@code DetailItem} from the provided input.
     *
     * @param input
     *        coded input
     * @return A new parsed {@code DetailItem}
     */
    public static DetailItem parseFrom(final CodedInput input)
        throws IOException {
      return new DetailItem().mergeFrom(input);
    }
    
    
    public static DetailItem parseFrom(final byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new DetailItem(), data);
    }
  
    public String title;
    public String subtitle;
    public String author;
    public String url;
    public long size;
    public String checksum;
    public String mimeType;
    public String extension;
    public int count;
    private String caption;
    
    public boolean hasCaption() { return (bitField0 & 1) != 0; }
  
    private int rank;
    
    public boolean hasRank() { return (bitField0 & 2) != 0; }
  
    private String path;
    
    public boolean hasPath() { return (bitField0 & 4) != 0; }
  
    private String owner;
    
    public boolean hasOwner() { return (bitField0 & 8) != 0; }
  
    private String group;
    
    public boolean hasGroup() { return (bitField0 & 16) != 0; }
  
    private int priority;
    
    public boolean hasPriority() { return (bitField0 & 32) != 0; }
  

  
    @Override
    public DetailItem mergeFrom(final CodedInput input)
               throws IOException {
  
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
        
          case 0: {
            return this;
          }
          case 10: {
            title = input.readString();
            continue;
          } 
          case 18: {
            subtitle = input.readString();
            continue;
          } 
          case 26: {
            author = input.readString();
            continue;
          } 
          case 34: {
            url = input.readString();
            continue;
          } 
          case 40: {
            size = input.readInt64();
            continue;
          } 
          case 50: {
            checksum = input.readString();
            continue;
          } 
          case 58: {
            mimeType = input.readString();
            continue;
          } 
          case 66: {
            extension = input.readString();
            continue;
          } 
          case 72: {
            count = input.readInt32();
            continue;
          } 
          // Tag 82 is 10 << 3 | 2, meaning caption with the length-delimited wire type.
          case 82: {
            caption = input.readString();
            bitField0 |= 0x1;
            continue;
          } 
          // Tag 88 is 11 << 3 | 0. Only 0, 1 and 2 are kept as rank; any other value leaves rank
          // and bit 0x2 unchanged.
          case 88: {
            final int value = input.readInt32();
            switch (value) {
              
              case 0: {
                rank = value;
                bitField0 |= 0x2;
                break;
              }
              case 1: {
                rank = value;
                bitField0 |= 0x2;
                break;
              }
              case 2: {
                rank = value;
                bitField0 |= 0x2;
                break;
              }
              default: {
                // nothing
        }
            }
            continue;
          } 
          case 98: {
            path = input.readString();
            bitField0 |= 0x4;
            continue;
          } 
          case 106: {
            owner = input.readString();
            bitField0 |= 0x8;
            continue;
          } 
          case 114: {
            group = input.readString();
            bitField0 |= 0x10;
            continue;
          } 
          // Tag 120 is 15 << 3 | 0. The accepted set is 0, 1 and 10 and is not contiguous, so 2
          // through 9 are dropped.
          case 120: {
            final int value = input.readInt32();
            switch (value) {
              
              case 0: {
                priority = value;
                bitField0 |= 0x20;
                break;
              }
              case 1: {
                priority = value;
                bitField0 |= 0x20;
                break;
              }
              case 10: {
                priority = value;
                bitField0 |= 0x20;
                break;
              }
              default: {
                // nothing
        }
            }
            continue;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            continue;
          }
        }
      }
    }
    
    
    @Override
    public int getSerializedSize() {
  
      int size = super.getSerializedSize();
      
      //  string title = 1;
      size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
      
      //  string subtitle = 2;
      size += CodedOutputByteBufferNano.computeStringSize(2, this.subtitle);
      
      //  string author = 3;
      size += CodedOutputByteBufferNano.computeStringSize(3, this.author);
      
      //  string url = 4;
      size += CodedOutputByteBufferNano.computeStringSize(4, this.url);
      
      //  int64 size = 5;
      size += CodedOutputByteBufferNano.u(5, this.size);
      
      //  string checksum = 6;
      size += CodedOutputByteBufferNano.computeStringSize(6, this.checksum);
      
      //  string mimeType = 7;
      size += CodedOutputByteBufferNano.computeStringSize(7, this.mimeType);
      
      //  string extension = 8;
      size += CodedOutputByteBufferNano.computeStringSize(8, this.extension);
      
      //  int32 count = 9;
      size += CodedOutputByteBufferNano.s(9, this.count);
      if ((bitField0 & 0x1) != 0) {
      
      //  string caption = 10;
      size += CodedOutputByteBufferNano.computeStringSize(10, this.caption);
      }
      if ((bitField0 & 0x2) != 0) {
      
      //  int32 rank = 11;
      size += CodedOutputByteBufferNano.s(11, this.rank);
      }
      if ((bitField0 & 0x4) != 0) {
      
      //  string path = 12;
      size += CodedOutputByteBufferNano.computeStringSize(12, this.path);
      }
      if ((bitField0 & 0x8) != 0) {
      
      //  string owner = 13;
      size += CodedOutputByteBufferNano.computeStringSize(13, this.owner);
      }
      if ((bitField0 & 0x10) != 0) {
      
      //  string group = 14;
      size += CodedOutputByteBufferNano.computeStringSize(14, this.group);
      }
      if ((bitField0 & 0x20) != 0) {
      
      //  int32 priority = 15;
      size += CodedOutputByteBufferNano.s(15, this.priority);
      }
  
        return size;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
  
      //  string title = 1;
      output.writeString(1, this.title);
  
      //  string subtitle = 2;
      output.writeString(2, this.subtitle);
  
      //  string author = 3;
      output.writeString(3, this.author);
  
      //  string url = 4;
      output.writeString(4, this.url);
  
      //  int64 size = 5;
      output.u0(5, this.size);
  
      //  string checksum = 6;
      output.writeString(6, this.checksum);
  
      //  string mimeType = 7;
      output.writeString(7, this.mimeType);
  
      //  string extension = 8;
      output.writeString(8, this.extension);
  
      //  int32 count = 9;
      output.s0(9, this.count);
      if ((bitField0 & 0x1) != 0) {
      
      //  string caption = 10;
      output.writeString(10, this.caption);
      }
      if ((bitField0 & 0x2) != 0) {
      
      //  int32 rank = 11;
      output.s0(11, this.rank);
      }
      if ((bitField0 & 0x4) != 0) {
      
      //  string path = 12;
      output.writeString(12, this.path);
      }
      if ((bitField0 & 0x8) != 0) {
      
      //  string owner = 13;
      output.writeString(13, this.owner);
      }
      if ((bitField0 & 0x10) != 0) {
      
      //  string group = 14;
      output.writeString(14, this.group);
      }
      if ((bitField0 & 0x20) != 0) {
      
      //  int32 priority = 15;
      output.s0(15, this.priority);
      }
                            super.writeTo(output);
    }
  
    /**
     * @return this
     */
    public DetailItem clear() {
      this.bitField0 = 0;
      
  
       title = "";
       subtitle = "";
       author = "";
       url = "";
       size = 0L;
       checksum = "";
       mimeType = "";
       extension = "";
       count = 0;
       caption = "";
       rank = 0;
       path = "";
       owner = "";
       group = "";
       priority = 0;
    
      this.cachedSize = -1;
      return this;
    }
    
  
    /**
     * Clear <code>path</code>
     */
    public DetailItem clearPath() {
      this.path = "";
      this.bitField0 = (this.bitField0 & ~(0x4));
      return this;
    }
  
    /**
     * <code>path</code>
     */
    public String getPath() {
      return this.path;
    }
        /**
     * Sets <code>path</code>
     */
    public DetailItem setPath(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.path = value;
        this.bitField0 |= 0x4;
      return this;
    }
  
    /**
     * Clear <code>rank</code>
     */
    public DetailItem clearRank() {
      this.rank = 0;
      this.bitField0 = (this.bitField0 & ~(0x2));
      return this;
    }
  
    /**
     * <code>rank</code>
     */
    public int getRank() {
      return this.rank;
    }
        /**
     * Sets <code>rank</code>
     */
    public DetailItem setRank(int value) {
      // Any int is accepted, but mergeFrom keeps only 0, 1 or 2.
      this.rank = value;
        this.bitField0 |= 0x2;
      return this;
    }
  
    /**
     * Clear <code>priority</code>
     */
    public DetailItem clearPriority() {
      this.priority = 0;
      this.bitField0 = (this.bitField0 & ~(0x20));
      return this;
    }
  
    /**
     * <code>priority</code>
     */
    public int getPriority() {
      return this.priority;
    }
        /**
     * Sets <code>priority</code>
     */
    public DetailItem setPriority(int value) {
      // Any int is accepted, but mergeFrom keeps only 0, 1 or 10.
      this.priority = value;
        this.bitField0 |= 0x20;
      return this;
    }
  
    /**
     * Clear <code>group</code>
     */
    public DetailItem clearGroup() {
      this.group = "";
      this.bitField0 = (this.bitField0 & ~(0x10));
      return this;
    }
  
    /**
     * <code>group</code>
     */
    public String getGroup() {
      return this.group;
    }
        /**
     * Sets <code>group</code>
     */
    public DetailItem setGroup(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.group = value;
        this.bitField0 |= 0x10;
      return this;
    }
  
    /**
     * Clear <code>caption</code>
     */
    public DetailItem clearCaption() {
      this.caption = "";
      this.bitField0 = (this.bitField0 & ~(0x1));
      return this;
    }
  
    /**
     * <code>caption</code>
     */
    public String getCaption() {
      return this.caption;
    }
        /**
     * Sets <code>caption</code>
     */
    public DetailItem setCaption(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.caption = value;
        this.bitField0 |= 0x1;
      return this;
    }
  
    /**
     * Clear <code>owner</code>
     */
    public DetailItem clearOwner() {
      this.owner = "";
      this.bitField0 = (this.bitField0 & ~(0x8));
      return this;
    }
  
    /**
     * <code>owner</code>
     */
    public String getOwner() {
      return this.owner;
    }
        /**
     * Sets <code>owner</code>
     */
    public DetailItem setOwner(String value) {
      if (value == null) { throw new NullPointerException(); }
      this.owner = value;
        this.bitField0 |= 0x8;
      return this;
    }
  
  }
  
  /**
   * This class has no presence bits, so all three fields are always written, even when they are
   * zero or empty.
   */
  public static  final class Tag2  extends NanoMessage   {
    
    private static volatile Tag2[] _emptyArray;

    public static Tag2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {    
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {    
            _emptyArray = new Tag2[0];
          }
        }
      }
      return _emptyArray;
    }
  
    public Tag2() {
      super();
      clear();
    }
    
    /**
     *
     * Parses a new {@code Tag2} from the provided input.
     *
     * @param input
     *        coded input
     * @return A new parsed {@code Tag2}
     */
    public static Tag2 parseFrom(final CodedInput input)
        throws IOException {
      return new Tag2().mergeFrom(input);
    }
    
    
    public static Tag2 parseFrom(final byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Tag2(), data);
    }
  
    public int code;
    public String label;
    public int weight;
  

  
    @Override
    public Tag2 mergeFrom(final CodedInput input)
               throws IOException {
  
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
        
          case 0: {
            return this;
          }
          // Tag 8 is 1 << 3 | 0, meaning code as a varint. Unlike the gated fields, every int32
          // value is kept.
          case 8: {
            code = input.readInt32();
            continue;
          } 
          case 18: {
            label = input.readString();
            continue;
          } 
          case 24: {
            weight = input.readInt32();
            continue;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            continue;
          }
        }
      }
    }
    
    
    @Override
    public int getSerializedSize() {
  
      int size = super.getSerializedSize();
      
      //  int32 code = 1;
      size += CodedOutputByteBufferNano.s(1, this.code);
      
      //  string label = 2;
      size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
      
      //  int32 weight = 3;
      size += CodedOutputByteBufferNano.s(3, this.weight);
  
        return size;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
  
      //  int32 code = 1;
      output.s0(1, this.code);
  
      //  string label = 2;
      output.writeString(2, this.label);
  
      //  int32 weight = 3;
      output.s0(3, this.weight);
                            super.writeTo(output);
    }
  
    /**
     * @return this
     */
    public Tag2 clear() {
  
       // This class has no bitField0 to reset, unlike the other messages.
       code = 0;
       label = "";
       weight = 0;
    
      this.cachedSize = -1;
      return this;
    }
    
  
  }
  
  /**
   * Field 1 is mode, field 2 is format and field 3 is scale. Each is written only when its bit is
   * set. Width and height are always written.
   */
  public static  final class ImageSpec  extends NanoMessage   {
    
    private static volatile ImageSpec[] _emptyArray;

    private int bitField0;

    public static ImageSpec[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {    
        synchronized (ProtoLocks.LOCK) {
          if (_emptyArray == null) {    
            _emptyArray = new ImageSpec[0];
          }
        }
      }
      return _emptyArray;
    }
  
    public ImageSpec() {
      super();
      clear();
    }
    
    /**
     *
     * Parses a new {@code ImageSpec} from the provided input.
     *
     * @param input
     *        coded input
     * @return A new parsed {@code ImageSpec}
     */
    public static ImageSpec parseFrom(final CodedInput input)
        throws IOException {
      return new ImageSpec().mergeFrom(input);
    }
    
    
    public static ImageSpec parseFrom(final byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new ImageSpec(), data);
    }
  
    public int width;
    public int height;
    private int format;
    
    /**
     * These bits do not follow declaration order. Mode uses 0x1, format 0x2 and scale 0x4,
     * matching field numbers 1, 2 and 3.
     */
    public boolean hasFormat() { return (bitField0 & 2) != 0; }
  
    private int scale;
    
    public boolean hasScale() { return (bitField0 & 4) != 0; }
  
    private int mode;
    
    public boolean hasMode() { return (bitField0 & 1) != 0; }
  

  
    @Override
    public ImageSpec mergeFrom(final CodedInput input)
               throws IOException {
  
      while (true) {
        final int tag = input.readTag();
        switch (tag) {
        
          case 0: {
            return this;
          }
          // Tag 8 is field 1, which is mode, not width. The accepted set is 0 through 7, 15, 16
          // and 18 through 20, so 8 through 14 and 17 are dropped.
          case 8: {
            final int value = input.readInt32();
            switch (value) {
              
              case 15: 
              case 16: 
              case 0: 
              case 1: 
              case 2: 
              case 3: 
              case 4: 
              case 5: 
              case 6: 
              case 7: 
              case 18: 
              case 19: 
              case 20: {
                mode = value;
                bitField0 |= 0x1;
                break;
              }
              default: {
                // nothing
        }
            }
            continue;
          } 
          // Tag 16 is 2 << 3 | 0. Only 0 through 4 are kept as format.
          case 16: {
            final int value = input.readInt32();
            switch (value) {
              
              case 0: 
              case 1: 
              case 2: 
              case 3: 
              case 4: {
                format = value;
                bitField0 |= 0x2;
                break;
              }
              default: {
                // nothing
        }
            }
            continue;
          } 
          // Tag 24 is 3 << 3 | 0. Only 0, 1 and 2 are kept as scale.
          case 24: {
            final int value = input.readInt32();
            switch (value) {
              
              case 0: {
                scale = value;
                bitField0 |= 0x4;
                break;
              }
              case 1: {
                scale = value;
                bitField0 |= 0x4;
                break;
              }
              case 2: {
                scale = value;
                bitField0 |= 0x4;
                break;
              }
              default: {
                // nothing
        }
            }
            continue;
          } 
          case 32: {
            width = input.readInt32();
            continue;
          } 
          case 40: {
            height = input.readInt32();
            continue;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            continue;
          }
        }
      }
    }
    
    
    @Override
    public int getSerializedSize() {
  
      int size = super.getSerializedSize();
      // The gated fields come first here because their field numbers, 1 to 3, are lower than those
      // of width and height.
      if ((bitField0 & 0x1) != 0) {
      
      //  int32 mode = 1;
      size += CodedOutputByteBufferNano.s(1, this.mode);
      }
      if ((bitField0 & 0x2) != 0) {
      
      //  int32 format = 2;
      size += CodedOutputByteBufferNano.s(2, this.format);
      }
      if ((bitField0 & 0x4) != 0) {
      
      //  int32 scale = 3;
      size += CodedOutputByteBufferNano.s(3, this.scale);
      }
      
      //  int32 width = 4;
      size += CodedOutputByteBufferNano.s(4, this.width);
      
      //  int32 height = 5;
      size += CodedOutputByteBufferNano.s(5, this.height);
  
        return size;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
  
      if ((bitField0 & 0x1) != 0) {
      
      //  int32 mode = 1;
      output.s0(1, this.mode);
      }
      if ((bitField0 & 0x2) != 0) {
      
      //  int32 format = 2;
      output.s0(2, this.format);
      }
      if ((bitField0 & 0x4) != 0) {
      
      //  int32 scale = 3;
      output.s0(3, this.scale);
      }
  
      //  int32 width = 4;
      output.s0(4, this.width);
  
      //  int32 height = 5;
      output.s0(5, this.height);
                            super.writeTo(output);
    }
  
    /**
     * @return this
     */
    public ImageSpec clear() {
      this.bitField0 = 0;
      
  
       mode = 0;
       format = 0;
       scale = 0;
       width = 0;
       height = 0;
    
      this.cachedSize = -1;
      return this;
    }
    
  
    /**
     * Clear <code>format</code>
     */
    public ImageSpec clearFormat() {
      this.format = 0;
      this.bitField0 = (this.bitField0 & ~(0x2));
      return this;
    }
  
    /**
     * <code>format</code>
     */
    public int getFormat() {
      return this.format;
    }
        /**
     * Sets <code>format</code>
     */
    public ImageSpec setFormat(int value) {
      // Any int is accepted, but mergeFrom keeps only 0 through 4.
      this.format = value;
        this.bitField0 |= 0x2;
      return this;
    }
  
    /**
     * Clear <code>scale</code>
     */
    public ImageSpec clearScale() {
      this.scale = 0;
      this.bitField0 = (this.bitField0 & ~(0x4));
      return this;
    }
  
    /**
     * <code>scale</code>
     */
    public int getScale() {
      return this.scale;
    }
        /**
     * Sets <code>scale</code>
     */
    public ImageSpec setScale(int value) {
      this.scale = value;
        this.bitField0 |= 0x4;
      return this;
    }
  
    /**
     * Clear <code>mode</code>
     */
    public ImageSpec clearMode() {
      this.mode = 0;
      this.bitField0 = (this.bitField0 & ~(0x1));
      return this;
    }
  
    /**
     * <code>mode</code>
     */
    public int getMode() {
      return this.mode;
    }
        /**
     * Sets <code>mode</code>
     */
    public ImageSpec setMode(int value) {
      // Any int is accepted. mergeFrom keeps only the values listed in its case for tag 8.
      this.mode = value;
        this.bitField0 |= 0x1;
      return this;
    }
  
  }

}
