/*
 * Defines the nano protocol-buffer message classes used by the larger program, each a MessageNano
 * with its own sizing, writing, clearing and merging code. For every class, computeSerializedSize
 * adds up the same fields, in the same field-number order and under the same conditions, that
 * writeTo emits. writeMessage relies on that size as the length prefix when one message is nested
 * in another. Every constructor calls clear(), which sets defaults and marks cachedSize as -1.
 * mergeFrom then reads tags until input ends or an end-group tag appears: repeated fields grow by
 * appending, nested messages merge into the instance already there, and some int fields drop
 * values outside a fixed set. Optional fields record their presence in a private presenceBits
 * word, which decides whether they are written at all.
 */
package app.proto.messages2;

import app.proto.messages2.Messages2.Session2;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

/**
 * Holds every message class and constant set; types nested in an interface are implicitly public
 * and static, so each class here can be created without an enclosing instance.
 */
public interface Records {
    /**
     * A repeated Record field (field 1) plus a source string (field 2); source is sized and
     * written even when it is the empty string, so readers cannot tell empty from absent.
     */
    public static final class Batch extends MessageNano {
        /**
         * Zero-length array shared by every caller of emptyArray; it stays null until first
         * requested and is assigned at most once.
         */
        private static volatile Batch[] cache;
        /**
         * Set to a non-null array by clear; mergeFrom swaps in a longer copy instead of filling it
         * in place, and null slots are skipped when sizing and writing.
         */
        public Record[] records;
        public String source;

        /**
         * clear() runs here so a fresh instance already holds defaults and an uncomputed size of
         * -1 before anything merges into it.
         */
        public Batch() {
            clear();
        }

