package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;
import static com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK;
import app.proto.messages2.Messages13.Attributes;
import app.proto.messages.Messages2.Batch;
import app.proto.messages2.Messages6.Header3;
import app.proto.messages2.Messages13.Location2;
import app.proto.messages2.Group.Response2;
import app.proto.messages2.Messages6.Thumbnail;
import app.proto.messages2.Messages3.Extras;

/**
 * Container of nano protobuf message types.
 */
public interface Messages3 {

/**
 * Bundle of a content header and a page.
 */
final class Bundle4 extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray. It is volatile so the double-checked
     * initialisation publishes a fully built array to other threads.
     */
    private static volatile Bundle4[] defaultInstances;

    /**
     * Message-typed fields have no presence bit. A non-null reference means present, and null
     * means the field is neither counted nor written.
     */
    public Event header;
    public Page page;

    /**
     * Constructs an empty bundle.
     */
    public Bundle4() {
        clear();
    }

    /**
     * Returns the default (empty) instances array, allocating lazily under lock.
     *
     * @return default instances array
     */
    public static Bundle4[] emptyArray() {
        // This first check takes no lock. The second check under the lock keeps two racing callers
        // from each installing an array, so every caller gets the same instance.
        if (defaultInstances == null) {
            // The lock is shared with the other message types and is held only for this one-time
            // allocation.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaultInstances == null) {
                    defaultInstances = new Bundle4[0];
                }
            }
        }
        return defaultInstances;
    }

    /**
     * Parses a bundle message from the provided coded input.
     *
     * @param input coded input stream
     * @return parsed bundle message
     * @throws IOException if input cannot be parsed as a protobuf message
     */
    public static Bundle4 parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Parsing starts from a cleared instance, so fields absent from the input keep their
        // defaults.
        return new Bundle4().mergeFrom(input);
    }

    /**
     * Parses a bundle message from the provided bytes.
     *
     * @param data serialized protobuf message bytes
     * @return parsed bundle message
     * @throws InvalidProtocolBufferNanoException if data is malformed or truncated
     */
    public static Bundle4 parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Bundle4(), data);
    }

    @Override
    public int computeSerializedSize() {
        // The base class's share is counted first here, while writeTo emits it after the known
        // fields. Both methods must test the same fields under the same conditions, or the
        // computed size will not match the bytes written.
        var size = super.computeSerializedSize();
        // The field is read into a local once so the null check and the size call see the same
        // reference.
        Event header = this.header;
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1,
                    header);
        }
        Page page = this.page;
        if (page != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, page);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Event header = this.header;
        if (header != null) {
            output.writeMessage(1, header);
        }
        Page page = this.page;
        if (page != null) {
            output.writeMessage(2, page);
        }
        // Base-class output goes last, after fields 1 and 2; its share was counted in
        // computeSerializedSize.
        super.writeTo(output);
    }

    /**
     * Clears all bundle fields.
     *
     * @return this bundle for chaining
     */
    public Bundle4 clear() {
        header = null;
        page = null;
        // -1 marks any cached size as stale, so it is recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public Bundle4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag packs the field number and wire type as (field << 3) | type. So 10 = (1 <<
            // 3) | 2 is field 1 and 18 is field 2, both length-delimited.
            var tag = input.readTag();
            // A tag of 0 ends the input, and the fields read so far are kept.
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    // Any other tag goes to the unknown-field handler, including field 1 or 2
                    // arriving with a different wire type. When the handler returns false, the
                    // loop ends through the return below.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                } else {
                    // An existing page is merged into rather than replaced, so a repeated field 2
                    // combines both occurrences.
                    if (page == null) {
                        page = new Page();
                    }
                    input.readMessage(page);
                    continue;
                }
            } else {
                // As with the page, a second field 1 merges into the header already read.
                if (header == null) {
                    header = new Event();
                }
                input.readMessage(header);
                continue;
            }
            // Reached only when the unknown-field handler declines to continue.
            return this;
        }
    }
}

/**
 * Page descriptor within a bundle.
 */
final class Page extends MessageNano {
    private static volatile Page[] defaultInstances;

    private long endTime;
    private long startTime;
    private int pageNumber;
    private String label;
    /**
     * Presence bits for the scalar fields are label 0x1, startTime 0x2, endTime 0x4 and pageNumber
     * 0x8. The bit values do not follow field numbers (label is field 2, pageNumber is field 7),
     * so a new field needs its own unused bit.
     */
    private int presenceBits;

    /**
     * These nested messages are present when non-null and have no presence bit.
     */
    public Annotation info;
    public Bundle3 extras;
    public TimedValue2 thumbnail;

    /**
     * Constructs an empty page descriptor.
     */
    public Page() {
        clear();
    }

    /**
     * Parses a page descriptor from the provided coded input.
     *
     * @param input coded input stream
     * @return parsed page descriptor
     * @throws IOException if input cannot be parsed as a protobuf message
     */
    public static Page parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Page().mergeFrom(input);
    }

    /**
     * Parses a page descriptor from the provided bytes.
     *
     * @param data serialized protobuf message bytes
     * @return parsed page descriptor
     * @throws InvalidProtocolBufferNanoException if data is malformed or truncated
     */
    public static Page parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Page(), data);
    }

    /**
     * Returns the default (empty) instances array, allocating lazily under lock.
     *
     * @return default instances array
     */
    public static Page[] emptyArray() {
        // Same lazy, double-checked allocation as in the other message types.
        if (defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaultInstances == null) {
                    defaultInstances = new Page[0];
                }
            }
        }
        return defaultInstances;
    }

    /**
     * Returns the page number.
     *
     * @return page number
     */
    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Sets the page number.
     *
     * @param value page number
     * @return this page for chaining
     */
    public Page setPageNumber(int value) {
        pageNumber = value;
        // Setting the bit makes the field serialised even when the value is 0. That lets
        // hasPageNumber tell an explicit 0 from an absent field.
        presenceBits |= 0x00000008;
        return this;
    }

    /**
     * Clears the page number field.
     *
     * @return this page for chaining
     */
    public Page clearPageNumber() {
        pageNumber = 0;
        // Both the value and the bit are reset. Resetting only the value would still write a 0.
        presenceBits &= ~8;
        return this;
    }

    /**
     * Returns whether the page number field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasPageNumber() {
        return (presenceBits & 0x00000008) != 0;
    }

    /**
     * Returns the page label.
     *
     * @return page label string
     */
    public String getLabel() {
        // This returns "" rather than null when the label was never set or was cleared. Use
        // hasLabel to detect absence.
        return label;
    }

    /**
     * Sets the page label.
     *
     * @param value page label string
     * @return this page for chaining
     */
    public Page setLabel(String value) {
        // Null is rejected with NullPointerException before any state changes, so the label never
        // holds null.
        Objects.requireNonNull(value);
        label = value;
        presenceBits |= 1;
        return this;
    }

    /**
     * Clears the page label field.
     *
     * @return this page for chaining
     */
    public Page clearLabel() {
        label = "";
        presenceBits &= ~1;
        return this;
    }

    /**
     * Returns whether the page label field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasLabel() {
        return (presenceBits & 0x00000001) != 0;
    }

    /**
     * Returns the start timestamp for the page.
     *
     * @return start timestamp
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * Sets the start timestamp for the page.
     *
     * @param value start timestamp
     * @return this page for chaining
     */
    public Page setStartTime(long value) {
        startTime = value;
        presenceBits |= 0x00000002;
        return this;
    }

    /**
     * Clears the start timestamp field.
     *
     * @return this page for chaining
     */
    public Page clearStartTime() {
        startTime = 0L;
        presenceBits &= ~2;
        return this;
    }

    /**
     * Returns whether the start timestamp field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasStartTime() {
        return (presenceBits & 0x00000002) != 0;
    }

    /**
     * Returns the end timestamp for the page.
     *
     * @return end timestamp
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * Sets the end timestamp for the page.
     *
     * @param value end timestamp
     * @return this page for chaining
     */
    public Page setEndTime(long value) {
        endTime = value;
        presenceBits |= 0x00000004;
        return this;
    }

    /**
     * Clears the end timestamp field.
     *
     * @return this page for chaining
     */
    public Page clearEndTime() {
        endTime = 0L;
        presenceBits &= ~4;
        return this;
    }

    /**
     * Returns whether the end timestamp field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasEndTime() {
        return (presenceBits & 0x00000004) != 0;
    }

    @Override
    public int computeSerializedSize() {
        // Fields are counted in field-number order 1 to 7, in the same order and under the same
        // conditions as writeTo.
        var size = super.computeSerializedSize();
        Annotation info = this.info;
        if (info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1,
                    info);
        }
        // Scalars are counted only when their presence bit is set, not because their value differs
        // from the default.
        if ((presenceBits & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
        }
        if ((presenceBits & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, startTime);
        }
        if ((presenceBits & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, endTime);
        }
        TimedValue2 thumbnail = this.thumbnail;
        if (thumbnail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, thumbnail);
        }
        Bundle3 extras = this.extras;
        if (extras != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, extras);
        }
        if ((presenceBits & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, pageNumber);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Annotation info = this.info;
        if (info != null) {
            output.writeMessage(1, info);
        }
        if ((presenceBits & 0x00000001) != 0) {
            output.writeString(2, label);
        }
        if ((presenceBits & 0x00000002) != 0) {
            output.writeInt64(3, startTime);
        }
        if ((presenceBits & 0x00000004) != 0) {
            output.writeInt64(4, endTime);
        }
        TimedValue2 thumbnail = this.thumbnail;
        if (thumbnail != null) {
            output.writeMessage(5, thumbnail);
        }
        Bundle3 extras = this.extras;
        if (extras != null) {
            output.writeMessage(6, extras);
        }
        if ((presenceBits & 0x00000008) != 0) {
            output.writeInt32(7, pageNumber);
        }
        // Base-class output follows field 7, matching its share in computeSerializedSize.
        super.writeTo(output);
    }

    /**
     * Clears all page fields.
     *
     * @return this page for chaining
     */
    public Page clear() {
        // Every field returns to its default and all bits drop, so each has-method reports false
        // afterwards.
        presenceBits = 0;
        info = null;
        label = "";
        startTime = 0L;
        endTime = 0L;
        thumbnail = null;
        extras = null;
        pageNumber = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public Page mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Expected tags: 10, 18, 42 and 50 are fields 1, 2, 5 and 6, length-delimited. 24, 32
            // and 56 are fields 3, 4 and 7 as varints, for example 56 = (7 << 3) | 0.
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 24) {
                        if (tag != 32) {
                            if (tag != 42) {
                                if (tag != 50) {
                                    if (tag != 56) {
                                        if (WireFormatNano.parseUnknownField(input, tag)) {
                                            continue;
                                        }
                                    } else {
                                        // A repeated scalar overwrites the earlier value, so the
                                        // last occurrence wins.
                                        pageNumber = input.readInt32();
                                        presenceBits |= 8;
                                        continue;
                                    }
                                } else {
                                    // Nested messages merge into the existing instance across
                                    // repeated occurrences.
                                    if (extras == null) {
                                        extras = new Bundle3();
                                    }
                                    input.readMessage(extras);
                                    continue;
                                }
                            } else {
                                if (thumbnail == null) {
                                    thumbnail = new TimedValue2();
                                }
                                input.readMessage(thumbnail);
                                continue;
                            }
                        } else {
                            // This is read as plain int64, so a negative timestamp occupies the
                            // full ten-byte varint.
                            endTime = input.readInt64();
                            presenceBits |= 4;
                            continue;
                        }
                    } else {
                        startTime = input.readInt64();
                        presenceBits |= 2;
                        continue;
                    }
                } else {
                    // A later label replaces an earlier one and keeps the bit set.
                    label = input.readString();
                    presenceBits |= 1;
                    continue;
                }
            } else {
                if (info == null) {
                    info = new Annotation();
                }
                input.readMessage(info);
                continue;
            }
            return this;
        }
    }
}

/**
 * The vehicle an analytics page is about (Page.thumbnail): its id and registration number.
 */
final class TimedValue2 extends MessageNano {
    private static volatile TimedValue2[] defaultInstances;

    public long timestamp;
    public String label;

    public TimedValue2() {
        clear();
    }

    public static TimedValue2[] emptyArray() {
        if (defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaultInstances == null) {
                    defaultInstances = new TimedValue2[0];
                }
            }
        }
        return defaultInstances;
    }

    public TimedValue2 clear() {
        timestamp = 0L;
        label = "";
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (timestamp != 0L) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
        }
        if (!label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (timestamp != 0L) {
            output.writeInt64(1, timestamp);
        }
        if (!label.equals("")) {
            output.writeString(2, label);
        }
        super.writeTo(output);
    }

    @Override
    public TimedValue2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 8) {
                timestamp = input.readInt64();
            } else if (tag == 18) {
                label = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

/**
 * Insurance event text block: four strings, each written only when not empty.
 */
final class TextInfo extends MessageNano {
    private static volatile TextInfo[] defaultInstances;

    public String name;
    public String kind;
    public String code;
    public String note;

    public TextInfo() {
        clear();
    }

    public static TextInfo[] emptyArray() {
        if (defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaultInstances == null) {
                    defaultInstances = new TextInfo[0];
                }
            }
        }
        return defaultInstances;
    }

    public TextInfo clear() {
        name = "";
        kind = "";
        code = "";
        note = "";
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if (!kind.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, kind);
        }
        if (!code.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, code);
        }
        if (!note.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, note);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!name.equals("")) {
            output.writeString(1, name);
        }
        if (!kind.equals("")) {
            output.writeString(2, kind);
        }
        if (!code.equals("")) {
            output.writeString(3, code);
        }
        if (!note.equals("")) {
            output.writeString(4, note);
        }
        super.writeTo(output);
    }

    @Override
    public TextInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                name = input.readString();
            } else if (tag == 18) {
                kind = input.readString();
            } else if (tag == 26) {
                code = input.readString();
            } else if (tag == 34) {
                note = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

/**
 * Offer tab of an insurance event: the best offer (root) and three offer lists.
 */
final class Section3 extends MessageNano {
    private static volatile Section3[] defaultInstances;

    public Node2 root;
    public Node2[] tags;
    public Node2[] leaves;
    public Node2[] nodes;

    public Section3() {
        clear();
    }

    public static Section3[] emptyArray() {
        if (defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaultInstances == null) {
                    defaultInstances = new Section3[0];
                }
            }
        }
        return defaultInstances;
    }

    public Section3 clear() {
        root = null;
        tags = Node2.getEmptyArray();
        leaves = Node2.getEmptyArray();
        nodes = Node2.getEmptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (root != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, root);
        }
        size += Bundle3.sizeOf(2, tags) + Bundle3.sizeOf(3, leaves) + Bundle3.sizeOf(4, nodes);
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (root != null) {
            output.writeMessage(1, root);
        }
        Bundle3.write(output, 2, tags);
        Bundle3.write(output, 3, leaves);
        Bundle3.write(output, 4, nodes);
        super.writeTo(output);
    }

    @Override
    public Section3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                if (root == null) {
                    root = new Node2();
                }
                input.readMessage(root);
            } else if (tag == 18) {
                tags = Bundle3.append(input, tag, tags);
            } else if (tag == 26) {
                leaves = Bundle3.append(input, tag, leaves);
            } else if (tag == 34) {
                nodes = Bundle3.append(input, tag, nodes);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

/**
 * Insurance offers view event: error (header), agreements (items), vehicle owner (info), offer tab
 * (section), chosen offer (footer), OC offers (entries) and AC offers (links).
 */
final class Bundle3 extends MessageNano {
    private static volatile Bundle3[] defaultInstances;

    public Header header;
    public Item[] items;
    public TextInfo info;
    public Section3 section;
    public Node2 footer;
    public Node2[] entries;
    public Node2[] links;

    public Bundle3() {
        clear();
    }

    public static Bundle3[] emptyArray() {
        if (defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaultInstances == null) {
                    defaultInstances = new Bundle3[0];
                }
            }
        }
        return defaultInstances;
    }

    public static Bundle3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Bundle3(), data);
    }

    public Bundle3 clear() {
        header = null;
        items = Item.emptyArray();
        info = null;
        section = null;
        footer = null;
        entries = Node2.getEmptyArray();
        links = Node2.getEmptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        size += sizeOf(2, items);
        if (info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, info);
        }
        if (section != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, section);
        }
        if (footer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, footer);
        }
        return size + sizeOf(6, entries) + sizeOf(7, links);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        write(output, 2, items);
        if (info != null) {
            output.writeMessage(3, info);
        }
        if (section != null) {
            output.writeMessage(4, section);
        }
        if (footer != null) {
            output.writeMessage(5, footer);
        }
        write(output, 6, entries);
        write(output, 7, links);
        super.writeTo(output);
    }

    @Override
    public Bundle3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            } else if (tag == 10) {
                if (header == null) {
                    header = new Header();
                }
                input.readMessage(header);
            } else if (tag == 18) {
                Item[] grown = new Item[(items == null ? 0 : items.length) + 1];
                if (items != null) {
                    System.arraycopy(items, 0, grown, 0, items.length);
                }
                grown[grown.length - 1] = new Item();
                input.readMessage(grown[grown.length - 1]);
                items = grown;
            } else if (tag == 26) {
                if (info == null) {
                    info = new TextInfo();
                }
                input.readMessage(info);
            } else if (tag == 34) {
                if (section == null) {
                    section = new Section3();
                }
                input.readMessage(section);
            } else if (tag == 42) {
                if (footer == null) {
                    footer = new Node2();
                }
                input.readMessage(footer);
            } else if (tag == 50) {
                entries = append(input, tag, entries);
            } else if (tag == 58) {
                links = append(input, tag, links);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /** Size of a repeated message field; null elements are skipped as in write. */
    static int sizeOf(int field, MessageNano[] values) {
        int size = 0;
        if (values != null) {
            for (MessageNano value : values) {
                if (value != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(field, value);
                }
            }
        }
        return size;
    }

    static void write(CodedOutputByteBufferNano output, int field, MessageNano[] values) throws IOException {
        if (values != null) {
            for (MessageNano value : values) {
                if (value != null) {
                    output.writeMessage(field, value);
                }
            }
        }
    }

    /** Reads the run of Node2 entries starting at the tag just read and appends it. */
    static Node2[] append(CodedInputByteBufferNano input, int tag, Node2[] values) throws IOException {
        int length = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
        int i = values == null ? 0 : values.length;
        Node2[] grown = new Node2[i + length];
        if (i != 0) {
            System.arraycopy(values, 0, grown, 0, i);
        }
        for (; i < grown.length - 1; i++) {
            grown[i] = new Node2();
            input.readMessage(grown[i]);
            input.readTag();
        }
        grown[i] = new Node2();
        input.readMessage(grown[i]);
        return grown;
    }
}

/**
 * Marker with an optional description.
 */
final class Marker extends MessageNano {
    private static volatile Marker[] defaultInstances;

    private String name;
    private int position;
    private String description;
    /**
     * Presence bits are name 0x1, position 0x2 and description 0x4.
     */
    private int presenceBits;

    /**
     * Constructs an empty marker.
     */
    public Marker() {
        clear();
    }

    /**
     * Returns the default (empty) instances array, allocating lazily under lock.
     *
     * @return default instances array
     */
    public static Marker[] emptyArray() {
        if (defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaultInstances == null) {
                    defaultInstances = new Marker[0];
                }
            }
        }
        return defaultInstances;
    }

    /**
     * Parses a marker from the provided coded input.
     *
     * @param input coded input stream
     * @return parsed marker
     * @throws IOException if input cannot be parsed as a protobuf message
     */
    public static Marker parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Marker().mergeFrom(input);
    }

    /**
     * Parses a marker from the provided bytes.
     *
     * @param data serialized protobuf message bytes
     * @return parsed marker
     * @throws InvalidProtocolBufferNanoException if data is malformed or truncated
     */
    public static Marker parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Marker(), data);
    }

    /**
     * Label for the marker.
     *
     * @return marker label
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the marker label.
     *
     * @param value marker label
     * @return this marker for chaining
     */
    public Marker setName(String value) {
        Objects.requireNonNull(value);
        name = value;
        presenceBits |= 1;
        return this;
    }

    /**
     * Clears the marker label field.
     *
     * @return this marker for chaining
     */
    public Marker clearName() {
        // Clearing restores "" and drops the bit, so the name is no longer written.
        name = "";
        presenceBits &= ~1;
        return this;
    }

    /**
     * Returns whether the marker label field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasName() {
        return (presenceBits & 0x00000001) != 0;
    }

    /**
     * Returns the marker position.
     *
     * @return marker position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Sets the marker position.
     *
     * @param value marker position
     * @return this marker for chaining
     */
    public Marker setPosition(int value) {
        position = value;
        presenceBits |= 0x00000002;
        return this;
    }

    /**
     * Clears the marker position field.
     *
     * @return this marker for chaining
     */
    public Marker clearPosition() {
        position = 0;
        presenceBits &= ~2;
        return this;
    }

    /**
     * Returns whether the marker position field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasPosition() {
        return (presenceBits & 0x00000002) != 0;
    }

    /**
     * Optional description of the marker.
     *
     * @return marker description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the optional marker description.
     *
     * @param value marker description
     * @return this marker for chaining
     */
    public Marker setDescription(String value) {
        Objects.requireNonNull(value);
        description = value;
        presenceBits |= 4;
        return this;
    }

    /**
     * Clears the marker description field.
     *
     * @return this marker for chaining
     */
    public Marker clearDescription() {
        description = "";
        presenceBits &= ~4;
        return this;
    }

    /**
     * Returns whether the marker description field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasDescription() {
        return (presenceBits & 0x00000004) != 0;
    }

    @Override
    public int computeSerializedSize() {
        var size = super.computeSerializedSize();
        if ((presenceBits & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, name);
        }
        if ((presenceBits & 0x00000002) != 0) {
            // Size and output for position must use the same encoding that mergeFrom reads back
            // with readSInt32.
            size += CodedOutputByteBufferNano.computeUInt32Size(2, position);
        }
        if ((presenceBits & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, description);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((presenceBits & 0x00000001) != 0) {
            output.writeString(1, name);
        }
        if ((presenceBits & 0x00000002) != 0) {
            output.writeUInt32(2, position);
        }
        if ((presenceBits & 0x00000004) != 0) {
            output.writeString(3, description);
        }
        super.writeTo(output);
    }

    /**
     * Clears all marker fields.
     *
     * @return this marker for chaining
     */
    public Marker clear() {
        presenceBits = 0;
        name = "";
        position = 0;
        description = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public Marker mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10 and 26 are the strings in fields 1 and 3. Tag 16 is field 2 as a varint.
            if (tag != 10) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                    } else {
                        description = input.readString();
                        presenceBits |= 4;
                        continue;
                    }
                } else {
                    position = input.readUInt32();
                    presenceBits |= 2;
                    continue;
                }
            } else {
                name = input.readString();
                presenceBits |= 1;
                continue;
            }
            return this;
        }
    }
}

/**
 * Annotation entry holding kind/source/timestamp information.
 */
final class Annotation extends MessageNano {
    private static volatile Annotation[] defaultInstances;

    private String kind;
    private String source;
    private long timestamp;
    private String comment;
    /**
     * Presence bits are kind 0x1, source 0x2, timestamp 0x4 and comment 0x8. Timestamp is field 4
     * and comment is field 5, so bit values do not equal field numbers.
     */
    private int presenceBits;

    /**
     * The marker has no presence bit; it is present when non-null.
     */
    public Marker marker;

    /**
     * Returns the default (empty) instances array, allocating lazily under lock.
     *
     * @return default instances array
     */
    public static Annotation[] emptyArray() {
        if (defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaultInstances == null) {
                    defaultInstances = new Annotation[0];
                }
            }
        }
        return defaultInstances;
    }

    /**
     * Constructs an empty annotation.
     */
    public Annotation() {
        // Strings start as "" and the marker starts as null, so a fresh annotation writes nothing.
        clear();
    }

    /**
     * Parses an annotation from the provided coded input.
     *
     * @param input coded input stream
     * @return parsed annotation
     * @throws IOException if input cannot be parsed as a protobuf message
     */
    public static Annotation parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Annotation().mergeFrom(input);
    }

    /**
     * Parses an annotation from the provided bytes.
     *
     * @param data serialized protobuf message bytes
     * @return parsed annotation
     * @throws InvalidProtocolBufferNanoException if data is malformed or truncated
     */
    public static Annotation parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Annotation(), data);
    }

    /**
     * Kind of the annotation.
     *
     * @return annotation kind
     */
    public String getKind() {
        return kind;
    }

    /**
     * Sets the annotation kind.
     *
     * @param value annotation kind
     * @return this annotation for chaining
     */
    public Annotation setKind(String value) {
        Objects.requireNonNull(value);
        kind = value;
        presenceBits |= 1;
        return this;
    }

    /**
     * Clears the annotation kind field.
     *
     * @return this annotation for chaining
     */
    public Annotation clearKind() {
        kind = "";
        presenceBits &= ~1;
        return this;
    }

    /**
     * Returns whether the annotation kind field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasKind() {
        return (presenceBits & 0x00000001) != 0;
    }

    /**
     * Source of the annotation.
     *
     * @return annotation source
     */
    public String getSource() {
        return source;
    }

    /**
     * Sets the annotation source.
     *
     * @param value annotation source
     * @return this annotation for chaining
     */
    public Annotation setSource(String value) {
        Objects.requireNonNull(value);
        source = value;
        presenceBits |= 2;
        return this;
    }

    /**
     * Clears the annotation source field.
     *
     * @return this annotation for chaining
     */
    public Annotation clearSource() {
        source = "";
        presenceBits &= ~2;
        return this;
    }

    /**
     * Returns whether the annotation source field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasSource() {
        return (presenceBits & 0x00000002) != 0;
    }

    /**
     * Optional free-form comment.
     *
     * @return annotation comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the optional annotation comment.
     *
     * @param value annotation comment
     * @return this annotation for chaining
     */
    public Annotation setComment(String value) {
        Objects.requireNonNull(value);
        comment = value;
        presenceBits |= 8;
        return this;
    }

    /**
     * Clears the annotation comment field.
     *
     * @return this annotation for chaining
     */
    public Annotation clearComment() {
        comment = "";
        presenceBits &= ~8;
        return this;
    }

    /**
     * Returns whether the annotation comment field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasComment() {
        return (presenceBits & 0x00000008) != 0;
    }

    /**
     * Returns the annotation timestamp.
     *
     * @return timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the annotation timestamp.
     *
     * @param value timestamp
     * @return this annotation for chaining
     */
    public Annotation setTimestamp(long value) {
        timestamp = value;
        presenceBits |= 0x00000004;
        return this;
    }

    /**
     * Clears the annotation timestamp field.
     *
     * @return this annotation for chaining
     */
    public Annotation clearTimestamp() {
        timestamp = 0L;
        presenceBits &= ~4;
        return this;
    }

    /**
     * Returns whether the annotation timestamp field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasTimestamp() {
        return (presenceBits & 0x00000004) != 0;
    }

    @Override
    public int computeSerializedSize() {
        var size = super.computeSerializedSize();
        if ((presenceBits & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, kind);
        }
        if ((presenceBits & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, source);
        }
        // Field 3 is the nested marker. It sits between the strings in fields 1 and 2 and the
        // timestamp, keeping field-number order in step with writeTo.
        Marker marker = this.marker;
        if (marker != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3,
                    marker);
        }
        if ((presenceBits & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, timestamp);
        }
        if ((presenceBits & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, comment);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((presenceBits & 0x00000001) != 0) {
            output.writeString(1, kind);
        }
        if ((presenceBits & 0x00000002) != 0) {
            output.writeString(2, source);
        }
        Marker marker = this.marker;
        if (marker != null) {
            // The write order here must match the counting order in computeSerializedSize.
            output.writeMessage(3, marker);
        }
        if ((presenceBits & 0x00000004) != 0) {
            output.writeInt64(4, timestamp);
        }
        if ((presenceBits & 0x00000008) != 0) {
            output.writeString(5, comment);
        }
        super.writeTo(output);
    }

    /**
     * Clears all annotation fields.
     *
     * @return this annotation for chaining
     */
    public Annotation clear() {
        presenceBits = 0;
        kind = "";
        source = "";
        marker = null;
        timestamp = 0L;
        comment = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public Annotation mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 18 and 42 are strings in fields 1, 2 and 5. Tag 26 is the nested marker in
            // field 3, and 32 is field 4 as a varint.
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 32) {
                            if (tag != 42) {
                                if (WireFormatNano.parseUnknownField(input, tag)) {
                                    continue;
                                }
                            } else {
                                comment = input.readString();
                                presenceBits |= 8;
                                continue;
                            }
                        } else {
                            // Plain int64, so the last timestamp seen wins and negative values
                            // take ten bytes.
                            timestamp = input.readInt64();
                            presenceBits |= 4;
                            continue;
                        }
                    } else {
                        // A second marker occurrence merges into the first rather than replacing
                        // it.
                        if (marker == null) {
                            marker = new Marker();
                        }
                        input.readMessage(marker);
                        continue;
                    }
                } else {
                    source = input.readString();
                    presenceBits |= 2;
                    continue;
                }
            } else {
                kind = input.readString();
                presenceBits |= 1;
                continue;
            }
            return this;
        }
    }
}

/**
 * Item with a numeric value, a flag and a label.
 */
final class Item extends MessageNano {
    private static volatile Item[] defaultInstances;

    private long value;
    private boolean enabled;
    private String label;
    /**
     * Presence bits are value 0x1, enabled 0x2 and label 0x4.
     */
    private int presenceBits;

    /**
     * Constructs an empty item.
     */
    public Item() {
        clear();
    }

    /**
     * Returns the default (empty) instances array, allocating lazily under lock.
     *
     * @return default instances array
     */
    public static Item[] emptyArray() {
        if (defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaultInstances == null) {
                    defaultInstances = new Item[0];
                }
            }
        }
        return defaultInstances;
    }

    /**
     * Parses an item from the provided coded input.
     *
     * @param input coded input stream
     * @return parsed item
     * @throws IOException if input cannot be parsed as a protobuf message
     */
    public static Item parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Item().mergeFrom(input);
    }

    /**
     * Parses an item from the provided bytes.
     *
     * @param data serialized protobuf message bytes
     * @return parsed item
     * @throws InvalidProtocolBufferNanoException if data is malformed or truncated
     */
    public static Item parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Item(), data);
    }

    /**
     * Value of the item.
     *
     * @return value
     */
    public long getValue() {
        return value;
    }

    /**
     * Sets the value of the item.
     *
     * @param value value
     * @return this item for chaining
     */
    public Item setValue(long value) {
        // The parameter shadows the field, so "this." is needed; a bare assignment would store the
        // parameter into itself.
        this.value = value;
        presenceBits |= 0x00000001;
        return this;
    }

    /**
     * Clears the value field.
     *
     * @return this item for chaining
     */
    public Item clearValue() {
        value = 0L;
        presenceBits &= ~1;
        return this;
    }

    /**
     * Returns whether the value field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasValue() {
        return (presenceBits & 0x00000001) != 0;
    }

    /**
     * Boolean flag associated with the item.
     *
     * @return boolean flag
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the boolean flag associated with the item.
     *
     * @param value boolean flag
     * @return this item for chaining
     */
    public Item setEnabled(boolean value) {
        enabled = value;
        // The bit is set even for false, so an explicit false is still written and hasEnabled
        // reports true.
        presenceBits |= 0x00000002;
        return this;
    }

    /**
     * Clears the enabled flag field.
     *
     * @return this item for chaining
     */
    public Item clearEnabled() {
        enabled = false;
        presenceBits &= ~2;
        return this;
    }

    /**
     * Returns whether the enabled flag field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasEnabled() {
        return (presenceBits & 0x00000002) != 0;
    }

    /**
     * Label for the item.
     *
     * @return label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the label for the item.
     *
     * @param value label
     * @return this item for chaining
     */
    public Item setLabel(String value) {
        Objects.requireNonNull(value);
        label = value;
        presenceBits |= 4;
        return this;
    }

    /**
     * Clears the label field.
     *
     * @return this item for chaining
     */
    public Item clearLabel() {
        label = "";
        presenceBits &= ~4;
        return this;
    }

    /**
     * Returns whether the label field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasLabel() {
        return (presenceBits & 0x00000004) != 0;
    }

    @Override
    public int computeSerializedSize() {
        var size = super.computeSerializedSize();
        if ((presenceBits & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(1, value);
        }
        if ((presenceBits & 0x00000002) != 0) {
            // Counted only when the bit is set, including when the flag is false.
            size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
        }
        if ((presenceBits & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, label);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((presenceBits & 0x00000001) != 0) {
            output.writeUInt64(1, value);
        }
        if ((presenceBits & 0x00000002) != 0) {
            output.writeBool(2, enabled);
        }
        if ((presenceBits & 0x00000004) != 0) {
            output.writeString(3, label);
        }
        super.writeTo(output);
    }

    /**
     * Clears all item fields.
     *
     * @return this item for chaining
     */
    public Item clear() {
        presenceBits = 0;
        value = 0L;
        enabled = false;
        label = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 = (1 << 3) | 0 and 16 = (2 << 3) | 0 are varints for value and enabled. Tag 26
            // is the label string in field 3.
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                    } else {
                        label = input.readString();
                        presenceBits |= 4;
                        continue;
                    }
                } else {
                    enabled = input.readBool();
                    presenceBits |= 2;
                    continue;
                }
            } else {
                value = input.readUInt64();
                presenceBits |= 1;
                continue;
            }
            return this;
        }
    }
}

/**
 * Simple key/value header pair.
 */
final class Header extends MessageNano {
    private static volatile Header[] defaultInstances;

    private String key;
    private String value;
    /**
     * Presence bits are key 0x1 and value 0x2.
     */
    private int presenceBits;

