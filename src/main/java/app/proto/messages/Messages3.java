package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.nano.runtime.CodedInput;
import app.proto.nano.runtime.NanoMessage;
import app.proto.nano.runtime.ProtoLocks;
import app.proto.nano.runtime.WireFormat;

import java.io.IOException;
import java.util.Objects;

/**
 * Container of nano protobuf message types.
 */
public interface Messages3 {

/**
 * Bundle of a content header and a page.
 */
final class Bundle4 extends NanoMessage {
    /**
     * Shared zero-length array handed out by emptyArray. It is volatile so the double-checked
     * initialisation publishes a fully built array to other threads.
     */
    private static volatile Bundle4[] defaultInstances;

    /**
     * Message-typed fields have no presence bit. A non-null reference means present, and null
     * means the field is neither counted nor written.
     */
    public Content header;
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
            synchronized (ProtoLocks.LOCK) {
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
    public static Bundle4 parseFrom(CodedInput input) throws IOException {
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
        return NanoMessage.mergeFrom(new Bundle4(), data);
    }

    @Override
    public int computeSerializedSize() {
        // The base class's share is counted first here, while writeTo emits it after the known
        // fields. Both methods must test the same fields under the same conditions, or the
        // computed size will not match the bytes written.
        var size = super.computeSerializedSize();
        // The field is read into a local once so the null check and the size call see the same
        // reference.
        Content header = this.header;
        if (header != null) {
            size += CodedOutputByteBufferNano.w(1,
                    header);
        }
        Page page = this.page;
        if (page != null) {
            size += CodedOutputByteBufferNano.w(2, page);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Content header = this.header;
        if (header != null) {
            output.w0(1, header);
        }
        Page page = this.page;
        if (page != null) {
            output.w0(2, page);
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
    public Bundle4 mergeFrom(CodedInput input) throws IOException {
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
                    if (WireFormat.parseUnknownField(input, tag)) {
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
                    header = new Content();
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
final class Page extends NanoMessage {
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
    public Extras extras;
    public Thumbnail thumbnail;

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
    public static Page parseFrom(CodedInput input) throws IOException {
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
        return NanoMessage.mergeFrom(new Page(), data);
    }

    /**
     * Returns the default (empty) instances array, allocating lazily under lock.
     *
     * @return default instances array
     */
    public static Page[] emptyArray() {
        // Same lazy, double-checked allocation as in the other message types.
        if (defaultInstances == null) {
            synchronized (ProtoLocks.LOCK) {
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
            size += CodedOutputByteBufferNano.w(1,
                    info);
        }
        // Scalars are counted only when their presence bit is set, not because their value differs
        // from the default.
        if ((presenceBits & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, label);
        }
        if ((presenceBits & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.u(3, startTime);
        }
        if ((presenceBits & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.u(4, endTime);
        }
        Thumbnail thumbnail = this.thumbnail;
        if (thumbnail != null) {
            size += CodedOutputByteBufferNano.w(5, thumbnail);
        }
        Extras extras = this.extras;
        if (extras != null) {
            size += CodedOutputByteBufferNano.w(6, extras);
        }
        if ((presenceBits & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.s(7, pageNumber);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Annotation info = this.info;
        if (info != null) {
            output.w0(1, info);
        }
        if ((presenceBits & 0x00000001) != 0) {
            output.writeString(2, label);
        }
        if ((presenceBits & 0x00000002) != 0) {
            output.u0(3, startTime);
        }
        if ((presenceBits & 0x00000004) != 0) {
            output.u0(4, endTime);
        }
        Thumbnail thumbnail = this.thumbnail;
        if (thumbnail != null) {
            output.w0(5, thumbnail);
        }
        Extras extras = this.extras;
        if (extras != null) {
            output.w0(6, extras);
        }
        if ((presenceBits & 0x00000008) != 0) {
            output.s0(7, pageNumber);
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
    public Page mergeFrom(CodedInput input) throws IOException {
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
                                        if (WireFormat.parseUnknownField(input, tag)) {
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
                                        extras = new Extras();
                                    }
                                    input.readMessage(extras);
                                    continue;
                                }
                            } else {
                                if (thumbnail == null) {
                                    thumbnail = new Thumbnail();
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
 * Marker with an optional description.
 */
final class Marker extends NanoMessage {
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
            synchronized (ProtoLocks.LOCK) {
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
    public static Marker parseFrom(CodedInput input) throws IOException {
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
        return NanoMessage.mergeFrom(new Marker(), data);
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
            size += CodedOutputByteBufferNano.L(2, position);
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
            output.R0(2, position);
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
    public Marker mergeFrom(CodedInput input) throws IOException {
        while (true) {
            var tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10 and 26 are the strings in fields 1 and 3. Tag 16 is field 2 as a varint.
            if (tag != 10) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (WireFormat.parseUnknownField(input, tag)) {
                            continue;
                        }
                    } else {
                        description = input.readString();
                        presenceBits |= 4;
                        continue;
                    }
                } else {
                    // Zigzag decoding maps 1 to -1, 2 to 1 and 3 to -2, so small negative
                    // positions stay one byte on the wire.
                    position = input.readSInt32();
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
final class Annotation extends NanoMessage {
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
            synchronized (ProtoLocks.LOCK) {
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
    public static Annotation parseFrom(CodedInput input) throws IOException {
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
        return NanoMessage.mergeFrom(new Annotation(), data);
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
            size += CodedOutputByteBufferNano.w(3,
                    marker);
        }
        if ((presenceBits & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.u(4, timestamp);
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
            output.w0(3, marker);
        }
        if ((presenceBits & 0x00000004) != 0) {
            output.u0(4, timestamp);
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
    public Annotation mergeFrom(CodedInput input) throws IOException {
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
                                if (WireFormat.parseUnknownField(input, tag)) {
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
final class Item extends NanoMessage {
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
            synchronized (ProtoLocks.LOCK) {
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
    public static Item parseFrom(CodedInput input) throws IOException {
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
        return NanoMessage.mergeFrom(new Item(), data);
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
            // The size and the write for field 1 must match the zigzag form that mergeFrom reads
            // back with readSInt64.
            size += CodedOutputByteBufferNano.N(1, value);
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
            output.T0(1, value);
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
    public Item mergeFrom(CodedInput input) throws IOException {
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
                        if (WireFormat.parseUnknownField(input, tag)) {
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
                // Zigzag decoding turns 1 into -1 and 2 into 1, so small negative values stay
                // short.
                value = input.readSInt64();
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
final class Header extends NanoMessage {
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
            synchronized (ProtoLocks.LOCK) {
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
    public static Header parseFrom(CodedInput input) throws IOException {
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
        return NanoMessage.mergeFrom(new Header(), data);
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
    public Header mergeFrom(CodedInput input) throws IOException {
        while (true) {
            var tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10 and 18 are the key and the value, both length-delimited strings.
            if (tag != 10) {
                if (tag != 18) {
                    if (WireFormat.parseUnknownField(input, tag)) {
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
}
