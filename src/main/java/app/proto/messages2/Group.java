package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import lib.proto.nano.runtime.CodedInput;
import lib.proto.nano.runtime.NanoMessage;
import lib.proto.nano.runtime.ProtoLocks;
import lib.proto.nano.runtime.WireUtil;

/**
 * Every class declared in this interface is implicitly public and static, so the classes without
 * modifiers are as reachable as those marked public static final.
 */
public interface Group {
/**
 * Three scalar fields: code is field 1, text is field 2 and priority is field 3.
 */
final class Label2 extends NanoMessage
{

    public long code;

    public String text;

    public int priority;

    /**
     * Returns one zero-length array per class, created on first use. The unlocked null test avoids
     * taking the lock after the first call. The second test inside the lock stops two racing
     * threads from each creating an array. The field is volatile, so a thread that sees it
     * non-null also sees the finished array. A zero-length array has no slots to write, so handing
     * out the same instance to every caller is harmless. ProtoLocks.lock is shared by every
     * message class here.
     */
    public static Label2[] emptyArray()
    {
        if (emptyCache == null)
        {
            synchronized (ProtoLocks.lock)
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
     * Calling clear here gives every field its default value and leaves no serialized size cached.
     */
    public Label2()
    {
        clear();
    }

    /**
     * Resets every field to its default. Setting cachedSize to -1 marks any earlier size as stale,
     * because it no longer matches the fields. Returns this for chaining.
     */
    public Label2 clear()
    {
        code = 0L;
        text = "";
        priority = 0;
        cachedSize = -1;
        return this;
    }

    /**
     * Must write exactly the fields, numbers and encodings that computeSerializedSize counts, or
     * the computed size disagrees with the bytes written. Own fields go out in field-number order,
     * before the base class's part.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        output.u0(1, code);
        output.writeString(2, text);
        output.s0(3, priority);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        // The order of the sum does not matter; what matters is that every field written by
        // writeTo is counted here.
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.u(1, code);
        size += CodedOutputByteBufferNano.computeStringSize(2, text);
        size += CodedOutputByteBufferNano.s(3, priority);
        return size;
    }

    @Override
    public Label2 mergeFrom(
            CodedInput input)
            throws IOException
    {
        while (true)
        {
            // A tag is the field number shifted left by 3, joined with the wire type. For example
            // 8 is field 1 varint, 18 is field 2 length-delimited (2<<3|2) and 24 is field 3
            // varint (3<<3).
            int tag = input.readTag();
            switch (tag)
            {
                // Tag 0 is not a valid field tag, so it is taken as the end of the message.
                case 0:
                    return this;
                // The default sits before the cases, but Java takes it only when no case label
                // equals the tag. Unrecognised fields are skipped. When skipField returns false,
                // parsing stops and the fields read so far are kept.
                default:
                {
                    if (!WireUtil.skipField(input, tag))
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
     * Parses a complete byte array into a new instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static Label2 parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        return NanoMessage.mergeFrom(new Label2(), data);
    }

    /**
     * Starts from a new instance, so no earlier state is merged into the result.
     */
    public static Label2 parseFrom(
            CodedInput input)
            throws IOException
    {
        return new Label2().mergeFrom(input);
    }

    private static volatile Label2[] emptyCache;
}


/**
 * The header message is field 1 and the timestamp is field 2. A null header means the field is
 * absent: it is neither written nor counted.
 */
public static final class Window4 extends
        NanoMessage
{

    public long timestamp;

    public EventHeader header;

    public static Window4[] emptyArray()
    {
        if (emptyArrayCache == null)
        {
            synchronized (ProtoLocks.lock)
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
        // This null check is repeated in computeSerializedSize; the two must stay matched.
        if (header != null)
        {
            output.w0(1, header);
        }
        output.u0(2, timestamp);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (header != null)
        {
            size += CodedOutputByteBufferNano.w(1, header);
        }
        size += CodedOutputByteBufferNano.u(2, timestamp);
        return size;
    }

    @Override
    public Window4 mergeFrom(
            CodedInput input)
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
                    if (!WireUtil.skipField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // 10 is field 1 length-delimited (1<<3|2). An existing header is reused, so a
                // second field-1 entry is read into the same object rather than replacing it.
                case 10:
                {
                    if (header == null)
                    {
                        header = new EventHeader();
                    }
                    input.readMessage(header);
                    break;
                }
                // 16 is field 2 varint (2<<3).
                case 16:
                {
                    timestamp = input.readInt64();
                    break;
                }
            }
        }
    }

    public static Window4 parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException
    {
        return NanoMessage.mergeFrom(new Window4(), data);
    }

    public static Window4 parseFrom(
            CodedInput input)
            throws IOException
    {
        return new Window4().mergeFrom(input);
    }

    private static volatile Window4[] emptyArrayCache;
}


/**
 * kind is field 1. labels is repeated field 2, with one entry per element.
 */
final class Batch extends NanoMessage
{

