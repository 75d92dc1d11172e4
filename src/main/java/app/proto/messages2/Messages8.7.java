package app.proto.messages2;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

/**
 * Groups the message classes as static nested types. Each class serializes fields in ascending
 * field number, and computeSerializedSize must count exactly what writeTo writes.
 */
public interface Messages8 {

    public final static class PageRecord extends NanoMessage {
        /**
         * Volatile so a thread that sees a non-null reference also sees the fully built array,
         * which is required for the unlocked first check in getCache.
         */
        private static volatile PageRecord[] cache;

        /**
         * Double-checked lazy init. The first null check avoids the lock after initialization, and
         * the second stops two racing threads from each installing an array. Every caller gets the
         * same zero-length array.
         */
        public static PageRecord[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new PageRecord[0];
                    }
                }
            }
            return cache;
        }

        public Messages2.Session2 content;
        public long timestamp;
        public String label;
        public ListEntry details;

        public PageRecord() {
            reset();
        }

        /**
         * Always builds a fresh instance, so no state from an earlier parse can leak in.
         */
        public static PageRecord parseFrom(CodedInput input)
                throws IOException {
            return new PageRecord().mergeFrom(input);
        }

        public static PageRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new PageRecord(), data);
        }

        /**
         * Must stay in step with writeTo: same fields, same null and presence checks. A mismatch
         * makes the computed size disagree with the bytes actually written.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (content != null) {
                size += CodedOutputByteBufferNano.w(1, content);
            }
            // Timestamp and label have no presence tracking and are always counted, even at 0 or
            // an empty string.
            size += CodedOutputByteBufferNano.u(2, timestamp);
            size += CodedOutputByteBufferNano.computeStringSize(3, label);
            if (details != null) {
                size += CodedOutputByteBufferNano.w(4, details);
            }
            return size;
        }

        /**
         * Fields are written in ascending field number. The super call comes last, while its size
         * is counted first in computeSerializedSize; only the totals have to agree.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (content != null) {
                output.w0(1, content);
            }
            output.u0(2, timestamp);
            output.writeString(3, label);
            if (details != null) {
                output.w0(4, details);
            }
            super.writeTo(output);
        }

        /**
         * Restores the defaults used when a field is absent and sets cachedSize to -1, so a size
         * computed before the reset is not reused.
         */
        public PageRecord reset() {
            content = null;
            timestamp = 0L;
            label = "";
            details = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Merges into the current state instead of replacing it. Scalars and strings take the last
         * value seen, and a nested message already present is merged into, not replaced. Call
         * reset first to parse into a reused instance from scratch.
         */
        @Override
        public PageRecord mergeFrom(CodedInput input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 stops the loop and is treated as the end of input; field number 0
                    // is never valid on the wire.
                    case 0:
                        break loop;
                    // 10 is (1 << 3) | 2, field 1 with the length-delimited wire type. A repeated
                    // occurrence merges into the existing object.
                    case 10: {
                        if (content == null) {
                            content = new Messages2.Session2();
                        }
                        input.readMessage(content);
                        break;
                    }
                    // 16 is (2 << 3) | 0, field 2 as a varint.
                    case 16: {
                        timestamp = input.readInt64();
                        break;
                    }
                    // 26 is (3 << 3) | 2, field 3 length-delimited.
                    case 26: {
                        label = input.readString();
                        break;
                    }
                    // 34 is (4 << 3) | 2, field 4 length-delimited.
                    case 34: {
                        if (details == null) {
                            details = new ListEntry();
                        }
                        input.readMessage(details);
                        break;
                    }
                    // Unknown fields are handed to parseUnknownField. When it returns false the
                    // loop ends and the fields already read are kept.
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Name, tag and limit carry presence bits, so they are written only when set, even if set to
     * their defaults. Mode has no bit and is always written.
     */
    public final static class Options extends NanoMessage {
        private static volatile Options[] cache;

        public static Options[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Options[0];
                    }
                }
            }
            return cache;
        }

        public int mode;
        private long limit;
        private String name;
        private String tag;

        public Options() {
            reset();
        }

        public static Options parseFrom(CodedInput input)
                throws IOException {
            return new Options().mergeFrom(input);
        }

        public static Options parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Options(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.s(1, mode);
            // The presence bit alone decides whether name is written, so setName("") still puts an
            // empty field 2 on the wire.
            if ((bitField & BIT_NAME) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if ((bitField & BIT_TAG) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, tag);
            }
            if ((bitField & BIT_LIMIT) != 0) {
                size += CodedOutputByteBufferNano.u(4, limit);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.s0(1, mode);
            if ((bitField & BIT_NAME) != 0) {
                output.writeString(2, name);
            }
            if ((bitField & BIT_TAG) != 0) {
                output.writeString(3, tag);
            }
            if ((bitField & BIT_LIMIT) != 0) {
                output.u0(4, limit);
            }
            super.writeTo(output);
        }

        public Options reset() {
            // The default mode is 1, not 0, and parsing only accepts 1 to 3. Every entry point
            // leaves mode in that range unless a caller assigns the public field directly.
            mode = 1;
            name = "";
            tag = "";
            limit = 0L;
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Options mergeFrom(CodedInput input)
                throws IOException {
            loop:
            while (true) {
                // This local hides the tag field for the whole loop body; any access to the field
                // inside the loop has to go through this.tag.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    // 8 is (1 << 3) | 0, field 1 as a varint.
                    case 8: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // Only 1, 2 and 3 change mode. Any other number, 0 included, is read and
                        // dropped, and mode keeps its previous value, which is 1 after reset.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                                mode = value;
                                break;
                        }
                        break;
                    }
                    // 18 is (2 << 3) | 2, field 2 length-delimited; it also marks name as present.
                    case 18: {
                        name = input.readString();
                        bitField |= BIT_NAME;
                        break;
                    }
                    case 26: {
                        // The local wire tag declared in this loop shadows the string field of the
                        // same name, so the this qualifier is required. Without it the parsed
                        // string would overwrite the loop variable and the field would keep its
                        // old value.
                        this.tag = input.readString();
                        bitField |= BIT_TAG;
                        break;
                    }
                    // 32 is (4 << 3) | 0, field 4 as a varint; it also marks limit as present.
                    case 32: {
                        limit = input.readInt64();
                        bitField |= BIT_LIMIT;
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * A null value throws NullPointerException before anything changes, so name is never null
         * through this path.
         */
        public Options setName(String value) {
            Objects.requireNonNull(value);
            name = value;
            bitField |= BIT_NAME;
            return this;
        }

        /**
         * Clears both the value and the bit, so hasName turns false and field 2 is no longer
         * written.
         */
        public Options clearName() {
            name = "";
            bitField &= ~BIT_NAME;
            return this;
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return (bitField & BIT_NAME) != 0;
        }

        public Options setTag(String value) {
            Objects.requireNonNull(value);
            tag = value;
            bitField |= BIT_TAG;
            return this;
        }

        public Options clearTag() {
            tag = "";
            bitField &= ~BIT_TAG;
            return this;
        }

        public String getTag() {
            return tag;
        }

        public boolean hasTag() {
            return (bitField & BIT_TAG) != 0;
        }

        public Options setLimit(long value) {
            limit = value;
            bitField |= BIT_LIMIT;
            return this;
        }

        public Options clearLimit() {
            limit = 0L;
            bitField &= ~BIT_LIMIT;
            return this;
        }

        public long getLimit() {
            return limit;
        }

        public boolean hasLimit() {
            return (bitField & BIT_LIMIT) != 0;
        }

        // presence bits of the optional fields
        private int bitField;
        /**
         * Each bit must be a distinct power of two, because the bits share one int and are set and
         * cleared independently.
         */
        private static final int BIT_NAME = 1;
        private static final int BIT_TAG = 2;
        private static final int BIT_LIMIT = 4;
    }

    /**
     * Content and metadata are written only when non-null; text is always written, even when
     * empty.
     */
    public final static class Envelope extends NanoMessage {
        private static volatile Envelope[] cache;

        public static Envelope[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Envelope[0];
                    }
                }
            }
            return cache;
        }

        public Messages2.Session2 content;
        public String text;
        public ListEntry metadata;

        public Envelope() {
            reset();
        }

        public static Envelope parseFrom(CodedInput input)
                throws IOException {
            return new Envelope().mergeFrom(input);
        }

        public static Envelope parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Envelope(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (content != null) {
                size += CodedOutputByteBufferNano.w(1, content);
            }
            size += CodedOutputByteBufferNano.computeStringSize(2, text);
            if (metadata != null) {
                size += CodedOutputByteBufferNano.w(3, metadata);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (content != null) {
                output.w0(1, content);
            }
            output.writeString(2, text);
            if (metadata != null) {
                output.w0(3, metadata);
            }
            super.writeTo(output);
        }

        public Envelope reset() {
            content = null;
            text = "";
            metadata = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Envelope mergeFrom(CodedInput input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    case 10: {
                        if (content == null) {
                            content = new Messages2.Session2();
                        }
                        input.readMessage(content);
                        break;
                    }
                    // 18 is field 2 length-delimited; the last occurrence replaces the text.
                    case 18: {
                        text = input.readString();
                        break;
                    }
                    case 26: {
                        if (metadata == null) {
                            metadata = new ListEntry();
                        }
                        input.readMessage(metadata);
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Kind is always written. Name is written only while its presence bit is set, and info only
     * when non-null.
     */
    public final static class Header extends NanoMessage {
        private static volatile Header[] cache;

        public static Header[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Header[0];
                    }
                }
            }
            return cache;
        }

        public int kind;
        public VoiceRecordEvent info;
        private String name;

        public Header() {
            reset();
        }

        public static Header parseFrom(CodedInput input)
                throws IOException {
            return new Header().mergeFrom(input);
        }

        public static Header parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Header(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.s(1, kind);
            if ((bitField & BIT_NAME) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (info != null) {
                size += CodedOutputByteBufferNano.w(3, info);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.s0(1, kind);
            if ((bitField & BIT_NAME) != 0) {
                output.writeString(2, name);
            }
            if (info != null) {
                output.w0(3, info);
            }
            super.writeTo(output);
        }

        public Header reset() {
            // Same rule as Options.mode: the default is 1 and parsing accepts only 1 to 3.
            kind = 1;
            name = "";
            info = null;
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Header mergeFrom(CodedInput input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    case 8: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // Only 1, 2 and 3 change kind. Any other number, 0 included, is read and
                        // dropped, and kind keeps its previous value, which is 1 after reset.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                                kind = value;
                                break;
                        }
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        bitField |= BIT_NAME;
                        break;
                    }
                    // 26 is field 3 length-delimited; a repeated occurrence merges into the
                    // existing info.
                    case 26: {
                        if (info == null) {
                            info = new VoiceRecordEvent();
                        }
                        input.readMessage(info);
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * A null value throws NullPointerException before the field or the bit changes.
         */
        public Header setName(String value) {
            Objects.requireNonNull(value);
            name = value;
            bitField |= BIT_NAME;
            return this;
        }

        public Header clearName() {
            name = "";
            bitField &= ~BIT_NAME;
            return this;
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return (bitField & BIT_NAME) != 0;
        }

        // presence bits of the optional fields
        private int bitField;
        private static final int BIT_NAME = 1;
    }

    /**
     * Holds only field 1. When content is null nothing of its own is written, so the encoding is
     * just what the super class writes.
     */
    public final static class Reference extends NanoMessage {
        private static volatile Reference[] cache;

        public static Reference[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Reference[0];
                    }
                }
            }
            return cache;
        }

        public Messages2.Session2 content;

        public Reference() {
            reset();
        }

        public static Reference parseFrom(CodedInput input)
                throws IOException {
            return new Reference().mergeFrom(input);
        }

        public static Reference parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Reference(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (content != null) {
                size += CodedOutputByteBufferNano.w(1, content);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (content != null) {
                output.w0(1, content);
            }
            super.writeTo(output);
        }

        public Reference reset() {
            content = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Reference mergeFrom(CodedInput input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    case 10: {
                        if (content == null) {
                            content = new Messages2.Session2();
                        }
                        input.readMessage(content);
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Has no fields of its own: every tag other than 0 goes to parseUnknownField, and the size and
     * output come only from the super class.
     */
    public final static class EmptyOne extends NanoMessage {
        private static volatile EmptyOne[] cache;

        public static EmptyOne[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyOne[0];
                    }
                }
            }
            return cache;
        }

        public EmptyOne() {
            reset();
        }

        public static EmptyOne parseFrom(CodedInput input)
                throws IOException {
            return new EmptyOne().mergeFrom(input);
        }

        public static EmptyOne parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new EmptyOne(), data);
        }

        public EmptyOne reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyOne mergeFrom(CodedInput input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Has no fields of its own and parses exactly like EmptyOne.
     */
    public final static class EmptyTwo extends NanoMessage {
        private static volatile EmptyTwo[] cache;

        public static EmptyTwo[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyTwo[0];
                    }
                }
            }
            return cache;
        }

        public EmptyTwo() {
            reset();
        }

        public static EmptyTwo parseFrom(CodedInput input)
                throws IOException {
            return new EmptyTwo().mergeFrom(input);
        }

        public static EmptyTwo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new EmptyTwo(), data);
        }

        public EmptyTwo reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyTwo mergeFrom(CodedInput input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Kind defaults to 0 and is always written. Start and end carry presence bits, so an
     * explicitly set 0 is written while an unset one is not.
     */
    public final static class Span extends NanoMessage {
        private static volatile Span[] cache;

        public static Span[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Span[0];
                    }
                }
            }
            return cache;
        }

        public int kind;
        private long start;
        private long end;

        public Span() {
            reset();
        }

        public static Span parseFrom(CodedInput input)
                throws IOException {
            return new Span().mergeFrom(input);
        }

        public static Span parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Span(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.s(1, kind);
            if ((bitField & BIT_START) != 0) {
                size += CodedOutputByteBufferNano.u(2, start);
            }
            if ((bitField & BIT_END) != 0) {
                size += CodedOutputByteBufferNano.u(3, end);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.s0(1, kind);
            if ((bitField & BIT_START) != 0) {
                output.u0(2, start);
            }
            if ((bitField & BIT_END) != 0) {
                output.u0(3, end);
            }
            super.writeTo(output);
        }

        public Span reset() {
            kind = 0;
            start = 0L;
            end = 0L;
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public Span mergeFrom(CodedInput input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    case 8: {
                        // unknown enum values are ignored
                        int value = input.readInt32();
                        // Only 0 is accepted, so parsing can never set kind to anything but 0;
                        // every other value read here is discarded.
                        switch (value) {
                            case 0:
                                kind = value;
                                break;
                        }
                        break;
                    }
                    // 16 is (2 << 3) | 0, field 2 as a varint; it marks start as present.
                    case 16: {
                        start = input.readInt64();
                        bitField |= BIT_START;
                        break;
                    }
                    // 24 is (3 << 3) | 0, field 3 as a varint; it marks end as present.
                    case 24: {
                        end = input.readInt64();
                        bitField |= BIT_END;
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        /**
         * Sets the presence bit even for 0, so field 2 is written afterwards.
         */
        public Span setStart(long value) {
            start = value;
            bitField |= BIT_START;
            return this;
        }

        /**
         * Clears value and bit, so hasStart turns false and field 2 is dropped from the output.
         */
        public Span clearStart() {
            start = 0L;
            bitField &= ~BIT_START;
            return this;
        }

        public long getStart() {
            return start;
        }

        public boolean hasStart() {
            return (bitField & BIT_START) != 0;
        }

        public Span setEnd(long value) {
            end = value;
            bitField |= BIT_END;
            return this;
        }

        public Span clearEnd() {
            end = 0L;
            bitField &= ~BIT_END;
            return this;
        }

        public long getEnd() {
            return end;
        }

        public boolean hasEnd() {
            return (bitField & BIT_END) != 0;
        }

        // presence bits of the optional fields
        private int bitField;
        private static final int BIT_START = 1;
        private static final int BIT_END = 2;
    }

    /**
     * Same start and end rules as Span, with a nested origin in field 1 instead of an enum. Origin
     * is written only when non-null.
     */
    public final static class RefSpan extends NanoMessage {
        private static volatile RefSpan[] cache;

        public static RefSpan[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new RefSpan[0];
                    }
                }
            }
            return cache;
        }

        public Messages2.Session2 origin;
        private long start;
        private long end;

        public RefSpan() {
            reset();
        }

        public static RefSpan parseFrom(CodedInput input)
                throws IOException {
            return new RefSpan().mergeFrom(input);
        }

        public static RefSpan parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new RefSpan(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (origin != null) {
                size += CodedOutputByteBufferNano.w(1, origin);
            }
            if ((bitField & BIT_START) != 0) {
                size += CodedOutputByteBufferNano.u(2, start);
            }
            if ((bitField & BIT_END) != 0) {
                size += CodedOutputByteBufferNano.u(3, end);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (origin != null) {
                output.w0(1, origin);
            }
            if ((bitField & BIT_START) != 0) {
                output.u0(2, start);
            }
            if ((bitField & BIT_END) != 0) {
                output.u0(3, end);
            }
            super.writeTo(output);
        }

        public RefSpan reset() {
            origin = null;
            start = 0L;
            end = 0L;
            bitField = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public RefSpan mergeFrom(CodedInput input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    // 10 is field 1 length-delimited; a repeated occurrence merges into the
                    // existing origin.
                    case 10: {
                        if (origin == null) {
                            origin = new Messages2.Session2();
                        }
                        input.readMessage(origin);
                        break;
                    }
                    case 16: {
                        start = input.readInt64();
                        bitField |= BIT_START;
                        break;
                    }
                    case 24: {
                        end = input.readInt64();
                        bitField |= BIT_END;
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }

        public RefSpan setStart(long value) {
            start = value;
            bitField |= BIT_START;
            return this;
        }

        public RefSpan clearStart() {
            start = 0L;
            bitField &= ~BIT_START;
            return this;
        }

        public long getStart() {
            return start;
        }

        public boolean hasStart() {
            return (bitField & BIT_START) != 0;
        }

        public RefSpan setEnd(long value) {
            end = value;
            bitField |= BIT_END;
            return this;
        }

        public RefSpan clearEnd() {
            end = 0L;
            bitField &= ~BIT_END;
            return this;
        }

        public long getEnd() {
            return end;
        }

        public boolean hasEnd() {
            return (bitField & BIT_END) != 0;
        }

        // presence bits of the optional fields
        private int bitField;
        private static final int BIT_START = 1;
        private static final int BIT_END = 2;
    }

    /**
     * Has no fields of its own and parses exactly like EmptyOne.
     */
    public final static class EmptyThree extends NanoMessage {
        private static volatile EmptyThree[] cache;

        public static EmptyThree[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyThree[0];
                    }
                }
            }
            return cache;
        }

        public EmptyThree() {
            reset();
        }

        public static EmptyThree parseFrom(CodedInput input)
                throws IOException {
            return new EmptyThree().mergeFrom(input);
        }

        public static EmptyThree parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new EmptyThree(), data);
        }

        public EmptyThree reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyThree mergeFrom(CodedInput input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }

    /**
     * Has no fields of its own and parses exactly like EmptyOne.
     */
    public final static class EmptyFour extends NanoMessage {
        private static volatile EmptyFour[] cache;

        public static EmptyFour[] getCache() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyFour[0];
                    }
                }
            }
            return cache;
        }

        public EmptyFour() {
            reset();
        }

        public static EmptyFour parseFrom(CodedInput input)
                throws IOException {
            return new EmptyFour().mergeFrom(input);
        }

        public static EmptyFour parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new EmptyFour(), data);
        }

        public EmptyFour reset() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyFour mergeFrom(CodedInput input)
                throws IOException {
            loop:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break loop;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            break loop;
                        }
                        break;
                    }
                }
            }
            return this;
        }
    }
}
