/*
 * Defines protobuf nano message classes and integer code constants, all nested in one interface.
 * Nested messages and repeated fields are public fields. Optional scalars are private fields whose
 * presence an int bit mask tracks: setters set a bit, clear methods restore the default and drop
 * it, and has methods test it. Where a class overrides computeSerializedSize and writeTo, both
 * visit the same fields in the same order under the same tests, so the size matches the bytes
 * written. mergeFrom reads tags until tag 0 or until WireFormatNano.parseUnknownField returns
 * false, and appends repeated entries to existing arrays; the static parseFrom methods merge into
 * a fresh instance.
 */
package app.proto.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;
import app.proto.messages2.Messages6.Header3;
import app.proto.messages.SettingsProto.Point2;
import app.proto.messages2.Messages8.Rule;
import app.proto.messages2.Messages8.Sensor2;

/**
 * Serves only as a container. Classes and interfaces declared inside an interface are implicitly
 * public and static, so each message is named as Messages2.Options and so on. The nested types
 * refer to one another by simple name, as Options does with Header and Placemark.
 */
public interface Messages2 {
    /**
     * Message with a Header at field 1, repeated Placemark entries at field 2 and four optional
     * scalars at fields 5 to 8. No code here handles fields 3 and 4, so their tags reach the
     * default branch of mergeFrom like any other unknown field.
     */
    @SuppressWarnings("unused")
    final class Options extends MessageNano {
        /**
         * Holds the single zero-length Options array that emptyArray returns. It is volatile so
         * that a thread reading it outside the lock sees either null or a fully built array, never
         * a partly published one.
         */
        private static volatile Options[] lazyArray;
        /**
         * Nested message at field 1. It has no presence bit: null means absent, and it is sized
         * and written only when non-null.
         */
        public Header metadata;
        /**
         * Repeated field 2. clear sets it to Placemark's shared empty array rather than null. The
         * sizing, writing and merging code also tolerates a null array and null slots, so a caller
         * may assign either.
         */
        public Placemark[] items;

        /**
         * Presence mask for the scalars: 0x1 enabled, 0x2 verbose, 0x4 priority, 0x8 timeout. A
         * scalar is sized and written only when its bit is set, so a value equal to its default
         * still goes out if a setter or parsed input set the bit.
         */
        private int presenceBits;
        /**
         * Default false. Without their bits these values are never written, so getEnabled and
         * getVerbose alone cannot tell an explicit false from an unset field.
         */
        private boolean enabled, verbose;
        private int priority, timeout;

        /**
         * The first call allocates the array inside the synchronized block. Later calls find the
         * field already set and return it without entering the block.
         */
        public static Options[] emptyArray() {
            if (lazyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (lazyArray == null) {
                        lazyArray = new Options[0];
                    }
                }
            }
            return lazyArray;
        }

        /**
         * Runs clear so a new instance starts with default values, an empty items array, no
         * presence bits and cachedSize -1.
         */
        public Options() {clear();}

