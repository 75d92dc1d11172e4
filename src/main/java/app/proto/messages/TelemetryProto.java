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
 * Serves only as a namespace. Every member is a nested final message class or an interface of int
 * constants, and as members of an interface they are implicitly public and static, so callers
 * write TelemetryProto.Entry2 and need no outer instance.
 */
public interface TelemetryProto {
    /**
     * Small record of a name, a kind (kept on read only when 0 to 3) and a 64-bit timestamp.
     * Metrics holds an array of these as its field 8. The presence bits are name 0x1 for field 1,
     * kind 0x2 for field 2 and timestamp 0x4 for field 3, so the bits follow field numbers and not
     * the order in which the fields are declared.
     */
    final class Marker extends MessageNano {
        /**
         * Shared zero-length array, created on first use. It is volatile so that a thread that
         * sees it non-null also sees a fully built array, which the double-checked lock in
         * emptyArray relies on.
         */
        private static volatile Marker[] cache;
        /**
         * Presence mask: a field is sized and written only while its bit is set, whatever its
         * value, so an explicit setKind(0) still puts field 2 on the wire.
         */
        private int bitField0;
        private long timestamp;
        private String name;
        private int kind;

        /**
         * Returns one shared Marker[0] to every caller, so Metrics.clear can reset its samples
         * field without allocating. The second null check inside the lock stops two racing threads
         * from each installing their own array; a zero-length array has no slots, so sharing it
         * cannot leak data between callers.
         */
        public static Marker[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Marker[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Delegates to clear so that a new instance and a reused one start from the same state: no
         * bits set and size not yet computed.
         */
        public Marker() {
            this.clear();
        }

        /**
         * Resets every field and the presence mask in place and returns this so calls can be
         * chained, for example new Marker().clear().setName(...).
         */
        public Marker clear() {
            this.bitField0 = 0;
            this.timestamp = 0L;
            this.name = "";
            this.kind = 0;
            // A cachedSize of -1 marks the size as unknown, so the next getCachedSize, as called
            // by a parent's writeMessage, recomputes it instead of using a length from before the
            // reset.
            this.cachedSize = -1;
            return this;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * Raises bit 0x4 for any long, including 0 or a negative value. A negative timestamp is
         * written as a 10-byte varint plus its tag.
         */
        public Marker setTimestamp(final long value) {
            this.timestamp = value;
            this.bitField0 |= 4;
            return this;
        }

        public boolean hasTimestamp() {
            return (this.bitField0 & 4) != 0;
        }

        /**
         * -5 equals ~4 (every bit set except 0x4), so the AND drops only the timestamp bit. For
         * example, a bitField0 of 7 becomes 3 and name and kind stay present.
         */
        public Marker clearTimestamp() {
            this.timestamp = 0L;
            this.bitField0 &= -5;
            return this;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Rejects null with a NullPointerException before it changes any state, so a failed call
         * leaves both name and bit 0x1 as they were.
         */
        public Marker setName(final String value) {
            Objects.requireNonNull(value);
            this.name = value;
            this.bitField0 |= 1;
            return this;
        }

        public boolean hasName() {
            return (this.bitField0 & 1) != 0;
        }

        /**
         * -2 equals ~1, so only bit 0x1 is cleared and kind and timestamp keep their presence.
         */
        public Marker clearName() {
            this.name = "";
            this.bitField0 &= -2;
            return this;
        }

        public int getKind() {
            return this.kind;
        }

        /**
         * Stores and later writes any int, but mergeFrom keeps only 0 to 3. A kind of 7 set here
         * goes on the wire as field 2 and is then dropped when those bytes are parsed back.
         */
        public Marker setKind(final int value) {
            this.kind = value;
            this.bitField0 |= 2;
            return this;
        }

        public boolean hasKind() {
            return (this.bitField0 & 2) != 0;
        }

        /**
         * -3 equals ~2, so only bit 0x2 is cleared.
         */
        public Marker clearKind() {
            this.kind = 0;
            this.bitField0 &= -3;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            if ((this.bitField0 & 0x1) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                // computeInt32Size here and writeInt32 in writeTo both handle field 2. Changing one without the other
                // breaks the size count.
                value += CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
            }
            // Timestamp is wire field 3 here, while its presence bit is 0x4. A negative value
            // takes the full 10 varint bytes plus the tag, 11 in total.
            if ((this.bitField0 & 0x4) != 0x0) {
                value += CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0 & 0x1) != 0x0) {
                output.writeString(1, this.name);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                output.writeInt32(2, this.kind);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                output.writeInt64(3, this.timestamp);
            }
            super.writeTo(output);
        }

        @Override
        public Marker mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                // A tag of 0 means the input is exhausted; this is the normal way out of the loop.
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.name = input.readString();
                    this.bitField0 |= 0x1;
                }
                else if (tag == 16) {
                    // The varint is consumed before the range check, so a value such as 9 still
                    // advances the input. Control then leaves the switch and the if-chain and
                    // returns to the loop for the next tag, without touching kind or bit 0x2.
                    final int value = input.readInt32();
                    // values outside the known enum range are skipped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3: {
                            this.kind = value;
                            this.bitField0 |= 0x2;
                            // continue only restarts the while loop. A rejected value reaches the
                            // same point by falling off the end of the if-chain.
                            continue;
                        }
                    }
                }
                else if (tag == 24) {
                    this.timestamp = input.readInt64();
                    this.bitField0 |= 0x4;
                }
                else {
                    // parseUnknownField skips the value of any tag not handled above and returns
                    // false only for an end-group tag, which ends this message; an invalid wire
                    // type throws. Skipped fields are not kept, so writeTo never re-emits them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        /**
         * Parses a complete byte array into a new Marker. MessageNano.mergeFrom wraps the bytes,
         * runs mergeFrom and reports truncated or malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static Marker parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Marker>mergeFrom(new Marker(), data);
        }

