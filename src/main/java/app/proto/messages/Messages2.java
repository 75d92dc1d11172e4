package app.proto.messages;

import app.proto.nano.runtime.CodedInput;
import app.proto.nano.runtime.NanoMessage;
import app.proto.nano.runtime.ProtoLocks;
import app.proto.nano.runtime.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

public interface Messages2 {
    /**
     * Options maps field 1 to metadata, field 2 to the repeated items, and fields 5 to 8 to
     * scalars whose presence is kept in presenceBits rather than by null.
     */
    @SuppressWarnings("unused")
    final class Options extends NanoMessage {
        /**
         * Volatile so that a thread passing the unlocked null check sees a fully built array; the
         * check is repeated under the lock so only one array is ever stored.
         */
        private static volatile Options[] lazyArray;
        public Header metadata;
        public Item2[] items;

        /**
         * Bit 0 is enabled, bit 1 verbose, bit 2 priority, bit 3 timeout; a scalar is written only
         * while its bit is set, so a field set to 0 or false still goes on the wire.
         */
        private int presenceBits;
        private boolean enabled, verbose;
        private int priority, timeout;

        /**
         * A zero-length array has no elements to change, so one instance is shared by every caller
         * that needs an empty Options array.
         */
        public static Options[] emptyArray() {
            if (lazyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT) {
                    if (lazyArray == null) {
                        lazyArray = new Options[0];
                    }
                }
            }
            return lazyArray;
        }

        public Options() {clear();}

        public Options clear() {
            presenceBits = 0;
            metadata = null;
            items = Item2.emptyArray();
            enabled = false;
            verbose = false;
            priority = 0;
            timeout = 0;
            // Reset to -1 so that a size computed before the clear is not reused.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The fields and conditions here must match writeTo exactly, or the computed size will
            // not agree with the bytes written.
            int size = super.computeSerializedSize();
            if (metadata != null)
                size += CodedOutputByteBufferNano.w(
                        1, metadata
                );
            // Null entries are skipped here and in writeTo alike, so a sparse array serializes as
            // if the nulls were absent.
            if (items != null && items.length > 0)
                for (int i = 0; i < items.length; i++)
                    if (items[i] != null)
                        size += CodedOutputByteBufferNano.w(
                                2, items[i]
                        );
            if ((presenceBits & 0b1) != 0)
                size += CodedOutputByteBufferNano.b(
                        5, enabled
                );
            if ((presenceBits & 0b10) != 0)
                size += CodedOutputByteBufferNano.b(
                        6, verbose
                );
            if ((presenceBits & 0b100) != 0)
                size += CodedOutputByteBufferNano.s(
                        7, priority
                );
            if ((presenceBits & 0b1000) != 0)
                size += CodedOutputByteBufferNano.s(
                        8, timeout
                );
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (metadata != null)
                out.w0(1, metadata
                );
            if (items != null && items.length > 0)
                for (int i = 0; i < items.length; i++)
                    if (items[i] != null)
                        out.w0(2, items[i]
                        );
            if ((presenceBits & 0b1) != 0)
                out.b0(5, enabled
                );
            if ((presenceBits & 0b10) != 0)
                out.b0(6, verbose
                );
            if ((presenceBits & 0b100) != 0)
                out.s0(7, priority
                );
            if ((presenceBits & 0b1000) != 0)
                out.s0(8, timeout
                );
            // The base-class content is written after this message's own fields, and its size is
            // counted in computeSerializedSize.
            super.writeTo(out);
        }

        /**
         * Parses into a fresh instance, so nothing from an earlier message carries over.
         */
        public static Options parseFrom(CodedInput input) throws IOException {
            return new Options().mergeFrom(input);
        }

