package app.proto.messages2;

import app.proto.nano.runtime.CodedInput;
import app.proto.nano.runtime.NanoMessage;
import app.proto.nano.runtime.ProtoLocks;
import app.proto.nano.runtime.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

public interface Messages6 {

    /**
     * Fields 1 to 5. name and label are private so that their setters and clear methods keep the
     * presence bits in step with the values.
     */
    final class LabeledRecord extends NanoMessage {
        private static volatile LabeledRecord[] cachedArray;
        // Bit 1: name is set, bit 2: label is set.
        private int presenceBits;
        public Body stamp;
        public long total;
        public int rank;
        private String name;
        private String label;

        public LabeledRecord() {
            // Starts from the same defaults as clear, so strings are "" and not null, and no
            // presence bit is set.
            clear();
        }

        public static LabeledRecord[] emptyArray() {
            // Double-checked locking: the volatile field makes the array created inside the lock
            // visible to other threads, and every caller after the first gets the same zero-length
            // instance. All message classes share ProtoLocks.lock for this.
            if (cachedArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedArray == null) {
                        cachedArray = new LabeledRecord[0];
                    }
                }
            }
            return cachedArray;
        }

        /**
         * Fills a fresh instance until readTag returns 0 or skipField reports false.
         */
        public static LabeledRecord parseFrom(CodedInput input) throws IOException {
            return new LabeledRecord().mergeFrom(input);
        }

        /**
         * Byte-array input goes through NanoMessage.mergeFrom, which is declared to throw
         * InvalidProtocolBufferNanoException.
         */
        public static LabeledRecord parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new LabeledRecord(), array);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class's size to match writeTo, which ends with super.writeTo.
            // Every condition below must mirror writeTo, or the computed size will disagree with
            // the bytes produced.
            int lengthSize = super.computeSerializedSize();
            if (this.stamp != null) {
                lengthSize += CodedOutputByteBufferNano.w(1, this.stamp);
            }
            lengthSize += CodedOutputByteBufferNano.u(2, this.total);
            lengthSize += CodedOutputByteBufferNano.s(3, this.rank);
            // name and label are counted only when their presence bit is set. An explicitly set
            // empty string is still sent, an unset one is not, while total and rank are always
            // counted, even when zero.
            if ((this.presenceBits & 1) != 0) {
                lengthSize += CodedOutputByteBufferNano.I(4, this.name);
            }
            if ((this.presenceBits & 2) != 0) {
                lengthSize += CodedOutputByteBufferNano.I(5, this.label);
            }
            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.stamp != null) {
                output.w0(1, this.stamp);
            }

            output.u0(2, this.total);
            output.s0(3, this.rank);
            if ((this.presenceBits & 1) != 0) {
                output.O0(4, this.name);
            }

            if ((this.presenceBits & 2) != 0) {
                output.O0(5, this.label);
            }

            // The base class's part always comes after this message's own fields, and
            // computeSerializedSize counts it through super as well.
            super.writeTo(output);
        }

        public LabeledRecord clear() {
            this.presenceBits = 0;
            this.stamp = null;
            this.total = 0L;
            this.rank = 0;
            this.name = "";
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Resets to "" rather than null, so getName never returns null, and hasName then reports
         * false, so the name is no longer written.
         */
        public LabeledRecord clearName() {
            this.name = "";
            // -2 is ~1 in two's complement, so only bit 1 is cleared: 3 becomes 2 and the label
            // bit survives.
            this.presenceBits &= -2;
            return this;
        }

        public LabeledRecord clearLabel() {
            this.label = "";
            // -3 is ~2, so only bit 2 is cleared: 3 becomes 1.
            this.presenceBits &= -3;
            return this;
        }

        /**
         * Returns "" both when the name was never set and when it was cleared. Use hasName to tell
         * those apart from an explicitly set empty string.
         */
        public String getName() {
            return this.name;
        }

        public String getLabel() {
            return this.label;
        }

        public boolean hasName() {
            return (this.presenceBits & 1) != 0;
        }

        public boolean hasLabel() {
            return (this.presenceBits & 2) != 0;
        }

        @Override
        public LabeledRecord mergeFrom(CodedInput input) throws IOException {
            int tag;
            // Tags are the field number shifted left 3 bits plus the wire type. 10 is field 1
            // length-delimited, 16 is field 2 varint, 24 is field 3 varint, and 34 and 42 are
            // fields 4 and 5 length-delimited.
            while((tag = input.readTag()) != 0) {
                switch(tag) {
                    case 10:
                        // A second field-1 occurrence merges into the existing stamp instead of
                        // replacing it; only the first allocates a Body.
                        if (this.stamp == null) {
                            this.stamp = new Body();
                        }

                        input.readMessage(this.stamp);
                        break;
                    case 16:
                        // Scalars are overwritten, so when a field repeats, the last occurrence
                        // wins.
                        this.total = input.readInt64();
                        break;
                    case 24:
                        this.rank = input.readInt32();
                        break;
                    case 34:
                        this.name = input.readString();
                        this.presenceBits |= 1;
                        break;
                    case 42:
                        this.label = input.readString();
                        this.presenceBits |= 2;
                        break;
                    default:
                        // Unlisted tags are skipped, including a known field number with an
                        // unexpected wire type. When skipField reports false, parsing stops and
                        // the message read so far is returned.
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }

        public LabeledRecord setName(String value) {
            // A null value throws NullPointerException before the presence bit is set, leaving the
            // message unchanged.
            this.name = Objects.requireNonNull(value);
            this.presenceBits |= 1;
            return this;
        }

        public LabeledRecord setLabel(String value) {
            this.label = Objects.requireNonNull(value);
            this.presenceBits |= 2;
            return this;
        }
    }

    final class BlobRecord extends NanoMessage {
        private static volatile BlobRecord[] cachedArray;
        public Body stamp;
        public long count;
        public byte[] payload;
        public String label;

        public BlobRecord() {
            clear();
        }

        public static BlobRecord[] emptyArray() {
            if (cachedArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedArray == null) {
                        cachedArray = new BlobRecord[0];
                    }
                }
            }
            return cachedArray;
        }

        public static BlobRecord parseFrom(CodedInput input) throws IOException {
            return new BlobRecord().mergeFrom(input);
        }

        public static BlobRecord parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new BlobRecord(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            if (this.stamp != null) {
                lengthSize += CodedOutputByteBufferNano.w(1, this.stamp);
            }
            lengthSize += CodedOutputByteBufferNano.u(2, this.count);
            // Unlike LabeledRecord's strings, payload and label have no presence bits and are
            // always counted and written, even when empty.
            lengthSize += CodedOutputByteBufferNano.d(3, this.payload);
            lengthSize += CodedOutputByteBufferNano.I(4, this.label);
            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.stamp != null) {
                output.w0(1, this.stamp);
            }

            output.u0(2, this.count);
            output.d0(3, this.payload);
            output.O0(4, this.label);
            super.writeTo(output);
        }

        public BlobRecord clear() {
            this.stamp = null;
            this.count = 0L;
            // The shared empty byte array keeps payload non-null after clear.
            this.payload = WireFormat.EMPTY_BYTES;
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public BlobRecord mergeFrom(CodedInput input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                switch(tag) {
                    case 10:
                        if (this.stamp == null) {
                            this.stamp = new Body();
                        }

                        input.readMessage(this.stamp);
                        break;
                    case 16:
                        this.count = input.readInt64();
                        break;
                    // 26 is field 3 length-delimited; 34 is field 4 length-delimited.
                    case 26:
                        // Each occurrence replaces the whole payload; repeated occurrences are not
                        // concatenated.
                        this.payload = input.readBytes();
                        break;
                    case 34:
                        this.label = input.readString();
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * Field 1 is a repeated list of entries, field 2 a single metadata block.
     */
    final class ItemList2 extends NanoMessage {
        private static volatile ItemList2[] cachedArray;
        public ItemEntry[] items;
        public MetadataBlock meta;

        public ItemList2() {
            clear();
        }

        public static ItemList2[] emptyArray() {
            if (cachedArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedArray == null) {
                        cachedArray = new ItemList2[0];
                    }
                }
            }
            return cachedArray;
        }

        public static ItemList2 parseFrom(CodedInput input) throws IOException {
            return new ItemList2().mergeFrom(input);
        }

        public static ItemList2 parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new ItemList2(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            // Null elements are skipped here and in writeTo alike, so they leave no trace in the
            // encoding. Both loops must keep the same filter or the size will disagree with the
            // bytes written.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    ItemEntry item = this.items[i];
                    if (item != null) {
                        lengthSize += CodedOutputByteBufferNano.w(1, item);
                    }
                }
            }

            if (this.meta != null) {
                lengthSize += CodedOutputByteBufferNano.w(2, this.meta);
            }

            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    ItemEntry item = this.items[i];
                    if (item != null) {
                        output.w0(1, item);
                    }
                }
            }

            if (this.meta != null) {
                output.w0(2, this.meta);
            }

            super.writeTo(output);
        }

        public ItemList2 clear() {
            // The shared zero-length array from emptyArray. mergeFrom always allocates a new array
            // before storing elements, so the shared instance is never written into.
            this.items = ItemEntry.emptyArray();
            this.meta = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ItemList2 mergeFrom(CodedInput input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                int arrayLength;
                int offset;
                switch(tag) {
                    case 10:
                        // The loops below read exactly this many elements and consume the tag
                        // between each pair, so the count and the elements actually present must
                        // agree.
                        arrayLength = WireFormat.repeatedFieldCount(input, 10);
                        // items is public and may have been set to null by a caller, which is
                        // treated as empty.
                        offset = this.items == null ? 0 : this.items.length;
                        // The new array keeps the items already held and appends this run after
                        // them, so repeated occurrences of field 1 add to the list rather than
                        // replace it. Example: 2 existing items and a count of 3 give a length of
                        // 5, and indices 2 to 4 are filled below.
                        ItemEntry[] grown = new ItemEntry[offset + arrayLength];
                        if (offset != 0) {
                            System.arraycopy(this.items, 0, grown, 0, offset);
                        }

                        // Each element but the last is followed by the tag of the next one.
                        while (offset < grown.length - 1) {
                            grown[offset] = new ItemEntry();
                            input.readMessage(grown[offset]);
                            input.readTag();
                            ++offset;
                        }

                        // The last element of the run is read without consuming a following tag,
                        // so the outer loop's readTag sees the next field.
                        grown[offset] = new ItemEntry();
                        input.readMessage(grown[offset]);
                        this.items = grown;
                        break;
                    case 18:
                        if (this.meta == null) {
                            this.meta = new MetadataBlock();
                        }

                        input.readMessage(this.meta);
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    final class TimedValue extends NanoMessage {
        private static volatile TimedValue[] cachedArray;
        public Body stamp;
        public long counter;

        public TimedValue() {
            clear();
        }

        public static TimedValue[] emptyArray() {
            if (cachedArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedArray == null) {
                        cachedArray = new TimedValue[0];
                    }
                }
            }
            return cachedArray;
        }

        public static TimedValue parseFrom(CodedInput input) throws IOException {
            return new TimedValue().mergeFrom(input);
        }

        public static TimedValue parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new TimedValue(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            if (this.stamp != null) {
                lengthSize += CodedOutputByteBufferNano.w(1, this.stamp);
            }
            // counter is counted even when 0; stamp only when non-null.
            lengthSize += CodedOutputByteBufferNano.u(2, this.counter);
            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.stamp != null) {
                output.w0(1, this.stamp);
            }

            output.u0(2, this.counter);
            super.writeTo(output);
        }

        public TimedValue clear() {
            this.stamp = null;
            this.counter = 0L;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public TimedValue mergeFrom(CodedInput input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                switch(tag) {
                    case 10:
                        if (this.stamp == null) {
                            this.stamp = new Body();
                        }

                        input.readMessage(this.stamp);
                        break;
                    case 16:
                        this.counter = input.readInt64();
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    final class SectionList extends NanoMessage {
        private static volatile SectionList[] cachedArray;
        public Body head;
        public DeviceInfo[] sections;

        public SectionList() {
            clear();
        }

        public static SectionList[] emptyArray() {
            if (cachedArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedArray == null) {
                        cachedArray = new SectionList[0];
                    }
                }
            }
            return cachedArray;
        }

        public static SectionList parseFrom(CodedInput input) throws IOException {
            return new SectionList().mergeFrom(input);
        }

        public static SectionList parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new SectionList(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            if (this.head != null) {
                lengthSize += CodedOutputByteBufferNano.w(1, this.head);
            }

            // Null sections are skipped here and in writeTo alike; both filters must stay the
            // same.
            if (this.sections != null && this.sections.length > 0) {
                for (DeviceInfo section : this.sections) {
                    if (section != null) {
                        lengthSize += CodedOutputByteBufferNano.w(2, section);
                    }
                }
            }

            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.head != null) {
                output.w0(1, this.head);
            }


            if (this.sections != null && this.sections.length > 0) {
                for (DeviceInfo section : this.sections) {
                    if (section != null) {
                        output.w0(2, section);
                    }
                }
            }

            super.writeTo(output);
        }

        public SectionList clear() {
            this.head = null;
            // mergeFrom always builds a new array before storing, so the shared empty array is
            // never written into.
            this.sections = DeviceInfo.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public SectionList mergeFrom(CodedInput input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                int arrayLength;
                int offset;
                switch(tag) {
                    case 10:
                        if (this.head == null) {
                            this.head = new Body();
                        }

                        input.readMessage(this.head);
                        break;
                    case 18:
                        // The loops below read exactly this many elements, consuming the tag
                        // between each pair.
                        arrayLength = WireFormat.repeatedFieldCount(input, 18);
                        // A null sections field, which a caller can set, is treated as empty.
                        offset = this.sections == null ? 0 : this.sections.length;
                        // Existing sections are kept and this run is appended. Example: 1 existing
                        // section and a count of 2 give a length of 3, filling indices 1 and 2.
                        DeviceInfo[] grown = new DeviceInfo[offset + arrayLength];
                        if (offset != 0) {
                            System.arraycopy(this.sections, 0, grown, 0, offset);
                        }

                        // Each element but the last is followed by the tag of the next one.
                        while (offset < grown.length - 1) {
                            grown[offset] = new DeviceInfo();
                            input.readMessage(grown[offset]);
                            input.readTag();
                            ++offset;
                        }

                        // The last section is read without consuming the following tag, leaving it
                        // for the outer loop.
                        grown[offset] = new DeviceInfo();
                        input.readMessage(grown[offset]);
                        this.sections = grown;
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    final class CodeWithText extends NanoMessage {
        private static volatile CodeWithText[] cachedArray;
        // Bit 1: text is set.
        private int presenceBits;
        public int code;
        private String text;

        public CodeWithText() {
            clear();
        }

        public static CodeWithText[] emptyArray() {
            if (cachedArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedArray == null) {
                        cachedArray = new CodeWithText[0];
                    }
                }
            }
            return cachedArray;
        }

        public static CodeWithText parseFrom(CodedInput input) throws IOException {
            return new CodeWithText().mergeFrom(input);
        }

        public static CodeWithText parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new CodeWithText(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            // code is always counted, even when 0; text only when its presence bit is set.
            lengthSize += CodedOutputByteBufferNano.s(1, this.code);
            if ((this.presenceBits & 1) != 0) {
                lengthSize += CodedOutputByteBufferNano.I(2, this.text);
            }
            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.code);
            if ((this.presenceBits & 1) != 0) {
                output.O0(2, this.text);
            }

            super.writeTo(output);
        }

        public CodeWithText clear() {
            this.presenceBits = 0;
            this.code = 0;
            this.text = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Resets to "" rather than null, so getText never returns null, and text stops being
         * written.
         */
        public CodeWithText clearText() {
            this.text = "";
            // -2 is ~1, so only the text bit is cleared.
            this.presenceBits &= -2;
            return this;
        }

        public String getText() {
            return this.text;
        }

        public boolean hasText() {
            return (this.presenceBits & 1) != 0;
        }

        @Override
        public CodeWithText mergeFrom(CodedInput input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                switch(tag) {
                    // 8 is field 1 varint, 18 is field 2 length-delimited.
                    case 8:
                        this.code = input.readInt32();
                        break;
                    case 18:
                        this.text = input.readString();
                        this.presenceBits |= 1;
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }

        public CodeWithText setText(String value) {
            // A null value throws NullPointerException before the bit is set, so the message is
            // unchanged.
            this.text = Objects.requireNonNull(value);
            this.presenceBits |= 1;
            return this;
        }
    }

    final class IntWrapper extends NanoMessage {
        private static volatile IntWrapper[] cachedArray;
        public int value;

        public IntWrapper() {
            clear();
        }

        public static IntWrapper[] emptyArray() {
            if (cachedArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedArray == null) {
                        cachedArray = new IntWrapper[0];
                    }
                }
            }
            return cachedArray;
        }

        public static IntWrapper parseFrom(CodedInput input) throws IOException {
            return new IntWrapper().mergeFrom(input);
        }

        public static IntWrapper parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new IntWrapper(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            // value is counted even when 0, so field 1 is present in every encoding of this
            // message.
            lengthSize += CodedOutputByteBufferNano.s(1, this.value);
            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.value);
            super.writeTo(output);
        }

        public IntWrapper clear() {
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public IntWrapper mergeFrom(CodedInput input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                switch(tag) {
                    // 8 is field 1 as a varint; field 1 with any other wire type falls to default
                    // and is skipped.
                    case 8:
                        this.value = input.readInt32();
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    final class CountValue extends NanoMessage {
        private static volatile CountValue[] cachedArray;
        public int value;

        public CountValue() {
            clear();
        }

        public static CountValue[] emptyArray() {
            if (cachedArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedArray == null) {
                        cachedArray = new CountValue[0];
                    }
                }
            }
            return cachedArray;
        }

        public static CountValue parseFrom(CodedInput input) throws IOException {
            return new CountValue().mergeFrom(input);
        }

        public static CountValue parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new CountValue(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            lengthSize += CodedOutputByteBufferNano.s(1, this.value);
            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.value);
            super.writeTo(output);
        }

        public CountValue clear() {
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public CountValue mergeFrom(CodedInput input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                switch(tag) {
                    // Same layout as IntWrapper: 8 is field 1 varint, and the last occurrence
                    // wins.
                    case 8:
                        value = input.readInt32();
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }


    }

    final class GroupedRecord extends NanoMessage {
        private static volatile GroupedRecord[] cachedArray;
        public Body stamp;
        public long counter;
        public ListEntry[] entries;

        public GroupedRecord() {
            clear();
        }

        public static GroupedRecord[] emptyArray() {
            if (cachedArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedArray == null) {
                        cachedArray = new GroupedRecord[0];
                    }
                }
            }
            return cachedArray;
        }

        public static GroupedRecord parseFrom(CodedInput input) throws IOException {
            return new GroupedRecord().mergeFrom(input);
        }

        public static GroupedRecord parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new GroupedRecord(), array);
        }

        @Override
        public int computeSerializedSize() {
            int lengthSize = super.computeSerializedSize();
            if (this.stamp != null) {
                lengthSize += CodedOutputByteBufferNano.w(1, this.stamp);
            }
            lengthSize += CodedOutputByteBufferNano.u(2, this.counter);

            // Null entries are skipped here and in writeTo alike, so the size matches the written
            // bytes.
            if (this.entries != null && this.entries.length > 0) {
                for (ListEntry entry : this.entries) {
                    if (entry != null) {
                        lengthSize += CodedOutputByteBufferNano.w(3, entry);
                    }
                }
            }

            return lengthSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.stamp != null) {
                output.w0(1, this.stamp);
            }

            output.u0(2, this.counter);

            if (this.entries != null && this.entries.length > 0) {
                for (ListEntry body : this.entries) {
                    if (body != null) {
                        output.w0(3, body);
                    }
                }
            }

            super.writeTo(output);
        }

        public GroupedRecord clear() {
            this.stamp = null;
            this.counter = 0L;
            this.entries = ListEntry.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public GroupedRecord mergeFrom(CodedInput input) throws IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                int arrayLength;
                int offset;
                switch(tag) {
                    case 10:
                        if (this.stamp == null) {
                            this.stamp = new Body();
                        }

                        input.readMessage(this.stamp);
                        break;
                    case 16:
                        this.counter = input.readInt64();
                        break;
                    case 26:
                        // 26 is field 3 length-delimited; the loops read exactly this many
                        // entries.
                        arrayLength = WireFormat.repeatedFieldCount(input, 26);
                        offset = this.entries == null ? 0 : this.entries.length;
                        // Existing entries are kept and the new run is appended after them, so
                        // repeated field-3 occurrences accumulate.
                        ListEntry[] nextNodes = new ListEntry[offset + arrayLength];
                        if (offset != 0) {
                            System.arraycopy(this.entries, 0, nextNodes, 0, offset);
                        }

                        // Each element but the last is followed by the tag of the next one.
                        while (offset < nextNodes.length - 1) {
                            nextNodes[offset] = new ListEntry();
                            input.readMessage(nextNodes[offset]);
                            input.readTag();
                            ++offset;
                        }

                        // The final entry is read without consuming the next tag, which the outer
                        // loop reads instead.
                        nextNodes[offset] = new ListEntry();
                        input.readMessage(nextNodes[offset]);
                        this.entries = nextNodes;
                        break;
                    default:
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    final class EmptyMessage5 extends NanoMessage {
        private static volatile EmptyMessage5[] cachedArray;

        public EmptyMessage5() {
            this.clear();
        }

        public static EmptyMessage5[] emptyArray() {
            if (cachedArray == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedArray == null) {
                        cachedArray = new EmptyMessage5[0];
                    }
                }
            }

            return cachedArray;
        }

        public static EmptyMessage5 parseFrom(CodedInput input) throws IOException {
            return new EmptyMessage5().mergeFrom(input);
        }

        public static EmptyMessage5 parseFrom(byte[] array) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new EmptyMessage5(), array);
        }

        /**
         * There are no fields, so only the cached size is reset.
         */
        public EmptyMessage5 clear() {
            this.cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage5 mergeFrom(CodedInput input) throws IOException {
            int tag;
            // With no declared fields, every tag is skipped. The loop ends at tag 0 or when
            // skipField reports false, and both exits return this.
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while(WireFormat.skipField(input, tag));

            return this;
        }
    }
}
