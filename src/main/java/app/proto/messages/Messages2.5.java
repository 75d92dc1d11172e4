package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import proto.runtime.nano.core.CodedInput;
import proto.runtime.nano.core.NanoMessage;
import proto.runtime.nano.core.ProtoLocks;
import proto.runtime.nano.core.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface Messages2 {

    /**
     * Optional header as field 1 and repeated points, labels and samples as fields 2 to 4. A null
     * header means absent.
     */
    final class Item extends NanoMessage {
        private static volatile Item[] cachedEmpty;
        public Header3 header;
        public Point2[] points;
        public Label2[] labels;
        public Sample2[] samples;

        public Item() {
            clear();
        }

        /**
         * One zero-length array is created on first use and shared by all instances, since it has
         * no elements to change. The volatile field and the second check under ProtoLocks.LOCK
         * stop two threads from publishing different instances.
         */
        public static Item[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Item[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static Item parseFrom(CodedInput input) throws IOException {
            return new Item().mergeFrom(input);
        }

        public static Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Item(), data);
        }

        @Override
        public int computeSerializedSize() {
            // This must count the same fields, in the same order, with the same null elements
            // skipped, as writeTo emits. Otherwise the computed size and the bytes written
            // disagree.
            int size = super.computeSerializedSize();
            Header3 localHeader = header;
            if (localHeader != null) {
                size += CodedOutputByteBufferNano.w(1, localHeader);
            }
            Point2[] localPoints = this.points;
            if (localPoints != null && localPoints.length > 0) {
                int i = 0;
                while (true) {
                    Point2[] points2 = this.points;
                    if (i >= points2.length) {
                        break;
                    }
                    Point2 point = points2[i];
                    // Null elements are skipped here and in writeTo alike.
                    if (point != null) {
                        size += CodedOutputByteBufferNano.w(2, point);
                    }
                    i++;
                }
            }
            Label2[] localLabels = this.labels;
            if (localLabels != null && localLabels.length > 0) {
                int i = 0;
                while (true) {
                    Label2[] labels2 = this.labels;
                    if (i >= labels2.length) {
                        break;
                    }
                    Label2 label = labels2[i];
                    if (label != null) {
                        size += CodedOutputByteBufferNano.w(3, label);
                    }
                    i++;
                }
            }
            Sample2[] localSamples = this.samples;
            if (localSamples != null && localSamples.length > 0) {
                int i = 0;
                while (true) {
                    Sample2[] samples2 = this.samples;
                    if (i >= samples2.length) {
                        break;
                    }
                    Sample2 sample = samples2[i];
                    if (sample != null) {
                        size += CodedOutputByteBufferNano.w(4, sample);
                    }
                    i++;
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Header3 localHeader = header;
            if (localHeader != null) {
                output.w0(1, localHeader);
            }
            Point2[] localPoints = this.points;
            if (localPoints != null && localPoints.length > 0) {
                int i = 0;
                while (true) {
                    Point2[] points2 = this.points;
                    if (i >= points2.length) {
                        break;
                    }
                    Point2 point = points2[i];
                    if (point != null) {
                        output.w0(2, point);
                    }
                    i++;
                }
            }
            Label2[] localLabels = this.labels;
            if (localLabels != null && localLabels.length > 0) {
                int i = 0;
                while (true) {
                    Label2[] labels2 = this.labels;
                    if (i >= labels2.length) {
                        break;
                    }
                    Label2 label = labels2[i];
                    if (label != null) {
                        output.w0(3, label);
                    }
                    i++;
                }
            }
            Sample2[] localSamples = this.samples;
            if (localSamples != null && localSamples.length > 0) {
                int i = 0;
                while (true) {
                    Sample2[] samples2 = this.samples;
                    if (i >= samples2.length) {
                        break;
                    }
                    Sample2 sample = samples2[i];
                    if (sample != null) {
                        output.w0(4, sample);
                    }
                    i++;
                }
            }
            // The base class writes after fields 1 to 4, so its output follows them.
            super.writeTo(output);
        }

        public Item clear() {
            this.header = null;
            // Shared empty arrays are used instead of null. The fields are public and can be
            // assigned directly, so the size and write loops still check for null.
            this.points = Point2.emptyArray();
            this.labels = Label2.emptyArray();
            this.samples = Sample2.emptyArray();
            // Resets cachedSize to -1, dropping any value held from before the clear.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Item mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 marks the end of input.
                if (tag == 0) {
                    return this;
                }
                // A tag is the field number times 8 plus the wire type. 10 is field 1
                // length-delimited, and 18, 26 and 34 are fields 2 to 4 with the same wire type.
                if (tag == 10) {
                    // An existing header is merged into, not replaced, so a later field-1 entry
                    // changes only the fields it carries.
                    if (this.header == null) {
                        this.header = new Header3();
                    }
                    input.readMessage(this.header);
                } else if (tag == 18) {
                    // The loop below reads arrayLength messages in a row and consumes the repeated
                    // tag between them. So arrayLength must be the number of consecutive field-2
                    // entries starting here. New entries are appended after the ones already held,
                    // so separate runs of field 2 add up. With 2 points held and a run of 3, the
                    // new array has 5 slots and slots 2 to 4 are filled.
                    int arrayLength = WireFormat.repeatedFieldArrayLength(input, 18);
                    Point2[] fieldArray = this.points;
                    int currentLength = fieldArray == null ? 0 : fieldArray.length;
                    Point2[] newArray = new Point2[(arrayLength + currentLength)];
                    if (currentLength != 0) {
                        System.arraycopy(this.points, 0, newArray, 0, currentLength);
                    }
                    // Each entry except the last is followed by readTag, which takes the next
                    // entry's tag. The last entry is read after the loop without a readTag, so the
                    // outer loop's readTag sees the field that follows.
                    while (currentLength < newArray.length - 1) {
                        newArray[currentLength] = new Point2();
                        input.readMessage(newArray[currentLength]);
                        input.readTag();
                        currentLength++;
                    }
                    newArray[currentLength] = new Point2();
                    input.readMessage(newArray[currentLength]);
                    this.points = newArray;
                } else if (tag == 26) {
                    // Same append scheme as for points, applied to field 3.
                    int arrayLength2 = WireFormat.repeatedFieldArrayLength(input, 26);
                    Label2[] fieldArray2 = this.labels;
                    int currentLength2 = fieldArray2 == null ? 0 : fieldArray2.length;
                    Label2[] newArray2 = new Label2[(arrayLength2 + currentLength2)];
                    if (currentLength2 != 0) {
                        System.arraycopy(this.labels, 0, newArray2, 0, currentLength2);
                    }
                    while (currentLength2 < newArray2.length - 1) {
                        newArray2[currentLength2] = new Label2();
                        input.readMessage(newArray2[currentLength2]);
                        input.readTag();
                        currentLength2++;
                    }
                    newArray2[currentLength2] = new Label2();
                    input.readMessage(newArray2[currentLength2]);
                    this.labels = newArray2;
                } else if (tag == 34) {
                    // Same append scheme as for points, applied to field 4.
                    int arrayLength3 = WireFormat.repeatedFieldArrayLength(input, 34);
                    Sample2[] fieldArray3 = this.samples;
                    int currentLength3 = fieldArray3 == null ? 0 : fieldArray3.length;
                    Sample2[] newArray3 = new Sample2[(arrayLength3 + currentLength3)];
                    if (currentLength3 != 0) {
                        System.arraycopy(this.samples, 0, newArray3, 0, currentLength3);
                    }
                    while (currentLength3 < newArray3.length - 1) {
                        newArray3[currentLength3] = new Sample2();
                        input.readMessage(newArray3[currentLength3]);
                        input.readTag();
                        currentLength3++;
                    }
                    newArray3[currentLength3] = new Sample2();
                    input.readMessage(newArray3[currentLength3]);
                    this.samples = newArray3;
                } else if (!WireFormat.skipField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Ten optional fields, each tracked by one bit in bitField, so an explicit 0, false or "" can
     * be told apart from unset.
     */
    final class Sample2 extends NanoMessage {
        private static volatile Sample2[] cachedEmpty;
        private long timestamp;
        private int offset;
        private int length;
        private int kind;
        private float weight;
        private String label;
        private String hint;
        private int level;
        private boolean active;
        private String note;
        /**
         * Bit 2^(n-1) is set when field n was set or parsed: 1 timestamp, 2 offset, 4 length, 8
         * weight, 16 kind, 32 label, 64 hint, 128 level, 256 active, 512 note. Only fields whose
         * bit is set are sized and written. Setting a field to 0 or false still sets its bit.
         */
        private int bitField;

        public Sample2() {
            clear();
        }

        public static Sample2 parseFrom(CodedInput input) throws IOException {
            return new Sample2().mergeFrom(input);
        }

        public static Sample2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Sample2(), data);
        }

        public static Sample2[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Sample2[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public int getLength() {
            return this.length;
        }

        public String getNote() {
            return this.note;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean isActive() {
            return this.active;
        }

        public int getOffset() {
            return this.offset;
        }

        public String getHint() {
            return this.hint;
        }

        public String getLabel() {
            return this.label;
        }

        public boolean hasKind() {
            return (this.bitField & 16) != 0;
        }

        public boolean hasLevel() {
            return (this.bitField & 128) != 0;
        }

        public boolean hasWeight() {
            return (this.bitField & 8) != 0;
        }

        public int getKind() {
            return this.kind;
        }

        public boolean hasLength() {
            return (this.bitField & 4) != 0;
        }

        public boolean hasNote() {
            return (this.bitField & 512) != 0;
        }

        public boolean hasTimestamp() {
            return (this.bitField & 1) != 0;
        }

        public boolean hasActive() {
            return (this.bitField & 256) != 0;
        }

        public boolean hasOffset() {
            return (this.bitField & 2) != 0;
        }

        public boolean hasHint() {
            return (this.bitField & 64) != 0;
        }

        public boolean hasLabel() {
            return (this.bitField & 32) != 0;
        }

        @Override
        public Sample2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 8, 16, 24, 40, 64 and 72 are varints for fields 1, 2, 3, 5, 8 and 9. 37 is field
                // 4 as a fixed 4-byte float (wire type 5). 50, 58 and 82 are length-delimited
                // strings for fields 6, 7 and 10.
                if (tag == 8) {
                    this.timestamp = input.readInt64();
                    this.bitField |= 1;
                } else if (tag == 16) {
                    this.offset = input.readInt32();
                    this.bitField |= 2;
                } else if (tag == 24) {
                    this.length = input.readInt32();
                    this.bitField |= 4;
                } else if (tag == 37) {
                    this.weight = input.readFloat();
                    this.bitField |= 8;
                } else if (tag != 40) {
                    if (tag == 50) {
                        this.label = input.readString();
                        this.bitField |= 32;
                    } else if (tag == 58) {
                        this.hint = input.readString();
                        this.bitField |= 64;
                    } else if (tag == 64) {
                        this.level = input.readInt32();
                        this.bitField |= 128;
                    } else if (tag == 72) {
                        this.active = input.readBool();
                        this.bitField |= 256;
                    } else if (tag == 82) {
                        this.note = input.readString();
                        this.bitField |= 512;
                    } else if (!WireFormat.skipField(input, tag)) {
                        return this;
                    }
                } else {
                    // unknown enum values are dropped
                    int value = input.readInt32();
                    // A value outside 0 to 6 leaves both kind and its has-bit as they were, so an
                    // earlier valid kind survives.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.kind = value;
                            this.bitField |= 16;
                            continue;
                        default:
                            continue;
                    }
                }
            }
        }

        /**
         * Unlike parsing, this applies no range check, so any int is stored and written.
         */
        public Sample2 setKind(int value) {
            this.kind = value;
            this.bitField |= 16;
            return this;
        }

        public Sample2 setLevel(int value) {
            this.level = value;
            this.bitField |= 128;
            return this;
        }

        public Sample2 setWeight(float value) {
            this.weight = value;
            this.bitField |= 8;
            return this;
        }

        public Sample2 setLength(int value) {
            this.length = value;
            this.bitField |= 4;
            return this;
        }

        /**
         * A null value is rejected. label, hint and note hold "" after clear and never become null
         * through their setters.
         */
        public Sample2 setNote(String value) {
            Objects.requireNonNull(value);
            this.note = value;
            this.bitField |= 512;
            return this;
        }

        public Sample2 setTimestamp(long value) {
            this.timestamp = value;
            this.bitField |= 1;
            return this;
        }

        public Sample2 setActive(boolean value) {
            this.active = value;
            this.bitField |= 256;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.u(1, this.timestamp);
            }
            if ((this.bitField & 2) != 0) {
                size += CodedOutputByteBufferNano.s(2, this.offset);
            }
            if ((this.bitField & 4) != 0) {
                size += CodedOutputByteBufferNano.s(3, this.length);
            }
            if ((this.bitField & 8) != 0) {
                // A float field costs 1 tag byte plus 4 fixed bytes, 5 in total.
                size += CodedOutputByteBufferNano.computeFloatSize(4, this.weight);
            }
            if ((this.bitField & 16) != 0) {
                size += CodedOutputByteBufferNano.s(5, this.kind);
            }
            if ((this.bitField & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.label);
            }
            if ((this.bitField & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.hint);
            }
            if ((this.bitField & 128) != 0) {
                size += CodedOutputByteBufferNano.s(8, this.level);
            }
            if ((this.bitField & 256) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.active);
            }
            if ((this.bitField & 512) != 0) {
                // Returning on the last field gives the same total as falling through.
                return size + CodedOutputByteBufferNano.computeStringSize(10, this.note);
            }
            return size;
        }

        public Sample2 setOffset(int value) {
            this.offset = value;
            this.bitField |= 2;
            return this;
        }

        public Sample2 setHint(String value) {
            Objects.requireNonNull(value);
            this.hint = value;
            this.bitField |= 64;
            return this;
        }

        public Sample2 setLabel(String value) {
            Objects.requireNonNull(value);
            this.label = value;
            this.bitField |= 32;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.bitField & 1) != 0) {
                output.u0(1, this.timestamp);
            }
            if ((this.bitField & 2) != 0) {
                output.s0(2, this.offset);
            }
            if ((this.bitField & 4) != 0) {
                output.s0(3, this.length);
            }
            if ((this.bitField & 8) != 0) {
                output.writeFloat(4, this.weight);
            }
            if ((this.bitField & 16) != 0) {
                output.s0(5, this.kind);
            }
            if ((this.bitField & 32) != 0) {
                output.writeString(6, this.label);
            }
            if ((this.bitField & 64) != 0) {
                output.writeString(7, this.hint);
            }
            if ((this.bitField & 128) != 0) {
                output.s0(8, this.level);
            }
            if ((this.bitField & 256) != 0) {
                output.writeBool(9, this.active);
            }
            if ((this.bitField & 512) != 0) {
                output.writeString(10, this.note);
            }
            super.writeTo(output);
        }

        public Sample2 clear() {
            // Clearing bitField marks every field unset. The values are reset too, so getters
            // return 0, false or "".
            this.bitField = 0;
            this.timestamp = 0;
            this.offset = 0;
            this.length = 0;
            this.weight = 0.0f;
            this.kind = 0;
            this.label = "";
            this.hint = "";
            this.level = 0;
            this.active = false;
            this.note = "";
            this.cachedSize = -1;
            return this;
        }

        public Sample2 clearKind() {
            this.kind = 0;
            // -17 is ~16, so only the kind bit is cleared. The other clear methods use the same
            // ~bit pattern.
            this.bitField &= -17;
            return this;
        }

        public Sample2 clearLevel() {
            this.level = 0;
            this.bitField &= -129;
            return this;
        }

        public Sample2 clearWeight() {
            this.weight = 0.0f;
            this.bitField &= -9;
            return this;
        }

        public Sample2 clearLength() {
            this.length = 0;
            this.bitField &= -5;
            return this;
        }

        public Sample2 clearNote() {
            this.note = "";
            this.bitField &= -513;
            return this;
        }

        public Sample2 clearTimestamp() {
            this.timestamp = 0;
            this.bitField &= -2;
            return this;
        }

        public Sample2 clearActive() {
            this.active = false;
            this.bitField &= -257;
            return this;
        }

        public Sample2 clearOffset() {
            this.offset = 0;
            this.bitField &= -3;
            return this;
        }

        public Sample2 clearHint() {
            this.hint = "";
            this.bitField &= -65;
            return this;
        }

        public Sample2 clearLabel() {
            this.label = "";
            this.bitField &= -33;
            return this;
        }

        public int getLevel() {
            return this.level;
        }

        public float getWeight() {
            return this.weight;
        }
    }
}
