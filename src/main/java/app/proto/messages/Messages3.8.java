package app.proto.messages;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

public interface Messages3 {

    /**
     * Message with optional scalars on fields 1 and 4, repeated messages on fields 2, 3, 5, 6 and
     * 7, and single sub-messages on fields 8 and 9.
     */
    final class Profile2 extends NanoMessage {
        private static volatile Profile2[] emptyCache;
        public Mapping[] entries;
        private long durationNanos;
        public Attribute[] functions;
        public Label3[] annotations;
        /**
         * Bit value 1 marks kind as set and bit value 2 marks durationNanos, so an explicitly set
         * zero is told apart from the default.
         */
        private int presenceBits;
        public Location2[] locations;
        private int kind;
        public Event2[] lines;
        public ConfigGroup info;
        public StringPair summary;

        public Profile2() {
            reset();
        }

        /**
         * Double-checked locking on the volatile field creates the shared zero-length array only
         * once. Sharing it is harmless because an empty array has no slots to change.
         */
        public static Profile2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Profile2[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Profile2 parseFrom(CodedInput input) throws IOException {
            return new Profile2().mergeFrom(input);
        }

        public static Profile2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Profile2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields are sized in the same order and under the same conditions as writeTo emits
            // them. A change to one must be mirrored in the other, or the computed size will not
            // match the bytes written.
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.s(1, this.kind);
            }
            // Null elements are skipped here and in writeTo alike.
            if (this.entries != null && this.entries.length > 0) {
                int i = 0;
                while (true) {
                    Mapping[] mappingArr = this.entries;
                    if (i >= mappingArr.length) {
                        break;
                    }
                    Mapping buffer = mappingArr[i];
                    if (buffer != null) {
                        size += CodedOutputByteBufferNano.w(2, buffer);
                    }
                    i++;
                }
            }
            if (this.locations != null && this.locations.length > 0) {
                int i2 = 0;
                while (true) {
                    Location2[] location2Arr = this.locations;
                    if (i2 >= location2Arr.length) {
                        break;
                    }
                    Location2 buffer2 = location2Arr[i2];
                    if (buffer2 != null) {
                        size += CodedOutputByteBufferNano.w(3, buffer2);
                    }
                    i2++;
                }
            }
            if ((this.presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.N(4, this.durationNanos);
            }
            if (this.functions != null && this.functions.length > 0) {
                int i3 = 0;
                while (true) {
                    Attribute[] fieldArr = this.functions;
                    if (i3 >= fieldArr.length) {
                        break;
                    }
                    Attribute buffer3 = fieldArr[i3];
                    if (buffer3 != null) {
                        size += CodedOutputByteBufferNano.w(5, buffer3);
                    }
                    i3++;
                }
            }
            if (this.lines != null && this.lines.length > 0) {
                int i4 = 0;
                while (true) {
                    Event2[] event2Arr = this.lines;
                    if (i4 >= event2Arr.length) {
                        break;
                    }
                    Event2 buffer4 = event2Arr[i4];
                    if (buffer4 != null) {
                        size += CodedOutputByteBufferNano.w(6, buffer4);
                    }
                    i4++;
                }
            }
            if (this.annotations != null && this.annotations.length > 0) {
                int i5 = 0;
                while (true) {
                    Label3[] labelArr = this.annotations;
                    if (i5 >= labelArr.length) {
                        break;
                    }
                    Label3 buffer5 = labelArr[i5];
                    if (buffer5 != null) {
                        size += CodedOutputByteBufferNano.w(7, buffer5);
                    }
                    i5++;
                }
            }
            // info and summary have no has-bit; only a non-null reference counts as present.
            if (this.info != null) {
                size += CodedOutputByteBufferNano.w(8, this.info);
            }
            if (this.summary != null) {
                size += CodedOutputByteBufferNano.w(9, this.summary);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.presenceBits & 1) != 0) {
                output.s0(1, this.kind);
            }
            if (this.entries != null && this.entries.length > 0) {
                int i = 0;
                while (true) {
                    Mapping[] mappingArr = this.entries;
                    if (i >= mappingArr.length) {
                        break;
                    }
                    Mapping buffer = mappingArr[i];
                    if (buffer != null) {
                        output.w0(2, buffer);
                    }
                    i++;
                }
            }
            if (this.locations != null && this.locations.length > 0) {
                int i2 = 0;
                while (true) {
                    Location2[] location2Arr = this.locations;
                    if (i2 >= location2Arr.length) {
                        break;
                    }
                    Location2 buffer2 = location2Arr[i2];
                    if (buffer2 != null) {
                        output.w0(3, buffer2);
                    }
                    i2++;
                }
            }
            if ((this.presenceBits & 2) != 0) {
                output.T0(4, this.durationNanos);
            }
            if (this.functions != null && this.functions.length > 0) {
                int i3 = 0;
                while (true) {
                    Attribute[] fieldArr = this.functions;
                    if (i3 >= fieldArr.length) {
                        break;
                    }
                    Attribute buffer3 = fieldArr[i3];
                    if (buffer3 != null) {
                        output.w0(5, buffer3);
                    }
                    i3++;
                }
            }
            if (this.lines != null && this.lines.length > 0) {
                int i4 = 0;
                while (true) {
                    Event2[] event2Arr = this.lines;
                    if (i4 >= event2Arr.length) {
                        break;
                    }
                    Event2 buffer4 = event2Arr[i4];
                    if (buffer4 != null) {
                        output.w0(6, buffer4);
                    }
                    i4++;
                }
            }
            if (this.annotations != null && this.annotations.length > 0) {
                int i5 = 0;
                while (true) {
                    Label3[] labelArr = this.annotations;
                    if (i5 >= labelArr.length) {
                        break;
                    }
                    Label3 buffer5 = labelArr[i5];
                    if (buffer5 != null) {
                        output.w0(7, buffer5);
                    }
                    i5++;
                }
            }
            if (this.info != null) {
                output.w0(8, this.info);
            }
            if (this.summary != null) {
                output.w0(9, this.summary);
            }
            // Superclass output follows this class's own fields, in the same way
            // super.computeSerializedSize is counted at the start.
            super.writeTo(output);
        }

