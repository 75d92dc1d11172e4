/*
 * Defines protobuf-nano message classes that read and write the protobuf wire format, plus
 * interfaces of int constants whose spans match the values some parsers keep. Every message class
 * follows one pattern: the constructor calls reset to set defaults, mergeFrom reads tags until tag
 * 0 or an end-group tag, and computeSerializedSize and writeTo walk the same fields in the same
 * order. Messages nest: Items holds Document2 records, which hold Detail entries; Bundle2 holds
 * Segment entries, which hold Timing and Range; Range holds Pair2; Catalog holds Item; and many
 * wrappers carry one Info. Optional scalar fields are tracked in a private presenceBits mask that
 * setters and mergeFrom set and clear methods reset. Only fields whose bit is set are counted and
 * written. Nested messages count as present when the reference is non-null.
 */
package app.proto.messages2;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

/**
 * Nested classes and interfaces declared in an interface are implicitly public and static, so
 * callers create messages as new Messages9.Document2() with no outer instance, and every constant
 * below is implicitly public static final.
 */
public interface Messages9 {

    /**
     * Int constants spanning 0 through 7, the same span that Title.mergeFrom keeps for level and
     * Segment.mergeFrom keeps for indexes.
     */
    interface Status2 {
        int STATUS_0 = 0;
        int STATUS_1 = 1;
        int STATUS_2 = 2;
        int STATUS_3 = 3;
        int STATUS_4 = 4;
        int STATUS_5 = 5;
        int STATUS_6 = 6;
        int STATUS_7 = 7;
    }

    /**
     * Kind.KIND_0 is the value Document2.reset gives kind. The span 0 through 3 equals the set of
     * mode values Tag2.mergeFrom keeps.
     */
    interface Kind {
        int KIND_0 = 0;
        int KIND_1 = 1;
        int KIND_2 = 2;
        int KIND_3 = 3;
    }

    /**
     * Code.CODE_1 is the default category in Document2.reset and clearCategory, so an unset
     * category reads as 1, not 0. The full span 0 through 7 matches Status2.
     */
    interface Code {
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
    }

    /**
     * The span -1 through 61 equals the kind values Item.mergeFrom keeps, and -1 is also Item's
     * unset kind. Priority.reset and Count.reset use VALUE_0 as their default.
     */
    interface Limits {
        int VALUE_NEG_1 = -1;
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
        int VALUE_11 = 11;
        int VALUE_12 = 12;
        int VALUE_13 = 13;
        int VALUE_14 = 14;
        int VALUE_15 = 15;
        int VALUE_16 = 16;
        int VALUE_17 = 17;
        int VALUE_18 = 18;
        int VALUE_19 = 19;
        int VALUE_20 = 20;
        int VALUE_21 = 21;
        int VALUE_22 = 22;
        int VALUE_23 = 23;
        int VALUE_24 = 24;
        int VALUE_25 = 25;
        int VALUE_26 = 26;
        int VALUE_27 = 27;
        int VALUE_28 = 28;
        int VALUE_29 = 29;
        int VALUE_30 = 30;
        int VALUE_31 = 31;
        int VALUE_32 = 32;
        int VALUE_33 = 33;
        int VALUE_34 = 34;
        int VALUE_35 = 35;
        int VALUE_36 = 36;
        int VALUE_37 = 37;
        int VALUE_38 = 38;
        int VALUE_39 = 39;
        int VALUE_40 = 40;
        int VALUE_41 = 41;
        int VALUE_42 = 42;
        int VALUE_43 = 43;
        int VALUE_44 = 44;
        int VALUE_45 = 45;
        int VALUE_46 = 46;
        int VALUE_47 = 47;
        int VALUE_48 = 48;
        int VALUE_49 = 49;
        int VALUE_50 = 50;
        int VALUE_51 = 51;
        int VALUE_52 = 52;
        int VALUE_53 = 53;
        int VALUE_54 = 54;
        int VALUE_55 = 55;
        int VALUE_56 = 56;
        int VALUE_57 = 57;
        int VALUE_58 = 58;
        int VALUE_59 = 59;
        int VALUE_60 = 60;
        int VALUE_61 = 61;
    }

    /**
     * Values 1 through 5 with no zero entry. This is exactly the set of category values
     * Document2.mergeFrom stores; any other value read from the wire is dropped.
     */
    interface Mode {
        int MODE_1 = 1;
        int MODE_2 = 2;
        int MODE_3 = 3;
        int MODE_4 = 4;
        int MODE_5 = 5;
    }

    /**
     * Message holding repeated Document2 records at field 1 and nothing else. An empty instance
     * counts and writes zero bytes, and a merged stream appends records instead of replacing them.
     */
    final class Items extends MessageNano {
        /**
         * Lazily built zero-length array handed out by emptyArray. The field is volatile, so a
         * thread that reads it as non-null also sees the finished array object.
         */
        private static volatile Items[] cachedArray;
        public Document2[] records;

        public Items() {
            reset();
        }

        /**
         * Creates a fresh instance and merges until readTag returns 0, which is the end of the
         * buffer or the current pushLimit. Unknown fields are skipped along the way.
         */
        public static Items parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Items().mergeFrom(input);
        }

