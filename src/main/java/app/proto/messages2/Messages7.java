/*
 * Protocol buffer nano message classes, plus three groups of int constants, all nested in the
 * Messages7 interface. Each message keeps its fields as members and computes its encoded length in
 * computeSerializedSize. writeTo emits the fields in field-number order, and mergeFrom reads them
 * back by switching on the wire tag, skipping any tag it does not know. Several classes track
 * optional fields in a private bitField, so that a value that was set and happens to equal its
 * default can still be told apart from an absent one. Messages refer to each other (Bundle2 holds
 * Label2, Groups holds Config, MetaList and Batch hold Meta, Profile holds Sample) and to
 * Messages2 types. reset, or clear in Batch, restores defaults and marks the cached size stale.
 */
package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Serves only as a container. Under Java rules, every class nested in an interface is implicitly
 * public and static, and every field declared in one is implicitly public static final, so callers
 * reach these types as Messages7.Config and similar without an enclosing instance.
 */
public interface Messages7 {

    /**
     * Allowed values for Label2.kind. Label2.mergeFrom stores the value read from field 5 only
     * when it equals one of these three constants. Any other number is dropped while parsing.
     */
    interface Codes {
        int CODE_ZERO = 0;
        int CODE_ONE = 1;
        int CODE_TWO = 2;
    }

    /**
     * Allowed values for Mode.value. Mode.mergeFrom keeps a wire value of field 1 only if it is
     * one of these six constants, 0 through 5.
     */
    interface Kinds {
        int KIND_ZERO = 0;
        int KIND_ONE = 1;
        int KIND_TWO = 2;
        int KIND_THREE = 3;
        int KIND_FOUR = 4;
        int KIND_FIVE = 5;
    }

    /**
     * Allowed values for Toggle2.value. Toggle2.mergeFrom keeps field 1 only when it reads 0 or 1.
     */
    interface Levels {
        int LEVEL_ZERO = 0;
        int LEVEL_ONE = 1;
    }

    /**
     * Wraps one optional nested Messages2.Session2 as field 1. A null target means the field is
     * absent, and both sizing and writing then contribute nothing for it.
     */
    final class Attachment extends MessageNano {

        /**
         * Holds the shared zero-length array that emptyArray hands out. It is volatile so that a
         * thread which skips the lock in emptyArray still sees the fully built array written by
         * the thread that held it.
         */
        private static volatile Attachment[] cachedEmptyArray;

        /**
         * Null means not present. mergeFrom creates the instance the first time it meets tag 10,
         * and later occurrences merge into that same object.
         */
        public Messages2.Session2 target;

        /**
         * Runs reset so that every new instance starts with the defaults: a null target and a
         * cached size of -1.
         */
        public Attachment() {
            reset();
        }