        /**
         * Creates the shared empty array lazily with double-checked locking. The field is volatile
         * so other threads see the array once it is assigned. The second null check inside the
         * lock stops two racing threads from each assigning one. Every message class in this file
         * locks on the same InternalNano.LAZY_INIT_LOCK.
         */
        public static Batch[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new Batch[0];
                }
            }
            return cache;
        }

        /**
         * Merges from the stream's current position into a new Batch and stops at the end of input
         * or at an end-group tag; for a nested message the stream's pushed limit makes readTag
         * return 0 at the message end.
         */
        public static Batch parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Batch().mergeFrom(in);
        }

        /**
         * MessageNano.mergeFrom wraps the array in a coded input stream, merges into the new Batch
         * and checks that parsing ended at tag 0; malformed bytes surface as
         * InvalidProtocolBufferNanoException.
         */
        public static Batch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Batch(), data);
        }

        /**
         * Sizes the message without writing it; getSerializedSize caches this in cachedSize and
         * writeMessage uses it as the length prefix, so this sum must stay in step with writeTo.
         * Example: an empty Batch skips records and costs 2 bytes for source, one tag byte and one
         * zero length byte.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Record[] records2 = this.records;
            if (records2 != null && records2.length > 0) {
                int i = 0;
                while (true) {
                    // The loop re-reads this.records on each pass; records2 only serves the null
                    // and empty check above.
                    Record[] recordArr = this.records;
                    if (i >= recordArr.length) {
                        break;
                    }
                    Record element = recordArr[i];
                    if (element != null) {
                        // Each element costs one tag byte, a varint holding its length, and its
                        // own serialized size.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
            // source is always counted, so even the empty string adds 2 bytes.
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.source);
        }

        /**
         * Emits fields in ascending field number, elements before source, then lets the base class
         * append its own output last.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Record[] records2 = this.records;
            if (records2 != null && records2.length > 0) {
                int i = 0;
                while (true) {
                    Record[] recordArr = this.records;
                    if (i >= recordArr.length) {
                        break;
                    }
                    Record element = recordArr[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            // Written unconditionally, matching the unconditional size term in
            // computeSerializedSize.
            output.writeString(2, this.source);
            super.writeTo(output);
        }

        /**
         * Gives records the shared empty array rather than null and resets cachedSize to -1 so the
         * next getSerializedSize recomputes instead of reusing a stale value.
         */
        public Batch clear() {
            this.records = Record.emptyArray();
            this.source = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Merges rather than replaces: a later source overwrites an earlier one and records only
         * grow. The loop returns on tag 0 or when parseUnknownField meets an end-group tag; any
         * other unrecognised field is skipped.
         */
        @Override
        public Batch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited Record.
                if (tag == 10) {
                    // Counts how many consecutive tag-10 fields start here, including the one
                    // already read, then rewinds, so one array allocation covers the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    Record[] records2 = this.records;
                    int i = 0;
                    if (records2 == null) {
                        i = 0;
                    } else {
                        i = records2.length;
                    }
                    // Example: 2 records already held and 3 consecutive tags give newSize 5; slots
                    // 0 and 1 are copied and slots 2 to 4 are parsed.
                    int newSize = arrayLength + i;
                    Record[] recordArr = new Record[newSize];
                    if (i != 0) {
                        System.arraycopy(this.records, 0, recordArr, 0, i);
                    }
                    // Every element but the last is followed by readTag to consume the next tag-10
                    // header; the last is not, so the outer readTag sees whatever follows. In the
                    // example slots 2 and 3 go through this loop and slot 4 is read below.
                    while (i < newSize - 1) {
                        recordArr[i] = new Record();
                        input.readMessage(recordArr[i]);
                        input.readTag();
                        i++;
                    }
                    recordArr[i] = new Record();
                    input.readMessage(recordArr[i]);
                    this.records = recordArr;
                } else if (tag == 18) {
                    this.source = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Mixes four always-written fields (key, value, flag, stamp) with seven optional ones kept
     * private behind has, get, set and clear methods. Bit map in presenceBits: weight 1, ratio 2,
     * index 4, rating 8, seq 16, tag 32, group 64.
     */
    public static final class Record extends MessageNano {
        private static volatile Record[] cache;
        /**
         * A set bit means the field is written and reported present whatever its value, so
         * setWeight(0.0) still emits field 5; a clear bit means it is skipped.
         */
        private int presenceBits;
        public String key;
        public String value;
        private int index;
        private double weight;
        private double ratio;
        /**
         * Always written, so false costs 2 bytes on the wire like true.
         */
        public boolean flag;
        /**
         * Sized and written as an unsigned 64-bit varint, so any negative value takes ten bytes.
         */
        public long stamp;
        private int rating;
        private long seq;
        private String tag;
        private String group;

        public Record() {
            clear();
        }

        /**
         * Same double-checked lazy creation as Batch.emptyArray; clear() in Batch calls it, so it
         * runs whenever a Batch is built.
         */
        public static Record[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new Record[0];
                }
            }
            return cache;
        }

        public static Record parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Record().mergeFrom(in);
        }

        public static Record parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), data);
        }

        //hazzers

        public boolean hasTag() {
            // Bit 32 is set by setTag and by reading field 10, and dropped by clearTag and clear.
            return (this.presenceBits & 32) != 0;
        }

        public boolean hasSeq() {
            // Bit 16 is set by setSeq and by reading tag 72.
            return (this.presenceBits & 16) != 0;
        }

        public boolean hasIndex() {
            // Bit 4 is set by setIndex and by reading tag 56.
            return (this.presenceBits & 4) != 0;
        }

        public boolean hasGroup() {
            // Bit 64 is set by setGroup and by reading tag 90.
            return (this.presenceBits & 64) != 0;
        }

        public boolean hasRatio() {
            // Bit 2 is set by setRatio and by reading tag 49.
            return (this.presenceBits & 2) != 0;
        }

        public boolean hasWeight() {
            // Bit 1 is set by setWeight and by reading tag 41.
            return (this.presenceBits & 1) != 0;
        }



        public int getRating() {
            return rating;
        }

        /**
         * Marks rating present so it is written as sint32 field 8; zigzag encoding keeps small
         * negatives short, e.g. -1 maps to 1 and fits in one byte.
         */
        public Record setRating(int rating) {
            this.rating =  rating;
            this.presenceBits |= 8;
            return this;
        }

        public long getSeq() {
            return seq;
        }

        /**
         * Marks seq present; it is written as plain int64, so negative values take ten bytes.
         */
        public Record setSeq(long seq) {
            this.seq =  seq;
            this.presenceBits |= 16;
            return this;
        }


        public boolean hasRating() {
            // Bit 8 is set by setRating and by reading tag 64, and dropped by clearRating and
            // clear.
            return (presenceBits & 8) != 0;
        }


        /**
         * A null tag is refused here, before the presence bit is set, so writeTo never reaches a
         * null tag through this setter.
         */
        public Record setTag(String tag) {
            if (tag == null) {
                throw new NullPointerException();
            }
            this.tag = tag;
            this.presenceBits |= 32;
            return this;
        }

        /**
         * index is written as sint32 field 7 once bit 4 is set, with the same zigzag sizing as
         * rating.
         */
        public Record setIndex(int index) {
            this.index = index;
            this.presenceBits |= 4;
            return this;
        }

        /**
         * Same null guard as setTag; on success group is written as string field 11.
         */
        public Record setGroup(String group) {
            if (group == null) {
                throw new NullPointerException();
            }
            this.group = group;
            this.presenceBits |= 64;
            return this;
        }


        public String getTag() {
            return tag;
        }

        public int getIndex() {
            return index;
        }

        public String getGroup() {
            return group;
        }


        /**
         * A double is always 8 bytes on the wire, so a set ratio adds 9 bytes including its tag.
         */
        public Record setRatio(double ratio) {
            this.ratio = ratio;
            this.presenceBits |= 2;
            return this;
        }


        public double getRatio() {
            return ratio;
        }


        public double getWeight() {
            return weight;
        }


        /**
         * Sets bit 1, the lowest bit, which computeSerializedSize and writeTo test for field 5.
         */
        public Record setWeight(double weight) {

            this.weight = weight;
            this.presenceBits |= 1;
            return this;
        }


        /**
         * Counts the four fixed fields, then each optional field only when its bit is set.
         * Example: all defaults give 2 + 2 + 2 + 2 = 8 bytes, two empty strings, a false bool and
         * a zero stamp each needing one tag byte and one value byte; setting weight adds 9.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.key) + CodedOutputByteBufferNano.computeStringSize(2, this.value) + CodedOutputByteBufferNano.computeBoolSize(3, this.flag) + CodedOutputByteBufferNano.computeUInt64Size(4, this.stamp);
            if ((1 & this.presenceBits) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(5, this.weight);
            }
            if ((this.presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, this.ratio);
            }
            if ((this.presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(7, this.index);
            }
            if ((this.presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(8, rating);
            }
            if ((this.presenceBits & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, this.seq);
            }
            if ((this.presenceBits & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.tag);
            }
            if ((this.presenceBits & 64) != 0) {
                // Returning here is the same as adding and falling through, since group is the
                // last field checked.
                return size + CodedOutputByteBufferNano.computeStringSize(11, this.group);
            }
            return size;
        }

        /**
         * Writes fields in the same order and under the same bit tests as computeSerializedSize,
         * so the length prefix written for a nested Record matches these bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.key);
            output.writeString(2, this.value);
            output.writeBool(3, this.flag);
            output.writeUInt64(4, this.stamp);
            if ((1 & this.presenceBits) != 0) {
                output.writeDouble(5, this.weight);
            }
            if ((this.presenceBits & 2) != 0) {
                output.writeDouble(6, this.ratio);
            }
            if ((this.presenceBits & 4) != 0) {
                output.writeSInt32(7, this.index);
            }
            if ((this.presenceBits & 8) != 0) {
                output.writeSInt32(8, rating);
            }
            if ((this.presenceBits & 16) != 0) {
                output.writeInt64(9, this.seq);
            }
            if ((this.presenceBits & 32) != 0) {
                output.writeString(10, this.tag);
            }
            if ((this.presenceBits & 64) != 0) {
                output.writeString(11, this.group);
            }
            super.writeTo(output);
        }

        /**
         * Zeroes presenceBits first so every optional field reads as absent, and resets each value
         * too so getters return defaults rather than leftovers.
         */
        public Record clear() {
            this.presenceBits = 0;
            this.key = "";
            this.value = "";
            this.flag = false;
            this.stamp = 0;
            this.weight = 0.0d;
            this.ratio = 0.0d;
            this.index = 0;
            this.rating = 0;
            this.seq = 0;
            this.tag = "";
            this.group = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * -9 is ~8 in two's complement, so the AND clears only the rating bit; the other clear
         * methods use -17, -33, -5, -65, -2 and -3 in the same way for bits 16, 32, 4, 64, 1 and
         * 2.
         */
        public Record clearRating() {
            this.rating = 0;
            this.presenceBits &= -9;
            return  this;
        }
        public Record clearSeq() {
            this.seq = 0;
            this.presenceBits &= -17;
            return  this;
        }
        public Record clearTag() {
            // Restores the same empty string that clear() sets, so getTag returns "" afterwards
            // rather than null.
            this.tag = "";
            this.presenceBits &= -33;
            return  this;
        }
        public Record clearIndex() {
            this.index = 0;
            this.presenceBits &= -5;
            return this;
        }

        public Record clearGroup() {
            this.group = "";
            this.presenceBits &= -65;
            return this;
        }


        public Record clearWeight() {
            this.weight = 0.0d;
            this.presenceBits &= -2;
            return this;
        }

        public Record clearRatio() {
            this.ratio = 0.0d;
            this.presenceBits &= -3;
            return this;
        }

        /**
         * Case labels are field number shifted left three bits plus wire type: 10 and 18 are
         * strings 1 and 2, 24 and 32 varints 3 and 4, 41 and 49 fixed64 doubles 5 and 6 (5 << 3 |
         * 1 = 41), 56 and 64 zigzag varints 7 and 8, 72 varint 9, 82 and 90 strings 10 and 11.
         * Reading an optional field also sets its bit.
         */
        @Override
        public Record mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.key = input.readString();
                        break;
                    case 18:
                        this.value = input.readString();
                        break;
                    case 24:
                        this.flag = input.readBool();
                        break;
                    case 32:
                        this.stamp = input.readUInt64();
                        break;
                    case 41:
                        this.weight = input.readDouble();
                        this.presenceBits |= 1;
                        break;
                    case 49:
                        this.ratio = input.readDouble();
                        this.presenceBits |= 2;
                        break;
                    case 56:
                        this.index = input.readSInt32();
                        this.presenceBits |= 4;
                        break;
                    case 64:
                        this.rating = input.readSInt32();
                        this.presenceBits |= 8;
                        break;
                    case 72:
                        this.seq = input.readInt64();
                        this.presenceBits |= 16;
                        break;
                    case 82:
                        this.tag = input.readString();
                        this.presenceBits |= 32;
                        break;
                    case 90:
                        this.group = input.readString();
                        this.presenceBits |= 64;
                        break;
                    default:
                        // parseUnknownField skips the field and returns false only on an end-group
                        // tag, which ends this message; a known field number arriving with a
                        // different wire type also lands here and is skipped.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Holds an optional nested Session2 in field 1 (null when absent), level (field 2, default 1,
     * filtered on read), name (3) and id (4); the last three are always written.
     */
    public static final class Header extends MessageNano {
        private static volatile Header[] cache;
        /**
         * Null means absent: it is then neither sized nor written. mergeFrom creates it on first
         * sight and merges later occurrences into the same instance.
         */
        public Session2 info;
        public int level;
        public String name;
        public long id;

        public Header() {
            clear();
        }

        public static Header[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new Header[0];
                }
            }
            return cache;
        }

        public static Header parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Header().mergeFrom(in);
        }

        public static Header parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Header(), data);
        }

        /**
         * Example: a cleared Header has info null, level 1, name "" and id 0, costing 0 + 2 + 2 +
         * 2 = 6 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Session2 session2 = this.info;
            if (session2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, session2);
            }
            // computeInt32Size sign-extends negative ints, so a negative level would take ten
            // bytes plus the tag.
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.level) + CodedOutputByteBufferNano.computeStringSize(3, this.name) + CodedOutputByteBufferNano.computeInt64Size(4, this.id);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Session2 session2 = this.info;
            if (session2 != null) {
                // writeMessage writes the tag, the nested message's serialized size as a varint,
                // then its bytes.
                output.writeMessage(1, session2);
            }
            output.writeInt32(2, this.level);
            output.writeString(3, this.name);
            output.writeInt64(4, this.id);
            super.writeTo(output);
        }

        public Header clear() {
            this.info = null;
            this.level = 1;
            this.name = "";
            this.id = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 merges into info, tag 16 (field 2 varint) falls to the final else, 26 reads name
         * and 32 reads id; anything else is skipped until an end-group tag.
         */
        @Override
        public Header mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.info == null) {
                        this.info = new Session2();
                    }
                    // readMessage limits reading to the nested message's length and merges into
                    // the existing instance, so two occurrences of field 1 combine rather than
                    // replace.
                    input.readMessage(this.info);
                } else if (tag != 16) {
                    if (tag == 26) {
                        this.name = input.readString();
                    } else if (tag == 32) {
                        this.id = input.readInt64();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // The value is always consumed, but only 1 through 13 are stored; 0 or 14 is
                    // dropped and level keeps its previous value, which is 1 after clear.
                    int value = input.readInt32();
                    switch (value) {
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
                            this.level = value;
                            break;
                    }
                }
            }
        }
    }

    /**
     * Integer constants whose values 1 to 3 lie inside the range Header.mergeFrom stores for level
     * and Options.mergeFrom stores for kind.
     */
    public interface LevelValues {
        public static final int levelOne = 1;
        public static final int levelTwo = 2;
        public static final int levelThree = 3;
    }

    /**
     * 0 and 1 are exactly the values Request2.mergeFrom stores for priority.
     */
    public interface FlagValues {
        public static final int flagOff = 0;
        public static final int flagOn = 1;
    }

    /**
     * Nested payload (field 1), kind (field 2, always written, default 1, filtered on read) and
     * three optional fields tracked in presenceBits: timestamp bit 1, count bit 2, enabled bit 4.
     */
    public static final class Options extends MessageNano {
        private static volatile Options[] cache;
        /**
         * Bits 1, 2 and 4 only; clear zeroes it so none of the optional fields is written.
         */
        private int presenceBits;
        private int count;
        public Session2 payload;
        public int kind;
        private boolean enabled;
        private long timestamp;

        public Options() {
            clear();
        }

        public static Options[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new Options[0];
                }
            }
            return cache;
        }

        public static Options parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Options().mergeFrom(in);
        }

        public static Options parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Options(), data);
        }

        /**
         * Bit 2 is set by setCount and by reading tag 32, and dropped by clearCount and clear.
         */
        public boolean hasCount() {
            return (this.presenceBits & 2) != 0;
        }

        public int getCount() {
            return this.count;
        }


        public Options setCount(int count) {
            this.count = count;
            this.presenceBits |= 2;
            return this;
        }

        public Options clearCount() {
            this.count = 0;
            this.presenceBits &= -3;
            return this;
        }

        /**
         * Bit 4 is set by setEnabled and by reading tag 40.
         */
        public boolean hasEnabled() {
            return (this.presenceBits & 4) != 0;
        }

        public boolean isEnabled() {
            return this.enabled;
        }


        /**
         * Marks enabled present even when the value is false, so a false written this way still
         * goes on the wire as field 5.
         */
        public Options setEnabled(boolean value) {
            this.enabled = value;
            this.presenceBits |= 4;
            return this;
        }


        /**
         * Bit 1 is set by setTimestamp and by reading tag 24.
         */
        public boolean hasTimestamp() {
            return (this.presenceBits & 1) != 0;
        }

        public Options clearTimestamp() {
            this.timestamp = 0;
            this.presenceBits &= -2;
            return this;
        }

        public Options clearEnabled() {
            this.enabled = false;
            this.presenceBits &= -5;
            return this;
        }


        public long getTimestamp() {
            return this.timestamp;
        }


        public Options setTimestamp(long timestamp) {

            this.timestamp = timestamp;
            this.presenceBits |= 1;
            return this;
        }

        /**
         * Example: after clear and setCount(5), payload is null (0 bytes), kind 1 costs 2 and
         * count costs 2, for 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Session2 session2 = this.payload;
            if (session2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, session2);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
            }

            if ((this.presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.count);
            }

            if ((this.presenceBits & 4) != 0) {
                // Returning here matches adding and falling through, since enabled is the last
                // field checked.
                return size + CodedOutputByteBufferNano.computeBoolSize(5, this.enabled);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Session2 session2 = this.payload;
            if (session2 != null) {
                output.writeMessage(1, session2);
            }
            // kind is written whatever its value, including values mergeFrom would not store.
            output.writeInt32(2, this.kind);
            if ((this.presenceBits & 1) != 0) {
                output.writeInt64(3, this.timestamp);
            }

            if ((this.presenceBits & 2) != 0) {
                output.writeInt32(4, this.count);
            }

            if ((this.presenceBits & 4) != 0) {
                output.writeBool(5, this.enabled);
            }

            super.writeTo(output);
        }

        public Options clear() {
            this.presenceBits = 0;
            this.payload = null;
            this.kind = 1;
            this.timestamp = 0;
            this.count = 0;
            this.enabled = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 merges payload, 16 reads kind, 24 reads timestamp; the negated checks send 32
         * (count) to the final else and 40 (enabled) to the inner else. Each optional read also
         * sets its bit.
         */
        @Override
        public Options mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();

                if (tag == 0) {
                    return this;
                }

                if (tag == 10) {
                    if (this.payload == null) {
                        this.payload = new Session2();
                    }

                    input.readMessage(this.payload);
                } else if (tag == 16) {
                    // The value is always consumed; only 1 through 13 replace kind, others leave
                    // it unchanged.
                    int value = input.readInt32();

                    switch (value) {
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
                            this.kind = value;
                            break;
                    }
                } else if (tag == 24) {
                    this.timestamp = input.readInt64();
                    this.presenceBits |= 1;
                } else if (tag != 32) {
                    if (tag != 40) {
                        if (! WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.enabled = input.readBool();
                        this.presenceBits |= 4;
                    }
                } else {
                    this.count = input.readInt32();
                    this.presenceBits |= 2;
                }
            }
        }
    }

    /**
     * Single int64 field millis, always written, so even 0 costs 2 bytes.
     */
    public static final class Timestamp extends MessageNano {
        private static volatile Timestamp[] cache;
        public long millis;

        public Timestamp() {
            clear();
        }

        public static Timestamp[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new Timestamp[0];
                }
            }
            return cache;
        }

        public static Timestamp parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Timestamp().mergeFrom(in);
        }

        public static Timestamp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Timestamp(), data);
        }

        @Override
        public int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.millis);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.millis);

            super.writeTo(output);
        }

        public Timestamp clear() {
            this.millis = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Timestamp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();

                if (tag == 0) {
                    return this;
                }

                // Tag 8 is field 1 as a varint; every other tag is skipped until an end-group tag.
                if (tag != 8) {
                    if (! WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.millis = input.readInt64();
                }
            }
        }
    }

    /**
     * Nested common (field 1), scope (2, default 1, filtered on read), enabled (3, default true)
     * and optional level (4, bit 1). Both clear and clearLevel reset level to 1, not 0.
     */
    public static final class Setting extends MessageNano {
        private static volatile Setting[] cache;
        private int presenceBits;
        public Session2 common;
        public int scope;
        /**
         * Defaults to true and is always written, so a false value is sent explicitly.
         */
        public boolean enabled;
        private int level;

        public Setting() {
            clear();
        }

        public static Setting[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new Setting[0];
                }
            }
            return cache;
        }

        public static Setting parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Setting().mergeFrom(in);
        }

        public static Setting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Setting(), data);
        }

        public Setting setLevel(int level) {
            this.level = level;
            this.presenceBits |= 1;
            return this;
        }

        public boolean hasLevel() {
            return (this.presenceBits & 1) != 0;
        }

        public int getLevel() {
            return this.level;
        }


        /**
         * Restores level to 1, the same value clear() uses, and drops bit 1 so level is no longer
         * written.
         */
        public Setting clearLevel() {
            this.level = 1;
            this.presenceBits &= -2;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Session2 session2 = this.common;
            if (session2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, session2);
            }

            // Example: a cleared Setting costs 2 bytes for scope 1 and 2 for enabled true;
            // setLevel(3) adds 2 more.
            size = size + CodedOutputByteBufferNano.computeInt32Size(2, this.scope) + CodedOutputByteBufferNano.computeBoolSize(3, this.enabled);

            return (this.presenceBits & 1) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(4, this.level) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Session2 session2 = this.common;
            if (session2 != null) {
                output.writeMessage(1, session2);
            }

            output.writeInt32(2, this.scope);
            output.writeBool(3, this.enabled);

            if ((this.presenceBits & 1) != 0) {
                output.writeInt32(4, this.level);
            }

            super.writeTo(output);
        }

        public Setting clear() {
            this.presenceBits = 0;
            this.common = null;
            this.scope = 1;
            this.enabled = true;
            this.level = 1;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Setting mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();

                if (tag == 0) {
                    return this;
                }

                if (tag == 10) {
                    if (this.common == null) {
                        this.common = new Session2();
                    }

                    input.readMessage(this.common);
                } else if (tag == 16) {
                    // Only 1 to 7, 15, 16, 18 and 19 are stored; other values are read and
                    // dropped, leaving scope as it was.
                    int value = input.readInt32();

                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 15:
                        case 16:
                        case 18:
                        case 19:
                            this.scope = value;
                            break;
                    }
                } else if (tag == 24) {
                    // enabled has no presence bit, so the last occurrence simply overwrites it.
                    this.enabled = input.readBool();
                } else if (tag != 32) {
                    if (! WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.level = input.readInt32();
                    this.presenceBits |= 1;
                }
            }
        }
    }

    /**
     * Nested context (field 1), method, path and host strings (2 to 4, always written), optional
     * priority (5, bit 1), repeated Blob headers (6) and optional body (7, bit 2).
     */
    public static final class Request2 extends MessageNano {
        private static volatile Request2[] cache;
        private int presenceBits;
        public Session2 context;
        public String method;
        public String path;
        public String host;
        private int priority;
        /**
         * Set to the shared empty Blob array by clear; mergeFrom replaces it with a longer copy,
         * and null slots are skipped on output.
         */
        public Blob[] headers;
        private String body;

        public Request2() {
            clear();
        }

        public static Request2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) cache = new Request2[0];
                }
            }
            return cache;
        }

        public static  Request2 parseFrom(CodedInputByteBufferNano in) throws IOException {
            return new Request2().mergeFrom(in);
        }

        public static Request2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request2(), data);
        }

        public boolean hasPriority() {
            return (this.presenceBits & 1) != 0;
        }

        public int getPriority() {
            return this.priority;
        }


        /**
         * Marks priority present whatever the value, so this setter can store values mergeFrom
         * would refuse.
         */
        public Request2 setPriority(int priority) {
            this.priority = priority;
            this.presenceBits |= 1;
            return this;
        }

        public Request2 clearPriority() {
            this.priority = 0;
            this.presenceBits &= -2;
            return this;
        }

        public boolean hasBody() {
            return (this.presenceBits & 2) != 0;
        }

        public String getBody() {
            return this.body;
        }


        /**
         * A null body is refused before the bit is set, so writeString never sees null through
         * this path.
         */
        public Request2 setBody(String body) {
            if (body == null) {
                throw new NullPointerException();
            }

            this.body = body;
            this.presenceBits |= 2;
            return this;
        }

        /**
         * Resets body to the empty string and drops bit 2, so field 7 is no longer written.
         */
        public Request2 clearBody() {
            this.body = "";
            this.presenceBits &= -3;
            return this;
        }

        /**
         * Adds context when non-null, the three strings always, priority when bit 1 is set, each
         * non-null header, then body when bit 2 is set, matching writeTo step for step.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Session2 session2 = this.context;
            if (session2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, session2);
            }

            size = size + CodedOutputByteBufferNano.computeStringSize(2, this.method) + CodedOutputByteBufferNano.computeStringSize(3, this.path) + CodedOutputByteBufferNano.computeStringSize(4, this.host);
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.priority);
            }

            // Example: two headers with one null slot add the size of only the non-null Blob, one
            // tag byte plus length varint plus its bytes.
            Blob[] blobs = this.headers;
            if (blobs != null && blobs.length > 0) {
                int i = 0;

                while (true) {
                    Blob[] blobs2 = this.headers;
                    if (i >= blobs2.length) {
                        break;
                    }

                    Blob element = blobs2[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }

                    i++;
                }
            }

            // Field 7 only counts when bit 2 is set, so a body set directly to "" without setBody
            // costs nothing.
            return (this.presenceBits & 2) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(7, this.body) : size;
        }

        /**
         * Writes fields 1 to 7 in order; headers come after priority and before body because they
         * are field 6.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Session2 session2 = this.context;
            if (session2 != null) {
                output.writeMessage(1, session2);
            }

            output.writeString(2, this.method);
            output.writeString(3, this.path);
            output.writeString(4, this.host);
            if ((this.presenceBits & 1) != 0) {
                output.writeInt32(5, this.priority);
            }

            Blob[] blobs = this.headers;
            if (blobs != null && blobs.length > 0) {
                int i = 0;

                while (true) {
                    Blob[] blobs2 = this.headers;
                    if (i >= blobs2.length) {
                        break;
                    }

                    Blob element = blobs2[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }

                    i++;
                }
            }

            if ((this.presenceBits & 2) != 0) {
                output.writeString(7, this.body);
            }

            super.writeTo(output);
        }

        public Request2 clear() {
            this.presenceBits = 0;
            this.context = null;
            this.method = "";
            this.path = "";
            this.host = "";
            this.priority = 0;
            this.headers = Blob.emptyArray();
            this.body = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Merges field by field: strings are overwritten, context merges into its existing
         * instance, headers grow, and priority and body set their bits when accepted.
         */
        @Override
        public Request2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();

                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (this.context == null) {
                            this.context = new Session2();
                        }

                        input.readMessage(this.context);
                        break;
                    case 18:
                        this.method = input.readString();
                        break;
                    case 26:
                        this.path = input.readString();
                        break;
                    case 34:
                        this.host = input.readString();
                        break;
                    case 40:
                        int value = input.readInt32();

                        // only the values 0 and 1 are accepted
                        if (value == 0 || value == 1) {
                            // The bit is set only after the value passes, so a rejected priority
                            // leaves hasPriority exactly as it was.
                            this.priority = value;
                            this.presenceBits |= 1;
                        }
                        break;
                    case 50:
                        // Tag 50 is field 6 length-delimited; the run of consecutive tag-50 fields
                        // is read into one new array as in Batch.mergeFrom.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        Blob[] blobs = this.headers;

                        int i = 0;

                        if (blobs == null) {
                            i = 0;
                        } else {
                            i = blobs.length;
                        }

                        int newSize = arrayLength + i;
                        Blob[] blobs2 = new Blob[newSize];

                        if (i != 0) {
                            System.arraycopy(this.headers, 0, blobs2, 0, i);
                        }

                        // All but the last header consume the following repeated tag; the last
                        // leaves the next tag for the outer switch.
                        while (i < newSize - 1) {
                            blobs2[i] = new Blob();
                            input.readMessage(blobs2[i]);
                            input.readTag();
                            ++i;
                        }

                        blobs2[i] = new Blob();
                        input.readMessage(blobs2[i]);
                        this.headers = blobs2;
                        break;
                    case 58:
                        // Reading body from input marks it present even when the decoded string is
                        // empty.
                        this.body = input.readString();
                        this.presenceBits |= 2;
                        break;
                    default:
                        if (! WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Has no fields; it keeps the inherited size and write methods and its mergeFrom discards any
     * content it reads.
     */
    public static final class Pong extends MessageNano {
        private static volatile Pong[] cache;

        public Pong() {
            clear();
        }

        public static Pong[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Pong[0];
                    }
                }
            }
            return cache;
        }

        public static Pong parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Pong().mergeFrom(codedInput);
        }

        public static Pong parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Pong(), data);
        }

        public Pong clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Reads tags until 0 or an end-group tag, skipping every field, so anything sent inside
         * this message is dropped.
         */
        @Override
        public Pong mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int length;
            do {
                length = input.readTag();
            } while (length != 0 && WireFormatNano.parseUnknownField(input, length));

            return this;
        }
    }

    /**
     * Fieldless like Pong; only its type distinguishes it.
     */
    public static final class Ack extends MessageNano {
        private static volatile Ack[] cache;

        public Ack() {
            clear();
        }

        public static Ack[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Ack[0];
                    }
                }
            }
            return cache;
        }

        public static Ack parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Ack().mergeFrom(codedInput);
        }

        public static Ack parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ack(), data);
        }

        public Ack clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Same skip-all loop as Pong.mergeFrom.
         */
        @Override
        public Ack mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int length;
            do {
                length = input.readTag();
            } while (length != 0 && WireFormatNano.parseUnknownField(input, length));

            return this;
        }
    }

    /**
     * Fieldless like Pong; parsing consumes and discards its content.
     */
    public static final class Close extends MessageNano {
        private static volatile Close[] cache;

        public Close() {
            clear();
        }

        public static Close[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Close[0];
                    }
                }
            }
            return cache;
        }

        public static Close parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Close().mergeFrom(codedInput);
        }

        public static Close parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Close(), data);
        }

        public Close clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Close mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int length;
            do {
                length = input.readTag();
            } while (length != 0 && WireFormatNano.parseUnknownField(input, length));

            return this;
        }
    }

    /**
     * Fieldless like Pong; its own field list is empty so every incoming field is unknown.
     */
    public static final class Heartbeat extends MessageNano {
        private static volatile Heartbeat[] cache;

        public Heartbeat() {
            clear();
        }

        public static Heartbeat[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Heartbeat[0];
                    }
                }
            }
            return cache;
        }

        public static Heartbeat parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Heartbeat().mergeFrom(codedInput);
        }

        public static Heartbeat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Heartbeat(), data);
        }

        public Heartbeat clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Heartbeat mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int length;
            do {
                length = input.readTag();
            } while (length != 0 && WireFormatNano.parseUnknownField(input, length));

            return this;
        }
    }

    /**
     * Fieldless like Pong; clear only resets cachedSize since there is nothing else to reset.
     */
    public static final class Ping extends MessageNano {
        private static volatile Ping[] cache;

        public Ping() {
            clear();
        }

        public static Ping[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Ping[0];
                    }
                }
            }
            return cache;
        }

        public static Ping parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Ping().mergeFrom(codedInput);
        }

        public static Ping parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ping(), data);
        }

        public Ping clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Ping mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int length;
            do {
                length = input.readTag();
            } while (length != 0 && WireFormatNano.parseUnknownField(input, length));

            return this;
        }
    }

    /**
     * Fieldless like Pong.
     */
    public static final class Done extends MessageNano {
        private static volatile Done[] cache;

        public Done() {
            clear();
        }

        public static Done[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Done[0];
                    }
                }
            }
            return cache;
        }

        public static Done parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Done().mergeFrom(codedInput);
        }

        public static Done parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Done(), data);
        }

        public Done clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Done mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int length;
            do {
                length = input.readTag();
            } while (length != 0 && WireFormatNano.parseUnknownField(input, length));

            return this;
        }
    }

    /**
     * Nested info (field 1), name (2) and kind (3, default 1, filtered to 1 or 2 on read); name
     * and kind are always written.
     */
    public static final class Named extends MessageNano {
        private static volatile Named[] cache;
        public Session2 info;
        public String name;
        public int kind;

        public Named() {
            clear();
        }

        public static Named[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Named[0];
                    }
                }
            }
            return cache;
        }

        public static Named parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Named().mergeFrom(codedInput);
        }

        public static Named parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Named(), data);
        }

        @Override
        public int computeSerializedSize() {
            int length = super.computeSerializedSize();
            Session2 session2 = this.info;
            if (session2 != null) {
                length += CodedOutputByteBufferNano.computeMessageSize(1, session2);
            }
            // Example: a cleared Named costs 2 bytes for name "" and 2 for kind 1, so 4 bytes with
            // info null.
            return (length + CodedOutputByteBufferNano.computeStringSize(2, this.name)) + CodedOutputByteBufferNano.computeInt32Size(3, this.kind);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            Session2 session2 = this.info;
            if (session2 != null) {
                codedOutputByteBufferNano.writeMessage(1, session2);
            }
            codedOutputByteBufferNano.writeString(2, this.name);
            codedOutputByteBufferNano.writeInt32(3, this.kind);
            super.writeTo(codedOutputByteBufferNano);
        }

        public Named clear() {
            this.info = null;
            this.name = "";
            this.kind = 1;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Named mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int length = input.readTag();
                if (length != 0) {
                    // Tag 10 merges info, 18 falls to the final else and reads name, 24 reads
                    // kind; other tags are skipped.
                    if (length == 10) {
                        if (this.info == null) {
                            this.info = new Session2();
                        }
                        input.readMessage(this.info);
                    } else if (length != 18) {
                        if (length == 24) {
                            // Only 1 and 2, the two ModeValues constants, are stored; any other
                            // value is read and dropped.
                            int values = input.readInt32();
                            switch (values) {
                                case 1:
                                case 2:
                                    this.kind = values;
                                    break;
                            }
                        } else if (!WireFormatNano.parseUnknownField(input, length)) {
                            return this;
                        }
                    } else {
                        this.name = input.readString();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * One always-written bool in field 1; both true and false cost 2 bytes.
     */
    public static final class Flag extends MessageNano {
        private static volatile Flag[] cache;
        public boolean value;

        public Flag() {
            clear();
        }

        public static Flag[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Flag[0];
                    }
                }
            }
            return cache;
        }

        public static Flag parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Flag().mergeFrom(codedInput);
        }

        public static Flag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Flag(), data);
        }

        @Override
        public int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.value);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            codedOutputByteBufferNano.writeBool(1, this.value);
            super.writeTo(codedOutputByteBufferNano);
        }

        public Flag clear() {
            this.value = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Flag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int length = input.readTag();
                if (length != 0) {
                    // Tag 8 is field 1 as a varint; anything else is skipped until an end-group
                    // tag.
                    if (length != 8) {
                        if (!WireFormatNano.parseUnknownField(input, length)) {
                            return this;
                        }
                    } else {
                        this.value = input.readBool();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Nested target (field 1, null when absent) and an int32 index (field 2, default 0, always
     * written).
     */
    public static final class Reference  extends  MessageNano {
        private static volatile Reference[] cache;
        public Session2 target;
        public int index;

        public Reference() {
            clear();
        }

        public static  Reference [] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Reference[0];

                    }
                }
            }
            return cache;
        }


        public static Reference parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Reference().mergeFrom(codedInput);
        }

        public static  Reference parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Reference(), data);
        }

        @Override
        public int computeSerializedSize() {
            int length = super.computeSerializedSize();

            Session2 session2 = this.target;

            if (session2 != null) {
                length += CodedOutputByteBufferNano.computeMessageSize(1, session2);

            }

            // Example: target null and index 0 give 2 bytes; index -1 would take 11 because
            // negative int32 values are sign-extended to ten bytes.
            return length + CodedOutputByteBufferNano.computeInt32Size(2, this.index);
        }


        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            Session2 session2 = this.target;

            if (session2 != null) {
                codedOutputByteBufferNano.writeMessage(1, session2);
            }

            codedOutputByteBufferNano.writeInt32(2, this.index);
            super.writeTo(codedOutputByteBufferNano);
        }


        public Reference clear() {
            this.target = null;
            this.index = 0;
            this.cachedSize = -1;
            return  this;
        }




        //mergeFrom
        @Override
        public Reference mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {

            // Unlike the other loops, an end-group tag breaks out and returns after the loop; the
            // caller sees the same this either way.
            while (true) {

                int length = codedInput.readTag();

                if (length != 0) {
                    if (length != 10) {
                        if (length != 16) {
                            if (!WireFormatNano.parseUnknownField(codedInput, length)) {
                                break;
                            }
                        } else {
                            // Tag 16 is field 2 as a varint; the last occurrence wins.
                            this.index = codedInput.readInt32();

                        }
                    } else {
                        // Created only on first sight of field 1; later occurrences merge into the
                        // same instance.
                        if (this.target == null) {
                            this.target = new Session2();

                        }

                        codedInput.readMessage(this.target);

                    }
                } else {
                    return this;
                }
            }
            return this;
        }


    }

    /**
     * Nested common (field 1) and repeated Detail entries (field 2); details is the shared empty
     * array after clear.
     */
    public static final class DetailList extends MessageNano {
        private static volatile DetailList[] cache;
        public Session2 common;
        public Detail[] details;

        public DetailList() {
            clear();
        }

        public static DetailList[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new DetailList[0];
                    }
                }
            }
            return cache;
        }

        public static DetailList parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new DetailList().mergeFrom(codedInput);
        }

        public static DetailList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DetailList(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Session2 session2 = this.common;
            if (session2 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, session2);
            }
            Detail[] detailArr = this.details;
            if (detailArr != null && detailArr.length > 0) {
                int i = 0;
                while (true) {
                    Detail[] detailArr2 = this.details;
                    if (i >= detailArr2.length) {
                        // Returns from inside the loop once every element is counted; the outer
                        // return covers the empty and null cases.
                        return size;
                    }
                    Detail element = detailArr2[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                    i++;
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Session2 session2 = this.common;
            if (session2 != null) {
                output.writeMessage(1, session2);
            }
            Detail[] detailArr = this.details;
            if (detailArr != null && detailArr.length > 0) {
                int i = 0;
                while (true) {
                    Detail[] detailArr2 = this.details;
                    if (i >= detailArr2.length) {
                        break;
                    }
                    Detail element = detailArr2[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public DetailList clear() {
            this.common = null;
            this.details = Detail.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public DetailList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.common == null) {
                        this.common = new Session2();
                    }
                    input.readMessage(this.common);
                } else if (tag == 18) {
                    // Tag 18 is field 2 length-delimited; the count covers the current tag and
                    // every consecutive one after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    Detail[] detailArr = this.details;
                    int i;
                    if (detailArr == null) {
                        i = 0;
                    } else {
                        i = detailArr.length;
                    }
                    // Example: no existing details and 2 consecutive tags give newSize 2; slot 0
                    // is read with a following readTag and slot 1 is read below without one.
                    int newSize = arrayLength + i;
                    Detail[] newDetails = new Detail[newSize];
                    if (i != 0) {
                        System.arraycopy(detailArr, 0, newDetails, 0, i);
                    }
                    for (; i < newSize - 1; i++) {
                        newDetails[i] = new Detail();
                        input.readMessage(newDetails[i]);
                        input.readTag();
                    }
                    newDetails[i] = new Detail();
                    input.readMessage(newDetails[i]);
                    this.details = newDetails;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Only a repeated Sample field 1; an empty list serializes to zero bytes.
     */
    public static final class SampleList extends MessageNano {
        private static volatile SampleList[] cache;
        public Sample[] samples;

        public SampleList() {
            clear();
        }

        public static SampleList[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new SampleList[0];
                    }
                }
            }
            return cache;
        }

        public static SampleList parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new SampleList().mergeFrom(codedInput);
        }

        public static SampleList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SampleList(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Sample[] sampleArr = this.samples;
            if (sampleArr != null && sampleArr.length > 0) {
                int i = 0;
                while (true) {
                    Sample[] sampleArr2 = this.samples;
                    if (i >= sampleArr2.length) {
                        return size;
                    }
                    Sample element = sampleArr2[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                    i++;
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Sample[] sampleArr = this.samples;
            if (sampleArr != null && sampleArr.length > 0) {
                int i = 0;
                while (true) {
                    Sample[] sampleArr2 = this.samples;
                    if (i >= sampleArr2.length) {
                        break;
                    }
                    Sample element = sampleArr2[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        public SampleList clear() {
            this.samples = Sample.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public SampleList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Tag 10 runs are batched into one new array exactly as in Batch.mergeFrom.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    Sample[] sampleArr = this.samples;
                    int i;
                    if (sampleArr == null) {
                        i = 0;
                    } else {
                        i = sampleArr.length;
                    }
                    int newSize = arrayLength + i;
                    Sample[] newSamples = new Sample[newSize];
                    if (i != 0) {
                        System.arraycopy(sampleArr, 0, newSamples, 0, i);
                    }
                    for (; i < newSize - 1; i++) {
                        newSamples[i] = new Sample();
                        input.readMessage(newSamples[i]);
                        input.readTag();
                    }
                    newSamples[i] = new Sample();
                    input.readMessage(newSamples[i]);
                    this.samples = newSamples;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Fourteen scalar fields written every time, repeated Range entries (field 15) and an optional
     * extra (field 16, bit 1).
     */
    public static final class Detail extends MessageNano {
        private static volatile Detail[] cache;
        private int presenceBits;
        public String title;
        public long timestamp;
        public String author;
        public String summary;
        public String url;
        public int rank;
        public int width;
        /**
         * A float is always 4 bytes on the wire, read under tag 69 (8 << 3 | 5).
         */
        public float score;
        public int red;
        public int green;
        public int blue;
        public int alpha;
        public int depth;
        public int height;
        public Range[] ranges;
        /**
         * Private and reached only through the has, get, set and clear methods for bit 1.
         */
        private int extra;

        public Detail() {
            clear();
        }

        public static Detail[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Detail[0];
                    }
                }
            }
            return cache;
        }

        public static Detail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Detail().mergeFrom(input);
        }

        public static Detail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Detail(), data);
        }

        public boolean hasExtra() {
            return (this.presenceBits & 1) != 0;
        }

        public int getExtra() {
            return this.extra;
        }


        public Detail setExtra(int value) {
            this.extra = value;
            this.presenceBits |= 1;
            return this;
        }

        public Detail clearExtra() {
            this.extra = 0;
            this.presenceBits &= -2;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Example: all defaults give 31 bytes: four empty strings at 2 each, nine zero
            // integers at 2 each, and the float at 5.
            int size = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeStringSize(1, this.title)
                    + CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp)
                    + CodedOutputByteBufferNano.computeStringSize(3, this.author)
                    + CodedOutputByteBufferNano.computeStringSize(4, this.summary)
                    + CodedOutputByteBufferNano.computeStringSize(5, this.url)
                    + CodedOutputByteBufferNano.computeInt32Size(6, this.rank)
                    + CodedOutputByteBufferNano.computeInt32Size(7, this.width)
                    + CodedOutputByteBufferNano.computeFloatSize(8, this.score)
                    + CodedOutputByteBufferNano.computeInt32Size(9, this.red)
                    + CodedOutputByteBufferNano.computeInt32Size(10, this.green)
                    + CodedOutputByteBufferNano.computeInt32Size(11, this.blue)
                    + CodedOutputByteBufferNano.computeInt32Size(12, this.alpha)
                    + CodedOutputByteBufferNano.computeInt32Size(13, this.depth)
                    + CodedOutputByteBufferNano.computeInt32Size(14, this.height);

            Range[] ranges = this.ranges;

            if (ranges != null && ranges.length > 0) {
                int i = 0;

                while(true) {
                    // Reassigns the local from the field each pass; the first read only served the
                    // null and empty check.
                    ranges = this.ranges;

                    if (i >= ranges.length) {
                        break;
                    }

                    Range element = ranges[i];

                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, element);
                    }

                    i++;
                }
            }

            // Field 16 needs a two-byte tag since 16 << 3 = 128 no longer fits one varint byte, so
            // extra 0 costs 3 bytes.
            return (this.presenceBits & 1) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(16, this.extra) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.title);
            output.writeInt64(2, this.timestamp);
            output.writeString(3, this.author);
            output.writeString(4, this.summary);
            output.writeString(5, this.url);
            output.writeInt32(6, this.rank);
            output.writeInt32(7, this.width);
            output.writeFloat(8, this.score);
            output.writeInt32(9, this.red);
            output.writeInt32(10, this.green);
            output.writeInt32(11, this.blue);
            output.writeInt32(12, this.alpha);
            output.writeInt32(13, this.depth);
            output.writeInt32(14, this.height);

            Range[] ranges = this.ranges;

            if (ranges != null && ranges.length > 0) {
                int i = 0;
                while (true) {
                    ranges = this.ranges;

                    if (i >= ranges.length) {
                        break;
                    }

                    Range element = ranges[i];

                    if (element != null) {
                        output.writeMessage(15, element);
                    }

                    i++;
                }
            }

            // Field 16 goes out only when bit 1 is set, matching the size computed above.
            if ((this.presenceBits & 1) != 0) {
                output.writeInt32(16, this.extra);
            }

            super.writeTo(output);
        }

        public Detail clear() {
            this.presenceBits = 0;
            this.title = "";
            this.timestamp = 0;
            this.author = "";
            this.summary = "";
            this.url = "";
            this.rank = 0;
            this.width = 0;
            this.score = 0.0f;
            this.red = 0;
            this.green = 0;
            this.blue = 0;
            this.alpha = 0;
            this.depth = 0;
            this.height = 0;
            // Range.emptyArray gives the shared zero-length array so loops see an empty list
            // rather than null.
            this.ranges = Range.emptyArray();
            this.extra = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Scalars are overwritten by the last occurrence, ranges grow, and extra sets bit 1. 122
         * is 15 << 3 | 2 and 128 is 16 << 3 | 0, which readTag returns as a plain int although it
         * took two bytes.
         */
        @Override
        public Detail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();

                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.title = input.readString();
                        break;
                    case 16:
                        this.timestamp = input.readInt64();
                        break;
                    case 26:
                        this.author = input.readString();
                        break;
                    case 34:
                        this.summary = input.readString();
                        break;
                    case 42:
                        this.url = input.readString();
                        break;
                    case 48:
                        this.rank = input.readInt32();
                        break;
                    case 56:
                        this.width = input.readInt32();
                        break;
                    case 69:
                        this.score = input.readFloat();
                        break;
                    case 72:
                        this.red = input.readInt32();
                        break;
                    case 80:
                        this.green = input.readInt32();
                        break;
                    case 88:
                        this.blue = input.readInt32();
                        break;
                    case 96:
                        this.alpha = input.readInt32();
                        break;
                    case 104:
                        this.depth = input.readInt32();
                        break;
                    case 112:
                        this.height = input.readInt32();
                        break;
                    case 122:
                        // Batches a run of consecutive tag-122 fields into one new array, keeping
                        // existing ranges at the front.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
                        Range[] ranges = this.ranges;

                        int i = 0;

                        if (ranges == null) {
                            i = 0;
                        } else {
                            i = ranges.length;
                        }

                        int newSize = arrayLength + i;
                        Range[] newRanges = new Range[newSize];

                        if (i != 0) {
                            System.arraycopy(this.ranges, 0, newRanges, 0, i);
                        }

                        // All but the last Range consume the repeated tag that follows; the last
                        // leaves the next tag for the switch.
                        for(; i < newSize - 1; ++i) {
                            newRanges[i] = new Range();
                            input.readMessage(newRanges[i]);
                            input.readTag();
                        }

                        newRanges[i] = new Range();
                        input.readMessage(newRanges[i]);

                        this.ranges = newRanges;
                        break;
                    case 128:
                        this.extra = input.readInt32();
                        this.presenceBits |= 1;
                        break;
                    default:
                        if (! WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * start (field 1) and end (field 2) always written, step (field 3) optional with bit 1.
     */
    public static final class Range extends MessageNano {
        private static volatile Range[] cache;
        private int presenceBits;
        public int start;
        public int end;
        private int step;

        public Range() {
            clear();
        }

        public static Range[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Range[0];
                    }
                }
            }
            return cache;
        }

        public static Range parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Range().mergeFrom(input);
        }

        public static Range parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Range(), data);
        }

        public boolean hasStep() {
            return (this.presenceBits & 1) != 0;
        }

        public int getStep() {
            return this.step;
        }


        public Range setStep(int value) {
            this.step = value;
            this.presenceBits |= 1;
            return this;
        }

        public Range clearStep() {
            this.step = 0;
            this.presenceBits &= -2;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeInt32Size(1, this.start)
                    + CodedOutputByteBufferNano.computeInt32Size(2, this.end);

            // Example: start 3, end 10 and step unset cost 4 bytes; setStep(1) adds 2 more.
            return (this.presenceBits & 1) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, this.step) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.start);
            output.writeInt32(2, this.end);

            if ((this.presenceBits & 1) != 0) {
                output.writeInt32(3, this.step);
            }

            super.writeTo(output);
        }

        public Range clear() {
            this.presenceBits = 0;
            this.start = 0;
            this.end = 0;
            this.step = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tags 8 and 16 overwrite start and end; tag 24 sets step and bit 1; others are skipped.
         */
        @Override
        public Range mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();

                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.start = input.readInt32();
                        break;
                    case 16:
                        this.end = input.readInt32();
                        break;
                    case 24:
                        this.step = input.readInt32();
                        this.presenceBits |= 1;
                        break;
                    default:
                        if (! WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Fieldless like Pong; mergeFrom consumes and drops its content.
     */
    public static final class Marker extends MessageNano {
        private static volatile Marker[] cache;

        public Marker() {
            clear();
        }

        public static Marker[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Marker[0];
                    }
                }
            }
            return cache;
        }

        public static Marker parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Marker().mergeFrom(codedInput);
        }

        public static Marker parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Marker(), data);
        }

        public Marker clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Marker mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int length;
            do {
                length = input.readTag();
            } while (length != 0 && WireFormatNano.parseUnknownField(input, length));

            return this;
        }
    }

    /**
     * Five fields all written every time: key, offset, size, lastAccess and label.
     */
    public static final class PageRecord extends MessageNano {
        private static volatile PageRecord[] cache;
        public String key;
        public long offset;
        public long size;
        public long lastAccess;
        public String label;

        public PageRecord() {
            clear();
        }

        public static PageRecord[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new PageRecord[0];
                    }
                }
            }
            return cache;
        }

        public static PageRecord parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new PageRecord().mergeFrom(codedInput);
        }

        public static PageRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PageRecord(), data);
        }

        @Override
        public int computeSerializedSize() {
            // Example: all defaults cost 10 bytes, 2 for each field.
            return super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeStringSize(1, this.key)
                    + CodedOutputByteBufferNano.computeInt64Size(2, this.offset)
                    + CodedOutputByteBufferNano.computeInt64Size(3, this.size)
                    + CodedOutputByteBufferNano.computeInt64Size(4, this.lastAccess)
                    + CodedOutputByteBufferNano.computeStringSize(5, this.label);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            codedOutputByteBufferNano.writeString(1, this.key);
            codedOutputByteBufferNano.writeInt64(2, this.offset);
            codedOutputByteBufferNano.writeInt64(3, this.size);
            codedOutputByteBufferNano.writeInt64(4, this.lastAccess);
            codedOutputByteBufferNano.writeString(5, this.label);
            super.writeTo(codedOutputByteBufferNano);
        }

        public PageRecord clear() {
            this.key = "";
            this.offset = 0;
            this.size = 0;
            this.lastAccess = 0;
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Negated checks route tags: 10 key, 16 offset, 24 size, 32 lastAccess and 42 label; any
         * other tag is skipped until an end-group tag.
         */
        @Override
        public PageRecord mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int length = codedInput.readTag();
                if (length != 0) {
                    if (length != 10) {
                        if (length != 16) {
                            if (length != 24) {
                                if (length == 32) {
                                    this.lastAccess = codedInput.readInt64();
                                } else if (length != 42) {
                                    if (!WireFormatNano.parseUnknownField(codedInput, length)) {
                                        return this;
                                    }
                                } else {
                                    this.label = codedInput.readString();
                                }
                            } else {
                                this.size = codedInput.readInt64();
                            }
                        } else {
                            this.offset = codedInput.readInt64();
                        }
                    } else {
                        this.key = codedInput.readString();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Fieldless like Pong.
     */
    public static final class EmptyMessage extends MessageNano {
        private static volatile EmptyMessage[] cache;

        public EmptyMessage() {
            clear();
        }

        public static EmptyMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyMessage[0];
                    }
                }
            }
            return cache;
        }

        public static EmptyMessage parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new EmptyMessage().mergeFrom(codedInput);
        }

        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }

        public EmptyMessage clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int length;
            do {
                length = input.readTag();
            } while (length != 0 && WireFormatNano.parseUnknownField(input, length));

            return this;
        }
    }

    /**
     * An int64 id (field 1) and repeated Chunk entries (field 2); nested in an interface, it is
     * static even without the keyword.
     */
    public final class Group extends MessageNano {
        private static volatile Group[] cache;
        public long id;
        public Chunk[] chunks;

        public Group() {
            clear();
        }

        public static Group[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Group[0];
                    }
                }
            }
            return cache;
        }

        public static Group parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Group().mergeFrom(codedInput);
        }

        public static Group parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Group(), data);
        }

        @Override
        public int computeSerializedSize() {
            // id is always counted, then each non-null Chunk adds its tag, length varint and body.
            int length = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.id);
            Chunk[] chunkArr = this.chunks;

            if (chunkArr != null && chunkArr.length > 0) {
                int i = 0;

                while (true) {
                    Chunk[] chunkArr2 = this.chunks;

                    if (i >= chunkArr2.length) {
                        break;
                    }

                    Chunk chunk = chunkArr2[i];

                    if (chunk != null) {
                        length += CodedOutputByteBufferNano.computeMessageSize(2, chunk);
                    }

                    i++;
                }
            }

            return  length;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            codedOutputByteBufferNano.writeInt64(1, this.id);
            Chunk[] chunkArr = this.chunks;

            if (chunkArr != null && chunkArr.length > 0) {
                int i = 0;

                while (true) {
                    Chunk[] chunkArr2 = this.chunks;

                    if (i >= chunkArr2.length) {
                        break;
                    }

                    Chunk chunk = chunkArr2[i];

                    if (chunk != null) {
                        codedOutputByteBufferNano.writeMessage(2, chunk);
                    }

                    i++;
                }
            }

            super.writeTo(codedOutputByteBufferNano);
        }

        public Group clear() {
            this.id = 0;
            this.chunks = Chunk.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 8 sets id, 18 appends chunks, and anything else is skipped; the continue jumps past
         * the repeated-field code back to the next tag.
         */
        @Override
        public Group mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int length = codedInput.readTag();

                if (length != 0) {
                    if (length != 8) {
                        if (length != 18) {
                            if (!WireFormatNano.parseUnknownField(codedInput, length)) {
                                return this;
                            }

                            continue;
                        }

                        // Tag 18 is field 2 length-delimited; the whole run of consecutive tag-18
                        // fields is read into one new array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 18);
                        Chunk[] chunkArr = this.chunks;

                        int i = 0;
                        if (chunkArr == null) {
                            i = 0;
                        } else {
                            i = chunkArr.length;
                        }

                        int newLength = arrayLength + i;
                        Chunk[] newChunkArr = new Chunk[newLength];

                        if (i != 0) {
                            System.arraycopy(this.chunks, 0, newChunkArr, 0, i);
                        }

                        for(; i < newLength - 1; ++i) {
                            newChunkArr[i] = new Chunk();
                            codedInput.readMessage(newChunkArr[i]);
                            codedInput.readTag();
                        }

                        newChunkArr[i] = new Chunk();
                        codedInput.readMessage(newChunkArr[i]);

                        this.chunks = newChunkArr;
                    } else {
                        this.id = codedInput.readInt64();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Two int32 fields, both always written; defaults cost 4 bytes.
     */
    public static final class Pair2 extends MessageNano {
        private static volatile Pair2[] cache;
        public int first;
        public int second;

        public Pair2() {
            clear();
        }

        public static Pair2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Pair2[0];
                    }
                }
            }
            return cache;
        }

        public static Pair2 parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Pair2().mergeFrom(codedInput);
        }

        public static Pair2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Pair2(), data);
        }

        @Override
        public int computeSerializedSize() {
            return super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeInt32Size(1, this.first)
                    + CodedOutputByteBufferNano.computeInt32Size(2, this.second);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            codedOutputByteBufferNano.writeInt32(1, this.first);
            codedOutputByteBufferNano.writeInt32(2, this.second);
            super.writeTo(codedOutputByteBufferNano);
        }

        public Pair2 clear() {
            this.first = 0;
            this.second = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Tag 8 sets first, tag 16 sets second; both use the last value seen.
         */
        @Override
        public Pair2 mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int length = codedInput.readTag();
                if (length != 0) {
                    if (length != 8) {
                        if (length != 16) {
                            if (!WireFormatNano.parseUnknownField(codedInput, length)) {
                                return this;
                            }
                        } else {
                            this.second = codedInput.readInt32();
                        }
                    } else {
                        this.first = codedInput.readInt32();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * kind (field 1, default 1, filtered to 1 to 3 on read) is always written; bytes (field 2) is
     * optional with bit 1.
     */
    public static final class Chunk extends MessageNano {
        private static volatile Chunk[] cache;
        private int presenceBits;
        public int kind;
        /**
         * Starts as the shared WireFormatNano.EMPTY_BYTES after clear; getBytes and setBytes pass
         * the array reference itself, with no copy in this class.
         */
        private byte[] bytes;

        public Chunk() {
            clear();
        }

        public static Chunk[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Chunk[0];
                    }
                }
            }
            return cache;
        }

        public static Chunk parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Chunk().mergeFrom(codedInput);
        }

        public static Chunk parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Chunk(), data);
        }

        public boolean hasBytes() {
            return (this.presenceBits & 1) != 0;
        }

        public byte[] getBytes() {
            return this.bytes;
        }


        /**
         * A null array is refused before the bit is set; a non-null one is stored as given.
         */
        public Chunk setBytes(byte[] bytes) {
            if (bytes == null) {
                throw new NullPointerException();
            }

            this.bytes = bytes;
            this.presenceBits |= 1;
            return this;
        }

        /**
         * Points bytes at the shared WireFormatNano.EMPTY_BYTES and clears bit 1, so a cleared Chunk
         * writes only kind.
         */
        public Chunk clearBytes() {
            this.bytes = WireFormatNano.EMPTY_BYTES;
            this.presenceBits &= -2;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
            // Example: kind 1 costs 2 bytes and 3 set bytes add 5 (tag, length 3, data), for 7.
            return (this.presenceBits & 1) != 0 ? size + CodedOutputByteBufferNano.computeBytesSize(2, this.bytes) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            codedOutputByteBufferNano.writeInt32(1, this.kind);
            if ((this.presenceBits & 1) != 0) {
                codedOutputByteBufferNano.writeBytes(2, this.bytes);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public Chunk clear() {
            this.presenceBits = 0;
            this.kind = 1;
            this.bytes = WireFormatNano.EMPTY_BYTES;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Chunk mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int length = codedInput.readTag();
                if (length != 0) {
                    if (length != 8) {
                        if (length != 18) {
                            if (!WireFormatNano.parseUnknownField(codedInput, length)) {
                                return this;
                            }
                        } else {
                            // readBytes returns a new array, so the shared empty array is
                            // replaced, never written into.
                            this.bytes = codedInput.readBytes();
                            this.presenceBits |= 1;
                        }
                    } else {
                        // The value is always consumed; only 1, 2 and 3 replace kind.
                        int values = codedInput.readInt32();
                        switch (values) {
                            case 1:
                            case 2:
                            case 3:
                                this.kind = values;
                                break;
                        }
                    }
                } else {
                    return this;
                }
            }
        }
    }



    /**
     * 1 and 2 are the kind values Named.mergeFrom stores.
     */
    public interface ModeValues {
        public static final int modeOne = 1;
        public static final int modeTwo = 2;
    }

    /**
     * Six fields all written every time; value is a double in field 6 read under tag 49 (6 << 3 |
     * 1).
     */
    public static final class Sample extends MessageNano {
        private static volatile Sample[] cache;
        public long first;
        public long second;
        public String label;
        public long third;
        public long fourth;
        public double value;

        public Sample() {
            clear();
        }

        public static  Sample[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Sample[0];
                    }
                }
            }
            return cache;
        }

        public static Sample parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Sample().mergeFrom(codedInput);
        }

        public static  Sample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Sample(), data);
        }

        @Override
        public int computeSerializedSize() {
            // Example: all defaults cost 19 bytes: four zero int64 fields and the empty label at 2
            // each, plus 9 for the double.
            return super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeInt64Size(1, this.first)
                    + CodedOutputByteBufferNano.computeInt64Size(2, this.second)
                    + CodedOutputByteBufferNano.computeStringSize(3, this.label)
                    + CodedOutputByteBufferNano.computeInt64Size(4, this.third)
                    + CodedOutputByteBufferNano.computeInt64Size(5, this.fourth)
                    + CodedOutputByteBufferNano.computeDoubleSize(6, this.value);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            codedOutputByteBufferNano.writeInt64(1, this.first);
            codedOutputByteBufferNano.writeInt64(2, this.second);
            codedOutputByteBufferNano.writeString(3, this.label);
            codedOutputByteBufferNano.writeInt64(4, this.third);
            codedOutputByteBufferNano.writeInt64(5, this.fourth);
            codedOutputByteBufferNano.writeDouble(6, this.value);
            super.writeTo(codedOutputByteBufferNano);
        }

        public  Sample clear() {
            this.first = 0;
            this.second = 0;
            this.label = "";
            this.third = 0;
            this.fourth = 0;
            this.value = 0.0d;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Negated checks route tags 8, 16, 26, 32, 40 and 49 to the six fields; the last
         * occurrence of each wins.
         */
        @Override
        public Sample mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int length = codedInput.readTag();
                if (length != 0) {
                    if (length != 8) {
                        if (length != 16) {
                            if (length != 26) {
                                if (length != 32) {
                                    if (length != 40) {
                                        if (length != 49) {
                                            if (!WireFormatNano.parseUnknownField(codedInput, length)) {
                                                return this;
                                            }
                                        } else {
                                            this.value = codedInput.readDouble();
                                        }
                                    } else {
                                        this.fourth = codedInput.readInt64();
                                    }
                                } else {
                                    this.third = codedInput.readInt64();
                                }
                            } else {
                                this.label = codedInput.readString();
                            }
                        } else {
                            this.second = codedInput.readInt64();
                        }
                    } else {
                        this.first = codedInput.readInt64();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Five optional int32 fields, each with its own bit: min 1, avg 2, p50 4, max 8, count 16; a
     * cleared Metrics serializes to zero bytes.
     */
    public static final class Metrics extends MessageNano {
        private static volatile Metrics[] cache;
        private int presenceBits;
        private int min;
        private int avg;
        private int p50;
        private int max;
        private int count;

        public Metrics() {
            clear();
        }

        public static Metrics parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Metrics().mergeFrom(codedInput);
        }

        public static Metrics parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Metrics(), data);
        }

        public static Metrics[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Metrics[0];
                    }
                }
            }
            return cache;
        }

        public boolean hasMax() {
            return (this.presenceBits & 8) != 0;
        }

        public boolean hasCount() {
            return (this.presenceBits & 16) != 0;
        }

        public Metrics setMin(int value) {
            this.min = value;
            this.presenceBits |= 1;
            return this;
        }

        public Metrics setP50(int value) {
            this.p50 = value;
            this.presenceBits |= 4;
            return this;
        }

        public Metrics setAvg(int value) {
            this.avg = value;
            this.presenceBits |= 2;
            return this;
        }

        public Metrics setMax(int value) {
            this.max = value;
            this.presenceBits |= 8;
            return this;
        }

        public Metrics setCount(int value) {
            this.count = value;
            this.presenceBits |= 16;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.min);
            }
            if ((this.presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.avg);
            }
            if ((this.presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.p50);
            }
            if ((this.presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.max);
            }
            // Example: only setMax(100) gives 2 bytes, one tag byte and one varint byte since 100
            // is below 128.
            return (this.presenceBits & 16) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(5, this.count) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            // Each field goes out only when its bit is set, in field-number order.
            if ((this.presenceBits & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.min);
            }
            if ((this.presenceBits & 2) != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.avg);
            }
            if ((this.presenceBits & 4) != 0) {
                codedOutputByteBufferNano.writeInt32(3, this.p50);
            }
            if ((this.presenceBits & 8) != 0) {
                codedOutputByteBufferNano.writeInt32(4, this.max);
            }
            if ((this.presenceBits & 16) != 0) {
                codedOutputByteBufferNano.writeInt32(5, this.count);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public Metrics clear() {
            this.presenceBits = 0;
            this.min = 0;
            this.avg = 0;
            this.p50 = 0;
            this.max = 0;
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        public Metrics clearMin() {
            this.min = 0;
            // -2 is ~1, so only the min bit is cleared; the other clear methods use -5, -3, -9 and
            // -17 for bits 4, 2, 8 and 16.
            this.presenceBits &= -2;
            return this;
        }

        public Metrics clearP50() {
            this.p50 = 0;
            this.presenceBits &= -5;
            return this;
        }

        public Metrics clearAvg() {
            this.avg = 0;
            this.presenceBits &= -3;
            return this;
        }

        public Metrics clearMax() {
            this.max = 0;
            this.presenceBits &= -9;
            return this;
        }

        public Metrics clearCount() {
            this.count = 0;
            this.presenceBits &= -17;
            return this;
        }

        public int getMin() {
            return this.min;
        }

        public int getP50() {
            return this.p50;
        }

        public int getAvg() {
            return this.avg;
        }

        public int getMax() {
            return this.max;
        }

        public int getCount() {
            return this.count;
        }

        public boolean hasMin() {
            return (this.presenceBits & 1) != 0;
        }

        public boolean hasP50() {
            return (this.presenceBits & 4) != 0;
        }

        public boolean hasAvg() {
            return (this.presenceBits & 2) != 0;
        }

        /**
         * Each accepted read stores the value and sets its bit, so a parsed zero is still reported
         * present.
         */
        @Override
        public Metrics mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int length = codedInput.readTag();
                if (length != 0) {
                    if (length != 8) {
                        if (length != 16) {
                            if (length != 24) {
                                if (length != 32) {
                                    if (length != 40) {
                                        if (!WireFormatNano.parseUnknownField(codedInput, length)) {
                                            return this;
                                        }
                                    } else {
                                        this.count = codedInput.readInt32();
                                        this.presenceBits |= 16;
                                    }
                                } else {
                                    this.max = codedInput.readInt32();
                                    this.presenceBits |= 8;
                                }
                            } else {
                                this.p50 = codedInput.readInt32();
                                this.presenceBits |= 4;
                            }
                        } else {
                            this.avg = codedInput.readInt32();
                            this.presenceBits |= 2;
                        }
                    } else {
                        this.min = codedInput.readInt32();
                        this.presenceBits |= 1;
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * A name string (field 1) and a byte array (field 2), both always written.
     */
    public static final class Blob extends MessageNano {
        private static volatile Blob[] cache;
        public String name;
        public byte[] data;

        public Blob() {
            clear();
        }

        public static Blob[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Blob[0];
                    }
                }
            }
            return cache;
        }

        public static Blob parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Blob().mergeFrom(codedInput);
        }

        public static Blob parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Blob(), data);
        }

        @Override
        public int computeSerializedSize() {
            // Example: name "" and empty data cost 4 bytes, 2 per field.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name) + CodedOutputByteBufferNano.computeBytesSize(2, this.data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            codedOutputByteBufferNano.writeString(1, this.name);
            codedOutputByteBufferNano.writeBytes(2, this.data);
            super.writeTo(codedOutputByteBufferNano);
        }

        /**
         * data starts as the shared WireFormatNano.EMPTY_BYTES. readBytes in mergeFrom replaces the
         * reference rather than writing into it.
         */
        public Blob clear() {
            this.name = "";
            this.data = WireFormatNano.EMPTY_BYTES;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Blob mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int length = codedInput.readTag();
                if (length != 0) {
                    if (length != 10) {
                        if (length != 18) {
                            if (!WireFormatNano.parseUnknownField(codedInput, length)) {
                                return this;
                            }
                        } else {
                            // readBytes hands back a fresh array, replacing whatever data
                            // referenced.
                            this.data = codedInput.readBytes();
                        }
                    } else {
                        this.name = codedInput.readString();
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Fieldless like Pong.
     */
    public static final class Cancel extends MessageNano {
        private static volatile Cancel[] cache;

        public Cancel() {
            clear();
        }

        public static  Cancel[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Cancel[0];
                    }
                }
            }
            return cache;
        }

        public static  Cancel parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Cancel().mergeFrom(codedInput);
        }

        public static Cancel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Cancel(), data);
        }

        public Cancel clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Cancel mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int length;
            do {
                length = input.readTag();
            } while (length != 0 && WireFormatNano.parseUnknownField(input, length));

            return this;
        }
    }

    /**
     * Nested common (1), data bytes (2), version (3), repeated Group parts (4), nested Metrics
     * meta (5) and optional flags (6, bit 1).
     */
    public static final class Bundle2 extends MessageNano {
        private static volatile Bundle2[] cache;
        private int presenceBits;
        public Session2 common;
        public byte[] data;
        public int version;
        public Group[] parts;
        public Metrics meta;
        private int flags;

        public Bundle2() {
            clear();
        }

        public static Bundle2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Bundle2[0];
                    }
                }
            }
            return cache;
        }

        public static Bundle2 parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Bundle2().mergeFrom(codedInput);
        }

        public static Bundle2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Bundle2(), data);
        }

        public boolean hasFlags() {
            return (this.presenceBits & 1) != 0;
        }

        public int getFlags() {
            return this.flags;
        }


        public Bundle2 setFlags(int flags) {
            this.flags = flags;
            this.presenceBits |= 1;
            return this;
        }

        public Bundle2 clearFlags() {
            this.flags = 0;
            this.presenceBits &= -2;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int length = super.computeSerializedSize();
            Session2 session2 = this.common;
            if (session2 != null) {
                length += CodedOutputByteBufferNano.computeMessageSize(1, session2);
            }
            // data and version are counted whatever their values; a cleared Bundle2 has 4 bytes
            // here.
            int length2 = (length + CodedOutputByteBufferNano.computeBytesSize(2, this.data)) + CodedOutputByteBufferNano.computeInt32Size(3, this.version);
            Group[] groupArr = this.parts;
            if (groupArr != null && groupArr.length > 0) {
                int i = 0;
                while (true) {
                    Group[] groupArr2 = this.parts;
                    if (i >= groupArr2.length) {
                        break;
                    }
                    Group group = groupArr2[i];
                    if (group != null) {
                        length2 += CodedOutputByteBufferNano.computeMessageSize(4, group);
                    }
                    i++;
                }
            }
            // meta null means absent and costs nothing; otherwise its own size plus tag and length
            // prefix.
            Metrics metrics = this.meta;
            if (metrics != null) {
                length2 += CodedOutputByteBufferNano.computeMessageSize(5, metrics);
            }
            return (this.presenceBits & 1) != 0 ? length2 + CodedOutputByteBufferNano.computeInt32Size(6, this.flags) : length2;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
            Session2 session2 = this.common;
            if (session2 != null) {
                codedOutputByteBufferNano.writeMessage(1, session2);
            }
            codedOutputByteBufferNano.writeBytes(2, this.data);
            codedOutputByteBufferNano.writeInt32(3, this.version);
            Group[] groupArr = this.parts;
            if (groupArr != null && groupArr.length > 0) {
                int i = 0;
                while (true) {
                    Group[] groupArr2 = this.parts;
                    if (i >= groupArr2.length) {
                        break;
                    }
                    Group group = groupArr2[i];
                    if (group != null) {
                        codedOutputByteBufferNano.writeMessage(4, group);
                    }
                    i++;
                }
            }
            Metrics metrics = this.meta;
            if (metrics != null) {
                codedOutputByteBufferNano.writeMessage(5, metrics);
            }
            // flags goes out only when bit 1 is set, matching computeSerializedSize.
            if ((this.presenceBits & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(6, this.flags);
            }
            super.writeTo(codedOutputByteBufferNano);
        }

        public Bundle2 clear() {
            this.presenceBits = 0;
            this.common = null;
            this.data = WireFormatNano.EMPTY_BYTES;
            this.version = 0;
            this.parts = Group.emptyArray();
            this.meta = null;
            this.flags = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Negated checks route tags 10 (common), 18 (data), 24 (version), 34 (parts), 42 (meta)
         * and 48 (flags); the rest are skipped until an end-group tag.
         */
        @Override
        public Bundle2 mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int length = codedInput.readTag();
                if (length != 0) {
                    if (length != 10) {
                        if (length != 18) {
                            if (length != 24) {
                                if (length != 34) {
                                    if (length != 42) {
                                        if (length != 48) {
                                            if (!WireFormatNano.parseUnknownField(codedInput, length)) {
                                                return this;
                                            }
                                        } else {
                                            this.flags = codedInput.readInt32();
                                            this.presenceBits |= 1;
                                        }
                                    } else {
                                        // Created on first sight of field 5; later occurrences
                                        // merge into it, so their presence bits combine.
                                        if (this.meta == null) {
                                            this.meta = new Metrics();
                                        }
                                        codedInput.readMessage(this.meta);
                                    }
                                } else {
                                    // Tag 34 is field 4 length-delimited; consecutive occurrences
                                    // are gathered into one new array after the existing parts.
                                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 34);
                                    Group[] groupArr = this.parts;
                                    int i = 0;
                                    if (groupArr == null) {
                                        i = 0;
                                    } else {
                                        i = groupArr.length;
                                    }
                                    int newLength = arrayLength + i;
                                    Group[] groupArr2 = new Group[newLength];
                                    if (i != 0) {
                                        System.arraycopy(this.parts, 0, groupArr2, 0, i);
                                    }
                                    while (i < newLength - 1) {
                                        groupArr2[i] = new Group();
                                        codedInput.readMessage(groupArr2[i]);
                                        codedInput.readTag();
                                        i++;
                                    }
                                    groupArr2[i] = new Group();
                                    codedInput.readMessage(groupArr2[i]);
                                    this.parts = groupArr2;
                                }
                            } else {
                                this.version = codedInput.readInt32();
                            }
                        } else {
                            this.data = codedInput.readBytes();
                        }
                    } else {
                        if (this.common == null) {
                            this.common = new Session2();
                        }
                        codedInput.readMessage(this.common);
                    }
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Eleven int constants whose values are exactly the set Setting.mergeFrom stores for scope.
     */
    public interface WireTypes {
        public static final int wireVarint = 1;
        public static final int wireFixed64 = 2;
        public static final int wireLength = 3;
        public static final int wireStartGroup = 4;
        public static final int wireEndGroup = 5;
        public static final int wireFixed32 = 6;
        public static final int wireSeven = 7;
        public static final int wireFifteen = 15;
        public static final int wireSixteen = 16;
        public static final int wireEighteen = 18;
        public static final int wireNineteen = 19;
    }
    /**
     * The values 1 through 13 are exactly those Header.mergeFrom stores for level and
     * Options.mergeFrom stores for kind.
     */
    public interface FieldCodes {
        public static final int code1 = 1;
        public static final int code2 = 2;
        public static final int code3 = 3;
        public static final int code4 = 4;
        public static final int code5 = 5;
        public static final int code6 = 6;
        public static final int code7 = 7;
        public static final int code8 = 8;
        public static final int code9 = 9;
        public static final int code10 = 10;
        public static final int code11 = 11;
        public static final int code12 = 12;
        public static final int code13 = 13;
    }
}
