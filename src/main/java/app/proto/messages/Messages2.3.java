package app.proto.messages;

import app.nano.runtime.core.CodedInput;
import app.nano.runtime.core.NanoMessage;
import app.nano.runtime.core.ProtoLocks;
import app.nano.runtime.core.WireFormat;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

/**
 * Protobuf nano message types.
 */
public interface Messages2 {

    /**
     * Fields: header (1), options (2, repeated), enabled (3), flag (4), count (5) and level (6).
     * The scalars track presence in bits: 1 enabled, 2 flag, 4 count, 8 level.
     */
    final class Config2 extends NanoMessage {
        private static volatile Config2[] defaults;

        /**
         * Lazy creation with a double check. The volatile field makes the array stored under the
         * shared lock visible to other threads. A zero-length array cannot be changed, so one
         * instance serves every caller.
         */
        public static Config2[] emptyArray() {
            if (defaults == null) {
                synchronized (ProtoLocks.lock) {
                    if (defaults == null) {
                        defaults = new Config2[0];
                    }
                }
            }
            return defaults;
        }

        public Header header;
        public Item2[] options;
        private boolean enabled;
        private boolean flag;
        private int count;
        private int level;
        // Presence bits of the optional scalar fields.
        private int bits;

        public Config2() {
            reset();
        }

        public Config2 reset() {
            // Clearing bits marks every scalar absent. The zero values below are what the getters
            // return until a field is set or parsed.
            bits = 0;
            header = null;
            // Repeated fields start as the shared zero-length array rather than null.
            options = Item2.emptyArray();
            enabled = false;
            flag = false;
            count = 0;
            level = 0;
            // -1 drops any size computed before the reset, since the fields it was based on have
            // changed.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // These conditions must match writeTo field by field. A mismatch makes the computed
            // size disagree with the bytes actually written.
            int sizeValue = super.computeSerializedSize();
            if (header != null) {
                sizeValue += CodedOutputByteBufferNano.w(1, header);
            }
            // Null elements are skipped here and in writeTo, so they take no space and are never
            // sent.
            if (options != null && options.length > 0) {
                for (int i = 0; i < options.length; i++) {
                    Item2 value = options[i];
                    if (value != null) {
                        sizeValue += CodedOutputByteBufferNano.w(2, value);
                    }
                }
            }
            // A scalar is counted only when its presence bit is set. A field explicitly set to
            // false or 0 is still sent, and one never set is omitted.
            if ((bits & 1) != 0) {
                sizeValue += CodedOutputByteBufferNano.computeBoolSize(3, enabled);
            }
            if ((bits & 2) != 0) {
                sizeValue += CodedOutputByteBufferNano.computeBoolSize(4, flag);
            }
            if ((bits & 4) != 0) {
                sizeValue += CodedOutputByteBufferNano.s(5, count);
            }
            if ((bits & 8) != 0) {
                sizeValue += CodedOutputByteBufferNano.s(6, level);
            }
            return sizeValue;
        }