        /**
         * Returns the one shared zero-length Attachment array. Sharing is harmless because an
         * array of length zero has no slots to change. Repeated fields of this type can start from
         * it instead of allocating a fresh empty array each time.
         */
        public static Attachment[] emptyArray() {
            // The outer check skips the lock once the array exists. The inner check stops two
            // threads that both saw null from each creating an array. InternalNano.LAZY_INIT_LOCK is shared by
            // every class in this file, so first calls in different classes wait on each other.
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Attachment[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        /**
         * Builds a fresh instance and merges the stream into it. Reading stops when readTag
         * returns 0 at the end of the input or of the current limit, or when an end-group tag is
         * met. The stream is left positioned just after what was consumed.
         */
        public static Attachment parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Attachment().mergeFrom(input);
        }

        /**
         * Delegates to MessageNano.mergeFrom, which reads the whole array into a new instance and
         * reports read failures as InvalidProtocolBufferNanoException instead of a bare
         * IOException.
         */
        public static Attachment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Attachment(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            super.writeTo(output);
        }

        /**
         * Sets cachedSize to -1 so that the library recomputes the size on the next
         * getSerializedSize call instead of reusing a stale count. Returns this so calls can be
         * chained.
         */
        public Attachment reset() {
            target = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Attachment mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        if (target == null) {
                            target = new Messages2.Session2();
                        }
                        input.readMessage(target);
                        break;
                    }
                    default: {
                        // Unknown tags are skipped, not stored, so fields this class does not
                        // declare are lost if the message is parsed and written again. A false
                        // return means an end-group tag was read, which ends this message's parse.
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
     * Holds a repeated list of Label2 messages under field 1. Each element is written as its own
     * length-delimited entry with tag 10.
     */
    final class Bundle2 extends MessageNano {

        private static volatile Bundle2[] cachedEmptyArray;

        /**
         * reset sets this to Label2's shared empty array, so it is not null after construction.
         * Because the field is public, callers may still assign null or arrays containing nulls,
         * and every loop below checks for both.
         */
        public Label2[] items;

        public Bundle2() {
            reset();
        }

        public static Bundle2[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Bundle2[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Bundle2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Bundle2().mergeFrom(input);
        }

        public static Bundle2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Bundle2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    Label2 item = items[i];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Elements are written in array order with the same tag each time. A reader therefore
            // rebuilds them in the same order, and null slots are silently left out of the output.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    Label2 item = items[i];
                    if (item != null) {
                        output.writeMessage(1, item);
                    }
                }
            }
            super.writeTo(output);
        }

        public Bundle2 reset() {
            // Uses the shared empty array, so a fresh Bundle2 allocates nothing for items until
            // mergeFrom or a caller replaces it.
            items = Label2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public Bundle2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        // getRepeatedFieldArrayLength counts the current entry plus every directly
                        // following entry with tag 10, then rewinds to the start of the current
                        // one. The array therefore grows once per run rather than once per
                        // element. With 2 existing items and a run of 3, newArray gets length 5.
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        Label2[] array = items;
                        int i;
                        if (array == null) {
                            i = 0;
                        } else {
                            i = array.length;
                        }
                        Label2[] newArray = new Label2[i + size];
                        // Copies existing items first, so repeated runs of field 1 in one input
                        // append to the list rather than replacing it.
                        if (i != 0) {
                            System.arraycopy(array, 0, newArray, 0, i);
                        }
                        // Reads all but the last element of the run, calling readTag after each
                        // one to consume the tag of the next. The counted run guarantees that this
                        // next tag is 10. The loop stops one short so the final element is read
                        // without touching the tag after it.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Label2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The final element is read without readTag, so the outer loop sees the
                        // tag that follows the run. Calling readTag here would consume that tag
                        // and drop the next field.
                        newArray[i] = new Label2();
                        input.readMessage(newArray[i]);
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
     * Five fields that are always written (created, name, description, comment, level) and three
     * optional ones (mode, label, tag). Presence of the optional fields is recorded in bitField.
     */
    final class Config extends MessageNano {

        private static volatile Config[] cachedEmptyArray;

        /**
         * The public fields 1 to 5 have no presence tracking. writeTo emits them even at their
         * defaults, so a zero or empty value always occupies bytes on the wire.
         */
        public long created;
        public String name;
        public String description;
        public String comment;
        public int level;
        /**
         * These private fields are reached only through the get/set/clear/has methods, which keep
         * bitField in step with the values.
         */
        private int mode;
        private String label;
        private String tag;
        /**
         * Presence bits for the optional fields: 0x1 for mode (field 6), 0x2 for label (field 7)
         * and 0x4 for tag (field 8). A set bit means the field is written, whatever its value.
         */
        private int bitField;

        public Config() {
            reset();
        }

        public static Config[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Config[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Config parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Config().mergeFrom(input);
        }

        public static Config parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Config(), data);
        }

        public String getLabel() {
            return label;
        }

        /**
         * Rejects null with NullPointerException, which keeps label non-null for computeStringSize
         * and writeString. Setting the bit makes even an empty string count as present and get
         * written.
         */
        public Config setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            label = value;
            bitField |= 0x2;
            return this;
        }

        /**
         * Restores the empty default and clears bit 0x2, so hasLabel turns false and field 7 is no
         * longer written.
         */
        public Config clearLabel() {
            label = "";
            bitField &= ~0x2;
            return this;
        }

        /**
         * Reports the bit, not the content. It is true after setLabel("") and false after
         * clearLabel, even though getLabel returns "" in both cases.
         */
        public boolean hasLabel() {
            return (bitField & 0x2) != 0;
        }

        public int getMode() {
            return mode;
        }

        /**
         * Takes any int without a range check, and sets bit 0x1 so that field 6 is written even
         * when the value is 0.
         */
        public Config setMode(int value) {
            mode = value;
            bitField |= 0x1;
            return this;
        }

        /**
         * Zeroes mode and clears bit 0x1, so field 6 drops out of both the size count and the
         * output.
         */
        public Config clearMode() {
            mode = 0;
            bitField &= ~0x1;
            return this;
        }

        public boolean hasMode() {
            return (bitField & 0x1) != 0;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Same contract as setLabel, but for field 8 and bit 0x4: null is rejected, and any other
         * string, empty included, is marked present.
         */
        public Config setTag(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            tag = value;
            bitField |= 0x4;
            return this;
        }

        public Config clearTag() {
            tag = "";
            bitField &= ~0x4;
            return this;
        }

        public boolean hasTag() {
            return (bitField & 0x4) != 0;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeInt64Size(1, created)
                    + CodedOutputByteBufferNano.computeStringSize(2, name)
                    + CodedOutputByteBufferNano.computeStringSize(3, description)
                    + CodedOutputByteBufferNano.computeStringSize(4, comment)
                    + CodedOutputByteBufferNano.computeInt32Size(5, level)
                    ;
            if ((bitField & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, mode);
            }
            if ((bitField & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, label);
            }
            if ((bitField & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, tag);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending field number. Fields 1 to 5 are unconditional, and the
            // optional fields follow only when their bits are set, in the same order as
            // computeSerializedSize.
            output.writeInt64(1, created);
            output.writeString(2, name);
            output.writeString(3, description);
            output.writeString(4, comment);
            output.writeInt32(5, level);
            if ((bitField & 0x1) != 0) {
                output.writeInt32(6, mode);
            }
            if ((bitField & 0x2) != 0) {
                output.writeString(7, label);
            }
            if ((bitField & 0x4) != 0) {
                output.writeString(8, tag);
            }
            super.writeTo(output);
        }

        /**
         * Clears bitField along with the values, so after reset every has method returns false and
         * only fields 1 to 5 are written.
         */
        public Config reset() {
            created = 0L;
            name = "";
            description = "";
            comment = "";
            level = 0;
            mode = 0;
            bitField = 0;
            label = "";
            tag = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Config mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // This local named tag hides the field of the same name inside the loop. That is
                // why case 66 assigns through this.tag; a plain tag there would overwrite the wire
                // tag instead of the string.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Cases 8, 40 and 48 are varint fields 1, 5 and 6; cases 18 through 66 are
                    // length-delimited strings. Reading a field that appears twice keeps the later
                    // value, since each case simply overwrites.
                    case 8: {
                        created = input.readInt64();
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        description = input.readString();
                        break;
                    }
                    case 34: {
                        comment = input.readString();
                        break;
                    }
                    case 40: {
                        level = input.readInt32();
                        break;
                    }
                    // Parsing an optional field sets its bit just as the setter does, so a value
                    // read from the wire is written back out, even when it is 0 or empty.
                    case 48: {
                        mode = input.readInt32();
                        bitField |= 0x1;
                        break;
                    }
                    case 58: {
                        label = input.readString();
                        bitField |= 0x2;
                        break;
                    }
                    case 66: {
                        this.tag = input.readString();
                        bitField |= 0x4;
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
     * Two repeated int64 lists, hits (field 1) and misses (field 2), plus four scalar fields that
     * are always written. The lists are written unpacked, but mergeFrom accepts both unpacked and
     * packed input for them.
     */
    final class Counters extends MessageNano {

        private static volatile Counters[] cachedEmptyArray;

        /**
         * reset points both arrays at WireFormatNano.EMPTY_LONG_ARRAY. mergeFrom always builds a
         * new array instead of writing into this one, so the shared empty instance is never
         * modified.
         */
        public long[] hits;
        public long[] misses;
        public int count;
        public int total;
        public boolean enabled;
        public boolean visible;

        public Counters() {
            reset();
        }

        public static Counters[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Counters[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Counters parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Counters().mergeFrom(input);
        }

        public static Counters parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Counters(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (hits != null && hits.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < hits.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(hits[i]);
                }
                size += dataSize;
                // One byte per tag holds because the tags for fields 1 and 2, namely 8 and 16, are
                // below 128 and fit in a single varint byte. The sum must match writeTo, which
                // emits one tag per element.
                size += 1 * hits.length;
            }
            if (misses != null && misses.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < misses.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(misses[i]);
                }
                size += dataSize;
                size += 1 * misses.length;
            }
            // The four scalar fields are added without a zero check, so a fresh Counters costs 8
            // bytes: two bytes each for count, total, enabled and visible.
            size += CodedOutputByteBufferNano.computeInt32Size(3, count);
            size += CodedOutputByteBufferNano.computeInt32Size(4, total);
            size += CodedOutputByteBufferNano.computeBoolSize(5, enabled);
            size += CodedOutputByteBufferNano.computeBoolSize(6, visible);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes each value with its own tag, in the unpacked form that the 1-byte-per-tag
            // sizing above assumes.
            if (hits != null && hits.length > 0) {
                for (int i = 0; i < hits.length; ++i) {
                    output.writeInt64(1, hits[i]);
                }
            }
            if (misses != null && misses.length > 0) {
                for (int i = 0; i < misses.length; ++i) {
                    output.writeInt64(2, misses[i]);
                }
            }
            output.writeInt32(3, count);
            output.writeInt32(4, total);
            output.writeBool(5, enabled);
            output.writeBool(6, visible);
            super.writeTo(output);
        }

        public Counters reset() {
            hits = WireFormatNano.EMPTY_LONG_ARRAY;
            misses = WireFormatNano.EMPTY_LONG_ARRAY;
            count = 0;
            total = 0;
            enabled = false;
            visible = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public Counters mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tag 8 is the unpacked form of field 1. A run of consecutive tag-8 entries is
                    // counted first, then appended to any values already held.
                    case 8: {
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        long[] array = hits;
                        int i;
                        if (array == null) {
                            i = 0;
                        } else {
                            i = array.length;
                        }
                        long[] newArray = new long[i + size];
                        if (i != 0) {
                            System.arraycopy(array, 0, newArray, 0, i);
                        }
                        // As in the message lists, readTag after each value but the last consumes
                        // the next repeated tag, leaving the tag after the run for the outer loop.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        hits = newArray;
                        break;
                    }
                    case 10: {
                        // packed: count the values, rewind, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        int size = 0;
                        int position = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            ++size;
                        }
                        // Rewinding to the start of the block lets the second pass read the same
                        // values into an array sized exactly by the first pass. An empty block
                        // gives size 0, so the current values are copied into a new array of the
                        // same length.
                        input.rewindToPosition(position);
                        long[] array = hits;
                        int i;
                        if (array == null) {
                            i = 0;
                        } else {
                            i = array.length;
                        }
                        long[] newArray = new long[i + size];
                        if (i != 0) {
                            System.arraycopy(array, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt64();
                        }
                        hits = newArray;
                        // The limit is popped only after the last value is read. Popping earlier
                        // would let the reads run on past the packed block into the following
                        // fields.
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 16 is unpacked field 2. It is handled exactly like tag 8, but fills
                    // misses.
                    case 16: {
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        long[] array = misses;
                        int i;
                        if (array == null) {
                            i = 0;
                        } else {
                            i = array.length;
                        }
                        long[] newArray = new long[i + size];
                        if (i != 0) {
                            System.arraycopy(array, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        misses = newArray;
                        break;
                    }
                    // Tag 18 is field 2 in packed form, appending to misses. Input may mix packed
                    // and unpacked entries for one list, and they are all appended in the order
                    // read.
                    case 18: {
                        // packed: count the values, rewind, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        int size = 0;
                        int position = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            ++size;
                        }
                        input.rewindToPosition(position);
                        long[] array = misses;
                        int i;
                        if (array == null) {
                            i = 0;
                        } else {
                            i = array.length;
                        }
                        long[] newArray = new long[i + size];
                        if (i != 0) {
                            System.arraycopy(array, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt64();
                        }
                        misses = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // The scalar fields use tags 24, 32, 40 and 48, that is fields 3 to 6 with
                    // varint wire type. readBool treats any non-zero varint as true.
                    case 24: {
                        count = input.readInt32();
                        break;
                    }
                    case 32: {
                        total = input.readInt32();
                        break;
                    }
                    case 40: {
                        enabled = input.readBool();
                        break;
                    }
                    case 48: {
                        visible = input.readBool();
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
     * Two independent repeated Config lists, primary as field 1 and secondary as field 2. Each is
     * written as one length-delimited entry per non-null element.
     */
    final class Groups extends MessageNano {

        private static volatile Groups[] cachedEmptyArray;

        public Config[] primary;
        public Config[] secondary;

        public Groups() {
            reset();
        }

        public static Groups[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Groups[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Groups parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Groups().mergeFrom(input);
        }

        public static Groups parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Groups(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (primary != null && primary.length > 0) {
                for (int i = 0; i < primary.length; ++i) {
                    Config item = primary[i];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                    }
                }
            }
            if (secondary != null && secondary.length > 0) {
                for (int i = 0; i < secondary.length; ++i) {
                    Config item = secondary[i];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (primary != null && primary.length > 0) {
                for (int i = 0; i < primary.length; ++i) {
                    Config item = primary[i];
                    if (item != null) {
                        output.writeMessage(1, item);
                    }
                }
            }
            if (secondary != null && secondary.length > 0) {
                for (int i = 0; i < secondary.length; ++i) {
                    Config item = secondary[i];
                    if (item != null) {
                        output.writeMessage(2, item);
                    }
                }
            }
            super.writeTo(output);
        }

        public Groups reset() {
            // Both lists start as the shared empty Config array, so they are not null until a
            // caller assigns null.
            primary = Config.emptyArray();
            secondary = Config.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public Groups mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        // If primary entries are interleaved with secondary ones in the input,
                        // each run of tag 10 is counted and appended on its own. The order within
                        // each list is still kept.
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        Config[] array = primary;
                        int i;
                        if (array == null) {
                            i = 0;
                        } else {
                            i = array.length;
                        }
                        Config[] newArray = new Config[i + size];
                        if (i != 0) {
                            System.arraycopy(array, 0, newArray, 0, i);
                        }
                        // Each element is a new Config that readMessage fills within its length
                        // prefix. Fields missing from an element's bytes keep Config's reset
                        // defaults.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Config();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Config();
                        input.readMessage(newArray[i]);
                        primary = newArray;
                        break;
                    }
                    case 18: {
                        // Tag 18 fills secondary with the same count-copy-read steps as primary;
                        // only the target array and the tag passed to the counter differ.
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        Config[] array = secondary;
                        int i;
                        if (array == null) {
                            i = 0;
                        } else {
                            i = array.length;
                        }
                        Config[] newArray = new Config[i + size];
                        if (i != 0) {
                            System.arraycopy(array, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Config();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Config();
                        input.readMessage(newArray[i]);
                        secondary = newArray;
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
     * Like Attachment, holds one optional Messages2.Session2 as field 1. Null means absent, and a
     * second copy on the wire merges into the first.
     */
    final class Holder extends MessageNano {

        private static volatile Holder[] cachedEmptyArray;

        public Messages2.Session2 target;

        public Holder() {
            reset();
        }

        public static Holder[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Holder[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Holder parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Holder().mergeFrom(input);
        }

        public static Holder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Holder(), data);
        }

        @Override
        public int computeSerializedSize() {
            // A null target contributes nothing, so a Holder with no target encodes to just the
            // base size and no field bytes.
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the nested message as tag 10 followed by its cached length and its bytes.
            if (target != null) {
                output.writeMessage(1, target);
            }
            super.writeTo(output);
        }

        public Holder reset() {
            // Drops the reference rather than clearing the nested Session2. Another owner still
            // holding that Session2 therefore keeps its contents.
            target = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Holder mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        // A Session2 is created only when field 1 first appears. Later appearances
                        // merge into it, so fields set by earlier copies persist unless a later
                        // copy overwrites them.
                        if (target == null) {
                            target = new Messages2.Session2();
                        }
                        input.readMessage(target);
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
     * Four string fields and one int field (kind), all written every time. On input, kind is
     * limited to the Codes values.
     */
    final class Label2 extends MessageNano {

        private static volatile Label2[] cachedEmptyArray;

        /**
         * All strings start as "" after reset. mergeFrom assigns whatever readString returns, and
         * writeTo writes them unconditionally.
         */
        public String name;
        public String value;
        public String unit;
        public String hint;
        public int kind;

        public Label2() {
            reset();
        }

        public static Label2[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Label2[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Label2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Label2().mergeFrom(input);
        }

        public static Label2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
            size += CodedOutputByteBufferNano.computeStringSize(3, unit);
            size += CodedOutputByteBufferNano.computeStringSize(4, hint);
            size += CodedOutputByteBufferNano.computeInt32Size(5, kind);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 to 5 in order, including empty strings and a zero kind, so the
            // output size never depends on whether a value equals its default.
            output.writeString(1, name);
            output.writeString(2, value);
            output.writeString(3, unit);
            output.writeString(4, hint);
            output.writeInt32(5, kind);
            super.writeTo(output);
        }

        public Label2 reset() {
            // kind goes back to 0, which is Codes.CODE_ZERO, so a reset Label2 holds one of the
            // accepted values.
            name = "";
            value = "";
            unit = "";
            hint = "";
            kind = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Label2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                    case 26: {
                        unit = input.readString();
                        break;
                    }
                    case 34: {
                        hint = input.readString();
                        break;
                    }
                    case 40: {
                        // This int local hides the String field value within the case, so kind
                        // receives the number read, not the string. Only 0, 1 and 2 are stored. A
                        // wire value such as 7 is discarded, leaving kind as it was (0 on a fresh
                        // instance), and is not kept as an unknown field.
                        int value = input.readInt32();
                        switch (value) {
                            case Codes.CODE_ZERO:
                            case Codes.CODE_ONE:
                            case Codes.CODE_TWO: {
                                kind = value;
                                break;
                            }
                        }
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
     * Holds one optional Messages2.Session2 in field 1, with the same null-means-absent rule as
     * Attachment and Holder.
     */
    final class Link extends MessageNano {

        private static volatile Link[] cachedEmptyArray;

        public Messages2.Session2 target;

        public Link() {
            reset();
        }

        public static Link[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Link[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Link parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Link().mergeFrom(input);
        }

        public static Link parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Link(), data);
        }

        @Override
        public int computeSerializedSize() {
            // Adds tag, length varint and nested size only when target is set. A Link without a
            // target adds no field bytes.
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            super.writeTo(output);
        }

        public Link reset() {
            // Releases the Session2 reference and marks the size stale. Until mergeFrom or a
            // caller assigns a new object, the field stays null.
            target = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Link mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        // Creating the nested message lazily keeps target null for inputs that
                        // never carry field 1, so absence survives a parse-and-write round trip.
                        if (target == null) {
                            target = new Messages2.Session2();
                        }
                        input.readMessage(target);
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
     * Pairs an optional Messages2.Session2 (field 1) with an int kind (field 2). kind is read
     * without any check against the constant groups above.
     */
    final class Locator extends MessageNano {

        private static volatile Locator[] cachedEmptyArray;

        public Messages2.Session2 target;
        /**
         * Any int read from the wire is stored as is, negatives included. A negative int32 is
         * written as a 10-byte varint.
         */
        public int kind;

        public Locator() {
            reset();
        }

        public static Locator[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Locator[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Locator parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Locator().mergeFrom(input);
        }

        public static Locator parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Locator(), data);
        }

        @Override
        public int computeSerializedSize() {
            // kind is always counted, so a Locator with only kind 0 still encodes to 2 bytes: tag
            // 16 and a single 0 byte.
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // target first, then kind, matching field order. The size computed above covers both
            // in the same conditional pattern.
            if (target != null) {
                output.writeMessage(1, target);
            }
            output.writeInt32(2, kind);
            super.writeTo(output);
        }

        public Locator reset() {
            target = null;
            kind = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Locator mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        // Tag 10 merges into an existing Session2 if there is one. Tag 16 is field
                        // 2 as a varint and simply overwrites kind.
                        if (target == null) {
                            target = new Messages2.Session2();
                        }
                        input.readMessage(target);
                        break;
                    }
                    case 16: {
                        kind = input.readInt32();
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
     * Declares no fields and overrides neither computeSerializedSize nor writeTo, so it encodes to
     * whatever the base class produces.
     */
    final class Marker extends MessageNano {

        private static volatile Marker[] cachedEmptyArray;

        public Marker() {
            reset();
        }

        public static Marker[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Marker[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Marker parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Marker().mergeFrom(input);
        }

        public static Marker parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Marker(), data);
        }

        /**
         * With no fields to clear, reset only marks the size stale, for the same getSerializedSize
         * contract as the other messages.
         */
        public Marker reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Marker mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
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
     * Two int64 timestamps that are always written (fields 1 and 2) and five optional fields.
     * Presence for title, summary, priority, owner and source is kept in bitField.
     */
    final class Meta extends MessageNano {

        private static volatile Meta[] cachedEmptyArray;

        public long created;
        public long updated;
        private String title;
        private String summary;
        private int priority;
        private String owner;
        private String source;
        /**
         * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark title (field 3), summary (4), priority (5), owner
         * (6) and source (7) in that order. Each setter, and each matching mergeFrom case, sets
         * one bit.
         */
        private int bitField;

        public Meta() {
            reset();
        }

        public static Meta[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Meta[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Meta parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Meta().mergeFrom(input);
        }

        public static Meta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Meta(), data);
        }

        public String getTitle() {
            return title;
        }

        /**
         * Rejects null, stores the string and sets bit 0x1, so title is written from then on, even
         * when empty.
         */
        public Meta setTitle(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            title = value;
            bitField |= 0x1;
            return this;
        }

        public Meta clearTitle() {
            title = "";
            bitField &= ~0x1;
            return this;
        }

        public boolean hasTitle() {
            return (bitField & 0x1) != 0;
        }

        public String getSummary() {
            return summary;
        }

        public Meta setSummary(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            summary = value;
            bitField |= 0x2;
            return this;
        }

        public Meta clearSummary() {
            summary = "";
            bitField &= ~0x2;
            return this;
        }

        public boolean hasSummary() {
            return (bitField & 0x2) != 0;
        }

        public int getPriority() {
            return priority;
        }

        /**
         * Accepts any int, 0 included, and marks it present through bit 0x4. After this,
         * hasPriority is true even for setPriority(0).
         */
        public Meta setPriority(int value) {
            priority = value;
            bitField |= 0x4;
            return this;
        }

        /**
         * Only here or in reset is bit 0x4 cleared. Once that happens, field 5 is no longer
         * counted or written.
         */
        public Meta clearPriority() {
            priority = 0;
            bitField &= ~0x4;
            return this;
        }

        public boolean hasPriority() {
            return (bitField & 0x4) != 0;
        }

        public String getOwner() {
            return owner;
        }

        /**
         * Sets bit 0x8 for field 6. A null value throws before any state changes, so a failed call
         * leaves both owner and the bit untouched.
         */
        public Meta setOwner(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            owner = value;
            bitField |= 0x8;
            return this;
        }

        public Meta clearOwner() {
            owner = "";
            bitField &= ~0x8;
            return this;
        }

        public boolean hasOwner() {
            return (bitField & 0x8) != 0;
        }

        public String getSource() {
            return source;
        }

        /**
         * Sets bit 0x10 for field 7. As with the other string setters, the string is kept by
         * reference, with no length or content check.
         */
        public Meta setSource(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            source = value;
            bitField |= 0x10;
            return this;
        }

        public Meta clearSource() {
            source = "";
            bitField &= ~0x10;
            return this;
        }

        public boolean hasSource() {
            return (bitField & 0x10) != 0;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize()
                    + CodedOutputByteBufferNano.computeInt64Size(1, created)
                    + CodedOutputByteBufferNano.computeInt64Size(2, updated)
                    ;
            if ((bitField & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if ((bitField & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, summary);
            }
            if ((bitField & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, priority);
            }
            if ((bitField & 0x8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, owner);
            }
            if ((bitField & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, source);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, created);
            output.writeInt64(2, updated);
            if ((bitField & 0x1) != 0) {
                output.writeString(3, title);
            }
            if ((bitField & 0x2) != 0) {
                output.writeString(4, summary);
            }
            if ((bitField & 0x4) != 0) {
                output.writeInt32(5, priority);
            }
            if ((bitField & 0x8) != 0) {
                output.writeString(6, owner);
            }
            if ((bitField & 0x10) != 0) {
                output.writeString(7, source);
            }
            super.writeTo(output);
        }

        /**
         * Zeroes bitField, so every optional field reads as absent. The getters return "" or 0,
         * which is the same as their has-less defaults.
         */
        public Meta reset() {
            created = 0L;
            updated = 0L;
            title = "";
            summary = "";
            priority = 0;
            owner = "";
            source = "";
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Meta mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8: {
                        created = input.readInt64();
                        break;
                    }
                    case 16: {
                        updated = input.readInt64();
                        break;
                    }
                    case 26: {
                        title = input.readString();
                        bitField |= 0x1;
                        break;
                    }
                    case 34: {
                        summary = input.readString();
                        bitField |= 0x2;
                        break;
                    }
                    case 40: {
                        priority = input.readInt32();
                        bitField |= 0x4;
                        break;
                    }
                    case 50: {
                        owner = input.readString();
                        bitField |= 0x8;
                        break;
                    }
                    case 58: {
                        source = input.readString();
                        bitField |= 0x10;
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
     * A repeated list of Meta messages (field 1) followed by an int count (field 2) that is always
     * written. Nothing ties count to the number of items.
     */
    final class MetaList extends MessageNano {

        private static volatile MetaList[] cachedEmptyArray;

        public Meta[] items;
        public int count;

        public MetaList() {
            reset();
        }

        public static MetaList[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new MetaList[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static MetaList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MetaList().mergeFrom(input);
        }

        public static MetaList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MetaList(), data);
        }

        @Override
        public int computeSerializedSize() {
            // Two fresh Meta items (4 bytes each) give 2 × (1 + 1 + 4) = 12, and count 0 adds 2,
            // for a total of 14 bytes.
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    Meta item = items[i];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null entries are skipped, so the count of written items can be smaller than
            // items.length. The count field goes out as given in either case.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    Meta item = items[i];
                    if (item != null) {
                        output.writeMessage(1, item);
                    }
                }
            }
            output.writeInt32(2, count);
            super.writeTo(output);
        }

        public MetaList reset() {
            // items falls back to Meta's shared empty array and count to 0. Neither is null or
            // stale after reset.
            items = Meta.emptyArray();
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public MetaList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        // A run of consecutive Meta entries is counted, a combined array is built,
                        // and the run is appended after any items already present.
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        Meta[] array = items;
                        int i;
                        if (array == null) {
                            i = 0;
                        } else {
                            i = array.length;
                        }
                        Meta[] newArray = new Meta[i + size];
                        if (i != 0) {
                            System.arraycopy(array, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Meta();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Meta();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    // Tag 16 is field 2 as a varint. A later copy overwrites an earlier one, and
                    // the value is stored even if it differs from items.length.
                    case 16: {
                        count = input.readInt32();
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
     * An int value limited to the Kinds constants on input (field 1) plus an optional nested Meta
     * (field 2).
     */
    final class Mode extends MessageNano {

        private static volatile Mode[] cachedEmptyArray;

        public int value;
        public Meta meta;

        public Mode() {
            reset();
        }

        public static Mode[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Mode[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Mode parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Mode().mergeFrom(input);
        }

        public static Mode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Mode(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // value is counted whether or not it is 0. A Mode with value 0 and no meta encodes to
            // 2 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, meta);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes value without checking it against Kinds. A caller can assign any int, and it
            // is written as given, even though mergeFrom would drop it on the way back in.
            output.writeInt32(1, value);
            if (meta != null) {
                output.writeMessage(2, meta);
            }
            super.writeTo(output);
        }

        public Mode reset() {
            value = 0;
            meta = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Mode mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8: {
                        // The local value hides the field, which is why the assignment below goes
                        // through this.value. Only wire values 0 to 5 are stored; anything else
                        // leaves the field unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case Kinds.KIND_ZERO:
                            case Kinds.KIND_ONE:
                            case Kinds.KIND_TWO:
                            case Kinds.KIND_THREE:
                            case Kinds.KIND_FOUR:
                            case Kinds.KIND_FIVE: {
                                this.value = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 18: {
                        // The nested Meta is created on first sight of tag 18, and further copies
                        // merge into it. Its optional-field bits therefore accumulate across
                        // copies.
                        if (meta == null) {
                            meta = new Meta();
                        }
                        input.readMessage(meta);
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
     * A Session2 header (field 1), a title that is always written (field 2), a GeoPoint detail
     * (field 3), and the optional subtitle and note. Presence of the last two is tracked in
     * bitField.
     */
    final class Notice extends MessageNano {

        private static volatile Notice[] cachedEmptyArray;

        public Messages2.Session2 header;
        public String title;
        public Messages2.GeoPoint detail;
        private String subtitle;
        private String note;
        /**
         * Bit 0x1 is subtitle (field 4) and bit 0x2 is note (field 5). They follow field order,
         * even though the note accessors are declared first.
         */
        private int bitField;

        public Notice() {
            reset();
        }

        public static Notice[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Notice[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Notice parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Notice().mergeFrom(input);
        }

        public static Notice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Notice(), data);
        }

        public String getNote() {
            return note;
        }

        /**
         * Null is refused. Any other value is stored and marked with bit 0x2, so field 5 goes out
         * even for "".
         */
        public Notice setNote(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            note = value;
            bitField |= 0x2;
            return this;
        }

        public Notice clearNote() {
            note = "";
            bitField &= ~0x2;
            return this;
        }

        public boolean hasNote() {
            return (bitField & 0x2) != 0;
        }

        public String getSubtitle() {
            return subtitle;
        }

        /**
         * Marks subtitle present with bit 0x1. clearSubtitle reverses this and restores "".
         */
        public Notice setSubtitle(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            subtitle = value;
            bitField |= 0x1;
            return this;
        }

        public Notice clearSubtitle() {
            subtitle = "";
            bitField &= ~0x1;
            return this;
        }

        public boolean hasSubtitle() {
            return (bitField & 0x1) != 0;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, detail);
            }
            if ((bitField & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, subtitle);
            }
            if ((bitField & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, note);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            output.writeString(2, title);
            if (detail != null) {
                output.writeMessage(3, detail);
            }
            if ((bitField & 0x1) != 0) {
                output.writeString(4, subtitle);
            }
            if ((bitField & 0x2) != 0) {
                output.writeString(5, note);
            }
            super.writeTo(output);
        }

        public Notice reset() {
            // Nulls the two nested messages, empties the strings and clears both presence bits, so
            // only the title field is written afterwards.
            header = null;
            title = "";
            detail = null;
            subtitle = "";
            note = "";
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Notice mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        // Each nested field is created lazily and merged on repeat. Tag 10 goes to
                        // header and tag 26 to detail, and each has its own null check.
                        if (header == null) {
                            header = new Messages2.Session2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        break;
                    }
                    case 26: {
                        if (detail == null) {
                            detail = new Messages2.GeoPoint();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 34: {
                        subtitle = input.readString();
                        bitField |= 0x1;
                        break;
                    }
                    case 42: {
                        note = input.readString();
                        bitField |= 0x2;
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
     * Optional Session2 header and GeoPoint body, plus three optional fields tracked by bitField:
     * name, the byte array data and the int size.
     */
    final class Payload extends MessageNano {

        private static volatile Payload[] cachedEmptyArray;

        public Messages2.Session2 header;
        public Messages2.GeoPoint body;
        private String name;
        private byte[] data;
        private int size;
        /**
         * Bit 0x1 is name (field 3), 0x2 is data (field 4) and 0x4 is size (field 5). Each is
         * written only while its bit is set.
         */
        private int bitField;

        public Payload() {
            reset();
        }

        public static Payload[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Payload[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Payload parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Payload().mergeFrom(input);
        }

        public static Payload parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Payload(), data);
        }

        public byte[] getData() {
            return data;
        }

        /**
         * Stores the caller's array by reference without copying. Changes made to that array after
         * this call appear in the next write, and setting the array's contents does not mark the
         * size stale.
         */
        public Payload setData(byte[] value) {
            if (value == null) {
                throw new NullPointerException();
            }
            data = value;
            bitField |= 0x2;
            return this;
        }

        /**
         * Resets to WireFormatNano.EMPTY_BYTES and drops the bit, so data is no longer written.
         */
        public Payload clearData() {
            data = WireFormatNano.EMPTY_BYTES;
            bitField &= ~0x2;
            return this;
        }

        public boolean hasData() {
            return (bitField & 0x2) != 0;
        }

        public int getSize() {
            return size;
        }

        /**
         * Stores any int, 0 included, and marks it present. This size field is separate from the
         * computed message length.
         */
        public Payload setSize(int value) {
            size = value;
            bitField |= 0x4;
            return this;
        }

        public Payload clearSize() {
            size = 0;
            bitField &= ~0x4;
            return this;
        }

        public boolean hasSize() {
            return (bitField & 0x4) != 0;
        }

        public String getName() {
            return name;
        }

        public Payload setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name = value;
            bitField |= 0x1;
            return this;
        }

        public Payload clearName() {
            name = "";
            bitField &= ~0x1;
            return this;
        }

        public boolean hasName() {
            return (bitField & 0x1) != 0;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (body != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, body);
            }
            if ((bitField & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, name);
            }
            if ((bitField & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, data);
            }
            if ((bitField & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.size);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (body != null) {
                output.writeMessage(2, body);
            }
            if ((bitField & 0x1) != 0) {
                output.writeString(3, name);
            }
            if ((bitField & 0x2) != 0) {
                output.writeBytes(4, data);
            }
            if ((bitField & 0x4) != 0) {
                output.writeInt32(5, this.size);
            }
            super.writeTo(output);
        }

        public Payload reset() {
            header = null;
            body = null;
            name = "";
            // data returns to WireFormatNano.EMPTY_BYTES, which is shared, rather than null.
            // getData after reset therefore returns a zero-length array.
            data = WireFormatNano.EMPTY_BYTES;
            size = 0;
            bitField = 0;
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
                    case 10: {
                        if (header == null) {
                            header = new Messages2.Session2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        if (body == null) {
                            body = new Messages2.GeoPoint();
                        }
                        input.readMessage(body);
                        break;
                    }
                    case 26: {
                        name = input.readString();
                        bitField |= 0x1;
                        break;
                    }
                    case 34: {
                        // readBytes yields a new array holding this field's bytes and sets bit
                        // 0x2, so parsed data is always written back out, even when it is empty.
                        data = input.readBytes();
                        bitField |= 0x2;
                        break;
                    }
                    case 40: {
                        size = input.readInt32();
                        bitField |= 0x4;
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
     * A record of eleven fields: a name, a repeated Sample list, contact strings, several booleans
     * that are always written, and three optional fields (timestamp, flag, note) tracked by
     * bitField.
     */
    final class Profile extends MessageNano {

        private static volatile Profile[] cachedEmptyArray;

        public String name;
        public Sample[] entries;
        public String phone;
        public String address;
        public boolean active;
        private long timestamp;
        public boolean verified;
        public boolean premium;
        public boolean banned;
        private boolean flag;
        private String note;
        /**
         * Bit 0x1 is timestamp (field 6), 0x2 is flag (field 10) and 0x4 is note (field 11). The
         * other booleans have no presence bit and are always written.
         */
        private int bitField;

        public Profile() {
            reset();
        }

        public static Profile[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Profile[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Profile parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Profile().mergeFrom(input);
        }

        public static Profile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Profile(), data);
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Any long is stored and marked present. A negative timestamp costs 10 varint bytes when
         * written.
         */
        public Profile setTimestamp(long value) {
            timestamp = value;
            bitField |= 0x1;
            return this;
        }

        public Profile clearTimestamp() {
            timestamp = 0L;
            bitField &= ~0x1;
            return this;
        }

        public boolean hasTimestamp() {
            return (bitField & 0x1) != 0;
        }

        public boolean getFlag() {
            return flag;
        }

        /**
         * Setting false still sets bit 0x2, so field 10 is written as a 0 byte. After clearFlag it
         * is left out entirely.
         */
        public Profile setFlag(boolean value) {
            flag = value;
            bitField |= 0x2;
            return this;
        }

        public Profile clearFlag() {
            flag = false;
            bitField &= ~0x2;
            return this;
        }

        public boolean hasFlag() {
            return (bitField & 0x2) != 0;
        }

        public String getNote() {
            return note;
        }

        public Profile setNote(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            note = value;
            bitField |= 0x4;
            return this;
        }

        public Profile clearNote() {
            note = "";
            bitField &= ~0x4;
            return this;
        }

        public boolean hasNote() {
            return (bitField & 0x4) != 0;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; ++i) {
                    Sample item = entries[i];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, item);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeStringSize(3, phone);
            size += CodedOutputByteBufferNano.computeStringSize(4, address);
            size += CodedOutputByteBufferNano.computeBoolSize(5, active);
            if ((bitField & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, timestamp);
            }
            size += CodedOutputByteBufferNano.computeBoolSize(7, verified);
            size += CodedOutputByteBufferNano.computeBoolSize(8, premium);
            size += CodedOutputByteBufferNano.computeBoolSize(9, banned);
            if ((bitField & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, flag);
            }
            if ((bitField & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, note);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, name);
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; ++i) {
                    Sample item = entries[i];
                    if (item != null) {
                        output.writeMessage(2, item);
                    }
                }
            }
            output.writeString(3, phone);
            output.writeString(4, address);
            output.writeBool(5, active);
            if ((bitField & 0x1) != 0) {
                output.writeInt64(6, timestamp);
            }
            output.writeBool(7, verified);
            output.writeBool(8, premium);
            output.writeBool(9, banned);
            if ((bitField & 0x2) != 0) {
                output.writeBool(10, flag);
            }
            if ((bitField & 0x4) != 0) {
                output.writeString(11, note);
            }
            super.writeTo(output);
        }

        public Profile reset() {
            name = "";
            // entries starts as Sample's shared empty array, and the eleven scalars get their
            // defaults. All three presence bits are cleared together.
            entries = Sample.emptyArray();
            phone = "";
            address = "";
            active = false;
            timestamp = 0L;
            verified = false;
            premium = false;
            banned = false;
            flag = false;
            note = "";
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Profile mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 18: {
                        // Tag 18 is the repeated Sample field. A run of consecutive entries is
                        // counted, copied after the existing entries and read in order.
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        Sample[] array = entries;
                        int i;
                        if (array == null) {
                            i = 0;
                        } else {
                            i = array.length;
                        }
                        Sample[] newArray = new Sample[i + size];
                        if (i != 0) {
                            System.arraycopy(array, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Sample();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Sample();
                        input.readMessage(newArray[i]);
                        entries = newArray;
                        break;
                    }
                    case 26: {
                        phone = input.readString();
                        break;
                    }
                    case 34: {
                        address = input.readString();
                        break;
                    }
                    case 40: {
                        active = input.readBool();
                        break;
                    }
                    // Tags 40, 56, 64 and 72 are the always-present booleans. Tags 48, 80 and 90
                    // are the optional fields and set their bits as they are read.
                    case 48: {
                        timestamp = input.readInt64();
                        bitField |= 0x1;
                        break;
                    }
                    case 56: {
                        verified = input.readBool();
                        break;
                    }
                    case 64: {
                        premium = input.readBool();
                        break;
                    }
                    case 72: {
                        banned = input.readBool();
                        break;
                    }
                    case 80: {
                        flag = input.readBool();
                        bitField |= 0x2;
                        break;
                    }
                    case 90: {
                        note = input.readString();
                        bitField |= 0x4;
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
     * An optional Session2 origin (field 1) plus two ints, start and end, that are always written.
     * No relation between start and end is checked.
     */
    final class Range extends MessageNano {

        private static volatile Range[] cachedEmptyArray;

        public Messages2.Session2 origin;
        public int start;
        public int end;

        public Range() {
            reset();
        }

        public static Range[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Range[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Range parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Range().mergeFrom(input);
        }

        public static Range parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Range(), data);
        }

        @Override
        public int computeSerializedSize() {
            // start and end each cost at least 2 bytes. A Range with no origin and both ints at 0
            // encodes to 4 bytes.
            int size = super.computeSerializedSize();
            if (origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, origin);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, start);
            size += CodedOutputByteBufferNano.computeInt32Size(3, end);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (origin != null) {
                output.writeMessage(1, origin);
            }
            output.writeInt32(2, start);
            output.writeInt32(3, end);
            super.writeTo(output);
        }

        public Range reset() {
            // origin goes to null and both ints to 0. An origin held elsewhere is not cleared,
            // only released by this message.
            origin = null;
            start = 0;
            end = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Range mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        // origin is built on first sight of tag 10. Tags 16 and 24 overwrite start
                        // and end with the last value seen.
                        if (origin == null) {
                            origin = new Messages2.Session2();
                        }
                        input.readMessage(origin);
                        break;
                    }
                    case 16: {
                        start = input.readInt32();
                        break;
                    }
                    case 24: {
                        end = input.readInt32();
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
     * An optional Session2 owner, label and tag strings that are always written, and three
     * optional fields (timestamp, comment, extra) tracked by bitField.
     */
    final class Record extends MessageNano {

        private static volatile Record[] cachedEmptyArray;

        public Messages2.Session2 owner;
        private long timestamp;
        public String label;
        public String tag;
        private String comment;
        private String extra;
        /**
         * Bit 0x1 is timestamp (field 2), 0x2 is comment (field 5) and 0x4 is extra (field 6).
         */
        private int bitField;

        public Record() {
            reset();
        }

        public static Record[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Record[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Record parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Record().mergeFrom(input);
        }

        public static Record parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), data);
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * Marks timestamp present even for 0. Field 2 then sits between owner and label in the
         * output.
         */
        public Record setTimestamp(long value) {
            timestamp = value;
            bitField |= 0x1;
            return this;
        }

        public Record clearTimestamp() {
            timestamp = 0L;
            bitField &= ~0x1;
            return this;
        }

        public boolean hasTimestamp() {
            return (bitField & 0x1) != 0;
        }

        public String getComment() {
            return comment;
        }

        /**
         * Rejects null, stores the string and sets bit 0x2. clearComment restores "" and clears
         * the bit.
         */
        public Record setComment(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            comment = value;
            bitField |= 0x2;
            return this;
        }

        public Record clearComment() {
            comment = "";
            bitField &= ~0x2;
            return this;
        }

        public boolean hasComment() {
            return (bitField & 0x2) != 0;
        }

        public String getExtra() {
            return extra;
        }

        public Record setExtra(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            extra = value;
            bitField |= 0x4;
            return this;
        }

        public Record clearExtra() {
            extra = "";
            bitField &= ~0x4;
            return this;
        }

        public boolean hasExtra() {
            return (bitField & 0x4) != 0;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (owner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, owner);
            }
            if ((bitField & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            }
            size += CodedOutputByteBufferNano.computeStringSize(3, label);
            size += CodedOutputByteBufferNano.computeStringSize(4, tag);
            if ((bitField & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, comment);
            }
            if ((bitField & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, extra);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (owner != null) {
                output.writeMessage(1, owner);
            }
            if ((bitField & 0x1) != 0) {
                output.writeInt64(2, timestamp);
            }
            output.writeString(3, label);
            output.writeString(4, tag);
            if ((bitField & 0x2) != 0) {
                output.writeString(5, comment);
            }
            if ((bitField & 0x4) != 0) {
                output.writeString(6, extra);
            }
            super.writeTo(output);
        }

        public Record reset() {
            owner = null;
            timestamp = 0L;
            label = "";
            tag = "";
            comment = "";
            extra = "";
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Record mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // The wire tag local hides the tag field, so case 34 stores the string through
                // this.tag. A bare tag there would replace the loop's tag value instead.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        if (owner == null) {
                            owner = new Messages2.Session2();
                        }
                        input.readMessage(owner);
                        break;
                    }
                    case 16: {
                        timestamp = input.readInt64();
                        bitField |= 0x1;
                        break;
                    }
                    case 26: {
                        label = input.readString();
                        break;
                    }
                    case 34: {
                        this.tag = input.readString();
                        break;
                    }
                    case 42: {
                        comment = input.readString();
                        bitField |= 0x2;
                        break;
                    }
                    case 50: {
                        extra = input.readString();
                        bitField |= 0x4;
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
     * One optional Session2 target in field 1, following the same create-on-first-sight and
     * merge-on-repeat pattern as the other single-reference messages.
     */
    final class Ref extends MessageNano {

        private static volatile Ref[] cachedEmptyArray;

        public Messages2.Session2 target;

        public Ref() {
            reset();
        }

        public static Ref[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Ref[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Ref parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Ref().mergeFrom(input);
        }

        public static Ref parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ref(), data);
        }

        @Override
        public int computeSerializedSize() {
            // Contributes only the base size when target is null. Otherwise it adds tag, length
            // varint and nested size.
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            super.writeTo(output);
        }

        public Ref reset() {
            target = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Ref mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        // A later copy of field 1 merges into the same Session2 rather than
                        // replacing it, so fields carried only by earlier copies remain set.
                        if (target == null) {
                            target = new Messages2.Session2();
                        }
                        input.readMessage(target);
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
     * Three int64 values and a string label, all written every time. Profile lists hold these as
     * field 2.
     */
    final class Sample extends MessageNano {

        private static volatile Sample[] cachedEmptyArray;

        public long start;
        public long end;
        public long step;
        public String label;

        public Sample() {
            reset();
        }

        public static Sample[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Sample[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Sample parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Sample().mergeFrom(input);
        }

        public static Sample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Sample(), data);
        }

        @Override
        public int computeSerializedSize() {
            // A fresh Sample costs 8 bytes: three zero longs at 2 bytes each and an empty label at
            // 2. Large or negative longs cost up to 10 varint bytes each.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, start);
            size += CodedOutputByteBufferNano.computeInt64Size(2, end);
            size += CodedOutputByteBufferNano.computeInt64Size(3, step);
            size += CodedOutputByteBufferNano.computeStringSize(4, label);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, start);
            output.writeInt64(2, end);
            output.writeInt64(3, step);
            output.writeString(4, label);
            super.writeTo(output);
        }

        /**
         * All four fields return to defaults. No presence bits exist, so a parsed zero cannot be
         * told apart from an absent field.
         */
        public Sample reset() {
            start = 0L;
            end = 0L;
            step = 0L;
            label = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Sample mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tags 8, 16 and 24 are varint fields 1 to 3, and tag 34 is the
                    // length-delimited label. A repeated field keeps the last value read.
                    case 8: {
                        start = input.readInt64();
                        break;
                    }
                    case 16: {
                        end = input.readInt64();
                        break;
                    }
                    case 24: {
                        step = input.readInt64();
                        break;
                    }
                    case 34: {
                        label = input.readString();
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
     * Declares no fields. Its size and output come entirely from the base class, and mergeFrom
     * discards every field it reads.
     */
    final class Signal extends MessageNano {

        private static volatile Signal[] cachedEmptyArray;

        public Signal() {
            reset();
        }

        public static Signal[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Signal[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Signal parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Signal().mergeFrom(input);
        }

        public static Signal parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Signal(), data);
        }

        public Signal reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Signal mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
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
     * Same layout as Counters: repeated int64 samples (field 1) and weights (field 2), written
     * unpacked, then count, total, enabled and visible.
     */
    final class Stats extends MessageNano {

        private static volatile Stats[] cachedEmptyArray;

        public long[] samples;
        public long[] weights;
        public int count;
        public int total;
        public boolean enabled;
        public boolean visible;

        public Stats() {
            reset();
        }

        public static Stats[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Stats[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Stats parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Stats().mergeFrom(input);
        }

        public static Stats parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Stats(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (samples != null && samples.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < samples.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(samples[i]);
                }
                size += dataSize;
                size += 1 * samples.length;
            }
            if (weights != null && weights.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < weights.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(weights[i]);
                }
                size += dataSize;
                size += 1 * weights.length;
            }
            size += CodedOutputByteBufferNano.computeInt32Size(3, count);
            size += CodedOutputByteBufferNano.computeInt32Size(4, total);
            size += CodedOutputByteBufferNano.computeBoolSize(5, enabled);
            size += CodedOutputByteBufferNano.computeBoolSize(6, visible);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes one tag per element. The element count in the output therefore equals the
            // array length, with no packing.
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; ++i) {
                    output.writeInt64(1, samples[i]);
                }
            }
            if (weights != null && weights.length > 0) {
                for (int i = 0; i < weights.length; ++i) {
                    output.writeInt64(2, weights[i]);
                }
            }
            output.writeInt32(3, count);
            output.writeInt32(4, total);
            output.writeBool(5, enabled);
            output.writeBool(6, visible);
            super.writeTo(output);
        }

        public Stats reset() {
            // Both arrays point at the shared EMPTY_LONG_ARRAY, which mergeFrom replaces rather
            // than fills.
            samples = WireFormatNano.EMPTY_LONG_ARRAY;
            weights = WireFormatNano.EMPTY_LONG_ARRAY;
            count = 0;
            total = 0;
            enabled = false;
            visible = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public Stats mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    // Tag 8 handles unpacked samples by counting the run of tag-8 entries, then
                    // appending. Tag 10 below takes the packed form of the same field.
                    case 8: {
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        long[] array = samples;
                        int i;
                        if (array == null) {
                            i = 0;
                        } else {
                            i = array.length;
                        }
                        long[] newArray = new long[i + size];
                        if (i != 0) {
                            System.arraycopy(array, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        samples = newArray;
                        break;
                    }
                    case 10: {
                        // packed: count the values, rewind, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        int size = 0;
                        int position = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            ++size;
                        }
                        input.rewindToPosition(position);
                        long[] array = samples;
                        int i;
                        if (array == null) {
                            i = 0;
                        } else {
                            i = array.length;
                        }
                        long[] newArray = new long[i + size];
                        if (i != 0) {
                            System.arraycopy(array, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt64();
                        }
                        samples = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Unpacked weights use tag 16, and the same append-after-existing rule
                    // applies.
                    case 16: {
                        int size = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        long[] array = weights;
                        int i;
                        if (array == null) {
                            i = 0;
                        } else {
                            i = array.length;
                        }
                        long[] newArray = new long[i + size];
                        if (i != 0) {
                            System.arraycopy(array, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readInt64();
                            input.readTag();
                        }
                        newArray[i] = input.readInt64();
                        weights = newArray;
                        break;
                    }
                    // Packed weights under tag 18. Values from packed and unpacked entries end up
                    // in one array, in input order.
                    case 18: {
                        // packed: count the values, rewind, then read them
                        int limit = input.pushLimit(input.readRawVarint32());
                        int size = 0;
                        int position = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt64();
                            ++size;
                        }
                        input.rewindToPosition(position);
                        long[] array = weights;
                        int i;
                        if (array == null) {
                            i = 0;
                        } else {
                            i = array.length;
                        }
                        long[] newArray = new long[i + size];
                        if (i != 0) {
                            System.arraycopy(array, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readInt64();
                        }
                        weights = newArray;
                        input.popLimit(limit);
                        break;
                    }
                    // Tags 24 to 48 are the four scalar fields. Each repeat overwrites the
                    // previous value.
                    case 24: {
                        count = input.readInt32();
                        break;
                    }
                    case 32: {
                        total = input.readInt32();
                        break;
                    }
                    case 40: {
                        enabled = input.readBool();
                        break;
                    }
                    case 48: {
                        visible = input.readBool();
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
     * An int value limited to the Levels constants on input (field 1) plus an optional nested Meta
     * (field 2).
     */
    final class Toggle2 extends MessageNano {

        private static volatile Toggle2[] cachedEmptyArray;

        public int value;
        public Meta meta;

        public Toggle2() {
            reset();
        }

        public static Toggle2[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Toggle2[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Toggle2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Toggle2().mergeFrom(input);
        }

        public static Toggle2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Toggle2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // value is counted unconditionally. A Toggle2 with value 0 and no meta encodes to 2
            // bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, meta);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes value with no check against Levels, so a caller-set 5 is written, but
            // Toggle2.mergeFrom would ignore it on the way back in.
            output.writeInt32(1, value);
            if (meta != null) {
                output.writeMessage(2, meta);
            }
            super.writeTo(output);
        }

        public Toggle2 reset() {
            value = 0;
            meta = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Toggle2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 8: {
                        // The local value hides the field, hence the assignment through
                        // this.value. Only 0 and 1 are kept; a wire value of 2 leaves the field as
                        // it was.
                        int value = input.readInt32();
                        switch (value) {
                            case Levels.LEVEL_ZERO:
                            case Levels.LEVEL_ONE: {
                                this.value = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 18: {
                        // The Meta is created on the first tag 18, and later copies merge into it.
                        if (meta == null) {
                            meta = new Meta();
                        }
                        input.readMessage(meta);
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
     * A single optional Session2 in field 1, null when absent, handled like Attachment, Holder,
     * Link and Ref.
     */
    final class Wrapper extends MessageNano {

        private static volatile Wrapper[] cachedEmptyArray;

        public Messages2.Session2 target;

        public Wrapper() {
            reset();
        }

        public static Wrapper[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Wrapper[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public static Wrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Wrapper().mergeFrom(input);
        }

        public static Wrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Wrapper(), data);
        }

        @Override
        public int computeSerializedSize() {
            // The size is the base size plus, when target is set, 1 tag byte, the length varint
            // and the nested size.
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            super.writeTo(output);
        }

        public Wrapper reset() {
            target = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Wrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                switch (tag) {
                    case 10: {
                        // Lazy creation keeps target null for input without field 1, and repeats
                        // merge into the same object.
                        if (target == null) {
                            target = new Messages2.Session2();
                        }
                        input.readMessage(target);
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
     * A repeated Meta list (feedbacks, field 1) and an int count (field 2). Unlike MetaList, count
     * is left out of the output when it is 0. The class uses clear where the others use reset.
     */
    public static final class Batch extends MessageNano {

        /**
         * Backs emptyArray with the same volatile, double-checked pattern as cachedEmptyArray in
         * the other classes, under the lock they all share.
         */
        private static volatile Batch[] _emptyArray;

        public static Batch[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Batch[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear sets this to Meta's shared empty array. It is public, so it may still be set to
         * null, which the write and size code checks.
         */
        public Meta[] feedbacks;
        public int count;

        public Batch() {
            clear();
        }

        /**
         * Plays the role that reset plays in the other messages: defaults for both fields, and -1
         * in cachedSize so the size is recomputed.
         */
        public Batch clear() {
            this.feedbacks = Meta.emptyArray();
            this.count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.feedbacks != null && this.feedbacks.length > 0) {
                for (int i = 0; i < this.feedbacks.length; i++) {
                    Meta element = this.feedbacks[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // A zero count is not written, so its absence on the wire reads back as 0. The round
            // trip keeps the value while saving 2 bytes over MetaList's always-written count.
            if (this.count != 0) {
                output.writeInt32(2, this.count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.feedbacks != null && this.feedbacks.length > 0) {
                for (int i = 0; i < this.feedbacks.length; i++) {
                    Meta element = this.feedbacks[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                            .computeMessageSize(1, element);
                    }
                }
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.count);
            }
            return size;
        }

        @Override
        public Batch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Java matches a switch by value, not by the order of its labels. The default
                // branch placed before case 10 therefore still runs only for tags that no case
                // names.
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
                        int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                        // Starts appending after any feedbacks already held. A null array counts
                        // as empty and no copy is made.
                        int i = this.feedbacks == null ? 0 : this.feedbacks.length;
                        Meta[] newArray = new Meta[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.feedbacks, 0, newArray, 0, i);
                        }
                        // All but the last Meta in the run are read and followed by readTag,
                        // consuming the next tag-10 entry of the same run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Meta();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Meta();
                        input.readMessage(newArray[i]);
                        this.feedbacks = newArray;
                        break;
                    }
                    // Tag 16 reads count as a varint. A later copy overwrites the earlier one, and
                    // an explicit 0 on the wire is stored like any other value.
                    case 16: {
                        this.count = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Reads the whole array through MessageNano.mergeFrom, so read errors arrive as
         * InvalidProtocolBufferNanoException.
         */
        public static Batch parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Batch(), data);
        }

        /**
         * Merges into a fresh Batch from the current stream position and stops at tag 0 or an
         * end-group tag, leaving the stream just past what it read.
         */
        public static Batch parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new Batch().mergeFrom(input);
        }
    }
}
