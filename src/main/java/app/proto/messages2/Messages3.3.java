package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import lib.nanoproto.runtime.core.CodedInput;
import lib.nanoproto.runtime.core.NanoMessage;
import lib.nanoproto.runtime.core.ProtoLocks;
import lib.nanoproto.runtime.core.WireFormat;

import java.io.IOException;
import java.util.Objects;

// Nano protobuf message classes.
public interface Messages3 {
    final class ItemWrapper extends NanoMessage {
        /**
         * Volatile so that the unlocked first check in emptyArray sees an array that was fully
         * published under the lock.
         */
        private static volatile ItemWrapper[] emptyCache;
        public Messages2.Session2 item;

        /**
         * Creates one zero-length array on first use and hands the same instance to every caller.
         * A zero-length array has no elements to change.
         */
        public static ItemWrapper[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new ItemWrapper[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Starting from clear() gives a new instance the same defaults as a cleared one.
         */
        public ItemWrapper() { clear(); }

        public ItemWrapper clear() {
            item = null;
            // The fields just changed, so any size computed earlier no longer matches; -1 marks it
            // unknown.
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) output.writeMessage(1, item);
            // Base-class content is written after this class's fields. computeSerializedSize must
            // test the same conditions as writeTo, or an enclosing message's length prefix will
            // not match the bytes written.
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: an item of 5 bytes adds 1 tag byte, 1 length byte and 5 body bytes, 7 in
            // all.
            if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            return size;
        }

        @Override public ItemWrapper mergeFrom(CodedInput input) throws IOException {
            // A tag of 0 ends the loop. Real tags are never 0 because field numbers start at 1.
            for (int tag; (tag = input.readTag()) != 0; ) {
                // Tag 10 is (1 << 3) | 2: field 1 with the length-delimited wire type.
                if (tag == 10) {
                    // A repeated field 1 on the wire merges into the existing item instead of
                    // replacing it.
                    if (item == null) item = new Messages2.Session2();
                    input.readMessage(item);
                } else if (!WireFormat.skipField(input, tag)) {
                    // Other tags go to skipField and are not kept here. A false result stops
                    // parsing this message, and the fields read so far stay set.
                    break;
                }
            }
            return this;
        }

        public static ItemWrapper parseFromStream(CodedInput input) throws IOException { return new ItemWrapper().mergeFrom(input); }

        /**
         * Parse failures surface as InvalidProtocolBufferNanoException rather than a plain
         * IOException.
         */
        public static ItemWrapper parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new ItemWrapper(), data); }
    }

    /**
     * Repeated message field 1 holding Group elements. clear() sets items to Group.emptyArray(),
     * so a fresh instance has no elements.
     */
    final class RefList extends NanoMessage {
        private static volatile RefList[] emptyCache;
        public Group[] items;

        public static RefList[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new RefList[0];
                    }
                }
            }
            return emptyCache;
        }

        public RefList() { clear(); }

        public RefList clear() {
            items = Group.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null or empty items array writes nothing for field 1.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Group element = items[i];
                    // Null elements are skipped here and in computeSerializedSize alike, so they
                    // are lost on a round trip.
                    if (element != null) output.writeMessage(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Group element = items[i];
                    if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        @Override public RefList mergeFrom(CodedInput input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    // arrayLength is taken as the number of back-to-back tag-10 elements, starting
                    // with the current one. The loop below reads exactly that many, so the two
                    // must agree.
                    int arrayLength = WireFormat.repeatedFieldArrayLength(input, 10);
                    // New elements are appended after those already held, so merging twice keeps
                    // both runs. Example: 2 held and a run of 3 give an array of 5; slots 0-1 are
                    // copied and slots 2-4 are parsed.
                    int start = items == null ? 0 : items.length;
                    Group[] nextArray = new Group[start + arrayLength];
                    if (start != 0) System.arraycopy(items, 0, nextArray, 0, start);
                    // every element but the last is followed by the tag of the next one
                    while (start < nextArray.length - 1) {
                        nextArray[start] = new Group();
                        input.readMessage(nextArray[start]);
                        // The tag read here is discarded. It is taken to be 10 because arrayLength
                        // already counted it.
                        input.readTag();
                        start++;
                    }
                    // The last element is read without consuming a tag, so the for-loop's readTag
                    // sees whatever follows the run. This slot exists only when arrayLength is at
                    // least 1.
                    nextArray[start] = new Group();
                    input.readMessage(nextArray[start]);
                    // items is replaced only after the whole run has parsed, so an IOException
                    // midway leaves the old array in place.
                    items = nextArray;
                } else if (!WireFormat.skipField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static RefList parseFromStream(CodedInput input) throws IOException { return new RefList().mergeFrom(input); }

        public static RefList parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new RefList(), data); }
    }

    /**
     * Two optional message fields, 1 and 2, each written only when non-null.
     */
    final class RefPair extends NanoMessage {
        private static volatile RefPair[] emptyCache;
        public Messages2.Session2 item;
        public Messages2.GeoPoint link;

        public static RefPair[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new RefPair[0];
                    }
                }
            }
            return emptyCache;
        }

        public RefPair() { clear(); }

        public RefPair clear() {
            item = null;
            link = null;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) output.writeMessage(1, item);
            if (link != null) output.writeMessage(2, link);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            if (link != null) size += CodedOutputByteBufferNano.computeMessageSize(2, link);
            return size;
        }

        @Override public RefPair mergeFrom(CodedInput input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    if (item == null) item = new Messages2.Session2();
                    input.readMessage(item);
                } else if (tag == 18) {
                    if (link == null) link = new Messages2.GeoPoint();
                    input.readMessage(link);
                } else if (!WireFormat.skipField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static RefPair parseFromStream(CodedInput input) throws IOException { return new RefPair().mergeFrom(input); }

        public static RefPair parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new RefPair(), data); }
    }

    /**
     * Repeated message field 1 of Group elements, parsed and written the same way as RefList.
     */
    final class RefArray extends NanoMessage {
        private static volatile RefArray[] emptyCache;
        public Group[] items;

        public static RefArray[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new RefArray[0];
                    }
                }
            }
            return emptyCache;
        }

        public RefArray() { clear(); }

        public RefArray clear() {
            items = Group.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Group element = items[i];
                    // Null elements are dropped, matching the size computation below.
                    if (element != null) output.writeMessage(1, element);
                }
            }
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Group element = items[i];
                    if (element != null) size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
            return size;
        }

        @Override public RefArray mergeFrom(CodedInput input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    // Same counting rule as RefList: the loop must read exactly arrayLength
                    // elements, the current one included.
                    int arrayLength = WireFormat.repeatedFieldArrayLength(input, 10);
                    // Appends after the elements already held; 2 held plus a run of 3 gives 5
                    // slots.
                    int start = items == null ? 0 : items.length;
                    Group[] nextArray = new Group[start + arrayLength];
                    if (start != 0) System.arraycopy(items, 0, nextArray, 0, start);
                    // every element but the last is followed by the tag of the next one
                    while (start < nextArray.length - 1) {
                        nextArray[start] = new Group();
                        input.readMessage(nextArray[start]);
                        input.readTag();
                        start++;
                    }
                    // The last element leaves the following tag unread for the outer loop, and it
                    // needs arrayLength of at least 1.
                    nextArray[start] = new Group();
                    input.readMessage(nextArray[start]);
                    // items is assigned only once the run has fully parsed.
                    items = nextArray;
                } else if (!WireFormat.skipField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static RefArray parseFromStream(CodedInput input) throws IOException { return new RefArray().mergeFrom(input); }

        public static RefArray parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new RefArray(), data); }
    }

    /**
     * Optional message fields 1 and 2; a field that is null is absent on the wire.
     */
    final class PairHolder2 extends NanoMessage {
        private static volatile PairHolder2[] emptyCache;
        public Messages2.Session2 item;
        public Messages2.GeoPoint link;

        public static PairHolder2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new PairHolder2[0];
                    }
                }
            }
            return emptyCache;
        }

        public PairHolder2() { clear(); }

        public PairHolder2 clear() {
            item = null;
            link = null;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) output.writeMessage(1, item);
            if (link != null) output.writeMessage(2, link);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            if (link != null) size += CodedOutputByteBufferNano.computeMessageSize(2, link);
            return size;
        }

        @Override public PairHolder2 mergeFrom(CodedInput input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    if (item == null) item = new Messages2.Session2();
                    input.readMessage(item);
                } else if (tag == 18) {
                    if (link == null) link = new Messages2.GeoPoint();
                    input.readMessage(link);
                } else if (!WireFormat.skipField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static PairHolder2 parseFromStream(CodedInput input) throws IOException { return new PairHolder2().mergeFrom(input); }

        public static PairHolder2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new PairHolder2(), data); }
    }

    /**
     * Single int32 field 1, written even when it holds the default.
     */
    final class IntValue extends NanoMessage {
        private static volatile IntValue[] emptyCache;
        public int value;

        public static IntValue[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new IntValue[0];
                    }
                }
            }
            return emptyCache;
        }

        public IntValue() { clear(); }

        public IntValue clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // value is written even when 0, so field 1 is always present in the output.
            output.writeInt32(1, value);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: value 1 costs 2 bytes (tag 8, varint 1). A negative int32 is sign-extended
            // to 10 varint bytes, so -1 costs 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, value);
            return size;
        }

        @Override public IntValue mergeFrom(CodedInput input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                // Tag 8 is (1 << 3) | 0: field 1 with the varint wire type.
                if (tag == 8) {
                    // If field 1 appears more than once, the last value wins.
                    value = input.readInt32();
                } else if (!WireFormat.skipField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static IntValue parseFromStream(CodedInput input) throws IOException { return new IntValue().mergeFrom(input); }

        public static IntValue parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new IntValue(), data); }
    }

    /**
     * Optional message field 1 plus string field 2, which is always written.
     */
    final class NamedItem extends NanoMessage {
        private static volatile NamedItem[] emptyCache;
        public Messages2.Session2 item;
        public String name;

        public static NamedItem[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new NamedItem[0];
                    }
                }
            }
            return emptyCache;
        }

        public NamedItem() { clear(); }

        public NamedItem clear() {
            item = null;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) output.writeMessage(1, item);
            // name is written even when empty. clear() sets it to "", so a fresh instance emits an
            // empty field 2.
            output.writeString(2, name);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
            return size;
        }

        @Override public NamedItem mergeFrom(CodedInput input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    if (item == null) item = new Messages2.Session2();
                    input.readMessage(item);
                } else if (tag == 18) {
                    // The last occurrence of field 2 wins.
                    name = input.readString();
                } else if (!WireFormat.skipField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static NamedItem parseFromStream(CodedInput input) throws IOException { return new NamedItem().mergeFrom(input); }

        public static NamedItem parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new NamedItem(), data); }
    }

    /**
     * description carries an explicit presence bit. The four message fields count as present when
     * non-null.
     */
    final class Record5 extends NanoMessage {
        private static volatile Record5[] emptyCache;
        // bit 0 is set while description holds a value
        private int bits;
        private String description;
        public Location first;
        public Extras second;
        public Segment third;
        public Part fourth;

        public static Record5[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Record5[0];
                    }
                }
            }
            return emptyCache;
        }

        public Record5() { clear(); }

        public Record5 clear() {
            bits = 0;
            description = "";
            first = null;
            second = null;
            third = null;
            fourth = null;
            cachedSize = -1;
            return this;
        }

        public Record5 clearDescription() {
            description = "";
            // Only bit 0 is cleared; the message fields are left as they are.
            bits &= ~0x1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written only when bit 0 is set, so an explicitly set "" is emitted while a cleared
            // description is not.
            if ((bits & 0x1) != 0) output.writeString(1, description);
            if (first != null) output.writeMessage(2, first);
            if (second != null) output.writeMessage(3, second);
            if (third != null) output.writeMessage(4, third);
            if (fourth != null) output.writeMessage(5, fourth);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must test bit 0 exactly as writeTo does, or the computed size will differ from the
            // bytes written.
            if ((bits & 0x1) != 0) size += CodedOutputByteBufferNano.computeStringSize(1, description);
            if (first != null) size += CodedOutputByteBufferNano.computeMessageSize(2, first);
            if (second != null) size += CodedOutputByteBufferNano.computeMessageSize(3, second);
            if (third != null) size += CodedOutputByteBufferNano.computeMessageSize(4, third);
            if (fourth != null) size += CodedOutputByteBufferNano.computeMessageSize(5, fourth);
            return size;
        }

        @Override public Record5 mergeFrom(CodedInput input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    description = input.readString();
                    // A description read from input counts as set, even an empty one.
                    bits |= 0x1;
                } else if (tag == 18) {
                    // Tags 18, 26, 34 and 42 are fields 2 to 5, all length-delimited. A repeat
                    // merges into the existing instance.
                    if (first == null) first = new Location();
                    input.readMessage(first);
                } else if (tag == 26) {
                    if (second == null) second = new Extras();
                    input.readMessage(second);
                } else if (tag == 34) {
                    if (third == null) third = new Segment();
                    input.readMessage(third);
                } else if (tag == 42) {
                    if (fourth == null) fourth = new Part();
                    input.readMessage(fourth);
                } else if (!WireFormat.skipField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static Record5 parseFromStream(CodedInput input) throws IOException { return new Record5().mergeFrom(input); }

        public static Record5 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new Record5(), data); }

        /**
         * Returns "" when unset; hasDescription tells an unset value from an explicitly set empty
         * one.
         */
        public String getDescription() { return description; }

        public boolean hasDescription() { return (bits & 0x1) != 0; }

        public Record5 setDescription(String value) {
            // A null value throws NullPointerException before bit 0 changes, so a failed call
            // leaves the field as it was.
            description = Objects.requireNonNull(value);
            bits |= 0x1;
            return this;
        }
    }

    /**
     * Optional message fields 1 and 2, each merged in place on a repeat.
     */
    final class LinkPair extends NanoMessage {
        private static volatile LinkPair[] emptyCache;
        public Messages2.Session2 item;
        public Messages2.GeoPoint link;

        public static LinkPair[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new LinkPair[0];
                    }
                }
            }
            return emptyCache;
        }

        public LinkPair() { clear(); }

        public LinkPair clear() {
            item = null;
            link = null;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (item != null) output.writeMessage(1, item);
            if (link != null) output.writeMessage(2, link);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            if (link != null) size += CodedOutputByteBufferNano.computeMessageSize(2, link);
            return size;
        }

        @Override public LinkPair mergeFrom(CodedInput input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    if (item == null) item = new Messages2.Session2();
                    input.readMessage(item);
                } else if (tag == 18) {
                    if (link == null) link = new Messages2.GeoPoint();
                    input.readMessage(link);
                } else if (!WireFormat.skipField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static LinkPair parseFromStream(CodedInput input) throws IOException { return new LinkPair().mergeFrom(input); }

        public static LinkPair parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new LinkPair(), data); }
    }

    /**
     * Single optional message field 1 of type Attributes.
     */
    final class DetailHolder extends NanoMessage {
        private static volatile DetailHolder[] emptyCache;
        public Attributes detail;

        public static DetailHolder[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new DetailHolder[0];
                    }
                }
            }
            return emptyCache;
        }

        public DetailHolder() { clear(); }

        public DetailHolder clear() {
            detail = null;
            cachedSize = -1;
            return this;
        }

        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (detail != null) output.writeMessage(1, detail);
            super.writeTo(output);
        }

        @Override public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (detail != null) size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
            return size;
        }

        @Override public DetailHolder mergeFrom(CodedInput input) throws IOException {
            for (int tag; (tag = input.readTag()) != 0; ) {
                if (tag == 10) {
                    // A repeated field 1 merges into the existing detail instead of replacing it.
                    if (detail == null) detail = new Attributes();
                    input.readMessage(detail);
                } else if (!WireFormat.skipField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static DetailHolder parseFromStream(CodedInput input) throws IOException { return new DetailHolder().mergeFrom(input); }

        public static DetailHolder parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFrom(new DetailHolder(), data); }
    }

}
