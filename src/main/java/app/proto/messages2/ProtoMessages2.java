/*
 * Defines protobuf nano message classes that convert typed Java fields to the protobuf wire format
 * and back. Each message follows one cycle. The constructor calls clear() to set defaults.
 * mergeFrom reads tags from a CodedInputByteBufferNano until tag 0, or until
 * WireFormatNano.parseUnknownField returns false. writeTo and computeSerializedSize walk the same
 * fields in field-number order, so the counted size matches the bytes written. Optional scalars
 * record presence in a private presenceBits int and are written only when their bit is set; other
 * scalars are written unconditionally, except in TrackRequestData, which skips zero and empty
 * values. Config, Vector and Sample are nested inside the larger messages, and Entry2 is nested
 * inside Batch.
 */
package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Groups every message type and the FieldType constants under one namespace. Member classes and
 * interfaces of an interface are implicitly public and static, so each message is created with new
 * ProtoMessages2.X() without an outer instance.
 */
public interface ProtoMessages2 {

    /**
     * Eight int constants, 0 through 7, matching exactly the set of values that Filter2.mergeFrom
     * keeps for its type field; any other number read from the wire for that field is discarded.
     */
    interface FieldType {
        int TYPE_0 = 0;
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_5 = 5;
        int TYPE_6 = 6;
        int TYPE_7 = 7;
    }

    /**
     * Message with three optional fields: type (field 1, varint), name (field 2, string) and value
     * (field 3, string). Their presence bits are 0x1, 0x2 and 0x4, set by each setter or by
     * mergeFrom and cleared by each clearX method. writeTo and computeSerializedSize look only at
     * these bits, so a field set to its default value is still written while a cleared one is
     * omitted.
     */
    final class Filter2 extends MessageNano {

        /**
         * Holds the shared zero-length array. It is volatile so that a thread reading it outside
         * the lock in emptyArray sees a fully published array, which double-checked locking
         * requires.
         */
        private static volatile Filter2[] cache;

        /**
         * Returns one zero-length Filter2[] per class, created on first use and then handed to
         * every caller, so default values for repeated fields cost no allocation. Locking on
         * InternalNano.LAZY_INIT_LOCK, which all nano messages share, keeps two racing threads
         * from both assigning.
         */
        public static Filter2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked again under the lock because another thread may have created the
                    // array between the unlocked test and acquiring the lock.
                    if (cache == null) {
                        cache = new Filter2[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Bit 0x1 marks type as set, 0x2 marks name and 0x4 marks value; the remaining bits stay
         * zero.
         */
        private int presenceBits;
        private int type;
        private String name;
        private String value;

        /**
         * The constructor delegates to clear() so that a new instance and a cleared one start from
         * identical state.
         */
        public Filter2() {
            clear();
        }

        /**
         * Resets every field to its default and drops all presence bits, so a cleared message
         * writes nothing for its own fields. Setting cachedSize to -1 marks any previously
         * computed size as stale, so the next getSerializedSize recomputes it.
         */
        public Filter2 clear() {
            presenceBits = 0;
            type = 0;
            name = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        public int getType() {
            return type;
        }

        /**
         * Accepts any int without a range check. setType(9) sets bit 0x1 and writeTo emits 9, but
         * reading those bytes back through mergeFrom drops the 9 because only 0 to 7 are kept.
         */
        public Filter2 setType(int value) {
            type = value;
            presenceBits |= 0x1;
            return this;
        }

        /**
         * Resets type to 0 and clears bit 0x1. getType then returns 0 exactly as it would after
         * setType(0), so only hasType tells the two states apart.
         */
        public Filter2 clearType() {
            type = 0;
            presenceBits &= ~0x1;
            return this;
        }

        public boolean hasType() {
            return (presenceBits & 0x1) != 0;
        }

        public String getName() {
            return name;
        }

        /**
         * Rejects null with a NullPointerException before assigning, so name stays non-null for
         * writeString and computeStringSize.
         */
        public Filter2 setName(String value) {
            Objects.requireNonNull(value);
            name = value;
            presenceBits |= 0x2;
            return this;
        }

        /**
         * Restores the empty string and drops bit 0x2, so writeTo omits field 2 entirely rather
         * than writing an empty string.
         */
        public Filter2 clearName() {
            name = "";
            presenceBits &= ~0x2;
            return this;
        }

        public boolean hasName() {
            return (presenceBits & 0x2) != 0;
        }

        public String getValue() {
            return value;
        }

        /**
         * Same null rejection as setName; the parameter shadows the field, which is why the
         * assignment uses this.value.
         */
        public Filter2 setValue(String value) {
            Objects.requireNonNull(value);
            this.value = value;
            presenceBits |= 0x4;
            return this;
        }

        public Filter2 clearValue() {
            value = "";
            presenceBits &= ~0x4;
            return this;
        }

        public boolean hasValue() {
            return (presenceBits & 0x4) != 0;
        }

        /**
         * Merges wire data into this instance: fields present in the input overwrite current
         * values and set their presence bits, while absent fields keep what they had. Reading
         * stops at tag 0 (end of input or of a pushed limit) or when
         * WireFormatNano.parseUnknownField returns false for a tag it cannot skip; other unknown
         * tags are skipped.
         */
        @Override
        public Filter2 mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int readTag = codedInput.readTag();
                if (readTag == 0) return this;
                else if (readTag == 8) {
                    // Tag 8 is field 1 with wire type 0 (varint), computed as the field number
                    // shifted left by 3 OR'd with the wire type. The int is consumed from the
                    // input whether or not it is then kept.
                    int value = codedInput.readInt32();
                    // only the known values 0..7 are accepted, others are dropped
                    switch (value) {
                        // A value outside 0..7, such as 12, matches no case, so type and bit 0x1
                        // keep whatever they held before this tag, and the value is not stored
                        // anywhere.
                        case 0: case 1: case 2:
                        case 3: case 4: case 5:
                        case 6: case 7: {
                            type = value;
                            presenceBits |= 0x1;
                            break;
                        }
                    }
                    // Returns to the top of the loop to read the next tag, the same effect the
                    // other branches get by reaching the end of the loop body.
                    continue;
                }
                else if (readTag == 18) {
                    // Tag 18 is field 2 with wire type 2 (length-delimited); readString decodes
                    // the length-prefixed UTF-8 bytes.
                    name = codedInput.readString();
                    presenceBits |= 0x2;
                }
                else if (readTag == 26) {
                    // Tag 26 is field 3 with wire type 2. The local named value in the tag-8
                    // branch is scoped to that block, so this assignment targets the field.
                    value = codedInput.readString();
                    presenceBits |= 0x4;
                }
                else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) return this;
            }
        }

