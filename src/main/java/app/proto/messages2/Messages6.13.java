package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import runtime.proto.CodedInput;
import runtime.proto.NanoMessage;
import runtime.proto.ProtoLocks;
import runtime.proto.WireFormat;

import java.io.IOException;

/**
 * Only a container: classes nested in an interface are implicitly public and static, so each
 * message is used as Messages6.Bundle2 and so on.
 */
public interface Messages6 {

    /**
     * Message with seven repeated message fields, numbered 1 to 7. Each tag is the field number
     * times 8 plus wire type 2 (length-delimited), so field 1 is tag 10 and field 7 is 7 * 8 + 2 =
     * 58.
     */
    final class Bundle2 extends NanoMessage {
        /**
         * Volatile so that the double-checked init in emptyArray hands other threads a fully built
         * array.
         */
        private static volatile Bundle2[] _emptyArray;
        public SessionDetails[] nodes;
        public ChannelState[] attributes;
        public Update[] records;
        public Session2[] groups;
        public Chunk[] columns;
        public Event[] indexes;
        public Bundle4[] rules;

        public Bundle2() {
            setDefaults();
        }

        /**
         * Lazily builds one shared zero-length array. It has no elements that could change, so
         * every caller can share the same instance. The lock object is common to all messages
         * here, so first calls from different types wait on each other briefly.
         */
        public static Bundle2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Bundle2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts from a fresh instance, so the result holds the defaults plus whatever the input
         * sets.
         */
        public static Bundle2 parseFrom(CodedInput input) throws IOException {
            return new Bundle2().mergeFrom(input);
        }

