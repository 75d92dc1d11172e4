package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.io.IOException;

/**
 * Message types that all share one layout: public fields, a cached zero-length array, k and b over
 * the same fields, a tag-driven reader e, and clear(). Reader tags follow the protobuf rule (field
 * << 3) | wire type. So 8 is field 1 varint, 10 is field 1 length-delimited, 16 is field 2 varint,
 * 18 is field 2 length-delimited, and 24 and 32 are fields 3 and 4 varint.
 */
public interface Messages10 {
    
    /**
     * Fields: 1 is the long timestamp, 2 is repeated Metrics, 3 and 4 are ints. The constructor
     * runs clear(), so a new instance starts with records set to the shared empty array rather
     * than null.
     */
    final class Batch2 extends h_2 {
        public long timestamp;
        public Metrics[] records;
        public int sequence;
        public int flags;
        /**
         * Volatile so the double null check in emptyArray sees a fully published array from
         * whichever thread created it under the f_2.u lock.
         */
        private static volatile Batch2[] emptyCache;

        public Batch2() {
            this.clear();
        }

        /**
         * Returns one shared zero-length array per class. Sharing it is harmless because an empty
         * array has no slots to modify.
         */
        public static Batch2[] emptyArray() {
            if (Batch2.emptyCache == null) {
                synchronized (f_2.u) {
                    if (Batch2.emptyCache == null) {
                        Batch2.emptyCache = new Batch2[0];
                    }
                }
            }
            return Batch2.emptyCache;
        }

        /**
         * Fields go out in field-number order. Scalars are passed with no zero check, while
         * message and array fields are skipped when null. b() must total exactly what this method
         * emits, so keep the two in step.
         */
        @Override
        public void k(final CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, this.timestamp);
            // records is public and may be set to null or hold null slots. Both cases are skipped
            // rather than failing.
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; ++i) {
                    final Metrics element = this.records[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }
            output.s0(3, this.sequence);
            output.s0(4, this.flags);
            super.k(output);
        }

