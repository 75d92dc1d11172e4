package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

/**
 * Nested types declared in an interface are implicitly public and static, so each message class
 * here can be created without an enclosing instance.
 */
public interface MessageTypes2 {

    /**
     * Fields declared in an interface are implicitly public static final. Their int values are
     * compile-time constants that get inlined into callers, so changing one needs the callers
     * recompiled too.
     */
    interface TagNumbers {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
    }

    interface PriorityLevels {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface ScaleModes {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
    }

    interface Constants {
        int FIRST = 1;
        int SECOND = 2;
        int THIRD = 3;
    }

    interface ErrorKinds {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
    }

    interface StateValues {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
    }

    interface SeverityLevels {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
    }

    /**
     * Message with two fields and no presence bits. Both fields are always counted and always
     * written, whatever their values.
     */
    final class NamedValue extends NanoMessage {
        /**
         * Volatile is what makes the double-checked initialisation in emptyArray publish the array
         * correctly to other threads.
         */
        private static volatile NamedValue[] cache;
        public long amount;
        public String key;

        public NamedValue() {
            clear();
        }

        /**
         * A zero-length array has no elements to change, so one instance is created lazily and
         * then shared by every caller.
         */
        public static NamedValue[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    // The second check catches a thread that filled the cache between the first
                    // check and taking the lock.
                    if (cache == null) {
                        cache = new NamedValue[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Parsing starts from a freshly cleared instance, so any field absent from the input keeps
         * its default of "" or 0.
         */
        public static NamedValue parseFrom(CodedInput input) throws IOException {
            return new NamedValue().mergeFrom(input);
        }

        public static NamedValue parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new NamedValue(), data);
        }

        @Override
        public int computeSerializedSize() {
            // The base class size is counted first. Any field added to writeTo must also be
            // counted here under the same field number.
            int size = super.computeSerializedSize();
            return size + CodedOutputByteBufferNano.computeStringSize(1, key) + CodedOutputByteBufferNano.u(2, amount);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order, key (1) and then amount (2). The base
            // class output comes after them.
            output.writeString(1, key);
            output.u0(2, amount);
            super.writeTo(output);
        }

        /**
         * Restores every field to its default. Setting cachedSize to -1 marks the stored size as
         * not yet computed, so it is worked out again after the change.
         */
        public NamedValue clear() {
            key = "";
            amount = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public NamedValue mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 ends the message.
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number shifted left 3, OR-ed with the wire type. 10 = (1 <<
                // 3) | 2 is key as a length-delimited string, and 16 = (2 << 3) | 0 is amount as a
                // varint.
                if (tag != 10) {
                    if (tag != 16) {
                        // Unrecognised tags are passed on to be skipped. If that call returns
                        // false, parsing stops and the fields read so far are kept.
                        if (WireFormat.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    } else {
                        this.amount = input.readInt64();
                    }
                } else {
                    key = input.readString();
                }
            }
        }
    }

    /**
     * Fields 1 to 8 have no presence bits and are always sent. Only alias (field 9) is tracked by
     * bit 1 of bitField and is written only when set.
     */
    final class ConfigMessage extends NanoMessage {
        private static volatile ConfigMessage[] cache;
        public boolean active;
        public long limit;
        public String owner;
        public int priority;
        public long size;
        private int bitField;
        private String alias;
        public int kind;
        public String region;
        public long offset;

        public ConfigMessage() {
            clear();
        }

        public static ConfigMessage[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new ConfigMessage[0];
                    }
                }
            }
            return cache;
        }

        public static ConfigMessage parseFrom(CodedInput input) throws IOException {
            return new ConfigMessage().mergeFrom(input);
        }