        public static Bundle2 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Bundle2(), data);
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base class size. writeTo mirrors this by calling super.writeTo last.
            // Both methods must visit the same fields with the same null checks, or the computed
            // size won't match the bytes written.
            int size = super.computeSerializedSize();
            SessionDetails[] sessionDetails = nodes;
            int i;
            if (sessionDetails != null && sessionDetails.length > 0) {
                for (i = 0; i < sessionDetails.length; i++) {
                    SessionDetails sessionDetail = sessionDetails[i];
                    // Null elements are skipped here and in writeTo alike, so a null slot neither
                    // adds to the size nor is written.
                    if (sessionDetail != null) {
                        size += CodedOutputByteBufferNano.w(
                                1, sessionDetail);
                    }
                }
            }
            ChannelState[] channelStates = attributes;
            if (channelStates != null && channelStates.length > 0) {
                for (i = 0; i < channelStates.length; i++) {
                    ChannelState channelState = channelStates[i];
                    if (channelState != null) {
                        size += CodedOutputByteBufferNano.w(
                                2, channelState);
                    }
                }
            }
            Update[] updateMessages = records;
            if (updateMessages != null && updateMessages.length > 0) {
                for (i = 0; i < updateMessages.length; i++) {
                    Update updateMessage = updateMessages[i];
                    if (updateMessage != null) {
                        size += CodedOutputByteBufferNano.w(
                                3, updateMessage);
                    }
                }
            }
            Session2[] session2s = groups;
            if (session2s != null && session2s.length > 0) {
                for (i = 0; i < session2s.length; i++) {
                    Session2 session2 = session2s[i];
                    if (session2 != null) {
                        size += CodedOutputByteBufferNano.w(4, session2);
                    }
                }
            }
            Chunk[] chunkMessages = columns;
            if (chunkMessages != null && chunkMessages.length > 0) {
                for (i = 0; i < chunkMessages.length; i++) {
                    Chunk chunkMessage = chunkMessages[i];
                    if (chunkMessage != null) {
                        size += CodedOutputByteBufferNano.w(
                                5, chunkMessage);
                    }
                }
            }
            Event[] eventMessages = indexes;
            if (eventMessages != null && eventMessages.length > 0) {
                for (i = 0; i < eventMessages.length; i++) {
                    Event eventMessage = eventMessages[i];
                    if (eventMessage != null) {
                        size += CodedOutputByteBufferNano.w(
                                6, eventMessage);
                    }
                }
            }
            Bundle4[] bundleMessages = rules;
            if (bundleMessages != null && bundleMessages.length > 0) {
                for (i = 0; i < bundleMessages.length; i++) {
                    Bundle4 bundleMessage = bundleMessages[i];
                    if (bundleMessage != null) {
                        size += CodedOutputByteBufferNano.w(7, bundleMessage);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields go out in field-number order, 1 to 7, followed by whatever the base class
            // writes.
            SessionDetails[] sessionDetails = nodes;
            int i;
            if (sessionDetails != null && sessionDetails.length > 0) {
                for (i = 0; i < sessionDetails.length; i++) {
                    SessionDetails sessionDetail = sessionDetails[i];
                    if (sessionDetail != null) {
                        output.w0(1, sessionDetail);
                    }
                }
            }
            ChannelState[] channelStates = attributes;
            if (channelStates != null && channelStates.length > 0) {
                for (i = 0; i < channelStates.length; i++) {
                    ChannelState channelState = channelStates[i];
                    if (channelState != null) {
                        output.w0(2, channelState);
                    }
                }
            }
            Update[] updateMessages = records;
            if (updateMessages != null && updateMessages.length > 0) {
                for (i = 0; i < updateMessages.length; i++) {
                    Update updateMessage = updateMessages[i];
                    if (updateMessage != null) {
                        output.w0(3, updateMessage);
                    }
                }
            }
            Session2[] session2s = groups;
            if (session2s != null && session2s.length > 0) {
                for (i = 0; i < session2s.length; i++) {
                    Session2 session2 = session2s[i];
                    if (session2 != null) {
                        output.w0(4, session2);
                    }
                }
            }
            Chunk[] chunkMessages = columns;
            if (chunkMessages != null && chunkMessages.length > 0) {
                for (i = 0; i < chunkMessages.length; i++) {
                    Chunk chunkMessage = chunkMessages[i];
                    if (chunkMessage != null) {
                        output.w0(5, chunkMessage);
                    }
                }
            }
            Event[] eventMessages = indexes;
            if (eventMessages != null && eventMessages.length > 0) {
                for (i = 0; i < eventMessages.length; i++) {
                    Event eventMessage = eventMessages[i];
                    if (eventMessage != null) {
                        output.w0(6, eventMessage);
                    }
                }
            }
            Bundle4[] bundleMessages = rules;
            if (bundleMessages != null && bundleMessages.length > 0) {
                for (i = 0; i < bundleMessages.length; i++) {
                    Bundle4 bundleMessage = bundleMessages[i];
                    if (bundleMessage != null) {
                        output.w0(7, bundleMessage);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * mergeFrom never writes into these arrays; it copies into a new one. So the default
         * arrays set here are not changed by parsing.
         */
        public Bundle2 setDefaults() {
            nodes = SessionDetails.getCachedInstances();
            attributes = ChannelState.getCachedInstances();
            records = Update.emptyArray();
            groups = Session2.emptyArray();
            columns = Chunk.emptyArray();
            indexes = Event.emptyArray();
            rules = Bundle4.emptyArray();
            // -1 marks the cached size as not computed, so a value from before the reset is not
            // reused.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Bundle2 mergeFrom(CodedInput input)
                throws IOException {
            // Repeated fields: every element but the last is followed by its own tag,
            // which is consumed here; the last one's following tag is read by the loop.
            while (true) {
                int tag = input.readTag();
                // Tag 0 is never a valid protobuf tag because field 0 doesn't exist, so it ends
                // the loop.
                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    // count is the number of new elements to read for this field. The array grows
                    // by exactly that much on top of what is already there.
                    int count = WireFormat.getRepeatedFieldArrayLength(input, 10);
                    SessionDetails[] current = nodes;
                    // A field that a caller set to null counts as empty, so parsing appends to
                    // nothing instead of failing.
                    int currentCount = current == null ? 0 : current.length;
                    // Repeated fields accumulate: parsing more input appends after the existing
                    // elements rather than replacing them. Example: with two nodes already present
                    // and count 3, the new array has 5 slots. Slots 0 and 1 are copied, and slots
                    // 2 to 4 are read.
                    SessionDetails[] combined = new SessionDetails[count + currentCount];
                    if (currentCount != 0) {
                        System.arraycopy(current, 0, combined, 0, currentCount);
                    }
                    // Together with the tail read below, this reads exactly count elements. In the
                    // example, slots 2 and 3 are read here and slot 4 below.
                    for (int i = currentCount; i < combined.length - 1; i++) {
                        combined[i] = new SessionDetails();
                        input.readMessage(combined[i]);
                        input.readTag();
                    }
                    combined[combined.length - 1] = new SessionDetails();
                    input.readMessage(combined[combined.length - 1]);
                    // The field is switched to the new array only after every element is read. An
                    // IOException partway through leaves the old array in place.
                    nodes = combined;
                } else if (tag == 18) {
                    // Fields 2 to 7 follow the same append pattern as field 1.
                    int count = WireFormat.getRepeatedFieldArrayLength(input, 18);
                    ChannelState[] current = attributes;
                    int currentCount = current == null ? 0 : current.length;
                    ChannelState[] combined = new ChannelState[count + currentCount];
                    if (currentCount != 0) {
                        System.arraycopy(current, 0, combined, 0, currentCount);
                    }
                    for (int i = currentCount; i < combined.length - 1; i++) {
                        combined[i] = new ChannelState();
                        input.readMessage(combined[i]);
                        input.readTag();
                    }
                    combined[combined.length - 1] = new ChannelState();
                    input.readMessage(combined[combined.length - 1]);
                    attributes = combined;
                } else if (tag == 26) {
                    int count = WireFormat.getRepeatedFieldArrayLength(input, 26);
                    Update[] current = records;
                    int currentCount = current == null ? 0 : current.length;
                    Update[] combined = new Update[count + currentCount];
                    if (currentCount != 0) {
                        System.arraycopy(current, 0, combined, 0, currentCount);
                    }
                    for (int i = currentCount; i < combined.length - 1; i++) {
                        combined[i] = new Update();
                        input.readMessage(combined[i]);
                        input.readTag();
                    }
                    combined[combined.length - 1] = new Update();
                    input.readMessage(combined[combined.length - 1]);
                    records = combined;
                } else if (tag == 34) {
                    int count = WireFormat.getRepeatedFieldArrayLength(input, 34);
                    Session2[] current = groups;
                    int currentCount = current == null ? 0 : current.length;
                    Session2[] combined = new Session2[count + currentCount];
                    if (currentCount != 0) {
                        System.arraycopy(current, 0, combined, 0, currentCount);
                    }
                    for (int i = currentCount; i < combined.length - 1; i++) {
                        combined[i] = new Session2();
                        input.readMessage(combined[i]);
                        input.readTag();
                    }
                    combined[combined.length - 1] = new Session2();
                    input.readMessage(combined[combined.length - 1]);
                    groups = combined;
                } else if (tag == 42) {
                    int count = WireFormat.getRepeatedFieldArrayLength(input, 42);
                    Chunk[] current = columns;
                    int currentCount = current == null ? 0 : current.length;
                    Chunk[] combined = new Chunk[count + currentCount];
                    if (currentCount != 0) {
                        System.arraycopy(current, 0, combined, 0, currentCount);
                    }
                    for (int i = currentCount; i < combined.length - 1; i++) {
                        combined[i] = new Chunk();
                        input.readMessage(combined[i]);
                        input.readTag();
                    }
                    combined[combined.length - 1] = new Chunk();
                    input.readMessage(combined[combined.length - 1]);
                    columns = combined;
                } else if (tag == 50) {
                    int count = WireFormat.getRepeatedFieldArrayLength(input, 50);
                    Event[] current = indexes;
                    int currentCount = current == null ? 0 : current.length;
                    Event[] combined = new Event[count + currentCount];
                    if (currentCount != 0) {
                        System.arraycopy(current, 0, combined, 0, currentCount);
                    }
                    for (int i = currentCount; i < combined.length - 1; i++) {
                        combined[i] = new Event();
                        input.readMessage(combined[i]);
                        input.readTag();
                    }
                    combined[combined.length - 1] = new Event();
                    input.readMessage(combined[combined.length - 1]);
                    indexes = combined;
                } else if (tag == 58) {
                    int count = WireFormat.getRepeatedFieldArrayLength(input, 58);
                    Bundle4[] current = rules;
                    int currentCount = current == null ? 0 : current.length;
                    Bundle4[] combined = new Bundle4[count + currentCount];
                    if (currentCount != 0) {
                        System.arraycopy(current, 0, combined, 0, currentCount);
                    }
                    for (int i = currentCount; i < combined.length - 1; i++) {
                        combined[i] = new Bundle4();
                        input.readMessage(combined[i]);
                        input.readTag();
                    }
                    combined[combined.length - 1] = new Bundle4();
                    input.readMessage(combined[combined.length - 1]);
                    rules = combined;
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }

    /**
     * Message with an int32 count (field 1), a nested Header3 (field 2), six booleans (fields 3 to
     * 8) and a boolean flag (field 9) whose presence is tracked separately from its value.
     */
    final class FlagsMessage extends NanoMessage {
        private static volatile FlagsMessage[] _emptyArray;
        public int count;
        public Header3 detail;
        public boolean optionA;
        public boolean optionB;
        public boolean optionC;
        public boolean optionD;
        public boolean optionE;
        public boolean optionF;
        /**
         * Private, so it changes only through setFlag, clearFlag or parsing, all of which keep bit
         * 0 of bitField in step.
         */
        private boolean flag;
        /**
         * Bit 0 records whether flag has been set. No other bit is used.
         */
        private int bitField;

        public FlagsMessage() {
            setDefaults();
        }

        public static FlagsMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new FlagsMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Only detail and flag are guarded. count and the six options are passed on every
            // call, whatever their value.
            size += CodedOutputByteBufferNano.s(1, count);
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(2, detail);
            }
            size += CodedOutputByteBufferNano.b(3, optionA);
            size += CodedOutputByteBufferNano.b(4, optionB);
            size += CodedOutputByteBufferNano.b(5, optionC);
            size += CodedOutputByteBufferNano.b(6, optionD);
            size += CodedOutputByteBufferNano.b(7, optionE);
            size += CodedOutputByteBufferNano.b(8, optionF);
            // Presence, not value, decides here. A flag set to false via setFlag is still counted
            // and written. A cleared or never-set flag adds nothing.
            if ((bitField & 1) != 0) {
                size += CodedOutputByteBufferNano.b(9, flag);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            output.s0(1, count);
            if (detail != null) {
                output.w0(2, detail);
            }
            output.b0(3, optionA);
            output.b0(4, optionB);
            output.b0(5, optionC);
            output.b0(6, optionD);
            output.b0(7, optionE);
            output.b0(8, optionF);
            if ((bitField & 1) != 0) {
                output.b0(9, flag);
            }
            super.writeTo(output);
        }

        /**
         * Clearing bitField drops flag's presence along with its value, so hasFlag is false after
         * a reset.
         */
        public FlagsMessage setDefaults() {
            bitField = 0;
            count = 0;
            detail = null;
            optionA = false;
            optionB = false;
            optionC = false;
            optionD = false;
            optionE = false;
            optionF = false;
            flag = false;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public FlagsMessage mergeFrom(CodedInput input)
                throws IOException {
            // Inside the switch, break only leaves the switch, and the break after it then ends
            // the loop. continue goes on to the next tag.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break;
                    case 8:
                        // Scalars overwrite, so the last occurrence in the input wins.
                        count = input.readInt32();
                        continue;
                    // The default case sits mid-switch, but Java matches cases by value, not
                    // position, so it handles only the tags not listed. An unknown tag that
                    // parseUnknownField rejects ends parsing.
                    default:
                        if (WireFormat.parseUnknownField(input, tag)) {
                            continue;
                        }
                        break;
                    case 18:
                        // A second field-2 entry merges into the existing Header3 rather than
                        // replacing it. A detail set before parsing is merged into in the same
                        // way.
                        if (detail == null) {
                            detail = new Header3();
                        }
                        input.readMessage(detail);
                        continue;
                    case 24:
                        optionA = input.readBool();
                        continue;
                    case 32:
                        optionB = input.readBool();
                        continue;
                    case 40:
                        optionC = input.readBool();
                        continue;
                    case 48:
                        optionD = input.readBool();
                        continue;
                    case 56:
                        optionE = input.readBool();
                        continue;
                    case 64:
                        optionF = input.readBool();
                        continue;
                    case 72:
                        flag = input.readBool();
                        // Parsing marks flag as present even when the value read is false, so it
                        // is written back on output.
                        bitField |= 1;
                        continue;
                }
                break;
            }
            return this;
        }

        public boolean getFlag() {
            return flag;
        }

        /**
         * Setting always marks presence, including setFlag(false).
         */
        public FlagsMessage setFlag(boolean value) {
            flag = value;
            bitField |= 1;
            return this;
        }

        public boolean hasFlag() {
            return (bitField & 1) != 0;
        }

        /**
         * Resets both value and presence. Afterwards flag reads false and is no longer serialized.
         */
        public FlagsMessage clearFlag() {
            flag = false;
            bitField &= ~1;
            return this;
        }

        public static FlagsMessage parseFrom(CodedInput input) throws IOException {
            return new FlagsMessage().mergeFrom(input);
        }

        public static FlagsMessage parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new FlagsMessage(), data);
        }
    }

    /**
     * Wrapper with one optional NameValue at field 1 (tag 10). A null item is absent and writes
     * nothing.
     */
    final class SingleItemHolderB extends NanoMessage {
        private static volatile SingleItemHolderB[] _emptyArray;
        public NameValue item;

        public SingleItemHolderB() {
            setDefaults();
        }

        public static SingleItemHolderB[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SingleItemHolderB[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) {
                size += CodedOutputByteBufferNano.w(1, item);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (item != null) {
                output.w0(1, item);
            }
            super.writeTo(output);
        }

        public SingleItemHolderB setDefaults() {
            item = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public SingleItemHolderB mergeFrom(CodedInput input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    // Repeated occurrences of field 1 merge into the same instance instead of
                    // replacing it.
                    if (item == null) {
                        item = new NameValue();
                    }
                    input.readMessage(item);
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static SingleItemHolderB parseFrom(CodedInput input) throws IOException {
            return new SingleItemHolderB().mergeFrom(input);
        }

        public static SingleItemHolderB parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new SingleItemHolderB(), data);
        }
    }

    /**
     * Same shape as SingleItemHolderB, but holding a Stats.
     */
    final class SingleItemHolder extends NanoMessage {
        private static volatile SingleItemHolder[] _emptyArray;
        public Stats item;

        public SingleItemHolder() {
            setDefaults();
        }

        public static SingleItemHolder[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SingleItemHolder[0];
                    }
                }
            }
            return _emptyArray;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null) {
                size += CodedOutputByteBufferNano.w(1, item);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (item != null) {
                output.w0(1, item);
            }
            super.writeTo(output);
        }

        public SingleItemHolder setDefaults() {
            item = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public SingleItemHolder mergeFrom(CodedInput input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (tag == 10) {
                    if (item == null) {
                        item = new Stats();
                    }
                    input.readMessage(item);
                } else if (!WireFormat.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        public static SingleItemHolder parseFrom(CodedInput input) throws IOException {
            return new SingleItemHolder().mergeFrom(input);
        }

        public static SingleItemHolder parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new SingleItemHolder(), data);
        }
    }

    /**
     * Message with no known fields. Parsing hands every tag to parseUnknownField.
     */
    final class EmptyMessage extends NanoMessage {
        private static volatile EmptyMessage[] _emptyArray;

        public EmptyMessage() {
            // Uses clear() where the other messages use setDefaults(). There are no fields, so
            // only the cached size is reset.
            clear();
        }

        public static EmptyMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static EmptyMessage parseFrom(CodedInput input) throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }

        public static EmptyMessage parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new EmptyMessage(), data);
        }

        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(CodedInput input) throws IOException {
            // No known fields: skip everything until the end of input.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    break;
                }
                if (!WireFormat.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }
    }
}
