/*
 * Defines groups of int code constants and protobuf-nano message classes that turn Java objects
 * into protobuf wire-format bytes and back. Reading goes through parseFrom, which makes a fresh
 * instance and runs mergeFrom, a loop that dispatches on each tag until readTag() returns 0 and
 * skips fields it does not know. Writing relies on computeSerializedSize() and writeTo() visiting
 * the same fields under the same conditions, in ascending field order. Private optional fields
 * pair each value with a bit in bitField that setters, clear methods and mergeFrom keep in step,
 * while public scalars are written even at their defaults. Messages nest one another: Profile
 * holds Cell elements, Snapshot holds Entry, Sample and Item, and many classes carry a
 * Messages2.Session2 in field 1.
 */
package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Groups of int codes and message classes that read and write the protobuf wire format. Each class
 * calls clear() from its constructor. mergeFrom() parses and writeTo() writes. computeSerializedSize() totals the same fields writeTo()
 * writes, and the two must test the same conditions.
 */
public interface Messages5 {

    /**
     * Eight codes 0..7, the span Event.mergeFrom accepts for field 3. The range checks in this
     * file compare against number literals, not these constants, so adding a code here widens no
     * check.
     */
    interface Flags {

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
     * Four codes 0..3. Level.mergeFrom, Period.mergeFrom and the mode field of Snapshot.mergeFrom accept the same span.
     */
    interface Ranks {

        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;

    }

    /**
     * Six codes 0..5, matching the bounds ItemStatus.mergeFrom applies to field 1.
     */
    interface States {

        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;

    }

    /**
     * Seven codes 0..6. SampleStatus.mergeFrom and Code.mergeFrom accept the same span.
     */
    interface Levels {

        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;

    }

    /**
     * Four codes 0..3, the same span as Ranks and Types.
     */
    interface ErrorCodes {

        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;

    }

    /**
     * Five codes 0..4, matching the bounds Snapshot.mergeFrom applies to its state field.
     */
    interface Modes {

        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;

    }

    /**
     * Four codes 0..3; the values coincide with those of Ranks and ErrorCodes, so an int alone
     * does not say which group it came from.
     */
    interface Types {

        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;

    }

    /**
     * Field 1 is an int32 code written on every call, field 2 an optional label string and field 3
     * an optional byte array; the two optional fields are reached only through accessors so their
     * presence bits cannot drift from their values.
     */
    final class Envelope extends MessageNano {

        /**
         * volatile is what makes the unlocked first test in emptyArray() safe to rely on: a thread
         * that sees it non-null also sees the array it points to.
         */
        private static volatile Envelope[] EMPTY_ARRAY;
        // Presence bits of the optional fields.
        private int bitField;
        /**
         * A plain public int with no presence bit, so 0 is written too: computeInt32Size(1, 0) is
         * 2 bytes, the tag 8 and a one-byte zero.
         */
        public int code;
        /**
         * Private so that only setLabel(), clearLabel(), clear() and mergeFrom change it, each
         * keeping bit 1 in step.
         */
        private String label;
        /**
         * Private for the same reason as label, paired with bit 2.
         */
        private byte[] payload;

        public Envelope() {
            clear();
        }

        /**
         * Returns the same zero-length array on every call, so callers can use it as a default
         * without allocating. The second null test inside the lock stops two threads that both
         * passed the first test from each creating an array.
         */
        public static Envelope[] emptyArray() {
            if (Envelope.EMPTY_ARRAY == null) {
                // All message classes in this file lock on the same InternalNano.LAZY_INIT_LOCK, so creation of their
                // empty arrays is serialized against one another.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Envelope.EMPTY_ARRAY == null) {
                        // A zero-length array holds nothing that could be changed, so one instance
                        // can serve every caller.
                        Envelope.EMPTY_ARRAY = new Envelope[0];
                    }
                }
            }
            return Envelope.EMPTY_ARRAY;
        }