        /**
         * Restores every field to its default so the instance can be reused for another parse.
         * cachedSize is set to -1, the MessageNano marker for a size not yet computed, so a size
         * cached before the reset is not returned afterwards.
         */
        public Options clear() {
            presenceBits = 0;
            metadata = null;
            items = Placemark.emptyArray();
            enabled = false;
            verbose = false;
            priority = 0;
            timeout = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Adds up the encoded size of each present field, starting from
         * super.computeSerializedSize. Each message field costs a tag, a length varint and the
         * body; each scalar costs a tag plus its value. Example: enabled set to true adds
         * computeBoolSize(5, true), which is one tag byte (5 << 3 = 40) and one value byte, 2
         * bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (metadata != null)
                size += CodedOutputByteBufferNano.computeMessageSize(
                        1, metadata
                );
            // Null slots add nothing here and are skipped in writeTo as well. An array such as {a,
            // null, b} is therefore sized and written as two entries, and the two methods stay in
            // step.
            if (items != null && items.length > 0)
                for (int i = 0; i < items.length; i++)
                    if (items[i] != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                2, items[i]
                        );
            if ((presenceBits & 0b1) != 0)
                size += CodedOutputByteBufferNano.computeBoolSize(
                        5, enabled
                );
            if ((presenceBits & 0b10) != 0)
                size += CodedOutputByteBufferNano.computeBoolSize(
                        6, verbose
                );
            // computeInt32Size sign-extends a negative value to ten varint bytes. priority -1
            // costs 11 bytes (one tag, ten value) while priority 1 costs 2.
            if ((presenceBits & 0b100) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(
                        7, priority
                );
            if ((presenceBits & 0b1000) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(
                        8, timeout
                );
            return size;
        }

        /**
         * Emits the present fields in ascending field number, each under the same test
         * computeSerializedSize uses. The two methods must change together, or the precomputed
         * size will not match the bytes written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (metadata != null)
                out.writeMessage(1, metadata
                );
            if (items != null && items.length > 0)
                for (int i = 0; i < items.length; i++)
                    if (items[i] != null)
                        out.writeMessage(2, items[i]
                        );
            if ((presenceBits & 0b1) != 0)
                out.writeBool(5, enabled
                );
            if ((presenceBits & 0b10) != 0)
                out.writeBool(6, verbose
                );
            if ((presenceBits & 0b100) != 0)
                out.writeInt32(7, priority
                );
            if ((presenceBits & 0b1000) != 0)
                out.writeInt32(8, timeout
                );
            // Called after the declared fields, so anything the superclass writes follows them.
            super.writeTo(out);
        }

        /**
         * Merges a stream into a new instance. Reading stops at tag 0 or when an unknown field
         * cannot be skipped, and the partly or fully filled instance is returned.
         */
        public static Options parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Options().mergeFrom(input);
        }

        /**
         * Parses a whole byte array through MessageNano.mergeFrom, which wraps the bytes in a
         * CodedInputByteBufferNano and reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static Options parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Options(), input);
        }

        /**
         * Reads tags until the input ends. Each tag packs the field number and wire type as (field
         * << 3) | type: 10 is field 1 with the length-delimited type 2, 40 is field 5 as a varint,
         * 64 is field 8 as a varint. Fields present in the input overwrite or extend what the
         * instance already held; fields absent from it keep their earlier values.
         */
        @Override
        public Options mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 once the input, or the current length limit, is exhausted.
                    // That ends the merge normally.
                    case 0:
                        return this;
                    case 10:
                        // A repeated occurrence of field 1 is merged into the Header already held
                        // rather than replacing it. Header fields missing from the later
                        // occurrence keep their earlier values.
                        if (metadata == null)
                            metadata = new Header();
                        input.readMessage(this.metadata);
                        break;
                    case 18:
                        // grow the array and read the newly arrived elements into its tail
                        int added = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 18
                        );
                        // The local items shadows the field of the same name; the field is written
                        // only at the end, through this.items. added counts the consecutive tag-18
                        // entries starting with the one just read, so it is at least 1.
                        Placemark[] items = this.items;
                        int length = items == null ? 0 : items.length;
                        int size = added + length;
                        // A null field counts as length 0, so no copy happens and filling starts
                        // at slot 0. Example: 2 existing items and 3 arriving give size 5; slots 0
                        // and 1 are copied and slots 2 to 4 are read.
                        Placemark[] element = new Placemark[size];
                        if (length != 0)
                            System.arraycopy(items, 0, element, 0, length);
                        // Reads all but the last new element, each followed by readTag to consume
                        // the next tag. getRepeatedFieldArrayLength already counted that tag as
                        // another 18. With size 5 and length 2, this loop fills slots 2 and 3.
                        while (length < size - 1) {
                            element[length] = new Placemark();
                            input.readMessage(
                                    element[length]
                            );
                            input.readTag();
                            ++length;
                        }
                        // The last element is read with no readTag after it. The tag that ends the
                        // run is therefore left for the outer loop, which dispatches it normally.
                        element[length] = new Placemark();
                        input.readMessage(
                                element[length]
                        );
                        // The field is replaced only after every read has succeeded. If
                        // readMessage throws midway, items still refers to the previous array.
                        this.items = element;
                        break;
                    // readBool reads a varint and treats any non-zero value as true. The presence
                    // bit is set even when false arrives, so hasEnabled reports true afterwards.
                    case 40:
                        enabled = input.readBool();
                        presenceBits |= 1;
                        break;
                    case 48:
                        verbose = input.readBool();
                        presenceBits |= 2;
                        break;
                    // Tag 56 is field 7 as a varint. A later occurrence overwrites an earlier one,
                    // so the last value read wins.
                    case 56:
                        priority = input.readInt32();
                        presenceBits |= 4;
                        break;
                    case 64:
                        timeout = input.readInt32();
                        presenceBits |= 8;
                        break;
                    // Any other tag, including fields 3 and 4, goes to
                    // WireFormatNano.parseUnknownField to be skipped. A false return stops the
                    // merge and keeps what was read so far.
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input, tag
                        )) return this;
                }
            }
        }

        /**
         * Stores the value and sets bit 0x4 so it will be written, even when the value is 0.
         * Returns this so calls can be chained.
         */
        public Options setPriority(int priority) {
            this.priority = priority;
            presenceBits |= 0x4;
            return this;
        }

        public Options setEnabled(boolean enabled) {
            this.enabled = enabled;
            presenceBits |= 0x1;
            return this;
        }

        public Options setTimeout(int timeout) {
            this.timeout = timeout;
            presenceBits |= 0x8;
            return this;
        }

        public Options setVerbose(boolean verbose) {
            this.verbose = verbose;
            presenceBits |= 0x2;
            return this;
        }

        public int getPriority() {
            return priority;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public int getTimeout() {
            return timeout;
        }

        public boolean getVerbose() {
            return verbose;
        }

        /**
         * 0xfffffffb is ~0x4, so only the priority bit is cleared: bits 0b1111 become 0b1011. The
         * value goes back to 0 so getPriority agrees with an unset field.
         */
        public Options clearPriority() {
            priority = 0;
            presenceBits &= 0xfffffffb;
            return this;
        }

        public Options clearEnabled() {
            enabled = false;
            presenceBits &= 0xfffffffe;
            return this;
        }

        public Options clearTimeout() {
            timeout = 0;
            presenceBits &= 0xfffffff7;
            return this;
        }

        public Options clearVerbose() {
            verbose = false;
            presenceBits &= 0xfffffffd;
            return this;
        }

        /**
         * Tells an explicit 0 from an unset priority, which getPriority cannot do because it
         * returns 0 in both cases.
         */
        public boolean hasPriority() {
            return (presenceBits & 0x4) != 0;
        }

        public boolean hasEnabled() {
            return (presenceBits & 0x1) != 0;
        }

        public boolean hasTimeout() {
            return (presenceBits & 0x8) != 0;
        }

        public boolean hasVerbose() {
            return (presenceBits & 0x2) != 0;
        }
    }

    /**
     * Message with a SensorSample at field 1 and three repeated message fields: SensorSample at 2,
     * Item2 at 5 and Sample2 at 6. It has no scalar fields, so it keeps no presence mask, and each
     * message field is present exactly when it is non-null.
     */
    @SuppressWarnings("unused")
    final class Document2 extends MessageNano {
        private static volatile Document2[] lazyArray;
        public SensorSample header;
        public SensorSample[] sections;
        public Item2[] steps;
        public Sample2[] rules;

        public static Document2[] emptyArray() {
            if (lazyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (lazyArray == null) {
                        lazyArray = new Document2[0];
                    }
                }
            }
            return lazyArray;
        }

        /**
         * Construction goes through clear, which gives the three repeated fields their shared
         * empty arrays.
         */
        public Document2() {clear();}

        /**
         * Sets header to null, points each repeated field at its element class's shared empty
         * array, and sets cachedSize to -1 so the next size request recomputes.
         */
        public Document2 clear() {
            header = null;
            sections = SensorSample.emptyArray();
            steps = Item2.emptyArray();
            rules = Sample2.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * After super's share, sums the size of header and of every non-null element in the three
         * arrays. Each element costs its tag byte, a length varint and its own serialized size; a
         * 3-byte SensorSample at field 2 costs 1 + 1 + 3 = 5.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null)
                size += CodedOutputByteBufferNano.computeMessageSize(
                        1, header
                );
            if (sections != null && sections.length > 0)
                for (int i = 0; i < sections.length; i++)
                    if (sections[i] != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                2, sections[i]
                        );
            if (steps != null && steps.length > 0)
                for (int i = 0; i < steps.length; i++)
                    if (steps[i] != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                5, steps[i]
                        );
            if (rules != null && rules.length > 0)
                for (int i = 0; i < rules.length; i++)
                    if (rules[i] != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                6, rules[i]
                        );
            return size;
        }

        /**
         * Writes header, then sections, steps and rules in field order 1, 2, 5, 6. A null header
         * and null slots are skipped exactly as computeSerializedSize skips them.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (header != null)
                out.writeMessage(1, header
                );
            if (sections != null && sections.length > 0)
                for (int i = 0; i < sections.length; i++)
                    if (sections[i] != null)
                        out.writeMessage(2, sections[i]
                        );
            if (steps != null && steps.length > 0)
                for (int i = 0; i < steps.length; i++)
                    if (steps[i] != null)
                        out.writeMessage(5, steps[i]
                        );
            if (rules != null && rules.length > 0)
                for (int i = 0; i < rules.length; i++)
                    if (rules[i] != null)
                        out.writeMessage(6, rules[i]
                        );
            super.writeTo(out);
        }

        public static Document2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Document2().mergeFrom(input);
        }

        public static Document2 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Document2(), input);
        }

        /**
         * Dispatches on the tag: 10 and 18 are fields 1 and 2, 42 is field 5 (5 << 3 | 2) and 50
         * is field 6, all length-delimited. Repeated fields grow by appending, and header merges
         * into the instance already held.
         */
        @Override
        public Document2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (header == null)
                            header = new SensorSample();
                        input.readMessage(this.header);
                        break;
                    case 18:
                        // repeated fields: grow the array and read the new elements into its tail
                        int newSections = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 18
                        );
                        // values is the old array; newSections counts the consecutive tag-18
                        // entries, including the one just read. The old entries are copied to the
                        // front of sectionArray and the new ones follow them.
                        SensorSample[] values = sections;
                        int length = values == null ? 0 : values.length;
                        int size = newSections + length;
                        SensorSample[] sectionArray = new SensorSample[size];
                        if (length != 0)
                            System.arraycopy(values, 0, sectionArray, 0, length);
                        // Each pass reads one SensorSample and then consumes the following tag-18.
                        // Stopping one slot short leaves the last element for the read below, so
                        // the outer readTag sees the tag that comes after the run.
                        while (length < size - 1) {
                            sectionArray[length] = new SensorSample();
                            input.readMessage(
                                    sectionArray[length]
                            );
                            input.readTag();
                            ++length;
                        }
                        sectionArray[length] = new SensorSample();
                        input.readMessage(
                                sectionArray[length]
                        );
                        sections = sectionArray;
                        break;
                    // Field 5, Item2 entries. The local steps shadows the field until this.steps
                    // is assigned, and labels is only a write index into the new array.
                    case 42:
                        int newSteps = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 42
                        );
                        Item2[] steps = this.steps;
                        int labels = steps == null ? 0 : steps.length;
                        // amount is the old length plus the run length. With nothing held and a
                        // run of 1, the loop is skipped and only the read after it fills slot 0.
                        int amount = newSteps + labels;
                        Item2[] left = new Item2[amount];
                        if (labels != 0)
                            System.arraycopy(steps, 0, left, 0, labels);
                        while (labels < amount - 1) {
                            left[labels] = new Item2();
                            input.readMessage(
                                    left[labels]
                            );
                            input.readTag();
                            ++labels;
                        }
                        left[labels] = new Item2();
                        input.readMessage(
                                left[labels]
                        );
                        this.steps = left;
                        break;
                    // Field 6, Sample2 entries. rl starts at the old length and ends as the index
                    // of the last slot, which is filled after the loop.
                    case 50:
                        int newRules = WireFormatNano.getRepeatedFieldArrayLength(
                                input, 50
                        );
                        Sample2[] rules = this.rules;
                        int rl = rules == null ? 0 : rules.length;
                        int count = newRules + rl;
                        Sample2[] right = new Sample2[count];
                        if (rl != 0)
                            System.arraycopy(rules, 0, right, 0, rl);
                        while (rl < count - 1) {
                            right[rl] = new Sample2();
                            input.readMessage(
                                    right[rl]
                            );
                            input.readTag();
                            ++rl;
                        }
                        right[rl] = new Sample2();
                        input.readMessage(
                                right[rl]
                        );
                        this.rules = right;
                        break;
                    // Unrecognised tags, including fields 3 and 4, are skipped. A false return
                    // from parseUnknownField ends the merge early with what was read.
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input, tag
                        )) return this;
                }
            }
        }
    }

    /**
     * Message with a Header at field 1, an int64 timestamp at field 2, a Coordinate range at field
     * 3 and a float ratio at field 4. presenceBits tracks the two scalars; null tracks the two
     * messages.
     */
    @SuppressWarnings("unused")
    final class Measurement extends MessageNano {
        private static volatile Measurement[] lazyArray;
        public Header metadata;
        public Coordinate range;

        /**
         * Bit 0x1 marks timestamp and 0x2 marks ratio. The message fields need no bit, since null
         * already means absent.
         */
        private int presenceBits;
        private long timestamp;
        private float ratio;

        public static Measurement[] emptyArray() {
            if (lazyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (lazyArray == null) {
                        lazyArray = new Measurement[0];
                    }
                }
            }
            return lazyArray;
        }

        public Measurement() {clear();}

        /**
         * Resets both values and their presence bits, nulls both messages, and sets cachedSize to
         * -1 so no stale size survives the reset.
         */
        public Measurement clear() {
            presenceBits = 0;
            metadata = null;
            timestamp = 0L;
            range = null;
            ratio = 0.0f;
            cachedSize = -1;
            return this;
        }

        /**
         * ratio is fixed-width: computeFloatSize(4, ratio) is 1 tag byte plus 4 value bytes. The
         * int64 timestamp is a varint, 2 bytes with its tag for values 0 to 127 and 11 bytes for
         * any negative value.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (metadata != null)
                size += CodedOutputByteBufferNano.computeMessageSize(
                        1, metadata
                );
            if ((presenceBits & 0b1) != 0)
                size += CodedOutputByteBufferNano.computeInt64Size(
                        2, timestamp
                );
            if (range != null)
                size += CodedOutputByteBufferNano.computeMessageSize(
                        3, range
                );
            if ((presenceBits & 0b10) != 0)
                size += CodedOutputByteBufferNano.computeFloatSize(
                        4, ratio
                );
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (metadata != null)
                out.writeMessage(1, metadata
                );
            if ((presenceBits & 0b1) != 0)
                out.writeInt64(2, timestamp
                );
            if (range != null)
                out.writeMessage(3, range
                );
            if ((presenceBits & 0b10) != 0)
                out.writeFloat(4, ratio
                );
            super.writeTo(out);
        }

        /**
         * Tag 37 is field 4 with wire type 5, the fixed 32-bit encoding readFloat expects (4 << 3
         * | 5 = 37). Tag 16 is field 2 as a varint, and tag 26 is field 3, length-delimited.
         */
        @Override
        public Measurement mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (metadata == null)
                            metadata = new Header();
                        input.readMessage(this.metadata);
                        break;
                    case 16:
                        timestamp = input.readInt64();
                        presenceBits |= 1;
                        break;
                    case 26:
                        // range is created the first time field 3 appears and merged into after
                        // that. A second field-3 entry updates only the Coordinate fields it
                        // carries.
                        if (range == null)
                            range = new Coordinate();
                        input.readMessage(this.range);
                        break;
                    case 37:
                        ratio = input.readFloat();
                        presenceBits |= 2;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input, tag
                        )) return this;
                }
            }
        }

        public static Measurement parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Measurement().mergeFrom(input);
        }

        /**
         * Sets ratio and bit 0x2. range and metadata have no setters; they are assigned directly
         * through their public fields.
         */
        public Measurement setRatio(float value) {
            ratio = value;
            presenceBits |= 2;
            return this;
        }

        public Measurement setTimestamp(long value) {
            timestamp = value;
            presenceBits |= 1;
            return this;
        }

        public static Measurement parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Measurement(), input);
        }

        /**
         * 0xfffffffd is ~0x2, so only the ratio bit is dropped and timestamp's bit is left as it
         * was.
         */
        public Measurement clearRatio() {
            ratio = 0.0f;
            presenceBits &= 0xfffffffd;
            return this;
        }

        public Measurement clearTimestamp() {
            timestamp = 0L;
            presenceBits &= 0xfffffffe;
            return this;
        }

        public float getRatio() {
            return ratio;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Separates an explicit 0.0f from an unset ratio; getRatio returns 0.0f in both cases.
         */
        public boolean hasRatio() {
            return (presenceBits & 0x2) != 0;
        }

        public boolean hasTimestamp() {
            return (presenceBits & 0x1) != 0;
        }
    }

    /**
     * Message with a single repeated SensorSample field at number 1 and nothing else.
     */
    @SuppressWarnings({"unused", "RedundantSuppression"})
    final class ItemList2 extends MessageNano {
        private static volatile ItemList2[] lazyArray;
        public SensorSample[] nodes;

        public static ItemList2[] emptyArray() {
            if (lazyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (lazyArray == null) {
                        lazyArray = new ItemList2[0];
                    }
                }
            }
            return lazyArray;
        }

        public ItemList2() {clear();}

        // nodes starts as SensorSample's shared empty array, and cachedSize -1 marks the size as
        // not yet computed.
        public ItemList2 clear() {
            nodes = SensorSample.emptyArray();
            cachedSize = -1;
            return this;
        }

        // Each non-null node adds its tag byte, a length varint and its serialized size. A null
        // node adds nothing, which matches writeTo.
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (nodes != null && nodes.length > 0)
                for (int i = 0; i < nodes.length; i++)
                    if (nodes[i] != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(
                                1, nodes[i]
                        );
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (nodes != null && nodes.length > 0)
                for (int i = 0; i < nodes.length; i++)
                    if (nodes[i] != null)
                        out.writeMessage(1, nodes[i]
                        );
            super.writeTo(out);
        }

        public static ItemList2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItemList2().mergeFrom(input);
        }

        public static ItemList2 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemList2(), input);
        }

        // Uses a labelled block instead of return statements. Both tag 0 and a failed
        // parseUnknownField break out of label and reach the single return this below.
        @Override
        public ItemList2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            label:{
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            break label;
                        case 10:
                            // grow the array and read the newly arrived elements into its tail
                            int added = WireFormatNano.getRepeatedFieldArrayLength(
                                    input, 10
                            );
                            // alpha is the old array, and length reads nodes.length, which is the
                            // same array at this point. added is at least 1 because the tag that
                            // brought control here is counted.
                            SensorSample[] alpha = nodes;
                            int length = alpha == null ? 0 : nodes.length;
                            int size = added + length;
                            SensorSample[] element = new SensorSample[size];
                            if (length != 0)
                                System.arraycopy(alpha, 0, element, 0, length);
                            // Reads new nodes up to the second-to-last slot, consuming the tag-10
                            // that precedes each following one. Example: none held and a run of 3
                            // give slots 0 and 1 here and slot 2 below.
                            while (length < size - 1) {
                                element[length] = new SensorSample();
                                input.readMessage(
                                        element[length]
                                );
                                input.readTag();
                                ++length;
                            }
                            element[length] = new SensorSample();
                            input.readMessage(
                                    element[length]
                            );
                            nodes = element;
                            break;
                        default:
                            if (!WireFormatNano.parseUnknownField(
                                    input, tag
                            )) break label;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Message with two optional strings, first at field 1 and second at field 2, each tracked by a
     * presence bit.
     */
    @SuppressWarnings("unused")
    final class StringPair extends MessageNano {
        private static volatile StringPair[] lazyArray;
        /**
         * Both start as the empty string rather than null. The setters reject null and parsing
         * assigns the result of readString, so the getters return strings, not null.
         */
        private String first, second;
        /**
         * Bit 0x1 marks first and bit 0x2 marks second.
         */
        private int presenceBits;


        public static StringPair[] emptyArray() {
            if (lazyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (lazyArray == null) {
                        lazyArray = new StringPair[0];
                    }
                }
            }
            return lazyArray;
        }

        public StringPair() {clear();}

        /**
         * Empties both strings and drops both bits, so neither is written until it is set again.
         */
        public StringPair clear() {
            presenceBits = 0;
            first = "";
            second = "";
            cachedSize = -1;
            return this;
        }

        /**
         * computeStringSize counts a tag, a length varint and the UTF-8 bytes, so first set to ab
         * adds 1 + 1 + 2 = 4 bytes. A string is sized only when its bit is set, so an empty string
         * that was set still costs 2 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 0b1) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(
                        1, first
                );
            if ((presenceBits & 0b10) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(
                        2, second
                );
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if ((presenceBits & 0b1) != 0)
                out.writeString(1, first
                );
            if ((presenceBits & 0b10) != 0)
                out.writeString(2, second
                );
            super.writeTo(out);
        }

        public static StringPair parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StringPair().mergeFrom(input);
        }

        public static StringPair parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StringPair(), input);
        }

        /**
         * Tags 10 and 18 are fields 1 and 2, both length-delimited. A repeated field overwrites
         * the earlier value, so the last string read wins.
         */
        @Override
        public StringPair mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        first = input.readString();
                        presenceBits |= 1;
                        break;
                    case 18:
                        second = input.readString();
                        presenceBits |= 2;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(
                                input, tag
                        )) return this;
                }
            }
        }

        /**
         * Objects.requireNonNull throws NullPointerException before anything is stored, so a
         * rejected null leaves both the value and its bit unchanged.
         */
        public StringPair setSecond(String second) {
            this.second = Objects.requireNonNull(second);
            presenceBits |= 0x2;
            return this;
        }

        public StringPair setFirst(String first) {
            this.first = Objects.requireNonNull(first);
            presenceBits |= 0x1;
            return this;
        }

        /**
         * Drops bit 0x2 with the mask 0xfffffffd (~0x2) and resets the value to the empty string.
         */
        public StringPair clearSecond() {
            second = "";
            presenceBits &= 0xfffffffd;
            return this;
        }

        public StringPair clearFirst() {
            first = "";
            presenceBits &= 0xfffffffe;
            return this;
        }

        public String getSecond() {
            return second;
        }

        public String getFirst() {
            return first;
        }

        /**
         * True after setSecond, or after field 2 was parsed, even when the string is empty.
         */
        public boolean hasSecond() {
            return (presenceBits & 0x2) != 0;
        }

        public boolean hasFirst() {
            return (presenceBits & 0x1) != 0;
        }
    }
    /**
     * Message with a Header meta at field 1 and an optional int64 stamp at field 2, whose presence
     * is kept in bits.
     */
    final class Reading extends MessageNano {
        private static volatile Reading[] _emptyArray;
        /**
         * Only bit 1 is used, and it marks stamp.
         */
        private int bits;
        public Header meta;
        private long stamp;

        /**
         * clear runs in the constructor, so bits is 0 and cachedSize is -1 from the start.
         */
        public Reading() {
            clear();
        }

        public static Reading[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Reading[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Reading parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new Reading().mergeFrom(input);
        }

        public static Reading parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Reading(), data);
        }

        /**
         * var infers int from super.computeSerializedSize. meta adds its tag, length and body when
         * non-null; stamp adds its tag and varint when bit 1 is set.
         */
        @Override
        public int computeSerializedSize() {
            var size = super.computeSerializedSize();
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, stamp);
            }
            return size;
        }

        /**
         * Writes meta and then stamp in field order, under the same conditions
         * computeSerializedSize tests.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (meta != null) {
                output.writeMessage(1, meta);
            }
            if ((bits & 1) != 0) {
                output.writeInt64(2, stamp);
            }
            super.writeTo(output);
        }

        /**
         * Resets stamp, bits and meta together. meta has no clear method of its own, so it is
         * reset only here or by direct assignment.
         */
        public Reading clear() {
            bits = 0;
            meta = null;
            stamp = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * -2 is ~1 in two's complement (binary ...1110), so bits &= -2 drops only the stamp bit.
         */
        public Reading clearStamp() {
            stamp = 0L;
            bits &= -2;
            return this;
        }

        public long getStamp() {
            return stamp;
        }

        public boolean hasStamp() {
            return (bits & 1) != 0;
        }

        /**
         * Tag 0 is checked before the switch, so the switch sees only real tags. Listing default
         * first does not change dispatch, because case labels match by value and not by position.
         */
        @Override
        public Reading mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
            while (true) {
                int field = input.readTag();
                if (field == 0) {
                    return this;
                }
                switch (field) {
                default:
                    if (!WireFormatNano.parseUnknownField(input, field)) {
                        return this;
                    }
                    break;
                case 10:
                    // meta is created once and then merged into on later tag-10 entries.
                    if (meta == null) {
                        meta = new Header();
                    }
                    input.readMessage(meta);
                    break;
                case 16:
                    stamp = input.readInt64();
                    bits |= 1;
                    break;
                }
            }
        }

        /**
         * Stores the stamp and sets bit 1. Setting 0 still marks it present, and it will be
         * written.
         */
        public Reading setStamp(long value) {
            stamp = value;
            bits |= 1;
            return this;
        }
    }

    /**
     * Message with an optional int64 stamp at field 1 and three repeated message fields: Frame at
     * 2, Item2 at 3 and Sample2 at 4. Fields are written in field-number order, which differs from
     * the order the Java fields are declared in.
     */
    final class Batch3 extends MessageNano {
        private static volatile Batch3[] _emptyArray;
        /**
         * Bit 1 marks stamp. The repeated fields need no bit, because an empty array already means
         * nothing is written.
         */
        private int bits;
        public Item2[] markers;
        public Frame[] frames;
        public Sample2[] spans;
        private long stamp;

        public Batch3() {
            clear();
        }

        public static Batch3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Batch3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Batch3 parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new Batch3().mergeFrom(input);
        }

        public static Batch3 parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Batch3(), data);
        }

        /**
         * Sizes stamp first, then frames, markers and spans, mirroring writeTo. The var element
         * copy reads each slot once and lets null slots be skipped.
         */
        @Override
        public int computeSerializedSize() {
            var size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, stamp);
            }
            if (frames != null && frames.length > 0) {
                for (int i = 0; i < frames.length; ++i) {
                    var element = frames[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (markers != null && markers.length > 0) {
                for (int i = 0; i < markers.length; ++i) {
                    var element = markers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (spans != null && spans.length > 0) {
                for (int i = 0; i < spans.length; ++i) {
                    var element = spans[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if ((bits & 1) != 0) {
                output.writeInt64(1, stamp);
            }
            if (frames != null && frames.length > 0) {
                for (int i = 0; i < frames.length; ++i) {
                    var element = frames[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (markers != null && markers.length > 0) {
                for (int i = 0; i < markers.length; ++i) {
                    var element = markers[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (spans != null && spans.length > 0) {
                for (int i = 0; i < spans.length; ++i) {
                    var element = spans[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * After a reset all three arrays point at shared empty arrays. A later merge replaces them
         * with newly allocated arrays and never writes into the shared ones.
         */
        public Batch3 clear() {
            bits = 0;
            stamp = 0L;
            frames = Frame.emptyArray();
            markers = Item2.emptyArray();
            spans = Sample2.emptyArray();
            cachedSize = -1;
            return this;
        }

        public Batch3 clearStamp() {
            stamp = 0L;
            bits &= -2;
            return this;
        }

        public long getStamp() {
            return stamp;
        }

        public boolean hasStamp() {
            return (bits & 1) != 0;
        }

        /**
         * Tag 8 is field 1 as a varint; 18, 26 and 34 are fields 2, 3 and 4, length-delimited.
         * Each repeated case copies the old array into a larger one and reads the new run into its
         * tail.
         */
        @Override
        public Batch3 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
            while (true) {
                int field = input.readTag();
                if (field == 0) {
                    return this;
                }
                switch (field) {
                default:
                    if (!WireFormatNano.parseUnknownField(input, field)) {
                        return this;
                    }
                    break;
                case 8:
                    stamp = input.readInt64();
                    bits |= 1;
                    break;
                case 18:
                    // _frames_length counts the consecutive tag-18 entries from the current
                    // position, including the one just read. _frames_current becomes the write
                    // index once the copy is done.
                    var _frames_length =
                        WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    var _frames_current =
                        (frames == null) ? 0 : frames.length;
                    var _frames_updated = new Frame[_frames_current + _frames_length];
                    if (_frames_current != 0) {
                        System.arraycopy(frames, 0,
                            _frames_updated, 0, _frames_current);
                    }
                    // Stops one slot short of the end and consumes the next tag-18 after each
                    // element. With 1 frame held and 2 arriving, this loop reads slot 1 and the
                    // statements after it read slot 2.
                    for (; _frames_current < _frames_updated.length - 1;
                         ++_frames_current) {
                        _frames_updated[_frames_current] = new Frame();
                        input.readMessage(_frames_updated[_frames_current]);
                        input.readTag();
                    }
                    _frames_updated[_frames_current] = new Frame();
                    input.readMessage(_frames_updated[_frames_current]);
                    frames = _frames_updated;
                    break;
                // The same append, for Item2 markers under tag 26 (3 << 3 | 2).
                case 26:
                    var _markers_length =
                        WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    var _markers_current =
                        (markers == null) ? 0 : markers.length;
                    var _markers_updated = new Item2[_markers_current + _markers_length];
                    if (_markers_current != 0) {
                        System.arraycopy(markers, 0,
                            _markers_updated, 0, _markers_current);
                    }
                    for (; _markers_current < _markers_updated.length - 1;
                         ++_markers_current) {
                        _markers_updated[_markers_current] = new Item2();
                        input.readMessage(_markers_updated[_markers_current]);
                        input.readTag();
                    }
                    _markers_updated[_markers_current] = new Item2();
                    input.readMessage(_markers_updated[_markers_current]);
                    markers = _markers_updated;
                    break;
                // The same append, for Sample2 spans under tag 34; spans are written back as field
                // 4.
                case 34:
                    var _spans_length =
                        WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    var _spans_current =
                        (spans == null) ? 0 : spans.length;
                    var _spans_updated = new Sample2[_spans_current + _spans_length];
                    if (_spans_current != 0) {
                        System.arraycopy(spans, 0,
                            _spans_updated, 0, _spans_current);
                    }
                    for (; _spans_current < _spans_updated.length - 1;
                         ++_spans_current) {
                        _spans_updated[_spans_current] = new Sample2();
                        input.readMessage(_spans_updated[_spans_current]);
                        input.readTag();
                    }
                    _spans_updated[_spans_current] = new Sample2();
                    input.readMessage(_spans_updated[_spans_current]);
                    spans = _spans_updated;
                    break;
                }
            }
        }

        /**
         * Sets stamp and its bit; setting 0 still makes the field present.
         */
        public Batch3 setStamp(long value) {
            stamp = value;
            bits |= 1;
            return this;
        }
    }

    /**
     * Message with the same field layout as Options: a Header meta at 1, repeated Placemark tags
     * at 2, and optional enabled, verbose, level and limit at 5 to 8, each with its own bit.
     */
    final class Config extends MessageNano {
        private static volatile Config[] _emptyArray;
        /**
         * Bit 1 enabled, 2 verbose, 4 level, 8 limit. The bit order follows field numbers 5 to 8,
         * not the order in which the Java fields are declared.
         */
        private int bits;
        public Placemark[] tags;
        private boolean enabled;
        private int limit;
        public Header meta;
        private int level;
        private boolean verbose;

        public Config() {
            clear();
        }

        public static Config parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new Config().mergeFrom(input);
        }

        public static Config parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Config(), data);
        }

        public static Config[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Config[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * level is field 7 and uses bit 4. Any int, including 0, marks it present once stored
         * here.
         */
        public Config setLevel(int value) {
            level = value;
            bits |= 4;
            return this;
        }

        public Config setEnabled(boolean value) {
            enabled = value;
            bits |= 1;
            return this;
        }

        public Config setLimit(int value) {
            limit = value;
            bits |= 8;
            return this;
        }

        public Config setVerbose(boolean value) {
            verbose = value;
            bits |= 2;
            return this;
        }

        /**
         * meta and each non-null tag add their message sizes; each scalar adds only under its bit.
         * Example: level 300 adds 1 tag byte and 2 varint bytes, 3 in all.
         */
        @Override
        public int computeSerializedSize() {
            var size = super.computeSerializedSize();
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; ++i) {
                    var element = tags[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, enabled);
            }
            if ((bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, verbose);
            }
            if ((bits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, level);
            }
            if ((bits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, limit);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (meta != null) {
                output.writeMessage(1, meta);
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; ++i) {
                    var element = tags[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if ((bits & 1) != 0) {
                output.writeBool(5, enabled);
            }
            if ((bits & 2) != 0) {
                output.writeBool(6, verbose);
            }
            if ((bits & 4) != 0) {
                output.writeInt32(7, level);
            }
            if ((bits & 8) != 0) {
                output.writeInt32(8, limit);
            }
            super.writeTo(output);
        }

        /**
         * Drops every bit and value and points tags at Placemark's shared empty array.
         */
        public Config clear() {
            bits = 0;
            meta = null;
            tags = Placemark.emptyArray();
            enabled = false;
            verbose = false;
            level = 0;
            limit = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * -5 is ~4 (binary ...1011), so only the level bit is cleared.
         */
        public Config clearLevel() {
            level = 0;
            bits &= -5;
            return this;
        }

        public Config clearEnabled() {
            enabled = false;
            bits &= -2;
            return this;
        }

        /**
         * -9 is ~8, so only the limit bit is cleared and the other three scalars keep their
         * presence.
         */
        public Config clearLimit() {
            limit = 0;
            bits &= -9;
            return this;
        }

        public Config clearVerbose() {
            verbose = false;
            bits &= -3;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public int getLimit() {
            return limit;
        }

        public boolean getVerbose() {
            return verbose;
        }

        public boolean hasLevel() {
            return (bits & 4) != 0;
        }

        public boolean hasEnabled() {
            return (bits & 1) != 0;
        }

        public boolean hasLimit() {
            return (bits & 8) != 0;
        }

        public boolean hasVerbose() {
            return (bits & 2) != 0;
        }

        /**
         * Tag 10 merges into meta and tag 18 appends to tags; 40, 48, 56 and 64 are fields 5 to 8
         * as varints (40 = 5 << 3).
         */
        @Override
        public Config mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
            while (true) {
                int field = input.readTag();
                if (field == 0) {
                    return this;
                }
                switch (field) {
                default:
                    if (!WireFormatNano.parseUnknownField(input, field)) {
                        return this;
                    }
                    break;
                case 10:
                    if (meta == null) {
                        meta = new Header();
                    }
                    input.readMessage(meta);
                    break;
                // Appends the run of consecutive tag-18 entries to tags. _tags_current starts at
                // the old length and ends at the last slot, which is read after the loop.
                case 18:
                    var _tags_length =
                        WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    var _tags_current =
                        (tags == null) ? 0 : tags.length;
                    var _tags_updated = new Placemark[_tags_current + _tags_length];
                    if (_tags_current != 0) {
                        System.arraycopy(tags, 0,
                            _tags_updated, 0, _tags_current);
                    }
                    for (; _tags_current < _tags_updated.length - 1;
                         ++_tags_current) {
                        _tags_updated[_tags_current] = new Placemark();
                        input.readMessage(_tags_updated[_tags_current]);
                        input.readTag();
                    }
                    _tags_updated[_tags_current] = new Placemark();
                    input.readMessage(_tags_updated[_tags_current]);
                    tags = _tags_updated;
                    break;
                case 40:
                    enabled = input.readBool();
                    bits |= 1;
                    break;
                case 48:
                    verbose = input.readBool();
                    bits |= 2;
                    break;
                case 56:
                    level = input.readInt32();
                    bits |= 4;
                    break;
                case 64:
                    limit = input.readInt32();
                    bits |= 8;
                    break;
                }
            }
        }
    }

    /**
     * Message holding only a repeated Item field at number 1.
     */
    final class Bundle2 extends MessageNano {
        private static volatile Bundle2[] _emptyArray;
        public Item[] items;

        public Bundle2() {
            clear();
        }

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

        public static Bundle2 parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new Bundle2().mergeFrom(input);
        }

        public static Bundle2 parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Bundle2(), data);
        }

        /**
         * Each non-null Item adds its tag, a length varint and its own size. An empty or null
         * array contributes nothing.
         */
        @Override
        public int computeSerializedSize() {
            var size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    var element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    var element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Returns items to Item's shared empty array and marks the size as not computed.
         */
        public Bundle2 clear() {
            items = Item.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 appends Item entries. Anything else is skipped, and a false skip result ends the
         * merge.
         */
        @Override
        public Bundle2 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
            while (true) {
                int field = input.readTag();
                if (field == 0) {
                    return this;
                }
                switch (field) {
                default:
                    if (!WireFormatNano.parseUnknownField(input, field)) {
                        return this;
                    }
                    break;
                case 10:
                    var _items_length =
                        WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    var _items_current =
                        (items == null) ? 0 : items.length;
                    var _items_updated = new Item[_items_current + _items_length];
                    if (_items_current != 0) {
                        System.arraycopy(items, 0,
                            _items_updated, 0, _items_current);
                    }
                    // Reads every new Item but the last, consuming the next tag-10 each time.
                    // Example: 2 held and 1 arriving, so the loop does nothing and slot 2 is read
                    // after it.
                    for (; _items_current < _items_updated.length - 1;
                         ++_items_current) {
                        _items_updated[_items_current] = new Item();
                        input.readMessage(_items_updated[_items_current]);
                        input.readTag();
                    }
                    _items_updated[_items_current] = new Item();
                    input.readMessage(_items_updated[_items_current]);
                    items = _items_updated;
                    break;
                }
            }
        }
    }

    /**
     * Message with an optional int32 code at field 1, bytes data at 2, int32 offset at 3 and bytes
     * digest at 4, each tracked by a bit of bits.
     */
    final class Payload2 extends MessageNano {
        private static volatile Payload2[] _emptyArray;
        /**
         * Bit 1 code, 2 data, 4 offset, 8 digest.
         */
        private int bits;
        private int code;
        private byte[] data;
        private int offset;
        private byte[] digest;

        public Payload2() {
            clear();
        }

        public static Payload2 parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new Payload2().mergeFrom(input);
        }

        public static Payload2 parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Payload2(), data);
        }

        public static Payload2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Payload2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Payload2 setCode(int value) {
            code = value;
            bits |= 1;
            return this;
        }

        /**
         * Stores the caller's array itself, since Objects.requireNonNull returns its argument.
         * Later changes the caller makes to that array therefore show up in later sizes and
         * writes. A null array throws before anything changes.
         */
        public Payload2 setData(byte[] value) {
            data = Objects.requireNonNull(value);
            bits |= 2;
            return this;
        }

        public Payload2 setOffset(int value) {
            offset = value;
            bits |= 4;
            return this;
        }

        public Payload2 setDigest(byte[] value) {
            digest = Objects.requireNonNull(value);
            bits |= 8;
            return this;
        }

        /**
         * computeBytesSize counts a tag, a length varint and the bytes, so a 3-byte data adds 1 +
         * 1 + 3 = 5. A bytes field goes out whenever its bit is set, even if its array is empty.
         */
        @Override
        public int computeSerializedSize() {
            var size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            }
            if ((bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, data);
            }
            if ((bits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, offset);
            }
            if ((bits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, digest);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if ((bits & 1) != 0) {
                output.writeInt32(1, code);
            }
            if ((bits & 2) != 0) {
                output.writeBytes(2, data);
            }
            if ((bits & 4) != 0) {
                output.writeInt32(3, offset);
            }
            if ((bits & 8) != 0) {
                output.writeBytes(4, digest);
            }
            super.writeTo(output);
        }

        /**
         * data and digest both start as WireFormatNano.EMPTY_BYTES, the same empty array, so the
         * defaults need no allocation.
         */
        public Payload2 clear() {
            bits = 0;
            code = 0;
            data = WireFormatNano.EMPTY_BYTES;
            offset = 0;
            digest = data;
            cachedSize = -1;
            return this;
        }

        public Payload2 clearCode() {
            code = 0;
            bits &= -2;
            return this;
        }

        /**
         * -3 is ~2, so only data's bit is dropped, and data returns to the shared empty array.
         */
        public Payload2 clearData() {
            data = WireFormatNano.EMPTY_BYTES;
            bits &= -3;
            return this;
        }

        public Payload2 clearOffset() {
            offset = 0;
            bits &= -5;
            return this;
        }

        public Payload2 clearDigest() {
            digest = WireFormatNano.EMPTY_BYTES;
            bits &= -9;
            return this;
        }

        public int getCode() {
            return code;
        }

        public byte[] getData() {
            return data;
        }

        public int getOffset() {
            return offset;
        }

        public byte[] getDigest() {
            return digest;
        }

        public boolean hasCode() {
            return (bits & 1) != 0;
        }

        public boolean hasData() {
            return (bits & 2) != 0;
        }

        public boolean hasOffset() {
            return (bits & 4) != 0;
        }

        public boolean hasDigest() {
            return (bits & 8) != 0;
        }

        /**
         * Tags 8 and 24 are fields 1 and 3 as varints; 18 and 34 are fields 2 and 4,
         * length-delimited and read with readBytes. A later occurrence replaces the earlier value.
         */
        @Override
        public Payload2 mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
            while (true) {
                int field = input.readTag();
                if (field == 0) {
                    return this;
                }
                switch (field) {
                default:
                    if (!WireFormatNano.parseUnknownField(input, field)) {
                        return this;
                    }
                    break;
                case 8:
                    code = input.readInt32();
                    bits |= 1;
                    break;
                case 18:
                    data = input.readBytes();
                    bits |= 2;
                    break;
                case 24:
                    offset = input.readInt32();
                    bits |= 4;
                    break;
                case 34:
                    digest = input.readBytes();
                    bits |= 8;
                    break;
                }
            }
        }
    }

    /**
     * Message with a Header at field 1, repeated Item2 options at 2, and optional enabled, flag,
     * count and level at fields 3 to 6. Its reset method does the job that other classes give to
     * clear.
     */
    final class Config2 extends MessageNano {
        /**
         * Shared empty Config2 array for emptyArray; it is volatile because the first check reads
         * it without the lock.
         */
        private static volatile Config2[] defaults;

        public static Config2[] emptyArray() {
            if (defaults == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (defaults == null) {
                        defaults = new Config2[0];
                    }
                }
            }
            return defaults;
        }

        public Header header;
        public Item2[] options;
        private boolean enabled;
        private boolean flag;
        private int count;
        private int level;
        // Presence bits of the optional scalar fields.
        private int bits;

        public Config2() {
            reset();
        }

        /**
         * Clears bits first, nulls header, gives options Item2's shared empty array and zeroes the
         * scalars; cachedSize -1 forces the size to be recomputed.
         */
        public Config2 reset() {
            bits = 0;
            header = null;
            options = Item2.emptyArray();
            enabled = false;
            flag = false;
            count = 0;
            level = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Counts header, every non-null option, then each scalar under its bit in field order 3 to
         * 6. Example: count -1 with bit 4 set adds 1 + 10 = 11 bytes, since a negative int32 takes
         * ten varint bytes.
         */
        @Override
        public int computeSerializedSize() {
            int sizeValue = super.computeSerializedSize();
            if (header != null) {
                sizeValue += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (options != null && options.length > 0) {
                for (int i = 0; i < options.length; i++) {
                    Item2 value = options[i];
                    if (value != null) {
                        sizeValue += CodedOutputByteBufferNano.computeMessageSize(2, value);
                    }
                }
            }
            if ((bits & 1) != 0) {
                sizeValue += CodedOutputByteBufferNano.computeBoolSize(3, enabled);
            }
            if ((bits & 2) != 0) {
                sizeValue += CodedOutputByteBufferNano.computeBoolSize(4, flag);
            }
            if ((bits & 4) != 0) {
                sizeValue += CodedOutputByteBufferNano.computeInt32Size(5, count);
            }
            if ((bits & 8) != 0) {
                sizeValue += CodedOutputByteBufferNano.computeInt32Size(6, level);
            }
            return sizeValue;
        }

        /**
         * The while condition reads each tag and stops at 0. Cases end with continue, which goes
         * straight back to that condition. Tags 24, 32, 40 and 48 are fields 3 to 6 as varints.
         */
        @Override
        public Config2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int typeValue;
            while ((typeValue = input.readTag()) != 0) {
                switch (typeValue) {
                    case 10:
                        if (header == null) {
                            header = new Header();
                        }
                        input.readMessage(header);
                        continue;
                    // Here offset is the array write index, not a field. nextArrayLength counts
                    // the run of tag-18 entries, so values has room for the old and new entries
                    // together.
                    case 18: {
                        int nextArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int offset = options == null ? 0 : options.length;
                        Item2[] values = new Item2[offset + nextArrayLength];
                        if (offset != 0) {
                            System.arraycopy(options, 0, values, 0, offset);
                        }
                        while (offset < values.length - 1) {
                            values[offset] = new Item2();
                            input.readMessage(values[offset]);
                            input.readTag();
                            offset++;
                        }
                        values[offset] = new Item2();
                        input.readMessage(values[offset]);
                        options = values;
                        continue;
                    }
                    case 24:
                        enabled = input.readBool();
                        bits |= 1;
                        continue;
                    case 32:
                        flag = input.readBool();
                        bits |= 2;
                        continue;
                    case 40:
                        count = input.readInt32();
                        bits |= 4;
                        continue;
                    case 48:
                        level = input.readInt32();
                        bits |= 8;
                        continue;
                    // A false result from parseUnknownField returns early. Otherwise the unknown
                    // field has been skipped and the loop goes on to the next tag.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, typeValue)) {
                            return this;
                        }
                        continue;
                }
            }
            return this;
        }

        /**
         * Writes in the same order, and under the same conditions, as computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (options != null && options.length > 0) {
                for (int i = 0; i < options.length; i++) {
                    Item2 value = options[i];
                    if (value != null) {
                        output.writeMessage(2, value);
                    }
                }
            }
            if ((bits & 1) != 0) {
                output.writeBool(3, enabled);
            }
            if ((bits & 2) != 0) {
                output.writeBool(4, flag);
            }
            if ((bits & 4) != 0) {
                output.writeInt32(5, count);
            }
            if ((bits & 8) != 0) {
                output.writeInt32(6, level);
            }
            super.writeTo(output);
        }

        public static Config2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Config2().mergeFrom(input);
        }

        public static Config2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Config2(), data);
        }

        public Config2 setEnabled(boolean value) {
            enabled = value;
            bits |= 1;
            return this;
        }

        /**
         * -2 clears bit 1 only, so the other three scalars keep their presence.
         */
        public Config2 clearEnabled() {
            enabled = false;
            bits &= -2;
            return this;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public boolean hasEnabled() {
            return (bits & 1) != 0;
        }

        public Config2 setFlag(boolean value) {
            flag = value;
            bits |= 2;
            return this;
        }

        public Config2 clearFlag() {
            flag = false;
            bits &= -3;
            return this;
        }

        public boolean getFlag() {
            return flag;
        }

        public boolean hasFlag() {
            return (bits & 2) != 0;
        }

        public Config2 setCount(int value) {
            count = value;
            bits |= 4;
            return this;
        }

        public Config2 clearCount() {
            count = 0;
            bits &= -5;
            return this;
        }

        public int getCount() {
            return count;
        }

        public boolean hasCount() {
            return (bits & 4) != 0;
        }

        public Config2 setLevel(int value) {
            level = value;
            bits |= 8;
            return this;
        }

        public Config2 clearLevel() {
            level = 0;
            bits &= -9;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public boolean hasLevel() {
            return (bits & 8) != 0;
        }
    }

    /**
     * Message with a Header at field 1, an int64 timestamp at 2, a Coordinate reading at 3 and a
     * float scale at 4. It has the same layout as Measurement under different field names.
     */
    final class Sample extends MessageNano {
        private static volatile Sample[] defaults;

        public static Sample[] emptyArray() {
            if (defaults == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (defaults == null) {
                        defaults = new Sample[0];
                    }
                }
            }
            return defaults;
        }

        public Header header;
        public Coordinate reading;
        private long timestamp;
        private float scale;
        // Presence bits of the optional scalar fields.
        private int bits;

        public Sample() {
            reset();
        }

        /**
         * Resets both scalars and their bits and nulls both messages.
         */
        public Sample reset() {
            bits = 0;
            header = null;
            timestamp = 0L;
            reading = null;
            scale = 0f;
            cachedSize = -1;
            return this;
        }

        /**
         * Message fields count when non-null and scalars when their bit is set. A present scale
         * costs 5 bytes: its tag plus four fixed bytes.
         */
        @Override
        public int computeSerializedSize() {
            int sizeValue = super.computeSerializedSize();
            if (header != null) {
                sizeValue += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if ((bits & 1) != 0) {
                sizeValue += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            }
            if (reading != null) {
                sizeValue += CodedOutputByteBufferNano.computeMessageSize(3, reading);
            }
            if ((bits & 2) != 0) {
                sizeValue += CodedOutputByteBufferNano.computeFloatSize(4, scale);
            }
            return sizeValue;
        }

        /**
         * Tag 37 (4 << 3 | 5) reads the fixed 32-bit scale and tag 16 reads timestamp as a varint;
         * 10 and 26 merge into existing or newly created messages.
         */
        @Override
        public Sample mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int typeValue;
            while ((typeValue = input.readTag()) != 0) {
                switch (typeValue) {
                    case 10:
                        if (header == null) {
                            header = new Header();
                        }
                        input.readMessage(header);
                        continue;
                    case 16:
                        timestamp = input.readInt64();
                        bits |= 1;
                        continue;
                    case 26:
                        if (reading == null) {
                            reading = new Coordinate();
                        }
                        input.readMessage(reading);
                        continue;
                    case 37:
                        scale = input.readFloat();
                        bits |= 2;
                        continue;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, typeValue)) {
                            return this;
                        }
                        continue;
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if ((bits & 1) != 0) {
                output.writeInt64(2, timestamp);
            }
            if (reading != null) {
                output.writeMessage(3, reading);
            }
            if ((bits & 2) != 0) {
                output.writeFloat(4, scale);
            }
            super.writeTo(output);
        }

        public static Sample parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Sample().mergeFrom(input);
        }

        public static Sample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Sample(), data);
        }

        /**
         * Sets timestamp and bit 1; the value 0 still marks it present.
         */
        public Sample setTimestamp(long value) {
            timestamp = value;
            bits |= 1;
            return this;
        }

        public Sample clearTimestamp() {
            timestamp = 0L;
            bits &= -2;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean hasTimestamp() {
            return (bits & 1) != 0;
        }

        public Sample setScale(float value) {
            scale = value;
            bits |= 2;
            return this;
        }

        /**
         * -3 is ~2, so only the scale bit is cleared.
         */
        public Sample clearScale() {
            scale = 0f;
            bits &= -3;
            return this;
        }

        public float getScale() {
            return scale;
        }

        public boolean hasScale() {
            return (bits & 2) != 0;
        }
    }

    /**
     * Message with an optional int64 timestamp at field 1 and a float scale at 2, followed by four
     * repeated message fields: Report at 3, Range at 4, Item2 at 5 and Sample2 at 6.
     */
    final class Batch extends MessageNano {
        private static volatile Batch[] defaults;

        public static Batch[] emptyArray() {
            if (defaults == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (defaults == null) {
                        defaults = new Batch[0];
                    }
                }
            }
            return defaults;
        }

        private long timestamp;
        private float scale;
        public Report[] sensors;
        public Range[] limits;
        public Item2[] labels;
        public Sample2[] tags;
        // Presence bits of the optional scalar fields.
        private int bits;

        public Batch() {
            reset();
        }

        /**
         * Resets both scalars and their presence, and points all four arrays at their element
         * classes' shared empty arrays.
         */
        public Batch reset() {
            bits = 0;
            timestamp = 0L;
            scale = 0f;
            sensors = Report.emptyArray();
            limits = Range.emptyArray();
            labels = Item2.emptyArray();
            tags = Sample2.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Sizes the scalars first and then each array's non-null elements, in field order 1 to 6,
         * matching writeTo entry for entry.
         */
        @Override
        public int computeSerializedSize() {
            int sizeValue = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                sizeValue += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            }
            if ((bits & 2) != 0) {
                sizeValue += CodedOutputByteBufferNano.computeFloatSize(2, scale);
            }
            if (sensors != null && sensors.length > 0) {
                for (int i = 0; i < sensors.length; i++) {
                    Report value = sensors[i];
                    if (value != null) {
                        sizeValue += CodedOutputByteBufferNano.computeMessageSize(3, value);
                    }
                }
            }
            if (limits != null && limits.length > 0) {
                for (int i = 0; i < limits.length; i++) {
                    Range value = limits[i];
                    if (value != null) {
                        sizeValue += CodedOutputByteBufferNano.computeMessageSize(4, value);
                    }
                }
            }
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    Item2 value = labels[i];
                    if (value != null) {
                        sizeValue += CodedOutputByteBufferNano.computeMessageSize(5, value);
                    }
                }
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    Sample2 value = tags[i];
                    if (value != null) {
                        sizeValue += CodedOutputByteBufferNano.computeMessageSize(6, value);
                    }
                }
            }
            return sizeValue;
        }

        /**
         * Tag 8 is field 1 as a varint and 21 is field 2 as fixed 32-bit (2 << 3 | 5); 26, 34, 42
         * and 50 are fields 3 to 6, each appended as a run.
         */
        @Override
        public Batch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int typeValue;
            while ((typeValue = input.readTag()) != 0) {
                switch (typeValue) {
                    case 8:
                        timestamp = input.readInt64();
                        bits |= 1;
                        continue;
                    case 21:
                        scale = input.readFloat();
                        bits |= 2;
                        continue;
                    // The braces keep nextArrayLength, offset and values local to this case, so
                    // the cases below can reuse the names. Example: 1 Report held and 2 arriving
                    // give values a length of 3.
                    case 26: {
                        int nextArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int offset = sensors == null ? 0 : sensors.length;
                        Report[] values = new Report[offset + nextArrayLength];
                        if (offset != 0) {
                            System.arraycopy(sensors, 0, values, 0, offset);
                        }
                        while (offset < values.length - 1) {
                            values[offset] = new Report();
                            input.readMessage(values[offset]);
                            input.readTag();
                            offset++;
                        }
                        values[offset] = new Report();
                        input.readMessage(values[offset]);
                        sensors = values;
                        continue;
                    }
                    case 34: {
                        int nextArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int offset = limits == null ? 0 : limits.length;
                        Range[] values = new Range[offset + nextArrayLength];
                        if (offset != 0) {
                            System.arraycopy(limits, 0, values, 0, offset);
                        }
                        while (offset < values.length - 1) {
                            values[offset] = new Range();
                            input.readMessage(values[offset]);
                            input.readTag();
                            offset++;
                        }
                        values[offset] = new Range();
                        input.readMessage(values[offset]);
                        limits = values;
                        continue;
                    }
                    case 42: {
                        int nextArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int offset = labels == null ? 0 : labels.length;
                        Item2[] values = new Item2[offset + nextArrayLength];
                        if (offset != 0) {
                            System.arraycopy(labels, 0, values, 0, offset);
                        }
                        while (offset < values.length - 1) {
                            values[offset] = new Item2();
                            input.readMessage(values[offset]);
                            input.readTag();
                            offset++;
                        }
                        values[offset] = new Item2();
                        input.readMessage(values[offset]);
                        labels = values;
                        continue;
                    }
                    case 50: {
                        int nextArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int offset = tags == null ? 0 : tags.length;
                        Sample2[] values = new Sample2[offset + nextArrayLength];
                        if (offset != 0) {
                            System.arraycopy(tags, 0, values, 0, offset);
                        }
                        while (offset < values.length - 1) {
                            values[offset] = new Sample2();
                            input.readMessage(values[offset]);
                            input.readTag();
                            offset++;
                        }
                        values[offset] = new Sample2();
                        input.readMessage(values[offset]);
                        tags = values;
                        continue;
                    }
                    // The default branch has no continue. Reaching the end of the switch has the
                    // same effect, because the while condition reads the next tag.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, typeValue)) {
                            return this;
                        }
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.writeInt64(1, timestamp);
            }
            if ((bits & 2) != 0) {
                output.writeFloat(2, scale);
            }
            if (sensors != null && sensors.length > 0) {
                for (int i = 0; i < sensors.length; i++) {
                    Report value = sensors[i];
                    if (value != null) {
                        output.writeMessage(3, value);
                    }
                }
            }
            if (limits != null && limits.length > 0) {
                for (int i = 0; i < limits.length; i++) {
                    Range value = limits[i];
                    if (value != null) {
                        output.writeMessage(4, value);
                    }
                }
            }
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    Item2 value = labels[i];
                    if (value != null) {
                        output.writeMessage(5, value);
                    }
                }
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    Sample2 value = tags[i];
                    if (value != null) {
                        output.writeMessage(6, value);
                    }
                }
            }
            super.writeTo(output);
        }

        public static Batch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Batch().mergeFrom(input);
        }

        public static Batch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Batch(), data);
        }

        public Batch setTimestamp(long value) {
            timestamp = value;
            bits |= 1;
            return this;
        }

        public Batch clearTimestamp() {
            timestamp = 0L;
            bits &= -2;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean hasTimestamp() {
            return (bits & 1) != 0;
        }

        public Batch setScale(float value) {
            scale = value;
            bits |= 2;
            return this;
        }

        public Batch clearScale() {
            scale = 0f;
            bits &= -3;
            return this;
        }

        public float getScale() {
            return scale;
        }

        public boolean hasScale() {
            return (bits & 2) != 0;
        }
    }

    /**
     * Message with one repeated Item field at number 1, like Bundle2 but with reset in place of
     * clear.
     */
    final class Envelope2 extends MessageNano {
        private static volatile Envelope2[] defaults;

        public static Envelope2[] emptyArray() {
            if (defaults == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (defaults == null) {
                        defaults = new Envelope2[0];
                    }
                }
            }
            return defaults;
        }

        public Item[] items;

        public Envelope2() {
            reset();
        }

        public Envelope2 reset() {
            items = Item.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int sizeValue = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item value = items[i];
                    if (value != null) {
                        sizeValue += CodedOutputByteBufferNano.computeMessageSize(1, value);
                    }
                }
            }
            return sizeValue;
        }

        /**
         * An if-else chain takes the place of a switch: tag 10 appends Item entries, and any other
         * non-zero tag is skipped or ends the merge. Tag 0 ends the while loop itself.
         */
        @Override
        public Envelope2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int typeValue;
            while ((typeValue = input.readTag()) != 0) {
                if (typeValue == 10) {
                    // The count covers the tag-10 already read plus the consecutive ones after it.
                    // offset ends pointing at the last slot, which is read after the loop.
                    int nextArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int offset = items == null ? 0 : items.length;
                    Item[] values = new Item[offset + nextArrayLength];
                    if (offset != 0) {
                        System.arraycopy(items, 0, values, 0, offset);
                    }
                    while (offset < values.length - 1) {
                        values[offset] = new Item();
                        input.readMessage(values[offset]);
                        input.readTag();
                        offset++;
                    }
                    values[offset] = new Item();
                    input.readMessage(values[offset]);
                    items = values;
                } else if (!WireFormatNano.parseUnknownField(input, typeValue)) {
                    return this;
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item value = items[i];
                    if (value != null) {
                        output.writeMessage(1, value);
                    }
                }
            }
            super.writeTo(output);
        }

        public static Envelope2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Envelope2().mergeFrom(input);
        }

        public static Envelope2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Envelope2(), data);
        }
    }
  /**
   * Message with three optional floats x, y and z at fields 1 to 3, a string label at 4 and an
   * int64 timestamp at 5, tracked in bitField with bits 0x1 to 0x10 in field order.
   */
  final class Sample3 extends MessageNano {
    private static volatile Sample3[] cache;
    /**
     * Bit 0x1 x, 0x2 y, 0x4 z, 0x8 label, 0x10 timestamp.
     */
    private int bitField;
    private float x;
    private float y;
    private long timestamp;
    private float z;
    private String label;
    public static Sample3[] emptyArray() { if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Sample3[0]; } } } return cache; }
    public Sample3() { clear(); }
    /**
     * Zeroes all numeric values, sets label to the empty string, drops every bit and resets
     * cachedSize.
     */
    public Sample3 clear() { bitField = 0; x = 0f; y = 0f; z = 0f; label = ""; timestamp = 0L; cachedSize = -1; return this; }
    public static Sample3 parseFrom(CodedInputByteBufferNano input) throws IOException { return new Sample3().mergeFrom(input); }
    public static Sample3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Sample3(), data); }
    /**
     * ~0x1 clears only x's bit, so the other four fields keep their presence.
     */
    public Sample3 clearX() { x = 0f; bitField &= ~0x1; return this; }
    public float getX() { return x; }
    public Sample3 setX(float value) { x = value; bitField |= 0x1; return this; }
    public boolean hasX() { return (bitField & 0x1) != 0; }
    public Sample3 clearY() { y = 0f; bitField &= ~0x2; return this; }
    public float getY() { return y; }
    public Sample3 setY(float value) { y = value; bitField |= 0x2; return this; }
    public boolean hasY() { return (bitField & 0x2) != 0; }
    /**
     * timestamp uses bit 0x10, though its accessors appear before those of z and label.
     */
    public Sample3 clearTimestamp() { timestamp = 0L; bitField &= ~0x10; return this; }
    public long getTimestamp() { return timestamp; }
    public Sample3 setTimestamp(long value) { timestamp = value; bitField |= 0x10; return this; }
    public boolean hasTimestamp() { return (bitField & 0x10) != 0; }
    public Sample3 clearZ() { z = 0f; bitField &= ~0x4; return this; }
    public float getZ() { return z; }
    public Sample3 setZ(float value) { z = value; bitField |= 0x4; return this; }
    public boolean hasZ() { return (bitField & 0x4) != 0; }
    public Sample3 clearLabel() { label = ""; bitField &= ~0x8; return this; }
    public String getLabel() { return label; }
    /**
     * Rejects null before storing, so a failed call changes neither label nor its bit.
     */
    public Sample3 setLabel(String value) { this.label = Objects.requireNonNull(value); bitField |= 0x8; return this; }
    public boolean hasLabel() { return (bitField & 0x8) != 0; }
    /**
     * Example: x set and label set to abc give 5 for x (tag plus four bytes) and 1 + 1 + 3 = 5 for
     * label, 10 in all.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField & 0x1) != 0) size += CodedOutputByteBufferNano.computeFloatSize(1, x);
      if ((bitField & 0x2) != 0) size += CodedOutputByteBufferNano.computeFloatSize(2, y);
      if ((bitField & 0x4) != 0) size += CodedOutputByteBufferNano.computeFloatSize(3, z);
      if ((bitField & 0x8) != 0) size += CodedOutputByteBufferNano.computeStringSize(4, label);
      if ((bitField & 0x10) != 0) size += CodedOutputByteBufferNano.computeInt64Size(5, timestamp);
      return size;
    }
    /**
     * Fields are written in field-number order, each only when its bit is set. computeSerializedSize must test the
     * same bits so the computed size matches what is written.
     */
    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField & 0x1) != 0) output.writeFloat(1, x);
      if ((bitField & 0x2) != 0) output.writeFloat(2, y);
      if ((bitField & 0x4) != 0) output.writeFloat(3, z);
      if ((bitField & 0x8) != 0) output.writeString(4, label);
      if ((bitField & 0x10) != 0) output.writeInt64(5, timestamp);
      super.writeTo(output);
    }
    /**
     * Tags 13, 21 and 29 are fields 1 to 3 with the fixed 32-bit wire type (1 << 3 | 5 = 13); 34
     * is field 4, length-delimited, and 40 is field 5 as a varint.
     */
    @Override
    public Sample3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: return this;
          case 13: x = input.readFloat(); bitField |= 0x1; break;
          case 21: y = input.readFloat(); bitField |= 0x2; break;
          case 29: z = input.readFloat(); bitField |= 0x4; break;
          case 34: label = input.readString(); bitField |= 0x8; break;
          case 40: timestamp = input.readInt64(); bitField |= 0x10; break;
          // Any other tag goes to WireFormatNano.parseUnknownField; when it returns false, parsing stops and the message is
          // returned as read so far.
          default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
        }
      }
    }
  }

  /**
   * Message with a Header at field 1 and repeated Payload entries at field 2.
   */
  final class Batch2 extends MessageNano {
    private static volatile Batch2[] cache;
    public Header header;
    public Payload[] items;
    public static Batch2[] emptyArray() { if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Batch2[0]; } } } return cache; }
    public Batch2() { clear(); }
    /**
     * Nulls header and points items at Payload's shared empty array.
     */
    public Batch2 clear() { header = null; items = Payload.emptyArray(); cachedSize = -1; return this; }
    public static Batch2 parseFrom(CodedInputByteBufferNano input) throws IOException { return new Batch2().mergeFrom(input); }
    public static Batch2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Batch2(), data); }
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
      if (items != null && items.length > 0)
        for (int i = 0; i < items.length; ++i) {
          Payload element = items[i];
          // Null slots are skipped here and in writeTo alike, so the size and the output stay
          // consistent.
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      return size;
    }
    /**
     * Writes header first, then each non-null Payload as field 2.
     */
    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (header != null) output.writeMessage(1, header);
      if (items != null && items.length > 0)
        for (int i = 0; i < items.length; ++i) {
          Payload element = items[i];
          if (element != null) output.writeMessage(2, element);
        }
      super.writeTo(output);
    }
    /**
     * Tag 10 merges into header, creating it when absent; tag 18 appends a run of Payload entries.
     */
    @Override
    public Batch2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: return this;
          case 10: {
            if (header == null) header = new Header();
            input.readMessage(header);
            break;
          }
          case 18: {
            // Appends the run of repeated entries to the existing array.
            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int position = items == null ? 0 : items.length;
            Payload[] array = new Payload[length + position];
            if (position != 0) System.arraycopy(items, 0, array, 0, position);
            // The last element is read after the loop so that no input.readTag() call follows it; the
            // next tag comes from the while loop's own call. With 2 existing items and a run of 3,
            // the array holds 5: the loop fills slots 2 and 3, and slot 4 is filled below.
            for (; position < array.length - 1; ++position) { array[position] = new Payload(); input.readMessage(array[position]); input.readTag(); }
            array[position] = new Payload();
            input.readMessage(array[position]);
            items = array;
            break;
          }
          default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
        }
      }
    }
  }

  /**
   * Message with repeated Item2 entries at field 1 and optional enabled, visible, count and index
   * at fields 2 to 5.
   */
  final class Payload extends MessageNano {
    private static volatile Payload[] cache;
    /**
     * Bit 0x1 enabled, 0x2 visible, 0x4 count, 0x8 index, in field order.
     */
    private int bitField;
    public Item2[] entries;
    private boolean enabled;
    private boolean visible;
    private int count;
    private int index;
    public static Payload[] emptyArray() { if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Payload[0]; } } } return cache; }
    public Payload() { clear(); }
    /**
     * Returns entries to Item2's shared empty array and drops all four bits.
     */
    public Payload clear() { bitField = 0; entries = Item2.emptyArray(); enabled = false; visible = false; count = 0; index = 0; cachedSize = -1; return this; }
    public static Payload parseFrom(CodedInputByteBufferNano input) throws IOException { return new Payload().mergeFrom(input); }
    public static Payload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Payload(), data); }
    /**
     * ~0x4 drops only count's bit.
     */
    public Payload clearCount() { count = 0; bitField &= ~0x4; return this; }
    public int getCount() { return count; }
    public Payload setCount(int value) { count = value; bitField |= 0x4; return this; }
    public boolean hasCount() { return (bitField & 0x4) != 0; }
    public Payload clearEnabled() { enabled = false; bitField &= ~0x1; return this; }
    public boolean getEnabled() { return enabled; }
    public Payload setEnabled(boolean value) { enabled = value; bitField |= 0x1; return this; }
    public boolean hasEnabled() { return (bitField & 0x1) != 0; }
    public Payload clearIndex() { index = 0; bitField &= ~0x8; return this; }
    public int getIndex() { return index; }
    public Payload setIndex(int value) { index = value; bitField |= 0x8; return this; }
    public boolean hasIndex() { return (bitField & 0x8) != 0; }
    public Payload clearVisible() { visible = false; bitField &= ~0x2; return this; }
    public boolean getVisible() { return visible; }
    public Payload setVisible(boolean value) { visible = value; bitField |= 0x2; return this; }
    public boolean hasVisible() { return (bitField & 0x2) != 0; }
    /**
     * Example: entries holding one 4-byte Item2, plus enabled set to true, give 1 + 1 + 4 = 6 and
     * then 2, 8 bytes in all.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (entries != null && entries.length > 0)
        for (int i = 0; i < entries.length; ++i) {
          Item2 element = entries[i];
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      if ((bitField & 0x1) != 0) size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
      if ((bitField & 0x2) != 0) size += CodedOutputByteBufferNano.computeBoolSize(3, visible);
      if ((bitField & 0x4) != 0) size += CodedOutputByteBufferNano.computeInt32Size(4, count);
      if ((bitField & 0x8) != 0) size += CodedOutputByteBufferNano.computeInt32Size(5, index);
      return size;
    }
    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (entries != null && entries.length > 0)
        for (int i = 0; i < entries.length; ++i) {
          Item2 element = entries[i];
          if (element != null) output.writeMessage(1, element);
        }
      if ((bitField & 0x1) != 0) output.writeBool(2, enabled);
      if ((bitField & 0x2) != 0) output.writeBool(3, visible);
      if ((bitField & 0x4) != 0) output.writeInt32(4, count);
      if ((bitField & 0x8) != 0) output.writeInt32(5, index);
      super.writeTo(output);
    }
    /**
     * Tag 10 appends Item2 entries; 16, 24, 32 and 40 are fields 2 to 5 as varints.
     */
    @Override
    public Payload mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: return this;
          case 10: {
            // Appends the run of repeated entries to the existing array.
            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int position = entries == null ? 0 : entries.length;
            Item2[] array = new Item2[length + position];
            if (position != 0) System.arraycopy(entries, 0, array, 0, position);
            // All new entries but the last are read here. Each is followed by a readTag that
            // consumes the next tag-10, which length already counted.
            for (; position < array.length - 1; ++position) { array[position] = new Item2(); input.readMessage(array[position]); input.readTag(); }
            array[position] = new Item2();
            input.readMessage(array[position]);
            entries = array;
            break;
          }
          case 16: enabled = input.readBool(); bitField |= 0x1; break;
          case 24: visible = input.readBool(); bitField |= 0x2; break;
          case 32: count = input.readInt32(); bitField |= 0x4; break;
          case 40: index = input.readInt32(); bitField |= 0x8; break;
          default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
        }
      }
    }
  }

  /**
   * Message with one repeated int32 field, indices, at number 1. Input is accepted in both
   * unpacked form (tag 8) and packed form (tag 10).
   */
  final class IndexList extends MessageNano {
    private static volatile IndexList[] cache;
    public int[] indices;
    public static IndexList[] emptyArray() { if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new IndexList[0]; } } } return cache; }
    public IndexList() { clear(); }
    /**
     * indices starts as WireFormatNano.EMPTY_INT_ARRAY, a shared empty int array.
     */
    public IndexList clear() { indices = WireFormatNano.EMPTY_INT_ARRAY; cachedSize = -1; return this; }
    public static IndexList parseFrom(CodedInputByteBufferNano input) throws IOException { return new IndexList().mergeFrom(input); }
    public static IndexList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new IndexList(), data); }
    /**
     * Example: indices {1, 300} give data bytes 1 + 2 = 3 plus two tag bytes, 5 in all. A negative
     * value counts ten data bytes.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (indices != null && indices.length > 0) {
        int value = 0;
        for (int i = 0; i < indices.length; ++i) value += CodedOutputByteBufferNano.computeInt32SizeNoTag(indices[i]);
        size += value + indices.length * 1;
      }
      return size;
    }
    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Values are always written unpacked under tag 8, even though parsing also accepts the
      // packed form under tag 10; computeSerializedSize counts one tag byte per element on that basis.
      if (indices != null && indices.length > 0)
        for (int i = 0; i < indices.length; ++i) output.writeInt32(1, indices[i]);
      super.writeTo(output);
    }
    @Override
    public IndexList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: return this;
          // Unpacked run: each value has its own tag 8. length counts the consecutive tag-8
          // entries; the loop reads all but the last and consumes the tag after each, and the last
          // value is read after the loop.
          case 8: {
            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
            int position = indices == null ? 0 : indices.length;
            int[] array = new int[length + position];
            if (position != 0) System.arraycopy(indices, 0, array, 0, position);
            for (; position < array.length - 1; ++position) { array[position] = input.readInt32(); input.readTag(); }
            array[position] = input.readInt32();
            indices = array;
            break;
          }
          case 10: {
            // Packed encoding: count the values first, then rewind and read them.
            int limit = input.pushLimit(input.readRawVarint32());
            // position marks where the packed values begin, so the same bytes can be visited
            // twice.
            int position = input.getPosition();
            int length = 0;
            // Each readInt32 advances over one varint, and the loop ends when getBytesUntilLimit
            // reaches 0. A 3-byte payload holding 1 and 300 gives length 2.
            while (input.getBytesUntilLimit() > 0) { input.readInt32(); ++length; }
            input.rewindToPosition(position);
            // The new array holds the old entries followed by the packed ones. position is reset
            // to the old length before the store loop, so writing starts just past the copied
            // entries.
            int[] array = new int[length + (indices == null ? 0 : indices.length)];
            if (indices != null) System.arraycopy(indices, 0, array, 0, indices.length);
            for (position = indices == null ? 0 : indices.length; position < array.length; ++position) array[position] = input.readInt32();
            indices = array;
            // The value taken from input.pushLimit is passed back here only after every packed value is
            // read, so this must stay the last input call in the block.
            input.popLimit(limit);
            break;
          }
          default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
        }
      }
    }
  }

  /**
   * Message with a Header at field 1 and a single Payload at field 2.
   */
  final class Envelope extends MessageNano {
    private static volatile Envelope[] cache;
    public Header header;
    public Payload payload;
    public static Envelope[] emptyArray() { if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new Envelope[0]; } } } return cache; }
    public Envelope() { clear(); }
    /**
     * Nulls both messages; null is how each field shows it is absent.
     */
    public Envelope clear() { header = null; payload = null; cachedSize = -1; return this; }
    public static Envelope parseFrom(CodedInputByteBufferNano input) throws IOException { return new Envelope().mergeFrom(input); }
    public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Envelope(), data); }
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (header != null) size += CodedOutputByteBufferNano.computeMessageSize(1, header);
      if (payload != null) size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
      return size;
    }
    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (header != null) output.writeMessage(1, header);
      if (payload != null) output.writeMessage(2, payload);
      super.writeTo(output);
    }
    /**
     * Tags 10 and 18 merge into header and payload, creating each the first time it appears, so
     * repeated occurrences combine instead of replacing.
     */
    @Override
    public Envelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: return this;
          case 10: {
            if (header == null) header = new Header();
            input.readMessage(header);
            break;
          }
          case 18: {
            if (payload == null) payload = new Payload();
            input.readMessage(payload);
            break;
          }
          default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
        }
      }
    }
  }

  /**
   * Message with one repeated Sample3 field at number 1.
   */
  final class SampleList extends MessageNano {
    private static volatile SampleList[] cache;
    public Sample3[] samples;
    public static SampleList[] emptyArray() { if (cache == null) { synchronized (InternalNano.LAZY_INIT_LOCK) { if (cache == null) { cache = new SampleList[0]; } } } return cache; }
    public SampleList() { clear(); }
    public SampleList clear() { samples = Sample3.emptyArray(); cachedSize = -1; return this; }
    public static SampleList parseFrom(CodedInputByteBufferNano input) throws IOException { return new SampleList().mergeFrom(input); }
    public static SampleList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new SampleList(), data); }
    /**
     * Each non-null Sample3 adds its tag byte, a length varint and its size. A Sample3 with only x
     * set adds 1 + 1 + 5 = 7.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (samples != null && samples.length > 0)
        for (int i = 0; i < samples.length; ++i) {
          Sample3 element = samples[i];
          if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      return size;
    }
    @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (samples != null && samples.length > 0)
        for (int i = 0; i < samples.length; ++i) {
          Sample3 element = samples[i];
          if (element != null) output.writeMessage(1, element);
        }
      super.writeTo(output);
    }
    /**
     * Tag 10 appends Sample3 entries. Anything else is skipped, and a false result ends the merge.
     */
    @Override
    public SampleList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: return this;
          case 10: {
            // Appends the run of repeated entries to the existing array.
            int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int position = samples == null ? 0 : samples.length;
            Sample3[] array = new Sample3[length + position];
            if (position != 0) System.arraycopy(samples, 0, array, 0, position);
            for (; position < array.length - 1; ++position) { array[position] = new Sample3(); input.readMessage(array[position]); input.readTag(); }
            array[position] = new Sample3();
            input.readMessage(array[position]);
            samples = array;
            break;
          }
          default: if (!WireFormatNano.parseUnknownField(input, tag)) return this; break;
        }
      }
    }
  }

    /**
     * Message with a Header3 at field 1 and three repeated fields: Point2 at 2, Label2 at 3 and
     * Sample2 at 4.
     */
    final class Item extends MessageNano {
        private static volatile Item[] cachedEmpty;
        public Header3 header;
        public Point2[] points;
        public Label2[] labels;
        public Sample2[] samples;

        public Item() {
            clear();
        }

        /**
         * One zero-length array is created on first use and shared by all instances, since it has
         * no elements to change. The volatile field and the second check under InternalNano.LAZY_INIT_LOCK
         * stop two threads from publishing different instances.
         */
        public static Item[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Item[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static Item parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Item().mergeFrom(input);
        }

        public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Item(), data);
        }

        /**
         * For each array the local copy is tested for emptiness, but the loop reads the field
         * again on every pass. Null elements add nothing, as in writeTo.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            Header3 localHeader = header;
            if (localHeader != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, localHeader);
            }
            Point2[] localPoints = this.points;
            if (localPoints != null && localPoints.length > 0) {
                int i = 0;
                while (true) {
                    Point2[] points2 = this.points;
                    if (i >= points2.length) {
                        break;
                    }
                    Point2 point = points2[i];
                    if (point != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, point);
                    }
                    i++;
                }
            }
            Label2[] localLabels = this.labels;
            if (localLabels != null && localLabels.length > 0) {
                int i = 0;
                while (true) {
                    Label2[] labels2 = this.labels;
                    if (i >= labels2.length) {
                        break;
                    }
                    Label2 label = labels2[i];
                    if (label != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, label);
                    }
                    i++;
                }
            }
            Sample2[] localSamples = this.samples;
            if (localSamples != null && localSamples.length > 0) {
                int i = 0;
                while (true) {
                    Sample2[] samples2 = this.samples;
                    if (i >= samples2.length) {
                        break;
                    }
                    Sample2 sample = samples2[i];
                    if (sample != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, sample);
                    }
                    i++;
                }
            }
            return size;
        }

        /**
         * Writes header, then points, labels and samples in field order, with the same loops and
         * null tests as computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Header3 localHeader = header;
            if (localHeader != null) {
                output.writeMessage(1, localHeader);
            }
            Point2[] localPoints = this.points;
            if (localPoints != null && localPoints.length > 0) {
                int i = 0;
                while (true) {
                    Point2[] points2 = this.points;
                    if (i >= points2.length) {
                        break;
                    }
                    Point2 point = points2[i];
                    if (point != null) {
                        output.writeMessage(2, point);
                    }
                    i++;
                }
            }
            Label2[] localLabels = this.labels;
            if (localLabels != null && localLabels.length > 0) {
                int i = 0;
                while (true) {
                    Label2[] labels2 = this.labels;
                    if (i >= labels2.length) {
                        break;
                    }
                    Label2 label = labels2[i];
                    if (label != null) {
                        output.writeMessage(3, label);
                    }
                    i++;
                }
            }
            Sample2[] localSamples = this.samples;
            if (localSamples != null && localSamples.length > 0) {
                int i = 0;
                while (true) {
                    Sample2[] samples2 = this.samples;
                    if (i >= samples2.length) {
                        break;
                    }
                    Sample2 sample = samples2[i];
                    if (sample != null) {
                        output.writeMessage(4, sample);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }

        /**
         * Sets header to null and each array to its element class's shared empty array.
         */
        public Item clear() {
            this.header = null;
            this.points = Point2.emptyArray();
            this.labels = Label2.emptyArray();
            this.samples = Sample2.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Branches on the tag with an if-else chain: 10 merges into header, and 18, 26 and 34
         * append runs of Point2, Label2 and Sample2.
         */
        @Override
        public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.header == null) {
                        this.header = new Header3();
                    }
                    input.readMessage(this.header);
                } else if (tag == 18) {
                    // Example: 1 Point2 held and a run of 2 give newArray a length of 3; slot 0 is
                    // copied, slot 1 is read in the loop and slot 2 after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    Point2[] fieldArray = this.points;
                    int currentLength = fieldArray == null ? 0 : fieldArray.length;
                    Point2[] newArray = new Point2[(arrayLength + currentLength)];
                    if (currentLength != 0) {
                        System.arraycopy(this.points, 0, newArray, 0, currentLength);
                    }
                    while (currentLength < newArray.length - 1) {
                        newArray[currentLength] = new Point2();
                        input.readMessage(newArray[currentLength]);
                        input.readTag();
                        currentLength++;
                    }
                    newArray[currentLength] = new Point2();
                    input.readMessage(newArray[currentLength]);
                    this.points = newArray;
                } else if (tag == 26) {
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    Label2[] fieldArray2 = this.labels;
                    int currentLength2 = fieldArray2 == null ? 0 : fieldArray2.length;
                    Label2[] newArray2 = new Label2[(arrayLength2 + currentLength2)];
                    if (currentLength2 != 0) {
                        System.arraycopy(this.labels, 0, newArray2, 0, currentLength2);
                    }
                    while (currentLength2 < newArray2.length - 1) {
                        newArray2[currentLength2] = new Label2();
                        input.readMessage(newArray2[currentLength2]);
                        input.readTag();
                        currentLength2++;
                    }
                    newArray2[currentLength2] = new Label2();
                    input.readMessage(newArray2[currentLength2]);
                    this.labels = newArray2;
                } else if (tag == 34) {
                    int arrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    Sample2[] fieldArray3 = this.samples;
                    int currentLength3 = fieldArray3 == null ? 0 : fieldArray3.length;
                    Sample2[] newArray3 = new Sample2[(arrayLength3 + currentLength3)];
                    if (currentLength3 != 0) {
                        System.arraycopy(this.samples, 0, newArray3, 0, currentLength3);
                    }
                    while (currentLength3 < newArray3.length - 1) {
                        newArray3[currentLength3] = new Sample2();
                        input.readMessage(newArray3[currentLength3]);
                        input.readTag();
                        currentLength3++;
                    }
                    newArray3[currentLength3] = new Sample2();
                    input.readMessage(newArray3[currentLength3]);
                    this.samples = newArray3;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Message with ten optional scalars at fields 1 to 10: timestamp, offset, length, weight,
     * kind, label, hint, level, active and note. bitField holds one bit per field in field order,
     * from 1 for timestamp up to 512 for note.
     */
    final class Sample2 extends MessageNano {
        private static volatile Sample2[] cachedEmpty;
        private long timestamp;
        private int offset;
        private int length;
        private int kind;
        private float weight;
        private String label;
        private String hint;
        private int level;
        private boolean active;
        private String note;
        /**
         * Bit 1 timestamp, 2 offset, 4 length, 8 weight, 16 kind, 32 label, 64 hint, 128 level,
         * 256 active, 512 note.
         */
        private int bitField;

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
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Sample2[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public int getLength() {
            return this.length;
        }

        public String getNote() {
            return this.note;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean isActive() {
            return this.active;
        }

        public int getOffset() {
            return this.offset;
        }

        public String getHint() {
            return this.hint;
        }

        public String getLabel() {
            return this.label;
        }

        public boolean hasKind() {
            return (this.bitField & 16) != 0;
        }

        public boolean hasLevel() {
            return (this.bitField & 128) != 0;
        }

        public boolean hasWeight() {
            return (this.bitField & 8) != 0;
        }

        public int getKind() {
            return this.kind;
        }

        public boolean hasLength() {
            return (this.bitField & 4) != 0;
        }

        public boolean hasNote() {
            return (this.bitField & 512) != 0;
        }

        public boolean hasTimestamp() {
            return (this.bitField & 1) != 0;
        }

        public boolean hasActive() {
            return (this.bitField & 256) != 0;
        }

        public boolean hasOffset() {
            return (this.bitField & 2) != 0;
        }

        public boolean hasHint() {
            return (this.bitField & 64) != 0;
        }

        public boolean hasLabel() {
            return (this.bitField & 32) != 0;
        }

        /**
         * Tests the tags in field order: 8, 16 and 24 are varints, 37 is field 4 as fixed 32-bit,
         * 50, 58 and 82 are strings, and 64 and 72 are varints. Tag 40, field 5, takes the else
         * branch at the end.
         */
        @Override
        public Sample2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.timestamp = input.readInt64();
                    this.bitField |= 1;
                } else if (tag == 16) {
                    this.offset = input.readInt32();
                    this.bitField |= 2;
                } else if (tag == 24) {
                    this.length = input.readInt32();
                    this.bitField |= 4;
                } else if (tag == 37) {
                    this.weight = input.readFloat();
                    this.bitField |= 8;
                } else if (tag != 40) {
                    if (tag == 50) {
                        this.label = input.readString();
                        this.bitField |= 32;
                    } else if (tag == 58) {
                        this.hint = input.readString();
                        this.bitField |= 64;
                    } else if (tag == 64) {
                        this.level = input.readInt32();
                        this.bitField |= 128;
                    } else if (tag == 72) {
                        this.active = input.readBool();
                        this.bitField |= 256;
                    } else if (tag == 82) {
                        this.note = input.readString();
                        this.bitField |= 512;
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // unknown enum values are dropped
                    int value = input.readInt32();
                    // Example: 4 sets kind and bit 16, while 9 leaves both as they were. Either
                    // path uses continue to go straight to the next tag.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.kind = value;
                            this.bitField |= 16;
                            continue;
                        default:
                            continue;
                    }
                }
            }
        }

        /**
         * setKind stores any int, without the 0 to 6 check that mergeFrom applies.
         */
        public Sample2 setKind(int value) {
            this.kind = value;
            this.bitField |= 16;
            return this;
        }

        public Sample2 setLevel(int value) {
            this.level = value;
            this.bitField |= 128;
            return this;
        }

        public Sample2 setWeight(float value) {
            this.weight = value;
            this.bitField |= 8;
            return this;
        }

        public Sample2 setLength(int value) {
            this.length = value;
            this.bitField |= 4;
            return this;
        }

        public Sample2 setNote(String value) {
            Objects.requireNonNull(value);
            this.note = value;
            this.bitField |= 512;
            return this;
        }

        public Sample2 setTimestamp(long value) {
            this.timestamp = value;
            this.bitField |= 1;
            return this;
        }

        public Sample2 setActive(boolean value) {
            this.active = value;
            this.bitField |= 256;
            return this;
        }

        /**
         * Sums each present field in field order. The note case returns with its size added
         * directly, which gives the same result as adding and then falling through.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            }
            if ((this.bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.offset);
            }
            if ((this.bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.length);
            }
            if ((this.bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.weight);
            }
            if ((this.bitField & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.kind);
            }
            if ((this.bitField & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.label);
            }
            if ((this.bitField & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.hint);
            }
            if ((this.bitField & 128) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.level);
            }
            if ((this.bitField & 256) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.active);
            }
            if ((this.bitField & 512) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(10, this.note);
            }
            return size;
        }

        public Sample2 setOffset(int value) {
            this.offset = value;
            this.bitField |= 2;
            return this;
        }

        public Sample2 setHint(String value) {
            Objects.requireNonNull(value);
            this.hint = value;
            this.bitField |= 64;
            return this;
        }

        public Sample2 setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.bitField |= 32;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField & 1) != 0) {
                output.writeInt64(1, this.timestamp);
            }
            if ((this.bitField & 2) != 0) {
                output.writeInt32(2, this.offset);
            }
            if ((this.bitField & 4) != 0) {
                output.writeInt32(3, this.length);
            }
            if ((this.bitField & 8) != 0) {
                output.writeFloat(4, this.weight);
            }
            if ((this.bitField & 16) != 0) {
                output.writeInt32(5, this.kind);
            }
            if ((this.bitField & 32) != 0) {
                output.writeString(6, this.label);
            }
            if ((this.bitField & 64) != 0) {
                output.writeString(7, this.hint);
            }
            if ((this.bitField & 128) != 0) {
                output.writeInt32(8, this.level);
            }
            if ((this.bitField & 256) != 0) {
                output.writeBool(9, this.active);
            }
            if ((this.bitField & 512) != 0) {
                output.writeString(10, this.note);
            }
            super.writeTo(output);
        }

        /**
         * Zeroes the numbers, empties the strings, drops every bit and resets cachedSize.
         */
        public Sample2 clear() {
            this.bitField = 0;
            this.timestamp = 0;
            this.offset = 0;
            this.length = 0;
            this.weight = 0.0f;
            this.kind = 0;
            this.label = "";
            this.hint = "";
            this.level = 0;
            this.active = false;
            this.note = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * -17 is ~16, so only kind's bit is dropped.
         */
        public Sample2 clearKind() {
            this.kind = 0;
            this.bitField &= -17;
            return this;
        }

        public Sample2 clearLevel() {
            this.level = 0;
            this.bitField &= -129;
            return this;
        }

        public Sample2 clearWeight() {
            this.weight = 0.0f;
            this.bitField &= -9;
            return this;
        }

        public Sample2 clearLength() {
            this.length = 0;
            this.bitField &= -5;
            return this;
        }

        /**
         * -513 is ~512, so only note's bit is dropped.
         */
        public Sample2 clearNote() {
            this.note = "";
            this.bitField &= -513;
            return this;
        }

        public Sample2 clearTimestamp() {
            this.timestamp = 0;
            this.bitField &= -2;
            return this;
        }

        /**
         * -257 is ~256, so only active's bit is dropped.
         */
        public Sample2 clearActive() {
            this.active = false;
            this.bitField &= -257;
            return this;
        }

        public Sample2 clearOffset() {
            this.offset = 0;
            this.bitField &= -3;
            return this;
        }

        public Sample2 clearHint() {
            this.hint = "";
            this.bitField &= -65;
            return this;
        }

        public Sample2 clearLabel() {
            this.label = "";
            this.bitField &= -33;
            return this;
        }

        public int getLevel() {
            return this.level;
        }

        public float getWeight() {
            return this.weight;
        }
    }
    /**
     * Message with eight optional scalars at fields 1 to 8 (timestamp, ratio, kind, title,
     * summary, count, enabled, tag) and a Coordinate detail at field 9.
     */
    final class Item2 extends MessageNano {
        private static volatile Item2[] _emptyArray;
        public static Item2[] emptyArray() {
            if(_emptyArray==null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if(_emptyArray==null) {_emptyArray = new Item2[0];}
                }
            } return _emptyArray;
        }
        /**
         * Bit 0x1 timestamp, 0x2 ratio, 0x4 kind, 0x8 title, 0x10 summary, 0x20 count, 0x40
         * enabled, 0x80 tag. detail is tracked by null.
         */
        private int bitField0_;
        private long timestamp;
        private float ratio;
        private int kind;
        private String title;
        private String summary;
        private int count;
        private boolean enabled;
        private String tag;
        public Coordinate detail;
        public Item2() {clear();}
        public static Item2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Item2().mergeFrom(input);
        }
        public static Item2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Item2(), data);
        }
        /**
         * Drops every bit, zeroes the scalars, empties the three strings and nulls detail.
         */
        public Item2 clear() {
            bitField0_ = 0;
            timestamp = 0L;
            ratio = 0.0F;
            kind = 0;
            title = "";
            summary = "";
            count = 0;
            enabled = false;
            tag = "";
            detail = null;
            cachedSize = -1;
            return this;
        }
        public Item2 clearTimestamp() {
            timestamp = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }
        public boolean hasTimestamp() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public long getTimestamp() {
            return this.timestamp;
        }
        public Item2 setTimestamp(long value) {
            this.timestamp = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public Item2 clearRatio() {
            ratio = 0.0F;
            bitField0_ &= ~0x00000002;
            return this;
        }
        public boolean hasRatio() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public float getRatio() {
            return this.ratio;
        }
        public Item2 setRatio(float value) {
            this.ratio = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public Item2 clearKind() {
            kind = 0;
            bitField0_ &= ~0x00000004;
            return this;
        }
        public boolean hasKind() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public int getKind() {
            return this.kind;
        }
        /**
         * setKind takes any int; only mergeFrom limits kind to 0 to 15.
         */
        public Item2 setKind(int value) {
            this.kind = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public Item2 clearTitle() {
            title = "";
            bitField0_ &= ~0x00000008;
            return this;
        }
        public boolean hasTitle() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public String getTitle() {
            return this.title;
        }
        public Item2 setTitle(String value) {
            this.title = Objects.requireNonNull(value);
            bitField0_ |= 0x00000008;
            return this;
        }
        public Item2 clearSummary() {
            summary = "";
            bitField0_ &= ~0x00000010;
            return this;
        }
        public boolean hasSummary() {
            return (bitField0_ & 0x00000010) != 0;
        }
        public String getSummary() {
            return this.summary;
        }
        public Item2 setSummary(String value) {
            this.summary = Objects.requireNonNull(value);
            bitField0_ |= 0x00000010;
            return this;
        }
        public Item2 clearCount() {
            count = 0;
            bitField0_ &= ~0x00000020;
            return this;
        }
        public boolean hasCount() {
            return (bitField0_ & 0x00000020) != 0;
        }
        public int getCount() {
            return this.count;
        }
        public Item2 setCount(int value) {
            this.count = value;
            bitField0_ |= 0x00000020;
            return this;
        }
        public Item2 clearEnabled() {
            enabled = false;
            bitField0_ &= ~0x00000040;
            return this;
        }
        public boolean hasEnabled() {
            return (bitField0_ & 0x00000040) != 0;
        }
        public boolean getEnabled() {
            return this.enabled;
        }
        public Item2 setEnabled(boolean value) {
            this.enabled = value;
            bitField0_ |= 0x00000040;
            return this;
        }
        public Item2 clearTag() {
            tag = "";
            bitField0_ &= ~0x00000080;
            return this;
        }
        public boolean hasTag() {
            return (bitField0_ & 0x00000080) != 0;
        }
        public String getTag() {
            return this.tag;
        }
        /**
         * The parameter is named value, so tag here can only mean the field; null is rejected
         * before anything is stored.
         */
        public Item2 setTag(String value) {
            this.tag = Objects.requireNonNull(value);
            bitField0_ |= 0x00000080;
            return this;
        }
        /**
         * Writes the eight scalars under their bits and then detail when non-null, in field order
         * 1 to 9.
         */
        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            if((bitField0_ & 0x00000001)!=0) {
                output.writeInt64(1, this.timestamp);
            }
            if((bitField0_ & 0x00000002)!=0) {
                output.writeFloat(2, this.ratio);
            }
            if((bitField0_ & 0x00000004)!=0) {
                output.writeInt32(3, this.kind);
            }
            if((bitField0_ & 0x00000008)!=0) {
                output.writeString(4, this.title);
            }
            if((bitField0_ & 0x00000010)!=0) {
                output.writeString(5, this.summary);
            }
            if((bitField0_ & 0x00000020)!=0) {
                output.writeInt32(6, this.count);
            }
            if((bitField0_ & 0x00000040)!=0) {
                output.writeBool(7, this.enabled);
            }
            if((bitField0_ & 0x00000080)!=0) {
                output.writeString(8, this.tag);
            }
            if(this.detail!=null) {output.writeMessage(9, this.detail);}
            super.writeTo(output);
        }
        /**
         * Example: ratio set and title set to ab give 5 + (1 + 1 + 2) = 9 bytes.
         */
        @Override public int computeSerializedSize(){
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x00000001)!=0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            }
            if((bitField0_ & 0x00000002)!=0) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.ratio);
            }
            if((bitField0_ & 0x00000004)!=0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.kind);
            }
            if((bitField0_ & 0x00000008)!=0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
            }
            if((bitField0_ & 0x00000010)!=0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.summary);
            }
            if((bitField0_ & 0x00000020)!=0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.count);
            }
            if((bitField0_ & 0x00000040)!=0) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.enabled);
            }
            if((bitField0_ & 0x00000080)!=0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.tag);
            }
            if(this.detail!=null) {size += CodedOutputByteBufferNano.computeMessageSize(9, this.detail);}
            return size;
        }
        /**
         * The local tag holds the wire tag and shadows the tag field, so case 66 writes the field
         * through this.tag. 21 is field 2 as fixed 32-bit, 34, 42 and 66 are strings, and 74
         * merges detail.
         */
        @Override public Item2 mergeFrom(CodedInputByteBufferNano input)throws IOException{
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.timestamp = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 21: {
                        this.ratio = input.readFloat();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    // kind accepts only 0 to 15. Any other value is read and dropped, leaving kind
                    // and its bit unchanged.
                    case 24: {
                        int value = input.readInt32();
                        switch(value) {
                            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                            case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                                this.kind = value;
                                bitField0_ |= 0x00000004;
                                break;
                            default: break;
                        }
                        break;
                    }
                    case 34: {
                        this.title = input.readString();
                        bitField0_ |= 0x00000008;
                        break;
                    }
                    case 42: {
                        this.summary = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 48: {
                        this.count = input.readInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 56: {
                        this.enabled = input.readBool();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 66: {
                        this.tag = input.readString();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    // detail is created the first time it appears and merged into afterwards.
                    case 74: {
                        if (this.detail == null) {
                            this.detail = new Coordinate();
                        }
                        input.readMessage(this.detail);
                        break;
                    }
                    default: {
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }
    /**
     * Message with fifteen fields: twelve optional scalars, a Coordinate extra at field 4, a
     * repeated int32 codes at field 13, and strings name and note at 14 and 15. bitField tracks
     * the scalars and strings; codes and extra have no bit.
     */
    final class Frame extends MessageNano {
        private static volatile Frame[] _emptyArray;
        public static Frame[] emptyArray() {
            if(_emptyArray==null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if(_emptyArray==null) {_emptyArray = new Frame[0];}
                }
            } return _emptyArray;
        }
        /**
         * Bits 0x1 to 0x400 follow fields 1 to 3 and 5 to 12 in order; 0x800 is name and 0x1000 is
         * note.
         */
        private int bitField0_;
        private long timestamp;
        private float scale;
        private float offset;
        private int mode;
        private String label;
        private int level;
        private int priority;
        private boolean visible;
        private boolean locked;
        private int align;
        private boolean pinned;
        public int[] codes;
        public Coordinate extra;
        private String name;
        private String note;

        public Frame() {clear();}
        public static Frame parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Frame().mergeFrom(input);
        }
        public static Frame parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Frame(), data);
        }
        /**
         * Resets every scalar and bit, nulls extra, and points codes at the shared empty int
         * array.
         */
        public Frame clear() {
            bitField0_ = 0;
            timestamp = 0L;
            scale = 0.0F;
            offset = 0.0F;
            mode = 0;
            label = "";
            level = 0;
            priority = 0;
            visible = false;
            locked = false;
            align = 0;
            pinned = false;
            codes = WireFormatNano.EMPTY_INT_ARRAY;
            extra = null;
            name = "";
            note = "";
            cachedSize = -1;
            return this;
        }
        public Frame clearTimestamp() {
            timestamp = 0L;
            bitField0_ &= ~0x00000001;
            return this;
        }
        public boolean hasTimestamp() {
            return (bitField0_ & 0x00000001) != 0;
        }
        public long getTimestamp() {
            return this.timestamp;
        }
        public Frame setTimestamp(long value) {
            this.timestamp = value;
            bitField0_ |= 0x00000001;
            return this;
        }
        public Frame clearScale() {
            scale = 0.0F;
            bitField0_ &= ~0x00000002;
            return this;
        }
        public boolean hasScale() {
            return (bitField0_ & 0x00000002) != 0;
        }
        public float getScale() {
            return this.scale;
        }
        public Frame setScale(float value) {
            this.scale = value;
            bitField0_ |= 0x00000002;
            return this;
        }
        public Frame clearOffset() {
            offset = 0.0F;
            bitField0_ &= ~0x00000004;
            return this;
        }
        public boolean hasOffset() {
            return (bitField0_ & 0x00000004) != 0;
        }
        public float getOffset() {
            return this.offset;
        }
        public Frame setOffset(float value) {
            this.offset = value;
            bitField0_ |= 0x00000004;
            return this;
        }
        public Frame clearMode() {
            mode = 0;
            bitField0_ &= ~0x00000008;
            return this;
        }
        public boolean hasMode() {
            return (bitField0_ & 0x00000008) != 0;
        }
        public int getMode() {
            return this.mode;
        }
        /**
         * setMode takes any int; mergeFrom keeps only 0 to 6.
         */
        public Frame setMode(int value) {
            this.mode = value;
            bitField0_ |= 0x00000008;
            return this;
        }
        public Frame clearLabel() {
            label = "";
            bitField0_ &= ~0x00000010;
            return this;
        }
        public boolean hasLabel() {
            return (bitField0_ & 0x00000010) != 0;
        }
        public String getLabel() {
            return this.label;
        }
        public Frame setLabel(String value) {
            this.label = Objects.requireNonNull(value);
            bitField0_ |= 0x00000010;
            return this;
        }
        public Frame clearLevel() {
            level = 0;
            bitField0_ &= ~0x00000020;
            return this;
        }
        public boolean hasLevel() {
            return (bitField0_ & 0x00000020) != 0;
        }
        public int getLevel() {
            return this.level;
        }
        public Frame setLevel(int value) {
            this.level = value;
            bitField0_ |= 0x00000020;
            return this;
        }
        public Frame clearPriority() {
            priority = 0;
            bitField0_ &= ~0x00000040;
            return this;
        }
        public boolean hasPriority() {
            return (bitField0_ & 0x00000040) != 0;
        }
        public int getPriority() {
            return this.priority;
        }
        public Frame setPriority(int value) {
            this.priority = value;
            bitField0_ |= 0x00000040;
            return this;
        }
        public Frame clearVisible() {
            visible = false;
            bitField0_ &= ~0x00000080;
            return this;
        }
        public boolean hasVisible() {
            return (bitField0_ & 0x00000080) != 0;
        }
        public boolean getVisible() {
            return this.visible;
        }
        public Frame setVisible(boolean value) {
            this.visible = value;
            bitField0_ |= 0x00000080;
            return this;
        }
        public Frame clearLocked() {
            locked = false;
            bitField0_ &= ~0x00000100;
            return this;
        }
        public boolean hasLocked() {
            return (bitField0_ & 0x00000100) != 0;
        }
        public boolean getLocked() {
            return this.locked;
        }
        public Frame setLocked(boolean value) {
            this.locked = value;
            bitField0_ |= 0x00000100;
            return this;
        }
        public Frame clearAlign() {
            align = 0;
            bitField0_ &= ~0x00000200;
            return this;
        }
        public boolean hasAlign() {
            return (bitField0_ & 0x00000200) != 0;
        }
        public int getAlign() {
            return this.align;
        }
        /**
         * setAlign takes any int; mergeFrom keeps only 0 and 1.
         */
        public Frame setAlign(int value) {
            this.align = value;
            bitField0_ |= 0x00000200;
            return this;
        }
        public Frame clearPinned() {
            pinned = false;
            bitField0_ &= ~0x00000400;
            return this;
        }
        public boolean hasPinned() {
            return (bitField0_ & 0x00000400) != 0;
        }
        public boolean getPinned() {
            return this.pinned;
        }
        public Frame setPinned(boolean value) {
            this.pinned = value;
            bitField0_ |= 0x00000400;
            return this;
        }
        public Frame clearName() {
            name = "";
            bitField0_ &= ~0x00000800;
            return this;
        }
        public boolean hasName() {
            return (bitField0_ & 0x00000800) != 0;
        }
        public String getName() {
            return this.name;
        }
        public Frame setName(String value) {
            this.name = Objects.requireNonNull(value);
            bitField0_ |= 0x00000800;
            return this;
        }
        public Frame clearNote() {
            note = "";
            bitField0_ &= ~0x00001000;
            return this;
        }
        public boolean hasNote() {
            return (bitField0_ & 0x00001000) != 0;
        }
        public String getNote() {
            return this.note;
        }
        public Frame setNote(String value) {
            this.note = Objects.requireNonNull(value);
            bitField0_ |= 0x00001000;
            return this;
        }
        /**
         * Writes fields 1 to 15 in order: extra between offset and mode, and codes unpacked, one
         * tag 104 per value, between pinned and name.
         */
        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException{
            if((bitField0_ & 0x00000001)!=0) {
                output.writeInt64(1, this.timestamp);
            }
            if((bitField0_ & 0x00000002)!=0) {
                output.writeFloat(2, this.scale);
            }
            if((bitField0_ & 0x00000004)!=0) {
                output.writeFloat(3, this.offset);
            }
            if(this.extra!=null) {output.writeMessage(4, this.extra);}
            if((bitField0_ & 0x00000008)!=0) {
                output.writeInt32(5, this.mode);
            }
            if((bitField0_ & 0x00000010)!=0) {
                output.writeString(6, this.label);
            }
            if((bitField0_ & 0x00000020)!=0) {
                output.writeInt32(7, this.level);
            }
            if((bitField0_ & 0x00000040)!=0) {
                output.writeInt32(8, this.priority);
            }
            if((bitField0_ & 0x00000080)!=0) {
                output.writeBool(9, this.visible);
            }
            if((bitField0_ & 0x00000100)!=0) {
                output.writeBool(10, this.locked);
            }
            if((bitField0_ & 0x00000200)!=0) {
                output.writeInt32(11, this.align);
            }
            if((bitField0_ & 0x00000400)!=0) {
                output.writeBool(12, this.pinned);
            }
            // codes assigned directly are written as they are; the 0 to 2 check exists only in
            // mergeFrom.
            if(this.codes!=null && this.codes.length>0) {
                for(int i=0; i<this.codes.length; i++) {
                    output.writeInt32(13, codes[i]);
                }
            }
            if((bitField0_ & 0x00000800)!=0) {
                output.writeString(14, this.name);
            }
            if((bitField0_ & 0x00001000)!=0) {
                output.writeString(15, this.note);
            }
            super.writeTo(output);
        }
        @Override public int computeSerializedSize(){
            int size = super.computeSerializedSize();
            if((bitField0_ & 0x00000001)!=0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            }
            if((bitField0_ & 0x00000002)!=0) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.scale);
            }
            if((bitField0_ & 0x00000004)!=0) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.offset);
            }
            if(this.extra!=null) {size += CodedOutputByteBufferNano.computeMessageSize(4, this.extra);}
            if((bitField0_ & 0x00000008)!=0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.mode);
            }
            if((bitField0_ & 0x00000010)!=0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.label);
            }
            if((bitField0_ & 0x00000020)!=0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.level);
            }
            if((bitField0_ & 0x00000040)!=0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.priority);
            }
            if((bitField0_ & 0x00000080)!=0) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.visible);
            }
            if((bitField0_ & 0x00000100)!=0) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, this.locked);
            }
            if((bitField0_ & 0x00000200)!=0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.align);
            }
            if((bitField0_ & 0x00000400)!=0) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.pinned);
            }
            // Tag 104 is field 13 as a varint and fits in one byte, which is why each code counts
            // one tag byte. Example: codes {0, 2} give 2 data bytes plus 2 tag bytes, 4 in all.
            if(this.codes!=null && this.codes.length>0) {
                int dataSize = 0;
                for(int i=0; i<this.codes.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(codes[i]);
                }
                size += dataSize;
                size += 1 * this.codes.length;
            }
            if((bitField0_ & 0x00000800)!=0) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.name);
            }
            if((bitField0_ & 0x00001000)!=0) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.note);
            }
            return size;
        }
        /**
         * Tags 21 and 29 are fields 2 and 3 as fixed 32-bit; 40 and 88 are range-checked fields;
         * 104 and 106 carry codes in unpacked and packed form; 114 and 122 are fields 14 and 15.
         */
        @Override public Frame mergeFrom(CodedInputByteBufferNano input)throws IOException{
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.timestamp = input.readInt64();
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    case 21: {
                        this.scale = input.readFloat();
                        bitField0_ |= 0x00000002;
                        break;
                    }
                    case 29: {
                        this.offset = input.readFloat();
                        bitField0_ |= 0x00000004;
                        break;
                    }
                    case 34: {
                        if (this.extra == null) {
                            this.extra = new Coordinate();
                        }
                        input.readMessage(this.extra);
                        break;
                    }
                    // mode keeps only 0 to 6; any other value is read and discarded.
                    case 40: {
                        int value = input.readInt32();
                        switch(value) {
                            case 0: case 1: case 2: case 3: case 4: case 5: case 6:
                                this.mode = value;
                                bitField0_ |= 0x00000008;
                                break;
                            default: break;
                        }
                        break;
                    }
                    case 50: {
                        this.label = input.readString();
                        bitField0_ |= 0x00000010;
                        break;
                    }
                    case 56: {
                        this.level = input.readInt32();
                        bitField0_ |= 0x00000020;
                        break;
                    }
                    case 64: {
                        this.priority = input.readInt32();
                        bitField0_ |= 0x00000040;
                        break;
                    }
                    case 72: {
                        this.visible = input.readBool();
                        bitField0_ |= 0x00000080;
                        break;
                    }
                    case 80: {
                        this.locked = input.readBool();
                        bitField0_ |= 0x00000100;
                        break;
                    }
                    // align keeps only 0 and 1; any other value is read and discarded.
                    case 88: {
                        int value = input.readInt32();
                        switch(value) {
                            case 0: case 1:
                                this.align = value;
                                bitField0_ |= 0x00000200;
                                break;
                            default: break;
                        }
                        break;
                    }
                    case 96: {
                        this.pinned = input.readBool();
                        bitField0_ |= 0x00000400;
                        break;
                    }
                    case 104: {
                        // unpacked repeated values; only 0, 1 and 2 are kept
                        int arrLen = WireFormatNano.getRepeatedFieldArrayLength(input, 104);
                        // tmp has room for the whole run, but l counts only the values kept. The
                        // readTag before each value after the first consumes that value's tag 104,
                        // which the count already included.
                        int[] tmp = new int[arrLen];
                        int l = 0;
                        for(int i = 0; i < arrLen; i++) {
                            if(i!=0) {input.readTag();}
                            int value = input.readInt32();
                            switch(value) {
                                case 0: case 1: case 2:
                                    tmp[l++]=value;
                                    break;
                                default: break;
                            }
                        }
                        // Nothing changes when no value in the run was kept.
                        if(l!=0) {
                            int i;
                            if(this.codes==null) {
                                i = 0;
                            } else {
                                i = this.codes.length;
                            }
                            // With no codes held and every value kept, tmp is used as is.
                            // Otherwise a new array of old length plus l is built. Example: codes
                            // {1} and a run 0, 5, 2 give l = 2 and codes {1, 0, 2}.
                            if (i==0 && l==arrLen) {
                                this.codes = tmp;
                            } else {
                                int[] dst = new int[i + l];
                                if (i != 0) {
                                    // noinspection ConstantConditions
                                    System.arraycopy(this.codes, 0, dst, 0, i);
                                }
                                System.arraycopy(tmp, 0, dst, i, l);
                                this.codes = dst;
                            }
                        }
                        break;
                    }
                    case 106: {
                        // packed repeated values: count the valid ones first, then rewind and read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        // delta first marks where the packed values begin; later it becomes the
                        // write index into dst.
                        int delta = input.getPosition();
                        int i = 0;
                        // Reading ends when getBytesUntilLimit reaches 0, at the end of the packed
                        // payload that pushLimit marked.
                        while(input.getBytesUntilLimit()>0) {
                            switch(input.readInt32()) {
                                case 0: case 1: case 2:
                                    i++;
                                    break;
                                default: break;
                            }
                        }
                        // When no value was kept, the input already sits at the limit and nothing
                        // is stored. popLimit below still runs.
                        if(i!=0) {
                            input.rewindToPosition(delta);
                            if(this.codes==null) {
                                delta = 0;
                            } else {
                                delta = this.codes.length;
                            }
                            int[] dst = new int[i + delta];
                            if (delta != 0) {
                                // noinspection ConstantConditions
                                System.arraycopy(this.codes, 0, dst, 0, delta);
                            }
                            // Stores the values 0 to 2 in order. Example: codes {} and packed 0,
                            // 7, 2 give i = 2 and codes {0, 2}. The store falls through into
                            // default, which only breaks.
                            while (input.getBytesUntilLimit() > 0) {
                                int value = input.readInt32();
                                switch(value) {
                                    case 0: case 1: case 2: dst[delta++]=value;
                                    default: break;
                                }
                            }
                            this.codes = dst;
                        }
                        // Restores the limit that pushLimit returned, so reading resumes in the
                        // enclosing message.
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 114 is field 14, length-delimited (14 << 3 | 2); tag 122 is field 15 in
                    // the same form.
                    case 114: {
                        this.name = input.readString();
                        bitField0_ |= 0x00000800;
                        break;
                    }
                    case 122: {
                        this.note = input.readString();
                        bitField0_ |= 0x00001000;
                        break;
                    }
                    default: {
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Message with optional timestamp, payload, scaleX, scaleY, scaleZ and label at fields 1 to 6;
     * five repeated fields at 7 to 11 (Report, int32 codes, Range, Event, Document3); and scaleW
     * at field 12.
     */
    final static  class SensorSample        extends MessageNano
    {
        private static volatile SensorSample [] emptyCache;

        public  static SensorSample [] emptyArray()
        {
            if  (emptyCache  ==  null)
            {
                synchronized (InternalNano .LAZY_INIT_LOCK)
                {
                    if  (emptyCache  ==  null) { emptyCache  =  new SensorSample [0];  }
                }
            }
            return  emptyCache ;
        }

        /**
         * scaleW is field 12 with bit 64, while scaleX to scaleZ are fields 3 to 5 with bits 4, 8
         * and 16.
         */
        private float  scaleX, scaleY, scaleW, scaleZ ;
        private byte [] payload;
        private   String   label;

        private long timestamp;

        /**
         * Each setter stores its value and sets its bit, so the field is written even when it
         * equals 0.
         */
        public  SensorSample  setScaleX(float value) {  scaleX  =  value;  presenceBits |= 4;  return this;  }
        public  SensorSample  setScaleY(float value) {  scaleY  =  value;  presenceBits |= 8;  return this;  }
        public  SensorSample  setScaleZ(float value) {  scaleZ  =  value;  presenceBits |= 16;  return this;  }
        public  SensorSample  setScaleW(float value) {  scaleW  =  value;  presenceBits |= 64;  return this;  }

        /**
         * The int 0 widens to 0.0f, and ~4 drops only scaleX's bit.
         */
        public  SensorSample  clearScaleX() {  scaleX  =  0;  presenceBits &= ~4;  return this;  }
        public  SensorSample  clearScaleY() {  scaleY  =  0;  presenceBits &= ~8;  return this;  }
        public  SensorSample  clearScaleZ() {  scaleZ  =  0;  presenceBits &= ~16;  return this;  }
        public  SensorSample  clearScaleW() {  scaleW  =  0;  presenceBits &= ~64;  return this;  }

        public  float getScaleX()  {  return scaleX;  }
        public  float getScaleY()  {  return scaleY;  }
        public  float getScaleZ()  {  return scaleZ;  }
        public  float getScaleW()  {  return scaleW;  }

        public  SensorSample  setLabel(String value) {  Objects.requireNonNull(value);  label  =  value;  presenceBits |= 32;  return this;  }
        /**
         * The caller's array is stored, not copied, because Objects.requireNonNull returns its
         * argument.
         */
        public  SensorSample  setPayload(byte [] value) {  Objects.requireNonNull(value);  payload  =  value;  presenceBits |= 2;  return this;  }
        public  SensorSample  setTimestamp(long value) {  timestamp  =  value;  presenceBits |= 1;  return this;  }

        public  SensorSample  clearLabel() {  label  =  "";  presenceBits &= ~32;  return this;  }
        public  SensorSample  clearPayload() {  payload  =  WireFormatNano. EMPTY_BYTES ;  presenceBits &= ~2;  return this;  }
        public  SensorSample  clearTimestamp() {  timestamp  =  0;  presenceBits &= ~1;  return this;  }

        public  String    getLabel()   {  return  label;    }
        public  byte[]    getPayload() {  return  payload;  }
        public  long      getTimestamp() {  return  timestamp;  }
        public  boolean   hasPayload(){ return  (presenceBits & 2)  !=  0;  }
        public  boolean   hasTimestamp(){ return  (presenceBits & 1)  !=  0;  }
        public  boolean   hasLabel(){ return  (presenceBits & 32)  !=  0;  }
        public  boolean   hasScaleX(){ return    (presenceBits &   4) != 0; }
        public  boolean   hasScaleY(){ return    (presenceBits &   8) != 0; }
        public  boolean   hasScaleZ(){ return    (presenceBits &  16) != 0; }
        public  boolean   hasScaleW(){ return    (presenceBits &  64) != 0; }
        /**
         * Bit 1 timestamp, 2 payload, 4 scaleX, 8 scaleY, 16 scaleZ, 32 label, 64 scaleW.
         */
        private  int  presenceBits;

        /**
         * Repeated fields have no presence bit; an empty array means nothing is written.
         */
        public  Report[]  waypoints;
        public  int    []  codes;
        public  Range[]  markers;
        public  Event[]  segments;
        public  Document3[]  calibrations;

        public SensorSample()
        { super(); clear();

        }

        /**
         * Resets the scalars, the bytes, label and bits, and points every repeated field at a
         * shared empty array.
         */
        public SensorSample  clear()
        {
            scaleX  =  0;
            scaleY  =  0;
            scaleW  =  0;
            scaleZ  =  0;
            payload  =  WireFormatNano. EMPTY_BYTES ;
            label  =  "" ;
            timestamp  = 0;
            presenceBits  = 0 ;
            waypoints = Report.emptyArray();
            codes = WireFormatNano. EMPTY_INT_ARRAY ;
            markers = Range.emptyArray();
            segments = Event.emptyArray();
            calibrations = Document3.emptyArray();
            cachedSize  = -1 ;
            return this;
        }

        /**
         * Writes fields 1 to 12 in order, so scaleW goes out after calibrations, though its bit
         * belongs with the other scalars.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            if  ((presenceBits & 1) != 0)  { output.writeInt64(1, timestamp); }
            if  ((presenceBits & 2) != 0)  { output.writeBytes(2, payload); }
            if  ((presenceBits & 4) != 0)  { output.writeFloat(3, scaleX); }
            if  ((presenceBits & 8) != 0)  { output.writeFloat(4, scaleY); }
            if  ((presenceBits & 16) != 0) { output.writeFloat(5, scaleZ); }
            if  ((presenceBits & 32) != 0)  { output.writeString(6, label); }
            if  (waypoints  !=  null  &&  waypoints .length > 0)
            {
                for  ( int i  =  0; i < waypoints .length; ++i)
                {
                    Report element = waypoints [i];
                    if  (element  !=  null)
                    {
                        output .writeMessage(7, element);
                    }
                }
            }
            // codes is written unpacked, one tag 64 per value, though mergeFrom also reads the
            // packed form under tag 66.
            if  (codes  !=  null  &&  codes .length > 0)
            {
                for  ( int i  =  0; i < codes .length; ++i)
                {
                    output .writeInt32(8, codes [i]);
                }
            }
            if  (markers  !=  null  &&  markers .length > 0)
            {
                for  ( int i  =  0; i < markers .length; ++i)
                {
                    Range element = markers [i];
                    if  (element  !=  null)
                    {
                        output .writeMessage(9, element);
                    }
                }
            }
            if (segments  !=  null  &&  segments .length > 0)
            {
                for  ( int i  =  0; i < segments .length; ++i)
                {
                    Event element = segments [i];
                    if  (element  !=  null)
                    {
                        output .writeMessage(10, element);
                    }
                }
            }
            if (calibrations  !=  null  &&  calibrations .length > 0)
            {
                for  ( int i  =  0; i < calibrations .length; ++i)
                {
                    Document3 element = calibrations [i];
                    if  (element  !=  null)
                    {
                        output .writeMessage(11, element);
                    }
                }
            }

            if  ((presenceBits & 64) != 0) { output.writeFloat(12, scaleW); }
            super.writeTo(output);
        }

        @Override
        public  int computeSerializedSize()
        {
            // Sizes the fields in the order writeTo emits them, each under the same condition
            // writeTo uses.
            int size  =  super .computeSerializedSize();
            if (( presenceBits & 1) != 0) size  +=  CodedOutputByteBufferNano.computeInt64Size(1, timestamp); 
            if ((presenceBits & 2)  != 0)   {size += CodedOutputByteBufferNano.computeBytesSize(2, payload); }
            if ((presenceBits & 4)  != 0)   {size += CodedOutputByteBufferNano.computeFloatSize(3, scaleX); }
            if ((presenceBits & 8)  != 0)   {size += CodedOutputByteBufferNano.computeFloatSize(4, scaleY); }
            if ((presenceBits & 16) != 0)   {size  += CodedOutputByteBufferNano.computeFloatSize(5, scaleZ); }
            if ((presenceBits & 32) != 0)   {size += CodedOutputByteBufferNano.computeStringSize(6, label); }
            if ( waypoints  !=  null  &&  waypoints .length > 0)
            {
                for  ( int i  =  0; i < waypoints .length; ++i)
                {
                    Report element = waypoints [i];
                    if  (element  !=  null)
                    {
                        size  +=
                                (CodedOutputByteBufferNano.computeMessageSize(7, element));
                    }
                }
            }
            if  (codes  !=  null  &&  codes .length > 0)
            {
                int dataSize  =  0;
                for  ( int i  =  0; i < codes .length; ++i)
                {

                    dataSize  +=  CodedOutputByteBufferNano.computeInt32SizeNoTag(codes [i]);
                }
                size  +=  dataSize;
                // one tag byte per element
                size  +=  1  *  codes .length;
            }
            if  (markers  !=  null  &&  markers .length > 0)
            {
                for  ( int i  =  0; i < markers .length; ++i)
                {
                    Range element = markers [i];
                    if  (element  !=  null)
                    {
                        size  +=
                                (CodedOutputByteBufferNano.computeMessageSize(9, element));
                    }
                }
            }
            if (segments  !=  null  &&  segments .length > 0)
            {
                for  ( int i  =  0; i < segments .length; ++i)
                {
                    Event element = segments [i];
                    if  (element  !=  null)
                    {
                        size  +=
                                (CodedOutputByteBufferNano.computeMessageSize(10, element));
                    }
                }
            }
            if  (calibrations  !=  null  &&  calibrations .length > 0)
            {
                for  ( int i  =  0; i < calibrations .length; ++i)
                {
                    Document3 element = calibrations [i];
                    if  (element  !=  null)
                    {
                        size  +=
                                (CodedOutputByteBufferNano.computeMessageSize(11, element));
                    }
                }
            }
            if  ((presenceBits & 64) != 0) {  size  +=  CodedOutputByteBufferNano.computeFloatSize(12, scaleW); }

            return size;
        }

        /**
         * Tags 29, 37, 45 and 101 are the floats of fields 3, 4, 5 and 12 (12 << 3 | 5 = 101); 58,
         * 74, 82 and 90 append message runs; 64 and 66 are codes, unpacked and packed.
         */
        @Override
        public  SensorSample mergeFrom(CodedInputByteBufferNano input) throws IOException
        {
            while  ( true )
            {
                int tag  =  input.readTag();
                switch (tag)
                {
                    case  0:
                        return this;

                    case  8:
                    {
                        timestamp  =  input.readInt64();
                        presenceBits |= 1;
                        break ;
                    }
                    case  18:
                    {
                        payload  =  input.readBytes();
                        presenceBits |= 2;
                        break ;
                    }
                    case  29:
                    {
                        scaleX  =  input.readFloat();
                        presenceBits |= 4;
                        break ;
                    }
                    case  37:
                    {
                        scaleY  =  input.readFloat();
                        presenceBits |= 8;
                        break ;
                    }
                    case  45:
                    {   scaleZ  =  input.readFloat();
                        presenceBits |= 16;
                        break ;
                    }
                    case  50:
                    {
                        label  =  input.readString();
                        presenceBits |= 32;
                        break ;
                    }
                    case  58:
                    {
                        // Example: 2 waypoints held and a run of 1 give newArray a length of 3;
                        // the loop is skipped and slot 2 is read after it.
                        int arrayLength  =  WireFormatNano .getRepeatedFieldArrayLength(input, 58);
                        int i  =  waypoints  ==  null ? 0  :  waypoints.length;
                        Report[] newArray = new Report[i + arrayLength];
                        if  (i  !=  0) { System. arraycopy(waypoints, 0, newArray, 0, i); }
                        for  (; i < newArray.length - 1; ++i)
                        {
                            newArray [i]  =  new Report();
                            input .readMessage(newArray [i]);
                            input .readTag();
                        }
                        newArray [i]  =  new Report();
                        input .readMessage(newArray [i]);
                        waypoints  =  newArray;
                        break ;
                    }
                    case  64:
                    {
                        // Unpacked codes: one tag 64 per value, so every value but the last is
                        // followed by a readTag that consumes the next 64.
                        int arrayLength  =  WireFormatNano .getRepeatedFieldArrayLength(input, 64);
                        int i  =  codes  ==  null ? 0  :  codes .length;
                        int [] newArray  =  new int [i + arrayLength];
                        if  (i  !=  0) { System. arraycopy(codes, 0, newArray, 0, i); }
                        for  (; i < newArray.length - 1; ++i)
                        {
                            newArray [i]  =  input.readInt32();
                            input .readTag();
                        }
                        newArray [i]  =  input.readInt32();
                        codes  =  newArray;
                        break ;
                    }
                    case  66:
                    {
                        // packed form: count the values first, then rewind and read them
                        int length  =  input.pushLimit(input.readRawVarint32());
                        // arrayLength ends as the number of varints in the payload; a 4-byte
                        // payload holding 1, 2 and 300 gives 3.
                        int arrayLength  =  0;
                        int startPos  =  input.getPosition();
                        while  (input.getBytesUntilLimit() > 0)
                        {
                            input.readInt32();
                            arrayLength++;
                        }
                        input .rewindToPosition(startPos);
                        int i  =  codes  ==  null ? 0  :  codes .length;
                        int [] newArray  =  new int [i + arrayLength];
                        if  (i  !=  0) { System. arraycopy(codes, 0, newArray, 0, i); }
                        // No readTag comes between packed values, because they follow one another
                        // inside the length-delimited payload.
                        for  (; i < newArray.length; ++i)
                        {
                            newArray [i]  =  input.readInt32();
                        }
                        codes  =  newArray;
                        // length holds the limit from before pushLimit; restoring it lets the
                        // outer loop read past the packed payload.
                        input .popLimit(length);
                        break ;
                    }
                    case  74:
                    {
                        int arrayLength  =  WireFormatNano .getRepeatedFieldArrayLength(input, 74);
                        int i  =  markers  ==  null ? 0  :  markers .length;
                        Range[] newArray = new Range[i + arrayLength];
                        if  (i  !=  0) { System. arraycopy(markers, 0, newArray, 0, i); }
                        for  (; i < newArray.length - 1; ++i)
                        {
                            newArray [i]  =  new Range();
                            input .readMessage(newArray [i]);
                            input .readTag();
                        }
                        newArray [i]  =  new Range();
                        input .readMessage(newArray [i]);
                        markers  =  newArray;
                        break ;
                    }
                    case  82:
                    {
                        int arrayLength  =  WireFormatNano .getRepeatedFieldArrayLength(input, 82);
                        int i  =  segments  ==  null ? 0  :  segments .length;
                        Event[] newArray = new Event[i + arrayLength];
                        if  (i  !=  0) { System. arraycopy(segments, 0, newArray, 0, i); }
                        for  (; i < newArray.length - 1; ++i)
                        {
                            newArray [i]  =  new Event();
                            input .readMessage(newArray [i]);
                            input .readTag();
                        }
                        newArray [i]  =  new Event();
                        input .readMessage(newArray [i]);
                        segments  =  newArray;
                        break ;
                    }
                    case  90:
                    {
                        int arrayLength  =  WireFormatNano .getRepeatedFieldArrayLength(input, 90);
                        int i  =  calibrations  ==  null ? 0  :  calibrations .length;
                        Document3[] newArray = new Document3[i + arrayLength];
                        if  (i  !=  0) { System. arraycopy(calibrations, 0, newArray, 0, i); }
                        for  (; i < newArray.length - 1; ++i)
                        {
                            newArray [i]  =  new Document3();
                            input .readMessage(newArray [i]);
                            input .readTag();
                        }
                        newArray [i]  =  new Document3();
                        input .readMessage(newArray [i]);
                        calibrations  =  newArray;
                        break ;
                    }
                    case  101:
                    {
                        scaleW  =  input.readFloat();
                        presenceBits |= 64;
                        break ;
                    }
                    // Unknown tags are skipped; a false result ends the merge with what was read.
                    default :
                    {
                        if  (!WireFormatNano. parseUnknownField (input, tag)){

                            return this;
                        }
                        break ;
                    }
                }
            }
        }

        public static SensorSample parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SensorSample().mergeFrom(input);
        }


        public static SensorSample parseFrom(byte [] data) throws InvalidProtocolBufferNanoException {

            return MessageNano. mergeFrom ( new SensorSample(), data);
        }
    }

    /**
     * Message with optional kind, scale, offset, weight, title, description and level at fields 1
     * to 7, a Settings2 detail at 8, repeated Options2 items at 9, and an optional limit at 10.
     */
    final class Report extends MessageNano {

        private static volatile Report[] emptyArrayCache;

        public static Report[] emptyArray() {

            if (emptyArrayCache == null) {
                // Every message class locks on the same InternalNano.LAZY_INIT_LOCK.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null)
                        emptyArrayCache = new Report[0];
                }
            }
            return emptyArrayCache;
        }

        // bit mask of the optional fields that hold a value
        private int bitField;
        private int kind;
        private float scale;
        private float offset;
        private float weight;
        private String title;
        private String description;
        private int level;
        public Settings2 detail;
        public Options2[] items;
        private int limit;

        public int getKind() {
            return this.kind;
        }

        public float getScale() {
            return this.scale;
        }

        public float getOffset() {
            return this.offset;
        }

        public float getWeight() {
            return this.weight;
        }

        public String getTitle() {
            return this.title;
        }

        public String getDescription() {
            return this.description;
        }

        public int getLevel() {
            return this.level;
        }

        public int getLimit() {
            return this.limit;
        }

        public boolean hasKind() {
            return (this.bitField & 0x1) != 0;
        }

        public boolean hasScale() {
            return (this.bitField & 0x2) != 0;
        }

        public boolean hasOffset() {
            return (this.bitField & 0x4) != 0;
        }

        public boolean hasWeight() {
            return (this.bitField & 0x8) != 0;
        }

        public boolean hasTitle() {
            return (this.bitField & 0x10) != 0;
        }

        public boolean hasDescription() {
            return (this.bitField & 0x20) != 0;
        }

        public boolean hasLevel() {
            return (this.bitField & 0x40) != 0;
        }

        public boolean hasLimit() {
            return (this.bitField & 0x80) != 0;
        }

        /**
         * Construction calls reset, this class's counterpart to clear.
         */
        public Report() {
            reset();
        }

        /**
         * Tags 21, 29 and 37 are the floats of fields 2 to 4; 42 and 50 are strings; 56 is level,
         * kept only for 0 or 1; 66 merges detail; 74 appends items; 80 is limit.
         */
        @Override
        public Report mergeFrom(CodedInputByteBufferNano in) throws IOException {

            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.kind = in.readInt32();
                        this.bitField |= 0x1;
                        break;
                    }
                    case 21: {
                        this.scale = in.readFloat();
                        this.bitField |= 0x2;
                        break;
                    }
                    case 29: {
                        this.offset = in.readFloat();
                        this.bitField |= 0x4;
                        break;
                    }
                    case 37: {
                        this.weight = in.readFloat();
                        this.bitField |= 0x8;
                        break;
                    }
                    case 42: {
                        this.title = in.readString();
                        this.bitField |= 0x10;
                        break;
                    }
                    case 50: {
                        this.description = in.readString();
                        this.bitField |= 0x20;
                        break;
                    }
                    case 56: {
                        // level accepts 0 or 1 only. Any other value is read and dropped, keeping
                        // the earlier level and its bit.
                        int value = in.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                                this.level = value;
                                this.bitField |= 0x40;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 66: {
                        if (this.detail == null) {
                            this.detail = new Settings2();
                        }
                        in.readMessage(this.detail);
                        break;
                    }
                    case 74: {
                        // append all consecutive entries of the repeated field
                        int anInt = WireFormatNano.getRepeatedFieldArrayLength(in, 74);
                        // i starts at the old length and becomes the write index; anInt counts the
                        // run of tag-74 entries, including the current one.
                        int i = this.items == null ? 0 : this.items.length;
                        Options2[] temp2  = new Options2[i + anInt];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, temp2, 0, i);
                        }
                        while (i < temp2.length - 1) {
                            temp2[i] = new Options2();
                            in.readMessage(temp2[i]);
                            in.readTag();
                            ++i;
                        }
                        temp2[i] = new Options2();
                        in.readMessage(temp2[i]);
                        this.items = temp2;
                        break;
                    }
                    case 80: {
                        this.limit = in.readInt32();
                        this.bitField |= 0x80;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(in, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Report parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Report(), data);
        }

        public static Report parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Report().mergeFrom(input);
        }

        public Report setKind(int value) {
            this.kind = value;
            this.bitField |= 0x1;
            return this;
        }

        public Report setScale(float value) {
            this.scale = value;
            this.bitField |= 0x2;
            return this;
        }

        public Report setOffset(float value) {
            this.offset = value;
            this.bitField |= 0x4;
            return this;
        }

        public Report setWeight(float value) {
            this.weight = value;
            this.bitField |= 0x8;
            return this;
        }

        public Report setTitle(String value) {
            Objects.requireNonNull(value);
            this.title = value;
            this.bitField |= 0x10;
            return this;
        }

        public Report setDescription(String value) {
            Objects.requireNonNull(value);
            this.description = value;
            this.bitField |= 0x20;
            return this;
        }

        /**
         * setLevel takes any int; the 0 or 1 check is only in mergeFrom.
         */
        public Report setLevel(int value) {
            this.level = value;
            this.bitField |= 0x40;
            return this;
        }

        public Report setLimit(int value) {
            this.limit = value;
            this.bitField |= 0x80;
            return this;
        }

        /**
         * Writes fields 1 to 10 in order: the seven optional scalars, then detail, then each
         * non-null item, then limit.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano out)
                throws IOException {

            if ((this.bitField & 0x1) != 0) {
                out.writeInt32(1, this.kind);
            }
            if ((this.bitField & 0x2) != 0) {
                out.writeFloat(2, this.scale);
            }
            if ((this.bitField & 0x4) != 0) {
                out.writeFloat(3, this.offset);
            }
            if ((this.bitField & 0x8) != 0)
                out.writeFloat(4, this.weight);

            if ((this.bitField & 0x10) != 0)
                out.writeString(5, this.title);

            if ((this.bitField & 0x20) != 0)
                out.writeString(6, this.description);

            if ((this.bitField & 0x40) != 0)
                out.writeInt32(7, this.level);

            if (this.detail != null)
                out.writeMessage(8, this.detail);

            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Options2 items2 = this.items[i];
                    if (items2 != null) {
                        out.writeMessage(9, items2);
                    }
                }
            }

            if ((this.bitField & 0x80) != 0)
                out.writeInt32(10, this.limit);

            super.writeTo(out);
        }

        /**
         * Mirrors writeTo field by field. Example: title set to abc and limit 5 give (1 + 1 + 3) +
         * (1 + 1) = 7 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField & 0x1) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
            if ((this.bitField & 0x2) != 0)
                size += CodedOutputByteBufferNano.computeFloatSize(2, this.scale);
            if ((this.bitField & 0x4) != 0)
                size += CodedOutputByteBufferNano.computeFloatSize(3, this.offset);
            if ((this.bitField & 0x8) != 0)
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.weight);
            if ((this.bitField & 0x10) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(5, this.title);
            if ((this.bitField & 0x20) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(6, this.description);
            if ((this.bitField & 0x40) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.level);

            if (this.detail != null)
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.detail);

            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Options2 items2 = this.items[i];
                    if (items2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(9, items2);
                    }
                }
            }

            if ((this.bitField & 0x80) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.limit);

            return size;
        }

        /**
         * Resets every value and bit, nulls detail, and points items at Options2's shared empty
         * array.
         */
        public Report reset() {
            this.bitField = 0;
            this.kind = 0;
            this.scale = 0.0F;
            this.offset = 0.0F;
            this.weight = 0.0F;
            this.title = "";
            this.description = "";
            this.level = 0;
            this.detail = null;
            this.items = Options2.emptyArray();
            this.limit = 0;
            this.cachedSize = -1;
            return this;
        }

        public Report clearScale() {
            this.scale = 0.0F;
            this.bitField &= ~0x2;
            return this;
        }

        public Report clearOffset() {
            this.offset = 0.0F;
            this.bitField &= ~0x4;
            return this;
        }

        public Report clearKind() {
            this.kind = 0;
            this.bitField &= ~0x1;
            return this;
        }

        public Report clearLimit() {
            this.limit = 0;
            this.bitField &= ~0x80;
            return this;
        }

        public Report clearLevel() {
            this.level = 0;
            this.bitField &= ~0x40;
            return this;
        }

        public Report clearTitle() {
            this.title = "";
            this.bitField &= ~0x10;
            return this;
        }

        public Report clearDescription() {
            this.description = "";
            this.bitField &= ~0x20;
            return this;
        }

        public Report clearWeight() {
            this.weight = 0.0F;
            this.bitField &= ~0x8;
            return this;
        }
    }

    /**
     * Message with optional timestamp, count, index, state, name, ratio, label and tag at fields 1
     * to 8. Each has a bit of bitField, but the bits are not assigned in declaration order.
     */
    final class Event extends MessageNano {

        private static volatile Event[] emptyArrayCache;

        public static Event[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null)
                        emptyArrayCache = new Event[0];
                }
            }
            return emptyArrayCache;
        }

        private long  timestamp;
        private int   count;
        private int   index;
        private int   state;
        private String  name;
        private float   ratio;
        // bit mask of the optional fields that hold a value
        private int     bitField;
        private String label;
        private String tag;

        public int getCount() {
            return this.count;
        }

        public String getTag() {
            return this.tag;
        }

        public String getLabel() {
            return this.label;
        }

        public int getState() {
            return this.state;
        }

        public String getName() {
            return this.name;
        }

        public float getRatio() {
            return this.ratio;
        }

        public int getIndex() {
            return this.index;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasState() {
            return (this.bitField & 0x8) != 0;
        }

        public boolean hasName() {
            return (this.bitField & 0x10) != 0;
        }

        public boolean hasRatio() {
            return (this.bitField & 0x20) != 0;
        }

        public boolean hasIndex() {
            return (this.bitField & 0x4) != 0;
        }

        public boolean hasTimestamp() {
            return (this.bitField & 0x1) != 0;
        }

        public boolean hasCount() {
            return (this.bitField & 0x2) != 0;
        }

        public boolean hasTag() {
            return (this.bitField & 0x80) != 0;
        }

        public boolean hasLabel() {
            return (this.bitField & 0x40) != 0;
        }

        public Event() {
            reset();
        }

        /**
         * The local tag is the wire tag and shadows the tag field, which case 66 sets through
         * this.tag. 53 is field 6 as fixed 32-bit (6 << 3 | 5).
         */
        @Override
        public Event mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.timestamp = in.readInt64();
                        this.bitField |= 0x1;
                        break;
                    }
                    case 16: {
                        this.count = in.readInt32();
                        this.bitField |= 0x2;
                        break;
                    }
                    case 24: {
                        this.index = in.readInt32();
                        this.bitField |= 0x4;
                        break;
                    }
                    case 32: {
                        // state keeps only 0 to 6; any other value is read and dropped.
                        int value = in.readInt32();

                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                this.state = value;
                                this.bitField |= 0x8;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 42: {
                        this.name = in.readString();
                        this.bitField |= 0x10;
                        break;
                    }
                    case 53: {
                        this.ratio = in.readFloat();
                        this.bitField |= 0x20;
                        break;
                    }
                    case 58: {
                        this.label = in.readString();
                        this.bitField |= 0x40;
                        break;
                    }
                    case 66: {
                        this.tag = in.readString();
                        this.bitField |= 0x80;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(in, tag))
                            return this;
                        break;
                    }
                }
            }
        }

        public static Event parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Event(), data);
        }

        public static Event parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Event().mergeFrom(input);
        }

        /**
         * setState accepts any int; only mergeFrom limits state to 0 to 6.
         */
        public Event setState(int value) {
            this.state = value;
            this.bitField |= 0x8;

            return this;
        }

        public Event setName(String value) {
            Objects.requireNonNull(value);
            this.name = value;
            this.bitField |= 0x10;
            return this;
        }

        public Event setRatio(float value) {
            this.ratio = value;
            this.bitField |= 0x20;
            return this;
        }

        public Event setIndex(int value) {
            this.index = value;
            this.bitField |= 0x4;
            return this;
        }

        public Event setTimestamp(long value) {
            this.timestamp = value;
            this.bitField |= 0x1;
            return this;
        }

        public Event setCount(int value) {
            this.count = value;
            this.bitField |= 0x2;
            return this;
        }

        public Event setTag(String value) {
            Objects.requireNonNull(value);
            this.tag = value;
            this.bitField |= 0x80;
            return this;
        }

        public Event setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.bitField |= 0x40;
            return this;
        }

        /**
         * Zeroes the numbers, empties the strings and drops every bit.
         */
        public Event reset() {
            this.bitField = 0;
            this.timestamp = 0L;
            this.count = 0;
            this.index = 0;
            this.state = 0;
            this.name = "";
            this.ratio = 0.0F;
            this.label = "";
            this.tag = "";
            this.cachedSize = -1;
            return this;
        }

        public Event clearState() {
            this.state = 0;
            this.bitField &= ~0x8;
            return this;
        }

        public Event clearName() {
            this.name = "";
            this.bitField &= ~0x10;
            return this;
        }

        public Event clearRatio() {
            this.ratio = 0.0F;
            this.bitField &= ~0x20;
            return this;
        }

        public Event clearIndex() {
            this.index = 0;
            this.bitField &= ~0x4;
            return this;
        }

        public Event clearTimestamp() {
            this.timestamp = 0L;
            this.bitField &= ~0x1;
            return this;
        }

        public Event clearCount() {
            this.count = 0;
            this.bitField &= ~0x2;
            return this;
        }

        public Event clearTag() {
            this.tag = "";
            this.bitField &= ~0x80;
            return this;
        }

        public Event clearLabel() {
            this.label = "";
            this.bitField &= ~0x40;
            return this;
        }

        /**
         * Sums each field whose bit is set. Example: count 3 and ratio set give 2 + 5 = 7 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            }
            if ((this.bitField & 0x2) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);

            if ((this.bitField & 0x4) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.index);

            if ((this.bitField & 0x8) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.state);

            if ((this.bitField & 0x10) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(5, this.name);

            if ((this.bitField & 0x20) != 0)
                size += CodedOutputByteBufferNano.computeFloatSize(6, this.ratio);

            if ((this.bitField & 0x40) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(7, this.label);

            if ((this.bitField & 0x80) != 0)
                size += CodedOutputByteBufferNano.computeStringSize(8, this.tag);

            return size;
        }

        /**
         * Writes fields 1 to 8 in order, under the same bits computeSerializedSize tests.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano out)
                throws IOException {

            if ((this.bitField & 0x1) != 0)
                out.writeInt64(1, this.timestamp);

            if ((this.bitField & 0x2) != 0)
                out.writeInt32(2, this.count);

            if ((this.bitField & 0x4) != 0)
                out.writeInt32(3, this.index);

            if ((this.bitField & 0x8) != 0)
                out.writeInt32(4, this.state);

            if ((this.bitField & 0x10) != 0)
                out.writeString(5, this.name);

            if ((this.bitField & 0x20) != 0)
                out.writeFloat(6, this.ratio);

            if ((this.bitField & 0x40) != 0)
                out.writeString(7, this.label);

            if ((this.bitField & 0x80) != 0)
                out.writeString(8, this.tag);

            super.writeTo(out);
        }
    }

    /**
     * Message with optional first and second at fields 1 and 2, and mode at field 3, whose parsed
     * values are limited to 0 to 4.
     */
    final class Range extends MessageNano {

        private static volatile Range[] emptyArrayCache;

        public static Range[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null)
                        emptyArrayCache = new Range[0];
                }
            }
            return emptyArrayCache;
        }

        // bit mask of the optional fields that hold a value
        private int bitField;
        /**
         * mode uses bit 0x4, first 0x1 and second 0x2, matching field numbers 3, 1 and 2.
         */
        private int mode;
        private int first;
        private int second;

        public Range() {
            reset();
        }

        public Range setMode(int value) {
            this.mode = value;
            this.bitField |= 0x4;
            return this;
        }

        public Range setFirst(int value) {
            this.first = value;
            this.bitField |= 0x1;
            return this;
        }

        public Range setSecond(int value) {
            this.second = value;
            this.bitField |= 0x2;
            return this;
        }

        public int getMode() {
            return this.mode;
        }

        public int getFirst() {
            return this.first;
        }

        public int getSecond() {
            return this.second;
        }

        public boolean hasMode() {
            return (this.bitField & 0x4) != 0;
        }

        public boolean hasFirst() {
            return (this.bitField & 0x1) != 0;
        }

        public boolean hasSecond() {
            return (this.bitField & 0x2) != 0;
        }

        /**
         * Tags 8, 16 and 24 are fields 1 to 3 as varints. Example: mode 3 is stored with bit 0x4,
         * while mode 9 is read and dropped.
         */
        @Override
        public Range mergeFrom(CodedInputByteBufferNano in) throws IOException {

            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        this.first = in.readInt32();
                        this.bitField |= 0x1;
                        break;
                    }
                    case 16: {
                        this.second = in.readInt32();
                        this.bitField |= 0x2;
                        break;
                    }
                    case 24: {
                        int value = in.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.mode = value;
                                this.bitField |= 0x4;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(in, tag))
                            return this;
                        break;
                    }
                }
            }
        }

        public static Range parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Range(), data);
        }

        public static Range parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Range().mergeFrom(input);
        }

        public Range reset() {
            this.bitField = 0;
            this.first = 0;
            this.second = 0;
            this.mode = 0;
            this.cachedSize = -1;
            return this;
        }

        public Range clearMode() {
            this.mode = 0;
            this.bitField &= ~0x4;
            return this;
        }

        public Range clearFirst() {
            this.first = 0;
            this.bitField &= ~0x1;
            return this;
        }

        public Range clearSecond() {
            this.second = 0;
            this.bitField &= ~0x2;
            return this;
        }

        /**
         * Writes first, second and mode in field order, each only when its bit is set.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano out)
                throws IOException {
            if ((this.bitField & 0x1) != 0) {
                out.writeInt32(1, this.first);
            }
            if ((this.bitField & 0x2) != 0) {
                out.writeInt32(2, this.second);
            }
            if ((this.bitField & 0x4) != 0) {
                out.writeInt32(3, this.mode);
            }
            super.writeTo(out);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField & 0x1) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.first);
            if ((this.bitField & 0x2) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.second);
            if ((this.bitField & 0x4) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.mode);
            return size;
        }
    }

    /**
     * Message with an optional kind at field 1, limited to 0 to 10 when parsed, and an optional
     * enabled at field 2.
     */
    final class Flag extends MessageNano {

        private static volatile Flag[] emptyArrayCache;

        public static Flag[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null)
                        emptyArrayCache = new Flag[0];
                }
            }
            return emptyArrayCache;
        }

        private int kind;
        private boolean enabled;
        // bit mask of the optional fields that hold a value
        private int bitField;

        public Flag() {
            reset();
        }

        /**
         * Tag 8 reads kind and keeps it only for 0 to 10; tag 16 reads enabled as a varint.
         */
        @Override
        public Flag mergeFrom(CodedInputByteBufferNano in)
                throws IOException {

            while (true) {
                int tag = in.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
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
                                this.kind = value;
                                this.bitField |= 0x1;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 16: {
                        this.enabled = in.readBool();
                        this.bitField |= 0x2;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(in, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Flag parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Flag(), data);
        }

        public static Flag parseFrom(CodedInputByteBufferNano input)
                throws IOException {

            return new Flag().mergeFrom(input);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out)
                throws IOException {
            if ((this.bitField & 0x1) != 0)
                out.writeInt32(1, this.kind);
            if ((this.bitField & 0x2) != 0)
                out.writeBool(2, this.enabled);
            super.writeTo(out);
        }

        /**
         * Example: kind 3 and enabled set give 2 + 2 = 4 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField & 0x1) != 0)
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
            if ((this.bitField & 0x2) != 0)
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
            return size;
        }

        public Flag reset() {
            this.bitField = 0;
            this.kind = 0;
            this.enabled = false;
            this.cachedSize = -1;
            return this;
        }

        public Flag clearEnabled() {
            this.enabled = false;
            this.bitField &= ~0x2;
            return this;
        }

        public Flag clearKind() {
            this.kind = 0;
            this.bitField &= ~0x1;
            return this;
        }

        public Flag setEnabled(boolean value) {
            this.enabled = value;
            this.bitField |= 0x2;
            return this;
        }

        public Flag setKind(int value) {
            this.kind = value;
            this.bitField |= 0x1;
            return this;
        }


        public boolean isEnabled() {
            return this.enabled;
        }

        public int getKind() {
            return this.kind;
        }

        public boolean hasEnabled() {
            return (this.bitField & 0x2) != 0;
        }

        public boolean hasKind() {
            return (this.bitField & 0x1) != 0;
        }
    }

    /**
     * Message holding one repeated Flag field at number 1.
     */
    final class Section extends MessageNano {

        public Flag[] items;

        /**
         * emptyArray refers to cache, which is declared below it; a static field can be used by a
         * method wherever the field is declared.
         */
        public static Section[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Section[0];
                    }
                }
            }
            return cache;
        }
        private static volatile Section[] cache;
        public Section() {
            clear();
        }

        public static Section parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Section().mergeFrom(input);
        }

        public static Section parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Section(), data);
        }

        public Section clear() {
            items = Flag.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Flag element = items[i];
                    if (element != null) {
                        out.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(out);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Flag element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        /**
         * Tag 10 appends a run of Flag entries; other tags are skipped or end the merge.
         */
        @Override
        public Section mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = items == null ? 0 : items.length;
                        final Flag[] newArray = new Flag[i + length];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Flag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Flag();
                        // newArray.length - 1 equals i after the loop, so this reads into the Flag
                        // just created.
                        input.readMessage(newArray[newArray.length - 1]);
                        items = newArray;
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
    }




    /**
     * Message with Coordinate header and footer at fields 1 and 2, an optional title at 3,
     * repeated Section entries at 4, and an optional level at 5.
     */
    final class Document3 extends MessageNano {

        public Coordinate header;
        public Coordinate footer;
        private String title;
        private int level;
        public Section[] sections;

        public static Document3[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Document3[0];
                    }
                }
            }
            return cache;
        }
        private static volatile Document3[] cache;
        public Document3() {
            clear();
        }

        public static Document3 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Document3().mergeFrom(input);
        }

        public static Document3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Document3(), data);
        }

        /**
         * Drops both bits, nulls both coordinates, empties title, and points sections at Section's
         * shared empty array.
         */
        public Document3 clear() {
            hasBits = 0;
            header = null;
            footer = null;
            title = "";
            sections = Section.emptyArray();
            level = 0;
            cachedSize = -1;
            return this;
        }

        public Document3 clearTitle() {
            title = "";
            hasBits &= ~0x1;
            return this;
        }

        public Document3 clearLevel() {
            level = 0;
            hasBits &= ~0x2;
            return this;
        }

        public String getTitle() { return title; }
        public int getLevel() { return level; }

        public boolean hasTitle() { return (hasBits & 0x1) != 0; }
        public boolean hasLevel() { return (hasBits & 0x2) != 0; }

        /**
         * Bit 0x1 title, 0x2 level.
         */
        private int hasBits;

        public Document3 setTitle(String value) {
            Objects.requireNonNull(value);
            title = value;
            hasBits |= 0x1;
            return this;
        }
        public Document3 setLevel(int i) {
            level = i;
            hasBits |= 0x2;
            return this;
        }

        /**
         * Writes fields 1 to 5 in order, which is why level's bit is tested after the sections
         * loop.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (header != null) {
                out.writeMessage(1, header);
            }
            if (footer != null) {
                out.writeMessage(2, footer);
            }
            if ((hasBits & 0x1) != 0) {
                out.writeString(3, title);
            }
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    Section element = sections[i];
                    if (element != null) {
                        out.writeMessage(4, element);
                    }
                }
            }
            if ((hasBits & 0x2) != 0) {
                out.writeInt32(5, level);
            }
            super.writeTo(out);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (footer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, footer);
            }
            if ((hasBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    Section element = sections[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if ((hasBits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, level);
            }
            return size;
        }

        /**
         * Tags 10 and 18 merge into header and footer, 26 reads title, 34 appends Section entries,
         * and 40 reads level.
         */
        @Override
        public Document3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (header == null) {
                            header = new Coordinate();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        if (footer == null) {
                            footer = new Coordinate();
                        }
                        input.readMessage(footer);
                        break;
                    }
                    case 26: {
                        title = input.readString();
                        hasBits |= 0x1;
                        break;
                    }
                    case 34: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = sections == null ? 0 : sections.length;
                        final Section[] newArray = new Section[i + length];
                        if (i != 0) {
                            System.arraycopy(sections, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Section();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Section();
                        input.readMessage(newArray[newArray.length - 1]);
                        sections = newArray;
                        break;
                    }
                    case 40: {
                        level = input.readInt32();
                        hasBits |= 0x2;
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
    }




    /**
     * Message with a Coordinate origin at field 1, repeated int32 ids at 2, repeated booleans
     * flags at 3, and optional count, offset and enabled at 4 to 6. Both repeated fields are read
     * packed or unpacked and written unpacked.
     */
    final class Options2 extends MessageNano {

        public Coordinate origin;
        public int[] ids;
        public boolean[] flags;
        private int count;
        private int offset;
        private boolean enabled;

        public static Options2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Options2[0];
                    }
                }
            }
            return cache;
        }
        private static volatile Options2[] cache;
        public Options2() {
            clear();
        }

        public static Options2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Options2().mergeFrom(input);
        }

        public static Options2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Options2(), data);
        }

        /**
         * ids and flags start as WireFormatNano's shared empty int and boolean arrays.
         */
        public Options2 clear() {
            hasBits = 0;
            origin = null;
            ids = WireFormatNano.EMPTY_INT_ARRAY;
            flags = WireFormatNano.EMPTY_BOOLEAN_ARRAY;
            count = 0;
            offset = 0;
            enabled = false;
            cachedSize = -1;
            return this;
        }

        public Options2 clearCount() {
            count = 0;
            hasBits &= ~0x1;
            return this;
        }

        public Options2 clearOffset() {
            offset = 0;
            hasBits &= ~0x2;
            return this;
        }

        public Options2 clearEnabled() {
            enabled = false;
            hasBits &= ~0x4;
            return this;
        }

        public int getCount() { return count; }
        public int getOffset() { return offset; }
        public boolean getEnabled() { return enabled; }

        public boolean hasCount() { return (hasBits & 0x1) != 0; }
        public boolean hasOffset() { return (hasBits & 0x2) != 0; }
        public boolean hasEnabled() { return (hasBits & 0x4) != 0; }

        /**
         * Bit 0x1 count, 0x2 offset, 0x4 enabled.
         */
        private int hasBits;

        public Options2 setCount(int value) {
            count = value;
            hasBits |= 0x1;
            return this;
        }

        public Options2 setOffset(int value) {
            offset = value;
            hasBits |= 0x2;
            return this;
        }

        public Options2 setEnabled(boolean value) {
            enabled = value;
            hasBits |= 0x4;
            return this;
        }

        /**
         * Writes ids with one tag 16 per value and flags with one tag 24 per value, then the
         * scalars under their bits.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (origin != null) {
                out.writeMessage(1, origin);
            }
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    out.writeInt32(2, ids[i]);
                }
            }
            if (flags != null && flags.length > 0) {
                for (int i = 0; i < flags.length; i++) {
                    out.writeBool(3, flags[i]);
                }
            }
            if ((hasBits & 0x1) != 0) {
                out.writeInt32(4, count);
            }
            if ((hasBits & 0x2) != 0) {
                out.writeInt32(5, offset);
            }
            if ((hasBits & 0x4) != 0) {
                out.writeBool(6, enabled);
            }
            super.writeTo(out);
        }

        /**
         * Each bool takes one data byte, so with its one-byte tag a flag costs 2 bytes; three
         * flags give 6. ids count their tag bytes the same way.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, origin);
            }
            if (ids != null && ids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < ids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(ids[i]);
                }
                size += dataSize;
                size += 1 * ids.length;
            }
            if (flags != null && flags.length > 0) {
                final int dataSize = flags.length;
                size += dataSize;
                size += 1 * flags.length;
            }
            if ((hasBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, count);
            }
            if ((hasBits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, offset);
            }
            if ((hasBits & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
            }
            return size;
        }

        /**
         * 18 and 26 are packed ids and flags, 16 and 24 their unpacked forms, and 32, 40 and 48
         * are fields 4 to 6.
         */
        @Override
        public Options2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (origin == null) {
                            origin = new Coordinate();
                        }
                        input.readMessage(origin);
                        break;
                    }
                    case 18: {
                        // packed ids: count the values first, then rewind and read them
                        final int offset = input.readRawVarint32();
                        // The final locals offset and count exist only inside this block and
                        // shadow the fields of the same names; cases 32 and 40 still reach the
                        // fields.
                        final int limit = input.pushLimit(offset);
                        int dataStart = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            ++count;
                        }
                        input.rewindToPosition(dataStart);
                        int i = ids == null ? 0 : ids.length;
                        final int[] newArray = new int[i + count];
                        if (i != 0) {
                            System.arraycopy(ids, 0, newArray, 0, i);
                        }
                        // Reads exactly count values from where counting began, so ids grows by
                        // count.
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt32();
                        }
                        ids = newArray;

                        input.popLimit(limit);
                        break;
                    }
                    // Unpacked ids: one tag 16 per value, so every value but the last is followed
                    // by readTag.
                    case 16: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = ids == null ? 0 : ids.length;
                        final int[] newArray = new int[i + length];
                        if (i != 0) {
                            System.arraycopy(ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }
                        newArray[i] = input.readInt32();
                        ids = newArray;
                        break;
                    }
                    case 26: {
                        // packed flags: count the values first, then rewind and read them
                        final int offset = input.readRawVarint32();
                        // readBool consumes one varint per flag, so a 3-byte payload holds 3 flags
                        // and flags grows by 3.
                        final int limit = input.pushLimit(offset);
                        int dataStart = input.getPosition();
                        int count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readBool();
                            ++count;
                        }
                        input.rewindToPosition(dataStart);
                        int i = flags == null ? 0 : flags.length;
                        final boolean[] newArray = new boolean[i + count];
                        if (i != 0) {
                            System.arraycopy(flags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readBool();
                        }
                        flags = newArray;

                        input.popLimit(limit);
                        break;
                    }
                    case 24: {
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = flags == null ? 0 : flags.length;
                        final boolean[] newArray = new boolean[i + length];
                        if (i != 0) {
                            System.arraycopy(flags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readBool();
                            input.readTag();
                        }
                        newArray[i] = input.readBool();
                        flags = newArray;
                        break;
                    }
                    case 32: {
                        count = input.readInt32();
                        hasBits |= 0x1;
                        break;
                    }
                    case 40: {
                        offset = input.readInt32();
                        hasBits |= 0x2;
                        break;
                    }
                    case 48: {
                        enabled = input.readBool();
                        hasBits |= 0x4;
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
    }




    /**
     * Message with optional major and minor at fields 1 and 2, a Coordinate detail at 3, and
     * optional kind, mode and level at 4 to 6. Parsed kind is limited to 0 to 5 and mode to 0 to
     * 8.
     */
    final class Settings2 extends MessageNano {

        private int major;
        private int minor;
        public Coordinate detail;
        private int kind;
        private int mode;
        private int level;

        public Settings2() {
            clear();
        }

        public static Settings2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Settings2().mergeFrom(input);
        }

        public static Settings2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Settings2(), data);
        }

        public static Settings2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Settings2[0];
                    }
                }
            }
            return cache;
        }
        private static volatile Settings2[] cache;

        /**
         * Drops every bit and value and nulls detail.
         */
        public Settings2 clear() {
            hasBits = 0;
            major = 0;
            minor = 0;
            detail = null;
            kind = 0;
            mode = 0;
            level = 0;
            cachedSize = -1;
            return this;
        }

        public Settings2 clearMinor() {
            minor = 0;
            hasBits &= ~0x2;
            return this;
        }

        public Settings2 clearMajor() {
            major = 0;
            hasBits &= ~0x1;
            return this;
        }

        public Settings2 clearLevel() {
            level = 0;
            hasBits &= ~0x10;
            return this;
        }

        public Settings2 clearMode() {
            mode = 0;
            hasBits &= ~0x8;
            return this;
        }

        public Settings2 clearKind() {
            kind = 0;
            hasBits &= ~0x4;
            return this;
        }

        public int getMinor() { return minor; }
        public int getMajor() { return major; }
        public int getLevel() { return level; }
        public int getMode() { return mode; }
        public int getKind() { return kind; }

        public boolean hasMinor() { return (hasBits & 0x2) != 0; }
        public boolean hasMajor() { return (hasBits & 0x1) != 0; }
        public boolean hasLevel() { return (hasBits & 0x10) != 0; }

        /**
         * Bit 0x1 major, 0x2 minor, 0x4 kind, 0x8 mode, 0x10 level.
         */
        private int hasBits;

        public Settings2 setMinor(int value) {
            minor = value;
            hasBits |= 0x2;
            return this;
        }

        public Settings2 setMajor(int value) {
            major = value;
            hasBits |= 0x1;
            return this;
        }

        public Settings2 setLevel(int value) {
            level = value;
            hasBits |= 0x10;
            return this;
        }

        /**
         * Tags 8 and 16 are major and minor, 26 merges detail, 32 and 40 read kind and mode with
         * range checks, and 48 reads level.
         */
        @Override
        public Settings2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        major = input.readInt32();
                        hasBits |= 0x1;
                        break;
                    }
                    case 16: {
                        minor = input.readInt32();
                        hasBits |= 0x2;
                        break;
                    }
                    case 26: {
                        if (detail == null) {
                            detail = new Coordinate();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 32: {
                        // values outside the known range are ignored
                        int value = input.readInt32();
                        // Example: 3 sets kind and bit 0x4. After the last case's statements
                        // control reaches the end of the switch, so no break is needed.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                kind = value;
                                hasBits |= 0x4;
                        }
                        break;
                    }
                    case 40: {
                        // values outside the known range are ignored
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
                                mode = value;
                                hasBits |= 0x8;
                        }
                        break;
                    }
                    case 48: {
                        level = input.readInt32();
                        hasBits |= 0x10;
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

        public boolean hasMode() { return (hasBits & 0x8) != 0; }
        public boolean hasKind() { return (hasBits & 0x4) != 0; }
        /**
         * setMode takes any int; the 0 to 8 check is only in mergeFrom.
         */
        public Settings2 setMode(int value) {
            mode = value;
            hasBits |= 0x8;
            return this;
        }

        public Settings2 setKind(int value) {
            kind = value;
            hasBits |= 0x4;
            return this;
        }

        /**
         * Example: major 1, plus a detail holding only x, give 2 + (1 + 1 + 5) = 9 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((hasBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, major);
            }
            if ((hasBits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, minor);
            }
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, detail);
            }
            if ((hasBits & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, kind);
            }
            if ((hasBits & 0x8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, mode);
            }
            if ((hasBits & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, level);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if ((hasBits & 0x1) != 0) {
                out.writeInt32(1, major);
            }
            if ((hasBits & 0x2) != 0) {
                out.writeInt32(2, minor);
            }
            if (detail != null) {
                out.writeMessage(3, detail);
            }
            if ((hasBits & 0x4) != 0) {
                out.writeInt32(4, kind);
            }
            if ((hasBits & 0x8) != 0) {
                out.writeInt32(5, mode);
            }
            if ((hasBits & 0x10) != 0) {
                out.writeInt32(6, level);
            }
            super.writeTo(out);
        }
    }
  /**
   * Integer constants 0 to 4, the same span mergeFrom accepts for Range mode and Header kind.
   */
  public interface ScaleCodes {
    int SCALE_0 = 0;
    int SCALE_1 = 1;
    int SCALE_2 = 2;
    int SCALE_3 = 3;
    int SCALE_4 = 4;
  }

  /**
   * Constants 0 to 8, the same span Settings2.mergeFrom accepts for mode.
   */
  public interface SourceCodes {
    int SOURCE_0 = 0;
    int SOURCE_1 = 1;
    int SOURCE_2 = 2;
    int SOURCE_3 = 3;
    int SOURCE_4 = 4;
    int SOURCE_5 = 5;
    int SOURCE_6 = 6;
    int SOURCE_7 = 7;
    int SOURCE_8 = 8;
  }

  /**
   * Constants 0 to 5, the span Settings2.mergeFrom accepts for kind.
   */
  public interface ShapeCodes {
    int SHAPE_0 = 0;
    int SHAPE_1 = 1;
    int SHAPE_2 = 2;
    int SHAPE_3 = 3;
    int SHAPE_4 = 4;
    int SHAPE_5 = 5;
  }

  /**
   * Constants 0 to 10, the span Flag.mergeFrom accepts for kind.
   */
  public interface KindCodes {
    int KIND_0 = 0;
    int KIND_1 = 1;
    int KIND_2 = 2;
    int KIND_3 = 3;
    int KIND_4 = 4;
    int KIND_5 = 5;
    int KIND_6 = 6;
    int KIND_7 = 7;
    int KIND_8 = 8;
    int KIND_9 = 9;
    int KIND_10 = 10;
  }

  /**
   * Two constants, 0 and 1, the span accepted for Report level and Frame align.
   */
  public interface SwitchCodes {
    int SWITCH_0 = 0;
    int SWITCH_1 = 1;
  }

  public interface LevelCodes {
    int LEVEL_0 = 0;
    int LEVEL_1 = 1;
    int LEVEL_2 = 2;
    int LEVEL_3 = 3;
    int LEVEL_4 = 4;
  }

  /**
   * Constants 0 to 6, the span accepted for Frame mode, Event state and Sample2 kind.
   */
  public interface ModeCodes {
    int MODE_0 = 0;
    int MODE_1 = 1;
    int MODE_2 = 2;
    int MODE_3 = 3;
    int MODE_4 = 4;
    int MODE_5 = 5;
    int MODE_6 = 6;
  }

  public interface ToggleCodes {
    int TOGGLE_0 = 0;
    int TOGGLE_1 = 1;
  }

  public interface UnitCodes {
    int UNIT_0 = 0;
    int UNIT_1 = 1;
    int UNIT_2 = 2;
    int UNIT_3 = 3;
    int UNIT_4 = 4;
    int UNIT_5 = 5;
    int UNIT_6 = 6;
  }

  /**
   * Constants 0 to 2, the values Frame keeps for codes.
   */
  public interface StatusCodes {
    int STATUS_0 = 0;
    int STATUS_1 = 1;
    int STATUS_2 = 2;
  }

  /**
   * Constants 0 to 15, the span Item2.mergeFrom accepts for kind.
   */
  public interface ParamCodes {
    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_6 = 6;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_10 = 10;
    int CODE_11 = 11;
    int CODE_12 = 12;
    int CODE_13 = 13;
    int CODE_14 = 14;
    int CODE_15 = 15;
  }

  /**
   * Message with optional timestamp, count, duration, title, description, offset, kind and enabled
   * at fields 1 to 8. bitField bits 1 to 128 follow field order, and kind is limited to 0 to 4
   * when parsed.
   */
  public static final class Header extends MessageNano {
    private static volatile Header[] cachedInstances;

    private String title_;

    private String description_;

    /**
     * Bit 1 timestamp, 2 count, 4 duration, 8 title, 16 description, 32 offset, 64 kind, 128
     * enabled.
     */
    private int bitField;

    private long timestamp_;

    private long duration_;

    private int count_;

    private boolean enabled_;

    private long offset_;

    private int kind_;

    public Header() {
      reset();
    }

    public Header clearTitle() {
      title_ = "";
      bitField &= ~8;
      return this;
    }

    public Header clearDescription() {
      description_ = "";
      bitField &= ~16;
      return this;
    }

    public boolean hasDescription() {
      return (bitField & 16) != 0;
    }

    public Header setTitle(String value) {
      title_ = Objects.requireNonNull(value);
      bitField |= 8;
      return this;
    }

    public Header clearOffset() {
      offset_ = 0L;
      bitField &= ~32;
      return this;
    }

    public String getTitle() {
      return title_;
    }

    public boolean hasTitle() {
      return (bitField & 8) != 0;
    }

    public Header setOffset(long value) {
      offset_ = value;
      bitField |= 32;
      return this;
    }

    public long getOffset() {
      return offset_;
    }

    public Header clearTimestamp() {
      timestamp_ = 0L;
      bitField &= ~1;
      return this;
    }

    public String getDescription() {
      return description_;
    }

    /**
     * setKind stores any int; only mergeFrom limits kind.
     */
    public Header setKind(int value) {
      kind_ = value;
      bitField |= 64;
      return this;
    }

    public long getTimestamp() {
      return timestamp_;
    }

    public Header setDuration(long value) {
      duration_ = value;
      bitField |= 4;
      return this;
    }

    public Header clearDuration() {
      duration_ = 0L;
      bitField &= ~4;
      return this;
    }

    public Header setDescription(String value) {
      description_ = Objects.requireNonNull(value);
      bitField |= 16;
      return this;
    }

    public boolean hasKind() {
      return (bitField & 64) != 0;
    }

    public Header setCount(int value) {
      count_ = value;
      bitField |= 2;
      return this;
    }

    public boolean hasDuration() {
      return (bitField & 4) != 0;
    }

    public Header clearKind() {
      kind_ = 0;
      bitField &= ~64;
      return this;
    }

    public long getDuration() {
      return duration_;
    }

    public Header setTimestamp(long value) {
      timestamp_ = value;
      bitField |= 1;
      return this;
    }

    public int getKind() {
      return kind_;
    }

    public boolean hasCount() {
      return (bitField & 2) != 0;
    }

    public Header clearCount() {
      count_ = 0;
      bitField &= ~2;
      return this;
    }

    public Header clearEnabled() {
      enabled_ = false;
      bitField &= ~128;
      return this;
    }

    public int getCount() {
      return count_;
    }

    public Header setEnabled(boolean value) {
      enabled_ = value;
      bitField |= 128;
      return this;
    }

    public boolean hasEnabled() {
      return (bitField & 128) != 0;
    }

    public boolean hasTimestamp() {
      return (bitField & 1) != 0;
    }

    public boolean getEnabled() {
      return enabled_;
    }

    public boolean hasOffset() {
      return (bitField & 32) != 0;
    }

    /**
     * count is sized as uint32, so a negative count becomes a large unsigned value of five varint
     * bytes: count -1 costs 6 bytes, not the 11 that int32 sizing gives.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp_);
      }
      if ((bitField & 2) != 0) {
        size += CodedOutputByteBufferNano.computeUInt32Size(2, count_);
      }
      if ((bitField & 4) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(3, duration_);
      }
      if ((bitField & 8) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(4, title_);
      }
      if ((bitField & 16) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(5, description_);
      }
      if ((bitField & 32) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(6, offset_);
      }
      if ((bitField & 64) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(7, kind_);
      }
      if ((bitField & 128) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(8, enabled_);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField & 1) != 0) {
        output.writeInt64(1, timestamp_);
      }
      if ((bitField & 2) != 0) {
        output.writeUInt32(2, count_);
      }
      if ((bitField & 4) != 0) {
        output.writeInt64(3, duration_);
      }
      if ((bitField & 8) != 0) {
        output.writeString(4, title_);
      }
      if ((bitField & 16) != 0) {
        output.writeString(5, description_);
      }
      if ((bitField & 32) != 0) {
        output.writeInt64(6, offset_);
      }
      if ((bitField & 64) != 0) {
        output.writeInt32(7, kind_);
      }
      if ((bitField & 128) != 0) {
        output.writeBool(8, enabled_);
      }
      super.writeTo(output);
    }

    /**
     * Zeroes every value, empties both strings and drops every bit.
     */
    public Header reset() {
      timestamp_ = 0L;
      count_ = 0;
      duration_ = 0L;
      title_ = "";
      description_ = "";
      offset_ = 0L;
      kind_ = 0;
      enabled_ = false;
      bitField = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * default is listed second but matches only tags that no case names. Tag 16 reads count as
     * uint32, the encoding writeTo uses.
     */
    @Override
    public Header mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 8: {
            timestamp_ = input.readInt64();
            bitField |= 1;
            break;
          }
          case 16: {
            count_ = input.readUInt32();
            bitField |= 2;
            break;
          }
          case 24: {
            duration_ = input.readInt64();
            bitField |= 4;
            break;
          }
          case 34: {
            title_ = input.readString();
            bitField |= 8;
            break;
          }
          case 42: {
            description_ = input.readString();
            bitField |= 16;
            break;
          }
          case 48: {
            offset_ = input.readInt64();
            bitField |= 32;
            break;
          }
          case 56: {
            // Example: 3 is stored and marks bit 64, while 7 is read and discarded.
            int value = input.readInt32();
            // Unknown kind values are ignored.
            if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
              kind_ = value;
              bitField |= 64;
            }
            break;
          }
          case 64: {
            enabled_ = input.readBool();
            bitField |= 128;
            break;
          }
        }
      }
    }

    public static Header parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Header().mergeFrom(input);
    }

    public static Header parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Header(), data);
    }

    public static Header[] emptyArray() {
      if (cachedInstances == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedInstances == null) {
            cachedInstances = new Header[0];
          }
        }
      }
      return cachedInstances;
    }
  }

  /**
   * Message with two optional floats, x at field 1 and y at field 2; bit 1 marks x and bit 2 marks
   * y.
   */
  public static final class Coordinate extends MessageNano {
    private static volatile Coordinate[] cachedInstances;

    private float y_;

    private int bitField;

    private float x_;

    public Coordinate() {
      reset();
    }

    public Coordinate clearY() {
      y_ = 0.0F;
      bitField &= ~2;
      return this;
    }

    public boolean hasY() {
      return (bitField & 2) != 0;
    }

    public float getY() {
      return y_;
    }

    public Coordinate clearX() {
      x_ = 0.0F;
      bitField &= ~1;
      return this;
    }

    public Coordinate setY(float value) {
      y_ = value;
      bitField |= 2;
      return this;
    }

    public float getX() {
      return x_;
    }

    public boolean hasX() {
      return (bitField & 1) != 0;
    }

    public Coordinate setX(float value) {
      x_ = value;
      bitField |= 1;
      return this;
    }

    public static Coordinate[] emptyArray() {
      if (cachedInstances == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedInstances == null) {
            cachedInstances = new Coordinate[0];
          }
        }
      }
      return cachedInstances;
    }

    public static Coordinate parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Coordinate().mergeFrom(input);
    }

    public static Coordinate parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Coordinate(), data);
    }

    /**
     * Each present float costs 5 bytes, so x and y both set give 10.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField & 1) != 0) {
        size += CodedOutputByteBufferNano.computeFloatSize(1, x_);
      }
      if ((bitField & 2) != 0) {
        size += CodedOutputByteBufferNano.computeFloatSize(2, y_);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField & 1) != 0) {
        output.writeFloat(1, x_);
      }
      if ((bitField & 2) != 0) {
        output.writeFloat(2, y_);
      }
      super.writeTo(output);
    }

    public Coordinate reset() {
      x_ = 0.0F;
      y_ = 0.0F;
      bitField = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Tags 13 and 21 are fields 1 and 2 with the fixed 32-bit wire type.
     */
    @Override
    public Coordinate mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 13: {
            x_ = input.readFloat();
            bitField |= 1;
            break;
          }
          case 21: {
            y_ = input.readFloat();
            bitField |= 2;
            break;
          }
        }
      }
    }
  }

  /**
   * Message holding one repeated Coordinate field at number 1.
   */
  public static final class PointList extends MessageNano {
    private static volatile PointList[] cachedInstances;

    public app.proto.messages.Messages2.Coordinate[] points;

    public PointList() {
      reset();
    }

    public static PointList[] emptyArray() {
      if (cachedInstances == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedInstances == null) {
            cachedInstances = new PointList[0];
          }
        }
      }
      return cachedInstances;
    }

    @Override
    public PointList mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Case 10 is the last case in the switch, so control leaves the switch at its end
          // without a break and the loop reads the next tag.
          case 10: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i;
            if (points == null) {
              i = 0;
            } else {
              i = points.length;
            }
            int newSize = i + arrayLength;
            Coordinate[] newArray = new Coordinate[newSize];
            if (i != 0) {
              System.arraycopy(points, 0, newArray, 0, i);
            }
            // With i existing points and a run of arrayLength, the loop reads slots i to newSize -
            // 2 and the code after it reads slot newSize - 1.
            for (; i < newSize - 1; i++) {
              newArray[i] = new Coordinate();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new Coordinate();
            input.readMessage(newArray[i]);
            points = newArray;
          }
        }
      }
    }

    public static PointList parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new PointList().mergeFrom(input);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (points != null && points.length > 0) {
        for (int i = 0; i < points.length; i++) {
          Coordinate element = points[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (points != null && points.length > 0) {
        for (int i = 0; i < points.length; i++) {
          Coordinate element = points[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    public PointList reset() {
      points = Coordinate.emptyArray();
      cachedSize = -1;
      return this;
    }

    public static PointList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PointList(), data);
    }
  }

  /**
   * Message with a single optional string, value, at field 1, tracked by bit 1.
   */
  public static final class Label2 extends MessageNano {
    private static volatile Label2[] cachedInstances;

    private String value_;

    private int bitField;

    public Label2() {
      reset();
    }

    public static Label2[] emptyArray() {
      if (cachedInstances == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedInstances == null) {
            cachedInstances = new Label2[0];
          }
        }
      }
      return cachedInstances;
    }

    public static Label2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Label2().mergeFrom(input);
    }

    public static Label2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Label2(), data);
    }

    /**
     * Example: value set to abc adds 1 + 1 + 3 = 5 bytes; an unset value adds nothing.
     */
    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField & 1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, value_);
      }
      return size;
    }

    public Label2 clearValue() {
      value_ = "";
      bitField &= ~1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bitField & 1) != 0) {
        output.writeString(1, value_);
      }
      super.writeTo(output);
    }

    public Label2 reset() {
      value_ = "";
      bitField = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Label2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            value_ = input.readString();
            bitField |= 1;
            break;
          }
        }
      }
    }

    public boolean hasValue() {
      return (bitField & 1) != 0;
    }

    public String getValue() {
      return value_;
    }

    public Label2 setValue(String value) {
      value_ = Objects.requireNonNull(value);
      bitField |= 1;
      return this;
    }
  }

  /**
   * Message with a Coordinate point at field 1, a Label2 label at 2, and an optional flag at field
   * 4 under bit 1. No code here handles field 3.
   */
  public static final class Placemark extends MessageNano {
    private static volatile Placemark[] cachedInstances;

    public app.proto.messages.Messages2.Label2 label;

    private boolean flag_;

    public app.proto.messages.Messages2.Coordinate point;

    private int bitField;

    public Placemark() {
      reset();
    }

    public static Placemark[] emptyArray() {
      if (cachedInstances == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (cachedInstances == null) {
            cachedInstances = new Placemark[0];
          }
        }
      }
      return cachedInstances;
    }

    public Placemark clearFlag() {
      flag_ = false;
      bitField &= ~1;
      return this;
    }

    public static Placemark parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Placemark().mergeFrom(input);
    }

    public static Placemark parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Placemark(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (point != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, point);
      }
      if (label != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, label);
      }
      if ((bitField & 1) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, flag_);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (point != null) {
        output.writeMessage(1, point);
      }
      if (label != null) {
        output.writeMessage(2, label);
      }
      if ((bitField & 1) != 0) {
        output.writeBool(4, flag_);
      }
      super.writeTo(output);
    }

    public Placemark reset() {
      point = null;
      label = null;
      flag_ = false;
      bitField = 0;
      cachedSize = -1;
      return this;
    }

    /**
     * Tag 32 is field 4 as a varint. Tags for field 3 go to the default branch.
     */
    @Override
    public Placemark mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (point == null) {
              point = new Coordinate();
            }
            input.readMessage(point);
            break;
          }
          case 18: {
            if (label == null) {
              label = new Label2();
            }
            input.readMessage(label);
            break;
          }
          case 32: {
            flag_ = input.readBool();
            bitField |= 1;
            break;
          }
        }
      }
    }

    public boolean hasFlag() {
      return (bitField & 1) != 0;
    }

    public boolean getFlag() {
      return flag_;
    }

    public Placemark setFlag(boolean value) {
      flag_ = value;
      bitField |= 1;
      return this;
    }
  }

    /**
     * Message with no fields: clear only resets cachedSize, and mergeFrom passes every non-zero
     * tag to parseUnknownField. computeSerializedSize and writeTo are inherited unchanged.
     */
    public static final class Calibration extends MessageNano {

        private static volatile Calibration[] _emptyArray;

        public static Calibration[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Calibration[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Calibration() {
            clear();
        }

        public Calibration clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Reads until tag 0, or until parseUnknownField returns false, and stores nothing into
         * this class.
         */
        @Override
        public Calibration mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Same empty shape as Calibration: no fields, inherited sizing and writing, and a merge that
     * skips every field.
     */
    public static final class Limit extends MessageNano {

        private static volatile Limit[] _emptyArray;

        public static Limit[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Limit[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Limit() {
            clear();
        }

        public Limit clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Limit mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Another field-less message: clear resets only cachedSize, and every tag is skipped during a
     * merge.
     */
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

    /**
     * Field-less as well. Parsing input with it consumes the fields without keeping any value this
     * class exposes.
     */
    public static final class Messages4 extends MessageNano {

        private static volatile Messages4[] _emptyArray;

        public static Messages4[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Messages4[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Messages4() {
            clear();
        }

        public Messages4 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Messages4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
}
