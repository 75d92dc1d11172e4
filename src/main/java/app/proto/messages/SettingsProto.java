/*
 * Defines protocol buffer messages for the nano runtime, plus int code sets that some parsers
 * check incoming values against. Each message follows one cycle. The constructor calls clear() to
 * reset defaults. mergeFrom reads tags until readTag returns 0 and dispatches on (field number <<
 * 3) | wire type. computeSerializedSize totals exactly what writeTo then emits in field-number
 * order. Scalars count as present only through a private presenceBits mask that setters, clear
 * methods and mergeFrom keep in step; nested messages count as present when non-null. Container
 * messages grow arrays of the other messages while parsing, starting from lazily cached
 * zero-length arrays.
 */
package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

/**
 * Nano protobuf message classes and their enum value sets.
 */
public interface SettingsProto {

    /**
     * Eight consecutive codes, 0 to 7. Constants declared in an interface are implicitly public
     * static final, so they are compile-time constants and can serve as switch case labels in the
     * parsers below.
     */
    interface Phase {

        int PHASE_0 = 0;
        int PHASE_1 = 1;
        int PHASE_2 = 2;
        int PHASE_3 = 3;
        int PHASE_4 = 4;
        int PHASE_5 = 5;
        int PHASE_6 = 6;
        int PHASE_7 = 7;
    }

    /**
     * Four codes, 0 to 3. Gauge.mergeFrom uses exactly these constants as the case labels for
     * rank, so a rank on the wire outside 0..3 is read and then thrown away rather than stored.
     */
    interface Level {

        int LEVEL_0 = 0;
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
        int LEVEL_3 = 3;
    }

    /**
     * Eight codes, 0 to 7, the same span that Card and Card2 accept for kind when parsing; those
     * parsers test the literal numbers 0 to 7 rather than these constants.
     */
    interface Mode {

        int MODE_0 = 0;
        int MODE_1 = 1;
        int MODE_2 = 2;
        int MODE_3 = 3;
        int MODE_4 = 4;
        int MODE_5 = 5;
        int MODE_6 = 6;
        int MODE_7 = 7;
    }

    /**
     * Codes 0 and 2 through 15, with no constant for 1. Sprite.mergeFrom accepts exactly this set
     * for kind, so a kind of 1 on the wire is discarded just as 16 or -1 would be.
     */
    interface SourceKind {

        int SOURCE_KIND_0 = 0;
        int SOURCE_KIND_2 = 2;
        int SOURCE_KIND_3 = 3;
        int SOURCE_KIND_4 = 4;
        int SOURCE_KIND_5 = 5;
        int SOURCE_KIND_6 = 6;
        int SOURCE_KIND_7 = 7;
        int SOURCE_KIND_8 = 8;
        int SOURCE_KIND_9 = 9;
        int SOURCE_KIND_10 = 10;
        int SOURCE_KIND_11 = 11;
        int SOURCE_KIND_12 = 12;
        int SOURCE_KIND_13 = 13;
        int SOURCE_KIND_14 = 14;
        int SOURCE_KIND_15 = 15;
    }

    /**
     * Six codes, 0 to 5, the span that TypedText and Record accept for their type field when
     * parsing; those parsers also test literal numbers.
     */
    interface Direction {

        int DIRECTION_0 = 0;
        int DIRECTION_1 = 1;
        int DIRECTION_2 = 2;
        int DIRECTION_3 = 3;
        int DIRECTION_4 = 4;
        int DIRECTION_5 = 5;
    }

    /**
     * Six consecutive codes, 0 to 5; like the other code sets it carries constants only and adds
     * no behavior of its own.
     */
    interface LineStyle {

        int LINE_STYLE_0 = 0;
        int LINE_STYLE_1 = 1;
        int LINE_STYLE_2 = 2;
        int LINE_STYLE_3 = 3;
        int LINE_STYLE_4 = 4;
        int LINE_STYLE_5 = 5;
    }

    /**
     * No fields. mergeFrom skips every tag, and size and output come from MessageNano alone.
     */
    final class Placeholder extends MessageNano {

        /**
         * Zero-length array shared by every caller of emptyArray(). It is volatile so the unlocked
         * first read in emptyArray() sees either null or a fully published array, never one
         * another thread is still constructing.
         */
        private static volatile Placeholder[] emptyArrayCache;

        /**
         * Goes through clear() so a new instance starts with cachedSize at -1, the value
         * MessageNano treats as a size not computed yet.
         */
        public Placeholder() {

            clear();
        }

        /**
         * Double-checked lazy creation: the outer null test skips the lock once the array exists,
         * and the inner test stops a thread that was waiting on the lock from replacing the array
         * another thread already stored. A zero-length array has no slots to write into, so every
         * caller can share the one instance.
         */
        public static Placeholder[] emptyArray() {

            if (emptyArrayCache == null) {
                // The single InternalNano.LAZY_INIT_LOCK serves every message type. It is taken only
                // until each type's cache has been filled.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Placeholder[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Fills a fresh instance from the reader's current position; parsing stops only at tag 0
         * or an end-group tag, so the caller must already have bounded the stream to one message.
         */
        public static Placeholder parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Placeholder().mergeFrom(input);
        }

        /**
         * MessageNano.mergeFrom wraps the array in a reader, runs mergeFrom, then checks that the
         * last tag read was 0, so bytes that stop on an end-group tag throw
         * InvalidProtocolBufferNanoException instead of returning a partial message.
         */
        public static Placeholder parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Placeholder(), data);
        }

        /**
         * With no fields to reset, clearing comes down to invalidating the cached size so
         * getSerializedSize computes it again.
         */
        public Placeholder clear() {

            cachedSize = -1;
            return this;
        }

        @Override
        public Placeholder mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                else {
                    // parseUnknownField skips the payload according to the tag's wire type and
                    // returns false only for an end-group tag, which ends parsing the same way tag
                    // 0 does; this is returned in both cases.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Two optional floats, x as field 1 and y as field 2, both written with the fixed32 wire type,
     * each with its own presence bit so that a stored 0.0f can be told apart from an unset field.
     */
    final class Point2 extends MessageNano {

        /**
         * Lazily created zero-length array returned by emptyArray(); Section, Envelope, Card,
         * Card2 and Composite reset their points arrays to it in clear().
         */
        private static volatile Point2[] emptyArrayCache;

        /**
         * x owns bit 0x1 and y owns bit 0x2 of presenceBits; the float values alone say nothing
         * about whether a field is present.
         */
        private float x;
        private float y;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public Point2() {

            clear();
        }

        /**
         * Unlocked null check first, then a locked recheck, so the array is created once and later
         * calls never take the lock.
         */
        public static Point2[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Point2[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Builds a new Point2 and fills it from the reader; the reader must be limited to this
         * message's bytes, since only tag 0 or an end-group tag ends the read.
         */
        public static Point2 parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Point2().mergeFrom(input);
        }

        public static Point2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Point2(), data);
        }

        /**
         * Each present float costs a one-byte tag plus four fixed bytes: x alone gives 5, x and y
         * together give 10, neither gives 0. The stored values never change the size because
         * fixed32 is not varint-encoded.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, x);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, y);
            }

            return size;
        }

        /**
         * Resets both values and the whole mask, so hasX and hasY are false afterwards, and sets
         * cachedSize to -1 so a size computed earlier is not reused.
         */
        public Point2 clear() {

            presenceBits = 0x00000000;
            x = 0.0f;
            y = 0.0f;
            cachedSize = -1;
            return this;
        }

        /**
         * Clears bit 0x2 only; x and its bit stay as they were, so if x is set the next writeTo
         * emits field 1 alone.
         */
        public Point2 clearY() {

            y = 0.0f;

            presenceBits &= ~0x00000002;

            return this;
        }

        /**
         * Zeroes x and clears bit 0x1, leaving y and bit 0x2 untouched.
         */
        public Point2 clearX() {

            x = 0.0f;

            presenceBits &= ~0x00000001;

            return this;
        }

        /**
         * Returns 0.0f both when y is unset and when y was explicitly set to 0.0f; hasY
         * distinguishes the two cases.
         */
        public float getY() {

            return y;
        }

        public float getX() {

            return x;
        }

        /**
         * Tests bit 0x2, the same bit that setY sets, clearY clears and mergeFrom sets on reading
         * tag 21.
         */
        public boolean hasY() {

            return (presenceBits & 0x00000002) != 0;
        }

        public boolean hasX() {

            return (presenceBits & 0x00000001) != 0;
        }

        /**
         * Merges into the current values rather than resetting first, so fields absent from the
         * input keep what they held, and a field that appears twice keeps the later value.
         */
        @Override
        public Point2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tag 13 is (1 << 3) | 5 and tag 21 is (2 << 3) | 5, that is fields 1 and 2 with
                // wire type 5, fixed32, which readFloat consumes as four bytes.
                switch (tag) {
                case 13:
                    x = input.readFloat();
                    presenceBits |= 0x00000001;
                    break;
                case 21:
                    y = input.readFloat();
                    presenceBits |= 0x00000002;
                    break;
                // Any other tag, including field 1 or 2 sent with another wire type, is skipped by
                // parseUnknownField; a false result means an end-group tag and ends the read.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    else {
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Writes x then y, guarded by the same bits as computeSerializedSize. The two must stay in
         * step, because an enclosing writeMessage emits this message's computed size as the length
         * prefix before calling writeTo.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeFloat(1, x);
            }
            if ((presenceBits & 0x00000002) != 0) {
                output.writeFloat(2, y);
            }
            // The base MessageNano adds nothing to the output; tags skipped during parsing are not
            // kept, so they are not written back.
            super.writeTo(output);
        }

        /**
         * Sets y and bit 0x2 even for 0.0f, so the value will be written; returns this so calls
         * can chain, as in new Point2().setX(1f).setY(2f).
         */
        public Point2 setY(final float value) {

            y = value;

            presenceBits |= 0x00000002;

            return this;
        }

