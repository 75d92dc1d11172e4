package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.io.IOException;
import java.util.Objects;

public interface Messages3 {

    interface Constants {
        int ZERO = 0;
        int ONE = 1;
        int TEN = 10;
    }

    /**
     * enabled uses presence bit 0x1 and priority uses 0x2. index is always written, and detail
     * only when it is non-null.
     */
    final class Setting2 extends h_2 {
        /**
         * The array is created at most once, under the lock on f_2.u. volatile lets the unlocked
         * first check see it once it is written. Every call returns the same zero-length instance,
         * which callers can share because it holds nothing.
         */
        private static volatile Setting2 sEmptyArray[] = null;

        public static Setting2[] emptyArray() {
            if (sEmptyArray == null) {
                synchronized (f_2.u) {
                    if (sEmptyArray == null) {
                        sEmptyArray = new Setting2[0];
                    }
                }
            }
            return sEmptyArray;
        }

        private int hasBits;
        public int index;
        private boolean enabled;
        private int priority;
        public Attributes detail;

        public Setting2() {
            clear();
        }

        /**
         * Resets every field and clears all presence bits. The constructor relies on this, so a
         * new instance reports no optional field as present.
         */
        public Setting2 clear() {
            hasBits = 0;
            index = 0;
            enabled = false;
            priority = 0;
            detail = null;
            a = -1;
            return this;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public boolean hasEnabled() {
            return (hasBits & 0x1) != 0;
        }

        public Setting2 setEnabled(boolean value) {
            enabled = value;
            hasBits |= 0x1;
            return this;
        }

        public Setting2 clearEnabled() {
            enabled = false;
            hasBits &= ~0x1;
            return this;
        }

        public int getPriority() {
            return priority;
        }

        public boolean hasPriority() {
            return (hasBits & 0x2) != 0;
        }

        public Setting2 setPriority(int value) {
            priority = value;
            hasBits |= 0x2;
            return this;
        }

        public Setting2 clearPriority() {
            priority = 0;
            hasBits &= ~0x2;
            return this;
        }

        /**
         * Fields are written in field-number order. index has no presence bit and is written even
         * when 0. enabled and priority are written only when their bit is set, so
         * setEnabled(false) still writes a value while clearEnabled() omits it.
         */
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.index);
            if (this.hasEnabled()) {
                output.writeBool(2, this.enabled);
            }
            if (this.hasPriority()) {
                output.s0(3, this.priority);
            }
            if (this.detail != null) {
                output.w0(4, this.detail);
            }
            super.k(output);
        }

        /**
         * Each tag is (field number << 3) | wire type: 8, 16 and 24 are fields 1 to 3 as varints,
         * and 34 is field 4, length-delimited ((4 << 3) | 2). A later occurrence of a scalar field
         * overwrites the earlier value.
         */
        @Override
        public Setting2 e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    // A zero tag is not a valid field tag. Parsing stops here and returns what has
                    // been read so far.
                    case 0:
                        return this;
                    case 8:
                        this.index = input.t();
                        break;
                    case 16:
                        this.enabled = input.l();
                        hasBits |= 0x1;
                        break;
                    case 24:
                        this.priority = input.t();
                        hasBits |= 0x2;
                        break;
                    case 34:
                        // An existing detail is reused, so a second field-4 entry is read into the
                        // same object rather than replacing it.
                        if (this.detail == null) {
                            this.detail = new Attributes();
                        }
                        input.v(this.detail);
                        break;
                    // Unrecognised tags go to k_2.e. A false result ends parsing; otherwise the
                    // loop moves on to the next tag.
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Setting2 parseFrom(final a_2 input) throws IOException {
            return new Setting2().e(input);
        }

