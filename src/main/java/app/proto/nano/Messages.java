/*
 * Holds protocol buffer messages for the nano runtime, plus groups of plain int codes. Each
 * message class runs through one cycle: the constructor calls clear(), then callers or mergeFrom
 * fill the fields. computeSerializedSize and writeTo turn those fields into tagged wire bytes, and
 * the static parseFrom methods build a fresh instance and hand it to mergeFrom. Fields without a
 * presence bit are written on every call, zero or empty included. Optional fields are written only
 * while their bit in a private bitField is set, by a setter or by the parser. Several messages
 * carry others as repeated or single length-delimited fields, so parsing a container parses each
 * child through the child's own mergeFrom.
 */
package app.proto.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds the message classes and plain int constant groups. In each class, clear() sets the
 * defaults, writeTo writes the fields, computeSerializedSize sizes them and mergeFrom reads them, and those four must cover the same
 * fields under the same conditions.
 */
public interface Messages {

    /**
     * Seven codes that climb by one, from DEBUG at 0 to FATAL at 6, so the constants compare by
     * plain int order.
     */
    interface Severity {
        int DEBUG = 0;
        int INFO = 1;
        int NOTICE = 2;
        int WARNING = 3;
        int ERROR = 4;
        int CRITICAL = 5;
        int FATAL = 6;
    }

    /**
     * Three codes, 0 to 2. They are plain ints rather than a Java enum, so they go straight into
     * int fields and wire values with no conversion.
     */
    interface Phase {
        int START = 0;
        int MIDDLE = 1;
        int END = 2;
    }

    /**
     * Two codes, 0 and 1, held as plain ints.
     */
    interface Direction {
        int FORWARD = 0;
        int BACKWARD = 1;
    }

    /**
     * Two codes, 0 and 1, held as plain ints like Direction.
     */
    interface SortOrder {
        int ASCENDING = 0;
        int DESCENDING = 1;
    }

    /**
     * Eighteen constants, each equal to the number in its own name, running from 1 to 18 with no
     * gaps.
     */
    interface Field2 {
        int TAG_1 = 1;
        int TAG_2 = 2;
        int TAG_3 = 3;
        int TAG_4 = 4;
        int TAG_5 = 5;
        int TAG_6 = 6;
        int TAG_7 = 7;
        int TAG_8 = 8;
        int TAG_9 = 9;
        int TAG_10 = 10;
        int TAG_11 = 11;
        int TAG_12 = 12;
        int TAG_13 = 13;
        int TAG_14 = 14;
        int TAG_15 = 15;
        int TAG_16 = 16;
        int TAG_17 = 17;
        int TAG_18 = 18;
    }

    /**
     * Three int32 fields that are written on every call, zero included. A default instance
     * therefore serializes to six bytes: tags 8, 16 and 24, each followed by a one-byte 0.
     */
    final class Dimensions extends MessageNano {
        /**
         * Holds the zero-length array that emptyArray() creates on first use. It is volatile, so a
         * thread that reads it as non-null also sees a fully built array.
         */
        private static volatile Dimensions[] cache;
        public int width;
        public int height;
        public int depth;

        /**
         * Double-checked lazy creation. The unlocked read skips the lock once the array exists,
         * and the second check inside the lock stops two racing threads from each installing an
         * array. Every caller then gets the same zero-length array, which has no elements that
         * could be changed.
         */
        public static Dimensions[] emptyArray() {
            if (cache == null) {
                // All message classes in this interface lock on the same object, InternalNano.LAZY_INIT_LOCK, for their
                // empty-array setup.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Dimensions[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Runs clear(), so a new instance starts from the same defaults that clear() restores
         * later.
         */
        public Dimensions() {
            clear();
        }

        /**
         * Returns this, so a reset can be chained. Setting cachedSize to -1 marks the stored size
         * as unknown, so MessageNano recomputes it rather than reusing a size taken before the
         * reset.
         */
        public Dimensions clear() {
            width = 0;
            height = 0;
            depth = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in number order, then hands off to super.writeTo.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 is sent as int32. A negative width is sign-extended to a ten-byte varint, so
            // width -1 costs 11 bytes with its tag, while width 300 costs 3.
            output.writeInt32(1, width);
            output.writeInt32(2, height);
            output.writeInt32(3, depth);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base size so the total also covers what super.writeTo writes.
            int size = super.computeSerializedSize();
            // Each term is tag bytes plus value bytes: width 5 gives 1 + 1 = 2, the same two bytes
            // writeTo emits for it.
            size += CodedOutputByteBufferNano.computeInt32Size(1, width);
            size += CodedOutputByteBufferNano.computeInt32Size(2, height);
            size += CodedOutputByteBufferNano.computeInt32Size(3, depth);
            return size;
        }

        @Override
        public Dimensions mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tag after tag until readTag returns 0 at the end of the input or of the
            // enclosing length limit. Each known tag overwrites its field, so when width appears
            // twice the later value wins.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0). Tags 16 and 24 are fields 2 and
                // 3, built the same way.
                if (tag == 8) {
                    width = input.readInt32();
                } else if (tag == 16) {
                    height = input.readInt32();
                } else if (tag == 24) {
                    depth = input.readInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses a fresh instance through MessageNano.mergeFrom. Failures surface as
         * InvalidProtocolBufferNanoException.
         */
        public static Dimensions parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Dimensions(), data);
        }

        /**
         * Parses into a fresh instance, stopping at a 0 tag or when WireFormatNano.parseUnknownField returns false. Fields
         * read before the stop stay set.
         */
        public static Dimensions parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Dimensions().mergeFrom(input);
        }
    }

    /**
     * Repeated Metric entries under field 1, then a title string under field 2. clear() seeds the
     * list with Metric.emptyArray(), so an empty set has a non-null array.
     */
    final class MetricSet extends MessageNano {
        private static volatile MetricSet[] cache;
        /**
         * Not null after clear() or after a parse, but the field is public and callers may assign
         * null. writeTo and computeSerializedSize both check for that.
         */
        public Metric[] metrics;
        public String title;

