/*
 * Defines message types that encode themselves to, and decode themselves from, the protocol buffer
 * wire format through the nano runtime. Each type follows one cycle. The constructor calls clear
 * to reset every field, then callers fill public fields or setters. computeSerializedSize and
 * writeTo emit fields in ascending field order, and mergeFrom reads tags until the input ends.
 * Types nest: Batch holds Label2 entries, ItemBatch holds DetailedEvent entries, Detail2 holds
 * ClientInfo and CounterEntry values, Bounds holds ClientInfo values, and ClientInfo holds an
 * AppVersion. Some scalars are written on every call, while others carry a presence flag or bit
 * and are written only once set.
 */
package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import java.util.Objects;
import app.proto.messages2.Messages10.Configuration2;
import app.proto.messages2.Messages10.EventHeader;
import app.proto.messages2.Messages10.GeoInfo;
import app.proto.messages2.Messages10.Metrics;

/**
 * Serves as a container for the message types. A class declared in an interface is implicitly
 * public and static, so the nested types written without those modifiers are still reachable as
 * Group.Label2, Group.Batch and so on.
 */
public interface Group {
/**
 * Holds a 64-bit code, a string and a 32-bit priority as fields 1 to 3. Each is written on every
 * call, even when it holds its default value, so there is no way to tell a sent zero from an unset
 * one.
 */
final class Label2 extends MessageNano
{

    public long code;

    /**
     * clear sets this to the empty string, so an untouched message still writes field 2 as tag 18
     * with a zero length: two bytes in all.
     */
    public String text;

    /**
     * Written as an int32 varint, so a negative value is sign-extended to ten value bytes. A
     * priority of -1 costs 11 bytes with its tag, while a priority of 5 costs 2.
     */
    public int priority;

    /**
     * Returns one zero-length array per class, created on first use. The unlocked null test avoids
     * taking the lock after the first call. The second test inside the lock stops two racing
     * threads from each creating an array. The field is volatile, so a thread that sees it
     * non-null also sees the finished array. A zero-length array has no slots to write, so handing
     * out the same instance to every caller is harmless. InternalNano.LAZY_INIT_LOCK is shared by every
     * message class here.
     */
    public static Label2[] emptyArray()
    {
        if (emptyCache == null)
        {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (emptyCache == null)
                {
                    emptyCache = new Label2[0];
                }
            }
        }
        return emptyCache;
    }

    /**
     * Delegates to clear so a new instance and a reused one start from the same defaults.
     */
    public Label2()
    {
        clear();
    }

    /**
     * Resets all three fields and returns this, so an instance can be reused for another mergeFrom
     * without old values leaking into the result.
     */
    public Label2 clear()
    {
        code = 0L;
        text = "";
        priority = 0;
        // Marks the cached size as not yet computed, so MessageNano's getSerializedSize recomputes
        // it instead of returning a stale length after fields change.
        cachedSize = -1;
        return this;
    }

    /**
     * Writes fields in ascending number order and must match computeSerializedSize byte for byte.
     * An enclosing message writes the computed size as this message's length prefix before calling
     * writeTo, so any mismatch corrupts the outer encoding.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        output.writeInt64(1, code);
        output.writeString(2, text);
        output.writeInt32(3, priority);
        // Lets the base class append whatever it contributes after the declared fields, keeping
        // this in step with the super call in computeSerializedSize.
        super.writeTo(output);
    }

    /**
     * Sums tag and value sizes for exactly the fields writeTo emits. Example: code 300, text "ab"
     * and priority 0 give (1+2) + (1+1+2) + (1+1) = 9 bytes, since 300 needs a two-byte varint.
     */
    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt64Size(1, code);
        size += CodedOutputByteBufferNano.computeStringSize(2, text);
        size += CodedOutputByteBufferNano.computeInt32Size(3, priority);
        return size;
    }

    @Override
    public Label2 mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            // A tag packs the field number and wire type as number times 8 plus type. So 8 is
            // field 1 as a varint, 18 is field 2 length-delimited, and 24 is field 3 as a varint.
            // readTag returns 0 once the input is exhausted.
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                default:
                {
                    // Unknown fields are skipped and not stored, so a message parsed and written
                    // back loses them. A false return, as for an end-group tag, stops parsing and
                    // keeps what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 8:
                {
                    code = input.readInt64();
                    break;
                }
                case 18:
                {
                    text = input.readString();
                    break;
                }
                case 24:
                {
                    priority = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh message. The library's static mergeFrom reports
     * malformed bytes as InvalidProtocolBufferNanoException rather than returning a partial
     * message.
     */
    public static Label2 parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new Label2(), data);
    }

    /**
     * Reads from an already positioned input into a fresh message, stopping at the same points as
     * mergeFrom; the caller owns the input's limits.
     */
    public static Label2 parseFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        return new Label2().mergeFrom(input);
    }

    /**
     * Stays null until the first emptyArray call creates the shared array.
     */
    private static volatile Label2[] emptyCache;
}


/**
 * Pairs an optional EventHeader at field 1 with a timestamp at field 2. The header is left out of
 * the output while it is null, but the timestamp is always written, even when zero.
 */
public static final class Window4 extends
        MessageNano
{

    public long timestamp;

    /**
     * Null means absent. mergeFrom creates an instance on first sight of tag 10 and merges into it
     * on later occurrences.
     */
    public EventHeader header;

    public static Window4[] emptyArray()
    {
        if (emptyArrayCache == null)
        {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (emptyArrayCache == null)
                {
                    emptyArrayCache = new Window4[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public Window4()
    {
        clear();
    }

    /**
     * Drops the header reference instead of clearing the header object in place, so an EventHeader
     * also referenced elsewhere is not modified.
     */
    public Window4 clear()
    {
        header = null;
        timestamp = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        // This null check must match the one in computeSerializedSize, or the computed size would
        // count bytes that are never written.
        if (header != null)
        {
            output.writeMessage(1, header);
        }
        output.writeInt64(2, timestamp);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (header != null)
        {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size; that size is cached in the header and reused by writeMessage.
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
        return size;
    }

    @Override
    public Window4 mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 10:
                {
                    // readMessage merges into an existing header, so a second field 1 in the input
                    // updates the same object instead of replacing it.
                    if (header == null)
                    {
                        header = new EventHeader();
                    }
                    input.readMessage(header);
                    break;
                }
                case 16:
                {
                    timestamp = input.readInt64();
                    break;
                }
            }
        }
    }

    /**
     * Like the other byte-array parsers, this fails with InvalidProtocolBufferNanoException on
     * malformed input rather than returning a partly filled message.
     */
    public static Window4 parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new Window4(), data);
    }

    public static Window4 parseFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        return new Window4().mergeFrom(input);
    }

    private static volatile Window4[] emptyArrayCache;
}


/**
 * Carries an int kind and a repeated list of Label2 messages at field 2. Parsing appends to the
 * existing list, and writing skips null slots.
 */
final class Batch extends MessageNano
{

    public int kind;

    /**
     * Not null after clear: it then points at Label2's shared zero-length array. mergeFrom
     * replaces the array with a new one rather than writing into it, so the shared array stays
     * empty.
     */
    public Label2[] labels;

    public static Batch[] emptyArray()
    {
        if (emptyCache == null)
        {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (emptyCache == null)
                {
                    emptyCache = new Batch[0];
                }
            }
        }
        return emptyCache;
    }

    public Batch()
    {
        clear();
    }

    public Batch clear()
    {
        kind = 0;
        // Uses the shared empty array so a cleared batch allocates nothing for an empty list.
        labels = Label2.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        output.writeInt32(1, kind);
        // Each non-null element becomes its own field 2 entry with tag, length and body. Null
        // slots are skipped, so a list of three with one null writes two entries.
        if (labels != null && labels.length > 0)
        {
            for (int i = 0; i < labels.length; i++)
            {
                Label2 element = labels[i];
                if (element != null)
                {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, kind);
        // Skips the same null slots as writeTo, keeping the computed size equal to the bytes
        // actually written.
        if (labels != null && labels.length > 0)
        {
            for (int i = 0; i < labels.length; i++)
            {
                Label2 element = labels[i];
                if (element != null)
                {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public Batch mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 8:
                {
                    kind = input.readInt32();
                    break;
                }
                case 18:
                {
                    // getRepeatedFieldArrayLength counts this tag and every directly following tag
                    // 18, then rewinds the input, so the result is at least 1. Example: three
                    // consecutive label entries with two labels already held give a new array of
                    // five.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    Label2[] newArray = new Label2[arrayLength + (labels == null ? 0 : labels.length)];
                    if (labels != null)
                    {
                        // Existing labels are copied to the front, so parsing appends to the list
                        // rather than replacing it.
                        java.lang.System.arraycopy(labels, 0, newArray, 0, labels.length);
                    }
                    // every element but the last is followed by the tag of the next one
                    for (int i = (labels == null ? 0 : labels.length); i < newArray.length - 1; i++)
                    {
                        newArray[i] = new Label2();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without consuming a following tag, which leaves the
                    // next field's tag for the outer loop's readTag.
                    newArray[newArray.length - 1] = new Label2();
                    input.readMessage(newArray[newArray.length - 1]);
                    // Assigned only after every element is read, so a read that throws midway
                    // leaves the old array in place.
                    labels = newArray;
                    break;
                }
            }
        }
    }

    public static Batch parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new Batch(), data);
    }

    public static Batch parseFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        return new Batch().mergeFrom(input);
    }

    private static volatile Batch[] emptyCache;
}


