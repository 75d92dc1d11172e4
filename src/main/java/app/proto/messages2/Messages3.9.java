package app.proto.messages2;

import app.proto.messages2.Messages2.GeoPoint;
import app.proto.messages2.Messages2.Session2;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

import java.io.IOException;

/**
 * Nano protocol buffer message types.
 */
public interface Messages3 {

    /**
     * Message with a single nested Session2 field.
     */
    final class Container2 extends NanoMessage {
        /**
         * One zero-length array is shared by all callers. Volatile lets the double-checked init
         * publish the built array to other threads.
         */
        private static volatile Container2[] cache;

        public static Container2[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    // The second check under the lock keeps two threads that both saw null from
                    // each creating an array.
                    if (cache == null) {
                        cache = new Container2[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Parsing starts from a freshly reset message, so the result holds only what the input
         * carries.
         */
        public static Container2 parseFrom(CodedInput input) throws IOException {
            return new Container2().mergeFrom(input);
        }

        public static Container2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Container2(), data);
        }

        public Session2 detail;

        public Container2() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            // The base size is added first. The sum does not depend on order, but writeTo must
            // emit exactly what is counted here, under the same null and presence checks.
            int size = super.computeSerializedSize();
            if (this.detail != null) {
                size += CodedOutputByteBufferNano.w(1, this.detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.detail != null) {
                output.w0(1, this.detail);
            }
            // Base-class output follows the declared fields.
            super.writeTo(output);
        }

        public Container2 reset() {
            this.detail = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Container2 mergeFrom(CodedInput input) throws IOException {
            // Tags are read until 0, which ends the input. Each tag is the field number times 8
            // plus the wire type.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    switch (tag) {
                        default:
                            // Every tag not matched below lands here, including a known field
                            // number with another wire type. A false return ends the parse with
                            // the fields read so far.
                            if (!WireFormat.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        // 10 is field 1 with wire type 2 (1 << 3 | 2).
                        case 10: {
                            // A second field-1 entry merges into the existing Session2 instead of
                            // replacing it.
                            if (this.detail == null) {
                                this.detail = new Session2();
                            }
                            input.readMessage(this.detail);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Message with two repeated message fields.
     */
    final class Bundle2 extends NanoMessage {
        private static volatile Bundle2[] cache;

        public static Bundle2[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Bundle2[0];
                    }
                }
            }
            return cache;
        }

        public static Bundle2 parseFrom(CodedInput input) throws IOException {
            return new Bundle2().mergeFrom(input);
        }

        public static Bundle2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Bundle2(), data);
        }

        /**
         * Either array may be null or hold null entries. Size and write skip both.
         */
        public ImageSpec[] items;
        public Tag2[] blocks;

        public Bundle2() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // writeTo repeats these same element checks. A change here must be made there too, or
            // the counted size will not match the bytes.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    ImageSpec __element = this.items[i];
                    if (__element != null) {
                        size += CodedOutputByteBufferNano.w(1, __element);
                    }
                }
            }
            if (this.blocks != null && this.blocks.length > 0) {
                for (int i = 0; i < this.blocks.length; ++i) {
                    Tag2 __element = this.blocks[i];
                    if (__element != null) {
                        size += CodedOutputByteBufferNano.w(2, __element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    ImageSpec __element = this.items[i];
                    if (__element != null) {
                        output.w0(1, __element);
                    }
                }
            }
            if (this.blocks != null && this.blocks.length > 0) {
                for (int i = 0; i < this.blocks.length; ++i) {
                    Tag2 __element = this.blocks[i];
                    if (__element != null) {
                        output.w0(2, __element);
                    }
                }
            }
            super.writeTo(output);
        }

        public Bundle2 reset() {
            this.items = ImageSpec.emptyArray();
            this.blocks = Tag2.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Bundle2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    switch (tag) {
                        default:
                            if (!WireFormat.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10: {
                            // The loop below assumes this count covers the run of consecutive
                            // tag-10 entries starting with the one just read, so it is at least 1.
                            int __count0 = WireFormat.getRepeatedFieldArrayLength(input, 10);
                            int __limit0 = this.items == null ? 0 : this.items.length;
                            // New entries are appended after any already held. Example: with 2
                            // items held and a run of 3, the array has 5 slots and indexes 2
                            // through 4 are filled.
                            ImageSpec[] __new0 = new ImageSpec[__limit0 + __count0];
                            if (__limit0 != 0) {
                                System.arraycopy(this.items, 0, __new0, 0, __limit0);
                            }
                            // Every element but the last is followed by a readTag, which consumes
                            // the repeated tag of the next element in the run.
                            for (; __limit0 < __new0.length - 1; ++__limit0) {
                                __new0[__limit0] = new ImageSpec();
                                input.readMessage(__new0[__limit0]);
                                input.readTag();
                            }
                            // The last element is read without consuming the tag after it, so the
                            // readTag at the top of the outer loop sees that tag.
                            __new0[__limit0] = new ImageSpec();
                            input.readMessage(__new0[__limit0]);
                            this.items = __new0;
                            break;
                        }
                        case 18: {
                            // 18 is field 2 with wire type 2 (2 << 3 | 2). It uses the same
                            // append-and-run handling as field 1.
                            int __count0 = WireFormat.getRepeatedFieldArrayLength(input, 18);
                            int __limit0 = this.blocks == null ? 0 : this.blocks.length;
                            Tag2[] __new0 = new Tag2[__limit0 + __count0];
                            if (__limit0 != 0) {
                                System.arraycopy(this.blocks, 0, __new0, 0, __limit0);
                            }
                            for (; __limit0 < __new0.length - 1; ++__limit0) {
                                __new0[__limit0] = new Tag2();
                                input.readMessage(__new0[__limit0]);
                                input.readTag();
                            }
                            __new0[__limit0] = new Tag2();
                            input.readMessage(__new0[__limit0]);
                            this.blocks = __new0;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Message with a single nested Session2 field.
     */
    final class Holder2 extends NanoMessage {
        private static volatile Holder2[] cache;

        public static Holder2[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Holder2[0];
                    }
                }
            }
            return cache;
        }

        public static Holder2 parseFrom(CodedInput input) throws IOException {
            return new Holder2().mergeFrom(input);
        }

        public static Holder2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Holder2(), data);
        }

        /**
         * Null means absent. Stamp is written only when non-null.
         */
        public Session2 stamp;

        public Holder2() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.stamp != null) {
                size += CodedOutputByteBufferNano.w(1, this.stamp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.stamp != null) {
                output.w0(1, this.stamp);
            }
            super.writeTo(output);
        }

