package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

/**
 * Nested classes in an interface are implicitly public and static, so this interface only groups
 * the message types.
 */
public interface Messages3 {

    final class TextMessage2 extends NanoMessage {
        private static volatile TextMessage2[] cache;
        public String text;

        /**
         * One zero-length array per class, created lazily under the shared ProtoLocks.LOCK.
         * volatile lets the unlocked null check see the published array. Being empty, it can be
         * handed to every caller.
         */
        public static TextMessage2[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) cache = new TextMessage2[0];
                }
            }
            return cache;
        }

        /**
         * Calls clear so a fresh instance starts with the same defaults as a cleared one.
         */
        public TextMessage2() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            // computeSerializedSize and writeTo must cover the same fields under the same
            // conditions, so change both together.
            int s = super.computeSerializedSize();
            // text is counted and written even when empty. An empty string still takes 2 bytes:
            // one tag and one zero length.
            s += CodedOutputByteBufferNano.computeStringSize(1, text);
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeString(1, text);
            super.writeTo(o);
        }

        public TextMessage2 clear() {
            text = "";
            // -1 marks the cached size as not computed, so a size from before the clear is not
            // reused.
            cachedSize = -1;
            return this;
        }

        /**
         * Reads into a fresh instance. Call mergeFrom on an existing one to combine several
         * inputs.
         */
        public static TextMessage2 parseFrom(CodedInput in) throws IOException {
            return new TextMessage2().mergeFrom(in);
        }

        public static TextMessage2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new TextMessage2(), data);
        }

        @Override
        public TextMessage2 mergeFrom(CodedInput in) throws IOException {
            // Merges onto the current state without clearing it, so if text appears twice the last
            // value wins.
            while (true) {
                int t = in.readTag();
                // Tag 0 is never a valid protobuf tag, so it ends the loop.
                if (t == 0) return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
                if (t == 10) {
                    text = in.readString();
                    continue;
                }
                // Other tags are skipped so unknown fields don't stop parsing. A false result ends
                // the merge and keeps what was read so far.
                if (!WireFormat.skipField(in, t)) return this;
            }
        }
    }

    final class LabeledPayloadMessage extends NanoMessage {
        private static volatile LabeledPayloadMessage[] cache;
        public String label;
        public Messages2.Session2 payload;

        public static LabeledPayloadMessage[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) cache = new LabeledPayloadMessage[0];
                }
            }
            return cache;
        }

        public LabeledPayloadMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (payload != null) s += CodedOutputByteBufferNano.w(1, payload);
            // label is always counted, even when empty, while payload only counts when non-null.
            return s + CodedOutputByteBufferNano.computeStringSize(2, label);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            // Field 1 is written before field 2, in field-number order. A null payload writes
            // nothing.
            if (payload != null) o.w0(1, payload);
            o.writeString(2, label);
            super.writeTo(o);
        }

        public LabeledPayloadMessage clear() {
            payload = null;
            label = "";
            cachedSize = -1;
            return this;
        }

        public static LabeledPayloadMessage parseFrom(CodedInput in) throws IOException {
            return new LabeledPayloadMessage().mergeFrom(in);
        }

        public static LabeledPayloadMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new LabeledPayloadMessage(), data);
        }

        @Override
        public LabeledPayloadMessage mergeFrom(CodedInput in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 10) {
                    // A repeated field 1 merges into the existing payload instead of replacing it.
                    if (payload == null) payload = new Messages2.Session2();
                    in.readMessage(payload);
                    continue;
                }
                if (t == 18) {
                    label = in.readString();
                    continue;
                }
                if (!WireFormat.skipField(in, t)) return this;
            }
        }
    }

    final class KindMessage2 extends NanoMessage {
        private static volatile KindMessage2[] cache;
        public int kind;

        public static KindMessage2[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) cache = new KindMessage2[0];
                }
            }
            return cache;
        }

        public KindMessage2() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.s(1, kind);
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.s0(1, kind);
            super.writeTo(o);
        }

        public KindMessage2 clear() {
            kind = 0;
            cachedSize = -1;
            return this;
        }

        public static KindMessage2 parseFrom(CodedInput in) throws IOException {
            return new KindMessage2().mergeFrom(in);
        }

        public static KindMessage2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new KindMessage2(), data);
        }

        @Override
        public KindMessage2 mergeFrom(CodedInput in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                // Tag 8 is field 1 as a varint: (1 << 3) | 0.
                if (t == 8) {
                    int value = in.readInt32();
                    // Values other than 0, 1 and 2 are dropped, and kind keeps its earlier value
                    // instead of resetting. Input 1 then 5 leaves kind at 1.
                    if (value != 0 && value != 1 && value != 2) continue;
                    kind = value;
                    continue;
                }
                if (!WireFormat.skipField(in, t)) return this;
            }
        }
    }

    final class PayloadMessage extends NanoMessage {
        private static volatile PayloadMessage[] cache;
        public Messages2.Session2 payload;

        public static PayloadMessage[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) cache = new PayloadMessage[0];
                }
            }
            return cache;
        }

        public PayloadMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (payload != null) s += CodedOutputByteBufferNano.w(1, payload);
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (payload != null) o.w0(1, payload);
            super.writeTo(o);
        }

        public PayloadMessage clear() {
            payload = null;
            cachedSize = -1;
            return this;
        }

        public static PayloadMessage parseFrom(CodedInput in) throws IOException {
            return new PayloadMessage().mergeFrom(in);
        }

        public static PayloadMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new PayloadMessage(), data);
        }

        @Override
        public PayloadMessage mergeFrom(CodedInput in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 10) {
                    if (payload == null) payload = new Messages2.Session2();
                    in.readMessage(payload);
                    continue;
                }
                if (!WireFormat.skipField(in, t)) return this;
            }
        }
    }

    final class SinglePayloadMessage extends NanoMessage {
        private static volatile SinglePayloadMessage[] cache;
        public Messages2.Session2 payload;

        public static SinglePayloadMessage[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) cache = new SinglePayloadMessage[0];
                }
            }
            return cache;
        }

        public SinglePayloadMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (payload != null) s += CodedOutputByteBufferNano.w(1, payload);
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (payload != null) o.w0(1, payload);
            super.writeTo(o);
        }

        public SinglePayloadMessage clear() {
            payload = null;
            cachedSize = -1;
            return this;
        }

        public static SinglePayloadMessage parseFrom(CodedInput in) throws IOException {
            return new SinglePayloadMessage().mergeFrom(in);
        }

        public static SinglePayloadMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new SinglePayloadMessage(), data);
        }

        @Override
        public SinglePayloadMessage mergeFrom(CodedInput in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 10) {
                    if (payload == null) payload = new Messages2.Session2();
                    in.readMessage(payload);
                    continue;
                }
                if (!WireFormat.skipField(in, t)) return this;
            }
        }
    }

    final class PayloadWrapperMessage extends NanoMessage {
        private static volatile PayloadWrapperMessage[] cache;
        public Messages2.Session2 payload;

        public static PayloadWrapperMessage[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) cache = new PayloadWrapperMessage[0];
                }
            }
            return cache;
        }

        public PayloadWrapperMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (payload != null) s += CodedOutputByteBufferNano.w(1, payload);
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (payload != null) o.w0(1, payload);
            super.writeTo(o);
        }

        public PayloadWrapperMessage clear() {
            payload = null;
            cachedSize = -1;
            return this;
        }

        public static PayloadWrapperMessage parseFrom(CodedInput in) throws IOException {
            return new PayloadWrapperMessage().mergeFrom(in);
        }

        public static PayloadWrapperMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new PayloadWrapperMessage(), data);
        }

        @Override
        public PayloadWrapperMessage mergeFrom(CodedInput in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 10) {
                    if (payload == null) payload = new Messages2.Session2();
                    in.readMessage(payload);
                    continue;
                }
                if (!WireFormat.skipField(in, t)) return this;
            }
        }
    }

    final class KindWrapperMessage extends NanoMessage {
        private static volatile KindWrapperMessage[] cache;
        public int kind;

        public static KindWrapperMessage[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) cache = new KindWrapperMessage[0];
                }
            }
            return cache;
        }

        public KindWrapperMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.s(1, kind);
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.s0(1, kind);
            super.writeTo(o);
        }

        public KindWrapperMessage clear() {
            kind = 0;
            cachedSize = -1;
            return this;
        }

        public static KindWrapperMessage parseFrom(CodedInput in) throws IOException {
            return new KindWrapperMessage().mergeFrom(in);
        }

        public static KindWrapperMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new KindWrapperMessage(), data);
        }

        @Override
        public KindWrapperMessage mergeFrom(CodedInput in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 8) {
                    int value = in.readInt32();
                    // Same filter as KindMessage2: an out-of-range value leaves kind as it was.
                    if (value != 0 && value != 1 && value != 2) continue;
                    kind = value;
                    continue;
                }
                if (!WireFormat.skipField(in, t)) return this;
            }
        }
    }

    final class RecordMessage extends NanoMessage {
        private static volatile RecordMessage[] cache;
        /**
         * Presence bits: 1 marks timestamp set and 2 marks label set. header and meta use null
         * instead.
         */
        private int bitField0;
        public Messages2.Session2 header;
        public Messages2.GeoPoint meta;
        private String label;
        private long timestamp;

        public static RecordMessage[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) cache = new RecordMessage[0];
                }
            }
            return cache;
        }

        public RecordMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (header != null) s += CodedOutputByteBufferNano.w(1, header);
            if (meta != null) s += CodedOutputByteBufferNano.w(2, meta);
            // Only fields whose bit is set are counted, so a timestamp explicitly set to 0 is
            // still emitted while a cleared one is not.
            if ((bitField0 & 1) != 0) s += CodedOutputByteBufferNano.u(3, timestamp);
            if ((bitField0 & 2) != 0) s += CodedOutputByteBufferNano.computeStringSize(4, label);
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (header != null) o.w0(1, header);
            if (meta != null) o.w0(2, meta);
            if ((bitField0 & 1) != 0) o.u0(3, timestamp);
            if ((bitField0 & 2) != 0) o.writeString(4, label);
            super.writeTo(o);
        }

        public RecordMessage clear() {
            bitField0 = 0;
            header = null;
            meta = null;
            timestamp = 0;
            label = "";
            cachedSize = -1;
            return this;
        }

        public static RecordMessage parseFrom(CodedInput in) throws IOException {
            return new RecordMessage().mergeFrom(in);
        }

        public static RecordMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new RecordMessage(), data);
        }

        @Override
        public RecordMessage mergeFrom(CodedInput in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 10) {
                    // A repeated field 1 merges into the existing header instead of replacing it.
                    if (header == null) header = new Messages2.Session2();
                    in.readMessage(header);
                    continue;
                }
                // Tag 18 is field 2, length-delimited: (2 << 3) | 2.
                if (t == 18) {
                    if (meta == null) meta = new Messages2.GeoPoint();
                    in.readMessage(meta);
                    continue;
                }
                // Tag 24 is field 3 as a varint: (3 << 3) | 0.
                if (t == 24) {
                    timestamp = in.readInt64();
                    bitField0 |= 1;
                    continue;
                }
                // Tag 34 is field 4, length-delimited: (4 << 3) | 2.
                if (t == 34) {
                    label = in.readString();
                    bitField0 |= 2;
                    continue;
                }
                if (!WireFormat.skipField(in, t)) return this;
            }
        }

        /**
         * Clears the value and the bit together, so hasTimestamp turns false and the field is no
         * longer written.
         */
        public RecordMessage clearTimestamp() {
            timestamp = 0;
            bitField0 &= ~1;
            return this;
        }

        public RecordMessage clearLabel() {
            label = "";
            bitField0 &= ~2;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getLabel() {
            return label;
        }

        public boolean hasTimestamp() {
            return (bitField0 & 1) != 0;
        }

        public boolean hasLabel() {
            return (bitField0 & 2) != 0;
        }

        public RecordMessage setTimestamp(long value) {
            timestamp = value;
            bitField0 |= 1;
            return this;
        }

        public RecordMessage setLabel(String value) {
            // A null label throws NullPointerException before the bit is set, leaving the message
            // unchanged.
            label = Objects.requireNonNull(value);
            bitField0 |= 2;
            return this;
        }
    }

    final class ItemListMessage extends NanoMessage {
        private static volatile ItemListMessage[] cache;
        public ItemRecord[] items;

        public static ItemListMessage[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) cache = new ItemListMessage[0];
                }
            }
            return cache;
        }

        public ItemListMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            // Null arrays and null entries are skipped, so only non-null items are counted and
            // written.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    ItemRecord x = items[i];
                    if (x != null) s += CodedOutputByteBufferNano.w(1, x);
                }
            }
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    ItemRecord x = items[i];
                    if (x != null) o.w0(1, x);
                }
            }
            super.writeTo(o);
        }

        public ItemListMessage clear() {
            // Starts from the shared empty array, so items is non-null with length 0 on a new or
            // cleared message.
            items = ItemRecord.emptyArray();
            cachedSize = -1;
            return this;
        }

        public static ItemListMessage parseFrom(CodedInput in) throws IOException {
            return new ItemListMessage().mergeFrom(in);
        }

        public static ItemListMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new ItemListMessage(), data);
        }

        @Override
        public ItemListMessage mergeFrom(CodedInput in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 10) {
                    int n = WireFormat.repeatedFieldArrayLength(in, 10);
                    int oldL = items == null ? 0 : items.length;
                    // Existing items are kept and the new ones appended. With 2 stored and n of 3,
                    // tmp has 5 slots, and slots 2 to 4 are filled here.
                    ItemRecord[] tmp = new ItemRecord[oldL + n];
                    if (oldL != 0) System.arraycopy(items, 0, tmp, 0, oldL);
                    for (int i = oldL; i < tmp.length - 1; ++i) {
                        tmp[i] = new ItemRecord();
                        in.readMessage(tmp[i]);
                        // The code below reads n messages and takes one tag between each pair, so
                        // n must count the run of consecutive tag-10 entries starting with the one
                        // just read, and must be at least 1. That in-between tag is consumed
                        // unchecked as the next element's prefix. No tag is read after the last
                        // element, so the outer readTag sees whatever follows the run.
                        in.readTag();
                    }
                    tmp[tmp.length - 1] = new ItemRecord();
                    in.readMessage(tmp[tmp.length - 1]);
                    items = tmp;
                    continue;
                }
                if (!WireFormat.skipField(in, t)) return this;
            }
        }
    }

    final class GroupListMessage extends NanoMessage {
        private static volatile GroupListMessage[] cache;
        public ItemGroup[] groups;

        public static GroupListMessage[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) cache = new GroupListMessage[0];
                }
            }
            return cache;
        }

        public GroupListMessage() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; ++i) {
                    ItemGroup x = groups[i];
                    if (x != null) s += CodedOutputByteBufferNano.w(1, x);
                }
            }
            return s;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; ++i) {
                    ItemGroup x = groups[i];
                    if (x != null) o.w0(1, x);
                }
            }
            super.writeTo(o);
        }

        public GroupListMessage clear() {
            // Same as ItemListMessage: groups is non-null and empty after clear.
            groups = ItemGroup.emptyArray();
            cachedSize = -1;
            return this;
        }

        public static GroupListMessage parseFrom(CodedInput in) throws IOException {
            return new GroupListMessage().mergeFrom(in);
        }

        public static GroupListMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new GroupListMessage(), data);
        }

        @Override
        public GroupListMessage mergeFrom(CodedInput in) throws IOException {
            while (true) {
                int t = in.readTag();
                if (t == 0) return this;
                if (t == 10) {
                    int n = WireFormat.repeatedFieldArrayLength(in, 10);
                    int oldL = groups == null ? 0 : groups.length;
                    // Earlier groups are kept and the run of n new ones is appended after them in
                    // one copy.
                    ItemGroup[] tmp = new ItemGroup[oldL + n];
                    if (oldL != 0) System.arraycopy(groups, 0, tmp, 0, oldL);
                    for (int i = oldL; i < tmp.length - 1; ++i) {
                        tmp[i] = new ItemGroup();
                        in.readMessage(tmp[i]);
                        // As in ItemListMessage, the tag between elements is consumed as the next
                        // element's prefix, and none is read after the last one.
                        in.readTag();
                    }
                    tmp[tmp.length - 1] = new ItemGroup();
                    in.readMessage(tmp[tmp.length - 1]);
                    groups = tmp;
                    continue;
                }
                if (!WireFormat.skipField(in, t)) return this;
            }
        }
    }
}
