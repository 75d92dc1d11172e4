package app.proto.messages2;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

public interface Messages8 {
    /**
     * Presence bits are 0x01 elapsed, 0x02 label and 0x04 count. Those fields are written only
     * when their bit is set. startTime and sequence are always written, zero included, and detail
     * is written only when non-null.
     */
    final class Marker extends NanoMessage {
        private static volatile Marker[] cachedEmpty;
        public String getLabel() {
            return label;
        }
        private String label;

        public boolean hasLabel() {
            return (presenceBits & 0x02) != 0;
        }

        public Marker setLabel(String label) {
            // Null is rejected here, so a label set through this method is never null when sized
            // or written.
            this.label = Objects.requireNonNull(label);
            this.presenceBits |= 2;
            return this;
        }

        public long getCount() {
            return count;
        }

        private long count;

        public boolean hasCount() {
            return (presenceBits & 0x04) != 0;
        }

        public Marker setCount(long count) {
            this.count = count;
            this.presenceBits |= 4;
            return this;
        }

        /**
         * This is double-checked lazy init. volatile makes the array stored under the shared lock
         * visible to threads that skip the lock. A zero-length array has no elements to change, so
         * one instance serves every caller.
         */
        public static Marker[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized(ProtoLocks.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Marker[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public long startTime;

        private int presenceBits;

        public Marker() {
            clear();
        }

        public long getElapsed() {
            return elapsed;
        }

        private long elapsed;

        public boolean hasElapsed() {
            return (presenceBits & 0x01) != 0;
        }

        public Marker setElapsed(long elapsed) {
            this.elapsed = elapsed;
            this.presenceBits |= 1;
            return this;
        }

        public BaseTicketDetailsFragment detail;

        public long sequence;

        /**
         * Every field and presence bit is reset here, and the constructor relies on this for
         * defaults. The cleared label has no bit set, so it is not written.
         */
        public Marker clear() {
            presenceBits = 0;
            detail = null;
            startTime = 0L;
            elapsed = 0L;
            sequence = 0L;
            label = "";
            count = 0L;
            cachedSize = -1;
            return this;
        }

        public Marker clearLabel() {
            label = "";
            // -3 is ~0x02, so only the label bit is cleared.
            presenceBits &= -3;
            return this;
        }

        public Marker clearCount() {
            count = 0L;
            // -5 is ~0x04, so only the count bit is cleared.
            presenceBits &= -5;
            return this;
        }

        public Marker clearElapsed() {
            elapsed = 0L;
            // -2 is ~0x01, so only the elapsed bit is cleared.
            presenceBits &= -2;
            return this;
        }

        /**
         * This must test the same conditions as writeTo, or the size computed here will disagree
         * with the bytes written.
         */
        @Override
        public int computeSize() {
            // The parent's share is counted here first, and writeTo emits it after the declared
            // fields.
            int size = super.computeSize();
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(1, detail);
            }
            size += CodedOutputByteBufferNano.u(2, startTime);
            if ((presenceBits & 0x01) != 0) {
                size += CodedOutputByteBufferNano.u(3, elapsed);
            }
            size += CodedOutputByteBufferNano.u(4, sequence);
            if ((presenceBits & 0x02) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, label);
            }
            if ((presenceBits & 0x04) != 0) {
                size += CodedOutputByteBufferNano.u(6, count);
            }
            return size;
        }

        public static Marker parseFrom(CodedInput c) throws IOException {
            return new Marker().mergeFrom(c);
        }

        public static Marker parseFromBytes(byte[] d) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Marker(), d);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (detail != null) {
                o.w0(1, detail);
            }
            o.u0(2, startTime);
            if ((presenceBits & 0x01) != 0) {
                o.u0(3, elapsed);
            }
            o.u0(4, sequence);
            if ((presenceBits & 0x02) != 0) {
                o.writeString(5, label);
            }
            if ((presenceBits & 0x04) != 0) {
                o.u0(6, count);
            }
            super.writeTo(o);
        }