        @Override
        public Config2 mergeFrom(CodedInput input) throws IOException {
            int typeValue;
            // Tags pack field number and wire type as field * 8 + type. 10 and 18 are fields 1 and
            // 2, length-delimited. 24, 32, 40 and 48 are fields 3 to 6, read as varints. Parsing
            // runs until readTag returns 0.
            while ((typeValue = input.readTag()) != 0) {
                switch (typeValue) {
                    case 10:
                        // An existing header is merged into rather than replaced. Calling
                        // mergeFrom on a populated message therefore combines both, while scalars
                        // are overwritten.
                        if (header == null) {
                            header = new Header();
                        }
                        input.readMessage(header);
                        continue;
                    case 18: {
                        // A run of consecutive tag-18 entries is read in one pass. The new array
                        // holds the options already parsed plus this run, so later occurrences
                        // append rather than replace. With 2 existing options and a run of 3, the
                        // array has 5 slots and indexes 2 to 4 are filled.
                        int nextArrayLength = WireFormat.getRepeatedFieldArrayLength(input, 18);
                        int offset = options == null ? 0 : options.length;
                        Item2[] values = new Item2[offset + nextArrayLength];
                        if (offset != 0) {
                            System.arraycopy(options, 0, values, 0, offset);
                        }
                        // After each element but the last, the separating tag of the run is read
                        // and dropped. The last element leaves the following tag to the outer
                        // loop's readTag, so the field after the run is still dispatched.
                        while (offset < values.length - 1) {
                            values[offset] = new Item2();
                            input.readMessage(values[offset]);
                            input.readTag();
                            offset++;
                        }
                        values[offset] = new Item2();
                        input.readMessage(values[offset]);
                        options = values;
                        continue;
                    }
                    case 24:
                        enabled = input.readBool();
                        bits |= 1;
                        continue;
                    case 32:
                        flag = input.readBool();
                        bits |= 2;
                        continue;
                    case 40:
                        count = input.readInt32();
                        bits |= 4;
                        continue;
                    case 48:
                        level = input.readInt32();
                        bits |= 8;
                        continue;
                    default:
                        // When skipField returns false, parsing ends early and returns the fields
                        // read so far.
                        if (!WireFormat.skipField(input, typeValue)) {
                            return this;
                        }
                        continue;
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order, matching computeSerializedSize.
            if (header != null) {
                output.w0(1, header);
            }
            if (options != null && options.length > 0) {
                for (int i = 0; i < options.length; i++) {
                    Item2 value = options[i];
                    if (value != null) {
                        output.w0(2, value);
                    }
                }
            }
            if ((bits & 1) != 0) {
                output.writeBool(3, enabled);
            }
            if ((bits & 2) != 0) {
                output.writeBool(4, flag);
            }
            if ((bits & 4) != 0) {
                output.s0(5, count);
            }
            if ((bits & 8) != 0) {
                output.s0(6, level);
            }
            // The base class's output goes after this message's own fields.
            super.writeTo(output);
        }

        public static Config2 parseFrom(CodedInput input) throws IOException {
            // Parses into a fresh instance, so no earlier state is merged in.
            return new Config2().mergeFrom(input);
        }

        public static Config2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Config2(), data);
        }

        public Config2 setEnabled(boolean value) {
            enabled = value;
            bits |= 1;
            return this;
        }

        public Config2 clearEnabled() {
            enabled = false;
            // -2 is ~1 in two's complement, so only the enabled bit is cleared. -3, -5 and -9
            // clear bits 2, 4 and 8 the same way.
            bits &= -2;
            return this;
        }

        /**
         * Returns the stored value whether or not the field is present. Use hasEnabled to tell an
         * explicit false from an absent field.
         */
        public boolean getEnabled() {
            return enabled;
        }

        public boolean hasEnabled() {
            return (bits & 1) != 0;
        }

        public Config2 setFlag(boolean value) {
            flag = value;
            bits |= 2;
            return this;
        }

        public Config2 clearFlag() {
            flag = false;
            bits &= -3;
            return this;
        }

        public boolean getFlag() {
            return flag;
        }

        public boolean hasFlag() {
            return (bits & 2) != 0;
        }

        public Config2 setCount(int value) {
            count = value;
            bits |= 4;
            return this;
        }

        public Config2 clearCount() {
            count = 0;
            bits &= -5;
            return this;
        }

        public int getCount() {
            return count;
        }

        public boolean hasCount() {
            return (bits & 4) != 0;
        }

        public Config2 setLevel(int value) {
            level = value;
            bits |= 8;
            return this;
        }

        public Config2 clearLevel() {
            level = 0;
            bits &= -9;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public boolean hasLevel() {
            return (bits & 8) != 0;
        }
    }

    /**
     * Fields: header (1), timestamp (2), reading (3) and scale (4). Bit 1 marks timestamp and bit
     * 2 marks scale; header and reading are present when non-null.
     */
    final class Sample extends NanoMessage {
        private static volatile Sample[] defaults;

        public static Sample[] emptyArray() {
            if (defaults == null) {
                synchronized (ProtoLocks.lock) {
                    if (defaults == null) {
                        defaults = new Sample[0];
                    }
                }
            }
            return defaults;
        }

        public Header header;
        public Messages4 reading;
        private long timestamp;
        private float scale;
        // Presence bits of the optional scalar fields.
        private int bits;

