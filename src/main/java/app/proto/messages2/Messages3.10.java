package app.proto.messages2;

import app.proto.nano.base.CodedInput;
import app.proto.nano.base.NanoMessage;
import app.proto.nano.base.ProtoLocks;
import app.proto.nano.base.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

public interface Messages3 {

    public interface Status2 {
        public static final int FIRST = 0x0;
        public static final int SECOND = 0x1;
        public static final int THIRD = 0x2;
    }

    public interface Kind {
        /**
         * 0xffffffff is -1 as an int.
         */
        public static final int NONE = 0xffffffff;
        public static final int TEXT = 0x0;
        public static final int NUMBER = 0x1;
        public static final int BINARY = 0x2;
        public static final int LIST = 0x3;
        public static final int MAP = 0x4;
        public static final int SET = 0x5;
        public static final int FLAG = 0x6;
        public static final int RANGE = 0x7;
        public static final int TUPLE = 0x8;
        public static final int NESTED = 0x9;
        public static final int OPTION = 0xa;
        public static final int TYPE_M = 0xb;
        public static final int TYPE_N = 0xc;
    }

    public interface Constants {
        public static final int ZERO = 0x0;
        public static final int ONE = 0x1;
        public static final int TEN = 0xa;
    }

    public interface Choice {
        /**
         * 0xffffffff is -1 as an int, in line with the name.
         */
        public static final int MINUS_ONE = 0xffffffff;
        public static final int ZERO = 0x0;
        public static final int ONE = 0x1;
        public static final int TWO = 0x2;
        public static final int THREE = 0x3;
        public static final int FOUR = 0x4;
    }

    public interface Alphabet {
        /**
         * 0x1a is 26, one more than LETTER_Z (0x19 = 25), so valid indexes run from 0 to 25.
         */
        public static final int LETTER_COUNT = 0x1a;
        public static final int LETTER_A = 0x0;
        public static final int FIELD_B = 0x1;
        public static final int FIELD_C = 0x2;
        public static final int FIELD_D = 0x3;
        public static final int FIELD_E = 0x4;
        public static final int FIELD_F = 0x5;
        public static final int FIELD_G = 0x6;
        public static final int FIELD_H = 0x7;
        public static final int FIELD_I = 0x8;
        public static final int FIELD_J = 0x9;
        public static final int FIELD_K = 0xa;
        public static final int FIELD_L = 0xb;
        public static final int FIELD_M = 0xc;
        public static final int FIELD_N = 0xd;
        public static final int FIELD_O = 0xe;
        public static final int FIELD_P = 0xf;
        public static final int FIELD_Q = 0x10;
        public static final int FIELD_R = 0x11;
        public static final int FIELD_S = 0x12;
        public static final int FIELD_T = 0x13;
        public static final int FIELD_U = 0x14;
        public static final int FIELD_V = 0x15;
        public static final int FIELD_W = 0x16;
        public static final int FIELD_X = 0x17;
        public static final int FIELD_Y = 0x18;
        public static final int LETTER_Z = 0x19;
    }

    /** Repeated embedded messages */
    public static final class Batch2 extends NanoMessage {
        /**
         * volatile lets the double-checked lock in emptyArray publish the array: a thread that
         * sees it non-null without taking the lock also sees it fully built.
         */
        private static volatile Batch2[] EMPTY_CACHE;

