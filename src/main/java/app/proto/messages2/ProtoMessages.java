/*
 * Defines a set of protobuf-nano message classes that hold their fields as plain Java fields and
 * convert them to and from the protobuf wire format. Each class's constructor calls clear or reset
 * to set defaults. mergeFrom reads tags until a zero tag, or until an unknown field that
 * parseUnknownField rejects, and stores each recognised field. Most classes override writeTo to
 * emit their fields in field-number order, and computeSerializedSize to add up the same fields
 * under the same conditions. Optional scalars and strings record presence in a private bit field,
 * and the parser, setters and clearers keep it in step with what gets written. Messages nest:
 * Payload and Record hold Settings2, Profile and Article hold Metadata, Batch and Article hold
 * arrays of Tag2 and ElementRef, and Envelope wraps four messages.
 */
package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;
import app.proto.messages2.Messages13.Detail;
import app.proto.messages2.Messages10.Origin;

/**
 * Acts as a container: classes and fields declared inside an interface are implicitly public and
 * static, so each message class can be used as ProtoMessages.Name without an outer instance.
 */
public interface ProtoMessages {
    /**
     * Single-field message carrying one int32 as field 1. It has no presence bit, so number is
     * written even when it is 0.
     */
    final class Version extends MessageNano {

        /**
         * Shared zero-length array handed out by emptyArray. Because it is volatile, a thread that
         * reads it as non-null also sees the fully built array.
         */
        private static volatile Version[] cachedEmptyArray;
        public int number;

        public Version() {
            clear();
        }