        /**
         * MessageNano.mergeFrom wraps the bytes in an input buffer, runs mergeFrom over the whole
         * array, and reports truncated or malformed data as InvalidProtocolBufferNanoException
         * rather than a plain IOException.
         */
        public static Items parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Items(), data);
        }

        public static Items[] emptyArray() {
            // The unsynchronized check lets callers skip the lock once the array exists. The
            // second check inside the lock stops two racing threads from each creating an array,
            // so every caller receives the same instance.
            if (cachedArray == null) {
                // Every message class in this file synchronizes on the same InternalNano.LAZY_INIT_LOCK.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Items[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class total, which for a plain MessageNano subclass adds
            // nothing. Each non-null record then adds its tag byte, its varint length prefix and
            // its own computed body size.
            int result = super.computeSerializedSize();
            Document2[] current = this.records;
            // Null slots are skipped here and in writeTo alike. The length prefix that
            // writeMessage emits for each record comes from that record's computed size, so both
            // loops must agree exactly or the output is corrupt.
            if (current != null && current.length > 0) {
                for (int i = 0; i < this.records.length; ++i) {
                    Document2 record = this.records[i];
                    if (record != null) {
                        result += CodedOutputByteBufferNano.computeMessageSize(1, record);
                    }
                }
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Emits exactly what computeSerializedSize counted, in the same order. An enclosing
            // writer has already written this message's length from that count, so any extra or
            // missing field here would shift every later byte.
            Document2[] current = this.records;
            if (current != null && current.length > 0) {
                for (int i = 0; i < this.records.length; ++i) {
                    Document2 record = this.records[i];
                    if (record != null) {
                        output.writeMessage(1, record);
                    }
                }
            }

            super.writeTo(output);
        }

        /**
         * Points records at the shared empty array instead of null, so loops over it need no null
         * check. cachedSize -1 marks the size as not yet computed, so the next getSerializedSize
         * recomputes it. The method returns this for chaining.
         */
        public Items reset() {
            this.records = Document2.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Items mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input or at the current limit set by an
                // enclosing readMessage; that zero ends the loop through the return below.
                int tag = input.readTag();
                if (tag != 0) {
                    // 10 is (1 << 3) | 2, which is field number 1 with the length-delimited wire
                    // type that embedded messages use.
                    if (tag == 10) {
                        // Counts how many consecutive tag-10 entries follow, including the one
                        // just read, then rewinds to the first one. The count is therefore at
                        // least 1 whenever this branch runs.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        Document2[] current = this.records;
                        int index = current == null ? 0 : current.length;
                        // Existing records are kept and new ones appended, so merging into a
                        // populated instance grows the array. For example, 2 existing records and
                        // 3 on the wire give length 5, and the new records land at indexes 2, 3
                        // and 4.
                        Document2[] merged = new Document2[index + count];
                        if (index != 0) {
                            System.arraycopy(current, 0, merged, 0, index);
                        }

                        // Every entry except the last is followed by readTag, which consumes the
                        // next tag 10 that getRepeatedFieldArrayLength already counted. The last
                        // entry leaves the tag after it for the outer loop's readTag.
                        while (index < merged.length - 1) {
                            merged[index] = new Document2();
                            // readMessage reads the length prefix and limits the nested mergeFrom
                            // to exactly that many bytes, so a record cannot read into its
                            // neighbour.
                            input.readMessage(merged[index]);
                            input.readTag();
                            ++index;
                        }

                        merged[index] = new Document2();
                        input.readMessage(merged[index]);
                        this.records = merged;
                        continue;
                    }

                    // Unknown fields are skipped and not stored anywhere, so re-serializing drops
                    // them. A false result comes from an end-group tag, and it ends parsing the
                    // same way tag 0 does.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Record with seven always-written fields numbered 1 to 7, optional scalar fields numbered 8
     * to 11 and 13 to 21 tracked in presenceBits, and repeated Detail entries at field 12. Scalars
     * use public fields; optional ones use accessor methods.
     */
    final class Document2 extends MessageNano {
        private static volatile Document2[] cachedArray;
        /**
         * One bit per optional field: 1 category, 2 weight, 4 depth, 8 label, 16 rank, 32 note, 64
         * revision, 128 checksum, 256 size, 512 priority, 1024 tag, 2048 score, 4096 limit. A
         * setter, clear method, has method, mergeFrom case and both serialization passes must all
         * use the same bit.
         */
        private int presenceBits;
        /**
         * The public fields id through stamp carry no presence bit. They are written on every
         * serialization, including empty strings and zeros.
         */
        public String id;
        public String version;
        public String owner;
        public int kind;
        public String title;
        public String summary;
        public long stamp;
        /**
         * Private, with get, has, set and clear methods. getCategory returns the default 1 when
         * hasCategory is false, so only hasCategory tells an explicit 1 apart from unset.
         */
        private int category;
        private int weight;
        private int depth;
        private String label;
        /**
         * Starts as the shared empty Detail array after reset. mergeFrom appends to it rather than
         * replacing it.
         */
        public Detail[] details;
        private int rank;
        private String note;
        private int revision;
        private String checksum;
        private long size;
        private int priority;
        private String tag;
        private int score;
        private int limit;

        public Document2() {
            reset();
        }

        public static Document2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Document2().mergeFrom(input);
        }

        public static Document2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Document2(), data);
        }

        public static Document2[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Document2[0];
                    }
                }

            }

            return cachedArray;
        }

        /**
         * Each getter returns the stored field whether or not its presence bit is set. After reset
         * or clear that is the default: an empty string, zero, or 1 for category.
         */
        public String getChecksum() {
            return this.checksum;
        }

        public int getRank() {
            return this.rank;
        }

        public int getRevision() {
            return this.revision;
        }

        public int getCategory() {
            return this.category;
        }

        public String getLabel() {
            return this.label;
        }

        public String getNote() {
            return this.note;
        }

        public String getTag() {
            return this.tag;
        }

        public int getWeight() {
            return this.weight;
        }

        public int getPriority() {
            return this.priority;
        }

        public int getScore() {
            return this.score;
        }

        public int getLimit() {
            return this.limit;
        }

        public long getSize() {
            return this.size;
        }

        public int getDepth() {
            return this.depth;
        }

        /**
         * Each has method tests one presenceBits mask. Here 128 pairs with setChecksum,
         * clearChecksum's -129, mergeFrom case 130 and field 16 in both serialization passes.
         */
        public boolean hasChecksum() {
            return (this.presenceBits & 128) != 0;
        }

        public boolean hasRank() {
            return (this.presenceBits & 16) != 0;
        }

        public boolean hasRevision() {
            return (this.presenceBits & 64) != 0;
        }

        public boolean hasCategory() {
            return (this.presenceBits & 1) != 0;
        }

        public boolean hasLabel() {
            return (this.presenceBits & 8) != 0;
        }

        public boolean hasNote() {
            return (this.presenceBits & 32) != 0;
        }

        public boolean hasTag() {
            return (this.presenceBits & 1024) != 0;
        }

        public boolean hasWeight() {
            return (this.presenceBits & 2) != 0;
        }

        public boolean hasPriority() {
            return (this.presenceBits & 512) != 0;
        }

        public boolean hasScore() {
            return (this.presenceBits & 2048) != 0;
        }

        public boolean hasLimit() {
            return (this.presenceBits & 4096) != 0;
        }

        public boolean hasSize() {
            return (this.presenceBits & 256) != 0;
        }

        public boolean hasDepth() {
            return (this.presenceBits & 4) != 0;
        }

        @Override
        public Document2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tags fold the field number and wire type together, so each case value below is
                // (field << 3) | type, where type 0 is varint and type 2 is length-delimited.
                int fieldTag = input.readTag();
                switch (fieldTag) {
                    // Tag 0 means the end of the input or of the enclosing message's limit, and it
                    // is the normal exit from the loop.
                    case 0:
                        return this;
                    case 10:
                        // Fields 1 to 7 simply overwrite on each occurrence and set no bit. If a
                        // field appears twice, the last value wins.
                        this.id = input.readString();
                        break;
                    case 18:
                        this.version = input.readString();
                        break;
                    case 26:
                        this.owner = input.readString();
                        break;
                    // 32 is field 4 with varint wire type. The decoded int32 is stored as is; kind
                    // is not checked against Kind's values.
                    case 32:
                        this.kind = input.readInt32();
                        break;
                    case 42:
                        this.title = input.readString();
                        break;
                    case 50:
                        this.summary = input.readString();
                        break;
                    case 56:
                        // 56 is field 7 with varint type. readInt64 keeps the full 64-bit value,
                        // where the int32 fields truncate to 32 bits.
                        this.stamp = input.readInt64();
                        break;
                    case 64:
                        // The varint is always consumed, so the stream stays aligned. Only 1 to 5
                        // is stored and flagged; a value such as 0 or 9 is dropped, and category
                        // and its bit keep their earlier state.
                        int categoryValue = input.readInt32();
                        switch (categoryValue) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                this.category = categoryValue;
                                this.presenceBits |= 1;
                                break;
                        }
                        break;
                    case 72:
                        this.weight = input.readInt32();
                        this.presenceBits |= 2;
                        break;
                    case 80:
                        this.depth = input.readInt32();
                        this.presenceBits |= 4;
                        break;
                    case 90:
                        this.label = input.readString();
                        this.presenceBits |= 8;
                        break;
                    case 98:
                        // 98 is (12 << 3) | 2. The count covers the run of consecutive tag-98
                        // entries starting with this one, and the stream is rewound so they can be
                        // read below.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                        Detail[] current = this.details;
                        int index = current == null ? 0 : current.length;
                        // Keeps existing details and appends the new run. For example, 1 existing
                        // detail and 2 on the wire give length 3, with new entries at indexes 1
                        // and 2.
                        Detail[] merged = new Detail[index + count];
                        if (index != 0) {
                            System.arraycopy(current, 0, merged, 0, index);
                        }

                        // readTag after each entry except the last consumes the tag-98 that
                        // precedes the next entry. The last entry leaves the following tag for the
                        // outer switch.
                        while (index < merged.length - 1) {
                            merged[index] = new Detail();
                            input.readMessage(merged[index]);
                            input.readTag();
                            ++index;
                        }

                        merged[index] = new Detail();
                        input.readMessage(merged[index]);
                        this.details = merged;
                        break;
                    case 104:
                        this.rank = input.readInt32();
                        this.presenceBits |= 16;
                        break;
                    case 114:
                        this.note = input.readString();
                        this.presenceBits |= 32;
                        break;
                    case 120:
                        this.revision = input.readInt32();
                        this.presenceBits |= 64;
                        break;
                    // 130 is (16 << 3) | 2. Field numbers from 16 up give tag values of 128 or
                    // more, which take two varint bytes on the wire, but readTag returns the
                    // decoded number, so the case matches directly.
                    case 130:
                        this.checksum = input.readString();
                        this.presenceBits |= 128;
                        break;
                    case 136:
                        this.size = input.readInt64();
                        this.presenceBits |= 256;
                        break;
                    case 144:
                        this.priority = input.readInt32();
                        this.presenceBits |= 512;
                        break;
                    case 154:
                        this.tag = input.readString();
                        this.presenceBits |= 1024;
                        break;
                    case 160:
                        this.score = input.readInt32();
                        this.presenceBits |= 2048;
                        break;
                    case 168:
                        this.limit = input.readInt32();
                        this.presenceBits |= 4096;
                        break;
                    // Unmatched tags are skipped. A false result from parseUnknownField marks an
                    // end-group tag, which ends this message.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, fieldTag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // Fields 1 to 7 are always counted, even when empty or zero, so a Document2 is never
            // smaller than 14 bytes: each field costs one tag byte plus a one-byte length or value
            // at its default.
            int result = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeStringSize(1, this.id)
                    + CodedOutputByteBufferNano.computeStringSize(2, this.version)
                    + CodedOutputByteBufferNano.computeStringSize(3, this.owner)
                    + CodedOutputByteBufferNano.computeInt32Size(4, this.kind)
                    + CodedOutputByteBufferNano.computeStringSize(5, this.title)
                    + CodedOutputByteBufferNano.computeStringSize(6, this.summary)
                    + CodedOutputByteBufferNano.computeInt64Size(7, this.stamp);
            // computeInt32Size counts a negative value as a 10-byte varint, because int32 fields
            // are sign-extended to 64 bits. For example, weight -1 costs 1 tag byte plus 10 value
            // bytes.
            if ((this.presenceBits & 1) != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(8, this.category);
            }

            if ((this.presenceBits & 2) != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(9, this.weight);
            }

            if ((this.presenceBits & 4) != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(10, this.depth);
            }

            if ((this.presenceBits & 8) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(11, this.label);
            }

            // Detail entries are counted between field 11 and field 13, matching where writeTo
            // places them. A null slot adds nothing.
            Detail[] current = this.details;
            if (current != null && current.length > 0) {
                for (int i = 0; i < this.details.length; ++i) {
                    Detail detail = this.details[i];
                    if (detail != null) {
                        result += CodedOutputByteBufferNano.computeMessageSize(12, detail);
                    }
                }
            }

            if ((this.presenceBits & 16) != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(13, this.rank);
            }

            if ((this.presenceBits & 32) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(14, this.note);
            }

            if ((this.presenceBits & 64) != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(15, this.revision);
            }

            // From field 16 on, each tag costs two bytes instead of one; computeStringSize and the
            // other helpers include this from the field number.
            if ((this.presenceBits & 128) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(16, this.checksum);
            }

            if ((this.presenceBits & 256) != 0) {
                result += CodedOutputByteBufferNano.computeInt64Size(17, this.size);
            }

            if ((this.presenceBits & 512) != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(18, this.priority);
            }

            if ((this.presenceBits & 1024) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(19, this.tag);
            }

            if ((this.presenceBits & 2048) != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(20, this.score);
            }

            if ((this.presenceBits & 4096) != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(21, this.limit);
            }

            return result;
        }

        /**
         * requireNonNull throws NullPointerException before any state changes, so a failed call
         * leaves checksum and its bit untouched. Every String setter in this file does the same.
         */
        public Document2 setChecksum(String value) {
            Objects.requireNonNull(value);
            this.checksum = value;
            this.presenceBits |= 128;
            return this;
        }

        /**
         * Sets the value and bit 16 together. Zero still counts as present, so an explicit
         * setRank(0) is written on the wire, while an unset rank is not.
         */
        public Document2 setRank(int value) {
            this.rank = value;
            this.presenceBits |= 16;
            return this;
        }

        public Document2 setRevision(int value) {
            this.revision = value;
            this.presenceBits |= 64;
            return this;
        }

        /**
         * Stores the value as given, without the 1-to-5 check that mergeFrom applies. A value set
         * here, such as 0, is written out, but parsing those bytes back does not store it.
         */
        public Document2 setCategory(int value) {
            this.category = value;
            this.presenceBits |= 1;
            return this;
        }

        public Document2 setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.presenceBits |= 8;
            return this;
        }

        public Document2 setNote(String value) {
            Objects.requireNonNull(value);
            this.note = value;
            this.presenceBits |= 32;
            return this;
        }

        public Document2 setTag(String value) {
            Objects.requireNonNull(value);
            this.tag = value;
            this.presenceBits |= 1024;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes in ascending field-number order to match computeSerializedSize, with the
            // details loop placed between fields 11 and 13.
            output.writeString(1, this.id);
            output.writeString(2, this.version);
            output.writeString(3, this.owner);
            output.writeInt32(4, this.kind);
            output.writeString(5, this.title);
            output.writeString(6, this.summary);
            output.writeInt64(7, this.stamp);
            if ((this.presenceBits & 1) != 0) {
                output.writeInt32(8, this.category);
            }

            if ((this.presenceBits & 2) != 0) {
                output.writeInt32(9, this.weight);
            }

            if ((this.presenceBits & 4) != 0) {
                output.writeInt32(10, this.depth);
            }

            if ((this.presenceBits & 8) != 0) {
                output.writeString(11, this.label);
            }

            Detail[] current = this.details;
            if (current != null && current.length > 0) {
                for (int i = 0; i < this.details.length; ++i) {
                    Detail detail = this.details[i];
                    if (detail != null) {
                        output.writeMessage(12, detail);
                    }
                }
            }

            if ((this.presenceBits & 16) != 0) {
                output.writeInt32(13, this.rank);
            }

            if ((this.presenceBits & 32) != 0) {
                output.writeString(14, this.note);
            }

            if ((this.presenceBits & 64) != 0) {
                output.writeInt32(15, this.revision);
            }

            if ((this.presenceBits & 128) != 0) {
                output.writeString(16, this.checksum);
            }

            if ((this.presenceBits & 256) != 0) {
                output.writeInt64(17, this.size);
            }

            if ((this.presenceBits & 512) != 0) {
                output.writeInt32(18, this.priority);
            }

            if ((this.presenceBits & 1024) != 0) {
                output.writeString(19, this.tag);
            }

            if ((this.presenceBits & 2048) != 0) {
                output.writeInt32(20, this.score);
            }

            if ((this.presenceBits & 4096) != 0) {
                output.writeInt32(21, this.limit);
            }

            // For a plain MessageNano subclass the base writeTo adds nothing. It runs last to keep
            // the same order as the size computation.
            super.writeTo(output);
        }

        public Document2 setPriority(int value) {
            this.priority = value;
            this.presenceBits |= 512;
            return this;
        }

        public Document2 setLimit(int value) {
            this.limit = value;
            this.presenceBits |= 4096;
            return this;
        }

        /**
         * Zeroes presenceBits first so every optional field reads as absent. It then restores
         * defaults: category goes back to Code.CODE_1, details to the shared empty array, and
         * cachedSize -1 forces the next size query to recompute.
         */
        public Document2 reset() {
            this.presenceBits = 0;
            this.id = "";
            this.version = "";
            this.owner = "";
            this.kind = Kind.KIND_0;
            this.title = "";
            this.summary = "";
            this.stamp = 0L;
            this.category = Code.CODE_1;
            this.weight = 0;
            this.depth = 0;
            this.label = "";
            this.details = Detail.emptyArray();
            this.rank = 0;
            this.note = "";
            this.revision = 0;
            this.checksum = "";
            this.size = 0L;
            this.priority = 0;
            this.tag = "";
            this.score = 0;
            this.limit = 0;
            this.cachedSize = -1;
            return this;
        }

        public Document2 setWeight(int value) {
            this.weight = value;
            this.presenceBits |= 2;
            return this;
        }

        public Document2 setScore(int value) {
            this.score = value;
            this.presenceBits |= 2048;
            return this;
        }

        public Document2 setSize(long value) {
            this.size = value;
            this.presenceBits |= 256;
            return this;
        }

        public Document2 setDepth(int value) {
            this.depth = value;
            this.presenceBits |= 4;
            return this;
        }

        /**
         * -129 is ~128 in two's complement, so the AND clears only the checksum bit and keeps
         * every other bit. Each clear method uses the complement of its own setter's mask, for
         * example -17 for rank's 16.
         */
        public Document2 clearChecksum() {
            this.checksum = "";
            this.presenceBits &= -129;
            return this;
        }

        public Document2 clearRank() {
            this.rank = 0;
            this.presenceBits &= -17;
            return this;
        }

        public Document2 clearRevision() {
            this.revision = 0;
            this.presenceBits &= -65;
            return this;
        }

        /**
         * Restores the same default 1 that reset uses, so after clearing, getCategory returns 1
         * and hasCategory returns false.
         */
        public Document2 clearCategory() {
            this.category = Code.CODE_1;
            this.presenceBits &= -2;
            return this;
        }

        public Document2 clearLabel() {
            this.label = "";
            this.presenceBits &= -9;
            return this;
        }

        public Document2 clearNote() {
            this.note = "";
            this.presenceBits &= -33;
            return this;
        }

        public Document2 clearTag() {
            this.tag = "";
            this.presenceBits &= -1025;
            return this;
        }

        public Document2 clearWeight() {
            this.weight = 0;
            this.presenceBits &= -3;
            return this;
        }

        public Document2 clearPriority() {
            this.priority = 0;
            this.presenceBits &= -513;
            return this;
        }

        public Document2 clearScore() {
            this.score = 0;
            this.presenceBits &= -2049;
            return this;
        }

        public Document2 clearLimit() {
            this.limit = 0;
            this.presenceBits &= -4097;
            return this;
        }

        public Document2 clearSize() {
            this.size = 0L;
            this.presenceBits &= -257;
            return this;
        }

        public Document2 clearDepth() {
            this.depth = 0;
            this.presenceBits &= -5;
            return this;
        }
    }

    /**
     * Entry in Document2.details. key and index are always written; value and rank are optional
     * under bits 1 and 2.
     */
    final class Detail extends MessageNano {
        private static volatile Detail[] cachedArray;
        private int presenceBits;
        public String key;
        public int index;
        private String value;
        private int rank;

        public Detail() {
            reset();
        }

        public static Detail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Detail().mergeFrom(input);
        }

        public static Detail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Detail(), data);
        }

        public static Detail[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Detail[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            // key and index are counted unconditionally, so an empty Detail still costs 4 bytes:
            // tag and zero length for key, tag and zero value for index.
            int result = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeStringSize(1, this.key)
                    + CodedOutputByteBufferNano.computeInt32Size(2, this.index);
            if ((this.presenceBits & 1) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(3, this.value);
            }

            if ((this.presenceBits & 2) != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(4, this.rank);
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.key);
            output.writeInt32(2, this.index);
            if ((this.presenceBits & 1) != 0) {
                output.writeString(3, this.value);
            }

            if ((this.presenceBits & 2) != 0) {
                output.writeInt32(4, this.rank);
            }

            super.writeTo(output);
        }

        /**
         * Clears both presence bits and restores the empty or zero defaults. cachedSize -1 makes
         * the next getSerializedSize recompute.
         */
        public Detail reset() {
            this.presenceBits = 0;
            this.key = "";
            this.index = 0;
            this.value = "";
            this.rank = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * -2 is ~1, so the AND clears only the value bit and leaves the rank bit as it was.
         */
        public Detail clearValue() {
            this.value = "";
            this.presenceBits &= -2;
            return this;
        }

        public Detail clearRank() {
            this.rank = 0;
            this.presenceBits &= -3;
            return this;
        }

        public String getValue() {
            return this.value;
        }

        public int getRank() {
            return this.rank;
        }

        public boolean hasValue() {
            return (presenceBits & 1) != 0;
        }

        public boolean hasRank() {
            return (this.presenceBits & 2) != 0;
        }

        @Override
        public Detail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // 10 is key (field 1, length-delimited), 16 is index (field 2, varint), 26 is
                // value and 32 is rank. Only the last two set presence bits.
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.key = input.readString();
                        continue;
                    }

                    if (tag == 16) {
                        this.index = input.readInt32();
                        continue;
                    }

                    if (tag == 26) {
                        this.value = input.readString();
                        this.presenceBits |= 1;
                        continue;
                    }

                    if (tag == 32) {
                        this.rank = input.readInt32();
                        this.presenceBits |= 2;
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }

        /**
         * Rejects null with NullPointerException before any change, then stores the value and sets
         * bit 1 so it is counted and written.
         */
        public Detail setValue(String value) {
            Objects.requireNonNull(value);
            this.value = value;
            this.presenceBits |= 1;
            return this;
        }

        public Detail setRank(int value) {
            this.rank = value;
            this.presenceBits |= 2;
            return this;
        }
    }

    /**
     * Holds one optional Info at field 1. Presence is tracked by a null reference rather than a
     * bit, so reset sets info to null and an absent Info adds nothing.
     */
    final class Extra extends MessageNano {
        private static volatile Extra[] cachedArray;
        public Info info;

        public Extra() {
            reset();
        }

        public static Extra parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Extra().mergeFrom(input);
        }

        public static Extra parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Extra(), data);
        }

        public static Extra[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Extra[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            int result = super.computeSerializedSize();
            Info current = this.info;
            // A null info contributes nothing. Otherwise computeMessageSize adds the tag byte, the
            // length prefix and the nested Info size.
            return current != null ? result + CodedOutputByteBufferNano.computeMessageSize(1, current) : result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Info current = this.info;
            if (current != null) {
                output.writeMessage(1, current);
            }

            super.writeTo(output);
        }

        public Extra reset() {
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Extra mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // A repeated field-1 entry merges into the existing Info instead of
                        // replacing it, so a later occurrence overwrites only the Info fields it
                        // carries.
                        if (this.info == null) {
                            this.info = new Info();
                        }

                        input.readMessage(this.info);
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Has the same layout and behaviour as Extra: one optional Info at field 1, null when absent,
     * and merged in place when read more than once.
     */
    final class Holder extends MessageNano {
        private static volatile Holder[] cachedArray;
        public Info info;

        public Holder() {
            reset();
        }

        public static Holder parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Holder().mergeFrom(input);
        }

        public static Holder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Holder(), data);
        }

        public static Holder[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Holder[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            int result = super.computeSerializedSize();
            Info current = this.info;
            return current != null ? result + CodedOutputByteBufferNano.computeMessageSize(1, current) : result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Info current = this.info;
            if (current != null) {
                output.writeMessage(1, current);
            }

            super.writeTo(output);
        }

        public Holder reset() {
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Holder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.info == null) {
                            this.info = new Info();
                        }

                        // The Info is created only on first sight, so an Info object assigned
                        // before merging is updated in place, not swapped for a new one.
                        input.readMessage(this.info);
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * One optional Info at field 1, with the same null-based presence and in-place merge as Extra
     * and Holder.
     */
    final class Wrapper extends MessageNano {
        private static volatile Wrapper[] cachedArray;
        public Info info;

        public Wrapper() {
            reset();
        }

        public static Wrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Wrapper().mergeFrom(input);
        }

        public static Wrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Wrapper(), data);
        }

        public static Wrapper[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Wrapper[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            int result = super.computeSerializedSize();
            Info current = this.info;
            return current != null ? result + CodedOutputByteBufferNano.computeMessageSize(1, current) : result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Info current = this.info;
            if (current != null) {
                output.writeMessage(1, current);
            }

            super.writeTo(output);
        }

        public Wrapper reset() {
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Wrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.info == null) {
                            this.info = new Info();
                        }

                        input.readMessage(this.info);
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * One optional Info at field 1. A Body with info null serializes to zero bytes.
     */
    final class Body extends MessageNano {
        private static volatile Body[] cachedArray;
        public Info info;

        public Body() {
            reset();
        }

        public static Body parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Body().mergeFrom(input);
        }

        public static Body parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Body(), data);
        }

        public static Body[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Body[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            int result = super.computeSerializedSize();
            Info current = this.info;
            return current != null ? result + CodedOutputByteBufferNano.computeMessageSize(1, current) : result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Info current = this.info;
            if (current != null) {
                output.writeMessage(1, current);
            }

            super.writeTo(output);
        }

        public Body reset() {
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Body mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.info == null) {
                            this.info = new Info();
                        }

                        input.readMessage(this.info);
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Record with first, second, number and count always written, and kind and description
     * optional under bits 1 and 2. kind has the non-zero default -1.
     */
    final class Item extends MessageNano {
        private static volatile Item[] cachedArray;
        private int presenceBits;
        public String first;
        public String second;
        public int number;
        public int count;
        /**
         * Defaults to -1, so getKind returns -1 when hasKind is false. mergeFrom stores only -1
         * through 61.
         */
        private int kind;
        private String description;

        public Item() {
            reset();
        }

        public static Item parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Item().mergeFrom(input);
        }

        public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Item(), data);
        }

        public static Item[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Item[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            // number is counted as uint32. A negative int is treated as its unsigned 32-bit value
            // and costs 5 value bytes, where count, as int32, would cost 10.
            int result = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeStringSize(1, this.first)
                    + CodedOutputByteBufferNano.computeStringSize(2, this.second)
                    + CodedOutputByteBufferNano.computeUInt32Size(3, this.number)
                    + CodedOutputByteBufferNano.computeInt32Size(4, this.count);
            if ((this.presenceBits & 1) != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(5, this.kind);
            }

            if ((this.presenceBits & 2) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(6, this.description);
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.first);
            output.writeString(2, this.second);
            output.writeUInt32(3, this.number);
            output.writeInt32(4, this.count);
            if ((this.presenceBits & 1) != 0) {
                output.writeInt32(5, this.kind);
            }

            if ((this.presenceBits & 2) != 0) {
                output.writeString(6, this.description);
            }

            super.writeTo(output);
        }

        /**
         * Restores kind to -1, not 0, and zeroes presenceBits, so an unset kind is not written
         * even though its value is non-zero.
         */
        public Item reset() {
            this.presenceBits = 0;
            this.first = "";
            this.second = "";
            this.number = 0;
            this.count = 0;
            this.kind = -1;
            this.description = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Returns kind to the same -1 that reset uses. -2 is ~1, so only the kind bit is cleared.
         */
        public Item clearKind() {
            this.kind = -1;
            this.presenceBits &= -2;
            return this;
        }

        public Item clearDescription() {
            this.description = "";
            this.presenceBits &= -3;
            return this;
        }

        public int getKind() {
            return this.kind;
        }

        public String getDescription() {
            return this.description;
        }

        public boolean hasKind() {
            return (presenceBits & 1) != 0;
        }

        public boolean hasDescription() {
            return (this.presenceBits & 2) != 0;
        }

        @Override
        public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.first = input.readString();
                        continue;
                    }

                    if (tag == 18) {
                        this.second = input.readString();
                        continue;
                    }

                    // 24 is field 3 with varint type. readUInt32 pairs with writeUInt32, so values
                    // at or above 2^31 come back as the same negative Java int.
                    if (tag == 24) {
                        this.number = input.readUInt32();
                        continue;
                    }

                    int kindValue;
                    if (tag == 32) {
                        this.count = input.readInt32();
                        continue;
                    }

                    // Tags other than 40 are checked against description (50) and then treated as
                    // unknown; tag 40, which is field 5 with varint type, goes to the else branch.
                    if (tag != 40) {
                        if (tag == 50) {
                            this.description = input.readString();
                            this.presenceBits |= 2;
                            continue;
                        }

                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                    } else {
                        // The varint is read before the range test, so a rejected value such as 62
                        // or -2 is still consumed and the stream stays aligned; kind and bit 1
                        // keep their earlier state.
                        kindValue = input.readInt32();
                        // only values from -1 to 61 are accepted
                        if (kindValue == -1 || kindValue >= 0 && kindValue <= 61) {
                            this.kind = kindValue;
                            this.presenceBits |= 1;
                        }
                        continue;
                    }
                }

                return this;
            }
        }

        /**
         * Stores any int and sets bit 1 without applying the -1-to-61 test that mergeFrom uses.
         */
        public Item setKind(int value) {
            this.kind = value;
            this.presenceBits |= 1;
            return this;
        }

        public Item setDescription(String value) {
            Objects.requireNonNull(value);
            this.description = value;
            this.presenceBits |= 2;
            return this;
        }
    }

    /**
     * Metadata message with created and size always written, and eight optional fields under bits
     * 1 to 128. path has a non-empty default.
     */
    final class Info extends MessageNano {
        private static volatile Info[] cachedArray;
        /**
         * Bits: 1 stamp, 2 path, 4 hidden, 8 label, 16 extent, 32 flagged, 64 updated, 128 note.
         * Each bit gates one field in computeSerializedSize and in writeTo.
         */
        private int presenceBits;
        /**
         * created and size are public and carry no bit. They are written on every serialization,
         * as int64 and as uint32 respectively.
         */
        public long created;
        public int size;
        private long stamp;
        private String path;
        private boolean hidden;
        private String label;
        private int extent;
        private boolean flagged;
        private long updated;
        private String note;

        public Info() {
            reset();
        }

        public static Info parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Info().mergeFrom(input);
        }

        public static Info parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Info(), data);
        }

        public static Info[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Info[0];
                    }
                }

            }

            return cachedArray;
        }

        /**
         * Returns the literal "pl" when no path has been set or after clearPath, so a non-empty
         * result does not mean hasPath is true.
         */
        public String getPath() {
            return this.path;
        }

        public String getLabel() {
            return this.label;
        }

        public long getUpdated() {
            return this.updated;
        }

        public boolean hasNote() {
            return (this.presenceBits & 128) != 0;
        }

        public boolean hasStamp() {
            return (this.presenceBits & 1) != 0;
        }

        public boolean hasExtent() {
            return (this.presenceBits & 16) != 0;
        }

        public boolean hasFlagged() {
            return (this.presenceBits & 32) != 0;
        }

        public boolean hasHidden() {
            return (this.presenceBits & 4) != 0;
        }

        public boolean hasPath() {
            return (this.presenceBits & 2) != 0;
        }

        public boolean hasLabel() {
            return (this.presenceBits & 8) != 0;
        }

        public boolean hasUpdated() {
            return (this.presenceBits & 64) != 0;
        }

        @Override
        public Info mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.created = input.readInt64();
                        continue;
                    }

                    if (tag == 16) {
                        // 16 is field 2 with varint type. size is read as uint32 to pair with
                        // writeUInt32.
                        this.size = input.readUInt32();
                        continue;
                    }

                    if (tag == 24) {
                        this.stamp = input.readInt64();
                        this.presenceBits |= 1;
                        continue;
                    }

                    if (tag == 34) {
                        this.path = input.readString();
                        this.presenceBits |= 2;
                        continue;
                    }

                    // 40 is field 5 with varint type. readBool treats any non-zero varint as true.
                    if (tag == 40) {
                        this.hidden = input.readBool();
                        this.presenceBits |= 4;
                        continue;
                    }

                    if (tag == 50) {
                        this.label = input.readString();
                        this.presenceBits |= 8;
                        continue;
                    }

                    if (tag == 56) {
                        this.extent = input.readInt32();
                        this.presenceBits |= 16;
                        continue;
                    }

                    if (tag == 64) {
                        this.flagged = input.readBool();
                        this.presenceBits |= 32;
                        continue;
                    }

                    if (tag == 72) {
                        this.updated = input.readInt64();
                        this.presenceBits |= 64;
                        continue;
                    }

                    if (tag == 82) {
                        this.note = input.readString();
                        this.presenceBits |= 128;
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }

        @Override
        public int computeSerializedSize() {
            // created and size are always counted. At their zero defaults they cost 2 bytes each:
            // a tag byte plus a one-byte varint.
            int result = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeInt64Size(1, this.created)
                    + CodedOutputByteBufferNano.computeUInt32Size(2, this.size);
            if ((this.presenceBits & 1) != 0) {
                result += CodedOutputByteBufferNano.computeInt64Size(3, this.stamp);
            }

            if ((this.presenceBits & 2) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(4, this.path);
            }

            // computeBoolSize is one tag byte plus one value byte, so a present hidden or flagged
            // costs 2 bytes even when false.
            if ((this.presenceBits & 4) != 0) {
                result += CodedOutputByteBufferNano.computeBoolSize(5, this.hidden);
            }

            if ((this.presenceBits & 8) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(6, this.label);
            }

            if ((this.presenceBits & 16) != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(7, this.extent);
            }

            if ((this.presenceBits & 32) != 0) {
                result += CodedOutputByteBufferNano.computeBoolSize(8, this.flagged);
            }

            if ((this.presenceBits & 64) != 0) {
                result += CodedOutputByteBufferNano.computeInt64Size(9, this.updated);
            }

            if ((this.presenceBits & 128) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(10, this.note);
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.created);
            output.writeUInt32(2, this.size);
            if ((this.presenceBits & 1) != 0) {
                output.writeInt64(3, this.stamp);
            }

            if ((this.presenceBits & 2) != 0) {
                output.writeString(4, this.path);
            }

            if ((this.presenceBits & 4) != 0) {
                output.writeBool(5, this.hidden);
            }

            if ((this.presenceBits & 8) != 0) {
                output.writeString(6, this.label);
            }

            if ((this.presenceBits & 16) != 0) {
                output.writeInt32(7, this.extent);
            }

            if ((this.presenceBits & 32) != 0) {
                output.writeBool(8, this.flagged);
            }

            if ((this.presenceBits & 64) != 0) {
                output.writeInt64(9, this.updated);
            }

            if ((this.presenceBits & 128) != 0) {
                output.writeString(10, this.note);
            }

            super.writeTo(output);
        }

        /**
         * Clears every bit and restores the defaults, including path back to "pl". cachedSize -1
         * makes the next size query recompute.
         */
        public Info reset() {
            this.presenceBits = 0;
            this.created = 0L;
            this.size = 0;
            this.stamp = 0L;
            this.path = "pl";
            this.hidden = false;
            this.label = "";
            this.extent = 0;
            this.flagged = false;
            this.updated = 0L;
            this.note = "";
            this.cachedSize = -1;
            return this;
        }

        public Info clearNote() {
            this.note = "";
            this.presenceBits &= -129;
            return this;
        }

        public Info clearStamp() {
            this.stamp = 0L;
            this.presenceBits &= -2;
            return this;
        }

        public Info clearExtent() {
            this.extent = 0;
            this.presenceBits &= -17;
            return this;
        }

        public Info clearFlagged() {
            this.flagged = false;
            this.presenceBits &= -33;
            return this;
        }

        public Info clearHidden() {
            this.hidden = false;
            this.presenceBits &= -5;
            return this;
        }

        /**
         * Restores the same "pl" default that reset uses, not an empty string. -3 is ~2, so only
         * the path bit is cleared.
         */
        public Info clearPath() {
            this.path = "pl";
            this.presenceBits &= -3;
            return this;
        }

        public Info clearLabel() {
            this.label = "";
            this.presenceBits &= -9;
            return this;
        }

        public Info clearUpdated() {
            this.updated = 0L;
            this.presenceBits &= -65;
            return this;
        }

        public String getNote() {
            return this.note;
        }

        public long getStamp() {
            return this.stamp;
        }

        public int getExtent() {
            return this.extent;
        }

        /**
         * Returns the stored flag, which is false both when unset and when set to false;
         * hasFlagged distinguishes the two.
         */
        public boolean isFlagged() {
            return this.flagged;
        }

        public boolean isHidden() {
            return this.hidden;
        }

        public Info setNote(String value) {
            Objects.requireNonNull(value);
            this.note = value;
            this.presenceBits |= 128;
            return this;
        }

        public Info setStamp(long value) {
            this.stamp = value;
            this.presenceBits |= 1;
            return this;
        }

        public Info setExtent(int value) {
            this.extent = value;
            this.presenceBits |= 16;
            return this;
        }

        public Info setFlagged(boolean value) {
            this.flagged = value;
            this.presenceBits |= 32;
            return this;
        }

        public Info setHidden(boolean value) {
            this.hidden = value;
            this.presenceBits |= 4;
            return this;
        }

        /**
         * requireNonNull rejects null before any change. The value is then stored and bit 2 set,
         * so even an empty path is written.
         */
        public Info setPath(String value) {
            Objects.requireNonNull(value);
            this.path = value;
            this.presenceBits |= 2;
            return this;
        }

        public Info setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.presenceBits |= 8;
            return this;
        }

        public Info setUpdated(long value) {
            this.updated = value;
            this.presenceBits |= 64;
            return this;
        }
    }

    /**
     * Single int32 at field 1, always written. A default instance still costs 2 bytes.
     */
    final class Priority extends MessageNano {
        private static volatile Priority[] cachedArray;
        public int value;

        public Priority() {
            reset();
        }

        public static Priority parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Priority().mergeFrom(input);
        }

        public static Priority parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Priority(), data);
        }

        public static Priority[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Priority[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            // Counts tag and value even when value is 0. A negative value costs 10 value bytes,
            // because int32 is sign-extended.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.value);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.value);
            super.writeTo(output);
        }

        /**
         * Limits.VALUE_0 is 0, so this matches the plain 0 that Level and Version use.
         */
        public Priority reset() {
            this.value = Limits.VALUE_0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Priority mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    // 8 is field 1 with varint type. A repeated occurrence overwrites, so the last
                    // one wins.
                    if (tag == 8) {
                        this.value = input.readInt32();
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Single int32 at field 1 with default 0. It is written even at its default.
     */
    final class Level extends MessageNano {
        private static volatile Level[] cachedArray;
        public int value;

        public Level() {
            reset();
        }

        public static Level parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Level().mergeFrom(input);
        }

        public static Level parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Level(), data);
        }

        public static Level[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Level[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.value);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.value);
            super.writeTo(output);
        }

        public Level reset() {
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Level mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.value = input.readInt32();
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Every field is optional: level, name and tag are gated by bits 1, 2 and 4. A fresh Title
     * serializes to zero bytes.
     */
    final class Title extends MessageNano {
        private static volatile Title[] cachedArray;
        private int presenceBits;
        private int level;
        private String name;
        private String tag;

        public Title() {
            reset();
        }

        public static Title parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Title().mergeFrom(input);
        }

        public static Title parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Title(), data);
        }

        public static Title[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Title[0];
                    }
                }

            }

            return cachedArray;
        }

        /**
         * Stores any int and sets bit 1. mergeFrom keeps only 0 to 7, so other values set here are
         * written but not stored when parsed back.
         */
        public Title setLevel(int value) {
            this.level = value;
            this.presenceBits |= 1;
            return this;
        }

        public Title setName(String value) {
            Objects.requireNonNull(value);
            this.name = value;
            this.presenceBits |= 2;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int result = super.computeSerializedSize();
            // Nothing is counted unless its bit is set, so an explicit setName("") still adds 2
            // bytes, while an unset name adds none.
            if ((this.presenceBits & 1) != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
            }

            if ((this.presenceBits & 2) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }

            if ((this.presenceBits & 4) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(3, this.tag);
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.presenceBits & 1) != 0) {
                output.writeInt32(1, this.level);
            }

            if ((this.presenceBits & 2) != 0) {
                output.writeString(2, this.name);
            }

            if ((this.presenceBits & 4) != 0) {
                output.writeString(3, this.tag);
            }

            super.writeTo(output);
        }

        /**
         * Zeroes presenceBits and restores empty or zero defaults. cachedSize -1 makes the next
         * getSerializedSize recompute.
         */
        public Title reset() {
            this.presenceBits = 0;
            this.level = 0;
            this.name = "";
            this.tag = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * -5 is ~4, clearing only the tag bit. The level and name bits are unaffected.
         */
        public Title clearTag() {
            this.tag = "";
            this.presenceBits &= -5;
            return this;
        }

        public Title clearLevel() {
            this.level = 0;
            this.presenceBits &= -2;
            return this;
        }

        public Title clearName() {
            this.name = "";
            this.presenceBits &= -3;
            return this;
        }

        public String getTag() {
            return this.tag;
        }

        public int getLevel() {
            return this.level;
        }

        public String getName() {
            return this.name;
        }

        public boolean hasTag() {
            return (this.presenceBits & 4) != 0;
        }

        public boolean hasLevel() {
            return (this.presenceBits & 1) != 0;
        }

        public boolean hasName() {
            return (this.presenceBits & 2) != 0;
        }

        @Override
        public Title mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int fieldTag = input.readTag();
                if (fieldTag != 0) {
                    int levelValue;
                    if (fieldTag == 8) {
                        // The value is consumed before the switch. Out-of-range values such as 8
                        // or -1 are dropped, and level and bit 1 keep their earlier state.
                        levelValue = input.readInt32();
                        switch (levelValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.level = levelValue;
                                // Equivalent to presenceBits |= 1; it sets the level bit and keeps
                                // the others.
                                this.presenceBits = 1 | this.presenceBits;
                                break;
                        }
                        continue;
                    }

                    if (fieldTag == 18) {
                        this.name = input.readString();
                        this.presenceBits |= 2;
                        continue;
                    }

                    if (fieldTag == 26) {
                        this.tag = input.readString();
                        this.presenceBits |= 4;
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, fieldTag)) {
                        continue;
                    }
                }

                return this;
            }
        }

        public Title setTag(String value) {
            Objects.requireNonNull(value);
            this.tag = value;
            this.presenceBits |= 4;
            return this;
        }
    }

    /**
     * Single int32 at field 1 with default 0, always written.
     */
    final class Version extends MessageNano {
        private static volatile Version[] cachedArray;
        public int value;

        public Version() {
            reset();
        }

        public static Version parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Version().mergeFrom(input);
        }

        public static Version parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Version(), data);
        }

        public static Version[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Version[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.value);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.value);
            super.writeTo(output);
        }

        public Version reset() {
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Version mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.value = input.readInt32();
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Three strings at fields 1 to 3, always written, plus an optional bool at field 4 under bit
     * 1.
     */
    final class Meta extends MessageNano {
        private static volatile Meta[] cachedArray;
        private int presenceBits;
        public String first;
        public String second;
        public String third;
        private boolean enabled;

        public Meta() {
            reset();
        }

        public static Meta parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Meta().mergeFrom(input);
        }

        public static Meta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Meta(), data);
        }

        public static Meta[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Meta[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            // The three strings are counted unconditionally, so an empty Meta still costs 6 bytes.
            int result = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeStringSize(1, this.first)
                    + CodedOutputByteBufferNano.computeStringSize(2, this.second)
                    + CodedOutputByteBufferNano.computeStringSize(3, this.third);
            if ((this.presenceBits & 1) != 0) {
                result += CodedOutputByteBufferNano.computeBoolSize(4, this.enabled);
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.first);
            output.writeString(2, this.second);
            output.writeString(3, this.third);
            if ((this.presenceBits & 1) != 0) {
                output.writeBool(4, this.enabled);
            }

            super.writeTo(output);
        }

        public Meta reset() {
            this.presenceBits = 0;
            this.first = "";
            this.second = "";
            this.third = "";
            this.enabled = false;
            this.cachedSize = -1;
            return this;
        }

        public Meta clearEnabled() {
            this.enabled = false;
            this.presenceBits &= -2;
            return this;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public boolean hasEnabled() {
            return (this.presenceBits & 1) != 0;
        }

        @Override
        public Meta mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.first = input.readString();
                        continue;
                    }

                    if (tag == 18) {
                        this.second = input.readString();
                        continue;
                    }

                    if (tag == 26) {
                        this.third = input.readString();
                        continue;
                    }

                    // 32 is field 4 with varint type. Reading it sets bit 1 even when the value is
                    // false, so a false that was present is written back.
                    if (tag == 32) {
                        this.enabled = input.readBool();
                        this.presenceBits |= 1;
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }

        public Meta setEnabled(boolean value) {
            this.enabled = value;
            this.presenceBits |= 1;
            return this;
        }
    }

    /**
     * count is a sint32 and label a string, both always written. mode is optional under bit 1, and
     * only 0 to 3 are kept on parse.
     */
    final class Tag2 extends MessageNano {
        private static volatile Tag2[] cachedArray;
        private int presenceBits;
        public int count;
        public String label;
        private int mode;

        public Tag2() {
            reset();
        }

        public static Tag2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Tag2().mergeFrom(input);
        }

        public static Tag2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tag2(), data);
        }

        public static Tag2[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Tag2[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            // computeSInt32Size zigzag-encodes count, so small negatives stay short. For example,
            // -1 maps to 1 and costs one value byte, where int32 would cost ten.
            int result = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeSInt32Size(1, this.count)
                    + CodedOutputByteBufferNano.computeStringSize(2, this.label);
            if ((this.presenceBits & 1) != 0) {
                result += CodedOutputByteBufferNano.computeInt32Size(3, this.mode);
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeSInt32(1, this.count);
            output.writeString(2, this.label);
            if ((this.presenceBits & 1) != 0) {
                output.writeInt32(3, this.mode);
            }

            super.writeTo(output);
        }

        public Tag2 reset() {
            this.presenceBits = 0;
            this.count = 0;
            this.label = "";
            this.mode = 0;
            this.cachedSize = -1;
            return this;
        }

        public Tag2 clearMode() {
            this.mode = 0;
            this.presenceBits &= -2;
            return this;
        }

        public int getMode() {
            return this.mode;
        }

        public boolean hasMode() {
            return (this.presenceBits & 1) != 0;
        }

        @Override
        public Tag2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        // readSInt32 undoes the zigzag encoding that writeSInt32 applies. Reading
                        // this field with readInt32 would turn -1 into 1.
                        this.count = input.readSInt32();
                        continue;
                    }

                    int modeValue;
                    if (tag == 18) {
                        this.label = input.readString();
                        continue;
                    }

                    if (tag == 24) {
                        // The value is always consumed. Only 0 to 3 is stored and flagged; for
                        // example 4 is dropped, and mode and bit 1 keep their earlier state.
                        modeValue = input.readInt32();
                        switch (modeValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.mode = modeValue;
                                this.presenceBits |= 1;
                                break;
                        }
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }

        /**
         * Stores any int without the 0-to-3 check applied in mergeFrom, and sets bit 1 so the
         * value is written.
         */
        public Tag2 setMode(int value) {
            this.mode = value;
            this.presenceBits |= 1;
            return this;
        }
    }

    /**
     * sint32 count, always written, plus an optional text under bit 1.
     */
    final class Label2 extends MessageNano {
        private static volatile Label2[] cachedArray;
        private int presenceBits;
        public int count;
        private String text;

        public Label2() {
            reset();
        }

        public static Label2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Label2().mergeFrom(input);
        }

        public static Label2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label2(), data);
        }

        public static Label2[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Label2[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            // Zigzag sizing keeps a small negative count, such as -3, which maps to 5, at one
            // value byte.
            int result = super.computeSerializedSize() + CodedOutputByteBufferNano.computeSInt32Size(1, this.count);
            if ((this.presenceBits & 1) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(2, this.text);
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeSInt32(1, this.count);
            if ((this.presenceBits & 1) != 0) {
                output.writeString(2, this.text);
            }

            super.writeTo(output);
        }

        public Label2 reset() {
            this.presenceBits = 0;
            this.count = 0;
            this.text = "";
            this.cachedSize = -1;
            return this;
        }

        public Label2 clearText() {
            this.text = "";
            this.presenceBits &= -2;
            return this;
        }

        public String getText() {
            return this.text;
        }

        public boolean hasText() {
            return (this.presenceBits & 1) != 0;
        }

        @Override
        public Label2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.count = input.readSInt32();
                        continue;
                    }

                    if (tag == 18) {
                        this.text = input.readString();
                        this.presenceBits |= 1;
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }

        public Label2 setText(String value) {
            Objects.requireNonNull(value);
            this.text = value;
            this.presenceBits |= 1;
            return this;
        }
    }

    /**
     * Optional Info at field 1, present when non-null, plus six optional strings at fields 2 to 7
     * under bits 1 to 32. A fresh Config serializes to zero bytes.
     */
    final class Config extends MessageNano {
        private static volatile Config[] cachedArray;
        /**
         * Bits: 1 name, 2 alias, 4 label, 8 region, 16 zone, 32 origin. Each set method, clear
         * method and mergeFrom case uses the same mask.
         */
        private int presenceBits;
        public Info info;
        private String name;
        private String alias;
        private String label;
        private String region;
        private String zone;
        private String origin;

        public Config() {
            reset();
        }

        public static Config parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Config().mergeFrom(input);
        }

        public static Config parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Config(), data);
        }

        public static Config[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Config[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            // The Info is gated by null and the strings by their bits, so the total covers only
            // fields that were set or parsed.
            int result = super.computeSerializedSize();
            Info current = this.info;
            if (current != null) {
                result += CodedOutputByteBufferNano.computeMessageSize(1, current);
            }

            if ((this.presenceBits & 1) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }

            if ((this.presenceBits & 2) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(3, this.alias);
            }

            if ((this.presenceBits & 4) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(4, this.label);
            }

            if ((this.presenceBits & 8) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(5, this.region);
            }

            if ((this.presenceBits & 16) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(6, this.zone);
            }

            if ((this.presenceBits & 32) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(7, this.origin);
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Info current = this.info;
            if (current != null) {
                output.writeMessage(1, current);
            }

            if ((this.presenceBits & 1) != 0) {
                output.writeString(2, this.name);
            }

            if ((this.presenceBits & 2) != 0) {
                output.writeString(3, this.alias);
            }

            if ((this.presenceBits & 4) != 0) {
                output.writeString(4, this.label);
            }

            if ((this.presenceBits & 8) != 0) {
                output.writeString(5, this.region);
            }

            if ((this.presenceBits & 16) != 0) {
                output.writeString(6, this.zone);
            }

            if ((this.presenceBits & 32) != 0) {
                output.writeString(7, this.origin);
            }

            super.writeTo(output);
        }

        /**
         * Drops the Info reference and clears all six bits together, so every has method returns
         * false afterwards.
         */
        public Config reset() {
            this.presenceBits = 0;
            this.info = null;
            this.name = "";
            this.alias = "";
            this.label = "";
            this.region = "";
            this.zone = "";
            this.origin = "";
            this.cachedSize = -1;
            return this;
        }

        public Config clearRegion() {
            this.region = "";
            this.presenceBits &= -9;
            return this;
        }

        public Config clearOrigin() {
            this.origin = "";
            this.presenceBits &= -33;
            return this;
        }

        public Config clearName() {
            this.name = "";
            this.presenceBits &= -2;
            return this;
        }

        public Config clearZone() {
            this.zone = "";
            this.presenceBits &= -17;
            return this;
        }

        public Config clearLabel() {
            this.label = "";
            this.presenceBits &= -5;
            return this;
        }

        public Config clearAlias() {
            this.alias = "";
            this.presenceBits &= -3;
            return this;
        }

        public String getRegion() {
            return this.region;
        }

        public String getOrigin() {
            return this.origin;
        }

        public String getName() {
            return this.name;
        }

        public String getZone() {
            return this.zone;
        }

        public String getLabel() {
            return this.label;
        }

        public String getAlias() {
            return this.alias;
        }

        public boolean hasOrigin() {
            return (this.presenceBits & 32) != 0;
        }

        public boolean hasName() {
            return (this.presenceBits & 1) != 0;
        }

        public boolean hasZone() {
            return (this.presenceBits & 16) != 0;
        }

        public boolean hasRegion() {
            return (this.presenceBits & 8) != 0;
        }

        public boolean hasLabel() {
            return (this.presenceBits & 4) != 0;
        }

        public boolean hasAlias() {
            return (this.presenceBits & 2) != 0;
        }

        @Override
        public Config mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // Reuses an existing Info, so a second field-1 entry merges into the first
                        // rather than replacing it.
                        if (this.info == null) {
                            this.info = new Info();
                        }

                        input.readMessage(this.info);
                        continue;
                    }

                    if (tag == 18) {
                        this.name = input.readString();
                        this.presenceBits |= 1;
                        continue;
                    }

                    if (tag == 26) {
                        this.alias = input.readString();
                        this.presenceBits |= 2;
                        continue;
                    }

                    if (tag == 34) {
                        this.label = input.readString();
                        this.presenceBits |= 4;
                        continue;
                    }

                    if (tag == 42) {
                        this.region = input.readString();
                        this.presenceBits |= 8;
                        continue;
                    }

                    if (tag == 50) {
                        this.zone = input.readString();
                        this.presenceBits |= 16;
                        continue;
                    }

                    if (tag == 58) {
                        this.origin = input.readString();
                        this.presenceBits |= 32;
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }

        public Config setRegion(String value) {
            Objects.requireNonNull(value);
            this.region = value;
            this.presenceBits |= 8;
            return this;
        }

        public Config setOrigin(String value) {
            Objects.requireNonNull(value);
            this.origin = value;
            this.presenceBits |= 32;
            return this;
        }

        public Config setName(String value) {
            Objects.requireNonNull(value);
            this.name = value;
            this.presenceBits |= 1;
            return this;
        }

        public Config setZone(String value) {
            Objects.requireNonNull(value);
            this.zone = value;
            this.presenceBits |= 16;
            return this;
        }

        public Config setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.presenceBits |= 4;
            return this;
        }

        public Config setAlias(String value) {
            Objects.requireNonNull(value);
            this.alias = value;
            this.presenceBits |= 2;
            return this;
        }
    }

    /**
     * One optional Info at field 1, with the same null-based presence and in-place merge as the
     * other single-Info wrappers.
     */
    final class Ref extends MessageNano {
        private static volatile Ref[] cachedArray;
        public Info info;

        public Ref() {
            reset();
        }

        public static Ref parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Ref().mergeFrom(input);
        }

        public static Ref parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ref(), data);
        }

        public static Ref[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Ref[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            int result = super.computeSerializedSize();
            Info current = this.info;
            return current != null ? result + CodedOutputByteBufferNano.computeMessageSize(1, current) : result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Info current = this.info;
            if (current != null) {
                output.writeMessage(1, current);
            }

            super.writeTo(output);
        }

        public Ref reset() {
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Ref mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.info == null) {
                            this.info = new Info();
                        }

                        input.readMessage(this.info);
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Single int32 at field 1. Its default is Limits.VALUE_0, which is 0, and it is written even
     * at that value.
     */
    final class Count extends MessageNano {
        private static volatile Count[] cachedArray;
        public int value;

        public Count() {
            reset();
        }

        public static Count parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Count().mergeFrom(input);
        }

        public static Count parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Count(), data);
        }

        public static Count[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Count[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.value);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.value);
            super.writeTo(output);
        }

        public Count reset() {
            this.value = Limits.VALUE_0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Count mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.value = input.readInt32();
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Span record whose scalars at fields 1 and 3 to 6 are always written. It holds an optional
     * Timing at field 2, repeated Range entries at field 7 and repeated int indexes at field 8.
     * Parsing keeps only index values 0 to 7.
     */
    final class Segment extends MessageNano {
        private static volatile Segment[] cachedArray;
        public long start;
        public Timing timing;
        public long offset;
        public long length;
        public int flags;
        public int mode;
        public Range[] ranges;
        public int[] indexes;

        public Segment() {
            reset();
        }

        public static Segment parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Segment().mergeFrom(input);
        }

        public static Segment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Segment(), data);
        }

        public static Segment[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Segment[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            // start, offset, length, flags and mode are always counted. The Timing is added
            // between start and offset to follow field order.
            int result = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.start);
            Timing currentTiming = this.timing;
            if (currentTiming != null) {
                result += CodedOutputByteBufferNano.computeMessageSize(2, currentTiming);
            }

            result = result + CodedOutputByteBufferNano.computeInt64Size(3, this.offset)
                    + CodedOutputByteBufferNano.computeInt64Size(4, this.length)
                    + CodedOutputByteBufferNano.computeInt32Size(5, this.flags)
                    + CodedOutputByteBufferNano.computeInt32Size(6, this.mode);
            Range[] currentRanges = this.ranges;
            if (currentRanges != null && currentRanges.length > 0) {
                for (int i = 0; i < this.ranges.length; ++i) {
                    Range range = this.ranges[i];
                    if (range != null) {
                        result += CodedOutputByteBufferNano.computeMessageSize(7, range);
                    }
                }
            }

            int[] currentIndexes = this.indexes;
            if (currentIndexes != null && currentIndexes.length > 0) {
                int dataSize = 0;

                // Each index costs its own varint size. For example, indexes {1, 300} give varint
                // sizes 1 and 2, so dataSize is 3, and the total with tags is 5.
                for (int i = 0; i < this.indexes.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.indexes[i]);
                }

                // one tag byte per element
                result = result + dataSize + 1 * this.indexes.length;
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field order matches computeSerializedSize: start, timing if non-null, the four
            // scalars, ranges, then indexes.
            output.writeInt64(1, this.start);
            Timing currentTiming = this.timing;
            if (currentTiming != null) {
                output.writeMessage(2, currentTiming);
            }

            output.writeInt64(3, this.offset);
            output.writeInt64(4, this.length);
            output.writeInt32(5, this.flags);
            output.writeInt32(6, this.mode);
            Range[] currentRanges = this.ranges;
            if (currentRanges != null && currentRanges.length > 0) {
                for (int i = 0; i < this.ranges.length; ++i) {
                    Range range = this.ranges[i];
                    if (range != null) {
                        output.writeMessage(7, range);
                    }
                }
            }

            int[] currentIndexes = this.indexes;
            if (currentIndexes != null && currentIndexes.length > 0) {
                for (int i = 0; i < this.indexes.length; ++i) {
                    // Indexes are written one tag-8 varint each, the unpacked form, even though
                    // mergeFrom also accepts the packed tag 66. Values are written as stored,
                    // without the 0-to-7 filter.
                    output.writeInt32(8, this.indexes[i]);
                }
            }

            super.writeTo(output);
        }

        /**
         * ranges gets the shared empty Range array and indexes the shared empty int array from
         * WireFormatNano, so neither is null after construction.
         */
        public Segment reset() {
            this.start = 0L;
            this.timing = null;
            this.offset = 0L;
            this.length = 0L;
            this.flags = 0;
            this.mode = 0;
            this.ranges = Range.emptyArray();
            this.indexes = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Segment mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        this.start = input.readInt64();
                        continue;
                    }

                    if (tag == 18) {
                        // Creates Timing only when absent, so repeated field-2 entries merge into
                        // one instance.
                        if (this.timing == null) {
                            this.timing = new Timing();
                        }

                        input.readMessage(this.timing);
                        continue;
                    }

                    if (tag == 24) {
                        this.offset = input.readInt64();
                        continue;
                    }

                    if (tag == 32) {
                        this.length = input.readInt64();
                        continue;
                    }

                    if (tag == 40) {
                        this.flags = input.readInt32();
                        continue;
                    }

                    if (tag == 48) {
                        this.mode = input.readInt32();
                        continue;
                    }

                    if (tag == 58) {
                        // 58 is field 7, length-delimited. The run of consecutive tag-58 entries
                        // is counted and appended after any existing ranges, in the same pattern
                        // as Items.records.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        Range[] current = this.ranges;
                        int index = current == null ? 0 : current.length;
                        Range[] merged = new Range[index + count];
                        if (index != 0) {
                            System.arraycopy(current, 0, merged, 0, index);
                        }

                        while (index < merged.length - 1) {
                            merged[index] = new Range();
                            input.readMessage(merged[index]);
                            input.readTag();
                            ++index;
                        }

                        merged[index] = new Range();
                        input.readMessage(merged[index]);
                        this.ranges = merged;
                        continue;
                    }

                    // unpacked indexes; only values 0 to 7 are kept
                    if (tag == 64) {
                        // count covers the run of consecutive tag-64 entries. values is sized for
                        // all of them, but only its first accepted slots get filled.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 64);
                        int[] values = new int[count];
                        int accepted = 0;
                        for (int i = 0; i < count; ++i) {
                            // The first element's tag was already read by the outer loop, so only
                            // later iterations read a tag before their value.
                            if (i != 0) {
                                input.readTag();
                            }

                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    values[accepted] = value;
                                    ++accepted;
                                    break;
                                default:
                                    break;
                            }
                        }

                        // If every value was rejected, nothing changes and indexes keeps its
                        // current array.
                        if (accepted != 0) {
                            int[] current = this.indexes;
                            int currentLength = current == null ? 0 : current.length;
                            // With no existing entries and nothing rejected, values already has
                            // the exact length and becomes indexes without a copy. For example, 2,
                            // 4, 6 is used directly.
                            if (currentLength == 0 && accepted == count) {
                                this.indexes = values;
                                continue;
                            }

                            // Otherwise only the accepted prefix is appended. For example,
                            // existing [5] plus wire values 2, 12, 4 gives accepted 2 and the
                            // result [5, 2, 4].
                            int[] merged = new int[currentLength + accepted];
                            if (currentLength != 0) {
                                System.arraycopy(current, 0, merged, 0, currentLength);
                            }

                            System.arraycopy(values, 0, merged, currentLength, accepted);
                            this.indexes = merged;
                        }
                        continue;
                    }

                    // packed indexes: count the accepted values first, then rewind and read them
                    if (tag == 66) {
                        // pushLimit caps reading at the packed byte length, so getBytesUntilLimit
                        // reaches 0 at the end of this field. oldLimit is restored by popLimit
                        // after both passes.
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        int startPosition = input.getPosition();
                        int accepted = 0;

                        while (input.getBytesUntilLimit() > 0) {
                            switch (input.readInt32()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    ++accepted;
                                    break;
                                default:
                                    break;
                            }
                        }

                        // When nothing is accepted, the first pass has already consumed every
                        // packed byte, so no rewind is needed before popLimit.
                        if (accepted != 0) {
                            input.rewindToPosition(startPosition);
                            int[] current = this.indexes;
                            int index = current == null ? 0 : current.length;

                            // Sized from the first pass's count. For example, existing [1] plus
                            // packed 3, 9, 5 gives accepted 2, length 3, and the result [1, 3, 5].
                            int[] merged = new int[accepted + index];
                            if (index != 0) {
                                System.arraycopy(current, 0, merged, 0, index);
                            }

                            // The second pass re-reads the same bytes and applies the same 0-to-7
                            // filter, so index grows by exactly accepted and the array is filled
                            // to its end.
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                        merged[index] = value;
                                        ++index;
                                        break;
                                    default:
                                        break;
                                }
                            }

                            this.indexes = merged;
                        }

                        input.popLimit(oldLimit);
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Pair of optional Pair2 messages: from at field 1 and to at field 2, each present when
     * non-null.
     */
    final class Range extends MessageNano {
        private static volatile Range[] cachedArray;
        public Pair2 from;
        public Pair2 to;

        public Range() {
            reset();
        }

        public static Range parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Range().mergeFrom(input);
        }

        public static Range parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Range(), data);
        }

        public static Range[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Range[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            int result = super.computeSerializedSize();
            // One local is reused for both ends. Each end is read once, so a null end adds
            // nothing.
            Pair2 pair = this.from;
            if (pair != null) {
                result += CodedOutputByteBufferNano.computeMessageSize(1, pair);
            }

            pair = this.to;
            return pair != null ? result + CodedOutputByteBufferNano.computeMessageSize(2, pair) : result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Pair2 pair = this.from;
            if (pair != null) {
                output.writeMessage(1, pair);
            }

            pair = this.to;
            if (pair != null) {
                output.writeMessage(2, pair);
            }

            super.writeTo(output);
        }

        public Range reset() {
            this.from = null;
            this.to = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Range mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // Each end is created only when absent, so repeated entries for the same
                        // end merge into one Pair2.
                        if (this.from == null) {
                            this.from = new Pair2();
                        }

                        input.readMessage(this.from);
                        continue;
                    }

                    if (tag == 18) {
                        if (this.to == null) {
                            this.to = new Pair2();
                        }

                        input.readMessage(this.to);
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Optional Info at field 1, a uint32 index always written, and an optional title under bit 1.
     */
    final class Option extends MessageNano {
        private static volatile Option[] cachedArray;
        private int presenceBits;
        public Info info;
        public int index;
        private String title;

        public Option() {
            reset();
        }

        public static Option parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Option().mergeFrom(input);
        }

        public static Option parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Option(), data);
        }

        public static Option[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Option[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            int result = super.computeSerializedSize();
            Info current = this.info;
            // A null Info adds 0, while index is always counted as uint32, so a default Option
            // still costs 2 bytes.
            result = result + (current != null ? CodedOutputByteBufferNano.computeMessageSize(1, current) : 0) + CodedOutputByteBufferNano.computeUInt32Size(2, this.index);
            if ((this.presenceBits & 1) != 0) {
                result += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Info current = this.info;
            if (current != null) {
                output.writeMessage(1, current);
            }

            // index is written even when 0, to match its unconditional count in
            // computeSerializedSize.
            output.writeUInt32(2, this.index);
            if ((this.presenceBits & 1) != 0) {
                output.writeString(3, this.title);
            }

            super.writeTo(output);
        }

        public Option reset() {
            this.presenceBits = 0;
            this.info = null;
            this.index = 0;
            this.title = "";
            this.cachedSize = -1;
            return this;
        }

        public Option clearTitle() {
            this.title = "";
            this.presenceBits &= -2;
            return this;
        }

        public String getTitle() {
            return this.title;
        }

        public boolean hasTitle() {
            return (this.presenceBits & 1) != 0;
        }

        @Override
        public Option mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.info == null) {
                            this.info = new Info();
                        }

                        input.readMessage(this.info);
                        continue;
                    }

                    if (tag == 16) {
                        // 16 is field 2 with varint type. readUInt32 pairs with writeUInt32, so
                        // the stored int round-trips bit for bit.
                        this.index = input.readUInt32();
                        continue;
                    }

                    if (tag == 26) {
                        this.title = input.readString();
                        this.presenceBits |= 1;
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }

        public Option setTitle(String value) {
            Objects.requireNonNull(value);
            this.title = value;
            this.presenceBits |= 1;
            return this;
        }
    }

    /**
     * One optional Info at field 1, null when absent and merged in place when read more than once.
     */
    final class Header extends MessageNano {
        private static volatile Header[] cachedArray;
        public Info info;

        public Header() {
            reset();
        }

        public static Header parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Header().mergeFrom(input);
        }

        public static Header parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Header(), data);
        }

        public static Header[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Header[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            int result = super.computeSerializedSize();
            Info current = this.info;
            return current != null ? result + CodedOutputByteBufferNano.computeMessageSize(1, current) : result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Info current = this.info;
            if (current != null) {
                output.writeMessage(1, current);
            }

            super.writeTo(output);
        }

        public Header reset() {
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Header mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.info == null) {
                            this.info = new Info();
                        }

                        input.readMessage(this.info);
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * int64 time and two strings, all always written, so a default Timing costs 6 bytes.
     */
    final class Timing extends MessageNano {
        private static volatile Timing[] cachedArray;
        public long time;
        public String source;
        public String target;

        public Timing() {
            reset();
        }

        public static Timing parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Timing().mergeFrom(input);
        }

        public static Timing parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Timing(), data);
        }

        public static Timing[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Timing[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            // Every field is counted unconditionally, matching writeTo, which has no presence
            // checks.
            return super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeInt64Size(1, this.time)
                    + CodedOutputByteBufferNano.computeStringSize(2, this.source)
                    + CodedOutputByteBufferNano.computeStringSize(3, this.target);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.time);
            output.writeString(2, this.source);
            output.writeString(3, this.target);
            super.writeTo(output);
        }

        public Timing reset() {
            this.time = 0L;
            this.source = "";
            this.target = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Timing mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        // 8 is field 1 with varint type. The strings follow at 18 and 26; the last
                        // occurrence of each field wins.
                        this.time = input.readInt64();
                        continue;
                    }

                    if (tag == 18) {
                        this.source = input.readString();
                        continue;
                    }

                    if (tag == 26) {
                        this.target = input.readString();
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Repeated Segment entries at field 1. Merging appends to any segments already present.
     */
    final class Bundle2 extends MessageNano {
        private static volatile Bundle2[] cachedArray;
        public Segment[] segments;

        public Bundle2() {
            reset();
        }

        public static Bundle2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Bundle2().mergeFrom(input);
        }

        public static Bundle2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Bundle2(), data);
        }

        public static Bundle2[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Bundle2[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            int result = super.computeSerializedSize();
            Segment[] current = this.segments;
            if (current != null && current.length > 0) {
                for (int i = 0; i < this.segments.length; ++i) {
                    Segment segment = this.segments[i];
                    if (segment != null) {
                        result += CodedOutputByteBufferNano.computeMessageSize(1, segment);
                    }
                }
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Segment[] current = this.segments;
            if (current != null && current.length > 0) {
                for (int i = 0; i < this.segments.length; ++i) {
                    Segment segment = this.segments[i];
                    if (segment != null) {
                        output.writeMessage(1, segment);
                    }
                }
            }

            super.writeTo(output);
        }

        public Bundle2 reset() {
            this.segments = Segment.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Bundle2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // Counts the run of tag-10 entries, appends them after the existing
                        // segments, and reads a tag between entries but not after the last.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        Segment[] current = this.segments;
                        int index = current == null ? 0 : current.length;
                        Segment[] merged = new Segment[index + count];
                        if (index != 0) {
                            System.arraycopy(current, 0, merged, 0, index);
                        }

                        while (index < merged.length - 1) {
                            merged[index] = new Segment();
                            input.readMessage(merged[index]);
                            input.readTag();
                            ++index;
                        }

                        merged[index] = new Segment();
                        input.readMessage(merged[index]);
                        this.segments = merged;
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Repeated Item entries at field 1, appended on merge, with null slots skipped when sizing and
     * writing.
     */
    final class Catalog extends MessageNano {
        private static volatile Catalog[] cachedArray;
        public Item[] items;

        public Catalog() {
            reset();
        }

        public static Catalog parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Catalog().mergeFrom(input);
        }

        public static Catalog parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Catalog(), data);
        }

        public static Catalog[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Catalog[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            int result = super.computeSerializedSize();
            Item[] current = this.items;
            if (current != null && current.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    Item item = this.items[i];
                    if (item != null) {
                        result += CodedOutputByteBufferNano.computeMessageSize(1, item);
                    }
                }
            }

            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Item[] current = this.items;
            if (current != null && current.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    Item item = this.items[i];
                    if (item != null) {
                        output.writeMessage(1, item);
                    }
                }
            }

            super.writeTo(output);
        }

        public Catalog reset() {
            this.items = Item.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Catalog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // For example, 1 existing item and 2 on the wire give an array of 3; the
                        // loop fills index 1 and consumes one tag, and index 2 is read last.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        Item[] current = this.items;
                        int index = current == null ? 0 : current.length;
                        Item[] merged = new Item[index + count];
                        if (index != 0) {
                            System.arraycopy(current, 0, merged, 0, index);
                        }

                        while (index < merged.length - 1) {
                            merged[index] = new Item();
                            input.readMessage(merged[index]);
                            input.readTag();
                            ++index;
                        }

                        merged[index] = new Item();
                        input.readMessage(merged[index]);
                        this.items = merged;
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Two int32 values at fields 1 and 2, both always written. A default Pair2 costs 4 bytes.
     */
    final class Pair2 extends MessageNano {
        private static volatile Pair2[] cachedArray;
        public int first;
        public int second;

        public Pair2() {
            reset();
        }

        public static Pair2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Pair2().mergeFrom(input);
        }

        public static Pair2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Pair2(), data);
        }

        public static Pair2[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Pair2[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            return super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeInt32Size(1, this.first)
                    + CodedOutputByteBufferNano.computeInt32Size(2, this.second);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.first);
            output.writeInt32(2, this.second);
            super.writeTo(output);
        }

        public Pair2 reset() {
            this.first = 0;
            this.second = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Pair2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 8) {
                        // 8 and 16 are fields 1 and 2 with varint type. Either can be missing on
                        // the wire and then keeps its current value.
                        this.first = input.readInt32();
                        continue;
                    }

                    if (tag == 16) {
                        this.second = input.readInt32();
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Optional Info at field 1 plus a bytes field at field 2, which is always written.
     */
    final class Blob extends MessageNano {
        private static volatile Blob[] cachedArray;
        public Info info;
        public byte[] data;

        public Blob() {
            reset();
        }

        public static Blob parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Blob().mergeFrom(input);
        }

        public static Blob parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Blob(), data);
        }

        public static Blob[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Blob[0];
                    }
                }

            }

            return cachedArray;
        }

        @Override
        public int computeSerializedSize() {
            int result = super.computeSerializedSize();
            Info current = this.info;
            if (current != null) {
                result += CodedOutputByteBufferNano.computeMessageSize(1, current);
            }

            // data is always counted. At its empty default it still costs 2 bytes: a tag byte and
            // a zero length.
            return result + CodedOutputByteBufferNano.computeBytesSize(2, this.data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Info current = this.info;
            if (current != null) {
                output.writeMessage(1, current);
            }

            // Written unconditionally, so a Blob always carries field 2 even when data is empty.
            output.writeBytes(2, this.data);
            super.writeTo(output);
        }

        public Blob reset() {
            this.info = null;
            // data starts as the shared WireFormatNano.EMPTY_BYTES, not null.
            this.data = WireFormatNano.EMPTY_BYTES;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Blob mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        if (this.info == null) {
                            this.info = new Info();
                        }

                        input.readMessage(this.info);
                        continue;
                    }

                    if (tag == 18) {
                        // readBytes returns a new array that replaces data. Repeated field-2
                        // entries are not concatenated; the last one wins.
                        this.data = input.readBytes();
                        continue;
                    }

                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    /**
     * Message with no fields. It serializes to zero bytes, and parsing only skips unknown fields.
     */
    final class Empty extends MessageNano {
        private static volatile Empty[] cachedArray;

        public Empty() {
            reset();
        }

        public static Empty parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Empty().mergeFrom(input);
        }

        public static Empty parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Empty(), data);
        }

        public static Empty[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Empty[0];
                    }
                }

            }

            return cachedArray;
        }

        public Empty reset() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Empty mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Skips every field until tag 0 or until parseUnknownField returns false at an
            // end-group tag; either way the instance is unchanged.
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));

            return this;
        }
    }
}
