package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

import lib.proto.runtime.nano.CodedInput;
import lib.proto.runtime.nano.NanoMessage;
import lib.proto.runtime.nano.ProtoLocks;
import lib.proto.runtime.nano.WireFormat;

public interface Messages3 {

    /**
     * Message with five fields (1 to 5) that are always passed to the writer and three optional
     * fields (6 to 8) whose presence is tracked in bitField.
     */
    final class ItemInfo2 extends NanoMessage {

        /**
         * The field is volatile and checked a second time under the lock, so threads that call
         * this at the same time on first use all get one shared zero-length array.
         */
        private static volatile ItemInfo2[] emptyCache;
        public static ItemInfo2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new ItemInfo2[0];
                    }
                }
            }
            return emptyCache;
        }

        // Presence bits: 1 = priority, 2 = summary, 4 = description.
        private int bitField;
        public int index;
        public String name;
        public String title;
        public String label;
        public boolean enabled;
        private int priority;
        private String summary;
        private String description;

        public ItemInfo2() {
            reset();
        }

        /**
         * Setting the presence bit means writeTo emits field 6 even when the value equals the -1
         * default.
         */
        public ItemInfo2 setPriority(int value) {
            priority = value;
            bitField |= 1;
            return this;
        }

        public ItemInfo2 clearPriority() {
            // -1 matches the default set in reset, so a cleared priority reads the same as on a
            // new object.
            priority = -1;
            bitField &= ~1;
            return this;
        }

        public int getPriority() {
            return priority;
        }

        public boolean hasPriority() {
            return (bitField & 1) != 0;
        }

        public ItemInfo2 setDescription(String value) {
            // Throws NullPointerException before the field or its presence bit changes. The public
            // fields name, title and label have no such check.
            Objects.requireNonNull(value);
            description = value;
            bitField |= 4;
            return this;
        }

        public ItemInfo2 clearDescription() {
            description = "";
            bitField &= ~4;
            return this;
        }

        public String getDescription() {
            return description;
        }

        public boolean hasDescription() {
            return (bitField & 4) != 0;
        }

        public ItemInfo2 setSummary(String value) {
            Objects.requireNonNull(value);
            summary = value;
            bitField |= 2;
            return this;
        }

        public ItemInfo2 clearSummary() {
            summary = "";
            bitField &= ~2;
            return this;
        }

        public String getSummary() {
            return summary;
        }

        public boolean hasSummary() {
            return (bitField & 2) != 0;
        }

        /**
         * Reads until a zero tag or until WireFormat refuses a tag.
         */
        public static ItemInfo2 parseFrom(CodedInput inputPort) throws IOException {
            return new ItemInfo2().mergeFrom(inputPort);
        }

        @Override
        public ItemInfo2 mergeFrom(CodedInput inputPort) throws IOException {
            while (true) {
                // Each tag is the field number shifted left three bits, OR'd with the wire type.
                // For example, 8 = 1<<3|0 (varint), 18 = 2<<3|2 (length-delimited), 48 = 6<<3|0
                // and 66 = 8<<3|2.
                int fieldTag = inputPort.readTag();
                // A zero tag marks the end of the input.
                if (fieldTag == 0) {
                    return this;
                }
                if (fieldTag == 8) {
                    index = inputPort.readInt32();
                    continue;
                }
                if (fieldTag == 18) {
                    name = inputPort.readString();
                    continue;
                }
                if (fieldTag == 26) {
                    title = inputPort.readString();
                    continue;
                }
                if (fieldTag == 34) {
                    label = inputPort.readString();
                    continue;
                }
                if (fieldTag == 40) {
                    enabled = inputPort.readBool();
                    continue;
                }
                if (fieldTag == 48) {
                    // The value is consumed even when the switch below rejects it, so the next
                    // readTag starts at the right byte.
                    int priorityValue = inputPort.readInt32();
                    // Only the values defined in CodeTable are accepted.
                    switch (priorityValue) {
                        case -1:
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
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                        case 41:
                        case 42:
                        case 43:
                        case 44:
                        case 45:
                        case 46:
                        case 47:
                        case 48:
                        case 49:
                        case 50:
                        case 51:
                        case 52:
                        case 53:
                        case 54:
                        case 55:
                        case 56:
                        case 57:
                        case 58:
                        case 59:
                        case 60:
                        case 61:
                            priority = priorityValue;
                            bitField |= 1;
                            break;
                        // Values outside -1..61 are dropped. Priority and its presence bit keep
                        // their earlier state, and the value is not passed to WireFormat as an
                        // unknown field.
                        default:
                            break;
                    }
                    continue;
                }
                if (fieldTag == 58) {
                    summary = inputPort.readString();
                    bitField |= 2;
                    continue;
                }
                if (fieldTag == 66) {
                    description = inputPort.readString();
                    bitField |= 4;
                    continue;
                }
                // Any other tag goes to WireFormat. A false result ends this message at that tag.
                if (!WireFormat.parseUnknownField(inputPort, fieldTag)) {
                    return this;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano outputPort) throws IOException {
            // Fields 1 to 5 are passed on every call. Only fields 6 to 8 depend on the presence
            // bits. The fields and conditions here must match computeSerializedSize one for one.
            outputPort.s0(1, index);
            outputPort.writeString(2, name);
            outputPort.writeString(3, title);
            outputPort.writeString(4, label);
            outputPort.writeBool(5, enabled);
            if ((bitField & 1) != 0) {
                outputPort.s0(6, priority);
            }
            if ((bitField & 2) != 0) {
                outputPort.writeString(7, summary);
            }
            if ((bitField & 4) != 0) {
                outputPort.writeString(8, description);
            }
            // The base class writes after the known fields. computeSerializedSize counts that part
            // too, through super.computeSerializedSize.
            super.writeTo(outputPort);
        }

        /**
         * This is the byte-array entry point. Parse failures surface as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static ItemInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new ItemInfo2(), data);
        }

        /**
         * Restores every field to its default and clears all three presence bits. Priority goes to
         * -1 rather than 0. Returns this for chaining.
         */
        public ItemInfo2 reset() {
            bitField = 0;
            index = 0;
            name = "";
            title = "";
            label = "";
            enabled = false;
            priority = -1;
            summary = "";
            description = "";
            // Marks the cached size as not yet computed, so a size computed before the reset is
            // not reused.
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size = size + CodedOutputByteBufferNano.s(1, index)
                    + CodedOutputByteBufferNano.computeStringSize(2, name)
                    + CodedOutputByteBufferNano.computeStringSize(3, title)
                    + CodedOutputByteBufferNano.computeStringSize(4, label)
                    + CodedOutputByteBufferNano.computeBoolSize(5, enabled);
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.s(6, priority);
            }
            if ((bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, summary);
            }
            if ((bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, description);
            }
            return size;
        }
    }

    interface StatusCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }

    interface Status2 {
        int FIRST = 0;
        int SECOND = 1;
        int THIRD = 2;
    }

    interface Kind {
        int NONE = -1;
        int TEXT = 0;
        int NUMBER = 1;
        int BINARY = 2;
        int LIST = 3;
        int MAP = 4;
        int SET = 5;
        int FLAG = 6;
        int RANGE = 7;
        int TUPLE = 8;
        int NESTED = 9;
        int OPTION = 10;
        int TYPE_M = 11;
        int TYPE_N = 12;
    }

    interface LevelFlags {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }

    interface PhaseCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
    }

    interface KindCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
    }

    interface TypeCodes {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }

    interface StateCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
    }

    interface ChannelCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface OptionCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface ResultCodes {
        int VALUE_MINUS_ONE = -1;
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
    }

    interface RegionCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }

    interface SegmentCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
    }

    interface TierCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface GradeCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }

    interface Constants {
        int ZERO = 0;
        int ONE = 1;
        int TEN = 10;
    }

    interface ShapeCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface ColorCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
    }

    interface WeightCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface SizeCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
    }

    interface FormatCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_15 = 15;
        int VALUE_16 = 16;
        int VALUE_18 = 18;
        int VALUE_19 = 19;
        int VALUE_20 = 20;
    }

    interface Choice {
        int MINUS_ONE = -1;
        int ZERO = 0;
        int ONE = 1;
        int TWO = 2;
        int THREE = 3;
        int FOUR = 4;
    }

    interface Alphabet {
        int VALUE_26 = 26;
        int LETTER_A = 0;
        int FIELD_B = 1;
        int FIELD_C = 2;
        int FIELD_D = 3;
        int FIELD_E = 4;
        int FIELD_F = 5;
        int FIELD_G = 6;
        int FIELD_H = 7;
        int FIELD_I = 8;
        int FIELD_J = 9;
        int FIELD_K = 10;
        int FIELD_L = 11;
        int FIELD_M = 12;
        int FIELD_N = 13;
        int FIELD_O = 14;
        int FIELD_P = 15;
        int FIELD_Q = 16;
        int FIELD_R = 17;
        int FIELD_S = 18;
        int FIELD_T = 19;
        int FIELD_U = 20;
        int FIELD_V = 21;
        int FIELD_W = 22;
        int FIELD_X = 23;
        int FIELD_Y = 24;
        int LETTER_Z = 25;
    }

    interface BoundCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface MaskCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
        int VALUE_11 = 11;
        int VALUE_12 = 12;
        int VALUE_13 = 13;
        int VALUE_14 = 14;
        int VALUE_15 = 15;
        int VALUE_16 = 16;
        int VALUE_17 = 17;
        int VALUE_18 = 18;
    }

    interface ToneCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface SpeedCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
    }

    interface DepthCodes {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
    }

    interface LimitCodes {
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
    }

    /**
     * The values run from -1 through 61 with no gaps. This is the same set the priority switch in
     * mergeFrom accepts. A value added here is still rejected for priority until a matching case
     * is added there.
     */
    interface CodeTable {
        int VALUE_25 = 25;
        int VALUE_26 = 26;
        int VALUE_27 = 27;
        int VALUE_28 = 28;
        int VALUE_29 = 29;
        int VALUE_30 = 30;
        int VALUE_31 = 31;
        int VALUE_32 = 32;
        int VALUE_33 = 33;
        int VALUE_34 = 34;
        int VALUE_35 = 35;
        int VALUE_36 = 36;
        int VALUE_37 = 37;
        int VALUE_38 = 38;
        int VALUE_39 = 39;
        int VALUE_40 = 40;
        int VALUE_41 = 41;
        int VALUE_42 = 42;
        int VALUE_43 = 43;
        int VALUE_44 = 44;
        int VALUE_45 = 45;
        int VALUE_46 = 46;
        int VALUE_47 = 47;
        int VALUE_48 = 48;
        int VALUE_49 = 49;
        int VALUE_50 = 50;
        int VALUE_MINUS_ONE = -1;
        int VALUE_51 = 51;
        int VALUE_0 = 0;
        int VALUE_52 = 52;
        int VALUE_1 = 1;
        int VALUE_53 = 53;
        int VALUE_2 = 2;
        int VALUE_54 = 54;
        int VALUE_3 = 3;
        int VALUE_55 = 55;
        int VALUE_4 = 4;
        int VALUE_56 = 56;
        int VALUE_5 = 5;
        int VALUE_57 = 57;
        int VALUE_6 = 6;
        int VALUE_58 = 58;
        int VALUE_7 = 7;
        int VALUE_59 = 59;
        int VALUE_8 = 8;
        int VALUE_60 = 60;
        int VALUE_9 = 9;
        int VALUE_61 = 61;
        int VALUE_10 = 10;
        int VALUE_11 = 11;
        int VALUE_12 = 12;
        int VALUE_13 = 13;
        int VALUE_14 = 14;
        int VALUE_15 = 15;
        int VALUE_16 = 16;
        int VALUE_17 = 17;
        int VALUE_18 = 18;
        int VALUE_19 = 19;
        int VALUE_20 = 20;
        int VALUE_21 = 21;
        int VALUE_22 = 22;
        int VALUE_23 = 23;
        int VALUE_24 = 24;
    }
}
