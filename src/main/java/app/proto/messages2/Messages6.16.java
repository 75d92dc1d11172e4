package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.io.IOException;

/**
 * Only holds the nested message class; the interface itself declares no members.
 */
public interface Messages6 {

    /**
     * Message with two single sub-message fields (1 and 7) and twelve repeated sub-message fields.
     * The fields are public and mutable, so b() and k() must tolerate null arrays and null
     * elements set by callers.
     */
    public final static class CacheSnapshot extends h_2 {
        /**
         * Volatile so that a thread skipping the lock in emptyArray() sees a fully built array.
         */
        private static volatile CacheSnapshot[] _emptyArray;

        public CacheSnapshot() {
            clear();
        }

        /**
         * Returns one shared zero-length array for all callers. Being empty, it cannot be changed,
         * so sharing it is harmless.
         */
        public static CacheSnapshot[] emptyArray() {
            if (_emptyArray == null) {
                // Double-checked locking: the second null test stops two threads that both saw
                // null from each making an array.
                synchronized (f_2.u) {
                    if (_emptyArray == null) {
                        _emptyArray = new CacheSnapshot[0];
                    }
                }
            }            return _emptyArray;
        }

        /**
         * Resets every field. Repeated fields become empty arrays rather than null, and single
         * messages become null, so nothing of the old state is written out by k(). Returns this so
         * the constructor and callers can chain.
         */
        public CacheSnapshot clear() {
            header = null;
            // Each element type supplies its own shared empty array.
            sections = Location4.emptyArray();
            blocks = Detail.emptyArray();
            tables = Extra.emptyArray();
            lists = Messages10.emptyArray();
            entries = Messages.emptyArray();
            summary = null;
            groups = Messages13.emptyArray();
            thumbnails = Node3.emptyArray();
            records = Marker2.emptyArray();
            counters = Segment2.emptyArray();
            notes = Detail4.emptyArray();
            bookmarks = Group.emptyArray();
            tailCounters = Segment2.emptyArray();
            a = -1;
            return this;
        }

        /**
         * Field 1 on the wire; k() writes it only when non-null.
         */
        public ElementHolder header;
        public Location4[] sections;
        public Detail[] blocks;
        public Extra[] tables;
        public Messages10[] lists;
        public Messages[] entries;
        /**
         * Field 7 on the wire, written between the repeated fields 6 and 8.
         */
        public Summary summary;
        public Messages13[] groups;
        public Node3[] thumbnails;
        public Marker2[] records;
        /**
         * counters (field 11) and tailCounters (field 14) hold the same element type. Only the
         * field number keeps them apart on the wire and in e().
         */
        public Segment2[] counters;
        public Detail4[] notes;
        public Group[] bookmarks;
        public Segment2[] tailCounters;

