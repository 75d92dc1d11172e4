package app.proto.messages2;

import app.proto.nano.core.CodedInput;
import app.proto.nano.core.NanoMessage;
import app.proto.nano.core.ProtoLocks;
import app.proto.nano.core.WireFormat;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

public interface Messages6 {

    /**
     * Declares no fields. Every tag other than 0 is handed to WireFormat.parseUnknownField until
     * input ends or that call returns false.
     */
    final class EmptyRequest extends NanoMessage {
        private static volatile EmptyRequest[] cachedEmptyArray;

        public EmptyRequest() {
            reset();
        }

        public EmptyRequest reset() {
            // Only the cached size needs clearing, since there are no fields.
            cachedSize = -1;
            return this;
        }

        /**
         * Double-checked lazy init. The field is volatile, so a thread that sees it non-null also
         * sees the fully built array. One zero-length array is shared by every caller, since it
         * has no elements that could change.
         */
        public static EmptyRequest[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new EmptyRequest[0];
                }

            }
            return cachedEmptyArray;
        }

        public static EmptyRequest parseFrom(CodedInput input) throws IOException {
            return new EmptyRequest().mergeFrom(input);
        }

        public static EmptyRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new EmptyRequest(), data);
        }

        @Override
        public EmptyRequest mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 0 ends the loop; with no fields of its own, every other tag goes to the
                // unknown-field handler.
                if (tag == 0) return this;
                if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Declares no fields; it parses exactly as EmptyRequest does, but its byte-array entry point
     * is named parseFromBytes.
     */
    final class EmptyMessageThree extends NanoMessage {
        private static volatile EmptyMessageThree[] cachedEmptyArray;

        public EmptyMessageThree() {
            reset();
        }

        public EmptyMessageThree reset() {
            cachedSize = -1;
            return this;
        }

        /**
         * Same double-checked lazy init as EmptyRequest.emptyArray.
         */
        public static EmptyMessageThree[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new EmptyMessageThree[0];
                }

            }
            return cachedEmptyArray;
        }

        public static EmptyMessageThree parseFrom(CodedInput input) throws IOException {
            return new EmptyMessageThree().mergeFrom(input);
        }

        public static EmptyMessageThree parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new EmptyMessageThree(), data);
        }

        @Override
        public EmptyMessageThree mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Declares no fields; every tag other than 0 goes to the unknown-field handler.
     */
    final class EmptyAck extends NanoMessage {
        private static volatile EmptyAck[] cachedEmptyArray;

        public EmptyAck() {
            reset();
        }

        public EmptyAck reset() {
            cachedSize = -1;
            return this;
        }

        public static EmptyAck[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new EmptyAck[0];
                }

            }
            return cachedEmptyArray;
        }

        public static EmptyAck parseFrom(CodedInput input) throws IOException {
            return new EmptyAck().mergeFrom(input);
        }

        public static EmptyAck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new EmptyAck(), data);
        }

        @Override
        public EmptyAck mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Declares no fields; its byte-array entry point is named parseFromBytes.
     */
    final class EmptyResponse extends NanoMessage {
        private static volatile EmptyResponse[] cachedEmptyArray;

        public EmptyResponse() {
            reset();
        }

        public EmptyResponse reset() {
            cachedSize = -1;
            return this;
        }

        public static EmptyResponse[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new EmptyResponse[0];
                }

            }
            return cachedEmptyArray;
        }

        public static EmptyResponse parseFrom(CodedInput input) throws IOException {
            return new EmptyResponse().mergeFrom(input);
        }

        public static EmptyResponse parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new EmptyResponse(), data);
        }

        @Override
        public EmptyResponse mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Nine fields, numbered 1 to 9. Only type (7) and style (8) track presence, through hasBits.
     * The other scalars are handed to the output on every write, whatever their value, and header
     * and detail are written only when non-null.
     */
    final class Telemetry extends NanoMessage {
        private static volatile Telemetry[] cachedEmptyArray;
        // Bit 0 marks typeValue as set, bit 1 marks styleValue as set.
        private int hasBits;
        public long timestamp;
        public Header2 header;
        public long size;
        public int count;
        public int level;
        public int priority;
        private int typeValue;
        private int styleValue;
        public Detail3 detail;

        public Telemetry() {
            reset();
        }

        /**
         * Clears both has bits along with the values, so hasType() and hasStyle() return false
         * after reset.
         */
        public Telemetry reset() {
            hasBits = 0;
            timestamp = 0;
            header = null;
            size = 0;
            count = 0;
            level = 0;
            priority = 0;
            typeValue = 0;
            styleValue = 0;
            detail = null;
            cachedSize = -1;
            return this;
        }

        public static Telemetry[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new Telemetry[0];
                }

            }
            return cachedEmptyArray;
        }

        public static Telemetry parseFrom(CodedInput input) throws IOException {
            return new Telemetry().mergeFrom(input);
        }

        public static Telemetry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Telemetry(), data);
        }

        public Telemetry clearType() {
            typeValue = 0;
            // -2 is ~1, all bits but bit 0, so this clears only the type has bit and leaves style
            // untouched.
            hasBits &= -2;
            return this;
        }

        public Telemetry clearStyle() {
            styleValue = 0;
            // -3 is ~2, clearing only bit 1, the style has bit.
            hasBits &= -3;
            return this;
        }

        /**
         * Returns 0 when unset. Use hasType() to tell an unset field from an explicit 0.
         */
        public int getType() {
            return typeValue;
        }

        /**
         * Returns 0 when unset. Use hasStyle() to tell an unset field from an explicit 0.
         */
        public int getStyle() {
            return styleValue;
        }

        public boolean hasType() {
            return (hasBits & 1) != 0;
        }

        public boolean hasStyle() {
            return (hasBits & 2) != 0;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.u(1, timestamp);
            if (header != null) {
                size += CodedOutputByteBufferNano.w(2, header);
            }
            // The local variable size declared above shadows the size field, so the field must be
            // read as this.size here; dropping the qualifier would add the running total instead
            // of field 3.
            size += CodedOutputByteBufferNano.u(3, this.size);
            size += CodedOutputByteBufferNano.s(4, count);
            size += CodedOutputByteBufferNano.s(5, level);
            size += CodedOutputByteBufferNano.s(6, priority);
            // The presence checks and field order here must stay identical to writeTo, or the
            // computed length will not match the bytes actually written.
            if ((hasBits & 1) != 0) {
                size += CodedOutputByteBufferNano.s(7, typeValue);
            }
            if ((hasBits & 2) != 0) {
                size += CodedOutputByteBufferNano.s(8, styleValue);
            }
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(9, detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, timestamp);
            if (header != null) {
                output.w0(2, header);
            }
            output.u0(3, size);
            output.s0(4, count);
            output.s0(5, level);
            output.s0(6, priority);
            // Type and style are emitted only when their has bit is set, so an explicit 0 set
            // through setType is written, while an unset field is left out.
            if ((hasBits & 1) != 0) {
                output.s0(7, typeValue);
            }
            if ((hasBits & 2) != 0) {
                output.s0(8, styleValue);
            }
            if (detail != null) {
                output.w0(9, detail);
            }
            // The base class output comes after every declared field, mirroring
            // computeSerializedSize, which starts from the base class size.
            super.writeTo(output);
        }

        /**
         * There is no range check here. The 0 to 7 limit applies only when parsing, so writeTo can
         * emit a value that mergeFrom would drop.
         */
        public Telemetry setType(int value) {
            typeValue = value;
            hasBits |= 1;
            return this;
        }

        /**
         * There is no range check here. The 0 to 19 limit applies only when parsing.
         */
        public Telemetry setStyle(int value) {
            styleValue = value;
            hasBits |= 2;
            return this;
        }

        @Override
        public Telemetry mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag is the field number shifted left by three, or'ed with the wire type. 8 is
                // field 1 varint (1 << 3 | 0), 18 is field 2 length-delimited (2 << 3 | 2), and 74
                // is field 9 length-delimited (9 << 3 | 2).
                switch (tag) {
                    // 0 is never a valid tag, because field numbers start at 1, so it ends the
                    // loop.
                    case 0:
                        return this;
                    // Java matches case labels by value, so a default listed first still only
                    // catches tags with no case below. A false result from parseUnknownField ends
                    // the parse and returns the fields read so far.
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 18: {
                        // An existing header is reused, so a repeated field 2, or mergeFrom on an
                        // already populated message, merges into the same object instead of
                        // replacing it.
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 24: {
                        size = input.readInt64();
                        break;
                    }
                    case 32: {
                        count = input.readInt32();
                        break;
                    }
                    case 40: {
                        level = input.readInt32();
                        break;
                    }
                    case 48: {
                        // Only 0 to 15 are accepted. Any other value, negatives included, is read
                        // and discarded, and priority keeps whatever it held before.
                        final int value = input.readInt32();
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
                            case 15: {
                                priority = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 56: {
                        // Accepts 0 to 7. An out-of-range value neither sets typeValue nor marks
                        // it present, so hasType() still reflects earlier input.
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
                                typeValue = value;
                                hasBits |= 1;
                                break;
                            }
                        }
                        break;
                    }
                    case 64: {
                        // Accepts 0 to 19. The drop rule is the same as for type, using has bit 1.
                        final int value = input.readInt32();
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
                                styleValue = value;
                                hasBits |= 2;
                                break;
                            }
                        }
                        break;
                    }
                    case 74: {
                        // Reuses an existing detail in the same way as header, merging rather than
                        // replacing.
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Seven fields. payload (1) and header (4) are sub-messages written only when non-null; the
     * rest are handed to the output on every write. Unlike Telemetry, priority here is read with
     * no range check.
     */
    final class EventBatch extends NanoMessage {
        private static volatile EventBatch[] cachedEmptyArray;
        public Body payload;
        public long timestamp;
        public int kind;
        public Header2 header;
        public long size;
        public int count;
        public int priority;

        public EventBatch() {
            reset();
        }

        public EventBatch reset() {
            payload = null;
            timestamp = 0;
            kind = 0;
            header = null;
            size = 0;
            count = 0;
            priority = 0;
            cachedSize = -1;
            return this;
        }

        public static EventBatch[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new EventBatch[0];
                }

            }
            return cachedEmptyArray;
        }

        public static EventBatch parseFrom(CodedInput input) throws IOException {
            return new EventBatch().mergeFrom(input);
        }

        public static EventBatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new EventBatch(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (payload != null) {
                size += CodedOutputByteBufferNano.w(1, payload);
            }
            size += CodedOutputByteBufferNano.u(2, timestamp);
            size += CodedOutputByteBufferNano.s(3, kind);
            if (header != null) {
                size += CodedOutputByteBufferNano.w(4, header);
            }
            // this.size is field 5; plain size in this method is the local running total declared
            // above.
            size += CodedOutputByteBufferNano.u(5, this.size);
            size += CodedOutputByteBufferNano.s(6, count);
            size += CodedOutputByteBufferNano.s(7, priority);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (payload != null) {
                output.w0(1, payload);
            }
            output.u0(2, timestamp);
            output.s0(3, kind);
            if (header != null) {
                output.w0(4, header);
            }
            output.u0(5, size);
            output.s0(6, count);
            output.s0(7, priority);
            super.writeTo(output);
        }

        @Override
        public EventBatch mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1, length-delimited (1 << 3 | 2). An existing payload is
                    // merged into rather than replaced.
                    case 10: {
                        if (payload == null) {
                            payload = new Body();
                        }
                        input.readMessage(payload);
                        break;
                    }
                    case 16: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 24: {
                        // kind accepts only 0 to 15; any other value is discarded and kind keeps
                        // its previous value.
                        final int value = input.readInt32();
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
                            case 15: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    // Tag 34 is field 4, length-delimited (4 << 3 | 2). An existing header is
                    // merged into.
                    case 34: {
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 40: {
                        size = input.readInt64();
                        break;
                    }
                    case 48: {
                        count = input.readInt32();
                        break;
                    }
                    // Tag 56 is field 7, varint. Any int32 is stored, with no range filter.
                    case 56: {
                        priority = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same field numbers, tags and range rules as EventBatch. A change to one wire layout does not
     * carry over to the other.
     */
    final class EventBatchV2 extends NanoMessage {
        private static volatile EventBatchV2[] cachedEmptyArray;
        public Body payload;
        public long timestamp;
        public int kind;
        public Header2 header;
        public long size;
        public int count;
        public int priority;

        public EventBatchV2() {
            reset();
        }

        public EventBatchV2 reset() {
            payload = null;
            timestamp = 0;
            kind = 0;
            header = null;
            size = 0;
            count = 0;
            priority = 0;
            cachedSize = -1;
            return this;
        }

        public static EventBatchV2[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new EventBatchV2[0];
                }

            }
            return cachedEmptyArray;
        }

        public static EventBatchV2 parseFrom(CodedInput input) throws IOException {
            return new EventBatchV2().mergeFrom(input);
        }

        public static EventBatchV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new EventBatchV2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (payload != null) {
                size += CodedOutputByteBufferNano.w(1, payload);
            }
            size += CodedOutputByteBufferNano.u(2, timestamp);
            size += CodedOutputByteBufferNano.s(3, kind);
            if (header != null) {
                size += CodedOutputByteBufferNano.w(4, header);
            }
            // this.size is field 5; plain size in this method is the local running total declared
            // above.
            size += CodedOutputByteBufferNano.u(5, this.size);
            size += CodedOutputByteBufferNano.s(6, count);
            size += CodedOutputByteBufferNano.s(7, priority);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (payload != null) {
                output.w0(1, payload);
            }
            output.u0(2, timestamp);
            output.s0(3, kind);
            if (header != null) {
                output.w0(4, header);
            }
            output.u0(5, size);
            output.s0(6, count);
            output.s0(7, priority);
            super.writeTo(output);
        }

        @Override
        public EventBatchV2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (payload == null) {
                            payload = new Body();
                        }
                        input.readMessage(payload);
                        break;
                    }
                    case 16: {
                        timestamp = input.readInt64();
                        break;
                    }
                    case 24: {
                        // kind accepts only 0 to 15; any other value is discarded and kind keeps
                        // its previous value.
                        final int value = input.readInt32();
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
                            case 15: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 34: {
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 40: {
                        size = input.readInt64();
                        break;
                    }
                    case 48: {
                        count = input.readInt32();
                        break;
                    }
                    case 56: {
                        priority = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Eight fields. startTime (1) and endTime (2) are read as int64 with no ordering check between
     * them, and header (4) and detail (8) are written only when non-null.
     */
    final class TimedSample extends NanoMessage {
        private static volatile TimedSample[] cachedEmptyArray;
        public long startTime;
        public long endTime;
        public int kind;
        public Header2 header;
        public long size;
        public int count;
        public int priority;
        public Detail3 detail;

        public TimedSample() {
            reset();
        }

        public TimedSample reset() {
            startTime = 0;
            endTime = 0;
            kind = 0;
            header = null;
            size = 0;
            count = 0;
            priority = 0;
            detail = null;
            cachedSize = -1;
            return this;
        }

        public static TimedSample[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new TimedSample[0];
                }

            }
            return cachedEmptyArray;
        }

        public static TimedSample parseFrom(CodedInput input) throws IOException {
            return new TimedSample().mergeFrom(input);
        }

        public static TimedSample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new TimedSample(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.u(1, startTime);
            size += CodedOutputByteBufferNano.u(2, endTime);
            size += CodedOutputByteBufferNano.s(3, kind);
            if (header != null) {
                size += CodedOutputByteBufferNano.w(4, header);
            }
            // this.size is field 5; plain size in this method is the local running total declared
            // above.
            size += CodedOutputByteBufferNano.u(5, this.size);
            size += CodedOutputByteBufferNano.s(6, count);
            size += CodedOutputByteBufferNano.s(7, priority);
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(8, detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, startTime);
            output.u0(2, endTime);
            output.s0(3, kind);
            if (header != null) {
                output.w0(4, header);
            }
            output.u0(5, size);
            output.s0(6, count);
            output.s0(7, priority);
            if (detail != null) {
                output.w0(8, detail);
            }
            super.writeTo(output);
        }

        @Override
        public TimedSample mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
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
                    case 24: {
                        // kind accepts only 0 to 15; any other value is discarded and kind keeps
                        // its previous value.
                        final int value = input.readInt32();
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
                            case 15: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 34: {
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 40: {
                        size = input.readInt64();
                        break;
                    }
                    case 48: {
                        count = input.readInt32();
                        break;
                    }
                    case 56: {
                        priority = input.readInt32();
                        break;
                    }
                    // Tag 66 is field 8, length-delimited (8 << 3 | 2). An existing detail is
                    // merged into.
                    case 66: {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Same field numbers, tags and range rules as TimedSample, kept as a separate type.
     */
    final class TimedSampleV2 extends NanoMessage {
        private static volatile TimedSampleV2[] cachedEmptyArray;
        public long startTime;
        public long endTime;
        public int kind;
        public Header2 header;
        public long size;
        public int count;
        public int priority;
        public Detail3 detail;

        public TimedSampleV2() {
            reset();
        }

        public TimedSampleV2 reset() {
            startTime = 0;
            endTime = 0;
            kind = 0;
            header = null;
            size = 0;
            count = 0;
            priority = 0;
            detail = null;
            cachedSize = -1;
            return this;
        }

        public static TimedSampleV2[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (ProtoLocks.INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new TimedSampleV2[0];
                }

            }
            return cachedEmptyArray;
        }

        public static TimedSampleV2 parseFrom(CodedInput input) throws IOException {
            return new TimedSampleV2().mergeFrom(input);
        }

        public static TimedSampleV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new TimedSampleV2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.u(1, startTime);
            size += CodedOutputByteBufferNano.u(2, endTime);
            size += CodedOutputByteBufferNano.s(3, kind);
            if (header != null) {
                size += CodedOutputByteBufferNano.w(4, header);
            }
            // this.size is field 5; plain size in this method is the local running total declared
            // above.
            size += CodedOutputByteBufferNano.u(5, this.size);
            size += CodedOutputByteBufferNano.s(6, count);
            size += CodedOutputByteBufferNano.s(7, priority);
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(8, detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, startTime);
            output.u0(2, endTime);
            output.s0(3, kind);
            if (header != null) {
                output.w0(4, header);
            }
            output.u0(5, size);
            output.s0(6, count);
            output.s0(7, priority);
            if (detail != null) {
                output.w0(8, detail);
            }
            super.writeTo(output);
        }

        @Override
        public TimedSampleV2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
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
                    case 24: {
                        // kind accepts only 0 to 15; any other value is discarded and kind keeps
                        // its previous value.
                        final int value = input.readInt32();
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
                            case 15: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    case 34: {
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 40: {
                        size = input.readInt64();
                        break;
                    }
                    case 48: {
                        count = input.readInt32();
                        break;
                    }
                    case 56: {
                        priority = input.readInt32();
                        break;
                    }
                    // Tag 66 is field 8, length-delimited. An existing detail is merged into
                    // rather than replaced.
                    case 66: {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                }
            }
        }
    }
}