        /**
         * Restores the defaults: no has-bits, shared empty arrays and no sub-messages. The
         * constructor depends on this.
         */
        public Profile2 reset() {
            this.presenceBits = 0;
            this.kind = 0;
            this.entries = Mapping.emptyArray();
            this.locations = Location2.emptyArray();
            this.durationNanos = 0;
            this.functions = Attribute.emptyArray();
            this.lines = Event2.emptyArray();
            this.annotations = Label3.emptyArray();
            this.info = null;
            this.summary = null;
            // -1 marks the cached size as not computed, so a size from before the reset is not
            // reused.
            this.cachedSize = -1;
            return this;
        }

        public Profile2 clearKind() {
            this.kind = 0;
            // -2 is ~1, which clears only bit 1. hasKind turns false while hasDurationNanos is
            // kept.
            this.presenceBits &= -2;
            return this;
        }

        public Profile2 clearDurationNanos() {
            this.durationNanos = 0;
            // -3 is ~2, which clears only the duration bit.
            this.presenceBits &= -3;
            return this;
        }

        public int getKind() {
            return this.kind;
        }

        public long getDurationNanos() {
            return this.durationNanos;
        }

        public boolean hasKind() {
            return (this.presenceBits & 1) != 0;
        }

        public boolean hasDurationNanos() {
            return (this.presenceBits & 2) != 0;
        }