        /**
         * Must count exactly what k() writes: the same null checks, the same skipped null elements
         * and the same field numbers. Otherwise the size given for this message will not match the
         * bytes written.
         */
        @Override
        public int b() {
            // Starts from the superclass total so anything it adds is included, just as k() ends
            // with super.k().
            int i = super.b();
            if (header != null) {
                // Per protobuf encoding, each entry counts its tag, a varint length and the body.
                // Field numbers 1–14 all fit in a one-byte tag, so a header whose body is 5 bytes
                // adds 1 + 1 + 5 = 7.
                i += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            // A null element inside an array is skipped here and in k(), so the element is lost on
            // a round trip rather than written as empty.
            if (sections != null && sections.length > 0) {
                for (int i0 = 0; i0 < sections.length; i0 ++) {
                    Location4 element = sections[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (blocks != null && blocks.length > 0) {
                for (int i0 = 0; i0 < blocks.length; i0 ++) {
                    Detail element = blocks[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (tables != null && tables.length > 0) {
                for (int i0 = 0; i0 < tables.length; i0 ++) {
                    Extra element = tables[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (lists != null && lists.length > 0) {
                for (int i0 = 0; i0 < lists.length; i0 ++) {
                    Messages10 element = lists[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (entries != null && entries.length > 0) {
                for (int i0 = 0; i0 < entries.length; i0 ++) {
                    Messages element = entries[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (summary != null) {
                i += CodedOutputByteBufferNano.computeMessageSize(7, summary);
            }
            if (groups != null && groups.length > 0) {
                for (int i0 = 0; i0 < groups.length; i0 ++) {
                    Messages13 element = groups[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (thumbnails != null && thumbnails.length > 0) {
                for (int i0 = 0; i0 < thumbnails.length; i0 ++) {
                    Node3 element = thumbnails[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(9, element);
                    }
                }
            }
            if (records != null && records.length > 0) {
                for (int i0 = 0; i0 < records.length; i0 ++) {
                    Marker2 element = records[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(10, element);
                    }
                }
            }
            if (counters != null && counters.length > 0) {
                for (int i0 = 0; i0 < counters.length; i0 ++) {
                    Segment2 element = counters[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            if (notes != null && notes.length > 0) {
                for (int i0 = 0; i0 < notes.length; i0 ++) {
                    Detail4 element = notes[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(12, element);
                    }
                }
            }
            if (bookmarks != null && bookmarks.length > 0) {
                for (int i0 = 0; i0 < bookmarks.length; i0 ++) {
                    Group element = bookmarks[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(13, element);
                    }
                }
            }
            if (tailCounters != null && tailCounters.length > 0) {
                for (int i0 = 0; i0 < tailCounters.length; i0 ++) {
                    Segment2 element = tailCounters[i0];
                    if (element != null) {
                        i += CodedOutputByteBufferNano.computeMessageSize(14, element);
                    }
                }
            }
            return i;
        }

        /**
         * Writes fields in ascending field-number order, 1 to 14. Each repeated element becomes
         * its own tagged entry.
         */
        @Override
        public void k(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i ++) {
                    Location4 element = sections[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (blocks != null && blocks.length > 0) {
                for (int i = 0; i < blocks.length; i ++) {
                    Detail element = blocks[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (tables != null && tables.length > 0) {
                for (int i = 0; i < tables.length; i ++) {
                    Extra element = tables[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (lists != null && lists.length > 0) {
                for (int i = 0; i < lists.length; i ++) {
                    Messages10 element = lists[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i ++) {
                    Messages element = entries[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (summary != null) {
                output.writeMessage(7, summary);
            }
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i ++) {
                    Messages13 element = groups[i];
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (thumbnails != null && thumbnails.length > 0) {
                for (int i = 0; i < thumbnails.length; i ++) {
                    Node3 element = thumbnails[i];
                    if (element != null) {
                        output.writeMessage(9, element);
                    }
                }
            }
            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; i ++) {
                    Marker2 element = records[i];
                    if (element != null) {
                        output.writeMessage(10, element);
                    }
                }
            }
            if (counters != null && counters.length > 0) {
                for (int i = 0; i < counters.length; i ++) {
                    Segment2 element = counters[i];
                    if (element != null) {
                        output.writeMessage(11, element);
                    }
                }
            }
            if (notes != null && notes.length > 0) {
                for (int i = 0; i < notes.length; i ++) {
                    Detail4 element = notes[i];
                    if (element != null) {
                        output.writeMessage(12, element);
                    }
                }
            }
            if (bookmarks != null && bookmarks.length > 0) {
                for (int i = 0; i < bookmarks.length; i ++) {
                    Group element = bookmarks[i];
                    if (element != null) {
                        output.writeMessage(13, element);
                    }
                }
            }
            if (tailCounters != null && tailCounters.length > 0) {
                for (int i = 0; i < tailCounters.length; i ++) {
                    Segment2 element = tailCounters[i];
                    if (element != null) {
                        output.writeMessage(14, element);
                    }
                }
            }
            // Runs after this class's own fields, so the superclass's output always follows them.
            super.k(output);
        }

        // Repeated fields grow their array by the number of consecutive entries carrying the same tag.
        @Override
        public CacheSnapshot e(a_2 input) throws IOException {
            // Reads tags until a tag of 0 or a false result for an unhandled tag. Either one
            // returns this with whatever was read so far.
            for (;;) {
                int tag = input.I();
                // Each case value is (field number << 3) | 2, the protobuf tag for a
                // length-delimited field. For example, field 2 gives 16 | 2 = 18 and field 14
                // gives 112 | 2 = 114.
                switch (tag) {
                    case 0: return this;
                    // Java matches case labels by value, so placing default first does not change
                    // which tags reach the cases below.
                    default: {
                        if (!k_2.e(input, tag)) {
                            return this;
                        }
                        break;
                    }                    case 10: {
                        // An existing header is reused, not replaced, so a second occurrence of
                        // field 1 is read into the same object.
                        if (header == null) {
                            header = new ElementHolder();
                        }
                        input.v(header);
                        break;
                    }                    case 18: {
                        final int length0 = k_2.a(input, 18);
                        // Existing elements are kept and new ones appended. A field split by other
                        // fields across the input therefore collects every occurrence.
                        int i0 = sections == null ? 0 : sections.length;
                        // Worked number: 2 existing sections and a count of 3 give an array of 5.
                        // Indexes 0–1 are copied and 2–4 are read.
                        final Location4[] newArray = new Location4[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(sections, 0, newArray, 0, i0);
                        }
                        // Every element but the last is followed by an input.I() call. The last
                        // one is left to the input.I() at the top of the outer loop, so exactly
                        // one call is made per element after the first.
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Location4();
                            input.v(newArray[i0]);
                            input.I();
                        }
                        // This store assumes the count is at least 1, since the element for the
                        // tag just read always goes at newArray[i0].
                        newArray[i0] = new Location4();
                        input.v(newArray[i0]);
                        // Assigned only after all elements are read. If a read throws, sections
                        // still holds the old array.
                        sections = newArray;
                        break;
                    }                    case 26: {
                        final int length0 = k_2.a(input, 26);
                        int i0 = blocks == null ? 0 : blocks.length;
                        final Detail[] newArray = new Detail[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(blocks, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Detail();
                            input.v(newArray[i0]);
                            input.I();
                        }
                        newArray[i0] = new Detail();
                        input.v(newArray[i0]);
                        blocks = newArray;
                        break;
                    }                    case 34: {
                        final int length0 = k_2.a(input, 34);
                        int i0 = tables == null ? 0 : tables.length;
                        final Extra[] newArray = new Extra[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(tables, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Extra();
                            input.v(newArray[i0]);
                            input.I();
                        }
                        newArray[i0] = new Extra();
                        input.v(newArray[i0]);
                        tables = newArray;
                        break;
                    }                    case 42: {
                        final int length0 = k_2.a(input, 42);
                        int i0 = lists == null ? 0 : lists.length;
                        final Messages10[] newArray = new Messages10[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(lists, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Messages10();
                            input.v(newArray[i0]);
                            input.I();
                        }
                        newArray[i0] = new Messages10();
                        input.v(newArray[i0]);
                        lists = newArray;
                        break;
                    }                    case 50: {
                        final int length0 = k_2.a(input, 50);
                        int i0 = entries == null ? 0 : entries.length;
                        final Messages[] newArray = new Messages[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(entries, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Messages();
                            input.v(newArray[i0]);
                            input.I();
                        }
                        newArray[i0] = new Messages();
                        input.v(newArray[i0]);
                        entries = newArray;
                        break;
                    }                    case 58: {
                        // Same reuse as header: repeated occurrences of field 7 go into one
                        // Summary.
                        if (summary == null) {
                            summary = new Summary();
                        }
                        input.v(summary);
                        break;
                    }                    case 66: {
                        final int length0 = k_2.a(input, 66);
                        int i0 = groups == null ? 0 : groups.length;
                        final Messages13[] newArray = new Messages13[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(groups, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Messages13();
                            input.v(newArray[i0]);
                            input.I();
                        }
                        newArray[i0] = new Messages13();
                        input.v(newArray[i0]);
                        groups = newArray;
                        break;
                    }                    case 74: {
                        final int length0 = k_2.a(input, 74);
                        int i0 = thumbnails == null ? 0 : thumbnails.length;
                        final Node3[] newArray = new Node3[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(thumbnails, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Node3();
                            input.v(newArray[i0]);
                            input.I();
                        }
                        newArray[i0] = new Node3();
                        input.v(newArray[i0]);
                        thumbnails = newArray;
                        break;
                    }                    case 82: {
                        final int length0 = k_2.a(input, 82);
                        int i0 = records == null ? 0 : records.length;
                        final Marker2[] newArray = new Marker2[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(records, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Marker2();
                            input.v(newArray[i0]);
                            input.I();
                        }
                        newArray[i0] = new Marker2();
                        input.v(newArray[i0]);
                        records = newArray;
                        break;
                    }                    case 90: {
                        final int length0 = k_2.a(input, 90);
                        int i0 = counters == null ? 0 : counters.length;
                        final Segment2[] newArray = new Segment2[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(counters, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Segment2();
                            input.v(newArray[i0]);
                            input.I();
                        }
                        newArray[i0] = new Segment2();
                        input.v(newArray[i0]);
                        counters = newArray;
                        break;
                    }                    case 98: {
                        final int length0 = k_2.a(input, 98);
                        int i0 = notes == null ? 0 : notes.length;
                        final Detail4[] newArray = new Detail4[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(notes, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Detail4();
                            input.v(newArray[i0]);
                            input.I();
                        }
                        newArray[i0] = new Detail4();
                        input.v(newArray[i0]);
                        notes = newArray;
                        break;
                    }                    case 106: {
                        final int length0 = k_2.a(input, 106);
                        int i0 = bookmarks == null ? 0 : bookmarks.length;
                        final Group[] newArray = new Group[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(bookmarks, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Group();
                            input.v(newArray[i0]);
                            input.I();
                        }
                        newArray[i0] = new Group();
                        input.v(newArray[i0]);
                        bookmarks = newArray;
                        break;
                    }                    case 114: {
                        final int length0 = k_2.a(input, 114);
                        int i0 = tailCounters == null ? 0 : tailCounters.length;
                        // tailCounters grows separately from counters, even though both hold the
                        // same element type.
                        final Segment2[] newArray = new Segment2[length0 + i0];
                        if (i0 != 0) {
                            System.arraycopy(tailCounters, 0, newArray, 0, i0);
                        }
                        for (; i0 < newArray.length - 1; i0 ++) {
                            newArray[i0] = new Segment2();
                            input.v(newArray[i0]);
                            input.I();
                        }
                        newArray[i0] = new Segment2();
                        input.v(newArray[i0]);
                        tailCounters = newArray;
                        break;
                    }                }
            }
        }

        /**
         * Parses into a new instance, so no earlier state is merged in.
         */
        public static CacheSnapshot parseFrom(a_2 input) throws IOException {
            return new CacheSnapshot().e(input);
        }

        /**
         * Byte-array form. It declares InvalidProtocolBufferNanoException, where the stream form
         * declares IOException.
         */
        public static CacheSnapshot parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return h_2.f(new CacheSnapshot(), data);
        }

    }
}
