package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoInternal;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.WireFormat;

// Nested protobuf message classes that read and write their own fields.
public interface Messages3 {

    /**
     * A message with no fields. Every tag read is passed to parseUnknownField, and nothing is
     * written beyond the base class output.
     */
    final class EmptyMessage extends NanoMessage {
        /**
         * The field is volatile so that the double-checked init below publishes the array to other
         * threads. The array has length 0, so one shared instance is harmless.
         */
        private static volatile EmptyMessage[] cachedArray;
        public static EmptyMessage[] emptyArray() {
            if (cachedArray == null) {
                synchronized (NanoInternal.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new EmptyMessage[0];
                    }
                }
            }
            return cachedArray;
        }
        public static EmptyMessage parseFrom(CodedInput input) throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }

        public static EmptyMessage parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFromBytes(new EmptyMessage(), data);
        }

        public EmptyMessage() {
            clear();
        }

        public EmptyMessage clear() {
            // This marks the cached size as not yet computed. Any later size request recomputes
            // from the current fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(CodedInput input)
                throws IOException {
            // This loop ends on tag 0 or when parseUnknownField returns false.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (!WireFormat.parseUnknownField(input, tag)) return this;
            }
        }
    }

    /**
     * A list holding repeated Section2 entries as field 1. Parsing into an existing instance
     * appends rather than replaces.
     */
    final class ItemList2 extends NanoMessage {
        private static volatile ItemList2[] cachedArray;
        public static ItemList2[] emptyArray() {
            if (cachedArray == null) {
                synchronized (NanoInternal.LAZY_INIT_LOCK) {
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

        public static ItemList2 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFromBytes(new ItemList2(), data);
        }

        public Section2[] items;

        public ItemList2() {
            clear();
        }

        public ItemList2 clear() {
            // The repeated field starts as the shared empty array rather than null. The writers
            // still tolerate null.
            items = Section2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null elements are skipped. computeSerializedSize must skip exactly the same ones, or
            // the computed size will not match the bytes written.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Section2 element = items[i];
                    if (element != null) {
                        output.w0(1, element);
                    }
                }
            }
            // Known fields go first, then the base class output. computeSerializedSize adds the
            // base size too, so these two methods must stay paired.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Section2 element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ItemList2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 ends the loop, marking the end of input or of the current limit.
                    case 0:
                        return this;
                    // The default branch sits first, but a Java switch takes it only when no case
                    // matches. When parseUnknownField returns false, parsing stops and returns
                    // what was read so far.
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2). The loop below relies
                        // on arrayLength being the number of back-to-back entries with this tag,
                        // and on it being at least 1, since the last slot is always filled.
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 10);
                        // Merging keeps existing items and appends. With 2 items held and 3
                        // entries on the wire, newArray has length 5 and slots 2 to 4 are filled.
                        int i = items == null ? 0 : items.length;
                        Section2[] newArray = new Section2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Between elements, readTag consumes the next repeated tag, and its value
                        // is not checked. That is why the run must consist only of this tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Section2();
                            input.readMessage(
                                    newArray[i]);
                            input.readTag();
                        }

                        // The last element is read without a following readTag, so the tag after
                        // the run is left for the outer loop to dispatch.
                        newArray[i] = new Section2();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds an optional profile as field 1, repeated attributes as field 2 and repeated resources
     * as field 3.
     */
    final class Bundle2 extends NanoMessage {
        private static volatile Bundle2[] cachedArray;
        public static Bundle2[] emptyArray() {
            if (cachedArray == null) {
                synchronized (NanoInternal.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Bundle2[0];
                    }
                }
            }
            return cachedArray;
        }
        public static Bundle2 parseFrom(CodedInput input) throws IOException {
            return new Bundle2().mergeFrom(input);
        }

        public static Bundle2 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFromBytes(new Bundle2(), data);
        }

        public Label2 profile;
        public Attribute[] attributes;
        public Label3[] resources;

        public Bundle2() {
            clear();
        }

        public Bundle2 clear() {
            profile = null;
            attributes = Attribute.emptyArray();
            resources = Label3.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (profile != null) {
                output.w0(1, profile);
            }
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    Attribute element = attributes[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }
            if (resources != null && resources.length > 0) {
                for (int i = 0; i < resources.length; i++) {
                    Label3 element = resources[i];
                    if (element != null) {
                        output.w0(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (profile != null) {
                size += CodedOutputByteBufferNano.w(1, profile);
            }
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    Attribute element = attributes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            if (resources != null && resources.length > 0) {
                for (int i = 0; i < resources.length; i++) {
                    Label3 element = resources[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Bundle2 mergeFrom(CodedInput input) throws IOException {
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
                    // Singular message fields merge into the existing instance instead of
                    // replacing it, so a repeated field 1 on the wire combines into one profile.
                    case 10: {
                        if (profile == null) {
                            profile = new Label2();
                        }
                        input.readMessage(
                                profile);
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2 with wire type 2. It uses the same count, append and
                        // tag-skipping scheme as the other repeated message fields.
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 18);
                        int i = attributes == null ? 0 : attributes.length;
                        Attribute[] newArray = new Attribute[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(attributes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Attribute();
                            input.readMessage(
                                    newArray[i]);
                            input.readTag();
                        }

                        newArray[i] = new Attribute();
                        input.readMessage(newArray[i]);
                        attributes = newArray;
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3 with wire type 2 ((3 << 3) | 2). It appends to
                        // resources, keeping any entries already merged.
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 26);
                        int i = resources == null ? 0 : resources.length;
                        Label3[] newArray = new Label3[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(resources, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Label3();
                            input.readMessage(
                                    newArray[i]);
                            input.readTag();
                        }

                        newArray[i] = new Label3();
                        input.readMessage(newArray[i]);
                        resources = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds an optional timestamp as field 1 and two optional unsigned 64-bit times as fields 2
     * and 3, with presence tracked separately from their values.
     */
    final class Period extends NanoMessage {
        private static volatile Period[] cachedArray;
        public static Period[] emptyArray() {
            if (cachedArray == null) {
                synchronized (NanoInternal.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Period[0];
                    }
                }
            }
            return cachedArray;
        }
        public static Period parseFrom(CodedInput input) throws IOException {
            return new Period().mergeFrom(input);
        }

        public static Period parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFromBytes(new Period(), data);
        }

        public Attributes timestamp;
        private long startTime;
        private long endTime;
        /**
         * Presence bit 1 marks startTime and bit 2 marks endTime. A field is written only when its
         * bit is set, so an explicitly set 0 is still sent, while a cleared one is not.
         */
        private int presence;

        public Period() {
            clear();
        }

        public Period clear() {
            presence = 0;
            timestamp = null;
            startTime = 0L;
            endTime = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Clearing resets both the presence bit and the value, so hasStartTime turns false and
         * writeTo omits the field.
         */
        public Period clearStartTime() {
            presence &= ~1;
            startTime = 0L;
            return this;
        }

        public Period clearEndTime() {
            presence &= ~2;
            endTime = 0L;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (timestamp != null) {
                output.w0(1, timestamp);
            }
            // The test uses the presence bit rather than the value, keeping "set to 0" distinct
            // from "absent" on the wire.
            if ((presence & 1) != 0) {
                output.T0(2, startTime);
            }
            if ((presence & 2) != 0) {
                output.T0(3, endTime);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (timestamp != null) {
                size += CodedOutputByteBufferNano.w(1, timestamp);
            }
            if ((presence & 1) != 0) {
                size += CodedOutputByteBufferNano.N(2, startTime);
            }
            if ((presence & 2) != 0) {
                size += CodedOutputByteBufferNano.N(3, endTime);
            }
            return size;
        }

        @Override
        public Period mergeFrom(CodedInput input) throws IOException {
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
                        if (timestamp == null) {
                            timestamp = new Attributes();
                        }
                        input.readMessage(
                                timestamp);
                        break;
                    }
                    // Tag 16 is field 2 with varint type. The unsigned 64-bit value is stored in a
                    // Java long, so values above Long.MAX_VALUE read back as negative.
                    case 16: {
                        startTime = input.readUInt64();
                        presence |= 1;
                        break;
                    }
                    case 24: {
                        endTime = input.readUInt64();
                        presence |= 2;
                        break;
                    }
                }
            }
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean hasStartTime() {
            return (presence & 1) != 0;
        }

        /**
         * Setting any value, including 0, marks the field present, so it will be written.
         */
        public Period setStartTime(long value) {
            startTime = value;
            presence |= 1;
            return this;
        }

        public boolean hasEndTime() {
            return (presence & 2) != 0;
        }

        public Period setEndTime(long value) {
            endTime = value;
            presence |= 2;
            return this;
        }
    }

    /**
     * Holds an optional unsigned priority as field 1, repeated entries as field 2 and repeated
     * attributes as field 3.
     */
    final class Section2 extends NanoMessage {
        private static volatile Section2[] cachedArray;
        public static Section2[] emptyArray() {
            if (cachedArray == null) {
                synchronized (NanoInternal.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Section2[0];
                    }
                }
            }
            return cachedArray;
        }
        public static Section2 parseFrom(CodedInput input) throws IOException {
            return new Section2().mergeFrom(input);
        }

        public static Section2 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFromBytes(new Section2(), data);
        }

        public TextEntry[] entries;
        public Attribute[] attributes;
        /**
         * Bit 1 marks priority as present and is the only bit used in this message.
         */
        private int presence;
        private int priority;

        public Section2() {
            clear();
        }

        public Section2 clear() {
            presence = 0;
            priority = 0;
            entries = TextEntry.emptyArray();
            attributes = Attribute.emptyArray();
            cachedSize = -1;
            return this;
        }

        public Section2 clearPriority() {
            presence &= ~1;
            priority = 0;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((presence & 1) != 0) {
                output.R0(1, priority);
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    TextEntry element = entries[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    Attribute element = attributes[i];
                    if (element != null) {
                        output.w0(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presence & 1) != 0) {
                size += CodedOutputByteBufferNano.L(1, priority);
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    TextEntry element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    Attribute element = attributes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Section2 mergeFrom(CodedInput input) throws IOException {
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
                    // Tag 8 is field 1 with varint type ((1 << 3) | 0). The unsigned 32-bit value
                    // is kept in an int, so values above Integer.MAX_VALUE appear negative.
                    case 8: {
                        priority = input.readUInt32();
                        presence |= 1;
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 18);
                        int i = entries == null ? 0 : entries.length;
                        TextEntry[] newArray = new TextEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(entries, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TextEntry();
                            input.readMessage(
                                    newArray[i]);
                            input.readTag();
                        }

                        newArray[i] = new TextEntry();
                        input.readMessage(newArray[i]);
                        entries = newArray;
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 26);
                        int i = attributes == null ? 0 : attributes.length;
                        Attribute[] newArray = new Attribute[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(attributes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Attribute();
                            input.readMessage(
                                    newArray[i]);
                            input.readTag();
                        }

                        newArray[i] = new Attribute();
                        input.readMessage(newArray[i]);
                        attributes = newArray;
                        break;
                    }
                }
            }
        }

        public int getPriority() {
            return priority;
        }

        public boolean hasPriority() {
            return (presence & 1) != 0;
        }

        /**
         * Setting any value, including 0, marks priority present, so it will be written.
         */
        public Section2 setPriority(int value) {
            priority = value;
            presence |= 1;
            return this;
        }
    }

    /**
     * Holds an optional timestamp message and a repeated int field, indices. The reader accepts
     * field 2 both one value per tag and packed, and appends both forms to the same array.
     */
    final class IndexedRefs extends NanoMessage {
        private static volatile IndexedRefs[] cachedArray;
        public static IndexedRefs[] emptyArray() {
            if (cachedArray == null) {
                synchronized (NanoInternal.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new IndexedRefs[0];
                    }
                }
            }
            return cachedArray;
        }
        public static IndexedRefs parseFrom(CodedInput input) throws IOException {
            return new IndexedRefs().mergeFrom(input);
        }

        public static IndexedRefs parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFromBytes(new IndexedRefs(), data);
        }

        public Attributes timestamp;
        public int[] indices;

        public IndexedRefs() {
            clear();
        }

        public IndexedRefs clear() {
            timestamp = null;
            indices = WireFormat.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (timestamp != null) {
                output.w0(1, timestamp);
            }
            if (indices != null && indices.length > 0) {
                for (int i = 0; i < indices.length; i++) {
                    output.s0(2, indices[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (timestamp != null) {
                size += CodedOutputByteBufferNano.w(1, timestamp);
            }
            if (indices != null && indices.length > 0) {
                {
                    // writeTo emits indices unpacked, one tag per element, so the size counts one
                    // tag per value. A tag for field 2 with varint type is 16, below 128, so it
                    // fits in one byte.
                    int dataSize = 0;
                    for (int element : indices) {

                        dataSize += CodedOutputByteBufferNano.t(element);

                    }
                    // The data bytes come from each element's own varint length. Tag bytes are
                    // added separately below.
                    size += dataSize;
                    // one tag byte per element
                    size += 1 * indices.length;
                }
            }
            return size;
        }

        @Override
        public IndexedRefs mergeFrom(CodedInput input) throws IOException {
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
                        if (timestamp == null) {
                            timestamp = new Attributes();
                        }
                        input.readMessage(
                                timestamp);
                        break;
                    }
                    // Tag 16 is field 2 with varint wire type ((2 << 3) | 0), one tag per value. A
                    // sender may mix this with the packed form, and each run appends after
                    // whatever is already stored.
                    case 16: {
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 16);
                        int i = indices == null ? 0 : indices.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(indices, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }

                        newArray[i] = input.readInt32();
                        indices = newArray;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 ((2 << 3) | 2). This is the packed form
                    // of the same indices field read under tag 16, so both cases must append to
                    // indices rather than replace it.
                    case 18: {
                        // Packed encoding: count the values first, then read them.
                        int length = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // The first pass only counts values so the array can be sized exactly
                        // once. Rewinding to startPos makes the second pass read the same bytes
                        // again. An empty packed run counts 0 and leaves indices unchanged.
                        input.rewindToPosition(startPos);
                        int i = indices == null ? 0 : indices.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(indices, 0, newArray, 0, i);
                        }
                        // There is no readTag here, unlike the unpacked case, because packed
                        // values share a single tag and length prefix.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        indices = newArray;
                        // This restores the enclosing limit saved by pushLimit. It must come after
                        // every packed value is read, or the outer message would see the rest of
                        // this field as new tags.
                        input.popLimit(length);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds an optional reference message as field 1 and an optional string as field 2. The string
     * presence is tracked by a bit, not by its content.
     */
    final class TextEntry extends NanoMessage {
        private static volatile TextEntry[] cachedArray;
        public static TextEntry[] emptyArray() {
            if (cachedArray == null) {
                synchronized (NanoInternal.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new TextEntry[0];
                    }
                }
            }
            return cachedArray;
        }
        public static TextEntry parseFrom(CodedInput input) throws IOException {
            return new TextEntry().mergeFrom(input);
        }

        public static TextEntry parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFromBytes(new TextEntry(), data);
        }

        public Item2 reference;
        private String text;
        private int presence;

        public TextEntry() {
            clear();
        }

        public TextEntry clear() {
            presence = 0;
            reference = null;
            // The empty string is only the default value. Presence stays 0, so hasText is false
            // and writeTo skips the field until setText or parsing sets it.
            text = "";
            cachedSize = -1;
            return this;
        }

        public TextEntry clearText() {
            presence &= ~1;
            text = "";
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (reference != null) {
                output.w0(1, reference);
            }
            if ((presence & 1) != 0) {
                output.O0(2, text);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (reference != null) {
                size += CodedOutputByteBufferNano.w(1, reference);
            }
            if ((presence & 1) != 0) {
                size += CodedOutputByteBufferNano.I(2, text);
            }
            return size;
        }

        @Override
        public TextEntry mergeFrom(CodedInput input) throws IOException {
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
                    // Tag 10 is field 1, the reference message. Like other singular messages, it
                    // merges into an existing instance.
                    case 10: {
                        if (reference == null) {
                            reference = new Item2();
                        }
                        input.readMessage(
                                reference);
                        break;
                    }
                    // Tag 18 is field 2, the text string. A later occurrence replaces the earlier
                    // text rather than merging with it.
                    case 18: {
                        text = input.readString();
                        presence |= 1;
                        break;
                    }
                }
            }
        }

        public String getText() {
            return text;
        }

        public boolean hasText() {
            return (presence & 1) != 0;
        }

        public TextEntry setText(String value) {
            // A null value is rejected with a NullPointerException before any state changes, so
            // text is never null.
            text = Objects.requireNonNull(value);
            presence |= 1;
            return this;
        }
    }
}
