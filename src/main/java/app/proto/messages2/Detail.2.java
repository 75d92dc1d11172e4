package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;
import java.util.Objects;

public interface Detail {

    public static final class EmptyMessage extends lib.proto.nano.runtime.NanoMessage {

        private static volatile EmptyMessage[] cache;

        /**
         * Lazily creates one shared zero-length array, using the same locking as
         * Record2.emptyArray.
         */
        public static app.proto.messages2.Detail.EmptyMessage[] emptyArray() {
            if (cache == null) {
                synchronized (lib.proto.nano.runtime.ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new app.proto.messages2.Detail.EmptyMessage[0];
                    }
                }
            }
            return cache;
        }
        public EmptyMessage() {
            clear();
        }

        /**
         * Merges into a fresh instance. The byte[] overload below goes through mergeFromBytes and
         * declares InvalidProtocolBufferNanoException instead of IOException.
         */
        public static EmptyMessage parseFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }

        public static app.proto.messages2.Detail.EmptyMessage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return lib.proto.nano.runtime.NanoMessage.mergeFromBytes(new EmptyMessage(), data);
        }

        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Reads and discards every field until tag 0 or until skipField returns false. This
         * message keeps no field values from the input.
         */
        @Override
        public EmptyMessage mergeFrom(lib.proto.nano.runtime.CodedInput input) throws java.io.IOException {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    break;
                }
            } while (lib.proto.nano.runtime.WireFormat.skipField(input, tag));
            return this;
        }
    }

    /**
     * Plain int constants 0 to 7 rather than an enum, so any int can be stored where one is
     * expected.
     */
    public interface Level2 {
        public static final int LEVEL_0 = 0;
        public static final int LEVEL_1 = 1;
        public static final int LEVEL_2 = 2;
        public static final int LEVEL_3 = 3;
        public static final int LEVEL_4 = 4;
        public static final int LEVEL_5 = 5;
        public static final int LEVEL_6 = 6;
        public static final int LEVEL_7 = 7;
    }
    /**
     * Each field's presence is tracked by a bit in bitField. The set methods raise the bit and the
     * clear methods drop it. A method's bit goes with the field it assigns, as listed at bitField.
     */
    final class Config extends lib.proto.nano.runtime.NanoMessage {
        public boolean active;
        private boolean active2;
        private String label2;
        private long size;
        private boolean archived;
        private long lastSeen;
        private long deadline;
        private int count;
        private int count2;
        private int flags;
        private boolean hidden;
        public Item[] items;
        public Entry[] entries;
        public Element[] elements;
        public int[] values;
        public int[] otherValues;
        public Attribute[] attributes;
        private boolean debug;
        /**
         * Bits in use: 1 count, 2 count2, 8 size, 16 hidden, 64 label2, 128 active2, 256 lastSeen,
         * 512 deadline, 2048 archived, 8192 flags.
         */
        private int bitField;

        /**
         * Writes active2 under bit 128. clearLocked drops the same bit.
         */
        public Config setLocked(boolean value) {
            active2 = value;
            bitField |= 128;
            return this;
        }

        /**
         * Writes hidden under bit 16, the bit that clearVerbose drops.
         */
        public Config setVerbose(boolean value) {
            hidden = value;
            bitField |= 16;
            return this;
        }

        /**
         * Writes flags under bit 8192, the bit that clearLimit drops.
         */
        public Config setLimit(int value) {
            flags = value;
            bitField |= 8192;
            return this;
        }

        /**
         * Resets deadline and drops bit 512. No setter for that bit appears here.
         */
        public Config clearEndTime() {
            deadline = 0;
            bitField &= ~512;
            return this;
        }

        /**
         * Writes lastSeen under bit 256, the bit that clearStartTime drops.
         */
        public Config setStartTime(long value) {
            lastSeen = value;
            bitField |= 256;
            return this;
        }

        /**
         * Resets count2 and drops bit 2.
         */
        public Config clearCount() {
            count2 = 0;
            bitField &= ~2;
            return this;
        }

        /**
         * Resets count and drops bit 1.
         */
        public Config clearOffset() {
            count = 0;
            bitField &= ~1;
            return this;
        }

        /**
         * Writes size under bit 8, the bit that clearTimestamp drops.
         */
        public Config setTimestamp(long value) {
            size = value;
            bitField |= 8;
            return this;
        }

        /**
         * Resets label2 to "" and drops bit 64.
         */
        public Config clearLabel2() {
            label2 = "";
            bitField &= ~64;
            return this;
        }

        /**
         * Resets archived and drops bit 2048.
         */
        public Config clearEnabled() {
            archived = false;
            bitField &= ~2048;
            return this;
        }

        public Config clearStartTime() {
            lastSeen = 0L;
            bitField &= ~256;
            return this;
        }

        public Config clearLocked() {
            active2 = false;
            bitField &= ~128;
            return this;
        }

        public Config clearTimestamp() {
            size = 0;
            bitField &= ~8;
            return this;
        }

        public Config clearVerbose() {
            hidden = false;
            bitField &= ~16;
            return this;
        }

        public Config clearLimit() {
            flags = 0;
            bitField &= ~8192;
            return this;
        }
    }

    /**
     * Values run 1 to 17, and 0 is not one of them.
     */
    public interface Code {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_13 = 13;
        public static final int CODE_14 = 14;
        public static final int CODE_15 = 15;
        public static final int CODE_16 = 16;
        public static final int CODE_17 = 17;
    }

    /**
     * Two string fields with no presence bits, so both are always on the wire.
     */
    public static final class KeyValue extends lib.proto.nano.runtime.NanoMessage {

        private static volatile KeyValue[] cache;
        public String key;
        public String value;

        /**
         * Same once-only creation as EmptyMessage.emptyArray.
         */
        public static app.proto.messages2.Detail.KeyValue[] emptyArray() {
            if (cache == null) {
                synchronized (lib.proto.nano.runtime.ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new app.proto.messages2.Detail.KeyValue[0];
                    }
                }
            }
            return cache;
        }
        public KeyValue() {
            clear();
        }

        public static KeyValue parseFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {
            return new KeyValue().mergeFrom(input);
        }

        public static app.proto.messages2.Detail.KeyValue parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return lib.proto.nano.runtime.NanoMessage.mergeFromBytes(new KeyValue(), data);
        }

        /**
         * Both strings are counted even when empty, because there are no presence bits. writeTo
         * must write exactly these fields in this order.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, key);
            output.writeString(2, value);
            super.writeTo(output);
        }

        /**
         * After construction or clear, both strings are "" rather than null.
         */
        public KeyValue clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public KeyValue mergeFrom(lib.proto.nano.runtime.CodedInput input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // 10 is field 1 length-delimited (1 << 3 | 2), and 18 is field 2 (2 << 3 | 2).
                    case 10:
                    {
                        key = input.readString();
                        break;
                    }
                    case 18:
                    {
                        value = input.readString();
                        break;
                    }
                    default:
                    {
                        if (!lib.proto.nano.runtime.WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same fields, tags and wire format as KeyValue, with name as field 1.
     */
    public static final class Frame extends lib.proto.nano.runtime.NanoMessage {

        private static volatile Frame[] cache;
        public String name;
        public String value;
        /**
         * Same once-only creation as EmptyMessage.emptyArray.
         */
        public static app.proto.messages2.Detail.Frame[] emptyArray() {
            if (cache == null) {
                synchronized (lib.proto.nano.runtime.ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new app.proto.messages2.Detail.Frame[0];
                    }
                }
            }
            return cache;
        }
        public Frame() {
            clear();
        }

        public static Frame parseFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {
            return new Frame().mergeFrom(input);
        }

        public static app.proto.messages2.Detail.Frame parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return lib.proto.nano.runtime.NanoMessage.mergeFromBytes(new Frame(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.writeString(1, name);
            output.writeString(2, value);
            super.writeTo(output);
        }

        public Frame clear() {
            name = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Frame mergeFrom(lib.proto.nano.runtime.CodedInput input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10:
                    {
                        // A repeated tag 10 overwrites name, so the last occurrence wins.
                        name = input.readString();
                        break;
                    }
                    case 18:
                    {
                        value = input.readString();
                        break;
                    }
                    default:
                    {
                        if (!lib.proto.nano.runtime.WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }
    final class Record2 extends lib.proto.nano.runtime.NanoMessage {
        private long timestamp;
        private long size;
        private long length;
        private String title;
        private String subtitle;
        private String url;
        private String description;
        private String summary;
        private String author;
        private String publisher;
        private String category;
        private int rank;
        private String note;
        private String comment;
        private long duration;
        /**
         * Presence bits: 1 timestamp, 2 title, 4 subtitle, 8 url, 16 description, 32 summary, 64
         * size, 128 length, 256 author, 512 publisher, 1024 category, 2048 rank, 4096 note, 8192
         * comment, 16384 duration. The bits do not follow field number order. Fields 2 and 3 use
         * 64 and 128, while field 4 uses 2.
         */
        private int bitField;

        private static volatile app.proto.messages2.Detail.Record2[] cache;

        /**
         * A field counts only when its presence bit is set. The checks and their order must stay
         * in step with writeTo, or the computed size will not match the bytes written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.u(1, timestamp);
            }
            if ((bitField & 64) != 0) {
                // The local int size declared above shadows this field, so this.size is needed to
                // read the long for field 2. A plain size here would pass the running total
                // instead.
                size += CodedOutputByteBufferNano.u(2, this.size);
            }
            if ((bitField & 128) != 0) {
                size += CodedOutputByteBufferNano.u(3, length);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, title);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, subtitle);
            }
            if ((bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, url);
            }
            if ((bitField & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, description);
            }
            if ((bitField & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, summary);
            }
            if ((bitField & 256) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, author);
            }
            if ((bitField & 512) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, publisher);
            }
            if ((bitField & 1024) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, category);
            }
            if ((bitField & 2048) != 0) {
                size += CodedOutputByteBufferNano.s(12, rank);
            }
            if ((bitField & 4096) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(13, note);
            }
            if ((bitField & 8192) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(14, comment);
            }
            if ((bitField & 16384) != 0) {
                size += CodedOutputByteBufferNano.u(15, duration);
            }
            return size;
        }

        /**
         * Each case tag is the field number shifted left by three, with the wire type in the low
         * three bits. For example, 8 is field 1 as a varint (1 << 3 | 0), and 34 is field 4
         * length-delimited (4 << 3 | 2). A known field number arriving with another wire type,
         * such as tag 10 for field 1, matches no case and is skipped by the default branch. A
         * field seen twice keeps the last value read, and fields absent from the input keep their
         * earlier values and bits.
         */
        @Override
        public Record2 mergeFrom(lib.proto.nano.runtime.CodedInput input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // No field tag is ever 0, so 0 ends the message.
                    case 0:
                        return this;
                    case 8:{
                            timestamp = input.readInt64();
                            bitField |= 1;
                            break;
                        }
                    case 16:{
                            size = input.readInt64();
                            bitField |= 64;
                            break;
                        }
                    case 24:{
                            length = input.readInt64();
                            bitField |= 128;
                            break;
                        }
                    case 34:{
                            title = input.readString();
                            bitField |= 2;
                            break;
                        }
                    case 42:{
                            subtitle = input.readString();
                            bitField |= 4;
                            break;
                        }
                    case 50:{
                            url = input.readString();
                            bitField |= 8;
                            break;
                        }
                    case 58:{
                            description = input.readString();
                            bitField |= 16;
                            break;
                        }
                    case 66:{
                            summary = input.readString();
                            bitField |= 32;
                            break;
                        }
                    case 74:{
                            author = input.readString();
                            bitField |= 256;
                            break;
                        }
                    case 82:{
                            publisher = input.readString();
                            bitField |= 512;
                            break;
                        }
                    case 90:{
                            category = input.readString();
                            bitField |= 1024;
                            break;
                        }
                    // 96 is 12 << 3 | 0. Rank is the only field read as a 32-bit value.
                    case 96:{
                            rank = input.readInt32();
                            bitField |= 2048;
                            break;
                        }
                    case 106:{
                            note = input.readString();
                            bitField |= 4096;
                            break;
                        }
                    case 114:{
                            comment = input.readString();
                            bitField |= 8192;
                            break;
                        }
                    case 120:{
                            duration = input.readInt64();
                            bitField |= 16384;
                            break;
                        }
                    default:
                        // A false return from skipField stops parsing, and fields read so far are
                        // kept.
                        if (!lib.proto.nano.runtime.WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * The getters return the stored value whether or not it was set, "" or 0 by default. The
         * has methods are the only way to tell an unset field from one set to its default.
         */
        public boolean hasNote() {
            return (bitField & 4096) != 0;
        }

        public Record2() {
            clear();
        }

        public static Record2 parseFrom(lib.proto.nano.runtime.CodedInput input) throws java.io.IOException {
            return new Record2().mergeFrom(input);
        }

        public static app.proto.messages2.Detail.Record2 parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return lib.proto.nano.runtime.NanoMessage.mergeFromBytes(new Record2(), data);
        }

        public Record2 clearSummary() {
            summary = "";
            bitField &= ~32;
            return this;
        }

        public String getNote() {
            return note;
        }

        /**
         * Double-checked locking. Volatile makes the assigned array visible to other threads, and
         * the second null check under the lock stops two racing callers from each allocating one.
         * A zero-length array has no elements to change, so one instance is handed to every
         * caller.
         */
        public static app.proto.messages2.Detail.Record2[] emptyArray() {
            if (cache == null) {
                synchronized (lib.proto.nano.runtime.ProtoLocks.INIT_LOCK) {
                    if (cache == null) {
                        cache = new app.proto.messages2.Detail.Record2[0];
                    }
                }
            }
            return cache;
        }

        public String getTitle() {
            return title;
        }

        public boolean hasTitle() {
            return (bitField & 2) != 0;
        }

        public int getRank() {
            return rank;
        }

        public boolean hasRank() {
            return (bitField & 2048) != 0;
        }

        public long getLength() {
            return length;
        }

        public boolean hasLength() {
            return (bitField & 128) != 0;
        }

        public long getDuration() {
            return duration;
        }

        public boolean hasDuration() {
            return (bitField & 16384) != 0;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean hasTimestamp() {
            return (bitField & 1) != 0;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public boolean hasSubtitle() {
            return (bitField & 4) != 0;
        }

        public String getComment() {
            return comment;
        }

        public boolean hasComment() {
            return (bitField & 8192) != 0;
        }

        public String getDescription() {
            return description;
        }

        public boolean hasDescription() {
            return (bitField & 16) != 0;
        }

        public String getCategory() {
            return category;
        }

        public boolean hasCategory() {
            return (bitField & 1024) != 0;
        }

        public String getAuthor() {
            return author;
        }

        public boolean hasAuthor() {
            return (bitField & 256) != 0;
        }

        public String getPublisher() {
            return publisher;
        }

        public boolean hasPublisher() {
            return (bitField & 512) != 0;
        }

        public String getUrl() {
            return url;
        }

        public boolean hasUrl() {
            return (bitField & 8) != 0;
        }

        public long getSize() {
            return size;
        }

        public boolean hasSize() {
            return (bitField & 64) != 0;
        }

        public String getSummary() {
            return summary;
        }

        public boolean hasSummary() {
            return (bitField & 32) != 0;
        }

        /**
         * requireNonNull throws before the field or bit changes, so a null leaves the message as
         * it was. The other string setters follow the same rule.
         */
        public Record2 setNote(String value) {
            Objects.requireNonNull(value);
            note = value;
            bitField |= 4096;
            return this;
        }

        /**
         * Writes only fields whose presence bit is set, in field number order 1 to 15. Adding or
         * removing a field here needs the same change in computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if ((bitField & 1) != 0) {
                output.u0(1, timestamp);
            }
            if ((bitField & 64) != 0) {
                output.u0(2, size);
            }
            if ((bitField & 128) != 0) {
                output.u0(3, length);
            }
            if ((bitField & 2) != 0) {
                output.writeString(4, title);
            }
            if ((bitField & 4) != 0) {
                output.writeString(5, subtitle);
            }
            if ((bitField & 8) != 0) {
                output.writeString(6, url);
            }
            if ((bitField & 16) != 0) {
                output.writeString(7, description);
            }
            if ((bitField & 32) != 0) {
                output.writeString(8, summary);
            }
            if ((bitField & 256) != 0) {
                output.writeString(9, author);
            }
            if ((bitField & 512) != 0) {
                output.writeString(10, publisher);
            }
            if ((bitField & 1024) != 0) {
                output.writeString(11, category);
            }
            if ((bitField & 2048) != 0) {
                // Keep each field's write call and size call paired. Here s0 goes with s in
                // computeSerializedSize, and u0 goes with u for the long fields.
                output.s0(12, rank);
            }
            if ((bitField & 4096) != 0) {
                output.writeString(13, note);
            }
            if ((bitField & 8192) != 0) {
                output.writeString(14, comment);
            }
            if ((bitField & 16384) != 0) {
                output.u0(15, duration);
            }
            // The superclass output comes after this message's own fields.
            super.writeTo(output);
        }

        public Record2 setTitle(String value) {
            Objects.requireNonNull(value);
            title = value;
            bitField |= 2;
            return this;
        }

        /**
         * Resets every field to its default and bitField to 0. After this every has method returns
         * false, and writeTo emits none of this message's own fields. A cachedSize of -1 marks the
         * size as not yet computed.
         */
        public Record2 clear() {
            timestamp = 0L;
            title = "";
            subtitle = "";
            url = "";
            description = "";
            summary = "";
            size = 0L;
            length = 0L;
            author = "";
            publisher = "";
            category = "";
            rank = 0;
            note = "";
            comment = "";
            duration = 0L;
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        public Record2 setRank(int value) {
            rank = value;
            bitField |= 2048;
            return this;
        }

        /**
         * Drops the bit along with the value, so the field is no longer counted in the size or
         * written.
         */
        public Record2 clearNote() {
            note = "";
            bitField &= ~4096;
            return this;
        }

        public Record2 setLength(long value) {
            length = value;
            bitField |= 128;
            return this;
        }

        public Record2 setDuration(long value) {
            duration = value;
            bitField |= 16384;
            return this;
        }

        public Record2 setTimestamp(long value) {
            timestamp = value;
            bitField |= 1;
            return this;
        }

        public Record2 setSubtitle(String value) {
            Objects.requireNonNull(value);
            subtitle = value;
            bitField |= 4;
            return this;
        }

        public Record2 clearTitle() {
            title = "";
            bitField &= ~2;
            return this;
        }

        public Record2 clearRank() {
            rank = 0;
            bitField &= ~2048;
            return this;
        }

        public Record2 clearLength() {
            length = 0L;
            bitField &= ~128;
            return this;
        }

        public Record2 clearDuration() {
            duration = 0;
            bitField &= ~16384;
            return this;
        }

        public Record2 clearTimestamp() {
            timestamp = 0L;
            bitField &= ~1;
            return this;
        }

        public Record2 clearSubtitle() {
            subtitle = "";
            bitField &= ~4;
            return this;
        }

        public Record2 clearComment() {
            comment = "";
            bitField &= ~8192;
            return this;
        }

        public Record2 clearDescription() {
            description = "";
            bitField &= ~16;
            return this;
        }

        public Record2 clearCategory() {
            category = "";
            bitField &= ~1024;
            return this;
        }

        public Record2 clearAuthor() {
            author = "";
            bitField &= ~256;
            return this;
        }

        public Record2 clearPublisher() {
            publisher = "";
            bitField &= ~512;
            return this;
        }

        public Record2 clearUrl() {
            url = "";
            bitField &= ~8;
            return this;
        }

        public Record2 clearSize() {
            size = 0L;
            bitField &= ~64;
            return this;
        }

        public Record2 setSize(long value) {
            size = value;
            bitField |= 64;
            return this;
        }

        public Record2 setComment(String value) {
            Objects.requireNonNull(value);
            comment = value;
            bitField |= 8192;
            return this;
        }

        public Record2 setDescription(String value) {
            Objects.requireNonNull(value);
            description = value;
            bitField |= 16;
            return this;
        }

        public Record2 setCategory(String value) {
            Objects.requireNonNull(value);
            category = value;
            bitField |= 1024;
            return this;
        }

        public Record2 setAuthor(String value) {
            Objects.requireNonNull(value);
            author = value;
            bitField |= 256;
            return this;
        }

        public Record2 setPublisher(String value) {
            Objects.requireNonNull(value);
            publisher = value;
            bitField |= 512;
            return this;
        }

        public Record2 setUrl(String value) {
            Objects.requireNonNull(value);
            url = value;
            bitField |= 8;
            return this;
        }

        public Record2 setSummary(String value) {
            Objects.requireNonNull(value);
            summary = value;
            bitField |= 32;
            return this;
        }
    }
}
