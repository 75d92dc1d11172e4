package app.proto.messages2;

import app.proto.nano.CodedInput;
import app.proto.nano.NanoMessage;
import app.proto.nano.ProtoLocks;
import app.proto.nano.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

public interface Messages13 {

    /**
     * Message with one always-written int (field 2), one optional int with a presence bit (field
     * 6) and three repeated ints (fields 4, 5, 7). Repeated fields are written one key per element
     * but can be read in either form.
     */
    final class Detail4 extends NanoMessage {
        /** Shared empty array returned by emptyArray(). */
        private static volatile Detail4[] cache;

        /** Field: kind. Tag: 2 */
        public int kind;

        /** Repeated field: values. Tag: 4 */
        public int[] values;

        /** Repeated field: offsets. Tag: 5 */
        public int[] offsets;

        /** Optional field: limit (bit 0). Tag: 6 */
        private int limit;

        /** Repeated field: indexes. Tag: 7 */
        public int[] indexes;

        /** Presence bits of the optional fields. */
        private int bitField;
        public Detail4() {
            // Goes through clear() so a new instance starts with empty, non-null arrays and no
            // presence bits set.
            clear();
        }

        /**
         * Restores defaults and drops every presence bit, so hasLimit() is false afterwards.
         */
        public Detail4 clear() {
            bitField = 0;
            kind = 0;
            values = WireFormat.EMPTY_INTS;
            offsets = WireFormat.EMPTY_INTS;
            limit = 0;
            indexes = WireFormat.EMPTY_INTS;
            // Reset so cachedSize doesn't describe the contents from before clearing.
            cachedSize = -1;
            return this;
        }