    /**
     * Returns the default (empty) instances array, allocating lazily under lock.
     *
     * @return default instances array
     */
    public static Header[] emptyArray() {
        if (defaultInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (defaultInstances == null) {
                    defaultInstances = new Header[0];
                }
            }
        }
        return defaultInstances;
    }

    /**
     * Constructs an empty header entry.
     */
    public Header() {
        // Both strings start as "" with no bits set, so an empty header serialises to nothing
        // beyond the base class's share.
        clear();
    }

    /**
     * Parses a header entry from the provided coded input.
     *
     * @param input coded input stream
     * @return parsed header entry
     * @throws IOException if input cannot be parsed as a protobuf message
     */
    public static Header parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Header().mergeFrom(input);
    }

    /**
     * Parses a header entry from the provided bytes.
     *
     * @param data serialized protobuf message bytes
     * @return parsed header entry
     * @throws InvalidProtocolBufferNanoException if data is malformed or truncated
     */
    public static Header parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Header(), data);
    }

    /**
     * Returns the header key.
     *
     * @return header key
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the header key.
     *
     * @param value header key
     * @return this header for chaining
     */
    public Header setKey(String value) {
        Objects.requireNonNull(value);
        key = value;
        presenceBits |= 1;
        return this;
    }

    /**
     * Clears the key field.
     *
     * @return this header for chaining
     */
    public Header clearKey() {
        key = "";
        presenceBits &= ~1;
        return this;
    }

    /**
     * Returns whether the key field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasKey() {
        return (presenceBits & 0x00000001) != 0;
    }

    /**
     * Returns the header value.
     *
     * @return header value
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the header value.
     *
     * @param value header value
     * @return this header for chaining
     */
    public Header setValue(String value) {
        Objects.requireNonNull(value);
        // "this." is required because the parameter shadows the field.
        this.value = value;
        presenceBits |= 2;
        return this;
    }

    /**
     * Clears the value field.
     *
     * @return this header for chaining
     */
    public Header clearValue() {
        value = "";
        presenceBits &= ~2;
        return this;
    }

    /**
     * Returns whether the value field is present.
     *
     * @return {@code true} if present
     */
    public boolean hasValue() {
        return (presenceBits & 0x00000002) != 0;
    }

    @Override
    public int computeSerializedSize() {
        var size = super.computeSerializedSize();
        if ((presenceBits & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, key);
        }
        if ((presenceBits & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, value);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((presenceBits & 0x00000001) != 0) {
            output.writeString(1, key);
        }
        if ((presenceBits & 0x00000002) != 0) {
            output.writeString(2, value);
        }
        super.writeTo(output);
    }

    /**
     * Clears both header fields.
     *
     * @return this header for chaining
     */
    public Header clear() {
        presenceBits = 0;
        key = "";
        value = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public Header mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            var tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10 and 18 are the key and the value, both length-delimited strings.
            if (tag != 10) {
                if (tag != 18) {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                } else {
                    // If a key or value appears twice, the last occurrence wins.
                    value = input.readString();
                    presenceBits |= 2;
                    continue;
                }
            } else {
                key = input.readString();
                presenceBits |= 1;
                continue;
            }
            return this;
        }
    }
}

    /**
     * Two optional fields: name is field 1 under presence bit 1, and value is field 2 under
     * presence bit 2.
     */
    final class Label2 extends MessageNano {
        private static volatile Label2[] emptyArray;

        private String name;
        private long value;

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.writeString(1, name);
            }
            if ((presenceBits & 2) != 0) {
                output.writeUInt64(2, value);
            }
            // Inherited content is written after the known fields, and its size is added first in
            // getSerializedSize.
            super.writeTo(output);
        }

        @Override
        public Label2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Runs until tag 0 or until parseUnknownField returns false. A scalar tag seen twice
            // keeps the last value read.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2: field 1, length-delimited.
                    case 10: {
                        name = input.readString();
                        presenceBits |= 1;
                        break;
                    }
                    // 16 = 2 << 3 | 0: field 2, varint.
                    case 16: {
                        value = input.readInt64();
                        presenceBits |= 2;
                        break;
                    }
                    default: {
                        // When this returns false, parsing stops and the rest of the input is left
                        // unread.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public Label2() {
            reset();
        }

        public static Label2[] getEmptyArray() {
            // The volatile read and the second check under the shared lock mean a thread that
            // loses the race reuses the array already published, and at most one empty array is
            // stored.
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Label2[0];
                    }
                }
            }
            return emptyArray;
        }

        public static Label2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Label2().mergeFrom(input);
        }

        public static Label2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label2(), data);
        }

        /**
         * Clears every presence bit and restores defaults, so a reset message serializes to no
         * known fields.
         */
        public Label2 reset() {
            presenceBits = 0;
            name = "";
            value = 0L;
            // -1 can never be a computed size, so no size from before the reset is mistaken for a
            // current one.
            cachedSize = -1;
            return this;
        }

        public Label2 setValue(long value) {
            this.value = value;
            presenceBits |= 2;
            return this;
        }

        public Label2 setName(String value) {
            // The check runs before any field changes, so a null argument throws and leaves the
            // message as it was.
            Objects.requireNonNull(value);
            name = value;
            presenceBits |= 1;
            return this;
        }

        public Label2 clearValue() {
            value = 0L;
            // -3 is ~2, so only presence bit 2 is cleared.
            presenceBits &= -3;
            return this;
        }

        public Label2 clearName() {
            name = "";
            // -2 is ~1, so only presence bit 1 is cleared.
            presenceBits &= -2;
            return this;
        }

        public long getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public boolean hasValue() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasName() {
            return (presenceBits & 1) != 0;
        }

        // Bit flags marking which optional fields are set.
        private int presenceBits;
    }

    /**
     * Presence bits: timestamp 1, ownerName 2, priority 4, level 8, title 16. Title is field 9 but
     * uses bit 16. Repeated fields and submessages have no bit; they are present when the array is
     * non-empty or the reference is non-null.
     */
    final class Node2 extends MessageNano {
        private static volatile Node2[] emptyArray;

        private String title;
        private long timestamp;
        private String ownerName;
        public String[] tags;
        private int priority;
        public int[] ids;
        public int[] codes;
        public int[] counts;
        private int level;
        public Label2 details;
        public TimedValue2 extra;

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, timestamp);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, ownerName);
            }
            // Null elements are skipped here and in writeTo alike, so they drop out of the output
            // instead of being written empty.
            if (tags != null && tags.length > 0) {
                int dataSize = 0;
                int count = 0;
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    if (element != null) {
                        count++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Each tag 26 fits in one varint byte, so the tag cost is one byte per non-null
                // element. For {"a", "bc", null}: data 2 + 3 = 5 bytes, tags 2, total 7.
                size += 1 * count;
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, priority);
            }
            if (ids != null && ids.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < ids.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(ids[i]);
                }
                size += dataSize;
                // Every element costs a one-byte tag (40, 48 or 56), zeros included.
                size += 1 * ids.length;
            }
            if (codes != null && codes.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < codes.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(codes[i]);
                }
                size += dataSize;
                size += 1 * codes.length;
            }
            if (counts != null && counts.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < counts.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(counts[i]);
                }
                size += dataSize;
                size += 1 * counts.length;
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, level);
            }
            if ((presenceBits & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, title);
            }
            if (details != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, details);
            }
            if (extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, extra);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.writeUInt64(1, timestamp);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(2, ownerName);
            }
            // Repeated fields are always written one tag per element. The parser also accepts the
            // packed forms under tags 42, 50 and 58.
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                }
            }
            if ((presenceBits & 4) != 0) {
                output.writeInt32(4, priority);
            }
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    output.writeInt32(5, ids[i]);
                }
            }
            if (codes != null && codes.length > 0) {
                for (int i = 0; i < codes.length; i++) {
                    output.writeInt32(6, codes[i]);
                }
            }
            if (counts != null && counts.length > 0) {
                for (int i = 0; i < counts.length; i++) {
                    output.writeInt32(7, counts[i]);
                }
            }
            if ((presenceBits & 8) != 0) {
                output.writeInt32(8, level);
            }
            if ((presenceBits & 16) != 0) {
                output.writeString(9, title);
            }
            if (details != null) {
                output.writeMessage(10, details);
            }
            if (extra != null) {
                output.writeMessage(11, extra);
            }
            super.writeTo(output);
        }

        @Override
        public Node2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 = 1 << 3 | 0: field 1, varint.
                    case 8: {
                        timestamp = input.readInt64();
                        presenceBits |= 1;
                        break;
                    }
                    case 18: {
                        ownerName = input.readString();
                        presenceBits |= 2;
                        break;
                    }
                    // 26 = 3 << 3 | 2: field 3, length-delimited.
                    case 26: {
                        // rawTagIndex is how many elements this case reads. The array grows by
                        // that many, and earlier elements stay in front, so repeated runs append
                        // instead of replacing.
                        final int rawTagIndex = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int arrayLength = tags == null ? 0 : tags.length;
                        String[] newTags = new String[arrayLength + rawTagIndex];
                        if (arrayLength != 0) {
                            System.arraycopy(tags, 0, newTags, 0, arrayLength);
                        }
                        // The tag between elements is consumed here, but not the one after the
                        // last element, so the outer readTag sees the tag that follows the run.
                        for (; arrayLength < newTags.length - 1; arrayLength++) {
                            newTags[arrayLength] = input.readString();
                            input.readTag();
                        }
                        newTags[arrayLength] = input.readString();
                        tags = newTags;
                        break;
                    }
                    case 32: {
                        priority = input.readInt32();
                        presenceBits |= 4;
                        break;
                    }
                    // 40 = 5 << 3 | 0: the unpacked form of ids. Tag 42 appends to the same array.
                    case 40: {
                        final int rawTagIndex = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                        int arrayLength = ids == null ? 0 : ids.length;
                        int[] newIds = new int[arrayLength + rawTagIndex];
                        if (arrayLength != 0) {
                            System.arraycopy(ids, 0, newIds, 0, arrayLength);
                        }
                        for (; arrayLength < newIds.length - 1; arrayLength++) {
                            newIds[arrayLength] = input.readInt32();
                            input.readTag();
                        }
                        newIds[arrayLength] = input.readInt32();
                        ids = newIds;
                        break;
                    }
                    // 42 = 5 << 3 | 2: ids in packed form, one length prefix and then varints with
                    // no tags.
                    case 42: {
                        // Packed encoding: count the elements first, then rewind and read them.
                        final int length = input.readRawVarint32();
                        // The limit confines both passes to this field's bytes. The value returned
                        // is handed back to popLimit so the outer limit is restored only after the
                        // second pass.
                        final int limit = input.pushLimit(length);
                        int elementCount = 0;
                        int oldPosition = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            elementCount++;
                        }
                        // The first pass only sizes the array. Rewinding lets the second pass read
                        // the same elements. A zero length gives elementCount 0 and ids is just
                        // copied.
                        input.rewindToPosition(oldPosition);
                        int arrayLength = ids == null ? 0 : ids.length;
                        int[] newIds = new int[elementCount + arrayLength];
                        if (arrayLength != 0) {
                            System.arraycopy(ids, 0, newIds, 0, arrayLength);
                        }
                        // Unlike the unpacked loop, there are no tags between packed elements, so
                        // all elements are read in this loop.
                        for (; arrayLength < newIds.length; arrayLength++) {
                            newIds[arrayLength] = input.readInt32();
                        }
                        ids = newIds;
                        input.popLimit(limit);
                        break;
                    }
                    // 48 = 6 << 3 | 0: unpacked codes. Same shape as the ids case.
                    case 48: {
                        final int rawTagIndex = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                        int arrayLength = codes == null ? 0 : codes.length;
                        int[] newCodes = new int[arrayLength + rawTagIndex];
                        if (arrayLength != 0) {
                            System.arraycopy(codes, 0, newCodes, 0, arrayLength);
                        }
                        for (; arrayLength < newCodes.length - 1; arrayLength++) {
                            newCodes[arrayLength] = input.readInt32();
                            input.readTag();
                        }
                        newCodes[arrayLength] = input.readInt32();
                        codes = newCodes;
                        break;
                    }
                    // 50 = 6 << 3 | 2: packed codes. Same two-pass read as tag 42.
                    case 50: {
                        final int length = input.readRawVarint32();
                        final int limit = input.pushLimit(length);
                        int elementCount = 0;
                        int oldPosition = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            elementCount++;
                        }
                        input.rewindToPosition(oldPosition);
                        int arrayLength = codes == null ? 0 : codes.length;
                        int[] newCodes = new int[elementCount + arrayLength];
                        if (arrayLength != 0) {
                            System.arraycopy(codes, 0, newCodes, 0, arrayLength);
                        }
                        for (; arrayLength < newCodes.length; arrayLength++) {
                            newCodes[arrayLength] = input.readInt32();
                        }
                        codes = newCodes;
                        input.popLimit(limit);
                        break;
                    }
                    // 56 = 7 << 3 | 0: unpacked counts.
                    case 56: {
                        final int rawTagIndex = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                        int arrayLength = counts == null ? 0 : counts.length;
                        int[] newCounts = new int[arrayLength + rawTagIndex];
                        if (arrayLength != 0) {
                            System.arraycopy(counts, 0, newCounts, 0, arrayLength);
                        }
                        for (; arrayLength < newCounts.length - 1; arrayLength++) {
                            newCounts[arrayLength] = input.readInt32();
                            input.readTag();
                        }
                        newCounts[arrayLength] = input.readInt32();
                        counts = newCounts;
                        break;
                    }
                    // 58 = 7 << 3 | 2: packed counts.
                    case 58: {
                        final int length = input.readRawVarint32();
                        final int limit = input.pushLimit(length);
                        int elementCount = 0;
                        int oldPosition = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            elementCount++;
                        }
                        input.rewindToPosition(oldPosition);
                        int arrayLength = counts == null ? 0 : counts.length;
                        int[] newCounts = new int[elementCount + arrayLength];
                        if (arrayLength != 0) {
                            System.arraycopy(counts, 0, newCounts, 0, arrayLength);
                        }
                        for (; arrayLength < newCounts.length; arrayLength++) {
                            newCounts[arrayLength] = input.readInt32();
                        }
                        counts = newCounts;
                        input.popLimit(limit);
                        break;
                    }
                    // 64 = 8 << 3 | 0: field 8, varint.
                    case 64: {
                        level = input.readInt32();
                        presenceBits |= 8;
                        break;
                    }
                    // 74 = 9 << 3 | 2: field 9 is title, under presence bit 16.
                    case 74: {
                        title = input.readString();
                        presenceBits |= 16;
                        break;
                    }
                    // 82 = 10 << 3 | 2. An existing details is merged into, not replaced, so a
                    // second occurrence merges with the first.
                    case 82: {
                        if (details == null) {
                            details = new Label2();
                        }
                        input.readMessage(details);
                        break;
                    }
                    // 90 = 11 << 3 | 2. Same merge rule as details.
                    case 90: {
                        if (extra == null) {
                            extra = new TimedValue2();
                        }
                        input.readMessage(extra);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public Node2() {
            reset();
        }

        public static Node2[] getEmptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Node2[0];
                    }
                }
            }
            return emptyArray;
        }

        public static Node2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Node2().mergeFrom(input);
        }

        public static Node2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Node2(), data);
        }

        /**
         * Repeated fields go back to shared empty arrays, not null. Submessages go back to null,
         * which is their "absent" state.
         */
        public Node2 reset() {
            presenceBits = 0;
            title = "";
            timestamp = 0L;
            ownerName = "";
            tags = WireFormatNano.EMPTY_STRING_ARRAY;
            priority = 0;
            ids = WireFormatNano.EMPTY_INT_ARRAY;
            codes = WireFormatNano.EMPTY_INT_ARRAY;
            counts = WireFormatNano.EMPTY_INT_ARRAY;
            level = 0;
            details = null;
            extra = null;
            cachedSize = -1;
            return this;
        }

        public Node2 setTitle(String value) {
            // The check runs before the presence bit is set, so a null argument throws without
            // marking title present.
            Objects.requireNonNull(value);
            presenceBits |= 16;
            title = value;
            return this;
        }

        public Node2 setTimestamp(long value) {
            presenceBits |= 1;
            timestamp = value;
            return this;
        }

        public Node2 setOwnerName(String value) {
            Objects.requireNonNull(value);
            presenceBits |= 2;
            ownerName = value;
            return this;
        }

        public Node2 setPriority(int value) {
            presenceBits |= 4;
            priority = value;
            return this;
        }

        public Node2 setLevel(int value) {
            presenceBits |= 8;
            level = value;
            return this;
        }

        public Node2 clearTitle() {
            // -17 is ~16, clearing only title's bit.
            presenceBits &= -17;
            title = "";
            return this;
        }

        public Node2 clearTimestamp() {
            // -2 is ~1, clearing only timestamp's bit.
            presenceBits &= -2;
            timestamp = 0L;
            return this;
        }

        public Node2 clearOwnerName() {
            // -3 is ~2, clearing only ownerName's bit.
            presenceBits &= -3;
            ownerName = "";
            return this;
        }

        public Node2 clearPriority() {
            // -5 is ~4, clearing only priority's bit.
            presenceBits &= -5;
            priority = 0;
            return this;
        }

        public Node2 clearLevel() {
            // -9 is ~8, clearing only level's bit.
            presenceBits &= -9;
            level = 0;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public int getPriority() {
            return priority;
        }

        public int getLevel() {
            return level;
        }

        public boolean hasTitle() {
            return (presenceBits & 16) != 0;
        }

        public boolean hasTimestamp() {
            return (presenceBits & 1) != 0;
        }

        public boolean hasOwnerName() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasPriority() {
            return (presenceBits & 4) != 0;
        }

        public boolean hasLevel() {
            return (presenceBits & 8) != 0;
        }

        // Bit flags marking which optional fields are set.
        private int presenceBits;
    }

    /**
     * Fields and bits: name is field 1 / bit 1, createdAt field 2 / bit 2, updatedAt field 3 / bit
     * 4, expiresAt field 4 / bit 8. The bit order follows field numbers, not declaration order.
     */
    final class Timing2 extends MessageNano {
        private static volatile Timing2[] emptyArray;

        private long createdAt;
        private long updatedAt;
        private long expiresAt;
        private String name;

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sized and written in field-number order, under the same bit conditions as writeTo.
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, createdAt);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, updatedAt);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, expiresAt);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.writeString(1, name);
            }
            if ((presenceBits & 2) != 0) {
                output.writeUInt64(2, createdAt);
            }
            if ((presenceBits & 4) != 0) {
                output.writeUInt64(3, updatedAt);
            }
            if ((presenceBits & 8) != 0) {
                output.writeUInt64(4, expiresAt);
            }
            super.writeTo(output);
        }

        @Override
        public Timing2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2: name.
                    case 10: {
                        name = input.readString();
                        presenceBits |= 1;
                        break;
                    }
                    // 16, 24 and 32 are fields 2, 3 and 4 with wire type 0.
                    case 16: {
                        createdAt = input.readInt64();
                        presenceBits |= 2;
                        break;
                    }
                    case 24: {
                        updatedAt = input.readInt64();
                        presenceBits |= 4;
                        break;
                    }
                    case 32: {
                        expiresAt = input.readInt64();
                        presenceBits |= 8;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public Timing2() {
            reset();
        }

        public static Timing2[] getEmptyArray() {
            if (emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArray == null) {
                        emptyArray = new Timing2[0];
                    }
                }
            }
            return emptyArray;
        }

        public static Timing2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Timing2().mergeFrom(input);
        }

        public static Timing2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Timing2(), data);
        }

        public Timing2 reset() {
            presenceBits = 0;
            name = "";
            createdAt = 0L;
            updatedAt = 0L;
            expiresAt = 0L;
            cachedSize = -1;
            return this;
        }

        public Timing2 setCreatedAt(long value) {
            presenceBits |= 2;
            createdAt = value;
            return this;
        }

        public Timing2 setUpdatedAt(long value) {
            presenceBits |= 4;
            updatedAt = value;
            return this;
        }

        public Timing2 setExpiresAt(long value) {
            presenceBits |= 8;
            expiresAt = value;
            return this;
        }

        public Timing2 setName(String value) {
            // The check runs before the presence bit is set, so a null argument leaves the message
            // unchanged.
            Objects.requireNonNull(value);
            presenceBits |= 1;
            name = value;
            return this;
        }

        public Timing2 clearCreatedAt() {
            // -3, -5, -9 and -2 are ~2, ~4, ~8 and ~1; each clear drops exactly its own field's
            // bit.
            presenceBits &= -3;
            createdAt = 0L;
            return this;
        }

        public Timing2 clearUpdatedAt() {
            presenceBits &= -5;
            updatedAt = 0L;
            return this;
        }

        public Timing2 clearExpiresAt() {
            presenceBits &= -9;
            expiresAt = 0L;
            return this;
        }

        public Timing2 clearName() {
            presenceBits &= -2;
            name = "";
            return this;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public long getExpiresAt() {
            return expiresAt;
        }

        public String getName() {
            return name;
        }

        public boolean hasCreatedAt() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasUpdatedAt() {
            return (presenceBits & 4) != 0;
        }

        public boolean hasExpiresAt() {
            return (presenceBits & 8) != 0;
        }

        public boolean hasName() {
            return (presenceBits & 1) != 0;
        }

        // Bit flags marking which optional fields are set.
        private int presenceBits;
    }

    interface Kind {
        int KIND_0 = 0;
        int KIND_1 = 1;
        int KIND_2 = 2;
        int KIND_3 = 3;
        int KIND_4 = 4;
    }

    public static final class Measurement extends com.google.protobuf.nano.MessageNano {
        private static volatile Measurement[] _emptyArray;
        /**
         * Lazily creates one shared zero-length array. The volatile field and the second null
         * check under the lock mean only one instance is kept, even when threads race. Sharing it
         * is harmless because a zero-length array has no elements to change.
         */
        public static Measurement[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Measurement[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Bits are 0x1 startNanos, 0x2 endNanos and 0x4 status. Getters return the stored value
         * whether or not the bit is set, so an unset field reads as 0. Use the has methods to tell
         * unset from 0.
         */
        private int _bitField;
        private long startNanos;
        private long endNanos;
        private int status;
        public EventRecord[] items;
        public Measurement() {
            clear();
        }
        
        /**
         * Clearing the bit is what stops writeTo from writing the field; zeroing the value alone would
         * not.
         */
        public Measurement clearStartNanos() {
            startNanos = 0L;
            _bitField &= ~0x00000001;
            return this;
        }
        public Measurement clearEndNanos() {
            endNanos = 0L;
            _bitField &= ~0x00000002;
            return this;
        }
        public Measurement clearStatus() {
            status = 0;
            _bitField &= ~0x00000004;
            return this;
        }

        /**
         * Resets every field and all presence bits. items becomes the shared empty array rather
         * than null. The constructor calls this, so every new instance starts in this state.
         */
        public Measurement clear() {
            _bitField = 0;
            startNanos = 0L;
            endNanos = 0L;
            status = 0;
            items = EventRecord.emptyArray();
            this.cachedSize = -1;
            return this;
        }
        
        public long getStartNanos()  {
            return this.startNanos;
        }
        
        /**
         * Sets the presence bit even for 0, so an explicit 0 is still written by writeTo.
         */
        public Measurement setStartNanos(final long v)  {
            this.startNanos = v;
            this._bitField |= 0x00000001;
            return this;
        }
        
        public boolean hasStartNanos() {
            return (this._bitField & 0x00000001) != 0;
        }
        
        public long getEndNanos()  {
            return this.endNanos;
        }
        
        public Measurement setEndNanos(final long v)  {
            this.endNanos = v;
            this._bitField |= 0x00000002;
            return this;
        }
        
        public boolean hasEndNanos() {
            return (this._bitField & 0x00000002) != 0;
        }
        
        public int getStatus()  {
            return this.status;
        }
        
        /**
         * Stores any int. Only parsing limits status to -3, -1 and 0 to 3, so a value set here
         * outside that set is written but dropped when read back by mergeFrom.
         */
        public Measurement setStatus(final int v)  {
            this.status = v;
            this._bitField |= 0x00000004;
            return this;
        }
        
        public boolean hasStatus() {
            return (this._bitField & 0x00000004) != 0;
        }
        
        @Override
        public Measurement mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Tag 0 ends the message. Tags 8, 16 and 24 are fields 1, 2 and 3 with wire type 0
            // (field << 3, so 3 << 3 = 24). Every other tag goes to the default branch, which
            // stops parsing when the helper returns false.
            for(;;)  {
                final int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.startNanos = input.readUInt64();
                        this._bitField |= 0x00000001;
                        break;
                    case 16:
                        this.endNanos = input.readUInt64();
                        this._bitField |= 0x00000002;
                        break;
                    case 24: {
                        final int value = input.readInt32();
                        // Values outside the known set are ignored.
                        switch(value) {
                            // The accepted set is -3, -1 and 0 to 3. A rejected value leaves both
                            // status and bit 0x4 as they were, so an earlier accepted value
                            // survives a later rejected one.
                            case -3:
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.status = value;
                                this._bitField |= 0x00000004;
                                break;
                        }
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4 with wire type 2 (4 << 3 | 2). New elements are
                        // appended after any already held, so repeated runs of field 4 in one
                        // input add up. For example, with 2 existing items and arraySize 3,
                        // newArray has length 5 and indices 2 to 4 are filled.
                        final int arraySize = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.items == null ? 0 : this.items.length;
                        final EventRecord[] newArray = new EventRecord[i + arraySize];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by a further call on input before
                        // the next element is read. The last element is read without it, which
                        // leaves the next tag for the outer loop.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new EventRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new EventRecord();
                        input.readMessage(newArray[i]);
                        // items is replaced only after all new elements are read, so an exception
                        // part way through leaves the previous array in place.
                        this.items = newArray;
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        
        /**
         * Starts from a fresh, cleared instance, so only fields present in the input end up with
         * their presence bits set.
         */
        public static Measurement parseFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Measurement().mergeFrom(input);
        }
        
        public static Measurement parseFrom(final byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Measurement(), data);
        }
        
        @Override
        public void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields are written in field-number order. A scalar is written only when its presence
            // bit is set, so a field explicitly set to 0 is still written, while one never set or
            // since cleared is not.
            if ((_bitField & 0x00000001) != 0) {
                output.writeUInt64(1, this.startNanos);
            }
            if ((_bitField & 0x00000002) != 0) {
                output.writeUInt64(2, this.endNanos);
            }
            if ((_bitField & 0x00000004) != 0) {
                output.writeInt32(3, this.status);
            }
            // Null entries in items are skipped here and in computeSerializedSize, so neither writes nor counts them.
            // Each non-null element is written as its own field-4 occurrence.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    final EventRecord element = this.items[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            super.writeTo(output);
        }
        
        @Override
        public int computeSerializedSize() {
            // Each field here must use exactly the condition writeTo uses to write it. If the two
            // disagree, the size summed here no longer matches what writeTo writes.
            int size = super.computeSerializedSize();
            if ((_bitField & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(1, this.startNanos);
            }
            if ((_bitField & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(2, this.endNanos);
            }
            if ((_bitField & 0x00000004) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, this.status);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    final EventRecord element = this.items[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano
                                .computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }
        
    }
    
    public static final class Flag extends com.google.protobuf.nano.MessageNano {
        private static volatile Flag[] _emptyArray;
        /**
         * Same shared-instance scheme as Measurement.emptyArray.
         */
        public static Flag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Flag[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Bits are 0x1 startNanos and 0x2 enabled. An unset enabled reads as false; hasEnabled
         * tells it apart from an explicit false.
         */
        private int _bitField;
        private long startNanos;
        private boolean enabled;
        public Flag() {
            clear();
        }
        
        public Flag clearEnabled() {
            enabled = false;
            _bitField &= ~0x00000002;
            return this;
        }
        public Flag clearStartNanos() {
            startNanos = 0L;
            _bitField &= ~0x00000001;
            return this;
        }

        public Flag clear() {
            _bitField = 0;
            startNanos = 0L;
            enabled = false;
            this.cachedSize = -1;
            return this;
        }
        
        public long getStartNanos()  {
            return this.startNanos;
        }
        
        public Flag setStartNanos(final long v)  {
            this.startNanos = v;
            this._bitField |= 0x00000001;
            return this;
        }
        
        public boolean hasStartNanos() {
            return (this._bitField & 0x00000001) != 0;
        }
        
        public boolean isEnabled()  {
            return this.enabled;
        }
        
        public Flag setEnabled(final boolean v)  {
            this.enabled = v;
            this._bitField |= 0x00000002;
            return this;
        }
        
        public boolean hasEnabled() {
            return (this._bitField & 0x00000002) != 0;
        }
        
        @Override
        public Flag mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Tags 8 and 16 are fields 1 and 2 with wire type 0. Tag 0 or a false result from the
            // helper on any other tag ends the loop.
            for(;;)  {
                final int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.startNanos = input.readUInt64();
                        this._bitField |= 0x00000001;
                        break;
                    case 16:
                        this.enabled = input.readBool();
                        this._bitField |= 0x00000002;
                        break;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        
        public static Flag parseFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Flag().mergeFrom(input);
        }
        
        public static Flag parseFrom(final byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Flag(), data);
        }
        
        @Override
        public void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((_bitField & 0x00000001) != 0) {
                output.writeUInt64(1, this.startNanos);
            }
            if ((_bitField & 0x00000002) != 0) {
                output.writeBool(2, this.enabled);
            }
            super.writeTo(output);
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((_bitField & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(1, this.startNanos);
            }
            if ((_bitField & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
            }
            return size;
        }
        
    }
    
    public static final class Envelope2 extends com.google.protobuf.nano.MessageNano {
        private static volatile Envelope2[] _emptyArray;
        /**
         * Same shared-instance scheme as Measurement.emptyArray.
         */
        public static Envelope2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Envelope2[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Bits are 0x1 firstValue and 0x2 secondValue. payload has no bit; it is present exactly
         * when it is non-null.
         */
        private int _bitField;
        private long firstValue;
        private long secondValue;
        public Profile payload;
        public Envelope2() {
            clear();
        }
        
        public Envelope2 clearFirstValue() {
            firstValue = 0L;
            _bitField &= ~0x00000001;
            return this;
        }
        public Envelope2 clearSecondValue() {
            secondValue = 0L;
            _bitField &= ~0x00000002;
            return this;
        }

        public Envelope2 clear() {
            _bitField = 0;
            firstValue = 0L;
            secondValue = 0L;
            this.payload = null;
            this.cachedSize = -1;
            return this;
        }
        
        public long getFirstValue()  {
            return this.firstValue;
        }
        
        public Envelope2 setFirstValue(final long v)  {
            this.firstValue = v;
            this._bitField |= 0x00000001;
            return this;
        }
        
        public boolean hasFirstValue() {
            return (this._bitField & 0x00000001) != 0;
        }
        
        public long getSecondValue()  {
            return this.secondValue;
        }
        
        public Envelope2 setSecondValue(final long v)  {
            this.secondValue = v;
            this._bitField |= 0x00000002;
            return this;
        }
        
        public boolean hasSecondValue() {
            return (this._bitField & 0x00000002) != 0;
        }
        
        @Override
        public Envelope2 mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Tags 8 and 16 are fields 1 and 2 with wire type 0, and 26 is field 3 with wire type
            // 2 (3 << 3 | 2). Tag 0 or a false result from the helper ends the loop.
            for(;;)  {
                final int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.firstValue = input.readUInt64();
                        this._bitField |= 0x00000001;
                        break;
                    case 16:
                        this.secondValue = input.readUInt64();
                        this._bitField |= 0x00000002;
                        break;
                    case 26: {
                        // An existing payload is reused rather than replaced. A second occurrence
                        // of field 3 is therefore read into the object built from the first.
                        if (this.payload == null) {
                            this.payload = new Profile();
                        }
                        input.readMessage(this.payload);
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        
        public static Envelope2 parseFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Envelope2().mergeFrom(input);
        }
        
        public static Envelope2 parseFrom(final byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Envelope2(), data);
        }
        
        @Override
        public void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((_bitField & 0x00000001) != 0) {
                output.writeUInt64(1, this.firstValue);
            }
            if ((_bitField & 0x00000002) != 0) {
                output.writeUInt64(2, this.secondValue);
            }
            if (this.payload != null) {
                output.writeMessage(3, this.payload);
            }
            super.writeTo(output);
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((_bitField & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(1, this.firstValue);
            }
            if ((_bitField & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(2, this.secondValue);
            }
            if (this.payload != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(3, this.payload);
            }
            return size;
        }
        
    }
    
    public static final class Range extends com.google.protobuf.nano.MessageNano {
        private static volatile Range[] _emptyArray;
        /**
         * Same shared-instance scheme as Measurement.emptyArray.
         */
        public static Range[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Range[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Bits are 0x1 minValue and 0x2 maxValue. Nothing here requires minValue to be at most
         * maxValue, or either to be set.
         */
        private int _bitField;
        private long minValue;
        private long maxValue;
        public Range() {
            clear();
        }
        
        public Range clearMinValue() {
            minValue = 0L;
            _bitField &= ~0x00000001;
            return this;
        }
        public Range clearMaxValue() {
            maxValue = 0L;
            _bitField &= ~0x00000002;
            return this;
        }

        public Range clear() {
            _bitField = 0;
            minValue = 0L;
            maxValue = 0L;
            this.cachedSize = -1;
            return this;
        }
        
        public long getMinValue()  {
            return this.minValue;
        }
        
        public Range setMinValue(final long v)  {
            this.minValue = v;
            this._bitField |= 0x00000001;
            return this;
        }
        
        public boolean hasMinValue() {
            return (this._bitField & 0x00000001) != 0;
        }
        
        public long getMaxValue()  {
            return this.maxValue;
        }
        
        public Range setMaxValue(final long v)  {
            this.maxValue = v;
            this._bitField |= 0x00000002;
            return this;
        }
        
        public boolean hasMaxValue() {
            return (this._bitField & 0x00000002) != 0;
        }
        
        @Override
        public Range mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Tags 8 and 16 are fields 1 and 2 with wire type 0. Tag 0 or a false result from the
            // helper ends the loop.
            for(;;)  {
                final int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.minValue = input.readUInt64();
                        this._bitField |= 0x00000001;
                        break;
                    case 16:
                        this.maxValue = input.readUInt64();
                        this._bitField |= 0x00000002;
                        break;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        
        public static Range parseFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Range().mergeFrom(input);
        }
        
        public static Range parseFrom(final byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Range(), data);
        }
        
        @Override
        public void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((_bitField & 0x00000001) != 0) {
                output.writeUInt64(1, this.minValue);
            }
            if ((_bitField & 0x00000002) != 0) {
                output.writeUInt64(2, this.maxValue);
            }
            super.writeTo(output);
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((_bitField & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(1, this.minValue);
            }
            if ((_bitField & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(2, this.maxValue);
            }
            return size;
        }
        
    }
    
    public static final class Report extends com.google.protobuf.nano.MessageNano {
        private static volatile Report[] _emptyArray;
        /**
         * Same shared-instance scheme as Measurement.emptyArray.
         */
        public static Report[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Report[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Bits are 0x1 timestamp and 0x2 mode. header and footer have no bits; null means absent.
         */
        private int _bitField;
        private long timestamp;
        public Event3 header;
        public Toggles footer;
        private int mode;
        public Report() {
            clear();
        }
        
        /**
         * MODE_0 is 0, the same value clear() gives mode.
         */
        public Report clearMode() {
            mode = Mode.MODE_0;
            _bitField &= ~0x00000002;
            return this;
        }
        public Report clearTimestamp() {
            timestamp = 0L;
            _bitField &= ~0x00000001;
            return this;
        }

        public Report clear() {
            _bitField = 0;
            timestamp = 0L;
            this.header = null;
            this.footer = null;
            mode = Mode.MODE_0;
            this.cachedSize = -1;
            return this;
        }
        
        public long getTimestamp()  {
            return this.timestamp;
        }
        
        public Report setTimestamp(final long v)  {
            this.timestamp = v;
            this._bitField |= 0x00000001;
            return this;
        }
        
        public boolean hasTimestamp() {
            return (this._bitField & 0x00000001) != 0;
        }
        
        public int getMode()  {
            return this.mode;
        }
        
        /**
         * Stores any int. A value outside Mode's 0 to 4 is written but dropped when read back by
         * mergeFrom.
         */
        public Report setMode(final int v)  {
            this.mode = v;
            this._bitField |= 0x00000002;
            return this;
        }
        
        public boolean hasMode() {
            return (this._bitField & 0x00000002) != 0;
        }
        
        @Override
        public Report mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Tag 8 is field 1 and 32 is field 4, both wire type 0. Tags 18 and 26 are fields 2
            // and 3 with wire type 2. Tag 0 or a false result from the helper ends the loop.
            for(;;)  {
                final int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.timestamp = input.readUInt64();
                        this._bitField |= 0x00000001;
                        break;
                    case 18: {
                        // An existing header is reused, so a second occurrence of field 2 is read
                        // into the same object.
                        if (this.header == null) {
                            this.header = new Event3();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                    case 26:
                        // An existing footer is reused, so a second occurrence of field 3 is read
                        // into the same object.
                        if (this.footer == null) {
                            this.footer = new Toggles();
                        }
                        input.readMessage(this.footer);
                        break;
                    case 32: {
                        final int value = input.readInt32();
                        // Values outside the known set are ignored.
                        switch(value) {
                            // The accepted values are exactly the five Mode constants, 0 to 4. If
                            // a constant is added to Mode without a case here, parsing drops that
                            // value.
                            case Mode.MODE_0:
                            case Mode.MODE_1:
                            case Mode.MODE_2:
                            case Mode.MODE_3:
                            case Mode.MODE_4:
                                this.mode = value;
                                this._bitField |= 0x00000002;
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        
        public static Report parseFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Report().mergeFrom(input);
        }
        
        public static Report parseFrom(final byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Report(), data);
        }
        
        @Override
        public void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((_bitField & 0x00000001) != 0) {
                output.writeUInt64(1, this.timestamp);
            }
            // header and footer have no presence bit; null means absent. They are written between
            // timestamp and mode to keep field-number order.
            if (this.header != null) {
                output.writeMessage(2, this.header);
            }
            if (this.footer != null) {
                output.writeMessage(3, this.footer);
            }
            // mode is field 4 but uses bit 0x2, because timestamp holds 0x1 and the two message
            // fields need no bit.
            if ((_bitField & 0x00000002) != 0) {
                output.writeInt32(4, this.mode);
            }
            super.writeTo(output);
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((_bitField & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(1, this.timestamp);
            }
            if (this.header != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(2, this.header);
            }
            if (this.footer != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeMessageSize(3, this.footer);
            }
            if ((_bitField & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(4, this.mode);
            }
            return size;
        }
        
        /**
         * These are the only values mergeFrom accepts for field 4. clear() and clearMode() reset mode to
         * MODE_0.
         */
        public interface Mode {
            public int MODE_0 = 0;
            public int MODE_1 = 1;
            public int MODE_2 = 2;
            public int MODE_3 = 3;
            public int MODE_4 = 4;
        }
    }
    
    public static final class Counter extends com.google.protobuf.nano.MessageNano {
        private static volatile Counter[] _emptyArray;
        /**
         * Same shared-instance scheme as Measurement.emptyArray.
         */
        public static Counter[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Counter[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Bits are 0x1 firstCount, 0x2 secondCount, 0x4 firstLevel and 0x8 secondLevel.
         */
        private int _bitField;
        private long firstCount;
        private long secondCount;
        private int firstLevel;
        private int secondLevel;
        public Counter() {
            clear();
        }
        
        public Counter clearFirstCount() {
            firstCount = 0L;
            _bitField &= ~0x00000001;
            return this;
        }
        public Counter clearSecondCount() {
            secondCount = 0L;
            _bitField &= ~0x00000002;
            return this;
        }
        public Counter clearFirstLevel() {
            firstLevel = 0;
            _bitField &= ~0x00000004;
            return this;
        }
        public Counter clearSecondLevel() {
            secondLevel = 0;
            _bitField &= ~0x00000008;
            return this;
        }

        public Counter clear() {
            _bitField = 0;
            firstCount = 0L;
            secondCount = 0L;
            firstLevel = 0;
            secondLevel = 0;
            this.cachedSize = -1;
            return this;
        }
        
        public long getFirstCount()  {
            return this.firstCount;
        }
        
        public Counter setFirstCount(final long v)  {
            this.firstCount = v;
            this._bitField |= 0x00000001;
            return this;
        }
        
        public boolean hasFirstCount() {
            return (this._bitField & 0x00000001) != 0;
        }
        
        public long getSecondCount()  {
            return this.secondCount;
        }
        
        public Counter setSecondCount(final long v)  {
            this.secondCount = v;
            this._bitField |= 0x00000002;
            return this;
        }
        
        public boolean hasSecondCount() {
            return (this._bitField & 0x00000002) != 0;
        }
        
        public int getFirstLevel()  {
            return this.firstLevel;
        }
        
        /**
         * Stores any int. A value outside -3, -1 and 0 to 3 is written but dropped when read back
         * by mergeFrom.
         */
        public Counter setFirstLevel(final int v)  {
            this.firstLevel = v;
            this._bitField |= 0x00000004;
            return this;
        }
        
        public boolean hasFirstLevel() {
            return (this._bitField & 0x00000004) != 0;
        }
        
        public int getSecondLevel()  {
            return this.secondLevel;
        }
        
        /**
         * Stores any int. A value outside 0 to 9 is written but dropped when read back by mergeFrom.
         */
        public Counter setSecondLevel(final int v)  {
            this.secondLevel = v;
            this._bitField |= 0x00000008;
            return this;
        }
        
        public boolean hasSecondLevel() {
            return (this._bitField & 0x00000008) != 0;
        }
        
        @Override
        public Counter mergeFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Tags 8, 16, 24 and 32 are fields 1 to 4 with wire type 0. Tag 0 or a false result
            // from the helper ends the loop.
            for(;;)  {
                final int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 8:
                        this.firstCount = input.readUInt64();
                        this._bitField |= 0x00000001;
                        break;
                    case 16:
                        this.secondCount = input.readUInt64();
                        this._bitField |= 0x00000002;
                        break;
                    case 24: {
                        final int value = input.readInt32();
                        // Values outside the known set are ignored.
                        switch(value) {
                            // Same accepted set as Measurement.status: -3, -1 and 0 to 3. Any
                            // other value leaves firstLevel and bit 0x4 unchanged.
                            case -3:
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.firstLevel = value;
                                this._bitField |= 0x00000004;
                                break;
                        }
                        break;
                    }
                    case 32: {
                        final int value = input.readInt32();
                        // secondLevel accepts 0 to 9 only. Any other value leaves secondLevel and
                        // bit 0x8 unchanged.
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
                                this.secondLevel = value;
                                this._bitField |= 0x00000008;
                                break;
                        }
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
        
        public static Counter parseFrom(final com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new Counter().mergeFrom(input);
        }
        
        public static Counter parseFrom(final byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Counter(), data);
        }
        
        @Override
        public void writeTo(final com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if ((_bitField & 0x00000001) != 0) {
                output.writeUInt64(1, this.firstCount);
            }
            if ((_bitField & 0x00000002) != 0) {
                output.writeUInt64(2, this.secondCount);
            }
            if ((_bitField & 0x00000004) != 0) {
                output.writeInt32(3, this.firstLevel);
            }
            if ((_bitField & 0x00000008) != 0) {
                output.writeInt32(4, this.secondLevel);
            }
            super.writeTo(output);
        }
        
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((_bitField & 0x00000001) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(1, this.firstCount);
            }
            if ((_bitField & 0x00000002) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeUInt64Size(2, this.secondCount);
            }
            if ((_bitField & 0x00000004) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(3, this.firstLevel);
            }
            if ((_bitField & 0x00000008) != 0) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeInt32Size(4, this.secondLevel);
            }
            return size;
        }
    }

  final class Span extends MessageNano {
    private static volatile Span[] cache;

    /**
     * Returns a shared empty array.
     */
    public static Span[] emptyArray() {
      // Double-checked locking. The cache field is volatile, so a thread that sees it non-null
      // also sees the fully built array. The zero-length array is shared by every caller.
      if (cache == null) {
        synchronized (LAZY_INIT_LOCK) {
          if (cache == null) {
            cache = new Span[0];
          }
        }
      }
      return cache;
    }

    /**
     * Presence bits: 1 startOffset, 2 endOffset, 4 title, 8 description, 16 limit. detail has no
     * bit, and a non-null reference counts as present.
     */
    public CarAttributes detail;
    private String title;
    private String description;
    private long startOffset;
    private long endOffset;
    private long limit;
    // Bit set of the optional fields that have been set.
    private int presenceBits;
    public Span() {
      reset();
    }

    public Span setStartOffset(long value) {
      startOffset = value;
      presenceBits |= 1;
      return this;
    }

    public Span setEndOffset(long value) {
      endOffset = value;
      presenceBits |= 2;
      return this;
    }

    public Span setTitle(String value) {
      // Null is rejected so the string fields keep holding a non-null value once set.
      if (value == null) {
        throw new NullPointerException();
      }
      title = value;
      presenceBits |= 4;
      return this;
    }

    public Span setDescription(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      description = value;
      presenceBits |= 8;
      return this;
    }

    public Span setLimit(long value) {
      limit = value;
      presenceBits |= 16;
      return this;
    }

    public boolean hasTitle() {
      return (presenceBits & 4) != 0;
    }

    public boolean hasDescription() {
      return (presenceBits & 8) != 0;
    }

    public static Span parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Span().mergeFrom(input);
    }

    public static Span parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Span(), bytes);
    }

    @Override
    public Span mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        // Each tag is (field number << 3) | wire type. Example: 10 = 1 << 3 | 2 is field 1 as a
        // length-delimited message, and 16 = 2 << 3 | 0 is field 2 as a varint.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input has no more fields, so parsing stops with whatever was merged so
          // far.
          case 0:
              return this;
          default:
            // Unrecognised tags are skipped so input with other fields still parses. When
            // skipField returns false, parsing stops at that point.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          case 10: {
            // A repeated field 1 merges into the existing detail instance instead of replacing it,
            // so later occurrences only overwrite the sub-fields they carry.
            if (detail == null) {
              detail = new CarAttributes();
            }
            input.readMessage(detail);
            break;
          }
          case 16: {
            startOffset = input.readInt64();
            presenceBits |= 1;
            break;
          }
          case 24: {
            endOffset = input.readInt64();
            presenceBits |= 2;
            break;
          }
          case 34: {
            title = input.readString();
            presenceBits |= 4;
            break;
          }
          case 42: {
            description = input.readString();
            presenceBits |= 8;
            break;
          }
          case 48: {
            limit = input.readInt64();
            presenceBits |= 16;
            break;
          }
        }
      }
    }

    @Override
    public int computeSerializedSize() {
      // The size must count exactly the fields writeTo emits, under the same conditions and in the
      // same order. Otherwise a buffer sized from this value would not match the bytes written.
      int r = super.computeSerializedSize();
      if (detail != null) {
        r += CodedOutputByteBufferNano.computeMessageSize(1, detail);
      }
      if ((presenceBits & 1) != 0) {
        r += CodedOutputByteBufferNano.computeUInt64Size(2, startOffset);
      }
      if ((presenceBits & 2) != 0) {
        r += CodedOutputByteBufferNano.computeUInt64Size(3, endOffset);
      }
      if ((presenceBits & 4) != 0) {
        r += CodedOutputByteBufferNano.computeStringSize(4, title);
      }
      if ((presenceBits & 8) != 0) {
        r += CodedOutputByteBufferNano.computeStringSize(5, description);
      }
      if ((presenceBits & 16) != 0) {
        r += CodedOutputByteBufferNano.computeUInt64Size(6, limit);
      }
      return r;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Fields are written in field-number order, and super.writeTo goes last, after all declared
      // fields.
      if (detail != null) {
        output.writeMessage(1, detail);
      }
      if ((presenceBits & 1) != 0) {
        output.writeUInt64(2, startOffset);
      }
      if ((presenceBits & 2) != 0) {
        output.writeUInt64(3, endOffset);
      }
      if ((presenceBits & 4) != 0) {
        output.writeString(4, title);
      }
      if ((presenceBits & 8) != 0) {
        output.writeString(5, description);
      }
      if ((presenceBits & 16) != 0) {
        output.writeUInt64(6, limit);
      }
      // Called after the declared fields, so whatever the superclass writes follows them.
      super.writeTo(output);
    }

    public Span clearLimit() {
      limit = 0L;
      presenceBits &= ~16;
      return this;
    }

    public Span clearEndOffset() {
      endOffset = 0L;
      presenceBits &= ~2;
      return this;
    }

    public Span clearStartOffset() {
      startOffset = 0L;
      presenceBits &= ~1;
      return this;
    }

    public long getLimit() {
      return limit;
    }

    public long getEndOffset() {
      return endOffset;
    }

    public Span clearDescription() {
      // Clearing sets an empty string rather than null, so getDescription returns "" after a
      // clear.
      description = "";
      presenceBits &= ~8;
      return this;
    }

    public String getDescription() {
      return description;
    }

    public Span clearTitle() {
      title = "";
      presenceBits &= ~4;
      return this;
    }

    public long getStartOffset() {
      return startOffset;
    }

    public String getTitle() {
      return title;
    }

    public boolean hasLimit() {
      return (presenceBits & 16) != 0;
    }

    public boolean hasEndOffset() {
      return (presenceBits & 2) != 0;
    }

    public boolean hasStartOffset() {
      return (presenceBits & 1) != 0;
    }

    /**
     * Clears every field and its presence bit, and detail drops back to absent.
     */
    public Span reset() {
      detail = null;
      startOffset = 0L;
      presenceBits &= ~1;
      endOffset = 0L;
      presenceBits &= ~2;
      title = "";
      presenceBits &= ~4;
      description = "";
      presenceBits &= ~8;
      limit = 0L;
      presenceBits &= ~16;
      // -1 marks the cached serialized size as not yet computed, so it is worked out again after a
      // reset.
      cachedSize = -1;
      return this;
    }
  }

  final class Section extends MessageNano {
    private static volatile Section[] cache;

    /**
     * Returns a shared empty array.
     */
    public static Section[] emptyArray() {
      if (cache == null) {
        synchronized (LAZY_INIT_LOCK) {
          if (cache == null) {
            cache = new Section[0];
          }
        }
      }
      return cache;
    }

    /**
     * Presence bits: 1 startTime, 2 duration, 4 level, 8 name, 16 summary, 32 count. items has no
     * bit, and an empty array means no entries.
     */
    private long startTime;
    private long duration;
    private String name;
    private String summary;
    private int level;
    private int count;
    // Bit set of the optional fields that have been set.
    private int presenceBits;
    public Label3[] items;
    public Section() {
      reset();
    }

    /**
     * count is a plain int, so unlike level it is stored from the input without any range check.
     */
    public Section setCount(int value) {
      count = value;
      presenceBits |= 32;
      return this;
    }

    public Section setLevel(int value) {
      level = value;
      presenceBits |= 4;
      return this;
    }

    public Section setDuration(long value) {
      duration = value;
      presenceBits |= 2;
      return this;
    }

    public Section setStartTime(long value) {
      startTime = value;
      presenceBits |= 1;
      return this;
    }

    public Section setName(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      name = value;
      presenceBits |= 8;
      return this;
    }

    public Section setSummary(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      summary = value;
      presenceBits |= 16;
      return this;
    }

    public boolean hasLevel() {
      return (presenceBits & 4) != 0;
    }

    public boolean hasDuration() {
      return (presenceBits & 2) != 0;
    }

    public boolean hasStartTime() {
      return (presenceBits & 1) != 0;
    }

    public boolean hasName() {
      return (presenceBits & 8) != 0;
    }

    public boolean hasSummary() {
      return (presenceBits & 16) != 0;
    }

    public static Section parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Section().mergeFrom(input);
    }

    public static Section parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Section(), bytes);
    }

    @Override
    public Section mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
              return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          case 8: {
            startTime = input.readInt64();
            presenceBits |= 1;
            break;
          }
          case 16: {
            duration = input.readInt64();
            presenceBits |= 2;
            break;
          }
          case 24: {
            int value = input.readInt32();
            // Unknown enum values are ignored.
            switch (value) {
              case -3:
              case -1:
              case 0:
              case 1:
              case 2:
              case 3:
                // Only the listed values reach this assignment. Any other value leaves level and
                // its presence bit as they were, so a value set earlier survives.
                level = value;
                presenceBits |= 4;
                break;
              default:
                break;
            }
            break;
          }
          case 34: {
            // Field 4 is repeated. repeatedFieldArrayLength gives the number of consecutive
            // field-4 entries starting at the current one, so the array can grow once for the
            // whole run instead of once per element.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            // New elements are appended after any items kept from earlier input, so repeated runs
            // of field 4 add to the array instead of replacing it. Example: 2 existing items and a
            // run of 3 give an array of 5, with indices 2 to 4 filled here.
            int index = (items == null) ? 0 : items.length;
            // The sum index + arrayLength is always at least 1 here, because this case is only
            // entered on a field-4 tag, so newArray[index] below is in range.
            Label3[] newArray = new Label3[index + arrayLength];
            Label3[] contents = items;
            if (index != 0) {
              System.arraycopy(contents, 0, newArray, 0, index);
            }
            // Every element except the last is followed by a readTag that consumes the next
            // field-4 tag of the run. In the example above, tags are consumed after indices 2 and
            // 3 only.
            for (; index < newArray.length - 1; ++index) {
              newArray[index] = new Label3();
              input.readMessage(newArray[index]);
              input.readTag();
            }
            // The last element is read without consuming a tag afterwards, so the outer loop's
            // readTag sees whatever field follows the run.
            newArray[index] = new Label3();
            input.readMessage(newArray[index]);
            items = newArray;
            break;
          }
          case 42: {
            name = input.readString();
            presenceBits |= 8;
            break;
          }
          case 50: {
            summary = input.readString();
            presenceBits |= 16;
            break;
          }
          case 56: {
            count = input.readInt32();
            presenceBits |= 32;
            break;
          }
        }
      }
    }

    @Override
    public int computeSerializedSize() {
      int r = super.computeSerializedSize();
      if ((presenceBits & 1) != 0) {
        r += CodedOutputByteBufferNano.computeUInt64Size(1, startTime);
      }
      if ((presenceBits & 2) != 0) {
        r += CodedOutputByteBufferNano.computeUInt64Size(2, duration);
      }
      if ((presenceBits & 4) != 0) {
        // level is written as field 3 whenever bit 4 is set. setLevel does not limit the value to
        // the list accepted when parsing.
        r += CodedOutputByteBufferNano.computeInt32Size(3, level);
      }
      // Null slots in items are skipped, both here and in writeTo, so the size and the written
      // bytes agree.
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Label3 element = items[i];
          if (element != null) {
            r += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if ((presenceBits & 8) != 0) {
        r += CodedOutputByteBufferNano.computeStringSize(5, name);
      }
      if ((presenceBits & 16) != 0) {
        r += CodedOutputByteBufferNano.computeStringSize(6, summary);
      }
      if ((presenceBits & 32) != 0) {
        r += CodedOutputByteBufferNano.computeInt32Size(7, count);
      }
      return r;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((presenceBits & 1) != 0) {
        output.writeUInt64(1, startTime);
      }
      if ((presenceBits & 2) != 0) {
        output.writeUInt64(2, duration);
      }
      if ((presenceBits & 4) != 0) {
        output.writeInt32(3, level);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Label3 element = items[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if ((presenceBits & 8) != 0) {
        output.writeString(5, name);
      }
      if ((presenceBits & 16) != 0) {
        output.writeString(6, summary);
      }
      if ((presenceBits & 32) != 0) {
        output.writeInt32(7, count);
      }
      super.writeTo(output);
    }

    public Section clearCount() {
      count = 0;
      presenceBits &= ~32;
      return this;
    }

    public Section clearLevel() {
      level = 0;
      presenceBits &= ~4;
      return this;
    }

    public Section clearDuration() {
      duration = 0L;
      presenceBits &= ~2;
      return this;
    }

    public Section clearStartTime() {
      startTime = 0L;
      presenceBits &= ~1;
      return this;
    }

    public int getCount() {
      return count;
    }

    public int getLevel() {
      return level;
    }

    public long getDuration() {
      return duration;
    }

    public long getStartTime() {
      return startTime;
    }

    public Section clearSummary() {
      summary = "";
      presenceBits &= ~16;
      return this;
    }

    public String getSummary() {
      return summary;
    }

    public Section clearName() {
      name = "";
      presenceBits &= ~8;
      return this;
    }

    public String getName() {
      return name;
    }

    public boolean hasCount() {
      return (presenceBits & 32) != 0;
    }

    public Section reset() {
      startTime = 0L;
      presenceBits &= ~1;
      duration = 0L;
      presenceBits &= ~2;
      level = 0;
      presenceBits &= ~4;
      // Reset uses the shared empty array rather than null, so code appending in mergeFrom and
      // code reading items.length can rely on a non-null array.
      items = Label3.emptyArray();
      name = "";
      presenceBits &= ~8;
      summary = "";
      presenceBits &= ~16;
      count = 0;
      presenceBits &= ~32;
      cachedSize = -1;
      return this;
    }
  }

  final class Bounds extends MessageNano {
    /**
     * Presence bits: 1 startValue, 2 endValue. A value of 0 with its bit clear is not serialized,
     * while 0 with its bit set is.
     */
    private long startValue;
    private long endValue;
    // Bit set of the optional fields that have been set.
    private int presenceBits;
    private static volatile Bounds[] cache;

    /**
     * Returns a shared empty array.
     */
    public static Bounds[] emptyArray() {
      if (cache == null) {
        synchronized (LAZY_INIT_LOCK) {
          if (cache == null) {
            cache = new Bounds[0];
          }
        }
      }
      return cache;
    }

    public Bounds() {
      reset();
    }

    public static Bounds parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Bounds().mergeFrom(input);
    }

    public static Bounds parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Bounds(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int r = super.computeSerializedSize();
      if ((presenceBits & 1) != 0) {
        r += CodedOutputByteBufferNano.computeUInt64Size(1, startValue);
      }
      if ((presenceBits & 2) != 0) {
        r += CodedOutputByteBufferNano.computeUInt64Size(2, endValue);
      }
      return r;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((presenceBits & 1) != 0) {
        output.writeUInt64(1, startValue);
      }
      if ((presenceBits & 2) != 0) {
        output.writeUInt64(2, endValue);
      }
      super.writeTo(output);
    }

    public Bounds reset() {
      startValue = 0L;
      presenceBits &= ~1;
      endValue = 0L;
      presenceBits &= ~2;
      cachedSize = -1;
      return this;
    }

    public Bounds clearEndValue() {
      endValue = 0L;
      presenceBits &= ~2;
      return this;
    }

    public Bounds clearStartValue() {
      startValue = 0L;
      presenceBits &= ~1;
      return this;
    }

    public long getEndValue() {
      return endValue;
    }

    public long getStartValue() {
      return startValue;
    }

    public boolean hasEndValue() {
      return (presenceBits & 2) != 0;
    }

    public boolean hasStartValue() {
      return (presenceBits & 1) != 0;
    }

    @Override
    public Bounds mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
              return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          case 8: {
            startValue = input.readInt64();
            presenceBits |= 1;
            break;
          }
          case 16: {
            endValue = input.readInt64();
            presenceBits |= 2;
            break;
          }
        }
      }
    }

    public Bounds setEndValue(long value) {
      endValue = value;
      presenceBits |= 2;
      return this;
    }

    public Bounds setStartValue(long value) {
      startValue = value;
      presenceBits |= 1;
      return this;
    }
  }

  final class Label4 extends MessageNano {
    private static volatile Label4[] cache;
    // Bit set of the optional fields that have been set.
    private int presenceBits;
    private int kind;
    private String label;

    /**
     * Returns a shared empty array.
     */
    public static Label4[] emptyArray() {
      if (cache == null) {
        synchronized (LAZY_INIT_LOCK) {
          if (cache == null) {
            cache = new Label4[0];
          }
        }
      }
      return cache;
    }

    public Label4() {
      reset();
    }

    public static Label4 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Label4().mergeFrom(input);
    }

    public static Label4 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Label4(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int r = super.computeSerializedSize();
      if ((presenceBits & 1) != 0) {
        r += CodedOutputByteBufferNano.computeInt32Size(1, kind);
      }
      if ((presenceBits & 2) != 0) {
        r += CodedOutputByteBufferNano.computeStringSize(2, label);
      }
      return r;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((presenceBits & 1) != 0) {
        output.writeInt32(1, kind);
      }
      if ((presenceBits & 2) != 0) {
        output.writeString(2, label);
      }
      super.writeTo(output);
    }

    public Label4 reset() {
      kind = 0;
      presenceBits &= ~1;
      label = "";
      presenceBits &= ~2;
      cachedSize = -1;
      return this;
    }

    public Label4 clearKind() {
      kind = 0;
      presenceBits &= ~1;
      return this;
    }

    public Label4 clearLabel() {
      label = "";
      presenceBits &= ~2;
      return this;
    }

    public int getKind() {
      return kind;
    }

    public String getLabel() {
      return label;
    }

    public boolean hasKind() {
      return (presenceBits & 1) != 0;
    }

    public boolean hasLabel() {
      return (presenceBits & 2) != 0;
    }

    @Override
    public Label4 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
              return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          case 8: {
            int value = input.readInt32();
            // Unknown enum values are ignored.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
                // Only 0 to 5 are taken from the input. Any other value leaves kind and bit 1
                // unchanged.
                kind = value;
                presenceBits |= 1;
                break;
              default:
                break;
            }
            break;
          }
          case 18: {
            label = input.readString();
            presenceBits |= 2;
            break;
          }
        }
      }
    }

    /**
     * Any int is stored. Only parsing restricts kind to 0 to 5.
     */
    public Label4 setKind(int value) {
      kind = value;
      presenceBits |= 1;
      return this;
    }

    public Label4 setLabel(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      label = value;
      presenceBits |= 2;
      return this;
    }
  }

  final class Record2 extends MessageNano {
    /**
     * Presence bits: 1 code, 2 firstOffset, 4 lastOffset, 8 totalBytes. metadata, extra and
     * payload have no bits, and each is present when non-null.
     */
    private int code;
    private long lastOffset;
    // Bit set of the optional fields that have been set.
    private int presenceBits;
    private long firstOffset;
    private long totalBytes;
    public Attachment extra;
    public Header3 payload;
    private static volatile Record2[] cache;

    /**
     * Returns a shared empty array.
     */
    public static Record2[] emptyArray() {
      if (cache == null) {
        synchronized (LAZY_INIT_LOCK) {
          if (cache == null) {
            cache = new Record2[0];
          }
        }
      }
      return cache;
    }

    public Label2 metadata;
    public Record2() {
      reset();
    }

    public Record2 setLastOffset(long value) {
      lastOffset = value;
      presenceBits |= 4;
      return this;
    }

    public Record2 setFirstOffset(long value) {
      firstOffset = value;
      presenceBits |= 2;
      return this;
    }

    /**
     * Any int is stored. Only parsing restricts code to 0 to 6.
     */
    public Record2 setCode(int value) {
      code = value;
      presenceBits |= 1;
      return this;
    }

    public Record2 setTotalBytes(long value) {
      totalBytes = value;
      presenceBits |= 8;
      return this;
    }

    public static Record2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Record2().mergeFrom(input);
    }

    public static Record2 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Record2(), bytes);
    }

    @Override
    public Record2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
              return this;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          case 8: {
            int value = input.readInt32();
            // Unknown enum values are ignored.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
                // Only 0 to 6 are taken from the input. Any other value leaves code and bit 1
                // unchanged.
                code = value;
                presenceBits |= 1;
                break;
              default:
                break;
            }
            break;
          }
          case 18: {
            // Repeated occurrences of field 2 merge into the same Label2 instance. The same
            // applies to extra at field 6 and payload at field 7.
            if (metadata == null) {
              metadata = new Label2();
            }
            input.readMessage(metadata);
            break;
          }
          case 24: {
            firstOffset = input.readInt64();
            presenceBits |= 2;
            break;
          }
          case 32: {
            lastOffset = input.readInt64();
            presenceBits |= 4;
            break;
          }
          case 40: {
            totalBytes = input.readInt64();
            presenceBits |= 8;
            break;
          }
          case 50: {
            if (extra == null) {
              extra = new Attachment();
            }
            input.readMessage(extra);
            break;
          }
          case 58: {
            if (payload == null) {
              payload = new Header3();
            }
            input.readMessage(payload);
            break;
          }
        }
      }
    }

    @Override
    public int computeSerializedSize() {
      int r = super.computeSerializedSize();
      if ((presenceBits & 1) != 0) {
        r += CodedOutputByteBufferNano.computeInt32Size(1, code);
      }
      // Message fields are emitted whenever their reference is non-null, even if the nested
      // message has no fields set.
      if (metadata != null) {
        r += CodedOutputByteBufferNano.computeMessageSize(2, metadata);
      }
      if ((presenceBits & 2) != 0) {
        r += CodedOutputByteBufferNano.computeUInt64Size(3, firstOffset);
      }
      if ((presenceBits & 4) != 0) {
        r += CodedOutputByteBufferNano.computeUInt64Size(4, lastOffset);
      }
      if ((presenceBits & 8) != 0) {
        r += CodedOutputByteBufferNano.computeUInt64Size(5, totalBytes);
      }
      if (extra != null) {
        r += CodedOutputByteBufferNano.computeMessageSize(6, extra);
      }
      if (payload != null) {
        r += CodedOutputByteBufferNano.computeMessageSize(7, payload);
      }
      return r;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((presenceBits & 1) != 0) {
        output.writeInt32(1, code);
      }
      if (metadata != null) {
        output.writeMessage(2, metadata);
      }
      if ((presenceBits & 2) != 0) {
        output.writeUInt64(3, firstOffset);
      }
      if ((presenceBits & 4) != 0) {
        output.writeUInt64(4, lastOffset);
      }
      if ((presenceBits & 8) != 0) {
        output.writeUInt64(5, totalBytes);
      }
      if (extra != null) {
        output.writeMessage(6, extra);
      }
      if (payload != null) {
        output.writeMessage(7, payload);
      }
      super.writeTo(output);
    }

    public Record2 clearLastOffset() {
      lastOffset = 0L;
      presenceBits &= ~4;
      return this;
    }

    public Record2 clearFirstOffset() {
      firstOffset = 0L;
      presenceBits &= ~2;
      return this;
    }

    public Record2 clearCode() {
      code = 0;
      presenceBits &= ~1;
      return this;
    }

    public Record2 clearTotalBytes() {
      totalBytes = 0L;
      presenceBits &= ~8;
      return this;
    }

    public long getLastOffset() {
      return lastOffset;
    }

    public long getFirstOffset() {
      return firstOffset;
    }

    public int getCode() {
      return code;
    }

    public long getTotalBytes() {
      return totalBytes;
    }

    public boolean hasLastOffset() {
      return (presenceBits & 4) != 0;
    }

    public boolean hasFirstOffset() {
      return (presenceBits & 2) != 0;
    }

    public boolean hasCode() {
      return (presenceBits & 1) != 0;
    }

    public boolean hasTotalBytes() {
      return (presenceBits & 8) != 0;
    }

    /**
     * Nested messages are dropped to null rather than cleared in place, so a caller that kept a
     * reference to the old instance still sees its contents.
     */
    public Record2 reset() {
      code = 0;
      presenceBits &= ~1;
      metadata = null;
      firstOffset = 0L;
      presenceBits &= ~2;
      lastOffset = 0L;
      presenceBits &= ~4;
      totalBytes = 0L;
      presenceBits &= ~8;
      extra = null;
      payload = null;
      cachedSize = -1;
      return this;
    }
  }

