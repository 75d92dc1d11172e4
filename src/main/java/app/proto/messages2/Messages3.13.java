package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.io.IOException;
import java.util.Objects;

/**
 * Message types for one protobuf schema. Each class keeps a private bits word whose flags record
 * which optional fields were set, either by parsing or by a setter. A field's flag, not its value,
 * decides whether it is written.
 */
public interface Messages3 {
    interface Constants {
        int ZERO = 0;
        int ONE = 1;
        int TEN = 10;
    }

    /**
     * Fields 1 to 4 (key, title, author, version) have no presence flag and are always written.
     * Fields 5 to 7 are written only when their flag is set.
     */
    final class Detail extends h_2 {
        /**
         * The array is created once and shared by every caller. The volatile field and the second
         * null check mean a thread that sees it non-null sees the finished array. Sharing is fine
         * because it has length 0.
         */
        private static volatile Detail[] emptyArray;
        public static Detail[] emptyArray() {
            if (emptyArray == null) {
                synchronized (f_2.u) {
                    if (emptyArray == null) {
                        emptyArray = new Detail[0];
                    }
                }
            }
            return emptyArray;
        }

        /**
         * Flag 0x1 is summary (field 5), 0x2 is limit (field 6) and 0x4 is offset (field 7). Flag
         * order follows field order here, but not in every class of this file.
         */
        private int bits;
        public int key;
        public String title;
        public String author;
        public int version;
        private String summary;
        private int limit;
        private int offset;

        public Detail() {
            clear();
        }

        /**
         * This reports the flag, not whether the value differs from the default. After setLimit(0)
         * it returns true and field 6 is written with 0.
         */
        public boolean hasLimit() {
            return (bits & 0x2) != 0;
        }
        public boolean hasOffset() {
            return (bits & 0x4) != 0;
        }
        public boolean hasSummary() {
            return (bits & 0x1) != 0;
        }

        @Override
        public Detail e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    // Tag 0 is never a valid field key in the protobuf format, so it ends the
                    // loop.
                    case 0: {
                        return this;
                    }
                    // A tag is the field number times 8 plus the wire type. 8 is field 1 as a
                    // varint, and 18 is field 2 length-delimited (2*8+2).
                    case 8: {
                        this.key = input.t();
                        break;
                    }
                    case 18: {
                        this.title = input.H();
                        break;
                    }
                    case 26: {
                        this.author = input.H();
                        break;
                    }
                    case 32: {
                        this.version = input.t();
                        break;
                    }
                    case 42: {
                        this.summary = input.H();
                        this.bits |= 0x1;
                        break;
                    }
                    // Field 6 is read with a different call than the other int fields, and k() and
                    // b() use R0 and L for it. Change all three together, or the bytes written and
                    // the bytes read will not match.
                    case 48: {
                        this.limit = input.J();
                        this.bits |= 0x2;
                        break;
                    }
                    case 56: {
                        this.offset = input.t();
                        this.bits |= 0x4;
                        break;
                    }
                    default: {
                        // When this returns false, parsing stops and the fields read so far are
                        // kept.
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            // These four fields are written even when 0 or empty, so they add bytes to every
            // encoded Detail.
            output.s0(1, this.key);
            output.writeString(2, this.title);
            output.writeString(3, this.author);
            output.s0(4, this.version);
            if ((this.bits & 0x1) != 0) {
                output.writeString(5, this.summary);
            }
            if ((this.bits & 0x2) != 0) {
                output.R0(6, this.limit);
            }
            if ((this.bits & 0x4) != 0) {
                output.s0(7, this.offset);
            }
            super.k(output);
        }

        /**
         * The constructor relies on this to set the defaults. Absent fields keep these values
         * after parsing.
         */
        public Detail clear() {
            this.bits = 0;
            this.key = 0;
            this.title = "";
            this.author = "";
            this.version = 0;
            this.summary = "";
            this.limit = 0;
            this.offset = 0;
            this.a = -1;
            return this;
        }

        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.s(1, this.key);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.author);
            size += CodedOutputByteBufferNano.s(4, this.version);
            if ((this.bits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.summary);
            }
            if ((this.bits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.L(6, this.limit);
            }
            if ((this.bits & 0x4) != 0) {
                size += CodedOutputByteBufferNano.s(7, this.offset);
            }
            return size;
        }