        /**
         * Lazily creates one shared zero-length array under ProtoLocks.LOCK. The volatile field
         * lets the unlocked first check see a fully published array. Sharing is harmless because
         * an empty array has no slots to change.
         */
        public static Detail4[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new Detail4[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Zeroes the value and clears bit 0, so writeTo skips field 6 again.
         */
        public Detail4 clearLimit() {
            limit = 0;
            bitField &= ~1;
            return this;
        }

        /**
         * Writes fields in ascending field-number order. Anything added here must be counted the
         * same way in computeSerializedSize. Null and empty arrays both write nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 'kind', always written
            output.s0(2, kind);
            // Repeated field 'values' (non-packed)
            if (values != null && values.length > 0) {
                for (int _i = 0; _i < values.length; _i++) {
                    output.s0(4, values[_i]);
                }
            }
            // Repeated field 'offsets' (non-packed)
            if (offsets != null && offsets.length > 0) {
                for (int _i = 0; _i < offsets.length; _i++) {
                    output.s0(5, offsets[_i]);
                }
            }
            // Optional field 'limit'
            if (hasLimit()) {
                // Written whenever bit 0 is set, including when limit is 0; a zero limit set
                // through setLimit still goes on the wire.
                output.s0(6, limit);
            }
            // Repeated field 'indexes' (non-packed)
            if (indexes != null && indexes.length > 0) {
                for (int _i = 0; _i < indexes.length; _i++) {
                    output.s0(7, indexes[_i]);
                }
            }
            // The inherited output follows the declared fields.
            super.writeTo(output);
        }

        public int getLimit() {
            return limit;
        }

        /**
         * Must mirror writeTo field for field, or the declared size and the bytes written
         * disagree.
         */
        @Override
        public int computeSerializedSize() {
            int __size = super.computeSerializedSize();
            // Field 'kind', always written
            __size += CodedOutputByteBufferNano.s(2, kind);
            // Repeated field 'values' (non-packed)
            if (values != null && values.length > 0) {
                int _dataSize = 0;
                for (int _i = 0; _i < values.length; _i++) {
                    _dataSize += CodedOutputByteBufferNano.t(values[_i]);
                }
                __size += _dataSize;
                // One byte per element for its key. The keys of fields 4, 5 and 7 in varint form
                // are 32, 40 and 56, all below 128, so each fits in one varint byte. A field
                // number above 15 would need two.
                __size += values.length * 1;
            }
            // Repeated field 'offsets' (non-packed)
            if (offsets != null && offsets.length > 0) {
                int _dataSize = 0;
                for (int _i = 0; _i < offsets.length; _i++) {
                    _dataSize += CodedOutputByteBufferNano.t(offsets[_i]);
                }
                __size += _dataSize;
                __size += offsets.length * 1;
            }
            // Optional field 'limit'
            if (hasLimit()) {
                __size += CodedOutputByteBufferNano.s(6, limit);
            }
            // Repeated field 'indexes' (non-packed)
            if (indexes != null && indexes.length > 0) {
                int _dataSize = 0;
                for (int _i = 0; _i < indexes.length; _i++) {
                    _dataSize += CodedOutputByteBufferNano.t(indexes[_i]);
                }
                __size += _dataSize;
                __size += indexes.length * 1;
            }
            return __size;
        }

        /**
         * Merges into the current contents. Scalars read from input overwrite, optional fields
         * also set their bit, and repeated fields are appended to, not replaced. Keys are (field
         * number << 3) | wire type, e.g. field 4 as varint is 4 << 3 | 0 = 32.
         */
        @Override
        public Detail4 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // No valid key is 0, since field numbers start at 1. Reading 0 ends the merge.
                    case 0:
                        return this;
                    // 16 = field 2 (kind), varint.
                    case 16:
                        kind = input.readInt32();
                        continue;
                    // 32 = field 4 unpacked. The array grows by size, which has to count this
                    // element plus the same-key elements right after it, and must be at least 1 or
                    // the write after the loop runs past the end.
                    case 32: {
                        int size = WireFormat.repeatedFieldArrayLength(input, 32);
                        int _count = values == null ? 0 : values.length;
                        int[] _new = new int[_count + size];
                        if (_count != 0) {
                            System.arraycopy(values, 0, _new, 0, _count);
                        }
                        // Between consecutive elements the repeated key is read and dropped. That
                        // only works because size counted exactly the run of same-key entries.
                        for (; _count < _new.length - 1; _count++) {
                            _new[_count] = input.readInt32();
                            input.readTag();
                        }
                        // The last element is read without taking the key that follows, so the
                        // outer readTag sees the next field.
                        _new[_count] = input.readInt32();
                        values = _new;
                        continue;
                    }
                    // 34 = field 4 packed (4 << 3 | 2). A first pass counts the varints inside the
                    // length limit, then the input is rewound and read again into an array sized
                    // exactly. A zero-length block appends nothing.
                    case 34: {
                        int _limit = input.pushLimit(input.readRawVarint32());
                        int _position = input.getPosition();
                        int _count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            _count++;
                        }
                        // Rewinding to the start of the block is what lets the second pass reread
                        // the same varints.
                        input.rewindToPosition(_position);
                        int _values = values == null ? 0 : values.length;
                        int[] _new = new int[_values + _count];
                        if (_values != 0) {
                            System.arraycopy(values, 0, _new, 0, _values);
                        }
                        for (; _values < _new.length; _values++) {
                            _new[_values] = input.readInt32();
                        }
                        values = _new;
                        // Restores the enclosing limit returned by pushLimit. Skipping it would
                        // cut off the rest of the message at the end of this block.
                        input.popLimit(_limit);
                        continue;
                    }
                    case 40: {
                        int size = WireFormat.repeatedFieldArrayLength(input, 40);
                        int _count = offsets == null ? 0 : offsets.length;
                        int[] _new = new int[_count + size];
                        if (_count != 0) {
                            System.arraycopy(offsets, 0, _new, 0, _count);
                        }
                        for (; _count < _new.length - 1; _count++) {
                            _new[_count] = input.readInt32();
                            input.readTag();
                        }
                        _new[_count] = input.readInt32();
                        offsets = _new;
                        continue;
                    }
                    case 42: {
                        int _limit = input.pushLimit(input.readRawVarint32());
                        int _position = input.getPosition();
                        int _count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            _count++;
                        }
                        input.rewindToPosition(_position);
                        int _values = offsets == null ? 0 : offsets.length;
                        int[] _new = new int[_values + _count];
                        if (_values != 0) {
                            System.arraycopy(offsets, 0, _new, 0, _values);
                        }
                        for (; _values < _new.length; _values++) {
                            _new[_values] = input.readInt32();
                        }
                        offsets = _new;
                        input.popLimit(_limit);
                        continue;
                    }
                    // 48 = field 6 (limit). Setting bit 0 makes hasLimit() true even when the
                    // value read is 0.
                    case 48:
                        limit = input.readInt32();
                        bitField |= 1;
                        continue;
                    case 56: {
                        int size = WireFormat.repeatedFieldArrayLength(input, 56);
                        int _count = indexes == null ? 0 : indexes.length;
                        int[] _new = new int[_count + size];
                        if (_count != 0) {
                            System.arraycopy(indexes, 0, _new, 0, _count);
                        }
                        for (; _count < _new.length - 1; _count++) {
                            _new[_count] = input.readInt32();
                            input.readTag();
                        }
                        _new[_count] = input.readInt32();
                        indexes = _new;
                        continue;
                    }
                    case 58: {
                        int _limit = input.pushLimit(input.readRawVarint32());
                        int _position = input.getPosition();
                        int _count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            _count++;
                        }
                        input.rewindToPosition(_position);
                        int _values = indexes == null ? 0 : indexes.length;
                        int[] _new = new int[_values + _count];
                        if (_values != 0) {
                            System.arraycopy(indexes, 0, _new, 0, _values);
                        }
                        for (; _values < _new.length; _values++) {
                            _new[_values] = input.readInt32();
                        }
                        indexes = _new;
                        input.popLimit(_limit);
                        continue;
                    }
                    default:
                        // Stops and returns when skipField reports false, leaving the remaining
                        // input unread. Fields parsed so far stay in place.
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Bit 0 of bitField; setLimit, clearLimit and case 48 of mergeFrom must use the same bit.
         */
        public boolean hasLimit() {
            return (bitField & 1) != 0;
        }