/**
 * Holds an optional EventHeader and four always-written scalars. The scalars use field numbers 2,
 * 4, 5 and 6; an incoming field 3 goes through parseUnknownField and is dropped.
 */
public static final class Detail4 extends
        MessageNano
{

    public EventHeader header;

    public long timestamp;

    public int width;

    public int height;

    public int depth;

    public static Detail4[] emptyArray()
    {
        if (emptyArrayCache == null)
        {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (emptyArrayCache == null)
                {
                    emptyArrayCache = new Detail4[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public Detail4()
    {
        clear();
    }

    public Detail4 clear()
    {
        header = null;
        timestamp = 0L;
        width = 0;
        height = 0;
        depth = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        if (header != null)
        {
            output.writeMessage(1, header);
        }
        // Field numbers jump from 2 to 4 here. Tags 32, 40 and 48 in mergeFrom must follow the
        // same numbers, or written values would be read back into the wrong fields.
        output.writeInt64(2, timestamp);
        output.writeInt32(4, width);
        output.writeInt32(5, height);
        output.writeInt32(6, depth);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (header != null)
        {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        // Example: header null, timestamp 0, width 640, height 480 and depth 0 give 2 + 3 + 3 + 2
        // = 10 bytes, since 640 and 480 each need two varint bytes.
        size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
        size += CodedOutputByteBufferNano.computeInt32Size(4, width);
        size += CodedOutputByteBufferNano.computeInt32Size(5, height);
        size += CodedOutputByteBufferNano.computeInt32Size(6, depth);
        return size;
    }

    @Override
    public Detail4 mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2, a length-delimited nested message.
                case 10:
                {
                    if (header == null)
                    {
                        header = new EventHeader();
                    }
                    input.readMessage(header);
                    break;
                }
                case 16:
                {
                    timestamp = input.readInt64();
                    break;
                }
                // Tag 32 is field 4 with wire type 0; tags 40 and 48 follow for fields 5 and 6.
                case 32:
                {
                    width = input.readInt32();
                    break;
                }
                case 40:
                {
                    height = input.readInt32();
                    break;
                }
                case 48:
                {
                    depth = input.readInt32();
                    break;
                }
            }
        }
    }

    public static Detail4 parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new Detail4(), data);
    }

    public static Detail4 parseFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        return new Detail4().mergeFrom(input);
    }

    private static volatile Detail4[] emptyArrayCache;
}


/**
 * Stores an optional origin header, a 64-bit offset, a name string and an int length as fields 1
 * to 4. Only the header can be absent from the output.
 */
final class Record extends MessageNano
{

    public EventHeader origin;

    public long offset;

    public String name;

    public int length;

    public static Record[] emptyArray()
    {
        if (emptyArrayCache == null)
        {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (emptyArrayCache == null)
                {
                    emptyArrayCache = new Record[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public Record()
    {
        clear();
    }

    public Record clear()
    {
        // Setting name to the empty string means writeTo still emits field 3 as tag 26 with a zero
        // length, two bytes, for a cleared record.
        origin = null;
        offset = 0L;
        name = "";
        length = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        if (origin != null)
        {
            output.writeMessage(1, origin);
        }
        output.writeInt64(2, offset);
        output.writeString(3, name);
        output.writeInt32(4, length);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (origin != null)
        {
            size += CodedOutputByteBufferNano.computeMessageSize(1, origin);
        }
        size += CodedOutputByteBufferNano.computeInt64Size(2, offset);
        size += CodedOutputByteBufferNano.computeStringSize(3, name);
        // Example: origin null, offset 0, name "log" and length 12 give 2 + (1+1+3) + 2 = 9 bytes.
        size += CodedOutputByteBufferNano.computeInt32Size(4, length);
        return size;
    }

    @Override
    public Record mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 10:
                {
                    if (origin == null)
                    {
                        origin = new EventHeader();
                    }
                    input.readMessage(origin);
                    break;
                }
                case 16:
                {
                    offset = input.readInt64();
                    break;
                }
                // Tag 26 is field 3 length-delimited; readString decodes the bytes as UTF-8 text.
                case 26:
                {
                    name = input.readString();
                    break;
                }
                case 32:
                {
                    length = input.readInt32();
                    break;
                }
            }
        }
    }

    public static Record parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new Record(), data);
    }

    public static Record parseFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        return new Record().mergeFrom(input);
    }

    private static volatile Record[] emptyArrayCache;
}


/**
 * Wraps a single int version at field 1, written on every call even when it is zero.
 */
final class Preamble extends MessageNano
{

    public int version;

    public static Preamble[] emptyArray()
    {
        if (emptyArrayCache == null)
        {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (emptyArrayCache == null)
                {
                    emptyArrayCache = new Preamble[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public Preamble()
    {
        clear();
    }

    public Preamble clear()
    {
        version = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        // A zero version still costs two bytes, tag 8 and value 0, because nothing here tests for
        // the default.
        output.writeInt32(1, version);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, version);
        return size;
    }

    @Override
    public Preamble mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 8:
                {
                    version = input.readInt32();
                    break;
                }
            }
        }
    }

    public static Preamble parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new Preamble(), data);
    }

    public static Preamble parseFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        return new Preamble().mergeFrom(input);
    }

    private static volatile Preamble[] emptyArrayCache;
}


/**
 * Holds an always-written index and an optional duration. The duration's presence is tracked by
 * hasDuration rather than by testing for zero, so a duration of 0 can be sent on purpose.
 */
final class Interval2 extends MessageNano
{

    public int index;

    // only written when hasDuration is set
    private long duration;
    private boolean hasDuration;

    public static Interval2[] emptyArray()
    {
        if (emptyCache == null)
        {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (emptyCache == null)
                {
                    emptyCache = new Interval2[0];
                }
            }
        }
        return emptyCache;
    }

    public Interval2()
    {
        clear();
    }

    public Interval2 clear()
    {
        index = 0;
        duration = 0L;
        hasDuration = false;
        cachedSize = -1;
        return this;
    }

    /**
     * Reports whether field 2 will be written. getDuration returns 0 both when the field is unset
     * and when it was set to 0, so callers need this to tell those cases apart.
     */
    public boolean getHasDuration()
    {
        return hasDuration;
    }

    public long getDuration()
    {
        return duration;
    }

    /**
     * Sets the flag together with the value. Because the field is private, every path that changes
     * it also updates the flag, keeping them in step.
     */
    public Interval2 setDuration(long duration)
    {
        this.duration = duration;
        hasDuration = true;
        return this;
    }

    /**
     * Resets both value and flag, so field 2 disappears from the next writeTo; clear does the same
     * as part of a full reset.
     */
    public Interval2 clearDuration()
    {
        duration = 0L;
        hasDuration = false;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        output.writeInt32(1, index);
        // Example: setDuration(0) writes tag 16 plus one zero byte, 2 bytes in all, while after
        // clearDuration nothing is written for field 2.
        if (hasDuration)
        {
            output.writeInt64(2, duration);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, index);
        if (hasDuration)
        {
            size += CodedOutputByteBufferNano.computeInt64Size(2, duration);
        }
        return size;
    }

    @Override
    public Interval2 mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 8:
                {
                    index = input.readInt32();
                    break;
                }
                case 16:
                {
                    // Reading field 2 sets the flag even for a zero value, so a parsed message
                    // keeps the difference between sent-as-zero and missing.
                    duration = input.readInt64();
                    hasDuration = true;
                    break;
                }
            }
        }
    }

    public static Interval2 parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new Interval2(), data);
    }

    public static Interval2 parseFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        return new Interval2().mergeFrom(input);
    }

    private static volatile Interval2[] emptyCache;
}


/**
 * Carries one int at field 1 named flags, written on every call.
 */
final class Version extends MessageNano
{

    public int flags;

    public static Version[] emptyArray()
    {
        if (emptyCache == null)
        {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (emptyCache == null)
                {
                    emptyCache = new Version[0];
                }
            }
        }
        return emptyCache;
    }

    public Version()
    {
        clear();
    }

    public Version clear()
    {
        flags = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        output.writeInt32(1, flags);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        // computeInt32Size counts ten value bytes plus the tag for a negative flags value, the
        // same sign extension writeInt32 performs.
        size += CodedOutputByteBufferNano.computeInt32Size(1, flags);
        return size;
    }

    @Override
    public Version mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 8:
                {
                    flags = input.readInt32();
                    break;
                }
            }
        }
    }

    public static Version parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new Version(), data);
    }

    public static Version parseFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        return new Version().mergeFrom(input);
    }

    private static volatile Version[] emptyCache;
}


/**
 * Holds an optional origin EventHeader and a 64-bit token at fields 1 and 2. Ticket has the same
 * wire layout, with its header field named anchor.
 */
final class Anchor extends MessageNano
{

    public EventHeader origin;

    public long token;

