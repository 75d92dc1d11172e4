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
 * Each nested type reads and writes its own fields in protobuf wire format.
 */
public interface Messages6 {

    /**
     * A request whose two repeated code fields keep only listed values when parsed. Only label has
     * an explicit presence bit, held in bit 1 of presence.
     */
    final class Request2 extends NanoMessage {
        /**
         * One shared zero-length array is created on first use and then returned to every caller.
         */
        private static volatile Request2[] emptyCache;
        private int presence;
        public Header3 header;
        public int width;
        public int height;
        public int[] codes;
        private String label;
        public NameValue location;
        public int[] extraCodes;

        public Request2() {
            clear();
        }

        public static Request2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    // This second check under the lock means concurrent first callers all receive
                    // the same instance.
                    if (emptyCache == null) {
                        emptyCache = new Request2[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Reads fields until tag 0 or until parseUnknownField returns false.
         */
        public static Request2 parseFrom(CodedInput input) throws IOException {
            return new Request2().mergeFrom(input);
        }

        public static Request2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Request2(), data);
        }

        @Override
        public int getSerializedSize() {
            // This must count exactly what writeTo emits, under the same conditions, or the
            // computed size will not match the bytes written.
            int i = super.getSerializedSize();
            if (this.header != null) {
                i += CodedOutputByteBufferNano.w(1, this.header);
            }
            // width and height are counted on every call, whatever their value, matching the
            // unconditional writes in writeTo.
            i += CodedOutputByteBufferNano.s(2, this.width);
            i += CodedOutputByteBufferNano.s(3, this.height);
            if (this.codes != null && this.codes.length > 0) {
                int size = 0;
                for (int j = 0; j < this.codes.length; j++) {
                    size += CodedOutputByteBufferNano.t(this.codes[j]);
                }
                i += size;
                // Each element carries its own tag. Field 4 with varint wire type is tag 32, which
                // fits in one byte. Example: codes {3, 12} add 2 value bytes plus 2 tag bytes.
                i += this.codes.length * 1;
            }
            // label is counted only while its presence bit is set, so a label explicitly set to ""
            // is still sent.
            if ((this.presence & 1) != 0) {
                i += CodedOutputByteBufferNano.I(5, this.label);
            }
            if (this.location != null) {
                i += CodedOutputByteBufferNano.w(6, this.location);
            }
            if (this.extraCodes != null && this.extraCodes.length > 0) {
                int size = 0;
                for (int j = 0; j < this.extraCodes.length; j++) {
                    size += CodedOutputByteBufferNano.t(this.extraCodes[j]);
                }
                i += size;
                // Field 7 with varint wire type is tag 56, also one byte per element.
                i += this.extraCodes.length * 1;
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.w0(1, this.header);
            }
            output.s0(2, this.width);
            output.s0(3, this.height);
            // Codes are always written with one tag per element, never packed. mergeFrom accepts
            // both the unpacked and the packed form.
            if (this.codes != null && this.codes.length > 0) {
                for (int i = 0; i < this.codes.length; i++) {
                    output.s0(4, this.codes[i]);
                }
            }
            if ((this.presence & 1) != 0) {
                output.O0(5, this.label);
            }
            if (this.location != null) {
                output.w0(6, this.location);
            }
            if (this.extraCodes != null && this.extraCodes.length > 0) {
                for (int i = 0; i < this.extraCodes.length; i++) {
                    output.s0(7, this.extraCodes[i]);
                }
            }
            super.writeTo(output);
        }