        /**
         * The new instance starts from clear() defaults, so any field missing from the input keeps
         * its default. Reading stops when readTag() returns 0, at the end of the buffer or of a
         * limit the caller has pushed.
         */
        public static Envelope parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Envelope().mergeFrom(input);
        }

        /**
         * Delegates to MessageNano.mergeFrom with a fresh instance. Parse failures come out as
         * InvalidProtocolBufferNanoException.
         */
        public static Envelope parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Envelope(), data);
        }

        @Override
        public int computeSerializedSize() {
            // The presence tests here must match those in writeTo() so the total agrees with what writeTo()
            // writes.
            int size = super.computeSerializedSize();
            // A code of 300 needs 1 tag byte and 2 varint bytes, 3 in all; a negative code costs
            // 11, because a negative int32 goes out as a 10-byte varint.
            size += CodedOutputByteBufferNano.computeInt32Size(1, code);
            if ((bitField & 1) != 0) {
                // computeStringSize counts the tag, a varint length and the UTF-8 bytes: label
                // "abc" adds 1 + 1 + 3 = 5, and an empty label set through setLabel() still adds
                // 2.
                size += CodedOutputByteBufferNano.computeStringSize(2, label);
            }
            if ((bitField & 2) != 0) {
                // A 200-byte payload adds 1 tag byte, 2 length bytes and 200 data bytes, 203 in
                // all.
                size += CodedOutputByteBufferNano.computeBytesSize(3, payload);
            }
            // If this total and writeTo() ever disagree, output sized from it is either too short
            // for what writeTo() writes or left with unwritten bytes.
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Field 1 is written without a test, the same way it is counted, so an Envelope always
            // yields at least 2 bytes of its own.
            output.writeInt32(1, code);
            if ((bitField & 1) != 0) {
                output.writeString(2, label);
            }
            if ((bitField & 2) != 0) {
                output.writeBytes(3, payload);
            }
            // super.writeTo runs after the declared fields, so whatever it writes follows them.
            super.writeTo(output);
        }

        public Envelope clear() {
            // Zeroing bitField makes hasLabel() and hasPayload() false, so fields 2 and 3 drop out
            // of the output.
            bitField = 0;
            code = 0;
            // An empty string rather than null, so getLabel() never returns null after clear().
            label = "";
            // payload holds WireFormatNano.EMPTY_BYTES while bit 2 is clear.
            payload = WireFormatNano.EMPTY_BYTES;
            // -1 marks any size MessageNano has cached as stale, so it is worked out again from
            // the reset fields.
            cachedSize = -1;
            return this;
        }

        /**
         * Resets payload to its default and drops bit 2, so computeSerializedSize() and writeTo() skip field 3 afterwards.
         */
        public Envelope clearPayload() {
            payload = WireFormatNano.EMPTY_BYTES;
            bitField = (bitField & ~2);
            return this;
        }

        /**
         * Mirror of clearPayload() for field 2: resets label to "" and drops bit 1, so writeTo()
         * leaves field 2 out.
         */
        public Envelope clearLabel() {
            label = "";
            bitField = (bitField & ~1);
            return this;
        }

        /**
         * Returns the stored array itself, not a copy, so changes made through it reach writeTo().
         */
        public byte[] getPayload() {
            return payload;
        }

        /**
         * Returns "" when hasLabel() is false, so test hasLabel() to tell an empty label from an
         * absent one.
         */
        public String getLabel() {
            return label;
        }

        /**
         * True after setPayload() or a field-3 read, even for a zero-length array, and false after
         * clear() or clearPayload().
         */
        public boolean hasPayload() {
            return (bitField & 2) != 0;
        }

        public boolean hasLabel() {
            return (bitField & 1) != 0;
        }

        @Override
        public Envelope mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Each tag packs the field number and wire type as (field << 3) | type: 8 is field 1
            // varint, 18 is field 2 and 26 is field 3, both length-delimited.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        // readTag() returns 0 at the end of the input or the current limit, which
                        // ends this message.
                        return this;
                    }
                    case 8: {
                        // If field 1 appears more than once, each read overwrites code, so the
                        // last value wins.
                        code = input.readInt32();
                        continue;
                    }
                    case 18: {
                        label = input.readString();
                        // Setting bit 1 on read means a label present in the input, even an empty
                        // one, is written back out.
                        bitField |= 1;
                        continue;
                    }
                    case 26: {
                        payload = input.readBytes();
                        // As with label, presence comes from the tag being seen, not from the
                        // payload being non-empty.
                        bitField |= 2;
                        continue;
                    }
                    default: {
                        // WireFormatNano.parseUnknownField gets the tag that was already read. A false result ends parsing
                        // and returns the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        // break leaves the switch, not the while loop, so control goes back to
                        // readTag() exactly as a continue would.
                        break;
                    }
                }
            }
        }

        /**
         * Null is rejected. The array is stored as given, not copied, so later changes by the
         * caller show up in what writeTo() writes.
         */
        public Envelope setPayload(byte[] value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.payload = value;
            bitField |= 2;
            return this;
        }

        /**
         * Rejects null because computeSerializedSize() and writeTo() use label without a null
         * check once bit 1 is set; the bit is set only after the value is stored.
         */
        public Envelope setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.label = value;
            bitField |= 1;
            return this;
        }

    }

    /**
     * Field 1 holds an optional Messages2.Session2 that is left out when null, and field 2 an
     * int64 id that is always written.
     */
    final class Token extends MessageNano {

        private static volatile Token[] EMPTY_ARRAY;
        /**
         * Public, so a caller may set or clear it directly; null is the only way to mark field 1
         * absent.
         */
        public Messages2.Session2 message;
        /**
         * An id of 0 still costs 2 bytes, the tag 16 and a one-byte zero.
         */
        public long id;

        public Token() {
            clear();
        }

        /**
         * Shared zero-length array, created once under the InternalNano.LAZY_INIT_LOCK lock.
         */
        public static Token[] emptyArray() {
            if (Token.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Token.EMPTY_ARRAY == null) {
                        Token.EMPTY_ARRAY = new Token[0];
                    }
                }
            }
            return Token.EMPTY_ARRAY;
        }

        public static Token parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Token().mergeFrom(input);
        }

        public static Token parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // A byte array that ends partway through a field makes this throw
            // InvalidProtocolBufferNanoException rather than return a partial Token.
            return MessageNano.mergeFrom(new Token(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (message != null) {
                // computeMessageSize adds the tag, a varint of the nested size and the nested
                // bytes, so a 10-byte nested message adds 1 + 1 + 10 = 12.
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            // id is counted even at 0, matching the unconditional write in writeTo().
            size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                // Field 1 comes before field 2 here, the same order computeSerializedSize() adds them.
                output.writeMessage(1, message);
            }
            output.writeInt64(2, id);
            super.writeTo(output);
        }

        public Token clear() {
            // Dropping the reference rather than clearing the old nested object leaves any copy a
            // caller still holds unchanged.
            message = null;
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public Token mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // A second field-1 entry merges into the existing instance instead of
                        // replacing it, which is how protobuf combines repeated embedded messages.
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        // readMessage reads the length prefix, limits the input to that many
                        // bytes, runs the nested mergeFrom and then restores the limit.
                        input.readMessage(message);
                        continue;
                    }
                    case 16: {
                        // Tag 16 is field 2 with wire type 0 (2 << 3 | 0).
                        id = input.readInt64();
                        continue;
                    }
                    default: {
                        // parseUnknownField skips the value of any other field, so such fields are
                        // dropped and do not reappear in writeTo().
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
     * One int32 in field 1, written on every call and read without any range check.
     */
    final class Count extends MessageNano {

        private static volatile Count[] EMPTY_ARRAY;
        /**
         * Without a presence bit, an absent field and an explicit 0 read back the same.
         */
        public int value;

        public Count() {
            clear();
        }

        public static Count[] emptyArray() {
            if (Count.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Count.EMPTY_ARRAY == null) {
                        Count.EMPTY_ARRAY = new Count[0];
                    }
                }
            }
            return Count.EMPTY_ARRAY;
        }

        public static Count parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // A field-1 value of any size is kept as read; there is no bound as in Code or Level.
            return new Count().mergeFrom(input);
        }

        public static Count parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Count(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A value of 1 adds 2 bytes and -1 adds 11, since negative int32 values take 10 varint
            // bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Written with no test, matching the unconditional add in computeSerializedSize().
            output.writeInt32(1, value);
            super.writeTo(output);
        }

        /**
         * Resets value to 0, which writeTo() still writes as field 1.
         */
        public Count clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Count mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // Unlike Code and Level, any int32 is kept here, negative values included.
                        value = input.readInt32();
                        continue;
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
     * An optional nested message in field 1 and an int64 id in field 2 are handled as in Token;
     * fields 3..12 are nine optional strings and one optional int32 level in field 8, each reached
     * only through accessors that keep its presence bit in bitField.
     */
    final class Record extends MessageNano {

        private static volatile Record[] EMPTY_ARRAY;
        // Presence bits of the optional fields.
        private int bitField;
        /**
         * Public and null when absent; unlike the private fields it has no presence bit.
         */
        public Messages2.Session2 message;
        public long id;
        private String name;
        private String title;
        private String path;
        private String extra6;
        private String extra7;
        /**
         * The one int among the private fields; presence, not value, decides whether it is
         * written, so 0 set through setLevel() still goes out.
         */
        private int level;
        private String extra9;
        private String extra10;
        private String extra11;
        private String extra12;

        /**
         * The constructor's clear() call leaves message null, every string "" and every presence
         * bit clear.
         */
        public Record() {
            clear();
        }

        /**
         * Reads until the end of input; a field present several times ends with its last value,
         * and a repeated field 1 merges into one nested message.
         */
        public static Record parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Record().mergeFrom(input);
        }

        public static Record parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), data);
        }

        public static Record[] emptyArray() {
            if (Record.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Record.EMPTY_ARRAY == null) {
                        Record.EMPTY_ARRAY = new Record[0];
                    }
                }
            }
            return Record.EMPTY_ARRAY;
        }

        public String getExtra9() {
            return extra9;
        }

        public String getExtra11() {
            return extra11;
        }

        /**
         * Returns 0 when hasLevel() is false, so check hasLevel() to tell an explicit 0 from an
         * absent field.
         */
        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public String getExtra10() {
            return extra10;
        }

        public String getExtra7() {
            return extra7;
        }

        public String getPath() {
            return path;
        }

        /**
         * Bit 2 is 1 << (4 - 3), the bit of field 4.
         */
        public boolean hasTitle() {
            return (bitField & 2) != 0;
        }

        /**
         * Bit 512 is 1 << (12 - 3), the highest of the ten bits this class uses.
         */
        public boolean hasExtra12() {
            return (bitField & 512) != 0;
        }

        public boolean hasExtra6() {
            return (bitField & 8) != 0;
        }

        public boolean hasExtra9() {
            return (bitField & 64) != 0;
        }

        public boolean hasExtra11() {
            return (bitField & 256) != 0;
        }

        public boolean hasLevel() {
            return (bitField & 32) != 0;
        }

        public boolean hasName() {
            return (bitField & 1) != 0;
        }

        public boolean hasExtra10() {
            return (bitField & 128) != 0;
        }

        public boolean hasExtra7() {
            return (bitField & 16) != 0;
        }

        public boolean hasPath() {
            return (bitField & 4) != 0;
        }

        @Override
        public Record mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Tag 10 is field 1 with wire type 2, the length-delimited form used for the
                    // nested message.
                    case 10: {
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        input.readMessage(message);
                        continue;
                    }
                    case 16: {
                        id = input.readInt64();
                        continue;
                    }
                    case 26: {
                        // Tags 26 through 98 rise by 8 because each step in field number adds 8 to
                        // the tag: 26 is field 3 and 98 is field 12.
                        name = input.readString();
                        bitField |= 1;
                        continue;
                    }
                    case 34: {
                        title = input.readString();
                        bitField |= 2;
                        continue;
                    }
                    case 42: {
                        path = input.readString();
                        bitField |= 4;
                        continue;
                    }
                    case 50: {
                        extra6 = input.readString();
                        bitField |= 8;
                        continue;
                    }
                    case 58: {
                        extra7 = input.readString();
                        bitField |= 16;
                        continue;
                    }
                    case 64: {
                        // Tag 64 is 8 << 3 | 0, the one varint among fields 3..12; bit 32 is 1 <<
                        // (8 - 3).
                        level = input.readInt32();
                        bitField |= 32;
                        continue;
                    }
                    case 74: {
                        extra9 = input.readString();
                        bitField |= 64;
                        continue;
                    }
                    case 82: {
                        extra10 = input.readString();
                        bitField |= 128;
                        continue;
                    }
                    case 90: {
                        extra11 = input.readString();
                        bitField |= 256;
                        continue;
                    }
                    case 98: {
                        extra12 = input.readString();
                        // bit 512 is set only after the string has been read, so a read that
                        // throws leaves both extra12 and its bit as they were.
                        bitField |= 512;
                        continue;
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

        /**
         * Stores the value and sets bit 2, the same bit mergeFrom sets for tag 34.
         */
        public Record setTitle(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.title = value;
            bitField |= 2;
            return this;
        }

        public Record setExtra12(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra12 = value;
            bitField |= 512;
            return this;
        }

        public Record setExtra6(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra6 = value;
            bitField |= 8;
            return this;
        }

        public Record setExtra9(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra9 = value;
            bitField |= 64;
            return this;
        }

        public Record setExtra11(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra11 = value;
            bitField |= 256;
            return this;
        }

        /**
         * No null check is needed for an int; setting bit 32 makes field 8 part of the output even
         * when value is 0.
         */
        public Record setLevel(int value) {
            this.level = value;
            bitField |= 32;
            return this;
        }

        /**
         * Bit 1 is 1 << (3 - 3), so field 3 takes the lowest bit.
         */
        public Record setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.name = value;
            bitField |= 1;
            return this;
        }

        /**
         * The presence tests must stay in step with writeTo(). Field n tests bit 1 << (n - 3), for
         * example field 8 tests 32.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null message adds nothing, matching writeTo().
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            // id is counted even at 0, so a cleared Record still adds 2 bytes of its own.
            size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            if ((1 & bitField) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, name);
            }
            if ((2 & bitField) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, title);
            }
            if ((4 & bitField) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, path);
            }
            if ((8 & bitField) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, extra6);
            }
            if ((16 & bitField) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, extra7);
            }
            if ((32 & bitField) != 0) {
                // A level of 5 adds 2 bytes and a negative level adds 11.
                size += CodedOutputByteBufferNano.computeInt32Size(8, level);
            }
            if ((64 & bitField) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, extra9);
            }
            if ((128 & bitField) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, extra10);
            }
            if ((256 & bitField) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, extra11);
            }
            if ((512 & bitField) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(12, extra12);
            }
            return size;
        }

        /**
         * Bit 128 is 1 << (10 - 3), the bit mergeFrom sets for tag 82.
         */
        public Record setExtra10(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra10 = value;
            bitField |= 128;
            return this;
        }

        public Record setExtra7(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra7 = value;
            bitField |= 16;
            return this;
        }

        public Record setPath(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.path = value;
            bitField |= 4;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
            // Written between the optional message and the optional fields, keeping field numbers
            // ascending in the output.
            output.writeInt64(2, id);
            if ((1 & bitField) != 0) {
                output.writeString(3, name);
            }
            if ((2 & bitField) != 0) {
                output.writeString(4, title);
            }
            if ((4 & bitField) != 0) {
                output.writeString(5, path);
            }
            if ((8 & bitField) != 0) {
                output.writeString(6, extra6);
            }
            if ((16 & bitField) != 0) {
                output.writeString(7, extra7);
            }
            if ((32 & bitField) != 0) {
                output.writeInt32(8, level);
            }
            if ((64 & bitField) != 0) {
                output.writeString(9, extra9);
            }
            if ((128 & bitField) != 0) {
                output.writeString(10, extra10);
            }
            if ((256 & bitField) != 0) {
                output.writeString(11, extra11);
            }
            if ((512 & bitField) != 0) {
                output.writeString(12, extra12);
            }
            // super.writeTo writes after field 12.
            super.writeTo(output);
        }

        /**
         * Every string goes back to "" rather than null, so no getter returns null after clear().
         */
        public Record clear() {
            // bitField is zeroed first so all ten has methods return false.
            bitField = 0;
            message = null;
            id = 0L;
            name = "";
            title = "";
            path = "";
            extra6 = "";
            extra7 = "";
            level = 0;
            extra9 = "";
            extra10 = "";
            extra11 = "";
            extra12 = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Resetting title as well as the bit means getTitle() no longer returns the old text.
         */
        public Record clearTitle() {
            title = "";
            bitField = (bitField & ~2);
            return this;
        }

        /**
         * Drops bit 512, so field 12, the last one written, is left out.
         */
        public Record clearExtra12() {
            extra12 = "";
            bitField = (bitField & ~512);
            return this;
        }

        public Record clearExtra6() {
            extra6 = "";
            bitField = (bitField & ~8);
            return this;
        }

        public Record clearExtra9() {
            extra9 = "";
            bitField = (bitField & ~64);
            return this;
        }

        public Record clearExtra11() {
            extra11 = "";
            bitField = (bitField & ~256);
            return this;
        }

        /**
         * level goes back to 0 and bit 32 drops, so writeTo() leaves field 8 out.
         */
        public Record clearLevel() {
            level = 0;
            bitField = (bitField & ~32);
            return this;
        }

        public Record clearName() {
            name = "";
            bitField = (bitField & ~1);
            return this;
        }

        public Record clearExtra10() {
            extra10 = "";
            bitField = (bitField & ~128);
            return this;
        }

        public Record clearExtra7() {
            extra7 = "";
            bitField = (bitField & ~16);
            return this;
        }

        public Record clearPath() {
            path = "";
            bitField = (bitField & ~4);
            return this;
        }

        public String getTitle() {
            return title;
        }

        public String getExtra12() {
            return extra12;
        }

        public String getExtra6() {
            return extra6;
        }

    }

    /**
     * Same shape as Count: one int32 in field 1, written even at 0 and read without a range check.
     */
    final class Amount extends MessageNano {

        private static volatile Amount[] EMPTY_ARRAY;
        public int value;

        public Amount() {
            clear();
        }

        public static Amount[] emptyArray() {
            if (Amount.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Amount.EMPTY_ARRAY == null) {
                        Amount.EMPTY_ARRAY = new Amount[0];
                    }
                }
            }
            return Amount.EMPTY_ARRAY;
        }

        public static Amount parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Amount().mergeFrom(input);
        }

        public static Amount parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Amount(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A value of 128 needs 1 tag byte and 2 varint bytes, 3 in all.
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, value);
            super.writeTo(output);
        }

        /**
         * Resets value to 0, which writeTo() still writes.
         */
        public Amount clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Amount mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // The last field-1 entry in the input wins.
                        value = input.readInt32();
                        continue;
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
     * An optional nested message in field 1, an int64 offset in field 2 and int32 start and end in
     * fields 3 and 4; only the message can be absent from the output.
     */
    final class Span extends MessageNano {

        private static volatile Span[] EMPTY_ARRAY;
        public Messages2.Session2 message;
        public long offset;
        public int start;
        /**
         * No rule ties start to end: mergeFrom and writeTo() accept any pair, including start
         * greater than end.
         */
        public int end;

        public Span() {
            clear();
        }

        public static Span[] emptyArray() {
            if (Span.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Span.EMPTY_ARRAY == null) {
                        Span.EMPTY_ARRAY = new Span[0];
                    }
                }
            }
            return Span.EMPTY_ARRAY;
        }

        public static Span parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Span().mergeFrom(input);
        }

        public static Span parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Span(), data);
        }

        /**
         * Same fields and conditions as writeTo(). Only message is conditional.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            // offset 0 still adds 2 bytes, the tag 16 and a one-byte zero.
            size += CodedOutputByteBufferNano.computeInt64Size(2, offset);
            // start and end each add at least 2 bytes, so with offset a cleared Span adds 6 bytes
            // of its own.
            size += CodedOutputByteBufferNano.computeInt32Size(3, start);
            size += CodedOutputByteBufferNano.computeInt32Size(4, end);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
            output.writeInt64(2, offset);
            output.writeInt32(3, start);
            output.writeInt32(4, end);
            super.writeTo(output);
        }

        public Span clear() {
            // message goes to null, so the next mergeFrom that sees tag 10 creates a fresh
            // instance.
            message = null;
            offset = 0L;
            start = 0;
            end = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Span mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        input.readMessage(message);
                        continue;
                    }
                    case 16: {
                        offset = input.readInt64();
                        continue;
                    }
                    // Tag 24 is 3 << 3 | 0, a varint.
                    case 24: {
                        start = input.readInt32();
                        continue;
                    }
                    // Tag 32 is 4 << 3 | 0, also a varint.
                    case 32: {
                        end = input.readInt32();
                        continue;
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
     * A repeated list of Cell messages in field 1, an int64 version in field 2 written on every
     * call, and seven optional strings in fields 3..9, each gated by bit 1 << (n - 3) of bitField.
     */
    final class Profile extends MessageNano {

        private static volatile Profile[] EMPTY_ARRAY;
        // Presence bits of the optional fields.
        private int bitField;
        /**
         * Public, so a caller may assign null or an array with null slots; computeSerializedSize()
         * and writeTo() tolerate both, and clear() resets it to the shared empty array.
         */
        public Cell[] cells;
        /**
         * No presence bit; 0 is written like any other value.
         */
        public long version;
        private String name;
        private String email;
        private String city;
        private String country;
        private String phone;
        private String zip;
        private String website;

        public Profile() {
            clear();
        }

        public static Profile parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Profile().mergeFrom(input);
        }

        /**
         * A failure while reading any Cell in the list surfaces as
         * InvalidProtocolBufferNanoException from this overload.
         */
        public static Profile parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Profile(), data);
        }

        public static Profile[] emptyArray() {
            if (Profile.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Profile.EMPTY_ARRAY == null) {
                        Profile.EMPTY_ARRAY = new Profile[0];
                    }
                }
            }
            return Profile.EMPTY_ARRAY;
        }

        /**
         * Returns "" when hasCountry() is false.
         */
        public String getCountry() {
            return country;
        }

        public boolean hasCity() {
            return (bitField & 4) != 0;
        }

        public boolean hasWebsite() {
            return (bitField & 64) != 0;
        }

        public boolean hasPhone() {
            return (bitField & 16) != 0;
        }

        public boolean hasZip() {
            return (bitField & 32) != 0;
        }

        /**
         * Bit 1 belongs to field 3; Profile's bits follow 1 << (n - 3) as Record's do.
         */
        public boolean hasName() {
            return (bitField & 1) != 0;
        }

        public boolean hasEmail() {
            return (bitField & 2) != 0;
        }

        public boolean hasCountry() {
            return (bitField & 8) != 0;
        }

        @Override
        public Profile mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Reads this entry and the directly following ones with the same tag.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // index starts at the current length, so the run is appended after cells
                        // already held from earlier runs or earlier mergeFrom calls.
                        int index = (cells == null) ? 0 : cells.length;
                        // With 2 cells held and a run of 3, arrayLength is 3, index 2 and
                        // newLength 5; the loop fills slots 2 and 3 and the last read fills slot
                        // 4.
                        int newLength = arrayLength + index;
                        Cell[] newElements = new Cell[newLength];
                        // The copy is skipped when nothing is held yet, as when clear() has left
                        // the shared empty array.
                        if (index != 0) {
                            System.arraycopy(cells, 0, newElements, 0, index);
                        }
                        // Every element except the last is followed by input.readTag(), which reads the
                        // repeated tag 10 that comes before the next element of the run.
                        for (; index < newLength - 1; index++) {
                            // For a run of 1, newLength - 1 equals index, so this loop body never
                            // runs and only the final read fills a slot.
                            newElements[index] = new Cell();
                            input.readMessage(newElements[index]);
                            // The tag read here is not checked, because the count taken above
                            // already showed it is 10.
                            input.readTag();
                        }
                        // The last element is read without reading a tag after it, so the next
                        // input.readTag() at the top of the while loop gets the tag that follows the
                        // run.
                        newElements[index] = new Cell();
                        input.readMessage(newElements[index]);
                        // cells is only replaced once the whole run is in newElements. An
                        // IOException from input.readMessage leaves cells holding the earlier array.
                        cells = newElements;
                        continue;
                    }
                    case 16: {
                        // Tag 16 is field 2 varint; the last entry wins.
                        version = input.readInt64();
                        continue;
                    }
                    case 26: {
                        name = input.readString();
                        // Tag 26 is field 3; bit 1 marks name present. Fields 4..9 follow the same
                        // pattern with bits 2 through 64.
                        bitField |= 1;
                        continue;
                    }
                    case 34: {
                        email = input.readString();
                        bitField |= 2;
                        continue;
                    }
                    case 42: {
                        city = input.readString();
                        bitField |= 4;
                        continue;
                    }
                    case 50: {
                        country = input.readString();
                        bitField |= 8;
                        continue;
                    }
                    case 58: {
                        phone = input.readString();
                        bitField |= 16;
                        continue;
                    }
                    case 66: {
                        zip = input.readString();
                        bitField |= 32;
                        continue;
                    }
                    case 74: {
                        website = input.readString();
                        bitField |= 64;
                        continue;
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

        /**
         * Stores city and sets bit 4, the bit mergeFrom sets for tag 42.
         */
        public Profile setCity(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.city = value;
            bitField |= 4;
            return this;
        }

        public Profile setWebsite(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.website = value;
            bitField |= 64;
            return this;
        }

        public Profile setPhone(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.phone = value;
            bitField |= 16;
            return this;
        }

        public Profile setZip(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.zip = value;
            bitField |= 32;
            return this;
        }

        public Profile setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.name = value;
            bitField |= 1;
            return this;
        }

        public Profile setEmail(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.email = value;
            bitField |= 2;
            return this;
        }

        public Profile setCountry(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.country = value;
            bitField |= 8;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null slots in cells are skipped, and writeTo() skips the same slots, so an array with gaps
            // writes only its non-null elements.
            if (cells != null && cells.length > 0) {
                for (int i = 0; i < cells.length; i++) {
                    Cell element = cells[i];
                    if (element != null) {
                        // Each non-null Cell adds 1 tag byte, the varint length of its size and
                        // the size itself.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // version is counted even at 0, adding 2 bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(2, version);
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, name);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, email);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, city);
            }
            if ((bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, country);
            }
            if ((bitField & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, phone);
            }
            if ((bitField & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, zip);
            }
            if ((bitField & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, website);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Must skip exactly the slots computeSerializedSize() skips.
            if (cells != null && cells.length > 0) {
                for (int i = 0; i < cells.length; i++) {
                    Cell element = cells[i];
                    if (element != null) {
                        // Each element goes out as its own field-1 entry, which mergeFrom reads
                        // back as one run.
                        output.writeMessage(1, element);
                    }
                }
            }
            // version sits between the cell list and the optional strings, keeping field numbers
            // ascending.
            output.writeInt64(2, version);
            if ((bitField & 1) != 0) {
                output.writeString(3, name);
            }
            if ((bitField & 2) != 0) {
                output.writeString(4, email);
            }
            if ((bitField & 4) != 0) {
                output.writeString(5, city);
            }
            if ((bitField & 8) != 0) {
                output.writeString(6, country);
            }
            if ((bitField & 16) != 0) {
                output.writeString(7, phone);
            }
            if ((bitField & 32) != 0) {
                output.writeString(8, zip);
            }
            if ((bitField & 64) != 0) {
                output.writeString(9, website);
            }
            super.writeTo(output);
        }

        public Profile clear() {
            bitField = 0;
            // Cell.emptyArray() is shared and zero-length, so clear() allocates nothing and the
            // next run skips the copy step because index is 0.
            cells = Cell.emptyArray();
            version = 0L;
            name = "";
            email = "";
            city = "";
            country = "";
            phone = "";
            zip = "";
            website = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Drops bit 4 with the value, so field 5 is left out of the output.
         */
        public Profile clearCity() {
            city = "";
            bitField = (bitField & ~4);
            return this;
        }

        public Profile clearWebsite() {
            website = "";
            bitField = (bitField & ~64);
            return this;
        }

        public Profile clearPhone() {
            phone = "";
            bitField = (bitField & ~16);
            return this;
        }

        public Profile clearZip() {
            zip = "";
            bitField = (bitField & ~32);
            return this;
        }

        public Profile clearName() {
            name = "";
            bitField = (bitField & ~1);
            return this;
        }

        public Profile clearEmail() {
            email = "";
            bitField = (bitField & ~2);
            return this;
        }

        public Profile clearCountry() {
            country = "";
            bitField = (bitField & ~8);
            return this;
        }

        public String getCity() {
            return city;
        }

        public String getWebsite() {
            return website;
        }

        public String getPhone() {
            return phone;
        }

        public String getZip() {
            return zip;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

    }

    /**
     * Same wire layout as Token: an optional Messages2.Session2 in field 1 and an int64 id in
     * field 2, so bytes written by one parse as the other.
     */
    final class Reference extends MessageNano {

        private static volatile Reference[] EMPTY_ARRAY;
        public Messages2.Session2 message;
        public long id;

        public Reference() {
            clear();
        }

        public static Reference[] emptyArray() {
            if (Reference.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Reference.EMPTY_ARRAY == null) {
                        Reference.EMPTY_ARRAY = new Reference[0];
                    }
                }
            }
            return Reference.EMPTY_ARRAY;
        }

        public static Reference parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Reference().mergeFrom(input);
        }

        public static Reference parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Reference(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            // An id of 150 needs 1 tag byte and 2 varint bytes, 3 in all.
            size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
            output.writeInt64(2, id);
            super.writeTo(output);
        }

        public Reference clear() {
            message = null;
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public Reference mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Created only when field 1 is seen, so a Reference parsed without it
                        // keeps message null and writes no field 1.
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        input.readMessage(message);
                        continue;
                    }
                    case 16: {
                        id = input.readInt64();
                        continue;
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
     * One int32 in field 1, written even at 0 and read without a range check.
     */
    final class Quantity extends MessageNano {

        private static volatile Quantity[] EMPTY_ARRAY;
        public int value;

        public Quantity() {
            clear();
        }

        public static Quantity[] emptyArray() {
            if (Quantity.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Quantity.EMPTY_ARRAY == null) {
                        Quantity.EMPTY_ARRAY = new Quantity[0];
                    }
                }
            }
            return Quantity.EMPTY_ARRAY;
        }

        public static Quantity parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Quantity().mergeFrom(input);
        }

        public static Quantity parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Quantity(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // value 0 adds 2 bytes; value 200 adds 3.
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, value);
            super.writeTo(output);
        }

        public Quantity clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Quantity mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // Any int32, negative ones included, is kept.
                        value = input.readInt32();
                        continue;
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
     * An optional Messages2.Session2 named target in field 1 and an int64 weight in field 2; apart
     * from the field names the layout matches Token's.
     */
    final class Link extends MessageNano {

        private static volatile Link[] EMPTY_ARRAY;
        public Messages2.Session2 target;
        public long weight;

        public Link() {
            clear();
        }

        public static Link[] emptyArray() {
            if (Link.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Link.EMPTY_ARRAY == null) {
                        Link.EMPTY_ARRAY = new Link[0];
                    }
                }
            }
            return Link.EMPTY_ARRAY;
        }

        public static Link parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Link().mergeFrom(input);
        }

        public static Link parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Link(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (target != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, target);
            }
            // weight 1 adds 2 bytes; weight -1 adds 11, since a negative int64 takes 10 varint
            // bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(2, weight);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (target != null) {
                output.writeMessage(1, target);
            }
            output.writeInt64(2, weight);
            super.writeTo(output);
        }

        public Link clear() {
            target = null;
            weight = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public Link mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // A second field-1 entry merges into the existing target rather than
                        // replacing it.
                        if (target == null) {
                            target = new Messages2.Session2();
                        }
                        input.readMessage(target);
                        continue;
                    }
                    case 16: {
                        weight = input.readInt64();
                        continue;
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
     * One int32 in field 1, written even at 0 and read without a range check.
     */
    final class Total extends MessageNano {

        private static volatile Total[] EMPTY_ARRAY;
        public int value;

        public Total() {
            clear();
        }

        public static Total[] emptyArray() {
            if (Total.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Total.EMPTY_ARRAY == null) {
                        Total.EMPTY_ARRAY = new Total[0];
                    }
                }
            }
            return Total.EMPTY_ARRAY;
        }

        public static Total parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Total().mergeFrom(input);
        }

        public static Total parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Total(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A value of 16384 needs 3 varint bytes, so 4 with the tag; 16383 fits in 2, so 3 with
            // the tag.
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, value);
            super.writeTo(output);
        }

        public Total clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Total mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // The last field-1 entry wins.
                        value = input.readInt32();
                        continue;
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
     * An optional nested message in field 1, an int64 id in field 2 and seven optional strings
     * extra3..extra9 in fields 3..9, each reached through accessors that keep its presence bit in
     * step.
     */
    final class Details extends MessageNano {

        private static volatile Details[] EMPTY_ARRAY;
        // Presence bits of the optional fields.
        private int bitField;
        public Messages2.Session2 message;
        /**
         * Written on every call, even at 0.
         */
        public long id;
        private String extra3;
        private String extra4;
        private String extra5;
        private String extra6;
        private String extra7;
        private String extra8;
        private String extra9;

        public Details() {
            clear();
        }

        public static Details parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Details().mergeFrom(input);
        }

        public static Details parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Details(), data);
        }

        public static Details[] emptyArray() {
            if (Details.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Details.EMPTY_ARRAY == null) {
                        Details.EMPTY_ARRAY = new Details[0];
                    }
                }
            }
            return Details.EMPTY_ARRAY;
        }

        public String getExtra6() {
            return extra6;
        }

        /**
         * Bit 4 is 1 << (5 - 3), the bit of field 5.
         */
        public boolean hasExtra5() {
            return (bitField & 4) != 0;
        }

        public boolean hasExtra9() {
            return (bitField & 64) != 0;
        }

        public boolean hasExtra7() {
            return (bitField & 16) != 0;
        }

        public boolean hasExtra8() {
            return (bitField & 32) != 0;
        }

        public boolean hasExtra3() {
            return (bitField & 1) != 0;
        }

        public boolean hasExtra4() {
            return (bitField & 2) != 0;
        }

        public boolean hasExtra6() {
            return (bitField & 8) != 0;
        }

        @Override
        public Details mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        input.readMessage(message);
                        continue;
                    }
                    case 16: {
                        id = input.readInt64();
                        continue;
                    }
                    case 26: {
                        // Tag 26 is field 3 with wire type 2; bit 1 marks it present.
                        extra3 = input.readString();
                        bitField |= 1;
                        continue;
                    }
                    case 34: {
                        extra4 = input.readString();
                        bitField |= 2;
                        continue;
                    }
                    case 42: {
                        extra5 = input.readString();
                        bitField |= 4;
                        continue;
                    }
                    case 50: {
                        extra6 = input.readString();
                        bitField |= 8;
                        continue;
                    }
                    case 58: {
                        extra7 = input.readString();
                        bitField |= 16;
                        continue;
                    }
                    case 66: {
                        extra8 = input.readString();
                        bitField |= 32;
                        continue;
                    }
                    case 74: {
                        // Tag 74 is 9 << 3 | 2 and bit 64 is 1 << (9 - 3).
                        extra9 = input.readString();
                        bitField |= 64;
                        continue;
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

        /**
         * Stores extra5 and sets bit 4, the bit mergeFrom sets for tag 42.
         */
        public Details setExtra5(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra5 = value;
            bitField |= 4;
            return this;
        }

        public Details setExtra9(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra9 = value;
            bitField |= 64;
            return this;
        }

        public Details setExtra7(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra7 = value;
            bitField |= 16;
            return this;
        }

        public Details setExtra8(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra8 = value;
            bitField |= 32;
            return this;
        }

        public Details setExtra3(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra3 = value;
            bitField |= 1;
            return this;
        }

        public Details setExtra4(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra4 = value;
            bitField |= 2;
            return this;
        }

        public Details setExtra6(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra6 = value;
            bitField |= 8;
            return this;
        }

        /**
         * Presence tests must match writeTo(). Field n tests 1 << (n - 3).
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            // id adds 2 bytes at 0 and 11 for a negative value.
            size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, extra3);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, extra4);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, extra5);
            }
            if ((bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, extra6);
            }
            if ((bitField & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, extra7);
            }
            if ((bitField & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, extra8);
            }
            if ((bitField & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, extra9);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
            output.writeInt64(2, id);
            if ((bitField & 1) != 0) {
                output.writeString(3, extra3);
            }
            if ((bitField & 2) != 0) {
                output.writeString(4, extra4);
            }
            if ((bitField & 4) != 0) {
                output.writeString(5, extra5);
            }
            if ((bitField & 8) != 0) {
                output.writeString(6, extra6);
            }
            if ((bitField & 16) != 0) {
                output.writeString(7, extra7);
            }
            if ((bitField & 32) != 0) {
                output.writeString(8, extra8);
            }
            if ((bitField & 64) != 0) {
                output.writeString(9, extra9);
            }
            super.writeTo(output);
        }

        public Details clear() {
            // Zeroing bitField makes every hasExtra method false.
            bitField = 0;
            message = null;
            id = 0L;
            extra3 = "";
            extra4 = "";
            extra5 = "";
            extra6 = "";
            extra7 = "";
            extra8 = "";
            extra9 = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Resets extra5 to "" and drops bit 4, so field 5 is left out.
         */
        public Details clearExtra5() {
            extra5 = "";
            bitField = (bitField & ~4);
            return this;
        }

        public Details clearExtra9() {
            extra9 = "";
            bitField = (bitField & ~64);
            return this;
        }

        public Details clearExtra7() {
            extra7 = "";
            bitField = (bitField & ~16);
            return this;
        }

        public Details clearExtra8() {
            extra8 = "";
            bitField = (bitField & ~32);
            return this;
        }

        public Details clearExtra3() {
            extra3 = "";
            bitField = (bitField & ~1);
            return this;
        }

        public Details clearExtra4() {
            extra4 = "";
            bitField = (bitField & ~2);
            return this;
        }

        public Details clearExtra6() {
            extra6 = "";
            bitField = (bitField & ~8);
            return this;
        }

        public String getExtra5() {
            return extra5;
        }

        public String getExtra9() {
            return extra9;
        }

        public String getExtra7() {
            return extra7;
        }

        public String getExtra8() {
            return extra8;
        }

        public String getExtra3() {
            return extra3;
        }

        public String getExtra4() {
            return extra4;
        }

    }

    /**
     * One int32 in field 1, written even at 0 and read without a range check.
     */
    final class Tally extends MessageNano {

        private static volatile Tally[] EMPTY_ARRAY;
        public int value;

        public Tally() {
            clear();
        }

        public static Tally[] emptyArray() {
            if (Tally.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Tally.EMPTY_ARRAY == null) {
                        Tally.EMPTY_ARRAY = new Tally[0];
                    }
                }
            }
            return Tally.EMPTY_ARRAY;
        }

        public static Tally parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Tally().mergeFrom(input);
        }

        public static Tally parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tally(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A value of 127 fits in one varint byte, 2 bytes with the tag; 128 needs 3.
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, value);
            super.writeTo(output);
        }

        public Tally clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Tally mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // The last field-1 entry wins; any int32 is kept.
                        value = input.readInt32();
                        continue;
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
     * Same layout as Token: an optional Messages2.Session2 in field 1 and an int64 id in field 2.
     */
    final class Marker extends MessageNano {

        private static volatile Marker[] EMPTY_ARRAY;
        public Messages2.Session2 message;
        public long id;

        public Marker() {
            clear();
        }

        public static Marker[] emptyArray() {
            if (Marker.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Marker.EMPTY_ARRAY == null) {
                        Marker.EMPTY_ARRAY = new Marker[0];
                    }
                }
            }
            return Marker.EMPTY_ARRAY;
        }

        public static Marker parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Marker().mergeFrom(input);
        }

        public static Marker parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Marker(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            // id adds 2 bytes even at 0.
            size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
            output.writeInt64(2, id);
            super.writeTo(output);
        }

        public Marker clear() {
            message = null;
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public Marker mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Created only when tag 10 appears and reused for later ones.
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        input.readMessage(message);
                        continue;
                    }
                    case 16: {
                        id = input.readInt64();
                        continue;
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
     * An int32 state in field 1, written on every call, and an optional Item in field 2. mergeFrom
     * keeps state only within 0..5.
     */
    final class ItemStatus extends MessageNano {

        private static volatile ItemStatus[] EMPTY_ARRAY;
        /**
         * Public, so a caller can store a value outside 0..5; writeTo() sends whatever is stored,
         * and only mergeFrom filters.
         */
        public int state;
        public Item item;

        public ItemStatus() {
            clear();
        }

        public static ItemStatus[] emptyArray() {
            if (ItemStatus.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ItemStatus.EMPTY_ARRAY == null) {
                        ItemStatus.EMPTY_ARRAY = new ItemStatus[0];
                    }
                }
            }
            return ItemStatus.EMPTY_ARRAY;
        }

        public static ItemStatus parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new ItemStatus().mergeFrom(input);
        }

        public static ItemStatus parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemStatus(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // state is counted even at 0, before the optional item.
            size += CodedOutputByteBufferNano.computeInt32Size(1, state);
            if (item != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, item);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, state);
            if (item != null) {
                output.writeMessage(2, item);
            }
            super.writeTo(output);
        }

        public ItemStatus clear() {
            state = 0;
            // item goes to null, so a cleared ItemStatus writes field 1 only.
            item = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public ItemStatus mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // readInt32 consumes the value even when it is then dropped, so the reader
                        // stays aligned on the next tag. A value of 9 leaves state as it was, 0
                        // after clear().
                        int number = input.readInt32();
                        // Values outside the known range are ignored.
                        if (number >= 0 && number <= 5) {
                            state = number;
                        }
                        continue;
                    }
                    case 18: {
                        // A second field-2 entry merges into the same Item, so its scalar fields
                        // take the later values.
                        if (item == null) {
                            item = new Item();
                        }
                        input.readMessage(item);
                        continue;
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
     * Same layout as Token: an optional Messages2.Session2 in field 1 and an int64 id in field 2.
     */
    final class Stamp extends MessageNano {

        private static volatile Stamp[] EMPTY_ARRAY;
        public Messages2.Session2 message;
        public long id;

        public Stamp() {
            clear();
        }

        public static Stamp[] emptyArray() {
            if (Stamp.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Stamp.EMPTY_ARRAY == null) {
                        Stamp.EMPTY_ARRAY = new Stamp[0];
                    }
                }
            }
            return Stamp.EMPTY_ARRAY;
        }

        public static Stamp parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Stamp().mergeFrom(input);
        }

        public static Stamp parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Stamp(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null message is left out of the size, matching writeTo().
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
            // id goes out whether or not message is present.
            output.writeInt64(2, id);
            super.writeTo(output);
        }

        public Stamp clear() {
            message = null;
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public Stamp mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Reused if already present, so bytes merged into an existing Stamp add to
                        // its nested message.
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        input.readMessage(message);
                        continue;
                    }
                    case 16: {
                        id = input.readInt64();
                        continue;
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
     * A name string in field 1, an int64 time in field 2 and an int32 type in field 3, all written
     * on every call; mergeFrom keeps type only within 0..7.
     */
    final class Event extends MessageNano {

        private static volatile Event[] EMPTY_ARRAY;
        /**
         * Public with no presence bit; writeString is called on it unconditionally, so it must not
         * be null when writeTo() runs.
         */
        public String name;
        public long time;
        /**
         * Public, so any int may be stored; only mergeFrom limits it to 0..7.
         */
        public int type;

        public Event() {
            clear();
        }

        public static Event[] emptyArray() {
            if (Event.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Event.EMPTY_ARRAY == null) {
                        Event.EMPTY_ARRAY = new Event[0];
                    }
                }
            }
            return Event.EMPTY_ARRAY;
        }

        public static Event parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Event().mergeFrom(input);
        }

        public static Event parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Event(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty name still adds 2 bytes, the tag 10 and a zero length.
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            size += CodedOutputByteBufferNano.computeInt64Size(2, time);
            // A type of 7 adds 2 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeString(1, name);
            output.writeInt64(2, time);
            output.writeInt32(3, type);
            super.writeTo(output);
        }

        /**
         * name goes back to "" rather than null, so the unconditional write in writeTo() gets a string.
         */
        public Event clear() {
            name = "";
            time = 0L;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Event mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Tag 10 is field 1 length-delimited; here it carries a string, not a
                        // nested message.
                        name = input.readString();
                        continue;
                    }
                    case 16: {
                        time = input.readInt64();
                        continue;
                    }
                    case 24: {
                        // Tag 24 is 3 << 3 | 0.
                        int number = input.readInt32();
                        // Values outside the known range are ignored.
                        if (number >= 0 && number <= 7) {
                            // A value of 8 or -1 leaves type unchanged.
                            type = number;
                        }
                        continue;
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
     * An optional nested message in field 1, an int64 id in field 2, an int32 count in field 3
     * written on every call, then four optional strings extra4..extra7 in fields 4..7.
     */
    final class Report extends MessageNano {

        private static volatile Report[] EMPTY_ARRAY;
        // Presence bits of the optional fields.
        private int bitField;
        public Messages2.Session2 message;
        public long id;
        /**
         * Written even at 0 and read with no range check.
         */
        public int count;
        private String extra4;
        private String extra5;
        private String extra6;
        private String extra7;

        public Report() {
            clear();
        }

        public static Report parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Report().mergeFrom(input);
        }

        public static Report parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Report(), data);
        }

        public static Report[] emptyArray() {
            if (Report.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Report.EMPTY_ARRAY == null) {
                        Report.EMPTY_ARRAY = new Report[0];
                    }
                }
            }
            return Report.EMPTY_ARRAY;
        }

        public Report setExtra5(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra5 = value;
            // Bit 2 is field 5's, following this class's 1 << (n - 4) mapping.
            bitField |= 2;
            return this;
        }

        /**
         * Bit 1 belongs to field 4, the first optional field here.
         */
        public Report setExtra4(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra4 = value;
            bitField |= 1;
            return this;
        }

        public Report setExtra7(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra7 = value;
            bitField |= 8;
            return this;
        }

        public Report setExtra6(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra6 = value;
            bitField |= 4;
            return this;
        }

        /**
         * Presence tests must match writeTo(). Field n tests 1 << (n - 4); for example field 6 tests 4.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            // count of 0 adds 2 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(3, count);
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, extra4);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, extra5);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, extra6);
            }
            if ((bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, extra7);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
            output.writeInt64(2, id);
            output.writeInt32(3, count);
            if ((bitField & 1) != 0) {
                output.writeString(4, extra4);
            }
            if ((bitField & 2) != 0) {
                output.writeString(5, extra5);
            }
            if ((bitField & 4) != 0) {
                output.writeString(6, extra6);
            }
            if ((bitField & 8) != 0) {
                output.writeString(7, extra7);
            }
            super.writeTo(output);
        }

        public Report clear() {
            // Zeroing bitField makes all four hasExtra methods false.
            bitField = 0;
            message = null;
            id = 0L;
            count = 0;
            extra4 = "";
            extra5 = "";
            extra6 = "";
            extra7 = "";
            cachedSize = -1;
            return this;
        }

        public Report clearExtra5() {
            extra5 = "";
            bitField = (bitField & ~2);
            return this;
        }

        public Report clearExtra4() {
            extra4 = "";
            bitField = (bitField & ~1);
            return this;
        }

        public Report clearExtra7() {
            extra7 = "";
            bitField = (bitField & ~8);
            return this;
        }

        public Report clearExtra6() {
            extra6 = "";
            bitField = (bitField & ~4);
            return this;
        }

        public String getExtra5() {
            return extra5;
        }

        public String getExtra4() {
            return extra4;
        }

        public String getExtra7() {
            return extra7;
        }

        public String getExtra6() {
            return extra6;
        }

        /**
         * Tests bit 2, the bit setExtra5() and tag 42 set.
         */
        public boolean hasExtra5() {
            return (bitField & 2) != 0;
        }

        public boolean hasExtra4() {
            return (bitField & 1) != 0;
        }

        public boolean hasExtra7() {
            return (bitField & 8) != 0;
        }

        public boolean hasExtra6() {
            return (bitField & 4) != 0;
        }

        @Override
        public Report mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        input.readMessage(message);
                        continue;
                    }
                    case 16: {
                        id = input.readInt64();
                        continue;
                    }
                    case 24: {
                        // Tag 24 is field 3 varint; any int32 is kept.
                        count = input.readInt32();
                        continue;
                    }
                    case 34: {
                        extra4 = input.readString();
                        // Tag 34 is field 4 and takes bit 1 here, whereas in Record and Details
                        // bit 1 belongs to field 3.
                        bitField |= 1;
                        continue;
                    }
                    case 42: {
                        extra5 = input.readString();
                        bitField |= 2;
                        continue;
                    }
                    case 50: {
                        extra6 = input.readString();
                        bitField |= 4;
                        continue;
                    }
                    case 58: {
                        extra7 = input.readString();
                        bitField |= 8;
                        continue;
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
     * Three strings in fields 1..3, always written and without presence bits, so an empty string
     * and a missing field read back the same.
     */
    final class Triplet extends MessageNano {

        private static volatile Triplet[] EMPTY_ARRAY;
        /**
         * Public; writeTo() calls writeString on each string unconditionally, so none may be null
         * when it runs.
         */
        public String first;
        public String second;
        public String third;

        public Triplet() {
            clear();
        }

        public static Triplet[] emptyArray() {
            if (Triplet.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Triplet.EMPTY_ARRAY == null) {
                        Triplet.EMPTY_ARRAY = new Triplet[0];
                    }
                }
            }
            return Triplet.EMPTY_ARRAY;
        }

        public static Triplet parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Triplet().mergeFrom(input);
        }

        public static Triplet parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Triplet(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each empty string still adds 2 bytes, so a cleared Triplet adds 6 bytes of its own.
            size += CodedOutputByteBufferNano.computeStringSize(1, first);
            size += CodedOutputByteBufferNano.computeStringSize(2, second);
            size += CodedOutputByteBufferNano.computeStringSize(3, third);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeString(1, first);
            output.writeString(2, second);
            output.writeString(3, third);
            super.writeTo(output);
        }

        /**
         * The strings reset to "" so writeTo() never gets null from clear().
         */
        public Triplet clear() {
            first = "";
            second = "";
            third = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Triplet mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Tags 10, 18 and 26 are fields 1, 2 and 3, each length-delimited.
                        first = input.readString();
                        continue;
                    }
                    case 18: {
                        second = input.readString();
                        continue;
                    }
                    case 26: {
                        third = input.readString();
                        continue;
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
     * Holds one optional nested message in field 1. With message null, only what super.writeTo writes
     * goes out.
     */
    final class Holder extends MessageNano {

        private static volatile Holder[] EMPTY_ARRAY;
        /**
         * Public and null when absent.
         */
        public Messages2.Session2 message;

        public Holder() {
            clear();
        }

        public static Holder[] emptyArray() {
            if (Holder.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Holder.EMPTY_ARRAY == null) {
                        Holder.EMPTY_ARRAY = new Holder[0];
                    }
                }
            }
            return Holder.EMPTY_ARRAY;
        }

        public static Holder parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Holder().mergeFrom(input);
        }

        public static Holder parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Holder(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // With message null nothing is added, so a cleared Holder contributes only what the
            // base class counts.
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
            super.writeTo(output);
        }

        public Holder clear() {
            message = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Holder mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Created on the first tag 10 and merged into on later ones.
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        input.readMessage(message);
                        continue;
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
     * A repeated list of Sample messages in field 1 and nothing else.
     */
    final class SampleList extends MessageNano {

        private static volatile SampleList[] EMPTY_ARRAY;
        /**
         * clear() sets the shared empty array; a caller may assign null or an array with null
         * slots, and both serialise without error.
         */
        public Sample[] samples;

        public SampleList() {
            clear();
        }

        public static SampleList[] emptyArray() {
            if (SampleList.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (SampleList.EMPTY_ARRAY == null) {
                        SampleList.EMPTY_ARRAY = new SampleList[0];
                    }
                }
            }
            return SampleList.EMPTY_ARRAY;
        }

        public static SampleList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Each run of tag 10 read from the stream appends to samples.
            return new SampleList().mergeFrom(input);
        }

        public static SampleList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SampleList(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null slots are skipped, and writeTo() skips the same slots, so the sizes agree.
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; i++) {
                    Sample element = samples[i];
                    if (element != null) {
                        // Each non-null Sample adds 1 tag byte, the varint length of its size and
                        // the size itself.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Must skip the same null slots computeSerializedSize() skips.
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; i++) {
                    Sample element = samples[i];
                    if (element != null) {
                        // Each element is written as its own field-1 entry.
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public SampleList clear() {
            // Sample.emptyArray() is shared, so clear() allocates nothing.
            samples = Sample.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public SampleList mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Reads this entry and the directly following ones with the same tag.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // index starts at the current length, so a second run, or a second
                        // mergeFrom call, appends to the samples already held.
                        int index = (samples == null) ? 0 : samples.length;
                        // With none held and a run of 4, newLength is 4: three loop passes fill
                        // slots 0..2 and the last read fills slot 3.
                        int newLength = arrayLength + index;
                        Sample[] newElements = new Sample[newLength];
                        if (index != 0) {
                            System.arraycopy(samples, 0, newElements, 0, index);
                        }
                        // input.readTag() after each element except the last reads the tag 10 that comes
                        // before the next element in the run.
                        for (; index < newLength - 1; index++) {
                            newElements[index] = new Sample();
                            input.readMessage(newElements[index]);
                            // The tag read here is not checked; the count above already showed it
                            // is 10.
                            input.readTag();
                        }
                        // No tag is read after the final element, so the while loop's own
                        // input.readTag() gets whatever follows the run.
                        newElements[index] = new Sample();
                        input.readMessage(newElements[index]);
                        // Assigned only after the whole run is read, so an IOException partway
                        // through leaves samples holding the earlier array.
                        samples = newElements;
                        continue;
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
     * Same layout as Token: an optional Messages2.Session2 in field 1 and an int64 id in field 2.
     */
    final class Beacon extends MessageNano {

        private static volatile Beacon[] EMPTY_ARRAY;
        public Messages2.Session2 message;
        public long id;

        public Beacon() {
            clear();
        }

        public static Beacon[] emptyArray() {
            if (Beacon.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Beacon.EMPTY_ARRAY == null) {
                        Beacon.EMPTY_ARRAY = new Beacon[0];
                    }
                }
            }
            return Beacon.EMPTY_ARRAY;
        }

        public static Beacon parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Beacon().mergeFrom(input);
        }

        public static Beacon parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Beacon(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null message adds nothing, matching writeTo().
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
            // id goes out whether or not message is present.
            output.writeInt64(2, id);
            super.writeTo(output);
        }

        public Beacon clear() {
            message = null;
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public Beacon mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        input.readMessage(message);
                        continue;
                    }
                    case 16: {
                        // Tag 16 is field 2 varint; the last value wins.
                        id = input.readInt64();
                        continue;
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
     * An int32 state in field 1, written on every call, and an optional Sample in field 2;
     * mergeFrom keeps state only within 0..6, the span of Levels.
     */
    final class SampleStatus extends MessageNano {

        private static volatile SampleStatus[] EMPTY_ARRAY;
        public int state;
        public Sample sample;

        public SampleStatus() {
            clear();
        }

        public static SampleStatus[] emptyArray() {
            if (SampleStatus.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (SampleStatus.EMPTY_ARRAY == null) {
                        SampleStatus.EMPTY_ARRAY = new SampleStatus[0];
                    }
                }
            }
            return SampleStatus.EMPTY_ARRAY;
        }

        public static SampleStatus parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new SampleStatus().mergeFrom(input);
        }

        public static SampleStatus parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SampleStatus(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // state is sized as stored; only mergeFrom filters its range.
            size += CodedOutputByteBufferNano.computeInt32Size(1, state);
            if (sample != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, sample);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, state);
            if (sample != null) {
                output.writeMessage(2, sample);
            }
            super.writeTo(output);
        }

        public SampleStatus clear() {
            state = 0;
            sample = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public SampleStatus mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // readInt32 consumes the varint even when the value is dropped, keeping
                        // the reader on the next tag.
                        int number = input.readInt32();
                        // Values outside the known range are ignored.
                        if (number >= 0 && number <= 6) {
                            state = number;
                        }
                        continue;
                    }
                    case 18: {
                        if (sample == null) {
                            // Created once and merged into by later field-2 entries.
                            sample = new Sample();
                        }
                        input.readMessage(sample);
                        continue;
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
     * An optional nested message in field 1 and four int64 values, id and extra3..extra5, in
     * fields 2..5, all written on every call.
     */
    final class Counters extends MessageNano {

        private static volatile Counters[] EMPTY_ARRAY;
        public Messages2.Session2 message;
        public long id;
        public long extra3;
        public long extra4;
        public long extra5;

        public Counters() {
            clear();
        }

        public static Counters[] emptyArray() {
            if (Counters.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Counters.EMPTY_ARRAY == null) {
                        Counters.EMPTY_ARRAY = new Counters[0];
                    }
                }
            }
            return Counters.EMPTY_ARRAY;
        }

        public static Counters parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Counters().mergeFrom(input);
        }

        public static Counters parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Counters(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            size += CodedOutputByteBufferNano.computeInt64Size(3, extra3);
            size += CodedOutputByteBufferNano.computeInt64Size(4, extra4);
            // At 0 each of the four longs adds 2 bytes, 8 in all for fields 2..5.
            size += CodedOutputByteBufferNano.computeInt64Size(5, extra5);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
            output.writeInt64(2, id);
            output.writeInt64(3, extra3);
            output.writeInt64(4, extra4);
            output.writeInt64(5, extra5);
            super.writeTo(output);
        }

        /**
         * All four longs return to 0, which writeTo() still writes.
         */
        public Counters clear() {
            message = null;
            id = 0L;
            extra3 = 0L;
            extra4 = 0L;
            extra5 = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public Counters mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        input.readMessage(message);
                        continue;
                    }
                    case 16: {
                        id = input.readInt64();
                        continue;
                    }
                    case 24: {
                        // Tag 24 is field 3 varint.
                        extra3 = input.readInt64();
                        continue;
                    }
                    case 32: {
                        extra4 = input.readInt64();
                        continue;
                    }
                    case 40: {
                        // Tag 40 is 5 << 3 | 0.
                        extra5 = input.readInt64();
                        continue;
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
     * One int32 in field 1, written on every call; mergeFrom keeps it only within 0..6.
     */
    final class Code extends MessageNano {

        private static volatile Code[] EMPTY_ARRAY;
        public int value;

        public Code() {
            clear();
        }

        public static Code[] emptyArray() {
            if (Code.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Code.EMPTY_ARRAY == null) {
                        Code.EMPTY_ARRAY = new Code[0];
                    }
                }
            }
            return Code.EMPTY_ARRAY;
        }

        public static Code parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Code().mergeFrom(input);
        }

        public static Code parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Code(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // value is sized as stored, without a range check on output.
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, value);
            super.writeTo(output);
        }

        public Code clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Code mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // The varint is consumed even when dropped; a value of 7 leaves value as
                        // it was.
                        int number = input.readInt32();
                        // Values outside the known range are ignored.
                        if (number >= 0 && number <= 6) {
                            value = number;
                        }
                        continue;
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
     * Same layout as Token: an optional Messages2.Session2 in field 1 and an int64 id in field 2.
     */
    final class Ping extends MessageNano {

        private static volatile Ping[] EMPTY_ARRAY;
        public Messages2.Session2 message;
        public long id;

        public Ping() {
            clear();
        }

        public static Ping[] emptyArray() {
            if (Ping.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Ping.EMPTY_ARRAY == null) {
                        Ping.EMPTY_ARRAY = new Ping[0];
                    }
                }
            }
            return Ping.EMPTY_ARRAY;
        }

        public static Ping parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Ping().mergeFrom(input);
        }

        public static Ping parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Ping(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
            output.writeInt64(2, id);
            super.writeTo(output);
        }

        public Ping clear() {
            message = null;
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public Ping mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Created on the first tag 10 and merged into on later ones.
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        input.readMessage(message);
                        continue;
                    }
                    case 16: {
                        id = input.readInt64();
                        continue;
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
     * One int32 in field 1, written on every call; mergeFrom keeps it only within 0..3, the span
     * of Ranks.
     */
    final class Level extends MessageNano {

        private static volatile Level[] EMPTY_ARRAY;
        public int value;

        public Level() {
            clear();
        }

        public static Level[] emptyArray() {
            if (Level.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Level.EMPTY_ARRAY == null) {
                        Level.EMPTY_ARRAY = new Level[0];
                    }
                }
            }
            return Level.EMPTY_ARRAY;
        }

        public static Level parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Level().mergeFrom(input);
        }

        public static Level parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Level(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, value);
            super.writeTo(output);
        }

        public Level clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Level mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // A value of 4 is read and dropped, so value keeps its earlier setting.
                        int number = input.readInt32();
                        // Values outside the known range are ignored.
                        if (number >= 0 && number <= 3) {
                            value = number;
                        }
                        continue;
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
     * Same layout as Token: an optional Messages2.Session2 in field 1 and an int64 id in field 2.
     */
    final class Touch extends MessageNano {

        private static volatile Touch[] EMPTY_ARRAY;
        public Messages2.Session2 message;
        public long id;

        public Touch() {
            clear();
        }

        public static Touch[] emptyArray() {
            if (Touch.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Touch.EMPTY_ARRAY == null) {
                        Touch.EMPTY_ARRAY = new Touch[0];
                    }
                }
            }
            return Touch.EMPTY_ARRAY;
        }

        public static Touch parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Touch().mergeFrom(input);
        }

        public static Touch parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Touch(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null message adds nothing, matching writeTo().
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
            output.writeInt64(2, id);
            super.writeTo(output);
        }

        public Touch clear() {
            message = null;
            id = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public Touch mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Reused if already present, so merging more input adds to the nested
                        // message.
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        input.readMessage(message);
                        continue;
                    }
                    case 16: {
                        id = input.readInt64();
                        continue;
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
     * An int64 id in field 1 and an int32 type in field 2, both written on every call; mergeFrom
     * keeps type only within 0..3.
     */
    final class Period extends MessageNano {

        private static volatile Period[] EMPTY_ARRAY;
        public long id;
        public int type;

        public Period() {
            clear();
        }

        public static Period[] emptyArray() {
            if (Period.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Period.EMPTY_ARRAY == null) {
                        Period.EMPTY_ARRAY = new Period[0];
                    }
                }
            }
            return Period.EMPTY_ARRAY;
        }

        public static Period parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Period().mergeFrom(input);
        }

        public static Period parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Period(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Field 1 here is a varint, tag 8, unlike the classes whose field 1 is a nested
            // message with tag 10.
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            size += CodedOutputByteBufferNano.computeInt32Size(2, type);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt64(1, id);
            output.writeInt32(2, type);
            super.writeTo(output);
        }

        public Period clear() {
            id = 0L;
            type = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Period mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // Tag 8 is 1 << 3 | 0; id takes any int64.
                        id = input.readInt64();
                        continue;
                    }
                    case 16: {
                        // Tag 16 is field 2 varint; the value is consumed even when dropped.
                        int number = input.readInt32();
                        // Values outside the known range are ignored.
                        if (number >= 0 && number <= 3) {
                            type = number;
                        }
                        continue;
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
     * An optional nested message in field 1, int64 id and extra3 in fields 2 and 3, and four
     * public strings extra4..extra7 in fields 4..7 that are written without presence bits.
     */
    final class Summary extends MessageNano {

        private static volatile Summary[] EMPTY_ARRAY;
        public Messages2.Session2 message;
        public long id;
        public long extra3;
        /**
         * Public and unchecked, unlike Record's strings, which go through setters that reject
         * null.
         */
        public String extra4;
        public String extra5;
        public String extra6;
        public String extra7;

        public Summary() {
            clear();
        }

        public static Summary[] emptyArray() {
            if (Summary.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Summary.EMPTY_ARRAY == null) {
                        Summary.EMPTY_ARRAY = new Summary[0];
                    }
                }
            }
            return Summary.EMPTY_ARRAY;
        }

        public static Summary parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Summary().mergeFrom(input);
        }

        public static Summary parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Summary(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            size += CodedOutputByteBufferNano.computeInt64Size(2, id);
            size += CodedOutputByteBufferNano.computeInt64Size(3, extra3);
            // An empty string still adds 2 bytes, so the four strings add at least 8.
            size += CodedOutputByteBufferNano.computeStringSize(4, extra4);
            size += CodedOutputByteBufferNano.computeStringSize(5, extra5);
            size += CodedOutputByteBufferNano.computeStringSize(6, extra6);
            size += CodedOutputByteBufferNano.computeStringSize(7, extra7);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
            output.writeInt64(2, id);
            output.writeInt64(3, extra3);
            // extra4 to extra7 are written without a presence test, so they must not be null when
            // writeTo() runs.
            output.writeString(4, extra4);
            output.writeString(5, extra5);
            output.writeString(6, extra6);
            output.writeString(7, extra7);
            super.writeTo(output);
        }

        /**
         * Strings reset to "" so the unconditional writes in writeTo() get a value.
         */
        public Summary clear() {
            message = null;
            id = 0L;
            extra3 = 0L;
            extra4 = "";
            extra5 = "";
            extra6 = "";
            extra7 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Summary mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        input.readMessage(message);
                        continue;
                    }
                    case 16: {
                        id = input.readInt64();
                        continue;
                    }
                    case 24: {
                        extra3 = input.readInt64();
                        continue;
                    }
                    case 34: {
                        // No presence bit is set, so an empty string read here cannot be told
                        // apart from an absent field.
                        extra4 = input.readString();
                        continue;
                    }
                    case 42: {
                        extra5 = input.readString();
                        continue;
                    }
                    case 50: {
                        extra6 = input.readString();
                        continue;
                    }
                    case 58: {
                        extra7 = input.readString();
                        continue;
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
     * Ten scalar fields 1..10 written on every call, an Entry list in field 11, a Sample list in
     * field 12, an optional Item in field 13 and two optional strings in fields 14 and 15 gated by
     * bitField bits 1 and 2. mergeFrom keeps state only within 0..4 and mode only within 0..3.
     */
    final class Snapshot extends MessageNano {

        private static volatile Snapshot[] EMPTY_ARRAY;
        // Presence bits of the optional fields.
        private int bitField;
        /**
         * Public, so any int may be stored; the 0..4 bound applies only when reading.
         */
        public int state;
        public String name;
        public int extra3;
        public int extra4;
        public long extra5;
        public int mode;
        public long extra7;
        public long extra8;
        public long extra9;
        public long extra10;
        /**
         * Set to the shared empty array by clear(); each run of tag 90 in the input appends to it.
         */
        public Entry[] entries;
        public Sample[] samples;
        public Item item;
        /**
         * Private, reached through getExtra14(), setExtra14() and clearExtra14(), which keep bit 1
         * in step.
         */
        private String extra14;
        private String extra15;

        public Snapshot() {
            clear();
        }

        public static Snapshot[] emptyArray() {
            if (Snapshot.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Snapshot.EMPTY_ARRAY == null) {
                        Snapshot.EMPTY_ARRAY = new Snapshot[0];
                    }
                }
            }
            return Snapshot.EMPTY_ARRAY;
        }

        public static Snapshot parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Snapshot().mergeFrom(input);
        }

        public static Snapshot parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Snapshot(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // state and mode are sized as stored; only mergeFrom filters their range.
            size += CodedOutputByteBufferNano.computeInt32Size(1, state);
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
            size += CodedOutputByteBufferNano.computeInt32Size(3, extra3);
            size += CodedOutputByteBufferNano.computeInt32Size(4, extra4);
            size += CodedOutputByteBufferNano.computeInt64Size(5, extra5);
            size += CodedOutputByteBufferNano.computeInt32Size(6, mode);
            size += CodedOutputByteBufferNano.computeInt64Size(7, extra7);
            size += CodedOutputByteBufferNano.computeInt64Size(8, extra8);
            size += CodedOutputByteBufferNano.computeInt64Size(9, extra9);
            // Fields 1..10 each add at least 2 bytes, so a cleared Snapshot adds 20 before the
            // lists and optional fields.
            size += CodedOutputByteBufferNano.computeInt64Size(10, extra10);
            // Null slots in entries are skipped, the same as in writeTo().
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Entry element = entries[i];
                    if (element != null) {
                        // Field 11 uses tag 90, one byte since it is below 128.
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            // Null slots in samples are skipped, the same as in writeTo().
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; i++) {
                    Sample element = samples[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                    }
                }
            }
            if (item != null) {
                // Field 13 uses tag 106, 13 << 3 | 2.
                size += CodedOutputByteBufferNano.computeMessageSize(13, item);
            }
            if ((bitField & 1) != 0) {
                // Field 14 uses tag 114 and field 15 tag 122, the largest tag in this file and
                // still a single byte.
                size += CodedOutputByteBufferNano.computeStringSize(14, extra14);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(15, extra15);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt32(1, state);
            output.writeString(2, name);
            output.writeInt32(3, extra3);
            output.writeInt32(4, extra4);
            output.writeInt64(5, extra5);
            output.writeInt32(6, mode);
            output.writeInt64(7, extra7);
            output.writeInt64(8, extra8);
            output.writeInt64(9, extra9);
            output.writeInt64(10, extra10);
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Entry element = entries[i];
                    if (element != null) {
                        output.writeMessage(11, element);
                    }
                }
            }
            if (samples != null && samples.length > 0) {
                for (int i = 0; i < samples.length; i++) {
                    Sample element = samples[i];
                    if (element != null) {
                        output.writeMessage(12, element);
                    }
                }
            }
            if (item != null) {
                output.writeMessage(13, item);
            }
            // The optional strings go last, before super.writeTo.
            if ((bitField & 1) != 0) {
                output.writeString(14, extra14);
            }
            if ((bitField & 2) != 0) {
                output.writeString(15, extra15);
            }
            super.writeTo(output);
        }

        public Snapshot clear() {
            bitField = 0;
            state = 0;
            name = "";
            extra3 = 0;
            extra4 = 0;
            extra5 = 0L;
            mode = 0;
            extra7 = 0L;
            extra8 = 0L;
            extra9 = 0L;
            extra10 = 0L;
            // Both lists go to shared empty arrays rather than null, so their null checks in
            // computeSerializedSize() and writeTo() only matter for arrays a caller assigns.
            entries = Entry.emptyArray();
            samples = Sample.emptyArray();
            item = null;
            extra14 = "";
            extra15 = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Drops bit 2 so field 15 is left out; field 14 and bit 1 are untouched.
         */
        public Snapshot clearExtra15() {
            extra15 = "";
            bitField = (bitField & ~2);
            return this;
        }

        public Snapshot clearExtra14() {
            extra14 = "";
            bitField = (bitField & ~1);
            return this;
        }

        public String getExtra15() {
            return extra15;
        }

        public String getExtra14() {
            return extra14;
        }

        public boolean hasExtra15() {
            return (bitField & 2) != 0;
        }

        public boolean hasExtra14() {
            return (bitField & 1) != 0;
        }

        @Override
        public Snapshot mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // readInt32 consumes the value even when dropped, keeping the reader on
                        // the next tag.
                        int number = input.readInt32();
                        // Values outside the known range are ignored.
                        if (number >= 0 && number <= 4) {
                            // A state of 5 is read and ignored, leaving the earlier state.
                            state = number;
                        }
                        continue;
                    }
                    case 18: {
                        name = input.readString();
                        continue;
                    }
                    case 24: {
                        extra3 = input.readInt32();
                        continue;
                    }
                    case 32: {
                        extra4 = input.readInt32();
                        continue;
                    }
                    case 40: {
                        extra5 = input.readInt64();
                        continue;
                    }
                    case 48: {
                        // Tag 48 is 6 << 3 | 0, the mode field.
                        int number = input.readInt32();
                        // Values outside the known range are ignored.
                        if (number >= 0 && number <= 3) {
                            mode = number;
                        }
                        continue;
                    }
                    case 56: {
                        extra7 = input.readInt64();
                        continue;
                    }
                    case 64: {
                        extra8 = input.readInt64();
                        continue;
                    }
                    case 72: {
                        extra9 = input.readInt64();
                        continue;
                    }
                    case 80: {
                        extra10 = input.readInt64();
                        continue;
                    }
                    case 90: {
                        // Reads this entry and the directly following ones with the same tag.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        // index starts at the current length, so runs are appended after entries
                        // already held.
                        int index = (entries == null) ? 0 : entries.length;
                        // With 1 entry held and a run of 2, newLength is 3: the loop fills slot 1
                        // and the last read fills slot 2.
                        int newLength = arrayLength + index;
                        Entry[] newElements = new Entry[newLength];
                        if (index != 0) {
                            System.arraycopy(entries, 0, newElements, 0, index);
                        }
                        // Each element but the last is followed by input.readTag(), which reads the tag
                        // 90 that comes before the next entry.
                        for (; index < newLength - 1; index++) {
                            newElements[index] = new Entry();
                            input.readMessage(newElements[index]);
                            input.readTag();
                        }
                        newElements[index] = new Entry();
                        input.readMessage(newElements[index]);
                        // Assigned only after the whole run is read, so a failure partway leaves
                        // entries holding the earlier array.
                        entries = newElements;
                        continue;
                    }
                    case 98: {
                        // Same batching as field 11. WireFormatNano.getRepeatedFieldArrayLength is given the case's own tag, 98 (12 <<
                        // 3 | 2), as with every repeated field in this file.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                        // samples grows the same way, starting from its current length.
                        int index = (samples == null) ? 0 : samples.length;
                        int newLength = arrayLength + index;
                        Sample[] newElements = new Sample[newLength];
                        if (index != 0) {
                            System.arraycopy(samples, 0, newElements, 0, index);
                        }
                        // input.readTag() after every sample except the last reads the tag 98 that comes
                        // before the next one.
                        for (; index < newLength - 1; index++) {
                            newElements[index] = new Sample();
                            input.readMessage(newElements[index]);
                            input.readTag();
                        }
                        newElements[index] = new Sample();
                        input.readMessage(newElements[index]);
                        samples = newElements;
                        continue;
                    }
                    case 106: {
                        // Created on the first tag 106 and merged into on later ones.
                        if (item == null) {
                            item = new Item();
                        }
                        input.readMessage(item);
                        continue;
                    }
                    case 114: {
                        extra14 = input.readString();
                        // Tag 114 is field 14; bit 1 marks it present.
                        bitField |= 1;
                        continue;
                    }
                    case 122: {
                        extra15 = input.readString();
                        // Tag 122 is field 15; bit 2 marks it present.
                        bitField |= 2;
                        continue;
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

        /**
         * Rejects null because writeTo() passes extra15 to writeString without a check once bit 2
         * is set.
         */
        public Snapshot setExtra15(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra15 = value;
            bitField |= 2;
            return this;
        }

        /**
         * Bit 1 makes field 14 go out just before field 15 in writeTo().
         */
        public Snapshot setExtra14(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra14 = value;
            bitField |= 1;
            return this;
        }

    }

    /**
     * Holds one optional nested message in field 1. With message null, only what super.writeTo writes
     * goes out.
     */
    final class Wrapper extends MessageNano {

        private static volatile Wrapper[] EMPTY_ARRAY;
        /**
         * Public and null when absent.
         */
        public Messages2.Session2 message;

        public Wrapper() {
            clear();
        }

        public static Wrapper[] emptyArray() {
            if (Wrapper.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Wrapper.EMPTY_ARRAY == null) {
                        Wrapper.EMPTY_ARRAY = new Wrapper[0];
                    }
                }
            }
            return Wrapper.EMPTY_ARRAY;
        }

        public static Wrapper parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Wrapper().mergeFrom(input);
        }

        public static Wrapper parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Wrapper(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // With message null nothing is added here.
            if (message != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, message);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (message != null) {
                output.writeMessage(1, message);
            }
            super.writeTo(output);
        }

        public Wrapper clear() {
            message = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Wrapper mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Created on the first tag 10 and merged into on later ones.
                        if (message == null) {
                            message = new Messages2.Session2();
                        }
                        input.readMessage(message);
                        continue;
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
     * The element type of Profile.cells: int64 id, extra2 and extra4, string name and int32 extra5
     * are written on every call, while string extra6 and int32 extra7 are optional and gated by
     * bitField bits 1 and 2.
     */
    final class Cell extends MessageNano {

        private static volatile Cell[] EMPTY_ARRAY;
        // Presence bits of the optional fields.
        private int bitField;
        public long id;
        public long extra2;
        /**
         * Public and written without a test, so it must not be null when writeTo() runs.
         */
        public String name;
        public long extra4;
        public int extra5;
        private String extra6;
        /**
         * Read through getExtra7(), which returns 0 when absent; hasExtra7() tells the two apart.
         */
        private int extra7;

        public Cell() {
            clear();
        }

        public static Cell[] emptyArray() {
            if (Cell.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Cell.EMPTY_ARRAY == null) {
                        Cell.EMPTY_ARRAY = new Cell[0];
                    }
                }
            }
            return Cell.EMPTY_ARRAY;
        }

        public static Cell parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Cell().mergeFrom(input);
        }

        public static Cell parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Cell(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            size += CodedOutputByteBufferNano.computeInt64Size(2, extra2);
            size += CodedOutputByteBufferNano.computeStringSize(3, name);
            size += CodedOutputByteBufferNano.computeInt64Size(4, extra4);
            // extra5 is sized as stored and read with no range check.
            size += CodedOutputByteBufferNano.computeInt32Size(5, extra5);
            // Presence tests must match writeTo(): bit 1 for field 6 and bit 2 for field 7.
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, extra6);
            }
            if ((bitField & 2) != 0) {
                // An extra7 of 0 set through setExtra7() is still written, 2 bytes, because bit 2
                // is set.
                size += CodedOutputByteBufferNano.computeInt32Size(7, extra7);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt64(1, id);
            output.writeInt64(2, extra2);
            output.writeString(3, name);
            output.writeInt64(4, extra4);
            output.writeInt32(5, extra5);
            if ((bitField & 1) != 0) {
                output.writeString(6, extra6);
            }
            if ((bitField & 2) != 0) {
                output.writeInt32(7, extra7);
            }
            super.writeTo(output);
        }

        public Cell clear() {
            // bitField goes to 0 first so hasExtra6() and hasExtra7() are false.
            bitField = 0;
            id = 0L;
            extra2 = 0L;
            name = "";
            extra4 = 0L;
            extra5 = 0;
            extra6 = "";
            extra7 = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Resets extra6 to "" and drops bit 1, so field 6 is left out.
         */
        public Cell clearExtra6() {
            extra6 = "";
            bitField = (bitField & ~1);
            return this;
        }

        public Cell clearExtra7() {
            extra7 = 0;
            bitField = (bitField & ~2);
            return this;
        }

        public String getExtra6() {
            return extra6;
        }

        /**
         * Returns 0 both when field 7 is absent and when it holds 0.
         */
        public int getExtra7() {
            return extra7;
        }

        public boolean hasExtra6() {
            return (bitField & 1) != 0;
        }

        public boolean hasExtra7() {
            return (bitField & 2) != 0;
        }

        @Override
        public Cell mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        // Tag 8 is field 1 varint.
                        id = input.readInt64();
                        continue;
                    }
                    case 16: {
                        extra2 = input.readInt64();
                        continue;
                    }
                    case 26: {
                        name = input.readString();
                        continue;
                    }
                    case 32: {
                        extra4 = input.readInt64();
                        continue;
                    }
                    case 40: {
                        extra5 = input.readInt32();
                        continue;
                    }
                    case 50: {
                        extra6 = input.readString();
                        bitField |= 1;
                        continue;
                    }
                    case 56: {
                        // Tag 56 is 7 << 3 | 0; bit 2 records presence.
                        extra7 = input.readInt32();
                        bitField |= 2;
                        continue;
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

        public Cell setExtra6(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.extra6 = value;
            bitField |= 1;
            return this;
        }

        /**
         * No null check for an int; bit 2 makes field 7 part of the output even for 0.
         */
        public Cell setExtra7(int value) {
            this.extra7 = value;
            bitField |= 2;
            return this;
        }

    }

    /**
     * The element type of Snapshot.entries: nine fields of int64, string and bool, all written on
     * every call with no presence bits.
     */
    final class Entry extends MessageNano {

        private static volatile Entry[] EMPTY_ARRAY;
        public long id;
        public String name;
        public String extra3;
        public String extra4;
        public String extra5;
        public long extra6;
        /**
         * A bool field costs 2 bytes, tag and one value byte, whether true or false.
         */
        public boolean extra7;
        public long extra8;
        public boolean extra9;

        public Entry() {
            clear();
        }

        public static Entry[] emptyArray() {
            if (Entry.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Entry.EMPTY_ARRAY == null) {
                        Entry.EMPTY_ARRAY = new Entry[0];
                    }
                }
            }
            return Entry.EMPTY_ARRAY;
        }

        public static Entry parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Entry().mergeFrom(input);
        }

        public static Entry parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Entry(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
            size += CodedOutputByteBufferNano.computeStringSize(3, extra3);
            size += CodedOutputByteBufferNano.computeStringSize(4, extra4);
            size += CodedOutputByteBufferNano.computeStringSize(5, extra5);
            size += CodedOutputByteBufferNano.computeInt64Size(6, extra6);
            // computeBoolSize is 1 tag byte plus 1 value byte.
            size += CodedOutputByteBufferNano.computeBoolSize(7, extra7);
            size += CodedOutputByteBufferNano.computeInt64Size(8, extra8);
            size += CodedOutputByteBufferNano.computeBoolSize(9, extra9);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt64(1, id);
            output.writeString(2, name);
            output.writeString(3, extra3);
            output.writeString(4, extra4);
            output.writeString(5, extra5);
            output.writeInt64(6, extra6);
            output.writeBool(7, extra7);
            output.writeInt64(8, extra8);
            output.writeBool(9, extra9);
            super.writeTo(output);
        }

        public Entry clear() {
            id = 0L;
            name = "";
            extra3 = "";
            extra4 = "";
            extra5 = "";
            extra6 = 0L;
            // Both bools go back to false, which writeTo() still writes as a zero byte.
            extra7 = false;
            extra8 = 0L;
            extra9 = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public Entry mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        id = input.readInt64();
                        continue;
                    }
                    case 18: {
                        name = input.readString();
                        continue;
                    }
                    case 26: {
                        extra3 = input.readString();
                        continue;
                    }
                    case 34: {
                        extra4 = input.readString();
                        continue;
                    }
                    case 42: {
                        extra5 = input.readString();
                        continue;
                    }
                    case 48: {
                        extra6 = input.readInt64();
                        continue;
                    }
                    case 56: {
                        // Tag 56 is 7 << 3 | 0; readBool treats any non-zero varint as true.
                        extra7 = input.readBool();
                        continue;
                    }
                    case 64: {
                        extra8 = input.readInt64();
                        continue;
                    }
                    case 72: {
                        // Tag 72 is 9 << 3 | 0.
                        extra9 = input.readBool();
                        continue;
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
     * Used by ItemStatus field 2 and Snapshot field 13: int64 id, start and end and strings name
     * and label, all written on every call.
     */
    final class Item extends MessageNano {

        private static volatile Item[] EMPTY_ARRAY;
        public long id;
        public String name;
        /**
         * No order between start and end is checked on read or write.
         */
        public long start;
        public long end;
        public String label;

        public Item() {
            clear();
        }

        public static Item[] emptyArray() {
            if (Item.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Item.EMPTY_ARRAY == null) {
                        Item.EMPTY_ARRAY = new Item[0];
                    }
                }
            }
            return Item.EMPTY_ARRAY;
        }

        public static Item parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Item().mergeFrom(input);
        }

        public static Item parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Item(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
            size += CodedOutputByteBufferNano.computeInt64Size(3, start);
            size += CodedOutputByteBufferNano.computeInt64Size(4, end);
            // An empty label adds 2 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(5, label);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt64(1, id);
            output.writeString(2, name);
            output.writeInt64(3, start);
            output.writeInt64(4, end);
            output.writeString(5, label);
            super.writeTo(output);
        }

        /**
         * Strings reset to "" and numbers to 0, all of which writeTo() still writes.
         */
        public Item clear() {
            id = 0L;
            name = "";
            start = 0L;
            end = 0L;
            label = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Item mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        id = input.readInt64();
                        continue;
                    }
                    case 18: {
                        name = input.readString();
                        continue;
                    }
                    case 24: {
                        start = input.readInt64();
                        continue;
                    }
                    case 32: {
                        end = input.readInt64();
                        continue;
                    }
                    case 42: {
                        // Tag 42 is 5 << 3 | 2.
                        label = input.readString();
                        continue;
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
     * The element type of SampleList and Snapshot.samples and the optional field 2 of
     * SampleStatus: fifteen fields of int64, string and float, all written on every call.
     */
    final class Sample extends MessageNano {

        private static volatile Sample[] EMPTY_ARRAY;
        public long id;
        public String name;
        public long extra3;
        public long extra4;
        public long extra5;
        public long extra6;
        public String extra7;
        public long extra8;
        /**
         * A float is sized and written as a fixed 4-byte value, not a varint.
         */
        public float extra9;
        public float extra10;
        public String extra11;
        public String extra12;
        public String extra13;
        public String extra14;
        public String extra15;

        public Sample() {
            clear();
        }

        public static Sample[] emptyArray() {
            if (Sample.EMPTY_ARRAY == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Sample.EMPTY_ARRAY == null) {
                        Sample.EMPTY_ARRAY = new Sample[0];
                    }
                }
            }
            return Sample.EMPTY_ARRAY;
        }

        public static Sample parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Sample().mergeFrom(input);
        }

        public static Sample parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Sample(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
            size += CodedOutputByteBufferNano.computeInt64Size(3, extra3);
            size += CodedOutputByteBufferNano.computeInt64Size(4, extra4);
            size += CodedOutputByteBufferNano.computeInt64Size(5, extra5);
            size += CodedOutputByteBufferNano.computeInt64Size(6, extra6);
            size += CodedOutputByteBufferNano.computeStringSize(7, extra7);
            size += CodedOutputByteBufferNano.computeInt64Size(8, extra8);
            // computeFloatSize is 1 tag byte plus 4 data bytes, 5 whatever the value.
            size += CodedOutputByteBufferNano.computeFloatSize(9, extra9);
            size += CodedOutputByteBufferNano.computeFloatSize(10, extra10);
            size += CodedOutputByteBufferNano.computeStringSize(11, extra11);
            size += CodedOutputByteBufferNano.computeStringSize(12, extra12);
            size += CodedOutputByteBufferNano.computeStringSize(13, extra13);
            size += CodedOutputByteBufferNano.computeStringSize(14, extra14);
            // With every field at its default, the six longs and seven strings add 2 bytes each
            // and the two floats 5 each, 36 bytes in all.
            size += CodedOutputByteBufferNano.computeStringSize(15, extra15);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.writeInt64(1, id);
            output.writeString(2, name);
            output.writeInt64(3, extra3);
            output.writeInt64(4, extra4);
            output.writeInt64(5, extra5);
            output.writeInt64(6, extra6);
            output.writeString(7, extra7);
            output.writeInt64(8, extra8);
            output.writeFloat(9, extra9);
            output.writeFloat(10, extra10);
            output.writeString(11, extra11);
            output.writeString(12, extra12);
            output.writeString(13, extra13);
            output.writeString(14, extra14);
            output.writeString(15, extra15);
            super.writeTo(output);
        }

        public Sample clear() {
            id = 0L;
            name = "";
            extra3 = 0L;
            extra4 = 0L;
            extra5 = 0L;
            extra6 = 0L;
            extra7 = "";
            extra8 = 0L;
            extra9 = 0.0F;
            extra10 = 0.0F;
            extra11 = "";
            extra12 = "";
            extra13 = "";
            extra14 = "";
            extra15 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Sample mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        id = input.readInt64();
                        continue;
                    }
                    case 18: {
                        name = input.readString();
                        continue;
                    }
                    case 24: {
                        extra3 = input.readInt64();
                        continue;
                    }
                    case 32: {
                        extra4 = input.readInt64();
                        continue;
                    }
                    case 40: {
                        extra5 = input.readInt64();
                        continue;
                    }
                    case 48: {
                        extra6 = input.readInt64();
                        continue;
                    }
                    case 58: {
                        extra7 = input.readString();
                        continue;
                    }
                    case 64: {
                        extra8 = input.readInt64();
                        continue;
                    }
                    case 77: {
                        // Tag 77 is 9 << 3 | 5, wire type 5 being fixed 32-bit.
                        extra9 = input.readFloat();
                        continue;
                    }
                    case 85: {
                        // Tag 85 is 10 << 3 | 5.
                        extra10 = input.readFloat();
                        continue;
                    }
                    case 90: {
                        // Tag 90 is 11 << 3 | 2; tags belong to each message, so this is unrelated
                        // to Snapshot's tag 90.
                        extra11 = input.readString();
                        continue;
                    }
                    case 98: {
                        extra12 = input.readString();
                        continue;
                    }
                    case 106: {
                        extra13 = input.readString();
                        continue;
                    }
                    case 114: {
                        extra14 = input.readString();
                        continue;
                    }
                    case 122: {
                        extra15 = input.readString();
                        continue;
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

}