        @Override
        public Profile2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag yields 0 at the end of input, which ends the merge normally.
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint, (1 << 3) | 0. Tag 32 below is field 4 in the same
                // way.
                if (tag == 8) {
                    int value = input.readInt32();
                    // values outside the known range are skipped
                    switch (value) {
                        // A value outside 0 to 6 sets neither kind nor bit 1, so an earlier kind
                        // and its has-state survive.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.kind = value;
                            this.presenceBits |= 1;
                            break;
                    }
                } else if (tag == 18) {
                    // Tag 18 is field 2 with wire type 2, that is (2 << 3) | 2. Tags 26, 42, 50,
                    // 58, 66 and 74 follow the same pattern for fields 3, 5, 6, 7, 8 and 9.
                    int length = WireFormat.getRepeatedFieldArrayLength(input, 18);
                    int i = this.entries == null ? 0 : this.entries.length;
                    // New elements are appended after the ones already held, so a second merge
                    // concatenates the lists rather than replacing them. For example, 2 held plus
                    // a run of 3 gives an array of 5.
                    int newLength = i + length;
                    Mapping[] newArray = new Mapping[newLength];
                    if (i != 0) {
                        System.arraycopy(this.entries, 0, newArray, 0, i);
                    }
                    int i2 = i;
                    // Every element except the last is followed by readTag, which consumes the
                    // repeated tag in front of the next element. The last one is read below
                    // without it, so the outer loop's readTag sees whatever field comes next.
                    while (i2 < newLength - 1) {
                        newArray[i2] = new Mapping();
                        input.readMessage(newArray[i2]);
                        input.readTag();
                        i2++;
                    }
                    newArray[i2] = new Mapping();
                    input.readMessage(newArray[i2]);
                    this.entries = newArray;
                } else if (tag == 26) {
                    int length2 = WireFormat.getRepeatedFieldArrayLength(input, 26);
                    int i3 = this.locations == null ? 0 : this.locations.length;
                    int newLength2 = i3 + length2;
                    Location2[] newArray2 = new Location2[newLength2];
                    if (i3 != 0) {
                        System.arraycopy(this.locations, 0, newArray2, 0, i3);
                    }
                    int i4 = i3;
                    while (i4 < newLength2 - 1) {
                        newArray2[i4] = new Location2();
                        input.readMessage(newArray2[i4]);
                        input.readTag();
                        i4++;
                    }
                    newArray2[i4] = new Location2();
                    input.readMessage(newArray2[i4]);
                    this.locations = newArray2;
                } else if (tag == 32) {
                    // A repeated field 4 overwrites the earlier duration; only the last value read
                    // is kept.
                    this.durationNanos = input.readInt64();
                    this.presenceBits |= 2;
                } else if (tag == 42) {
                    int length3 = WireFormat.getRepeatedFieldArrayLength(input, 42);
                    int i5 = this.functions == null ? 0 : this.functions.length;
                    int newLength3 = i5 + length3;
                    Attribute[] newArray3 = new Attribute[newLength3];
                    if (i5 != 0) {
                        System.arraycopy(this.functions, 0, newArray3, 0, i5);
                    }
                    int i6 = i5;
                    while (i6 < newLength3 - 1) {
                        newArray3[i6] = new Attribute();
                        input.readMessage(newArray3[i6]);
                        input.readTag();
                        i6++;
                    }
                    newArray3[i6] = new Attribute();
                    input.readMessage(newArray3[i6]);
                    this.functions = newArray3;
                } else if (tag == 50) {
                    int length4 = WireFormat.getRepeatedFieldArrayLength(input, 50);
                    int i7 = this.lines == null ? 0 : this.lines.length;
                    int newLength4 = i7 + length4;
                    Event2[] newArray4 = new Event2[newLength4];
                    if (i7 != 0) {
                        System.arraycopy(this.lines, 0, newArray4, 0, i7);
                    }
                    int i8 = i7;
                    while (i8 < newLength4 - 1) {
                        newArray4[i8] = new Event2();
                        input.readMessage(newArray4[i8]);
                        input.readTag();
                        i8++;
                    }
                    newArray4[i8] = new Event2();
                    input.readMessage(newArray4[i8]);
                    this.lines = newArray4;
                } else if (tag == 58) {
                    int length5 = WireFormat.getRepeatedFieldArrayLength(input, 58);
                    int i9 = this.annotations == null ? 0 : this.annotations.length;
                    int newLength5 = i9 + length5;
                    Label3[] newArray5 = new Label3[newLength5];
                    if (i9 != 0) {
                        System.arraycopy(this.annotations, 0, newArray5, 0, i9);
                    }
                    int i10 = i9;
                    while (i10 < newLength5 - 1) {
                        newArray5[i10] = new Label3();
                        input.readMessage(newArray5[i10]);
                        input.readTag();
                        i10++;
                    }
                    newArray5[i10] = new Label3();
                    input.readMessage(newArray5[i10]);
                    this.annotations = newArray5;
                } else if (tag == 66) {
                    // A repeated field 8 merges into the existing ConfigGroup instead of replacing
                    // it; field 9 below does the same with StringPair.
                    if (this.info == null) {
                        this.info = new ConfigGroup();
                    }
                    input.readMessage(this.info);
                } else if (tag == 74) {
                    if (this.summary == null) {
                        this.summary = new StringPair();
                    }
                    input.readMessage(this.summary);
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Any int is accepted here, though mergeFrom keeps only 0 to 6. A value outside that range
         * is written out but dropped when read back into this class.
         */
        public Profile2 setKind(int value) {
            this.kind = value;
            this.presenceBits |= 1;
            return this;
        }

        public Profile2 setDurationNanos(long value) {
            this.durationNanos = value;
            this.presenceBits |= 2;
            return this;
        }
    }

