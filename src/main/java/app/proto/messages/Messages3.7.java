package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.nano.runtime.CodedInput;
import app.proto.nano.runtime.NanoMessage;
import app.proto.nano.runtime.ProtoLocks;
import app.proto.nano.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface Messages3 {

    final class Reference extends NanoMessage {
        public Content attachment;
        private int bitField0;
        private String name;
        private String label;

        private static volatile Reference[] cachedInstances;

        public Reference() { clear(); }

        public static Reference[] emptyArray() {
            // This is a double-checked lock. The volatile field lets later calls skip the lock,
            // and every caller gets the same zero-length array, which has no slots to alter.
            if (cachedInstances == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedInstances == null) cachedInstances = new Reference[0];
                }
            }
            return cachedInstances;
        }

        public static Reference parseFrom(final CodedInput in) throws IOException {
            return new Reference().mergeFrom(in);
        }

        public static Reference parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Reference(), data);
        }

        @Override
        public int computeSerializedSize() {
            // This must count exactly the fields writeTo writes, under the same conditions, or the
            // size will not match the written bytes.
            int size = super.computeSerializedSize();
            if (attachment != null)
                size += CodedOutputByteBufferNano.w(1, attachment);
            // Bit 1 tracks name and bit 2 tracks label. Output follows the bit, not the value, so
            // after setName("") the name is still written.
            if ((bitField0 & 1) != 0) size += CodedOutputByteBufferNano.I(2, name);
            if ((bitField0 & 2) != 0) size += CodedOutputByteBufferNano.I(3, label);
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano out) throws IOException {
            if (attachment != null)
                { out.w0(1, attachment); }
            if ((bitField0 & 1) != 0) out.O0(2, name);
            if ((bitField0 & 2) != 0) out.O0(3, label);
            super.writeTo(out);
        }

        public Reference clear() {
            bitField0 = 0;
            attachment = null;
            name = ""; label = "";
            // -1 marks the size as not yet computed, so a size cached before clearing is not
            // reused.
            cachedSize = -1;
            return this;
        }

        public Reference clearLabel() {
            label = ""; bitField0 &= ~2; return this;
        }

        public Reference clearName() {
            name = ""; bitField0 &= ~1; return this;
        }

        public String getLabel() { return label; }

        public String getName() { return name; }

        public boolean hasLabel() { return (bitField0 & 2) != 0; }

        public boolean hasName() { return (bitField0 & 1) != 0; }

        @Override
        public Reference mergeFrom(final CodedInput in) throws IOException {
            L:
            for (int tag;;) { switch (tag = in.readTag()) {
                case 0: break L;
                case 10: {
                    // A repeated occurrence of field 1 merges into the existing attachment instead
                    // of replacing it.
                    if (attachment == null) attachment = new Content();
                    in.readMessage(attachment);
                    break;
                }
                // The presence bit is set even for an empty string, so an empty name read here is
                // written back out.
                case 18: { name = in.readString(); bitField0 |= 1; break; }
                case 26: { label = in.readString(); bitField0 |= 2; break; }
                // When skipField returns false, parsing stops and whatever was read so far stays
                // in this message.
                default: if (!WireFormat.skipField(in, tag)) break L;
            }}
            return this;
        }

        public Reference setLabel(final String value) {
            // A null value throws NullPointerException before anything is assigned, so the field
            // and its bit stay unchanged.
            label = Objects.requireNonNull(value);
            bitField0 |= 2;
            return this;
        }

        public Reference setName(final String value) {
            name = Objects.requireNonNull(value);
            bitField0 |= 1;
            return this;
        }
    }

    final class Schedule extends NanoMessage {
        public Metadata2 payload;
        private int bitField0;
        private int    kind;
        private long   deadlineMillis;

        private static volatile Schedule[] cachedInstances;

        public Schedule() { clear(); }

        public static Schedule[] emptyArray() {
            if (cachedInstances == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedInstances == null) cachedInstances = new Schedule[0];
                }
            }
            return cachedInstances;
        }

        public static Schedule parseFrom(final CodedInput in) throws IOException {
            return new Schedule().mergeFrom(in);
        }

        public static Schedule parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Schedule(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0 & 1) != 0) size += CodedOutputByteBufferNano.s(1, kind);
            if (payload != null)
                size += CodedOutputByteBufferNano.w(2, payload);
            if ((bitField0 & 2) != 0) size += CodedOutputByteBufferNano.N(3, deadlineMillis);
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano out) throws IOException {
            if ((bitField0 & 1) != 0) out.s0(1, kind);
            if (payload != null)
                { out.w0(2, payload); }
            if ((bitField0 & 2) != 0) out.T0(3, deadlineMillis);
            super.writeTo(out);
        }

        public Schedule clear() {
            bitField0 = 0;
            kind = 0;
            payload = null;
            deadlineMillis = 0L;
            cachedSize = -1;
            return this;
        }

        public Schedule clearKind() {
            kind = 0; bitField0 &= ~1; return this;
        }

        public Schedule clearDeadline() {
            deadlineMillis = 0L; bitField0 &= ~2; return this;
        }

        public int getKind() { return kind; }

        public long getDeadline() { return deadlineMillis; }

        public boolean hasKind() { return (bitField0 & 1) != 0; }

        public boolean hasDeadline() { return (bitField0 & 2) != 0; }

        @Override
        public Schedule mergeFrom(final CodedInput in) throws IOException {
            L:
            for (int tag;;) { switch (tag = in.readTag()) {
                case 0: break L;
                case 8: {
                    // Unknown enum values are ignored.
                    final int value = in.readEnum();
                    // Outside 0 to 6, kind and its presence bit keep their previous values.
                    switch (value) {
                        case 0: case 1: case 2: case 3: case 4: case 5: case 6:
                            kind = value; bitField0 |= 1; break;
                    }
                    break;
                }
                case 18: {
                    // As with Reference, a second payload on the wire merges into the first.
                    if (payload == null) payload = new Metadata2();
                    in.readMessage(payload);
                    break;
                }
                case 24: { deadlineMillis = in.readInt64(); bitField0 |= 2; break; }
                default: if (!WireFormat.skipField(in, tag)) break L;
            }}
            return this;
        }

        /**
         * There is no range check here, so a value that parsing would drop can still be set and
         * written.
         */
        public Schedule setKind(final int value) {
            kind = value;
            bitField0 |= 1;
            return this;
        }

        public Schedule setDeadline(final long value) {
            deadlineMillis = value;
            bitField0 |= 2;
            return this;
        }
    }

    final class Wrapper extends NanoMessage {
        public Content item;

        private static volatile Wrapper[] cachedInstances;

        public Wrapper() { clear(); }

        public static Wrapper[] emptyArray() {
            if (cachedInstances == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedInstances == null) cachedInstances = new Wrapper[0];
                }
            }
            return cachedInstances;
        }

        public static Wrapper parseFrom(final CodedInput in) throws IOException {
            return new Wrapper().mergeFrom(in);
        }

        public static Wrapper parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Wrapper(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Presence of item is only whether it is null; there is no bit for it.
            if (item != null)
                size += CodedOutputByteBufferNano.w(1, item);
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano out) throws IOException {
            if (item != null)
                { out.w0(1, item); }
            super.writeTo(out);
        }

        public Wrapper clear() {
            item = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Wrapper mergeFrom(final CodedInput in) throws IOException {
            L:
            for (int tag;;) { switch (tag = in.readTag()) {
                case 0: break L;
                case 10: {
                    if (item == null) item = new Content();
                    in.readMessage(item);
                    break;
                }
                default: if (!WireFormat.skipField(in, tag)) break L;
            }}
            return this;
        }
    }

    final class Envelope extends NanoMessage {
        public Header3[] entries;
        public Attachment[] attachments;
        private int bitField0;
        private int kind;

        private static volatile Envelope[] cachedInstances;

        public Envelope() { clear(); }

        public static Envelope[] emptyArray() {
            if (cachedInstances == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedInstances == null) cachedInstances = new Envelope[0];
                }
            }
            return cachedInstances;
        }

        public static Envelope parseFrom(final CodedInput in) throws IOException {
            return new Envelope().mergeFrom(in);
        }

        public static Envelope parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Envelope(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0 & 1) != 0) size += CodedOutputByteBufferNano.s(1, kind);
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; ++i) {
                    Header3 elem = entries[i];
                    if (elem != null)
                        size += CodedOutputByteBufferNano.w(2, elem);
                }
            }
            if (attachments != null && attachments.length > 0) {
                for (int i = 0; i < attachments.length; ++i) {
                    Attachment elem = attachments[i];
                    if (elem != null)
                        size += CodedOutputByteBufferNano.w(3, elem);
                }
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano out) throws IOException {
            if ((bitField0 & 1) != 0) out.s0(1, kind);
            // Null slots are skipped here and in computeSerializedSize, so the two stay in step.
            if (entries != null && entries.length > 0)
                for (int i = 0; i < entries.length; ++i) {
                    Header3 elem = entries[i];
                    if (elem != null)
                        { out.w0(2, elem); }
                }
            if (attachments != null && attachments.length > 0)
                for (int i = 0; i < attachments.length; ++i) {
                    Attachment elem = attachments[i];
                    if (elem != null)
                        { out.w0(3, elem); }
                }
            super.writeTo(out);
        }

        public Envelope clear() {
            bitField0 = 0;
            kind = 0;
            // Starting from the shared empty arrays makes oldLength 0 on the first merge, so no
            // copy is made.
            entries = Header3.emptyArray();
            attachments = Attachment.emptyArray();
            cachedSize = -1;
            return this;
        }

        public Envelope clearKind() {
            kind = 0; bitField0 &= ~1; return this;
        }

        public int getKind() { return kind; }

        public boolean hasKind() { return (bitField0 & 1) != 0; }

        @Override
        public Envelope mergeFrom(final CodedInput in) throws IOException {
            L:
            for (int tag;;) { switch (tag = in.readTag()) {
                case 0: break L;
                case 8: {
                    // Unknown enum values are ignored.
                    final int value = in.readEnum();
                    // As in Schedule, a value outside 0 to 6 leaves kind and hasKind as they were.
                    switch (value) {
                        case 0: case 1: case 2: case 3: case 4: case 5: case 6:
                            kind = value; bitField0 |= 1; break;
                    }
                    break;
                }
                case 18: {
                    // Appends the run of consecutive entries to the existing array.
                    final int length = WireFormat.repeatedFieldArrayLength(in, 18);
                    final int oldLength = entries == null ? 0 : entries.length;
                    final Header3[] newEntries = new Header3[oldLength + length];
                    // Entries from earlier runs of field 2 stay in front, so a field split across
                    // the input ends up as one array in input order.
                    if (oldLength != 0)
                        System.arraycopy(entries, 0, newEntries, 0, oldLength);
                    int i = oldLength;
                    // Every element but the last is followed by readTag, which consumes the tag of
                    // the next entry in the run. The last one leaves the following tag for the
                    // outer switch to read. With 2 existing entries and a run of 3, the array
                    // grows to 5 and slots 2, 3 and 4 are filled, with readTag called after slots
                    // 2 and 3 only.
                    for (; i < newEntries.length - 1; ++i) {
                        newEntries[i] = new Header3();
                        in.readMessage(newEntries[i]);
                        in.readTag();
                    }
                    newEntries[i] = new Header3();
                    in.readMessage(newEntries[i]);
                    entries = newEntries;
                    break;
                }
                case 26: {
                    final int length = WireFormat.repeatedFieldArrayLength(in, 26);
                    final int oldLength = attachments == null ? 0 : attachments.length;
                    final Attachment[] newAttachments = new Attachment[oldLength + length];
                    if (oldLength != 0)
                        System.arraycopy(attachments, 0, newAttachments, 0, oldLength);
                    int i = oldLength;
                    // Same scheme as for entries: earlier attachments are kept, and only the last
                    // new element skips the trailing readTag.
                    for (; i < newAttachments.length - 1; ++i) {
                        newAttachments[i] = new Attachment();
                        in.readMessage(newAttachments[i]);
                        in.readTag();
                    }
                    newAttachments[i] = new Attachment();
                    in.readMessage(newAttachments[i]);
                    attachments = newAttachments;
                    break;
                }
                default: if (!WireFormat.skipField(in, tag)) break L;
            }}
            return this;
        }

        public Envelope setKind(final int value) {
            kind = value;
            bitField0 |= 1;
            return this;
        }
    }

    final class Container2 extends NanoMessage {
        public Content item;

        private static volatile Container2[] cachedInstances;

        public Container2() { clear(); }

        public static Container2[] emptyArray() {
            if (cachedInstances == null) {
                synchronized (ProtoLocks.lock) {
                    if (cachedInstances == null) cachedInstances = new Container2[0];
                }
            }
            return cachedInstances;
        }

        public static Container2 parseFrom(final CodedInput in) throws IOException {
            return new Container2().mergeFrom(in);
        }

        public static Container2 parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Container2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null)
                size += CodedOutputByteBufferNano.w(1, item);
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano out) throws IOException {
            if (item != null)
                { out.w0(1, item); }
            super.writeTo(out);
        }

        public Container2 clear() {
            item = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Container2 mergeFrom(final CodedInput in) throws IOException {
            L:
            for (int tag;;) { switch (tag = in.readTag()) {
                case 0: break L;
                // Like Wrapper, a repeated field 1 merges into the existing item.
                case 10: {
                    if (item == null) item = new Content();
                    in.readMessage(item);
                    break;
                }
                default: if (!WireFormat.skipField(in, tag)) break L;
            }}
            return this;
        }
    }

}