    public static Anchor[] emptyArray()
    {
        if (emptyCache == null)
        {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (emptyCache == null)
                {
                    emptyCache = new Anchor[0];
                }
            }
        }
        return emptyCache;
    }

    public Anchor()
    {
        clear();
    }

    public Anchor clear()
    {
        origin = null;
        token = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        if (origin != null)
        {
            output.writeMessage(1, origin);
        }
        output.writeInt64(2, token);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (origin != null)
        {
            size += CodedOutputByteBufferNano.computeMessageSize(1, origin);
        }
        // A token of 0 still costs two bytes; a token of -1 costs eleven, since an int64 varint of
        // a negative value takes ten bytes.
        size += CodedOutputByteBufferNano.computeInt64Size(2, token);
        return size;
    }

    @Override
    public Anchor mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 10:
                {
                    if (origin == null)
                    {
                        origin = new EventHeader();
                    }
                    input.readMessage(origin);
                    break;
                }
                case 16:
                {
                    token = input.readInt64();
                    break;
                }
            }
        }
    }

    public static Anchor parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new Anchor(), data);
    }

    public static Anchor parseFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        return new Anchor().mergeFrom(input);
    }

    private static volatile Anchor[] emptyCache;
}


/**
 * Pairs an always-written status with an optional timestamp that is kept behind the hasTimestamp
 * flag.
 */
public static final class Response2 extends
        MessageNano
{

    public int status;

    // only written when hasTimestamp is set
    private long timestamp;
    private boolean hasTimestamp;

    public static Response2[] emptyArray()
    {
        if (emptyArrayCache == null)
        {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (emptyArrayCache == null)
                {
                    emptyArrayCache = new Response2[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public Response2()
    {
        clear();
    }

    public Response2 clear()
    {
        status = 0;
        timestamp = 0L;
        hasTimestamp = false;
        cachedSize = -1;
        return this;
    }

    public boolean getHasTimestamp()
    {
        return hasTimestamp;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    /**
     * Returns this so calls can be chained. The flag is set even when the value is 0, so the
     * timestamp is then written as a zero.
     */
    public Response2 setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
        hasTimestamp = true;
        return this;
    }

    /**
     * Clears the flag as well as the value, so the timestamp is omitted from the next writeTo.
     */
    public Response2 clearTimestamp()
    {
        timestamp = 0L;
        hasTimestamp = false;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        output.writeInt32(1, status);
        // Example: status 0 with no timestamp encodes as just tag 8 and 0. Setting the timestamp
        // to 1000 adds tag 16 and two value bytes, giving 5 bytes.
        if (hasTimestamp)
        {
            output.writeInt64(2, timestamp);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, status);
        if (hasTimestamp)
        {
            size += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
        }
        return size;
    }

    @Override
    public Response2 mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 8:
                {
                    status = input.readInt32();
                    break;
                }
                case 16:
                {
                    // Any field 2 in the input sets the flag, so a parsed message re-emits the
                    // timestamp when written back.
                    timestamp = input.readInt64();
                    hasTimestamp = true;
                    break;
                }
            }
        }
    }

    public static Response2 parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new Response2(), data);
    }

    public static Response2 parseFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        return new Response2().mergeFrom(input);
    }

    private static volatile Response2[] emptyArrayCache;
}


/**
 * Same wire layout as Anchor: an optional EventHeader named anchor at field 1 and an
 * always-written token at field 2.
 */
public static final class Ticket extends
        MessageNano
{

    public EventHeader anchor;

    public long token;

    public static Ticket[] emptyArray()
    {
        if (emptyCache == null)
        {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (emptyCache == null)
                {
                    emptyCache = new Ticket[0];
                }
            }
        }
        return emptyCache;
    }

    public Ticket()
    {
        clear();
    }

    public Ticket clear()
    {
        anchor = null;
        token = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        if (anchor != null)
        {
            output.writeMessage(1, anchor);
        }
        output.writeInt64(2, token);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (anchor != null)
        {
            size += CodedOutputByteBufferNano.computeMessageSize(1, anchor);
        }
        size += CodedOutputByteBufferNano.computeInt64Size(2, token);
        return size;
    }

    @Override
    public Ticket mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 10:
                {
                    // Creates the header on first sight and merges into it afterwards, so repeated
                    // field 1 entries update one object.
                    if (anchor == null)
                    {
                        anchor = new EventHeader();
                    }
                    input.readMessage(anchor);
                    break;
                }
                case 16:
                {
                    token = input.readInt64();
                    break;
                }
            }
        }
    }

    public static Ticket parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new Ticket(), data);
    }

    public static Ticket parseFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        return new Ticket().mergeFrom(input);
    }

    private static volatile Ticket[] emptyCache;
}


/**
 * Wraps one int mode at field 1, written even when it is zero.
 */
final class Level extends MessageNano
{

    public int mode;

    public static Level[] emptyArray()
    {
        if (emptyCache == null)
        {
            synchronized (InternalNano.LAZY_INIT_LOCK)
            {
                if (emptyCache == null)
                {
                    emptyCache = new Level[0];
                }
            }
        }
        return emptyCache;
    }

    public Level()
    {
        clear();
    }

    public Level clear()
    {
        mode = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        // A negative mode is sign-extended and costs ten value bytes plus its tag.
        output.writeInt32(1, mode);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeInt32Size(1, mode);
        return size;
    }