        public static ConfigMessage parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new ConfigMessage(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The field numbers here must match those in writeTo and mergeFrom, or a written
            // message will not read back into the same fields.
            size += CodedOutputByteBufferNano.u(1, offset);
            size += CodedOutputByteBufferNano.L(2, kind);
            // The local variable size shadows the field, so the field has to be reached as
            // this.size here. In writeTo there is no local, so plain size is the field.
            size += CodedOutputByteBufferNano.u(3, this.size);
            size += CodedOutputByteBufferNano.computeStringSize(4, region);
            size += CodedOutputByteBufferNano.computeStringSize(5, owner);
            size += CodedOutputByteBufferNano.u(6, limit);
            size += CodedOutputByteBufferNano.s(7, priority);
            size += CodedOutputByteBufferNano.computeBoolSize(8, active);
            // Alias counts toward the size only while its bit is set, matching the same check in
            // writeTo.
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, alias);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, offset);
            output.R0(2, kind);
            output.u0(3, size);
            output.writeString(4, region);
            output.writeString(5, owner);
            output.u0(6, limit);
            output.s0(7, priority);
            output.writeBool(8, active);
            if ((bitField & 1) != 0) {
                output.writeString(9, alias);
            }
            super.writeTo(output);
        }

        /**
         * Region's default is "pl", not empty, so a parsed message without field 4 still reports
         * "pl". The alias bit is cleared together with its value.
         */
        public ConfigMessage clear() {
            bitField = 0;
            offset = 0L;
            kind = 0;
            size = 0L;
            region = "pl";
            owner = "";
            limit = 0L;
            priority = 0;
            active = false;
            alias = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Drops the presence bit so alias is no longer written, and resets the value so getAlias
         * returns "" rather than the old string.
         */
        public ConfigMessage clearAlias() {
            alias = "";
            bitField = (bitField & ~1);
            return this;
        }

        public String getAlias() {
            return alias;
        }

        public boolean hasAlias() {
            return (bitField & 1) != 0;
        }

        /**
         * Tags are (field << 3) | wire type. 8, 16, 24, 48, 56 and 64 are fields 1, 2, 3, 6, 7 and
         * 8 as varints. 34, 42 and 74 are fields 4, 5 and 9 as length-delimited strings.
         */
        @Override
        public ConfigMessage mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Listing default first does not change matching: every explicit case is still
                // checked before default applies.
                switch (tag) {
                    default:
                        if (WireFormat.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    case 0:
                        return this;
                    case 8:
                        offset = input.readInt64();
                        break;
                    case 16:
                        kind = input.readUInt32();
                        break;
                    case 24:
                        size = input.readInt64();
                        break;
                    case 34:
                        region = input.readString();
                        break;
                    case 42:
                        owner = input.readString();
                        break;
                    case 48:
                        limit = input.readInt64();
                        break;
                    case 56:
                        priority = input.readInt32();
                        break;
                    case 64:
                        active = input.readBool();
                        break;
                    // This is the only case that sets a presence bit. It is the last case, so
                    // leaving out break just ends the switch and the loop reads the next tag.
                    case 74:
                        alias = input.readString();
                        bitField = (bitField | 1);
                }
            }
        }

        /**
         * A null value throws NullPointerException before anything is assigned, so alias and its
         * bit keep their previous state.
         */
        public ConfigMessage setAlias(String value) {
            java.util.Objects.requireNonNull(value);
            alias = value;
            bitField = (bitField | 1);
            return this;
        }
    }

    /**
     * Every field has a presence bit, and only fields with their bit set are counted and written.
     * The bit for field n is 1 << (n - 1). For example, note is field 11, giving 1024 = 0x400, and
     * mode is field 12, giving 2048 = 0x800.
     */
    final class DetailedMessage extends NanoMessage {
        private static volatile DetailedMessage[] cache;
        /**
         * Bits 0x1 to 0x800 are in use, so twelve bits of the int are taken.
         */
        private int bitField;
        private String note;
        private int mode;
        private String title;
        private String source;
        private boolean enabled;
        private String description;
        private String name;
        private String author;
        private int level;
        private long duration;
        private String summary;
        private long timestamp;

        public DetailedMessage() {
            clear();
        }

        public static DetailedMessage parseFrom(CodedInput input) throws IOException {
            return new DetailedMessage().mergeFrom(input);
        }

        public static DetailedMessage parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new DetailedMessage(), data);
        }

        public static DetailedMessage[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new DetailedMessage[0];
                    }
                }
            }
            return cache;
        }

        public int getMode() {
            return mode;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public int getLevel() {
            return level;
        }

        public long getDuration() {
            return duration;
        }

        public String getSummary() {
            return summary;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * The has-methods test the same bits that mergeFrom and the setters set, written there in
         * hex and here in decimal (1024 = 0x400).
         */
        public boolean hasNote() {
            return (bitField & 1024) != 0;
        }

        public boolean hasMode() {
            return (bitField & 2048) != 0;
        }

        public boolean hasTitle() {
            return (bitField & 4) != 0;
        }

        public boolean hasSource() {
            return (bitField & 128) != 0;
        }

        public boolean hasEnabled() {
            return (bitField & 512) != 0;
        }

        public boolean hasDescription() {
            return (bitField & 32) != 0;
        }

        public boolean hasName() {
            return (bitField & 2) != 0;
        }

        public boolean hasAuthor() {
            return (bitField & 64) != 0;
        }

        public boolean hasLevel() {
            return (bitField & 16) != 0;
        }

        public boolean hasDuration() {
            return (bitField & 256) != 0;
        }

        public boolean hasSummary() {
            return (bitField & 8) != 0;
        }

        public boolean hasTimestamp() {
            return (bitField & 1) != 0;
        }

        @Override
        public DetailedMessage mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (WireFormat.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    case 0:
                        return this;
                    // Tags are (field << 3) | wire type. For example, 8 is field 1 as a varint and
                    // 90 = (11 << 3) | 2 is field 11 as a string.
                    case 8:
                        timestamp = input.readInt64();
                        bitField |= 1;
                        break;
                    case 18:
                        name = input.readString();
                        bitField |= 2;
                        break;
                    case 26:
                        title = input.readString();
                        bitField |= 4;
                        break;
                    case 34:
                        summary = input.readString();
                        bitField |= 8;
                        break;
                    case 40:
                        level = input.readInt32();
                        bitField |= 0x10;
                        break;
                    case 50:
                        description = input.readString();
                        bitField |= 0x20;
                        break;
                    case 58:
                        author = input.readString();
                        bitField |= 0x40;
                        break;
                    case 66:
                        source = input.readString();
                        bitField |= 0x80;
                        break;
                    case 72:
                        duration = input.readInt64();
                        bitField |= 0x100;
                        break;
                    case 80:
                        enabled = input.readBool();
                        bitField |= 0x200;
                        break;
                    case 90:
                        note = input.readString();
                        bitField |= 0x400;
                        break;
                    // 96 = (12 << 3) | 0, the mode field as a varint.
                    case 96:
                        // Only mode values 0..6 are taken; any other value is ignored.
                        int modeValue = input.readInt32();
                        // For an out-of-range value neither mode nor bit 0x800 changes, so a mode
                        // read earlier in the same input, or set before, stays.
                        switch (modeValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                mode = modeValue;
                                bitField |= 0x800;
                                break;
                            default:
                        }
                }
            }
        }

        /**
         * A null value throws NullPointerException before the field or its bit changes. The same
         * holds for every setter that takes a String.
         */
        public DetailedMessage setNote(String value) {
            java.util.Objects.requireNonNull(value);
            note = value;
            bitField |= 1024;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.u(1, timestamp);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, title);
            }
            if ((bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, summary);
            }
            if ((bitField & 0x10) != 0) {
                size += CodedOutputByteBufferNano.s(5, level);
            }
            if ((bitField & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, description);
            }
            if ((bitField & 0x40) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, author);
            }
            if ((bitField & 0x80) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, source);
            }
            if ((bitField & 0x100) != 0) {
                size += CodedOutputByteBufferNano.u(9, duration);
            }
            if ((bitField & 0x200) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, enabled);
            }
            if ((bitField & 0x400) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, note);
            }
            if ((bitField & 0x800) != 0) {
                size += CodedOutputByteBufferNano.s(12, mode);
            }
            return size;
        }

        public DetailedMessage setMode(int value) {
            mode = value;
            bitField |= 2048;
            return this;
        }

        public DetailedMessage setTitle(String value) {
            java.util.Objects.requireNonNull(value);
            title = value;
            bitField |= 4;
            return this;
        }

        public DetailedMessage setSource(String value) {
            java.util.Objects.requireNonNull(value);
            source = value;
            bitField |= 128;
            return this;
        }

        public DetailedMessage setEnabled(boolean value) {
            enabled = value;
            bitField |= 512;
            return this;
        }

        public DetailedMessage setDescription(String value) {
            java.util.Objects.requireNonNull(value);
            description = value;
            bitField |= 32;
            return this;
        }

        public DetailedMessage setName(String value) {
            java.util.Objects.requireNonNull(value);
            name = value;
            bitField |= 2;
            return this;
        }

        public DetailedMessage setAuthor(String value) {
            java.util.Objects.requireNonNull(value);
            author = value;
            bitField |= 64;
            return this;
        }

        public DetailedMessage setLevel(int value) {
            level = value;
            bitField |= 16;
            return this;
        }

        public DetailedMessage setDuration(long value) {
            duration = value;
            bitField |= 256;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField & 1) != 0) {
                output.u0(1, timestamp);
            }
            if ((bitField & 2) != 0) {
                output.writeString(2, name);
            }
            if ((bitField & 4) != 0) {
                output.writeString(3, title);
            }
            if ((bitField & 8) != 0) {
                output.writeString(4, summary);
            }
            if ((bitField & 0x10) != 0) {
                output.s0(5, level);
            }
            if ((bitField & 0x20) != 0) {
                output.writeString(6, description);
            }
            if ((bitField & 0x40) != 0) {
                output.writeString(7, author);
            }
            if ((bitField & 0x80) != 0) {
                output.writeString(8, source);
            }
            if ((bitField & 0x100) != 0) {
                output.u0(9, duration);
            }
            if ((bitField & 0x200) != 0) {
                output.writeBool(10, enabled);
            }
            if ((bitField & 0x400) != 0) {
                output.writeString(11, note);
            }
            if ((bitField & 0x800) != 0) {
                output.s0(12, mode);
            }
            super.writeTo(output);
        }

        public DetailedMessage setSummary(String value) {
            java.util.Objects.requireNonNull(value);
            summary = value;
            bitField |= 8;
            return this;
        }

        /**
         * Clearing bitField makes every has-method return false and leaves nothing written except
         * the base class output. cachedSize of -1 forces the size to be computed again.
         */
        public DetailedMessage clear() {
            bitField = 0;
            timestamp = 0L;
            name = "";
            title = "";
            summary = "";
            level = 0;
            description = "";
            author = "";
            source = "";
            duration = 0L;
            enabled = false;
            note = "";
            mode = 0;
            cachedSize = -1;
            return this;
        }

        public DetailedMessage setTimestamp(long value) {
            timestamp = value;
            bitField |= 1;
            return this;
        }

        /**
         * Each clear method drops one presence bit, so that field is no longer written. It also
         * resets the value, so the getter returns the default and not the old value.
         */
        public DetailedMessage clearNote() {
            note = "";
            bitField = (bitField & ~1024);
            return this;
        }

        public DetailedMessage clearMode() {
            mode = 0;
            bitField = (bitField & ~2048);
            return this;
        }

        public DetailedMessage clearTitle() {
            title = "";
            bitField = (bitField & ~4);
            return this;
        }

        public DetailedMessage clearSource() {
            source = "";
            bitField = (bitField & ~128);
            return this;
        }

        public DetailedMessage clearEnabled() {
            enabled = false;
            bitField = (bitField & ~512);
            return this;
        }

        public DetailedMessage clearDescription() {
            description = "";
            bitField = (bitField & ~32);
            return this;
        }

        public DetailedMessage clearName() {
            name = "";
            bitField = (bitField & ~2);
            return this;
        }

        public DetailedMessage clearAuthor() {
            author = "";
            bitField = (bitField & ~64);
            return this;
        }

        public DetailedMessage clearLevel() {
            level = 0;
            bitField = (bitField & ~16);
            return this;
        }

        public DetailedMessage clearDuration() {
            duration = 0L;
            bitField = (bitField & ~256);
            return this;
        }

        public DetailedMessage clearSummary() {
            summary = "";
            bitField = (bitField & ~8);
            return this;
        }

        public DetailedMessage clearTimestamp() {
            timestamp = 0L;
            bitField = (bitField & ~1);
            return this;
        }

        public String getNote() {
            return note;
        }
    }

    /**
     * Holds a single field numbered 2. Nothing uses field number 1, so a tag of 8 in the input is
     * handled as unknown.
     */
    final class CounterMessage extends NanoMessage {
        private static volatile CounterMessage[] cache;
        /**
         * Bit 1 tracks whether value was set or read. When clear, value is neither counted nor
         * written.
         */
        private int bitField;
        private long value;

        public CounterMessage() {
            clear();
        }

        public static CounterMessage[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new CounterMessage[0];
                    }
                }
            }
            return cache;
        }

        public static CounterMessage parseFrom(CodedInput input) throws IOException {
            return new CounterMessage().mergeFrom(input);
        }

        public static CounterMessage parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new CounterMessage(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.u(2, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField & 1) != 0) {
                output.u0(2, value);
            }
            super.writeTo(output);
        }

        public CounterMessage clear() {
            bitField = 0;
            value = 0L;
            cachedSize = -1;
            return this;
        }

        public CounterMessage clearValue() {
            value = 0L;
            bitField = (bitField & ~1);
            return this;
        }

        public long getValue() {
            return value;
        }

        public boolean hasValue() {
            return (bitField & 1) != 0;
        }

        @Override
        public CounterMessage mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 16 = (2 << 3) | 0, field 2 as a varint. Any other non-zero tag is handed to the
                // unknown-field skip.
                if (tag != 16) {
                    if (WireFormat.parseUnknownField(input, tag)) {
                        continue;
                    } else {
                        return this;
                    }
                } else {
                    value = input.readInt64();
                    bitField |= 1;
                }
            }
        }

        /**
         * The parameter shadows the field, so the field has to be assigned through this.value.
         */
        public CounterMessage setValue(long value) {
            this.value = value;
            bitField |= 1;
            return this;
        }
    }

    /**
     * Presence follows the pattern of DetailedMessage: the bit for field n is 1 << (n - 1). For
     * example, code is field 9, giving 256 = 0x100, and tag is field 8, giving 128 = 0x80.
     */
    final class RecordMessage extends NanoMessage {
        private static volatile RecordMessage[] cache;
        private int bitField;
        private String code;
        private int count;
        private String description;
        private boolean enabled;
        private String label;
        private int level;
        private String name;
        private String tag;
        private long timestamp;

        public RecordMessage() {
            clear();
        }

        public static RecordMessage parseFrom(CodedInput input) throws IOException {
            return new RecordMessage().mergeFrom(input);
        }

        public static RecordMessage parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new RecordMessage(), data);
        }

        public static RecordMessage[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new RecordMessage[0];
                    }
                }
            }
            return cache;
        }

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean hasLevel() {
            return (bitField & 8) != 0;
        }

        public boolean hasTimestamp() {
            return (bitField & 1) != 0;
        }

        public boolean hasTag() {
            return (bitField & 128) != 0;
        }

        public boolean hasCount() {
            return (bitField & 4) != 0;
        }

        public boolean hasName() {
            return (bitField & 2) != 0;
        }

        public boolean hasLabel() {
            return (bitField & 16) != 0;
        }

        public boolean hasCode() {
            return (bitField & 256) != 0;
        }

        public boolean hasDescription() {
            return (bitField & 32) != 0;
        }

        public boolean hasEnabled() {
            return (bitField & 64) != 0;
        }

        @Override
        public RecordMessage mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    default:
                        if (WireFormat.parseUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                    case 0:
                        return this;
                    // Tags are (field << 3) | wire type. 8, 24, 32 and 56 are fields 1, 3, 4 and 7
                    // as varints. 18, 42, 50, 66 and 74 are fields 2, 5, 6, 8 and 9 as strings.
                    case 8:
                        timestamp = input.readInt64();
                        bitField |= 1;
                        break;
                    case 18:
                        name = input.readString();
                        bitField |= 2;
                        break;
                    case 24:
                        count = input.readInt32();
                        bitField |= 4;
                        break;
                    case 32:
                        level = input.readInt32();
                        bitField |= 8;
                        break;
                    case 42:
                        label = input.readString();
                        bitField |= 0x10;
                        break;
                    case 50:
                        description = input.readString();
                        bitField |= 0x20;
                        break;
                    case 56:
                        enabled = input.readBool();
                        bitField |= 0x40;
                        break;
                    case 66:
                        // The local tag holds the wire tag and shadows the field, so the field has
                        // to be written as this.tag here.
                        this.tag = input.readString();
                        bitField |= 0x80;
                        break;
                    case 74:
                        code = input.readString();
                        bitField |= 0x100;
                        break;
                }
            }
        }

        public RecordMessage setLevel(int value) {
            level = value;
            bitField |= 8;
            return this;
        }

        public RecordMessage setTimestamp(long value) {
            timestamp = value;
            bitField |= 1;
            return this;
        }

        public RecordMessage setTag(String value) {
            java.util.Objects.requireNonNull(value);
            tag = value;
            bitField |= 128;
            return this;
        }

        public RecordMessage setCount(int value) {
            count = value;
            bitField |= 4;
            return this;
        }

        public RecordMessage setName(String value) {
            java.util.Objects.requireNonNull(value);
            name = value;
            bitField |= 2;
            return this;
        }

        public RecordMessage setLabel(String value) {
            java.util.Objects.requireNonNull(value);
            label = value;
            bitField |= 16;
            return this;
        }

        public RecordMessage setCode(String value) {
            java.util.Objects.requireNonNull(value);
            code = value;
            bitField |= 256;
            return this;
        }

        public RecordMessage setDescription(String value) {
            java.util.Objects.requireNonNull(value);
            description = value;
            bitField |= 32;
            return this;
        }

        public RecordMessage setEnabled(boolean value) {
            enabled = value;
            bitField |= 64;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.u(1, timestamp);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.s(3, count);
            }
            if ((bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.s(4, level);
            }
            if ((bitField & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, label);
            }
            if ((bitField & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, description);
            }
            if ((bitField & 0x40) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, enabled);
            }
            if ((bitField & 0x80) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, tag);
            }
            if ((bitField & 0x100) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, code);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField & 1) != 0) {
                output.u0(1, timestamp);
            }
            if ((bitField & 2) != 0) {
                output.writeString(2, name);
            }
            if ((bitField & 4) != 0) {
                output.s0(3, count);
            }
            if ((bitField & 8) != 0) {
                output.s0(4, level);
            }
            if ((bitField & 0x10) != 0) {
                output.writeString(5, label);
            }
            if ((bitField & 0x20) != 0) {
                output.writeString(6, description);
            }
            if ((bitField & 0x40) != 0) {
                output.writeBool(7, enabled);
            }
            if ((bitField & 0x80) != 0) {
                output.writeString(8, tag);
            }
            if ((bitField & 0x100) != 0) {
                output.writeString(9, code);
            }
            super.writeTo(output);
        }

        /**
         * Clearing bitField marks every field as unset, so nothing but the base class output is
         * written until a setter or mergeFrom sets a bit again.
         */
        public RecordMessage clear() {
            bitField = 0;
            timestamp = 0L;
            name = "";
            count = 0;
            level = 0;
            label = "";
            description = "";
            enabled = false;
            tag = "";
            code = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Resets the value and drops its presence bit, so the field stops being written and its
         * getter returns the default.
         */
        public RecordMessage clearLevel() {
            level = 0;
            bitField = (bitField & ~8);
            return this;
        }

        public RecordMessage clearTimestamp() {
            timestamp = 0L;
            bitField = (bitField & ~1);
            return this;
        }

        public RecordMessage clearTag() {
            tag = "";
            bitField = (bitField & ~128);
            return this;
        }

        public RecordMessage clearCount() {
            count = 0;
            bitField = (bitField & ~4);
            return this;
        }

        public RecordMessage clearName() {
            name = "";
            bitField = (bitField & ~2);
            return this;
        }

        public RecordMessage clearLabel() {
            label = "";
            bitField = (bitField & ~16);
            return this;
        }

        public RecordMessage clearCode() {
            code = "";
            bitField = (bitField & ~256);
            return this;
        }

        public RecordMessage clearDescription() {
            description = "";
            bitField = (bitField & ~32);
            return this;
        }

        public RecordMessage clearEnabled() {
            enabled = false;
            bitField = (bitField & ~64);
            return this;
        }

        public int getLevel() {
            return level;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getTag() {
            return tag;
        }

        public int getCount() {
            return count;
        }
    }
}