        public static MetricSet[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new MetricSet[0];
                    }
                }
            }
            return cache;
        }

        public MetricSet() {
            clear();
        }

        public MetricSet clear() {
            // Starts from the shared zero-length Metric array. mergeFrom replaces it with a new
            // array and never writes into the shared one.
            metrics = Metric.emptyArray();
            title = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // The length check means an empty or null list writes nothing for field 1. Each
            // present element becomes its own length-delimited field 1 entry.
            if (metrics != null && metrics.length > 0) {
                for (int metricIndex = 0; metricIndex < metrics.length; metricIndex++) {
                    Metric metricItem = metrics[metricIndex];
                    // Null slots are skipped here and in computeSerializedSize(), so they never reach the output. A
                    // round trip gives back a shorter array with the later items moved down.
                    if (metricItem != null) {
                        output.writeMessage(1, metricItem);
                    }
                }
            }
            // title is written even when empty. An empty "" costs two bytes: tag 18 and a 0
            // length.
            output.writeString(2, title);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each present element adds its tag byte, a length varint and its own serialized size,
            // which mirrors writeMessage in writeTo.
            if (metrics != null && metrics.length > 0) {
                for (int metricIndex = 0; metricIndex < metrics.length; metricIndex++) {
                    Metric metricItem = metrics[metricIndex];
                    if (metricItem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, metricItem);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
            return size;
        }

        @Override
        public MetricSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The known tags are 10 for a metric entry and 18 for the title. Anything else is
            // skipped, or ends the parse.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // getRepeatedFieldArrayLength counts the run of consecutive tag-10 entries,
                    // starting with the one just read, and then rewinds. That lets the code below
                    // size the array once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Entries from earlier runs are kept. Example: a run of 2 arriving after 3
                    // existing metrics gives a 5-slot array whose first 3 slots hold the old
                    // objects.
                    int oldSize = metrics == null ? 0 : metrics.length;
                    Metric[] newArray = new Metric[oldSize + arrayLength];
                    if (oldSize != 0) {
                        System.arraycopy(metrics, 0, newArray, 0, oldSize);
                    }
                    // Every element except the last is followed by input.readTag(), the same call the
                    // loop head uses to read a tag. That consumes the tag between two consecutive
                    // elements. The last element skips the call, so the outer loop reads whatever
                    // tag comes next.
                    for (; oldSize < newArray.length - 1; oldSize++) {
                        newArray[oldSize] = new Metric();
                        input.readMessage(newArray[oldSize]);
                        input.readTag();
                    }
                    // The last element of the run is read outside the loop. With arrayLength 1 the
                    // loop body never runs, and only these two lines execute.
                    newArray[oldSize] = new Metric();
                    input.readMessage(newArray[oldSize]);
                    // The field is replaced only after the whole run has been read. If an
                    // exception is thrown partway through, metrics still points at the old array.
                    metrics = newArray;
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A later title tag overwrites an earlier one.
                    title = input.readString();
                }
            }
        }

        /**
         * Builds a new MetricSet, so nothing from an earlier parse carries over into the result.
         */
        public static MetricSet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new MetricSet(), data);
        }

        public static MetricSet parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new MetricSet().mergeFrom(input);
        }
    }

    /**
     * Four fields that are always written (name, unit, active, total) and six optional ones. Bits
     * 1, 2, 4, 8, 0x10 and 0x20 of bitField stand, in order, for fields 5 through 10.
     */
    final class Metric extends MessageNano {
        private static volatile Metric[] cache;
        // Bit mask of the optional fields that are set.
        private int bitField;
        /**
         * The public fields are serialized on every call. The private fields behind getters are
         * written only while their bit is set.
         */
        public String name;
        public String unit;
        public boolean active;
        public long total;
        /**
         * minValue and maxValue are fields 5 and 6, under bits 1 and 2. When present, each costs 9
         * bytes: one tag byte plus eight fixed bytes.
         */
        private double minValue;
        private double maxValue;
        /**
         * low and high are fields 7 and 8 in sint32 zigzag form, under bits 4 and 8. Zigzag maps
         * -1 to 1 and 1 to 2, so small negative values stay one byte long.
         */
        private int low;
        private int high;
        /**
         * stamp is field 9, under bit 0x10, sent as plain int64. A negative stamp therefore takes
         * ten varint bytes.
         */
        private long stamp;
        /**
         * tag is field 10, under bit 0x20. Its name is the same as the loop variable in mergeFrom.
         */
        private String tag;

        public static Metric[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Metric[0];
                    }
                }
            }
            return cache;
        }

        public Metric() {
            clear();
        }

        /**
         * Zeroing bitField marks every optional field absent. writeTo then emits only fields 1 to
         * 4 until a setter or a parse sets a bit again.
         */
        public Metric clear() {
            bitField = 0;
            name = "";
            unit = "";
            active = false;
            total = 0L;
            minValue = 0.0;
            maxValue = 0.0;
            low = 0;
            high = 0;
            stamp = 0L;
            tag = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 1 to 4 are written whatever their value, so an all-default Metric still
            // produces 2 + 2 + 2 + 2 = 8 bytes.
            output.writeString(1, name);
            output.writeString(2, unit);
            output.writeBool(3, active);
            // total goes out as uint64. A negative long is sent as its unsigned bit pattern in ten
            // bytes, and readUInt64 reads it back as the same negative long.
            output.writeUInt64(4, total);
            // Presence comes from the bit alone. A parsed 0.0 is written back out, while a
            // minValue removed by clearMinValue is not.
            if ((bitField & 1) != 0) {
                output.writeDouble(5, minValue);
            }
            if ((bitField & 2) != 0) {
                output.writeDouble(6, maxValue);
            }
            if ((bitField & 4) != 0) {
                // writeSInt32 zigzag-encodes low, so the reader has to use readSInt32, as
                // mergeFrom does under tag 56. A plain int32 read would return -1 as 1.
                output.writeSInt32(7, low);
            }
            if ((bitField & 8) != 0) {
                output.writeSInt32(8, high);
            }
            if ((bitField & 0x10) != 0) {
                output.writeInt64(9, stamp);
            }
            if ((bitField & 0x20) != 0) {
                output.writeString(10, tag);
            }
            super.writeTo(output);
        }

        /**
         * Each condition here mirrors one in writeTo. Changing a bit test in one method but not the
         * other breaks the size of every Metric that has that field set.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            size += CodedOutputByteBufferNano.computeStringSize(2, unit);
            size += CodedOutputByteBufferNano.computeBoolSize(3, active);
            size += CodedOutputByteBufferNano.computeUInt64Size(4, total);
            // Example: with only bits 1 and 4 set and low = -1, this adds 9 for minValue and 2 for
            // low, on top of the 8 bytes of default fields 1 to 4.
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(5, minValue);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(6, maxValue);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(7, low);
            }
            if ((bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.computeSInt32Size(8, high);
            }
            if ((bitField & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, stamp);
            }
            if ((bitField & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, tag);
            }
            return size;
        }

        @Override
        public Metric mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each optional case sets its bit only after its read returns, so a read that throws
            // leaves the bit as it was. Fields 1 to 4 are simply overwritten.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    name = input.readString();
                } else if (tag == 18) {
                    unit = input.readString();
                } else if (tag == 24) {
                    active = input.readBool();
                } else if (tag == 32) {
                    total = input.readUInt64();
                } else if (tag == 41) {
                    minValue = input.readDouble();
                    bitField |= 1;
                } else if (tag == 49) {
                    maxValue = input.readDouble();
                    bitField |= 2;
                } else if (tag == 56) {
                    low = input.readSInt32();
                    bitField |= 4;
                } else if (tag == 64) {
                    high = input.readSInt32();
                    bitField |= 8;
                } else if (tag == 72) {
                    stamp = input.readInt64();
                    bitField |= 0x10;
                } else if (tag == 82) {
                    // The local variable tag shadows this field inside mergeFrom(), so the field must be
                    // written as this.tag; a plain tag here would overwrite the loop's tag number
                    // instead.
                    this.tag = input.readString();
                    bitField |= 0x20;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Metric parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Metric(), data);
        }

        public static Metric parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Metric().mergeFrom(input);
        }

        /**
         * Setting any value, 0.0 included, sets bit 1, so writeTo then writes field 5.
         */
        public Metric setMinValue(double value) {
            minValue = value;
            bitField |= 1;
            return this;
        }

        public double getMinValue() {
            return minValue;
        }

        public boolean hasMinValue() {
            return (bitField & 1) != 0;
        }

        /**
         * Clears bit 1 and puts back 0.0, so hasMinValue() becomes false and writeTo drops field
         * 5. getMinValue() then returns 0.0, the same as for a value that was never set.
         */
        public Metric clearMinValue() {
            bitField &= ~1;
            minValue = 0.0;
            return this;
        }

        /**
         * Same pattern as setMinValue, using bit 2 and field 6.
         */
        public Metric setMaxValue(double value) {
            maxValue = value;
            bitField |= 2;
            return this;
        }

        public double getMaxValue() {
            return maxValue;
        }

        public boolean hasMaxValue() {
            return (bitField & 2) != 0;
        }

        /**
         * Clears bit 2, so field 6 is left out. getMaxValue() returns 0.0 afterwards.
         */
        public Metric clearMaxValue() {
            bitField &= ~2;
            maxValue = 0.0;
            return this;
        }

        /**
         * Any int, negative included, is stored and marked with bit 4. Zigzag keeps small
         * negatives short on the wire.
         */
        public Metric setLow(int value) {
            low = value;
            bitField |= 4;
            return this;
        }

        public int getLow() {
            return low;
        }

        public boolean hasLow() {
            return (bitField & 4) != 0;
        }

        /**
         * hasLow() turns false here. A getLow() of 0 looks the same as an explicit setLow(0), so
         * only hasLow() tells the two cases apart.
         */
        public Metric clearLow() {
            bitField &= ~4;
            low = 0;
            return this;
        }

        /**
         * Bit 8 marks high as present for writeTo and for hasHigh().
         */
        public Metric setHigh(int value) {
            high = value;
            bitField |= 8;
            return this;
        }

        public int getHigh() {
            return high;
        }

        public boolean hasHigh() {
            return (bitField & 8) != 0;
        }

        /**
         * Drops bit 8 and restores 0, so field 8 is not written.
         */
        public Metric clearHigh() {
            bitField &= ~8;
            high = 0;
            return this;
        }

        /**
         * Bit 0x10 makes writeTo emit field 9 as int64.
         */
        public Metric setStamp(long value) {
            stamp = value;
            bitField |= 0x10;
            return this;
        }

        public long getStamp() {
            return stamp;
        }

        public boolean hasStamp() {
            return (bitField & 0x10) != 0;
        }

        /**
         * Clears bit 0x10 and zeroes stamp, so field 9 disappears from the output.
         */
        public Metric clearStamp() {
            bitField &= ~0x10;
            stamp = 0L;
            return this;
        }

        /**
         * A null is refused with NullPointerException before any state changes, so this setter
         * never stores null.
         */
        public Metric setTag(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            tag = value;
            bitField |= 0x20;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public boolean hasTag() {
            return (bitField & 0x20) != 0;
        }

        /**
         * Resets tag to "" and drops bit 0x20. An explicit setTag("") would instead keep the bit
         * and write a two-byte empty field 10.
         */
        public Metric clearTag() {
            bitField &= ~0x20;
            tag = "";
            return this;
        }
    }

    /**
     * Fields 1 to 12 are written on every call. Fields 13 to 18 are optional and tracked by bits 1
     * through 0x20 of bitField, in that order. From field 16 upward, tags need two bytes.
     */
    final class Event extends MessageNano {
        private static volatile Event[] cache;
        // Bit mask of the optional fields that are set.
        private int bitField;
        public String title;
        public double ratio;
        public double weight;
        /**
         * timestamp, first, second, third, rank and depth travel as unsigned varints while Java
         * keeps them signed. A negative value is sent as its unsigned bit pattern, so -1 costs
         * five value bytes as uint32 and ten as uint64.
         */
        public long timestamp;
        public int first;
        public int second;
        public int third;
        public String ownerName;
        public String ownerId;
        /**
         * priority is the only int field among fields 1 to 12 that is sent as signed int32. A
         * negative priority costs ten value bytes.
         */
        public int priority;
        public int rank;
        public int depth;
        /**
         * The private fields 13 to 18 are reached only through setters, clear methods and the
         * parser, and each of those updates bitField along with the value.
         */
        private long limit;
        private int mode;
        private boolean enabled;
        private boolean visible;
        private int offset;
        private boolean locked;

        public static Event[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Event[0];
                    }
                }
            }
            return cache;
        }

        public Event() {
            clear();
        }

        /**
         * Resets all eighteen fields and bitField. After this, only fields 1 to 12 reach the
         * output.
         */
        public Event clear() {
            bitField = 0;
            title = "";
            ratio = 0.0;
            weight = 0.0;
            timestamp = 0L;
            first = 0;
            second = 0;
            third = 0;
            ownerName = "";
            ownerId = "";
            priority = 0;
            rank = 0;
            depth = 0;
            limit = 0L;
            mode = 0;
            enabled = false;
            visible = false;
            offset = 0;
            locked = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Twelve unconditional writes. An all-default Event costs 2 bytes for each string,
            // uint and int field and 9 for each double: 10 × 2 + 2 × 9 = 38 bytes.
            output.writeString(1, title);
            output.writeDouble(2, ratio);
            output.writeDouble(3, weight);
            output.writeUInt64(4, timestamp);
            output.writeUInt32(5, first);
            output.writeUInt32(6, second);
            output.writeUInt32(7, third);
            output.writeString(8, ownerName);
            output.writeString(9, ownerId);
            output.writeInt32(10, priority);
            output.writeUInt32(11, rank);
            output.writeUInt32(12, depth);
            // Field 13 onward sits behind bits. Field 16's tag is 128, which needs two varint
            // bytes, so each of fields 16 to 18 costs one byte more than fields 13 to 15 would
            // with the same value.
            if ((bitField & 1) != 0) {
                output.writeUInt64(13, limit);
            }
            if ((bitField & 2) != 0) {
                output.writeInt32(14, mode);
            }
            if ((bitField & 4) != 0) {
                output.writeBool(15, enabled);
            }
            if ((bitField & 8) != 0) {
                output.writeBool(16, visible);
            }
            if ((bitField & 0x10) != 0) {
                output.writeUInt32(17, offset);
            }
            if ((bitField & 0x20) != 0) {
                output.writeBool(18, locked);
            }
            super.writeTo(output);
        }

        /**
         * Keep in step with writeTo. Fields 1 to 12 are always counted; fields 13 to 18 are counted only
         * under the same bit tests writeTo uses.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, title);
            size += CodedOutputByteBufferNano.computeDoubleSize(2, ratio);
            size += CodedOutputByteBufferNano.computeDoubleSize(3, weight);
            size += CodedOutputByteBufferNano.computeUInt64Size(4, timestamp);
            size += CodedOutputByteBufferNano.computeUInt32Size(5, first);
            size += CodedOutputByteBufferNano.computeUInt32Size(6, second);
            size += CodedOutputByteBufferNano.computeUInt32Size(7, third);
            size += CodedOutputByteBufferNano.computeStringSize(8, ownerName);
            size += CodedOutputByteBufferNano.computeStringSize(9, ownerId);
            size += CodedOutputByteBufferNano.computeInt32Size(10, priority);
            size += CodedOutputByteBufferNano.computeUInt32Size(11, rank);
            size += CodedOutputByteBufferNano.computeUInt32Size(12, depth);
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(13, limit);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(14, mode);
            }
            // computeBoolSize for field 15 is 2 bytes, while field 16's is 3 because of its
            // two-byte tag.
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(15, enabled);
            }
            if ((bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(16, visible);
            }
            if ((bitField & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(17, offset);
            }
            if ((bitField & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, locked);
            }
            return size;
        }

        @Override
        public Event mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Switches on the whole tag value. Each case fixes both the field number and the wire
            // type, so a field that arrives with a different wire type reaches default and is
            // skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        title = input.readString();
                        break;
                    // 17 and 25 are fields 2 and 3 with wire type 1, for their fixed 64-bit
                    // doubles.
                    case 17:
                        ratio = input.readDouble();
                        break;
                    case 25:
                        weight = input.readDouble();
                        break;
                    case 32:
                        timestamp = input.readUInt64();
                        break;
                    case 40:
                        first = input.readUInt32();
                        break;
                    case 48:
                        second = input.readUInt32();
                        break;
                    case 56:
                        third = input.readUInt32();
                        break;
                    case 66:
                        ownerName = input.readString();
                        break;
                    case 74:
                        ownerId = input.readString();
                        break;
                    case 80:
                        priority = input.readInt32();
                        break;
                    case 88:
                        rank = input.readUInt32();
                        break;
                    case 96:
                        depth = input.readUInt32();
                        break;
                    // 104 is field 13. From here on, each case also sets the field's bit, so
                    // writeTo will emit the field again.
                    case 104:
                        limit = input.readUInt64();
                        bitField |= 1;
                        break;
                    case 112:
                        // Field 14 arrives as int32 and is kept only if it lies between 0 and 6.
                        // Example: a 9 is read and dropped, leaving mode and bit 2 as they were,
                        // while a 3 sets mode to 3 and sets bit 2.
                        int changed = input.readInt32();
                        switch (changed) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                mode = changed;
                                bitField |= 2;
                                break;
                            default:
                                break;
                        }
                        break;
                    // readTag returns the decoded tag number, so the two-byte tags from 128 up are
                    // still matched as plain int cases.
                    case 120:
                        enabled = input.readBool();
                        bitField |= 4;
                        break;
                    case 128:
                        visible = input.readBool();
                        bitField |= 8;
                        break;
                    case 136:
                        offset = input.readUInt32();
                        bitField |= 0x10;
                        break;
                    case 144:
                        locked = input.readBool();
                        bitField |= 0x20;
                        break;
                    // Unlisted tags go to parseUnknownField, including known fields sent with
                    // another wire type. A false result ends the loop and keeps the fields read so
                    // far.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Event parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Event(), data);
        }

        public static Event parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Event().mergeFrom(input);
        }

        /**
         * Any int is accepted, and bit 0x10 is set so writeTo writes field 17 even for 0.
         */
        public Event setOffset(int value) {
            offset = value;
            bitField |= 0x10;
            return this;
        }

        public int getOffset() {
            return offset;
        }

        public boolean hasOffset() {
            return (bitField & 0x10) != 0;
        }

        /**
         * Drops bit 0x10, so field 17 is omitted, and sets offset back to 0.
         */
        public Event clearOffset() {
            bitField &= ~0x10;
            offset = 0;
            return this;
        }

        /**
         * Setting false still sets bit 0x20, so writeTo writes field 18 as a 3-byte false.
         */
        public Event setLocked(boolean value) {
            locked = value;
            bitField |= 0x20;
            return this;
        }

        public boolean getLocked() {
            return locked;
        }

        public boolean hasLocked() {
            return (bitField & 0x20) != 0;
        }

        /**
         * Clears bit 0x20, so field 18 is left out until setLocked or a parse sets it again.
         */
        public Event clearLocked() {
            bitField &= ~0x20;
            locked = false;
            return this;
        }

        /**
         * Bit 8 makes field 16 present. As with setLocked, false counts as set.
         */
        public Event setVisible(boolean value) {
            visible = value;
            bitField |= 8;
            return this;
        }

        public boolean getVisible() {
            return visible;
        }

        public boolean hasVisible() {
            return (bitField & 8) != 0;
        }

        /**
         * Clears bit 8, so field 16 is no longer written.
         */
        public Event clearVisible() {
            bitField &= ~8;
            visible = false;
            return this;
        }

        /**
         * Bit 4 covers field 15, which is written as a 2-byte bool once set.
         */
        public Event setEnabled(boolean value) {
            enabled = value;
            bitField |= 4;
            return this;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public boolean hasEnabled() {
            return (bitField & 4) != 0;
        }

        /**
         * Clears bit 4 and sets enabled back to false.
         */
        public Event clearEnabled() {
            bitField &= ~4;
            enabled = false;
            return this;
        }

        /**
         * This setter takes any int. The 0 to 6 limit exists only in the parser, so a value set
         * here outside that range is still written by writeTo.
         */
        public Event setMode(int value) {
            mode = value;
            bitField |= 2;
            return this;
        }

        public int getMode() {
            return mode;
        }

        public boolean hasMode() {
            return (bitField & 2) != 0;
        }

        /**
         * Clears bit 2 and sets mode back to 0, so hasMode() tells this state apart from a parsed
         * 0.
         */
        public Event clearMode() {
            bitField &= ~2;
            mode = 0;
            return this;
        }

        /**
         * Bit 1 marks field 13. The long goes out as uint64, so a negative value takes ten bytes.
         */
        public Event setLimit(long value) {
            limit = value;
            bitField |= 1;
            return this;
        }

        public long getLimit() {
            return limit;
        }

        public boolean hasLimit() {
            return (bitField & 1) != 0;
        }

        /**
         * Clears bit 1, so field 13 is omitted and limit reads 0.
         */
        public Event clearLimit() {
            bitField &= ~1;
            limit = 0L;
            return this;
        }
    }

    /**
     * Repeated Event entries under field 1 and a source string under field 2. It writes, sizes and
     * parses the same way MetricSet does.
     */
    final class EventBatch extends MessageNano {
        private static volatile EventBatch[] cache;
        public Event[] events;
        public String source;

        public static EventBatch[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EventBatch[0];
                    }
                }
            }
            return cache;
        }

        public EventBatch() {
            clear();
        }

        public EventBatch clear() {
            // events starts as the shared empty Event array, so loops see length 0 rather than
            // null.
            events = Event.emptyArray();
            source = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null slots are passed over. Each present Event is framed with tag 10 and its length.
            if (events != null && events.length > 0) {
                for (int eventIndex = 0; eventIndex < events.length; eventIndex++) {
                    Event eventItem = events[eventIndex];
                    if (eventItem != null) {
                        output.writeMessage(1, eventItem);
                    }
                }
            }
            // source is always written: two bytes when it is empty.
            output.writeString(2, source);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (events != null && events.length > 0) {
                for (int eventIndex = 0; eventIndex < events.length; eventIndex++) {
                    Event eventItem = events[eventIndex];
                    if (eventItem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, eventItem);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, source);
            return size;
        }

        @Override
        public EventBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Sizes the new array from the current run of tag-10 entries, and a later,
                    // separate run appends again. Example: tags 10, 10, 18, 10 give a 2-element
                    // array, then source, then a 3-element array holding the first two Events plus
                    // the new one.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int oldSize = events == null ? 0 : events.length;
                    Event[] newArray = new Event[oldSize + arrayLength];
                    if (oldSize != 0) {
                        System.arraycopy(events, 0, newArray, 0, oldSize);
                    }
                    for (; oldSize < newArray.length - 1; oldSize++) {
                        newArray[oldSize] = new Event();
                        input.readMessage(newArray[oldSize]);
                        // Consumes the tag-10 separator that getRepeatedFieldArrayLength already
                        // counted, so the next readMessage starts on the element body.
                        input.readTag();
                    }
                    newArray[oldSize] = new Event();
                    input.readMessage(newArray[oldSize]);
                    // Assigned only after the run finishes, so a failure partway through leaves
                    // the previous array in place.
                    events = newArray;
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Only tag 18 reaches this branch, because the earlier branches take tag 10
                    // and every tag other than 18.
                    source = input.readString();
                }
            }
        }

        public static EventBatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventBatch(), data);
        }

        public static EventBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EventBatch().mergeFrom(input);
        }
    }

    /**
     * Three fields: repeated Span under 1, a title string under 2 and repeated Tags under 3.
     * writeTo emits them in that order, so spans come before the title in the output even if they
     * were interleaved in the input.
     */
    final class Report extends MessageNano {
        private static volatile Report[] cache;
        public Span[] spans;
        public String title;
        public Tags[] tagSets;

        public static Report[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Report[0];
                    }
                }
            }
            return cache;
        }

        public Report() {
            clear();
        }

        public Report clear() {
            // Both repeated fields start from their types' shared empty arrays.
            spans = Span.emptyArray();
            title = "";
            tagSets = Tags.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each present Span is framed with tag 10. A null or empty array writes nothing for
            // field 1.
            if (spans != null && spans.length > 0) {
                for (int spanIndex = 0; spanIndex < spans.length; spanIndex++) {
                    Span spanItem = spans[spanIndex];
                    if (spanItem != null) {
                        output.writeMessage(1, spanItem);
                    }
                }
            }
            output.writeString(2, title);
            // Field 3 entries follow the title. Each non-null Tags item is framed with tag 26 and
            // its length.
            if (tagSets != null && tagSets.length > 0) {
                for (int tagIndex = 0; tagIndex < tagSets.length; tagIndex++) {
                    Tags tagItem = tagSets[tagIndex];
                    if (tagItem != null) {
                        output.writeMessage(3, tagItem);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (spans != null && spans.length > 0) {
                for (int spanIndex = 0; spanIndex < spans.length; spanIndex++) {
                    Span spanItem = spans[spanIndex];
                    if (spanItem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, spanItem);
                    }
                }
            }
            // The title is counted between the two repeated fields, in the same order writeTo
            // uses.
            size += CodedOutputByteBufferNano.computeStringSize(2, title);
            if (tagSets != null && tagSets.length > 0) {
                for (int tagIndex = 0; tagIndex < tagSets.length; tagIndex++) {
                    Tags tagItem = tagSets[tagIndex];
                    if (tagItem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, tagItem);
                    }
                }
            }
            return size;
        }

        @Override
        public Report mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 starts a run of Span entries, counted and appended as in MetricSet.
                if (tag == 10) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int oldSize = spans == null ? 0 : spans.length;
                    Span[] newArray = new Span[oldSize + arrayLength];
                    if (oldSize != 0) {
                        System.arraycopy(spans, 0, newArray, 0, oldSize);
                    }
                    for (; oldSize < newArray.length - 1; oldSize++) {
                        newArray[oldSize] = new Span();
                        input.readMessage(newArray[oldSize]);
                        input.readTag();
                    }
                    newArray[oldSize] = new Span();
                    input.readMessage(newArray[oldSize]);
                    spans = newArray;
                } else if (tag == 18) {
                    title = input.readString();
                } else if (tag != 26) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // firstLength counts the run of tag-26 entries, starting with the one just
                    // read. It does the job that arrayLength does in the span branch.
                    int firstLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int oldSize = tagSets == null ? 0 : tagSets.length;
                    Tags[] newArray = new Tags[oldSize + firstLength];
                    if (oldSize != 0) {
                        System.arraycopy(tagSets, 0, newArray, 0, oldSize);
                    }
                    for (; oldSize < newArray.length - 1; oldSize++) {
                        newArray[oldSize] = new Tags();
                        input.readMessage(newArray[oldSize]);
                        // Each readTag here consumes a tag 26 between two Tags entries.
                        input.readTag();
                    }
                    newArray[oldSize] = new Tags();
                    input.readMessage(newArray[oldSize]);
                    // tagSets grows by the run length each time a run appears.
                    tagSets = newArray;
                }
            }
        }

        public static Report parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Report(), data);
        }

        public static Report parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Report().mergeFrom(input);
        }
    }

    /**
     * Field numbers run 1 and then 3 to 11. No field 2 is written or read, so a tag for it goes to
     * parseUnknownField. align is optional under bit 1, and window is a nested Interval2 that
     * counts as present only when it is non-null.
     */
    final class Span extends MessageNano {
        private static volatile Span[] cache;
        // Bit mask of the optional fields that are set.
        private int bitField;
        /**
         * start, end and duration are uint64, and depth, line and column are uint32. All of them,
         * plus wrapped and caption, are written on every call.
         */
        public long start;
        public int depth;
        public int line;
        public int column;
        public boolean wrapped;
        public long end;
        public long duration;
        public String caption;
        /**
         * align is field 10, under bit 1. The parser keeps only 0 and 1, while the setter stores
         * any int.
         */
        private int align;
        /**
         * window needs no bit. null means absent to writeTo, computeSerializedSize and mergeFrom
         * alike.
         */
        public Interval2 window;

        public static Span[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Span[0];
                    }
                }
            }
            return cache;
        }

        public Span() {
            clear();
        }

        /**
         * window becomes null, so writeTo skips field 11 until a parse or the caller sets it again.
         */
        public Span clear() {
            bitField = 0;
            start = 0L;
            depth = 0;
            line = 0;
            column = 0;
            wrapped = false;
            end = 0L;
            duration = 0L;
            caption = "";
            align = 0;
            window = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A default Span costs 2 bytes for each of fields 1 and 3 to 9: 8 × 2 = 16 bytes.
            output.writeUInt64(1, start);
            output.writeUInt32(3, depth);
            output.writeUInt32(4, line);
            output.writeUInt32(5, column);
            output.writeBool(6, wrapped);
            output.writeUInt64(7, end);
            output.writeUInt64(8, duration);
            output.writeString(9, caption);
            // align is written as int32 only while bit 1 is set.
            if ((bitField & 1) != 0) {
                output.writeInt32(10, align);
            }
            // A present window is framed with tag 90, a length and Interval2's own bytes. A
            // default Interval2 inside adds 1 + 1 + 8 = 10 bytes.
            if (window != null) {
                output.writeMessage(11, window);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt64Size(1, start);
            size += CodedOutputByteBufferNano.computeUInt32Size(3, depth);
            size += CodedOutputByteBufferNano.computeUInt32Size(4, line);
            size += CodedOutputByteBufferNano.computeUInt32Size(5, column);
            size += CodedOutputByteBufferNano.computeBoolSize(6, wrapped);
            size += CodedOutputByteBufferNano.computeUInt64Size(7, end);
            size += CodedOutputByteBufferNano.computeUInt64Size(8, duration);
            size += CodedOutputByteBufferNano.computeStringSize(9, caption);
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, align);
            }
            // This null check has to match the one in writeTo, or the computed frame size and the
            // bytes actually written disagree.
            if (window != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, window);
            }
            return size;
        }

        @Override
        public Span mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1. The next case is 24, field 3, because field 2 has no case.
                    case 8:
                        start = input.readUInt64();
                        break;
                    case 24:
                        depth = input.readUInt32();
                        break;
                    case 32:
                        line = input.readUInt32();
                        break;
                    case 40:
                        column = input.readUInt32();
                        break;
                    case 48:
                        wrapped = input.readBool();
                        break;
                    case 56:
                        end = input.readUInt64();
                        break;
                    case 64:
                        duration = input.readUInt64();
                        break;
                    case 74:
                        caption = input.readString();
                        break;
                    // Tag 80 is field 10. Only 0 and 1 are kept: a 5 is consumed from the input
                    // but leaves align and bit 1 unchanged.
                    case 80:
                        int changed = input.readInt32();
                        if (changed == 0 || changed == 1) {
                            align = changed;
                            bitField |= 1;
                        }
                        break;
                    // Tag 90 reads into the existing window when there is one, so two window
                    // entries merge field by field instead of the second replacing the first. A
                    // later begin overwrites the earlier one, and fields the second entry lacks
                    // keep their earlier values.
                    case 90:
                        if (window == null) {
                            window = new Interval2();
                        }
                        input.readMessage(window);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Span parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Span(), data);
        }

        public static Span parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Span().mergeFrom(input);
        }

        /**
         * Stores any int and sets bit 1, so a value such as 5, which the parser would drop, is
         * still written.
         */
        public Span setAlign(int value) {
            align = value;
            bitField |= 1;
            return this;
        }

        public int getAlign() {
            return align;
        }

        public boolean hasAlign() {
            return (bitField & 1) != 0;
        }

        /**
         * Clears bit 1 and sets align to 0, so field 10 is left out.
         */
        public Span clearAlign() {
            bitField &= ~1;
            align = 0;
            return this;
        }
    }

    /**
     * Four numbers that are always written: begin and finish as uint64, beginOffset and
     * finishOffset as uint32. Span carries it as field 11.
     */
    final class Interval2 extends MessageNano {
        private static volatile Interval2[] cache;
        public long begin;
        public int beginOffset;
        public long finish;
        public int finishOffset;

        public static Interval2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Interval2[0];
                    }
                }
            }
            return cache;
        }

        public Interval2() {
            clear();
        }

        public Interval2 clear() {
            // All four reset to zero. Because they are written unconditionally, they still appear
            // in the output afterwards.
            begin = 0L;
            beginOffset = 0;
            finish = 0L;
            finishOffset = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes fields 1 to 4 in order. A default instance takes 8 bytes.
            output.writeUInt64(1, begin);
            output.writeUInt32(2, beginOffset);
            output.writeUInt64(3, finish);
            output.writeUInt32(4, finishOffset);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt64Size(1, begin);
            size += CodedOutputByteBufferNano.computeUInt32Size(2, beginOffset);
            size += CodedOutputByteBufferNano.computeUInt64Size(3, finish);
            size += CodedOutputByteBufferNano.computeUInt32Size(4, finishOffset);
            return size;
        }

        @Override
        public Interval2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints. When Span merges a second window
            // into this object, fields missing from the second entry keep their first values.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    begin = input.readUInt64();
                } else if (tag == 16) {
                    beginOffset = input.readUInt32();
                } else if (tag == 24) {
                    finish = input.readUInt64();
                } else if (tag == 32) {
                    finishOffset = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Interval2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Interval2(), data);
        }

        public static Interval2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Interval2().mergeFrom(input);
        }
    }

    /**
     * A single int32 level that is always written. The parser accepts only 0, 1 and 2.
     */
    final class Priority extends MessageNano {
        private static volatile Priority[] cache;
        public int level;

        public static Priority[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Priority[0];
                    }
                }
            }
            return cache;
        }

        public Priority() {
            clear();
        }

        public Priority clear() {
            level = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // level is written even at 0, costing 2 bytes. A value outside 0 to 2 assigned
            // directly to the public field is written too.
            output.writeInt32(1, level);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, level);
            return size;
        }

        @Override
        public Priority mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // A value outside 0 to 2 is read and then discarded, so level keeps its
                    // previous value. Example: tag 8 with value 5 leaves a new Priority at 0.
                    int changed = input.readInt32();
                    switch (changed) {
                        case 0:
                        case 1:
                        case 2:
                            level = changed;
                            break;
                        default:
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Priority parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Priority(), data);
        }

        public static Priority parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Priority().mergeFrom(input);
        }
    }

    /**
     * A uint32 version under field 1 and repeated strings under field 2. Each string is sent as
     * its own length-prefixed entry rather than packed.
     */
    final class Tags extends MessageNano {
        private static volatile Tags[] cache;
        public String[] names;
        public int version;

        public static Tags[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Tags[0];
                    }
                }
            }
            return cache;
        }

        public Tags() {
            clear();
        }

        /**
         * names starts as WireFormatNano.EMPTY_STRING_ARRAY rather than null, so the length checks below find it non-null
         * unless a caller sets null.
         */
        public Tags clear() {
            version = 0;
            names = WireFormatNano.EMPTY_STRING_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // version is written first, then each name under tag 18.
            output.writeUInt32(1, version);
            // Null names are skipped here and in computeSerializedSize(), so nulls are lost on a round trip.
            if (names != null && names.length > 0) {
                for (int nameIndex = 0; nameIndex < names.length; nameIndex++) {
                    String name = names[nameIndex];
                    if (name != null) {
                        output.writeString(2, name);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // version costs 2 bytes at 0, and up to 6 bytes for a negative int sent as uint32.
            size += CodedOutputByteBufferNano.computeUInt32Size(1, version);
            if (names != null && names.length > 0) {
                // The tag for field 2 with wire type 2 is 18, which is below 128 and so takes one
                // varint byte per element; that byte is the 1 * itemCount term. Example: names
                // {"a", null, "bc"} gives itemCount 2, so 2 tag bytes are added to dataCount. The
                // null is counted in neither, matching writeTo.
                int dataCount = 0;
                int itemCount = 0;
                for (int nameIndex = 0; nameIndex < names.length; nameIndex++) {
                    String name = names[nameIndex];
                    if (name != null) {
                        itemCount++;
                        // computeStringSizeNoTag is the length varint plus the UTF-8 bytes: "bc"
                        // gives 1 + 2 = 3.
                        dataCount += CodedOutputByteBufferNano.computeStringSizeNoTag(name);
                    }
                }
                size += dataCount;
                size += 1 * itemCount;
            }
            return size;
        }

        @Override
        public Tags mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is version. A repeated tag 8 overwrites it.
                if (tag == 8) {
                    version = input.readUInt32();
                } else if (tag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts the run of consecutive tag-18 strings starting at the current one, so
                    // a run of three names allocates once.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int oldSize = names == null ? 0 : names.length;
                    String[] newArray = new String[oldSize + arrayLength];
                    if (oldSize != 0) {
                        System.arraycopy(names, 0, newArray, 0, oldSize);
                    }
                    // Every string but the last is followed by input.readTag(), which consumes the tag
                    // before the next string. The final one leaves the next tag for the loop head.
                    for (; oldSize < newArray.length - 1; oldSize++) {
                        newArray[oldSize] = input.readString();
                        input.readTag();
                    }
                    // The last string of the run. The tag that follows it is left for the loop
                    // head.
                    newArray[oldSize] = input.readString();
                    // Earlier names stay ahead of the new ones in the array.
                    names = newArray;
                }
            }
        }

        public static Tags parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tags(), data);
        }

        public static Tags parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Tags().mergeFrom(input);
        }
    }

    /**
     * An optional name (field 1, bit 1), repeated Attribute entries (field 2) and an optional
     * required flag (field 3, bit 2).
     */
    final class Item extends MessageNano {
        private static volatile Item[] cache;
        // Bit mask of the optional fields that are set.
        private int bitField;
        /**
         * name and required are changed only through their setters, clear methods and the parser,
         * each of which updates the matching bit.
         */
        private String name;
        public Attribute[] attributes;
        private boolean required;

        public static Item[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Item[0];
                    }
                }
            }
            return cache;
        }

        public Item() {
            clear();
        }

        public Item clear() {
            bitField = 0;
            name = "";
            attributes = Attribute.emptyArray();
            required = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // name is written only while bit 1 is set. An Item whose name was never set or parsed
            // omits field 1, even though getName() returns "".
            if ((bitField & 1) != 0) {
                output.writeString(1, name);
            }
            if (attributes != null && attributes.length > 0) {
                for (int attributeIndex = 0; attributeIndex < attributes.length; attributeIndex++) {
                    Attribute attributeItem = attributes[attributeIndex];
                    if (attributeItem != null) {
                        output.writeMessage(2, attributeItem);
                    }
                }
            }
            // required is gated by bit 2, so setRequired(false) still writes field 3 as a 2-byte
            // false.
            if ((bitField & 2) != 0) {
                output.writeBool(3, required);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (attributes != null && attributes.length > 0) {
                for (int attributeIndex = 0; attributeIndex < attributes.length; attributeIndex++) {
                    Attribute attributeItem = attributes[attributeIndex];
                    if (attributeItem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, attributeItem);
                    }
                }
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, required);
            }
            return size;
        }

        @Override
        public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 sets name and bit 1. The nested branches below sort out 18, 24 and
                // everything else.
                if (tag == 10) {
                    name = input.readString();
                    bitField |= 1;
                } else if (tag != 18) {
                    // 24 is field 3 as a varint. Anything other than fields 1, 2 and 3 goes to
                    // WireFormatNano.parseUnknownField.
                    if (tag != 24) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        required = input.readBool();
                        bitField |= 2;
                    }
                } else {
                    // A run of Attribute entries, counted and appended the same way as the other
                    // repeated message fields in these classes.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int oldSize = attributes == null ? 0 : attributes.length;
                    Attribute[] newArray = new Attribute[oldSize + arrayLength];
                    if (oldSize != 0) {
                        System.arraycopy(attributes, 0, newArray, 0, oldSize);
                    }
                    for (; oldSize < newArray.length - 1; oldSize++) {
                        newArray[oldSize] = new Attribute();
                        input.readMessage(newArray[oldSize]);
                        input.readTag();
                    }
                    newArray[oldSize] = new Attribute();
                    input.readMessage(newArray[oldSize]);
                    attributes = newArray;
                }
            }
        }

        public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Item(), data);
        }

        public static Item parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Item().mergeFrom(input);
        }

        /**
         * Sets bit 2 whatever the value, so field 3 is written from now on.
         */
        public Item setRequired(boolean value) {
            required = value;
            bitField |= 2;
            return this;
        }

        public boolean getRequired() {
            return required;
        }

        public boolean hasRequired() {
            return (bitField & 2) != 0;
        }

        /**
         * Clears bit 2 and sets required back to false, so field 3 is omitted.
         */
        public Item clearRequired() {
            bitField &= ~2;
            required = false;
            return this;
        }

        /**
         * A null is refused before anything changes. An empty string is accepted and marks field 1
         * as present.
         */
        public Item setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name = value;
            bitField |= 1;
            return this;
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return (bitField & 1) != 0;
        }

        /**
         * Clears bit 1 and sets name to "", so field 1 is left out.
         */
        public Item clearName() {
            bitField &= ~1;
            name = "";
            return this;
        }
    }

    /**
     * One int32 field, always written, that the parser accepts only for 0 to 2, the same layout as
     * Priority.
     */
    final class Mode extends MessageNano {
        private static volatile Mode[] cache;
        public int value;

        public static Mode[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Mode[0];
                    }
                }
            }
            return cache;
        }

        public Mode() {
            clear();
        }

        public Mode clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A direct assignment outside 0 to 2 is written as it is, since only the parser
            // filters.
            output.writeInt32(1, value);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            return size;
        }

        @Override
        public Mode mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 with a value outside 0 to 2 is consumed but changes nothing.
                if (tag == 8) {
                    int changed = input.readInt32();
                    switch (changed) {
                        case 0:
                        case 1:
                        case 2:
                            value = changed;
                            break;
                        default:
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Mode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Mode(), data);
        }

        public static Mode parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Mode().mergeFrom(input);
        }
    }

    /**
     * A key string and two uint32 indexes, all written on every call. Item carries it as repeated
     * field 2.
     */
    final class Attribute extends MessageNano {
        private static volatile Attribute[] cache;
        public String key;
        public int startIndex;
        public int endIndex;

        public static Attribute[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Attribute[0];
                    }
                }
            }
            return cache;
        }

        public Attribute() {
            clear();
        }

        public Attribute clear() {
            key = "";
            startIndex = 0;
            endIndex = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A default Attribute takes 6 bytes: 2 each for the empty key and the two zero
            // indexes.
            output.writeString(1, key);
            output.writeUInt32(2, startIndex);
            output.writeUInt32(3, endIndex);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
            size += CodedOutputByteBufferNano.computeUInt32Size(2, startIndex);
            size += CodedOutputByteBufferNano.computeUInt32Size(3, endIndex);
            return size;
        }

        @Override
        public Attribute mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 10, 16 and 24 are fields 1, 2 and 3. A repeated key overwrites the earlier
                // one.
                if (tag == 10) {
                    key = input.readString();
                } else if (tag == 16) {
                    startIndex = input.readUInt32();
                } else if (tag == 24) {
                    endIndex = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Attribute parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Attribute(), data);
        }

        public static Attribute parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Attribute().mergeFrom(input);
        }
    }

    /**
     * Repeated Item entries under field 1 and an optional heading under field 2, bit 1.
     */
    final class Section extends MessageNano {
        private static volatile Section[] cache;
        // Bit mask of the optional fields that are set.
        private int bitField;
        public Item[] blocks;
        private String heading;

        public static Section[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Section[0];
                    }
                }
            }
            return cache;
        }

        public Section() {
            clear();
        }

        public Section clear() {
            bitField = 0;
            blocks = Item.emptyArray();
            heading = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null block is framed with tag 10. Item's own optional fields decide how
            // long each frame is.
            if (blocks != null && blocks.length > 0) {
                for (int blockIndex = 0; blockIndex < blocks.length; blockIndex++) {
                    Item blockItem = blocks[blockIndex];
                    if (blockItem != null) {
                        output.writeMessage(1, blockItem);
                    }
                }
            }
            // heading is written only while bit 1 is set, so an empty, unset heading adds nothing.
            if ((bitField & 1) != 0) {
                output.writeString(2, heading);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (blocks != null && blocks.length > 0) {
                for (int blockIndex = 0; blockIndex < blocks.length; blockIndex++) {
                    Item blockItem = blocks[blockIndex];
                    if (blockItem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, blockItem);
                    }
                }
            }
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, heading);
            }
            return size;
        }

        @Override
        public Section mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // The nested tests check 10 first, then 18. A run of tag-10 Items goes to the else
                // branch at the end.
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        heading = input.readString();
                        bitField |= 1;
                    }
                } else {
                    // Counts the run of tag-10 Items and appends them after any blocks already
                    // held.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int oldSize = blocks == null ? 0 : blocks.length;
                    Item[] newArray = new Item[oldSize + arrayLength];
                    if (oldSize != 0) {
                        System.arraycopy(blocks, 0, newArray, 0, oldSize);
                    }
                    for (; oldSize < newArray.length - 1; oldSize++) {
                        newArray[oldSize] = new Item();
                        input.readMessage(newArray[oldSize]);
                        input.readTag();
                    }
                    newArray[oldSize] = new Item();
                    input.readMessage(newArray[oldSize]);
                    blocks = newArray;
                }
            }
        }

        public static Section parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Section(), data);
        }

        public static Section parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Section().mergeFrom(input);
        }

        /**
         * A null is refused. Any other string, "" included, sets bit 1 and is written as field 2.
         */
        public Section setHeading(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            heading = value;
            bitField |= 1;
            return this;
        }

        public String getHeading() {
            return heading;
        }

        public boolean hasHeading() {
            return (bitField & 1) != 0;
        }

        /**
         * Clears bit 1 and sets heading to "", so field 2 is omitted.
         */
        public Section clearHeading() {
            bitField &= ~1;
            heading = "";
            return this;
        }
    }

    /**
     * One uint64 millis value under field 1, always written: 2 bytes at 0, and up to 11 for a
     * value with the top bit set.
     */
    final class Timestamp extends MessageNano {
        private static volatile Timestamp[] cache;
        public long millis;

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

        public Timestamp() {
            clear();
        }

        public Timestamp clear() {
            millis = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A negative millis is sent as its unsigned bit pattern, ten value bytes long.
            output.writeUInt64(1, millis);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeUInt64Size(1, millis);
            return size;
        }

        @Override
        public Timestamp mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8 is field 1 as a varint. Every other tag goes to WireFormatNano.parseUnknownField.
                if (tag == 8) {
                    millis = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Timestamp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Timestamp(), data);
        }

        public static Timestamp parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Timestamp().mergeFrom(input);
        }
    }

    /**
     * A single optional text under field 1. Bit 1 decides whether it is written, so an unset Note
     * produces no field bytes.
     */
    final class Note extends MessageNano {
        private static volatile Note[] cache;
        // Bit mask of the optional fields that are set.
        private int bitField;
        private String text;

        public static Note[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Note[0];
                    }
                }
            }
            return cache;
        }

        public Note() {
            clear();
        }

        public Note clear() {
            bitField = 0;
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only bit 1 is tested, not the string, so an empty text set through setText is still
            // written.
            if ((bitField & 1) != 0) {
                output.writeString(1, text);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            return size;
        }

        @Override
        public Note mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Any tag other than 10 goes to parseUnknownField. Tag 10 sets text and its bit.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    text = input.readString();
                    bitField |= 1;
                }
            }
        }

        public static Note parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Note(), data);
        }

        public static Note parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Note().mergeFrom(input);
        }

        /**
         * setText("") still sets bit 1, which gives a 2-byte field where an unset Note has none.
         */
        public Note setText(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            text = value;
            bitField |= 1;
            return this;
        }

        public String getText() {
            return text;
        }

        public boolean hasText() {
            return (bitField & 1) != 0;
        }

        /**
         * Clears bit 1, so nothing is written for field 1 afterwards.
         */
        public Note clearText() {
            bitField &= ~1;
            text = "";
            return this;
        }
    }

    /**
     * One text string under field 1, always written, so even "" costs 2 bytes. Unlike Note, it has
     * no presence bit.
     */
    final class Title extends MessageNano {
        private static volatile Title[] cache;
        public String text;

        public static Title[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Title[0];
                    }
                }
            }
            return cache;
        }

        public Title() {
            clear();
        }

        public Title clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, text);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, text);
            return size;
        }

        @Override
        public Title mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 sets text. Any other tag is skipped, or ends the parse.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    text = input.readString();
                }
            }
        }

        public static Title parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Title(), data);
        }

        public static Title parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Title().mergeFrom(input);
        }
    }

    /**
     * A body string (field 1) and a pinned bool (field 2), both written on every call: 4 bytes at
     * their defaults.
     */
    final class Comment extends MessageNano {
        private static volatile Comment[] cache;
        public String body;
        public boolean pinned;

        public static Comment[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Comment[0];
                    }
                }
            }
            return cache;
        }

        public Comment() {
            clear();
        }

        public Comment clear() {
            body = "";
            pinned = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, body);
            output.writeBool(2, pinned);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, body);
            size += CodedOutputByteBufferNano.computeBoolSize(2, pinned);
            return size;
        }

        @Override
        public Comment mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // The nested tests route tag 10 to body and tag 16 to pinned. Anything else is
                // skipped, or ends the parse.
                if (tag != 10) {
                    if (tag != 16) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        pinned = input.readBool();
                    }
                } else {
                    body = input.readString();
                }
            }
        }

        public static Comment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Comment(), data);
        }

        public static Comment parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Comment().mergeFrom(input);
        }
    }

    /**
     * One bool under field 1, always written, so false still costs 2 bytes.
     */
    final class Flag extends MessageNano {
        private static volatile Flag[] cache;
        public boolean enabled;

        public static Flag[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Flag[0];
                    }
                }
            }
            return cache;
        }

        public Flag() {
            clear();
        }

        public Flag clear() {
            enabled = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeBool(1, enabled);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
            return size;
        }

        @Override
        public Flag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // readBool treats any nonzero varint as true, so a value of 2 on the wire reads
                // back as true.
                if (tag == 8) {
                    enabled = input.readBool();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Flag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Flag(), data);
        }

        public static Flag parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Flag().mergeFrom(input);
        }
    }

    /**
     * The same layout as Title: one string under field 1, always written.
     */
    final class Label2 extends MessageNano {
        private static volatile Label2[] cache;
        public String text;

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

        public Label2() {
            clear();
        }

        public Label2 clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, text);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, text);
            return size;
        }

        @Override
        public Label2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is the only known tag. A later one overwrites text.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    text = input.readString();
                }
            }
        }

        public static Label2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label2(), data);
        }

        public static Label2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Label2().mergeFrom(input);
        }
    }

    /**
     * A label string and two uint32 values, rank and weight, all written on every call. Group
     * carries it as repeated field 2.
     */
    final class Hint extends MessageNano {
        private static volatile Hint[] cache;
        public String label;
        public int rank;
        public int weight;

        public static Hint[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Hint[0];
                    }
                }
            }
            return cache;
        }

        public Hint() {
            clear();
        }

        public Hint clear() {
            label = "";
            rank = 0;
            weight = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A default Hint takes 6 bytes: 2 for the empty label and 2 for each zero value.
            output.writeString(1, label);
            output.writeUInt32(2, rank);
            output.writeUInt32(3, weight);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, label);
            size += CodedOutputByteBufferNano.computeUInt32Size(2, rank);
            size += CodedOutputByteBufferNano.computeUInt32Size(3, weight);
            return size;
        }

        @Override
        public Hint mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 10, 16 and 24 are fields 1, 2 and 3, and the last value for each field
                // wins.
                if (tag == 10) {
                    label = input.readString();
                } else if (tag == 16) {
                    rank = input.readUInt32();
                } else if (tag == 24) {
                    weight = input.readUInt32();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Hint parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Hint(), data);
        }

        public static Hint parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Hint().mergeFrom(input);
        }
    }

    /**
     * An optional title under bit 1, repeated Hint entries, and three fields that are always
     * written: two bools and an int32 order.
     */
    final class Group extends MessageNano {
        private static volatile Group[] cache;
        // Bit mask of the optional fields that are set.
        private int bitField;
        private String title;
        public Hint[] hints;
        public boolean collapsed;
        public boolean expanded;
        public int order;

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

        public Group() {
            clear();
        }

        public Group clear() {
            bitField = 0;
            title = "";
            hints = Hint.emptyArray();
            collapsed = false;
            expanded = false;
            order = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // title is gated by bit 1, so an unset title adds no bytes, even though getTitle()
            // returns "".
            if ((bitField & 1) != 0) {
                output.writeString(1, title);
            }
            if (hints != null && hints.length > 0) {
                for (int hintIndex = 0; hintIndex < hints.length; hintIndex++) {
                    Hint hintItem = hints[hintIndex];
                    if (hintItem != null) {
                        output.writeMessage(2, hintItem);
                    }
                }
            }
            // collapsed, expanded and order are written even at their defaults, 6 bytes together.
            output.writeBool(3, collapsed);
            output.writeBool(4, expanded);
            output.writeInt32(5, order);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (hints != null && hints.length > 0) {
                for (int hintIndex = 0; hintIndex < hints.length; hintIndex++) {
                    Hint hintItem = hints[hintIndex];
                    if (hintItem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, hintItem);
                    }
                }
            }
            size += CodedOutputByteBufferNano.computeBoolSize(3, collapsed);
            size += CodedOutputByteBufferNano.computeBoolSize(4, expanded);
            size += CodedOutputByteBufferNano.computeInt32Size(5, order);
            return size;
        }

        @Override
        public Group mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // The nested tests check 10, 18, 24, 32 and 40 in turn. Tag 18, the Hint run, is
                // handled in the last else.
                if (tag == 10) {
                    title = input.readString();
                    bitField |= 1;
                } else if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 32) {
                            // 40 is field 5, order, read as signed int32.
                            if (tag == 40) {
                                order = input.readInt32();
                            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            expanded = input.readBool();
                        }
                    } else {
                        collapsed = input.readBool();
                    }
                } else {
                    // Counts the run of tag-18 Hint entries and appends them after the existing
                    // hints.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int oldSize = hints == null ? 0 : hints.length;
                    Hint[] newArray = new Hint[oldSize + arrayLength];
                    if (oldSize != 0) {
                        System.arraycopy(hints, 0, newArray, 0, oldSize);
                    }
                    for (; oldSize < newArray.length - 1; oldSize++) {
                        newArray[oldSize] = new Hint();
                        input.readMessage(newArray[oldSize]);
                        input.readTag();
                    }
                    newArray[oldSize] = new Hint();
                    input.readMessage(newArray[oldSize]);
                    hints = newArray;
                }
            }
        }

        public static Group parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Group(), data);
        }

        public static Group parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Group().mergeFrom(input);
        }

        /**
         * A null is refused before any state changes. "" is accepted and sets bit 1.
         */
        public Group setTitle(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            title = value;
            bitField |= 1;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public boolean hasTitle() {
            return (bitField & 1) != 0;
        }

        /**
         * Clears bit 1 and sets title to "", so field 1 is dropped from the output.
         */
        public Group clearTitle() {
            bitField &= ~1;
            title = "";
            return this;
        }
    }

    /**
     * A list of Group entries under field 1 and nothing else. A Groups with an empty list has no
     * field bytes.
     */
    final class Groups extends MessageNano {
        private static volatile Groups[] cache;
        public Group[] groups;

        public static Groups[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Groups[0];
                    }
                }
            }
            return cache;
        }

        public Groups() {
            clear();
        }

        public Groups clear() {
            groups = Group.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null slots are skipped. Each present Group is framed with tag 10 and its length.
            if (groups != null && groups.length > 0) {
                for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
                    Group groupItem = groups[groupIndex];
                    if (groupItem != null) {
                        output.writeMessage(1, groupItem);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (groups != null && groups.length > 0) {
                for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
                    Group groupItem = groups[groupIndex];
                    if (groupItem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, groupItem);
                    }
                }
            }
            return size;
        }

        @Override
        public Groups mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts the current run of tag-10 Groups and appends them to the existing
                    // array.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int oldSize = groups == null ? 0 : groups.length;
                    Group[] newArray = new Group[oldSize + arrayLength];
                    if (oldSize != 0) {
                        System.arraycopy(groups, 0, newArray, 0, oldSize);
                    }
                    for (; oldSize < newArray.length - 1; oldSize++) {
                        newArray[oldSize] = new Group();
                        input.readMessage(newArray[oldSize]);
                        input.readTag();
                    }
                    newArray[oldSize] = new Group();
                    input.readMessage(newArray[oldSize]);
                    groups = newArray;
                }
            }
        }

        public static Groups parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Groups(), data);
        }

        public static Groups parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Groups().mergeFrom(input);
        }
    }

    /**
     * kind is int32 under field 1 and is filtered to 0 to 2 on parse. ticks is uint64 under field
     * 2. Both are always written.
     */
    final class Tick extends MessageNano {
        private static volatile Tick[] cache;
        public int kind;
        public long ticks;

        public static Tick[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Tick[0];
                    }
                }
            }
            return cache;
        }

        public Tick() {
            clear();
        }

        public Tick clear() {
            kind = 0;
            ticks = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, kind);
            output.writeUInt64(2, ticks);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            size += CodedOutputByteBufferNano.computeUInt64Size(2, ticks);
            return size;
        }

        @Override
        public Tick mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // A kind outside 0 to 2 is read and dropped. ticks under tag 16 is taken as
                    // read.
                    int changed = input.readInt32();
                    switch (changed) {
                        case 0:
                        case 1:
                        case 2:
                            kind = changed;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 16) {
                    ticks = input.readUInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Tick parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tick(), data);
        }

        public static Tick parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Tick().mergeFrom(input);
        }
    }

    /**
     * Repeated Observation entries under field 1, plus an optional int64 baseline under field 2,
     * bit 1.
     */
    final class Observations extends MessageNano {
        private static volatile Observations[] cache;
        // Bit mask of the optional fields that are set.
        private int bitField;
        public Observation[] items;
        private long baseline;

        public static Observations[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Observations[0];
                    }
                }
            }
            return cache;
        }

        public Observations() {
            clear();
        }

        public Observations clear() {
            bitField = 0;
            items = Observation.emptyArray();
            baseline = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int itemIndex = 0; itemIndex < items.length; itemIndex++) {
                    Observation itemEntry = items[itemIndex];
                    if (itemEntry != null) {
                        output.writeMessage(1, itemEntry);
                    }
                }
            }
            // baseline is written as int64 only while bit 1 is set. A negative baseline costs 11
            // bytes with its tag.
            if ((bitField & 1) != 0) {
                output.writeInt64(2, baseline);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int itemIndex = 0; itemIndex < items.length; itemIndex++) {
                    Observation itemEntry = items[itemIndex];
                    if (itemEntry != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, itemEntry);
                    }
                }
            }
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, baseline);
            }
            return size;
        }

        @Override
        public Observations mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // Counts the run of tag-10 Observations and appends them after the existing
                    // items.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int oldSize = items == null ? 0 : items.length;
                    Observation[] newArray = new Observation[oldSize + arrayLength];
                    if (oldSize != 0) {
                        System.arraycopy(items, 0, newArray, 0, oldSize);
                    }
                    for (; oldSize < newArray.length - 1; oldSize++) {
                        newArray[oldSize] = new Observation();
                        input.readMessage(newArray[oldSize]);
                        input.readTag();
                    }
                    newArray[oldSize] = new Observation();
                    input.readMessage(newArray[oldSize]);
                    items = newArray;
                } else if (tag == 16) {
                    // Tag 16 sets baseline and its bit. A repeated tag 16 overwrites the earlier
                    // value.
                    baseline = input.readInt64();
                    bitField |= 1;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Observations parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Observations(), data);
        }

        public static Observations parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Observations().mergeFrom(input);
        }

        /**
         * Setting 0 still sets bit 1, so writeTo writes field 2.
         */
        public Observations setBaseline(long value) {
            baseline = value;
            bitField |= 1;
            return this;
        }

        public long getBaseline() {
            return baseline;
        }

        public boolean hasBaseline() {
            return (bitField & 1) != 0;
        }

        /**
         * Clears bit 1 and zeroes baseline, so field 2 is no longer written.
         */
        public Observations clearBaseline() {
            bitField &= ~1;
            baseline = 0L;
            return this;
        }
    }

    /**
     * Fields 1 to 13 are written on every call. Field 14 holds an optional nested Dimensions,
     * present when non-null. Fields 15 to 28 are optional and tracked by bits 1 through 0x2000.
     */
    final class Observation extends MessageNano {
        private static volatile Observation[] cache;
        // Bit mask of the optional fields that are set.
        private int bitField;
        public String name;
        public double ratio;
        public double weight;
        public long sequence;
        public int first;
        public int second;
        public int third;
        public long total;
        public String host;
        public String agent;
        public int level;
        public int count;
        public int sessions;
        /**
         * dimensions needs no bit, because null means absent. mergeFrom creates it on first use
         * and merges later entries into it.
         */
        public Dimensions dimensions;
        /**
         * The private fields from ticks down to version map, in declaration order, to bits 1, 2, 4
         * and so on up to 0x2000, and to fields 15 to 28.
         */
        private long ticks;
        private int kindCode;
        private boolean hidden;
        private boolean pending;
        private int slot;
        private boolean stale;
        private long started;
        private long ended;
        private double score;
        private long peak;
        private byte[] blob;
        private int category;
        private String label;
        private long version;

        public static Observation[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Observation[0];
                    }
                }
            }
            return cache;
        }

        public Observation() {
            clear();
        }

        /**
         * Zeroes bitField, drops dimensions to null and resets every other field. blob falls back
         * to WireFormatNano.EMPTY_BYTES, the same value clearBlob() uses.
         */
        public Observation clear() {
            bitField = 0;
            name = "";
            ratio = 0.0;
            weight = 0.0;
            sequence = 0L;
            first = 0;
            second = 0;
            third = 0;
            total = 0L;
            host = "";
            agent = "";
            level = 0;
            count = 0;
            sessions = 0;
            dimensions = null;
            ticks = 0L;
            kindCode = 0;
            hidden = false;
            pending = false;
            slot = 0;
            stale = false;
            started = 0L;
            ended = 0L;
            score = 0.0;
            peak = 0L;
            blob = WireFormatNano.EMPTY_BYTES;
            category = 0;
            label = "";
            version = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields 1 to 13 are written whatever their value.
            output.writeString(1, name);
            output.writeDouble(2, ratio);
            output.writeDouble(3, weight);
            output.writeUInt64(4, sequence);
            output.writeUInt32(5, first);
            output.writeUInt32(6, second);
            output.writeUInt32(7, third);
            output.writeUInt64(8, total);
            output.writeString(9, host);
            output.writeString(10, agent);
            output.writeInt32(11, level);
            output.writeUInt32(12, count);
            output.writeUInt32(13, sessions);
            // Field 14 frames the nested Dimensions with tag 114 and its length. A default
            // Dimensions adds 1 + 1 + 6 = 8 bytes.
            if (dimensions != null) {
                output.writeMessage(14, dimensions);
            }
            // Field 15 (tag 120) is the last with a one-byte tag. From field 16 on, tags are 128
            // or more and take two bytes.
            if ((bitField & 1) != 0) {
                output.writeUInt64(15, ticks);
            }
            if ((bitField & 2) != 0) {
                output.writeInt32(16, kindCode);
            }
            if ((bitField & 4) != 0) {
                output.writeBool(17, hidden);
            }
            if ((bitField & 8) != 0) {
                output.writeBool(18, pending);
            }
            if ((bitField & 0x10) != 0) {
                output.writeUInt32(19, slot);
            }
            if ((bitField & 0x20) != 0) {
                output.writeBool(20, stale);
            }
            if ((bitField & 0x40) != 0) {
                output.writeUInt64(21, started);
            }
            if ((bitField & 0x80) != 0) {
                output.writeUInt64(22, ended);
            }
            if ((bitField & 0x100) != 0) {
                output.writeDouble(23, score);
            }
            if ((bitField & 0x200) != 0) {
                output.writeInt64(24, peak);
            }
            // Bit 0x400, not the array's length, decides presence. An empty blob set through
            // setBlob still costs 3 bytes: a two-byte tag and a 0 length.
            if ((bitField & 0x400) != 0) {
                output.writeBytes(25, blob);
            }
            if ((bitField & 0x800) != 0) {
                output.writeInt32(26, category);
            }
            if ((bitField & 0x1000) != 0) {
                output.writeString(27, label);
            }
            if ((bitField & 0x2000) != 0) {
                output.writeUInt64(28, version);
            }
            super.writeTo(output);
        }

        /**
         * Keep in step with writeTo field by field. The dimensions check and all fourteen bit tests must
         * match the ones in writeTo exactly.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
            size += CodedOutputByteBufferNano.computeDoubleSize(2, ratio);
            size += CodedOutputByteBufferNano.computeDoubleSize(3, weight);
            size += CodedOutputByteBufferNano.computeUInt64Size(4, sequence);
            size += CodedOutputByteBufferNano.computeUInt32Size(5, first);
            size += CodedOutputByteBufferNano.computeUInt32Size(6, second);
            size += CodedOutputByteBufferNano.computeUInt32Size(7, third);
            size += CodedOutputByteBufferNano.computeUInt64Size(8, total);
            size += CodedOutputByteBufferNano.computeStringSize(9, host);
            size += CodedOutputByteBufferNano.computeStringSize(10, agent);
            size += CodedOutputByteBufferNano.computeInt32Size(11, level);
            size += CodedOutputByteBufferNano.computeUInt32Size(12, count);
            size += CodedOutputByteBufferNano.computeUInt32Size(13, sessions);
            if (dimensions != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, dimensions);
            }
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(15, ticks);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, kindCode);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(17, hidden);
            }
            if ((bitField & 8) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, pending);
            }
            if ((bitField & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(19, slot);
            }
            if ((bitField & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(20, stale);
            }
            if ((bitField & 0x40) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(21, started);
            }
            if ((bitField & 0x80) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(22, ended);
            }
            if ((bitField & 0x100) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(23, score);
            }
            if ((bitField & 0x200) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(24, peak);
            }
            // computeBytesSize counts the tag, the length varint and the array's length, matching
            // what writeBytes emits.
            if ((bitField & 0x400) != 0) {
                size += CodedOutputByteBufferNano.computeBytesSize(25, blob);
            }
            if ((bitField & 0x800) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(26, category);
            }
            if ((bitField & 0x1000) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(27, label);
            }
            if ((bitField & 0x2000) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(28, version);
            }
            return size;
        }

        @Override
        public Observation mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        name = input.readString();
                        break;
                    // 17, 25 and 185 are the double fields 2, 3 and 23, each with wire type 1.
                    case 17:
                        ratio = input.readDouble();
                        break;
                    case 25:
                        weight = input.readDouble();
                        break;
                    case 32:
                        sequence = input.readUInt64();
                        break;
                    case 40:
                        first = input.readUInt32();
                        break;
                    case 48:
                        second = input.readUInt32();
                        break;
                    case 56:
                        third = input.readUInt32();
                        break;
                    case 64:
                        total = input.readUInt64();
                        break;
                    case 74:
                        host = input.readString();
                        break;
                    case 82:
                        agent = input.readString();
                        break;
                    case 88:
                        level = input.readInt32();
                        break;
                    case 96:
                        count = input.readUInt32();
                        break;
                    case 104:
                        sessions = input.readUInt32();
                        break;
                    // Tag 114 (field 14, wire type 2) reuses an existing Dimensions, so a second
                    // entry overwrites only the fields it carries.
                    case 114:
                        if (dimensions == null) {
                            dimensions = new Dimensions();
                        }
                        input.readMessage(dimensions);
                        break;
                    case 120:
                        ticks = input.readUInt64();
                        bitField |= 1;
                        break;
                    // Tag 128 is field 16. kindCode is kept only for values 0 to 6, and its bit is
                    // set only in that case.
                    case 128:
                        int changed = input.readInt32();
                        switch (changed) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                kindCode = changed;
                                bitField |= 2;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 136:
                        hidden = input.readBool();
                        bitField |= 4;
                        break;
                    case 144:
                        pending = input.readBool();
                        bitField |= 8;
                        break;
                    case 152:
                        slot = input.readUInt32();
                        bitField |= 0x10;
                        break;
                    case 160:
                        stale = input.readBool();
                        bitField |= 0x20;
                        break;
                    case 168:
                        started = input.readUInt64();
                        bitField |= 0x40;
                        break;
                    case 176:
                        ended = input.readUInt64();
                        bitField |= 0x80;
                        break;
                    // 185 is 23 << 3 | 1, the fixed 64-bit wire type for score.
                    case 185:
                        score = input.readDouble();
                        bitField |= 0x100;
                        break;
                    case 192:
                        peak = input.readInt64();
                        bitField |= 0x200;
                        break;
                    // Tag 202 (field 25, wire type 2) replaces blob with the bytes just read and
                    // sets bit 0x400.
                    case 202:
                        blob = input.readBytes();
                        bitField |= 0x400;
                        break;
                    case 208:
                        // Field 26 keeps only 0 or 1. Reading a 2 leaves category and bit 0x800
                        // unchanged.
                        int changed2 = input.readInt32();
                        if (changed2 == 0 || changed2 == 1) {
                            category = changed2;
                            bitField |= 0x800;
                        }
                        break;
                    case 218:
                        // Tag 218 is field 27 with wire type 2. The string is stored and bit
                        // 0x1000 is set.
                        label = input.readString();
                        bitField |= 0x1000;
                        break;
                    case 224:
                        version = input.readUInt64();
                        bitField |= 0x2000;
                        break;
                    // Unknown tags go to WireFormatNano.parseUnknownField. A false result ends parsing with what was read so
                    // far.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Observation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Observation(), data);
        }

        public static Observation parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Observation().mergeFrom(input);
        }

        /**
         * Sets bit 0x2000, so field 28 is written as uint64. A negative long takes ten value
         * bytes.
         */
        public Observation setVersion(long value) {
            version = value;
            bitField |= 0x2000;
            return this;
        }

        public long getVersion() {
            return version;
        }

        public boolean hasVersion() {
            return (bitField & 0x2000) != 0;
        }

        public Observation clearVersion() {
            bitField &= ~0x2000;
            version = 0L;
            return this;
        }

        /**
         * A null is refused before the bit changes. "" is accepted and marks field 27 as present.
         */
        public Observation setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            label = value;
            bitField |= 0x1000;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public boolean hasLabel() {
            return (bitField & 0x1000) != 0;
        }

        public Observation clearLabel() {
            bitField &= ~0x1000;
            label = "";
            return this;
        }

        /**
         * Accepts any int, while the parser keeps only 0 and 1. A value set here is written by writeTo
         * whatever its range.
         */
        public Observation setCategory(int value) {
            category = value;
            bitField |= 0x800;
            return this;
        }

        public int getCategory() {
            return category;
        }

        public boolean hasCategory() {
            return (bitField & 0x800) != 0;
        }

        public Observation clearCategory() {
            bitField &= ~0x800;
            category = 0;
            return this;
        }

        /**
         * Stores the caller's array itself, so later changes to that array show up in what writeTo
         * sends. A null is refused.
         */
        public Observation setBlob(byte[] value) {
            if (value == null) {
                throw new NullPointerException();
            }
            blob = value;
            bitField |= 0x400;
            return this;
        }

        /**
         * Returns the stored array, so changes made through it also change this message's field
         * 25.
         */
        public byte[] getBlob() {
            return blob;
        }

        public boolean hasBlob() {
            return (bitField & 0x400) != 0;
        }

        /**
         * Clears bit 0x400 and restores WireFormatNano.EMPTY_BYTES, the same value clear() uses.
         */
        public Observation clearBlob() {
            bitField &= ~0x400;
            blob = WireFormatNano.EMPTY_BYTES;
            return this;
        }

        /**
         * Bit 0x200 makes field 24 appear as int64.
         */
        public Observation setPeak(long value) {
            peak = value;
            bitField |= 0x200;
            return this;
        }

        public long getPeak() {
            return peak;
        }

        public boolean hasPeak() {
            return (bitField & 0x200) != 0;
        }

        public Observation clearPeak() {
            bitField &= ~0x200;
            peak = 0L;
            return this;
        }

        /**
         * Any double, NaN included, sets bit 0x100 and is written as eight fixed bytes.
         */
        public Observation setScore(double value) {
            score = value;
            bitField |= 0x100;
            return this;
        }

        public double getScore() {
            return score;
        }

        public boolean hasScore() {
            return (bitField & 0x100) != 0;
        }

        public Observation clearScore() {
            bitField &= ~0x100;
            score = 0.0;
            return this;
        }

        /**
         * Bit 0x80 marks field 22, which is sent as uint64.
         */
        public Observation setEnded(long value) {
            ended = value;
            bitField |= 0x80;
            return this;
        }

        public long getEnded() {
            return ended;
        }

        public boolean hasEnded() {
            return (bitField & 0x80) != 0;
        }

        public Observation clearEnded() {
            bitField &= ~0x80;
            ended = 0L;
            return this;
        }

        /**
         * Bit 0x40 marks field 21, which is sent as uint64.
         */
        public Observation setStarted(long value) {
            started = value;
            bitField |= 0x40;
            return this;
        }

        public long getStarted() {
            return started;
        }

        public boolean hasStarted() {
            return (bitField & 0x40) != 0;
        }

        public Observation clearStarted() {
            bitField &= ~0x40;
            started = 0L;
            return this;
        }

        /**
         * Setting false still sets bit 0x20, so field 20 is written.
         */
        public Observation setStale(boolean value) {
            stale = value;
            bitField |= 0x20;
            return this;
        }

        public boolean getStale() {
            return stale;
        }

        public boolean hasStale() {
            return (bitField & 0x20) != 0;
        }

        public Observation clearStale() {
            bitField &= ~0x20;
            stale = false;
            return this;
        }

        /**
         * Bit 0x10 marks field 19. A negative slot is sent as uint32 in five value bytes.
         */
        public Observation setSlot(int value) {
            slot = value;
            bitField |= 0x10;
            return this;
        }

        public int getSlot() {
            return slot;
        }

        public boolean hasSlot() {
            return (bitField & 0x10) != 0;
        }

        public Observation clearSlot() {
            bitField &= ~0x10;
            slot = 0;
            return this;
        }

        /**
         * Bit 8 marks field 18, written as a 3-byte bool even when false.
         */
        public Observation setPending(boolean value) {
            pending = value;
            bitField |= 8;
            return this;
        }

        public boolean getPending() {
            return pending;
        }

        public boolean hasPending() {
            return (bitField & 8) != 0;
        }

        public Observation clearPending() {
            bitField &= ~8;
            pending = false;
            return this;
        }

        /**
         * Bit 4 marks field 17, written as a 3-byte bool even when false.
         */
        public Observation setHidden(boolean value) {
            hidden = value;
            bitField |= 4;
            return this;
        }

        public boolean getHidden() {
            return hidden;
        }

        public boolean hasHidden() {
            return (bitField & 4) != 0;
        }

        public Observation clearHidden() {
            bitField &= ~4;
            hidden = false;
            return this;
        }

        /**
         * Takes any int and sets bit 2. Only the parser limits kindCode to 0 to 6.
         */
        public Observation setKindCode(int value) {
            kindCode = value;
            bitField |= 2;
            return this;
        }

        public int getKindCode() {
            return kindCode;
        }

        public boolean hasKindCode() {
            return (bitField & 2) != 0;
        }

        /**
         * Clears bit 2 and zeroes kindCode, so hasKindCode() separates this from a parsed 0.
         */
        public Observation clearKindCode() {
            bitField &= ~2;
            kindCode = 0;
            return this;
        }

        /**
         * Bit 1 marks field 15, the last optional field with a one-byte tag.
         */
        public Observation setTicks(long value) {
            ticks = value;
            bitField |= 1;
            return this;
        }

        public long getTicks() {
            return ticks;
        }

        public boolean hasTicks() {
            return (bitField & 1) != 0;
        }

        public Observation clearTicks() {
            bitField &= ~1;
            ticks = 0L;
            return this;
        }
    }

    /**
     * Only repeated Observation entries under field 1, with no baseline. Framing and parsing match
     * field 1 of Observations.
     */
    final class ObservationList extends MessageNano {
        private static volatile ObservationList[] cache;
        public Observation[] items;

        public static ObservationList[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new ObservationList[0];
                    }
                }
            }
            return cache;
        }

        public ObservationList() {
            clear();
        }

        public ObservationList clear() {
            items = Observation.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null slots are skipped. Each present Observation is framed with tag 10 and its
            // length.
            if (items != null && items.length > 0) {
                for (int itemIndex = 0; itemIndex < items.length; itemIndex++) {
                    Observation itemEntry = items[itemIndex];
                    if (itemEntry != null) {
                        output.writeMessage(1, itemEntry);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int itemIndex = 0; itemIndex < items.length; itemIndex++) {
                    Observation itemEntry = items[itemIndex];
                    if (itemEntry != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, itemEntry);
                    }
                }
            }
            return size;
        }

        @Override
        public ObservationList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts the run of tag-10 Observations and appends them after those already
                    // held.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int oldSize = items == null ? 0 : items.length;
                    Observation[] newArray = new Observation[oldSize + arrayLength];
                    if (oldSize != 0) {
                        System.arraycopy(items, 0, newArray, 0, oldSize);
                    }
                    for (; oldSize < newArray.length - 1; oldSize++) {
                        newArray[oldSize] = new Observation();
                        input.readMessage(newArray[oldSize]);
                        input.readTag();
                    }
                    newArray[oldSize] = new Observation();
                    input.readMessage(newArray[oldSize]);
                    items = newArray;
                }
            }
        }

        public static ObservationList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ObservationList(), data);
        }

        public static ObservationList parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ObservationList().mergeFrom(input);
        }
    }

    /**
     * One int32 value, parsed only for 0 to 2, the same layout as Mode and Priority.
     */
    final class Stage extends MessageNano {
        private static volatile Stage[] cache;
        public int value;

        public static Stage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Stage[0];
                    }
                }
            }
            return cache;
        }

        public Stage() {
            clear();
        }

        public Stage clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeInt32(1, value);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            return size;
        }

        @Override
        public Stage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // A value outside 0 to 2 is consumed but leaves value unchanged.
                    int changed = input.readInt32();
                    switch (changed) {
                        case 0:
                        case 1:
                        case 2:
                            value = changed;
                            break;
                        default:
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Stage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Stage(), data);
        }

        public static Stage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Stage().mergeFrom(input);
        }
    }

    /**
     * Nine scalar fields that are always written (1 to 9), repeated RecordEntry entries under
     * field 10, and an optional reference string under field 11, bit 1.
     */
    final class Record extends MessageNano {
        private static volatile Record[] cache;
        // Bit mask of the optional fields that are set.
        private int bitField;
        public String title;
        /**
         * kind is taken as read, with no range filter, unlike the int32 fields in Mode or Tick.
         */
        public int kind;
        public long time;
        public String summary;
        public String detail;
        public String source;
        public String target;
        public String path;
        public String note;
        public RecordEntry[] entries;
        private String reference;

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

        public Record() {
            clear();
        }

        public Record clear() {
            bitField = 0;
            title = "";
            kind = 0;
            time = 0L;
            summary = "";
            detail = "";
            source = "";
            target = "";
            path = "";
            note = "";
            entries = RecordEntry.emptyArray();
            reference = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Strings at fields 1 and 4 to 9 are written even when empty. A default Record takes 7
            // × 2 for its strings plus 2 each for kind and time: 18 bytes.
            output.writeString(1, title);
            output.writeInt32(2, kind);
            output.writeInt64(3, time);
            output.writeString(4, summary);
            output.writeString(5, detail);
            output.writeString(6, source);
            output.writeString(7, target);
            output.writeString(8, path);
            output.writeString(9, note);
            // Null slots are skipped. Each present entry is framed with tag 82 and its length.
            if (entries != null && entries.length > 0) {
                for (int entryIndex = 0; entryIndex < entries.length; entryIndex++) {
                    RecordEntry entryItem = entries[entryIndex];
                    if (entryItem != null) {
                        output.writeMessage(10, entryItem);
                    }
                }
            }
            // reference is written only while bit 1 is set.
            if ((bitField & 1) != 0) {
                output.writeString(11, reference);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, title);
            size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
            size += CodedOutputByteBufferNano.computeInt64Size(3, time);
            size += CodedOutputByteBufferNano.computeStringSize(4, summary);
            size += CodedOutputByteBufferNano.computeStringSize(5, detail);
            size += CodedOutputByteBufferNano.computeStringSize(6, source);
            size += CodedOutputByteBufferNano.computeStringSize(7, target);
            size += CodedOutputByteBufferNano.computeStringSize(8, path);
            size += CodedOutputByteBufferNano.computeStringSize(9, note);
            if (entries != null && entries.length > 0) {
                for (int entryIndex = 0; entryIndex < entries.length; entryIndex++) {
                    RecordEntry entryItem = entries[entryIndex];
                    if (entryItem != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10, entryItem);
                    }
                }
            }
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, reference);
            }
            return size;
        }

        @Override
        public Record mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        title = input.readString();
                        break;
                    case 16:
                        kind = input.readInt32();
                        break;
                    case 24:
                        time = input.readInt64();
                        break;
                    case 34:
                        summary = input.readString();
                        break;
                    case 42:
                        detail = input.readString();
                        break;
                    case 50:
                        source = input.readString();
                        break;
                    case 58:
                        target = input.readString();
                        break;
                    case 66:
                        path = input.readString();
                        break;
                    case 74:
                        note = input.readString();
                        break;
                    case 82:
                        // Tag 82 is field 10 with wire type 2, and the run of RecordEntry items is
                        // counted using that same tag.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int oldSize = entries == null ? 0 : entries.length;
                        RecordEntry[] newArray = new RecordEntry[oldSize + arrayLength];
                        if (oldSize != 0) {
                            System.arraycopy(entries, 0, newArray, 0, oldSize);
                        }
                        for (; oldSize < newArray.length - 1; oldSize++) {
                            newArray[oldSize] = new RecordEntry();
                            input.readMessage(newArray[oldSize]);
                            // Consumes each tag 82 between two entries of the run.
                            input.readTag();
                        }
                        newArray[oldSize] = new RecordEntry();
                        input.readMessage(newArray[oldSize]);
                        entries = newArray;
                        // This break keeps the repeated case from falling into the reference case
                        // below.
                        break;
                    // Tag 90 is field 11, the only case in this switch that sets a bit.
                    case 90:
                        reference = input.readString();
                        bitField |= 1;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Record parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), data);
        }

        public static Record parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Record().mergeFrom(input);
        }

        /**
         * A null is refused. Any string, "" included, sets bit 1 and is written as field 11.
         */
        public Record setReference(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            reference = value;
            bitField |= 1;
            return this;
        }

        public String getReference() {
            return reference;
        }

        public boolean hasReference() {
            return (bitField & 1) != 0;
        }

        /**
         * Clears bit 1 and sets reference to "", so field 11 is omitted.
         */
        public Record clearReference() {
            bitField &= ~1;
            reference = "";
            return this;
        }
    }

    /**
     * Five fields that are always written, plus two optional strings: caption (field 6, bit 1) and
     * detail (field 7, bit 2).
     */
    final class RecordEntry extends MessageNano {
        private static volatile RecordEntry[] cache;
        // Bit mask of the optional fields that are set.
        private int bitField;
        public long id;
        public String text;
        public int type;
        public boolean enabled;
        public int status;
        private String caption;
        private String detail;

        public static RecordEntry[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new RecordEntry[0];
                    }
                }
            }
            return cache;
        }

        public RecordEntry() {
            clear();
        }

        public RecordEntry clear() {
            bitField = 0;
            id = 0L;
            text = "";
            type = 0;
            enabled = false;
            status = 0;
            caption = "";
            detail = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // id (int64) and type and status (int32) are written even at 0. A default entry takes
            // 10 bytes.
            output.writeInt64(1, id);
            output.writeString(2, text);
            output.writeInt32(3, type);
            output.writeBool(4, enabled);
            output.writeInt32(5, status);
            if ((bitField & 1) != 0) {
                output.writeString(6, caption);
            }
            if ((bitField & 2) != 0) {
                output.writeString(7, detail);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeInt64Size(1, id);
            size += CodedOutputByteBufferNano.computeStringSize(2, text);
            size += CodedOutputByteBufferNano.computeInt32Size(3, type);
            size += CodedOutputByteBufferNano.computeBoolSize(4, enabled);
            size += CodedOutputByteBufferNano.computeInt32Size(5, status);
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, caption);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, detail);
            }
            return size;
        }

        @Override
        public RecordEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 8, 24, 32 and 40 are fields 1, 3, 4 and 5 as varints. Tag 18 is field 2's
                // length-prefixed text.
                if (tag == 8) {
                    id = input.readInt64();
                } else if (tag == 18) {
                    text = input.readString();
                } else if (tag == 24) {
                    type = input.readInt32();
                } else if (tag == 32) {
                    enabled = input.readBool();
                } else if (tag == 40) {
                    status = input.readInt32();
                } else if (tag == 50) {
                    caption = input.readString();
                    bitField |= 1;
                } else if (tag == 58) {
                    detail = input.readString();
                    bitField |= 2;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static RecordEntry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecordEntry(), data);
        }

        public static RecordEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RecordEntry().mergeFrom(input);
        }

        /**
         * A null is refused. Any other string sets bit 1, so field 6 is written.
         */
        public RecordEntry setCaption(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            caption = value;
            bitField |= 1;
            return this;
        }

        /**
         * Clears bit 1 and sets caption to "", so field 6 is left out.
         */
        public RecordEntry clearCaption() {
            bitField &= ~1;
            caption = "";
            return this;
        }

        /**
         * A null is refused. Any other string sets bit 2, so field 7 is written.
         */
        public RecordEntry setDetail(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            detail = value;
            bitField |= 2;
            return this;
        }

        /**
         * Clears bit 2 and sets detail to "", so field 7 is left out.
         */
        public RecordEntry clearDetail() {
            bitField &= ~2;
            detail = "";
            return this;
        }

        public String getCaption() {
            return caption;
        }

        public String getDetail() {
            return detail;
        }

        /**
         * Reports bit 1 only, so a caption set to "" still counts as present.
         */
        public boolean hasCaption() {
            return (bitField & 1) != 0;
        }

        public boolean hasDetail() {
            return (bitField & 2) != 0;
        }
    }

}
