package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

import java.io.IOException;

/**
 * Nano protobuf message types.
 */
public interface MessageTypes2 {

    /** Message with a single nested {@link Metadata} field. */
    final class ObjectHolder extends NanoMessage {
        /**
         * Shared zero-length array, created on first use. It is volatile so a thread that sees it
         * non-null also sees the finished array.
         */
        private static volatile ObjectHolder[] cachedEmpty;

        public Metadata child;

        /**
         * Goes through reset so a new message and a reset one start from the same defaults.
         */
        public ObjectHolder() {
            reset();
        }

        /**
         * Double-checked so the lock is taken only until the array exists. Every message type here
         * locks on the same ProtoLocks.LOCK.
         */
        public static ObjectHolder[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new ObjectHolder[0];
                    }
                }
            }
            return cachedEmpty;
        }

        /**
         * Reads until the end of input, or until skipField stops the parse.
         */
        public static ObjectHolder parseFrom(CodedInput input) throws IOException {
            return new ObjectHolder().mergeFrom(input);
        }

        /**
         * The byte-array form reports a malformed input as InvalidProtocolBufferNanoException
         * rather than a plain IOException.
         */
        public static ObjectHolder parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new ObjectHolder(), data);
        }

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            if (this.child != null) {
                size += CodedOutputByteBufferNano.w(1, this.child);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null child writes nothing for field 1, and getSerializedSize skips it under the
            // same test.
            if (this.child != null) {
                output.w0(1, this.child);
            }
            // The fields come first, in field-number order, then the base class output.
            super.writeTo(output);
        }

        public ObjectHolder reset() {
            this.child = null;
            // -1 drops any cached size, so it is worked out again after the fields change.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ObjectHolder mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 marks the end of input.
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 as length-delimited ((1 << 3) | 2), the only field this
                // message reads.
                if (tag != 10) {
                    if (!WireFormat.skipField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                if (this.child == null) {
                    this.child = new Metadata();
                }
                input.readMessage(this.child);
            }
        }
    }

    /** Nested {@link Metadata} plus a string label. */
    final class ItemWithChild extends NanoMessage {
        private static volatile ItemWithChild[] cachedEmpty;

        public Metadata child;
        public String label;

        public ItemWithChild() {
            reset();
        }

        public static ItemWithChild[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new ItemWithChild[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static ItemWithChild parseFrom(CodedInput input) throws IOException {
            return new ItemWithChild().mergeFrom(input);
        }

        public static ItemWithChild parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new ItemWithChild(), data);
        }

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            if (this.child != null) {
                size += CodedOutputByteBufferNano.w(1, this.child);
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.child != null) {
                output.w0(1, this.child);
            }
            output.writeString(2, this.label);
            super.writeTo(output);
        }

        public ItemWithChild reset() {
            this.child = null;
            // label starts as "" rather than null, since getSerializedSize and writeTo pass it on
            // without a check. An empty label therefore still takes 2 bytes.
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ItemWithChild mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is field 1 (child) and tag 18 is field 2 (label), both length-delimited.
                // A repeated label keeps the last value.
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    this.label = input.readString();
                    continue;
                }
                if (this.child == null) {
                    this.child = new Metadata();
                }
                input.readMessage(this.child);
            }
        }
    }

    /** Nested {@link Metadata}, two strings, two flags and a repeated list of {@link ListItem}. */
    final class NamedItemList extends NanoMessage {
        private static volatile NamedItemList[] cachedEmpty;

        public String name;
        public String title;
        public Metadata child;
        public boolean enabled;
        public boolean visible;
        public ListItem[] items;

        public NamedItemList() {
            reset();
        }

        public static NamedItemList[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new NamedItemList[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static NamedItemList parseFrom(CodedInput input) throws IOException {
            return new NamedItemList().mergeFrom(input);
        }

        public static NamedItemList parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new NamedItemList(), data);
        }

        /**
         * getSerializedSize and writeTo must cover the same fields under the same conditions, so
         * the computed size equals the number of bytes writeTo emits.
         */
        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            if (this.child != null) {
                size += CodedOutputByteBufferNano.w(1, this.child);
            }
            // name, title, enabled and visible are counted even at their defaults, because writeTo
            // writes them unconditionally. An empty string still costs 2 bytes (the tag plus a
            // zero length), and a false flag costs 2 bytes (the tag plus the value).
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name)
                    + CodedOutputByteBufferNano.computeStringSize(3, this.title)
                    + CodedOutputByteBufferNano.computeBoolSize(4, this.enabled)
                    + CodedOutputByteBufferNano.computeBoolSize(5, this.visible);
            // Both a null items array and null elements are tolerated. Null elements are skipped
            // here and in writeTo alike, so they disappear on a round trip.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    ListItem item = this.items[i];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.w(6, item);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.child != null) {
                output.w0(1, this.child);
            }
            output.writeString(2, this.name);
            output.writeString(3, this.title);
            output.writeBool(4, this.enabled);
            output.writeBool(5, this.visible);
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    ListItem item = this.items[i];
                    if (item != null) {
                        output.w0(6, item);
                    }
                }
            }
            super.writeTo(output);
        }

        public NamedItemList reset() {
            this.child = null;
            this.name = "";
            this.title = "";
            this.enabled = false;
            this.visible = false;
            // The shared array from ListItem.emptyArray() is never written into, because mergeFrom
            // copies into a fresh array before adding entries.
            this.items = ListItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public NamedItemList mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags decode as (field << 3) | wire type. 10, 18, 26 and 50 are fields 1, 2, 3
                // and 6 as length-delimited; 32 and 40 are fields 4 and 5 as varints.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 32) {
                                if (tag != 40) {
                                    if (tag != 50) {
                                        // Unknown tags are skipped so they do not stop the parse.
                                        // When skipField returns false, parsing ends and the
                                        // fields merged so far are kept.
                                        if (!WireFormat.skipField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        // Tag 50 is field 6 as length-delimited ((6 << 3) | 2),
                                        // and the readTag at the top of the loop has already
                                        // consumed it. The code below reads exactly fieldLen
                                        // messages, so fieldLen has to count this entry plus every
                                        // directly following tag-50 entry.
                                        int fieldLen = WireFormat.readRepeatedFieldLength(input, 50);
                                        int curLen = this.items == null ? 0 : this.items.length;
                                        int newLen = curLen + fieldLen;
                                        // New entries go after the ones already held, so several
                                        // runs of field 6 in one input, or several merges, add up
                                        // rather than replace. Example: curLen 2 and fieldLen 3
                                        // give an array of length 5, with the old two at indices 0
                                        // and 1.
                                        ListItem[] newArr = new ListItem[newLen];
                                        if (curLen != 0) {
                                            System.arraycopy(this.items, 0, newArr, 0, curLen);
                                        }
                                        int i = curLen;
                                        // Each entry but the last is followed by a readTag that
                                        // consumes the next entry's tag 50. With curLen 2 and
                                        // fieldLen 3, this loop fills indices 2 and 3, and index 4
                                        // is read below.
                                        for (; i < newLen - 1; i++) {
                                            newArr[i] = new ListItem();
                                            input.readMessage(newArr[i]);
                                            input.readTag();
                                        }
                                        // The last entry is read without consuming a tag, so the
                                        // outer loop's readTag sees whatever field follows the
                                        // run.
                                        newArr[i] = new ListItem();
                                        input.readMessage(newArr[i]);
                                        // items is replaced only after every entry has been read,
                                        // so an IOException part way through leaves the previous
                                        // array in place.
                                        this.items = newArr;
                                    }
                                } else {
                                    this.visible = input.readBool();
                                }
                            } else {
                                this.enabled = input.readBool();
                            }
                        } else {
                            this.title = input.readString();
                        }
                    } else {
                        // Strings and flags take the last value when a field appears more than
                        // once.
                        this.name = input.readString();
                    }
                } else {
                    // A repeated field 1 merges into the existing child instead of replacing it.
                    // The child is created only the first time the field appears.
                    if (this.child == null) {
                        this.child = new Metadata();
                    }
                    input.readMessage(this.child);
                }
            }
        }
    }

    /** Single int field. */
    final class CountMessage extends NanoMessage {
        private static volatile CountMessage[] cachedEmpty;

        public int count;

        public CountMessage() {
            reset();
        }

        public static CountMessage[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new CountMessage[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static CountMessage parseFrom(CodedInput input) throws IOException {
            return new CountMessage().mergeFrom(input);
        }

        public static CountMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new CountMessage(), data);
        }

        @Override
        public int getSerializedSize() {
            // count goes through s and s0 with no check for 0, unlike child, so it is present on
            // every write.
            return super.getSerializedSize() + CodedOutputByteBufferNano.s(1, this.count);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.count);
            super.writeTo(output);
        }

        public CountMessage reset() {
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public CountMessage mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint ((1 << 3) | 0), read with readInt32. A repeated
                // occurrence keeps the last value.
                if (tag != 8) {
                    if (!WireFormat.skipField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                this.count = input.readInt32();
            }
        }
    }

    /** Nested {@link Metadata} plus a string label. */
    final class TaggedItem extends NanoMessage {
        private static volatile TaggedItem[] cachedEmpty;

        public Metadata child;
        public String label;

        public TaggedItem() {
            reset();
        }

        public static TaggedItem[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new TaggedItem[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static TaggedItem parseFrom(CodedInput input) throws IOException {
            return new TaggedItem().mergeFrom(input);
        }

        public static TaggedItem parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new TaggedItem(), data);
        }

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            if (this.child != null) {
                size += CodedOutputByteBufferNano.w(1, this.child);
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.child != null) {
                output.w0(1, this.child);
            }
            output.writeString(2, this.label);
            super.writeTo(output);
        }

        public TaggedItem reset() {
            this.child = null;
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public TaggedItem mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Same layout as ItemWithChild: tag 10 merges into child, and tag 18 replaces
                // label.
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    this.label = input.readString();
                    continue;
                }
                if (this.child == null) {
                    this.child = new Metadata();
                }
                input.readMessage(this.child);
            }
        }
    }

    /** Single int field. */
    final class IndexMessage extends NanoMessage {
        private static volatile IndexMessage[] cachedEmpty;

        public int index;

        public IndexMessage() {
            reset();
        }

        public static IndexMessage[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new IndexMessage[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static IndexMessage parseFrom(CodedInput input) throws IOException {
            return new IndexMessage().mergeFrom(input);
        }

        public static IndexMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new IndexMessage(), data);
        }

        @Override
        public int getSerializedSize() {
            return super.getSerializedSize() + CodedOutputByteBufferNano.s(1, this.index);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.index);
            super.writeTo(output);
        }

        public IndexMessage reset() {
            this.index = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public IndexMessage mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint. A repeated occurrence keeps the last value.
                if (tag != 8) {
                    if (!WireFormat.skipField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                this.index = input.readInt32();
            }
        }
    }

    /** Single int field. */
    final class SizeMessage extends NanoMessage {
        private static volatile SizeMessage[] cachedEmpty;

        public int size;

        public SizeMessage() {
            reset();
        }

        public static SizeMessage[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new SizeMessage[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static SizeMessage parseFrom(CodedInput input) throws IOException {
            return new SizeMessage().mergeFrom(input);
        }

        public static SizeMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new SizeMessage(), data);
        }

        @Override
        public int getSerializedSize() {
            return super.getSerializedSize() + CodedOutputByteBufferNano.s(1, this.size);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.size);
            super.writeTo(output);
        }

        public SizeMessage reset() {
            this.size = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public SizeMessage mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint. A repeated occurrence keeps the last value.
                if (tag != 8) {
                    if (!WireFormat.skipField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                this.size = input.readInt32();
            }
        }
    }

    /** Nested {@link Metadata} plus a string label. */
    final class NamedChildItem extends NanoMessage {
        private static volatile NamedChildItem[] cachedEmpty;

        public Metadata child;
        public String label;

        public NamedChildItem() {
            reset();
        }

        public static NamedChildItem[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new NamedChildItem[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static NamedChildItem parseFrom(CodedInput input) throws IOException {
            return new NamedChildItem().mergeFrom(input);
        }

        public static NamedChildItem parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new NamedChildItem(), data);
        }

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            if (this.child != null) {
                size += CodedOutputByteBufferNano.w(1, this.child);
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.label);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.child != null) {
                output.w0(1, this.child);
            }
            output.writeString(2, this.label);
            super.writeTo(output);
        }

        public NamedChildItem reset() {
            this.child = null;
            this.label = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public NamedChildItem mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Same layout as ItemWithChild: tag 10 merges into child, and tag 18 replaces
                // label.
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    this.label = input.readString();
                    continue;
                }
                if (this.child == null) {
                    this.child = new Metadata();
                }
                input.readMessage(this.child);
            }
        }
    }

    /** Int count plus an optional long duration whose presence is tracked in a bit field. */
    final class OffsetMessage extends NanoMessage {
        private static volatile OffsetMessage[] cachedEmpty;

        /**
         * Bit 0 records whether duration was set, so a duration of 0 can be told apart from an
         * absent one.
         */
        private int presenceBits;
        private long duration;
        public int count;

        public OffsetMessage() {
            reset();
        }

        public static OffsetMessage[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new OffsetMessage[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static OffsetMessage parseFrom(CodedInput input) throws IOException {
            return new OffsetMessage().mergeFrom(input);
        }

        public static OffsetMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new OffsetMessage(), data);
        }

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize() + CodedOutputByteBufferNano.s(1, this.count);
            // duration is counted only while its presence bit is set, even when its value is 0.
            // writeTo uses the same test.
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.u(2, this.duration);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.count);
            if ((this.presenceBits & 1) != 0) {
                output.u0(2, this.duration);
            }
            super.writeTo(output);
        }

        public OffsetMessage reset() {
            // Clearing presenceBits makes hasDuration false. duration is zeroed as well, so
            // getDuration returns 0 while the field is absent.
            this.presenceBits = 0;
            this.count = 0;
            this.duration = 0L;
            this.cachedSize = -1;
            return this;
        }

        public OffsetMessage clearDuration() {
            this.duration = 0L;
            // -2 is all ones except bit 0, so this clears only the duration bit.
            this.presenceBits &= -2;
            return this;
        }

        public long getDuration() {
            return this.duration;
        }

        /**
         * Reports presence, not a non-zero value: after setDuration(0) this returns true.
         */
        public boolean hasDuration() {
            return (this.presenceBits & 1) != 0;
        }

        public OffsetMessage setDuration(long value) {
            this.duration = value;
            this.presenceBits |= 1;
            return this;
        }

        @Override
        public OffsetMessage mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint ((1 << 3) | 0).
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    // Tag 16 is field 2 as a varint ((2 << 3) | 0). Reading it marks the field
                    // present, so it is written back even when its value is 0.
                    this.duration = input.readInt64();
                    this.presenceBits |= 1;
                    continue;
                }
                this.count = input.readInt32();
            }
        }
    }

    /** Int count plus an optional long duration whose presence is tracked in a bit field. */
    final class DurationMessage extends NanoMessage {
        private static volatile DurationMessage[] cachedEmpty;

        private int presenceBits;
        private long duration;
        public int count;

        public DurationMessage() {
            reset();
        }

        public static DurationMessage[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new DurationMessage[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static DurationMessage parseFrom(CodedInput input) throws IOException {
            return new DurationMessage().mergeFrom(input);
        }

        public static DurationMessage parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new DurationMessage(), data);
        }

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize() + CodedOutputByteBufferNano.s(1, this.count);
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.u(2, this.duration);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.count);
            if ((this.presenceBits & 1) != 0) {
                output.u0(2, this.duration);
            }
            super.writeTo(output);
        }

        public DurationMessage reset() {
            this.presenceBits = 0;
            this.count = 0;
            this.duration = 0L;
            this.cachedSize = -1;
            return this;
        }

        public DurationMessage clearDuration() {
            this.duration = 0L;
            this.presenceBits &= -2;
            return this;
        }

        public long getDuration() {
            return this.duration;
        }

        public boolean hasDuration() {
            return (this.presenceBits & 1) != 0;
        }

        public DurationMessage setDuration(long value) {
            this.duration = value;
            this.presenceBits |= 1;
            return this;
        }

        @Override
        public DurationMessage mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 16) {
                        if (!WireFormat.skipField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                    // Same presence handling as OffsetMessage: reading field 2 sets bit 0, and
                    // only clearDuration or reset clears it.
                    this.duration = input.readInt64();
                    this.presenceBits |= 1;
                    continue;
                }
                this.count = input.readInt32();
            }
        }
    }

    /** Same field layout as {@link NamedItemList}. */
    final class NamedItemListV2 extends NanoMessage {
        private static volatile NamedItemListV2[] cachedEmpty;

        public String name;
        public String title;
        public Metadata child;
        public boolean enabled;
        public boolean visible;
        public ListItem[] items;

        public NamedItemListV2() {
            reset();
        }

        public static NamedItemListV2[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new NamedItemListV2[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static NamedItemListV2 parseFrom(CodedInput input) throws IOException {
            return new NamedItemListV2().mergeFrom(input);
        }

        public static NamedItemListV2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new NamedItemListV2(), data);
        }

        @Override
        public int getSerializedSize() {
            int size = super.getSerializedSize();
            if (this.child != null) {
                size += CodedOutputByteBufferNano.w(1, this.child);
            }
            // The four scalar fields are counted even at their defaults, matching the
            // unconditional writes in writeTo.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name)
                    + CodedOutputByteBufferNano.computeStringSize(3, this.title)
                    + CodedOutputByteBufferNano.computeBoolSize(4, this.enabled)
                    + CodedOutputByteBufferNano.computeBoolSize(5, this.visible);
            // Null elements are skipped here and in writeTo alike, so they disappear on a round
            // trip.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    ListItem item = this.items[i];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.w(6, item);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.child != null) {
                output.w0(1, this.child);
            }
            output.writeString(2, this.name);
            output.writeString(3, this.title);
            output.writeBool(4, this.enabled);
            output.writeBool(5, this.visible);
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    ListItem item = this.items[i];
                    if (item != null) {
                        output.w0(6, item);
                    }
                }
            }
            super.writeTo(output);
        }

        public NamedItemListV2 reset() {
            this.child = null;
            this.name = "";
            this.title = "";
            this.enabled = false;
            this.visible = false;
            // Same as in NamedItemList: the shared empty array is never written into, because
            // mergeFrom always allocates a new array.
            this.items = ListItem.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public NamedItemListV2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 32) {
                                if (tag != 40) {
                                    if (tag != 50) {
                                        if (!WireFormat.skipField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        // Same run handling as NamedItemList: fieldLen counts the
                                        // already consumed tag 50 plus the tag-50 entries that
                                        // directly follow it. New entries are appended, and items
                                        // is replaced only once all of them have been read.
                                        int fieldLen = WireFormat.readRepeatedFieldLength(input, 50);
                                        int curLen = this.items == null ? 0 : this.items.length;
                                        int newLen = curLen + fieldLen;
                                        ListItem[] newArr = new ListItem[newLen];
                                        if (curLen != 0) {
                                            System.arraycopy(this.items, 0, newArr, 0, curLen);
                                        }
                                        int i = curLen;
                                        for (; i < newLen - 1; i++) {
                                            newArr[i] = new ListItem();
                                            input.readMessage(newArr[i]);
                                            input.readTag();
                                        }
                                        newArr[i] = new ListItem();
                                        input.readMessage(newArr[i]);
                                        this.items = newArr;
                                    }
                                } else {
                                    this.visible = input.readBool();
                                }
                            } else {
                                this.enabled = input.readBool();
                            }
                        } else {
                            this.title = input.readString();
                        }
                    } else {
                        this.name = input.readString();
                    }
                } else {
                    if (this.child == null) {
                        this.child = new Metadata();
                    }
                    input.readMessage(this.child);
                }
            }
        }
    }
}
