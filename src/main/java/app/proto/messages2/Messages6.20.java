package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.nano.CodedInput;
import app.proto.nano.NanoMessage;
import app.proto.nano.ProtoLocks;
import app.proto.nano.WireFormat;

import java.io.IOException;
import java.util.Objects;

/**
 * Types nested in an interface are implicitly public and static, so each message class here is
 * used as Messages6.Record5 and so on, without an enclosing instance.
 */
public interface Messages6 {

    /**
     * Record5 has eight fields, numbered 1 to 8. Only detail can be absent; every other field is
     * written on every serialization, including zero and empty values.
     */
    final class Record5 extends NanoMessage {
        /**
         * volatile makes sure a thread passing the unlocked null check in cachedArray sees the
         * array only after it has been fully published.
         */
        private static volatile Record5[] cache;
        
        /**
         * Returns one shared zero-length array, created lazily. Every call after the first returns
         * the same instance, and having no slots, it holds nothing that callers could change.
         */
        public static Record5[] cachedArray() {
            if (cache == null) {
                // Double-checked locking: the second null test inside the lock stops two threads
                // that both saw null from each creating an array. Every message class in this file
                // locks on ProtoLocks.lock.
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new Record5[0];
                    }
                }
            }
            return cache;
        }
        public String label;
        public Header2 detail;
        public int width;
        public int height;
        /**
         * After parsing, mode only ever holds 1 or 2. clear starts it at 1, not 0.
         */
        public int mode;
        /**
         * This is read as an unsigned 64-bit value into a signed long, so wire values above
         * Long.MAX_VALUE show up here as negative numbers.
         */
        public long timestamp;
        public int size;
        public boolean enabled;
        public Record5() {
            clear();
        }
        /**
         * Parses into a fresh instance, so fields absent from the input keep the defaults set by
         * clear.
         */
        public static Record5 parseFrom(CodedInput input) throws IOException {
            return new Record5().mergeFrom(input);
        }

        public static Record5 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Record5(), data);
        }
        /**
         * computeSize must count exactly what writeTo emits, under the same conditions. Changing a
         * field's guard in one method and not the other makes the computed size disagree with the
         * bytes written.
         */
        @Override
        public int computeSize() {
            int size = super.computeSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, label);
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(2, detail);
            }
            size += CodedOutputByteBufferNano.L(3, width);
            size += CodedOutputByteBufferNano.L(4, height);
            size += CodedOutputByteBufferNano.s(5, mode);
            size += CodedOutputByteBufferNano.u(6, timestamp);
            // this.size is the field; the bare name is the local running total declared above.
            size += CodedOutputByteBufferNano.L(7, this.size);
            size += CodedOutputByteBufferNano.computeBoolSize(8, enabled);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, label);
            if (detail != null) {
                output.w0(2, detail);
            }
            output.R0(3, width);
            output.R0(4, height);
            output.s0(5, mode);
            output.u0(6, timestamp);
            output.R0(7, size);
            output.writeBool(8, enabled);
            // The base class's part is written after the declared fields, matching the
            // super.computeSize term in the size sum.
            super.writeTo(output);
        }
        public Record5 clear() {
            label = "";
            detail = null;
            width = 0;
            height = 0;
            // The default mode is 1, so a message with no field 5 reads as mode 1, and writeTo
            // still emits it.
            mode = 1;
            timestamp = 0L;
            size = 0;
            enabled = false;
            // cachedSize goes back to -1 together with the fields, since any size measured earlier
            // no longer matches them.
            cachedSize = -1;
            return this;
        }
        @Override
        public Record5 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                // Each tag is fieldNumber << 3 | wireType. For example, 10 = 1 << 3 | 2 (field 1,
                // length-delimited) and 24 = 3 << 3 | 0 (field 3, varint).
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 marks the end of input and ends the loop.
                    case 0: return this;
                    case 10: {
                        label = input.readString();
                        break;
                    }
                    case 18: {
                        // An existing detail is merged into rather than replaced, so repeated
                        // occurrences of field 2 combine into one object.
                        if (detail == null) {
                            detail = new Header2();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 24: {
                        width = input.readInt32();
                        break;
                    }
                    case 32: {
                        height = input.readInt32();
                        break;
                    }
                    case 40: {
                        int value = input.readEnum();
                        // Values other than 1 and 2 are read and dropped. mode keeps its previous
                        // value, and the number is not stored anywhere.
                        switch (value) {
                            case 1:
                            case 2: mode = value; break;
                        }
                        break;
                    }
                    case 48: {
                        timestamp = input.readUInt64();
                        break;
                    }
                    case 56: {
                        size = input.readInt32();
                        break;
                    }
                    case 64: {
                        enabled = input.readBool();
                        break;
                    }
                    // Unrecognized tags are skipped. When skipField returns false, parsing stops
                    // and returns what has been read so far.
                    default: {
                        if (WireFormat.skipField(input, tag)) break;
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Node2 has five fields. detail is written only when it is non-null; the rest are always
     * written.
     */
    final class Node2 extends NanoMessage {
        private static volatile Node2[] cache;
        
        public static Node2[] cachedArray() {
            if (cache == null) {
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new Node2[0];
                    }
                }
            }
            return cache;
        }
        public long stamp;
        public int kind;
        public Header2 detail;
        public int count;
        public long offset;
        public Node2() {
            clear();
        }
        public static Node2 parseFrom(CodedInput input) throws IOException {
            return new Node2().mergeFrom(input);
        }

        public static Node2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Node2(), data);
        }
        @Override
        public int computeSize() {
            int size = super.computeSize();
            size += CodedOutputByteBufferNano.u(1, stamp);
            size += CodedOutputByteBufferNano.s(2, kind);
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(3, detail);
            }
            size += CodedOutputByteBufferNano.L(4, count);
            size += CodedOutputByteBufferNano.u(5, offset);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, stamp);
            output.s0(2, kind);
            if (detail != null) {
                output.w0(3, detail);
            }
            output.R0(4, count);
            output.u0(5, offset);
            super.writeTo(output);
        }
        public Node2 clear() {
            stamp = 0L;
            kind = 0;
            detail = null;
            count = 0;
            offset = 0L;
            cachedSize = -1;
            return this;
        }
        @Override
        public Node2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        stamp = input.readUInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readEnum();
                        // kind accepts 0 through 15. Any other value is discarded and kind is left
                        // unchanged.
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
                            case 15: kind = value; break;
                        }
                        break;
                    }
                    case 26: {
                        // The same merge-into-existing rule applies to detail, here under field 3
                        // (tag 26 = 3 << 3 | 2).
                        if (detail == null) {
                            detail = new Header2();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 32: {
                        count = input.readInt32();
                        break;
                    }
                    case 40: {
                        offset = input.readUInt64();
                        break;
                    }
                    default: {
                        if (WireFormat.skipField(input, tag)) break;
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Envelope2 tracks explicit presence for suffix and count in bits (0x1 for suffix, 0x2 for
     * count). Those two are written only when their bit is set, even if the value is "" or 0, and
     * are left out otherwise.
     */
    final class Envelope2 extends NanoMessage {
        private static volatile Envelope2[] cache;
        
        public static Envelope2[] cachedArray() {
            if (cache == null) {
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new Envelope2[0];
                    }
                }
            }
            return cache;
        }
        /**
         * These are the presence bits; clear resets all of them to zero.
         */
        private int bits;
        public long start;
        public long end;
        public String title;
        public Header2 detail;
        public Source2 meta;
        public String note;
        private String suffix;
        public String tag;
        public String author;
        public int rank;
        private int count;
        public Envelope2() {
            clear();
        }
        public static Envelope2 parseFrom(CodedInput input) throws IOException {
            return new Envelope2().mergeFrom(input);
        }

        public static Envelope2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Envelope2(), data);
        }
        @Override
        public int computeSize() {
            int size = super.computeSize();
            size += CodedOutputByteBufferNano.u(1, start);
            size += CodedOutputByteBufferNano.u(2, end);
            size += CodedOutputByteBufferNano.computeStringSize(3, title);
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(4, detail);
            }
            if (meta != null) {
                size += CodedOutputByteBufferNano.w(5, meta);
            }
            size += CodedOutputByteBufferNano.computeStringSize(6, note);
            // This is guarded by the suffix bit, not by the value, so an explicitly set empty
            // suffix is still counted and written.
            if ((bits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, suffix);
            }
            size += CodedOutputByteBufferNano.computeStringSize(8, tag);
            size += CodedOutputByteBufferNano.computeStringSize(9, author);
            size += CodedOutputByteBufferNano.s(10, rank);
            if ((bits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.s(11, count);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, start);
            output.u0(2, end);
            output.writeString(3, title);
            if (detail != null) {
                output.w0(4, detail);
            }
            if (meta != null) {
                output.w0(5, meta);
            }
            output.writeString(6, note);
            if ((bits & 0x00000001) != 0) {
                output.writeString(7, suffix);
            }
            output.writeString(8, tag);
            output.writeString(9, author);
            output.s0(10, rank);
            if ((bits & 0x00000002) != 0) {
                output.s0(11, count);
            }
            super.writeTo(output);
        }
        public Envelope2 clear() {
            bits = 0;
            start = 0L;
            end = 0L;
            title = "";
            detail = null;
            meta = null;
            note = "";
            suffix = "";
            tag = "";
            author = "";
            rank = 0;
            count = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Resets the value and drops the presence bit, so field 7 is no longer written.
         */
        public Envelope2 clearSuffix() {
            suffix = "";
            bits &= ~0x00000001;
            return this;
        }
        public Envelope2 clearCount() {
            count = 0;
            bits &= ~0x00000002;
            return this;
        }
        public String getSuffix() {
            return suffix;
        }
        public int getCount() {
            return count;
        }
        public boolean hasSuffix() {
            return (bits & 0x00000001) != 0;
        }
        public boolean hasCount() {
            return (bits & 0x00000002) != 0;
        }
        @Override
        public Envelope2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                // The local tag shadows the field of the same name, so the field is reached as
                // this.tag below.
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        start = input.readUInt64();
                        break;
                    }
                    case 16: {
                        end = input.readUInt64();
                        break;
                    }
                    case 26: {
                        title = input.readString();
                        break;
                    }
                    case 34: {
                        if (detail == null) {
                            detail = new Header2();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 42: {
                        if (meta == null) {
                            meta = new Source2();
                        }
                        input.readMessage(meta);
                        break;
                    }
                    case 50: {
                        note = input.readString();
                        break;
                    }
                    case 58: {
                        suffix = input.readString();
                        bits |= 0x00000001;
                        break;
                    }
                    case 66: {
                        this.tag = input.readString();
                        break;
                    }
                    case 74: {
                        author = input.readString();
                        break;
                    }
                    case 80: {
                        // rank and count take any int that readEnum returns. Unlike the enum
                        // fields of the other messages, there is no range filter here.
                        rank = input.readEnum();
                        break;
                    }
                    case 88: {
                        // Reading field 11 sets the count bit, so a parsed count is written back
                        // even when it is 0.
                        count = input.readEnum();
                        bits |= 0x00000002;
                        break;
                    }
                    default: {
                        if (WireFormat.skipField(input, tag)) break;
                        return this;
                    }
                }
            }
        }
        public Envelope2 setSuffix(String value) {
            // Null is rejected up front, so suffix never holds null and the writeString call in
            // writeTo always receives a string.
            Objects.requireNonNull(value);
            suffix = value;
            bits |= 0x00000001;
            return this;
        }
        /**
         * Any int is accepted, and setting the bit makes count serialize from now on.
         */
        public Envelope2 setCount(int value) {
            count = value;
            bits |= 0x00000002;
            return this;
        }
    }

    /**
     * In Badge, sequence is always written. priority (bit 0x1), level (0x2) and tag (0x4) are
     * written only when their bits are set.
     */
    final class Badge extends NanoMessage {
        private static volatile Badge[] cache;
        
        public static Badge[] cachedArray() {
            if (cache == null) {
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new Badge[0];
                    }
                }
            }
            return cache;
        }
        private int bits;
        public long sequence;
        private int priority;
        private int level;
        private String tag;
        public Badge() {
            clear();
        }
        public static Badge parseFrom(CodedInput input) throws IOException {
            return new Badge().mergeFrom(input);
        }

        public static Badge parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Badge(), data);
        }
        @Override
        public int computeSize() {
            int size = super.computeSize();
            size += CodedOutputByteBufferNano.u(1, sequence);
            if ((bits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.s(2, priority);
            }
            if ((bits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.s(3, level);
            }
            if ((bits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, tag);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, sequence);
            if ((bits & 0x00000001) != 0) {
                output.s0(2, priority);
            }
            if ((bits & 0x00000002) != 0) {
                output.s0(3, level);
            }
            if ((bits & 0x00000004) != 0) {
                output.writeString(4, tag);
            }
            super.writeTo(output);
        }
        public Badge clear() {
            bits = 0;
            sequence = 0L;
            priority = 0;
            level = 0;
            tag = "";
            cachedSize = -1;
            return this;
        }
        public Badge clearLevel() {
            level = 0;
            bits &= ~0x00000002;
            return this;
        }
        public Badge clearTag() {
            tag = "";
            bits &= ~0x00000004;
            return this;
        }
        public Badge clearPriority() {
            priority = 0;
            bits &= ~0x00000001;
            return this;
        }
        public int getLevel() {
            return level;
        }
        public String getTag() {
            return tag;
        }
        public int getPriority() {
            return priority;
        }
        public boolean hasLevel() {
            return (bits & 0x00000002) != 0;
        }
        public boolean hasTag() {
            return (bits & 0x00000004) != 0;
        }
        public boolean hasPriority() {
            return (bits & 0x00000001) != 0;
        }
        @Override
        public Badge mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        sequence = input.readUInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readEnum();
                        // Only 0 through 15 set priority and its bit. An out-of-range value leaves
                        // both untouched, so hasPriority stays false if no valid value has
                        // arrived.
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
                                bits |= 0x00000001;
                                break;
                            }
                        }
                        break;
                    }
                    case 24: {
                        int value = input.readEnum();
                        // level accepts 0 through 5 under the same rule, using bit 0x2.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5: {
                                level = value;
                                bits |= 0x00000002;
                                break;
                            }
                        }
                        break;
                    }
                    case 34: {
                        // this.tag is the string field; the local tag is the wire tag being
                        // dispatched.
                        this.tag = input.readString();
                        bits |= 0x00000004;
                        break;
                    }
                    default: {
                        if (WireFormat.skipField(input, tag)) break;
                        return this;
                    }
                }
            }
        }
        public Badge setTag(String value) {
            Objects.requireNonNull(value);
            tag = value;
            bits |= 0x00000004;
            return this;
        }
        /**
         * There is no range check here. Values outside the 0–5 that mergeFrom accepts are stored
         * and written as given; setPriority below works the same way.
         */
        public Badge setLevel(int value) {
            level = value;
            bits |= 0x00000002;
            return this;
        }
        public Badge setPriority(int value) {
            priority = value;
            bits |= 0x00000001;
            return this;
        }
    }

    /**
     * In Counter2, kind is always written; level is written only when bit 0x1 is set.
     */
    final class Counter2 extends NanoMessage {
        private static volatile Counter2[] cache;
        
        public static Counter2[] cachedArray() {
            if (cache == null) {
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new Counter2[0];
                    }
                }
            }
            return cache;
        }
        private int bits;
        public long stamp;
        public int kind;
        private int level;
        public Counter2() {
            clear();
        }
        public static Counter2 parseFrom(CodedInput input) throws IOException {
            return new Counter2().mergeFrom(input);
        }

        public static Counter2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Counter2(), data);
        }
        @Override
        public int computeSize() {
            int size = super.computeSize();
            size += CodedOutputByteBufferNano.u(1, stamp);
            size += CodedOutputByteBufferNano.s(2, kind);
            if ((bits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.s(3, level);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, stamp);
            output.s0(2, kind);
            if ((bits & 0x00000001) != 0) {
                output.s0(3, level);
            }
            super.writeTo(output);
        }
        public Counter2 clear() {
            bits = 0;
            stamp = 0L;
            kind = 0;
            level = 0;
            cachedSize = -1;
            return this;
        }
        public Counter2 clearLevel() {
            level = 0;
            bits &= ~0x00000001;
            return this;
        }
        public int getLevel() {
            return level;
        }
        public boolean hasLevel() {
            return (bits & 0x00000001) != 0;
        }
        @Override
        public Counter2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        stamp = input.readUInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readEnum();
                        // kind accepts 0–15. Other values are discarded and kind is left
                        // unchanged; no presence bit is involved.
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
                            case 15: kind = value; break;
                        }
                        break;
                    }
                    case 24: {
                        int value = input.readEnum();
                        // level accepts 0–5 and sets bit 0x1. Other values leave both level and
                        // hasLevel unchanged.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5: {
                                level = value;
                                bits |= 0x00000001;
                                break;
                            }
                        }
                        break;
                    }
                    default: {
                        if (WireFormat.skipField(input, tag)) break;
                        return this;
                    }
                }
            }
        }
        public Counter2 setLevel(int value) {
            level = value;
            bits |= 0x00000001;
            return this;
        }
    }

    /**
     * Label4 stores its label in the field text (field 3, bit 0x2); priority is field 2 under bit
     * 0x1.
     */
    final class Label4 extends NanoMessage {
        private static volatile Label4[] cache;
        
        public static Label4[] cachedArray() {
            if (cache == null) {
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new Label4[0];
                    }
                }
            }
            return cache;
        }
        private int bits;
        public long stamp;
        private int priority;
        private String text;
        public Label4() {
            clear();
        }
        public static Label4 parseFrom(CodedInput input) throws IOException {
            return new Label4().mergeFrom(input);
        }

        public static Label4 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Label4(), data);
        }
        @Override
        public int computeSize() {
            int size = super.computeSize();
            size += CodedOutputByteBufferNano.u(1, stamp);
            if ((bits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.s(2, priority);
            }
            if ((bits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, text);
            }
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, stamp);
            if ((bits & 0x00000001) != 0) {
                output.s0(2, priority);
            }
            if ((bits & 0x00000002) != 0) {
                output.writeString(3, text);
            }
            super.writeTo(output);
        }
        public Label4 clear() {
            bits = 0;
            stamp = 0L;
            priority = 0;
            text = "";
            cachedSize = -1;
            return this;
        }
        /**
         * This acts on text. The accessor names say Label, but this class has no field called
         * label.
         */
        public Label4 clearLabel() {
            text = "";
            bits &= ~0x00000002;
            return this;
        }
        public Label4 clearPriority() {
            priority = 0;
            bits &= ~0x00000001;
            return this;
        }
        public String getLabel() {
            return text;
        }
        public int getPriority() {
            return priority;
        }
        public boolean hasLabel() {
            return (bits & 0x00000002) != 0;
        }
        public boolean hasPriority() {
            return (bits & 0x00000001) != 0;
        }
        @Override
        public Label4 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        stamp = input.readUInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readEnum();
                        // priority accepts 0–5 here, a narrower range than the 0–15 Badge uses for
                        // its priority.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5: {
                                priority = value;
                                bits |= 0x00000001;
                                break;
                            }
                        }
                        break;
                    }
                    case 26: {
                        text = input.readString();
                        bits |= 0x00000002;
                        break;
                    }
                    default: {
                        if (WireFormat.skipField(input, tag)) break;
                        return this;
                    }
                }
            }
        }
        public Label4 setLabel(String value) {
            Objects.requireNonNull(value);
            text = value;
            bits |= 0x00000002;
            return this;
        }
        public Label4 setPriority(int value) {
            priority = value;
            bits |= 0x00000001;
            return this;
        }
    }

    /**
     * In Pair2, both fields are always written.
     */
    final class Pair2 extends NanoMessage {
        private static volatile Pair2[] cache;
        
        public static Pair2[] cachedArray() {
            if (cache == null) {
                synchronized (ProtoLocks.lock) {
                    if (cache == null) {
                        cache = new Pair2[0];
                    }
                }
            }
            return cache;
        }
        public long stamp;
        public int kind;
        public Pair2() {
            clear();
        }
        public static Pair2 parseFrom(CodedInput input) throws IOException {
            return new Pair2().mergeFrom(input);
        }

        public static Pair2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Pair2(), data);
        }
        @Override
        public int computeSize() {
            int size = super.computeSize();
            size += CodedOutputByteBufferNano.u(1, stamp);
            size += CodedOutputByteBufferNano.s(2, kind);
            return size;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, stamp);
            output.s0(2, kind);
            super.writeTo(output);
        }
        public Pair2 clear() {
            stamp = 0L;
            kind = 0;
            cachedSize = -1;
            return this;
        }
        @Override
        public Pair2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: {
                        stamp = input.readUInt64();
                        break;
                    }
                    case 16: {
                        int value = input.readEnum();
                        // kind accepts 0–5 only, narrower than the 0–15 used by Node2 and
                        // Counter2; other values are dropped.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5: kind = value; break;
                        }
                        break;
                    }
                    default: {
                        if (WireFormat.skipField(input, tag)) break;
                        return this;
                    }
                }
            }
        }
    }
}
