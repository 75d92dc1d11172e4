package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.io.IOException;

public interface Messages3 {
    /**
     * Holds an optional Session2 in field 1 and a long in field 2. Presence of the long is tracked
     * separately, so a set 0 stays distinct from unset.
     */
    final class ValueRecord extends h_2 {
        private static volatile ValueRecord[] emptyArrayCache;
        public Messages2.Session2 payload;
        // Bit 0 records whether value has been set.
        private int presenceBits;
        private long value;

        /**
         * The constructor calls clear(), so a new instance and a cleared one start from the same
         * state.
         */
        public ValueRecord() {
            clear();
        }

        /**
         * Once created, the same zero-length array is returned on every call. Sharing it is
         * harmless because it has no element to change.
         */
        public static ValueRecord[] emptyArray() {
            // Double-checked creation: the volatile field lets this unlocked check skip the lock
            // after the first call. The second check under the lock keeps two racing threads from
            // each storing a different array.
            if (emptyArrayCache == null) {
                synchronized (f_2.u) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ValueRecord[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static ValueRecord parseFromStream(a_2 coded_input)
                throws IOException {
            // Parsing fills a new instance, so fields absent from the input keep the values
            // clear() gave them.
            return new ValueRecord().e(coded_input);
        }

        public static ValueRecord parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return h_2.f(new ValueRecord(), data);
        }

        @Override
        public int b() {
            // The conditions here match those in k(). Changing a field's condition in one method
            // without the other makes the two disagree about which fields are present.
            int size = super.b();
            if (this.payload != null) {
                size += CodedOutputByteBufferNano.w(1, this.payload);
            }
            // Field 2 is included whenever the presence bit is set, even for a value of 0. Only a
            // fresh instance, clear() or clearValue() leave it out.
            if ((this.presenceBits & 1) != 0) {
                return size + CodedOutputByteBufferNano.u(2, this.value);
            }
            return size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (this.payload != null) {
                output.w0(1, this.payload);
            }
            if ((this.presenceBits & 1) != 0) {
                output.u0(2, this.value);
            }
            // Fields are written in ascending field number, then the inherited part last.
            super.k(output);
        }

        public ValueRecord clear() {
            this.presenceBits = 0;
            this.payload = null;
            this.value = 0;
            this.a = -1;
            return this;
        }

        public ValueRecord clearValue() {
            this.value = 0;
            // -2 has every bit set except bit 0, so this clears only the presence bit and leaves
            // any other bits as they were.
            this.presenceBits &= -2;
            return this;
        }

        public long getValue() {
            return this.value;
        }

        public boolean hasValue() {
            return (this.presenceBits & 1) != 0;
        }

        @Override
        public ValueRecord e(a_2 coded_input)
                throws IOException {
            while (true) {
                // Tags are (field number << 3) | wire type: 10 is field 1 length-delimited and 16
                // is field 2 varint. Field numbers start at 1, so 0 never names a real field and
                // ends the loop.
                int tag = coded_input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 16) {
                        // Any other tag goes to k_2.e. Parsing stops and returns this as soon as
                        // that call returns false.
                        if (!k_2.e(coded_input, tag)) {
                            return this;
                        }
                    } else {
                        // A repeated field 2 overwrites the earlier one; the last occurrence wins.
                        this.value = coded_input.u();
                        this.presenceBits |= 1;
                    }
                } else {
                    // An existing payload is reused, so a repeated field 1 is read into the same
                    // object instead of a new one.
                    if (this.payload == null) {
                        this.payload = new Messages2.Session2();
                    }
                    coded_input.v(this.payload);
                }
            }
        }

        /**
         * Setting the presence bit here means k() still writes field 2 when value is 0.
         */
        public ValueRecord setValue(long value) {
            this.value = value;
            this.presenceBits |= 1;
            return this;
        }
    }

    /**
     * Holds one int mode in field 1 (tag 8, varint). Parsing only ever stores 0 through 3 into it.
     */
    final class ModeMessage extends h_2 {
        private static volatile ModeMessage[] emptyArrayCache;
        public int mode;

        public ModeMessage() {
            clear();
        }

        public static ModeMessage[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (f_2.u) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ModeMessage[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static ModeMessage parseFromStream(a_2 coded_input)
                throws IOException {
            return new ModeMessage().e(coded_input);
        }

        public static ModeMessage parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return h_2.f(new ModeMessage(), data);
        }

        @Override
        public int b() {
            // Field 1 counts here with no condition, matching k(), which writes mode even when it
            // is 0.
            return super.b() + CodedOutputByteBufferNano.s(1, this.mode);
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.mode);
            super.k(output);
        }

        public ModeMessage clear() {
            this.mode = 0;
            this.a = -1;
            return this;
        }

