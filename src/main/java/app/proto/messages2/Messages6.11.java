package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

/**
 * Each nested class is one message. mergeFrom reads tags of the form (field number << 3) | wire
 * type, so tag 8 is field 1 as a varint and tag 34 is field 4 as a length-delimited sub-message.
 */
public interface Messages6 {

    /**
     * Fields 4 and 8 are sub-messages and are emitted only when non-null. Field 3 is the only
     * value range-checked on read.
     */
    final class Span extends lib.proto.nano.runtime.NanoMessage {

        public long timestampMicros;

        public long durationMicros;

        public int kind;

        public Header2 header;

        public long offset;

        public int count;

        public int limit;

        public Detail3 detail;

        /**
         * The constructor calls reset so a new message starts with zero scalars, null sub-messages
         * and no cached size.
         */
        public Span() {
            reset();
        }

        /**
         * A zero-length array has no elements to change, so one instance is shared by every
         * caller. The volatile field and the second null check under the lock make threads that
         * race here end up returning the same array.
         */
        public static Span[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (lib.proto.nano.runtime.ProtoLocks.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Span[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile Span[] _emptyArray;

        /**
         * Parses into a fresh instance, so fields absent from the input keep their reset defaults.
         */
        public static Span parseFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {
            return new Span().mergeFrom(input);
        }

        public static Span parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return lib.proto.nano.runtime.NanoMessage.mergeFromBytes(new Span(), data);
        }

        @Override
        public int computeSerializedSize() {
            // This must count exactly the fields writeTo emits, under the same null checks. A
            // field added to one and not the other makes the computed size disagree with the bytes
            // written.
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano.u(1, timestampMicros);

            size += CodedOutputByteBufferNano.u(2, durationMicros);

            size += CodedOutputByteBufferNano.s(3, kind);

            if (header != null) {
                size += CodedOutputByteBufferNano.w(4, header);
            }

            size += CodedOutputByteBufferNano.u(5, offset);

            size += CodedOutputByteBufferNano.s(6, count);

            size += CodedOutputByteBufferNano.s(7, limit);

            if (detail != null) {
                size += CodedOutputByteBufferNano.w(8, detail);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, timestampMicros);

            output.u0(2, durationMicros);

            output.s0(3, kind);

            if (header != null) {
                output.w0(4, header);
            }

            output.u0(5, offset);

            output.s0(6, count);

            output.s0(7, limit);

            if (detail != null) {
                output.w0(8, detail);
            }

            // The base class's part is written after the declared fields, while
            // computeSerializedSize starts from it. Only the total has to match between the two,
            // not the order.
            super.writeTo(output);
        }

        public Span reset() {
            timestampMicros = 0L;

            durationMicros = 0L;

            kind = 0;

            header = null;

            offset = 0L;

            count = 0;

            limit = 0;

            detail = null;

            // -1 marks the serialized size as not computed, so a size cached before the reset is
            // not reused.
            cachedSize = -1;
            return this;
        }

        @Override
        public Span mergeFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of the input, so the loop ends here on normal
                    // completion.
                    case 0:
                        // done
                        return this;
                    case 8: {
                        timestampMicros = input.readLong();
                        break;
                    }
                    case 16: {
                        durationMicros = input.readLong();
                        break;
                    }
                    case 24: {
                        // values outside the known range are ignored
                        int value = input.readInt();
                        // Accepted values are 0 to 15. An out-of-range value leaves kind at
                        // whatever it held before this tag, not at 0.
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
                    // An existing header is merged into rather than replaced. When field 4 appears
                    // twice, the second occurrence updates the first instead of discarding it.
                    case 34: {
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    // Tag 40 is field 5, read as a long.
                    case 40: {
                        offset = input.readLong();
                        break;
                    }
                    case 48: {
                        count = input.readInt();
                        break;
                    }
                    // Field 7 is stored as read, with no range check, unlike kind.
                    case 56: {
                        limit = input.readInt();
                        break;
                    }
                    // Tag 66 is field 8, length-delimited. As with header, repeated occurrences
                    // merge into the same Detail3 instance.
                    case 66: {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    // Unknown fields are skipped. When skipField returns false, parsing stops and
                    // the message is returned with whatever was read so far.
                    default: {
                        if (!lib.proto.nano.runtime.WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * PingA declares no fields. mergeFrom skips every tag, so any input it can skip through parses
     * to an empty message, and its size and output come only from the base class.
     */
    final class PingA extends lib.proto.nano.runtime.NanoMessage {


        public PingA() {
            reset();
        }

        public static PingA[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (lib.proto.nano.runtime.ProtoLocks.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PingA[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile PingA[] _emptyArray;

        public static PingA parseFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {
            return new PingA().mergeFrom(input);
        }

        public static PingA parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return lib.proto.nano.runtime.NanoMessage.mergeFromBytes(new PingA(), data);
        }

        public PingA reset() {

            cachedSize = -1;
            return this;
        }

        @Override
        public PingA mergeFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    default: {
                        if (!lib.proto.nano.runtime.WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * firstKind and secondKind are private behind setters so the presence bits in _hb stay in step
     * with the values. The other scalar fields are public and passed to the output
     * unconditionally.
     */
    final class Metric extends lib.proto.nano.runtime.NanoMessage {

        public long timestampMicros;

        public Header2 header;

        public long durationMicros;

        public int offset;

        public int count;

        public int limit;

        private int firstKind;

        private int secondKind;

        public Detail3 detail;

        // presence bits: 0x1 for firstKind, 0x2 for secondKind
        private int _hb;

        public Metric() {
            reset();
        }

        /**
         * Clearing both the value and the bit keeps getFirstKind at 0 and removes field 7 from the
         * output.
         */
        public Metric clearFirstKind() {

            firstKind = 0;
            _hb &= ~0x1;
            return this;
        }

        public Metric clearSecondKind() {

            secondKind = 0;
            _hb &= ~0x2;
            return this;
        }

        public static Metric[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (lib.proto.nano.runtime.ProtoLocks.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Metric[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile Metric[] _emptyArray;

        public int getFirstKind() {
            return firstKind;
        }

        public int getSecondKind() {
            return secondKind;
        }

        public boolean hasFirstKind() {
            return (_hb & 0x1) != 0;
        }

        public boolean hasSecondKind() {
            return (_hb & 0x2) != 0;
        }

        public static Metric parseFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {
            return new Metric().mergeFrom(input);
        }

        public static Metric parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return lib.proto.nano.runtime.NanoMessage.mergeFromBytes(new Metric(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano.u(1, timestampMicros);

            if (header != null) {
                size += CodedOutputByteBufferNano.w(2, header);
            }

            size += CodedOutputByteBufferNano.u(3, durationMicros);

            size += CodedOutputByteBufferNano.s(4, offset);

            size += CodedOutputByteBufferNano.s(5, count);

            size += CodedOutputByteBufferNano.s(6, limit);

            // firstKind is counted only when its presence bit is set. An explicit zero stored
            // through setFirstKind is still sent, while a cleared or never-set field is left out.
            if ((_hb & 0x1) != 0) {
                size += CodedOutputByteBufferNano.s(7, firstKind);
            }

            if ((_hb & 0x2) != 0) {
                size += CodedOutputByteBufferNano.s(8, secondKind);
            }

            if (detail != null) {
                size += CodedOutputByteBufferNano.w(9, detail);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, timestampMicros);

            if (header != null) {
                output.w0(2, header);
            }

            output.u0(3, durationMicros);

            output.s0(4, offset);

            output.s0(5, count);

            output.s0(6, limit);

            if ((_hb & 0x1) != 0) {
                output.s0(7, firstKind);
            }

            if ((_hb & 0x2) != 0) {
                output.s0(8, secondKind);
            }

            if (detail != null) {
                output.w0(9, detail);
            }

            super.writeTo(output);
        }

        /**
         * _hb is zeroed along with the values so that hasFirstKind and hasSecondKind report false
         * after a reset.
         */
        public Metric reset() {
            _hb = 0;

            timestampMicros = 0L;

            header = null;

            durationMicros = 0L;

            offset = 0;

            count = 0;

            limit = 0;

            firstKind = 0;

            secondKind = 0;

            detail = null;

            cachedSize = -1;
            return this;
        }

        @Override
        public Metric mergeFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    case 8: {
                        timestampMicros = input.readLong();
                        break;
                    }
                    // Metric numbers its fields differently from Span. Tag 18 is field 2 here, and
                    // tag 24 is durationMicros, not kind.
                    case 18: {
                        if (header == null) {
                            header = new Header2();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 24: {
                        durationMicros = input.readLong();
                        break;
                    }
                    // offset is an int in Metric, read with readInt, whereas Span's offset is a
                    // long.
                    case 32: {
                        offset = input.readInt();
                        break;
                    }
                    case 40: {
                        count = input.readInt();
                        break;
                    }
                    // Metric's limit (field 6) is range-checked, unlike Span's limit. Values
                    // outside 0 to 15 are dropped and the previous limit is kept.
                    case 48: {
                        int value = input.readInt();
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
                                limit = value;
                                break;
                            }
                        }
                        break;
                    }
                    // Field 7 accepts only 0 to 7. Anything else, including negatives, is dropped
                    // without setting bit 0x1, so hasFirstKind keeps whatever it reported before
                    // this tag.
                    case 56: {
                        int value = input.readInt();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                firstKind = value;
                                _hb |= 0x1;
                                break;
                            }
                        }
                        break;
                    }
                    // Field 8 accepts 0 to 19 and sets bit 0x2 only for those. A value such as 20
                    // leaves secondKind and its presence bit unchanged.
                    case 64: {
                        int value = input.readInt();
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
                                secondKind = value;
                                _hb |= 0x2;
                                break;
                            }
                        }
                        break;
                    }
                    case 74: {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    default: {
                        if (!lib.proto.nano.runtime.WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * The range check applies only when parsing. This setter stores any int and marks it
         * present, so writeTo sends it as given, even a value that mergeFrom would reject.
         */
        public Metric setFirstKind(int value) {

            firstKind = value;
            _hb |= 0x1;
            return this;
        }

        public Metric setSecondKind(int value) {

            secondKind = value;
            _hb |= 0x2;
            return this;
        }
    }

    /**
     * Like PingA, PingB has no fields, and every tag read is skipped.
     */
    final class PingB extends lib.proto.nano.runtime.NanoMessage {


        public PingB() {
            reset();
        }

        public static PingB[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (lib.proto.nano.runtime.ProtoLocks.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PingB[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile PingB[] _emptyArray;

        public static PingB parseFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {
            return new PingB().mergeFrom(input);
        }

        public static PingB parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return lib.proto.nano.runtime.NanoMessage.mergeFromBytes(new PingB(), data);
        }

        public PingB reset() {

            cachedSize = -1;
            return this;
        }

        @Override
        public PingB mergeFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    default: {
                        if (!lib.proto.nano.runtime.WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * SpanB has the same field numbers, tags, types and range check as Span, so bytes written by
     * one parse into the other.
     */
    final class SpanB extends lib.proto.nano.runtime.NanoMessage {

        public long timestampMicros;

        public long durationMicros;

        public int kind;

        public Header2 header;

        public long offset;

        public int count;

        public int limit;

        public Detail3 detail;

        public SpanB() {
            reset();
        }

        public static SpanB[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (lib.proto.nano.runtime.ProtoLocks.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SpanB[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile SpanB[] _emptyArray;

        public static SpanB parseFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {
            return new SpanB().mergeFrom(input);
        }

        public static SpanB parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return lib.proto.nano.runtime.NanoMessage.mergeFromBytes(new SpanB(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano.u(1, timestampMicros);

            size += CodedOutputByteBufferNano.u(2, durationMicros);

            size += CodedOutputByteBufferNano.s(3, kind);

            if (header != null) {
                size += CodedOutputByteBufferNano.w(4, header);
            }

            size += CodedOutputByteBufferNano.u(5, offset);

            size += CodedOutputByteBufferNano.s(6, count);

            size += CodedOutputByteBufferNano.s(7, limit);

            if (detail != null) {
                size += CodedOutputByteBufferNano.w(8, detail);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, timestampMicros);

            output.u0(2, durationMicros);

            output.s0(3, kind);

            if (header != null) {
                output.w0(4, header);
            }

            output.u0(5, offset);

            output.s0(6, count);

            output.s0(7, limit);

            if (detail != null) {
                output.w0(8, detail);
            }

            super.writeTo(output);
        }

        public SpanB reset() {
            timestampMicros = 0L;

            durationMicros = 0L;

            kind = 0;

            header = null;

            offset = 0L;

            count = 0;

            limit = 0;

            detail = null;

            cachedSize = -1;
            return this;
        }

        @Override
        public SpanB mergeFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    case 8: {
                        timestampMicros = input.readLong();
                        break;
                    }
                    case 16: {
                        durationMicros = input.readLong();
                        break;
                    }
                    case 24: {
                        int value = input.readInt();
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
                        offset = input.readLong();
                        break;
                    }
                    case 48: {
                        count = input.readInt();
                        break;
                    }
                    case 56: {
                        limit = input.readInt();
                        break;
                    }
                    case 66: {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    default: {
                        if (!lib.proto.nano.runtime.WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Like PingA, PingC has no fields, and every tag read is skipped.
     */
    final class PingC extends lib.proto.nano.runtime.NanoMessage {


        public PingC() {
            reset();
        }

        public static PingC[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (lib.proto.nano.runtime.ProtoLocks.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PingC[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile PingC[] _emptyArray;

        public static PingC parseFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {
            return new PingC().mergeFrom(input);
        }

        public static PingC parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return lib.proto.nano.runtime.NanoMessage.mergeFromBytes(new PingC(), data);
        }

        public PingC reset() {

            cachedSize = -1;
            return this;
        }

        @Override
        public PingC mergeFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    default: {
                        if (!lib.proto.nano.runtime.WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * SpanC has the same layout as Span and SpanB, field for field.
     */
    final class SpanC extends lib.proto.nano.runtime.NanoMessage {

        public long timestampMicros;

        public long durationMicros;

        public int kind;

        public Header2 header;

        public long offset;

        public int count;

        public int limit;

        public Detail3 detail;

        public SpanC() {
            reset();
        }

        public static SpanC[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (lib.proto.nano.runtime.ProtoLocks.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SpanC[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile SpanC[] _emptyArray;

        public static SpanC parseFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {
            return new SpanC().mergeFrom(input);
        }

        public static SpanC parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return lib.proto.nano.runtime.NanoMessage.mergeFromBytes(new SpanC(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            size += CodedOutputByteBufferNano.u(1, timestampMicros);

            size += CodedOutputByteBufferNano.u(2, durationMicros);

            size += CodedOutputByteBufferNano.s(3, kind);

            if (header != null) {
                size += CodedOutputByteBufferNano.w(4, header);
            }

            size += CodedOutputByteBufferNano.u(5, offset);

            size += CodedOutputByteBufferNano.s(6, count);

            size += CodedOutputByteBufferNano.s(7, limit);

            if (detail != null) {
                size += CodedOutputByteBufferNano.w(8, detail);
            }

            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, timestampMicros);

            output.u0(2, durationMicros);

            output.s0(3, kind);

            if (header != null) {
                output.w0(4, header);
            }

            output.u0(5, offset);

            output.s0(6, count);

            output.s0(7, limit);

            if (detail != null) {
                output.w0(8, detail);
            }

            super.writeTo(output);
        }

        public SpanC reset() {
            timestampMicros = 0L;

            durationMicros = 0L;

            kind = 0;

            header = null;

            offset = 0L;

            count = 0;

            limit = 0;

            detail = null;

            cachedSize = -1;
            return this;
        }

        @Override
        public SpanC mergeFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    case 8: {
                        timestampMicros = input.readLong();
                        break;
                    }
                    case 16: {
                        durationMicros = input.readLong();
                        break;
                    }
                    case 24: {
                        int value = input.readInt();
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
                        offset = input.readLong();
                        break;
                    }
                    case 48: {
                        count = input.readInt();
                        break;
                    }
                    case 56: {
                        limit = input.readInt();
                        break;
                    }
                    case 66: {
                        if (detail == null) {
                            detail = new Detail3();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    default: {
                        if (!lib.proto.nano.runtime.WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Like PingA, PingD has no fields, and every tag read is skipped.
     */
    final class PingD extends lib.proto.nano.runtime.NanoMessage {


        public PingD() {
            reset();
        }

        public static PingD[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (lib.proto.nano.runtime.ProtoLocks.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new PingD[0];
                    }
                }
            }
            return _emptyArray;
        }

        private static volatile PingD[] _emptyArray;

        public static PingD parseFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {
            return new PingD().mergeFrom(input);
        }

        public static PingD parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return lib.proto.nano.runtime.NanoMessage.mergeFromBytes(new PingD(), data);
        }

        public PingD reset() {

            cachedSize = -1;
            return this;
        }

        @Override
        public PingD mergeFrom(lib.proto.nano.runtime.CodedInput input) throws IOException {

            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // done
                        return this;
                    default: {
                        if (!lib.proto.nano.runtime.WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }
}