        /**
         * Starts from the inherited total, then adds each field under the same null checks as k().
         * A field added to one method needs the same change in the other, or the totals will
         * disagree.
         */
        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.u(1, this.timestamp);
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; ++i) {
                    final Metrics element = this.records[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            size += CodedOutputByteBufferNano.s(3, this.sequence);
            size += CodedOutputByteBufferNano.s(4, this.flags);
            return size;
        }

        @Override
        public Batch2 e(final a_2 input) throws IOException {
            // Loops until tag 0, or until k_2.e returns false for an unrecognised tag. Either way
            // the object is returned as filled so far. A scalar field seen twice keeps its last
            // value.
            while (true) {
                final int tag = input.I();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 8: {
                        this.timestamp = input.u();
                        continue;
                    }
                    case 18: {
                        // Appends the incoming repeated messages to those already read
                        final int arrayLength = k_2.a(input, 18);
                        int i = (this.records == null) ? 0 : this.records.length;
                        // Holds the records already read plus arrayLength more. For example, with
                        // 2 existing records and arrayLength 3 the array has 5 slots, and slots 2
                        // to 4 are filled below.
                        final Metrics[] newArray = new Metrics[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.records, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by I() to consume the tag
                        // separating it from the next one. The last element is read outside the
                        // loop, so the tag after the run is left for the outer loop's I().
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Metrics();
                            input.v(newArray[i]);
                            input.I();
                        }
                        newArray[i] = new Metrics();
                        input.v(newArray[i]);
                        // Assigned only after the whole run is read, so an exception partway
                        // through leaves the previous records array in place.
                        this.records = newArray;
                        continue;
                    }
                    case 24: {
                        this.sequence = input.t();
                        continue;
                    }
                    case 32: {
                        this.flags = input.t();
                        continue;
                    }
                }
            }
        }

        /**
         * Resets every field to its default and returns this for chaining. records becomes the
         * shared empty array, not null.
         */
        public Batch2 clear() {
            this.timestamp = 0L;
            this.records = Metrics.emptyArray();
            this.sequence = 0;
            this.flags = 0;
            this.a = -1;
            return this;
        }

        /**
         * Reads into a fresh instance, so nothing carries over from an earlier parse.
         */
        public static Batch2 parseFrom(final a_2 input) throws IOException {
            return new Batch2().e(input);
        }

        /**
         * The byte-array form hands a fresh instance to the inherited f.
         */
        public static Batch2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new Batch2(), data);
        }
    }

    /**
     * Field 1 is an EventHeader and field 2 is repeated Metrics. header stays null, and is left
     * out of k and b, until it is set or read.
     */
    final class Group2 extends h_2 {
        public EventHeader header;
        public Metrics[] records;
        private static volatile Group2[] emptyCache;

        public Group2() {
            this.clear();
        }

        public static Group2[] emptyArray() {
            if (Group2.emptyCache == null) {
                synchronized (f_2.u) {
                    if (Group2.emptyCache == null) {
                        Group2.emptyCache = new Group2[0];
                    }
                }
            }
            return Group2.emptyCache;
        }

        @Override
        public void k(final CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.w0(1, this.header);
            }
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; ++i) {
                    final Metrics element = this.records[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; ++i) {
                    final Metrics element = this.records[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Group2 e(final a_2 input) throws IOException {
            while (true) {
                final int tag = input.I();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    // An existing header is reused, so a second field-1 entry is read into the
                    // same object instead of replacing it.
                    case 10: {
                        if (this.header == null) {
                            this.header = new EventHeader();
                        }
                        input.v(this.header);
                        continue;
                    }
                    // Uses the same append scheme as Batch2.records. Earlier entries are kept, new
                    // ones are added after them, and the new array is swapped in only once the run
                    // is read.
                    case 18: {
                        final int arrayLength = k_2.a(input, 18);
                        int i = (this.records == null) ? 0 : this.records.length;
                        final Metrics[] newArray = new Metrics[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.records, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Metrics();
                            input.v(newArray[i]);
                            input.I();
                        }
                        newArray[i] = new Metrics();
                        input.v(newArray[i]);
                        this.records = newArray;
                        continue;
                    }
                }
            }
        }

        public Group2 clear() {
            this.header = null;
            this.records = Metrics.emptyArray();
            this.a = -1;
            return this;
        }

        public static Group2 parseFrom(final a_2 input) throws IOException {
            return new Group2().e(input);
        }

        public static Group2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new Group2(), data);
        }
    }

    /**
     * Field 1 is an EventHeader and field 2 is a nested Batch2. Both are null after clear() and
     * are omitted from k and b while null.
     */
    final class Envelope extends h_2 {
        public EventHeader header;
        public Batch2 batch;
        private static volatile Envelope[] emptyCache;

        public Envelope() {
            this.clear();
        }

        public static Envelope[] emptyArray() {
            if (Envelope.emptyCache == null) {
                synchronized (f_2.u) {
                    if (Envelope.emptyCache == null) {
                        Envelope.emptyCache = new Envelope[0];
                    }
                }
            }
            return Envelope.emptyCache;
        }

        @Override
        public void k(final CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.w0(1, this.header);
            }
            if (this.batch != null) {
                output.w0(2, this.batch);
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }
            if (this.batch != null) {
                size += CodedOutputByteBufferNano.w(2, this.batch);
            }
            return size;
        }

        @Override
        public Envelope e(final a_2 input) throws IOException {
            while (true) {
                final int tag = input.I();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    // Reuses an existing header, so repeated field-1 entries are read into one
                    // object.
                    case 10: {
                        if (this.header == null) {
                            this.header = new EventHeader();
                        }
                        input.v(this.header);
                        continue;
                    }
                    // Reuses an existing batch, so repeated field-2 entries are read into one
                    // Batch2 rather than replacing it.
                    case 18: {
                        if (this.batch == null) {
                            this.batch = new Batch2();
                        }
                        input.v(this.batch);
                        continue;
                    }
                }
            }
        }

        public Envelope clear() {
            this.header = null;
            this.batch = null;
            this.a = -1;
            return this;
        }

        public static Envelope parseFrom(final a_2 input) throws IOException {
            return new Envelope().e(input);
        }

        public static Envelope parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new Envelope(), data);
        }
    }

    /**
     * Pairs a header with a single Metrics in field 2, where Group2 holds a repeated one.
     */
    final class Pair3 extends h_2 {
        public EventHeader header;
        public Metrics metrics;
        private static volatile Pair3[] emptyCache;

        public Pair3() {
            this.clear();
        }

        public static Pair3[] emptyArray() {
            if (Pair3.emptyCache == null) {
                synchronized (f_2.u) {
                    if (Pair3.emptyCache == null) {
                        Pair3.emptyCache = new Pair3[0];
                    }
                }
            }
            return Pair3.emptyCache;
        }

        @Override
        public void k(final CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.w0(1, this.header);
            }
            if (this.metrics != null) {
                output.w0(2, this.metrics);
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }
            if (this.metrics != null) {
                size += CodedOutputByteBufferNano.w(2, this.metrics);
            }
            return size;
        }

        @Override
        public Pair3 e(final a_2 input) throws IOException {
            while (true) {
                final int tag = input.I();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 10: {
                        if (this.header == null) {
                            this.header = new EventHeader();
                        }
                        input.v(this.header);
                        continue;
                    }
                    // Reuses an existing metrics object, so a repeated field-2 entry is read into
                    // it.
                    case 18: {
                        if (this.metrics == null) {
                            this.metrics = new Metrics();
                        }
                        input.v(this.metrics);
                        continue;
                    }
                }
            }
        }

        public Pair3 clear() {
            this.header = null;
            this.metrics = null;
            this.a = -1;
            return this;
        }

        public static Pair3 parseFrom(final a_2 input) throws IOException {
            return new Pair3().e(input);
        }

        public static Pair3 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new Pair3(), data);
        }
    }

    /**
     * Field 1 is a Configuration2 message and field 2 is the int index, read under tag 16.
     */
    final class Slot extends h_2 {
        public Configuration2 metadata;
        public int index;
        private static volatile Slot[] emptyCache;

        public Slot() {
            this.clear();
        }

        public static Slot[] emptyArray() {
            if (Slot.emptyCache == null) {
                synchronized (f_2.u) {
                    if (Slot.emptyCache == null) {
                        Slot.emptyCache = new Slot[0];
                    }
                }
            }
            return Slot.emptyCache;
        }

        @Override
        public void k(final CodedOutputByteBufferNano output) throws IOException {
            if (this.metadata != null) {
                output.w0(1, this.metadata);
            }
            // index is passed with no zero check, so 0 reaches s0 like any other value; only
            // metadata is skipped when null.
            output.s0(2, this.index);
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            if (this.metadata != null) {
                size += CodedOutputByteBufferNano.w(1, this.metadata);
            }
            size += CodedOutputByteBufferNano.s(2, this.index);
            return size;
        }

        @Override
        public Slot e(final a_2 input) throws IOException {
            while (true) {
                final int tag = input.I();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    // Reuses an existing metadata object, so a repeated field-1 entry is read into
                    // it.
                    case 10: {
                        if (this.metadata == null) {
                            this.metadata = new Configuration2();
                        }
                        input.v(this.metadata);
                        continue;
                    }
                    case 16: {
                        this.index = input.t();
                        continue;
                    }
                }
            }
        }

        public Slot clear() {
            this.metadata = null;
            this.index = 0;
            this.a = -1;
            return this;
        }

        public static Slot parseFrom(final a_2 input) throws IOException {
            return new Slot().e(input);
        }

        public static Slot parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new Slot(), data);
        }
    }

    /**
     * Field 1 is the int total and field 2 is repeated Slot. Nothing here ties total to
     * slots.length, so the two can differ after a read or an assignment.
     */
    final class Index extends h_2 {
        public int total;
        public Slot[] slots;
        private static volatile Index[] emptyCache;

        public Index() {
            this.clear();
        }

        public static Index[] emptyArray() {
            if (Index.emptyCache == null) {
                synchronized (f_2.u) {
                    if (Index.emptyCache == null) {
                        Index.emptyCache = new Index[0];
                    }
                }
            }
            return Index.emptyCache;
        }

        @Override
        public void k(final CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.total);
            if (this.slots != null && this.slots.length > 0) {
                for (int i = 0; i < this.slots.length; ++i) {
                    final Slot element = this.slots[i];
                    if (element != null) {
                        // Null slots are skipped, so the number of field-2 entries written can be
                        // less than slots.length.
                        output.w0(2, element);
                    }
                }
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.s(1, this.total);
            if (this.slots != null && this.slots.length > 0) {
                for (int i = 0; i < this.slots.length; ++i) {
                    final Slot element = this.slots[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Index e(final a_2 input) throws IOException {
            while (true) {
                final int tag = input.I();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 8: {
                        this.total = input.t();
                        continue;
                    }
                    // Same append scheme as Batch2.records: earlier slots are kept and new ones
                    // are placed after them.
                    case 18: {
                        final int arrayLength = k_2.a(input, 18);
                        int i = (this.slots == null) ? 0 : this.slots.length;
                        final Slot[] newArray = new Slot[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.slots, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Slot();
                            input.v(newArray[i]);
                            input.I();
                        }
                        newArray[i] = new Slot();
                        input.v(newArray[i]);
                        this.slots = newArray;
                        continue;
                    }
                }
            }
        }

        public Index clear() {
            this.total = 0;
            // slots becomes the shared empty Slot array, so k and b see a zero-length array rather
            // than null after a reset.
            this.slots = Slot.emptyArray();
            this.a = -1;
            return this;
        }

        public static Index parseFrom(final a_2 input) throws IOException {
            return new Index().e(input);
        }

        public static Index parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new Index(), data);
        }
    }

    /**
     * Holds only an EventHeader in field 1. With no header set, b() returns just the inherited
     * total and k emits nothing of its own.
     */
    final class Wrapper extends h_2 {
        public EventHeader header;
        private static volatile Wrapper[] emptyCache;

        public Wrapper() {
            this.clear();
        }

        public static Wrapper[] emptyArray() {
            if (Wrapper.emptyCache == null) {
                synchronized (f_2.u) {
                    if (Wrapper.emptyCache == null) {
                        Wrapper.emptyCache = new Wrapper[0];
                    }
                }
            }
            return Wrapper.emptyCache;
        }

        @Override
        public void k(final CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.w0(1, this.header);
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.w(1, this.header);
            }
            return size;
        }

        @Override
        public Wrapper e(final a_2 input) throws IOException {
            while (true) {
                final int tag = input.I();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    // Reuses an existing header, so a repeated field-1 entry is read into it.
                    case 10: {
                        if (this.header == null) {
                            this.header = new EventHeader();
                        }
                        input.v(this.header);
                        continue;
                    }
                }
            }
        }

        public Wrapper clear() {
            this.header = null;
            this.a = -1;
            return this;
        }

        public static Wrapper parseFrom(final a_2 input) throws IOException {
            return new Wrapper().e(input);
        }

        public static Wrapper parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new Wrapper(), data);
        }
    }

    /**
     * Field 1 is the int total and field 2 is repeated Detail2. total is not checked against
     * details.length.
     */
    final class Table extends h_2 {
        public int total;
        public Detail2[] details;
        private static volatile Table[] emptyCache;

        public Table() {
            this.clear();
        }

        public static Table[] emptyArray() {
            if (Table.emptyCache == null) {
                synchronized (f_2.u) {
                    if (Table.emptyCache == null) {
                        Table.emptyCache = new Table[0];
                    }
                }
            }
            return Table.emptyCache;
        }

        @Override
        public void k(final CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.total);
            if (this.details != null && this.details.length > 0) {
                for (int i = 0; i < this.details.length; ++i) {
                    final Detail2 element = this.details[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.s(1, this.total);
            if (this.details != null && this.details.length > 0) {
                for (int i = 0; i < this.details.length; ++i) {
                    final Detail2 element = this.details[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Table e(final a_2 input) throws IOException {
            while (true) {
                final int tag = input.I();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 8: {
                        this.total = input.t();
                        continue;
                    }
                    // Same append scheme as Batch2.records, applied to details.
                    case 18: {
                        final int arrayLength = k_2.a(input, 18);
                        int i = (this.details == null) ? 0 : this.details.length;
                        final Detail2[] newArray = new Detail2[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.details, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Detail2();
                            input.v(newArray[i]);
                            input.I();
                        }
                        newArray[i] = new Detail2();
                        input.v(newArray[i]);
                        this.details = newArray;
                        continue;
                    }
                }
            }
        }

        public Table clear() {
            this.total = 0;
            // details becomes the shared empty Detail2 array rather than null.
            this.details = Detail2.emptyArray();
            this.a = -1;
            return this;
        }

        public static Table parseFrom(final a_2 input) throws IOException {
            return new Table().e(input);
        }

        public static Table parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new Table(), data);
        }
    }

    /**
     * Same layout as Index, but with Metrics records in field 2. total is not checked against
     * records.length.
     */
    final class ItemList2 extends h_2 {
        public int total;
        public Metrics[] records;
        private static volatile ItemList2[] emptyCache;

        public ItemList2() {
            this.clear();
        }

        public static ItemList2[] emptyArray() {
            if (ItemList2.emptyCache == null) {
                synchronized (f_2.u) {
                    if (ItemList2.emptyCache == null) {
                        ItemList2.emptyCache = new ItemList2[0];
                    }
                }
            }
            return ItemList2.emptyCache;
        }

        @Override
        public void k(final CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.total);
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; ++i) {
                    final Metrics element = this.records[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }
            super.k(output);
        }

        @Override
        public int b() {
            int size = super.b();
            size += CodedOutputByteBufferNano.s(1, this.total);
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; ++i) {
                    final Metrics element = this.records[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ItemList2 e(final a_2 input) throws IOException {
            while (true) {
                final int tag = input.I();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    case 8: {
                        this.total = input.t();
                        continue;
                    }
                    // Same append scheme as Batch2.records: earlier records are kept and the new
                    // array is assigned only after the run is read.
                    case 18: {
                        final int arrayLength = k_2.a(input, 18);
                        int i = (this.records == null) ? 0 : this.records.length;
                        final Metrics[] newArray = new Metrics[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.records, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Metrics();
                            input.v(newArray[i]);
                            input.I();
                        }
                        newArray[i] = new Metrics();
                        input.v(newArray[i]);
                        this.records = newArray;
                        continue;
                    }
                }
            }
        }

        public ItemList2 clear() {
            this.total = 0;
            this.records = Metrics.emptyArray();
            this.a = -1;
            return this;
        }

        public static ItemList2 parseFrom(final a_2 input) throws IOException {
            return new ItemList2().e(input);
        }

        public static ItemList2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return f(new ItemList2(), data);
        }
    }
}
