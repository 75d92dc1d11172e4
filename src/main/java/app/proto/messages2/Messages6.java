package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;
import java.util.Objects;
import app.proto.messages2.Group.Detail2;
import app.proto.messages2.Messages13.Detail4;
import app.proto.messages2.Messages8.DeviceInfo;
import app.proto.nano.Messages.Dimensions;
import app.proto.messages2.Messages3.Extra;
import app.proto.messages2.Messages3.Marker2;
import app.proto.messages2.Records.Range;
import app.proto.messages.Messages.Source2;
import app.proto.messages2.Messages10.Origin;
import app.proto.messages2.Messages3.ItemEntry;
import app.proto.messages2.Messages3.ItemGroup;

/**
 * Member classes of an interface are implicitly public and static, so Stamps and Record7 can be
 * created without an enclosing instance even though they are not declared static.
 */
public interface Messages6 {

    /**
     * Catalog holds two repeated message fields: items is field 1 (tag 10) and pairs is field 2
     * (tag 18).
     */
    public static final class Catalog extends MessageNano {

        public Item[] items;
        public Event4[] pairs;

        /**
         * Shared zero-length array, created at most once; volatile makes the finished array
         * visible to threads that skip the lock.
         */
        private static volatile Catalog[] cache;
        public static Catalog[] emptyArray() {
            // Double-checked: the unlocked test avoids the lock once the array exists, and the
            // locked test stops two threads from both creating it.
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
            items = Item.emptyArray();
            pairs = Event4.emptyArray();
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
                    Item element = items[i];
                    // Null elements are skipped here and in computeSerializedSize alike, so the
                    // computed size matches the bytes written.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (pairs != null && pairs.length > 0) {
                for (int i = 0; i < pairs.length; ++i) {
                    Event4 element = pairs[i];
                    if (element != null) {
                        output.writeMessage(2, element);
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
                    Item element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (pairs != null && pairs.length > 0) {
                for (int i = 0; i < pairs.length; ++i) {
                    Event4 element = pairs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Catalog mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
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
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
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
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New elements are appended after any already present, so merging twice
                        // keeps both batches in arrival order.
                        int i = items == null ? 0 : items.length;
                        Item[] newArray = new Item[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Item();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without a trailing readTag so the outer loop
                        // reads the tag that follows the run.
                        newArray[i] = new Item();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2; same append steps as tag 10.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = pairs == null ? 0 : pairs.length;
                        Event4[] newArray = new Event4[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(pairs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Event4();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Event4();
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
        public static Catalog parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Catalog().mergeFrom(input);
        }

        public static Catalog parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Catalog(), data);
        }
    }

    /**
     * Counters has stamp as field 1, samples as field 2 and marks as field 3; samples and marks
     * accept both unpacked (tags 16, 24) and packed (tags 18, 26) entries.
     */
    public static final class Counters extends MessageNano {

        public Device stamp;
        public long[] samples;
        public long[] marks;

        private static volatile Counters[] cache;
        public static Counters[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
            samples = WireFormatNano.EMPTY_LONG_ARRAY;
            marks = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        public Counters() {
            reset();
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (stamp != null) {
                output.writeMessage(1, stamp);
            }
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; ++i) {
                    output.writeInt64(2, samples[i]);
                }
            }
            if (marks != null && marks.length > 0) {
                for (int i = 0; i < marks.length; ++i) {
                    output.writeInt64(3, marks[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (stamp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, stamp);
            }
            if (samples != null && samples.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < samples.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(samples[i]);
                }
                size += dataSize;
                // Adds one tag byte per element, because tags 16 and 24 each fit in one varint
                // byte; three samples add 3 bytes on top of their data.
                size += 1 * samples.length;
            }
            if (marks != null && marks.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < marks.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(marks[i]);
                }
                size += dataSize;
                size += 1 * marks.length;
            }
            return size;
        }

        @Override
        public Counters mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                        // An existing stamp is passed to readMessage, so a second occurrence of
                        // field 1 is read into the same instance instead of replacing it.
                        if (stamp == null) {
                            stamp = new Device();
                        }
                        input.readMessage(stamp);
                        break;
                    // Tag 16 is field 2 with wire type 0, one value per tag.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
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
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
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

        public static Counters parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Counters().mergeFrom(input);
        }

        public static Counters parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Counters(), data);
        }
    }

    /**
     * Stamps has ids as field 1 (tags 8 and 10) and deltas as field 2 (tags 16 and 18); each may
     * arrive packed or unpacked.
     */
    public final class Stamps extends MessageNano {

        public long[] ids;
        public long[] deltas;

        private static volatile Stamps[] cache;
        public static Stamps[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Stamps[0];
                    }
                }
            }
            return cache;
        }

        public Stamps reset() {
            ids = WireFormatNano.EMPTY_LONG_ARRAY;
            deltas = WireFormatNano.EMPTY_LONG_ARRAY;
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
                    output.writeInt64(1, ids[i]);
                }
            }
            if (deltas != null && deltas.length > 0) {
                for (int i = 0; i < deltas.length; ++i) {
                    output.writeInt64(2, deltas[i]);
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
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(ids[i]);
                }
                size += dataSize;
                size += 1 * ids.length;
            }
            if (deltas != null && deltas.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < deltas.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(deltas[i]);
                }
                size += dataSize;
                size += 1 * deltas.length;
            }
            return size;
        }

        @Override
        public Stamps mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0; here tag 10 is the packed form of ids,
                    // not a message as in Catalog.
                    case 8: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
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
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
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

        public static Stamps parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Stamps().mergeFrom(input);
        }

        public static Stamps parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Stamps(), data);
        }
    }

    /**
     * Record7 has stamp as field 1, details as repeated field 2 and an optional value as field 3
     * tracked by a presence bit.
     */
    public final class Record7 extends MessageNano {

        public Device stamp;
        public Detail[] details;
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Record7[0];
                    }
                }
            }
            return cache;
        }

        public Record7 reset() {
            stamp = null;
            details = Detail.emptyArray();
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
                output.writeMessage(1, stamp);
            }
            if (details != null && details.length > 0) {
                for (int i = 0; i < details.length; ++i) {
                    Detail element = details[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // Only the presence bit decides: a fresh Record7 writes no field 3, while one after
            // setValue(0) writes it with value 0.
            if ((bits & 0x1) != 0) {
                output.writeInt64(3, value);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (stamp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, stamp);
            }
            if (details != null && details.length > 0) {
                for (int i = 0; i < details.length; ++i) {
                    Detail element = details[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            // Must use the same bit test as writeTo so the computed size matches the bytes
            // written.
            if ((bits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, value);
            }
            return size;
        }

        @Override
        public Record7 mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                        // As in Counters, repeated occurrences of field 1 are read into the one
                        // stamp instance.
                        if (stamp == null) {
                            stamp = new Device();
                        }
                        input.readMessage(stamp);
                        break;
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = details == null ? 0 : details.length;
                        Detail[] newArray = new Detail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(details, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Detail();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Detail();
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

        public static Record7 parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Record7().mergeFrom(input);
        }

        public static Record7 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record7(), data);
        }
    }

    /**
     * Batch holds one repeated message field, groups, as field 1 (tag 10).
     */
    public static final class Batch extends MessageNano {

        public Location4[] groups;

        private static volatile Batch[] cache;
        public static Batch[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
                        output.writeMessage(1, element);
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
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Batch mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Same run-based append as Catalog: the tags between elements are consumed
                    // unchecked and the last element leaves the next tag for the outer loop.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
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

        public static Batch parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Batch().mergeFrom(input);
        }

        public static Batch parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Batch(), data);
        }
    }
    final class Document3 extends MessageNano {
        /**
         * volatile so that threads reading the array without the lock see it fully built.
         */
        private static volatile Document3[] emptyArrayCache;

        /**
         * Lazy init with a second check under the lock. A zero-length array has no elements to
         * change, so one instance is shared by all callers.
         */
        public static Document3[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Document3[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Bit 1 records whether count was set. count is serialized only when the bit is set, so
         * setCount(0) is still written and clearCount() stops it being written.
         */
        private int presenceBits;
        private int count;
        public Location4[] sections;
        public Group[] groups;
        public Entry2[] entries;
        public Summary summary;

        public Document3() {
            reset();
        }

        public Document3 clearCount() {
            count = 0;
            presenceBits &= ~1;
            return this;
        }

        public int getCount() {
            return count;
        }

        public boolean hasCount() {
            return (presenceBits & 1) != 0;
        }

        public Document3 setCount(int value) {
            count = value;
            presenceBits |= 1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must count exactly what writeTo emits, including skipping null array elements
            // and an unset count.
            int size = super.computeSerializedSize();
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    Location4 element = sections[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    Group element = groups[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Entry2 element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (summary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, summary);
            }
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in field-number order, with unknown fields kept by the base class
            // last. Null array elements are skipped and so do not survive a round trip.
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    Location4 element = sections[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    Group element = groups[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Entry2 element = entries[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (summary != null) {
                output.writeMessage(4, summary);
            }
            if ((presenceBits & 1) != 0) {
                output.writeInt32(5, count);
            }
            super.writeTo(output);
        }

        public Document3 reset() {
            presenceBits = 0;
            // Arrays start as the shared empty arrays, not null, so length can be read without a
            // null check. The serializers still accept null.
            sections = Location4.emptyArray();
            groups = Group.emptyArray();
            entries = Entry2.lazy();
            summary = null;
            count = 0;
            // -1 marks the cached size as not yet computed.
            cachedSize = -1;
            return this;
        }

        @Override
        public Document3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag holds field number and wire type. 10, 18, 26 and 34 are fields 1 to 4 as
                // length-delimited records, 40 is field 5 as a varint, and 0 ends the input.
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // size counts the consecutive field-1 records starting with the current
                        // one. Parsed elements are appended after any already present, so 2
                        // existing and 3 incoming give an array of 5.
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = 0;
                        Location4[] newArray = sections;
                        if (newArray == null) {
                            i = 0;
                        } else {
                            i = newArray.length;
                        }
                        int j = size + i;
                        newArray = new Location4[j];
                        if (i != 0) {
                            System.arraycopy(sections, 0, newArray, 0, i);
                        }
                        // Every message but the last is followed by reading the next tag, which
                        // size counted as another record of this field. The last is read without
                        // consuming a tag, so the outer loop reads the following tag itself.
                        for (; i < j - 1; i++) {
                            newArray[i] = new Location4();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Location4();
                        input.readMessage(newArray[i]);
                        sections = newArray;
                        break;
                    }
                    case 18: {
                        // Same append scheme as field 1, for tag 18.
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = 0;
                        Group[] newArray = groups;
                        if (newArray == null) {
                            i = 0;
                        } else {
                            i = newArray.length;
                        }
                        int j = size + i;
                        newArray = new Group[j];
                        if (i != 0) {
                            System.arraycopy(groups, 0, newArray, 0, i);
                        }
                        for (; i < j - 1; i++) {
                            newArray[i] = new Group();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Group();
                        input.readMessage(newArray[i]);
                        groups = newArray;
                        break;
                    }
                    case 26: {
                        // Same append scheme as field 1, for tag 26.
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = 0;
                        Entry2[] newArray = entries;
                        if (newArray == null) {
                            i = 0;
                        } else {
                            i = newArray.length;
                        }
                        int j = size + i;
                        newArray = new Entry2[j];
                        if (i != 0) {
                            System.arraycopy(entries, 0, newArray, 0, i);
                        }
                        for (; i < j - 1; i++) {
                            newArray[i] = new Entry2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Entry2();
                        input.readMessage(newArray[i]);
                        entries = newArray;
                        break;
                    }
                    case 34: {
                        // A repeated field-4 record merges into the existing summary rather than
                        // replacing it.
                        if (summary == null) {
                            summary = new Summary();
                        }
                        input.readMessage(summary);
                        break;
                    }
                    case 40: {
                        // The last occurrence wins, and the bit lets a parsed 0 be told apart from
                        // an unset count.
                        count = input.readInt32();
                        presenceBits |= 1;
                        break;
                    }
                    default: {
                        // A false result ends parsing and returns the message as read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        /**
         * Starts from a fresh message. Calling mergeFrom on an existing one instead appends to its
         * repeated fields.
         */
        public static Document3 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Document3().mergeFrom(input);
        }

        public static Document3 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Document3(), data);
        }
    }

    final class Label2 extends MessageNano {
        private static volatile Label2[] emptyArrayCache;

        public static Label2[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Label2[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Bits: 1 is type, 2 is name, 4 is text. A cleared or never-set string reads as "" but is
         * not written.
         */
        private int presenceBits;
        private int type;
        private String name;
        private String text;

        public Label2() {
            reset();
        }

        public Label2 clearName() {
            name = "";
            presenceBits &= ~2;
            return this;
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return (presenceBits & 2) != 0;
        }

        public Label2 setName(String value) {
            // Null is rejected, so setName never stores null.
            Objects.requireNonNull(value);
            name = value;
            presenceBits |= 2;
            return this;
        }

        public Label2 clearType() {
            type = 0;
            presenceBits &= ~1;
            return this;
        }

        public int getType() {
            return type;
        }

        public boolean hasType() {
            return (presenceBits & 1) != 0;
        }

        public Label2 setType(int value) {
            type = value;
            presenceBits |= 1;
            return this;
        }

        public Label2 clearText() {
            text = "";
            presenceBits &= ~4;
            return this;
        }

        public String getText() {
            return text;
        }

        public boolean hasText() {
            return (presenceBits & 4) != 0;
        }

        public Label2 setText(String value) {
            Objects.requireNonNull(value);
            text = value;
            presenceBits |= 4;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, text);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.writeInt32(1, type);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(2, name);
            }
            if ((presenceBits & 4) != 0) {
                output.writeString(3, text);
            }
            super.writeTo(output);
        }

        public Label2 reset() {
            presenceBits = 0;
            type = 0;
            name = "";
            text = "";
            cachedSize = -1;
            return this;
        }

        public static Label2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Label2().mergeFrom(input);
        }

        @Override
        public Label2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 8 is field 1 as a varint, and tags 18 and 26 are fields 2 and 3 as
                // length-delimited strings.
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Only type values 0..7 are accepted. Any other value is discarded and
                        // leaves type and its presence bit as they were.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                type = value;
                                presenceBits |= 1;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        presenceBits |= 2;
                        break;
                    }
                    case 26: {
                        text = input.readString();
                        presenceBits |= 4;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static Label2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label2(), data);
        }
    }

    final class Palette extends MessageNano {
        private static volatile Palette[] emptyArrayCache;

        public static Palette[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Palette[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * No presence bits here: a null layer or an empty kinds array is simply not written.
         */
        public Detail3 layer;
        public int[] kinds;

        public Palette() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (layer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, layer);
            }
            if (kinds != null && kinds.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < kinds.length; i++) {
                    int element = kinds[i];
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
                }
                size += dataSize;
                // Each element is written with its own field-2 tag, and tag 16 fits in one varint
                // byte. So three elements add 3 tag bytes on top of their values.
                size += kinds.length * 1;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (layer != null) {
                output.writeMessage(1, layer);
            }
            if (kinds != null && kinds.length > 0) {
                for (int i = 0; i < kinds.length; i++) {
                    // Written unpacked, one tag per element, matching the size counted in
                    // computeSize, even though parsing also accepts the packed form.
                    output.writeInt32(2, kinds[i]);
                }
            }
            super.writeTo(output);
        }

        public Palette reset() {
            layer = null;
            kinds = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public Palette mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 16 is field 2 as single varints and tag 18 the same field as one packed
                // record. Both forms append to kinds.
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Repeated field-1 records merge into the same layer.
                        if (layer == null) {
                            layer = new Detail3();
                        }
                        input.readMessage(layer);
                        break;
                    }
                    case 16: {
                        // Unpacked form: keep only known values (0..7)
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        // length counts the consecutive tag-16 records starting with the one whose
                        // tag was just read. That is why a tag is consumed before every value
                        // except the first.
                        int[] validValues = new int[length];
                        int validCount = 0;
                        for (int i = 0; i < length; i++) {
                            if (i != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    // Values outside 0..7 are dropped and kept nowhere. Appending
                                    // incoming 4, 9, 5 to existing [1, 2] gives [1, 2, 4, 5].
                                    validValues[validCount++] = value;
                                    break;
                            }
                        }
                        if (validCount != 0) {
                            int i;
                            if (kinds == null) {
                                i = 0;
                            } else {
                                i = kinds.length;
                            }
                            // With nothing stored yet and no value dropped, the scratch array is
                            // already the exact result and is used without copying.
                            if (i == 0 && validCount == length) {
                                kinds = validValues;
                            } else {
                                int[] newArray = new int[i + validCount];
                                if (i != 0) {
                                    System.arraycopy(kinds, 0, newArray, 0, i);
                                }
                                System.arraycopy(validValues, 0, newArray, i, validCount);
                                kinds = newArray;
                            }
                        }
                        break;
                    }
                    case 18: {
                        // Packed form: count the known values first, then rewind and read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int count = 0;
                        // This first pass only counts values in 0..7 so the array can be sized
                        // exactly. For packed values 3, 12, 7 the count is 2.
                        while (input.getBytesUntilLimit() > 0) {
                            switch (input.readInt32()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    count++;
                                    break;
                            }
                        }
                        if (count != 0) {
                            // The second pass rereads the same bytes from startPos and stores only
                            // the values counted above, so i ends exactly at the array length.
                            // When count is 0 there is no rewind, because the first pass already
                            // consumed the record.
                            input.rewindToPosition(startPos);
                            int i;
                            if (kinds == null) {
                                i = 0;
                            } else {
                                i = kinds.length;
                            }
                            int[] newArray = new int[count + i];
                            if (i != 0) {
                                System.arraycopy(kinds, 0, newArray, 0, i);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                        newArray[i++] = value;
                                        break;
                                }
                            }
                            kinds = newArray;
                        }
                        // Restores the outer limit whether or not any value was kept.
                        input.popLimit(limit);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public static Palette parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Palette().mergeFrom(input);
        }

        public static Palette parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Palette(), data);
        }
    }

    /**
     * A request whose two repeated code fields keep only listed values when parsed. Only label has
     * an explicit presence bit, held in bit 1 of presence.
     */
    final class Request2 extends MessageNano {
        /**
         * One shared zero-length array is created on first use and then returned to every caller.
         */
        private static volatile Request2[] emptyCache;
        private int presence;
        public Header3 header;
        public int width;
        public int height;
        public int[] codes;
        private String label;
        public NameValue location;
        public int[] extraCodes;

        public Request2() {
            clear();
        }

        public static Request2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // This second check under the lock means concurrent first callers all receive
                    // the same instance.
                    if (emptyCache == null) {
                        emptyCache = new Request2[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Reads fields until tag 0 or until parseUnknownField returns false.
         */
        public static Request2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Request2().mergeFrom(input);
        }

        public static Request2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request2(), data);
        }

        @Override
        public int computeSerializedSize() {
            // This must count exactly what writeTo emits, under the same conditions, or the
            // computed size will not match the bytes written.
            int i = super.computeSerializedSize();
            if (this.header != null) {
                i += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            // width and height are counted on every call, whatever their value, matching the
            // unconditional writes in writeTo.
            i += CodedOutputByteBufferNano.computeInt32Size(2, this.width);
            i += CodedOutputByteBufferNano.computeInt32Size(3, this.height);
            if (this.codes != null && this.codes.length > 0) {
                int size = 0;
                for (int j = 0; j < this.codes.length; j++) {
                    size += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.codes[j]);
                }
                i += size;
                // Each element carries its own tag. Field 4 with varint wire type is tag 32, which
                // fits in one byte. Example: codes {3, 12} add 2 value bytes plus 2 tag bytes.
                i += this.codes.length * 1;
            }
            // label is counted only while its presence bit is set, so a label explicitly set to ""
            // is still sent.
            if ((this.presence & 1) != 0) {
                i += CodedOutputByteBufferNano.computeStringSize(5, this.label);
            }
            if (this.location != null) {
                i += CodedOutputByteBufferNano.computeMessageSize(6, this.location);
            }
            if (this.extraCodes != null && this.extraCodes.length > 0) {
                int size = 0;
                for (int j = 0; j < this.extraCodes.length; j++) {
                    size += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.extraCodes[j]);
                }
                i += size;
                // Field 7 with varint wire type is tag 56, also one byte per element.
                i += this.extraCodes.length * 1;
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            output.writeInt32(2, this.width);
            output.writeInt32(3, this.height);
            // Codes are always written with one tag per element, never packed. mergeFrom accepts
            // both the unpacked and the packed form.
            if (this.codes != null && this.codes.length > 0) {
                for (int i = 0; i < this.codes.length; i++) {
                    output.writeInt32(4, this.codes[i]);
                }
            }
            if ((this.presence & 1) != 0) {
                output.writeString(5, this.label);
            }
            if (this.location != null) {
                output.writeMessage(6, this.location);
            }
            if (this.extraCodes != null && this.extraCodes.length > 0) {
                for (int i = 0; i < this.extraCodes.length; i++) {
                    output.writeInt32(7, this.extraCodes[i]);
                }
            }
            super.writeTo(output);
        }

        /**
         * Resets every field to its default and sets cachedSize to -1. Repeated fields get a
         * shared empty array rather than null.
         */
        public Request2 clear() {
            this.presence = 0;
            this.header = null;
            this.width = 0;
            this.height = 0;
            this.codes = WireFormatNano.EMPTY_INT_ARRAY;
            this.label = "";
            this.location = null;
            this.extraCodes = WireFormatNano.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Unsets label; hasLabel then returns false and getLabel returns "".
         */
        public Request2 clearLabel() {
            this.label = "";
            this.presence &= ~1;
            return this;
        }

        public String getLabel() {
            return this.label;
        }

        /**
         * Separates an unset label from one set to "", since getLabel returns "" in both cases.
         */
        public boolean hasLabel() {
            return (this.presence & 1) != 0;
        }

        @Override
        public Request2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    // Tag 0 ends the message.
                    return this;
                case 10: {
                    // An existing header is reused, so a second occurrence merges into it instead
                    // of replacing it.
                    if (this.header == null) {
                        this.header = new Header3();
                    }
                    input.readMessage(this.header);
                    continue;
                }
                case 16: {
                    this.width = input.readInt32();
                    continue;
                }
                case 24: {
                    this.height = input.readInt32();
                    continue;
                }
                case 32: {
                    // The first element's tag was already consumed by readTag above. Each later
                    // element needs its own tag read before its value.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                    // Sized for every element seen. Rejected values leave unused slots at the end,
                    // and count tracks how many are filled.
                    int[] values = new int[length];
                    int count = 0;
                    for (int l = 0; l < length; l++) {
                        if (l != 0) {
                            input.readTag();
                        }
                        int value = input.readInt32();
                        // Only codes 0..15 are kept; others are skipped.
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
                            values[count++] = value;
                            break;
                        default:
                            break;
                        }
                    }
                    // Rejected values are discarded, not kept as unknown fields. If every value is
                    // rejected, codes is left unchanged.
                    if (count != 0) {
                        int n = this.codes == null ? 0 : this.codes.length;
                        // values is taken as-is only when nothing precedes it and no slot went
                        // unused. Otherwise an exact-size copy is appended to the existing codes.
                        // Example: existing {1} and input {2, 99, 5} give {1, 2, 5}.
                        if (n == 0 && count == length) {
                            this.codes = values;
                        } else {
                            int[] merged = new int[n + count];
                            if (n != 0) {
                                System.arraycopy(this.codes, 0, merged, 0, n);
                            }
                            System.arraycopy(values, 0, merged, n, count);
                            this.codes = merged;
                        }
                    }
                    continue;
                }
                case 34: {
                    // Packed form: count the accepted codes, then rewind and read them.
                    int limit = input.pushLimit(input.readRawVarint32());
                    // The first pass only counts accepted values, so merged can be allocated at
                    // its exact size. start marks where the second pass resumes.
                    int start = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        switch (input.readInt32()) {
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
                            count++;
                            break;
                        default:
                            break;
                        }
                    }
                    if (count != 0) {
                        // Rewinding happens only when something will be kept. With count 0, the
                        // payload has already been read up to the limit.
                        input.rewindToPosition(start);
                        int k = this.codes == null ? 0 : this.codes.length;
                        int[] merged = new int[count + k];
                        if (k != 0) {
                            System.arraycopy(this.codes, 0, merged, 0, k);
                        }
                        // This pass must accept exactly the same values as the counting pass.
                        // Otherwise merged would overflow or be left with zero-filled slots.
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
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
                                merged[k++] = value;
                                break;
                            default:
                                break;
                            }
                        }
                        this.codes = merged;
                    }
                    // Restores the outer limit after both passes, including when nothing was kept.
                    input.popLimit(limit);
                    continue;
                }
                case 42: {
                    // A later occurrence replaces the earlier label.
                    this.label = input.readString();
                    this.presence |= 1;
                    continue;
                }
                // An existing location is reused, so repeated occurrences merge into one instance.
                case 50: {
                    if (this.location == null) {
                        this.location = new NameValue();
                    }
                    input.readMessage(this.location);
                    continue;
                }
                case 56: {
                    // Same scheme as field 4, with the accepted set listed below.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                    int[] values = new int[length];
                    int count = 0;
                    for (int l = 0; l < length; l++) {
                        if (l != 0) {
                            input.readTag();
                        }
                        int value = input.readInt32();
                        // Only codes 0..7 and 20..22 are kept; others are skipped.
                        switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 20:
                        case 21:
                        case 22:
                            values[count++] = value;
                            break;
                        default:
                            break;
                        }
                    }
                    if (count != 0) {
                        int n = this.extraCodes == null ? 0 : this.extraCodes.length;
                        // Same reuse rule as for codes. Example: existing {} and input {3, 21}
                        // give that same array; input {3, 9} gives {3}.
                        if (n == 0 && count == length) {
                            this.extraCodes = values;
                        } else {
                            int[] merged = new int[n + count];
                            if (n != 0) {
                                System.arraycopy(this.extraCodes, 0, merged, 0, n);
                            }
                            System.arraycopy(values, 0, merged, n, count);
                            this.extraCodes = merged;
                        }
                    }
                    continue;
                }
                case 58: {
                    // Packed form: count the accepted codes, then rewind and read them.
                    int limit = input.pushLimit(input.readRawVarint32());
                    // Both switch blocks in this case must list the same values, as for field 4.
                    int start = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        switch (input.readInt32()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 20:
                        case 21:
                        case 22:
                            count++;
                            break;
                        default:
                            break;
                        }
                    }
                    if (count != 0) {
                        input.rewindToPosition(start);
                        int k = this.extraCodes == null ? 0 : this.extraCodes.length;
                        int[] merged = new int[count + k];
                        if (k != 0) {
                            System.arraycopy(this.extraCodes, 0, merged, 0, k);
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 20:
                            case 21:
                            case 22:
                                merged[k++] = value;
                                break;
                            default:
                                break;
                            }
                        }
                        this.extraCodes = merged;
                    }
                    input.popLimit(limit);
                    continue;
                }
                default: {
                    // A false return ends this message's parse, and the rest of the input is left
                    // to the caller.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                }
            }
        }

        public Request2 setLabel(String value) {
            // Null is rejected with a NullPointerException. clearLabel is the way to unset the
            // label.
            this.label = Objects.requireNonNull(value);
            this.presence |= 1;
            return this;
        }
    }

    /**
     * A list of Document2 entries in field 1. Null entries are skipped both when sizing and when
     * writing.
     */
    final class RequestBatch extends MessageNano {
        private static volatile RequestBatch[] emptyCache;
        public Document2[] entries;

        public RequestBatch() {
            clear();
        }

        public static RequestBatch[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new RequestBatch[0];
                    }
                }
            }
            return emptyCache;
        }

        public static RequestBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RequestBatch().mergeFrom(input);
        }

        public static RequestBatch parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RequestBatch(), data);
        }

        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.entries != null && this.entries.length > 0) {
                for (int j = 0; j < this.entries.length; j++) {
                    Document2 document = this.entries[j];
                    if (document != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(1, document);
                    }
                }
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; i++) {
                    Document2 document = this.entries[i];
                    if (document != null) {
                        output.writeMessage(1, document);
                    }
                }
            }
            super.writeTo(output);
        }

        public RequestBatch clear() {
            this.entries = Document2.getCache();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public RequestBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // j counts the run of field-1 entries that starts with this one, whose tag is
                    // already consumed. New entries are appended after any existing ones.
                    int j = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int k = this.entries == null ? 0 : this.entries.length;
                    Document2[] documents = new Document2[k + j];
                    if (k != 0) {
                        System.arraycopy(this.entries, 0, documents, 0, k);
                    }
                    // Every entry but the last is followed by a read of the next entry's tag. The
                    // last is read without one, so the outer loop's readTag picks up whatever
                    // field follows. Example: 2 existing entries and j = 3 fill indices 2 and 3 in
                    // the loop and index 4 after it.
                    while (k < documents.length - 1) {
                        documents[k] = new Document2();
                        input.readMessage(documents[k]);
                        input.readTag();
                        ++k;
                    }
                    documents[k] = new Document2();
                    input.readMessage(documents[k]);
                    this.entries = documents;
                    continue;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                }
            }
        }
    }

    /**
     * count is written on every call. value has an explicit presence bit, bit 1 of presence.
     */
    final class Reply extends MessageNano {
        private static volatile Reply[] emptyCache;
        private int presence;
        public Device first;
        public Header3 second;
        public int count;
        private int value;

        public Reply() {
            clear();
        }

        public static Reply[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Reply[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Reply parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Reply().mergeFrom(input);
        }

        public static Reply parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Reply(), data);
        }

        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.first != null) {
                i += CodedOutputByteBufferNano.computeMessageSize(1, this.first);
            }
            if (this.second != null) {
                i += CodedOutputByteBufferNano.computeMessageSize(2, this.second);
            }
            i += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
            // value is sent only when set, so an explicit 0 stays distinguishable from unset.
            if ((this.presence & 1) != 0) {
                i += CodedOutputByteBufferNano.computeInt32Size(4, this.value);
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.first != null) {
                output.writeMessage(1, this.first);
            }
            if (this.second != null) {
                output.writeMessage(2, this.second);
            }
            output.writeInt32(3, this.count);
            if ((this.presence & 1) != 0) {
                output.writeInt32(4, this.value);
            }
            super.writeTo(output);
        }

        public Reply clear() {
            this.presence = 0;
            this.first = null;
            this.second = null;
            this.count = 0;
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        public Reply clearValue() {
            this.value = 0;
            this.presence &= ~1;
            return this;
        }

        public int getValue() {
            return this.value;
        }

        public boolean hasValue() {
            return (this.presence & 1) != 0;
        }

        @Override
        public Reply mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Existing sub-messages are reused, so repeated occurrences of fields 1 and 2
                    // merge into them.
                    if (this.first == null) {
                        this.first = new Device();
                    }
                    input.readMessage(this.first);
                    continue;
                }
                case 18: {
                    if (this.second == null) {
                        this.second = new Header3();
                    }
                    input.readMessage(this.second);
                    continue;
                }
                case 24: {
                    this.count = input.readInt32();
                    continue;
                }
                case 32: {
                    this.value = input.readInt32();
                    this.presence |= 1;
                    continue;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                }
            }
        }

        /**
         * Marks value present even when it is 0.
         */
        public Reply setValue(int value) {
            this.value = value;
            this.presence |= 1;
            return this;
        }
    }

    /**
     * A list of Batch4 entries in field 1, handled the same way as RequestBatch.
     */
    final class ItemBatch extends MessageNano {
        private static volatile ItemBatch[] emptyCache;
        public Batch4[] entries;

        public ItemBatch() {
            clear();
        }

        public static ItemBatch[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new ItemBatch[0];
                    }
                }
            }
            return emptyCache;
        }

        public static ItemBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItemBatch().mergeFrom(input);
        }

        public static ItemBatch parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemBatch(), data);
        }

        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.entries != null && this.entries.length > 0) {
                for (int j = 0; j < this.entries.length; j++) {
                    Batch4 batch = this.entries[j];
                    if (batch != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(1, batch);
                    }
                }
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; i++) {
                    Batch4 batch = this.entries[i];
                    if (batch != null) {
                        output.writeMessage(1, batch);
                    }
                }
            }
            super.writeTo(output);
        }

        public ItemBatch clear() {
            this.entries = Batch4.lazy();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ItemBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10: {
                    int j = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int k = this.entries == null ? 0 : this.entries.length;
                    Batch4[] batches = new Batch4[k + j];
                    if (k != 0) {
                        System.arraycopy(this.entries, 0, batches, 0, k);
                    }
                    // The same run-reading scheme as in RequestBatch: the last entry is read
                    // without a trailing tag read.
                    while (k < batches.length - 1) {
                        batches[k] = new Batch4();
                        input.readMessage(batches[k]);
                        input.readTag();
                        ++k;
                    }
                    batches[k] = new Batch4();
                    input.readMessage(batches[k]);
                    this.entries = batches;
                    continue;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                }
            }
        }
    }

    /**
     * A single optional Device in field 1. A null payload writes nothing.
     */
    final class Wrapper2 extends MessageNano {
        private static volatile Wrapper2[] emptyCache;
        public Device payload;

        public Wrapper2() {
            clear();
        }

        public static Wrapper2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Wrapper2[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Wrapper2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Wrapper2().mergeFrom(input);
        }

        public static Wrapper2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Wrapper2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();
            if (this.payload != null) {
                i += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.payload != null) {
                output.writeMessage(1, this.payload);
            }
            super.writeTo(output);
        }

        public Wrapper2 clear() {
            this.payload = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Wrapper2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (this.payload == null) {
                        this.payload = new Device();
                    }
                    input.readMessage(this.payload);
                    continue;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                }
            }
        }
    }

    /**
     * A single int in field 1 that is counted and written on every call, including when it is 0.
     */
    final class Status2 extends MessageNano {
        private static volatile Status2[] emptyCache;
        public int code;

        public Status2() {
            clear();
        }

        public static Status2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Status2[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Status2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Status2().mergeFrom(input);
        }

        public static Status2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Status2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int i = super.computeSerializedSize();
            i += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.code);
            super.writeTo(output);
        }

        public Status2 clear() {
            this.code = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Status2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type.
                case 8: {
                    this.code = input.readInt32();
                    continue;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                }
            }
        }
    }
  final class Attachment extends MessageNano {
    private static volatile Attachment[] emptyCache;

    public Device payload;
    public long timestamp;
    public String title;
    public String url;

    public static Attachment[] emptyArray() {
      // Double-checked lazy init. The volatile field lets a thread that skips the lock see the
      // array another thread published. All emptyArray methods share InternalNano.LAZY_INIT_LOCK,
      // and any race can only build a spare zero-length array.
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Attachment[0];
          }
        }
      }
      return emptyCache;
    }

    public Attachment() {
      clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Sub-messages are written only when non-null. Scalars and strings reach output on every
      // call, in ascending field order, and the base class output comes last.
      if (this.payload != null) {
        output.writeMessage(1, this.payload);
      }
      output.writeInt64(2, this.timestamp);
      output.writeString(3, this.title);
      output.writeString(4, this.url);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // This must mirror writeTo field for field, including the null checks; otherwise the
      // computed size and the bytes written disagree.
      int size = super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
      }
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
      size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
      size += CodedOutputByteBufferNano.computeStringSize(4, this.url);
      return size;
    }

    public Attachment clear() {
      payload = null;
      timestamp = 0;
      // Strings reset to "" rather than null, so writeTo and computeSerializedSize always pass a
      // non-null string.
      title = "";
      url = "";
      // -1 keeps a size computed before clear from being taken as current.
      cachedSize = -1;
      return this;
    }

    @Override
    public Attachment mergeFrom
        (CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 ends the message and returns it with everything read so far.
          case 0:
            return this;
          // Each case value is (field number << 3) | wire type: 10 is field 1 length-delimited, 16
          // is field 2 varint, and 26 and 34 are fields 3 and 4 length-delimited. A change of
          // field number must change this switch, writeTo and computeSerializedSize together.
          case 10: {
            // An existing sub-message is kept and read into rather than replaced, so a repeated
            // field 1 goes into the same object.
            if (payload == null) {
              payload = new Device();
            }
            input.readMessage(payload);
            break;
          }
          case 16: {
            // Scalars and strings are overwritten, so the last occurrence on the wire wins.
            this.timestamp = input.readInt64();
            break;
          }
          case 26: {
            this.title = input.readString();
            break;
          }
          case 34: {
            this.url = input.readString();
            break;
          }
          default: {
            // When skipField reports false, parsing stops and returns the fields read up to that
            // point instead of throwing.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Attachment parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Parsing starts from a freshly cleared instance, so absent fields keep the defaults from
      // clear.
      return MessageNano.mergeFrom(new Attachment(), data);
    }

    public static Attachment parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      // Reads until tag 0 or until skipField reports false, so the caller's input should end where
      // this message ends.
      return new Attachment().mergeFrom(input);
    }
  }

  final class Ordinal extends MessageNano {
    private static volatile Ordinal[] emptyCache;

    public int value;

    public static Ordinal[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Ordinal[0];
          }
        }
      }
      return emptyCache;
    }

    public Ordinal() {
      clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt32(1, this.value);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.value);
      return size;
    }

    public Ordinal clear() {
      value = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Ordinal mergeFrom
        (CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // 8 is (1 << 3) | 0, field 1 as a varint.
          case 8: {
            this.value = input.readInt32();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Ordinal parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Ordinal(), data);
    }

    public static Ordinal parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Ordinal().mergeFrom(input);
    }
  }

  final class Envelope4 extends MessageNano {
    private static volatile Envelope4[] emptyCache;

    public Device payload;
    public long timestamp;
    public String title;
    public String url;
    public Summary owner;
    public Entry2 source;
    public int priority;
    public String note;

    public static Envelope4[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Envelope4[0];
          }
        }
      }
      return emptyCache;
    }

    public Envelope4() {
      clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payload != null) {
        output.writeMessage(1, this.payload);
      }
      // timestamp is read back with readInt64 under tag 16.
      output.writeInt64(2, this.timestamp);
      output.writeString(3, this.title);
      output.writeString(4, this.url);
      if (this.owner != null) {
        output.writeMessage(5, this.owner);
      }
      if (this.source != null) {
        output.writeMessage(6, this.source);
      }
      // priority is read back with readInt32 under tag 56, so it stays a 32-bit value at both
      // ends.
      output.writeInt32(7, this.priority);
      output.writeString(8, this.note);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
      }
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
      size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
      size += CodedOutputByteBufferNano.computeStringSize(4, this.url);
      if (this.owner != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.owner);
      }
      if (this.source != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, this.source);
      }
      size += CodedOutputByteBufferNano.computeInt32Size(7, this.priority);
      size += CodedOutputByteBufferNano.computeStringSize(8, this.note);
      return size;
    }

    public Envelope4 clear() {
      payload = null;
      timestamp = 0;
      title = "";
      url = "";
      owner = null;
      source = null;
      priority = 0;
      note = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public Envelope4 mergeFrom
        (CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (payload == null) {
              payload = new Device();
            }
            input.readMessage(payload);
            break;
          }
          case 16: {
            this.timestamp = input.readInt64();
            break;
          }
          case 26: {
            this.title = input.readString();
            break;
          }
          case 34: {
            this.url = input.readString();
            break;
          }
          // 42 and 50 are fields 5 and 6 length-delimited, 56 is field 7 varint and 66 is field 8
          // length-delimited, following the same shift-by-3 rule as the cases above.
          case 42: {
            if (owner == null) {
              owner = new Summary();
            }
            input.readMessage(owner);
            break;
          }
          case 50: {
            if (source == null) {
              source = new Entry2();
            }
            input.readMessage(source);
            break;
          }
          case 56: {
            this.priority = input.readInt32();
            break;
          }
          case 66: {
            this.note = input.readString();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Envelope4 parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Envelope4(), data);
    }

    public static Envelope4 parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Envelope4().mergeFrom(input);
    }
  }

  final class Batch3 extends MessageNano {
    private static volatile Batch3[] emptyCache;

    public long version;
    public ValueSet[] items;

    public static Batch3[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Batch3[0];
          }
        }
      }
      return emptyCache;
    }

    public Batch3() {
      clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeInt64(1, this.version);
      // Null elements are skipped, so fewer entries than items.length may be written;
      // computeSerializedSize skips the same ones.
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          ValueSet element = this.items[i];
          if (element != null) {
            output.writeMessage(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.version);
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          ValueSet element = this.items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    public Batch3 clear() {
      version = 0;
      // A shared zero-length array, so clear allocates nothing; a merge always replaces it with a
      // new array.
      items = ValueSet.lazy();
      cachedSize = -1;
      return this;
    }

    @Override
    public Batch3 mergeFrom
        (CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.version = input.readInt64();
            break;
          }
          // 18 is (2 << 3) | 2, field 2 length-delimited.
          case 18: {
            // The loop below reads arrayLength elements and takes one tag between each pair, so it
            // depends on that count matching the field 2 entries that follow here back to back.
            // New elements are appended after any already held, so merging keeps earlier items.
            // With 2 held and 3 on the wire, newSize is 5: slots 0-1 are copied, 2-3 are filled in
            // the loop and 4 after it.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = this.items == null ? 0 : this.items.length;
            int newSize = i + arrayLength;
            ValueSet[] newArray = new ValueSet[newSize];
            if (i != 0) {
              System.arraycopy(this.items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ValueSet();
              input.readMessage(newArray[i]);
              // This tag is consumed without being checked; it is taken to be the next field 2
              // tag.
              input.readTag();
            }
            // For the last repeated element, we don't need to consume the following tag
            newArray[i] = new ValueSet();
            input.readMessage(newArray[i]);
            this.items = newArray;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Batch3 parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Batch3(), data);
    }

    public static Batch3 parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Batch3().mergeFrom(input);
    }
  }

  final class Stamp extends MessageNano {
    private static volatile Stamp[] emptyCache;

    public Device payload;
    public long timestamp;

    public static Stamp[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Stamp[0];
          }
        }
      }
      return emptyCache;
    }

    public Stamp() {
      clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payload != null) {
        output.writeMessage(1, this.payload);
      }
      output.writeInt64(2, this.timestamp);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
      }
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
      return size;
    }

    public Stamp clear() {
      payload = null;
      timestamp = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Stamp mergeFrom
        (CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (payload == null) {
              payload = new Device();
            }
            input.readMessage(payload);
            break;
          }
          case 16: {
            this.timestamp = input.readInt64();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Stamp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Stamp(), data);
    }

    public static Stamp parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Stamp().mergeFrom(input);
    }
  }

  final class Group extends MessageNano {
    private static volatile Group[] emptyCache;

    public Sample3[] entries;

    public static Group[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Group[0];
          }
        }
      }
      return emptyCache;
    }

    public Group() {
      clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null entries are skipped here and in computeSerializedSize alike, keeping the size and the
      // output in step.
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Sample3 element = this.entries[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Sample3 element = this.entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    public Group clear() {
      // Shared zero-length array from Sample3.lazy(); mergeFrom replaces rather than writes
      // into it.
      entries = Sample3.lazy();
      cachedSize = -1;
      return this;
    }

    @Override
    public Group mergeFrom
        (CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Same scheme as Batch3.items: the count must match the field 1 entries that follow
            // here back to back. New elements go after the existing entries. With 0 held and 1 on
            // the wire, the loop body never runs and slot 0 is filled after it.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.entries == null ? 0 : this.entries.length;
            int newSize = i + arrayLength;
            Sample3[] newArray = new Sample3[newSize];
            if (i != 0) {
              System.arraycopy(this.entries, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Sample3();
              input.readMessage(newArray[i]);
              // Consumed without a check, on the assumption that it is the next field 1 tag.
              input.readTag();
            }
            // For the last repeated element, we don't need to consume the following tag
            newArray[i] = new Sample3();
            input.readMessage(newArray[i]);
            this.entries = newArray;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Group parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Group(), data);
    }

    public static Group parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Group().mergeFrom(input);
    }
  }

  final class Pairing extends MessageNano {
    private static volatile Pairing[] emptyCache;

    public Device payload;
    public Header3 details;

    public static Pairing[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Pairing[0];
          }
        }
      }
      return emptyCache;
    }

    public Pairing() {
      clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payload != null) {
        output.writeMessage(1, this.payload);
      }
      if (this.details != null) {
        output.writeMessage(2, this.details);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
      }
      if (this.details != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.details);
      }
      return size;
    }

    public Pairing clear() {
      payload = null;
      details = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Pairing mergeFrom
        (CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (payload == null) {
              payload = new Device();
            }
            input.readMessage(payload);
            break;
          }
          // 18 is field 2 length-delimited; 10 above is field 1.
          case 18: {
            if (details == null) {
              details = new Header3();
            }
            input.readMessage(details);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Pairing parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Pairing(), data);
    }

    public static Pairing parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Pairing().mergeFrom(input);
    }
  }

    /**
     * Five repeated message fields numbered 1 to 5. Fields 1 and 3 both hold Segment2 but stay
     * separate lists on the wire.
     */
    final class Snapshot extends com.google.protobuf.nano.MessageNano {
        /**
         * Volatile is needed so the double-checked test in emptyArray sees a fully published
         * array.
         */
        private static volatile Snapshot[] emptyCache;

        public Summary2[] first;

        public Sample2[] second;

        public Document2[] third;
        public Sample2[] fourth;
        public Record2[] fifth;

        public Snapshot() {
            this.reset();
        }

        // Shared empty array, created lazily with double-checked locking.
        public static Snapshot[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
            if (emptyCache == null) {
                emptyCache = new Snapshot[0];
            }}}
            return emptyCache;
        }

        /**
         * Reads until tag 0, or until an unknown field cannot be skipped, and returns whatever was
         * parsed up to then.
         */
        public static Snapshot parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException{
            Snapshot f=new Snapshot();
            return f.mergeFrom(input);
        }

        /**
         * The byte array form reports malformed input as InvalidProtocolBufferNanoException
         * instead of a plain IOException.
         */
        public static Snapshot parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Snapshot(), data);
        }

        @Override
        public int computeSerializedSize() {
            // The size must count exactly the elements writeTo emits, with null entries skipped in
            // both, or the computed length will not match the bytes written.
            int __size = super.computeSerializedSize();
            //don't need to serialize nulls.
            if( this.first!=null && this.first.length > 0)
                for (int i = 0; i < this.first.length; i++) {
                    Summary2 _i = this.first[i];
                    if (_i != null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(1, _i);
                }

            if( this.second!=null && this.second.length > 0)
                for (int i = 0; i < this.second.length; i++) {
                    Sample2 _i = this.second[i];
                    if (_i != null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(2, _i);
                }

            if(this.third!=null && this.third.length > 0)
                for (int i = 0; i < this.third.length; i++) {
                    Document2 _i = this.third[i];
                    if (_i != null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(3, _i);
                }
            if(this.fourth!=null && this.fourth.length > 0)
                for (int i = 0; i < this.fourth.length; i++) {
                    Sample2 _i = this.fourth[i];
                    if (_i != null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(4, _i);
                }
            if(this.fifth!=null && this.fifth.length > 0)

                for (int i = 0; i < this.fifth.length; i++) {
                    Record2 _i = this.fifth[i];
                    if (_i != null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(5, _i);
                }
            return __size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            // Fields are written in ascending field number, followed by whatever the superclass
            // writes.
            if( this.first!=null && this.first.length > 0)
                for (int i = 0; i < this.first.length; i++) {
                    Summary2 _i = this.first[i];
                    if (_i != null)
                    output.writeMessage(1, _i);
                }
            if( this.second!=null && this.second.length > 0)
                for (int i = 0; i < this.second.length; i++) {
                    Sample2 _i = this.second[i];
                    if (_i != null)
                    output.writeMessage(2, _i);
                }
            if(this.third!=null && this.third.length > 0)
                for (int i = 0; i < this.third.length; i++) {
                    Document2 _i = this.third[i];
                    if (_i != null)
                    output.writeMessage(3, _i);
                }
            if(this.fourth!=null && this.fourth.length > 0)
                for (int i = 0; i < this.fourth.length; i++) {
                    Sample2 _i = this.fourth[i];
                    if (_i != null)
                    output.writeMessage(4, _i);
                }
            if(this.fifth!=null && this.fifth.length > 0)
                for (int i = 0; i < this.fifth.length; i++) {
                    Record2 _i = this.fifth[i];
                    if (_i != null)
                    output.writeMessage(5, _i);
                }
            super.writeTo(output);
        }


        /**
         * Every repeated field becomes a shared zero-length array, never null. The encoders still
         * check for null because the fields are public.
         */
        public Snapshot reset() {
            this.first = Summary2.emptyArray();
            this.second = Sample2.emptyArray();
            this.third = Document2.getCache();
            this.fourth = Sample2.emptyArray();
            this.fifth = Record2.lazy();
            // The cached size is reset to -1 so that a size computed before the reset is not
            // reused.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Snapshot mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Each tag is the field number shifted left by three bits plus the wire type. 0xa is
            // field 1 with wire type 2 (length-delimited), 0x12 is field 2, and so on up to 0x2a
            // for field 5. A known field arriving with another wire type matches no case and goes
            // to default.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: //hit the end.
                        return this;
                    case 0xa:
                        // The second argument is the same tag in decimal (0xa is 10). The result
                        // is how many elements this pass reads.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // A null array counts as empty, since the public field can be set to null
                        // from outside after reset.
                        int len = this.first == null ? 0 : this.first.length;
                        //copy the existing ones into the new array, then read the new ones after them.
                        Summary2[] __field = new Summary2[arrayLength
                                + len];

                        if (len != 0)
                            System.arraycopy(this.first, 0, __field, 0,
                                    len);
                        // Example: with 2 existing elements and arrayLength 3 the new array has 5
                        // slots. Indices 0 and 1 are copied, 2 and 3 are read here, each followed
                        // by a tag read, and index 4 is read below.
                        for (; len < __field.length - 1; len++) {
                            __field[len] = new Summary2();
                            input.readMessage(__field[len]);
                            input.readTag(); // consume the tag of the next repeated element
                        }
                        // The last element is read outside the loop so the tag after it stays
                        // unread and is picked up by readTag at the top of the while loop.
                        __field[len] = new Summary2();
                        input.readMessage(__field[len]);
                        this.first = __field;
                        break;
                    case 0x12:
                        // Same append pattern as field 1: existing elements first, then
                        // arrayLength new ones, with the last read outside the loop.
                        arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        len = this.second == null ? 0 : this.second.length;

                        Sample2[] __field2 = new Sample2[arrayLength
                                + len];

                        if (len != 0)
                            System.arraycopy(this.second, 0, __field2, 0, len);
                        for (; len < __field2.length - 1; len++) {
                            __field2[len] = new Sample2();
                            input.readMessage(__field2[len]);
                            input.readTag();
                        }
                        __field2[len] = new Sample2();
                        input.readMessage(__field2[len]);
                        this.second = __field2;

                        break;
                    case 0x1a:
                        arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        len = this.third == null ? 0 : this.third.length;

                        Document2[] __field3 = new Document2[arrayLength
                                + len];

                        if (len != 0)
                            System.arraycopy(this.third, 0, __field3, 0, len);
                        for (; len < __field3.length - 1; len++) {
                            __field3[len] = new Document2();
                            input.readMessage(__field3[len]);
                            input.readTag();
                        }
                        __field3[len] = new Document2();
                        input.readMessage(__field3[len]);
                        this.third = __field3;

                        break;
                    case 0x22:
                        arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        len = this.fourth == null ? 0 : this.fourth.length;

                        Sample2[] __field4 = new Sample2[arrayLength
                                + len];

                        if (len != 0)
                            System.arraycopy(this.fourth, 0, __field4, 0, len);
                        for (; len < __field4.length - 1; len++) {
                            __field4[len] = new Sample2();
                            input.readMessage(__field4[len]);
                            input.readTag();
                        }
                        __field4[len] = new Sample2();
                        input.readMessage(__field4[len]);
                        this.fourth = __field4;

                        break;
                    case 0x2a:
                        arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        len = this.fifth == null ? 0 : this.fifth.length;
                        //copy the existing ones into the new array, then read the new ones after them.
                        Record2[] __field5 = new Record2[arrayLength
                                + len];

                        if (len != 0)
                            System.arraycopy(this.fifth, 0, __field5, 0, len);
                        for (; len < __field5.length - 1; len++) {
                            __field5[len] = new Record2();
                            input.readMessage(__field5[len]);
                            input.readTag();
                        }
                        __field5[len] = new Record2();
                        input.readMessage(__field5[len]);
                        this.fifth = __field5;
                        break;
                    default: {
                        // skip unknown fields; stop when that fails
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    }
                }
            }
        }
    }
    /**
     * Singular messages at fields 1 and 5, a repeated list at 2, an int limited to 0..15 at 3, and
     * an int with an explicit presence bit at 4.
     */
    final class Config extends com.google.protobuf.nano.MessageNano {
        private static volatile Config[] emptyCache;

        // Bit 0 is set when count has been set.
        private int presence;

        //field 1
        public Device meta; //1

        //field 2
        public Header3[] items; //2

        //field 3
        public int kind; //3

        /**
         * count is private so every change goes through setCount or clearCount, which keep bit 0
         * of presence in step with it.
         */
        private int count; //field 4

        //field 5
        public Header2 tail; //5

        public Config() {
            this.reset();
        }

        public static Config[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Config[0];
                    }}}
            return emptyCache;
        }

        public static Config parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException{
            Config f=new Config();
            return f.mergeFrom(input);
        }

        public static Config parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Config(), data);
        }

        @Override
        public int computeSerializedSize() {
            int __size = super.computeSerializedSize();
            if(this.meta!=null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(1, this.meta);

            //don't need to serialize nulls.
            if(this.items!=null && this.items.length > 0)
                for (int i = 0; i < this.items.length; i++) {
                    Header3 _i = this.items[i];
                    if (_i != null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(2, _i);
                }

            // kind is always written, even when 0. count is written only when its presence bit is
            // set, so an explicit count of 0 is still sent while an unset count is not.
            __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeInt32Size(3, this.kind);
            if((this.presence & 0x1) != 0) {
                __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeInt32Size(4, this.count);
            }

            if(this.tail!=null)
                    __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(5, this.tail);
            return __size;
        }

            @Override
            public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.meta!=null){
                output.writeMessage(1, this.meta);
            }

            if(this.items!=null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Header3 _i = this.items[i];
                    if (_i != null)
                        output.writeMessage(2, _i);
                }
            }

            output.writeInt32(3, this.kind);
            if((this.presence & 0x1) != 0) {
                output.writeInt32(4, this.count);
            }

            if(this.tail!=null){
                output.writeMessage(5, this.tail);
            }
            super.writeTo(output);
        }

        public Config reset() {
            this.presence = 0;
            this.meta = null;
            this.items = Header3.emptyArray();
            this.kind = 0;
            this.count = 0;
            this.tail = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Clears count and its presence bit.
         */
        public Config clearCount() {
            this.count = 0;
            // 0xfffffffe clears bit 0 only and leaves any other presence bits as they were.
            this.presence = (this.presence & 0xfffffffe);
            return this;
        }

        public int getCount() {
            return this.count;
        }

        public boolean hasCount() {
            return (this.presence & 0x1) != 0;
        }

        public Config setCount(int value) {
            this.count = value;
            this.presence |= 0x1;
            return this;
        }

        @Override
        public Config mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: //hit the end.
                        return this;
                    case 0xa:
                        // A singular message merges into the existing instance instead of
                        // replacing it, so its fields survive unless the input overwrites them.
                        if(this.meta == null){
                            this.meta = new Device();
                        }
                        input.readMessage(this.meta);
                        break;
                    case 0x12:
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);

                        int len = this.items == null ? 0 : this.items.length;
                        Header3[] __field2 = new Header3[arrayLength + len];

                        if (len != 0)
                            System.arraycopy(this.items, 0, __field2, 0, len);
                        for (; len < __field2.length - 1; len++) {
                            __field2[len] = new Header3();
                            input.readMessage(__field2[len]);
                            input.readTag();
                        }
                        __field2[len] = new Header3();
                        input.readMessage(__field2[len]);
                        this.items = __field2;

                        break;
                    case 0x18:
                        // Only 0 to 15 are stored. The empty cases fall through to case 15, so 7
                        // sets kind to 7, while 16 or -1 is read and dropped.
                        int read = input.readInt32();
                        switch (read) {
                            case 0: {
                            }
                            case 1: {
                            }
                            case 2: {
                            }
                            case 3: {
                            }
                            case 4: {
                            }
                            case 5: {
                            }
                            case 6: {
                            }
                            case 7: {
                            }
                            case 8: {
                            }
                            case 9: {
                            }
                            case 10: {
                            }
                            case 11: {
                            }
                            case 12: {
                            }
                            case 13: {
                            }
                            case 14: {
                            }
                            case 15: {
                                this.kind = read;
                                break;
                            }
                            default: {
                                // unknown values leave kind unchanged
                                break;
                            }
                        }
                        break;
                    // Field 4 as a varint. The presence bit is set even when the value read is 0.
                    case 0x20:
                        this.count = input.readInt32();
                        this.presence |= 0x1;

                        break;
                    // tail merges into an existing Header2 in the same way as meta.
                    case 0x2a:
                        if(this.tail == null){
                            this.tail = new Header2();
                        }
                        input.readMessage(this.tail);
                        break;
                    // A false result ends parsing, keeping the fields read so far.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }}
            }
        }
    }

    /**
     * One repeated field, numbered 2. Data under field 1 has no case and is skipped as unknown.
     */
    final class RecordList extends com.google.protobuf.nano.MessageNano {
        private static volatile RecordList[] emptyCache;

        public MessageTypes2[] items;

        public RecordList() {
            reset();
        }

        public static  RecordList[] emptyArray(){
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new RecordList[0];
                    }}}
            return emptyCache;
        }

        public static RecordList parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException{
            RecordList f=new RecordList();
            return f.mergeFrom(input);
        }

        public static RecordList parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new RecordList(), data);
        }

        @Override
        public int computeSerializedSize() {
            int __size = super.computeSerializedSize();

            // The field number 2 here must match the one in writeTo and the 0x12 tag in mergeFrom.
            if(this.items!=null && this.items.length >0)
                for(int i = 0; i < this.items.length; i++){
                    MessageTypes2 _i= this.items[i];
                    if(_i!=null)
                        __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(2, _i);
                }

            return __size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.items!=null && this.items.length >0)
                for(int i = 0; i < this.items.length; i++){
                    MessageTypes2 _i= this.items[i];
                    if(_i!=null)
                        output.writeMessage(2, _i);
                }
            super.writeTo(output);
        }

        public RecordList reset() {
            this.items = MessageTypes2.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public RecordList mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 0x12:
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);

                        int len = this.items == null ? 0 : this.items.length;
                        // Appends to any existing items, as in Snapshot, rather than replacing
                        // them.
                        MessageTypes2[] __field2 = new MessageTypes2[arrayLength
                                + len];

                        if (len != 0) {
                            System.arraycopy(this.items, 0, __field2, 0, len);
                        }
                        for (; len < __field2.length - 1; len++) {
                            __field2[len] = new MessageTypes2();
                            input.readMessage(__field2[len]);
                            input.readTag();
                        }
                        __field2[len] = new MessageTypes2();
                        input.readMessage(__field2[len]);
                        this.items = __field2;
                        break;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }}
            }
        }
    }

    /**
     * A single Device at field 1, left out of the output while null.
     */
    final class Wrapper extends com.google.protobuf.nano.MessageNano {
        private static volatile Wrapper[] emptyCache;

        public Device value;

        public Wrapper() {
            reset();
        }

        public static  Wrapper[] emptyArray(){
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Wrapper[0];
                    }}}
            return emptyCache;
        }

        public static Wrapper parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException{
            Wrapper f=new Wrapper();
            return f.mergeFrom(input);
        }

        public static Wrapper parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Wrapper(), data);
        }

        @Override
        public int computeSerializedSize() {
            int __size = super.computeSerializedSize();

            if(this.value!=null){
                __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(1, this.value);
            }
            return __size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.value!=null){
                output.writeMessage(1, this.value);
            }
            super.writeTo(output);
        }

        public Wrapper reset() {
            this.value = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Wrapper mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 0xa:
                        // Repeated occurrences of field 1 merge into the same Device instance.
                        if(this.value == null){
                            this.value = new Device();
                        }
                        input.readMessage(this.value);
                        break;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }}}
        }

    /**
     * A message without fields; parsing only skips what it reads.
     */
    final class EmptyMessage extends com.google.protobuf.nano.MessageNano {
        private static volatile EmptyMessage[] emptyCache;

        public EmptyMessage() {
            reset();
        }

        public static  EmptyMessage[] emptyArray(){
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new EmptyMessage[0];
                    }}}
            return emptyCache;
        }

        public static EmptyMessage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException{
            EmptyMessage f=new EmptyMessage();
            return f.mergeFrom(input);
        }

        public static EmptyMessage parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new EmptyMessage(), data);
        }

        /**
         * There are no fields to clear, so only the cached size is reset.
         */
        public EmptyMessage reset() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            //skip every field until the end or until skipping fails
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }}}

        public static EmptyMessage parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }

        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }
        }

    final class TimeRange extends com.google.protobuf.nano.MessageNano {
        private static volatile TimeRange[] emptyCache;

        public Device header;

        /**
         * These longs have no presence tracking, so 0 cannot be told apart from unset, and both
         * are always written.
         */
        public long startTime;
        public long endTime;

        public TimeRange() {
            reset();
        }

        public static  TimeRange[] emptyArray(){
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new TimeRange[0];
                    }}}
            return emptyCache;
        }

        public static TimeRange parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException{
            TimeRange f=new TimeRange();
            return f.mergeFrom(input);
        }

        public static TimeRange parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new TimeRange(), data);
        }

        @Override
        public int computeSerializedSize() {
            int __size = super.computeSerializedSize();

            // header is left out while null, while both times are always written.
            if(this.header!=null){
                __size +=com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(1, this.header);
            }

            __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(2, this.startTime);
            __size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeInt64Size(3, this.endTime);
            return __size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.header!=null){
                output.writeMessage(1, this.header);
            }

            output.writeInt64(2, this.startTime);
            output.writeInt64(3, this.endTime);
            super.writeTo(output);
        }

        public TimeRange reset() {
            this.header = null;
            this.startTime = 0L;
            this.endTime = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public TimeRange mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 0xa:
                        if(this.header == null){
                            this.header = new Device();
                        }
                        input.readMessage(this.header);
                        break;
                    // 0x10 and 0x18 are fields 2 and 3 with wire type 0 (varint), read as signed
                    // 64-bit values.
                    case 0x10:
                        this.startTime = input.readInt64();
                        break;
                    case 0x18:
                        this.endTime = input.readInt64();
                        break;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }}}
        }

    final class ItemList3 extends MessageNano {
      private static volatile ItemList3[] cachedArray;
      public Report[] items;

      /**
       * Double-checked lazy initialization. The volatile field lets the unlocked first check see a
       * fully built array, and the second check under the lock on InternalNano.LAZY_INIT_LOCK keeps two threads from
       * each creating one. A zero-length array has no slots to change, so one instance is handed
       * to every caller.
       */
      public static ItemList3[] emptyArray() {
        if (cachedArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (cachedArray == null) {
              cachedArray = new ItemList3[0];
            }
          }
        }
        return cachedArray;
      }

      public static ItemList3 parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
        return new ItemList3().mergeFrom(codedInput);
      }

      public static ItemList3 parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ItemList3(), bArr);
      }

      public ItemList3() {
        clear();
      }

      /**
       * Resets every field to the value a new instance starts with. The constructor relies on
       * this, and calling it on a used instance drops the items it holds.
       */
      public ItemList3 clear() {
        this.items = Report.getCache();
        this.cachedSize = -1;
        return this;
      }

      /**
       * This must add a term for exactly the entries writeTo() writes, under the same checks (non-null
       * array, non-null element). Otherwise the total no longer matches what writeTo() emits.
       */
      @Override
      public int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Report[] reportArr = this.items;
        if (reportArr == null || reportArr.length <= 0) {
          return computeSerializedSize;
        }
        int i = 0;
        while (i < this.items.length) {
          Report report = this.items[i];
          // Null elements are skipped here and in writeTo(), so an array with holes serializes only its
          // non-null entries.
          if (report != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, report);
          }
          i++;
        }
        return computeSerializedSize;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Report[] reportArr = this.items;
        if (reportArr != null && reportArr.length > 0) {
          int i = 0;
          while (i < this.items.length) {
            Report report = this.items[i];
            if (report != null) {
              codedOutputByteBufferNano.writeMessage(1, report);
            }
            i++;
          }
        }
        super.writeTo(codedOutputByteBufferNano);
      }

      @Override
      public ItemList3 mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
          int readTag = codedInput.readTag();
          // A tag value of 0 ends parsing and returns this instance.
          if (readTag == 0) {
            return this;
          }
          // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2 = 10.
          if (readTag == 10) {
            // Parsed entries are appended after those already held, so parsing into an instance
            // that already has items keeps them. The new array size is the held count plus the
            // value WireFormatNano.getRepeatedFieldArrayLength returns for this tag.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 10);
            Report[] reportArr = this.items;
            int length = reportArr == null ? 0 : reportArr.length;
            int i = arrayLength + length;
            Report[] reportArr2 = new Report[i];
            if (length != 0) {
              System.arraycopy(reportArr, 0, reportArr2, 0, length);
            }
            // Worked example: with 2 entries held and 3 to add, the new array has 5 slots. Slots
            // 0-1 are copied, the loop fills slots 2 and 3 and calls readTag() after each one, and slot
            // 4 is filled below with no readTag() after it. The tag after the last element is therefore
            // read by the outer loop.
            while (length < i - 1) {
              reportArr2[length] = new Report();
              codedInput.readMessage(reportArr2[length]);
              codedInput.readTag();
              length++;
            }
            reportArr2[length] = new Report();
            codedInput.readMessage(reportArr2[length]);
            this.items = reportArr2;
          } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
            return this;
          }
        }
      }
    }
public
    final class Header4 extends MessageNano {
      private static volatile Header4[] cachedArray;
      public boolean active;
      public Device header;
      public Header2 trailer;

public
      static Header4[] emptyArray() {
        if (cachedArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (cachedArray == null) {
              cachedArray = new Header4[0];
            }
          }
        }
        return cachedArray;
      }

public
      static Header4 parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
        return new Header4().mergeFrom(codedInput);
      }

public
      static Header4 parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Header4(), bArr);
      }

public
      Header4() {
        clear();
      }

public
      Header4 clear() {
        this.header = null;
        this.trailer = null;
        this.active = false;
        this.cachedSize = -1;
        return this;
      }

      @Override
public
      int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Device body = this.header;
        if (body != null) {
          computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, body);
        }
        Header2 header2 = this.trailer;
        if (header2 != null) {
          computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, header2);
        }
        // active is counted and written even when false, so every serialized Header4 carries field
        // 3.
        return computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, this.active);
      }

      @Override
public
      void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Device body = this.header;
        if (body != null) {
          codedOutputByteBufferNano.writeMessage(1, body);
        }
        Header2 header2 = this.trailer;
        if (header2 != null) {
          codedOutputByteBufferNano.writeMessage(2, header2);
        }
        codedOutputByteBufferNano.writeBool(3, this.active);
        super.writeTo(codedOutputByteBufferNano);
      }

      @Override
public
      Header4 mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
          int readTag = codedInput.readTag();
          if (readTag == 0) {
            return this;
          }
          // Tags: 10 and 18 are fields 1 and 2, length-delimited. 24 is field 3 with wire type 0
          // (3 << 3 | 0).
          if (readTag == 10) {
            // An existing header is kept and read into again, so a second field-1 occurrence goes
            // into the same Device object instead of a new one.
            if (this.header == null) {
              this.header = new Device();
            }
            codedInput.readMessage(this.header);
          } else if (readTag == 18) {
            if (this.trailer == null) {
              this.trailer = new Header2();
            }
            codedInput.readMessage(this.trailer);
          } else if (readTag == 24) {
            this.active = codedInput.readBool();
          } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
            return this;
          }
        }
      }
    }
public
    final class Snapshot3 extends MessageNano {
      private static volatile Snapshot3[] cachedArray;
      public Detail[] columns;
      public Extra[] cells;
      public Messages13[] extras;
      public Summary footer;
      public Stats head;
      public Messages[] links;
      public Location4[] rows;
      public Messages10[] tags;

public
      static Snapshot3[] emptyArray() {
        if (cachedArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (cachedArray == null) {
              cachedArray = new Snapshot3[0];
            }
          }
        }
        return cachedArray;
      }

public
      static Snapshot3 parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
        return new Snapshot3().mergeFrom(codedInput);
      }

public
      static Snapshot3 parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Snapshot3(), bArr);
      }

public
      Snapshot3() {
        clear();
      }

public
      Snapshot3 clear() {
        // Repeated fields start as shared zero-length arrays rather than null. Parsing then copies
        // nothing and appends into a new array, and computeSerializedSize() and writeTo() also accept null.
        this.head = null;
        this.rows = Location4.emptyArray();
        this.columns = Detail.emptyArray();
        this.cells = Extra.emptyArray();
        this.links = Messages.emptyArray();
        this.tags = Messages10.emptyArray();
        this.extras = Messages13.emptyArray();
        this.footer = null;
        this.cachedSize = -1;
        return this;
      }

      @Override
public
      int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Stats stats = this.head;
        if (stats != null) {
          computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, stats);
        }
        Location4[] location4Arr = this.rows;
        int i = 0;
        if (location4Arr != null && location4Arr.length > 0) {
          int i2 = 0;
          while (i2 < this.rows.length) {
            Location4 location4 = this.rows[i2];
            if (location4 != null) {
              computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, location4);
            }
            i2++;
          }
        }
        Detail[] detailArr = this.columns;
        if (detailArr != null && detailArr.length > 0) {
          int i3 = 0;
          while (i3 < this.columns.length) {
            Detail detail = this.columns[i3];
            if (detail != null) {
              computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, detail);
            }
            i3++;
          }
        }
        Extra[] extraArr = this.cells;
        if (extraArr != null && extraArr.length > 0) {
          int i4 = 0;
          while (i4 < this.cells.length) {
            Extra extra = this.cells[i4];
            if (extra != null) {
              computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, extra);
            }
            i4++;
          }
        }
        Messages[] messagesArr = this.links;
        if (messagesArr != null && messagesArr.length > 0) {
          int i5 = 0;
          while (i5 < this.links.length) {
            Messages messages = this.links[i5];
            if (messages != null) {
              computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, messages);
            }
            i5++;
          }
        }
        Messages10[] messages10Arr = this.tags;
        if (messages10Arr != null && messages10Arr.length > 0) {
          int i6 = 0;
          while (i6 < this.tags.length) {
            Messages10 messages10 = this.tags[i6];
            if (messages10 != null) {
              computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, messages10);
            }
            i6++;
          }
        }
        Messages13[] messages13Arr = this.extras;
        if (messages13Arr != null && messages13Arr.length > 0) {
          // This loop uses the outer counter i, which is still 0 here because every earlier loop
          // has its own counter. Changing i anywhere above would make this loop skip leading
          // extras.
          while (true) {
            Messages13[] messages13Arr2 = this.extras;
            if (i >= messages13Arr2.length) {
              break;
            }
            Messages13 messages13 = messages13Arr2[i];
            if (messages13 != null) {
              computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, messages13);
            }
            i++;
          }
        }
        Summary summary = this.footer;
        return summary != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(8, summary) : computeSerializedSize;
      }

      @Override
public
      void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Stats stats = this.head;
        if (stats != null) {
          codedOutputByteBufferNano.writeMessage(1, stats);
        }
        Location4[] location4Arr = this.rows;
        int i = 0;
        if (location4Arr != null && location4Arr.length > 0) {
          int i2 = 0;
          while (i2 < this.rows.length) {
            Location4 location4 = this.rows[i2];
            if (location4 != null) {
              codedOutputByteBufferNano.writeMessage(2, location4);
            }
            i2++;
          }
        }
        Detail[] detailArr = this.columns;
        if (detailArr != null && detailArr.length > 0) {
          int i3 = 0;
          while (i3 < this.columns.length) {
            Detail detail = this.columns[i3];
            if (detail != null) {
              codedOutputByteBufferNano.writeMessage(3, detail);
            }
            i3++;
          }
        }
        Extra[] extraArr = this.cells;
        if (extraArr != null && extraArr.length > 0) {
          int i4 = 0;
          while (i4 < this.cells.length) {
            Extra extra = this.cells[i4];
            if (extra != null) {
              codedOutputByteBufferNano.writeMessage(4, extra);
            }
            i4++;
          }
        }
        Messages[] messagesArr = this.links;
        if (messagesArr != null && messagesArr.length > 0) {
          int i5 = 0;
          while (i5 < this.links.length) {
            Messages messages = this.links[i5];
            if (messages != null) {
              codedOutputByteBufferNano.writeMessage(5, messages);
            }
            i5++;
          }
        }
        Messages10[] messages10Arr = this.tags;
        if (messages10Arr != null && messages10Arr.length > 0) {
          int i6 = 0;
          while (i6 < this.tags.length) {
            Messages10 messages10 = this.tags[i6];
            if (messages10 != null) {
              codedOutputByteBufferNano.writeMessage(6, messages10);
            }
            i6++;
          }
        }
        Messages13[] messages13Arr = this.extras;
        if (messages13Arr != null && messages13Arr.length > 0) {
          // Same reuse of i as in computeSerializedSize(). It is still 0 here because the earlier loops use i2 to i6.
          while (true) {
            Messages13[] messages13Arr2 = this.extras;
            if (i >= messages13Arr2.length) {
              break;
            }
            Messages13 messages13 = messages13Arr2[i];
            if (messages13 != null) {
              codedOutputByteBufferNano.writeMessage(7, messages13);
            }
            i++;
          }
        }
        Summary summary = this.footer;
        if (summary != null) {
          codedOutputByteBufferNano.writeMessage(8, summary);
        }
        super.writeTo(codedOutputByteBufferNano);
      }

      @Override
public
      Snapshot3 mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
          int readTag = codedInput.readTag();
          if (readTag == 0) {
            return this;
          }
          // Tags 10, 18, 26, 34, 42, 50, 58 and 66 are fields 1 to 8, each length-delimited (n <<
          // 3 | 2). Fields 2 to 7 are repeated and appended, and 1 and 8 are single messages.
          if (readTag == 10) {
            // As in Header4, an existing head or footer object is reused when its tag appears
            // again.
            if (this.head == null) {
              this.head = new Stats();
            }
            codedInput.readMessage(this.head);
          } else if (readTag == 18) {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 18);
            Location4[] location4Arr = this.rows;
            int length = location4Arr == null ? 0 : location4Arr.length;
            int i = arrayLength + length;
            Location4[] location4Arr2 = new Location4[i];
            if (length != 0) {
              System.arraycopy(location4Arr, 0, location4Arr2, 0, length);
            }
            // Same append pattern as in ItemList3. Every new element except the last is followed
            // by a call to readTag(), and the last is read after the loop so the outer loop reads the
            // next tag.
            while (length < i - 1) {
              location4Arr2[length] = new Location4();
              codedInput.readMessage(location4Arr2[length]);
              codedInput.readTag();
              length++;
            }
            location4Arr2[length] = new Location4();
            codedInput.readMessage(location4Arr2[length]);
            this.rows = location4Arr2;
          } else if (readTag == 26) {
            int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 26);
            Detail[] detailArr = this.columns;
            int length2 = detailArr == null ? 0 : detailArr.length;
            int i2 = arrayLength2 + length2;
            Detail[] detailArr2 = new Detail[i2];
            if (length2 != 0) {
              System.arraycopy(detailArr, 0, detailArr2, 0, length2);
            }
            while (length2 < i2 - 1) {
              detailArr2[length2] = new Detail();
              codedInput.readMessage(detailArr2[length2]);
              codedInput.readTag();
              length2++;
            }
            detailArr2[length2] = new Detail();
            codedInput.readMessage(detailArr2[length2]);
            this.columns = detailArr2;
          } else if (readTag == 34) {
            int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 34);
            Extra[] extraArr = this.cells;
            int length3 = extraArr == null ? 0 : extraArr.length;
            int i3 = arrayLength3 + length3;
            Extra[] extraArr2 = new Extra[i3];
            if (length3 != 0) {
              System.arraycopy(extraArr, 0, extraArr2, 0, length3);
            }
            while (length3 < i3 - 1) {
              extraArr2[length3] = new Extra();
              codedInput.readMessage(extraArr2[length3]);
              codedInput.readTag();
              length3++;
            }
            extraArr2[length3] = new Extra();
            codedInput.readMessage(extraArr2[length3]);
            this.cells = extraArr2;
          } else if (readTag == 42) {
            int arrayLength4 = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 42);
            Messages[] messagesArr = this.links;
            int length4 = messagesArr == null ? 0 : messagesArr.length;
            int i4 = arrayLength4 + length4;
            Messages[] messagesArr2 = new Messages[i4];
            if (length4 != 0) {
              System.arraycopy(messagesArr, 0, messagesArr2, 0, length4);
            }
            while (length4 < i4 - 1) {
              messagesArr2[length4] = new Messages();
              codedInput.readMessage(messagesArr2[length4]);
              codedInput.readTag();
              length4++;
            }
            messagesArr2[length4] = new Messages();
            codedInput.readMessage(messagesArr2[length4]);
            this.links = messagesArr2;
          } else if (readTag == 50) {
            int arrayLength5 = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 50);
            Messages10[] messages10Arr = this.tags;
            int length5 = messages10Arr == null ? 0 : messages10Arr.length;
            int i5 = arrayLength5 + length5;
            Messages10[] messages10Arr2 = new Messages10[i5];
            if (length5 != 0) {
              System.arraycopy(messages10Arr, 0, messages10Arr2, 0, length5);
            }
            while (length5 < i5 - 1) {
              messages10Arr2[length5] = new Messages10();
              codedInput.readMessage(messages10Arr2[length5]);
              codedInput.readTag();
              length5++;
            }
            messages10Arr2[length5] = new Messages10();
            codedInput.readMessage(messages10Arr2[length5]);
            this.tags = messages10Arr2;
          } else if (readTag == 58) {
            int arrayLength6 = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 58);
            Messages13[] messages13Arr = this.extras;
            int length6 = messages13Arr == null ? 0 : messages13Arr.length;
            int i6 = arrayLength6 + length6;
            Messages13[] messages13Arr2 = new Messages13[i6];
            if (length6 != 0) {
              System.arraycopy(messages13Arr, 0, messages13Arr2, 0, length6);
            }
            while (length6 < i6 - 1) {
              messages13Arr2[length6] = new Messages13();
              codedInput.readMessage(messages13Arr2[length6]);
              codedInput.readTag();
              length6++;
            }
            messages13Arr2[length6] = new Messages13();
            codedInput.readMessage(messages13Arr2[length6]);
            this.extras = messages13Arr2;
          } else if (readTag == 66) {
            if (this.footer == null) {
              this.footer = new Summary();
            }
            codedInput.readMessage(this.footer);
          } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
            return this;
          }
        }
      }
    }
public
    final class Window2 extends MessageNano {
      private static volatile Window2[] cachedArray;
      public Header2 anchor;
      public Header2 extra;
      public int length;
      public int offset;
      public Device origin;

public
      static Window2[] emptyArray() {
        if (cachedArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (cachedArray == null) {
              cachedArray = new Window2[0];
            }
          }
        }
        return cachedArray;
      }

public
      static Window2 parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
        return new Window2().mergeFrom(codedInput);
      }

public
      static Window2 parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Window2(), bArr);
      }

public
      Window2() {
        clear();
      }

public
      Window2 clear() {
        this.origin = null;
        this.anchor = null;
        this.offset = 0;
        this.length = 0;
        this.extra = null;
        this.cachedSize = -1;
        return this;
      }

      @Override
public
      int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Device body = this.origin;
        if (body != null) {
          computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, body);
        }
        Header2 header2 = this.anchor;
        if (header2 != null) {
          computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, header2);
        }
        // offset and length are always included, even when 0. Only the message fields are left out
        // when null.
        int size = computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, this.offset) + CodedOutputByteBufferNano.computeInt32Size(4, this.length);
        Header2 header22 = this.extra;
        return header22 != null ? size + CodedOutputByteBufferNano.computeMessageSize(5, header22) : size;
      }

      @Override
public
      void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Device body = this.origin;
        if (body != null) {
          codedOutputByteBufferNano.writeMessage(1, body);
        }
        Header2 header2 = this.anchor;
        if (header2 != null) {
          codedOutputByteBufferNano.writeMessage(2, header2);
        }
        codedOutputByteBufferNano.writeInt32(3, this.offset);
        codedOutputByteBufferNano.writeInt32(4, this.length);
        Header2 header22 = this.extra;
        if (header22 != null) {
          codedOutputByteBufferNano.writeMessage(5, header22);
        }
        super.writeTo(codedOutputByteBufferNano);
      }

      @Override
public
      Window2 mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
          int readTag = codedInput.readTag();
          if (readTag == 0) {
            return this;
          }
          // Tags: 10, 18 and 42 are fields 1, 2 and 5, length-delimited. 24 and 32 are fields 3
          // and 4 with wire type 0.
          if (readTag == 10) {
            // origin, anchor and extra are each reused if already present when their tag repeats.
            if (this.origin == null) {
              this.origin = new Device();
            }
            codedInput.readMessage(this.origin);
          } else if (readTag == 18) {
            if (this.anchor == null) {
              this.anchor = new Header2();
            }
            codedInput.readMessage(this.anchor);
          } else if (readTag == 24) {
            this.offset = codedInput.readInt32();
          } else if (readTag == 32) {
            this.length = codedInput.readInt32();
          } else if (readTag == 42) {
            if (this.extra == null) {
              this.extra = new Header2();
            }
            codedInput.readMessage(this.extra);
          } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
            return this;
          }
        }
      }
    }
public
    final class Label6 extends MessageNano {
      private static volatile Label6[] cachedArray;
      // Bit 0 is set while text holds an explicit value.
      private int hasBits;
      public int code;
      private String text;

public
      static Label6[] emptyArray() {
        if (cachedArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (cachedArray == null) {
              cachedArray = new Label6[0];
            }
          }
        }
        return cachedArray;
      }

public
      static Label6 parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
        return new Label6().mergeFrom(codedInput);
      }

public
      static Label6 parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Label6(), bArr);
      }

public
      Label6() {
        clear();
      }

public
      Label6 clear() {
        this.hasBits = 0;
        this.code = 0;
        this.text = "";
        this.cachedSize = -1;
        return this;
      }

public
      Label6 clearText() {
        this.text = "";
        // -2 has every bit set except bit 0, so this clears only the text flag and leaves any
        // other bits as they are.
        this.hasBits &= -2;
        return this;
      }

      @Override
public
      int computeSerializedSize() {
        // code is always counted and written, even when it is 0.
        int computeSerializedSize = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        // text is counted only while bit 0 is set, the same check writeTo() uses. Text that was
        // explicitly set is counted even if it is empty, and unset text is not.
        return (this.hasBits & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.text) : computeSerializedSize;
      }

public
      String getText() {
        return this.text;
      }

public
      boolean hasText() {
        return (this.hasBits & 1) != 0;
      }

      @Override
public
      void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        codedOutputByteBufferNano.writeInt32(1, this.code);
        if ((this.hasBits & 1) != 0) {
          codedOutputByteBufferNano.writeString(2, this.text);
        }
        super.writeTo(codedOutputByteBufferNano);
      }

      @Override
public
      Label6 mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
          int readTag = codedInput.readTag();
          if (readTag == 0) {
            return this;
          }
          // Tag 8 is field 1 with wire type 0, and 18 is field 2, length-delimited.
          if (readTag == 8) {
            this.code = codedInput.readInt32();
          } else if (readTag == 18) {
            this.text = codedInput.readString();
            // The flag is set whenever field 2 appears in the input, so that text is written back
            // by writeTo() even if it is empty.
            this.hasBits |= 1;
          } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
            return this;
          }
        }
      }

public
      Label6 setText(String str) {
        // A null argument throws NullPointerException before anything changes, so text and the
        // flag keep their old values.
        Objects.requireNonNull(str);
        this.text = str;
        this.hasBits |= 1;
        return this;
      }
    }
public
    final class Record6 extends MessageNano {
      private static volatile Record6[] cachedArray;
      public String label;
      public Device sender;
      public long timestamp;

public
      static Record6[] emptyArray() {
        if (cachedArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (cachedArray == null) {
              cachedArray = new Record6[0];
            }
          }
        }
        return cachedArray;
      }

public
      static Record6 parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
        return new Record6().mergeFrom(codedInput);
      }

public
      static Record6 parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Record6(), bArr);
      }

public
      Record6() {
        clear();
      }

public
      Record6 clear() {
        this.sender = null;
        this.timestamp = 0;
        this.label = "";
        this.cachedSize = -1;
        return this;
      }

      @Override
public
      int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        Device body = this.sender;
        if (body != null) {
          computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, body);
        }
        // timestamp and label are always included, even when 0 or empty. Only sender is left out
        // when null.
        return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp) + CodedOutputByteBufferNano.computeStringSize(3, this.label);
      }

      @Override
public
      void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Device body = this.sender;
        if (body != null) {
          codedOutputByteBufferNano.writeMessage(1, body);
        }
        codedOutputByteBufferNano.writeInt64(2, this.timestamp);
        codedOutputByteBufferNano.writeString(3, this.label);
        super.writeTo(codedOutputByteBufferNano);
      }

      @Override
public
      Record6 mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
          int readTag = codedInput.readTag();
          if (readTag == 0) {
            return this;
          }
          // Tag 16 is field 2 with wire type 0 (2 << 3 | 0). 10 and 26 are fields 1 and 3,
          // length-delimited.
          if (readTag == 10) {
            // An existing sender is reused if field 1 appears more than once.
            if (this.sender == null) {
              this.sender = new Device();
            }
            codedInput.readMessage(this.sender);
          } else if (readTag == 16) {
            this.timestamp = codedInput.readInt64();
          } else if (readTag == 26) {
            this.label = codedInput.readString();
          } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
            return this;
          }
        }
      }
    }

    /**
     * Message with a single int field, code, stored as field number 1.
     */
    final class Version extends MessageNano {

        private static volatile Version[] emptyCache;

        /**
         * Returns one shared zero-length array, created on the first call. The field is volatile
         * and is checked again inside the lock, so only one array is ever stored and other threads
         * see it once it is stored. Every class here locks on the same InternalNano.LAZY_INIT_LOCK.
         */
        public static Version[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
        public int computeSerializedSize() {
            // Field 1 always counts here, matching writeTo, which always writes it, even when code is 0.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
        }

        public Version clear() {
            this.code = 0;
            cachedSize = -1;

            return this;
        }

        @Override
        public Version mergeFrom(CodedInputByteBufferNano input) throws IOException {

            // Each protobuf tag is (field number << 3) | wire type. So 8 is field 1 as a varint: 1
            // << 3 | 0.
            while (true) {
                int tag = input.readTag();
                // No valid tag is 0, because field numbers start at 1. A 0 tag ends the loop and
                // keeps the fields read so far.
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 8:
                        this.code = input.readInt32();
                        break;
                    default:
                        // Any other tag is passed to WireFormatNano.parseUnknownField. A false result stops reading and
                        // returns the message as filled so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.code);
            super.writeTo(output);
        }

        public static Version parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Parsing starts from a fresh instance, so nothing from an earlier parse carries over.
            return new Version()
                    .mergeFrom(input);
        }

        public static Version parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Version(), data);
        }

    }

    /**
     * Message with fields 1 to 6. meta and sample are nested messages; the others are scalars,
     * bytes and a string.
     */
    final class Payload extends MessageNano {

        private static volatile Payload[] emptyCache;

        public static Payload[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Payload[0];
                    }

                }
            }

            return emptyCache;
        }

        public Device meta;
        public long size;
        public int kind;
        public byte[] data;
        public String label;
        public Header3 sample;

        /**
         * Creates a new payload instance, initialized to default values.
         */
        public Payload() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            // The local size is the running total. this.size below is the message field, which
            // this local shadows.
            int size = super.computeSerializedSize();
            // Nested messages count only when non-null, the same guard writeTo uses. Fields 2 to 5
            // always count, even at their defaults.
            if (this.meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.meta);
            }

            size += CodedOutputByteBufferNano.computeInt64Size(2, this.size);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.kind);
            size += CodedOutputByteBufferNano.computeBytesSize(4, this.data);
            size += CodedOutputByteBufferNano.computeStringSize(5, this.label);
            if (this.sample != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.sample);
            }

            return size;
        }

        public Payload clear() {
            this.meta = null;
            this.size = 0L;
            this.kind = 0;
            // data and label start at defaults rather than null, because computeSerializedSize and writeTo pass them on
            // without a null check.
            this.data = WireFormatNano.EMPTY_BYTES;
            this.label = "";
            this.sample = null;
            cachedSize = -1;

            return this;
        }

        @Override
        public Payload mergeFrom(CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2.
                    case 10:
                        // A repeated field 1 reuses the existing Device instead of replacing it, so
                        // later input is applied on top of what earlier input set.
                        if (this.meta == null) {
                            this.meta = new Device();
                        }

                        input.readMessage(this.meta);
                        break;
                    case 16:
                        this.size = input.readInt64();
                        break;
                    case 24:
                        // An out-of-range value leaves kind unchanged. That means 0 after clear,
                        // or otherwise the last accepted kind.
                        int value = input.readInt32();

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
                        this.data = input.readBytes();
                        break;
                    case 42:
                        this.label = input.readString();
                        break;
                    case 50:
                        if (this.sample == null) {
                            this.sample = new Header3();
                        }

                        input.readMessage(this.sample);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // meta and sample are written only when non-null, matching computeSerializedSize. Fields 2 to 5 are
            // written even at their defaults.
            if (this.meta != null) {
                output.writeMessage(1, this.meta);
            }

            output.writeInt64(2, this.size);
            output.writeInt32(3, this.kind);
            output.writeBytes(4, this.data);
            output.writeString(5, this.label);
            if (this.sample != null) {
                output.writeMessage(6, this.sample);
            }

            super.writeTo(output);
        }

        public static Payload parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Payload()
                    .mergeFrom(input);
        }

        public static Payload parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Payload(), data);
        }

    }

    /**
     * Message with repeated Node2 entries (field 1) and an optional int value (field 2). The
     * presence of value is tracked in bit 1 of bitField.
     */
    final class Segment extends MessageNano {

        private static volatile Segment[] emptyCache;

        public static Segment[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped here and in writeTo alike, so they leave no trace in the output.
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    Node2 element = this.entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }

                }
            }

            // value counts only when bit 1 is set. So a 0 stored through setValue is still
            // included, while a cleared value is not.
            if ((this.bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(2, this.value);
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
            this.entries = Node2.cachedArray();
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Segment mergeFrom(CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        // Repeated entries are appended to any already present rather than
                        // replacing them.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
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
                            input.readMessage(array[j]);
                            input.readTag();
                            ++j;
                        }

                        array[j] = new Node2();
                        input.readMessage(array[j]);
                        this.entries = array;
                        break;
                    // Tag 16 is field 2 as a varint. Reading it also marks value as present.
                    case 16:
                        this.value = input.readUInt32();
                        this.bitField |= 1;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    Node2 element = this.entries[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }

                }
            }

            if ((this.bitField & 1) != 0) {
                output.writeUInt32(2, this.value);
            }

            super.writeTo(output);
        }

        public static Segment parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Segment().mergeFrom(input);
        }

        public static Segment parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Segment(), data);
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

    final class Counter extends MessageNano {

        private static volatile Counter[] emptyCache;

        public static Counter[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
        public int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.count);
        }

        public Counter clear() {
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Counter mergeFrom(CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 8:
                        this.count = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.count);
            super.writeTo(output);
        }

        public static Counter parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Counter()
                    .mergeFrom(input);
        }

        public static Counter parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Counter(), data);
        }

    }

    /**
     * Message with an always-present int code (field 1), plus an optional name (field 2, bit 1)
     * and an optional timestamp (field 3, bit 2) tracked in bitField.
     */
    final class Label3 extends MessageNano {

        private static volatile Label3[] emptyCache;

        public static Label3[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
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
        public int computeSerializedSize() {
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            // name and timestamp count only when their bits are set, the same guards writeTo uses. code
            // always counts.
            if ((this.bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }

            if ((this.bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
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
            this.cachedSize = -1;
            return this;
        }

        /**
         * Updates label3 by loading a message from input.
         */
        @Override
        public Label3 mergeFrom(CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 8:
                        this.code = input.readInt32();
                        break;
                    // Reading name or timestamp from input sets its bit. So hasName or
                    // hasTimestamp returns true even when the value read equals the default.
                    case 18:
                        this.name = input.readString();
                        this.bitField |= 1;
                        break;
                    case 24:
                        this.timestamp = input.readInt64();
                        this.bitField |= 2;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Dumps label3 into output.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.code);
            if ((this.bitField & 1) != 0) {
                output.writeString(2, this.name);
            }

            if ((this.bitField & 2) != 0) {
                output.writeInt64(3, this.timestamp);
            }

            super.writeTo(output);
        }

        /**
         * Creates a new Label3 instance with updates from input.
         * This method does not inherit partially initialized label3.
         */
        public static Label3 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Label3().mergeFrom(input);
        }

        /**
         * Creates a new Label3 instance from content.
         * This method does not inherit partially initialized label3.
         */
        public static Label3 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label3(), data);
        }

    }

    /**
     * Message with an optional Device header (field 1) and repeated string names (field 2).
     */
    final class Tags extends MessageNano {

        private static volatile Tags[] emptyCache;

        public static Tags[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Tags[0];
                    }

                }
            }

            return emptyCache;
        }

        public Device header;
        public String[] names;

        /**
         * Creates a new tags instance, initialized to default values.
         */
        public Tags() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }

            // Null names are skipped both here and in writeTo.
            if (this.names != null && this.names.length > 0) {
                int dataCount = 0;
                int size2 = 0;

                for (int i = 0; i < this.names.length; ++i) {
                    String element = this.names[i];
                    if (element != null) {
                        size2 += 1;
                        dataCount += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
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
            // names starts as WireFormatNano.EMPTY_STRING_ARRAY rather than null.
            this.names = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Tags mergeFrom(CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        if (this.header == null) {
                            this.header = new Device();
                        }

                        input.readMessage(this.header);
                        break;
                    case 18:
                        // Names are appended to any existing ones. With 1 existing name and i = 2,
                        // k is 3: the loop reads slot 1 and then the next tag, and slot 2 is read
                        // below. Here too, i must be at least 1.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int j = this.names == null ? 0 : this.names.length;
                        int k = i + j;
                        String[] array = new String[k];
                        if (j != 0) {
                            System.arraycopy(this.names, 0, array, 0, j);
                        }

                        while (j < k - 1) {
                            array[j] = input.readString();
                            input.readTag();
                            ++j;
                        }

                        array[j] = input.readString();
                        this.names = array;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }

            if (this.names != null && this.names.length > 0) {
                for (int i = 0; i < this.names.length; ++i) {
                    String element = this.names[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }

                }
            }

            super.writeTo(output);
        }

        public static Tags parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Tags()
                    .mergeFrom(input);
        }

        public static Tags parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tags(), data);
        }

    }

    /**
     * Message with repeated ItemGroup items (field 1) and an optional Batch2 summary (field 2).
     */
    final class Group2 extends MessageNano {

        private static volatile Group2[] emptyCache;

        public static Group2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Group2[0];
                    }

                }
            }

            return emptyCache;
        }

        public Badge[] items;
        public Batch2 summary;

        public Group2() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    Badge element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }

                }
            }

            if (this.summary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.summary);
            }

            return size;
        }

        public Group2 clear() {
            this.items = Badge.cachedArray();
            this.summary = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Group2 mergeFrom(CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        // Same append scheme as in Segment. The array grows by i, each new slot
                        // except the last is followed by a tag read, and i must be at least 1.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int j = this.items == null ? 0 : this.items.length;
                        int k = i + j;
                        Badge[] array = new Badge[k];
                        if (j != 0) {
                            System.arraycopy(this.items, 0, array, 0, j);
                        }

                        while (j < k - 1) {
                            array[j] = new Badge();
                            input.readMessage(array[j]);
                            input.readTag();
                            ++j;
                        }

                        array[j] = new Badge();
                        input.readMessage(array[j]);
                        this.items = array;
                        break;
                    case 18:
                        // A repeated summary field reuses the existing Batch2 instead of replacing
                        // it.
                        if (this.summary == null) {
                            this.summary = new Batch2();
                        }

                        input.readMessage(this.summary);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    Badge element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }

                }
            }

            if (this.summary != null) {
                output.writeMessage(2, this.summary);
            }

            super.writeTo(output);
        }

        public static Group2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Group2().mergeFrom(input);
        }

        public static Group2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Group2(), data);
        }

    }

    /**
     * Message with two optional nested messages, a Device first (field 1) and a Header2 second
     * (field 2). Each is written only when non-null.
     */
    final class Header extends MessageNano {

        private static volatile Header[] emptyCache;

        public static Header[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Header[0];
                    }

                }
            }

            return emptyCache;
        }

        public Device first;
        public Header3 second;

        /**
         * Creates a new header instance, initialized to default values.
         */
        public Header() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.first != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.first);
            }

            if (this.second != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.second);
            }

            return size;
        }

        public Header clear() {
            this.first = null;
            this.second = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Header mergeFrom(CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        // Repeated occurrences reuse the existing object, for both first and
                        // second.
                        if (this.first == null) {
                            this.first = new Device();
                        }

                        input.readMessage(this.first);
                        break;
                    case 18:
                        if (this.second == null) {
                            this.second = new Header3();
                        }

                        input.readMessage(this.second);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.first != null) {
                output.writeMessage(1, this.first);
            }

            if (this.second != null) {
                output.writeMessage(2, this.second);
            }

            super.writeTo(output);
        }

        public static Header parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Header().mergeFrom(input);
        }

        public static Header parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Header(), data);
        }

    }

    /**
     * Message with an optional Device header (field 1) and repeated Counter2 details (field 2).
     */
    final class Record4 extends MessageNano {

        private static volatile Record4[] emptyCache;

        public static Record4[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Record4[0];
                    }

                }
            }

            return emptyCache;
        }

        public Device header;
        public Counter2[] details;

        public Record4() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }

            if (this.details != null && this.details.length > 0) {
                for (int i = 0; i < this.details.length; ++i) {
                    Counter2 element = this.details[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }

                }
            }

            return size;
        }

        public Record4 clear() {
            this.header = null;
            this.details = Counter2.cachedArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Record4 mergeFrom(CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                switch (tag) {
                    case 10:
                        if (this.header == null) {
                            this.header = new Device();
                        }

                        input.readMessage(this.header);
                        break;
                    case 18:
                        // Details are appended the same way as Segment entries. Tag 18 here is
                        // field 2, length-delimited, and i must be at least 1.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int j = this.details == null ? 0 : this.details.length;
                        int k = i + j;
                        Counter2[] array = new Counter2[k];
                        if (j != 0) {
                            System.arraycopy(this.details, 0, array, 0, j);
                        }

                        while (j < k - 1) {
                            array[j] = new Counter2();
                            input.readMessage(array[j]);
                            input.readTag();
                            ++j;
                        }

                        array[j] = new Counter2();
                        input.readMessage(array[j]);
                        this.details = array;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }

            if (this.details != null && this.details.length > 0) {
                for (int i = 0; i < this.details.length; ++i) {
                    Counter2 element = this.details[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }

                }
            }

            super.writeTo(output);
        }

        public static Record4 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Record4().mergeFrom(input);
        }

        public static Record4 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record4(), data);
        }

    }

    /**
     * Fields 1 to 7. title and description track presence in presenceBits (bit 1 and bit 2).
     * counter, code and score have no presence and are always serialized. Message fields count as
     * present when non-null.
     */
    final class ItemDetails extends
            MessageNano {

        /**
         * volatile lets the unlocked first check see a fully built array. The second check under
         * the lock keeps two threads from each creating one. The lock is
         * InternalNano.LAZY_INIT_LOCK, shared by every type here.
         */
        private static volatile ItemDetails[] cache;
        public static ItemDetails[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        // The array has no elements, so one instance can be handed to every
                        // caller.
                        cache = new ItemDetails[0];
                    }
                }
            }
            return cache;
        }

        // string field 5, present when bit 1 is set
        private int presenceBits;
        private String title;
        public boolean hasTitle() {
            return (presenceBits & 1) != 0;
        }

        // string field 6, present when bit 2 is set
        private String description;
        public boolean hasDescription() {
            return (presenceBits & 2) != 0;
        }

        // field 2
        public long counter;
        // field 4
        public double score;
        // message field 7
        public Header3 owner;
        // message field 1
        public Device metadata;
        // field 3, accepted values 0..15
        public int code;

        public ItemDetails() {
            // All defaults come from clear(), so a new message and a cleared one start out
            // identical.
            clear();
        }

        /**
         * Every term must match one write in writeTo under the same condition, otherwise the
         * reported size and the bytes written differ. counter, code and score are always counted,
         * even at 0. Strings count only when their presence bit is set, and messages only when
         * non-null.
         */
        @Override
        public int computeSerializedSize() {
            int h = super.computeSerializedSize();
            if (this.metadata != null) {
                h += CodedOutputByteBufferNano.computeMessageSize(1, this.metadata);
            }
            h += CodedOutputByteBufferNano.computeInt64Size(2, this.counter);
            h += CodedOutputByteBufferNano.computeInt32Size(3, this.code);
            h += CodedOutputByteBufferNano.computeDoubleSize(4, this.score);
            if ((presenceBits & 1) != 0) {
                h += CodedOutputByteBufferNano.computeStringSize(5, this.title);
            }
            if ((presenceBits & 2) != 0) {
                h += CodedOutputByteBufferNano.computeStringSize(6, this.description);
            }
            if (this.owner != null) {
                h += CodedOutputByteBufferNano.computeMessageSize(7, this.owner);
            }
            return h;
        }

        /**
         * Fields go out in field-number order. counter, code and score are written even at zero,
         * while title and description are written only when their bit is set. super.writeTo runs
         * last, so anything it writes follows field 7.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.metadata != null) {
                output.writeMessage(1, this.metadata);
            }
            output.writeInt64(2, this.counter);
            output.writeInt32(3, this.code);
            output.writeDouble(4, this.score);
            if ((presenceBits & 1) != 0) {
                output.writeString(5, this.title);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(6, this.description);
            }
            if (this.owner != null) {
                output.writeMessage(7, this.owner);
            }
            super.writeTo(output);
        }

        @Override
        public ItemDetails mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    // A tag of 0 ends the message. parseUnknownField returning false also stops
                    // parsing, and the fields read so far are kept.
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, t)) {
                            return this;
                        }
                        break;
                    }
                    // Each tag is (field << 3) | wire type. Here 10 = 1<<3|2, a length-delimited
                    // Device.
                    case 10: {
                        // A repeated field 1 merges into the existing Device instead of replacing
                        // it. Parsing into a message that already has metadata therefore combines
                        // both.
                        if (this.metadata == null) {
                            this.metadata = new Device();
                        }
                        input.readMessage(this.metadata);
                        break;
                    }
                    // 16 = 2<<3|0, a varint. For scalar fields the last occurrence wins.
                    case 16: {
                        this.counter = input.readInt64();
                        break;
                    }
                    case 24: {
                        // A value outside 0..15 is still consumed from the input but then dropped.
                        // code keeps whatever it held before, and the value is not passed anywhere
                        // else, so writeTo cannot reproduce it.
                        int o = input.readInt32();
                        switch (o) {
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
                                this.code = o;
                                break;
                        }
                        break;
                    }
                    // 33 = 4<<3|1, a 64-bit double.
                    case 33: {
                        this.score = input.readDouble();
                        break;
                    }
                    // 42 = 5<<3|2. The presence bit is set even when the string read is empty.
                    case 42: {
                        this.title = input.readString();
                        presenceBits |= 1;
                        break;
                    }
                    case 50: {
                        this.description = input.readString();
                        presenceBits |= 2;
                        break;
                    }
                    // 58 = 7<<3|2. As with field 1, a repeated owner merges into the existing
                    // Header3.
                    case 58: {
                        if (this.owner == null) {
                            this.owner = new Header3();
                        }
                        input.readMessage(this.owner);
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a fresh instance. Calling mergeFrom on an existing message instead merges
         * nested messages and keeps any fields the input does not carry.
         */
        public static ItemDetails parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItemDetails().mergeFrom(input);
        }

        public static ItemDetails parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemDetails(), data);
        }

        /**
         * Strings are reset to "" rather than null, so after clear() the getters return a non-null
         * value. Whether a string is written depends on the presence bits, not on the string's
         * value.
         */
        public ItemDetails clear() {
            presenceBits = 0;
            this.metadata = null;
            this.counter = 0L;
            this.code = 0;
            this.score = 0;
            this.title = "";
            this.description = "";
            this.owner = null;
            this.cachedSize = -1;
            return this;
        }

        public ItemDetails clearTitle() {
            this.title = "";
            // -2 is ~1 in two's complement, so only the title bit is cleared. For example, 0b111
            // becomes 0b110.
            this.presenceBits = this.presenceBits & -2;
            return this;
        }

        public ItemDetails clearDescription() {
            this.description = "";
            // ~2 clears only the description bit.
            this.presenceBits = this.presenceBits & ~2;
            return this;
        }

        public String getTitle() {
            return this.title;
        }

        public String getDescription() {
            return this.description;
        }

        /**
         * Null is rejected before any state changes, so a failed call leaves both title and its
         * presence bit untouched.
         */
        public ItemDetails setTitle(String title) {
            if (title == null) {
                throw new NullPointerException();
            }
            this.title = title;
            this.presenceBits |= 1;
            return this;
        }

        /**
         * Null is rejected before any state changes. On success, bit 2 makes writeTo emit field 6
         * even for "".
         */
        public ItemDetails setDescription(String description) {
            if (description == null) {
                throw new NullPointerException();
            }
            this.description = description;
            this.presenceBits |= 2;
            return this;
        }
    }

    /**
     * Same fields as ItemDetails, plus field 8, level, which is tracked by bit 4 of presenceBits.
     */
    final class ExtendedItem extends
            MessageNano {

        private static volatile ExtendedItem[] cache;
        public static ExtendedItem[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new ExtendedItem[0];
                    }
                }
            }
            return cache;
        }

        // string field 5, present when bit 1 is set
        private int presenceBits;
        private String title;
        public boolean hasTitle() {
            return (presenceBits & 1) != 0;
        }

        // string field 6, present when bit 2 is set
        private String description;
        public boolean hasDescription() {
            return (presenceBits & 2) != 0;
        }

        // field 2
        public long counter;
        // field 4
        public double score;
        // message field 7
        public Header3 owner;
        // field 8, accepted values 0 and 1, present when bit 4 is set
        private int level;
        public boolean hasLevel() {
            return (presenceBits & 4) != 0;
        }

        // message field 1
        public Device metadata;
        // field 3, accepted values 0..15
        public int code;

        public ExtendedItem() {
            clear();
        }

        /**
         * Must stay in step with writeTo, including the presence check on field 8.
         */
        @Override
        public int computeSerializedSize() {
            int h = super.computeSerializedSize();
            if (this.metadata != null) {
                h += CodedOutputByteBufferNano.computeMessageSize(1, this.metadata);
            }
            h += CodedOutputByteBufferNano.computeInt64Size(2, this.counter);
            h += CodedOutputByteBufferNano.computeInt32Size(3, this.code);
            h += CodedOutputByteBufferNano.computeDoubleSize(4, this.score);
            if ((presenceBits & 1) != 0) {
                h += CodedOutputByteBufferNano.computeStringSize(5, this.title);
            }
            if ((presenceBits & 2) != 0) {
                h += CodedOutputByteBufferNano.computeStringSize(6, this.description);
            }
            if (this.owner != null) {
                h += CodedOutputByteBufferNano.computeMessageSize(7, this.owner);
            }
            // level is the only numeric field gated on presence. A level of 0 is still counted
            // when hasLevel() is true.
            if ((presenceBits & 4) != 0) {
                h += CodedOutputByteBufferNano.computeInt32Size(8, this.level);
            }
            return h;
        }

        /**
         * Same order as ItemDetails, with field 8 added after field 7 and only when bit 4 is set.
         * super.writeTo still comes last.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.metadata != null) {
                output.writeMessage(1, this.metadata);
            }
            output.writeInt64(2, this.counter);
            output.writeInt32(3, this.code);
            output.writeDouble(4, this.score);
            if ((presenceBits & 1) != 0) {
                output.writeString(5, this.title);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(6, this.description);
            }
            if (this.owner != null) {
                output.writeMessage(7, this.owner);
            }
            if ((presenceBits & 4) != 0) {
                output.writeInt32(8, this.level);
            }
            super.writeTo(output);
        }

        @Override
        public ExtendedItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, t)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.metadata == null) {
                            this.metadata = new Device();
                        }
                        input.readMessage(this.metadata);
                        break;
                    }
                    case 16: {
                        this.counter = input.readInt64();
                        break;
                    }
                    case 24: {
                        // A value outside 0..15 is consumed and dropped, and code keeps its
                        // previous value.
                        int o = input.readInt32();
                        switch (o) {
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
                                this.code = o;
                                break;
                        }
                        break;
                    }
                    case 33: {
                        this.score = input.readDouble();
                        break;
                    }
                    case 42: {
                        this.title = input.readString();
                        presenceBits |= 1;
                        break;
                    }
                    case 50: {
                        this.description = input.readString();
                        presenceBits |= 2;
                        break;
                    }
                    case 58: {
                        if (this.owner == null) {
                            this.owner = new Header3();
                        }
                        input.readMessage(this.owner);
                        break;
                    }
                    // 64 = 8<<3|0, a varint.
                    case 64: {
                        // Only 0 and 1 set level and its presence bit. Any other value is consumed
                        // and dropped, and hasLevel() is left as it was.
                        int l = input.readInt32();
                        switch (l) {
                            case 0:
                            case 1:
                                this.level = l;
                                presenceBits |= 4;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static ExtendedItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtendedItem().mergeFrom(input);
        }

        public static ExtendedItem parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtendedItem(), data);
        }

        public ExtendedItem clear() {
            presenceBits = 0;
            this.metadata = null;
            this.counter = 0L;
            this.code = 0;
            this.score = 0;
            // presenceBits is zeroed above, so hasLevel() is false even though level is reset to 0
            // here.
            this.title = "";
            this.description = "";
            this.owner = null;
            this.level = 0;
            this.cachedSize = -1;
            return this;
        }

        public ExtendedItem clearTitle() {
            this.title = "";
            // -2 is ~1, so only the title bit is cleared and the description and level bits stay
            // as they were.
            this.presenceBits = this.presenceBits & -2;
            return this;
        }

        public ExtendedItem clearLevel() {
            this.level = 0;
            // -5 is ~4, so only the level bit is cleared. For example, 0b111 becomes 0b011.
            this.presenceBits = this.presenceBits & -5;
            return this;
        }

        public ExtendedItem clearDescription() {
            this.description = "";
            this.presenceBits = this.presenceBits & ~2;
            return this;
        }

        public String getTitle() {
            return this.title;
        }

        public int getLevel() {
            return this.level;
        }

        public String getDescription() {
            return this.description;
        }

        public ExtendedItem setTitle(String title) {
            if (title == null) {
                throw new NullPointerException();
            }
            this.title = title;
            this.presenceBits |= 1;
            return this;
        }

        /**
         * Stores level as given and sets bit 4. After this, writeTo emits field 8 whenever the bit
         * is set, even when level is 0.
         */
        public ExtendedItem setLevel(int level) {
            this.level = level;
            this.presenceBits |= 4;
            return this;
        }

        public ExtendedItem setDescription(String description) {
            if (description == null) {
                throw new NullPointerException();
            }
            this.description = description;
            this.presenceBits |= 2;
            return this;
        }
    }

    /**
     * Field 1 is an optional Device. Field 2 is repeated strings, written as one tag plus one string
     * per non-null entry.
     */
    final class TagList extends
            MessageNano {

        private static volatile TagList[] cache;
        public static TagList[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new TagList[0];
                    }
                }
            }
            return cache;
        }

        // repeated string field 2
        public String[] tags;

        // message field 1
        public Device metadata;

        public TagList() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int h = super.computeSerializedSize();
            if (this.metadata != null) {
                h += CodedOutputByteBufferNano.computeMessageSize(1, this.metadata);
            }
            // Null entries are skipped both here and in writeTo, which keeps this size equal to
            // the bytes actually written.
            if (this.tags != null && this.tags.length > 0) {
                int i = 0;
                // Worked example for {"ab", null, "c"}: "ab" is 1 length byte + 2 = 3 and "c" is 1
                // + 1 = 2, so os = 5. osc = 2, and tag 18 fits in one byte, so the total is 7.
                int os = 0, osc = 0;
                while (i < this.tags.length) {
                    String e = this.tags[i];
                    if (e != null) {
                        osc++;
                        os += CodedOutputByteBufferNano.computeStringSizeNoTag(e);
                    }
                    i++;
                }
                // one tag byte per non-null entry
                h += os + osc * 1;
            }
            return h;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.metadata != null) {
                output.writeMessage(1, this.metadata);
            }
            if (this.tags != null && this.tags.length > 0) {
                int i = 0;
                while (i < this.tags.length) {
                    String e = this.tags[i];
                    if (e != null) {
                        output.writeString(2, e);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        @Override
        public TagList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, t)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.metadata == null) {
                            this.metadata = new Device();
                        }
                        input.readMessage(this.metadata);
                        break;
                    }
                    // 18 = 2<<3|2, one length-delimited string per entry.
                    case 18: {
                        // Entries are appended to whatever tags already holds. With 2 existing
                        // tags and arrayLength 3, t_ has length 5 and indices 2 to 4 are filled.
                        // The old array is only copied, never written to, so the shared empty
                        // array set by clear() is never changed.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // i starts at the count of tags already held, so new entries go after
                        // them.
                        int i = this.tags == null ? 0 : this.tags.length;
                        String[] t_ = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tags, 0, t_, 0, i);
                        }
                        // every entry but the last is followed by the next tag
                        while (i < t_.length - 1) {
                            t_[i] = input.readString();
                            // The tag between two entries is read and discarded. The loop treats
                            // it as the start of the next field 2 entry.
                            input.readTag();
                            i++;
                        }
                        // The last entry is read without a following readTag, so the outer loop's
                        // readTag sees the tag of the next field.
                        t_[i] = input.readString();
                        this.tags = t_;
                        break;
                    }
                }
            }
        }

        public static TagList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TagList().mergeFrom(input);
        }

        public static TagList parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TagList(), data);
        }

        /**
         * tags gets a shared empty array. mergeFrom always builds a new array, so this shared
         * array is never written to.
         */
        public TagList clear() {
            this.metadata = null;
            this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

    }

    /**
     * A single int32 in field 1. It is always written, even as 0, and mergeFrom accepts any int32
     * with the last occurrence winning.
     */
    final class CountValue2 extends
            MessageNano {

        private static volatile CountValue2[] cache;
        public static CountValue2[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new CountValue2[0];
                    }
                }
            }
            return cache;
        }

        // field 1
        public int value;

        public CountValue2() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int h = super.computeSerializedSize();
            h += CodedOutputByteBufferNano.computeInt32Size(1, this.value);
            return h;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.value);
            super.writeTo(output);
        }

        @Override
        public CountValue2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, t)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.value = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static CountValue2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CountValue2().mergeFrom(input);
        }

        public static CountValue2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CountValue2(), data);
        }

        public CountValue2 clear() {
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

    }

    /**
     * Fields 1 to 3: a Device, a 64-bit timestamp and kind filtered to 0..15. Its cache accessor is
     * named emptyArray rather than getCache.
     */
    final class MetricSample extends
            MessageNano {

        private static volatile MetricSample[] cache;
        public static MetricSample[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new MetricSample[0];
                    }
                }
            }
            return cache;
        }

        // field 2
        public long timestamp;

        // field 3, accepted values 0..15
        public int kind;

        // message field 1
        public Device payload;

        public MetricSample() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int h = super.computeSerializedSize();
            if (this.payload != null) {
                h += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
            }
            h += CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
            h += CodedOutputByteBufferNano.computeInt32Size(3, this.kind);
            return h;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.payload != null) {
                output.writeMessage(1, this.payload);
            }
            output.writeInt64(2, this.timestamp);
            output.writeInt32(3, this.kind);
            super.writeTo(output);
        }

        @Override
        public MetricSample mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, t)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.payload == null) {
                            this.payload = new Device();
                        }
                        input.readMessage(this.payload);
                        break;
                    }
                    case 16: {
                        this.timestamp = input.readInt64();
                        break;
                    }
                    case 24: {
                        // A value outside 0..15 is consumed and dropped, and kind keeps its
                        // previous value.
                        int o = input.readInt32();
                        switch (o) {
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
                                this.kind = o;
                                break;
                        }
                        break;
                    }
                }
            }
        }

        public static MetricSample parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MetricSample().mergeFrom(input);
        }

        public static MetricSample parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MetricSample(), data);
        }

        public MetricSample clear() {
            this.payload = null;
            this.timestamp = 0L;
            this.kind = 0;
            this.cachedSize = -1;
            return this;
        }

    }

    /**
     * Like the first three fields of ItemDetails plus two optional strings, name (field 4, bit 1)
     * and label (field 5, bit 2).
     */
    final class NamedEntry extends
            MessageNano {

        private static volatile NamedEntry[] cache;
        public static NamedEntry[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new NamedEntry[0];
                    }
                }
            }
            return cache;
        }

        // string field 4, present when bit 1 is set
        private int presenceBits;
        private String name;
        public boolean hasName() {
            return (presenceBits & 1) != 0;
        }

        // string field 5, present when bit 2 is set
        private String label;
        public boolean hasLabel() {
            return (presenceBits & 2) != 0;
        }

        // field 2
        public long counter;
        // message field 1
        public Device metadata;
        // field 3
        public int code;

        public NamedEntry() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int h = super.computeSerializedSize();
            if (this.metadata != null) {
                h += CodedOutputByteBufferNano.computeMessageSize(1, this.metadata);
            }
            h += CodedOutputByteBufferNano.computeInt64Size(2, this.counter);
            h += CodedOutputByteBufferNano.computeInt32Size(3, this.code);
            // name and label are written only when their bits are set. code and counter are always
            // written.
            if ((presenceBits & 1) != 0) {
                h += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            if ((presenceBits & 2) != 0) {
                h += CodedOutputByteBufferNano.computeStringSize(5, this.label);
            }
            return h;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.metadata != null) {
                output.writeMessage(1, this.metadata);
            }
            output.writeInt64(2, this.counter);
            output.writeInt32(3, this.code);
            if ((presenceBits & 1) != 0) {
                output.writeString(4, this.name);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(5, this.label);
            }
            super.writeTo(output);
        }

        @Override
        public NamedEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, t)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.metadata == null) {
                            this.metadata = new Device();
                        }
                        input.readMessage(this.metadata);
                        break;
                    }
                    case 16: {
                        this.counter = input.readInt64();
                        break;
                    }
                    // code takes any int32 here, with no range filter.
                    case 24: {
                        this.code = input.readInt32();
                        break;
                    }
                    // 34 = 4<<3|2 for name. 42 here is field 5, label, unlike in ItemDetails where
                    // 42 is field 5, title.
                    case 34: {
                        this.name = input.readString();
                        presenceBits |= 1;
                        break;
                    }
                    case 42: {
                        this.label = input.readString();
                        presenceBits |= 2;
                        break;
                    }
                }
            }
        }

        public static NamedEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NamedEntry().mergeFrom(input);
        }

        public static NamedEntry parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NamedEntry(), data);
        }

        public NamedEntry clear() {
            presenceBits = 0;
            this.metadata = null;
            this.counter = 0L;
            this.code = 0;
            this.name = "";
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        public NamedEntry clearName() {
            this.name = "";
            this.presenceBits = this.presenceBits & -2;
            return this;
        }

        public NamedEntry clearLabel() {
            this.label = "";
            this.presenceBits = this.presenceBits & ~2;
            return this;
        }

        public String getName() {
            return this.name;
        }

        public String getLabel() {
            return this.label;
        }

        /**
         * Null is rejected before any state changes. On success, bit 1 makes writeTo emit field 4
         * even for "".
         */
        public NamedEntry setName(String name) {
            if (name == null) {
                throw new NullPointerException();
            }
            this.name = name;
            this.presenceBits |= 1;
            return this;
        }

        public NamedEntry setLabel(String label) {
            if (label == null) {
                throw new NullPointerException();
            }
            this.label = label;
            this.presenceBits |= 2;
            return this;
        }
    }

    /**
     * A single int32 in field 1. It is always written, even as 0, and mergeFrom accepts any int32.
     */
    final class StatusCode extends
            MessageNano {

        private static volatile StatusCode[] cache;
        public static StatusCode[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new StatusCode[0];
                    }
                }
            }
            return cache;
        }

        // field 1
        public int count;

        public StatusCode() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int h = super.computeSerializedSize();
            h += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
            return h;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.count);
            super.writeTo(output);
        }

        @Override
        public StatusCode mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, t)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.count = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static StatusCode parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StatusCode().mergeFrom(input);
        }

        public static StatusCode parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StatusCode(), data);
        }

        public StatusCode clear() {
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

    }

    /**
     * A single int32 in field 1. It is always written, even as 0, and mergeFrom accepts any int32.
     */
    final class LevelValue extends
            MessageNano {

        private static volatile LevelValue[] cache;
        public static LevelValue[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new LevelValue[0];
                    }
                }
            }
            return cache;
        }

        // field 1
        public int value;

        public LevelValue() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int h = super.computeSerializedSize();
            h += CodedOutputByteBufferNano.computeInt32Size(1, this.value);
            return h;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.value);
            super.writeTo(output);
        }

        @Override
        public LevelValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, t)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.value = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static LevelValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LevelValue().mergeFrom(input);
        }

        public static LevelValue parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LevelValue(), data);
        }

        public LevelValue clear() {
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

    }

    /**
     * A single int32 in field 1. It is always written, even as 0, and mergeFrom accepts any int32.
     */
    final class ModeValue extends
            MessageNano {

        private static volatile ModeValue[] cache;
        public static ModeValue[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new ModeValue[0];
                    }
                }
            }
            return cache;
        }

        // field 1
        public int mode;

        public ModeValue() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int h = super.computeSerializedSize();
            h += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
            return h;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.mode);
            super.writeTo(output);
        }

        @Override
        public ModeValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, t)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.mode = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static ModeValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ModeValue().mergeFrom(input);
        }

        public static ModeValue parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ModeValue(), data);
        }

        public ModeValue clear() {
            this.mode = 0;
            this.cachedSize = -1;
            return this;
        }

    }

    /**
     * Fields 1 to 5. name and label are private so that their setters and clear methods keep the
     * presence bits in step with the values.
     */
    final class LabeledRecord extends MessageNano {
        private static volatile LabeledRecord[] cachedArray;
        // Bit 1: name is set, bit 2: label is set.
        private int presenceBits;
        public Device stamp;
        public long total;
        public int rank;
        private String name;
        private String label;

        public LabeledRecord() {
            // Starts from the same defaults as clear, so strings are "" and not null, and no
            // presence bit is set.
            clear();
        }

        public static LabeledRecord[] emptyArray() {
            // Double-checked locking: the volatile field makes the array created inside the lock
            // visible to other threads, and every caller after the first gets the same zero-length
            // instance. All message classes share InternalNano.LAZY_INIT_LOCK for this.
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new LabeledRecord[0];
                    }
                }
            }
            return cachedArray;
        }

        /**
         * Fills a fresh instance until readTag returns 0 or skipField reports false.
         */
        public static LabeledRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LabeledRecord().mergeFrom(input);
        }

        /**
         * Byte-array input goes through MessageNano.mergeFrom, which is declared to throw
         * InvalidProtocolBufferNanoException.
         */
        public static LabeledRecord parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LabeledRecord(), array);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class's size to match writeTo, which ends with super.writeTo.
            // Every condition below must mirror writeTo, or the computed size will disagree with
            // the bytes produced.
            int lengthSize = super.computeSerializedSize();
            if (this.stamp != null) {
                lengthSize += CodedOutputByteBufferNano.computeMessageSize(1, this.stamp);
            }
            lengthSize += CodedOutputByteBufferNano.computeInt64Size(2, this.total);
            lengthSize += CodedOutputByteBufferNano.computeInt32Size(3, this.rank);
            // name and label are counted only when their presence bit is set. An explicitly set
            // empty string is still sent, an unset one is not, while total and rank are always
            // counted, even when zero.
            if ((this.presenceBits & 1) != 0) {
                lengthSize += CodedOutputByteBufferNano.computeStringSize(4, this.name);
            }
            if ((this.presenceBits & 2) != 0) {
                lengthSize += CodedOutputByteBufferNano.computeStringSize(5, this.label);
            }
            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.stamp != null) {
                output.writeMessage(1, this.stamp);
            }

            output.writeInt64(2, this.total);
            output.writeInt32(3, this.rank);
            if ((this.presenceBits & 1) != 0) {
                output.writeString(4, this.name);
            }

            if ((this.presenceBits & 2) != 0) {
                output.writeString(5, this.label);
            }

            // The base class's part always comes after this message's own fields, and
            // computeSerializedSize counts it through super as well.
            super.writeTo(output);
        }

        public LabeledRecord clear() {
            this.presenceBits = 0;
            this.stamp = null;
            this.total = 0L;
            this.rank = 0;
            this.name = "";
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Resets to "" rather than null, so getName never returns null, and hasName then reports
         * false, so the name is no longer written.
         */
        public LabeledRecord clearName() {
            this.name = "";
            // -2 is ~1 in two's complement, so only bit 1 is cleared: 3 becomes 2 and the label
            // bit survives.
            this.presenceBits &= -2;
            return this;
        }

        public LabeledRecord clearLabel() {
            this.label = "";
            // -3 is ~2, so only bit 2 is cleared: 3 becomes 1.
            this.presenceBits &= -3;
            return this;
        }

        /**
         * Returns "" both when the name was never set and when it was cleared. Use hasName to tell
         * those apart from an explicitly set empty string.
         */
        public String getName() {
            return this.name;
        }

        public String getLabel() {
            return this.label;
        }

        public boolean hasName() {
            return (this.presenceBits & 1) != 0;
        }

        public boolean hasLabel() {
            return (this.presenceBits & 2) != 0;
        }

        @Override
        public LabeledRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // Tags are the field number shifted left 3 bits plus the wire type. 10 is field 1
            // length-delimited, 16 is field 2 varint, 24 is field 3 varint, and 34 and 42 are
            // fields 4 and 5 length-delimited.
            while((tag = input.readTag()) != 0) {
                switch(tag) {
                    case 10:
                        // A second field-1 occurrence merges into the existing stamp instead of
                        // replacing it; only the first allocates a Device.
                        if (this.stamp == null) {
                            this.stamp = new Device();
                        }

                        input.readMessage(this.stamp);
                        break;
                    case 16:
                        // Scalars are overwritten, so when a field repeats, the last occurrence
                        // wins.
                        this.total = input.readInt64();
                        break;
                    case 24:
                        this.rank = input.readInt32();
                        break;
                    case 34:
                        this.name = input.readString();
                        this.presenceBits |= 1;
                        break;
                    case 42:
                        this.label = input.readString();
                        this.presenceBits |= 2;
                        break;
                    default:
                        // Unlisted tags are skipped, including a known field number with an
                        // unexpected wire type. When skipField reports false, parsing stops and
                        // the message read so far is returned.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }

        public LabeledRecord setName(String value) {
            // A null value throws NullPointerException before the presence bit is set, leaving the
            // message unchanged.
            this.name = Objects.requireNonNull(value);
            this.presenceBits |= 1;
            return this;
        }

        public LabeledRecord setLabel(String value) {
            this.label = Objects.requireNonNull(value);
            this.presenceBits |= 2;
            return this;
        }
    }

    final class BlobRecord extends MessageNano {
        private static volatile BlobRecord[] cachedArray;
        public Device stamp;
        public long count;
        public byte[] payload;
        public String label;

        public BlobRecord() {
            clear();
        }

        public static BlobRecord[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new BlobRecord[0];
                    }
                }
            }
            return cachedArray;
        }

        public static BlobRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new BlobRecord().mergeFrom(input);
        }

        public static BlobRecord parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BlobRecord(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            if (this.stamp != null) {
                lengthSize += CodedOutputByteBufferNano.computeMessageSize(1, this.stamp);
            }
            lengthSize += CodedOutputByteBufferNano.computeInt64Size(2, this.count);
            // Unlike LabeledRecord's strings, payload and label have no presence bits and are
            // always counted and written, even when empty.
            lengthSize += CodedOutputByteBufferNano.computeBytesSize(3, this.payload);
            lengthSize += CodedOutputByteBufferNano.computeStringSize(4, this.label);
            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.stamp != null) {
                output.writeMessage(1, this.stamp);
            }

            output.writeInt64(2, this.count);
            output.writeBytes(3, this.payload);
            output.writeString(4, this.label);
            super.writeTo(output);
        }

        public BlobRecord clear() {
            this.stamp = null;
            this.count = 0L;
            // The shared empty byte array keeps payload non-null after clear.
            this.payload = WireFormatNano.EMPTY_BYTES;
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public BlobRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                switch(tag) {
                    case 10:
                        if (this.stamp == null) {
                            this.stamp = new Device();
                        }

                        input.readMessage(this.stamp);
                        break;
                    case 16:
                        this.count = input.readInt64();
                        break;
                    // 26 is field 3 length-delimited; 34 is field 4 length-delimited.
                    case 26:
                        // Each occurrence replaces the whole payload; repeated occurrences are not
                        // concatenated.
                        this.payload = input.readBytes();
                        break;
                    case 34:
                        this.label = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * Field 1 is a repeated list of entries, field 2 a single metadata block.
     */
    final class ItemList2 extends MessageNano {
        private static volatile ItemList2[] cachedArray;
        public Label4[] items;
        public MetadataBlock meta;

        public ItemList2() {
            clear();
        }

        public static ItemList2[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new ItemList2[0];
                    }
                }
            }
            return cachedArray;
        }

        public static ItemList2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItemList2().mergeFrom(input);
        }

        public static ItemList2 parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemList2(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            // Null elements are skipped here and in writeTo alike, so they leave no trace in the
            // encoding. Both loops must keep the same filter or the size will disagree with the
            // bytes written.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    Label4 item = this.items[i];
                    if (item != null) {
                        lengthSize += CodedOutputByteBufferNano.computeMessageSize(1, item);
                    }
                }
            }

            if (this.meta != null) {
                lengthSize += CodedOutputByteBufferNano.computeMessageSize(2, this.meta);
            }

            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    Label4 item = this.items[i];
                    if (item != null) {
                        output.writeMessage(1, item);
                    }
                }
            }

            if (this.meta != null) {
                output.writeMessage(2, this.meta);
            }

            super.writeTo(output);
        }

        public ItemList2 clear() {
            // The shared zero-length array from emptyArray. mergeFrom always allocates a new array
            // before storing elements, so the shared instance is never written into.
            this.items = Label4.cachedArray();
            this.meta = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ItemList2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                int arrayLength;
                int offset;
                switch(tag) {
                    case 10:
                        // The loops below read exactly this many elements and consume the tag
                        // between each pair, so the count and the elements actually present must
                        // agree.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // items is public and may have been set to null by a caller, which is
                        // treated as empty.
                        offset = this.items == null ? 0 : this.items.length;
                        // The new array keeps the items already held and appends this run after
                        // them, so repeated occurrences of field 1 add to the list rather than
                        // replace it. Example: 2 existing items and a count of 3 give a length of
                        // 5, and indices 2 to 4 are filled below.
                        Label4[] grown = new Label4[offset + arrayLength];
                        if (offset != 0) {
                            System.arraycopy(this.items, 0, grown, 0, offset);
                        }

                        // Each element but the last is followed by the tag of the next one.
                        while (offset < grown.length - 1) {
                            grown[offset] = new Label4();
                            input.readMessage(grown[offset]);
                            input.readTag();
                            ++offset;
                        }

                        // The last element of the run is read without consuming a following tag,
                        // so the outer loop's readTag sees the next field.
                        grown[offset] = new Label4();
                        input.readMessage(grown[offset]);
                        this.items = grown;
                        break;
                    case 18:
                        if (this.meta == null) {
                            this.meta = new MetadataBlock();
                        }

                        input.readMessage(this.meta);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    final class TimedValue extends MessageNano {
        private static volatile TimedValue[] cachedArray;
        public Device stamp;
        public long counter;

        public TimedValue() {
            clear();
        }

        public static TimedValue[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new TimedValue[0];
                    }
                }
            }
            return cachedArray;
        }

        public static TimedValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimedValue().mergeFrom(input);
        }

        public static TimedValue parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimedValue(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            if (this.stamp != null) {
                lengthSize += CodedOutputByteBufferNano.computeMessageSize(1, this.stamp);
            }
            // counter is counted even when 0; stamp only when non-null.
            lengthSize += CodedOutputByteBufferNano.computeInt64Size(2, this.counter);
            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.stamp != null) {
                output.writeMessage(1, this.stamp);
            }

            output.writeInt64(2, this.counter);
            super.writeTo(output);
        }

        public TimedValue clear() {
            this.stamp = null;
            this.counter = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public TimedValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                switch(tag) {
                    case 10:
                        if (this.stamp == null) {
                            this.stamp = new Device();
                        }

                        input.readMessage(this.stamp);
                        break;
                    case 16:
                        this.counter = input.readInt64();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    final class SectionList extends MessageNano {
        private static volatile SectionList[] cachedArray;
        public Device head;
        public Pair2[] sections;

        public SectionList() {
            clear();
        }

        public static SectionList[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new SectionList[0];
                    }
                }
            }
            return cachedArray;
        }

        public static SectionList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SectionList().mergeFrom(input);
        }

        public static SectionList parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SectionList(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            if (this.head != null) {
                lengthSize += CodedOutputByteBufferNano.computeMessageSize(1, this.head);
            }

            // Null sections are skipped here and in writeTo alike; both filters must stay the
            // same.
            if (this.sections != null && this.sections.length > 0) {
                for (Pair2 section : this.sections) {
                    if (section != null) {
                        lengthSize += CodedOutputByteBufferNano.computeMessageSize(2, section);
                    }
                }
            }

            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.head != null) {
                output.writeMessage(1, this.head);
            }


            if (this.sections != null && this.sections.length > 0) {
                for (Pair2 section : this.sections) {
                    if (section != null) {
                        output.writeMessage(2, section);
                    }
                }
            }

            super.writeTo(output);
        }

        public SectionList clear() {
            this.head = null;
            // mergeFrom always builds a new array before storing, so the shared empty array is
            // never written into.
            this.sections = Pair2.cachedArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public SectionList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                int arrayLength;
                int offset;
                switch(tag) {
                    case 10:
                        if (this.head == null) {
                            this.head = new Device();
                        }

                        input.readMessage(this.head);
                        break;
                    case 18:
                        // The loops below read exactly this many elements, consuming the tag
                        // between each pair.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // A null sections field, which a caller can set, is treated as empty.
                        offset = this.sections == null ? 0 : this.sections.length;
                        // Existing sections are kept and this run is appended. Example: 1 existing
                        // section and a count of 2 give a length of 3, filling indices 1 and 2.
                        Pair2[] grown = new Pair2[offset + arrayLength];
                        if (offset != 0) {
                            System.arraycopy(this.sections, 0, grown, 0, offset);
                        }

                        // Each element but the last is followed by the tag of the next one.
                        while (offset < grown.length - 1) {
                            grown[offset] = new Pair2();
                            input.readMessage(grown[offset]);
                            input.readTag();
                            ++offset;
                        }

                        // The last section is read without consuming the following tag, leaving it
                        // for the outer loop.
                        grown[offset] = new Pair2();
                        input.readMessage(grown[offset]);
                        this.sections = grown;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    final class CodeWithText extends MessageNano {
        private static volatile CodeWithText[] cachedArray;
        // Bit 1: text is set.
        private int presenceBits;
        public int code;
        private String text;

        public CodeWithText() {
            clear();
        }

        public static CodeWithText[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new CodeWithText[0];
                    }
                }
            }
            return cachedArray;
        }

        public static CodeWithText parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CodeWithText().mergeFrom(input);
        }

        public static CodeWithText parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CodeWithText(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            // code is always counted, even when 0; text only when its presence bit is set.
            lengthSize += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
            if ((this.presenceBits & 1) != 0) {
                lengthSize += CodedOutputByteBufferNano.computeStringSize(2, this.text);
            }
            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.code);
            if ((this.presenceBits & 1) != 0) {
                output.writeString(2, this.text);
            }

            super.writeTo(output);
        }

        public CodeWithText clear() {
            this.presenceBits = 0;
            this.code = 0;
            this.text = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Resets to "" rather than null, so getText never returns null, and text stops being
         * written.
         */
        public CodeWithText clearText() {
            this.text = "";
            // -2 is ~1, so only the text bit is cleared.
            this.presenceBits &= -2;
            return this;
        }

        public String getText() {
            return this.text;
        }

        public boolean hasText() {
            return (this.presenceBits & 1) != 0;
        }

        @Override
        public CodeWithText mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                switch(tag) {
                    // 8 is field 1 varint, 18 is field 2 length-delimited.
                    case 8:
                        this.code = input.readInt32();
                        break;
                    case 18:
                        this.text = input.readString();
                        this.presenceBits |= 1;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }

        public CodeWithText setText(String value) {
            // A null value throws NullPointerException before the bit is set, so the message is
            // unchanged.
            this.text = Objects.requireNonNull(value);
            this.presenceBits |= 1;
            return this;
        }
    }

    final class IntWrapper extends MessageNano {
        private static volatile IntWrapper[] cachedArray;
        public int value;

        public IntWrapper() {
            clear();
        }

        public static IntWrapper[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new IntWrapper[0];
                    }
                }
            }
            return cachedArray;
        }

        public static IntWrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new IntWrapper().mergeFrom(input);
        }

        public static IntWrapper parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntWrapper(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            // value is counted even when 0, so field 1 is present in every encoding of this
            // message.
            lengthSize += CodedOutputByteBufferNano.computeInt32Size(1, this.value);
            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.value);
            super.writeTo(output);
        }

        public IntWrapper clear() {
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public IntWrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                switch(tag) {
                    // 8 is field 1 as a varint; field 1 with any other wire type falls to default
                    // and is skipped.
                    case 8:
                        this.value = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    final class CountValue extends MessageNano {
        private static volatile CountValue[] cachedArray;
        public int value;

        public CountValue() {
            clear();
        }

        public static CountValue[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new CountValue[0];
                    }
                }
            }
            return cachedArray;
        }

        public static CountValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CountValue().mergeFrom(input);
        }

        public static CountValue parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CountValue(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            lengthSize += CodedOutputByteBufferNano.computeInt32Size(1, this.value);
            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, this.value);
            super.writeTo(output);
        }

        public CountValue clear() {
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public CountValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                switch(tag) {
                    // Same layout as IntWrapper: 8 is field 1 varint, and the last occurrence
                    // wins.
                    case 8:
                        value = input.readInt32();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }


    }

    final class GroupedRecord extends MessageNano {
        private static volatile GroupedRecord[] cachedArray;
        public Device stamp;
        public long counter;
        public Flags[] entries;

        public GroupedRecord() {
            clear();
        }

        public static GroupedRecord[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new GroupedRecord[0];
                    }
                }
            }
            return cachedArray;
        }

        public static GroupedRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GroupedRecord().mergeFrom(input);
        }

        public static GroupedRecord parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GroupedRecord(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            if (this.stamp != null) {
                lengthSize += CodedOutputByteBufferNano.computeMessageSize(1, this.stamp);
            }
            lengthSize += CodedOutputByteBufferNano.computeInt64Size(2, this.counter);

            // Null entries are skipped here and in writeTo alike, so the size matches the written
            // bytes.
            if (this.entries != null && this.entries.length > 0) {
                for (Flags entry : this.entries) {
                    if (entry != null) {
                        lengthSize += CodedOutputByteBufferNano.computeMessageSize(3, entry);
                    }
                }
            }

            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.stamp != null) {
                output.writeMessage(1, this.stamp);
            }

            output.writeInt64(2, this.counter);

            if (this.entries != null && this.entries.length > 0) {
                for (Flags body : this.entries) {
                    if (body != null) {
                        output.writeMessage(3, body);
                    }
                }
            }

            super.writeTo(output);
        }

        public GroupedRecord clear() {
            this.stamp = null;
            this.counter = 0L;
            this.entries = Flags.getCache();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public GroupedRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                int arrayLength;
                int offset;
                switch(tag) {
                    case 10:
                        if (this.stamp == null) {
                            this.stamp = new Device();
                        }

                        input.readMessage(this.stamp);
                        break;
                    case 16:
                        this.counter = input.readInt64();
                        break;
                    case 26:
                        // 26 is field 3 length-delimited; the loops read exactly this many
                        // entries.
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        offset = this.entries == null ? 0 : this.entries.length;
                        // Existing entries are kept and the new run is appended after them, so
                        // repeated field-3 occurrences accumulate.
                        Flags[] nextNodes = new Flags[offset + arrayLength];
                        if (offset != 0) {
                            System.arraycopy(this.entries, 0, nextNodes, 0, offset);
                        }

                        // Each element but the last is followed by the tag of the next one.
                        while (offset < nextNodes.length - 1) {
                            nextNodes[offset] = new Flags();
                            input.readMessage(nextNodes[offset]);
                            input.readTag();
                            ++offset;
                        }

                        // The final entry is read without consuming the next tag, which the outer
                        // loop reads instead.
                        nextNodes[offset] = new Flags();
                        input.readMessage(nextNodes[offset]);
                        this.entries = nextNodes;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    final class EmptyMessage5 extends MessageNano {
        private static volatile EmptyMessage5[] cachedArray;

        public EmptyMessage5() {
            this.clear();
        }

        public static EmptyMessage5[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new EmptyMessage5[0];
                    }
                }
            }

            return cachedArray;
        }

        public static EmptyMessage5 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage5().mergeFrom(input);
        }

        public static EmptyMessage5 parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage5(), array);
        }

        /**
         * There are no fields, so only the cached size is reset.
         */
        public EmptyMessage5 clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            // With no declared fields, every tag is skipped. The loop ends at tag 0 or when
            // skipField reports false, and both exits return this.
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while(WireFormatNano.parseUnknownField(input, tag));

            return this;
        }
    }

    /**
     * Message with an always-written mode (field 1, accepted 1–3 when parsed), an optional name
     * (field 2) tracked by bit 1 of bits, and a nested target (field 3) written only when
     * non-null.
     */
    final class Query extends MessageNano {
        private static volatile Query[] instances;
        public int mode;

        private String name;
        public Batch2 target;

        // presence flags of the optional fields
        private int bits;

        /**
         * Double-checked lazy creation. The volatile field lets the unsynchronized first check see
         * a finished array, and the second check inside the lock keeps two threads from each
         * storing one. The array has zero length, so all callers can share it.
         */
        public static Query[] emptyArray() {
            if (instances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (instances == null) {
                        instances = new Query[0];
                    }
                }
            }
            return instances;
        }

        public Query() {
            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. The constructor relies
         * on it for the initial state.
         */
        public Query clear() {
            this.bits = 0;

            this.mode = 1;
            this.name = "";
            target = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // mode is written on every call, even when it holds the default 1. computeSerializedSize() counts it
            // unconditionally to match.
            output.writeInt32(1, this.mode);
            // name goes out only while its presence bit is set. An empty name stored through
            // setName is still written, while a cleared one is not.
            if ((this.bits & 1) != 0) {
                output.writeString(2, this.name);
            }
            if (target != null) {
                output.writeMessage(3, target);
            }
            super.writeTo(output);
        }

        /**
         * Adds up the same fields, under the same conditions, that writeTo() writes. A field added to or
         * dropped from writeTo() must change here too, or the computed size and the written bytes
         * disagree.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
            if ((this.bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, target);
            }

            return size;
        }

        @Override
        public Query mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                // A tag is field × 8 + wire type: 8 is field 1 as a varint, and 18 and 26 are
                // fields 2 and 3 as length-delimited values. Java matches case labels by value, so
                // the default listed first still only takes tags not named below.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Only 1, 2 and 3 are stored. Any other number read for field 1 leaves
                        // mode at its previous value, which is 1 after clear().
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            this.mode = value;
                            break;
                        }
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        this.bits |= 1;
                        break;
                    }
                    case 26: {
                        // An existing target is reused rather than replaced, so a second field-3
                        // entry is read into the same object.
                        if (target == null) {
                            target = new Batch2();
                        }
                        input.readMessage(target);
                        break;
                    }
                }
            }
        }

        public static Query parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Query(), input);
        }

        public static Query parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Query().mergeFrom(input);
        }

        public boolean hasName() {
            return (this.bits & 1) != 0;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Null is rejected here; clear() and clearName() store the empty string instead.
         */
        public Query setName(String value) {
            this.name = Objects.requireNonNull(value);
            this.bits |= 1;
            return this;
        }

        /**
         * Restores the state clear() gives this field, so name is no longer written.
         */
        public Query clearName() {
            this.name = "";
            this.bits &= ~1;
            return this;
        }
    }

    /**
     * Message with a nested Device (field 1), kind (field 2, accepted 0–5 when parsed) and
     * timestamp (field 3). kind and timestamp are written even when zero.
     */
    final class Sample extends MessageNano {
        private static volatile Sample[] instances;
        public Device value;
        public int kind;
        public long timestamp;

        public static Sample[] emptyArray() {
            if (instances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (instances == null) {
                        instances = new Sample[0];
                    }
                }
            }
            return instances;
        }

        public Sample() {
            clear();
        }

        public Sample clear() {
            value = null;
            this.kind = 0;
            this.timestamp = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (value != null) {
                output.writeMessage(1, value);
            }
            output.writeInt32(2, this.kind);
            output.writeInt64(3, this.timestamp);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (value != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, value);
            }

            size += CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);

            return size;
        }

        @Override
        public Sample mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // An existing Device is reused, so repeated field-1 entries are read into
                        // one object.
                        if (value == null) {
                            value = new Device();
                        }
                        input.readMessage(value);
                        break;
                    }
                    case 16: {
                        // This int shadows the Device field named value for the rest of the block.
                        // So this.kind takes the int, and the Device field is untouched.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            this.kind = value;
                            break;
                        }
                        break;
                    }
                    case 24: {
                        // Tag 24 is field 3 as a varint.
                        this.timestamp = input.readInt64();
                        break;
                    }
                }
            }
        }

        public static Sample parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Sample(), input);
        }

        public static Sample parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Sample().mergeFrom(input);
        }
    }

    /**
     * Message with a header and a footer (fields 1 and 6) around four repeated nested lists
     * (fields 2–5). Each list element is written as its own field entry.
     */
    final class Snapshot2 extends MessageNano {
        private static volatile Snapshot2[] instances;
        public Stats header;
        public Event3[] alphas;
        public ChannelState[] betas;
        public Update[] gammas;
        public Chunk[] deltas;
        public Summary footer;

        public static Snapshot2[] emptyArray() {
            if (instances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (instances == null) {
                        instances = new Snapshot2[0];
                    }
                }
            }
            return instances;
        }

        public Snapshot2() {
            clear();
        }

        /**
         * alphas, gammas and deltas start as shared zero-length arrays, not null. Parsing then
         * appends to them, and writing finds nothing to emit.
         */
        public Snapshot2 clear() {
            header = null;
            this.alphas = Event3.emptyArray();
            this.betas = ChannelState.getCachedInstances();
            this.gammas = Update.emptyArray();
            this.deltas = Chunk.emptyArray();
            footer = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            // Null arrays and null elements are skipped, so a list may hold gaps without failing
            // the write. computeSerializedSize() skips the same ones, so sizes agree.
            if (this.alphas != null && this.alphas.length > 0) {
                for (int i = 0; i < this.alphas.length; i++) {
                    Event3 element = this.alphas[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.betas != null && this.betas.length > 0) {
                for (int i = 0; i < this.betas.length; i++) {
                    ChannelState element = this.betas[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.gammas != null && this.gammas.length > 0) {
                for (int i = 0; i < this.gammas.length; i++) {
                    Update element = this.gammas[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.deltas != null && this.deltas.length > 0) {
                for (int i = 0; i < this.deltas.length; i++) {
                    Chunk element = this.deltas[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (footer != null) {
                output.writeMessage(6, footer);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (this.alphas != null && this.alphas.length > 0) {
                for (int i = 0; i < this.alphas.length; i++) {
                    Event3 element = this.alphas[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (this.betas != null && this.betas.length > 0) {
                for (int i = 0; i < this.betas.length; i++) {
                    ChannelState element = this.betas[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.gammas != null && this.gammas.length > 0) {
                for (int i = 0; i < this.gammas.length; i++) {
                    Update element = this.gammas[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (this.deltas != null && this.deltas.length > 0) {
                for (int i = 0; i < this.deltas.length; i++) {
                    Chunk element = this.deltas[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (footer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, footer);
            }

            return size;
        }

        @Override
        public Snapshot2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // An existing header is reused rather than replaced.
                        if (header == null) {
                            header = new Stats();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        // The new array keeps every element read so far and appends this run after
                        // them. For example, with 2 alphas already held and i = 3, data has 5
                        // slots: slots 0–1 are copied, slots 2–3 are read in the loop and slot 4
                        // after it.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        Event3[] data = new Event3[i + (this.alphas == null ? 0 : this.alphas.length)];
                        if (this.alphas != null) {
                            System.arraycopy(this.alphas, 0, data, 0, this.alphas.length);
                        }
                        // Every new slot except the last is followed by input.readTag(). The last slot
                        // is filled after the loop without that call, so the next input.readTag() is
                        // left to the outer loop.
                        for (int j = this.alphas == null ? 0 : this.alphas.length; j < data.length - 1; j++) {
                            data[j] = new Event3();
                            input.readMessage(data[j]);
                            input.readTag();
                        }
                        data[data.length - 1] = new Event3();
                        input.readMessage(data[data.length - 1]);
                        this.alphas = data;
                        break;
                    }
                    case 26: {
                        // Same append pattern as alphas, for field 3. For example, an empty betas
                        // plus i = 2 gives 2 slots, read at index 0 and then 1.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        ChannelState[] data = new ChannelState[i + (this.betas == null ? 0 : this.betas.length)];
                        if (this.betas != null) {
                            System.arraycopy(this.betas, 0, data, 0, this.betas.length);
                        }
                        for (int j = this.betas == null ? 0 : this.betas.length; j < data.length - 1; j++) {
                            data[j] = new ChannelState();
                            input.readMessage(data[j]);
                            input.readTag();
                        }
                        data[data.length - 1] = new ChannelState();
                        input.readMessage(data[data.length - 1]);
                        this.betas = data;
                        break;
                    }
                    case 34: {
                        // Same append pattern as alphas, for field 4.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        Update[] data = new Update[i + (this.gammas == null ? 0 : this.gammas.length)];
                        if (this.gammas != null) {
                            System.arraycopy(this.gammas, 0, data, 0, this.gammas.length);
                        }
                        for (int j = this.gammas == null ? 0 : this.gammas.length; j < data.length - 1; j++) {
                            data[j] = new Update();
                            input.readMessage(data[j]);
                            input.readTag();
                        }
                        data[data.length - 1] = new Update();
                        input.readMessage(data[data.length - 1]);
                        this.gammas = data;
                        break;
                    }
                    case 42: {
                        // Same append pattern as alphas, for field 5.
                        int i = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        Chunk[] data = new Chunk[i + (this.deltas == null ? 0 : this.deltas.length)];
                        if (this.deltas != null) {
                            System.arraycopy(this.deltas, 0, data, 0, this.deltas.length);
                        }
                        for (int j = this.deltas == null ? 0 : this.deltas.length; j < data.length - 1; j++) {
                            data[j] = new Chunk();
                            input.readMessage(data[j]);
                            input.readTag();
                        }
                        data[data.length - 1] = new Chunk();
                        input.readMessage(data[data.length - 1]);
                        this.deltas = data;
                        break;
                    }
                    case 50: {
                        // An existing footer is reused rather than replaced.
                        if (footer == null) {
                            footer = new Summary();
                        }
                        input.readMessage(footer);
                        break;
                    }
                }
            }
        }

        public static Snapshot2 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Snapshot2(), input);
        }

        public static Snapshot2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Snapshot2().mergeFrom(input);
        }
    }

    /**
     * Field numbers start at 2. mode (field 6) is written only when its presence bit is set, while
     * width and height are always written, even as 0.
     */
    final class Event2 extends MessageNano {
        private static volatile Event2[] instances;
        public Header3 source;
        public int width;
        public int height;
        public Header3 target;
        private int mode;

        public NameValue extra;
        // presence flags of the optional fields
        private int bits;

        public static Event2[] emptyArray() {
            if (instances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (instances == null) {
                        instances = new Event2[0];
                    }
                }
            }
            return instances;
        }

        public Event2() {
            clear();
        }

        public Event2 clear() {
            this.bits = 0;

            source = null;
            this.width = 0;
            this.height = 0;
            target = null;
            mode = 1;
            extra = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (source != null) {
                output.writeMessage(2, source);
            }
            output.writeInt32(3, this.width);
            output.writeInt32(4, this.height);
            if (target != null) {
                output.writeMessage(5, target);
            }
            if ((this.bits & 1) != 0) {
                output.writeInt32(6, this.mode);
            }
            if (extra != null) {
                output.writeMessage(7, extra);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            if (source != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, source);
            }

            size += CodedOutputByteBufferNano.computeInt32Size(3, this.width);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.height);
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, target);
            }
            if ((this.bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.mode);
            }
            if (extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, extra);
            }

            return size;
        }

        @Override
        public Event2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 18: {
                        if (source == null) {
                            source = new Header3();
                        }
                        input.readMessage(source);
                        break;
                    }
                    case 24: {
                        this.width = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.height = input.readInt32();
                        break;
                    }
                    case 42: {
                        if (target == null) {
                            target = new Header3();
                        }
                        input.readMessage(target);
                        break;
                    }
                    case 48: {
                        int value = input.readInt32();
                        // A mode outside 1–3 is ignored and leaves the presence bit as it was.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            this.mode = value;
                            // The bit is set only for an accepted value, so a parsed message
                            // reports hasMode() only after a valid mode.
                            this.bits |= 1;
                            break;
                        }
                        break;
                    }
                    case 58: {
                        if (extra == null) {
                            extra = new NameValue();
                        }
                        input.readMessage(extra);
                        break;
                    }
                }
            }
        }

        public static Event2 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Event2(), input);
        }

        public static Event2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Event2().mergeFrom(input);
        }

        /**
         * Reports the presence bit, not whether mode differs from 1. A mode set to 1 explicitly
         * still counts as present.
         */
        public boolean hasMode() {
            return (this.bits & 1) != 0;
        }

        public int getMode() {
            return this.mode;
        }

        public Event2 setMode(int value) {
            this.mode = value;
            this.bits |= 1;
            return this;
        }

        /**
         * Restores the default 1 and clears the bit, so mode is no longer written.
         */
        public Event2 clearMode() {
            this.mode = 1;
            this.bits &= ~1;
            return this;
        }
    }

    /**
     * Declares no fields of its own. writeTo() is not overridden, so only the inherited write runs.
     */
    final class Ping extends MessageNano {
        private static volatile Ping[] instances;

        public static Ping[] emptyArray() {
            if (instances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (instances == null) {
                        instances = new Ping[0];
                    }
                }
            }
            return instances;
        }

        public Ping() {
            clear();
        }

        public Ping clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Returns on tag 0. Every other tag goes to WireFormatNano.parseUnknownField, and parsing stops when that returns
         * false.
         */
        @Override
        public Ping mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Ping parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ping(), input);
        }

        public static Ping parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Ping().mergeFrom(input);
        }
    }

    /**
     * Message whose scalar fields are all written even when zero, while detail (field 4) and meta
     * (field 8) are written only when non-null. kind accepts 0–15 when parsed.
     */
    final class Record3 extends MessageNano {
        private static volatile Record3[] instances;
        public long start;
        public long end;
        public int kind;

        public Header3 detail;
        public long offset;
        public int count;
        public int priority;
        public NameValue meta;

        public static Record3[] emptyArray() {
            if (instances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (instances == null) {
                        instances = new Record3[0];
                    }
                }
            }
            return instances;
        }

        public Record3() {
            clear();
        }

        public Record3 clear() {
            this.start = 0L;
            this.end = 0L;
            this.kind = 0;
            detail = null;
            this.offset = 0L;
            this.count = 0;
            priority = 0;
            meta = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.start);
            output.writeInt64(2, this.end);
            output.writeInt32(3, this.kind);
            if (detail != null) {
                output.writeMessage(4, detail);
            }
            output.writeInt64(5, this.offset);
            output.writeInt32(6, this.count);
            output.writeInt32(7, this.priority);
            if (meta != null) {
                output.writeMessage(8, meta);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano.computeInt64Size(1, this.start);
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.end);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.kind);
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, detail);
            }

            size += CodedOutputByteBufferNano.computeInt64Size(5, this.offset);
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.count);
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.priority);
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, meta);
            }

            return size;
        }

        @Override
        public Record3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.start = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.end = input.readInt64();
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
                        // Values outside 0–15 are dropped, and kind keeps its previous value.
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
                            break;
                        }
                        break;
                    }
                    case 34: {
                        // An existing detail is reused, so repeated field-4 entries are read into
                        // one object.
                        if (detail == null) {
                            detail = new Header3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 40: {
                        this.offset = input.readInt64();
                        break;
                    }
                    case 48: {
                        // count and priority take any int read, unlike kind.
                        this.count = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.priority = input.readInt32();
                        break;
                    }
                    case 66: {
                        // An existing meta is reused rather than replaced.
                        if (meta == null) {
                            meta = new NameValue();
                        }
                        input.readMessage(meta);
                        break;
                    }
                }
            }
        }

        public static Record3 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record3(), input);
        }

        public static Record3 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Record3().mergeFrom(input);
        }
    }

    /**
     * Same shape as Ping: no fields, and parsing reads until tag 0 or until WireFormatNano.parseUnknownField returns false.
     */
    final class Heartbeat extends MessageNano {
        private static volatile Heartbeat[] instances;

        public static Heartbeat[] emptyArray() {
            if (instances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (instances == null) {
                        instances = new Heartbeat[0];
                    }
                }
            }
            return instances;
        }

        public Heartbeat() {
            clear();
        }

        public Heartbeat clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Heartbeat mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (; ; ) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Heartbeat parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Heartbeat(), input);
        }

        public static Heartbeat parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Heartbeat().mergeFrom(input);
        }
    }

    /**
     * Fields 4 and 8 are sub-messages and are emitted only when non-null. Field 3 is the only
     * value range-checked on read.
     */
    final class Span extends com.google.protobuf.nano.MessageNano {

        public long timestampMicros;

        public long durationMicros;

        public int kind;

        public Header2 header;

        public long offset;

        public int count;

        public int limit;

        public Detail3 detail;

        /**
         * The constructor calls reset so a new message starts with zero scalars, null sub-messages
         * and no cached size.
         */
        public Span() {
            reset();
        }

        /**
         * A zero-length array has no elements to change, so one instance is shared by every
         * caller. The volatile field and the second null check under the lock make threads that
         * race here end up returning the same array.
         */
        public static Span[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Span[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile Span[] _emptyArray;

        /**
         * Parses into a fresh instance, so fields absent from the input keep their reset defaults.
         */
        public static Span parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Span().mergeFrom(input);
        }

        public static Span parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Span(), data);
        }

        @Override
        public int computeSerializedSize() {
            // This must count exactly the fields writeTo emits, under the same null checks. A
            // field added to one and not the other makes the computed size disagree with the bytes
            // written.
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano.computeInt64Size(1, timestampMicros);

            size += CodedOutputByteBufferNano.computeInt64Size(2, durationMicros);

            size += CodedOutputByteBufferNano.computeInt32Size(3, kind);

            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, header);
            }

            size += CodedOutputByteBufferNano.computeInt64Size(5, offset);

            size += CodedOutputByteBufferNano.computeInt32Size(6, count);

            size += CodedOutputByteBufferNano.computeInt32Size(7, limit);

            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, detail);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, timestampMicros);

            output.writeInt64(2, durationMicros);

            output.writeInt32(3, kind);

            if (header != null) {
                output.writeMessage(4, header);
            }

            output.writeInt64(5, offset);

            output.writeInt32(6, count);

            output.writeInt32(7, limit);

            if (detail != null) {
                output.writeMessage(8, detail);
            }

            // The base class's part is written after the declared fields, while
            // computeSerializedSize starts from it. Only the total has to match between the two,
            // not the order.
            super.writeTo(output);
        }

        public Span reset() {
            timestampMicros = 0L;

            durationMicros = 0L;

            kind = 0;

            header = null;

            offset = 0L;

            count = 0;

            limit = 0;

            detail = null;

            // -1 marks the serialized size as not computed, so a size cached before the reset is
            // not reused.
            cachedSize = -1;
            return this;
        }

        @Override
        public Span mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of the input, so the loop ends here on normal
                    // completion.
                    case 0:
                        // done
                        return this;
                    case 8: {
                        timestampMicros = input.readInt64();
                        break;
                    }
                    case 16: {
                        durationMicros = input.readInt64();
                        break;
                    }
                    case 24: {
                        // values outside the known range are ignored
                        int value = input.readInt32();
                        // Accepted values are 0 to 15. An out-of-range value leaves kind at
                        // whatever it held before this tag, not at 0.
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
                            case 15: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    // An existing header is merged into rather than replaced. When field 4 appears
                    // twice, the second occurrence updates the first instead of discarding it.
                    case 34: {
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    // Tag 40 is field 5, read as a long.
                    case 40: {
                        offset = input.readInt64();
                        break;
                    }
                    case 48: {
                        count = input.readInt32();
                        break;
                    }
                    // Field 7 is stored as read, with no range check, unlike kind.
                    case 56: {
                        limit = input.readInt32();
                        break;
                    }
                    // Tag 66 is field 8, length-delimited. As with header, repeated occurrences
                    // merge into the same Detail3 instance.
                    case 66: {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    // Unknown fields are skipped. When skipField returns false, parsing stops and
                    // the message is returned with whatever was read so far.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * PingA declares no fields. mergeFrom skips every tag, so any input it can skip through parses
     * to an empty message, and its size and output come only from the base class.
     */
    final class PingA extends com.google.protobuf.nano.MessageNano {


        public PingA() {
            reset();
        }

        public static PingA[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PingA[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile PingA[] _emptyArray;

        public static PingA parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new PingA().mergeFrom(input);
        }

        public static PingA parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PingA(), data);
        }

        public PingA reset() {

            cachedSize = -1;
            return this;
        }

        @Override
        public PingA mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * firstKind and secondKind are private behind setters so the presence bits in _hb stay in step
     * with the values. The other scalar fields are public and passed to the output
     * unconditionally.
     */
    final class Metric extends com.google.protobuf.nano.MessageNano {

        public long timestampMicros;

        public Header2 header;

        public long durationMicros;

        public int offset;

        public int count;

        public int limit;

        private int firstKind;

        private int secondKind;

        public Detail3 detail;

        // presence bits: 0x1 for firstKind, 0x2 for secondKind
        private int _hb;

        public Metric() {
            reset();
        }

        /**
         * Clearing both the value and the bit keeps getFirstKind at 0 and removes field 7 from the
         * output.
         */
        public Metric clearFirstKind() {

            firstKind = 0;
            _hb &= ~0x1;
            return this;
        }

        public Metric clearSecondKind() {

            secondKind = 0;
            _hb &= ~0x2;
            return this;
        }

        public static Metric[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Metric[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile Metric[] _emptyArray;

        public int getFirstKind() {
            return firstKind;
        }

        public int getSecondKind() {
            return secondKind;
        }

        public boolean hasFirstKind() {
            return (_hb & 0x1) != 0;
        }

        public boolean hasSecondKind() {
            return (_hb & 0x2) != 0;
        }

        public static Metric parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Metric().mergeFrom(input);
        }

        public static Metric parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Metric(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano.computeInt64Size(1, timestampMicros);

            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, header);
            }

            size += CodedOutputByteBufferNano.computeInt64Size(3, durationMicros);

            size += CodedOutputByteBufferNano.computeInt32Size(4, offset);

            size += CodedOutputByteBufferNano.computeInt32Size(5, count);

            size += CodedOutputByteBufferNano.computeInt32Size(6, limit);

            // firstKind is counted only when its presence bit is set. An explicit zero stored
            // through setFirstKind is still sent, while a cleared or never-set field is left out.
            if ((_hb & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, firstKind);
            }

            if ((_hb & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, secondKind);
            }

            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, detail);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, timestampMicros);

            if (header != null) {
                output.writeMessage(2, header);
            }

            output.writeInt64(3, durationMicros);

            output.writeInt32(4, offset);

            output.writeInt32(5, count);

            output.writeInt32(6, limit);

            if ((_hb & 0x1) != 0) {
                output.writeInt32(7, firstKind);
            }

            if ((_hb & 0x2) != 0) {
                output.writeInt32(8, secondKind);
            }

            if (detail != null) {
                output.writeMessage(9, detail);
            }

            super.writeTo(output);
        }

        /**
         * _hb is zeroed along with the values so that hasFirstKind and hasSecondKind report false
         * after a reset.
         */
        public Metric reset() {
            _hb = 0;

            timestampMicros = 0L;

            header = null;

            durationMicros = 0L;

            offset = 0;

            count = 0;

            limit = 0;

            firstKind = 0;

            secondKind = 0;

            detail = null;

            cachedSize = -1;
            return this;
        }

        @Override
        public Metric mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    case 8: {
                        timestampMicros = input.readInt64();
                        break;
                    }
                    // Metric numbers its fields differently from Span. Tag 18 is field 2 here, and
                    // tag 24 is durationMicros, not kind.
                    case 18: {
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 24: {
                        durationMicros = input.readInt64();
                        break;
                    }
                    // offset is an int in Metric, read with readInt, whereas Span's offset is a
                    // long.
                    case 32: {
                        offset = input.readInt32();
                        break;
                    }
                    case 40: {
                        count = input.readInt32();
                        break;
                    }
                    // Metric's limit (field 6) is range-checked, unlike Span's limit. Values
                    // outside 0 to 15 are dropped and the previous limit is kept.
                    case 48: {
                        int value = input.readInt32();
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
                            case 15: {
                                limit = value;
                                break;
                            }
                        }
                        break;
                    }
                    // Field 7 accepts only 0 to 7. Anything else, including negatives, is dropped
                    // without setting bit 0x1, so hasFirstKind keeps whatever it reported before
                    // this tag.
                    case 56: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                firstKind = value;
                                _hb |= 0x1;
                                break;
                            }
                        }
                        break;
                    }
                    // Field 8 accepts 0 to 19 and sets bit 0x2 only for those. A value such as 20
                    // leaves secondKind and its presence bit unchanged.
                    case 64: {
                        int value = input.readInt32();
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
                            case 16:
                            case 17:
                            case 18:
                            case 19: {
                                secondKind = value;
                                _hb |= 0x2;
                                break;
                            }
                        }
                        break;
                    }
                    case 74: {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * The range check applies only when parsing. This setter stores any int and marks it
         * present, so writeTo sends it as given, even a value that mergeFrom would reject.
         */
        public Metric setFirstKind(int value) {

            firstKind = value;
            _hb |= 0x1;
            return this;
        }

        public Metric setSecondKind(int value) {

            secondKind = value;
            _hb |= 0x2;
            return this;
        }
    }

    /**
     * Like PingA, PingB has no fields, and every tag read is skipped.
     */
    final class PingB extends com.google.protobuf.nano.MessageNano {


        public PingB() {
            reset();
        }

        public static PingB[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PingB[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile PingB[] _emptyArray;

        public static PingB parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new PingB().mergeFrom(input);
        }

        public static PingB parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PingB(), data);
        }

        public PingB reset() {

            cachedSize = -1;
            return this;
        }

        @Override
        public PingB mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * SpanB has the same field numbers, tags, types and range check as Span, so bytes written by
     * one parse into the other.
     */
    final class SpanB extends com.google.protobuf.nano.MessageNano {

        public long timestampMicros;

        public long durationMicros;

        public int kind;

        public Header2 header;

        public long offset;

        public int count;

        public int limit;

        public Detail3 detail;

        public SpanB() {
            reset();
        }

        public static SpanB[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SpanB[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile SpanB[] _emptyArray;

        public static SpanB parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new SpanB().mergeFrom(input);
        }

        public static SpanB parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new SpanB(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano.computeInt64Size(1, timestampMicros);

            size += CodedOutputByteBufferNano.computeInt64Size(2, durationMicros);

            size += CodedOutputByteBufferNano.computeInt32Size(3, kind);

            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, header);
            }

            size += CodedOutputByteBufferNano.computeInt64Size(5, offset);

            size += CodedOutputByteBufferNano.computeInt32Size(6, count);

            size += CodedOutputByteBufferNano.computeInt32Size(7, limit);

            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, detail);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, timestampMicros);

            output.writeInt64(2, durationMicros);

            output.writeInt32(3, kind);

            if (header != null) {
                output.writeMessage(4, header);
            }

            output.writeInt64(5, offset);

            output.writeInt32(6, count);

            output.writeInt32(7, limit);

            if (detail != null) {
                output.writeMessage(8, detail);
            }

            super.writeTo(output);
        }

        public SpanB reset() {
            timestampMicros = 0L;

            durationMicros = 0L;

            kind = 0;

            header = null;

            offset = 0L;

            count = 0;

            limit = 0;

            detail = null;

            cachedSize = -1;
            return this;
        }

        @Override
        public SpanB mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    case 8: {
                        timestampMicros = input.readInt64();
                        break;
                    }
                    case 16: {
                        durationMicros = input.readInt64();
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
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
                            case 15: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 34: {
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 40: {
                        offset = input.readInt64();
                        break;
                    }
                    case 48: {
                        count = input.readInt32();
                        break;
                    }
                    case 56: {
                        limit = input.readInt32();
                        break;
                    }
                    case 66: {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Like PingA, PingC has no fields, and every tag read is skipped.
     */
    final class PingC extends com.google.protobuf.nano.MessageNano {


        public PingC() {
            reset();
        }

        public static PingC[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PingC[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile PingC[] _emptyArray;

        public static PingC parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new PingC().mergeFrom(input);
        }

        public static PingC parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PingC(), data);
        }

        public PingC reset() {

            cachedSize = -1;
            return this;
        }

        @Override
        public PingC mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * SpanC has the same layout as Span and SpanB, field for field.
     */
    final class SpanC extends com.google.protobuf.nano.MessageNano {

        public long timestampMicros;

        public long durationMicros;

        public int kind;

        public Header2 header;

        public long offset;

        public int count;

        public int limit;

        public Detail3 detail;

        public SpanC() {
            reset();
        }

        public static SpanC[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SpanC[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile SpanC[] _emptyArray;

        public static SpanC parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new SpanC().mergeFrom(input);
        }

        public static SpanC parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new SpanC(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano.computeInt64Size(1, timestampMicros);

            size += CodedOutputByteBufferNano.computeInt64Size(2, durationMicros);

            size += CodedOutputByteBufferNano.computeInt32Size(3, kind);

            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, header);
            }

            size += CodedOutputByteBufferNano.computeInt64Size(5, offset);

            size += CodedOutputByteBufferNano.computeInt32Size(6, count);

            size += CodedOutputByteBufferNano.computeInt32Size(7, limit);

            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, detail);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, timestampMicros);

            output.writeInt64(2, durationMicros);

            output.writeInt32(3, kind);

            if (header != null) {
                output.writeMessage(4, header);
            }

            output.writeInt64(5, offset);

            output.writeInt32(6, count);

            output.writeInt32(7, limit);

            if (detail != null) {
                output.writeMessage(8, detail);
            }

            super.writeTo(output);
        }

        public SpanC reset() {
            timestampMicros = 0L;

            durationMicros = 0L;

            kind = 0;

            header = null;

            offset = 0L;

            count = 0;

            limit = 0;

            detail = null;

            cachedSize = -1;
            return this;
        }

        @Override
        public SpanC mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    case 8: {
                        timestampMicros = input.readInt64();
                        break;
                    }
                    case 16: {
                        durationMicros = input.readInt64();
                        break;
                    }
                    case 24: {
                        int value = input.readInt32();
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
                            case 15: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 34: {
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 40: {
                        offset = input.readInt64();
                        break;
                    }
                    case 48: {
                        count = input.readInt32();
                        break;
                    }
                    case 56: {
                        limit = input.readInt32();
                        break;
                    }
                    case 66: {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Like PingA, PingD has no fields, and every tag read is skipped.
     */
    final class PingD extends com.google.protobuf.nano.MessageNano {


        public PingD() {
            reset();
        }

        public static PingD[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PingD[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile PingD[] _emptyArray;

        public static PingD parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new PingD().mergeFrom(input);
        }

        public static PingD parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new PingD(), data);
        }

        public PingD reset() {

            cachedSize = -1;
            return this;
        }

        @Override
        public PingD mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

  public static final class SensorReading extends
      MessageNano {
    /**
     * volatile is what lets the unlocked first null check work under double-checked locking. The
     * lock is the one shared by every message type's emptyArray.
     */
    private static volatile SensorReading[] _emptyArray;
    public static SensorReading[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.
              LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new SensorReading[0];
          }
        }
      }
      // Every caller gets the same zero-length array.
      return _emptyArray;
    }

    // Presence bits: 1 for firstCode, 2 for secondCode.
    private int bitField0_;

    private int firstCode;

    private int secondCode;

    public long timestamp;

    /**
     * Tells an explicit 0 apart from an unset field; getFirstCode returns 0 in both cases.
     */
    public boolean hasFirstCode() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public Header2 header;

    public long duration;

    public int channel;

    public int quality;

    public int level;

    public int getFirstCode() {
      return firstCode;
    }

    /**
     * After this the field is no longer written by writeTo.
     */
    public SensorReading clearFirstCode() {
      firstCode = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    public int getSecondCode() {
      return secondCode;
    }

    /**
     * Any value, 0 included, marks the field present, so writeTo emits field 7.
     */
    public SensorReading setFirstCode(int value) {
      firstCode = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public Detail3 metadata;

    public boolean hasSecondCode() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public SensorReading setSecondCode(int value) {
      secondCode = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public SensorReading clearSecondCode() {
      secondCode = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    /**
     * Every constructor goes through clear(), so defaults and cachedSize start from one known
     * state.
     */
    public SensorReading() {
      clear();
    }

    public SensorReading clear() {
      timestamp = 0L;
      header = null;
      duration = 0L;
      channel = 0;
      quality = 0;
      level = 0;
      // Clearing both presence bits makes hasFirstCode and hasSecondCode false after clear(),
      // matching the zeros stored next to them.
      bitField0_ = (bitField0_ & ~0x00000001);
      firstCode = 0;
      bitField0_ = (bitField0_ & ~0x00000002);
      secondCode = 0;
      metadata = null;
      // Set to -1 on every clear() so a size measured from the old field values is not reused.
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Fields are written in ascending field number, 1 to 9. computeSerializedSize must cover the
      // same fields under the same conditions, or the size will not match the bytes written.
      output.writeInt64(1, this.timestamp);
      if (this.header != null) {
        output.writeMessage(2, this.header);
      }
      output.writeInt64(3, this.duration);
      output.writeInt32(4, this.channel);
      output.writeInt32(5, this.quality);
      output.writeInt32(6, this.level);
      // firstCode and secondCode are written only while their presence bit is set, so an
      // explicitly set 0 is sent and a cleared field is not. The other scalars are written even
      // when zero.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(7, this.firstCode);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeInt32(8, this.secondCode);
      }
      if (this.metadata != null) {
        output.writeMessage(9, this.metadata);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // Must stay in step with writeTo field for field, including the null and presence-bit
      // checks.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano
        .computeInt64Size(1, this.timestamp);
      if (this.header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.header);
      }
      size += CodedOutputByteBufferNano
        .computeInt64Size(3, this.duration);
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.channel);
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.quality);
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.level);
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, this.firstCode);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, this.secondCode);
      }
      if (this.metadata != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(9, this.metadata);
      }
      return size;
    }

    @Override
    public SensorReading mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        // Each tag is (field << 3) | wire type. 8 is field 1 as a varint, 18 is field 2
        // length-delimited, and 74 is field 9 length-delimited.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 ends the loop, and the message is returned with everything merged so far.
          case 0: {
            return this;
          }
          default: {
            // Unlisted tags go here. A false result stops parsing and keeps the fields already
            // read. Java picks default only when no case matches, so its place above the cases
            // changes nothing.
            if (!WireFormatNano.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          case 8: {
            timestamp = input.readInt64();
            break;
          }
          case 18: {
            // A repeated tag 18 is read into the existing header object rather than a fresh one.
            if (this.header == null) {
              this.header = new Header2();
            }
            input.readMessage(this.header);
            break;
          }
          case 24: {
            duration = input.readInt64();
            break;
          }
          case 32: {
            channel = input.readInt32();
            break;
          }
          case 40: {
            quality = input.readInt32();
            break;
          }
          case 48: {
            // Values outside the known range are ignored.
            int value = input.readInt32();
            // Accepts 0 to 15. An out-of-range level keeps its earlier value rather than becoming
            // 0.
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
                  level = value;
                break;
            }
            break;
          }
          case 56: {
            // Values outside the known range are ignored.
            int value = input.readInt32();
            // Accepts 0 to 7. Any other value leaves both the stored firstCode and presence bit 1
            // untouched, so hasFirstCode keeps reporting what it did before this tag.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                  firstCode = value;
                bitField0_ |= 0x00000001;
                break;
            }
            break;
          }
          case 64: {
            // Values outside the known range are ignored.
            int value = input.readInt32();
            // Accepts 0 to 19. Any other value leaves secondCode and presence bit 2 as they were.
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
              case 16:
              case 17:
              case 18:
              case 19:
                  secondCode = value;
                bitField0_ |= 0x00000002;
                break;
            }
            break;
          }
          case 74: {
            if (this.metadata == null) {
              this.metadata = new Detail3();
            }
            input.readMessage(this.metadata);
            break;
          }
        }
      }
    }

    /**
     * The signature narrows failures from byte-array input to InvalidProtocolBufferNanoException.
     */
    public static SensorReading parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano
        .mergeFrom(new SensorReading(), data);
    }

    public static SensorReading parseFrom(
        CodedInputByteBufferNano input) throws IOException {
      // A new instance means nothing merges with earlier state. Calling mergeFrom on an existing
      // object adds to its fields instead.
      return new SensorReading().mergeFrom(input);
    }
  }

  public static final class ModeSetting extends
      MessageNano {
    private static volatile ModeSetting[] _emptyArray;
    public static ModeSetting[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.
              LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ModeSetting[0];
          }
        }
      }
      return _emptyArray;
    }
    public int mode;

    public ModeSetting() {
      clear();
    }

    public ModeSetting clear() {
      mode = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      output.writeInt32(1, this.mode);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
      return size;
    }

    @Override
    public ModeSetting mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          case 8: {
            mode = input.readInt32();
            break;
          }
        }
      }
    }

    public static ModeSetting parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano
        .mergeFrom(new ModeSetting(), data);
    }

    public static ModeSetting parseFrom(
        CodedInputByteBufferNano input) throws IOException {
      return new ModeSetting().mergeFrom(input);
    }
  }

  public static final class EmptyMessage2 extends
      MessageNano {
    private static volatile EmptyMessage2[] _emptyArray;
    public static EmptyMessage2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.
              LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EmptyMessage2[0];
          }
        }
      }
      return _emptyArray;
    }
    public EmptyMessage2() {
      clear();
    }

    public EmptyMessage2 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage2 mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      // EmptyMessage2 has no known fields, so every tag other than 0 takes the unknown-field path.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static EmptyMessage2 parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano
        .mergeFrom(new EmptyMessage2(), data);
    }

    public static EmptyMessage2 parseFrom(
        CodedInputByteBufferNano input) throws IOException {
      return new EmptyMessage2().mergeFrom(input);
    }
  }

  public static final class RouteList extends
      MessageNano {
    private static volatile RouteList[] _emptyArray;
    public static RouteList[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.
              LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new RouteList[0];
          }
        }
      }
      return _emptyArray;
    }
    public Label5[] routes;

    public RouteList() {
      clear();
    }

    public RouteList clear() {
      // Starts from the shared zero-length array, not null. mergeFrom builds a new array instead
      // of writing into this one.
      routes = Label5.getCache();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // routes is public and may be set to null, in which case nothing is written for field 1.
      if (this.routes != null) {
        for (int i = 0; i < this.routes.length; i++) {
          Label5 element = this.routes[i];
          // Null slots are skipped, so fewer entries than routes.length can be written.
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.routes != null) {
        for (int i = 0; i < this.routes.length; i++) {
          Label5 element = this.routes[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public RouteList mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          case 10: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 10);
            // Repeated entries are appended after whatever earlier mergeFrom calls or earlier runs
            // of tag 10 left; they never replace them.
            int i = routes == null ? 0 : routes.length;
            // The read after the loop is unconditional, so arrayLength must be at least 1. With 0
            // and an empty routes array, newArray has length 0 and newArray[0] throws
            // ArrayIndexOutOfBoundsException.
            Label5[] newArray = new Label5[i + arrayLength];
            if (i != 0) {
              System.arraycopy(routes, 0, newArray, 0, i);
            }
            // Reads every element but the last, consuming the repeated tag that separates each
            // element from the next. The last element's following tag is left for the outer
            // readTag. Example: with 2 routes already held and arrayLength 3, newArray has 5
            // slots, this loop fills slots 2 and 3, and slot 4 is read below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Label5();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Label5();
            input.readMessage(newArray[i]);
            routes = newArray;
            break;
          }
        }
      }
    }

    public static RouteList parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano
        .mergeFrom(new RouteList(), data);
    }

    public static RouteList parseFrom(
        CodedInputByteBufferNano input) throws IOException {
      return new RouteList().mergeFrom(input);
    }
  }

  public static final class PayloadWrapper extends
      MessageNano {
    private static volatile PayloadWrapper[] _emptyArray;
    public static PayloadWrapper[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.
              LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PayloadWrapper[0];
          }
        }
      }
      return _emptyArray;
    }
    public Device payload;

    public PayloadWrapper() {
      clear();
    }

    public PayloadWrapper clear() {
      payload = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.payload != null) {
        output.writeMessage(1, this.payload);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
      }
      return size;
    }

    @Override
    public PayloadWrapper mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Repeats of tag 10 are read into the same payload object.
            if (this.payload == null) {
              this.payload = new Device();
            }
            input.readMessage(this.payload);
            break;
          }
        }
      }
    }

    public static PayloadWrapper parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano
        .mergeFrom(new PayloadWrapper(), data);
    }

    public static PayloadWrapper parseFrom(
        CodedInputByteBufferNano input) throws IOException {
      return new PayloadWrapper().mergeFrom(input);
    }
  }

  public static final class Envelope extends
      MessageNano {
    private static volatile Envelope[] _emptyArray;
    public static Envelope[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.
              LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Envelope[0];
          }
        }
      }
      return _emptyArray;
    }
    public Location4 header;

    public Detail body;

    public Summary footer;

    public Extra trailer;

    public Messages10 status;

    public Messages extras;

    public Envelope() {
      clear();
    }

    public Envelope clear() {
      header = null;
      body = null;
      footer = null;
      trailer = null;
      status = null;
      extras = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.header != null) {
        output.writeMessage(1, this.header);
      }
      if (this.body != null) {
        output.writeMessage(2, this.body);
      }
      if (this.footer != null) {
        output.writeMessage(3, this.footer);
      }
      if (this.trailer != null) {
        output.writeMessage(4, this.trailer);
      }
      if (this.status != null) {
        output.writeMessage(5, this.status);
      }
      if (this.extras != null) {
        output.writeMessage(6, this.extras);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
      }
      if (this.body != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.body);
      }
      if (this.footer != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.footer);
      }
      if (this.trailer != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, this.trailer);
      }
      if (this.status != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, this.status);
      }
      if (this.extras != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(6, this.extras);
      }
      return size;
    }

    @Override
    public Envelope mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // Each of the six nested messages is created on first sight and read into again on
            // repeats, so a second occurrence lands in the same object.
            if (this.header == null) {
              this.header = new Location4();
            }
            input.readMessage(this.header);
            break;
          }
          case 18: {
            if (this.body == null) {
              this.body = new Detail();
            }
            input.readMessage(this.body);
            break;
          }
          case 26: {
            if (this.footer == null) {
              this.footer = new Summary();
            }
            input.readMessage(this.footer);
            break;
          }
          case 34: {
            if (this.trailer == null) {
              this.trailer = new Extra();
            }
            input.readMessage(this.trailer);
            break;
          }
          case 42: {
            if (this.status == null) {
              this.status = new Messages10();
            }
            input.readMessage(this.status);
            break;
          }
          case 50: {
            if (this.extras == null) {
              this.extras = new Messages();
            }
            input.readMessage(this.extras);
            break;
          }
        }
      }
    }

    public static Envelope parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano
        .mergeFrom(new Envelope(), data);
    }

    public static Envelope parseFrom(
        CodedInputByteBufferNano input) throws IOException {
      return new Envelope().mergeFrom(input);
    }
  }

  public static final class TimedValue2 extends
      MessageNano {
    private static volatile TimedValue2[] _emptyArray;
    public static TimedValue2[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.
              LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TimedValue2[0];
          }
        }
      }
      return _emptyArray;
    }
    public int kind;

    public long value;

    public TimedValue2() {
      clear();
    }

    public TimedValue2 clear() {
      kind = 0;
      value = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      output.writeInt32(1, this.kind);
      output.writeUInt64(2, this.value);
      super.writeTo(output);
    }

    /**
     * Must use the size calls that match the write calls in writeTo for fields 1 and 2.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
      size += CodedOutputByteBufferNano
        .computeUInt64Size(2, this.value);
      return size;
    }

    @Override
    public TimedValue2 mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // Values outside the known range are ignored.
            int value = input.readInt32();
            // Accepts 0 to 15. Any other value leaves kind unchanged.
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
                  kind = value;
                break;
            }
            break;
          }
          case 16: {
            // Unsigned 64-bit values at or above 2^63 land in the long as negatives.
            value = input.readUInt64();
            break;
          }
        }
      }
    }

    public static TimedValue2 parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano
        .mergeFrom(new TimedValue2(), data);
    }

    public static TimedValue2 parseFrom(
        CodedInputByteBufferNano input) throws IOException {
      return new TimedValue2().mergeFrom(input);
    }
  }

  public static final class Statistics extends
      MessageNano {
    private static volatile Statistics[] _emptyArray;
    public static Statistics[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.
              LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new Statistics[0];
          }
        }
      }
      return _emptyArray;
    }
    public int count;

    public int minimum;

    public int maximum;

    public int total;

    public int average;

    public Location4[] samples;

    public Statistics() {
      clear();
    }

    public Statistics clear() {
      count = 0;
      minimum = 0;
      maximum = 0;
      total = 0;
      average = 0;
      samples = Location4.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // All five counters are written even when zero, and they come before the repeated samples.
      output.writeUInt32(1, this.count);
      output.writeUInt32(2, this.minimum);
      output.writeUInt32(3, this.maximum);
      output.writeUInt32(4, this.total);
      output.writeUInt32(5, this.average);
      if (this.samples != null) {
        for (int i = 0; i < this.samples.length; i++) {
          Location4 element = this.samples[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeUInt32Size(1, this.count);
      size += CodedOutputByteBufferNano.computeUInt32Size(2, this.minimum);
      size += CodedOutputByteBufferNano.computeUInt32Size(3, this.maximum);
      size += CodedOutputByteBufferNano.computeUInt32Size(4, this.total);
      size += CodedOutputByteBufferNano.computeUInt32Size(5, this.average);
      if (this.samples != null) {
        for (int i = 0; i < this.samples.length; i++) {
          Location4 element = this.samples[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
          }
        }
      }
      return size;
    }

    @Override
    public Statistics mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          case 8: {
            // Unsigned 32-bit values above 2147483647 land in the int as negatives, so 3000000000
            // reads as -1294967296. The same holds for the four counters below.
            count = input.readUInt32();
            break;
          }
          case 16: {
            minimum = input.readUInt32();
            break;
          }
          case 24: {
            maximum = input.readUInt32();
            break;
          }
          case 32: {
            total = input.readUInt32();
            break;
          }
          case 40: {
            average = input.readUInt32();
            break;
          }
          // 50 is field 6 with the length-delimited wire type.
          case 50: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 50);
            // Samples are appended to existing ones. arrayLength must be at least 1, since the
            // element after the loop is read unconditionally.
            int i = samples == null ? 0 : samples.length;
            Location4[] newArray = new Location4[i + arrayLength];
            if (i != 0) {
              System.arraycopy(samples, 0, newArray, 0, i);
            }
            // Same scheme as in RouteList: every sample but the last consumes the next tag 50
            // here, and the last leaves the following tag to the outer loop.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Location4();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Location4();
            input.readMessage(newArray[i]);
            samples = newArray;
            break;
          }
        }
      }
    }

    public static Statistics parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano
        .mergeFrom(new Statistics(), data);
    }

    public static Statistics parseFrom(
        CodedInputByteBufferNano input) throws IOException {
      return new Statistics().mergeFrom(input);
    }
  }

  public static final class MetadataHolder extends
      MessageNano {
    private static volatile MetadataHolder[] _emptyArray;
    public static MetadataHolder[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            InternalNano.
              LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MetadataHolder[0];
          }
        }
      }
      return _emptyArray;
    }
    public Detail3 metadata;

    public MetadataHolder() {
      clear();
    }

    public MetadataHolder clear() {
      metadata = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (this.metadata != null) {
        output.writeMessage(1, this.metadata);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.metadata != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.metadata);
      }
      return size;
    }

    @Override
    public MetadataHolder mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input,
                tag)) {
              return this;
            }
            break;
          }
          // Tag 10 is field 1, length-delimited. Repeats are read into one metadata object.
          case 10: {
            if (this.metadata == null) {
              this.metadata = new Detail3();
            }
            input.readMessage(this.metadata);
            break;
          }
        }
      }
    }

    public static MetadataHolder parseFrom(
        byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano
        .mergeFrom(new MetadataHolder(), data);
    }

    public static MetadataHolder parseFrom(
        CodedInputByteBufferNano input) throws IOException {
      return new MetadataHolder().mergeFrom(input);
    }
  }

    /**
     * Message with seven repeated message fields, numbered 1 to 7. Each tag is the field number
     * times 8 plus wire type 2 (length-delimited), so field 1 is tag 10 and field 7 is 7 * 8 + 2 =
     * 58.
     */
    final class Bundle2 extends MessageNano {
        /**
         * Volatile so that the double-checked init in emptyArray hands other threads a fully built
         * array.
         */
        private static volatile Bundle2[] _emptyArray;
        public SessionDetails[] nodes;
        public ChannelState[] attributes;
        public Update[] records;
        public Session2[] groups;
        public Chunk[] columns;
        public Event[] indexes;
        public Bundle4[] rules;

        public Bundle2() {
            setDefaults();
        }

        /**
         * Lazily builds one shared zero-length array. It has no elements that could change, so
         * every caller can share the same instance. The lock object is common to all messages
         * here, so first calls from different types wait on each other briefly.
         */
        public static Bundle2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Bundle2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from a fresh instance, so the result holds the defaults plus whatever the input
         * sets.
         */
        public static Bundle2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Bundle2().mergeFrom(input);
        }

        public static Bundle2 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Bundle2(), data);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class size. writeTo mirrors this by calling super.writeTo last.
            // Both methods must visit the same fields with the same null checks, or the computed
            // size won't match the bytes written.
            int size = super.computeSerializedSize();
            SessionDetails[] sessionDetails = nodes;
            int i;
            if (sessionDetails != null && sessionDetails.length > 0) {
                for (i = 0; i < sessionDetails.length; i++) {
                    SessionDetails sessionDetail = sessionDetails[i];
                    // Null elements are skipped here and in writeTo alike, so a null slot neither
                    // adds to the size nor is written.
                    if (sessionDetail != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                1, sessionDetail);
                    }
                }
            }
            ChannelState[] channelStates = attributes;
            if (channelStates != null && channelStates.length > 0) {
                for (i = 0; i < channelStates.length; i++) {
                    ChannelState channelState = channelStates[i];
                    if (channelState != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                2, channelState);
                    }
                }
            }
            Update[] updateMessages = records;
            if (updateMessages != null && updateMessages.length > 0) {
                for (i = 0; i < updateMessages.length; i++) {
                    Update updateMessage = updateMessages[i];
                    if (updateMessage != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                3, updateMessage);
                    }
                }
            }
            Session2[] session2s = groups;
            if (session2s != null && session2s.length > 0) {
                for (i = 0; i < session2s.length; i++) {
                    Session2 session2 = session2s[i];
                    if (session2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, session2);
                    }
                }
            }
            Chunk[] chunkMessages = columns;
            if (chunkMessages != null && chunkMessages.length > 0) {
                for (i = 0; i < chunkMessages.length; i++) {
                    Chunk chunkMessage = chunkMessages[i];
                    if (chunkMessage != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                5, chunkMessage);
                    }
                }
            }
            Event[] eventMessages = indexes;
            if (eventMessages != null && eventMessages.length > 0) {
                for (i = 0; i < eventMessages.length; i++) {
                    Event eventMessage = eventMessages[i];
                    if (eventMessage != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                6, eventMessage);
                    }
                }
            }
            Bundle4[] bundleMessages = rules;
            if (bundleMessages != null && bundleMessages.length > 0) {
                for (i = 0; i < bundleMessages.length; i++) {
                    Bundle4 bundleMessage = bundleMessages[i];
                    if (bundleMessage != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, bundleMessage);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields go out in field-number order, 1 to 7, followed by whatever the base class
            // writes.
            SessionDetails[] sessionDetails = nodes;
            int i;
            if (sessionDetails != null && sessionDetails.length > 0) {
                for (i = 0; i < sessionDetails.length; i++) {
                    SessionDetails sessionDetail = sessionDetails[i];
                    if (sessionDetail != null) {
                        output.writeMessage(1, sessionDetail);
                    }
                }
            }
            ChannelState[] channelStates = attributes;
            if (channelStates != null && channelStates.length > 0) {
                for (i = 0; i < channelStates.length; i++) {
                    ChannelState channelState = channelStates[i];
                    if (channelState != null) {
                        output.writeMessage(2, channelState);
                    }
                }
            }
            Update[] updateMessages = records;
            if (updateMessages != null && updateMessages.length > 0) {
                for (i = 0; i < updateMessages.length; i++) {
                    Update updateMessage = updateMessages[i];
                    if (updateMessage != null) {
                        output.writeMessage(3, updateMessage);
                    }
                }
            }
            Session2[] session2s = groups;
            if (session2s != null && session2s.length > 0) {
                for (i = 0; i < session2s.length; i++) {
                    Session2 session2 = session2s[i];
                    if (session2 != null) {
                        output.writeMessage(4, session2);
                    }
                }
            }
            Chunk[] chunkMessages = columns;
            if (chunkMessages != null && chunkMessages.length > 0) {
                for (i = 0; i < chunkMessages.length; i++) {
                    Chunk chunkMessage = chunkMessages[i];
                    if (chunkMessage != null) {
                        output.writeMessage(5, chunkMessage);
                    }
                }
            }
            Event[] eventMessages = indexes;
            if (eventMessages != null && eventMessages.length > 0) {
                for (i = 0; i < eventMessages.length; i++) {
                    Event eventMessage = eventMessages[i];
                    if (eventMessage != null) {
                        output.writeMessage(6, eventMessage);
                    }
                }
            }
            Bundle4[] bundleMessages = rules;
            if (bundleMessages != null && bundleMessages.length > 0) {
                for (i = 0; i < bundleMessages.length; i++) {
                    Bundle4 bundleMessage = bundleMessages[i];
                    if (bundleMessage != null) {
                        output.writeMessage(7, bundleMessage);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * mergeFrom never writes into these arrays; it copies into a new one. So the default
         * arrays set here are not changed by parsing.
         */
        public Bundle2 setDefaults() {
            nodes = SessionDetails.getCachedInstances();
            attributes = ChannelState.getCachedInstances();
            records = Update.emptyArray();
            groups = Session2.emptyArray();
            columns = Chunk.emptyArray();
            indexes = Event.emptyArray();
            rules = Bundle4.emptyArray();
            // -1 marks the cached size as not computed, so a value from before the reset is not
            // reused.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Bundle2 mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Repeated fields: every element but the last is followed by its own tag,
            // which is consumed here; the last one's following tag is read by the loop.
            while (true) {
                int tag = input.readTag();
                // Tag 0 is never a valid protobuf tag because field 0 doesn't exist, so it ends
                // the loop.
                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    // count is the number of new elements to read for this field. The array grows
                    // by exactly that much on top of what is already there.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    SessionDetails[] current = nodes;
                    // A field that a caller set to null counts as empty, so parsing appends to
                    // nothing instead of failing.
                    int currentCount = current == null ? 0 : current.length;
                    // Repeated fields accumulate: parsing more input appends after the existing
                    // elements rather than replacing them. Example: with two nodes already present
                    // and count 3, the new array has 5 slots. Slots 0 and 1 are copied, and slots
                    // 2 to 4 are read.
                    SessionDetails[] combined = new SessionDetails[count + currentCount];
                    if (currentCount != 0) {
                        System.arraycopy(current, 0, combined, 0, currentCount);
                    }
                    // Together with the tail read below, this reads exactly count elements. In the
                    // example, slots 2 and 3 are read here and slot 4 below.
                    for (int i = currentCount; i < combined.length - 1; i++) {
                        combined[i] = new SessionDetails();
                        input.readMessage(combined[i]);
                        input.readTag();
                    }
                    combined[combined.length - 1] = new SessionDetails();
                    input.readMessage(combined[combined.length - 1]);
                    // The field is switched to the new array only after every element is read. An
                    // IOException partway through leaves the old array in place.
                    nodes = combined;
                } else if (tag == 18) {
                    // Fields 2 to 7 follow the same append pattern as field 1.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    ChannelState[] current = attributes;
                    int currentCount = current == null ? 0 : current.length;
                    ChannelState[] combined = new ChannelState[count + currentCount];
                    if (currentCount != 0) {
                        System.arraycopy(current, 0, combined, 0, currentCount);
                    }
                    for (int i = currentCount; i < combined.length - 1; i++) {
                        combined[i] = new ChannelState();
                        input.readMessage(combined[i]);
                        input.readTag();
                    }
                    combined[combined.length - 1] = new ChannelState();
                    input.readMessage(combined[combined.length - 1]);
                    attributes = combined;
                } else if (tag == 26) {
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    Update[] current = records;
                    int currentCount = current == null ? 0 : current.length;
                    Update[] combined = new Update[count + currentCount];
                    if (currentCount != 0) {
                        System.arraycopy(current, 0, combined, 0, currentCount);
                    }
                    for (int i = currentCount; i < combined.length - 1; i++) {
                        combined[i] = new Update();
                        input.readMessage(combined[i]);
                        input.readTag();
                    }
                    combined[combined.length - 1] = new Update();
                    input.readMessage(combined[combined.length - 1]);
                    records = combined;
                } else if (tag == 34) {
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    Session2[] current = groups;
                    int currentCount = current == null ? 0 : current.length;
                    Session2[] combined = new Session2[count + currentCount];
                    if (currentCount != 0) {
                        System.arraycopy(current, 0, combined, 0, currentCount);
                    }
                    for (int i = currentCount; i < combined.length - 1; i++) {
                        combined[i] = new Session2();
                        input.readMessage(combined[i]);
                        input.readTag();
                    }
                    combined[combined.length - 1] = new Session2();
                    input.readMessage(combined[combined.length - 1]);
                    groups = combined;
                } else if (tag == 42) {
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    Chunk[] current = columns;
                    int currentCount = current == null ? 0 : current.length;
                    Chunk[] combined = new Chunk[count + currentCount];
                    if (currentCount != 0) {
                        System.arraycopy(current, 0, combined, 0, currentCount);
                    }
                    for (int i = currentCount; i < combined.length - 1; i++) {
                        combined[i] = new Chunk();
                        input.readMessage(combined[i]);
                        input.readTag();
                    }
                    combined[combined.length - 1] = new Chunk();
                    input.readMessage(combined[combined.length - 1]);
                    columns = combined;
                } else if (tag == 50) {
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    Event[] current = indexes;
                    int currentCount = current == null ? 0 : current.length;
                    Event[] combined = new Event[count + currentCount];
                    if (currentCount != 0) {
                        System.arraycopy(current, 0, combined, 0, currentCount);
                    }
                    for (int i = currentCount; i < combined.length - 1; i++) {
                        combined[i] = new Event();
                        input.readMessage(combined[i]);
                        input.readTag();
                    }
                    combined[combined.length - 1] = new Event();
                    input.readMessage(combined[combined.length - 1]);
                    indexes = combined;
                } else if (tag == 58) {
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    Bundle4[] current = rules;
                    int currentCount = current == null ? 0 : current.length;
                    Bundle4[] combined = new Bundle4[count + currentCount];
                    if (currentCount != 0) {
                        System.arraycopy(current, 0, combined, 0, currentCount);
                    }
                    for (int i = currentCount; i < combined.length - 1; i++) {
                        combined[i] = new Bundle4();
                        input.readMessage(combined[i]);
                        input.readTag();
                    }
                    combined[combined.length - 1] = new Bundle4();
                    input.readMessage(combined[combined.length - 1]);
                    rules = combined;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * Message with an int32 count (field 1), a nested Header3 (field 2), six booleans (fields 3 to
     * 8) and a boolean flag (field 9) whose presence is tracked separately from its value.
     */
    final class FlagsMessage extends MessageNano {
        private static volatile FlagsMessage[] _emptyArray;
        public int count;
        public Header3 detail;
        public boolean optionA;
        public boolean optionB;
        public boolean optionC;
        public boolean optionD;
        public boolean optionE;
        public boolean optionF;
        /**
         * Private, so it changes only through setFlag, clearFlag or parsing, all of which keep bit
         * 0 of bitField in step.
         */
        private boolean flag;
        /**
         * Bit 0 records whether flag has been set. No other bit is used.
         */
        private int bitField;

        public FlagsMessage() {
            setDefaults();
        }

        public static FlagsMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlagsMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Only detail and flag are guarded. count and the six options are passed on every
            // call, whatever their value.
            size += CodedOutputByteBufferNano.computeInt32Size(1, count);
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, detail);
            }
            size += CodedOutputByteBufferNano.computeBoolSize(3, optionA);
            size += CodedOutputByteBufferNano.computeBoolSize(4, optionB);
            size += CodedOutputByteBufferNano.computeBoolSize(5, optionC);
            size += CodedOutputByteBufferNano.computeBoolSize(6, optionD);
            size += CodedOutputByteBufferNano.computeBoolSize(7, optionE);
            size += CodedOutputByteBufferNano.computeBoolSize(8, optionF);
            // Presence, not value, decides here. A flag set to false via setFlag is still counted
            // and written. A cleared or never-set flag adds nothing.
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, flag);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, count);
            if (detail != null) {
                output.writeMessage(2, detail);
            }
            output.writeBool(3, optionA);
            output.writeBool(4, optionB);
            output.writeBool(5, optionC);
            output.writeBool(6, optionD);
            output.writeBool(7, optionE);
            output.writeBool(8, optionF);
            if ((bitField & 1) != 0) {
                output.writeBool(9, flag);
            }
            super.writeTo(output);
        }

        /**
         * Clearing bitField drops flag's presence along with its value, so hasFlag is false after
         * a reset.
         */
        public FlagsMessage setDefaults() {
            bitField = 0;
            count = 0;
            detail = null;
            optionA = false;
            optionB = false;
            optionC = false;
            optionD = false;
            optionE = false;
            optionF = false;
            flag = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public FlagsMessage mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Inside the switch, break only leaves the switch, and the break after it then ends
            // the loop. continue goes on to the next tag.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 8:
                        // Scalars overwrite, so the last occurrence in the input wins.
                        count = input.readInt32();
                        continue;
                    // The default case sits mid-switch, but Java matches cases by value, not
                    // position, so it handles only the tags not listed. An unknown tag that
                    // parseUnknownField rejects ends parsing.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                        break;
                    case 18:
                        // A second field-2 entry merges into the existing Header3 rather than
                        // replacing it. A detail set before parsing is merged into in the same
                        // way.
                        if (detail == null) {
                            detail = new Header3();
                        }
                        input.readMessage(detail);
                        continue;
                    case 24:
                        optionA = input.readBool();
                        continue;
                    case 32:
                        optionB = input.readBool();
                        continue;
                    case 40:
                        optionC = input.readBool();
                        continue;
                    case 48:
                        optionD = input.readBool();
                        continue;
                    case 56:
                        optionE = input.readBool();
                        continue;
                    case 64:
                        optionF = input.readBool();
                        continue;
                    case 72:
                        flag = input.readBool();
                        // Parsing marks flag as present even when the value read is false, so it
                        // is written back on output.
                        bitField |= 1;
                        continue;
                }
                break;
            }
            return this;
        }

        public boolean getFlag() {
            return flag;
        }

        /**
         * Setting always marks presence, including setFlag(false).
         */
        public FlagsMessage setFlag(boolean value) {
            flag = value;
            bitField |= 1;
            return this;
        }

        public boolean hasFlag() {
            return (bitField & 1) != 0;
        }

        /**
         * Resets both value and presence. Afterwards flag reads false and is no longer serialized.
         */
        public FlagsMessage clearFlag() {
            flag = false;
            bitField &= ~1;
            return this;
        }

        public static FlagsMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FlagsMessage().mergeFrom(input);
        }

        public static FlagsMessage parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new FlagsMessage(), data);
        }
    }

    /**
     * Wrapper with one optional NameValue at field 1 (tag 10). A null item is absent and writes
     * nothing.
     */
    final class SingleItemHolderB extends MessageNano {
        private static volatile SingleItemHolderB[] _emptyArray;
        public NameValue item;

        public SingleItemHolderB() {
            setDefaults();
        }

        public static SingleItemHolderB[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SingleItemHolderB[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (item != null) {
                output.writeMessage(1, item);
            }
            super.writeTo(output);
        }

        public SingleItemHolderB setDefaults() {
            item = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public SingleItemHolderB mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    // Repeated occurrences of field 1 merge into the same instance instead of
                    // replacing it.
                    if (item == null) {
                        item = new NameValue();
                    }
                    input.readMessage(item);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static SingleItemHolderB parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SingleItemHolderB().mergeFrom(input);
        }

        public static SingleItemHolderB parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SingleItemHolderB(), data);
        }
    }

    /**
     * Same shape as SingleItemHolderB, but holding a Stats.
     */
    final class SingleItemHolder extends MessageNano {
        private static volatile SingleItemHolder[] _emptyArray;
        public Stats item;

        public SingleItemHolder() {
            setDefaults();
        }

        public static SingleItemHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SingleItemHolder[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (item != null) {
                output.writeMessage(1, item);
            }
            super.writeTo(output);
        }

        public SingleItemHolder setDefaults() {
            item = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public SingleItemHolder mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    if (item == null) {
                        item = new Stats();
                    }
                    input.readMessage(item);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static SingleItemHolder parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SingleItemHolder().mergeFrom(input);
        }

        public static SingleItemHolder parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SingleItemHolder(), data);
        }
    }

    /**
     * Declares no fields. Every tag other than 0 is handed to WireFormatNano.parseUnknownField until
     * input ends or that call returns false.
     */
    final class EmptyRequest extends MessageNano {
        private static volatile EmptyRequest[] cachedEmptyArray;

        public EmptyRequest() {
            reset();
        }

        public EmptyRequest reset() {
            // Only the cached size needs clearing, since there are no fields.
            cachedSize = -1;
            return this;
        }

        /**
         * Double-checked lazy init. The field is volatile, so a thread that sees it non-null also
         * sees the fully built array. One zero-length array is shared by every caller, since it
         * has no elements that could change.
         */
        public static EmptyRequest[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new EmptyRequest[0];
                }

            }
            return cachedEmptyArray;
        }

        public static EmptyRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyRequest().mergeFrom(input);
        }

        public static EmptyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyRequest(), data);
        }

        @Override
        public EmptyRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 ends the loop; with no fields of its own, every other tag goes to the
                // unknown-field handler.
                if (tag == 0) return this;
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Declares no fields; it parses exactly as EmptyRequest does, but its byte-array entry point
     * is named parseFromBytes.
     */
    final class EmptyMessageThree extends MessageNano {
        private static volatile EmptyMessageThree[] cachedEmptyArray;

        public EmptyMessageThree() {
            reset();
        }

        public EmptyMessageThree reset() {
            cachedSize = -1;
            return this;
        }

        /**
         * Same double-checked lazy init as EmptyRequest.emptyArray.
         */
        public static EmptyMessageThree[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new EmptyMessageThree[0];
                }

            }
            return cachedEmptyArray;
        }

        public static EmptyMessageThree parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessageThree().mergeFrom(input);
        }

        public static EmptyMessageThree parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessageThree(), data);
        }

        @Override
        public EmptyMessageThree mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public EmptyMessageThree clear() {
            cachedSize = -1;
            return this;
        }
    }

    /**
     * Declares no fields; every tag other than 0 goes to the unknown-field handler.
     */
    final class EmptyAck extends MessageNano {
        private static volatile EmptyAck[] cachedEmptyArray;

        public EmptyAck() {
            reset();
        }

        public EmptyAck reset() {
            cachedSize = -1;
            return this;
        }

        public static EmptyAck[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new EmptyAck[0];
                }

            }
            return cachedEmptyArray;
        }

        public static EmptyAck parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyAck().mergeFrom(input);
        }

        public static EmptyAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyAck(), data);
        }

        @Override
        public EmptyAck mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Declares no fields; its byte-array entry point is named parseFromBytes.
     */
    final class EmptyResponse extends MessageNano {
        private static volatile EmptyResponse[] cachedEmptyArray;

        public EmptyResponse() {
            reset();
        }

        public EmptyResponse reset() {
            cachedSize = -1;
            return this;
        }

        public static EmptyResponse[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new EmptyResponse[0];
                }

            }
            return cachedEmptyArray;
        }

        public static EmptyResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyResponse().mergeFrom(input);
        }

        public static EmptyResponse parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyResponse(), data);
        }

        @Override
        public EmptyResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public EmptyResponse clear() {
            cachedSize = -1;
            return this;
        }
    }

    /**
     * Nine fields, numbered 1 to 9. Only type (7) and style (8) track presence, through hasBits.
     * The other scalars are handed to the output on every write, whatever their value, and header
     * and detail are written only when non-null.
     */
    final class Telemetry extends MessageNano {
        private static volatile Telemetry[] cachedEmptyArray;
        // Bit 0 marks typeValue as set, bit 1 marks styleValue as set.
        private int hasBits;
        public long timestamp;
        public Header2 header;
        public long size;
        public int count;
        public int level;
        public int priority;
        private int typeValue;
        private int styleValue;
        public Detail3 detail;

        public Telemetry() {
            reset();
        }

        /**
         * Clears both has bits along with the values, so hasType() and hasStyle() return false
         * after reset.
         */
        public Telemetry reset() {
            hasBits = 0;
            timestamp = 0;
            header = null;
            size = 0;
            count = 0;
            level = 0;
            priority = 0;
            typeValue = 0;
            styleValue = 0;
            detail = null;
            cachedSize = -1;
            return this;
        }

        public static Telemetry[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new Telemetry[0];
                }

            }
            return cachedEmptyArray;
        }

        public static Telemetry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Telemetry().mergeFrom(input);
        }

        public static Telemetry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Telemetry(), data);
        }

        public Telemetry clearType() {
            typeValue = 0;
            // -2 is ~1, all bits but bit 0, so this clears only the type has bit and leaves style
            // untouched.
            hasBits &= -2;
            return this;
        }

        public Telemetry clearStyle() {
            styleValue = 0;
            // -3 is ~2, clearing only bit 1, the style has bit.
            hasBits &= -3;
            return this;
        }

        /**
         * Returns 0 when unset. Use hasType() to tell an unset field from an explicit 0.
         */
        public int getType() {
            return typeValue;
        }

        /**
         * Returns 0 when unset. Use hasStyle() to tell an unset field from an explicit 0.
         */
        public int getStyle() {
            return styleValue;
        }

        public boolean hasType() {
            return (hasBits & 1) != 0;
        }

        public boolean hasStyle() {
            return (hasBits & 2) != 0;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, header);
            }
            // The local variable size declared above shadows the size field, so the field must be
            // read as this.size here; dropping the qualifier would add the running total instead
            // of field 3.
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.size);
            size += CodedOutputByteBufferNano.computeInt32Size(4, count);
            size += CodedOutputByteBufferNano.computeInt32Size(5, level);
            size += CodedOutputByteBufferNano.computeInt32Size(6, priority);
            // The presence checks and field order here must stay identical to writeTo, or the
            // computed length will not match the bytes actually written.
            if ((hasBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, typeValue);
            }
            if ((hasBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, styleValue);
            }
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, timestamp);
            if (header != null) {
                output.writeMessage(2, header);
            }
            output.writeInt64(3, size);
            output.writeInt32(4, count);
            output.writeInt32(5, level);
            output.writeInt32(6, priority);
            // Type and style are emitted only when their has bit is set, so an explicit 0 set
            // through setType is written, while an unset field is left out.
            if ((hasBits & 1) != 0) {
                output.writeInt32(7, typeValue);
            }
            if ((hasBits & 2) != 0) {
                output.writeInt32(8, styleValue);
            }
            if (detail != null) {
                output.writeMessage(9, detail);
            }
            // The base class output comes after every declared field, mirroring
            // computeSerializedSize, which starts from the base class size.
            super.writeTo(output);
        }

        /**
         * There is no range check here. The 0 to 7 limit applies only when parsing, so writeTo can
         * emit a value that mergeFrom would drop.
         */
        public Telemetry setType(int value) {
            typeValue = value;
            hasBits |= 1;
            return this;
        }

        /**
         * There is no range check here. The 0 to 19 limit applies only when parsing.
         */
        public Telemetry setStyle(int value) {
            styleValue = value;
            hasBits |= 2;
            return this;
        }

        @Override
        public Telemetry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag is the field number shifted left by three, or'ed with the wire type. 8 is
                // field 1 varint (1 << 3 | 0), 18 is field 2 length-delimited (2 << 3 | 2), and 74
                // is field 9 length-delimited (9 << 3 | 2).
                switch (tag) {
                    // 0 is never a valid tag, because field numbers start at 1, so it ends the
                    // loop.
                    case 0:
                        return this;
                    // Java matches case labels by value, so a default listed first still only
                    // catches tags with no case below. A false result from parseUnknownField ends
                    // the parse and returns the fields read so far.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 18: {
                        // An existing header is reused, so a repeated field 2, or mergeFrom on an
                        // already populated message, merges into the same object instead of
                        // replacing it.
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 24: {
                        size = input.readInt64();
                        break;
                    }
                    case 32: {
                        count = input.readInt32();
                        break;
                    }
                    case 40: {
                        level = input.readInt32();
                        break;
                    }
                    case 48: {
                        // Only 0 to 15 are accepted. Any other value, negatives included, is read
                        // and discarded, and priority keeps whatever it held before.
                        final int value = input.readInt32();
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
                            case 15: {
                                priority = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 56: {
                        // Accepts 0 to 7. An out-of-range value neither sets typeValue nor marks
                        // it present, so hasType() still reflects earlier input.
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                typeValue = value;
                                hasBits |= 1;
                                break;
                            }
                        }
                        break;
                    }
                    case 64: {
                        // Accepts 0 to 19. The drop rule is the same as for type, using has bit 1.
                        final int value = input.readInt32();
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
                            case 16:
                            case 17:
                            case 18:
                            case 19: {
                                styleValue = value;
                                hasBits |= 2;
                                break;
                            }
                        }
                        break;
                    }
                    case 74: {
                        // Reuses an existing detail in the same way as header, merging rather than
                        // replacing.
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Seven fields. payload (1) and header (4) are sub-messages written only when non-null; the
     * rest are handed to the output on every write. Unlike Telemetry, priority here is read with
     * no range check.
     */
    final class EventBatch extends MessageNano {
        private static volatile EventBatch[] cachedEmptyArray;
        public Device payload;
        public long timestamp;
        public int kind;
        public Header3 header;
        public long size;
        public int count;
        public int priority;

        public EventBatch() {
            reset();
        }

        public EventBatch reset() {
            payload = null;
            timestamp = 0;
            kind = 0;
            header = null;
            size = 0;
            count = 0;
            priority = 0;
            cachedSize = -1;
            return this;
        }

        public static EventBatch[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new EventBatch[0];
                }

            }
            return cachedEmptyArray;
        }

        public static EventBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EventBatch().mergeFrom(input);
        }

        public static EventBatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventBatch(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (payload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            size += CodedOutputByteBufferNano.computeInt32Size(3, kind);
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, header);
            }
            // this.size is field 5; plain size in this method is the local running total declared
            // above.
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.size);
            size += CodedOutputByteBufferNano.computeInt32Size(6, count);
            size += CodedOutputByteBufferNano.computeInt32Size(7, priority);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (payload != null) {
                output.writeMessage(1, payload);
            }
            output.writeInt64(2, timestamp);
            output.writeInt32(3, kind);
            if (header != null) {
                output.writeMessage(4, header);
            }
            output.writeInt64(5, size);
            output.writeInt32(6, count);
            output.writeInt32(7, priority);
            super.writeTo(output);
        }

        @Override
        public EventBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1, length-delimited (1 << 3 | 2). An existing payload is
                    // merged into rather than replaced.
                    case 10: {
                        if (payload == null) {
                            payload = new Device();
                        }
                        input.readMessage(payload);
                        break;
                    }
                    case 16: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 24: {
                        // kind accepts only 0 to 15; any other value is discarded and kind keeps
                        // its previous value.
                        final int value = input.readInt32();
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
                            case 15: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    // Tag 34 is field 4, length-delimited (4 << 3 | 2). An existing header is
                    // merged into.
                    case 34: {
                        if (header == null) {
                            header = new Header3();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 40: {
                        size = input.readInt64();
                        break;
                    }
                    case 48: {
                        count = input.readInt32();
                        break;
                    }
                    // Tag 56 is field 7, varint. Any int32 is stored, with no range filter.
                    case 56: {
                        priority = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same field numbers, tags and range rules as EventBatch. A change to one wire layout does not
     * carry over to the other.
     */
    final class EventBatchV2 extends MessageNano {
        private static volatile EventBatchV2[] cachedEmptyArray;
        public Device payload;
        public long timestamp;
        public int kind;
        public Header3 header;
        public long size;
        public int count;
        public int priority;

        public EventBatchV2() {
            reset();
        }

        public EventBatchV2 reset() {
            payload = null;
            timestamp = 0;
            kind = 0;
            header = null;
            size = 0;
            count = 0;
            priority = 0;
            cachedSize = -1;
            return this;
        }

        public static EventBatchV2[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new EventBatchV2[0];
                }

            }
            return cachedEmptyArray;
        }

        public static EventBatchV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EventBatchV2().mergeFrom(input);
        }

        public static EventBatchV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventBatchV2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (payload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            size += CodedOutputByteBufferNano.computeInt32Size(3, kind);
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, header);
            }
            // this.size is field 5; plain size in this method is the local running total declared
            // above.
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.size);
            size += CodedOutputByteBufferNano.computeInt32Size(6, count);
            size += CodedOutputByteBufferNano.computeInt32Size(7, priority);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (payload != null) {
                output.writeMessage(1, payload);
            }
            output.writeInt64(2, timestamp);
            output.writeInt32(3, kind);
            if (header != null) {
                output.writeMessage(4, header);
            }
            output.writeInt64(5, size);
            output.writeInt32(6, count);
            output.writeInt32(7, priority);
            super.writeTo(output);
        }

        @Override
        public EventBatchV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (payload == null) {
                            payload = new Device();
                        }
                        input.readMessage(payload);
                        break;
                    }
                    case 16: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 24: {
                        // kind accepts only 0 to 15; any other value is discarded and kind keeps
                        // its previous value.
                        final int value = input.readInt32();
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
                            case 15: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 34: {
                        if (header == null) {
                            header = new Header3();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 40: {
                        size = input.readInt64();
                        break;
                    }
                    case 48: {
                        count = input.readInt32();
                        break;
                    }
                    case 56: {
                        priority = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Eight fields. startTime (1) and endTime (2) are read as int64 with no ordering check between
     * them, and header (4) and detail (8) are written only when non-null.
     */
    final class TimedSample extends MessageNano {
        private static volatile TimedSample[] cachedEmptyArray;
        public long startTime;
        public long endTime;
        public int kind;
        public Header2 header;
        public long size;
        public int count;
        public int priority;
        public Detail3 detail;

        public TimedSample() {
            reset();
        }

        public TimedSample reset() {
            startTime = 0;
            endTime = 0;
            kind = 0;
            header = null;
            size = 0;
            count = 0;
            priority = 0;
            detail = null;
            cachedSize = -1;
            return this;
        }

        public static TimedSample[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new TimedSample[0];
                }

            }
            return cachedEmptyArray;
        }

        public static TimedSample parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimedSample().mergeFrom(input);
        }

        public static TimedSample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimedSample(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
            size += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
            size += CodedOutputByteBufferNano.computeInt32Size(3, kind);
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, header);
            }
            // this.size is field 5; plain size in this method is the local running total declared
            // above.
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.size);
            size += CodedOutputByteBufferNano.computeInt32Size(6, count);
            size += CodedOutputByteBufferNano.computeInt32Size(7, priority);
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, startTime);
            output.writeInt64(2, endTime);
            output.writeInt32(3, kind);
            if (header != null) {
                output.writeMessage(4, header);
            }
            output.writeInt64(5, size);
            output.writeInt32(6, count);
            output.writeInt32(7, priority);
            if (detail != null) {
                output.writeMessage(8, detail);
            }
            super.writeTo(output);
        }

        @Override
        public TimedSample mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        startTime = input.readInt64();
                        break;
                    }
                    case 16: {
                        endTime = input.readInt64();
                        break;
                    }
                    case 24: {
                        // kind accepts only 0 to 15; any other value is discarded and kind keeps
                        // its previous value.
                        final int value = input.readInt32();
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
                            case 15: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 34: {
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 40: {
                        size = input.readInt64();
                        break;
                    }
                    case 48: {
                        count = input.readInt32();
                        break;
                    }
                    case 56: {
                        priority = input.readInt32();
                        break;
                    }
                    // Tag 66 is field 8, length-delimited (8 << 3 | 2). An existing detail is
                    // merged into.
                    case 66: {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same field numbers, tags and range rules as TimedSample, kept as a separate type.
     */
    final class TimedSampleV2 extends MessageNano {
        private static volatile TimedSampleV2[] cachedEmptyArray;
        public long startTime;
        public long endTime;
        public int kind;
        public Header2 header;
        public long size;
        public int count;
        public int priority;
        public Detail3 detail;

        public TimedSampleV2() {
            reset();
        }

        public TimedSampleV2 reset() {
            startTime = 0;
            endTime = 0;
            kind = 0;
            header = null;
            size = 0;
            count = 0;
            priority = 0;
            detail = null;
            cachedSize = -1;
            return this;
        }

        public static TimedSampleV2[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new TimedSampleV2[0];
                }

            }
            return cachedEmptyArray;
        }

        public static TimedSampleV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimedSampleV2().mergeFrom(input);
        }

        public static TimedSampleV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TimedSampleV2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
            size += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
            size += CodedOutputByteBufferNano.computeInt32Size(3, kind);
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, header);
            }
            // this.size is field 5; plain size in this method is the local running total declared
            // above.
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.size);
            size += CodedOutputByteBufferNano.computeInt32Size(6, count);
            size += CodedOutputByteBufferNano.computeInt32Size(7, priority);
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, startTime);
            output.writeInt64(2, endTime);
            output.writeInt32(3, kind);
            if (header != null) {
                output.writeMessage(4, header);
            }
            output.writeInt64(5, size);
            output.writeInt32(6, count);
            output.writeInt32(7, priority);
            if (detail != null) {
                output.writeMessage(8, detail);
            }
            super.writeTo(output);
        }

        @Override
        public TimedSampleV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        startTime = input.readInt64();
                        break;
                    }
                    case 16: {
                        endTime = input.readInt64();
                        break;
                    }
                    case 24: {
                        // kind accepts only 0 to 15; any other value is discarded and kind keeps
                        // its previous value.
                        final int value = input.readInt32();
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
                            case 15: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 34: {
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 40: {
                        size = input.readInt64();
                        break;
                    }
                    case 48: {
                        count = input.readInt32();
                        break;
                    }
                    case 56: {
                        priority = input.readInt32();
                        break;
                    }
                    // Tag 66 is field 8, length-delimited. An existing detail is merged into
                    // rather than replaced.
                    case 66: {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                }
            }
        }
    }

  public static final class Header2 extends
      MessageNano {

    /**
     * Volatile is needed so that a thread which sees a non-null emptyCache also sees the fully
     * built array. The second null check inside the lock keeps it to a single instance.
     */
    private static volatile Header2[] emptyCache;

    public static Header2[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Header2[0];
          }
        }
      }
      return emptyCache;
    }

    public int count;

    public int[] codes;

    public int offset;

    public Detail3 extra;

    public Target meta;

    public Header2() {
      clear();
    }

    public Header2 clear() {
      meta = null;
      count = 0;
      offset = 0;
      codes = WireFormatNano.EMPTY_INT_ARRAY;
      extra = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (meta != null) {
        output.writeMessage(1, meta);
      }
      // count and offset are written even when zero, unlike meta and extra, which are skipped when
      // null.
      output.writeInt32(2, count);
      output.writeInt32(3, offset);
      // Codes are always written unpacked, one tag 32 per element, even when they were read in the
      // packed form under tag 34.
      if (codes != null && codes.length > 0) {
        for (int i = 0; i < codes.length; i++) {
          output.writeInt32(4, codes[i]);
        }
      }
      if (extra != null) {
        output.writeMessage(5, extra);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // Every field counted here must match, under the same conditions, what writeTo writes. Otherwise
      // the computed size disagrees with the bytes produced.
      int size = super.computeSerializedSize();
      if (meta != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
      }
      size += CodedOutputByteBufferNano.computeInt32Size(2, count);
      size += CodedOutputByteBufferNano.computeInt32Size(3, offset);
      if (codes != null && codes.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < codes.length; i++) {
          dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(codes[i]);
        }
        size += dataSize;
        // Each code costs one tag byte because field 4 with varint wire type has tag 32, which
        // fits in a single byte. For example, codes {3, 7, 15} take 3 value bytes plus 3 tag
        // bytes, 6 in total. This must stay equal to what writeTo writes.
        size += 1 * codes.length;
      }
      if (extra != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, extra);
      }
      return size;
    }

    @Override
    public Header2 mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A message already present is merged into rather than replaced, so parsing into a
            // used instance combines both inputs.
            if (meta == null) {
              meta = new Target();
            }
            input.readMessage(meta);
            break;
          }
          case 16: {
            count = input.readInt32();
            break;
          }
          case 24: {
            offset = input.readInt32();
            break;
          }
          case 32: {
            // Tag 32 is field 4 in unpacked form. arrayLength covers the run of consecutive tag-32
            // entries, and the tag of the first entry has already been consumed.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
            // Only values 0..15 are kept
            int[] validValues = new int[arrayLength];
            int validCount = 0;
            for (int j = 0; j < arrayLength; j++) {
              // Every element after the first is preceded by its own tag, which has to be consumed
              // before the value.
              if (j != 0) {
                input.readTag();
              }
              int value = input.readInt32();
              switch (value) {
                case 0:case 1:case 2:case 3:case 4:case 5:case 6:case 7:case 8:case 9:case 10:case 11:case 12:case 13:case 14:case 15:
                  validValues[validCount++] = value;
                  break;
                default:
                  break;
              }
            }
            // If every value is out of range, codes is left untouched.
            if (validCount != 0) {
              int i = codes == null ? 0 : codes.length;
              // When codes was empty and no value was dropped, the scratch array is adopted as is.
              // Otherwise only the first validCount slots are appended after the existing codes.
              if (i == 0 && validCount == arrayLength) {
                codes = validValues;
              } else {
                int[] newArray = new int[i + validCount];
                if (i != 0) {
                  System.arraycopy(codes, 0, newArray, 0, i);
                }
                System.arraycopy(validValues, 0, newArray, i, validCount);
                codes = newArray;
              }
            }
            break;
          }
          // Tag 34 is the same field 4 in packed form (length-delimited). Its values are appended
          // to codes just like the unpacked form, so both forms may be mixed in one input.
          case 34: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            int arrayLength = 0;
            int startPos = input.getPosition();
            // First pass counts the values 0..15, second pass copies them
            while (input.getBytesUntilLimit() > 0) {
              switch(input.readInt32()) {
              default:
                continue;
              case 0:case 1:case 2:case 3:case 4:case 5:case 6:case 7:case 8:case 9:case 10:case 11:case 12:case 13:case 14:case 15:break;
              }
              ++arrayLength;
            }
            // The input is rewound to startPos so the second pass rereads exactly the values
            // counted in the first. This allows the array to be sized once.
            if (arrayLength != 0) {
              input.rewindToPosition(startPos);
              int i = codes == null ? 0 : codes.length;
              int[] newArray = new int[i + arrayLength];
              if (i != 0) {
                System.arraycopy(codes, 0, newArray, 0, i);
              }
              while (input.getBytesUntilLimit() > 0) {
                int value = input.readInt32();
                switch(value) {
                default:
                  continue;
                case 0:case 1:case 2:case 3:case 4:case 5:case 6:case 7:case 8:case 9:case 10:case 11:case 12:case 13:case 14:case 15:break;
                }
                newArray[i++] = value;
              }
              codes = newArray;
            }
            // Restores the enclosing limit saved from input.pushLimit, so parsing resumes after the packed
            // block even when no value was kept.
            input.popLimit(limit);
            break;
          }
          case 42: {
            if (extra == null) {
              extra = new Detail3();
            }
            input.readMessage(extra);
            break;
          }
        }
      }
    }

    public static Header2 parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Header2().mergeFrom(input);
    }

    public static Header2 parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Header2(), data);
    }
  }

  public static final class Reading extends
      MessageNano {

    private static volatile Reading[] emptyCache;

    public static Reading[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Reading[0];
          }
        }
      }
      return emptyCache;
    }

    /**
     * Bit 1 marks kind as set and bit 2 marks mode. Only these two fields are written
     * conditionally.
     */
    private int presenceBits;

    private int kind;

    private int mode;

    public Device origin;

    public Header3 target;

    public long timestamp;

    public int width;

    public int height;

    public int depth;

    public Reading() {
      clear();
    }

    public Reading clear() {
      presenceBits = 0;
      origin = null;
      target = null;
      timestamp = 0;
      width = 0;
      height = 0;
      depth = 0;
      kind = 0;
      mode = 0;
      cachedSize = -1;
      return this;
    }

    public Reading clearKind() {
      kind = 0;
      presenceBits &= ~1;
      return this;
    }

    public int getKind() {
      return kind;
    }

    public boolean hasKind() {
      return (presenceBits & 1) != 0;
    }

    public Reading setKind(int value) {
      kind = value;
      presenceBits |= 1;
      return this;
    }

    public Reading clearMode() {
      mode = 0;
      presenceBits &= ~2;
      return this;
    }

    public int getMode() {
      return mode;
    }

    public boolean hasMode() {
      return (presenceBits & 2) != 0;
    }

    public Reading setMode(int value) {
      mode = value;
      presenceBits |= 2;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      if (origin != null) {
        output.writeMessage(1, origin);
      }
      if (target != null) {
        output.writeMessage(2, target);
      }
      // timestamp is written even when 0, so it has no separate presence state.
      output.writeInt64(3, timestamp);
      output.writeInt32(4, width);
      output.writeInt32(5, height);
      output.writeInt32(6, depth);
      // kind and mode are written only when their presence bit is set, so a kind explicitly set to
      // 0 is still written, while a cleared one is not.
      if ((presenceBits & 1) != 0) {
        output.writeInt32(7, kind);
      }
      if ((presenceBits & 2) != 0) {
        output.writeInt32(8, mode);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (origin != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, origin);
      }
      if (target != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, target);
      }
      size += CodedOutputByteBufferNano.computeInt64Size(3, timestamp);
      size += CodedOutputByteBufferNano.computeInt32Size(4, width);
      size += CodedOutputByteBufferNano.computeInt32Size(5, height);
      size += CodedOutputByteBufferNano.computeInt32Size(6, depth);
      if ((presenceBits & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, kind);
      }
      if ((presenceBits & 2) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(8, mode);
      }
      return size;
    }

    @Override
    public Reading mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (origin == null) {
              origin = new Device();
            }
            input.readMessage(origin);
            break;
          }
          case 18: {
            if (target == null) {
              target = new Header3();
            }
            input.readMessage(target);
            break;
          }
          case 24: {
            timestamp = input.readInt64();
            break;
          }
          case 32: {
            width = input.readInt32();
            break;
          }
          case 40: {
            height = input.readInt32();
            break;
          }
          case 48: {
            // Unknown enum values are ignored
            int value = input.readInt32();
            switch(value) {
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
                depth = value;
            }
            break;
          }
          // Only kind values 0..7 are accepted, and only then is the presence bit set. An
          // out-of-range value leaves both kind and hasKind unchanged.
          case 56: {
            int value = input.readInt32();
            switch(value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
              case 7:
                kind = value;
                presenceBits |= 1;
            }
            break;
          }
          // mode accepts 0..19, a wider range than kind or depth. Other values leave mode and its
          // presence bit untouched.
          case 64: {
            int value = input.readInt32();
            switch(value) {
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
                mode = value;
                presenceBits |= 2;
            }
            break;
          }
        }
      }
    }

    public static Reading parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Reading().mergeFrom(input);
    }

    public static Reading parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Reading(), data);
    }
  }

  public static final class EmptyMessage4 extends
      MessageNano {

    private static volatile EmptyMessage4[] emptyCache;

    public static EmptyMessage4[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new EmptyMessage4[0];
          }
        }
      }
      return emptyCache;
    }

    public EmptyMessage4() {
      clear();
    }

    /**
     * With no fields of its own, every tag other than 0 goes through the default branch.
     */
    public EmptyMessage4 clear() {
      cachedSize = -1;
      return this;
    }

    @Override
    public EmptyMessage4 mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static EmptyMessage4 parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new EmptyMessage4().mergeFrom(input);
    }

    public static EmptyMessage4 parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EmptyMessage4(), data);
    }
  }

  public static final class Bundle3 extends
      MessageNano {

    private static volatile Bundle3[] emptyCache;

    public static Bundle3[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Bundle3[0];
          }
        }
      }
      return emptyCache;
    }

    /**
     * Bit 1 marks height as set. The repeated and message fields rely on null or empty arrays
     * instead.
     */
    private int presenceBits;

    private int height;

    public Location4[] steps;

    public Summary summary;

    public Detail[] items;

    public Extra[] extras;

    public Bundle3() {
      clear();
    }

    public Bundle3 clear() {
      presenceBits = 0;
      // The shared empty arrays from emptyArray are used so that a cleared message allocates
      // nothing for its repeated fields.
      steps = Location4.emptyArray();
      summary = null;
      items = Detail.emptyArray();
      extras = Extra.emptyArray();
      height = 0;
      cachedSize = -1;
      return this;
    }

    public Bundle3 clearHeight() {
      height = 0;
      presenceBits &= ~1;
      return this;
    }

    public int getHeight() {
      return height;
    }

    public boolean hasHeight() {
      return (presenceBits & 1) != 0;
    }

    public Bundle3 setHeight(int value) {
      height = value;
      presenceBits |= 1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
        throws IOException {
      // Null elements are skipped, so the number of entries written can be smaller than
      // steps.length. computeSerializedSize skips the same elements.
      if (steps != null && steps.length > 0) {
        for (int i = 0; i < steps.length; i++) {
          Location4 element = steps[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (summary != null) {
        output.writeMessage(2, summary);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Detail element = items[i];
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      if (extras != null && extras.length > 0) {
        for (int i = 0; i < extras.length; i++) {
          Extra element = extras[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      // height is written only when set, so a cleared height is not written, while setHeight(0)
      // writes a 0.
      if ((presenceBits & 1) != 0) {
        output.writeInt32(5, height);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (steps != null && steps.length > 0) {
        for (int i = 0; i < steps.length; i++) {
          Location4 element = steps[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      if (summary != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, summary);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Detail element = items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      if (extras != null && extras.length > 0) {
        for (int i = 0; i < extras.length; i++) {
          Extra element = extras[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if ((presenceBits & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, height);
      }
      return size;
    }

    @Override
    public Bundle3 mergeFrom(CodedInputByteBufferNano input)
        throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // arrayLength counts the run of consecutive tag-10 entries. The loop consumes the tag
            // between entries, but not after the last one, so the next pass of the outer loop
            // reads the following tag.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = steps == null ? 0 : steps.length;
            // New entries are appended after the existing steps rather than replacing them.
            Location4[] newArray = new Location4[i + arrayLength];
            if (i != 0) {
              System.arraycopy(steps, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Location4();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new Location4();
            input.readMessage(newArray[i]);
            steps = newArray;
            break;
          }
          case 18: {
            if (summary == null) {
              summary = new Summary();
            }
            input.readMessage(summary);
            break;
          }
          case 26: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = items == null ? 0 : items.length;
            Detail[] newArray = new Detail[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Detail();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new Detail();
            input.readMessage(newArray[i]);
            items = newArray;
            break;
          }
          case 34: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = extras == null ? 0 : extras.length;
            Extra[] newArray = new Extra[i + arrayLength];
            if (i != 0) {
              System.arraycopy(extras, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Extra();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new Extra();
            input.readMessage(newArray[i]);
            extras = newArray;
            break;
          }
          // Any height value is accepted here, and the presence bit is set even for 0.
          case 40: {
            height = input.readInt32();
            presenceBits |= 1;
            break;
          }
        }
      }
    }

    public static Bundle3 parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new Bundle3().mergeFrom(input);
    }

    public static Bundle3 parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Bundle3(), data);
    }
  }

    /**
     * Message with two single sub-message fields (1 and 7) and twelve repeated sub-message fields.
     * The fields are public and mutable, so computeSerializedSize() and writeTo() must tolerate null arrays and null
     * elements set by callers.
     */
    public final static class CacheSnapshot extends MessageNano {
        /**
         * Volatile so that a thread skipping the lock in emptyArray() sees a fully built array.
         */
        private static volatile CacheSnapshot[] _emptyArray;

        public CacheSnapshot() {
            clear();
        }

        /**
         * Returns one shared zero-length array for all callers. Being empty, it cannot be changed,
         * so sharing it is harmless.
         */
        public static CacheSnapshot[] emptyArray() {
            if (_emptyArray == null) {
                // Double-checked locking: the second null test stops two threads that both saw
                // null from each making an array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CacheSnapshot[0];
                    }
                }
            }            return _emptyArray;
        }

        /**
         * Resets every field. Repeated fields become empty arrays rather than null, and single
         * messages become null, so nothing of the old state is written out by writeTo(). Returns this so
         * the constructor and callers can chain.
         */
        public CacheSnapshot clear() {
            header = null;
            // Each element type supplies its own shared empty array.
            sections = Event3.emptyArray();
            blocks = ChannelState.getCachedInstances();
            tables = Update.emptyArray();
            lists = Session2.emptyArray();
            entries = Messages.emptyArray();
            summary = null;
            groups = Messages13.emptyArray();
            thumbnails = ProtoSignboard.emptyArray();
            records = Summary2.emptyArray();
            counters = Sample2.emptyArray();
            notes = Record5.cachedArray();
            bookmarks = Notice.getCache();
            tailCounters = Sample2.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Field 1 on the wire; writeTo() writes it only when non-null.
         */
        public Stats header;
        public Event3[] sections;
        public ChannelState[] blocks;
        public Update[] tables;
        public Session2[] lists;
        public Messages[] entries;
        /**
         * Field 7 on the wire, written between the repeated fields 6 and 8.
         */
        public PacketInfo summary;
        public Messages13[] groups;
        public ProtoSignboard[] thumbnails;
        public Summary2[] records;
        /**
         * counters (field 11) and tailCounters (field 14) hold the same element type. Only the
         * field number keeps them apart on the wire and in mergeFrom().
         */
        public Sample2[] counters;
        public Record5[] notes;
        public Notice[] bookmarks;
        public Sample2[] tailCounters;

        /**
         * Must count exactly what writeTo() writes: the same null checks, the same skipped null elements
         * and the same field numbers. Otherwise the size given for this message will not match the
         * bytes written.
         */
        @Override
        public int computeSerializedSize() {
            // Starts from the superclass total so anything it adds is included, just as writeTo() ends
            // with super.writeTo().
            int i = super.computeSerializedSize();
            if (header != null) {
                // Per protobuf encoding, each entry counts its tag, a varint length and the body.
                // Field numbers 1–14 all fit in a one-byte tag, so a header whose body is 5 bytes
                // adds 1 + 1 + 5 = 7.
                i += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            // A null element inside an array is skipped here and in writeTo(), so the element is lost on
            // a round trip rather than written as empty.
            if (sections != null && sections.length > 0) {
                for (int i0 = 0; i0 < sections.length; i0 ++) {
                    Event3 element = sections[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (blocks != null && blocks.length > 0) {
                for (int i0 = 0; i0 < blocks.length; i0 ++) {
                    ChannelState element = blocks[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (tables != null && tables.length > 0) {
                for (int i0 = 0; i0 < tables.length; i0 ++) {
                    Update element = tables[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (lists != null && lists.length > 0) {
                for (int i0 = 0; i0 < lists.length; i0 ++) {
                    Session2 element = lists[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (entries != null && entries.length > 0) {
                for (int i0 = 0; i0 < entries.length; i0 ++) {
                    Messages element = entries[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (summary != null) {
                i += CodedOutputByteBufferNano.computeMessageSize(7, summary);
            }
            if (groups != null && groups.length > 0) {
                for (int i0 = 0; i0 < groups.length; i0 ++) {
                    Messages13 element = groups[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (thumbnails != null && thumbnails.length > 0) {
                for (int i0 = 0; i0 < thumbnails.length; i0 ++) {
                    ProtoSignboard element = thumbnails[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (records != null && records.length > 0) {
                for (int i0 = 0; i0 < records.length; i0 ++) {
                    Summary2 element = records[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(10, element);
                    }
                }
            }
            if (counters != null && counters.length > 0) {
                for (int i0 = 0; i0 < counters.length; i0 ++) {
                    Sample2 element = counters[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            if (notes != null && notes.length > 0) {
                for (int i0 = 0; i0 < notes.length; i0 ++) {
                    Record5 element = notes[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(12, element);
                    }
                }
            }
            if (bookmarks != null && bookmarks.length > 0) {
                for (int i0 = 0; i0 < bookmarks.length; i0 ++) {
                    Notice element = bookmarks[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(13, element);
                    }
                }
            }
            if (tailCounters != null && tailCounters.length > 0) {
                for (int i0 = 0; i0 < tailCounters.length; i0 ++) {
                    Sample2 element = tailCounters[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(14, element);
                    }
                }
            }
            return i;
        }

        /**
         * Writes fields in ascending field-number order, 1 to 14. Each repeated element becomes
         * its own tagged entry.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i ++) {
                    Event3 element = sections[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (blocks != null && blocks.length > 0) {
                for (int i = 0; i < blocks.length; i ++) {
                    ChannelState element = blocks[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (tables != null && tables.length > 0) {
                for (int i = 0; i < tables.length; i ++) {
                    Update element = tables[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (lists != null && lists.length > 0) {
                for (int i = 0; i < lists.length; i ++) {
                    Session2 element = lists[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i ++) {
                    Messages element = entries[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (summary != null) {
                output.writeMessage(7, summary);
            }
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i ++) {
                    Messages13 element = groups[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (thumbnails != null && thumbnails.length > 0) {
                for (int i = 0; i < thumbnails.length; i ++) {
                    ProtoSignboard element = thumbnails[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; i ++) {
                    Summary2 element = records[i];
                    if (element != null) {
                        output.writeMessage(10, element);
                    }
                }
            }
            if (counters != null && counters.length > 0) {
                for (int i = 0; i < counters.length; i ++) {
                    Sample2 element = counters[i];
                    if (element != null) {
                        output.writeMessage(11, element);
                    }
                }
            }
            if (notes != null && notes.length > 0) {
                for (int i = 0; i < notes.length; i ++) {
                    Record5 element = notes[i];
                    if (element != null) {
                        output.writeMessage(12, element);
                    }
                }
            }
            if (bookmarks != null && bookmarks.length > 0) {
                for (int i = 0; i < bookmarks.length; i ++) {
                    Notice element = bookmarks[i];
                    if (element != null) {
                        output.writeMessage(13, element);
                    }
                }
            }
            if (tailCounters != null && tailCounters.length > 0) {
                for (int i = 0; i < tailCounters.length; i ++) {
                    Sample2 element = tailCounters[i];
                    if (element != null) {
                        output.writeMessage(14, element);
                    }
                }
            }
            // Runs after this class's own fields, so the superclass's output always follows them.
            super.writeTo(output);
        }

        // Repeated fields grow their array by the number of consecutive entries carrying the same tag.
        @Override
        public CacheSnapshot mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tags until a tag of 0 or a false result for an unhandled tag. Either one
            // returns this with whatever was read so far.
            for (;;) {
                int tag = input.readTag();
                // Each case value is (field number << 3) | 2, the protobuf tag for a
                // length-delimited field. For example, field 2 gives 16 | 2 = 18 and field 14
                // gives 112 | 2 = 114.
                switch (tag) {
                    case 0: return this;
                    // Java matches case labels by value, so placing default first does not change
                    // which tags reach the cases below.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }                    case 10: {
                        // An existing header is reused, not replaced, so a second occurrence of
                        // field 1 is read into the same object.
                        if (header == null) {
                            header = new Stats();
                        }
                        input.readMessage(header);
                        break;
                    }                    case 18: {
                        final int length0 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Existing elements are kept and new ones appended. A field split by other
                        // fields across the input therefore collects every occurrence.
                        int i0 = sections == null ? 0 : sections.length;
                        // Worked number: 2 existing sections and a count of 3 give an array of 5.
                        // Indexes 0–1 are copied and 2–4 are read.
                        final Event3[] newArray = new Event3[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(sections, 0, newArray, 0, i0);
                        }
                        // Every element but the last is followed by an input.readTag() call. The last
                        // one is left to the input.readTag() at the top of the outer loop, so exactly
                        // one call is made per element after the first.
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Event3();
                            input.readMessage(newArray[i0]);
                            input.readTag();
                        }
                        // This store assumes the count is at least 1, since the element for the
                        // tag just read always goes at newArray[i0].
                        newArray[i0] = new Event3();
                        input.readMessage(newArray[i0]);
                        // Assigned only after all elements are read. If a read throws, sections
                        // still holds the old array.
                        sections = newArray;
                        break;
                    }                    case 26: {
                        final int length0 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i0 = blocks == null ? 0 : blocks.length;
                        final ChannelState[] newArray = new ChannelState[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(blocks, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new ChannelState();
                            input.readMessage(newArray[i0]);
                            input.readTag();
                        }
                        newArray[i0] = new ChannelState();
                        input.readMessage(newArray[i0]);
                        blocks = newArray;
                        break;
                    }                    case 34: {
                        final int length0 = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i0 = tables == null ? 0 : tables.length;
                        final Update[] newArray = new Update[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(tables, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Update();
                            input.readMessage(newArray[i0]);
                            input.readTag();
                        }
                        newArray[i0] = new Update();
                        input.readMessage(newArray[i0]);
                        tables = newArray;
                        break;
                    }                    case 42: {
                        final int length0 = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i0 = lists == null ? 0 : lists.length;
                        final Session2[] newArray = new Session2[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(lists, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Session2();
                            input.readMessage(newArray[i0]);
                            input.readTag();
                        }
                        newArray[i0] = new Session2();
                        input.readMessage(newArray[i0]);
                        lists = newArray;
                        break;
                    }                    case 50: {
                        final int length0 = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i0 = entries == null ? 0 : entries.length;
                        final Messages[] newArray = new Messages[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(entries, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Messages();
                            input.readMessage(newArray[i0]);
                            input.readTag();
                        }
                        newArray[i0] = new Messages();
                        input.readMessage(newArray[i0]);
                        entries = newArray;
                        break;
                    }                    case 58: {
                        // Same reuse as header: repeated occurrences of field 7 go into one
                        // Summary.
                        if (summary == null) {
                            summary = new PacketInfo();
                        }
                        input.readMessage(summary);
                        break;
                    }                    case 66: {
                        final int length0 = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i0 = groups == null ? 0 : groups.length;
                        final Messages13[] newArray = new Messages13[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(groups, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Messages13();
                            input.readMessage(newArray[i0]);
                            input.readTag();
                        }
                        newArray[i0] = new Messages13();
                        input.readMessage(newArray[i0]);
                        groups = newArray;
                        break;
                    }                    case 74: {
                        final int length0 = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        int i0 = thumbnails == null ? 0 : thumbnails.length;
                        final ProtoSignboard[] newArray = new ProtoSignboard[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(thumbnails, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new ProtoSignboard();
                            input.readMessage(newArray[i0]);
                            input.readTag();
                        }
                        newArray[i0] = new ProtoSignboard();
                        input.readMessage(newArray[i0]);
                        thumbnails = newArray;
                        break;
                    }                    case 82: {
                        final int length0 = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int i0 = records == null ? 0 : records.length;
                        final Summary2[] newArray = new Summary2[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(records, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Summary2();
                            input.readMessage(newArray[i0]);
                            input.readTag();
                        }
                        newArray[i0] = new Summary2();
                        input.readMessage(newArray[i0]);
                        records = newArray;
                        break;
                    }                    case 90: {
                        final int length0 = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int i0 = counters == null ? 0 : counters.length;
                        final Sample2[] newArray = new Sample2[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(counters, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Sample2();
                            input.readMessage(newArray[i0]);
                            input.readTag();
                        }
                        newArray[i0] = new Sample2();
                        input.readMessage(newArray[i0]);
                        counters = newArray;
                        break;
                    }                    case 98: {
                        final int length0 = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                        int i0 = notes == null ? 0 : notes.length;
                        final Record5[] newArray = new Record5[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(notes, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Record5();
                            input.readMessage(newArray[i0]);
                            input.readTag();
                        }
                        newArray[i0] = new Record5();
                        input.readMessage(newArray[i0]);
                        notes = newArray;
                        break;
                    }                    case 106: {
                        final int length0 = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                        int i0 = bookmarks == null ? 0 : bookmarks.length;
                        final Notice[] newArray = new Notice[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(bookmarks, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Notice();
                            input.readMessage(newArray[i0]);
                            input.readTag();
                        }
                        newArray[i0] = new Notice();
                        input.readMessage(newArray[i0]);
                        bookmarks = newArray;
                        break;
                    }                    case 114: {
                        final int length0 = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                        int i0 = tailCounters == null ? 0 : tailCounters.length;
                        // tailCounters grows separately from counters, even though both hold the
                        // same element type.
                        final Sample2[] newArray = new Sample2[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(tailCounters, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Sample2();
                            input.readMessage(newArray[i0]);
                            input.readTag();
                        }
                        newArray[i0] = new Sample2();
                        input.readMessage(newArray[i0]);
                        tailCounters = newArray;
                        break;
                    }                }
            }
        }

        /**
         * Parses into a new instance, so no earlier state is merged in.
         */
        public static CacheSnapshot parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CacheSnapshot().mergeFrom(input);
        }

        /**
         * Byte-array form. It declares InvalidProtocolBufferNanoException, where the stream form
         * declares IOException.
         */
        public static CacheSnapshot parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CacheSnapshot(), data);
        }

    }

    /**
     * A motorway signboard as the POI download sends it (CacheSnapshot field 9): where it stands,
     * what it shows and, when present, the travel time it gives.
     */
    public static final class ProtoSignboard extends MessageNano {

        private static volatile ProtoSignboard[] _emptyArray;

        public static ProtoSignboard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProtoSignboard[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;

        public long messageId;
        public long signboardId;
        public String signboardName;
        public Header3 coordinates;
        public Address2 polygon;
        public String orientation;
        public String role;
        public String titleMessage;
        public String eventMessage;
        public int iconId;
        private int count;

        public int getCount() {
            return count;
        }

        public ProtoSignboard setCount(int value) {
            count = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasCount() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public ProtoSignboard() {
            clear();
        }

        public ProtoSignboard clear() {
            bitField0_ = 0;
            messageId = 0L;
            signboardId = 0L;
            signboardName = "";
            coordinates = null;
            polygon = null;
            orientation = "";
            role = "";
            titleMessage = "";
            eventMessage = "";
            iconId = 0;
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (messageId != 0L) {
                output.writeInt64(1, messageId);
            }
            if (signboardId != 0L) {
                output.writeInt64(2, signboardId);
            }
            if (!signboardName.equals("")) {
                output.writeString(3, signboardName);
            }
            if (coordinates != null) {
                output.writeMessage(4, coordinates);
            }
            if (polygon != null) {
                output.writeMessage(5, polygon);
            }
            if (!orientation.equals("")) {
                output.writeString(6, orientation);
            }
            if (!role.equals("")) {
                output.writeString(7, role);
            }
            if (!titleMessage.equals("")) {
                output.writeString(8, titleMessage);
            }
            if (!eventMessage.equals("")) {
                output.writeString(9, eventMessage);
            }
            if (iconId != 0) {
                output.writeInt32(10, iconId);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeInt32(11, count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (messageId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, messageId);
            }
            if (signboardId != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, signboardId);
            }
            if (!signboardName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, signboardName);
            }
            if (coordinates != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, coordinates);
            }
            if (polygon != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, polygon);
            }
            if (!orientation.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, orientation);
            }
            if (!role.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, role);
            }
            if (!titleMessage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, titleMessage);
            }
            if (!eventMessage.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, eventMessage);
            }
            if (iconId != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, iconId);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, count);
            }
            return size;
        }

        @Override
        public ProtoSignboard mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        messageId = input.readInt64();
                        break;
                    }
                    case 16: {
                        signboardId = input.readInt64();
                        break;
                    }
                    case 26: {
                        signboardName = input.readString();
                        break;
                    }
                    case 34: {
                        if (coordinates == null) {
                            coordinates = new Header3();
                        }
                        input.readMessage(coordinates);
                        break;
                    }
                    case 42: {
                        if (polygon == null) {
                            polygon = new Address2();
                        }
                        input.readMessage(polygon);
                        break;
                    }
                    case 50: {
                        orientation = input.readString();
                        break;
                    }
                    case 58: {
                        role = input.readString();
                        break;
                    }
                    case 66: {
                        titleMessage = input.readString();
                        break;
                    }
                    case 74: {
                        eventMessage = input.readString();
                        break;
                    }
                    case 80: {
                        iconId = input.readInt32();
                        break;
                    }
                    case 88: {
                        count = input.readInt32();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }
    }

    final class Thumbnail extends MessageNano {
        /**
         * Volatile so the double-checked lazy setup in emptyArray publishes the array fully built
         * to other threads.
         */
        private static volatile Thumbnail[] cache;
        /**
         * Returns one shared zero-length array. Callers must not rely on getting a new instance.
         */
        public static Thumbnail[] emptyArray() {
            if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Thumbnail[0]; } } }
            return cache;
        }
        public static Thumbnail parseFrom(CodedInputByteBufferNano in) throws IOException { return new Thumbnail().mergeFrom(in); }
        public static Thumbnail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Thumbnail(), data);
        }
        public Payload payload;
        public Detail2 detail;
        public int width;
        public int height;
        public Detail2 seal;
        public int[] codes;
        public int[] chunk;
        public Detail2[] items;

        public Thumbnail() { clear(); }
        /**
         * Resets every field to its default and returns this so calls can be chained. Repeated
         * fields get shared empty arrays, not null.
         */
        public Thumbnail clear() {
            payload = null; detail = null; width = 0; height = 0; seal = null;
            codes = WireFormatNano.EMPTY_INT_ARRAY; chunk = WireFormatNano.EMPTY_INT_ARRAY; items = Detail2.emptyArray();
            cachedSize = -1; return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (payload != null) { out.writeMessage(1, payload); }
            if (detail != null) { out.writeMessage(2, detail); }
            out.writeInt32(3, width);
            out.writeInt32(4, height);
            if (seal != null) { out.writeMessage(5, seal); }
            if (codes != null && codes.length > 0) {
                for (int i = 0; i < codes.length; i++) { out.writeInt32(6, codes[i]); }
            }
            if (chunk != null && chunk.length > 0) {
                for (int i = 0; i < chunk.length; i++) { out.writeInt32(7, chunk[i]); }
            }
            if (items != null && items.length > 0) {
                // Null slots in items are skipped here and in computeSerializedSize, so the two
                // stay in step.
                for (int i = 0; i < items.length; i++) { if (items[i] != null) { out.writeMessage(8, items[i]); } }
            }
            super.writeTo(out);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (payload != null) { size += CodedOutputByteBufferNano.computeMessageSize(1, payload); }
            if (detail != null) { size += CodedOutputByteBufferNano.computeMessageSize(2, detail); }
            size += CodedOutputByteBufferNano.computeInt32Size(3, width);
            size += CodedOutputByteBufferNano.computeInt32Size(4, height);
            if (seal != null) { size += CodedOutputByteBufferNano.computeMessageSize(5, seal); }
            if (codes != null && codes.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < codes.length; i++) { dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(codes[i]); }
                size += dataSize;
                // Codes are sized as unpacked, one tag per element. Tag 48 fits in one byte, so
                // three codes add 3 bytes on top of their values.
                size += codes.length * 1;
            }
            if (chunk != null && chunk.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < chunk.length; i++) { dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(chunk[i]); }
                size += dataSize;
                // Tag 56 also fits in one byte, so each chunk element adds exactly 1.
                size += chunk.length * 1;
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) { if (items[i] != null) { size += CodedOutputByteBufferNano.computeMessageSize(8, items[i]); } }
            }
            return size;
        }
        @Override
        public Thumbnail mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0: return this;
                    case 10: {
                        // A sub-message that is already present is merged into, not replaced, so
                        // repeated occurrences of field 1 combine.
                        if (payload == null) { payload = new Payload(); }
                        in.readMessage(payload); break;
                    }
                    case 18: {
                        if (detail == null) { detail = new Detail2(); }
                        in.readMessage(detail); break;
                    }
                    case 24: { width = in.readInt32(); break; }
                    case 32: { height = in.readInt32(); break; }
                    case 42: {
                        if (seal == null) { seal = new Detail2(); }
                        in.readMessage(seal); break;
                    }
                    // Unpacked field 6: the first value follows this tag, and each later one is
                    // preceded by its own tag 48, which is consumed at the start of the loop.
                    case 48: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(in, 48);
                        int[] newCodes = new int[arrayLength]; int newCodesCount = 0;
                        for (int i = 0; i < arrayLength; i++) {
                            if (i != 0) { in.readTag(); }
                            int value = in.readInt32();
                            // Only 0 to 3 are kept. Any other value is dropped silently, so
                            // newCodes may end up only partly filled.
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    newCodes[newCodesCount++] = value;
                            }
                        }
                        // If every value was dropped, codes is left exactly as it was.
                        if (newCodesCount == 0) { break; }
                        int previousArrayLength = codes == null ? 0 : codes.length;
                        // The new array is taken as-is only when nothing came before and nothing
                        // was dropped. Otherwise it is copied, trimmed to newCodesCount.
                        if (previousArrayLength == 0 && newCodesCount == newCodes.length) {
                            codes = newCodes;
                        } else {
                            int[] combined = new int[previousArrayLength + newCodesCount];
                            if (previousArrayLength != 0) { System.arraycopy(codes, 0, combined, 0, previousArrayLength); }
                            System.arraycopy(newCodes, 0, combined, previousArrayLength, newCodesCount);
                            codes = combined;
                        }
                        break;
                    }
                    // Packed field 6 (tag 50): a length prefix, then varints with no tags. The
                    // limit stops reads at the end of that run.
                    case 50: {
                        int byteLimit = in.pushLimit(in.readRawVarint32());
                        int startPos = in.getPosition();
                        int arrayLength = 0;
                        // First pass only counts accepted values, so the array can be sized
                        // exactly. For example, values 1, 9, 2 give a count of 2.
                        while (in.getBytesUntilLimit() > 0) {
                            int value = in.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    arrayLength++;
                            }
                        }
                        if (arrayLength != 0) {
                            // Second pass over the same bytes fills the array. Values outside 0 to
                            // 3 are skipped again so they match the count.
                            in.rewindToPosition(startPos);
                            int i = codes == null ? 0 : codes.length;
                            int[] newCodes = new int[arrayLength + i];
                            if (i != 0) { System.arraycopy(codes, 0, newCodes, 0, i); }
                            while (in.getBytesUntilLimit() > 0) {
                                int value = in.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        newCodes[i++] = value;
                                }
                            }
                            codes = newCodes;
                        }
                        // Restores the outer limit on both branches. When nothing was accepted,
                        // the first pass has already consumed the packed bytes.
                        in.popLimit(byteLimit);
                        break;
                    }
                    case 56: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(in, 56);
                        int[] newChunk = new int[arrayLength]; int newChunkCount = 0;
                        for (int i = 0; i < arrayLength; i++) {
                            if (i != 0) { in.readTag(); }
                            int value = in.readInt32();
                            // Same filtering as codes, but chunk accepts 0 to 15.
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
                                    newChunk[newChunkCount++] = value;
                            }
                        }
                        if (newChunkCount == 0) { break; }
                        int previousArrayLength = chunk == null ? 0 : chunk.length;
                        if (previousArrayLength == 0 && newChunkCount == newChunk.length) {
                            chunk = newChunk;
                        } else {
                            int[] combined = new int[previousArrayLength + newChunkCount];
                            if (previousArrayLength != 0) { System.arraycopy(chunk, 0, combined, 0, previousArrayLength); }
                            System.arraycopy(newChunk, 0, combined, previousArrayLength, newChunkCount);
                            chunk = combined;
                        }
                        break;
                    }
                    case 58: {
                        int byteLimit = in.pushLimit(in.readRawVarint32());
                        int startPos = in.getPosition();
                        int arrayLength = 0;
                        // Counting pass for packed field 7. It must accept exactly the same values
                        // as the fill pass below, or newChunk would be overrun or left short.
                        while (in.getBytesUntilLimit() > 0) {
                            int value = in.readInt32();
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
                                    arrayLength++;
                            }
                        }
                        if (arrayLength != 0) {
                            in.rewindToPosition(startPos);
                            int i = chunk == null ? 0 : chunk.length;
                            int[] newChunk = new int[arrayLength + i];
                            if (i != 0) { System.arraycopy(chunk, 0, newChunk, 0, i); }
                            while (in.getBytesUntilLimit() > 0) {
                                int value = in.readInt32();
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
                                        newChunk[i++] = value;
                                }
                            }
                            chunk = newChunk;
                        }
                        in.popLimit(byteLimit);
                        break;
                    }
                    case 66: {
                        // New items are appended after any existing ones. The array grows by
                        // arrayLength.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(in, 66);
                        int i = items == null ? 0 : items.length;
                        Detail2[] newItems = new Detail2[i + arrayLength];
                        if (i != 0) { System.arraycopy(items, 0, newItems, 0, i); }
                        // A tag is read after every element except the last. The last element's
                        // following tag belongs to the outer loop, which reads it next.
                        for (; i < newItems.length - 1; i++) {
                            newItems[i] = new Detail2();
                            in.readMessage(newItems[i]);
                            in.readTag();
                        }
                        // At least one item is always read here, because this case is reached only
                        // on tag 66.
                        newItems[i] = new Detail2();
                        in.readMessage(newItems[i]);
                        items = newItems;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) { return this; }
                        break;
                }
            }
        }
    }

    final class Event4 extends MessageNano {
        private static volatile Event4[] cache;
        public static Event4[] emptyArray() {
            if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Event4[0]; } } }
            return cache;
        }
        public static Event4 parseFrom(CodedInputByteBufferNano in) throws IOException { return new Event4().mergeFrom(in); }
        public static Event4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Event4(), data);
        }
        public long timestamp;
        public int severity;
        public Address2 detail;
        public String title;
        public String body;

        public Event4() { clear(); }
        /**
         * Strings default to empty, not null.
         */
        public Event4 clear() {
            timestamp = 0L; severity = 0; detail = null;
            title = ""; body = ""; cachedSize = -1; return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // Timestamp, severity, title and body are passed on every call, with no presence
            // check.
            out.writeInt64(1, timestamp);
            out.writeInt32(2, severity);
            if (detail != null) { out.writeMessage(3, detail); }
            out.writeString(4, title);
            out.writeString(5, body);
            super.writeTo(out);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            size += CodedOutputByteBufferNano.computeInt32Size(2, severity);
            if (detail != null) { size += CodedOutputByteBufferNano.computeMessageSize(3, detail); }
            size += CodedOutputByteBufferNano.computeStringSize(4, title);
            size += CodedOutputByteBufferNano.computeStringSize(5, body);
            return size;
        }
        @Override
        public Event4 mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: { timestamp = in.readInt64(); break; }
                    case 16: {
                        int value = in.readInt32();
                        // Values outside 0 to 12 are ignored, and any earlier severity is kept.
                        // The inner break leaves only the inner switch.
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
                                severity = value; break;
                        }
                        break;
                    }
                    case 26: {
                        if (detail == null) { detail = new Address2(); }
                        in.readMessage(detail); break;
                    }
                    // A later occurrence of field 4 replaces title. Strings are not merged.
                    case 34: { title = in.readString(); break; }
                    case 42: { body = in.readString(); break; }
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) { return this; }
                        break;
                }
            }
        }
    }

    final class Item extends MessageNano {
        private static volatile Item[] cache;
        public static Item[] emptyArray() {
            if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Item[0]; } } }
            return cache;
        }
        public static Item parseFrom(CodedInputByteBufferNano in) throws IOException { return new Item().mergeFrom(in); }
        public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Item(), data);
        }
        public long sequence;
        public int kind;
        public Header3 owner;
        public String label;
        public String description;
        /**
         * Private because whether priority was set is tracked in bit 0 of presenceBits, so it is
         * reached only through the accessors below.
         */
        private int priority;

        /**
         * Bit 0 marks priority as set. It lets an explicit zero be told apart from never set.
         */
        private int presenceBits;

        public Item() { clear(); }
        public Item clear() {
            // The presence bits are cleared along with the values, so has* methods return false
            // after clear.
            presenceBits = 0;
            sequence = 0L; kind = 0; owner = null; label = ""; description = ""; priority = 0;
            cachedSize = -1; return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            out.writeInt64(1, sequence);
            out.writeInt32(2, kind);
            if (owner != null) { out.writeMessage(3, owner); }
            out.writeString(4, label);
            out.writeString(5, description);
            // Priority is written whenever its bit is set, even when the value is 0.
            if ((presenceBits & 0x00000001) != 0) { out.writeInt32(6, priority); }
            super.writeTo(out);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
            size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            if (owner != null) { size += CodedOutputByteBufferNano.computeMessageSize(3, owner); }
            size += CodedOutputByteBufferNano.computeStringSize(4, label);
            size += CodedOutputByteBufferNano.computeStringSize(5, description);
            if ((presenceBits & 0x00000001) != 0) { size += CodedOutputByteBufferNano.computeInt32Size(6, priority); }
            return size;
        }
        @Override
        public Item mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: { sequence = in.readInt64(); break; }
                    case 16: {
                        int value = in.readInt32();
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
                                // Values outside 0 to 12 are dropped, leaving kind unchanged.
                                kind = value; break;
                        }
                        break;
                    }
                    case 26: {
                        if (owner == null) { owner = new Header3(); }
                        in.readMessage(owner); break;
                    }
                    case 34: { label = in.readString(); break; }
                    case 42: { description = in.readString(); break; }
                    // Reading priority from input sets its presence bit, so it is written back out
                    // on the next writeTo.
                    case 48: { priority = in.readInt32(); presenceBits |= 0x00000001; break; }
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) { return this; }
                        break;
                }
            }
        }
        public int getPriority() { return priority; }
        /**
         * 0xfffffffe clears only bit 0.
         */
        public Item clearPriority() { presenceBits &= 0xfffffffe; priority = 0; return this; }
        public boolean hasPriority() { return (presenceBits & 0x00000001) != 0; }
        public Item setPriority(int value) { priority = value; presenceBits |= 0x00000001; return this; }
    }

    final class Credential extends MessageNano {
        private static volatile Credential[] cache;
        public static Credential[] emptyArray() {
            if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Credential[0]; } } }
            return cache;
        }
        public static Credential parseFrom(CodedInputByteBufferNano in) throws IOException { return new Credential().mergeFrom(in); }
        public static Credential parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Credential(), data);
        }
        public long ticks;
        public Detail2 meta;
        /**
         * name, count and level use presence bits 0x1, 0x2 and 0x4, in that order. Read and change
         * them only through the accessors so each bit stays in step with its value.
         */
        private String name;
        private int count;
        private int level;

        private int presenceBits;

        public Credential() { clear(); }
        public Credential clear() {
            presenceBits = 0;
            ticks = 0L; meta = null; name = ""; count = 0; level = 0;
            cachedSize = -1; return this;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // ticks is passed on every call, with no presence check.
            out.writeInt64(1, ticks);
            if (meta != null) { out.writeMessage(2, meta); }
            // Each optional field is emitted only when its bit is set, so a default value that was
            // set explicitly is still written.
            if ((presenceBits & 0x00000001) != 0) { out.writeString(3, name); }
            if ((presenceBits & 0x00000002) != 0) { out.writeInt32(4, count); }
            if ((presenceBits & 0x00000004) != 0) { out.writeInt32(5, level); }
            super.writeTo(out);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, ticks);
            if (meta != null) { size += CodedOutputByteBufferNano.computeMessageSize(2, meta); }
            if ((presenceBits & 0x00000001) != 0) { size += CodedOutputByteBufferNano.computeStringSize(3, name); }
            if ((presenceBits & 0x00000002) != 0) { size += CodedOutputByteBufferNano.computeInt32Size(4, count); }
            if ((presenceBits & 0x00000004) != 0) { size += CodedOutputByteBufferNano.computeInt32Size(5, level); }
            return size;
        }
        @Override
        public Credential mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: { ticks = in.readInt64(); break; }
                    case 18: {
                        if (meta == null) { meta = new Detail2(); }
                        in.readMessage(meta); break;
                    }
                    case 26: { name = in.readString(); presenceBits |= 0x00000001; break; }
                    case 32: { count = in.readInt32(); presenceBits |= 0x00000002; break; }
                    // Level accepts 0 to 7 and 20 to 22 only. Any other value leaves both level
                    // and its presence bit unchanged.
                    case 40: {
                        int value = in.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 20:
                            case 21:
                            case 22:
                                level = value; presenceBits |= 0x00000004; break;
                        }
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(in, tag)) { return this; }
                        break;
                }
            }
        }
        /**
         * Null is rejected with a NullPointerException, leaving name and its bit untouched.
         */
        public Credential setName(String value) {
            name = Objects.requireNonNull(value);
            presenceBits |= 0x00000001;
            return this;
        }
        /**
         * 0xfffffffe clears bit 0, the name bit, and resets name to empty.
         */
        public Credential clearName() { presenceBits &= 0xfffffffe; name = ""; return this; }
        public String getName() { return name; }
        public boolean hasName() { return (presenceBits & 0x00000001) != 0; }
        public Credential setCount(int value) { count = value; presenceBits |= 0x00000002; return this; }
        /**
         * 0xfffffffd clears bit 1, the count bit.
         */
        public Credential clearCount() { presenceBits &= 0xfffffffd; count = 0; return this; }
        public int getCount() { return count; }
        public boolean hasCount() { return (presenceBits & 0x00000002) != 0; }
        /**
         * No range check here, so a level the parser would drop can still be set and written.
         */
        public Credential setLevel(int value) { level = value; presenceBits |= 0x00000004; return this; }
        /**
         * 0xfffffffb clears bit 2, the level bit.
         */
        public Credential clearLevel() { presenceBits &= 0xfffffffb; level = 0; return this; }
        public int getLevel() { return level; }
        public boolean hasLevel() { return (presenceBits & 0x00000004) != 0; }
    }

  /**
   * Timestamp, optional Detail2 payload and priority. mergeFrom adds to the current state rather
   * than resetting it.
   */
  public static final class Sample3 extends MessageNano {
    private static volatile Sample3[] empty;
    /**
     * The array is volatile, so a thread that sees it non-null also sees it fully built. The lock
     * is only taken while it is still null. Because it has length zero, nothing can change it, and
     * one instance can be handed to every caller.
     */
    public static Sample3[] lazy() {
      if (empty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (empty == null) { empty = new Sample3[0]; }
        }
      }
      return empty;
    }

    public long timestamp;
    public Header3 payload;
    public int priority;

    public Sample3() {
      clear();
    }

    public Sample3 clear() {
      this.timestamp = 0L;
      this.payload = null;
      this.priority = 0;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      out.writeInt64(1, this.timestamp);
      // payload is written only when non-null. computeSerializedSize must use the same test, or
      // the computed size will not match the bytes written.
      if (this.payload != null) {
        out.writeMessage(2, this.payload);
      }
      out.writeInt32(3, this.priority);
      super.writeTo(out);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.payload);
      }
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.priority);
      return size;
    }

    @Override
    public Sample3 mergeFrom(CodedInputByteBufferNano in) throws IOException {
      while (true) {
        // A tag is field number × 8 + wire type: 8 is field 1 as a varint, 18 is field 2
        // length-delimited, 24 is field 3 as a varint. Tag 0 ends the message.
        int tag = in.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.timestamp = in.readInt64();
            break;
          }
          case 18: {
            // A repeated occurrence of field 2 merges into the existing payload instead of
            // replacing it.
            if (this.payload == null) {
              this.payload = new Header3();
            }
            in.readMessage(this.payload);
            break;
          }
          case 24: {
            this.priority = in.readInt32();
            break;
          }
          default: {
            // Unrecognised fields are skipped; a false result from skipField also ends this
            // message.
            if (!WireFormatNano.parseUnknownField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    public static Sample3 parseFrom(CodedInputByteBufferNano in) throws IOException {
      return new Sample3().mergeFrom(in);
    }

    public static Sample3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      // Parsing starts from a fresh instance, so no earlier state is merged in.
      return MessageNano.mergeFrom(new Sample3(), data);
    }

  }

  /**
   * Timestamp, label and optional Detail2 detail; same encoding rules as Sample3.
   */
  public static final class Record2 extends MessageNano {
    private static volatile Record2[] empty;
    public static Record2[] lazy() {
      if (empty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (empty == null) { empty = new Record2[0]; }
        }
      }
      return empty;
    }

    public long timestamp;
    public String label;
    public Header3 detail;

    public Record2() {
      clear();
    }

    public Record2 clear() {
      this.timestamp = 0L;
      this.label = "";
      this.detail = null;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      out.writeInt64(1, this.timestamp);
      // label is always written, even when empty, and computeSerializedSize counts it the same
      // way.
      out.writeString(2, this.label);
      if (this.detail != null) {
        out.writeMessage(3, this.detail);
      }
      super.writeTo(out);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
      if (this.detail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, this.detail);
      }
      return size;
    }

    @Override
    public Record2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.timestamp = in.readInt64();
            break;
          }
          case 18: {
            this.label = in.readString();
            break;
          }
          case 26: {
            // A repeated occurrence of field 3 merges into the existing detail.
            if (this.detail == null) {
              this.detail = new Header3();
            }
            in.readMessage(this.detail);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    public static Record2 parseFrom(CodedInputByteBufferNano in) throws IOException {
      return new Record2().mergeFrom(in);
    }

    public static Record2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Record2(), data);
    }

  }

  /**
   * Carries a scalar, a nested header, plain and presence-tracked strings, and two repeated string
   * fields that grow on every merge.
   */
  public static final class Envelope3 extends MessageNano {
    private static volatile Envelope3[] empty;
    public static Envelope3[] lazy() {
      if (empty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (empty == null) { empty = new Envelope3[0]; }
        }
      }
      return empty;
    }

    public long sequence;
    public Header3 header;
    public String name;
    private String alias;
    public String[] tags;
    public String[] labels;
    private int hasBits;

    public Envelope3() {
      clear();
    }

    public Envelope3 clear() {
      // Clearing also drops the alias presence bit, so hasAlias() is false afterwards.
      this.hasBits = 0;
      this.sequence = 0L;
      this.header = null;
      this.name = "";
      this.alias = "";
      this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
      this.labels = WireFormatNano.EMPTY_STRING_ARRAY;
      this.cachedSize = -1;
      return this;
    }

    public String getAlias() {
      return this.alias;
    }

    /**
     * null is rejected, so alias is never null after a set. Bit 0 of hasBits records that alias
     * was set.
     */
    public Envelope3 setAlias(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.alias = value;
      this.hasBits |= 1;
      return this;
    }

    public boolean hasAlias() {
      return (this.hasBits & 1) != 0;
    }

    public Envelope3 clearAlias() {
      this.alias = "";
      this.hasBits &= ~1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      out.writeInt64(1, this.sequence);
      if (this.header != null) {
        out.writeMessage(2, this.header);
      }
      out.writeString(3, this.name);
      // alias is written only when its presence bit is set. An alias explicitly set to "" is still
      // sent, while an unset one is omitted. computeSerializedSize applies the same test.
      if ((this.hasBits & 1) != 0) {
        out.writeString(4, this.alias);
      }
      if (this.tags != null && this.tags.length > 0) {
        for (int i = 0; i < this.tags.length; i++) {
          String element = this.tags[i];
          if (element != null) {
            out.writeString(5, element);
          }
        }
      }
      if (this.labels != null && this.labels.length > 0) {
        for (int i = 0; i < this.labels.length; i++) {
          String element = this.labels[i];
          if (element != null) {
            out.writeString(6, element);
          }
        }
      }
      super.writeTo(out);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.sequence);
      if (this.header != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.header);
      }
      size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
      if ((this.hasBits & 1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, this.alias);
      }
      // Null elements are skipped here exactly as in writeTo, so the computed size matches the
      // bytes written. Tag 42 fits in one byte, hence dataCount × 1. Example: tags "a" and "bc"
      // give (1+1) + (1+2) = 5 data bytes plus 2 tag bytes, 7 in all.
      if (this.tags != null && this.tags.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.tags.length; i++) {
          String element = this.tags[i];
          if (element != null) {
            ++dataCount;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += dataCount * 1;
      }
      // Same rule for labels; tag 50 is also a single byte.
      if (this.labels != null && this.labels.length > 0) {
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.labels.length; i++) {
          String element = this.labels[i];
          if (element != null) {
            ++dataCount;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
          }
        }
        size += dataSize;
        size += dataCount * 1;
      }
      return size;
    }

    @Override
    public Envelope3 mergeFrom(CodedInputByteBufferNano in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.sequence = in.readInt64();
            break;
          }
          case 18: {
            // A repeated header field merges into the existing header.
            if (this.header == null) {
              this.header = new Header3();
            }
            in.readMessage(this.header);
            break;
          }
          case 26: {
            this.name = in.readString();
            break;
          }
          case 34: {
            this.alias = in.readString();
            // A parsed alias counts as set, even when it is empty.
            this.hasBits |= 1;
            break;
          }
          case 42: {
            // Parsed strings are appended to the tags already present rather than replacing them.
            // The tag following the last string is left for the outer readTag.
            int arraySize = WireFormatNano.getRepeatedFieldArrayLength(in, 42);
            String[] newArray = new String[((this.tags == null) ? 0 : this.tags.length) + arraySize];
            if (this.tags != null) {
              System.arraycopy(this.tags, 0, newArray, 0, this.tags.length);
            }
            int i = (this.tags == null) ? 0 : this.tags.length;
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = in.readString();
              in.readTag();
            }
            newArray[i] = in.readString();
            this.tags = newArray;
            break;
          }
          case 50: {
            // Same append pattern as tags, for tag 50.
            int arraySize = WireFormatNano.getRepeatedFieldArrayLength(in, 50);
            String[] newArray = new String[((this.labels == null) ? 0 : this.labels.length) + arraySize];
            if (this.labels != null) {
              System.arraycopy(this.labels, 0, newArray, 0, this.labels.length);
            }
            int i = (this.labels == null) ? 0 : this.labels.length;
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = in.readString();
              in.readTag();
            }
            newArray[i] = in.readString();
            this.labels = newArray;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    public static Envelope3 parseFrom(CodedInputByteBufferNano in) throws IOException {
      return new Envelope3().mergeFrom(in);
    }

    public static Envelope3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Envelope3(), data);
    }

  }

  /**
   * Optional Summary plus repeated Entry2 values. Null array slots are skipped on write and in the
   * size.
   */
  public static final class Batch4 extends MessageNano {
    private static volatile Batch4[] empty;
    public static Batch4[] lazy() {
      if (empty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (empty == null) { empty = new Batch4[0]; }
        }
      }
      return empty;
    }

    public Summary summary;
    public Entry2[] entries;

    public Batch4() {
      clear();
    }

    public Batch4 clear() {
      this.summary = null;
      // entries starts as the shared zero-length array from Entry2.lazy(), so clearing allocates
      // no new array.
      this.entries = Entry2.lazy();
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      if (this.summary != null) {
        out.writeMessage(1, this.summary);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Entry2 element = this.entries[i];
          if (element != null) {
            out.writeMessage(2, element);
          }
        }
      }
      super.writeTo(out);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.summary != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.summary);
      }
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Entry2 element = this.entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public Batch4 mergeFrom(CodedInputByteBufferNano in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // A repeated summary field merges into the existing summary.
            if (this.summary == null) {
              this.summary = new Summary();
            }
            in.readMessage(this.summary);
            break;
          }
          case 18: {
            // Each entry is parsed into a fresh Entry2 and appended after any entries already
            // present. The tag after the last entry is left for the outer loop.
            int arraySize = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
            Entry2[] newArray = new Entry2[((this.entries == null) ? 0 : this.entries.length) + arraySize];
            if (this.entries != null) {
              System.arraycopy(this.entries, 0, newArray, 0, this.entries.length);
            }
            int i = (this.entries == null) ? 0 : this.entries.length;
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Entry2();
              in.readMessage(newArray[i]);
              in.readTag();
            }
            newArray[i] = new Entry2();
            in.readMessage(newArray[i]);
            this.entries = newArray;
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    public static Batch4 parseFrom(CodedInputByteBufferNano in) throws IOException {
      return new Batch4().mergeFrom(in);
    }

    public static Batch4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Batch4(), data);
    }

  }

  /**
   * Weight and text, both always written.
   */
  public static final class Entry2 extends MessageNano {
    private static volatile Entry2[] empty;
    public static Entry2[] lazy() {
      if (empty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (empty == null) { empty = new Entry2[0]; }
        }
      }
      return empty;
    }

    public long weight;
    public String text;

    public Entry2() {
      clear();
    }

    public Entry2 clear() {
      this.weight = 0L;
      this.text = "";
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      out.writeInt64(1, this.weight);
      out.writeString(2, this.text);
      super.writeTo(out);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.weight);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
      return size;
    }

    @Override
    public Entry2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.weight = in.readInt64();
            break;
          }
          case 18: {
            this.text = in.readString();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    public static Entry2 parseFrom(CodedInputByteBufferNano in) throws IOException {
      return new Entry2().mergeFrom(in);
    }

    public static Entry2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Entry2(), data);
    }

  }

  /**
   * Amount and unit, both always written.
   */
  public static final class Summary extends MessageNano {
    private static volatile Summary[] empty;
    public static Summary[] lazy() {
      if (empty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (empty == null) { empty = new Summary[0]; }
        }
      }
      return empty;
    }

    public long amount;
    public String unit;

    public Summary() {
      clear();
    }

    public Summary clear() {
      this.amount = 0L;
      this.unit = "";
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      out.writeInt64(1, this.amount);
      out.writeString(2, this.unit);
      super.writeTo(out);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt64Size(1, this.amount);
      size += CodedOutputByteBufferNano.computeStringSize(2, this.unit);
      return size;
    }

    @Override
    public Summary mergeFrom(CodedInputByteBufferNano in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.amount = in.readInt64();
            break;
          }
          case 18: {
            this.unit = in.readString();
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    public static Summary parseFrom(CodedInputByteBufferNano in) throws IOException {
      return new Summary().mergeFrom(in);
    }

    public static Summary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Summary(), data);
    }

  }

  /**
   * kind and values only keep numbers in their accepted ranges. values is read in both packed and
   * unpacked form.
   */
  public static final class ValueSet extends MessageNano {
    private static volatile ValueSet[] empty;
    public static ValueSet[] lazy() {
      if (empty == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (empty == null) { empty = new ValueSet[0]; }
        }
      }
      return empty;
    }

    public int kind;
    public int[] values;

    public ValueSet() {
      clear();
    }

    public ValueSet clear() {
      this.kind = 0;
      this.values = WireFormatNano.EMPTY_INT_ARRAY;
      this.cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      out.writeInt32(1, this.kind);
      if (this.values != null && this.values.length > 0) {
        for (int i = 0; i < this.values.length; i++) {
          out.writeInt32(2, this.values[i]);
        }
      }
      super.writeTo(out);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
      if (this.values != null && this.values.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < this.values.length; i++) {
          dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.values[i]);
        }
        size += dataSize;
        // Each value is written with its own tag 16, which takes one byte, hence one extra byte
        // per element. Only this unpacked form is written, although mergeFrom reads both forms.
        size += this.values.length * 1;
      }
      return size;
    }

    @Override
    public ValueSet mergeFrom(CodedInputByteBufferNano in) throws IOException {
      readLoop:
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            // Only known enum values (0..17) are accepted.
            int kindCandidate = in.readInt32();
            // An out-of-range kind is dropped without error, and kind keeps the value it held
            // before.
            switch (kindCandidate) {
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
              case 17: {
                this.kind = kindCandidate;
              }
            }
            break;
          }
          case 16: {
            // This is the unpacked form of field 2: arraySize consecutive field-2 entries. The tag
            // between entries is read inside the loop. The tag after the last entry is left for
            // readTag at the top of readLoop.
            int arraySize = WireFormatNano.getRepeatedFieldArrayLength(in, 16);
            int[] newArray = new int[arraySize];
            int index = 0;
            for (int i = 0; i < newArray.length; ++i) {
              if (i != 0) {
                in.readTag();
              }
              int valueCandidate = in.readInt32();
              // values accepts 0..19, a wider range than the 0..17 accepted for kind.
              switch (valueCandidate) {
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
                {
                  newArray[index++] = valueCandidate;
                }
              }
            }
            // index counts only accepted values, so it can be smaller than arraySize. When none
            // were accepted, the existing values stay untouched.
            if (index == 0) {
              continue readLoop;
            }
            int[] currentArray = (this.values == null) ? null : this.values;
            int currentLen = (currentArray == null) ? 0 : currentArray.length;
            // newArray is kept as is only when nothing precedes it and no entry was dropped.
            // Otherwise only its first index entries are copied. Example: entries 4, 30, 6 give
            // index 2 of arraySize 3, so a two-element array is built.
            if (currentLen == 0 && index == arraySize) {
              this.values = newArray;
              continue readLoop;
            }
            int[] mergedArray = new int[currentLen + index];
            if (currentLen != 0) {
              System.arraycopy(currentArray, 0, mergedArray, 0, currentLen);
            }
            System.arraycopy(newArray, 0, mergedArray, currentLen, index);
            this.values = mergedArray;
            continue readLoop;
          }
          case 18: {
            // Packed form: count the accepted values first, then rewind and read them.
            int limit = in.pushLimit(in.readRawVarint32());
            int count = 0;
            // The first pass only counts values in 0..19, so the merged array can be sized
            // exactly. Values outside that range are skipped in both passes. Example: a run of 3,
            // 25, 5 gives count 2, and values grows by two entries, 3 then 5.
            int startPos = in.getPosition();
            while (in.getBytesUntilLimit() > 0) {
              switch (in.readInt32()) {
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
                {
                  ++count;
                }
              }
            }
            // When every value in the run is out of range, the first pass has already consumed the
            // run and values is left as it was.
            if (count != 0) {
              in.rewindToPosition(startPos);
              int[] currentArray = (this.values == null) ? null : this.values;
              int currentLen = (currentArray == null) ? 0 : currentArray.length;
              int[] mergedArray = new int[currentLen + count];
              if (currentLen != 0) {
                System.arraycopy(currentArray, 0, mergedArray, 0, currentLen);
              }
              int index = currentLen;
              while (in.getBytesUntilLimit() > 0) {
                int valueCandidate = in.readInt32();
                switch (valueCandidate) {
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
                  {
                    mergedArray[index++] = valueCandidate;
                  }
                }
              }
              this.values = mergedArray;
            }
            in.popLimit(limit);
            break;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(in, tag)) {
              return this;
            }
          }
        }
      }
    }

    public static ValueSet parseFrom(CodedInputByteBufferNano in) throws IOException {
      return new ValueSet().mergeFrom(in);
    }

    public static ValueSet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ValueSet(), data);
    }

  }
	/**
	 * Fields 1–4 are always written. Fields 5–8 are written only when their presence bit is set,
	 * so an empty string that was set explicitly still goes out.
	 */
	public final static class Report extends MessageNano {

		public Report() {
			clear();
		}

		/**
		 * Lazily creates one shared zero-length array with double-checked locking. The volatile
		 * field makes the array one thread creates visible to all others. Callers use it as the
		 * empty default.
		 */
		public static Report[] getCache() {
			if (cache == null) {
				synchronized(InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new Report[0];
					}
				}
			}
			return cache;
		}

		public long sequence;
		public Source2 address;
		public String title;
		public String label;
  
		/**
		 * Bit 0 is name, 1 is description, 2 is summary and 3 is note. A set bit means the field
		 * goes on the wire even if its value equals the default.
		 */
		private int presenceBits;

		private String name;

		private String description;

		private String summary;

		private String note;

		/**
		 * Null is rejected with NullPointerException before the bit is touched, so a failed call
		 * leaves the presence state unchanged.
		 */
		public Report setName(String value) {
			this.name = Objects.requireNonNull(value);
			this.presenceBits |= 1 << 0;
			return this;
		}

		public String getName() {
			return name;
		}

		public boolean hasName() {
			return (presenceBits & (1 << 0)) != 0;
		}

		public Report setDescription(String value) {
			this.description = Objects.requireNonNull(value);
			this.presenceBits |= 1 << 1;
			return this;
		}

		public String getDescription() {
			return description;
		}

		public boolean hasDescription() {
			return (presenceBits & (1 << 1)) != 0;
		}

		public Report setSummary(String value) {
			this.summary = Objects.requireNonNull(value);
			this.presenceBits |= 1 << 2;
			return this;
		}

		public String getSummary() {
			return summary;
		}

		public boolean hasSummary() {
			return (presenceBits & (1 << 2)) != 0;
		}

		public Report setNote(String value) {
			this.note = Objects.requireNonNull(value);
			this.presenceBits |= 1 << 3;
			return this;
		}

		public String getNote() {
			return note;
		}

		public boolean hasNote() {
			return (presenceBits & (1 << 3)) != 0;
		}

		/**
		 * Restores the empty default and drops the presence bit, so the field is no longer
		 * written.
		 */
		public Report clearName() {
			this.name = "";
			this.presenceBits &= ~(1 << 0);
			return this;
		}

		public Report clearDescription() {
			this.description = "";
			this.presenceBits &= ~(1 << 1);
			return this;
		}

		public Report clearSummary() {
			this.summary = "";
			this.presenceBits &= ~(1 << 2);
			return this;
		}

		public Report clearNote() {
			this.note = "";
			this.presenceBits &= ~(1 << 3);
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Field 1 is counted even when sequence is 0, because it has no presence check.
			size += CodedOutputByteBufferNano.computeInt64Size(1, this.sequence);
			// A null address adds nothing. An empty Source2 still costs its tag and a zero length.
			if (this.address != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, this.address);
			}
			size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
			size += CodedOutputByteBufferNano.computeStringSize(4, this.label);
			if ((this.presenceBits & (1 << 0)) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(5, this.name);
			}
			if ((presenceBits & (1 << 1)) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(6, this.description);
			}
			if ((presenceBits & (1 << 2)) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(7, this.summary);
			}
			if ((presenceBits & (1 << 3)) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(8, this.note);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt64(1, this.sequence);
			if (this.address != null) {
				output.writeMessage(2, this.address);
			}
			output.writeString(3, this.title);
			output.writeString(4, this.label);
			if ((this.presenceBits & (1 << 0)) != 0) {
				output.writeString(5, this.name);
			}
			if ((this.presenceBits & (1 << 1)) != 0) {
				output.writeString(6, this.description);
			}
			if ((this.presenceBits & (1 << 2)) != 0) {
				output.writeString(7, this.summary);
			}
			if ((this.presenceBits & (1 << 3)) != 0) {
				output.writeString(8, this.note);
			}
			// This stays paired with super.computeSerializedSize above. For the size only the
			// total counts, not the position.
			super.writeTo(output);
		}

		@Override
		public Report mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch(tag) {
					case 0:
						return this;
					// A tag is the field number shifted left three bits, or'd with the wire type.
					// For example, 8 = 1<<3|0 (varint), 18 = 2<<3|2 (length-delimited) and 42 =
					// 5<<3|2.
					case 8: {
						this.sequence = input.readInt64();
						break;
					}
					case 18: {
						// An existing address is reused, so repeated occurrences of field 2 merge
						// into one message instead of replacing it.
						if (this.address == null) {
							this.address = new Source2();
						}
						input.readMessage(this.address);
						break;
					}
					case 26: {
						this.title = input.readString();
						break;
					}
					case 34: {
						this.label = input.readString();
						break;
					}
					case 42: {
						this.name = input.readString();
						// Reading the field marks it present, so it is written back on output even
						// if it held the default.
						presenceBits |= 1 << 0;
						break;
					}
					case 50: {
						this.description = input.readString();
						presenceBits |= 1 << 1;
						break;
					}
					case 58: {
						this.summary = input.readString();
						presenceBits |= 1 << 2;
						break;
					}
					case 66: {
						this.note = input.readString();
						presenceBits |= 1 << 3;
						break;
					}
					default: {
						// Unknown fields are skipped. A false result stops the parse and returns
						// what has been read so far.
						if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
						}
						return this;
					}
				}
			}
		}

		public Report clear() {
			this.presenceBits = 0;
			this.sequence = 0L;
			this.address = null;
			this.title = "";
			this.label = "";
			this.name = "";
			this.description = "";
			this.summary = "";
			this.note = "";
			// -1 marks the cached size as not yet computed, so a size from before the clear is not
			// reused.
			this.cachedSize = -1;
			return this;
		}

		public static Report parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			Report result = new Report();
			return MessageNano.mergeFrom(result, data);
		}

		public static Report readFrom(CodedInputByteBufferNano input) throws IOException {
			// Starts from a fresh instance, unlike calling mergeFrom on one already in use.
			return new Report().mergeFrom(input);
		}
	
		private static volatile Report[] cache;
	}

	/**
	 * Uses field numbers 1 and 3–12. Number 2 has no case, so its tag falls to the default branch
	 * and is skipped.
	 */
	public final static class Document2 extends MessageNano {

		public Document2() {
			clear();
		}

		public static Document2[] getCache() {
			if (cache == null) {
				synchronized(InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new Document2[0];
					}
				}
			}
			return cache;
		}

		public long timestamp;
		public Header3 header;
		public  Address2 detail;
		public String title;
		public String author;
		public int priority;
		public int category;
		public  Attachment2[] entries;

		/**
		 * Bit 0 is enabled, 1 is revision and 2 is comment.
		 */
		private int presenceBits;

		private long revision;

		private boolean enabled;

		private String comment;

		public Document2 setEnabled(boolean value) {
			this.enabled = value;
			this.presenceBits |= 1 << 0;
			return this;
		}

		public boolean getEnabled() {
			return enabled;
		}

		public boolean hasEnabled() {
			return (presenceBits & (1 << 0)) != 0;
		}

		public Document2 setRevision(long value) {
			this.revision = value;
			this.presenceBits |= 1 << 1;
			return this;
		}

		public long getRevision() {
			return revision;
		}

		public boolean hasRevision() {
			return (presenceBits & (1 << 1)) != 0;
		}

		public Document2 setComment(String value) {
			this.comment = Objects.requireNonNull(value);
			this.presenceBits |= 1 << 2;
			return this;
		}

		public String getComment() {
			return comment;
		}

		public boolean hasComment() {
			return (presenceBits & (1 << 2)) != 0;
		}

		public Document2 clearEnabled() {
			this.enabled = false;
			this.presenceBits &= ~(1 << 0);
			return this;
		}

		public Document2 clearRevision() {
			this.revision = 0L;
			this.presenceBits &= ~(1 << 1);
			return this;
		}

		public Document2 clearComment() {
			this.comment = "";
			this.presenceBits &= ~(1 << 2);
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
			if (this.header != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(3, this.header);
			}
			if (this.detail != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(4, this.detail);
			}
			size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
			size += CodedOutputByteBufferNano.computeStringSize(6, this.author);
			// priority and category are always written, including a priority of 0.
			size += CodedOutputByteBufferNano.computeInt32Size(7, this.priority);
			size += CodedOutputByteBufferNano.computeInt32Size(8, this.category);
			if ((this.presenceBits & (1 << 0)) != 0) {
				size += CodedOutputByteBufferNano.computeBoolSize(9, this.enabled);
			}
			if ((presenceBits & (1 << 1)) != 0) {
				size += CodedOutputByteBufferNano.computeInt64Size(10, this.revision);
			}
			// Null elements are skipped both here and in writeTo, so counted and written entries
			// stay in step.
			if (this.entries != null && this.entries.length > 0) {
				for (int i = 0; i < this.entries.length; i++) {
					 Attachment2 element = this.entries[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(11, element);
					}
				}
			}
			if ((presenceBits & (1 << 2)) != 0) {
				size += CodedOutputByteBufferNano.computeStringSize(12, this.comment);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt64(1, this.timestamp);
			if (this.header != null) {
				output.writeMessage(3, this.header);
			}
			if (this.detail != null) {
				output.writeMessage(4, this.detail);
			}
			output.writeString(5, this.title);
			output.writeString(6, this.author);
			output.writeInt32(7, this.priority);
			output.writeInt32(8, this.category);
			if ((this.presenceBits & (1 << 0)) != 0) {
				output.writeBool(9, this.enabled);
			}
			if ((this.presenceBits & (1 << 1)) != 0) {
				output.writeInt64(10, this.revision);
			}
			if (this.entries != null && this.entries.length > 0) {
				for (int i = 0; i < this.entries.length; i++) {
					 Attachment2 element = this.entries[i];
					if (element != null) {
						output.writeMessage(11, element);
					}
				}
			}
			if ((this.presenceBits & (1 << 2)) != 0) {
				output.writeString(12, this.comment);
			}
			super.writeTo(output);
		}

		@Override
		public Document2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch(tag) {
					case 0: {
						return this;
					}
					case 8: {
						this.timestamp = input.readInt64();
						break;
					}
					case 26: {
						if (this.header == null) {
							this.header = new Header3();
						}
						input.readMessage(this.header);
						break;
					}
					case 34: {
						if (this.detail == null) {
							this.detail = new Address2();
						}
						input.readMessage(this.detail);
						break;
					}
					case 42: {
						this.title = input.readString();
						break;
					}
					case 50: {
						this.author = input.readString();
						break;
					}
					case 56: {
						int value = input.readInt32();
						// Only 0–3 are accepted. Any other number is dropped and priority keeps
						// its previous value; for example, 7 leaves it unchanged.
						switch(value) {
							case 0: case 1: case 2: case 3: {
								this.priority = value;
								break;
							}
						}
						break;
					}
					case 64: {
						int value = input.readInt32();
						// Only 1–4 are accepted. Otherwise category keeps its previous value,
						// which after clear is 1.
						switch(value) {
							case 1: case 2: case 3: case 4: {
								this.category = value;
								break;
							}
						}
						break;
					}
					case 72: {
						this.enabled = input.readBool();
						presenceBits |= 1 << 0;
						break;
					}
					case 80: {
						this.revision = input.readInt64();
						presenceBits |= 1 << 1;
						break;
					}
					case 90: {
						// arrayLength is taken as the count of consecutive field-11 entries
						// starting at the current one. The loop below reads that many and consumes
						// the tag between entries but not the one after the last, so the outer
						// loop reads the next tag itself.
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
						int i = 0;
						 Attachment2[] newEntries;
						if (this.entries == null) {
							i = 0;
						} else {
							i = this.entries.length;
						}
						// New entries are appended after existing ones. For example, 2 held plus 3
						// read gives a 5-element array filled at indexes 2–4.
						newEntries = new  Attachment2[arrayLength + i];
						if (i != 0) {
							System.arraycopy(this.entries, 0, newEntries, 0, i);
						}
						for (; i < newEntries.length - 1; ++i) {
							newEntries[i] = new  Attachment2();
							input.readMessage(newEntries[i]);
							input.readTag();
						}
						newEntries[i] = new  Attachment2();
						input.readMessage(newEntries[i]);
						this.entries = newEntries;
						break;
					}
					case 98: {
						this.comment = input.readString();
						presenceBits |= 1 << 2;
						break;
					}
					default: {
						if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
						}
						return this;
					}
				}
			}
		}

		public Document2 clear() {
			this.presenceBits = 0;
			this.timestamp = 0L;
			this.header = null;
			this.detail = null;
			this.title = "";
			this.author = "";
			this.priority = 0;
			// The default category is 1, not 0, matching the accepted range 1–4.
			this.category = 1;
			this.enabled = false;
			this.revision = 0L;
			// The shared empty array from Attachment2.getCache stands for no entries. Merging always
			// allocates a new array, so the shared one is never written into.
			this.entries =  Attachment2.getCache();
			this.comment = "";
			this.cachedSize = -1;
			return this;
		}

		public static Document2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			Document2 result = new Document2();
			return MessageNano.mergeFrom(result, data);
		}

		public static Document2 readFrom(CodedInputByteBufferNano input) throws IOException {
			return new Document2().mergeFrom(input);
		}
	
		private static volatile Document2[] cache;
	}

	/**
	 * Same layout as Document2 for fields 1 and 3–9, without revision, entries or comment. enabled
	 * is the only field with a presence bit.
	 */
	public final static class Notice extends MessageNano {

		public Notice() {
			clear();
		}

		public static Notice[] getCache() {
			if (cache == null) {
				synchronized(InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new Notice[0];
					}
				}
			}
			return cache;
		}

		public long timestamp;
		public Header3 header;
		public  Address2 detail;
		public String title;
		public String author;
		public int priority;
		public int category;

		private int presenceBits;

		private boolean enabled;

		public Notice setEnabled(boolean value) {
			this.enabled = value;
			this.presenceBits |= 1 << 0;
			return this;
		}

		public boolean getEnabled() {
			return enabled;
		}

		public boolean hasEnabled() {
			return (presenceBits & (1 << 0)) != 0;
		}

		public Notice clearEnabled() {
			this.enabled = false;
			this.presenceBits &= ~(1 << 0);
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
			if (this.header != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(3, this.header);
			}
			if (this.detail != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(4, this.detail);
			}
			size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
			size += CodedOutputByteBufferNano.computeStringSize(6, this.author);
			size += CodedOutputByteBufferNano.computeInt32Size(7, this.priority);
			size += CodedOutputByteBufferNano.computeInt32Size(8, this.category);
			if ((this.presenceBits & (1 << 0)) != 0) {
				size += CodedOutputByteBufferNano.computeBoolSize(9, this.enabled);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt64(1, this.timestamp);
			if (this.header != null) {
				output.writeMessage(3, this.header);
			}
			if (this.detail != null) {
				output.writeMessage(4, this.detail);
			}
			output.writeString(5, this.title);
			output.writeString(6, this.author);
			output.writeInt32(7, this.priority);
			output.writeInt32(8, this.category);
			if ((this.presenceBits & (1 << 0)) != 0) {
				output.writeBool(9, this.enabled);
			}
			super.writeTo(output);
		}

		@Override
		public Notice mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch(tag) {
					case 0: {
						return this;
					}
					case 8: {
						this.timestamp = input.readInt64();
						break;
					}
					case 26: {
						if (this.header == null) {
							this.header = new Header3();
						}
						input.readMessage(this.header);
						break;
					}
					case 34: {
						if (this.detail == null) {
							this.detail = new Address2();
						}
						input.readMessage(this.detail);
						break;
					}
					case 42: {
						this.title = input.readString();
						break;
					}
					case 50: {
						this.author = input.readString();
						break;
					}
					case 56: {
						int value = input.readInt32();
						switch(value) {
							case 0: case 1: case 2: case 3: {
								this.priority = value;
								break;
							}
						}
						break;
					}
					case 64: {
						int value = input.readInt32();
						switch(value) {
							case 1: case 2: case 3: case 4: {
								this.category = value;
								break;
							}
						}
						break;
					}
					case 72: {
						this.enabled = input.readBool();
						presenceBits |= 1 << 0;
						break;
					}
					default: {
						if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
						}
						return this;
					}
				}
			}
		}

		public Notice clear() {
			this.presenceBits = 0;
			this.timestamp = 0L;
			this.header = null;
			this.detail = null;
			this.title = "";
			this.author = "";
			this.priority = 0;
			this.category = 1;
			this.enabled = false;
			this.cachedSize = -1;
			return this;
		}

		public static Notice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			Notice result = new Notice();
			return MessageNano.mergeFrom(result, data);
		}

		public static Notice readFrom(CodedInputByteBufferNano input) throws IOException {
			return new Notice().mergeFrom(input);
		}
	
		private static volatile Notice[] cache;
	}

	/**
	 * Holds three repeated ListEntry fields, numbered 1–3. Each starts as the shared empty array
	 * and grows by appending on merge.
	 */
	public final static class Batch2 extends MessageNano {

		public Batch2() {
			clear();
		}

		public static Batch2[] getCache() {
			if (cache == null) {
				synchronized(InternalNano.LAZY_INIT_LOCK) {
					if (cache == null) {
						cache = new Batch2[0];
					}
				}
			}
			return cache;
		}

		public ListEntry[] primary;
		public ListEntry[] secondary;
		public  ListEntry[] tertiary;

		public Batch2 clear() {
			this.primary = ListEntry.getCache();
			this.secondary = ListEntry.getCache();
			this.tertiary =  ListEntry.getCache();
			this.cachedSize = -1;
			return this;
		}

		public static Batch2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
			Batch2 result = new Batch2();
			return MessageNano.mergeFrom(result, data);
		}

		public static Batch2 readFrom(CodedInputByteBufferNano input) throws IOException {
			return new Batch2().mergeFrom(input);
		}
	
		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.primary != null && this.primary.length > 0) {
				for (int i = 0; i < this.primary.length; i++) {
					ListEntry element = this.primary[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(1, element);
					}
				}
			}
			if (this.secondary != null && this.secondary.length > 0) {
				for (int i = 0; i < this.secondary.length; i++) {
					ListEntry element = this.secondary[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(2, element);
					}
				}
			}
			if (this.tertiary != null && this.tertiary.length > 0) {
				for (int i = 0; i < this.tertiary.length; i++) {
					ListEntry element = this.tertiary[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(3, element);
					}
				}
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			if (this.primary != null && this.primary.length > 0) {
				for (int i = 0; i < this.primary.length; i++) {
					ListEntry element = this.primary[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}
			if (this.secondary != null && this.secondary.length > 0) {
				for (int i = 0; i < this.secondary.length; i++) {
					ListEntry element = this.secondary[i];
					if (element != null) {
						output.writeMessage(2, element);
					}
				}
			}
			if (this.tertiary != null && this.tertiary.length > 0) {
				for (int i = 0; i < this.tertiary.length; i++) {
					ListEntry element = this.tertiary[i];
					if (element != null) {
						output.writeMessage(3, element);
					}
				}
			}
			super.writeTo(output);
		}

		@Override
		public Batch2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				switch(tag) {
					case 0:
						return this;
					case 10: {
						// Existing entries are copied first, then arrayLength new ones are read.
						// This relies on the same consecutive-tag count as Document2's entries.
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
						int i = 0;
						ListEntry[] newPrimary;
						if (this.primary == null) {
							i = 0;
						} else {
							i = this.primary.length;
						}
						newPrimary = new ListEntry[arrayLength + i];
						if (i != 0) {
							System.arraycopy(this.primary, 0, newPrimary, 0, i);
						}
						for (; i < newPrimary.length - 1; ++i) {
							newPrimary[i] = new ListEntry();
							input.readMessage(newPrimary[i]);
							input.readTag();
						}
						newPrimary[i] = new ListEntry();
						input.readMessage(newPrimary[i]);
						this.primary = newPrimary;
						break;
					}
					case 18: {
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
						int i = 0;
						ListEntry[] newSecondary;
						if (this.secondary == null) {
							i = 0;
						} else {
							i = this.secondary.length;
						}
						newSecondary = new ListEntry[arrayLength + i];
						if (i != 0) {
							System.arraycopy(this.secondary, 0, newSecondary, 0, i);
						}
						for (; i < newSecondary.length - 1; ++i) {
							newSecondary[i] = new ListEntry();
							input.readMessage(newSecondary[i]);
							input.readTag();
						}
						newSecondary[i] = new ListEntry();
						input.readMessage(newSecondary[i]);
						this.secondary = newSecondary;
						break;
					}
					case 26: {
						int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
						int i = 0;
						ListEntry[] newTertiary;
						if (this.tertiary == null) {
							i = 0;
						} else {
							i = this.tertiary.length;
						}
						newTertiary = new  ListEntry[arrayLength + i];
						if (i != 0) {
							System.arraycopy(this.tertiary, 0, newTertiary, 0, i);
						}
						for (; i < newTertiary.length - 1; ++i) {
							newTertiary[i] = new  ListEntry();
							input.readMessage(newTertiary[i]);
							input.readTag();
						}
						newTertiary[i] = new  ListEntry();
						input.readMessage(newTertiary[i]);
						this.tertiary = newTertiary;
						break;
					}
					default: {
						if (WireFormatNano.parseUnknownField(input, tag)) {
						break;
						}
						return this;
					}
				}
			}
		}

		private static volatile Batch2[] cache;
	}

    /**
     * Record5 has eight fields, numbered 1 to 8. Only detail can be absent; every other field is
     * written on every serialization, including zero and empty values.
     */
    final class Record5 extends MessageNano {
        /**
         * volatile makes sure a thread passing the unlocked null check in cachedArray sees the
         * array only after it has been fully published.
         */
        private static volatile Record5[] cache;
        
        /**
         * Returns one shared zero-length array, created lazily. Every call after the first returns
         * the same instance, and having no slots, it holds nothing that callers could change.
         */
        public static Record5[] cachedArray() {
            if (cache == null) {
                // Double-checked locking: the second null test inside the lock stops two threads
                // that both saw null from each creating an array. Every message class in this file
                // locks on InternalNano.LAZY_INIT_LOCK.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Record5[0];
                    }
                }
            }
            return cache;
        }
        public String label;
        public Header3 detail;
        public int width;
        public int height;
        /**
         * After parsing, mode only ever holds 1 or 2. clear starts it at 1, not 0.
         */
        public int mode;
        /**
         * This is read as an unsigned 64-bit value into a signed long, so wire values above
         * Long.MAX_VALUE show up here as negative numbers.
         */
        public long timestamp;
        public int size;
        public boolean enabled;
        public Record5() {
            clear();
        }
        /**
         * Parses into a fresh instance, so fields absent from the input keep the defaults set by
         * clear.
         */
        public static Record5 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Record5().mergeFrom(input);
        }

        public static Record5 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record5(), data);
        }
        /**
         * computeSize must count exactly what writeTo emits, under the same conditions. Changing a
         * field's guard in one method and not the other makes the computed size disagree with the
         * bytes written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, label);
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, detail);
            }
            size += CodedOutputByteBufferNano.computeUInt32Size(3, width);
            size += CodedOutputByteBufferNano.computeUInt32Size(4, height);
            size += CodedOutputByteBufferNano.computeInt32Size(5, mode);
            size += CodedOutputByteBufferNano.computeInt64Size(6, timestamp);
            // this.size is the field; the bare name is the local running total declared above.
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.size);
            size += CodedOutputByteBufferNano.computeBoolSize(8, enabled);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, label);
            if (detail != null) {
                output.writeMessage(2, detail);
            }
            output.writeUInt32(3, width);
            output.writeUInt32(4, height);
            output.writeInt32(5, mode);
            output.writeInt64(6, timestamp);
            output.writeUInt32(7, size);
            output.writeBool(8, enabled);
            // The base class's part is written after the declared fields, matching the
            // super.computeSize term in the size sum.
            super.writeTo(output);
        }
        public Record5 clear() {
            label = "";
            detail = null;
            width = 0;
            height = 0;
            // The default mode is 1, so a message with no field 5 reads as mode 1, and writeTo
            // still emits it.
            mode = 1;
            timestamp = 0L;
            size = 0;
            enabled = false;
            // cachedSize goes back to -1 together with the fields, since any size measured earlier
            // no longer matches them.
            cachedSize = -1;
            return this;
        }
        @Override
        public Record5 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Each tag is fieldNumber << 3 | wireType. For example, 10 = 1 << 3 | 2 (field 1,
                // length-delimited) and 24 = 3 << 3 | 0 (field 3, varint).
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of input and ends the loop.
                    case 0: return this;
                    case 10: {
                        label = input.readString();
                        break;
                    }
                    case 18: {
                        // An existing detail is merged into rather than replaced, so repeated
                        // occurrences of field 2 combine into one object.
                        if (detail == null) {
                            detail = new Header3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 24: {
                        width = input.readInt32();
                        break;
                    }
                    case 32: {
                        height = input.readInt32();
                        break;
                    }
                    case 40: {
                        int value = input.readEnum();
                        // Values other than 1 and 2 are read and dropped. mode keeps its previous
                        // value, and the number is not stored anywhere.
                        switch (value) {
                            case 1:
                            case 2: mode = value; break;
                        }
                        break;
                    }
                    case 48: {
                        timestamp = input.readUInt64();
                        break;
                    }
                    case 56: {
                        size = input.readInt32();
                        break;
                    }
                    case 64: {
                        enabled = input.readBool();
                        break;
                    }
                    // Unrecognized tags are skipped. When skipField returns false, parsing stops
                    // and returns what has been read so far.
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) break;
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Node2 has five fields. detail is written only when it is non-null; the rest are always
     * written.
     */
    final class Node2 extends MessageNano {
        private static volatile Node2[] cache;
        
        public static Node2[] cachedArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Node2[0];
                    }
                }
            }
            return cache;
        }
        public long stamp;
        public int kind;
        public Header3 detail;
        public int count;
        public long offset;
        public Node2() {
            clear();
        }
        public static Node2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Node2().mergeFrom(input);
        }

        public static Node2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Node2(), data);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, stamp);
            size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, detail);
            }
            size += CodedOutputByteBufferNano.computeUInt32Size(4, count);
            size += CodedOutputByteBufferNano.computeInt64Size(5, offset);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, stamp);
            output.writeInt32(2, kind);
            if (detail != null) {
                output.writeMessage(3, detail);
            }
            output.writeUInt32(4, count);
            output.writeInt64(5, offset);
            super.writeTo(output);
        }
        public Node2 clear() {
            stamp = 0L;
            kind = 0;
            detail = null;
            count = 0;
            offset = 0L;
            cachedSize = -1;
            return this;
        }
        @Override
        public Node2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        stamp = input.readUInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readEnum();
                        // kind accepts 0 through 15. Any other value is discarded and kind is left
                        // unchanged.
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
                            case 15: kind = value; break;
                        }
                        break;
                    }
                    case 26: {
                        // The same merge-into-existing rule applies to detail, here under field 3
                        // (tag 26 = 3 << 3 | 2).
                        if (detail == null) {
                            detail = new Header3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 32: {
                        count = input.readInt32();
                        break;
                    }
                    case 40: {
                        offset = input.readUInt64();
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) break;
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Envelope2 tracks explicit presence for suffix and count in bits (0x1 for suffix, 0x2 for
     * count). Those two are written only when their bit is set, even if the value is "" or 0, and
     * are left out otherwise.
     */
    final class Envelope2 extends MessageNano {
        private static volatile Envelope2[] cache;
        
        public static Envelope2[] cachedArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Envelope2[0];
                    }
                }
            }
            return cache;
        }
        /**
         * These are the presence bits; clear resets all of them to zero.
         */
        private int bits;
        public long start;
        public long end;
        public String title;
        public Header2 detail;
        public Source2 meta;
        public String note;
        private String suffix;
        public String tag;
        public String author;
        public int rank;
        private int count;
        public Envelope2() {
            clear();
        }
        public static Envelope2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Envelope2().mergeFrom(input);
        }

        public static Envelope2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Envelope2(), data);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, start);
            size += CodedOutputByteBufferNano.computeInt64Size(2, end);
            size += CodedOutputByteBufferNano.computeStringSize(3, title);
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, detail);
            }
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, meta);
            }
            size += CodedOutputByteBufferNano.computeStringSize(6, note);
            // This is guarded by the suffix bit, not by the value, so an explicitly set empty
            // suffix is still counted and written.
            if ((bits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, suffix);
            }
            size += CodedOutputByteBufferNano.computeStringSize(8, tag);
            size += CodedOutputByteBufferNano.computeStringSize(9, author);
            size += CodedOutputByteBufferNano.computeInt32Size(10, rank);
            if ((bits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, count);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, start);
            output.writeInt64(2, end);
            output.writeString(3, title);
            if (detail != null) {
                output.writeMessage(4, detail);
            }
            if (meta != null) {
                output.writeMessage(5, meta);
            }
            output.writeString(6, note);
            if ((bits & 0x00000001) != 0) {
                output.writeString(7, suffix);
            }
            output.writeString(8, tag);
            output.writeString(9, author);
            output.writeInt32(10, rank);
            if ((bits & 0x00000002) != 0) {
                output.writeInt32(11, count);
            }
            super.writeTo(output);
        }
        public Envelope2 clear() {
            bits = 0;
            start = 0L;
            end = 0L;
            title = "";
            detail = null;
            meta = null;
            note = "";
            suffix = "";
            tag = "";
            author = "";
            rank = 0;
            count = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Resets the value and drops the presence bit, so field 7 is no longer written.
         */
        public Envelope2 clearSuffix() {
            suffix = "";
            bits &= ~0x00000001;
            return this;
        }
        public Envelope2 clearCount() {
            count = 0;
            bits &= ~0x00000002;
            return this;
        }
        public String getSuffix() {
            return suffix;
        }
        public int getCount() {
            return count;
        }
        public boolean hasSuffix() {
            return (bits & 0x00000001) != 0;
        }
        public boolean hasCount() {
            return (bits & 0x00000002) != 0;
        }
        @Override
        public Envelope2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // The local tag shadows the field of the same name, so the field is reached as
                // this.tag below.
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        start = input.readUInt64();
                        break;
                    }
                    case 16: {
                        end = input.readUInt64();
                        break;
                    }
                    case 26: {
                        title = input.readString();
                        break;
                    }
                    case 34: {
                        if (detail == null) {
                            detail = new Header2();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 42: {
                        if (meta == null) {
                            meta = new Source2();
                        }
                        input.readMessage(meta);
                        break;
                    }
                    case 50: {
                        note = input.readString();
                        break;
                    }
                    case 58: {
                        suffix = input.readString();
                        bits |= 0x00000001;
                        break;
                    }
                    case 66: {
                        this.tag = input.readString();
                        break;
                    }
                    case 74: {
                        author = input.readString();
                        break;
                    }
                    case 80: {
                        // rank and count take any int that readEnum returns. Unlike the enum
                        // fields of the other messages, there is no range filter here.
                        rank = input.readEnum();
                        break;
                    }
                    case 88: {
                        // Reading field 11 sets the count bit, so a parsed count is written back
                        // even when it is 0.
                        count = input.readEnum();
                        bits |= 0x00000002;
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) break;
                        return this;
                    }
                }
            }
        }
        public Envelope2 setSuffix(String value) {
            // Null is rejected up front, so suffix never holds null and the writeString call in
            // writeTo always receives a string.
            Objects.requireNonNull(value);
            suffix = value;
            bits |= 0x00000001;
            return this;
        }
        /**
         * Any int is accepted, and setting the bit makes count serialize from now on.
         */
        public Envelope2 setCount(int value) {
            count = value;
            bits |= 0x00000002;
            return this;
        }
    }

    /**
     * In Badge, sequence is always written. priority (bit 0x1), level (0x2) and tag (0x4) are
     * written only when their bits are set.
     */
    final class Badge extends MessageNano {
        private static volatile Badge[] cache;
        
        public static Badge[] cachedArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Badge[0];
                    }
                }
            }
            return cache;
        }
        private int bits;
        public long sequence;
        private int priority;
        private int level;
        private String tag;
        public Badge() {
            clear();
        }
        public static Badge parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Badge().mergeFrom(input);
        }

        public static Badge parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Badge(), data);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
            if ((bits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, priority);
            }
            if ((bits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, level);
            }
            if ((bits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, tag);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, sequence);
            if ((bits & 0x00000001) != 0) {
                output.writeInt32(2, priority);
            }
            if ((bits & 0x00000002) != 0) {
                output.writeInt32(3, level);
            }
            if ((bits & 0x00000004) != 0) {
                output.writeString(4, tag);
            }
            super.writeTo(output);
        }
        public Badge clear() {
            bits = 0;
            sequence = 0L;
            priority = 0;
            level = 0;
            tag = "";
            cachedSize = -1;
            return this;
        }
        public Badge clearLevel() {
            level = 0;
            bits &= ~0x00000002;
            return this;
        }
        public Badge clearTag() {
            tag = "";
            bits &= ~0x00000004;
            return this;
        }
        public Badge clearPriority() {
            priority = 0;
            bits &= ~0x00000001;
            return this;
        }
        public int getLevel() {
            return level;
        }
        public String getTag() {
            return tag;
        }
        public int getPriority() {
            return priority;
        }
        public boolean hasLevel() {
            return (bits & 0x00000002) != 0;
        }
        public boolean hasTag() {
            return (bits & 0x00000004) != 0;
        }
        public boolean hasPriority() {
            return (bits & 0x00000001) != 0;
        }
        @Override
        public Badge mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        sequence = input.readUInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readEnum();
                        // Only 0 through 15 set priority and its bit. An out-of-range value leaves
                        // both untouched, so hasPriority stays false if no valid value has
                        // arrived.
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
                            case 15: {
                                priority = value;
                                bits |= 0x00000001;
                                break;
                            }
                        }
                        break;
                    }
                    case 24: {
                        int value = input.readEnum();
                        // level accepts 0 through 5 under the same rule, using bit 0x2.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5: {
                                level = value;
                                bits |= 0x00000002;
                                break;
                            }
                        }
                        break;
                    }
                    case 34: {
                        // this.tag is the string field; the local tag is the wire tag being
                        // dispatched.
                        this.tag = input.readString();
                        bits |= 0x00000004;
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) break;
                        return this;
                    }
                }
            }
        }
        public Badge setTag(String value) {
            Objects.requireNonNull(value);
            tag = value;
            bits |= 0x00000004;
            return this;
        }
        /**
         * There is no range check here. Values outside the 0–5 that mergeFrom accepts are stored
         * and written as given; setPriority below works the same way.
         */
        public Badge setLevel(int value) {
            level = value;
            bits |= 0x00000002;
            return this;
        }
        public Badge setPriority(int value) {
            priority = value;
            bits |= 0x00000001;
            return this;
        }
    }

    /**
     * In Counter2, kind is always written; level is written only when bit 0x1 is set.
     */
    final class Counter2 extends MessageNano {
        private static volatile Counter2[] cache;
        
        public static Counter2[] cachedArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Counter2[0];
                    }
                }
            }
            return cache;
        }
        private int bits;
        public long stamp;
        public int kind;
        private int level;
        public Counter2() {
            clear();
        }
        public static Counter2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Counter2().mergeFrom(input);
        }

        public static Counter2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Counter2(), data);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, stamp);
            size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            if ((bits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, level);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, stamp);
            output.writeInt32(2, kind);
            if ((bits & 0x00000001) != 0) {
                output.writeInt32(3, level);
            }
            super.writeTo(output);
        }
        public Counter2 clear() {
            bits = 0;
            stamp = 0L;
            kind = 0;
            level = 0;
            cachedSize = -1;
            return this;
        }
        public Counter2 clearLevel() {
            level = 0;
            bits &= ~0x00000001;
            return this;
        }
        public int getLevel() {
            return level;
        }
        public boolean hasLevel() {
            return (bits & 0x00000001) != 0;
        }
        @Override
        public Counter2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        stamp = input.readUInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readEnum();
                        // kind accepts 0–15. Other values are discarded and kind is left
                        // unchanged; no presence bit is involved.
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
                            case 15: kind = value; break;
                        }
                        break;
                    }
                    case 24: {
                        int value = input.readEnum();
                        // level accepts 0–5 and sets bit 0x1. Other values leave both level and
                        // hasLevel unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5: {
                                level = value;
                                bits |= 0x00000001;
                                break;
                            }
                        }
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) break;
                        return this;
                    }
                }
            }
        }
        public Counter2 setLevel(int value) {
            level = value;
            bits |= 0x00000001;
            return this;
        }
    }

    /**
     * Label4 stores its label in the field text (field 3, bit 0x2); priority is field 2 under bit
     * 0x1.
     */
    final class Label4 extends MessageNano {
        private static volatile Label4[] cache;
        
        public static Label4[] cachedArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Label4[0];
                    }
                }
            }
            return cache;
        }
        private int bits;
        public long stamp;
        private int priority;
        private String text;
        public Label4() {
            clear();
        }
        public static Label4 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Label4().mergeFrom(input);
        }

        public static Label4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label4(), data);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, stamp);
            if ((bits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, priority);
            }
            if ((bits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, text);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, stamp);
            if ((bits & 0x00000001) != 0) {
                output.writeInt32(2, priority);
            }
            if ((bits & 0x00000002) != 0) {
                output.writeString(3, text);
            }
            super.writeTo(output);
        }
        public Label4 clear() {
            bits = 0;
            stamp = 0L;
            priority = 0;
            text = "";
            cachedSize = -1;
            return this;
        }
        /**
         * This acts on text. The accessor names say Label, but this class has no field called
         * label.
         */
        public Label4 clearLabel() {
            text = "";
            bits &= ~0x00000002;
            return this;
        }
        public Label4 clearPriority() {
            priority = 0;
            bits &= ~0x00000001;
            return this;
        }
        public String getLabel() {
            return text;
        }
        public int getPriority() {
            return priority;
        }
        public boolean hasLabel() {
            return (bits & 0x00000002) != 0;
        }
        public boolean hasPriority() {
            return (bits & 0x00000001) != 0;
        }
        @Override
        public Label4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        stamp = input.readUInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readEnum();
                        // priority accepts 0–5 here, a narrower range than the 0–15 Badge uses for
                        // its priority.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5: {
                                priority = value;
                                bits |= 0x00000001;
                                break;
                            }
                        }
                        break;
                    }
                    case 26: {
                        text = input.readString();
                        bits |= 0x00000002;
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) break;
                        return this;
                    }
                }
            }
        }
        public Label4 setLabel(String value) {
            Objects.requireNonNull(value);
            text = value;
            bits |= 0x00000002;
            return this;
        }
        public Label4 setPriority(int value) {
            priority = value;
            bits |= 0x00000001;
            return this;
        }
    }

    /**
     * In Pair2, both fields are always written.
     */
    final class Pair2 extends MessageNano {
        private static volatile Pair2[] cache;
        
        public static Pair2[] cachedArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Pair2[0];
                    }
                }
            }
            return cache;
        }
        public long stamp;
        public int kind;
        public Pair2() {
            clear();
        }
        public static Pair2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Pair2().mergeFrom(input);
        }

        public static Pair2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Pair2(), data);
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, stamp);
            size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, stamp);
            output.writeInt32(2, kind);
            super.writeTo(output);
        }
        public Pair2 clear() {
            stamp = 0L;
            kind = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public Pair2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        stamp = input.readUInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readEnum();
                        // kind accepts 0–5 only, narrower than the 0–15 used by Node2 and
                        // Counter2; other values are dropped.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5: kind = value; break;
                        }
                        break;
                    }
                    default: {
                        if (WireFormatNano.parseUnknownField(input, tag)) break;
                        return this;
                    }
                }
            }
        }
    }

    public static final class EmptyMessage3
            extends MessageNano {

        /**
         * volatile makes the double-checked read in getCache safe under the Java memory model.
         * Without it, a thread could see a non-null reference to an array that is not fully
         * published.
         */
        private static volatile EmptyMessage3[] cache;

        public EmptyMessage3() {
            clear();
        }

        /**
         * Returns one shared zero-length array, created lazily under InternalNano.LAZY_INIT_LOCK. Sharing is
         * harmless because an empty array has no elements to change. The second null check stops
         * two threads that both saw null from each assigning.
         */
        public static EmptyMessage3[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyMessage3[0];
                    }
                }
            }
            return cache;
        }

        public static EmptyMessage3 parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            // Builds a fresh message and merges the whole input into it; any IOException from the
            // input propagates to the caller.
            return new EmptyMessage3()
                    .mergeFrom(input);
        }

        public static EmptyMessage3 parseFromBytes(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array into a new instance. Malformed data is reported through
            // the declared InvalidProtocolBufferNanoException.
            return mergeFrom(new EmptyMessage3(), data);
        }

        public EmptyMessage3 clear() {
            // There are no fields to reset; only the cached size is marked stale with -1.
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage3 mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            int tag;
            // This message has no fields, so every tag is skipped. readTag() returning 0 ends the
            // loop. If skipField returns false, parsing stops early and the message is returned as
            // is.
            while ((tag = input.readTag()) != 0) {
                if (!WireFormatNano.parseUnknownField(input, tag))
                    return this;
            }
            return this;
        }
    }

    public static final class Annotation
            extends MessageNano {

        private static volatile Annotation[] cache;
        public long timestamp;
        public int level;
        /**
         * Bit 0x1 marks title and 0x2 body. timestamp and level have no bit.
         */
        private int bitField;
        private String title;
        private String body;

        public Annotation() {
            clear();
        }

        public static Annotation[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Annotation[0];
                    }
                }
            }
            return cache;
        }

        public static Annotation parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new Annotation()
                    .mergeFrom(input);
        }

        public static Annotation parseFromBytes(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Annotation(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // timestamp and level are always counted here and written in writeTo, even when zero.
            // title and body are counted only when their bit is set.
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            size += CodedOutputByteBufferNano.computeInt32Size(2, level);
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if ((bitField & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, body);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // This must stay in step with computeSerializedSize: same fields, same bit tests.
            // Fields go out in field-number order, and then the base class writes.
            output.writeInt64(1, timestamp);
            output.writeInt32(2, level);
            if ((bitField & 0x00000001) != 0) {
                output.writeString(3, title);
            }
            if ((bitField & 0x00000002) != 0) {
                output.writeString(4, body);
            }
            super.writeTo(output);
        }

        /**
         * Clears all has-bits at once and sets strings to "" rather than null.
         */
        public Annotation clear() {
            bitField = 0;
            timestamp = 0L;
            level = 0;
            title = "";
            body = "";
            cachedSize = -1;
            return this;
        }

        /**
         * This resets the value to "" and drops the bit. getBody() returns "" afterwards, so use
         * hasBody() to tell unset from empty.
         */
        public Annotation clearBody() {
            body = "";
            bitField &= ~0x00000002;
            return this;
        }

        public Annotation clearTitle() {
            title = "";
            bitField &= ~0x00000001;
            return this;
        }

        public String getBody() {
            return body;
        }

        public String getTitle() {
            return title;
        }

        public boolean hasBody() {
            return (bitField & 0x00000002) != 0;
        }

        public boolean hasTitle() {
            return (bitField & 0x00000001) != 0;
        }

        @Override
        public Annotation mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
                // A tag is field number << 3 | wire type. 8 and 16 are varints for fields 1 and 2.
                // 26 and 34 are length-delimited strings for fields 3 and 4. Tag 0 means the input
                // is used up.
                switch (tag) {
                    default:
                        // When skipField returns false, parsing stops and the fields read so far
                        // are kept.
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    case 0:
                        return this;
                    case 8:
                        timestamp = input.readInt64();
                        break;
                    case 16:
                        level = input.readInt32();
                        break;
                    case 26:
                        title = input.readString();
                        bitField |= 0x00000001;
                        break;
                    case 34:
                        body = input.readString();
                        bitField |= 0x00000002;
                        break;
                }
            }
        }

        public Annotation setBody(final String value) {
            // A null value throws NullPointerException before the assignment, so the old body and
            // its has-bit stay unchanged.
            body = Objects.requireNonNull(value);
            bitField |= 0x00000002;
            return this;
        }

        public Annotation setTitle(final String value) {
            title = Objects.requireNonNull(value);
            bitField |= 0x00000001;
            return this;
        }
    }

    public static final class Attachment2
            extends MessageNano {

        private static volatile Attachment2[] cache;
        public int mode;
        public int count;
        public int level;

        public Attachment2() {
            clear();
        }

        public static Attachment2[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Attachment2[0];
                    }
                }
            }
            return cache;
        }

        public static Attachment2 parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new Attachment2()
                    .mergeFrom(input);
        }

        public static Attachment2 parseFromBytes(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Attachment2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // There are no has-bits here. All three fields are always counted and written, even at
            // their defaults.
            size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
            size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            size += CodedOutputByteBufferNano.computeInt32Size(3, level);
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // This must match computeSerializedSize field for field. The base class writes after
            // the fields.
            output.writeInt32(1, mode);
            output.writeInt32(2, count);
            output.writeInt32(3, level);
            super.writeTo(output);
        }

        /**
         * mode and level start at 1, the lowest value their parsers accept, not 0. count starts at
         * 0.
         */
        public Attachment2 clear() {
            mode = 1;
            count = 0;
            level = 1;
            cachedSize = -1;
            return this;
        }

        @Override
        public Attachment2 mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    case 0:
                        return this;
                    case 8: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // A value outside 1..4 leaves mode unchanged, which is 1 after clear().
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                mode = value;
                                break;
                        }
                        break;
                    }
                    case 16:
                        count = input.readInt32();
                        break;
                    case 24: {
                        int value = input.readInt32();
                        // Only 1 and 2 are accepted for level; any other value leaves it
                        // unchanged.
                        switch (value) {
                            case 1:
                            case 2:
                                level = value;
                                break;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Flags
            extends MessageNano {

        private static volatile Flags[] cache;
        public int mode;
        public int count;

        public Flags() {
            clear();
        }

        public static Flags[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Flags[0];
                    }
                }
            }
            return cache;
        }

        public static Flags parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new Flags()
                    .mergeFrom(input);
        }

        public static Flags parseFromBytes(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Flags(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Both fields are always counted and written; there is no has-bit.
            size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
            size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, mode);
            output.writeInt32(2, count);
            super.writeTo(output);
        }

        public Flags clear() {
            // mode starts at 1, the lowest value its parser accepts; count starts at 0.
            mode = 1;
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Flags mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    case 0:
                        return this;
                    case 8: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // Only 1 through 4 are accepted; any other value keeps the current mode,
                        // which is 1 after clear().
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                mode = value;
                                break;
                        }
                        break;
                    }
                    case 16:
                        count = input.readInt32();
                        break;
                }
            }
        }
    }

    public static final class Metadata
            extends MessageNano {

        private static volatile Metadata[] cache;
        /**
         * One has-bit per field: field n uses bit 1 << (n - 1). For example, name (field 1) is 0x1
         * and carrier (field 13) is 0x1000. The has, set, clear, size and write code all rely on
         * this mapping, so a changed bit must change in every place.
         */
        private int bitField;
        private String name;
        private float latitude;
        private float longitude;
        private long timestampMillis;
        private int priority;
        private int rank;
        private String locale;
        private String model;
        private String brand;
        private String version;
        private String serial;
        private String region;
        private String carrier;

        public Metadata() {
            // The constructor delegates to clear(), so the defaults are defined in one place.
            clear();
        }

        public static Metadata parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new Metadata()
                    .mergeFrom(input);
        }

        public static Metadata parseFromBytes(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Metadata(), data);
        }

        public static Metadata[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Metadata[0];
                    }
                }
            }
            return cache;
        }

        public String getName() {
            return name;
        }

        public String getSerial() {
            return serial;
        }

        public String getCarrier() {
            return carrier;
        }

        public String getVersion() {
            return version;
        }

        public String getRegion() {
            return region;
        }

        public float getLongitude() {
            return longitude;
        }

        public float getLatitude() {
            return latitude;
        }

        public int getRank() {
            return rank;
        }

        public long getTimestampMillis() {
            return timestampMillis;
        }

        public String getModel() {
            return model;
        }

        public String getBrand() {
            return brand;
        }

        public String getLocale() {
            return locale;
        }

        public int getPriority() {
            return priority;
        }

        public boolean hasName() {
            return (bitField & 0x00000001) != 0;
        }

        public boolean hasSerial() {
            return (bitField & 0x00000400) != 0;
        }

        public boolean hasCarrier() {
            return (bitField & 0x00001000) != 0;
        }

        public boolean hasVersion() {
            return (bitField & 0x00000200) != 0;
        }

        public boolean hasRegion() {
            return (bitField & 0x00000800) != 0;
        }

        public boolean hasLongitude() {
            return (bitField & 0x00000004) != 0;
        }

        public boolean hasLatitude() {
            return (bitField & 0x00000002) != 0;
        }

        public boolean hasRank() {
            return (bitField & 0x00000020) != 0;
        }

        public boolean hasTimestampMillis() {
            return (bitField & 0x00000008) != 0;
        }

        public boolean hasModel() {
            return (bitField & 0x00000080) != 0;
        }

        public boolean hasBrand() {
            return (bitField & 0x00000100) != 0;
        }

        public boolean hasLocale() {
            return (bitField & 0x00000040) != 0;
        }

        public boolean hasPriority() {
            return (bitField & 0x00000010) != 0;
        }

        @Override
        public Metadata mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
                // A tag is field number << 3 | wire type. 10 is field 1 as a length-delimited
                // string. 21 = 2 << 3 | 5 and 29 = 3 << 3 | 5 are 32-bit fixed values read as
                // floats. 32, 40 and 48 are varints for fields 4 to 6. 58 through 106 are strings
                // for fields 7 to 13 (106 = 13 << 3 | 2). A field seen twice keeps the last value.
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    case 0:
                        return this;
                    case 10:
                        name = input.readString();
                        bitField |= 0x00000001;
                        break;
                    case 21:
                        latitude = input.readFloat();
                        bitField |= 0x00000002;
                        break;
                    case 29:
                        longitude = input.readFloat();
                        bitField |= 0x00000004;
                        break;
                    case 32:
                        timestampMillis = input.readInt64();
                        bitField |= 0x00000008;
                        break;
                    case 40:
                        priority = input.readInt32();
                        bitField |= 0x00000010;
                        break;
                    case 48:
                        rank = input.readInt32();
                        bitField |= 0x00000020;
                        break;
                    case 58:
                        locale = input.readString();
                        bitField |= 0x00000040;
                        break;
                    case 66:
                        model = input.readString();
                        bitField |= 0x00000080;
                        break;
                    case 74:
                        brand = input.readString();
                        bitField |= 0x00000100;
                        break;
                    case 82:
                        version = input.readString();
                        bitField |= 0x00000200;
                        break;
                    case 90:
                        serial = input.readString();
                        bitField |= 0x00000400;
                        break;
                    case 98:
                        region = input.readString();
                        bitField |= 0x00000800;
                        break;
                    case 106:
                        carrier = input.readString();
                        bitField |= 0x00001000;
                        break;
                }
            }
        }

        /**
         * Only fields whose has-bit is set are counted. A value set to "" or 0 through its setter
         * is still sent; a cleared one is not.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if ((bitField & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, latitude);
            }
            if ((bitField & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, longitude);
            }
            if ((bitField & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, timestampMillis);
            }
            if ((bitField & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, priority);
            }
            if ((bitField & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, rank);
            }
            if ((bitField & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, locale);
            }
            if ((bitField & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, model);
            }
            if ((bitField & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, brand);
            }
            if ((bitField & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, version);
            }
            if ((bitField & 0x00000400) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, serial);
            }
            if ((bitField & 0x00000800) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(12, region);
            }
            if ((bitField & 0x00001000) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(13, carrier);
            }
            return size;
        }

        public Metadata setName(final String value) {
            // A null value throws NullPointerException before the assignment, so the old value and
            // has-bit stay unchanged.
            name = Objects.requireNonNull(value);
            bitField |= 0x00000001;
            return this;
        }

        public Metadata setSerial(final String value) {
            serial = Objects.requireNonNull(value);
            bitField |= 0x00000400;
            return this;
        }

        public Metadata setCarrier(final String value) {
            carrier = Objects.requireNonNull(value);
            bitField |= 0x00001000;
            return this;
        }

        public Metadata setVersion(final String value) {
            version = Objects.requireNonNull(value);
            bitField |= 0x00000200;
            return this;
        }

        public Metadata setRegion(final String value) {
            region = Objects.requireNonNull(value);
            bitField |= 0x00000800;
            return this;
        }

        public Metadata setLongitude(final float value) {
            longitude = value;
            bitField |= 0x00000004;
            return this;
        }

        public Metadata setLatitude(final float value) {
            latitude = value;
            bitField |= 0x00000002;
            return this;
        }

        /**
         * This must test the same bits and fields as computeSerializedSize, or the computed size
         * and the written bytes disagree. Fields go out in field-number order, and the base class
         * writes last.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField & 0x00000001) != 0) {
                output.writeString(1, name);
            }
            if ((bitField & 0x00000002) != 0) {
                output.writeFloat(2, latitude);
            }
            if ((bitField & 0x00000004) != 0) {
                output.writeFloat(3, longitude);
            }
            if ((bitField & 0x00000008) != 0) {
                output.writeInt64(4, timestampMillis);
            }
            if ((bitField & 0x00000010) != 0) {
                output.writeInt32(5, priority);
            }
            if ((bitField & 0x00000020) != 0) {
                output.writeInt32(6, rank);
            }
            if ((bitField & 0x00000040) != 0) {
                output.writeString(7, locale);
            }
            if ((bitField & 0x00000080) != 0) {
                output.writeString(8, model);
            }
            if ((bitField & 0x00000100) != 0) {
                output.writeString(9, brand);
            }
            if ((bitField & 0x00000200) != 0) {
                output.writeString(10, version);
            }
            if ((bitField & 0x00000400) != 0) {
                output.writeString(11, serial);
            }
            if ((bitField & 0x00000800) != 0) {
                output.writeString(12, region);
            }
            if ((bitField & 0x00001000) != 0) {
                output.writeString(13, carrier);
            }
            super.writeTo(output);
        }

        public Metadata setRank(final int value) {
            rank = value;
            bitField |= 0x00000020;
            return this;
        }

        /**
         * Resets every field and drops all has-bits at once. Strings go to "" rather than null.
         */
        public Metadata clear() {
            bitField = 0;
            name = "";
            latitude = 0f;
            longitude = 0f;
            timestampMillis = 0L;
            priority = 0;
            rank = 0;
            locale = "";
            model = "";
            brand = "";
            version = "";
            serial = "";
            region = "";
            carrier = "";
            cachedSize = -1;
            return this;
        }

        public Metadata setTimestampMillis(final long value) {
            timestampMillis = value;
            bitField |= 0x00000008;
            return this;
        }

        /**
         * Value and bit are cleared together. getName() then returns "", so use hasName() to tell
         * an unset name from an empty one.
         */
        public Metadata clearName() {
            name = "";
            bitField &= ~0x00000001;
            return this;
        }

        public Metadata setModel(final String value) {
            model = Objects.requireNonNull(value);
            bitField |= 0x00000080;
            return this;
        }

        public Metadata clearSerial() {
            serial = "";
            bitField &= ~0x00000400;
            return this;
        }

        public Metadata setBrand(final String value) {
            brand = Objects.requireNonNull(value);
            bitField |= 0x00000100;
            return this;
        }

        public Metadata clearCarrier() {
            carrier = "";
            bitField &= ~0x00001000;
            return this;
        }

        public Metadata setLocale(final String value) {
            locale = Objects.requireNonNull(value);
            bitField |= 0x00000040;
            return this;
        }

        public Metadata setPriority(final int value) {
            priority = value;
            bitField |= 0x00000010;
            return this;
        }

        public Metadata clearVersion() {
            version = "";
            bitField &= ~0x00000200;
            return this;
        }

        public Metadata clearRegion() {
            region = "";
            bitField &= ~0x00000800;
            return this;
        }

        public Metadata clearLongitude() {
            longitude = 0f;
            bitField &= ~0x00000004;
            return this;
        }

        public Metadata clearLatitude() {
            latitude = 0f;
            bitField &= ~0x00000002;
            return this;
        }

        public Metadata clearRank() {
            rank = 0;
            bitField &= ~0x00000020;
            return this;
        }

        public Metadata clearTimestampMillis() {
            timestampMillis = 0L;
            bitField &= ~0x00000008;
            return this;
        }

        public Metadata clearModel() {
            model = "";
            bitField &= ~0x00000080;
            return this;
        }

        public Metadata clearBrand() {
            brand = "";
            bitField &= ~0x00000100;
            return this;
        }

        public Metadata clearLocale() {
            locale = "";
            bitField &= ~0x00000040;
            return this;
        }

        public Metadata clearPriority() {
            priority = 0;
            bitField &= ~0x00000010;
            return this;
        }
    }

    public static final class Label5
            extends MessageNano {

        private static volatile Label5[] cache;
        public String key;
        /**
         * Bit 0x1 marks kind, 0x2 hint and 0x4 note. key and the bit field itself have no bit.
         */
        private int bitField;
        private int kind;
        private String hint;
        private String note;

        public Label5() {
            clear();
        }

        public static Label5[] getCache() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Label5[0];
                    }
                }
            }
            return cache;
        }

        public static Label5 parseFrom(final CodedInputByteBufferNano input)
                throws IOException {
            return new Label5()
                    .mergeFrom(input);
        }

        public static Label5 parseFromBytes(final byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Label5(), data);
        }

        /**
         * Unlike parsing, this accepts any int without the 0..7 check. The value is then counted
         * and written like any other.
         */
        public Label5 setKind(final int value) {
            kind = value;
            bitField |= 0x00000001;
            return this;
        }

        public Label5 setHint(final String value) {
            hint = Objects.requireNonNull(value);
            bitField |= 0x00000002;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // key has no has-bit. It is always counted here and always written in writeTo, even
            // when it is the empty string left by clear().
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            }
            if ((bitField & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, hint);
            }
            if ((bitField & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, note);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // Field 1 is written unconditionally, matching the size computed above.
            output.writeString(1, key);
            if ((bitField & 0x00000001) != 0) {
                output.writeInt32(2, kind);
            }
            if ((bitField & 0x00000002) != 0) {
                output.writeString(3, hint);
            }
            if ((bitField & 0x00000004) != 0) {
                output.writeString(4, note);
            }
            super.writeTo(output);
        }

        /**
         * Clears all three has-bits and sets key, hint and note to "". kind goes back to 0, which
         * the parser also accepts.
         */
        public Label5 clear() {
            bitField = 0;
            key = "";
            kind = 0;
            hint = "";
            note = "";
            cachedSize = -1;
            return this;
        }

        public Label5 clearNote() {
            note = "";
            bitField &= ~0x00000004;
            return this;
        }

        public Label5 clearKind() {
            kind = 0;
            bitField &= ~0x00000001;
            return this;
        }

        public Label5 clearHint() {
            hint = "";
            bitField &= ~0x00000002;
            return this;
        }

        public String getNote() {
            return note;
        }

        public int getKind() {
            return kind;
        }

        public String getHint() {
            return hint;
        }

        public boolean hasNote() {
            return (bitField & 0x00000004) != 0;
        }

        public boolean hasKind() {
            return (bitField & 0x00000001) != 0;
        }

        public boolean hasHint() {
            return (bitField & 0x00000002) != 0;
        }

        @Override
        public Label5 mergeFrom(final CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag))
                            return this;
                        break;
                    case 0:
                        return this;
                    case 10:
                        // key sets no bit; if the input lacks field 1, key keeps its current
                        // value, which is "" after clear().
                        key = input.readString();
                        break;
                    case 16: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // Only 0 through 7 are accepted. Any other value leaves kind and its
                        // has-bit as they were, so hasKind() can stay false even though field 2
                        // was present in the input.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                kind = value;
                                bitField |= 0x00000001;
                                break;
                        }
                        break;
                    }
                    case 26:
                        hint = input.readString();
                        bitField |= 0x00000002;
                        break;
                    case 34:
                        note = input.readString();
                        bitField |= 0x00000004;
                        break;
                }
            }
        }

        /**
         * A null value throws NullPointerException before the assignment, so note and bit 0x4 stay
         * unchanged.
         */
        public Label5 setNote(final String value) {
            note = Objects.requireNonNull(value);
            bitField |= 0x00000004;
            return this;
        }
    }

	final class Stats extends MessageNano {

		private static volatile Stats[] _emptyArray;

		/**
		 * All callers share one zero-length array. The volatile field lets the unsynchronized
		 * check see the array once another thread has published it.
		 */
		public static Stats[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Stats[0];
					}
				}
			}
			return _emptyArray;
		}
		public int first;
		public int second;
		public int third;
		public int fourth;
		public int fifth;
		public int sixth;
		private int extra;
		private int bitField;

		public Stats() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			// The size must use the same fields and the same conditions as writeTo. Otherwise the
			// cached size disagrees with the bytes actually written.
			int _size_ = super.computeSerializedSize();
			_size_ += CodedOutputByteBufferNano.computeUInt32Size(1, first);
			_size_ += CodedOutputByteBufferNano.computeUInt32Size(2, second);
			_size_ += CodedOutputByteBufferNano.computeUInt32Size(3, third);
			_size_ += CodedOutputByteBufferNano.computeUInt32Size(4, fourth);
			_size_ += CodedOutputByteBufferNano.computeUInt32Size(5, fifth);
			_size_ += CodedOutputByteBufferNano.computeUInt32Size(6, sixth);
			// Fields 1 to 6 are always counted, even when zero. Field 7 is counted only when its
			// presence bit is set, so an explicitly set zero is still emitted.
			if ((this.bitField & 0b00000000_00000000_00000000_00000001) != 0) {
				_size_ += CodedOutputByteBufferNano.computeUInt32Size(7, extra);
			}
			return _size_;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano _output_) throws IOException {
			_output_.writeUInt32(1, first);
			_output_.writeUInt32(2, second);
			_output_.writeUInt32(3, third);
			_output_.writeUInt32(4, fourth);
			_output_.writeUInt32(5, fifth);
			_output_.writeUInt32(6, sixth);
			if ((this.bitField & 0b00000000_00000000_00000000_00000001) != 0) {
				_output_.writeUInt32(7, extra);
			}
			super.writeTo(_output_);
		}

		public Stats clear() {
			this.bitField = 0;
			first = 0;
			second = 0;
			third = 0;
			fourth = 0;
			fifth = 0;
			sixth = 0;
			extra = 0;
			// -1 marks the size as not yet computed, so the next size query recomputes it after
			// the reset.
			cachedSize = -1;
			return this;
		}

		public Stats clearExtra() {
			extra = 0;
			// The presence bit is cleared along with the value, so hasExtra becomes false and
			// field 7 is no longer written.
			bitField &= ~0b00000000_00000000_00000000_00000001;
			return this;
		}

		public int getExtra() {
			return extra;
		}

		public boolean hasExtra() {
			return (bitField & 0b00000000_00000000_00000000_00000001) != 0;
		}

		@Override
		public Stats mergeFrom(final CodedInputByteBufferNano _input_) throws IOException {
			int _field_;
			do {
				// A tag of 0 means the input is exhausted, and parsing ends with the fields read
				// so far.
				if ((_field_ = _input_.readTag()) == 0) {
					return this;
				}
				switch (_field_) {
					// Each tag is the field number shifted left by three, combined with the wire
					// type: 8 is field 1 as a varint, and 16 is field 2 as a varint.
					case 8:
						first = _input_.readInt32();
						break;
					case 16:
						second = _input_.readInt32();
						break;
					case 24:
						third = _input_.readInt32();
						break;
					case 32:
						fourth = _input_.readInt32();
						break;
					case 40:
						fifth = _input_.readInt32();
						break;
					case 48:
						sixth = _input_.readInt32();
						break;
					case 56:
						extra = _input_.readInt32();
						bitField |= 0b00000000_00000000_00000000_00000001;
						break;
					default: {
						// When skipField reports false, parsing stops and returns the message
						// built so far. Unknown fields are otherwise skipped.
						if (!WireFormatNano.parseUnknownField(_input_, _field_)) {
							return this;
						}
						break;
					}
				}
			} while (true);
		}

		public Stats setExtra(final int extra) {
			this.extra = extra;
			bitField |= 0b00000000_00000000_00000000_00000001;
			return this;
		}

		public static Stats parseFrom(final CodedInputByteBufferNano _input_) throws IOException {
			// The result is a new message with only the fields found in the input; the rest keep
			// their cleared defaults.
			return new Stats().mergeFrom(_input_);
		}

		public static Stats parseFromBytes(final byte[] _array_) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Stats(), _array_);
		}
	}

	final class Record extends MessageNano {

		private static volatile Record[] _emptyArray;

		public static Record[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Record[0];
					}
				}
			}
			return _emptyArray;
		}
		public long timestamp;
		public Header3 header;
		public Address2 trailer;
		private String label;
		private int bitField;

		public Record() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int _size_ = super.computeSerializedSize();
			_size_ += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
			if (header != null) {
				_size_ += CodedOutputByteBufferNano.computeMessageSize(2, header);
			}
			if (trailer != null) {
				_size_ += CodedOutputByteBufferNano.computeMessageSize(3, trailer);
			}
			// The label is written only when marked present, so an empty string set through
			// setLabel is still sent, while a cleared label is not.
			if ((this.bitField & 0b00000000_00000000_00000000_00000001) != 0) {
				_size_ += CodedOutputByteBufferNano.computeStringSize(4, label);
			}
			return _size_;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano _output_) throws IOException {
			_output_.writeInt64(1, timestamp);
			if (header != null) {
				_output_.writeMessage(2, header);
			}
			if (trailer != null) {
				_output_.writeMessage(3, trailer);
			}
			if ((this.bitField & 0b00000000_00000000_00000000_00000001) != 0) {
				_output_.writeString(4, label);
			}
			super.writeTo(_output_);
		}

		public Record clear() {
			this.bitField = 0;
			timestamp = 0L;
			header = null;
			trailer = null;
			label = "";
			cachedSize = -1;
			return this;
		}

		public Record clearLabel() {
			label = "";
			bitField &= ~0b00000000_00000000_00000000_00000001;
			return this;
		}

		public String getLabel() {
			return label;
		}

		public boolean hasLabel() {
			return (bitField & 0b00000000_00000000_00000000_00000001) != 0;
		}

		@Override
		public Record mergeFrom(final CodedInputByteBufferNano _input_) throws IOException {
			int _field_;
			do {
				if ((_field_ = _input_.readTag()) == 0) {
					return this;
				}
				switch (_field_) {
					case 8:
						timestamp = _input_.readInt64();
						break;
					case 18:
						// A second occurrence of field 2 merges into the existing header instead
						// of replacing it.
						if (this.header == null) {
							this.header = new Header3();
						}
						_input_.readMessage(this.header);
						break;
					case 26:
						if (this.trailer == null) {
							this.trailer = new Address2();
						}
						_input_.readMessage(this.trailer);
						break;
					case 34:
						label = _input_.readString();
						bitField |= 0b00000000_00000000_00000000_00000001;
						break;
					default: {
						if (!WireFormatNano.parseUnknownField(_input_, _field_)) {
							return this;
						}
						break;
					}
				}
			} while (true);
		}

		public Record setLabel(final String label) {
			// A null label throws NullPointerException here, and the presence bit stays unchanged.
			this.label = Objects.requireNonNull(label);
			bitField |= 0b00000000_00000000_00000000_00000001;
			return this;
		}

		public static Record parseFrom(final CodedInputByteBufferNano _input_) throws IOException {
			return new Record().mergeFrom(_input_);
		}

		public static Record parseFromBytes(final byte[] _array_) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Record(), _array_);
		}
	}

	final class Chunk extends MessageNano {

		private static volatile Chunk[] _emptyArray;

		public static Chunk[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Chunk[0];
					}
				}
			}
			return _emptyArray;
		}
		public int kind;
		public byte[] payload;

		public Chunk() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int _size_ = super.computeSerializedSize();
			_size_ += CodedOutputByteBufferNano.computeInt32Size(1, kind);
			_size_ += CodedOutputByteBufferNano.computeBytesSize(2, payload);
			return _size_;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano _output_) throws IOException {
			_output_.writeInt32(1, kind);
			_output_.writeBytes(2, payload);
			super.writeTo(_output_);
		}

		public Chunk clear() {
			// The default kind is 1, not 0, so a freshly cleared Chunk already holds the one value
			// parsing accepts.
			kind = 1;
			payload = WireFormatNano.EMPTY_BYTES;
			cachedSize = -1;
			return this;
		}

		@Override
		public Chunk mergeFrom(final CodedInputByteBufferNano _input_) throws IOException {
			int _field_;
			do {
				if ((_field_ = _input_.readTag()) == 0) {
					return this;
				}
				switch (_field_) {
					case 8:
						// Only kind 1 is accepted. Any other value is dropped, and the field keeps
						// whatever it held before, not necessarily the default. There is no
						// presence bit, so a dropped value leaves no trace.
						final int kind = _input_.readEnum();
						switch (kind) {
							case 1:
								this.kind = kind;
								break;
						}
						break;
					case 18:
						payload = _input_.readBytes();
						break;
					default: {
						if (!WireFormatNano.parseUnknownField(_input_, _field_)) {
							return this;
						}
						break;
					}
				}
			} while (true);
		}

		public static Chunk parseFrom(final CodedInputByteBufferNano _input_) throws IOException {
			return new Chunk().mergeFrom(_input_);
		}

		public static Chunk parseFromBytes(final byte[] _array_) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Chunk(), _array_);
		}
	}

	final class IntValue extends MessageNano {

		private static volatile IntValue[] _emptyArray;

		public static IntValue[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new IntValue[0];
					}
				}
			}
			return _emptyArray;
		}
		public int version;

		public IntValue() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int _size_ = super.computeSerializedSize();
			_size_ += CodedOutputByteBufferNano.computeInt32Size(1, version);
			return _size_;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano _output_) throws IOException {
			_output_.writeInt32(1, version);
			super.writeTo(_output_);
		}

		public IntValue clear() {
			version = 0;
			cachedSize = -1;
			return this;
		}

		@Override
		public IntValue mergeFrom(final CodedInputByteBufferNano _input_) throws IOException {
			int _field_;
			do {
				if ((_field_ = _input_.readTag()) == 0) {
					return this;
				}
				switch (_field_) {
					case 8:
						// The value is read as an enum but stored without any range filter, so
						// every value on the wire is kept.
						version = _input_.readEnum();
						break;
					default: {
						if (!WireFormatNano.parseUnknownField(_input_, _field_)) {
							return this;
						}
						break;
					}
				}
			} while (true);
		}

		public static IntValue parseFrom(final CodedInputByteBufferNano _input_) throws IOException {
			return new IntValue().mergeFrom(_input_);
		}

		public static IntValue parseFromBytes(final byte[] _array_) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new IntValue(), _array_);
		}
	}

	final class Option extends MessageNano {

		private static volatile Option[] _emptyArray;

		public static Option[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Option[0];
					}
				}
			}
			return _emptyArray;
		}
		private int kind;
		private byte[] data;
		private int bitField;

		public Option() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int _size_ = super.computeSerializedSize();
			if ((this.bitField & 0b00000000_00000000_00000000_00000001) != 0) {
				_size_ += CodedOutputByteBufferNano.computeInt32Size(1, kind);
			}
			if ((this.bitField & 0b00000000_00000000_00000000_00000010) != 0) {
				_size_ += CodedOutputByteBufferNano.computeBytesSize(2, data);
			}
			return _size_;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano _output_) throws IOException {
			if ((this.bitField & 0b00000000_00000000_00000000_00000001) != 0) {
				_output_.writeInt32(1, kind);
			}
			if ((this.bitField & 0b00000000_00000000_00000000_00000010) != 0) {
				_output_.writeBytes(2, data);
			}
			super.writeTo(_output_);
		}

		public Option clear() {
			this.bitField = 0;
			kind = 0;
			data = WireFormatNano.EMPTY_BYTES;
			cachedSize = -1;
			return this;
		}

		public Option clearData() {
			data = WireFormatNano.EMPTY_BYTES;
			bitField &= ~0b00000000_00000000_00000000_00000010;
			return this;
		}

		public Option clearKind() {
			kind = 0;
			bitField &= ~0b00000000_00000000_00000000_00000001;
			return this;
		}

		public byte[] getData() {
			return data;
		}

		public int getKind() {
			return kind;
		}

		public boolean hasData() {
			return (bitField & 0b00000000_00000000_00000000_00000010) != 0;
		}

		public boolean hasKind() {
			return (bitField & 0b00000000_00000000_00000000_00000001) != 0;
		}

		@Override
		public Option mergeFrom(final CodedInputByteBufferNano _input_) throws IOException {
			int _field_;
			do {
				if ((_field_ = _input_.readTag()) == 0) {
					return this;
				}
				switch (_field_) {
					case 8:
						// Values 0 to 3 are stored and marked present. Anything else is ignored,
						// leaving both kind and its presence bit as they were.
						final int kind = _input_.readEnum();
						switch (kind) {
							case 0:
							case 1:
							case 2:
							case 3:
								this.kind = kind;
								bitField |= 0b00000000_00000000_00000000_00000001;
								break;
						}
						break;
					case 18:
						data = _input_.readBytes();
						bitField |= 0b00000000_00000000_00000000_00000010;
						break;
					default: {
						if (!WireFormatNano.parseUnknownField(_input_, _field_)) {
							return this;
						}
						break;
					}
				}
			} while (true);
		}

		public Option setData(final byte[] data) {
			this.data = Objects.requireNonNull(data);
			bitField |= 0b00000000_00000000_00000000_00000010;
			return this;
		}

		/**
		 * Any int is stored and marked present; the 0 to 3 filter applies only when parsing.
		 */
		public Option setKind(final int kind) {
			this.kind = kind;
			bitField |= 0b00000000_00000000_00000000_00000001;
			return this;
		}

		public static Option parseFrom(final CodedInputByteBufferNano _input_) throws IOException {
			return new Option().mergeFrom(_input_);
		}

		public static Option parseFromBytes(final byte[] _array_) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Option(), _array_);
		}
	}

	final class Bundle4 extends MessageNano {

		private static volatile Bundle4[] _emptyArray;

		public static Bundle4[] emptyArray() {
			if (_emptyArray == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (_emptyArray == null) {
						_emptyArray = new Bundle4[0];
					}
				}
			}
			return _emptyArray;
		}
		public long stamp;
		public Header3 header;
		public Address2 footer;
		public Option[] options;

		public Bundle4() {
			clear();
		}

		@Override
		public int computeSerializedSize() {
			int _size_ = super.computeSerializedSize();
			_size_ += CodedOutputByteBufferNano.computeInt64Size(1, stamp);
			if (header != null) {
				_size_ += CodedOutputByteBufferNano.computeMessageSize(2, header);
			}
			if (footer != null) {
				_size_ += CodedOutputByteBufferNano.computeMessageSize(3, footer);
			}
			// clear installs the shared empty array, but the field is public, so null is tolerated
			// here. Null entries are skipped, both here and in writeTo.
			if (options != null && options.length > 0) {
				for (int i = 0; i < options.length; i++) {
					final Option _repeated_ = options[i];
					if (_repeated_ != null) {
						_size_ += CodedOutputByteBufferNano.computeMessageSize(4, _repeated_);
					}
				}
			}
			return _size_;
		}

		@Override
		public void writeTo(final CodedOutputByteBufferNano _output_) throws IOException {
			_output_.writeInt64(1, stamp);
			if (header != null) {
				_output_.writeMessage(2, header);
			}
			if (footer != null) {
				_output_.writeMessage(3, footer);
			}
			if (options != null && options.length > 0) {
				for (int i = 0; i < options.length; i++) {
					final Option _repeated_ = options[i];
					if (_repeated_ != null) {
						_output_.writeMessage(4, _repeated_);
					}
				}
			}
			super.writeTo(_output_);
		}

		public Bundle4 clear() {
			stamp = 0L;
			header = null;
			footer = null;
			// The shared empty array can be handed out because a zero-length array holds no
			// elements to modify.
			options = Option.emptyArray();
			cachedSize = -1;
			return this;
		}

		@Override
		public Bundle4 mergeFrom(final CodedInputByteBufferNano _input_) throws IOException {
			int _field_;
			do {
				if ((_field_ = _input_.readTag()) == 0) {
					return this;
				}
				switch (_field_) {
					case 8:
						stamp = _input_.readInt64();
						break;
					case 18:
						if (this.header == null) {
							this.header = new Header3();
						}
						_input_.readMessage(this.header);
						break;
					case 26:
						if (this.footer == null) {
							this.footer = new Address2();
						}
						_input_.readMessage(this.footer);
						break;
					case 34: {
						// Grow the array by the run of consecutive option entries and read them all.
						int _repeated_ = WireFormatNano.getRepeatedFieldArrayLength(_input_, 34);
						final Option[] options = this.options;
						int length = options == null ? 0 : options.length;
						// The run count includes the entry whose tag was just read, so the new
						// array is always at least one slot longer than the old one. Existing
						// options keep their positions and new ones are appended after them.
						_repeated_ += length;
						final Option[] _new_ = new Option[_repeated_];
						if (length != 0) {
							System.arraycopy(options, 0, _new_, 0, length);
						}
						// Each pass reads one option and then consumes the next tag, which must be
						// another 34 for the run to continue. The last entry is read outside the
						// loop without consuming a tag, so the outer loop reads the tag that
						// follows the run. Example: 2 existing options and a run of 3 give a
						// 5-slot array; the loop fills slots 2 and 3, and the final read fills
						// slot 4.
						while (length < _repeated_ - 1) {
							_input_.readMessage(_new_[length] = new Option());
							_input_.readTag();
							length++;
						}
						_input_.readMessage(_new_[length] = new Option());
						this.options = _new_;
						break;
					}
					default: {
						if (!WireFormatNano.parseUnknownField(_input_, _field_)) {
							return this;
						}
						break;
					}
				}
			} while (true);
		}

		public static Bundle4 parseFrom(final CodedInputByteBufferNano _input_) throws IOException {
			return new Bundle4().mergeFrom(_input_);
		}

		public static Bundle4 parseFromBytes(final byte[] _array_) throws InvalidProtocolBufferNanoException {
			return MessageNano.mergeFrom(new Bundle4(), _array_);
		}
	}

    final class Sample2 extends MessageNano {
        /**
         * Lazily created, shared zero-length array. The field is volatile so the double-checked
         * creation below is published safely to other threads.
         */
        private static volatile Sample2[] emptyCache;
        /**
         * Presence bits: 1 mode, 2 count, 4 level, 8 phase, 16 priority. Each clear method removes
         * its bit with the complement mask, for example -3 is ~2.
         */
        private int presenceBits;
        public long timestamp;
        public Header3 header;
        public Address2 source;
        public String label;
        public double ratio;
        public int[] packedKinds;
        private int mode;
        private int count;
        private int level;
        private int phase;
        public int[] codes;
        private int priority;

        public Sample2() {
            clear();
        }

        public static Sample2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Sample2().mergeFrom(input);
        }

        public static Sample2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Sample2(), data);
        }

        public static Sample2[] emptyArray() {
            if (emptyCache == null) {
                // The lock is shared with other message types, so creation here is serialized with
                // theirs.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Sample2[0];
                    }
                }
            }
            return emptyCache;
        }

        @Override
        public Sample2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        timestamp = input.readInt64();
                        break;
                    case 18:
                        // A repeated occurrence merges into the existing sub-message instead of
                        // replacing it.
                        if (header == null) {
                            header = new Header3();
                        }
                        input.readMessage(header);
                        break;
                    case 26:
                        if (source == null) {
                            source = new Address2();
                        }
                        input.readMessage(source);
                        break;
                    case 34:
                        label = input.readString();
                        break;
                    case 41:
                        ratio = input.readDouble();
                        break;
                    case 48: {
                        // Tag 48 is field 6 in unpacked form, where each element carries its own
                        // tag. The tag before the first element was already read by the outer
                        // loop, so only later iterations read one.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                        int[] values = new int[count];
                        int writeAt = 0;
                        for (int i = 0; i < count; i++) {
                            if (i != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            // Values outside this list are dropped without error and are not kept
                            // as unknown fields, so they are lost on re-serialization.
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
                                case 11:
                                case 101:
                                case 102:
                                case 103:
                                case 104:
                                case 105:
                                case 106:
                                    values[writeAt++] = value;
                            }
                        }
                        if (writeAt != 0) {
                            int old = packedKinds == null ? 0 : packedKinds.length;
                            // The parsed array is taken over directly only when nothing was stored
                            // before and no value was dropped. Otherwise a fresh array of exactly
                            // old + writeAt is built. For example, 4 read with 1 dropped and 2 old
                            // entries gives 5.
                            if (old == 0 && writeAt == count) {
                                packedKinds = values;
                            } else {
                                int[] merged = new int[old + writeAt];
                                if (old != 0) {
                                    System.arraycopy(packedKinds, 0, merged, 0, old);
                                }
                                System.arraycopy(values, 0, merged, old, writeAt);
                                packedKinds = merged;
                            }
                        }
                        break;
                    }
                    case 50: {
                        // Packed form: count the known values first, then rewind and copy them.
                        int limitFrom = input.pushLimit(input.readRawVarint32());
                        int startAt = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            switch (input.readInt32()) {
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
                                case 11:
                                case 101:
                                case 102:
                                case 103:
                                case 104:
                                case 105:
                                case 106:
                                    count++;
                            }
                        }
                        if (count != 0) {
                            // The first pass used up the packed bytes, so the second pass rewinds
                            // to the start. When no value was known, there is no rewind and the
                            // bytes simply stay consumed.
                            input.rewindToPosition(startAt);
                            int old = packedKinds == null ? 0 : packedKinds.length;
                            // Sized from the first pass's count, so the copy loop fills it
                            // exactly. For example, 2 old entries plus 3 known new values give
                            // length 5.
                            int[] merged = new int[count + old];
                            if (old != 0) {
                                System.arraycopy(packedKinds, 0, merged, 0, old);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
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
                                    case 11:
                                    case 101:
                                    case 102:
                                    case 103:
                                    case 104:
                                    case 105:
                                    case 106:
                                        merged[old++] = value;
                                }
                            }
                            packedKinds = merged;
                        }
                        // This runs even when count is 0, so the outer limit is restored on every
                        // path through this case.
                        input.popLimit(limitFrom);
                        break;
                    }
                    case 56: {
                        int value = input.readInt32();
                        switch (value) {
                            // An out-of-range mode leaves both the old value and presence bit 1
                            // unchanged. The same applies to level, which accepts only 0, 1 and
                            // 100.
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                mode = value;
                                presenceBits |= 1;
                                break;
                        }
                        break;
                    }
                    case 64:
                        // Unlike mode and level, count takes any value that arrives and always
                        // marks presence.
                        count = input.readEnum();
                        presenceBits |= 2;
                        break;
                    case 72: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 100:
                                level = value;
                                presenceBits |= 4;
                                break;
                        }
                        break;
                    }
                    case 80:
                        phase = input.readInt32();
                        presenceBits |= 8;
                        break;
                    case 88: {
                        // Unpacked form of field 11 (tag 88), merged the same way as tag 48.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 88);
                        int[] values = new int[count];
                        int writeAt = 0;
                        for (int i = 0; i < count; i++) {
                            if (i != 0) {
                                input.readTag();
                            }
                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    values[writeAt++] = value;
                            }
                        }
                        if (writeAt != 0) {
                            int old = codes == null ? 0 : codes.length;
                            if (old == 0 && writeAt == count) {
                                codes = values;
                            } else {
                                int[] merged = new int[old + writeAt];
                                if (old != 0) {
                                    System.arraycopy(codes, 0, merged, 0, old);
                                }
                                System.arraycopy(values, 0, merged, old, writeAt);
                                codes = merged;
                            }
                        }
                        break;
                    }
                    case 90: {
                        // Packed form: count the known values first, then rewind and copy them.
                        int limitFrom = input.pushLimit(input.readRawVarint32());
                        int startAt = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            switch (input.readInt32()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                    count++;
                            }
                        }
                        if (count != 0) {
                            input.rewindToPosition(startAt);
                            int old = codes == null ? 0 : codes.length;
                            int[] merged = new int[count + old];
                            if (old != 0) {
                                System.arraycopy(codes, 0, merged, 0, old);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        merged[old++] = value;
                                }
                            }
                            codes = merged;
                        }
                        input.popLimit(limitFrom);
                        break;
                    }
                    case 96:
                        priority = input.readInt32();
                        presenceBits |= 16;
                        break;
                    default:
                        // A false result ends parsing early and returns the message as read so
                        // far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields 1, 4 and 5 are always counted and written, even at default values. The fields
            // gated by presence bits are emitted only once set. This method must apply the same
            // conditions as writeTo, or the computed size will not match the bytes written.
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, header);
            }
            if (source != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, source);
            }
            size += CodedOutputByteBufferNano.computeStringSize(4, label);
            size += CodedOutputByteBufferNano.computeDoubleSize(5, ratio);
            if (packedKinds != null && packedKinds.length > 0) {
                int payload = 0;
                for (int i = 0; i < packedKinds.length; i++) {
                    payload += CodedOutputByteBufferNano.computeInt32SizeNoTag(packedKinds[i]);
                }
                // The "* 1" adds one byte per element for its tag, because each element is written
                // with its own tag and tag 48 fits in a single byte. With three elements that is
                // three bytes on top of the payload. If the field number moves to 16 or above, the
                // tag takes two bytes and this factor must change.
                size += payload + (packedKinds.length * 1);
            }
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, mode);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, count);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, level);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, phase);
            }
            if (codes != null && codes.length > 0) {
                int payload = 0;
                for (int i = 0; i < codes.length; i++) {
                    payload += CodedOutputByteBufferNano.computeInt32SizeNoTag(codes[i]);
                }
                // One tag byte per element, as for field 6, because tag 88 fits in a single byte.
                // This only holds while the field number stays below 16.
                size += payload + (codes.length * 1);
            }
            if ((presenceBits & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, priority);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field number, and unknown fields are appended last
            // by the superclass.
            output.writeInt64(1, timestamp);
            if (header != null) {
                output.writeMessage(2, header);
            }
            if (source != null) {
                output.writeMessage(3, source);
            }
            output.writeString(4, label);
            output.writeDouble(5, ratio);
            if (packedKinds != null && packedKinds.length > 0) {
                for (int i = 0; i < packedKinds.length; i++) {
                    output.writeInt32(6, packedKinds[i]);
                }
            }
            if ((presenceBits & 1) != 0) {
                output.writeInt32(7, mode);
            }
            if ((presenceBits & 2) != 0) {
                output.writeUInt32(8, count);
            }
            if ((presenceBits & 4) != 0) {
                output.writeInt32(9, level);
            }
            if ((presenceBits & 8) != 0) {
                output.writeInt32(10, phase);
            }
            if (codes != null && codes.length > 0) {
                for (int i = 0; i < codes.length; i++) {
                    output.writeInt32(11, codes[i]);
                }
            }
            if ((presenceBits & 16) != 0) {
                output.writeInt32(12, priority);
            }
            super.writeTo(output);
        }

        public Sample2 clear() {
            presenceBits = 0;
            timestamp = 0L;
            header = null;
            source = null;
            label = "";
            ratio = 0.0;
            // This shared empty array is never written into, because merging treats length 0 as
            // "no old data" and always assigns a new array.
            packedKinds = WireFormatNano.EMPTY_INT_ARRAY;
            mode = 0;
            count = 0;
            level = 0;
            phase = 0;
            codes = WireFormatNano.EMPTY_INT_ARRAY;
            priority = 0;
            // Setting -1 discards any cached size, so it is recomputed after clearing.
            cachedSize = -1;
            return this;
        }

        public int getCount() {
            return count;
        }

        public boolean hasCount() {
            return (presenceBits & 2) != 0;
        }

        public Sample2 setCount(int value) {
            count = value;
            presenceBits |= 2;
            return this;
        }

        public Sample2 clearCount() {
            count = 0;
            presenceBits &= -3;
            return this;
        }

        public int getPriority() {
            return priority;
        }

        public boolean hasPriority() {
            return (presenceBits & 16) != 0;
        }

        public Sample2 setPriority(int value) {
            priority = value;
            presenceBits |= 16;
            return this;
        }

        public Sample2 clearPriority() {
            priority = 0;
            presenceBits &= -17;
            return this;
        }

        public int getMode() {
            return mode;
        }

        public boolean hasMode() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Setters accept any int. The value range checks apply only while parsing.
         */
        public Sample2 setMode(int value) {
            mode = value;
            presenceBits |= 1;
            return this;
        }

        public Sample2 clearMode() {
            mode = 0;
            presenceBits &= -2;
            return this;
        }

        public int getPhase() {
            return phase;
        }

        public boolean hasPhase() {
            return (presenceBits & 8) != 0;
        }

        public Sample2 setPhase(int value) {
            phase = value;
            presenceBits |= 8;
            return this;
        }

        public Sample2 clearPhase() {
            phase = 0;
            presenceBits &= -9;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public boolean hasLevel() {
            return (presenceBits & 4) != 0;
        }

        public Sample2 setLevel(int value) {
            level = value;
            presenceBits |= 4;
            return this;
        }

        public Sample2 clearLevel() {
            level = 0;
            presenceBits &= -5;
            return this;
        }
    }

    /**
     * Same layout as Sample2 for fields 1 to 5. Here presence bit 1 is kind, 2 is enabled and 4 is
     * weight.
     */
    final class Summary2 extends MessageNano {
        private static volatile Summary2[] emptyCache;
        private int presenceBits;
        public long timestamp;
        public Header3 target;
        public Address2 source;
        public String label;
        public double ratio;
        private int kind;
        private boolean enabled;
        private int weight;

        public Summary2() {
            clear();
        }

        public static Summary2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Summary2[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Summary2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Summary2().mergeFrom(input);
        }

        public static Summary2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Summary2(), data);
        }

        @Override
        public Summary2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        timestamp = input.readInt64();
                        break;
                    case 18:
                        if (target == null) {
                            target = new Header3();
                        }
                        input.readMessage(target);
                        break;
                    case 26:
                        if (source == null) {
                            source = new Address2();
                        }
                        input.readMessage(source);
                        break;
                    case 34:
                        label = input.readString();
                        break;
                    case 41:
                        ratio = input.readDouble();
                        break;
                    case 48: {
                        // Only kind values 0 to 3 are stored. Others are dropped and leave kind
                        // and its bit unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                kind = value;
                                presenceBits |= 1;
                                break;
                        }
                        break;
                    }
                    case 56:
                        enabled = input.readBool();
                        presenceBits |= 2;
                        break;
                    case 64:
                        // Weight takes any value and always sets bit 4.
                        weight = input.readEnum();
                        presenceBits |= 4;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        public int computeSerializedSize() {
            // The presence conditions here must mirror writeTo exactly, or the computed size will
            // not match the bytes written.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, target);
            }
            if (source != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, source);
            }
            size += CodedOutputByteBufferNano.computeStringSize(4, label);
            size += CodedOutputByteBufferNano.computeDoubleSize(5, ratio);
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, kind);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, enabled);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, weight);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, timestamp);
            if (target != null) {
                output.writeMessage(2, target);
            }
            if (source != null) {
                output.writeMessage(3, source);
            }
            output.writeString(4, label);
            output.writeDouble(5, ratio);
            if ((presenceBits & 1) != 0) {
                output.writeInt32(6, kind);
            }
            if ((presenceBits & 2) != 0) {
                output.writeBool(7, enabled);
            }
            if ((presenceBits & 4) != 0) {
                output.writeUInt32(8, weight);
            }
            super.writeTo(output);
        }

        public Summary2 clear() {
            presenceBits = 0;
            timestamp = 0L;
            target = null;
            source = null;
            label = "";
            ratio = 0.0;
            kind = 0;
            enabled = false;
            weight = 0;
            cachedSize = -1;
            return this;
        }

        public int getWeight() {
            return weight;
        }

        public boolean hasWeight() {
            return (presenceBits & 4) != 0;
        }

        public Summary2 setWeight(int value) {
            weight = value;
            presenceBits |= 4;
            return this;
        }

        public Summary2 clearWeight() {
            weight = 0;
            presenceBits &= -5;
            return this;
        }

        public int getKind() {
            return kind;
        }

        public boolean hasKind() {
            return (presenceBits & 1) != 0;
        }

        public Summary2 setKind(int value) {
            kind = value;
            presenceBits |= 1;
            return this;
        }

        public Summary2 clearKind() {
            kind = 0;
            presenceBits &= -2;
            return this;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public boolean hasEnabled() {
            return (presenceBits & 2) != 0;
        }

        public Summary2 setEnabled(boolean value) {
            enabled = value;
            presenceBits |= 2;
            return this;
        }

        public Summary2 clearEnabled() {
            enabled = false;
            presenceBits &= -3;
            return this;
        }
    }

    /**
     * Tag2 has four optional fields, each with a presence bit: name 0x1, value 0x2, description
     * 0x4, category 0x8. Only fields whose bit is set are sized and written.
     */
    final class Tag2 extends MessageNano {
        /**
         * Shared by every emptyArray caller. It is volatile so the unlocked first check sees an
         * array stored by another thread.
         */
        private static volatile Tag2[] cache;
        // One bit per optional field that has been set.
        private int presenceBits;
        private String name;
        private String value;
        private String description;
        private int category;
        public Tag2() { reset(); }
        public static Tag2 parseFrom(CodedInputByteBufferNano input) throws IOException { return new Tag2().mergeFrom(input); }
        public static Tag2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Tag2(), data); }
        /**
         * Creates the zero-length array at most once under InternalNano.LAZY_INIT_LOCK. The second
         * null check stops two racing threads from each storing their own. A zero-length array has
         * no elements to change, so one instance serves all callers.
         */
        public static Tag2[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Tag2[0];
            }
            return cache;
        }
        /**
         * A null argument throws NullPointerException before the assignment, so the field and its
         * presence bit keep their old state. The other String setters behave the same way.
         */
        public Tag2 setValue(String value) { this.value = Objects.requireNonNull(value); this.presenceBits |= 0x2; return this; }
        public Tag2 setDescription(String value) { this.description = Objects.requireNonNull(value); this.presenceBits |= 0x4; return this; }
        public Tag2 setName(String value) { this.name = Objects.requireNonNull(value); this.presenceBits |= 0x1; return this; }
        /**
         * Any int is stored and marked present here, while mergeFrom only accepts 0 to 6 for field
         * 4.
         */
        public Tag2 setCategory(int value) { this.category = value; this.presenceBits |= 0x8; return this; }
        @Override
        public int computeSerializedSize() {
            int total = super.computeSerializedSize();
            if ((presenceBits & 0x1) != 0) total += CodedOutputByteBufferNano.computeStringSize(1, name);
            if ((presenceBits & 0x2) != 0) total += CodedOutputByteBufferNano.computeStringSize(2, value);
            if ((presenceBits & 0x4) != 0) total += CodedOutputByteBufferNano.computeStringSize(3, description);
            if ((presenceBits & 0x8) != 0) total += CodedOutputByteBufferNano.computeInt32Size(4, category);
            return total;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending field number, followed by whatever super.writeTo adds.
            if ((presenceBits & 0x1) != 0) output.writeString(1, name);
            if ((presenceBits & 0x2) != 0) output.writeString(2, value);
            if ((presenceBits & 0x4) != 0) output.writeString(3, description);
            if ((presenceBits & 0x8) != 0) output.writeInt32(4, category);
            super.writeTo(output);
        }
        /**
         * Restores every field to its default and clears all presence bits, so every has* returns
         * false and the getters return "" or 0.
         */
        public Tag2 reset() { presenceBits = 0; name = ""; value = ""; description = ""; category = 0; cachedSize = -1; return this; }
        public Tag2 clearValue() { value = ""; presenceBits &= ~0x2; return this; }
        public Tag2 clearDescription() { description = ""; presenceBits &= ~0x4; return this; }
        public Tag2 clearName() { name = ""; presenceBits &= ~0x1; return this; }
        public Tag2 clearCategory() { category = 0; presenceBits &= ~0x8; return this; }
        public String getValue() { return value; }
        public String getDescription() { return description; }
        public String getName() { return name; }
        public int getCategory() { return category; }
        public boolean hasValue() { return (presenceBits & 0x2) != 0; }
        public boolean hasDescription() { return (presenceBits & 0x4) != 0; }
        public boolean hasName() { return (presenceBits & 0x1) != 0; }
        public boolean hasCategory() { return (presenceBits & 0x8) != 0; }
        @Override
        public Tag2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0 -> { return this; }
                    case 10 -> { name = input.readString(); presenceBits |= 0x1; }
                    case 18 -> { value = input.readString(); presenceBits |= 0x2; }
                    case 26 -> { description = input.readString(); presenceBits |= 0x4; }
                    case 32 -> {
                        int next = input.readInt32();
                        // Unknown enum values are ignored.
                        switch (next) {
                            // An out-of-range value leaves category and its presence bit as they
                            // were, including a value set by an earlier occurrence.
                            case 0, 1, 2, 3, 4, 5, 6 -> { category = next; presenceBits |= 0x8; }
                            default -> {}
                        }
                    }
                    default -> {
                        // Any other tag goes here, including a known field number arriving with a
                        // different wire type. A false result ends parsing and returns the fields
                        // read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    }
                }
            }
        }
    }

    /**
     * sequence, header and tag have no presence bit. sequence is always written, even when it is
     * 0, while header and tag are written only when non-null. The optional bits are kind 0x1,
     * startTime 0x2, rate 0x4 and endTime 0x8.
     */
    final class Event extends MessageNano {
        private static volatile Event[] cache;
        // One bit per optional field that has been set.
        private int presenceBits;
        public long sequence;
        public Header2 header;
        private int kind;
        public Tag2 tag;
        private long startTime;
        private int rate;
        private long endTime;
        public Event() { reset(); }
        public static Event parseFrom(CodedInputByteBufferNano input) throws IOException { return new Event().mergeFrom(input); }
        public static Event parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Event(), data); }
        public static Event[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Event[0];
            }
            return cache;
        }
        public Event setStartTime(long value) { this.startTime = value; this.presenceBits |= 0x2; return this; }
        public Event setRate(int value) { this.rate = value; this.presenceBits |= 0x4; return this; }
        public Event setEndTime(long value) { this.endTime = value; this.presenceBits |= 0x8; return this; }
        public Event setKind(int value) { this.kind = value; this.presenceBits |= 0x1; return this; }
        @Override
        public int computeSerializedSize() {
            int total = super.computeSerializedSize();
            total += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
            if (header != null) total += CodedOutputByteBufferNano.computeMessageSize(2, header);
            if ((presenceBits & 0x1) != 0) total += CodedOutputByteBufferNano.computeInt32Size(3, kind);
            if (tag != null) total += CodedOutputByteBufferNano.computeMessageSize(4, tag);
            if ((presenceBits & 0x2) != 0) total += CodedOutputByteBufferNano.computeUInt64Size(5, startTime);
            if ((presenceBits & 0x4) != 0) total += CodedOutputByteBufferNano.computeInt32Size(6, rate);
            if ((presenceBits & 0x8) != 0) total += CodedOutputByteBufferNano.computeUInt64Size(7, endTime);
            return total;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, sequence);
            if (header != null) output.writeMessage(2, header);
            if ((presenceBits & 0x1) != 0) output.writeInt32(3, kind);
            if (tag != null) output.writeMessage(4, tag);
            if ((presenceBits & 0x2) != 0) output.writeUInt64(5, startTime);
            if ((presenceBits & 0x4) != 0) output.writeInt32(6, rate);
            if ((presenceBits & 0x8) != 0) output.writeUInt64(7, endTime);
            super.writeTo(output);
        }
        /**
         * rate defaults to 1, not 0, matching clearRate and the lowest value mergeFrom accepts.
         */
        public Event reset() { presenceBits = 0; sequence = 0L; header = null; kind = 0; tag = null; startTime = 0L; rate = 1; endTime = 0L; cachedSize = -1; return this; }
        public Event clearStartTime() { startTime = 0L; presenceBits &= ~0x2; return this; }
        public Event clearRate() { rate = 1; presenceBits &= ~0x4; return this; }
        public Event clearEndTime() { endTime = 0L; presenceBits &= ~0x8; return this; }
        public Event clearKind() { kind = 0; presenceBits &= ~0x1; return this; }
        public long getStartTime() { return startTime; }
        public int getRate() { return rate; }
        public long getEndTime() { return endTime; }
        public int getKind() { return kind; }
        public boolean hasStartTime() { return (presenceBits & 0x2) != 0; }
        public boolean hasRate() { return (presenceBits & 0x4) != 0; }
        public boolean hasEndTime() { return (presenceBits & 0x8) != 0; }
        public boolean hasKind() { return (presenceBits & 0x1) != 0; }
        @Override
        public Event mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0 -> { return this; }
                    case 8 -> { sequence = input.readInt64(); }
                    // An existing header is merged into rather than replaced, so two occurrences
                    // of field 2 combine into one Header2.
                    case 18 -> {
                        if (header == null) header = new Header2();
                        input.readMessage(header);
                    }
                    case 24 -> {
                        int next = input.readInt32();
                        // Unknown enum values are ignored.
                        switch (next) {
                            // Values 0 to 19 are accepted. Anything else keeps kind and its bit
                            // unchanged.
                            case 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19 -> { kind = next; presenceBits |= 0x1; }
                            default -> {}
                        }
                    }
                    // this.tag is required because the local variable tag shadows the field inside
                    // this method.
                    case 34 -> {
                        if (this.tag == null) this.tag = new Tag2();
                        input.readMessage(this.tag);
                    }
                    // Tag 40 = (5 << 3) | 0. The value is read as an unsigned 64-bit varint into a
                    // signed long, so values above Long.MAX_VALUE come out negative. endTime at
                    // tag 56 works the same way.
                    case 40 -> { startTime = input.readUInt64(); presenceBits |= 0x2; }
                    case 48 -> {
                        int next = input.readInt32();
                        switch (next) {
                            // Only 1 to 4 are taken. A 0 is dropped like any other unlisted value,
                            // so after parsing, rate stays at its default of 1 unless a value from
                            // 1 to 4 arrives.
                            case 1, 2, 3, 4 -> { rate = next; presenceBits |= 0x4; }
                            default -> {}
                        }
                    }
                    case 56 -> { endTime = input.readUInt64(); presenceBits |= 0x8; }
                    default -> {
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    }
                }
            }
        }
    }

    /**
     * timestamp, enabled, active, duration, flagged and verified have no presence bits and are
     * always written. The optional bits are mode 0x1, title 0x2, label 0x4, level 0x8, owner 0x10,
     * priority 0x20 and archived 0x40.
     */
    final class Session2 extends MessageNano {
        private static volatile Session2[] cache;
        // One bit per optional field that has been set.
        private int presenceBits;
        public long timestamp;
        private int mode;
        public Header3 header;
        public Address2 details;
        public boolean enabled;
        public boolean active;
        public long duration;
        public boolean flagged;
        public boolean verified;
        private String title;
        private String label;
        private int level;
        private String owner;
        private int priority;
        private boolean archived;
        public Session2() { reset(); }
        public static Session2 parseFrom(CodedInputByteBufferNano input) throws IOException { return new Session2().mergeFrom(input); }
        public static Session2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Session2(), data); }
        public static Session2[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Session2[0];
            }
            return cache;
        }
        public String getTitle() { return title; }
        public boolean hasLabel() { return (presenceBits & 0x4) != 0; }
        public boolean hasArchived() { return (presenceBits & 0x40) != 0; }
        public boolean hasOwner() { return (presenceBits & 0x10) != 0; }
        public boolean hasLevel() { return (presenceBits & 0x8) != 0; }
        public boolean hasMode() { return (presenceBits & 0x1) != 0; }
        public boolean hasPriority() { return (presenceBits & 0x20) != 0; }
        public boolean hasTitle() { return (presenceBits & 0x2) != 0; }
        @Override
        public Session2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0 -> { return this; }
                    case 8 -> { timestamp = input.readInt64(); }
                    case 16 -> {
                        int next = input.readInt32();
                        // Unknown enum values are ignored.
                        switch (next) {
                            // mode accepts 0 to 5. Other values keep mode and its bit unchanged.
                            case 0, 1, 2, 3, 4, 5 -> { mode = next; presenceBits |= 0x1; }
                            default -> {}
                        }
                    }
                    case 26 -> {
                        if (header == null) header = new Header3();
                        input.readMessage(header);
                    }
                    case 34 -> {
                        // An existing details message is merged into rather than replaced. header
                        // at tag 26 works the same way.
                        if (details == null) details = new Address2();
                        input.readMessage(details);
                    }
                    case 40 -> { enabled = input.readBool(); }
                    case 48 -> { active = input.readBool(); }
                    case 56 -> { duration = input.readInt64(); }
                    case 64 -> { flagged = input.readBool(); }
                    case 72 -> { verified = input.readBool(); }
                    case 82 -> { title = input.readString(); presenceBits |= 0x2; }
                    case 90 -> { label = input.readString(); presenceBits |= 0x4; }
                    // level and priority are stored as read, with no range check, unlike mode.
                    case 96 -> { level = input.readInt32(); presenceBits |= 0x8; }
                    case 106 -> { owner = input.readString(); presenceBits |= 0x10; }
                    case 112 -> { priority = input.readInt32(); presenceBits |= 0x20; }
                    // Tag 120 = (15 << 3) | 0 is the varint for field 15, the highest field number
                    // here.
                    case 120 -> { archived = input.readBool(); presenceBits |= 0x40; }
                    default -> {
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    }
                }
            }
        }
        public Session2 setLabel(String value) { this.label = Objects.requireNonNull(value); this.presenceBits |= 0x4; return this; }
        public Session2 setArchived(boolean value) { this.archived = value; this.presenceBits |= 0x40; return this; }
        public Session2 setOwner(String value) { this.owner = Objects.requireNonNull(value); this.presenceBits |= 0x10; return this; }
        public Session2 setLevel(int value) { this.level = value; this.presenceBits |= 0x8; return this; }
        public Session2 setMode(int value) { this.mode = value; this.presenceBits |= 0x1; return this; }
        public Session2 setPriority(int value) { this.priority = value; this.presenceBits |= 0x20; return this; }
        public Session2 setTitle(String value) { this.title = Objects.requireNonNull(value); this.presenceBits |= 0x2; return this; }
        @Override
        public int computeSerializedSize() {
            int total = super.computeSerializedSize();
            total += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            if ((presenceBits & 0x1) != 0) total += CodedOutputByteBufferNano.computeInt32Size(2, mode);
            if (header != null) total += CodedOutputByteBufferNano.computeMessageSize(3, header);
            if (details != null) total += CodedOutputByteBufferNano.computeMessageSize(4, details);
            total += CodedOutputByteBufferNano.computeBoolSize(5, enabled);
            total += CodedOutputByteBufferNano.computeBoolSize(6, active);
            total += CodedOutputByteBufferNano.computeInt64Size(7, duration);
            total += CodedOutputByteBufferNano.computeBoolSize(8, flagged);
            total += CodedOutputByteBufferNano.computeBoolSize(9, verified);
            if ((presenceBits & 0x2) != 0) total += CodedOutputByteBufferNano.computeStringSize(10, title);
            if ((presenceBits & 0x4) != 0) total += CodedOutputByteBufferNano.computeStringSize(11, label);
            if ((presenceBits & 0x8) != 0) total += CodedOutputByteBufferNano.computeInt32Size(12, level);
            if ((presenceBits & 0x10) != 0) total += CodedOutputByteBufferNano.computeStringSize(13, owner);
            if ((presenceBits & 0x20) != 0) total += CodedOutputByteBufferNano.computeInt32Size(14, priority);
            if ((presenceBits & 0x40) != 0) total += CodedOutputByteBufferNano.computeBoolSize(15, archived);
            return total;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, timestamp);
            if ((presenceBits & 0x1) != 0) output.writeInt32(2, mode);
            if (header != null) output.writeMessage(3, header);
            if (details != null) output.writeMessage(4, details);
            // Written whether true or false. When parsed by this class, a message lacking field 5
            // or 6 keeps the reset value true, not false.
            output.writeBool(5, enabled);
            output.writeBool(6, active);
            output.writeInt64(7, duration);
            output.writeBool(8, flagged);
            output.writeBool(9, verified);
            if ((presenceBits & 0x2) != 0) output.writeString(10, title);
            if ((presenceBits & 0x4) != 0) output.writeString(11, label);
            if ((presenceBits & 0x8) != 0) output.writeInt32(12, level);
            if ((presenceBits & 0x10) != 0) output.writeString(13, owner);
            if ((presenceBits & 0x20) != 0) output.writeInt32(14, priority);
            if ((presenceBits & 0x40) != 0) output.writeBool(15, archived);
            super.writeTo(output);
        }
        /**
         * enabled and active start as true. Every other scalar starts at 0 or false, strings at
         * "", and nested messages at null.
         */
        public Session2 reset() { presenceBits = 0; timestamp = 0L; mode = 0; header = null; details = null; enabled = true; active = true; duration = 0L; flagged = false; verified = false; title = ""; label = ""; level = 0; owner = ""; priority = 0; archived = false; cachedSize = -1; return this; }
        public Session2 clearLabel() { label = ""; presenceBits &= ~0x4; return this; }
        public Session2 clearArchived() { archived = false; presenceBits &= ~0x40; return this; }
        public Session2 clearOwner() { owner = ""; presenceBits &= ~0x10; return this; }
        public Session2 clearLevel() { level = 0; presenceBits &= ~0x8; return this; }
        public Session2 clearMode() { mode = 0; presenceBits &= ~0x1; return this; }
        public Session2 clearPriority() { priority = 0; presenceBits &= ~0x20; return this; }
        public Session2 clearTitle() { title = ""; presenceBits &= ~0x2; return this; }
        public String getLabel() { return label; }
        public boolean getArchived() { return archived; }
        public String getOwner() { return owner; }
        public int getLevel() { return level; }
        public int getMode() { return mode; }
        public int getPriority() { return priority; }
    }

    /**
     * sequence and retries are always written, even when 0. primary, secondary, alternate and
     * extra are written only when non-null. kind (0x1) and state (0x2) are the only fields with
     * presence bits.
     */
    final class Update extends MessageNano {
        private static volatile Update[] cache;
        // One bit per optional field that has been set.
        private int presenceBits;
        public long sequence;
        private int kind;
        public Header3 primary;
        public Header3 secondary;
        public Address2 alternate;
        public Address2 extra;
        public int retries;
        private int state;
        public Update() { reset(); }
        public static Update[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Update[0];
            }
            return cache;
        }
        public static Update parseFrom(CodedInputByteBufferNano input) throws IOException { return new Update().mergeFrom(input); }
        public static Update parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Update(), data); }
        @Override
        public int computeSerializedSize() {
            int total = super.computeSerializedSize();
            total += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
            if ((presenceBits & 0x1) != 0) total += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            if (primary != null) total += CodedOutputByteBufferNano.computeMessageSize(3, primary);
            if (secondary != null) total += CodedOutputByteBufferNano.computeMessageSize(4, secondary);
            if (alternate != null) total += CodedOutputByteBufferNano.computeMessageSize(5, alternate);
            if (extra != null) total += CodedOutputByteBufferNano.computeMessageSize(6, extra);
            total += CodedOutputByteBufferNano.computeInt32Size(7, retries);
            if ((presenceBits & 0x2) != 0) total += CodedOutputByteBufferNano.computeInt32Size(8, state);
            return total;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, sequence);
            if ((presenceBits & 0x1) != 0) output.writeInt32(2, kind);
            if (primary != null) output.writeMessage(3, primary);
            if (secondary != null) output.writeMessage(4, secondary);
            if (alternate != null) output.writeMessage(5, alternate);
            if (extra != null) output.writeMessage(6, extra);
            // retries has no presence bit, so a 0 is still written here and counted in
            // computeSerializedSize.
            output.writeInt32(7, retries);
            if ((presenceBits & 0x2) != 0) output.writeInt32(8, state);
            super.writeTo(output);
        }
        public Update reset() { presenceBits = 0; sequence = 0L; kind = 0; primary = null; secondary = null; alternate = null; extra = null; retries = 0; state = 0; cachedSize = -1; return this; }
        public Update clearState() { state = 0; presenceBits &= ~0x2; return this; }
        public Update clearKind() { kind = 0; presenceBits &= ~0x1; return this; }
        public int getState() { return state; }
        public int getKind() { return kind; }
        public boolean hasState() { return (presenceBits & 0x2) != 0; }
        public boolean hasKind() { return (presenceBits & 0x1) != 0; }
        @Override
        public Update mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0 -> { return this; }
                    case 8 -> { sequence = input.readInt64(); }
                    case 16 -> {
                        int next = input.readInt32();
                        // Unknown enum values are ignored.
                        switch (next) {
                            // kind accepts 0 to 2. Other values keep kind and its bit unchanged.
                            case 0, 1, 2 -> { kind = next; presenceBits |= 0x1; }
                            default -> {}
                        }
                    }
                    case 26 -> {
                        // primary and secondary are separate Header3 instances at fields 3 and 4.
                        // Each repeated occurrence merges into the existing instance.
                        if (primary == null) primary = new Header3();
                        input.readMessage(primary);
                    }
                    case 34 -> {
                        if (secondary == null) secondary = new Header3();
                        input.readMessage(secondary);
                    }
                    case 42 -> {
                        if (alternate == null) alternate = new Address2();
                        input.readMessage(alternate);
                    }
                    case 50 -> {
                        if (extra == null) extra = new Address2();
                        input.readMessage(extra);
                    }
                    case 56 -> { retries = input.readInt32(); }
                    case 64 -> {
                        int next = input.readInt32();
                        switch (next) {
                            // Only 0 and 1 are taken for state. Anything else leaves state and its
                            // bit as they were.
                            case 0, 1 -> { state = next; presenceBits |= 0x2; }
                            default -> {}
                        }
                    }
                    default -> {
                        if (!WireFormatNano.parseUnknownField(input, tag)) return this;
                    }
                }
            }
        }
        /**
         * Any int is stored and marked present here, while mergeFrom only accepts 0 or 1 for field
         * 8.
         */
        public Update setState(int value) { this.state = value; this.presenceBits |= 0x2; return this; }
        public Update setKind(int value) { this.kind = value; this.presenceBits |= 0x1; return this; }
    }

    /**
     * Field numbers: 1 timestamp, 2 header, 3 kind, 4 payload. Only kind tracks presence, in bit 0
     * of presenceBits. header and payload use null for absence, and timestamp has no absent state.
     */
    final class PacketInfo extends MessageNano {
        private static volatile PacketInfo[] cachedInstances;

        private int presenceBits;
        public Header3 header;
        public Tag2 payload;
        public long timestamp;

        private int kind;

        public PacketInfo() {
            resetFields();
        }

        /**
         * One zero-length array, made under the shared lock and returned to every caller.
         */
        public static PacketInfo[] getCachedInstances() {
            if (cachedInstances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedInstances == null) {
                        cachedInstances = new PacketInfo[0];
                    }
                }
            }
            return cachedInstances;
        }

        public static PacketInfo parseFromStream(CodedInputByteBufferNano input) throws IOException {
            return new PacketInfo().mergeFrom(input);
        }

        public static PacketInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new PacketInfo(), data);
        }

        /**
         * Must count exactly the bytes writeTo emits, field for field and under the same
         * conditions. If the two disagree, a buffer sized from this value will not fit the output.
         */
        @Override
        public int computeSerializedSize() {
            int computedSize = super.computeSerializedSize();
            // There is no presence test here, so field 1 is counted even when timestamp is 0.
            computedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            if (header != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(2, header);
            }
            if ((presenceBits & 1) != 0) {
                computedSize += CodedOutputByteBufferNano.computeInt32Size(3, kind);
            }
            if (this.payload != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(4, this.payload);
            }
            return computedSize;
        }

        /**
         * Uses the same order and conditions as computeSerializedSize. Fields go out in number
         * order 1 to 4, and super.writeTo runs after them.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.timestamp);
            if (header != null) {
                output.writeMessage(2, header);
            }
            if ((presenceBits & 1) != 0) {
                output.writeInt32(3, kind);
            }
            if (this.payload != null) {
                output.writeMessage(4, this.payload);
            }
            super.writeTo(output);
        }

        /**
         * Returns every field to its default and clears all presence bits. cachedSize goes back to
         * -1 because any stored size no longer matches the fields.
         */
        public PacketInfo resetFields() {
            presenceBits = 0;
            timestamp = 0L;
            header = null;
            kind = 0;
            payload = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Zeroes kind and clears bit 0, so kind drops out of both the size and the output.
         */
        public PacketInfo clearKind() {
            kind = 0;
            presenceBits &= ~(1);
            return this;
        }

        public int getKind() {
            return kind;
        }

        public boolean hasKind() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Reads tags until tag 0, or until WireFormatNano.parseUnknownField returns false. A tag is
         * field number times 8 plus wire type: 8 is field 1 varint, 18 is field 2 length-delimited
         * (2 × 8 + 2), 24 is field 3 varint and 34 is field 4 length-delimited. A scalar seen
         * twice keeps its last value.
         */
        @Override
        public PacketInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 18: {
                        // A repeated field 2 merges into the existing header rather than replacing
                        // it. A fresh instance is made only when none exists yet.
                        if (header == null) {
                            header = new Header3();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 24: {
                        // Only values 0 to 19 are taken, and they set bit 0. Any other number is
                        // dropped without notice, so kind and hasKind() keep whatever they held
                        // before this tag. The value is not kept as an unknown field either.
                        int value = input.readInt32();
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
                            case 16:
                            case 17:
                            case 18:
                            case 19: {
                                kind = value;
                                presenceBits |= 1;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 34: {
                        if (this.payload == null) {
                            this.payload = new Tag2();
                        }
                        input.readMessage(this.payload);
                        break;
                    }
                    // An unrecognized tag goes to WireFormatNano.parseUnknownField. A false result
                    // ends parsing and returns what was read so far.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        /**
         * Stores the value without the 0 to 19 test mergeFrom applies and marks kind present.
         * writeTo then emits it even when it is 0.
         */
        public PacketInfo setKind(int value) {
            kind = value;
            presenceBits |= 1;
            return this;
        }
    }

    /**
     * Presence bits: 1 for mode, 2 for flag. sequence (field 1) and code (field 5) have no bit and
     * are always written, even as 0. header and body use null for absence.
     */
    final class ChannelState extends MessageNano {
        private static volatile ChannelState[] cachedInstances;
        private int presenceBits;
        public Header3 header;
        public Address2 body;
        public int code;
        public long sequence;

        private int mode;
        private int flag;

        public ChannelState() {
            resetFields();
        }

        public static ChannelState[] getCachedInstances() {
            if (cachedInstances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedInstances == null) {
                        cachedInstances = new ChannelState[0];
                    }
                }
            }
            return cachedInstances;
        }

        public static ChannelState parseFromStream(CodedInputByteBufferNano input) throws IOException {
            return new ChannelState().mergeFrom(input);
        }

        public static ChannelState parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ChannelState(), data);
        }

        /**
         * Must match writeTo field for field: 1 and 5 are always counted, 2 and 6 by presence bit,
         * 3 and 4 when not null.
         */
        @Override
        public int computeSerializedSize() {
            int computedSize = super.computeSerializedSize();
            computedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.sequence);
            if ((presenceBits & 1) != 0) {
                computedSize += CodedOutputByteBufferNano.computeInt32Size(2, mode);
            }
            if (header != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(3, header);
            }
            if (this.body != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(4, this.body);
            }
            // code is counted whatever its value, like sequence.
            computedSize += CodedOutputByteBufferNano.computeInt32Size(5, this.code);
            if ((presenceBits & 2) != 0) {
                computedSize += CodedOutputByteBufferNano.computeInt32Size(6, flag);
            }
            return computedSize;
        }

        /**
         * Same order and conditions as computeSerializedSize, with super.writeTo last.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.sequence);
            if ((presenceBits & 1) != 0) {
                output.writeInt32(2, mode);
            }
            if (header != null) {
                output.writeMessage(3, header);
            }
            if (this.body != null) {
                output.writeMessage(4, this.body);
            }
            output.writeInt32(5, this.code);
            if ((presenceBits & 2) != 0) {
                output.writeInt32(6, flag);
            }
            super.writeTo(output);
        }

        /**
         * Same reset rule: defaults, all bits cleared, cachedSize back to -1.
         */
        public ChannelState resetFields() {
            presenceBits = 0;
            sequence = 0L;
            mode = 0;
            header = null;
            body = null;
            code = 0;
            flag = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Clears bit 1 along with the value, so field 6 is no longer written.
         */
        public ChannelState clearFlag() {
            flag = 0;
            presenceBits &= ~(2);
            return this;
        }

        public ChannelState clearMode() {
            mode = 0;
            presenceBits &= ~(1);
            return this;
        }

        public int getFlag() {
            return flag;
        }

        public int getMode() {
            return mode;
        }

        public boolean hasFlag() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasMode() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Tags: 8 sequence, 16 mode, 26 header (3 × 8 + 2), 34 body, 40 code, 48 flag. A scalar
         * seen twice keeps its last value.
         */
        @Override
        public ChannelState mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        sequence = input.readInt64();
                        break;
                    }
                    case 16: {
                        // mode accepts 0 to 6. Other values are ignored without touching mode or
                        // bit 0.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6: {
                                mode = value;
                                presenceBits |= 1;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 26: {
                        // A repeated field 3 merges into the existing header. Only a null header
                        // gets a new instance.
                        if (header == null) {
                            header = new Header3();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 34: {
                        // body is merged the same way when field 4 appears more than once.
                        if (this.body == null) {
                            this.body = new Address2();
                        }
                        input.readMessage(this.body);
                        break;
                    }
                    case 40: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 48: {
                        // flag accepts only 0 and 1. Anything else leaves flag and hasFlag() as
                        // they were.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1: {
                                flag = value;
                                presenceBits |= 2;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public ChannelState setFlag(int value) {
            flag = value;
            presenceBits |= 2;
            return this;
        }

        public ChannelState setMode(int value) {
            mode = value;
            presenceBits |= 1;
            return this;
        }
    }

    /**
     * Presence bits: 1 mode, 2 label, 4 priority, 8 sizeBytes, 16 description, 32 startMillis, 64
     * state, 128 offset, 256 total, 512 level, 1024 width, 2048 height, 4096 depth. timestamp and
     * enabled have no bit and are always written. meta and config use null for absence.
     */
    final class SessionDetails extends MessageNano {
        private static volatile SessionDetails[] cachedInstances;
        public Header2 meta;
        public Metadata config;
        public long timestamp;
        public boolean enabled;

        private int presenceBits;
        private int mode;
        private int priority;
        private int width;
        private int height;
        private int depth;
        private String label;
        private long sizeBytes;
        private String description;
        private long startMillis;
        private int state;
        private int level;
        private long offset;
        private long total;

        public SessionDetails() {
            resetFields();
        }

        public static SessionDetails[] getCachedInstances() {
            if (cachedInstances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedInstances == null) {
                        cachedInstances = new SessionDetails[0];
                    }
                }
            }
            return cachedInstances;
        }

        public static SessionDetails parseFromStream(CodedInputByteBufferNano input) throws IOException {
            return new SessionDetails().mergeFrom(input);
        }

        public static SessionDetails parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SessionDetails(), data);
        }

        /**
         * Same loop shape as the other messages. No case reads field 13, whose tag would be 104,
         * so it goes to parseUnknownField. Fields 22 to 24 use tags 176, 184 and 192 (22 × 8 =
         * 176). These exceed 127 and so take two bytes as varints.
         */
        @Override
        public SessionDetails mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                mode = value;
                                presenceBits |= 1;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 26: {
                        // A repeated field 3 merges into the existing meta instead of replacing
                        // it.
                        if (this.meta == null) {
                            this.meta = new Header2();
                        }
                        input.readMessage(this.meta);
                        break;
                    }
                    case 32: {
                        this.enabled = input.readBool();
                        break;
                    }
                    case 42: {
                        // The presence bit is set even for an empty string, so an explicit empty
                        // label is written back out.
                        label = input.readString();
                        presenceBits |= 2;
                        break;
                    }
                    case 48: {
                        priority = input.readUInt32();
                        presenceBits |= 4;
                        break;
                    }
                    case 56: {
                        sizeBytes = input.readUInt64();
                        presenceBits |= 8;
                        break;
                    }
                    case 66: {
                        // config is merged the same way when field 8 repeats.
                        if (this.config == null) {
                            this.config = new Metadata();
                        }
                        input.readMessage(this.config);
                        break;
                    }
                    case 74: {
                        description = input.readString();
                        presenceBits |= 16;
                        break;
                    }
                    case 80: {
                        startMillis = input.readUInt64();
                        presenceBits |= 32;
                        break;
                    }
                    case 88: {
                        // state accepts only 1 to 4. A wire value of 0 is dropped like any other
                        // out-of-range number, so state keeps its prior value, which is 1 after
                        // resetFields.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                state = value;
                                presenceBits |= 64;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 96: {
                        offset = input.readUInt64();
                        presenceBits |= 128;
                        break;
                    }
                    case 112: {
                        total = input.readUInt64();
                        presenceBits |= 256;
                        break;
                    }
                    case 120: {
                        // level accepts only 1 to 4, the same rule as state. Other values leave
                        // level and hasLevel() unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                level = value;
                                presenceBits |= 512;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 176: {
                        width = input.readInt32();
                        presenceBits |= 1024;
                        break;
                    }
                    case 184: {
                        height = input.readInt32();
                        presenceBits |= 2048;
                        break;
                    }
                    case 192: {
                        depth = input.readInt32();
                        presenceBits |= 4096;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        /**
         * Must match writeTo exactly. Fields are counted in number order 1 to 12, 14, 15 and 22 to
         * 24.
         */
        @Override
        public int computeSerializedSize() {
            int computedSize = super.computeSerializedSize();
            computedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            if ((presenceBits & 1) != 0) {
                computedSize += CodedOutputByteBufferNano.computeInt32Size(2, mode);
            }
            if (this.meta != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.meta);
            }
            // enabled is always counted, even when false.
            computedSize += CodedOutputByteBufferNano.computeBoolSize(4, this.enabled);
            if ((presenceBits & 2) != 0) {
                computedSize += CodedOutputByteBufferNano.computeStringSize(5, this.label);
            }
            if ((presenceBits & 4) != 0) {
                computedSize += CodedOutputByteBufferNano.computeUInt32Size(6, this.priority);
            }
            if ((presenceBits & 8) != 0) {
                computedSize += CodedOutputByteBufferNano.computeUInt64Size(7, this.sizeBytes);
            }
            if (this.config != null) {
                computedSize += CodedOutputByteBufferNano.computeMessageSize(8, this.config);
            }
            if ((presenceBits & 16) != 0) {
                computedSize += CodedOutputByteBufferNano.computeStringSize(9, this.description);
            }
            if ((presenceBits & 32) != 0) {
                computedSize += CodedOutputByteBufferNano.computeUInt64Size(10, this.startMillis);
            }
            if ((presenceBits & 64) != 0) {
                computedSize += CodedOutputByteBufferNano.computeInt32Size(11, this.state);
            }
            if ((presenceBits & 128) != 0) {
                computedSize += CodedOutputByteBufferNano.computeUInt64Size(12, this.offset);
            }
            if ((presenceBits & 256) != 0) {
                computedSize += CodedOutputByteBufferNano.computeUInt64Size(14, this.total);
            }
            if ((presenceBits & 512) != 0) {
                computedSize += CodedOutputByteBufferNano.computeInt32Size(15, this.level);
            }
            if ((presenceBits & 1024) != 0) {
                computedSize += CodedOutputByteBufferNano.computeInt32Size(22, this.width);
            }
            if ((presenceBits & 2048) != 0) {
                computedSize += CodedOutputByteBufferNano.computeInt32Size(23, this.height);
            }
            if ((presenceBits & 4096) != 0) {
                computedSize += CodedOutputByteBufferNano.computeInt32Size(24, this.depth);
            }
            return computedSize;
        }

        /**
         * Same order and conditions as computeSerializedSize, with super.writeTo last.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.timestamp);
            if ((presenceBits & 1) != 0) {
                output.writeInt32(2, mode);
            }
            if (this.meta != null) {
                output.writeMessage(3, this.meta);
            }
            output.writeBool(4, this.enabled);
            if ((presenceBits & 2) != 0) {
                output.writeString(5, this.label);
            }
            if ((presenceBits & 4) != 0) {
                output.writeUInt32(6, this.priority);
            }
            if ((presenceBits & 8) != 0) {
                output.writeUInt64(7, this.sizeBytes);
            }
            if (this.config != null) {
                output.writeMessage(8, this.config);
            }
            if ((presenceBits & 16) != 0) {
                output.writeString(9, this.description);
            }
            if ((presenceBits & 32) != 0) {
                output.writeUInt64(10, this.startMillis);
            }
            if ((presenceBits & 64) != 0) {
                output.writeInt32(11, this.state);
            }
            if ((presenceBits & 128) != 0) {
                output.writeUInt64(12, this.offset);
            }
            if ((presenceBits & 256) != 0) {
                output.writeUInt64(14, this.total);
            }
            if ((presenceBits & 512) != 0) {
                output.writeInt32(15, this.level);
            }
            if ((presenceBits & 1024) != 0) {
                output.writeInt32(22, this.width);
            }
            if ((presenceBits & 2048) != 0) {
                output.writeInt32(23, this.height);
            }
            if ((presenceBits & 4096) != 0) {
                output.writeInt32(24, this.depth);
            }
            super.writeTo(output);
        }

        /**
         * Same reset rule. label and description become empty strings, never null, so getters
         * after a reset do not return null.
         */
        public SessionDetails resetFields() {
            presenceBits = 0;
            timestamp = 0L;
            mode = 0;
            meta = null;
            enabled = false;
            label = "";
            priority = 0;
            sizeBytes = 0L;
            config = null;
            description = "";
            startMillis = 0L;
            // state and level reset to 1, their lowest accepted value, while their bits are
            // cleared. So getState() returns 1 even though hasState() is false.
            state = 1;
            offset = 0L;
            total = 0L;
            level = 1;
            width = 0;
            height = 0;
            depth = 0;
            this.cachedSize = -1;
            return this;
        }

        public SessionDetails setHeight(int value) {
            height = value;
            presenceBits |= 2048;
            return this;
        }

        public SessionDetails setDepth(int value) {
            depth = value;
            presenceBits |= 4096;
            return this;
        }

        public SessionDetails setMode(int value) {
            mode = value;
            presenceBits |= 1;
            return this;
        }

        public SessionDetails setPriority(int value) {
            priority = value;
            presenceBits |= 4;
            return this;
        }

        /**
         * A null value throws before anything changes, so label and its bit stay as they were.
         */
        public SessionDetails setLabel(String value) {
            Objects.requireNonNull(value);
            label = value;
            presenceBits |= 2;
            return this;
        }

        public SessionDetails setSizeBytes(long value) {
            sizeBytes = value;
            presenceBits |= 8;
            return this;
        }

        /**
         * A null value throws before any change, the same as setLabel.
         */
        public SessionDetails setDescription(String value) {
            Objects.requireNonNull(value);
            description = value;
            presenceBits |= 16;
            return this;
        }

        public SessionDetails setStartMillis(long value) {
            startMillis = value;
            presenceBits |= 32;
            return this;
        }

        /**
         * Stores any int and marks it present. Only mergeFrom limits state to 1 to 4, so writeTo
         * emits whatever is set here.
         */
        public SessionDetails setState(int value) {
            state = value;
            presenceBits |= 64;
            return this;
        }

        public SessionDetails clearStartMillis() {
            startMillis = 0L;
            presenceBits &= ~(32);
            return this;
        }

        /**
         * Restores 1, not 0, to match resetFields and the 1 to 4 range mergeFrom accepts.
         */
        public SessionDetails clearLevel() {
            level = 1;
            presenceBits &= ~(512);
            return this;
        }

        public SessionDetails setOffset(long value) {
            offset = value;
            presenceBits |= 128;
            return this;
        }

        public SessionDetails clearSizeBytes() {
            sizeBytes = 0L;
            presenceBits &= ~(8);
            return this;
        }

        public SessionDetails clearDescription() {
            description = "";
            presenceBits &= ~(16);
            return this;
        }

        public SessionDetails setLevel(int value) {
            level = value;
            presenceBits |= 512;
            return this;
        }

        public SessionDetails clearPriority() {
            priority = 0;
            presenceBits &= ~(4);
            return this;
        }

        public SessionDetails clearWidth() {
            width = 0;
            presenceBits &= ~(1024);
            return this;
        }

        /**
         * Resets to the empty string, not null, matching resetFields.
         */
        public SessionDetails clearLabel() {
            label = "";
            presenceBits &= ~(2);
            return this;
        }

        public SessionDetails clearTotal() {
            total = 0L;
            presenceBits &= ~(256);
            return this;
        }

        public int getDepth() {
            return depth;
        }

        public SessionDetails clearHeight() {
            height = 0;
            presenceBits &= ~(2048);
            return this;
        }

        public boolean hasLabel() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasTotal() {
            return (presenceBits & 256) != 0;
        }

        public boolean hasOffset() {
            return (presenceBits & 128) != 0;
        }

        public boolean hasPriority() {
            return (presenceBits & 4) != 0;
        }

        public boolean hasDepth() {
            return (presenceBits & 4096) != 0;
        }

        public int getWidth() {
            return width;
        }

        public boolean hasMode() {
            return (presenceBits & 1) != 0;
        }

        public boolean hasState() {
            return (presenceBits & 64) != 0;
        }

        /**
         * Restores 1, not 0, to match resetFields.
         */
        public SessionDetails clearState() {
            state = 1;
            presenceBits &= ~(64);
            return this;
        }

        public SessionDetails setWidth(int value) {
            width = value;
            presenceBits |= 1024;
            return this;
        }

        public SessionDetails clearMode() {
            mode = 0;
            presenceBits &= ~(1);
            return this;
        }

        public boolean hasLevel() {
            return (presenceBits & 512) != 0;
        }

        public boolean hasStartMillis() {
            return (presenceBits & 32) != 0;
        }

        public SessionDetails clearDepth() {
            depth = 0;
            presenceBits &= ~(4096);
            return this;
        }

        public SessionDetails clearOffset() {
            offset = 0L;
            presenceBits &= ~(128);
            return this;
        }

        public String getLabel() {
            return label;
        }

        public SessionDetails setTotal(long value) {
            total = value;
            presenceBits |= 256;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public long getTotal() {
            return total;
        }

        public long getSizeBytes() {
            return sizeBytes;
        }

        public long getStartMillis() {
            return startMillis;
        }

        public long getOffset() {
            return offset;
        }

        public boolean hasWidth() {
            return (presenceBits & 1024) != 0;
        }

        public String getDescription() {
            return description;
        }

        public int getHeight() {
            return height;
        }

        public boolean hasSizeBytes() {
            return (presenceBits & 8) != 0;
        }

        public int getPriority() {
            return priority;
        }

        public boolean hasDescription() {
            return (presenceBits & 16) != 0;
        }

        public int getMode() {
            return mode;
        }

        public int getState() {
            return state;
        }

        public boolean hasHeight() {
            return (presenceBits & 2048) != 0;
        }
    }
    /**
     * Event3 is a hand-rolled nano-protobuf message with fields 1 to 11. Plain scalars such as
     * timestamp and flagged have no presence bit and are always serialized. The nested messages
     * (location, detail, extra) are sent only when non-null. The remaining optional fields are
     * sent only when their bit in hasBits is set.
     */
    public static final class Event3 extends MessageNano {
        /**
         * The shared zero-length array is published through a volatile field, so a thread that
         * sees it non-null also sees a fully built array.
         */
        private static volatile Event3[] emptyArray;
        public long timestamp;
        private int kind;
        public Header3 location;
        public boolean flagged;
        private String label;
        private int count;
        /**
         * Presence bits: 1 kind, 2 label, 4 count, 8 duration, 16 tag, 32 sequence. Each setter
         * and each parse branch for those fields must set the matching bit, or the value is
         * dropped on write.
         */
        private int hasBits;
        private long duration;
        public Metadata detail;
        private String tag;
        public Address2 extra;
        private long sequence;

        /**
         * Lazily creates one zero-length array shared by all callers. The second null check under
         * the lock stops two racing threads from each publishing their own array.
         */
        public static Event3[] emptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Event3[0];
                    }
                }
            }
            return emptyArray;
        }

        public Event3() {
            clear();
        }

        /**
         * Resets every field to its default and every presence bit to zero. This lets the same
         * instance be reused for another parse.
         */
        public Event3 clear() {
            this.hasBits = 0;
            this.timestamp = 0;
            this.kind = 0;
            this.location = null;
            this.flagged = false;
            this.label = "";
            this.count = 0;
            this.duration = 0;
            this.detail = null;
            this.tag = "";
            this.extra = null;
            this.sequence = 0;
            // -1 marks the cached size as not yet computed, so stale sizes from earlier contents
            // are never reused.
            this.cachedSize = -1;
            return this;
        }

        public Event3 clearTag() {
            this.tag = "";
            // -17 is ~16 in two's complement, so this clears only the tag presence bit and leaves
            // the others alone.
            this.hasBits &= -17;
            return this;
        }

        public boolean hasTag() {
            return (this.hasBits & 16) != 0;
        }

        public String getTag() {
            return this.tag;
        }

        public Event3 setTag(String value) {
            // A null is rejected before anything changes, so a failed call leaves both tag and its
            // presence bit as they were.
            Objects.requireNonNull(value);
            this.tag = value;
            this.hasBits |= 16;
            return this;
        }

        public Event3 clearDuration() {
            this.duration = 0;
            // -9 is ~8 and clears only the duration bit.
            this.hasBits &= -9;
            return this;
        }

        public boolean hasDuration() {
            return (this.hasBits & 8) != 0;
        }

        public long getDuration() {
            return this.duration;
        }

        public Event3 setDuration(long value) {
            this.duration = value;
            this.hasBits |= 8;
            return this;
        }

        public Event3 clearLabel() {
            this.label = "";
            // -3 is ~2 and clears only the label bit.
            this.hasBits &= -3;
            return this;
        }

        public boolean hasLabel() {
            return (this.hasBits & 2) != 0;
        }

        public String getLabel() {
            return this.label;
        }

        public Event3 setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.hasBits |= 2;
            return this;
        }

        public Event3 clearKind() {
            this.kind = 0;
            // -2 is ~1 and clears only the kind bit.
            this.hasBits &= -2;
            return this;
        }

        public boolean hasKind() {
            return (this.hasBits & 1) != 0;
        }

        public int getKind() {
            return this.kind;
        }

        public Event3 setKind(int value) {
            this.kind = value;
            this.hasBits |= 1;
            return this;
        }

        public Event3 clearCount() {
            this.count = 0;
            // -5 is ~4 and clears only the count bit.
            this.hasBits &= -5;
            return this;
        }

        public boolean hasCount() {
            return (this.hasBits & 4) != 0;
        }

        public int getCount() {
            return this.count;
        }

        public Event3 setCount(int value) {
            this.count = value;
            this.hasBits |= 4;
            return this;
        }

        public Event3 clearSequence() {
            this.sequence = 0;
            // -33 is ~32 and clears only the sequence bit.
            this.hasBits &= -33;
            return this;
        }

        public boolean hasSequence() {
            return (this.hasBits & 32) != 0;
        }

        public long getSequence() {
            return this.sequence;
        }

        public Event3 setSequence(long value) {
            this.sequence = value;
            this.hasBits |= 32;
            return this;
        }

        /**
         * This must count exactly the fields writeTo emits, under the same conditions and with the
         * same encodings. Otherwise the computed size and the bytes written disagree.
         */
        @Override
        public int computeSerializedSize() {
            // Field 1 has no presence bit, so it is counted even when zero.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            int i = this.hasBits;
            if ((i & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
            }
            Header3 header3 = this.location;
            if (header3 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, header3);
            }
            // Field 4 is always counted, including when false.
            int size2 = size + CodedOutputByteBufferNano.computeBoolSize(4, this.flagged);
            if ((i & 2) != 0) {
                size2 += CodedOutputByteBufferNano.computeStringSize(5, this.label);
            }
            if ((i & 4) != 0) {
                size2 += CodedOutputByteBufferNano.computeSInt32Size(6, this.count);
            }
            if ((i & 8) != 0) {
                size2 += CodedOutputByteBufferNano.computeSInt64Size(7, this.duration);
            }
            Metadata metadata = this.detail;
            if (metadata != null) {
                size2 += CodedOutputByteBufferNano.computeMessageSize(8, metadata);
            }
            if ((i & 16) != 0) {
                size2 += CodedOutputByteBufferNano.computeStringSize(9, this.tag);
            }
            Address2 address2 = this.extra;
            if (address2 != null) {
                size2 += CodedOutputByteBufferNano.computeMessageSize(10, address2);
            }
            return (i & 32) != 0 ? size2 + CodedOutputByteBufferNano.computeInt64Size(11, this.sequence) : size2;
        }

        /**
         * Fields go out in ascending field-number order, each guarded by the same test used in
         * computeSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.timestamp);
            int i = this.hasBits;
            if ((i & 1) != 0) {
                output.writeInt32(2, this.kind);
            }
            Header3 header3 = this.location;
            if (header3 != null) {
                output.writeMessage(3, header3);
            }
            output.writeBool(4, this.flagged);
            if ((i & 2) != 0) {
                output.writeString(5, this.label);
            }
            if ((i & 4) != 0) {
                output.writeSInt32(6, this.count);
            }
            if ((i & 8) != 0) {
                output.writeSInt64(7, this.duration);
            }
            Metadata metadata = this.detail;
            if (metadata != null) {
                output.writeMessage(8, metadata);
            }
            if ((i & 16) != 0) {
                output.writeString(9, this.tag);
            }
            Address2 address2 = this.extra;
            if (address2 != null) {
                output.writeMessage(10, address2);
            }
            if ((i & 32) != 0) {
                output.writeInt64(11, this.sequence);
            }
            // Anything the base class holds is appended after the known fields.
            super.writeTo(output);
        }

        /**
         * Reads tags until end of input (tag 0) or until the skip helper refuses a field. Scalars
         * are overwritten, so the last occurrence wins. Nested messages are merged into any
         * instance already present rather than replaced.
         */
        @Override
        public Event3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag is (fieldNumber << 3) | wireType. For example, 26 is field 3 with wire
                // type 2 (length-delimited), and 88 is field 11 with wire type 0 (varint).
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of the input.
                    case 0:
                        return this;
                    case 8:
                        this.timestamp = input.readInt64();
                        break;
                    case 16:
                        // A value outside 0..7 is read and discarded. kind and its presence bit
                        // keep whatever they held before.
                        int t = input.readInt32();
                        // Only known enum values are kept
                        switch (t) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                this.kind = t;
                                this.hasBits |= 1;
                                break;
                        }
                        break;
                    case 26:
                        // An existing location is reused, so repeated occurrences of field 3 merge
                        // into one message.
                        if (this.location == null) {
                            this.location = new Header3();
                        }
                        input.readMessage(this.location);
                        break;
                    case 32:
                        this.flagged = input.readBool();
                        break;
                    case 42:
                        this.label = input.readString();
                        this.hasBits |= 2;
                        break;
                    case 48:
                        // Fields 6 and 7 are read as zigzag-encoded sint values; for example, -1
                        // is sent as 1 and 1 as 2. The size and write calls for these fields must
                        // use the same encoding.
                        this.count = input.readSInt32();
                        this.hasBits |= 4;
                        break;
                    case 56:
                        this.duration = input.readSInt64();
                        this.hasBits |= 8;
                        break;
                    case 66:
                        if (this.detail == null) {
                            this.detail = new Metadata();
                        }
                        input.readMessage(this.detail);
                        break;
                    case 74:
                        this.tag = input.readString();
                        this.hasBits |= 16;
                        break;
                    case 82:
                        if (this.extra == null) {
                            this.extra = new Address2();
                        }
                        input.readMessage(this.extra);
                        break;
                    case 88:
                        this.sequence = input.readInt64();
                        this.hasBits |= 32;
                        break;
                    // An unknown field is skipped and parsing continues. If the helper reports it
                    // cannot skip, parsing stops and the fields read so far are kept.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Always starts from a fresh, cleared instance, so no defaults leak in from earlier use.
         */
        public static Event3 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Event3().mergeFrom(input);
        }

        /**
         * The byte-array form goes through the shared base helper, which declares only
         * InvalidProtocolBufferNanoException.
         */
        public static Event3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Event3(), data);
        }
    }

    /**
     * Detail carries an optional location (field 1) and a timestamp (field 2). The timestamp is
     * always serialized.
     */
    public static final class Detail extends MessageNano {
        private static volatile Detail[] emptyArray;
        public Header3 location;
        public long timestamp;

        public static Detail[] emptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Detail[0];
                    }
                }
            }
            return emptyArray;
        }

        public Detail() {
            clear();
        }

        public Detail clear() {
            this.location = null;
            this.timestamp = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Header3 header3 = this.location;
            if (header3 != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header3);
            }
            // The timestamp has no presence bit and is counted even when zero.
            return size + CodedOutputByteBufferNano.computeInt64Size(2, this.timestamp);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Header3 header3 = this.location;
            if (header3 != null) {
                output.writeMessage(1, header3);
            }
            output.writeInt64(2, this.timestamp);
            super.writeTo(output);
        }

        /**
         * Tag 10 is field 1, length-delimited, and tag 16 is field 2, varint. Any other non-zero
         * tag goes to the skip helper.
         */
        @Override
        public Detail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 16) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.timestamp = input.readInt64();
                        }
                    } else {
                        // A location that already exists is merged into, not replaced.
                        if (this.location == null) {
                            this.location = new Header3();
                        }
                        input.readMessage(this.location);
                    }
                } else {
                    return this;
                }
            }
        }

        public static Detail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Detail().mergeFrom(input);
        }

        public static Detail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Detail(), data);
        }
    }

    /**
     * Address2 holds a repeated list of Header3 under field 1.
     */
    public static final class Address2 extends MessageNano {
        private static volatile Address2[] emptyArray;
        public Header3[] points;

        public static Address2[] emptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Address2[0];
                    }
                }
            }
            return emptyArray;
        }

        public Address2() {
            clear();
        }

        public Address2 clear() {
            // After clear, points is the shared empty array rather than null. It must never be
            // written into, since every cleared instance shares it.
            this.points = Header3.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Header3[] header3Arr = this.points;
            // points is public and may have been set to null by a caller, so both null and empty
            // count as no entries.
            if (header3Arr == null || header3Arr.length <= 0) {
                return size;
            }
            int i = 0;
            while (true) {
                Header3[] header3Arr2 = this.points;
                if (i >= header3Arr2.length) {
                    return size;
                }
                Header3 header3 = header3Arr2[i];
                // Null slots are skipped here and in writeTo alike, so the size and the bytes stay
                // in step.
                if (header3 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, header3);
                }
                i++;
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Header3[] header3Arr = this.points;
            if (header3Arr != null && header3Arr.length > 0) {
                int i = 0;
                while (true) {
                    Header3[] header3Arr2 = this.points;
                    if (i >= header3Arr2.length) {
                        break;
                    }
                    Header3 header3 = header3Arr2[i];
                    if (header3 != null) {
                        output.writeMessage(1, header3);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        @Override
        public Address2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Grow the array by the number of consecutive repeated entries
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // New entries are appended after any already present. For example, 2
                        // existing points and 3 consecutive incoming entries give a new array of
                        // 5, with indices 0 and 1 copied and 2 to 4 parsed.
                        Header3[] header3Arr = this.points;
                        int length = header3Arr == null ? 0 : header3Arr.length;
                        int i = arrayLength + length;
                        Header3[] header3Arr2 = new Header3[i];
                        if (length != 0) {
                            System.arraycopy(header3Arr, 0, header3Arr2, 0, length);
                        }
                        // Every entry except the last is followed by another tag 10, which is
                        // consumed here so the next readMessage starts on the entry body.
                        while (length < i - 1) {
                            header3Arr2[length] = new Header3();
                            input.readMessage(header3Arr2[length]);
                            input.readTag();
                            length++;
                        }
                        // The last entry is read without consuming a following tag, because the
                        // outer loop reads the next tag itself.
                        header3Arr2[length] = new Header3();
                        input.readMessage(header3Arr2[length]);
                        // The array is swapped in only after all entries have been read, so an
                        // exception partway through leaves the old points in place.
                        this.points = header3Arr2;
                    }
                } else {
                    return this;
                }
            }
        }

        public static Address2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Address2().mergeFrom(input);
        }

        public static Address2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Address2(), data);
        }
    }

    /**
     * Header3 has two always-present floats (fields 1 and 2) and an optional int accuracy (field
     * 3), tracked by presence bit 1.
     */
    public static final class Header3 extends MessageNano {
        private static volatile Header3[] emptyArray;
        private int hasBits;
        public float latitude;
        public float longitude;
        private int accuracy;

        public static Header3[] emptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Header3[0];
                    }
                }
            }
            return emptyArray;
        }

        public Header3() {
            clear();
        }

        public Header3 clear() {
            this.hasBits = 0;
            this.latitude = 0.0f;
            this.longitude = 0.0f;
            this.accuracy = 0;
            this.cachedSize = -1;
            return this;
        }

        public Header3 clearAccuracy() {
            this.accuracy = 0;
            this.hasBits &= -2;
            return this;
        }

        public boolean hasAccuracy() {
            return (this.hasBits & 1) != 0;
        }

        public int getAccuracy() {
            return this.accuracy;
        }

        public Header3 setAccuracy(int value) {
            this.accuracy = value;
            this.hasBits |= 1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Both floats are counted even when 0.0f, since they have no presence bits.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeFloatSize(1, this.latitude) + CodedOutputByteBufferNano.computeFloatSize(2, this.longitude);
            return (this.hasBits & 1) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, this.accuracy) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeFloat(1, this.latitude);
            output.writeFloat(2, this.longitude);
            if ((this.hasBits & 1) != 0) {
                output.writeInt32(3, this.accuracy);
            }
            super.writeTo(output);
        }

        @Override
        public Header3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 13 is field 1 and tag 21 is field 2, both wire type 5 (fixed 32-bit). Tag 24
                // is field 3, varint.
                if (tag != 13) {
                    if (tag != 21) {
                        if (tag != 24) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.accuracy = input.readInt32();
                            this.hasBits |= 1;
                        }
                    } else {
                        this.longitude = input.readFloat();
                    }
                } else {
                    this.latitude = input.readFloat();
                }
            }
        }

        public static Header3 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Header3().mergeFrom(input);
        }

        public static Header3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Header3(), data);
        }
    }

    /**
     * Child is a name and value pair of strings, fields 1 and 2. Both are always serialized, even
     * when empty.
     */
    public static final class Child extends MessageNano {
        private static volatile Child[] emptyArray;
        public String name;
        public String value;

        public static Child[] emptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Child[0];
                    }
                }
            }
            return emptyArray;
        }

        public Child() {
            clear();
        }

        public Child clear() {
            this.name = "";
            this.value = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name) + CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.name);
            output.writeString(2, this.value);
            super.writeTo(output);
        }

        @Override
        public Child mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag != 10) {
                        if (tag != 18) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.value = input.readString();
                        }
                    } else {
                        this.name = input.readString();
                    }
                } else {
                    return this;
                }
            }
        }

        public static Child parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Child().mergeFrom(input);
        }

        public static Child parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Child(), data);
        }
    }

    public interface AlignCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
    }

    public interface AudioCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
    }

    /**
     * Constants are declared in the text order of their names, so CODE_10 comes before CODE_2.
     * Only the values matter.
     */
    public interface CategoryCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_13 = 13;
        public static final int CODE_14 = 14;
        public static final int CODE_15 = 15;
        public static final int CODE_16 = 16;
        public static final int CODE_17 = 17;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
    }

    public interface ChannelCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
    }

    public interface ColorCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
    }

    public interface DensityCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
    }

    public interface ErrorCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_101 = 101;
        public static final int CODE_102 = 102;
        public static final int CODE_103 = 103;
        public static final int CODE_104 = 104;
        public static final int CODE_105 = 105;
        public static final int CODE_106 = 106;
        public static final int CODE_11 = 11;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
    }

    public interface FlagCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
    }

    public interface LevelCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_100 = 100;
    }

    public interface MetricCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_13 = 13;
        public static final int CODE_14 = 14;
        public static final int CODE_15 = 15;
        public static final int CODE_16 = 16;
        public static final int CODE_17 = 17;
        public static final int CODE_18 = 18;
        public static final int CODE_19 = 19;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
    }

    public interface ModeCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_20 = 20;
        public static final int CODE_21 = 21;
        public static final int CODE_22 = 22;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
    }

    public interface OrderCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
    }

    public interface PhaseCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
    }

    public interface PriorityCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
    }

    public interface RegionCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
    }

    public interface ResultCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
    }

    public interface ScopeCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
    }

    public interface SensorCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_13 = 13;
        public static final int CODE_14 = 14;
        public static final int CODE_15 = 15;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
    }

    public interface ShapeCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
    }

    public interface SizeCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
    }

    public interface SourceCodes {
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
    }

    public interface SpeedCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
    }

    public interface StateCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_10 = 10;
        public static final int CODE_11 = 11;
        public static final int CODE_12 = 12;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
        public static final int CODE_8 = 8;
        public static final int CODE_9 = 9;
    }

    public interface TypeCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
        public static final int CODE_6 = 6;
        public static final int CODE_7 = 7;
    }

    public interface ToggleCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
    }

    public interface UnitCodes {
        public static final int CODE_0 = 0;
        public static final int CODE_1 = 1;
        public static final int CODE_2 = 2;
        public static final int CODE_3 = 3;
        public static final int CODE_4 = 4;
        public static final int CODE_5 = 5;
    }

    public interface VersionCodes {
        public static final int CODE_1 = 1;
    }

    public static final class Detail3 extends MessageNano {

        private static volatile Detail3[] _emptyArray;

        public static Detail3[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Detail3[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Detail3() {
            clear();
        }

        public Detail3 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Detail3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Detail6 extends MessageNano {

        private static volatile Detail6[] _emptyArray;

        public static Detail6[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Detail6[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Detail6[] getCache() {
            return emptyArray();
        }


        public Detail6() {
            clear();
        }

        public Detail6 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Detail6 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Device extends MessageNano {

        private static volatile Device[] _emptyArray;

        public static Device[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Device[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;

        public long deviceId;
        public int platform;
        public long firstSeen;
        public String brand;
        public String osVersion;
        public long uptime;
        public int deviceType;
        public boolean enabled;
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public Device setNickname(String value) {
            if (value == null) {
                throw new java.lang.NullPointerException();
            }
            nickname = value;
            bitField0_ |= 0x00000001;
            return this;
        }

        public boolean hasNickname() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        public Device clearNickname() {
            nickname = "";
            bitField0_ = (bitField0_ & ~0x00000001);
            return this;
        }

        public Device() {
            clear();
        }

        public Device clear() {
            bitField0_ = 0;
            deviceId = 0L;
            platform = 0;
            firstSeen = 0L;
            brand = "";
            osVersion = "";
            uptime = 0L;
            deviceType = 0;
            enabled = false;
            nickname = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (deviceId != 0L) {
                output.writeInt64(1, deviceId);
            }
            if (platform != 0) {
                output.writeUInt32(2, platform);
            }
            if (firstSeen != 0L) {
                output.writeInt64(3, firstSeen);
            }
            if (!brand.equals("")) {
                output.writeString(4, brand);
            }
            if (!osVersion.equals("")) {
                output.writeString(5, osVersion);
            }
            if (uptime != 0L) {
                output.writeInt64(6, uptime);
            }
            if (deviceType != 0) {
                output.writeInt32(7, deviceType);
            }
            if (enabled) {
                output.writeBool(8, enabled);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                output.writeString(9, nickname);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (deviceId != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(1, deviceId);
            }
            if (platform != 0) {
                size += CodedOutputByteBufferNano
                    .computeUInt32Size(2, platform);
            }
            if (firstSeen != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(3, firstSeen);
            }
            if (!brand.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(4, brand);
            }
            if (!osVersion.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(5, osVersion);
            }
            if (uptime != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(6, uptime);
            }
            if (deviceType != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(7, deviceType);
            }
            if (enabled) {
                size += CodedOutputByteBufferNano
                    .computeBoolSize(8, enabled);
            }
            if ((bitField0_ & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(9, nickname);
            }
            return size;
        }

        @Override
        public Device mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        deviceId = input.readInt64();
                        break;
                    }
                    case 16: {
                        platform = input.readUInt32();
                        break;
                    }
                    case 24: {
                        firstSeen = input.readInt64();
                        break;
                    }
                    case 34: {
                        brand = input.readString();
                        break;
                    }
                    case 42: {
                        osVersion = input.readString();
                        break;
                    }
                    case 48: {
                        uptime = input.readInt64();
                        break;
                    }
                    case 56: {
                        deviceType = input.readInt32();
                        break;
                    }
                    case 64: {
                        enabled = input.readBool();
                        break;
                    }
                    case 74: {
                        nickname = input.readString();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                }
            }
        }
    }

    public static final class ElementHolder extends MessageNano {

        private static volatile ElementHolder[] _emptyArray;

        public static ElementHolder[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ElementHolder[0];
                    }
                }
            }
            return _emptyArray;
        }


        public ElementHolder() {
            clear();
        }

        public ElementHolder clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ElementHolder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class ListEntry extends MessageNano {

        private static volatile ListEntry[] _emptyArray;

        public static ListEntry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ListEntry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static ListEntry[] getCache() {
            return emptyArray();
        }


        public ListEntry() {
            clear();
        }

        public ListEntry clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ListEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Location4 extends MessageNano {

        private static volatile Location4[] _emptyArray;

        public static Location4[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Location4[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Location4() {
            clear();
        }

        public Location4 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Location4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class MessageTypes2 extends MessageNano {

        private static volatile MessageTypes2[] _emptyArray;

        public static MessageTypes2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MessageTypes2[0];
                    }
                }
            }
            return _emptyArray;
        }


        public MessageTypes2() {
            clear();
        }

        public MessageTypes2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MessageTypes2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Messages extends MessageNano {

        private static volatile Messages[] _emptyArray;

        public static Messages[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Messages[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Messages() {
            clear();
        }

        public Messages clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Messages mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Messages10 extends MessageNano {

        private static volatile Messages10[] _emptyArray;

        public static Messages10[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Messages10[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Messages10() {
            clear();
        }

        public Messages10 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Messages10 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Messages13 extends MessageNano {

        private static volatile Messages13[] _emptyArray;

        public static Messages13[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Messages13[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Messages13() {
            clear();
        }

        public Messages13 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Messages13 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class MetadataBlock extends MessageNano {

        private static volatile MetadataBlock[] _emptyArray;

        public static MetadataBlock[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MetadataBlock[0];
                    }
                }
            }
            return _emptyArray;
        }


        public MetadataBlock() {
            clear();
        }

        public MetadataBlock clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public MetadataBlock mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class NameValue extends MessageNano {

        private static volatile NameValue[] _emptyArray;

        public static NameValue[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NameValue[0];
                    }
                }
            }
            return _emptyArray;
        }


        public NameValue() {
            clear();
        }

        public NameValue clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public NameValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Node3 extends MessageNano {

        private static volatile Node3[] _emptyArray;

        public static Node3[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Node3[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Node3() {
            clear();
        }

        public Node3 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Node3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class RouteEntry extends MessageNano {

        private static volatile RouteEntry[] _emptyArray;

        public static RouteEntry[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RouteEntry[0];
                    }
                }
            }
            return _emptyArray;
        }


        public RouteEntry() {
            clear();
        }

        public RouteEntry clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public RouteEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Segment2 extends MessageNano {

        private static volatile Segment2[] _emptyArray;

        public static Segment2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Segment2[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Segment2() {
            clear();
        }

        public Segment2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Segment2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Style extends MessageNano {

        private static volatile Style[] _emptyArray;

        public static Style[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Style[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Style() {
            clear();
        }

        public Style clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Style mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Target extends MessageNano {

        private static volatile Target[] _emptyArray;

        public static Target[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Target[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Target() {
            clear();
        }

        public Target clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Target mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Navigation extends MessageNano {

        private static volatile Navigation[] _emptyArray;

        public static Navigation[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Navigation[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Device origin;
        public Header3 destination;
        public int startTime;
        public int endTime;
        public int[] flagCodes;
        public Header3[] steps;

        public Navigation() {
            clear();
        }

        public Navigation clear() {
            this.origin = null;
            this.destination = null;
            this.startTime = 0;
            this.endTime = 0;
            this.flagCodes = WireFormatNano.EMPTY_INT_ARRAY;
            this.steps = Header3.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.origin != null) {
                output.writeMessage(1, this.origin);
            }
            if (this.destination != null) {
                output.writeMessage(2, this.destination);
            }
            if (this.startTime != 0) {
                output.writeInt32(3, this.startTime);
            }
            if (this.endTime != 0) {
                output.writeInt32(4, this.endTime);
            }
            if (this.flagCodes != null && this.flagCodes.length > 0) {
                for (int i = 0; i < this.flagCodes.length; i++) {
                    int element = this.flagCodes[i];
                    output.writeInt32(5, element);
                }
            }
            if (this.steps != null && this.steps.length > 0) {
                for (int i = 0; i < this.steps.length; i++) {
                    Header3 element = this.steps[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.origin != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(1, this.origin);
            }
            if (this.destination != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(2, this.destination);
            }
            if (this.startTime != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(3, this.startTime);
            }
            if (this.endTime != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(4, this.endTime);
            }
            if (this.flagCodes != null && this.flagCodes.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.flagCodes.length; i++) {
                    int element = this.flagCodes[i];
                    dataSize += CodedOutputByteBufferNano
                        .computeInt32SizeNoTag(element);
                }
                size += dataSize;
                size += 1 * this.flagCodes.length;
            }
            if (this.steps != null && this.steps.length > 0) {
                for (int i = 0; i < this.steps.length; i++) {
                    Header3 element = this.steps[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                            .computeMessageSize(6, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Navigation mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.origin == null) {
                            this.origin = new Device();
                        }
                        input.readMessage(this.origin);
                        break;
                    }
                    case 18: {
                        if (this.destination == null) {
                            this.destination = new Header3();
                        }
                        input.readMessage(this.destination);
                        break;
                    }
                    case 24: {
                        this.startTime = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.endTime = input.readInt32();
                        break;
                    }
                    case 40: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 40);
                        int i = this.flagCodes == null ? 0 : this.flagCodes.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.flagCodes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readInt32();
                        this.flagCodes = newArray;
                        break;
                    }
                    case 50: {
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 50);
                        int i = this.steps == null ? 0 : this.steps.length;
                        Header3[] newArray = new Header3[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.steps, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Header3();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Header3();
                        input.readMessage(newArray[i]);
                        this.steps = newArray;
                        break;
                    }
                }
            }
        }
    }
}