        /**
         * Resets both the value and the flag, so hasLimit() is false and field 6 is left out of
         * the output.
         */
        public Detail clearLimit() {
            this.limit = 0;
            this.bits &= ~0x2;
            return this;
        }

        public Detail clearOffset() {
            this.offset = 0;
            this.bits &= ~0x4;
            return this;
        }

        public Detail clearSummary() {
            this.summary = "";
            this.bits &= ~0x1;
            return this;
        }

        /**
         * A fresh instance ensures fields missing from the input hold the clear() defaults, not
         * values from an earlier parse.
         */
        public static Detail parseFrom(a_2 input) throws IOException {
            return new Detail().e(input);
        }

        public static Detail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Detail(), data);
        }

        public int getLimit() {
            return this.limit;
        }

        public int getOffset() {
            return this.offset;
        }

        public String getSummary() {
            return this.summary;
        }

        public Detail setOffset(int value) {
            this.offset = value;
            this.bits |= 0x4;
            return this;
        }

        public Detail setSummary(String value) {
            // A null argument throws NullPointerException before summary or the flag change.
            Objects.requireNonNull(value);
            this.summary = value;
            this.bits |= 0x1;
            return this;
        }

        public Detail setLimit(int value) {
            this.limit = value;
            this.bits |= 0x2;
            return this;
        }
    }

    /**
     * Every field here is optional. Scalar fields use flags, while span counts as present when
     * non-null.
     */
    final class Measurement extends h_2 {
        private static volatile Measurement[] emptyArray;
        public static Measurement[] emptyArray() {
            if (emptyArray == null) {
                synchronized (f_2.u) {
                    if (emptyArray == null) {
                        emptyArray = new Measurement[0];
                    }
                }
            }
            return emptyArray;
        }

        /**
         * Flags: 0x1 timestamp, 0x2 label, 0x4 source, 0x8 status, 0x10 note, 0x20 level.
         */
        private int bits;
        private long timestamp;
        /**
         * Has no flag; null means absent, and clear() sets it back to null.
         */
        public Messages2.GeoPoint span;
        private String label;
        private String source;
        private int status;
        private String note;
        private int level;

        public Measurement() {
            clear();
        }

        public boolean hasStatus() {
            return (this.bits & 0x8) != 0;
        }
        public boolean hasTimestamp() {
            return (this.bits & 0x1) != 0;
        }
        public boolean hasLabel() {
            return (this.bits & 0x2) != 0;
        }
        public boolean hasSource() {
            return (this.bits & 0x4) != 0;
        }
        public boolean hasNote() {
            return (this.bits & 0x10) != 0;
        }
        public boolean hasLevel() {
            return (this.bits & 0x20) != 0;
        }

        @Override
        public Measurement e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // 8 is field 1 as a varint, read into a long.
                    case 8: {
                        this.timestamp = input.u();
                        this.bits |= 0x1;
                        break;
                    }
                    // 26 is field 3 length-delimited (3*8+2). No case exists for field 2, so it
                    // goes to the default branch.
                    case 26: {
                        // An existing span is reused, so a second field 3 in the input lands in
                        // the same object instead of replacing it.
                        if (this.span == null) {
                            this.span = new Messages2.GeoPoint();
                        }
                        input.v(this.span);
                        break;
                    }
                    case 34: {
                        this.label = input.H();
                        this.bits |= 0x2;
                        break;
                    }
                    case 42: {
                        this.source = input.H();
                        this.bits |= 0x4;
                        break;
                    }
                    // 48 is field 6 as a varint.
                    case 48: {
                        // An out-of-range value such as 13 leaves status and flag 0x8 unchanged.
                        // The earlier value, or the default 2, stays.
                        int value = input.t();
                        // Values outside the known range are ignored.
                        switch (value) {
                            case -1:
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
                            case 12: {
                                this.status = value;
                                this.bits |= 0x8;
                                break;
                            }
                        }
                        break;
                    }
                    case 58: {
                        this.note = input.H();
                        this.bits |= 0x10;
                        break;
                    }
                    case 64: {
                        this.level = input.t();
                        this.bits |= 0x20;
                        break;
                    }
                    default: {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bits & 0x1) != 0) {
                output.u0(1, this.timestamp);
            }
            // Written only when non-null, which is the same check b() applies.
            if (this.span != null) {
                output.w0(3, this.span);
            }
            if ((this.bits & 0x2) != 0) {
                output.writeString(4, this.label);
            }
            if ((this.bits & 0x4) != 0) {
                output.writeString(5, this.source);
            }
            if ((this.bits & 0x8) != 0) {
                output.s0(6, this.status);
            }
            if ((this.bits & 0x10) != 0) {
                output.writeString(7, this.note);
            }
            if ((this.bits & 0x20) != 0) {
                output.s0(8, this.level);
            }
            super.k(output);
        }

        public Measurement clear() {
            this.bits = 0;
            this.timestamp = 0L;
            this.span = null;
            this.label = "";
            this.source = "";
            // The default is 2, not 0, and clearStatus() uses the same value. With no status in
            // the input, hasStatus() is false but getStatus() returns 2.
            this.status = 2;
            this.note = "";
            this.level = 0;
            this.a = -1;
            return this;
        }

        @Override
        public int b() {
            int size = super.b();
            if ((this.bits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.u(1, this.timestamp);
            }
            if (this.span != null) {
                size += CodedOutputByteBufferNano.w(3, this.span);
            }
            if ((this.bits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.label);
            }
            if ((this.bits & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.source);
            }
            if ((this.bits & 0x8) != 0) {
                size += CodedOutputByteBufferNano.s(6, this.status);
            }
            if ((this.bits & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.note);
            }
            if ((this.bits & 0x20) != 0) {
                size += CodedOutputByteBufferNano.s(8, this.level);
            }
            return size;
        }

        /**
         * Restores 2 to match clear(), so a cleared status reads the same as one never set.
         */
        public Measurement clearStatus() {
            this.status = 2;
            this.bits &= ~0x8;
            return this;
        }

        public Measurement clearTimestamp() {
            this.timestamp = 0L;
            this.bits &= ~0x1;
            return this;
        }

        public Measurement clearLabel() {
            this.label = "";
            this.bits &= ~0x2;
            return this;
        }

        public Measurement clearSource() {
            this.source = "";
            this.bits &= ~0x4;
            return this;
        }

        public Measurement clearNote() {
            this.note = "";
            this.bits &= ~0x10;
            return this;
        }

        public Measurement clearLevel() {
            this.level = 0;
            this.bits &= ~0x20;
            return this;
        }

        public static Measurement parseFrom(a_2 input) throws IOException {
            return new Measurement().e(input);
        }

        public static Measurement parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Measurement(), data);
        }

        public int getStatus() {
            return this.status;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public String getLabel() {
            return this.label;
        }

        public String getSource() {
            return this.source;
        }

        public String getNote() {
            return this.note;
        }

        public int getLevel() {
            return this.level;
        }

        /**
         * Unlike parsing, this accepts any int, including values outside -1 to 12, and sets the
         * flag so the value is written.
         */
        public Measurement setStatus(int value) {
            this.status = value;
            this.bits |= 0x8;
            return this;
        }

        public Measurement setTimestamp(long value) {
            this.timestamp = value;
            this.bits |= 0x1;
            return this;
        }

        public Measurement setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.bits |= 0x2;
            return this;
        }

        public Measurement setSource(String value) {
            Objects.requireNonNull(value);
            this.source = value;
            this.bits |= 0x4;
            return this;
        }

        public Measurement setNote(String value) {
            Objects.requireNonNull(value);
            this.note = value;
            this.bits |= 0x10;
            return this;
        }

        public Measurement setLevel(int value) {
            this.level = value;
            this.bits |= 0x20;
            return this;
        }
    }

    /**
     * Fields 1 to 3 (name, kind, rank) are always written. Fields 4 and 5 depend on flags 0x1
     * (mode) and 0x2 (comment).
     */
    final class Summary extends h_2 {
        private static volatile Summary[] emptyArray;
        public static Summary[] emptyArray() {
            if (emptyArray == null) {
                synchronized (f_2.u) {
                    if (emptyArray == null) {
                        emptyArray = new Summary[0];
                    }
                }
            }
            return emptyArray;
        }

        private int bits;
        public String name;
        public String kind;
        public int rank;
        private int mode;
        private String comment;

        public Summary() {
            clear();
        }

        public boolean hasMode() {
            return (this.bits & 0x1) != 0;
        }
        public boolean hasComment() {
            return (this.bits & 0x2) != 0;
        }

        @Override
        public Summary e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // 10 is field 1 length-delimited (1*8+2).
                    case 10: {
                        this.name = input.H();
                        break;
                    }
                    case 18: {
                        this.kind = input.H();
                        break;
                    }
                    case 24: {
                        this.rank = input.t();
                        break;
                    }
                    // 32 is field 4 as a varint. Only -1 to 61, 63 values in all, are accepted.
                    case 32: {
                        int value = input.t();
                        // Values outside the known range are ignored.
                        switch (value) {
                            case -1:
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
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 55:
                            case 56:
                            case 57:
                            case 58:
                            case 59:
                            case 60:
                            case 61: {
                                this.mode = value;
                                this.bits |= 0x1;
                                break;
                            }
                        }
                        break;
                    }
                    case 42: {
                        this.comment = input.H();
                        this.bits |= 0x2;
                        break;
                    }
                    default: {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.name);
            output.writeString(2, this.kind);
            output.s0(3, this.rank);
            if ((this.bits & 0x1) != 0) {
                output.s0(4, this.mode);
            }
            if ((this.bits & 0x2) != 0) {
                output.writeString(5, this.comment);
            }
            super.k(output);
        }

        public Summary clear() {
            this.bits = 0;
            this.name = "";
            this.kind = "";
            this.rank = 0;
            // The default -1 lies inside the accepted range, and clearMode() uses the same value.
            // An unset mode therefore reads as -1, and only hasMode() tells it apart from a parsed
            // -1.
            this.mode = -1;
            this.comment = "";
            this.a = -1;
            return this;
        }

        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.kind);
            size += CodedOutputByteBufferNano.s(3, this.rank);
            if ((this.bits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.s(4, this.mode);
            }
            if ((this.bits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.comment);
            }
            return size;
        }

        public Summary clearMode() {
            this.mode = -1;
            this.bits &= ~0x1;
            return this;
        }

        public Summary clearComment() {
            this.comment = "";
            this.bits &= ~0x2;
            return this;
        }

        public static Summary parseFrom(a_2 input) throws IOException {
            return new Summary().e(input);
        }

        public static Summary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Summary(), data);
        }

        public int getMode() {
            return this.mode;
        }

        public String getComment() {
            return this.comment;
        }

        /**
         * Stores any int and sets the flag, with no range check like the one in parsing.
         */
        public Summary setMode(int value) {
            this.mode = value;
            this.bits |= 0x1;
            return this;
        }

        public Summary setComment(String value) {
            Objects.requireNonNull(value);
            this.comment = value;
            this.bits |= 0x2;
            return this;
        }
    }

    /**
     * Fields 1 to 5 are always written. The details entries are written one by one as field 6.
     * Label (flag 0x1) and category (flag 0x2) are optional.
     */
    final class Report extends h_2 {
        private static volatile Report[] emptyArray;
        public static Report[] emptyArray() {
            if (emptyArray == null) {
                synchronized (f_2.u) {
                    if (emptyArray == null) {
                        emptyArray = new Report[0];
                    }
                }
            }
            return emptyArray;
        }

        private int bits;
        public String name;
        public int count;
        public String owner;
        public String region;
        public int level;
        /**
         * clear() sets this to the shared empty array, so it is not null after construction. Both
         * k() and b() still check for null and skip null entries.
         */
        public Detail[] details;
        private String label;
        private int category;

        public Report() {
            clear();
        }

        public boolean hasCategory() {
            return (this.bits & 0x2) != 0;
        }
        public boolean hasLabel() {
            return (this.bits & 0x1) != 0;
        }

        @Override
        public Report e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        this.name = input.H();
                        break;
                    }
                    case 16: {
                        this.count = input.t();
                        break;
                    }
                    case 26: {
                        this.owner = input.H();
                        break;
                    }
                    case 34: {
                        this.region = input.H();
                        break;
                    }
                    case 40: {
                        this.level = input.t();
                        break;
                    }
                    // 50 is field 6 length-delimited (6*8+2).
                    case 50: {
                        // Appends all consecutive entries of this repeated field to the existing ones.
                        int size = k_2.a(input, 50);
                        // Existing entries are kept at the front. With 2 already parsed and size
                        // 3, the new array has 5 slots, and slots 2 to 4 are filled here.
                        int count = this.details == null ? 0 : this.details.length;
                        Detail[] array = new Detail[count + size];
                        if (count != 0) {
                            System.arraycopy(this.details, 0, array, 0, count);
                        }
                        // Every entry but the last is followed by input.I(), the same call the
                        // outer loop makes before each case. The last entry leaves that call to
                        // the outer loop, so it is not made twice.
                        while (count < array.length - 1) {
                            array[count] = new Detail();
                            input.v(array[count]);
                            input.I();
                            ++count;
                        }
                        array[count] = new Detail();
                        input.v(array[count]);
                        // Replaces the reference, so a caller still holding the old array does not
                        // see the new entries.
                        this.details = array;
                        break;
                    }
                    case 58: {
                        this.label = input.H();
                        this.bits |= 0x1;
                        break;
                    }
                    // 64 is field 8 as a varint. Only -1 to 61 are accepted; any other value
                    // leaves category and flag 0x2 unchanged.
                    case 64: {
                        int value = input.t();
                        // Values outside the known range are ignored.
                        switch (value) {
                            case -1:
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
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 55:
                            case 56:
                            case 57:
                            case 58:
                            case 59:
                            case 60:
                            case 61: {
                                this.category = value;
                                this.bits |= 0x2;
                                break;
                            }
                        }
                        break;
                    }
                    default: {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.name);
            output.s0(2, this.count);
            output.writeString(3, this.owner);
            output.writeString(4, this.region);
            output.s0(5, this.level);
            // Null entries are skipped here and in b(), so the computed size still matches the
            // bytes written.
            if (this.details != null && this.details.length > 0) {
                for (Detail detail : this.details) {
                    if (detail != null) {
                        output.w0(6, detail);
                    }
                }
            }
            if ((this.bits & 0x1) != 0) {
                output.writeString(7, this.label);
            }
            if ((this.bits & 0x2) != 0) {
                output.s0(8, this.category);
            }
            super.k(output);
        }

        public Report clear() {
            this.bits = 0;
            this.name = "";
            this.count = 0;
            this.owner = "";
            this.region = "";
            this.level = 0;
            this.details = Detail.emptyArray();
            this.label = "";
            // The default is 52, and clearCategory() uses the same value. With no category in the
            // input, hasCategory() is false and getCategory() returns 52.
            this.category = 52;
            this.a = -1;
            return this;
        }

        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            size += CodedOutputByteBufferNano.s(2, this.count);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.owner);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.region);
            size += CodedOutputByteBufferNano.s(5, this.level);
            if (this.details != null && this.details.length > 0) {
                for (Detail detail : this.details) {
                    if (detail != null) {
                        size += CodedOutputByteBufferNano.w(6, detail);
                    }
                }
            }
            if ((this.bits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.label);
            }
            if ((this.bits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.s(8, this.category);
            }
            return size;
        }

        /**
         * Restores 52 to match clear(), not 0.
         */
        public Report clearCategory() {
            this.category = 52;
            this.bits &= ~0x2;
            return this;
        }

        public Report clearLabel() {
            this.label = "";
            this.bits &= ~0x1;
            return this;
        }

        public static Report parseFrom(a_2 input) throws IOException {
            return new Report().e(input);
        }

        public static Report parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Report(), data);
        }

        public int getCategory() {
            return this.category;
        }

        public String getLabel() {
            return this.label;
        }

        /**
         * Stores any int and sets the flag. Parsing would drop values outside -1 to 61, but this
         * setter does not.
         */
        public Report setCategory(int value) {
            this.category = value;
            this.bits |= 0x2;
            return this;
        }

        /**
         * A null argument throws NullPointerException before label or the flag change.
         */
        public Report setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.bits |= 0x1;
            return this;
        }
    }
}
