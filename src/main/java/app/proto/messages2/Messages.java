/*
 * Defines protocol buffer nano message classes, most of which pair their fields with three
 * routines that must agree: computeSerializedSize() adds up the bytes, writeTo() emits the same
 * fields in the same order, and mergeFrom() reads wire tags back into the fields. A static
 * parseFrom() builds a fresh instance, whose constructor runs clear() to set defaults and reset
 * cachedSize to -1, then merges the input into it. Plain fields are written on every call, while
 * optional ones are gated either by a presenceBits mask or by a nested message being non-null.
 * Each class also hands out one shared zero-length array through emptyArray().
 */
package app.proto.messages2;

import app.proto.messages2.Messages2.GeoPoint;
import app.proto.messages2.Messages2.Session2;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;
import app.proto.messages2.Messages2.GeoPoint;

/**
 * Classes nested in an interface are implicitly public and static, so each is reached as
 * Messages.Name and needs no enclosing instance. The interface itself declares no methods.
 */
public interface Messages {
    /**
     * Holds an int id as field 1 and a string label as field 2. Both are written on every
     * writeTo(), even at their defaults, so an untouched IdLabel still costs four bytes of its
     * own: two for field 1 (tag and a zero varint) and two for field 2 (tag and a zero length).
     */
    final class IdLabel extends MessageNano {

        /**
         * volatile makes the array assigned inside the lock visible to threads that read it in the
         * unlocked first check of emptyArray(). A zero-length array has no elements to change, so
         * one instance can be shared by every caller.
         */
        private static volatile IdLabel[] cachedArray;