        /**
         * Emits set fields in ascending field-number order, each gated on its presence bit,
         * matching the order in which computeSerializedSize counts them.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            if ((presenceBits & 0x1) != 0) {
                codedOutput.writeInt32(1, type);
            }
            if ((presenceBits & 0x2) != 0) {
                codedOutput.writeString(2, name);
            }
            if ((presenceBits & 0x4) != 0) {
                codedOutput.writeString(3, value);
            }
            // Called last, so anything the MessageNano base emits follows the declared fields;
            // every writeTo in this interface ends with this same call.
            super.writeTo(codedOutput);
        }

        /**
         * Adds up exactly the bytes writeTo would produce, using the same presence tests. Example:
         * with only name set to "ab", field 2 costs 1 tag byte + 1 length byte + 2 data bytes = 4
         * bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }
            if ((presenceBits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if ((presenceBits & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, value);
            }
            return size;
        }

        /**
         * Builds a fresh Filter2 and fills it from a complete byte array; malformed input surfaces
         * as InvalidProtocolBufferNanoException rather than as a general IOException.
         */
        public static Filter2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Filter2(), data);
        }

        /**
         * Parses from an already positioned stream. Reading continues until the stream yields tag
         * 0, so the caller controls where the message ends.
         */
        public static Filter2 parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Filter2().mergeFrom(codedInput);
        }
    }

    /**
     * Message holding a single repeated int32 field 1. mergeFrom accepts both the unpacked form
     * (one tag 8 per value) and the packed form (one tag 10 followed by a length and consecutive
     * varints), appending to any values already present. writeTo emits the unpacked form.
     */
    final class IntList extends MessageNano {

        private static volatile IntList[] cache;

        /**
         * Same lazily created, shared zero-length array as Filter2.emptyArray, here typed
         * IntList[].
         */
        public static IntList[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new IntList[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Public, and replaced by a new array on each parse rather than grown in place. clear()
         * sets it to WireFormatNano.EMPTY_INT_ARRAY, not null. writeTo and computeSerializedSize still
         * test for null because callers can assign it.
         */
        public int[] values;

        public IntList() {
            clear();
        }

        /**
         * Uses the library's shared empty int array instead of allocating a new one, and marks the
         * cached size stale.
         */
        public IntList clear() {
            values = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Appends rather than replaces: each run of values read is copied, after the current
         * contents, into a freshly sized array. Stops on tag 0 or when an unknown tag cannot be
         * skipped.
         */
        @Override
        public IntList mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int readTag = codedInput.readTag();
                if (readTag == 0) return this;
                else if (readTag == 8) {
                    // Counts how many tag-8 entries follow in an unbroken run, the current one
                    // included, and leaves the input positioned at this first value. Example:
                    // values holds 2 ints and the input has three consecutive tag-8 values, so
                    // repeatedIndex is 3 and newArrayLength is 5.
                    int repeatedIndex = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 8);
                    int newArrayLength = repeatedIndex + (values == null ? 0 : values.length);
                    // Creates a new array sized for the old plus the new values; the old contents
                    // are copied into its front, so earlier values keep their order.
                    int[] target = new int[newArrayLength];
                    if (values != null) {
                        System.arraycopy(values, 0, target, 0, values.length);
                    }
                    int count;
                    // Reads every value but the last, each followed by readTag to consume the next
                    // tag 8 of the run; in the example this fills indices 2 and 3.
                    for (count = values == null ? 0 : values.length; count < newArrayLength - 1; count++) {
                        target[count] = codedInput.readInt32();
                        codedInput.readTag();
                    }
                    // The last value is read without consuming a tag, so the outer loop reads
                    // whatever tag comes next; in the example this fills index 4.
                    target[count] = codedInput.readInt32();
                    values = target;
                }
                else if (readTag == 10) {
                    // packed encoding: count the values first, then rewind and read them
                    int delimitedLimit = codedInput.pushLimit(codedInput.readRawVarint32());
                    // The pushLimit call just above confines reads to the packed payload's
                    // declared length, so getBytesUntilLimit reaches 0 at its end. The start
                    // position is saved for the rewind.
                    int position = codedInput.getPosition();
                    int count = 0;
                    // Counting pass that decodes and discards varints until the limit is hit.
                    // Example: a 3-byte payload holding 1 and 300, where 300 needs two varint
                    // bytes, yields count 2.
                    while (codedInput.getBytesUntilLimit() > 0) {
                        codedInput.readInt32();
                        count++;
                    }
                    // Moves back to the saved start so that the second pass reads the same bytes
                    // into the correctly sized array.
                    codedInput.rewindToPosition(position);
                    int newArrayLength = count + (values == null ? 0 : values.length);
                    int[] target = new int[newArrayLength];
                    if (values != null) {
                        System.arraycopy(values, 0, target, 0, values.length);
                    }
                    // Fills the slots after the copied old values. No readTag is needed because
                    // all values sit inside the single length-delimited payload.
                    for (count = values == null ? 0 : values.length; count < newArrayLength; count++) {
                        target[count] = codedInput.readInt32();
                    }
                    values = target;
                    // Restores the enclosing limit returned by pushLimit. It must follow the
                    // reads; otherwise the outer loop would keep reading under the payload's limit
                    // and stop early at tag 0.
                    codedInput.popLimit(delimitedLimit);
                }
                else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) return this;
            }
        }

        /**
         * Writes each value as its own field-1 entry with tag 8, so packed input is re-emitted
         * unpacked; an empty or null array writes nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    codedOutput.writeInt32(1, values[i]);
                }
            }
            super.writeTo(codedOutput);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (values != null && values.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < values.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(values[i]);
                }
                // Each value carries one tag byte because tag 8 fits in a single varint byte,
                // hence values.length * 1. Example: [1, 300] gives dataSize 1 + 2 = 3, plus 2 tag
                // bytes, for 5 bytes in total.
                size += dataSize + values.length * 1;
            }
            return size;
        }

        public static IntList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IntList(), data);
        }

        public static IntList parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new IntList().mergeFrom(codedInput);
        }
    }

    /**
     * Message with a single optional embedded Config at field 1, where a null reference means the
     * field is absent.
     */
    final class Wrapper extends MessageNano {

        private static volatile Wrapper[] cache;

        public static Wrapper[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Wrapper[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Null until set by the caller or until mergeFrom meets field 1; writeTo and
         * computeSerializedSize skip it while it is null.
         */
        public Config config;

        public Wrapper() {
            clear();
        }

        public Wrapper clear() {
            config = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Reads field 1 (tag 10, length-delimited) into the existing Config when there is one, so
         * a second occurrence of field 1 in the input merges into the first instead of replacing
         * it. All other tags are skipped.
         */
        @Override
        public Wrapper mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int readTag = codedInput.readTag();
                if (readTag == 0) return this;
                else if (readTag == 10) {
                    // Creates the Config lazily on the first occurrence only; later occurrences
                    // reuse it.
                    if (config == null) {
                        config = new Config();
                    }
                    codedInput.readMessage(config);
                }
                else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) return this;
            }
        }

        /**
         * Writes config as a length-delimited submessage: a tag, a length prefix, then the nested
         * Config's own bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            if (config != null) {
                codedOutput.writeMessage(1, config);
            }
            super.writeTo(codedOutput);
        }

        /**
         * computeMessageSize counts the tag, the length varint and the nested Config's serialized
         * size.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (config != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, config);
            }
            return size;
        }

        public static Wrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Wrapper(), data);
        }

        public static Wrapper parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Wrapper().mergeFrom(codedInput);
        }
    }

    /**
     * Message with an unconditional uint32 index (field 1) and an optional string text (field 2)
     * tracked by bit 0x1.
     */
    final class Label2 extends MessageNano {

        private static volatile Label2[] cache;

        public static Label2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Label2[0];
                    }
                }
            }
            return cache;
        }

        private int presenceBits;
        /**
         * Public and without a presence bit, so 0 and unset cannot be told apart, and writeTo
         * emits it on every call.
         */
        public int index;
        private String text;

        public Label2() {
            clear();
        }

        public Label2 clear() {
            presenceBits = 0;
            index = 0;
            text = "";
            cachedSize = -1;
            return this;
        }

        public String getText() {
            return text;
        }

        /**
         * Rejects null, stores the text and sets bit 0x1, so writeTo emits field 2 even for an
         * empty string.
         */
        public Label2 setText(String value) {
            Objects.requireNonNull(value);
            text = value;
            presenceBits |= 0x1;
            return this;
        }

        public Label2 clearText() {
            text = "";
            presenceBits &= ~0x1;
            return this;
        }

        public boolean hasText() {
            return (presenceBits & 0x1) != 0;
        }

        /**
         * Tag 8 reads index as a uint32 with no presence bookkeeping; tag 18 reads text and sets
         * bit 0x1. Other tags are skipped until tag 0, or until a tag that cannot be skipped ends
         * the read.
         */
        @Override
        public Label2 mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int readTag = codedInput.readTag();
                if (readTag == 0) return this;
                else if (readTag == 8) {
                    index = codedInput.readUInt32();
                }
                else if (readTag == 18) {
                    text = codedInput.readString();
                    presenceBits |= 0x1;
                }
                else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) return this;
            }
        }

        /**
         * index is written even when it is 0, so a fresh Label2 still produces 2 bytes: one tag
         * byte and a one-byte zero varint.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            codedOutput.writeUInt32(1, index);
            if ((presenceBits & 0x1) != 0) {
                codedOutput.writeString(2, text);
            }
            super.writeTo(codedOutput);
        }

        /**
         * Mirrors writeTo: index is counted unconditionally, text only when bit 0x1 is set.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt32Size(1, index);
            if ((presenceBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text);
            }
            return size;
        }

        public static Label2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label2(), data);
        }

        public static Label2 parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Label2().mergeFrom(codedInput);
        }
    }

    /**
     * Message with an optional embedded Config (field 1), a string label (field 2) and a bool
     * enabled (field 3). label and enabled carry no presence bits and are written on every call.
     */
    final class Record extends MessageNano {

        private static volatile Record[] cache;

        public static Record[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Record[0];
                    }
                }
            }
            return cache;
        }

        public Config config;
        public String label;
        public boolean enabled;

        public Record() {
            clear();
        }

        public Record clear() {
            config = null;
            label = "";
            enabled = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 merges into an existing Config, tag 18 replaces label, and tag 24 (field 3,
         * varint) replaces enabled; unknown tags are skipped.
         */
        @Override
        public Record mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int readTag = codedInput.readTag();
                if (readTag == 0) return this;
                else if (readTag == 10) {
                    if (config == null) {
                        config = new Config();
                    }
                    codedInput.readMessage(config);
                }
                else if (readTag == 18) {
                    label = codedInput.readString();
                }
                else if (readTag == 24) {
                    enabled = codedInput.readBool();
                }
                else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) return this;
            }
        }

        /**
         * label and enabled are emitted even at their defaults, unlike config, which is skipped
         * while null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            if (config != null) {
                codedOutput.writeMessage(1, config);
            }
            codedOutput.writeString(2, label);
            codedOutput.writeBool(3, enabled);
            super.writeTo(codedOutput);
        }

        /**
         * Example: a fresh Record has config null, label "" and enabled false. That gives 2 bytes
         * for the empty string (tag plus zero length) and 2 for the bool, so 4 bytes from its own
         * fields.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (config != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, config);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
            size += CodedOutputByteBufferNano.computeBoolSize(3, enabled);
            return size;
        }

        public static Record parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), data);
        }

        public static Record parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Record().mergeFrom(codedInput);
        }
    }

    /**
     * Message holding a repeated Sample submessage at field 1; each element is a separate
     * length-delimited entry on the wire.
     */
    final class Group extends MessageNano {

        private static volatile Group[] cache;

        public static Group[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Group[0];
                    }
                }
            }
            return cache;
        }

        public Sample[] samples;

        public Group() {
            clear();
        }

        /**
         * Starts from Sample's shared zero-length array, so a fresh Group allocates no array until
         * samples arrive.
         */
        public Group clear() {
            samples = Sample.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Appends parsed samples to the existing array. It uses the same run-counting scheme as
         * IntList's unpacked branch, but creates a new Sample for each slot.
         */
        @Override
        public Group mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int readTag = codedInput.readTag();
                if (readTag == 0) return this;
                else if (readTag == 10) {
                    // Counts the run of consecutive tag-10 entries starting here. Example: with 1
                    // existing sample and 2 entries in a row, newArrayLength is 3.
                    int repeatedIndex = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 10);
                    int newArrayLength = repeatedIndex + (samples == null ? 0 : samples.length);
                    Sample[] target = new Sample[newArrayLength];
                    if (samples != null) {
                        System.arraycopy(samples, 0, target, 0, samples.length);
                    }
                    int count;
                    // Each iteration reads one Sample, then consumes the next tag 10 of the run;
                    // the copied old elements are left untouched.
                    for (count = samples == null ? 0 : samples.length; count < newArrayLength - 1; count++) {
                        target[count] = new Sample();
                        codedInput.readMessage(target[count]);
                        codedInput.readTag();
                    }
                    // The final element of the run is read without readTag, so the outer loop sees
                    // the following tag; in the example this fills index 2.
                    target[count] = new Sample();
                    codedInput.readMessage(target[count]);
                    samples = target;
                }
                else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) return this;
            }
        }

        /**
         * Null elements in samples are skipped, so an array such as [a, null, b] writes two
         * entries and reads back as a two-element array.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; i++) {
                    Sample element = samples[i];
                    if (element != null) {
                        codedOutput.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(codedOutput);
        }

        /**
         * Applies the same null skipping as writeTo, so the computed size equals the bytes
         * written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; i++) {
                    Sample element = samples[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public static Group parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Group(), data);
        }

        public static Group parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Group().mergeFrom(codedInput);
        }
    }

    /**
     * Message with an optional embedded Config at field 1 and a string label at field 2 that is
     * written unconditionally.
     */
    final class Holder extends MessageNano {

        private static volatile Holder[] cache;

        public static Holder[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Holder[0];
                    }
                }
            }
            return cache;
        }

        public Config config;
        public String label;

        public Holder() {
            clear();
        }

        public Holder clear() {
            config = null;
            label = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Field 1 merges into an existing Config and field 2 (tag 18) replaces label. Anything
         * else is skipped until tag 0, or until a tag that cannot be skipped ends the read.
         */
        @Override
        public Holder mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int readTag = codedInput.readTag();
                if (readTag == 0) return this;
                else if (readTag == 10) {
                    if (config == null) {
                        config = new Config();
                    }
                    codedInput.readMessage(config);
                }
                else if (readTag == 18) {
                    label = codedInput.readString();
                }
                else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) return this;
            }
        }

        /**
         * label is written even when empty; config is written only when non-null.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            if (config != null) {
                codedOutput.writeMessage(1, config);
            }
            codedOutput.writeString(2, label);
            super.writeTo(codedOutput);
        }

        /**
         * Example: a fresh Holder contributes 2 bytes, the tag and the zero length of the empty
         * label.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (config != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, config);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
            return size;
        }

        public static Holder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Holder(), data);
        }

        public static Holder parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Holder().mergeFrom(codedInput);
        }
    }

    /**
     * Message holding a repeated Entry2 submessage at field 1, parsed and written the same way as
     * Group's samples.
     */
    final class Batch extends MessageNano {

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

        public Entry2[] entries;

        public Batch() {
            clear();
        }

        public Batch clear() {
            // Starts from Entry2's shared zero-length array, so no array is allocated until
            // entries are parsed or assigned.
            entries = Entry2.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Appends runs of tag-10 entries as new Entry2 objects after any entries already held.
         */
        @Override
        public Batch mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int readTag = codedInput.readTag();
                if (readTag == 0) return this;
                else if (readTag == 10) {
                    // Example: with 0 existing entries and 4 consecutive tag-10 entries, the loop
                    // fills indices 0 to 2 and the final read below fills index 3.
                    int repeatedIndex = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 10);
                    int newArrayLength = repeatedIndex + (entries == null ? 0 : entries.length);
                    Entry2[] target = new Entry2[newArrayLength];
                    if (entries != null) {
                        System.arraycopy(entries, 0, target, 0, entries.length);
                    }
                    int count;
                    for (count = entries == null ? 0 : entries.length; count < newArrayLength - 1; count++) {
                        target[count] = new Entry2();
                        codedInput.readMessage(target[count]);
                        codedInput.readTag();
                    }
                    target[count] = new Entry2();
                    codedInput.readMessage(target[count]);
                    entries = target;
                }
                else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) return this;
            }
        }

        /**
         * Null slots are skipped; each other element becomes a separate field-1 entry.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Entry2 element = entries[i];
                    if (element != null) {
                        codedOutput.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(codedOutput);
        }

        /**
         * Counts only non-null elements, matching writeTo.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Entry2 element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        public static Batch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Batch(), data);
        }

        public static Batch parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Batch().mergeFrom(codedInput);
        }
    }

    /**
     * Message with an optional embedded Config (field 1) and an int64 timestamp (field 2) that is
     * written unconditionally.
     */
    final class Timestamp extends MessageNano {

        private static volatile Timestamp[] cache;

        public static Timestamp[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Timestamp[0];
                    }
                }
            }
            return cache;
        }

        public Config config;
        /**
         * No presence bit, so 0 is written like any other value.
         */
        public long timestamp;

        public Timestamp() {
            clear();
        }

        public Timestamp clear() {
            config = null;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 16 is field 2 with wire type 0 (varint); readInt64 decodes the full 64-bit value.
         */
        @Override
        public Timestamp mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int readTag = codedInput.readTag();
                if (readTag == 0) return this;
                else if (readTag == 10) {
                    if (config == null) {
                        config = new Config();
                    }
                    codedInput.readMessage(config);
                }
                else if (readTag == 16) {
                    timestamp = codedInput.readInt64();
                }
                else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) return this;
            }
        }

        /**
         * timestamp is emitted even when 0. A negative value is encoded as a 10-byte varint, as
         * protobuf does for int64 fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            if (config != null) {
                codedOutput.writeMessage(1, config);
            }
            codedOutput.writeInt64(2, timestamp);
            super.writeTo(codedOutput);
        }

        /**
         * Example: a fresh Timestamp contributes 2 bytes, a tag byte and the one-byte zero varint.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (config != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, config);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            return size;
        }

        public static Timestamp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Timestamp(), data);
        }

        public static Timestamp parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Timestamp().mergeFrom(codedInput);
        }
    }

    /**
     * Message with no fields of its own. It inherits writeTo and computeSerializedSize from
     * MessageNano, and its mergeFrom consumes input without storing anything.
     */
    final class EmptyMessage extends MessageNano {

        private static volatile EmptyMessage[] cache;

        public static EmptyMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyMessage[0];
                    }
                }
            }
            return cache;
        }

        public EmptyMessage() {
            clear();
        }

        /**
         * There are no fields to reset, so this only marks the cached size stale.
         */
        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Reads and skips tags until tag 0, or until parseUnknownField returns false, then returns
         * this unchanged. The do-while reads at least one tag before testing.
         */
        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            int readTag;
            do {
                readTag = codedInput.readTag();
            }
            while (readTag != 0 && WireFormatNano.parseUnknownField(codedInput, readTag));
            return this;
        }

        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }

        public static EmptyMessage parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new EmptyMessage().mergeFrom(codedInput);
        }
    }

    /**
     * Message carrying a Config (field 1), name (2), start (3) and end (4) as int64, a repeated
     * Sample (5) and two Vector submessages, vector (6) and origin (7). name, start and end are
     * written unconditionally; the submessages are written only when non-null, and samples once
     * per non-null element.
     */
    final class Request2 extends MessageNano {

        private static volatile Request2[] cache;

        public static Request2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Request2[0];
                    }
                }
            }
            return cache;
        }

        public Config config;
        public String name;
        public long start;
        public long end;
        public Sample[] samples;
        public Vector vector;
        public Vector origin;

        public Request2() {
            clear();
        }

        /**
         * Resets the scalars, nulls the submessages and shares Sample's empty array, so writeTo
         * afterwards emits only name, start and end at their defaults.
         */
        public Request2 clear() {
            config = null;
            name = "";
            start = 0L;
            end = 0L;
            samples = Sample.emptyArray();
            vector = null;
            origin = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Each known tag is the field number times 8 plus the wire type: 10, 18, 42, 50 and 58 are
         * the length-delimited fields 1, 2, 5, 6 and 7, while 24 and 32 are the varint fields 3
         * and 4. Submessages merge into existing instances, and samples are appended.
         */
        @Override
        public Request2 mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int readTag = codedInput.readTag();
                if (readTag == 0) return this;
                else if (readTag == 10) {
                    if (config == null) {
                        config = new Config();
                    }
                    codedInput.readMessage(config);
                }
                else if (readTag == 18) {
                    name = codedInput.readString();
                }
                else if (readTag == 24) {
                    start = codedInput.readInt64();
                }
                else if (readTag == 32) {
                    end = codedInput.readInt64();
                }
                else if (readTag == 42) {
                    // Same run-counting append as Group.mergeFrom, keyed on tag 42 instead of 10.
                    int repeatedIndex = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 42);
                    int newArrayLength = repeatedIndex + (samples == null ? 0 : samples.length);
                    Sample[] target = new Sample[newArrayLength];
                    if (samples != null) {
                        System.arraycopy(samples, 0, target, 0, samples.length);
                    }
                    int count;
                    // Reads every Sample of the run but the last, consuming the next tag 42 after
                    // each; the last is read below without readTag.
                    for (count = samples == null ? 0 : samples.length; count < newArrayLength - 1; count++) {
                        target[count] = new Sample();
                        codedInput.readMessage(target[count]);
                        codedInput.readTag();
                    }
                    target[count] = new Sample();
                    codedInput.readMessage(target[count]);
                    samples = target;
                }
                else if (readTag == 50) {
                    // vector and origin are both Vector instances but sit at different field
                    // numbers, 6 and 7, so each is created lazily and merged separately.
                    if (vector == null) {
                        vector = new Vector();
                    }
                    codedInput.readMessage(vector);
                }
                else if (readTag == 58) {
                    if (origin == null) {
                        origin = new Vector();
                    }
                    codedInput.readMessage(origin);
                }
                else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) return this;
            }
        }

        /**
         * Fields are emitted in ascending field-number order; start and end are written even when
         * they are 0.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            if (config != null) {
                codedOutput.writeMessage(1, config);
            }
            codedOutput.writeString(2, name);
            codedOutput.writeInt64(3, start);
            codedOutput.writeInt64(4, end);
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; i++) {
                    Sample element = samples[i];
                    if (element != null) {
                        codedOutput.writeMessage(5, element);
                    }
                }
            }
            if (vector != null) {
                codedOutput.writeMessage(6, vector);
            }
            if (origin != null) {
                codedOutput.writeMessage(7, origin);
            }
            super.writeTo(codedOutput);
        }

        /**
         * Example: a fresh Request2 contributes 6 bytes: 2 for the empty name and 2 each for the
         * zero start and end.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (config != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, config);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
            size += CodedOutputByteBufferNano.computeInt64Size(3, start);
            size += CodedOutputByteBufferNano.computeInt64Size(4, end);
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; i++) {
                    Sample element = samples[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (vector != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, vector);
            }
            if (origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, origin);
            }
            return size;
        }

        public static Request2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request2(), data);
        }

        public static Request2 parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Request2().mergeFrom(codedInput);
        }
    }

    /**
     * Message with three strings, key, value and label (fields 1 to 3), and two int64 bounds
     * (fields 4 and 5). All five are written unconditionally, with no presence tracking.
     */
    final class Entry2 extends MessageNano {

        private static volatile Entry2[] cache;

        /**
         * Shared zero-length Entry2[], which Batch.clear uses as the default for its entries.
         */
        public static Entry2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Entry2[0];
                    }
                }
            }
            return cache;
        }

        public String key;
        public String value;
        public String label;
        public long lowerBound;
        public long upperBound;

        public Entry2() {
            clear();
        }

        public Entry2 clear() {
            key = "";
            value = "";
            label = "";
            lowerBound = 0L;
            upperBound = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10, 18 and 26 read the strings, and tags 32 and 40 read the varint bounds; a
         * repeated tag replaces the earlier value.
         */
        @Override
        public Entry2 mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int readTag = codedInput.readTag();
                if (readTag == 0) return this;
                else if (readTag == 10) {
                    key = codedInput.readString();
                }
                else if (readTag == 18) {
                    value = codedInput.readString();
                }
                else if (readTag == 26) {
                    label = codedInput.readString();
                }
                else if (readTag == 32) {
                    lowerBound = codedInput.readInt64();
                }
                else if (readTag == 40) {
                    upperBound = codedInput.readInt64();
                }
                else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) return this;
            }
        }

        /**
         * Writes all five fields in field-number order, even when they are empty or zero.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            codedOutput.writeString(1, key);
            codedOutput.writeString(2, value);
            codedOutput.writeString(3, label);
            codedOutput.writeInt64(4, lowerBound);
            codedOutput.writeInt64(5, upperBound);
            super.writeTo(codedOutput);
        }

        /**
         * Example: a fresh Entry2 contributes 10 bytes, 2 per field, since each empty string and
         * each zero varint takes a tag byte plus one more byte.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
            size += CodedOutputByteBufferNano.computeStringSize(3, label);
            size += CodedOutputByteBufferNano.computeInt64Size(4, lowerBound);
            size += CodedOutputByteBufferNano.computeInt64Size(5, upperBound);
            return size;
        }

        public static Entry2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Entry2(), data);
        }

        public static Entry2 parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Entry2().mergeFrom(codedInput);
        }
    }

    /**
     * Message with an unconditional uint32 index (field 1) and thirteen optional fields, 2 to 14,
     * each tracked by one bit of presenceBits. Floats use wire type 5 (fixed 32-bit) and ints use
     * uint32 varints. writeTo and computeSerializedSize gate each optional field on its bit.
     */
    final class Sample extends MessageNano {

        private static volatile Sample[] cache;

        /**
         * Shared zero-length Sample[], which Group, Request2 and TrackRequestData use as the
         * default for their samples arrays.
         */
        public static Sample[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Sample[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Bit n marks field n+2 as set: bit 0 weight, 1 count, 2 offset, 3 scale, 4 bias, 5 width,
         * 6 height, 7 depth, 8 opacity, 9 rank, 10 order, 11 slot, 12 threshold.
         */
        private int presenceBits;
        /**
         * Public and without a presence bit, so it is written on every call, even when 0.
         */
        public int index;
        private float weight;
        private int count;
        private int offset;
        private float scale;
        private float bias;
        private int width;
        private int height;
        private int depth;
        private float opacity;
        private int rank;
        private int order;
        private int slot;
        private float threshold;

        public Sample() {
            clear();
        }

        /**
         * Zeroes all fields and presence bits. The order of the assignments has no effect because
         * no field depends on another.
         */
        public Sample clear() {
            presenceBits = 0;
            index = 0;
            weight = 0.0f;
            count = 0;
            offset = 0;
            bias = 0.0f;
            scale = 0.0f;
            width = 0;
            height = 0;
            depth = 0;
            opacity = 0.0f;
            rank = 0;
            order = 0;
            slot = 0;
            threshold = 0.0f;
            cachedSize = -1;
            return this;
        }

        /**
         * Dispatches on the full tag: each optional case stores its value and sets its bit, while
         * index sets none. Both break and the default's continue go back to read the next tag.
         */
        @Override
        public Sample mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int readTag = codedInput.readTag();
                switch (readTag) {
                    case 0: return this;
                    case 8: index = codedInput.readUInt32(); break;
                    // Tag 21 is field 2 with wire type 5, that is (2 << 3) | 5. Each float case
                    // follows the same form, up to 117 for field 14.
                    case 21: weight = codedInput.readFloat(); presenceBits |= 1 << 0; break;
                    // Tag 24 is field 3 with wire type 0. readUInt32 returns the 32 bits as a Java
                    // int, so values above Integer.MAX_VALUE come back negative.
                    case 24: count = codedInput.readUInt32(); presenceBits |= 1 << 1; break;
                    case 32: offset = codedInput.readUInt32(); presenceBits |= 1 << 2; break;
                    case 45: scale = codedInput.readFloat(); presenceBits |= 1 << 3; break;
                    case 53: bias = codedInput.readFloat(); presenceBits |= 1 << 4; break;
                    case 56: width = codedInput.readUInt32(); presenceBits |= 1 << 5; break;
                    case 64: height = codedInput.readUInt32(); presenceBits |= 1 << 6; break;
                    case 72: depth = codedInput.readUInt32(); presenceBits |= 1 << 7; break;
                    case 85: opacity = codedInput.readFloat(); presenceBits |= 1 << 8; break;
                    case 88: rank = codedInput.readUInt32(); presenceBits |= 1 << 9; break;
                    case 96: order = codedInput.readUInt32(); presenceBits |= 1 << 10; break;
                    case 104: slot = codedInput.readUInt32(); presenceBits |= 1 << 11; break;
                    case 117: threshold = codedInput.readFloat(); presenceBits |= 1 << 12; break;
                    // Unknown tags are skipped and the loop continues; a tag that cannot be
                    // skipped ends the read.
                    default: {
                        if (WireFormatNano.parseUnknownField(codedInput, readTag)) continue;
                        return this;
                    }
                }
            }
        }

        /**
         * Writes index first, then each set optional field in ascending field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            codedOutput.writeUInt32(1, index);
            if ((presenceBits & (1 << 0)) != 0) {
                codedOutput.writeFloat(2, weight);
            }
            if ((presenceBits & (1 << 1)) != 0) {
                codedOutput.writeUInt32(3, count);
            }
            if ((presenceBits & (1 << 2)) != 0) {
                codedOutput.writeUInt32(4, offset);
            }
            if ((presenceBits & (1 << 3)) != 0) {
                codedOutput.writeFloat(5, scale);
            }
            if ((presenceBits & (1 << 4)) != 0) {
                codedOutput.writeFloat(6, bias);
            }
            if ((presenceBits & (1 << 5)) != 0) {
                codedOutput.writeUInt32(7, width);
            }
            if ((presenceBits & (1 << 6)) != 0) {
                codedOutput.writeUInt32(8, height);
            }
            if ((presenceBits & (1 << 7)) != 0) {
                codedOutput.writeUInt32(9, depth);
            }
            if ((presenceBits & (1 << 8)) != 0) {
                codedOutput.writeFloat(10, opacity);
            }
            if ((presenceBits & (1 << 9)) != 0) {
                codedOutput.writeUInt32(11, rank);
            }
            if ((presenceBits & (1 << 10)) != 0) {
                codedOutput.writeUInt32(12, order);
            }
            if ((presenceBits & (1 << 11)) != 0) {
                codedOutput.writeUInt32(13, slot);
            }
            if ((presenceBits & (1 << 12)) != 0) {
                codedOutput.writeFloat(14, threshold);
            }
            super.writeTo(codedOutput);
        }

        /**
         * Every optional float here costs 5 bytes: a one-byte tag plus 4 data bytes. Example:
         * index 0, weight set and count set to 3 give 2 + 5 + 2 = 9 bytes.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt32Size(1, index);
            if ((presenceBits & (1 << 0)) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, weight);
            }
            if ((presenceBits & (1 << 1)) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, count);
            }
            if ((presenceBits & (1 << 2)) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(4, offset);
            }
            if ((presenceBits & (1 << 3)) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(5, scale);
            }
            if ((presenceBits & (1 << 4)) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, bias);
            }
            if ((presenceBits & (1 << 5)) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(7, width);
            }
            if ((presenceBits & (1 << 6)) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(8, height);
            }
            if ((presenceBits & (1 << 7)) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(9, depth);
            }
            if ((presenceBits & (1 << 8)) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(10, opacity);
            }
            if ((presenceBits & (1 << 9)) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(11, rank);
            }
            if ((presenceBits & (1 << 10)) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(12, order);
            }
            if ((presenceBits & (1 << 11)) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(13, slot);
            }
            if ((presenceBits & (1 << 12)) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(14, threshold);
            }
            return size;
        }

        public boolean hasRank() {
            return (presenceBits & (1 << 9)) != 0;
        }

        /**
         * Restores threshold to 0.0f and drops bit 12, so writeTo omits field 14. getThreshold
         * then returns the same 0.0f as after an explicit setThreshold(0.0f).
         */
        public Sample clearThreshold() {
            threshold = 0.0f;
            presenceBits &= ~(1 << 12);
            return this;
        }

        /**
         * Stores any int, including negatives. writeUInt32 treats the bits as unsigned, so -1 is
         * written as a 5-byte varint and reads back as -1 through readUInt32.
         */
        public Sample setDepth(int value) {
            depth = value;
            presenceBits |= 1 << 7;
            return this;
        }

        public boolean hasOpacity() {
            return (presenceBits & (1 << 8)) != 0;
        }

        public float getThreshold() {
            return threshold;
        }

        public int getWidth() {
            return width;
        }

        public boolean hasWeight() {
            return (presenceBits & (1 << 0)) != 0;
        }

        public Sample setRank(int value) {
            rank = value;
            presenceBits |= 1 << 9;
            return this;
        }

        public int getSlot() {
            return slot;
        }

        public boolean hasThreshold() {
            return (presenceBits & (1 << 12)) != 0;
        }

        public Sample clearWidth() {
            width = 0;
            presenceBits &= ~(1 << 5);
            return this;
        }

        public Sample clearOrder() {
            order = 0;
            presenceBits &= ~(1 << 10);
            return this;
        }

        /**
         * Sets bit 4 for any float, 0.0f and NaN included, so the value is written whatever it is.
         */
        public Sample setBias(float value) {
            bias = value;
            presenceBits |= 1 << 4;
            return this;
        }

        public Sample clearDepth() {
            depth = 0;
            presenceBits &= ~(1 << 7);
            return this;
        }

        public float getScale() {
            return scale;
        }

        public int getHeight() {
            return height;
        }

        public Sample setOpacity(float value) {
            opacity = value;
            presenceBits |= 1 << 8;
            return this;
        }

        public Sample setOffset(int value) {
            offset = value;
            presenceBits |= 1 << 2;
            return this;
        }

        public float getBias() {
            return bias;
        }

        public int getOrder() {
            return order;
        }

        public Sample clearBias() {
            bias = 0.0f;
            presenceBits &= ~(1 << 4);
            return this;
        }

        public Sample clearHeight() {
            height = 0;
            presenceBits &= ~(1 << 6);
            return this;
        }

        public boolean hasWidth() {
            return (presenceBits & (1 << 5)) != 0;
        }

        public Sample clearWeight() {
            weight = 0.0f;
            presenceBits &= ~(1 << 0);
            return this;
        }

        public boolean hasHeight() {
            return (presenceBits & (1 << 6)) != 0;
        }

        public Sample setThreshold(float value) {
            threshold = value;
            presenceBits |= 1 << 12;
            return this;
        }

        public boolean hasCount() {
            return (presenceBits & (1 << 1)) != 0;
        }

        public Sample clearRank() {
            rank = 0;
            presenceBits &= ~(1 << 9);
            return this;
        }

        public float getOpacity() {
            return opacity;
        }

        public int getDepth() {
            return depth;
        }

        public Sample setOrder(int value) {
            order = value;
            presenceBits |= 1 << 10;
            return this;
        }

        public Sample setScale(float value) {
            scale = value;
            presenceBits |= 1 << 3;
            return this;
        }

        public boolean hasOrder() {
            return (presenceBits & (1 << 10)) != 0;
        }

        /**
         * Returns 0 when count is absent; hasCount distinguishes an absent count from an explicit
         * 0.
         */
        public int getCount() {
            return count;
        }

        public float getWeight() {
            return weight;
        }

        public Sample clearScale() {
            scale = 0.0f;
            presenceBits &= ~(1 << 3);
            return this;
        }

        public Sample setSlot(int value) {
            slot = value;
            presenceBits |= 1 << 11;
            return this;
        }

        public boolean hasDepth() {
            return (presenceBits & (1 << 7)) != 0;
        }

        public Sample setCount(int value) {
            count = value;
            presenceBits |= 1 << 1;
            return this;
        }

        public Sample setHeight(int value) {
            height = value;
            presenceBits |= 1 << 6;
            return this;
        }

        public Sample setWeight(float value) {
            weight = value;
            presenceBits |= 1 << 0;
            return this;
        }

        public Sample clearSlot() {
            slot = 0;
            presenceBits &= ~(1 << 11);
            return this;
        }

        public int getRank() {
            return rank;
        }

        public Sample setWidth(int value) {
            width = value;
            presenceBits |= 1 << 5;
            return this;
        }

        public Sample clearCount() {
            count = 0;
            presenceBits &= ~(1 << 1);
            return this;
        }

        public boolean hasScale() {
            return (presenceBits & (1 << 3)) != 0;
        }

        public boolean hasBias() {
            return (presenceBits & (1 << 4)) != 0;
        }

        public Sample clearOffset() {
            offset = 0;
            presenceBits &= ~(1 << 2);
            return this;
        }

        public Sample clearOpacity() {
            opacity = 0.0f;
            presenceBits &= ~(1 << 8);
            return this;
        }

        public int getOffset() {
            return offset;
        }

        public boolean hasOffset() {
            return (presenceBits & (1 << 2)) != 0;
        }

        public boolean hasSlot() {
            return (presenceBits & (1 << 11)) != 0;
        }

        public static Sample parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Sample().mergeFrom(codedInput);
        }

        public static Sample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Sample(), data);
        }
    }

    /**
     * Message with two floats, latitude and longitude (fields 1 and 2), written unconditionally,
     * and an optional int32 precision (field 3) that is tracked by bit 0x1 and reached through its
     * accessors.
     */
    final class Vector extends MessageNano {

        private static volatile Vector[] cache;

        public static Vector[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Vector[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Only bit 0x1 is used, for precision.
         */
        private int presenceBits;
        public float latitude;
        public float longitude;
        private int precision;

        public Vector() {
            clear();
        }

        public Vector clear() {
            presenceBits = 0;
            latitude = 0.0f;
            longitude = 0.0f;
            precision = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 13 and 21 are fields 1 and 2 with wire type 5 (fixed 32-bit), read without presence
         * bits. Tag 24 is field 3 with wire type 0 (varint) and sets bit 0x1.
         */
        @Override
        public Vector mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int readTag = codedInput.readTag();
                if (readTag == 0) return this;
                else if (readTag == 13) {
                    latitude = codedInput.readFloat();
                }
                else if (readTag == 21) {
                    longitude = codedInput.readFloat();
                }
                else if (readTag == 24) {
                    precision = codedInput.readInt32();
                    presenceBits |= 0x1;
                }
                else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) return this;
            }
        }

        /**
         * Sets precision and bit 0x1, so writeTo emits field 3 even for 0.
         */
        public Vector setPrecision(int value) {
            precision = value;
            presenceBits |= 0x1;
            return this;
        }

        /**
         * latitude and longitude are written on every call, precision only when its bit is set;
         * the order follows the field numbers.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            codedOutput.writeFloat(1, latitude);
            codedOutput.writeFloat(2, longitude);
            if ((presenceBits & 0x1) != 0) {
                codedOutput.writeInt32(3, precision);
            }
            super.writeTo(codedOutput);
        }

        public int getPrecision() {
            return precision;
        }

        /**
         * Example: without precision a Vector contributes 10 bytes, 5 per float; setting precision
         * to 3 adds 2 more.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeFloatSize(1, latitude);
            size += CodedOutputByteBufferNano.computeFloatSize(2, longitude);
            if ((presenceBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, precision);
            }
            return size;
        }

        public boolean hasPrecision() {
            return (presenceBits & 0x1) != 0;
        }

        /**
         * Restores precision to 0 and drops bit 0x1, so field 3 is omitted.
         */
        public Vector clearPrecision() {
            precision = 0;
            presenceBits &= ~0x1;
            return this;
        }

        public static Vector parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Vector(), data);
        }

        public static Vector parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Vector().mergeFrom(codedInput);
        }
    }

    /**
     * Message with two unconditional fields, sequence (int64, field 1) and priority (uint32, field
     * 2), plus eight optional fields, 3 to 10, each tracked by one bit of presenceBits. Optional
     * fields are written only when their bit is set, regardless of their value.
     */
    final class Config extends MessageNano {

        private static volatile Config[] cache;

        public static Config[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Config[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Bits: 0x1 startTime, 0x2 language, 0x4 enabled, 0x8 region, 0x10 retries, 0x20 flagged,
         * 0x40 deadline, 0x80 comment.
         */
        private int presenceBits;
        /**
         * sequence and priority are public, have no presence bits and are written on every call.
         */
        public long sequence;
        public int priority;
        private long startTime;
        private String language;
        private boolean enabled;
        private String region;
        private int retries;
        private boolean flagged;
        private long deadline;
        private String comment;

        public Config() {
            clear();
        }

        public String getLanguage() {
            return language;
        }

        public String getRegion() {
            return region;
        }

        /**
         * language defaults to "pl" rather than to the empty string, yet bit 0x2 is cleared. As a
         * result getLanguage returns "pl" while hasLanguage is false and writeTo omits field 4.
         */
        public Config clear() {
            presenceBits = 0;
            sequence = 0L;
            priority = 0;
            startTime = 0L;
            language = "pl";
            enabled = false;
            region = "";
            retries = 0;
            flagged = false;
            deadline = 0L;
            comment = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Sets bit 0x1, so field 3 is written even for 0.
         */
        public Config setStartTime(long value) {
            startTime = value;
            presenceBits |= 0x1;
            return this;
        }

        /**
         * Sets bit 0x10. retries is an int32, so a negative value is written as a 10-byte varint.
         */
        public Config setRetries(int value) {
            retries = value;
            presenceBits |= 0x10;
            return this;
        }

        /**
         * Returns false both when enabled is unset and when it was set to false; hasEnabled tells
         * the two apart.
         */
        public boolean isEnabled() {
            return enabled;
        }

        public boolean isFlagged() {
            return flagged;
        }

        /**
         * Tags 8, 16, 24, 40, 56, 64 and 72 are varint fields 1, 2, 3, 5, 7, 8 and 9, while 34, 50
         * and 82 are length-delimited strings at fields 4, 6 and 10. sequence and priority set no
         * bit; each other case sets its field's bit.
         */
        @Override
        public Config mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
            while (true) {
                int readTag = codedInput.readTag();
                switch (readTag) {
                    case 0: return this;
                    case 8: sequence = codedInput.readInt64(); break;
                    case 16: priority = codedInput.readUInt32(); break;
                    case 24: startTime = codedInput.readInt64(); presenceBits |= 0x1; break;
                    case 34: language = codedInput.readString(); presenceBits |= 0x2; break;
                    case 40: enabled = codedInput.readBool(); presenceBits |= 0x4; break;
                    case 50: region = codedInput.readString(); presenceBits |= 0x8; break;
                    case 56: retries = codedInput.readInt32(); presenceBits |= 0x10; break;
                    case 64: flagged = codedInput.readBool(); presenceBits |= 0x20; break;
                    case 72: deadline = codedInput.readInt64(); presenceBits |= 0x40; break;
                    case 82: comment = codedInput.readString(); presenceBits |= 0x80; break;
                    default: {
                        // break leaves the switch, not the loop, so a skipped unknown tag leads on
                        // to the next readTag; only a tag that cannot be skipped returns.
                        if (WireFormatNano.parseUnknownField(codedInput, readTag)) break;
                        return this;
                    }
                }
            }
        }

        /**
         * Writes sequence and priority first and unconditionally, then each optional field whose
         * bit is set, in field-number order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
            codedOutput.writeInt64(1, sequence);
            codedOutput.writeUInt32(2, priority);
            if ((presenceBits & 0x1) != 0) {
                codedOutput.writeInt64(3, startTime);
            }
            if ((presenceBits & 0x2) != 0) {
                codedOutput.writeString(4, language);
            }
            if ((presenceBits & 0x4) != 0) {
                codedOutput.writeBool(5, enabled);
            }
            if ((presenceBits & 0x8) != 0) {
                codedOutput.writeString(6, region);
            }
            if ((presenceBits & 0x10) != 0) {
                codedOutput.writeInt32(7, retries);
            }
            if ((presenceBits & 0x20) != 0) {
                codedOutput.writeBool(8, flagged);
            }
            if ((presenceBits & 0x40) != 0) {
                codedOutput.writeInt64(9, deadline);
            }
            if ((presenceBits & 0x80) != 0) {
                codedOutput.writeString(10, comment);
            }
            super.writeTo(codedOutput);
        }

        public Config clearComment() {
            comment = "";
            presenceBits &= ~0x80;
            return this;
        }

        public Config clearStartTime() {
            startTime = 0L;
            presenceBits &= ~0x1;
            return this;
        }

        /**
         * Example: a fresh Config contributes 4 bytes, 2 each for the zero sequence and zero
         * priority. The default "pl" language adds nothing because its bit is clear.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, sequence);
            size += CodedOutputByteBufferNano.computeUInt32Size(2, priority);
            if ((presenceBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, startTime);
            }
            if ((presenceBits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, language);
            }
            if ((presenceBits & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, enabled);
            }
            if ((presenceBits & 0x8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, region);
            }
            if ((presenceBits & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, retries);
            }
            if ((presenceBits & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, flagged);
            }
            if ((presenceBits & 0x40) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, deadline);
            }
            if ((presenceBits & 0x80) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, comment);
            }
            return size;
        }

        public boolean hasDeadline() {
            return (presenceBits & 0x40) != 0;
        }

        public Config clearRegion() {
            region = "";
            presenceBits &= ~0x8;
            return this;
        }

        public String getComment() {
            return comment;
        }

        public boolean hasRetries() {
            return (presenceBits & 0x10) != 0;
        }

        /**
         * Rejects null, so region stays non-null for writeString.
         */
        public Config setRegion(String value) {
            Objects.requireNonNull(value);
            region = value;
            presenceBits |= 0x8;
            return this;
        }

        public boolean hasLanguage() {
            return (presenceBits & 0x2) != 0;
        }

        public Config clearEnabled() {
            enabled = false;
            presenceBits &= ~0x4;
            return this;
        }

        public Config setComment(String value) {
            Objects.requireNonNull(value);
            comment = value;
            presenceBits |= 0x80;
            return this;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getDeadline() {
            return deadline;
        }

        public Config setDeadline(long value) {
            deadline = value;
            presenceBits |= 0x40;
            return this;
        }

        /**
         * Sets bit 0x2 even when the value equals the "pl" default, which makes writeTo emit field
         * 4.
         */
        public Config setLanguage(String value) {
            Objects.requireNonNull(value);
            language = value;
            presenceBits |= 0x2;
            return this;
        }

        public Config clearDeadline() {
            deadline = 0L;
            presenceBits &= ~0x40;
            return this;
        }

        /**
         * setEnabled(false) sets bit 0x4, so field 5 is written as false; clearEnabled instead
         * drops the bit and the field is omitted.
         */
        public Config setEnabled(boolean value) {
            enabled = value;
            presenceBits |= 0x4;
            return this;
        }

        /**
         * Restores the "pl" default rather than "" and drops bit 0x2, matching what clear() does.
         */
        public Config clearLanguage() {
            language = "pl";
            presenceBits &= ~0x2;
            return this;
        }

        public Config clearFlagged() {
            flagged = false;
            presenceBits &= ~0x20;
            return this;
        }

        public boolean hasComment() {
            return (presenceBits & 0x80) != 0;
        }

        public Config setFlagged(boolean value) {
            flagged = value;
            presenceBits |= 0x20;
            return this;
        }

        public boolean hasStartTime() {
            return (presenceBits & 0x1) != 0;
        }

        public boolean hasRegion() {
            return (presenceBits & 0x8) != 0;
        }

        public boolean hasEnabled() {
            return (presenceBits & 0x4) != 0;
        }

        public int getRetries() {
            return retries;
        }

        public boolean hasFlagged() {
            return (presenceBits & 0x20) != 0;
        }

        public static Config parseFrom(CodedInputByteBufferNano codedInput) throws IOException {
            return new Config().mergeFrom(codedInput);
        }

        public static Config parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Config(), data);
        }

        /**
         * Restores retries to 0 and drops bit 0x10, so field 7 is omitted.
         */
        public Config clearRetries() {
            retries = 0;
            presenceBits &= ~0x10;
            return this;
        }
    }

    /**
     * Carries the same kinds of fields as Request2 but numbered differently: vector is field 5,
     * origin 6 and samples 7, where Request2 uses 6, 7 and 5, so the same bytes do not parse the
     * same way in both. Unlike Request2, name, start and end are written only when non-empty or
     * non-zero, so default values cost no bytes.
     */
    public static final class TrackRequestData extends MessageNano {

        private static volatile TrackRequestData[] _emptyArray;

        /**
         * Double-checked: the unlocked test avoids the lock once the array exists, and the locked
         * test stops two threads from both assigning.
         */
        public static TrackRequestData[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new TrackRequestData[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Config config;
        public String name;
        public long start;
        public long end;
        public Vector vector;
        public Vector origin;
        public Sample[] samples;

        public TrackRequestData() {
            clear();
        }

        /**
         * Nulls config, vector and origin, empties name, zeroes start and end, and shares Sample's
         * empty array.
         */
        public TrackRequestData clear() {
            this.config = null;
            this.name = "";
            this.start = 0L;
            this.end = 0L;
            this.vector = null;
            this.origin = null;
            this.samples = Sample.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Each scalar is gated on differing from its default rather than on a presence bit, so an
         * explicit start of 0 is indistinguishable from an unset one.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.config != null) {
                output.writeMessage(1, this.config);
            }
            // name must be non-null here because equals is invoked on it; clear() and mergeFrom
            // assign only non-null strings.
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (this.start != 0L) {
                output.writeInt64(3, this.start);
            }
            if (this.end != 0L) {
                output.writeInt64(4, this.end);
            }
            if (this.vector != null) {
                output.writeMessage(5, this.vector);
            }
            if (this.origin != null) {
                output.writeMessage(6, this.origin);
            }
            // Each non-null Sample becomes its own field-7 entry; null slots are skipped.
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; i++) {
                    Sample element = this.samples[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Declared protected, unlike the other messages' public overrides, so outside callers
         * reach it through MessageNano.getSerializedSize. It uses the same default tests as
         * writeTo, so a fresh instance contributes 0 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.config != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(1, this.config);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano
                    .computeStringSize(2, this.name);
            }
            if (this.start != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(3, this.start);
            }
            if (this.end != 0L) {
                size += CodedOutputByteBufferNano
                    .computeInt64Size(4, this.end);
            }
            if (this.vector != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(5, this.vector);
            }
            if (this.origin != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(6, this.origin);
            }
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; i++) {
                    Sample element = this.samples[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                            .computeMessageSize(7, element);
                    }
                }
            }
            return size;
        }

        /**
         * Java switch matching does not depend on label order, so the default placed first still
         * handles only tags that no case names. Fields 5 (tag 42) and 6 (tag 50) merge into lazily
         * created Vectors, and field 7 (tag 58) appends Samples.
         */
        @Override
        public TrackRequestData mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // A tag that cannot be skipped ends the read; a skipped one reaches break,
                        // and the loop reads the next tag.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.config == null) {
                            this.config = new Config();
                        }
                        input.readMessage(this.config);
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 24: {
                        this.start = input.readInt64();
                        break;
                    }
                    case 32: {
                        this.end = input.readInt64();
                        break;
                    }
                    case 42: {
                        if (this.vector == null) {
                            this.vector = new Vector();
                        }
                        input.readMessage(this.vector);
                        break;
                    }
                    case 50: {
                        if (this.origin == null) {
                            this.origin = new Vector();
                        }
                        input.readMessage(this.origin);
                        break;
                    }
                    case 58: {
                        // Counts the consecutive tag-58 entries starting here. Example: 2 existing
                        // samples and 3 in a row give newArray a length of 5.
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 58);
                        int i = this.samples == null ? 0 : this.samples.length;
                        Sample[] newArray = new Sample[i + arrayLength];
                        // The copy is skipped when there were no earlier samples, which also
                        // covers samples being null, since i is then 0.
                        if (i != 0) {
                            java.lang.System.arraycopy(this.samples, 0, newArray, 0, i);
                        }
                        // Starts at i, the old length, and reads every new Sample but the last,
                        // consuming the next tag 58 after each; in the example these are indices 2
                        // and 3.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Sample();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Sample();
                        // Fills the last slot, index 4 in the example, and leaves the following
                        // tag for the outer loop.
                        input.readMessage(newArray[i]);
                        this.samples = newArray;
                        break;
                    }
                }
            }
        }
    }
}
