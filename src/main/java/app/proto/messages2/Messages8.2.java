package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

import lib.wire.internal.nano.CodedInput;
import lib.wire.internal.nano.NanoMessage;
import lib.wire.internal.nano.ProtoLocks;
import lib.wire.internal.nano.WireFormat;

public interface Messages8 {

    /**
     * Message with a nested info message, a repeated list of Origin and five scalar fields. Only
     * the four strings track presence, in bitField bits 0x1 name, 0x2 subtitle, 0x4 url and 0x8
     * email.
     */
    final class Profile extends NanoMessage {

        public CommonMessages.Session2 info;
        public Origin[] items;
        public int      level;
        private String name;
        private String subtitle;
        private String url;
        private String email;
        /// Биты наличия необязательных полей
        private int    bitField;

        public Profile() {
            clear();
        }

        /**
         * Resets every field and every presence bit, and the constructor relies on it for the
         * starting state. A cachedSize of -1 marks the size as not yet computed.
         */
        public Profile clear() {
            bitField = 0;
            info = null;
            // Starts as the shared zero-length array rather than null.
            items = Origin.emptyArray();
            level = 0;
            name = "";
            subtitle = "";
            url = "";
            email = "";
            cachedSize = -1;
            return this;
        }

        public static Profile parseFrom(CodedInput input) throws IOException {
            return new Profile().mergeFrom(input);
        }

