package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

/**
 * Each nested message keeps one presence bit per optional scalar field, writes known fields in
 * field-number order, and parses tags as (field number << 3) | wire type.
 */
public interface Messages3 {

    /**
     * Two optional fields: name is field 1 under presence bit 1, and value is field 2 under
     * presence bit 2.
     */
    final class Label2 extends NanoMessage {
        private static volatile Label2[] emptyArray;

        private String name;
        private long value;

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.N(2, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.writeString(1, name);
            }
            if ((presenceBits & 2) != 0) {
                output.T0(2, value);
            }
            // Inherited content is written after the known fields, and its size is added first in
            // getSerializedSize.
            super.writeTo(output);
        }

        @Override
        public Label2 mergeFrom(CodedInput input) throws IOException {
            // Runs until tag 0 or until parseUnknownField returns false. A scalar tag seen twice
            // keeps the last value read.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2: field 1, length-delimited.
                    case 10: {
                        name = input.readString();
                        presenceBits |= 1;
                        break;
                    }
                    // 16 = 2 << 3 | 0: field 2, varint.
                    case 16: {
                        value = input.readInt64();
                        presenceBits |= 2;
                        break;
                    }
                    default: {
                        // When this returns false, parsing stops and the rest of the input is left
                        // unread.
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public Label2() {
            reset();
        }

        public static Label2[] getEmptyArray() {
            // The volatile read and the second check under the shared lock mean a thread that
            // loses the race reuses the array already published, and at most one empty array is
            // stored.
            if (emptyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Label2[0];
                    }
                }
            }
            return emptyArray;
        }

        public static Label2 parseFrom(CodedInput input) throws IOException {
            return new Label2().mergeFrom(input);
        }