        /**
         * Double-checked locking: the unsynchronised first check skips InternalNano.LAZY_INIT_LOCK
         * once the array exists, and the second check inside the lock stops two racing threads
         * from each storing a new array. Every caller gets the same instance.
         */
        public static Version[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Version[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        /**
         * Restores the default and sets cachedSize to -1, which MessageNano reads as "size not
         * computed", so a later getSerializedSize recomputes instead of returning a length cached
         * before the reset.
         */
        public Version clear() {
            number = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Version mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A zero tag ends the message. Any tag not matched below is passed to WireFormatNano.parseUnknownField, and a
                // false result also ends parsing.
                if (tag == 0) {
                    break;
                }
                // Wire tags are (fieldNumber << 3) | wireType. Tag 8 is field 1 with wire type 0
                // (varint): (1 << 3) | 0 = 8.
                if (tag == 8) {
                    number = input.readInt32();
                } else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 has no presence check, so a default Version still produces two bytes: the
            // tag byte 8 and the varint byte for 0.
            output.writeInt32(1, number);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeInt32Size counts the tag plus the varint. Values 0 to 127 take 1 + 1 = 2
            // bytes, and a negative int32 is sign-extended to a 10-byte varint, giving 11.
            size = size + CodedOutputByteBufferNano.computeInt32Size(1, number);
            return size;
        }

        /**
         * Reads from the stream's current position until tag 0 or its end. Exceptions from the
         * stream propagate and leave no partly built message for the caller.
         */
        public static Version parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Version().mergeFrom(input);
        }

        /**
         * MessageNano.mergeFrom wraps the whole array as one message and reports malformed bytes
         * as InvalidProtocolBufferNanoException, the checked type in this signature.
         */
        public static Version parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Version(), data);
        }
    }

    /**
     * Five fields are written unconditionally. The sixth, the string tag, is optional, and its
     * presence is bit 1 of hasBits.
     */
    public final class Metadata extends MessageNano {
        private static volatile Metadata[] cachedEmptyArray;
        // Presence bits for the optional fields.
        private int hasBits;
        public int id;
        public long created;
        public long modified;
        public String owner;
        public int rank;
        /**
         * Kept private so it changes only through setTag, clearTag, clear or parsing, each of
         * which updates bit 1 of hasBits together with the value.
         */
        private String tag;

        public Metadata() {
            clear();
        }

        public static Metadata[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Metadata[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        /**
         * hasBits is zeroed together with the values, so after a reset hasTag returns false and
         * writeTo skips field 6.
         */
        public Metadata clear() {
            hasBits = 0;
            id = 0;
            created = 0;
            modified = 0;
            owner = "";
            rank = 0;
            tag = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Metadata mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tags 8, 16, 24 and 40 are varint fields 1, 2, 3 and 5. Tags 34 and 50 are
                // length-delimited (wire type 2) fields 4 and 6, for example (6 << 3) | 2 = 50.
                if (tag == 8) {
                    id = input.readInt32();
                } else if (tag == 16) {
                    // created and modified are read as signed int64, the same encoding that
                    // writeInt64 and computeInt64Size use.
                    created = input.readInt64();
                } else if (tag == 24) {
                    modified = input.readInt64();
                } else if (tag == 34) {
                    // owner has no presence bit, so a parsed empty string cannot be told apart
                    // from an absent field 4.
                    owner = input.readString();
                } else if (tag == 40) {
                    rank = input.readInt32();
                } else if (tag == 50) {
                    // The local int tag shadows the field of the same name in this method, so the
                    // String field can only be reached through this.
                    this.tag = input.readString();
                    // The bit is set even when the parsed string is empty, so re-serialising
                    // writes field 6 again with an empty value.
                    hasBits |= 1;
                } else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 1 to 5 are written even at their defaults. id 0 alone still costs two bytes,
            // and owner "" costs two bytes (tag and zero length).
            output.writeInt32(1, id);
            output.writeInt64(2, created);
            output.writeInt64(3, modified);
            output.writeString(4, owner);
            output.writeInt32(5, rank);
            // Only field 6 is gated by presence. The same test appears in computeSerializedSize,
            // so the size matches the bytes written.
            if ((hasBits & 1) != 0) {
                output.writeString(6, tag);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size = size + CodedOutputByteBufferNano.computeInt32Size(1, id);
            size = size + CodedOutputByteBufferNano.computeInt64Size(2, created);
            size = size + CodedOutputByteBufferNano.computeInt64Size(3, modified);
            size = size + CodedOutputByteBufferNano.computeStringSize(4, owner);
            size = size + CodedOutputByteBufferNano.computeInt32Size(5, rank);
            if ((hasBits & 1) != 0) {
                size = size + CodedOutputByteBufferNano.computeStringSize(6, tag);
            }
            return size;
        }

        public static Metadata parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Metadata().mergeFrom(input);
        }

        public static Metadata parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Metadata(), data);
        }

        /**
         * Returns "" when the field is absent. Only hasTag separates "absent" from "set to an
         * empty string".
         */
        public String getTag() {
            return tag;
        }

        public boolean hasTag() {
            return (hasBits & 1) != 0;
        }

        /**
         * -2 is all ones except the lowest bit, so the AND clears only the tag presence bit and
         * leaves any other bits alone.
         */
        public Metadata clearTag() {
            tag = "";
            hasBits &= -2;
            return this;
        }

        /**
         * requireNonNull runs before any state changes, so a null argument throws
         * NullPointerException and leaves both tag and its presence bit untouched.
         */
        public Metadata setTag(String value) {
            Objects.requireNonNull(value);
            hasBits |= 1;
            tag = value;
            return this;
        }
    }

    /**
     * Two fields are written unconditionally and seven are optional. Each optional field has its
     * own presence bit: ratio 1, locale 2, enabled 4, region 8, level 16, visible 32, limit 64.
     */
    public final class Settings2 extends MessageNano {
        private static volatile Settings2[] cachedEmptyArray;
        // Presence bits for the optional fields.
        private int hasBits;
        /**
         * timestamp and count have no presence bit and are written even when 0.
         */
        public long timestamp;
        public int count;
        /**
         * The optional fields are private so that their values and hasBits change together through
         * the accessors below.
         */
        private long ratio;
        private String locale;
        private boolean enabled;
        private String region;
        private int level;
        private boolean visible;
        private long limit;

        public Settings2() {
            clear();
        }

        public static Settings2[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Settings2[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        /**
         * locale is reset to "pl" while its presence bit is cleared. getLocale then returns "pl"
         * and hasLocale returns false, and writeTo leaves field 4 out.
         */
        public Settings2 clear() {
            hasBits = 0;
            timestamp = 0;
            count = 0;
            ratio = 0;
            locale = "pl";
            enabled = false;
            region = "";
            level = 0;
            visible = false;
            limit = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Settings2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tags 8, 16, 24, 40, 56, 64 and 72 are the varint fields 1, 2, 3, 5, 7, 8 and 9.
                // Tags 34 and 50 are the length-delimited string fields 4 and 6.
                if (tag == 8) {
                    timestamp = input.readInt64();
                } else if (tag == 16) {
                    // readUInt32 returns the varint's low 32 bits as a Java int, so a wire value
                    // above Integer.MAX_VALUE shows up as a negative count.
                    count = input.readUInt32();
                } else if (tag == 24) {
                    ratio = input.readInt64();
                    // Each optional branch sets its bit only after its read returns. A read that
                    // throws leaves that field's bit as it was.
                    hasBits |= 1;
                } else if (tag == 34) {
                    locale = input.readString();
                    hasBits |= 2;
                } else if (tag == 40) {
                    // readBool decodes any nonzero varint as true.
                    enabled = input.readBool();
                    hasBits |= 4;
                } else if (tag == 50) {
                    region = input.readString();
                    hasBits |= 8;
                } else if (tag == 56) {
                    level = input.readInt32();
                    hasBits |= 16;
                } else if (tag == 64) {
                    visible = input.readBool();
                    hasBits |= 32;
                } else if (tag == 72) {
                    limit = input.readInt64();
                    hasBits |= 64;
                } else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 1 and 2 are written with no presence test. Fields 3 to 9 follow only when
            // their bits are set.
            output.writeInt64(1, timestamp);
            // count uses writeUInt32 here and computeUInt32Size in computeSerializedSize(), unlike the writeInt32/computeInt32Size pair used for the other int fields.
            // Change the two together.
            output.writeUInt32(2, count);
            if ((hasBits & 1) != 0) {
                output.writeInt64(3, ratio);
            }
            // Because this is gated on bit 2, the "pl" default is written only after setLocale or
            // after field 4 has been parsed.
            if ((hasBits & 2) != 0) {
                output.writeString(4, locale);
            }
            if ((hasBits & 4) != 0) {
                output.writeBool(5, enabled);
            }
            if ((hasBits & 8) != 0) {
                output.writeString(6, region);
            }
            if ((hasBits & 16) != 0) {
                output.writeInt32(7, level);
            }
            if ((hasBits & 32) != 0) {
                output.writeBool(8, visible);
            }
            if ((hasBits & 64) != 0) {
                output.writeInt64(9, limit);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Must mirror writeTo(): same fields and same presence checks. Any difference makes the
            // computed size disagree with the bytes actually written.
            int size = super.computeSerializedSize();
            size = size + CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            // The size of count is counted as unsigned, matching writeUInt32. For example, count
            // -1 sets all 32 bits and costs 1 tag byte plus 5 varint bytes = 6, not the 11 that
            // int32 encoding would take.
            size = size + CodedOutputByteBufferNano.computeUInt32Size(2, count);
            if ((hasBits & 1) != 0) {
                size = size + CodedOutputByteBufferNano.computeInt64Size(3, ratio);
            }
            if ((hasBits & 2) != 0) {
                size = size + CodedOutputByteBufferNano.computeStringSize(4, locale);
            }
            if ((hasBits & 4) != 0) {
                size = size + CodedOutputByteBufferNano.computeBoolSize(5, enabled);
            }
            if ((hasBits & 8) != 0) {
                size = size + CodedOutputByteBufferNano.computeStringSize(6, region);
            }
            if ((hasBits & 16) != 0) {
                size = size + CodedOutputByteBufferNano.computeInt32Size(7, level);
            }
            if ((hasBits & 32) != 0) {
                size = size + CodedOutputByteBufferNano.computeBoolSize(8, visible);
            }
            if ((hasBits & 64) != 0) {
                size = size + CodedOutputByteBufferNano.computeInt64Size(9, limit);
            }
            return size;
        }

        public static Settings2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Settings2().mergeFrom(input);
        }

        public static Settings2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Settings2(), data);
        }

        /**
         * Returns 0 when absent. hasRatio separates an absent value from an explicit 0.
         */
        public long getRatio() {
            return ratio;
        }

        public boolean hasRatio() {
            return (hasBits & 1) != 0;
        }

        /**
         * -2 clears bit 1 only, so writeTo stops emitting field 3 while the other optional fields
         * are unaffected.
         */
        public Settings2 clearRatio() {
            ratio = 0;
            hasBits &= -2;
            return this;
        }

        /**
         * Marks the field present even for 0, so field 3 is then written as 0 (two bytes).
         */
        public Settings2 setRatio(long value) {
            hasBits |= 1;
            ratio = value;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public boolean hasLevel() {
            return (hasBits & 16) != 0;
        }

        /**
         * -17 equals ~16, which clears only the level bit.
         */
        public Settings2 clearLevel() {
            level = 0;
            hasBits &= -17;
            return this;
        }

        /**
         * Like the other setters, this sets the presence bit as well as the value, so any value,
         * including 0, is written as field 7.
         */
        public Settings2 setLevel(int value) {
            hasBits |= 16;
            level = value;
            return this;
        }

        /**
         * Returns false both when absent and when explicitly false; hasEnabled tells the two
         * apart.
         */
        public boolean isEnabled() {
            return enabled;
        }

        public boolean hasEnabled() {
            return (hasBits & 4) != 0;
        }

        /**
         * -5 equals ~4, which clears only the enabled bit.
         */
        public Settings2 clearEnabled() {
            enabled = false;
            hasBits &= -5;
            return this;
        }

        public Settings2 setEnabled(boolean value) {
            hasBits |= 4;
            enabled = value;
            return this;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean hasVisible() {
            return (hasBits & 32) != 0;
        }

        /**
         * -33 equals ~32, which clears only the visible bit.
         */
        public Settings2 clearVisible() {
            visible = false;
            hasBits &= -33;
            return this;
        }

        public Settings2 setVisible(boolean value) {
            hasBits |= 32;
            visible = value;
            return this;
        }

        /**
         * When hasLocale is false this returns the "pl" default set by clear or clearLocale, not
         * an empty string.
         */
        public String getLocale() {
            return locale;
        }

        public boolean hasLocale() {
            return (hasBits & 2) != 0;
        }

        /**
         * Restores the same "pl" default that clear sets, so a cleared locale reads the same as
         * one that was never set.
         */
        public Settings2 clearLocale() {
            locale = "pl";
            hasBits &= -3;
            return this;
        }

        /**
         * Null is rejected before the bit is set, so a failed call leaves hasLocale unchanged.
         */
        public Settings2 setLocale(String value) {
            Objects.requireNonNull(value);
            hasBits |= 2;
            locale = value;
            return this;
        }

        public String getRegion() {
            return region;
        }

        public boolean hasRegion() {
            return (hasBits & 8) != 0;
        }

        public Settings2 clearRegion() {
            region = "";
            // -9 equals ~8, which clears only the region bit.
            hasBits &= -9;
            return this;
        }

        /**
         * Rejects null first, as setLocale does, and only then marks field 6 present.
         */
        public Settings2 setRegion(String value) {
            Objects.requireNonNull(value);
            hasBits |= 8;
            region = value;
            return this;
        }

        public long getLimit() {
            return limit;
        }

        public boolean hasLimit() {
            return (hasBits & 64) != 0;
        }

        /**
         * -65 equals ~64, which clears only the limit bit.
         */
        public Settings2 clearLimit() {
            limit = 0;
            hasBits &= -65;
            return this;
        }

        public Settings2 setLimit(long value) {
            hasBits |= 64;
            limit = value;
            return this;
        }
    }

    /**
     * Two-field message whose fields are both written unconditionally. Batch stores it as the
     * element type of its repeated items field.
     */
    public final class Tag2 extends MessageNano {
        private static volatile Tag2[] cachedEmptyArray;
        public String label;
        public int count;

        public Tag2() {
            clear();
        }

        public static Tag2[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Tag2[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public Tag2 clear() {
            label = "";
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Tag2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tag 10 is field 1 as a length-delimited string, (1 << 3) | 2. Tag 16 is field 2
                // as a varint.
                if (tag == 10) {
                    label = input.readString();
                } else if (tag == 16) {
                    count = input.readInt32();
                } else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // label is written even when empty, costing two bytes (tag and zero length).
            output.writeString(1, label);
            output.writeInt32(2, count);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size = size + CodedOutputByteBufferNano.computeStringSize(1, label);
            size = size + CodedOutputByteBufferNano.computeInt32Size(2, count);
            return size;
        }

        public static Tag2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Tag2().mergeFrom(input);
        }

        public static Tag2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tag2(), data);
        }
    }

    /**
     * Holds an optional nested Settings2 header, a name string and a byte array. Only the header
     * can be absent, signalled by null.
     */
    public final class Payload extends MessageNano {
        private static volatile Payload[] cachedEmptyArray;
        /**
         * Null means absent. A non-null header is written as a length-prefixed nested message even
         * if all its own fields are defaults.
         */
        public Settings2 header;
        public String name;
        public byte[] data;

        public Payload() {
            clear();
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

        public Payload clear() {
            header = null;
            name = "";
            // data starts as WireFormatNano.EMPTY_BYTES rather than null, so writeBytes always receives an array.
            data = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public Payload mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    // When field 1 appears more than once, each later occurrence is merged into
                    // the existing header instead of replacing it. Fields set by an earlier
                    // occurrence survive unless a later one overwrites them.
                    if (header == null) {
                        header = new Settings2();
                    }
                    input.readMessage(header);
                } else if (tag == 18) {
                    name = input.readString();
                } else if (tag == 26) {
                    // readBytes returns a new array that replaces data, so a second field 3
                    // overwrites the first instead of appending to it.
                    data = input.readBytes();
                } else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            // name and data are written without a presence test. With the empty defaults each
            // costs two bytes.
            output.writeString(2, name);
            output.writeBytes(3, data);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                // computeMessageSize counts the tag, the length prefix and the nested header's own
                // size, which is exactly what writeMessage emits.
                size = size + CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            size = size + CodedOutputByteBufferNano.computeStringSize(2, name);
            size = size + CodedOutputByteBufferNano.computeBytesSize(3, data);
            return size;
        }

        public static Payload parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Payload().mergeFrom(input);
        }

        public static Payload parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Payload(), data);
        }
    }

    /**
     * Holds a sequence number, a source string, a repeated list of Tag2 items as field 3, and an
     * optional priority tracked in bit 1 of hasBits.
     */
    public final class Batch extends MessageNano {
        private static volatile Batch[] cachedEmptyArray;
        // Presence bits for the optional fields.
        private int hasBits;
        public long sequence;
        public String source;
        /**
         * After clear this holds the shared Tag2.emptyArray() rather than null. The parser and
         * writer also accept null here.
         */
        public Tag2[] items;
        private int priority;

        public Batch() {
            clear();
        }

        public static Batch[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Batch[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public Batch clear() {
            hasBits = 0;
            sequence = 0;
            source = "";
            // The shared zero-length array is not written into: mergeFrom builds a new array and
            // copies existing entries into it.
            items = Tag2.emptyArray();
            priority = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Batch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 8) {
                    sequence = input.readInt64();
                } else if (tag == 18) {
                    source = input.readString();
                } else if (tag == 26) {
                    // Append the run of consecutive repeated items to the existing array.
                    int count = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
                    // New entries are placed after the existing ones. For example, with 2 items
                    // already present and count 3, tmp has length 5 and slots 2, 3 and 4 receive
                    // the new messages.
                    int i = items == null ? 0 : items.length;
                    Tag2[] tmp;
                    // count is at least 1, because the tag just read is itself counted, so tmp has
                    // a free slot for the final read below.
                    tmp = new Tag2[count + i];
                    if (i != 0) {
                        System.arraycopy(items, 0, tmp, 0, i);
                    }
                    // Every slot but the last is followed by input.readTag(), the same call the outer
                    // loop uses to get each tag, and its result is discarded. After the last item
                    // the inner loop exits, and the outer loop makes that call itself.
                    while (true) {
                        // In the example with 2 existing items and count 3, slots 2 and 3 take
                        // this branch and slot 4 takes the final read after it.
                        if (i < tmp.length - 1) {
                            tmp[i] = new Tag2();
                            // Each slot gets a fresh Tag2, so parsed items never share state with
                            // earlier entries.
                            input.readMessage(tmp[i]);
                            input.readTag();
                            ++i;
                            continue;
                        }
                        tmp[i] = new Tag2();
                        input.readMessage(tmp[i]);
                        break;
                    }
                    // The merged array replaces the old one only after all reads succeed. An
                    // exception partway through leaves items at its previous value.
                    items = tmp;
                } else if (tag == 32) {
                    priority = input.readInt32();
                    hasBits |= 1;
                } else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // sequence and source are written unconditionally. Field 4 follows the items only when
            // priority is present.
            output.writeInt64(1, sequence);
            output.writeString(2, source);
            // Null entries in items are skipped here and in computeSerializedSize() alike, so they are dropped from
            // the output and the size stays in step with the bytes written.
            if (items != null && items.length > 0) {
                for (Tag2 i : items) {
                    if (i != null) {
                        output.writeMessage(3, i);
                    }
                }
            }
            if ((hasBits & 1) != 0) {
                output.writeInt32(4, priority);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Adds up the same fields as writeTo in the same order, including the skipping of null
            // items and the priority bit test.
            int size = super.computeSerializedSize();
            size = size + CodedOutputByteBufferNano.computeInt64Size(1, sequence);
            size = size + CodedOutputByteBufferNano.computeStringSize(2, source);
            if (items != null && items.length > 0) {
                for (Tag2 i : items) {
                    if (i != null) {
                        size = size + CodedOutputByteBufferNano.computeMessageSize(3, i);
                    }
                }
            }
            if ((hasBits & 1) != 0) {
                size = size + CodedOutputByteBufferNano.computeInt32Size(4, priority);
            }
            return size;
        }

        public static Batch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Batch().mergeFrom(input);
        }

        public static Batch parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Batch(), data);
        }

        /**
         * Returns 0 when absent; hasPriority tells absent from an explicit 0.
         */
        public int getPriority() {
            return priority;
        }

        public boolean hasPriority() {
            return (hasBits & 1) != 0;
        }

        public Batch clearPriority() {
            priority = 0;
            // -2 clears bit 1 only, so field 4 is no longer written.
            hasBits &= -2;
            return this;
        }

        /**
         * Sets the presence bit for any value, so priority 0 is then written as field 4.
         */
        public Batch setPriority(int value) {
            hasBits |= 1;
            priority = value;
            return this;
        }
    }

    /**
     * Holds start and end timestamps, an optional nested Settings2 detail and an optional note
     * string tracked in bit 1 of hasBits.
     */
    public final class Record extends MessageNano {
        private static volatile Record[] cachedEmptyArray;
        // Presence bits for the optional fields.
        private int hasBits;
        public long start;
        public long end;
        /**
         * Null means absent. Only a non-null detail is written, as field 1.
         */
        public Settings2 detail;
        private String note;

        public Record() {
            clear();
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

        public Record clear() {
            hasBits = 0;
            start = 0;
            end = 0;
            detail = null;
            note = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Record mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tag 10 is field 1, a length-delimited nested message. Tags 16 and 24 are the
                // varint fields 2 and 3, and 34 is the note string, field 4.
                if (tag == 10) {
                    // As with Payload.header, an existing detail is reused when field 1 appears
                    // again. A null detail is neither written nor counted in computeSerializedSize().
                    if (detail == null) {
                        detail = new Settings2();
                    }
                    input.readMessage(detail);
                } else if (tag == 16) {
                    start = input.readInt64();
                } else if (tag == 24) {
                    end = input.readInt64();
                } else if (tag == 34) {
                    // The bit is set even for an empty note, so a parsed empty note is written
                    // back out as field 4.
                    note = input.readString();
                    hasBits |= 1;
                } else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 goes out first, so the output follows field-number order: detail, start,
            // end, note.
            if (detail != null) {
                output.writeMessage(1, detail);
            }
            output.writeInt64(2, start);
            output.writeInt64(3, end);
            if ((hasBits & 1) != 0) {
                output.writeString(4, note);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Mirrors writeTo: detail only when non-null, start and end unconditionally, note only
            // when its bit is set.
            int size = super.computeSerializedSize();
            if (detail != null) {
                size = size + CodedOutputByteBufferNano.computeMessageSize(1, detail);
            }
            size = size + CodedOutputByteBufferNano.computeInt64Size(2, start);
            size = size + CodedOutputByteBufferNano.computeInt64Size(3, end);
            if ((hasBits & 1) != 0) {
                size = size + CodedOutputByteBufferNano.computeStringSize(4, note);
            }
            return size;
        }

        public static Record parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Record().mergeFrom(input);
        }

        public static Record parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), data);
        }

        /**
         * Returns "" when absent. hasNote separates that from an explicitly empty note.
         */
        public String getNote() {
            return note;
        }

        public boolean hasNote() {
            return (hasBits & 1) != 0;
        }

        /**
         * -2 clears bit 1 only; the string resets to "" to match clear.
         */
        public Record clearNote() {
            note = "";
            hasBits &= -2;
            return this;
        }

        /**
         * Null is rejected before the bit is set, leaving the previous state intact on failure.
         */
        public Record setNote(String value) {
            Objects.requireNonNull(value);
            hasBits |= 1;
            note = value;
            return this;
        }
    }

    /**
     * Three fields are written unconditionally and six are optional, with presence bits title 1,
     * width 2, height 4, depth 8, quality 16, timeout 32. The bits follow field numbers, not the
     * order the fields are declared.
     */
    public final class Config extends MessageNano {
        private static volatile Config[] cachedEmptyArray;
        // Presence bits for the optional fields.
        private int hasBits;
        public long createdAt;
        public long updatedAt;
        public String version;
        private int quality;
        private int height;
        private int width;
        private int depth;
        private int timeout;
        private String title;

        public Config() {
            clear();
        }

        /**
         * Builds a new Config whose constructor has already run clear, then merges the stream into
         * it.
         */
        public static Config parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Config().mergeFrom(input);
        }

        public static Config parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Config(), data);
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

        /**
         * Each has* method tests one bit: width 2, height 4, depth 8, quality 16, timeout 32,
         * title 1.
         */
        public boolean hasWidth() {
            return (hasBits & 2) != 0;
        }

        public boolean hasHeight() {
            return (hasBits & 4) != 0;
        }

        public boolean hasTimeout() {
            return (hasBits & 32) != 0;
        }

        public boolean hasDepth() {
            return (hasBits & 8) != 0;
        }

        public boolean hasQuality() {
            return (hasBits & 16) != 0;
        }

        @Override
        public Config mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tag 10 is field 1, the version string. Tags 16 and 24 are the int64 fields 2 and
                // 3, 34 is title (field 4), and 40 to 72 in steps of 8 are the varint fields 5 to
                // 9.
                if (tag == 10) {
                    version = input.readString();
                } else if (tag == 16) {
                    createdAt = input.readInt64();
                } else if (tag == 24) {
                    updatedAt = input.readInt64();
                } else if (tag == 34) {
                    // As in the other optional branches, the bit is set after the read, so an
                    // empty parsed title still counts as present.
                    title = input.readString();
                    hasBits |= 1;
                } else if (tag == 40) {
                    width = input.readInt32();
                    hasBits |= 2;
                } else if (tag == 48) {
                    height = input.readInt32();
                    hasBits |= 4;
                } else if (tag == 56) {
                    depth = input.readInt32();
                    hasBits |= 8;
                } else if (tag == 64) {
                    quality = input.readInt32();
                    hasBits |= 16;
                } else if (tag == 72) {
                    timeout = input.readInt32();
                    hasBits |= 32;
                } else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The method order in this class differs from its siblings, but computeSerializedSize() must still follow
            // the same fields and conditions as writeTo().
            int size = super.computeSerializedSize();
            // version, createdAt and updatedAt are counted without a presence test, so a default
            // Config still counts 2 + 2 + 2 = 6 bytes for them.
            size = size + CodedOutputByteBufferNano.computeStringSize(1, version);
            size = size + CodedOutputByteBufferNano.computeInt64Size(2, createdAt);
            size = size + CodedOutputByteBufferNano.computeInt64Size(3, updatedAt);
            if ((hasBits & 1) != 0) {
                size = size + CodedOutputByteBufferNano.computeStringSize(4, title);
            }
            if ((hasBits & 2) != 0) {
                size = size + CodedOutputByteBufferNano.computeInt32Size(5, width);
            }
            if ((hasBits & 4) != 0) {
                size = size + CodedOutputByteBufferNano.computeInt32Size(6, height);
            }
            if ((hasBits & 8) != 0) {
                size = size + CodedOutputByteBufferNano.computeInt32Size(7, depth);
            }
            if ((hasBits & 16) != 0) {
                size = size + CodedOutputByteBufferNano.computeInt32Size(8, quality);
            }
            if ((hasBits & 32) != 0) {
                size = size + CodedOutputByteBufferNano.computeInt32Size(9, timeout);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written in field-number order, matching the sequence in computeSerializedSize().
            output.writeString(1, version);
            output.writeInt64(2, createdAt);
            output.writeInt64(3, updatedAt);
            if ((hasBits & 1) != 0) {
                output.writeString(4, title);
            }
            if ((hasBits & 2) != 0) {
                output.writeInt32(5, width);
            }
            if ((hasBits & 4) != 0) {
                output.writeInt32(6, height);
            }
            if ((hasBits & 8) != 0) {
                output.writeInt32(7, depth);
            }
            if ((hasBits & 16) != 0) {
                output.writeInt32(8, quality);
            }
            if ((hasBits & 32) != 0) {
                output.writeInt32(9, timeout);
            }
            super.writeTo(output);
        }

        /**
         * Zeroes hasBits with the values, so every has* method returns false afterwards and only
         * fields 1 to 3 are written.
         */
        public Config clear() {
            hasBits = 0;
            version = "";
            createdAt = 0;
            updatedAt = 0;
            title = "";
            width = 0;
            height = 0;
            depth = 0;
            quality = 0;
            timeout = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Null is rejected before the bit is set, so a failed call changes nothing.
         */
        public Config setTitle(String value) {
            Objects.requireNonNull(value);
            hasBits |= 1;
            title = value;
            return this;
        }

        /**
         * Sets bit 2 for any value, including 0, so field 5 is then written.
         */
        public Config setWidth(int value) {
            hasBits |= 2;
            width = value;
            return this;
        }

        public Config setHeight(int value) {
            hasBits |= 4;
            height = value;
            return this;
        }

        /**
         * -2 clears bit 1 only, and title returns to the "" that clear uses.
         */
        public Config clearTitle() {
            title = "";
            hasBits &= -2;
            return this;
        }

        /**
         * -3 equals ~2, which clears only the width bit.
         */
        public Config clearWidth() {
            width = 0;
            hasBits &= -3;
            return this;
        }

        /**
         * -5 equals ~4, which clears only the height bit.
         */
        public Config clearHeight() {
            height = 0;
            hasBits &= -5;
            return this;
        }

        /**
         * Returns 0 when absent; hasHeight tells absent from an explicit 0.
         */
        public int getHeight() {
            return height;
        }

        public Config setTimeout(int value) {
            hasBits |= 32;
            timeout = value;
            return this;
        }

        public int getWidth() {
            return width;
        }

        public int getTimeout() {
            return timeout;
        }

        /**
         * -33 equals ~32, which clears only the timeout bit.
         */
        public Config clearTimeout() {
            timeout = 0;
            hasBits &= -33;
            return this;
        }

        public Config setDepth(int value) {
            hasBits |= 8;
            depth = value;
            return this;
        }

        public int getQuality() {
            return quality;
        }

        /**
         * -9 equals ~8, which clears only the depth bit.
         */
        public Config clearDepth() {
            depth = 0;
            hasBits &= -9;
            return this;
        }

        public Config setQuality(int value) {
            hasBits |= 16;
            quality = value;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public int getDepth() {
            return depth;
        }

        public boolean hasTitle() {
            return (hasBits & 1) != 0;
        }

        /**
         * -17 equals ~16, which clears only the quality bit.
         */
        public Config clearQuality() {
            quality = 0;
            hasBits &= -17;
            return this;
        }
    }
    /**
     * Fields declared in an interface are implicitly public, static and final, so these three
     * constants cannot be reassigned even though final is not written.
     */
    public interface Alpha {
        public static int VALUE = 1;
        public static int MORE = 2;
        public static int BEYOND = 3;
    }
    /**
     * Holds a nested Metadata header, four strings that are written unconditionally, and an
     * optional enabled flag whose presence is bit 0x1 of bitField.
     */
    public static final class Profile extends com.google.protobuf.nano.MessageNano {
        private static volatile Profile[] emptyCache;
        /**
         * Kept private so it changes only through setEnabled, clearEnabled, reset or parsing,
         * which update bit 0x1 together with it.
         */
        private boolean enabled = false;
        public Metadata header;
        private int bitField;
        public String url = "";
        public String title = "";
        public String author = "";
        public String summary = "";
        public static Profile[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Profile[0];
                    }
                }
            }
            return emptyCache;
        }
        /**
         * The field initializers run before this body, so reset assigns the same defaults a second
         * time and also sets bitField and cachedSize.
         */
        public Profile() {
            reset();
        }
        public static Profile parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Profile().mergeFrom(input);
        }
        /**
         * Unlike the earlier classes' parseFromBytes, the byte-array entry point here is an
         * overload of parseFrom. It has the same behaviour.
         */
        public static Profile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Profile(), data);
        }
        @Override
        public int computeSerializedSize() {
            // computeSerializedSize and writeTo cover the same fields under the same conditions. Strings are always counted,
            // even when empty, and header only when non-null. Change both methods together.
            int computed = super.computeSerializedSize();
            // A null header adds nothing. A non-null header adds the tag, the length prefix and
            // the Metadata's own serialized size.
            if (header != null) {
                computed += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            computed += CodedOutputByteBufferNano.computeStringSize(2, url);
            computed += CodedOutputByteBufferNano.computeStringSize(3, title);
            computed += CodedOutputByteBufferNano.computeStringSize(4, author);
            computed += CodedOutputByteBufferNano.computeStringSize(5, summary);
            // Only field 6 depends on presence. A set enabled costs two bytes whether it is true
            // or false.
            if ((bitField & 0x00000001) != 0) {
                computed += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
            }
            return computed;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            output.writeString(2, url);
            output.writeString(3, title);
            output.writeString(4, author);
            output.writeString(5, summary);
            if ((bitField & 0x00000001) != 0) {
                output.writeBool(6, enabled);
            }
            // super.writeTo runs after this class's own fields, so whatever it writes comes after them.
            super.writeTo(output);
        }
        @Override
        public Profile mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Java dispatches a switch by value, not by label order, so default handles only
                // tags that no case below matches, even though it is written first.
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1. A repeated field 1 merges into the existing Metadata
                    // instead of replacing it.
                    case 10: {
                        if (header == null) {
                            header = new Metadata();
                        }
                        input.readMessage(header);
                        break;
                    }
                    // Tags 18, 26, 34 and 42 are the length-delimited string fields 2 to 5. A
                    // later occurrence of any of them overwrites the earlier value.
                    case 18: {
                        url = input.readString();
                        break;
                    }
                    case 26: {
                        title = input.readString();
                        break;
                    }
                    case 34: {
                        author = input.readString();
                        break;
                    }
                    case 42: {
                        summary = input.readString();
                        break;
                    }
                    // Tag 48 is field 6 as a varint. Presence is recorded after the read, so a
                    // parsed false is written back out.
                    case 48: {
                        enabled = input.readBool();
                        bitField |= 0x00000001;
                        break;
                    }
                }
            }
        }
        /**
         * Clears bitField together with the values, so hasEnabled is false and field 6 is skipped
         * until setEnabled or parsing sets it again.
         */
        public Profile reset() {
            bitField = 0;
            header = null;
            url = "";
            title = "";
            author = "";
            summary = "";
            enabled = false;
            cachedSize = -1;
            return this;
        }
        /**
         * Sets the bit even for false, so an explicit false is written as field 6, while a cleared
         * flag is not written.
         */
        public Profile setEnabled(boolean value) {
            enabled = value;
            bitField |= 0x00000001;
            return this;
        }
        /**
         * Both the value and the presence bit are cleared, so writeTo stops writing field 6.
         */
        public Profile clearEnabled() {
            enabled = false;
            bitField &= ~0x00000001;
            return this;
        }
        /**
         * Returns false both when unset and when set to false; hasEnabled tells the two apart.
         */
        public boolean getEnabled() {
            return enabled;
        }
        public boolean hasEnabled() {
            return (bitField & 0x00000001) != 0;
        }
    }
    /**
     * Holds an int kind that is written unconditionally, two optional longs (bits 0x1 and 0x2), a
     * repeated string field 4 in values, and an optional label (bit 0x4).
     */
    public static final class ValueRecord extends com.google.protobuf.nano.MessageNano {
        private static volatile ValueRecord[] emptyCache;
        private int bitField;
        public int kind;
        private long firstValue;
        private long secondValue;
        /**
         * After reset this holds WireFormatNano.EMPTY_STRING_ARRAY. Parsing replaces it with a new
         * array rather than writing into it.
         */
        public String[] values;
        private String label;
        public static ValueRecord[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new ValueRecord[0];
                    }
                }
            }
            return emptyCache;
        }
        public ValueRecord() {
            reset();
        }
        public static ValueRecord parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new ValueRecord().mergeFrom(input);
        }
        public static ValueRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new ValueRecord(), data);
        }
        @Override
        public int computeSerializedSize() {
            int computed = super.computeSerializedSize();
            computed += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            // Fields 2, 3 and 5 are counted only when their bits are set, the same tests writeTo
            // makes.
            if ((bitField & 0x00000001) != 0) {
                computed += CodedOutputByteBufferNano.computeInt64Size(2, firstValue);
            }
            if ((bitField & 0x00000002) != 0) {
                computed += CodedOutputByteBufferNano.computeInt64Size(3, secondValue);
            }
            if (values != null && values.length > 0) {
                int dataCount = 0;
                int dataSize = 0;
                // computeStringSizeNoTag counts each element's length prefix plus its UTF-8 bytes.
                // Null elements are left out of both the byte total and the count.
                for (int i = 0; i < values.length; i++) {
                    String element = values[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                // Field 4's tag is (4 << 3) | 2 = 34, which is below 128 and so fits in one varint
                // byte. For example, values {"a", null, "bc"} give dataSize 2 + 3 = 5 and
                // dataCount 2, adding 7 in total.
                computed += dataSize;
                // one tag byte per non-null element
                computed += 1 * dataCount;
            }
            if ((bitField & 0x00000004) != 0) {
                computed += CodedOutputByteBufferNano.computeStringSize(5, label);
            }
            return computed;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, kind);
            if ((bitField & 0x00000001) != 0) {
                output.writeInt64(2, firstValue);
            }
            if ((bitField & 0x00000002) != 0) {
                output.writeInt64(3, secondValue);
            }
            // Writes one field-4 entry per non-null element, which matches the per-element count
            // in computeSerializedSize.
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    String element = values[i];
                    if (element != null) {
                        output.writeString(4, element);
                    }
                }
            }
            if ((bitField & 0x00000004) != 0) {
                output.writeString(5, label);
            }
            super.writeTo(output);
        }
        @Override
        public ValueRecord mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        kind = input.readInt32();
                        break;
                    }
                    // Tags 16 and 24 are the int64 fields 2 and 3. Each read sets its presence
                    // bit, so a parsed 0 is written back out.
                    case 16: {
                        firstValue = input.readInt64();
                        bitField |= 0x00000001;
                        break;
                    }
                    case 24: {
                        secondValue = input.readInt64();
                        bitField |= 0x00000002;
                        break;
                    }
                    case 34: {
                        // Counts how many consecutive field-4 tags start at the current one. This
                        // count sizes the array so the whole run is read in one step.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // New strings are appended after any existing ones. For example, 1
                        // existing value and a run of 2 gives an array of 3 with slots 1 and 2
                        // filled.
                        int i = values == null ? 0 : values.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(values, 0, newArray, 0, i);
                        }
                        // Each pass reads one string and then consumes the following tag, which
                        // the counting step has already shown to be another field-4 tag.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        // The last string of the run is read without taking the tag after it, so
                        // the outer loop's next input.readTag() sees that tag.
                        newArray[i] = input.readString();
                        // values is replaced only after the whole run is read, so a read that
                        // throws leaves the earlier array in place.
                        values = newArray;
                        break;
                    }
                    // Tag 42 is field 5, the label string. It sets bit 0x4 even when the parsed
                    // string is empty.
                    case 42: {
                        label = input.readString();
                        bitField |= 0x00000004;
                        break;
                    }
                }
            }
        }
        /**
         * Clears all presence bits and restores the shared empty string array, so only field 1 is
         * written afterwards.
         */
        public ValueRecord reset() {
            bitField = 0;
            kind = 0;
            firstValue = 0L;
            secondValue = 0L;
            values = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            label = "";
            cachedSize = -1;
            return this;
        }
        /**
         * requireNonNull comes before both assignments, so a null argument leaves label and bit
         * 0x4 unchanged.
         */
        public ValueRecord setLabel(String value) {
            Objects.requireNonNull(value);
            label = value;
            bitField |= 0x00000004;
            return this;
        }
        /**
         * Marks field 3 present for any value, including 0.
         */
        public ValueRecord setSecondValue(long value) {
            secondValue = value;
            bitField |= 0x00000002;
            return this;
        }
        public ValueRecord setFirstValue(long value) {
            firstValue = value;
            bitField |= 0x00000001;
            return this;
        }
        /**
         * Clearing bit 0x1 stops field 2 from being written. The value returns to 0, matching
         * reset.
         */
        public ValueRecord clearFirstValue() {
            firstValue = 0L;
            bitField &= ~0x00000001;
            return this;
        }
        public ValueRecord clearLabel() {
            label = "";
            bitField &= ~0x00000004;
            return this;
        }
        public ValueRecord clearSecondValue() {
            secondValue = 0L;
            bitField &= ~0x00000002;
            return this;
        }
        public long getFirstValue() {
            return firstValue;
        }
        public String getLabel() {
            return label;
        }
        public long getSecondValue() {
            return secondValue;
        }
        public boolean hasFirstValue() {
            return (bitField & 0x00000001) != 0;
        }
        public boolean hasLabel() {
            return (bitField & 0x00000004) != 0;
        }
        public boolean hasSecondValue() {
            return (bitField & 0x00000002) != 0;
        }
    }
    public static final class Article extends com.google.protobuf.nano.MessageNano {
        private static volatile Article[] emptyCache;
        public Metadata header;
        public String name = "";
        public String type = "";
        public String description = "";
        public boolean flagged = false;
        public String region = "";
        public String locale = "";
        /**
         * Repeated field 9. reset gives it the shared ElementRef.emptyArray(), and parsing builds
         * a new array instead of writing into that one.
         */
        public ElementRef[] items;
        public boolean hidden = false;
        /**
         * Only bit 0x1 is used, and it tracks note. The other fields have no presence tracking.
         */
        private int bitField;
        /**
         * Kept private so it changes only through setNote, clearNote, reset or parsing, each of
         * which updates bit 0x1 together with it.
         */
        private String note = "";
        public static Article[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Article[0];
                    }
                }
            }
            return emptyCache;
        }
        public Article() {
            reset();
        }
        public static Article parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Article().mergeFrom(input);
        }
        public static Article parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Article(), data);
        }
        @Override
        public int computeSerializedSize() {
            int computed = super.computeSerializedSize();
            // A null header adds nothing. Every string field is counted even when empty, costing
            // two bytes each.
            if (header != null) {
                computed += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            computed += CodedOutputByteBufferNano.computeStringSize(2, name);
            computed += CodedOutputByteBufferNano.computeStringSize(3, type);
            computed += CodedOutputByteBufferNano.computeStringSize(4, description);
            // flagged and hidden are written even when false. Counting runs in field-number order
            // 5, 6, 7, 8, not in the order the fields are declared, and writeTo follows the same order.
            computed += CodedOutputByteBufferNano.computeBoolSize(5, flagged);
            computed += CodedOutputByteBufferNano.computeBoolSize(6, hidden);
            computed += CodedOutputByteBufferNano.computeStringSize(7, region);
            computed += CodedOutputByteBufferNano.computeStringSize(8, locale);
            if (items != null && items.length > 0) {
                // Null entries in items are skipped here and in writeTo alike.
                for (int i = 0; i < items.length; i++) {
                    // Each non-null element adds the field-9 tag, a length prefix and the
                    // ElementRef's own size.
                    ElementRef element = items[i];
                    if (element != null) {
                        computed += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            // Only note depends on a presence bit, the same test writeTo makes.
            if ((bitField & 0x00000001) != 0) {
                computed += CodedOutputByteBufferNano.computeStringSize(10, note);
            }
            return computed;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in number order 1 to 10, while the bool fields are declared in a
            // different order: flagged, then hidden after items.
            if (header != null) {
                output.writeMessage(1, header);
            }
            output.writeString(2, name);
            output.writeString(3, type);
            output.writeString(4, description);
            output.writeBool(5, flagged);
            output.writeBool(6, hidden);
            output.writeString(7, region);
            output.writeString(8, locale);
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ElementRef element = items[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if ((bitField & 0x00000001) != 0) {
                output.writeString(10, note);
            }
            super.writeTo(output);
        }
        @Override
        public Article mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1. A repeated occurrence merges into the existing Metadata
                    // instead of replacing it.
                    case 10: {
                        if (header == null) {
                            header = new Metadata();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        type = input.readString();
                        break;
                    }
                    case 34: {
                        description = input.readString();
                        break;
                    }
                    // Tags 40 and 48 are the varint bool fields 5 and 6. Neither records presence,
                    // so a parsed false looks the same as a missing field.
                    case 40: {
                        flagged = input.readBool();
                        break;
                    }
                    case 48: {
                        hidden = input.readBool();
                        break;
                    }
                    // Tag 58 is (7 << 3) | 2 for region, and 66 is (8 << 3) | 2 for locale.
                    case 58: {
                        region = input.readString();
                        break;
                    }
                    case 66: {
                        locale = input.readString();
                        break;
                    }
                    // Tag 74 is (9 << 3) | 2. The run of consecutive field-9 entries is counted
                    // first so it can be read in one step.
                    case 74: {
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                        // Parsed entries are appended after existing ones, so merging two Article
                        // encodings concatenates their item lists.
                        int i = items == null ? 0 : items.length;
                        ElementRef[] newArray = new ElementRef[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Each earlier slot gets a fresh ElementRef and then consumes the next
                        // tag, which the counting step has shown to be another field-9 tag.
                        while (i < newArray.length - 1) {
                            newArray[i] = new ElementRef();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new ElementRef();
                        input.readMessage(newArray[i]);
                        // items is replaced only after every entry has been read, so an exception
                        // leaves the earlier array in place.
                        items = newArray;
                        break;
                    }
                    // Tag 82 is (10 << 3) | 2, the note string. Its presence bit is set even for
                    // an empty string.
                    case 82: {
                        note = input.readString();
                        bitField |= 0x00000001;
                        break;
                    }
                }
            }
        }
        /**
         * Clears bitField together with the values, so hasNote is false and field 10 is omitted
         * until note is set or parsed.
         */
        public Article reset() {
            bitField = 0;
            header = null;
            name = "";
            type = "";
            description = "";
            flagged = false;
            hidden = false;
            region = "";
            locale = "";
            items = ElementRef.emptyArray();
            note = "";
            cachedSize = -1;
            return this;
        }
        /**
         * Returns "" when absent. hasNote separates that from an explicitly empty note.
         */
        public String getNote() {
            return note;
        }
        public Article clearNote() {
            note = "";
            bitField &= ~0x00000001;
            return this;
        }
        public boolean hasNote() {
            return (bitField & 0x00000001) != 0;
        }
        /**
         * Null is rejected before the value and bit change, so a failed call leaves note
         * untouched.
         */
        public Article setNote(String value) {
            Objects.requireNonNull(value);
            note = value;
            bitField |= 0x00000001;
            return this;
        }
    }
    /**
     * mode defaults to 1, and mergeFrom accepts only 1 to 8 for it.
     */
    public static final class Setting extends com.google.protobuf.nano.MessageNano {
        /**
         * Shared zero-length array built on first use under InternalNano.LAZY_INIT_LOCK, the same
         * pattern the other classes use.
         */
        private static volatile Setting[] emptyCache;
        /**
         * The initial 1 here matches reset and is the lowest value mergeFrom accepts.
         */
        public int mode = 1;
        /**
         * Written unconditionally as field 2. false costs two bytes.
         */
        public boolean active = false;
        public static Setting[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Setting[0];
                    }
                }
            }
            return emptyCache;
        }
        public Setting() {
            reset();
        }
        public static Setting parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Setting().mergeFrom(input);
        }
        public static Setting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Setting(), data);
        }
        @Override
        public int computeSerializedSize() {
            int computed = super.computeSerializedSize();
            // mode and active are counted without a presence test, so a default Setting counts 2 +
            // 2 = 4 bytes.
            computed += CodedOutputByteBufferNano.computeInt32Size(1, mode);
            computed += CodedOutputByteBufferNano.computeBoolSize(2, active);
            return computed;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, mode);
            output.writeBool(2, active);
            super.writeTo(output);
        }
        @Override
        public Setting mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // A value outside 1 to 8 matches no case and is dropped. Its varint has
                        // already been consumed, and mode keeps its earlier value: reading 9 into
                        // a fresh Setting leaves mode at 1.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            mode = value;
                        }
                        break;
                    }
                    // Tag 16 is field 2, the active flag. A later occurrence overwrites an earlier
                    // one.
                    case 16: {
                        active = input.readBool();
                        break;
                    }
                }
            }
        }
        /**
         * Sets mode back to 1, the same value as the field initializer and the lowest value
         * mergeFrom accepts.
         */
        public Setting reset() {
            mode = 1;
            active = false;
            cachedSize = -1;
            return this;
        }
    }
    /**
     * level defaults to 1, and mergeFrom accepts only 1 to 10 for it.
     */
    public static final class Priority extends com.google.protobuf.nano.MessageNano {
        /**
         * Shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK.
         */
        private static volatile Priority[] emptyCache;
        /**
         * Starts at 1 and is reset to 1, which is also the lowest value mergeFrom accepts.
         */
        public int level = 1;
        public boolean urgent = false;
        public static Priority[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Priority[0];
                    }
                }
            }
            return emptyCache;
        }
        public Priority() {
            reset();
        }
        public static Priority parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Priority().mergeFrom(input);
        }
        public static Priority parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Priority(), data);
        }
        @Override
        public int computeSerializedSize() {
            int computed = super.computeSerializedSize();
            // Both fields are counted unconditionally. A level from 1 to 10 costs two bytes.
            computed += CodedOutputByteBufferNano.computeInt32Size(1, level);
            computed += CodedOutputByteBufferNano.computeBoolSize(2, urgent);
            return computed;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, level);
            output.writeBool(2, urgent);
            super.writeTo(output);
        }
        @Override
        public Priority mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // A value outside 1 to 10 is dropped after its varint is consumed, and
                        // level keeps its earlier value: reading 0 or 11 into a fresh Priority
                        // leaves level at 1.
                        switch (value) {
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
                            level = value;
                        }
                        break;
                    }
                    case 16: {
                        urgent = input.readBool();
                        break;
                    }
                }
            }
        }
        /**
         * Restores level to 1 and urgent to false, the same values as the field initializers.
         */
        public Priority reset() {
            level = 1;
            urgent = false;
            cachedSize = -1;
            return this;
        }
    }
    /**
     * Two strings, key and value, that are written unconditionally. Each costs at least two bytes
     * even when empty.
     */
    public static final class KeyValue extends com.google.protobuf.nano.MessageNano {
        private static volatile KeyValue[] emptyCache;
        public String key = "";
        public String value = "";
        public static KeyValue[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new KeyValue[0];
                    }
                }
            }
            return emptyCache;
        }
        public KeyValue() {
            reset();
        }
        public static KeyValue parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new KeyValue().mergeFrom(input);
        }
        public static KeyValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new KeyValue(), data);
        }
        @Override
        public int computeSerializedSize() {
            int computed = super.computeSerializedSize();
            computed += CodedOutputByteBufferNano.computeStringSize(1, key);
            computed += CodedOutputByteBufferNano.computeStringSize(2, value);
            return computed;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, key);
            output.writeString(2, value);
            super.writeTo(output);
        }
        @Override
        public KeyValue mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 10 and 18 are the length-delimited fields 1 and 2. A later occurrence
                    // overwrites the earlier string.
                    case 10: {
                        key = input.readString();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                }
            }
        }
        public KeyValue reset() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }
    }
    /**
     * Four strings, all written unconditionally in field order, so a default Address serializes to
     * 4 × 2 = 8 bytes of its own.
     */
    public static final class Address extends com.google.protobuf.nano.MessageNano {
        private static volatile Address[] emptyCache;
        public String scheme = "";
        public String host = "";
        public String path = "";
        public String query = "";
        public static Address[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Address[0];
                    }
                }
            }
            return emptyCache;
        }
        public Address() {
            reset();
        }
        public static Address parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Address().mergeFrom(input);
        }
        public static Address parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Address(), data);
        }
        @Override
        public int computeSerializedSize() {
            int computed = super.computeSerializedSize();
            computed += CodedOutputByteBufferNano.computeStringSize(1, scheme);
            computed += CodedOutputByteBufferNano.computeStringSize(2, host);
            computed += CodedOutputByteBufferNano.computeStringSize(3, path);
            computed += CodedOutputByteBufferNano.computeStringSize(4, query);
            return computed;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, scheme);
            output.writeString(2, host);
            output.writeString(3, path);
            output.writeString(4, query);
            super.writeTo(output);
        }
        @Override
        public Address mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 10, 18, 26 and 34 are the length-delimited fields 1 to 4. Any other tag
                    // goes to parseUnknownField.
                    case 10: {
                        scheme = input.readString();
                        break;
                    }
                    case 18: {
                        host = input.readString();
                        break;
                    }
                    case 26: {
                        path = input.readString();
                        break;
                    }
                    case 34: {
                        query = input.readString();
                        break;
                    }
                }
            }
        }
        public Address reset() {
            scheme = "";
            host = "";
            path = "";
            query = "";
            cachedSize = -1;
            return this;
        }
    }
    /**
     * Single int64 timestamp as field 1, written unconditionally. Article stores it as the element
     * type of its repeated items field.
     */
    public static final class ElementRef extends com.google.protobuf.nano.MessageNano {
        private static volatile ElementRef[] emptyCache;
        public long timestamp = 0;
        public static ElementRef[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new ElementRef[0];
                    }
                }
            }
            return emptyCache;
        }
        public ElementRef() {
            reset();
        }
        public static ElementRef parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new ElementRef().mergeFrom(input);
        }
        public static ElementRef parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new ElementRef(), data);
        }
        @Override
        public int computeSerializedSize() {
            int computed = super.computeSerializedSize();
            // A timestamp from 0 to 127 costs 1 + 1 = 2 bytes, and a negative value costs 1 + 10 =
            // 11 bytes because int64 varints use the full 64 bits.
            computed += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            return computed;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, timestamp);
            super.writeTo(output);
        }
        @Override
        public ElementRef mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        timestamp = input.readInt64();
                        break;
                    }
                }
            }
        }
        public ElementRef reset() {
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }
    }
    /**
     * Wraps four nested messages, each optional and signalled by null. writeTo emits only the
     * non-null ones, as fields 1 to 4.
     */
    public static final class Envelope extends com.google.protobuf.nano.MessageNano {
        private static volatile Envelope[] emptyCache;
        public Request request;
        public Detail response;
        public Origin error;
        public Messages metadata;
        public static Envelope[] emptyArray() {
            if (emptyCache == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Envelope[0];
                    }
                }
            }
            return emptyCache;
        }
        public Envelope() {
            reset();
        }
        public static Envelope parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            return new Envelope().mergeFrom(input);
        }
        public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Envelope(), data);
        }
        @Override
        public int computeSerializedSize() {
            int computed = super.computeSerializedSize();
            // Each non-null member adds its tag, its length prefix and its own serialized size.
            // Null members add nothing, matching writeTo.
            if (request != null) {
                computed += CodedOutputByteBufferNano.computeMessageSize(1, request);
            }
            if (response != null) {
                computed += CodedOutputByteBufferNano.computeMessageSize(2, response);
            }
            if (error != null) {
                computed += CodedOutputByteBufferNano.computeMessageSize(3, error);
            }
            if (metadata != null) {
                computed += CodedOutputByteBufferNano.computeMessageSize(4, metadata);
            }
            return computed;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (request != null) {
                output.writeMessage(1, request);
            }
            if (response != null) {
                output.writeMessage(2, response);
            }
            if (error != null) {
                output.writeMessage(3, error);
            }
            if (metadata != null) {
                output.writeMessage(4, metadata);
            }
            super.writeTo(output);
        }
        @Override
        public Envelope mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                    return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags 10, 18, 26 and 34 are fields 1 to 4. A member is created only when
                    // first seen, and later occurrences merge into it.
                    case 10: {
                        if (request == null) {
                            request = new Request();
                        }
                        input.readMessage(request);
                        break;
                    }
                    case 18: {
                        if (response == null) {
                            response = new Detail();
                        }
                        input.readMessage(response);
                        break;
                    }
                    case 26: {
                        if (error == null) {
                            error = new Origin();
                        }
                        input.readMessage(error);
                        break;
                    }
                    case 34: {
                        if (metadata == null) {
                            metadata = new Messages();
                        }
                        input.readMessage(metadata);
                        break;
                    }
                }
            }
        }
        /**
         * Sets all four members to null, so a reset Envelope contributes none of its own fields
         * when written.
         */
        public Envelope reset() {
            request = null;
            response = null;
            error = null;
            metadata = null;
            cachedSize = -1;
            return this;
        }
    }

    /**
     * Declares no fields of its own. mergeFrom passes each tag to parseUnknownField until a zero
     * tag or a false result, and writeTo and computeSerializedSize are inherited from MessageNano.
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

        /**
         * With no fields to reset, clearing only marks the cached size as not computed.
         */
        public Messages clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Messages mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Only the end-of-message case is listed, so every nonzero tag goes through the
                // default branch.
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
     * Has the same shape as Messages: no fields, a skip-all mergeFrom, and inherited writeTo and
     * computeSerializedSize. Envelope holds one as its field 1.
     */
    public static final class Request extends MessageNano {

        private static volatile Request[] _emptyArray;

        public static Request[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Request[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Request() {
            clear();
        }

        /**
         * With no fields to reset, this only sets cachedSize to -1.
         */
        public Request clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Every nonzero tag goes to parseUnknownField. Parsing stops at tag 0 or when that
                // call returns false.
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