/**
 * Message with a nested metadata message as field 1 and an int64 timestamp as field 2. Only the
 * timestamp has a presence bit (0x01); metadata counts as present whenever it is non-null.
 */
final public static class TimedValue extends MessageNano {

	public Response2 metadata;
	private long timestamp;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	/**
	 * Double-checked lazy initialisation. The volatile field makes the array created under the
	 * lock visible to threads that read it without locking. Every caller gets the same zero-length
	 * array, and sharing it exposes no state because it has no elements. The lock is shared with
	 * the other message classes.
	 */
	public static TimedValue[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( InternalNano.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new TimedValue[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public TimedValue() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public TimedValue reset() {
		presenceBits = 0;
		metadata = null;
		timestamp = 0L;
		// -1 marks the cached size as not computed, so a size cached before the reset is not
		// reused.
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static TimedValue parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // Parses into a fresh instance, so no earlier values can merge in.
        return mergeFrom(new TimedValue(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInputByteBufferNano}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static TimedValue parseFrom(CodedInputByteBufferNano input) throws IOException {
        // A fresh instance ensures the result holds only what this input contains.
        return new TimedValue().mergeFrom(input);
    }

	public TimedValue clearTimestamp() {
		timestamp = 0L;
		// Clearing drops the presence bit as well as the value, so hasTimestamp becomes false and
		// writeTo omits field 2. setTimestamp(0), by contrast, keeps the bit set, and field 2 is
		// written with 0.
		presenceBits &= ~0x00000001;
		return this;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public boolean hasTimestamp() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public TimedValue setTimestamp( long value ) {
		timestamp = value;
		presenceBits |= 0x00000001;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		// Nested messages have no presence bit. Null means absent, and a non-null message is
		// written even if none of its fields are set.
		if ( metadata != null ) {
			output.writeMessage( 1, metadata );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.writeUInt64( 2, timestamp );
		}
		// Output from the base class always follows the declared fields.
		super.writeTo( output );
	}

        @Override
	public TimedValue mergeFrom( CodedInputByteBufferNano input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			// A tag of 0 ends parsing and returns everything merged so far.
			case 0 :
				return this;
			// Tag = (field << 3) | wire type. Tag 10 = (1 << 3) | 2 is length-delimited field 1,
			// and tag 16 = (2 << 3) | 0 is varint field 2. Renumbering a field means changing its
			// tag here as well.
			case 10 : {
				// An existing metadata instance is reused, so a repeated field 1, or mergeFrom on
				// a message that already has metadata, merges into it instead of replacing it.
				if ( metadata == null ) {
					metadata = new Response2();
				}
				input.readMessage( metadata );
				break;
			}
			case 16 : {
				timestamp = input.readInt64();
				presenceBits |= 0x00000001;
				break;
			}

			default: {
				// When parseUnknownField returns false, parsing stops and returns the fields
				// merged so far. Otherwise the loop moves on to the next tag.
				if ( !WireFormatNano.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		// This must count exactly the fields writeTo emits, under the same null and presence
		// checks.
		int size = super.computeSerializedSize();
		if ( metadata != null ) {
			size += CodedOutputByteBufferNano.computeMessageSize( 1, metadata );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.computeUInt64Size( 2, timestamp );
		}
		return size;
	}

	private static volatile TimedValue[] cachedEmptyArray;

}

/**
 * Single int field 1. Parsing accepts only 0 to 7, and the field is tracked by presence bit 0x01.
 */
final public static class Mode extends MessageNano {

	private int mode;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	public static Mode[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( InternalNano.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new Mode[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public Mode() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public Mode reset() {
		presenceBits = 0;
		mode = 0;
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static Mode parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return mergeFrom(new Mode(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInputByteBufferNano}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static Mode parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Mode().mergeFrom(input);
    }

	public Mode clearMode() {
		mode = 0;
		presenceBits &= ~0x00000001;
		return this;
	}

	public int getMode() {
		return mode;
	}

	public boolean hasMode() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public Mode setMode( int value ) {
		mode = value;
		presenceBits |= 0x00000001;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.writeInt32( 1, mode );
		}
		super.writeTo( output );
	}

        @Override
	public Mode mergeFrom( CodedInputByteBufferNano input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			case 0 :
				return this;
			// Tag 8 = (1 << 3) | 0 is varint field 1.
			case 8 : {
				// Only 0 to 7 are accepted. Any other value leaves mode and its presence bit
				// unchanged, so an earlier valid value in the same input wins. setMode does no
				// range check, so a value outside 0 to 7 is written but is dropped when parsed
				// here.
				int newValue = input.readInt32();
				// Values outside the known range are ignored.
				switch ( newValue ) {
				case 0 :
				case 1 :
				case 2 :
				case 3 :
				case 4 :
				case 5 :
				case 6 :
				case 7 :
					mode = newValue;
					presenceBits |= 0x00000001;
					break;
				}
				break;
			}

			default: {
				if ( !WireFormatNano.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.computeInt32Size( 1, mode );
		}
		return size;
	}

	private static volatile Mode[] cachedEmptyArray;

}

/**
 * Nested attributes as field 1 and an int32 rank as field 2. Only rank has a presence bit (0x01).
 */
final public static class Rating extends MessageNano {

	public Content attributes;
	private int rank;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	public static Rating[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( InternalNano.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new Rating[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public Rating() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public Rating reset() {
		presenceBits = 0;
		attributes = null;
		rank = 0;
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static Rating parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return mergeFrom(new Rating(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInputByteBufferNano}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static Rating parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Rating().mergeFrom(input);
    }

	public Rating clearRank() {
		rank = 0;
		presenceBits &= ~0x00000001;
		return this;
	}

	public int getRank() {
		return rank;
	}

	public boolean hasRank() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public Rating setRank( int value ) {
		rank = value;
		presenceBits |= 0x00000001;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		if ( attributes != null ) {
			output.writeMessage( 1, attributes );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.writeInt32( 2, rank );
		}
		super.writeTo( output );
	}

        @Override
	public Rating mergeFrom( CodedInputByteBufferNano input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			case 0 :
				return this;
			case 10 : {
				// The existing attributes instance is reused, so repeated field 1 occurrences
				// merge together rather than the last one replacing the others.
				if ( attributes == null ) {
					attributes = new Content();
				}
				input.readMessage( attributes );
				break;
			}
			case 16 : {
				rank = input.readInt32();
				presenceBits |= 0x00000001;
				break;
			}

			default: {
				if ( !WireFormatNano.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( attributes != null ) {
			size += CodedOutputByteBufferNano.computeMessageSize( 1, attributes );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.computeInt32Size( 2, rank );
		}
		return size;
	}

	private static volatile Rating[] cachedEmptyArray;

}

/**
 * Single int field 1. Parsing accepts only 0 to 7, and the field is tracked by presence bit 0x01.
 */
final public static class Level extends MessageNano {

	private int level;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	public static Level[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( InternalNano.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new Level[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public Level() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public Level reset() {
		presenceBits = 0;
		level = 0;
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static Level parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return mergeFrom(new Level(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInputByteBufferNano}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static Level parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Level().mergeFrom(input);
    }

	public Level clearLevel() {
		level = 0;
		presenceBits &= ~0x00000001;
		return this;
	}

	public int getLevel() {
		return level;
	}

	public boolean hasLevel() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public Level setLevel( int value ) {
		level = value;
		presenceBits |= 0x00000001;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.writeInt32( 1, level );
		}
		super.writeTo( output );
	}

        @Override
	public Level mergeFrom( CodedInputByteBufferNano input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			case 0 :
				return this;
			case 8 : {
				// Only 0 to 7 are accepted. Any other value leaves level and its presence bit
				// unchanged. setLevel does no range check, so a level outside 0 to 7 is written
				// but is dropped when parsed here.
				int newValue = input.readInt32();
				// Values outside the known range are ignored.
				switch ( newValue ) {
				case 0 :
				case 1 :
				case 2 :
				case 3 :
				case 4 :
				case 5 :
				case 6 :
				case 7 :
					level = newValue;
					presenceBits |= 0x00000001;
					break;
				}
				break;
			}

			default: {
				if ( !WireFormatNano.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.computeInt32Size( 1, level );
		}
		return size;
	}

	private static volatile Level[] cachedEmptyArray;

}

/**
 * Nested attributes as field 1, a bool enabled as field 2 (bit 0x01) and an int32 count as field 3
 * (bit 0x02).
 */
final public static class Flagged extends MessageNano {

	public Content attributes;
	private boolean enabled;
	private int count;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	public static Flagged[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( InternalNano.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new Flagged[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public Flagged() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public Flagged reset() {
		presenceBits = 0;
		attributes = null;
		enabled = false;
		count = 0;
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static Flagged parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return mergeFrom(new Flagged(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInputByteBufferNano}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static Flagged parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Flagged().mergeFrom(input);
    }

	public Flagged clearEnabled() {
		enabled = false;
		presenceBits &= ~0x00000001;
		return this;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean hasEnabled() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public Flagged setEnabled( boolean value ) {
		enabled = value;
		presenceBits |= 0x00000001;
		return this;
	}

	public Flagged clearCount() {
		count = 0;
		// Clears only count's bit. The enabled bit 0x01 is left as it is.
		presenceBits &= ~0x00000002;
		return this;
	}

	public int getCount() {
		return count;
	}

	public boolean hasCount() {
		return ( presenceBits & 0x00000002 ) != 0;
	}

	public Flagged setCount( int value ) {
		count = value;
		presenceBits |= 0x00000002;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		if ( attributes != null ) {
			output.writeMessage( 1, attributes );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.writeBool( 2, enabled );
		}
		if ( ( presenceBits & 0x00000002 ) != 0 ) {
			output.writeInt32( 3, count );
		}
		super.writeTo( output );
	}

        @Override
	public Flagged mergeFrom( CodedInputByteBufferNano input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			case 0 :
				return this;
			case 10 : {
				// The existing attributes instance is reused, so repeated field 1 occurrences
				// merge together.
				if ( attributes == null ) {
					attributes = new Content();
				}
				input.readMessage( attributes );
				break;
			}
			case 16 : {
				enabled = input.readBool();
				presenceBits |= 0x00000001;
				break;
			}
			// Tag 24 = (3 << 3) | 0 is varint field 3.
			case 24 : {
				count = input.readInt32();
				presenceBits |= 0x00000002;
				break;
			}

			default: {
				if ( !WireFormatNano.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( attributes != null ) {
			size += CodedOutputByteBufferNano.computeMessageSize( 1, attributes );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.computeBoolSize( 2, enabled );
		}
		if ( ( presenceBits & 0x00000002 ) != 0 ) {
			size += CodedOutputByteBufferNano.computeInt32Size( 3, count );
		}
		return size;
	}

	private static volatile Flagged[] cachedEmptyArray;

}

/**
 * Single int field 1. Parsing accepts only 0 to 7, and the field is tracked by presence bit 0x01.
 */
final public static class State extends MessageNano {

	private int state;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	public static State[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( InternalNano.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new State[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public State() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public State reset() {
		presenceBits = 0;
		state = 0;
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static State parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return mergeFrom(new State(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInputByteBufferNano}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static State parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new State().mergeFrom(input);
    }

	public State clearState() {
		state = 0;
		presenceBits &= ~0x00000001;
		return this;
	}

	public int getState() {
		return state;
	}

	public boolean hasState() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public State setState( int value ) {
		state = value;
		presenceBits |= 0x00000001;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.writeInt32( 1, state );
		}
		super.writeTo( output );
	}

        @Override
	public State mergeFrom( CodedInputByteBufferNano input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			case 0 :
				return this;
			case 8 : {
				// Only 0 to 7 are accepted. Any other value leaves state and its presence bit
				// unchanged. setState does no range check, so a state outside 0 to 7 is written
				// but is dropped when parsed here.
				int newValue = input.readInt32();
				// Values outside the known range are ignored.
				switch ( newValue ) {
				case 0 :
				case 1 :
				case 2 :
				case 3 :
				case 4 :
				case 5 :
				case 6 :
				case 7 :
					state = newValue;
					presenceBits |= 0x00000001;
					break;
				}
				break;
			}

			default: {
				if ( !WireFormatNano.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.computeInt32Size( 1, state );
		}
		return size;
	}

	private static volatile State[] cachedEmptyArray;

}

/**
 * Nested attributes as field 1, int64 ticks as field 2 (bit 0x01) and nested settings as field 3.
 * Null nested fields are omitted from the output.
 */
final public static class Record extends MessageNano {

	public Content attributes;
	public Settings2 settings;
	private long ticks;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	public static Record[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( InternalNano.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new Record[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public Record() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public Record reset() {
		presenceBits = 0;
		attributes = null;
		ticks = 0L;
		settings = null;
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static Record parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return mergeFrom(new Record(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInputByteBufferNano}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static Record parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Record().mergeFrom(input);
    }

	public Record clearTicks() {
		ticks = 0L;
		presenceBits &= ~0x00000001;
		return this;
	}

	public long getTicks() {
		return ticks;
	}

	public boolean hasTicks() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public Record setTicks( long value ) {
		ticks = value;
		presenceBits |= 0x00000001;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		if ( attributes != null ) {
			output.writeMessage( 1, attributes );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.writeUInt64( 2, ticks );
		}
		if ( settings != null ) {
			output.writeMessage( 3, settings );
		}
		super.writeTo( output );
	}

        @Override
	public Record mergeFrom( CodedInputByteBufferNano input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			case 0 :
				return this;
			case 10 : {
				// The existing attributes instance is reused, so repeated field 1 occurrences
				// merge together.
				if ( attributes == null ) {
					attributes = new Content();
				}
				input.readMessage( attributes );
				break;
			}
			case 16 : {
				ticks = input.readInt64();
				presenceBits |= 0x00000001;
				break;
			}
			// Tag 26 = (3 << 3) | 2 is length-delimited field 3.
			case 26 : {
				// The existing settings instance is reused, so repeated field 3 occurrences merge
				// into one Settings2.
				if ( settings == null ) {
					settings = new Settings2();
				}
				input.readMessage( settings );
				break;
			}

			default: {
				if ( !WireFormatNano.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( attributes != null ) {
			size += CodedOutputByteBufferNano.computeMessageSize( 1, attributes );
		}
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.computeUInt64Size( 2, ticks );
		}
		if ( settings != null ) {
			size += CodedOutputByteBufferNano.computeMessageSize( 3, settings );
		}
		return size;
	}

	private static volatile Record[] cachedEmptyArray;

}

/**
 * Five optional scalars, each with its own presence bit. Fields are declared in a different order
 * from their field numbers, so the bit masks, not the declaration order, tie each field to its
 * number.
 */
final public static class Settings2 extends MessageNano {

	private long duration;
	private boolean flagged;
	private int kind;
	private boolean active;
	private int priority;
	// Bit mask of the optional fields that have been set.
	private int presenceBits;

	public static Settings2[] emptyArray() {
		if ( cachedEmptyArray == null ) {
			synchronized ( InternalNano.LAZY_INIT_LOCK ) {
				if ( cachedEmptyArray == null ) {
					cachedEmptyArray = new Settings2[ 0 ];
				}
			}
		}
		return cachedEmptyArray;
	}

	/**
	 * <p>
	 * Creates a new instance with default values.
	 * </p>
	 */
	public Settings2() { reset(); }	

	/**
	 * <p>Reset method
	 * </p>
	 */
	public Settings2 reset() {
		// Presence bits follow the field numbers, not the declaration or accessor order: duration
		// 0x01, active 0x02, kind 0x04, flagged 0x08, priority 0x10. A new field needs an unused
		// bit, and its set, clear, has, write, size and parse code must all use that same bit.
		presenceBits = 0;
		duration = 0L;
		active = false;
		kind = 0;
		flagged = false;
		priority = 0;
		cachedSize = -1;
		return this;
	}
        
    /**
     * Parses a message from the specified byte array.
     *
     * @throws InvalidProtocolBufferNanoException Thrown when the byte array
     *     cannot be parsed into the expected message.
     */
    public static Settings2 parseFromBytes(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return mergeFrom(new Settings2(), data);
    }

    /**
     * Parses a message from the specified {@link CodedInputByteBufferNano}.
     *
     * @throws IOException Thrown when reading the input fails.
     */
    public static Settings2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Settings2().mergeFrom(input);
    }

	public Settings2 clearKind() {
		kind = 0;
		// Bit 0x04 belongs to kind, which is field 3. The accessors are not grouped in bit order.
		presenceBits &= ~0x00000004;
		return this;
	}

	public int getKind() {
		return kind;
	}

	public boolean hasKind() {
		return ( presenceBits & 0x00000004 ) != 0;
	}

	public Settings2 setKind( int value ) {
		kind = value;
		presenceBits |= 0x00000004;
		return this;
	}

	public Settings2 clearDuration() {
		duration = 0L;
		presenceBits &= ~0x00000001;
		return this;
	}

	public long getDuration() {
		return duration;
	}

	public boolean hasDuration() {
		return ( presenceBits & 0x00000001 ) != 0;
	}

	public Settings2 setDuration( long value ) {
		duration = value;
		presenceBits |= 0x00000001;
		return this;
	}

	public Settings2 clearFlagged() {
		flagged = false;
		presenceBits &= ~0x00000008;
		return this;
	}

	public boolean isFlagged() {
		return flagged;
	}

	public boolean hasFlagged() {
		return ( presenceBits & 0x00000008 ) != 0;
	}

	public Settings2 setFlagged( boolean value ) {
		flagged = value;
		presenceBits |= 0x00000008;
		return this;
	}

	public Settings2 clearActive() {
		active = false;
		presenceBits &= ~0x00000002;
		return this;
	}

	public boolean isActive() {
		return active;
	}

	public boolean hasActive() {
		return ( presenceBits & 0x00000002 ) != 0;
	}

	public Settings2 setActive( boolean value ) {
		active = value;
		presenceBits |= 0x00000002;
		return this;
	}

	public Settings2 clearPriority() {
		priority = 0;
		presenceBits &= ~0x00000010;
		return this;
	}

	public int getPriority() {
		return priority;
	}

	public boolean hasPriority() {
		return ( presenceBits & 0x00000010 ) != 0;
	}

	public Settings2 setPriority( int value ) {
		priority = value;
		presenceBits |= 0x00000010;
		return this;
	}

	@Override
	public void writeTo( CodedOutputByteBufferNano output ) throws IOException {
		// Fields are written in field-number order 1 to 5, whatever order they are declared or set
		// in.
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			output.writeUInt64( 1, duration );
		}
		if ( ( presenceBits & 0x00000002 ) != 0 ) {
			output.writeBool( 2, active );
		}
		if ( ( presenceBits & 0x00000004 ) != 0 ) {
			output.writeInt32( 3, kind );
		}
		if ( ( presenceBits & 0x00000008 ) != 0 ) {
			output.writeBool( 4, flagged );
		}
		if ( ( presenceBits & 0x00000010 ) != 0 ) {
			output.writeUInt32( 5, priority );
		}
		super.writeTo( output );
	}

        @Override
	public Settings2 mergeFrom( CodedInputByteBufferNano input ) throws IOException {
		while ( true ) {
			int tag = input.readTag();
			switch ( tag ) {
			case 0 :
				return this;
			// Tags 8, 16, 24, 32 and 40 are varint fields 1 to 5, for example 40 = (5 << 3) | 0.
			case 8 : {
				duration = input.readInt64();
				presenceBits |= 0x00000001;
				break;
			}
			case 16 : {
				active = input.readBool();
				presenceBits |= 0x00000002;
				break;
			}
			case 24 : {
				// Only 0 to 4 are accepted for kind. Any other value leaves kind and its presence
				// bit as they were, so an earlier valid kind in the same input survives. setKind
				// does no range check, so a kind set outside 0 to 4 is written but is dropped when
				// read back here.
				int newValue = input.readInt32();
				// Values outside the known range are ignored.
				switch ( newValue ) {
				case 0 :
				case 1 :
				case 2 :
				case 3 :
				case 4 :
					kind = newValue;
					presenceBits |= 0x00000004;
					break;
				}
				break;
			}
			case 32 : {
				flagged = input.readBool();
				presenceBits |= 0x00000008;
				break;
			}
			case 40 : {
				// Field 5 is the only integer here read with readUInt32, and writeTo and
				// computeSerializedSize use different calls for it than for the int32 field 3. All
				// three must keep agreeing on the encoding of field 5.
				priority = input.readUInt32();
				presenceBits |= 0x00000010;
				break;
			}

			default: {
				if ( !WireFormatNano.parseUnknownField( input, tag ) ) {
					return this;
				}
				break;
			}
			}
		}
	}

	@Override
	public int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if ( ( presenceBits & 0x00000001 ) != 0 ) {
			size += CodedOutputByteBufferNano.computeUInt64Size( 1, duration );
		}
		if ( ( presenceBits & 0x00000002 ) != 0 ) {
			size += CodedOutputByteBufferNano.computeBoolSize( 2, active );
		}
		if ( ( presenceBits & 0x00000004 ) != 0 ) {
			size += CodedOutputByteBufferNano.computeInt32Size( 3, kind );
		}
		if ( ( presenceBits & 0x00000008 ) != 0 ) {
			size += CodedOutputByteBufferNano.computeBoolSize( 4, flagged );
		}
		if ( ( presenceBits & 0x00000010 ) != 0 ) {
			size += CodedOutputByteBufferNano.computeUInt32Size( 5, priority );
		}
		return size;
	}

	private static volatile Settings2[] cachedEmptyArray;

}

    /**
     * A message with no fields. Every tag read is passed to parseUnknownField, and nothing is
     * written beyond the base class output.
     */
    final class EmptyMessage extends MessageNano {
        /**
         * The field is volatile so that the double-checked init below publishes the array to other
         * threads. The array has length 0, so one shared instance is harmless.
         */
        private static volatile EmptyMessage[] cachedArray;
        public static EmptyMessage[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new EmptyMessage[0];
                    }
                }
            }
            return cachedArray;
        }
        public static EmptyMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }

        public static EmptyMessage parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new EmptyMessage(), data);
        }

        public EmptyMessage() {
            clear();
        }

        public EmptyMessage clear() {
            // This marks the cached size as not yet computed. Any later size request recomputes
            // from the current fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // This loop ends on tag 0 or when parseUnknownField returns false.
            while (true) {
                int tag = input.readTag();
                if (tag == 0) return this;
                if (!WireFormatNano.parseUnknownField(input, tag)) return this;
            }
        }
    }

    /**
     * A list holding repeated Section2 entries as field 1. Parsing into an existing instance
     * appends rather than replaces.
     */
    final class ItemList2 extends MessageNano {
        private static volatile ItemList2[] cachedArray;
        public static ItemList2[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new ItemList2[0];
                    }
                }
            }
            return cachedArray;
        }
        public static ItemList2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ItemList2().mergeFrom(input);
        }

        public static ItemList2 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new ItemList2(), data);
        }

        public Section2[] items;

        public ItemList2() {
            clear();
        }

        public ItemList2 clear() {
            // The repeated field starts as the shared empty array rather than null. The writers
            // still tolerate null.
            items = Section2.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Null elements are skipped. computeSerializedSize must skip exactly the same ones, or
            // the computed size will not match the bytes written.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Section2 element = items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Known fields go first, then the base class output. computeSerializedSize adds the
            // base size too, so these two methods must stay paired.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Section2 element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ItemList2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 ends the loop, marking the end of input or of the current limit.
                    case 0:
                        return this;
                    // The default branch sits first, but a Java switch takes it only when no case
                    // matches. When parseUnknownField returns false, parsing stops and returns
                    // what was read so far.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2). The loop below relies
                        // on arrayLength being the number of back-to-back entries with this tag,
                        // and on it being at least 1, since the last slot is always filled.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Merging keeps existing items and appends. With 2 items held and 3
                        // entries on the wire, newArray has length 5 and slots 2 to 4 are filled.
                        int i = items == null ? 0 : items.length;
                        Section2[] newArray = new Section2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Between elements, readTag consumes the next repeated tag, and its value
                        // is not checked. That is why the run must consist only of this tag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Section2();
                            input.readMessage(
                                    newArray[i]);
                            input.readTag();
                        }

                        // The last element is read without a following readTag, so the tag after
                        // the run is left for the outer loop to dispatch.
                        newArray[i] = new Section2();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds an optional profile as field 1, repeated attributes as field 2 and repeated resources
     * as field 3.
     */
    final class Bundle2 extends MessageNano {
        private static volatile Bundle2[] cachedArray;
        public static Bundle2[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Bundle2[0];
                    }
                }
            }
            return cachedArray;
        }
        public static Bundle2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Bundle2().mergeFrom(input);
        }

        public static Bundle2 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Bundle2(), data);
        }

        public Label2 profile;
        public Attribute[] attributes;
        public Label3[] resources;

        public Bundle2() {
            clear();
        }

        public Bundle2 clear() {
            profile = null;
            attributes = Attribute.emptyArray();
            resources = Label3.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (profile != null) {
                output.writeMessage(1, profile);
            }
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    Attribute element = attributes[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (resources != null && resources.length > 0) {
                for (int i = 0; i < resources.length; i++) {
                    Label3 element = resources[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (profile != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, profile);
            }
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    Attribute element = attributes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (resources != null && resources.length > 0) {
                for (int i = 0; i < resources.length; i++) {
                    Label3 element = resources[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Bundle2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Singular message fields merge into the existing instance instead of
                    // replacing it, so a repeated field 1 on the wire combines into one profile.
                    case 10: {
                        if (profile == null) {
                            profile = new Label2();
                        }
                        input.readMessage(
                                profile);
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2 with wire type 2. It uses the same count, append and
                        // tag-skipping scheme as the other repeated message fields.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = attributes == null ? 0 : attributes.length;
                        Attribute[] newArray = new Attribute[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(attributes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Attribute();
                            input.readMessage(
                                    newArray[i]);
                            input.readTag();
                        }

                        newArray[i] = new Attribute();
                        input.readMessage(newArray[i]);
                        attributes = newArray;
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3 with wire type 2 ((3 << 3) | 2). It appends to
                        // resources, keeping any entries already merged.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = resources == null ? 0 : resources.length;
                        Label3[] newArray = new Label3[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(resources, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Label3();
                            input.readMessage(
                                    newArray[i]);
                            input.readTag();
                        }

                        newArray[i] = new Label3();
                        input.readMessage(newArray[i]);
                        resources = newArray;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds an optional timestamp as field 1 and two optional unsigned 64-bit times as fields 2
     * and 3, with presence tracked separately from their values.
     */
    final class Period extends MessageNano {
        private static volatile Period[] cachedArray;
        public static Period[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Period[0];
                    }
                }
            }
            return cachedArray;
        }
        public static Period parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Period().mergeFrom(input);
        }

        public static Period parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Period(), data);
        }

        public Attributes timestamp;
        private long startTime;
        private long endTime;
        /**
         * Presence bit 1 marks startTime and bit 2 marks endTime. A field is written only when its
         * bit is set, so an explicitly set 0 is still sent, while a cleared one is not.
         */
        private int presence;

        public Period() {
            clear();
        }

        public Period clear() {
            presence = 0;
            timestamp = null;
            startTime = 0L;
            endTime = 0L;
            cachedSize = -1;
            return this;
        }

        /**
         * Clearing resets both the presence bit and the value, so hasStartTime turns false and
         * writeTo omits the field.
         */
        public Period clearStartTime() {
            presence &= ~1;
            startTime = 0L;
            return this;
        }

        public Period clearEndTime() {
            presence &= ~2;
            endTime = 0L;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (timestamp != null) {
                output.writeMessage(1, timestamp);
            }
            // The test uses the presence bit rather than the value, keeping "set to 0" distinct
            // from "absent" on the wire.
            if ((presence & 1) != 0) {
                output.writeUInt64(2, startTime);
            }
            if ((presence & 2) != 0) {
                output.writeUInt64(3, endTime);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (timestamp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, timestamp);
            }
            if ((presence & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, startTime);
            }
            if ((presence & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(3, endTime);
            }
            return size;
        }

        @Override
        public Period mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (timestamp == null) {
                            timestamp = new Attributes();
                        }
                        input.readMessage(
                                timestamp);
                        break;
                    }
                    // Tag 16 is field 2 with varint type. The unsigned 64-bit value is stored in a
                    // Java long, so values above Long.MAX_VALUE read back as negative.
                    case 16: {
                        startTime = input.readUInt64();
                        presence |= 1;
                        break;
                    }
                    case 24: {
                        endTime = input.readUInt64();
                        presence |= 2;
                        break;
                    }
                }
            }
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean hasStartTime() {
            return (presence & 1) != 0;
        }

        /**
         * Setting any value, including 0, marks the field present, so it will be written.
         */
        public Period setStartTime(long value) {
            startTime = value;
            presence |= 1;
            return this;
        }

        public boolean hasEndTime() {
            return (presence & 2) != 0;
        }

        public Period setEndTime(long value) {
            endTime = value;
            presence |= 2;
            return this;
        }
    }

    /**
     * Holds an optional unsigned priority as field 1, repeated entries as field 2 and repeated
     * attributes as field 3.
     */
    final class Section2 extends MessageNano {
        private static volatile Section2[] cachedArray;
        public static Section2[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Section2[0];
                    }
                }
            }
            return cachedArray;
        }
        public static Section2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Section2().mergeFrom(input);
        }

        public static Section2 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new Section2(), data);
        }

        public TextEntry[] entries;
        public Attribute[] attributes;
        /**
         * Bit 1 marks priority as present and is the only bit used in this message.
         */
        private int presence;
        private int priority;

        public Section2() {
            clear();
        }

        public Section2 clear() {
            presence = 0;
            priority = 0;
            entries = TextEntry.emptyArray();
            attributes = Attribute.emptyArray();
            cachedSize = -1;
            return this;
        }

        public Section2 clearPriority() {
            presence &= ~1;
            priority = 0;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((presence & 1) != 0) {
                output.writeUInt32(1, priority);
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    TextEntry element = entries[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    Attribute element = attributes[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presence & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt32Size(1, priority);
            }
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    TextEntry element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    Attribute element = attributes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Section2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with varint type ((1 << 3) | 0). The unsigned 32-bit value
                    // is kept in an int, so values above Integer.MAX_VALUE appear negative.
                    case 8: {
                        priority = input.readUInt32();
                        presence |= 1;
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = entries == null ? 0 : entries.length;
                        TextEntry[] newArray = new TextEntry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(entries, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TextEntry();
                            input.readMessage(
                                    newArray[i]);
                            input.readTag();
                        }

                        newArray[i] = new TextEntry();
                        input.readMessage(newArray[i]);
                        entries = newArray;
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = attributes == null ? 0 : attributes.length;
                        Attribute[] newArray = new Attribute[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(attributes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Attribute();
                            input.readMessage(
                                    newArray[i]);
                            input.readTag();
                        }

                        newArray[i] = new Attribute();
                        input.readMessage(newArray[i]);
                        attributes = newArray;
                        break;
                    }
                }
            }
        }

        public int getPriority() {
            return priority;
        }

        public boolean hasPriority() {
            return (presence & 1) != 0;
        }

        /**
         * Setting any value, including 0, marks priority present, so it will be written.
         */
        public Section2 setPriority(int value) {
            priority = value;
            presence |= 1;
            return this;
        }
    }

    /**
     * Holds an optional timestamp message and a repeated int field, indices. The reader accepts
     * field 2 both one value per tag and packed, and appends both forms to the same array.
     */
    final class IndexedRefs extends MessageNano {
        private static volatile IndexedRefs[] cachedArray;
        public static IndexedRefs[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new IndexedRefs[0];
                    }
                }
            }
            return cachedArray;
        }
        public static IndexedRefs parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new IndexedRefs().mergeFrom(input);
        }

        public static IndexedRefs parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new IndexedRefs(), data);
        }

        public Attributes timestamp;
        public int[] indices;

        public IndexedRefs() {
            clear();
        }

        public IndexedRefs clear() {
            timestamp = null;
            indices = WireFormatNano.EMPTY_INT_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (timestamp != null) {
                output.writeMessage(1, timestamp);
            }
            if (indices != null && indices.length > 0) {
                for (int i = 0; i < indices.length; i++) {
                    output.writeInt32(2, indices[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (timestamp != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, timestamp);
            }
            if (indices != null && indices.length > 0) {
                {
                    // writeTo emits indices unpacked, one tag per element, so the size counts one
                    // tag per value. A tag for field 2 with varint type is 16, below 128, so it
                    // fits in one byte.
                    int dataSize = 0;
                    for (int element : indices) {

                        dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);

                    }
                    // The data bytes come from each element's own varint length. Tag bytes are
                    // added separately below.
                    size += dataSize;
                    // one tag byte per element
                    size += 1 * indices.length;
                }
            }
            return size;
        }

        @Override
        public IndexedRefs mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (timestamp == null) {
                            timestamp = new Attributes();
                        }
                        input.readMessage(
                                timestamp);
                        break;
                    }
                    // Tag 16 is field 2 with varint wire type ((2 << 3) | 0), one tag per value. A
                    // sender may mix this with the packed form, and each run appends after
                    // whatever is already stored.
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = indices == null ? 0 : indices.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(indices, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readInt32();
                            input.readTag();
                        }

                        newArray[i] = input.readInt32();
                        indices = newArray;
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2 ((2 << 3) | 2). This is the packed form
                    // of the same indices field read under tag 16, so both cases must append to
                    // indices rather than replace it.
                    case 18: {
                        // Packed encoding: count the values first, then read them.
                        int length = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readInt32();
                            arrayLength++;
                        }
                        // The first pass only counts values so the array can be sized exactly
                        // once. Rewinding to startPos makes the second pass read the same bytes
                        // again. An empty packed run counts 0 and leaves indices unchanged.
                        input.rewindToPosition(startPos);
                        int i = indices == null ? 0 : indices.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(indices, 0, newArray, 0, i);
                        }
                        // There is no readTag here, unlike the unpacked case, because packed
                        // values share a single tag and length prefix.
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readInt32();
                        }
                        indices = newArray;
                        // This restores the enclosing limit saved by pushLimit. It must come after
                        // every packed value is read, or the outer message would see the rest of
                        // this field as new tags.
                        input.popLimit(length);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Holds an optional reference message as field 1 and an optional string as field 2. The string
     * presence is tracked by a bit, not by its content.
     */
    final class TextEntry extends MessageNano {
        private static volatile TextEntry[] cachedArray;
        public static TextEntry[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new TextEntry[0];
                    }
                }
            }
            return cachedArray;
        }
        public static TextEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new TextEntry().mergeFrom(input);
        }

        public static TextEntry parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return mergeFrom(new TextEntry(), data);
        }

        public Item2 reference;
        private String text;
        private int presence;

        public TextEntry() {
            clear();
        }

        public TextEntry clear() {
            presence = 0;
            reference = null;
            // The empty string is only the default value. Presence stays 0, so hasText is false
            // and writeTo skips the field until setText or parsing sets it.
            text = "";
            cachedSize = -1;
            return this;
        }

        public TextEntry clearText() {
            presence &= ~1;
            text = "";
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (reference != null) {
                output.writeMessage(1, reference);
            }
            if ((presence & 1) != 0) {
                output.writeString(2, text);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (reference != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, reference);
            }
            if ((presence & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text);
            }
            return size;
        }

        @Override
        public TextEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1, the reference message. Like other singular messages, it
                    // merges into an existing instance.
                    case 10: {
                        if (reference == null) {
                            reference = new Item2();
                        }
                        input.readMessage(
                                reference);
                        break;
                    }
                    // Tag 18 is field 2, the text string. A later occurrence replaces the earlier
                    // text rather than merging with it.
                    case 18: {
                        text = input.readString();
                        presence |= 1;
                        break;
                    }
                }
            }
        }

        public String getText() {
            return text;
        }

        public boolean hasText() {
            return (presence & 1) != 0;
        }

        public TextEntry setText(String value) {
            // A null value is rejected with a NullPointerException before any state changes, so
            // text is never null.
            text = Objects.requireNonNull(value);
            presence |= 1;
            return this;
        }
    }

    final class Reference extends MessageNano {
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
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedInstances == null) cachedInstances = new Reference[0];
                }
            }
            return cachedInstances;
        }

        public static Reference parseFrom(final CodedInputByteBufferNano in) throws IOException {
            return new Reference().mergeFrom(in);
        }

        public static Reference parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Reference(), data);
        }

        @Override
        public int computeSerializedSize() {
            // This must count exactly the fields writeTo writes, under the same conditions, or the
            // size will not match the written bytes.
            int size = super.computeSerializedSize();
            if (attachment != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, attachment);
            // Bit 1 tracks name and bit 2 tracks label. Output follows the bit, not the value, so
            // after setName("") the name is still written.
            if ((bitField0 & 1) != 0) size += CodedOutputByteBufferNano.computeStringSize(2, name);
            if ((bitField0 & 2) != 0) size += CodedOutputByteBufferNano.computeStringSize(3, label);
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano out) throws IOException {
            if (attachment != null)
                { out.writeMessage(1, attachment); }
            if ((bitField0 & 1) != 0) out.writeString(2, name);
            if ((bitField0 & 2) != 0) out.writeString(3, label);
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
        public Reference mergeFrom(final CodedInputByteBufferNano in) throws IOException {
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
                default: if (!WireFormatNano.parseUnknownField(in, tag)) break L;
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

    final class Schedule extends MessageNano {
        public Metadata2 payload;
        private int bitField0;
        private int    kind;
        private long   deadlineMillis;

        private static volatile Schedule[] cachedInstances;

        public Schedule() { clear(); }

        public static Schedule[] emptyArray() {
            if (cachedInstances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedInstances == null) cachedInstances = new Schedule[0];
                }
            }
            return cachedInstances;
        }

        public static Schedule parseFrom(final CodedInputByteBufferNano in) throws IOException {
            return new Schedule().mergeFrom(in);
        }

        public static Schedule parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Schedule(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0 & 1) != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if (payload != null)
                size += CodedOutputByteBufferNano.computeMessageSize(2, payload);
            if ((bitField0 & 2) != 0) size += CodedOutputByteBufferNano.computeUInt64Size(3, deadlineMillis);
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano out) throws IOException {
            if ((bitField0 & 1) != 0) out.writeInt32(1, kind);
            if (payload != null)
                { out.writeMessage(2, payload); }
            if ((bitField0 & 2) != 0) out.writeUInt64(3, deadlineMillis);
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
        public Schedule mergeFrom(final CodedInputByteBufferNano in) throws IOException {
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
                default: if (!WireFormatNano.parseUnknownField(in, tag)) break L;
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

    final class Wrapper extends MessageNano {
        public Content item;

        private static volatile Wrapper[] cachedInstances;

        public Wrapper() { clear(); }

        public static Wrapper[] emptyArray() {
            if (cachedInstances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedInstances == null) cachedInstances = new Wrapper[0];
                }
            }
            return cachedInstances;
        }

        public static Wrapper parseFrom(final CodedInputByteBufferNano in) throws IOException {
            return new Wrapper().mergeFrom(in);
        }

        public static Wrapper parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Wrapper(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Presence of item is only whether it is null; there is no bit for it.
            if (item != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano out) throws IOException {
            if (item != null)
                { out.writeMessage(1, item); }
            super.writeTo(out);
        }

        public Wrapper clear() {
            item = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Wrapper mergeFrom(final CodedInputByteBufferNano in) throws IOException {
            L:
            for (int tag;;) { switch (tag = in.readTag()) {
                case 0: break L;
                case 10: {
                    if (item == null) item = new Content();
                    in.readMessage(item);
                    break;
                }
                default: if (!WireFormatNano.parseUnknownField(in, tag)) break L;
            }}
            return this;
        }
    }

    final class Envelope extends MessageNano {
        public Header3[] entries;
        public Attachment[] attachments;
        private int bitField0;
        private int kind;

        private static volatile Envelope[] cachedInstances;

        public Envelope() { clear(); }

        public static Envelope[] emptyArray() {
            if (cachedInstances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedInstances == null) cachedInstances = new Envelope[0];
                }
            }
            return cachedInstances;
        }

        public static Envelope parseFrom(final CodedInputByteBufferNano in) throws IOException {
            return new Envelope().mergeFrom(in);
        }

        public static Envelope parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Envelope(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0 & 1) != 0) size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; ++i) {
                    Header3 elem = entries[i];
                    if (elem != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(2, elem);
                }
            }
            if (attachments != null && attachments.length > 0) {
                for (int i = 0; i < attachments.length; ++i) {
                    Attachment elem = attachments[i];
                    if (elem != null)
                        size += CodedOutputByteBufferNano.computeMessageSize(3, elem);
                }
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano out) throws IOException {
            if ((bitField0 & 1) != 0) out.writeInt32(1, kind);
            // Null slots are skipped here and in computeSerializedSize, so the two stay in step.
            if (entries != null && entries.length > 0)
                for (int i = 0; i < entries.length; ++i) {
                    Header3 elem = entries[i];
                    if (elem != null)
                        { out.writeMessage(2, elem); }
                }
            if (attachments != null && attachments.length > 0)
                for (int i = 0; i < attachments.length; ++i) {
                    Attachment elem = attachments[i];
                    if (elem != null)
                        { out.writeMessage(3, elem); }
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
        public Envelope mergeFrom(final CodedInputByteBufferNano in) throws IOException {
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
                    final int length = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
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
                    final int length = WireFormatNano.getRepeatedFieldArrayLength(in, 26);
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
                default: if (!WireFormatNano.parseUnknownField(in, tag)) break L;
            }}
            return this;
        }

        public Envelope setKind(final int value) {
            kind = value;
            bitField0 |= 1;
            return this;
        }
    }

    final class Container2 extends MessageNano {
        public Content item;

        private static volatile Container2[] cachedInstances;

        public Container2() { clear(); }

        public static Container2[] emptyArray() {
            if (cachedInstances == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedInstances == null) cachedInstances = new Container2[0];
                }
            }
            return cachedInstances;
        }

        public static Container2 parseFrom(final CodedInputByteBufferNano in) throws IOException {
            return new Container2().mergeFrom(in);
        }

        public static Container2 parseFrom(final byte[] data)
            throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Container2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (item != null)
                size += CodedOutputByteBufferNano.computeMessageSize(1, item);
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano out) throws IOException {
            if (item != null)
                { out.writeMessage(1, item); }
            super.writeTo(out);
        }

        public Container2 clear() {
            item = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public Container2 mergeFrom(final CodedInputByteBufferNano in) throws IOException {
            L:
            for (int tag;;) { switch (tag = in.readTag()) {
                case 0: break L;
                // Like Wrapper, a repeated field 1 merges into the existing item.
                case 10: {
                    if (item == null) item = new Content();
                    in.readMessage(item);
                    break;
                }
                default: if (!WireFormatNano.parseUnknownField(in, tag)) break L;
            }}
            return this;
        }
    }

    /**
     * Message with optional scalars on fields 1 and 4, repeated messages on fields 2, 3, 5, 6 and
     * 7, and single sub-messages on fields 8 and 9.
     */
    final class Profile2 extends MessageNano {
        private static volatile Profile2[] emptyCache;
        public Mapping[] entries;
        private long durationNanos;
        public Attribute[] functions;
        public Label3[] annotations;
        /**
         * Bit value 1 marks kind as set and bit value 2 marks durationNanos, so an explicitly set
         * zero is told apart from the default.
         */
        private int presenceBits;
        public Location2[] locations;
        private int kind;
        public Event2[] lines;
        public ConfigGroup info;
        public StringPair summary;

        public Profile2() {
            reset();
        }

        /**
         * Double-checked locking on the volatile field creates the shared zero-length array only
         * once. Sharing it is harmless because an empty array has no slots to change.
         */
        public static Profile2[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Profile2[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Profile2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Profile2().mergeFrom(input);
        }

        public static Profile2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Profile2(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields are sized in the same order and under the same conditions as writeTo emits
            // them. A change to one must be mirrored in the other, or the computed size will not
            // match the bytes written.
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
            }
            // Null elements are skipped here and in writeTo alike.
            if (this.entries != null && this.entries.length > 0) {
                int i = 0;
                while (true) {
                    Mapping[] mappingArr = this.entries;
                    if (i >= mappingArr.length) {
                        break;
                    }
                    Mapping buffer = mappingArr[i];
                    if (buffer != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, buffer);
                    }
                    i++;
                }
            }
            if (this.locations != null && this.locations.length > 0) {
                int i2 = 0;
                while (true) {
                    Location2[] location2Arr = this.locations;
                    if (i2 >= location2Arr.length) {
                        break;
                    }
                    Location2 buffer2 = location2Arr[i2];
                    if (buffer2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, buffer2);
                    }
                    i2++;
                }
            }
            if ((this.presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.durationNanos);
            }
            if (this.functions != null && this.functions.length > 0) {
                int i3 = 0;
                while (true) {
                    Attribute[] fieldArr = this.functions;
                    if (i3 >= fieldArr.length) {
                        break;
                    }
                    Attribute buffer3 = fieldArr[i3];
                    if (buffer3 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, buffer3);
                    }
                    i3++;
                }
            }
            if (this.lines != null && this.lines.length > 0) {
                int i4 = 0;
                while (true) {
                    Event2[] event2Arr = this.lines;
                    if (i4 >= event2Arr.length) {
                        break;
                    }
                    Event2 buffer4 = event2Arr[i4];
                    if (buffer4 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, buffer4);
                    }
                    i4++;
                }
            }
            if (this.annotations != null && this.annotations.length > 0) {
                int i5 = 0;
                while (true) {
                    Label3[] labelArr = this.annotations;
                    if (i5 >= labelArr.length) {
                        break;
                    }
                    Label3 buffer5 = labelArr[i5];
                    if (buffer5 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, buffer5);
                    }
                    i5++;
                }
            }
            // info and summary have no has-bit; only a non-null reference counts as present.
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.info);
            }
            if (this.summary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.summary);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((this.presenceBits & 1) != 0) {
                output.writeInt32(1, this.kind);
            }
            if (this.entries != null && this.entries.length > 0) {
                int i = 0;
                while (true) {
                    Mapping[] mappingArr = this.entries;
                    if (i >= mappingArr.length) {
                        break;
                    }
                    Mapping buffer = mappingArr[i];
                    if (buffer != null) {
                        output.writeMessage(2, buffer);
                    }
                    i++;
                }
            }
            if (this.locations != null && this.locations.length > 0) {
                int i2 = 0;
                while (true) {
                    Location2[] location2Arr = this.locations;
                    if (i2 >= location2Arr.length) {
                        break;
                    }
                    Location2 buffer2 = location2Arr[i2];
                    if (buffer2 != null) {
                        output.writeMessage(3, buffer2);
                    }
                    i2++;
                }
            }
            if ((this.presenceBits & 2) != 0) {
                output.writeUInt64(4, this.durationNanos);
            }
            if (this.functions != null && this.functions.length > 0) {
                int i3 = 0;
                while (true) {
                    Attribute[] fieldArr = this.functions;
                    if (i3 >= fieldArr.length) {
                        break;
                    }
                    Attribute buffer3 = fieldArr[i3];
                    if (buffer3 != null) {
                        output.writeMessage(5, buffer3);
                    }
                    i3++;
                }
            }
            if (this.lines != null && this.lines.length > 0) {
                int i4 = 0;
                while (true) {
                    Event2[] event2Arr = this.lines;
                    if (i4 >= event2Arr.length) {
                        break;
                    }
                    Event2 buffer4 = event2Arr[i4];
                    if (buffer4 != null) {
                        output.writeMessage(6, buffer4);
                    }
                    i4++;
                }
            }
            if (this.annotations != null && this.annotations.length > 0) {
                int i5 = 0;
                while (true) {
                    Label3[] labelArr = this.annotations;
                    if (i5 >= labelArr.length) {
                        break;
                    }
                    Label3 buffer5 = labelArr[i5];
                    if (buffer5 != null) {
                        output.writeMessage(7, buffer5);
                    }
                    i5++;
                }
            }
            if (this.info != null) {
                output.writeMessage(8, this.info);
            }
            if (this.summary != null) {
                output.writeMessage(9, this.summary);
            }
            // Superclass output follows this class's own fields, in the same way
            // super.computeSerializedSize is counted at the start.
            super.writeTo(output);
        }

        /**
         * Restores the defaults: no has-bits, shared empty arrays and no sub-messages. The
         * constructor depends on this.
         */
        public Profile2 reset() {
            this.presenceBits = 0;
            this.kind = 0;
            this.entries = Mapping.emptyArray();
            this.locations = Location2.emptyArray();
            this.durationNanos = 0;
            this.functions = Attribute.emptyArray();
            this.lines = Event2.emptyArray();
            this.annotations = Label3.emptyArray();
            this.info = null;
            this.summary = null;
            // -1 marks the cached size as not computed, so a size from before the reset is not
            // reused.
            this.cachedSize = -1;
            return this;
        }

        public Profile2 clearKind() {
            this.kind = 0;
            // -2 is ~1, which clears only bit 1. hasKind turns false while hasDurationNanos is
            // kept.
            this.presenceBits &= -2;
            return this;
        }

        public Profile2 clearDurationNanos() {
            this.durationNanos = 0;
            // -3 is ~2, which clears only the duration bit.
            this.presenceBits &= -3;
            return this;
        }

        public int getKind() {
            return this.kind;
        }

        public long getDurationNanos() {
            return this.durationNanos;
        }

        public boolean hasKind() {
            return (this.presenceBits & 1) != 0;
        }

        public boolean hasDurationNanos() {
            return (this.presenceBits & 2) != 0;
        }

        @Override
        public Profile2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // readTag yields 0 at the end of input, which ends the merge normally.
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint, (1 << 3) | 0. Tag 32 below is field 4 in the same
                // way.
                if (tag == 8) {
                    int value = input.readInt32();
                    // values outside the known range are skipped
                    switch (value) {
                        // A value outside 0 to 6 sets neither kind nor bit 1, so an earlier kind
                        // and its has-state survive.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            this.kind = value;
                            this.presenceBits |= 1;
                            break;
                    }
                } else if (tag == 18) {
                    // Tag 18 is field 2 with wire type 2, that is (2 << 3) | 2. Tags 26, 42, 50,
                    // 58, 66 and 74 follow the same pattern for fields 3, 5, 6, 7, 8 and 9.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.entries == null ? 0 : this.entries.length;
                    // New elements are appended after the ones already held, so a second merge
                    // concatenates the lists rather than replacing them. For example, 2 held plus
                    // a run of 3 gives an array of 5.
                    int newLength = i + length;
                    Mapping[] newArray = new Mapping[newLength];
                    if (i != 0) {
                        System.arraycopy(this.entries, 0, newArray, 0, i);
                    }
                    int i2 = i;
                    // Every element except the last is followed by readTag, which consumes the
                    // repeated tag in front of the next element. The last one is read below
                    // without it, so the outer loop's readTag sees whatever field comes next.
                    while (i2 < newLength - 1) {
                        newArray[i2] = new Mapping();
                        input.readMessage(newArray[i2]);
                        input.readTag();
                        i2++;
                    }
                    newArray[i2] = new Mapping();
                    input.readMessage(newArray[i2]);
                    this.entries = newArray;
                } else if (tag == 26) {
                    int length2 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i3 = this.locations == null ? 0 : this.locations.length;
                    int newLength2 = i3 + length2;
                    Location2[] newArray2 = new Location2[newLength2];
                    if (i3 != 0) {
                        System.arraycopy(this.locations, 0, newArray2, 0, i3);
                    }
                    int i4 = i3;
                    while (i4 < newLength2 - 1) {
                        newArray2[i4] = new Location2();
                        input.readMessage(newArray2[i4]);
                        input.readTag();
                        i4++;
                    }
                    newArray2[i4] = new Location2();
                    input.readMessage(newArray2[i4]);
                    this.locations = newArray2;
                } else if (tag == 32) {
                    // A repeated field 4 overwrites the earlier duration; only the last value read
                    // is kept.
                    this.durationNanos = input.readInt64();
                    this.presenceBits |= 2;
                } else if (tag == 42) {
                    int length3 = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i5 = this.functions == null ? 0 : this.functions.length;
                    int newLength3 = i5 + length3;
                    Attribute[] newArray3 = new Attribute[newLength3];
                    if (i5 != 0) {
                        System.arraycopy(this.functions, 0, newArray3, 0, i5);
                    }
                    int i6 = i5;
                    while (i6 < newLength3 - 1) {
                        newArray3[i6] = new Attribute();
                        input.readMessage(newArray3[i6]);
                        input.readTag();
                        i6++;
                    }
                    newArray3[i6] = new Attribute();
                    input.readMessage(newArray3[i6]);
                    this.functions = newArray3;
                } else if (tag == 50) {
                    int length4 = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i7 = this.lines == null ? 0 : this.lines.length;
                    int newLength4 = i7 + length4;
                    Event2[] newArray4 = new Event2[newLength4];
                    if (i7 != 0) {
                        System.arraycopy(this.lines, 0, newArray4, 0, i7);
                    }
                    int i8 = i7;
                    while (i8 < newLength4 - 1) {
                        newArray4[i8] = new Event2();
                        input.readMessage(newArray4[i8]);
                        input.readTag();
                        i8++;
                    }
                    newArray4[i8] = new Event2();
                    input.readMessage(newArray4[i8]);
                    this.lines = newArray4;
                } else if (tag == 58) {
                    int length5 = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i9 = this.annotations == null ? 0 : this.annotations.length;
                    int newLength5 = i9 + length5;
                    Label3[] newArray5 = new Label3[newLength5];
                    if (i9 != 0) {
                        System.arraycopy(this.annotations, 0, newArray5, 0, i9);
                    }
                    int i10 = i9;
                    while (i10 < newLength5 - 1) {
                        newArray5[i10] = new Label3();
                        input.readMessage(newArray5[i10]);
                        input.readTag();
                        i10++;
                    }
                    newArray5[i10] = new Label3();
                    input.readMessage(newArray5[i10]);
                    this.annotations = newArray5;
                } else if (tag == 66) {
                    // A repeated field 8 merges into the existing ConfigGroup instead of replacing
                    // it; field 9 below does the same with StringPair.
                    if (this.info == null) {
                        this.info = new ConfigGroup();
                    }
                    input.readMessage(this.info);
                } else if (tag == 74) {
                    if (this.summary == null) {
                        this.summary = new StringPair();
                    }
                    input.readMessage(this.summary);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Any int is accepted here, though mergeFrom keeps only 0 to 6. A value outside that range
         * is written out but dropped when read back into this class.
         */
        public Profile2 setKind(int value) {
            this.kind = value;
            this.presenceBits |= 1;
            return this;
        }

        public Profile2 setDurationNanos(long value) {
            this.durationNanos = value;
            this.presenceBits |= 2;
            return this;
        }
    }

    /**
     * Message with a sub-message on field 1, strings on fields 2 and 3, and a bounded int on field
     * 4.
     */
    final class Attribute extends MessageNano {
        private static volatile Attribute[] emptyCache;
        /**
         * Presence bits do not follow field order: 1 is key, 2 is text and 4 is kind.
         */
        private int presenceBits;
        private String key;
        private int kind;
        private String text;
        public Annotation2 primary;

        public Attribute() {
            reset();
        }

        public static Attribute[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Attribute[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Attribute parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Attribute().mergeFrom(input);
        }

        public static Attribute parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Attribute(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.primary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.primary);
            }
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.key);
            }
            if ((this.presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.text);
            }
            // Field 4 is counted last, matching its place in writeTo.
            return (this.presenceBits & 4) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(4, this.kind) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.primary != null) {
                output.writeMessage(1, this.primary);
            }
            if ((this.presenceBits & 1) != 0) {
                output.writeString(2, this.key);
            }
            if ((this.presenceBits & 2) != 0) {
                output.writeString(3, this.text);
            }
            if ((this.presenceBits & 4) != 0) {
                output.writeInt32(4, this.kind);
            }
            super.writeTo(output);
        }

        public Attribute reset() {
            this.presenceBits = 0;
            this.primary = null;
            // Strings default to "" rather than null. The setters reject null through
            // requireNonNull, so a cleared or reset field reads as an empty string.
            this.key = "";
            this.text = "";
            this.kind = 0;
            this.cachedSize = -1;
            return this;
        }

        public Attribute clearKey() {
            this.key = "";
            this.presenceBits &= -2;
            return this;
        }

        public Attribute clearKind() {
            this.kind = 0;
            // -5 is ~4, which clears only the kind bit.
            this.presenceBits &= -5;
            return this;
        }

        public Attribute clearText() {
            this.text = "";
            this.presenceBits &= -3;
            return this;
        }

        public String getKey() {
            return this.key;
        }

        public int getKind() {
            return this.kind;
        }

        public String getText() {
            return this.text;
        }

        public boolean hasKey() {
            return (this.presenceBits & 1) != 0;
        }

        public boolean hasKind() {
            return (this.presenceBits & 4) != 0;
        }

        public boolean hasText() {
            return (this.presenceBits & 2) != 0;
        }

        public Attribute setKey(String value) {
            Objects.requireNonNull(value);
            this.key = value;
            this.presenceBits |= 1;
            return this;
        }

        @Override
        public Attribute mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // A repeated field 1 merges into the existing Annotation2 rather than
                    // replacing it.
                    if (this.primary == null) {
                        this.primary = new Annotation2();
                    }
                    input.readMessage(this.primary);
                } else if (tag == 18) {
                    // A repeated field 2 overwrites the earlier key.
                    this.key = input.readString();
                    this.presenceBits |= 1;
                } else if (tag == 26) {
                    this.text = input.readString();
                    this.presenceBits |= 2;
                } else if (tag == 32) {
                    int value = input.readInt32();
                    // values outside the known range are skipped
                    switch (value) {
                        // The accepted range here is 0 to 7. Anything else leaves kind and bit 4
                        // as they were.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.kind = value;
                            this.presenceBits |= 4;
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Any int is accepted here, while mergeFrom keeps only 0 to 7.
         */
        public Attribute setKind(int value) {
            this.kind = value;
            this.presenceBits |= 4;
            return this;
        }

        public Attribute setText(String value) {
            Objects.requireNonNull(value);
            this.text = value;
            this.presenceBits |= 2;
            return this;
        }
    }

    final class Label3 extends MessageNano {
        private static volatile Label3[] emptyCache;
        private String name;
        /**
         * Bit value 1 marks name and bit value 2 marks unit.
         */
        private int presenceBits;
        public Annotation2 primary;
        private int unit;

        public Label3() {
            reset();
        }

        public static Label3[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Label3[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Label3 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Label3().mergeFrom(input);
        }

        public static Label3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label3(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.primary != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.primary);
            }
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            return (this.presenceBits & 2) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(3, this.unit) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.primary != null) {
                output.writeMessage(1, this.primary);
            }
            if ((this.presenceBits & 1) != 0) {
                output.writeString(2, this.name);
            }
            if ((this.presenceBits & 2) != 0) {
                output.writeInt32(3, this.unit);
            }
            super.writeTo(output);
        }

        public Label3 reset() {
            this.presenceBits = 0;
            this.primary = null;
            this.name = "";
            this.unit = 0;
            this.cachedSize = -1;
            return this;
        }

        public Label3 clearName() {
            this.name = "";
            // -2 is ~1, which clears only the name bit.
            this.presenceBits &= -2;
            return this;
        }

        public Label3 clearUnit() {
            this.unit = 0;
            // -3 is ~2, which clears only the unit bit.
            this.presenceBits &= -3;
            return this;
        }

        public String getName() {
            return this.name;
        }

        public int getUnit() {
            return this.unit;
        }

        public boolean hasName() {
            return (this.presenceBits & 1) != 0;
        }

        public boolean hasUnit() {
            return (this.presenceBits & 2) != 0;
        }

        @Override
        public Label3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    if (this.primary == null) {
                        this.primary = new Annotation2();
                    }
                    input.readMessage(this.primary);
                } else if (tag == 18) {
                    this.name = input.readString();
                    this.presenceBits |= 1;
                } else if (tag == 24) {
                    int value = input.readInt32();
                    // values outside the known range are skipped
                    switch (value) {
                        // A value outside 0 to 7 leaves unit and bit 2 unchanged.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.unit = value;
                            this.presenceBits |= 2;
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public Label3 setName(String value) {
            Objects.requireNonNull(value);
            this.name = value;
            this.presenceBits |= 1;
            return this;
        }

        /**
         * Any int is accepted here, while mergeFrom keeps only 0 to 7.
         */
        public Label3 setUnit(int value) {
            this.unit = value;
            this.presenceBits |= 2;
            return this;
        }
    }

    final class Timing extends MessageNano {
        private static volatile Timing[] emptyCache;
        private boolean enabled;
        /**
         * Bit value 1 marks timestamp and bit value 2 marks enabled.
         */
        private int presenceBits;
        private long timestamp;
        public Event window;

        public Timing() {
            reset();
        }

        public static Timing[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Timing[0];
                    }
                }
            }
            return emptyCache;
        }

        public static Timing parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Timing().mergeFrom(input);
        }

        public static Timing parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Timing(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.window != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.window);
            }
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(2, this.timestamp);
            }
            // enabled is counted only when bit 2 is set, so a set false is still sized and
            // written.
            return (this.presenceBits & 2) != 0 ? size + CodedOutputByteBufferNano.computeBoolSize(3, this.enabled) : size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.window != null) {
                output.writeMessage(1, this.window);
            }
            if ((this.presenceBits & 1) != 0) {
                output.writeUInt64(2, this.timestamp);
            }
            if ((this.presenceBits & 2) != 0) {
                output.writeBool(3, this.enabled);
            }
            super.writeTo(output);
        }

        public Timing reset() {
            this.presenceBits = 0;
            this.window = null;
            this.timestamp = 0;
            this.enabled = false;
            this.cachedSize = -1;
            return this;
        }

        public Timing clearEnabled() {
            this.enabled = false;
            // -3 is ~2, which clears only the enabled bit.
            this.presenceBits &= -3;
            return this;
        }

        public Timing clearTimestamp() {
            this.timestamp = 0;
            // -2 is ~1, which clears only the timestamp bit.
            this.presenceBits &= -2;
            return this;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasEnabled() {
            return (this.presenceBits & 2) != 0;
        }

        public boolean hasTimestamp() {
            return (this.presenceBits & 1) != 0;
        }

        @Override
        public Timing mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    // A repeated field 1 merges into the existing Event rather than replacing it.
                    if (this.window == null) {
                        this.window = new Event();
                    }
                    input.readMessage(this.window);
                } else if (tag == 16) {
                    this.timestamp = input.readInt64();
                    this.presenceBits |= 1;
                } else if (tag == 24) {
                    this.enabled = input.readBool();
                    this.presenceBits |= 2;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public Timing setEnabled(boolean value) {
            this.enabled = value;
            this.presenceBits |= 2;
            return this;
        }

        public Timing setTimestamp(long value) {
            this.timestamp = value;
            this.presenceBits |= 1;
            return this;
        }
    }

    /**
     * Two optional strings, fields 1 and 2. Bits 0x1 and 0x2 of bitField record which of them are
     * present.
     */
    final class StringPair extends MessageNano {
        private static volatile StringPair[] emptyCache;
        private int bitField;
        private String first;
        private String second;

        /**
         * Double-checked lazy creation: the volatile field makes the array visible to other
         * threads once it is assigned. A zero-length array has no elements to change, so every
         * caller gets the same instance. The lock is shared through InternalNano.
         */
        public static StringPair[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new StringPair[0];
                    }
                }
            }
            return emptyCache;
        }

        public static StringPair parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StringPair().mergeFrom(input);
        }

        public static StringPair parseFromBytes(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StringPair(), data);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A string set to "" is still written, because only the presence bit is tested.
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, first);
            }
            if ((bitField & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, second);
            }
            return size;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((bitField & 0x00000001) != 0) {
                output.writeString(1, this.first);
            }
            if ((bitField & 0x00000002) != 0) {
                output.writeString(2, this.second);
            }
            // Own fields are written before super.writeTo.
            super.writeTo(output);
        }

        public StringPair clear() {
            bitField = 0;
            first = "";
            second = "";
            // Resetting cachedSize keeps a size computed before clear() from being reused.
            cachedSize = -1;
            return this;
        }

        /**
         * Clearing resets the value to "" and drops the presence bit, so writeTo skips the field.
         */
        public StringPair clearFirst() {
            this.first = "";
            bitField &= ~0x00000001;
            return this;
        }

        public StringPair clearSecond() {
            this.second = "";
            bitField &= ~0x00000002;
            return this;
        }

        public String getFirst() {
            return this.first;
        }

        public String getSecond() {
            return this.second;
        }

        public boolean hasFirst() {
            return (bitField & 0x00000001) != 0;
        }

        public boolean hasSecond() {
            return (bitField & 0x00000002) != 0;
        }

        @Override
        public StringPair mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            // Tag 0 means the input is exhausted. When skipField returns false, parsing stops and
            // the message is returned with what was read so far.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2), and tag 18 is field 2
                    // likewise. A repeated field overwrites the earlier value.
                    case 10: {
                        this.first = input.readString();
                        bitField |= 0x00000001;
                        break;
                    }
                    case 18: {
                        this.second = input.readString();
                        bitField |= 0x00000002;
                        break;
                    }
                }
            }
        }

        /**
         * A null value is rejected here with NullPointerException, so a string marked present is
         * never null when it is written.
         */
        public StringPair setFirst(final String value) {
            Objects.requireNonNull(value);
            this.first = value;
            bitField |= 0x00000001;
            return this;
        }

        public StringPair setSecond(final String value) {
            Objects.requireNonNull(value);
            this.second = value;
            bitField |= 0x00000002;
            return this;
        }

        /**
         * Calling clear() here means both strings start as "" rather than null.
         */
        public StringPair() {
            this.clear();
        }
    }

    /**
     * A message with nine optional scalar and string fields, whose presence is tracked in
     * bitField, plus repeated codes (field 10), an embedded ExtraInfo (field 11) and repeated
     * RecordItem (field 12).
     */
    final class RecordInfo extends MessageNano {
        private static volatile RecordInfo[] emptyCache;
        /**
         * Bit n-1 marks field number n as present. For example, mode is field 9, so its bit is 1
         * << 8 = 0x100.
         */
        private int bitField;
        private int kind;
        private String label;
        private int level;
        private long timeStart;
        private long timeEnd;
        private String summary;
        private String title;
        private String subtitle;
        private int mode;
        public int[] codes;
        public ExtraInfo extra;
        public RecordItem[] items;

        public static RecordInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new RecordInfo().mergeFrom(input);
        }
        public static RecordInfo parseFromBytes(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecordInfo(), data);
        }
        public static RecordInfo[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new RecordInfo[0];
                    }
                }
            }
            return emptyCache;
        }

        public String getTitle() {
            return title;
        }
        public String getLabel() {
            return label;
        }
        public String getSummary() {
            return summary;
        }
        public int getKind() {
            return kind;
        }
        public int getMode() {
            return mode;
        }
        public boolean hasTimeStart() {
            return (bitField & 0x00000008) != 0;
        }
        public boolean hasTimeEnd() {
            return (bitField & 0x00000010) != 0;
        }
        public boolean hasLevel() {
            return (bitField & 0x00000004) != 0;
        }
        public boolean hasSubtitle() {
            return (bitField & 0x00000080) != 0;
        }
        public boolean hasTitle() {
            return (bitField & 0x00000040) != 0;
        }

        public boolean hasLabel() {
            return (bitField & 0x00000002) != 0;
        }
        public boolean hasSummary() {
            return (bitField & 0x00000020) != 0;
        }
        public boolean hasKind() {
            return (bitField & 0x00000001) != 0;
        }
        public boolean hasMode() {
            return (bitField & 0x00000100) != 0;
        }
        @Override
        public RecordInfo mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // For scalars and strings a later occurrence of a field overwrites an earlier one.
                // codes and items append, and extra merges.
                int readField = input.readTag();
                switch (readField) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, readField)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 72 is field 9 as a varint ((9 << 3) | 0). Values outside 0..4 are
                    // ignored: mode keeps its previous value and its presence bit is not set.
                    case 72: {
                        final int value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                this.mode = value;
                                bitField |= 0x00000100;
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case 66: {
                    	this.subtitle = input.readString();
                        bitField |= 0x00000080;
                                break;
                    	}
                    case 58: {
                        this.title = input.readString();
                        bitField |= 0x00000040;
                        break;
                    }
                    case 50: {
                        this.summary = input.readString();
                        bitField |= 0x00000020;
                        break;
                    }
                    case 40: {
                        this.timeEnd = input.readInt64();
                        bitField |= 0x00000010;
                        break;
                    }
                    case 32: {
                        this.timeStart = input.readInt64();
                        bitField |= 0x00000008;
                        break;
                    }
                    case 24: {
                        // level accepts only 0..9. Any other value is dropped without setting bit
                        // 0x4.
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
                                this.level = value;
                                bitField |= 0x00000004;
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 18: {
                        this.label = input.readString();
                        bitField |= 0x00000002;
                        break;
                    }
                    case 8: {
                        // kind accepts -3 and -1..3. -2 and every other value are dropped without
                        // setting bit 0x1.
                        final int value = input.readInt32();
                        switch (value) {
                            case -3:
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.kind = value;
                                bitField |= 0x00000001;
                                break;
                            default:
                                break;
                        }
                        break;
                    }

                    case 80: {
                        // unpacked repeated codes; unknown values are dropped
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 80);
                        int i = 0;
                        // values is sized for every element read, known or not. Only the first
                        // validCount slots are filled.
                        final int[] values = new int[arrayLength];
                        int validCount = 0;
                        for (i = 0; i < arrayLength; ++i) {
                            // The outer loop already read the first element's tag. Each further
                            // element has its own tag 80, which is consumed here. arrayLength must
                            // therefore count the consecutive tag-80 entries starting with the
                            // current one.
                            if (i != 0) {
                                input.readTag();
                            }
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
                                case 11:
                                case 12:
                                case 13:
                                case 1000:
                                case 1001:
                                case 1002:
                                case 1201:
                                case 1202:
                                case 1203:
                                case 1204:
                                case 1205:
                                case 1206:
                                case 1207:
                                case 1208:
                                case 1209:
                                case 1210:
                                case 1211:
                                case 1212:
                                case 1213:
                                case 1214:
                                case 1215:
                                case 1216:
                                case 1217:
                                case 1301:
                                case 1302:
                                case 1303:
                                case 1304:
                                case 1305:
                                case 1306:
                                case 1307:
                                case 1308:
                                case 1401:
                                case 1402:
                                case 1403:
                                case 1404:
                                case 1405:
                                case 1500:
                                case 1501:
                                case 1601:
                                case 1602:
                                case 1603:
                                case 1604:
                                case 1605:
                                case 1606:
                                case 1607:
                                case 1608:
                                case 1609:
                                case 1610:
                                case 1611:
                                case 1612:
                                case 1613:
                                case 1614:
                                case 1700:
                                case 1701:
                                case 1702:
                                case 1703:
                                case 1704:
                                case 1705:
                                case 1706:
                                case 1707:
                                case 1708:
                                case 1709: {
                                    values[validCount++] = value;
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        // When no element was known, codes stays as it was.
                        if (validCount != 0) {
                            // codes is public and may have been set to null from outside, so null
                            // counts as empty.
                            final int n0 = ((codes == null) ? 0 : codes.length);
                            // values is adopted as is only when there is nothing to merge with and
                            // nothing was dropped. Otherwise its unfilled trailing slots would
                            // hold 0, which is itself an accepted code.
                            if (n0 == 0 && validCount == values.length) {
                                this.codes = values;
                                break;
                            } else {
                                // Existing codes keep their order and the new known values are
                                // appended. For example, codes {3} plus a read of {1, 99, 1000}
                                // gives {3, 1, 1000}.
                                final int[] array2 = new int[n0 + validCount];
                                if (n0 != 0) {
                                    System.arraycopy(codes, 0, array2, 0, n0);
                                }
                                System.arraycopy(values, 0, array2, n0, validCount);
                                this.codes = array2;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    case 82: {
                        // packed repeated codes: count the known values first, then rewind and read them
                        final int length = input.readRawVarint32();
                        // Tag 82 is field 10 in packed form ((10 << 3) | 2): a length prefix, then
                        // varints back to back. The pushed limit keeps both passes inside that
                        // payload. popLimit below restores the outer limit on every path,
                        // including when no known value was found.
                        final int oldLimit = input.pushLimit(length);
                        int validCount2 = 0;
                        final int position = input.getPosition();
                        // This first pass only counts. The values it accepts must be exactly the
                        // ones the second pass accepts, or array4 ends up sized wrong for what is
                        // written into it.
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
                                case 11:
                                case 12:
                                case 13:
                                case 1000:
                                case 1001:
                                case 1002:
                                case 1201:
                                case 1202:
                                case 1203:
                                case 1204:
                                case 1205:
                                case 1206:
                                case 1207:
                                case 1208:
                                case 1209:
                                case 1210:
                                case 1211:
                                case 1212:
                                case 1213:
                                case 1214:
                                case 1215:
                                case 1216:
                                case 1217:
                                case 1301:
                                case 1302:
                                case 1303:
                                case 1304:
                                case 1305:
                                case 1306:
                                case 1307:
                                case 1308:
                                case 1401:
                                case 1402:
                                case 1403:
                                case 1404:
                                case 1405:
                                case 1500:
                                case 1501:
                                case 1601:
                                case 1602:
                                case 1603:
                                case 1604:
                                case 1605:
                                case 1606:
                                case 1607:
                                case 1608:
                                case 1609:
                                case 1610:
                                case 1611:
                                case 1612:
                                case 1613:
                                case 1614:
                                case 1700:
                                case 1701:
                                case 1702:
                                case 1703:
                                case 1704:
                                case 1705:
                                case 1706:
                                case 1707:
                                case 1708:
                                case 1709: {
                                    ++validCount2;
                                    continue;
                                }
                                default:
                                    continue;
                            }
                        }
                        // With no known value, input already sits at the limit, so no rewind
                        // happens and codes is left unchanged.
                        if (validCount2 != 0) {
                            // The second pass reads the same bytes again. For the payload 0x01
                            // 0x63 0xE8 0x07 the values are 1, 99 and 1000. 99 is not accepted, so
                            // validCount2 is 2 and array4 gets n2 + 2 slots.
                            input.rewindToPosition(position);
                            final int n2 = ((codes == null) ? 0 : codes.length);
                            final int[] array4 = new int[validCount2 + n2];
                            if (n2 != 0) {
                                System.arraycopy(codes, 0, array4, 0, n2);
                            }
                            int i = n2;
                            while (input.getBytesUntilLimit() > 0) {
                                final int value2 = input.readInt32();
                                switch (value2) {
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
                                    case 1000:
                                    case 1001:
                                    case 1002:
                                    case 1201:
                                    case 1202:
                                    case 1203:
                                    case 1204:
                                    case 1205:
                                    case 1206:
                                    case 1207:
                                    case 1208:
                                    case 1209:
                                    case 1210:
                                    case 1211:
                                    case 1212:
                                    case 1213:
                                    case 1214:
                                    case 1215:
                                    case 1216:
                                    case 1217:
                                    case 1301:
                                    case 1302:
                                    case 1303:
                                    case 1304:
                                    case 1305:
                                    case 1306:
                                    case 1307:
                                    case 1308:
                                    case 1401:
                                    case 1402:
                                    case 1403:
                                    case 1404:
                                    case 1405:
                                    case 1500:
                                    case 1501:
                                    case 1601:
                                    case 1602:
                                    case 1603:
                                    case 1604:
                                    case 1605:
                                    case 1606:
                                    case 1607:
                                    case 1608:
                                    case 1609:
                                    case 1610:
                                    case 1611:
                                    case 1612:
                                    case 1613:
                                    case 1614:
                                    case 1700:
                                    case 1701:
                                    case 1702:
                                    case 1703:
                                    case 1704:
                                    case 1705:
                                    case 1706:
                                    case 1707:
                                    case 1708:
                                    case 1709: {
                                        array4[i++] = value2;
                                        continue;
                                    }
                                    default:
                                        continue;
                                }
                            }
                            this.codes = array4;
                        }
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 90: {
                        // Repeated occurrences of field 11 merge into the same ExtraInfo rather
                        // than replacing it. clear() sets extra to null, so the first occurrence
                        // creates a fresh instance.
                        if (this.extra == null) {
                            this.extra = new ExtraInfo();
                        }
                        input.readMessage(this.extra);
                        break;
                    }
                    case 98: {
                        // Tag 98 is field 12, one embedded message per tag. The new items are
                        // appended after any existing ones.
                        final int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                        // items is public and may be null, in which case it counts as empty.
                        int i = ((items == null) ? 0 : this.items.length);
                        final int newLength = i + arrayLength2;
                        final RecordItem[] newArray = new RecordItem[newLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // A tag is read between consecutive elements but not after the last one,
                        // because the outer loop reads the next tag itself.
                        while (i < newLength - 1) {
                            newArray[i] = new RecordItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }
                        newArray[i] = new RecordItem();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                }
            }
        }
        public RecordInfo setTimeStart(final long value) {
            this.timeStart = value;
            bitField |= 0x00000008;
            return this;
        }
        public RecordInfo setTimeEnd(final long value) {
            this.timeEnd = value;
            bitField |= 0x00000010;
            return this;
        }
        public RecordInfo setLevel(final int value) {
            this.level = value;
            bitField |= 0x00000004;
            return this;
        }
        public RecordInfo setSubtitle(final String value) {
            Objects.requireNonNull(value);
            this.subtitle = value;
            bitField |= 0x00000080;
            return this;
        }
        public RecordInfo setTitle(final String value) {
            Objects.requireNonNull(value);
            this.title = value;
            bitField |= 0x00000040;
            return this;
        }
        public RecordInfo setLabel(final String value) {
            Objects.requireNonNull(value);
            this.label = value;
            bitField |= 0x00000002;
            return this;
        }
        public RecordInfo setSummary(final String value) {
            Objects.requireNonNull(value);
            this.summary = value;
            bitField |= 0x00000020;
            return this;
        }
        public RecordInfo setKind(final int value) {
            this.kind = value;
            bitField |= 0x00000001;
            return this;
        }
        /**
         * The setters for mode, level and kind do not apply the ranges that mergeFrom enforces.
         * Any int is stored and will be written.
         */
        public RecordInfo setMode(final int value) {
            this.mode = value;
            bitField |= 0x00000100;
            return this;
        }
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
            }
            if ((bitField & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
            }
            if ((bitField & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.level);
            }
            if ((bitField & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, this.timeStart);
            }
            if ((bitField & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, this.timeEnd);
            }
            if ((bitField & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.summary);
            }
            if ((bitField & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.title);
            }
            if ((bitField & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.subtitle);
            }
            if ((bitField & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.mode);
            }
            if (this.codes != null && this.codes.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < this.codes.length; ++i) {
                    final int element = this.codes[i];
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(element);
                }
                // Each code carries its own tag 80, and 80 is below 128, so the tag takes one
                // byte. Three codes therefore add 3 tag bytes on top of their value sizes.
                size = size + dataSize + this.codes.length * 1;
            }
            if (this.extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(11, this.extra);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    final RecordItem element2 = this.items[i];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(12, element2);
                    }
                }
            }
            return size;
        }
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // The presence bit, not the value, decides what is written. A field set to "" or 0 is
            // still written, and a cleared field is skipped.
            if ((bitField & 0x00000001) != 0) {
                output.writeInt32(1, this.kind);
            }
            if ((bitField & 0x00000002) != 0) {
                output.writeString(2, this.label);
            }
            if ((bitField & 0x00000004) != 0) {
                output.writeInt32(3, this.level);
            }
            if ((bitField & 0x00000008) != 0) {
                output.writeUInt64(4, this.timeStart);
            }
            if ((bitField & 0x00000010) != 0) {
                output.writeUInt64(5, this.timeEnd);
            }
            if ((bitField & 0x00000020) != 0) {
                output.writeString(6, this.summary);
            }
            if ((bitField & 0x00000040) != 0) {
                output.writeString(7, this.title);
            }
            if ((bitField & 0x00000080) != 0) {
                output.writeString(8, this.subtitle);
            }
            if ((bitField & 0x00000100) != 0) {
                output.writeInt32(9, this.mode);
            }
            // codes is always written unpacked, one tag 80 per element, even though mergeFrom also
            // accepts the packed form under tag 82.
            if (this.codes != null && this.codes.length > 0) {
                for (int i = 0; i < this.codes.length; ++i) {
                    final int value = this.codes[i];
                    output.writeInt32(10, value);
                }
            }
            if (this.extra != null) {
                output.writeMessage(11, this.extra);
            }
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    final RecordItem element = this.items[i];
                    if (element != null) {
                        output.writeMessage(12, element);
                    }
                }
            }
            // Own fields are written first, in ascending field-number order, then super.writeTo.
            super.writeTo(output);
        }
        public RecordInfo clear() {
            bitField = 0;
            kind = 0;
            label = "";
            level = 0;
            timeStart = 0L;
            timeEnd = 0L;
            summary = "";
            title = "";
            subtitle = "";
            mode = 0;
            // codes and items are reset to empty arrays rather than null, so a freshly cleared
            // message reports length 0.
            codes = WireFormatNano.EMPTY_INT_ARRAY;
            extra = null;
            items = RecordItem.emptyArray();
            // Resetting cachedSize keeps a size cached before the reset from being reused.
            cachedSize = -1;
            return this;
        }
        public RecordInfo clearTimeStart() {
            this.timeStart = 0L;
            bitField &= ~0x00000008;
            return this;
        }
        public RecordInfo clearTimeEnd() {
            this.timeEnd = 0L;
            bitField &= ~0x00000010;
            return this;
        }
        public RecordInfo clearLevel() {
            this.level = 0;
            bitField &= ~0x00000004;
            return this;
        }
        public RecordInfo clearSubtitle() {
            this.subtitle = "";
            bitField &= ~0x00000080;
            return this;
        }
        public RecordInfo clearTitle() {
            this.title = "";
            bitField &= ~0x00000040;
            return this;
        }
        public RecordInfo clearLabel() {
            this.label = "";
            bitField &= ~0x00000002;
            return this;
        }
        public RecordInfo clearSummary() {
            this.summary = "";
            bitField &= ~0x00000020;
            return this;
        }
        public RecordInfo clearKind() {
            this.kind = 0;
            bitField &= ~0x00000001;
            return this;
        }
        public RecordInfo clearMode() {
            this.mode = 0;
            bitField &= ~0x00000100;
            return this;
        }
        public long getTimeStart() {
            return this.timeStart;
        }
        public long getTimeEnd() {
            return this.timeEnd;
        }
        public int getLevel() {
            return this.level;
        }
        public String getSubtitle() {
            return this.subtitle;
        }
        /**
         * Calling clear() here means strings start as "" and arrays start empty, never null.
         */
        public RecordInfo() {
            this.clear();
        }
    }
  /**
   * One EventRecord message: eleven scalar fields tracked by has-bits, plus repeated codes, two
   * optional ExtraInfo sub-messages and repeated Item2 entries, with presence shown by null or
   * non-empty.
   */
  public static final class EventRecord extends MessageNano {

    /**
     * Volatile so the double-checked lazy init in emptyArray() publishes a fully built array;
     * every caller shares the same zero-length instance.
     */
    private static volatile EventRecord[] _emptyArray;
    public static EventRecord[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new EventRecord[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * Has-bits: type 0x1, label 0x2, description 0x4, startTime 0x8, endTime 0x10, enabled 0x20,
     * source 0x40, duration 0x80, active 0x100, offset 0x200, elapsed 0x400. writeTo and
     * computeSerializedSize emit a scalar only when its bit is set, so a field set to its default
     * is still written.
     */
    private int bitField0_;
    private int type_;
    private String label_;
    private String description_;
    private long startTime_;
    private long endTime_;
    private boolean enabled_;
    private String source_;
    private long duration_;
    private boolean active_;
    public int[] codes_;
    public ExtraInfo primary;
    public ExtraInfo secondary;
    public Item2[] items;
    private long offset_;
    private long elapsed_;

    public boolean isEnabled() { return enabled_; }
    public boolean isActive() { return active_; }
    public String getDescription() { return description_; }
    public long getDuration() { return duration_; }
    public String getSource() { return source_; }
    public long getElapsed() { return elapsed_; }
    public long getOffset() { return offset_; }
    public String getLabel() { return label_; }
    public long getStartTime() { return startTime_; }
    public boolean hasEndTime() { return (bitField0_ & 0x00000010) != 0; }
    public boolean hasType() { return (bitField0_ & 0x00000001) != 0; }
    public boolean hasEnabled() { return (bitField0_ & 0x00000020) != 0; }
    public boolean hasActive() { return (bitField0_ & 0x00000100) != 0; }
    public boolean hasDescription() { return (bitField0_ & 0x00000004) != 0; }
    public boolean hasDuration() { return (bitField0_ & 0x00000080) != 0; }
    public boolean hasSource() { return (bitField0_ & 0x00000040) != 0; }
    public boolean hasElapsed() { return (bitField0_ & 0x00000400) != 0; }
    public boolean hasOffset() { return (bitField0_ & 0x00000200) != 0; }
    public boolean hasLabel() { return (bitField0_ & 0x00000002) != 0; }
    public boolean hasStartTime() { return (bitField0_ & 0x00000008) != 0; }

    public EventRecord() { clear(); }

    /**
     * Resets every field to its default and drops all has-bits, so a cleared record serialises
     * only what super.writeTo adds.
     */
    public EventRecord clear() {
      bitField0_ = 0;
      type_ = 0;
      codes_ = WireFormatNano.EMPTY_INT_ARRAY;
      primary = null;
      secondary = null;
      label_ = "";
      description_ = "";
      items = Item2.emptyArray();
      startTime_ = 0L;
      endTime_ = 0L;
      enabled_ = false;
      source_ = "";
      duration_ = 0L;
      active_ = false;
      offset_ = 0L;
      elapsed_ = 0L;
      // -1 so a size cached for the previous contents is not reused.
      cachedSize = -1;
      return this;
    }

    public EventRecord setStartTime(long value) {
      startTime_ = value;
      bitField0_ |= 0x00000008;
      return this;
    }

    public long getEndTime() { return endTime_; }

    public int getType() { return type_; }
    public EventRecord setEndTime(long value) {
      endTime_ = value;
      bitField0_ |= 0x00000010;
      return this;
    }

    public EventRecord setType(int value) {
      type_ = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public EventRecord setEnabled(boolean value) {
      enabled_ = value;
      bitField0_ |= 0x00000020;
      return this;
    }

    public EventRecord setActive(boolean value) {
      active_ = value;
      bitField0_ |= 0x00000100;
      return this;
    }

    /**
     * Null is rejected here; the string fields are never null, and "" marks unset.
     */
    public EventRecord setDescription(String value) {
      if (value == null) throw new NullPointerException();
      description_ = value;
      bitField0_ |= 0x00000004;
      return this;
    }

    public EventRecord setDuration(long value) {
      duration_ = value;
      bitField0_ |= 0x00000080;
      return this;
    }

    public EventRecord setSource(String value) {
      if (value == null) throw new NullPointerException();
      source_ = value;
      bitField0_ |= 0x00000040;
      return this;
    }

    public EventRecord setElapsed(long value) {
      elapsed_ = value;
      bitField0_ |= 0x00000400;
      return this;
    }

    public EventRecord setOffset(long value) {
      offset_ = value;
      bitField0_ |= 0x00000200;
      return this;
    }

    public EventRecord setLabel(String value) {
      if (value == null) throw new NullPointerException();
      label_ = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    /**
     * The clear methods restore the default and drop the has-bit, so writeTo then leaves the field
     * out.
     */
    public EventRecord clearEndTime() {
      endTime_ = 0L;
      bitField0_ &= ~0x00000010;
      return this;
    }

    public EventRecord clearType() {
      type_ = 0;
      bitField0_ &= ~0x00000001;
      return this;
    }

    public EventRecord clearEnabled() {
      enabled_ = false;
      bitField0_ &= ~0x00000020;
      return this;
    }

    public EventRecord clearActive() {
      active_ = false;
      bitField0_ &= ~0x00000100;
      return this;
    }

    public EventRecord clearDescription() {
      description_ = "";
      bitField0_ &= ~0x00000004;
      return this;
    }

    public EventRecord clearDuration() {
      duration_ = 0L;
      bitField0_ &= ~0x00000080;
      return this;
    }

    public EventRecord clearSource() {
      source_ = "";
      bitField0_ &= ~0x00000040;
      return this;
    }

    public EventRecord clearElapsed() {
      elapsed_ = 0L;
      bitField0_ &= ~0x00000400;
      return this;
    }

    public EventRecord clearOffset() {
      offset_ = 0L;
      bitField0_ &= ~0x00000200;
      return this;
    }

    public EventRecord clearLabel() {
      label_ = "";
      bitField0_ &= ~0x00000002;
      return this;
    }

    public EventRecord clearStartTime() {
      startTime_ = 0L;
      bitField0_ &= ~0x00000008;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
      if ((bitField0_ & 0x00000001) != 0) { output.writeInt32(1, type_); }
      // Codes go out one value per field-2 entry; mergeFrom accepts this form (tag 16) and the
      // packed form (tag 18).
      if (codes_ != null && codes_.length > 0) {
        for (int i = 0; i < codes_.length; i++) { output.writeInt32(2, codes_[i]); }
      }
      if (primary != null) { output.writeMessage(3, primary); }
      if (secondary != null) { output.writeMessage(4, secondary); }
      if ((bitField0_ & 0x00000002) != 0) { output.writeString(5, label_); }
      if ((bitField0_ & 0x00000004) != 0) { output.writeString(6, description_); }
      // Null slots in items are skipped, so the number written can be less than items.length.
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Item2 m = items[i];
          if (m != null) { output.writeMessage(7, m); }
        }
      }
      if ((bitField0_ & 0x00000008) != 0) { output.writeUInt64(8, startTime_); }
      if ((bitField0_ & 0x00000010) != 0) { output.writeUInt64(9, endTime_); }
      if ((bitField0_ & 0x00000020) != 0) { output.writeBool(10, enabled_); }
      if ((bitField0_ & 0x00000040) != 0) { output.writeString(11, source_); }
      if ((bitField0_ & 0x00000080) != 0) { output.writeUInt64(12, duration_); }
      if ((bitField0_ & 0x00000100) != 0) { output.writeBool(13, active_); }
      if ((bitField0_ & 0x00000200) != 0) { output.writeUInt64(14, offset_); }
      if ((bitField0_ & 0x00000400) != 0) { output.writeUInt64(15, elapsed_); }
      // Runs after all known fields, so their output comes first.
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bitField0_ & 0x00000001) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, type_); }
      if (codes_ != null && codes_.length > 0) {
        int dataSize = 0;
        for (int i = 0; i < codes_.length; i++) {
          dataSize += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32SizeNoTag(codes_[i]);
        }
        // Each code carries its own tag byte, since tag 16 fits in one byte; three codes add 3
        // bytes on top of dataSize. This must agree with the per-element writes in writeTo.
        size += dataSize + (1 * codes_.length);
      }
      if (primary != null) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, primary); }
      if (secondary != null) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, secondary); }
      if ((bitField0_ & 0x00000002) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, label_); }
      if ((bitField0_ & 0x00000004) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, description_); }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Item2 m = items[i];
          if (m != null) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, m); }
        }
      }
      if ((bitField0_ & 0x00000008) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(8, startTime_); }
      if ((bitField0_ & 0x00000010) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(9, endTime_); }
      if ((bitField0_ & 0x00000020) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(10, enabled_); }
      if ((bitField0_ & 0x00000040) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(11, source_); }
      if ((bitField0_ & 0x00000080) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(12, duration_); }
      if ((bitField0_ & 0x00000100) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(13, active_); }
      if ((bitField0_ & 0x00000200) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(14, offset_); }
      if ((bitField0_ & 0x00000400) != 0) { size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeUInt64Size(15, elapsed_); }
      return size;
    }

    @Override
    public EventRecord mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means no more input: parsing ends normally.
          case 0: return this;
          // Tags are (field << 3) | wire type: 8 is field 1 as varint, 16 and 18 are field 2 as
          // varint and as length-delimited, 58 = 7 * 8 + 2 is field 7.
          case 8: {
            int value = input.readInt32();
            // Only 0 to 9 are accepted; any other value is dropped, and type_ and its has-bit keep
            // their previous state.
            switch (value) {
              case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
                type_ = value;
                bitField0_ |= 0x00000001;
                break;
              default: break;
            }
            break;
          }
          case 16: {
            // Gives how many consecutive field-2 entries follow, counting the one whose tag was
            // just read.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
            int[] newValues = new int[arrayLength];
            int count = 0;
            for (int i = 0; i < arrayLength; i++) {
              // The first element's tag was already read by the outer loop; each later one must be
              // consumed here before its value.
              if (i != 0) { input.readTag(); }
              int value = input.readInt32();
              switch (value) {
                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13:
                case 1000: case 1001: case 1002:
                case 1201: case 1202: case 1203: case 1204: case 1205: case 1206: case 1207: case 1208: case 1209: case 1210: case 1211: case 1212: case 1213: case 1214: case 1215: case 1216: case 1217:
                case 1301: case 1302: case 1303: case 1304: case 1305: case 1306: case 1307: case 1308:
                case 1401: case 1402: case 1403: case 1404: case 1405:
                case 1500: case 1501:
                case 1601: case 1602: case 1603: case 1604: case 1605: case 1606: case 1607: case 1608: case 1609: case 1610: case 1611: case 1612: case 1613: case 1614:
                case 1700: case 1701: case 1702: case 1703: case 1704: case 1705: case 1706: case 1707: case 1708: case 1709:
                  // Values outside the accepted set are skipped, so count can be less than
                  // arrayLength and the tail of newValues stays unused.
                  newValues[count++] = value;
                  break;
                default: break;
              }
            }
            if (count != 0) {
              int old = (codes_ == null) ? 0 : codes_.length;
              // newValues is taken as is only when nothing precedes it and nothing was dropped;
              // otherwise the first count entries are appended after the existing codes.
              if (old == 0 && count == arrayLength) {
                codes_ = newValues;
              } else {
                int[] merged = new int[old + count];
                if (old != 0) { System.arraycopy(codes_, 0, merged, 0, old); }
                System.arraycopy(newValues, 0, merged, old, count);
                codes_ = merged;
              }
            }
            break;
          }
          case 18: {
            // Packed form: the limit bounds reading to this field's payload and is restored at
            // popLimit.
            int limit = input.pushLimit(input.readRawVarint32());
            // First pass only counts accepted values so the merged array can be sized exactly; the
            // second pass rewinds here and copies them.
            int scan = input.getPosition();
            int count = 0;
            while (input.getBytesUntilLimit() > 0) {
              int value = input.readInt32();
              switch (value) {
                case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13:
                case 1000: case 1001: case 1002:
                case 1201: case 1202: case 1203: case 1204: case 1205: case 1206: case 1207: case 1208: case 1209: case 1210: case 1211: case 1212: case 1213: case 1214: case 1215: case 1216: case 1217:
                case 1301: case 1302: case 1303: case 1304: case 1305: case 1306: case 1307: case 1308:
                case 1401: case 1402: case 1403: case 1404: case 1405:
                case 1500: case 1501:
                case 1601: case 1602: case 1603: case 1604: case 1605: case 1606: case 1607: case 1608: case 1609: case 1610: case 1611: case 1612: case 1613: case 1614:
                case 1700: case 1701: case 1702: case 1703: case 1704: case 1705: case 1706: case 1707: case 1708: case 1709:
                  count++;
                  break;
                default: break;
              }
            }
            // With no accepted values, codes_ is left untouched and the payload is consumed only
            // by the counting pass.
            if (count != 0) {
              input.rewindToPosition(scan);
              int old = (codes_ == null) ? 0 : codes_.length;
              int[] merged = new int[old + count];
              if (old != 0) { System.arraycopy(codes_, 0, merged, 0, old); }
              while (input.getBytesUntilLimit() > 0) {
                int value = input.readInt32();
                switch (value) {
                  case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13:
                  case 1000: case 1001: case 1002:
                  case 1201: case 1202: case 1203: case 1204: case 1205: case 1206: case 1207: case 1208: case 1209: case 1210: case 1211: case 1212: case 1213: case 1214: case 1215: case 1216: case 1217:
                  case 1301: case 1302: case 1303: case 1304: case 1305: case 1306: case 1307: case 1308:
                  case 1401: case 1402: case 1403: case 1404: case 1405:
                  case 1500: case 1501:
                  case 1601: case 1602: case 1603: case 1604: case 1605: case 1606: case 1607: case 1608: case 1609: case 1610: case 1611: case 1612: case 1613: case 1614:
                  case 1700: case 1701: case 1702: case 1703: case 1704: case 1705: case 1706: case 1707: case 1708: case 1709:
                    merged[old++] = value;
                    break;
                  default: break;
                }
              }
              codes_ = merged;
            }
            input.popLimit(limit);
            break;
          }
          case 26: {
            // A repeated occurrence merges into the existing sub-message instead of replacing it.
            if (primary == null) { primary = new ExtraInfo(); }
            input.readMessage(primary);
            break;
          }
          case 34: {
            if (secondary == null) { secondary = new ExtraInfo(); }
            input.readMessage(secondary);
            break;
          }
          case 42: {
            label_ = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 50: {
            description_ = input.readString();
            bitField0_ |= 0x00000004;
            break;
          }
          case 58: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
            // New Item2 entries are appended after any already present.
            int old = (items == null) ? 0 : items.length;
            Item2[] merged = new Item2[old + arrayLength];
            if (old != 0) { System.arraycopy(items, 0, merged, 0, old); }
            // Every element but the last is followed by a readTag that consumes the next field-7
            // tag. The last one is read after the loop without it, so the outer loop reads the
            // following field's tag.
            for (int i = old; i < merged.length - 1; i++) {
              merged[i] = new Item2();
              input.readMessage(merged[i]);
              input.readTag();
            }
            merged[merged.length - 1] = new Item2();
            input.readMessage(merged[merged.length - 1]);
            items = merged;
            break;
          }
          case 64: {
            startTime_ = input.readInt64();
            bitField0_ |= 0x00000008;
            break;
          }
          case 72: {
            endTime_ = input.readInt64();
            bitField0_ |= 0x00000010;
            break;
          }
          case 80: {
            enabled_ = input.readBool();
            bitField0_ |= 0x00000020;
            break;
          }
          case 90: {
            source_ = input.readString();
            bitField0_ |= 0x00000040;
            break;
          }
          case 96: {
            duration_ = input.readInt64();
            bitField0_ |= 0x00000080;
            break;
          }
          case 104: {
            active_ = input.readBool();
            bitField0_ |= 0x00000100;
            break;
          }
          case 112: {
            offset_ = input.readInt64();
            bitField0_ |= 0x00000200;
            break;
          }
          case 120: {
            elapsed_ = input.readInt64();
            bitField0_ |= 0x00000400;
            break;
          }
          // Unrecognised tags go to WireFormatNano.parseUnknownField; when it returns false, parsing
          // stops and the record is returned as read so far.
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    /**
     * Reads into a fresh record until the end of input or a stopping tag.
     */
    public static EventRecord parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
      return new EventRecord().mergeFrom(input);
    }

    /**
     * Same as parseFrom but over a whole byte array; it fails with
     * InvalidProtocolBufferNanoException rather than a general IOException.
     */
    public static EventRecord parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new EventRecord(), data);
    }
  }
    public interface Codes {
        public static final int TAG_0 = 0;
        public static final int TAG_1 = 1;
        public static final int TAG_2 = 2;
        public static final int TAG_3 = 3;
        public static final int TAG_4 = 4;
    }

    /**
     * Scalar fields track presence in presenceBits; the embedded Profile tracks it by nullness.
     */
    public final static class Event3 extends MessageNano {
        /**
         * These are the only kind values that mergeFrom keeps.
         */
        public interface Types {
            public static final int zero = 0;
            public static final int one = 1;
            public static final int two = 2;
            public static final int three = 3;
        }
        private static volatile Event3[] cache;
        /**
         * Bit 0x1 marks timestamp, 0x2 name, 0x4 kind and 0x8 level. The bit, not the stored
         * value, decides whether a field is written, so a set 0 or "" is still sent.
         */
        private int presenceBits;
        private long timestamp;
        private String name;
        private int kind;
        private int level;
        public Profile detail;

        public Event3() {
            clear();
        }

        /**
         * Each presence check here must match the one in writeTo exactly. Otherwise the computed
         * size and the bytes actually written disagree.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(1, timestamp);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, kind);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, level);
            }
            // detail has no presence bit; a non-null reference is what marks it present. Setting
            // the public field to null drops it from both the size and the output.
            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, detail);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.writeUInt64(1, timestamp);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(2, name);
            }
            if ((presenceBits & 4) != 0) {
                output.writeInt32(3, kind);
            }
            if ((presenceBits & 8) != 0) {
                output.writeInt32(4, level);
            }
            if (detail != null) {
                output.writeMessage(5, detail);
            }
            // Base-class output is written after all declared fields.
            super.writeTo(output);
        }

        /**
         * Resets every field to its default and every presence bit to zero. Afterwards getters
         * return "", 0 or null, and writeTo emits no declared field.
         */
        public Event3 clear() {
            presenceBits = 0;
            timestamp = 0L;
            name = "";
            kind = 0;
            level = 0;
            detail = null;
            // cachedSize goes back to -1 together with the fields, so a size recorded for the
            // earlier contents is not reused.
            cachedSize = -1;
            return this;
        }

        public Event3 clearName() {
            name = "";
            presenceBits &= ~0x2;
            return this;
        }

        public String getName() {
            return name;
        }

        public boolean hasName() {
            return (presenceBits & 0x2) != 0;
        }

        /**
         * Null is rejected before the bit is set, so hasName() being true never pairs with a null
         * name. clearName() restores "" rather than null.
         */
        public Event3 setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            presenceBits |= 0x2;
            name = value;
            return this;
        }

        public Event3 clearLevel() {
            level = 0;
            presenceBits &= ~0x8;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public boolean hasLevel() {
            return (presenceBits & 0x8) != 0;
        }

        /**
         * The bit is set even when the value is 0, so an explicit zero is written and
         * distinguishable from absent.
         */
        public Event3 setLevel(int value) {
            level = value;
            presenceBits |= 0x8;
            return this;
        }

        public Event3 clearKind() {
            kind = 0;
            presenceBits &= ~0x4;
            return this;
        }

        public int getKind() {
            return kind;
        }

        public boolean hasKind() {
            return (presenceBits & 0x4) != 0;
        }

        public Event3 setKind(int value) {
            kind = value;
            presenceBits |= 0x4;
            return this;
        }

        public Event3 clearTimestamp() {
            timestamp = 0L;
            presenceBits &= ~0x1;
            return this;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean hasTimestamp() {
            return (presenceBits & 0x1) != 0;
        }

        public Event3 setTimestamp(long value) {
            timestamp = value;
            presenceBits |= 0x1;
            return this;
        }

        /**
         * mergeFrom does not clear the message first. Fields absent from the input keep their
         * current values. For scalar fields, a later occurrence of the same tag overwrites an
         * earlier one.
         */
        @Override
        public Event3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // Field numbers start at 1, so a zero tag can never be a real field. It ends
                    // parsing and returns whatever has been merged so far.
                    case 0:
                        return this;
                    default:
                        // Unrecognised tags are skipped rather than rejected. A false result from
                        // skipField also ends parsing, keeping the fields already read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    // Each case label is a wire tag: the field number shifted left three bits,
                    // with the wire type in the low three bits. For example, field 1 as a varint
                    // is (1 << 3) | 0 = 0x08, field 2 as a length-delimited string is (2 << 3) | 2
                    // = 0x12, and field 5 as an embedded message is (5 << 3) | 2 = 0x2a.
                    case 0x08:
                        timestamp = input.readInt64();
                        presenceBits |= 0x1;
                        break;
                    case 0x12:
                        name = input.readString();
                        presenceBits |= 0x2;
                        break;
                    case 0x18:
                        // Unknown enum values are ignored.
                        tag = input.readEnum();
                        // The enum value is read into tag, so the outer tag is no longer held
                        // here. Only 0 to 3 are kept, the same range as Types. Any other value is
                        // still consumed from the stream, but kind and its presence bit stay as
                        // they were.
                        switch (tag) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                kind = tag;
                                presenceBits |= 0x4;
                                break;
                        }
                        // Both continue and break lead back to the loop head for the next tag, so
                        // either form ends a case the same way.
                        continue;
                    case 0x20:
                        // Unknown enum values are ignored.
                        tag = input.readEnum();
                        // Only 0 to 2 are kept for level, one fewer than kind accepts. Any other
                        // value is consumed but leaves level and bit 0x8 unchanged.
                        switch (tag) {
                            case 0:
                            case 1:
                            case 2:
                                level = tag;
                                presenceBits |= 0x8;
                                break;
                        }
                        continue;
                    case 0x2a:
                        // An embedded Profile is merged into any existing instance, so repeated
                        // occurrences of field 5 combine rather than replace each other.
                        if (detail == null) {
                            detail = new Profile();
                        }
                        input.readMessage(detail);
                        break;
                }
            }
        }

        /**
         * The input is read until a zero tag or a failed skip, and the result is whatever
         * mergeFrom built.
         */
        public static Event3 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Event3().mergeFrom(input);
        }

        /**
         * Parsing always starts from a fresh instance, so nothing carries over from another
         * message.
         */
        public static Event3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Event3(), data);
        }

        /**
         * Double-checked locking on the volatile cache gives every caller the same zero-length
         * array. The lock object is shared with the other message classes here.
         */
        public static Event3[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Event3[0];
                    }
                }
            }
            return cache;
        }
    }

    /**
     * Profile is carried as field 5 of Event3 and holds three optional strings plus an optional
     * Extras.
     */
    public final static class Profile extends MessageNano {
        private static volatile Profile[] cache;
        private int presenceBits;
        private String label;
        private String source;
        private String owner;
        public Extras meta;

        /**
         * Extras is nested in Profile and only reached through Profile.meta here. Its six string
         * fields share one presence word.
         */
        public static final class Extras extends MessageNano {
            private static volatile Extras[] cache;
            private int presenceBits;
            private String fourth;
            private String fifth;
            private String third;
            private String sixth;
            private String first;
            private String second;

            public Extras() {
                clear();
            }

            @Override
            public int computeSerializedSize() {
                int size = super.computeSerializedSize();
                // Field numbers follow the names, not the declaration order: first is field 1 with
                // bit 0x1, through sixth at field 6 with bit 0x20.
                if ((presenceBits & 0x1) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, first);
                }
                if ((presenceBits & 0x2) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, second);
                }
                if ((presenceBits & 0x4) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, third);
                }
                if ((presenceBits & 0x8) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, fourth);
                }
                if ((presenceBits & 0x10) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, fifth);
                }
                if ((presenceBits & 0x20) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(6, sixth);
                }
                return size;
            }

            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                if ((presenceBits & 0x1) != 0) {
                    output.writeString(1, first);
                }
                if ((presenceBits & 0x2) != 0) {
                    output.writeString(2, second);
                }
                if ((presenceBits & 0x4) != 0) {
                    output.writeString(3, third);
                }
                if ((presenceBits & 0x8) != 0) {
                    output.writeString(4, fourth);
                }
                if ((presenceBits & 0x10) != 0) {
                    output.writeString(5, fifth);
                }
                if ((presenceBits & 0x20) != 0) {
                    output.writeString(6, sixth);
                }
                super.writeTo(output);
            }

            public Extras clear() {
                presenceBits = 0;
                first = "";
                second = "";
                third = "";
                fourth = "";
                fifth = "";
                sixth = "";
                cachedSize = -1;
                return this;
            }

            public Extras clearFourth() {
                fourth = "";
                presenceBits &= ~0x8;
                return this;
            }

            public String getFourth() {
                return fourth;
            }

            public boolean hasFourth() {
                return (presenceBits & 0x8) != 0;
            }

            public Extras setFourth(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                presenceBits |= 0x8;
                fourth = value;
                return this;
            }

            public Extras clearFifth() {
                fifth = "";
                presenceBits &= ~0x10;
                return this;
            }

            public String getFifth() {
                return fifth;
            }

            public boolean hasFifth() {
                return (presenceBits & 0x10) != 0;
            }

            public Extras setFifth(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                presenceBits |= 0x10;
                fifth = value;
                return this;
            }

            public Extras clearThird() {
                third = "";
                presenceBits &= ~0x4;
                return this;
            }

            public String getThird() {
                return third;
            }

            public boolean hasThird() {
                return (presenceBits & 0x4) != 0;
            }

            public Extras setThird(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                presenceBits |= 0x4;
                third = value;
                return this;
            }

            public Extras clearSixth() {
                sixth = "";
                presenceBits &= ~0x20;
                return this;
            }

            public String getSixth() {
                return sixth;
            }

            public boolean hasSixth() {
                return (presenceBits & 0x20) != 0;
            }

            public Extras setSixth(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                presenceBits |= 0x20;
                sixth = value;
                return this;
            }

            public Extras clearFirst() {
                first = "";
                presenceBits &= ~0x1;
                return this;
            }

            public String getFirst() {
                return first;
            }

            public boolean hasFirst() {
                return (presenceBits & 0x1) != 0;
            }

            public Extras setFirst(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                presenceBits |= 0x1;
                first = value;
                return this;
            }

            public Extras clearSecond() {
                second = "";
                presenceBits &= ~0x2;
                return this;
            }

            public String getSecond() {
                return second;
            }

            public boolean hasSecond() {
                return (presenceBits & 0x2) != 0;
            }

            public Extras setSecond(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                presenceBits |= 0x2;
                second = value;
                return this;
            }

            @Override
            public Extras mergeFrom(CodedInputByteBufferNano input) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            break;
                        // Every field here is a string, so each tag is (n << 3) | 2 for field n.
                        // For example, 0x0a is field 1 and 0x32 = (6 << 3) | 2 = 50 is field 6.
                        case 0x0a:
                            first = input.readString();
                            presenceBits |= 0x1;
                            break;
                        case 0x12:
                            second = input.readString();
                            presenceBits |= 0x2;
                            break;
                        case 0x1a:
                            third = input.readString();
                            presenceBits |= 0x4;
                            break;
                        case 0x22:
                            fourth = input.readString();
                            presenceBits |= 0x8;
                            break;
                        case 0x2a:
                            fifth = input.readString();
                            presenceBits |= 0x10;
                            break;
                        case 0x32:
                            sixth = input.readString();
                            presenceBits |= 0x20;
                            break;
                    }
                }
            }

            public static Extras parseFrom(CodedInputByteBufferNano input) throws IOException {
                return new Extras().mergeFrom(input);
            }

            public static Extras parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                return MessageNano.mergeFrom(new Extras(), data);
            }

            public static Extras[] emptyArray() {
                if (cache == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (cache == null) {
                            cache = new Extras[0];
                        }
                    }
                }
                return cache;
            }
        }

        public Profile() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Here owner is field 2 with bit 0x2, and source is field 3 with bit 0x4, the reverse
            // of their declaration order. The tags 0x12 and 0x1a in mergeFrom follow the same
            // numbering.
            if ((presenceBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, label);
            }
            if ((presenceBits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, owner);
            }
            if ((presenceBits & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, source);
            }
            // Like detail in Event3, meta counts as present only when non-null and has no bit.
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, meta);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 0x1) != 0) {
                output.writeString(1, label);
            }
            if ((presenceBits & 0x2) != 0) {
                output.writeString(2, owner);
            }
            if ((presenceBits & 0x4) != 0) {
                output.writeString(3, source);
            }
            if (meta != null) {
                output.writeMessage(4, meta);
            }
            super.writeTo(output);
        }

        /**
         * meta is dropped rather than cleared, so an Extras instance held elsewhere keeps its
         * contents.
         */
        public Profile clear() {
            presenceBits = 0;
            label = "";
            owner = "";
            source = "";
            meta = null;
            cachedSize = -1;
            return this;
        }

        public Profile clearLabel() {
            label = "";
            presenceBits &= ~0x1;
            return this;
        }

        public String getLabel() {
            return label;
        }

        public boolean hasLabel() {
            return (presenceBits & 0x1) != 0;
        }

        public Profile setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            presenceBits |= 0x1;
            label = value;
            return this;
        }

        public Profile clearSource() {
            source = "";
            presenceBits &= ~0x4;
            return this;
        }

        public String getSource() {
            return source;
        }

        public boolean hasSource() {
            return (presenceBits & 0x4) != 0;
        }

        public Profile setSource(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            presenceBits |= 0x4;
            source = value;
            return this;
        }

        public Profile clearOwner() {
            owner = "";
            presenceBits &= ~0x2;
            return this;
        }

        public String getOwner() {
            return owner;
        }

        public boolean hasOwner() {
            return (presenceBits & 0x2) != 0;
        }

        public Profile setOwner(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            presenceBits |= 0x2;
            owner = value;
            return this;
        }

        @Override
        public Profile mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    case 0x0a:
                        label = input.readString();
                        presenceBits |= 0x1;
                        break;
                    case 0x12:
                        owner = input.readString();
                        presenceBits |= 0x2;
                        break;
                    case 0x1a:
                        source = input.readString();
                        presenceBits |= 0x4;
                        break;
                    // (4 << 3) | 2 = 0x22. The embedded Extras is merged into any existing meta,
                    // so repeated occurrences combine.
                    case 0x22:
                        if (meta == null) {
                            meta = new Extras();
                        }
                        input.readMessage(meta);
                        break;
                }
            }
        }

        public static Profile parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Profile().mergeFrom(input);
        }

        public static Profile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Profile(), data);
        }

        public static Profile[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Profile[0];
                    }
                }
            }
            return cache;
        }
    }

    /**
     * Three optional booleans, each with its own presence bit: 0x1 first, 0x2 second and 0x4
     * third. An explicitly set false is still written.
     */
    public final static class Toggles extends MessageNano {
        private static volatile Toggles[] cache;
        private int presenceBits;
        private boolean third;
        private boolean second;
        private boolean first;

        public Toggles() {
            clear();
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, first);
            }
            if ((presenceBits & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, second);
            }
            if ((presenceBits & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, third);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 0x1) != 0) {
                output.writeBool(1, first);
            }
            if ((presenceBits & 0x2) != 0) {
                output.writeBool(2, second);
            }
            if ((presenceBits & 0x4) != 0) {
                output.writeBool(3, third);
            }
            super.writeTo(output);
        }

        /**
         * The fields go back to false with all bits cleared, so an empty Toggles writes no
         * declared field.
         */
        public Toggles clear() {
            presenceBits = 0;
            first = false;
            second = false;
            third = false;
            cachedSize = -1;
            return this;
        }

        public Toggles clearThird() {
            third = false;
            presenceBits &= ~0x4;
            return this;
        }

        public boolean getThird() {
            return third;
        }

        public boolean hasThird() {
            return (presenceBits & 0x4) != 0;
        }

        /**
         * Setting false still marks the field present, which differs from clearThird().
         */
        public Toggles setThird(boolean value) {
            third = value;
            presenceBits |= 0x4;
            return this;
        }

        public Toggles clearSecond() {
            second = false;
            presenceBits &= ~0x2;
            return this;
        }

        public boolean getSecond() {
            return second;
        }

        public boolean hasSecond() {
            return (presenceBits & 0x2) != 0;
        }

        public Toggles setSecond(boolean value) {
            second = value;
            presenceBits |= 0x2;
            return this;
        }

        public Toggles clearFirst() {
            first = false;
            presenceBits &= ~0x1;
            return this;
        }

        public boolean getFirst() {
            return first;
        }

        public boolean hasFirst() {
            return (presenceBits & 0x1) != 0;
        }

        public Toggles setFirst(boolean value) {
            first = value;
            presenceBits |= 0x1;
            return this;
        }

        @Override
        public Toggles mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Booleans are varints with wire type 0, so their tags are just the field
                    // number shifted left three bits: 0x08, 0x10 and 0x18. The default label sits
                    // last here, but case order in a switch does not affect which label matches.
                    case 0x08:
                        first = input.readBool();
                        presenceBits |= 0x1;
                        break;
                    case 0x10:
                        second = input.readBool();
                        presenceBits |= 0x2;
                        break;
                    case 0x18:
                        third = input.readBool();
                        presenceBits |= 0x4;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public static Toggles parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Toggles().mergeFrom(input);
        }

        public static Toggles parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Toggles(), data);
        }

        public static Toggles[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Toggles[0];
                    }
                }
            }
            return cache;
        }
    }
    /**
     * Message with ten optional scalar or string fields, one optional nested detail and a repeated
     * items field.
     */
    final class Session2 extends MessageNano {
        private static volatile Session2[] cachedEmptyArray;

        /**
         * The check is repeated under InternalNano.LAZY_INIT_LOCK. Because the field is volatile, the array is visible
         * to other threads once assigned. Every caller gets the same zero-length instance.
         */
        public static Session2[] emptyArray() {
            if (Session2.cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Session2.cachedEmptyArray == null) {
                        Session2.cachedEmptyArray = new Session2[0];
                    }
                }
            }

            return Session2.cachedEmptyArray;
        }

        /**
         * One bit per optional field: name 0x1, priority 0x2, startTime 0x4, endTime 0x8, title
         * 0x10, label 0x20, description 0x40, url 0x80, iconUrl 0x100, mode 0x200. The bits do not
         * follow field-number order. A new field needs a bit unused here, and the same bit in its
         * has, set and clear methods and in writeTo, computeSerializedSize and mergeFrom.
         */
        private int presenceBits;

        private long startTime;
        public long getStartTime() {
            return startTime;
        }
        public boolean hasStartTime() {
            return (presenceBits & 0x00000004) != 0;
        }
        public Session2 setStartTime(final long value) {
            startTime = value;
            presenceBits |= 0x00000004;
            return this;
        }
        public Session2 clearStartTime() {
            startTime = 0L;
            presenceBits &= ~0x00000004;
            return this;
        }

        private long endTime;
        public long getEndTime() {
            return endTime;
        }
        public boolean hasEndTime() {
            return (presenceBits & 0x00000008) != 0;
        }
        public Session2 setEndTime(final long value) {
            endTime = value;
            presenceBits |= 0x00000008;
            return this;
        }
        public Session2 clearEndTime() {
            endTime = 0L;
            presenceBits &= ~0x00000008;
            return this;
        }

        private String name;
        public String getName() {
            return name;
        }
        public boolean hasName() {
            return (presenceBits & 0x00000001) != 0;
        }
        /**
         * Null is rejected with NullPointerException. To unset, use clearName(), which stores ""
         * and drops the presence bit.
         */
        public Session2 setName(final String value) {
            Objects.requireNonNull(value);

            name = value;
            presenceBits |= 0x00000001;
            return this;
        }
        /**
         * After clearing, getName() returns "" and hasName() is false. A name set with setName("")
         * differs: hasName() is true and it is still written.
         */
        public Session2 clearName() {
            name = "";
            presenceBits &= ~0x00000001;
            return this;
        }

        private String description;
        public String getDescription() {
            return description;
        }
        public boolean hasDescription() {
            return (presenceBits & 0x00000040) != 0;
        }
        public Session2 setDescription(final String value) {
            Objects.requireNonNull(value);

            description = value;
            presenceBits |= 0x00000040;
            return this;
        }
        public Session2 clearDescription() {
            description = "";
            presenceBits &= ~0x00000040;
            return this;
        }

        private String label;
        public String getLabel() {
            return label;
        }
        public boolean hasLabel() {
            return (presenceBits & 0x00000020) != 0;
        }
        public Session2 setLabel(final String value) {
            Objects.requireNonNull(value);

            label = value;
            presenceBits |= 0x00000020;
            return this;
        }
        public Session2 clearLabel() {
            label = "";
            presenceBits &= ~0x00000020;
            return this;
        }

        private String title;
        public String getTitle() {
            return title;
        }
        public boolean hasTitle() {
            return (presenceBits & 0x00000010) != 0;
        }
        public Session2 setTitle(final String value) {
            Objects.requireNonNull(value);

            title = value;
            presenceBits |= 0x00000010;
            return this;
        }
        public Session2 clearTitle() {
            title = "";
            presenceBits &= ~0x00000010;
            return this;
        }

        private int priority;
        public int getPriority() {
            return priority;
        }
        public boolean hasPriority() {
            return (presenceBits & 0x00000002) != 0;
        }
        public Session2 setPriority(final int value) {
            priority = value;
            presenceBits |= 0x00000002;
            return this;
        }
        public Session2 clearPriority() {
            priority = 0;
            presenceBits &= ~0x00000002;
            return this;
        }

        private int mode;
        public int getMode() {
            return mode;
        }
        public boolean hasMode() {
            return (presenceBits & 0x00000200) != 0;
        }
        public Session2 setMode(final int value) {
            mode = value;
            presenceBits |= 0x00000200;
            return this;
        }
        public Session2 clearMode() {
            mode = 0;
            presenceBits &= ~0x00000200;
            return this;
        }

        private String url;
        public String getUrl() {
            return url;
        }
        public boolean hasUrl() {
            return (presenceBits & 0x00000080) != 0;
        }
        public Session2 setUrl(final String value) {
            Objects.requireNonNull(value);

            url = value;
            presenceBits |= 0x00000080;
            return this;
        }
        public Session2 clearUrl() {
            url = "";
            presenceBits &= ~0x00000080;
            return this;
        }

        private String iconUrl;
        public String getIconUrl() {
            return iconUrl;
        }
        public boolean hasIconUrl() {
            return (presenceBits & 0x00000100) != 0;
        }
        public Session2 setIconUrl(final String value) {
            Objects.requireNonNull(value);

            iconUrl = value;
            presenceBits |= 0x00000100;
            return this;
        }
        public Session2 clearIconUrl() {
            iconUrl = "";
            presenceBits &= ~0x00000100;
            return this;
        }

        /**
         * detail and items have no presence bit. detail is written only when non-null, and items
         * only for its non-null elements.
         */
        public Annotation2 detail;

        public Item2[] items;

        public Session2() {
            this.reset();
        }

        /**
         * Reads into a fresh instance, so nothing from an earlier message is merged in.
         */
        public static Session2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Session2().mergeFrom(input);
        }

        public static Session2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Session2(), data);
        }

        /**
         * Strings become "" and items the shared empty array, so getters and items are never null
         * right after construction. detail starts null.
         */
        public Session2 reset() {
            presenceBits = 0;

            name = "";

            detail = null;

            priority = 0;

            startTime = 0L;

            endTime = 0L;

            items = Item2.emptyArray();

            title = "";

            label = "";

            description = "";

            url = "";

            iconUrl = "";

            mode = 0;

            cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in field-number order, 1 to 12, then calls super.writeTo. Every condition here
         * must match computeSerializedSize() so that the computed size equals the bytes written.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 0x00000001) != 0) {
                output.writeString(1, name);
            }

            if (detail != null) {
                output.writeMessage(2, detail);
            }

            if ((presenceBits & 0x00000002) != 0) {
                output.writeInt32(3, priority);
            }

            if ((presenceBits & 0x00000004) != 0) {
                output.writeUInt64(4, startTime);
            }

            if ((presenceBits & 0x00000008) != 0) {
                output.writeUInt64(5, endTime);
            }

            if ((items != null) && (items.length > 0)) {
                for (int i = 0; i < items.length; ++i) {
                    final Item2 element = items[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }

            if ((presenceBits & 0x00000010) != 0) {
                output.writeString(7, title);
            }

            if ((presenceBits & 0x00000020) != 0) {
                output.writeString(8, label);
            }

            if ((presenceBits & 0x00000040) != 0) {
                output.writeString(9, description);
            }

            if ((presenceBits & 0x00000080) != 0) {
                output.writeString(10, url);
            }

            if ((presenceBits & 0x00000100) != 0) {
                output.writeString(11, iconUrl);
            }

            if ((presenceBits & 0x00000200) != 0) {
                output.writeInt32(12, mode);
            }

            super.writeTo(output);
        }

        /**
         * Must test the same conditions as writeTo(), including skipping null items. Otherwise the size
         * and the written bytes disagree.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }

            if (detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, detail);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, priority);
            }

            if ((presenceBits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(4, startTime);
            }

            if ((presenceBits & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeUInt64Size(5, endTime);
            }

            if ((items != null) && (items.length > 0)) {
                for (int i = 0; i < items.length; ++i) {
                    final Item2 element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }

            if ((presenceBits & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, title);
            }

            if ((presenceBits & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, label);
            }

            if ((presenceBits & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, description);
            }

            if ((presenceBits & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, url);
            }

            if ((presenceBits & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, iconUrl);
            }

            if ((presenceBits & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, mode);
            }

            return size;
        }

        /**
         * Fields are not reset before reading. Scalars read again overwrite the old value, detail
         * is reused and items are appended, so parsing into a used instance merges. Reading stops
         * on a tag of 0 or when WireFormatNano.parseUnknownField returns false.
         */
        @Override
        public Session2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            loop:
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        break loop;
                    }
                    // A tag is the field number shifted left 3 plus the wire type. So 10 is field
                    // 1 type 2, 24 is field 3 type 0, 50 is field 6 type 2, and 96 is field 12
                    // type 0.
                    case 10: {
                        name = input.readString();
                        presenceBits |= 0x00000001;
                        continue;
                    }

                    // An existing detail is kept and read into again rather than replaced.
                    case 18: {
                        if (detail == null) {
                            detail = new Annotation2();
                        }
                        input.readMessage(detail);
                        continue;
                    }

                    case 24: {
                        priority = input.readInt32();
                        presenceBits |= 0x00000002;
                        continue;
                    }

                    case 32: {
                        startTime = input.readUInt64();
                        presenceBits |= 0x00000004;
                        continue;
                    }

                    case 40: {
                        endTime = input.readUInt64();
                        presenceBits |= 0x00000008;
                        continue;
                    }

                    case 50: {
                        // Appends the run of repeated elements to the existing array.
                        final var arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        // Parsing into a message that already holds items keeps them and places
                        // the new run after them. For example, 2 held items plus a run of 3 give
                        // an array of 5.
                        var i = this.items == null ? 0 : this.items.length;
                        final var newArray = new Item2[i + arraySize];

                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }

                        // Every element except the last is followed by one more input.readTag() call.
                        // The last is read after the loop, so the call at the top of the outer
                        // loop comes next instead.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Item2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }

                        // At this point i equals newArray.length - 1, the final slot.
                        newArray[i] = new Item2();
                        input.readMessage(newArray[i]);

                        this.items = newArray;
                        continue;
                    }

                    case 58: {
                        title = input.readString();
                        presenceBits |= 0x00000010;
                        continue;
                    }

                    case 66: {
                        label = input.readString();
                        presenceBits |= 0x00000020;
                        continue;
                    }

                    case 74: {
                        description = input.readString();
                        presenceBits |= 0x00000040;
                        continue;
                    }

                    case 82: {
                        url = input.readString();
                        presenceBits |= 0x00000080;
                        continue;
                    }

                    case 90: {
                        iconUrl = input.readString();
                        presenceBits |= 0x00000100;
                        continue;
                    }

                    case 96: {
                        // Unknown enum values are ignored.
                        var value = input.readInt32();
                        // Only values 0 through 4 are stored. Any other value leaves both mode and
                        // hasMode() as they were.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                mode = value;
                                presenceBits |= 0x00000200;
                                break;
                            default:
                                break;
                        }

                        continue;
                    }

                    // There is no continue here, but this is the last case, so a true result
                    // simply goes on to the next loop iteration.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                    }
                }
            }

            return this;
        }
    }

    /**
     * Message with three optional strings and a repeated entries field.
     */
    final class ConfigGroup extends MessageNano {
        private static volatile ConfigGroup[] cachedEmptyArray;

        public static ConfigGroup[] emptyArray() {
            if (ConfigGroup.cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ConfigGroup.cachedEmptyArray == null) {
                        ConfigGroup.cachedEmptyArray = new ConfigGroup[0];
                    }
                }
            }

            return ConfigGroup.cachedEmptyArray;
        }

        /**
         * Bits: name 0x1, version 0x2, comment 0x4.
         */
        private int presenceBits;

        private String name;
        public boolean hasName() {
            return (presenceBits & 0x00000001) != 0;
        }
        public String getName() {
            return name;
        }
        public ConfigGroup setName(final String value) {
            Objects.requireNonNull(value);

            name = value;
            presenceBits |= 0x00000001;
            return this;
        }
        public ConfigGroup clearName() {
            name = "";
            presenceBits &= ~0x00000001;
            return this;
        }

        private String version;
        public boolean hasVersion() {
            return (presenceBits & 0x00000002) != 0;
        }
        public String getVersion() {
            return version;
        }
        public ConfigGroup setVersion(final String value) {
            Objects.requireNonNull(value);

            version = value;
            presenceBits |= 0x00000002;
            return this;
        }
        public ConfigGroup clearVersion() {
            version = "";
            presenceBits &= ~0x00000002;
            return this;
        }

        public ConfigEntry[] entries;

        private String comment;
        public boolean hasComment() {
            return (presenceBits & 0x00000004) != 0;
        }
        public String getComment() {
            return comment;
        }
        public ConfigGroup setComment(final String value) {
            Objects.requireNonNull(value);

            comment = value;
            presenceBits |= 0x00000004;
            return this;
        }
        public ConfigGroup clearComment() {
            comment = "";
            presenceBits &= ~0x00000004;
            return this;
        }

        public ConfigGroup() {
            this.reset();
        }

        public static ConfigGroup parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new ConfigGroup().mergeFrom(input);
        }

        public static ConfigGroup parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConfigGroup(), data);
        }

        public ConfigGroup reset() {
            presenceBits = 0;

            name = "";

            version = "";


            entries = ConfigEntry.emptyArray();
            comment = "";

            cachedSize = -1;
            return this;
        }

        /**
         * comment, field 3, is written before entries, field 4, keeping field-number order. computeSerializedSize()
         * must check the same conditions.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 0x00000001) != 0) {
                output.writeString(1, name);
            }

            if ((presenceBits & 0x00000002) != 0) {
                output.writeString(2, version);
            }

            if (((presenceBits & 0x00000004) != 0)) {
                output.writeString(3, comment);
            }

            // Null elements are skipped here and in computeSerializedSize() alike.
            if ((entries != null) && (entries.length > 0)) {
                for (int i = 0; i < entries.length; ++i) {
                    final ConfigEntry element = entries[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }

            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, version);
            }

            if ((presenceBits & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, comment);
            }

            if ((entries != null) && (entries.length > 0)) {
                for (int i = 0; i < entries.length; ++i) {
                    final ConfigEntry element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }

            return size;
        }

        @Override
        public ConfigGroup mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            loop:
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        break loop;
                    }
                    case 10: {
                        name = input.readString();
                        presenceBits |= 0x00000001;
                        continue;
                    }

                    case 18: {
                        version = input.readString();
                        presenceBits |= 0x00000002;
                        continue;
                    }

                    // 26 is field 3 with wire type 2.
                    case 26: {
                        comment = input.readString();
                        presenceBits |= 0x00000004;
                        continue;
                    }

                    // 34 is field 4 with wire type 2.
                    case 34: {
                        // Appends the run of repeated elements to the existing array.
                        final var arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // Existing entries are kept and the new run is placed after them. For
                        // example, 1 held entry plus a run of 4 give 5.
                        var i = this.entries == null ? 0 : this.entries.length;
                        final var newArray = new ConfigEntry[i + arraySize];
                        if (i != 0) {
                            System.arraycopy(this.entries, 0, newArray, 0, i);
                        }

                        // As in Session2, every element except the last is followed by an
                        // input.readTag() call, and the last is read after the loop.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new ConfigEntry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }

                        newArray[i] = new ConfigEntry();
                        input.readMessage(newArray[i]);

                        this.entries = newArray;
                        continue;
                    }

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                    }
                }
            }

            return this;
        }
    }

    /**
     * Message holding an optional key and value, both strings.
     */
    final class ConfigEntry extends MessageNano {
        private static volatile ConfigEntry[] cachedEmptyArray;

        public static ConfigEntry[] emptyArray() {
            if (ConfigEntry.cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (ConfigEntry.cachedEmptyArray == null) {
                        ConfigEntry.cachedEmptyArray = new ConfigEntry[0];
                    }
                }
            }

            return ConfigEntry.cachedEmptyArray;
        }

        private int presenceBits;

        private String key;
        public boolean hasKey() {
            return (presenceBits & 0x00000001) != 0;
        }
        public String getKey() {
            return key;
        }
        public ConfigEntry setKey(final String value) {
            Objects.requireNonNull(value);

            key = value;
            presenceBits |= 0x00000001;
            return this;
        }
        public ConfigEntry clearKey() {
            key = "";
            presenceBits &= ~0x00000001;
            return this;
        }

        private String value;
        public boolean hasValue() {
            return (presenceBits & 0x00000002) != 0;
        }
        public String getValue() {
            return value;
        }
        /**
         * The parameter shares the field's name, so the assignment needs this.value.
         */
        public ConfigEntry setValue(final String value) {
            Objects.requireNonNull(value);

            this.value = value;
            presenceBits |= 0x00000002;
            return this;
        }
        public ConfigEntry clearValue() {
            this.value = "";
            presenceBits &= ~0x00000002;
            return this;
        }

        public ConfigEntry() {
            this.reset();
        }

        public static ConfigEntry parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new ConfigEntry().mergeFrom(input);
        }

        public static ConfigEntry parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ConfigEntry(), data);
        }

        public ConfigEntry reset() {
            presenceBits = 0;

            key = "";

            value = "";

            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 0x00000001) != 0) {
                output.writeString(1, key);
            }

            if ((presenceBits & 0x00000002) != 0) {
                output.writeString(2, value);
            }

            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }

            if ((presenceBits & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }

            return size;
        }

        @Override
        public ConfigEntry mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            loop:
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        break loop;
                    }
                    case 10: {
                        key = input.readString();
                        presenceBits |= 0x00000001;
                        continue;
                    }

                    case 18: {
                        value = input.readString();
                        presenceBits |= 0x00000002;
                        continue;
                    }

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                    }
                }
            }

            return this;
        }
    }

    /**
     * Message with an optional count and an optional nested payload.
     */
    final class Mapping extends MessageNano {
        private static volatile Mapping[] cachedEmptyArray;

        public static Mapping[] emptyArray() {
            if (Mapping.cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Mapping.cachedEmptyArray == null) {
                        Mapping.cachedEmptyArray = new Mapping[0];
                    }
                }
            }

            return Mapping.cachedEmptyArray;
        }

        private int presenceBits;

        private int count;
        public int getCount() {
            return count;
        }
        public boolean hasCount() {
            return (presenceBits & 0x00000001) != 0;
        }
        public Mapping setCount(final int value) {
            count = value;
            presenceBits |= 0x00000001;
            return this;
        }
        public Mapping clearCount() {
            count = 0;
            presenceBits &= ~0x00000001;
            return this;
        }

        /**
         * payload has no presence bit. It is written only when non-null.
         */
        public Event2 payload;

        public Mapping() {
            this.reset();
        }

        public static Mapping parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Mapping().mergeFrom(input);
        }

        public static Mapping parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Mapping(), data);
        }

        public Mapping reset() {
            presenceBits = 0;

            payload = null;

            count = 0;

            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // payload, field 1, goes before count, field 2. computeSerializedSize() adds them under the same
            // conditions.
            if (payload != null) {
                output.writeMessage(1, payload);
            }

            if ((presenceBits & 0x00000001) != 0) {
                output.writeInt32(2, count);
            }

            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (payload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, payload);
            }

            if ((presenceBits & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            }

            return size;
        }

        @Override
        public Mapping mergeFrom(final CodedInputByteBufferNano input) throws IOException {

            loop:
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        break loop;
                    }
                    // An existing payload is reused and read into again rather than replaced.
                    case 10: {
                        if (payload == null) {
                            payload = new Event2();
                        }
                        input.readMessage(payload);
                        continue;
                    }

                    // 16 is field 2 with wire type 0.
                    case 16: {
                        count = input.readInt32();
                        presenceBits |= 0x00000001;
                        continue;
                    }

                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break loop;
                        }
                    }
                }
            }

            return this;
        }
    }

    /**
     * Presence bits: 1 name, 2 label, 4 path, 8 size, 16 createdAt, 32 hidden. A field is only
     * sized and written while its bit is set, even if its value equals the default.
     */
    final class Attachment extends MessageNano {
        private static volatile Attachment[] cachedArray;
        // presence bits of the optional fields
        private int bitField0;
        public Metadata2 metadata;
        private String name;
        private String label;
        private String path;
        private long size;
        private long createdAt;
        private boolean hidden;

        public Attachment() {
            clear();
        }

        public static Attachment parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Attachment().mergeFrom(input);
        }

        public static Attachment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Attachment(), data);
        }

        /**
         * Double-checked lazy init. The volatile field makes the array published inside the lock
         * visible to threads that skip the lock.
         */
        public static Attachment[] emptyArray() {
            if (cachedArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedArray == null) {
                        cachedArray = new Attachment[0];
                    }
                }
            }
            return cachedArray;
        }

        public boolean hasSize() {
            return (bitField0 & 8) != 0;
        }

        public boolean hasPath() {
            return (bitField0 & 4) != 0;
        }

        public boolean hasCreatedAt() {
            return (bitField0 & 16) != 0;
        }

        public boolean hasName() {
            return (bitField0 & 1) != 0;
        }

        public boolean hasLabel() {
            return (bitField0 & 2) != 0;
        }

        @Override
        public Attachment mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted, so parsing stops and the message built
                // so far is returned.
                if (tag == 0) {
                    return this;
                }
                // Tags are (field number << 3) | wire type. 10, 18, 26 and 34 are fields 1–4 as
                // length-delimited, and 40, 48 and 56 are fields 5–7 as varints. For example, 40 =
                // 5 << 3 | 0.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 40) {
                                    if (tag != 48) {
                                        if (tag != 56) {
                                            // Unrecognised tags are skipped so newer senders stay
                                            // readable. A false result ends the parse early
                                            // without an error.
                                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            hidden = input.readBool();
                                            bitField0 |= 0x20;
                                        }
                                    } else {
                                        createdAt = input.readInt64();
                                        bitField0 |= 0x10;
                                    }
                                } else {
                                    size = input.readInt64();
                                    bitField0 |= 8;
                                }
                            } else {
                                path = input.readString();
                                bitField0 |= 4;
                            }
                        } else {
                            label = input.readString();
                            bitField0 |= 2;
                        }
                    } else {
                        name = input.readString();
                        bitField0 |= 1;
                    }
                } else {
                    // A repeated field 1 merges into the existing Metadata2 instead of replacing
                    // it. Its presence is tracked by null, not by a bit.
                    if (metadata == null) {
                        metadata = new Metadata2();
                    }
                    input.readMessage(metadata);
                }
            }
        }

        public Attachment setHidden(boolean value) {
            hidden = value;
            bitField0 |= 0x20;
            return this;
        }

        /**
         * Setting 0 still sets the bit, so field 5 is serialized even though its value matches the
         * default.
         */
        public Attachment setSize(long value) {
            size = value;
            bitField0 |= 8;
            return this;
        }

        public Attachment setPath(String value) {
            // Null is rejected here, so a set string field is never null when it is sized or
            // written.
            Objects.requireNonNull(value);
            path = value;
            bitField0 |= 4;
            return this;
        }

        public Attachment setCreatedAt(long value) {
            createdAt = value;
            bitField0 |= 0x10;
            return this;
        }

        public Attachment setName(String value) {
            Objects.requireNonNull(value);
            name = value;
            bitField0 |= 1;
            return this;
        }

        public Attachment setLabel(String value) {
            Objects.requireNonNull(value);
            label = value;
            bitField0 |= 2;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // This must mirror writeTo field for field. Otherwise the computed size no longer
            // matches the bytes written.
            int size2 = super.computeSerializedSize();
            Metadata2 meta = metadata;
            if (meta != null) {
                size2 += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }
            if ((bitField0 & 1) != 0) {
                size2 += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if ((bitField0 & 2) != 0) {
                size2 += CodedOutputByteBufferNano.computeStringSize(3, label);
            }
            if ((bitField0 & 4) != 0) {
                size2 += CodedOutputByteBufferNano.computeStringSize(4, path);
            }
            if ((bitField0 & 8) != 0) {
                size2 += CodedOutputByteBufferNano.computeUInt64Size(5, size);
            }
            if ((bitField0 & 16) != 0) {
                size2 += CodedOutputByteBufferNano.computeUInt64Size(6, createdAt);
            }
            return (bitField0 & 32) != 0 ? size2 + CodedOutputByteBufferNano.computeBoolSize(7, hidden) : size2;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order, with the superclass output last.
            Metadata2 meta = metadata;
            if (meta != null) {
                output.writeMessage(1, meta);
            }
            if ((bitField0 & 1) != 0) {
                output.writeString(2, name);
            }
            if ((bitField0 & 2) != 0) {
                output.writeString(3, label);
            }
            if ((bitField0 & 4) != 0) {
                output.writeString(4, path);
            }
            if ((bitField0 & 8) != 0) {
                output.writeUInt64(5, size);
            }
            if ((bitField0 & 16) != 0) {
                output.writeUInt64(6, createdAt);
            }
            if ((bitField0 & 32) != 0) {
                output.writeBool(7, hidden);
            }
            super.writeTo(output);
        }

        /**
         * Resets every field to its default and drops all presence bits. A cachedSize of -1 marks
         * the size as not yet computed.
         */
        public Attachment clear() {
            bitField0 = 0;
            metadata = null;
            name = "";
            label = "";
            path = "";
            size = 0L;
            createdAt = 0L;
            hidden = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Each clearX restores the default and drops the bit, so the field is omitted from output
         * rather than written as its default.
         */
        public Attachment clearHidden() {
            hidden = false;
            bitField0 &= ~32;
            return this;
        }

        public Attachment clearSize() {
            size = 0L;
            bitField0 &= ~8;
            return this;
        }

        public Attachment clearPath() {
            path = "";
            bitField0 &= ~4;
            return this;
        }

        public Attachment clearCreatedAt() {
            createdAt = 0L;
            bitField0 &= ~16;
            return this;
        }

        public Attachment clearName() {
            name = "";
            bitField0 &= ~1;
            return this;
        }

        public Attachment clearLabel() {
            label = "";
            bitField0 &= ~2;
            return this;
        }

        public boolean isHidden() {
            return hidden;
        }

        public long getSize() {
            return size;
        }

        public String getPath() {
            return path;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public boolean hasHidden() {
            return (bitField0 & 32) != 0;
        }
    }

    /**
     * Nano message with eleven fields. Five scalar fields record presence in presenceBits; message
     * and repeated fields count as present when non-null or non-empty.
     */
    final class Event2 extends MessageNano {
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

        public static Event2 parseFrom(CodedInputByteBufferNano in) throws IOException { return new Event2().mergeFrom(in); }
        public static Event2 parseFromBytes(byte[] d) throws InvalidProtocolBufferNanoException { return mergeFrom(new Event2(), d); }
        public static Event2[] emptyArray() { if (emptyCache == null) synchronized (InternalNano.LAZY_INIT_LOCK) { if (emptyCache == null) emptyCache = new Event2[0]; } return emptyCache; }

        public boolean hasTimestamp() { return (presenceBits & 0x1) != 0; }
        public boolean hasVisible() { return (presenceBits & 0x10) != 0; }
        public boolean hasEnabled() { return (presenceBits & 0x8) != 0; }
        public boolean hasDescription() { return (presenceBits & 0x4) != 0; }
        public boolean hasName() { return (presenceBits & 0x2) != 0; }

        @Override
        public Event2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        int arr = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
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
                        int arr = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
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
                        int arr = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                        int l = groups == null ? 0 : groups.length; int n = l + arr; Batch[] tmp = new Batch[n];
                        if (l != 0) System.arraycopy(groups, 0, tmp, 0, l);
                        for (; l < n - 1; l++) { tmp[l] = new Batch(); input.readMessage(tmp[l]); input.readTag(); }
                        tmp[l] = new Batch(); input.readMessage(tmp[l]); groups = tmp; continue;
                    }
                    case 88: { visible = input.readBool(); presenceBits |= 0x10; continue; }
                    // Unknown fields are kept for re-serialization. A false return ends parsing
                    // early.
                    default: if (!WireFormatNano.parseUnknownField(input, t)) return this; continue;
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
            if (header != null) s += CodedOutputByteBufferNano.computeMessageSize(1, header);
            // codes are always written unpacked, one field-2 tag per element.
            if (codes != null && codes.length > 0) {
                int ds = 0;
                for (int i = 0; i < codes.length; i++) ds += CodedOutputByteBufferNano.computeInt32SizeNoTag(codes[i]);
                // Field 2's varint tag (16) fits in one byte, so each element adds one tag byte.
                // For example, three codes add 3 bytes on top of their data sizes.
                s += ds + codes.length * 1;
            }
            if (first != null) s += CodedOutputByteBufferNano.computeMessageSize(3, first);
            if (second != null) s += CodedOutputByteBufferNano.computeMessageSize(4, second);
            if ((presenceBits & 0x2) != 0) s += CodedOutputByteBufferNano.computeStringSize(5, name);
            if ((presenceBits & 0x4) != 0) s += CodedOutputByteBufferNano.computeStringSize(6, description);
            if ((presenceBits & 0x8) != 0) s += CodedOutputByteBufferNano.computeBoolSize(7, enabled);
            // Null elements are skipped here and in writeTo alike, so the computed size matches
            // the bytes written.
            if (items != null && items.length > 0) for (int i = 0; i < items.length; i++) { Item2 it = items[i]; if (it != null) s += CodedOutputByteBufferNano.computeMessageSize(8, it); }
            if ((presenceBits & 0x1) != 0) s += CodedOutputByteBufferNano.computeUInt64Size(9, timestamp);
            if (groups != null && groups.length > 0) for (int i = 0; i < groups.length; i++) { Batch b = groups[i]; if (b != null) s += CodedOutputByteBufferNano.computeMessageSize(10, b); }
            if ((presenceBits & 0x10) != 0) s += CodedOutputByteBufferNano.computeBoolSize(11, visible);
            return s;
        }

        @Override public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            // Known fields go out in ascending field number, followed by the preserved unknown
            // fields.
            if (header != null) out.writeMessage(1, header);
            if (codes != null && codes.length > 0) for (int i = 0; i < codes.length; i++) out.writeInt32(2, codes[i]);
            if (first != null) out.writeMessage(3, first);
            if (second != null) out.writeMessage(4, second);
            if ((presenceBits & 0x2) != 0) out.writeString(5, name);
            if ((presenceBits & 0x4) != 0) out.writeString(6, description);
            if ((presenceBits & 0x8) != 0) out.writeBool(7, enabled);
            if (items != null && items.length > 0) for (int i = 0; i < items.length; i++) { Item2 it = items[i]; if (it != null) out.writeMessage(8, it); }
            if ((presenceBits & 0x1) != 0) out.writeUInt64(9, timestamp);
            if (groups != null && groups.length > 0) for (int i = 0; i < groups.length; i++) { Batch b = groups[i]; if (b != null) out.writeMessage(10, b); }
            if ((presenceBits & 0x10) != 0) out.writeBool(11, visible);
            super.writeTo(out);
        }

        public Event2 clear() {
            // Repeated fields reset to shared empty arrays, not null, and all presence bits drop
            // together.
            presenceBits = 0; timestamp = 0L; header = null; codes = WireFormatNano.EMPTY_INT_ARRAY; first = null; second = null;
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

  /**
   * Holds a list of Sample (field 1) and an optional kind (field 2). Bit 0x01 of bits records
   * whether kind is set.
   */
  final class Item2 extends MessageNano {
    private int kind;
    public Sample[] samples;
    private int bits;
    private static volatile Item2[] emptyCache;
    public Item2() {
      clear();
    }

    /**
     * Lazily creates one shared zero-length array. volatile lets later callers read it without
     * taking the lock. The second null check stops two threads that both saw null from each
     * storing a new array. A zero-length array has no slots, so sharing it carries no state
     * between callers.
     */
    public static Item2[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Item2[0];
          }
        }
      }
      return emptyCache;
    }

    /**
     * Reads until a tag of 0 or until parseUnknownField returns false.
     */
    public static Item2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Item2().mergeFrom(input);
    }

    public static Item2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Item2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null entries are skipped here and in writeTo under the same test, so the computed size
      // matches the bytes written.
      if (samples != null && samples.length > 0) {
        for (int i = 0; i < samples.length; i++) {
          Sample element = samples[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, element);
          }
        }
      }
      // kind is counted only when its has-bit is set. So setKind(0) writes an explicit zero, while
      // a cleared or never-set kind writes nothing.
      if ((bits & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (samples != null && samples.length > 0) {
        for (int i = 0; i < samples.length; i++) {
          Sample element = samples[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if ((bits & 1) != 0) {
        output.writeInt32(2, kind);
      }
      super.writeTo(output);
    }

    /**
     * Resets every field and has-bit. samples gets the shared empty array, so it is non-null after
     * clear. Because the field is public, a caller may still set it to null, and size and write
     * both allow for that.
     */
    public Item2 clear() {
      bits = 0;
      samples = Sample.emptyArray();
      kind = 0;
      // Set to -1 whenever contents are reset, so no size cached for the old contents is reused.
      cachedSize = -1;
      return this;
    }

    public Item2 clearKind() {
      kind = 0;
      bits &= ~0x00000001;
      return this;
    }

    public int getKind() {
      return kind;
    }

    public boolean hasKind() {
      return (bits & 0x00000001) != 0;
    }

    @Override
    public Item2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), one length-delimited Sample.
          case 10:
            // Repeated message field: grow the array and read every element that follows.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            // New elements are appended after those already held, so merging two encodings
            // concatenates the sample lists. For example, 2 held samples plus a run of 3 gives an
            // array of 5, with the old two first.
            int i = samples == null ? 0 : samples.length;
            Sample[] newArray = new Sample[i + arrayLength];
            if (i != 0) {
              System.arraycopy(samples, 0, newArray, 0, i);
            }
            // Every element but the last is followed by readTag, which consumes the next tag-10
            // header so the next readMessage starts at an element body. This holds only if
            // arrayLength counts back-to-back tag-10 entries starting here.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Sample();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // The last element is read with no trailing readTag, so the outer loop's readTag sees
            // whatever tag follows the run. This step assumes arrayLength is at least 1.
            newArray[i] = new Sample();
            input.readMessage(newArray[i]);
            samples = newArray;
            break;
          // Tag 16 is field 2 as a varint (2 << 3 | 0).
          case 16:
            // Only known enum values are stored; others are skipped.
            int kind = input.readInt32();
            // A value outside this list leaves kind and its has-bit as they were. The number
            // already read is not kept anywhere by this code.
            switch (kind) {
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
              case 1000:
              case 1001:
              case 1002:
              case 1201:
              case 1202:
              case 1203:
              case 1204:
              case 1205:
              case 1206:
              case 1207:
              case 1208:
              case 1209:
              case 1210:
              case 1211:
              case 1212:
              case 1213:
              case 1214:
              case 1215:
              case 1216:
              case 1217:
              case 1301:
              case 1302:
              case 1303:
              case 1304:
              case 1305:
              case 1306:
              case 1307:
              case 1308:
              case 1401:
              case 1402:
              case 1403:
              case 1404:
              case 1405:
              case 1500:
              case 1501:
              case 1601:
              case 1602:
              case 1603:
              case 1604:
              case 1605:
              case 1606:
              case 1607:
              case 1608:
              case 1609:
              case 1610:
              case 1611:
              case 1612:
              case 1613:
              case 1614:
              case 1700:
              case 1701:
              case 1702:
              case 1703:
              case 1704:
              case 1705:
              case 1706:
              case 1707:
              case 1708:
              case 1709:
                // A later known value overwrites an earlier one, so the last known value in the
                // input wins.
                this.kind = kind;
                bits |= 0x00000001;
                break;
            }
            break;
          default:
            // When this returns false, parsing stops and the message is returned with what was
            // read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    /**
     * Accepts any int, including values mergeFrom would skip. Once set, the value is written as
     * given.
     */
    public Item2 setKind(final int value) {
      kind = value;
      bits |= 0x00000001;
      return this;
    }
  }

  /**
   * Six fields. The has-bits are 0x01 index, 0x02 name, 0x04 unit, 0x08 flags (field 5) and 0x10
   * priority (field 6). Bit order therefore skips field 4, which uses null instead of a bit.
   */
  final class Sample extends MessageNano {
    private int index;
    private int flags;
    private String name;
    private String unit;
    private int priority;
    /**
     * This field has no has-bit. Presence is value != null, which is what size and write test.
     */
    public TypedValue2 value;
    private int bits;
    private static volatile Sample[] emptyCache;
    public Sample() {
      clear();
    }

    public static Sample parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Sample().mergeFrom(input);
    }

    public static Sample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Sample(), data);
    }

    public static Sample[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Sample[0];
          }
        }
      }
      return emptyCache;
    }

    public boolean hasFlags() {
      return (bits & 0x00000008) != 0;
    }

    public boolean hasName() {
      return (bits & 0x00000002) != 0;
    }

    @Override
    public Sample mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tags 8, 40 and 48 are fields 1, 5 and 6 as varints. Tags 18, 26 and 34 are fields 2, 3
          // and 4 as length-delimited values (for example 2 << 3 | 2 = 18).
          case 8:
            index = input.readInt32();
            bits |= 0x00000001;
            break;
          case 18:
            name = input.readString();
            bits |= 0x00000002;
            break;
          case 26:
            unit = input.readString();
            bits |= 0x00000004;
            break;
          case 34:
            // Repeated occurrences of field 4 merge into the same TypedValue2 instead of replacing
            // it. Fields set by an earlier occurrence survive unless a later one overwrites them.
            if (value == null) {
              value = new TypedValue2();
            }
            input.readMessage(value);
            break;
          case 40:
            flags = input.readInt32();
            bits |= 0x00000008;
            break;
          case 48:
            priority = input.readInt32();
            bits |= 0x00000010;
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public Sample setPriority(final int value) {
      priority = value;
      bits |= 0x00000010;
      return this;
    }

    public Sample setIndex(final int value) {
      index = value;
      bits |= 0x00000001;
      return this;
    }

    /**
     * requireNonNull throws before any assignment, so a null argument leaves unit and its bit
     * unchanged.
     */
    public Sample setUnit(final String value) {
      unit = Objects.requireNonNull(value);
      bits |= 0x00000004;
      return this;
    }

    public Sample setFlags(final int value) {
      flags = value;
      bits |= 0x00000008;
      return this;
    }

    public Sample setName(final String value) {
      name = Objects.requireNonNull(value);
      bits |= 0x00000002;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bits & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, index);
      }
      if ((bits & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, name);
      }
      if ((bits & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, unit);
      }
      if (value != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(4, value);
      }
      if ((bits & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, flags);
      }
      if ((bits & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(6, priority);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bits & 0x00000001) != 0) {
        output.writeInt32(1, index);
      }
      if ((bits & 0x00000002) != 0) {
        output.writeString(2, name);
      }
      if ((bits & 0x00000004) != 0) {
        output.writeString(3, unit);
      }
      if (value != null) {
        output.writeMessage(4, value);
      }
      if ((bits & 0x00000008) != 0) {
        output.writeInt32(5, flags);
      }
      if ((bits & 0x00000010) != 0) {
        output.writeInt32(6, priority);
      }
      super.writeTo(output);
    }

    public Sample clear() {
      bits = 0;
      index = 0;
      // Strings start as "" here and setters reject null, so these getters return null only if
      // parsing stores one.
      name = "";
      unit = "";
      value = null;
      flags = 0;
      priority = 0;
      cachedSize = -1;
      return this;
    }

    public Sample clearPriority() {
      priority = 0;
      bits &= ~0x00000010;
      return this;
    }

    public Sample clearIndex() {
      index = 0;
      bits &= ~0x00000001;
      return this;
    }

    public Sample clearUnit() {
      unit = "";
      bits &= ~0x00000004;
      return this;
    }

    public Sample clearFlags() {
      flags = 0;
      bits &= ~0x00000008;
      return this;
    }

    public Sample clearName() {
      name = "";
      bits &= ~0x00000002;
      return this;
    }

    public int getPriority() {
      return priority;
    }

    public int getIndex() {
      return index;
    }

    public String getUnit() {
      return unit;
    }

    public int getFlags() {
      return flags;
    }

    public String getName() {
      return name;
    }

    public boolean hasPriority() {
      return (bits & 0x00000010) != 0;
    }

    public boolean hasIndex() {
      return (bits & 0x00000001) != 0;
    }

    public boolean hasUnit() {
      return (bits & 0x00000004) != 0;
    }
  }

  /**
   * Fields 1 to 5 are kind, text, flag, number and decimal. Has-bits 0x01 to 0x10 follow the same
   * order.
   */
  final class TypedValue2 extends MessageNano {
    private int kind;
    private String text;
    private boolean flag;
    private double decimal;
    private long number;
    private int bits;
    private static volatile TypedValue2[] emptyCache;
    public TypedValue2() {
      clear();
    }

    public static TypedValue2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new TypedValue2().mergeFrom(input);
    }

    public static TypedValue2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TypedValue2(), data);
    }

    public static TypedValue2[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new TypedValue2[0];
          }
        }
      }
      return emptyCache;
    }

    public boolean hasText() {
      return (bits & 0x00000002) != 0;
    }

    public boolean hasKind() {
      return (bits & 0x00000001) != 0;
    }

    @Override
    public TypedValue2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            // Only known enum values are stored; others are skipped.
            int kind = input.readInt32();
            // Only kind values 0 to 5 are stored.
            switch (kind) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
                this.kind = kind;
                bits |= 0x00000001;
                break;
            }
            break;
          case 18:
            text = input.readString();
            bits |= 0x00000002;
            break;
          case 24:
            flag = input.readBool();
            bits |= 0x00000004;
            break;
          case 32:
            number = input.readInt64();
            bits |= 0x00000008;
            break;
          // Tag 41 is field 5 with wire type 1 (5 << 3 | 1), a fixed 8-byte double. A varint
          // encoding of field 5 (tag 40) falls to the default branch.
          case 41:
            decimal = input.readDouble();
            bits |= 0x00000010;
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public TypedValue2 setFlag(final boolean value) {
      flag = value;
      bits |= 0x00000004;
      return this;
    }

    public TypedValue2 setDecimal(final double value) {
      decimal = value;
      bits |= 0x00000010;
      return this;
    }

    public TypedValue2 setNumber(final long value) {
      number = value;
      bits |= 0x00000008;
      return this;
    }

    public TypedValue2 setText(final String value) {
      text = Objects.requireNonNull(value);
      bits |= 0x00000002;
      return this;
    }

    public TypedValue2 setKind(final int value) {
      kind = value;
      bits |= 0x00000001;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bits & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
      }
      if ((bits & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, text);
      }
      if ((bits & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, flag);
      }
      if ((bits & 0x00000008) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(4, number);
      }
      if ((bits & 0x00000010) != 0) {
        size += CodedOutputByteBufferNano.computeDoubleSize(5, decimal);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bits & 0x00000001) != 0) {
        output.writeInt32(1, kind);
      }
      if ((bits & 0x00000002) != 0) {
        output.writeString(2, text);
      }
      if ((bits & 0x00000004) != 0) {
        output.writeBool(3, flag);
      }
      if ((bits & 0x00000008) != 0) {
        output.writeInt64(4, number);
      }
      if ((bits & 0x00000010) != 0) {
        output.writeDouble(5, decimal);
      }
      super.writeTo(output);
    }

    public TypedValue2 clear() {
      bits = 0;
      kind = 0;
      text = "";
      flag = false;
      number = 0L;
      // The long literal widens to 0.0 for the double field.
      decimal = 0L;
      cachedSize = -1;
      return this;
    }

    public TypedValue2 clearFlag() {
      flag = false;
      bits &= ~0x00000004;
      return this;
    }

    public TypedValue2 clearDecimal() {
      decimal = 0L;
      bits &= ~0x00000010;
      return this;
    }

    public TypedValue2 clearNumber() {
      number = 0L;
      bits &= ~0x00000008;
      return this;
    }

    public TypedValue2 clearText() {
      text = "";
      bits &= ~0x00000002;
      return this;
    }

    public TypedValue2 clearKind() {
      kind = 0;
      bits &= ~0x00000001;
      return this;
    }

    public boolean getFlag() {
      return flag;
    }

    public double getDecimal() {
      return decimal;
    }

    public long getNumber() {
      return number;
    }

    public String getText() {
      return text;
    }

    public int getKind() {
      return kind;
    }

    public boolean hasFlag() {
      return (bits & 0x00000004) != 0;
    }

    public boolean hasDecimal() {
      return (bits & 0x00000010) != 0;
    }

    public boolean hasNumber() {
      return (bits & 0x00000008) != 0;
    }
  }

  /**
   * Field 1 is code (known values 0 to 9), field 2 is key and field 3 is value. Has-bits are 0x01,
   * 0x02 and 0x04 in the same order.
   */
  final class Annotation2 extends MessageNano {
    private int code;
    private String key;
    private int bits;
    private static volatile Annotation2[] emptyCache;
    private String value;
    public Annotation2() {
      clear();
    }

    public static Annotation2[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Annotation2[0];
          }
        }
      }
      return emptyCache;
    }

    public static Annotation2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Annotation2().mergeFrom(input);
    }

    public static Annotation2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Annotation2(), data);
    }

    public Annotation2 setValue(final String value) {
      // The parameter shadows the field, so the assignment needs this.value.
      this.value = Objects.requireNonNull(value);
      bits |= 0x00000004;
      return this;
    }

    public Annotation2 setKey(final String value) {
      key = Objects.requireNonNull(value);
      bits |= 0x00000002;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bits & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, code);
      }
      if ((bits & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(2, key);
      }
      if ((bits & 0x00000004) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(3, value);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bits & 0x00000001) != 0) {
        output.writeInt32(1, code);
      }
      if ((bits & 0x00000002) != 0) {
        output.writeString(2, key);
      }
      if ((bits & 0x00000004) != 0) {
        output.writeString(3, value);
      }
      super.writeTo(output);
    }

    public Annotation2 clear() {
      bits = 0;
      code = 0;
      key = "";
      value = "";
      cachedSize = -1;
      return this;
    }

    public Annotation2 clearCode() {
      code = 0;
      bits &= ~0x00000001;
      return this;
    }

    public Annotation2 clearValue() {
      value = "";
      bits &= ~0x00000004;
      return this;
    }

    public Annotation2 clearKey() {
      key = "";
      bits &= ~0x00000002;
      return this;
    }

    public int getCode() {
      return code;
    }

    public String getValue() {
      return value;
    }

    public String getKey() {
      return key;
    }

    public boolean hasCode() {
      return (bits & 0x00000001) != 0;
    }

    public boolean hasValue() {
      return (bits & 0x00000004) != 0;
    }

    public boolean hasKey() {
      return (bits & 0x00000002) != 0;
    }

    @Override
    public Annotation2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            // Only known enum values are stored; others are skipped.
            int code = input.readInt32();
            switch (code) {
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
                this.code = code;
                bits |= 0x00000001;
                break;
            }
            break;
          case 18:
            key = input.readString();
            bits |= 0x00000002;
            break;
          case 26:
            value = input.readString();
            bits |= 0x00000004;
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public Annotation2 setCode(final int value) {
      code = value;
      bits |= 0x00000001;
      return this;
    }
  }

  /**
   * A single optional string, field 1. Its tag 10 is 1 << 3 | 2.
   */
  final class Note extends MessageNano {
    private String text;
    private int bits;
    private static volatile Note[] emptyCache;
    public Note() {
      clear();
    }

    public static Note[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Note[0];
          }
        }
      }
      return emptyCache;
    }

    public static Note parseFrom(CodedInputByteBufferNano input) throws IOException {
      return new Note().mergeFrom(input);
    }

    public static Note parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Note(), data);
    }

    public Note clearText() {
      text = "";
      bits &= ~0x00000001;
      return this;
    }

    public String getText() {
      return text;
    }

    public boolean hasText() {
      return (bits & 0x00000001) != 0;
    }

    @Override
    public Note mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            text = input.readString();
            bits |= 0x00000001;
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    public Note setText(final String value) {
      text = Objects.requireNonNull(value);
      bits |= 0x00000001;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if ((bits & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, text);
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((bits & 0x00000001) != 0) {
        output.writeString(1, text);
      }
      super.writeTo(output);
    }

    public Note clear() {
      bits = 0;
      text = "";
      cachedSize = -1;
      return this;
    }
  }
  /**
   * Presence bits follow field numbers, not declaration order: label 0x1, timestamp 0x2, count
   * 0x4, source 0x8, enabled 0x10, duration 0x20. Every has, set, clear, merge, size and write
   * method must use the same bit for a given field.
   */
  final class Event extends MessageNano {
    // One bit per optional field, set once the field has been assigned.
    private int presenceBits;
    private String label;
    private long timestamp;
    private int count;
    private boolean enabled;
    private String source;
    private long duration;
    public Event() {
      clear();
    }
    public static Event parseFromStream(CodedInputByteBufferNano input) throws IOException {
      return new Event().mergeFrom(input);
    }
    public static Event parseFromBytes(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new Event(), data);
    }
    private static volatile Event[] emptyCache;
    /**
     * Double-checked locking on a volatile field, so every caller gets the same shared zero-length
     * array.
     */
    public static Event[] emptyArray() {
      if (emptyCache == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Event[0];
          }
        }
      }
      return emptyCache;
    }
    /**
     * This is the only way to tell an unset field from one set to its default, since the getter
     * returns the default either way.
     */
    public boolean hasLabel() {
      return (presenceBits & 0x1) != 0;
    }
    public String getLabel() {
      return label;
    }
    public boolean hasTimestamp() {
      return (presenceBits & 0x2) != 0;
    }
    public long getTimestamp() {
      return timestamp;
    }
    public boolean hasCount() {
      return (presenceBits & 0x4) != 0;
    }
    public int getCount() {
      return count;
    }
    public boolean hasEnabled() {
      return (presenceBits & 0x10) != 0;
    }
    public boolean getEnabled() {
      return enabled;
    }
    public boolean hasSource() {
      return (presenceBits & 0x8) != 0;
    }
    public String getSource() {
      return source;
    }
    public boolean hasDuration() {
      return (presenceBits & 0x20) != 0;
    }
    public long getDuration() {
      return duration;
    }
    @Override
    public Event mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Fields absent from the input keep their current values. A field that appears more than
      // once keeps the last value read.
      while (true) {
        int tag = input.readTag();
        // Each tag is (field number << 3) | wire type. For example, 34 = 4 << 3 | 2 is the
        // length-delimited source, and 40 = 5 << 3 | 0 is the varint enabled. A tag of 0 ends the
        // input.
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown tags are skipped, and merging stops as soon as skipField returns false.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            label = input.readString();
            presenceBits |= 0x1;
            break;
          }
          case 16: {
            timestamp = input.readInt64();
            presenceBits |= 0x2;
            break;
          }
          case 24: {
            count = input.readInt32();
            presenceBits |= 0x4;
            break;
          }
          case 34: {
            source = input.readString();
            presenceBits |= 0x8;
            break;
          }
          case 40: {
            enabled = input.readBool();
            presenceBits |= 0x10;
            break;
          }
          case 48: {
            // This is read as unsigned 64-bit into a signed long, so values above Long.MAX_VALUE
            // come back negative.
            duration = input.readUInt64();
            presenceBits |= 0x20;
            break;
          }
        }
      }
    }
    public Event setLabel(String value) {
      // Null is rejected with a NullPointerException. The bit is set even for the empty string, so
      // an explicitly set default is still serialized.
      label = Objects.requireNonNull(value);
      presenceBits |= 0x1;
      return this;
    }
    public Event setTimestamp(long value) {
      // The bit is set even when the value is 0, so the field is written out anyway.
      timestamp = value;
      presenceBits |= 0x2;
      return this;
    }
    public Event setCount(int value) {
      count = value;
      presenceBits |= 0x4;
      return this;
    }
    public Event setEnabled(boolean value) {
      enabled = value;
      presenceBits |= 0x10;
      return this;
    }
    public Event setSource(String value) {
      source = Objects.requireNonNull(value);
      presenceBits |= 0x8;
      return this;
    }
    public Event setDuration(long value) {
      duration = value;
      presenceBits |= 0x20;
      return this;
    }
    @Override
    public int computeSerializedSize() {
      // This must test the same bits as writeTo, so that the computed size matches the bytes
      // actually written.
      int total = super.computeSerializedSize();
      if ((presenceBits & 0x1) != 0) {
        total += CodedOutputByteBufferNano.computeStringSize(1, label);
      }
      if ((presenceBits & 0x2) != 0) {
        total += CodedOutputByteBufferNano.computeUInt64Size(2, timestamp);
      }
      if ((presenceBits & 0x4) != 0) {
        total += CodedOutputByteBufferNano.computeUInt32Size(3, count);
      }
      if ((presenceBits & 0x8) != 0) {
        total += CodedOutputByteBufferNano.computeStringSize(4, source);
      }
      if ((presenceBits & 0x10) != 0) {
        total += CodedOutputByteBufferNano.computeBoolSize(5, enabled);
      }
      if ((presenceBits & 0x20) != 0) {
        total += CodedOutputByteBufferNano.computeInt64Size(6, duration);
      }
      return total;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if ((presenceBits & 0x1) != 0) {
        output.writeString(1, label);
      }
      if ((presenceBits & 0x2) != 0) {
        output.writeUInt64(2, timestamp);
      }
      if ((presenceBits & 0x4) != 0) {
        output.writeUInt32(3, count);
      }
      if ((presenceBits & 0x8) != 0) {
        output.writeString(4, source);
      }
      if ((presenceBits & 0x10) != 0) {
        output.writeBool(5, enabled);
      }
      if ((presenceBits & 0x20) != 0) {
        output.writeInt64(6, duration);
      }
      // Base-class output comes after all six fields.
      super.writeTo(output);
    }
    public Event clear() {
      presenceBits = 0;
      // Strings go back to "" rather than null, matching the non-null values the setters require.
      label = "";
      timestamp = 0;
      count = 0;
      enabled = false;
      source = "";
      duration = 0;
      // cachedSize goes back to -1 because the field values it was measured from have just
      // changed.
      cachedSize = -1;
      return this;
    }
    public Event clearLabel() {
      label = "";
      // Each mask is the complement of that field's bit, e.g. 0xFFFFFFFE = ~0x1, so only label's
      // bit is cleared.
      presenceBits &= 0xFFFFFFFE;
      return this;
    }
    public Event clearTimestamp() {
      timestamp = 0;
      presenceBits &= 0xFFFFFFFD;
      return this;
    }
    public Event clearCount() {
      count = 0;
      presenceBits &= 0xFFFFFFFB;
      return this;
    }
    public Event clearEnabled() {
      enabled = false;
      presenceBits &= 0xFFFFFFEF;
      return this;
    }
    public Event clearSource() {
      source = "";
      presenceBits &= 0xFFFFFFF7;
      return this;
    }
    public Event clearDuration() {
      duration = 0;
      presenceBits &= 0xFFFFFFDF;
      return this;
    }
  }
  interface FieldConstants {
    int FIELD_0 = 0;
    int FIELD_1 = 1;
    int FIELD_2 = 2;
    int FIELD_3 = 3;
    int FIELD_4 = 4;
    int FIELD_5 = 5;
    int FIELD_6 = 6;
    int FIELD_7 = 7;
  }
  interface TypeConstants {
    int TYPE_0 = 0;
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_4 = 4;
    int TYPE_5 = 5;
    int TYPE_6 = 6;
  }
  interface StateConstants {
    int STATE_0 = 0;
    int STATE_1 = 1;
    int STATE_2 = 2;
    int STATE_3 = 3;
    int STATE_4 = 4;
    int STATE_5 = 5;
  }
  interface UnitConstants {
    int UNIT_0 = 0;
    int UNIT_1 = 1;
    int UNIT_2 = 2;
    int UNIT_3 = 3;
    int UNIT_4 = 4;
    int UNIT_5 = 5;
    int UNIT_6 = 6;
    int UNIT_7 = 7;
    int UNIT_8 = 8;
    int UNIT_9 = 9;
  }
  interface PhaseConstants {
    int PHASE_0 = 0;
    int PHASE_1 = 1;
    int PHASE_2 = 2;
    int PHASE_3 = 3;
    int PHASE_4 = 4;
    int PHASE_5 = 5;
    int PHASE_6 = 6;
  }
  interface SizeConstants {
    int SIZE_0 = 0;
    int SIZE_1 = 1;
    int SIZE_2 = 2;
    int SIZE_3 = 3;
    int SIZE_4 = 4;
    int SIZE_5 = 5;
  }
  interface KindConstants {
    int KIND_0 = 0;
    int KIND_1 = 1;
    int KIND_2 = 2;
    int KIND_3 = 3;
  }
  interface OptionConstants {
    int OPTION_0 = 0;
    int OPTION_1 = 1;
    int OPTION_2 = 2;
  }
  interface StatusConstants {
    int STATUS_0 = 0;
    int STATUS_1 = 1;
    int STATUS_2 = 2;
    int STATUS_3 = 3;
    int STATUS_NEG3 = -3;
    int STATUS_NEG1 = -1;
  }
  interface CodeConstants {
    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_6 = 6;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_10 = 10;
    int CODE_11 = 11;
    int CODE_12 = 12;
    int CODE_13 = 13;
    int CODE_1000 = 1000;
    int CODE_1001 = 1001;
    int CODE_1002 = 1002;
    int CODE_1201 = 1201;
    int CODE_1202 = 1202;
    int CODE_1203 = 1203;
    int CODE_1204 = 1204;
    int CODE_1205 = 1205;
    int CODE_1206 = 1206;
    int CODE_1207 = 1207;
    int CODE_1208 = 1208;
    int CODE_1209 = 1209;
    int CODE_1210 = 1210;
    int CODE_1211 = 1211;
    int CODE_1212 = 1212;
    int CODE_1213 = 1213;
    int CODE_1214 = 1214;
    int CODE_1215 = 1215;
    int CODE_1216 = 1216;
    int CODE_1217 = 1217;
    int CODE_1301 = 1301;
    int CODE_1302 = 1302;
    int CODE_1303 = 1303;
    int CODE_1304 = 1304;
    int CODE_1305 = 1305;
    int CODE_1306 = 1306;
    int CODE_1307 = 1307;
    int CODE_1308 = 1308;
    int CODE_1401 = 1401;
    int CODE_1402 = 1402;
    int CODE_1403 = 1403;
    int CODE_1404 = 1404;
    int CODE_1405 = 1405;
    int CODE_1500 = 1500;
    int CODE_1501 = 1501;
    int CODE_1601 = 1601;
    int CODE_1602 = 1602;
    int CODE_1603 = 1603;
    int CODE_1604 = 1604;
    int CODE_1605 = 1605;
    int CODE_1606 = 1606;
    int CODE_1607 = 1607;
    int CODE_1608 = 1608;
    int CODE_1609 = 1609;
    int CODE_1610 = 1610;
    int CODE_1611 = 1611;
    int CODE_1612 = 1612;
    int CODE_1613 = 1613;
    int CODE_1614 = 1614;
    int CODE_1700 = 1700;
    int CODE_1701 = 1701;
    int CODE_1702 = 1702;
    int CODE_1703 = 1703;
    int CODE_1704 = 1704;
    int CODE_1705 = 1705;
    int CODE_1706 = 1706;
    int CODE_1707 = 1707;
    int CODE_1708 = 1708;
    int CODE_1709 = 1709;
  }
  interface WireConstants {
    int WIRE_0 = 0;
    int WIRE_1 = 1;
    int WIRE_2 = 2;
    int WIRE_3 = 3;
    int WIRE_4 = 4;
    int WIRE_5 = 5;
    int WIRE_6 = 6;
    int WIRE_7 = 7;
  }
  interface FlagConstants {
    int FLAG_0 = 0;
    int FLAG_1 = 1;
    int FLAG_2 = 2;
    int FLAG_3 = 3;
    int FLAG_4 = 4;
  }

    public static final class CarAttributes extends MessageNano {

        private static volatile CarAttributes[] _emptyArray;

        public static CarAttributes[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CarAttributes[0];
                    }
                }
            }
            return _emptyArray;
        }


        public CarAttributes() {
            clear();
        }

        public CarAttributes clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public CarAttributes mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Content extends MessageNano {

        private static volatile Content[] _emptyArray;

        public static Content[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Content[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Content() {
            clear();
        }

        public Content clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Content mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class ExtraInfo extends MessageNano {

        private static volatile ExtraInfo[] _emptyArray;

        public static ExtraInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraInfo[0];
                    }
                }
            }
            return _emptyArray;
        }


        public ExtraInfo() {
            clear();
        }

        public ExtraInfo clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public ExtraInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class Metadata2 extends MessageNano {

        private static volatile Metadata2[] _emptyArray;

        public static Metadata2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Metadata2[0];
                    }
                }
            }
            return _emptyArray;
        }


        public Metadata2() {
            clear();
        }

        public Metadata2 clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public Metadata2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    public static final class RecordItem extends MessageNano {

        private static volatile RecordItem[] _emptyArray;

        public static RecordItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecordItem[0];
                    }
                }
            }
            return _emptyArray;
        }


        public RecordItem() {
            clear();
        }

        public RecordItem clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public RecordItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }
}
