package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.io.IOException;

/**
 * Holder for the message classes below. Classes nested in an interface are implicitly public and
 * static, so each one is used as Messages6.Version, Messages6.Payload and so on.
 */
public interface Messages6 {

    /**
     * Message with a single int field, code, stored as field number 1.
     */
    final class Version extends h_2 {

        private static volatile Version[] emptyCache;

        /**
         * Returns one shared zero-length array, created on the first call. The field is volatile
         * and is checked again inside the lock, so only one array is ever stored and other threads
         * see it once it is stored. Every class here locks on the same f_2.u.
         */
        public static Version[] emptyArray() {
            if (emptyCache == null) {
                synchronized (f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Version[0];
                    }

                }
            }

            return emptyCache;
        }

        public int code;

        /**
         * Creates a new version instance, initialized to default values.
         */
        public Version() {
            // A new instance starts in the same state as one passed through clear.
            clear();
        }

        @Override
        public int b() {
            // Field 1 always counts here, matching k, which always writes it, even when code is 0.
            return super.b() + CodedOutputByteBufferNano.s(1, this.code);
        }

        public Version clear() {
            this.code = 0;
            a = -1;

            return this;
        }

        @Override
        public Version e(a_2 input) throws IOException {

            // Each protobuf tag is (field number << 3) | wire type. So 8 is field 1 as a varint: 1
            // << 3 | 0.
            while (true) {
                int tag = input.I();
                // No valid tag is 0, because field numbers start at 1. A 0 tag ends the loop and
                // keeps the fields read so far.
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 8:
                        this.code = input.t();
                        break;
                    default:
                        // Any other tag is passed to k_2.e. A false result stops reading and
                        // returns the message as filled so far.
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.code);
            super.k(output);
        }

        public static Version parseFrom(a_2 input) throws IOException {
            // Parsing starts from a fresh instance, so nothing from an earlier parse carries over.
            return new Version()
                    .e(input);
        }