        public Sample() {
            reset();
        }

        public Sample reset() {
            bits = 0;
            header = null;
            timestamp = 0L;
            reading = null;
            scale = 0f;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int sizeValue = super.computeSerializedSize();
            if (header != null) {
                sizeValue += CodedOutputByteBufferNano.w(1, header);
            }
            // Timestamp is counted only with bit 1 set and scale only with bit 2. These are the
            // same tests writeTo uses.
            if ((bits & 1) != 0) {
                sizeValue += CodedOutputByteBufferNano.u(2, timestamp);
            }
            if (reading != null) {
                sizeValue += CodedOutputByteBufferNano.w(3, reading);
            }
            if ((bits & 2) != 0) {
                sizeValue += CodedOutputByteBufferNano.computeFloatSize(4, scale);
            }
            return sizeValue;
        }

        @Override
        public Sample mergeFrom(CodedInput input) throws IOException {
            int typeValue;
            while ((typeValue = input.readTag()) != 0) {
                // 16 is field 2 as a varint and 26 is field 3, length-delimited. 37 is field 4
                // with wire type 5, the fixed 32-bit encoding used for floats.
                switch (typeValue) {
                    case 10:
                        if (header == null) {
                            header = new Header();
                        }
                        input.readMessage(header);
                        continue;
                    case 16:
                        timestamp = input.readInt64();
                        bits |= 1;
                        continue;
                    case 26:
                        if (reading == null) {
                            reading = new Messages4();
                        }
                        input.readMessage(reading);
                        continue;
                    case 37:
                        scale = input.readFloat();
                        bits |= 2;
                        continue;
                    default:
                        if (!WireFormat.skipField(input, typeValue)) {
                            return this;
                        }
                        continue;
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.w0(1, header);
            }
            if ((bits & 1) != 0) {
                output.u0(2, timestamp);
            }
            if (reading != null) {
                output.w0(3, reading);
            }
            if ((bits & 2) != 0) {
                output.writeFloat(4, scale);
            }
            super.writeTo(output);
        }

        public static Sample parseFrom(CodedInput input) throws IOException {
            return new Sample().mergeFrom(input);
        }

        public static Sample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Sample(), data);
        }

        public Sample setTimestamp(long value) {
            timestamp = value;
            bits |= 1;
            return this;
        }

        public Sample clearTimestamp() {
            timestamp = 0L;
            // -2 clears only the timestamp bit, and -3 below clears only the scale bit.
            bits &= -2;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean hasTimestamp() {
            return (bits & 1) != 0;
        }

        public Sample setScale(float value) {
            scale = value;
            bits |= 2;
            return this;
        }

        public Sample clearScale() {
            scale = 0f;
            bits &= -3;
            return this;
        }

        public float getScale() {
            return scale;
        }

        public boolean hasScale() {
            return (bits & 2) != 0;
        }
    }

    /**
     * Fields: timestamp (1), scale (2), and repeated sensors (3), limits (4), labels (5) and tags
     * (6). Bit 1 marks timestamp and bit 2 marks scale.
     */
    final class Batch extends NanoMessage {
        private static volatile Batch[] defaults;

        public static Batch[] emptyArray() {
            if (defaults == null) {
                synchronized (ProtoLocks.lock) {
                    if (defaults == null) {
                        defaults = new Batch[0];
                    }
                }
            }
            return defaults;
        }

        private long timestamp;
        private float scale;
        public Sensor2[] sensors;
        public Limit[] limits;
        public Label2[] labels;
        public Rule[] tags;
        // Presence bits of the optional scalar fields.
        private int bits;

        public Batch() {
            reset();
        }

