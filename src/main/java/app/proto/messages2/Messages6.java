package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import app.proto.nano.runtime.CodedInput;
import app.proto.nano.runtime.NanoMessage;
import app.proto.nano.runtime.ProtoLocks;
import app.proto.nano.runtime.WireFormat;

/**
 * Member classes of an interface are implicitly public and static, so Stamps and Record7 can be
 * created without an enclosing instance even though they are not declared static.
 */
public interface Messages6 {

    /**
     * Catalog holds two repeated message fields: items is field 1 (tag 10) and pairs is field 2
     * (tag 18).
     */
    public static final class Catalog extends NanoMessage {

        public Range[] items;
        public Style[] pairs;

        /**
         * Shared zero-length array, created at most once; volatile makes the finished array
         * visible to threads that skip the lock.
         */
        private static volatile Catalog[] cache;
        public static Catalog[] emptyArray() {
            // Double-checked: the unlocked test avoids the lock once the array exists, and the
            // locked test stops two threads from both creating it.
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Catalog[0];
                    }
                }
            }
            return cache;
        }

        /**
         * After reset the repeated fields are empty arrays, not null, and cachedSize is set back
         * to -1 together with the fields.
         */
        public Catalog reset() {
            items = Range.emptyArray();
            pairs = Style.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Construction goes through reset so a new instance starts in the same state as a reset
         * one.
         */
        public Catalog() {
            reset();
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // The fields are public and can be set to null from outside, so null and empty arrays
            // both write nothing.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    Range element = items[i];
                    // Null elements are skipped here and in computeSerializedSize alike, so the
                    // computed size matches the bytes written.
                    if (element != null) {
                        output.w0(1, element);
                    }
                }
            }
            if (pairs != null && pairs.length > 0) {
                for (int i = 0; i < pairs.length; ++i) {
                    Style element = pairs[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }
            // The superclass output is written after this message's own fields.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    Range element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(1, element);
                    }
                }
            }
            if (pairs != null && pairs.length > 0) {
                for (int i = 0; i < pairs.length; ++i) {
                    Style element = pairs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Catalog mergeFrom(CodedInput input) throws java.io.IOException {
            // Reads tags until tag 0 or until parseUnknownField returns false; either way the
            // message read so far is returned.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Any tag not matched below goes to parseUnknownField, which decides
                        // whether reading continues.
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, since a tag is field number shifted left
                    // by 3 and ORed with the wire type.
                    case 10: {
                        // The loop consumes the tag between elements without checking it, so
                        // arrayLength must cover only the run of consecutive tag-10 entries
                        // starting here.
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 10);
                        // New elements are appended after any already present, so merging twice
                        // keeps both batches in arrival order.
                        int i = items == null ? 0 : items.length;
                        Range[] newArray = new Range[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Range();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a trailing readTag so the outer loop
                        // reads the tag that follows the run.
                        newArray[i] = new Range();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2; same append steps as tag 10.
                    case 18: {
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 18);
                        int i = pairs == null ? 0 : pairs.length;
                        Style[] newArray = new Style[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(pairs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Style();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Style();
                        input.readMessage(newArray[i]);
                        pairs = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a fresh instance, so fields absent from the input keep their reset values.
         */
        public static Catalog parseFrom(CodedInput input) throws java.io.IOException {
            return new Catalog().mergeFrom(input);
        }

        public static Catalog parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Catalog(), data);
        }
    }

    /**
     * Counters has stamp as field 1, samples as field 2 and marks as field 3; samples and marks
     * accept both unpacked (tags 16, 24) and packed (tags 18, 26) entries.
     */
    public static final class Counters extends NanoMessage {

        public Body stamp;
        public long[] samples;
        public long[] marks;

        private static volatile Counters[] cache;
        public static Counters[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Counters[0];
                    }
                }
            }
            return cache;
        }

        public Counters reset() {
            // A null stamp means the field is absent and nothing is written for it.
            stamp = null;
            samples = WireFormat.EMPTY_LONG_ARRAY;
            marks = WireFormat.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        public Counters() {
            reset();
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (stamp != null) {
                output.w0(1, stamp);
            }
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; ++i) {
                    output.u0(2, samples[i]);
                }
            }
            if (marks != null && marks.length > 0) {
                for (int i = 0; i < marks.length; ++i) {
                    output.u0(3, marks[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (stamp != null) {
                size += CodedOutputByteBufferNano.w(1, stamp);
            }
            if (samples != null && samples.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < samples.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.v(samples[i]);
                }
                size += dataSize;
                // Adds one tag byte per element, because tags 16 and 24 each fit in one varint
                // byte; three samples add 3 bytes on top of their data.
                size += 1 * samples.length;
            }
            if (marks != null && marks.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < marks.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.v(marks[i]);
                }
                size += dataSize;
                size += 1 * marks.length;
            }
            return size;
        }

        @Override
        public Counters mergeFrom(CodedInput input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                        // An existing stamp is passed to readMessage, so a second occurrence of
                        // field 1 is read into the same instance instead of replacing it.
                        if (stamp == null) {
                            stamp = new Body();
                        }
                        input.readMessage(stamp);
                        break;
                    // Tag 16 is field 2 with wire type 0, one value per tag.
                    case 16: {
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 16);
                        int i = samples == null ? 0 : samples.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(samples, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        samples = newArray;
                        break;
                    }
                    case 18: {
                        // packed encoding: count the values first, then rewind and read them
                        int length = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // Counts values up to the pushed limit; a zero-length payload gives
                        // arrayLength 0 and samples keeps its old contents.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        // The counting pass consumed the bytes, so the position is moved back
                        // before the real read.
                        input.rewindToPosition(startPos);

                        // Packed and unpacked runs of field 2 both append to samples, so they may
                        // be mixed and keep their order.
                        int i = samples == null ? 0 : samples.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(samples, 0, newArray, 0, i);
                        }
                        // Packed values carry no tags of their own, so no readTag between them and
                        // the loop runs to the full length.
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt64();
                        }
                        samples = newArray;
                        // popLimit restores the limit returned by pushLimit; without it the outer
                        // loop would stop at the end of this field.
                        input.popLimit(length);
                        break;
                    }
                    // Tag 24 is field 3 with wire type 0; same steps as tag 16.
                    case 24: {
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 24);
                        int i = marks == null ? 0 : marks.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(marks, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        marks = newArray;
                        break;
                    }
                    // Tag 26 is field 3 with wire type 2, the packed form of marks; same steps as
                    // tag 18.
                    case 26: {
                        int length = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);

                        int i = marks == null ? 0 : marks.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(marks, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt64();
                        }
                        marks = newArray;
                        input.popLimit(length);
                        break;
                    }
                }
            }
        }

        public static Counters parseFrom(CodedInput input) throws java.io.IOException {
            return new Counters().mergeFrom(input);
        }

        public static Counters parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Counters(), data);
        }
    }

    /**
     * Stamps has ids as field 1 (tags 8 and 10) and deltas as field 2 (tags 16 and 18); each may
     * arrive packed or unpacked.
     */
    public final class Stamps extends NanoMessage {

        public long[] ids;
        public long[] deltas;

        private static volatile Stamps[] cache;
        public static Stamps[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Stamps[0];
                    }
                }
            }
            return cache;
        }

        public Stamps reset() {
            ids = WireFormat.EMPTY_LONG_ARRAY;
            deltas = WireFormat.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        public Stamps() {
            reset();
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; ++i) {
                    output.u0(1, ids[i]);
                }
            }
            if (deltas != null && deltas.length > 0) {
                for (int i = 0; i < deltas.length; ++i) {
                    output.u0(2, deltas[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (ids != null && ids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < ids.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.v(ids[i]);
                }
                size += dataSize;
                size += 1 * ids.length;
            }
            if (deltas != null && deltas.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < deltas.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.v(deltas[i]);
                }
                size += dataSize;
                size += 1 * deltas.length;
            }
            return size;
        }

        @Override
        public Stamps mergeFrom(CodedInput input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0; here tag 10 is the packed form of ids,
                    // not a message as in Catalog.
                    case 8: {
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 8);
                        int i = ids == null ? 0 : ids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        ids = newArray;
                        break;
                    }
                    case 10: {
                        int length = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);

                        // Appends to ids already present, whether they came from tag 8 or an
                        // earlier tag 10.
                        int i = ids == null ? 0 : ids.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt64();
                        }
                        ids = newArray;
                        input.popLimit(length);
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0.
                    case 16: {
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 16);
                        int i = deltas == null ? 0 : deltas.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(deltas, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        deltas = newArray;
                        break;
                    }
                    // Tag 18 is the packed form of deltas; it counts, rewinds, reads and restores
                    // the limit like tag 10.
                    case 18: {
                        int length = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);

                        int i = deltas == null ? 0 : deltas.length;
                        long[] newArray = new long[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(deltas, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt64();
                        }
                        deltas = newArray;
                        input.popLimit(length);
                        break;
                    }
                }
            }
        }

        public static Stamps parseFrom(CodedInput input) throws java.io.IOException {
            return new Stamps().mergeFrom(input);
        }

        public static Stamps parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Stamps(), data);
        }
    }

    /**
     * Record7 has stamp as field 1, details as repeated field 2 and an optional value as field 3
     * tracked by a presence bit.
     */
    public final class Record7 extends NanoMessage {

        public Body stamp;
        public Segment[] details;
        private long value;
        // presence bits for optional fields
        private int bits;

        /**
         * Tells an unset value apart from one explicitly set to 0, since getValue returns 0 for
         * both.
         */
        public boolean hasValue() {
            return (bits & 0x1) != 0;
        }

        public long getValue() {
            return value;
        }

        /**
         * Sets the presence bit even for 0, so setValue(0) still writes field 3.
         */
        public Record7 setValue(long value) {
            this.value = value;
            bits |= 0x1;
            return this;
        }

        /**
         * Clears both the value and its bit, so field 3 is left out of the output.
         */
        public Record7 clearValue() {
            value = 0L;
            bits &= ~0x1;
            return this;
        }

        private static volatile Record7[] cache;
        public static Record7[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Record7[0];
                    }
                }
            }
            return cache;
        }

        public Record7 reset() {
            stamp = null;
            details = Segment.emptyArray();
            // Clearing bits here is what makes hasValue false after reset.
            bits = 0;
            value = 0L;
            cachedSize = -1;
            return this;
        }

        public Record7() {
            reset();
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (stamp != null) {
                output.w0(1, stamp);
            }
            if (details != null && details.length > 0) {
                for (int i = 0; i < details.length; ++i) {
                    Segment element = details[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }
            // Only the presence bit decides: a fresh Record7 writes no field 3, while one after
            // setValue(0) writes it with value 0.
            if ((bits & 0x1) != 0) {
                output.u0(3, value);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (stamp != null) {
                size += CodedOutputByteBufferNano.w(1, stamp);
            }
            if (details != null && details.length > 0) {
                for (int i = 0; i < details.length; ++i) {
                    Segment element = details[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            // Must use the same bit test as writeTo so the computed size matches the bytes
            // written.
            if ((bits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.u(3, value);
            }
            return size;
        }

        @Override
        public Record7 mergeFrom(CodedInput input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                        // As in Counters, repeated occurrences of field 1 are read into the one
                        // stamp instance.
                        if (stamp == null) {
                            stamp = new Body();
                        }
                        input.readMessage(stamp);
                        break;
                    case 18: {
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 18);
                        int i = details == null ? 0 : details.length;
                        Segment[] newArray = new Segment[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(details, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Segment();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Segment();
                        input.readMessage(newArray[i]);
                        details = newArray;
                        break;
                    }
                    // Tag 24 is field 3 with wire type 0; a later occurrence overwrites an earlier
                    // one.
                    case 24:
                        value = input.readInt64();
                        // Marks value present even when the decoded value is 0.
                        bits |= 0x1;
                        break;
                }
            }
        }

        public static Record7 parseFrom(CodedInput input) throws java.io.IOException {
            return new Record7().mergeFrom(input);
        }

        public static Record7 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Record7(), data);
        }
    }

    /**
     * Batch holds one repeated message field, groups, as field 1 (tag 10).
     */
    public static final class Batch extends NanoMessage {

        public Location4[] groups;

        private static volatile Batch[] cache;
        public static Batch[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Batch[0];
                    }
                }
            }
            return cache;
        }

        public Batch reset() {
            groups = Location4.emptyArray();
            cachedSize = -1;
            return this;
        }

        public Batch() {
            reset();
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; ++i) {
                    Location4 element = groups[i];
                    if (element != null) {
                        output.w0(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; ++i) {
                    Location4 element = groups[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Batch mergeFrom(CodedInput input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Same run-based append as Catalog: the tags between elements are consumed
                    // unchecked and the last element leaves the next tag for the outer loop.
                    case 10: {
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 10);
                        int i = groups == null ? 0 : groups.length;
                        Location4[] newArray = new Location4[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(groups, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Location4();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Location4();
                        input.readMessage(newArray[i]);
                        groups = newArray;
                        break;
                    }
                }
            }
        }

        public static Batch parseFrom(CodedInput input) throws java.io.IOException {
            return new Batch().mergeFrom(input);
        }

        public static Batch parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Batch(), data);
        }
    }
}