    @Override
    public Level mergeFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return this;
                default:
                {
                    if (!WireFormatNano.parseUnknownField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                case 8:
                {
                    mode = input.readInt32();
                    break;
                }
            }
        }
    }

    public static Level parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        return MessageNano.mergeFrom(new Level(), data);
    }

    public static Level parseFrom(
            CodedInputByteBufferNano input)
            throws IOException
    {
        return new Level().mergeFrom(input);
    }

    private static volatile Level[] emptyCache;
}
	/**
	 * Holds two times, flags, an optional ClientInfo, two repeated lists (Metrics at field 5 and
	 * CounterEntry at field 6) and two optional ints tracked in presenceBits.
	 */
	public static final class Detail2 extends MessageNano {

		private static volatile Detail2[] emptyInstances;

		// Bit 1: minValue set, bit 2: maxValue set.
		private int presenceBits;
		public long startTime;
		public long endTime;
		public int flags;
		public ClientInfo detail;
		/**
		 * Starts as Metrics' shared empty array after clear; mergeFrom appends parsed entries into
		 * a fresh array.
		 */
		public Metrics[] entries;
		/**
		 * Starts as CounterEntry's shared empty array after clear and is replaced, not written
		 * into, when entries are parsed.
		 */
		public CounterEntry[] children;
		/**
		 * Private so only setMinValue, clearMinValue, clear and mergeFrom change it, each keeping
		 * bit 1 of presenceBits in step.
		 */
		private int minValue;
		private int maxValue;

		public Detail2() {
			clear();
		}

		public static Detail2[] emptyArray() {
			if (emptyInstances == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (emptyInstances == null) {
						emptyInstances = new Detail2[0];
					}
				}
			}
			return emptyInstances;
		}

		public static Detail2 parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new Detail2().mergeFrom(input);
		}

		/**
		 * Unqualified mergeFrom here resolves by argument types to MessageNano's static
		 * mergeFrom(MessageNano, byte[]), not to the instance method taking an input stream.
		 */
		public static Detail2 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return mergeFrom(new Detail2(), bytes);
		}

		@Override
		public int computeSerializedSize() {
			// Each non-null element of entries at field 5 and children at field 6 adds its own
			// tag, length prefix and body, matching the loops in writeTo.
			int size = super.computeSerializedSize();
			size += CodedOutputByteBufferNano.computeInt64Size(1, this.startTime);
			size += CodedOutputByteBufferNano.computeInt64Size(2, this.endTime);
			size += CodedOutputByteBufferNano.computeInt32Size(3, this.flags);
			if (this.detail != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(4, this.detail);
			}
			if (this.entries != null && this.entries.length > 0) {
				for (int i = 0; i < this.entries.length; i++) {
					Metrics element = this.entries[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(5, element);
					}
				}
			}
			if (this.children != null && this.children.length > 0) {
				for (int i2 = 0; i2 < this.children.length; i2++) {
					CounterEntry element2 = this.children[i2];
					if (element2 != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(6, element2);
					}
				}
			}
			// Example: setMinValue(0) sets bit 1 and adds 2 bytes, tag 56 and value 0; after
			// clearMinValue nothing is added for field 7.
			if ((this.presenceBits & 1) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(7, this.minValue);
			}
			if ((this.presenceBits & 2) != 0) {
				size += CodedOutputByteBufferNano.computeInt32Size(8, this.maxValue);
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt64(1, this.startTime);
			output.writeInt64(2, this.endTime);
			output.writeInt32(3, this.flags);
			if (this.detail != null) {
				output.writeMessage(4, this.detail);
			}
			if (this.entries != null && this.entries.length > 0) {
				for (int i = 0; i < this.entries.length; i++) {
					Metrics element = this.entries[i];
					if (element != null) {
						output.writeMessage(5, element);
					}
				}
			}
			if (this.children != null && this.children.length > 0) {
				for (int i2 = 0; i2 < this.children.length; i2++) {
					CounterEntry element2 = this.children[i2];
					if (element2 != null) {
						output.writeMessage(6, element2);
					}
				}
			}
			if ((this.presenceBits & 1) != 0) {
				output.writeInt32(7, this.minValue);
			}
			if ((this.presenceBits & 2) != 0) {
				output.writeInt32(8, this.maxValue);
			}
			super.writeTo(output);
		}

		public Detail2 clear() {
			// Zeroing presenceBits removes both optional ints from the output in one step.
			this.presenceBits = 0;
			this.startTime = 0L;
			this.endTime = 0L;
			this.flags = 0;
			this.detail = null;
			this.entries = Metrics.emptyArray();
			this.children = CounterEntry.emptyArray();
			this.minValue = 0;
			this.maxValue = 0;
			this.cachedSize = -1;
			return this;
		}

		public Detail2 clearMaxValue() {
			this.maxValue = 0;
			// -3 is ~2 in two's complement, so this clears bit 2 and keeps bit 1: presenceBits 3
			// becomes 1.
			this.presenceBits &= -3;
			return this;
		}

		public Detail2 clearMinValue() {
			this.minValue = 0;
			// -2 is ~1, clearing only bit 1: presenceBits 3 becomes 2.
			this.presenceBits &= -2;
			return this;
		}

		public int getMaxValue() {
			return this.maxValue;
		}

		public int getMinValue() {
			return this.minValue;
		}

		public boolean hasMaxValue() {
			return (this.presenceBits & 2) != 0;
		}

		public boolean hasMinValue() {
			return (this.presenceBits & 1) != 0;
		}

		// Tags are (field number << 3) | wire type.
		@Override
		public Detail2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
			// The nested if chain tests the tags in field order 1 to 8. Anything else falls
			// through to parseUnknownField in the innermost branch, whose false return ends the
			// parse.
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				if (tag != 8) {
					if (tag != 16) {
						if (tag != 24) {
							if (tag != 34) {
								if (tag != 42) {
									if (tag != 50) {
										if (tag != 56) {
											if (tag != 64) {
												if (!WireFormatNano.parseUnknownField(input, tag)) {
													return this;
												}
											} else {
												this.maxValue = input.readInt32();
												this.presenceBits |= 2;
											}
										} else {
											this.minValue = input.readInt32();
											this.presenceBits |= 1;
										}
									} else {
										// Field 6 appends CounterEntry items. The count of
										// consecutive tag 50 entries, at least 1, sizes the new
										// array placed after the old items.
										int arrayLength4 = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
										CounterEntry[] iArr = this.children;
										int length4 = iArr == null ? 0 : iArr.length;
										int newSize4 = arrayLength4 + length4;
										CounterEntry[] newArray4 = new CounterEntry[newSize4];
										if (length4 != 0) {
											System.arraycopy(iArr, 0, newArray4, 0, length4);
										}
										// Reads every new element but the last followed by a
										// readTag that consumes the next tag 50. The last is read
										// without it, so the outer loop sees the following field's
										// tag.
										while (true) {
											if (length4 < newSize4 - 1) {
												newArray4[length4] = new CounterEntry();
												input.readMessage(newArray4[length4]);
												input.readTag();
												length4++;
											} else {
												newArray4[length4] = new CounterEntry();
												input.readMessage(newArray4[length4]);
												// children is replaced only after all elements are
												// read; a throw midway leaves the old array.
												this.children = newArray4;
												break;
											}
										}
									}
								} else {
									// Field 5 uses the same append pattern, with tag 42 and
									// Metrics elements going to entries.
									int arrayLength5 = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
									Metrics[] mVarArr = this.entries;
									int length5 = mVarArr == null ? 0 : mVarArr.length;
									int newSize5 = arrayLength5 + length5;
									Metrics[] newArray5 = new Metrics[newSize5];
									if (length5 != 0) {
										System.arraycopy(mVarArr, 0, newArray5, 0, length5);
									}
									while (true) {
										if (length5 < newSize5 - 1) {
											newArray5[length5] = new Metrics();
											input.readMessage(newArray5[length5]);
											input.readTag();
											length5++;
										} else {
											newArray5[length5] = new Metrics();
											input.readMessage(newArray5[length5]);
											this.entries = newArray5;
											break;
										}
									}
								}
							} else {
								// Tag 34 is field 4. A second occurrence merges into the existing
								// ClientInfo instead of replacing it.
								if (this.detail == null) {
									this.detail = new ClientInfo();
								}
								input.readMessage(this.detail);
							}
						} else {
							this.flags = input.readInt32();
						}
					} else {
						this.endTime = input.readInt64();
					}
				} else {
					this.startTime = input.readInt64();
				}
			}
		}

		/**
		 * Sets bit 2 so field 8 is written even for a value of 0.
		 */
		public Detail2 setMaxValue(int value) {
			this.maxValue = value;
			this.presenceBits |= 2;
			return this;
		}

		public Detail2 setMinValue(int value) {
			this.minValue = value;
			this.presenceBits |= 1;
			return this;
		}
	}

	/**
	 * Holds a timestamp, a kind, an optional ClientInfo payload and three more always-written
	 * scalars at fields 1 to 6. Detail2 uses it as the element type of its children list.
	 */
	public static final class CounterEntry extends MessageNano {

		private static volatile CounterEntry[] emptyInstances;

		public long timestamp;
		public int kind;
		public ClientInfo payload;
		public int lineNumber;
		public int depth;
		public long duration;

		public CounterEntry() {
			clear();
		}

		public static CounterEntry[] emptyArray() {
			if (emptyInstances == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (emptyInstances == null) {
						emptyInstances = new CounterEntry[0];
					}
				}
			}
			return emptyInstances;
		}

		public static CounterEntry parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new CounterEntry().mergeFrom(input);
		}

		public static CounterEntry parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return mergeFrom(new CounterEntry(), bytes);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			// Example: timestamp 0, kind 1, payload null, lineNumber 200, depth 0 and duration 0
			// give 2 + 2 + 3 + 2 + 2 = 11 bytes.
			int size2 = size + CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp) + CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
			// Copying payload to a local means the null check and the size call use the same
			// reference.
			ClientInfo clientInfo = this.payload;
			if (clientInfo != null) {
				size2 += CodedOutputByteBufferNano.computeMessageSize(3, clientInfo);
			}
			return size2 + CodedOutputByteBufferNano.computeInt32Size(4, this.lineNumber) + CodedOutputByteBufferNano.computeInt32Size(5, this.depth) + CodedOutputByteBufferNano.computeInt64Size(6, this.duration);
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt64(1, this.timestamp);
			output.writeInt32(2, this.kind);
			ClientInfo clientInfo = this.payload;
			if (clientInfo != null) {
				output.writeMessage(3, clientInfo);
			}
			output.writeInt32(4, this.lineNumber);
			output.writeInt32(5, this.depth);
			output.writeInt64(6, this.duration);
			super.writeTo(output);
		}

		public CounterEntry clear() {
			this.timestamp = 0L;
			this.kind = 0;
			this.payload = null;
			this.lineNumber = 0;
			this.depth = 0;
			this.duration = 0L;
			this.cachedSize = -1;
			return this;
		}

		@Override
		public CounterEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				if (tag != 8) {
					if (tag != 16) {
						// Tag 26 is field 3 as a nested message; every other tag handled here is a
						// varint.
						if (tag != 26) {
							if (tag != 32) {
								if (tag != 40) {
									if (tag != 48) {
										if (!WireFormatNano.parseUnknownField(input, tag)) {
											return this;
										}
									} else {
										this.duration = input.readInt64();
									}
								} else {
									this.depth = input.readInt32();
								}
							} else {
								this.lineNumber = input.readInt32();
							}
						} else {
							// Creates the payload on first sight and merges into it afterwards.
							if (this.payload == null) {
								this.payload = new ClientInfo();
							}
							input.readMessage(this.payload);
						}
					} else {
						this.kind = input.readInt32();
					}
				} else {
					this.timestamp = input.readInt64();
				}
			}
		}
	}

	/**
	 * Holds a count and a repeated list of DetailedEvent at field 2. count is its own field and is
	 * written as stored, not derived from the list length.
	 */
	public static final class ItemBatch extends MessageNano {

		private static volatile ItemBatch[] emptyInstances;

		public int count;
		public DetailedEvent[] items;

		public ItemBatch() {
			clear();
		}

		public static ItemBatch[] emptyArray() {
			if (emptyInstances == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (emptyInstances == null) {
						emptyInstances = new ItemBatch[0];
					}
				}
			}
			return emptyInstances;
		}

		public static ItemBatch parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new ItemBatch().mergeFrom(input);
		}

		public static ItemBatch parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return mergeFrom(new ItemBatch(), bytes);
		}

		@Override
		public int computeSerializedSize() {
			// Adds the count field first, then one message entry per non-null item, in the order
			// writeTo uses.
			int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeInt32Size(1, this.count);
			DetailedEvent[] detailedEventArr = this.items;
			if (detailedEventArr != null && detailedEventArr.length > 0) {
				int i = 0;
				while (true) {
					DetailedEvent[] detailedEventArr2 = this.items;
					if (i >= detailedEventArr2.length) {
						break;
					}
					DetailedEvent element = detailedEventArr2[i];
					if (element != null) {
						size += CodedOutputByteBufferNano.computeMessageSize(2, element);
					}
					i++;
				}
			}
			return size;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt32(1, this.count);
			DetailedEvent[] detailedEventArr = this.items;
			if (detailedEventArr != null && detailedEventArr.length > 0) {
				int i = 0;
				while (true) {
					DetailedEvent[] detailedEventArr2 = this.items;
					if (i >= detailedEventArr2.length) {
						break;
					}
					DetailedEvent element = detailedEventArr2[i];
					if (element != null) {
						output.writeMessage(2, element);
					}
					i++;
				}
			}
			super.writeTo(output);
		}

		public ItemBatch clear() {
			this.count = 0;
			// Points at DetailedEvent's shared empty array until mergeFrom appends into a new
			// array.
			this.items = DetailedEvent.emptyArray();
			this.cachedSize = -1;
			return this;
		}

		@Override
		public ItemBatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				if (tag != 8) {
					if (tag != 18) {
						if (!WireFormatNano.parseUnknownField(input, tag)) {
							return this;
						}
					} else {
						// Appends DetailedEvent items: existing ones stay first, then one new item
						// per consecutive tag 18.
						int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
						DetailedEvent[] detailedEventArr = this.items;
						int length2 = detailedEventArr == null ? 0 : detailedEventArr.length;
						int newSize2 = arrayLength2 + length2;
						DetailedEvent[] newArray2 = new DetailedEvent[newSize2];
						if (length2 != 0) {
							System.arraycopy(detailedEventArr, 0, newArray2, 0, length2);
						}
						while (true) {
							if (length2 < newSize2 - 1) {
								newArray2[length2] = new DetailedEvent();
								input.readMessage(newArray2[length2]);
								// Consumes the repeated tag 18 that the count step found next, so
								// the following readMessage starts at the item's length prefix.
								input.readTag();
								length2++;
							} else {
								newArray2[length2] = new DetailedEvent();
								input.readMessage(newArray2[length2]);
								this.items = newArray2;
								break;
							}
						}
					}
				} else {
					this.count = input.readInt32();
				}
			}
		}
	}

	/**
	 * Holds an optional EventHeader, an optional Metrics body and an always-written timestamp at
	 * fields 1 to 3.
	 */
	public static final class PairedEvent extends MessageNano {

		private static volatile PairedEvent[] emptyInstances;

		public EventHeader header;
		public Metrics body;
		public long timestamp;

		public PairedEvent() {
			clear();
		}

		public static PairedEvent[] emptyArray() {
			if (emptyInstances == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (emptyInstances == null) {
						emptyInstances = new PairedEvent[0];
					}
				}
			}
			return emptyInstances;
		}

		public static PairedEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new PairedEvent().mergeFrom(input);
		}

		public static PairedEvent parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return mergeFrom(new PairedEvent(), bytes);
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			EventHeader eventHeader = this.header;
			if (eventHeader != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(1, eventHeader);
			}
			Metrics bodyData = this.body;
			if (bodyData != null) {
				size += CodedOutputByteBufferNano.computeMessageSize(2, bodyData);
			}
			// Example: both messages null and timestamp 0 give 2 bytes from this type's own
			// fields.
			return size + CodedOutputByteBufferNano.computeInt64Size(3, this.timestamp);
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			EventHeader eventHeader = this.header;
			if (eventHeader != null) {
				output.writeMessage(1, eventHeader);
			}
			Metrics bodyData = this.body;
			if (bodyData != null) {
				output.writeMessage(2, bodyData);
			}
			output.writeInt64(3, this.timestamp);
			super.writeTo(output);
		}

		public PairedEvent clear() {
			this.header = null;
			this.body = null;
			this.timestamp = 0L;
			this.cachedSize = -1;
			return this;
		}

		@Override
		public PairedEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				if (tag != 10) {
					if (tag != 18) {
						if (tag != 24) {
							if (!WireFormatNano.parseUnknownField(input, tag)) {
								return this;
							}
						} else {
							this.timestamp = input.readInt64();
						}
					} else {
						// body is merged in place when present; clear sets it to null so a reused
						// message starts fresh.
						if (this.body == null) {
							this.body = new Metrics();
						}
						input.readMessage(this.body);
					}
				} else {
					if (this.header == null) {
						this.header = new EventHeader();
					}
					input.readMessage(this.header);
				}
			}
		}
	}

	/**
	 * Holds four always-written values, a repeated Metrics list at field 5 and five optional
	 * values whose presence is tracked in presenceBits.
	 */
	public static final class DetailedEvent extends MessageNano {

		private static volatile DetailedEvent[] emptyInstances;

		// Bits 1, 2, 4, 8, 16: tag, priority, weight, rank, enabled set.
		private int presenceBits;
		public long startNanos;
		public ClientInfo detail;
		public int level;
		public int count;
		public Metrics[] events;
		/**
		 * Inside mergeFrom the local variable named tag shadows this field, so that method must
		 * write this.tag to store field 6.
		 */
		private long tag;
		private int priority;
		private int weight;
		private int rank;
		private boolean enabled;

		public DetailedEvent() {
			clear();
		}

		public static DetailedEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
			return new DetailedEvent().mergeFrom(input);
		}

		public static DetailedEvent parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
			return mergeFrom(new DetailedEvent(), bytes);
		}

		public static DetailedEvent[] emptyArray() {
			if (emptyInstances == null) {
				synchronized (InternalNano.LAZY_INIT_LOCK) {
					if (emptyInstances == null) {
						emptyInstances = new DetailedEvent[0];
					}
				}
			}
			return emptyInstances;
		}

		/**
		 * Bit 16 tells a stored false apart from an unset flag; getEnabled returns false in both
		 * cases.
		 */
		public boolean hasEnabled() {
			return (this.presenceBits & 16) != 0;
		}

		public boolean hasTag() {
			return (this.presenceBits & 1) != 0;
		}

		@Override
		public DetailedEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
			while (true) {
				int tag = input.readTag();
				if (tag == 0) {
					return this;
				}
				// Tag 18 is handled by exclusion: anything other than 18 goes down the else-if
				// chain, while 18 itself reaches the final else branch that reads detail.
				if (tag == 8) {
					this.startNanos = input.readInt64();
				} else if (tag != 18) {
					if (tag == 24) {
						this.level = input.readInt32();
					} else if (tag == 32) {
						this.count = input.readInt32();
					} else if (tag == 42) {
						// Appends Metrics items to events with the same count, copy, read and
						// replace steps as the other repeated fields.
						int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
						Metrics[] iArr = this.events;
						int length2 = iArr == null ? 0 : iArr.length;
						int newSize2 = arrayLength2 + length2;
						Metrics[] newArray2 = new Metrics[newSize2];
						if (length2 != 0) {
							System.arraycopy(iArr, 0, newArray2, 0, length2);
						}
						while (true) {
							if (length2 < newSize2 - 1) {
								newArray2[length2] = new Metrics();
								input.readMessage(newArray2[length2]);
								input.readTag();
								length2++;
							} else {
								newArray2[length2] = new Metrics();
								input.readMessage(newArray2[length2]);
								this.events = newArray2;
								break;
							}
						}
					} else if (tag == 48) {
						// The this. prefix is needed because the local tag holds the wire tag, 48,
						// for field 6.
						this.tag = input.readInt64();
						this.presenceBits |= 1;
					} else if (tag == 56) {
						this.priority = input.readInt32();
						this.presenceBits |= 2;
					} else if (tag == 64) {
						this.weight = input.readInt32();
						this.presenceBits |= 4;
					} else if (tag == 72) {
						this.rank = input.readInt32();
						this.presenceBits |= 8;
					} else if (tag == 80) {
						// readBool reads a varint and treats any nonzero value as true.
						this.enabled = input.readBool();
						this.presenceBits |= 16;
					} else if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
				} else {
					if (this.detail == null) {
						this.detail = new ClientInfo();
					}
					input.readMessage(this.detail);
				}
			}
		}

		/**
		 * Each setter sets its own bit, so a field set to its default value is still written.
		 */
		public DetailedEvent setWeight(int value) {
			this.weight = value;
			this.presenceBits |= 4;
			return this;
		}

		public DetailedEvent setPriority(int value) {
			this.priority = value;
			this.presenceBits |= 2;
			return this;
		}

		public DetailedEvent setRank(int value) {
			this.rank = value;
			this.presenceBits |= 8;
			return this;
		}

		public DetailedEvent setEnabled(boolean value) {
			this.enabled = value;
			this.presenceBits |= 16;
			return this;
		}

		public DetailedEvent setTag(long value) {
			this.tag = value;
			this.presenceBits |= 1;
			return this;
		}

		@Override
		public int computeSerializedSize() {
			int size = super.computeSerializedSize();
			int size2 = size + CodedOutputByteBufferNano.computeInt64Size(1, this.startNanos);
			ClientInfo clientInfo = this.detail;
			if (clientInfo != null) {
				size2 += CodedOutputByteBufferNano.computeMessageSize(2, clientInfo);
			}
			// Example: startNanos 0, detail null, level 2, count 0, no events and only enabled set
			// to true give 2 + 2 + 2 + 2 = 8 bytes.
			int size3 = size2 + CodedOutputByteBufferNano.computeInt32Size(3, this.level) + CodedOutputByteBufferNano.computeInt32Size(4, this.count);
			Metrics[] eNVar = this.events;
			if (eNVar != null && eNVar.length > 0) {
				int i = 0;
				while (true) {
					Metrics[] eNVar2 = this.events;
					if (i >= eNVar2.length) {
						break;
					}
					Metrics element = eNVar2[i];
					if (element != null) {
						size3 += CodedOutputByteBufferNano.computeMessageSize(5, element);
					}
					i++;
				}
			}
			if ((this.presenceBits & 1) != 0) {
				size3 += CodedOutputByteBufferNano.computeInt64Size(6, this.tag);
			}
			if ((this.presenceBits & 2) != 0) {
				size3 += CodedOutputByteBufferNano.computeInt32Size(7, this.priority);
			}
			if ((this.presenceBits & 4) != 0) {
				size3 += CodedOutputByteBufferNano.computeInt32Size(8, this.weight);
			}
			if ((this.presenceBits & 8) != 0) {
				size3 += CodedOutputByteBufferNano.computeInt32Size(9, this.rank);
			}
			// The last optional is folded into the return; computeBoolSize for field 10 is two
			// bytes.
			return (this.presenceBits & 16) != 0 ? size3 + CodedOutputByteBufferNano.computeBoolSize(10, this.enabled) : size3;
		}

		@Override
		public void writeTo(CodedOutputByteBufferNano output) throws IOException {
			output.writeInt64(1, this.startNanos);
			ClientInfo clientInfo = this.detail;
			if (clientInfo != null) {
				output.writeMessage(2, clientInfo);
			}
			output.writeInt32(3, this.level);
			output.writeInt32(4, this.count);
			Metrics[] eNVar = this.events;
			if (eNVar != null && eNVar.length > 0) {
				int i = 0;
				while (true) {
					Metrics[] eNVar2 = this.events;
					if (i >= eNVar2.length) {
						break;
					}
					Metrics element = eNVar2[i];
					if (element != null) {
						output.writeMessage(5, element);
					}
					i++;
				}
			}
			if ((this.presenceBits & 1) != 0) {
				output.writeInt64(6, this.tag);
			}
			if ((this.presenceBits & 2) != 0) {
				output.writeInt32(7, this.priority);
			}
			if ((this.presenceBits & 4) != 0) {
				output.writeInt32(8, this.weight);
			}
			if ((this.presenceBits & 8) != 0) {
				output.writeInt32(9, this.rank);
			}
			if ((this.presenceBits & 16) != 0) {
				output.writeBool(10, this.enabled);
			}
			super.writeTo(output);
		}

		/**
		 * Zeroing presenceBits drops all five optional fields from the output.
		 */
		public DetailedEvent clear() {
			this.presenceBits = 0;
			this.startNanos = 0L;
			this.detail = null;
			this.level = 0;
			this.count = 0;
			this.events = Metrics.emptyArray();
			this.tag = 0L;
			this.priority = 0;
			this.weight = 0;
			this.rank = 0;
			this.enabled = false;
			this.cachedSize = -1;
			return this;
		}

		public DetailedEvent clearWeight() {
			this.weight = 0;
			// -5 is ~4, so only the weight bit clears: presenceBits 31 becomes 27.
			this.presenceBits &= -5;
			return this;
		}

		public DetailedEvent clearPriority() {
			this.priority = 0;
			// -3 is ~2: presenceBits 31 becomes 29.
			this.presenceBits &= -3;
			return this;
		}

		public DetailedEvent clearRank() {
			this.rank = 0;
			// -9 is ~8: presenceBits 31 becomes 23.
			this.presenceBits &= -9;
			return this;
		}

		public DetailedEvent clearEnabled() {
			this.enabled = false;
			// -17 is ~16: presenceBits 31 becomes 15.
			this.presenceBits &= -17;
			return this;
		}

		public DetailedEvent clearTag() {
			this.tag = 0L;
			// -2 is ~1: presenceBits 31 becomes 30.
			this.presenceBits &= -2;
			return this;
		}

		public int getWeight() {
			return this.weight;
		}

		public int getPriority() {
			return this.priority;
		}

		public int getRank() {
			return this.rank;
		}

		public boolean getEnabled() {
			return this.enabled;
		}

		public long getTag() {
			return this.tag;
		}

		public boolean hasWeight() {
			return (this.presenceBits & 4) != 0;
		}

		public boolean hasPriority() {
			return (this.presenceBits & 2) != 0;
		}

		public boolean hasRank() {
			return (this.presenceBits & 8) != 0;
		}
	}
    /**
     * Every field is optional: six scalars tracked in presenceBits and four messages absent while
     * null. A fresh Bounds writes nothing from its own fields.
     */
    final class Bounds extends MessageNano {
        private static volatile Bounds[] emptyArrayCache;
        /**
         * Bits 1, 2, 4, 8, 16 and 32 mark timeMicros, bytesIn, count, errorCount, retryCount and
         * flags.
         */
        private int presenceBits;
        private long timeMicros;
        /**
         * Absent while null; start and end are Configuration2 values at fields 2 and 3.
         */
        public app.proto.messages2.Messages10.Configuration2 start;
        public app.proto.messages2.Messages10.Configuration2 end;
        private long bytesIn;
        private int count;
        private int errorCount;
        private int retryCount;
        /**
         * request at field 8 and response at field 9 both use ClientInfo and are omitted while
         * null.
         */
        public app.proto.messages2.Group.ClientInfo request;
        public app.proto.messages2.Group.ClientInfo response;
        private int flags;

        public Bounds() {
            clear();
        }

        public static Bounds parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Bounds().mergeFrom(input);
        }

        public static Bounds parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Bounds(), data);
        }

        /**
         * Returns one shared zero-length array. The null check outside the lock skips locking once
         * the array exists. The second check inside the lock stops two threads that both saw null
         * from each creating an array. Every message class here uses the same InternalNano.LAZY_INIT_LOCK.
         */
        public static Bounds[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new Bounds[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public boolean hasErrorCount() {
            return (presenceBits & 8) != 0;
        }

        public boolean hasFlags() {
            return (presenceBits & 32) != 0;
        }

        public boolean hasRetryCount() {
            return (presenceBits & 16) != 0;
        }

        public boolean hasBytesIn() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasTimeMicros() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Each scalar case sets its presence bit as it reads, so a Bounds parsed and written back
         * re-emits the scalars the input carried, zeros included.
         */
        @Override
        public Bounds mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        timeMicros = input.readInt64();
                        presenceBits |= 1;
                        break;
                    case 18:
                        if (start == null) {
                            start = new app.proto.messages2.Messages10.Configuration2();
                        }
                        input.readMessage(start);
                        break;
                    case 26:
                        if (end == null) {
                            end = new app.proto.messages2.Messages10.Configuration2();
                        }
                        input.readMessage(end);
                        break;
                    case 32:
                        bytesIn = input.readInt64();
                        presenceBits |= 2;
                        break;
                    case 40:
                        count = input.readInt32();
                        presenceBits |= 4;
                        break;
                    case 48:
                        errorCount = input.readInt32();
                        presenceBits |= 8;
                        break;
                    case 56:
                        retryCount = input.readInt32();
                        presenceBits |= 16;
                        break;
                    // Tag 66 is field 8 length-delimited, and 74 is field 9.
                    case 66:
                        if (request == null) {
                            request = new app.proto.messages2.Group.ClientInfo();
                        }
                        input.readMessage(request);
                        break;
                    case 74:
                        if (response == null) {
                            response = new app.proto.messages2.Group.ClientInfo();
                        }
                        input.readMessage(response);
                        break;
                    case 80:
                        flags = input.readInt32();
                        presenceBits |= 32;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public Bounds setCount(int value) {
            count = value;
            presenceBits |= 4;
            return this;
        }

        public Bounds setErrorCount(int value) {
            errorCount = value;
            presenceBits |= 8;
            return this;
        }

        public Bounds setFlags(int value) {
            flags = value;
            presenceBits |= 32;
            return this;
        }

        public Bounds setRetryCount(int value) {
            retryCount = value;
            presenceBits |= 16;
            return this;
        }

        public Bounds setBytesIn(long value) {
            bytesIn = value;
            presenceBits |= 2;
            return this;
        }

        public Bounds setTimeMicros(long value) {
            timeMicros = value;
            presenceBits |= 1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: with only setCount(3) called the size is 2 bytes; adding setTimeMicros(1)
            // makes it 4.
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, timeMicros);
            }
            if (start != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, start);
            }
            if (end != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, end);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, bytesIn);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, count);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, errorCount);
            }
            if ((presenceBits & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, retryCount);
            }
            if (request != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, request);
            }
            if (response != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, response);
            }
            if ((presenceBits & 32) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, flags);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Order and conditions here mirror computeSerializedSize case by case; changing one
            // without the other makes an enclosing message's length prefix wrong.
            if ((presenceBits & 1) != 0) {
                output.writeInt64(1, timeMicros);
            }
            if (start != null) {
                output.writeMessage(2, start);
            }
            if (end != null) {
                output.writeMessage(3, end);
            }
            if ((presenceBits & 2) != 0) {
                output.writeInt64(4, bytesIn);
            }
            if ((presenceBits & 4) != 0) {
                output.writeInt32(5, count);
            }
            if ((presenceBits & 8) != 0) {
                output.writeInt32(6, errorCount);
            }
            if ((presenceBits & 16) != 0) {
                output.writeInt32(7, retryCount);
            }
            if (request != null) {
                output.writeMessage(8, request);
            }
            if (response != null) {
                output.writeMessage(9, response);
            }
            if ((presenceBits & 32) != 0) {
                output.writeInt32(10, flags);
            }
            super.writeTo(output);
        }

        public Bounds clear() {
            // Resets every bit and nulls the four message references.
            presenceBits = 0;
            timeMicros = 0L;
            start = null;
            end = null;
            bytesIn = 0L;
            count = 0;
            errorCount = 0;
            retryCount = 0;
            request = null;
            response = null;
            flags = 0;
            cachedSize = -1;
            return this;
        }

        public Bounds clearCount() {
            count = 0;
            // ~4 keeps every bit but the count bit.
            presenceBits &= ~4;
            return this;
        }

        public Bounds clearErrorCount() {
            errorCount = 0;
            presenceBits &= ~8;
            return this;
        }

        public Bounds clearFlags() {
            flags = 0;
            presenceBits &= ~32;
            return this;
        }

        public Bounds clearRetryCount() {
            retryCount = 0;
            presenceBits &= ~16;
            return this;
        }

        public Bounds clearBytesIn() {
            bytesIn = 0L;
            presenceBits &= ~2;
            return this;
        }

        public Bounds clearTimeMicros() {
            timeMicros = 0L;
            presenceBits &= ~1;
            return this;
        }

        /**
         * Returns 0 both when count is unset and when it was set to 0; hasCount tells them apart.
         */
        public int getCount() {
            return count;
        }

        public int getErrorCount() {
            return errorCount;
        }

        public int getFlags() {
            return flags;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public long getBytesIn() {
            return bytesIn;
        }

        public long getTimeMicros() {
            return timeMicros;
        }

        public boolean hasCount() {
            return (presenceBits & 4) != 0;
        }

    }

    /**
     * Carries sixteen optional scalar and string fields, tracked by one bit each in presenceBits,
     * plus two optional messages, location and appVersion, that are absent while null.
     */
    final class ClientInfo extends MessageNano {
        private static volatile ClientInfo[] emptyArrayCache;
        /**
         * Bit values double from 1 for creationTime to 32768 for deviceId in field order, skipping
         * field 14, the location message. So networkType at field 15 uses 8192.
         */
        private int presenceBits;
        private long creationTime;
        private String appName;
        private String buildId;
        private String osName;
        private long sessionStart;
        private long sessionEnd;
        private long duration;
        private String locale;
        private int screenWidth;
        private int screenHeight;
        private String carrier;
        private String model;
        private boolean rooted;
        /**
         * Field 14, tracked by null rather than by a bit.
         */
        public app.proto.messages2.Messages10.GeoInfo location;
        private String networkType;
        private String manufacturer;
        private String deviceId;
        /**
         * Field 18, tracked by null rather than by a bit.
         */
        public app.proto.messages2.Group.AppVersion appVersion;

        public ClientInfo() {
            clear();
        }

        public static ClientInfo[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new ClientInfo[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public static ClientInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ClientInfo().mergeFrom(input);
        }

        public static ClientInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ClientInfo(), data);
        }

        /**
         * ~4096 clears only the rooted bit, so the next writeTo omits field 13.
         */
        public ClientInfo clearRooted() {
            rooted = false;
            presenceBits &= ~4096;
            return this;
        }

        public ClientInfo setRooted(boolean value) {
            rooted = value;
            presenceBits |= 4096;
            return this;
        }

        public ClientInfo clearCreationTime() {
            creationTime = 0L;
            presenceBits &= ~1;
            return this;
        }

        public ClientInfo setCreationTime(long value) {
            creationTime = value;
            presenceBits |= 1;
            return this;
        }

        public int getScreenHeight() {
            return screenHeight;
        }

        public long getDuration() {
            return duration;
        }

        /**
         * Returns "" for an unset string, because clear starts every string empty; hasManufacturer
         * tells an empty value apart from an unset one.
         */
        public String getManufacturer() {
            return manufacturer;
        }

        public int getScreenWidth() {
            return screenWidth;
        }

        public String getLocale() {
            return locale;
        }

        public long getSessionEnd() {
            return sessionEnd;
        }

        public String getNetworkType() {
            return networkType;
        }

        public String getOsName() {
            return osName;
        }

        public String getCarrier() {
            return carrier;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getModel() {
            return model;
        }

        public String getAppName() {
            return appName;
        }

        public String getBuildId() {
            return buildId;
        }

        public long getSessionStart() {
            return sessionStart;
        }

        public boolean getRooted() {
            return rooted;
        }

        public long getCreationTime() {
            return creationTime;
        }

        public boolean hasScreenHeight() {
            return (presenceBits & 512) != 0;
        }

        public boolean hasDuration() {
            return (presenceBits & 64) != 0;
        }

        public boolean hasManufacturer() {
            return (presenceBits & 16384) != 0;
        }

        public boolean hasScreenWidth() {
            return (presenceBits & 256) != 0;
        }

        public boolean hasLocale() {
            return (presenceBits & 128) != 0;
        }

        public boolean hasSessionEnd() {
            return (presenceBits & 32) != 0;
        }

        public boolean hasNetworkType() {
            return (presenceBits & 8192) != 0;
        }

        public boolean hasOsName() {
            return (presenceBits & 8) != 0;
        }

        @Override
        public int computeSerializedSize() {
            // Each string counts its tag, a length varint and its UTF-8 bytes: locale "en" adds 1
            // + 1 + 2 = 4.
            int size = super.computeSerializedSize();
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, creationTime);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, appName);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, buildId);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, osName);
            }
            if ((presenceBits & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(5, sessionStart);
            }
            if ((presenceBits & 32) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(6, sessionEnd);
            }
            if ((presenceBits & 64) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, duration);
            }
            if ((presenceBits & 128) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, locale);
            }
            if ((presenceBits & 256) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, screenWidth);
            }
            if ((presenceBits & 512) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, screenHeight);
            }
            if ((presenceBits & 1024) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, carrier);
            }
            if ((presenceBits & 2048) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(12, model);
            }
            if ((presenceBits & 4096) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, rooted);
            }
            if (location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, location);
            }
            if ((presenceBits & 8192) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(15, networkType);
            }
            // Fields 16 to 18 need two tag bytes, since their tags 130, 138 and 146 exceed 127:
            // manufacturer "x" adds 2 + 1 + 1 = 4.
            if ((presenceBits & 16384) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(16, manufacturer);
            }
            if ((presenceBits & 32768) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(17, deviceId);
            }
            if (appVersion != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(18, appVersion);
            }
            return size;
        }

        public boolean hasCarrier() {
            return (presenceBits & 1024) != 0;
        }

        public boolean hasDeviceId() {
            return (presenceBits & 32768) != 0;
        }

        public boolean hasModel() {
            return (presenceBits & 2048) != 0;
        }

        public boolean hasAppName() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasBuildId() {
            return (presenceBits & 4) != 0;
        }

        public boolean hasSessionStart() {
            return (presenceBits & 16) != 0;
        }

        public boolean hasRooted() {
            return (presenceBits & 4096) != 0;
        }

        public boolean hasCreationTime() {
            return (presenceBits & 1) != 0;
        }

        /**
         * Strings and scalars set their presence bit as they are read. location and appVersion are
         * created on first sight and merged into afterwards.
         */
        @Override
        public ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        creationTime = input.readInt64();
                        presenceBits |= 1;
                        break;
                    case 18:
                        appName = input.readString();
                        presenceBits |= 2;
                        break;
                    case 26:
                        buildId = input.readString();
                        presenceBits |= 4;
                        break;
                    case 34:
                        osName = input.readString();
                        presenceBits |= 8;
                        break;
                    case 40:
                        sessionStart = input.readInt64();
                        presenceBits |= 16;
                        break;
                    case 48:
                        sessionEnd = input.readInt64();
                        presenceBits |= 32;
                        break;
                    case 56:
                        duration = input.readInt64();
                        presenceBits |= 64;
                        break;
                    case 66:
                        locale = input.readString();
                        presenceBits |= 128;
                        break;
                    case 72:
                        screenWidth = input.readInt32();
                        presenceBits |= 256;
                        break;
                    case 80:
                        screenHeight = input.readInt32();
                        presenceBits |= 512;
                        break;
                    case 90:
                        carrier = input.readString();
                        presenceBits |= 1024;
                        break;
                    case 98:
                        model = input.readString();
                        presenceBits |= 2048;
                        break;
                    case 104:
                        rooted = input.readBool();
                        presenceBits |= 4096;
                        break;
                    case 114:
                        if (location == null) {
                            location = new app.proto.messages2.Messages10.GeoInfo();
                        }
                        input.readMessage(location);
                        break;
                    case 122:
                        networkType = input.readString();
                        presenceBits |= 8192;
                        break;
                    // Tag 130 is field 16 with wire type 2. readTag returns the whole decoded
                    // varint, so a two-byte tag still matches a single case.
                    case 130:
                        manufacturer = input.readString();
                        presenceBits |= 16384;
                        break;
                    case 138:
                        deviceId = input.readString();
                        presenceBits |= 32768;
                        break;
                    case 146:
                        if (appVersion == null) {
                            appVersion = new app.proto.messages2.Group.AppVersion();
                        }
                        input.readMessage(appVersion);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.writeInt64(1, creationTime);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(2, appName);
            }
            if ((presenceBits & 4) != 0) {
                output.writeString(3, buildId);
            }
            if ((presenceBits & 8) != 0) {
                output.writeString(4, osName);
            }
            if ((presenceBits & 16) != 0) {
                output.writeInt64(5, sessionStart);
            }
            if ((presenceBits & 32) != 0) {
                output.writeInt64(6, sessionEnd);
            }
            if ((presenceBits & 64) != 0) {
                output.writeInt64(7, duration);
            }
            if ((presenceBits & 128) != 0) {
                output.writeString(8, locale);
            }
            if ((presenceBits & 256) != 0) {
                output.writeInt32(9, screenWidth);
            }
            if ((presenceBits & 512) != 0) {
                output.writeInt32(10, screenHeight);
            }
            if ((presenceBits & 1024) != 0) {
                output.writeString(11, carrier);
            }
            if ((presenceBits & 2048) != 0) {
                output.writeString(12, model);
            }
            if ((presenceBits & 4096) != 0) {
                output.writeBool(13, rooted);
            }
            if (location != null) {
                output.writeMessage(14, location);
            }
            if ((presenceBits & 8192) != 0) {
                output.writeString(15, networkType);
            }
            if ((presenceBits & 16384) != 0) {
                output.writeString(16, manufacturer);
            }
            if ((presenceBits & 32768) != 0) {
                output.writeString(17, deviceId);
            }
            if (appVersion != null) {
                output.writeMessage(18, appVersion);
            }
            super.writeTo(output);
        }

        /**
         * Strings reset to "" rather than null. Setters reject null and readString returns text,
         * so the string getters never return null.
         */
        public ClientInfo clear() {
            presenceBits = 0;
            creationTime = 0L;
            appName = "";
            buildId = "";
            osName = "";
            sessionStart = 0L;
            sessionEnd = 0L;
            duration = 0L;
            locale = "";
            screenWidth = 0;
            screenHeight = 0;
            carrier = "";
            model = "";
            rooted = false;
            location = null;
            networkType = "";
            manufacturer = "";
            deviceId = "";
            appVersion = null;
            cachedSize = -1;
            return this;
        }

        public ClientInfo clearScreenHeight() {
            screenHeight = 0;
            presenceBits &= ~512;
            return this;
        }

        public ClientInfo setScreenHeight(int value) {
            screenHeight = value;
            presenceBits |= 512;
            return this;
        }

        public ClientInfo clearDuration() {
            duration = 0L;
            presenceBits &= ~64;
            return this;
        }

        public ClientInfo setDuration(long value) {
            duration = value;
            presenceBits |= 64;
            return this;
        }

        public ClientInfo clearManufacturer() {
            manufacturer = "";
            presenceBits &= ~16384;
            return this;
        }

        public ClientInfo setManufacturer(String value) {
            // Rejects null with NullPointerException, keeping the rule that string fields hold
            // text.
            Objects.requireNonNull(value);
            manufacturer = value;
            presenceBits |= 16384;
            return this;
        }

        public ClientInfo clearScreenWidth() {
            screenWidth = 0;
            presenceBits &= ~256;
            return this;
        }

        public ClientInfo setScreenWidth(int value) {
            screenWidth = value;
            presenceBits |= 256;
            return this;
        }

        public ClientInfo clearLocale() {
            locale = "";
            presenceBits &= ~128;
            return this;
        }

        public ClientInfo setLocale(String value) {
            Objects.requireNonNull(value);
            locale = value;
            presenceBits |= 128;
            return this;
        }

        public ClientInfo clearSessionEnd() {
            sessionEnd = 0L;
            presenceBits &= ~32;
            return this;
        }

        public ClientInfo setSessionEnd(long value) {
            sessionEnd = value;
            presenceBits |= 32;
            return this;
        }

        public ClientInfo clearNetworkType() {
            networkType = "";
            presenceBits &= ~8192;
            return this;
        }

        public ClientInfo setNetworkType(String value) {
            Objects.requireNonNull(value);
            networkType = value;
            presenceBits |= 8192;
            return this;
        }

        public ClientInfo clearOsName() {
            osName = "";
            presenceBits &= ~8;
            return this;
        }

        public ClientInfo setOsName(String value) {
            Objects.requireNonNull(value);
            osName = value;
            presenceBits |= 8;
            return this;
        }

        public ClientInfo clearCarrier() {
            carrier = "";
            presenceBits &= ~1024;
            return this;
        }

        public ClientInfo setCarrier(String value) {
            Objects.requireNonNull(value);
            carrier = value;
            presenceBits |= 1024;
            return this;
        }

        public ClientInfo clearDeviceId() {
            deviceId = "";
            presenceBits &= ~32768;
            return this;
        }

        public ClientInfo setDeviceId(String value) {
            Objects.requireNonNull(value);
            deviceId = value;
            presenceBits |= 32768;
            return this;
        }

        public ClientInfo clearModel() {
            model = "";
            presenceBits &= ~2048;
            return this;
        }

        public ClientInfo setModel(String value) {
            Objects.requireNonNull(value);
            model = value;
            presenceBits |= 2048;
            return this;
        }

        public ClientInfo clearAppName() {
            appName = "";
            presenceBits &= ~2;
            return this;
        }

        public ClientInfo setAppName(String value) {
            Objects.requireNonNull(value);
            appName = value;
            presenceBits |= 2;
            return this;
        }

        public ClientInfo clearBuildId() {
            buildId = "";
            presenceBits &= ~4;
            return this;
        }

        public ClientInfo setBuildId(String value) {
            Objects.requireNonNull(value);
            buildId = value;
            presenceBits |= 4;
            return this;
        }

        public ClientInfo clearSessionStart() {
            sessionStart = 0L;
            presenceBits &= ~16;
            return this;
        }

        public ClientInfo setSessionStart(long value) {
            sessionStart = value;
            presenceBits |= 16;
            return this;
        }

    }

    /**
     * Holds four optional fields, an int code and three strings, each marked by one bit of
     * presenceBits: 1, 2, 4 and 8 for fields 1 to 4.
     */
    final class AppVersion extends MessageNano {
        private static volatile AppVersion[] emptyArrayCache;
        private int presenceBits;
        private int versionCode;
        private String versionName;
        private String buildType;
        private String channel;

        public AppVersion() {
            clear();
        }

        public static AppVersion parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AppVersion().mergeFrom(input);
        }

        public static AppVersion parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AppVersion(), data);
        }

        public static AppVersion[] emptyArray() {
            if (emptyArrayCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyArrayCache == null) {
                        emptyArrayCache = new AppVersion[0];
                    }
                }
            }
            return emptyArrayCache;
        }

        public AppVersion setVersionCode(int value) {
            versionCode = value;
            presenceBits |= 1;
            return this;
        }

        public AppVersion setVersionName(String value) {
            Objects.requireNonNull(value);
            versionName = value;
            presenceBits |= 2;
            return this;
        }

        /**
         * channel is field 4 and bit 8, while buildType is field 3 and bit 4, so the setters'
         * order in the class does not follow bit order.
         */
        public AppVersion setChannel(String value) {
            Objects.requireNonNull(value);
            channel = value;
            presenceBits |= 8;
            return this;
        }

        public AppVersion setBuildType(String value) {
            Objects.requireNonNull(value);
            buildType = value;
            presenceBits |= 4;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: versionCode 12 and versionName "1.2" set gives 2 + (1+1+3) = 7 bytes.
            if ((presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, versionCode);
            }
            if ((presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, versionName);
            }
            if ((presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, buildType);
            }
            if ((presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, channel);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((presenceBits & 1) != 0) {
                output.writeInt32(1, versionCode);
            }
            if ((presenceBits & 2) != 0) {
                output.writeString(2, versionName);
            }
            if ((presenceBits & 4) != 0) {
                output.writeString(3, buildType);
            }
            if ((presenceBits & 8) != 0) {
                output.writeString(4, channel);
            }
            super.writeTo(output);
        }

        /**
         * Clearing presenceBits alone already stops all four fields being written; the values are
         * reset too, so the getters return defaults.
         */
        public AppVersion clear() {
            presenceBits = 0;
            versionCode = 0;
            versionName = "";
            buildType = "";
            channel = "";
            cachedSize = -1;
            return this;
        }

        public AppVersion clearVersionCode() {
            versionCode = 0;
            presenceBits &= ~1;
            return this;
        }

        public AppVersion clearVersionName() {
            versionName = "";
            presenceBits &= ~2;
            return this;
        }

        public AppVersion clearChannel() {
            channel = "";
            presenceBits &= ~8;
            return this;
        }

        public AppVersion clearBuildType() {
            buildType = "";
            presenceBits &= ~4;
            return this;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getChannel() {
            return channel;
        }

        public String getBuildType() {
            return buildType;
        }

        public boolean hasVersionCode() {
            return (presenceBits & 1) != 0;
        }

        public boolean hasVersionName() {
            return (presenceBits & 2) != 0;
        }

        public boolean hasChannel() {
            return (presenceBits & 8) != 0;
        }

        public boolean hasBuildType() {
            return (presenceBits & 4) != 0;
        }

        /**
         * Tags 8, 18, 26 and 34 are fields 1 to 4. A repeated field overwrites the earlier value
         * and sets the same bit again.
         */
        @Override
        public AppVersion mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    versionCode = input.readInt32();
                    presenceBits |= 1;
                } else if (tag == 18) {
                    versionName = input.readString();
                    presenceBits |= 2;
                } else if (tag == 26) {
                    buildType = input.readString();
                    presenceBits |= 4;
                } else if (tag == 34) {
                    channel = input.readString();
                    presenceBits |= 8;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

    }
}