    /**
     * Message with a sub-message on field 1, strings on fields 2 and 3, and a bounded int on field
     * 4.
     */
    final class Attribute extends NanoMessage {
        private static volatile Attribute[] emptyCache;
        /**
         * Presence bits do not follow field order: 1 is key, 2 is text and 4 is kind.
         */
        private int presenceBits;
        private String key;
        private int kind;
        private String text;
        public Annotation2 primary;

        public Attribute() {
            reset();
        }

        public static Attribute[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Attribute[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Attribute parseFrom(CodedInput input) throws IOException {
            return new Attribute().mergeFrom(input);
        }

        public static Attribute parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Attribute(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.primary != null) {
                size += CodedOutputByteBufferNano.w(1, this.primary);
            }
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.I(2, this.key);
            }
            if ((this.presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.I(3, this.text);
            }
            // Field 4 is counted last, matching its place in writeTo.
            return (this.presenceBits & 4) != 0 ? size + CodedOutputByteBufferNano.s(4, this.kind) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.primary != null) {
                output.w0(1, this.primary);
            }
            if ((this.presenceBits & 1) != 0) {
                output.O0(2, this.key);
            }
            if ((this.presenceBits & 2) != 0) {
                output.O0(3, this.text);
            }
            if ((this.presenceBits & 4) != 0) {
                output.s0(4, this.kind);
            }
            super.writeTo(output);
        }

        public Attribute reset() {
            this.presenceBits = 0;
            this.primary = null;
            // Strings default to "" rather than null. The setters reject null through
            // requireNonNull, so a cleared or reset field reads as an empty string.
            this.key = "";
            this.text = "";
            this.kind = 0;
            this.cachedSize = -1;
            return this;
        }

        public Attribute clearKey() {
            this.key = "";
            this.presenceBits &= -2;
            return this;
        }

        public Attribute clearKind() {
            this.kind = 0;
            // -5 is ~4, which clears only the kind bit.
            this.presenceBits &= -5;
            return this;
        }

        public Attribute clearText() {
            this.text = "";
            this.presenceBits &= -3;
            return this;
        }

        public String getKey() {
            return this.key;
        }

        public int getKind() {
            return this.kind;
        }

        public String getText() {
            return this.text;
        }

        public boolean hasKey() {
            return (this.presenceBits & 1) != 0;
        }

        public boolean hasKind() {
            return (this.presenceBits & 4) != 0;
        }

        public boolean hasText() {
            return (this.presenceBits & 2) != 0;
        }

        public Attribute setKey(String value) {
            Objects.requireNonNull(value);
            this.key = value;
            this.presenceBits |= 1;
            return this;
        }

        @Override
        public Attribute mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // A repeated field 1 merges into the existing Annotation2 rather than
                    // replacing it.
                    if (this.primary == null) {
                        this.primary = new Annotation2();
                    }
                    input.readMessage(this.primary);
                } else if (tag == 18) {
                    // A repeated field 2 overwrites the earlier key.
                    this.key = input.readString();
                    this.presenceBits |= 1;
                } else if (tag == 26) {
                    this.text = input.readString();
                    this.presenceBits |= 2;
                } else if (tag == 32) {
                    int value = input.readInt32();
                    // values outside the known range are skipped
                    switch (value) {
                        // The accepted range here is 0 to 7. Anything else leaves kind and bit 4
                        // as they were.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.kind = value;
                            this.presenceBits |= 4;
                            break;
                    }
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Any int is accepted here, while mergeFrom keeps only 0 to 7.
         */
        public Attribute setKind(int value) {
            this.kind = value;
            this.presenceBits |= 4;
            return this;
        }

        public Attribute setText(String value) {
            Objects.requireNonNull(value);
            this.text = value;
            this.presenceBits |= 2;
            return this;
        }
    }

    final class Label3 extends NanoMessage {
        private static volatile Label3[] emptyCache;
        private String name;
        /**
         * Bit value 1 marks name and bit value 2 marks unit.
         */
        private int presenceBits;
        public Annotation2 primary;
        private int unit;

        public Label3() {
            reset();
        }

        public static Label3[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Label3[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Label3 parseFrom(CodedInput input) throws IOException {
            return new Label3().mergeFrom(input);
        }

        public static Label3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Label3(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.primary != null) {
                size += CodedOutputByteBufferNano.w(1, this.primary);
            }
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.I(2, this.name);
            }
            return (this.presenceBits & 2) != 0 ? size + CodedOutputByteBufferNano.s(3, this.unit) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.primary != null) {
                output.w0(1, this.primary);
            }
            if ((this.presenceBits & 1) != 0) {
                output.O0(2, this.name);
            }
            if ((this.presenceBits & 2) != 0) {
                output.s0(3, this.unit);
            }
            super.writeTo(output);
        }