        public Batch reset() {
            bits = 0;
            timestamp = 0L;
            scale = 0f;
            // Every repeated field starts empty, so the first parsed run begins at offset 0.
            sensors = Sensor2.emptyArray();
            limits = Limit.emptyArray();
            labels = Label2.emptyArray();
            tags = Rule.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int sizeValue = super.computeSerializedSize();
            // Same presence tests as writeTo: bit 1 for timestamp, bit 2 for scale.
            if ((bits & 1) != 0) {
                sizeValue += CodedOutputByteBufferNano.u(1, timestamp);
            }
            if ((bits & 2) != 0) {
                sizeValue += CodedOutputByteBufferNano.computeFloatSize(2, scale);
            }
            if (sensors != null && sensors.length > 0) {
                for (int i = 0; i < sensors.length; i++) {
                    Sensor2 value = sensors[i];
                    if (value != null) {
                        sizeValue += CodedOutputByteBufferNano.w(3, value);
                    }
                }
            }
            if (limits != null && limits.length > 0) {
                for (int i = 0; i < limits.length; i++) {
                    Limit value = limits[i];
                    if (value != null) {
                        sizeValue += CodedOutputByteBufferNano.w(4, value);
                    }
                }
            }
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    Label2 value = labels[i];
                    if (value != null) {
                        sizeValue += CodedOutputByteBufferNano.w(5, value);
                    }
                }
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    Rule value = tags[i];
                    if (value != null) {
                        sizeValue += CodedOutputByteBufferNano.w(6, value);
                    }
                }
            }
            return sizeValue;
        }

        @Override
        public Batch mergeFrom(CodedInput input) throws IOException {
            int typeValue;
            while ((typeValue = input.readTag()) != 0) {
                // 8 is field 1 as a varint and 21 is field 2 as a fixed 32-bit value. 26, 34, 42
                // and 50 are fields 3 to 6, length-delimited.
                switch (typeValue) {
                    case 8:
                        timestamp = input.readInt64();
                        bits |= 1;
                        continue;
                    case 21:
                        scale = input.readFloat();
                        bits |= 2;
                        continue;
                    case 26: {
                        // Same run-and-append scheme as the other repeated fields. The inner loop
                        // consumes the separating tags, and the last element's following tag is
                        // left for the outer loop.
                        int nextArrayLength = WireFormat.getRepeatedFieldArrayLength(input, 26);
                        int offset = sensors == null ? 0 : sensors.length;
                        Sensor2[] values = new Sensor2[offset + nextArrayLength];
                        if (offset != 0) {
                            System.arraycopy(sensors, 0, values, 0, offset);
                        }
                        while (offset < values.length - 1) {
                            values[offset] = new Sensor2();
                            input.readMessage(values[offset]);
                            input.readTag();
                            offset++;
                        }
                        values[offset] = new Sensor2();
                        input.readMessage(values[offset]);
                        sensors = values;
                        continue;
                    }
                    case 34: {
                        int nextArrayLength = WireFormat.getRepeatedFieldArrayLength(input, 34);
                        int offset = limits == null ? 0 : limits.length;
                        Limit[] values = new Limit[offset + nextArrayLength];
                        if (offset != 0) {
                            System.arraycopy(limits, 0, values, 0, offset);
                        }
                        while (offset < values.length - 1) {
                            values[offset] = new Limit();
                            input.readMessage(values[offset]);
                            input.readTag();
                            offset++;
                        }
                        values[offset] = new Limit();
                        input.readMessage(values[offset]);
                        limits = values;
                        continue;
                    }
                    case 42: {
                        int nextArrayLength = WireFormat.getRepeatedFieldArrayLength(input, 42);
                        int offset = labels == null ? 0 : labels.length;
                        Label2[] values = new Label2[offset + nextArrayLength];
                        if (offset != 0) {
                            System.arraycopy(labels, 0, values, 0, offset);
                        }
                        while (offset < values.length - 1) {
                            values[offset] = new Label2();
                            input.readMessage(values[offset]);
                            input.readTag();
                            offset++;
                        }
                        values[offset] = new Label2();
                        input.readMessage(values[offset]);
                        labels = values;
                        continue;
                    }
                    case 50: {
                        int nextArrayLength = WireFormat.getRepeatedFieldArrayLength(input, 50);
                        int offset = tags == null ? 0 : tags.length;
                        Rule[] values = new Rule[offset + nextArrayLength];
                        if (offset != 0) {
                            System.arraycopy(tags, 0, values, 0, offset);
                        }
                        while (offset < values.length - 1) {
                            values[offset] = new Rule();
                            input.readMessage(values[offset]);
                            input.readTag();
                            offset++;
                        }
                        values[offset] = new Rule();
                        input.readMessage(values[offset]);
                        tags = values;
                        continue;
                    }
                    default:
                        // There is no continue here. Leaving the switch returns to the while loop,
                        // so unknown fields are skipped just as in the other types.
                        if (!WireFormat.skipField(input, typeValue)) {
                            return this;
                        }
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bits & 1) != 0) {
                output.u0(1, timestamp);
            }
            if ((bits & 2) != 0) {
                output.writeFloat(2, scale);
            }
            if (sensors != null && sensors.length > 0) {
                for (int i = 0; i < sensors.length; i++) {
                    Sensor2 value = sensors[i];
                    if (value != null) {
                        output.w0(3, value);
                    }
                }
            }
            if (limits != null && limits.length > 0) {
                for (int i = 0; i < limits.length; i++) {
                    Limit value = limits[i];
                    if (value != null) {
                        output.w0(4, value);
                    }
                }
            }
            if (labels != null && labels.length > 0) {
                for (int i = 0; i < labels.length; i++) {
                    Label2 value = labels[i];
                    if (value != null) {
                        output.w0(5, value);
                    }
                }
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    Rule value = tags[i];
                    if (value != null) {
                        output.w0(6, value);
                    }
                }
            }
            super.writeTo(output);
        }

        public static Batch parseFrom(CodedInput input) throws IOException {
            return new Batch().mergeFrom(input);
        }

        public static Batch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Batch(), data);
        }

        public Batch setTimestamp(long value) {
            timestamp = value;
            bits |= 1;
            return this;
        }

        public Batch clearTimestamp() {
            timestamp = 0L;
            // -2 clears only the timestamp bit, and -3 below clears only the scale bit.
            bits &= -2;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean hasTimestamp() {
            return (bits & 1) != 0;
        }

        public Batch setScale(float value) {
            scale = value;
            bits |= 2;
            return this;
        }

        public Batch clearScale() {
            scale = 0f;
            bits &= -3;
            return this;
        }

        public float getScale() {
            return scale;
        }

        public boolean hasScale() {
            return (bits & 2) != 0;
        }
    }

    /**
     * Holds one repeated field, items (1).
     */
    final class Envelope2 extends NanoMessage {
        private static volatile Envelope2[] defaults;

        public static Envelope2[] emptyArray() {
            if (defaults == null) {
                synchronized (ProtoLocks.lock) {
                    if (defaults == null) {
                        defaults = new Envelope2[0];
                    }
                }
            }
            return defaults;
        }

        public Item[] items;

        public Envelope2() {
            reset();
        }

        public Envelope2 reset() {
            items = Item.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int sizeValue = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item value = items[i];
                    if (value != null) {
                        sizeValue += CodedOutputByteBufferNano.w(1, value);
                    }
                }
            }
            return sizeValue;
        }

        @Override
        public Envelope2 mergeFrom(CodedInput input) throws IOException {
            int typeValue;
            while ((typeValue = input.readTag()) != 0) {
                // Only field 1 (tag 10, length-delimited) is recognised; every other tag goes to
                // skipField.
                if (typeValue == 10) {
                    // New items are appended after any already present. For 1 existing item and a
                    // run of 2, the array has 3 slots and indexes 1 and 2 are filled.
                    int nextArrayLength = WireFormat.getRepeatedFieldArrayLength(input, 10);
                    int offset = items == null ? 0 : items.length;
                    Item[] values = new Item[offset + nextArrayLength];
                    if (offset != 0) {
                        System.arraycopy(items, 0, values, 0, offset);
                    }
                    while (offset < values.length - 1) {
                        values[offset] = new Item();
                        input.readMessage(values[offset]);
                        input.readTag();
                        offset++;
                    }
                    values[offset] = new Item();
                    input.readMessage(values[offset]);
                    items = values;
                } else if (!WireFormat.skipField(input, typeValue)) {
                    return this;
                }
            }
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Item value = items[i];
                    if (value != null) {
                        output.w0(1, value);
                    }
                }
            }
            super.writeTo(output);
        }

        public static Envelope2 parseFrom(CodedInput input) throws IOException {
            return new Envelope2().mergeFrom(input);
        }

        public static Envelope2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Envelope2(), data);
        }
    }
}