        /**
         * Starts from a fresh, cleared instance, so fields absent from the input keep their
         * defaults instead of earlier values.
         */
        public static Detail4 parseFrom(CodedInput in) throws IOException {
            return new Detail4().mergeFrom(in);
        }

        /**
         * Sets bit 0 for any value, including 0, so the field is then always written.
         */
        public Detail4 setLimit(int value) {
            limit = value;
            bitField |= 1;
            return this;
        }

        public static Detail4 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Detail4(), data);
        }
    }

    /**
     * Message with type (field 1, default 1) and count (field 2), both always written. It has four
     * optional ints with presence bits: offset bit 0, width bit 1, stride bit 2, depth bit 3. It
     * also has three repeated ints (fields 4, 6, 9) read in unpacked or packed form.
     */
    final class Attributes extends NanoMessage {
        /** Field: type. Tag: 1. Default: 1 */
        public int type;

        /** Field: count. Tag: 2 */
        public int count;

        /** Optional field: offset (bit 0). Tag: 3 */
        private int offset;

        /** Repeated field: ids. Tag: 4 */
        public int[] ids;

        /** Optional field: width (bit 1). Tag: 5 */
        private int width;

        /** Repeated field: altIds. Tag: 6 */
        public int[] altIds;

        /** Optional field: stride (bit 2). Tag: 7 */
        private int stride;

        /** Optional field: depth (bit 3). Tag: 8 */
        private int depth;

        /** Repeated field: extraIds. Tag: 9 */
        public int[] extraIds;

        /** Presence bits of the optional fields. */
        private int bitField;
        public Attributes() {
            clear();
        }

        /**
         * Bit 2 (value 4) marks stride as present; hasStride, clearStride and case 56 must agree
         * on it.
         */
        public Attributes setStride(int s) {
            stride = s;
            bitField |= 4;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // type is written unconditionally, even when it holds the default 1.
            output.s0(1, type);
            // Field 'count', always written
            output.s0(2, count);
            // Optional field 'offset'
            if (hasOffset()) {
                output.s0(3, offset);
            }
            // Repeated field 'ids' (non-packed)
            if (ids != null && ids.length > 0) {
                for (int _i = 0; _i < ids.length; _i++) {
                    output.s0(4, ids[_i]);
                }
            }
            // Optional field 'width'
            if (hasWidth()) {
                output.s0(5, width);
            }
            // Repeated field 'altIds' (non-packed)
            if (altIds != null && altIds.length > 0) {
                for (int _i = 0; _i < altIds.length; _i++) {
                    output.s0(6, altIds[_i]);
                }
            }
            // Optional field 'stride'
            if (hasStride()) {
                output.s0(7, stride);
            }
            // Optional field 'depth'
            if (hasDepth()) {
                output.s0(8, depth);
            }
            // Repeated field 'extraIds' (non-packed)
            if (extraIds != null && extraIds.length > 0) {
                for (int _i = 0; _i < extraIds.length; _i++) {
                    output.s0(9, extraIds[_i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int __size = super.computeSerializedSize();
            __size += CodedOutputByteBufferNano.s(1, type);
            // Field 'count', always written
            __size += CodedOutputByteBufferNano.s(2, count);
            // Optional field 'offset'
            if (hasOffset()) {
                __size += CodedOutputByteBufferNano.s(3, offset);
            }
            // Repeated field 'ids' (non-packed)
            if (ids != null && ids.length > 0) {
                int _dataSize = 0;
                for (int _i = 0; _i < ids.length; _i++) {
                    _dataSize += CodedOutputByteBufferNano.t(ids[_i]);
                }
                __size += _dataSize;
                // One key byte per element. Keys 32, 48 and 72 (fields 4, 6, 9 as varint) are all
                // below 128.
                __size += ids.length * 1;
            }
            // Optional field 'width'
            if (hasWidth()) {
                __size += CodedOutputByteBufferNano.s(5, width);
            }
            // Repeated field 'altIds' (non-packed)
            if (altIds != null && altIds.length > 0) {
                int _dataSize = 0;
                for (int _i = 0; _i < altIds.length; _i++) {
                    _dataSize += CodedOutputByteBufferNano.t(altIds[_i]);
                }
                __size += _dataSize;
                __size += altIds.length * 1;
            }
            // Optional field 'stride'
            if (hasStride()) {
                __size += CodedOutputByteBufferNano.s(7, stride);
            }
            // Optional field 'depth'
            if (hasDepth()) {
                __size += CodedOutputByteBufferNano.s(8, depth);
            }
            // Repeated field 'extraIds' (non-packed)
            if (extraIds != null && extraIds.length > 0) {
                int _dataSize = 0;
                for (int _i = 0; _i < extraIds.length; _i++) {
                    _dataSize += CodedOutputByteBufferNano.t(extraIds[_i]);
                }
                __size += _dataSize;
                __size += extraIds.length * 1;
            }
            return __size;
        }

        public Attributes clear() {
            bitField = 0;
            // A message without field 1 reads back with type 1, not 0.
            type = 1;
            count = 0;
            offset = 0;
            ids = WireFormat.EMPTY_INTS;
            width = 0;
            altIds = WireFormat.EMPTY_INTS;
            stride = 0;
            depth = 0;
            extraIds = WireFormat.EMPTY_INTS;
            cachedSize = -1;
            return this;
        }

        @Override
        public Attributes mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = field 1 (type), varint. The value is always consumed, but type only
                    // changes for 1 through 8. Any other value leaves the default or the earlier
                    // value in place.
                    case 8: {
                        // Values outside 1..8 are ignored
                        int value = input.readInt32();
                        // continue inside this inner switch continues the outer while loop, so
                        // both branches go on to the next key.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                type = value;
                                continue;
                            default:
                                continue;
                        }
                    }
                    case 16:
                        count = input.readInt32();
                        continue;
                    case 24:
                        offset = input.readInt32();
                        bitField |= 1;
                        continue;
                    // 32 and 34 are field 4 (ids), unpacked and packed, read the same way as in
                    // Detail4. Unpacked reads depend on size being at least 1.
                    case 32: {
                        int size = WireFormat.repeatedFieldArrayLength(input, 32);
                        int _count = ids == null ? 0 : ids.length;
                        int[] _new = new int[_count + size];
                        if (_count != 0) {
                            System.arraycopy(ids, 0, _new, 0, _count);
                        }
                        for (; _count < _new.length - 1; _count++) {
                            _new[_count] = input.readInt32();
                            input.readTag();
                        }
                        _new[_count] = input.readInt32();
                        ids = _new;
                        continue;
                    }
                    // Two-pass packed read as in Detail4: count inside the limit, rewind, fill,
                    // then restore the enclosing limit.
                    case 34: {
                        int _limit = input.pushLimit(input.readRawVarint32());
                        int _position = input.getPosition();
                        int _count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            _count++;
                        }
                        input.rewindToPosition(_position);
                        int _values = ids == null ? 0 : ids.length;
                        int[] _new = new int[_values + _count];
                        if (_values != 0) {
                            System.arraycopy(ids, 0, _new, 0, _values);
                        }
                        for (; _values < _new.length; _values++) {
                            _new[_values] = input.readInt32();
                        }
                        ids = _new;
                        input.popLimit(_limit);
                        continue;
                    }
                    case 40:
                        width = input.readInt32();
                        bitField |= 2;
                        continue;
                    case 48: {
                        int size = WireFormat.repeatedFieldArrayLength(input, 48);
                        int _count = altIds == null ? 0 : altIds.length;
                        int[] _new = new int[_count + size];
                        if (_count != 0) {
                            System.arraycopy(altIds, 0, _new, 0, _count);
                        }
                        for (; _count < _new.length - 1; _count++) {
                            _new[_count] = input.readInt32();
                            input.readTag();
                        }
                        _new[_count] = input.readInt32();
                        altIds = _new;
                        continue;
                    }
                    case 50: {
                        int _limit = input.pushLimit(input.readRawVarint32());
                        int _position = input.getPosition();
                        int _count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            _count++;
                        }
                        input.rewindToPosition(_position);
                        int _values = altIds == null ? 0 : altIds.length;
                        int[] _new = new int[_values + _count];
                        if (_values != 0) {
                            System.arraycopy(altIds, 0, _new, 0, _values);
                        }
                        for (; _values < _new.length; _values++) {
                            _new[_values] = input.readInt32();
                        }
                        altIds = _new;
                        input.popLimit(_limit);
                        continue;
                    }
                    case 56:
                        stride = input.readInt32();
                        bitField |= 4;
                        continue;
                    case 64:
                        depth = input.readInt32();
                        bitField |= 8;
                        continue;
                    // 72 and 74 are field 9 (extraIds), unpacked and packed.
                    case 72: {
                        int size = WireFormat.repeatedFieldArrayLength(input, 72);
                        int _count = extraIds == null ? 0 : extraIds.length;
                        int[] _new = new int[_count + size];
                        if (_count != 0) {
                            System.arraycopy(extraIds, 0, _new, 0, _count);
                        }
                        for (; _count < _new.length - 1; _count++) {
                            _new[_count] = input.readInt32();
                            input.readTag();
                        }
                        _new[_count] = input.readInt32();
                        extraIds = _new;
                        continue;
                    }
                    case 74: {
                        int _limit = input.pushLimit(input.readRawVarint32());
                        int _position = input.getPosition();
                        int _count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            _count++;
                        }
                        input.rewindToPosition(_position);
                        int _values = extraIds == null ? 0 : extraIds.length;
                        int[] _new = new int[_values + _count];
                        if (_values != 0) {
                            System.arraycopy(extraIds, 0, _new, 0, _values);
                        }
                        for (; _values < _new.length; _values++) {
                            _new[_values] = input.readInt32();
                        }
                        extraIds = _new;
                        input.popLimit(_limit);
                        continue;
                    }
                    default:
                        // Stops the merge when skipField reports false; what was parsed so far
                        // stays set.
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        /**
         * Same double-checked lazy creation as Detail4.emptyArray. The volatile cache field it
         * uses is declared at the end of this class.
         */
        public static Attributes[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new Attributes[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Bit 1 (value 2) is width's presence bit. The bit values 1, 2, 4 and 8 must match across
         * has, set and clear methods and mergeFrom.
         */
        public boolean hasWidth() {
            return (bitField & 2) != 0;
        }

        public Attributes clearStride() {
            stride = 0;
            bitField &= ~4;
            return this;
        }

        public Attributes clearOffset() {
            offset = 0;
            bitField &= ~1;
            return this;
        }

        public int getWidth() {
            return width;
        }

        public boolean hasOffset() {
            return (bitField & 1) != 0;
        }

        public boolean hasDepth() {
            return (bitField & 8) != 0;
        }

        public Attributes clearWidth() {
            width = 0;
            bitField &= ~2;
            return this;
        }

        public Attributes setDepth(int d) {
            depth = d;
            bitField |= 8;
            return this;
        }

        public Attributes clearDepth() {
            depth = 0;
            bitField &= ~8;
            return this;
        }

        public Attributes setWidth(int w) {
            width = w;
            bitField |= 2;
            return this;
        }

        public Attributes setOffset(int o) {
            offset = o;
            bitField |= 1;
            return this;
        }

        public static Attributes parseFrom(CodedInput in) throws IOException {
            return new Attributes().mergeFrom(in);
        }

        public int getStride() {
            return stride;
        }

        public int getDepth() {
            return depth;
        }

        public int getOffset() {
            return offset;
        }

        public static Attributes parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Attributes(), data);
        }

        public boolean hasStride() {
            return (bitField & 4) != 0;
        }

        /** Shared empty array returned by emptyArray(). */
        private static volatile Attributes[] cache;
    }
}
