package app.proto.messages2;

import app.proto.nano.runtime.CodedInput;
import app.proto.nano.runtime.NanoMessage;
import app.proto.nano.runtime.ProtoLocks;
import app.proto.nano.runtime.WireFormat;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

/**
 * Members of an interface are implicitly public and static, so the constants and nested classes
 * are used as Messages3.Badge and the like, without an instance.
 */
public interface Messages3 {

    /**
     * Article.mergeFrom keeps only these three kind values.
     */
    interface Status2 {
        int FIRST = 0;
        int SECOND = 1;
        int THIRD = 2;
    }

    interface Kind {
        int NONE = -1;
        int TEXT = 0;
        int NUMBER = 1;
        int BINARY = 2;
        int LIST = 3;
        int MAP = 4;
        int SET = 5;
        int FLAG = 6;
        int RANGE = 7;
        int TUPLE = 8;
        int NESTED = 9;
        int OPTION = 10;
        int TYPE_M = 11;
        int TYPE_N = 12;
    }

    interface Constants {
        int ZERO = 0;
        int ONE = 1;
        int TEN = 10;
    }

    interface Choice {
        int MINUS_ONE = -1;
        int ZERO = 0;
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
        int FOUR = 4;
    }

    /**
     * LETTER_COUNT is one past LETTER_Z, so the indices run from 0 through 25.
     */
    interface Alphabet {
        int LETTER_COUNT = 26;
        int LETTER_A = 0;
        int FIELD_B = 1;
        int FIELD_C = 2;
        int FIELD_D = 3;
        int FIELD_E = 4;
        int FIELD_F = 5;
        int FIELD_G = 6;
        int FIELD_H = 7;
        int FIELD_I = 8;
        int FIELD_J = 9;
        int FIELD_K = 10;
        int FIELD_L = 11;
        int FIELD_M = 12;
        int FIELD_N = 13;
        int FIELD_O = 14;
        int FIELD_P = 15;
        int FIELD_Q = 16;
        int FIELD_R = 17;
        int FIELD_S = 18;
        int FIELD_T = 19;
        int FIELD_U = 20;
        int FIELD_V = 21;
        int FIELD_W = 22;
        int FIELD_X = 23;
        int FIELD_Y = 24;
        int LETTER_Z = 25;
    }

    final class Badge extends NanoMessage {
        /**
         * volatile lets the unlocked first check see the array only after it is fully built. The
         * second check under the lock stops two threads from each creating one.
         */
        private static volatile Badge[] emptyCache;
        private int bitField;
        private int kind;
        public int count;

        public Badge() {
            clear();
        }

        /**
         * A zero-length array has no elements to change, so one instance is shared by every
         * caller. The lock object is shared with other lazily built values.
         */
        public static Badge[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Badge[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Resets every field and drops all presence bits, so each has method reports false
         * afterwards. cachedSize goes back to -1 as well, since a size held for the old contents
         * no longer applies.
         */
        public Badge clear() {
            bitField = 0;
            kind = Status2.FIRST;
            count = Constants.ZERO;
            cachedSize = -1;
            return this;
        }

        /**
         * After this, getKind returns 0 and hasKind returns false. The presence bit, not the
         * value, is what tells an explicit 0 from an unset field.
         */
        public Badge clearKind() {
            kind = Status2.FIRST;
            bitField &= ~1;
            return this;
        }

        public int getKind() {
            return kind;
        }

        public boolean hasKind() {
            return (bitField & 1) != 0;
        }

        /**
         * Any int is accepted here, including values mergeFrom would drop, and the presence bit is
         * set even for 0.
         */
        public Badge setKind(int value) {
            kind = value;
            bitField |= 1;
            return this;
        }

        /**
         * Merges into the current contents without clearing them first. Fields absent from the
         * input keep their values, and a field that appears twice ends up with its last value.
         */
        @Override
        public Badge mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 ends the message; field number 0 is not valid in the wire format, so
                // it cannot be taken for a real field.
                if (tag == 0) return this;
                // A wire tag is the field number shifted left three bits plus the wire type. Here
                // 8 is field 1 and 16 is field 2, both wire type 0. Any other tag goes to
                // parseUnknownField.
                if (tag != 8) {
                    if (tag != 16) {
                        // A false result stops parsing and returns what was merged so far; on true
                        // the loop reads the next tag.
                        if (!WireFormat.parseUnknownField(input, tag)) return this;
                        continue;
                    }
                    // Reading count sets only the value; there is no presence bit to mark it as
                    // set.
                    count = input.readInt32();
                    continue;
                }
                int value = input.readInt32();
                // Values outside the known range are ignored.
                switch (value) {
                    case Status2.FIRST:
                    case Status2.SECOND:
                    case Status2.THIRD:
                    // Badge keeps any kind from 0 through 26, a wider range than the three Status2
                    // constants. A value outside it, negatives included, is still consumed from
                    // the input but leaves kind and its presence bit as they were.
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
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                        kind = value;
                        bitField |= 1;
                        break;
                }
            }
        }