        public Label3 reset() {
            this.presenceBits = 0;
            this.primary = null;
            this.name = "";
            this.unit = 0;
            this.cachedSize = -1;
            return this;
        }

        public Label3 clearName() {
            this.name = "";
            // -2 is ~1, which clears only the name bit.
            this.presenceBits &= -2;
            return this;
        }

        public Label3 clearUnit() {
            this.unit = 0;
            // -3 is ~2, which clears only the unit bit.
            this.presenceBits &= -3;
            return this;
        }

        public String getName() {
            return this.name;
        }

        public int getUnit() {
            return this.unit;
        }

        public boolean hasName() {
            return (this.presenceBits & 1) != 0;
        }

        public boolean hasUnit() {
            return (this.presenceBits & 2) != 0;
        }

        @Override
        public Label3 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.primary == null) {
                        this.primary = new Annotation2();
                    }
                    input.readMessage(this.primary);
                } else if (tag == 18) {
                    this.name = input.readString();
                    this.presenceBits |= 1;
                } else if (tag == 24) {
                    int value = input.readInt32();
                    // values outside the known range are skipped
                    switch (value) {
                        // A value outside 0 to 7 leaves unit and bit 2 unchanged.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.unit = value;
                            this.presenceBits |= 2;
                            break;
                    }
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public Label3 setName(String value) {
            Objects.requireNonNull(value);
            this.name = value;
            this.presenceBits |= 1;
            return this;
        }

        /**
         * Any int is accepted here, while mergeFrom keeps only 0 to 7.
         */
        public Label3 setUnit(int value) {
            this.unit = value;
            this.presenceBits |= 2;
            return this;
        }
    }

    final class Timing extends NanoMessage {
        private static volatile Timing[] emptyCache;
        private boolean enabled;
        /**
         * Bit value 1 marks timestamp and bit value 2 marks enabled.
         */
        private int presenceBits;
        private long timestamp;
        public Event window;

        public Timing() {
            reset();
        }

        public static Timing[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Timing[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Timing parseFrom(CodedInput input) throws IOException {
            return new Timing().mergeFrom(input);
        }

        public static Timing parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Timing(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.window != null) {
                size += CodedOutputByteBufferNano.w(1, this.window);
            }
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.N(2, this.timestamp);
            }
            // enabled is counted only when bit 2 is set, so a set false is still sized and
            // written.
            return (this.presenceBits & 2) != 0 ? size + CodedOutputByteBufferNano.b(3, this.enabled) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.window != null) {
                output.w0(1, this.window);
            }
            if ((this.presenceBits & 1) != 0) {
                output.T0(2, this.timestamp);
            }
            if ((this.presenceBits & 2) != 0) {
                output.b0(3, this.enabled);
            }
            super.writeTo(output);
        }

        public Timing reset() {
            this.presenceBits = 0;
            this.window = null;
            this.timestamp = 0;
            this.enabled = false;
            this.cachedSize = -1;
            return this;
        }

        public Timing clearEnabled() {
            this.enabled = false;
            // -3 is ~2, which clears only the enabled bit.
            this.presenceBits &= -3;
            return this;
        }

        public Timing clearTimestamp() {
            this.timestamp = 0;
            // -2 is ~1, which clears only the timestamp bit.
            this.presenceBits &= -2;
            return this;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasEnabled() {
            return (this.presenceBits & 2) != 0;
        }

        public boolean hasTimestamp() {
            return (this.presenceBits & 1) != 0;
        }

        @Override
        public Timing mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // A repeated field 1 merges into the existing Event rather than replacing it.
                    if (this.window == null) {
                        this.window = new Event();
                    }
                    input.readMessage(this.window);
                } else if (tag == 16) {
                    this.timestamp = input.readInt64();
                    this.presenceBits |= 1;
                } else if (tag == 24) {
                    this.enabled = input.readBool();
                    this.presenceBits |= 2;
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public Timing setEnabled(boolean value) {
            this.enabled = value;
            this.presenceBits |= 2;
            return this;
        }

        public Timing setTimestamp(long value) {
            this.timestamp = value;
            this.presenceBits |= 1;
            return this;
        }
    }
}
