/*
 * Maps a set of protocol buffer messages between Java fields and the binary wire format using the
 * protobuf nano library. Each class reads tags in mergeFrom until the input ends. It counts bytes
 * in computeSerializedSize and emits fields in writeTo, in the same field-number order. Optional
 * strings and longs in TypedValue2, Metric and Info use private fields and a bit mask, so an
 * explicit empty or zero value can still be told apart from an unset one. Record and Session2
 * embed Info as a nested message. Levels limits which numbers TypedValue2 accepts for kind.
 */
package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

/**
 * Nesting the messages in an interface makes each class implicitly public and static, so callers
 * build them as Messages4.Record and the like without any outer instance.
 */
public interface Messages4 {

    /**
     * Keeps a presence bit for the optional text field, so an unset field can be told apart
     * from one set to an empty string.
     */
    final class TypedValue2 extends MessageNano {
        /**
         * A single zero-length array handed out by emptyArray. It is volatile so the
         * double-checked locking there publishes the reference safely to other threads.
         */
        private static volatile TypedValue2[] emptyCache;

        /**
         * Holds one of the Levels values when filled by mergeFrom, which drops any other number.
         * Callers can still assign any int directly because the field is public.
         */
        public int kind;

        /**
         * Private so that every change goes through setText, clearText or mergeFrom, and each of
         * these keeps bit 1 of bits in step with the value.
         */
        private String text;

        /**
         * Starts from reset, so a new instance has kind 0, an empty text and no presence bit.
         */
        public TypedValue2() {
            reset();
        }

        /**
         * Builds the shared array lazily. The outer null check skips the lock once the array
         * exists, and the inner check stops two racing threads from each creating one. The lock is
         * the library's shared lazy-init lock, so these caches only contend on first use.
         */
        public static TypedValue2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new TypedValue2[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Reads fields until readTag returns 0 or an end-group tag ends the message. Several
         * messages written back to back in one stream would merge into this one object.
         */
        public static TypedValue2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TypedValue2().mergeFrom(input);
        }