        public static Badge parseFrom(CodedInput input) throws IOException {
            // A fresh Badge has already been cleared by its constructor, so the result holds only
            // what the input supplies.
            return new Badge().mergeFrom(input);
        }

        public static Badge parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Badge(), data);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField & 1) != 0) output.s0(1, kind);
            // Field 2 is written unconditionally because count has no presence bit, so even a
            // count of zero is put on the wire.
            output.s0(2, count);
            super.writeTo(output);
        }

        /**
         * Must count exactly the fields writeTo emits, under the same conditions, on top of the
         * base class's share. If the two drift apart, the computed size no longer matches the
         * bytes written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 1) != 0) size += CodedOutputByteBufferNano.s(1, kind);
            return size + CodedOutputByteBufferNano.s(2, count);
        }
    }

    final class Article extends NanoMessage {
        private static volatile Article[] emptyCache;
        /**
         * Presence bits: field number n uses bit 1 << (n - 1). For example, source is field 12 and
         * uses bit 2048, and updatedTime is field 17 and uses bit 65536. All seventeen fit in the
         * low bits of one int.
         */
        private int bitField;
        private int kind;
        private long count;
        private long total;
        private String title;
        private String summary;
        private String author;
        private String url;
        private String imageUrl;
        private String category;
        private String tag;
        private long timestamp;
        private String source;
        private int level;
        private String body;
        private String footer;
        private int priority;
        private long updatedTime;

        public Article() {
            clear();
        }

        public static Article[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Article[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Strings reset to "" rather than null, and every string setter rejects null, so a string
         * field that was never set reads as "".
         */
        public Article clear() {
            bitField = 0;
            kind = Status2.FIRST;
            count = 0L;
            total = 0L;
            title = "";
            summary = "";
            author = "";
            url = "";
            imageUrl = "";
            category = "";
            tag = "";
            timestamp = 0L;
            source = "";
            level = Constants.ZERO;
            body = "";
            footer = "";
            priority = Constants.ZERO;
            updatedTime = 0L;
            cachedSize = -1;
            return this;
        }

        public Article clearKind() {
            kind = Status2.FIRST;
            bitField &= ~1;
            return this;
        }

        public int getKind() {
            return kind;
        }

        public Article setKind(int value) {
            kind = value;
            bitField |= 1;
            return this;
        }

        public boolean hasKind() {
            return (bitField & 1) != 0;
        }

        public Article clearCount() {
            count = 0L;
            bitField &= ~2;
            return this;
        }

        public long getCount() {
            return count;
        }

        public Article setCount(long value) {
            count = value;
            bitField |= 2;
            return this;
        }

        public boolean hasCount() {
            return (bitField & 2) != 0;
        }

        public Article clearTotal() {
            total = 0L;
            bitField &= ~4;
            return this;
        }

        public long getTotal() {
            return total;
        }

        public Article setTotal(long value) {
            total = value;
            bitField |= 4;
            return this;
        }

        public boolean hasTotal() {
            return (bitField & 4) != 0;
        }

        public String getTitle() {
            return title;
        }

        /**
         * requireNonNull throws NullPointerException before anything is stored, so a null argument
         * leaves the field and its bit unchanged.
         */
        public Article setTitle(String value) {
            Objects.requireNonNull(value);
            title = value;
            bitField |= 8;
            return this;
        }

        public Article clearTitle() {
            title = "";
            bitField &= ~8;
            return this;
        }

        public Article clearSource() {
            source = "";
            bitField &= ~2048;
            return this;
        }

        public boolean hasTitle() {
            return (bitField & 8) != 0;
        }

        public String getSource() {
            return source;
        }

        public Article setSource(String value) {
            Objects.requireNonNull(value);
            source = value;
            bitField |= 2048;
            return this;
        }

        public boolean hasSource() {
            return (bitField & 2048) != 0;
        }

        public Article clearFooter() {
            footer = "";
            bitField &= ~16384;
            return this;
        }

        public String getFooter() {
            return footer;
        }

        public Article setFooter(String value) {
            Objects.requireNonNull(value);
            footer = value;
            bitField |= 16384;
            return this;
        }

        public boolean hasFooter() {
            return (bitField & 16384) != 0;
        }

        /**
         * Same merge rules as Badge: nothing is cleared first, the last occurrence of a field
         * wins, and unknown tags go to parseUnknownField.
         */
        @Override
        public Article mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int value = input.readInt32();
                        // Values outside the known range are ignored.
                        switch (value) {
                            // Article keeps only 0 to 2 here, narrower than Badge's 0 to 26 for
                            // the same field number; 3 or higher is read and dropped.
                            case Status2.FIRST:
                            case Status2.SECOND:
                            case Status2.THIRD:
                                kind = value;
                                bitField |= 1;
                                break;
                        }
                        break;
                    case 16:
                        count = input.u();
                        bitField |= 2;
                        break;
                    case 24:
                        total = input.u();
                        bitField |= 4;
                        break;
                    // Tag 34 is field 4 with wire type 2 (4 << 3 | 2), the length-delimited type
                    // used by every string field here; the numeric fields use wire type 0.
                    case 34:
                        title = input.readString();
                        bitField |= 8;
                        break;
                    case 42:
                        summary = input.readString();
                        bitField |= 16;
                        break;
                    case 50:
                        author = input.readString();
                        bitField |= 32;
                        break;
                    case 58:
                        url = input.readString();
                        bitField |= 64;
                        break;
                    case 66:
                        imageUrl = input.readString();
                        bitField |= 128;
                        break;
                    case 74:
                        category = input.readString();
                        bitField |= 256;
                        break;
                    case 82:
                        // The local loop variable tag shadows this field, so the field must be
                        // written through this; a bare tag here would overwrite the wire tag
                        // instead of storing the string.
                        this.tag = input.readString();
                        bitField |= 512;
                        break;
                    case 88:
                        timestamp = input.u();
                        bitField |= 1024;
                        break;
                    case 98:
                        source = input.readString();
                        bitField |= 2048;
                        break;
                    case 104:
                        level = input.readInt32();
                        bitField |= 4096;
                        break;
                    case 114:
                        body = input.readString();
                        bitField |= 8192;
                        break;
                    case 122:
                        footer = input.readString();
                        bitField |= 16384;
                        break;
                    // 128 is field 16 with wire type 0 (16 << 3), the first tag here that takes
                    // two bytes as a varint.
                    case 128:
                        priority = input.readInt32();
                        bitField |= 32768;
                        break;
                    case 136:
                        updatedTime = input.u();
                        bitField |= 65536;
                        break;
                    default:
                        if (!WireFormat.parseUnknownField(input, tag)) return this;
                        break;
                }
            }
        }

        public Article clearPriority() {
            priority = Constants.ZERO;
            bitField &= ~32768;
            return this;
        }

        public static Article parseFrom(CodedInput input) throws IOException {
            return new Article().mergeFrom(input);
        }

        public static Article parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Article(), data);
        }

        public Article clearSummary() {
            summary = "";
            bitField &= ~16;
            return this;
        }

        public String getSummary() {
            return summary;
        }

        public Article setSummary(String value) {
            Objects.requireNonNull(value);
            summary = value;
            bitField |= 16;
            return this;
        }

        public boolean hasSummary() {
            return (bitField & 16) != 0;
        }

        public Article clearUrl() {
            url = "";
            bitField &= ~64;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public Article setUrl(String value) {
            Objects.requireNonNull(value);
            url = value;
            bitField |= 64;
            return this;
        }

        public boolean hasUrl() {
            return (bitField & 64) != 0;
        }

        public Article clearAuthor() {
            author = "";
            bitField &= ~32;
            return this;
        }

        public String getAuthor() {
            return author;
        }

        public Article setAuthor(String value) {
            Objects.requireNonNull(value);
            author = value;
            bitField |= 32;
            return this;
        }

        public boolean hasAuthor() {
            return (bitField & 32) != 0;
        }

        public Article clearImageUrl() {
            imageUrl = "";
            bitField &= ~128;
            return this;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public Article setImageUrl(String value) {
            Objects.requireNonNull(value);
            imageUrl = value;
            bitField |= 128;
            return this;
        }

        public boolean hasImageUrl() {
            return (bitField & 128) != 0;
        }

        public Article clearCategory() {
            category = "";
            bitField &= ~256;
            return this;
        }

        public String getCategory() {
            return category;
        }

        public Article setCategory(String value) {
            Objects.requireNonNull(value);
            category = value;
            bitField |= 256;
            return this;
        }

        public boolean hasCategory() {
            return (bitField & 256) != 0;
        }

        public Article clearTag() {
            tag = "";
            bitField &= ~512;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public Article setTag(String value) {
            Objects.requireNonNull(value);
            tag = value;
            bitField |= 512;
            return this;
        }

        public boolean hasTag() {
            return (bitField & 512) != 0;
        }

        public Article clearTimestamp() {
            timestamp = 0L;
            bitField &= ~1024;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public Article setTimestamp(long value) {
            timestamp = value;
            bitField |= 1024;
            return this;
        }

        public boolean hasTimestamp() {
            return (bitField & 1024) != 0;
        }

        public int getLevel() {
            return level;
        }

        public Article setLevel(int value) {
            level = value;
            bitField |= 4096;
            return this;
        }

        public Article clearLevel() {
            level = Constants.ZERO;
            bitField &= ~4096;
            return this;
        }

        public boolean hasLevel() {
            return (bitField & 4096) != 0;
        }

        public String getBody() {
            return body;
        }

        public Article clearBody() {
            body = "";
            bitField &= ~8192;
            return this;
        }

        public Article setBody(String value) {
            Objects.requireNonNull(value);
            body = value;
            bitField |= 8192;
            return this;
        }

        public boolean hasBody() {
            return (bitField & 8192) != 0;
        }

        public int getPriority() {
            return priority;
        }

        public Article setPriority(int value) {
            priority = value;
            bitField |= 32768;
            return this;
        }

        public boolean hasPriority() {
            return (bitField & 32768) != 0;
        }

        public Article clearUpdatedTime() {
            updatedTime = 0L;
            bitField &= ~65536;
            return this;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        public Article setUpdatedTime(long value) {
            updatedTime = value;
            bitField |= 65536;
            return this;
        }

        public boolean hasUpdatedTime() {
            return (bitField & 65536) != 0;
        }

        /**
         * Only fields whose presence bit is set are written, in ascending field number. A field
         * explicitly set to its default is still written; one never set, or cleared, is not.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField & 1) != 0) {
                output.s0(1, kind);
            }
            if ((bitField & 2) != 0) {
                output.u0(2, count);
            }
            if ((bitField & 4) != 0) {
                output.u0(3, total);
            }
            if ((bitField & 8) != 0) {
                output.writeString(4, title);
            }
            if ((bitField & 16) != 0) {
                output.writeString(5, summary);
            }
            if ((bitField & 32) != 0) {
                output.writeString(6, author);
            }
            if ((bitField & 64) != 0) {
                output.writeString(7, url);
            }
            if ((bitField & 128) != 0) {
                output.writeString(8, imageUrl);
            }
            if ((bitField & 256) != 0) {
                output.writeString(9, category);
            }
            if ((bitField & 512) != 0) {
                output.writeString(10, tag);
            }
            if ((bitField & 1024) != 0) {
                output.u0(11, timestamp);
            }
            if ((bitField & 2048) != 0) {
                output.writeString(12, source);
            }
            if ((bitField & 4096) != 0) {
                output.s0(13, level);
            }
            if ((bitField & 8192) != 0) {
                output.writeString(14, body);
            }
            if ((bitField & 16384) != 0) {
                output.writeString(15, footer);
            }
            if ((bitField & 32768) != 0) {
                output.s0(16, priority);
            }
            if ((bitField & 65536) != 0) {
                output.u0(17, updatedTime);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo bit for bit. A field added to one must be added to the other with the
         * same bit and field number.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.s(1, kind);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.u(2, count);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.u(3, total);
            }
            if ((bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, title);
            }
            if ((bitField & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, summary);
            }
            if ((bitField & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, author);
            }
            if ((bitField & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, url);
            }
            if ((bitField & 128) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, imageUrl);
            }
            if ((bitField & 256) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, category);
            }
            if ((bitField & 512) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, tag);
            }
            if ((bitField & 1024) != 0) {
                size += CodedOutputByteBufferNano.u(11, timestamp);
            }
            if ((bitField & 2048) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(12, source);
            }
            if ((bitField & 4096) != 0) {
                size += CodedOutputByteBufferNano.s(13, level);
            }
            if ((bitField & 8192) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(14, body);
            }
            if ((bitField & 16384) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(15, footer);
            }
            if ((bitField & 32768) != 0) {
                size += CodedOutputByteBufferNano.s(16, priority);
            }
            if ((bitField & 65536) != 0) {
                size += CodedOutputByteBufferNano.u(17, updatedTime);
            }
            return size;
        }
    }
}
