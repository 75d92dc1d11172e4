package app.proto.messages;

import app.proto.nano.runtime.CodedInput;
import app.proto.nano.runtime.NanoMessage;
import app.proto.nano.runtime.ProtoLocks;
import app.proto.nano.runtime.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

public interface Messages2 {
    /**
     * Eight optional fields each own one bit of bitField0_, from 0x01 for timestamp to 0x80 for
     * tag. detail has no bit, and its presence is only its being non-null.
     */
    final class Item2 extends NanoMessage {
        private static volatile Item2[] _emptyArray;
        /**
         * Lazily creates one zero-length array shared by all callers. The volatile field plus the
         * second null check under the lock make sure it is created once and seen fully initialised
         * by other threads. It has no elements, so sharing it cannot expose changes.
         */
        public static Item2[] emptyArray() {
            if(_emptyArray==null) {
                synchronized (ProtoLocks.LOCK) {
                    if(_emptyArray==null) {_emptyArray = new Item2[0];}
                }
            } return _emptyArray;
        }
        private int bitField0_;
        private long timestamp;
        private float ratio;
        private int kind;
        private String title;
        private String summary;
        private int count;
        private boolean enabled;
        private String tag;
        public Coordinate detail;
        /**
         * clear() puts every field at its default, so a new message starts with no presence bits
         * set and cachedSize at -1.
         */
        public Item2() {clear();}
        public static Item2 parseFrom(CodedInput input) throws IOException {
            return new Item2().mergeFrom(input);
        }
        public static Item2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Item2(), data);
        }
        /**
         * Resets values and all presence bits together, so hasX() is false for every field
         * afterwards. detail goes back to null.
         */
        public Item2 clear() {
            bitField0_ = 0;
            timestamp = 0L;
            ratio = 0.0F;
            kind = 0;
            title = "";
            summary = "";
            count = 0;
            enabled = false;
            tag = "";
            detail = null;
            cachedSize = -1;
            return this;
        }
        public Item2 clearTimestamp() {
            timestamp = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }
        public boolean hasTimestamp() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public long getTimestamp() {
            return this.timestamp;
        }
        public Item2 setTimestamp(long value) {
            this.timestamp = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public Item2 clearRatio() {
            ratio = 0.0F;
            bitField0_ &= ~0x00000002;
            return this;
        }
        public boolean hasRatio() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public float getRatio() {
            return this.ratio;
        }
        public Item2 setRatio(float value) {
            this.ratio = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public Item2 clearKind() {
            kind = 0;
            bitField0_ &= ~0x00000004;
            return this;
        }
        public boolean hasKind() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public int getKind() {
            return this.kind;
        }
        public Item2 setKind(int value) {
            this.kind = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        /**
         * Clearing restores the empty string and drops the bit, so writeTo skips the field.
         * Setting "" explicitly, by contrast, keeps the bit and writes it.
         */
        public Item2 clearTitle() {
            title = "";
            bitField0_ &= ~0x00000008;
            return this;
        }
        public boolean hasTitle() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public String getTitle() {
            return this.title;
        }
        /**
         * A null value throws NullPointerException and leaves the field and its bit unchanged; use
         * clearTitle to unset. The other string setters follow the same rule.
         */
        public Item2 setTitle(String value) {
            this.title = Objects.requireNonNull(value);
            bitField0_ |= 0x00000008;
            return this;
        }
        public Item2 clearSummary() {
            summary = "";
            bitField0_ &= ~0x00000010;
            return this;
        }
        public boolean hasSummary() {
            return (bitField0_ & 0x00000010) != 0;
        }
        public String getSummary() {
            return this.summary;
        }
        public Item2 setSummary(String value) {
            this.summary = Objects.requireNonNull(value);
            bitField0_ |= 0x00000010;
            return this;
        }
        public Item2 clearCount() {
            count = 0;
            bitField0_ &= ~0x00000020;
            return this;
        }
        public boolean hasCount() {
            return (bitField0_ & 0x00000020) != 0;
        }
        public int getCount() {
            return this.count;
        }
        public Item2 setCount(int value) {
            this.count = value;
            bitField0_ |= 0x00000020;
            return this;
        }
        public Item2 clearEnabled() {
            enabled = false;
            bitField0_ &= ~0x00000040;
            return this;
        }
        public boolean hasEnabled() {
            return (bitField0_ & 0x00000040) != 0;
        }
        public boolean getEnabled() {
            return this.enabled;
        }
        public Item2 setEnabled(boolean value) {
            this.enabled = value;
            bitField0_ |= 0x00000040;
            return this;
        }
        public Item2 clearTag() {
            tag = "";
            bitField0_ &= ~0x00000080;
            return this;
        }
        public boolean hasTag() {
            return (bitField0_ & 0x00000080) != 0;
        }
        public String getTag() {
            return this.tag;
        }
        public Item2 setTag(String value) {
            this.tag = Objects.requireNonNull(value);
            bitField0_ |= 0x00000080;
            return this;
        }
        /**
         * Only fields with their presence bit set are written. A field set to its default value is
         * still sent, and a field never set, or cleared, is omitted even though its getter returns
         * the default. detail has no bit; it is written when non-null.
         */
        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            if((bitField0_ & 0x00000001)!=0) {
                output.u0(1, this.timestamp);
            }
            if((bitField0_ & 0x00000002)!=0) {
                output.writeFloat(2, this.ratio);
            }
            if((bitField0_ & 0x00000004)!=0) {
                output.s0(3, this.kind);
            }
            if((bitField0_ & 0x00000008)!=0) {
                output.writeString(4, this.title);
            }
            if((bitField0_ & 0x00000010)!=0) {
                output.writeString(5, this.summary);
            }
            if((bitField0_ & 0x00000020)!=0) {
                output.s0(6, this.count);
            }
            if((bitField0_ & 0x00000040)!=0) {
                output.writeBool(7, this.enabled);
            }
            if((bitField0_ & 0x00000080)!=0) {
                output.writeString(8, this.tag);
            }
            if(this.detail!=null) {output.w0(9, this.detail);}
            super.writeTo(output);
        }
        /**
         * This must test the same conditions, for the same fields, as writeTo. Otherwise the
         * computed size no longer matches the bytes written.
         */
        @Override public int computeSerializedSize(){
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x00000001)!=0) {
                size += CodedOutputByteBufferNano.u(1, this.timestamp);
            }
            if((bitField0_ & 0x00000002)!=0) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.ratio);
            }
            if((bitField0_ & 0x00000004)!=0) {
                size += CodedOutputByteBufferNano.s(3, this.kind);
            }
            if((bitField0_ & 0x00000008)!=0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
            }
            if((bitField0_ & 0x00000010)!=0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.summary);
            }
            if((bitField0_ & 0x00000020)!=0) {
                size += CodedOutputByteBufferNano.s(6, this.count);
            }
            if((bitField0_ & 0x00000040)!=0) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.enabled);
            }
            if((bitField0_ & 0x00000080)!=0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.tag);
            }
            if(this.detail!=null) {size += CodedOutputByteBufferNano.w(9, this.detail);}
            return size;
        }
        /**
         * This merges into the current state rather than replacing it. A scalar or string read
         * later overwrites an earlier one and sets its bit, and fields absent from the input keep
         * their values.
         */
        @Override public Item2 mergeFrom(CodedInput input)throws IOException{
            while(true) {
                // A tag is (field number << 3) | wire type. For example, 8 is field 1 as a varint,
                // 21 is field 2 as a four-byte fixed value ((2 << 3) | 5), and 34 is field 4
                // length-delimited. A tag of 0 ends the merge.
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.timestamp = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 21: {
                        this.ratio = input.readFloat();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // Field 3 keeps only values 0 to 15. Any other value is read and discarded
                    // without setting the presence bit, so an earlier kind and its has-bit
                    // survive. The discarded value is not stored anywhere, so re-serializing loses
                    // it.
                    case 24: {
                        int value = input.readInt32();
                        switch(value) {
                            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                            case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                                this.kind = value;
                                bitField0_ |= 0x00000004;
                                break;
                            default: break;
                        }
                        break;
                    }
                    case 34: {
                        this.title = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 42: {
                        this.summary = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 48: {
                        this.count = input.readInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 56: {
                        this.enabled = input.readBool();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 66: {
                        // Inside mergeFrom the local variable tag shadows the tag field, so the
                        // field must be reached as this.tag.
                        this.tag = input.readString();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    // An existing detail is merged into rather than replaced, so repeated field-9
                    // entries, or a merge into a populated message, combine into one Coordinate.
                    case 74: {
                        if (this.detail == null) {
                            this.detail = new Coordinate();
                        }
                        input.readMessage(this.detail);
                        break;
                    }
                    // Unrecognised tags go to parseUnknownField. A false result stops parsing and
                    // returns the message as read so far.
                    default: {
                        if(!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }
    /**
     * Presence bits here do not track field numbers. name (field 14) and note (field 15) use 0x800
     * and 0x1000, right after pinned's 0x400. codes and extra have no bit: a non-empty codes and a
     * non-null extra are what get written.
     */
    final class Frame extends NanoMessage {
        private static volatile Frame[] _emptyArray;
        public static Frame[] emptyArray() {
            if(_emptyArray==null) {
                synchronized (ProtoLocks.LOCK) {
                    if(_emptyArray==null) {_emptyArray = new Frame[0];}
                }
            } return _emptyArray;
        }
        private int bitField0_;
        private long timestamp;
        private float scale;
        private float offset;
        private int mode;
        private String label;
        private int level;
        private int priority;
        private boolean visible;
        private boolean locked;
        private int align;
        private boolean pinned;
        public int[] codes;
        public Coordinate extra;
        private String name;
        private String note;

        public Frame() {clear();}
        public static Frame parseFrom(CodedInput input) throws IOException {
            return new Frame().mergeFrom(input);
        }
        public static Frame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Frame(), data);
        }
        /**
         * Leaves codes as an empty array and extra as null, so after clear neither is written.
         */
        public Frame clear() {
            bitField0_ = 0;
            timestamp = 0L;
            scale = 0.0F;
            offset = 0.0F;
            mode = 0;
            label = "";
            level = 0;
            priority = 0;
            visible = false;
            locked = false;
            align = 0;
            pinned = false;
            // codes starts as a shared empty array rather than null, so a first merge sees length
            // 0. The field is public and can still be set to null, which is why every reader
            // checks for null.
            codes = WireFormat.EMPTY_INT_ARRAY;
            extra = null;
            name = "";
            note = "";
            cachedSize = -1;
            return this;
        }
        public Frame clearTimestamp() {
            timestamp = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }
        public boolean hasTimestamp() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public long getTimestamp() {
            return this.timestamp;
        }
        public Frame setTimestamp(long value) {
            this.timestamp = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public Frame clearScale() {
            scale = 0.0F;
            bitField0_ &= ~0x00000002;
            return this;
        }
        public boolean hasScale() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public float getScale() {
            return this.scale;
        }
        public Frame setScale(float value) {
            this.scale = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public Frame clearOffset() {
            offset = 0.0F;
            bitField0_ &= ~0x00000004;
            return this;
        }
        public boolean hasOffset() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public float getOffset() {
            return this.offset;
        }
        public Frame setOffset(float value) {
            this.offset = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public Frame clearMode() {
            mode = 0;
            bitField0_ &= ~0x00000008;
            return this;
        }
        public boolean hasMode() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public int getMode() {
            return this.mode;
        }
        public Frame setMode(int value) {
            this.mode = value;
            bitField0_ |= 0x00000008;
            return this;
        }
        public Frame clearLabel() {
            label = "";
            bitField0_ &= ~0x00000010;
            return this;
        }
        public boolean hasLabel() {
            return (bitField0_ & 0x00000010) != 0;
        }
        public String getLabel() {
            return this.label;
        }
        public Frame setLabel(String value) {
            this.label = Objects.requireNonNull(value);
            bitField0_ |= 0x00000010;
            return this;
        }
        public Frame clearLevel() {
            level = 0;
            bitField0_ &= ~0x00000020;
            return this;
        }
        public boolean hasLevel() {
            return (bitField0_ & 0x00000020) != 0;
        }
        public int getLevel() {
            return this.level;
        }
        public Frame setLevel(int value) {
            this.level = value;
            bitField0_ |= 0x00000020;
            return this;
        }
        public Frame clearPriority() {
            priority = 0;
            bitField0_ &= ~0x00000040;
            return this;
        }
        public boolean hasPriority() {
            return (bitField0_ & 0x00000040) != 0;
        }
        public int getPriority() {
            return this.priority;
        }
        public Frame setPriority(int value) {
            this.priority = value;
            bitField0_ |= 0x00000040;
            return this;
        }
        public Frame clearVisible() {
            visible = false;
            bitField0_ &= ~0x00000080;
            return this;
        }
        public boolean hasVisible() {
            return (bitField0_ & 0x00000080) != 0;
        }
        public boolean getVisible() {
            return this.visible;
        }
        public Frame setVisible(boolean value) {
            this.visible = value;
            bitField0_ |= 0x00000080;
            return this;
        }
        public Frame clearLocked() {
            locked = false;
            bitField0_ &= ~0x00000100;
            return this;
        }
        public boolean hasLocked() {
            return (bitField0_ & 0x00000100) != 0;
        }
        public boolean getLocked() {
            return this.locked;
        }
        public Frame setLocked(boolean value) {
            this.locked = value;
            bitField0_ |= 0x00000100;
            return this;
        }
        public Frame clearAlign() {
            align = 0;
            bitField0_ &= ~0x00000200;
            return this;
        }
        public boolean hasAlign() {
            return (bitField0_ & 0x00000200) != 0;
        }
        public int getAlign() {
            return this.align;
        }
        public Frame setAlign(int value) {
            this.align = value;
            bitField0_ |= 0x00000200;
            return this;
        }
        public Frame clearPinned() {
            pinned = false;
            bitField0_ &= ~0x00000400;
            return this;
        }
        public boolean hasPinned() {
            return (bitField0_ & 0x00000400) != 0;
        }
        public boolean getPinned() {
            return this.pinned;
        }
        public Frame setPinned(boolean value) {
            this.pinned = value;
            bitField0_ |= 0x00000400;
            return this;
        }
        public Frame clearName() {
            name = "";
            bitField0_ &= ~0x00000800;
            return this;
        }
        public boolean hasName() {
            return (bitField0_ & 0x00000800) != 0;
        }
        public String getName() {
            return this.name;
        }
        public Frame setName(String value) {
            this.name = Objects.requireNonNull(value);
            bitField0_ |= 0x00000800;
            return this;
        }
        public Frame clearNote() {
            note = "";
            bitField0_ &= ~0x00001000;
            return this;
        }
        public boolean hasNote() {
            return (bitField0_ & 0x00001000) != 0;
        }
        public String getNote() {
            return this.note;
        }
        public Frame setNote(String value) {
            this.note = Objects.requireNonNull(value);
            bitField0_ |= 0x00001000;
            return this;
        }
        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            if((bitField0_ & 0x00000001)!=0) {
                output.u0(1, this.timestamp);
            }
            if((bitField0_ & 0x00000002)!=0) {
                output.writeFloat(2, this.scale);
            }
            if((bitField0_ & 0x00000004)!=0) {
                output.writeFloat(3, this.offset);
            }
            // extra is field 4, so it is written between offset (field 3) and mode (field 5),
            // keeping output in field-number order. computeSerializedSize follows the same order.
            if(this.extra!=null) {output.w0(4, this.extra);}
            if((bitField0_ & 0x00000008)!=0) {
                output.s0(5, this.mode);
            }
            if((bitField0_ & 0x00000010)!=0) {
                output.writeString(6, this.label);
            }
            if((bitField0_ & 0x00000020)!=0) {
                output.s0(7, this.level);
            }
            if((bitField0_ & 0x00000040)!=0) {
                output.s0(8, this.priority);
            }
            if((bitField0_ & 0x00000080)!=0) {
                output.writeBool(9, this.visible);
            }
            if((bitField0_ & 0x00000100)!=0) {
                output.writeBool(10, this.locked);
            }
            if((bitField0_ & 0x00000200)!=0) {
                output.s0(11, this.align);
            }
            if((bitField0_ & 0x00000400)!=0) {
                output.writeBool(12, this.pinned);
            }
            // codes is written in the unpacked form, one field-13 tag per element, although
            // mergeFrom accepts the packed form as well. An empty or null array writes nothing.
            if(this.codes!=null && this.codes.length>0) {
                for(int i=0; i<this.codes.length; i++) {
                    output.s0(13, codes[i]);
                }
            }
            if((bitField0_ & 0x00000800)!=0) {
                output.writeString(14, this.name);
            }
            if((bitField0_ & 0x00001000)!=0) {
                output.writeString(15, this.note);
            }
            super.writeTo(output);
        }
        @Override public int computeSerializedSize(){
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x00000001)!=0) {
                size += CodedOutputByteBufferNano.u(1, this.timestamp);
            }
            if((bitField0_ & 0x00000002)!=0) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.scale);
            }
            if((bitField0_ & 0x00000004)!=0) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.offset);
            }
            if(this.extra!=null) {size += CodedOutputByteBufferNano.w(4, this.extra);}
            if((bitField0_ & 0x00000008)!=0) {
                size += CodedOutputByteBufferNano.s(5, this.mode);
            }
            if((bitField0_ & 0x00000010)!=0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.label);
            }
            if((bitField0_ & 0x00000020)!=0) {
                size += CodedOutputByteBufferNano.s(7, this.level);
            }
            if((bitField0_ & 0x00000040)!=0) {
                size += CodedOutputByteBufferNano.s(8, this.priority);
            }
            if((bitField0_ & 0x00000080)!=0) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.visible);
            }
            if((bitField0_ & 0x00000100)!=0) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.locked);
            }
            if((bitField0_ & 0x00000200)!=0) {
                size += CodedOutputByteBufferNano.s(11, this.align);
            }
            if((bitField0_ & 0x00000400)!=0) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.pinned);
            }
            if(this.codes!=null && this.codes.length>0) {
                int dataSize = 0;
                for(int i=0; i<this.codes.length; i++) {
                    dataSize += CodedOutputByteBufferNano.t(codes[i]);
                }
                size += dataSize;
                // Each element carries its own tag, 104, which fits in one varint byte. That adds
                // one byte per element on top of the values counted in dataSize. For example,
                // three codes add 3 bytes.
                size += 1 * this.codes.length;
            }
            if((bitField0_ & 0x00000800)!=0) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.name);
            }
            if((bitField0_ & 0x00001000)!=0) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.note);
            }
            return size;
        }
        @Override public Frame mergeFrom(CodedInput input)throws IOException{
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.timestamp = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Tags 21 and 29 are fields 2 and 3 with wire type 5, the four-byte fixed
                    // encoding used for floats.
                    case 21: {
                        this.scale = input.readFloat();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 29: {
                        this.offset = input.readFloat();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    // As with field 9 in Item2, an existing extra is merged into rather than
                    // replaced.
                    case 34: {
                        if (this.extra == null) {
                            this.extra = new Coordinate();
                        }
                        input.readMessage(this.extra);
                        break;
                    }
                    // Field 5 keeps only values 0 to 6. Other values are discarded and leave mode
                    // and its presence bit as they were.
                    case 40: {
                        int value = input.readInt32();
                        switch(value) {
                            case 0: case 1: case 2: case 3: case 4: case 5: case 6:
                                this.mode = value;
                                bitField0_ |= 0x00000008;
                                break;
                            default: break;
                        }
                        break;
                    }
                    case 50: {
                        this.label = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 56: {
                        this.level = input.readInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 64: {
                        this.priority = input.readInt32();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 72: {
                        this.visible = input.readBool();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 80: {
                        this.locked = input.readBool();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    // Field 11 keeps only 0 and 1. Any other value leaves align and its presence
                    // bit unchanged.
                    case 88: {
                        int value = input.readInt32();
                        switch(value) {
                            case 0: case 1:
                                this.align = value;
                                bitField0_ |= 0x00000200;
                                break;
                            default: break;
                        }
                        break;
                    }
                    case 96: {
                        this.pinned = input.readBool();
                        bitField0_ |= 0x00000400;
                        break;
                    }
                    // Tag 104 is field 13 as a varint ((13 << 3) | 0). Each of the arrLen elements
                    // read below comes with its own tag, and dropped values leave l below arrLen.
                    case 104: {
                        // unpacked repeated values; only 0, 1 and 2 are kept
                        int arrLen = WireFormat.getRepeatedFieldArrayLength(input, 104);
                        int[] tmp = new int[arrLen];
                        int l = 0;
                        for(int i = 0; i < arrLen; i++) {
                            // The outer readTag already consumed the first element's tag. Each
                            // later element's 104 tag is consumed here, before its value.
                            if(i!=0) {input.readTag();}
                            int value = input.readInt32();
                            switch(value) {
                                case 0: case 1: case 2:
                                    tmp[l++]=value;
                                    break;
                                default: break;
                            }
                        }
                        // If every value was dropped, codes is left untouched.
                        if(l!=0) {
                            int i;
                            if(this.codes==null) {
                                i = 0;
                            } else {
                                i = this.codes.length;
                            }
                            // With no existing codes and nothing dropped, tmp is exactly full and
                            // becomes codes without a copy. Otherwise existing codes come first
                            // and only the first l entries of tmp are appended.
                            if (i==0 && l==arrLen) {
                                this.codes = tmp;
                            } else {
                                int[] dst = new int[i + l];
                                if (i != 0) {
                                    // noinspection ConstantConditions
                                    System.arraycopy(this.codes, 0, dst, 0, i);
                                }
                                System.arraycopy(tmp, 0, dst, i, l);
                                this.codes = dst;
                            }
                        }
                        break;
                    }
                    // Tag 106 is field 13 with wire type 2 ((13 << 3) | 2), the packed form of the
                    // same field that tag 104 carries one value at a time. Both forms must be
                    // accepted, and both append to codes.
                    case 106: {
                        // packed repeated values: count the valid ones first, then rewind and read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        // delta first holds the payload start, used for the rewind. After the
                        // rewind it is reused as the count of existing codes and then as the write
                        // index into dst.
                        int delta = input.getPosition();
                        int i = 0;
                        while(input.getBytesUntilLimit()>0) {
                            switch(input.readInt32()) {
                                case 0: case 1: case 2:
                                    i++;
                                    break;
                                default: break;
                            }
                        }
                        // When no value is kept, the first pass has already read up to the limit,
                        // so no rewind is needed and codes is left as it was.
                        if(i!=0) {
                            input.rewindToPosition(delta);
                            if(this.codes==null) {
                                delta = 0;
                            } else {
                                delta = this.codes.length;
                            }
                            int[] dst = new int[i + delta];
                            if (delta != 0) {
                                // noinspection ConstantConditions
                                System.arraycopy(this.codes, 0, dst, 0, delta);
                            }
                            // The second pass reads the same bytes as the first, so it yields
                            // exactly i kept values and fills dst to its end. New values go after
                            // the existing codes.
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                switch(value) {
                                    // Values outside 0 to 2 were not counted in the first pass and
                                    // are skipped here too, keeping dst within its size.
                                    case 0: case 1: case 2: dst[delta++]=value;
                                    default: break;
                                }
                            }
                            this.codes = dst;
                        }
                        input.popLimit(limit);
                        break;
                    }
                    case 114: {
                        this.name = input.readString();
                        bitField0_ |= 0x00000800;
                        break;
                    }
                    case 122: {
                        this.note = input.readString();
                        bitField0_ |= 0x00001000;
                        break;
                    }
                    default: {
                        // Same handling as Item2: a false result from parseUnknownField stops the
                        // merge and keeps what was read.
                        if(!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

}