        public static IdLabel[] emptyArray() {
            // The unlocked check skips the lock once the array exists. The second check inside the
            // lock stops two threads that both saw null from each creating an array.
            if (cachedArray == null) {
                // Every message class in this file locks the same InternalNano.LAZY_INIT_LOCK. Creation of these arrays
                // is therefore serialised across all of them, not per class.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new IdLabel[0];
                    }
                }
            }
            // Every call after the first returns the same array object, so identity comparisons
            // against it hold.
            return cachedArray;
        }

        /**
         * Sent as an int32 varint. A negative id is sign-extended to ten bytes on the wire, so id
         * = -1 costs one tag byte plus ten value bytes, while id = 300 costs one tag byte plus
         * two.
         */
        public int id = 0;

        /**
         * Starts as the empty string and is written as field 2 with its UTF-8 byte length in
         * front, so a string such as "héllo" counts six bytes, not five characters.
         */
        public String label = "";

        /**
         * Parses from a stream the caller has already positioned. Reading stops at end of input,
         * at tag 0, or when parseUnknownField returns false, and the fields read by then are kept.
         */
        public static IdLabel parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new IdLabel().mergeFrom(input);
        }

        /**
         * Passes the whole array to MessageNano.mergeFrom, which reports malformed or truncated
         * input as InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static IdLabel parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new IdLabel(), data);
        }

        /**
         * clear() sets every field to its default and cachedSize to -1, so a new instance never
         * carries a stale size.
         */
        public IdLabel() {
            clear();
        }

        /**
         * computeSerializedSize() and writeTo() walk the same fields in the same order under the same conditions. A field
         * added to one but not the other puts them out of step.
         */
        @Override
        public int computeSerializedSize() {
            // super.computeSerializedSize() is counted first so that whatever super.writeTo()
            // emits after this class's own fields is included in the total.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 goes out first and field 2 second, the order computeSerializedSize() sums
            // them in. mergeFrom() accepts them in any order, but the byte count must still match
            // what is written here.
            output.writeInt32(1, id);
            output.writeString(2, label);
            // super.writeTo runs after this class's own fields, so its output always follows them.
            super.writeTo(output);
        }

        /**
         * Returns this so calls can be chained. Setting cachedSize to -1 forces the next size
         * request to run computeSerializedSize() again instead of reusing a size from before the
         * reset.
         */
        public IdLabel clear() {
            id = 0;
            label = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public IdLabel mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // mergeFrom() does not clear first. Fields absent from the input keep their current
            // values, and a field that appears twice ends with the later value: the bytes {8, 5,
            // 8, 7} leave id = 7.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag() returns 0 once the input is exhausted, so this branch is the
                    // normal end of a message.
                    case 0:
                        return this;
                    default: {
                        // Any other tag goes to WireFormatNano.parseUnknownField. A false result stops parsing and keeps the
                        // fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Case labels are protobuf wire tags, (field << 3) | wire type. 8 is field 1
                    // as a varint, and 18 is field 2 length-delimited. They must match the field
                    // numbers used in computeSerializedSize() and writeTo().
                    case 8: {
                        // readInt32 reads a varint and keeps its low 32 bits, which undoes the
                        // sign extension writeInt32 applied to negatives.
                        this.id = input.readInt32();
                        break;
                    }
                    case 18: {
                        // readString decodes the length-prefixed bytes as UTF-8 and replaces the
                        // previous label rather than appending to it.
                        this.label = input.readString();
                        break;
                    }
                }
            }
        }
    }
    /**
     * Holds an int id and two strings as fields 1, 2 and 3. All three are written unconditionally,
     * so a fresh StringPair and one whose strings were set to "" serialize to identical bytes.
     */
    final class StringPair extends MessageNano {

        /**
         * Each message class keeps its own cachedArray, so emptyArray() here returns a
         * StringPair[] distinct from the IdLabel[] above.
         */
        private static volatile StringPair[] cachedArray;

        public static StringPair[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new StringPair[0];
                    }
                }
            }
            return cachedArray;
        }

        public int id = 0;

        public String first = "";

        public String second = "";

        /**
         * An input that carries only field 2 leaves id at 0 and second at "", the values clear()
         * gave them.
         */
        public static StringPair parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StringPair().mergeFrom(input);
        }

        public static StringPair parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new StringPair(), data);
        }

        public StringPair() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            // Each string costs one tag byte, a length varint and its UTF-8 bytes, so first =
            // "abc" adds five bytes.
            size += CodedOutputByteBufferNano.computeStringSize(2, first);
            size += CodedOutputByteBufferNano.computeStringSize(3, second);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, id);
            output.writeString(2, first);
            output.writeString(3, second);
            super.writeTo(output);
        }

        /**
         * Resets all three fields. mergeFrom() never resets them itself, so clear() before reuse
         * is what stops old values surviving into the next parse.
         */
        public StringPair clear() {
            id = 0;
            first = "";
            second = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public StringPair mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Same merge rules as IdLabel: unknown tags go to parseUnknownField, later values
            // overwrite earlier ones, and fields not in the input keep their values.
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
                        this.id = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.first = input.readString();
                        break;
                    }
                    // Tag 26 is field 3 length-delimited: (3 << 3) | 2.
                    case 26: {
                        this.second = input.readString();
                        break;
                    }
                }
            }
        }
    }
    /**
     * A message with no fields of its own. There is no computeSerializedSize() or writeTo() override here, only clear() and
     * mergeFrom().
     */
    final class EmptyMessage extends MessageNano {

        private static volatile EmptyMessage[] cachedArray;

        public static EmptyMessage[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new EmptyMessage[0];
                    }
                }
            }
            return cachedArray;
        }

        /**
         * The result has no state beyond cachedSize. The input is read only to step past whatever
         * it holds.
         */
        public static EmptyMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }

        public static EmptyMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new EmptyMessage(), data);
        }

        public EmptyMessage() {
            clear();
        }

        /**
         * Only cachedSize needs resetting because this class has no fields.
         */
        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * There are no fields to fill. Tags are read and passed on until 0 or until WireFormatNano.parseUnknownField returns
         * false, and nothing read is kept.
         */
        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }
    /**
     * Holds two int64 times as fields 1 and 2 and a string label as field 3, all written on every
     * call. No ordering between the two times is enforced, so endTime may be less than startTime
     * and is sent as given.
     */
    final class TimedLabel extends MessageNano {

        private static volatile TimedLabel[] cachedArray;

        public static TimedLabel[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new TimedLabel[0];
                    }
                }
            }
            return cachedArray;
        }

        /**
         * Zero is still written. A value such as 1,000,000,000,000 takes six varint bytes after
         * its tag, and any negative value takes ten.
         */
        public long startTime = 0L;

        public long endTime = 0L;

        public String label = "";

        public static TimedLabel parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimedLabel().mergeFrom(input);
        }

        public static TimedLabel parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new TimedLabel(), data);
        }

        public TimedLabel() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeInt64Size applies the same varint rule as writeInt64, so the two agree as
            // long as both read this.startTime.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.startTime);
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.endTime);
            size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.startTime);
            output.writeInt64(2, this.endTime);
            output.writeString(3, this.label);
            super.writeTo(output);
        }

        /**
         * Restores both times to 0L and the label to "", and drops the cached size.
         */
        public TimedLabel clear() {
            startTime = 0L;
            endTime = 0L;
            label = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public TimedLabel mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tags 8 and 16 are fields 1 and 2 as varints, and both read a full 64-bit
                    // value.
                    case 8: {
                        this.startTime = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.endTime = input.readInt64();
                        break;
                    }
                    case 26: {
                        this.label = input.readString();
                        break;
                    }
                }
            }
        }
    }
    /**
     * Holds three strings, key, value and scope, as fields 1 to 3 and a boolean enabled as field
     * 4. The code places no rule on key being non-empty or unique; it serializes whatever the
     * fields hold.
     */
    final class ConfigRecord extends MessageNano {

        private static volatile ConfigRecord[] cachedArray;

        public static ConfigRecord[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new ConfigRecord[0];
                    }
                }
            }
            return cachedArray;
        }

        public String key = "";

        public String value = "";

        public String scope = "";

        /**
         * Written as field 4 with a single value byte, 1 for true and 0 for false.
         */
        public boolean enabled = false;

        public static ConfigRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ConfigRecord().mergeFrom(input);
        }

        public static ConfigRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new ConfigRecord(), data);
        }

        public ConfigRecord() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields are sized in field-number order, the same order writeTo() writes them.
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
            size += CodedOutputByteBufferNano.computeStringSize(3, scope);
            // computeBoolSize(4, enabled) is two whatever the value, since tag 32 and the boolean
            // each fit in one byte.
            size += CodedOutputByteBufferNano.computeBoolSize(4, enabled);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty key still writes its tag and a zero length.
            output.writeString(1, key);
            output.writeString(2, value);
            output.writeString(3, scope);
            output.writeBool(4, enabled);
            super.writeTo(output);
        }

        public ConfigRecord clear() {
            key = "";
            value = "";
            scope = "";
            enabled = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public ConfigRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tags 10, 18 and 26 are fields 1 to 3 length-delimited, and tag 32 is field 4
                    // as a varint.
                    case 10: {
                        this.key = input.readString();
                        break;
                    }
                    case 18: {
                        this.value = input.readString();
                        break;
                    }
                    case 26: {
                        this.scope = input.readString();
                        break;
                    }
                    case 32: {
                        // readBool treats any non-zero varint as true, so a stored 2 reads back as
                        // true and is written out again as 1.
                        this.enabled = input.readBool();
                        break;
                    }
                }
            }
        }
    }
    /**
     * Holds an int code, a long timestamp and a repeated string field 3. code and timestamp are
     * written on every call; labels adds one tagged entry per non-null element and nothing when
     * empty or null.
     */
    final class StringListRecord extends MessageNano {

        private static volatile StringListRecord[] cachedArray;

        public static StringListRecord[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new StringListRecord[0];
                    }
                }
            }
            return cachedArray;
        }

        public int code = 0;

        public long timestamp = 0L;

        /**
         * Starts as WireFormatNano.EMPTY_STRING_ARRAY, and clear() sets it back there. Parsing grows it from whatever it
         * holds.
         */
        public String[] labels = WireFormatNano.EMPTY_STRING_ARRAY;

        /**
         * Parsing into a fresh instance starts labels from the empty array, so the result holds
         * exactly the field-3 strings found in the input, in input order.
         */
        public static StringListRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StringListRecord().mergeFrom(input);
        }

        public static StringListRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new StringListRecord(), data);
        }

        public StringListRecord() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            // Null elements are skipped both here and in writeTo(), so the count of tags sized here
            // matches the elements written there. A null entry never reaches the output, and an
            // empty array adds nothing.
            if (labels != null && labels.length > 0) {
                // dataSize collects each element's length prefix and UTF-8 bytes without tags; the
                // tags are added once at the end as count bytes.
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < labels.length; i++) {
                    String element = labels[i];
                    if (element != null) {
                        count++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Tag 26 is below 128, so each field-3 tag is one varint byte. For labels {"ab",
                // null, "c"}, dataSize is (1 + 2) + (1 + 1) = 5, count is 2, and this block adds
                // 7.
                size += 1 * count;
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // code and timestamp are written before the labels so the output follows field-number
            // order.
            output.writeInt32(1, code);
            output.writeInt64(2, timestamp);
            if (labels != null && labels.length > 0) {
                // Each non-null element gets its own field-3 tag, which is the byte per element
                // counted in computeSerializedSize().
                for (int i = 0; i < labels.length; i++) {
                    String element = labels[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * labels goes back to WireFormatNano.EMPTY_STRING_ARRAY, so a later parse starts appending from an empty array.
         */
        public StringListRecord clear() {
            code = 0;
            timestamp = 0L;
            labels = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public StringListRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.code = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.timestamp = input.readInt64();
                        break;
                    }
                    case 26: {
                        // getRepeatedFieldArrayLength counts how many field-3 entries sit back to
                        // back, starting with the one whose tag was just read, then returns the
                        // input to where it was, so length is at least 1.
                        final int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // i starts after any strings already held, so a second run of field 3
                        // later in the input, or a merge into an instance that already has labels,
                        // appends rather than replaces. A null labels counts as empty.
                        int i = labels == null ? 0 : labels.length;
                        // Example: with two labels already held and a run of three in the input,
                        // newArray has length 5 and indices 2 to 4 are filled below.
                        final String[] newArray = new String[i + length];
                        if (i != 0) {
                            System.arraycopy(labels, 0, newArray, 0, i);
                        }
                        // The tag of each following element is consumed between reads
                        for (; i < newArray.length - 1; i++) {
                            // In that example indices 2 and 3 are read here, each followed by
                            // readTag() to step over the next element's tag 26.
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // The last element is read without consuming a tag, so the outer loop
                        // reads the tag that follows the run on its next turn. With length 1 the
                        // for loop is skipped and only this line runs.
                        newArray[i] = input.readString();
                        // A new array replaces the old one, and the old one is only read, so an
                        // array a caller assigned earlier is left unchanged.
                        labels = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds seven plain fields, 1 to 7, that are written on every call and six optional ones, 8 to
     * 13, kept private behind has, set, get and clear methods. A setter marks its field present
     * even when given the default, so it is still written, while a field never set or parsed is
     * left out.
     */
    final class DetailedRecord extends MessageNano {

        private static volatile DetailedRecord[] cachedArray;

        /**
         * Bits 1 to 32 track tag, group, retries, maxItems, muted and note. Only the has, set and
         * clear methods and mergeFrom() change them.
         */
        private int presenceBits;

        public static DetailedRecord[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new DetailedRecord[0];
                    }
                }
            }
            return cachedArray;
        }

        public long startTime = 0L;

        public long endTime = 0L;

        public String title = "";

        /**
         * duration is stored as given; nothing in this class derives it from startTime or endTime.
         */
        public long duration = 0L;

        public String description = "";

        public int priority = 0;

        public int rank = 0;

        /**
         * The String field for field 8. mergeFrom() has a local int of the same name, which is why
         * it assigns this.tag.
         */
        private String tag = "";

        private int group = 0;

        private int retries = 0;

        private int maxItems = 0;

        private boolean muted = false;

        private String note = "";

        /**
         * For the fresh instance made here, the has methods report exactly which of fields 8 to 13
         * appeared in the input.
         */
        public static DetailedRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DetailedRecord().mergeFrom(input);
        }

        public static DetailedRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new DetailedRecord(), data);
        }

        public DetailedRecord() {
            clear();
        }

        /**
         * Reports bit 32, which setNote() or parsing field 13 sets and only clearNote() or clear()
         * removes.
         */
        public boolean hasNote() {
            return (presenceBits & 32) != 0;
        }

        /**
         * A null value makes requireNonNull throw NullPointerException before note or the bit
         * changes, so a failed call leaves the record as it was. An empty string is accepted and
         * marks field 13 present.
         */
        public DetailedRecord setNote(String value) {
            note = Objects.requireNonNull(value);
            presenceBits |= 32;
            return this;
        }

        /**
         * Returns "" both when note was never set and when it was set to ""; hasNote() tells the
         * two apart.
         */
        public String getNote() {
            return note;
        }

        /**
         * Resets the value and the bit together, so field 13 drops out of both
         * computeSerializedSize() and writeTo(). The mask ~32 leaves every other bit as it was.
         */
        public DetailedRecord clearNote() {
            note = "";
            presenceBits &= ~32;
            return this;
        }

        public boolean hasRetries() {
            return (presenceBits & 4) != 0;
        }

        /**
         * setRetries(0) still sets bit 4, so field 10 is written as two bytes: tag 80 and a zero
         * varint.
         */
        public DetailedRecord setRetries(int value) {
            retries = value;
            presenceBits |= 4;
            return this;
        }

        public int getRetries() {
            return retries;
        }

        public DetailedRecord clearRetries() {
            retries = 0;
            presenceBits &= ~4;
            return this;
        }

        public boolean hasMaxItems() {
            return (presenceBits & 8) != 0;
        }

        /**
         * Any int is accepted; a negative one takes ten bytes on the wire after tag 88.
         */
        public DetailedRecord setMaxItems(int value) {
            maxItems = value;
            presenceBits |= 8;
            return this;
        }

        public int getMaxItems() {
            return maxItems;
        }

        public DetailedRecord clearMaxItems() {
            maxItems = 0;
            presenceBits &= ~8;
            return this;
        }

        public boolean hasTag() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Same null rule as setNote(): the bit is set only after requireNonNull accepts the value.
         */
        public DetailedRecord setTag(String value) {
            tag = Objects.requireNonNull(value);
            presenceBits |= 1;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public DetailedRecord clearTag() {
            tag = "";
            presenceBits &= ~1;
            return this;
        }

        public boolean hasGroup() {
            return (presenceBits & 2) != 0;
        }

        public DetailedRecord setGroup(int value) {
            group = value;
            presenceBits |= 2;
            return this;
        }

        public int getGroup() {
            return group;
        }

        public DetailedRecord clearGroup() {
            group = 0;
            presenceBits &= ~2;
            return this;
        }

        public boolean hasMuted() {
            return (presenceBits & 16) != 0;
        }

        /**
         * setMuted(false) still marks field 12 present, so false is written rather than left out.
         */
        public DetailedRecord setMuted(boolean value) {
            muted = value;
            presenceBits |= 16;
            return this;
        }

        public boolean getMuted() {
            return muted;
        }

        public DetailedRecord clearMuted() {
            muted = false;
            presenceBits &= ~16;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields 1 to 7 are sized unconditionally, matching writeTo(), and in field-number
            // order.
            size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
            size += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
            size += CodedOutputByteBufferNano.computeStringSize(3, title);
            size += CodedOutputByteBufferNano.computeInt64Size(4, duration);
            size += CodedOutputByteBufferNano.computeStringSize(5, description);
            size += CodedOutputByteBufferNano.computeInt32Size(6, priority);
            size += CodedOutputByteBufferNano.computeInt32Size(7, rank);
            // The presence checks here must match those in writeTo() field for field. Otherwise computeSerializedSize() and
            // writeTo() would disagree on which fields are present.
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, tag);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, group);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, retries);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, maxItems);
            }
            if ((presenceBits & 16) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, muted);
            }
            if ((presenceBits & 32) != 0) {
                // Example: with only setNote("hi") called, the optional part adds
                // computeStringSize(13, "hi") = 1 tag byte + 1 length byte + 2 = 4 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(13, note);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The seven plain fields go out before any optional one, so the output stays in
            // field-number order.
            output.writeInt64(1, startTime);
            output.writeInt64(2, endTime);
            output.writeString(3, title);
            output.writeInt64(4, duration);
            output.writeString(5, description);
            output.writeInt32(6, priority);
            output.writeInt32(7, rank);
            if ((presenceBits & 1) != 0) {
                output.writeString(8, tag);
            }
            if ((presenceBits & 2) != 0) {
                output.writeInt32(9, group);
            }
            if ((presenceBits & 4) != 0) {
                output.writeInt32(10, retries);
            }
            if ((presenceBits & 8) != 0) {
                output.writeInt32(11, maxItems);
            }
            if ((presenceBits & 16) != 0) {
                output.writeBool(12, muted);
            }
            if ((presenceBits & 32) != 0) {
                output.writeString(13, note);
            }
            super.writeTo(output);
        }

        public DetailedRecord clear() {
            // presenceBits is zeroed along with the values, so after clear() every has method
            // returns false and no optional field is written.
            presenceBits = 0;
            startTime = 0L;
            endTime = 0L;
            title = "";
            duration = 0L;
            description = "";
            priority = 0;
            rank = 0;
            tag = "";
            group = 0;
            retries = 0;
            maxItems = 0;
            muted = false;
            note = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public DetailedRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.startTime = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.endTime = input.readInt64();
                        break;
                    }
                    case 26: {
                        this.title = input.readString();
                        break;
                    }
                    case 32: {
                        this.duration = input.readInt64();
                        break;
                    }
                    case 42: {
                        this.description = input.readString();
                        break;
                    }
                    case 48: {
                        this.priority = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.rank = input.readInt32();
                        break;
                    }
                    // Reading field 8 sets its bit even when the value read is empty. hasTag()
                    // then reports it, and writeTo() writes it back out.
                    case 66: {
                        // Assigned through this.tag because the bare name in this method is the
                        // local int read at the top of the loop.
                        this.tag = input.readString();
                        this.presenceBits |= 1;
                        break;
                    }
                    // Tags 72 to 96 are fields 9 to 12 as varints, (n << 3) | 0, and tag 106 is
                    // field 13 length-delimited.
                    case 72: {
                        this.group = input.readInt32();
                        this.presenceBits |= 2;
                        break;
                    }
                    case 80: {
                        this.retries = input.readInt32();
                        this.presenceBits |= 4;
                        break;
                    }
                    case 88: {
                        this.maxItems = input.readInt32();
                        this.presenceBits |= 8;
                        break;
                    }
                    case 96: {
                        this.muted = input.readBool();
                        this.presenceBits |= 16;
                        break;
                    }
                    case 106: {
                        this.note = input.readString();
                        this.presenceBits |= 32;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wraps a single string as field 1, written even when empty, so an empty TextValue is two
     * bytes of its own: tag 10 and a zero length.
     */
    final class TextValue extends MessageNano {

        private static volatile TextValue[] cachedArray;

        public static TextValue[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new TextValue[0];
                    }
                }
            }
            return cachedArray;
        }

        public String text = "";

        public static TextValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TextValue().mergeFrom(input);
        }

        public static TextValue parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new TextValue(), data);
        }

        public TextValue() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, text);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, text);
            super.writeTo(output);
        }

        public TextValue clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public TextValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1 length-delimited; a second field-1 entry replaces the
                    // first.
                    case 10: {
                        this.text = input.readString();
                        break;
                    }
                }
            }
        }
    }
    /**
     * Holds a string name as field 1 and a boolean flag as field 2, both written on every call.
     */
    final class FlagRecord extends MessageNano {

        private static volatile FlagRecord[] cachedArray;

        public static FlagRecord[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new FlagRecord[0];
                    }
                }
            }
            return cachedArray;
        }

        public static FlagRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new FlagRecord().mergeFrom(input);
        }

        public static FlagRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new FlagRecord(), data);
        }

        /**
         * Declared without an initializer; the constructor's clear() sets it to "" before any
         * other code sees the instance.
         */
        public String name;

        public boolean flag;

        public FlagRecord() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            size += CodedOutputByteBufferNano.computeBoolSize(2, flag);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, name);
            output.writeBool(2, flag);
            super.writeTo(output);
        }

        public FlagRecord clear() {
            name = "";
            flag = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public FlagRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.name = input.readString();
                        break;
                    }
                    case 16: {
                        // Tag 16 is field 2 as a varint, and any non-zero value reads as true.
                        this.flag = input.readBool();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Carries a single int32 counter as field 1, always written, so counter = 0 still produces tag
     * 8 and a zero byte.
     */
    final class CounterRecord extends MessageNano {

        private static volatile CounterRecord[] cachedArray;

        public static CounterRecord[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new CounterRecord[0];
                    }
                }
            }
            return cachedArray;
        }

        public static CounterRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CounterRecord().mergeFrom(input);
        }

        public static CounterRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new CounterRecord(), data);
        }

        /**
         * Set to 0 by clear() from the constructor. Values 0 to 127 take one varint byte, 128 to
         * 16383 take two, and negatives take ten.
         */
        public int counter;

        public CounterRecord() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, counter);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, counter);
            super.writeTo(output);
        }

        public CounterRecord clear() {
            counter = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public CounterRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.counter = input.readInt32();
                        break;
                    }
                }
            }
        }
    }
    /**
     * Holds a timestamp as field 1, an int level as field 2 and two strings, source and detail, as
     * fields 3 and 4, all written on every call.
     */
    final class DetailRecord extends MessageNano {

        private static volatile DetailRecord[] cachedArray;

        public static DetailRecord[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new DetailRecord[0];
                    }
                }
            }
            return cachedArray;
        }

        public static DetailRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DetailRecord().mergeFrom(input);
        }

        public static DetailRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new DetailRecord(), data);
        }

        /**
         * These fields have no initializers; clear() from the constructor gives timestamp 0, level
         * 0 and both strings "".
         */
        public long timestamp;

        public int level;

        public String source;

        public String detail;

        public DetailRecord() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            size += CodedOutputByteBufferNano.computeInt32Size(2, level);
            size += CodedOutputByteBufferNano.computeStringSize(3, source);
            size += CodedOutputByteBufferNano.computeStringSize(4, detail);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, timestamp);
            output.writeInt32(2, level);
            output.writeString(3, source);
            output.writeString(4, detail);
            super.writeTo(output);
        }

        public DetailRecord clear() {
            timestamp = 0L;
            level = 0;
            source = "";
            detail = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public DetailRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.timestamp = input.readInt64();
                        break;
                    }
                    case 16: {
                        this.level = input.readInt32();
                        break;
                    }
                    case 26: {
                        this.source = input.readString();
                        break;
                    }
                    // Tag 34 is field 4 length-delimited: (4 << 3) | 2.
                    case 34: {
                        this.detail = input.readString();
                        break;
                    }
                }
            }
        }
    }
    /**
     * Holds an int status, a string message, a boolean ok and a string hint as fields 1 to 4.
     * Nothing ties ok to status; each is written as held.
     */
    final class StatusRecord extends MessageNano {

        private static volatile StatusRecord[] cachedArray;

        public static StatusRecord[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new StatusRecord[0];
                    }
                }
            }
            return cachedArray;
        }

        public static StatusRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StatusRecord().mergeFrom(input);
        }

        public static StatusRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new StatusRecord(), data);
        }

        /**
         * As with the other uninitialized fields here, clear() in the constructor sets the
         * defaults: 0, "", false and "".
         */
        public int status;

        public String message;

        public boolean ok;

        public String hint;

        public StatusRecord() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, status);
            size += CodedOutputByteBufferNano.computeStringSize(2, message);
            size += CodedOutputByteBufferNano.computeBoolSize(3, ok);
            size += CodedOutputByteBufferNano.computeStringSize(4, hint);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, status);
            output.writeString(2, message);
            output.writeBool(3, ok);
            output.writeString(4, hint);
            super.writeTo(output);
        }

        public StatusRecord clear() {
            status = 0;
            message = "";
            ok = false;
            hint = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public StatusRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.status = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.message = input.readString();
                        break;
                    }
                    // Tag 24 is field 3 as a varint, read with readBool.
                    case 24: {
                        this.ok = input.readBool();
                        break;
                    }
                    case 34: {
                        this.hint = input.readString();
                        break;
                    }
                }
            }
        }
    }
    /**
     * Wraps one string note as field 1, written on every call.
     */
    final class NoteValue extends MessageNano {

        private static volatile NoteValue[] cachedArray;

        public static NoteValue[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new NoteValue[0];
                    }
                }
            }
            return cachedArray;
        }

        public static NoteValue parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new NoteValue().mergeFrom(input);
        }

        public static NoteValue parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new NoteValue(), data);
        }

        /**
         * Given "" by clear() in the constructor.
         */
        public String note;

        public NoteValue() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, note);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, note);
            super.writeTo(output);
        }

        public NoteValue clear() {
            note = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public NoteValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.note = input.readString();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds three optional strings, primary, secondary and tertiary, as fields 1 to 3, each gated
     * by its own presence bit. Only set methods, clear methods, clear() and mergeFrom() change the
     * bits, so a LabelSet with no bits set writes nothing of its own.
     */
    final class LabelSet extends MessageNano {

        private static volatile LabelSet[] cachedArray;

        /**
         * Bit 1 is primary (field 1), bit 2 secondary (field 2) and bit 4 tertiary (field 3); no
         * other bit is set by this class.
         */
        private int presenceBits;

        public static LabelSet[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new LabelSet[0];
                    }
                }
            }
            return cachedArray;
        }

        public static LabelSet parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new LabelSet().mergeFrom(input);
        }

        public static LabelSet parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new LabelSet(), data);
        }

        /**
         * Declared out of field order; the field numbers come from the writeTo() and mergeFrom()
         * cases, not from declaration order.
         */
        private String secondary;

        private String primary;

        private String tertiary;

        public LabelSet() {
            clear();
        }

        /**
         * A null value throws before the bit is set. An empty string is accepted and still written
         * as field 2.
         */
        public LabelSet setSecondary(String value) {
            secondary = Objects.requireNonNull(value);
            presenceBits |= 2;
            return this;
        }

        /**
         * setPrimary("ab") alone makes computeSerializedSize() add 4 bytes: tag 10, length 2 and
         * the two characters.
         */
        public LabelSet setPrimary(String value) {
            primary = Objects.requireNonNull(value);
            presenceBits |= 1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Starts from super.computeSerializedSize() and adds only the fields whose bits are set. An empty LabelSet
            // adds nothing of its own.
            int size = super.computeSerializedSize();
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, primary);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, secondary);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, tertiary);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Bits are tested in field order 1, 2, 3, matching the sizing above.
            if ((presenceBits & 1) != 0) {
                output.writeString(1, primary);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(2, secondary);
            }
            if ((presenceBits & 4) != 0) {
                output.writeString(3, tertiary);
            }
            super.writeTo(output);
        }

        public LabelSet clear() {
            // Zeroing presenceBits makes every has method false and stops all three fields from
            // being written.
            presenceBits = 0;
            primary = "";
            secondary = "";
            tertiary = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public LabelSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Parsing a field sets its bit even for an empty string, so it is written back
                    // out by writeTo().
                    case 10: {
                        this.primary = input.readString();
                        this.presenceBits |= 1;
                        break;
                    }
                    case 18: {
                        this.secondary = input.readString();
                        this.presenceBits |= 2;
                        break;
                    }
                    case 26: {
                        this.tertiary = input.readString();
                        this.presenceBits |= 4;
                        break;
                    }
                }
            }
        }

        public boolean hasPrimary() {
            return (presenceBits & 1) != 0;
        }

        public LabelSet clearSecondary() {
            secondary = "";
            presenceBits &= ~2;
            return this;
        }

        /**
         * Returns the stored string whether or not bit 4 is set; after clear() or clearTertiary()
         * that is "".
         */
        public String getTertiary() {
            return tertiary;
        }

        public boolean hasSecondary() {
            return (presenceBits & 2) != 0;
        }

        public LabelSet clearTertiary() {
            tertiary = "";
            presenceBits &= ~4;
            return this;
        }

        public LabelSet setTertiary(String value) {
            tertiary = Objects.requireNonNull(value);
            presenceBits |= 4;
            return this;
        }

        public boolean hasTertiary() {
            return (presenceBits & 4) != 0;
        }

        public String getSecondary() {
            return secondary;
        }

        public String getPrimary() {
            return primary;
        }

        /**
         * Clears only bit 1; secondary and tertiary keep their values and bits.
         */
        public LabelSet clearPrimary() {
            primary = "";
            presenceBits &= ~1;
            return this;
        }
    }

    /**
     * Holds name, size, kind and sequence as fields 1 to 4, written on every call, plus an
     * optional nested LabelSet as field 5 gated by null and optional bytes as field 6 gated by
     * presence bit 1.
     */
    final class PayloadRecord extends MessageNano {

        private static volatile PayloadRecord[] cachedArray;

        /**
         * Only bit 1 is used, for data; labels relies on null instead.
         */
        private int presenceBits;

        public static PayloadRecord[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new PayloadRecord[0];
                    }
                }
            }
            return cachedArray;
        }

        public static PayloadRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new PayloadRecord().mergeFrom(input);
        }

        public static PayloadRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new PayloadRecord(), data);
        }

        public String name;

        public int size;

        public int kind;

        public long sequence;

        /**
         * null means field 5 is absent. mergeFrom() creates a LabelSet on the first field-5 entry
         * and merges any later ones into that same object.
         */
        public LabelSet labels;

        /**
         * Private so that setData(), clearData(), clear() and mergeFrom() change it only together
         * with bit 1.
         */
        private byte[] data;

        public PayloadRecord() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            // Inside computeSerializedSize() the local size shadows the field size, so field 2 has to be read as
            // this.size. A bare size would compile and write the running byte total as field 2
            // instead of the record's value.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.size);
            size += CodedOutputByteBufferNano.computeInt32Size(3, kind);
            size += CodedOutputByteBufferNano.computeInt64Size(4, sequence);
            if (labels != null) {
                // computeMessageSize counts tag 42, the nested length varint and the nested bytes,
                // so a LabelSet with no bits set still costs two bytes here: the tag and a zero
                // length.
                size += CodedOutputByteBufferNano.computeMessageSize(5, labels);
            }
            // data is tracked by bit 1 rather than by null, because clear() and clearData() set it
            // to WireFormatNano.EMPTY_BYTES, not to null.
            if ((presenceBits & 1) != 0) {
                // computeBytesSize counts the tag, a length varint and the array length, so an
                // empty array with bit 1 set still adds two bytes.
                size += CodedOutputByteBufferNano.computeBytesSize(6, data);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, name);
            // No local shadows the field in writeTo(), so size here is the record's field-2 value.
            output.writeInt32(2, size);
            output.writeInt32(3, kind);
            output.writeInt64(4, sequence);
            if (labels != null) {
                // Written only when labels is not null, to match the check in computeSerializedSize().
                output.writeMessage(5, labels);
            }
            if ((presenceBits & 1) != 0) {
                // Written even when data is zero-length, as long as bit 1 is set.
                output.writeBytes(6, data);
            }
            super.writeTo(output);
        }

        public PayloadRecord clear() {
            presenceBits = 0;
            name = "";
            // clear() has no local named size either, so this resets the field.
            size = 0;
            // These defaults match what computeSerializedSize() and writeTo() read. kind and sequence start at zero on every
            // new instance.
            kind = 0;
            sequence = 0L;
            // labels goes back to null, so field 5 disappears; the LabelSet object itself is not
            // cleared, only dropped.
            labels = null;
            // EMPTY_BYTES rather than null keeps getData() non-null; bit 1, zeroed above, decides
            // whether field 6 is written.
            data = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public PayloadRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.name = input.readString();
                        break;
                    }
                    case 16: {
                        this.size = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.kind = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.sequence = input.readInt64();
                        break;
                    }
                    case 42: {
                        // Reusing an existing labels object makes two field-5 entries combine,
                        // with the later entry winning where both set the same field.
                        if (labels == null) {
                            this.labels = new LabelSet();
                        }
                        // The reused or new labels object is passed straight to input.readMessage, so it is
                        // never null at this point.
                        input.readMessage(this.labels);
                        break;
                    }
                    case 50: {
                        // A later field-6 entry replaces these bytes rather than appending to
                        // them, and bit 1 stays set.
                        this.data = input.readBytes();
                        this.presenceBits |= 1;
                        break;
                    }
                }
            }
        }

        /**
         * Resets the array and the bit together. getData() then returns WireFormatNano.EMPTY_BYTES and field 6 is no
         * longer written.
         */
        public PayloadRecord clearData() {
            data = WireFormatNano.EMPTY_BYTES;
            presenceBits &= ~1;
            return this;
        }

        /**
         * Returns WireFormatNano.EMPTY_BYTES when no data has been set or parsed. hasData() tells this apart from a set
         * value.
         */
        public byte[] getData() {
            return data;
        }

        public boolean hasData() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Stores the caller's array itself, as returned by requireNonNull, so changing that array
         * afterwards changes what writeTo() sends. A null value throws before bit 1 is set.
         */
        public PayloadRecord setData(byte[] value) {
            data = Objects.requireNonNull(value);
            presenceBits |= 1;
            return this;
        }
    }

    /**
     * Holds an optional nested Session2 as field 1, three always-written numbers, version, kind
     * and sequence, as fields 2 to 4, and optional bytes as field 5 gated by presence bit 1.
     */
    final class BlobRecord extends MessageNano {

        private static volatile BlobRecord[] cachedArray;

        private int presenceBits;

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

        public static BlobRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new BlobRecord(), data);
        }

        /**
         * null means field 1 is absent. mergeFrom() creates the Session2 on first sight and merges
         * later field-1 entries into it.
         */
        public Session2 meta;

        public int version;

        public int kind;

        public long sequence;

        /**
         * Not null after construction: clear() sets EMPTY_BYTES, setBlob() rejects null, and
         * readBytes returns an array.
         */
        private byte[] blob;

        public BlobRecord() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // meta has no presence bit: null means absent, and field 1 is left out of both computeSerializedSize() and
            // writeTo().
            if (meta != null) {
                // computeMessageSize covers tag 10, the nested length and the nested bytes.
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(2, version);
            size += CodedOutputByteBufferNano.computeInt32Size(3, kind);
            size += CodedOutputByteBufferNano.computeInt64Size(4, sequence);
            // blob is tracked by bit 1, not by null, since clear() and clearBlob() set it to
            // WireFormatNano.EMPTY_BYTES.
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeBytesSize(5, blob);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (meta != null) {
                // writeMessage writes meta's length before its bytes, and that length comes from
                // meta's cached size.
                output.writeMessage(1, meta);
            }
            output.writeInt32(2, version);
            output.writeInt32(3, kind);
            output.writeInt64(4, sequence);
            // Bit 1 gates field 5 here just as in computeSerializedSize().
            if ((presenceBits & 1) != 0) {
                output.writeBytes(5, blob);
            }
            super.writeTo(output);
        }

        public BlobRecord clear() {
            presenceBits = 0;
            // meta is dropped, not cleared, so a Session2 also held elsewhere keeps its contents.
            meta = null;
            version = 0;
            kind = 0;
            sequence = 0L;
            blob = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public BlobRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (meta == null) {
                            this.meta = new Session2();
                        }
                        // readMessage reads a length, limits input to it and merges into meta, so
                        // the outer loop resumes right after the nested bytes.
                        input.readMessage(this.meta);
                        break;
                    }
                    case 16: {
                        this.version = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.kind = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.sequence = input.readInt64();
                        break;
                    }
                    case 42: {
                        // A zero-length field-5 entry still sets bit 1, so hasBlob() becomes true
                        // and the empty blob is written back out.
                        this.blob = input.readBytes();
                        this.presenceBits |= 1;
                        break;
                    }
                }
            }
        }

        /**
         * Resets blob and bit 1 together, so field 5 drops out of both computeSerializedSize() and writeTo().
         */
        public BlobRecord clearBlob() {
            blob = WireFormatNano.EMPTY_BYTES;
            presenceBits &= ~1;
            return this;
        }

        /**
         * Returns WireFormatNano.EMPTY_BYTES until blob is set or parsed. hasBlob() reports which.
         */
        public byte[] getBlob() {
            return blob;
        }

        public boolean hasBlob() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Keeps the caller's array, not a copy, so later edits to it change the output. Null
         * throws before bit 1 is set.
         */
        public BlobRecord setBlob(byte[] value) {
            blob = Objects.requireNonNull(value);
            presenceBits |= 1;
            return this;
        }
    }
    /**
     * Holds a timestamp as field 1 and source as field 2, written on every call, and an optional
     * GeoPoint extra as field 3, present only when non-null.
     */
    final class TimedPayload extends MessageNano {

        private static volatile TimedPayload[] cachedArray;

        public static TimedPayload[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new TimedPayload[0];
                    }
                }
            }
            return cachedArray;
        }

        public long timestamp = 0L;

        public String source = "";

        /**
         * Starts null; mergeFrom() fills it on the first field-3 entry.
         */
        public GeoPoint extra = null;

        public static TimedPayload parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TimedPayload().mergeFrom(input);
        }

        public static TimedPayload parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new TimedPayload(), data);
        }

        public TimedPayload() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.source);
            // extra is optional by null: null leaves field 3 out of both computeSerializedSize() and writeTo().
            if (extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, extra);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.timestamp);
            output.writeString(2, this.source);
            if (extra != null) {
                // The null test here must match the one in computeSerializedSize(), or the two would disagree on
                // whether field 3 is written.
                output.writeMessage(3, extra);
            }
            super.writeTo(output);
        }

        public TimedPayload clear() {
            timestamp = 0L;
            source = "";
            // Setting extra back to null removes field 3 from the next serialization.
            extra = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public TimedPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.timestamp = input.readInt64();
                        break;
                    }
                    case 18: {
                        this.source = input.readString();
                        break;
                    }
                    case 26: {
                        // An existing extra is merged into, so several field-3 entries combine
                        // into one GeoPoint.
                        if (this.extra == null) {
                            this.extra = new GeoPoint();
                        }
                        input.readMessage(this.extra);
                        break;
                    }
                }
            }
        }
    }
    /**
     * Holds a timestamp as field 1, an optional GeoPoint payload as field 2 gated by null, and
     * kind, value, valid and index as fields 3 to 6, which are written on every call.
     */
    final class MetricSample extends MessageNano {

        private static volatile MetricSample[] cachedArray;

        public static MetricSample[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new MetricSample[0];
                    }
                }
            }
            return cachedArray;
        }

        public long timestamp = 0L;

        /**
         * null means field 2 is absent. Because it sits between always-written fields, its null
         * test falls in the middle of both computeSerializedSize() and writeTo().
         */
        public GeoPoint payload = null;

        public int kind = 0;

        public long value = 0L;

        public boolean valid = false;

        public int index = 0;

        public static MetricSample parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MetricSample().mergeFrom(input);
        }

        public static MetricSample parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new MetricSample(), data);
        }

        public MetricSample() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            // payload is left out when null. computeSerializedSize() and writeTo() must test the same condition so they
            // agree on the fields.
            if (payload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
            }
            size += CodedOutputByteBufferNano.computeInt32Size(3, kind);
            // value is a long sized as int64, so a negative value takes ten bytes after tag 32.
            size += CodedOutputByteBufferNano.computeInt64Size(4, value);
            size += CodedOutputByteBufferNano.computeBoolSize(5, valid);
            size += CodedOutputByteBufferNano.computeInt32Size(6, index);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, this.timestamp);
            if (payload != null) {
                output.writeMessage(2, payload);
            }
            output.writeInt32(3, kind);
            output.writeInt64(4, value);
            output.writeBool(5, valid);
            output.writeInt32(6, index);
            super.writeTo(output);
        }

        public MetricSample clear() {
            timestamp = 0L;
            payload = null;
            kind = 0;
            value = 0L;
            valid = false;
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public MetricSample mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.timestamp = input.readInt64();
                        break;
                    }
                    case 18: {
                        // A second field-2 entry merges into the payload already held rather than
                        // replacing it.
                        if (this.payload == null) {
                            this.payload = new GeoPoint();
                        }
                        input.readMessage(this.payload);
                        break;
                    }
                    case 24: {
                        this.kind = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.value = input.readInt64();
                        break;
                    }
                    case 40: {
                        this.valid = input.readBool();
                        break;
                    }
                    case 48: {
                        // Tags 24 to 48 are fields 3 to 6 as varints; valid at tag 40 is read with
                        // readBool.
                        this.index = input.readInt32();
                        break;
                    }
                }
            }
        }
    }
    /**
     * Every field here is optional. Field n uses presence bit 1 << (n - 1), whatever order the
     * fields are declared in. Example: level is field 14, so its bit is 1 << 13 = 8192. computeSerializedSize() and
     * writeTo() write a field only when its bit is set, so a value set equal to its default is still
     * written, while an unset one is left out.
     */
    final class ExtendedSettings extends MessageNano {

        private static volatile ExtendedSettings[] cachedArray;

        // One bit per field, set while that field holds an explicit value
        private int presenceBits;

        public static ExtendedSettings[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new ExtendedSettings[0];
                    }
                }
            }
            return cachedArray;
        }

        /**
         * The private fields are declared in an order unrelated to their field numbers: createdAt
         * is field 1, yet title, declared later, is field 2. Only the bit tests and the
         * mergeFrom() cases fix the numbering.
         */
        private long createdAt;

        private long updatedAt;

        private boolean enabled;

        private boolean visible;

        private String summary;

        private String title;

        private String location;

        private boolean shared;

        private boolean locked;

        private boolean deleted;

        private boolean dirty;

        private String author;

        private boolean pinned;

        private boolean archived;

        private String category;

        private boolean starred;

        /**
         * priority and the other int fields are sized as int32, so any negative value costs ten
         * bytes after its tag.
         */
        private int priority;

        private boolean flagged;

        private int rank;

        private int weight;

        private boolean hidden;

        private String color;

        private int version;

        private int score;

        private int level;

        private int depth;

        private int limit;

        private String icon;

        private int count;

        private int offset;

        /**
         * The parsed instance has a bit set for exactly the fields present in the input.
         */
        public static ExtendedSettings parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtendedSettings().mergeFrom(input);
        }

        public static ExtendedSettings parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new ExtendedSettings(), data);
        }

        /**
         * Runs clear(), so a new ExtendedSettings has presenceBits 0 and writes nothing of its own
         * until a setter or mergeFrom() sets a bit.
         */
        public ExtendedSettings() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            // Starts from super.computeSerializedSize() and adds only the present fields, in field-number order.
            int size = super.computeSerializedSize();
            // The bit tests here and in writeTo() must use the same bit for the same field number. A
            // mismatch would size one field and write another.
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, createdAt);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, updatedAt);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, author);
            }
            if ((presenceBits & 16) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, enabled);
            }
            if ((presenceBits & 32) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, visible);
            }
            if ((presenceBits & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, summary);
            }
            if ((presenceBits & 128) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, pinned);
            }
            if ((presenceBits & 256) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, archived);
            }
            if ((presenceBits & 512) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, category);
            }
            if ((presenceBits & 1024) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(11, starred);
            }
            if ((presenceBits & 2048) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, priority);
            }
            if ((presenceBits & 4096) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, rank);
            }
            if ((presenceBits & 8192) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, level);
            }
            if ((presenceBits & 16384) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, weight);
            }
            if ((presenceBits & 32768) != 0) {
                // Field 16 is the first whose tag, 128, needs two varint bytes, so a present
                // hidden adds three bytes: two for the tag and one for the boolean.
                size += CodedOutputByteBufferNano.computeBoolSize(16, hidden);
            }
            if ((presenceBits & 65536) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(17, location);
            }
            if ((presenceBits & 131072) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, shared);
            }
            if ((presenceBits & 262144) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(19, locked);
            }
            if ((presenceBits & 524288) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(20, deleted);
            }
            if ((presenceBits & 1048576) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(21, version);
            }
            if ((presenceBits & 2097152) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(22, score);
            }
            if ((presenceBits & 4194304) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(23, flagged);
            }
            if ((presenceBits & 8388608) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(24, depth);
            }
            if ((presenceBits & 16777216) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(25, count);
            }
            if ((presenceBits & 33554432) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(26, limit);
            }
            if ((presenceBits & 67108864) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(27, offset);
            }
            if ((presenceBits & 134217728) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(28, color);
            }
            if ((presenceBits & 268435456) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(29, icon);
            }
            // Bit 536870912 is 1 << 29, for field 30, the highest bit this class uses.
            if ((presenceBits & 536870912) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(30, dirty);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same tests, bits and order as computeSerializedSize(), so the bytes written add up
            // to the computed size.
            if ((presenceBits & 1) != 0) {
                output.writeInt64(1, createdAt);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(2, title);
            }
            if ((presenceBits & 4) != 0) {
                output.writeInt64(3, updatedAt);
            }
            if ((presenceBits & 8) != 0) {
                output.writeString(4, author);
            }
            if ((presenceBits & 16) != 0) {
                output.writeBool(5, enabled);
            }
            if ((presenceBits & 32) != 0) {
                output.writeBool(6, visible);
            }
            if ((presenceBits & 64) != 0) {
                output.writeString(7, summary);
            }
            if ((presenceBits & 128) != 0) {
                output.writeBool(8, pinned);
            }
            if ((presenceBits & 256) != 0) {
                output.writeBool(9, archived);
            }
            if ((presenceBits & 512) != 0) {
                output.writeString(10, category);
            }
            if ((presenceBits & 1024) != 0) {
                output.writeBool(11, starred);
            }
            if ((presenceBits & 2048) != 0) {
                output.writeInt32(12, priority);
            }
            if ((presenceBits & 4096) != 0) {
                output.writeInt32(13, rank);
            }
            if ((presenceBits & 8192) != 0) {
                output.writeInt32(14, level);
            }
            if ((presenceBits & 16384) != 0) {
                output.writeInt32(15, weight);
            }
            if ((presenceBits & 32768) != 0) {
                output.writeBool(16, hidden);
            }
            if ((presenceBits & 65536) != 0) {
                output.writeString(17, location);
            }
            if ((presenceBits & 131072) != 0) {
                output.writeBool(18, shared);
            }
            if ((presenceBits & 262144) != 0) {
                output.writeBool(19, locked);
            }
            if ((presenceBits & 524288) != 0) {
                output.writeBool(20, deleted);
            }
            if ((presenceBits & 1048576) != 0) {
                output.writeInt32(21, version);
            }
            if ((presenceBits & 2097152) != 0) {
                output.writeInt32(22, score);
            }
            if ((presenceBits & 4194304) != 0) {
                output.writeBool(23, flagged);
            }
            if ((presenceBits & 8388608) != 0) {
                output.writeInt32(24, depth);
            }
            if ((presenceBits & 16777216) != 0) {
                output.writeInt32(25, count);
            }
            if ((presenceBits & 33554432) != 0) {
                output.writeInt32(26, limit);
            }
            if ((presenceBits & 67108864) != 0) {
                output.writeInt32(27, offset);
            }
            if ((presenceBits & 134217728) != 0) {
                output.writeString(28, color);
            }
            if ((presenceBits & 268435456) != 0) {
                output.writeString(29, icon);
            }
            if ((presenceBits & 536870912) != 0) {
                output.writeBool(30, dirty);
            }
            super.writeTo(output);
        }

        /**
         * Each case sets the field's bit as it reads the value, so a parsed field stays present
         * when written back out by writeTo().
         */
        @Override
        public ExtendedSettings mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        this.createdAt = input.readInt64();
                        this.presenceBits |= 1;
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        this.presenceBits |= 2;
                        break;
                    }
                    case 24: {
                        this.updatedAt = input.readInt64();
                        this.presenceBits |= 4;
                        break;
                    }
                    case 34: {
                        this.author = input.readString();
                        this.presenceBits |= 8;
                        break;
                    }
                    case 40: {
                        this.enabled = input.readBool();
                        this.presenceBits |= 16;
                        break;
                    }
                    case 48: {
                        this.visible = input.readBool();
                        this.presenceBits |= 32;
                        break;
                    }
                    case 58: {
                        this.summary = input.readString();
                        this.presenceBits |= 64;
                        break;
                    }
                    case 64: {
                        this.pinned = input.readBool();
                        this.presenceBits |= 128;
                        break;
                    }
                    case 72: {
                        this.archived = input.readBool();
                        this.presenceBits |= 256;
                        break;
                    }
                    case 82: {
                        this.category = input.readString();
                        this.presenceBits |= 512;
                        break;
                    }
                    case 88: {
                        this.starred = input.readBool();
                        this.presenceBits |= 1024;
                        break;
                    }
                    case 96: {
                        this.priority = input.readInt32();
                        this.presenceBits |= 2048;
                        break;
                    }
                    case 104: {
                        this.rank = input.readInt32();
                        this.presenceBits |= 4096;
                        break;
                    }
                    case 112: {
                        this.level = input.readInt32();
                        this.presenceBits |= 8192;
                        break;
                    }
                    case 120: {
                        this.weight = input.readInt32();
                        this.presenceBits |= 16384;
                        break;
                    }
                    // Tag 128 is (16 << 3) | 0; readTag() decodes its two bytes into this one int.
                    case 128: {
                        this.hidden = input.readBool();
                        this.presenceBits |= 32768;
                        break;
                    }
                    case 138: {
                        this.location = input.readString();
                        this.presenceBits |= 65536;
                        break;
                    }
                    case 144: {
                        this.shared = input.readBool();
                        this.presenceBits |= 131072;
                        break;
                    }
                    case 152: {
                        this.locked = input.readBool();
                        this.presenceBits |= 262144;
                        break;
                    }
                    case 160: {
                        this.deleted = input.readBool();
                        this.presenceBits |= 524288;
                        break;
                    }
                    case 168: {
                        this.version = input.readInt32();
                        this.presenceBits |= 1048576;
                        break;
                    }
                    case 176: {
                        this.score = input.readInt32();
                        this.presenceBits |= 2097152;
                        break;
                    }
                    case 184: {
                        this.flagged = input.readBool();
                        this.presenceBits |= 4194304;
                        break;
                    }
                    case 192: {
                        this.depth = input.readInt32();
                        this.presenceBits |= 8388608;
                        break;
                    }
                    case 200: {
                        this.count = input.readInt32();
                        this.presenceBits |= 16777216;
                        break;
                    }
                    case 208: {
                        this.limit = input.readInt32();
                        this.presenceBits |= 33554432;
                        break;
                    }
                    case 216: {
                        this.offset = input.readInt32();
                        this.presenceBits |= 67108864;
                        break;
                    }
                    case 226: {
                        this.color = input.readString();
                        this.presenceBits |= 134217728;
                        break;
                    }
                    case 234: {
                        this.icon = input.readString();
                        this.presenceBits |= 268435456;
                        break;
                    }
                    // Tag 240 is (30 << 3) | 0, field 30, dirty, bit 536870912.
                    case 240: {
                        this.dirty = input.readBool();
                        this.presenceBits |= 536870912;
                        break;
                    }
                }
            }
        }

        /**
         * The accessors below come in no fixed order. Each field has a has method testing its bit,
         * a get method returning the value whether or not the bit is set, a set method storing the
         * value and setting the bit, and a clear method restoring the default and clearing only
         * that bit.
         */
        public ExtendedSettings clearEnabled() {
            enabled = false;
            presenceBits &= ~16;
            return this;
        }

        public ExtendedSettings setVisible(boolean value) {
            visible = value;
            presenceBits |= 32;
            return this;
        }

        public ExtendedSettings clearUpdatedAt() {
            updatedAt = 0L;
            presenceBits &= ~4;
            return this;
        }

        /**
         * depth is field 24, so its bit is 1 << 23 = 8388608.
         */
        public boolean hasDepth() {
            return (presenceBits & 8388608) != 0;
        }

        public boolean hasAuthor() {
            return (presenceBits & 8) != 0;
        }

        /**
         * offset is field 27, so its bit is 1 << 26 = 67108864.
         */
        public ExtendedSettings setOffset(int value) {
            offset = value;
            presenceBits |= 67108864;
            return this;
        }

        /**
         * Returns "" when color is unset; hasColor() tells that apart from an explicit empty
         * string.
         */
        public String getColor() {
            return color;
        }

        public ExtendedSettings setIcon(String value) {
            // String setters reject null with requireNonNull before touching the bit, while
            // boolean and int setters accept any value, including the default.
            icon = Objects.requireNonNull(value);
            presenceBits |= 268435456;
            return this;
        }

        public int getRank() {
            return rank;
        }

        /**
         * Example: after setLevel(0) the field is written as tag 112 and a zero byte; clearLevel()
         * removes it from the output entirely.
         */
        public ExtendedSettings clearLevel() {
            level = 0;
            presenceBits &= ~8192;
            return this;
        }

        public ExtendedSettings clearDepth() {
            depth = 0;
            presenceBits &= ~8388608;
            return this;
        }

        public boolean getArchived() {
            return archived;
        }

        public ExtendedSettings clearCategory() {
            category = "";
            presenceBits &= ~512;
            return this;
        }

        public ExtendedSettings setDeleted(boolean value) {
            deleted = value;
            presenceBits |= 524288;
            return this;
        }

        public ExtendedSettings setDirty(boolean value) {
            dirty = value;
            presenceBits |= 536870912;
            return this;
        }

        public ExtendedSettings setCategory(String value) {
            category = Objects.requireNonNull(value);
            presenceBits |= 512;
            return this;
        }

        public ExtendedSettings clearStarred() {
            starred = false;
            presenceBits &= ~1024;
            return this;
        }

        public boolean getDirty() {
            return dirty;
        }

        public boolean hasTitle() {
            return (presenceBits & 2) != 0;
        }

        public ExtendedSettings setPinned(boolean value) {
            pinned = value;
            presenceBits |= 128;
            return this;
        }

        public ExtendedSettings clearPriority() {
            priority = 0;
            presenceBits &= ~2048;
            return this;
        }

        public boolean hasWeight() {
            return (presenceBits & 16384) != 0;
        }

        public ExtendedSettings clearPinned() {
            pinned = false;
            presenceBits &= ~128;
            return this;
        }

        public ExtendedSettings clearOffset() {
            offset = 0;
            presenceBits &= ~67108864;
            return this;
        }

        public boolean hasHidden() {
            return (presenceBits & 32768) != 0;
        }

        public ExtendedSettings setColor(String value) {
            color = Objects.requireNonNull(value);
            presenceBits |= 134217728;
            return this;
        }

        public int getPriority() {
            return priority;
        }

        public ExtendedSettings clearArchived() {
            archived = false;
            presenceBits &= ~256;
            return this;
        }

        public boolean hasSummary() {
            return (presenceBits & 64) != 0;
        }

        public ExtendedSettings setAuthor(String value) {
            author = Objects.requireNonNull(value);
            presenceBits |= 8;
            return this;
        }

        public String getLocation() {
            return location;
        }

        public boolean hasShared() {
            return (presenceBits & 131072) != 0;
        }

        public boolean hasCount() {
            return (presenceBits & 16777216) != 0;
        }

        public ExtendedSettings clearSummary() {
            summary = "";
            presenceBits &= ~64;
            return this;
        }

        public ExtendedSettings clearShared() {
            shared = false;
            presenceBits &= ~131072;
            return this;
        }

        public ExtendedSettings clearWeight() {
            weight = 0;
            presenceBits &= ~16384;
            return this;
        }

        public boolean hasVisible() {
            return (presenceBits & 32) != 0;
        }

        public ExtendedSettings clearFlagged() {
            flagged = false;
            presenceBits &= ~4194304;
            return this;
        }

        public boolean hasRank() {
            return (presenceBits & 4096) != 0;
        }

        public ExtendedSettings clearRank() {
            rank = 0;
            presenceBits &= ~4096;
            return this;
        }

        /**
         * setCreatedAt(0L) still marks field 1 present, so it is written.
         */
        public ExtendedSettings setCreatedAt(long value) {
            createdAt = value;
            presenceBits |= 1;
            return this;
        }

        public ExtendedSettings clearHidden() {
            hidden = false;
            presenceBits &= ~32768;
            return this;
        }

        public boolean hasEnabled() {
            return (presenceBits & 16) != 0;
        }

        public ExtendedSettings setPriority(int value) {
            priority = value;
            presenceBits |= 2048;
            return this;
        }

        public boolean hasDirty() {
            return (presenceBits & 536870912) != 0;
        }

        public ExtendedSettings clearVisible() {
            visible = false;
            presenceBits &= ~32;
            return this;
        }

        public int getVersion() {
            return version;
        }

        public int getScore() {
            return score;
        }

        public int getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }

        public ExtendedSettings setScore(int value) {
            score = value;
            presenceBits |= 2097152;
            return this;
        }

        public ExtendedSettings setTitle(String value) {
            title = Objects.requireNonNull(value);
            presenceBits |= 2;
            return this;
        }

        public ExtendedSettings setWeight(int value) {
            weight = value;
            presenceBits |= 16384;
            return this;
        }

        public ExtendedSettings clearCount() {
            count = 0;
            presenceBits &= ~16777216;
            return this;
        }

        public boolean getStarred() {
            return starred;
        }

        public int getCount() {
            return count;
        }

        public boolean hasCategory() {
            return (presenceBits & 512) != 0;
        }

        public String getSummary() {
            return summary;
        }

        public boolean hasOffset() {
            return (presenceBits & 67108864) != 0;
        }

        public boolean hasFlagged() {
            return (presenceBits & 4194304) != 0;
        }

        public boolean hasLocked() {
            return (presenceBits & 262144) != 0;
        }

        /**
         * limit is field 26, so its bit is 1 << 25 = 33554432.
         */
        public ExtendedSettings setLimit(int value) {
            limit = value;
            presenceBits |= 33554432;
            return this;
        }

        public ExtendedSettings setEnabled(boolean value) {
            enabled = value;
            presenceBits |= 16;
            return this;
        }

        public boolean hasColor() {
            return (presenceBits & 134217728) != 0;
        }

        public ExtendedSettings clearTitle() {
            title = "";
            presenceBits &= ~2;
            return this;
        }

        public boolean hasScore() {
            return (presenceBits & 2097152) != 0;
        }

        public boolean hasIcon() {
            return (presenceBits & 268435456) != 0;
        }

        public ExtendedSettings clearAuthor() {
            author = "";
            presenceBits &= ~8;
            return this;
        }

        public boolean hasStarred() {
            return (presenceBits & 1024) != 0;
        }

        public boolean hasPinned() {
            return (presenceBits & 128) != 0;
        }

        public int getLimit() {
            return limit;
        }

        public ExtendedSettings clearVersion() {
            version = 0;
            presenceBits &= ~1048576;
            return this;
        }

        public boolean hasVersion() {
            return (presenceBits & 1048576) != 0;
        }

        public ExtendedSettings setVersion(int value) {
            version = value;
            presenceBits |= 1048576;
            return this;
        }

        public boolean getVisible() {
            return visible;
        }

        public ExtendedSettings setLevel(int value) {
            level = value;
            presenceBits |= 8192;
            return this;
        }

        public ExtendedSettings setLocation(String value) {
            location = Objects.requireNonNull(value);
            presenceBits |= 65536;
            return this;
        }

        public ExtendedSettings clearLocation() {
            location = "";
            presenceBits &= ~65536;
            return this;
        }

        public boolean getPinned() {
            return pinned;
        }

        public boolean hasLevel() {
            return (presenceBits & 8192) != 0;
        }

        public boolean getDeleted() {
            return deleted;
        }

        public int getOffset() {
            return offset;
        }

        public ExtendedSettings setShared(boolean value) {
            shared = value;
            presenceBits |= 131072;
            return this;
        }

        public ExtendedSettings setLocked(boolean value) {
            locked = value;
            presenceBits |= 262144;
            return this;
        }

        public ExtendedSettings clearLocked() {
            locked = false;
            presenceBits &= ~262144;
            return this;
        }

        public ExtendedSettings clearDeleted() {
            deleted = false;
            presenceBits &= ~524288;
            return this;
        }

        public ExtendedSettings clearColor() {
            color = "";
            presenceBits &= ~134217728;
            return this;
        }

        public ExtendedSettings clearIcon() {
            icon = "";
            presenceBits &= ~268435456;
            return this;
        }

        public boolean getFlagged() {
            return flagged;
        }

        public ExtendedSettings setStarred(boolean value) {
            starred = value;
            presenceBits |= 1024;
            return this;
        }

        public boolean hasUpdatedAt() {
            return (presenceBits & 4) != 0;
        }

        public ExtendedSettings setFlagged(boolean value) {
            flagged = value;
            presenceBits |= 4194304;
            return this;
        }

        public boolean hasLocation() {
            return (presenceBits & 65536) != 0;
        }

        public boolean hasCreatedAt() {
            return (presenceBits & 1) != 0;
        }

        public boolean getHidden() {
            return hidden;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public ExtendedSettings setArchived(boolean value) {
            archived = value;
            presenceBits |= 256;
            return this;
        }

        public ExtendedSettings setRank(int value) {
            rank = value;
            presenceBits |= 4096;
            return this;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getIcon() {
            return icon;
        }

        public boolean getShared() {
            return shared;
        }

        public boolean hasLimit() {
            return (presenceBits & 33554432) != 0;
        }

        public ExtendedSettings setCount(int value) {
            count = value;
            presenceBits |= 16777216;
            return this;
        }

        public int getDepth() {
            return depth;
        }

        public ExtendedSettings setHidden(boolean value) {
            hidden = value;
            presenceBits |= 32768;
            return this;
        }

        public ExtendedSettings setDepth(int value) {
            depth = value;
            presenceBits |= 8388608;
            return this;
        }

        /**
         * Assignment order does not matter here; what counts is that every field and presenceBits
         * are reset, so after clear() nothing of this class is written. A new field must be reset
         * here as well as gated in both computeSerializedSize() and writeTo().
         */
        public ExtendedSettings clear() {
            enabled = false;
            updatedAt = 0L;
            depth = 0;
            author = "";
            offset = 0;
            color = "";
            rank = 0;
            level = 0;
            weight = 0;
            category = "";
            pinned = false;
            score = 0;
            title = "";
            createdAt = 0L;
            shared = false;
            locked = false;
            archived = false;
            limit = 0;
            priority = 0;
            starred = false;
            visible = false;
            count = 0;
            deleted = false;
            location = "";
            icon = "";
            flagged = false;
            summary = "";
            dirty = false;
            presenceBits = 0;
            version = 0;
            hidden = false;
            cachedSize = -1;
            return this;
        }

        public String getAuthor() {
            return author;
        }

        public ExtendedSettings clearLimit() {
            limit = 0;
            presenceBits &= ~33554432;
            return this;
        }

        public ExtendedSettings clearDirty() {
            dirty = false;
            presenceBits &= ~536870912;
            return this;
        }

        public ExtendedSettings clearScore() {
            score = 0;
            presenceBits &= ~2097152;
            return this;
        }

        public ExtendedSettings clearCreatedAt() {
            createdAt = 0L;
            presenceBits &= ~1;
            return this;
        }

        public boolean hasArchived() {
            return (presenceBits & 256) != 0;
        }

        public boolean hasPriority() {
            return (presenceBits & 2048) != 0;
        }

        public boolean hasDeleted() {
            return (presenceBits & 524288) != 0;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public String getCategory() {
            return category;
        }

        public boolean getLocked() {
            return locked;
        }

        public int getWeight() {
            return weight;
        }

        public ExtendedSettings setSummary(String value) {
            summary = Objects.requireNonNull(value);
            presenceBits |= 64;
            return this;
        }

        /**
         * No relation to createdAt is enforced, so updatedAt may hold an earlier value than
         * createdAt.
         */
        public ExtendedSettings setUpdatedAt(long value) {
            updatedAt = value;
            presenceBits |= 4;
            return this;
        }
    }
}