        /**
         * Returns one shared zero-length array per class, made on first use. Sharing is harmless
         * because a zero-length array has no elements that could change.
         */
        public static Batch2[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Batch2[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        /** Repeated, field 1 */
        public Article[] items;

        public Batch2() {
            // The constructor goes through clear() so every default is set in one place.
            clear();
        }

        public Batch2 clear() {
            items = Article.emptyArray();
            // -1 marks the cached serialized size as stale, so it is worked out again after the
            // reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null entries are skipped here and in computeSerializedSize alike, so they never
            // reach the wire and the two methods stay in agreement.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Article element = items[i];
                    if (element != null) {
                        output.w0(1, element);
                    }
                }
            }
            // Output from the base class goes after the declared fields.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Article element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Batch2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 is never a valid field tag; reaching it ends the merge and returns
                    // this message with what was read so far.
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), an embedded message.
                        // New records are appended after any items already held, so merging into a
                        // filled Batch2 keeps both sets.
                        int steps = WireFormat.getRepeatedFieldArrayLength(input, 10);
                        // A null items array is treated the same as an empty one.
                        int old = items == null ? 0 : items.length;
                        Article[] grown = new Article[old + steps];
                        if (old != 0) {
                            System.arraycopy(items, 0, grown, 0, old);
                        }
                        // The count is taken as the number of consecutive field-1 records, so the
                        // tag between two records is read and dropped here without being checked.
                        for (int i = old; i < grown.length - 1; i++) {
                            grown[i] = new Article();
                            input.readMessage(grown[i]);
                            input.readTag();
                        }
                        // Last one without readTag(), as we don't know how much data will
                        // come.
                        grown[grown.length - 1] = new Article();
                        input.readMessage(grown[grown.length - 1]);
                        items = grown;
                        break;
                    }
                    default: {
                        // A false result stops parsing at once and returns the fields read so far;
                        // otherwise the unknown field is skipped and the loop goes on.
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parsing from bytes always starts from a fresh Batch2, whereas mergeFrom on an existing
         * instance appends to its items.
         */
        public static Batch2 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Batch2(), input);
        }

        public static Batch2 parseFrom(CodedInput input) throws IOException {
            return new Batch2().mergeFrom(input);
        }
    }

    /** Message holding one message from Messages2 */
    public static final class Wrapper2 extends NanoMessage {
        private static volatile Wrapper2[] EMPTY_CACHE;

        public static Wrapper2[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Wrapper2[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        /** Field 1 */
        public app.proto.messages2.Messages2.Session2 image;

        public Wrapper2() {
            clear();
        }

        public Wrapper2 clear() {
            // A null image means field 1 is absent; writeTo and computeSerializedSize both skip
            // it.
            image = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (image != null) {
                output.w0(1, image);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (image != null) {
                size += CodedOutputByteBufferNano.w(1, image);
            }
            return size;
        }

        @Override
        public Wrapper2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited. A second field-1 record merges into the
                    // existing image instead of replacing it.
                    case 10: {
                        if (image == null) {
                            image = new app.proto.messages2.Messages2.Session2();
                        }
                        input.readMessage(image);
                        break;
                    }
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Wrapper2 parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Wrapper2(), input);
        }

        public static Wrapper2 parseFrom(CodedInput input) throws IOException {
            return new Wrapper2().mergeFrom(input);
        }
    }

    /** Message whose scalar fields track their presence in a bit field */
    public static final class Frame extends NanoMessage {
        private static volatile Frame[] EMPTY_CACHE;

        public static Frame[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Frame[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        /**
         * One presence bit per scalar field. Fields 1 to 8 use bit (field - 1). Field 9, detail,
         * has no bit and counts as present when non-null, so fields 10 to 22 use bit (field - 2);
         * for example field 22, total, is 0x100000, bit 20.
         */
        private int bitField0;
        private int kind;
        private long timestamp;
        private int width;
        private int height;
        private int depth;
        private int offset;
        private long size;
        private boolean enabled;
        public Header detail;
        private int code;
        private String label;
        private int rank;
        private int pageSize;
        private boolean flag;
        private long startTime;
        private long endTime;
        private long budget;
        private boolean visible;
        private int weight;
        private int scale;
        private long baseValue;
        private long total;

        public Frame() {
            clear();
        }

        public Frame clear() {
            // Clears every presence bit, so all hasX methods return false after a reset.
            bitField0 = 0x0;
            kind = 0x0;
            timestamp = 0;
            width = 0;
            height = 0;
            depth = 0;
            offset = 0;
            size = 0;
            enabled = false;
            detail = null;
            code = 0;
            // label starts as "" rather than null, so getLabel on a fresh or cleared Frame returns
            // an empty string.
            label = "";
            rank = 0;
            pageSize = 0;
            flag = false;
            startTime = 0;
            endTime = 0;
            budget = 0;
            visible = false;
            weight = 0;
            scale = 0;
            baseValue = 0;
            total = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Only fields whose presence bit is set are written, so a field set to 0 or false is
            // still sent while a field never set is not. These checks must match
            // computeSerializedSize one for one, or the reported size will differ from the bytes
            // written.
            if ((bitField0 & 0x1) != 0) {
                output.s0(1, kind);
            }
            if ((bitField0 & 0x2) != 0) {
                output.u0(2, timestamp);
            }
            if ((bitField0 & 0x4) != 0) {
                output.s0(3, width);
            }
            if ((bitField0 & 0x8) != 0) {
                output.s0(4, height);
            }
            if ((bitField0 & 0x10) != 0) {
                output.s0(5, depth);
            }
            if ((bitField0 & 0x20) != 0) {
                output.s0(6, offset);
            }
            if ((bitField0 & 0x40) != 0) {
                output.u0(7, size);
            }
            if ((bitField0 & 0x80) != 0) {
                output.writeBool(8, enabled);
            }
            // detail goes by null rather than by a bit: any non-null detail is written, even one
            // with no fields set.
            if (detail != null) {
                output.w0(9, detail);
            }
            if ((bitField0 & 0x100) != 0) {
                output.s0(10, code);
            }
            if ((bitField0 & 0x200) != 0) {
                output.writeString(11, label);
            }
            if ((bitField0 & 0x400) != 0) {
                output.s0(12, rank);
            }
            if ((bitField0 & 0x800) != 0) {
                output.s0(13, pageSize);
            }
            if ((bitField0 & 0x1000) != 0) {
                output.writeBool(14, flag);
            }
            if ((bitField0 & 0x2000) != 0) {
                output.u0(15, startTime);
            }
            if ((bitField0 & 0x4000) != 0) {
                output.u0(16, endTime);
            }
            if ((bitField0 & 0x8000) != 0) {
                output.u0(17, budget);
            }
            if ((bitField0 & 0x10000) != 0) {
                output.writeBool(18, visible);
            }
            if ((bitField0 & 0x20000) != 0) {
                output.s0(19, weight);
            }
            if ((bitField0 & 0x40000) != 0) {
                output.s0(20, scale);
            }
            if ((bitField0 & 0x80000) != 0) {
                output.u0(21, baseValue);
            }
            if ((bitField0 & 0x100000) != 0) {
                output.u0(22, total);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Mirrors writeTo field by field; a change to one must be made to the other as well.
            if ((bitField0 & 0x1) != 0) {
                size += CodedOutputByteBufferNano.s(1, kind);
            }
            if ((bitField0 & 0x2) != 0) {
                size += CodedOutputByteBufferNano.u(2, timestamp);
            }
            if ((bitField0 & 0x4) != 0) {
                size += CodedOutputByteBufferNano.s(3, width);
            }
            if ((bitField0 & 0x8) != 0) {
                size += CodedOutputByteBufferNano.s(4, height);
            }
            if ((bitField0 & 0x10) != 0) {
                size += CodedOutputByteBufferNano.s(5, depth);
            }
            if ((bitField0 & 0x20) != 0) {
                size += CodedOutputByteBufferNano.s(6, offset);
            }
            if ((bitField0 & 0x40) != 0) {
                // The local variable size shadows the field, so the field-7 value needs this.size.
                // Without "this." the running total would be added instead.
                size += CodedOutputByteBufferNano.u(7, this.size);
            }
            if ((bitField0 & 0x80) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(8, enabled);
            }
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(9, detail);
            }
            if ((bitField0 & 0x100) != 0) {
                size += CodedOutputByteBufferNano.s(10, code);
            }
            if ((bitField0 & 0x200) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, label);
            }
            if ((bitField0 & 0x400) != 0) {
                size += CodedOutputByteBufferNano.s(12, rank);
            }
            if ((bitField0 & 0x800) != 0) {
                size += CodedOutputByteBufferNano.s(13, pageSize);
            }
            if ((bitField0 & 0x1000) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, flag);
            }
            if ((bitField0 & 0x2000) != 0) {
                size += CodedOutputByteBufferNano.u(15, startTime);
            }
            if ((bitField0 & 0x4000) != 0) {
                size += CodedOutputByteBufferNano.u(16, endTime);
            }
            if ((bitField0 & 0x8000) != 0) {
                size += CodedOutputByteBufferNano.u(17, budget);
            }
            if ((bitField0 & 0x10000) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(18, visible);
            }
            if ((bitField0 & 0x20000) != 0) {
                size += CodedOutputByteBufferNano.s(19, weight);
            }
            if ((bitField0 & 0x40000) != 0) {
                size += CodedOutputByteBufferNano.s(20, scale);
            }
            if ((bitField0 & 0x80000) != 0) {
                size += CodedOutputByteBufferNano.u(21, baseValue);
            }
            if ((bitField0 & 0x100000) != 0) {
                size += CodedOutputByteBufferNano.u(22, total);
            }
            return size;
        }

        @Override
        public Frame mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 read as a varint (1 << 3 | 0).
                    case 8: {
                        int value = input.readInt32();
                        // Only 0 to 18 are stored. Kind.NONE (-1) and anything above 18 is read
                        // and dropped, so kind and bit 0x1 keep their earlier values.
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
                                this.kind = value;
                                bitField0 |= 0x1;
                                break;
                            default:
                                // Unknown enums are left untouched in stored messages, we don't
                                // add to unknown fields.
                        }
                        break;
                    }
                    // Each scalar case overwrites its field, so when a field appears twice the
                    // last value wins. Its presence bit is set either way.
                    case 16:
                        timestamp = input.readInt64();
                        bitField0 |= 0x2;
                        break;
                    case 24:
                        width = input.readInt32();
                        bitField0 |= 0x4;
                        break;
                    case 32:
                        height = input.readInt32();
                        bitField0 |= 0x8;
                        break;
                    case 40:
                        depth = input.readInt32();
                        bitField0 |= 0x10;
                        break;
                    case 48:
                        offset = input.readInt32();
                        bitField0 |= 0x20;
                        break;
                    case 56:
                        size = input.readInt64();
                        bitField0 |= 0x40;
                        break;
                    case 64:
                        enabled = input.readBool();
                        bitField0 |= 0x80;
                        break;
                    // Tag 74 is field 9, wire type 2 (9 << 3 | 2). A repeated field-9 record
                    // merges into the existing detail instead of replacing it.
                    case 74: {
                        if (detail == null) {
                            detail = new Header();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 80:
                        code = input.readInt32();
                        bitField0 |= 0x100;
                        break;
                    // Tag 90 is field 11, length-delimited (11 << 3 | 2).
                    case 90:
                        label = input.readString();
                        bitField0 |= 0x200;
                        break;
                    case 96:
                        rank = input.readInt32();
                        bitField0 |= 0x400;
                        break;
                    case 104:
                        pageSize = input.readInt32();
                        bitField0 |= 0x800;
                        break;
                    case 112:
                        flag = input.readBool();
                        bitField0 |= 0x1000;
                        break;
                    case 120:
                        startTime = input.readInt64();
                        bitField0 |= 0x2000;
                        break;
                    // Tags from 128 up belong to fields 16 to 22 as varints; for example 176 is 22
                    // << 3. Since they exceed 127, these tags take two bytes on the wire.
                    case 128:
                        endTime = input.readInt64();
                        bitField0 |= 0x4000;
                        break;
                    case 136:
                        budget = input.readInt64();
                        bitField0 |= 0x8000;
                        break;
                    case 144:
                        visible = input.readBool();
                        bitField0 |= 0x10000;
                        break;
                    case 152:
                        weight = input.readInt32();
                        bitField0 |= 0x20000;
                        break;
                    case 160:
                        scale = input.readInt32();
                        bitField0 |= 0x40000;
                        break;
                    case 168:
                        baseValue = input.readInt64();
                        bitField0 |= 0x80000;
                        break;
                    case 176:
                        total = input.readInt64();
                        bitField0 |= 0x100000;
                        break;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Frame parseFrom(byte[] input) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Frame(), input);
        }

        public static Frame parseFrom(CodedInput input) throws IOException {
            return new Frame().mergeFrom(input);
        }

        public Frame clearScale() {
            scale = 0;
            // -0x40001 equals ~0x40000 (0xFFFBFFFF), so only the scale bit is cleared and every
            // other presence bit is left as it was.
            bitField0 &= -0x40001;
            return this;
        }

        public Frame clearWeight() {
            weight = 0;
            bitField0 &= -0x20001;
            return this;
        }

        /**
         * Returns this so that setter calls can be chained.
         */
        public app.proto.messages2.Messages3.Frame setPageSize(int value) {
            pageSize = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x800;
            return this;
        }

        public Frame clearRank() {
            rank = 0;
            // -0x401 equals ~0x400 (0xFFFFFBFF), so only the rank bit is cleared.
            bitField0 &= -0x401;
            return this;
        }

        public app.proto.messages2.Messages3.Frame setFlag(boolean value) {
            flag = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x1000;
            return this;
        }

        public Frame clearKind() {
            kind = 0;
            bitField0 &= -0x2;
            return this;
        }

        public app.proto.messages2.Messages3.Frame setStartTime(long value) {
            startTime = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x2000;
            return this;
        }

        public Frame clearWidth() {
            width = 0;
            bitField0 &= -0x5;
            return this;
        }

        public app.proto.messages2.Messages3.Frame setCode(int value) {
            code = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x100;
            return this;
        }

        public Frame clearHeight() {
            height = 0;
            bitField0 &= -0x9;
            return this;
        }

        public app.proto.messages2.Messages3.Frame setEnabled(boolean value) {
            enabled = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x80;
            return this;
        }

        public Frame clearVisible() {
            visible = false;
            bitField0 &= -0x10001;
            return this;
        }

        public app.proto.messages2.Messages3.Frame setLabel(String value) {
            // A null value throws NullPointerException before anything changes, so neither label
            // nor its bit is touched.
            Objects.requireNonNull(value);
            label = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x200;
            return this;
        }

        public app.proto.messages2.Messages3.Frame setDepth(int value) {
            depth = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x10;
            return this;
        }

        public int getPageSize() {
            return pageSize;
        }

        public app.proto.messages2.Messages3.Frame setOffset(int value) {
            offset = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x20;
            return this;
        }

        public boolean isFlag() {
            return flag;
        }

        public app.proto.messages2.Messages3.Frame setSize(long value) {
            size = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x40;
            return this;
        }

        public long getStartTime() {
            return startTime;
        }

        public app.proto.messages2.Messages3.Frame setTimestamp(long value) {
            timestamp = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x2;
            return this;
        }

        public int getCode() {
            return code;
        }

        public app.proto.messages2.Messages3.Frame setBudget(long value) {
            budget = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x8000;
            return this;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public app.proto.messages2.Messages3.Frame setEndTime(long value) {
            endTime = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x4000;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public app.proto.messages2.Messages3.Frame setTotal(long value) {
            total = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x100000;
            return this;
        }

        public int getDepth() {
            return depth;
        }

        public app.proto.messages2.Messages3.Frame setBaseValue(long value) {
            baseValue = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x80000;
            return this;
        }

        public int getOffset() {
            return offset;
        }

        public app.proto.messages2.Messages3.Frame setScale(int value) {
            scale = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x40000;
            return this;
        }

        public long getSize() {
            return size;
        }

        public app.proto.messages2.Messages3.Frame setWeight(int value) {
            weight = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x20000;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public app.proto.messages2.Messages3.Frame setRank(int value) {
            rank = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x400;
            return this;
        }

        public long getBudget() {
            return budget;
        }

        /**
         * Stores any int, without the 0 to 18 check that mergeFrom applies.
         */
        public app.proto.messages2.Messages3.Frame setKind(int value) {
            kind = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x1;
            return this;
        }

        public long getEndTime() {
            return endTime;
        }

        public app.proto.messages2.Messages3.Frame setWidth(int value) {
            width = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x4;
            return this;
        }

        public long getTotal() {
            return total;
        }

        public app.proto.messages2.Messages3.Frame setHeight(int value) {
            height = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x8;
            return this;
        }

        public long getBaseValue() {
            return baseValue;
        }

        public app.proto.messages2.Messages3.Frame setVisible(boolean value) {
            visible = value;
            // Presence bit is set even for the default value.
            bitField0 |= 0x10000;
            return this;
        }

        public int getScale() {
            return scale;
        }

        public int getWeight() {
            return weight;
        }

        public int getRank() {
            return rank;
        }

        public int getKind() {
            return kind;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public boolean isVisible() {
            return visible;
        }

        /**
         * The hasX methods read only the presence bit, not the value: after setPageSize(0) this
         * returns true while getPageSize returns 0.
         */
        public boolean hasPageSize() {
            return (bitField0 & 0x800) != 0;
        }

        public boolean hasFlag() {
            return (bitField0 & 0x1000) != 0;
        }

        public boolean hasStartTime() {
            return (bitField0 & 0x2000) != 0;
        }

        public boolean hasCode() {
            return (bitField0 & 0x100) != 0;
        }

        public boolean hasEnabled() {
            return (bitField0 & 0x80) != 0;
        }

        public boolean hasLabel() {
            return (bitField0 & 0x200) != 0;
        }

        public boolean hasDepth() {
            return (bitField0 & 0x10) != 0;
        }

        public boolean hasOffset() {
            return (bitField0 & 0x20) != 0;
        }

        public boolean hasSize() {
            return (bitField0 & 0x40) != 0;
        }

        public boolean hasTimestamp() {
            return (bitField0 & 0x2) != 0;
        }

        public boolean hasBudget() {
            return (bitField0 & 0x8000) != 0;
        }

        public boolean hasEndTime() {
            return (bitField0 & 0x4000) != 0;
        }

        public boolean hasTotal() {
            return (bitField0 & 0x100000) != 0;
        }

        public boolean hasBaseValue() {
            return (bitField0 & 0x80000) != 0;
        }

        public boolean hasScale() {
            return (bitField0 & 0x40000) != 0;
        }

        public boolean hasWeight() {
            return (bitField0 & 0x20000) != 0;
        }

        public boolean hasRank() {
            return (bitField0 & 0x400) != 0;
        }

        public boolean hasKind() {
            return (bitField0 & 0x1) != 0;
        }

        public boolean hasWidth() {
            return (bitField0 & 0x4) != 0;
        }

        public boolean hasHeight() {
            return (bitField0 & 0x8) != 0;
        }

        public boolean hasVisible() {
            return (bitField0 & 0x10000) != 0;
        }

        public Frame clearPageSize() {
            pageSize = 0;
            bitField0 &= -0x801;
            return this;
        }

        public Frame clearFlag() {
            flag = false;
            bitField0 &= -0x1001;
            return this;
        }

        public Frame clearStartTime() {
            startTime = 0;
            bitField0 &= -0x2001;
            return this;
        }

        public Frame clearCode() {
            code = 0;
            bitField0 &= -0x101;
            return this;
        }

        public Frame clearEnabled() {
            enabled = false;
            bitField0 &= -0x81;
            return this;
        }

        public Frame clearLabel() {
            // Resets to the empty string, the same default that clear() uses, rather than to null.
            label = "";
            bitField0 &= -0x201;
            return this;
        }

        public Frame clearDepth() {
            depth = 0;
            bitField0 &= -0x11;
            return this;
        }

        public Frame clearOffset() {
            offset = 0;
            bitField0 &= -0x21;
            return this;
        }

        public Frame clearSize() {
            size = 0;
            bitField0 &= -0x41;
            return this;
        }

        public Frame clearTimestamp() {
            timestamp = 0;
            bitField0 &= -0x3;
            return this;
        }

        public Frame clearBudget() {
            budget = 0;
            bitField0 &= -0x8001;
            return this;
        }

        public Frame clearEndTime() {
            endTime = 0;
            bitField0 &= -0x4001;
            return this;
        }

        public Frame clearTotal() {
            total = 0;
            bitField0 &= -0x100001;
            return this;
        }

        public Frame clearBaseValue() {
            baseValue = 0;
            bitField0 &= -0x80001;
            return this;
        }
    }
}