        /**
         * Resets every field to its default and sets cachedSize to -1. Repeated fields get a
         * shared empty array rather than null.
         */
        public Request2 clear() {
            this.presence = 0;
            this.header = null;
            this.width = 0;
            this.height = 0;
            this.codes = WireFormat.EMPTY_INT_ARRAY;
            this.label = "";
            this.location = null;
            this.extraCodes = WireFormat.EMPTY_INT_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Unsets label; hasLabel then returns false and getLabel returns "".
         */
        public Request2 clearLabel() {
            this.label = "";
            this.presence &= ~1;
            return this;
        }

        public String getLabel() {
            return this.label;
        }

        /**
         * Separates an unset label from one set to "", since getLabel returns "" in both cases.
         */
        public boolean hasLabel() {
            return (this.presence & 1) != 0;
        }

        @Override
        public Request2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    // Tag 0 ends the message.
                    return this;
                case 10: {
                    // An existing header is reused, so a second occurrence merges into it instead
                    // of replacing it.
                    if (this.header == null) {
                        this.header = new Header3();
                    }
                    input.readMessage(this.header);
                    continue;
                }
                case 16: {
                    this.width = input.readInt32();
                    continue;
                }
                case 24: {
                    this.height = input.readInt32();
                    continue;
                }
                case 32: {
                    // The first element's tag was already consumed by readTag above. Each later
                    // element needs its own tag read before its value.
                    int length = WireFormat.getRepeatedFieldArrayLength(input, 32);
                    // Sized for every element seen. Rejected values leave unused slots at the end,
                    // and count tracks how many are filled.
                    int[] values = new int[length];
                    int count = 0;
                    for (int l = 0; l < length; l++) {
                        if (l != 0) {
                            input.readTag();
                        }
                        int value = input.readInt32();
                        // Only codes 0..15 are kept; others are skipped.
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
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            values[count++] = value;
                            break;
                        default:
                            break;
                        }
                    }
                    // Rejected values are discarded, not kept as unknown fields. If every value is
                    // rejected, codes is left unchanged.
                    if (count != 0) {
                        int n = this.codes == null ? 0 : this.codes.length;
                        // values is taken as-is only when nothing precedes it and no slot went
                        // unused. Otherwise an exact-size copy is appended to the existing codes.
                        // Example: existing {1} and input {2, 99, 5} give {1, 2, 5}.
                        if (n == 0 && count == length) {
                            this.codes = values;
                        } else {
                            int[] merged = new int[n + count];
                            if (n != 0) {
                                System.arraycopy(this.codes, 0, merged, 0, n);
                            }
                            System.arraycopy(values, 0, merged, n, count);
                            this.codes = merged;
                        }
                    }
                    continue;
                }
                case 34: {
                    // Packed form: count the accepted codes, then rewind and read them.
                    int limit = input.pushLimit(input.readRawVarint32());
                    // The first pass only counts accepted values, so merged can be allocated at
                    // its exact size. start marks where the second pass resumes.
                    int start = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        switch (input.readInt32()) {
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
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            count++;
                            break;
                        default:
                            break;
                        }
                    }
                    if (count != 0) {
                        // Rewinding happens only when something will be kept. With count 0, the
                        // payload has already been read up to the limit.
                        input.rewindToPosition(start);
                        int k = this.codes == null ? 0 : this.codes.length;
                        int[] merged = new int[count + k];
                        if (k != 0) {
                            System.arraycopy(this.codes, 0, merged, 0, k);
                        }
                        // This pass must accept exactly the same values as the counting pass.
                        // Otherwise merged would overflow or be left with zero-filled slots.
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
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
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                                merged[k++] = value;
                                break;
                            default:
                                break;
                            }
                        }
                        this.codes = merged;
                    }
                    // Restores the outer limit after both passes, including when nothing was kept.
                    input.popLimit(limit);
                    continue;
                }
                case 42: {
                    // A later occurrence replaces the earlier label.
                    this.label = input.readString();
                    this.presence |= 1;
                    continue;
                }
                // An existing location is reused, so repeated occurrences merge into one instance.
                case 50: {
                    if (this.location == null) {
                        this.location = new NameValue();
                    }
                    input.readMessage(this.location);
                    continue;
                }
                case 56: {
                    // Same scheme as field 4, with the accepted set listed below.
                    int length = WireFormat.getRepeatedFieldArrayLength(input, 56);
                    int[] values = new int[length];
                    int count = 0;
                    for (int l = 0; l < length; l++) {
                        if (l != 0) {
                            input.readTag();
                        }
                        int value = input.readInt32();
                        // Only codes 0..7 and 20..22 are kept; others are skipped.
                        switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 20:
                        case 21:
                        case 22:
                            values[count++] = value;
                            break;
                        default:
                            break;
                        }
                    }
                    if (count != 0) {
                        int n = this.extraCodes == null ? 0 : this.extraCodes.length;
                        // Same reuse rule as for codes. Example: existing {} and input {3, 21}
                        // give that same array; input {3, 9} gives {3}.
                        if (n == 0 && count == length) {
                            this.extraCodes = values;
                        } else {
                            int[] merged = new int[n + count];
                            if (n != 0) {
                                System.arraycopy(this.extraCodes, 0, merged, 0, n);
                            }
                            System.arraycopy(values, 0, merged, n, count);
                            this.extraCodes = merged;
                        }
                    }
                    continue;
                }
                case 58: {
                    // Packed form: count the accepted codes, then rewind and read them.
                    int limit = input.pushLimit(input.readRawVarint32());
                    // Both switch blocks in this case must list the same values, as for field 4.
                    int start = input.getPosition();
                    int count = 0;
                    while (input.getBytesUntilLimit() > 0) {
                        switch (input.readInt32()) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 20:
                        case 21:
                        case 22:
                            count++;
                            break;
                        default:
                            break;
                        }
                    }
                    if (count != 0) {
                        input.rewindToPosition(start);
                        int k = this.extraCodes == null ? 0 : this.extraCodes.length;
                        int[] merged = new int[count + k];
                        if (k != 0) {
                            System.arraycopy(this.extraCodes, 0, merged, 0, k);
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            int value = input.readInt32();
                            switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 20:
                            case 21:
                            case 22:
                                merged[k++] = value;
                                break;
                            default:
                                break;
                            }
                        }
                        this.extraCodes = merged;
                    }
                    input.popLimit(limit);
                    continue;
                }
                default: {
                    // A false return ends this message's parse, and the rest of the input is left
                    // to the caller.
                    if (!WireFormat.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                }
            }
        }

        public Request2 setLabel(String value) {
            // Null is rejected with a NullPointerException. clearLabel is the way to unset the
            // label.
            this.label = Objects.requireNonNull(value);
            this.presence |= 1;
            return this;
        }
    }

    /**
     * A list of Document2 entries in field 1. Null entries are skipped both when sizing and when
     * writing.
     */
    final class RequestBatch extends NanoMessage {
        private static volatile RequestBatch[] emptyCache;
        public Document2[] entries;

        public RequestBatch() {
            clear();
        }

        public static RequestBatch[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new RequestBatch[0];
                    }
                }
            }
            return emptyCache;
        }

        public static RequestBatch parseFrom(CodedInput input) throws IOException {
            return new RequestBatch().mergeFrom(input);
        }

        public static RequestBatch parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new RequestBatch(), data);
        }

        @Override
        public int getSerializedSize() {
            int i = super.getSerializedSize();
            if (this.entries != null && this.entries.length > 0) {
                for (int j = 0; j < this.entries.length; j++) {
                    Document2 document = this.entries[j];
                    if (document != null) {
                        i += CodedOutputByteBufferNano.w(1, document);
                    }
                }
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; i++) {
                    Document2 document = this.entries[i];
                    if (document != null) {
                        output.w0(1, document);
                    }
                }
            }
            super.writeTo(output);
        }

        public RequestBatch clear() {
            this.entries = Document2.getCache();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public RequestBatch mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // j counts the run of field-1 entries that starts with this one, whose tag is
                    // already consumed. New entries are appended after any existing ones.
                    int j = WireFormat.getRepeatedFieldArrayLength(input, 10);
                    int k = this.entries == null ? 0 : this.entries.length;
                    Document2[] documents = new Document2[k + j];
                    if (k != 0) {
                        System.arraycopy(this.entries, 0, documents, 0, k);
                    }
                    // Every entry but the last is followed by a read of the next entry's tag. The
                    // last is read without one, so the outer loop's readTag picks up whatever
                    // field follows. Example: 2 existing entries and j = 3 fill indices 2 and 3 in
                    // the loop and index 4 after it.
                    while (k < documents.length - 1) {
                        documents[k] = new Document2();
                        input.readMessage(documents[k]);
                        input.readTag();
                        ++k;
                    }
                    documents[k] = new Document2();
                    input.readMessage(documents[k]);
                    this.entries = documents;
                    continue;
                }
                default: {
                    if (!WireFormat.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                }
            }
        }
    }

    /**
     * count is written on every call. value has an explicit presence bit, bit 1 of presence.
     */
    final class Reply extends NanoMessage {
        private static volatile Reply[] emptyCache;
        private int presence;
        public Device first;
        public Header3 second;
        public int count;
        private int value;

        public Reply() {
            clear();
        }

        public static Reply[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Reply[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Reply parseFrom(CodedInput input) throws IOException {
            return new Reply().mergeFrom(input);
        }

        public static Reply parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Reply(), data);
        }

        @Override
        public int getSerializedSize() {
            int i = super.getSerializedSize();
            if (this.first != null) {
                i += CodedOutputByteBufferNano.w(1, this.first);
            }
            if (this.second != null) {
                i += CodedOutputByteBufferNano.w(2, this.second);
            }
            i += CodedOutputByteBufferNano.s(3, this.count);
            // value is sent only when set, so an explicit 0 stays distinguishable from unset.
            if ((this.presence & 1) != 0) {
                i += CodedOutputByteBufferNano.s(4, this.value);
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.first != null) {
                output.w0(1, this.first);
            }
            if (this.second != null) {
                output.w0(2, this.second);
            }
            output.s0(3, this.count);
            if ((this.presence & 1) != 0) {
                output.s0(4, this.value);
            }
            super.writeTo(output);
        }

        public Reply clear() {
            this.presence = 0;
            this.first = null;
            this.second = null;
            this.count = 0;
            this.value = 0;
            this.cachedSize = -1;
            return this;
        }

        public Reply clearValue() {
            this.value = 0;
            this.presence &= ~1;
            return this;
        }

        public int getValue() {
            return this.value;
        }

        public boolean hasValue() {
            return (this.presence & 1) != 0;
        }

        @Override
        public Reply mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Existing sub-messages are reused, so repeated occurrences of fields 1 and 2
                    // merge into them.
                    if (this.first == null) {
                        this.first = new Device();
                    }
                    input.readMessage(this.first);
                    continue;
                }
                case 18: {
                    if (this.second == null) {
                        this.second = new Header3();
                    }
                    input.readMessage(this.second);
                    continue;
                }
                case 24: {
                    this.count = input.readInt32();
                    continue;
                }
                case 32: {
                    this.value = input.readInt32();
                    this.presence |= 1;
                    continue;
                }
                default: {
                    if (!WireFormat.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                }
            }
        }

        /**
         * Marks value present even when it is 0.
         */
        public Reply setValue(int value) {
            this.value = value;
            this.presence |= 1;
            return this;
        }
    }

    /**
     * A list of Batch4 entries in field 1, handled the same way as RequestBatch.
     */
    final class ItemBatch extends NanoMessage {
        private static volatile ItemBatch[] emptyCache;
        public Batch4[] entries;

        public ItemBatch() {
            clear();
        }

        public static ItemBatch[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new ItemBatch[0];
                    }
                }
            }
            return emptyCache;
        }

        public static ItemBatch parseFrom(CodedInput input) throws IOException {
            return new ItemBatch().mergeFrom(input);
        }

        public static ItemBatch parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new ItemBatch(), data);
        }

        @Override
        public int getSerializedSize() {
            int i = super.getSerializedSize();
            if (this.entries != null && this.entries.length > 0) {
                for (int j = 0; j < this.entries.length; j++) {
                    Batch4 batch = this.entries[j];
                    if (batch != null) {
                        i += CodedOutputByteBufferNano.w(1, batch);
                    }
                }
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; i++) {
                    Batch4 batch = this.entries[i];
                    if (batch != null) {
                        output.w0(1, batch);
                    }
                }
            }
            super.writeTo(output);
        }

        public ItemBatch clear() {
            this.entries = Batch4.lazyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public ItemBatch mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10: {
                    int j = WireFormat.getRepeatedFieldArrayLength(input, 10);
                    int k = this.entries == null ? 0 : this.entries.length;
                    Batch4[] batches = new Batch4[k + j];
                    if (k != 0) {
                        System.arraycopy(this.entries, 0, batches, 0, k);
                    }
                    // The same run-reading scheme as in RequestBatch: the last entry is read
                    // without a trailing tag read.
                    while (k < batches.length - 1) {
                        batches[k] = new Batch4();
                        input.readMessage(batches[k]);
                        input.readTag();
                        ++k;
                    }
                    batches[k] = new Batch4();
                    input.readMessage(batches[k]);
                    this.entries = batches;
                    continue;
                }
                default: {
                    if (!WireFormat.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                }
            }
        }
    }

    /**
     * A single optional Device in field 1. A null payload writes nothing.
     */
    final class Wrapper2 extends NanoMessage {
        private static volatile Wrapper2[] emptyCache;
        public Device payload;

        public Wrapper2() {
            clear();
        }

        public static Wrapper2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Wrapper2[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Wrapper2 parseFrom(CodedInput input) throws IOException {
            return new Wrapper2().mergeFrom(input);
        }

        public static Wrapper2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Wrapper2(), data);
        }

        @Override
        public int getSerializedSize() {
            int i = super.getSerializedSize();
            if (this.payload != null) {
                i += CodedOutputByteBufferNano.w(1, this.payload);
            }
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.payload != null) {
                output.w0(1, this.payload);
            }
            super.writeTo(output);
        }

        public Wrapper2 clear() {
            this.payload = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Wrapper2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                case 10: {
                    if (this.payload == null) {
                        this.payload = new Device();
                    }
                    input.readMessage(this.payload);
                    continue;
                }
                default: {
                    if (!WireFormat.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                }
            }
        }
    }

    /**
     * A single int in field 1 that is counted and written on every call, including when it is 0.
     */
    final class Status2 extends NanoMessage {
        private static volatile Status2[] emptyCache;
        public int code;

        public Status2() {
            clear();
        }

        public static Status2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Status2[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Status2 parseFrom(CodedInput input) throws IOException {
            return new Status2().mergeFrom(input);
        }

        public static Status2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Status2(), data);
        }

        @Override
        public int getSerializedSize() {
            int i = super.getSerializedSize();
            i += CodedOutputByteBufferNano.s(1, this.code);
            return i;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.s0(1, this.code);
            super.writeTo(output);
        }

        public Status2 clear() {
            this.code = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public Status2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type.
                case 8: {
                    this.code = input.readInt32();
                    continue;
                }
                default: {
                    if (!WireFormat.parseUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
                }
                }
            }
        }
    }

}