        @Override
        public Marker mergeFrom(CodedInput c) throws IOException {
            // Tags are field << 3 | wire type. 10 and 42 are length-delimited fields 1 and 5; 16,
            // 24, 32 and 48 are varint fields 2, 3, 4 and 6. Only elapsed, label and count set
            // presence bits.
            while (true) {
                int s = c.readTag();
                switch(s) {
                    // Field number 0 is never valid, so tag 0 is taken as the end of input.
                    case 0:
                        return this;
                    // Java matches cases by label, not position, so this default runs only for
                    // tags not listed below. A false result from parseUnknownField ends the parse,
                    // keeping the fields read so far.
                    default:
                    {
                        if (!WireFormat.parseUnknownField(c, s)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                    {
                        // A repeated field 1 reuses the existing detail object instead of
                        // replacing it.
                        if (detail == null) {
                            detail = new BaseTicketDetailsFragment();
                        }
                        c.readMessage(detail);
                        break;
                    }
                    case 16:
                    {
                        startTime = c.readInt64();
                        break;
                    }
                    case 24:
                    {
                        elapsed = c.readInt64();
                        presenceBits |= 1;
                        break;
                    }
                    case 32:
                    {
                        sequence = c.readInt64();
                        break;
                    }
                    case 42:
                    {
                        label = c.readString();
                        presenceBits |= 2;
                        break;
                    }
                    case 48:
                    {
                        count = c.readInt64();
                        presenceBits |= 4;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Presence bits are 0x01 elapsed, 0x02 offset and 0x04 flags. startTime and sequence are
     * always written, zero included. Parsing keeps only code values 0..13.
     */
    final class Record extends NanoMessage {
        public long getFlags() {
            return flags;
        }

        public boolean hasFlags() {
            return (presenceBits & 0x04) != 0;
        }

        public Record setFlags(long flags) {
            this.flags = flags;
            this.presenceBits |= 4;
            return this;
        }

        private static volatile Record[] cachedEmpty;

        public int[] codes;

        public static Record[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized(ProtoLocks.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Record[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public long startTime;

        private int presenceBits;

        private long flags;

        public Record() {
            clear();
        }

        public long sequence;

        /**
         * codes goes back to the shared empty int array rather than null, so a cleared Record
         * writes no codes.
         */
        public Record clear() {
            presenceBits = 0;
            detail = null;
            startTime = 0L;
            elapsed = 0L;
            sequence = 0L;
            offset = 0L;
            codes = WireFormat.EMPTY_INT_ARRAY;
            flags = 0L;
            cachedSize = -1;
            return this;
        }

        public long getElapsed() {
            return elapsed;
        }

        public boolean hasElapsed() {
            return (presenceBits & 0x01) != 0;
        }

        public Record setElapsed(long elapsed) {
            this.elapsed = elapsed;
            this.presenceBits |= 1;
            return this;
        }

        public Record clearFlags() {
            flags = 0L;
            // -5 is ~0x04, so only the flags bit is cleared.
            presenceBits &= -5;
            return this;
        }

        private long elapsed;

        private long offset;

        public Record clearElapsed() {
            elapsed = 0L;
            // -2 is ~0x01, so only the elapsed bit is cleared.
            presenceBits &= -2;
            return this;
        }

        public BaseTicketDetailsFragment detail;

        public long getOffset() {
            return offset;
        }

        public boolean hasOffset() {
            return (presenceBits & 0x02) != 0;
        }

        public Record setOffset(long offset) {
            this.offset = offset;
            this.presenceBits |= 2;
            return this;
        }

        public Record clearOffset() {
            offset = 0L;
            // -3 is ~0x02, so only the offset bit is cleared.
            presenceBits &= -3;
            return this;
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(1, detail);
            }
            size += CodedOutputByteBufferNano.u(2, startTime);
            if ((presenceBits & 0x01) != 0) {
                size += CodedOutputByteBufferNano.u(3, elapsed);
            }
            size += CodedOutputByteBufferNano.u(4, sequence);
            if ((this.presenceBits & 0x02) != 0) {
                size += CodedOutputByteBufferNano.u(5, offset);
            }
            // codes is a public field that may be set to null, hence the null check here and in
            // writeTo. An empty array adds nothing.
            if (codes != null && codes.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < codes.length; i++) {
                    int element = codes[i];
                    dataSize += CodedOutputByteBufferNano.t(element);
                }
                // codes.length * 1 counts one tag byte per element, since tag 48 (field 6 << 3,
                // wire type 0) fits in a single byte. Three codes add dataSize + 3 to the size.
                size = size + dataSize + codes.length * 1;
            }
            if ((this.presenceBits & 0x04) != 0) {
                size += CodedOutputByteBufferNano.u(7, flags);
            }
            return size;
        }

        public static Record parseFrom(CodedInput c) throws IOException {
            return new Record().mergeFrom(c);
        }

        public static Record parseFromBytes(byte[] d) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Record(), d);
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (detail != null) {
                o.w0(1, detail);
            }
            o.u0(2, startTime);
            if ((presenceBits & 0x01) != 0) {
                o.u0(3, elapsed);
            }
            o.u0(4, sequence);
            if ((presenceBits & 0x02) != 0) {
                o.u0(5, offset);
            }
            if (codes != null && codes.length > 0) {
                // Elements are written one call each under field 6, which is why computeSize
                // counts a tag byte for every element.
                for (int i = 0; i < codes.length; i++) {
                    o.s0(6, codes[i]);
                }
            }
            if ((presenceBits & 0x04) != 0) {
                o.u0(7, flags);
            }
            super.writeTo(o);
        }

        @Override
        public Record mergeFrom(CodedInput c) throws IOException {
            // Beyond the tags shared with Marker, 40 is varint field 5 and 56 is varint field 7.
            // Tags 48 and 50 are the unpacked and packed forms of field 6, and both append to
            // codes.
            while (true) {
                int s = c.readTag();
                switch(s) {
                    case 0:
                        return this;
                    default:
                    {
                        if (!WireFormat.parseUnknownField(c, s)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                    {
                        if (detail == null) {
                            detail = new BaseTicketDetailsFragment();
                        }
                        c.readMessage(detail);
                        break;
                    }
                    case 16:
                    {
                        startTime = c.readInt64();
                        break;
                    }
                    case 24:
                    {
                        elapsed = c.readInt64();
                        presenceBits |= 1;
                        break;
                    }
                    case 32:
                    {
                        sequence = c.readInt64();
                        break;
                    }
                    case 40:
                    {
                        offset = c.readInt64();
                        presenceBits |= 2;
                        break;
                    }
                    case 48:
                    {
                        // This is the unpacked form of field 6 (tag 48), where each element
                        // carries its own tag.
                        int arrayLength = WireFormat.getRepeatedFieldArrayLength(c, 48);
                        // Only values 0..13 are kept; others are dropped.
                        int[] validValues = new int[arrayLength];
                        int validCount = 0;
                        for (int index = 0; index < arrayLength; index++) {
                            // The first element's tag was already read by readTag in the outer
                            // loop. Each later element is preceded by its own tag, which is read
                            // and dropped here.
                            if (index != 0) {
                                c.readTag();
                            }
                            int value = c.readInt32();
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
                                    validValues[validCount++] = value;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // When no value is kept, codes is left untouched.
                        if (validCount != 0) {
                            int i = codes == null ? 0 : codes.length;
                            // With no earlier codes and nothing dropped, the scratch array is
                            // adopted as is. Otherwise the result is the old codes followed by the
                            // kept prefix of validValues: codes [3] plus [1, 20, 5] gives [3, 1,
                            // 5].
                            if (i == 0 && validCount == arrayLength) {
                                codes = validValues;
                            } else {
                                int[] newArray = new int[i + validCount];
                                if (i != 0) {
                                    System.arraycopy(codes, 0, newArray, 0, i);
                                }
                                System.arraycopy(validValues, 0, newArray, i, validCount);
                                codes = newArray;
                            }
                        }
                        break;
                    }
                    case 50:
                    {
                        // This is the packed form of field 6 (tag 50 = field 6, wire type 2): a
                        // length followed by values. The limit keeps both passes inside that
                        // length, and popLimit below restores the outer limit whether or not any
                        // value was kept.
                        int limit = c.pushLimit(c.readRawVarint32());
                        // First pass to compute array length.
                        int arrayLength = 0;
                        // The start is saved so the second pass can reread the same bytes after
                        // counting.
                        int startPos = c.getPosition();
                        while (c.getBytesUntilLimit() > 0) {
                            int value = c.readInt32();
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
                                    arrayLength++;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // When no value falls in 0..13, codes stays as it was and the bytes are
                        // already consumed, so no rewind is needed.
                        if (arrayLength != 0) {
                            c.rewindToPosition(startPos);
                            // i starts past the existing codes and doubles as the write index, so
                            // new values are appended. For example, codes [2] plus packed [7, 40,
                            // 1] gives [2, 7, 1].
                            int i = codes == null ? 0 : codes.length;
                            int[] newArray = new int[i + arrayLength];
                            if (i != 0) {
                                System.arraycopy(codes, 0, newArray, 0, i);
                            }
                            // There is no default here. Out-of-range values are read and skipped
                            // just as in the counting pass, so newArray is filled exactly to its
                            // length.
                            while (c.getBytesUntilLimit() > 0) {
                                int value = c.readInt32();
                                switch(value) {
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
                                    {
                                        newArray[i++] = value;
                                        break;
                                    }
                                }
                            }
                            codes = newArray;
                        }
                        c.popLimit(limit);
                        break;
                    }
                    case 56:
                    {
                        flags = c.readInt64();
                        presenceBits |= 4;
                        break;
                    }
                }
            }
        }
    }

    /**
     * This has the same fields, tags and presence bits as Marker: 0x01 elapsed, 0x02 label, 0x04
     * count.
     */
    final class Snapshot extends NanoMessage {
        private static volatile Snapshot[] cachedEmpty;

        public long sequence;

        public Snapshot setCount(long count) {
            this.count = count;
            this.presenceBits |= 4;
            return this;
        }

        private String label;

        public Snapshot clear() {
            presenceBits = 0;
            detail = null;
            startTime = 0L;
            elapsed = 0L;
            sequence = 0L;
            label = "";
            count = 0L;
            cachedSize = -1;
            return this;
        }

        public Snapshot clearLabel() {
            label = "";
            presenceBits &= -3;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public boolean hasElapsed() {
            return (presenceBits & 0x01) != 0;
        }

        public Snapshot clearCount() {
            count = 0L;
            presenceBits &= -5;
            return this;
        }

        public static Snapshot parseFromBytes(byte[] d) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Snapshot(), d);
        }

        public long getCount() {
            return count;
        }

        public boolean hasLabel() {
            return (presenceBits & 0x02) != 0;
        }

        public BaseTicketDetailsFragment detail;

        private long elapsed;

        public Snapshot() {
            clear();
        }

        public boolean hasCount() {
            return (presenceBits & 0x04) != 0;
        }

        public static Snapshot[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized(ProtoLocks.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Snapshot[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public long getElapsed() {
            return elapsed;
        }

        private int presenceBits;

        public Snapshot setElapsed(long elapsed) {
            this.elapsed = elapsed;
            this.presenceBits |= 1;
            return this;
        }

        public Snapshot setLabel(String label) {
            this.label = Objects.requireNonNull(label);
            this.presenceBits |= 2;
            return this;
        }

        public long startTime;

        private long count;

        public static Snapshot parseFrom(CodedInput c) throws IOException {
            return new Snapshot().mergeFrom(c);
        }

        public Snapshot clearElapsed() {
            elapsed = 0L;
            presenceBits &= -2;
            return this;
        }

        /**
         * This must test the same conditions as writeTo, or the size computed here will disagree
         * with the bytes written.
         */
        @Override
        public int computeSize() {
            int size = super.computeSize();
            if (detail != null) {
                size += CodedOutputByteBufferNano.w(1, detail);
            }
            size += CodedOutputByteBufferNano.u(2, startTime);
            if ((presenceBits & 0x01) != 0) {
                size += CodedOutputByteBufferNano.u(3, elapsed);
            }
            size += CodedOutputByteBufferNano.u(4, sequence);
            if ((presenceBits & 0x02) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, label);
            }
            if ((presenceBits & 0x04) != 0) {
                size += CodedOutputByteBufferNano.u(6, count);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (detail != null) {
                o.w0(1, detail);
            }
            o.u0(2, startTime);
            if ((presenceBits & 0x01) != 0) {
                o.u0(3, elapsed);
            }
            o.u0(4, sequence);
            if ((presenceBits & 0x02) != 0) {
                o.writeString(5, label);
            }
            if ((presenceBits & 0x04) != 0) {
                o.u0(6, count);
            }
            super.writeTo(o);
        }

        @Override
        public Snapshot mergeFrom(CodedInput c) throws IOException {
            while (true) {
                int s = c.readTag();
                switch(s) {
                    case 0:
                        return this;
                    default:
                    {
                        if (!WireFormat.parseUnknownField(c, s)) {
                            return this;
                        }
                        break;
                    }
                    case 10:
                    {
                        if (detail == null) {
                            detail = new BaseTicketDetailsFragment();
                        }
                        c.readMessage(detail);
                        break;
                    }
                    case 16:
                    {
                        startTime = c.readInt64();
                        break;
                    }
                    case 24:
                    {
                        elapsed = c.readInt64();
                        presenceBits |= 1;
                        break;
                    }
                    case 32:
                    {
                        sequence = c.readInt64();
                        break;
                    }
                    case 42:
                    {
                        label = c.readString();
                        presenceBits |= 2;
                        break;
                    }
                    case 48:
                    {
                        count = c.readInt64();
                        presenceBits |= 4;
                        break;
                    }
                }
            }
        }
    }

    /**
     * There are no presence bits, so start (field 1) and end (field 2) are always written, zero
     * included.
     */
    final class Frame extends NanoMessage {
        public Frame() {
            clear();
        }

        private static volatile Frame[] cachedEmpty;

        public long start;

        public long end;

        public static Frame[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Frame[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static Frame parseFrom(CodedInput c) throws IOException {
            return new Frame().mergeFrom(c);
        }

        public static Frame parseFromBytes(byte[] d) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Frame(), d);
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            size += CodedOutputByteBufferNano.u(1, start);
            size += CodedOutputByteBufferNano.u(2, end);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.u0(1, start);
            o.u0(2, end);
            super.writeTo(o);
        }

        public Frame clear() {
            start = 0L;
            end = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public Frame mergeFrom(CodedInput c) throws IOException {
            while (true) {
                int s = c.readTag();
                switch(s) {
                    case 0:
                        return this;
                    default:
                    {
                        if (!WireFormat.parseUnknownField(c, s)) {
                            return this;
                        }
                        break;
                    }
                    case 8:
                    {
                        start = c.readInt64();
                        break;
                    }
                    case 16:
                    {
                        end = c.readInt64();
                        break;
                    }
                }
            }
        }
    }

    /**
     * mode is field 1 and timestamp is field 2. Both are always written, zero included.
     */
    final class Label3 extends NanoMessage {
        private static volatile Label3[] cachedEmpty;

        public long timestamp;

        public Label3() {
            clear();
        }

        public static Label3[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Label3[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public static Label3 parseFrom(CodedInput c) throws IOException {
            return new Label3().mergeFrom(c);
        }

        public static Label3 parseFromBytes(byte[] d) throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Label3(), d);
        }

        @Override
        public int computeSize() {
            int size = super.computeSize();
            size += CodedOutputByteBufferNano.s(1, mode);
            size += CodedOutputByteBufferNano.u(2, timestamp);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.s0(1, mode);
            o.u0(2, timestamp);
            super.writeTo(o);
        }

        public int mode;

        public Label3 clear() {
            mode = 0;
            timestamp = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public Label3 mergeFrom(CodedInput c) throws IOException {
            while (true) {
                int s = c.readTag();
                switch(s) {
                    case 0:
                        return this;
                    default:
                    {
                        if (!WireFormat.parseUnknownField(c, s)) {
                            return this;
                        }
                        break;
                    }
                    case 8:
                    {
                        // The tag variable is reused to hold the value, and the next iteration
                        // reads a fresh tag. Values outside 0..5 are dropped, and mode keeps its
                        // previous value rather than being reset.
                        s = c.readInt32();
                        switch(s) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                mode = s;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 16:
                    {
                        timestamp = c.readInt64();
                        break;
                    }
                }
            }
        }
    }
}