        /**
         * Reads from a stream that is already positioned, until tag 0 or an end-group tag. The
         * stream is left just after the last field consumed.
         */
        public static Marker parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Marker().mergeFrom(input);
        }
    }

    /**
     * Central record holding a name, a type (kept on read only when 0 to 4), an optional nested
     * Metrics, a timestamp and host, region and version strings. The presence bits are name 0x1,
     * type 0x2, timestamp 0x4, host 0x8, region 0x10 and version 0x20. metrics has no bit and is
     * present whenever it is non-null. Because metrics takes field 3, bit order and field order
     * part ways from timestamp onward: bit 0x4 guards field 4.
     */
    final class Entry2 extends MessageNano {
        private static volatile Entry2[] cache;
        private int bitField0;
        private String name;
        private int type;
        /**
         * Public and without a presence bit: assign a Metrics to include field 3 and set null to
         * leave it out. Parsing reuses an instance already here instead of replacing it.
         */
        public Metrics metrics;
        private long timestamp;
        private String host;
        private String region;
        private String version;

        /**
         * Shared zero-length array that Batch, EntryArray and EntryList install when they clear
         * their entries field.
         */
        public static Entry2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Entry2[0];
                    }
                }
            }
            return cache;
        }

        public Entry2() {
            this.clear();
        }

        /**
         * metrics is dropped by reference, not cleared in place, so a Metrics still referenced
         * elsewhere keeps its contents.
         */
        public Entry2 clear() {
            this.bitField0 = 0;
            this.name = "";
            this.type = 0;
            this.metrics = null;
            this.timestamp = 0L;
            this.host = "";
            this.region = "";
            this.version = "";
            this.cachedSize = -1;
            return this;
        }

        public String getName() {
            return this.name;
        }

        public Entry2 setName(final String value) {
            Objects.requireNonNull(value);
            this.name = value;
            this.bitField0 |= 1;
            return this;
        }

        public boolean hasName() {
            return (this.bitField0 & 1) != 0;
        }

        public Entry2 clearName() {
            this.name = "";
            this.bitField0 &= -2;
            return this;
        }

        public int getType() {
            return this.type;
        }

        /**
         * Any int is stored and written, but mergeFrom keeps only 0 to 4, the same range as the
         * Phase constants. A type of 5 set here is lost on a round trip.
         */
        public Entry2 setType(final int value) {
            this.type = value;
            this.bitField0 |= 2;
            return this;
        }

        public boolean hasType() {
            return (this.bitField0 & 2) != 0;
        }

        /**
         * -3 equals ~2, so only bit 0x2 is dropped and the other five bits survive.
         */
        public Entry2 clearType() {
            this.type = 0;
            this.bitField0 &= -3;
            return this;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * Raises 0x4 although timestamp is wire field 4. This bit and the 0x4 checks in
         * computeSerializedSize, writeTo and mergeFrom must change together.
         */
        public Entry2 setTimestamp(final long value) {
            this.timestamp = value;
            this.bitField0 |= 4;
            return this;
        }

        public boolean hasTimestamp() {
            return (this.bitField0 & 4) != 0;
        }

        /**
         * -5 equals ~4, so the AND clears only the timestamp bit.
         */
        public Entry2 clearTimestamp() {
            this.timestamp = 0L;
            this.bitField0 &= -5;
            return this;
        }

        public String getHost() {
            return this.host;
        }

        /**
         * Bit 0x8 guards field 5. A null argument is refused before any state changes.
         */
        public Entry2 setHost(final String value) {
            Objects.requireNonNull(value);
            this.host = value;
            this.bitField0 |= 8;
            return this;
        }

        public boolean hasHost() {
            return (this.bitField0 & 8) != 0;
        }

        /**
         * -9 equals ~8, so only the host bit is cleared.
         */
        public Entry2 clearHost() {
            this.host = "";
            this.bitField0 &= -9;
            return this;
        }

        public String getRegion() {
            return this.region;
        }

        /**
         * Bit 0x10 (16) guards field 6.
         */
        public Entry2 setRegion(final String value) {
            Objects.requireNonNull(value);
            this.region = value;
            this.bitField0 |= 16;
            return this;
        }

        public boolean hasRegion() {
            return (this.bitField0 & 16) != 0;
        }

        /**
         * -17 equals ~16, so only the region bit is cleared.
         */
        public Entry2 clearRegion() {
            this.region = "";
            this.bitField0 &= -17;
            return this;
        }

        public String getVersion() {
            return this.version;
        }

        /**
         * Bit 0x20 (32) guards field 7, the highest field in this message.
         */
        public Entry2 setVersion(final String value) {
            Objects.requireNonNull(value);
            this.version = value;
            this.bitField0 |= 32;
            return this;
        }

        public boolean hasVersion() {
            return (this.bitField0 & 32) != 0;
        }

        /**
         * -33 equals ~32, so only the version bit is cleared.
         */
        public Entry2 clearVersion() {
            this.version = "";
            this.bitField0 &= -33;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            if ((this.bitField0 & 0x1) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                value += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }
            // The test is for null, not a bit, so an empty but non-null Metrics still costs 2
            // bytes: a tag and a zero length.
            if (this.metrics != null) {
                value += CodedOutputByteBufferNano.computeMessageSize(3, this.metrics);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                value += CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
            }
            if ((this.bitField0 & 0x8) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(5, this.host);
            }
            if ((this.bitField0 & 0x10) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(6, this.region);
            }
            if ((this.bitField0 & 0x20) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(7, this.version);
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0 & 0x1) != 0x0) {
                output.writeString(1, this.name);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                output.writeInt32(2, this.type);
            }
            if (this.metrics != null) {
                output.writeMessage(3, this.metrics);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                output.writeInt64(4, this.timestamp);
            }
            if ((this.bitField0 & 0x8) != 0x0) {
                output.writeString(5, this.host);
            }
            if ((this.bitField0 & 0x10) != 0x0) {
                output.writeString(6, this.region);
            }
            if ((this.bitField0 & 0x20) != 0x0) {
                output.writeString(7, this.version);
            }
            super.writeTo(output);
        }

        @Override
        public Entry2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.name = input.readString();
                    this.bitField0 |= 0x1;
                }
                else if (tag == 16) {
                    // Only 0 to 4 are kept. A 5, for example, is read and discarded, and type and
                    // bit 0x2 stay as they were.
                    final int value = input.readInt32();
                    // values outside the known enum range are skipped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            this.type = value;
                            this.bitField0 |= 0x2;
                            continue;
                        }
                    }
                }
                else if (tag == 26) {
                    // Creating the Metrics only when it is missing makes repeated occurrences of
                    // field 3 merge into one object: fields present in a later occurrence
                    // overwrite the earlier values and the other fields persist.
                    if (this.metrics == null) {
                        this.metrics = new Metrics();
                    }
                    // readMessage reads the length prefix, limits the input to that many bytes,
                    // runs Metrics.mergeFrom inside the limit and then lifts the limit.
                    input.readMessage(this.metrics);
                }
                else if (tag == 32) {
                    this.timestamp = input.readInt64();
                    this.bitField0 |= 0x4;
                }
                else if (tag == 42) {
                    this.host = input.readString();
                    this.bitField0 |= 0x8;
                }
                else if (tag == 50) {
                    this.region = input.readString();
                    this.bitField0 |= 0x10;
                }
                else if (tag == 58) {
                    this.version = input.readString();
                    this.bitField0 |= 0x20;
                }
                else {
                    // Any other tag, including field 2 arriving with a non-varint wire type, is
                    // skipped and not kept.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        /**
         * Parses a whole buffer into a new Entry2 and reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static Entry2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Entry2>mergeFrom(new Entry2(), data);
        }

        /**
         * Reads from the current position of a stream that is already open, until tag 0 or an
         * end-group tag.
         */
        public static Entry2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Entry2().mergeFrom(input);
        }
    }

    /**
     * Groups two float loads, five optional nested messages and an array of Marker records. Only
     * cpuLoad (bit 0x1) and memoryLoad (bit 0x2) use presence bits. duration, target, mode,
     * details and label are public and present when non-null, and samples contributes one entry
     * for each non-null element. Entry2 holds one Metrics as its field 3.
     */
    final class Metrics extends MessageNano {
        private static volatile Metrics[] cache;
        private int bitField0;
        private float cpuLoad;
        private float memoryLoad;
        /**
         * The nested message fields are public and have no bit. Assigning one includes its field,
         * assigning null leaves it out, and parsing merges into an instance already here.
         */
        public Duration duration;
        public Target2 target;
        public Mode mode;
        public Details details;
        public Label2 label;
        /**
         * Repeated field 8. Null slots are skipped both when sizing and when writing, so an array
         * {m, null, m} serializes two elements. Parsing appends to whatever array is already here
         * instead of replacing it.
         */
        public Marker[] samples;

        public static Metrics[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Metrics[0];
                    }
                }
            }
            return cache;
        }

        public Metrics() {
            this.clear();
        }

        public Metrics clear() {
            this.bitField0 = 0;
            this.cpuLoad = 0.0f;
            this.memoryLoad = 0.0f;
            this.duration = null;
            this.target = null;
            this.mode = null;
            this.details = null;
            this.label = null;
            // samples starts as the shared empty Marker array, not null, so code reading
            // samples.length works straight after construction or clear.
            this.samples = Marker.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        public float getCpuLoad() {
            return this.cpuLoad;
        }

        /**
         * Any float, including NaN or -0.0f, is stored and marked present. On the wire it always
         * takes 4 fixed bytes plus a 1-byte tag.
         */
        public Metrics setCpuLoad(final float value) {
            this.cpuLoad = value;
            this.bitField0 |= 1;
            return this;
        }

        public boolean hasCpuLoad() {
            return (this.bitField0 & 1) != 0;
        }

        /**
         * -2 equals ~1, so only the cpuLoad bit is cleared.
         */
        public Metrics clearCpuLoad() {
            this.cpuLoad = 0.0f;
            this.bitField0 &= -2;
            return this;
        }

        public float getMemoryLoad() {
            return this.memoryLoad;
        }

        /**
         * Bit 0x2 guards field 2. As with cpuLoad, the value always costs 5 bytes on the wire.
         */
        public Metrics setMemoryLoad(final float value) {
            this.memoryLoad = value;
            this.bitField0 |= 2;
            return this;
        }

        public boolean hasMemoryLoad() {
            return (this.bitField0 & 2) != 0;
        }

        /**
         * -3 equals ~2, so only the memoryLoad bit is cleared.
         */
        public Metrics clearMemoryLoad() {
            this.memoryLoad = 0.0f;
            this.bitField0 &= -3;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            if ((this.bitField0 & 0x1) != 0x0) {
                value += CodedOutputByteBufferNano.computeFloatSize(1, this.cpuLoad);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                value += CodedOutputByteBufferNano.computeFloatSize(2, this.memoryLoad);
            }
            if (this.duration != null) {
                value += CodedOutputByteBufferNano.computeMessageSize(3, this.duration);
            }
            if (this.target != null) {
                value += CodedOutputByteBufferNano.computeMessageSize(4, this.target);
            }
            if (this.mode != null) {
                value += CodedOutputByteBufferNano.computeMessageSize(5, this.mode);
            }
            if (this.details != null) {
                value += CodedOutputByteBufferNano.computeMessageSize(6, this.details);
            }
            if (this.label != null) {
                value += CodedOutputByteBufferNano.computeMessageSize(7, this.label);
            }
            // The null checks on the array and on each element must match those in writeTo;
            // otherwise the counted size and the written bytes differ.
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; ++i) {
                    final Marker element = this.samples[i];
                    if (element != null) {
                        value += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0 & 0x1) != 0x0) {
                output.writeFloat(1, this.cpuLoad);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                output.writeFloat(2, this.memoryLoad);
            }
            if (this.duration != null) {
                output.writeMessage(3, this.duration);
            }
            if (this.target != null) {
                output.writeMessage(4, this.target);
            }
            if (this.mode != null) {
                output.writeMessage(5, this.mode);
            }
            if (this.details != null) {
                output.writeMessage(6, this.details);
            }
            if (this.label != null) {
                output.writeMessage(7, this.label);
            }
            // Each element gets its own field-8 tag and length prefix, because message fields have
            // no packed form.
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; ++i) {
                    final Marker element = this.samples[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public Metrics mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 13) {
                    this.cpuLoad = input.readFloat();
                    this.bitField0 |= 0x1;
                }
                else if (tag == 21) {
                    this.memoryLoad = input.readFloat();
                    this.bitField0 |= 0x2;
                }
                else if (tag == 26) {
                    // Creating the instance only when it is missing and then calling readMessage
                    // merges repeated occurrences of field 3 into one Duration. target, mode,
                    // details and label below follow the same pattern.
                    if (this.duration == null) {
                        this.duration = new Duration();
                    }
                    input.readMessage(this.duration);
                }
                else if (tag == 34) {
                    if (this.target == null) {
                        this.target = new Target2();
                    }
                    input.readMessage(this.target);
                }
                else if (tag == 42) {
                    if (this.mode == null) {
                        this.mode = new Mode();
                    }
                    input.readMessage(this.mode);
                }
                else if (tag == 50) {
                    if (this.details == null) {
                        this.details = new Details();
                    }
                    input.readMessage(this.details);
                }
                else if (tag == 58) {
                    if (this.label == null) {
                        this.label = new Label2();
                    }
                    input.readMessage(this.label);
                }
                else if (tag == 66) {
                    // append all consecutive elements of the repeated field
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    // getRepeatedFieldArrayLength counts how many field-8 elements follow back to
                    // back, including the one whose tag was just read, then rewinds the input so
                    // that none of them is consumed. The new array holds the old elements plus
                    // that count; for example, 2 existing samples and 3 on the wire give a 5-slot
                    // array.
                    final int i = (this.samples == null) ? 0 : this.samples.length;
                    final Marker[] newArray = new Marker[i + arrayLength];
                    // The existing elements are copied first, so a second run of field 8 later in
                    // the input appends instead of replacing.
                    if (i != 0) {
                        System.arraycopy(this.samples, 0, newArray, 0, i);
                    }
                    // Reads every element except the last, each followed by readTag to consume the
                    // next element's field-8 tag. With 2 old and 3 new elements, j takes the
                    // values 2 and 3.
                    for (int length = newArray.length - 1, j = i; j < length; ++j) {
                        newArray[j] = new Marker();
                        input.readMessage(newArray[j]);
                        input.readTag();
                    }
                    // The last element is read without consuming the tag after it, so the outer
                    // loop's readTag sees that tag. Reading it inside the loop would swallow the
                    // tag of an unrelated field.
                    newArray[newArray.length - 1] = new Marker();
                    input.readMessage(newArray[newArray.length - 1]);
                    // The array is replaced only after every element has parsed, so an exception
                    // partway through leaves the previous array in place.
                    this.samples = newArray;
                }
                else {
                    // Unknown tags are skipped and not kept. An end-group tag ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        /**
         * Parses a whole buffer into a new Metrics and reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static Metrics parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Metrics>mergeFrom(new Metrics(), data);
        }

        public static Metrics parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Metrics().mergeFrom(input);
        }
    }

    /**
     * Summary of a value range: minimum and maximum floats, an int count, a timestamp and an
     * optional Payload. The bits are minValue 0x1, maxValue 0x2, count 0x4 and timestamp 0x8,
     * matching fields 1 to 4. payload is field 5 and is present when non-null. Report holds an
     * array of these.
     */
    final class Sample extends MessageNano {
        private static volatile Sample[] cache;
        private int bitField0;
        private float minValue;
        private float maxValue;
        private int count;
        private long timestamp;
        /**
         * Public and without a presence bit. Parsing merges repeated occurrences of field 5 into
         * one Payload.
         */
        public Payload payload;

        public static Sample[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Sample[0];
                    }
                }
            }
            return cache;
        }

        public Sample() {
            this.clear();
        }

        /**
         * payload is dropped by reference, so a Payload shared with another message keeps its
         * contents.
         */
        public Sample clear() {
            this.bitField0 = 0;
            this.minValue = 0.0f;
            this.maxValue = 0.0f;
            this.count = 0;
            this.timestamp = 0L;
            this.payload = null;
            this.cachedSize = -1;
            return this;
        }

        public float getMinValue() {
            return this.minValue;
        }

        /**
         * Stored as given. Nothing here compares minValue with maxValue, so a minimum above the
         * maximum is written and read back unchanged.
         */
        public Sample setMinValue(final float value) {
            this.minValue = value;
            this.bitField0 |= 1;
            return this;
        }

        public boolean hasMinValue() {
            return (this.bitField0 & 1) != 0;
        }

        public Sample clearMinValue() {
            this.minValue = 0.0f;
            this.bitField0 &= -2;
            return this;
        }

        public float getMaxValue() {
            return this.maxValue;
        }

        public Sample setMaxValue(final float value) {
            this.maxValue = value;
            this.bitField0 |= 2;
            return this;
        }

        public boolean hasMaxValue() {
            return (this.bitField0 & 2) != 0;
        }

        public Sample clearMaxValue() {
            this.maxValue = 0.0f;
            this.bitField0 &= -3;
            return this;
        }

        public int getCount() {
            return this.count;
        }

        /**
         * count is written as int32, so a negative count costs 10 varint bytes plus the tag, while
         * values from 0 to 127 cost 1 byte plus the tag.
         */
        public Sample setCount(final int value) {
            this.count = value;
            this.bitField0 |= 4;
            return this;
        }

        public boolean hasCount() {
            return (this.bitField0 & 4) != 0;
        }

        /**
         * -5 equals ~4, so only the count bit is cleared.
         */
        public Sample clearCount() {
            this.count = 0;
            this.bitField0 &= -5;
            return this;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * Bit 0x8 guards field 4.
         */
        public Sample setTimestamp(final long value) {
            this.timestamp = value;
            this.bitField0 |= 8;
            return this;
        }

        public boolean hasTimestamp() {
            return (this.bitField0 & 8) != 0;
        }

        /**
         * -9 equals ~8, so only the timestamp bit is cleared.
         */
        public Sample clearTimestamp() {
            this.timestamp = 0L;
            this.bitField0 &= -9;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            if ((this.bitField0 & 0x1) != 0x0) {
                value += CodedOutputByteBufferNano.computeFloatSize(1, this.minValue);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                value += CodedOutputByteBufferNano.computeFloatSize(2, this.maxValue);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                value += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
            }
            if ((this.bitField0 & 0x8) != 0x0) {
                value += CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
            }
            if (this.payload != null) {
                value += CodedOutputByteBufferNano.computeMessageSize(5, this.payload);
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0 & 0x1) != 0x0) {
                output.writeFloat(1, this.minValue);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                output.writeFloat(2, this.maxValue);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                output.writeInt32(3, this.count);
            }
            if ((this.bitField0 & 0x8) != 0x0) {
                output.writeInt64(4, this.timestamp);
            }
            if (this.payload != null) {
                output.writeMessage(5, this.payload);
            }
            super.writeTo(output);
        }

        @Override
        public Sample mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 13) {
                    this.minValue = input.readFloat();
                    this.bitField0 |= 0x1;
                }
                else if (tag == 21) {
                    this.maxValue = input.readFloat();
                    this.bitField0 |= 0x2;
                }
                else if (tag == 24) {
                    // Any int is accepted for count; no range filter applies, unlike the enum-like
                    // fields.
                    this.count = input.readInt32();
                    this.bitField0 |= 0x4;
                }
                else if (tag == 32) {
                    this.timestamp = input.readInt64();
                    this.bitField0 |= 0x8;
                }
                else if (tag == 42) {
                    if (this.payload == null) {
                        this.payload = new Payload();
                    }
                    input.readMessage(this.payload);
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        /**
         * Parses a whole buffer into a new Sample and reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static Sample parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Sample>mergeFrom(new Sample(), data);
        }

        public static Sample parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Sample().mergeFrom(input);
        }
    }

    /**
     * Eight independent optional strings in fields 1 to 8, with presence bits 0x1 through 0x80 in
     * the same order. Metrics holds one as its field 6. Every setter refuses null, so a present
     * field always holds a non-null string.
     */
    final class Details extends MessageNano {
        private static volatile Details[] cache;
        private int bitField0;
        private String title;
        private String description;
        private String author;
        private String url;
        private String source;
        private String category;
        /**
         * A stored string field that happens to be named tag. Inside mergeFrom a local variable
         * with the same name holds the wire tag, so there this field must be reached as this.tag.
         */
        private String tag;
        private String note;

        public static Details[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Details[0];
                    }
                }
            }
            return cache;
        }

        public Details() {
            this.clear();
        }

        /**
         * Resets all eight strings together with the mask, so a reused instance carries nothing
         * from its previous contents.
         */
        public Details clear() {
            this.bitField0 = 0;
            this.title = "";
            this.description = "";
            this.author = "";
            this.url = "";
            this.source = "";
            this.category = "";
            this.tag = "";
            this.note = "";
            this.cachedSize = -1;
            return this;
        }

        public String getTitle() {
            return this.title;
        }

        /**
         * Bit 0x1 guards field 1. A null argument throws before name or mask change.
         */
        public Details setTitle(final String value) {
            Objects.requireNonNull(value);
            this.title = value;
            this.bitField0 |= 1;
            return this;
        }

        public boolean hasTitle() {
            return (this.bitField0 & 1) != 0;
        }

        public Details clearTitle() {
            this.title = "";
            this.bitField0 &= -2;
            return this;
        }

        public String getDescription() {
            return this.description;
        }

        /**
         * Bit 0x2 guards field 2.
         */
        public Details setDescription(final String value) {
            Objects.requireNonNull(value);
            this.description = value;
            this.bitField0 |= 2;
            return this;
        }

        public boolean hasDescription() {
            return (this.bitField0 & 2) != 0;
        }

        public Details clearDescription() {
            this.description = "";
            this.bitField0 &= -3;
            return this;
        }

        public String getAuthor() {
            return this.author;
        }

        /**
         * Bit 0x4 guards field 3.
         */
        public Details setAuthor(final String value) {
            Objects.requireNonNull(value);
            this.author = value;
            this.bitField0 |= 4;
            return this;
        }

        public boolean hasAuthor() {
            return (this.bitField0 & 4) != 0;
        }

        public Details clearAuthor() {
            this.author = "";
            this.bitField0 &= -5;
            return this;
        }

        public String getUrl() {
            return this.url;
        }

        /**
         * Bit 0x8 guards field 4. The string is stored as given, with no format check.
         */
        public Details setUrl(final String value) {
            Objects.requireNonNull(value);
            this.url = value;
            this.bitField0 |= 8;
            return this;
        }

        public boolean hasUrl() {
            return (this.bitField0 & 8) != 0;
        }

        public Details clearUrl() {
            this.url = "";
            this.bitField0 &= -9;
            return this;
        }

        public String getSource() {
            return this.source;
        }

        /**
         * Bit 0x10 (16) guards field 5.
         */
        public Details setSource(final String value) {
            Objects.requireNonNull(value);
            this.source = value;
            this.bitField0 |= 16;
            return this;
        }

        public boolean hasSource() {
            return (this.bitField0 & 16) != 0;
        }

        public Details clearSource() {
            this.source = "";
            this.bitField0 &= -17;
            return this;
        }

        public String getCategory() {
            return this.category;
        }

        /**
         * Bit 0x20 (32) guards field 6.
         */
        public Details setCategory(final String value) {
            Objects.requireNonNull(value);
            this.category = value;
            this.bitField0 |= 32;
            return this;
        }

        public boolean hasCategory() {
            return (this.bitField0 & 32) != 0;
        }

        public Details clearCategory() {
            this.category = "";
            this.bitField0 &= -33;
            return this;
        }

        public String getTag() {
            return this.tag;
        }

        /**
         * Bit 0x40 (64) guards field 7. This assigns the string field, not a wire tag.
         */
        public Details setTag(final String value) {
            Objects.requireNonNull(value);
            this.tag = value;
            this.bitField0 |= 64;
            return this;
        }

        public boolean hasTag() {
            return (this.bitField0 & 64) != 0;
        }

        public Details clearTag() {
            this.tag = "";
            this.bitField0 &= -65;
            return this;
        }

        public String getNote() {
            return this.note;
        }

        /**
         * Bit 0x80 (128) guards field 8, the highest bit used here, so all eight presence bits fit
         * in the low byte of bitField0.
         */
        public Details setNote(final String value) {
            Objects.requireNonNull(value);
            this.note = value;
            this.bitField0 |= 128;
            return this;
        }

        public boolean hasNote() {
            return (this.bitField0 & 0x80) != 0;
        }

        public Details clearNote() {
            this.note = "";
            // -129 equals ~128, so only the note bit is cleared.
            this.bitField0 &= -129;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            if ((this.bitField0 & 0x1) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(2, this.description);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(3, this.author);
            }
            if ((this.bitField0 & 0x8) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(4, this.url);
            }
            if ((this.bitField0 & 0x10) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(5, this.source);
            }
            if ((this.bitField0 & 0x20) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(6, this.category);
            }
            if ((this.bitField0 & 0x40) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(7, this.tag);
            }
            if ((this.bitField0 & 0x80) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(8, this.note);
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0 & 0x1) != 0x0) {
                output.writeString(1, this.title);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                output.writeString(2, this.description);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                output.writeString(3, this.author);
            }
            if ((this.bitField0 & 0x8) != 0x0) {
                output.writeString(4, this.url);
            }
            if ((this.bitField0 & 0x10) != 0x0) {
                output.writeString(5, this.source);
            }
            if ((this.bitField0 & 0x20) != 0x0) {
                output.writeString(6, this.category);
            }
            if ((this.bitField0 & 0x40) != 0x0) {
                output.writeString(7, this.tag);
            }
            if ((this.bitField0 & 0x80) != 0x0) {
                output.writeString(8, this.note);
            }
            super.writeTo(output);
        }

        @Override
        public Details mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.title = input.readString();
                    this.bitField0 |= 0x1;
                }
                else if (tag == 18) {
                    this.description = input.readString();
                    this.bitField0 |= 0x2;
                }
                else if (tag == 26) {
                    this.author = input.readString();
                    this.bitField0 |= 0x4;
                }
                else if (tag == 34) {
                    this.url = input.readString();
                    this.bitField0 |= 0x8;
                }
                else if (tag == 42) {
                    this.source = input.readString();
                    this.bitField0 |= 0x10;
                }
                else if (tag == 50) {
                    this.category = input.readString();
                    this.bitField0 |= 0x20;
                }
                else if (tag == 58) {
                    // The left side is the stored string field and the right side reads the wire.
                    // The comparisons in this loop use the local wire tag, so renaming either one
                    // needs care.
                    this.tag = input.readString();
                    this.bitField0 |= 0x40;
                }
                else {
                    // Field 8 is handled inside the fallback: any tag other than 66 is skipped,
                    // and 66 falls through to read note. A new field needs its own branch before
                    // this else, or it must be added to this check.
                    if (tag != 66) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    this.note = input.readString();
                    this.bitField0 |= 0x80;
                }
            }
        }

        /**
         * Parses a whole buffer into a new Details and reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static Details parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Details>mergeFrom(new Details(), data);
        }

        public static Details parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Details().mergeFrom(input);
        }
    }

    /**
     * Envelope with one optional Entry2 as field 1 and no scalar fields, so it has no presence
     * mask; entry is present whenever it is non-null.
     */
    final class Wrapper extends MessageNano {
        private static volatile Wrapper[] cache;
        /**
         * Public and without a bit: assign an Entry2 to include field 1, or null to leave it out.
         */
        public Entry2 entry;

        public static Wrapper[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Wrapper[0];
                    }
                }
            }
            return cache;
        }

        public Wrapper() {
            this.clear();
        }

        /**
         * entry is dropped by reference, so an Entry2 held elsewhere keeps its contents.
         */
        public Wrapper clear() {
            this.entry = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            // The size is 0 for an empty Wrapper. With an Entry2 of 18 bytes it is 1 tag + 1
            // length + 18 = 20.
            if (this.entry != null) {
                value += CodedOutputByteBufferNano.computeMessageSize(1, this.entry);
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.entry != null) {
                output.writeMessage(1, this.entry);
            }
            super.writeTo(output);
        }

        @Override
        public Wrapper mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                else {
                    // Creating the Entry2 only when it is missing makes repeated occurrences of
                    // field 1 merge into one object instead of keeping only the last.
                    if (this.entry == null) {
                        this.entry = new Entry2();
                    }
                    input.readMessage(this.entry);
                }
            }
        }

        public static Wrapper parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Wrapper>mergeFrom(new Wrapper(), data);
        }

        public static Wrapper parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Wrapper().mergeFrom(input);
        }
    }

    /**
     * Describes an endpoint by name, host, path and an int port. The bits are name 0x1, host 0x2,
     * path 0x4 and port 0x8, matching fields 1 to 4, even though the accessors appear in the order
     * name, path, host. Metrics holds one as its field 4.
     */
    final class Target2 extends MessageNano {
        private static volatile Target2[] cache;
        private int bitField0;
        private String name;
        private String host;
        private String path;
        private int port;

        public static Target2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Target2[0];
                    }
                }
            }
            return cache;
        }

        public Target2() {
            this.clear();
        }

        /**
         * Resets the fields in a different order from their declaration. The order has no effect,
         * because no field depends on another.
         */
        public Target2 clear() {
            this.name = "";
            this.path = "";
            this.host = "";
            this.port = 0;
            this.bitField0 = 0;
            this.cachedSize = -1;
            return this;
        }

        public String getName() {
            return this.name;
        }

        public Target2 setName(final String value) {
            Objects.requireNonNull(value);
            this.name = value;
            this.bitField0 |= 1;
            return this;
        }

        public boolean hasName() {
            return (this.bitField0 & 1) != 0;
        }

        public Target2 clearName() {
            this.name = "";
            this.bitField0 &= -2;
            return this;
        }

        public String getPath() {
            return this.path;
        }

        /**
         * path uses bit 0x4 and field 3 even though its setter comes before host's.
         */
        public Target2 setPath(final String value) {
            Objects.requireNonNull(value);
            this.path = value;
            this.bitField0 |= 4;
            return this;
        }

        public boolean hasPath() {
            return (this.bitField0 & 4) != 0;
        }

        /**
         * -5 equals ~4, so only the path bit is cleared.
         */
        public Target2 clearPath() {
            this.path = "";
            this.bitField0 &= -5;
            return this;
        }

        public String getHost() {
            return this.host;
        }

        /**
         * host uses bit 0x2 and field 2.
         */
        public Target2 setHost(final String value) {
            Objects.requireNonNull(value);
            this.host = value;
            this.bitField0 |= 2;
            return this;
        }

        public boolean hasHost() {
            return (this.bitField0 & 2) != 0;
        }

        /**
         * -3 equals ~2, so only the host bit is cleared.
         */
        public Target2 clearHost() {
            this.host = "";
            this.bitField0 &= -3;
            return this;
        }

        public int getPort() {
            return this.port;
        }

        /**
         * Stores any int, and writeTo emits it as field 4, but mergeFrom keeps only 0, 1 or 2, the
         * same range as the Status2 constants. A port of 5 set here, for example, is written and
         * then dropped on parse.
         */
        public Target2 setPort(final int value) {
            this.port = value;
            this.bitField0 |= 8;
            return this;
        }

        public boolean hasPort() {
            return (this.bitField0 & 8) != 0;
        }

        public Target2 clearPort() {
            this.port = 0;
            this.bitField0 &= -9;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            if ((this.bitField0 & 0x1) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(2, this.host);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(3, this.path);
            }
            if ((this.bitField0 & 0x8) != 0x0) {
                value += CodedOutputByteBufferNano.computeInt32Size(4, this.port);
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0 & 0x1) != 0x0) {
                output.writeString(1, this.name);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                output.writeString(2, this.host);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                output.writeString(3, this.path);
            }
            if ((this.bitField0 & 0x8) != 0x0) {
                output.writeInt32(4, this.port);
            }
            super.writeTo(output);
        }

        @Override
        public Target2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.name = input.readString();
                    this.bitField0 |= 0x1;
                }
                else if (tag == 18) {
                    this.host = input.readString();
                    this.bitField0 |= 0x2;
                }
                else if (tag == 26) {
                    this.path = input.readString();
                    this.bitField0 |= 0x4;
                }
                else if (tag == 32) {
                    // An out-of-range value is consumed and discarded, leaving port and bit 0x8
                    // untouched.
                    final int value = input.readInt32();
                    // values outside the known enum range are skipped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2: {
                            this.port = value;
                            this.bitField0 |= 0x8;
                            continue;
                        }
                    }
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        /**
         * Parses a whole buffer into a new Target2 and reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static Target2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Target2>mergeFrom(new Target2(), data);
        }

        public static Target2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Target2().mergeFrom(input);
        }
    }

    /**
     * Holds a timestamp, an average float, a peak float and an optional Payload in field 4. The
     * bits follow field order: timestamp 0x1 (field 1), average 0x2 (field 2) and peak 0x4 (field
     * 3).
     */
    final class Gauge extends MessageNano {
        private static volatile Gauge[] cache;
        private int bitField0;
        private long timestamp;
        private float average;
        private float peak;
        /**
         * Public and without a bit, present when non-null. Parsing merges repeated occurrences of
         * field 4 into one instance.
         */
        public Payload payload;

        public static Gauge[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Gauge[0];
                    }
                }
            }
            return cache;
        }

        public Gauge() {
            this.clear();
        }

        public Gauge clear() {
            this.bitField0 = 0;
            this.timestamp = 0L;
            this.average = 0.0f;
            this.peak = 0.0f;
            this.payload = null;
            this.cachedSize = -1;
            return this;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * Unlike in Marker and Entry2, timestamp here is field 1 under bit 0x1.
         */
        public Gauge setTimestamp(final long value) {
            this.timestamp = value;
            this.bitField0 |= 1;
            return this;
        }

        public boolean hasTimestamp() {
            return (this.bitField0 & 1) != 0;
        }

        public Gauge clearTimestamp() {
            this.timestamp = 0L;
            this.bitField0 &= -2;
            return this;
        }

        public float getAverage() {
            return this.average;
        }

        /**
         * Any float, NaN included, is stored and always costs 5 bytes on the wire.
         */
        public Gauge setAverage(final float value) {
            this.average = value;
            this.bitField0 |= 2;
            return this;
        }

        public boolean hasAverage() {
            return (this.bitField0 & 2) != 0;
        }

        public Gauge clearAverage() {
            this.average = 0.0f;
            this.bitField0 &= -3;
            return this;
        }

        public float getPeak() {
            return this.peak;
        }

        /**
         * Nothing compares peak with average; each is stored on its own.
         */
        public Gauge setPeak(final float value) {
            this.peak = value;
            this.bitField0 |= 4;
            return this;
        }

        public boolean hasPeak() {
            return (this.bitField0 & 4) != 0;
        }

        public Gauge clearPeak() {
            this.peak = 0.0f;
            this.bitField0 &= -5;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            if ((this.bitField0 & 0x1) != 0x0) {
                value += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                value += CodedOutputByteBufferNano.computeFloatSize(2, this.average);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                value += CodedOutputByteBufferNano.computeFloatSize(3, this.peak);
            }
            if (this.payload != null) {
                value += CodedOutputByteBufferNano.computeMessageSize(4, this.payload);
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0 & 0x1) != 0x0) {
                output.writeInt64(1, this.timestamp);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                output.writeFloat(2, this.average);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                output.writeFloat(3, this.peak);
            }
            if (this.payload != null) {
                output.writeMessage(4, this.payload);
            }
            super.writeTo(output);
        }

        @Override
        public Gauge mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.timestamp = input.readInt64();
                    this.bitField0 |= 0x1;
                }
                else if (tag == 21) {
                    this.average = input.readFloat();
                    this.bitField0 |= 0x2;
                }
                else if (tag == 29) {
                    this.peak = input.readFloat();
                    this.bitField0 |= 0x4;
                }
                else if (tag == 34) {
                    if (this.payload == null) {
                        this.payload = new Payload();
                    }
                    input.readMessage(this.payload);
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        /**
         * Parses a whole buffer into a new Gauge and reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static Gauge parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Gauge>mergeFrom(new Gauge(), data);
        }

        public static Gauge parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Gauge().mergeFrom(input);
        }
    }

    /**
     * Holds a repeated list of Entry2 in field 1 and nothing else. EntryArray and EntryList have
     * the same wire layout, so bytes written by any one of the three parse as any other.
     */
    final class Batch extends MessageNano {
        private static volatile Batch[] cache;
        /**
         * Public array. Null elements are skipped when sizing and writing, and a null array writes
         * nothing.
         */
        public Entry2[] entries;

        public static Batch[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Batch[0];
                    }
                }
            }
            return cache;
        }

        public Batch() {
            this.clear();
        }

        public Batch clear() {
            // Resets entries to the shared empty Entry2 array rather than null, so the loops below
            // see a length of 0.
            this.entries = Entry2.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            // Each Entry2 adds 1 tag byte, a varint length and its own size, so three entries of
            // 18 bytes give 3 × 20 = 60.
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    final Entry2 element = this.entries[i];
                    if (element != null) {
                        value += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element is written with its own tag and length, in array order, which
            // keeps the order on parse.
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    final Entry2 element = this.entries[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public Batch mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // append all consecutive elements of the repeated field
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Appends the run of consecutive field-1 elements counted above. With 0
                    // existing and 1 on the wire, for example, the loop below runs zero times and
                    // only the final read fills slot 0.
                    final int i = (this.entries == null) ? 0 : this.entries.length;
                    final Entry2[] newArray = new Entry2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.entries, 0, newArray, 0, i);
                    }
                    // Each element except the last is followed by readTag, which consumes the next
                    // element's tag 10 so that readMessage starts at its length prefix.
                    for (int length = newArray.length - 1, j = i; j < length; ++j) {
                        newArray[j] = new Entry2();
                        input.readMessage(newArray[j]);
                        input.readTag();
                    }
                    // The final element leaves the following tag unread for the outer loop.
                    newArray[newArray.length - 1] = new Entry2();
                    input.readMessage(newArray[newArray.length - 1]);
                    // The array is replaced only after every read succeeds, so a failure keeps the
                    // previous entries.
                    this.entries = newArray;
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        public static Batch parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Batch>mergeFrom(new Batch(), data);
        }

        public static Batch parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Batch().mergeFrom(input);
        }
    }

    /**
     * Pairs a repeated list of Sample in field 1 with an optional Payload summary in field 2.
     * Neither field has a presence bit.
     */
    final class Report extends MessageNano {
        private static volatile Report[] cache;
        public Sample[] samples;
        /**
         * Public. It is present when non-null, and parsing merges repeated occurrences of field 2
         * into one instance.
         */
        public Payload summary;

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
            this.clear();
        }

        public Report clear() {
            // samples starts as the shared empty Sample array and summary as null, so an empty
            // Report has size 0.
            this.samples = Sample.emptyArray();
            this.summary = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; ++i) {
                    final Sample element = this.samples[i];
                    if (element != null) {
                        value += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            // summary is counted after all samples because it is field 2. writeTo keeps the same
            // order.
            if (this.summary != null) {
                value += CodedOutputByteBufferNano.computeMessageSize(2, this.summary);
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; ++i) {
                    final Sample element = this.samples[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.summary != null) {
                output.writeMessage(2, this.summary);
            }
            super.writeTo(output);
        }

        @Override
        public Report mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // append all consecutive elements of the repeated field
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Sizes the new array as old length plus the run length; for example, 1
                    // existing and 2 new Samples give 3 slots.
                    final int i = (this.samples == null) ? 0 : this.samples.length;
                    final Sample[] newArray = new Sample[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.samples, 0, newArray, 0, i);
                    }
                    // readTag after each element but the last consumes the next element's tag 10.
                    for (int length = newArray.length - 1, j = i; j < length; ++j) {
                        newArray[j] = new Sample();
                        input.readMessage(newArray[j]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Sample();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.samples = newArray;
                }
                else if (tag == 18) {
                    // Created only when missing, so a second field 2 merges into the existing
                    // summary.
                    if (this.summary == null) {
                        this.summary = new Payload();
                    }
                    input.readMessage(this.summary);
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        public static Report parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Report>mergeFrom(new Report(), data);
        }

        public static Report parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Report().mergeFrom(input);
        }
    }

    /**
     * Describes one reading: a name, an enabled flag, an int count, minimum and maximum floats and
     * an optional Payload. The bits are name 0x1, enabled 0x2, count 0x4, minimum 0x8 and maximum
     * 0x10 for fields 1 to 5. payload is field 6.
     */
    final class Reading extends MessageNano {
        private static volatile Reading[] cache;
        private int bitField0;
        private String name;
        private boolean enabled;
        private int count;
        private float minimum;
        private float maximum;
        /**
         * Public and without a bit, present when non-null, and merged into on repeated field 6.
         */
        public Payload payload;

        public static Reading[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Reading[0];
                    }
                }
            }
            return cache;
        }

        public Reading() {
            this.clear();
        }

        public Reading clear() {
            this.bitField0 = 0;
            this.name = "";
            this.enabled = false;
            this.count = 0;
            this.minimum = 0.0f;
            this.maximum = 0.0f;
            this.payload = null;
            this.cachedSize = -1;
            return this;
        }

        public String getName() {
            return this.name;
        }

        public Reading setName(final String value) {
            Objects.requireNonNull(value);
            this.name = value;
            this.bitField0 |= 1;
            return this;
        }

        public boolean hasName() {
            return (this.bitField0 & 1) != 0;
        }

        public Reading clearName() {
            this.name = "";
            this.bitField0 &= -2;
            return this;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        /**
         * Raises 0x2 for either value, so an explicit false is still written as a 2-byte field.
         */
        public Reading setEnabled(final boolean value) {
            this.enabled = value;
            this.bitField0 |= 2;
            return this;
        }

        public boolean hasEnabled() {
            return (this.bitField0 & 2) != 0;
        }

        public Reading clearEnabled() {
            this.enabled = false;
            this.bitField0 &= -3;
            return this;
        }

        public int getCount() {
            return this.count;
        }

        /**
         * Any int is stored; a negative count costs 11 bytes on the wire because int32
         * sign-extends to a 10-byte varint.
         */
        public Reading setCount(final int value) {
            this.count = value;
            this.bitField0 |= 4;
            return this;
        }

        public boolean hasCount() {
            return (this.bitField0 & 4) != 0;
        }

        public Reading clearCount() {
            this.count = 0;
            this.bitField0 &= -5;
            return this;
        }

        public float getMinimum() {
            return this.minimum;
        }

        /**
         * Nothing compares minimum with maximum; both are stored as given.
         */
        public Reading setMinimum(final float value) {
            this.minimum = value;
            this.bitField0 |= 8;
            return this;
        }

        public boolean hasMinimum() {
            return (this.bitField0 & 8) != 0;
        }

        public Reading clearMinimum() {
            this.minimum = 0.0f;
            this.bitField0 &= -9;
            return this;
        }

        public float getMaximum() {
            return this.maximum;
        }

        public Reading setMaximum(final float value) {
            this.maximum = value;
            this.bitField0 |= 16;
            return this;
        }

        public boolean hasMaximum() {
            return (this.bitField0 & 16) != 0;
        }

        /**
         * -17 equals ~16, so only the maximum bit is cleared.
         */
        public Reading clearMaximum() {
            this.maximum = 0.0f;
            this.bitField0 &= -17;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            if ((this.bitField0 & 0x1) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                value += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                value += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
            }
            if ((this.bitField0 & 0x8) != 0x0) {
                value += CodedOutputByteBufferNano.computeFloatSize(4, this.minimum);
            }
            if ((this.bitField0 & 0x10) != 0x0) {
                value += CodedOutputByteBufferNano.computeFloatSize(5, this.maximum);
            }
            if (this.payload != null) {
                value += CodedOutputByteBufferNano.computeMessageSize(6, this.payload);
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0 & 0x1) != 0x0) {
                output.writeString(1, this.name);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                output.writeBool(2, this.enabled);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                output.writeInt32(3, this.count);
            }
            if ((this.bitField0 & 0x8) != 0x0) {
                output.writeFloat(4, this.minimum);
            }
            if ((this.bitField0 & 0x10) != 0x0) {
                output.writeFloat(5, this.maximum);
            }
            if (this.payload != null) {
                output.writeMessage(6, this.payload);
            }
            super.writeTo(output);
        }

        @Override
        public Reading mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.name = input.readString();
                    this.bitField0 |= 0x1;
                }
                else if (tag == 16) {
                    // readBool treats any non-zero varint as true, so a peer that sends 2 still
                    // yields true.
                    this.enabled = input.readBool();
                    this.bitField0 |= 0x2;
                }
                else if (tag == 24) {
                    this.count = input.readInt32();
                    this.bitField0 |= 0x4;
                }
                else if (tag == 37) {
                    this.minimum = input.readFloat();
                    this.bitField0 |= 0x8;
                }
                else if (tag == 45) {
                    this.maximum = input.readFloat();
                    this.bitField0 |= 0x10;
                }
                else if (tag == 50) {
                    if (this.payload == null) {
                        this.payload = new Payload();
                    }
                    input.readMessage(this.payload);
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        /**
         * Parses a whole buffer into a new Reading and reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static Reading parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Reading>mergeFrom(new Reading(), data);
        }

        public static Reading parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Reading().mergeFrom(input);
        }
    }

    /**
     * Wraps a single long in field 1 with presence bit 0x1. Metrics holds one as its field 3.
     */
    final class Duration extends MessageNano {
        private static volatile Duration[] cache;
        private int bitField0;
        private long durationMillis;

        public static Duration[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Duration[0];
                    }
                }
            }
            return cache;
        }

        public Duration() {
            this.clear();
        }

        public Duration clear() {
            this.bitField0 = 0;
            this.durationMillis = 0L;
            this.cachedSize = -1;
            return this;
        }

        public long getDurationMillis() {
            return this.durationMillis;
        }

        /**
         * Negative values are stored and written as 10-byte varints plus the tag; no sign check is
         * made.
         */
        public Duration setDurationMillis(final long value) {
            this.durationMillis = value;
            this.bitField0 |= 1;
            return this;
        }

        public boolean hasDurationMillis() {
            return (this.bitField0 & 1) != 0;
        }

        public Duration clearDurationMillis() {
            this.durationMillis = 0L;
            this.bitField0 &= -2;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            if ((this.bitField0 & 0x1) != 0x0) {
                value += CodedOutputByteBufferNano.computeInt64Size(1, this.durationMillis);
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0 & 0x1) != 0x0) {
                output.writeInt64(1, this.durationMillis);
            }
            super.writeTo(output);
        }

        @Override
        public Duration mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.durationMillis = input.readInt64();
                    this.bitField0 |= 0x1;
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        public static Duration parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Duration>mergeFrom(new Duration(), data);
        }

        public static Duration parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Duration().mergeFrom(input);
        }
    }

    /**
     * Wraps a single enum-like int in field 1 with presence bit 0x1. mergeFrom keeps only 0 to 2,
     * the same range as Status2. Metrics holds one as its field 5.
     */
    final class Mode extends MessageNano {
        private static volatile Mode[] cache;
        private int bitField0;
        /**
         * Has the same name as the class, but this.mode is a plain int, not a nested message.
         */
        private int mode;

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
            this.clear();
        }

        public Mode clear() {
            this.bitField0 = 0;
            this.mode = 0;
            this.cachedSize = -1;
            return this;
        }

        public int getMode() {
            return this.mode;
        }

        /**
         * Any int is stored and written, but a value outside 0 to 2 is dropped when read back.
         */
        public Mode setMode(final int value) {
            this.mode = value;
            this.bitField0 |= 1;
            return this;
        }

        public boolean hasMode() {
            return (this.bitField0 & 1) != 0;
        }

        public Mode clearMode() {
            this.mode = 0;
            this.bitField0 &= -2;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            // The value is written as int32, so modes 0 to 2 cost 2 bytes with the tag.
            if ((this.bitField0 & 0x1) != 0x0) {
                value += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0 & 0x1) != 0x0) {
                output.writeInt32(1, this.mode);
            }
            super.writeTo(output);
        }

        @Override
        public Mode mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    // The value is consumed before the check. Anything outside 0 to 2 leaves mode
                    // and bit 0x1 unchanged.
                    final int value = input.readInt32();
                    // values outside the known enum range are skipped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2: {
                            this.mode = value;
                            this.bitField0 |= 0x1;
                            continue;
                        }
                    }
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        public static Mode parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Mode>mergeFrom(new Mode(), data);
        }

        public static Mode parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Mode().mergeFrom(input);
        }
    }

    /**
     * Key, value and unit strings plus a timestamp, under bits 0x1, 0x2, 0x4 and 0x8 for fields 1
     * to 4. Metrics holds one as its field 7.
     */
    final class Label2 extends MessageNano {
        private static volatile Label2[] cache;
        private int bitField0;
        private String key;
        /**
         * The setter's parameter is also named value, which is why setValue must assign through
         * this.value.
         */
        private String value;
        private String unit;
        private long timestamp;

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
            this.clear();
        }

        public Label2 clear() {
            this.bitField0 = 0;
            this.key = "";
            this.value = "";
            this.unit = "";
            this.timestamp = 0L;
            this.cachedSize = -1;
            return this;
        }

        public String getKey() {
            return this.key;
        }

        public Label2 setKey(final String value) {
            Objects.requireNonNull(value);
            this.key = value;
            this.bitField0 |= 1;
            return this;
        }

        public boolean hasKey() {
            return (this.bitField0 & 1) != 0;
        }

        public Label2 clearKey() {
            this.key = "";
            this.bitField0 &= -2;
            return this;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * The parameter shadows the field, so this.value is required on the left; dropping this.
         * would assign the parameter to itself.
         */
        public Label2 setValue(final String value) {
            Objects.requireNonNull(value);
            this.value = value;
            this.bitField0 |= 2;
            return this;
        }

        public boolean hasValue() {
            return (this.bitField0 & 2) != 0;
        }

        public Label2 clearValue() {
            this.value = "";
            this.bitField0 &= -3;
            return this;
        }

        public String getUnit() {
            return this.unit;
        }

        public Label2 setUnit(final String value) {
            Objects.requireNonNull(value);
            this.unit = value;
            this.bitField0 |= 4;
            return this;
        }

        public boolean hasUnit() {
            return (this.bitField0 & 4) != 0;
        }

        public Label2 clearUnit() {
            this.unit = "";
            this.bitField0 &= -5;
            return this;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public Label2 setTimestamp(final long value) {
            this.timestamp = value;
            this.bitField0 |= 8;
            return this;
        }

        public boolean hasTimestamp() {
            return (this.bitField0 & 8) != 0;
        }

        public Label2 clearTimestamp() {
            this.timestamp = 0L;
            this.bitField0 &= -9;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The local variable named value is the running byte total; the string field is read
            // through this.value.
            int value = super.computeSerializedSize();
            if ((this.bitField0 & 0x1) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(2, this.value);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(3, this.unit);
            }
            if ((this.bitField0 & 0x8) != 0x0) {
                value += CodedOutputByteBufferNano.computeInt64Size(4, this.timestamp);
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0 & 0x1) != 0x0) {
                output.writeString(1, this.key);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                output.writeString(2, this.value);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                output.writeString(3, this.unit);
            }
            if ((this.bitField0 & 0x8) != 0x0) {
                output.writeInt64(4, this.timestamp);
            }
            super.writeTo(output);
        }

        @Override
        public Label2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.key = input.readString();
                    this.bitField0 |= 0x1;
                }
                else if (tag == 18) {
                    this.value = input.readString();
                    this.bitField0 |= 0x2;
                }
                else if (tag == 26) {
                    this.unit = input.readString();
                    this.bitField0 |= 0x4;
                }
                else if (tag == 32) {
                    this.timestamp = input.readInt64();
                    this.bitField0 |= 0x8;
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        /**
         * Parses a whole buffer into a new Label2 and reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static Label2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Label2>mergeFrom(new Label2(), data);
        }

        public static Label2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Label2().mergeFrom(input);
        }
    }

    /**
     * Optional block shared by Sample, Gauge, Reading and Report. It holds start and end times, a
     * retry counter, host and region strings, a sequence number, a level (kept on read only when 0
     * to 3) and an enabled flag. The bits follow fields 1 to 8: startTime 0x1, retryCount 0x2,
     * endTime 0x4, host 0x8, region 0x10, sequence 0x20, level 0x40 and enabled 0x80. retryCount
     * is the only field that uses the unsigned 32-bit varint encoding.
     */
    final class Payload extends MessageNano {
        private static volatile Payload[] cache;
        private int bitField0;
        private long startTime;
        /**
         * Declared second to match bit 0x2 and field 2, even though its accessors come last in the
         * class.
         */
        private int retryCount;
        private long endTime;
        private String host;
        private String region;
        private long sequence;
        private int level;
        private boolean enabled;

        public static Payload[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Payload[0];
                    }
                }
            }
            return cache;
        }

        public Payload() {
            this.clear();
        }

        public Payload clear() {
            this.bitField0 = 0;
            this.startTime = 0L;
            this.retryCount = 0;
            this.endTime = 0L;
            this.host = "";
            this.region = "";
            this.sequence = 0L;
            this.level = 0;
            this.enabled = false;
            this.cachedSize = -1;
            return this;
        }

        public long getStartTime() {
            return this.startTime;
        }

        /**
         * Bit 0x1 guards field 1. Any long is accepted, with no check against endTime.
         */
        public Payload setStartTime(final long value) {
            this.startTime = value;
            this.bitField0 |= 1;
            return this;
        }

        public boolean hasStartTime() {
            return (this.bitField0 & 1) != 0;
        }

        public Payload clearStartTime() {
            this.startTime = 0L;
            this.bitField0 &= -2;
            return this;
        }

        public long getEndTime() {
            return this.endTime;
        }

        /**
         * Bit 0x4 guards field 3. Nothing requires endTime to come after startTime.
         */
        public Payload setEndTime(final long value) {
            this.endTime = value;
            this.bitField0 |= 4;
            return this;
        }

        public boolean hasEndTime() {
            return (this.bitField0 & 4) != 0;
        }

        public Payload clearEndTime() {
            this.endTime = 0L;
            this.bitField0 &= -5;
            return this;
        }

        public String getHost() {
            return this.host;
        }

        /**
         * Bit 0x8 guards field 4. null is refused before any change.
         */
        public Payload setHost(final String value) {
            Objects.requireNonNull(value);
            this.host = value;
            this.bitField0 |= 8;
            return this;
        }

        public boolean hasHost() {
            return (this.bitField0 & 8) != 0;
        }

        public Payload clearHost() {
            this.host = "";
            this.bitField0 &= -9;
            return this;
        }

        public String getRegion() {
            return this.region;
        }

        /**
         * Bit 0x10 guards field 5.
         */
        public Payload setRegion(final String value) {
            Objects.requireNonNull(value);
            this.region = value;
            this.bitField0 |= 16;
            return this;
        }

        public boolean hasRegion() {
            return (this.bitField0 & 16) != 0;
        }

        public Payload clearRegion() {
            this.region = "";
            this.bitField0 &= -17;
            return this;
        }

        public long getSequence() {
            return this.sequence;
        }

        /**
         * Bit 0x20 guards field 6. A negative sequence costs 11 bytes on the wire.
         */
        public Payload setSequence(final long value) {
            this.sequence = value;
            this.bitField0 |= 32;
            return this;
        }

        public boolean hasSequence() {
            return (this.bitField0 & 0x20) != 0;
        }

        public Payload clearSequence() {
            this.sequence = 0L;
            this.bitField0 &= -33;
            return this;
        }

        public int getLevel() {
            return this.level;
        }

        /**
         * Any int is stored and written as int32, but mergeFrom keeps only 0 to 3, the same range
         * as the Level constants.
         */
        public Payload setLevel(final int value) {
            this.level = value;
            this.bitField0 |= 64;
            return this;
        }

        public boolean hasLevel() {
            return (this.bitField0 & 64) != 0;
        }

        public Payload clearLevel() {
            this.level = 0;
            this.bitField0 &= -65;
            return this;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        /**
         * Raises 0x80 for either value, so false is still written.
         */
        public Payload setEnabled(final boolean value) {
            this.enabled = value;
            this.bitField0 |= 128;
            return this;
        }

        public boolean hasEnabled() {
            return (this.bitField0 & 0x80) != 0;
        }

        public Payload clearEnabled() {
            this.enabled = false;
            this.bitField0 &= -129;
            return this;
        }

        public int getRetryCount() {
            return this.retryCount;
        }

        /**
         * Written with the unsigned 32-bit encoding, so a negative value goes on the wire as its
         * unsigned bit pattern in 5 varint bytes; 300 takes 2 bytes.
         */
        public Payload setRetryCount(final int value) {
            this.retryCount = value;
            this.bitField0 |= 2;
            return this;
        }

        public boolean hasRetryCount() {
            return (this.bitField0 & 2) != 0;
        }

        public Payload clearRetryCount() {
            this.retryCount = 0;
            this.bitField0 &= -3;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // For example: startTime 1 (2) + retryCount 300 (1 tag + 2 = 3) + level 1 (2) +
            // enabled true (2) = 9 bytes.
            int value = super.computeSerializedSize();
            if ((this.bitField0 & 0x1) != 0x0) {
                value += CodedOutputByteBufferNano.computeInt64Size(1, this.startTime);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                // Field 2 uses the computeUInt32Size / writeUInt32 pair, not the computeInt32Size / writeInt32 pair used for level. It is read
                // back with readSInt32, so these two must keep to the encoding readSInt32 decodes.
                value += CodedOutputByteBufferNano.computeUInt32Size(2, this.retryCount);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                value += CodedOutputByteBufferNano.computeInt64Size(3, this.endTime);
            }
            if ((this.bitField0 & 0x8) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(4, this.host);
            }
            if ((this.bitField0 & 0x10) != 0x0) {
                value += CodedOutputByteBufferNano.computeStringSize(5, this.region);
            }
            if ((this.bitField0 & 0x20) != 0x0) {
                value += CodedOutputByteBufferNano.computeInt64Size(6, this.sequence);
            }
            if ((this.bitField0 & 0x40) != 0x0) {
                // level uses signed int32 sizing, so a negative level would cost 11 bytes; only 0
                // to 3 survive parsing.
                value += CodedOutputByteBufferNano.computeInt32Size(7, this.level);
            }
            if ((this.bitField0 & 0x80) != 0x0) {
                value += CodedOutputByteBufferNano.computeBoolSize(8, this.enabled);
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField0 & 0x1) != 0x0) {
                output.writeInt64(1, this.startTime);
            }
            if ((this.bitField0 & 0x2) != 0x0) {
                output.writeUInt32(2, this.retryCount);
            }
            if ((this.bitField0 & 0x4) != 0x0) {
                output.writeInt64(3, this.endTime);
            }
            if ((this.bitField0 & 0x8) != 0x0) {
                output.writeString(4, this.host);
            }
            if ((this.bitField0 & 0x10) != 0x0) {
                output.writeString(5, this.region);
            }
            if ((this.bitField0 & 0x20) != 0x0) {
                output.writeInt64(6, this.sequence);
            }
            if ((this.bitField0 & 0x40) != 0x0) {
                output.writeInt32(7, this.level);
            }
            if ((this.bitField0 & 0x80) != 0x0) {
                output.writeBool(8, this.enabled);
            }
            super.writeTo(output);
        }

        @Override
        public Payload mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.startTime = input.readInt64();
                    this.bitField0 |= 0x1;
                }
                else if (tag == 16) {
                    // Reads the varint as an unsigned 32-bit value, the counterpart of writeUInt32
                    // in writeTo. The result lands in a Java int, so 2^32 − 1 comes back as -1.
                    this.retryCount = input.readUInt32();
                    this.bitField0 |= 0x2;
                }
                else if (tag == 24) {
                    this.endTime = input.readInt64();
                    this.bitField0 |= 0x4;
                }
                else if (tag == 34) {
                    this.host = input.readString();
                    this.bitField0 |= 0x8;
                }
                else if (tag == 42) {
                    this.region = input.readString();
                    this.bitField0 |= 0x10;
                }
                else if (tag == 48) {
                    this.sequence = input.readInt64();
                    this.bitField0 |= 0x20;
                }
                else if (tag == 56) {
                    // A level outside 0 to 3 is consumed and dropped, with no effect on level or
                    // bit 0x40.
                    final int value = input.readInt32();
                    // values outside the known enum range are skipped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3: {
                            this.level = value;
                            this.bitField0 |= 0x40;
                            continue;
                        }
                    }
                }
                else if (tag == 64) {
                    // Any non-zero varint reads as true.
                    this.enabled = input.readBool();
                    this.bitField0 |= 0x80;
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        /**
         * Parses a whole buffer into a new Payload and reports malformed input as
         * InvalidProtocolBufferNanoException.
         */
        public static Payload parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<Payload>mergeFrom(new Payload(), data);
        }

        public static Payload parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Payload().mergeFrom(input);
        }
    }

    /**
     * Same layout and code as Batch: a repeated Entry2 in field 1 and nothing else.
     */
    final class EntryArray extends MessageNano {
        private static volatile EntryArray[] cache;
        /**
         * Public array. Null slots are skipped on write, and parsing appends to whatever array is
         * already present.
         */
        public Entry2[] entries;

        public static EntryArray[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EntryArray[0];
                    }
                }
            }
            return cache;
        }

        public EntryArray() {
            this.clear();
        }

        public EntryArray clear() {
            // Resets to the shared empty Entry2 array, so a cleared instance has size 0.
            this.entries = Entry2.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            // Each non-null Entry2 costs 1 tag byte, a varint length and its own size.
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    final Entry2 element = this.entries[i];
                    if (element != null) {
                        value += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    final Entry2 element = this.entries[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public EntryArray mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // append all consecutive elements of the repeated field
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // The new array holds the old length plus the run length; for example, 0
                    // existing and 4 on the wire give 4 slots and the loop reads three of them.
                    final int i = (this.entries == null) ? 0 : this.entries.length;
                    final Entry2[] newArray = new Entry2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.entries, 0, newArray, 0, i);
                    }
                    for (int length = newArray.length - 1, j = i; j < length; ++j) {
                        newArray[j] = new Entry2();
                        input.readMessage(newArray[j]);
                        input.readTag();
                    }
                    // The last element is read without consuming the following tag, which the
                    // outer loop then reads.
                    newArray[newArray.length - 1] = new Entry2();
                    input.readMessage(newArray[newArray.length - 1]);
                    // Replaced only after every element has parsed.
                    this.entries = newArray;
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        public static EntryArray parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<EntryArray>mergeFrom(new EntryArray(), data);
        }

        public static EntryArray parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new EntryArray().mergeFrom(input);
        }
    }

    /**
     * A third class with Batch's layout: a repeated Entry2 in field 1 and nothing else.
     */
    final class EntryList extends MessageNano {
        private static volatile EntryList[] cache;
        public Entry2[] entries;

        public static EntryList[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EntryList[0];
                    }
                }
            }
            return cache;
        }

        public EntryList() {
            this.clear();
        }

        public EntryList clear() {
            // Starts from the shared empty Entry2 array instead of null.
            this.entries = Entry2.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int value = super.computeSerializedSize();
            // An array whose slots are all null sizes to 0, the same as an empty one.
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    final Entry2 element = this.entries[i];
                    if (element != null) {
                        value += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return value;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; ++i) {
                    final Entry2 element = this.entries[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public EntryList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // append all consecutive elements of the repeated field
                    final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // The existing length is taken as 0 when entries is null, so parsing also
                    // works after entries has been set to null by hand.
                    final int i = (this.entries == null) ? 0 : this.entries.length;
                    final Entry2[] newArray = new Entry2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.entries, 0, newArray, 0, i);
                    }
                    for (int length = newArray.length - 1, j = i; j < length; ++j) {
                        newArray[j] = new Entry2();
                        input.readMessage(newArray[j]);
                        input.readTag();
                    }
                    // The final element of the run is read here, leaving the next tag for the
                    // outer loop.
                    newArray[newArray.length - 1] = new Entry2();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.entries = newArray;
                }
                else {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }

        public static EntryList parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.<EntryList>mergeFrom(new EntryList(), data);
        }

        public static EntryList parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new EntryList().mergeFrom(input);
        }
    }

    /**
     * Five int constants from 0 to 4, the same range that Entry2.mergeFrom keeps for type.
     */
    interface Phase {
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
        public static final int FOUR = 4;
    }

    /**
     * Constants from 0 to 3, the same range kept for Marker.kind and Payload.level when parsed.
     */
    interface Priority {
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
    }

    /**
     * Constants from 0 to 2, the same range kept for Mode.mode and Target2.port when parsed.
     */
    interface Status2 {
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;
    }

    /**
     * Constants from 0 to 3, the same range as Priority and as the values Payload.mergeFrom keeps
     * for level.
     */
    interface Level {
        public static final int ZERO = 0;
        public static final int ONE = 1;
        public static final int TWO = 2;
        public static final int THREE = 3;
    }
}
