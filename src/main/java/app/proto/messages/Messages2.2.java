package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

/**
 * Each message class keeps the presence of its scalar fields as bits in `bits`. A message field
 * counts as present when it is non-null. A repeated field counts as present when it has non-null
 * elements.
 */
public interface Messages2 {
    /**
     * Field 1 is `meta` (a message) and field 2 is `stamp` (int64). Bit 1 of `bits` records
     * whether `stamp` was set.
     */
    final class Reading extends NanoMessage {
        /**
         * Must stay volatile so the unlocked first read in emptyArray sees a fully published
         * array.
         */
        private static volatile Reading[] _emptyArray;
        private int bits;
        public Header meta;
        private long stamp;

        public Reading() {
            clear();
        }

        /**
         * Returns one shared zero-length array, created on first use. A zero-length array has no
         * elements to change, so every caller can get the same instance.
         */
        public static Reading[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LOCK) {
                    // Checked again under the lock so two threads racing past the first check
                    // create only one array.
                    if (_emptyArray == null) {
                        _emptyArray = new Reading[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Reading parseFrom(CodedInput input)
            throws IOException {
            return new Reading().mergeFrom(input);
        }

        public static Reading parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Reading(), data);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base size because writeTo also ends with the base class output. This
            // total must follow exactly the same conditions as writeTo.
            var size = super.computeSerializedSize();
            if (meta != null) {
                size += CodedOutputByteBufferNano.w(1, meta);
            }
            // `stamp` counts only when its bit is set. An explicit setStamp(0) is still counted
            // and written, while an unset stamp is not.
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.u(2, stamp);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (meta != null) {
                output.w0(1, meta);
            }
            if ((bits & 1) != 0) {
                output.u0(2, stamp);
            }
            // Base class output goes after the declared fields.
            super.writeTo(output);
        }

        public Reading clear() {
            bits = 0;
            meta = null;
            stamp = 0L;
            // -1 marks any cached serialized size as stale after the fields change.
            cachedSize = -1;
            return this;
        }

        public Reading clearStamp() {
            stamp = 0L;
            // -2 is ~1, so this clears bit 0 only and keeps every other presence bit.
            bits &= -2;
            return this;
        }

        public long getStamp() {
            return stamp;
        }

        public boolean hasStamp() {
            return (bits & 1) != 0;
        }

        @Override
        public Reading mergeFrom(CodedInput input)
            throws IOException {
            while (true) {
                // A tag is (field number << 3) | wire type.
                int field = input.readTag();
                // Field number 0 is never valid in protobuf, so a tag of 0 ends the message.
                if (field == 0) {
                    return this;
                }
                switch (field) {
                default:
                    // Tags this class does not know are skipped. If skipField reports false,
                    // parsing stops and returns the fields read so far.
                    if (!WireFormat.skipField(input, field)) {
                        return this;
                    }
                    break;
                // 10 = (1 << 3) | 2: field 1, length-delimited.
                case 10:
                    // The existing Header is reused and read into, not replaced by a fresh one.
                    if (meta == null) {
                        meta = new Header();
                    }
                    input.readMessage(meta);
                    break;
                // 16 = (2 << 3) | 0: field 2, varint.
                case 16:
                    // If the field appears more than once, the last value read wins.
                    stamp = input.readInt64();
                    bits |= 1;
                    break;
                }
            }
        }

        public Reading setStamp(long value) {
            stamp = value;
            bits |= 1;
            return this;
        }
    }

    /**
     * Holds `stamp` as field 1, plus three repeated message fields: `frames` (2), `markers` (3)
     * and `spans` (4). Only bit 1 of `bits` is used.
     */
    final class Batch3 extends NanoMessage {
        private static volatile Batch3[] _emptyArray;
        private int bits;
        public Label2[] markers;
        public Point2[] frames;
        public Rule[] spans;
        private long stamp;

        public Batch3() {
            clear();
        }

        public static Batch3[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Batch3[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Batch3 parseFrom(CodedInput input)
            throws IOException {
            return new Batch3().mergeFrom(input);
        }

        public static Batch3 parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Batch3(), data);
        }

