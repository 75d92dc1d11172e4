package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

/**
 * Each nested class maps one message to the protobuf wire format. A tag is (field number << 3) |
 * wire type. Varint fields 1 to 4 therefore arrive as tags 8, 16, 24 and 32, and length-delimited
 * fields 1 to 3 as tags 10, 18 and 26. In every class, computeSerializedSize and writeTo must
 * cover the same fields under the same conditions, or the written bytes will not match the
 * computed size.
 */
public interface Messages8 {

    // Message: CountMessage
    final class CountMessage extends nano.proto.runtime.core.NanoMessage {
        /**
         * A single zero-length array handed out by emptyArray(). It is volatile so that, under
         * double-checked locking, a thread that sees it non-null also sees the fully built array.
         */
        private static volatile CountMessage[] emptyCache;

        public int count;

        public CountMessage() {
            setDefaults();
        }

        /**
         * Creates the empty array lazily and only once. The second null check inside the lock
         * stops two racing threads from each installing their own array. The lock is the runtime's
         * shared one, so every message class in this file contends on it.
         */
        public static CountMessage[] emptyArray() {
            if (emptyCache == null) {
                synchronized (nano.proto.runtime.core.ProtoLocks.lock)  {
                    if (emptyCache == null) {
                        emptyCache = new CountMessage[0];
                    }
                }
            }
            return emptyCache;
        }

        public static CountMessage parseFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            // Parses into a fresh instance, so fields missing from the input keep the defaults set
            // by the constructor.
            return new CountMessage().mergeFrom(cis);
        }

