package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import proto.runtime.nano.core.CodedInput;
import proto.runtime.nano.core.NanoMessage;
import proto.runtime.nano.core.ProtoLocks;
import proto.runtime.nano.core.WireFormat;

import java.io.IOException;

public interface Messages6 {

    /**
     * Fields 1 to 7. title and description track presence in presenceBits (bit 1 and bit 2).
     * counter, code and score have no presence and are always serialized. Message fields count as
     * present when non-null.
     */
    final class ItemDetails extends
            NanoMessage {

        /**
         * volatile lets the unlocked first check see a fully built array. The second check under
         * the lock keeps two threads from each creating one. The lock is
         * ProtoLocks.LAZY_INIT_LOCK, shared by every type here.
         */
        private static volatile ItemDetails[] cache;
        public static ItemDetails[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
        public Header2 owner;
        // message field 1
        public Body metadata;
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
                h += CodedOutputByteBufferNano.w(1, this.metadata);
            }
            h += CodedOutputByteBufferNano.u(2, this.counter);
            h += CodedOutputByteBufferNano.s(3, this.code);
            h += CodedOutputByteBufferNano.computeDoubleSize(4, this.score);
            if ((presenceBits & 1) != 0) {
                h += CodedOutputByteBufferNano.computeStringSize(5, this.title);
            }
            if ((presenceBits & 2) != 0) {
                h += CodedOutputByteBufferNano.computeStringSize(6, this.description);
            }
            if (this.owner != null) {
                h += CodedOutputByteBufferNano.w(7, this.owner);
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
                output.w0(1, this.metadata);
            }
            output.u0(2, this.counter);
            output.s0(3, this.code);
            output.writeDouble(4, this.score);
            if ((presenceBits & 1) != 0) {
                output.writeString(5, this.title);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(6, this.description);
            }
            if (this.owner != null) {
                output.w0(7, this.owner);
            }
            super.writeTo(output);
        }