        public Holder2 reset() {
            this.stamp = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Holder2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    switch (tag) {
                        default:
                            if (!WireFormat.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10: {
                            // Repeated field-1 entries merge into one Session2.
                            if (this.stamp == null) {
                                this.stamp = new Session2();
                            }
                            input.readMessage(this.stamp);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Minimal message with defaults.
     */
    final class Marker3 extends NanoMessage {
        private static volatile Marker3[] cache;

        public static Marker3[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Marker3[0];
                    }
                }
            }
            return cache;
        }

        public static Marker3 parseFrom(CodedInput input) throws IOException {
            return new Marker3().mergeFrom(input);
        }

        public static Marker3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Marker3(), data);
        }

        public boolean flag;
        public Header attachment;

        public Marker3() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Flag has no presence check, so it is counted and written even when false.
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.flag);
            if (this.attachment != null) {
                size += CodedOutputByteBufferNano.w(2, this.attachment);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeBool(1, this.flag);
            if (this.attachment != null) {
                output.w0(2, this.attachment);
            }
            super.writeTo(output);
        }

        public Marker3 reset() {
            this.flag = false;
            this.attachment = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Marker3 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    switch (tag) {
                        default:
                            if (!WireFormat.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        // 8 is field 1 with wire type 0 (varint).
                        case 8: {
                            this.flag = input.readBool();
                            break;
                        }
                        // 18 is field 2 with wire type 2. Repeated occurrences merge into one
                        // Header.
                        case 18: {
                            if (this.attachment == null) {
                                this.attachment = new Header();
                            }
                            input.readMessage(this.attachment);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Rich record with optional fields and defaults.
     */
    final class Record extends NanoMessage {
        private static volatile Record[] cache;

        public static Record[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Record[0];
                    }
                }
            }
            return cache;
        }

        public static Record parseFrom(CodedInput input) throws IOException {
            return new Record().mergeFrom(input);
        }

        public static Record parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Record(), data);
        }

        /**
         * Presence bits are 1 for kind, 2 for label, 4 for level and 8 for timestamp. Only these
         * four fields are gated by them. Count, samples, attachment and annotation are not.
         */
        private int bits;
        public int count;
        public Badge[] samples;
        public Header attachment;
        public GeoPoint annotation;
        /**
         * Defaults to -1, not 0, after both reset and clearKind.
         */
        private int kind;
        private String label;
        private int level;
        private long timestamp;

        public Record() {
            reset();
        }

        /**
         * Accepts any int, but a parse keeps only -1 through 4 for this field. Any other value set
         * here is written out but is not restored by a read.
         */
        public Record setKind(int value) {
            this.kind = value;
            this.bits |= 1;
            return this;
        }

        public Record clearKind() {
            this.kind = -1;
            // -2 is ~1, so only the kind bit clears. For example, bits 0b1011 become 0b1010.
            this.bits &= -2;
            return this;
        }

        public boolean hasKind() {
            return (this.bits & 1) != 0;
        }

        public int getKind() {
            return this.kind;
        }

        public Record setLabel(String value) {
            // Null is rejected, so getLabel never returns null.
            if (value == null) {
                throw new NullPointerException();
            }
            this.label = value;
            this.bits |= 2;
            return this;
        }

        public Record clearLabel() {
            this.label = "";
            // -3 is ~2, so only the label bit clears. For example, bits 0b1011 become 0b1001.
            this.bits &= -3;
            return this;
        }

        public boolean hasLabel() {
            return (this.bits & 2) != 0;
        }

        public String getLabel() {
            return this.label;
        }

        public Record setLevel(int value) {
            this.level = value;
            this.bits |= 4;
            return this;
        }

        public Record clearLevel() {
            this.level = 0;
            // -5 is ~4, so only the level bit clears.
            this.bits &= -5;
            return this;
        }

        public boolean hasLevel() {
            return (this.bits & 4) != 0;
        }

        public int getLevel() {
            return this.level;
        }

        public Record setTimestamp(long value) {
            this.timestamp = value;
            this.bits |= 8;
            return this;
        }

        public Record clearTimestamp() {
            this.timestamp = 0L;
            // -9 is ~8, so only the timestamp bit clears.
            this.bits &= -9;
            return this;
        }

        public boolean hasTimestamp() {
            return (this.bits & 8) != 0;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Kind is written when its presence bit is set, whatever its value, so a kind
            // explicitly set to -1 still goes out.
            if ((this.bits & 1) != 0) {
                size += CodedOutputByteBufferNano.s(1, this.kind);
            }
            // Count has no presence bit and is counted and written even when 0.
            size += CodedOutputByteBufferNano.s(2, this.count);
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; ++i) {
                    Badge __element = this.samples[i];
                    if (__element != null) {
                        size += CodedOutputByteBufferNano.w(3, __element);
                    }
                }
            }
            if ((this.bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.label);
            }
            if (this.attachment != null) {
                size += CodedOutputByteBufferNano.w(5, this.attachment);
            }
            if (this.annotation != null) {
                size += CodedOutputByteBufferNano.w(6, this.annotation);
            }
            if ((this.bits & 4) != 0) {
                size += CodedOutputByteBufferNano.s(7, this.level);
            }
            if ((this.bits & 8) != 0) {
                size += CodedOutputByteBufferNano.u(8, this.timestamp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bits & 1) != 0) {
                output.s0(1, this.kind);
            }
            output.s0(2, this.count);
            if (this.samples != null && this.samples.length > 0) {
                for (int i = 0; i < this.samples.length; ++i) {
                    Badge __element = this.samples[i];
                    if (__element != null) {
                        output.w0(3, __element);
                    }
                }
            }
            if ((this.bits & 2) != 0) {
                output.writeString(4, this.label);
            }
            if (this.attachment != null) {
                output.w0(5, this.attachment);
            }
            if (this.annotation != null) {
                output.w0(6, this.annotation);
            }
            if ((this.bits & 4) != 0) {
                output.s0(7, this.level);
            }
            if ((this.bits & 8) != 0) {
                output.u0(8, this.timestamp);
            }
            super.writeTo(output);
        }

        public Record reset() {
            // Zeroing the bits marks every optional field absent, whatever values are assigned
            // below.
            this.bits = 0;
            // Keeps the -1 used by clearKind, so a reset field and a cleared field read the same.
            this.kind = -1;
            this.count = 0;
            this.samples = Badge.emptyArray();
            this.label = "";
            this.attachment = null;
            this.annotation = null;
            this.level = 0;
            this.timestamp = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Record mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    switch (tag) {
                        default:
                            if (!WireFormat.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        // 8 is field 1 as a varint (1 << 3 | 0).
                        case 8: {
                            // Values outside the known range are dropped.
                            int value = input.readInt32();
                            // A value outside this list leaves kind and its presence bit
                            // unchanged, so an earlier accepted value survives a later rejected
                            // one.
                            switch (value) {
                                case -1:
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    this.kind = value;
                                    this.bits |= 1;
                                    break;
                            }
                            break;
                        }
                        case 16: {
                            // 16 is field 2 as a varint. Each occurrence overwrites count, so the
                            // last one read wins.
                            this.count = input.readInt32();
                            break;
                        }
                        case 26: {
                            // 26 is field 3 with wire type 2. It uses the same append-and-run
                            // handling as Bundle2, so parsed samples are appended after existing
                            // ones.
                            int __count0 = WireFormat.getRepeatedFieldArrayLength(input, 26);
                            int __limit0 = this.samples == null ? 0 : this.samples.length;
                            Badge[] __new0 = new Badge[__limit0 + __count0];
                            if (__limit0 != 0) {
                                System.arraycopy(this.samples, 0, __new0, 0, __limit0);
                            }
                            for (; __limit0 < __new0.length - 1; ++__limit0) {
                                __new0[__limit0] = new Badge();
                                input.readMessage(__new0[__limit0]);
                                input.readTag();
                            }
                            __new0[__limit0] = new Badge();
                            input.readMessage(__new0[__limit0]);
                            this.samples = __new0;
                            break;
                        }
                        case 34: {
                            // 34 is field 4 with wire type 2. Any string read here, whatever its
                            // length, marks the label present.
                            this.label = input.readString();
                            this.bits |= 2;
                            break;
                        }
                        case 42: {
                            if (this.attachment == null) {
                                this.attachment = new Header();
                            }
                            input.readMessage(this.attachment);
                            break;
                        }
                        case 50: {
                            if (this.annotation == null) {
                                this.annotation = new GeoPoint();
                            }
                            input.readMessage(this.annotation);
                            break;
                        }
                        // 56 is field 7 as a varint. Setting the bit on read keeps a parsed 0
                        // distinct from an absent level.
                        case 56: {
                            this.level = input.readInt32();
                            this.bits |= 4;
                            break;
                        }
                        // 64 is field 8 as a varint. The bit is set so a parsed timestamp of 0 is
                        // still written back.
                        case 64: {
                            this.timestamp = input.readInt64();
                            this.bits |= 8;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Message with a nested Session2 and an optional amount.
     */
    final class Setting extends NanoMessage {
        private static volatile Setting[] cache;

        public static Setting[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Setting[0];
                    }
                }
            }
            return cache;
        }

        public static Setting parseFrom(CodedInput input) throws IOException {
            return new Setting().mergeFrom(input);
        }

        public static Setting parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Setting(), data);
        }

        /**
         * Bit 1 marks amount present.
         */
        private int bits;
        public Session2 detail;
        private int amount;

        public Setting() {
            reset();
        }

        public Setting setAmount(int value) {
            this.amount = value;
            this.bits |= 1;
            return this;
        }

        public Setting clearAmount() {
            this.amount = 0;
            this.bits &= -2;
            return this;
        }

        public boolean hasAmount() {
            return (this.bits & 1) != 0;
        }

        public int getAmount() {
            return this.amount;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.detail != null) {
                size += CodedOutputByteBufferNano.w(1, this.detail);
            }
            // Amount is governed by its bit, not its value. A set amount of 0 still goes out, and
            // only clearAmount or reset stops it.
            if ((this.bits & 1) != 0) {
                size += CodedOutputByteBufferNano.s(2, this.amount);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.detail != null) {
                output.w0(1, this.detail);
            }
            if ((this.bits & 1) != 0) {
                output.s0(2, this.amount);
            }
            super.writeTo(output);
        }

        public Setting reset() {
            this.bits = 0;
            this.detail = null;
            this.amount = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Setting mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    switch (tag) {
                        default:
                            if (!WireFormat.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10: {
                            if (this.detail == null) {
                                this.detail = new Session2();
                            }
                            input.readMessage(this.detail);
                            break;
                        }
                        // 16 is field 2 with wire type 0 (varint).
                        case 16: {
                            this.amount = input.readInt32();
                            this.bits |= 1;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Pair-like structure.
     */
    final class Pair2 extends NanoMessage {
        private static volatile Pair2[] cache;

        public static Pair2[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Pair2[0];
                    }
                }
            }
            return cache;
        }

        public static Pair2 parseFrom(CodedInput input) throws IOException {
            return new Pair2().mergeFrom(input);
        }

        public static Pair2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Pair2(), data);
        }

        public Session2 stamp;
        public GeoPoint annotation;

        public Pair2() {
            reset();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.stamp != null) {
                size += CodedOutputByteBufferNano.w(1, this.stamp);
            }
            if (this.annotation != null) {
                size += CodedOutputByteBufferNano.w(2, this.annotation);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.stamp != null) {
                output.w0(1, this.stamp);
            }
            if (this.annotation != null) {
                output.w0(2, this.annotation);
            }
            super.writeTo(output);
        }

        public Pair2 reset() {
            this.stamp = null;
            this.annotation = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Pair2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                } else {
                    switch (tag) {
                        default:
                            if (!WireFormat.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        case 10: {
                            if (this.stamp == null) {
                                this.stamp = new Session2();
                            }
                            input.readMessage(this.stamp);
                            break;
                        }
                        // 18 is field 2 with wire type 2. Repeated entries merge into one
                        // GeoPoint.
                        case 18: {
                            if (this.annotation == null) {
                                this.annotation = new GeoPoint();
                            }
                            input.readMessage(this.annotation);
                            break;
                        }
                    }
                }
            }
        }
    }
}
