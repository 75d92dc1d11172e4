package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.io.IOException;
import java.util.Objects;

public interface ProtoMessages {
    /**
     * Single-field message. number is written even when it is zero.
     */
    final class Version extends h_2 {

        private static volatile Version[] cachedEmptyArray;
        public int number;

        public Version() {
            // clear() sets every field to its default, so a new instance and a cleared one hold
            // the same state.
            clear();
        }

        public static Version[] emptyArray() {
            // Double-checked locking: the field is volatile, so a thread that sees it non-null
            // also sees the finished array. Because the array has length zero, one shared instance
            // serves every caller.
            if (cachedEmptyArray == null) {
                synchronized (f_2.u) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Version[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public Version clear() {
            number = 0;
            a = -1;
            return this;
        }

        @Override
        public Version e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                // A zero tag ends the message. Any tag not matched below is passed to k_2.e, and a
                // false result also ends parsing.
                if (tag == 0) {
                    break;
                }
                // Tags are field << 3 | wire type, so 8 is field 1 with wire type 0 (1 << 3 | 0).
                if (tag == 8) {
                    number = input.t();
                } else {
                    if (!k_2.e(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, number);
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            size = size + CodedOutputByteBufferNano.s(1, number);
            return size;
        }

        public static Version parseFrom(a_2 input) throws IOException {
            // Fields absent from the input keep the defaults set by clear() in the constructor.
            return new Version().e(input);
        }

        public static Version parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Version(), data);
        }
    }

    /**
     * Message with fields 1 to 6. Only field 6, tag, carries a presence bit; the other five are
     * always written, zero and empty values included.
     */
    public final class Metadata extends h_2 {
        private static volatile Metadata[] cachedEmptyArray;
        // Presence bits for the optional fields.
        private int hasBits;
        public int id;
        public long created;
        public long modified;
        public String owner;
        public int rank;
        private String tag;

        public Metadata() {
            clear();
        }

        public static Metadata[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (f_2.u) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Metadata[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public Metadata clear() {
            hasBits = 0;
            id = 0;
            created = 0;
            modified = 0;
            owner = "";
            rank = 0;
            tag = "";
            a = -1;
            return this;
        }

        @Override
        public Metadata e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    break;
                }
                // 8, 16, 24 and 40 are varint fields 1, 2, 3 and 5. 34 and 50 are length-delimited
                // fields 4 and 6 (4 << 3 | 2, 6 << 3 | 2).
                if (tag == 8) {
                    id = input.t();
                } else if (tag == 16) {
                    created = input.u();
                } else if (tag == 24) {
                    modified = input.u();
                } else if (tag == 34) {
                    owner = input.H();
                } else if (tag == 40) {
                    rank = input.t();
                } else if (tag == 50) {
                    // The "this." is needed because the local variable tag, which holds the wire
                    // tag, hides the field of the same name. Only this branch sets a presence bit.
                    this.tag = input.H();
                    hasBits |= 1;
                } else {
                    if (!k_2.e(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, id);
            output.u0(2, created);
            output.u0(3, modified);
            output.writeString(4, owner);
            output.s0(5, rank);
            // tag is written only after it has been parsed or set. A value of "" with the bit set
            // is still written.
            if ((hasBits & 1) != 0) {
                output.writeString(6, tag);
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            size = size + CodedOutputByteBufferNano.s(1, id);
            size = size + CodedOutputByteBufferNano.u(2, created);
            size = size + CodedOutputByteBufferNano.u(3, modified);
            size = size + CodedOutputByteBufferNano.computeStringSize(4, owner);
            size = size + CodedOutputByteBufferNano.s(5, rank);
            if ((hasBits & 1) != 0) {
                size = size + CodedOutputByteBufferNano.computeStringSize(6, tag);
            }
            return size;
        }

        public static Metadata parseFrom(a_2 input) throws IOException {
            return new Metadata().e(input);
        }

        public static Metadata parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Metadata(), data);
        }

        public String getTag() {
            return tag;
        }

        public boolean hasTag() {
            return (hasBits & 1) != 0;
        }

        public Metadata clearTag() {
            tag = "";
            hasBits &= -2;
            return this;
        }

        public Metadata setTag(String value) {
            // Null is rejected before the presence bit is set, so a failed call leaves the message
            // unchanged.
            Objects.requireNonNull(value);
            hasBits |= 1;
            tag = value;
            return this;
        }
    }

    /**
     * Settings2 is used both as a top-level message and nested inside Payload and Record.
     */
    public final class Settings2 extends h_2 {
        private static volatile Settings2[] cachedEmptyArray;
        // Presence bits for the optional fields.
        private int hasBits;
        public long timestamp;
        public int count;
        /**
         * Presence bits follow field order: ratio 1, locale 2, enabled 4, region 8, level 16,
         * visible 32, limit 64 (fields 3 to 9). The parser, writer, size and accessor methods must
         * all use the same bit for a field.
         */
        private long ratio;
        private String locale;
        private boolean enabled;
        private String region;
        private int level;
        private boolean visible;
        private long limit;

        public Settings2() {
            clear();
        }

        public static Settings2[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (f_2.u) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Settings2[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public Settings2 clear() {
            hasBits = 0;
            timestamp = 0;
            count = 0;
            ratio = 0;
            // While its presence bit is clear, locale holds "pl", so getLocale() returns "pl" even
            // when hasLocale() is false. clearLocale() restores the same default, and the two must
            // stay equal.
            locale = "pl";
            enabled = false;
            region = "";
            level = 0;
            visible = false;
            limit = 0;
            a = -1;
            return this;
        }

        @Override
        public Settings2 e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    break;
                }
                // 8, 16, 24, 40, 56, 64 and 72 are varint fields 1, 2, 3, 5, 7, 8 and 9. 34 and 50
                // are length-delimited fields 4 and 6.
                if (tag == 8) {
                    timestamp = input.u();
                } else if (tag == 16) {
                    count = input.J();
                } else if (tag == 24) {
                    ratio = input.u();
                    hasBits |= 1;
                } else if (tag == 34) {
                    locale = input.H();
                    hasBits |= 2;
                } else if (tag == 40) {
                    enabled = input.l();
                    hasBits |= 4;
                } else if (tag == 50) {
                    region = input.H();
                    hasBits |= 8;
                } else if (tag == 56) {
                    level = input.t();
                    hasBits |= 16;
                } else if (tag == 64) {
                    visible = input.l();
                    hasBits |= 32;
                } else if (tag == 72) {
                    limit = input.u();
                    hasBits |= 64;
                } else {
                    if (!k_2.e(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            // timestamp and count have no presence bit and are written on every call, zero
            // included.
            output.u0(1, timestamp);
            // count uses R0 here and L in b(), unlike the s0/s pair used for the other int fields.
            // Change the two together.
            output.R0(2, count);
            if ((hasBits & 1) != 0) {
                output.u0(3, ratio);
            }
            if ((hasBits & 2) != 0) {
                output.writeString(4, locale);
            }
            if ((hasBits & 4) != 0) {
                output.writeBool(5, enabled);
            }
            if ((hasBits & 8) != 0) {
                output.writeString(6, region);
            }
            if ((hasBits & 16) != 0) {
                output.s0(7, level);
            }
            if ((hasBits & 32) != 0) {
                output.writeBool(8, visible);
            }
            if ((hasBits & 64) != 0) {
                output.u0(9, limit);
            }
            super.k(output);
        }

        @Override
        public int b() {
            // Must mirror k(): same fields and same presence checks. Any difference makes the
            // computed size disagree with the bytes actually written.
            int size = super.b();
            size = size + CodedOutputByteBufferNano.u(1, timestamp);
            size = size + CodedOutputByteBufferNano.L(2, count);
            if ((hasBits & 1) != 0) {
                size = size + CodedOutputByteBufferNano.u(3, ratio);
            }
            if ((hasBits & 2) != 0) {
                size = size + CodedOutputByteBufferNano.computeStringSize(4, locale);
            }
            if ((hasBits & 4) != 0) {
                size = size + CodedOutputByteBufferNano.computeBoolSize(5, enabled);
            }
            if ((hasBits & 8) != 0) {
                size = size + CodedOutputByteBufferNano.computeStringSize(6, region);
            }
            if ((hasBits & 16) != 0) {
                size = size + CodedOutputByteBufferNano.s(7, level);
            }
            if ((hasBits & 32) != 0) {
                size = size + CodedOutputByteBufferNano.computeBoolSize(8, visible);
            }
            if ((hasBits & 64) != 0) {
                size = size + CodedOutputByteBufferNano.u(9, limit);
            }
            return size;
        }

        public static Settings2 parseFrom(a_2 input) throws IOException {
            return new Settings2().e(input);
        }

        public static Settings2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Settings2(), data);
        }

        public long getRatio() {
            return ratio;
        }

        public boolean hasRatio() {
            return (hasBits & 1) != 0;
        }

        public Settings2 clearRatio() {
            ratio = 0;
            // -2 is ~1 in two's complement, so this clears only the ratio bit. The other clear
            // masks work the same way: -3 is ~2, -5 is ~4, -9 is ~8, -17 is ~16, -33 is ~32 and
            // -65 is ~64.
            hasBits &= -2;
            return this;
        }

        public Settings2 setRatio(long value) {
            hasBits |= 1;
            ratio = value;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public boolean hasLevel() {
            return (hasBits & 16) != 0;
        }

        public Settings2 clearLevel() {
            level = 0;
            hasBits &= -17;
            return this;
        }

        public Settings2 setLevel(int value) {
            hasBits |= 16;
            level = value;
            return this;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean hasEnabled() {
            return (hasBits & 4) != 0;
        }

        public Settings2 clearEnabled() {
            enabled = false;
            hasBits &= -5;
            return this;
        }

        public Settings2 setEnabled(boolean value) {
            hasBits |= 4;
            enabled = value;
            return this;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean hasVisible() {
            return (hasBits & 32) != 0;
        }

        public Settings2 clearVisible() {
            visible = false;
            hasBits &= -33;
            return this;
        }

        public Settings2 setVisible(boolean value) {
            hasBits |= 32;
            visible = value;
            return this;
        }

        public String getLocale() {
            return locale;
        }

        public boolean hasLocale() {
            return (hasBits & 2) != 0;
        }

        public Settings2 clearLocale() {
            locale = "pl";
            hasBits &= -3;
            return this;
        }

        public Settings2 setLocale(String value) {
            // As in the other string setters, null is rejected before the bit changes, because the
            // writer emits the stored string whenever the bit is set.
            Objects.requireNonNull(value);
            hasBits |= 2;
            locale = value;
            return this;
        }

        public String getRegion() {
            return region;
        }

        public boolean hasRegion() {
            return (hasBits & 8) != 0;
        }

        public Settings2 clearRegion() {
            region = "";
            hasBits &= -9;
            return this;
        }

        public Settings2 setRegion(String value) {
            Objects.requireNonNull(value);
            hasBits |= 8;
            region = value;
            return this;
        }

        public long getLimit() {
            return limit;
        }

        public boolean hasLimit() {
            return (hasBits & 64) != 0;
        }

        public Settings2 clearLimit() {
            limit = 0;
            hasBits &= -65;
            return this;
        }

        public Settings2 setLimit(long value) {
            hasBits |= 64;
            limit = value;
            return this;
        }
    }

    /**
     * Two always-written fields: label (field 1) and count (field 2). Batch holds these as its
     * repeated field 3.
     */
    public final class Tag2 extends h_2 {
        private static volatile Tag2[] cachedEmptyArray;
        public String label;
        public int count;

        public Tag2() {
            clear();
        }

        public static Tag2[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (f_2.u) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Tag2[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public Tag2 clear() {
            label = "";
            count = 0;
            a = -1;
            return this;
        }

        @Override
        public Tag2 e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    break;
                }
                // 10 is length-delimited field 1 (1 << 3 | 2), and 16 is varint field 2.
                if (tag == 10) {
                    label = input.H();
                } else if (tag == 16) {
                    count = input.t();
                } else {
                    if (!k_2.e(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, label);
            output.s0(2, count);
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            size = size + CodedOutputByteBufferNano.computeStringSize(1, label);
            size = size + CodedOutputByteBufferNano.s(2, count);
            return size;
        }

        public static Tag2 parseFrom(a_2 input) throws IOException {
            return new Tag2().e(input);
        }

        public static Tag2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Tag2(), data);
        }
    }

    /**
     * Settings2 is nested as field 1. It is null when absent, and clear() drops any existing
     * instance instead of clearing it.
     */
    public final class Payload extends h_2 {
        private static volatile Payload[] cachedEmptyArray;
        public Settings2 header;
        public String name;
        public byte[] data;

        public Payload() {
            clear();
        }

        public static Payload[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (f_2.u) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Payload[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public Payload clear() {
            header = null;
            name = "";
            // data starts as k_2.p rather than null, so writeBytes always receives an array.
            data = k_2.p;
            a = -1;
            return this;
        }

        @Override
        public Payload e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    break;
                }
                // 10, 18 and 26 are fields 1, 2 and 3, all length-delimited (wire type 2).
                if (tag == 10) {
                    // A header that is already present is kept and parsed into again, so a
                    // repeated field 1 fills the same Settings2 instance rather than a fresh one.
                    if (header == null) {
                        header = new Settings2();
                    }
                    input.v(header);
                } else if (tag == 18) {
                    name = input.H();
                } else if (tag == 26) {
                    data = input.m();
                } else {
                    if (!k_2.e(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            // A null header is left out of the output entirely. name and data are always written,
            // even when empty.
            if (header != null) {
                output.w0(1, header);
            }
            output.writeString(2, name);
            output.writeBytes(3, data);
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            if (header != null) {
                size = size + CodedOutputByteBufferNano.w(1, header);
            }
            size = size + CodedOutputByteBufferNano.computeStringSize(2, name);
            size = size + CodedOutputByteBufferNano.computeBytesSize(3, data);
            return size;
        }

        public static Payload parseFrom(a_2 input) throws IOException {
            return new Payload().e(input);
        }

        public static Payload parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Payload(), data);
        }
    }

    /**
     * sequence and source are always written. items is repeated field 3, and priority is optional
     * with presence bit 1.
     */
    public final class Batch extends h_2 {
        private static volatile Batch[] cachedEmptyArray;
        // Presence bits for the optional fields.
        private int hasBits;
        public long sequence;
        public String source;
        public Tag2[] items;
        private int priority;

        public Batch() {
            clear();
        }

        public static Batch[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (f_2.u) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Batch[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public Batch clear() {
            hasBits = 0;
            sequence = 0;
            source = "";
            // All cleared batches share this zero-length array. The parser never writes into it,
            // because it allocates a new array before appending.
            items = Tag2.emptyArray();
            priority = 0;
            a = -1;
            return this;
        }

        @Override
        public Batch e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    break;
                }
                // 8 and 32 are varint fields 1 and 4. 18 and 26 are length-delimited fields 2 and
                // 3.
                if (tag == 8) {
                    sequence = input.u();
                } else if (tag == 18) {
                    source = input.H();
                } else if (tag == 26) {
                    // Append the run of consecutive repeated items to the existing array.
                    int count = k_2.a(input, tag);
                    // A missing array counts as empty. The run is appended after any items already
                    // held, so earlier occurrences of field 3 are kept, not replaced.
                    int i = items == null ? 0 : items.length;
                    Tag2[] tmp;
                    // Example: with two items already held and a run of three, the new array has
                    // five slots, and slots 2, 3 and 4 are filled below. The count must be at
                    // least 1, because the last slot is always written.
                    tmp = new Tag2[count + i];
                    if (i != 0) {
                        System.arraycopy(items, 0, tmp, 0, i);
                    }
                    // Every slot but the last is followed by input.I(), the same call the outer
                    // loop uses to get each tag, and its result is discarded. After the last item
                    // the inner loop exits, and the outer loop makes that call itself.
                    while (true) {
                        if (i < tmp.length - 1) {
                            tmp[i] = new Tag2();
                            input.v(tmp[i]);
                            input.I();
                            ++i;
                            continue;
                        }
                        tmp[i] = new Tag2();
                        input.v(tmp[i]);
                        break;
                    }
                    items = tmp;
                } else if (tag == 32) {
                    priority = input.t();
                    hasBits |= 1;
                } else {
                    if (!k_2.e(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, sequence);
            output.writeString(2, source);
            // Null entries in items are skipped here and in b() alike, so they are dropped from
            // the output and the size stays in step with the bytes written.
            if (items != null && items.length > 0) {
                for (Tag2 i : items) {
                    if (i != null) {
                        output.w0(3, i);
                    }
                }
            }
            if ((hasBits & 1) != 0) {
                output.s0(4, priority);
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            size = size + CodedOutputByteBufferNano.u(1, sequence);
            size = size + CodedOutputByteBufferNano.computeStringSize(2, source);
            if (items != null && items.length > 0) {
                for (Tag2 i : items) {
                    if (i != null) {
                        size = size + CodedOutputByteBufferNano.w(3, i);
                    }
                }
            }
            if ((hasBits & 1) != 0) {
                size = size + CodedOutputByteBufferNano.s(4, priority);
            }
            return size;
        }

        public static Batch parseFrom(a_2 input) throws IOException {
            return new Batch().e(input);
        }

        public static Batch parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Batch(), data);
        }

        public int getPriority() {
            return priority;
        }

        public boolean hasPriority() {
            return (hasBits & 1) != 0;
        }

        public Batch clearPriority() {
            priority = 0;
            hasBits &= -2;
            return this;
        }

        public Batch setPriority(int value) {
            hasBits |= 1;
            priority = value;
            return this;
        }
    }

    /**
     * detail is nested field 1 and null when absent. start and end are always written, and note is
     * optional with presence bit 1.
     */
    public final class Record extends h_2 {
        private static volatile Record[] cachedEmptyArray;
        // Presence bits for the optional fields.
        private int hasBits;
        public long start;
        public long end;
        public Settings2 detail;
        private String note;

        public Record() {
            clear();
        }

        public static Record[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (f_2.u) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Record[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public Record clear() {
            hasBits = 0;
            start = 0;
            end = 0;
            detail = null;
            note = "";
            a = -1;
            return this;
        }

        @Override
        public Record e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    break;
                }
                // 10 and 34 are length-delimited fields 1 and 4. 16 and 24 are varint fields 2 and
                // 3.
                if (tag == 10) {
                    // As with Payload.header, an existing detail is reused when field 1 appears
                    // again. A null detail is neither written nor counted in b().
                    if (detail == null) {
                        detail = new Settings2();
                    }
                    input.v(detail);
                } else if (tag == 16) {
                    start = input.u();
                } else if (tag == 24) {
                    end = input.u();
                } else if (tag == 34) {
                    note = input.H();
                    hasBits |= 1;
                } else {
                    if (!k_2.e(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (detail != null) {
                output.w0(1, detail);
            }
            output.u0(2, start);
            output.u0(3, end);
            if ((hasBits & 1) != 0) {
                output.writeString(4, note);
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            if (detail != null) {
                size = size + CodedOutputByteBufferNano.w(1, detail);
            }
            size = size + CodedOutputByteBufferNano.u(2, start);
            size = size + CodedOutputByteBufferNano.u(3, end);
            if ((hasBits & 1) != 0) {
                size = size + CodedOutputByteBufferNano.computeStringSize(4, note);
            }
            return size;
        }

        public static Record parseFrom(a_2 input) throws IOException {
            return new Record().e(input);
        }

        public static Record parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Record(), data);
        }

        public String getNote() {
            return note;
        }

        public boolean hasNote() {
            return (hasBits & 1) != 0;
        }

        public Record clearNote() {
            note = "";
            hasBits &= -2;
            return this;
        }

        public Record setNote(String value) {
            Objects.requireNonNull(value);
            hasBits |= 1;
            note = value;
            return this;
        }
    }

    /**
     * Nine fields: three always written, plus six optional ones tracked in hasBits.
     */
    public final class Config extends h_2 {
        private static volatile Config[] cachedEmptyArray;
        // Presence bits for the optional fields.
        private int hasBits;
        public long createdAt;
        public long updatedAt;
        public String version;
        /**
         * Presence bits: title 1, width 2, height 4, depth 8, quality 16, timeout 32, following
         * fields 4 to 9. version, createdAt and updatedAt have no bit and are always written.
         */
        private int quality;
        private int height;
        private int width;
        private int depth;
        private int timeout;
        private String title;

        public Config() {
            clear();
        }

        public static Config parseFrom(a_2 input) throws IOException {
            return new Config().e(input);
        }

        public static Config parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Config(), data);
        }

        public static Config[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (f_2.u) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Config[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public boolean hasWidth() {
            return (hasBits & 2) != 0;
        }

        public boolean hasHeight() {
            return (hasBits & 4) != 0;
        }

        public boolean hasTimeout() {
            return (hasBits & 32) != 0;
        }

        public boolean hasDepth() {
            return (hasBits & 8) != 0;
        }

        public boolean hasQuality() {
            return (hasBits & 16) != 0;
        }

        @Override
        public Config e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    break;
                }
                // 10 and 34 are length-delimited fields 1 and 4. 16 through 72 in steps of 8 are
                // varint fields 2, 3 and 5 to 9.
                if (tag == 10) {
                    version = input.H();
                } else if (tag == 16) {
                    createdAt = input.u();
                } else if (tag == 24) {
                    updatedAt = input.u();
                } else if (tag == 34) {
                    title = input.H();
                    hasBits |= 1;
                } else if (tag == 40) {
                    width = input.t();
                    hasBits |= 2;
                } else if (tag == 48) {
                    height = input.t();
                    hasBits |= 4;
                } else if (tag == 56) {
                    depth = input.t();
                    hasBits |= 8;
                } else if (tag == 64) {
                    quality = input.t();
                    hasBits |= 16;
                } else if (tag == 72) {
                    timeout = input.t();
                    hasBits |= 32;
                } else {
                    if (!k_2.e(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public int b() {
            // The method order in this class differs from its siblings, but b() must still follow
            // the same fields and conditions as k().
            int size = super.b();
            size = size + CodedOutputByteBufferNano.computeStringSize(1, version);
            size = size + CodedOutputByteBufferNano.u(2, createdAt);
            size = size + CodedOutputByteBufferNano.u(3, updatedAt);
            if ((hasBits & 1) != 0) {
                size = size + CodedOutputByteBufferNano.computeStringSize(4, title);
            }
            if ((hasBits & 2) != 0) {
                size = size + CodedOutputByteBufferNano.s(5, width);
            }
            if ((hasBits & 4) != 0) {
                size = size + CodedOutputByteBufferNano.s(6, height);
            }
            if ((hasBits & 8) != 0) {
                size = size + CodedOutputByteBufferNano.s(7, depth);
            }
            if ((hasBits & 16) != 0) {
                size = size + CodedOutputByteBufferNano.s(8, quality);
            }
            if ((hasBits & 32) != 0) {
                size = size + CodedOutputByteBufferNano.s(9, timeout);
            }
            return size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            // Written in field-number order, matching the sequence in b().
            output.writeString(1, version);
            output.u0(2, createdAt);
            output.u0(3, updatedAt);
            if ((hasBits & 1) != 0) {
                output.writeString(4, title);
            }
            if ((hasBits & 2) != 0) {
                output.s0(5, width);
            }
            if ((hasBits & 4) != 0) {
                output.s0(6, height);
            }
            if ((hasBits & 8) != 0) {
                output.s0(7, depth);
            }
            if ((hasBits & 16) != 0) {
                output.s0(8, quality);
            }
            if ((hasBits & 32) != 0) {
                output.s0(9, timeout);
            }
            super.k(output);
        }

        /**
         * Resets hasBits to zero together with the values, so every has method returns false
         * afterwards.
         */
        public Config clear() {
            hasBits = 0;
            version = "";
            createdAt = 0;
            updatedAt = 0;
            title = "";
            width = 0;
            height = 0;
            depth = 0;
            quality = 0;
            timeout = 0;
            a = -1;
            return this;
        }

        public Config setTitle(String value) {
            Objects.requireNonNull(value);
            hasBits |= 1;
            title = value;
            return this;
        }

        public Config setWidth(int value) {
            hasBits |= 2;
            width = value;
            return this;
        }

        public Config setHeight(int value) {
            hasBits |= 4;
            height = value;
            return this;
        }

        public Config clearTitle() {
            title = "";
            // -2 is ~1, so only the title bit is cleared. The masks below, -3, -5, -9, -17 and
            // -33, clear bits 2, 4, 8, 16 and 32 respectively.
            hasBits &= -2;
            return this;
        }

        public Config clearWidth() {
            width = 0;
            hasBits &= -3;
            return this;
        }

        public Config clearHeight() {
            height = 0;
            hasBits &= -5;
            return this;
        }

        public int getHeight() {
            return height;
        }

        public Config setTimeout(int value) {
            hasBits |= 32;
            timeout = value;
            return this;
        }

        public int getWidth() {
            return width;
        }

        public int getTimeout() {
            return timeout;
        }

        public Config clearTimeout() {
            timeout = 0;
            hasBits &= -33;
            return this;
        }

        public Config setDepth(int value) {
            hasBits |= 8;
            depth = value;
            return this;
        }

        public int getQuality() {
            return quality;
        }

        public Config clearDepth() {
            depth = 0;
            hasBits &= -9;
            return this;
        }

        public Config setQuality(int value) {
            hasBits |= 16;
            quality = value;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public int getDepth() {
            return depth;
        }

        public boolean hasTitle() {
            return (hasBits & 1) != 0;
        }

        public Config clearQuality() {
            quality = 0;
            hasBits &= -17;
            return this;
        }
    }
}