    public int kind;

    public Label2[] labels;

    public static Batch[] emptyArray()
    {
        if (emptyCache == null)
        {
            synchronized (ProtoLocks.lock)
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
        // labels starts as the shared empty array; mergeFrom always builds a new array and never
        // writes into it.
        labels = Label2.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        output.s0(1, kind);
        // Null elements are skipped here and in computeSerializedSize alike, so they are dropped
        // on a round trip. Each element is its own field-2 entry: three labels give three tag-18
        // entries.
        if (labels != null && labels.length > 0)
        {
            for (int i = 0; i < labels.length; i++)
            {
                Label2 element = labels[i];
                if (element != null)
                {
                    output.w0(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.s(1, kind);
        if (labels != null && labels.length > 0)
        {
            for (int i = 0; i < labels.length; i++)
            {
                Label2 element = labels[i];
                if (element != null)
                {
                    size += CodedOutputByteBufferNano.w(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public Batch mergeFrom(
            CodedInput input)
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
                    if (!WireUtil.skipField(input, tag))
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
                    // The new array holds the old labels followed by arrayLength new ones. Field-2
                    // entries separated by other fields therefore accumulate instead of replacing
                    // earlier ones: two existing labels plus a run of three give five.
                    int arrayLength = WireUtil.repeatedFieldArrayLength(input, 18);
                    // The null test covers a caller having assigned null to the public field.
                    Label2[] newArray = new Label2[arrayLength + (labels == null ? 0 : labels.length)];
                    if (labels != null)
                    {
                        java.lang.System.arraycopy(labels, 0, newArray, 0, labels.length);
                    }
                    // every element but the last is followed by the tag of the next one
                    for (int i = (labels == null ? 0 : labels.length); i < newArray.length - 1; i++)
                    {
                        newArray[i] = new Label2();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without a following readTag, so the readTag of the
                    // outer loop picks up the next field's tag. This needs newArray to have at
                    // least one slot.
                    newArray[newArray.length - 1] = new Label2();
                    input.readMessage(newArray[newArray.length - 1]);
                    // labels is replaced only after every element has been read, so an exception
                    // partway through leaves the old array in place.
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
        return NanoMessage.mergeFrom(new Batch(), data);
    }

    public static Batch parseFrom(
            CodedInput input)
            throws IOException
    {
        return new Batch().mergeFrom(input);
    }

    private static volatile Batch[] emptyCache;
}


/**
 * Field 3 is not used. A field-3 entry arriving on the wire falls to the default branch and is
 * skipped.
 */
public static final class Detail4 extends
        NanoMessage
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
            synchronized (ProtoLocks.lock)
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
            output.w0(1, header);
        }
        output.u0(2, timestamp);
        output.s0(4, width);
        output.s0(5, height);
        output.s0(6, depth);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (header != null)
        {
            size += CodedOutputByteBufferNano.w(1, header);
        }
        size += CodedOutputByteBufferNano.u(2, timestamp);
        size += CodedOutputByteBufferNano.s(4, width);
        size += CodedOutputByteBufferNano.s(5, height);
        size += CodedOutputByteBufferNano.s(6, depth);
        return size;
    }

    @Override
    public Detail4 mergeFrom(
            CodedInput input)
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
                    if (!WireUtil.skipField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // As in Window4, an existing header is reused rather than replaced.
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
                // 32 is field 4 varint (4<<3); likewise 40 is field 5 and 48 is field 6.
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
        return NanoMessage.mergeFrom(new Detail4(), data);
    }

    public static Detail4 parseFrom(
            CodedInput input)
            throws IOException
    {
        return new Detail4().mergeFrom(input);
    }

    private static volatile Detail4[] emptyArrayCache;
}


/**
 * origin is field 1, offset field 2, name field 3 and length field 4. A null origin is neither
 * written nor counted.
 */
final class Record extends NanoMessage
{

    public EventHeader origin;

    public long offset;

    public String name;

    public int length;

    public static Record[] emptyArray()
    {
        if (emptyArrayCache == null)
        {
            synchronized (ProtoLocks.lock)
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
            output.w0(1, origin);
        }
        output.u0(2, offset);
        output.writeString(3, name);
        output.s0(4, length);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (origin != null)
        {
            size += CodedOutputByteBufferNano.w(1, origin);
        }
        size += CodedOutputByteBufferNano.u(2, offset);
        size += CodedOutputByteBufferNano.computeStringSize(3, name);
        size += CodedOutputByteBufferNano.s(4, length);
        return size;
    }

    @Override
    public Record mergeFrom(
            CodedInput input)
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
                    if (!WireUtil.skipField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // An existing origin is reused, so a repeated field-1 entry is read into the same
                // object.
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
                // 26 is field 3 length-delimited (3<<3|2).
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
        return NanoMessage.mergeFrom(new Record(), data);
    }

    public static Record parseFrom(
            CodedInput input)
            throws IOException
    {
        return new Record().mergeFrom(input);
    }

    private static volatile Record[] emptyArrayCache;
}


/**
 * A single int, version, as field 1 (tag 8).
 */
final class Preamble extends NanoMessage
{

    public int version;

    public static Preamble[] emptyArray()
    {
        if (emptyArrayCache == null)
        {
            synchronized (ProtoLocks.lock)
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
        output.s0(1, version);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.s(1, version);
        return size;
    }

    @Override
    public Preamble mergeFrom(
            CodedInput input)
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
                    if (!WireUtil.skipField(input, tag))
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
        return NanoMessage.mergeFrom(new Preamble(), data);
    }

    public static Preamble parseFrom(
            CodedInput input)
            throws IOException
    {
        return new Preamble().mergeFrom(input);
    }

    private static volatile Preamble[] emptyArrayCache;
}


final class Interval2 extends NanoMessage
{

    public int index;

    // only written when hasDuration is set
    private long duration;
    /**
     * hasDuration separates a duration set to 0 from an absent one, and it alone decides whether
     * field 2 is written.
     */
    private boolean hasDuration;

    public static Interval2[] emptyArray()
    {
        if (emptyCache == null)
        {
            synchronized (ProtoLocks.lock)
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

    public boolean getHasDuration()
    {
        return hasDuration;
    }

    public long getDuration()
    {
        return duration;
    }

    /**
     * Marks the field present even for 0, so a duration of 0 is then written.
     */
    public Interval2 setDuration(long duration)
    {
        this.duration = duration;
        hasDuration = true;
        return this;
    }

    /**
     * Resets the value and the flag together, so field 2 drops out of both writeTo and
     * computeSerializedSize.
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
        output.s0(1, index);
        // This condition must match the one in computeSerializedSize.
        if (hasDuration)
        {
            output.u0(2, duration);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.s(1, index);
        if (hasDuration)
        {
            size += CodedOutputByteBufferNano.u(2, duration);
        }
        return size;
    }

    @Override
    public Interval2 mergeFrom(
            CodedInput input)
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
                    if (!WireUtil.skipField(input, tag))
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
                // Any field-2 entry marks the duration present, even with value 0, so it is
                // written back on re-serialization.
                case 16:
                {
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
        return NanoMessage.mergeFrom(new Interval2(), data);
    }

    public static Interval2 parseFrom(
            CodedInput input)
            throws IOException
    {
        return new Interval2().mergeFrom(input);
    }

    private static volatile Interval2[] emptyCache;
}


/**
 * A single int, flags, as field 1 (tag 8).
 */
final class Version extends NanoMessage
{

    public int flags;

    public static Version[] emptyArray()
    {
        if (emptyCache == null)
        {
            synchronized (ProtoLocks.lock)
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
        output.s0(1, flags);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.s(1, flags);
        return size;
    }

    @Override
    public Version mergeFrom(
            CodedInput input)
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
                    if (!WireUtil.skipField(input, tag))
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
        return NanoMessage.mergeFrom(new Version(), data);
    }

    public static Version parseFrom(
            CodedInput input)
            throws IOException
    {
        return new Version().mergeFrom(input);
    }

    private static volatile Version[] emptyCache;
}


/**
 * origin is field 1 and token field 2. A null origin is neither written nor counted.
 */
final class Anchor extends NanoMessage
{

    public EventHeader origin;

    public long token;

    public static Anchor[] emptyArray()
    {
        if (emptyCache == null)
        {
            synchronized (ProtoLocks.lock)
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
            output.w0(1, origin);
        }
        output.u0(2, token);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (origin != null)
        {
            size += CodedOutputByteBufferNano.w(1, origin);
        }
        size += CodedOutputByteBufferNano.u(2, token);
        return size;
    }

    @Override
    public Anchor mergeFrom(
            CodedInput input)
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
                    if (!WireUtil.skipField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // An existing origin is reused rather than replaced when field 1 repeats.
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
        return NanoMessage.mergeFrom(new Anchor(), data);
    }

    public static Anchor parseFrom(
            CodedInput input)
            throws IOException
    {
        return new Anchor().mergeFrom(input);
    }

    private static volatile Anchor[] emptyCache;
}


public static final class Response2 extends
        NanoMessage
{

    public int status;

    // only written when hasTimestamp is set
    private long timestamp;
    /**
     * hasTimestamp separates a timestamp of 0 from an absent one. It alone decides whether field 2
     * is written.
     */
    private boolean hasTimestamp;

    public static Response2[] emptyArray()
    {
        if (emptyArrayCache == null)
        {
            synchronized (ProtoLocks.lock)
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
     * Marks the field present even for 0.
     */
    public Response2 setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
        hasTimestamp = true;
        return this;
    }

    /**
     * Resets the value and the flag together, so field 2 is no longer written or counted.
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
        output.s0(1, status);
        // This condition must match the one in computeSerializedSize.
        if (hasTimestamp)
        {
            output.u0(2, timestamp);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.s(1, status);
        if (hasTimestamp)
        {
            size += CodedOutputByteBufferNano.u(2, timestamp);
        }
        return size;
    }

    @Override
    public Response2 mergeFrom(
            CodedInput input)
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
                    if (!WireUtil.skipField(input, tag))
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
                // Any field-2 entry sets hasTimestamp, even with value 0.
                case 16:
                {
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
        return NanoMessage.mergeFrom(new Response2(), data);
    }

    public static Response2 parseFrom(
            CodedInput input)
            throws IOException
    {
        return new Response2().mergeFrom(input);
    }

    private static volatile Response2[] emptyArrayCache;
}


/**
 * anchor is field 1 and token field 2. A null anchor is neither written nor counted.
 */
public static final class Ticket extends
        NanoMessage
{

    public EventHeader anchor;

    public long token;

    public static Ticket[] emptyArray()
    {
        if (emptyCache == null)
        {
            synchronized (ProtoLocks.lock)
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
            output.w0(1, anchor);
        }
        output.u0(2, token);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (anchor != null)
        {
            size += CodedOutputByteBufferNano.w(1, anchor);
        }
        size += CodedOutputByteBufferNano.u(2, token);
        return size;
    }

    @Override
    public Ticket mergeFrom(
            CodedInput input)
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
                    if (!WireUtil.skipField(input, tag))
                    {
                        return this;
                    }
                    break;
                }
                // An existing anchor is reused, so a repeated field-1 entry is read into the same
                // object.
                case 10:
                {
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
        return NanoMessage.mergeFrom(new Ticket(), data);
    }

    public static Ticket parseFrom(
            CodedInput input)
            throws IOException
    {
        return new Ticket().mergeFrom(input);
    }

    private static volatile Ticket[] emptyCache;
}


/**
 * A single int, mode, as field 1 (tag 8).
 */
final class Level extends NanoMessage
{

    public int mode;

    public static Level[] emptyArray()
    {
        if (emptyCache == null)
        {
            synchronized (ProtoLocks.lock)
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
        output.s0(1, mode);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.s(1, mode);
        return size;
    }

    @Override
    public Level mergeFrom(
            CodedInput input)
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
                    if (!WireUtil.skipField(input, tag))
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
        return NanoMessage.mergeFrom(new Level(), data);
    }

    public static Level parseFrom(
            CodedInput input)
            throws IOException
    {
        return new Level().mergeFrom(input);
    }

    private static volatile Level[] emptyCache;
}
}