        public static CountMessage parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return parseFrom(new CountMessage(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // count is sized and written whatever its value, including 0.
            size += CodedOutputByteBufferNano.s(1, count);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            cos.s0(1, count);
            super.writeTo(cos);
        }

        public CountMessage setDefaults() {
            count = 0;
            // -1 marks the cached size as not yet computed. Every setDefaults in this file does
            // the same after resetting its fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public CountMessage mergeFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            // Reads tags until input ends. Each break below leaves only the switch, so the loop
            // goes on to the next tag. A scalar field seen twice keeps the last value read.
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    // Tag 0 ends parsing. Field number 0 is not valid in the wire format, so no
                    // real field produces it.
                    case 0: return this;
                    case 8: {
                        // field: count (int32)
                        count = cis.readInt32();
                        break;
                    }
                    default: {
                        // Unknown tags are skipped and not stored by this class, so they are not
                        // written back out. If skipField reports false, parsing stops and returns
                        // the fields read so far.
                        if (!nano.proto.runtime.core.WireFormat.skipField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: VersionedRef
    final class VersionedRef extends nano.proto.runtime.core.NanoMessage {
        /**
         * Holds a version and an optional reference. reference is null when absent and is then
         * left out of both size and output.
         */
        private static volatile VersionedRef[] emptyCache;

        public long version;
        public Messages2.Session2 reference;

        public VersionedRef() {
            setDefaults();
        }

        public static VersionedRef[] emptyArray() {
            if (emptyCache == null) {
                synchronized (nano.proto.runtime.core.ProtoLocks.lock)  {
                    if (emptyCache == null) {
                        emptyCache = new VersionedRef[0];
                    }
                }
            }
            return emptyCache;
        }

        public static VersionedRef parseFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            return new VersionedRef().mergeFrom(cis);
        }

        public static VersionedRef parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return parseFrom(new VersionedRef(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // field: version (int64)
            size += CodedOutputByteBufferNano.u(2, version);
            // field: reference (message)
            if (reference != null) {
                // reference adds to the size only when non-null, while version above is counted
                // even when it is 0.
                size += CodedOutputByteBufferNano.w(1, reference);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            // field: reference (message)
            if (reference != null) {
                // reference is written before version so the output follows ascending field
                // numbers. The size sum above adds them in another order, which does not change
                // the total.
                cos.w0(1, reference);
            }
            // field: version (int64)
            cos.u0(2, version);
            super.writeTo(cos);
        }

        public VersionedRef setDefaults() {
            version = 0L;
            // null means absent, so writeTo omits field 1 after a reset.
            reference = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public VersionedRef mergeFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    // Tag 16 = (2 << 3) | 0, which is field 2 as a varint.
                    case 16: {
                        // field: version (int64)
                        version = cis.readInt64();
                        break;
                    }
                    // Tag 10 = (1 << 3) | 2, which is field 1, length-delimited.
                    case 10: {
                        // field: reference (message)
                        if (reference == null) {
                            // An existing reference is reused, so a repeated field 1 merges into
                            // it instead of replacing it. A new instance is made only the first
                            // time the field is seen.
                            reference = new Messages2.Session2();
                        }
                        cis.readMessage(reference);
                        break;
                    }
                    default: {
                        if (!nano.proto.runtime.core.WireFormat.skipField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: RefMessage
    final class RefMessage extends nano.proto.runtime.core.NanoMessage {
        /**
         * One optional reference in field 1, with the same layout and merge rules as the reference
         * in VersionedRef.
         */
        private static volatile RefMessage[] emptyCache;

        public Messages2.Session2 reference;

        public RefMessage() {
            setDefaults();
        }

        public static RefMessage[] emptyArray() {
            if (emptyCache == null) {
                synchronized (nano.proto.runtime.core.ProtoLocks.lock)  {
                    if (emptyCache == null) {
                        emptyCache = new RefMessage[0];
                    }
                }
            }
            return emptyCache;
        }

        public static RefMessage parseFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            return new RefMessage().mergeFrom(cis);
        }

        public static RefMessage parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return parseFrom(new RefMessage(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // field: reference (message)
            if (reference != null) {
                size += CodedOutputByteBufferNano.w(1, reference);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            // field: reference (message)
            if (reference != null) {
                cos.w0(1, reference);
            }
            super.writeTo(cos);
        }

        public RefMessage setDefaults() {
            reference = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public RefMessage mergeFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    case 10: {
                        // field: reference (message)
                        if (reference == null) {
                            // Later occurrences of field 1 merge into this instance rather than
                            // replacing it.
                            reference = new Messages2.Session2();
                        }
                        cis.readMessage(reference);
                        break;
                    }
                    default: {
                        if (!nano.proto.runtime.core.WireFormat.skipField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: RefOnlyMessage
    final class RefOnlyMessage extends nano.proto.runtime.core.NanoMessage {
        /**
         * Same layout as RefMessage: one optional reference in field 1, omitted when null.
         */
        private static volatile RefOnlyMessage[] emptyCache;

        public Messages2.Session2 reference;

        public RefOnlyMessage() {
            setDefaults();
        }

        public static RefOnlyMessage[] emptyArray() {
            if (emptyCache == null) {
                synchronized (nano.proto.runtime.core.ProtoLocks.lock)  {
                    if (emptyCache == null) {
                        emptyCache = new RefOnlyMessage[0];
                    }
                }
            }
            return emptyCache;
        }

        public static RefOnlyMessage parseFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            return new RefOnlyMessage().mergeFrom(cis);
        }

        public static RefOnlyMessage parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return parseFrom(new RefOnlyMessage(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // field: reference (message)
            if (reference != null) {
                size += CodedOutputByteBufferNano.w(1, reference);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            // field: reference (message)
            if (reference != null) {
                cos.w0(1, reference);
            }
            super.writeTo(cos);
        }

        public RefOnlyMessage setDefaults() {
            reference = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public RefOnlyMessage mergeFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    case 10: {
                        // field: reference (message)
                        if (reference == null) {
                            reference = new Messages2.Session2();
                        }
                        cis.readMessage(reference);
                        break;
                    }
                    default: {
                        if (!nano.proto.runtime.core.WireFormat.skipField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: EmptyMessage
    final class EmptyMessage extends nano.proto.runtime.core.NanoMessage {
        /**
         * Has no fields and inherits the size and write methods. mergeFrom only consumes the
         * input's fields and does not keep them.
         */
        private static volatile EmptyMessage[] emptyCache;

        public EmptyMessage() {
            setDefaults();
        }

        public static EmptyMessage[] emptyArray() {
            if (emptyCache == null) {
                synchronized (nano.proto.runtime.core.ProtoLocks.lock)  {
                    if (emptyCache == null) {
                        emptyCache = new EmptyMessage[0];
                    }
                }
            }
            return emptyCache;
        }

        public static EmptyMessage parseFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            return new EmptyMessage().mergeFrom(cis);
        }

        public static EmptyMessage parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return parseFrom(new EmptyMessage(), message);
        }

        public EmptyMessage setDefaults() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    default: {
                        if (!nano.proto.runtime.core.WireFormat.skipField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: NoteRecord
    final class NoteRecord extends nano.proto.runtime.core.NanoMessage {
        /**
         * title and description are always sized and written. note is written only when bit 0 of
         * _hasBits0 is set.
         */
        private static volatile NoteRecord[] emptyCache;

        public String title;
        public String description;
        private String note;
        /**
         * Bit 0 (mask 1) records whether note was set or parsed. No other bit is used in this
         * class.
         */
        private int   _hasBits0;

        public NoteRecord() {
            setDefaults();
        }

        public static NoteRecord[] emptyArray() {
            if (emptyCache == null) {
                synchronized (nano.proto.runtime.core.ProtoLocks.lock)  {
                    if (emptyCache == null) {
                        emptyCache = new NoteRecord[0];
                    }
                }
            }
            return emptyCache;
        }

        public static NoteRecord parseFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            return new NoteRecord().mergeFrom(cis);
        }

        public static NoteRecord parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return parseFrom(new NoteRecord(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // field: title (string)
            size += CodedOutputByteBufferNano.computeStringSize(1, title);
            // field: description (string)
            size += CodedOutputByteBufferNano.computeStringSize(2, description);
            // field: note (string)
            if (hasNote()) {
                // An explicitly set empty note still counts, because presence comes from the bit,
                // not from the string's content.
                size += CodedOutputByteBufferNano.computeStringSize(3, note);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            // field: title (string)
            cos.writeString(1, title);
            // field: description (string)
            cos.writeString(2, description);
            // field: note (string)
            if (hasNote()) {
                cos.writeString(3, note);
            }
            super.writeTo(cos);
        }

        public NoteRecord setDefaults() {
            // The bits are cleared along with the fields, so hasNote() is false after a reset and
            // matches note's "" default.
            _hasBits0 = 0;
            title = "";
            description = "";
            note = "";
            cachedSize = -1;
            return this;
        }

        /** has optional string note = 3 */
        public boolean hasNote() {
            return (_hasBits0 & (1 << 0)) != 0;
        }

        /** set optional string note = 3 */
        public NoteRecord setNote(final String value) {
            // A null value throws NullPointerException before the bit is set, so a failed call
            // leaves the record unchanged.
            note = Objects.requireNonNull(value);
            _hasBits0 |= (1 << 0);
            return this;
        }

        /** get optional string note = 3 */
        public String getNote() {
            // Returns "" both when note was never set and after clearNote(). Use hasNote() to tell
            // those cases apart from an explicit "".
            return this.note;
        }

        /** clear optional string note = 3 */
        public NoteRecord clearNote() {
            // Both the value and the bit are reset, so the next size and write leave field 3 out.
            note = "";
            _hasBits0 &= ~(1 << 0);
            return this;
        }

        @Override
        public NoteRecord mergeFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    case 10: {
                        // field: title (string)
                        title = cis.readString();
                        break;
                    }
                    case 18: {
                        // field: description (string)
                        description = cis.readString();
                        break;
                    }
                    // Tag 26 = (3 << 3) | 2. Reading note from input marks it present, just as
                    // setNote does, so it is written back out.
                    case 26: {
                        // field: note (string)
                        note = cis.readString();
                        _hasBits0 |= (1 << 0);
                        break;
                    }
                    default: {
                        if (!nano.proto.runtime.core.WireFormat.skipField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: EmptyMessage2
    final class EmptyMessage2 extends nano.proto.runtime.core.NanoMessage {
        /**
         * No fields. Parsing skips every tag, the same as in EmptyMessage.
         */
        private static volatile EmptyMessage2[] emptyCache;

        public EmptyMessage2() {
            setDefaults();
        }

        public static EmptyMessage2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (nano.proto.runtime.core.ProtoLocks.lock)  {
                    if (emptyCache == null) {
                        emptyCache = new EmptyMessage2[0];
                    }
                }
            }
            return emptyCache;
        }

        public static EmptyMessage2 parseFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            return new EmptyMessage2().mergeFrom(cis);
        }

        public static EmptyMessage2 parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return parseFrom(new EmptyMessage2(), message);
        }

        public EmptyMessage2 setDefaults() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage2 mergeFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    default: {
                        if (!nano.proto.runtime.core.WireFormat.skipField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: EmptyMessage3
    final class EmptyMessage3 extends nano.proto.runtime.core.NanoMessage {
        /**
         * No fields. Parsing skips every tag, the same as in EmptyMessage.
         */
        private static volatile EmptyMessage3[] emptyCache;

        public EmptyMessage3() {
            setDefaults();
        }

        public static EmptyMessage3[] emptyArray() {
            if (emptyCache == null) {
                synchronized (nano.proto.runtime.core.ProtoLocks.lock)  {
                    if (emptyCache == null) {
                        emptyCache = new EmptyMessage3[0];
                    }
                }
            }
            return emptyCache;
        }

        public static EmptyMessage3 parseFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            return new EmptyMessage3().mergeFrom(cis);
        }

        public static EmptyMessage3 parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return parseFrom(new EmptyMessage3(), message);
        }

        public EmptyMessage3 setDefaults() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage3 mergeFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    default: {
                        if (!nano.proto.runtime.core.WireFormat.skipField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: EmptyQuery
    final class EmptyQuery extends nano.proto.runtime.core.NanoMessage {
        /**
         * No fields. Parsing skips every tag, the same as in EmptyMessage.
         */
        private static volatile EmptyQuery[] emptyCache;

        public EmptyQuery() {
            setDefaults();
        }

        public static EmptyQuery[] emptyArray() {
            if (emptyCache == null) {
                synchronized (nano.proto.runtime.core.ProtoLocks.lock)  {
                    if (emptyCache == null) {
                        emptyCache = new EmptyQuery[0];
                    }
                }
            }
            return emptyCache;
        }

        public static EmptyQuery parseFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            return new EmptyQuery().mergeFrom(cis);
        }

        public static EmptyQuery parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return parseFrom(new EmptyQuery(), message);
        }

        public EmptyQuery setDefaults() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyQuery mergeFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    default: {
                        if (!nano.proto.runtime.core.WireFormat.skipField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: IndexMessage2
    final class IndexMessage2 extends nano.proto.runtime.core.NanoMessage {
        /**
         * Same shape as CountMessage: a single int32 in field 1, written even when 0.
         */
        private static volatile IndexMessage2[] emptyCache;

        public int index;

        public IndexMessage2() {
            setDefaults();
        }

        public static IndexMessage2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (nano.proto.runtime.core.ProtoLocks.lock)  {
                    if (emptyCache == null) {
                        emptyCache = new IndexMessage2[0];
                    }
                }
            }
            return emptyCache;
        }

        public static IndexMessage2 parseFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            return new IndexMessage2().mergeFrom(cis);
        }

        public static IndexMessage2 parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return parseFrom(new IndexMessage2(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.s(1, index);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            cos.s0(1, index);
            super.writeTo(cos);
        }

        public IndexMessage2 setDefaults() {
            index = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public IndexMessage2 mergeFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    case 8: {
                        // field: index (int32)
                        index = cis.readInt32();
                        break;
                    }
                    default: {
                        if (!nano.proto.runtime.core.WireFormat.skipField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: CompositeRecord
    final class CompositeRecord extends nano.proto.runtime.core.NanoMessage {
        /**
         * A version plus two optional sub-messages. Either sub-message may be null and is then
         * left out of both size and output.
         */
        private static volatile CompositeRecord[] emptyCache;

        public long    version;
        public Messages2.Session2 reference;
        public Address2 payload;

        public CompositeRecord() {
            setDefaults();
        }

        public static CompositeRecord[] emptyArray() {
            if (emptyCache == null) {
                synchronized (nano.proto.runtime.core.ProtoLocks.lock)  {
                    if (emptyCache == null) {
                        emptyCache = new CompositeRecord[0];
                    }
                }
            }
            return emptyCache;
        }

        public static CompositeRecord parseFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            return new CompositeRecord().mergeFrom(cis);
        }

        public static CompositeRecord parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return parseFrom(new CompositeRecord(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // field: version (int64)
            size += CodedOutputByteBufferNano.u(2, version);
            // field: reference (message)
            if (reference != null) {
                size += CodedOutputByteBufferNano.w(1, reference);
            }
            // field: payload (message)
            if (payload != null) {
                size += CodedOutputByteBufferNano.w(3, payload);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            // field: reference (message)
            if (reference != null) {
                // Output order is field 1, then 2, then 3, which differs from the order the fields
                // are declared in.
                cos.w0(1, reference);
            }
            // field: version (int64)
            cos.u0(2, version);
            // field: payload (message)
            if (payload != null) {
                cos.w0(3, payload);
            }
            super.writeTo(cos);
        }

        public CompositeRecord setDefaults() {
            version = 0L;
            reference = null;
            payload = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public CompositeRecord mergeFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    case 16: {
                        // field: version (int64)
                        version = cis.readInt64();
                        break;
                    }
                    case 10: {
                        // field: reference (message)
                        if (reference == null) {
                            reference = new Messages2.Session2();
                        }
                        cis.readMessage(reference);
                        break;
                    }
                    // Tag 26 = (3 << 3) | 2, which is field 3, length-delimited.
                    case 26: {
                        // field: payload (message)
                        if (payload == null) {
                            // Like reference, payload is created only the first time it is seen,
                            // and later occurrences merge into it.
                            payload = new Address2();
                        }
                        cis.readMessage(payload);
                        break;
                    }
                    default: {
                        if (!nano.proto.runtime.core.WireFormat.skipField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: BlobRecord
    final class BlobRecord extends nano.proto.runtime.core.NanoMessage {
        /**
         * name and data are always sized and written. reference is sized and written only when it
         * is non-null.
         */
        private static volatile BlobRecord[] emptyCache;

        public String name;
        public byte[]  data;
        public Messages2.Session2 reference;

        public BlobRecord() {
            setDefaults();
        }

        public static BlobRecord[] emptyArray() {
            if (emptyCache == null) {
                synchronized (nano.proto.runtime.core.ProtoLocks.lock)  {
                    if (emptyCache == null) {
                        emptyCache = new BlobRecord[0];
                    }
                }
            }
            return emptyCache;
        }

        public static BlobRecord parseFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            return new BlobRecord().mergeFrom(cis);
        }

        public static BlobRecord parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return parseFrom(new BlobRecord(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // field: name (string)
            size += CodedOutputByteBufferNano.computeStringSize(2, name);
            // field: data (bytes)
            size += CodedOutputByteBufferNano.computeBytesSize(3, data);
            // field: reference (message)
            if (reference != null) {
                size += CodedOutputByteBufferNano.w(1, reference);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            // field: reference (message)
            if (reference != null) {
                cos.w0(1, reference);
            }
            // field: name (string)
            cos.writeString(2, name);
            // field: data (bytes)
            cos.writeBytes(3, data);
            super.writeTo(cos);
        }

        public BlobRecord setDefaults() {
            // data starts as the runtime's empty byte constant and name as "", not null. Size and
            // write read both without a null check.
            data = nano.proto.runtime.core.WireFormat.EMPTY_BYTES;
            name = "";
            reference = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public BlobRecord mergeFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    case 18: {
                        // field: name (string)
                        name = cis.readString();
                        break;
                    }
                    // Tag 26: each occurrence replaces data rather than appending to it.
                    case 26: {
                        // field: data (bytes)
                        data = cis.readBytes();
                        break;
                    }
                    case 10: {
                        // field: reference (message)
                        if (reference == null) {
                            reference = new Messages2.Session2();
                        }
                        cis.readMessage(reference);
                        break;
                    }
                    default: {
                        if (!nano.proto.runtime.core.WireFormat.skipField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Message: PriorityRecord
    final class PriorityRecord extends nano.proto.runtime.core.NanoMessage {
        /**
         * Mixes always-written fields (label, timestamp), a priority whose presence is tracked in
         * bit 0 of _hasBits0, and an optional reference.
         */
        private static volatile PriorityRecord[] emptyCache;

        public String  label;
        public long    timestamp;
        private int   priority;
        private int   _hasBits0;
        public Messages2.Session2 reference;

        public PriorityRecord() {
            setDefaults();
        }

        public static PriorityRecord[] emptyArray() {
            if (emptyCache == null) {
                synchronized (nano.proto.runtime.core.ProtoLocks.lock)  {
                    if (emptyCache == null) {
                        emptyCache = new PriorityRecord[0];
                    }
                }
            }
            return emptyCache;
        }

        public static PriorityRecord parseFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            return new PriorityRecord().mergeFrom(cis);
        }

        public static PriorityRecord parseFrom(byte[] message) throws InvalidProtocolBufferNanoException {
            return parseFrom(new PriorityRecord(), message);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // field: label (string)
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
            // field: timestamp (int64)
            size += CodedOutputByteBufferNano.u(3, timestamp);
            // field: priority (int32)
            if (hasPriority()) {
                // An explicitly set priority of 0 is still written, while an unset one is omitted.
                size += CodedOutputByteBufferNano.s(4, priority);
            }
            // field: reference (message)
            if (reference != null) {
                size += CodedOutputByteBufferNano.w(1, reference);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            // field: reference (message)
            if (reference != null) {
                cos.w0(1, reference);
            }
            // field: label (string)
            cos.writeString(2, label);
            // field: timestamp (int64)
            cos.u0(3, timestamp);
            // field: priority (int32)
            if (hasPriority()) {
                cos.s0(4, priority);
            }
            super.writeTo(cos);
        }

        public PriorityRecord setDefaults() {
            // The bits are cleared along with the fields, so hasPriority() is false after a reset.
            _hasBits0 = 0;
            label = "";
            timestamp = 0L;
            priority = 0;
            reference = null;
            cachedSize = -1;
            return this;
        }

        /** has optional int32 priority = 4 */
        public boolean hasPriority() {
            return (_hasBits0 & (1 << 0)) != 0;
        }

        /** set optional int32 priority = 4 */
        public PriorityRecord setPriority(final int value) {
            // Any int is accepted. Setting it marks priority present even when the value equals
            // the default 0.
            priority = value;
            _hasBits0 |= (1 << 0);
            return this;
        }

        /** get optional int32 priority = 4 */
        public int getPriority() {
            // Returns 0 when priority is unset. Only hasPriority() tells an unset value apart from
            // an explicit 0.
            return this.priority;
        }

        /** clear optional int32 priority = 4 */
        public PriorityRecord clearPriority() {
            priority = 0;
            // Both the value and the bit are reset, so the next size and write leave field 4 out.
            _hasBits0 &= ~(1 << 0);
            return this;
        }

        @Override
        public PriorityRecord mergeFrom(nano.proto.runtime.core.CodedInput cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch(tag) {
                    case 0: return this;
                    case 18: {
                        // field: label (string)
                        label = cis.readString();
                        break;
                    }
                    // Tag 24 = (3 << 3) | 0, which is timestamp as a varint.
                    case 24: {
                        // field: timestamp (int64)
                        timestamp = cis.readInt64();
                        break;
                    }
                    // Tag 32 = (4 << 3) | 0. A parsed priority is marked present, so a
                    // parse-then-write round trip keeps it.
                    case 32: {
                        // field: priority (int32)
                        priority = cis.readInt32();
                        _hasBits0 |= (1 << 0);
                        break;
                    }
                    case 10: {
                        // field: reference (message)
                        if (reference == null) {
                            // reference is created only the first time it is seen, and later
                            // occurrences merge into it.
                            reference = new Messages2.Session2();
                        }
                        cis.readMessage(reference);
                        break;
                    }
                    default: {
                        if (!nano.proto.runtime.core.WireFormat.skipField(cis, tag)) {
                            return this;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }
}