        @Override
        public ModeMessage e(a_2 coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int value = coded_input.t();
                    // Values outside the known range are ignored.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            // An out-of-range number is not stored anywhere, and mode keeps its
                            // earlier value, which is 0 on a fresh instance.
                            this.mode = value;
                            break;
                        default:
                            break;
                    }
                } else if (!k_2.e(coded_input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds an optional Session2 meta (field 1), a long sequence (field 2) and a byte array data
     * (field 3).
     */
    final class BlobRecord extends h_2 {
        private static volatile BlobRecord[] emptyArrayCache;
        public long sequence;
        public Messages2.Session2 meta;
        public byte[] data;

        public BlobRecord() {
            clear();
        }

        public static BlobRecord[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (f_2.u) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new BlobRecord[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static BlobRecord parseFromStream(a_2 coded_input)
                throws IOException {
            return new BlobRecord().e(coded_input);
        }

        public static BlobRecord parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return h_2.f(new BlobRecord(), data);
        }

        @Override
        public int b() {
            int size = super.b();
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.w(1, this.meta);
            }
            // Unlike meta, fields 2 and 3 are counted with no check, so they are present even when
            // sequence is 0. k() must keep writing them unconditionally to stay in step.
            return (size + CodedOutputByteBufferNano.u(2, this.sequence)) + CodedOutputByteBufferNano.d(3, this.data);
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (this.meta != null) {
                output.w0(1, this.meta);
            }
            output.u0(2, this.sequence);
            output.d0(3, this.data);
            super.k(output);
        }

        public BlobRecord clear() {
            this.meta = null;
            this.sequence = 0;
            // b() and k() pass data on with no null check, so data is given k_2.p here instead of
            // being left null.
            this.data = k_2.p;
            this.a = -1;
            return this;
        }

        @Override
        public BlobRecord e(a_2 coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.I();
                if (tag == 0) {
                    return this;
                }
                // Tag 26 is field 3 length-delimited. A repeated field 2 or 3 replaces the earlier
                // value, while a repeated field 1 is read into the existing meta.
                if (tag != 10) {
                    if (tag != 16) {
                        if (tag != 26) {
                            if (!k_2.e(coded_input, tag)) {
                                return this;
                            }
                        } else {
                            this.data = coded_input.m();
                        }
                    } else {
                        this.sequence = coded_input.u();
                    }
                } else {
                    if (this.meta == null) {
                        this.meta = new Messages2.Session2();
                    }
                    coded_input.v(this.meta);
                }
            }
        }
    }

    /**
     * Holds one optional PageInfo in field 1; a null item is left out of both b() and k().
     */
    final class ItemWrapper2 extends h_2 {
        private static volatile ItemWrapper2[] emptyArrayCache;
        public PageInfo item;

        public ItemWrapper2() {
            clear();
        }

        public static ItemWrapper2[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (f_2.u) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ItemWrapper2[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static ItemWrapper2 parseFromStream(a_2 coded_input)
                throws IOException {
            return new ItemWrapper2().e(coded_input);
        }

        public static ItemWrapper2 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return h_2.f(new ItemWrapper2(), data);
        }

        @Override
        public int b() {
            int size = super.b();
            if (this.item != null) {
                return size + CodedOutputByteBufferNano.w(1, this.item);
            }
            return size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (this.item != null) {
                output.w0(1, this.item);
            }
            super.k(output);
        }

        public ItemWrapper2 clear() {
            this.item = null;
            this.a = -1;
            return this;
        }

        @Override
        public ItemWrapper2 e(a_2 coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!k_2.e(coded_input, tag)) {
                        return this;
                    }
                } else {
                    // A second field 1 is read into the existing item instead of a new one.
                    if (this.item == null) {
                        this.item = new PageInfo();
                    }
                    coded_input.v(this.item);
                }
            }
        }
    }

    /**
     * Same shape as BlobRecord without the byte array: optional meta in field 1 and a sequence in
     * field 2 that is always included.
     */
    final class SequencedRecord extends h_2 {
        private static volatile SequencedRecord[] emptyArrayCache;
        public long sequence;
        public Messages2.Session2 meta;

        public SequencedRecord() {
            clear();
        }

        public static SequencedRecord[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (f_2.u) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new SequencedRecord[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static SequencedRecord parseFromStream(a_2 coded_input)
                throws IOException {
            return new SequencedRecord().e(coded_input);
        }

        public static SequencedRecord parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return h_2.f(new SequencedRecord(), data);
        }

        @Override
        public int b() {
            int size = super.b();
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.w(1, this.meta);
            }
            return size + CodedOutputByteBufferNano.u(2, this.sequence);
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (this.meta != null) {
                output.w0(1, this.meta);
            }
            output.u0(2, this.sequence);
            super.k(output);
        }

        public SequencedRecord clear() {
            this.meta = null;
            this.sequence = 0;
            this.a = -1;
            return this;
        }

        @Override
        public SequencedRecord e(a_2 coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 16) {
                        if (!k_2.e(coded_input, tag)) {
                            return this;
                        }
                    } else {
                        this.sequence = coded_input.u();
                    }
                } else {
                    if (this.meta == null) {
                        this.meta = new Messages2.Session2();
                    }
                    coded_input.v(this.meta);
                }
            }
        }
    }

    /**
     * Holds a repeated PageInfo in field 1.
     */
    final class ItemList4 extends h_2 {
        private static volatile ItemList4[] emptyArrayCache;
        public PageInfo[] items;

        public ItemList4() {
            clear();
        }

        public static ItemList4[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (f_2.u) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ItemList4[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static ItemList4 parseFromStream(a_2 coded_input)
                throws IOException {
            return new ItemList4().e(coded_input);
        }

        public static ItemList4 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return h_2.f(new ItemList4(), data);
        }

        @Override
        public int b() {
            int i = 0;
            int size = super.b();
            // A null or empty array adds nothing, and null entries inside it are skipped, matching
            // k().
            if (this.items != null && this.items.length > 0) {
                int i2 = 0;
                while (true) {
                    i = i2;
                    if (i >= this.items.length) {
                        break;
                    }
                    PageInfo element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(1, element);
                    }
                    i2 = i + 1;
                }
            }
            return size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            if (this.items != null && this.items.length > 0) {
                int i2 = 0;
                while (true) {
                    i = i2;
                    if (i >= this.items.length) {
                        break;
                    }
                    PageInfo element = this.items[i];
                    if (element != null) {
                        output.w0(1, element);
                    }
                    i2 = i + 1;
                }
            }
            super.k(output);
        }

        public ItemList4 clear() {
            // Starts from the shared empty array, not null, so a cleared instance holds a
            // zero-length list.
            this.items = PageInfo.emptyArray();
            this.a = -1;
            return this;
        }

        @Override
        public ItemList4 e(a_2 coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Existing items are copied to the front and the new ones appended, so
                    // separate runs of field 1 accumulate rather than replace. Example: with 2
                    // items already held and arrayLength 3, newArray has 5 slots and slots 2, 3
                    // and 4 are filled here.
                    int arrayLength = k_2.a(coded_input, 10);
                    int i = this.items == null ? 0 : this.items.length;
                    PageInfo[] newArray = new PageInfo[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.items, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by another coded_input.I() call
                    // inside the loop. The last element is read after the loop with no such call,
                    // so the next call is left to the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new PageInfo();
                        coded_input.v(newArray[i]);
                        coded_input.I();
                        i++;
                    }
                    newArray[i] = new PageInfo();
                    coded_input.v(newArray[i]);
                    this.items = newArray;
                } else if (!k_2.e(coded_input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds an optional Session2 meta (field 1) and an optional GeoPoint body (field 2, tag 18);
     * each is left out when null.
     */
    final class BodyMessage extends h_2 {
        private static volatile BodyMessage[] emptyArrayCache;
        public Messages2.GeoPoint body;
        public Messages2.Session2 meta;

        public BodyMessage() {
            clear();
        }

        public static BodyMessage[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (f_2.u) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new BodyMessage[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static BodyMessage parseFromStream(a_2 coded_input)
                throws IOException {
            return new BodyMessage().e(coded_input);
        }

        public static BodyMessage parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return h_2.f(new BodyMessage(), data);
        }

        @Override
        public int b() {
            int size = super.b();
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.w(1, this.meta);
            }
            if (this.body != null) {
                return size + CodedOutputByteBufferNano.w(2, this.body);
            }
            return size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (this.meta != null) {
                output.w0(1, this.meta);
            }
            if (this.body != null) {
                output.w0(2, this.body);
            }
            super.k(output);
        }

        public BodyMessage clear() {
            this.meta = null;
            this.body = null;
            this.a = -1;
            return this;
        }

        @Override
        public BodyMessage e(a_2 coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (!k_2.e(coded_input, tag)) {
                            return this;
                        }
                    } else {
                        // A repeated field 2 is read into the existing body instead of a new one.
                        if (this.body == null) {
                            this.body = new Messages2.GeoPoint();
                        }
                        coded_input.v(this.body);
                    }
                } else {
                    if (this.meta == null) {
                        this.meta = new Messages2.Session2();
                    }
                    coded_input.v(this.meta);
                }
            }
        }
    }

    /**
     * Holds a repeated Annotation in field 1, handled like ItemList4.
     */
    final class NodeList2 extends h_2 {
        private static volatile NodeList2[] emptyArrayCache;
        public Annotation[] nodes;

        public NodeList2() {
            clear();
        }

        public static NodeList2[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (f_2.u) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new NodeList2[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static NodeList2 parseFromStream(a_2 coded_input)
                throws IOException {
            return new NodeList2().e(coded_input);
        }

        public static NodeList2 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return h_2.f(new NodeList2(), data);
        }

        @Override
        public int b() {
            int i = 0;
            int size = super.b();
            if (this.nodes != null && this.nodes.length > 0) {
                int i2 = 0;
                while (true) {
                    i = i2;
                    if (i >= this.nodes.length) {
                        break;
                    }
                    Annotation element = this.nodes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(1, element);
                    }
                    i2 = i + 1;
                }
            }
            return size;
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            if (this.nodes != null && this.nodes.length > 0) {
                int i2 = 0;
                while (true) {
                    i = i2;
                    if (i >= this.nodes.length) {
                        break;
                    }
                    Annotation element = this.nodes[i];
                    if (element != null) {
                        output.w0(1, element);
                    }
                    i2 = i + 1;
                }
            }
            super.k(output);
        }

        public NodeList2 clear() {
            this.nodes = Annotation.emptyArray();
            this.a = -1;
            return this;
        }

        @Override
        public NodeList2 e(a_2 coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Same append scheme as ItemList4: earlier nodes are kept at the front and the
                    // new run is added after them.
                    int arrayLength = k_2.a(coded_input, 10);
                    int i = this.nodes == null ? 0 : this.nodes.length;
                    Annotation[] newArray = new Annotation[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.nodes, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Annotation();
                        coded_input.v(newArray[i]);
                        coded_input.I();
                        i++;
                    }
                    newArray[i] = new Annotation();
                    coded_input.v(newArray[i]);
                    this.nodes = newArray;
                } else if (!k_2.e(coded_input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Holds an optional Session2 meta in field 1 and a repeated Annotation in field 2 (tag 18).
     */
    final class NodeRecord extends h_2 {
        private static volatile NodeRecord[] emptyArrayCache;
        public Annotation[] nodes;
        public Messages2.Session2 meta;

        public NodeRecord() {
            clear();
        }

        public static NodeRecord[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (f_2.u) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new NodeRecord[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static NodeRecord parseFromStream(a_2 coded_input)
                throws IOException {
            return new NodeRecord().e(coded_input);
        }

        public static NodeRecord parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return h_2.f(new NodeRecord(), data);
        }

        @Override
        public int b() {
            int i = 0;
            int size = super.b();
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.w(1, this.meta);
            }
            // Null or empty nodes add nothing beyond meta; null entries are skipped, as in k().
            if (this.nodes == null || this.nodes.length <= 0) {
                return size;
            }
            while (true) {
                int i2 = i;
                if (i2 >= this.nodes.length) {
                    return size;
                }
                Annotation element = this.nodes[i2];
                if (element != null) {
                    size += CodedOutputByteBufferNano.w(2, element);
                }
                i = i2 + 1;
            }
        }

        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            int i = 0;
            if (this.meta != null) {
                output.w0(1, this.meta);
            }
            if (this.nodes != null && this.nodes.length > 0) {
                while (true) {
                    int i2 = i;
                    if (i2 >= this.nodes.length) {
                        break;
                    }
                    Annotation element = this.nodes[i2];
                    if (element != null) {
                        output.w0(2, element);
                    }
                    i = i2 + 1;
                }
            }
            super.k(output);
        }

        public NodeRecord clear() {
            this.meta = null;
            this.nodes = Annotation.emptyArray();
            this.a = -1;
            return this;
        }

        @Override
        public NodeRecord e(a_2 coded_input)
                throws IOException {
            while (true) {
                int tag = coded_input.I();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (!k_2.e(coded_input, tag)) {
                            return this;
                        }
                    } else {
                        // Field 2 uses the append scheme from NodeList2's field 1, with 18 passed
                        // in place of 10. This value must stay equal to the tag tested above.
                        int arrayLength = k_2.a(coded_input, 18);
                        int i = this.nodes == null ? 0 : this.nodes.length;
                        Annotation[] newArray = new Annotation[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.nodes, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Annotation();
                            coded_input.v(newArray[i]);
                            coded_input.I();
                            i++;
                        }
                        newArray[i] = new Annotation();
                        coded_input.v(newArray[i]);
                        this.nodes = newArray;
                    }
                } else {
                    if (this.meta == null) {
                        this.meta = new Messages2.Session2();
                    }
                    coded_input.v(this.meta);
                }
            }
        }
    }
}