        public static Version parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Version(), data);
        }

    }

    /**
     * Message with fields 1 to 6. meta and sample are nested messages; the others are scalars,
     * bytes and a string.
     */
    final class Payload extends h_2 {

        private static volatile Payload[] emptyCache;

        public static Payload[] emptyArray() {
            if (emptyCache == null) {
                synchronized (f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Payload[0];
                    }

                }
            }

            return emptyCache;
        }

        public Body meta;
        public long size;
        public int kind;
        public byte[] data;
        public String label;
        public Header2 sample;

        /**
         * Creates a new payload instance, initialized to default values.
         */
        public Payload() {
            clear();
        }

        @Override
        public int b() {
            // The local size is the running total. this.size below is the message field, which
            // this local shadows.
            int size = super.b();
            // Nested messages count only when non-null, the same guard k uses. Fields 2 to 5
            // always count, even at their defaults.
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.w(1, this.meta);
            }

            size += CodedOutputByteBufferNano.u(2, this.size);
            size += CodedOutputByteBufferNano.s(3, this.kind);
            size += CodedOutputByteBufferNano.d(4, this.data);
            size += CodedOutputByteBufferNano.I(5, this.label);
            if (this.sample != null) {
                size += CodedOutputByteBufferNano.w(6, this.sample);
            }

            return size;
        }

        public Payload clear() {
            this.meta = null;
            this.size = 0L;
            this.kind = 0;
            // data and label start at defaults rather than null, because b and k pass them on
            // without a null check.
            this.data = k_2.p;
            this.label = "";
            this.sample = null;
            a = -1;

            return this;
        }

        @Override
        public Payload e(a_2 input) throws IOException {

            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2.
                    case 10:
                        // A repeated field 1 reuses the existing Body instead of replacing it, so
                        // later input is applied on top of what earlier input set.
                        if (this.meta == null) {
                            this.meta = new Body();
                        }

                        input.v(this.meta);
                        break;
                    case 16:
                        this.size = input.u();
                        break;
                    case 24:
                        // An out-of-range value leaves kind unchanged. That means 0 after clear,
                        // or otherwise the last accepted kind.
                        int value = input.t();

                        // Only kinds 0..15 are accepted; others are ignored.
                        switch (value) {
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
                                this.kind = value;
                        }
                        break;
                    // 34, 42 and 50 are fields 4, 5 and 6, each length-delimited; for example, 4
                    // << 3 | 2 = 34. A later occurrence of data or label replaces the earlier
                    // value.
                    case 34:
                        this.data = input.m();
                        break;
                    case 42:
                        this.label = input.H();
                        break;
                    case 50:
                        if (this.sample == null) {
                            this.sample = new Header2();
                        }

                        input.v(this.sample);
                        break;
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            // meta and sample are written only when non-null, matching b. Fields 2 to 5 are
            // written even at their defaults.
            if (this.meta != null) {
                output.w0(1, this.meta);
            }

            output.u0(2, this.size);
            output.s0(3, this.kind);
            output.d0(4, this.data);
            output.O0(5, this.label);
            if (this.sample != null) {
                output.w0(6, this.sample);
            }

            super.k(output);
        }

        public static Payload parseFrom(a_2 input) throws IOException {
            return new Payload()
                    .e(input);
        }

        public static Payload parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Payload(), data);
        }

    }

    /**
     * Message with repeated Node2 entries (field 1) and an optional int value (field 2). The
     * presence of value is tracked in bit 1 of bitField.
     */
    final class Segment extends h_2 {

        private static volatile Segment[] emptyCache;

        public static Segment[] emptyArray() {
            if (emptyCache == null) {
                synchronized (f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Segment[0];
                    }

                }
            }

            return emptyCache;
        }

        public Node2[] entries;
        private int value;
        private int bitField;

        /**
         * Creates a new segment instance, initialized to default values.
         */
        public Segment() {
            clear();
        }

        @Override
        public int b() {
            int size = super.b();
            // Null elements are skipped here and in k alike, so they leave no trace in the output.
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    Node2 element = this.entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(1, element);
                    }

                }
            }

            // value counts only when bit 1 is set. So a 0 stored through setValue is still
            // included, while a cleared value is not.
            if ((this.bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.L(2, this.value);
            }

            return size;
        }

        public int getValue() {
            return this.value;
        }

        public boolean hasValue() {
            return (this.bitField & 1) != 0;
        }

        /**
         * Resets both value and its presence bit, so hasValue turns false.
         */
        public Segment clearValue() {
            this.value = 0;
            this.bitField &= ~1;
            return this;
        }

        public Segment clear() {
            // Zeroing bitField drops the presence of value along with its content.
            this.bitField = 0;
            this.entries = Node2.emptyArray();
            this.value = 0;
            this.a = -1;
            return this;
        }

        @Override
        public Segment e(a_2 input) throws IOException {

            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        // Repeated entries are appended to any already present rather than
                        // replacing them.
                        int i = k_2.a(input, 10);
                        int j = this.entries == null ? 0 : this.entries.length;
                        // The array grows by i. For example, with 2 existing entries and i = 3, k
                        // is 5. The loop fills slots 2 and 3 and reads the next tag after each;
                        // slot 4 is filled below without reading the tag that follows it. This
                        // relies on i being at least 1: with i = 0, the write below would fall
                        // outside the array.
                        int k = i + j;
                        Node2[] array = new Node2[k];
                        if (j != 0) {
                            System.arraycopy(this.entries, 0, array, 0, j);
                        }

                        while (j < k - 1) {
                            array[j] = new Node2();
                            input.v(array[j]);
                            input.I();
                            ++j;
                        }

                        array[j] = new Node2();
                        input.v(array[j]);
                        this.entries = array;
                        break;
                    // Tag 16 is field 2 as a varint. Reading it also marks value as present.
                    case 16:
                        this.value = input.J();
                        this.bitField |= 1;
                        break;
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    Node2 element = this.entries[i];
                    if (element != null) {
                        output.w0(1, element);
                    }

                }
            }

            if ((this.bitField & 1) != 0) {
                output.R0(2, this.value);
            }

            super.k(output);
        }

        public static Segment parseFrom(a_2 input) throws IOException {
            return new Segment().e(input);
        }

        public static Segment parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Segment(), data);
        }

        /**
         * Marks value as present even when it is set to 0, so it is still written out.
         */
        public Segment setValue(final int value) {
            this.value = value;
            this.bitField |= 1;
            return this;
        }

    }

    final class Counter extends h_2 {

        private static volatile Counter[] emptyCache;

        public static Counter[] emptyArray() {
            if (emptyCache == null) {
                synchronized (f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Counter[0];
                    }

                }
            }

            return emptyCache;
        }

        public int count;

        /**
         * Creates a new counter instance, initialized to default values.
         */
        public Counter() {
            clear();
        }

        @Override
        public int b() {
            return super.b() + CodedOutputByteBufferNano.s(1, this.count);
        }

        public Counter clear() {
            this.count = 0;
            this.a = -1;
            return this;
        }

        @Override
        public Counter e(a_2 input) throws IOException {

            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 8:
                        this.count = input.t();
                        break;
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.count);
            super.k(output);
        }

        public static Counter parseFrom(a_2 input) throws IOException {
            return new Counter()
                    .e(input);
        }

        public static Counter parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Counter(), data);
        }

    }

    /**
     * Message with an always-present int code (field 1), plus an optional name (field 2, bit 1)
     * and an optional timestamp (field 3, bit 2) tracked in bitField.
     */
    final class Label3 extends h_2 {

        private static volatile Label3[] emptyCache;

        public static Label3[] emptyArray() {
            if (emptyCache == null) {
                synchronized (f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Label3[0];
                    }

                }
            }

            return emptyCache;
        }

        public int code;
        private long timestamp;
        private String name;
        private int bitField;

        /**
         * Creates a new label3 instance, initialized to default values.
         */
        public Label3() {
            clear();
        }

        @Override
        public int b() {
            int size = super.b() + CodedOutputByteBufferNano.s(1, this.code);
            // name and timestamp count only when their bits are set, the same guards k uses. code
            // always counts.
            if ((this.bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.I(2, this.name);
            }

            if ((this.bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.u(3, this.timestamp);
            }

            return size;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasTimestamp() {
            return (this.bitField & 2) != 0;
        }

        public Label3 setTimestamp(final long value) {
            this.timestamp = value;
            this.bitField |= 2;
            return this;
        }

        public String getName() {
            return this.name;
        }

        public boolean hasName() {
            return (this.bitField & 1) != 0;
        }

        public Label3 clearTimestamp() {
            this.timestamp = 0L;
            this.bitField &= ~2;
            return this;
        }

        public Label3 clearName() {
            // Resets to the empty string rather than null, so name is never null.
            this.name = "";
            this.bitField &= ~1;
            return this;
        }

        public Label3 setName(final String value) {
            // Null is rejected so that name stays non-null. The presence bit is set only after a
            // value is stored.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.name = value;
                this.bitField |= 1;
                return this;
            }
        }

        /**
         * Prepares label3 to be reused.
         */
        public Label3 clear() {
            this.bitField = 0;
            this.code = 0;
            this.name = "";
            this.timestamp = 0L;
            this.a = -1;
            return this;
        }

        /**
         * Updates label3 by loading a message from input.
         */
        @Override
        public Label3 e(a_2 input) throws IOException {

            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 8:
                        this.code = input.t();
                        break;
                    // Reading name or timestamp from input sets its bit. So hasName or
                    // hasTimestamp returns true even when the value read equals the default.
                    case 18:
                        this.name = input.H();
                        this.bitField |= 1;
                        break;
                    case 24:
                        this.timestamp = input.u();
                        this.bitField |= 2;
                        break;
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Dumps label3 into output.
         */
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.code);
            if ((this.bitField & 1) != 0) {
                output.O0(2, this.name);
            }

            if ((this.bitField & 2) != 0) {
                output.u0(3, this.timestamp);
            }

            super.k(output);
        }

        /**
         * Creates a new Label3 instance with updates from input.
         * This method does not inherit partially initialized label3.
         */
        public static Label3 parseFrom(a_2 input) throws IOException {
            return new Label3().e(input);
        }

        /**
         * Creates a new Label3 instance from content.
         * This method does not inherit partially initialized label3.
         */
        public static Label3 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Label3(), data);
        }

    }

    /**
     * Message with an optional Body header (field 1) and repeated string names (field 2).
     */
    final class Tags extends h_2 {

        private static volatile Tags[] emptyCache;

        public static Tags[] emptyArray() {
            if (emptyCache == null) {
                synchronized (f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Tags[0];
                    }

                }
            }

            return emptyCache;
        }

        public Body header;
        public String[] names;

        /**
         * Creates a new tags instance, initialized to default values.
         */
        public Tags() {
            clear();
        }

        @Override
        public int b() {
            int size = super.b();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }

            // Null names are skipped both here and in k.
            if (this.names != null && this.names.length > 0) {
                int dataCount = 0;
                int size2 = 0;

                for (int i = 0; i < this.names.length; ++i) {
                    String element = this.names[i];
                    if (element != null) {
                        size2 += 1;
                        dataCount += CodedOutputByteBufferNano.J(element);
                    }

                }

                // size2 counts the non-null names. Each one adds a single tag byte, because tag 18
                // (2 << 3 | 2) is below 128 and fits in one varint byte. With three non-null
                // names, size2 * 1 adds 3 on top of the per-string totals in dataCount.
                size += dataCount + size2 * 1;
            }

            return size;
        }

        public Tags clear() {
            this.header = null;
            // names starts as k_2.n rather than null.
            this.names = k_2.n;
            this.a = -1;
            return this;
        }

        @Override
        public Tags e(a_2 input) throws IOException {

            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        if (this.header == null) {
                            this.header = new Body();
                        }

                        input.v(this.header);
                        break;
                    case 18:
                        // Names are appended to any existing ones. With 1 existing name and i = 2,
                        // k is 3: the loop reads slot 1 and then the next tag, and slot 2 is read
                        // below. Here too, i must be at least 1.
                        int i = k_2.a(input, 18);
                        int j = this.names == null ? 0 : this.names.length;
                        int k = i + j;
                        String[] array = new String[k];
                        if (j != 0) {
                            System.arraycopy(this.names, 0, array, 0, j);
                        }

                        while (j < k - 1) {
                            array[j] = input.H();
                            input.I();
                            ++j;
                        }

                        array[j] = input.H();
                        this.names = array;
                        break;
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.w0(1, this.header);
            }

            if (this.names != null && this.names.length > 0) {
                for (int i = 0; i < this.names.length; ++i) {
                    String element = this.names[i];
                    if (element != null) {
                        output.O0(2, element);
                    }

                }
            }

            super.k(output);
        }

        public static Tags parseFrom(a_2 input) throws IOException {
            return new Tags()
                    .e(input);
        }

        public static Tags parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Tags(), data);
        }

    }

    /**
     * Message with repeated ItemGroup items (field 1) and an optional Batch2 summary (field 2).
     */
    final class Group2 extends h_2 {

        private static volatile Group2[] emptyCache;

        public static Group2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Group2[0];
                    }

                }
            }

            return emptyCache;
        }

        public ItemGroup[] items;
        public Batch2 summary;

        public Group2() {
            clear();
        }

        @Override
        public int b() {
            int size = super.b();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    ItemGroup element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(1, element);
                    }

                }
            }

            if (this.summary != null) {
                size += CodedOutputByteBufferNano.w(2, this.summary);
            }

            return size;
        }

        public Group2 clear() {
            this.items = ItemGroup.emptyArray();
            this.summary = null;
            this.a = -1;
            return this;
        }

        @Override
        public Group2 e(a_2 input) throws IOException {

            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        // Same append scheme as in Segment. The array grows by i, each new slot
                        // except the last is followed by a tag read, and i must be at least 1.
                        int i = k_2.a(input, 10);
                        int j = this.items == null ? 0 : this.items.length;
                        int k = i + j;
                        ItemGroup[] array = new ItemGroup[k];
                        if (j != 0) {
                            System.arraycopy(this.items, 0, array, 0, j);
                        }

                        while (j < k - 1) {
                            array[j] = new ItemGroup();
                            input.v(array[j]);
                            input.I();
                            ++j;
                        }

                        array[j] = new ItemGroup();
                        input.v(array[j]);
                        this.items = array;
                        break;
                    case 18:
                        // A repeated summary field reuses the existing Batch2 instead of replacing
                        // it.
                        if (this.summary == null) {
                            this.summary = new Batch2();
                        }

                        input.v(this.summary);
                        break;
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    ItemGroup element = this.items[i];
                    if (element != null) {
                        output.w0(1, element);
                    }

                }
            }

            if (this.summary != null) {
                output.w0(2, this.summary);
            }

            super.k(output);
        }

        public static Group2 parseFrom(a_2 input) throws IOException {
            return new Group2().e(input);
        }

        public static Group2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Group2(), data);
        }

    }

    /**
     * Message with two optional nested messages, a Body first (field 1) and a Header2 second
     * (field 2). Each is written only when non-null.
     */
    final class Header extends h_2 {

        private static volatile Header[] emptyCache;

        public static Header[] emptyArray() {
            if (emptyCache == null) {
                synchronized (f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Header[0];
                    }

                }
            }

            return emptyCache;
        }

        public Body first;
        public Header2 second;

        /**
         * Creates a new header instance, initialized to default values.
         */
        public Header() {
            clear();
        }

        @Override
        public int b() {
            int size = super.b();
            if (this.first != null) {
                size += CodedOutputByteBufferNano.w(1, this.first);
            }

            if (this.second != null) {
                size += CodedOutputByteBufferNano.w(2, this.second);
            }

            return size;
        }

        public Header clear() {
            this.first = null;
            this.second = null;
            this.a = -1;
            return this;
        }

        @Override
        public Header e(a_2 input) throws IOException {

            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        // Repeated occurrences reuse the existing object, for both first and
                        // second.
                        if (this.first == null) {
                            this.first = new Body();
                        }

                        input.v(this.first);
                        break;
                    case 18:
                        if (this.second == null) {
                            this.second = new Header2();
                        }

                        input.v(this.second);
                        break;
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (this.first != null) {
                output.w0(1, this.first);
            }

            if (this.second != null) {
                output.w0(2, this.second);
            }

            super.k(output);
        }

        public static Header parseFrom(a_2 input) throws IOException {
            return new Header().e(input);
        }

        public static Header parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Header(), data);
        }

    }

    /**
     * Message with an optional Body header (field 1) and repeated Dimensions details (field 2).
     */
    final class Record4 extends h_2 {

        private static volatile Record4[] emptyCache;

        public static Record4[] emptyArray() {
            if (emptyCache == null) {
                synchronized (f_2.u) {
                    if (emptyCache == null) {
                        emptyCache = new Record4[0];
                    }

                }
            }

            return emptyCache;
        }

        public Body header;
        public Dimensions[] details;

        public Record4() {
            clear();
        }

        @Override
        public int b() {
            int size = super.b();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }

            if (this.details != null && this.details.length > 0) {
                for (int i = 0; i < this.details.length; ++i) {
                    Dimensions element = this.details[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }

                }
            }

            return size;
        }

        public Record4 clear() {
            this.header = null;
            this.details = Dimensions.emptyArray();
            this.a = -1;
            return this;
        }

        @Override
        public Record4 e(a_2 input) throws IOException {

            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        if (this.header == null) {
                            this.header = new Body();
                        }

                        input.v(this.header);
                        break;
                    case 18:
                        // Details are appended the same way as Segment entries. Tag 18 here is
                        // field 2, length-delimited, and i must be at least 1.
                        int i = k_2.a(input, 18);
                        int j = this.details == null ? 0 : this.details.length;
                        int k = i + j;
                        Dimensions[] array = new Dimensions[k];
                        if (j != 0) {
                            System.arraycopy(this.details, 0, array, 0, j);
                        }

                        while (j < k - 1) {
                            array[j] = new Dimensions();
                            input.v(array[j]);
                            input.I();
                            ++j;
                        }

                        array[j] = new Dimensions();
                        input.v(array[j]);
                        this.details = array;
                        break;
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.w0(1, this.header);
            }

            if (this.details != null && this.details.length > 0) {
                for (int i = 0; i < this.details.length; ++i) {
                    Dimensions element = this.details[i];
                    if (element != null) {
                        output.w0(2, element);
                    }

                }
            }

            super.k(output);
        }

        public static Record4 parseFrom(a_2 input) throws IOException {
            return new Record4().e(input);
        }

        public static Record4 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Record4(), data);
        }

    }

}