        /**
         * Parses a whole byte array into a fresh instance. MessageNano.mergeFrom throws
         * InvalidProtocolBufferNanoException when the bytes are not a valid encoding.
         */
        public static TypedValue2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new TypedValue2(), data);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class count and adds each field in turn. This must mirror
            // writeTo field for field, or a cached size will disagree with the bytes actually
            // written.
            int size = super.computeSerializedSize();
            // Kind is counted even at 0: one tag byte plus a one-byte varint, so a default
            // instance measures 2 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            // Text counts only when its bit is set. After setText("") it adds a tag byte and a
            // zero-length byte, 4 bytes in all, while unset text adds nothing.
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 then field 2, matching the order in computeSerializedSize and the tags
            // mergeFrom expects.
            output.writeInt32(1, kind);
            if ((bits & 1) != 0) {
                output.writeString(2, text);
            }
            // The base class writes after this class's own fields.
            super.writeTo(output);
        }

        /**
         * Bit 1 records that text was set, either by setText or by reading field 2 in mergeFrom.
         * Only reset and clearText remove it.
         */
        private int bits;

        /**
         * Restores defaults in place and sets cachedSize to -1, so the next size query recomputes
         * instead of reusing a size measured before the reset.
         */
        public TypedValue2 reset() {
            bits = 0;
            kind = 0;
            text = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Clears both value and bit, so the field is left out of the output again. Returns this
         * for chaining.
         */
        public TypedValue2 clearText() {
            text = "";
            bits &= ~1;
            return this;
        }

        /**
         * Returns an empty string when text is unset. Callers that must tell unset from empty need
         * hasText.
         */
        public String getText() {
            return text;
        }

        public boolean hasText() {
            return (bits & 1) != 0;
        }

        /**
         * Merges into this instance rather than replacing it, so fields absent from the input keep
         * their current values. A tag is the field number shifted left three bits plus the wire
         * type: 8 is field 1 as a varint, 18 is field 2 as length-delimited.
         */
        @Override
        public TypedValue2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Loops until a terminating tag returns. Each case consumes exactly one field.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the message.
                    case 0:
                        return this;
                    // Unknown fields are skipped and not kept, so a later writeTo does not emit
                    // them. parseUnknownField returns false on an end-group tag, which ends this
                    // message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readInt32();
                        // Only values 0 through 5 are kept. A wire value such as 9 is read and
                        // dropped, and kind keeps whatever it held before.
                        switch (value) {
                            case Levels.LEVEL_0:
                            case Levels.LEVEL_1:
                            case Levels.LEVEL_2:
                            case Levels.LEVEL_3:
                            case Levels.LEVEL_4:
                            case Levels.LEVEL_5:
                                kind = value;
                                break;
                        }
                        break;
                    }
                    // Any field 2 on the wire sets the bit, including an empty string, so the
                    // value is written back out on the next writeTo.
                    case 18: {
                        text = input.readString();
                        bits |= 1;
                        break;
                    }
                }
            }
        }

        /**
         * The null check runs before any state changes, so a null argument throws
         * NullPointerException and leaves both the text and its bit as they were.
         */
        public TypedValue2 setText(String s) {
            Objects.requireNonNull(s);
            bits |= 1;
            text = s;
            return this;
        }

    }

    /**
     * Two int64 fields, both always written. A default instance encodes in 4 bytes: two tags and
     * two one-byte zero varints.
     */
    final class Counters extends MessageNano {
        private static volatile Counters[] emptyCache;

        /**
         * Negative values take a ten-byte varint on the wire, so a start of -1 costs 11 bytes
         * against 2 for 0.
         */
        public long start;
        public long end;

        public Counters() {
            reset();
        }

        public static Counters[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Counters[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Counters parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Counters().mergeFrom(input);
        }

        /**
         * Builds a fresh instance, so nothing from an earlier parse leaks into the result.
         */
        public static Counters parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Counters(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, start);
            size += CodedOutputByteBufferNano.computeInt64Size(2, end);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same order and wire types that mergeFrom reads under tags 8 and 16.
            output.writeInt64(1, start);
            output.writeInt64(2, end);
            super.writeTo(output);
        }

        /**
         * Zeroes both counters and drops the cached size.
         */
        public Counters reset() {
            start = 0L;
            end = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * A repeated field number overwrites: if start appears twice in the input, the later value
         * wins.
         */
        @Override
        public Counters mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        start = input.readInt64();
                        break;
                    }
                    case 16: {
                        end = input.readInt64();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Carries no fields. Every field read in mergeFrom is skipped, and size and output come from
     * the base class.
     */
    final class Empty extends MessageNano {
        private static volatile Empty[] emptyCache;

        public Empty() {
            reset();
        }

        public static Empty[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Empty[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Empty parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Empty().mergeFrom(input);
        }

        public static Empty parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Empty(), data);
        }

        /**
         * With no fields, only the cached size needs clearing.
         */
        public Empty reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Empty mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * A time span with an active flag and an optional nested Info. A null details means the nested
     * message is absent, and it is left off the wire.
     */
    final class Record extends MessageNano {
        private static volatile Record[] emptyCache;

        public long startTime;
        public long endTime;
        /**
         * Set to true by reset, not false. A parsed message with no field 7 therefore reads as
         * active.
         */
        public boolean active;
        /**
         * Null means absent. mergeFrom creates it on the first field 8 and merges any later
         * occurrence into the same object.
         */
        public Info details;

        public Record() {
            reset();
        }

        public static Record[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Record[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Record parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Record().mergeFrom(input);
        }

        public static Record parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
            size += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
            // Field numbers jump from 2 to 7. The bool costs 2 bytes whatever its value, so a
            // default Record measures 6 bytes.
            size += CodedOutputByteBufferNano.computeBoolSize(7, active);
            // Adds the tag, length prefix and nested size only when details is set.
            if (details != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, details);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, startTime);
            output.writeInt64(2, endTime);
            output.writeBool(7, active);
            if (details != null) {
                output.writeMessage(8, details);
            }
            super.writeTo(output);
        }

        /**
         * Drops the reference to details rather than resetting it, so an Info the caller still
         * holds keeps its contents.
         */
        public Record reset() {
            startTime = 0L;
            endTime = 0L;
            active = true;
            details = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Record mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 56 is field 7 as a varint: 7 << 3 | 0.
                    case 56: {
                        active = input.readBool();
                        break;
                    }
                    // Tag 66 is field 8 as length-delimited: 8 << 3 | 2.
                    case 66: {
                        // Reuses an existing details object. A second field 8, or parsing into a
                        // Record that already has details, merges into it: strings present in the
                        // new bytes overwrite, the rest stay.
                        if (details == null) {
                            details = new Info();
                        }
                        input.readMessage(details);
                        break;
                    }
                }
            }
        }

    }

    /**
     * The six values TypedValue2.mergeFrom accepts for kind. Its switch lists these constants one
     * by one, so a value added here is dropped on parse until a matching case is added there.
     */
    interface Levels {
        int LEVEL_0 = 0;
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
        int LEVEL_4 = 4;
        int LEVEL_5 = 5;
    }

    /**
     * A field-less message like Empty and Heartbeat; parsing skips everything it reads.
     */
    final class Ping extends MessageNano {
        private static volatile Ping[] emptyCache;

        public Ping() {
            reset();
        }

        public static Ping[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Ping[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Ping parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Ping().mergeFrom(input);
        }

        public static Ping parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ping(), data);
        }

        /**
         * Only the cached size needs clearing, since there are no fields.
         */
        public Ping reset() {
            cachedSize = -1;
            return this;
        }

        /**
         * Consumes and discards every field until the input or the enclosing group ends.
         */
        @Override
        public Ping mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Keeps a presence bit for the optional value field, so an unset field can be told apart
     * from one set to zero.
     */
    final class Metric extends MessageNano {
        /**
         * Shared zero-length array, lazily built under the library lock as in the other classes.
         */
        private static volatile Metric[] emptyCache;

        public Metric() {
            reset();
        }

        public static Metric[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Metric[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Metric parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Metric().mergeFrom(input);
        }

        public static Metric parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Metric(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Timestamp is always counted, 2 bytes at zero. Value adds its tag and varint only
            // when hasValue, so setValue(-1) adds 11 bytes, 13 in all.
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, timestamp);
            if ((bits & 1) != 0) {
                output.writeInt64(2, value);
            }
            super.writeTo(output);
        }

        /**
         * Always encoded even at 0, since it has no presence bit.
         */
        public long timestamp;

        /**
         * Private so that setValue, clearValue and mergeFrom keep it in step with bit 1.
         */
        private long value;

        private int bits;

        public Metric reset() {
            bits = 0;
            timestamp = 0L;
            value = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Resets the value to 0 and clears the bit, so field 2 is omitted again.
         */
        public Metric clearValue() {
            value = 0L;
            bits &= ~1;
            return this;
        }

        /**
         * Returns 0 when unset. Use hasValue to tell an unset value from an explicit 0.
         */
        public long getValue() {
            return value;
        }

        public boolean hasValue() {
            return (bits & 1) != 0;
        }

        @Override
        public Metric mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        timestamp = input.readInt64();
                        break;
                    }
                    // Setting the bit here lets an explicit 0 read from the wire survive a round
                    // trip.
                    case 16: {
                        value = input.readInt64();
                        bits |= 1;
                        break;
                    }
                }
            }
        }

        /**
         * Sets the bit even for 0, so setValue(0) makes field 2 appear in the output where a fresh
         * instance leaves it out.
         */
        public Metric setValue(long value) {
            this.value = value;
            bits |= 1;
            return this;
        }

    }

    /**
     * A field-less message. Parsing skips every field and the encoding comes from the base class.
     */
    final class Heartbeat extends MessageNano {
        private static volatile Heartbeat[] emptyCache;

        public Heartbeat() {
            reset();
        }

        public static Heartbeat[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Heartbeat[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Heartbeat parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Heartbeat().mergeFrom(input);
        }

        public static Heartbeat parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Heartbeat(), data);
        }

        /**
         * Only the cached size needs clearing, since there are no fields.
         */
        public Heartbeat reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Heartbeat mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Carries a time span, three strings, two flags and an optional Info. A default instance
     * encodes in 14 bytes: seven fields, each a tag plus a one-byte value or a zero length, with
     * info left out.
     */
    final class Session2 extends MessageNano {
        private static volatile Session2[] emptyCache;

        public long startTime;
        public long endTime;
        public String name;
        public String token;
        public String userId;
        public boolean admin;
        /**
         * Set to true by reset, so bytes without field 7 parse as enabled.
         */
        public boolean enabled;
        public Info info;

        public Session2() {
            reset();
        }

        public static Session2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Session2[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Session2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Session2().mergeFrom(input);
        }

        public static Session2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Session2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, startTime);
            size += CodedOutputByteBufferNano.computeInt64Size(2, endTime);
            // The three strings are sized and written with no null check, so each must be non-null
            // first. A string costs its UTF-8 length plus length prefix and tag, so a name of "ab"
            // costs 4 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(3, name);
            size += CodedOutputByteBufferNano.computeStringSize(4, token);
            size += CodedOutputByteBufferNano.computeStringSize(5, userId);
            size += CodedOutputByteBufferNano.computeBoolSize(6, admin);
            size += CodedOutputByteBufferNano.computeBoolSize(7, enabled);
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, info);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt64(1, startTime);
            output.writeInt64(2, endTime);
            output.writeString(3, name);
            output.writeString(4, token);
            output.writeString(5, userId);
            output.writeBool(6, admin);
            output.writeBool(7, enabled);
            if (info != null) {
                output.writeMessage(8, info);
            }
            super.writeTo(output);
        }

        /**
         * Restores defaults in place, with enabled true and admin false, and drops the nested info
         * and cached size.
         */
        public Session2 reset() {
            startTime = 0L;
            endTime = 0L;
            name = "";
            token = "";
            userId = "";
            admin = false;
            enabled = true;
            // Drops the reference rather than clearing the object, so an Info shared elsewhere is
            // untouched.
            info = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Session2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 26: {
                        name = input.readString();
                        break;
                    }
                    case 34: {
                        token = input.readString();
                        break;
                    }
                    case 42: {
                        userId = input.readString();
                        break;
                    }
                    case 48: {
                        admin = input.readBool();
                        break;
                    }
                    case 56: {
                        enabled = input.readBool();
                        break;
                    }
                    // Merges into an existing info the same way Record does with details, so
                    // repeated field 8 data accumulates in one object.
                    case 66: {
                        if (info == null) {
                            info = new Info();
                        }
                        input.readMessage(info);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Six strings always written plus three optional ones tracked in bits. Bit 1 is tag at field
     * 7, bit 2 is region at field 8, bit 4 is note at field 9. A default instance encodes in 12
     * bytes.
     */
    final class Info extends MessageNano {
        private static volatile Info[] emptyCache;

        public Info() {
            reset();
        }

        public static Info[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Info[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Info parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Info().mergeFrom(input);
        }

        public static Info parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Info(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, id);
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
            size += CodedOutputByteBufferNano.computeStringSize(3, description);
            size += CodedOutputByteBufferNano.computeStringSize(4, version);
            size += CodedOutputByteBufferNano.computeStringSize(5, platform);
            size += CodedOutputByteBufferNano.computeStringSize(6, locale);
            // Each optional string is guarded by its own mask. has, set, clear and mergeFrom must
            // use the same mask for the same field, or presence and output drift apart.
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, tag);
            }
            if ((bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, region);
            }
            if ((bits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, note);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, id);
            output.writeString(2, title);
            output.writeString(3, description);
            output.writeString(4, version);
            output.writeString(5, platform);
            output.writeString(6, locale);
            if ((bits & 1) != 0) {
                output.writeString(7, tag);
            }
            if ((bits & 2) != 0) {
                output.writeString(8, region);
            }
            if ((bits & 4) != 0) {
                output.writeString(9, note);
            }
            super.writeTo(output);
        }

        /**
         * The six public strings have no presence bits. An empty string and a never-set one encode
         * the same way, as a tag plus a zero length.
         */
        public String id;

        public String title;

        public String description;

        public String version;

        public String platform;

        public String locale;

        /**
         * Note, tag and region are private so their bits stay in step with the values through the
         * setters, clearers and mergeFrom.
         */
        private String note;

        private String tag;

        private String region;

        /**
         * Presence mask for the three optional strings. Clearing uses &= ~mask, which leaves the
         * other bits alone, so clearTag keeps region and note.
         */
        private int bits;

        /**
         * Clears all three presence bits along with the values, so none of the optional strings is
         * written until set again.
         */
        public Info reset() {
            bits = 0;
            id = "";
            title = "";
            description = "";
            version = "";
            platform = "";
            locale = "";
            tag = "";
            region = "";
            note = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Clears only bit 4. Tag and region keep their presence.
         */
        public Info clearNote() {
            note = "";
            bits &= ~4;
            return this;
        }

        public Info clearTag() {
            tag = "";
            bits &= ~1;
            return this;
        }

        public Info clearRegion() {
            region = "";
            bits &= ~2;
            return this;
        }

        public String getNote() {
            return note;
        }

        public String getTag() {
            return tag;
        }

        public String getRegion() {
            return region;
        }

        public boolean hasNote() {
            return (bits & 4) != 0;
        }

        public boolean hasTag() {
            return (bits & 1) != 0;
        }

        public boolean hasRegion() {
            return (bits & 2) != 0;
        }

        @Override
        public Info mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // This local hides the field named tag for the rest of the method. That is why
                // case 58 assigns through this.tag, since a bare tag there would mean the wire
                // tag.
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
                        id = input.readString();
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        break;
                    }
                    case 26: {
                        description = input.readString();
                        break;
                    }
                    case 34: {
                        version = input.readString();
                        break;
                    }
                    case 42: {
                        platform = input.readString();
                        break;
                    }
                    case 50: {
                        locale = input.readString();
                        break;
                    }
                    // Tag 58 is field 7 as length-delimited: 7 << 3 | 2.
                    case 58: {
                        this.tag = input.readString();
                        bits |= 1;
                        break;
                    }
                    case 66: {
                        region = input.readString();
                        bits |= 2;
                        break;
                    }
                    case 74: {
                        note = input.readString();
                        bits |= 4;
                        break;
                    }
                }
            }
        }

        /**
         * Like the other setters, it checks for null before touching bits, so a null argument
         * throws NullPointerException and leaves the state unchanged.
         */
        public Info setNote(String s) {
            Objects.requireNonNull(s);
            bits |= 4;
            note = s;
            return this;
        }

        public Info setTag(String s) {
            Objects.requireNonNull(s);
            bits |= 1;
            tag = s;
            return this;
        }

        public Info setRegion(String s) {
            Objects.requireNonNull(s);
            bits |= 2;
            region = s;
            return this;
        }

    }

    /**
     * A single always-written string. Even an empty value costs 2 bytes on the wire.
     */
    final class Label2 extends MessageNano {
        private static volatile Label2[] emptyCache;

        public String value;

        public Label2() {
            reset();
        }

        public static Label2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Label2[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Label2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Label2().mergeFrom(input);
        }

        public static Label2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sized without a null check, so value must be non-null before size or write calls.
            size += CodedOutputByteBufferNano.computeStringSize(1, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, value);
            super.writeTo(output);
        }

        public Label2 reset() {
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Label2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Tag 10 is field 1 as length-delimited. Every other field is skipped.
                    case 10: {
                        value = input.readString();
                        break;
                    }
                }
            }
        }

    }
}
