package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

public interface Messages13 {

    /**
     * Message with an optional Counters under field 1 and repeated Counters under field 2. reset()
     * leaves items as an empty array, not null.
     */
    final class ItemSet extends i.f.i.a.h_2 {
        private static volatile ItemSet[] cache;
        public Counters head;
        public Counters[] items;

        /**
         * Lazily creates one shared zero-length array for this type. The field is volatile, so a
         * thread that sees it non-null also sees the finished array. The second null check under
         * the lock stops two threads from each creating one. A zero-length array has no slots to
         * write, so all callers can share it.
         */
        public static ItemSet[] emptyArray() {
            if (cache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (cache == null) {
                        cache = new ItemSet[0];
                    }
                }
            }
            return cache;
        }

        public static ItemSet parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new ItemSet().e(input);
        }

        public static ItemSet parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new ItemSet(), data);
        }

        public ItemSet() {
            reset();
        }

        public ItemSet reset() {
            head = null;
            items = Counters.emptyArray();
            a = -1;
            return this;
        }

        @Override
        public ItemSet e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                // A tag of 0 ends the parse and returns the message with the fields read so far.
                if (tag == 0) {
                    return this;
                }
                // Tags follow the protobuf wire format, field number shifted left by three plus
                // wire type. 10 is field 1 and 18 is field 2, both length-delimited.
                if (tag != 10) {
                    if (tag == 18) {
                        // Append the repeated entries to any already read.
                        int length = i.f.i.a.k_2.a(input, 18);
                        Counters[] items2 = this.items;
                        // A null array counts as empty. When nothing is held the copy is skipped
                        // and a new array is always built, so the shared array from emptyArray()
                        // is never written into.
                        int start = items2 == null ? 0 : items2.length;
                        Counters[] newEntries = new Counters[(start + length)];
                        if (start != 0) {
                            System.arraycopy(items2, 0, newEntries, 0, start);
                        }
                        // Every entry but the last is followed by one call to the method that
                        // yields tags, with its result dropped. That call passes the tag in front
                        // of the next entry. The tag after the last entry is left for the loop
                        // head. With 3 entries held and length 2, the array grows to 5 and slots 3
                        // and 4 are filled.
                        for (int i = start; i < newEntries.length - 1; i++) {
                            newEntries[i] = new Counters();
                            input.v(newEntries[i]);
                            input.I();
                        }
                        newEntries[newEntries.length - 1] = new Counters();
                        input.v(newEntries[newEntries.length - 1]);
                        this.items = newEntries;
                    } else if (!i.f.i.a.k_2.e(input, tag)) {
                        return this;
                    }
                } else {
                    // An existing head is kept and read into again rather than replaced by a fresh
                    // object.
                    if (this.head == null) {
                        this.head = new Counters();
                    }
                    input.v(this.head);
                }
            }
        }

        /**
         * Passes head and then each non-null entry of items to output, then calls the superclass.
         * Field 1 here is the field read under tag 10, and field 2 the one under tag 18.
         */
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            Counters counters = this.head;
            if (counters != null) {
                output.w0(1, counters);
            }
            Counters[] countersArr = this.items;
            if (countersArr != null && countersArr.length > 0) {
                int i = 0;
                while (true) {
                    Counters[] countersArr2 = this.items;
                    if (i >= countersArr2.length) {
                        break;
                    }
                    Counters counters2 = countersArr2[i];
                    if (counters2 != null) {
                        output.w0(2, counters2);
                    }
                    i++;
                }
            }
            super.k(output);
        }

        /**
         * Counts the same fields under the same conditions as k(), null entries skipped alike, so
         * the two must change together.
         */
        @Override
        public int b() {
            int size = super.b();
            Counters counters = this.head;
            if (counters != null) {
                size += CodedOutputByteBufferNano.w(1, counters);
            }
            Counters[] countersArr = this.items;
            if (countersArr == null || countersArr.length <= 0) {
                return size;
            }
            int i = 0;
            while (true) {
                Counters[] countersArr2 = this.items;
                if (i >= countersArr2.length) {
                    return size;
                }
                Counters counters2 = countersArr2[i];
                if (counters2 != null) {
                    size += CodedOutputByteBufferNano.w(2, counters2);
                }
                i++;
            }
        }
    }

    /**
     * Holds one optional ClientInfo under field 1, read under tag 10.
     */
    final class ItemHolder extends i.f.i.a.h_2 {
        private static volatile ItemHolder[] cache;
        public ClientInfo header;

        public static ItemHolder[] emptyArray() {
            if (cache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (cache == null) {
                        cache = new ItemHolder[0];
                    }
                }
            }
            return cache;
        }

        public static ItemHolder parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new ItemHolder().e(input);
        }

        public static ItemHolder parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new ItemHolder(), data);
        }

        public ItemHolder() {
            reset();
        }

        public ItemHolder reset() {
            header = null;
            a = -1;
            return this;
        }

        @Override
        public ItemHolder e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!i.f.i.a.k_2.e(input, tag)) {
                        return this;
                    }
                } else {
                    // An existing header is read into again rather than replaced.
                    if (this.header == null) {
                        this.header = new ClientInfo();
                    }
                    input.v(this.header);
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            ClientInfo clientInfo = this.header;
            if (clientInfo != null) {
                output.w0(1, clientInfo);
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            ClientInfo clientInfo = this.header;
            return clientInfo != null ? size + CodedOutputByteBufferNano.w(1, clientInfo) : size;
        }
    }

    /**
     * Two optional longs under fields 1 and 2 with explicit presence bits, so a value of 0 and an
     * unset field are told apart.
     */
    final class TimeRange extends i.f.i.a.h_2 {
        private static volatile TimeRange[] cache;
        private long endTime;
        // Bit 1: start is set, bit 2: end is set.
        private int presence;
        private long startTime;

        public static TimeRange[] emptyArray() {
            if (cache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (cache == null) {
                        cache = new TimeRange[0];
                    }
                }
            }
            return cache;
        }

        public static TimeRange parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new TimeRange().e(input);
        }

        public static TimeRange parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new TimeRange(), data);
        }

        public TimeRange() {
            reset();
        }

        public TimeRange reset() {
            this.presence = 0;
            this.startTime = 0;
            this.endTime = 0;
            this.a = -1;
            return this;
        }

        public boolean hasStart() {
            return (this.presence & 1) != 0;
        }

        public long getStart() {
            return this.startTime;
        }

        public TimeRange setStart(long start) {
            this.startTime = start;
            this.presence |= 1;
            return this;
        }

        public TimeRange clearStart() {
            this.startTime = 0;
            // -2 is ~1, so only bit 1 is cleared. For example, 3 & -2 gives 2 and hasEnd() is
            // unaffected.
            this.presence &= -2;
            return this;
        }

        public boolean hasEnd() {
            return (this.presence & 2) != 0;
        }

        public long getEnd() {
            return this.endTime;
        }

        public TimeRange setEnd(long end) {
            this.endTime = end;
            this.presence |= 2;
            return this;
        }

        public TimeRange clearEnd() {
            this.endTime = 0;
            // -3 is ~2, so only bit 2 is cleared. For example, 3 & -3 gives 1 and hasStart() is
            // unaffected.
            this.presence &= -3;
            return this;
        }

        @Override
        public TimeRange e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 and tag 16 is field 2, both varints. Reading either sets its
                // presence bit even when the value is 0, so a zero that was read in is passed on
                // again by k().
                if (tag == 8) {
                    this.startTime = input.u();
                    this.presence |= 1;
                } else if (tag != 16) {
                    if (!i.f.i.a.k_2.e(input, tag)) {
                        return this;
                    }
                } else {
                    this.endTime = input.u();
                    this.presence |= 2;
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            // Only fields whose presence bit is set are passed on. A start of 0 set through
            // setStart() is still included, while one never set is left out.
            if ((this.presence & 1) != 0) {
                output.u0(1, this.startTime);
            }
            if ((this.presence & 2) != 0) {
                output.u0(2, this.endTime);
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            // Same presence checks as k(), so the size covers exactly the fields k() passes on.
            if ((this.presence & 1) != 0) {
                size += CodedOutputByteBufferNano.u(1, this.startTime);
            }
            if ((this.presence & 2) != 0) {
                return size + CodedOutputByteBufferNano.u(2, this.endTime);
            }
            return size;
        }
    }

    /**
     * Optional ClientInfo under field 1, repeated Selector under field 2, and an optional count
     * under field 3 tracked by a presence bit.
     */
    final class Bundle2 extends i.f.i.a.h_2 {
        private static volatile Bundle2[] cache;
        private long count;
        public Selector[] entries;
        public ClientInfo meta;
        // Bit 1: count is set.
        private int presence;

        public static Bundle2[] emptyArray() {
            if (cache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (cache == null) {
                        cache = new Bundle2[0];
                    }
                }
            }
            return cache;
        }

        public static Bundle2 parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new Bundle2().e(input);
        }

        public static Bundle2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Bundle2(), data);
        }

        public Bundle2() {
            reset();
        }

        public Bundle2 reset() {
            this.presence = 0;
            this.meta = null;
            this.entries = Selector.emptyArray();
            this.count = 0;
            this.a = -1;
            return this;
        }

        public boolean hasCount() {
            return (this.presence & 1) != 0;
        }

        public long getCount() {
            return this.count;
        }

        public Bundle2 setCount(long count2) {
            this.count = count2;
            this.presence |= 1;
            return this;
        }

        public Bundle2 clearCount() {
            this.count = 0;
            this.presence &= -2;
            return this;
        }

        @Override
        public Bundle2 e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    // Tag 18 is field 2, length-delimited, and 24 is field 3 as a varint. Any
                    // other tag besides 10 goes to k_2.e.
                    if (tag == 18) {
                        int length = i.f.i.a.k_2.a(input, 18);
                        Selector[] selectorArr = this.entries;
                        int start = selectorArr == null ? 0 : selectorArr.length;
                        Selector[] newEntries = new Selector[(start + length)];
                        if (start != 0) {
                            System.arraycopy(selectorArr, 0, newEntries, 0, start);
                        }
                        // Same append scheme as in ItemSet: one dropped tag call between entries
                        // and none after the last.
                        for (int i2 = start; i2 < newEntries.length - 1; i2++) {
                            newEntries[i2] = new Selector();
                            input.v(newEntries[i2]);
                            input.I();
                        }
                        newEntries[newEntries.length - 1] = new Selector();
                        input.v(newEntries[newEntries.length - 1]);
                        this.entries = newEntries;
                    } else if (tag != 24) {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                    } else {
                        this.count = input.u();
                        this.presence |= 1;
                    }
                } else {
                    // An existing meta is read into again rather than replaced.
                    if (this.meta == null) {
                        this.meta = new ClientInfo();
                    }
                    input.v(this.meta);
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            ClientInfo clientInfo = this.meta;
            if (clientInfo != null) {
                output.w0(1, clientInfo);
            }
            Selector[] selectorArr = this.entries;
            if (selectorArr != null && selectorArr.length > 0) {
                int i = 0;
                while (true) {
                    Selector[] selectorArr2 = this.entries;
                    if (i >= selectorArr2.length) {
                        break;
                    }
                    Selector selector = selectorArr2[i];
                    if (selector != null) {
                        output.w0(2, selector);
                    }
                    i++;
                }
            }
            // count is passed on only when its bit is set, so an explicit setCount(0) is included
            // and a cleared count is not.
            if ((this.presence & 1) != 0) {
                output.u0(3, this.count);
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            ClientInfo clientInfo = this.meta;
            if (clientInfo != null) {
                size += CodedOutputByteBufferNano.w(1, clientInfo);
            }
            Selector[] selectorArr = this.entries;
            int i = 0;
            if (selectorArr != null && selectorArr.length > 0) {
                while (true) {
                    Selector[] selectorArr2 = this.entries;
                    if (i >= selectorArr2.length) {
                        break;
                    }
                    Selector selector = selectorArr2[i];
                    if (selector != null) {
                        size += CodedOutputByteBufferNano.w(2, selector);
                    }
                    i++;
                }
            }
            if ((this.presence & 1) != 0) {
                return size + CodedOutputByteBufferNano.u(3, this.count);
            }
            return size;
        }
    }

    /**
     * Repeated Selector lists under fields 1 and 3, mode under field 2, and an optional level
     * under field 4.
     */
    final class Summary extends i.f.i.a.h_2 {
        private static volatile Summary[] cache;
        private int level;
        public int mode;
        public Selector[] primary;
        // Bit 1: level is set.
        private int presence;
        public Selector[] secondary;

        public static Summary[] emptyArray() {
            if (cache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (cache == null) {
                        cache = new Summary[0];
                    }
                }
            }
            return cache;
        }

        public static Summary parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new Summary().e(input);
        }

        public static Summary parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Summary(), data);
        }

        public Summary() {
            reset();
        }

        public Summary reset() {
            this.presence = 0;
            this.primary = Selector.emptyArray();
            this.mode = 0;
            this.secondary = Selector.emptyArray();
            this.level = 0;
            this.a = -1;
            return this;
        }

        public boolean hasLevel() {
            return (this.presence & 1) != 0;
        }

        public int getLevel() {
            return this.level;
        }

        public Summary setLevel(int level2) {
            this.level = level2;
            this.presence |= 1;
            return this;
        }

        public Summary clearLevel() {
            this.level = 0;
            this.presence &= -2;
            return this;
        }

        @Override
        public Summary e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 and 26 is field 3, both length-delimited. 16 and 32 are fields
                // 2 and 4 as varints.
                if (tag == 10) {
                    int length = i.f.i.a.k_2.a(input, 10);
                    Selector[] selectorArr = this.primary;
                    int start = selectorArr == null ? 0 : selectorArr.length;
                    Selector[] newEntries = new Selector[(start + length)];
                    if (start != 0) {
                        System.arraycopy(selectorArr, 0, newEntries, 0, start);
                    }
                    // Same append scheme as in ItemSet, here for primary. The branch for tag 26
                    // repeats it for secondary.
                    for (int i2 = start; i2 < newEntries.length - 1; i2++) {
                        newEntries[i2] = new Selector();
                        input.v(newEntries[i2]);
                        input.I();
                    }
                    newEntries[newEntries.length - 1] = new Selector();
                    input.v(newEntries[newEntries.length - 1]);
                    this.primary = newEntries;
                } else if (tag == 16) {
                    int rawValue = input.t();
                    // Unknown mode values are ignored.
                    switch (rawValue) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            // Values 0 to 7 are stored. Any other value leaves mode as it was,
                            // which is 0 after reset().
                            this.mode = rawValue;
                            break;
                    }
                } else if (tag != 26) {
                    if (tag != 32) {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                    } else {
                        // level is kept whatever its value, unlike mode, which accepts only 0 to
                        // 7.
                        this.level = input.t();
                        this.presence |= 1;
                    }
                } else {
                    int length2 = i.f.i.a.k_2.a(input, 26);
                    Selector[] selectorArr2 = this.secondary;
                    int start2 = selectorArr2 == null ? 0 : selectorArr2.length;
                    Selector[] newEntries2 = new Selector[(start2 + length2)];
                    if (start2 != 0) {
                        System.arraycopy(selectorArr2, 0, newEntries2, 0, start2);
                    }
                    for (int i3 = start2; i3 < newEntries2.length - 1; i3++) {
                        newEntries2[i3] = new Selector();
                        input.v(newEntries2[i3]);
                        input.I();
                    }
                    newEntries2[newEntries2.length - 1] = new Selector();
                    input.v(newEntries2[newEntries2.length - 1]);
                    this.secondary = newEntries2;
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            Selector[] selectorArr = this.primary;
            if (selectorArr != null && selectorArr.length > 0) {
                int i = 0;
                while (true) {
                    Selector[] selectorArr2 = this.primary;
                    if (i >= selectorArr2.length) {
                        break;
                    }
                    Selector selector = selectorArr2[i];
                    if (selector != null) {
                        output.w0(1, selector);
                    }
                    i++;
                }
            }
            // mode has no presence bit and is always passed on, even when 0. level is passed on
            // only when its bit is set.
            int i2 = this.mode;
            output.s0(2, i2);
            Selector[] selectorArr3 = this.secondary;
            if (selectorArr3 != null && selectorArr3.length > 0) {
                int i3 = 0;
                while (true) {
                    Selector[] selectorArr4 = this.secondary;
                    if (i3 >= selectorArr4.length) {
                        break;
                    }
                    Selector selector2 = selectorArr4[i3];
                    if (selector2 != null) {
                        output.w0(3, selector2);
                    }
                    i3++;
                }
            }
            if ((this.presence & 1) != 0) {
                output.s0(4, this.level);
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            Selector[] selectorArr = this.primary;
            int i = 0;
            if (selectorArr != null && selectorArr.length > 0) {
                int i2 = 0;
                while (true) {
                    Selector[] selectorArr2 = this.primary;
                    if (i2 >= selectorArr2.length) {
                        break;
                    }
                    Selector selector = selectorArr2[i2];
                    if (selector != null) {
                        size += CodedOutputByteBufferNano.w(1, selector);
                    }
                    i2++;
                }
            }
            // Field 2 is counted unconditionally, matching k().
            int size2 = size + CodedOutputByteBufferNano.s(2, this.mode);
            Selector[] selectorArr3 = this.secondary;
            if (selectorArr3 != null && selectorArr3.length > 0) {
                // i is still 0 here because the primary loop counted with i2, so this loop indexes
                // secondary from its start.
                while (true) {
                    Selector[] selectorArr4 = this.secondary;
                    if (i >= selectorArr4.length) {
                        break;
                    }
                    Selector selector2 = selectorArr4[i];
                    if (selector2 != null) {
                        size2 += CodedOutputByteBufferNano.w(3, selector2);
                    }
                    i++;
                }
            }
            if ((this.presence & 1) != 0) {
                return size2 + CodedOutputByteBufferNano.s(4, this.level);
            }
            return size2;
        }
    }

    /**
     * Optional ClientInfo under field 1, kind under field 2 and repeated Selector under field 3.
     */
    final class Envelope extends i.f.i.a.h_2 {
        private static volatile Envelope[] cache;
        public ClientInfo info;
        public int kind;
        public Selector[] records;

        public static Envelope[] emptyArray() {
            if (cache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (cache == null) {
                        cache = new Envelope[0];
                    }
                }
            }
            return cache;
        }

        public static Envelope parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new Envelope().e(input);
        }

        public static Envelope parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new Envelope(), data);
        }

        public Envelope() {
            reset();
        }

        public Envelope reset() {
            this.info = null;
            this.records = Selector.emptyArray();
            this.kind = 0;
            this.a = -1;
            return this;
        }

        @Override
        public Envelope e(i.f.i.a.a_2 input) throws IOException {
            while (true) {
                int tag = input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag == 16) {
                        int rawValue = input.t();
                        // Unknown kind values are ignored.
                        switch (rawValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                // Values 0 to 7 are stored. Any other value leaves kind unchanged,
                                // which is 0 after reset().
                                this.kind = rawValue;
                                break;
                        }
                    } else if (tag != 26) {
                        if (!i.f.i.a.k_2.e(input, tag)) {
                            return this;
                        }
                    } else {
                        // Tag 26 is field 3, length-delimited. Entries are appended after those
                        // already held, as in ItemSet.
                        int length = i.f.i.a.k_2.a(input, 26);
                        Selector[] selectorArr = this.records;
                        int start = selectorArr == null ? 0 : selectorArr.length;
                        Selector[] newEntries = new Selector[(start + length)];
                        if (start != 0) {
                            System.arraycopy(selectorArr, 0, newEntries, 0, start);
                        }
                        for (int i2 = start; i2 < newEntries.length - 1; i2++) {
                            newEntries[i2] = new Selector();
                            input.v(newEntries[i2]);
                            input.I();
                        }
                        newEntries[newEntries.length - 1] = new Selector();
                        input.v(newEntries[newEntries.length - 1]);
                        this.records = newEntries;
                    }
                } else {
                    // An existing info is read into again rather than replaced.
                    if (this.info == null) {
                        this.info = new ClientInfo();
                    }
                    input.v(this.info);
                }
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            ClientInfo clientInfo = this.info;
            if (clientInfo != null) {
                output.w0(1, clientInfo);
            }
            // kind is always passed on, even at 0, with no presence check.
            int i = this.kind;
            output.s0(2, i);
            Selector[] selectorArr = this.records;
            if (selectorArr != null && selectorArr.length > 0) {
                int i2 = 0;
                while (true) {
                    Selector[] selectorArr2 = this.records;
                    if (i2 >= selectorArr2.length) {
                        break;
                    }
                    Selector selector = selectorArr2[i2];
                    if (selector != null) {
                        output.w0(3, selector);
                    }
                    i2++;
                }
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            ClientInfo clientInfo = this.info;
            if (clientInfo != null) {
                size += CodedOutputByteBufferNano.w(1, clientInfo);
            }
            // Field 2 is counted unconditionally, matching k().
            int size2 = size + CodedOutputByteBufferNano.s(2, this.kind);
            Selector[] selectorArr = this.records;
            if (selectorArr == null || selectorArr.length <= 0) {
                return size2;
            }
            int i = 0;
            while (true) {
                Selector[] selectorArr2 = this.records;
                if (i >= selectorArr2.length) {
                    return size2;
                }
                Selector selector = selectorArr2[i];
                if (selector != null) {
                    size2 += CodedOutputByteBufferNano.w(3, selector);
                }
                i++;
            }
        }
    }

    /**
     * A message with no fields of its own. reset() touches only the inherited field.
     */
    final class EmptyMessage3 extends i.f.i.a.h_2 {
        private static volatile EmptyMessage3[] cache;

        public static EmptyMessage3[] emptyArray() {
            if (cache == null) {
                synchronized (i.f.i.a.f_2.u) {
                    if (cache == null) {
                        cache = new EmptyMessage3[0];
                    }
                }
            }
            return cache;
        }

        public static EmptyMessage3 parseFrom(i.f.i.a.a_2 input) throws IOException {
            return new EmptyMessage3().e(input);
        }

        public static EmptyMessage3 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return i.f.i.a.h_2.f(new EmptyMessage3(), data);
        }

        public EmptyMessage3() {
            reset();
        }

        public EmptyMessage3 reset() {
            a = -1;
            return this;
        }

        @Override
        public EmptyMessage3 e(i.f.i.a.a_2 input) throws IOException {
            // Skips every field until the end of input.
            int tag;
            // A false result from k_2.e ends the loop as well as a tag of 0, and the message is
            // returned either way.
            do {
                tag = input.I();
                if (tag == 0) {
                    break;
                }
            } while (i.f.i.a.k_2.e(input, tag));
            return this;
        }
    }
}