        public static Label2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Label2(), data);
        }

        /**
         * Clears every presence bit and restores defaults, so a reset message serializes to no
         * known fields.
         */
        public Label2 reset() {
            presenceBits = 0;
            name = "";
            value = 0L;
            // -1 can never be a computed size, so no size from before the reset is mistaken for a
            // current one.
            cachedSize = -1;
            return this;
        }

        public Label2 setValue(long value) {
            this.value = value;
            presenceBits |= 2;
            return this;
        }

        public Label2 setName(String value) {
            // The check runs before any field changes, so a null argument throws and leaves the
            // message as it was.
            Objects.requireNonNull(value);
            name = value;
            presenceBits |= 1;
            return this;
        }

        public Label2 clearValue() {
            value = 0L;
            // -3 is ~2, so only presence bit 2 is cleared.
            presenceBits &= -3;
            return this;
        }

        public Label2 clearName() {
            name = "";
            // -2 is ~1, so only presence bit 1 is cleared.
            presenceBits &= -2;
            return this;
        }

        public long getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public boolean hasValue() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasName() {
            return (presenceBits & 1) != 0;
        }

        // Bit flags marking which optional fields are set.
        private int presenceBits;
    }

    /**
     * Presence bits: timestamp 1, ownerName 2, priority 4, level 8, title 16. Title is field 9 but
     * uses bit 16. Repeated fields and submessages have no bit; they are present when the array is
     * non-empty or the reference is non-null.
     */
    final class Node2 extends NanoMessage {
        private static volatile Node2[] emptyArray;

        private String title;
        private long timestamp;
        private String ownerName;
        public String[] tags;
        private int priority;
        public int[] ids;
        public int[] codes;
        public int[] counts;
        private int level;
        public Label2 details;
        public Thumbnail extra;

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.N(1, timestamp);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, ownerName);
            }
            // Null elements are skipped here and in writeTo alike, so they drop out of the output
            // instead of being written empty.
            if (tags != null && tags.length > 0) {
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    if (element != null) {
                        count++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Each tag 26 fits in one varint byte, so the tag cost is one byte per non-null
                // element. For {"a", "bc", null}: data 2 + 3 = 5 bytes, tags 2, total 7.
                size += 1 * count;
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.s(4, priority);
            }
            if (ids != null && ids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < ids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.t(ids[i]);
                }
                size += dataSize;
                // Every element costs a one-byte tag (40, 48 or 56), zeros included.
                size += 1 * ids.length;
            }
            if (codes != null && codes.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < codes.length; i++) {
                    dataSize += CodedOutputByteBufferNano.t(codes[i]);
                }
                size += dataSize;
                size += 1 * codes.length;
            }
            if (counts != null && counts.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < counts.length; i++) {
                    dataSize += CodedOutputByteBufferNano.t(counts[i]);
                }
                size += dataSize;
                size += 1 * counts.length;
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.s(8, level);
            }
            if ((presenceBits & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, title);
            }
            if (details != null) {
                size += CodedOutputByteBufferNano.w(10, details);
            }
            if (extra != null) {
                size += CodedOutputByteBufferNano.w(11, extra);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.T0(1, timestamp);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(2, ownerName);
            }
            // Repeated fields are always written one tag per element. The parser also accepts the
            // packed forms under tags 42, 50 and 58.
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if ((presenceBits & 4) != 0) {
                output.s0(4, priority);
            }
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    output.s0(5, ids[i]);
                }
            }
            if (codes != null && codes.length > 0) {
                for (int i = 0; i < codes.length; i++) {
                    output.s0(6, codes[i]);
                }
            }
            if (counts != null && counts.length > 0) {
                for (int i = 0; i < counts.length; i++) {
                    output.s0(7, counts[i]);
                }
            }
            if ((presenceBits & 8) != 0) {
                output.s0(8, level);
            }
            if ((presenceBits & 16) != 0) {
                output.writeString(9, title);
            }
            if (details != null) {
                output.w0(10, details);
            }
            if (extra != null) {
                output.w0(11, extra);
            }
            super.writeTo(output);
        }

        @Override
        public Node2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = 1 << 3 | 0: field 1, varint.
                    case 8: {
                        timestamp = input.readInt64();
                        presenceBits |= 1;
                        break;
                    }
                    case 18: {
                        ownerName = input.readString();
                        presenceBits |= 2;
                        break;
                    }
                    // 26 = 3 << 3 | 2: field 3, length-delimited.
                    case 26: {
                        // rawTagIndex is how many elements this case reads. The array grows by
                        // that many, and earlier elements stay in front, so repeated runs append
                        // instead of replacing.
                        final int rawTagIndex = WireFormat.getRepeatedFieldArrayLength(input, 26);
                        int arrayLength = tags == null ? 0 : tags.length;
                        String[] newTags = new String[arrayLength + rawTagIndex];
                        if (arrayLength != 0) {
                            System.arraycopy(tags, 0, newTags, 0, arrayLength);
                        }
                        // The tag between elements is consumed here, but not the one after the
                        // last element, so the outer readTag sees the tag that follows the run.
                        for (; arrayLength < newTags.length - 1; arrayLength++) {
                            newTags[arrayLength] = input.readString();
                            input.readTag();
                        }
                        newTags[arrayLength] = input.readString();
                        tags = newTags;
                        break;
                    }
                    case 32: {
                        priority = input.readInt32();
                        presenceBits |= 4;
                        break;
                    }
                    // 40 = 5 << 3 | 0: the unpacked form of ids. Tag 42 appends to the same array.
                    case 40: {
                        final int rawTagIndex = WireFormat.getRepeatedFieldArrayLength(input, 40);
                        int arrayLength = ids == null ? 0 : ids.length;
                        int[] newIds = new int[arrayLength + rawTagIndex];
                        if (arrayLength != 0) {
                            System.arraycopy(ids, 0, newIds, 0, arrayLength);
                        }
                        for (; arrayLength < newIds.length - 1; arrayLength++) {
                            newIds[arrayLength] = input.readInt32();
                            input.readTag();
                        }
                        newIds[arrayLength] = input.readInt32();
                        ids = newIds;
                        break;
                    }
                    // 42 = 5 << 3 | 2: ids in packed form, one length prefix and then varints with
                    // no tags.
                    case 42: {
                        // Packed encoding: count the elements first, then rewind and read them.
                        final int length = input.readRawVarint32();
                        // The limit confines both passes to this field's bytes. The value returned
                        // is handed back to popLimit so the outer limit is restored only after the
                        // second pass.
                        final int limit = input.pushLimit(length);
                        int elementCount = 0;
                        int oldPosition = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            elementCount++;
                        }
                        // The first pass only sizes the array. Rewinding lets the second pass read
                        // the same elements. A zero length gives elementCount 0 and ids is just
                        // copied.
                        input.rewindToPosition(oldPosition);
                        int arrayLength = ids == null ? 0 : ids.length;
                        int[] newIds = new int[elementCount + arrayLength];
                        if (arrayLength != 0) {
                            System.arraycopy(ids, 0, newIds, 0, arrayLength);
                        }
                        // Unlike the unpacked loop, there are no tags between packed elements, so
                        // all elements are read in this loop.
                        for (; arrayLength < newIds.length; arrayLength++) {
                            newIds[arrayLength] = input.readInt32();
                        }
                        ids = newIds;
                        input.popLimit(limit);
                        break;
                    }
                    // 48 = 6 << 3 | 0: unpacked codes. Same shape as the ids case.
                    case 48: {
                        final int rawTagIndex = WireFormat.getRepeatedFieldArrayLength(input, 48);
                        int arrayLength = codes == null ? 0 : codes.length;
                        int[] newCodes = new int[arrayLength + rawTagIndex];
                        if (arrayLength != 0) {
                            System.arraycopy(codes, 0, newCodes, 0, arrayLength);
                        }
                        for (; arrayLength < newCodes.length - 1; arrayLength++) {
                            newCodes[arrayLength] = input.readInt32();
                            input.readTag();
                        }
                        newCodes[arrayLength] = input.readInt32();
                        codes = newCodes;
                        break;
                    }
                    // 50 = 6 << 3 | 2: packed codes. Same two-pass read as tag 42.
                    case 50: {
                        final int length = input.readRawVarint32();
                        final int limit = input.pushLimit(length);
                        int elementCount = 0;
                        int oldPosition = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            elementCount++;
                        }
                        input.rewindToPosition(oldPosition);
                        int arrayLength = codes == null ? 0 : codes.length;
                        int[] newCodes = new int[elementCount + arrayLength];
                        if (arrayLength != 0) {
                            System.arraycopy(codes, 0, newCodes, 0, arrayLength);
                        }
                        for (; arrayLength < newCodes.length; arrayLength++) {
                            newCodes[arrayLength] = input.readInt32();
                        }
                        codes = newCodes;
                        input.popLimit(limit);
                        break;
                    }
                    // 56 = 7 << 3 | 0: unpacked counts.
                    case 56: {
                        final int rawTagIndex = WireFormat.getRepeatedFieldArrayLength(input, 56);
                        int arrayLength = counts == null ? 0 : counts.length;
                        int[] newCounts = new int[arrayLength + rawTagIndex];
                        if (arrayLength != 0) {
                            System.arraycopy(counts, 0, newCounts, 0, arrayLength);
                        }
                        for (; arrayLength < newCounts.length - 1; arrayLength++) {
                            newCounts[arrayLength] = input.readInt32();
                            input.readTag();
                        }
                        newCounts[arrayLength] = input.readInt32();
                        counts = newCounts;
                        break;
                    }
                    // 58 = 7 << 3 | 2: packed counts.
                    case 58: {
                        final int length = input.readRawVarint32();
                        final int limit = input.pushLimit(length);
                        int elementCount = 0;
                        int oldPosition = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            elementCount++;
                        }
                        input.rewindToPosition(oldPosition);
                        int arrayLength = counts == null ? 0 : counts.length;
                        int[] newCounts = new int[elementCount + arrayLength];
                        if (arrayLength != 0) {
                            System.arraycopy(counts, 0, newCounts, 0, arrayLength);
                        }
                        for (; arrayLength < newCounts.length; arrayLength++) {
                            newCounts[arrayLength] = input.readInt32();
                        }
                        counts = newCounts;
                        input.popLimit(limit);
                        break;
                    }
                    // 64 = 8 << 3 | 0: field 8, varint.
                    case 64: {
                        level = input.readInt32();
                        presenceBits |= 8;
                        break;
                    }
                    // 74 = 9 << 3 | 2: field 9 is title, under presence bit 16.
                    case 74: {
                        title = input.readString();
                        presenceBits |= 16;
                        break;
                    }
                    // 82 = 10 << 3 | 2. An existing details is merged into, not replaced, so a
                    // second occurrence merges with the first.
                    case 82: {
                        if (details == null) {
                            details = new Label2();
                        }
                        input.readMessage(details);
                        break;
                    }
                    // 90 = 11 << 3 | 2. Same merge rule as details.
                    case 90: {
                        if (extra == null) {
                            extra = new Thumbnail();
                        }
                        input.readMessage(extra);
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

        public Node2() {
            reset();
        }

        public static Node2[] getEmptyArray() {
            if (emptyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Node2[0];
                    }
                }
            }
            return emptyArray;
        }

        public static Node2 parseFrom(CodedInput input) throws IOException {
            return new Node2().mergeFrom(input);
        }

        public static Node2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Node2(), data);
        }

        /**
         * Repeated fields go back to shared empty arrays, not null. Submessages go back to null,
         * which is their "absent" state.
         */
        public Node2 reset() {
            presenceBits = 0;
            title = "";
            timestamp = 0L;
            ownerName = "";
            tags = WireFormat.EMPTY_STRING_ARRAY;
            priority = 0;
            ids = WireFormat.EMPTY_INT_ARRAY;
            codes = WireFormat.EMPTY_INT_ARRAY;
            counts = WireFormat.EMPTY_INT_ARRAY;
            level = 0;
            details = null;
            extra = null;
            cachedSize = -1;
            return this;
        }

        public Node2 setTitle(String value) {
            // The check runs before the presence bit is set, so a null argument throws without
            // marking title present.
            Objects.requireNonNull(value);
            presenceBits |= 16;
            title = value;
            return this;
        }

        public Node2 setTimestamp(long value) {
            presenceBits |= 1;
            timestamp = value;
            return this;
        }

        public Node2 setOwnerName(String value) {
            Objects.requireNonNull(value);
            presenceBits |= 2;
            ownerName = value;
            return this;
        }

        public Node2 setPriority(int value) {
            presenceBits |= 4;
            priority = value;
            return this;
        }

        public Node2 setLevel(int value) {
            presenceBits |= 8;
            level = value;
            return this;
        }

        public Node2 clearTitle() {
            // -17 is ~16, clearing only title's bit.
            presenceBits &= -17;
            title = "";
            return this;
        }

        public Node2 clearTimestamp() {
            // -2 is ~1, clearing only timestamp's bit.
            presenceBits &= -2;
            timestamp = 0L;
            return this;
        }

        public Node2 clearOwnerName() {
            // -3 is ~2, clearing only ownerName's bit.
            presenceBits &= -3;
            ownerName = "";
            return this;
        }

        public Node2 clearPriority() {
            // -5 is ~4, clearing only priority's bit.
            presenceBits &= -5;
            priority = 0;
            return this;
        }

        public Node2 clearLevel() {
            // -9 is ~8, clearing only level's bit.
            presenceBits &= -9;
            level = 0;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public int getPriority() {
            return priority;
        }

        public int getLevel() {
            return level;
        }

        public boolean hasTitle() {
            return (presenceBits & 16) != 0;
        }

        public boolean hasTimestamp() {
            return (presenceBits & 1) != 0;
        }

        public boolean hasOwnerName() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasPriority() {
            return (presenceBits & 4) != 0;
        }

        public boolean hasLevel() {
            return (presenceBits & 8) != 0;
        }

        // Bit flags marking which optional fields are set.
        private int presenceBits;
    }

    /**
     * Fields and bits: name is field 1 / bit 1, createdAt field 2 / bit 2, updatedAt field 3 / bit
     * 4, expiresAt field 4 / bit 8. The bit order follows field numbers, not declaration order.
     */
    final class Timing2 extends NanoMessage {
        private static volatile Timing2[] emptyArray;

        private long createdAt;
        private long updatedAt;
        private long expiresAt;
        private String name;

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            // Sized and written in field-number order, under the same bit conditions as writeTo.
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.N(2, createdAt);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.N(3, updatedAt);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.N(4, expiresAt);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.writeString(1, name);
            }
            if ((presenceBits & 2) != 0) {
                output.T0(2, createdAt);
            }
            if ((presenceBits & 4) != 0) {
                output.T0(3, updatedAt);
            }
            if ((presenceBits & 8) != 0) {
                output.T0(4, expiresAt);
            }
            super.writeTo(output);
        }

        @Override
        public Timing2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2: name.
                    case 10: {
                        name = input.readString();
                        presenceBits |= 1;
                        break;
                    }
                    // 16, 24 and 32 are fields 2, 3 and 4 with wire type 0.
                    case 16: {
                        createdAt = input.readInt64();
                        presenceBits |= 2;
                        break;
                    }
                    case 24: {
                        updatedAt = input.readInt64();
                        presenceBits |= 4;
                        break;
                    }
                    case 32: {
                        expiresAt = input.readInt64();
                        presenceBits |= 8;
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

        public Timing2() {
            reset();
        }

        public static Timing2[] getEmptyArray() {
            if (emptyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Timing2[0];
                    }
                }
            }
            return emptyArray;
        }

        public static Timing2 parseFrom(CodedInput input) throws IOException {
            return new Timing2().mergeFrom(input);
        }

        public static Timing2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Timing2(), data);
        }

        public Timing2 reset() {
            presenceBits = 0;
            name = "";
            createdAt = 0L;
            updatedAt = 0L;
            expiresAt = 0L;
            cachedSize = -1;
            return this;
        }

        public Timing2 setCreatedAt(long value) {
            presenceBits |= 2;
            createdAt = value;
            return this;
        }

        public Timing2 setUpdatedAt(long value) {
            presenceBits |= 4;
            updatedAt = value;
            return this;
        }

        public Timing2 setExpiresAt(long value) {
            presenceBits |= 8;
            expiresAt = value;
            return this;
        }

        public Timing2 setName(String value) {
            // The check runs before the presence bit is set, so a null argument leaves the message
            // unchanged.
            Objects.requireNonNull(value);
            presenceBits |= 1;
            name = value;
            return this;
        }

        public Timing2 clearCreatedAt() {
            // -3, -5, -9 and -2 are ~2, ~4, ~8 and ~1; each clear drops exactly its own field's
            // bit.
            presenceBits &= -3;
            createdAt = 0L;
            return this;
        }

        public Timing2 clearUpdatedAt() {
            presenceBits &= -5;
            updatedAt = 0L;
            return this;
        }

        public Timing2 clearExpiresAt() {
            presenceBits &= -9;
            expiresAt = 0L;
            return this;
        }

        public Timing2 clearName() {
            presenceBits &= -2;
            name = "";
            return this;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public long getExpiresAt() {
            return expiresAt;
        }

        public String getName() {
            return name;
        }

        public boolean hasCreatedAt() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasUpdatedAt() {
            return (presenceBits & 4) != 0;
        }

        public boolean hasExpiresAt() {
            return (presenceBits & 8) != 0;
        }

        public boolean hasName() {
            return (presenceBits & 1) != 0;
        }

        // Bit flags marking which optional fields are set.
        private int presenceBits;
    }
}
