package app.proto.messages2;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

public interface Messages6 {

    /**
     * A message with no fields. Parsing reads and skips every field and keeps nothing, so only
     * cachedSize needs resetting.
     */
    final class EmptyMessage3 extends NanoMessage {
        private static volatile EmptyMessage3[] cache;

        public EmptyMessage3() {
            clear();
        }

        /**
         * The volatile field plus the second null check inside the lock create the array at most
         * once. Later calls skip the lock. A zero-length array holds nothing to change, so one
         * instance is shared by all callers.
         */
        public static EmptyMessage3[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyMessage3[0];
                    }
                }
            }
            return cache;
        }

        public static EmptyMessage3 parseFrom(CodedInput input) throws IOException {
            return new EmptyMessage3().mergeFrom(input);
        }

        /**
         * Parsing goes through NanoMessage.mergeFromBytes into a new instance and reports bad
         * input as InvalidProtocolBufferNanoException. parseFrom passes any IOException straight
         * through.
         */
        public static EmptyMessage3 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new EmptyMessage3(), data);
        }

        public EmptyMessage3 clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * The do-while reads at least one tag. The loop ends at tag 0, or when parseUnknownField
         * returns false for a tag it cannot skip.
         */
        @Override
        public EmptyMessage3 mergeFrom(CodedInput input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormat.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Same shape as EmptyMessage3: no fields, and every field read is skipped.
     */
    final class EmptyResponse extends NanoMessage {
        private static volatile EmptyResponse[] cache;

        public EmptyResponse() {
            // Initialize defaults via clear()
            clear();
        }

        public static EmptyResponse[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyResponse[0];
                    }
                }
            }
            return cache;
        }

        public static EmptyResponse parseFrom(CodedInput input) throws IOException {
            return new EmptyResponse().mergeFrom(input);
        }

        public static EmptyResponse parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new EmptyResponse(), data);
        }

        public EmptyResponse clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Ends at tag 0, or when parseUnknownField returns false.
         */
        @Override
        public EmptyResponse mergeFrom(CodedInput input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormat.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Same shape as EmptyMessage3: no fields, and every field read is skipped.
     */
    final class EmptyMessageThree extends NanoMessage {
        private static volatile EmptyMessageThree[] cache;

        public EmptyMessageThree() {
            // Initialize defaults via clear()
            clear();
        }

        /**
         * Same lazy init as the other cached arrays: created at most once, zero-length and shared.
         */
        public static EmptyMessageThree[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyMessageThree[0];
                    }
                }
            }
            return cache;
        }

        public static EmptyMessageThree parseFrom(CodedInput input) throws IOException {
            return new EmptyMessageThree().mergeFrom(input);
        }

        public static EmptyMessageThree parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new EmptyMessageThree(), data);
        }

        public EmptyMessageThree clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Ends at tag 0, or when parseUnknownField returns false.
         */
        @Override
        public EmptyMessageThree mergeFrom(CodedInput input) throws IOException {
            int tag;
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormat.parseUnknownField(input, tag));
            return this;
        }
    }

    /**
     * Field numbers: 1 timestamp, 2 header, 3 kind, 4 payload. Only kind tracks presence, in bit 0
     * of presenceBits. header and payload use null for absence, and timestamp has no absent state.
     */
    final class PacketInfo extends NanoMessage {
        private static volatile PacketInfo[] cachedInstances;

        private int presenceBits;
        public Header2 header;
        public Origin payload;
        public long timestamp;

        private int kind;

        public PacketInfo() {
            resetFields();
        }

        /**
         * One zero-length array, made under the shared lock and returned to every caller.
         */
        public static PacketInfo[] getCachedInstances() {
            if (cachedInstances == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cachedInstances == null) {
                        cachedInstances = new PacketInfo[0];
                    }
                }
            }
            return cachedInstances;
        }

        public static PacketInfo parseFromStream(CodedInput input) throws IOException {
            return new PacketInfo().mergeFrom(input);
        }

        public static PacketInfo parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new PacketInfo(), data);
        }

        /**
         * Must count exactly the bytes writeTo emits, field for field and under the same
         * conditions. If the two disagree, a buffer sized from this value will not fit the output.
         */
        @Override
        public int computeSerializedSize() {
            int computedSize = super.computeSerializedSize();
            // There is no presence test here, so field 1 is counted even when timestamp is 0.
            computedSize += CodedOutputByteBufferNano.u(1, this.timestamp);
            if (header != null) {
                computedSize += CodedOutputByteBufferNano.w(2, header);
            }
            if ((presenceBits & 1) != 0) {
                computedSize += CodedOutputByteBufferNano.s(3, kind);
            }
            if (this.payload != null) {
                computedSize += CodedOutputByteBufferNano.w(4, this.payload);
            }
            return computedSize;
        }

        /**
         * Uses the same order and conditions as computeSerializedSize. Fields go out in number
         * order 1 to 4, and super.writeTo runs after them.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, this.timestamp);
            if (header != null) {
                output.w0(2, header);
            }
            if ((presenceBits & 1) != 0) {
                output.s0(3, kind);
            }
            if (this.payload != null) {
                output.w0(4, this.payload);
            }
            super.writeTo(output);
        }

        /**
         * Returns every field to its default and clears all presence bits. cachedSize goes back to
         * -1 because any stored size no longer matches the fields.
         */
        public PacketInfo resetFields() {
            presenceBits = 0;
            timestamp = 0L;
            header = null;
            kind = 0;
            payload = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Zeroes kind and clears bit 0, so kind drops out of both the size and the output.
         */
        public PacketInfo clearKind() {
            kind = 0;
            presenceBits &= ~(1);
            return this;
        }

        public int getKind() {
            return kind;
        }

        public boolean hasKind() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Reads tags until tag 0, or until WireFormat.parseUnknownField returns false. A tag is
         * field number times 8 plus wire type: 8 is field 1 varint, 18 is field 2 length-delimited
         * (2 × 8 + 2), 24 is field 3 varint and 34 is field 4 length-delimited. A scalar seen
         * twice keeps its last value.
         */
        @Override
        public PacketInfo mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 18: {
                        // A repeated field 2 merges into the existing header rather than replacing
                        // it. A fresh instance is made only when none exists yet.
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 24: {
                        // Only values 0 to 19 are taken, and they set bit 0. Any other number is
                        // dropped without notice, so kind and hasKind() keep whatever they held
                        // before this tag. The value is not kept as an unknown field either.
                        int value = input.readInt32();
                        switch (value) {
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
                            case 16:
                            case 17:
                            case 18:
                            case 19: {
                                kind = value;
                                presenceBits |= 1;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 34: {
                        if (this.payload == null) {
                            this.payload = new Origin();
                        }
                        input.readMessage(this.payload);
                        break;
                    }
                    // An unrecognized tag goes to WireFormat.parseUnknownField. A false result
                    // ends parsing and returns what was read so far.
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        /**
         * Stores the value without the 0 to 19 test mergeFrom applies and marks kind present.
         * writeTo then emits it even when it is 0.
         */
        public PacketInfo setKind(int value) {
            kind = value;
            presenceBits |= 1;
            return this;
        }
    }

    /**
     * Presence bits: 1 for mode, 2 for flag. sequence (field 1) and code (field 5) have no bit and
     * are always written, even as 0. header and body use null for absence.
     */
    final class ChannelState extends NanoMessage {
        private static volatile ChannelState[] cachedInstances;
        private int presenceBits;
        public Header2 header;
        public Source2 body;
        public int code;
        public long sequence;

        private int mode;
        private int flag;

        public ChannelState() {
            resetFields();
        }

        public static ChannelState[] getCachedInstances() {
            if (cachedInstances == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cachedInstances == null) {
                        cachedInstances = new ChannelState[0];
                    }
                }
            }
            return cachedInstances;
        }

        public static ChannelState parseFromStream(CodedInput input) throws IOException {
            return new ChannelState().mergeFrom(input);
        }

        public static ChannelState parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new ChannelState(), data);
        }

        /**
         * Must match writeTo field for field: 1 and 5 are always counted, 2 and 6 by presence bit,
         * 3 and 4 when not null.
         */
        @Override
        public int computeSerializedSize() {
            int computedSize = super.computeSerializedSize();
            computedSize += CodedOutputByteBufferNano.u(1, this.sequence);
            if ((presenceBits & 1) != 0) {
                computedSize += CodedOutputByteBufferNano.s(2, mode);
            }
            if (header != null) {
                computedSize += CodedOutputByteBufferNano.w(3, header);
            }
            if (this.body != null) {
                computedSize += CodedOutputByteBufferNano.w(4, this.body);
            }
            // code is counted whatever its value, like sequence.
            computedSize += CodedOutputByteBufferNano.s(5, this.code);
            if ((presenceBits & 2) != 0) {
                computedSize += CodedOutputByteBufferNano.s(6, flag);
            }
            return computedSize;
        }

        /**
         * Same order and conditions as computeSerializedSize, with super.writeTo last.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, this.sequence);
            if ((presenceBits & 1) != 0) {
                output.s0(2, mode);
            }
            if (header != null) {
                output.w0(3, header);
            }
            if (this.body != null) {
                output.w0(4, this.body);
            }
            output.s0(5, this.code);
            if ((presenceBits & 2) != 0) {
                output.s0(6, flag);
            }
            super.writeTo(output);
        }

        /**
         * Same reset rule: defaults, all bits cleared, cachedSize back to -1.
         */
        public ChannelState resetFields() {
            presenceBits = 0;
            sequence = 0L;
            mode = 0;
            header = null;
            body = null;
            code = 0;
            flag = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Clears bit 1 along with the value, so field 6 is no longer written.
         */
        public ChannelState clearFlag() {
            flag = 0;
            presenceBits &= ~(2);
            return this;
        }

        public ChannelState clearMode() {
            mode = 0;
            presenceBits &= ~(1);
            return this;
        }

        public int getFlag() {
            return flag;
        }

        public int getMode() {
            return mode;
        }

        public boolean hasFlag() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasMode() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Tags: 8 sequence, 16 mode, 26 header (3 × 8 + 2), 34 body, 40 code, 48 flag. A scalar
         * seen twice keeps its last value.
         */
        @Override
        public ChannelState mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        sequence = input.readInt64();
                        break;
                    }
                    case 16: {
                        // mode accepts 0 to 6. Other values are ignored without touching mode or
                        // bit 0.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6: {
                                mode = value;
                                presenceBits |= 1;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 26: {
                        // A repeated field 3 merges into the existing header. Only a null header
                        // gets a new instance.
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 34: {
                        // body is merged the same way when field 4 appears more than once.
                        if (this.body == null) {
                            this.body = new Source2();
                        }
                        input.readMessage(this.body);
                        break;
                    }
                    case 40: {
                        this.code = input.readInt32();
                        break;
                    }
                    case 48: {
                        // flag accepts only 0 and 1. Anything else leaves flag and hasFlag() as
                        // they were.
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1: {
                                flag = value;
                                presenceBits |= 2;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        public ChannelState setFlag(int value) {
            flag = value;
            presenceBits |= 2;
            return this;
        }

        public ChannelState setMode(int value) {
            mode = value;
            presenceBits |= 1;
            return this;
        }
    }

    /**
     * Presence bits: 1 mode, 2 label, 4 priority, 8 sizeBytes, 16 description, 32 startMillis, 64
     * state, 128 offset, 256 total, 512 level, 1024 width, 2048 height, 4096 depth. timestamp and
     * enabled have no bit and are always written. meta and config use null for absence.
     */
    final class SessionDetails extends NanoMessage {
        private static volatile SessionDetails[] cachedInstances;
        public Header2 meta;
        public Metadata config;
        public long timestamp;
        public boolean enabled;

        private int presenceBits;
        private int mode;
        private int priority;
        private int width;
        private int height;
        private int depth;
        private String label;
        private long sizeBytes;
        private String description;
        private long startMillis;
        private int state;
        private int level;
        private long offset;
        private long total;

        public SessionDetails() {
            resetFields();
        }

        public static SessionDetails[] getCachedInstances() {
            if (cachedInstances == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cachedInstances == null) {
                        cachedInstances = new SessionDetails[0];
                    }
                }
            }
            return cachedInstances;
        }

        public static SessionDetails parseFromStream(CodedInput input) throws IOException {
            return new SessionDetails().mergeFrom(input);
        }

        public static SessionDetails parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new SessionDetails(), data);
        }

        /**
         * Same loop shape as the other messages. No case reads field 13, whose tag would be 104,
         * so it goes to parseUnknownField. Fields 22 to 24 use tags 176, 184 and 192 (22 × 8 =
         * 176). These exceed 127 and so take two bytes as varints.
         */
        @Override
        public SessionDetails mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                mode = value;
                                presenceBits |= 1;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 26: {
                        // A repeated field 3 merges into the existing meta instead of replacing
                        // it.
                        if (this.meta == null) {
                            this.meta = new Header2();
                        }
                        input.readMessage(this.meta);
                        break;
                    }
                    case 32: {
                        this.enabled = input.readBool();
                        break;
                    }
                    case 42: {
                        // The presence bit is set even for an empty string, so an explicit empty
                        // label is written back out.
                        label = input.readString();
                        presenceBits |= 2;
                        break;
                    }
                    case 48: {
                        priority = input.readUInt32();
                        presenceBits |= 4;
                        break;
                    }
                    case 56: {
                        sizeBytes = input.readUInt64();
                        presenceBits |= 8;
                        break;
                    }
                    case 66: {
                        // config is merged the same way when field 8 repeats.
                        if (this.config == null) {
                            this.config = new Metadata();
                        }
                        input.readMessage(this.config);
                        break;
                    }
                    case 74: {
                        description = input.readString();
                        presenceBits |= 16;
                        break;
                    }
                    case 80: {
                        startMillis = input.readUInt64();
                        presenceBits |= 32;
                        break;
                    }
                    case 88: {
                        // state accepts only 1 to 4. A wire value of 0 is dropped like any other
                        // out-of-range number, so state keeps its prior value, which is 1 after
                        // resetFields.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                state = value;
                                presenceBits |= 64;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 96: {
                        offset = input.readUInt64();
                        presenceBits |= 128;
                        break;
                    }
                    case 112: {
                        total = input.readUInt64();
                        presenceBits |= 256;
                        break;
                    }
                    case 120: {
                        // level accepts only 1 to 4, the same rule as state. Other values leave
                        // level and hasLevel() unchanged.
                        int value = input.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                level = value;
                                presenceBits |= 512;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 176: {
                        width = input.readInt32();
                        presenceBits |= 1024;
                        break;
                    }
                    case 184: {
                        height = input.readInt32();
                        presenceBits |= 2048;
                        break;
                    }
                    case 192: {
                        depth = input.readInt32();
                        presenceBits |= 4096;
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }

        /**
         * Must match writeTo exactly. Fields are counted in number order 1 to 12, 14, 15 and 22 to
         * 24.
         */
        @Override
        public int computeSerializedSize() {
            int computedSize = super.computeSerializedSize();
            computedSize += CodedOutputByteBufferNano.u(1, this.timestamp);
            if ((presenceBits & 1) != 0) {
                computedSize += CodedOutputByteBufferNano.s(2, mode);
            }
            if (this.meta != null) {
                computedSize += CodedOutputByteBufferNano.w(3, this.meta);
            }
            // enabled is always counted, even when false.
            computedSize += CodedOutputByteBufferNano.computeBoolSize(4, this.enabled);
            if ((presenceBits & 2) != 0) {
                computedSize += CodedOutputByteBufferNano.computeStringSize(5, this.label);
            }
            if ((presenceBits & 4) != 0) {
                computedSize += CodedOutputByteBufferNano.L(6, this.priority);
            }
            if ((presenceBits & 8) != 0) {
                computedSize += CodedOutputByteBufferNano.N(7, this.sizeBytes);
            }
            if (this.config != null) {
                computedSize += CodedOutputByteBufferNano.w(8, this.config);
            }
            if ((presenceBits & 16) != 0) {
                computedSize += CodedOutputByteBufferNano.computeStringSize(9, this.description);
            }
            if ((presenceBits & 32) != 0) {
                computedSize += CodedOutputByteBufferNano.N(10, this.startMillis);
            }
            if ((presenceBits & 64) != 0) {
                computedSize += CodedOutputByteBufferNano.s(11, this.state);
            }
            if ((presenceBits & 128) != 0) {
                computedSize += CodedOutputByteBufferNano.N(12, this.offset);
            }
            if ((presenceBits & 256) != 0) {
                computedSize += CodedOutputByteBufferNano.N(14, this.total);
            }
            if ((presenceBits & 512) != 0) {
                computedSize += CodedOutputByteBufferNano.s(15, this.level);
            }
            if ((presenceBits & 1024) != 0) {
                computedSize += CodedOutputByteBufferNano.s(22, this.width);
            }
            if ((presenceBits & 2048) != 0) {
                computedSize += CodedOutputByteBufferNano.s(23, this.height);
            }
            if ((presenceBits & 4096) != 0) {
                computedSize += CodedOutputByteBufferNano.s(24, this.depth);
            }
            return computedSize;
        }

        /**
         * Same order and conditions as computeSerializedSize, with super.writeTo last.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, this.timestamp);
            if ((presenceBits & 1) != 0) {
                output.s0(2, mode);
            }
            if (this.meta != null) {
                output.w0(3, this.meta);
            }
            output.writeBool(4, this.enabled);
            if ((presenceBits & 2) != 0) {
                output.writeString(5, this.label);
            }
            if ((presenceBits & 4) != 0) {
                output.R0(6, this.priority);
            }
            if ((presenceBits & 8) != 0) {
                output.T0(7, this.sizeBytes);
            }
            if (this.config != null) {
                output.w0(8, this.config);
            }
            if ((presenceBits & 16) != 0) {
                output.writeString(9, this.description);
            }
            if ((presenceBits & 32) != 0) {
                output.T0(10, this.startMillis);
            }
            if ((presenceBits & 64) != 0) {
                output.s0(11, this.state);
            }
            if ((presenceBits & 128) != 0) {
                output.T0(12, this.offset);
            }
            if ((presenceBits & 256) != 0) {
                output.T0(14, this.total);
            }
            if ((presenceBits & 512) != 0) {
                output.s0(15, this.level);
            }
            if ((presenceBits & 1024) != 0) {
                output.s0(22, this.width);
            }
            if ((presenceBits & 2048) != 0) {
                output.s0(23, this.height);
            }
            if ((presenceBits & 4096) != 0) {
                output.s0(24, this.depth);
            }
            super.writeTo(output);
        }

        /**
         * Same reset rule. label and description become empty strings, never null, so getters
         * after a reset do not return null.
         */
        public SessionDetails resetFields() {
            presenceBits = 0;
            timestamp = 0L;
            mode = 0;
            meta = null;
            enabled = false;
            label = "";
            priority = 0;
            sizeBytes = 0L;
            config = null;
            description = "";
            startMillis = 0L;
            // state and level reset to 1, their lowest accepted value, while their bits are
            // cleared. So getState() returns 1 even though hasState() is false.
            state = 1;
            offset = 0L;
            total = 0L;
            level = 1;
            width = 0;
            height = 0;
            depth = 0;
            this.cachedSize = -1;
            return this;
        }

        public SessionDetails setHeight(int value) {
            height = value;
            presenceBits |= 2048;
            return this;
        }

        public SessionDetails setDepth(int value) {
            depth = value;
            presenceBits |= 4096;
            return this;
        }

        public SessionDetails setMode(int value) {
            mode = value;
            presenceBits |= 1;
            return this;
        }

        public SessionDetails setPriority(int value) {
            priority = value;
            presenceBits |= 4;
            return this;
        }

        /**
         * A null value throws before anything changes, so label and its bit stay as they were.
         */
        public SessionDetails setLabel(String value) {
            Objects.requireNonNull(value);
            label = value;
            presenceBits |= 2;
            return this;
        }

        public SessionDetails setSizeBytes(long value) {
            sizeBytes = value;
            presenceBits |= 8;
            return this;
        }

        /**
         * A null value throws before any change, the same as setLabel.
         */
        public SessionDetails setDescription(String value) {
            Objects.requireNonNull(value);
            description = value;
            presenceBits |= 16;
            return this;
        }

        public SessionDetails setStartMillis(long value) {
            startMillis = value;
            presenceBits |= 32;
            return this;
        }

        /**
         * Stores any int and marks it present. Only mergeFrom limits state to 1 to 4, so writeTo
         * emits whatever is set here.
         */
        public SessionDetails setState(int value) {
            state = value;
            presenceBits |= 64;
            return this;
        }

        public SessionDetails clearStartMillis() {
            startMillis = 0L;
            presenceBits &= ~(32);
            return this;
        }

        /**
         * Restores 1, not 0, to match resetFields and the 1 to 4 range mergeFrom accepts.
         */
        public SessionDetails clearLevel() {
            level = 1;
            presenceBits &= ~(512);
            return this;
        }

        public SessionDetails setOffset(long value) {
            offset = value;
            presenceBits |= 128;
            return this;
        }

        public SessionDetails clearSizeBytes() {
            sizeBytes = 0L;
            presenceBits &= ~(8);
            return this;
        }

        public SessionDetails clearDescription() {
            description = "";
            presenceBits &= ~(16);
            return this;
        }

        public SessionDetails setLevel(int value) {
            level = value;
            presenceBits |= 512;
            return this;
        }

        public SessionDetails clearPriority() {
            priority = 0;
            presenceBits &= ~(4);
            return this;
        }

        public SessionDetails clearWidth() {
            width = 0;
            presenceBits &= ~(1024);
            return this;
        }

        /**
         * Resets to the empty string, not null, matching resetFields.
         */
        public SessionDetails clearLabel() {
            label = "";
            presenceBits &= ~(2);
            return this;
        }

        public SessionDetails clearTotal() {
            total = 0L;
            presenceBits &= ~(256);
            return this;
        }

        public int getDepth() {
            return depth;
        }

        public SessionDetails clearHeight() {
            height = 0;
            presenceBits &= ~(2048);
            return this;
        }

        public boolean hasLabel() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasTotal() {
            return (presenceBits & 256) != 0;
        }

        public boolean hasOffset() {
            return (presenceBits & 128) != 0;
        }

        public boolean hasPriority() {
            return (presenceBits & 4) != 0;
        }

        public boolean hasDepth() {
            return (presenceBits & 4096) != 0;
        }

        public int getWidth() {
            return width;
        }

        public boolean hasMode() {
            return (presenceBits & 1) != 0;
        }

        public boolean hasState() {
            return (presenceBits & 64) != 0;
        }

        /**
         * Restores 1, not 0, to match resetFields.
         */
        public SessionDetails clearState() {
            state = 1;
            presenceBits &= ~(64);
            return this;
        }

        public SessionDetails setWidth(int value) {
            width = value;
            presenceBits |= 1024;
            return this;
        }

        public SessionDetails clearMode() {
            mode = 0;
            presenceBits &= ~(1);
            return this;
        }

        public boolean hasLevel() {
            return (presenceBits & 512) != 0;
        }

        public boolean hasStartMillis() {
            return (presenceBits & 32) != 0;
        }

        public SessionDetails clearDepth() {
            depth = 0;
            presenceBits &= ~(4096);
            return this;
        }

        public SessionDetails clearOffset() {
            offset = 0L;
            presenceBits &= ~(128);
            return this;
        }

        public String getLabel() {
            return label;
        }

        public SessionDetails setTotal(long value) {
            total = value;
            presenceBits |= 256;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public long getTotal() {
            return total;
        }

        public long getSizeBytes() {
            return sizeBytes;
        }

        public long getStartMillis() {
            return startMillis;
        }

        public long getOffset() {
            return offset;
        }

        public boolean hasWidth() {
            return (presenceBits & 1024) != 0;
        }

        public String getDescription() {
            return description;
        }

        public int getHeight() {
            return height;
        }

        public boolean hasSizeBytes() {
            return (presenceBits & 8) != 0;
        }

        public int getPriority() {
            return priority;
        }

        public boolean hasDescription() {
            return (presenceBits & 16) != 0;
        }

        public int getMode() {
            return mode;
        }

        public int getState() {
            return state;
        }

        public boolean hasHeight() {
            return (presenceBits & 2048) != 0;
        }
    }
}