        public static Setting2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Setting2(), data);
        }

        /**
         * This has to mirror k. Each condition here must match the one guarding the same field
         * there, or the total will not match what k writes.
         */
        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.s(1, this.index);
            if (this.hasEnabled()) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
            }
            if (this.hasPriority()) {
                size += CodedOutputByteBufferNano.s(3, this.priority);
            }
            if (this.detail != null) {
                size += CodedOutputByteBufferNano.w(4, this.detail);
            }
            return size;
        }
    }

    /**
     * depth is the only field with a presence bit (0x1). kind is always written, and first and
     * second only when they are non-null.
     */
    final class FirstNode extends h_2 {
        private static volatile FirstNode sEmptyArray[] = null;

        public static FirstNode[] emptyArray() {
            if (sEmptyArray == null) {
                synchronized (f_2.u) {
                    if (sEmptyArray == null) {
                        sEmptyArray = new FirstNode[0];
                    }
                }
            }
            return sEmptyArray;
        }

        private int hasBits;
        public int kind;
        private int depth;
        public ItemEntry first;
        public ItemEntry second;

        public FirstNode() {
            clear();
        }

        public FirstNode clear() {
            hasBits = 0;
            kind = 0;
            depth = 0;
            first = null;
            second = null;
            a = -1;
            return this;
        }

        public int getDepth() {
            return depth;
        }

        public boolean hasDepth() {
            return (hasBits & 0x1) != 0;
        }

        public FirstNode setDepth(int value) {
            depth = value;
            hasBits |= 0x1;
            return this;
        }

        public FirstNode clearDepth() {
            depth = 0;
            hasBits &= ~0x1;
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.kind);
            if (this.hasDepth()) {
                output.s0(2, this.depth);
            }
            if (this.first != null) {
                output.w0(3, this.first);
            }
            if (this.second != null) {
                output.w0(4, this.second);
            }
            super.k(output);
        }

        @Override
        public FirstNode e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.kind = input.t();
                        break;
                    case 16:
                        this.depth = input.t();
                        hasBits |= 0x1;
                        break;
                    // 26 is field 3, length-delimited ((3 << 3) | 2), and 34 is field 4. An
                    // existing first or second is reused, so repeated entries are read into the
                    // same object.
                    case 26:
                        if (this.first == null) {
                            this.first = new ItemEntry();
                        }
                        input.v(this.first);
                        break;
                    case 34:
                        if (this.second == null) {
                            this.second = new ItemEntry();
                        }
                        input.v(this.second);
                        break;
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static FirstNode parseFrom(final a_2 input) throws IOException {
            return new FirstNode().e(input);
        }

        public static FirstNode parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new FirstNode(), data);
        }

        /**
         * These conditions must stay in step with k, field by field.
         */
        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.s(1, this.kind);
            if (this.hasDepth()) {
                size += CodedOutputByteBufferNano.s(2, this.depth);
            }
            if (this.first != null) {
                size += CodedOutputByteBufferNano.w(3, this.first);
            }
            if (this.second != null) {
                size += CodedOutputByteBufferNano.w(4, this.second);
            }
            return size;
        }
    }

    final class SecondNode extends h_2 {
        private static volatile SecondNode sEmptyArray[] = null;

        public static SecondNode[] emptyArray() {
            if (sEmptyArray == null) {
                synchronized (f_2.u) {
                    if (sEmptyArray == null) {
                        sEmptyArray = new SecondNode[0];
                    }
                }
            }
            return sEmptyArray;
        }

        /**
         * Presence bits do not follow declaration order: start is 0x1, flags is 0x2 and end is
         * 0x4. A new optional field needs an unused bit, for example 0x8.
         */
        private int hasBits;
        public int kind;
        private long start;
        public Messages2.GeoPoint info;
        private int flags;
        private long end;

        public SecondNode() {
            clear();
        }

        public SecondNode clear() {
            hasBits = 0;
            kind = 0;
            start = 0L;
            info = null;
            flags = 0;
            end = 0L;
            a = -1;
            return this;
        }

        public int getFlags() {
            return flags;
        }

        public boolean hasFlags() {
            return (hasBits & 0x2) != 0;
        }

        public SecondNode setFlags(int value) {
            flags = value;
            hasBits |= 0x2;
            return this;
        }

        public SecondNode clearFlags() {
            flags = 0;
            hasBits &= ~0x2;
            return this;
        }

        public long getStart() {
            return start;
        }

        public boolean hasStart() {
            return (hasBits & 0x1) != 0;
        }

        public SecondNode setStart(long value) {
            start = value;
            hasBits |= 0x1;
            return this;
        }

        public SecondNode clearStart() {
            start = 0L;
            hasBits &= ~0x1;
            return this;
        }

        public long getEnd() {
            return end;
        }

        public boolean hasEnd() {
            return (hasBits & 0x4) != 0;
        }

        public SecondNode setEnd(long value) {
            end = value;
            hasBits |= 0x4;
            return this;
        }

        public SecondNode clearEnd() {
            end = 0L;
            hasBits &= ~0x4;
            return this;
        }

        /**
         * Fields are written in field-number order 1 to 5, whatever the bit order. kind is always
         * written. start, flags and end are written only when their bit is set, and info only when
         * it is non-null.
         */
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.kind);
            if (this.hasStart()) {
                output.u0(2, this.start);
            }
            if (this.info != null) {
                output.w0(3, this.info);
            }
            if (this.hasFlags()) {
                output.s0(4, this.flags);
            }
            if (this.hasEnd()) {
                output.u0(5, this.end);
            }
            super.k(output);
        }

        /**
         * 16 and 40 are fields 2 and 5 as varints, and 32 is field 4. 26 is field 3,
         * length-delimited; an existing info is reused, so a repeated entry is read into the same
         * object.
         */
        @Override
        public SecondNode e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.kind = input.t();
                        break;
                    case 16:
                        this.start = input.u();
                        hasBits |= 0x1;
                        break;
                    case 26:
                        if (this.info == null) {
                            this.info = new Messages2.GeoPoint();
                        }
                        input.v(this.info);
                        break;
                    case 32:
                        this.flags = input.t();
                        hasBits |= 0x2;
                        break;
                    case 40:
                        this.end = input.u();
                        hasBits |= 0x4;
                        break;
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static SecondNode parseFrom(final a_2 input) throws IOException {
            return new SecondNode().e(input);
        }

        public static SecondNode parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new SecondNode(), data);
        }

        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.s(1, this.kind);
            if (this.hasStart()) {
                size += CodedOutputByteBufferNano.u(2, this.start);
            }
            if (this.info != null) {
                size += CodedOutputByteBufferNano.w(3, this.info);
            }
            if (this.hasFlags()) {
                size += CodedOutputByteBufferNano.s(4, this.flags);
            }
            if (this.hasEnd()) {
                size += CodedOutputByteBufferNano.u(5, this.end);
            }
            return size;
        }
    }

    final class Container4 extends h_2 {
        private static volatile Container4 sEmptyArray[] = null;

        public static Container4[] emptyArray() {
            if (sEmptyArray == null) {
                synchronized (f_2.u) {
                    if (sEmptyArray == null) {
                        sEmptyArray = new Container4[0];
                    }
                }
            }
            return sEmptyArray;
        }

        /**
         * size is the only presence-tracked field (0x1). kind is always written, and payload only
         * when it is non-null.
         */
        private int hasBits;
        public int kind;
        private long size;
        public Attributes payload;

        public Container4() {
            clear();
        }

        public Container4 clear() {
            hasBits = 0;
            kind = 0;
            size = 0L;
            payload = null;
            a = -1;
            return this;
        }

        public long getSize() {
            return size;
        }

        public boolean hasSize() {
            return (hasBits & 0x1) != 0;
        }

        public Container4 setSize(long value) {
            size = value;
            hasBits |= 0x1;
            return this;
        }

        public Container4 clearSize() {
            size = 0L;
            hasBits &= ~0x1;
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.kind);
            if (this.hasSize()) {
                output.u0(2, this.size);
            }
            if (this.payload != null) {
                output.w0(3, this.payload);
            }
            super.k(output);
        }

        @Override
        public Container4 e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.kind = input.t();
                        break;
                    case 16:
                        this.size = input.u();
                        hasBits |= 0x1;
                        break;
                    case 26:
                        if (this.payload == null) {
                            this.payload = new Attributes();
                        }
                        input.v(this.payload);
                        break;
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Container4 parseFrom(final a_2 input) throws IOException {
            return new Container4().e(input);
        }

        public static Container4 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Container4(), data);
        }

        @Override
        public int b() {
            // The local total shadows the field size, so the field must be read as this.size
            // below. Without "this." the running total would be encoded instead.
            int size = super.b();
            size += CodedOutputByteBufferNano.s(1, this.kind);
            if (this.hasSize()) {
                size += CodedOutputByteBufferNano.u(2, this.size);
            }
            if (this.payload != null) {
                size += CodedOutputByteBufferNano.w(3, this.payload);
            }
            return size;
        }
    }

    final class Locator extends h_2 {
        private static volatile Locator sEmptyArray[] = null;

        public static Locator[] emptyArray() {
            if (sEmptyArray == null) {
                synchronized (f_2.u) {
                    if (sEmptyArray == null) {
                        sEmptyArray = new Locator[0];
                    }
                }
            }
            return sEmptyArray;
        }

        /**
         * Presence bits are offset 0x1, name 0x2 and path 0x4, which is neither declaration order
         * nor field-number order (offset 2, name 3, path 4).
         */
        private int hasBits;
        public long sequence;
        private String path;
        private long offset;
        private String name;

        public Locator() {
            clear();
        }

        public Locator clear() {
            hasBits = 0;
            sequence = 0L;
            // clear and the clear methods set "", and the setters reject null, so none of them
            // leaves path or name null.
            path = "";
            offset = 0L;
            name = "";
            a = -1;
            return this;
        }

        public String getPath() {
            return path;
        }

        public boolean hasPath() {
            return (hasBits & 0x4) != 0;
        }

        /**
         * Objects.requireNonNull throws on null before the assignment, so the old path and its
         * presence bit stay unchanged.
         */
        public Locator setPath(String value) {
            path = Objects.requireNonNull(value);
            hasBits |= 0x4;
            return this;
        }

        public Locator clearPath() {
            path = "";
            hasBits &= ~0x4;
            return this;
        }

        public long getOffset() {
            return offset;
        }

        public boolean hasOffset() {
            return (hasBits & 0x1) != 0;
        }

        public Locator setOffset(long value) {
            offset = value;
            hasBits |= 0x1;
            return this;
        }

        public Locator clearOffset() {
            offset = 0L;
            hasBits &= ~0x1;
            return this;
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return (hasBits & 0x2) != 0;
        }

        public Locator setName(String value) {
            name = Objects.requireNonNull(value);
            hasBits |= 0x2;
            return this;
        }

        public Locator clearName() {
            name = "";
            hasBits &= ~0x2;
            return this;
        }

        /**
         * sequence is always written, even when 0. path is field 4, so it is written after name
         * although it is declared first.
         */
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, this.sequence);
            if (this.hasOffset()) {
                output.u0(2, this.offset);
            }
            if (this.hasName()) {
                output.writeString(3, this.name);
            }
            if (this.hasPath()) {
                output.writeString(4, this.path);
            }
            super.k(output);
        }

        @Override
        public Locator e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.sequence = input.u();
                        break;
                    case 16:
                        this.offset = input.u();
                        hasBits |= 0x1;
                        break;
                    // 26 and 34 are fields 3 and 4, length-delimited, read into name and path.
                    // Each sets its bit even when the string read is empty, so an empty string on
                    // the wire still counts as present.
                    case 26:
                        this.name = input.H();
                        hasBits |= 0x2;
                        break;
                    case 34:
                        this.path = input.H();
                        hasBits |= 0x4;
                        break;
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Locator parseFrom(final a_2 input) throws IOException {
            return new Locator().e(input);
        }

        public static Locator parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Locator(), data);
        }

        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.u(1, this.sequence);
            if (this.hasOffset()) {
                size += CodedOutputByteBufferNano.u(2, this.offset);
            }
            if (this.hasName()) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (this.hasPath()) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.path);
            }
            return size;
        }
    }

    /**
     * This message has no presence bits. timestamp and level are always written and always
     * counted, even when 0.
     */
    final class Stamp extends h_2 {
        private static volatile Stamp sEmptyArray[] = null;

        public static Stamp[] emptyArray() {
            if (sEmptyArray == null) {
                synchronized (f_2.u) {
                    if (sEmptyArray == null) {
                        sEmptyArray = new Stamp[0];
                    }
                }
            }
            return sEmptyArray;
        }

        public long timestamp;
        public int level;

        public Stamp() {
            clear();
        }

        public Stamp clear() {
            timestamp = 0L;
            level = 0;
            a = -1;
            return this;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, this.timestamp);
            output.s0(2, this.level);
            super.k(output);
        }

        @Override
        public Stamp e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.timestamp = input.u();
                        break;
                    case 16:
                        this.level = input.t();
                        break;
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Stamp parseFrom(final a_2 input) throws IOException {
            return new Stamp().e(input);
        }

        public static Stamp parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Stamp(), data);
        }

        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.u(1, this.timestamp);
            size += CodedOutputByteBufferNano.s(2, this.level);
            return size;
        }
    }

    final class Marker2 extends h_2 {
        private static volatile Marker2 sEmptyArray[] = null;

        public static Marker2[] emptyArray() {
            if (sEmptyArray == null) {
                synchronized (f_2.u) {
                    if (sEmptyArray == null) {
                        sEmptyArray = new Marker2[0];
                    }
                }
            }
            return sEmptyArray;
        }

        private int hasBits;
        public String label;
        public String tag;
        public int count;
        private int mode;
        private String extra;

        public Marker2() {
            clear();
        }

        public Marker2 clear() {
            hasBits = 0;
            label = "";
            tag = "";
            count = 0;
            // The default mode is 51, not 0. clearMode restores the same 51, so an unset mode
            // reads back as 51 whichever reset ran.
            mode = 51;
            extra = "";
            a = -1;
            return this;
        }

        public int getMode() {
            return mode;
        }

        public boolean hasMode() {
            return (hasBits & 0x1) != 0;
        }

        public Marker2 setMode(int value) {
            mode = value;
            hasBits |= 0x1;
            return this;
        }

        /**
         * This must stay equal to the value in clear(), or getMode() on an unset field would
         * depend on which reset was last used.
         */
        public Marker2 clearMode() {
            mode = 51;
            hasBits &= ~0x1;
            return this;
        }

        public String getExtra() {
            return extra;
        }

        public boolean hasExtra() {
            return (hasBits & 0x2) != 0;
        }

        /**
         * Objects.requireNonNull throws on null before the assignment, so extra and its presence
         * bit stay unchanged.
         */
        public Marker2 setExtra(String value) {
            extra = Objects.requireNonNull(value);
            hasBits |= 0x2;
            return this;
        }

        public Marker2 clearExtra() {
            extra = "";
            hasBits &= ~0x2;
            return this;
        }

        /**
         * label, tag and count have no presence bit and are always written, even when empty or
         * zero. mode and extra are written only once a setter or a parse has set their bit.
         */
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.label);
            output.writeString(2, this.tag);
            output.s0(3, this.count);
            if (this.hasMode()) {
                output.s0(4, this.mode);
            }
            if (this.hasExtra()) {
                output.writeString(5, this.extra);
            }
            super.k(output);
        }

        @Override
        public Marker2 e(a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 and 18 are fields 1 and 2, length-delimited: (1 << 3) | 2 and (2 << 3) |
                    // 2. 24 is field 3 as a varint.
                    case 10:
                        this.label = input.H();
                        break;
                    case 18:
                        this.tag = input.H();
                        break;
                    case 24:
                        this.count = input.t();
                        break;
                    // Tag 32 is field 4 with wire type 0, since (4 << 3) | 0 = 32. The value is
                    // read before the range check, so an out-of-range value is still consumed and
                    // the next tag read lines up.
                    case 32:
                        final int value = input.t();
                        // only known mode values (-1..61) are taken; others are ignored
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
                            case 61:
                                this.mode = value;
                                hasBits |= 0x1;
                                break;
                            // An out-of-range value such as 62 or -2 leaves mode and its presence
                            // bit as they were. A message whose only mode entry is out of range
                            // reports hasMode() false and getMode() 51.
                            default:
                                break;
                        }
                        break;
                    case 42:
                        this.extra = input.H();
                        hasBits |= 0x2;
                        break;
                    default:
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Marker2 parseFrom(final a_2 input) throws IOException {
            return new Marker2().e(input);
        }

        public static Marker2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new Marker2(), data);
        }

        /**
         * This must count exactly the fields k writes, under the same conditions. label, tag and
         * count are counted even when empty or zero, as in k.
         */
        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.label);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.tag);
            size += CodedOutputByteBufferNano.s(3, this.count);
            if (this.hasMode()) {
                size += CodedOutputByteBufferNano.s(4, this.mode);
            }
            if (this.hasExtra()) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.extra);
            }
            return size;
        }
    }
}