        public static Options parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Options(), input);
        }

        /**
         * Reads tags until tag 0 or an unknown field that stops parsing; a field seen again
         * overwrites a scalar, merges into metadata, and appends to items.
         */
        @Override
        public Options mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 ends the message.
                    case 0:
                        return this;
                    // Tag 10 is field 1 with the length-delimited wire type; an existing metadata
                    // is reused, so a second occurrence merges into it instead of replacing it.
                    case 10:
                        if (metadata == null)
                            metadata = new Header();
                        input.readMessage(this.metadata);
                        break;
                    // Tag 18 is field 2, length-delimited.
                    case 18:
                        // grow the array and read the newly arrived elements into its tail
                        int added = WireFormat.getRepeatedFieldArrayLength(
                                input, 18
                        );
                        Item2[] items = this.items;
                        int length = items == null ? 0 : items.length;
                        int size = added + length;
                        Item2[] element = new Item2[size];
                        if (length != 0)
                            System.arraycopy(items, 0, element, 0, length);
                        // Example: with 2 items held and added = 3, size is 5; this loop fills
                        // indices 2 and 3, and index 4 is read below.
                        while (length < size - 1) {
                            element[length] = new Item2();
                            input.readMessage(
                                    element[length]
                            );
                            // Consumes the tag of the next element of the same run, which added
                            // already counted.
                            input.readTag();
                            ++length;
                        }
                        // The last element is read without consuming a following tag, so the outer
                        // readTag sees the next field.
                        element[length] = new Item2();
                        input.readMessage(
                                element[length]
                        );
                        this.items = element;
                        break;
                    // Tags 40, 48, 56 and 64 are fields 5 to 8 with the varint wire type.
                    case 40:
                        enabled = input.readBool();
                        presenceBits |= 1;
                        break;
                    case 48:
                        verbose = input.readBool();
                        presenceBits |= 2;
                        break;
                    case 56:
                        priority = input.readInt32();
                        presenceBits |= 4;
                        break;
                    case 64:
                        timeout = input.readInt32();
                        presenceBits |= 8;
                        break;
                    // When parseUnknownField returns false, parsing stops and the fields read so
                    // far are kept.
                    default:
                        if (!WireFormat.parseUnknownField(
                                input, tag
                        )) return this;
                }
            }
        }

        /**
         * Every setter also sets the field's presence bit, so a value equal to the default is
         * still serialized.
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
         * 0xfffffffb is the complement of 0x4, so only the priority bit is cleared; the other
         * clear methods mask their own bit the same way.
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
         * Reports whether priority was set or parsed, which getPriority alone cannot tell apart
         * from an explicit 0.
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
     * Document2 holds header (field 1) and three repeated message fields: sections (2), steps (5)
     * and rules (6); null or empty means absent, so no presence bits are kept.
     */
    @SuppressWarnings("unused")
    final class Document2 extends NanoMessage {
        private static volatile Document2[] lazyArray;
        public Header3 header;
        public Header3[] sections;
        public Label2[] steps;
        public Rule[] rules;

        public static Document2[] emptyArray() {
            if (lazyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT) {
                    if (lazyArray == null) {
                        lazyArray = new Document2[0];
                    }
                }
            }
            return lazyArray;
        }

        public Document2() {clear();}

        /**
         * Arrays are reset to shared empty arrays rather than null, so the parsing code can append
         * to them directly.
         */
        public Document2 clear() {
            header = null;
            sections = Header3.emptyArray();
            steps = Label2.emptyArray();
            rules = Rule.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null)
                size += CodedOutputByteBufferNano.w(
                        1, header
                );
            if (sections != null && sections.length > 0)
                for (int i = 0; i < sections.length; i++)
                    if (sections[i] != null)
                        size += CodedOutputByteBufferNano.w(
                                2, sections[i]
                        );
            if (steps != null && steps.length > 0)
                for (int i = 0; i < steps.length; i++)
                    if (steps[i] != null)
                        size += CodedOutputByteBufferNano.w(
                                5, steps[i]
                        );
            if (rules != null && rules.length > 0)
                for (int i = 0; i < rules.length; i++)
                    if (rules[i] != null)
                        size += CodedOutputByteBufferNano.w(
                                6, rules[i]
                        );
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (header != null)
                out.w0(1, header
                );
            if (sections != null && sections.length > 0)
                for (int i = 0; i < sections.length; i++)
                    if (sections[i] != null)
                        out.w0(2, sections[i]
                        );
            if (steps != null && steps.length > 0)
                for (int i = 0; i < steps.length; i++)
                    if (steps[i] != null)
                        out.w0(5, steps[i]
                        );
            if (rules != null && rules.length > 0)
                for (int i = 0; i < rules.length; i++)
                    if (rules[i] != null)
                        out.w0(6, rules[i]
                        );
            super.writeTo(out);
        }

        public static Document2 parseFrom(CodedInput input) throws IOException {
            return new Document2().mergeFrom(input);
        }

        public static Document2 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Document2(), input);
        }

        /**
         * Each repeated case appends to what is already held, so merging two inputs concatenates
         * their lists.
         */
        @Override
        public Document2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (header == null)
                            header = new Header3();
                        input.readMessage(this.header);
                        break;
                    case 18:
                        // repeated fields: grow the array and read the new elements into its tail
                        int newSections = WireFormat.getRepeatedFieldArrayLength(
                                input, 18
                        );
                        // Same growth scheme as in Options: the loop reads a tag after every new
                        // element but the last.
                        Header3[] values = sections;
                        int length = values == null ? 0 : values.length;
                        int size = newSections + length;
                        Header3[] sectionArray = new Header3[size];
                        if (length != 0)
                            System.arraycopy(values, 0, sectionArray, 0, length);
                        while (length < size - 1) {
                            sectionArray[length] = new Header3();
                            input.readMessage(
                                    sectionArray[length]
                            );
                            input.readTag();
                            ++length;
                        }
                        sectionArray[length] = new Header3();
                        input.readMessage(
                                sectionArray[length]
                        );
                        sections = sectionArray;
                        break;
                    // Tag 42 is field 5, length-delimited.
                    case 42:
                        int newSteps = WireFormat.getRepeatedFieldArrayLength(
                                input, 42
                        );
                        Label2[] steps = this.steps;
                        int labels = steps == null ? 0 : steps.length;
                        int amount = newSteps + labels;
                        Label2[] left = new Label2[amount];
                        if (labels != 0)
                            System.arraycopy(steps, 0, left, 0, labels);
                        while (labels < amount - 1) {
                            left[labels] = new Label2();
                            input.readMessage(
                                    left[labels]
                            );
                            input.readTag();
                            ++labels;
                        }
                        left[labels] = new Label2();
                        input.readMessage(
                                left[labels]
                        );
                        this.steps = left;
                        break;
                    // Tag 50 is field 6, length-delimited.
                    case 50:
                        int newRules = WireFormat.getRepeatedFieldArrayLength(
                                input, 50
                        );
                        Rule[] rules = this.rules;
                        int rl = rules == null ? 0 : rules.length;
                        int count = newRules + rl;
                        Rule[] right = new Rule[count];
                        if (rl != 0)
                            System.arraycopy(rules, 0, right, 0, rl);
                        while (rl < count - 1) {
                            right[rl] = new Rule();
                            input.readMessage(
                                    right[rl]
                            );
                            input.readTag();
                            ++rl;
                        }
                        right[rl] = new Rule();
                        input.readMessage(
                                right[rl]
                        );
                        this.rules = right;
                        break;
                    default:
                        if (!WireFormat.parseUnknownField(
                                input, tag
                        )) return this;
                }
            }
        }
    }

    /**
     * Measurement keeps metadata and range as messages whose absence is null, and timestamp and
     * ratio as scalars tracked by presenceBits (bit 0 timestamp, bit 1 ratio).
     */
    @SuppressWarnings("unused")
    final class Measurement extends NanoMessage {
        private static volatile Measurement[] lazyArray;
        public Header metadata;
        public Messages4 range;

        private int presenceBits;
        private long timestamp;
        private float ratio;

        public static Measurement[] emptyArray() {
            if (lazyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT) {
                    if (lazyArray == null) {
                        lazyArray = new Measurement[0];
                    }
                }
            }
            return lazyArray;
        }

        public Measurement() {clear();}

        public Measurement clear() {
            presenceBits = 0;
            metadata = null;
            timestamp = 0L;
            range = null;
            ratio = 0.0f;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (metadata != null)
                size += CodedOutputByteBufferNano.w(
                        1, metadata
                );
            if ((presenceBits & 0b1) != 0)
                size += CodedOutputByteBufferNano.u(
                        2, timestamp
                );
            // range has no presence bit; it is written only when non-null.
            if (range != null)
                size += CodedOutputByteBufferNano.w(
                        3, range
                );
            if ((presenceBits & 0b10) != 0)
                size += CodedOutputByteBufferNano.o(
                        4, ratio
                );
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (metadata != null)
                out.w0(1, metadata
                );
            if ((presenceBits & 0b1) != 0)
                out.u0(2, timestamp
                );
            if (range != null)
                out.w0(3, range
                );
            if ((presenceBits & 0b10) != 0)
                out.o0(4, ratio
                );
            super.writeTo(out);
        }

        @Override
        public Measurement mergeFrom(CodedInput input) throws IOException {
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
                    // Tag 16 is field 2 with the varint wire type.
                    case 16:
                        timestamp = input.readInt64();
                        presenceBits |= 1;
                        break;
                    // Tag 26 is field 3, length-delimited; an existing range is merged into rather
                    // than replaced.
                    case 26:
                        if (range == null)
                            range = new Messages4();
                        input.readMessage(this.range);
                        break;
                    // Tag 37 is field 4 with the fixed 32-bit wire type, matching a float.
                    case 37:
                        ratio = input.readFloat();
                        presenceBits |= 2;
                        break;
                    default:
                        if (!WireFormat.parseUnknownField(
                                input, tag
                        )) return this;
                }
            }
        }

        public static Measurement parseFrom(CodedInput input) throws IOException {
            return new Measurement().mergeFrom(input);
        }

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
            return NanoMessage.mergeFromBytes(new Measurement(), input);
        }

        public Measurement clearRatio() {
            ratio = 0.0f;
            // Clears only bit 1, leaving the timestamp presence untouched.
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

        public boolean hasRatio() {
            return (presenceBits & 0x2) != 0;
        }

        public boolean hasTimestamp() {
            return (presenceBits & 0x1) != 0;
        }
    }

    /**
     * ItemList2 holds one repeated field, nodes, as field 1.
     */
    @SuppressWarnings({"unused", "RedundantSuppression"})
    final class ItemList2 extends NanoMessage {
        private static volatile ItemList2[] lazyArray;
        public Header3[] nodes;

        public static ItemList2[] emptyArray() {
            if (lazyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT) {
                    if (lazyArray == null) {
                        lazyArray = new ItemList2[0];
                    }
                }
            }
            return lazyArray;
        }

        public ItemList2() {clear();}

        public ItemList2 clear() {
            nodes = Header3.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (nodes != null && nodes.length > 0)
                for (int i = 0; i < nodes.length; i++)
                    if (nodes[i] != null)
                        size += CodedOutputByteBufferNano.w(
                                1, nodes[i]
                        );
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (nodes != null && nodes.length > 0)
                for (int i = 0; i < nodes.length; i++)
                    if (nodes[i] != null)
                        out.w0(1, nodes[i]
                        );
            super.writeTo(out);
        }

        public static ItemList2 parseFrom(CodedInput input) throws IOException {
            return new ItemList2().mergeFrom(input);
        }

        public static ItemList2 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new ItemList2(), input);
        }

        @Override
        public ItemList2 mergeFrom(CodedInput input) throws IOException {
            // Both end conditions break out of this block to the single return below, which has
            // the same effect as returning from inside the loop.
            label:{
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            break label;
                        // Tag 10 is field 1, length-delimited; the tail is filled as in Options,
                        // with a tag read after every new element but the last.
                        case 10:
                            // grow the array and read the newly arrived elements into its tail
                            int added = WireFormat.getRepeatedFieldArrayLength(
                                    input, 10
                            );
                            Header3[] alpha = nodes;
                            int length = alpha == null ? 0 : nodes.length;
                            int size = added + length;
                            Header3[] element = new Header3[size];
                            if (length != 0)
                                System.arraycopy(alpha, 0, element, 0, length);
                            while (length < size - 1) {
                                element[length] = new Header3();
                                input.readMessage(
                                        element[length]
                                );
                                input.readTag();
                                ++length;
                            }
                            element[length] = new Header3();
                            input.readMessage(
                                    element[length]
                            );
                            nodes = element;
                            break;
                        default:
                            if (!WireFormat.parseUnknownField(
                                    input, tag
                            )) break label;
                    }
                }
            }
            return this;
        }
    }

    /**
     * StringPair holds two optional strings, field 1 first and field 2 second, with presence bit 0
     * for first and bit 1 for second.
     */
    @SuppressWarnings("unused")
    final class StringPair extends NanoMessage {
        private static volatile StringPair[] lazyArray;
        /**
         * Never null: clear assigns non-null values and the setters reject null, so getters can be
         * used without a null check.
         */
        private String first, second;
        private int presenceBits;


        public static StringPair[] emptyArray() {
            if (lazyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT) {
                    if (lazyArray == null) {
                        lazyArray = new StringPair[0];
                    }
                }
            }
            return lazyArray;
        }

        public StringPair() {clear();}

        public StringPair clear() {
            presenceBits = 0;
            first = "";
            second = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each string is written only while its presence bit is set, regardless of its
            // content.
            if ((presenceBits & 0b1) != 0)
                size += CodedOutputByteBufferNano.I(
                        1, first
                );
            if ((presenceBits & 0b10) != 0)
                size += CodedOutputByteBufferNano.I(
                        2, second
                );
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if ((presenceBits & 0b1) != 0)
                out.O0(1, first
                );
            if ((presenceBits & 0b10) != 0)
                out.O0(2, second
                );
            super.writeTo(out);
        }

        public static StringPair parseFrom(CodedInput input) throws IOException {
            return new StringPair().mergeFrom(input);
        }

        public static StringPair parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new StringPair(), input);
        }

        @Override
        public StringPair mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10 and 18 are fields 1 and 2, length-delimited; a repeated occurrence
                    // replaces the earlier value.
                    case 10:
                        first = input.readString();
                        presenceBits |= 1;
                        break;
                    case 18:
                        second = input.readString();
                        presenceBits |= 2;
                        break;
                    default:
                        if (!WireFormat.parseUnknownField(
                                input, tag
                        )) return this;
                }
            }
        }

        /**
         * Objects.requireNonNull throws NullPointerException on null before anything is changed,
         * so a failed call leaves the value and presence bit as they were.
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
         * Resets the value and clears bit 1, so second is no longer serialized.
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

        public boolean hasSecond() {
            return (presenceBits & 0x2) != 0;
        }

        public boolean hasFirst() {
            return (presenceBits & 0x1) != 0;
        }
    }
}
