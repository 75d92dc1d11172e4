package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface Messages3 {

    /**
     * Nano message with eleven fields. Five scalar fields record presence in presenceBits; message
     * and repeated fields count as present when non-null or non-empty.
     */
    final class Event2 extends NanoMessage {
        /**
         * One zero-length array is shared by all callers. The field is volatile so the
         * double-checked init in emptyArray publishes it fully to other threads.
         */
        private static volatile Event2[] emptyCache;

        public Header header;
        public int[] codes;
        public Range first;
        public Range second;
        public Item2[] items;
        public Batch[] groups;

        private long timestamp;
        private boolean visible;
        private boolean enabled;
        private String description;
        private String name;
        /**
         * Bits: 0x1 timestamp, 0x2 name, 0x4 description, 0x8 enabled, 0x10 visible. They do not
         * follow field number order.
         */
        private int presenceBits;

        /**
         * clear() sets every default, so a new instance reports no fields present.
         */
        public Event2() { this.clear(); }

        public static Event2 parseFrom(CodedInput in) throws IOException { return new Event2().mergeFrom(in); }
        public static Event2 parseFromBytes(byte[] d) throws InvalidProtocolBufferNanoException { return mergeFromBytes(new Event2(), d); }
        public static Event2[] emptyArray() { if (emptyCache == null) synchronized (ProtoLocks.INIT_LOCK) { if (emptyCache == null) emptyCache = new Event2[0]; } return emptyCache; }

        public boolean hasTimestamp() { return (presenceBits & 0x1) != 0; }
        public boolean hasVisible() { return (presenceBits & 0x10) != 0; }
        public boolean hasEnabled() { return (presenceBits & 0x8) != 0; }
        public boolean hasDescription() { return (presenceBits & 0x4) != 0; }
        public boolean hasName() { return (presenceBits & 0x2) != 0; }

        @Override
        public Event2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                // Tag 0 means end of input. Any other tag is field number times 8 plus the wire
                // type, e.g. 66 is field 8, length-delimited.
                int t = input.readTag();
                switch (t) {
                    case 0: return this;
                    // A repeated header merges into the existing instance instead of replacing it.
                    case 10: { if (header == null) header = new Header(); input.readMessage(header); continue; }
                    case 16: {
                        // Counts this tag and the run of identical tags after it. It is at least
                        // 1, since one tag was just read.
                        int arr = WireFormat.getRepeatedFieldArrayLength(input, 16);
                        int[] tmp = new int[arr]; int n = 0;
                        for (int i = 0; i < arr; i++) {
                            // The first tag was already consumed by the switch; each later
                            // element's tag is skipped here.
                            if (i != 0) input.readTag();
                            int e = input.readInt32();
                            // Unknown enum values are dropped.
                            switch (e) {
                                // This known-value list appears three times in this method. All
                                // copies must stay identical, or the packed branch's two passes
                                // disagree and its array overflows or keeps zero gaps.
                                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13:
                                case 1000: case 1001: case 1002:
                                case 1201: case 1202: case 1203: case 1204: case 1205: case 1206: case 1207: case 1208: case 1209: case 1210: case 1211: case 1212: case 1213: case 1214: case 1215: case 1216: case 1217:
                                case 1301: case 1302: case 1303: case 1304: case 1305: case 1306: case 1307: case 1308:
                                case 1401: case 1402: case 1403: case 1404: case 1405:
                                case 1500: case 1501:
                                case 1601: case 1602: case 1603: case 1604: case 1605: case 1606: case 1607: case 1608: case 1609: case 1610: case 1611: case 1612: case 1613: case 1614:
                                case 1700: case 1701: case 1702: case 1703: case 1704: case 1705: case 1706: case 1707: case 1708: case 1709:
                                    tmp[n++] = e;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // If every value was unknown, codes stays as it was, including null.
                        if (n != 0) {
                            int l = codes == null ? 0 : codes.length;
                            // The temp array is reused only when nothing precedes it and no value
                            // was dropped. Otherwise only the first n slots are copied after the
                            // existing codes.
                            if (l == 0 && n == arr) { codes = tmp; } else {
                                int[] m = new int[l + n];
                                if (l != 0) System.arraycopy(codes, 0, m, 0, l);
                                System.arraycopy(tmp, 0, m, l, n);
                                codes = m;
                            }
                        }
                        continue;
                    }
                    case 18: {
                        // Packed form: count the known values first, then rewind and read them.
                        int lim = input.pushLimit(input.readRawVarint32());
                        // Start of the packed payload, kept so the second pass can reread it.
                        int st = input.getPosition();
                        int e = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            int el = input.readInt32();
                            switch (el) {
                                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13:
                                case 1000: case 1001: case 1002:
                                case 1201: case 1202: case 1203: case 1204: case 1205: case 1206: case 1207: case 1208: case 1209: case 1210: case 1211: case 1212: case 1213: case 1214: case 1215: case 1216: case 1217:
                                case 1301: case 1302: case 1303: case 1304: case 1305: case 1306: case 1307: case 1308:
                                case 1401: case 1402: case 1403: case 1404: case 1405:
                                case 1500: case 1501:
                                case 1601: case 1602: case 1603: case 1604: case 1605: case 1606: case 1607: case 1608: case 1609: case 1610: case 1611: case 1612: case 1613: case 1614:
                                case 1700: case 1701: case 1702: case 1703: case 1704: case 1705: case 1706: case 1707: case 1708: case 1709:
                                    e++; break;
                                default: break;
                            }
                        }
                        // With no known values, nothing is read again. popLimit below still moves
                        // past the payload.
                        if (e != 0) {
                            input.rewindToPosition(st);
                            int l = codes == null ? 0 : codes.length;
                            // Sized from the first pass's count. The second pass must accept
                            // exactly the same values.
                            int[] tmp = new int[l + e];
                            if (l != 0) System.arraycopy(codes, 0, tmp, 0, l);
                            while (input.getBytesUntilLimit() > 0) {
                                int el = input.readInt32();
                                switch (el) {
                                    case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13:
                                    case 1000: case 1001: case 1002:
                                    case 1201: case 1202: case 1203: case 1204: case 1205: case 1206: case 1207: case 1208: case 1209: case 1210: case 1211: case 1212: case 1213: case 1214: case 1215: case 1216: case 1217:
                                    case 1301: case 1302: case 1303: case 1304: case 1305: case 1306: case 1307: case 1308:
                                    case 1401: case 1402: case 1403: case 1404: case 1405:
                                    case 1500: case 1501:
                                    case 1601: case 1602: case 1603: case 1604: case 1605: case 1606: case 1607: case 1608: case 1609: case 1610: case 1611: case 1612: case 1613: case 1614:
                                    case 1700: case 1701: case 1702: case 1703: case 1704: case 1705: case 1706: case 1707: case 1708: case 1709:
                                        tmp[l++] = el; break;
                                    default: break;
                                }
                            }
                            codes = tmp;
                        }
                        input.popLimit(lim);
                        continue;
                    }
                    case 26: { if (first == null) first = new Range(); input.readMessage(first); continue; }
                    case 34: { if (second == null) second = new Range(); input.readMessage(second); continue; }
                    case 42: { name = input.readString(); presenceBits |= 0x2; continue; }
                    case 50: { description = input.readString(); presenceBits |= 0x4; continue; }
                    case 56: { enabled = input.readBool(); presenceBits |= 0x8; continue; }
                    case 66: {
                        int arr = WireFormat.getRepeatedFieldArrayLength(input, 66);
                        // New elements are appended after any existing items.
                        int l = items == null ? 0 : items.length; int n = l + arr; Item2[] tmp = new Item2[n];
                        if (l != 0) System.arraycopy(items, 0, tmp, 0, l);
                        // Every element except the last is followed by a same-field tag that must
                        // be skipped. The last is not, so the next tag stays for the main loop.
                        for (; l < n - 1; l++) { tmp[l] = new Item2(); input.readMessage(tmp[l]); input.readTag(); }
                        tmp[l] = new Item2(); input.readMessage(tmp[l]); items = tmp; continue;
                    }
                    case 72: { timestamp = input.readInt64(); presenceBits |= 0x1; continue; }
                    case 82: {
                        int arr = WireFormat.getRepeatedFieldArrayLength(input, 82);
                        int l = groups == null ? 0 : groups.length; int n = l + arr; Batch[] tmp = new Batch[n];
                        if (l != 0) System.arraycopy(groups, 0, tmp, 0, l);
                        for (; l < n - 1; l++) { tmp[l] = new Batch(); input.readMessage(tmp[l]); input.readTag(); }
                        tmp[l] = new Batch(); input.readMessage(tmp[l]); groups = tmp; continue;
                    }
                    case 88: { visible = input.readBool(); presenceBits |= 0x10; continue; }
                    // Unknown fields are kept for re-serialization. A false return ends parsing
                    // early.
                    default: if (!WireFormat.parseUnknownField(input, t)) return this; continue;
                }
            }
        }

        public Event2 setTimestamp(long v) { timestamp = v; presenceBits |= 0x1; return this; }
        public Event2 setVisible(boolean v) { visible = v; presenceBits |= 0x10; return this; }
        public Event2 setEnabled(boolean v) { enabled = v; presenceBits |= 0x8; return this; }
        /**
         * A null argument throws before anything changes, so the old value and its presence bit
         * stay.
         */
        public Event2 setDescription(String v) { description = Objects.requireNonNull(v); presenceBits |= 0x4; return this; }
        public Event2 setName(String v) { name = Objects.requireNonNull(v); presenceBits |= 0x2; return this; }

        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (header != null) s += CodedOutputByteBufferNano.w(1, header);
            // codes are always written unpacked, one field-2 tag per element.
            if (codes != null && codes.length > 0) {
                int ds = 0;
                for (int i = 0; i < codes.length; i++) ds += CodedOutputByteBufferNano.t(codes[i]);
                // Field 2's varint tag (16) fits in one byte, so each element adds one tag byte.
                // For example, three codes add 3 bytes on top of their data sizes.
                s += ds + codes.length * 1;
            }
            if (first != null) s += CodedOutputByteBufferNano.w(3, first);
            if (second != null) s += CodedOutputByteBufferNano.w(4, second);
            if ((presenceBits & 0x2) != 0) s += CodedOutputByteBufferNano.I(5, name);
            if ((presenceBits & 0x4) != 0) s += CodedOutputByteBufferNano.I(6, description);
            if ((presenceBits & 0x8) != 0) s += CodedOutputByteBufferNano.b(7, enabled);
            // Null elements are skipped here and in writeTo alike, so the computed size matches
            // the bytes written.
            if (items != null && items.length > 0) for (int i = 0; i < items.length; i++) { Item2 it = items[i]; if (it != null) s += CodedOutputByteBufferNano.w(8, it); }
            if ((presenceBits & 0x1) != 0) s += CodedOutputByteBufferNano.N(9, timestamp);
            if (groups != null && groups.length > 0) for (int i = 0; i < groups.length; i++) { Batch b = groups[i]; if (b != null) s += CodedOutputByteBufferNano.w(10, b); }
            if ((presenceBits & 0x10) != 0) s += CodedOutputByteBufferNano.b(11, visible);
            return s;
        }

        @Override public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // Known fields go out in ascending field number, followed by the preserved unknown
            // fields.
            if (header != null) out.w0(1, header);
            if (codes != null && codes.length > 0) for (int i = 0; i < codes.length; i++) out.s0(2, codes[i]);
            if (first != null) out.w0(3, first);
            if (second != null) out.w0(4, second);
            if ((presenceBits & 0x2) != 0) out.O0(5, name);
            if ((presenceBits & 0x4) != 0) out.O0(6, description);
            if ((presenceBits & 0x8) != 0) out.b0(7, enabled);
            if (items != null && items.length > 0) for (int i = 0; i < items.length; i++) { Item2 it = items[i]; if (it != null) out.w0(8, it); }
            if ((presenceBits & 0x1) != 0) out.T0(9, timestamp);
            if (groups != null && groups.length > 0) for (int i = 0; i < groups.length; i++) { Batch b = groups[i]; if (b != null) out.w0(10, b); }
            if ((presenceBits & 0x10) != 0) out.b0(11, visible);
            super.writeTo(out);
        }

        public Event2 clear() {
            // Repeated fields reset to shared empty arrays, not null, and all presence bits drop
            // together.
            presenceBits = 0; timestamp = 0L; header = null; codes = WireFormat.EMPTY_INT_ARRAY; first = null; second = null;
            name = ""; description = ""; enabled = false; items = Item2.emptyArray(); groups = Batch.emptyArray(); visible = false; cachedSize = -1; return this;
        }

        /**
         * Both the value and its bit are reset, so hasTimestamp turns false and field 9 is no
         * longer written.
         */
        public Event2 clearTimestamp() { timestamp = 0L; presenceBits &= ~0x1; return this; }
        public Event2 clearVisible() { visible = false; presenceBits &= ~0x10; return this; }
        public Event2 clearEnabled() { enabled = false; presenceBits &= ~0x8; return this; }
        public Event2 clearDescription() { description = ""; presenceBits &= ~0x4; return this; }
        public Event2 clearName() { name = ""; presenceBits &= ~0x2; return this; }
        /**
         * Returns the default when absent. Use hasTimestamp to tell a stored 0 from no value.
         */
        public long getTimestamp() { return timestamp; }
        public boolean getVisible() { return visible; }
        public boolean getEnabled() { return enabled; }
        public String getDescription() { return description; }
        public String getName() { return name; }
    }

}