        public static Profile parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Profile(), data);
        }

        @Override
        public Profile mergeFrom(CodedInput input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    // readTag gives 0 at the end of input, which ends the merge.
                    case 0:
                        return this;
                    // Listed first, but it still only handles tags that no case below matches. A
                    // false from parseUnknownField stops the merge and keeps what was read so far.
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1, length-delimited (1<<3 | 2). An existing info is reused,
                    // so a repeated occurrence merges into it instead of replacing it.
                    case 10: {
                        if (info == null) {
                            info = new CommonMessages.Session2();
                        }
                        input.readMessage(info);
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2, length-delimited (2<<3 | 2). The count covers this
                        // element and the ones right after it with the same tag. A run split by
                        // other fields comes back through this case and is appended.
                        final int i = WireFormat.getRepeatedFieldArrayLength(input, 18);
                        /// Новые элементы дописываются после уже прочитанных
                        int j = items == null ? 0 : items.length;
                        final Origin[] grown = new Origin[i + j];
                        if (j != 0) {
                            System.arraycopy(items, 0, grown, 0, j);
                        }
                        // Every element but the last is followed by a readTag that consumes the
                        // next element's tag. The last one skips it, so the outer loop reads the
                        // tag that follows. Example: 3 elements on the wire with 2 already held
                        // gives grown.length 5. The loop fills indexes 2 and 3, and index 4 is
                        // read after it.
                        while (j < grown.length - 1) {
                            grown[j] = new Origin();
                            input.readMessage(grown[j]);
                            input.readTag();
                            ++j;
                        }
                        grown[j] = new Origin();
                        input.readMessage(grown[j]);
                        items = grown;
                        break;
                    }
                    // Tag 24 is field 3 as varint (3<<3 | 0). There is no presence bit, so a
                    // missing field and 0 look the same.
                    case 24: {
                        level = input.readInt32();
                        break;
                    }
                    // Tag 34 is field 4, length-delimited. The bit is set even when the string
                    // read is empty, so hasName stays true.
                    case 34: {
                        name = input.readString();
                        bitField |= 0x00000001;
                        break;
                    }
                    case 42: {
                        subtitle = input.readString();
                        bitField |= 0x00000002;
                        break;
                    }
                    case 50: {
                        url = input.readString();
                        bitField |= 0x00000004;
                        break;
                    }
                    case 58: {
                        email = input.readString();
                        bitField |= 0x00000008;
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (info != null) {
                output.w0(1, info);
            }
            // Null entries in items are skipped, not written.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    if (items[i] != null) {
                        output.w0(2, items[i]);
                    }
                }
            }
            // level has no presence bit and is passed on every write.
            output.s0(3, level);
            if ((bitField & 0x00000001) != 0) {
                output.O0(4, name);
            }
            if ((bitField & 0x00000002) != 0) {
                output.O0(5, subtitle);
            }
            if ((bitField & 0x00000004) != 0) {
                output.O0(6, url);
            }
            if ((bitField & 0x00000008) != 0) {
                output.O0(7, email);
            }
            super.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size;
            size = super.getSerializedSize();
            if (info != null) {
                size += CodedOutputByteBufferNano.w(1, info);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; ++i) {
                    if (items[i] != null) {
                        size += CodedOutputByteBufferNano.w(2, items[i]);
                    }
                }
            }
            size += CodedOutputByteBufferNano.s(3, level);
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.I(4, name);
            }
            if ((bitField & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.I(5, subtitle);
            }
            if ((bitField & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.I(6, url);
            }
            if ((bitField & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.I(7, email);
            }
            return size;
        }

        public Profile clearSubtitle() {
            subtitle = "";
            // 0xFFFFFFFD is ~0x2. It drops only subtitle's bit and keeps the others.
            bitField &= 0xFFFFFFFD;
            return this;
        }

        public Profile setSubtitle(String value) {
            // Null is rejected, so the field never holds null. Absence is shown by the bit, not by
            // the value.
            Objects.requireNonNull(value);
            subtitle = value;
            bitField |= 0x00000002;
            return this;
        }

        public Profile clearName() {
            name = "";
            bitField &= 0xFFFFFFFE;
            return this;
        }

        public Profile setName(String value) {
            Objects.requireNonNull(value);
            name = value;
            bitField |= 0x00000001;
            return this;
        }

        public Profile clearEmail() {
            email = "";
            bitField &= 0xFFFFFFF7;
            return this;
        }

        public Profile setEmail(String value) {
            Objects.requireNonNull(value);
            email = value;
            bitField |= 0x00000008;
            return this;
        }

        public Profile clearUrl() {
            url = "";
            bitField &= 0xFFFFFFFB;
            return this;
        }

        public Profile setUrl(String value) {
            Objects.requireNonNull(value);
            url = value;
            bitField |= 0x00000004;
            return this;
        }

        /**
         * An unset field and one set to the cleared value read the same here. hasSubtitle tells
         * them apart.
         */
        public String getSubtitle() {
            return subtitle;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getUrl() {
            return url;
        }

        public boolean hasSubtitle() {
            return (bitField & 0x00000002) != 0;
        }

        public boolean hasName() {
            return (bitField & 0x00000001) != 0;
        }

        public boolean hasEmail() {
            return (bitField & 0x00000008) != 0;
        }

        public boolean hasUrl() {
            return (bitField & 0x00000004) != 0;
        }

        /**
         * Volatile so that the double-checked lazy init below publishes the array fully to other
         * threads.
         */
        private static volatile Profile[] emptyCache;

        /**
         * A zero-length array has no elements to change, so one instance is shared by every
         * caller.
         */
        public static Profile[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Profile[0];
                    }
                }
            }
            return emptyCache;
        }
    }

    /**
     * Message with a repeated list of Origin and a mode that tracks presence in bit 0x1.
     */
    final class Ordering extends NanoMessage {

        public Origin[] entries;
        private int     mode;
        /// Биты наличия необязательных полей
        private int     bitField;

        public Ordering() {
            clear();
        }

        public Ordering clear() {
            bitField = 0;
            entries = Origin.emptyArray();
            mode = 0;
            cachedSize = -1;
            return this;
        }

        public static Ordering parseFrom(CodedInput input) throws IOException {
            return new Ordering().mergeFrom(input);
        }

        public static Ordering parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Ordering(), data);
        }

        @Override
        public Ordering mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1, length-delimited. Read the same way as Profile.items:
                        // the last element leaves its following tag for the outer loop.
                        final int i = WireFormat.getRepeatedFieldArrayLength(input, 10);
                        /// Новые элементы дописываются после уже прочитанных
                        int j = entries == null ? 0 : entries.length;
                        final Origin[] grown = new Origin[i + j];
                        if (j != 0) {
                            System.arraycopy(entries, 0, grown, 0, j);
                        }
                        while (j < grown.length - 1) {
                            grown[j] = new Origin();
                            input.readMessage(grown[j]);
                            input.readTag();
                            ++j;
                        }
                        grown[j] = new Origin();
                        input.readMessage(grown[j]);
                        entries = grown;
                        break;
                    }
                    // Tag 16 is field 2 as varint. Only 0..7 are kept. Any other value is read and
                    // dropped, leaving mode and its bit as they were.
                    case 16: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                mode = value;
                                bitField |= 0x00000001;
                            }
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; ++i) {
                    if (entries[i] != null) {
                        output.w0(1, entries[i]);
                    }
                }
            }
            // Written only when the bit is set, so a mode of 0 set via setMode is still sent.
            if ((bitField & 0x00000001) != 0) {
                output.s0(2, mode);
            }
            super.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size;
            size = super.getSerializedSize();
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; ++i) {
                    if (entries[i] != null) {
                        size += CodedOutputByteBufferNano.w(1, entries[i]);
                    }
                }
            }
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.s(2, mode);
            }
            return size;
        }

        public Ordering clearMode() {
            mode = 0;
            bitField &= 0xFFFFFFFE;
            return this;
        }

        public int getMode() {
            return mode;
        }

        public boolean hasMode() {
            return (bitField & 0x00000001) != 0;
        }

        public Ordering setMode(int value) {
            mode = value;
            bitField |= 0x00000001;
            return this;
        }

        private static volatile Ordering[] emptyCache;

        public static Ordering[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Ordering[0];
                    }
                }
            }
            return emptyCache;
        }
    }

    /**
     * Message with a nested extra message and eight scalar fields. Presence is tracked for
     * priority 0x1, status 0x2, title 0x4, label 0x8 and timestamp 0x10. kind, startTime and
     * endTime have no bit.
     */
    final class Event extends NanoMessage {

        public CommonMessages.Session2 extra;
        public int      kind;
        public long     startTime;
        public long     endTime;
        private int priority;
        private long timestamp;
        private int  status;
        private String title;
        private String label;
        /// Биты наличия необязательных полей
        private int    bitField;

        public Event() {
            clear();
        }

        public Event clear() {
            bitField = 0;
            extra = null;
            kind = 0;
            priority = 0;
            startTime = 0;
            endTime = 0;
            status = 0;
            title = "";
            label = "";
            timestamp = 0;
            cachedSize = -1;
            return this;
        }

        public static Event parseFrom(CodedInput input) throws IOException {
            return new Event().mergeFrom(input);
        }

        public static Event parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Event(), data);
        }

        @Override
        public Event mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (extra == null) {
                            extra = new CommonMessages.Session2();
                        }
                        input.readMessage(extra);
                        break;
                    }
                    // Tag 16 is field 2 as varint. kind keeps only 0..2 and drops other values,
                    // and it has no presence bit to set.
                    case 16: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2: {
                                kind = value;
                                break;
                            }
                        }
                        break;
                    }
                    // Tag 24 is field 3. priority keeps only 0..3 and sets bit 0x1 just for those.
                    case 24: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3: {
                                priority = value;
                                bitField |= 0x00000001;
                                break;
                            }
                        }
                        break;
                    }
                    // Tags 32 and 40 are fields 4 and 5, read as int64 with no presence bit.
                    case 32: {
                        startTime = input.readInt64();
                        break;
                    }
                    case 40: {
                        endTime = input.readInt64();
                        break;
                    }
                    // Tag 48 is field 6. status keeps only 0..7 and sets bit 0x2 just for those.
                    case 48: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7: {
                                status = value;
                                bitField |= 0x00000002;
                                break;
                            }
                        }
                        break;
                    }
                    // Tags 58 and 66 are fields 7 and 8, length-delimited (7<<3 | 2, 8<<3 | 2).
                    case 58: {
                        title = input.readString();
                        bitField |= 0x00000004;
                        break;
                    }
                    case 66: {
                        label = input.readString();
                        bitField |= 0x00000008;
                        break;
                    }
                    // Tag 72 is field 9 as varint (9<<3 | 0), read as int64 and marked with bit
                    // 0x10.
                    case 72: {
                        timestamp = input.readInt64();
                        bitField |= 0x00000010;
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (extra != null) {
                output.w0(1, extra);
            }
            // kind, startTime and endTime have no presence bit and are passed on every write.
            output.s0(2, kind);
            if ((bitField & 0x00000001) != 0) {
                output.s0(3, priority);
            }
            output.u0(4, startTime);
            output.u0(5, endTime);
            if ((bitField & 0x00000002) != 0) {
                output.s0(6, status);
            }
            if ((bitField & 0x00000004) != 0) {
                output.O0(7, title);
            }
            if ((bitField & 0x00000008) != 0) {
                output.O0(8, label);
            }
            if ((bitField & 0x00000010) != 0) {
                output.u0(9, timestamp);
            }
            super.writeTo(output);
        }

        /**
         * Must mirror writeTo field by field, with the same bit checks, so the size matches the
         * written bytes.
         */
        @Override
        public int getSerializedSize() {
            int size;
            size = super.getSerializedSize();
            if (extra != null) {
                size += CodedOutputByteBufferNano.w(1, extra);
            }
            size += CodedOutputByteBufferNano.s(2, kind);
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.s(3, priority);
            }
            size += CodedOutputByteBufferNano.u(4, startTime);
            size += CodedOutputByteBufferNano.u(5, endTime);
            if ((bitField & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.s(6, status);
            }
            if ((bitField & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.I(7, title);
            }
            if ((bitField & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.I(8, label);
            }
            if ((bitField & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.u(9, timestamp);
            }
            return size;
        }

        public Event clearTimestamp() {
            timestamp = 0;
            // 0xFFFFFFEF is ~0x10. It drops only timestamp's bit.
            bitField &= 0xFFFFFFEF;
            return this;
        }

        public Event setTimestamp(long value) {
            timestamp = value;
            bitField |= 0x00000010;
            return this;
        }

        public Event clearStatus() {
            status = 0;
            // 0xFFFFFFFD is ~0x2. It drops only status's bit.
            bitField &= 0xFFFFFFFD;
            return this;
        }

        public Event setStatus(int value) {
            status = value;
            bitField |= 0x00000002;
            return this;
        }

        public Event clearPriority() {
            priority = 0;
            // 0xFFFFFFFE is ~0x1. It drops only priority's bit.
            bitField &= 0xFFFFFFFE;
            return this;
        }

        public Event setPriority(int value) {
            priority = value;
            bitField |= 0x00000001;
            return this;
        }

        public Event clearTitle() {
            title = "";
            // 0xFFFFFFFB is ~0x4. It drops only title's bit.
            bitField &= 0xFFFFFFFB;
            return this;
        }

        public Event setTitle(String value) {
            Objects.requireNonNull(value);
            title = value;
            bitField |= 0x00000004;
            return this;
        }

        public Event clearLabel() {
            label = "";
            // 0xFFFFFFF7 is ~0x8. It drops only label's bit.
            bitField &= 0xFFFFFFF7;
            return this;
        }

        public Event setLabel(String value) {
            Objects.requireNonNull(value);
            label = value;
            bitField |= 0x00000008;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getStatus() {
            return status;
        }

        public int getPriority() {
            return priority;
        }

        public String getTitle() {
            return title;
        }

        public String getLabel() {
            return label;
        }

        public boolean hasTimestamp() {
            return (bitField & 0x00000010) != 0;
        }

        public boolean hasStatus() {
            return (bitField & 0x00000002) != 0;
        }

        public boolean hasPriority() {
            return (bitField & 0x00000001) != 0;
        }

        public boolean hasTitle() {
            return (bitField & 0x00000004) != 0;
        }

        public boolean hasLabel() {
            return (bitField & 0x00000008) != 0;
        }

        private static volatile Event[] emptyCache;

        public static Event[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Event[0];
                    }
                }
            }
            return emptyCache;
        }
    }
}
