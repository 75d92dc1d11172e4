package app.proto.messages2;

import app.proto.nano.CodedInput;
import app.proto.nano.NanoMessage;
import app.proto.nano.ProtoLocks;
import app.proto.nano.WireFormat;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

public interface Messages13 {

    /**
     * A message with no fields of its own. Parsing accepts any input and discards its fields.
     */
    final class EmptyMessage extends NanoMessage {

        private static volatile EmptyMessage[] cache;

        /**
         * A shared zero-length array is created once under ProtoLocks.LOCK. The volatile field
         * lets the unlocked first check see a fully assigned reference. All callers get the same
         * instance, which has no elements to modify.
         */
        public static EmptyMessage[] emptyArray() {
            if (cache == null) {
                synchronized (ProtoLocks.LOCK) {
                    if (cache == null) {
                        cache = new EmptyMessage[0];
                    }
                }
            }
            return cache;
        }

        public EmptyMessage() {
            clear();
        }

        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(CodedInput input) throws IOException {
            // Every field is skipped, so the message never holds state. Reading ends at tag 0 or
            // when skipField returns false.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (!WireFormat.skipField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * A fresh instance is filled, so nothing carries over from earlier data.
         */
        public static EmptyMessage parseFrom(CodedInput input) throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }

        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new EmptyMessage(), data);
        }
    }

    /**
     * Fields follow three write rules. Fields 1 to 4 are always written. Message fields are
     * written when non-null. The optional scalars and strings are written only when their bit in
     * presenceBits is set, whatever their value.
     */
    final class Config extends NanoMessage {

        // Bit mask of the optional fields that have been set.
        private int presenceBits;
        /**
         * Bits within presenceBits: count 0x1, retries 0x2, priority 0x4, sequence 0x8, active
         * 0x10, category 0x20, title 0x40, pinned 0x80, startTime 0x100, deadline 0x200, verified
         * 0x400, archived 0x800, label 0x1000, mode 0x2000. A bit must match in setters, clearers,
         * mergeFrom and writeTo.
         */
        private String label;
        private int count;
        private int retries;
        private String category;
        private String title;
        private int priority;
        private long deadline;
        private boolean verified;
        private boolean archived;
        public long id;
        public long parentId;
        public boolean enabled;
        public long timestamp;
        public CompositeMessage composite;
        private long sequence;
        public Location2 location;
        private boolean active;
        private boolean pinned;
        public Label3[] labels;
        public Envelope2[] envelopes;
        public Batch[] batches;
        public int[] kinds;
        public int[] states;
        public Attribute[] attributes;
        private long startTime;
        public Frame[] frames;
        public KeyValue keyValue;
        public String[] tags;
        public Options[] options;
        public Frame[] extraFrames;
        public ChunkInfo chunkInfo;
        private int mode;

        /**
         * A null argument throws NullPointerException, which keeps the string non-null. The bit is
         * set even for an empty string, so field 25 is then written.
         */
        public Config setLabel(final String value) {
            this.label = Objects.requireNonNull(value);
            this.presenceBits |= 0x1000;
            return this;
        }

        /**
         * Leaves the same state clear() does, an empty string with bit 0x1000 off, so field 25 is
         * not written.
         */
        public Config clearLabel() {
            this.label = "";
            this.presenceBits &= ~0x1000;
            return this;
        }

        public Config setCategory(final String value) {
            this.category = Objects.requireNonNull(value);
            this.presenceBits |= 0x20;
            return this;
        }

        public Config clearCategory() {
            this.category = "";
            this.presenceBits &= ~0x20;
            return this;
        }

        /**
         * Setting 0 still sets bit 2, so field 7 is written with the value 0.
         */
        public Config setRetries(final int value) {
            this.retries = value;
            this.presenceBits |= 2;
            return this;
        }

        /**
         * Setting false still sets bit 0x400, so field 23 is written as false.
         */
        public Config setVerified(final boolean value) {
            this.verified = value;
            this.presenceBits |= 0x400;
            return this;
        }

        public Config clearVerified() {
            this.verified = false;
            this.presenceBits &= ~0x400;
            return this;
        }

        public Config setCount(final int value) {
            this.count = value;
            this.presenceBits |= 1;
            return this;
        }

        public Config setTitle(final String value) {
            this.title = Objects.requireNonNull(value);
            this.presenceBits |= 0x40;
            return this;
        }

        public Config setArchived(final boolean value) {
            this.archived = value;
            this.presenceBits |= 0x800;
            return this;
        }

        public Config setPriority(final int value) {
            this.priority = value;
            this.presenceBits |= 4;
            return this;
        }

        /**
         * Value and bit are reset together; resetting only the value would still write field 8 as
         * 0.
         */
        public Config clearPriority() {
            this.priority = 0;
            this.presenceBits &= ~4;
            return this;
        }

        public Config setDeadline(final long value) {
            this.deadline = value;
            this.presenceBits |= 0x200;
            return this;
        }

        /**
         * Resets every field, public ones included. Strings become empty and repeated fields
         * become shared empty arrays rather than null. presenceBits goes to 0, so no optional
         * scalar is written until it is set or parsed again.
         */
        public Config clear() {
            this.presenceBits = 0;
            this.id = 0L;
            this.parentId = 0L;
            this.enabled = false;
            this.timestamp = 0L;
            this.composite = null;
            this.count = 0;
            this.retries = 0;
            this.priority = 0;
            this.sequence = 0L;
            this.location = null;
            this.active = false;
            this.category = "";
            this.title = "";
            this.pinned = false;
            this.labels = Label3.emptyArray();
            this.envelopes = Envelope2.emptyArray();
            this.batches = Batch.emptyArray();
            this.kinds = WireFormat.EMPTY_INT_ARRAY;
            this.states = WireFormat.EMPTY_INT_ARRAY;
            this.attributes = Attribute.emptyArray();
            this.startTime = 0L;
            this.deadline = 0L;
            this.verified = false;
            this.archived = false;
            this.label = "";
            this.frames = Frame.emptyArray();
            this.keyValue = null;
            this.tags = WireFormat.EMPTY_STRING_ARRAY;
            this.options = Options.emptyArray();
            this.extraFrames = Frame.emptyArray();
            this.chunkInfo = null;
            this.mode = 0;
            // Set to -1 so a size cached before the reset is not reused.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Config mergeFrom(final CodedInput input)
                throws java.io.IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // A tag is the field number shifted left three bits plus the wire type. 8 is field
                // 1 as a varint, 42 is field 5 length-delimited, and 144 and 146 are field 18 in
                // unpacked and packed form.
                case 8:
                    // Fields 1 to 4 carry no presence bit. A later occurrence simply overwrites
                    // the earlier value.
                    this.id = input.readInt64();
                    break;
                case 16:
                    this.parentId = input.readInt64();
                    break;
                case 24:
                    this.enabled = input.readBool();
                    break;
                case 32:
                    this.timestamp = input.readInt64();
                    break;
                case 42:
                    // A second occurrence of a singular message field merges into the existing
                    // instance rather than replacing it.
                    if (this.composite == null) {
                        this.composite = new CompositeMessage();
                    }
                    input.readMessage(this.composite);
                    break;
                case 48:
                    // Optional scalars record their presence bit as they are read, so a value
                    // equal to the default is still written back out.
                    this.count = input.readInt32();
                    this.presenceBits |= 1;
                    break;
                case 56:
                    this.retries = input.readInt32();
                    this.presenceBits |= 2;
                    break;
                case 64:
                    this.priority = input.readInt32();
                    this.presenceBits |= 4;
                    break;
                case 72:
                    this.sequence = input.readInt64();
                    this.presenceBits |= 8;
                    break;
                case 82:
                    if (this.location == null) {
                        this.location = new Location2();
                    }
                    input.readMessage(this.location);
                    break;
                case 88:
                    this.active = input.readBool();
                    this.presenceBits |= 0x10;
                    break;
                case 98:
                    this.category = input.readString();
                    this.presenceBits |= 0x20;
                    break;
                case 106:
                    this.title = input.readString();
                    this.presenceBits |= 0x40;
                    break;
                case 112:
                    this.pinned = input.readBool();
                    this.presenceBits |= 0x80;
                    break;
                case 122: {
                    // Repeated message fields append to what is already held, so merging the same
                    // bytes twice doubles the entries. A null array counts as empty.
                    final int arrayLength = WireFormat.repeatedFieldLength(input, 122);
                    final int i;
                    if (this.labels == null) {
                        i = 0;
                    } else {
                        i = this.labels.length;
                    }
                    final Label3[] newArray = new Label3[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.labels, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by a readTag that consumes the tag of
                    // the next element. The last element's trailing tag is left for the outer
                    // loop's readTag. Example: with 2 labels held and arrayLength 3, new elements
                    // land at indexes 2, 3 and 4, with two tags read in between.
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = new Label3();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Label3();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.labels = newArray;
                    break;
                }
                case 130: {
                    final int arrayLength = WireFormat.repeatedFieldLength(input, 130);
                    final int i;
                    if (this.envelopes == null) {
                        i = 0;
                    } else {
                        i = this.envelopes.length;
                    }
                    final Envelope2[] newArray = new Envelope2[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.envelopes, 0, newArray, 0, i);
                    }
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = new Envelope2();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Envelope2();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.envelopes = newArray;
                    break;
                }
                case 138: {
                    final int arrayLength = WireFormat.repeatedFieldLength(input, 138);
                    final int i;
                    if (this.batches == null) {
                        i = 0;
                    } else {
                        i = this.batches.length;
                    }
                    final Batch[] newArray = new Batch[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.batches, 0, newArray, 0, i);
                    }
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = new Batch();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Batch();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.batches = newArray;
                    break;
                }
                case 144: {
                    final int arrayLength = WireFormat.repeatedFieldLength(input, 144);
                    final int[] newValues = new int[arrayLength];
                    int updatedValueCount = 0;
                    for (int i = 0; i < arrayLength; ++i) {
                        if (i != 0) {
                            input.readTag();
                        }
                        final int value = input.readInt32();
                        // Only values 1 to 8 are kept. Any other value read for field 18 is
                        // dropped without error, so updatedValueCount can be less than
                        // arrayLength.
                        switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            newValues[updatedValueCount++] = value;
                            break;
                        }
                    }
                    // If every value read was unknown, kinds keeps its previous contents.
                    if (updatedValueCount != 0) {
                        final int i;
                        if (this.kinds == null) {
                            i = 0;
                        } else {
                            i = this.kinds.length;
                        }
                        // newValues is used as is only when nothing was held before and every
                        // value was kept, because then its length is exact. Otherwise an exactly
                        // sized array is built. Example: 2 held kinds plus 3 read values, one of
                        // them unknown, give a new array of length 4.
                        if (i != 0 || updatedValueCount != arrayLength) {
                            final int[] newArray = new int[i + updatedValueCount];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.kinds, 0, newArray, 0, i);
                            }
                            java.lang.System.arraycopy(newValues, 0, newArray, i,
                                    updatedValueCount);
                            this.kinds = newArray;
                        } else {
                            this.kinds = newValues;
                        }
                    }
                    break;
                }
                case 146: {
                    // Packed form of field 18: count the known values, then rewind and read them.
                    final int length = input.pushLimit(input.readRawVarint32());
                    final int startPos = input.getPosition();
                    int valueCount = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        final int value = input.readInt32();
                        switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            valueCount++;
                            break;
                        }
                    }
                    // With no known values, nothing is rewound and kinds keeps its previous
                    // contents. The first pass already reached the limit, so popLimit below
                    // resumes after the packed block. Example: a block holding 2, 9, 5 counts 2,
                    // and with 3 kinds already held newArray gets length 5; the 9 is dropped.
                    if (valueCount != 0) {
                        // The first pass consumed the packed bytes, so reading restarts at
                        // startPos. The limit pushed above still ends this second pass at the same
                        // byte. Only known values are stored, so i finishes at exactly the old
                        // length plus valueCount.
                        input.rewindToPosition(startPos);
                        int i;
                        if (this.kinds == null) {
                            i = 0;
                        } else {
                            i = this.kinds.length;
                        }
                        final int[] newArray = new int[valueCount + i];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.kinds, 0, newArray, 0, i);
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            final int value = input.readInt32();
                            switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                newArray[i] = value;
                                ++i;
                                break;
                            }
                        }
                        this.kinds = newArray;
                    }
                    input.popLimit(length);
                    break;
                }
                case 152: {
                    final int arrayLength = WireFormat.repeatedFieldLength(input, 152);
                    final int[] newValues = new int[arrayLength];
                    int updatedValueCount = 0;
                    for (int i = 0; i < arrayLength; ++i) {
                        if (i != 0) {
                            input.readTag();
                        }
                        final int value = input.readInt32();
                        // For field 19 the kept range is 0 to 10. Other values are dropped
                        // silently, as for kinds.
                        switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            newValues[updatedValueCount++] = value;
                            break;
                        }
                    }
                    if (updatedValueCount != 0) {
                        final int i;
                        if (this.states == null) {
                            i = 0;
                        } else {
                            i = this.states.length;
                        }
                        // The same rule as for kinds: newValues is reused only when states was
                        // empty and nothing was dropped.
                        if (i != 0 || updatedValueCount != arrayLength) {
                            final int[] newArray = new int[i + updatedValueCount];
                            if (i != 0) {
                                java.lang.System.arraycopy(this.states, 0, newArray, 0, i);
                            }
                            java.lang.System.arraycopy(newValues, 0, newArray, i,
                                    updatedValueCount);
                            this.states = newArray;
                        } else {
                            this.states = newValues;
                        }
                    }
                    break;
                }
                case 154: {
                    // Packed form of field 19: count the known values, then rewind and read them.
                    final int length = input.pushLimit(input.readRawVarint32());
                    final int startPos = input.getPosition();
                    int valueCount = 0;
                    // Counting pass for states: only values 0 to 10 are counted, matching the
                    // filter in the second pass below.
                    while (input.getBytesUntilLimit() > 0) {
                        final int value = input.readInt32();
                        switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            valueCount++;
                            break;
                        }
                    }
                    if (valueCount != 0) {
                        input.rewindToPosition(startPos);
                        int i;
                        if (this.states == null) {
                            i = 0;
                        } else {
                            i = this.states.length;
                        }
                        final int[] newArray = new int[valueCount + i];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.states, 0, newArray, 0, i);
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            final int value = input.readInt32();
                            switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                                newArray[i] = value;
                                ++i;
                                break;
                            }
                        }
                        this.states = newArray;
                    }
                    input.popLimit(length);
                    break;
                }
                case 162: {
                    final int arrayLength = WireFormat.repeatedFieldLength(input, 162);
                    final int i;
                    if (this.attributes == null) {
                        i = 0;
                    } else {
                        i = this.attributes.length;
                    }
                    final Attribute[] newArray = new Attribute[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.attributes, 0, newArray, 0, i);
                    }
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = new Attribute();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Attribute();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.attributes = newArray;
                    break;
                }
                case 168:
                    this.startTime = input.readInt64();
                    this.presenceBits |= 0x100;
                    break;
                case 176:
                    this.deadline = input.readInt64();
                    this.presenceBits |= 0x200;
                    break;
                case 184:
                    this.verified = input.readBool();
                    this.presenceBits |= 0x400;
                    break;
                case 192:
                    this.archived = input.readBool();
                    this.presenceBits |= 0x800;
                    break;
                case 202:
                    this.label = input.readString();
                    this.presenceBits |= 0x1000;
                    break;
                case 210: {
                    final int arrayLength = WireFormat.repeatedFieldLength(input, 210);
                    final int i;
                    if (this.frames == null) {
                        i = 0;
                    } else {
                        i = this.frames.length;
                    }
                    final Frame[] newArray = new Frame[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.frames, 0, newArray, 0, i);
                    }
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = new Frame();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Frame();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.frames = newArray;
                    break;
                }
                case 218:
                    if (this.keyValue == null) {
                        this.keyValue = new KeyValue();
                    }
                    input.readMessage(this.keyValue);
                    break;
                case 226: {
                    final int arrayLength = WireFormat.repeatedFieldLength(input, 226);
                    final int i;
                    if (this.tags == null) {
                        i = 0;
                    } else {
                        i = this.tags.length;
                    }
                    final String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.tags, 0, newArray, 0, i);
                    }
                    // Strings follow the same tag pattern as the message arrays, but each element
                    // is read directly and has no object to merge into.
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = input.readString();
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = input.readString();
                    this.tags = newArray;
                    break;
                }
                case 234: {
                    final int arrayLength = WireFormat.repeatedFieldLength(input, 234);
                    final int i;
                    if (this.options == null) {
                        i = 0;
                    } else {
                        i = this.options.length;
                    }
                    final Options[] newArray = new Options[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.options, 0, newArray, 0, i);
                    }
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = new Options();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Options();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.options = newArray;
                    break;
                }
                case 242: {
                    final int arrayLength = WireFormat.repeatedFieldLength(input, 242);
                    final int i;
                    if (this.extraFrames == null) {
                        i = 0;
                    } else {
                        i = this.extraFrames.length;
                    }
                    final Frame[] newArray = new Frame[i + arrayLength];
                    if (i != 0) {
                        java.lang.System.arraycopy(this.extraFrames, 0, newArray, 0, i);
                    }
                    for (int index = i; index < newArray.length - 1; ++index) {
                        newArray[index] = new Frame();
                        input.readMessage(newArray[index]);
                        input.readTag();
                    }
                    newArray[newArray.length - 1] = new Frame();
                    input.readMessage(newArray[newArray.length - 1]);
                    this.extraFrames = newArray;
                    break;
                }
                case 250:
                    if (this.chunkInfo == null) {
                        this.chunkInfo = new ChunkInfo();
                    }
                    input.readMessage(this.chunkInfo);
                    break;
                // Tag 256 is field 32 as a varint, the highest field number handled here.
                case 256:
                    this.mode = input.readInt32();
                    this.presenceBits |= 0x2000;
                    break;
                default:
                    // Unrecognised fields are skipped without being stored in this class. Parsing
                    // stops and returns this when skipField reports false.
                    if (!WireFormat.skipField(input, tag)) {
                        return this;
                    }
                }
            }
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields 1 to 4 are written unconditionally, even when they are zero or false.
            output.u0(1, this.id);
            output.u0(2, this.parentId);
            output.writeBool(3, this.enabled);
            output.u0(4, this.timestamp);
            if (this.composite != null) {
                output.w0(5, this.composite);
            }
            // Optional scalars are written only when their bit is set, regardless of value.
            if ((this.presenceBits & 1) != 0) {
                output.s0(6, this.count);
            }
            if ((this.presenceBits & 2) != 0) {
                output.s0(7, this.retries);
            }
            if ((this.presenceBits & 4) != 0) {
                output.s0(8, this.priority);
            }
            if ((this.presenceBits & 8) != 0) {
                output.u0(9, this.sequence);
            }
            if (this.location != null) {
                output.w0(10, this.location);
            }
            if ((this.presenceBits & 0x10) != 0) {
                output.writeBool(11, this.active);
            }
            if ((this.presenceBits & 0x20) != 0) {
                output.writeString(12, this.category);
            }
            if ((this.presenceBits & 0x40) != 0) {
                output.writeString(13, this.title);
            }
            if ((this.presenceBits & 0x80) != 0) {
                output.writeBool(14, this.pinned);
            }
            // Null elements inside a repeated array are skipped rather than written, so the count
            // written can be smaller than the array length.
            if (this.labels != null && this.labels.length > 0) {
                for (int i = 0; i < this.labels.length; ++i) {
                    final Label3 element = this.labels[i];
                    if (element != null) {
                        output.w0(15, element);
                    }
                }
            }
            if (this.envelopes != null && this.envelopes.length > 0) {
                for (int i = 0; i < this.envelopes.length; ++i) {
                    final Envelope2 element = this.envelopes[i];
                    if (element != null) {
                        output.w0(16, element);
                    }
                }
            }
            if (this.batches != null && this.batches.length > 0) {
                for (int i = 0; i < this.batches.length; ++i) {
                    final Batch element = this.batches[i];
                    if (element != null) {
                        output.w0(17, element);
                    }
                }
            }
            // Each value goes out in its own call with field number 18. mergeFrom reads both the
            // per-element form, tag 144, and the packed form, tag 146.
            if (this.kinds != null && this.kinds.length > 0) {
                for (int i = 0; i < this.kinds.length; ++i) {
                    output.s0(18, this.kinds[i]);
                }
            }
            if (this.states != null && this.states.length > 0) {
                for (int i = 0; i < this.states.length; ++i) {
                    output.s0(19, this.states[i]);
                }
            }
            if (this.attributes != null && this.attributes.length > 0) {
                for (int i = 0; i < this.attributes.length; ++i) {
                    final Attribute element = this.attributes[i];
                    if (element != null) {
                        output.w0(20, element);
                    }
                }
            }
            if ((this.presenceBits & 0x100) != 0) {
                output.u0(21, this.startTime);
            }
            if ((this.presenceBits & 0x200) != 0) {
                output.u0(22, this.deadline);
            }
            if ((this.presenceBits & 0x400) != 0) {
                output.writeBool(23, this.verified);
            }
            if ((this.presenceBits & 0x800) != 0) {
                output.writeBool(24, this.archived);
            }
            if ((this.presenceBits & 0x1000) != 0) {
                output.writeString(25, this.label);
            }
            if (this.frames != null && this.frames.length > 0) {
                for (int i = 0; i < this.frames.length; ++i) {
                    final Frame element = this.frames[i];
                    if (element != null) {
                        output.w0(26, element);
                    }
                }
            }
            if (this.keyValue != null) {
                output.w0(27, this.keyValue);
            }
            if (this.tags != null && this.tags.length > 0) {
                for (int i = 0; i < this.tags.length; ++i) {
                    final String element = this.tags[i];
                    if (element != null) {
                        output.writeString(28, element);
                    }
                }
            }
            if (this.options != null && this.options.length > 0) {
                for (int i = 0; i < this.options.length; ++i) {
                    final Options element = this.options[i];
                    if (element != null) {
                        output.w0(29, element);
                    }
                }
            }
            if (this.extraFrames != null && this.extraFrames.length > 0) {
                for (int i = 0; i < this.extraFrames.length; ++i) {
                    final Frame element = this.extraFrames[i];
                    if (element != null) {
                        output.w0(30, element);
                    }
                }
            }
            if (this.chunkInfo != null) {
                output.w0(31, this.chunkInfo);
            }
            if ((this.presenceBits & 0x2000) != 0) {
                output.s0(32, this.mode);
            }
            // Runs last, after every field of this class has been written.
            super.writeTo(output);
        }
    }
}