        @Override
        public ItemDetails mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    // A tag of 0 ends the message. parseUnknownField returning false also stops
                    // parsing, and the fields read so far are kept.
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, t)) {
                            return this;
                        }
                        break;
                    }
                    // Each tag is (field << 3) | wire type. Here 10 = 1<<3|2, a length-delimited
                    // Body.
                    case 10: {
                        // A repeated field 1 merges into the existing Body instead of replacing
                        // it. Parsing into a message that already has metadata therefore combines
                        // both.
                        if (this.metadata == null) {
                            this.metadata = new Body();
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
                    // Header2.
                    case 58: {
                        if (this.owner == null) {
                            this.owner = new Header2();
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
        public static ItemDetails parseFrom(CodedInput input) throws IOException {
            return new ItemDetails().mergeFrom(input);
        }

        public static ItemDetails parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new ItemDetails(), data);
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
            NanoMessage {

        private static volatile ExtendedItem[] cache;
        public static ExtendedItem[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
        public Header2 owner;
        // field 8, accepted values 0 and 1, present when bit 4 is set
        private int level;
        public boolean hasLevel() {
            return (presenceBits & 4) != 0;
        }

        // message field 1
        public Body metadata;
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
                h += CodedOutputByteBufferNano.w(1, this.metadata);
            }
            h += CodedOutputByteBufferNano.u(2, this.counter);
            h += CodedOutputByteBufferNano.s(3, this.code);
            h += CodedOutputByteBufferNano.computeDoubleSize(4, this.score);
            if ((presenceBits & 1) != 0) {
                h += CodedOutputByteBufferNano.computeStringSize(5, this.title);
            }
            if ((presenceBits & 2) != 0) {
                h += CodedOutputByteBufferNano.computeStringSize(6, this.description);
            }
            if (this.owner != null) {
                h += CodedOutputByteBufferNano.w(7, this.owner);
            }
            // level is the only numeric field gated on presence. A level of 0 is still counted
            // when hasLevel() is true.
            if ((presenceBits & 4) != 0) {
                h += CodedOutputByteBufferNano.s(8, this.level);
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
                output.w0(1, this.metadata);
            }
            output.u0(2, this.counter);
            output.s0(3, this.code);
            output.writeDouble(4, this.score);
            if ((presenceBits & 1) != 0) {
                output.writeString(5, this.title);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(6, this.description);
            }
            if (this.owner != null) {
                output.w0(7, this.owner);
            }
            if ((presenceBits & 4) != 0) {
                output.s0(8, this.level);
            }
            super.writeTo(output);
        }

        @Override
        public ExtendedItem mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, t)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.metadata == null) {
                            this.metadata = new Body();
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
                            this.owner = new Header2();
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

        public static ExtendedItem parseFrom(CodedInput input) throws IOException {
            return new ExtendedItem().mergeFrom(input);
        }

        public static ExtendedItem parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new ExtendedItem(), data);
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
     * Field 1 is an optional Body. Field 2 is repeated strings, written as one tag plus one string
     * per non-null entry.
     */
    final class TagList extends
            NanoMessage {

        private static volatile TagList[] cache;
        public static TagList[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
        public Body metadata;

        public TagList() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int h = super.computeSerializedSize();
            if (this.metadata != null) {
                h += CodedOutputByteBufferNano.w(1, this.metadata);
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
                output.w0(1, this.metadata);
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
        public TagList mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, t)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.metadata == null) {
                            this.metadata = new Body();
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
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 18);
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

        public static TagList parseFrom(CodedInput input) throws IOException {
            return new TagList().mergeFrom(input);
        }

        public static TagList parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new TagList(), data);
        }

        /**
         * tags gets a shared empty array. mergeFrom always builds a new array, so this shared
         * array is never written to.
         */
        public TagList clear() {
            this.metadata = null;
            this.tags = WireFormat.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

    }

    /**
     * A single int32 in field 1. It is always written, even as 0, and mergeFrom accepts any int32
     * with the last occurrence winning.
     */
    final class CountValue2 extends
            NanoMessage {

        private static volatile CountValue2[] cache;
        public static CountValue2[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
            h += CodedOutputByteBufferNano.s(1, this.value);
            return h;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.value);
            super.writeTo(output);
        }

        @Override
        public CountValue2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, t)) {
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

        public static CountValue2 parseFrom(CodedInput input) throws IOException {
            return new CountValue2().mergeFrom(input);
        }

        public static CountValue2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new CountValue2(), data);
        }

        public CountValue2 clear() {
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

    }

    /**
     * Fields 1 to 3: a Body, a 64-bit timestamp and kind filtered to 0..15. Its cache accessor is
     * named emptyArray rather than getCache.
     */
    final class MetricSample extends
            NanoMessage {

        private static volatile MetricSample[] cache;
        public static MetricSample[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
        public Body payload;

        public MetricSample() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int h = super.computeSerializedSize();
            if (this.payload != null) {
                h += CodedOutputByteBufferNano.w(1, this.payload);
            }
            h += CodedOutputByteBufferNano.u(2, this.timestamp);
            h += CodedOutputByteBufferNano.s(3, this.kind);
            return h;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.payload != null) {
                output.w0(1, this.payload);
            }
            output.u0(2, this.timestamp);
            output.s0(3, this.kind);
            super.writeTo(output);
        }

        @Override
        public MetricSample mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, t)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.payload == null) {
                            this.payload = new Body();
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

        public static MetricSample parseFrom(CodedInput input) throws IOException {
            return new MetricSample().mergeFrom(input);
        }

        public static MetricSample parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new MetricSample(), data);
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
            NanoMessage {

        private static volatile NamedEntry[] cache;
        public static NamedEntry[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
        public Body metadata;
        // field 3
        public int code;

        public NamedEntry() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int h = super.computeSerializedSize();
            if (this.metadata != null) {
                h += CodedOutputByteBufferNano.w(1, this.metadata);
            }
            h += CodedOutputByteBufferNano.u(2, this.counter);
            h += CodedOutputByteBufferNano.s(3, this.code);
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
                output.w0(1, this.metadata);
            }
            output.u0(2, this.counter);
            output.s0(3, this.code);
            if ((presenceBits & 1) != 0) {
                output.writeString(4, this.name);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(5, this.label);
            }
            super.writeTo(output);
        }

        @Override
        public NamedEntry mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, t)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (this.metadata == null) {
                            this.metadata = new Body();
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

        public static NamedEntry parseFrom(CodedInput input) throws IOException {
            return new NamedEntry().mergeFrom(input);
        }

        public static NamedEntry parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new NamedEntry(), data);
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
            NanoMessage {

        private static volatile StatusCode[] cache;
        public static StatusCode[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
            h += CodedOutputByteBufferNano.s(1, this.count);
            return h;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.count);
            super.writeTo(output);
        }

        @Override
        public StatusCode mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, t)) {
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

        public static StatusCode parseFrom(CodedInput input) throws IOException {
            return new StatusCode().mergeFrom(input);
        }

        public static StatusCode parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new StatusCode(), data);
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
            NanoMessage {

        private static volatile LevelValue[] cache;
        public static LevelValue[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
            h += CodedOutputByteBufferNano.s(1, this.value);
            return h;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.value);
            super.writeTo(output);
        }

        @Override
        public LevelValue mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, t)) {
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

        public static LevelValue parseFrom(CodedInput input) throws IOException {
            return new LevelValue().mergeFrom(input);
        }

        public static LevelValue parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new LevelValue(), data);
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
            NanoMessage {

        private static volatile ModeValue[] cache;
        public static ModeValue[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
            h += CodedOutputByteBufferNano.s(1, this.mode);
            return h;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.mode);
            super.writeTo(output);
        }

        @Override
        public ModeValue mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int t = input.readTag();
                switch (t) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, t)) {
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

        public static ModeValue parseFrom(CodedInput input) throws IOException {
            return new ModeValue().mergeFrom(input);
        }

        public static ModeValue parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new ModeValue(), data);
        }

        public ModeValue clear() {
            this.mode = 0;
            this.cachedSize = -1;
            return this;
        }

    }

}