        /**
         * Sets x and bit 0x1 regardless of the value; like every setter here it does not touch
         * cachedSize.
         */
        public Point2 setX(final float value) {

            x = value;

            presenceBits |= 0x00000001;

            return this;
        }
    }

    /**
     * Optional nested Meta as field 1 and optional int64 sequence as field 2; meta uses null for
     * absent while sequence uses bit 0x1.
     */
    final class Marker extends MessageNano {

        private static volatile Marker[] emptyArrayCache;

        /**
         * Meaningful only while bit 0x1 is set; getSequence returns 0 otherwise.
         */
        private long sequence;

        /**
         * Public, nullable and without a presence bit: any non-null Meta, even an empty one, is
         * written as field 1, costing 2 bytes (tag and zero length) when empty.
         */
        public Meta meta;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public Marker() {

            clear();
        }

        public static Marker[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Marker[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Returns a new Marker filled from the reader until tag 0 or an end-group tag.
         */
        public static Marker parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Marker().mergeFrom(input);
        }

        public static Marker parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Marker(), data);
        }

        /**
         * meta adds tag, length varint and the nested size; sequence adds a one-byte tag plus 1 to
         * 10 varint bytes. A negative sequence always costs 10 varint bytes because int64 encoding
         * sign-extends, so sequence -1 alone gives 11.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, sequence);
            }

            return size;
        }

        /**
         * Drops the reference to meta instead of clearing that Meta, so any other holder of the
         * old Meta keeps its contents unchanged.
         */
        public Marker clear() {

            presenceBits = 0x00000000;
            meta = null;
            sequence = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Zeroes sequence and clears bit 0x1; meta is unaffected.
         */
        public Marker clearSequence() {

            sequence = 0L;

            presenceBits &= ~0x00000001;

            return this;
        }

        public long getSequence() {

            return sequence;
        }

        public boolean hasSequence() {

            return (presenceBits & 0x00000001) != 0;
        }

        /**
         * Merges the input on top of the current state; returns once readTag yields 0 or an
         * end-group tag is skipped.
         */
        @Override
        public Marker mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                // Tag 10 is field 1, length-delimited. An existing meta is merged into rather than
                // replaced, so two occurrences of field 1 combine, with later scalar values
                // winning.
                case 10:
                    if (meta == null) {
                        meta = new Meta();
                    }
                    input.readMessage(meta);
                    break;
                // Tag 16 is field 2 as a varint; readInt64 accepts the full ten bytes a negative
                // value takes.
                case 16:
                    sequence = input.readInt64();
                    presenceBits |= 0x00000001;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    else {
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Writes meta first and sequence second, ascending field order, with the same null and bit
         * checks as computeSerializedSize.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if (meta != null) {
                output.writeMessage(1, meta);
            }
            if ((presenceBits & 0x00000001) != 0) {
                output.writeInt64(2, sequence);
            }
            super.writeTo(output);
        }

        /**
         * Stores any long and marks it present, so even 0 is written afterwards.
         */
        public Marker setSequence(final long value) {

            sequence = value;

            presenceBits |= 0x00000001;

            return this;
        }
    }

    /**
     * Seven optional scalars numbered 1 to 7, each with its own presence bit; trend (field 5) is
     * limited to 0..7 when parsed but accepts any int through setTrend.
     */
    final class Metric extends MessageNano {

        private static volatile Metric[] emptyArrayCache;

        /**
         * Declaration order does not follow field numbers, but the bits do: score 0x1, label 0x2,
         * unit 0x4, timestamp 0x8, trend 0x10, rank 0x20, note 0x40.
         */
        private float score;
        private long timestamp;
        private int trend;
        private String unit;
        private int rank;
        private String label;
        private String note;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public Metric() {

            clear();
        }

        /**
         * Returns the shared zero-length array that Theme.clear() assigns to markers.
         */
        public static Metric[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Metric[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static Metric parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Metric().mergeFrom(input);
        }

        public static Metric parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Metric(), data);
        }

        /**
         * Sums per-field costs for set bits only. With just label "abc" and rank 3 set, label
         * costs 1 tag + 1 length + 3 bytes = 5 and rank costs 1 tag + 1 varint = 2, so the total
         * is 7.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, score);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, label);
            }

            if ((presenceBits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, unit);
            }

            if ((presenceBits & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp);
            }

            // trend is sized as a signed int32 varint, so a negative value stored through setTrend
            // takes 10 bytes plus its tag.
            if ((presenceBits & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, trend);
            }

            if ((presenceBits & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, rank);
            }

            if ((presenceBits & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, note);
            }

            return size;
        }

        /**
         * Strings go back to "" rather than null; together with the null checks in the setters and
         * readString, which returns a String, the string getters never return null.
         */
        public Metric clear() {

            presenceBits = 0x00000000;
            score = 0.0f;
            label = "";
            unit = "";
            timestamp = 0L;
            trend = 0;
            rank = 0;
            note = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Zeroes rank and clears bit 0x20, leaving every other field and bit as it was.
         */
        public Metric clearRank() {

            rank = 0;

            presenceBits &= ~0x00000020;

            return this;
        }

        /**
         * Zeroes score and clears bit 0x1.
         */
        public Metric clearScore() {

            score = 0.0f;

            presenceBits &= ~0x00000001;

            return this;
        }

        /**
         * Resets note to "" and drops bit 0x40, so writeTo stops emitting field 7.
         */
        public Metric clearNote() {

            note = "";

            presenceBits &= ~0x00000040;

            return this;
        }

        /**
         * Resets unit to "" and drops bit 0x4.
         */
        public Metric clearUnit() {

            unit = "";

            presenceBits &= ~0x00000004;

            return this;
        }

        /**
         * Resets label to "" and drops bit 0x2.
         */
        public Metric clearLabel() {

            label = "";

            presenceBits &= ~0x00000002;

            return this;
        }

        /**
         * Zeroes timestamp and drops bit 0x8.
         */
        public Metric clearTimestamp() {

            timestamp = 0L;

            presenceBits &= ~0x00000008;

            return this;
        }

        /**
         * Zeroes trend and drops bit 0x10.
         */
        public Metric clearTrend() {

            trend = 0;

            presenceBits &= ~0x00000010;

            return this;
        }

        /**
         * Returns 0 when rank is unset; hasRank tells unset apart from a stored 0.
         */
        public int getRank() {

            return rank;
        }

        public float getScore() {

            return score;
        }

        /**
         * Returns "" both when note is unset and when it was set to ""; hasNote separates the two.
         */
        public String getNote() {

            return note;
        }

        public String getUnit() {

            return unit;
        }

        public String getLabel() {

            return label;
        }

        public long getTimestamp() {

            return timestamp;
        }

        public int getTrend() {

            return trend;
        }

        public boolean hasRank() {

            return (presenceBits & 0x00000020) != 0;
        }

        public boolean hasScore() {

            return (presenceBits & 0x00000001) != 0;
        }

        public boolean hasNote() {

            return (presenceBits & 0x00000040) != 0;
        }

        public boolean hasUnit() {

            return (presenceBits & 0x00000004) != 0;
        }

        public boolean hasLabel() {

            return (presenceBits & 0x00000002) != 0;
        }

        public boolean hasTimestamp() {

            return (presenceBits & 0x00000008) != 0;
        }

        public boolean hasTrend() {

            return (presenceBits & 0x00000010) != 0;
        }

        /**
         * Merges field by field into the current state; fields missing from the input keep their
         * values and bits.
         */
        @Override
        public Metric mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tags follow (field << 3) | wire type: 13 is field 1 fixed32; 18, 26 and 58 are
                // fields 2, 3 and 7 length-delimited; 32, 40 and 48 are fields 4, 5 and 6 varint.
                switch (tag) {
                case 13:
                    score = input.readFloat();
                    presenceBits |= 0x00000001;
                    break;
                case 18:
                    label = input.readString();
                    presenceBits |= 0x00000002;
                    break;
                case 26:
                    unit = input.readString();
                    presenceBits |= 0x00000004;
                    break;
                case 32:
                    timestamp = input.readInt64();
                    presenceBits |= 0x00000008;
                    break;
                // The varint is consumed whatever its value, so the reader stays aligned on the
                // next tag. Only values 0 through 7 are stored; any other, such as 8 or -1, leaves
                // trend and bit 0x10 as they were.
                case 40: {
                    final int value = input.readInt32();
                    switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7: {
                        trend = value;
                        presenceBits |= 0x00000010;

                        break;
                    }
                    default: {
                        break;
                    }
                    }
                    // Ends case 40; the breaks inside only left the nested switch on value.
                    break;
                }
                case 48:
                    rank = input.readInt32();
                    presenceBits |= 0x00000020;
                    break;
                case 58:
                    note = input.readString();
                    presenceBits |= 0x00000040;
                    break;
                // Unknown tags are skipped; false from parseUnknownField means an end-group tag,
                // which stops the read.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    else {
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Writes each set field in ascending field number, using the same sequence and guards as
         * computeSerializedSize so the byte count matches.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeFloat(1, score);
            }
            if ((presenceBits & 0x00000002) != 0) {
                output.writeString(2, label);
            }
            if ((presenceBits & 0x00000004) != 0) {
                output.writeString(3, unit);
            }
            if ((presenceBits & 0x00000008) != 0) {
                output.writeInt64(4, timestamp);
            }
            // trend is written as int32 whatever value it holds; the 0..7 filter exists only on
            // the read side.
            if ((presenceBits & 0x00000010) != 0) {
                output.writeInt32(5, trend);
            }
            if ((presenceBits & 0x00000020) != 0) {
                output.writeInt32(6, rank);
            }
            if ((presenceBits & 0x00000040) != 0) {
                output.writeString(7, note);
            }
            super.writeTo(output);
        }

        /**
         * Stores any int and marks bit 0x20.
         */
        public Metric setRank(final int value) {

            rank = value;

            presenceBits |= 0x00000020;

            return this;
        }

        /**
         * Stores any float, including NaN or 0.0f, and marks bit 0x1.
         */
        public Metric setScore(final float value) {

            score = value;

            presenceBits |= 0x00000001;

            return this;
        }

        /**
         * Objects.requireNonNull throws NullPointerException before anything is assigned, so a
         * null argument leaves note and bit 0x40 unchanged.
         */
        public Metric setNote(final String value) {

            Objects.requireNonNull(value);
            note = value;

            presenceBits |= 0x00000040;

            return this;
        }

        public Metric setUnit(final String value) {

            Objects.requireNonNull(value);
            unit = value;

            presenceBits |= 0x00000004;

            return this;
        }

        public Metric setLabel(final String value) {

            Objects.requireNonNull(value);
            label = value;

            presenceBits |= 0x00000002;

            return this;
        }

        /**
         * Stores any long and marks bit 0x8.
         */
        public Metric setTimestamp(final long value) {

            timestamp = value;

            presenceBits |= 0x00000008;

            return this;
        }

        /**
         * Accepts any int; a value outside 0..7 set here is written out, while mergeFrom discards
         * such a value when reading it back.
         */
        public Metric setTrend(final int value) {

            trend = value;

            presenceBits |= 0x00000010;

            return this;
        }
    }

    /**
     * One optional string, text, as field 1 (tag 10) with presence bit 0x1.
     */
    final class Title extends MessageNano {

        private static volatile Title[] emptyArrayCache;

        private String text;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public Title() {

            clear();
        }

        /**
         * Shared zero-length Title array, created on first use.
         */
        public static Title[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Title[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static Title parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Title().mergeFrom(input);
        }

        public static Title parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Title(), data);
        }

        /**
         * A set text costs tag, length varint and its UTF-8 bytes: "" costs 2 and "hi" costs 4; an
         * unset text costs nothing.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }

            return size;
        }

        /**
         * Resets text to "" and clears the bit, so a cleared Title serializes to zero bytes.
         */
        public Title clear() {

            presenceBits = 0x00000000;
            text = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Same effect as clear() for this one-field message, minus the cachedSize reset.
         */
        public Title clearText() {

            text = "";

            presenceBits &= ~0x00000001;

            return this;
        }

        /**
         * Returns "" when unset; never null.
         */
        public String getText() {

            return text;
        }

        public boolean hasText() {

            return (presenceBits & 0x00000001) != 0;
        }

        /**
         * Tag 10 is (1 << 3) | 2; a later occurrence overwrites an earlier one.
         */
        @Override
        public Title mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                case 10:
                    text = input.readString();
                    presenceBits |= 0x00000001;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    else {
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Emits field 1 only when bit 0x1 is set, as computeSerializedSize assumes.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeString(1, text);
            }
            super.writeTo(output);
        }

        /**
         * Rejects null with NullPointerException before changing anything; "" is accepted and
         * marked present, so it is written as 2 bytes.
         */
        public Title setText(final String value) {

            Objects.requireNonNull(value);
            text = value;

            presenceBits |= 0x00000001;

            return this;
        }
    }

    /**
     * Six optional scalars on fields 1 to 6: strings label and source, unsigned varints sequence
     * and rank, bool enabled, int64 created. Bits follow field numbers, so source (field 4) has
     * 0x8 and enabled (field 5) has 0x10, although they are declared in the other order.
     */
    final class Meta extends MessageNano {

        /**
         * Shared zero-length Meta array returned by emptyArray().
         */
        private static volatile Meta[] emptyArrayCache;

        private String label;
        private long sequence;
        private int rank;
        private boolean enabled;
        private String source;
        private long created;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        /**
         * Runs clear() so all six fields start at defaults with no bits set.
         */
        public Meta() {

            clear();
        }

        public static Meta[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Meta[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static Meta parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Meta().mergeFrom(input);
        }

        public static Meta parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Meta(), data);
        }

        /**
         * Resets all six values to defaults and the mask to 0, so every has method returns false
         * afterwards.
         */
        public Meta clear() {

            presenceBits = 0x00000000;
            label = "";
            sequence = 0L;
            rank = 0;
            enabled = false;
            source = "";
            created = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Resets label and clears bit 0x1 only.
         */
        public Meta clearLabel() {

            label = "";

            presenceBits &= ~0x00000001;

            return this;
        }

        /**
         * Zeroes sequence and clears bit 0x2 only.
         */
        public Meta clearSequence() {

            sequence = 0L;

            presenceBits &= ~0x00000002;

            return this;
        }

        /**
         * Zeroes rank and clears bit 0x4 only.
         */
        public Meta clearRank() {

            rank = 0;

            presenceBits &= ~0x00000004;

            return this;
        }

        /**
         * Bit 0x10 is the one enabled owns; clearing 0x8 here instead would drop source, whose bit
         * it is.
         */
        public Meta clearEnabled() {

            enabled = false;

            presenceBits &= ~0x00000010;

            return this;
        }

        /**
         * Bit 0x8 belongs to source, field 4, even though source is declared after enabled.
         */
        public Meta clearSource() {

            source = "";

            presenceBits &= ~0x00000008;

            return this;
        }

        /**
         * Zeroes created and clears bit 0x20.
         */
        public Meta clearCreated() {

            created = 0L;

            presenceBits &= ~0x00000020;

            return this;
        }

        public String getLabel() {

            return label;
        }

        public long getSequence() {

            return sequence;
        }

        public int getRank() {

            return rank;
        }

        /**
         * Returns false both when unset and when set to false; hasEnabled separates them.
         */
        public boolean getEnabled() {

            return enabled;
        }

        public String getSource() {

            return source;
        }

        public long getCreated() {

            return created;
        }

        public boolean hasLabel() {

            return (presenceBits & 0x00000001) != 0;
        }

        public boolean hasSequence() {

            return (presenceBits & 0x00000002) != 0;
        }

        public boolean hasRank() {

            return (presenceBits & 0x00000004) != 0;
        }

        public boolean hasEnabled() {

            return (presenceBits & 0x00000010) != 0;
        }

        public boolean hasSource() {

            return (presenceBits & 0x00000008) != 0;
        }

        public boolean hasCreated() {

            return (presenceBits & 0x00000020) != 0;
        }

        /**
         * sequence and rank are sized as unsigned: rank 300 takes 2 varint bytes, and a negative
         * rank takes 5, where signed int32 would take 10. enabled always takes one byte, so a set
         * enabled adds 2 in total.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, label);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, sequence);
            }

            if ((presenceBits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(3, rank);
            }

            if ((presenceBits & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, source);
            }

            if ((presenceBits & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, enabled);
            }

            if ((presenceBits & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, created);
            }

            return size;
        }

        /**
         * Emits fields 1 to 6 in order using the unsigned and bool writers that match the size
         * calculation; any mismatch would make an enclosing message's length prefix wrong.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeString(1, label);
            }
            if ((presenceBits & 0x00000002) != 0) {
                output.writeUInt64(2, sequence);
            }
            if ((presenceBits & 0x00000004) != 0) {
                output.writeUInt32(3, rank);
            }
            if ((presenceBits & 0x00000008) != 0) {
                output.writeString(4, source);
            }
            if ((presenceBits & 0x00000010) != 0) {
                output.writeBool(5, enabled);
            }
            if ((presenceBits & 0x00000020) != 0) {
                output.writeInt64(6, created);
            }
            super.writeTo(output);
        }

        /**
         * Accumulates into the current fields; later occurrences of a field overwrite earlier
         * ones.
         */
        @Override
        public Meta mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // Tags 10 and 34 are strings for fields 1 and 4; 16, 24, 40 and 48 are varints for
                // fields 2, 3, 5 and 6.
                switch (tag) {
                case 10:
                    label = input.readString();
                    presenceBits |= 0x00000001;
                    break;
                // readUInt64 yields the raw 64 bits as a long, so values above Long.MAX_VALUE come
                // back negative; writeUInt64 puts the same bits back out.
                case 16:
                    sequence = input.readUInt64();
                    presenceBits |= 0x00000002;
                    break;
                // readUInt32 keeps the 32 bits, so a wire value above Integer.MAX_VALUE reads as a
                // negative int.
                case 24:
                    rank = input.readUInt32();
                    presenceBits |= 0x00000004;
                    break;
                case 34:
                    source = input.readString();
                    presenceBits |= 0x00000008;
                    break;
                // readBool treats any non-zero varint as true; writeBool always emits 0 or 1.
                case 40:
                    enabled = input.readBool();
                    presenceBits |= 0x00000010;
                    break;
                case 48:
                    created = input.readInt64();
                    presenceBits |= 0x00000020;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    else {
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Null is rejected before the assignment, leaving label and bit 0x1 unchanged.
         */
        public Meta setLabel(final String value) {

            Objects.requireNonNull(value);
            label = value;

            presenceBits |= 0x00000001;

            return this;
        }

        public Meta setSequence(final long value) {

            sequence = value;

            presenceBits |= 0x00000002;

            return this;
        }

        /**
         * Stores any int; a negative rank will be sent as a 5-byte unsigned varint.
         */
        public Meta setRank(final int value) {

            rank = value;

            presenceBits |= 0x00000004;

            return this;
        }

        /**
         * Stores the flag and marks bit 0x10, so false is written too.
         */
        public Meta setEnabled(final boolean value) {

            enabled = value;

            presenceBits |= 0x00000010;

            return this;
        }

        /**
         * Null is rejected before source or bit 0x8 change.
         */
        public Meta setSource(final String value) {

            Objects.requireNonNull(value);
            source = value;

            presenceBits |= 0x00000008;

            return this;
        }

        public Meta setCreated(final long value) {

            created = value;

            presenceBits |= 0x00000020;

            return this;
        }
    }

    /**
     * The same seven scalar fields, numbers, bits and trend filter as Metric, plus extra, a nested
     * Point2 on field 8 whose presence is extra != null.
     */
    final class Reading extends MessageNano {

        private static volatile Reading[] emptyArrayCache;

        private float score;
        private long timestamp;
        private int trend;
        private String unit;
        private int rank;
        private String label;
        private String note;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        /**
         * Public and nullable; clear() sets it to null, writeTo emits field 8 whenever it is
         * non-null, and none of the per-field clear methods touch it.
         */
        public Point2 extra;

        public Reading() {

            clear();
        }

        /**
         * Shared zero-length array that Theme.clear() assigns to rules.
         */
        public static Reading[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Reading[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static Reading parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Reading().mergeFrom(input);
        }

        public static Reading parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Reading(), data);
        }

        /**
         * Returns rank, which is 0 when unset; check hasRank first when 0 is meaningful.
         */
        public int getRank() {

            return rank;
        }

        public float getScore() {

            return score;
        }

        public String getNote() {

            return note;
        }

        public String getUnit() {

            return unit;
        }

        public String getLabel() {

            return label;
        }

        public long getTimestamp() {

            return timestamp;
        }

        public int getTrend() {

            return trend;
        }

        public boolean hasRank() {

            return (presenceBits & 0x00000020) != 0;
        }

        public boolean hasScore() {

            return (presenceBits & 0x00000001) != 0;
        }

        public boolean hasNote() {

            return (presenceBits & 0x00000040) != 0;
        }

        public boolean hasUnit() {

            return (presenceBits & 0x00000004) != 0;
        }

        public boolean hasLabel() {

            return (presenceBits & 0x00000002) != 0;
        }

        public boolean hasTimestamp() {

            return (presenceBits & 0x00000008) != 0;
        }

        public boolean hasTrend() {

            return (presenceBits & 0x00000010) != 0;
        }

        /**
         * Resets the scalars and their bits and drops extra, so a cleared Reading serializes to
         * zero bytes.
         */
        public Reading clear() {

            presenceBits = 0x00000000;
            score = 0.0f;
            label = "";
            unit = "";
            timestamp = 0L;
            trend = 0;
            rank = 0;
            note = "";
            extra = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Applies the input on top of the current state; extra is created when field 8 first
         * appears and reused after that.
         */
        @Override
        public Reading mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                // 13 is fixed32 field 1; 18, 26 and 58 are length-delimited fields 2, 3 and 7; 32,
                // 40 and 48 are varint fields 4, 5 and 6; 66 is field 8, the nested Point2.
                switch (tag) {
                case 13:
                    score = input.readFloat();
                    presenceBits |= 0x00000001;
                    break;
                case 18:
                    label = input.readString();
                    presenceBits |= 0x00000002;
                    break;
                case 26:
                    unit = input.readString();
                    presenceBits |= 0x00000004;
                    break;
                case 32:
                    timestamp = input.readInt64();
                    presenceBits |= 0x00000008;
                    break;
                // Only trend values 0..7 are kept; the varint is still consumed for any value so
                // the next tag lines up correctly.
                case 40: {
                    final int value = input.readInt32();
                    switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7: {
                        trend = value;
                        presenceBits |= 0x00000010;

                        break;
                    }
                    default: {
                        break;
                    }
                    }
                    // Leaves case 40; the break above only closed the inner switch.
                    break;
                }
                case 48:
                    rank = input.readInt32();
                    presenceBits |= 0x00000020;
                    break;
                case 58:
                    note = input.readString();
                    presenceBits |= 0x00000040;
                    break;
                // Tag 66 is (8 << 3) | 2. A second occurrence merges into the same Point2, so an x
                // from the first and a y from the second both end up set.
                case 66:
                    if (extra == null) {
                        extra = new Point2();
                    }
                    input.readMessage(extra);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    else {
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Scalars go out in field order 1 to 7 and extra last as field 8, the same order
         * computeSerializedSize counts.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeFloat(1, score);
            }
            if ((presenceBits & 0x00000002) != 0) {
                output.writeString(2, label);
            }
            if ((presenceBits & 0x00000004) != 0) {
                output.writeString(3, unit);
            }
            if ((presenceBits & 0x00000008) != 0) {
                output.writeInt64(4, timestamp);
            }
            if ((presenceBits & 0x00000010) != 0) {
                output.writeInt32(5, trend);
            }
            if ((presenceBits & 0x00000020) != 0) {
                output.writeInt32(6, rank);
            }
            if ((presenceBits & 0x00000040) != 0) {
                output.writeString(7, note);
            }
            if (extra != null) {
                output.writeMessage(8, extra);
            }
            super.writeTo(output);
        }

        public Reading setRank(final int value) {

            rank = value;

            presenceBits |= 0x00000020;

            return this;
        }

        public Reading setScore(final float value) {

            score = value;

            presenceBits |= 0x00000001;

            return this;
        }

        /**
         * Throws NullPointerException on null and leaves note and bit 0x40 unchanged.
         */
        public Reading setNote(final String value) {

            Objects.requireNonNull(value);
            note = value;

            presenceBits |= 0x00000040;

            return this;
        }

        public Reading setUnit(final String value) {

            Objects.requireNonNull(value);
            unit = value;

            presenceBits |= 0x00000004;

            return this;
        }

        public Reading setLabel(final String value) {

            Objects.requireNonNull(value);
            label = value;

            presenceBits |= 0x00000002;

            return this;
        }

        public Reading setTimestamp(final long value) {

            timestamp = value;

            presenceBits |= 0x00000008;

            return this;
        }

        /**
         * No range check here; values outside 0..7 are stored and written.
         */
        public Reading setTrend(final int value) {

            trend = value;

            presenceBits |= 0x00000010;

            return this;
        }

        /**
         * Clears bit 0x20 and rank only.
         */
        public Reading clearRank() {

            rank = 0;

            presenceBits &= ~0x00000020;

            return this;
        }

        public Reading clearScore() {

            score = 0.0f;

            presenceBits &= ~0x00000001;

            return this;
        }

        public Reading clearNote() {

            note = "";

            presenceBits &= ~0x00000040;

            return this;
        }

        public Reading clearUnit() {

            unit = "";

            presenceBits &= ~0x00000004;

            return this;
        }

        public Reading clearLabel() {

            label = "";

            presenceBits &= ~0x00000002;

            return this;
        }

        public Reading clearTimestamp() {

            timestamp = 0L;

            presenceBits &= ~0x00000008;

            return this;
        }

        public Reading clearTrend() {

            trend = 0;

            presenceBits &= ~0x00000010;

            return this;
        }

        /**
         * Adds extra as tag, length and nested size: an extra with only x set adds 1 + 1 + 5 = 7
         * bytes.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, score);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, label);
            }

            if ((presenceBits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, unit);
            }

            if ((presenceBits & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp);
            }

            if ((presenceBits & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, trend);
            }

            if ((presenceBits & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, rank);
            }

            if ((presenceBits & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, note);
            }

            if (extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, extra);
            }
            return size;
        }
    }

    /**
     * Four optional scalars: float value (field 1), strings label (field 2) and unit (field 3),
     * and int32 rank (field 4), which parsing limits to the Level codes. Bits follow field
     * numbers, 0x1 to 0x8.
     */
    final class Gauge extends MessageNano {

        private static volatile Gauge[] emptyArrayCache;

        /**
         * A field named value, so any method whose parameter or local is also called value must
         * write this.value to reach it.
         */
        private float value;
        private String unit;
        private String label;
        private int rank;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public Gauge() {

            clear();
        }

        /**
         * Shared zero-length array that Theme.clear() assigns to styles.
         */
        public static Gauge[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Gauge[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static Gauge parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Gauge().mergeFrom(input);
        }

        public static Gauge parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Gauge(), data);
        }

        /**
         * With value 1.5f, label "x" and rank 2 set: 5 + (1 + 1 + 1) + (1 + 1) = 10 bytes.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, value);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, label);
            }

            if ((presenceBits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, unit);
            }

            if ((presenceBits & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, rank);
            }
            return size;
        }

        /**
         * Fields 1 to 4 in ascending order, with the same bit tests as the size calculation.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeFloat(1, value);
            }
            if ((presenceBits & 0x00000002) != 0) {
                output.writeString(2, label);
            }
            if ((presenceBits & 0x00000004) != 0) {
                output.writeString(3, unit);
            }
            if ((presenceBits & 0x00000008) != 0) {
                output.writeInt32(4, rank);
            }
            super.writeTo(output);
        }

        /**
         * Resets all four values and the mask; cachedSize -1 drops any stale size.
         */
        public Gauge clear() {

            presenceBits = 0x00000000;
            value = 0.0f;
            label = "";
            unit = "";
            rank = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Zeroes value and clears bit 0x1.
         */
        public Gauge clearValue() {

            value = 0.0f;

            presenceBits &= ~0x00000001;

            return this;
        }

        public Gauge clearUnit() {

            unit = "";

            presenceBits &= ~0x00000004;

            return this;
        }

        public Gauge clearLabel() {

            label = "";

            presenceBits &= ~0x00000002;

            return this;
        }

        public Gauge clearRank() {

            rank = 0;

            presenceBits &= ~0x00000008;

            return this;
        }

        /**
         * Returns 0.0f if unset.
         */
        public float getValue() {

            return value;
        }

        public String getUnit() {

            return unit;
        }

        public String getLabel() {

            return label;
        }

        public int getRank() {

            return rank;
        }

        public boolean hasValue() {

            return (presenceBits & 0x00000001) != 0;
        }

        public boolean hasUnit() {

            return (presenceBits & 0x00000004) != 0;
        }

        public boolean hasLabel() {

            return (presenceBits & 0x00000002) != 0;
        }

        public boolean hasRank() {

            return (presenceBits & 0x00000008) != 0;
        }

        /**
         * The parameter shadows the field, so this.value is the field and value is the argument.
         */
        public Gauge setValue(final float value) {

            this.value = value;

            presenceBits |= 0x00000001;

            return this;
        }

        public Gauge setUnit(final String value) {

            Objects.requireNonNull(value);
            unit = value;

            presenceBits |= 0x00000004;

            return this;
        }

        public Gauge setLabel(final String value) {

            Objects.requireNonNull(value);
            label = value;

            presenceBits |= 0x00000002;

            return this;
        }

        public Gauge setRank(final int value) {

            rank = value;

            presenceBits |= 0x00000008;

            return this;
        }

        /**
         * Returns straight from case 0 rather than breaking out of the loop; for unknown tags the
         * default branch falls out of the switch and the loop reads the next tag.
         */
        @Override
        public Gauge mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // No local named value exists outside the case-32 block, so value here is the
                // float field.
                case 13:

                    value = input.readFloat();
                    presenceBits |= 0x00000001;
                    break;
                case 18: {
                    label = input.readString();
                    presenceBits |= 0x00000002;
                    break;
                }
                case 26: {
                    unit = input.readString();
                    presenceBits |= 0x00000004;
                    break;
                }
                // Inside this block the local int value hides the float field. Only Level codes 0
                // to 3 are stored; rank 4 is read, discarded, and rank and bit 0x8 keep their
                // earlier state.
                case 32: {
                    final int value = input.readInt32();
                    switch (value) {
                    case Level.LEVEL_1:
                    case Level.LEVEL_2:
                    case Level.LEVEL_3:
                    case Level.LEVEL_0: {
                        rank = value;
                        presenceBits |= 0x00000008;

                        break;
                    }
                    default: {
                        break;
                    }
                    }
                    // Exits case 32; the earlier break only closed the inner switch.
                    break;
                }
                // A false result from parseUnknownField means an end-group tag and ends parsing;
                // otherwise control falls through to read the next tag.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Optional string pair: key as field 1 (tag 10, bit 0x1) and value as field 2 (tag 18, bit
     * 0x2).
     */
    final class KeyValue extends MessageNano {

        private static volatile KeyValue[] emptyArrayCache;

        /**
         * Holds "" when unset; never null.
         */
        private String key;

        private String value;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public KeyValue() {

            clear();
        }

        /**
         * Shared zero-length array that Section, Card and Card2 use to reset labels.
         */
        public static KeyValue[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new KeyValue[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static KeyValue parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new KeyValue().mergeFrom(input);
        }

        public static KeyValue parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new KeyValue(), data);
        }

        /**
         * key "a" and value "bc": (1 + 1 + 1) + (1 + 1 + 2) = 7 bytes.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return size;
        }

        /**
         * Both strings back to "" and both bits off.
         */
        public KeyValue clear() {

            presenceBits = 0x00000000;

            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        public KeyValue clearKey() {

            key = "";

            presenceBits &= ~0x00000001;

            return this;
        }

        /**
         * Drops bit 0x2 and resets value; key is kept.
         */
        public KeyValue clearValue() {

            value = "";

            presenceBits &= ~0x00000002;

            return this;
        }

        public String getKey() {

            return key;
        }

        public String getValue() {

            return value;
        }

        public boolean hasKey() {

            return (presenceBits & 0x00000001) != 0;
        }

        public boolean hasValue() {

            return (presenceBits & 0x00000002) != 0;
        }

        /**
         * Later occurrences of either field overwrite earlier ones; unknown tags are skipped.
         */
        @Override
        public KeyValue mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                case 10:
                    key = input.readString();
                    presenceBits |= 0x00000001;
                    break;
                case 18:
                    value = input.readString();
                    presenceBits |= 0x00000002;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    else {
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * key before value, in field order, guarded by the same bits as the size.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeString(1, key);
            }
            if ((presenceBits & 0x00000002) != 0) {
                output.writeString(2, value);
            }
            super.writeTo(output);
        }

        public KeyValue setKey(final String value) {

            Objects.requireNonNull(value);
            key = value;

            presenceBits |= 0x00000001;

            return this;
        }

        /**
         * this.value reaches the field because the parameter shares its name; null is rejected
         * before anything changes.
         */
        public KeyValue setValue(final String value) {

            Objects.requireNonNull(value);
            this.value = value;

            presenceBits |= 0x00000002;

            return this;
        }
    }

    /**
     * Container with three repeated message fields, styles (Gauge, field 1), rules (Reading, field
     * 2) and markers (Metric, field 3), plus one optional Bounds, settings, on field 4.
     */
    final class Theme extends MessageNano {

        private static volatile Theme[] emptyArrayCache;

        /**
         * Public array: never null after clear(), but callers may assign null or an array with
         * null slots, and writeTo and computeSerializedSize skip both.
         */
        public Gauge[] styles;

        /**
         * Repeated field 2, holding Reading elements.
         */
        public Reading[] rules;

        /**
         * Repeated field 3, holding Metric elements.
         */
        public Metric[] markers;

        /**
         * Nullable nested Bounds; non-null means field 4 is present.
         */
        public Bounds settings;

        public Theme() {

            clear();
        }

        public static Theme[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Theme[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static Theme parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Theme().mergeFrom(input);
        }

        public static Theme parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Theme(), data);
        }

        /**
         * Every element carries its own tag and length: two Gauges of 5 bytes each cost 2 × (1 + 1
         * + 5) = 14, and a null slot costs nothing.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (styles != null && styles.length > 0) {
                for (int i = 0; i < styles.length; i++) {
                    final Gauge value = styles[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, value);
                    }
                }
            }

            if (rules != null && rules.length > 0) {
                for (int i = 0; i < rules.length; i++) {
                    final Reading value = rules[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, value);
                    }
                }
            }

            if (markers != null && markers.length > 0) {
                for (int i = 0; i < markers.length; i++) {
                    final Metric value = markers[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, value);
                    }
                }
            }

            if (settings != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, settings);
            }
            return size;
        }

        /**
         * Points the arrays at shared zero-length arrays instead of null, so .length is usable
         * right after clear(); settings returns to null.
         */
        public Theme clear() {

            styles = Gauge.emptyArray();
            rules = Reading.emptyArray();
            markers = Metric.emptyArray();
            settings = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Appends repeated elements after any already present, so parsing twice into one Theme
         * concatenates the arrays.
         */
        @Override
        public Theme mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                case 10: {
                    // getRepeatedFieldArrayLength counts the run of consecutive tag-10 records
                    // starting with the current one, then rewinds to just after the current tag,
                    // so next is at least 1.
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 10);

                    Gauge[] items = styles;

                    // Guards a null array, which a caller can assign since the field is public.
                    final int size = items == null ? 0 : items.length;

                    // Sized for old plus new elements: 2 existing styles and a run of 3 give
                    // length 5, with slots 2 to 4 filled below.
                    final Gauge[] replica = new Gauge[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    // Reads every new element except the last, each followed by the tag of the
                    // next, which the run count guaranteed is 10 again.
                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = new Gauge();

                        input.readMessage(items[i]);

                        // Consumes that repeated tag so the next readMessage starts on the
                        // element's length.
                        input.readTag();
                    }

                    // The last element is read outside the loop so the tag after the run stays
                    // unread for the outer readTag.
                    items[items.length - 1] = new Gauge();

                    input.readMessage(items[items.length - 1]);

                    // Assigned only after all reads finish, so if a read throws, styles still
                    // holds the old array.
                    styles = items;

                    break;
                }
                // Tag 18 runs the same count-and-append steps for field 2 Reading elements.
                case 18: {
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 18);

                    Reading[] items = rules;

                    final int size = items == null ? 0 : items.length;

                    final Reading[] replica = new Reading[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = new Reading();

                        input.readMessage(items[i]);

                        input.readTag();
                    }

                    items[items.length - 1] = new Reading();

                    input.readMessage(items[items.length - 1]);

                    rules = items;

                    break;
                }
                // Tag 26 runs the same steps for field 3 Metric elements.
                case 26: {
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 26);

                    Metric[] items = markers;

                    final int size = items == null ? 0 : items.length;

                    final Metric[] replica = new Metric[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = new Metric();

                        input.readMessage(items[i]);

                        input.readTag();
                    }

                    items[items.length - 1] = new Metric();

                    input.readMessage(items[items.length - 1]);

                    markers = items;

                    break;
                }
                // Tag 34 is field 4; an existing settings is merged into rather than replaced.
                case 34: {
                    if (settings == null) {
                        settings = new Bounds();
                    }
                    input.readMessage(settings);
                    break;
                }
                // Unknown tags are skipped; an end-group tag ends parsing.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    else {
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Writes every non-null element of each array in index order, one tag per element, then
         * settings; the null skips mirror computeSerializedSize so the length an enclosing message
         * writes stays correct.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if (styles != null && styles.length > 0) {
                for (int i = 0; i < styles.length; i++) {
                    final Gauge value = styles[i];
                    if (value != null) {
                        output.writeMessage(1, value);
                    }
                }
            }
            if (rules != null && rules.length > 0) {
                for (int i = 0; i < rules.length; i++) {
                    final Reading value = rules[i];
                    if (value != null) {
                        output.writeMessage(2, value);
                    }
                }
            }
            if (markers != null && markers.length > 0) {
                for (int i = 0; i < markers.length; i++) {
                    final Metric value = markers[i];
                    if (value != null) {
                        output.writeMessage(3, value);
                    }
                }
            }
            if (settings != null) {
                output.writeMessage(4, settings);
            }
            super.writeTo(output);
        }
    }

    /**
     * Named group: optional string name (field 1, bit 0x1), repeated Point2 points (field 2) and
     * repeated KeyValue labels (field 3).
     */
    final class Section extends MessageNano {

        private static volatile Section[] emptyArrayCache;

        /**
         * Public; reset to the shared empty array by clear() and extended by parsing.
         */
        public Point2[] points;

        /**
         * Holds a value only while bit 0x1 is set; "" otherwise.
         */
        private String name;

        /**
         * Public repeated field 3 of KeyValue elements.
         */
        public KeyValue[] labels;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public Section() {

            clear();
        }

        public static Section[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Section[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static Section parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Section().mergeFrom(input);
        }

        public static Section parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Section(), data);
        }

        /**
         * name counts only when bit 0x1 is set; the arrays count one tag, length and body per
         * non-null element, so a point with x and y costs 1 + 1 + 10 = 12.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }

            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    final Point2 value = points[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, value);
                    }
                }
            }

            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    final KeyValue value = labels[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, value);
                    }
                }
            }
            return size;
        }

        /**
         * name first, then every non-null point, then every non-null label.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeString(1, name);
            }
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    final Point2 value = points[i];
                    if (value != null) {
                        output.writeMessage(2, value);
                    }
                }
            }
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    final KeyValue value = labels[i];
                    if (value != null) {
                        output.writeMessage(3, value);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Resets name and its bit and swaps both arrays for the shared empty ones.
         */
        public Section clear() {

            presenceBits = 0x00000000;

            name = "";
            points = Point2.emptyArray();
            labels = KeyValue.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Touches name and bit 0x1 only; the arrays stay.
         */
        public Section clearName() {

            name = "";

            presenceBits &= ~0x00000001;

            return this;
        }

        public String getName() {

            return name;
        }

        public boolean hasName() {

            return (presenceBits & 0x00000001) != 0;
        }

        /**
         * Merges into the current state and appends to both arrays.
         */
        @Override
        public Section mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                case 10:
                    name = input.readString();
                    presenceBits |= 0x00000001;
                    break;
                // The run counted here covers consecutive tag-18 records only, so points
                // interleaved with labels are appended over several rounds, each round copying the
                // array into a larger one.
                case 18: {
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 18);

                    Point2[] items = points;

                    final int size = items == null ? 0 : items.length;

                    final Point2[] replica = new Point2[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = new Point2();

                        input.readMessage(items[i]);

                        input.readTag();
                    }

                    items[items.length - 1] = new Point2();

                    input.readMessage(items[items.length - 1]);

                    points = items;

                    break;
                }
                // Tag 26 appends KeyValue elements with the same count, grow and read steps.
                case 26: {
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 26);

                    KeyValue[] items = labels;

                    final int size = items == null ? 0 : items.length;

                    final KeyValue[] replica = new KeyValue[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = new KeyValue();

                        input.readMessage(items[i]);

                        input.readTag();
                    }

                    items[items.length - 1] = new KeyValue();

                    input.readMessage(items[items.length - 1]);

                    labels = items;

                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    else {
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Null is rejected before name or bit 0x1 change.
         */
        public Section setName(final String value) {

            Objects.requireNonNull(value);
            name = value;

            presenceBits |= 0x00000001;

            return this;
        }
    }

    /**
     * Nine optional scalars on fields 1 to 9, bits 0x1 to 0x100 in field order: fixed32 floats
     * opacity and scale, int32 width, height, depth and layer, string tag, int32 kind limited to
     * SourceKind codes when parsed, and string label.
     */
    final class Sprite extends MessageNano {

        private static volatile Sprite[] emptyArrayCache;

        private float opacity;
        private float scale;
        private int width;
        private int height;
        private int depth;
        private int layer;
        /**
         * A field named tag; inside mergeFrom the local int tag hides it, so there the field must
         * be reached as this.tag.
         */
        private String tag;
        private int kind;
        private String label;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public Sprite() {

            clear();
        }

        /**
         * Shared zero-length array that SpriteList.clear() assigns to sprites.
         */
        public static Sprite[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Sprite[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static Sprite parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Sprite().mergeFrom(input);
        }

        public static Sprite parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Sprite(), data);
        }

        public float getScale() {

            return scale;
        }

        public int getDepth() {

            return depth;
        }

        public int getKind() {

            return kind;
        }

        public String getTag() {

            return tag;
        }

        public int getLayer() {

            return layer;
        }

        /**
         * label is the ninth field, so its bit is 0x100.
         */
        public boolean hasLabel() {

            return (presenceBits & 0x00000100) != 0;
        }

        public boolean hasHeight() {

            return (presenceBits & 0x00000008) != 0;
        }

        public boolean hasWidth() {

            return (presenceBits & 0x00000004) != 0;
        }

        public boolean hasOpacity() {

            return (presenceBits & 0x00000001) != 0;
        }

        public boolean hasScale() {

            return (presenceBits & 0x00000002) != 0;
        }

        public boolean hasDepth() {

            return (presenceBits & 0x00000010) != 0;
        }

        /**
         * Bit 0x80, set by setKind or by a parsed kind that matches a SourceKind code.
         */
        public boolean hasKind() {

            return (presenceBits & 0x00000080) != 0;
        }

        public boolean hasTag() {

            return (presenceBits & 0x00000040) != 0;
        }

        public boolean hasLayer() {

            return (presenceBits & 0x00000020) != 0;
        }

        /**
         * Resets all nine values, strings to "", and the whole mask.
         */
        public Sprite clear() {

            presenceBits = 0x00000000;
            opacity = 0.0f;
            scale = 0.0f;
            width = 0;
            height = 0;
            depth = 0;
            layer = 0;
            tag = "";
            kind = 0;
            label = "";
            cachedSize = -1;
            return this;
        }

        public Sprite clearLabel() {

            label = "";

            presenceBits &= ~0x00000100;

            return this;
        }

        public Sprite setLabel(final String value) {

            Objects.requireNonNull(value);
            label = value;

            presenceBits |= 0x00000100;

            return this;
        }

        public Sprite setHeight(final int value) {

            height = value;

            presenceBits |= 0x00000008;

            return this;
        }

        public Sprite setWidth(final int value) {

            width = value;

            presenceBits |= 0x00000004;

            return this;
        }

        public Sprite setOpacity(final float value) {

            opacity = value;

            presenceBits |= 0x00000001;

            return this;
        }

        public Sprite setScale(final float value) {

            scale = value;

            presenceBits |= 0x00000002;

            return this;
        }

        public Sprite setDepth(final int value) {

            depth = value;

            presenceBits |= 0x00000010;

            return this;
        }

        /**
         * Any int is stored; the SourceKind check applies only when reading.
         */
        public Sprite setKind(final int value) {

            kind = value;

            presenceBits |= 0x00000080;

            return this;
        }

        /**
         * Null is rejected; the parameter is named value, so the field tag needs no this here.
         */
        public Sprite setTag(final String value) {

            Objects.requireNonNull(value);
            tag = value;

            presenceBits |= 0x00000040;

            return this;
        }

        public Sprite setLayer(final int value) {

            layer = value;

            presenceBits |= 0x00000020;

            return this;
        }

        public Sprite clearHeight() {

            height = 0;

            presenceBits &= ~0x00000008;

            return this;
        }

        public Sprite clearWidth() {

            width = 0;

            presenceBits &= ~0x00000004;

            return this;
        }

        public Sprite clearOpacity() {

            opacity = 0.0f;

            presenceBits &= ~0x00000001;

            return this;
        }

        public Sprite clearScale() {

            scale = 0.0f;

            presenceBits &= ~0x00000002;

            return this;
        }

        public Sprite clearDepth() {

            depth = 0;

            presenceBits &= ~0x00000010;

            return this;
        }

        public Sprite clearKind() {

            kind = 0;

            presenceBits &= ~0x00000080;

            return this;
        }

        public Sprite clearTag() {

            tag = "";

            presenceBits &= ~0x00000040;

            return this;
        }

        public Sprite clearLayer() {

            layer = 0;

            presenceBits &= ~0x00000020;

            return this;
        }

        public String getLabel() {

            return label;
        }

        public int getHeight() {

            return height;
        }

        public int getWidth() {

            return width;
        }

        public float getOpacity() {

            return opacity;
        }

        /**
         * Sizes each present field: width 64 and height 200 give (1 + 1) + (1 + 2) = 5, since 200
         * needs two varint bytes; a negative int32 costs 10 bytes plus its tag.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, opacity);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, scale);
            }

            if ((presenceBits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, width);
            }

            if ((presenceBits & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, height);
            }

            if ((presenceBits & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, depth);
            }

            if ((presenceBits & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, layer);
            }

            if ((presenceBits & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, tag);
            }

            if ((presenceBits & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, kind);
            }

            if ((presenceBits & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, label);
            }
            return size;
        }

        /**
         * Returns on tag 0 from inside the switch; unknown tags fall out of the switch after being
         * skipped and the loop continues.
         */
        @Override
        public Sprite mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                // 13 and 21 are fixed32 fields 1 and 2; 24, 32, 40 and 48 are varint fields 3 to
                // 6; 58 and 74 are strings on fields 7 and 9; 64 is field 8, kind.
                switch (tag) {
                case 0:
                    return this;
                case 13:

                    opacity = input.readFloat();
                    presenceBits |= 0x00000001;
                    break;
                case 21:

                    scale = input.readFloat();
                    presenceBits |= 0x00000002;
                    break;
                case 24:

                    width = input.readInt32();
                    presenceBits |= 0x00000004;
                    break;
                case 32:

                    height = input.readInt32();
                    presenceBits |= 0x00000008;
                    break;
                case 40:

                    depth = input.readInt32();
                    presenceBits |= 0x00000010;
                    break;
                case 48:

                    layer = input.readInt32();
                    presenceBits |= 0x00000020;
                    break;
                case 58: {
                    // Plain tag here would name the final int local, not the String field, and
                    // would not compile.
                    this.tag = input.readString();
                    presenceBits |= 0x00000040;
                    break;
                }
                case 64: {
                    // kind 1 and kind 16 both miss the SourceKind labels, so they are read and
                    // discarded, leaving kind and bit 0x80 as they were.
                    final int value = input.readInt32();
                    switch (value) {
                    case SourceKind.SOURCE_KIND_0:
                    case SourceKind.SOURCE_KIND_2:
                    case SourceKind.SOURCE_KIND_3:
                    case SourceKind.SOURCE_KIND_4:
                    case SourceKind.SOURCE_KIND_5:
                    case SourceKind.SOURCE_KIND_6:
                    case SourceKind.SOURCE_KIND_7:
                    case SourceKind.SOURCE_KIND_8:
                    case SourceKind.SOURCE_KIND_9:
                    case SourceKind.SOURCE_KIND_10:
                    case SourceKind.SOURCE_KIND_11:
                    case SourceKind.SOURCE_KIND_12:
                    case SourceKind.SOURCE_KIND_13:
                    case SourceKind.SOURCE_KIND_14:
                    case SourceKind.SOURCE_KIND_15: {
                        kind = value;
                        presenceBits |= 0x00000080;

                        break;
                    }
                    default: {
                        break;
                    }
                    }
                    // Leaves case 64; the inner break only closed the nested switch.
                    break;
                }
                case 74: {
                    label = input.readString();
                    presenceBits |= 0x00000100;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * Nine guarded writes in field order, matching computeSerializedSize.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeFloat(1, opacity);
            }
            if ((presenceBits & 0x00000002) != 0) {
                output.writeFloat(2, scale);
            }
            if ((presenceBits & 0x00000004) != 0) {
                output.writeInt32(3, width);
            }
            if ((presenceBits & 0x00000008) != 0) {
                output.writeInt32(4, height);
            }
            if ((presenceBits & 0x00000010) != 0) {
                output.writeInt32(5, depth);
            }
            if ((presenceBits & 0x00000020) != 0) {
                output.writeInt32(6, layer);
            }
            if ((presenceBits & 0x00000040) != 0) {
                output.writeString(7, tag);
            }
            if ((presenceBits & 0x00000080) != 0) {
                output.writeInt32(8, kind);
            }
            if ((presenceBits & 0x00000100) != 0) {
                output.writeString(9, label);
            }
            super.writeTo(output);
        }
    }

    /**
     * Optional nested Meta (field 1), int64 value (field 2, bit 0x1) and nested Point2 point
     * (field 3); the nested ones count as present when non-null.
     */
    final class Placement extends MessageNano {

        private static volatile Placement[] emptyArrayCache;

        /**
         * Public and nullable; non-null means field 1 is written.
         */
        public Meta meta;

        /**
         * Valid only with bit 0x1 set; 0 otherwise.
         */
        private long value;

        /**
         * Public and nullable; writeTo emits field 3 whenever it is set.
         */
        public Point2 point;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public Placement() {

            clear();
        }

        public static Placement[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Placement[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static Placement parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Placement().mergeFrom(input);
        }

        public static Placement parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Placement(), data);
        }

        /**
         * meta and point each add tag, length and nested size; value adds one tag byte plus 1 to
         * 10 varint bytes.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, value);
            }

            if (point != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, point);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if (meta != null) {
                output.writeMessage(1, meta);
            }
            if ((presenceBits & 0x00000001) != 0) {
                output.writeInt64(2, value);
            }
            if (point != null) {
                output.writeMessage(3, point);
            }
            super.writeTo(output);
        }

        /**
         * Drops both nested references and zeroes value and its bit.
         */
        public Placement clear() {

            presenceBits = 0x00000000;
            meta = null;
            value = 0L;
            point = null;
            cachedSize = -1;
            return this;
        }

        public Placement clearValue() {

            value = 0L;

            presenceBits &= ~0x00000001;

            return this;
        }

        public long getValue() {

            return value;
        }

        public boolean hasValue() {

            return (presenceBits & 0x00000001) != 0;
        }

        /**
         * Merges nested fields into existing instances and overwrites value on each occurrence.
         */
        @Override
        public Placement mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:

                    if (meta == null) {
                        meta = new Meta();
                    }
                    input.readMessage(meta);
                    break;
                // Tag 16 is field 2 as a varint.
                case 16:

                    value = input.readInt64();
                    presenceBits |= 0x00000001;
                    break;
                // Tag 26 is (3 << 3) | 2; point is created on first sight and reused afterwards.
                case 26: {
                    if (point == null) {
                        point = new Point2();
                    }
                    input.readMessage(point);
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * this.value because the parameter has the field's name.
         */
        public Placement setValue(final long value) {

            this.value = value;

            presenceBits |= 0x00000001;

            return this;
        }
    }

    /**
     * Three optional varints: int64 offset (field 1, tag 8), int32 min (field 2, tag 16) and int32
     * max (field 3, tag 24), with bits 0x1, 0x2 and 0x4. Nothing relates min to max; any pair is
     * stored and written.
     */
    final class Bounds extends MessageNano {
        /**
         * Shared zero-length Bounds array from emptyArray().
         */
        private static volatile Bounds[] emptyArrayCache;

        private long offset;
        private int min;
        private int max;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public Bounds() {

            clear();
        }

        public static Bounds[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Bounds[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static Bounds parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Bounds().mergeFrom(input);
        }

        public static Bounds parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Bounds(), data);
        }

        /**
         * Resets all three values and the mask.
         */
        public Bounds clear() {

            presenceBits = 0x00000000;
            offset = 0L;
            min = 0;
            max = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Touches offset and bit 0x1 only.
         */
        public Bounds clearOffset() {

            offset = 0L;

            presenceBits &= ~0x00000001;

            return this;
        }

        public Bounds clearMin() {

            min = 0;

            presenceBits &= ~0x00000002;

            return this;
        }

        public Bounds clearMax() {

            max = 0;

            presenceBits &= ~0x00000004;

            return this;
        }

        /**
         * Returns 0 when offset is unset.
         */
        public long getOffset() {

            return offset;
        }

        public int getMin() {

            return min;
        }

        public int getMax() {

            return max;
        }

        public boolean hasOffset() {

            return (presenceBits & 0x00000001) != 0;
        }

        public boolean hasMin() {

            return (presenceBits & 0x00000002) != 0;
        }

        public boolean hasMax() {

            return (presenceBits & 0x00000004) != 0;
        }

        /**
         * Stores each varint as read; a field that repeats keeps the last value.
         */
        @Override
        public Bounds mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 8:

                    offset = input.readInt64();
                    presenceBits |= 0x00000001;
                    break;
                case 16:

                    min = input.readInt32();
                    presenceBits |= 0x00000002;
                    break;
                case 24: {
                    max = input.readInt32();
                    presenceBits |= 0x00000004;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public Bounds setMin(final int value) {

            min = value;

            presenceBits |= 0x00000002;

            return this;
        }

        public Bounds setMax(final int value) {

            max = value;

            presenceBits |= 0x00000004;

            return this;
        }

        /**
         * offset 1000, min -1 and max 5 give (1 + 2) + (1 + 10) + (1 + 1) = 16 bytes, a negative
         * int32 taking the full 10-byte varint.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, offset);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, min);
            }

            if ((presenceBits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, max);
            }
            return size;
        }

        /**
         * offset, min, max in field order, under the same guards as the size.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeInt64(1, offset);
            }
            if ((presenceBits & 0x00000002) != 0) {
                output.writeInt32(2, min);
            }
            if ((presenceBits & 0x00000004) != 0) {
                output.writeInt32(3, max);
            }
            super.writeTo(output);
        }

        /**
         * Stores any long and marks bit 0x1.
         */
        public Bounds setOffset(final long value) {

            offset = value;

            presenceBits |= 0x00000001;

            return this;
        }
    }

    /**
     * Nested Meta info (field 1) with repeated Point2 points (field 2); it has no scalar fields,
     * so no presence mask.
     */
    final class Envelope extends MessageNano {
        private static volatile Envelope[] emptyArrayCache;

        /**
         * Public; non-null after clear(), though a caller may set it to null, which writeTo and
         * the size tolerate.
         */
        public Point2[] points;

        /**
         * Nullable; non-null means field 1 is written.
         */
        public Meta info;

        public Envelope() {

            clear();
        }

        public static Envelope[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Envelope[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static Envelope parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Envelope().mergeFrom(input);
        }

        public static Envelope parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Envelope(), data);
        }

        /**
         * info first, then one tag, length and body per non-null point.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }

            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    final Point2 value = points[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, value);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if (info != null) {
                output.writeMessage(1, info);
            }
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    final Point2 value = points[i];
                    if (value != null) {
                        output.writeMessage(2, value);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Drops info and resets points to the shared empty Point2 array.
         */
        public Envelope clear() {

            info = null;
            points = Point2.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Merges into info and appends to points; returns on tag 0.
         */
        @Override
        public Envelope mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:

                    if (info == null) {
                        info = new Meta();
                    }
                    input.readMessage(info);
                    break;
                // Counts the run of consecutive tag-18 records, grows the array by that many,
                // reads all but the last while consuming the tags between, and leaves the tag
                // after the run for the outer loop.
                case 18: {
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 18);

                    Point2[] items = points;

                    final int size = items == null ? 0 : items.length;

                    final Point2[] replica = new Point2[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = new Point2();

                        input.readMessage(items[i]);

                        input.readTag();
                    }

                    items[items.length - 1] = new Point2();

                    input.readMessage(items[items.length - 1]);

                    points = items;

                    break;
                }
                // Unknown tags are skipped; an end-group tag ends parsing.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * title string (field 1, bit 0x1), repeated Point2 points (field 2), repeated KeyValue labels
     * (field 3) and int32 kind (field 4, bit 0x2), with kind limited to 0..7 when parsed.
     */
    final class Card2 extends MessageNano {
        private static volatile Card2[] emptyArrayCache;

        private String title;

        /**
         * Public repeated field 2.
         */
        public Point2[] points;

        /**
         * Stored under bit 0x2, the second bit, even though it is field 4, because the arrays take
         * no bits.
         */
        private int kind;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        /**
         * Public repeated field 3 of KeyValue elements.
         */
        public KeyValue[] labels;

        public Card2() {

            clear();
        }

        public static Card2[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Card2[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static Card2 parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Card2().mergeFrom(input);
        }

        public static Card2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Card2(), data);
        }

        /**
         * Resets title, kind and both bits, and swaps both arrays for the shared empty ones.
         */
        public Card2 clear() {

            presenceBits = 0x00000000;
            title = "";
            points = Point2.emptyArray();
            labels = KeyValue.emptyArray();
            kind = 0;
            cachedSize = -1;
            return this;
        }

        public Card2 clearTitle() {

            title = "";

            presenceBits &= ~0x00000001;

            return this;
        }

        /**
         * Zeroes kind and clears bit 0x2.
         */
        public Card2 clearKind() {

            kind = 0;

            presenceBits &= ~0x00000002;

            return this;
        }

        public String getTitle() {

            return title;
        }

        public int getKind() {

            return kind;
        }

        public boolean hasTitle() {

            return (presenceBits & 0x00000001) != 0;
        }

        public boolean hasKind() {

            return (presenceBits & 0x00000002) != 0;
        }

        /**
         * Appends to the arrays and overwrites the scalars; returns on tag 0.
         */
        @Override
        public Card2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:

                    title = input.readString();
                    presenceBits |= 0x00000001;
                    break;
                // Tag 18 counts the run, grows points, and reads all but the last element with the
                // repeated tag consumed between them.
                case 18: {
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 18);

                    Point2[] items = points;

                    final int size = items == null ? 0 : items.length;

                    final Point2[] replica = new Point2[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = new Point2();

                        input.readMessage(items[i]);

                        input.readTag();
                    }

                    items[items.length - 1] = new Point2();

                    input.readMessage(items[items.length - 1]);

                    points = items;

                    break;
                }
                // Tag 26 does the same for labels.
                case 26: {
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 26);

                    KeyValue[] items = labels;

                    final int size = items == null ? 0 : items.length;

                    final KeyValue[] replica = new KeyValue[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = new KeyValue();

                        input.readMessage(items[i]);

                        input.readTag();
                    }

                    items[items.length - 1] = new KeyValue();

                    input.readMessage(items[items.length - 1]);

                    labels = items;

                    break;
                }
                // Tag 32 is field 4; values 0 to 7 are kept, and others such as 8 are read and
                // dropped, leaving kind and bit 0x2 unchanged.
                case 32: {
                    final int value = input.readInt32();
                    switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7: {
                        kind = value;
                        presenceBits |= 0x00000002;

                        break;
                    }
                    default: {
                        break;
                    }
                    }
                    // Ends case 32; the inner break only left the nested switch.
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public Card2 setTitle(final String value) {

            Objects.requireNonNull(value);
            this.title = value;

            presenceBits |= 0x00000001;

            return this;
        }

        /**
         * Stores any int with no range check.
         */
        public Card2 setKind(final int value) {

            kind = value;

            presenceBits |= 0x00000002;

            return this;
        }

        /**
         * kind is written last, after both arrays, since it is field 4.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeString(1, title);
            }
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    final Point2 value = points[i];
                    if (value != null) {
                        output.writeMessage(2, value);
                    }
                }
            }
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    final KeyValue value = labels[i];
                    if (value != null) {
                        output.writeMessage(3, value);
                    }
                }
            }
            if ((presenceBits & 0x00000002) != 0) {
                output.writeInt32(4, kind);
            }
            super.writeTo(output);
        }

        /**
         * Same order and guards as writeTo: title, points, labels, kind.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }

            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    final Point2 value = points[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, value);
                    }
                }
            }

            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    final KeyValue value = labels[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, value);
                    }
                }
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, kind);
            }
            return size;
        }
    }

    /**
     * Meta info (field 1), repeated Point2 points (field 2) and a single Point2 origin (field 3);
     * every field is a message, so presence means non-null.
     */
    final class Composite extends MessageNano {
        private static volatile Composite[] emptyArrayCache;

        public Meta info;

        public Point2[] points;

        /**
         * Nullable and separate from the points array even though both hold Point2.
         */
        public Point2 origin;

        public Composite() {

            clear();
        }

        public static Composite[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Composite[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static Composite parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Composite().mergeFrom(input);
        }

        public static Composite parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Composite(), data);
        }

        /**
         * Tag, length and body for info, each non-null point and origin.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }

            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    final Point2 value = points[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, value);
                    }
                }
            }

            if (origin != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, origin);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if (info != null) {
                output.writeMessage(1, info);
            }
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    final Point2 value = points[i];
                    if (value != null) {
                        output.writeMessage(2, value);
                    }
                }
            }
            if (origin != null) {
                output.writeMessage(3, origin);
            }
            super.writeTo(output);
        }

        /**
         * Drops info and origin and resets points to the shared empty array.
         */
        public Composite clear() {

            info = null;
            points = Point2.emptyArray();
            origin = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 fills info, 18 appends to points by run count, 26 fills origin.
         */
        @Override
        public Composite mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:

                    if (info == null) {
                        info = new Meta();
                    }
                    input.readMessage(info);
                    break;
                case 18: {
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 18);

                    Point2[] items = points;

                    final int size = items == null ? 0 : items.length;

                    final Point2[] replica = new Point2[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = new Point2();

                        input.readMessage(items[i]);

                        input.readTag();
                    }

                    items[items.length - 1] = new Point2();

                    input.readMessage(items[items.length - 1]);

                    points = items;

                    break;
                }
                // Tag 26 is (3 << 3) | 2; an existing origin is merged into.
                case 26: {
                    if (origin == null) {
                        origin = new Point2();
                    }
                    input.readMessage(origin);
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Two optional int64 varints: first (field 1, tag 8, bit 0x1) and second (field 2, tag 16, bit
     * 0x2).
     */
    final class LongPair extends MessageNano {

        private static volatile LongPair[] emptyArrayCache;

        private long first;
        private long second;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public LongPair() {

            clear();
        }

        public static LongPair[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new LongPair[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static LongPair parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new LongPair().mergeFrom(input);
        }

        public static LongPair parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new LongPair(), data);
        }

        /**
         * first 1 and second -1 give (1 + 1) + (1 + 10) = 13 bytes.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, first);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, second);
            }
            return size;
        }

        /**
         * first then second, each only when its bit is set.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeInt64(1, first);
            }
            if ((presenceBits & 0x00000002) != 0) {
                output.writeInt64(2, second);
            }
            super.writeTo(output);
        }

        /**
         * Both values zeroed and both bits off.
         */
        public LongPair clear() {

            presenceBits = 0x00000000;
            first = 0L;
            second = 0L;
            cachedSize = -1;
            return this;
        }

        public LongPair clearSecond() {

            second = 0L;

            presenceBits &= ~0x00000002;

            return this;
        }

        public LongPair clearFirst() {

            first = 0L;

            presenceBits &= ~0x00000001;

            return this;
        }

        public long getSecond() {

            return second;
        }

        public long getFirst() {

            return first;
        }

        public boolean hasSecond() {

            return (presenceBits & 0x00000002) != 0;
        }

        public boolean hasFirst() {

            return (presenceBits & 0x00000001) != 0;
        }

        /**
         * Reads tags until 0; a repeated field keeps the last value.
         */
        @Override
        public LongPair mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                case 8:
                    first = input.readInt64();
                    presenceBits |= 0x00000001;
                    break;
                case 16:
                    second = input.readInt64();
                    presenceBits |= 0x00000002;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    else {
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Stores any long and marks bit 0x2.
         */
        public LongPair setSecond(final long value) {

            second = value;

            presenceBits |= 0x00000002;

            return this;
        }

        public LongPair setFirst(final long value) {

            first = value;

            presenceBits |= 0x00000001;

            return this;
        }
    }

    /**
     * Optional int32 type (field 1, tag 8, bit 0x1), limited to 0..5 when parsed, and optional
     * string text (field 2, tag 18, bit 0x2).
     */
    final class TypedText extends MessageNano {

        private static volatile TypedText[] emptyArrayCache;

        private int type;
        private String text;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public TypedText() {

            clear();
        }

        public static TypedText[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new TypedText[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static TypedText parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new TypedText().mergeFrom(input);
        }

        public static TypedText parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new TypedText(), data);
        }

        /**
         * type 3 and text "ok" give (1 + 1) + (1 + 1 + 2) = 6 bytes.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, type);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeInt32(1, type);
            }
            if ((presenceBits & 0x00000002) != 0) {
                output.writeString(2, text);
            }
            super.writeTo(output);
        }

        /**
         * Resets both values and both bits.
         */
        public TypedText clear() {

            presenceBits = 0x00000000;
            type = 0;
            text = "";
            cachedSize = -1;
            return this;
        }

        public TypedText clearType() {

            type = 0;

            presenceBits &= ~0x00000001;

            return this;
        }

        public TypedText clearText() {

            text = "";

            presenceBits &= ~0x00000002;

            return this;
        }

        public int getType() {

            return type;
        }

        public String getText() {

            return text;
        }

        public boolean hasType() {

            return (presenceBits & 0x00000001) != 0;
        }

        public boolean hasText() {

            return (presenceBits & 0x00000002) != 0;
        }

        /**
         * Merges into current values; unknown tags are skipped.
         */
        @Override
        public TypedText mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                switch (tag) {
                // Values 0 to 5 are stored; 6 or -1 is read and dropped, keeping type and bit 0x1
                // as before.
                case 8: {
                    final int value = input.readInt32();
                    switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5: {
                        type = value;
                        presenceBits |= 0x00000001;

                        break;
                    }
                    default: {
                        break;
                    }
                    }
                    // Leaves case 8; the inner break only closed the nested switch.
                    break;
                }
                case 18:
                    text = input.readString();
                    presenceBits |= 0x00000002;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    else {
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * No range check here, unlike parsing.
         */
        public TypedText setType(final int value) {

            type = value;

            presenceBits |= 0x00000001;

            return this;
        }

        /**
         * Null is rejected first, leaving text unchanged.
         */
        public TypedText setText(final String value) {

            Objects.requireNonNull(value);
            text = value;

            presenceBits |= 0x00000002;

            return this;
        }
    }

    /**
     * Repeated Record messages on field 1, tag 10.
     */
    final class RecordList extends MessageNano {

        private static volatile RecordList[] emptyArrayCache;

        /**
         * Public; clear() sets the shared empty array, and writeTo skips null slots.
         */
        public Record[] records;

        public RecordList() {

            clear();
        }

        public static RecordList[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new RecordList[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static RecordList parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new RecordList().mergeFrom(input);
        }

        public static RecordList parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new RecordList(), data);
        }

        /**
         * One tag, length and body per non-null Record.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; i++) {
                    final Record value = records[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, value);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; i++) {
                    final Record value = records[i];
                    if (value != null) {
                        output.writeMessage(1, value);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Resets to the shared empty Record array.
         */
        public RecordList clear() {

            records = Record.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Appends each run of tag-10 records to records; returns on tag 0.
         */
        @Override
        public RecordList mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // The run count starts at the current record; all but the last are read with the
                // following tag consumed, so the outer readTag sees the tag after the run.
                case 10: {
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 10);

                    Record[] items = records;

                    final int size = items == null ? 0 : items.length;

                    final Record[] replica = new Record[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = new Record();

                        input.readMessage(items[i]);

                        input.readTag();
                    }

                    items[items.length - 1] = new Record();

                    input.readMessage(items[items.length - 1]);

                    records = items;

                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Wrapper around one optional Meta on field 1 (tag 10); null means absent.
     */
    final class MetaHolder extends MessageNano {

        private static volatile MetaHolder[] emptyArrayCache;

        public Meta meta;

        public MetaHolder() {

            clear();
        }

        public static MetaHolder[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new MetaHolder[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static MetaHolder parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new MetaHolder().mergeFrom(input);
        }

        public static MetaHolder parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new MetaHolder(), data);
        }

        /**
         * An empty Meta adds 2 bytes, a null one adds 0.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if (meta != null) {
                output.writeMessage(1, meta);
            }
            super.writeTo(output);
        }

        /**
         * Drops the reference; the old Meta itself is not cleared.
         */
        public MetaHolder clear() {

            meta = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 creates meta if needed and merges into it.
         */
        @Override
        public MetaHolder mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:

                    if (meta == null) {
                        meta = new Meta();
                    }
                    input.readMessage(meta);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Repeated int64 values on field 1. Parsing accepts both unpacked (tag 8) and packed (tag 10)
     * forms and appends in wire order, while writeTo always produces the unpacked form.
     */
    final class LongList extends MessageNano {

        private static volatile LongList[] emptyArrayCache;

        /**
         * Public; clear() sets the shared EMPTY_LONG_ARRAY.
         */
        public long[] values;

        public LongList() {

            clear();
        }

        public static LongList[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new LongList[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static LongList parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new LongList().mergeFrom(input);
        }

        public static LongList parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new LongList(), data);
        }

        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            // values {1, 300}: varint bytes 1 + 2 = 3, plus 2 tag bytes, 5 in all; each negative
            // value takes 10 varint bytes.
            if (values != null && values.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < values.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(values[i]);
                }
                // One tag byte per element.
                size += dataSize + values.length * 1;
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            // One tag-8 record per value, which is what the per-element tag byte in
            // computeSerializedSize assumes.
            if (values != null && values.length > 0) {
                for (int i = 0; i < values.length; i++) {
                    output.writeInt64(1, values[i]);
                }
            }
            super.writeTo(output);
        }

        public LongList clear() {

            // Shared zero-length long array from WireFormatNano.
            values = WireFormatNano.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        /**
         * Either form, in any mix, appends in the order read.
         */
        @Override
        public LongList mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a single varint; the run of consecutive tag-8 records is
                // counted first.
                case 8: {
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 8);

                    long[] items = values;

                    final int size = items == null ? 0 : items.length;

                    final long[] replica = new long[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    // Reads all but the last value and the tag 8 that follows each; the last is
                    // read without taking the next tag.
                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = input.readInt64();

                        input.readTag();
                    }

                    items[items.length - 1] = input.readInt64();

                    values = items;

                    break;
                }
                // Tag 10 is field 1 with wire type 2: a byte length followed by back-to-back
                // varints.
                case 10: {
                    // Packed encoding: count the elements first, then rewind and read them.
                    final int limit = input.pushLimit(input.readRawVarint32());

                    // Start of the packed payload, the point the counting pass rewinds to.
                    final int startPosition = input.getPosition();

                    int count = 0;
                    // getBytesUntilLimit falls to 0 at the pushed limit; a varint cut off by the
                    // limit makes readInt64 throw.
                    while (input.getBytesUntilLimit() > 0) {
                        input.readInt64();
                        count++;
                    }

                    // The second pass starts over at the first element.
                    input.rewindToPosition(startPosition);

                    final long[] items = values;

                    final int size = items == null ? 0 : items.length;

                    // Appends: 2 existing values plus 3 packed ones give 5.
                    final long[] replica = new long[size + count];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    for (int i = size; i < replica.length; i++) {
                        replica[i] = input.readInt64();
                    }

                    values = replica;

                    // Restores the enclosing limit only after every element is read, so the reads
                    // above cannot run past the packed payload.
                    input.popLimit(limit);

                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * One optional Meta on field 1, tag 10, present when non-null.
     */
    final class MetaWrapper extends MessageNano {

        private static volatile MetaWrapper[] emptyArrayCache;

        public Meta meta;

        public MetaWrapper() {

            clear();
        }

        public static MetaWrapper[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new MetaWrapper[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static MetaWrapper parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new MetaWrapper().mergeFrom(input);
        }

        public static MetaWrapper parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new MetaWrapper(), data);
        }

        /**
         * 0 bytes when meta is null, otherwise tag, length and Meta size.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if (meta != null) {
                output.writeMessage(1, meta);
            }
            super.writeTo(output);
        }

        /**
         * Clears the reference only.
         */
        public MetaWrapper clear() {

            meta = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 creates meta if absent and merges into it.
         */
        @Override
        public MetaWrapper mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:

                    if (meta == null) {
                        meta = new Meta();
                    }
                    input.readMessage(meta);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * title (field 1, bit 0x1), repeated points (field 2), repeated labels (field 3) and kind
     * (field 4, bit 0x2), with kind limited to 0..7 when parsed.
     */
    final class Card extends MessageNano {
        private static volatile Card[] emptyArrayCache;

        private String title;

        public Point2[] points;

        /**
         * Uses bit 0x2 because the arrays have no bits.
         */
        private int kind;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public KeyValue[] labels;

        public Card() {

            clear();
        }

        public static Card[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Card[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static Card parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Card().mergeFrom(input);
        }

        public static Card parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Card(), data);
        }

        /**
         * Resets scalars and bits; the arrays become the shared empty arrays.
         */
        public Card clear() {

            presenceBits = 0x00000000;
            title = "";
            points = Point2.emptyArray();
            labels = KeyValue.emptyArray();
            kind = 0;
            cachedSize = -1;
            return this;
        }

        public Card clearTitle() {

            title = "";

            presenceBits &= ~0x00000001;

            return this;
        }

        public Card clearKind() {

            kind = 0;

            presenceBits &= ~0x00000002;

            return this;
        }

        public String getTitle() {

            return title;
        }

        public int getKind() {

            return kind;
        }

        public boolean hasTitle() {

            return (presenceBits & 0x00000001) != 0;
        }

        public boolean hasKind() {

            return (presenceBits & 0x00000002) != 0;
        }

        /**
         * Returns on tag 0; scalars are overwritten and arrays appended to.
         */
        @Override
        public Card mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:

                    title = input.readString();
                    presenceBits |= 0x00000001;
                    break;
                // Counts the run of tag-18 records and appends that many new Point2 elements.
                case 18: {
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 18);

                    Point2[] items = points;

                    final int size = items == null ? 0 : items.length;

                    final Point2[] replica = new Point2[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = new Point2();

                        input.readMessage(items[i]);

                        input.readTag();
                    }

                    items[items.length - 1] = new Point2();

                    input.readMessage(items[items.length - 1]);

                    points = items;

                    break;
                }
                // Appends the run of tag-26 KeyValue elements.
                case 26: {
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 26);

                    KeyValue[] items = labels;

                    final int size = items == null ? 0 : items.length;

                    final KeyValue[] replica = new KeyValue[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = new KeyValue();

                        input.readMessage(items[i]);

                        input.readTag();
                    }

                    items[items.length - 1] = new KeyValue();

                    input.readMessage(items[items.length - 1]);

                    labels = items;

                    break;
                }
                // Accepts kind 0 to 7; 9, for example, is read and dropped.
                case 32: {
                    final int value = input.readInt32();
                    switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7: {
                        kind = value;
                        presenceBits |= 0x00000002;

                        break;
                    }
                    default: {
                        break;
                    }
                    }
                    // Closes case 32 after the nested switch.
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        public Card setTitle(final String value) {

            Objects.requireNonNull(value);
            this.title = value;

            presenceBits |= 0x00000001;

            return this;
        }

        /**
         * No range check; 9 stored here is written, and a later parse of those bytes drops it.
         */
        public Card setKind(final int value) {

            kind = value;

            presenceBits |= 0x00000002;

            return this;
        }

        /**
         * kind goes last because it is field 4.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeString(1, title);
            }
            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    final Point2 value = points[i];
                    if (value != null) {
                        output.writeMessage(2, value);
                    }
                }
            }
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    final KeyValue value = labels[i];
                    if (value != null) {
                        output.writeMessage(3, value);
                    }
                }
            }
            if ((presenceBits & 0x00000002) != 0) {
                output.writeInt32(4, kind);
            }
            super.writeTo(output);
        }

        /**
         * title "t" and kind 2 with empty arrays give 3 + 2 = 5 bytes.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }

            if (points != null && points.length > 0) {
                for (int i = 0; i < points.length; i++) {
                    final Point2 value = points[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, value);
                    }
                }
            }

            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    final KeyValue value = labels[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, value);
                    }
                }
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, kind);
            }
            return size;
        }
    }

    /**
     * Optional Meta (field 1) and optional int64 value (field 2, bit 0x1).
     */
    final class MetaEntry extends MessageNano {

        private static volatile MetaEntry[] emptyArrayCache;

        public Meta meta;

        private long value;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public MetaEntry() {

            clear();
        }

        public static MetaEntry[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new MetaEntry[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static MetaEntry parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new MetaEntry().mergeFrom(input);
        }

        public static MetaEntry parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new MetaEntry(), data);
        }

        /**
         * A Meta with only label "a" set (3 bytes) adds 1 + 1 + 3 = 5; value 7 adds 2.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, value);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if (meta != null) {
                output.writeMessage(1, meta);
            }
            if ((presenceBits & 0x00000001) != 0) {
                output.writeInt64(2, value);
            }
            super.writeTo(output);
        }

        /**
         * Drops meta and zeroes value and its bit.
         */
        public MetaEntry clear() {

            presenceBits = 0x00000000;
            meta = null;
            value = 0L;
            cachedSize = -1;
            return this;
        }

        public MetaEntry clearValue() {

            value = 0L;

            presenceBits &= ~0x00000001;

            return this;
        }

        public long getValue() {

            return value;
        }

        public boolean hasValue() {

            return (presenceBits & 0x00000001) != 0;
        }

        /**
         * Tag 10 merges into meta; tag 16 overwrites value.
         */
        @Override
        public MetaEntry mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:

                    if (meta == null) {
                        meta = new Meta();
                    }
                    input.readMessage(meta);
                    break;
                case 16:

                    value = input.readInt64();
                    presenceBits |= 0x00000001;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * this.value reaches the shadowed field.
         */
        public MetaEntry setValue(final long value) {

            this.value = value;

            presenceBits |= 0x00000001;

            return this;
        }
    }

    /**
     * Nullable Meta on field 1 and int64 value on field 2 with bit 0x1.
     */
    final class MetaRecord extends MessageNano {

        private static volatile MetaRecord[] emptyArrayCache;

        public Meta meta;

        private long value;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public MetaRecord() {

            clear();
        }

        public static MetaRecord[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new MetaRecord[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static MetaRecord parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new MetaRecord().mergeFrom(input);
        }

        public static MetaRecord parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new MetaRecord(), data);
        }

        /**
         * value -1 costs 11 bytes: one tag byte and ten varint bytes.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, value);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if (meta != null) {
                output.writeMessage(1, meta);
            }
            if ((presenceBits & 0x00000001) != 0) {
                output.writeInt64(2, value);
            }
            super.writeTo(output);
        }

        /**
         * Drops meta and zeroes value and bit 0x1.
         */
        public MetaRecord clear() {

            presenceBits = 0x00000000;
            meta = null;
            value = 0L;
            cachedSize = -1;
            return this;
        }

        public MetaRecord clearValue() {

            value = 0L;

            presenceBits &= ~0x00000001;

            return this;
        }

        public long getValue() {

            return value;
        }

        public boolean hasValue() {

            return (presenceBits & 0x00000001) != 0;
        }

        /**
         * Returns on tag 0 or an end-group tag.
         */
        @Override
        public MetaRecord mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:

                    if (meta == null) {
                        meta = new Meta();
                    }
                    input.readMessage(meta);
                    break;
                // Tag 16 is field 2 as a varint.
                case 16:

                    value = input.readInt64();
                    presenceBits |= 0x00000001;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * Sets value and bit 0x1.
         */
        public MetaRecord setValue(final long value) {

            this.value = value;

            presenceBits |= 0x00000001;

            return this;
        }
    }

    /**
     * Repeated Sprite messages on field 1, tag 10.
     */
    final class SpriteList extends MessageNano {

        private static volatile SpriteList[] emptyArrayCache;

        /**
         * Public; null slots are skipped on output.
         */
        public Sprite[] sprites;

        public SpriteList() {

            clear();
        }

        public static SpriteList[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new SpriteList[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static SpriteList parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new SpriteList().mergeFrom(input);
        }

        public static SpriteList parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new SpriteList(), data);
        }

        /**
         * Tag, length and body for each non-null sprite.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (sprites != null && sprites.length > 0) {
                for (int i = 0; i < sprites.length; i++) {
                    final Sprite value = sprites[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, value);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if (sprites != null && sprites.length > 0) {
                for (int i = 0; i < sprites.length; i++) {
                    final Sprite value = sprites[i];
                    if (value != null) {
                        output.writeMessage(1, value);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Resets to the shared empty Sprite array.
         */
        public SpriteList clear() {

            sprites = Sprite.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public SpriteList mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // Appends each tag-10 run; the field is replaced only after all reads succeed.
                case 10: {
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 10);

                    Sprite[] items = sprites;

                    final int size = items == null ? 0 : items.length;

                    final Sprite[] replica = new Sprite[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = new Sprite();

                        input.readMessage(items[i]);

                        input.readTag();
                    }

                    items[items.length - 1] = new Sprite();

                    input.readMessage(items[items.length - 1]);

                    sprites = items;

                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * One optional Element root (field 1) and repeated Element children (field 2).
     */
    final class ElementGroup extends MessageNano {

        private static volatile ElementGroup[] emptyArrayCache;

        /**
         * Nullable; non-null means field 1 is written.
         */
        public Element root;

        /**
         * Public repeated field 2.
         */
        public Element[] children;

        public ElementGroup() {

            clear();
        }

        public static ElementGroup[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ElementGroup[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static ElementGroup parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new ElementGroup().mergeFrom(input);
        }

        public static ElementGroup parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new ElementGroup(), data);
        }

        /**
         * root first, then each non-null child, each with tag and length.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (root != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, root);
            }

            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    final Element value = children[i];
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, value);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if (root != null) {
                output.writeMessage(1, root);
            }
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    final Element value = children[i];
                    if (value != null) {
                        output.writeMessage(2, value);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Drops root and resets children to the shared empty Element array.
         */
        public ElementGroup clear() {

            root = null;
            children = Element.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public ElementGroup mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // Tag 10 merges into root, creating it first if needed.
                case 10:

                    if (root == null) {
                        root = new Element();
                    }
                    input.readMessage(root);
                    break;
                // Tag 18 appends the run of children.
                case 18: {
                    final int next = WireFormatNano.getRepeatedFieldArrayLength(input, 18);

                    Element[] items = children;

                    final int size = items == null ? 0 : items.length;

                    final Element[] replica = new Element[size + next];

                    if (size != 0) {
                        System.arraycopy(items, 0, replica, 0, size);
                    }

                    items = replica;

                    for (int i = size; i < items.length - 1; i++) {

                        items[i] = new Element();

                        input.readMessage(items[i]);

                        input.readTag();
                    }

                    items[items.length - 1] = new Element();

                    input.readMessage(items[items.length - 1]);

                    children = items;

                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Ten optional scalars on fields 1 to 10, bits 0x1 to 0x200 in field order; type (field 3) is
     * limited to 0..5 when parsed.
     */
    final class Record extends MessageNano {

        private static volatile Record[] emptyArrayCache;

        /**
         * Bits: key 0x1, name 0x2, type 0x4, value 0x8, description 0x10, count 0x20, level 0x40,
         * timestamp 0x80, flags 0x100, data 0x200.
         */
        private String key;
        private String name;
        private int type;
        private String value;
        private String description;
        private int count;
        private int level;
        private long timestamp;
        private int flags;
        private String data;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public Record() {

            clear();
        }

        public static Record parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Record().mergeFrom(input);
        }

        public static Record parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Record(), data);
        }

        /**
         * Shared zero-length array that RecordList.clear() assigns to records.
         */
        public static Record[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Record[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public int getFlags() {

            return flags;
        }

        public String getDescription() {

            return description;
        }

        public int getCount() {

            return count;
        }

        public String getName() {

            return name;
        }

        public String getKey() {

            return key;
        }

        public long getTimestamp() {

            return timestamp;
        }

        public int getType() {

            return type;
        }

        /**
         * Bit 0x8 for field 4.
         */
        public boolean hasValue() {

            return (presenceBits & 0x00000008) != 0;
        }

        public boolean hasLevel() {

            return (presenceBits & 0x00000040) != 0;
        }

        public boolean hasData() {

            return (presenceBits & 0x00000200) != 0;
        }

        public boolean hasFlags() {

            return (presenceBits & 0x00000100) != 0;
        }

        public boolean hasDescription() {

            return (presenceBits & 0x00000010) != 0;
        }

        public boolean hasCount() {

            return (presenceBits & 0x00000020) != 0;
        }

        public boolean hasName() {

            return (presenceBits & 0x00000002) != 0;
        }

        public boolean hasKey() {

            return (presenceBits & 0x00000001) != 0;
        }

        public boolean hasTimestamp() {

            return (presenceBits & 0x00000080) != 0;
        }

        public boolean hasType() {

            return (presenceBits & 0x00000004) != 0;
        }

        /**
         * Returns on tag 0; unknown tags fall out of the switch after being skipped.
         */
        @Override
        public Record mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:
                    key = input.readString();
                    presenceBits |= 0x00000001;
                    break;
                case 18:
                    name = input.readString();
                    presenceBits |= 0x00000002;
                    break;
                // The local value hides the String field within this block; 0 to 5 are stored, and
                // others such as 6 are dropped with type and bit 0x4 unchanged.
                case 24: {
                    final int value = input.readInt32();
                    switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5: {
                        type = value;
                        presenceBits |= 0x00000004;

                        break;
                    }
                    default: {
                        break;
                    }
                    }
                    // Ends case 24; the inner break only left the nested switch.
                    break;
                }
                // Outside that block value names the String field again.
                case 34:
                    value = input.readString();
                    presenceBits |= 0x00000008;
                    break;
                case 42:
                    description = input.readString();
                    presenceBits |= 0x00000010;
                    break;
                case 48:
                    count = input.readInt32();
                    presenceBits |= 0x00000020;
                    break;
                case 56:
                    level = input.readInt32();
                    presenceBits |= 0x00000040;
                    break;
                case 64:
                    timestamp = input.readInt64();
                    presenceBits |= 0x00000080;
                    break;
                case 72:
                    flags = input.readInt32();
                    presenceBits |= 0x00000100;
                    break;
                // Tag 82 is (10 << 3) | 2; every field number up to 15 fits a one-byte tag.
                case 82:
                    data = input.readString();
                    presenceBits |= 0x00000200;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        /**
         * this.value is needed because the parameter shares the field's name.
         */
        public Record setValue(final String value) {

            Objects.requireNonNull(value);
            this.value = value;

            presenceBits |= 0x00000008;

            return this;
        }

        public Record setLevel(final int value) {

            level = value;

            presenceBits |= 0x00000040;

            return this;
        }

        public Record setData(final String value) {

            Objects.requireNonNull(value);
            data = value;

            presenceBits |= 0x00000200;

            return this;
        }

        public Record setFlags(final int value) {

            flags = value;

            presenceBits |= 0x00000100;

            return this;
        }

        public Record setDescription(final String value) {

            Objects.requireNonNull(value);
            description = value;

            presenceBits |= 0x00000010;

            return this;
        }

        public Record setCount(final int value) {

            count = value;

            presenceBits |= 0x00000020;

            return this;
        }

        public Record setName(final String value) {

            Objects.requireNonNull(value);
            name = value;

            presenceBits |= 0x00000002;

            return this;
        }

        /**
         * key "k", type 1 and timestamp 1000 give 3 + 2 + 3 = 8 bytes.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }

            if ((presenceBits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            }

            if ((presenceBits & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, value);
            }

            if ((presenceBits & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, description);
            }

            if ((presenceBits & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, count);
            }

            if ((presenceBits & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, level);
            }

            if ((presenceBits & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, timestamp);
            }

            if ((presenceBits & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, flags);
            }

            if ((presenceBits & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, data);
            }
            return size;
        }

        public Record setKey(final String value) {

            Objects.requireNonNull(value);
            key = value;

            presenceBits |= 0x00000001;

            return this;
        }

        public Record setTimestamp(final long value) {

            timestamp = value;

            presenceBits |= 0x00000080;

            return this;
        }

        public Record setType(final int value) {

            type = value;

            presenceBits |= 0x00000004;

            return this;
        }

        /**
         * Ten guarded writes in field order, using the same guards as the size.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if ((presenceBits & 0x00000001) != 0) {
                output.writeString(1, key);
            }
            if ((presenceBits & 0x00000002) != 0) {
                output.writeString(2, name);
            }
            if ((presenceBits & 0x00000004) != 0) {
                output.writeInt32(3, type);
            }
            if ((presenceBits & 0x00000008) != 0) {
                output.writeString(4, value);
            }
            if ((presenceBits & 0x00000010) != 0) {
                output.writeString(5, description);
            }
            if ((presenceBits & 0x00000020) != 0) {
                output.writeInt32(6, count);
            }
            if ((presenceBits & 0x00000040) != 0) {
                output.writeInt32(7, level);
            }
            if ((presenceBits & 0x00000080) != 0) {
                output.writeInt64(8, timestamp);
            }
            if ((presenceBits & 0x00000100) != 0) {
                output.writeInt32(9, flags);
            }
            if ((presenceBits & 0x00000200) != 0) {
                output.writeString(10, data);
            }
            super.writeTo(output);
        }

        /**
         * Resets all ten values and the mask.
         */
        public Record clear() {

            presenceBits = 0x00000000;
            key = "";
            name = "";
            type = 0;
            value = "";
            description = "";
            count = 0;
            level = 0;
            timestamp = 0L;
            flags = 0;
            data = "";
            cachedSize = -1;
            return this;
        }

        public Record clearValue() {

            value = "";

            presenceBits &= ~0x00000008;

            return this;
        }

        public Record clearLevel() {

            level = 0;

            presenceBits &= ~0x00000040;

            return this;
        }

        public Record clearData() {

            data = "";

            presenceBits &= ~0x00000200;

            return this;
        }

        public Record clearFlags() {

            flags = 0;

            presenceBits &= ~0x00000100;

            return this;
        }

        public Record clearDescription() {

            description = "";

            presenceBits &= ~0x00000010;

            return this;
        }

        public Record clearCount() {

            count = 0;

            presenceBits &= ~0x00000020;

            return this;
        }

        public Record clearName() {

            name = "";

            presenceBits &= ~0x00000002;

            return this;
        }

        public Record clearKey() {

            key = "";

            presenceBits &= ~0x00000001;

            return this;
        }

        public Record clearTimestamp() {

            timestamp = 0L;

            presenceBits &= ~0x00000080;

            return this;
        }

        public Record clearType() {

            type = 0;

            presenceBits &= ~0x00000004;

            return this;
        }

        public String getValue() {

            return value;
        }

        public int getLevel() {

            return level;
        }

        public String getData() {

            return data;
        }
    }

    /**
     * Point2 position (field 1), strings primaryText (2) and secondaryText (3), floats
     * primaryValue (4) and secondaryValue (6), Sprite sprite (5) and Bounds bounds (7). Only the
     * four scalars have bits, 0x1 to 0x8 in field order; nested messages count as present when
     * non-null.
     */
    final class Element extends MessageNano {

        private static volatile Element[] emptyArrayCache;

        /**
         * Nullable; field 1.
         */
        public Point2 position;

        private String primaryText;
        private String secondaryText;
        private float primaryValue;

        /**
         * Nullable; field 5.
         */
        public Sprite sprite;

        /**
         * Uses bit 0x8.
         */
        private float secondaryValue;

        /**
         * Nullable; field 7.
         */
        public Bounds bounds;

        /* Presence bits. Non-zero value means 'set'. Bits sequentially assigned. */
        private int presenceBits;

        public Element() {

            clear();
        }

        public static Element parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new Element().mergeFrom(input);
        }

        public static Element parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new Element(), data);
        }

        /**
         * Shared empty array that ElementGroup.clear() assigns to children.
         */
        public static Element[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Element[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        /**
         * Sets bit 0x8 for field 6.
         */
        public Element setSecondaryValue(final float value) {

            secondaryValue = value;

            presenceBits |= 0x00000008;

            return this;
        }

        public Element setSecondaryText(final String value) {

            Objects.requireNonNull(value);
            secondaryText = value;

            presenceBits |= 0x00000002;

            return this;
        }

        public Element setPrimaryValue(final float value) {

            primaryValue = value;

            presenceBits |= 0x00000004;

            return this;
        }

        public Element setPrimaryText(final String value) {

            Objects.requireNonNull(value);
            primaryText = value;

            presenceBits |= 0x00000001;

            return this;
        }

        /**
         * A position with only x set (1 + 1 + 5 = 7) plus primaryValue (5) gives 12.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (position != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, position);
            }

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, primaryText);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, secondaryText);
            }

            if ((presenceBits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, primaryValue);
            }

            if (sprite != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, sprite);
            }

            if ((presenceBits & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, secondaryValue);
            }

            if (bounds != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, bounds);
            }
            return size;
        }

        /**
         * Fields 1 through 7 in order, with messages and scalars interleaved by number.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if (position != null) {
                output.writeMessage(1, position);
            }
            if ((presenceBits & 0x00000001) != 0) {
                output.writeString(2, primaryText);
            }
            if ((presenceBits & 0x00000002) != 0) {
                output.writeString(3, secondaryText);
            }
            if ((presenceBits & 0x00000004) != 0) {
                output.writeFloat(4, primaryValue);
            }
            if (sprite != null) {
                output.writeMessage(5, sprite);
            }
            if ((presenceBits & 0x00000008) != 0) {
                output.writeFloat(6, secondaryValue);
            }
            if (bounds != null) {
                output.writeMessage(7, bounds);
            }
            super.writeTo(output);
        }

        /**
         * Resets everything and drops the nested references.
         */
        public Element clear() {

            presenceBits = 0x00000000;
            position = null;
            primaryText = "";
            secondaryText = "";
            primaryValue = 0.0f;
            sprite = null;
            secondaryValue = 0.0f;
            bounds = null;
            cachedSize = -1;
            return this;
        }

        public Element clearSecondaryValue() {

            secondaryValue = 0.0f;

            presenceBits &= ~0x00000008;

            return this;
        }

        public Element clearSecondaryText() {

            secondaryText = "";

            presenceBits &= ~0x00000002;

            return this;
        }

        public Element clearPrimaryValue() {

            primaryValue = 0.0f;

            presenceBits &= ~0x00000004;

            return this;
        }

        public Element clearPrimaryText() {

            primaryText = "";

            presenceBits &= ~0x00000001;

            return this;
        }

        public float getSecondaryValue() {

            return secondaryValue;
        }

        public String getSecondaryText() {

            return secondaryText;
        }

        public float getPrimaryValue() {

            return primaryValue;
        }

        public String getPrimaryText() {

            return primaryText;
        }

        public boolean hasSecondaryValue() {

            return (presenceBits & 0x00000008) != 0;
        }

        public boolean hasSecondaryText() {

            return (presenceBits & 0x00000002) != 0;
        }

        public boolean hasPrimaryValue() {

            return (presenceBits & 0x00000004) != 0;
        }

        public boolean hasPrimaryText() {

            return (presenceBits & 0x00000001) != 0;
        }

        /**
         * Merges into the current state; returns on tag 0.
         */
        @Override
        public Element mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                // 10, 42 and 58 are nested messages (fields 1, 5, 7); 18 and 26 are strings
                // (fields 2, 3); 37 = (4 << 3) | 5 and 53 = (6 << 3) | 5 are fixed32 floats.
                switch (tag) {
                case 0:
                    return this;
                case 10:

                    if (position == null) {
                        position = new Point2();
                    }
                    input.readMessage(position);
                    break;
                case 18:

                    primaryText = input.readString();
                    presenceBits |= 0x00000001;
                    break;
                case 26:

                    secondaryText = input.readString();
                    presenceBits |= 0x00000002;
                    break;
                case 37:

                    primaryValue = input.readFloat();
                    presenceBits |= 0x00000004;
                    break;
                case 42:

                    // sprite is created on the first field 5 and merged into after that.
                    if (sprite == null) {
                        sprite = new Sprite();
                    }
                    input.readMessage(sprite);
                    break;
                case 53:

                    secondaryValue = input.readFloat();
                    presenceBits |= 0x00000008;
                    break;
                case 58:

                    if (bounds == null) {
                        bounds = new Bounds();
                    }
                    input.readMessage(bounds);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * One optional Meta on field 1; present when non-null.
     */
    final class MetaContainer extends MessageNano {

        private static volatile MetaContainer[] emptyArrayCache;

        public Meta meta;

        public MetaContainer() {

            clear();
        }

        public static MetaContainer[] emptyArray() {

            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new MetaContainer[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static MetaContainer parseFrom(final CodedInputByteBufferNano input) throws IOException {

            return new MetaContainer().mergeFrom(input);
        }

        public static MetaContainer parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {

            return MessageNano.mergeFrom(new MetaContainer(), data);
        }

        /**
         * 0 bytes when meta is null, otherwise tag, length and Meta size.
         */
        @Override
        public int computeSerializedSize() {

            int size = super.computeSerializedSize();

            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {

            if (meta != null) {
                output.writeMessage(1, meta);
            }
            super.writeTo(output);
        }

        /**
         * Clears the reference only.
         */
        public MetaContainer clear() {

            meta = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 10 creates meta if needed and merges into it.
         */
        @Override
        public MetaContainer mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            while (true) {

                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10:

                    if (meta == null) {
                        meta = new Meta();
                    }
                    input.readMessage(meta);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }
}