        @Override
        public int computeSerializedSize() {
            var size = super.computeSerializedSize();
            // Fields are counted and written in field-number order, not in declaration order.
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.u(1, stamp);
            }
            // Null elements are skipped here and in writeTo alike. An array of [a, null, b]
            // therefore writes two entries.
            if (frames != null && frames.length > 0) {
                for (int i = 0; i < frames.length; ++i) {
                    var element = frames[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            if (markers != null && markers.length > 0) {
                for (int i = 0; i < markers.length; ++i) {
                    var element = markers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(3, element);
                    }
                }
            }
            if (spans != null && spans.length > 0) {
                for (int i = 0; i < spans.length; ++i) {
                    var element = spans[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if ((bits & 1) != 0) {
                output.u0(1, stamp);
            }
            if (frames != null && frames.length > 0) {
                for (int i = 0; i < frames.length; ++i) {
                    var element = frames[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }
            if (markers != null && markers.length > 0) {
                for (int i = 0; i < markers.length; ++i) {
                    var element = markers[i];
                    if (element != null) {
                        output.w0(3, element);
                    }
                }
            }
            if (spans != null && spans.length > 0) {
                for (int i = 0; i < spans.length; ++i) {
                    var element = spans[i];
                    if (element != null) {
                        output.w0(4, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public Batch3 clear() {
            bits = 0;
            stamp = 0L;
            frames = Point2.emptyArray();
            markers = Label2.emptyArray();
            spans = Rule.emptyArray();
            cachedSize = -1;
            return this;
        }

        public Batch3 clearStamp() {
            stamp = 0L;
            bits &= -2;
            return this;
        }

        public long getStamp() {
            return stamp;
        }

        public boolean hasStamp() {
            return (bits & 1) != 0;
        }

        @Override
        public Batch3 mergeFrom(CodedInput input)
            throws IOException {
            while (true) {
                int field = input.readTag();
                if (field == 0) {
                    return this;
                }
                switch (field) {
                default:
                    if (!WireFormat.skipField(input, field)) {
                        return this;
                    }
                    break;
                // 8 = (1 << 3) | 0: field 1, varint.
                case 8:
                    stamp = input.readInt64();
                    bits |= 1;
                    break;
                // 18 = (2 << 3) | 2: field 2, length-delimited.
                case 18:
                    // Counts how many entries with tag 18 are to be read in this run.
                    var _frames_length =
                        WireFormat.repeatedFieldArrayLength(input, 18);
                    var _frames_current =
                        (frames == null) ? 0 : frames.length;
                    // New entries are appended after the ones already held, so merging twice
                    // concatenates. For example, 2 existing frames plus 3 on the wire give an
                    // array of 5, with the old two at indices 0–1.
                    var _frames_updated = new Point2[_frames_current + _frames_length];
                    if (_frames_current != 0) {
                        System.arraycopy(frames, 0,
                            _frames_updated, 0, _frames_current);
                    }
                    // Reads all but the last entry. After each one, readTag consumes the tag of
                    // the next entry. In the example this fills indices 2 and 3 and consumes two
                    // tags. The loop assumes the counted length matches the tags that actually
                    // follow.
                    for (; _frames_current < _frames_updated.length - 1;
                         ++_frames_current) {
                        _frames_updated[_frames_current] = new Point2();
                        input.readMessage(_frames_updated[_frames_current]);
                        input.readTag();
                    }
                    // The last entry is read without a trailing readTag, so the following tag is
                    // left for the outer loop. This needs a length of at least 1; with 0, this
                    // index is past the end of the array.
                    _frames_updated[_frames_current] = new Point2();
                    input.readMessage(_frames_updated[_frames_current]);
                    frames = _frames_updated;
                    break;
                // 26 = (3 << 3) | 2: field 3, length-delimited. Same append scheme as `frames`.
                case 26:
                    var _markers_length =
                        WireFormat.repeatedFieldArrayLength(input, 26);
                    var _markers_current =
                        (markers == null) ? 0 : markers.length;
                    var _markers_updated = new Label2[_markers_current + _markers_length];
                    if (_markers_current != 0) {
                        System.arraycopy(markers, 0,
                            _markers_updated, 0, _markers_current);
                    }
                    for (; _markers_current < _markers_updated.length - 1;
                         ++_markers_current) {
                        _markers_updated[_markers_current] = new Label2();
                        input.readMessage(_markers_updated[_markers_current]);
                        input.readTag();
                    }
                    _markers_updated[_markers_current] = new Label2();
                    input.readMessage(_markers_updated[_markers_current]);
                    markers = _markers_updated;
                    break;
                // 34 = (4 << 3) | 2: field 4, length-delimited. Same append scheme as `frames`.
                case 34:
                    var _spans_length =
                        WireFormat.repeatedFieldArrayLength(input, 34);
                    var _spans_current =
                        (spans == null) ? 0 : spans.length;
                    var _spans_updated = new Rule[_spans_current + _spans_length];
                    if (_spans_current != 0) {
                        System.arraycopy(spans, 0,
                            _spans_updated, 0, _spans_current);
                    }
                    for (; _spans_current < _spans_updated.length - 1;
                         ++_spans_current) {
                        _spans_updated[_spans_current] = new Rule();
                        input.readMessage(_spans_updated[_spans_current]);
                        input.readTag();
                    }
                    _spans_updated[_spans_current] = new Rule();
                    input.readMessage(_spans_updated[_spans_current]);
                    spans = _spans_updated;
                    break;
                }
            }
        }

        public Batch3 setStamp(long value) {
            stamp = value;
            bits |= 1;
            return this;
        }
    }

    /**
     * Fields are `meta` (1), `tags` (2, repeated), `enabled` (5), `verbose` (6), `level` (7) and
     * `limit` (8). The presence bits run in field-number order, not declaration order: enabled=1,
     * verbose=2, level=4, limit=8.
     */
    final class Config extends NanoMessage {
        private static volatile Config[] _emptyArray;
        private int bits;
        public Item2[] tags;
        private boolean enabled;
        private int limit;
        public Header meta;
        private int level;
        private boolean verbose;

        public Config() {
            clear();
        }

        public static Config parseFrom(CodedInput input)
            throws IOException {
            return new Config().mergeFrom(input);
        }

        public static Config parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Config(), data);
        }

        public static Config[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Config[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Config setLevel(int value) {
            level = value;
            // Bit 4 is `level`. The same bit must be used by hasLevel, clearLevel, the size count,
            // writeTo and mergeFrom.
            bits |= 4;
            return this;
        }

        public Config setEnabled(boolean value) {
            enabled = value;
            bits |= 1;
            return this;
        }

        public Config setLimit(int value) {
            limit = value;
            bits |= 8;
            return this;
        }

        public Config setVerbose(boolean value) {
            verbose = value;
            bits |= 2;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            var size = super.computeSerializedSize();
            if (meta != null) {
                size += CodedOutputByteBufferNano.w(1, meta);
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; ++i) {
                    var element = tags[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(2, element);
                    }
                }
            }
            // A boolean is counted only when its bit is set. This lets an explicit false be
            // written, while an unset value is omitted, although both read back as false.
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, enabled);
            }
            if ((bits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, verbose);
            }
            if ((bits & 4) != 0) {
                size += CodedOutputByteBufferNano.s(7, level);
            }
            if ((bits & 8) != 0) {
                size += CodedOutputByteBufferNano.s(8, limit);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (meta != null) {
                output.w0(1, meta);
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; ++i) {
                    var element = tags[i];
                    if (element != null) {
                        output.w0(2, element);
                    }
                }
            }
            if ((bits & 1) != 0) {
                output.writeBool(5, enabled);
            }
            if ((bits & 2) != 0) {
                output.writeBool(6, verbose);
            }
            if ((bits & 4) != 0) {
                output.s0(7, level);
            }
            if ((bits & 8) != 0) {
                output.s0(8, limit);
            }
            super.writeTo(output);
        }

        public Config clear() {
            bits = 0;
            meta = null;
            // The shared empty array, not null, is the cleared state. The null checks in the size
            // count and writeTo still accept null if a caller assigns it.
            tags = Item2.emptyArray();
            enabled = false;
            verbose = false;
            level = 0;
            limit = 0;
            cachedSize = -1;
            return this;
        }

        public Config clearLevel() {
            level = 0;
            // -5 is ~4, so only the `level` bit is cleared.
            bits &= -5;
            return this;
        }

        public Config clearEnabled() {
            enabled = false;
            // -2 is ~1, so only the `enabled` bit is cleared.
            bits &= -2;
            return this;
        }

        public Config clearLimit() {
            limit = 0;
            // -9 is ~8, so only the `limit` bit is cleared.
            bits &= -9;
            return this;
        }

        public Config clearVerbose() {
            verbose = false;
            // -3 is ~2, so only the `verbose` bit is cleared.
            bits &= -3;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public int getLimit() {
            return limit;
        }

        public boolean getVerbose() {
            return verbose;
        }

        public boolean hasLevel() {
            return (bits & 4) != 0;
        }

        public boolean hasEnabled() {
            return (bits & 1) != 0;
        }

        public boolean hasLimit() {
            return (bits & 8) != 0;
        }

        public boolean hasVerbose() {
            return (bits & 2) != 0;
        }

        @Override
        public Config mergeFrom(CodedInput input)
            throws IOException {
            while (true) {
                int field = input.readTag();
                if (field == 0) {
                    return this;
                }
                switch (field) {
                default:
                    if (!WireFormat.skipField(input, field)) {
                        return this;
                    }
                    break;
                case 10:
                    if (meta == null) {
                        meta = new Header();
                    }
                    input.readMessage(meta);
                    break;
                // 18 = (2 << 3) | 2: field 2, length-delimited. Entries are appended as in Batch3.
                case 18:
                    var _tags_length =
                        WireFormat.repeatedFieldArrayLength(input, 18);
                    var _tags_current =
                        (tags == null) ? 0 : tags.length;
                    var _tags_updated = new Item2[_tags_current + _tags_length];
                    if (_tags_current != 0) {
                        System.arraycopy(tags, 0,
                            _tags_updated, 0, _tags_current);
                    }
                    for (; _tags_current < _tags_updated.length - 1;
                         ++_tags_current) {
                        _tags_updated[_tags_current] = new Item2();
                        input.readMessage(_tags_updated[_tags_current]);
                        input.readTag();
                    }
                    _tags_updated[_tags_current] = new Item2();
                    input.readMessage(_tags_updated[_tags_current]);
                    tags = _tags_updated;
                    break;
                // 40 = (5 << 3) | 0: field 5, varint. The cases below follow the same pattern: 48
                // is field 6, 56 is field 7 and 64 is field 8.
                case 40:
                    enabled = input.readBool();
                    bits |= 1;
                    break;
                case 48:
                    verbose = input.readBool();
                    bits |= 2;
                    break;
                case 56:
                    level = input.readInt32();
                    bits |= 4;
                    break;
                case 64:
                    limit = input.readInt32();
                    bits |= 8;
                    break;
                }
            }
        }
    }

    /**
     * One repeated message field, `items` (field 1). There are no scalar fields, so there are no
     * presence bits.
     */
    final class Bundle2 extends NanoMessage {
        private static volatile Bundle2[] _emptyArray;
        public Item[] items;

        public Bundle2() {
            clear();
        }

        public static Bundle2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Bundle2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Bundle2 parseFrom(CodedInput input)
            throws IOException {
            return new Bundle2().mergeFrom(input);
        }

        public static Bundle2 parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Bundle2(), data);
        }

        @Override
        public int computeSerializedSize() {
            var size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    var element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.w(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    var element = items[i];
                    if (element != null) {
                        output.w0(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        public Bundle2 clear() {
            items = Item.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public Bundle2 mergeFrom(CodedInput input)
            throws IOException {
            while (true) {
                int field = input.readTag();
                if (field == 0) {
                    return this;
                }
                switch (field) {
                default:
                    if (!WireFormat.skipField(input, field)) {
                        return this;
                    }
                    break;
                // 10 = (1 << 3) | 2: field 1, length-delimited. Entries are appended after the
                // existing ones, and the last is read without a trailing readTag, as in Batch3.
                case 10:
                    var _items_length =
                        WireFormat.repeatedFieldArrayLength(input, 10);
                    var _items_current =
                        (items == null) ? 0 : items.length;
                    var _items_updated = new Item[_items_current + _items_length];
                    if (_items_current != 0) {
                        System.arraycopy(items, 0,
                            _items_updated, 0, _items_current);
                    }
                    for (; _items_current < _items_updated.length - 1;
                         ++_items_current) {
                        _items_updated[_items_current] = new Item();
                        input.readMessage(_items_updated[_items_current]);
                        input.readTag();
                    }
                    _items_updated[_items_current] = new Item();
                    input.readMessage(_items_updated[_items_current]);
                    items = _items_updated;
                    break;
                }
            }
        }
    }

    /**
     * Fields are `code` (1), `data` (2), `offset` (3) and `digest` (4). The bits follow field
     * order: code=1, data=2, offset=4, digest=8.
     */
    final class Payload2 extends NanoMessage {
        private static volatile Payload2[] _emptyArray;
        private int bits;
        private int code;
        private byte[] data;
        private int offset;
        private byte[] digest;

        public Payload2() {
            clear();
        }

        public static Payload2 parseFrom(CodedInput input)
            throws IOException {
            return new Payload2().mergeFrom(input);
        }

        public static Payload2 parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Payload2(), data);
        }

        public static Payload2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Payload2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Payload2 setCode(int value) {
            code = value;
            bits |= 1;
            return this;
        }

        public Payload2 setData(byte[] value) {
            // Null is rejected. The caller's array is kept as is, not copied, so later changes to
            // it appear in the output.
            data = Objects.requireNonNull(value);
            bits |= 2;
            return this;
        }

        public Payload2 setOffset(int value) {
            offset = value;
            bits |= 4;
            return this;
        }

        public Payload2 setDigest(byte[] value) {
            // Null is rejected, and the array is kept without a copy, as with setData.
            digest = Objects.requireNonNull(value);
            bits |= 8;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            var size = super.computeSerializedSize();
            if ((bits & 1) != 0) {
                size += CodedOutputByteBufferNano.s(1, code);
            }
            if ((bits & 2) != 0) {
                // A set field is written even when its array is empty. Presence comes from the
                // bit, not from the length.
                size += CodedOutputByteBufferNano.computeBytesSize(2, data);
            }
            if ((bits & 4) != 0) {
                size += CodedOutputByteBufferNano.s(3, offset);
            }
            if ((bits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeBytesSize(4, digest);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
            if ((bits & 1) != 0) {
                output.s0(1, code);
            }
            if ((bits & 2) != 0) {
                output.writeBytes(2, data);
            }
            if ((bits & 4) != 0) {
                output.s0(3, offset);
            }
            if ((bits & 8) != 0) {
                output.writeBytes(4, digest);
            }
            super.writeTo(output);
        }

        public Payload2 clear() {
            bits = 0;
            code = 0;
            data = WireFormat.EMPTY_BYTES;
            offset = 0;
            // After clear, `digest` and `data` refer to the same empty array instance.
            digest = data;
            cachedSize = -1;
            return this;
        }

        public Payload2 clearCode() {
            code = 0;
            bits &= -2;
            return this;
        }

        public Payload2 clearData() {
            // The shared empty array, not null, marks cleared bytes, so getData never returns null
            // after clear.
            data = WireFormat.EMPTY_BYTES;
            bits &= -3;
            return this;
        }

        public Payload2 clearOffset() {
            offset = 0;
            bits &= -5;
            return this;
        }

        public Payload2 clearDigest() {
            digest = WireFormat.EMPTY_BYTES;
            bits &= -9;
            return this;
        }

        public int getCode() {
            return code;
        }

        /**
         * Returns the held array itself, so changes made through it alter this message.
         */
        public byte[] getData() {
            return data;
        }

        public int getOffset() {
            return offset;
        }

        public byte[] getDigest() {
            return digest;
        }

        public boolean hasCode() {
            return (bits & 1) != 0;
        }

        public boolean hasData() {
            return (bits & 2) != 0;
        }

        public boolean hasOffset() {
            return (bits & 4) != 0;
        }

        public boolean hasDigest() {
            return (bits & 8) != 0;
        }

        @Override
        public Payload2 mergeFrom(CodedInput input)
            throws IOException {
            while (true) {
                int field = input.readTag();
                if (field == 0) {
                    return this;
                }
                switch (field) {
                default:
                    if (!WireFormat.skipField(input, field)) {
                        return this;
                    }
                    break;
                // 8 = (1 << 3) | 0: field 1, varint.
                case 8:
                    code = input.readInt32();
                    bits |= 1;
                    break;
                // 18 = (2 << 3) | 2: field 2, length-delimited. The array that was read replaces
                // any earlier value rather than being appended to it.
                case 18:
                    data = input.readBytes();
                    bits |= 2;
                    break;
                // 24 = (3 << 3) | 0: field 3, varint.
                case 24:
                    offset = input.readInt32();
                    bits |= 4;
                    break;
                // 34 = (4 << 3) | 2: field 4, length-delimited. The last occurrence wins.
                case 34:
                    digest = input.readBytes();
                    bits |= 8;
                    break;
                }
            }
        }
    }
}
